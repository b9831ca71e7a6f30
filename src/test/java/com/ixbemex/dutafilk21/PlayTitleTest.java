/*
 * Plays titles end to end in Robolectric. Each test seeds settings and the user in default shared
 * preferences, then opens a screen and taps Play or an episode row. It then steps through the
 * unlock or premium dialogs, the server list, the quality list and the player sheet, and checks
 * the Intent the screen started. The static helpers below the tests are shared with other test
 * classes: settings and user write the preferences the app reads, row lays out a RecyclerView so a
 * holder exists, pick taps a dialog item and waits, next pops a started Intent, assertModel checks
 * the player's extra, and exits traps System.exit. ShadowDialog's latest dialog and each screen's
 * queue of started Intents carry state between steps, so steps run in the order a user would take
 * them, and each next call consumes one Intent.
 */
package com.ixbemex.dutafilk21;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixbemex.dutafilk21.data.local.AppDatabase;
import com.ixbemex.dutafilk21.data.local.entity.History;
import com.ixbemex.dutafilk21.data.local.entity.Media;
import com.ixbemex.dutafilk21.ui.animes.AnimeDetailsActivity;
import com.ixbemex.dutafilk21.ui.base.BaseActivity;
import com.ixbemex.dutafilk21.ui.moviedetails.MovieDetailsActivity;
import com.ixbemex.dutafilk21.ui.moviedetails.MovieNotificationLaunchActivity;
import com.ixbemex.dutafilk21.ui.player.activities.EasyPlexMainPlayer;
import com.ixbemex.dutafilk21.ui.player.activities.EmbedActivity;
import com.ixbemex.dutafilk21.ui.seriedetails.EpisodeDetailsActivity;
import com.ixbemex.dutafilk21.ui.seriedetails.SerieDetailsActivity;
import com.ixbemex.dutafilk21.ui.settings.SettingsActivity;
import com.ixbemex.dutafilk21.ui.streaming.StreamingetailsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

import app.ads.DetailFragment;
import backend.Backend;
import playback.MediaSourceFactory;
import util.CastHelper;

/** Playing a title: the play gate, then a server, the link resolver's qualities, a player. */
@RunWith(RobolectricTestRunner.class)
public class PlayTitleTest {

    /**
     * Base of the local stub backend's video links; expected player URLs are this plus a file
     * name, e.g. VIDEO + "m1-720p.mp4".
     */
    static final String VIDEO = "http://127.0.0.1:8089/api/video/";

    @Before
    public void setUp() throws Exception {
        TestSupport.start();
    }

    // ---- the play gate

    @Test
    public void aPremiumTitlePlaysOnlyForAUserTheAuthManagerKnowsAsPremium() throws Exception {
        // No pairs are given, so the catalogue's own settings apply, with ads to unlock left as
        // the catalogue has them.
        settings();
        // No user stored: a guest, not premium.
        SerieDetailsActivity serie = open(SerieDetailsActivity.class, "20");
        assertTrue(TestSupport.await(() -> serie.episodesAdapter != null));
        // For a guest the premium serie is refused with a toast and no dialog, which the next two
        // asserts prove.
        serie.binding.playButton.performClick();
        assertEquals(serie.getString(R.string.content_unavailable), ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());

        // The same screen is reused, so the gate reads the stored user at the time of the click.
        user(1);
        serie.binding.playButton.performClick();
        // The premium path refreshes the user from the backend first.
        assertTrue(TestSupport.await(() -> ShadowDialog.getLatestDialog() != null));
        assertEquals("Server 1", item(ShadowDialog.getLatestDialog(), 0));
    }

