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

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.ixbemex.dutafilk21.data.local.entity.Media;
import com.ixbemex.dutafilk21.ui.animes.AnimeDetailsActivity;
import com.ixbemex.dutafilk21.ui.moviedetails.MovieDetailsActivity;
import com.ixbemex.dutafilk21.ui.player.cast.ExpandedControlsActivity;
import com.ixbemex.dutafilk21.ui.seriedetails.SerieDetailsActivity;

import ads.HomeAdController;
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
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ChromecastTest {

    private CastSession session;

    @Before
    public void connect() throws Exception {
        TestSupport.start();
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("user", "{\"id\":\"7\",\"accessToken\":\"demo-token\",\"premium\":1}").commit();
        session = CastContext.getSharedInstance(RuntimeEnvironment.getApplication()).getSessionManager().startSession();
    }

    @After
    public void disconnect() {
        CastContext.getSharedInstance(RuntimeEnvironment.getApplication()).getSessionManager().endCurrentSession(true);
    }

    @Test
    public void movieDetailsCastsTheChosenServer() throws Exception {
        MovieDetailsActivity screen = Robolectric.buildActivity(MovieDetailsActivity.class, intent(MovieDetailsActivity.class, "3", "movie")).setup().get();
        assertTrue(TestSupport.await(() -> screen.mediaDetails.getVideos() != null));
        screen.binding.playButton.performClick();
        tapRow(ShadowDialog.getLatestDialog(), "Direct");
        assertCasting("Iron Sky Run", "http://127.0.0.1:8089/api/video/m3.mp4");
        assertEquals(ExpandedControlsActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void movieQualityDialogCastsTheChosenQuality() throws Exception {
        MovieDetailsActivity screen = Robolectric.buildActivity(MovieDetailsActivity.class, intent(MovieDetailsActivity.class, "1", "movie")).setup().get();
        assertTrue(TestSupport.await(() -> screen.mediaDetails.getVideos() != null));
        screen.binding.playButton.performClick();
        tapRow(ShadowDialog.getLatestDialog(), "Server 1");
        pick("720p");
        assertCasting("The Long Road", "http://127.0.0.1:8089/api/video/m1-720p.mp4");
    }

    @Test
    public void serieEpisodeCastsTheResolvedQuality() throws Exception {
        SerieDetailsActivity screen = Robolectric.buildActivity(SerieDetailsActivity.class, intent(SerieDetailsActivity.class, "10", "serie")).setup().get();
        assertTrue(TestSupport.await(() -> screen.binding.recyclerViewEpisodes.findViewHolderForAdapterPosition(0) != null));
        ((EpisodeStreamsAdapter.DetailsAdHost) screen.binding.recyclerViewEpisodes.findViewHolderForAdapterPosition(0)).binding.streamButton.performClick();
        pick("Server 1");
        pick("480p");
        assertCasting("Northern Lights - Pilot", "http://127.0.0.1:8089/api/video/s10e1-480p.mp4");
        assertEquals(ExpandedControlsActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void animeEpisodeCastsTheChosenServer() throws Exception {
        AnimeDetailsActivity screen = Robolectric.buildActivity(AnimeDetailsActivity.class, intent(AnimeDetailsActivity.class, "30", "anime")).setup().get();
        assertTrue(TestSupport.await(() -> screen.binding.recyclerViewEpisodes.findViewHolderForAdapterPosition(1) != null));
        ((HomeAdController.AdResultHandler) screen.binding.recyclerViewEpisodes.findViewHolderForAdapterPosition(1)).binding.streamButton.performClick();
        pick("Direct");
        assertCasting("Sky Blade - Storm Wall", "http://127.0.0.1:8089/api/video/a30e2.mp4");
        assertEquals(ExpandedControlsActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void animeDetailsIntroducesTheCastButtonOnce() throws Exception {
        AnimeDetailsActivity screen = Robolectric.buildActivity(AnimeDetailsActivity.class, intent(AnimeDetailsActivity.class, "30", "anime")).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View overlay = find(screen.getWindow().getDecorView(), screen.getString(R.string.introducing_cast));
        assertNotNull(overlay);
        overlay.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(screen.introductoryOverlay);
        assertNull(find(screen.getWindow().getDecorView(), screen.getString(R.string.introducing_cast)));
        // A later change of the cast state does not bring it back.
        CastContext.getSharedInstance(screen).getSessionManager().endCurrentSession(true);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(find(screen.getWindow().getDecorView(), screen.getString(R.string.introducing_cast)));
    }

    @Test
    public void queueScreenJumpsPausesRemovesTheUpcomingAndOpensTheControls() throws Exception {
        RemoteMediaClient client = session.getRemoteMediaClient();
        client.queueLoad(new MediaQueueItem[]{queued("A"), queued("B"), queued("C"), queued("D")}, 0, 0, null);
        ExpandedControlsActivity controls = Robolectric.buildActivity(ExpandedControlsActivity.class).setup().get();
        assertEquals("A", controls.title.getText().toString());
        controls.findViewById(R.id.cast_queue).performClick();
        CastQueueActivity queue = Robolectric.buildActivity(CastQueueActivity.class, shadowOf(controls).getNextStartedActivity()).setup().get();
        RecyclerView list = queue.findViewById(R.id.queue_list);

        row(list, 2).playUpcoming.performClick();
        assertEquals("C", playing(client));
        row(list, 0).container.performClick();
        assertEquals("A", playing(client));
        row(list, 0).playPause.performClick();
        assertFalse(client.isPlaying());
        row(list, 2).stopUpcoming.performClick();
        assertEquals(2, client.getMediaStatus().getQueueItems().size());
        assertEquals(2, list.getAdapter().getItemCount());
        row(list, 0).container.performClick();
        assertEquals(ExpandedControlsActivity.class.getName(), shadowOf(queue).getNextStartedActivity().getComponent().getClassName());
    }

    private static MediaQueueItem queued(String title) {
        MediaMetadata metadata = new MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE);
        metadata.putString(MediaMetadata.KEY_TITLE, title);
        return new MediaQueueItem.Builder(new MediaInfo.Builder("http://127.0.0.1:8089/api/video/" + title + ".mp4").setMetadata(metadata).build()).build();
    }

    private static String playing(RemoteMediaClient client) {
        return client.getMediaInfo().getMetadata().getString(MediaMetadata.KEY_TITLE);
    }

    /** The queue screen's row at position, laid out again after the last change. */
    private static CastQueueHolder row(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return (CastQueueHolder) list.findViewHolderForAdapterPosition(position);
    }

    /** Taps the item of the latest list dialog that shows the label, once the dialog is there. */
    private static void pick(String label) throws InterruptedException {
        assertTrue("no dialog with " + label, TestSupport.await(() -> item(label) >= 0));
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        int at = item(label);
        list.performItemClick(list.getAdapter().getView(at, null, list), at, at);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int item(String label) {
        if (!(ShadowDialog.getLatestDialog() instanceof AlertDialog) || !ShadowDialog.getLatestDialog().isShowing()) return -1;
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        for (int i = 0; list != null && i < list.getAdapter().getCount(); i++) {
            if (label.equals(String.valueOf(list.getAdapter().getItem(i)))) return i;
        }
        return -1;
    }

    private static Intent intent(Class<? extends Activity> screen, String id, String type) {
        Media media = new Media();
        media.id = id;
        media.type = type;
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("movie", media);
    }

    /** Clicks the row of the dialog that shows the text. */
    private static void tapRow(Dialog dialog, String text) {
        View row = find(dialog.getWindow().getDecorView(), text);
        assertNotNull("no row " + text, row);
        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private void assertCasting(String title, String url) {
        RemoteMediaClient client = session.getRemoteMediaClient();
        MediaInfo info = client.getMediaInfo();
        assertNotNull("nothing cast", info);
        assertEquals(url, info.getContentId());
        assertEquals(title, info.getMetadata().getString(MediaMetadata.KEY_TITLE));
        assertTrue(client.isPlaying());
    }
}
