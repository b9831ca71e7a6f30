/*
 * UI tests that start at the splash screen, open the home screen it launches, then tap its rows,
 * dialogs and details screens. Each test checks which screen a tap starts and which title it
 * carries, what a screen shows, and which toasts, dialogs or backend requests follow. Robolectric
 * records started activities rather than launching them. So next polls for the recorded intent,
 * and open builds the activity that intent names, which is how the tests move from one screen to
 * the next. All asynchronous loading is waited for with TestSupport.await on a condition. Backend
 * requests are judged only from the point each test began, because the backend is shared.
 */
package com.ixbemex.dutafilk21;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ixbemex.dutafilk21.data.local.entity.Media;
import com.ixbemex.dutafilk21.ui.animes.AnimeDetailsActivity;
import com.ixbemex.dutafilk21.ui.base.BaseActivity;
import com.ixbemex.dutafilk21.ui.casts.CastDetailsActivity;
import com.ixbemex.dutafilk21.ui.moviedetails.MovieDetailsActivity;
import com.ixbemex.dutafilk21.ui.player.activities.YoutubePlayer;
import com.ixbemex.dutafilk21.ui.seriedetails.EpisodeDetailsActivity;
import com.ixbemex.dutafilk21.ui.seriedetails.SerieDetailsActivity;
import com.ixbemex.dutafilk21.ui.splash.SplashActivity;
import com.ixbemex.dutafilk21.ui.streaming.StreamingetailsActivity;
import com.ixbemex.dutafilk21.ui.trailer.TrailerPreviewActivity;
import com.ixbemex.dutafilk21.ui.upcoming.UpcomingTitlesActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import backend.Backend;
import config.ConfigHolder;
import settings.SettingsData;

/** The main screen's rows, the genre, network and upcoming lists, the details screens, trailers, My List, reports. */
@RunWith(RobolectricTestRunner.class)
public class CatalogueAndDetailsTest {

    /**
     * The screen the splash activity starts. Every test taps its rows, and assertOpens checks the
     * intents it sends.
     */
    private BaseActivity home;
    /** The backend's requests before this test (other tests share the backend). */
    private int before;

    @Before
    public void launch() throws Exception {
        // Runs before the request count is read, so the starting offset taken next covers only
        // what earlier tests sent.
        TestSupport.start();
        // Example: if 40 request lines were recorded before this test, requested looks only from
        // index 40 on.
        before = Backend.requests().size();
        // The splash activity is set up fully, and the intent it starts is built as the home
        // activity.
        home = open(next(Robolectric.buildActivity(SplashActivity.class).setup().get()));
        // The rows load asynchronously. Without this wait, item could find no laid-out holder, and
        // count would report 0.
        assertTrue(TestSupport.await(() -> count(home, R.id.rv_live) > 0 && count(home, R.id.featuredRecyclerView) > 0));
    }

    @Test
    public void homeRowsOpenEachKindOfTitle() throws Exception {
        assertEquals(6, count(home, R.id.featuredRecyclerView));
        // The featured row's info button opens the details screen, not a tap on the card itself.
        assertOpens(item(home, R.id.featuredRecyclerView, 1).findViewById(R.id.infoButton), SerieDetailsActivity.class, "10");
        assertOpens(item(home, R.id.rv_pinned, 0), MovieDetailsActivity.class, "3");
        assertOpens(item(home, R.id.rv_latest, 2), AnimeDetailsActivity.class, "30");
        assertOpens(item(home, R.id.rv_movies, 0), MovieDetailsActivity.class, "1");
        assertOpens(item(home, R.id.rv_series, 0), SerieDetailsActivity.class, "10");
        assertOpens(item(home, R.id.rv_animes, 0), AnimeDetailsActivity.class, "30");
        assertOpens(item(home, R.id.rv_choosed, 1), AnimeDetailsActivity.class, "30");
        assertOpens(item(home, R.id.rv_live, 0), StreamingetailsActivity.class, "40");
    }