    @Test
    public void watchAdsToUnlockOffersTheSubscribeDialog() throws Exception {
        settings("rewardedType", "Admob", "rewardedUnitId", "rewarded-unit");
        SerieDetailsActivity serie = open(SerieDetailsActivity.class, "10");
        // Waits until the screen holds its rewarded ad before the first tap.
        assertTrue(TestSupport.await(() -> serie.rewardedAd != null));

        serie.binding.playButton.performClick();
        Dialog subscribe = ShadowDialog.getLatestDialog();
        subscribe.findViewById(R.id.text_view_go_pro).performClick();
        // "Go pro" starts the settings screen and dismisses the subscribe dialog.
        assertEquals(SettingsActivity.class.getName(), next(serie).getComponent().getClassName());
        assertFalse(subscribe.isShowing());

        serie.binding.playButton.performClick();
        subscribe = ShadowDialog.getLatestDialog();
        // Each tap on Play opens a fresh dialog, so the close button is tested on a new one.
        subscribe.findViewById(R.id.bt_close).performClick();
        assertFalse(subscribe.isShowing());

        // The rewarded ad runs, then the serie's servers are offered.
        serie.binding.playButton.performClick();
        subscribe = ShadowDialog.getLatestDialog();
        // Watching the ad dismisses the dialog; the server list follows once the ad is done, hence
        // the wait.
        subscribe.findViewById(R.id.view_watch_ads_to_play).performClick();
        assertFalse(subscribe.isShowing());
        assertTrue(TestSupport.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog));
        assertEquals("Server 1", item(ShadowDialog.getLatestDialog(), 0));

