/*
 * Drives the app's screens under Robolectric and checks what reaches the connected Cast session:
 * which URL and title load, whether playback starts, and which activity opens next. Every test
 * begins with a stored premium user and a freshly started session, and ends that session
 * afterwards. Each test builds a screen and waits for its data. It then taps through dialogs and
 * popup lists with the label-based helpers. Finally it reads the result back from the session's
 * RemoteMediaClient. The session field is shared by every assertion helper, so a test that
 * replaces the session must reassign it.
 */
package com.ixbemex.dutafilk21;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.ixbemex.dutafilk21.data.local.entity.Media;
import com.ixbemex.dutafilk21.ui.animes.AnimeDetailsActivity;
import com.ixbemex.dutafilk21.ui.base.BaseActivity;
import com.ixbemex.dutafilk21.ui.moviedetails.MovieDetailsActivity;
import com.ixbemex.dutafilk21.ui.moviedetails.MovieNotificationLaunchActivity;
import com.ixbemex.dutafilk21.ui.player.activities.EasyPlexMainPlayer;
import com.ixbemex.dutafilk21.ui.player.cast.ExpandedControlsActivity;
import com.ixbemex.dutafilk21.ui.seriedetails.SerieDetailsActivity;
import com.ixbemex.dutafilk21.ui.streaming.StreamingetailsActivity;

