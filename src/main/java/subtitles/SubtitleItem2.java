/*
 * Carries one subtitle search result: its format, language names and link from the constructor,
 * and id, type and status flags read through getters.
 */
package subtitles;

import java.io.Serializable;

/** A subtitle of the player's subtitle search. */
public class SubtitleItem2 implements Serializable {
    private String id;
    private String format;
    private String subLang;
    private String lang;
    private String url;
    /** "srt" for the ones the player reads. */
    private String type;
    /** "1" when usable. */
    private String status;

    /**
     * Leaves id, type and status unset, so getId, getType and getStatus return null for an object
     * built here.
     */
    public SubtitleItem2(String format, String subLang, String lang, String url) {
        this.format = format;
        this.subLang = subLang;
        this.lang = lang;
        this.url = url;
    }

    public String getId() {
        return id;
    }

    public String getFormat() {
        return format;
    }

    public String getSubLang() {
        return subLang;
    }

    public String getLang() {
        return lang;
    }

    public String getUrl() {
        return url;
    }

    public String getType() {
        return type;
    }

    public String getStatus() {
        return status;
    }
}
