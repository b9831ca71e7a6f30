/*
 * Robolectric tests that click through the screens to reach each mode of the listeners named in
 * the class comment, then check where the click leads. They check the started activity and its
 * Media extra, the Go Pro path out of an unlock dialog, or the URL the player switches to after a
 * quality or server pick. setUp runs TestSupport.start before every test, so the backend is
 * running and the activation value is stored. Screens and rows come from helpers of other test
 * classes. Lists, dialogs and URLs change asynchronously, so each is polled with TestSupport.await
 * before it is clicked or compared.
 */
package com.ixbemex.dutafilk21;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.ixbemex.dutafilk21.data.local.entity.Media;
import com.ixbemex.dutafilk21.data.model.episode.LatestEpisodes;
import com.ixbemex.dutafilk21.data.model.genres.Genre;
import com.ixbemex.dutafilk21.ui.base.BaseActivity;
import com.ixbemex.dutafilk21.ui.moviedetails.MovieDetailsActivity;
import com.ixbemex.dutafilk21.ui.player.activities.EasyPlexMainPlayer;
import com.ixbemex.dutafilk21.ui.seriedetails.EpisodeDetailsActivity;
import com.ixbemex.dutafilk21.ui.seriedetails.SerieDetailsActivity;
import com.ixbemex.dutafilk21.ui.streaming.StreamingetailsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import ads2.AdHost;
import ads2.MovieStreamsAdapter;
import ads2.SeasonStreamsAdapter;
import app.ads.LatestEpisodesAdapter;

/** The modes of ads2.ActionClickListener, ads2.ViewActionListener and ads.StreamDialogClickListener, from their screens. */
@RunWith(RobolectricTestRunner.class)
public class StreamModesTest {

    /**
     * Prefix of the backend's video URLs, written out with the same port as Backend.PORT; the
     * player's current URL is compared to this prefix plus a file name.
     */
    private static final String VIDEO = "http://127.0.0.1:8089/api/video/";

    @Before
    public void setUp() throws Exception {
        TestSupport.start();
    }

    /** ads2.ActionClickListener 3: the home "latest" row opens a movie's and a serie's details by their type. */
    @Test
    public void latestRowOpensMovieAndSerieDetails() throws Exception {
        BaseActivity main = AccountAndListsTest.main();
        RecyclerView latest = main.findViewById(R.id.rv_latest);
        assertTrue(TestSupport.await(() -> latest.getAdapter().getItemCount() > 0));
        // The adapter is cast to home.AdsManager to reach its items field; the search below
        // indexes into this list, so the row positions must match it.
        List<Media> items = ((home.AdsManager) latest.getAdapter()).items;
        for (Class<?> screen : new Class<?>[]{MovieDetailsActivity.class, SerieDetailsActivity.class}) {
            int i = 0;
            while (!items.get(i).getType().equals(screen == MovieDetailsActivity.class ? "Movie" : "Serie")) i++;
            // getNextStartedActivity both returns and removes the started intent, so the second
            // pass of the loop sees only the activity its own click started.
            PlayTitleTest.row(latest, i).itemView.findViewById(R.id.card).performClick();
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(screen.getName(), next.getComponent().getClassName());
            // The same id must arrive under the "movie" extra, which shows that the clicked item
            // is passed along, not just the type of screen.
            assertEquals(items.get(i).getId(), ((Media) next.getSerializableExtra("movie")).getId());
        }
    }

