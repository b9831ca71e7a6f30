/*
 * Exercises the download flow under Robolectric. Each test boots the splash screen, builds
 * BaseActivity from the intent it started, and then drives either an anime episode's download
 * dialogs or the downloads fragment's groups. row stores a DownloadInfo through downloadDao and,
 * for a completed row, writes a 24-byte file in the default folder. openDownloads shows the
 * fragment, and rowOf waits for a group's first row. click and pick idle the main looper after
 * each tap so that posted work has run, and TestSupport.await polls for work done off the main
 * thread.
 */
package com.ixbemex.dutafilk21;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.ixbemex.dutafilk21.ui.animes.AnimeDetailsActivity;
import com.ixbemex.dutafilk21.ui.base.BaseActivity;
import com.ixbemex.dutafilk21.ui.downloadmanager.ui.adddownload.AddDownloadDialog;
import com.ixbemex.dutafilk21.ui.downloadmanager.ui.filemanager.FileManagerDialog;
import com.ixbemex.dutafilk21.ui.downloadmanager.ui.main.DownloadItem;
import com.ixbemex.dutafilk21.ui.downloadmanager.ui.main.DownloadsFragment;
import com.ixbemex.dutafilk21.ui.splash.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import backend.Backend;
import downloadmodel.DownloadInfo;
import downloads.ExpandableHolder;
import downloadtask.AddDownloadPresenter;
import downloadtask.AddDownloadTask;
import settings.SettingsData;

/** Download an episode, the file manager's folder, and the rows of the downloads list on the main screen. */
@RunWith(RobolectricTestRunner.class)
public class DownloadsTest {
    /**
     * Main screen built in launch. Every test and helper taps through it.
     */
    BaseActivity main;

    @Before
    public void launch() throws Exception {
        TestSupport.start();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The splash must finish first, because the intent for BaseActivity is taken from what it
        // started.
        assertTrue(TestSupport.await(splash::isFinishing));
        main = Robolectric.buildActivity(BaseActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
    }

    @Test
    public void downloadsAnAnimeEpisodeInTheChosenQuality() throws Exception {
        AnimeDetailsActivity anime = openAnime();
        click(episodeRow(anime, 0).findViewById(R.id.downloadButton));
        pick(0); // Server 1, a hosted page
        // The quality list is a second AlertDialog that opens asynchronously, and it is expected
        // to hold two entries for this episode.
        assertTrue(TestSupport.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().getCount() == 2));
        pick(0); // 720p
        // The add-download dialog is a fragment, found by its tag once the quality is picked.
        AddDownloadDialog add = (AddDownloadDialog) anime.getSupportFragmentManager().findFragmentByTag("add_download");
        assertNotNull(add);
        click(add.requireView().findViewById(R.id.add_download));

        DownloadsFragment downloads = openDownloads();
        assertTrue(TestSupport.await(() -> downloads.completed.adapter.getItemCount() == 1));
        assertEquals("Sky Blade - First Flight", downloads.completed.adapter.items.get(0).info.title);
        // The request path proves that the 720p pick was used, and the saved file must be 24 bytes
        // long.
        assertTrue(Backend.requests().contains("GET /api/video/a30e1-720p.mp4"));
        File file = new File(downloads.completed.adapter.items.get(0).info.dirPath, "Sky Blade - First Flight");
        assertEquals(24, file.length());
    }

    @Test
    public void downloadIsRefusedWhileTheSettingIsOff() throws Exception {
        AnimeDetailsActivity anime = openAnime();
        // Parsing from JSON sets enableDownload to 0 and leaves every other field as Gson builds
        // it.
        SettingsData settings = new Gson().fromJson("{\"enableDownload\":0}", SettingsData.class);
        anime.settingsManager.saveSettings(settings);
        click(episodeRow(anime, 0).findViewById(R.id.downloadButton));
        assertEquals("Downloads are disabled", ShadowToast.getTextOfLatestToast());
        // No dialog at all: the refusal comes before the server list.
        assertNull(ShadowDialog.getLatestDialog());
        // The episode's sheet offers the download too, under the same setting.
        click(episodeRow(anime, 0));
        Dialog sheet = ShadowDialog.getLatestDialog();
        click(sheet.findViewById(R.id.episodeDownload));
        // Two toasts, one for each refused entry point.
        assertEquals(2, ShadowToast.shownToastCount());
        // The sheet is still the latest dialog, so no server list opened over it.
        assertSame(sheet, ShadowDialog.getLatestDialog());
    }

