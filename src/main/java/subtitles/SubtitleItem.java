/*
 * Holds a subtitle's file, format and label; with no setters shown, the values come from whatever
 * fills the fields.
 */
package subtitles;

import java.io.Serializable;

/** A subtitle file of a title. */
public class SubtitleItem implements Serializable {
    private String file;
    private String format;
    private String label;

    public String getFile() {
        return file;
    }

    public String getFormat() {
        return format;
    }

    public String getLabel() {
        return label;
    }
}
