/*
 * Adds a Media to a Google Cast queue from a popup menu choice of play now, play next or add to
 * queue. onMenuItemClick builds one autoplaying queue item. It then reads the shared
 * CastQueueProvider to choose among three paths: reloading a detached queue, starting an empty
 * one, or inserting into or appending to the live queue through the RemoteMediaClient. After the
 * queue call, play now opens the expanded controls screen. Play next and add to queue on a live
 * queue show a toast.
 */
package app.ads;

import android.content.Intent;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;

import castqueue.CastQueueProvider;
import castutils.QueueUtils;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.ixbemex.dutafilk21.R;
import com.ixbemex.dutafilk21.ui.player.cast.ExpandedControlsActivity;

public final class CastQueueMenuListener implements PopupMenu.OnMenuItemClickListener {
    /**
     * Picks a switch branch in onMenuItemClick, but every value reaches the same steps.
     */
    public final int mode;
    public final DetailFragment.MediaDetailsHolder owner;
    public final MediaInfo info;
    public final RemoteMediaClient client;

    public CastQueueMenuListener(DetailFragment.MediaDetailsHolder mediaDetailsHolder, MediaInfo mediaInfo, RemoteMediaClient remoteMediaClient, int mode) {
        this.mode = mode;
        this.owner = mediaDetailsHolder;
        this.info = mediaInfo;
        this.client = remoteMediaClient;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        // The default branch, case 1 and case 0 (after the switch) hold identical code, so a
        // change to one has to be copied to all three to keep them alike.
        switch (this.mode) {
            default: {
                DetailFragment.MediaDetailsHolder mediaDetailsHolder = this.owner;
                MediaInfo mediaInfo = this.info;
                RemoteMediaClient remoteMediaClient = this.client;
                // The provider is fetched on each click; its detached flag, count and current item
                // choose the path below.
                CastQueueProvider queueProvider = CastQueueProvider.getInstance(mediaDetailsHolder.fragment.context);
                MediaQueueItem.Builder builder = new MediaQueueItem.Builder(mediaInfo);
                // Each new entry autoplays and asks the receiver to start preloading it 2 seconds
                // before the previous item ends.
                builder.setAutoplay(true);
                builder.setPreloadTime(2.0);
                MediaQueueItem mediaQueueItem = builder.build();
                MediaQueueItem[] mediaQueueItemArray = new MediaQueueItem[]{mediaQueueItem};
                String message = null;
                // A detached queue that has items is reloaded whole, with the entry appended to
                // the provider's list. Loading starts at the old count, so three queued items give
                // start index 3. Only play now and add to queue pass; play next returns false
                // here.
                if (queueProvider.detachedQueue && queueProvider.getCount() > 0) {
                    if (menuItem.getItemId() != R.id.action_play_now && menuItem.getItemId() != R.id.action_add_to_queue) return false;
                    remoteMediaClient.queueLoad(QueueUtils.appendToQueue(queueProvider.queue, mediaQueueItem), queueProvider.getCount(), 0, null);
                } else if (queueProvider.getCount() == 0) {
                    remoteMediaClient.queueLoad(mediaQueueItemArray, 0, 0, null);
                } else {
                    // Here the queue is attached and not empty, and the current item's id anchors
                    // the insertions.
                    int currentItemId = queueProvider.currentItem.getItemId();
                    if (menuItem.getItemId() == R.id.action_play_now) {
                        // Play now inserts the entry before the current item and starts playing
                        // it.
                        remoteMediaClient.queueInsertAndPlayItem(mediaQueueItem, currentItemId, null);
                    } else if (menuItem.getItemId() == R.id.action_play_next) {
                        // Play next inserts before the item after the current one. With 4 items
                        // and the current at position 1, it goes before position 2. When the
                        // current is at position 3 of 4, the last, it is appended instead.
                        int position = queueProvider.getPositionByItemId(currentItemId);
                        if (position == queueProvider.getCount() - 1) {
                            remoteMediaClient.queueAppendItem(mediaQueueItem, null);
                        } else {
                            remoteMediaClient.queueInsertItems(mediaQueueItemArray, queueProvider.getItem(position + 1).getItemId(), null);
                        }
                        message = mediaDetailsHolder.fragment.context.getString(R.string.queue_item_added_to_play_next);
                    } else {
                        // Any other id returns false so the popup treats the click as not handled.
                        if (menuItem.getItemId() != R.id.action_add_to_queue) return false;
                        remoteMediaClient.queueAppendItem(mediaQueueItem, null);
                        message = mediaDetailsHolder.fragment.context.getString(R.string.queue_item_added_to_queue);
                    }
                }
                // Play now opens the expanded controls on every path that got this far, the
                // empty-queue load included.
                if (menuItem.getItemId() == R.id.action_play_now) {
                    Intent intent = new Intent(mediaDetailsHolder.fragment.context, ExpandedControlsActivity.class);
                    mediaDetailsHolder.fragment.context.startActivity(intent);
                }
                // Only play next and add to queue on a live queue set a message; every other path
                // returns true silently.
                if (TextUtils.isEmpty(message)) return true;
                Toast.makeText(mediaDetailsHolder.fragment.context, message, Toast.LENGTH_SHORT).show();
                return true;
            }
            // Same steps as the default branch.
            case 1: {
                DetailFragment.MediaDetailsHolder mediaDetailsHolder = this.owner;
                MediaInfo mediaInfo = this.info;
                RemoteMediaClient remoteMediaClient = this.client;
                CastQueueProvider queueProvider = CastQueueProvider.getInstance(mediaDetailsHolder.fragment.context);
                MediaQueueItem.Builder builder = new MediaQueueItem.Builder(mediaInfo);
                builder.setAutoplay(true);
                builder.setPreloadTime(2.0);
                MediaQueueItem mediaQueueItem = builder.build();
                MediaQueueItem[] mediaQueueItemArray = new MediaQueueItem[]{mediaQueueItem};
                String message = null;
                if (queueProvider.detachedQueue && queueProvider.getCount() > 0) {
                    if (menuItem.getItemId() != R.id.action_play_now && menuItem.getItemId() != R.id.action_add_to_queue) return false;
                    remoteMediaClient.queueLoad(QueueUtils.appendToQueue(queueProvider.queue, mediaQueueItem), queueProvider.getCount(), 0, null);
                } else if (queueProvider.getCount() == 0) {
                    remoteMediaClient.queueLoad(mediaQueueItemArray, 0, 0, null);
                } else {
                    int currentItemId = queueProvider.currentItem.getItemId();
                    if (menuItem.getItemId() == R.id.action_play_now) {
                        remoteMediaClient.queueInsertAndPlayItem(mediaQueueItem, currentItemId, null);
                    } else if (menuItem.getItemId() == R.id.action_play_next) {
                        int position = queueProvider.getPositionByItemId(currentItemId);
                        if (position == queueProvider.getCount() - 1) {
                            remoteMediaClient.queueAppendItem(mediaQueueItem, null);
                        } else {
                            remoteMediaClient.queueInsertItems(mediaQueueItemArray, queueProvider.getItem(position + 1).getItemId(), null);
                        }
                        message = mediaDetailsHolder.fragment.context.getString(R.string.queue_item_added_to_play_next);
                    } else {
                        if (menuItem.getItemId() != R.id.action_add_to_queue) return false;
                        remoteMediaClient.queueAppendItem(mediaQueueItem, null);
                        message = mediaDetailsHolder.fragment.context.getString(R.string.queue_item_added_to_queue);
                    }
                }
                if (menuItem.getItemId() == R.id.action_play_now) {
                    Intent intent = new Intent(mediaDetailsHolder.fragment.context, ExpandedControlsActivity.class);
                    mediaDetailsHolder.fragment.context.startActivity(intent);
                }
                if (TextUtils.isEmpty(message)) return true;
                Toast.makeText(mediaDetailsHolder.fragment.context, message, Toast.LENGTH_SHORT).show();
                return true;
            }
            case 0: 
        }
        // Mode 0 lands here after the switch and repeats the same queue handling.
        DetailFragment.MediaDetailsHolder mediaDetailsHolder = this.owner;
        MediaInfo mediaInfo = this.info;
        RemoteMediaClient remoteMediaClient = this.client;
        CastQueueProvider queueProvider = CastQueueProvider.getInstance(mediaDetailsHolder.fragment.context);
        MediaQueueItem.Builder builder = new MediaQueueItem.Builder(mediaInfo);
        builder.setAutoplay(true);
        builder.setPreloadTime(2.0);
        MediaQueueItem mediaQueueItem = builder.build();
        MediaQueueItem[] mediaQueueItemArray = new MediaQueueItem[]{mediaQueueItem};
        String message = null;
        if (queueProvider.detachedQueue && queueProvider.getCount() > 0) {
            if (menuItem.getItemId() != R.id.action_play_now && menuItem.getItemId() != R.id.action_add_to_queue) return false;
            remoteMediaClient.queueLoad(QueueUtils.appendToQueue(queueProvider.queue, mediaQueueItem), queueProvider.getCount(), 0, null);
        } else if (queueProvider.getCount() == 0) {
            remoteMediaClient.queueLoad(mediaQueueItemArray, 0, 0, null);
        } else {
            int currentItemId = queueProvider.currentItem.getItemId();
            if (menuItem.getItemId() == R.id.action_play_now) {
                remoteMediaClient.queueInsertAndPlayItem(mediaQueueItem, currentItemId, null);
            } else if (menuItem.getItemId() == R.id.action_play_next) {
                int position = queueProvider.getPositionByItemId(currentItemId);
                if (position == queueProvider.getCount() - 1) {
                    remoteMediaClient.queueAppendItem(mediaQueueItem, null);
                } else {
                    remoteMediaClient.queueInsertItems(mediaQueueItemArray, queueProvider.getItem(position + 1).getItemId(), null);
                }
                message = mediaDetailsHolder.fragment.context.getString(R.string.queue_item_added_to_play_next);
            } else {
                if (menuItem.getItemId() != R.id.action_add_to_queue) return false;
                remoteMediaClient.queueAppendItem(mediaQueueItem, null);
                message = mediaDetailsHolder.fragment.context.getString(R.string.queue_item_added_to_queue);
            }
        }
        if (menuItem.getItemId() == R.id.action_play_now) {
            Intent intent = new Intent(mediaDetailsHolder.fragment.context, ExpandedControlsActivity.class);
            mediaDetailsHolder.fragment.context.startActivity(intent);
        }
        if (TextUtils.isEmpty(message)) return true;
        Toast.makeText(mediaDetailsHolder.fragment.context, message, Toast.LENGTH_SHORT).show();
        return true;
    }
}
