/*
 * Keeps one process-wide copy of the Cast receiver's queue, its current item and its status,
 * refreshed by syncWithRemoteQueue. Syncing follows whichever remote client the current session
 * has and moves the status callback when the session changes, so receiver updates refresh the copy
 * unasked. After each sync the optional listener runs.
 */
package castqueue;

import android.content.Context;

import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's copy of the receiver's queue, shared by the cast menus and the queue screen. While no
 * session is connected the queue is detached: the items of the last session are kept so that the
 * next session can reload them.
 */
public class CastQueueProvider {

    private static CastQueueProvider instance;

    /**
     * Always the application context, so the singleton holds on to no activity.
     */
    public final Context context;
    public final List<MediaQueueItem> queue = new ArrayList<>();
    /**
     * Starts true, so the copy counts as detached until a session reports a non-empty queue.
     */
    public boolean detachedQueue = true;
    public MediaQueueItem currentItem;
    public MediaStatus status;
    /** The queue screen's refresh, run after each change. */
    public Runnable listener;

    // The client whose changes are followed.
    private RemoteMediaClient client;
    /**
     * One callback object is both registered and unregistered, so the same instance must be passed
     * to both calls.
     */
    private final RemoteMediaClient.Callback callback = new RemoteMediaClient.Callback() {
        @Override
        public void onStatusUpdated() {
            syncWithRemoteQueue();
        }
    };

    private CastQueueProvider(Context context) {
        this.context = context;
    }

    /**
     * Synchronized so two first calls create only one instance; every call also resyncs before
     * returning.
     */
    public static synchronized CastQueueProvider getInstance(Context context) {
        if (instance == null) {
            instance = new CastQueueProvider(context.getApplicationContext());
        }
        instance.syncWithRemoteQueue();
        return instance;
    }

    /** The current session's client, null while no session is connected. */
    public RemoteMediaClient getClient() {
        CastSession session = CastContext.getSharedInstance(context).getSessionManager().getCurrentCastSession();
        return session == null ? null : session.getRemoteMediaClient();
    }

    /** Reads the receiver's queue, and follows the client of the current session. */
    public void syncWithRemoteQueue() {
        RemoteMediaClient remote = getClient();
        // The callback moves only when the client object changes, so repeated syncs on one session
        // never register it twice.
        if (remote != client) {
            if (client != null) {
                client.unregisterCallback(callback);
            }
            if (remote != null) {
                remote.registerCallback(callback);
            }
            client = remote;
        }
        // With no session the items and currentItem are kept and only the status is cleared.
        if (remote == null) {
            detachedQueue = true;
            status = null;
        } else {
            status = remote.getMediaStatus();
            List<MediaQueueItem> items = status.getQueueItems();
            // A receiver with an empty queue leaves a detached queue as it is, to be reloaded.
            if (!items.isEmpty() || !detachedQueue) {
                // Example: detached with 3 kept items, a receiver reporting 0 items leaves all 3;
                // attached with 3, the same report clears them.
                queue.clear();
                queue.addAll(items);
                // currentItem is looked up by id in the receiver's status, so it is null when that
                // id is not in the queue.
                currentItem = status.getQueueItemById(status.getCurrentItemId());
                detachedQueue = false;
            }
        }
        if (listener != null) {
            listener.run();
        }
    }

    /**
     * getCount and size return the same count.
     */
    public int getCount() {
        return queue.size();
    }

    public int size() {
        return queue.size();
    }

    public MediaQueueItem getItem(int position) {
        return queue.get(position);
    }

    /** The position of the item with this id, -1 when it is not queued. */
    public int getPositionByItemId(int itemId) {
        // A linear scan over the local copy; the first match wins.
        for (int i = 0; i < queue.size(); i++) {
            if (queue.get(i).getItemId() == itemId) {
                return i;
            }
        }
        return -1;
    }

    public int indexOf(int itemId) {
        return getPositionByItemId(itemId);
    }
}
