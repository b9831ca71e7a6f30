/*
 * Drives the app's screens under Robolectric with settings that turn ads on, and checks that each
 * path from a tap to the player still ends in the player once the ad step is passed. A scenario
 * writes settings with settings(), opens a screen through start(), main() or a player helper, taps
 * a view, taps the watch view in the unlock dialog with watchInDialog(), and then follow() answers
 * the server, quality and player choices until the expected activity or episode is reached. The
 * field live holds the app's ConfigHolder once a screen exposes one, so settings written later
 * reach the running app as well as the stored preferences. Static state of UnityAds and
 * MaxRewardedAd is reset before each test, and players started through startPlayer are destroyed
 * after each test and between loop rounds. Per-network failures are gathered into a list that is
 * asserted empty once, so one run reports every failing network.
 */
package com.ixbemex.dutafilk21;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.ads.MaxRewardedAd;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ixbemex.dutafilk21.data.local.entity.Media;
import com.ixbemex.dutafilk21.data.model.episode.LatestEpisodes;
import com.ixbemex.dutafilk21.ui.animes.AnimeDetailsActivity;
import com.ixbemex.dutafilk21.ui.base.BaseActivity;
import com.ixbemex.dutafilk21.ui.moviedetails.MovieDetailsActivity;
import com.ixbemex.dutafilk21.ui.moviedetails.MovieNotificationLaunchActivity;
import com.ixbemex.dutafilk21.ui.player.activities.EasyPlexMainPlayer;
import com.ixbemex.dutafilk21.ui.seriedetails.EpisodeDetailsActivity;
import com.ixbemex.dutafilk21.ui.seriedetails.SerieDetailsActivity;
import com.ixbemex.dutafilk21.ui.splash.SplashActivity;
import com.ixbemex.dutafilk21.ui.streaming.StreamingetailsActivity;
import com.ixbemex.dutafilk21.ui.viewmodels.SettingsViewModel;
import com.unity3d.ads.UnityAds;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileReader;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import app.ads.LatestEpisodesAdapter;
import config.ConfigHolder;
import settings.SettingsData;