        serie.binding.playButton.performClick();
        // A fourth tap shows a dialog whose restart button shows the changelog toast, ends the
        // screen and calls System.exit.
        assertTrue(exits(ShadowDialog.getLatestDialog().findViewById(R.id.restartApp)::performClick));
        assertEquals(serie.getString(R.string.about_changelog_link), ShadowToast.getTextOfLatestToast());
        assertTrue(serie.isFinishing());
    }

    @Test
    public void theWebViewAdRunsTenSecondsBeforeTheTitleOpens() throws Exception {
        // Turns off ads to unlock and turns on the WebView ad shown before a title opens.
        settings("watchAdsToUnlock", 0, "webViewAdsEnabled", 1);
        BaseActivity main = Robolectric.buildActivity(BaseActivity.class).setup().get();
        latestEpisode(main, 0).binding.card.performClick();
        Dialog ad = ShadowDialog.getLatestDialog();
        // After 9 of the 10 seconds the ad page is loaded and still showing, and no screen has
        // started yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        assertEquals("http://127.0.0.1:8089/api/webview", shadowOf((WebView) ad.findViewById(R.id.webViewVideoBeforeAds)).getLastLoadedUrl());
        assertTrue(ad.isShowing());
        assertNull(shadowOf(main).peekNextStartedActivity());

        // One more second reaches 10: the ad closes and the episode's details screen is started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(ad.isShowing());
        assertEquals(EpisodeDetailsActivity.class.getName(), next(main).getComponent().getClassName());
    }

    @Test
    public void theFeaturedSeriePlaysPastTheGateFromItsFirstEpisodesServers() throws Exception {
        // Northern Lights (free, row 1), Desert Code (premium, row 4): their hosted servers' qualities, then the player;
        // the featured first episodes carry no intro-skip values.
        playsFromTheSlider(1, 4, "1", VIDEO + "s10e1-720p.mp4", VIDEO + "s20e1-720p.mp4");
    }

    @Test
    public void theFeaturedAnimePlaysPastTheGateFromItsFirstEpisodesServers() throws Exception {
        // Sky Blade (free, row 2), Moon Gate (premium, row 5).
        playsFromTheSlider(2, 5, "anime", VIDEO + "a30e1-720p.mp4", VIDEO + "a35e1.mp4");
    }

    @Test
    public void theFeaturedMoviesSecondServerPlaysItsOwnLinkInTheAppsPlayer() throws Exception {
        // The launcher as the account tests set it up, with its lists loaded.
        BaseActivity main = AccountAndListsTest.main();
        // The Long Road (row 0): its direct server, then the app's player in the sheet.
        ((DetailFragment.MediaDetailsHolder) row(main.findViewById(R.id.featuredRecyclerView), 0)).binding.playButton.performClick();
        assertTrue(TestSupport.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog));
        // Picks the second server, which opens the player sheet without a quality list.
        pick(main, 1);
        sheet(R.id.easyplexPlayer);
        // Type "0" is the movie type in the player model.
        assertModel(next(main), "1", "0", VIDEO + "m1.mp4");
    }

    @Test
    public void theFeaturedSeriePlaysTheQualityPickedAfterItsServer() throws Exception {
        BaseActivity main = AccountAndListsTest.main();
        // Northern Lights (row 1), unlocked by an ad: its first (hosted) server, then its second quality.
        ((DetailFragment.MediaDetailsHolder) row(main.findViewById(R.id.featuredRecyclerView), 1)).binding.playButton.performClick();
        // The unlock dialog is recognised by its watch-ads view, which the server list doesn't
        // have.
        assertTrue(TestSupport.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.view_watch_ads_to_play) != null));
        ShadowDialog.getLatestDialog().findViewById(R.id.view_watch_ads_to_play).performClick();
        assertTrue(TestSupport.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog));
        // First the hosted server, then the second row of the quality list it resolves to.
        pick(main, 0);
        pick(main, 1);
        // The second quality of this serie's first episode is the 480p link.
        assertModel(next(main), "10", "1", VIDEO + "s10e1-480p.mp4");
    }

    // ---- server, qualities and player, from each screen

    @Test
    public void aMovieResolvesItsHostedServerAndPlaysTheChosenQualityInTheAppsPlayer() throws Exception {
        settings("watchAdsToUnlock", 0);
        MovieDetailsActivity movie = open(MovieDetailsActivity.class, "1");
        // The play button needs the title's videos, which load after the screen is set up.
        assertTrue(TestSupport.await(() -> movie.mediaDetails.getVideos() != null));
        movie.binding.playButton.performClick();
        // pick returns the dialog that came up next, here the resolved qualities.
        Dialog qualities = pick(movie, 0);
        // Backend.requests shows that picking the hosted server made the resolver request.
        assertTrue(Backend.requests().contains("GET /api/hosted/m1"));
        assertEquals("1080p", item(qualities, 0));
        // The second quality, 720p, opens the player sheet.
        pick(movie, 1);
        sheet(R.id.easyplexPlayer);
        Intent player = next(movie);
        // The player Intent also carries the whole Media under "movie".
        assertEquals("The Long Road", ((Media) player.getSerializableExtra("movie")).getTitle());
        assertModel(player, "1", "0", VIDEO + "m1-720p.mp4");
    }

    @Test
    public void aSerieEpisodeGoesToTheChosenPlayerVlcMxPlayerWebVideoCasterOrTheApps() throws Exception {
        settings("watchAdsToUnlock", 0);
        SerieDetailsActivity serie = open(SerieDetailsActivity.class, "10");
        assertTrue(TestSupport.await(() -> serie.episodesAdapter != null));
        ((app.ui.listeners.EpisodeStreamsAdapter.DetailsAdHost) row(serie.binding.recyclerViewEpisodes, 0)).binding.streamButton.performClick();
        // The first server, then the second quality.
        pick(serie, 0);
        pick(serie, 1);
        String link = VIDEO + "s10e1-480p.mp4";
        // Each external app is started with the episode's name alone as its title.
        for (Intent external : externalRows(serie, link)) {
            assertEquals("Pilot", external.getStringExtra("title"));
        }
        sheet(R.id.easyplexPlayer);
        // The app's player gets a title built from season, episode number and name.
        assertEquals("S01E1 : Pilot", assertModel(next(serie), "10", "1", link).title);
    }

    @Test
    public void aSignedInUsersHistorySeriePlaysThroughItsHostedServerThenCountsDownToTheNextEpisode() throws Exception {
        // A free user whose backend token is also stored, so the account tab shows the history
        // list.
        user(0);
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("access_token", "demo-token").commit();
        BaseActivity main = AccountAndListsTest.main();
        // Ads to unlock are turned off through the settings screen of the running launcher.
        ListenerModesTest.change(main, "watchAdsToUnlock", "0");
        // The serie screen is built from the very Intent the history row started, with type "1".
        SerieDetailsActivity serie = Robolectric.buildActivity(SerieDetailsActivity.class, fromHistory(main, "10", null, "1")).setup().get();
        // Play needs the season info, which loads after setup.
        assertTrue(TestSupport.await(() -> serie.serieDetailViewModel.seasonInfoLiveData.getValue() != null));
        serie.binding.playButton.performClick();
        // The first server, then the first quality (720p).
        pick(serie, 0);
        pick(serie, 0);
        sheet(R.id.easyplexPlayer);
        Intent intent = next(serie);
        // Only the player was started; no second Intent is queued.
        assertNull(shadowOf(serie).getNextStartedActivity());
        EasyPlexMainPlayer player = PlayerTest.start(intent);
        assertEquals("Pilot", player.currentMedia.episodeName);
        assertEquals(VIDEO + "s10e1-720p.mp4", player.currentMedia.url);
        PlayerTest.end(player);
        // When playback ends, the player counts down to the next episode and shows its title.
        assertTrue(TestSupport.await(() -> player.upNextTimer != null));
        assertEquals("EP2 : The Letter", player.binding.upNextTitleText.getText().toString());
        player.binding.nextEpisodeButton.performClick();
        // The next-episode button swaps the current media to the second episode.
        assertTrue(TestSupport.await(() -> "The Letter".equals(player.currentMedia.episodeName)));
    }

    @Test
    public void aMissingExternalPlayerOpensItsStorePage() throws Exception {
        settings("watchAdsToUnlock", 0);
        MovieDetailsActivity movie = open(MovieDetailsActivity.class, "1");
        assertTrue(TestSupport.await(() -> movie.mediaDetails.getVideos() != null));
        movie.binding.playButton.performClick();
        // The second server goes straight to the player sheet.
        pick(movie, 1);
        // Only the store resolves: VLC is missing.
        Intent store = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + CastHelper.VLC));
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "com.android.vending";
        info.activityInfo.name = "Store";
        // Only this store Intent resolves in the shadow package manager.
        shadowOf(movie.getPackageManager()).addResolveInfoForIntent(store, info);
        // With activity checks on, starting an Intent that resolves nowhere throws
        // ActivityNotFoundException, so the external-player Intent fails and the store Intent is
        // started.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        sheet(R.id.vlc);
        // The Intent that went out is the store page, matched by its data URI.
        assertEquals(store.getData(), next(movie).getData());
    }

    @Test
    public void anEmbeddedServerOpensItsPage() throws Exception {
        settings("watchAdsToUnlock", 0);
        MovieDetailsActivity movie = open(MovieDetailsActivity.class, "3");
        assertTrue(TestSupport.await(() -> movie.mediaDetails.getVideos() != null));
        movie.binding.playButton.performClick();
        // Movie "3"'s second server is embedded: it opens a page, not a quality list or the sheet.
        pick(movie, 1);
        Intent page = next(movie);
        assertEquals(EmbedActivity.class.getName(), page.getComponent().getClassName());
        // The page gets the hosted link as its "link" extra.
        assertEquals("http://127.0.0.1:8089/api/hosted/m3", page.getStringExtra("link"));
    }

    @Test
    public void anAnimeEpisodePlaysTheChosenQuality() throws Exception {
        settings("watchAdsToUnlock", 0);
        AnimeDetailsActivity anime = open(AnimeDetailsActivity.class, "30");
        assertTrue(TestSupport.await(() -> anime.episodesAdapter != null));
        ((ads.HomeAdController.AdResultHandler) row(anime.binding.recyclerViewEpisodes, 0)).binding.streamButton.performClick();
        // The first server, then the second quality (360p).
        pick(anime, 0);
        pick(anime, 1);
        sheet(R.id.easyplexPlayer);
        assertModel(next(anime), "30", "anime", VIDEO + "a30e1-360p.mp4");
    }

    @Test
    public void anEpisodeUnlockedByAnAdPlaysTheChosenQuality() throws Exception {
        settings("rewardedType", "Admob", "rewardedUnitId", "rewarded-unit");
        AnimeDetailsActivity anime = open(AnimeDetailsActivity.class, "30");
        assertTrue(TestSupport.await(() -> anime.episodesAdapter != null && anime.rewardedAd != null));
        ((ads.HomeAdController.AdResultHandler) row(anime.binding.recyclerViewEpisodes, 0)).binding.streamButton.performClick();
        watchAndPickTheSecondQuality(anime);
        // Anime episodes are typed "anime" in the player model.
        assertModel(next(anime), "30", "anime", VIDEO + "a30e1-360p.mp4");

        SerieDetailsActivity serie = open(SerieDetailsActivity.class, "10");
        assertTrue(TestSupport.await(() -> serie.episodesAdapter != null && serie.rewardedAd != null));
        ((app.ui.listeners.EpisodeStreamsAdapter.DetailsAdHost) row(serie.binding.recyclerViewEpisodes, 0)).binding.streamButton.performClick();
        // The serie's episode row takes the same path as the anime's.
        watchAndPickTheSecondQuality(serie);
        assertModel(next(serie), "10", "1", VIDEO + "s10e1-480p.mp4");
    }

    /** Once the unlock dialog's ad is watched, the episode's only server is resolved: its second quality plays in the app's player. */
    private static void watchAndPickTheSecondQuality(Activity screen) throws Exception {
        // The unlock dialog from the episode row; watching the ad leads to the qualities as an
        // AlertDialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.view_watch_ads_to_play).performClick();
        assertTrue(TestSupport.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog));
        // The second quality, then the sheet's row for the app's player.
        pick(screen, 1);
        sheet(R.id.easyplexPlayer);
    }

    @Test
    public void aLiveStreamPlaysItsChannel() throws Exception {
        settings("watchAdsToUnlock", 0);
        StreamingetailsActivity stream = open(StreamingetailsActivity.class, "40");
        assertTrue(TestSupport.await(() -> stream.mediaDetails.getVideos() != null));
        stream.binding.playButton.performClick();
        pick(stream, 0);
        sheet(R.id.easyplexPlayer);
        // A live stream's model has type "streaming" and the channel's own link.
        assertModel(next(stream), "40", "streaming", VIDEO + "live40.mp4");
    }

    @Test
    public void aLatestEpisodeOfTheHomeRowPlaysWhenItsCountdownEnds() throws Exception {
        settings("watchAdsToUnlock", 0);
        BaseActivity main = Robolectric.buildActivity(BaseActivity.class).setup().get();
        latestEpisode(main, 0).binding.card.performClick();
        // The details screen is built from the Intent the latest-episode card started.
        EpisodeDetailsActivity episode = Robolectric.buildActivity(EpisodeDetailsActivity.class, next(main)).setup().get();
        assertEquals("Season 1 - Storm Wall", episode.binding.episodeNameText.getText().toString());
        // Ten seconds on the main looper run the up-next countdown down to zero.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals("Up Next in : 0 s", episode.binding.upNextText.getText().toString());
        // When the countdown ends the server list is up; its first server plays the episode
        // without a quality list.
        pick(episode, 0);
        assertModel(next(episode), "30", "anime", VIDEO + "a30e2.mp4");
    }

    @Test
    public void aLatestEpisodesHostedQualityOpensThePlayerSheetOrWithTheSheetOffTheAppsPlayer() throws Exception {
        BaseActivity main = AccountAndListsTest.main();
        ListenerModesTest.change(main, "watchAdsToUnlock", "0");
        latestEpisode(main, 0).binding.card.performClick();
        EpisodeDetailsActivity episode = Robolectric.buildActivity(EpisodeDetailsActivity.class, next(main)).setup().get();
        // The episode's hosted server, then its second quality.
        episode.binding.nextEpisodeButton.performClick();
        // The second server, which is hosted, then its second quality (360p).
        pick(episode, 1);
        pick(episode, 1);
        String link = VIDEO + "a30e2-360p.mp4";
        // The sheet's external rows start their apps on the same link before the app's player is
        // tried.
        externalRows(episode, link);
        sheet(R.id.easyplexPlayer);
        assertModel(next(episode), "30", "anime", link);

        // With external players turned off, a quality goes straight to the app's player without
        // the sheet.
        ListenerModesTest.change(main, "showExternalPlayers", "0");
        episode.binding.nextEpisodeButton.performClick();
        pick(episode, 1);
        // The first quality here is the 720p link.
        pick(episode, 0);
        assertModel(next(episode), "30", "anime", VIDEO + "a30e2-720p.mp4");
    }

    @Test
    public void aMovieFromANotificationPlaysTheChosenQuality() throws Exception {
        settings("watchAdsToUnlock", 0);
        MovieNotificationLaunchActivity movie = open(MovieNotificationLaunchActivity.class, "1");
        // This screen is ready once mediaDetails is set.
        assertTrue(TestSupport.await(() -> movie.mediaDetails != null));
        movie.binding.playButton.performClick();
        pick(movie, 0);
        // The first server, then the first quality (1080p).
        pick(movie, 0);
        sheet(R.id.easyplexPlayer);
        assertModel(next(movie), "1", "0", VIDEO + "m1-1080p.mp4");
    }

    @Test
    public void continueWatchingFromHistoryStartsAtTheSavedPosition() throws Exception {
        settings("watchAdsToUnlock", 0);
        // The position saved for the movie on this device.
        AppDatabase db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase.class, "easyplex.db").build();
        // The row uses the same device id the app reads back, so the player matches it to movie
        // "1".
        db.getOpenHelper().getWritableDatabase().execSQL("INSERT INTO resume (mediaId, deviceId, duration, resumePosition) VALUES (?, ?, ?, ?)",
                new Object[]{"1", CastHelper.getDeviceId(RuntimeEnvironment.getApplication()), 600_000, 95_000L});
        // Closed so the app opens the database on its own.
        db.close();
        BaseActivity main = Robolectric.buildActivity(BaseActivity.class).setup().get();
        // The movie screen is started from history with title "The Long Road" and type "0".
        MovieDetailsActivity movie = Robolectric.buildActivity(MovieDetailsActivity.class, fromHistory(main, "1", "The Long Road", "0")).setup().get();
        assertTrue(TestSupport.await(() -> movie.mediaDetails.getVideos() != null));
        movie.binding.playButton.performClick();
        pick(movie, 1);
        sheet(R.id.easyplexPlayer);
        EasyPlexMainPlayer player = Robolectric.buildActivity(EasyPlexMainPlayer.class, next(movie)).setup().get();
        // The player seeks to the saved 95 000 position once it is prepared, hence the wait.
        assertTrue(TestSupport.await(() -> player.mediaPlayer.getCurrentPosition() >= 95_000));
    }

    // ---- helpers

    /**
     * The featured slider's Play from the launcher: the free title for a free user with ads on (the unlock dialog,
     * then its first episode's servers, played as its kind), the premium title for them (the premium notice), then
     * for a premium user (its servers at once; the picked one plays in the app's player).
     */
    static void playsFromTheSlider(int free, int premium, String type, String freeUrl, String url) throws Exception {
        // The launcher with its featured slider loaded.
        BaseActivity main = AccountAndListsTest.main();
        RecyclerView slider = main.findViewById(R.id.featuredRecyclerView);
        ((DetailFragment.MediaDetailsHolder) row(slider, free)).binding.playButton.performClick();
        // A free user with ads on gets the unlock dialog first, recognised by its watch-ads view.
        assertTrue(TestSupport.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.view_watch_ads_to_play) != null));
        ShadowDialog.getLatestDialog().findViewById(R.id.view_watch_ads_to_play).performClick();
        // played picks the first rows until the player is started and returns its Intent.
        MediaSourceFactory model = (MediaSourceFactory) played(main).getSerializableExtra("easyplex_media_key");
        assertEquals(type, model.type);
        assertEquals(freeUrl, model.url);

        ((DetailFragment.MediaDetailsHolder) row(slider, premium)).binding.playButton.performClick();
        // A premium title for a free user shows a notice with a message view instead of servers.
        assertTrue(TestSupport.await(() -> ShadowDialog.getLatestDialog().findViewById(android.R.id.message) != null));
        assertEquals(main.getString(R.string.premium_required_message),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());

        // Flips the stored user to premium; the next tap on the same row skips the notice.
        user(1);
        ((DetailFragment.MediaDetailsHolder) row(slider, premium)).binding.playButton.performClick();
        // The player is built from the started Intent to check what it really plays.
        EasyPlexMainPlayer player = Robolectric.buildActivity(EasyPlexMainPlayer.class, played(main)).setup().get();
        assertEquals(url, player.currentMedia.url);
        // The player starts playing as soon as it is ready.
        assertTrue(player.mediaPlayer.getPlayWhenReady());
    }

    /** Picks the first row of each list that comes up next (servers, qualities) until the screen starts another. */
    static Intent played(Activity screen) throws Exception {
        // Kept so the wait below is for a new list, not the dialog already on top.
        Dialog before = ShadowDialog.getLatestDialog();
        assertTrue(TestSupport.await(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog() instanceof AlertDialog));
        // At most three picks (e.g. server, quality, a further list), stopping as soon as a screen
        // start is queued.
        for (int i = 0; i < 3 && shadowOf(screen).peekNextStartedActivity() == null; i++) pick(screen, 0);
        return next(screen);
    }

    /** The catalogue's settings with the given changes, as the app keeps them once the launcher loaded them. */
    static void settings(Object... changes) throws Exception {
        // Reads the settings object from the stub catalogue file each time, so changes from
        // earlier tests don't carry over.
        JsonObject settings = new JsonParser().parse(new String(Files.readAllBytes(Paths.get("stubs/backend/catalogue.json"))))
                .getAsJsonObject().getAsJsonObject("settings");
        // changes are key, value pairs; an odd count throws ArrayIndexOutOfBoundsException on the
        // last key.
        for (int i = 0; i < changes.length; i += 2) {
            // Gson turns each value into JSON, e.g. 0 into a number and "Admob" into a string; add
            // replaces a key already there.
            settings.add((String) changes[i], new com.google.gson.Gson().toJsonTree(changes[i + 1]));
        }
        // commit writes at once, so the screen built next reads the changed settings.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("settings", settings.toString()).commit();
    }

    /** The catalogue's user, logged in, with the given premium flag. */
    static void user(int premium) {
        // premium goes in as a JSON number, e.g. user(1) writes "premium":1.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("user", "{\"id\":\"7\",\"name\":\"Demo User\",\"accessToken\":\"demo-token\",\"premium\":" + premium + "}").commit();
    }

    /** A details screen as the lists open it: extra "movie", a title with only its id. */
    static <T extends Activity> T open(Class<T> screen, String id) {
        // Only the id is set; the screen loads the rest from the backend.
        Media title = new Media();
        title.id = id;
        return Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("movie", title)).setup().get();
    }

    static RecyclerView.ViewHolder row(RecyclerView list, int position) throws Exception {
        // Waits until the list holds the position, e.g. position 4 needs at least 5 items.
        assertTrue(TestSupport.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position));
        list.scrollToPosition(position);
        // A forced measure and a layout of 1000 by 1000 make the list bind its holders; without a
        // layout pass findViewHolderForAdapterPosition returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        return list.findViewHolderForAdapterPosition(position);
    }

    static app.ads.LatestEpisodesAdapter.LatestEpisodesHolder latestEpisode(BaseActivity main, int position) throws Exception {
        return (app.ads.LatestEpisodesAdapter.LatestEpisodesHolder) row(main.findViewById(R.id.rv_latest_episodes), position);
    }

    static String item(Dialog list, int which) {
        // The list item's text comes from its adapter item's toString.
        return ((AlertDialog) list).getListView().getAdapter().getItem(which).toString();
    }

    /** Taps item which of the dialog on top (a list, or rows of servers); waits for the next dialog or screen. */
    static Dialog pick(Activity screen, int which) throws Exception {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Server and quality lists are AlertDialogs; other dialogs hold their rows in the first
        // child of the content view.
        if (dialog instanceof AlertDialog) {
            ((AlertDialog) dialog).getListView().performItemClick(null, which, which);
        } else {
            ((ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(which).performClick();
        }
        // The wait's result isn't asserted: if nothing changes, the same dialog is returned.
        TestSupport.await(() -> ShadowDialog.getLatestDialog() != dialog || shadowOf(screen).peekNextStartedActivity() != null);
        return ShadowDialog.getLatestDialog();
    }

    /** The screen that the account tab's history row of a watched title (kept on this device) starts. */
    static Intent fromHistory(BaseActivity main, String id, String title, String type) throws Exception {
        History watched = new History();
        watched.id = id;
        watched.title = title;
        watched.type = type;
        // The watched title is inserted into the app's own history table before the account tab
        // reads it.
        main.downloadRepository.historyDao.insertHistory(watched);
        main.findViewById(R.id.btn_account).performClick();
        // The first history row's card starts that title's details screen.
        row(main.findViewById(R.id.rv_history), 0).itemView.findViewById(R.id.card).performClick();
        return next(main);
    }

    /** Taps the player sheet's external rows in turn: each starts its app (VLC, MX Player, Web Video Caster) on link. */
    static Intent[] externalRows(Activity screen, String link) throws Exception {
        // The three arrays run in parallel: row i of the sheet must start app i.
        String[] apps = {CastHelper.VLC, CastHelper.MX_PLAYER, CastHelper.WEB_VIDEO_CASTER};
        int[] rows = {R.id.vlc, R.id.mxPlayer, R.id.webCast};
        Intent[] started = new Intent[apps.length];
        for (int i = 0; i < apps.length; i++) {
            sheet(rows[i]);
            // The sheet stays on top after an external app starts, so the next row can be tapped
            // on the same dialog.
            started[i] = next(screen);
            assertEquals(apps[i], started[i].getPackage());
            assertEquals(link, started[i].getDataString());
        }
        return started;
    }

    /** Taps a row of the player sheet (VLC, MX Player, Web Video Caster, the app's player). */
    static void sheet(int player) {
        // The row is looked up by view id on the dialog on top; it must be the player sheet.
        ShadowDialog.getLatestDialog().findViewById(player).performClick();
    }

    static Intent next(Activity screen) throws Exception {
        // peek leaves the Intent queued while waiting; getNextStartedActivity then removes it, so
        // each Intent is read once.
        assertTrue(TestSupport.await(() -> shadowOf(screen).peekNextStartedActivity() != null));
        return shadowOf(screen).getNextStartedActivity();
    }

    /** The app's player is started with the media model of the chosen title and link. */
    static MediaSourceFactory assertModel(Intent player, String id, String type, String url) {
        // Only the app's player carries the MediaSourceFactory under "easyplex_media_key".
        assertEquals(EasyPlexMainPlayer.class.getName(), player.getComponent().getClassName());
        MediaSourceFactory model = (MediaSourceFactory) player.getSerializableExtra("easyplex_media_key");
        assertEquals(id, model.id);
        assertEquals(type, model.type);
        assertEquals(url, model.url);
        return model;
    }

    /** Runs a click that ends the app (System.exit) without ending the tests; true when it tried to exit. */
    @SuppressWarnings("removal")
    static boolean exits(Runnable click) {
        SecurityManager before = System.getSecurityManager();
        // A security manager that turns every exit into a SecurityException with the status.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }

            @Override
            public void checkPermission(java.security.Permission permission) {
            }
        });
        try {
            click.run();
            // Some wait for their toast to be shown before they exit.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            // No exit was attempted.
            return false;
        } catch (SecurityException exit) {
            return true;
        } finally {
            // Puts the previous manager back, whether or not the click exited.
            System.setSecurityManager(before);
        }
    }
}
