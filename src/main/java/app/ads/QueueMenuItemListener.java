package app.ads;

import android.content.Intent;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;

import castqueue.CastQueueProvider;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.ixbemex.dutafilk21.R;
import com.ixbemex.dutafilk21.ui.player.cast.ExpandedControlsActivity;

/**
 * Handles the play now, play next and add to queue choices for casting an item. Both actionType
 * branches run the same steps, so any edit must be made in both.
 */
public final class QueueMenuItemListener implements PopupMenu.OnMenuItemClickListener {
    public final int actionType;
    public final LatestEpisodesAdapter.LatestEpisodesHolder2 holder;
    public final MediaInfo mediaInfo;
    public final RemoteMediaClient remoteClient;

    public QueueMenuItemListener(LatestEpisodesAdapter.LatestEpisodesHolder2 holder, MediaInfo mediaInfo, RemoteMediaClient remoteClient, int actionType) {
        this.actionType = actionType;
        this.holder = holder;
        this.mediaInfo = mediaInfo;
        this.remoteClient = remoteClient;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        // message stays null for play now and for full queue loads, so a toast appears only for
        // play next and add to queue.
        String message = null;
        switch (actionType) {
            case 0: {
                CastQueueProvider queue = CastQueueProvider.getInstance(holder.navigator.context);
                MediaQueueItem.Builder builder = new MediaQueueItem.Builder(mediaInfo);
                MediaQueueItem mediaQueueItem = builder.setAutoplay(true).setPreloadTime(2.0).build();
                final MediaQueueItem[] items = new MediaQueueItem[]{mediaQueueItem};
                // A detached queue with items is reloaded as the local items plus the new one. It
                // starts at index getCount(), which is the new item's index: with 3 items it plays
                // index 3. Play next is refused here.
                if (queue.detachedQueue && queue.getCount() > 0) {
                    if (menuItem.getItemId() != R.id.action_play_now && menuItem.getItemId() != R.id.action_add_to_queue) {
                        return false;
                    } else {
                        this.remoteClient.queueLoad(castutils.QueueUtils.appendToQueue(queue.queue, mediaQueueItem), queue.getCount(), 0, null);
                    }
                } else if (queue.getCount() == 0) {
                    // An empty queue loads just this item, with repeat mode 0 (off), whichever
                    // menu choice was made.
                    this.remoteClient.queueLoad(items, 0, 0, null);
                } else {
                    final int currentItemId = queue.currentItem.getItemId();
                    if (menuItem.getItemId() == R.id.action_play_now) {
                        this.remoteClient.queueInsertAndPlayItem(mediaQueueItem, currentItemId, null);
                    } else if (menuItem.getItemId() == R.id.action_play_next) {
                        // If the current item is last, the new item is appended. Otherwise it is
                        // inserted before the following item: with the current item at index 1 of
                        // 4, it goes before index 2.
                        final int nextItemIndex = queue.getPositionByItemId(currentItemId);
                        if (nextItemIndex == queue.getCount() - 1) {
                            this.remoteClient.queueAppendItem(mediaQueueItem, null);
                        } else {
                            int nextItemId = queue.getItem(nextItemIndex + 1).getItemId();
                            this.remoteClient.queueInsertItems(items, nextItemId, null);
                        }

                        message = holder.navigator.context.getString(R.string.queue_item_added_to_play_next);
                    } else {
                        // Unknown menu ids return false so the click is not consumed.
                        if (menuItem.getItemId() != R.id.action_add_to_queue) {
                            return false;
                        }

                        this.remoteClient.queueAppendItem(mediaQueueItem, null);
                        message = holder.navigator.context.getString(R.string.queue_item_added_to_queue);
                    }
                }

                // Play now opens the expanded controls in every path, including a detached or
                // empty queue.
                if (menuItem.getItemId() == R.id.action_play_now) {
                    Intent intent = new Intent(holder.navigator.context, ExpandedControlsActivity.class);
                    holder.navigator.context.startActivity(intent);
                }

                if (!TextUtils.isEmpty(message)) {
                    Toast.makeText(holder.navigator.context, message, Toast.LENGTH_SHORT).show();
                }

                return true;
            }
            default: {
                CastQueueProvider queue = CastQueueProvider.getInstance(holder.navigator.context);
                MediaQueueItem.Builder builder = new MediaQueueItem.Builder(mediaInfo);
                MediaQueueItem mediaQueueItem = builder.setAutoplay(true).setPreloadTime(2.0).build();
                final MediaQueueItem[] items = new MediaQueueItem[]{mediaQueueItem};
                if (queue.detachedQueue && queue.getCount() > 0) {
                    if (menuItem.getItemId() != R.id.action_play_now && menuItem.getItemId() != R.id.action_add_to_queue) {
                        return false;
                    } else {
                        this.remoteClient.queueLoad(castutils.QueueUtils.appendToQueue(queue.queue, mediaQueueItem), queue.getCount(), 0, null);
                    }
                } else if (queue.getCount() == 0) {
                    this.remoteClient.queueLoad(items, 0, 0, null);
                } else {
                    final int currentItemId = queue.currentItem.getItemId();
                    if (menuItem.getItemId() == R.id.action_play_now) {
                        this.remoteClient.queueInsertAndPlayItem(mediaQueueItem, currentItemId, null);
                    } else if (menuItem.getItemId() == R.id.action_play_next) {
                        final int nextItemIndex = queue.getPositionByItemId(currentItemId);
                        if (nextItemIndex == queue.getCount() - 1) {
                            this.remoteClient.queueAppendItem(mediaQueueItem, null);
                        } else {
                            int nextItemId = queue.getItem(nextItemIndex + 1).getItemId();
                            this.remoteClient.queueInsertItems(items, nextItemId, null);
                        }

                        message = holder.navigator.context.getString(R.string.queue_item_added_to_play_next);
                    } else {
                        if (menuItem.getItemId() != R.id.action_add_to_queue) {
                            return false;
                        }

                        this.remoteClient.queueAppendItem(mediaQueueItem, null);
                        message = holder.navigator.context.getString(R.string.queue_item_added_to_queue);
                    }
                }

                if (menuItem.getItemId() == R.id.action_play_now) {
                    Intent intent = new Intent(holder.navigator.context, ExpandedControlsActivity.class);
                    holder.navigator.context.startActivity(intent);
                }

                if (!TextUtils.isEmpty(message)) {
                    Toast.makeText(holder.navigator.context, message, Toast.LENGTH_SHORT).show();
                }

                return true;
            }
        }
    }
}
