/*
 * Walks three user paths through Robolectric-built screens and checks where each one ends: a
 * home-screen latest serie episode played in the app's player, the player's back button, and the
 * "restart" button of the unlock dialogs. Each test seeds settings and the user with the
 * PlayTitleTest and PlayerTest helpers, reaches list rows, taps dialog items, then reads the next
 * started Intent or the screen's finishing state. ShadowDialog's latest dialog is the shared state
 * between steps, so every tap must come before the check that reads the dialog it opens.
 */
package com.ixbemex.dutafilk21;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.ixbemex.dutafilk21.ui.animes.AnimeDetailsActivity;
import com.ixbemex.dutafilk21.ui.base.BaseActivity;
import com.ixbemex.dutafilk21.ui.player.activities.EasyPlexMainPlayer;
import com.ixbemex.dutafilk21.ui.seriedetails.SerieDetailsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.ads.DetailsNavigator;

/** The modes of the pyplcheckout dispatchers (TargetClickDispatcher, ActionClickListener) that the other tests do not reach. */
@RunWith(RobolectricTestRunner.class)
public class PaypalDispatcherModesTest {

    /**
     * Runs before each test so every test starts from the same backend and app state.
     */
    @Before
    public void setUp() throws Exception {
        TestSupport.start();
    }

    /** ActionClickListener 3: the app's player picked in the player sheet of a latest serie episode on the home screen, with that episode's own link. */
    @Test
    public void aLatestSerieEpisodePlaysInTheAppsPlayerPickedInThePlayerSheet() throws Exception {
        // No changes are passed, so the stored settings are the stub catalogue's own.
        PlayTitleTest.settings();
        // The newest serie episode is for premium members.
        PlayTitleTest.user(1);
        // setup() takes the launcher through create, start and resume so its lists can load and be
        // laid out.
        BaseActivity home = Robolectric.buildActivity(BaseActivity.class).setup().get();
        ((DetailsNavigator.LatestEpisodesHolder2) PlayTitleTest.row(home.findViewById(R.id.rv_latest_serie_episodes), 0)).binding.card.performClick();
        // A premium user skips the unlock dialog; the server list is an AlertDialog, and it comes
        // up only after an asynchronous step, hence the wait.
        assertTrue(TestSupport.await(() -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog));
        assertEquals("Server 1", PlayTitleTest.item(ShadowDialog.getLatestDialog(), 0));
        // Picks the first server; pick waits until a new dialog replaces the list, here the player
        // sheet.
        PlayTitleTest.pick(home, 0);
        PlayTitleTest.sheet(R.id.easyplexPlayer);
        // assertModel checks the player Intent's id, type and link and returns the model, whose
        // title includes the episode name.
        assertEquals("Desert Code : Trace", PlayTitleTest.assertModel(PlayTitleTest.next(home), "20", "1", PlayTitleTest.VIDEO + "s20e2-720p.mp4").title);
    }

    /** TargetClickDispatcher 13: the player's back button closes the player. */
    @Test
    public void thePlayersBackButtonClosesIt() throws Exception {
        // A player already playing movie "1", so its binding is laid out.
        EasyPlexMainPlayer player = PlayerTest.playMovie("1", 0);
        player.binding.backButton.performClick();
        // isFinishing turns true once the click calls finish on the player.
        assertTrue(player.isFinishing());
    }

    /** TargetClickDispatcher 5 and 17: "restart" in the unlock dialog of an anime's (and a serie's) episode, and of a live stream picked in the player's genres, ends the app. */
    @Test
    public void restartInTheAnimeAndPlayerUnlockDialogsEndsTheApp() throws Exception {
        PlayerTest.settings("");
        // A details screen for anime "30", opened with an Intent that carries only the title's id.
        AnimeDetailsActivity anime = PlayTitleTest.open(AnimeDetailsActivity.class, "30");
        // The episode rows can't be reached until the episodes adapter is set.
        assertTrue(TestSupport.await(() -> anime.episodesAdapter != null));
        PlayerTest.row(anime.binding.recyclerViewEpisodes, 0).itemView.findViewById(R.id.streamButton).performClick();
        // exits returns true only when the click reached System.exit, which it traps instead of
        // ending the JVM.
        assertTrue(PlayTitleTest.exits(ShadowDialog.getLatestDialog().findViewById(R.id.restartApp)::performClick));
        // The screen is also finished before the exit call.
        assertTrue(anime.isFinishing());
        // The same restart in a serie episode row's dialog (app.ui.listeners.ExitClickListener 1).
        SerieDetailsActivity serie = PlayTitleTest.open(SerieDetailsActivity.class, "10");
        assertTrue(TestSupport.await(() -> serie.episodesAdapter != null));
        PlayerTest.row(serie.binding.recyclerViewEpisodes, 0).itemView.findViewById(R.id.streamButton).performClick();
        assertTrue(PlayTitleTest.exits(ShadowDialog.getLatestDialog().findViewById(R.id.restartApp)::performClick));
        assertTrue(serie.isFinishing());

        // The player for serie "10", season row 0, episode 0.
        EasyPlexMainPlayer player = PlayerTest.playEpisode("10", 0, 0);
        // The ended episode is what brings up the player's controls used next.
        PlayerTest.end(player);
        player.binding.genresButton.performClick();
        // The server list is ready only once its adapter is set.
        assertTrue(TestSupport.await(() -> player.serverAdapter != null));
        android.widget.Spinner genres = player.binding.streamGenresSpinner;
        // The genre is found by its name, so the test doesn't depend on the order the catalogue
        // lists genres in.
        for (int i = 0; i < genres.getAdapter().getCount(); i++) {
            if ("News".equals(((com.ixbemex.dutafilk21.data.model.genres.Genre) genres.getAdapter().getItem(i)).getName())) genres.setSelection(i);
        }
        // Gives the spinner's selection callback 100 ms on the main looper to fill the server list
        // with that genre's streams.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        PlayerTest.row(player.binding.serverRecyclerView, 0).itemView.findViewById(R.id.itemLayout).performClick();
        assertTrue(PlayTitleTest.exits(ShadowDialog.getLatestDialog().findViewById(R.id.restartApp)::performClick));
        // The toast is shown before the exit; exits idles two seconds so it appears.
        assertEquals(player.getString(R.string.about_changelog_link), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertTrue(player.isFinishing());
    }
}
