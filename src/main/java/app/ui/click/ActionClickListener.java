/*
 * Routes clicks from many screens through one View.OnClickListener. Each constructor stores a
 * target and a payload and fixes an action id, and onClick switches on that id and casts both
 * objects back to the types that constructor took. Most actions open a details, settings, embed or
 * player screen, passing the clicked item as the "movie" extra, or load details through a
 * repository on the io scheduler and hand the result to an observer on the main thread. Others
 * build removal confirmation dialogs, popup menus or a file-picker result. The casts hold only
 * because each id is assigned by exactly one constructor, so an id changed in one place but not
 * the other makes onClick throw ClassCastException.
 */
package app.ui.click;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;

import com.smaato.sdk.image.ui.StaticImageAdContentView;
import com.ixbemex.dutafilk21.R;
import com.ixbemex.dutafilk21.data.local.entity.Animes;
import com.ixbemex.dutafilk21.data.local.entity.Media;
import com.ixbemex.dutafilk21.data.local.entity.Series;
import com.ixbemex.dutafilk21.data.local.entity.Stream;
import com.ixbemex.dutafilk21.data.model.episode.LatestEpisodes;
import com.ixbemex.dutafilk21.ui.animes.AnimeDetailsActivity;
import com.ixbemex.dutafilk21.ui.casts.CastDetailsActivity;
import com.ixbemex.dutafilk21.ui.downloadmanager.ui.adddownload.AddDownloadDialog;
import com.ixbemex.dutafilk21.ui.downloadmanager.ui.adddownload.AddDownloadState;
import com.ixbemex.dutafilk21.ui.downloadmanager.ui.adddownload.AddDownloadController;
import com.ixbemex.dutafilk21.ui.downloadmanager.ui.filemanager.FileManagerDialog;
import com.ixbemex.dutafilk21.ui.downloadmanager.ui.filemanager.FileManagerAdapter;
import com.ixbemex.dutafilk21.ui.downloadmanager.ui.filemanager.FileManagerState;
import com.ixbemex.dutafilk21.ui.downloadmanager.ui.main.DownloadItem;
import com.ixbemex.dutafilk21.ui.moviedetails.MovieDetailsActivity;
import com.ixbemex.dutafilk21.ui.player.activities.EasyPlexMainPlayer;
import com.ixbemex.dutafilk21.ui.player.activities.EmbedActivity;
import com.ixbemex.dutafilk21.ui.seriedetails.SerieDetailsActivity;
import com.ixbemex.dutafilk21.ui.settings.SettingsActivity;

import downloads.AddDownloadHolder;

import popup.PopupMenuListener;

import java.io.File;
import java.io.IOException;
import java.util.Objects;

import ads.MediaAdapter;
import ads.HomeAdController;

import app.ads.DetailsNavigator;
import app.ads.SerieDetailsObserver;
import app.ads.LatestEpisodesAdapter;
import app.ads.SeriesCardAdapter;
import app.ads.AnimeDetailsObserver2;
import app.ads.MediaListAdapter;
import app.ads.SelectedItemAdapter;
import app.ads.PromptAdapter;

import history.AnimesAdapter;
import history.AnimesObserver;
import history.ListAdapter2;
import history.HistoryRemoveListener;
import history.HistoryListAdapter;
import history.HistoryAdapter;
import history.SeriesObserver;
import history.SeriesListAdapter;
import history.ListAdapter;
import history.StreamAdapter;
import history.ListObserver;

import downloadtask.AddDownloadPresenter;
import downloadtask.AddDownloadTask;

import ads2.DownloadObserver;
import ads2.ItemListAdapter;
import ads2.MediaAdsAdapter;
import ads2.PlayerCallback;
import ads2.MovieStreamsAdapter;
import ads2.SettingsAdapter;

import app.player.PlayerController;

import ads2.DialogDismissListener;

import playback.MediaSourceFactory;

import com.easyplex.easyplexsupportedhosts.LinkResolver;

import config.AppConfig;

import sources.GenreSource;

import cast.CastInfo;

import home.HomeAdapter;

import downloadmodel.DownloadInfo;

import files.FileEntry;

import downloadlist.DownloadAdapter;

import launcher.MediaLauncher;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Shared click listener; {@code actionId} selects which action runs with the given target and payload.
 */
public final class ActionClickListener implements View.OnClickListener {
    /**
     * The object the action runs on, such as a view holder, activity, dialog or context. It is
     * stored as Object and is cast back in onClick according to actionId.
     */
    public final Object target;
    /**
     * The clicked data item or the prompt dialog to dismiss. Its runtime type must match what the
     * case for actionId casts it to.
     */
    public final Object payload;
    /**
     * Set once by the constructor that was called and never changed, so one listener instance
     * always runs the same action.
     */
    public final int actionId;

