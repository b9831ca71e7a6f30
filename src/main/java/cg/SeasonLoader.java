/*
 * Starts the player for one season of a history entry. Both row entry points hand off to play.
 * play takes the season's first episode and picks that episode's video at the given position. It
 * packs the video with the history's id, title and poster into a MediaSourceFactory and opens
 * EasyPlexMainPlayer with it. Each holder and handler reaches the Android context only through its
 * outer reference, so that chain must be set when they are built.
 */
package cg;

import android.content.Context;
import android.content.Intent;

import com.ixbemex.dutafilk21.data.local.entity.History;
import com.ixbemex.dutafilk21.ui.player.activities.EasyPlexMainPlayer;

import config.ConfigHolder;
import model.AdPlacement;
import placements.SourceQuality;
import playback.MediaSourceFactory;
import seasons.SeasonInfo;

/**
 * The season of a history entry, with the two rows of its quality sheet (ActionClickListener 13
 * and 14). Nothing in the app builds one.
 */
public class SeasonLoader {
    /**
     * The context used to build and start the player intent; play reads it through the holder's
     * outer field.
     */
    public final Context context;
    /**
     * Stored with the context, but play does not read it.
     */
    public final ConfigHolder playbackSettings;

    public SeasonLoader(Context context, ConfigHolder playbackSettings) {
        this.context = context;
        this.playbackSettings = playbackSettings;
    }

    /**
     * Has no state of its own beyond the loader; its static methods take the holder as an argument
     * instead of using this.
     */
    public static class SeasonHolder {
        public final SeasonLoader outer;

        public SeasonHolder(SeasonLoader outer) {
            this.outer = outer;
        }

        // Both rows play the season's first episode on its video at position.
        public static void playFromFirstRow(SeasonHolder holder, SeasonInfo seasonInfo, History history, int position, int season) {
            play(holder, seasonInfo, history, position, season);
        }

        /**
         * Does the same as playFromFirstRow, so the two rows behave the same.
         */
        public static void playFromSecondRow(SeasonHolder holder, SeasonInfo seasonInfo, History history, int position, int season) {
            play(holder, seasonInfo, history, position, season);
        }

        /**
         * Precondition: the season has at least one episode and position is a valid index into
         * that episode's videos; otherwise get throws IndexOutOfBoundsException before any intent
         * is made.
         */
        static void play(SeasonHolder holder, SeasonInfo seasonInfo, History history, int position, int season) {
            AdPlacement episode = seasonInfo.getEpisodes().get(0);
            SourceQuality video = episode.getVideos().get(position);
            // The season number goes in as a string in three argument slots and the episode id in
            // two. The title joins the history title and episode name with " : ", so "Dark" and
            // "Secrets" give "Dark : Secrets".
            MediaSourceFactory model = MediaSourceFactory.create(history.getId(), null, video.getServer(), "1",
                    history.getTitle() + " : " + episode.getName(), video.getUrl(), episode.getStillPath(), null,
                    null, String.valueOf(season), episode.getId(), String.valueOf(season), episode.getName(),
                    String.valueOf(season), null, episode.getId(), 0, video.getStreamType(), null, null,
                    history.getPoster(), 0, 0, null, history.getTitle(), 0f);
            // The intent targets the player screen on the loader's context, and the model rides
            // along as the "easyplex_media_key" extra.
            Intent intent = new Intent(holder.outer.context, EasyPlexMainPlayer.class);
            intent.putExtra("easyplex_media_key", model);
            holder.outer.context.startActivity(intent);
        }

        /**
         * Holds only the back reference, and SeasonPageLoader keeps one of these as its binder to
         * reach the context.
         */
        public static class FirstHandler {
            public final SeasonHolder outer;

            public FirstHandler(SeasonHolder outer) {
                this.outer = outer;
            }
        }

        /**
         * Holds only its holder, like FirstHandler.
         */
        public static class SecondHandler {
            public final SeasonHolder outer;

            public SecondHandler(SeasonHolder outer) {
                this.outer = outer;
            }
        }
    }
}
