/*
 * data has no setter, so it is filled from outside; getData returns null when nothing was filled.
 */
package responses;

import com.ixbemex.dutafilk21.data.local.entity.Media;

import java.io.Serializable;
import java.util.List;

/** A page of titles. */
public class GenreMediaResponse implements Serializable {
    private List<Media> data;

    public List<Media> getData() {
        return data;
    }
}
