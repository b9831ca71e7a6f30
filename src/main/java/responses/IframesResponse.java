/*
 * Holds the page addresses as plain strings; getIframes returns null when none were filled.
 */
package responses;

import java.io.Serializable;
import java.util.List;

/** The ad pages shown in a web view. */
public class IframesResponse implements Serializable {
    private List<String> iframes;

    public List<String> getIframes() {
        return iframes;
    }
}