    /**
     * Go Pro in the unlock dialogs a guest gets: the live stream's (ViewActionListener 8), the episode's
     * (ActionClickListener 6), the player's live genre list (ViewActionListener 0) and series list
     * (ActionClickListener 0) open Settings and close the dialog.
     */
    @Test
    public void goProInTheUnlockDialogsOpensSettings() throws Exception {
        // The backend's settings: watching ads unlocks free titles.
        PlayerTest.settings("");
        Media live40 = new Media();
        live40.id = "40";
        live40.type = "streaming";
        StreamingetailsActivity stream = Robolectric.buildActivity(StreamingetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), StreamingetailsActivity.class).putExtra("movie", live40)).setup().get();
        // The live stream's videos arrive after the screen is built, so the play click has to wait
        // until mediaDetails holds them.
        assertTrue(TestSupport.await(() -> stream.mediaDetails.getVideos() != null));
        stream.binding.playButton.performClick();
        ClickModesTest.goPro(stream);

        BaseActivity main = AccountAndListsTest.main();
        LatestEpisodesAdapter latest = (LatestEpisodesAdapter) ((RecyclerView) main.findViewById(R.id.rv_latest_episodes)).getAdapter();
        assertTrue(TestSupport.await(() -> latest.getItemCount() > 0));
        // Takes the first episode whose premium flag is 0; get throws if no such episode exists,
        // which fails the test.
        LatestEpisodes free = latest.items.stream().filter(e -> e.getPremium() == 0).findFirst().get();
        EpisodeDetailsActivity episode = Robolectric.buildActivity(EpisodeDetailsActivity.class,
                new Intent(main, EpisodeDetailsActivity.class).putExtra("movie", free)).setup().get();
        episode.binding.nextEpisodeButton.performClick();
        ClickModesTest.goPro(episode);

        EasyPlexMainPlayer live = PlayerTest.playLive("40");
        live.binding.genresButton.performClick();
        RecyclerView streams = live.binding.serverRecyclerView;
        assertTrue(TestSupport.await(() -> streams.getAdapter() != null));
        // Selecting a spinner entry replaces the list's adapter, so the wait accepts only a list
        // of exactly two rows before the second row is clicked.
        live.binding.streamGenresSpinner.setSelection(3);
        assertTrue(TestSupport.await(() -> streams.getAdapter() != null && streams.getAdapter().getItemCount() == 2));
        ((ads2.AdsManager.AdsViewHolder) PlayerTest.row(streams, 1)).binding.itemLayout.performClick();
        ClickModesTest.goPro(live);

        EasyPlexMainPlayer serie = PlayerTest.playEpisode("10", 0, 0);
        serie.binding.relatedButton.performClick();
        RecyclerView series = serie.binding.seriesRecyclerView;
        assertTrue(TestSupport.await(() -> series.getAdapter() != null));
        // Keeps the current adapter so that the wait below can tell when the Drama selection has
        // replaced it.
        RecyclerView.Adapter<?> action = series.getAdapter();
        // Drama holds the free serie (Action's is premium).
        for (int i = 0; i < serie.binding.genresSpinner.getCount(); i++) {
            // The genre is selected by its name, not by index; if no genre is named Drama, nothing
            // changes and the wait below times out.
            if ("Drama".equals(((Genre) serie.binding.genresSpinner.getItemAtPosition(i)).getName())) serie.binding.genresSpinner.setSelection(i);
        }
        assertTrue(TestSupport.await(() -> series.getAdapter() != action && series.getAdapter().getItemCount() > 0));
        ((AdHost.ViewHolder) PlayerTest.row(series, 0)).binding.itemLayout.performClick();
        ClickModesTest.goPro(serie);
    }

    /**
     * StreamDialogClickListener 7, 10 and 8: the player's episode lists offer a hosted episode's qualities (an anime's,
     * a serie's) and a two-server episode's servers; the pick plays.
     */
    @Test
    public void playersEpisodeListsOfferQualitiesAndServers() throws Exception {
        // Called before any player is built, so all three players below run for that user.
        PlayerTest.premiumUser();
        EasyPlexMainPlayer anime = episodes(PlayerTest.playAnimeEpisode(1));
        ((SeasonStreamsAdapter.SeasonStreamsHolder) PlayerTest.row(anime.binding.episodesRecyclerView, 0)).binding.title.performClick();
        // The pick is made by index, and the assertion ties index 1 to the 360p file, so changing
        // the order of the qualities breaks this check.
        pickItem(1);
        // Compared at once, unlike the two-server case below, whose URL is only set after a delay
        // and is therefore polled.
        assertEquals(VIDEO + "a30e1-360p.mp4", anime.currentMedia.url);

        EasyPlexMainPlayer serie = episodes(PlayerTest.playEpisode("10", 0, 1));
        ((MovieStreamsAdapter.MovieStreamsHolder) PlayerTest.row(serie.binding.episodesRecyclerView, 0)).binding.title.performClick();
        pickItem(1);
        assertEquals(VIDEO + "s10e1-480p.mp4", serie.currentMedia.url);

        EasyPlexMainPlayer twoServers = episodes(PlayerTest.playEpisode("20", 0, 1));
        ((MovieStreamsAdapter.MovieStreamsHolder) PlayerTest.row(twoServers.binding.episodesRecyclerView, 0)).binding.title.performClick();
        // Here index 0 picks a server, not a quality; the episode name is checked as well, to
        // confirm that the episode itself was loaded.
        pickItem(0);
        assertTrue(TestSupport.await(() -> (VIDEO + "s20e1-720p.mp4").equals(twoServers.currentMedia.url)));
        assertEquals("Boot", twoServers.currentMedia.episodeName);
    }

    // ---- helpers

    /** The player's episodes panel, opened and filled. */
    private static EasyPlexMainPlayer episodes(EasyPlexMainPlayer player) throws Exception {
        // mediaButton opens the panel; the adapter is attached and filled asynchronously, so the
        // wait covers both a null adapter and an empty one.
        player.binding.mediaButton.performClick();
        RecyclerView list = player.binding.episodesRecyclerView;
        assertTrue(TestSupport.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0));
        return player;
    }

    /** Waits for a list dialog (servers, qualities) and taps its item which. */
    private static void pickItem(int which) throws Exception {
        // The newest dialog must be an androidx AlertDialog and be showing before clickItem taps
        // the item at position which.
        assertTrue(TestSupport.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()));
        PlayerTest.clickItem(which);
    }

}
