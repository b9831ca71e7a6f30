/*
 * Appends serie name, separator, season name, suffix and episode name to the given builder and
 * returns its whole contents, so any text already in the builder stays in front.
 */
package app.ads;

import com.ixbemex.dutafilk21.data.model.episode.LatestEpisodes;

public final class EpisodeTitleBuilder {
    /**
     * For example, names "Show", "S1" and "Pilot" with separator " - " and suffix " E" give "Show
     * - S1 EPilot".
     */
    public static String buildEpisodeTitle(LatestEpisodes episode, StringBuilder builder, String separator, String suffix) {
        builder.append(episode.getSerieName());
        builder.append(separator);
        builder.append(episode.getSeasonName());
        builder.append(suffix);
        builder.append(episode.getEpisodeName());
        return builder.toString();
    }
}
