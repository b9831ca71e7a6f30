/* Stand-in for the Google Cast framework (com.google.android.gms.cast.framework.media), which needs Google
   Play services and a receiver device and so cannot run here. The receiver is kept in memory: the queue
   (each queued item gets a new item id, 1, 2, 3, ...), the current item and the play/pause state. The
   customData arguments are not used: there is no receiver app to read them. Registered callbacks hear of each
   change of the queue or the play state at once, on the caller's thread. */
package com.google.android.gms.cast.framework.media;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.MediaStatus;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class RemoteMediaClient {

    private final List<MediaQueueItem> queue = new ArrayList<>();
    private int currentItemId = MediaQueueItem.INVALID_ITEM_ID;
    private int playerState = MediaStatus.PLAYER_STATE_IDLE;
    private int nextItemId = 1;
    private final List<Callback> callbacks = new ArrayList<>();

    /** What the receiver reports. */
    public abstract static class Callback {
        /**
         * Only two of the SDK's callback methods exist here; onMetadataUpdated and the SDK's other
         * callbacks are absent.
         */
        public void onStatusUpdated() {
        }

        public void onQueueStatusUpdated() {
        }
    }

    public void registerCallback(Callback callback) {
        callbacks.add(callback);
    }

    public void unregisterCallback(Callback callback) {
        callbacks.remove(callback);
    }

    /** Made by CastSession, one for each session. */
    public RemoteMediaClient() {
    }

    public MediaStatus getMediaStatus() {
        // Never null here, even before anything is loaded, while the SDK returns null until the
        // receiver has sent a status; with nothing loaded this gives an empty queue and
        // INVALID_ITEM_ID.
        return new MediaStatus(queue, currentItemId);
    }

    /** The media of the current item, null when nothing is loaded. */
    public MediaInfo getMediaInfo() {
        MediaQueueItem current = getCurrentItem();
        return current == null ? null : current.getMedia();
    }

    public MediaQueueItem getCurrentItem() {
        int index = indexOf(currentItemId);
        return index < 0 ? null : queue.get(index);
    }

    public boolean isPlaying() {
        return playerState == MediaStatus.PLAYER_STATE_PLAYING;
    }

    /** Loads one stream as a queue of one item. The start position is not kept: nothing plays here. */
    public void load(MediaInfo mediaInfo, boolean autoplay, long playPosition) {
        queue.clear();
        MediaQueueItem item = queued(new MediaQueueItem.Builder(mediaInfo).build());
        queue.add(item);
        currentItemId = item.getItemId();
        playerState = autoplay ? MediaStatus.PLAYER_STATE_PLAYING : MediaStatus.PLAYER_STATE_PAUSED;
        notifyChanged(true);
    }

    /** Replaces the queue with the items and plays the one at startIndex. */
    public void queueLoad(MediaQueueItem[] items, int startIndex, int repeatMode, JSONObject customData) {
        // repeatMode is not kept, so the queue never repeats, while the SDK hands it to the
        // receiver.
        if (items == null || items.length == 0 || startIndex < 0 || startIndex >= items.length) {
            throw new IllegalArgumentException("items must not be empty and startIndex must be in range");
        }
        queue.clear();
        for (MediaQueueItem item : items) {
            queue.add(queued(item));
        }
        currentItemId = queue.get(startIndex).getItemId();
        playerState = MediaStatus.PLAYER_STATE_PLAYING;
        notifyChanged(true);
    }

    /** Inserts the item before insertBeforeItemId (at the end for INVALID_ITEM_ID) and plays it. */
    public void queueInsertAndPlayItem(MediaQueueItem item, int insertBeforeItemId, JSONObject customData) {
        List<MediaQueueItem> inserted = insert(new MediaQueueItem[]{item}, insertBeforeItemId);
        if (!inserted.isEmpty()) {
            currentItemId = inserted.get(0).getItemId();
            playerState = MediaStatus.PLAYER_STATE_PLAYING;
        }
        notifyChanged(true);
    }

    public void queueAppendItem(MediaQueueItem item, JSONObject customData) {
        insert(new MediaQueueItem[]{item}, MediaQueueItem.INVALID_ITEM_ID);
        notifyChanged(true);
    }

    /** Inserts the items before insertBeforeItemId, or at the end for INVALID_ITEM_ID. */
    public void queueInsertItems(MediaQueueItem[] items, int insertBeforeItemId, JSONObject customData) {
        insert(items, insertBeforeItemId);
        notifyChanged(true);
    }

    /** Makes the item current and plays it; an id not in the queue changes nothing. */
    public void queueJumpToItem(int itemId, JSONObject customData) {
        if (indexOf(itemId) >= 0) {
            currentItemId = itemId;
            playerState = MediaStatus.PLAYER_STATE_PLAYING;
        }
        notifyChanged(true);
    }

    /** Removes the items. If the current one goes, the next item left after it becomes current. */
    public void queueRemoveItems(int[] itemIdsToRemove, JSONObject customData) {
        int currentIndex = indexOf(currentItemId);
        boolean currentRemoved = false;
        for (int itemId : itemIdsToRemove) {
            int index = indexOf(itemId);
            if (index < 0) {
                continue;
            }
            queue.remove(index);
            if (index == currentIndex) {
                currentRemoved = true;
            } else if (index < currentIndex) {
                currentIndex--;
            }
        }
        if (currentRemoved) {
            if (currentIndex < queue.size()) {
                currentItemId = queue.get(currentIndex).getItemId();
            } else {
                currentItemId = MediaQueueItem.INVALID_ITEM_ID;
                playerState = MediaStatus.PLAYER_STATE_IDLE;
            }
        }
        notifyChanged(true);
    }

    /** Pauses while playing and plays while paused; with nothing loaded it does nothing. */
    public void togglePlayback() {
        if (playerState == MediaStatus.PLAYER_STATE_PLAYING) {
            playerState = MediaStatus.PLAYER_STATE_PAUSED;
        } else if (playerState == MediaStatus.PLAYER_STATE_PAUSED) {
            playerState = MediaStatus.PLAYER_STATE_PLAYING;
        }
        notifyChanged(false);
    }

    private void notifyChanged(boolean queueChanged) {
        for (Callback callback : new ArrayList<>(callbacks)) {
            if (queueChanged) {
                callback.onQueueStatusUpdated();
            }
            callback.onStatusUpdated();
        }
    }

    private List<MediaQueueItem> insert(MediaQueueItem[] items, int insertBeforeItemId) {
        List<MediaQueueItem> inserted = new ArrayList<>();
        int index = insertBeforeItemId == MediaQueueItem.INVALID_ITEM_ID ? queue.size() : indexOf(insertBeforeItemId);
        if (index < 0) {
            // The receiver refuses an insert before an item it does not hold.
            return inserted;
        }
        for (MediaQueueItem item : items) {
            inserted.add(queued(item));
        }
        queue.addAll(index, inserted);
        return inserted;
    }

    /** The copy the receiver keeps, with a new item id. */
    private MediaQueueItem queued(MediaQueueItem item) {
        return new MediaQueueItem.Builder(item).setItemId(nextItemId++).build();
    }

    private int indexOf(int itemId) {
        for (int i = 0; i < queue.size(); i++) {
            if (queue.get(i).getItemId() == itemId) {
                return i;
            }
        }
        return -1;
    }
}
