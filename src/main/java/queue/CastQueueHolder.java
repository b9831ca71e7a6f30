/*
 * Finds a queue row's title and three buttons once, wires all of them to one click dispatcher, and
 * lets bind refill them for whichever queue item the row shows. bind stores that item on every
 * clickable view and switches which buttons are visible from the current flag. The playing flag
 * picks the icon.
 */
package queue;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.MediaQueueItem;
import com.ixbemex.dutafilk21.R;
import com.paypal.pyplcheckout.utils.TargetClickDispatcher;

import listeners.QueueClickListener;

/** A row of the cast queue: the item's title, play/pause on the current item, jump and remove on the others. */
public class CastQueueHolder extends RecyclerView.ViewHolder {
    /**
     * The same instance for every row of one adapter, as passed in by QueueAdapter.
     */
    public final QueueClickListener listener;
    public final View container;
    public final TextView title;
    public final ImageButton playPause;
    public final ImageButton playUpcoming;
    public final ImageButton stopUpcoming;

    public CastQueueHolder(View itemView, QueueClickListener listener) {
        super(itemView);
        this.listener = listener;
        container = itemView.findViewById(R.id.container);
        title = itemView.findViewById(R.id.queue_title);
        playPause = itemView.findViewById(R.id.play_pause);
        playUpcoming = itemView.findViewById(R.id.play_upcoming);
        stopUpcoming = itemView.findViewById(R.id.stop_upcoming);
        // One TargetClickDispatcher, built with this holder, serves the container and all three
        // buttons, so every tap on the row reaches the same object.
        TargetClickDispatcher click = new TargetClickDispatcher(this);
        container.setOnClickListener(click);
        playPause.setOnClickListener(click);
        playUpcoming.setOnClickListener(click);
        stopUpcoming.setOnClickListener(click);
    }

    void bind(MediaQueueItem item, boolean current, boolean playing) {
        // The click reads the item back from the clicked view's tag.
        container.setTag(R.string.queue_tag_item, item);
        // All four views use the same tag key, so whichever one is tapped carries the item. The
        // tags are rewritten on each bind because RecyclerView reuses holders for other positions.
        playPause.setTag(R.string.queue_tag_item, item);
        playUpcoming.setTag(R.string.queue_tag_item, item);
        stopUpcoming.setTag(R.string.queue_tag_item, item);
        MediaMetadata metadata = item.getMedia().getMetadata();
        // When there is no metadata, the content id is shown in place of a title.
        title.setText(metadata == null ? item.getMedia().getContentId() : metadata.getString(MediaMetadata.KEY_TITLE));
        playPause.setVisibility(current ? View.VISIBLE : View.GONE);
        // The icon is set on every bind, even while the button is hidden, so a reused row never
        // keeps an old icon.
        playPause.setImageResource(playing ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        // Visibility is set both ways on each bind, because a reused holder may still carry
        // another row's state.
        playUpcoming.setVisibility(current ? View.GONE : View.VISIBLE);
        stopUpcoming.setVisibility(current ? View.GONE : View.VISIBLE);
    }
}