/** Ads for users who are not premium: the unlock gates with each rewarded network, interstitials, banners. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /**
     * One parser for the catalogue file and for turning test values into JSON; it is also handed
     * to every ConfigHolder built here.
     */
    private static final Gson GSON = new Gson();
    /**
     * The nine names most loops try; plus(ALL, "Auto") appends the automatic choice as a tenth, at
     * index 9.
     */
    private static final String[] ALL = {"AppLovin", "Vungle", "Ironsource", "AppNext", "StartApp", "UnityAds", "Admob", "Facebook", "Appodeal"};

    /**
     * Null at the start of each test, since JUnit makes a new instance per test; held() and main()
     * fill it, and settings() writes to it only when it is set.
     */
    private ConfigHolder live;
    /**
     * The last pairs given to settings(); main() writes them again after the launcher has stored
     * the backend's settings over them.
     */
    private Object[] pairs;

    @Before
    public void setUp() throws Exception {
        TestSupport.start();
        // The ad SDKs keep their state in statics, which outlive a test: each test starts with
        // Unity not started, no Unity listener and no MAX ad loaded, as a fresh install has.
        Field listeners = UnityAds.class.getDeclaredField("listeners");
        // getDeclaredField together with setAccessible lets the read work whatever the field's
        // visibility.
        listeners.setAccessible(true);
        ((List<?>) listeners.get(null)).clear();
        Field initialized = UnityAds.class.getDeclaredField("initialized");
        initialized.setAccessible(true);
        // The receiver is null because the field is static; false marks the SDK as not started.
        initialized.set(null, false);
        Field instances = MaxRewardedAd.class.getDeclaredField("instances");
        instances.setAccessible(true);
        ((Map<?, ?>) instances.get(null)).clear();
    }

    @After
    public void tearDown() throws Exception {
        // Destroys every player this test started and clears the Unity listeners, so a player's
        // timers cannot act in the next test.
        closePlayers();
    }

    /**
     * One opening of a screen for one network; the returned activity is the one whose started
     * activity played() looks for, and any exception is caught per network by unlocks().
     */
    interface Gate {
        Activity open() throws Exception;
    }

    @Test
    public void serieDetailsUnlockPlaysAfterEachNetwork() throws Exception {
        unlocks(new String[]{"AppLovin", "Vungle", "Ironsource", "AppNext", "StartApp", "UnityAds", "Admob", "Facebook", "Appodeal"}, () -> {
            SerieDetailsActivity a = start(SerieDetailsActivity.class, "10", "serie");
            // Both the details flag and the season info must be in before the play tap, so the tap
            // never meets a half-loaded screen.
            assertTrue(TestSupport.await(() -> a.detailsLoaded && a.serieDetailViewModel.seasonInfoLiveData.getValue() != null));
            return watch(a, R.id.playButton);
        });
    }

    @Test
    public void animeDetailsUnlockPlaysAfterEachNetwork() throws Exception {
        // The names given here end with "Auto", so the automatic choice is tried as well.
        unlocks(new String[]{"StartApp", "UnityAds", "Admob", "Facebook", "Appodeal", "Auto"}, () -> {
            AnimeDetailsActivity a = start(AnimeDetailsActivity.class, "30", "anime");
            // The episode adapter is set once the anime's episodes are in, which is when the play
            // tap is made.
            assertTrue(TestSupport.await(() -> a.episodesAdapter != null));
            return watch(a, R.id.playButton);
        });
    }

    @Test
    public void liveStreamUnlockPlaysAfterEachNetwork() throws Exception {
        // Ten rounds: every name in ALL, then "Auto".
        unlocks(plus(ALL, "Auto"), () -> {
            StreamingetailsActivity a = start(StreamingetailsActivity.class, "40", "streaming");
            assertTrue(TestSupport.await(() -> a.mediaDetails.getVideos() != null));
            return watch(a, R.id.playButton);
        });
    }

    @Test
    public void movieDetailsUnlockPlaysAfterItsAppnextAd() throws Exception {
        // The movie screen's unlock ad is Appnext's whatever network the settings name.
        unlocks(new String[]{"Admob"}, () -> {
            MovieDetailsActivity a = start(MovieDetailsActivity.class, "3", "movie");
            assertTrue(TestSupport.await(() -> a.mediaDetails.getVideos() != null));
            return watch(a, R.id.playButton);
        });
    }

    @Test
    public void notificationMovieUnlockPlaysAfterEachNetwork() throws Exception {
        // Each round opens the notification screen afresh so it reads that round's settings.
        unlocks(plus(ALL, "Auto"), () -> {
            MovieNotificationLaunchActivity a = start(MovieNotificationLaunchActivity.class, "1", "movie");
            assertTrue(TestSupport.await(() -> a.mediaDetails != null));
            return watch(a, R.id.playButton);
        });
    }

    @Test
    public void latestEpisodeUnlockPlaysAfterEachNetwork() throws Exception {
        unlocks(plus(ALL, "Auto"), () -> {
            // The main screen is opened through the splash each round, so this round's settings
            // are applied after the launcher's own.
            BaseActivity main = main();
            RecyclerView row = main.findViewById(R.id.rv_latest_episodes);
            // free(main) picks the first latest episode whose premium flag is 0, so the tap meets
            // the unlock gate for a free title.
            holder(row, free(main)).itemView.findViewById(R.id.card).performClick();
            return watchInDialog(main);
        });
    }

    @Test
    public void episodeDetailsUnlockPlaysAfterEachNetwork() throws Exception {
        unlocks(new String[]{"Vungle", "Ironsource", "AppNext", "StartApp", "UnityAds", "Admob", "Facebook", "Appodeal"}, () -> {
            BaseActivity main = main();
            int free = free(main);
            // The LatestEpisodes item at that position is passed as extra "movie", as the home row
            // passes it.
            LatestEpisodes episode = ((LatestEpisodesAdapter) ((RecyclerView) main.findViewById(R.id.rv_latest_episodes)).getAdapter()).items.get(free);
            Intent intent = new Intent(main, EpisodeDetailsActivity.class).putExtra("movie", episode);
            // Built directly rather than through start(), so held() is not called and live stays
            // as main() set it.
            EpisodeDetailsActivity a = Robolectric.buildActivity(EpisodeDetailsActivity.class, intent).setup().get();
            // On this screen the next-episode button is the tap that opens the gate.
            return watch(a, R.id.nextEpisodeButton);
        });
    }

    @Test
    public void animeEpisodeUnlockPlaysAfterEachNetwork() throws Exception {
        unlocks(ALL, () -> {
            AnimeDetailsActivity a = start(AnimeDetailsActivity.class, "30", "anime");
            assertTrue(TestSupport.await(() -> a.episodesAdapter != null));
            // The first episode row's stream button opens the unlock dialog here.
            holder(a.binding.recyclerViewEpisodes, 0).itemView.findViewById(R.id.streamButton).performClick();
            return watchInDialog(a);
        });
    }

    @Test
    public void serieEpisodeUnlockPlaysAfterEachNetwork() throws Exception {
        unlocks(ALL, () -> {
            SerieDetailsActivity a = start(SerieDetailsActivity.class, "10", "serie");
            assertTrue(TestSupport.await(() -> a.episodesAdapter != null));
            holder(a.binding.recyclerViewEpisodes, 0).itemView.findViewById(R.id.streamButton).performClick();
            return watchInDialog(a);
        });
    }


    /** AppLovin named after the screen opened (so no MAX ad is loaded yet): the tap's ad shows once loaded, then the episode plays. */
    @Test
    public void episodeUnlockShowsAMaxAdThatLoadsAfterTheTap() throws Exception {
        // No network is named when the screen opens, so it starts with no MAX ad loaded.
        settings("watchAdsToUnlock", 1);
        AnimeDetailsActivity anime = start(AnimeDetailsActivity.class, "30", "anime");
        assertTrue(TestSupport.await(() -> anime.episodesAdapter != null));
        // live was set by held() inside start(), so this reaches the open screen before the tap.
        settings("watchAdsToUnlock", 1, "rewardedAdNetwork", "AppLovin", "applovinRewardUnitId", "anime-unit");
        holder(anime.binding.recyclerViewEpisodes, 0).itemView.findViewById(R.id.streamButton).performClick();
        // played() returns the started intent; non-null means the player was launched after the
        // ad.
        assertTrue(played(watchInDialog(anime)) != null);

        settings("watchAdsToUnlock", 1);
        SerieDetailsActivity serie = start(SerieDetailsActivity.class, "10", "serie");
        assertTrue(TestSupport.await(() -> serie.episodesAdapter != null));
        // Its own unit, as the anime's ad, reloaded once closed, is ready by now.
        settings("watchAdsToUnlock", 1, "rewardedAdNetwork", "AppLovin", "applovinRewardUnitId", "serie-unit");
        holder(serie.binding.recyclerViewEpisodes, 0).itemView.findViewById(R.id.streamButton).performClick();
        assertTrue(played(watchInDialog(serie)) != null);
    }

    @Test
    public void detailsScreensShowBannersAndNativeAds() throws Exception {
        // Only the banner and native keys change; watchAdsToUnlock keeps the catalogue's value.
        settings(BANNERS);
        SerieDetailsActivity serie = start(SerieDetailsActivity.class, "10", "serie");
        // Once the native ad is in, each banner container must hold exactly one view: one ad view
        // per enabled banner, none added twice.
        assertTrue(TestSupport.await(() -> serie.detailsLoaded && serie.binding.nativeAdContainer.getChildCount() > 0));
        for (ViewGroup banner : new ViewGroup[]{serie.binding.admobBannerContainer, serie.binding.facebookBannerContainer,
                serie.binding.unityBannerContainer, serie.binding.ironSourceBannerContainer, serie.binding.maxBannerContainer}) {
            assertEquals(1, banner.getChildCount());
        }
        // A click listener on the call-to-action shows that the native ad was bound to its layout.
        assertTrue(serie.binding.nativeAdLayout.findViewById(R.id.native_ad_call_to_action).hasOnClickListeners());

        AnimeDetailsActivity anime = start(AnimeDetailsActivity.class, "30", "anime");
        assertTrue(TestSupport.await(() -> anime.binding.admobNativeAdContainer.getChildCount() > 0));
        // The anime screen has only three banner containers, and its native ad goes to its own
        // container.
        for (ViewGroup banner : new ViewGroup[]{anime.binding.admobBannerContainer, anime.binding.unityBannerContainer, anime.binding.maxBannerContainer}) {
            assertEquals(1, banner.getChildCount());
        }
        assertTrue(anime.binding.nativeAdLayout.findViewById(R.id.native_ad_call_to_action).hasOnClickListeners());
    }

    @Test
    public void premiumUsersSeeNoAdsAndPlayWithoutUnlocking() throws Exception {
        // The stored user JSON marks the user premium and subscribed; commit() writes at once, so
        // the screens opened next read it.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("user", "{\"id\":\"7\",\"name\":\"Demo User\",\"premium\":1,\"subscribed\":1}").commit();
        // These pairs would gate every play for a free user, so each play below passing without a
        // dialog shows that premium skips the gate.
        Object[] unlock = {"watchAdsToUnlock", 1, "rewardedAdNetwork", "Admob", "episodeRewardedAdNetwork", "Admob", "adProvider", "Admob"};
        settings(plus(BANNERS, unlock));
        SerieDetailsActivity serie = start(SerieDetailsActivity.class, "10", "serie");
        AnimeDetailsActivity anime = start(AnimeDetailsActivity.class, "30", "anime");
        assertTrue(TestSupport.await(() -> serie.detailsLoaded && anime.episodesAdapter != null));
        // Not only empty: the banner layout and native container are hidden altogether.
        assertEquals(View.GONE, serie.binding.bannerLayout.getVisibility());
        assertEquals(View.GONE, serie.binding.nativeAdContainer.getVisibility());
        for (ViewGroup ads : new ViewGroup[]{serie.binding.admobBannerContainer, serie.binding.facebookBannerContainer, serie.binding.unityBannerContainer,
                serie.binding.ironSourceBannerContainer, serie.binding.maxBannerContainer, serie.binding.nativeAdContainer,
                anime.binding.admobBannerContainer, anime.binding.unityBannerContainer, anime.binding.maxBannerContainer, anime.binding.admobNativeAdContainer}) {
            assertEquals(0, ads.getChildCount());
        }

        holder(anime.binding.recyclerViewEpisodes, 0).itemView.findViewById(R.id.streamButton).performClick();
        assertPlaysWithoutAd(anime);
        holder(serie.binding.recyclerViewEpisodes, 0).itemView.findViewById(R.id.streamButton).performClick();
        assertPlaysWithoutAd(serie);
        StreamingetailsActivity live = start(StreamingetailsActivity.class, "40", "streaming");
        assertTrue(TestSupport.await(() -> live.mediaDetails.getVideos() != null));
        live.binding.playButton.performClick();
        assertPlaysWithoutAd(live);
        MovieNotificationLaunchActivity movie = start(MovieNotificationLaunchActivity.class, "1", "movie");
        assertTrue(TestSupport.await(() -> movie.mediaDetails != null));
        movie.binding.playButton.performClick();
        assertPlaysWithoutAd(movie);
        // main() reapplies the last pairs, the banners plus the unlock keys, over the launcher's
        // settings before the home row is tapped.
        BaseActivity main = main();
        // The free episode row is used, so the only thing that could stop the play is the ad gate.
        holder(main.findViewById(R.id.rv_latest_episodes), free(main)).itemView.findViewById(R.id.card).performClick();
        assertPlaysWithoutAd(main);
    }

    @Test
    public void noMidRollAdLoadsWithAdsOffOrForAPremiumUser() throws Exception {
        // The first player runs with ads switched off for a free user.
        settings("watchAdsToUnlock", 0, "adsEnabled", 0);
        EasyPlexMainPlayer adsOff = moviePlayer("3");
        // adsEnabled goes back to the catalogue's value; the second player differs only in that
        // the stored user is premium.
        settings("watchAdsToUnlock", 0);
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("user", "{\"id\":\"7\",\"name\":\"Demo User\",\"premium\":1}").commit();
        EasyPlexMainPlayer premium = moviePlayer("3");
        for (EasyPlexMainPlayer player : new EasyPlexMainPlayer[]{adsOff, premium}) {
            // Past the mid-roll's call cue at ten minutes.
            player.mediaPlayer.durationMs = 1_200_000;
            player.mediaPlayer.seekTo(599_000);
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
            // Checking loadedAd is stricter than checking that nothing showed: no mid-roll may
            // even have been loaded.
            assertNull(player.adBreakTracker.adController.loadedAd);
        }
    }

    @Test
    public void theEpisodePickedInThePlayerPlaysAfterEachInterstitial() throws Exception {
        List<String> failed = new ArrayList<>();
        // The network goes into interstitialAdNetwork and watchAdsToUnlock is 0, so only an
        // interstitial stands between the pick and the play.
        for (String network : new String[]{"AppLovin", "Vungle", "Ironsource", "AppNext", "StartApp", "Admob", "Facebook", "Appodeal", "Auto"}) {
            // Four items plus the fourteen of INTERSTITIALS give nine key/value pairs.
            settings(plus(new Object[]{"watchAdsToUnlock", 0, "interstitialAdNetwork", network}, INTERSTITIALS));
            EasyPlexMainPlayer player = player();
            pickSecondEpisode(player);
            // follow() answers the choices until the player's current episode is the second one,
            // named "The Letter".
            if (!follow(() -> "The Letter".equals(player.currentMedia.episodeName))) failed.add(network);
            // Closing here keeps this round's player from acting on the next round.
            closePlayers();
        }
        assertEquals("[]", failed.toString());
    }

    @Test
    public void thePlayersEpisodeRowsPlayAfterEachInterstitial() throws Exception {
        List<String> failed = new ArrayList<>();
        for (String network : ALL) {
            // The players open with no ads asked for; the network is named only after both are up.
            settings("watchAdsToUnlock", 0);
            EasyPlexMainPlayer serie = player();
            EasyPlexMainPlayer animePlayer = animePlayer();
            settings(plus(new Object[]{"adProvider", network}, INTERSTITIALS));
            for (EasyPlexMainPlayer player : new EasyPlexMainPlayer[]{serie, animePlayer}) {
                // The player starts its ad networks when its first title ends; then another episode is picked.
                end(player);
                // The media button opens the episode list, in which row 1 is the second episode.
                player.binding.mediaButton.performClick();
                holder(player.binding.episodesRecyclerView, 1).itemView.findViewById(R.id.itemText).performClick();
                // The interstitial path puts up the same watch view the unlock dialog has, and it
                // is tapped before the play is followed.
                watchInDialog(player);
                // Each player expects its own second episode: "The Letter" for the serie, "Storm
                // Wall" for the anime.
                String second = player == serie ? "The Letter" : "Storm Wall";
                if (!follow(() -> second.equals(player.currentMedia.episodeName))) failed.add(network + " " + second);
            }
            closePlayers();
        }
        assertEquals("[]", failed.toString());
    }

    @Test
    public void theRelatedMovieAtAMoviesEndPlaysAfterEachInterstitial() throws Exception {
        List<String> failed = new ArrayList<>();
        for (String network : ALL) {
            settings("watchAdsToUnlock", 0);
            EasyPlexMainPlayer player = moviePlayer("3");
            settings(plus(new Object[]{"adProvider", network}, INTERSTITIALS));
            // Kept by reference: follow() compares identity, so any new current media counts as
            // the next title.
            Object first = player.currentMedia;
            end(player);
            // upNextTimer is set once the end has been handled, which is when the countdown can be
            // run.
            assertTrue(TestSupport.await(() -> player.upNextTimer != null));
            // Eleven seconds of main-looper time let the up-next countdown run out and ask for the
            // related movie.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(11));
            watchInDialog(player);
            if (!follow(() -> player.currentMedia != first)) failed.add(network);
            closePlayers();
        }
        assertEquals("[]", failed.toString());
    }

    @Test
    public void thePlayerStartsItsAdNetworksOnceWhenTheFirstTitleEnds() throws Exception {
        settings(plus(new Object[]{"watchAdsToUnlock", 0, "adProvider", "StartApp", "interstitialAdNetwork", "UnityAds"}, INTERSTITIALS));
        EasyPlexMainPlayer player = player();
        // Taken before the end so that the object made at the end can be told apart from it.
        Object beforeEnd = player.startAppAd;
        end(player);
        assertTrue(player.adsInitialized);
        Object started = player.startAppAd;
        // A new object shows the player started its networks when the title ended.
        assertTrue(started != beforeEnd);
        // The title is played to its end a second time; the same object afterwards shows the
        // networks are started only once.
        player.mediaPlayer.seekTo(0);
        end(player);
        assertTrue(started == player.startAppAd);
        // Unity started with the player's networks: the episode picked in the player plays after its interstitial.
        pickSecondEpisode(player);
        assertTrue(follow(() -> "The Letter".equals(player.currentMedia.episodeName)));
    }

    @Test
    public void aLiveStreamPickedInThePlayersGenresPlaysAfterEachInterstitial() throws Exception {
        List<String> failed = new ArrayList<>();
        // Here the network goes into adProvider while interstitialAdNetwork keeps the catalogue's
        // value.
        for (String network : new String[]{"AppLovin", "Vungle", "Ironsource", "StartApp", "UnityAds", "Admob", "Facebook", "Appodeal"}) {
            settings("watchAdsToUnlock", 0);
            EasyPlexMainPlayer player = player();
            settings(plus(new Object[]{"adProvider", network}, INTERSTITIALS));
            end(player);
            player.binding.genresButton.performClick();
            android.widget.Spinner genres = player.binding.streamGenresSpinner;
            // The first genre's list comes first, then News (the live streams) is picked.
            assertTrue(TestSupport.await(() -> player.serverAdapter != null));
            // If News is already the shown genre, pick() leaves the spinner alone and the list
            // already shown is used.
            pick(genres, "News");
            holder(player.binding.serverRecyclerView, 0).itemView.findViewById(R.id.itemLayout).performClick();
            watchInDialog(player);
            // A live stream is recognised by the current media's type becoming "streaming".
            if (!follow(() -> "streaming".equals(player.currentMedia.type))) failed.add(network);
            closePlayers();
        }
        assertEquals("[]", failed.toString());
    }

    @Test
    public void aTitlePickedInThePlayersRelatedListsPlaysAfterEachInterstitial() throws Exception {
        List<String> failed = new ArrayList<>();
        // Index i ties a player to a genre: 0 is the movie player with Action, 1 the serie player
        // with Drama, 2 the anime player with Animation.
        String[] genres = {"Action", "Drama", "Animation"};
        for (String network : ALL) {
            for (int i = 0; i < genres.length; i++) {
                settings("watchAdsToUnlock", 0);
                EasyPlexMainPlayer player = i == 0 ? moviePlayer("3") : i == 1 ? player() : animePlayer();
                settings(plus(new Object[]{"adProvider", network}, INTERSTITIALS));
                end(player);
                Object first = player.currentMedia;
                player.binding.relatedButton.performClick();
                // The movie player lists movies; the serie and anime players list series.
                RecyclerView list = i == 0 ? player.binding.moviesRecyclerView : player.binding.seriesRecyclerView;
                assertTrue(TestSupport.await(() -> list.getAdapter() != null));
                // The first genre's adapter is kept so a new adapter after the pick can be
                // noticed.
                RecyclerView.Adapter<?> firstGenre = list.getAdapter();
                // Only a changed pick brings a new adapter; waiting on an unchanged pick would run
                // out the await.
                if (pick(i == 0 ? player.binding.mediaGenresSpinner : player.binding.genresSpinner, genres[i])) {
                    assertTrue(TestSupport.await(() -> list.getAdapter() != firstGenre));
                }
                holder(list, 0).itemView.findViewById(R.id.itemLayout).performClick();
                watchInDialog(player);
                if (!follow(() -> player.currentMedia != first)) failed.add(network + " " + genres[i]);
                closePlayers();
            }
        }
        assertEquals("[]", failed.toString());
    }

    @Test
    public void aMovieInThePlayersRelatedListPlaysAfterItsAppodealInterstitialOnceTheListWasScrolled() throws Exception {
        settings("watchAdsToUnlock", 0);
        EasyPlexMainPlayer player = moviePlayer("3");
        settings(plus(new Object[]{"adProvider", "Appodeal"}, INTERSTITIALS));
        end(player);
        Object first = player.currentMedia;
        player.binding.relatedButton.performClick();
        RecyclerView list = player.binding.moviesRecyclerView;
        assertTrue(TestSupport.await(() -> list.getAdapter() != null));
        RecyclerView.Adapter<?> firstGenre = list.getAdapter();
        if (pick(player.binding.mediaGenresSpinner, "Action")) assertTrue(TestSupport.await(() -> list.getAdapter() != firstGenre));
        // Laid out at full size first, so at least two movies are in and both rows exist.
        holder(list, 1);
        // Scrolled to the second movie, the first row leaves the window.
        list.scrollToPosition(1);
        // A 1 by 1 pixel list holds a single row, so after the scroll the row at position 0 is
        // recycled out of the window.
        list.measure(View.MeasureSpec.makeMeasureSpec(1, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1, 1);
        // Idle lets the scroll and layout finish before the check below.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull(list.findViewHolderForAdapterPosition(0));
        // The tap comes from the row bound after the scroll, with the first row no longer shown.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.itemLayout).performClick();
        watchInDialog(player);
        assertTrue(follow(() -> player.currentMedia != first));
    }

    // ---- helpers

    /**
     * Picks the genre of that name in a spinner of the player (it tells of the pick when laid out next); true if it changed.
     * The genre already shown is left, as the spinner would tell of it again and reload the list after the tap.
     */
    private static boolean pick(android.widget.Spinner spinner, String genre) {
        // The current position, compared at the end to report whether the pick changed anything.
        int before = spinner.getSelectedItemPosition();
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
            // Every matching entry other than the shown one is selected in turn, so with duplicate
            // names the last match wins.
            if (i != before && genre.equals(((com.ixbemex.dutafilk21.data.model.genres.Genre) spinner.getAdapter().getItem(i)).getName())) spinner.setSelection(i);
        }
        // 100 ms of main-looper time let the spinner report the selection and the player reload
        // its list.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        return spinner.getSelectedItemPosition() != before;
    }

    /** The players a test started; closed so that a title's end in one does not count down with the next. */
    private final List<ActivityController<EasyPlexMainPlayer>> players = new ArrayList<>();

    private EasyPlexMainPlayer startPlayer(Intent intent) {
        // setup() creates, starts and resumes the player; the controller is kept so closePlayers()
        // can drive it down later.
        ActivityController<EasyPlexMainPlayer> player = Robolectric.buildActivity(EasyPlexMainPlayer.class, intent).setup();
        players.add(player);
        return player.get();
    }

    private void closePlayers() throws Exception {
        // Pause, stop and destroy are run in lifecycle order for each player.
        for (ActivityController<EasyPlexMainPlayer> player : players) player.pause().stop().destroy();
        // Cleared so a second call, from a loop and then from tearDown, does not destroy a player
        // twice.
        players.clear();
        // Unity keeps the listeners a player added; the next play is a fresh one.
        Field listeners = UnityAds.class.getDeclaredField("listeners");
        listeners.setAccessible(true);
        ((List<?>) listeners.get(null)).clear();
    }

    /** The player, started by the notification movie's play button (no ads asked for). */
    private EasyPlexMainPlayer moviePlayer(String id) throws Exception {
        // Settings are written by the caller before this, so the notification screen reads the
        // round's state.
        MovieNotificationLaunchActivity movie = start(MovieNotificationLaunchActivity.class, id, "movie");
        assertTrue(TestSupport.await(() -> movie.mediaDetails != null));
        movie.binding.playButton.performClick();
        // The player is built from the intent the screen started rather than left to the screen,
        // so startPlayer() can track it.
        return startPlayer(played(movie));
    }

    /** The player, started by the anime screen's first episode row (no ads asked for). */
    private EasyPlexMainPlayer animePlayer() throws Exception {
        AnimeDetailsActivity anime = start(AnimeDetailsActivity.class, "30", "anime");
        assertTrue(TestSupport.await(() -> anime.episodesAdapter != null));
        holder(anime.binding.recyclerViewEpisodes, 0).itemView.findViewById(R.id.streamButton).performClick();
        return startPlayer(played(anime));
    }

    /** Picks the second episode in the player's episode list (its episodes button's dialog). */
    private static void pickSecondEpisode(EasyPlexMainPlayer player) throws Exception {
        // The latest dialog before the tap, so the await below waits for a new one and not one
        // already showing.
        Dialog before = ShadowDialog.getLatestDialog();
        player.binding.episodesButton.performClick();
        // In the new dialog, the content root's first child holds the episode rows, and its child
        // at index 1 is the second episode.
        assertTrue(TestSupport.await(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing()));
        ((ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1).performClick();
    }

    /** The ad units of the player's interstitials. */
    private static final Object[] INTERSTITIALS = {"applovinInterstitialUnitId", "max-interstitial", "unityGameId", "game",
            "unityInterstitialPlacementId", "Interstitial_Android", "admobInterstitialUnitId", "admob-interstitial",
            "startappId", "startapp", "appodealAppKey", "appodeal", "ironsourceAppKey", "ironsource"};

    /** Plays the player's title to its end; a place that an earlier loop left may still arrive and seek back, so until it holds. */
    private static void end(EasyPlexMainPlayer player) throws Exception {
        // The await re-runs the whole lambda, setting the duration and seeking again each time,
        // until the ended state holds.
        assertTrue(TestSupport.await(() -> {
            // A 1000 ms duration with a seek to 1000 puts the position at the very end.
            player.mediaPlayer.durationMs = 1000;
            player.mediaPlayer.seekTo(1000);
            return player.mediaPlayer.getPlaybackState() == com.google.android.exoplayer2.Player.STATE_ENDED;
        }));
    }

    /** Every banner and native ad of the details screens switched on, each with a unit. */
    private static final Object[] BANNERS = {"admobBannerEnabled", 1, "admobBannerUnitId", "admob-banner", "facebookBannerEnabled", 1,
            "facebookBannerUnitId", "fb-banner", "unityBannerEnabled", 1, "unityBannerPlacementId", "banner", "applovinEnabled", 1,
            "applovinBannerUnitId", "max-banner", "ironSourceBannerEnabled", 1, "facebookNativeEnabled", 1, "facebookNativeUnitId", "fb-native",
            "admobNativeEnabled", 1, "admobNativeUnitId", "admob-native"};

    /** The title's choices come up without an unlock dialog, and lead to the player. */
    private static void assertPlaysWithoutAd(Activity screen) throws Exception {
        // The latest dialog may be an older one; it passes as long as it has no watch view.
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown == null || shown.findViewById(R.id.view_watch_ads_to_play) == null);
        assertTrue(played(screen) != null);
    }

    /** The player, started by the serie screen's first episode row (no ads asked for). */
    private EasyPlexMainPlayer player() throws Exception {
        // The serie screen's first episode row starts the player; every player-based test but the
        // movie and anime ones uses this one.
        SerieDetailsActivity serie = start(SerieDetailsActivity.class, "10", "serie");
        assertTrue(TestSupport.await(() -> serie.episodesAdapter != null));
        holder(serie.binding.recyclerViewEpisodes, 0).itemView.findViewById(R.id.streamButton).performClick();
        return startPlayer(played(serie));
    }

    /** For each network: the settings name it, the gate opens its unlock dialog and watches; the title must play. */
    private void unlocks(String[] networks, Gate gate) throws Exception {
        // Entries are the bare network name when nothing played, or the name with the error when
        // the gate threw.
        List<String> failed = new ArrayList<>();
        for (String network : networks) {
            // Every key that may name a network gets the same name, so whichever key a screen
            // reads names this round's network, and each SDK gets a unit to load.
            settings("watchAdsToUnlock", 1, "rewardedAdNetwork", network, "episodeRewardedAdNetwork", network,
                    "adProvider", network, "rewardedType", network, "rewardedUnitId", "rewarded-unit", "applovinRewardUnitId", "max-unit",
                    "unityGameId", "game", "unityRewardPlacementId", "Rewarded_Android");
            // Catching Throwable also takes the AssertionError of a failed await, so one network's
            // failure does not stop the others.
            try {
                Activity screen = gate.open();
                if (played(screen) == null) failed.add(network);
            } catch (Throwable t) {
                failed.add(network + ":" + t);
            }
        }
        // Comparing the string to "[]" puts the whole failure list in the assertion message.
        assertEquals("[]", failed.toString());
    }

    /** Taps the screen's play view, then "watch an ad" in the dialog it opens; returns the screen. */
    private static Activity watch(Activity screen, int play) throws Exception {
        screen.findViewById(play).performClick();
        return watchInDialog(screen);
    }

    /** Taps "watch an ad" in the unlock dialog once it is up. */
    private static Activity watchInDialog(Activity screen) throws Exception {
        // The dialog must exist, be showing and carry the watch view before it is tapped, since an
        // earlier dialog may still be the latest.
        assertTrue(TestSupport.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.view_watch_ads_to_play) != null));
        ShadowDialog.getLatestDialog().findViewById(R.id.view_watch_ads_to_play).performClick();
        return screen;
    }

    /** Follows the screen's choices (servers, qualities, the built-in player) to the activity it starts. */
    private static Intent played(Activity screen) throws Exception {
        // peek is used inside the wait so nothing is consumed; getNextStartedActivity then takes
        // the intent, so a later call sees only a later start.
        return follow(() -> shadowOf(screen).peekNextStartedActivity() != null) ? shadowOf(screen).getNextStartedActivity() : null;
    }

    /** Answers each choice the app puts up (first server, first quality, the built-in player) until done. */
    private static boolean follow(BooleanSupplier done) throws Exception {
        // Keyed by identity, so each dialog is answered once even if two compare equal.
        Map<Dialog, Boolean> seen = new IdentityHashMap<>();
        // At most six choices are answered; a path that needs more ends with whatever done reports
        // after the sixth.
        for (int step = 0; step < 6; step++) {
            // The await's own result is not used: done and choice are checked again right below.
            TestSupport.await(() -> done.getAsBoolean() || choice(seen) != null);
            if (done.getAsBoolean()) return true;
            Dialog d = choice(seen);
            if (d == null) return false;
            seen.put(d, true);
            // A dialog with the built-in player view is the player chooser; an AlertDialog's list
            // gets its first entry; anything else gets its first clickable view.
            View player = d.findViewById(R.id.easyplexPlayer);
            if (player != null) {
                player.performClick();
            } else if (d instanceof AlertDialog) {
                ListView list = ((AlertDialog) d).getListView();
                // The row view comes from the adapter for position 0, and 0 serves as both
                // position and id.
                list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
            } else {
                firstClickable(d.getWindow().getDecorView()).performClick();
            }
        }
        return done.getAsBoolean();
    }

    /**
     * The newest dialog on screen that has not been answered yet, leaving out those of closed screens (the ad
     * listeners of a screen closed earlier in the test may still put one up).
     */
    private static Dialog choice(Map<Dialog, Boolean> seen) {
        // Shown dialogs are kept oldest first, so the loop walks from the newest.
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            Dialog d = shown.get(i);
            // Only dialogs of destroyed screens are skipped; the first other dialog decides, and
            // if it is hidden or already answered no older one is tried.
            if (d.getOwnerActivity() != null && d.getOwnerActivity().isDestroyed()) continue;
            return d.isShowing() && !seen.containsKey(d) ? d : null;
        }
        return null;
    }

    private static View firstClickable(View v) {
        // Depth-first, the view itself before its children; null when nothing under it has a click
        // listener.
        if (v.hasOnClickListeners()) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = firstClickable(((ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The catalogue's settings with the given key/value pairs over them, held by the app (and stored for a first start). */
    private void settings(Object... pairs) throws Exception {
        // Kept for main(), which writes the same pairs again after the launcher.
        this.pairs = pairs;
        // The catalogue file is read on every call, so each call starts from its settings:
        // settings("adProvider", "X") after settings("watchAdsToUnlock", 1) leaves
        // watchAdsToUnlock at the catalogue's value.
        JsonObject json = GSON.fromJson(new FileReader("stubs/backend/catalogue.json"), JsonObject.class).getAsJsonObject("settings");
        // Pairs alternate key and value; toJsonTree makes 1 a JSON number and a String a JSON
        // string, and a repeated key keeps its last value.
        for (int i = 0; i < pairs.length; i += 2) json.add((String) pairs[i], GSON.toJsonTree(pairs[i + 1]));
        SettingsData data = GSON.fromJson(json, SettingsData.class);
        // Stored in the default preferences, where a screen or launcher opened later reads them.
        new ConfigHolder(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()), GSON).saveSettings(data);
        // The running app's holder is updated too, so a screen already open sees the new settings.
        if (live != null) live.saveSettings(data);
    }

    /** A details screen started as the catalogue rows start it: extra "movie", a title with its id and type. */
    private <T extends Activity> T start(Class<T> type, String id, String kind) throws Exception {
        // Only id and type are set on the Media; every other field stays at Gson's defaults.
        Media media = GSON.fromJson("{\"id\":\"" + id + "\",\"type\":\"" + kind + "\"}", Media.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtra("movie", media);
        // held() takes the screen's ConfigHolder as live, so later settings reach it.
        return held(Robolectric.buildActivity(type, intent).setup().get());
    }

    /** The main screen, opened by the launcher. */
    private BaseActivity main() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The splash finishes once it has started the next activity, whose intent is used below.
        assertTrue(TestSupport.await(splash::isFinishing));
        // The launcher stored the backend's settings in the app's settings manager; the test's go over them again.
        live = new ViewModelProvider(splash, new ViewModelProvider.NewInstanceFactory()).get(SettingsViewModel.class).settingsManager;
        // The launcher's stored settings replaced the test's, so the last pairs are written over
        // them again.
        settings(pairs);
        // The main screen is built from the exact intent the splash started.
        return held(Robolectric.buildActivity(BaseActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get());
    }

    /** Keeps the app's settings manager (one for the app) so that later settings reach it. */
    private <T extends Activity> T held(T activity) throws Exception {
        // getFields lists public fields, inherited ones included; a field typed exactly
        // ConfigHolder becomes live, the last one found if there are several.
        for (Field f : activity.getClass().getFields()) {
            if (f.getType() == ConfigHolder.class) live = (ConfigHolder) f.get(activity);
        }
        return activity;
    }

    /** The position of the home row's latest episode of a free title. */
    private static int free(BaseActivity main) throws Exception {
        LatestEpisodesAdapter latest = (LatestEpisodesAdapter) ((RecyclerView) main.findViewById(R.id.rv_latest_episodes)).getAdapter();
        // The row fills asynchronously, so it is awaited before the items are read.
        assertTrue(TestSupport.await(() -> latest.getItemCount() > 0));
        // The first item whose premium flag is 0; with none, the test fails here.
        for (int i = 0; i < latest.items.size(); i++) if (latest.items.get(i).getPremium() == 0) return i;
        throw new AssertionError("no free latest episode");
    }

    private static RecyclerView.ViewHolder holder(RecyclerView rv, int position) throws Exception {
        // The adapter must hold more than position items: position 1 needs at least two.
        assertTrue(TestSupport.await(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > position));
        rv.scrollToPosition(position);
        // A 10000 pixel square lets many rows be bound, so the wanted row exists after the scroll.
        rv.measure(View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 10000, 10000);
        // What the rows start as they are made (an ad's load) has its answer before a tap.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The holder bound at that position, or null if the layout did not reach it.
        return rv.findViewHolderForAdapterPosition(position);
    }

    @SafeVarargs
    private static <T> T[] plus(T[] a, T... b) {
        // copyOf keeps a's element type and pads with nulls that the copy below fills:
        // plus(BANNERS, unlock) joins 26 and 8 items into 34.
        T[] r = java.util.Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, r, a.length, b.length);
        return r;
    }
}
