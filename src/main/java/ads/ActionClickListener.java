/*
 * Routes clicks from many lists, dialogs and screens through one View.OnClickListener. Each
 * constructor records a fixed action number along with the owning screen or holder and the clicked
 * item. onClick switches on that number and casts target and payload back to the types that
 * constructor accepted. Most actions do one of three things: open a details or settings activity;
 * build and show a bottom-anchored dialog whose buttons get further listeners; or start an RxJava
 * fetch on the io scheduler whose result an observer receives on the main thread. Playback actions
 * compare the item's premium flag with the user's premium status and the app settings, and may
 * show a dialog or a message instead of playing. Nothing is kept between clicks except what the
 * actions write into their targets: the network id, replaced adapters, the countdown timer and the
 * play request.
 */
package ads;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.RecyclerView;

import account.AccountFragment;
import app.ads.AnimeDetailsObserver;
import app.ads.CastAdapter;
import app.ads.DetailFragment;
import app.ads.DetailsNavigator;
import app.ads.GenreListAdapter;
import app.ads.LatestEpisodeCountdownTimer;
import app.ads.LatestEpisodesAdapter;
import app.ads.MediaCardAdapter;
import app.ads.PromptAdapter;
import app.ads.SerieDetailsObserver;
import app.player.PlayerController;
import app.viewmodel.callbacks.RepositoryRefreshTask;
import ads2.MediaAdsAdapter;
import ads2.MediaDetailsObserver;
import ads2.AdHost;
import ads2.MediaPlayCheckSubscriber;
import ads2.SettingsAdapter;
import ads2.StreamListAdapter;
import ads2.StreamQualityCallback;
import config.PaymentConfig;
import com.ixbemex.dutafilk21.R;
import com.ixbemex.dutafilk21.data.local.entity.Animes;
import com.ixbemex.dutafilk21.data.local.entity.Media;
import com.ixbemex.dutafilk21.data.local.entity.Series;
import com.ixbemex.dutafilk21.data.local.entity.Stream;
import com.ixbemex.dutafilk21.data.model.credits.Cast;
import com.ixbemex.dutafilk21.data.model.episode.LatestEpisodes;
import com.ixbemex.dutafilk21.data.model.networks.Network;
import com.ixbemex.dutafilk21.ui.animes.AnimeDetailsActivity;
import com.ixbemex.dutafilk21.ui.base.BaseActivity;
import com.ixbemex.dutafilk21.ui.casts.CastDetailsActivity;
import com.ixbemex.dutafilk21.ui.downloadmanager.ui.main.DownloadItem;
import com.ixbemex.dutafilk21.ui.moviedetails.MovieDetailsActivity;
import com.ixbemex.dutafilk21.ui.moviedetails.MovieNotificationLaunchActivity;
import com.ixbemex.dutafilk21.ui.player.activities.EasyPlexMainPlayer;
import com.ixbemex.dutafilk21.ui.player.activities.EmbedActivity;
import com.ixbemex.dutafilk21.ui.seriedetails.SerieDetailsActivity;
import com.ixbemex.dutafilk21.ui.settings.SettingsActivity;
import com.ixbemex.dutafilk21.ui.viewmodels.MoviesListViewModel;

import java.util.Objects;

import listeners.RestartListener;
import ads2.DialogDismissListener;
import details.CastsAdapter;
import details.StreamLinksAdapter;
import downloadlist.DownloadAdapter;
import functions.MoviesByNetworkFunction;
import history.AnimesAdapter;
import history.HistoryAdapter;
import lists.HistoryDetailsObserver;
import history.HistoryListAdapter;
import lists.HistoryListDetailsObserver;
import history.ListAdapter;
import history.ListAdapter2;
import lists.ListDetailsObserver;
import history.SeriesListAdapter;
import history.StreamAdapter;
import lists.StreamDetailsObserver;
import timber.log.Timber;
import networkgrid.NetworkGridAdapter;
import networks.NetworksAdapter;
import playback.MediaSourceFactory;
import repositories.DownloadRepository;
import com.easyplex.easyplexsupportedhosts.LinkResolver;
import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import sources.GenreSource;
import util.AdsReporter;
import config.AppConfig;
import util.CastHelper;

/**
 * Shared click listener for many screens; {@code actionId} selects which action runs,
 * {@code target} is the owning screen or holder and {@code payload} the clicked item or dialog.
 */
public final class ActionClickListener implements View.OnClickListener {

    /**
     * The screen, adapter, holder or listener the action works on. onClick casts it back to the
     * exact type its constructor accepted, so the pairing of constructor and case must stay in
     * step.
     */
    public final Object target;
    /**
     * The clicked item, or the dialog the action closes. Its runtime type is whatever the
     * constructor that set actionId took, which is what keeps the cast in the matching case from
     * throwing ClassCastException.
     */
    public final Object payload;
    /**
     * Set once by a constructor and never changed. The constructors use every value from 0 to 29,
     * each exactly once. 29 has no case of its own and is handled by the default branch.
     */
    public final int actionId;

