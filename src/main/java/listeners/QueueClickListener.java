/*
 * Holds the queue screen that a queue row's click acts on, fixed at construction; it carries no
 * logic of its own.
 */
package listeners;

import queue.CastQueueFragment;

/** The queue rows' click target: the queue screen whose client and queue the click acts on. */
public final class QueueClickListener {
    public final CastQueueFragment target;

    public QueueClickListener(CastQueueFragment target) {
        this.target = target;
    }
}
