/*
 * Puts two unrelated callbacks in one class. The target and item are kept as plain objects and
 * cast back inside whichever method matches the constructor that was used.
 */
package callbacks;

import com.ixbemex.dutafilk21.data.local.entity.Media;
import com.ixbemex.dutafilk21.data.local.entity.Stream;
import com.ixbemex.dutafilk21.ui.streaming.StreamingetailsActivity;

import history.StreamAdapter;
import io.reactivex.functions.Action;

/**
 * Two steps under one name, picked by the constructor: kind 0 deletes a saved live stream from the
 * local database (run on the IO scheduler), kind 1 starts a live stream once its Start.io rewarded
 * video completes.
 */
public final class VideoListener implements Action, com.startapp.sdk.adsbase.adlisteners.VideoListener {
    public final int kind;
    public final Object target;
    public final Object item;

    /**
     * Kind 0 constructor: only run() may be called on an instance built this way.
     */
    public VideoListener(StreamAdapter.StreamHolder holder, Stream stream) {
        kind = 0;
        target = holder;
        item = stream;
    }

    /**
     * Kind 1 constructor: only onVideoCompleted() may be called on such an instance, because each
     * method casts target to its own type.
     */
    public VideoListener(StreamingetailsActivity activity, Media media) {
        kind = 1;
        target = activity;
        item = media;
    }

    @Override
    public void run() {
        StreamAdapter.StreamHolder holder = (StreamAdapter.StreamHolder) target;
        holder.adapter.repository.deleteStream((Stream) item);
        // The adapter's list is changed on the row's UI thread through post, after the delete
        // returns, because the adapter must not be touched from a background thread.
        holder.itemView.post(() -> {
            holder.adapter.items.remove(item);
            holder.adapter.notifyDataSetChanged();
        });
    }

    @Override
    public void onVideoCompleted() {
        ((StreamingetailsActivity) target).startStream((Media) item);
    }
}