    @Test
    public void theFolderPickedInTheFileManagerTakesTheDownload() throws Exception {
        AnimeDetailsActivity anime = openAnime();
        click(episodeRow(anime, 1).findViewById(R.id.downloadButton));
        pick(0); // Direct: no quality to choose
        AddDownloadDialog add = (AddDownloadDialog) anime.getSupportFragmentManager().findFragmentByTag("add_download");
        // The target folder is created inside the dialog's current folder, so the file manager
        // lists it.
        File picked = new File(add.info.dirPath, "Anime");
        assertTrue(picked.mkdirs());
        click(add.requireView().findViewById(R.id.choose_folder));

        // The folder chooser is started for a result. The test builds FileManagerDialog from that
        // intent and hands its result back with receiveResult.
        ShadowActivity.IntentForResult request = shadowOf(anime).getNextStartedActivityForResult();
        FileManagerDialog files = Robolectric.buildActivity(FileManagerDialog.class, request.intent).setup().get();
        RecyclerView list = files.findViewById(R.id.file_list);
        click(list.getChildAt(1)); // "Anime/", after ".."
        // Compared by canonical path, the form that current_dir shows.
        assertEquals(picked.getCanonicalPath(), ((TextView) files.findViewById(R.id.current_dir)).getText().toString());
        click(files.findViewById(R.id.select_folder));
        assertTrue(files.isFinishing());
        shadowOf(anime).receiveResult(request.intent, shadowOf(files).getResultCode(), shadowOf(files).getResultIntent());
        assertEquals(picked.getCanonicalPath(), add.folderView.getText().toString());

        click(add.requireView().findViewById(R.id.add_download));
        File file = new File(picked, "Sky Blade - Storm Wall");
        // The file lands in the picked folder under the episode title, and await polls until all
        // 24 bytes are there.
        assertTrue(TestSupport.await(() -> file.length() == 24));
    }

    @Test
    public void aFinishedRowOpensItsFileAndItsMenuRemovesIt() throws Exception {
        // A completed row comes with a file on disk, so the open intent has something to view.
        DownloadInfo info = row("1", DownloadInfo.STATUS_COMPLETED);
        DownloadsFragment downloads = openDownloads();
        View row = rowOf(downloads.completed);
        click(row);
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("video/mp4", open.getType());

        click(row.findViewById(R.id.download_menu));
        // The row menu is a popup window whose content is a ListView, and item 0 is Remove.
        ListView menu = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        menu.performItemClick(null, 0, 0); // Remove
        assertTrue(TestSupport.await(() -> downloads.completed.adapter.getItemCount() == 0));
        // Removing the row deletes its file from disk as well.
        assertFalse(new File(info.dirPath, info.fileName).exists());
    }

    @Test
    public void aRunningRowOpensItsFileOnceDone() throws Exception {
        DownloadInfo info = row("2", DownloadInfo.STATUS_RUNNING);
        DownloadsFragment downloads = openDownloads();
        click(rowOf(downloads.active));
        // Tapping a running row starts nothing yet.
        assertNull(shadowOf(main).getNextStartedActivity());
        // The download's task goes on and finishes it.
        AddDownloadTask.fetch(main.downloadRepository.downloadDao, info);
        assertTrue(TestSupport.await(() -> shadowOf(main).peekNextStartedActivity() != null));
        assertEquals(Intent.ACTION_VIEW, shadowOf(main).getNextStartedActivity().getAction());
    }

    @Test
    public void aFailedRowIsRetried() throws Exception {
        // The retry of this row succeeds, so it moves from the failed group to the completed one.
        row("3", DownloadInfo.STATUS_FAILED);
        DownloadsFragment downloads = openDownloads();
        click(rowOf(downloads.failed));
        assertTrue(TestSupport.await(() -> downloads.completed.adapter.getItemCount() == 1
                && downloads.failed.adapter.getItemCount() == 0));
    }

    @Test
    public void aGroupHeaderCollapsesAndExpandsItsRows() {
        DownloadsFragment downloads = openDownloads();
        // Each header tap flips expanded and the layout's visibility, so two taps return to the
        // starting state.
        click(downloads.completed.expansionHeader);
        assertEquals(View.GONE, downloads.completed.expandableLayout.getVisibility());
        assertFalse(downloads.completed.expansionHeader.expanded);
        click(downloads.completed.expansionHeader);
        assertEquals(View.VISIBLE, downloads.completed.expandableLayout.getVisibility());
        assertTrue(downloads.completed.expansionHeader.expanded);
    }

