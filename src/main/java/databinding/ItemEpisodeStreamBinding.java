package databinding;

import android.view.View;
import android.widget.Button;

import com.ixbemex.dutafilk21.R;

/** Binding of R.layout.item_episode_stream, a row of EpisodeStreamsAdapter.DetailsAdHost. */
public class ItemEpisodeStreamBinding extends BaseBinding {
    public final Button streamButton;

    public ItemEpisodeStreamBinding(Object component, View root) {
        super(component, root);
        streamButton = root.findViewById(R.id.streamButton);
    }
}