import ads.HomeAdController;
import app.ads.DetailFragment;
import app.ads.DetailsNavigator;
import app.ui.listeners.EpisodeStreamsAdapter;
import queue.CastQueueActivity;
import queue.CastQueueHolder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ChromecastTest {

    /**
     * The session the assertions read; reassigned when a test starts a second session, since
     * queueTitles and assertCasting always go through this field.
     */
    private CastSession session;

    @Before
    public void connect() throws Exception {
        // Runs before any preference is written or any screen is built.
        TestSupport.start();
        // Writes a user record with premium set to 1 under the "user" key of the default
        // preferences, using commit so it is on disk before the first activity reads it.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("user", "{\"id\":\"7\",\"accessToken\":\"demo-token\",\"premium\":1}").commit();
        // Keeps the started session so later checks can reach its remote media client.
        session = CastContext.getSharedInstance(RuntimeEnvironment.getApplication()).getSessionManager().startSession();
    }

    @After
    public void disconnect() {
        // Ends whatever session is current at the end of each test; tests that end it themselves
        // are covered too.
        CastContext.getSharedInstance(RuntimeEnvironment.getApplication()).getSessionManager().endCurrentSession(true);
    }

    @Test
    public void movieDetailsCastsTheChosenServer() throws Exception {
        // The "movie" extra carries only id "3" and type "movie"; the screen loads the rest.
        MovieDetailsActivity screen = Robolectric.buildActivity(MovieDetailsActivity.class, intent(MovieDetailsActivity.class, "3", "movie")).setup().get();
        // The play button is pressed only once the details hold their video list.
        assertTrue(TestSupport.await(() -> screen.mediaDetails.getVideos() != null));
        screen.binding.playButton.performClick();
        tapRow(ShadowDialog.getLatestDialog(), "Direct");
        // Title 3's "Direct" server is expected to load m3.mp4 under the title "Iron Sky Run" and
        // to be playing.
        assertCasting("Iron Sky Run", "http://127.0.0.1:8089/api/video/m3.mp4");
        // Consumes the first intent the details screen started.
        assertStarted(screen, ExpandedControlsActivity.class);
    }

    @Test
    public void aSessionThatEndedLeavesTheMovieToThePhone() throws Exception {
        MovieDetailsActivity screen = Robolectric.buildActivity(MovieDetailsActivity.class, intent(MovieDetailsActivity.class, "3", "movie")).setup().get();
        assertTrue(TestSupport.await(() -> screen.mediaDetails.getVideos() != null));
        // Ends the session after the details loaded, so the same taps as the first test must start
        // the local player instead.
        CastContext.getSharedInstance(screen).getSessionManager().endCurrentSession(true);
        screen.binding.playButton.performClick();
        tapRow(ShadowDialog.getLatestDialog(), "Direct");
        assertStarted(screen, EasyPlexMainPlayer.class);
    }

    @Test
    public void movieQualityDialogCastsTheChosenQuality() throws Exception {
        MovieDetailsActivity screen = Robolectric.buildActivity(MovieDetailsActivity.class, intent(MovieDetailsActivity.class, "1", "movie")).setup().get();
        assertTrue(TestSupport.await(() -> screen.mediaDetails.getVideos() != null));
        screen.binding.playButton.performClick();
        // The server row opens a second list; pick waits for the one holding "720p".
        tapRow(ShadowDialog.getLatestDialog(), "Server 1");
        pick(screen, "720p");
        assertCasting("The Long Road", "http://127.0.0.1:8089/api/video/m1-720p.mp4");
    }

    @Test
    public void notificationMovieCastsUnderItsGenreWhicheverServer() throws Exception {
        MovieNotificationLaunchActivity screen = Robolectric.buildActivity(MovieNotificationLaunchActivity.class, intent(MovieNotificationLaunchActivity.class, "1", "movie")).setup().get();
        assertTrue(TestSupport.await(() -> screen.mediaDetails != null));
        screen.findViewById(R.id.playButton).performClick();
        tapRow(ShadowDialog.getLatestDialog(), "Direct"); // the second server of a movie of two genres
        // The genre is read back from the subtitle field of the cast metadata.
        assertEquals("Action", session.getRemoteMediaClient().getMediaInfo().getMetadata().getString(MediaMetadata.KEY_SUBTITLE));
    }

    @Test
    public void liveStreamDetailsCastTheChosenChannel() throws Exception {
        StreamingetailsActivity screen = Robolectric.buildActivity(StreamingetailsActivity.class, intent(StreamingetailsActivity.class, "40", "streaming")).setup().get();
        assertTrue(TestSupport.await(() -> screen.mediaDetails.getVideos() != null));
        screen.binding.playButton.performClick();
        tapRow(ShadowDialog.getLatestDialog(), "HD");
        assertCasting("City News Live", "http://127.0.0.1:8089/api/video/live40.mp4");
        assertStarted(screen, ExpandedControlsActivity.class);
    }

    @Test
    public void serieEpisodeCastsTheResolvedQuality() throws Exception {
        SerieDetailsActivity screen = Robolectric.buildActivity(SerieDetailsActivity.class, intent(SerieDetailsActivity.class, "10", "serie")).setup().get();
        // Waits until the first episode row is laid out and bound before its stream button can be
        // reached.
        assertTrue(TestSupport.await(() -> screen.binding.recyclerViewEpisodes.findViewHolderForAdapterPosition(0) != null));
        ((EpisodeStreamsAdapter.DetailsAdHost) screen.binding.recyclerViewEpisodes.findViewHolderForAdapterPosition(0)).binding.streamButton.performClick();
        pick(screen, "Server 1");
        pick(screen, "480p");
        assertCasting("Northern Lights - Pilot", "http://127.0.0.1:8089/api/video/s10e1-480p.mp4");
        assertStarted(screen, ExpandedControlsActivity.class);
    }

    @Test
    public void animeEpisodeCastsTheChosenServer() throws Exception {
        AnimeDetailsActivity screen = Robolectric.buildActivity(AnimeDetailsActivity.class, intent(AnimeDetailsActivity.class, "30", "anime")).setup().get();
        // Position 1 is the second episode, hence the expected "Storm Wall" title and a30e2.mp4.
        assertTrue(TestSupport.await(() -> screen.binding.recyclerViewEpisodes.findViewHolderForAdapterPosition(1) != null));
        ((HomeAdController.AdResultHandler) screen.binding.recyclerViewEpisodes.findViewHolderForAdapterPosition(1)).binding.streamButton.performClick();
        pick(screen, "Direct");
        assertCasting("Sky Blade - Storm Wall", "http://127.0.0.1:8089/api/video/a30e2.mp4");
        assertStarted(screen, ExpandedControlsActivity.class);
    }

    @Test
    public void animeDetailsIntroducesTheCastButtonOnce() throws Exception {
        AnimeDetailsActivity screen = Robolectric.buildActivity(AnimeDetailsActivity.class, intent(AnimeDetailsActivity.class, "30", "anime")).setup().get();
        // Runs the posted work that shows the introductory overlay, found by its text.
        shadowOf(Looper.getMainLooper()).idle();
        View overlay = find(screen.getWindow().getDecorView(), screen.getString(R.string.introducing_cast));
        assertNotNull(overlay);
        overlay.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Dismissing the overlay must clear the activity's field as well as remove the view.
        assertNull(screen.introductoryOverlay);
        assertNull(find(screen.getWindow().getDecorView(), screen.getString(R.string.introducing_cast)));
        // A later change of the cast state does not bring it back.
        CastContext.getSharedInstance(screen).getSessionManager().endCurrentSession(true);
        // Lets the cast state change reach the screen before checking that no overlay returned.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(find(screen.getWindow().getDecorView(), screen.getString(R.string.introducing_cast)));
    }

    @Test
    public void homeRowsPlayNowPlayNextAndAddToTheCastQueue() throws Exception {
        BaseActivity home = Robolectric.buildActivity(BaseActivity.class).setup().get();
        // The featured slider lives in the fragment hosted in featured_container.
        DetailFragment featured = (DetailFragment) home.getSupportFragmentManager().findFragmentById(R.id.featured_container);
        RecyclerView slider = featured.binding.featuredRecyclerView;
        RecyclerView latest = home.findViewById(R.id.rv_latest_serie_episodes);
        // Both home lists must be populated before their rows are laid out.
        assertTrue(TestSupport.await(() -> slider.getAdapter() != null && latest.getAdapter().getItemCount() > 0));

        // The featured movie (CastQueueMenuListener).
        ((DetailFragment.MediaDetailsHolder) row(slider, 0)).binding.playButton.performClick();
        pick(home, "Direct");
        // With nothing cast yet, "Play now" loads the featured movie and opens the expanded
        // controls.
        pick(home, "Play now");
        assertStarted(home, ExpandedControlsActivity.class);
        // The featured live stream.
        ((DetailFragment.MediaDetailsHolder) row(slider, 3)).binding.playButton.performClick();
        pick(home, "HD");
        pick(home, "Add to queue");
        // "Add to queue" only confirms with a toast; the queue order is checked below.
        assertEquals(home.getString(R.string.queue_item_added_to_queue), ShadowToast.getTextOfLatestToast());
        // A latest serie episode (QueueMenuItemListener).
        ((DetailsNavigator.LatestEpisodesHolder2) row(latest, 0)).binding.card.performClick();
        pick(home, "Direct");
        pick(home, "Play next");
        // "Play next" confirms with its own toast string.
        assertEquals(home.getString(R.string.queue_item_added_to_play_next), ShadowToast.getTextOfLatestToast());

        // Worked order: "The Long Road" was played now, "City News Live" was appended, then
        // "Desert Code" was inserted as next after the current item, giving Long Road, Desert
        // Code, City News Live.
        assertEquals(List.of("The Long Road", "Desert Code", "City News Live"), queueTitles());
        assertEquals("The Long Road", playing(session.getRemoteMediaClient()));
        // Play now on a queue goes before the current item and plays at once.
        ((DetailFragment.MediaDetailsHolder) row(slider, 3)).binding.playButton.performClick();
        pick(home, "HD");
        pick(home, "Play now");
        // "Play now" on a non-empty queue inserts before the current item rather than replacing
        // the queue, so the live stream appears twice and the count goes from 3 to 4.
        assertEquals(List.of("City News Live", "The Long Road", "Desert Code", "City News Live"), queueTitles());
        assertEquals("City News Live", playing(session.getRemoteMediaClient()));
    }

    /**
     * Lists the titles of the current session's queue items in queue order.
     */
    private List<String> queueTitles() {
        List<String> titles = new ArrayList<>();
        for (MediaQueueItem item : session.getRemoteMediaClient().getMediaStatus().getQueueItems()) {
            titles.add(item.getMedia().getMetadata().getString(MediaMetadata.KEY_TITLE));
        }
        return titles;
    }

    @Test
    public void queueScreenJumpsPausesRemovesTheUpcomingAndOpensTheControls() throws Exception {
        RemoteMediaClient client = session.getRemoteMediaClient();
        // Loads four items starting at index 0, so "A" is the current item.
        client.queueLoad(new MediaQueueItem[]{queued("A"), queued("B"), queued("C"), queued("D")}, 0, 0, null);
        ExpandedControlsActivity controls = Robolectric.buildActivity(ExpandedControlsActivity.class).setup().get();
        assertEquals("A", controls.title.getText().toString());
        controls.findViewById(R.id.cast_queue).performClick();
        // Builds the queue screen from the intent the controls started, which also removes that
        // intent from the controls' started list.
        CastQueueActivity queue = Robolectric.buildActivity(CastQueueActivity.class, shadowOf(controls).getNextStartedActivity()).setup().get();
        RecyclerView list = queue.findViewById(R.id.queue_list);

        ((CastQueueHolder) row(list, 2)).playUpcoming.performClick();
        // The play button on row 2 jumps playback to "C".
        assertEquals("C", playing(client));
        ((CastQueueHolder) row(list, 0)).container.performClick();
        assertEquals("A", playing(client));
        ((CastQueueHolder) row(list, 0)).playPause.performClick();
        assertFalse(client.isPlaying());
        ((CastQueueHolder) row(list, 2)).stopUpcoming.performClick();
        // Removing from row 2 is expected to leave two of the four items, and the adapter must
        // follow the client's queue.
        assertEquals(2, client.getMediaStatus().getQueueItems().size());
        assertEquals(2, list.getAdapter().getItemCount());
        ((CastQueueHolder) row(list, 0)).container.performClick();
        assertStarted(queue, ExpandedControlsActivity.class);
    }

    @Test
    public void aNewSessionReplaysTheLastSessionsQueueFromTheQueueScreen() throws Exception {
        // Queue of three starting at "A"; the queue screen is built afterwards and reads it.
        session.getRemoteMediaClient().queueLoad(new MediaQueueItem[]{queued("A"), queued("B"), queued("C")}, 0, 0, null);
        ActivityController<CastQueueActivity> queue = Robolectric.buildActivity(CastQueueActivity.class).setup();
        RecyclerView list = queue.get().findViewById(R.id.queue_list);
        // The device goes away while the queue screen is in the background, and a new one is connected later.
        queue.pause();
        CastContext.getSharedInstance(queue.get()).getSessionManager().endCurrentSession(true);
        // The screen comes to the foreground once with no session and goes to the background
        // again, before a new device connects.
        queue.resume().pause();
        // Reassigns the field so the helpers below read the new session, not the ended one.
        session = CastContext.getSharedInstance(queue.get()).getSessionManager().startSession();
        queue.resume();
        // The list still shows the three items of the ended session.
        assertEquals(3, list.getAdapter().getItemCount());

        ((CastQueueHolder) row(list, 1)).container.performClick();
        // Tapping row 1 is expected to reload all three items into the new session and make "B"
        // current.
        assertEquals(List.of("A", "B", "C"), queueTitles());
        assertEquals("B", playing(session.getRemoteMediaClient()));
    }

    /**
     * Builds a queue item whose URL is derived from the title, e.g. "B" gives .../api/video/B.mp4,
     * with a movie metadata holding only the title.
     */
    private static MediaQueueItem queued(String title) {
        MediaMetadata metadata = new MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE);
        metadata.putString(MediaMetadata.KEY_TITLE, title);
        return new MediaQueueItem.Builder(new MediaInfo.Builder("http://127.0.0.1:8089/api/video/" + title + ".mp4").setMetadata(metadata).build()).build();
    }

    /**
     * Title of the media the client currently holds; it throws if nothing is loaded.
     */
    private static String playing(RemoteMediaClient client) {
        return client.getMediaInfo().getMetadata().getString(MediaMetadata.KEY_TITLE);
    }

    /** The list's row at position, laid out again after the last change. */
    private static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        // Drains pending main-thread work first, so adapter changes made by the last click are
        // applied.
        shadowOf(Looper.getMainLooper()).idle();
        list.scrollToPosition(position);
        // Robolectric gives the list no real layout pass, so it is measured and laid out by hand
        // at 480 by 800. Otherwise findViewHolderForAdapterPosition would return null for a row
        // that was never bound.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list.findViewHolderForAdapterPosition(position);
    }

    /** Taps the item that shows the label in the screen's latest list (a dialog's or a popup's), once it is there. */
    private static void pick(Activity screen, String label) throws InterruptedException {
        // Fails with the label in the message if no window ever shows a matching list.
        assertTrue("no list with " + label, TestSupport.await(() -> listWith(screen, label) != null));
        ListView list = listWith(screen, label);
        // Every item whose string form equals the label is clicked, not just the first; items are
        // matched through String.valueOf, so adapters of plain strings or of objects with a
        // matching toString both work.
        for (int at = 0; at < list.getAdapter().getCount(); at++) {
            if (label.equals(String.valueOf(list.getAdapter().getItem(at)))) {
                list.performItemClick(list.getAdapter().getView(at, null, list), at, list.getAdapter().getItemId(at));
            }
        }
        // Runs the work the click posted, such as opening the next dialog or starting an activity.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static ListView listWith(Activity screen, String label) {
        // The windows attached through the activity's window manager, oldest first.
        List<View> windows = ((ShadowWindowManagerImpl) Shadow.extract(screen.getWindowManager())).getViews();
        // Walks from the newest window back, so a popup shown over a dialog is searched before the
        // dialog.
        for (int i = windows.size() - 1; i >= 0; i--) {
            // Only the first adapter-backed ListView in each window is tested. If it lacks the
            // label, that window is skipped even when a later list in it has the label.
            ListView list = listIn(windows.get(i));
            for (int at = 0; list != null && at < list.getAdapter().getCount(); at++) {
                if (label.equals(String.valueOf(list.getAdapter().getItem(at)))) return list;
            }
        }
        return null;
    }

    private static ListView listIn(View view) {
        // Depth-first search; a ListView without an adapter is passed over and its children are
        // searched instead.
        if (view instanceof ListView && ((ListView) view).getAdapter() != null) return (ListView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = listIn(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static Intent intent(Class<? extends Activity> screen, String id, String type) {
        Media media = new Media();
        media.id = id;
        media.type = type;
        // The Media goes in as the "movie" extra, the same key the details screens read.
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("movie", media);
    }

    /** Clicks the row of the dialog that shows the text. */
    private static void tapRow(Dialog dialog, String text) {
        // Finds the view by exact text anywhere under the dialog's decor view.
        View row = find(dialog.getWindow().getDecorView(), text);
        assertNotNull("no row " + text, row);
        row.performClick();
        // Lets the click's posted work run before the next step reads its result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View find(View view, String text) {
        // contentEquals compares against the CharSequence, so styled text with the same characters
        // matches too.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void assertStarted(Activity screen, Class<? extends Activity> next) {
        // getNextStartedActivity removes the intent it returns, so consecutive calls on one screen
        // check its started activities in order, and a null there fails with a
        // NullPointerException.
        assertEquals(next.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    private void assertCasting(String title, String url) {
        RemoteMediaClient client = session.getRemoteMediaClient();
        MediaInfo info = client.getMediaInfo();
        assertNotNull("nothing cast", info);
        // The content id must be exactly the expected URL.
        assertEquals(url, info.getContentId());
        assertEquals(title, info.getMetadata().getString(MediaMetadata.KEY_TITLE));
        assertTrue(client.isPlaying());
    }
}
