/*
 * Carries a cast member's social id and link; it is Serializable, so it can be put in an Intent
 * extra.
 */
package cast;

import java.io.Serializable;

/** A cast member's details. */
public class CastInfo implements Serializable {
    /** Facebook id. */
    private String socialId;
    private String socialLink;

    public String getSocialId() {
        return socialId;
    }

    public String getSocialLink() {
        return socialLink;
    }
}
