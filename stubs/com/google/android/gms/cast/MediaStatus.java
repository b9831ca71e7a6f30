/* Stand-in for the Google Cast SDK (com.google.android.gms.cast), which needs Google Play services and a
   receiver device and so cannot run here: what the receiver reports, read from the session's
   RemoteMediaClient, which keeps it up to date. */
package com.google.android.gms.cast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Only the queue and the current item id are kept; the SDK's MediaStatus also reports the player
 * state, the stream position and more, which have no getters here.
 */
public class MediaStatus {

    public static final int REPEAT_MODE_REPEAT_OFF = 0;

    public static final int PLAYER_STATE_IDLE = 1;
    public static final int PLAYER_STATE_PLAYING = 2;
    public static final int PLAYER_STATE_PAUSED = 3;

    private final List<MediaQueueItem> queueItems;
    private final int currentItemId;

    public MediaStatus(List<MediaQueueItem> queueItems, int currentItemId) {
        this.queueItems = Collections.unmodifiableList(new ArrayList<>(queueItems));
        this.currentItemId = currentItemId;
    }

    public List<MediaQueueItem> getQueueItems() {
        return queueItems;
    }

    /** MediaQueueItem.INVALID_ITEM_ID (0) when nothing is loaded. */
    public int getCurrentItemId() {
        return currentItemId;
    }

    public MediaQueueItem getQueueItemById(int itemId) {
        for (MediaQueueItem item : queueItems) {
            if (item.getItemId() == itemId) {
                return item;
            }
        }
        return null;
    }
}