    @Test
    public void latestEpisodesOpenTheEpisodeOrTheirFetchedTitle() throws Exception {
        // A premium user: the free episode passes the play gate.
        PreferenceManager.getDefaultSharedPreferences(home).edit().putString("user", "{\"id\":\"7\",\"premium\":1}").commit();
        // With the premium user stored above, tapping the episode card opens its episode screen
        // directly instead of the unlock dialog.
        item(home, R.id.rv_latest_episodes, 0).performClick();
        EpisodeDetailsActivity episode = open(next(home));
        assertEquals("Storm Wall", episode.episode.getEpisodeName());
        assertEquals("Sky Blade", text(episode, R.id.serieNameText));
        // Tapping the same card's title or genre label opens the whole title instead of the
        // episode. The intent check is on the Media extra's id.
        item(home, R.id.rv_latest_episodes, 0).findViewById(R.id.title).performClick();
        assertEquals("30", media(next(home), AnimeDetailsActivity.class).getId());
        item(home, R.id.rv_latest_serie_episodes, 0).findViewById(R.id.genre).performClick();
        assertEquals("20", media(next(home), SerieDetailsActivity.class).getId());
        // Shows that the serie was fetched from the backend by id before its screen was started.
        assertTrue(requested("GET /api/media/20?"));
    }

