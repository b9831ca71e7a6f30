/*
 * Holds a list of episodes, typed as AdPlacement, and a list of related titles. getEpisodes,
 * getAdPlacements, getPlacements and getItems return the one same list, and either list is null
 * when not filled.
 */
package seasons;

import com.ixbemex.dutafilk21.data.local.entity.Media;
import model.AdPlacement;

import java.io.Serializable;
import java.util.List;

/** The episodes of a season, or the titles related to the one playing. */
public class SeasonInfo implements Serializable {
    private List<AdPlacement> episodes;
    private List<Media> relatedMedia;

    public List<AdPlacement> getEpisodes() {
        return episodes;
    }

    public List<AdPlacement> getAdPlacements() {
        return episodes;
    }

    public List<AdPlacement> getPlacements() {
        return episodes;
    }

    public List<AdPlacement> getItems() {
        return episodes;
    }

    public List<Media> getRelatedMedia() {
        return relatedMedia;
    }
}
