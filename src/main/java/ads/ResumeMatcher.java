/*
 * Tells whether a saved resume's media id, as a string, equals an episode's id turned into text.
 */
package ads;

import model.AdPlacement;

/** Whether a saved resume point is the one of an episode. */
public final class ResumeMatcher {

    public static boolean matches(AdPlacement episode, String mediaId) {
        // A null id never matches. For example, id 42 matches "42" but not "042".
        return mediaId != null && mediaId.equals(String.valueOf(episode.getId()));
    }
}