    @Test
    public void latestEpisodeOfAGuestWaitsBehindTheUnlockDialog() {
        // No user is stored here, so the episode is gated. A dialog with the watch-ads view
        // appears, and no activity starts.
        item(home, R.id.rv_latest_episodes, 0).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.view_watch_ads_to_play));
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void longPressShowsTheTitleName() {
        item(home, R.id.rv_pinned, 1).performLongClick();
        assertEquals("Northern Lights", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pinnedCardsShowTheirNamesAndASerieCardsLongPressItsName() {
        assertEquals("Iron Sky Run", text(item(home, R.id.rv_pinned, 0), R.id.title));
        assertEquals("Northern Lights", text(item(home, R.id.rv_pinned, 1), R.id.title));
        // The long press is made on the card view inside the item, not on the item's root.
        item(home, R.id.rv_series, 0).findViewById(R.id.card).performLongClick();
        assertEquals("Northern Lights", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void genreAndNetworkPagesOpenATitle() throws Exception {
        // The genres button shows a dialog listing genres. Choosing entry 1 loads that genre's
        // movies into the home screen asynchronously, hence the wait on the row count.
        home.findViewById(R.id.btn_genres).performClick();
        RecyclerView genres = ShadowDialog.getLatestDialog().findViewById(R.id.rv_genres);
        item(genres, 1).performClick();
        assertTrue(TestSupport.await(() -> count(home, R.id.rv_genre_movies) == 2));
        assertEquals("Drama", text(home, R.id.selected_genre));
        assertOpens(item(home, R.id.rv_genre_movies, 1), MovieDetailsActivity.class, "2");

        item(home, R.id.rv_networks, 0).performClick();
        RecyclerView titles = ShadowDialog.getLatestDialog().findViewById(R.id.rv_movies_genres);
        // The dialog's list gets its adapter only after the network's titles load, so the
        // condition checks for a null adapter before counting.
        assertTrue(TestSupport.await(() -> titles.getAdapter() != null && titles.getAdapter().getItemCount() == 3));
        assertOpens(item(titles, 2), SerieDetailsActivity.class, "20");
        // The three titles span more than one page. The recorded page 2 request shows that the
        // list loaded past the first page.
        assertTrue(requested("GET /api/networks/1/media?page=2"));

        // A closed network's list keeps its titles when the next network is opened.
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_close).performClick();
        item(home, R.id.rv_networks, 1).performClick();
        RecyclerView next = ShadowDialog.getLatestDialog().findViewById(R.id.rv_movies_genres);
        assertTrue(TestSupport.await(() -> next.getAdapter() != null && next.getAdapter().getItemCount() == 1));
        // The closed dialog's adapter still reports three titles after the second network loads
        // one, so the two dialogs do not share a list.
        assertEquals(3, titles.getAdapter().getItemCount());
    }

    @Test
    public void genrePageListsItsSeriesAndAnime() throws Exception {
        home.findViewById(R.id.btn_genres).performClick();
        item(ShadowDialog.getLatestDialog().findViewById(R.id.rv_genres), 1).performClick();
        // Genre entry 1 fills the series row and genre entry 2 the anime row. Each pick reopens
        // the genres dialog first.
        assertTrue(TestSupport.await(() -> count(home, R.id.rv_genre_series) == 1));
        assertOpens(item(home, R.id.rv_genre_series, 0), SerieDetailsActivity.class, "10");
        home.findViewById(R.id.btn_genres).performClick();
        item(ShadowDialog.getLatestDialog().findViewById(R.id.rv_genres), 2).performClick();
        assertTrue(TestSupport.await(() -> count(home, R.id.rv_genre_animes) == 1));
        assertOpens(item(home, R.id.rv_genre_animes, 0), AnimeDetailsActivity.class, "30");
    }

    @Test
    public void upcomingTitleShowsItsPageAndTrailer() throws Exception {
        item(home, R.id.rv_upcoming, 0).performClick();
        UpcomingTitlesActivity upcoming = open(next(home));
        assertEquals("Winter Signal", text(upcoming, R.id.titleText));
        upcoming.findViewById(R.id.trailerButton).performClick();
        // The trailer button on the upcoming screen starts the YouTube player with the title's
        // trailer id.
        YoutubePlayer player = open(next(upcoming));
        assertEquals("winter-signal-trailer", player.youTubePlayer.videoId);
    }

    @Test
    public void movieDetailsListTheCastAndOpenAMembersPage() throws Exception {
        MovieDetailsActivity movie = open(opened(home, item(home, R.id.rv_movies, 0)));
        // The screen fetches its details after launch, and getVideos stays null until they arrive.
        assertTrue(TestSupport.await(() -> movie.mediaDetails.getVideos() != null));
        assertEquals("The Long Road", text(movie, R.id.titleText));
        // The click goes to the castItem view inside the row, which holds the listener.
        item(movie, R.id.castRecyclerView, 0).findViewById(R.id.castItem).performClick();
        CastDetailsActivity cast = open(next(movie));
        assertEquals("Ana Ruiz", text(cast, R.id.castName));
        // The cast member's social buttons get their listeners only once the member's details have
        // loaded, so the test waits for the listener before clicking.
        assertTrue(TestSupport.await(() -> cast.findViewById(R.id.facebookButton).hasOnClickListeners()));
        cast.findViewById(R.id.facebookButton).performClick();
        // The click starts a view intent whose data is the member's social page address.
        assertEquals("https://www.facebook.com/anaruiz.actress", next(cast).getDataString());
    }

    @Test
    public void serieSeasonListsItsEpisodesAndTheCastComesFromTheCredits() throws Exception {
        SerieDetailsActivity serie = open(opened(home, item(home, R.id.rv_series, 0)));
        // The cast list is filled from the serie's credits. One member there also means the
        // details have loaded.
        assertTrue(TestSupport.await(() -> count(serie, R.id.castRecyclerView) == 1));
        assertEquals("Northern Lights", text(serie, R.id.serieNameText));
        assertEquals(2, count(serie, R.id.recyclerViewEpisodes));
        ((Spinner) serie.findViewById(R.id.seasonsSpinner)).setSelection(1);
        assertTrue(TestSupport.await(() -> count(serie, R.id.recyclerViewEpisodes) == 2));
        assertEquals("Return", text(item(serie, R.id.recyclerViewEpisodes, 0), R.id.episodeName));
    }

    @Test
    public void animeSeasonListsItsEpisodesAndSharesTheTitle() throws Exception {
        AnimeDetailsActivity anime = open(opened(home, item(home, R.id.rv_animes, 0)));
        assertTrue(TestSupport.await(() -> count(anime, R.id.recyclerViewEpisodes) == 2));
        assertEquals("Sky Blade", text(anime, R.id.animeNameText));
        anime.findViewById(R.id.shareButton).performClick();
        Intent share = next(anime);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The share text quotes the title's name in single quotes.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("'Sky Blade'"));
    }

    @Test
    public void anAnimeEpisodeWithoutAVoteOpensItsSheet() throws Exception {
        // This second anime has three episodes. Its first episode has no vote, so the sheet's
        // rating bar shows 0.
        AnimeDetailsActivity anime = open(opened(home, item(home, R.id.rv_animes, 1)));
        assertTrue(TestSupport.await(() -> count(anime, R.id.recyclerViewEpisodes) == 3));
        item(anime, R.id.recyclerViewEpisodes, 0).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals("Crossing", text(sheet.findViewById(R.id.epResumeTitle)));
        assertEquals(0f, ((RatingBar) sheet.findViewById(R.id.rating_bar)).getRating(), 0f);
    }

    @Test
    public void liveStreamDetailsShowTheStream() throws Exception {
        StreamingetailsActivity stream = open(opened(home, item(home, R.id.rv_live, 1)));
        // The overview is filled only when the stream's details arrive from the backend.
        assertTrue(TestSupport.await(() -> stream.mediaDetails.getOverview() != null));
        assertEquals("Harbor Weather", text(stream, R.id.titleText));
        assertEquals("The weather by the sea.", text(stream, R.id.overviewText));
    }

    @Test
    public void featuredTrailersPlayInTheYoutubePlayer() throws Exception {
        // The featured movie's (row 0) and the featured serie's (row 1), each fetched by its kind.
        String[][] featured = {{"The Long Road", "long-road-trailer"}, {"Northern Lights", "northern-lights-trailer"}};
        // Each featured row's trailer button opens a trailer preview. That preview's own button
        // starts the YouTube player.
        for (int row = 0; row < featured.length; row++) {
            item(home, R.id.featuredRecyclerView, row).findViewById(R.id.trailerButton).performClick();
            TrailerPreviewActivity trailer = open(next(home));
            assertEquals(featured[row][0], text(trailer, R.id.titleText));
            trailer.findViewById(R.id.trailerButton).performClick();
            YoutubePlayer player = open(next(trailer));
            assertEquals(featured[row][1], player.youTubePlayer.videoId);
        }
    }

    @Test
    public void animeTrailerPlaysItsTrailer() throws Exception {
        AnimeDetailsActivity anime = open(opened(home, item(home, R.id.rv_animes, 0)));
        assertTrue(TestSupport.await(() -> anime.findViewById(R.id.trailerButton).hasOnClickListeners()));
        anime.findViewById(R.id.trailerButton).performClick();
        TrailerPreviewActivity trailer = open(next(anime));
        trailer.findViewById(R.id.trailerButton).performClick();
        YoutubePlayer player = open(next(trailer));
        assertEquals("sky-blade-trailer", player.youTubePlayer.videoId);
    }

    @Test
    public void trailerOnMobileDataWithWifiOnlyShowsTheDialog() throws Exception {
        // Robolectric's network is mobile data.
        PreferenceManager.getDefaultSharedPreferences(home).edit().putBoolean("wifi_check", true).commit();
        // With wifi_check on and no Wi-Fi, the tap shows a dialog with the wifi-only message, and
        // no trailer screen starts.
        item(home, R.id.featuredRecyclerView, 0).findViewById(R.id.trailerButton).performClick();
        assertTrue(TestSupport.await(() -> ShadowDialog.getLatestDialog() != null));
        assertEquals(home.getString(R.string.wifi_only_message), text(ShadowDialog.getLatestDialog().findViewById(android.R.id.message)));
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void myListOfAGuestIsKeptInRoom() throws Exception {
        View featuredSerie = item(home, R.id.featuredRecyclerView, 1);
        ImageView button = featuredSerie.findViewById(R.id.watchlistButton);
        // With no user stored, the watchlist button writes to the local Room database. The toast
        // and icon change at once, but the database write finishes later, hence the waits on
        // isSerieInWatchlist.
        button.performClick();
        assertEquals("Added To Watchlist", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.ic_in_favorite, shadowOf(button.getDrawable()).getCreatedFromResId());
        assertTrue(TestSupport.await(() -> home.mediaRepository.isSerieInWatchlist(10)));
        button.performClick();
        assertEquals("Removed From Watchlist", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.add_from_queue, shadowOf(button.getDrawable()).getCreatedFromResId());
        assertTrue(TestSupport.await(() -> !home.mediaRepository.isSerieInWatchlist(10)));
    }

    @Test
    public void myListOfASignedInUserIsTheServerWatchlist() throws Exception {
        // The stored user and access token, together with the onlineFavorites setting, make the
        // favorite button use the server watchlist instead of Room.
        PreferenceManager.getDefaultSharedPreferences(home).edit()
                .putString("user", "{\"id\":\"7\",\"accessToken\":\"demo-token\",\"premium\":0}")
                .putString("access_token", "demo-token").commit();
        setting(home.settingsManager, "onlineFavorites", 1);
        SerieDetailsActivity serie = open(opened(home, item(home, R.id.rv_series, 0)));
        // The screen first reads the title's watchlist state from the server. Clicking before that
        // value arrives could toggle from an unknown state.
        assertTrue(TestSupport.await(() -> serie.loginViewModel.watchlistLiveData.getValue() != null));
        ImageView button = serie.findViewById(R.id.favoriteButton);
        button.performClick();
        // The toast follows the server's answer, so it is awaited. The recorded POST and, below,
        // the DELETE show that each toggle reached the backend.
        assertTrue(TestSupport.await(() -> "Added To Watchlist".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(requested("POST /api/watchlist/10"));
        assertEquals(R.drawable.ic_in_favorite, shadowOf(button.getDrawable()).getCreatedFromResId());
        button.performClick();
        assertTrue(TestSupport.await(() -> "Removed From Watchlist".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(requested("DELETE /api/watchlist/10"));
        assertEquals(R.drawable.add_from_queue, shadowOf(button.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void reportReachesTheBackend() throws Exception {
        MovieDetailsActivity movie = open(opened(home, item(home, R.id.rv_movies, 0)));
        movie.findViewById(R.id.reportButton).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_post)).setText("No sound on Server 1");
        // Submitting sends the report asynchronously. The wait looks for any report with this
        // message, and the last report is then checked for the title sent as its url field.
        dialog.findViewById(R.id.bt_submit).performClick();
        assertTrue(TestSupport.await(() -> Backend.reports().stream().anyMatch(r -> "No sound on Server 1".equals(r.get("message")))));
        Map<String, String> report = Backend.reports().get(Backend.reports().size() - 1);
        assertEquals("The Long Road", report.get("url"));
    }

    // ---- helpers

    private boolean requested(String prefix) {
        // Only requests recorded after before count. A request line matches when it starts with
        // the prefix.
        return Backend.requests().stream().skip(before).anyMatch(request -> request.startsWith(prefix));
    }

    /**
     * Returns 0 when the view is missing or has no adapter yet, so await conditions can poll
     * before a row exists.
     */
    private static int count(Activity activity, int id) {
        RecyclerView rv = activity.findViewById(id);
        return rv == null || rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    private static View item(Activity activity, int id, int position) {
        return item(activity.<RecyclerView>findViewById(id), position);
    }

    /** The row at position, laid out. */
    private static View item(RecyclerView rv, int position) {
        // Scrolling, then an exact 4000 by 4000 measure and layout, makes the RecyclerView bind a
        // holder for the position. If the position is past the adapter's end,
        // findViewHolderForAdapterPosition returns null and the call throws.
        rv.scrollToPosition(position);
        rv.measure(View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 4000, 4000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The next screen that activity starts, waiting for its requests. */
    private static Intent next(Activity activity) throws InterruptedException {
        // A one-element array lets the lambda store the intent that satisfied the poll.
        // getNextStartedActivity removes the intent it returns, so each started screen is read
        // once.
        Intent[] next = new Intent[1];
        assertTrue(TestSupport.await(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null));
        return next[0];
    }

    /** The screen a tap on view starts. */
    private static Intent opened(Activity activity, View view) throws InterruptedException {
        view.performClick();
        return next(activity);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Activity> T open(Intent intent) throws ClassNotFoundException {
        // The activity class is loaded from the intent's component name and built with that
        // intent, so it sees the same extras. A wrong target type at the call site fails with a
        // ClassCastException.
        return Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
    }

    private static Media media(Intent intent, Class<?> screen) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // Every details screen receives its title as a Media extra under the key "movie", whatever
        // its kind.
        return (Media) intent.getSerializableExtra("movie");
    }

    private void assertOpens(View view, Class<?> screen, String id) throws InterruptedException {
        assertEquals(id, media(opened(home, view), screen).getId());
    }

    /** Changes one of the settings the app holds. */
    private static void setting(ConfigHolder holder, String name, int value) {
        // The settings go through a JSON tree, so one field can be changed by its serialized name.
        // A name that matches no field of SettingsData is ignored by Gson, and the saved settings
        // then stay unchanged.
        Gson gson = new Gson();
        JsonObject settings = gson.toJsonTree(holder.getSettings()).getAsJsonObject();
        settings.addProperty(name, value);
        holder.saveSettings(gson.fromJson(settings, SettingsData.class));
    }
}
