/*
 * Presses the buttons that build each click listener mode and checks the visible outcome. The
 * outcomes are an unlock dialog whose Go Pro opens Settings, a search result or list row that
 * starts the matching details screen with a "movie" extra, a list removal after a confirm dialog,
 * and a report stored by the in-process backend. Screens are opened through helpers shared with
 * PlayTitleTest, PlayerTest and AccountAndListsTest. Outcomes are read from Robolectric's latest
 * dialog, latest toast and next-started-activity records.
 */
package com.ixbemex.dutafilk21;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.ixbemex.dutafilk21.data.local.entity.Animes;
import com.ixbemex.dutafilk21.data.local.entity.Media;
import com.ixbemex.dutafilk21.data.local.entity.Series;
import com.ixbemex.dutafilk21.data.local.entity.Stream;
import com.ixbemex.dutafilk21.ui.animes.AnimeDetailsActivity;
import com.ixbemex.dutafilk21.ui.base.BaseActivity;
import com.ixbemex.dutafilk21.ui.moviedetails.MovieDetailsActivity;
import com.ixbemex.dutafilk21.ui.player.activities.EasyPlexMainPlayer;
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

import java.time.Duration;

import ads2.MovieStreamsAdapter;
import ads2.SettingsAdapter;
import backend.Backend;
import launcher.LauncherFragment;

