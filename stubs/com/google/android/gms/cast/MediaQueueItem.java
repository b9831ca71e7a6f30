/* Stand-in for the Google Cast SDK (com.google.android.gms.cast), which needs Google Play services and a
   receiver device and so cannot run here: one entry of the receiver's queue. Its item id is 0
   (INVALID_ITEM_ID) until the receiver (here RemoteMediaClient) gives it one on load or insert. */
package com.google.android.gms.cast;

public class MediaQueueItem {

    public static final int INVALID_ITEM_ID = 0;

    private final MediaInfo media;
    private int itemId = INVALID_ITEM_ID;
    private boolean autoplay = true;
    private double preloadTime;

    private MediaQueueItem(MediaInfo media) {
        this.media = media;
    }

    public int getItemId() {
        return itemId;
    }

    public MediaInfo getMedia() {
        return media;
    }

    public static class Builder {
        private final MediaQueueItem item;

        public Builder(MediaInfo media) {
            item = new MediaQueueItem(media);
        }

        /** A copy of the item, item id included. */
        public Builder(MediaQueueItem source) {
            item = new MediaQueueItem(source.media);
            item.itemId = source.itemId;
            item.autoplay = source.autoplay;
            item.preloadTime = source.preloadTime;
        }

        public Builder setAutoplay(boolean autoplay) {
            item.autoplay = autoplay;
            return this;
        }

        public Builder setPreloadTime(double preloadTime) {
            item.preloadTime = preloadTime;
            return this;
        }

        /** Lets the receiver give the item a new id when the item is queued again. */
        public Builder clearItemId() {
            item.itemId = INVALID_ITEM_ID;
            return this;
        }

        /** Stand-in only: the receiver side (RemoteMediaClient) numbers the items it queues with this. */
        public Builder setItemId(int itemId) {
            item.itemId = itemId;
            return this;
        }

        public MediaQueueItem build() {
            return item;
        }
    }
}
