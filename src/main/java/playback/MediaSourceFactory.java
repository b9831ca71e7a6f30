/*
 * A Serializable value bag. create copies each argument into the field of the same name in the
 * same order. The only conversion is for the intro bounds, which go from nullable Integer to int.
 * Every field type is a String, a boxed number or a primitive, so the whole object can be
 * serialized into an extra. The fields are public and mutable, so a receiver can change them after
 * creation.
 */
package playback;

import java.io.Serializable;

/**
 * What the player plays: one video link with the title, episode and display values that go with it. Built by
 * create(), handed to the player in the "easyplex_media_key" extra or straight to its startPlayback.
 */
public class MediaSourceFactory implements Serializable {
    public String id;
    public String subtitle;
    public String server;
    /** "0" movie, "1" serie episode, "anime" anime episode, "streaming" live stream. */
    public String type;
    public String title;
    /** The video link to play. */
    public String url;
    public String artwork;
    public String subtitleFile;
    /**
     * Stays a nullable Integer; unboxing it into an int would throw NullPointerException when no
     * episode number was given.
     */
    public Integer episodeNumber;
    public String seasonNumber;
    public String episodeId;
    public String seasonId;
    public String episodeName;
    public String currentSeason;
    public Integer episodePosition;
    public String quality;
    /**
     * Nullable like episodeNumber; a movie caller may pass null here.
     */
    public Integer premium;
    /**
     * A primitive int, so unlike premium it is never null.
     */
    public int streamType;
    public String subtitleType;
    /** The title's IMDb id (a movie's, or an episode's serie's), which the player's subtitle search asks by; some callers pass the backdrop. */
    public String backdrop;
    public String poster;
    public int introStart;
    public int introEnd;
    public String genre;
    public String mediaName;
    public float voteAverage;

    /**
     * The parameters must be passed in exactly this order. Many neighbouring parameters are
     * Strings, so swapping two still compiles but puts each value in the wrong field.
     */
    public static MediaSourceFactory create(String id, String subtitle, String server, String type, String title,
            String url, String artwork, String subtitleFile, Integer episodeNumber, String seasonNumber,
            String episodeId, String seasonId, String episodeName, String currentSeason, Integer episodePosition,
            String quality, Integer premium, int streamType, String subtitleType, String backdrop, String poster,
            Integer introStart, Integer introEnd, String genre, String mediaName, float voteAverage) {
        MediaSourceFactory model = new MediaSourceFactory();
        model.id = id;
        model.subtitle = subtitle;
        model.server = server;
        model.type = type;
        model.title = title;
        model.url = url;
        model.artwork = artwork;
        model.subtitleFile = subtitleFile;
        model.episodeNumber = episodeNumber;
        model.seasonNumber = seasonNumber;
        model.episodeId = episodeId;
        model.seasonId = seasonId;
        model.episodeName = episodeName;
        model.currentSeason = currentSeason;
        model.episodePosition = episodePosition;
        model.quality = quality;
        model.premium = premium;
        model.streamType = streamType;
        model.subtitleType = subtitleType;
        model.backdrop = backdrop;
        model.poster = poster;
        model.introStart = introStart == null ? 0 : introStart; // no value: no intro to skip
        // Uses the same null-to-zero rule as introStart: introStart null and introEnd 90 give
        // introStart 0 and introEnd 90.
        model.introEnd = introEnd == null ? 0 : introEnd;
        model.genre = genre;
        model.mediaName = mediaName;
        model.voteAverage = voteAverage;
        return model;
    }
}