    /**
     * Runs on the main thread like any View click, so the dialogs, startActivity and
     * LiveData.setValue calls below may touch the UI directly. The view argument is not read by
     * any action.
     */
    @Override public final void onClick(View view) {
        switch (actionId) {
            // Actions 0, 9, 12, 15 and 28 all have this shape: open SettingsActivity from the
            // owner's context, then dismiss the dialog passed as payload. The new activity is
            // requested before the dialog closes.
            case 0: {
                AnimeDetailsActivity o = (AnimeDetailsActivity) target;
                Dialog customDialog = (Dialog) payload;
                // A null target fails here with NullPointerException before any activity is
                // started.
                Objects.requireNonNull(o);
                o.startActivity(new Intent(o, SettingsActivity.class));
                customDialog.dismiss();
                break;
            }

            // Actions 1, 10 and 16 each open CastDetailsActivity with the clicked Cast under the
            // "cast" extra. They differ only in which object supplies the context: the adapter
            // here, the holder's adapter in 10 and the holder's owner in 16.
            case 1: {
                cast.CastAdapter o = (cast.CastAdapter) target;
                Cast cast = (Cast) payload;
                Objects.requireNonNull(o);
                Intent i = new Intent(o.context, CastDetailsActivity.class);
                i.putExtra("cast", cast);
                o.context.startActivity(i);
                break;
            }

            // A null listener makes the click do nothing, unlike most actions here, which throw on
            // a null target.
            case 2: {
                DownloadAdapter.ItemClickListener o = (DownloadAdapter.ItemClickListener) target;
                DownloadItem i = (DownloadItem) payload;
                if (o != null) {
                    o.onItemClick(i);
                }
                break;
            }

            // Same null handling as action 2, but the item goes to onItemAction instead of
            // onItemClick.
            case 3: {
                DownloadAdapter.ItemActionListener o = (DownloadAdapter.ItemActionListener) target;
                DownloadItem i = (DownloadItem) payload;
                if (o != null) {
                    o.onItemAction(i);
                }
                break;
            }

            // Builds the cancel-subscription confirmation. Unlike the other dialogs here, it is
            // sized WRAP_CONTENT rather than full screen, and it can be cancelled with back or an
            // outside tap.
            case 4: {
                AccountFragment o = (AccountFragment) target;
                PaymentConfig subscription = (PaymentConfig) payload;
                Objects.requireNonNull(o);
                Dialog cancelSubscriptionDialog = new Dialog(o.requireActivity());
                cancelSubscriptionDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                cancelSubscriptionDialog.setContentView(R.layout.dialog_confirm_cancel_subscription);
                cancelSubscriptionDialog.setCancelable(true);
                cancelSubscriptionDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // The params start as a copy of the window's current attributes, so only width and
                // height change. They are applied after show(), on the window that show() has
                // attached.
                WindowManager.LayoutParams lp2 = new WindowManager.LayoutParams();
                lp2.copyFrom(cancelSubscriptionDialog.getWindow().getAttributes());
                lp2.width = WindowManager.LayoutParams.WRAP_CONTENT;
                lp2.height = WindowManager.LayoutParams.WRAP_CONTENT;
                // Confirming hands the fragment, the subscription and this dialog to
                // ClickDispatcher2. The close button only dismisses.
                cancelSubscriptionDialog.findViewById(R.id.bt_getcode)
                        .setOnClickListener(new com.paypal.pyplcheckout.utils.ClickDispatcher2(o, subscription , cancelSubscriptionDialog));
                cancelSubscriptionDialog.findViewById(R.id.bt_close)
                        .setOnClickListener(new DialogDismissListener(cancelSubscriptionDialog,8));
                cancelSubscriptionDialog.show();
                cancelSubscriptionDialog.getWindow().setAttributes(lp2);
                break;
            }

            // Clears history through the fragment's view model, then runs RepositoryRefreshTask on
            // the io scheduler. The task's disposable is kept in the view model's
            // CompositeDisposable, so disposing that container stops work that has not finished.
            case 5: {
                AccountFragment o = (AccountFragment) target;
                Dialog clearHistoryDialog = (Dialog) payload;
                // The target is used before any null check, so a null fragment throws at this line
                // rather than at requireNonNull.
                o.viewModel.clearHistory();
                MoviesListViewModel listViewModel = o.viewModel;
                Objects.requireNonNull(listViewModel);
                Timber.d("Resume has been cleared...");
                CompositeDisposable compositeDisposable = listViewModel.compositeDisposable;
                DownloadRepository movieRepository = listViewModel.repository;
                Objects.requireNonNull(movieRepository);
                compositeDisposable.add(Completable.fromAction(new RepositoryRefreshTask(movieRepository,2))
                        .subscribeOn(Schedulers.io())
                        .subscribe());
                // The toast and the dismiss happen at once, not when the background task
                // completes, so the message can appear before the repository work is done.
                Toast.makeText(o.requireActivity(), "History has been cleared !", Toast.LENGTH_SHORT).show();
                clearHistoryDialog.dismiss();
                break;
            }

            // Decides how a latest-episode tap plays. The checks run in this order: no videos; a
            // premium episode for a premium user; the countdown setting; the watch-ads offer; then
            // the remaining premium rules.
            case 6: {
                LatestEpisodesAdapter.LatestEpisodesHolder o = (LatestEpisodesAdapter.LatestEpisodesHolder) target;
                LatestEpisodes latestEpisode = (LatestEpisodes) payload;
                Objects.requireNonNull(o);
                // getVideos() must return a list. An empty one shows the no-stream message, and
                // none of the premium checks run.
                if (latestEpisode.getVideos().isEmpty()) {
                    AdsReporter.showNoStreamAvailable(o.adapter.context);
                } else {
                    // Flags equal to 1 mean premium. The user's getPremium() is an Integer, and
                    // calling intValue() on null throws, so a signed-in user with that value set
                    // is assumed by every branch that reads it.
                    boolean premiumOnly = latestEpisode.getPremium() == 1;
                    // Only a premium user tapping a premium episode takes this path. The session
                    // is refreshed before playEpisode starts.
                    if (premiumOnly && o.adapter.authManager.getUserAuth().getPremium().intValue() == 1) {
                        o.adapter.sessionManager.refresh();
                        o.playEpisode(latestEpisode);
                    } else if (o.adapter.settingsManager.getSettings().getWebviewCountdown() == 1) {
                        Dialog customDialog2 = new Dialog(o.adapter.context);
                        customDialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        customDialog2.setContentView(R.layout.episode_webview);
                        // Not cancelable, so back presses and outside taps leave the countdown
                        // dialog on screen.
                        customDialog2.setCancelable(false);
                        customDialog2.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        WindowManager.LayoutParams lp3 = new WindowManager.LayoutParams();
                        lp3.copyFrom(customDialog2.getWindow().getAttributes());
                        lp3.gravity = Gravity.BOTTOM;
                        lp3.width = WindowManager.LayoutParams.MATCH_PARENT;
                        lp3.height = WindowManager.LayoutParams.MATCH_PARENT;
                        // The timer runs 10000 ms in ticks of 1000 ms, which is ten ticks. It is
                        // stored on the adapter so the adapter holds the running timer, and it is
                        // started before the dialog is shown.
                        o.adapter.countDownTimer = new LatestEpisodeCountdownTimer(o, 10000L, 1000L, customDialog2, latestEpisode).start();
                        customDialog2.show();
                        customDialog2.getWindow().setAttributes(lp3);
                    } else if (o.adapter.settingsManager.getSettings().getWatchAdsToUnlock() == 1 && !premiumOnly
                            && o.adapter.authManager.getUserAuth().getPremium().intValue() == 0) {
                        Dialog customDialog2 = new Dialog(o.adapter.context);
                        customDialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        customDialog2.setContentView(R.layout.dialog_subscribe);
                        customDialog2.setCancelable(false);
                        customDialog2.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        WindowManager.LayoutParams lp3 = new WindowManager.LayoutParams();
                        lp3.copyFrom(customDialog2.getWindow().getAttributes());
                        lp3.gravity = Gravity.BOTTOM;
                        lp3.width = WindowManager.LayoutParams.MATCH_PARENT;
                        lp3.height = WindowManager.LayoutParams.MATCH_PARENT;
                        // Watching ads goes to ClickDispatcher2 with the holder, the episode and
                        // the dialog. The restart button goes to TargetClickDispatcher with the
                        // holder. Go-pro uses an ActionClickListener from another package. Close
                        // only dismisses.
                        customDialog2.findViewById(R.id.view_watch_ads_to_play)
                                .setOnClickListener(new com.paypal.pyplcheckout.utils.ClickDispatcher2(o, latestEpisode, customDialog2));
                        customDialog2.findViewById(R.id.restartApp)
                                .setOnClickListener(new com.paypal.pyplcheckout.utils.TargetClickDispatcher(o));
                        customDialog2.findViewById(R.id.text_view_go_pro)
                                .setOnClickListener(new app.ui.click.ActionClickListener(o, customDialog2));
                        customDialog2.findViewById(R.id.bt_close)
                                .setOnClickListener(new DialogDismissListener(customDialog2,10));
                        customDialog2.show();
                        customDialog2.getWindow().setAttributes(lp3);
                    } else if (!(o.adapter.settingsManager.getSettings().getWatchAdsToUnlock() == 0 && latestEpisode.getPremium() == 0 )) {
                        // A premium user on a free episode plays even when the watch-ads setting
                        // is 1.
                        if (o.adapter.authManager.getUserAuth().getPremium().intValue() == 1 && latestEpisode.getPremium() == 0) {
                            o.playEpisode(latestEpisode);
                        } else {
                            AdsReporter.showPremiumRequired(o.adapter.context);
                        }
                    } else {
                        // Watch-ads is off and the episode is free, so anyone plays it directly.
                        o.playEpisode(latestEpisode);
                    }
                }
                break;
            }

            // Picks the details activity from the media type string. Only "anime", "movie" and
            // "serie" match, exactly and case-sensitively. Any other value opens nothing, and a
            // null type fails at requireNonNull. Each activity receives the media under the
            // "movie" extra.
            case 7: {
                GenreListAdapter o = (GenreListAdapter) target;
                Media movie = (Media) payload;
                Objects.requireNonNull(o);
                String mediaType = movie.getType();
                Objects.requireNonNull(mediaType);
                switch (mediaType) {
                    case "anime":
                        Intent intent3 = new Intent(o.context, AnimeDetailsActivity.class);
                        intent3.putExtra("movie", movie);
                        o.context.startActivity(intent3);
                        break;
                    case "movie":
                        Intent intent2 = new Intent(o.context, MovieDetailsActivity.class);
                        intent2.putExtra("movie", movie);
                        o.context.startActivity(intent2);
                        break;
                    case "serie":
                        Intent intent = new Intent(o.context, SerieDetailsActivity.class);
                        intent.putExtra("movie", movie);
                        o.context.startActivity(intent);
                        break;
                }
                break;
            }

            // Looks up full details by the episode's media id, converted to a string. getType()
            // must not be null, since equals is called on it. Types other than "anime" or "serie"
            // do nothing.
            case 8: {
                PromptAdapter.PromptHolder o = (PromptAdapter.PromptHolder) target;
                LatestEpisodes episode = (LatestEpisodes) payload;
                Objects.requireNonNull(o);
                if (episode.getType().equals("anime")) {
                    // The fetch runs on io and AnimeDetailsObserver receives the result on the
                    // main thread, where it can use the holder's views. The serie branch below
                    // works the same way with its own repository and observer.
                    o.adapter.animeRepository.getAnimeDetails(String.valueOf(episode.getMediaId()))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new AnimeDetailsObserver(o));
                } else if (episode.getType().equals("serie")) {
                    o.adapter.mediaRepository.getSerieDetails(String.valueOf(episode.getMediaId()))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new SerieDetailsObserver(o));
                }
                break;
            }

