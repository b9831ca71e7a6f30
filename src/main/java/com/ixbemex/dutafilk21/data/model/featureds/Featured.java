package com.ixbemex.dutafilk21.data.model.featureds;

import java.io.Serializable;

/** A featured title of the home slider. */
public class Featured implements Serializable {
    private int id;
    private String title;
    private String posterPath;
    private String link;
    /** "movie", "serie", "anime" or "streaming". */
    private String type;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPosterPath() {
        return posterPath;
    }

    public String getLink() {
        return link;
    }

    public String getType() {
        return type;
    }
}
