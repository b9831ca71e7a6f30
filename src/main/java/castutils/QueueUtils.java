/*
 * Static helper only; the private constructor keeps it from being instantiated.
 */
package castutils;

import com.google.android.gms.cast.MediaQueueItem;

import java.util.List;

/** Builds the queue to send again to a receiver. */
public final class QueueUtils {

    private QueueUtils() {
    }

    /**
     * The items, each copied without its item id (the receiver gives new ones), followed by the
     * new item.
     */
    public static MediaQueueItem[] appendToQueue(List<MediaQueueItem> items, MediaQueueItem item) {
        // Example: 3 current items give an array of 4, with copies at 0 to 2 and the new item at
        // 3; an empty list gives just the new item.
        MediaQueueItem[] queue = new MediaQueueItem[items.size() + 1];
        for (int i = 0; i < items.size(); i++) {
            queue[i] = new MediaQueueItem.Builder(items.get(i)).clearItemId().build();
        }
        queue[items.size()] = item;
        return queue;
    }
}