    /**
     * Id 27 applies to any Context that no more specific overload matches. MovieDetailsActivity is
     * also a Context, but Java picks the more specific constructor for it, so it gets id 18
     * instead.
     */
    public ActionClickListener(Context target, Dialog payload) {
        actionId = 27;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Id 0 pairs the ad content view with another listener. Case 0 hands both, together with the
     * clicked view, to the view class's static helper.
     */
    public ActionClickListener(StaticImageAdContentView target, View.OnClickListener payload) {
        actionId = 0;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Id 3 opens a cast member's social profile, or shows a toast when there is none.
     */
    public ActionClickListener(CastDetailsActivity target, CastInfo payload) {
        actionId = 3;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Id 5 starts a download from the add-download dialog, using the dialog's listener to reach
     * the shared download state.
     */
    public ActionClickListener(AddDownloadDialog target, DownloadInfo payload) {
        actionId = 5;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Id 6 handles a row in the file manager list: the ".." entry, a directory or a file.
     */
    public ActionClickListener(FileManagerAdapter.FileManagerViewHolder.FileManagerItemHolder target, FileEntry payload) {
        actionId = 6;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Id 18 is the Settings prompt shown from the movie details screen. It is chosen over id 27 by
     * overload resolution.
     */
    public ActionClickListener(MovieDetailsActivity target, Dialog payload) {
        actionId = 18;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Ids 7 and 8 both show the same popup menu for a download item. Only the holder type passed
     * to PopupMenuListener differs.
     */
    public ActionClickListener(DownloadAdapter.ActiveHolder target, DownloadItem payload) {
        actionId = 7;
        this.target = target;
        this.payload = payload;
    }

    public ActionClickListener(DownloadAdapter.CompletedHolder target, DownloadItem payload) {
        actionId = 8;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Id 9 skips the popup and calls the failed holder's onItemClick directly.
     */
    public ActionClickListener(DownloadAdapter.FailedHolder target, DownloadItem payload) {
        actionId = 9;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Id 1 always opens the anime details screen for the item.
     */
    public ActionClickListener(MediaAdapter.MediaViewHolder target, Media payload) {
        actionId = 1;
        this.target = target;
        this.payload = payload;
    }

    public ActionClickListener(HomeAdController.AdResultHandler target, Dialog payload) {
        actionId = 2;
        this.target = target;
        this.payload = payload;
    }

    public ActionClickListener(MediaListAdapter.MediaListViewHolder target, Media payload) {
        actionId = 15;
        this.target = target;
        this.payload = payload;
    }

    /**
     * This holder type has two constructors, and the payload type picks between them: a
     * LatestEpisodes payload gives id 10, which fetches anime details, and a Dialog payload gives
     * id 11, which is the Settings prompt.
     */
    public ActionClickListener(LatestEpisodesAdapter.LatestEpisodesHolder target, LatestEpisodes payload) {
        actionId = 10;
        this.target = target;
        this.payload = payload;
    }

    public ActionClickListener(LatestEpisodesAdapter.LatestEpisodesHolder target, Dialog payload) {
        actionId = 11;
        this.target = target;
        this.payload = payload;
    }

    public ActionClickListener(SeriesCardAdapter.SeriesCardHolder target, Media payload) {
        actionId = 14;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Id 16 fetches serie details for the episode's media id.
     */
    public ActionClickListener(DetailsNavigator.LatestEpisodesHolder2 target, LatestEpisodes payload) {
        actionId = 16;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Id 12 picks the details screen from the item's fields rather than its type string.
     */
    public ActionClickListener(SelectedItemAdapter.ItemViewHolder target, Media payload) {
        actionId = 12;
        this.target = target;
        this.payload = payload;
    }

    public ActionClickListener(PromptAdapter.PromptHolder target, Dialog payload) {
        actionId = 13;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Id 4 picks the details screen from the item's type string.
     */
    public ActionClickListener(HomeAdapter.HomeHolder target, Media payload) {
        actionId = 4;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Id 17 also picks by type string, but through a String switch, so types it does not know are
     * ignored.
     */
    public ActionClickListener(MediaLauncher target, Media payload) {
        actionId = 17;
        this.target = target;
        this.payload = payload;
    }

    public ActionClickListener(ListAdapter2.ListHolder2 target, Media payload) {
        actionId = 25;
        this.target = target;
        this.payload = payload;
    }

    public ActionClickListener(AnimesAdapter.AnimesHolder target, Animes payload) {
        actionId = 19;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Ids 20, 23 and 24 open a bottom confirmation dialog before an item is removed. Id 21 does
     * the same but also chooses a removal mode.
     */
    public ActionClickListener(HistoryAdapter.HistoryHolder target, Media payload) {
        actionId = 20;
        this.target = target;
        this.payload = payload;
    }

    public ActionClickListener(HistoryListAdapter.HistoryListHolder target, Media payload) {
        actionId = 21;
        this.target = target;
        this.payload = payload;
    }

    public ActionClickListener(SeriesListAdapter.SeriesListHolder target, Series payload) {
        actionId = 22;
        this.target = target;
        this.payload = payload;
    }

    public ActionClickListener(ListAdapter.ListHolder target, Media payload) {
        actionId = 23;
        this.target = target;
        this.payload = payload;
    }

    public ActionClickListener(StreamAdapter.StreamHolder target, Stream payload) {
        actionId = 24;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Id 29 has no case label of its own. The default branch runs it.
     */
    public ActionClickListener(ItemListAdapter.ItemViewHolder target, GenreSource payload) {
        actionId = 29;
        this.target = target;
        this.payload = payload;
    }

    public ActionClickListener(SettingsAdapter.SettingsHolder target, Dialog payload) {
        actionId = 26;
        this.target = target;
        this.payload = payload;
    }

    public ActionClickListener(MediaAdsAdapter.MediaViewHolder target, Media payload) {
        actionId = 28;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Reads only the fields set at construction. The clicked view is used only by ids 0, 7 and 8.
     */
    @Override
    public final void onClick(View view) {
        switch (actionId) {
            case 0: {
                // The wrapped listener and the clicked view are passed through unchanged. No other
                // state is touched.
                StaticImageAdContentView.a((StaticImageAdContentView) target, (View.OnClickListener) payload, view);
                break;
            }
            case 1: {
                MediaAdapter.MediaViewHolder h = (MediaAdapter.MediaViewHolder) target;
                Media data = (Media) payload;
                // Fails fast with NullPointerException if the cast holder is null, before its
                // outer adapter's context is read.
                Objects.requireNonNull(h);
                // The Media object is attached under the "movie" extra, which the putExtra
                // overload accepts only if Media is Serializable or Parcelable. The same key is
                // used by every details launch in this listener.
                Intent intent = new Intent(h.outer.context, AnimeDetailsActivity.class);
                intent.putExtra("movie", data);
                h.outer.context.startActivity(intent);
                break;
            }
            case 2: {
                HomeAdController.AdResultHandler h = (HomeAdController.AdResultHandler) target;
                Dialog promptDialog = (Dialog) payload;
                // Starts Settings first and dismisses the prompt afterwards. If startActivity
                // throws, the dismiss is never reached and the dialog stays on screen.
                h.outer.context.startActivity(new Intent(h.outer.context, SettingsActivity.class));
                promptDialog.dismiss();
                break;
            }
            case 3: {
                CastDetailsActivity h = (CastDetailsActivity) target;
                CastInfo info = (CastInfo) payload;
                Objects.requireNonNull(h);
                // Only the presence of the social link is tested. The profile URL is then built by
                // appending the social id to a fixed base, and ACTION_VIEW lets the system choose
                // the app that opens it.
                if (info.getSocialLink() != null) {
                    h.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/" + info.getSocialId())));
                } else {
                    Toast.makeText(h, "No Facebook Found", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case 4: {
                HomeAdapter.HomeHolder h = (HomeAdapter.HomeHolder) target;
                Media data = (Media) payload;
                Objects.requireNonNull(h);
                // Compared with equals on the type, so a null type throws. For example, "serie"
                // opens serie details, "anime" opens anime details, and "movie" or any other
                // string falls through to movie details.
                if (data.getType().equals("serie")) {
                    Intent intent = new Intent(h.outer.context, SerieDetailsActivity.class);
                    intent.putExtra("movie", data);
                    h.outer.context.startActivity(intent);
                } else if (data.getType().equals("anime")) {
                    Intent intent = new Intent(h.outer.context, AnimeDetailsActivity.class);
                    intent.putExtra("movie", data);
                    h.outer.context.startActivity(intent);
                } else {
                    Intent intent = new Intent(h.outer.context, MovieDetailsActivity.class);
                    intent.putExtra("movie", data);
                    h.outer.context.startActivity(intent);
                }
                break;
            }
            case 5: {
                AddDownloadDialog dialog = (AddDownloadDialog) target;
                DownloadInfo info = (DownloadInfo) payload;
                AddDownloadDialog.Listener h = dialog.listener;
                // With no listener attached, the click does nothing and no download is queued.
                if (h != null) {
                    AddDownloadHolder holder = (AddDownloadHolder) h;
                    AddDownloadState state = holder.state;
                    CompositeDisposable disposables = state.disposables;
                    AddDownloadController controller = state.controller;
                    Objects.requireNonNull(controller);
                    // When the chosen directory equals the one already in the controller params,
                    // the params are reset to the saved directory, or to the presenter's default
                    // when none is saved. For example, if both are the same path and the saved
                    // directory is null, params.dirPath becomes getDefaultDir(). A null
                    // info.dirPath throws here.
                    if (info.dirPath.equals(controller.params.dirPath)) {
                        String saveDir = controller.prefs.getSaveDir();
                        if (saveDir == null) {
                            saveDir = ((AddDownloadPresenter) controller.presenter).getDefaultDir();
                        }
                        controller.params.dirPath = saveDir;
                    }
                    // The task runs on the io scheduler with no observeOn, so nothing comes back
                    // to the main thread. The subscription is added to the state's
                    // CompositeDisposable, so clearing that container disposes any work still
                    // pending.
                    AddDownloadTask task = new AddDownloadTask(controller, info);
                    disposables.add(Completable.fromAction(task).subscribeOn(Schedulers.io()).subscribe());
                }
                break;
            }
            case 6: {
                FileManagerAdapter.FileManagerViewHolder.FileManagerItemHolder h = (FileManagerAdapter.FileManagerViewHolder.FileManagerItemHolder) target;
                FileEntry entry = (FileEntry) payload;
                // A null holder skips the click. Otherwise the holder is treated as the dialog
                // itself, and the cast fails if it is not one.
                if (h != null) {
                    FileManagerDialog dialog = (FileManagerDialog) h;
                    // ".." moves up one level, but only when the parent directory can be read. A
                    // null current directory leaves the list unchanged.
                    if (entry.name.equals("..")) {
                        try {
                            FileManagerState state = dialog.state;
                            String path = state.currentDir.get();
                            if (path != null) {
                                File file = new File(path);
                                if (file.getParentFile().canRead()) {
                                    FileManagerState state2 = dialog.state;
                                    state2.jumpToDir(file.getParent());
                                } else {
                                    // Thrown on purpose so that an unreadable parent goes through
                                    // the same catch as a SecurityException raised by the file
                                    // system.
                                    throw new SecurityException("Permission denied");
                                }
                            }
                        } catch (SecurityException exception) {
                            dialog.showPermissionDenied();
                        }
                    } else {
                        int type = entry.type;
                        // Type 0 is opened as a subdirectory by name. Permission errors and I/O
                        // errors are reported separately, and I/O errors are also logged with
                        // their stack trace.
                        if (type == 0) {
                            try {
                                dialog.state.openDir(entry.name);
                            } catch (SecurityException exception) {
                                dialog.showPermissionDenied();
                            } catch (IOException exception) {
                                Log.e("FileManagerDialog", Log.getStackTraceString(exception));
                                dialog.showError(exception);
                            }
                        } else if (type == 1 && dialog.state.config.mode == 0) {
                            // Saves the current directory before the dialog finishes.
                            dialog.saveCurrentDir();
                            String fileName = entry.name;
                            Intent intent = new Intent();
                            try {
                                Uri uri;
                                String path = dialog.state.currentDir.get();
                                // With no current directory, the intent carries null data but is
                                // still returned as RESULT_OK.
                                if (path == null) {
                                    uri = null;
                                } else {
                                    File file = new File(path, fileName);
                                    // The file must be readable before its file URI is returned.
                                    // Otherwise the same permission-denied path as above is taken.
                                    if (file.canRead()) {
                                        uri = Uri.fromFile(file);
                                    } else {
                                        throw new SecurityException("Permission denied");
                                    }
                                }
                                intent.setData(uri);
                            } catch (SecurityException exception) {
                                dialog.showPermissionDenied();
                                // Returns without setting a result, so the dialog stays open after
                                // the error is shown.
                                return;
                            }
                            dialog.setResult(Activity.RESULT_OK, intent);
                            dialog.finish();
                        }
                    }
                }
                break;
            }
            case 7: {
                DownloadAdapter.ActiveHolder holder = (DownloadAdapter.ActiveHolder) target;
                DownloadItem item = (DownloadItem) payload;
                // The popup is anchored to the clicked view and uses its context. The menu item
                // handler receives both the holder and the download item.
                PopupMenu menu = new PopupMenu(view.getContext(), view);
                menu.inflate(R.menu.download_item_popup);
                menu.setOnMenuItemClickListener(new PopupMenuListener(holder, item));
                menu.show();
                break;
            }
            case 8: {
                DownloadAdapter.CompletedHolder holder = (DownloadAdapter.CompletedHolder) target;
                DownloadItem item = (DownloadItem) payload;
                PopupMenu menu = new PopupMenu(view.getContext(), view);
                menu.inflate(R.menu.download_item_popup);
                menu.setOnMenuItemClickListener(new PopupMenuListener(holder, item));
                menu.show();
                break;
            }
            case 9: {
                DownloadAdapter.FailedHolder holder = (DownloadAdapter.FailedHolder) target;
                DownloadItem item = (DownloadItem) payload;
                // A null holder makes the click a no-op.
                if (holder != null) {
                    holder.onItemClick(item);
                }
                break;
            }
            case 10: {
                LatestEpisodesAdapter.LatestEpisodesHolder h = (LatestEpisodesAdapter.LatestEpisodesHolder) target;
                LatestEpisodes data = (LatestEpisodes) payload;
                // The numeric media id is converted to a string for the request. It is fetched on
                // io and delivered on the main thread to an observer that holds the view holder.
                h.outer.repository.getAnimeDetails(String.valueOf(data.getMediaId())).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new AnimeDetailsObserver2(h));
                break;
            }
            case 11: {
                LatestEpisodesAdapter.LatestEpisodesHolder h = (LatestEpisodesAdapter.LatestEpisodesHolder) target;
                Dialog promptDialog = (Dialog) payload;
                h.outer.context.startActivity(new Intent(h.outer.context, SettingsActivity.class));
                promptDialog.dismiss();
                break;
            }
            case 12: {
                SelectedItemAdapter.ItemViewHolder h = (SelectedItemAdapter.ItemViewHolder) target;
                Media data = (Media) payload;
                Objects.requireNonNull(h);
                // Anime is decided by getIsAnime() == 1. Otherwise a non-null name means a serie
                // and a null name means a movie, whose title is shown instead. For example,
                // isAnime 0 with name null opens movie details. The title text is updated before
                // the screen launches.
                if (data.getIsAnime() == 1) {
                    h.binding.textTitle.setText(data.getName());
                    Intent intent = new Intent(h.outer.context, AnimeDetailsActivity.class);
                    intent.putExtra("movie", data);
                    h.outer.context.startActivity(intent);
                } else if (data.getName() != null) {
                    h.binding.textTitle.setText(data.getName());
                    Intent intent = new Intent(h.outer.context, SerieDetailsActivity.class);
                    intent.putExtra("movie", data);
                    h.outer.context.startActivity(intent);
                } else {
                    h.binding.textTitle.setText(data.getTitle());
                    Intent intent = new Intent(h.outer.context, MovieDetailsActivity.class);
                    intent.putExtra("movie", data);
                    h.outer.context.startActivity(intent);
                }
                break;
            }
            case 13: {
                PromptAdapter.PromptHolder h = (PromptAdapter.PromptHolder) target;
                Dialog promptDialog = (Dialog) payload;
                h.outer.context.startActivity(new Intent(h.outer.context, SettingsActivity.class));
                promptDialog.dismiss();
                break;
            }
            case 14: {
                SeriesCardAdapter.SeriesCardHolder h = (SeriesCardAdapter.SeriesCardHolder) target;
                Media data = (Media) payload;
                Objects.requireNonNull(h);
                Intent intent = new Intent(h.outer.context, SerieDetailsActivity.class);
                intent.putExtra("movie", data);
                h.outer.context.startActivity(intent);
                break;
            }
            case 15: {
                MediaListAdapter.MediaListViewHolder h = (MediaListAdapter.MediaListViewHolder) target;
                Media data = (Media) payload;
                Objects.requireNonNull(h);
                Intent intent = new Intent(h.outer.context, MovieDetailsActivity.class);
                intent.putExtra("movie", data);
                h.outer.context.startActivity(intent);
                break;
            }
            case 16: {
                DetailsNavigator.LatestEpisodesHolder2 h = (DetailsNavigator.LatestEpisodesHolder2) target;
                LatestEpisodes data = (LatestEpisodes) payload;
                h.outer.repository.getSerieDetails(String.valueOf(data.getMediaId())).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SerieDetailsObserver(h));
                break;
            }
            case 17: {
                MediaLauncher h = (MediaLauncher) target;
                Media media = (Media) payload;
                Objects.requireNonNull(h);
                // A switch on a null String throws NullPointerException. Any type other than the
                // three listed launches nothing.
                switch (media.getType()) {
                    case "anime":
                        Intent intent = new Intent(h.context, AnimeDetailsActivity.class);
                        intent.putExtra("movie", media);
                        h.context.startActivity(intent);
                        break;
                    case "serie":
                        Intent intent2 = new Intent(h.context, SerieDetailsActivity.class);
                        intent2.putExtra("movie", media);
                        h.context.startActivity(intent2);
                        break;
                    case "movie":
                        Intent intent3 = new Intent(h.context, MovieDetailsActivity.class);
                        intent3.putExtra("movie", media);
                        h.context.startActivity(intent3);
                        break;
                }
                break;
            }
            case 18: {
                MovieDetailsActivity h = (MovieDetailsActivity) target;
                Dialog promptDialog = (Dialog) payload;
                Objects.requireNonNull(h);
                // The activity is its own context here, so no holder's outer adapter is involved.
                h.startActivity(new Intent(h, SettingsActivity.class));
                promptDialog.dismiss();
                break;
            }
            case 19: {
                AnimesAdapter.AnimesHolder h = (AnimesAdapter.AnimesHolder) target;
                Animes animes = (Animes) payload;
                // Unlike id 10, the id is passed as getId() returns it, with no string conversion.
                h.outer.repository.getAnimeDetails(animes.getId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new AnimesObserver(h));
                break;
            }
            case 20: {
                HistoryAdapter.HistoryHolder h = (HistoryAdapter.HistoryHolder) target;
                Media data = (Media) payload;
                Objects.requireNonNull(h);
                // Builds the confirmation dialog in the holder's context and configures it before
                // it is shown.
                Dialog dialog = new Dialog(h.outer.context);
                // Window feature 1 is Window.FEATURE_NO_TITLE, so the inflated layout draws the
                // whole dialog.
                dialog.requestWindowFeature(1);
                dialog.setContentView(R.layout.dialog_remove_movie_from_history);
                // Not cancelable, so back presses and outside touches leave it open. Only the
                // cancel, close or delete buttons end it.
                dialog.setCancelable(false);
                // A ColorDrawable of color 0 is fully transparent, so only the layout's own
                // background is visible.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                // Copies the window's current attributes so that only gravity and size change.
                WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                lp.copyFrom(dialog.getWindow().getAttributes());
                lp.gravity = Gravity.BOTTOM;
                // -1 is MATCH_PARENT, so the dialog window fills the width and the height.
                lp.width = -1;
                lp.height = -1;
                TextView name = dialog.findViewById(R.id.movietitle);
                TextView message = dialog.findViewById(R.id.text_overview_label);
                name.setText(data.getName());
                // No space is inserted before the suffix string. For example, a name "Heat" gives
                // the prompt text, a space, "Heat", and then the suffix exactly as stored.
                message.setText(h.outer.context.getString(R.string.are_you_sure_to_delete_from_your_watching_history) + " " +
                        data.getName() + h.outer.context.getString(R.string.from_history));
                // The delete button gets the holder, the item and the dialog, so its handler can
                // act on the item and close this dialog.
                dialog.findViewById(R.id.view_delete_from_history).setOnClickListener(new com.paypal.pyplcheckout.utils.ClickDispatcher2(h, data, dialog));
                // The cancel and close buttons both only dismiss the dialog. The second argument
                // is a different small number for every button built in this listener.
                dialog.findViewById(R.id.text_view_cancel).setOnClickListener(new DialogDismissListener(dialog, 8));
                dialog.show();
                // The attributes are applied after show(), once the window exists for the dialog.
                dialog.getWindow().setAttributes(lp);
                dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissListener(dialog, 9));
                dialog.show();
                dialog.getWindow().setAttributes(lp);
                break;
            }
            case 21: {
                HistoryListAdapter.HistoryListHolder h = (HistoryListAdapter.HistoryListHolder) target;
                Media data = (Media) payload;
                int mode = 0;
                // Mode 0 is used only when online sync is set to 1 and the session user has a
                // non-null id. For example, sync 1 with a null user id takes the else branch and
                // mode 1.
                if (h.outer.prefs.getSettings().getOnlineSync() == 1 && h.outer.userSession.getUser().getId() != null) {
                    Dialog dialog = new Dialog(h.outer.context);
                    dialog.requestWindowFeature(1);
                    dialog.setContentView(R.layout.dialog_remove_movie_from_history);
                    dialog.setCancelable(false);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                    lp.copyFrom(dialog.getWindow().getAttributes());
                    lp.gravity = Gravity.BOTTOM;
                    lp.width = -1;
                    lp.height = -1;
                    TextView name = dialog.findViewById(R.id.movietitle);
                    TextView message = dialog.findViewById(R.id.text_overview_label);
                    name.setText(data.getTitle());
                    // This variant shows getTitle() rather than getName() and uses the "from your
                    // lists" suffix.
                    message.setText(h.outer.context.getString(R.string.are_you_sure_to_delete_from_your_watching_history) + " " + data.getTitle() + h.outer.context.getString(R.string.from_your_lists));
                    dialog.findViewById(R.id.view_delete_from_history).setOnClickListener(new HistoryRemoveListener(h, data, dialog, mode));
                    dialog.findViewById(R.id.text_view_cancel).setOnClickListener(new DialogDismissListener(dialog, 10));
                    dialog.show();
                    dialog.getWindow().setAttributes(lp);
                    dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissListener(dialog, 11));
                    dialog.show();
                    dialog.getWindow().setAttributes(lp);
                } else {
                    Dialog dialog = new Dialog(h.outer.context);
                    dialog.requestWindowFeature(1);
                    dialog.setContentView(R.layout.dialog_remove_movie_from_history);
                    dialog.setCancelable(false);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                    lp.copyFrom(dialog.getWindow().getAttributes());
                    lp.gravity = Gravity.BOTTOM;
                    lp.width = -1;
                    lp.height = -1;
                    TextView name = dialog.findViewById(R.id.movietitle);
                    TextView message = dialog.findViewById(R.id.text_overview_label);
                    name.setText(data.getTitle());
                    message.setText(h.outer.context.getString(R.string.are_you_sure_to_delete_from_your_watching_history) + " " + data.getTitle() + h.outer.context.getString(R.string.from_your_lists));
                    // The local branch builds the same dialog and differs only in the mode of 1
                    // and the dismiss ids 12 and 13.
                    dialog.findViewById(R.id.view_delete_from_history).setOnClickListener(new HistoryRemoveListener(h, data, dialog, 1));
                    dialog.findViewById(R.id.text_view_cancel).setOnClickListener(new DialogDismissListener(dialog, 12));
                    dialog.show();
                    dialog.getWindow().setAttributes(lp);
                    dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissListener(dialog, 13));
                    dialog.show();
                    dialog.getWindow().setAttributes(lp);
                }
                break;
            }
            case 22: {
                SeriesListAdapter.SeriesListHolder h = (SeriesListAdapter.SeriesListHolder) target;
                Series series = (Series) payload;
                // Fetches by the series id as returned, and delivers the result on the main thread
                // to SeriesObserver with the holder.
                h.outer.repository.getSerieDetails(series.getId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SeriesObserver(h));
                break;
            }
            case 23: {
                ListAdapter.ListHolder h = (ListAdapter.ListHolder) target;
                Media data = (Media) payload;
                Objects.requireNonNull(h);
                Dialog dialog = new Dialog(h.outer.context);
                dialog.requestWindowFeature(1);
                dialog.setContentView(R.layout.dialog_remove_movie_from_history);
                dialog.setCancelable(false);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                lp.copyFrom(dialog.getWindow().getAttributes());
                lp.gravity = Gravity.BOTTOM;
                lp.width = -1;
                lp.height = -1;
                TextView name = dialog.findViewById(R.id.movietitle);
                TextView message = dialog.findViewById(R.id.text_overview_label);
                // Like id 20 but with the "from your lists" suffix, and the dismiss ids are 16 and
                // 17.
                name.setText(data.getName());
                message.setText(h.outer.context.getString(R.string.are_you_sure_to_delete_from_your_watching_history) + " " +
                        data.getName() + h.outer.context.getString(R.string.from_your_lists));
                dialog.findViewById(R.id.view_delete_from_history).setOnClickListener(new com.paypal.pyplcheckout.utils.ClickDispatcher2(h, data, dialog));
                dialog.findViewById(R.id.text_view_cancel).setOnClickListener(new DialogDismissListener(dialog, 16));
                dialog.show();
                dialog.getWindow().setAttributes(lp);
                dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissListener(dialog, 17));
                dialog.show();
                dialog.getWindow().setAttributes(lp);
                break;
            }
            case 24: {
                StreamAdapter.StreamHolder h = (StreamAdapter.StreamHolder) target;
                Stream stream = (Stream) payload;
                Objects.requireNonNull(h);
                Dialog dialog = new Dialog(h.outer.context);
                dialog.requestWindowFeature(1);
                dialog.setContentView(R.layout.dialog_remove_movie_from_history);
                dialog.setCancelable(false);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                lp.copyFrom(dialog.getWindow().getAttributes());
                lp.gravity = Gravity.BOTTOM;
                lp.width = -1;
                lp.height = -1;
                TextView name = dialog.findViewById(R.id.movietitle);
                TextView message = dialog.findViewById(R.id.text_overview_label);
                // Streams use their title, the "from your history" suffix and the dismiss ids 18
                // and 19.
                name.setText(stream.getTitle());
                message.setText(h.outer.context.getString(R.string.are_you_sure_to_delete_from_your_watching_history) + " " +
                        stream.getTitle() + h.outer.context.getString(R.string.from_your_history));
                dialog.findViewById(R.id.view_delete_from_history).setOnClickListener(new com.paypal.pyplcheckout.utils.ClickDispatcher2(h, stream, dialog));
                dialog.findViewById(R.id.text_view_cancel).setOnClickListener(new DialogDismissListener(dialog, 18));
                dialog.show();
                dialog.getWindow().setAttributes(lp);
                dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissListener(dialog, 19));
                dialog.show();
                dialog.getWindow().setAttributes(lp);
                break;
            }
            case 25: {
                ListAdapter2.ListHolder2 h = (ListAdapter2.ListHolder2) target;
                Media data = (Media) payload;
                // The request also sends the access token currently stored in the adapter's prefs.
                // The result reaches ListObserver on the main thread.
                h.outer.repository.getMediaDetails(data.getId(), h.outer.prefs.getToken().accessToken).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ListObserver(h));
                break;
            }
            case 26: {
                SettingsAdapter.SettingsHolder h = (SettingsAdapter.SettingsHolder) target;
                Dialog promptDialog = (Dialog) payload;
                h.outer.context.startActivity(new Intent(h.outer.context, SettingsActivity.class));
                promptDialog.dismiss();
                break;
            }
            case 27: {
                Context context = (Context) target;
                Dialog promptDialog = (Dialog) payload;
                // The stored context launches Settings directly, so it must be able to start
                // activities.
                context.startActivity(new Intent(context, SettingsActivity.class));
                promptDialog.dismiss();
                break;
            }
            case 28: {
                MediaAdsAdapter.MediaViewHolder h = (MediaAdsAdapter.MediaViewHolder) target;
                Media data = (Media) payload;
                // cache() keeps the fetched result for any later subscriber to the same chain.
                // Here DownloadObserver is its only subscriber.
                h.outer.mediaRepository.service.requestMedia(String.valueOf(data.getId()), h.outer.tokenManager.getToken().accessToken)
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).cache().subscribe(new DownloadObserver(h));
                break;
            }
            default: {
                ItemListAdapter.ItemViewHolder h = (ItemListAdapter.ItemViewHolder) target;
                GenreSource in = (GenreSource) payload;
                Objects.requireNonNull(h);
                // The embed flag is checked first, so an entry with both embed and useResolver set
                // to 1 opens the embed screen with its link.
                if (in.getEmbed() == 1) {
                    Intent intent = new Intent(h.outer.context, EmbedActivity.class);
                    intent.putExtra("link", in.getLink());
                    h.outer.context.startActivity(intent);
                } else if (in.getUseResolver() == 1) {
                    LinkResolver resolver = new LinkResolver(h.outer.context);
                    // Copies the key from settings into the static LinkResolver field only when it
                    // is non-null and non-empty. Otherwise the static field keeps whatever value
                    // it already held.
                    if (h.outer.configHolder.getSettings().getResolverKey() != null && !h.outer.configHolder.getSettings().getResolverKey().isEmpty()) {
                        LinkResolver.settingsKey = h.outer.configHolder.getSettings().getResolverKey();
                    }
                    // Static fields are shared by every LinkResolver, so the default key is set
                    // again on each resolver click.
                    LinkResolver.defaultKey = AppConfig.RESOLVER_KEY;
                    // The callback is attached before resolve starts, so it receives the result
                    // for this entry and its holder.
                    resolver.listener = new PlayerCallback(h, in);
                    resolver.resolve(in.getLink());
                } else {
                    // The item view's context must be an EasyPlexMainPlayer, and so must
                    // h.outer.itemListener, or the casts throw ClassCastException. Only the link and
                    // server come from the clicked entry. Every other field is read from the
                    // player's current controller, so the new source keeps the current title,
                    // episode, season, intro markers, quality and premium flag. The season id
                    // fills two argument positions. The built source is stored in
                    // h.outer.mediaModel before playMedia uses it, and
                    // setSourceChanged(true) runs only after playback has been asked for.
                    h.outer.mediaModel = MediaSourceFactory.create(
                            ((PlayerController) ((EasyPlexMainPlayer) h.outer.context).getPlayerController()).getMediaId(),
                            ((PlayerController) ((EasyPlexMainPlayer) h.outer.context).getPlayerController()).getMediaType(),
                            in.getServer(),
                            ((PlayerController) ((EasyPlexMainPlayer) h.outer.context).getPlayerController()).getType(),
                            ((PlayerController) ((EasyPlexMainPlayer) h.outer.context).getPlayerController()).getPosterPath(),
                            in.getLink(),
                            String.valueOf(((PlayerController) ((EasyPlexMainPlayer) h.outer.context).getPlayerController()).getEpisodeNumber()),
                            null,
                            null,
                            null,
                            ((PlayerController) ((EasyPlexMainPlayer) h.outer.context).getPlayerController()).getSeasonId(),
                            ((PlayerController) ((EasyPlexMainPlayer) h.outer.context).getPlayerController()).getEpisodeName(),
                            ((PlayerController) ((EasyPlexMainPlayer) h.outer.context).getPlayerController()).getSeasonName(),
                            null,
                            ((PlayerController) ((EasyPlexMainPlayer) h.outer.context).getPlayerController()).nextEpisode.get(),
                            ((PlayerController) ((EasyPlexMainPlayer) h.outer.context).getPlayerController()).getSeasonId(),
                            ((PlayerController) ((EasyPlexMainPlayer) h.outer.context).getPlayerController()).premium.get(),
                            in.getDriveVersion(),
                            null,
                            ((PlayerController) ((EasyPlexMainPlayer) h.outer.context).getPlayerController()).getMediaCover(),
                            ((PlayerController) ((EasyPlexMainPlayer) h.outer.context).getPlayerController()).getMediaGenre(),
                            ((PlayerController) ((EasyPlexMainPlayer) h.outer.context).getPlayerController()).introStart.get(),
                            ((PlayerController) ((EasyPlexMainPlayer) h.outer.context).getPlayerController()).introEnd.get(),
                            ((PlayerController) ((EasyPlexMainPlayer) h.outer.context).getPlayerController()).getSerieName(),
                            ((PlayerController) ((EasyPlexMainPlayer) h.outer.context).getPlayerController()).getCurrentQuality(),
                            ((PlayerController) ((EasyPlexMainPlayer) h.outer.context).getPlayerController()).progressFraction.get()
                    );
                    ((EasyPlexMainPlayer) h.outer.context).playMedia(h.outer.mediaModel);
                    ((EasyPlexMainPlayer) h.outer.itemListener).setSourceChanged(true);
                }
                break;
            }
        }
    }
}
