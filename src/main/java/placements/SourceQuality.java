/*
 * A Serializable, read-only record of one link with its request details, flags and subtitles. It
 * has no setters and no constructor, so every field keeps its default (null or 0) unless it is
 * filled from outside this class.
 */
package placements;

import subtitles.SubtitleItem;

import java.io.Serializable;
import java.util.List;

/** A video link of an episode. */
public class SourceQuality implements Serializable {
    private String server;
    private String link;
    private String header;
    private String userAgent;
    private String referer;
    /** 1 when the link is a page for a web view. */
    private int embed;
    /** 1 when the link goes through the link resolver. */
    private int supportedHosts;
    private int externalFlag;
    private int streamType;
    private int seasonNumber;
    private List<SubtitleItem> subtitles;

    public String getServer() {
        return server;
    }

    public String getLink() {
        return link;
    }

    /**
     * Reads the same link field as getLink; both names return one value.
     */
    public String getUrl() {
        return link;
    }

    public String getHeader() {
        return header;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public String getReferer() {
        return referer;
    }

    public int getEmbed() {
        return embed;
    }

    /**
     * Another name for getEmbed; both read the embed field.
     */
    public int getEmbedFlag() {
        return embed;
    }

    public int getSupportedHosts() {
        return supportedHosts;
    }

    /**
     * Reads supportedHosts, the same value as getSupportedHosts.
     */
    public int getResolveFlag() {
        return supportedHosts;
    }

    public int getExternalFlag() {
        return externalFlag;
    }

    public int getStreamType() {
        return streamType;
    }

    public int getSeasonNumber() {
        return seasonNumber;
    }

    /**
     * May be null when no subtitles were filled in. The field's list is returned itself, so a
     * caller that changes it changes this object.
     */
    public List<SubtitleItem> getSubtitles() {
        return subtitles;
    }
}
