/*
 * A read-only id and name pair, listed by Media and LatestEpisodes.
 */
package com.ixbemex.dutafilk21.data.model.genres;

import java.io.Serializable;

/** A genre. */
public class Genre implements Serializable {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
