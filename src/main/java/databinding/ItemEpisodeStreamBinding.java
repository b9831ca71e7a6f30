/*
 * Keeps the views of one episode row, each found once by id from the row's root. The stream button
 * is declared first but assigned last; the order does not matter, because every lookup reads the
 * same finished view tree.
 */
package databinding;

import android.view.View;
import android.widget.Button;

import android.widget.ImageView;
import android.widget.TextView;
import com.ixbemex.dutafilk21.R;

/** Binding of R.layout.item_episode_stream, a row of EpisodeStreamsAdapter.DetailsAdHost. */
public class ItemEpisodeStreamBinding extends BaseBinding {
    public final Button streamButton;

    public final ImageView episodeImage;
    public final TextView episodeName;
    public final Button downloadButton;

    public ItemEpisodeStreamBinding(Object component, View root) {
        super(component, root);
        episodeImage = root.findViewById(R.id.episodeImage);
        episodeName = root.findViewById(R.id.episodeName);
        downloadButton = root.findViewById(R.id.downloadButton);
        streamButton = root.findViewById(R.id.streamButton);
    }
}
