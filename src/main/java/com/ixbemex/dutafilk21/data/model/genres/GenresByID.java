/*
 * Holds a list of Genre values and hands the same list out through two getters.
 */
package com.ixbemex.dutafilk21.data.model.genres;

import java.io.Serializable;
import java.util.List;

/** The genres answer. */
public class GenresByID implements Serializable {
    private List<Genre> genres;

    public List<Genre> getGenres() {
        return genres;
    }

    /**
     * Returns the very list getGenres returns, or null while the field is unset.
     */
    public List<Genre> getGenresList() {
        return genres;
    }
}
