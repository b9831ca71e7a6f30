package com.ixbemex.dutafilk21;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.BehindLiveWindowException;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.util.MimeTypes;
import com.google.gson.Gson;
import com.ixbemex.dutafilk21.data.local.AppDatabase;
import com.ixbemex.dutafilk21.data.local.entity.Media;
import com.ixbemex.dutafilk21.ui.base.BaseActivity;
import com.ixbemex.dutafilk21.ui.moviedetails.MovieDetailsActivity;
import com.ixbemex.dutafilk21.ui.player.activities.EasyPlexMainPlayer;
import com.ixbemex.dutafilk21.ui.player.activities.EmbedActivity;
import com.ixbemex.dutafilk21.ui.seriedetails.SerieDetailsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import activation.ActivationKeys;
import adbreaks.AdBreakTracker;
import ads.HomeAdController;
import ads2.AdHost;
import ads2.AdsManager;
import ads2.ItemListAdapter;
import ads2.MediaAdsAdapter;
import ads2.MediaStreamListAdapter;
import ads2.MovieStreamsAdapter;
import ads2.SeasonStreamsAdapter;
import ads2.SettingsAdapter;
import ads2.StreamListAdapter;
import ads2.SubtitleListAdapter;
import adstates.PlayingAdState;
import app.ui.listeners.EpisodeStreamsAdapter;
import backend.Backend;
import config.AuthManager;
import config.ConfigHolder;
import model.AdPlacement;
import season.Season;
import settings.SettingsData;
import sources.GenreSource;
import util.CastHelper;