            case 9: {
                // Same shape as action 0, but the context comes from the holder's fragment, and
                // there is no null check before it is used.
                DetailFragment.MediaDetailsHolder o = (DetailFragment.MediaDetailsHolder) target;
                Dialog customDialog3 = (Dialog) payload;
                o.fragment.context.startActivity(new Intent( o.fragment.context , SettingsActivity.class));
                customDialog3.dismiss();
                break;
            }

            case 10: {
                CastAdapter.CastViewHolder o = (CastAdapter.CastViewHolder) target;
                Cast castModel = (Cast) payload;
                Objects.requireNonNull(o);
                Intent intent = new Intent(o.adapter.context, CastDetailsActivity.class);
                intent.putExtra("cast", castModel);
                o.adapter.context.startActivity(intent);
                break;
            }

            // Always opens SerieDetailsActivity, whatever the media's type, unlike action 7, which
            // chooses by type.
            case 11: {
                MediaCardAdapter.MediaCardViewHolder o = (MediaCardAdapter.MediaCardViewHolder) target;
                Media movie = (Media) payload;
                Objects.requireNonNull(o);
                Intent intent = new Intent(o.adapter.context, SerieDetailsActivity.class);
                intent.putExtra("movie", movie);
                o.adapter.context.startActivity(intent);
                break;
            }

            case 12: {
                DetailsNavigator.LatestEpisodesHolder2 o = (DetailsNavigator.LatestEpisodesHolder2) target;
                Dialog openCustomDialog = (Dialog) payload;
                o.navigator.context.startActivity(new Intent( o.navigator.context , SettingsActivity.class));
                openCustomDialog.dismiss();
                break;
            }

