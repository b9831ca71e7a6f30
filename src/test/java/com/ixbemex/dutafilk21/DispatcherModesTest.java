/*
 * Drives the screens that create the remaining ClickDispatcher2 modes and checks what each mode
 * does. The first test stores a movie, an anime and a stream through the main screen's DAOs and
 * opens the account fragment. For each My List list, confirm taps the first row's delete button
 * and then the dialog's confirm. The movie's removal is checked through the recorded backend
 * requests, and the other two through the DAO counts and the list adapters. The second test opens
 * the live stream screen and reads the share intent it starts.
 */
package com.ixbemex.dutafilk21;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixbemex.dutafilk21.data.local.entity.Animes;
import com.ixbemex.dutafilk21.data.local.entity.Media;
import com.ixbemex.dutafilk21.data.local.entity.Stream;
import com.ixbemex.dutafilk21.ui.base.BaseActivity;
import com.ixbemex.dutafilk21.ui.streaming.StreamingetailsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import backend.Backend;

/** The ClickDispatcher2 modes that no other test reached, each from the screen that creates it. */
@RunWith(RobolectricTestRunner.class)
public class DispatcherModesTest {

    @Before
    public void setUp() throws Exception {
        // Runs before every test, ahead of any activity being built.
        TestSupport.start();
    }

    /** Modes 11, 8 and 12: the confirm of My List's remove dialog for a movie (server), an anime and a stream (Room). */
    @Test
    public void removingAMovieAnAnimeOrAStreamFromMyListAsksFirst() throws Exception {
        // The rows are stored before the account screen is opened, so its lists show them.
        BaseActivity main = AccountAndListsTest.main();
        Media movie = new Media();
        movie.id = "3";
        movie.title = movie.name = "Iron Sky Run";
        main.downloadRepository.mediaDao.insertMedia(movie);
        // countAnime(30) below checks that this row is gone.
        main.downloadRepository.animeDao.saveAnime(new Animes("30", "530", null, "Moon Blade"));
        Stream stream = new Stream();
        stream.id = "40";
        stream.title = "City News Live";
        main.downloadRepository.streamDao.insertStream(stream);
        // Idling the main looper after the click commits the fragment, so
        // findFragmentByTag("account") finds it.
        main.findViewById(R.id.btn_account).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View account = main.getSupportFragmentManager().findFragmentByTag("account").requireView();

        // Counts the requests recorded so far, so the removal is the first new one, at index sent:
        // with 5 earlier requests it is requests().get(5).
        int sent = Backend.requests().size();
        confirm(account, R.id.rv_movies);
        assertTrue(TestSupport.await(() -> Backend.requests().size() > sent));
        // The movie is removed on the server, so the check is on the request line and not on Room.
        assertTrue(Backend.requests().get(sent).endsWith(" /api/history/3"));
        // The list drops the row 300 ms after the confirm.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(0, count(account, R.id.rv_movies));

        // Anime and stream removals are awaited, not checked at once, until both the DAO count and
        // the adapter reach 0.
        confirm(account, R.id.rv_animes);
        assertTrue(TestSupport.await(() -> main.downloadRepository.animeDao.countAnime(30) == 0 && count(account, R.id.rv_animes) == 0));
        confirm(account, R.id.rv_streams);
        assertTrue(TestSupport.await(() -> main.downloadRepository.streamDao.countStream("40") == 0 && count(account, R.id.rv_streams) == 0));
    }

    /** Mode 22: the live stream screen's share button opens the share sheet with the stream's title and link and the app's link. */
    @Test
    public void sharingALiveStreamSendsItsTitleAndLinkAndTheAppsLink() throws Exception {
        AccountAndListsTest.main();
        StreamingetailsActivity live = PlayTitleTest.open(StreamingetailsActivity.class, "40");
        // Waits for the loaded details before tapping share.
        assertTrue(TestSupport.await(() -> live.mediaDetails.getVideos() != null));
        live.binding.shareButton.performClick();
        // getNextStartedActivity returns the share intent and takes it off the shadow's queue.
        Intent share = shadowOf(live).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals("Seen  'City News Live' on EasyPlex  yet ?https://com.ixbemex.dutafilk21.app/streaming/40\nInstall the EasyPlexApplication Via\n"
                + "https://play.google.com/store/apps/details?id=com.ixbemex.dutafilk21", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    /** Taps the first row's delete button of a list, then the confirm of the dialog it opens. */
    private static void confirm(View account, int list) throws Exception {
        // Position 0 only: each list holds the single row stored for it.
        PlayTitleTest.row(account.findViewById(list), 0).itemView.findViewById(R.id.delete).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.view_delete_from_history).performClick();
        // The confirm must close the dialog before the removal's effects are checked.
        assertFalse(dialog.isShowing());
    }

    /**
     * Reads the adapter's count rather than the child views, so the result does not depend on
     * layout.
     */
    private static int count(View screen, int list) {
        return ((RecyclerView) screen.findViewById(list)).getAdapter().getItemCount();
    }
}
