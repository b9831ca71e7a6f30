package listing;

import java.io.Serializable;

/** A list of titles. */
public class MediaListing implements Serializable {
}
