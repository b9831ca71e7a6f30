/*
 * Holds one playable link of a title, read from the server's answer, and is Serializable so it can
 * travel in an Intent or Bundle. Several getters are aliases. getName and getSourceName return the
 * server, getUrl returns the link, and getNeedsResolve, getNeedsResolver and getResolvable all
 * return the same resolver flag. Callers using any of those names therefore see the same value.
 */
package sources;

import java.io.Serializable;
import java.util.List;

/** A video link of a title on one server (a movie's server, a stream's channel). */
public class GenreSource implements Serializable {
    private int sourceId;
    private String server;
    private String type;
    private String link;
    private String header;
    private String userAgent;
    /** 1 when the link is a page for a web view. */
    private int embed;
    /** 1 when the link goes through the link resolver. */
    private int useResolver;
    private int driveVersion;
    /** The servers of a title, when the answer is a server list. */
    private List<GenreSource> items;

    public int getSourceId() {
        return sourceId;
    }

    public String getServer() {
        return server;
    }

    public String getName() {
        return server;
    }

    public String getSourceName() {
        return server;
    }

    public String getSourceType() {
        return type;
    }

    public String getLink() {
        return link;
    }

    public String getUrl() {
        return link;
    }

    public String getHeader() {
        return header;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public int getEmbed() {
        return embed;
    }

    public int getUseResolver() {
        return useResolver;
    }

    public int getNeedsResolve() {
        return useResolver;
    }

    public int getNeedsResolver() {
        return useResolver;
    }

    public int getResolvable() {
        return useResolver;
    }

    public int getDriveVersion() {
        return driveVersion;
    }

    public List<GenreSource> getItems() {
        return items;
    }
}