/**
 * The Robolectric runner gives each test a fresh application, so default preferences hold only
 * what setUp and the test itself write.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayerTest {

    /**
     * One Gson instance parses every served document into app types and is handed to each
     * ConfigHolder and AuthManager the helpers build.
     */
    private static final Gson GSON = new Gson();

    @Before
    public void setUp() throws Exception {
        TestSupport.start();
        // Stores the served settings unchanged; tests that call settings with changes overwrite
        // this baseline before starting a player.
        settings("");
    }

    @Test
    public void playPauseSeekBarAndProgress() throws Exception {
        // Movie 3, its first video.
        EasyPlexMainPlayer player = playMovie("3", 0);
        // The length is set by hand so the seek bar and time labels have a known total: 600 000 ms
        // is ten minutes.
        player.mediaPlayer.durationMs = 600_000;
        // A freshly started movie is expected to play without a tap.
        assertTrue(player.mediaPlayer.getPlayWhenReady());

        player.binding.playPauseButton.performClick();
        assertEquals(false, player.mediaPlayer.getPlayWhenReady());

        SeekBar seekBar = player.binding.seekBar;
        // 150 000 ms is a quarter of 600 000, so progress 250 is expected to stand for a quarter
        // of the bar; the seek only goes out once onStopTrackingTouch runs, as after a real drag.
        seekBar.setProgress(250);
        shadowOf(seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(seekBar);
        // Runs the seek and the label updates that the listener posts to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(150_000, player.mediaPlayer.getCurrentPosition());
        assertEquals(250, seekBar.getProgress());
        // Elapsed 150 s reads 02:30 with no hour field, while the remaining 450 s reads 00:07:30
        // with one: the two labels are expected in different formats.
        assertEquals("02:30", player.binding.elapsedText.getText().toString());
        assertEquals("00:07:30", player.binding.remainingText.getText().toString());
    }

    @Test
    public void speedAndAspectRatio() throws Exception {
        EasyPlexMainPlayer player = playMovie("3", 0);
        player.binding.speedButton.performClick();
        // Item 5 of the speed list is expected to be 1.5x.
        clickItem(5);
        assertEquals(1.5f, player.mediaPlayer.getPlaybackParameters().speed, 0f);

        // One press moves the aspect ratio to 16:9, both on the player view and on the button's
        // label.
        player.binding.aspectRatioButton.performClick();
        assertEquals(16f / 9f, player.binding.playerView.aspectRatio, 0f);
        assertEquals("16:9", player.binding.aspectRatioButton.getText().toString());
    }

    @Test
    public void optionsMenuRestartsAndOpensAnExternalPlayer() throws Exception {
        EasyPlexMainPlayer player = playMovie("3", 0);
        player.mediaPlayer.durationMs = 600_000;
        // Ninety seconds in, so the restart has a position to undo.
        player.mediaPlayer.seekTo(90_000);
        player.binding.optionsButton.performClick();
        // optionsDialog holds the dialog that the options button just opened.
        player.optionsDialog.findViewById(R.id.optionRestart).performClick();
        assertEquals(0, player.mediaPlayer.getCurrentPosition());

        player.binding.optionsButton.performClick();
        player.optionsDialog.findViewById(R.id.optionExternalPlayer).performClick();
        // The first entry of the external player list is expected to hand the video to the
        // CastHelper.VLC package, with the same URL the app was playing.
        clickItem(0);
        Intent vlc = shadowOf(player).getNextStartedActivity();
        assertEquals(CastHelper.VLC, vlc.getPackage());
        assertEquals("http://127.0.0.1:8089/api/video/m3.mp4", vlc.getDataString());
    }

    @Test
    public void unsupportedTracksRaiseToasts() throws Exception {
        EasyPlexMainPlayer player = playMovie("3", 0);
        MappingTrackSelector.MappedTrackInfo tracks = new MappingTrackSelector.MappedTrackInfo();
        // Marks the video renderer as unable to play any of the offered tracks.
        tracks.typeSupport[C.TRACK_TYPE_VIDEO] = MappingTrackSelector.MappedTrackInfo.RENDERER_SUPPORT_UNSUPPORTED_TRACKS;
        // Assigned directly, so the controller reads this mapping instead of one from a real
        // source.
        player.trackSelector.currentMappedTrackInfo = tracks;
        // What ExoPlayer tells its listener once it has mapped the tracks of the source.
        player.controller.onTracksChanged(new TrackGroupArray(), new TrackSelectionArray());
        // An unplayable video track is reported as a toast, not as a dialog or by closing the
        // player.
        assertEquals("Video Error", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void liveStreamPlaysAgainFromBehindTheLiveWindow() throws Exception {
        EasyPlexMainPlayer player = playLive("40");
        player.mediaPlayer.durationMs = 600_000;
        // Pauses at 90 s before the error, so the test also checks that the recovery starts
        // playback again.
        player.mediaPlayer.seekTo(90_000);
        player.binding.playPauseButton.performClick();
        // A behind-live-window source error is expected to restart the stream from position 0 and
        // play.
        player.controller.onPlayerError(ExoPlaybackException.createForSource(new BehindLiveWindowException()));
        assertTrue(player.mediaPlayer.getPlayWhenReady());
        assertEquals(0, player.mediaPlayer.getCurrentPosition());
    }

    @Test
    public void movieResumesFromThePositionSavedOnThisDevice() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Room writes the resume row into easyplex.db, the file the player is expected to read it
        // from; main-thread queries are allowed because the test runs on the main looper.
        AppDatabase db = Room.databaseBuilder(app, AppDatabase.class, "easyplex.db").allowMainThreadQueries().build();
        // The row is keyed by this device's id from CastHelper and says 95 000 ms into a 600 000
        // ms movie 3.
        db.getOpenHelper().getWritableDatabase().execSQL(
                "INSERT INTO resume (mediaId, deviceId, duration, resumePosition) VALUES (?, ?, ?, ?)",
                new Object[]{"3", CastHelper.getDeviceId(app), 600_000, 95_000L});
        // Closed before the player opens the same database.
        db.close();
        EasyPlexMainPlayer player = playMovie("3", 0);
        player.mediaPlayer.durationMs = 600_000;
        // At least 95 000 rather than exactly, since playback may already have moved past the
        // restored position.
        assertTrue(TestSupport.await(() -> player.mediaPlayer.getCurrentPosition() >= 95_000));
    }

    @Test
    public void exoPlayerIsGivenTheChosenLinkAndSubtitleAtEachSwitch() throws Exception {
        premiumUser();
        BaseActivity main = AccountAndListsTest.main();
        // Reaches the player through the real main screen: first pinned title, its details, server
        // 0.
        EasyPlexMainPlayer player = start(fromDetails(details(main, R.id.rv_pinned, 0), 0));
        // PlayTitleTest.VIDEO is the prefix of the served video URLs.
        assertEquals(PlayTitleTest.VIDEO + "m3.mp4", media(player).uri.toString());
        player.binding.optionsButton.performClick();
        player.optionsDialog.findViewById(R.id.optionSubtitles).performClick();
        RecyclerView subtitles = player.binding.subtitlesRecyclerView;
        ((SubtitleListAdapter.SubtitleViewHolder) row(subtitles, 0)).binding.title.performClick();
        // Picking a subtitle rebuilds the media item: the subtitle is attached as SubRip and the
        // video URI stays as it was.
        MediaItem.Subtitle subtitle = media(player).subtitles.get(0);
        assertEquals("http://127.0.0.1:8089/api/subtitles/m3-en.srt", subtitle.uri.toString());
        assertEquals(MimeTypes.APPLICATION_SUBRIP, subtitle.mimeType);
        assertEquals(PlayTitleTest.VIDEO + "m3.mp4", media(player).uri.toString());

        // Opens the related panel and taps its first movie.
        player.binding.relatedButton.performClick();
        ((MediaAdsAdapter.MediaViewHolder) row(player.binding.moviesRecyclerView, 0)).binding.itemLayout.performClick();
        // The first server is resolved: its qualities are offered.
        assertTrue(TestSupport.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog));
        // Quality 1 of that server is the 720p file of movie 1.
        clickItem(1);
        assertEquals(PlayTitleTest.VIDEO + "m1-720p.mp4", media(player).uri.toString());
        // The new title starts with no subtitles; the one picked for the previous title is not
        // carried over.
        assertTrue(media(player).subtitles.isEmpty());
    }

    @Test
    public void aMovieLeftAtFiveMinutesResumesThereFromItsHistoryRow() throws Exception {
        premiumUser();
        BaseActivity main = AccountAndListsTest.main();
        // The controller is kept so the test can drive the first player's lifecycle after it
        // finishes.
        ActivityController<EasyPlexMainPlayer> first = Robolectric.buildActivity(EasyPlexMainPlayer.class,
                fromDetails(details(main, R.id.rv_movies, 0), 1)).setup();
        first.get().mediaPlayer.durationMs = 600_000;
        // Five minutes in: 300 000 of 600 000 ms.
        first.get().mediaPlayer.seekTo(300_000);
        first.get().binding.backButton.performClick();
        // What the system does with the finishing screen.
        first.pause().stop().destroy();

        // The account screen's history list now holds the movie; tapping its card opens its
        // details.
        PlayTitleTest.row(AccountAndListsTest.account(main).findViewById(R.id.rv_history), 0).itemView.findViewById(R.id.card).performClick();
        MovieDetailsActivity details = Robolectric.buildActivity(MovieDetailsActivity.class, PlayTitleTest.next(main)).setup().get();
        // Server 1 again, the pick that was playing the first time.
        EasyPlexMainPlayer again = start(fromDetails(details, 1));
        // The second player must land from 300 000 up to 310 000 ms: at the saved place, not at
        // the start and not far past it.
        assertTrue(TestSupport.await(() -> again.mediaPlayer.getCurrentPosition() >= 300_000));
        assertTrue(again.mediaPlayer.getCurrentPosition() < 310_000);
    }

    @Test
    public void serverPanelSwitchesToAResolvedQualityOfAnotherServer() throws Exception {
        // Movie 1's second video.
        EasyPlexMainPlayer player = playMovie("1", 1);
        player.binding.optionsButton.performClick();
        player.optionsDialog.findViewById(R.id.optionStreams).performClick();
        RecyclerView servers = player.binding.streamsRecyclerView;
        // Movie 1 lists two servers once the panel's list loads.
        assertTrue(TestSupport.await(() -> servers.getAdapter() != null && servers.getAdapter().getItemCount() == 2));
        ((StreamListAdapter.StreamViewHolder) row(servers, 0)).binding.title.performClick();
        assertTrue(TestSupport.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog));
        clickItem(1);
        assertEquals("http://127.0.0.1:8089/api/video/m1-720p.mp4", player.currentMedia.url);
        // Picking a quality closes the servers panel.
        assertEquals(View.GONE, player.binding.streamsPanel.getVisibility());
    }

    @Test
    public void serverPanelSwitchesAnEpisodeToItsOtherServer() throws Exception {
        EasyPlexMainPlayer player = playEpisode("20", 0, 0);
        player.binding.optionsButton.performClick();
        player.optionsDialog.findViewById(R.id.optionStreams).performClick();
        RecyclerView servers = player.binding.streamsRecyclerView;
        assertTrue(TestSupport.await(() -> servers.getAdapter() != null && servers.getAdapter().getItemCount() == 2));
        ((ItemListAdapter.ItemViewHolder) row(servers, 1)).binding.itemText.performClick();
        assertEquals("http://127.0.0.1:8089/api/video/s20e1.mp4", player.currentMedia.url);
        assertEquals("20", player.currentMedia.id);
    }

    @Test
    public void serverPanelListsTheLiveStreamsServersAndPlaysOne() throws Exception {
        EasyPlexMainPlayer player = playLive("40");
        player.binding.optionsButton.performClick();
        player.optionsDialog.findViewById(R.id.optionStreams).performClick();
        RecyclerView servers = player.binding.streamsRecyclerView;
        // The live stream has a single server, listed through MediaStreamListAdapter.
        assertTrue(TestSupport.await(() -> servers.getAdapter() != null && servers.getAdapter().getItemCount() == 1));
        ((MediaStreamListAdapter.ViewHolder) row(servers, 0)).binding.title.performClick();
        assertEquals("http://127.0.0.1:8089/api/video/live40.mp4", player.currentMedia.url);
        // Playing it keeps the media type "streaming" and closes the panel.
        assertEquals("streaming", player.currentMedia.type);
        assertEquals(View.GONE, player.binding.streamsPanel.getVisibility());
    }

    @Test
    public void seasonsPanelSwitchesToAnotherEpisode() throws Exception {
        premiumUser();
        EasyPlexMainPlayer player = playEpisode("10", 0, 0);
        // The media button opens the current season's episode list, two episodes long.
        player.binding.mediaButton.performClick();
        RecyclerView episodes = player.binding.episodesRecyclerView;
        assertTrue(TestSupport.await(() -> episodes.getAdapter() != null && episodes.getAdapter().getItemCount() == 2));
        ((MovieStreamsAdapter.MovieStreamsHolder) row(episodes, 1)).binding.title.performClick();
        assertEquals("The Letter", player.currentMedia.episodeName);
        assertEquals("http://127.0.0.1:8089/api/video/s10e2.mp4", player.currentMedia.url);
    }

    @Test
    public void freeUserWatchesAnAdBeforeAnotherAnimeEpisodePlays() throws Exception {
        // A free user, since premiumUser is not called, with an ad provider set.
        settings("\"adProvider\":\"StartApp\"");
        EasyPlexMainPlayer player = playAnimeEpisode(0);
        player.binding.mediaButton.performClick();
        RecyclerView episodes = player.binding.episodesRecyclerView;
        assertTrue(TestSupport.await(() -> episodes.getAdapter() != null && episodes.getAdapter().getItemCount() == 2));
        ((SeasonStreamsAdapter.SeasonStreamsHolder) row(episodes, 1)).binding.title.performClick();
        // Right after the tap the old episode is still current: the next one waits behind the ad
        // dialog.
        assertEquals("First Flight", player.currentMedia.episodeName);
        // Watching the ad from the dialog lets the switch go ahead.
        ShadowDialog.getLatestDialog().findViewById(R.id.view_watch_ads_to_play).performClick();
        assertTrue(TestSupport.await(() -> "Storm Wall".equals(player.currentMedia.episodeName)));
        assertEquals("30", player.currentMedia.id);
        assertEquals("http://127.0.0.1:8089/api/video/a30e2.mp4", player.currentMedia.url);
    }

    @Test
    public void serieEpisodeEndCountsDownToTheNextEpisode() throws Exception {
        EasyPlexMainPlayer player = playEpisode("10", 0, 0);
        end(player);
        // A non-null upNextTimer is the sign that the countdown has started.
        assertTrue(TestSupport.await(() -> player.upNextTimer != null));
        assertEquals(View.VISIBLE, player.binding.nextEpisodeLayout.getVisibility());
        assertEquals("EP2 : The Letter", player.binding.upNextTitleText.getText().toString());
        // Eleven seconds of main-looper time are enough for the countdown to run out and play the
        // next episode without a tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertEquals("The Letter", player.currentMedia.episodeName);
        assertEquals("http://127.0.0.1:8089/api/video/s10e2.mp4", player.currentMedia.url);
    }

    @Test
    public void aSecondSeasonEpisodeEndCountsDownToTheSeasonsNextEpisodeAndNextPlaysIt() throws Exception {
        settings("\"watchAdsToUnlock\":0");
        SerieDetailsActivity serie = PlayTitleTest.open(SerieDetailsActivity.class, "10");
        assertTrue(TestSupport.await(() -> serie.episodesAdapter != null));
        // Spinner position 1 is the second season; the list is awaited until its first row is that
        // season's "Return".
        serie.binding.seasonsSpinner.setSelection(1);
        assertTrue(TestSupport.await(() -> "Return".equals(serie.episodesAdapter.episodes.get(0).getName())));
        ((EpisodeStreamsAdapter.DetailsAdHost) PlayTitleTest.row(serie.binding.recyclerViewEpisodes, 0)).binding.streamButton.performClick();
        PlayTitleTest.pick(serie, 0);
        PlayTitleTest.sheet(R.id.easyplexPlayer);
        EasyPlexMainPlayer player = start(PlayTitleTest.next(serie));
        assertEquals("Return", player.currentMedia.episodeName);
        end(player);
        assertTrue(TestSupport.await(() -> player.upNextTimer != null));
        // The up-next title comes from the second season's EP2, not the first season's EP2 "The
        // Letter".
        assertEquals("EP2 : Thaw", player.binding.upNextTitleText.getText().toString());
        // The next button plays it at once without waiting out the countdown.
        player.binding.nextEpisodeButton.performClick();
        assertTrue(TestSupport.await(() -> "Thaw".equals(player.currentMedia.episodeName)));
        assertEquals("http://127.0.0.1:8089/api/video/s10s2e2.mp4", player.currentMedia.url);
    }

    @Test
    public void anEpisodeWhoseSubtitleWasPickedInThePlayerStillCountsDownToTheNextEpisode() throws Exception {
        // With nextEpisodeMode 1 the subtitle option is awaited as a dialog list rather than the
        // panel the served settings give.
        settings("\"nextEpisodeMode\":1");
        EasyPlexMainPlayer player = playEpisode("10", 0, 0);
        player.binding.optionsButton.performClick();
        player.optionsDialog.findViewById(R.id.optionSubtitles).performClick();
        assertTrue(TestSupport.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog));
        // Item 1 is expected to be the English subtitle.
        clickItem(1);
        assertTrue(TestSupport.await(() -> "English".equals(player.currentMedia.subtitle)));
        // The place kept at the switch comes back once and may seek back from the end: the end is played until it holds.
        assertTrue(TestSupport.await(() -> {
            end(player);
            // Retries stop once the countdown has started.
            return player.upNextTimer != null;
        }));
        assertEquals("EP2 : The Letter", player.binding.upNextTitleText.getText().toString());
    }

    @Test
    public void animeEpisodeEndCountsDownToTheNextEpisode() throws Exception {
        EasyPlexMainPlayer player = playAnimeEpisode(0);
        end(player);
        assertTrue(TestSupport.await(() -> player.upNextTimer != null));
        // Anime 30's first episode ends, so the second, "Storm Wall", is announced.
        assertEquals("EP2 : Storm Wall", player.binding.upNextTitleText.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertEquals("Storm Wall", player.currentMedia.episodeName);
        assertEquals("http://127.0.0.1:8089/api/video/a30e2.mp4", player.currentMedia.url);
    }

    @Test
    public void aMiddleAnimeEpisodeEndCountsDownToTheEpisodeAfterIt() throws Exception {
        premiumUser();
        // Anime 35 from episode index 1 (EP2), so the episode after it is EP3, not the season's
        // first or second.
        EasyPlexMainPlayer player = playAnimeEpisode("35", 1);
        end(player);
        assertTrue(TestSupport.await(() -> player.upNextTimer != null));
        assertEquals("EP3 : Homeward", player.binding.upNextTitleText.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertEquals("Homeward", player.currentMedia.episodeName);
    }

    @Test
    public void anEpisodeEndWithAutoplayOffLeavesThePlayer() throws Exception {
        // Autoplay is stored as off before the player starts.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("autoplay_check", false).commit();
        EasyPlexMainPlayer player = playEpisode("10", 0, 0);
        end(player);
        // The player finishes at the episode's end instead of showing the up-next layout.
        assertTrue(player.isFinishing());
        assertEquals(View.GONE, player.binding.nextEpisodeLayout.getVisibility());
    }

    @Test
    public void nextEpisodeButtonPlaysTheNextEpisodeThenLeavesAfterTheLast() throws Exception {
        EasyPlexMainPlayer player = playEpisode("10", 0, 0);
        // The season has two episodes: the first press moves to "The Letter", the second, on the
        // last episode, closes the player.
        player.binding.nextEpisodeButton.performClick();
        assertTrue(TestSupport.await(() -> "The Letter".equals(player.currentMedia.episodeName)));
        player.binding.nextEpisodeButton.performClick();
        assertTrue(TestSupport.await(player::isFinishing));
    }

    @Test
    public void movieEndCountsDownToARelatedMovie() throws Exception {
        premiumUser();
        // Related movies come from the default genre; genre 5 is expected to offer "Quiet Harbor",
        // movie 2, after movie 3.
        settings("\"defaultGenre\":\"5\"");
        EasyPlexMainPlayer player = playMovie("3", 0);
        end(player);
        assertTrue(TestSupport.await(() -> player.upNextTimer != null));
        assertEquals("Quiet Harbor", player.binding.upNextTitleText.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertEquals("2", player.currentMedia.id);
        assertEquals("http://127.0.0.1:8089/api/video/m2.mp4", player.currentMedia.url);
    }

    @Test
    public void aMovieEndWithNoRelatedMovieInTheDefaultGenreKeepsThePlayer() throws Exception {
        // Genre 4 holds no related movie for movie 3.
        settings("\"defaultGenre\":\"4\"");
        EasyPlexMainPlayer player = playMovie("3", 0);
        end(player);
        // With no related movie the details of id "0" are asked for, which the backend does not have.
        assertTrue(TestSupport.await(() -> Backend.requests().stream().anyMatch(r -> r.startsWith("GET /api/media/0?"))));
        // No countdown starts, and movie 3 stays current.
        assertNull(player.upNextTimer);
        assertEquals("3", player.currentMedia.id);
    }

    @Test
    public void freeUserWatchesAnAdFromTheUnlockDialogThenTheRelatedMoviePlays() throws Exception {
        // A free user, genre 6 and an ad provider set; movie 1's second video plays first.
        settings("\"defaultGenre\":\"6\",\"adProvider\":\"Admob\"");
        EasyPlexMainPlayer player = playMovie("1", 1);
        end(player);
        assertTrue(TestSupport.await(() -> player.upNextTimer != null));
        // After the countdown, related movie 3 does not start by itself: id stays "1" while the
        // unlock dialog is shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertEquals("1", player.currentMedia.id);
        // Watching the ad from that dialog, then running the posted work, plays movie 3.
        ShadowDialog.getLatestDialog().findViewById(R.id.view_watch_ads_to_play).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("3", player.currentMedia.id);
        assertEquals("http://127.0.0.1:8089/api/video/m3.mp4", player.currentMedia.url);
    }

    @Test
    public void freeUserIsToldAPremiumRelatedMovieIsForPremiumMembers() throws Exception {
        // Same genre as movieEndCountsDownToARelatedMovie but without a premium user: the
        // countdown runs out onto a message dialog and the movie stays.
        settings("\"defaultGenre\":\"5\"");
        EasyPlexMainPlayer player = playMovie("3", 0);
        end(player);
        assertTrue(TestSupport.await(() -> player.upNextTimer != null));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        // android.R.id.message is the message view of the framework-style alert that is shown.
        TextView notice = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals(player.getString(R.string.premium_required_message), notice.getText().toString());
        assertEquals("3", player.currentMedia.id);
    }

    @Test
    public void subtitlesAreListedThenDownloadedUnzippedAndLoaded() throws Exception {
        EasyPlexMainPlayer player = playMovie("3", 0);
        player.binding.optionsButton.performClick();
        player.optionsDialog.findViewById(R.id.optionSubtitles).performClick();
        RecyclerView subtitles = player.binding.subtitlesRecyclerView;
        // Movie 3 lists four subtitles once the panel loads.
        assertTrue(TestSupport.await(() -> subtitles.getAdapter() != null && subtitles.getAdapter().getItemCount() == 4));

        ((SubtitleListAdapter.SubtitleViewHolder) row(subtitles, 0)).binding.title.performClick();
        // Row 0 is loaded from its URL as it is, with no local copy.
        assertEquals("http://127.0.0.1:8089/api/subtitles/m3-en.srt", player.controller.getSubtitleUri().toString());
        // Each entry holds the row index, the file name its download is expected to end in, and
        // text that file must contain.
        String[][] zipped = {{"1", "1.vtt", "WEBVTT"}, {"2", "1.ass", "Dialogue: 0,0:00:01.00,0:00:04.00,Default,German"},
                {"3", "1.srt", "Spanish"}};
        for (String[] each : zipped) {
            ((SubtitleListAdapter.SubtitleViewHolder) row(subtitles, Integer.parseInt(each[0]))).binding.title.performClick();
            // The download and unpacking run off the main thread, so the file name is awaited.
            assertTrue(TestSupport.await(() -> player.currentMedia.subtitleFile.endsWith("/" + each[1])));
            // The controller's subtitle URI points at the local file, read back here from its
            // path.
            File file = new File(player.controller.getSubtitleUri().getPath());
            assertTrue(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).contains(each[2]));
        }
        // The last pick, row 3, leaves Spanish as the current subtitle.
        assertEquals("Spanish", player.currentMedia.subtitle);
    }

    @Test
    public void subtitleSearchOffersTheMoviesSrtSubtitlesAndLoadsThePickedOne() throws Exception {
        settings("\"nextEpisodeMode\":1");
        EasyPlexMainPlayer player = playMovie("3", 0);
        player.binding.optionsButton.performClick();
        player.optionsDialog.findViewById(R.id.optionSubtitles).performClick();
        assertTrue(TestSupport.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog));
        // Each srt subtitle is offered twice (a copy and the original): English, English, Spanish, Spanish.
        assertEquals(4, ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().getAdapter().getCount());
        // Item 3, the last, is the second Spanish entry.
        clickItem(3);
        assertTrue(TestSupport.await(() -> "Spanish".equals(player.currentMedia.subtitle)));
        assertTrue(player.currentMedia.subtitleFile.endsWith("/1.srt"));
        // The picked file lands as 1.srt in the app's external "data" files directory.
        File file = new File(player.getExternalFilesDir("data"), "1.srt");
        assertTrue(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).contains("Spanish"));
    }

    @Test
    public void relatedPanelBrowsesMoviesByGenreAndPlaysOne() throws Exception {
        premiumUser();
        EasyPlexMainPlayer player = playMovie("1", 1);
        player.binding.relatedButton.performClick();
        // The related button shows the movies layout.
        assertEquals(View.VISIBLE, player.binding.moviesLayout.getVisibility());
        RecyclerView movies = player.binding.moviesRecyclerView;
        // Genre "Action" is shown first and lists two movies; row 1 is movie 3.
        assertTrue(TestSupport.await(() -> movies.getAdapter() != null && movies.getAdapter().getItemCount() == 2));
        assertEquals("Action", player.binding.qualityGenreTitle.getText().toString());
        ((MediaAdsAdapter.MediaViewHolder) row(movies, 1)).binding.itemLayout.performClick();
        assertTrue(TestSupport.await(() -> "3".equals(player.currentMedia.id)));
        assertEquals("http://127.0.0.1:8089/api/video/m3.mp4", player.currentMedia.url);
    }

    @Test
    public void relatedPanelBrowsesSeriesByGenreAndPlaysOne() throws Exception {
        premiumUser();
        EasyPlexMainPlayer player = playEpisode("10", 0, 0);
        player.binding.relatedButton.performClick();
        RecyclerView series = player.binding.seriesRecyclerView;
        // A serie's related list shows series; the one in "Action" is serie 20, which starts at
        // its episode "Boot".
        assertTrue(TestSupport.await(() -> series.getAdapter() != null && series.getAdapter().getItemCount() == 1));
        assertEquals("Action", player.binding.genreTitle.getText().toString());
        ((AdHost.ViewHolder) row(series, 0)).binding.itemLayout.performClick();
        assertTrue(TestSupport.await(() -> "20".equals(player.currentMedia.id)));
        assertEquals("Boot", player.currentMedia.episodeName);
    }

    @Test
    public void relatedPanelBrowsesAnimeByGenreAndPlaysOne() throws Exception {
        premiumUser();
        EasyPlexMainPlayer player = playAnimeEpisode(1);
        player.binding.relatedButton.performClick();
        RecyclerView anime = player.binding.seriesRecyclerView;
        // The first genre (Action, no anime) is picked as the list opens.
        assertTrue(TestSupport.await(() -> anime.getAdapter() != null));
        // Spinner position 2 is "Animation", the genre holding anime 30.
        player.binding.genresSpinner.setSelection(2);
        assertTrue(TestSupport.await(() -> anime.getAdapter() != null && anime.getAdapter().getItemCount() == 1));
        assertEquals("Animation", player.binding.genreTitle.getText().toString());
        ((SettingsAdapter.SettingsHolder) row(anime, 0)).binding.itemLayout.performClick();
        // Picking the anime asks for a quality of its first episode; item 1 is the 360p file.
        assertTrue(TestSupport.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog));
        clickItem(1);
        assertEquals("First Flight", player.currentMedia.episodeName);
        assertEquals("http://127.0.0.1:8089/api/video/a30e1-360p.mp4", player.currentMedia.url);
    }

    @Test
    public void sideListsAskForThePickedGenresTitlesOncePerPick() throws Exception {
        premiumUser();
        // One player of each kind is started first, then each side list is checked; kind is the
        // path segment of that list's genre request.
        EasyPlexMainPlayer movie = playMovie("1", 1), serie = playEpisode("10", 0, 0), anime = playAnimeEpisode(0), live = playLive("40");
        oncePerPick(movie.binding.relatedButton, movie.binding.mediaGenresSpinner, movie.binding.moviesRecyclerView, "movies");
        oncePerPick(serie.binding.relatedButton, serie.binding.genresSpinner, serie.binding.seriesRecyclerView, "series");
        oncePerPick(anime.binding.relatedButton, anime.binding.genresSpinner, anime.binding.seriesRecyclerView, "animes");
        // Live streams open their list with a genres button and a spinner of their own instead of
        // the related button.
        oncePerPick(live.binding.genresButton, live.binding.streamGenresSpinner, live.binding.serverRecyclerView, "streaming");
    }

    @Test
    public void genresPanelBrowsesLiveStreamsByGenreAndPlaysOne() throws Exception {
        premiumUser();
        EasyPlexMainPlayer player = playLive("40");
        player.binding.genresButton.performClick();
        RecyclerView streams = player.binding.serverRecyclerView;
        // The first genre (Action, no streams) is picked as the list opens.
        assertTrue(TestSupport.await(() -> streams.getAdapter() != null));
        // Position 3 is the genre holding two live streams; row 1 of it is stream 41.
        player.binding.streamGenresSpinner.setSelection(3);
        assertTrue(TestSupport.await(() -> streams.getAdapter() != null && streams.getAdapter().getItemCount() == 2));
        ((AdsManager.AdsViewHolder) row(streams, 1)).binding.itemLayout.performClick();
        assertEquals("41", player.currentMedia.id);
        assertEquals("http://127.0.0.1:8089/api/video/live41.mp4", player.currentMedia.url);
    }

    @Test
    public void episodesListPlaysAPickedEpisodeAfterItsInterstitialInAChosenQuality() throws Exception {
        // Starts at episode index 1, so the picked row, "Pilot" at index 0, is a different
        // episode.
        EasyPlexMainPlayer player = playEpisode("10", 0, 1);
        player.binding.episodesButton.performClick();
        assertTrue(TestSupport.await(() -> ShadowDialog.getLatestDialog() != null));
        // The episodes dialog is a custom view: its rows are the children of the first child under
        // the content frame.
        ViewGroup content = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        ViewGroup rows = (ViewGroup) content.getChildAt(0);
        assertEquals("Pilot", ((TextView) rows.getChildAt(0)).getText().toString());
        rows.getChildAt(0).performClick();
        // The settings offer a choice of server, then the hosted server's qualities.
        assertTrue(TestSupport.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog));
        // Kept so the next wait can tell the quality dialog apart from this servers dialog.
        Dialog servers = ShadowDialog.getLatestDialog();
        // Server 0 is the hosted server, which offers qualities.
        clickItem(0);
        assertTrue(TestSupport.await(() -> ShadowDialog.getLatestDialog() != servers));
        // Quality 1 is the 480p file of "Pilot".
        clickItem(1);
        assertEquals("Pilot", player.currentMedia.episodeName);
        assertEquals("http://127.0.0.1:8089/api/video/s10e1-480p.mp4", player.currentMedia.url);
    }

    @Test
    public void midRollAdLoadsAtItsCallCueAndShowsAtItsShowCue() throws Exception {
        EasyPlexMainPlayer player = playMovie("3", 0);
        // The ad controller of the player's ad break tracker.
        AdBreakTracker.AdController ads = player.adBreakTracker.adController;
        // A twenty-minute title.
        player.mediaPlayer.durationMs = 1_200_000;
        player.mediaPlayer.seekTo(599_000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // At 599 s, after two seconds of looper time, the mid-roll ad must be loaded but not yet
        // shown.
        assertNotNull(ads.loadedAd);
        player.mediaPlayer.seekTo(610_000);
        // Moving to 610 s switches the controller to PlayingAdState and pauses the film.
        assertTrue(ads.currentState instanceof PlayingAdState);
        assertEquals(false, player.mediaPlayer.getPlayWhenReady());
        shadowOf(Looper.getMainLooper()).idle();
        // Once the posted work runs, the ad is used up (loadedAd cleared) and playback resumes.
        assertNull(ads.loadedAd);
        assertTrue(player.mediaPlayer.getPlayWhenReady());
    }

    @Test
    public void embedPlayerShowsThePageOfItsLinkWithTheSettingsUserAgent() throws Exception {
        Media movie = GSON.fromJson(get("media/3"), Media.class);
        // Video 1 of movie 3 is a page to be shown in a web view.
        GenreSource page = movie.getVideos().get(1);
        Activity details = Robolectric.buildActivity(Activity.class).setup().get();
        // CastHelper starts the embed screen with the link, the media, the stored settings and the
        // source; the started intent is passed on unchanged.
        CastHelper.startStreamWithUrl(details, page.getLink(), movie,
                new ConfigHolder(PreferenceManager.getDefaultSharedPreferences(details), GSON), page);
        Intent intent = shadowOf(details).getNextStartedActivity();
        EmbedActivity embed = Robolectric.buildActivity(EmbedActivity.class, intent).setup().get();
        assertEquals("http://127.0.0.1:8089/api/hosted/m3", shadowOf(embed.binding.webView).getLastLoadedUrl());
        // The web view's user agent is the one stored in the settings, and JavaScript is on.
        assertEquals("EasyPlex", embed.binding.webView.getSettings().getUserAgentString());
        assertTrue(embed.binding.webView.getSettings().getJavaScriptEnabled());
    }

    @Test
    public void playerClosesWithoutTheActivationValue() throws Exception {
        // Removes the activation key from the default preferences before the player starts.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .remove(ActivationKeys.key()).commit();
        EasyPlexMainPlayer player = playMovie("3", 0);
        // Without that value the player finishes while it is being set up.
        assertTrue(player.isFinishing());
    }

    // ---- helpers

    /** Plays the title to its end. */
    static void end(EasyPlexMainPlayer player) {
        // Seeking to the length just set puts playback at its end.
        player.mediaPlayer.durationMs = 600_000;
        player.mediaPlayer.seekTo(600_000);
        // Runs the end-of-media work that the player posts, such as the up-next countdown or
        // finishing.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The app's settings as the backend serves them, with the given fields changed ("name":value,...). */
    static void settings(String changes) throws Exception {
        // The served JSON is read fresh on every call, so changes from an earlier call are not
        // kept.
        String json = get("settings");
        if (!changes.isEmpty()) {
            // Example: served {"a":1} with changes "\"b\":2" becomes {"a":1,"b":2}. A field the
            // served JSON already has then appears twice, and Gson keeps the later value, the
            // change.
            json = json.substring(0, json.lastIndexOf('}')) + "," + changes + "}";
        }
        // Saved through ConfigHolder into the default shared preferences, which a player started
        // afterwards reads.
        new ConfigHolder(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()), GSON)
                .saveSettings(GSON.fromJson(json, SettingsData.class));
    }

    /** An episode of Sky Blade's first season as the anime details screen's episode rows start it (HomeAdController). */
    static EasyPlexMainPlayer playAnimeEpisode(int index) throws Exception {
        // Anime 30 is the default title.
        return playAnimeEpisode("30", index);
    }

    /** An episode of the first season of the anime id, started as playAnimeEpisode(index) starts it. */
    static EasyPlexMainPlayer playAnimeEpisode(String id, int index) throws Exception {
        Media anime = GSON.fromJson(get("media/" + id), Media.class);
        Activity details = Robolectric.buildActivity(Activity.class).setup().get();
        android.content.SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(details);
        Season season = anime.getSeasons().get(0);
        // The controller uses the set-up activity as its context and gets many arguments as null;
        // episodes and seasonId are set directly, as the rows would have them.
        HomeAdController rows = new HomeAdController(anime.getId(), season.getName(), season.getSeasonNumber(), null, prefs,
                new AuthManager(prefs, GSON), new ConfigHolder(prefs, GSON), null, anime.getName(), anime.getPosterPath(),
                null, details, null, anime, null, null);
        rows.episodes = season.getEpisodes();
        rows.seasonId = season.getId();
        AdPlacement episode = season.getEpisodes().get(index);
        // Starts the episode with its first video's link and index 0, which makes the activity
        // start the player; start takes that intent from the started-activity queue.
        rows.playEpisode(episode, episode.getVideos().get(0).getLink(), episode.getVideos(), 0);
        return start(shadowOf(details).getNextStartedActivity());
    }

    /** A serie's episode as the serie details screen's episode rows start it (EpisodeStreamsAdapter). */
    static EasyPlexMainPlayer playEpisode(String serieId, int season, int index) throws Exception {
        Media serie = GSON.fromJson(get("media/" + serieId), Media.class);
        // Only created, not set up: it serves as the context whose started activity is read back.
        SerieDetailsActivity details = Robolectric.buildActivity(SerieDetailsActivity.class).get();
        Season chosen = serie.getSeasons().get(season);
        AdPlacement episode = chosen.getEpisodes().get(index);
        EpisodeStreamsAdapter rows = new EpisodeStreamsAdapter(details, serie, chosen.getSeasonNumber());
        rows.episodes = chosen.getEpisodes();
        rows.seasonId = chosen.getId();
        // Starts the episode's first video the way its row's stream button does.
        rows.startPrimaryStream(episode, episode.getVideos().get(0).getLink(), episode.getVideos().get(0));
        return start(shadowOf(details).getNextStartedActivity());
    }

    /** Opens a side list with button, then picks Drama and Western after the genre picked as it opens: Western's titles are asked for once. */
    static void oncePerPick(View button, Spinner genres, RecyclerView list, String kind) throws Exception {
        // Requests are counted from here, so only this list's own requests are checked.
        int sent = Backend.requests().size();
        button.performClick();
        assertTrue(TestSupport.await(() -> list.getAdapter() != null));
        // Spinner positions 1 and 5, Drama then Western; a replaced adapter is the sign that each
        // pick was handled.
        for (int genre : new int[]{1, 5}) {
            RecyclerView.Adapter<?> shown = list.getAdapter();
            genres.setSelection(genre, false);
            assertTrue(TestSupport.await(() -> list.getAdapter() != shown));
        }
        // A repeated request sent late gets wall-clock time to reach the backend, and any posted
        // work then runs, before counting.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        // Western is genre id 6 on the backend, at spinner position 5.
        String western = "GET /api/genres/6/" + kind + "?page=1";
        // Exactly one such request; kind is the failure message, so a failure names the list.
        assertEquals(kind, 1, Backend.requests().subList(sent, Backend.requests().size()).stream().filter(western::equals).count());
    }

    /** The stored user is premium. */
    static void premiumUser() {
        // Stores the user JSON under "user" with premium 1, committed at once so a player started
        // next sees it.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("user", "{\"id\":\"7\",\"name\":\"Demo User\",\"premium\":1}").commit();
    }

    /** The player as the movie details screen starts it: CastHelper's intent for the movie's video at index. */
    static EasyPlexMainPlayer playMovie(String id, int video) throws Exception {
        Media movie = GSON.fromJson(get("media/" + id), Media.class);
        Activity details = Robolectric.buildActivity(Activity.class).setup().get();
        // Called from a plain set-up activity; the intent it starts is what start receives.
        CastHelper.startMoviePlayer(details, movie, movie.getVideos().get(video).getLink());
        return start(shadowOf(details).getNextStartedActivity());
    }

    /** The details screen of the movie at position of a row of the main screen. */
    static MovieDetailsActivity details(BaseActivity main, int list, int position) throws Exception {
        // Clicking the row makes main start the details screen, and PlayTitleTest.next reads that
        // intent to build it.
        PlayTitleTest.row(main.findViewById(list), position).itemView.performClick();
        return Robolectric.buildActivity(MovieDetailsActivity.class, PlayTitleTest.next(main)).setup().get();
    }

    /** The app's player the details screen starts once the server (and the quality of a hosted one) is picked. */
    static Intent fromDetails(MovieDetailsActivity details, int... picks) throws Exception {
        // The play button is pressed only after the details have loaded their videos.
        assertTrue(TestSupport.await(() -> details.mediaDetails.getVideos() != null));
        details.binding.playButton.performClick();
        for (int pick : picks) {
            // Each pick answers one dialog in turn: the server, then the quality of a hosted one.
            PlayTitleTest.pick(details, pick);
        }
        // Chooses the app's own player from the player sheet.
        PlayTitleTest.sheet(R.id.easyplexPlayer);
        return PlayTitleTest.next(details);
    }

    /** What ExoPlayer was given to play. */
    static MediaItem.PlaybackProperties media(EasyPlexMainPlayer player) {
        // playbackProperties carry the URI and the subtitles the current MediaItem was built with.
        return player.mediaPlayer.getCurrentMediaItem().playbackProperties;
    }

    /** A live stream as its details screen's player sheet starts it (CastHelper). */
    static EasyPlexMainPlayer playLive(String id) throws Exception {
        Media live = GSON.fromJson(get("media/" + id), Media.class);
        Activity details = Robolectric.buildActivity(Activity.class).setup().get();
        // The first video's link with index 0.
        CastHelper.startStream(details, live, live.getVideos().get(0).getLink(), 0);
        return start(shadowOf(details).getNextStartedActivity());
    }

    /** The player started with the intent, once its media is ready. */
    static EasyPlexMainPlayer start(Intent intent) throws Exception {
        // setup runs create, start and resume.
        EasyPlexMainPlayer player = Robolectric.buildActivity(EasyPlexMainPlayer.class, intent).setup().get();
        // The wait's result is not asserted, so tests that need more than a started activity wait
        // for it themselves.
        TestSupport.await(() -> player.mediaPlayer.getPlaybackState() == Player.STATE_READY);
        return player;
    }

    /** The holder of a list's row at position, scrolled into view once the list settles (paged lists diff in the background). */
    static RecyclerView.ViewHolder row(RecyclerView list, int position) throws InterruptedException {
        // A one-element array lets the lambda hand the holder out, since a captured local must be
        // effectively final.
        RecyclerView.ViewHolder[] holder = new RecyclerView.ViewHolder[1];
        TestSupport.await(() -> {
            // Scrolling and idling on every try lays the row out even when the list's data arrives
            // or changes late.
            list.scrollToPosition(position);
            shadowOf(Looper.getMainLooper()).idle();
            holder[0] = list.findViewHolderForAdapterPosition(position);
            return holder[0] != null;
        });
        return holder[0];
    }

    /** Taps row which of the dialog shown last (an item list or a single-choice list). */
    static void clickItem(int which) {
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // The row view is made fresh from the adapter and clicked with position and id both set to
        // which.
        list.performItemClick(list.getAdapter().getView(which, null, list), which, which);
        // Runs what the click posts, such as the player switching to the picked item.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The backend's answer at path, as text. */
    static String get(String path) throws Exception {
        // The answer is read whole as UTF-8; try-with-resources closes the stream even when
        // reading fails.
        try (InputStream in = new URL("http://127.0.0.1:8089/api/" + path).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
