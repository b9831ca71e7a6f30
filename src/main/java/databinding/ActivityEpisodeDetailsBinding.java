package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ixbemex.dutafilk21.R;

/** Binding of R.layout.activity_episode_details, the screen of EpisodeDetailsActivity. */
public class ActivityEpisodeDetailsBinding extends BaseBinding {
    public final TextView upNextText;
    public final Button nextEpisodeButton;

    public ActivityEpisodeDetailsBinding(Object component, View root) {
        super(component, root);
        upNextText = root.findViewById(R.id.upNextText);
        nextEpisodeButton = root.findViewById(R.id.nextEpisodeButton);
    }
}