/** The modes of app.ui.click.ActionClickListener and ads.DialogClickListener, each from the screen that builds it. */
@RunWith(RobolectricTestRunner.class)
public class ClickModesTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.start();
        // Applies PlayerTest's settings before every test in this class.
        PlayerTest.settings("");
    }

    @Test
    public void goProInEachUnlockDialogOpensSettings() throws Exception {
        MovieDetailsActivity movie = PlayTitleTest.open(MovieDetailsActivity.class, "3");
        assertTrue(TestSupport.await(() -> movie.mediaDetails.getVideos() != null));
        // Pressing play on title 3 is expected to show the unlock dialog.
        movie.binding.playButton.performClick();
        goPro(movie);

        AnimeDetailsActivity anime = PlayTitleTest.open(AnimeDetailsActivity.class, "30");
        assertTrue(TestSupport.await(() -> anime.episodesAdapter != null));
        // Taps the stream button of the first episode row once the adapter exists.
        PlayerTest.row(anime.binding.recyclerViewEpisodes, 0).itemView.findViewById(R.id.streamButton).performClick();
        goPro(anime);

        // The player's episode row and its anime list (the Animation genre).
        EasyPlexMainPlayer serie = PlayerTest.playEpisode("10", 0, 0);
        serie.binding.mediaButton.performClick();
        RecyclerView episodes = serie.binding.episodesRecyclerView;
        // Waits for the episode list to hold exactly two rows, so that row 1 exists.
        assertTrue(TestSupport.await(() -> episodes.getAdapter() != null && episodes.getAdapter().getItemCount() == 2));
        ((MovieStreamsAdapter.MovieStreamsHolder) PlayerTest.row(episodes, 1)).binding.title.performClick();
        goPro(serie);

        EasyPlexMainPlayer player = PlayerTest.playAnimeEpisode(1);
        player.binding.relatedButton.performClick();
        RecyclerView animes = player.binding.seriesRecyclerView;
        assertTrue(TestSupport.await(() -> animes.getAdapter() != null));
        // Selects the third entry of the genre spinner; the list is then awaited until it shrinks
        // to one title.
        player.binding.genresSpinner.setSelection(2);
        assertTrue(TestSupport.await(() -> animes.getAdapter() != null && animes.getAdapter().getItemCount() == 1));
        ((SettingsAdapter.SettingsHolder) PlayerTest.row(animes, 0)).binding.itemLayout.performClick();
        goPro(player);
    }

    @Test
    public void searchOpensTheFoundTitlesDetails() throws Exception {
        BaseActivity main = Robolectric.buildActivity(BaseActivity.class).setup().get();
        main.findViewById(R.id.btn_search).performClick();
        LauncherFragment search = (LauncherFragment) main.getSupportFragmentManager().findFragmentByTag("search");
        // Each entry is the query, the id its first result must carry, and the details activity
        // that tapping it must start.
        String[][] found = {{"Blade", "30", AnimeDetailsActivity.class.getName()}, {"Northern", "10", SerieDetailsActivity.class.getName()},
                {"Long", "1", MovieDetailsActivity.class.getName()}};
        for (String[] title : found) {
            search.binding.queryText.setText(title[0]);
            search.binding.submitButton.performClick();
            // The id check keeps a stale result list from the previous query from passing before
            // the new search answers.
            assertTrue(TestSupport.await(() -> search.adapter.items != null && title[1].equals(search.adapter.items.get(0).getId())));
            PlayerTest.row(search.binding.resultsRecyclerView, 0).itemView.findViewById(R.id.card).performClick();
            assertOpened(main, title[2], title[1]);
        }
    }

    @Test
    public void myListRowsOpenTheirTitleFetchedAgain() throws Exception {
        PlayTitleTest.user(0);
        // Stores an access token next to the user written by PlayTitleTest.user.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("access_token", "demo-token").commit();
        BaseActivity main = Robolectric.buildActivity(BaseActivity.class).setup().get();
        Media movie = new Media();
        movie.id = "3";
        // Puts one movie, one serie and one anime in the local store so each list on the account
        // view has a row 0.
        main.downloadRepository.mediaDao.insertMedia(movie);
        main.downloadRepository.seriesDao.saveSeries(new Series("10", "510", null, "Northern Lights"));
        main.downloadRepository.animeDao.saveAnime(new Animes("30", "530", null, "Sky Blade"));
        View account = AccountAndListsTest.account(main);
        // lists[i] and opened[i] correspond by index: movies, then series, then animes.
        int[] lists = {R.id.rv_movies, R.id.rv_series, R.id.rv_animes};
        String[][] opened = {{MovieDetailsActivity.class.getName(), "3"}, {SerieDetailsActivity.class.getName(), "10"},
                {AnimeDetailsActivity.class.getName(), "30"}};
        for (int i = 0; i < lists.length; i++) {
            PlayerTest.row(account.findViewById(lists[i]), 0).itemView.findViewById(R.id.card).performClick();
            assertOpened(main, opened[i][0], opened[i][1]);
        }
    }

    @Test
    public void aGuestsMovieAndLiveStreamLeaveMyListAfterTheConfirm() throws Exception {
        BaseActivity main = Robolectric.buildActivity(BaseActivity.class).setup().get();
        Media movie = new Media();
        movie.id = "3";
        // The titles are set so the rows have text to bind; only the movie and the stream are
        // stored.
        movie.title = "Iron Sky Run";
        main.downloadRepository.mediaDao.insertMedia(movie);
        Stream stream = new Stream();
        stream.id = "40";
        stream.title = "City News Live";
        main.downloadRepository.streamDao.insertStream(stream);
        View account = AccountAndListsTest.account(main);

        PlayerTest.row(account.findViewById(R.id.rv_movies), 0).itemView.findViewById(R.id.delete).performClick();
        confirm();
        // The removal is confirmed by its toast text before the list is checked.
        assertTrue(TestSupport.await(() -> "Removed From List".equals(ShadowToast.getTextOfLatestToast())));
        // Advances the main looper clock by 300 ms so work delayed after the toast runs before the
        // movie list count is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(0, ((RecyclerView) account.findViewById(R.id.rv_movies)).getAdapter().getItemCount());

        PlayerTest.row(account.findViewById(R.id.rv_streams), 0).itemView.findViewById(R.id.delete).performClick();
        confirm();
        // The stream list is polled until it empties.
        assertTrue(TestSupport.await(() -> ((RecyclerView) account.findViewById(R.id.rv_streams)).getAdapter().getItemCount() == 0));
    }

    @Test
    public void reportsOfTheAnimeSerieAndLiveScreensReachTheBackend() throws Exception {
        AnimeDetailsActivity anime = PlayTitleTest.open(AnimeDetailsActivity.class, "30");
        assertTrue(TestSupport.await(() -> anime.episodesAdapter != null));
        report(anime, anime.binding.reportButton, "Sky Blade");

        // The serie screen's report dialog sits on its genre button (SerieDetailsClickListener 0).
        SerieDetailsActivity serie = PlayTitleTest.open(SerieDetailsActivity.class, "10");
        // The genre button is pressed only once a listener has been attached to it.
        assertTrue(TestSupport.await(() -> serie.binding.genreButton.hasOnClickListeners()));
        report(serie, serie.binding.genreButton, "Northern Lights");

        StreamingetailsActivity live = PlayTitleTest.open(StreamingetailsActivity.class, "40");
        assertTrue(TestSupport.await(() -> live.mediaDetails.getVideos() != null));
        report(live, live.binding.reportButton, "City News Live");
    }

    // ---- helpers

    /** Taps Go Pro in the unlock dialog the screen shows: Settings opens and the dialog closes. */
    static void goPro(Activity screen) throws Exception {
        // Polls until the newest dialog is showing and contains the Go Pro view; an earlier dialog
        // without that view does not satisfy it.
        assertTrue(TestSupport.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.text_view_go_pro) != null));
        Dialog unlock = ShadowDialog.getLatestDialog();
        unlock.findViewById(R.id.text_view_go_pro).performClick();
        // PlayTitleTest.next reads the activity the screen started after the tap.
        assertEquals(SettingsActivity.class.getName(), PlayTitleTest.next(screen).getComponent().getClassName());
        // The same tap must also dismiss the dialog.
        assertFalse(unlock.isShowing());
    }

    /** The screen started the details screen of that title (extra "movie"). */
    private static void assertOpened(Activity screen, String details, String id) throws Exception {
        Intent intent = PlayTitleTest.next(screen);
        assertEquals(details, intent.getComponent().getClassName());
        // The extra is read back as a Serializable Media and compared by id only.
        assertEquals(id, ((Media) intent.getSerializableExtra("movie")).getId());
    }

    private static void confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Taps the confirm view in the newest dialog; the dismissal is checked at once, with no
        // looper idle in between.
        dialog.findViewById(R.id.view_delete_from_history).performClick();
        assertFalse(dialog.isShowing());
    }

    /** Sends a report from the screen's report view; the backend keeps it with the title. */
    private static void report(Activity screen, View button, String title) throws Exception {
        button.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The message names the title, so each of the three reports is told apart in the backend.
        String message = "No sound on " + title;
        ((EditText) dialog.findViewById(R.id.et_post)).setText(message);
        dialog.findViewById(R.id.bt_submit).performClick();
        // A report counts only when its message matches and its "url" field equals the title.
        assertTrue(TestSupport.await(() -> Backend.reports().stream().anyMatch(r -> message.equals(r.get("message")) && title.equals(r.get("url")))));
        // The dialog must close once the submit completes.
        assertTrue(TestSupport.await(() -> !dialog.isShowing()));
    }
}
