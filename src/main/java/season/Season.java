/*
 * Holds one season's id, name, number, type, url and episode list as fields with no setters.
 * getSeasonNumber and getNumber return the same number text. getEpisodes, getLinks, getPlacements
 * and getItems return the same list object, typed as AdPlacement.
 */
package season;

import model.AdPlacement;

import java.io.Serializable;
import java.util.List;

/** A season of a serie or anime with its episodes. */
public class Season implements Serializable {
    private String id;
    private String name;
    /**
     * Kept as a String, so callers get text, not an int.
     */
    private String seasonNumber;
    private String type;
    private String url;
    private List<AdPlacement> episodes;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSeasonNumber() {
        return seasonNumber;
    }

    public String getNumber() {
        return seasonNumber;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public List<AdPlacement> getEpisodes() {
        return episodes;
    }

    public List<AdPlacement> getLinks() {
        return episodes;
    }

    public List<AdPlacement> getPlacements() {
        return episodes;
    }

    public List<AdPlacement> getItems() {
        return episodes;
    }
}