            // Opens a dialog listing a network's titles. The network id is written into the
            // owner's LiveData, and switchMap re-runs MoviesByNetworkFunction for each id it sees.
            // The resulting pages reach NetworkMoviesObserver, which is given the dialog's
            // RecyclerView.
            case 13: {
                NetworksAdapter.NetworkViewHolder o = (NetworksAdapter.NetworkViewHolder) target;
                Network network = (Network) payload;
                o.owner.genreListAdapter = new GenreListAdapter(o.owner.context, 1);
                Dialog dialogs = new Dialog(o.owner.context);
                dialogs.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialogs.setContentView(R.layout.dialog_movies_by_genres);
                // Back presses and outside taps do not close it; its close button does, through
                // DialogDismissListener.
                dialogs.setCancelable(false);
                dialogs.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                lp.copyFrom(dialogs.getWindow().getAttributes());
                lp.gravity = Gravity.BOTTOM;
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = WindowManager.LayoutParams.MATCH_PARENT;
                RecyclerView rvMovies = dialogs.findViewById(R.id.rv_movies_genres);
                TextView dialogTitle = dialogs.findViewById(R.id.movietitle);
                dialogTitle.setText(network.getName());
                // The id is written before switchMap is built, so the value is already there when
                // the observer becomes active. setValue needs the main thread, which onClick
                // provides.
                o.owner.networkId.setValue(String.valueOf(network.getId()));
                // owner.context must be a BaseActivity, otherwise this cast throws
                // ClassCastException. The titles are observed while the dialog is up: a closed
                // dialog's list loads nothing for a later network's id.
                LiveData<PagedList<Media>> movies = Transformations.switchMap(o.owner.networkId, new MoviesByNetworkFunction(o.owner));
                movies.observe((BaseActivity) o.owner.context, new NetworkMoviesObserver(o, rvMovies));
                dialogs.setOnDismissListener(d -> movies.removeObservers((BaseActivity) o.owner.context));
                dialogs.show();
                dialogs.getWindow().setAttributes(lp);
                dialogs.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissListener(dialogs, 26));
                dialogs.show();
                dialogs.getWindow().setAttributes(lp);
                break;
            }

            // The same gate as action 6, but without the countdown step and with a stricter video
            // check.
            case 14: {
                MovieNotificationLaunchActivity o = (MovieNotificationLaunchActivity) target;
                Media movie = (Media) payload;
                Objects.requireNonNull(o);
                // A null list and an empty list both count as no stream here. Action 6 only checks
                // for empty.
                if (movie.getVideos() == null || movie.getVideos().isEmpty()) {
                    AdsReporter.showNoStreamAvailable(o);
                } else {
                    boolean premiumOnly = movie.getPremium() == 1;
                    // A premium user on a premium movie refreshes the session and streams at once.
                    if (premiumOnly && o.authManager.getUserAuth().getPremium().intValue() == 1) {
                        o.sessionManager.refresh();
                        o.startStream(movie);
                    } else if (o.settingsManager.getSettings().getWatchAdsToUnlock() == 1 && !premiumOnly
                            && o.authManager.getUserAuth().getPremium().intValue() == 0) {
                        Dialog customDialogSubscribe = new Dialog(o);
                        customDialogSubscribe.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        customDialogSubscribe.setContentView(R.layout.dialog_subscribe);
                        customDialogSubscribe.setCancelable(false);
                        customDialogSubscribe.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        WindowManager.LayoutParams lp7 = new WindowManager.LayoutParams();
                        lp7.copyFrom(customDialogSubscribe.getWindow().getAttributes());
                        lp7.gravity = Gravity.BOTTOM;
                        lp7.width = WindowManager.LayoutParams.MATCH_PARENT;
                        lp7.height = WindowManager.LayoutParams.MATCH_PARENT;
                        // These argument types select the
                        // MovieNotificationLaunchActivity-and-Dialog constructor. The go-pro
                        // button therefore runs action 15, which opens settings and dismisses this
                        // dialog.
                        customDialogSubscribe.findViewById(R.id.text_view_go_pro).setOnClickListener(new ActionClickListener(o, customDialogSubscribe));
                        customDialogSubscribe.findViewById(R.id.view_watch_ads_to_play)
                                .setOnClickListener(new com.paypal.pyplcheckout.utils.ClickDispatcher2(o, movie, customDialogSubscribe));
                        // Restart goes to RestartListener with the activity. The close button only
                        // dismisses.
                        customDialogSubscribe.findViewById(R.id.restartApp).setOnClickListener(new RestartListener(o, 2));
                        customDialogSubscribe.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissListener(customDialogSubscribe, 2));
                        // show() is skipped while the activity is finishing, so no dialog window
                        // is attached to it. The attributes below are still set on the dialog's
                        // window.
                        if (!o.isFinishing()) {
                            customDialogSubscribe.show();
                        }
                        customDialogSubscribe.getWindow().setAttributes(lp7);
                    } else if ((o.settingsManager.getSettings().getWatchAdsToUnlock() == 0 && movie.getPremium() == 0)
                            || (o.authManager.getUserAuth().getPremium().intValue() == 1 && movie.getPremium() == 0)) {
                        o.startStream(movie);
                    } else {
                        AdsReporter.showPremiumRequired(o);
                    }
                }
                break;
            }

            case 15: {
                MovieNotificationLaunchActivity o = (MovieNotificationLaunchActivity) target;
                Dialog customDialog5 = (Dialog) payload;
                Objects.requireNonNull(o);
                o.startActivity(new Intent( o , SettingsActivity.class));
                customDialog5.dismiss();
                break;
            }

            case 16: {
                CastsAdapter.CastsViewHolder o = (CastsAdapter.CastsViewHolder) target;
                Cast aCast = (Cast) payload;
                Objects.requireNonNull(o);
                Intent intent = new Intent(o.owner.context, CastDetailsActivity.class);
                intent.putExtra("cast", aCast);
                o.owner.context.startActivity(intent);
                break;
            }

            // Passes the source's link to CastHelper.openStream with the adapter's media info and
            // settings. No premium, embed or resolve check happens here, unlike action 27.
            case 17: {
                StreamLinksAdapter.StreamLinkViewHolder o = (StreamLinksAdapter.StreamLinkViewHolder) target;
                GenreSource source = (GenreSource) payload;
                CastHelper.openStream(o.adapter.context, source.getLink(), true, o.adapter.mediaInfo, o.adapter.appSettings);
                break;
            }

            // Actions 18, 21 and 24 show the same remove-from-history dialog, for an anime, a
            // series or a media item. The confirm button hands the holder, the item and the dialog
            // to ClickDispatcher2. Cancel and close each get a DialogDismissListener with its own
            // number.
            case 18: {
                AnimesAdapter.AnimesHolder o = (AnimesAdapter.AnimesHolder) target;
                Animes anime = (Animes) payload;
                Objects.requireNonNull(o);
                Dialog customDialogDeleteMovieFromHistory = new Dialog(o.adapter.context);
                customDialogDeleteMovieFromHistory.requestWindowFeature(Window.FEATURE_NO_TITLE);
                customDialogDeleteMovieFromHistory.setContentView(R.layout.dialog_remove_movie_from_history);
                customDialogDeleteMovieFromHistory.setCancelable(false);
                customDialogDeleteMovieFromHistory.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                WindowManager.LayoutParams lp4 = new WindowManager.LayoutParams();
                lp4.copyFrom(customDialogDeleteMovieFromHistory.getWindow().getAttributes());
                lp4.gravity = Gravity.BOTTOM;
                lp4.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp4.height = WindowManager.LayoutParams.MATCH_PARENT;
                TextView title = customDialogDeleteMovieFromHistory.findViewById(R.id.movietitle);
                TextView text = customDialogDeleteMovieFromHistory.findViewById(R.id.text_overview_label);
                // Message example: for the title "Alpha", the text is the first string resource, a
                // space, "Alpha", then the second resource with no space before it. This action
                // appends from_your_history, while 21 and 24 append from_your_lists.
                String text_label = o.adapter.context.getString(R.string.are_you_sure_to_delete_from_your_watching_history) + " " + anime.getTitle() + o.adapter.context.getString(R.string.from_your_history);
                title.setText(anime.getTitle());
                text.setText(text_label);
                customDialogDeleteMovieFromHistory.findViewById(R.id.view_delete_from_history)
                        .setOnClickListener(new com.paypal.pyplcheckout.utils.ClickDispatcher2(o, anime, customDialogDeleteMovieFromHistory));
                customDialogDeleteMovieFromHistory.findViewById(R.id.text_view_cancel)
                        .setOnClickListener(new DialogDismissListener(customDialogDeleteMovieFromHistory, 6));
                customDialogDeleteMovieFromHistory.show();
                customDialogDeleteMovieFromHistory.getWindow().setAttributes(lp4);
                customDialogDeleteMovieFromHistory.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissListener(customDialogDeleteMovieFromHistory, 7));
                customDialogDeleteMovieFromHistory.show();
                customDialogDeleteMovieFromHistory.getWindow().setAttributes(lp4);
                break;
            }

            // Fetches details by the item's id through the history adapter's getAnimeDetails on
            // io. HistoryDetailsObserver gets the result on the main thread with the holder.
            case 19: {
                HistoryAdapter.HistoryHolder o = (HistoryAdapter.HistoryHolder) target;
                Media movie = (Media) payload;
                o.adapter.repository.getAnimeDetails(movie.getId())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new HistoryDetailsObserver(o));
                break;
            }

            // Passes the signed-in user's id with the media id, so getUserAuth() must return a
            // user before this fetch is built.
            case 20: {
                HistoryListAdapter.HistoryListHolder o = (HistoryListAdapter.HistoryListHolder) target;
                Media movie = (Media) payload;
                o.adapter.repository.getMovieDetails(movie.getId(),o.adapter.authManager.getUserAuth().id)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new HistoryListDetailsObserver(o));
                break;
            }

            // The series variant of the remove dialog. Its message ends with from_your_lists, and
            // its cancel and close listeners get their own numbers.
            case 21: {
                SeriesListAdapter.SeriesListHolder o = (SeriesListAdapter.SeriesListHolder) target;
                Series series = (Series) payload;
                Objects.requireNonNull(o);
                Dialog customDialogDeleteMovieFromHistory3 = new Dialog(o.adapter.context);
                customDialogDeleteMovieFromHistory3.requestWindowFeature(Window.FEATURE_NO_TITLE);
                customDialogDeleteMovieFromHistory3.setContentView(R.layout.dialog_remove_movie_from_history);
                customDialogDeleteMovieFromHistory3.setCancelable(false);
                customDialogDeleteMovieFromHistory3.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                WindowManager.LayoutParams lp6 = new WindowManager.LayoutParams();
                lp6.copyFrom(customDialogDeleteMovieFromHistory3.getWindow().getAttributes());
                lp6.gravity = Gravity.BOTTOM;
                lp6.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp6.height = WindowManager.LayoutParams.MATCH_PARENT;
                TextView title = customDialogDeleteMovieFromHistory3.findViewById(R.id.movietitle);
                TextView text = customDialogDeleteMovieFromHistory3.findViewById(R.id.text_overview_label);
                String text_label = o.adapter.context.getString(R.string.are_you_sure_to_delete_from_your_watching_history) + " " + series.getTitle() + o.adapter.context.getString(R.string.from_your_lists);
                title.setText(series.getTitle());
                text.setText(text_label);
                customDialogDeleteMovieFromHistory3.findViewById(R.id.view_delete_from_history)
                        .setOnClickListener(new com.paypal.pyplcheckout.utils.ClickDispatcher2(o, series, customDialogDeleteMovieFromHistory3));
                customDialogDeleteMovieFromHistory3.findViewById(R.id.text_view_cancel)
                        .setOnClickListener(new DialogDismissListener(customDialogDeleteMovieFromHistory3, 14));
                customDialogDeleteMovieFromHistory3.show();
                customDialogDeleteMovieFromHistory3.getWindow().setAttributes(lp6);
                customDialogDeleteMovieFromHistory3.findViewById(R.id.bt_close)
                        .setOnClickListener(new DialogDismissListener(customDialogDeleteMovieFromHistory3, 15));
                customDialogDeleteMovieFromHistory3.show();
                customDialogDeleteMovieFromHistory3.getWindow().setAttributes(lp6);
                break;
            }

            // Fetches series details by the media id on io. ListDetailsObserver receives them on
            // the main thread together with the holder.
            case 22: {
                ListAdapter.ListHolder o = (ListAdapter.ListHolder) target;
                Media movie = (Media) payload;
                o.adapter.repository.getSerieDetails(movie.getId())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ListDetailsObserver(o));
                break;
            }

            // Like action 20, this sends the stream id with the signed-in user's id.
            // StreamDetailsObserver handles the result on the main thread.
            case 23: {
                StreamAdapter.StreamHolder o = (StreamAdapter.StreamHolder) target;
                Stream stream = (Stream) payload;
                o.adapter.repository.getStreamDetails(stream.getId(),o.adapter.authManager.getUserAuth().id)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new StreamDetailsObserver(o));
                break;
            }

            // The media variant of the remove dialog, worded like action 21 with from_your_lists.
            // Its cancel and close listeners get their own numbers.
            case 24: {
                ListAdapter2.ListHolder2 o = (ListAdapter2.ListHolder2) target;
                Media movie = (Media) payload;
                Objects.requireNonNull(o);
                Dialog customDialogDeleteMovieFromHistory2 = new Dialog(o.adapter.context);
                customDialogDeleteMovieFromHistory2.requestWindowFeature(Window.FEATURE_NO_TITLE);
                customDialogDeleteMovieFromHistory2.setContentView(R.layout.dialog_remove_movie_from_history);
                customDialogDeleteMovieFromHistory2.setCancelable(false);
                customDialogDeleteMovieFromHistory2.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                WindowManager.LayoutParams lp5 = new WindowManager.LayoutParams();
                lp5.copyFrom(customDialogDeleteMovieFromHistory2.getWindow().getAttributes());
                lp5.gravity = Gravity.BOTTOM;
                lp5.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp5.height = WindowManager.LayoutParams.MATCH_PARENT;
                TextView title = customDialogDeleteMovieFromHistory2.findViewById(R.id.movietitle);
                TextView text = customDialogDeleteMovieFromHistory2.findViewById(R.id.text_overview_label);
                String text_label = o.adapter.context.getString(R.string.are_you_sure_to_delete_from_your_watching_history) + " " + movie.getTitle() + o.adapter.context.getString(R.string.from_your_lists);
                title.setText(movie.getTitle());
                text.setText(text_label);
                customDialogDeleteMovieFromHistory2.findViewById(R.id.view_delete_from_history)
                        .setOnClickListener(new com.paypal.pyplcheckout.utils.ClickDispatcher2(o, movie, customDialogDeleteMovieFromHistory2));
                customDialogDeleteMovieFromHistory2.findViewById(R.id.text_view_cancel)
                        .setOnClickListener(new DialogDismissListener(customDialogDeleteMovieFromHistory2, 20));
                customDialogDeleteMovieFromHistory2.show();
                customDialogDeleteMovieFromHistory2.getWindow().setAttributes(lp5);
                customDialogDeleteMovieFromHistory2.findViewById(R.id.bt_close)
                        .setOnClickListener(new DialogDismissListener(customDialogDeleteMovieFromHistory2, 21));
                customDialogDeleteMovieFromHistory2.show();
                customDialogDeleteMovieFromHistory2.getWindow().setAttributes(lp5);
                break;
            }

            case 25: {
                NetworkGridAdapter.NetworkGridHolder o = (NetworkGridAdapter.NetworkGridHolder) target;
                Network network = (Network) payload;
                // As in case 13, the owner's GenreListAdapter is replaced on every click,
                // owner.context must be a BaseActivity for the observe call below, and the titles
                // are observed while the dialog is up.
                o.owner.genreListAdapter = new GenreListAdapter(o.owner.context, 1);
                Dialog dialogs = new Dialog(o.owner.context);
                dialogs.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialogs.setContentView(R.layout.dialog_movies_by_genres);
                dialogs.setCancelable(false);
                dialogs.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                lp.copyFrom(dialogs.getWindow().getAttributes());
                lp.gravity = Gravity.BOTTOM;
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = WindowManager.LayoutParams.MATCH_PARENT;
                RecyclerView rvMovies = dialogs.findViewById(R.id.rv_movies_genres);
                TextView dialogTitle = dialogs.findViewById(R.id.movietitle);
                dialogTitle.setText(network.getName());
                // The id is stored as a string; for example, network id 7 becomes "7", which is
                // what MoviesByNetworkFunction receives through switchMap.
                o.owner.networkId.setValue(String.valueOf(network.getId()));
                LiveData<PagedList<Media>> movies = Transformations.switchMap(o.owner.networkId, new MoviesByNetworkFunction(o.owner));
                movies.observe((BaseActivity) o.owner.context, new NetworkMoviesObserver(o, rvMovies));
                dialogs.setOnDismissListener(d -> movies.removeObservers((BaseActivity) o.owner.context));
                dialogs.show();
                dialogs.getWindow().setAttributes(lp);
                dialogs.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissListener(dialogs, 22));
                dialogs.show();
                dialogs.getWindow().setAttributes(lp);
                break;
            }

            // Looks up details through getAnimeDetails by the media id. MediaDetailsObserver
            // receives both the holder and the original media, so the clicked item is still at
            // hand when the result arrives.
            case 26: {
                SettingsAdapter.SettingsHolder o = (SettingsAdapter.SettingsHolder) target;
                Media movie = (Media) payload;
                o.adapter.mediaRepository.getAnimeDetails(movie.getId())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new MediaDetailsObserver(o,movie));
                break;
            }

            // Plays a chosen source in one of three ways. Embed links open EmbedActivity with the
            // "link" extra. Links flagged needsResolve go through LinkResolver. All others replace
            // the current player's source directly.
            case 27: {
                StreamListAdapter.StreamViewHolder o = (StreamListAdapter.StreamViewHolder) target;
                GenreSource streamSource = (GenreSource) payload;
                Objects.requireNonNull(o);
                if (streamSource.getEmbed() == 1) {
                    String content = streamSource.getLink();
                    Intent intent = new Intent(o.adapter.context, EmbedActivity.class);
                    intent.putExtra("link", content);
                    o.adapter.context.startActivity(intent);
                } else {
                    if (streamSource.getNeedsResolve() == 1) {
                        LinkResolver linkResolver = new LinkResolver(o.adapter.context);
                        // resolverKey is a static field, so a null or empty key in settings leaves
                        // whatever key an earlier call stored.
                        if (o.adapter.settings.getSettings().getResolverKey() != null && !o.adapter.settings.getSettings().getResolverKey().isEmpty()) {
                            LinkResolver.resolverKey = o.adapter.settings.getSettings().getResolverKey();
                        }
                        // config is static too, and it is set to AppConfig.RESOLVER_CONFIG before
                        // every resolve.
                        LinkResolver.config = AppConfig.RESOLVER_CONFIG;
                            // The listener is attached before resolve() is called, so
                            // StreamQualityCallback, holding the holder and the source, can
                            // receive the result.
                            linkResolver.listener = new StreamQualityCallback(o,streamSource);
                            linkResolver.resolve(streamSource.getLink());
                    } else {
                        // Builds a new play request from the player's current title, subtitle,
                        // url, ids, retry and skip values, and progress. Only the link and drive
                        // version come from the chosen source. adapter.context must be
                        // EasyPlexMainPlayer and its controller a PlayerController, or these casts
                        // throw ClassCastException. The request is stored on the adapter, then
                        // played, and the adapter's listener is told the source switched.
                        o.adapter.playRequest = MediaSourceFactory.create(((PlayerController) ((EasyPlexMainPlayer) o.adapter.context).getPlayerController()).getTitleText(),
                                ((PlayerController) ((EasyPlexMainPlayer) o.adapter.context).getPlayerController()).getSubtitleLabel(),
                                ((PlayerController) ((EasyPlexMainPlayer) o.adapter.context).getPlayerController()).getUrl(),
                                ((PlayerController) ((EasyPlexMainPlayer) o.adapter.context).getPlayerController()).getSourceId(),
                                ((PlayerController) ((EasyPlexMainPlayer) o.adapter.context).getPlayerController()).getSpeedText(),
                                streamSource.getLink(),
                                String.valueOf(((PlayerController) ((EasyPlexMainPlayer) o.adapter.context).getPlayerController()).getStreamUri()),
                                null,null,null, null,
                                null, null, null,
                                null, null,
                                ((PlayerController) ((EasyPlexMainPlayer) o.adapter.context).getPlayerController()).getRetryCount(),
                                streamSource.getDriveVersion(),
                                null,
                                ((PlayerController) ((EasyPlexMainPlayer) o.adapter.context).getPlayerController()).getDefaultKey(),
                                ((PlayerController) ((EasyPlexMainPlayer) o.adapter.context).getPlayerController()).getUpNextTitle(),
                                ((PlayerController) ((EasyPlexMainPlayer) o.adapter.context).getPlayerController()).retryCount.get(),
                                ((PlayerController) ((EasyPlexMainPlayer) o.adapter.context).getPlayerController()).skipSeconds.get(),
                                ((PlayerController) ((EasyPlexMainPlayer) o.adapter.context).getPlayerController()).getNameText(),
                                null,
                                ((PlayerController) ((EasyPlexMainPlayer) o.adapter.context).getPlayerController()).progressFraction.get());
                        ((EasyPlexMainPlayer) o.adapter.context).playMedia(o.adapter.playRequest);
                        ((EasyPlexMainPlayer)o.adapter.listener).onSourceSwitched(true);
                    }
                }
                break;
            }

            case 28: {
                // Same shape as action 0, with the context taken from the holder's adapter.
                MediaAdsAdapter.MediaViewHolder o = (MediaAdsAdapter.MediaViewHolder) target;
                Dialog customDialog = (Dialog) payload;
                o.adapter.context.startActivity(new Intent( o.adapter.context , SettingsActivity.class));
                customDialog.dismiss();
                break;
            }

            // Only the AdHost.ViewHolder constructor sets 29, the one id without a case of its
            // own, so it arrives here. Every other id set by a constructor has its own case. It
            // fetches series details on io, and MediaPlayCheckSubscriber gets the result on the
            // main thread.
            default: {
                AdHost.ViewHolder o = (AdHost.ViewHolder) target;
                Media movie = (Media) payload;
                o.adapter.repository.getSerieDetails(movie.getId())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new MediaPlayCheckSubscriber(o));
                break;
            }

        }
    }

    /**
     * Selects action 0: from the anime details screen, opens settings and then closes the given
     * dialog. Overloads are chosen at compile time from the static argument types.
     */
    public ActionClickListener(AnimeDetailsActivity activity, Dialog dialog) {
        actionId = 0;
        target = activity;
        payload = dialog;
    }

    /**
     * Selects action 15: opens settings and closes the dialog. Passing the same activity with a
     * Media instead selects action 14, so the declared type of the second argument decides between
     * settings and playback.
     */
    public ActionClickListener(MovieNotificationLaunchActivity activity, Dialog dialog) {
        actionId = 15;
        target = activity;
        payload = dialog;
    }

    /**
     * Selects action 14, the playback gate for a media item on the notification launch screen.
     */
    public ActionClickListener(MovieNotificationLaunchActivity activity, Media movie) {
        actionId = 14;
        target = activity;
        payload = movie;
    }

    /**
     * Selects action 2. The listener may be null; the click then does nothing.
     */
    public ActionClickListener(DownloadAdapter.ItemClickListener listener, DownloadItem item) {
        actionId = 2;
        target = listener;
        payload = item;
    }

    /**
     * Selects action 3. As with action 2, a null listener makes the click do nothing.
     */
    public ActionClickListener(DownloadAdapter.ItemActionListener listener, DownloadItem item) {
        actionId = 3;
        target = listener;
        payload = item;
    }

    /**
     * Likewise, a Dialog selects action 5, which clears history, and a PaymentConfig selects
     * action 4, which opens the cancel-subscription dialog.
     */
    public ActionClickListener(AccountFragment fragment, Dialog dialog) {
        actionId = 5;
        target = fragment;
        payload = dialog;
    }

    public ActionClickListener(AccountFragment fragment, PaymentConfig subscription) {
        actionId = 4;
        target = fragment;
        payload = subscription;
    }

    /**
     * Selects action 12, the settings-and-dismiss action using the holder's navigator context.
     */
    public ActionClickListener(DetailsNavigator.LatestEpisodesHolder2 holder, Dialog dialog) {
        actionId = 12;
        target = holder;
        payload = dialog;
    }

    /**
     * Selects action 6, the latest-episode playback gate, which may show the countdown or
     * watch-ads dialog.
     */
    public ActionClickListener(LatestEpisodesAdapter.LatestEpisodesHolder holder, LatestEpisodes episode) {
        actionId = 6;
        target = holder;
        payload = episode;
    }

    /**
     * Selects action 9, the settings-and-dismiss action using the holder's fragment context.
     */
    public ActionClickListener(DetailFragment.MediaDetailsHolder holder, Dialog dialog) {
        actionId = 9;
        target = holder;
        payload = dialog;
    }

    /**
     * Selects action 10, which opens the cast details screen with the holder's adapter context.
     */
    public ActionClickListener(CastAdapter.CastViewHolder holder, Cast cast) {
        actionId = 10;
        target = holder;
        payload = cast;
    }

    /**
     * Selects action 11, which always opens the series details screen.
     */
    public ActionClickListener(MediaCardAdapter.MediaCardViewHolder holder, Media movie) {
        actionId = 11;
        target = holder;
        payload = movie;
    }

    /**
     * Selects action 7. Here the target is the adapter itself, not a holder, and its context
     * starts the chosen details activity.
     */
    public ActionClickListener(GenreListAdapter adapter, Media movie) {
        actionId = 7;
        target = adapter;
        payload = movie;
    }

    /**
     * Selects action 8, which fetches anime or series details for an episode by its type.
     */
    public ActionClickListener(PromptAdapter.PromptHolder holder, LatestEpisodes episode) {
        actionId = 8;
        target = holder;
        payload = episode;
    }

    /**
     * Selects action 1. This cast.CastAdapter is a different type from the app.ads CastAdapter,
     * whose holder selects action 10.
     */
    public ActionClickListener(cast.CastAdapter adapter, Cast cast) {
        actionId = 1;
        target = adapter;
        payload = cast;
    }

    /**
     * Selects action 13, the network titles dialog driven by the owner's networkId LiveData.
     */
    public ActionClickListener(NetworksAdapter.NetworkViewHolder holder, Network network) {
        actionId = 13;
        target = holder;
        payload = network;
    }

    /**
     * Selects action 16, which opens the cast details screen with the holder's owner context.
     */
    public ActionClickListener(CastsAdapter.CastsViewHolder holder, Cast cast) {
        actionId = 16;
        target = holder;
        payload = cast;
    }

    /**
     * Selects action 17, which opens the source's link through CastHelper.
     */
    public ActionClickListener(StreamLinksAdapter.StreamLinkViewHolder holder, GenreSource source) {
        actionId = 17;
        target = holder;
        payload = source;
    }

    /**
     * Selects action 24, the remove-from-history dialog for a Media item.
     */
    public ActionClickListener(ListAdapter2.ListHolder2 holder, Media movie) {
        actionId = 24;
        target = holder;
        payload = movie;
    }

    /**
     * Selects action 18, the remove-from-history dialog for an anime.
     */
    public ActionClickListener(AnimesAdapter.AnimesHolder holder, Animes anime) {
        actionId = 18;
        target = holder;
        payload = anime;
    }

    /**
     * Selects action 19, which fetches details for a history entry.
     */
    public ActionClickListener(HistoryAdapter.HistoryHolder holder, Media movie) {
        actionId = 19;
        target = holder;
        payload = movie;
    }

    /**
     * Selects action 20, which fetches movie details together with the signed-in user's id.
     */
    public ActionClickListener(HistoryListAdapter.HistoryListHolder holder, Media movie) {
        actionId = 20;
        target = holder;
        payload = movie;
    }

    /**
     * Selects action 21, the remove-from-history dialog for a series.
     */
    public ActionClickListener(SeriesListAdapter.SeriesListHolder holder, Series series) {
        actionId = 21;
        target = holder;
        payload = series;
    }

    /**
     * Selects action 22, which fetches series details for a list entry.
     */
    public ActionClickListener(ListAdapter.ListHolder holder, Media movie) {
        actionId = 22;
        target = holder;
        payload = movie;
    }

    /**
     * Selects action 23, which fetches stream details together with the signed-in user's id.
     */
    public ActionClickListener(StreamAdapter.StreamHolder holder, Stream stream) {
        actionId = 23;
        target = holder;
        payload = stream;
    }

    /**
     * Selects action 25, the grid variant of the network titles dialog.
     */
    public ActionClickListener(NetworkGridAdapter.NetworkGridHolder holder, Network network) {
        actionId = 25;
        target = holder;
        payload = network;
    }

    /**
     * Selects action 29, the only id without a case, so onClick runs the default branch for it.
     */
    public ActionClickListener(AdHost.ViewHolder holder, Media movie) {
        actionId = 29;
        target = holder;
        payload = movie;
    }

    /**
     * Selects action 26, which fetches details and passes the media along to MediaDetailsObserver.
     */
    public ActionClickListener(SettingsAdapter.SettingsHolder holder, Media movie) {
        actionId = 26;
        target = holder;
        payload = movie;
    }

    /**
     * Selects action 27. The holder's adapter context must be the player activity whenever the
     * source is neither embedded nor in need of resolving.
     */
    public ActionClickListener(StreamListAdapter.StreamViewHolder holder, GenreSource source) {
        actionId = 27;
        target = holder;
        payload = source;
    }

    /**
     * Selects action 28, the settings-and-dismiss action using the holder's adapter context.
     */
    public ActionClickListener(MediaAdsAdapter.MediaViewHolder holder, Dialog dialog) {
        actionId = 28;
        target = holder;
        payload = dialog;
    }
}
