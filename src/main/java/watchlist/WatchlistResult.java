/*
 * Holds the single status value of a watchlist answer; Serializable lets it be stored or passed
 * whole.
 */
package watchlist;

import java.io.Serializable;

/** The answer to a watchlist check or change. */
public class WatchlistResult implements Serializable {
    /** 1 when the title is in the list. */
    private int status;

    public int getStatus() {
        return status;
    }
}
