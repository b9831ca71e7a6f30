/*
 * Resolves the episode details views once: the series and episode name labels, and the up-next
 * label with its next-episode button.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ixbemex.dutafilk21.R;

/** Binding of R.layout.activity_episode_details, the screen of EpisodeDetailsActivity. */
public class ActivityEpisodeDetailsBinding extends BaseBinding {
    /**
     * The up-next label and button form the next-episode prompt; they are declared first but
     * assigned last, which Java allows for final fields.
     */
    public final TextView upNextText;
    public final Button nextEpisodeButton;

    public final TextView serieNameText;
    public final TextView episodeNameText;

    public ActivityEpisodeDetailsBinding(Object component, View root) {
        super(component, root);
        serieNameText = root.findViewById(R.id.serieNameText);
        episodeNameText = root.findViewById(R.id.episodeNameText);
        upNextText = root.findViewById(R.id.upNextText);
        nextEpisodeButton = root.findViewById(R.id.nextEpisodeButton);
    }
}