    @Test
    public void aRowTheBackendRefusesStaysFailedAndItsButtonRemovesIt() throws Exception {
        // The backend refuses this path, so the retry fails again.
        row("4", DownloadInfo.STATUS_FAILED, "missing/4.mp4");
        DownloadsFragment downloads = openDownloads();
        View row = rowOf(downloads.failed);
        // Kept to prove that the failed row after the retry is a new DownloadItem and not the
        // original.
        DownloadItem before = downloads.failed.adapter.items.get(0);
        click(row);
        // The retry's row, listed again once the backend refused it.
        assertTrue(TestSupport.await(() -> Backend.requests().contains("GET /api/missing/4.mp4")
                && downloads.active.adapter.getItemCount() == 0 && downloads.failed.adapter.getItemCount() == 1
                && downloads.failed.adapter.items.get(0) != before));
        // On a failed row, download_action removes the row.
        click(rowOf(downloads.failed).findViewById(R.id.download_action));
        assertTrue(TestSupport.await(() -> downloads.failed.adapter.getItemCount() == 0));
    }

    private DownloadInfo row(String id, int status) throws Exception {
        // Default path video/<id>.mp4: id 2 gives video/2.mp4.
        return row(id, status, "video/" + id + ".mp4");
    }

    /** A stored row of the backend's path in the default folder, its file there when it is finished. */
    private DownloadInfo row(String id, int status, String path) throws Exception {
        DownloadInfo info = new DownloadInfo();
        info.id = id;
        // The request appears in Backend.requests as GET /api/<path>: missing/4.mp4 is logged as
        // GET /api/missing/4.mp4.
        info.url = "http://127.0.0.1:8089/api/" + path;
        info.title = "Video " + id;
        info.fileName = id + ".mp4";
        info.dirPath = new AddDownloadPresenter(main).getDefaultDir();
        info.status = status;
        // Creates the folder before any file is written into it.
        new File(info.dirPath).mkdirs();
        // Only completed rows get a file: 24 zero bytes, the same length the downloads above
        // produce.
        if (status == DownloadInfo.STATUS_COMPLETED) {
            Files.write(new File(info.dirPath, info.fileName).toPath(), new byte[24]);
        }
        main.downloadRepository.downloadDao.addDownload(info);
        return info;
    }

    /** The first row of a group, once the list shows it. */
    private static View rowOf(ExpandableHolder group) throws Exception {
        // The group's RecyclerView is the expandable layout's first child, and await waits until
        // it has bound a row.
        RecyclerView list = (RecyclerView) group.expandableLayout.getChildAt(0);
        assertTrue(TestSupport.await(() -> list.getChildCount() > 0));
        return list.getChildAt(0);
    }

    private AnimeDetailsActivity openAnime() throws Exception {
        RecyclerView animes = main.findViewById(R.id.rv_animes);
        // Anime rows are polled for before the first one is tapped.
        assertTrue(TestSupport.await(() -> animes.getChildCount() > 0));
        click(animes.getChildAt(0));
        Intent intent = shadowOf(main).getNextStartedActivity();
        AnimeDetailsActivity anime = Robolectric.buildActivity(AnimeDetailsActivity.class, intent).setup().get();
        // The episodes list is awaited before it is returned.
        assertTrue(TestSupport.await(() -> anime.binding.recyclerViewEpisodes.getChildCount() > 0));
        return anime;
    }

    private static View episodeRow(AnimeDetailsActivity anime, int position) {
        return anime.binding.recyclerViewEpisodes.findViewHolderForAdapterPosition(position).itemView;
    }

    private DownloadsFragment openDownloads() {
        click(main.findViewById(R.id.btn_downloads));
        return (DownloadsFragment) main.getSupportFragmentManager().findFragmentByTag("downloads");
    }

    /** Taps row which of the latest list dialog. */
    private static void pick(int which) {
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // performItemClick needs a view, so the adapter builds one for the row. The position is
        // also passed as the id.
        list.performItemClick(list.getAdapter().getView(which, null, list), which, which);
        // Idling runs the dialog's click handler and anything it posts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
