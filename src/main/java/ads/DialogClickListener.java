/*
 * Routes clicks from dialog buttons to one of thirteen actions, chosen by the kind number that
 * each of the thirteen constructors fixes. Four kinds send the user's report text to a media
 * repository on an I/O thread and pass the dialog to a ReportObserver that watches the matching
 * view model's report LiveData. Three kinds show a rewarded ad from the network named in settings,
 * leaving playback to a network-specific listener that holds the history, media or episode. The
 * remaining kinds start a stream or play the first source of a history entry, then hide or dismiss
 * the dialog. The target, payload and extra fields carry the objects each kind casts back, so a
 * constructor and its branch in onClick must agree on which field holds what.
 */
package ads;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import app.ads.AdClosedAction;
import app.ads.AdErrorToast;
import app.ads.ClosedAdAction;
import app.ui.listeners.EpisodeAppnextClickedCallback;
import app.ui.listeners.EpisodeAppnextLoadedCallback;
import app.ui.listeners.EpisodeAppnextOpenedCallback;
import app.ui.listeners.EpisodeAppodealCallbacks;
import app.ui.listeners.EpisodeFacebookAdListener;
import app.ui.listeners.EpisodeFullScreenCallback;
import app.ui.listeners.EpisodeStartAppListener;
import app.ui.listeners.EpisodeUnityAdListener;
import app.ui.listeners.EpisodeVungleLoadCallback;
import app.ui.listeners.EpisodeVunglePlayCallback;
import app.ui.listeners.InterstitialAdCallback;
import app.ui.listeners.RewardedEpisodeListener;
import app.ui.listeners.RewardedHistoryListener;
import app.ui.listeners.SerieAppodealCallbacks;
import app.ui.listeners.SerieFacebookAdListener;
import app.ui.listeners.SerieIronSourceListener;
import app.ui.listeners.SerieMaxRewardedListener;
import app.ui.listeners.SerieUnityAdListener;
import app.ui.listeners.SerieVungleLoadCallback;
import app.ui.listeners.SerieVunglePlayCallback;
import app.viewmodel.callbacks.AnimeErrorHandler;
import app.viewmodel.callbacks.LiveDataPoster;
import app.viewmodel.callbacks.LiveDataSetter;
import app.viewmodel.callbacks.MediaLiveDataPoster;
import app.viewmodel.callbacks.MovieDetailErrorHandler;
import app.viewmodel.callbacks.SerieDetailErrorHandler;
import app.viewmodel.callbacks.StreamingDetailErrorHandler;

import ads2.AppnextAdClickedListener;
import ads2.AppnextAdLoadedListener;
import ads2.AppnextAdOpenedListener;

import androidx.lifecycle.MutableLiveData;

import history.HistoryAdapter;
import history.HistoryAdapter.HistoryHolder.MediaResultObserver;
import history.HistoryAdapter.HistoryHolder.SeasonResultObserver;

import com.appnext.ads.fullscreen.RewardedVideo;
import com.appodeal.ads.Appodeal;
import com.criteo.publisher.EpisodeUnlockVideoEnd;
import com.criteo.publisher.SerieResumeVideoEnd;
import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.ironsource.mediationsdk.IronSource;
import com.unity3d.ads.UnityAds;
import com.ixbemex.dutafilk21.R;
import com.ixbemex.dutafilk21.data.local.entity.History;
import com.ixbemex.dutafilk21.data.local.entity.Media;
import com.ixbemex.dutafilk21.data.model.episode.LatestEpisodes;
import com.ixbemex.dutafilk21.data.model.report.Report;
import com.ixbemex.dutafilk21.ui.animes.AnimeDetailsActivity;
import com.ixbemex.dutafilk21.ui.moviedetails.MovieDetailsActivity;
import com.ixbemex.dutafilk21.ui.moviedetails.MovieNotificationLaunchActivity;
import com.ixbemex.dutafilk21.ui.seriedetails.EpisodeDetailsActivity;
import com.ixbemex.dutafilk21.ui.seriedetails.SerieDetailsActivity;
import com.ixbemex.dutafilk21.ui.streaming.StreamingetailsActivity;
import com.ixbemex.dutafilk21.ui.viewmodels.AnimeViewModel;
import com.ixbemex.dutafilk21.ui.viewmodels.MovieDetailViewModel;
import com.ixbemex.dutafilk21.ui.viewmodels.SerieDetailViewModel;
import com.ixbemex.dutafilk21.ui.viewmodels.StreamingDetailViewModel;
import com.vungle.warren.AdConfig;
import com.vungle.warren.Vungle;

import sources.GenreSource;
import util.CastHelper;
import io.reactivex.internal.observers.LambdaObserver;
import rewards.EpisodeRewardListener;
import sourcelist.SourcesAdapter;
import seasons.SeasonInfo;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Action;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;
import placements.SourceQuality;
import model.AdPlacement;

import java.util.Objects;
import java.util.Random;

/**
 * Shared click listener for report, rewarded-ad and stream-selection dialogs; {@code kind} selects the action.
 */
public final class DialogClickListener implements View.OnClickListener {
    /**
     * Selects the branch of onClick. Each constructor sets a distinct value from 0 to 12, and 12
     * is handled by the default branch.
     */
    public final int kind;
    /**
     * The object whose members the action uses: a details activity for most kinds, a
     * SourceViewHolder for kind 5, or a history result observer for kinds 11 and 12.
     */
    public final Object target;
    /**
     * The EditText for report kinds 0, 2, 7 and 9, the History for 1 and 8, the GenreSource for 3,
     * 4, 5 and 10, the episode for 6, the Media for 11 and the SeasonInfo for 12.
     */
    public final Object payload;
    /**
     * The details URL for report kinds, the Media for 1 and 8, the selected quality for 3, 4 and
     * 10, the title text for 5, the ad key for 6, and the History for 11 and 12.
     */
    public final Object extra;
    /**
     * The dialog the click came from. Report kinds hand it to ReportObserver instead of closing it
     * here; rewarded kinds and kind 5 dismiss it; stream and history kinds hide it.
     */
    public final Dialog dialog;

    /**
     * Runs on the main thread as a view click. Each case casts target, payload and extra back to
     * the types its constructor stored; all fields are final, so the kind and the stored types
     * stay paired for the listener's whole life.
     */
    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                AnimeDetailsActivity activity = (AnimeDetailsActivity) this.target;
                EditText editText = (EditText) this.payload;
                String detailsUrl = (String) this.extra;
                Dialog captured = this.dialog;
                Objects.requireNonNull(activity);
                editText.getText().toString();
                // Only a non-null Editable is sent; an empty text still passes this check and is
                // reported as an empty message.
                if (editText.getText() != null) {
                    AnimeViewModel animeViewModel = activity.animeViewModel;
                    // Here the client id comes from the activity's settings manager, while the
                    // movie, serie and streaming kinds read it from their view model's own
                    // settings manager.
                    String clientId = activity.settingsManager.getSettings().clientId;
                    String message = editText.getText().toString();
                    CompositeDisposable disposables = animeViewModel.compositeDisposable;
                    // The request is subscribed on the I/O scheduler and observed on the main
                    // thread; cache() makes any later subscriber share this one request and its
                    // result instead of sending the report again.
                    Observable reportObservable = animeViewModel.mediaRepository.requestInterface.report(clientId, detailsUrl, message).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).cache();
                    MutableLiveData<Report> liveData = animeViewModel.reportMutableLiveData;
                    Objects.requireNonNull(liveData);
                    // The success consumer is built around the same report LiveData that the
                    // ReportObserver below watches; the error handler is built around the view
                    // model.
                    LiveDataPoster onSuccess = new LiveDataPoster(liveData, 4);
                    AnimeErrorHandler onError = new AnimeErrorHandler(animeViewModel, 4);
                    Action onComplete = Functions.EMPTY_ACTION;
                    // LambdaObserver is itself the Disposable, so adding it to the view model's
                    // CompositeDisposable lets the view model cancel the request when that
                    // composite is cleared or disposed.
                    LambdaObserver disposable = new LambdaObserver<>(onSuccess, onError, onComplete, Functions.emptyConsumer());
                    // The network call runs on an I/O thread and its result is delivered on the
                    // main thread, which is busy in this onClick, so onSuccess cannot run before
                    // the observer below is registered.
                    reportObservable.subscribe(disposable);
                    disposables.add(disposable);
                    // A ReportObserver is registered on every click with this activity and dialog,
                    // in place of the earlier click's, so each answer is handled once.
                    activity.animeViewModel.reportMutableLiveData.removeObservers(activity);
                    activity.animeViewModel.reportMutableLiveData.observe(activity, new ReportObserver(activity, captured));
                }
                return;
            }
            case 1: {
                AnimeDetailsActivity activity = (AnimeDetailsActivity) this.target;
                History history = (History) this.payload;
                Media media = (Media) this.extra;
                Dialog captured = this.dialog;
                // The rewarded network name from settings picks the ad. A name that matches none
                // of the checks below shows no ad, and the dialog is still dismissed.
                String adNetwork = activity.settingsManager.getSettings().getRewardedAdNetwork();
                // This check stands apart from the else-if chain that follows, but a value of
                // "StartApp" matches none of the chain's names, so each value starts at most one
                // network.
                if ("StartApp".equals(adNetwork)) {
                    // The rewarded video is shown once loaded; StartAppRewardListener plays the anime
                    // once it is watched.
                    CastHelper.showStartApp(activity, new StartAppRewardListener(activity, history, media, 0));
                }
                if ("UnityAds".equals(adNetwork)) {
                    // The ad is shown only when the "Rewarded_Android" placement is ready;
                    // otherwise the click only closes the dialog.
                    if (UnityAds.isReady("Rewarded_Android")) {
                        UnityAds.show(activity, "Rewarded_Android", new UnityAdsShowListener2(activity, history, media));
                    }
                } else if ("Admob".equals(adNetwork)) {
                    // Loading and showing for Admob and Facebook are left to the activity, which
                    // receives the history and media to resume after the reward.
                    activity.onLoadAdmobRewardAds(history, media);
                } else if ("Facebook".equals(adNetwork)) {
                    activity.onLoadFacebookRewardAds(history, media);
                } else if ("Appodeal".equals(adNetwork)) {
                    // Appodeal is told to show a rewarded video, and then its rewarded callbacks
                    // are set to one that carries this history and media.
                    Appodeal.show(activity, Appodeal.REWARDED_VIDEO);
                    Appodeal.setRewardedVideoCallbacks(new RewardAdCallback(activity, history, media));
                } else if ("Auto".equals(adNetwork)) {
                    // nextInt(4) returns 0 to 3. A value of 0 picks StartApp, as above, 1 picks Unity,
                    // 2 picks Admob through the pick != 3 branch, and 3 picks Facebook.
                    int pick = new Random().nextInt(4);
                    if (pick == 0) {
                        CastHelper.showStartApp(activity, new StartAppRewardListener(activity, history, media, 0));
                    } else if (pick == 1) {
                        if (UnityAds.isReady("Rewarded_Android")) {
                            UnityAds.show(activity, "Rewarded_Android", new UnityAdsShowListener2(activity, history, media));
                        }
                    } else if (pick != 3) {
                        activity.onLoadAdmobRewardAds(history, media);
                    } else {
                        activity.onLoadFacebookRewardAds(history, media);
                    }
                }
                // Dismissal follows the ad request at once, whichever network was chosen, or when
                // none was.
                captured.dismiss();
                return;
            }
            case 2: {
                MovieDetailsActivity activity = (MovieDetailsActivity) this.target;
                EditText editText = (EditText) this.payload;
                String detailsUrl = (String) this.extra;
                Dialog captured = this.dialog;
                Objects.requireNonNull(activity);
                editText.getText();
                if (editText.getText() != null) {
                    MovieDetailViewModel movieDetailViewModel = activity.movieDetailViewModel;
                    String message = editText.getText().toString();
                    CompositeDisposable disposables = movieDetailViewModel.compositeDisposable;
                    // Same report flow as kind 0, but through the repository's getReport and with
                    // the client id from the view model's own settings manager.
                    Observable reportObservable = movieDetailViewModel.mediaRepository.getReport(movieDetailViewModel.settingsManager.getSettings().clientId, detailsUrl, message).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).cache();
                    MutableLiveData<Report> liveData = movieDetailViewModel.reportMutableLiveData;
                    Objects.requireNonNull(liveData);
                    MediaLiveDataPoster onSuccess = new MediaLiveDataPoster(liveData, 7);
                    MovieDetailErrorHandler onError = new MovieDetailErrorHandler(movieDetailViewModel, 7);
                    Action onComplete = Functions.EMPTY_ACTION;
                    LambdaObserver disposable = new LambdaObserver<>(onSuccess, onError, onComplete, Functions.emptyConsumer());
                    reportObservable.subscribe(disposable);
                    disposables.add(disposable);
                    // As in kind 0, old observers tied to this activity are removed first, so only
                    // the ReportObserver holding this dialog gets the result.
                    activity.movieDetailViewModel.reportMutableLiveData.removeObservers(activity);
                    activity.movieDetailViewModel.reportMutableLiveData.observe(activity, new ReportObserver(activity, captured));
                }
                return;
            }
            case 3: {
                MovieDetailsActivity activity = (MovieDetailsActivity) this.target;
                String selectedQuality = (String) this.extra;
                GenreSource source = (GenreSource) this.payload;
                Dialog captured = this.dialog;
                // Starts playback of the chosen source at the selected quality, using the
                // activity's media details and playback config.
                CastHelper.startStream(activity, selectedQuality, activity.mediaDetails, activity.playbackConfig, source);
                // hide() only makes the dialog invisible without dismissing it, so any dismiss
                // listener on it does not run.
                captured.hide();
                return;
            }
            case 4: {
                MovieNotificationLaunchActivity activity = (MovieNotificationLaunchActivity) this.target;
                String selectedQuality = (String) this.extra;
                GenreSource source = (GenreSource) this.payload;
                Dialog captured = this.dialog;
                // Same stream start as kind 3, for the activity launched from a notification,
                // which keeps its own media details and playback config.
                CastHelper.startStream(activity, selectedQuality, activity.mediaDetails, activity.playbackConfig, source);
                captured.hide();
                return;
            }
            case 5: {
                SourcesAdapter.SourceViewHolder holder = (SourcesAdapter.SourceViewHolder) this.target;
                GenreSource source = (GenreSource) this.payload;
                String titleText = (String) this.extra;
                Dialog captured = this.dialog;
                // The holder plays the source under the given title; this dialog is then
                // dismissed, not hidden as in the other stream kinds.
                holder.playSource(source, titleText);
                captured.dismiss();
                return;
            }
            case 6: {
                EpisodeDetailsActivity activity = (EpisodeDetailsActivity) this.target;
                LatestEpisodes episode = (LatestEpisodes) this.payload;
                String adKey = (String) this.extra;
                Dialog captured = this.dialog;
                // Episode ads read their own setting, getEpisodeRewardedAdNetwork, not the
                // rewarded network setting that kinds 1 and 8 read.
                String adNetwork = activity.settingsManager.getSettings().getEpisodeRewardedAdNetwork();
                if ("Vungle".equals(adNetwork)) {
                    // loadAd and playAd are called back to back with the same placement id from
                    // settings; the play callback carries the episode, the load callback only the
                    // activity.
                    Vungle.loadAd(activity.settingsManager.getSettings().getVungleRewardPlacementId(), new EpisodeVungleLoadCallback(activity));
                    Vungle.playAd(activity.settingsManager.getSettings().getVungleRewardPlacementId(), new AdConfig(), new EpisodeVunglePlayCallback(activity, episode));
                } else if ("Ironsource".equals(adNetwork)) {
                    // The rewarded video is shown for the named placement from settings, and the
                    // listener that holds the episode is set after the show call.
                    IronSource.showRewardedVideo(activity.settingsManager.getSettings().getIronsourceRewardPlacementName());
                    IronSource.setRewardedVideoListener(new RewardedEpisodeListener(activity, episode));
                } else if ("AppNext".equals(adNetwork)) {
                    // The video is built with the placement id from settings, loaded and shown,
                    // then given its callbacks. The closed callback carries the episode, and
                    // errors go to AdErrorToast with the activity.
                    RewardedVideo appnextVideo = new RewardedVideo(activity, activity.settingsManager.getSettings().getAppnextPlacementId());
                    appnextVideo.loadAd();
                    appnextVideo.showAd();
                    appnextVideo.setOnAdLoadedCallback(EpisodeAppnextLoadedCallback.INSTANCE);
                    appnextVideo.setOnAdOpenedCallback(EpisodeAppnextOpenedCallback.INSTANCE);
                    appnextVideo.setOnAdClickedCallback(EpisodeAppnextClickedCallback.INSTANCE);
                    appnextVideo.setOnAdClosedCallback(new ClosedAdAction(activity, episode));
                    appnextVideo.setOnAdErrorCallback(new AdErrorToast(activity));
                    appnextVideo.setOnVideoEndedCallback(EpisodeUnlockVideoEnd.INSTANCE);
                } else if ("StartApp".equals(adNetwork)) {
                    // Uses the StartApp ad kept by the activity, with a listener that carries the
                    // episode.
                    activity.startAppAd.showAd(new EpisodeStartAppListener(activity, episode));
                } else if ("UnityAds".equals(adNetwork)) {
                    // Readiness is checked here without a placement id, unlike the
                    // "Rewarded_Android" checks in kinds 1 and 8, and the placement shown comes
                    // from settings.
                    if (UnityAds.isReady()) {
                        UnityAds.show(activity, activity.settingsManager.getSettings().getUnityRewardPlacementId(), new EpisodeUnityAdListener(activity, episode));
                    }
                } else if ("Admob".equals(adNetwork)) {
                    RewardedAd rewardedAd = activity.rewardedAd;
                    // A null rewardedAd means none is held by the activity yet. The user gets a
                    // short toast and no reward path runs.
                    if (rewardedAd == null) {
                        Toast.makeText(activity, "The rewarded ad wasn't ready yet", Toast.LENGTH_SHORT).show();
                    } else {
                        // The full-screen callback is attached before show so it is in place when
                        // the ad opens; the reward listener passed to show holds the episode.
                        rewardedAd.setFullScreenContentCallback(new EpisodeFullScreenCallback(activity));
                        activity.rewardedAd.show(activity, new EpisodeRewardListener(activity, episode));
                    }
                } else if ("Facebook".equals(adNetwork)) {
                    // This branch only loads the ad with the episode listener attached and calls
                    // no show itself; the listener is given the ad object along with the episode.
                    InterstitialAd ad = new InterstitialAd(activity, activity.settingsManager.getSettings().getFacebookAdUnitId());
                    EpisodeFacebookAdListener adListener = new EpisodeFacebookAdListener(activity, ad, episode);
                    ad.loadAd(ad.buildLoadAdConfig().withAdListener(adListener).build());
                } else if ("Appodeal".equals(adNetwork)) {
                    // Same order as for the anime: show first, then the rewarded callbacks
                    // carrying the episode.
                    Appodeal.show(activity, Appodeal.REWARDED_VIDEO);
                    Appodeal.setRewardedVideoCallbacks(new EpisodeAppodealCallbacks(activity, episode));
                }
                // Dismissal happens whatever network was picked, including when no Admob ad was
                // held and only the toast was shown.
                captured.dismiss();
                return;
            }
            case 7: {
                SerieDetailsActivity activity = (SerieDetailsActivity) this.target;
                EditText editText = (EditText) this.payload;
                String detailsUrl = (String) this.extra;
                Dialog captured = this.dialog;
                Objects.requireNonNull(activity);
                editText.getText().toString();
                if (editText.getText() != null) {
                    SerieDetailViewModel serieDetailViewModel = activity.serieDetailViewModel;
                    String message = editText.getText().toString();
                    CompositeDisposable disposables = serieDetailViewModel.compositeDisposable;
                    // Same report flow as kind 2, against the serie view model and its repository,
                    // disposables and report LiveData.
                    Observable reportObservable = serieDetailViewModel.mediaRepository.getReport(serieDetailViewModel.settingsManager.getSettings().clientId, detailsUrl, message).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).cache();
                    MutableLiveData<Report> liveData = serieDetailViewModel.reportMutableLiveData;
                    Objects.requireNonNull(liveData);
                    MediaLiveDataPoster onSuccess = new MediaLiveDataPoster(liveData, 25);
                    SerieDetailErrorHandler onError = new SerieDetailErrorHandler(serieDetailViewModel, 3);
                    Action onComplete = Functions.EMPTY_ACTION;
                    LambdaObserver disposable = new LambdaObserver<>(onSuccess, onError, onComplete, Functions.emptyConsumer());
                    reportObservable.subscribe(disposable);
                    disposables.add(disposable);
                    // Removing this activity's earlier observers first keeps a single
                    // ReportObserver, tied to this dialog, on the serie report LiveData.
                    activity.serieDetailViewModel.reportMutableLiveData.removeObservers(activity);
                    activity.serieDetailViewModel.reportMutableLiveData.observe(activity, new ReportObserver(activity, captured));
                }
                return;
            }
            case 8: {
                SerieDetailsActivity activity = (SerieDetailsActivity) this.target;
                History history = (History) this.payload;
                Media media = (Media) this.extra;
                Dialog captured = this.dialog;
                // Uses the same rewarded network setting as kind 1, but offers more networks and
                // no "Auto" choice.
                String adNetwork = activity.settingsManager.getSettings().getRewardedAdNetwork();
                // The first four networks are matched against string resources and the rest
                // against literals, so those resource values must equal what settings store for
                // them to match.
                if (activity.getString(R.string.applovin).equals(adNetwork)) {
                    // showAd runs only when the ad is ready, but the listener with this history
                    // and media is set in both cases.
                    if (activity.maxRewardedAd.isReady()) {
                        activity.maxRewardedAd.showAd();
                    }
                    activity.maxRewardedAd.setListener(new SerieMaxRewardedListener(activity, history, media));
                } else if (activity.getString(R.string.vungle).equals(adNetwork)) {
                    // As in kind 6, load and play are called back to back with the same placement
                    // id; the play callback carries the history and media.
                    Vungle.loadAd(activity.settingsManager.getSettings().getVungleRewardPlacementId(), new SerieVungleLoadCallback(activity));
                    Vungle.playAd(activity.settingsManager.getSettings().getVungleRewardPlacementId(), new AdConfig(), new SerieVunglePlayCallback(activity, history, media));
                } else if (activity.getString(R.string.ironsource).equals(adNetwork)) {
                    IronSource.showRewardedVideo(activity.settingsManager.getSettings().getIronsourceRewardPlacementName());
                    IronSource.setRewardedVideoListener(new SerieIronSourceListener(activity, history, media));
                } else if (activity.getString(R.string.appnext).equals(adNetwork)) {
                    // Same sequence as kind 6, but with serie listeners, and the closed callback
                    // carries the history and media instead of an episode.
                    RewardedVideo appnextVideo = new RewardedVideo(activity, activity.settingsManager.getSettings().getAppnextPlacementId());
                    appnextVideo.loadAd();
                    appnextVideo.showAd();
                    appnextVideo.setOnAdLoadedCallback(AppnextAdLoadedListener.seriesAdLoaded);
                    appnextVideo.setOnAdOpenedCallback(AppnextAdOpenedListener.seriesAdOpened);
                    appnextVideo.setOnAdClickedCallback(AppnextAdClickedListener.INSTANCE);
                    appnextVideo.setOnAdClosedCallback(new AdClosedAction(activity, history, media));
                    appnextVideo.setOnAdErrorCallback(new AdErrorToast(activity));
                    appnextVideo.setOnVideoEndedCallback(SerieResumeVideoEnd.INSTANCE);
                } else if ("StartApp".equals(adNetwork)) {
                    // As for the anime: RewardedHistoryListener resumes the serie once it is watched.
                    CastHelper.showStartApp(activity, new RewardedHistoryListener(activity, history, media, 0));
                } else if ("UnityAds".equals(adNetwork)) {
                    if (UnityAds.isReady("Rewarded_Android")) {
                        UnityAds.show(activity, "Rewarded_Android", new SerieUnityAdListener(activity, history, media));
                    }
                } else if ("Admob".equals(adNetwork)) {
                    RewardedAd rewardedAd = activity.rewardedAd;
                    // Same null check as kind 6, with a different toast text; no ad is shown and
                    // the dialog still closes.
                    if (rewardedAd == null) {
                        Toast.makeText(activity, "Gagal memuat: Silahkan coba lagi atau Restart aplikasi anda", Toast.LENGTH_SHORT).show();
                    } else {
                        // Full-screen events go to InterstitialAdCallback, and the reward path
                        // uses the same RewardedHistoryListener as the StartApp branch.
                        rewardedAd.setFullScreenContentCallback(new InterstitialAdCallback(activity));
                        activity.rewardedAd.show(activity, new RewardedHistoryListener(activity, history, media, 0));
                    }
                } else if ("Facebook".equals(adNetwork)) {
                    InterstitialAd ad = new InterstitialAd(activity, activity.settingsManager.getSettings().getFacebookAdUnitId());
                    SerieFacebookAdListener adListener = new SerieFacebookAdListener(activity, ad, history, media);
                    // As in kind 6, the ad is only loaded here; the listener receives the ad
                    // together with the history and media.
                    ad.loadAd(ad.buildLoadAdConfig().withAdListener(adListener).build());
                } else if ("Appodeal".equals(adNetwork)) {
                    Appodeal.show(activity, Appodeal.REWARDED_VIDEO);
                    Appodeal.setRewardedVideoCallbacks(new SerieAppodealCallbacks(activity, history, media));
                }
                // Dismissal follows any branch, including a network name that matched none of
                // them.
                captured.dismiss();
                return;
            }
            case 9: {
                StreamingetailsActivity activity = (StreamingetailsActivity) this.target;
                EditText editText = (EditText) this.payload;
                String detailsUrl = (String) this.extra;
                Dialog captured = this.dialog;
                Objects.requireNonNull(activity);
                Objects.requireNonNull(editText.getText().toString());
                if (editText.getText() != null) {
                    StreamingDetailViewModel streamingDetailViewModel = activity.streamingDetailViewModel;
                    String message = editText.getText().toString();
                    CompositeDisposable disposables = streamingDetailViewModel.compositeDisposable;
                    // Same report flow as kind 2, against the streaming view model.
                    Observable reportObservable = streamingDetailViewModel.mediaRepository.getReport(streamingDetailViewModel.settingsManager.getSettings().clientId, detailsUrl, message).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).cache();
                    MutableLiveData<Report> liveData = streamingDetailViewModel.reportMutableLiveData;
                    Objects.requireNonNull(liveData);
                    LiveDataSetter onSuccess = new LiveDataSetter(liveData, 7);
                    StreamingDetailErrorHandler onError = new StreamingDetailErrorHandler(streamingDetailViewModel, 4);
                    Action onComplete = Functions.EMPTY_ACTION;
                    LambdaObserver disposable = new LambdaObserver<>(onSuccess, onError, onComplete, Functions.emptyConsumer());
                    reportObservable.subscribe(disposable);
                    disposables.add(disposable);
                    // As in the other report kinds, one ReportObserver per click, tied to this
                    // dialog, replaces those already attached for this activity.
                    activity.streamingDetailViewModel.reportMutableLiveData.removeObservers(activity);
                    activity.streamingDetailViewModel.reportMutableLiveData.observe(activity, new ReportObserver(activity, captured));
                }
                return;
            }
            case 10: {
                StreamingetailsActivity activity = (StreamingetailsActivity) this.target;
                String selectedQuality = (String) this.extra;
                GenreSource source = (GenreSource) this.payload;
                Dialog captured = this.dialog;
                // Same stream start as kind 3, for the streaming details activity and its media
                // details and playback config.
                CastHelper.startStream(activity, selectedQuality, activity.mediaDetails, activity.playbackConfig, source);
                captured.hide();
                return;
            }
            case 11: {
                MediaResultObserver adapter = (MediaResultObserver) this.target;
                Media media = (Media) this.payload;
                History history = (History) this.extra;
                Dialog captured = this.dialog;
                // Plays the media's first video at position 0, together with the history entry and
                // that video's link; an empty videos list makes get(0) throw
                // IndexOutOfBoundsException.
                HistoryAdapter.HistoryHolder.playMedia(adapter.outerAdapter, media, 0, history, ((GenreSource) media.getVideos().get(0)).getLink());
                captured.hide();
                return;
            }
            default: {
                // Only the kind 12 constructor reaches this branch.
                SeasonResultObserver adapter = (SeasonResultObserver) this.target;
                SeasonInfo seasonInfo = (SeasonInfo) this.payload;
                History history = (History) this.extra;
                Dialog captured = this.dialog;
                // The link is the first video of the season's first episode, passed with position
                // 0 and the history entry; an empty episodes or videos list makes get(0) throw
                // IndexOutOfBoundsException.
                HistoryAdapter.HistoryHolder.playEpisode(adapter.outerAdapter, seasonInfo, history, 0, ((SourceQuality) ((AdPlacement) seasonInfo.getEpisodes().get(0)).getVideos().get(0)).getLink());
                captured.hide();
            }
        }
    }

    /**
     * Kind 0, the anime report: the EditText holds the message text and the URL is sent along with
     * it.
     */
    public DialogClickListener(AnimeDetailsActivity activity, EditText editText, String detailsUrl, Dialog dialog) {
        this.kind = 0;
        this.target = activity;
        this.payload = editText;
        this.extra = detailsUrl;
        this.dialog = dialog;
    }

    /**
     * Kind 1, the anime rewarded dialog: the history and media are handed to whichever ad listener
     * is chosen.
     */
    public DialogClickListener(AnimeDetailsActivity activity, History history, Media media, Dialog dialog) {
        this.kind = 1;
        this.target = activity;
        this.payload = history;
        this.extra = media;
        this.dialog = dialog;
    }

    /**
     * Kind 2, the movie report, with the same field layout as kind 0.
     */
    public DialogClickListener(MovieDetailsActivity activity, EditText editText, String detailsUrl, Dialog dialog) {
        this.kind = 2;
        this.target = activity;
        this.payload = editText;
        this.extra = detailsUrl;
        this.dialog = dialog;
    }

    /**
     * Kind 3: extra holds the quality and payload the source, the reverse of the order the
     * parameters are given in.
     */
    public DialogClickListener(MovieDetailsActivity activity, String selectedQuality, GenreSource source, Dialog dialog) {
        this.kind = 3;
        this.target = activity;
        this.extra = selectedQuality;
        this.payload = source;
        this.dialog = dialog;
    }

    /**
     * Kind 4, the same layout as kind 3, for the notification-launched movie activity.
     */
    public DialogClickListener(MovieNotificationLaunchActivity activity, String selectedQuality, GenreSource source, Dialog dialog) {
        this.kind = 4;
        this.target = activity;
        this.extra = selectedQuality;
        this.payload = source;
        this.dialog = dialog;
    }

    /**
     * Kind 5: the holder plays the source with the title text when the button is clicked.
     */
    public DialogClickListener(SourcesAdapter.SourceViewHolder holder, GenreSource source, String titleText, Dialog dialog) {
        this.kind = 5;
        this.target = holder;
        this.payload = source;
        this.extra = titleText;
        this.dialog = dialog;
    }

    /**
     * Kind 6, the episode rewarded dialog; the ad key is stored in extra and read back in onClick.
     */
    public DialogClickListener(EpisodeDetailsActivity activity, LatestEpisodes episode, String adKey, Dialog dialog) {
        this.kind = 6;
        this.target = activity;
        this.payload = episode;
        this.extra = adKey;
        this.dialog = dialog;
    }

    /**
     * Kind 7, the serie report, with the same field layout as kind 0.
     */
    public DialogClickListener(SerieDetailsActivity activity, EditText editText, String detailsUrl, Dialog dialog) {
        this.kind = 7;
        this.target = activity;
        this.payload = editText;
        this.extra = detailsUrl;
        this.dialog = dialog;
    }

    /**
     * Kind 8, the serie rewarded dialog, with the same field layout as kind 1.
     */
    public DialogClickListener(SerieDetailsActivity activity, History history, Media media, Dialog dialog) {
        this.kind = 8;
        this.target = activity;
        this.payload = history;
        this.extra = media;
        this.dialog = dialog;
    }

    /**
     * Kind 9, the streaming report, with the same field layout as kind 0.
     */
    public DialogClickListener(StreamingetailsActivity activity, EditText editText, String detailsUrl, Dialog dialog) {
        this.kind = 9;
        this.target = activity;
        this.payload = editText;
        this.extra = detailsUrl;
        this.dialog = dialog;
    }

    /**
     * Kind 10, the same layout as kind 3, for the streaming details activity.
     */
    public DialogClickListener(StreamingetailsActivity activity, String selectedQuality, GenreSource source, Dialog dialog) {
        this.kind = 10;
        this.target = activity;
        this.extra = selectedQuality;
        this.payload = source;
        this.dialog = dialog;
    }

    /**
     * Kind 11: the media's first video is played with the history entry, through the observer's
     * outer adapter.
     */
    public DialogClickListener(MediaResultObserver adapter, Media media, History history, Dialog dialog) {
        this.kind = 11;
        this.target = adapter;
        this.payload = media;
        this.extra = history;
        this.dialog = dialog;
    }

    /**
     * Kind 12, which the default branch of onClick serves: the season's first episode is played
     * with the history entry.
     */
    public DialogClickListener(SeasonResultObserver adapter, SeasonInfo seasonInfo, History history, Dialog dialog) {
        this.kind = 12;
        this.target = adapter;
        this.payload = seasonInfo;
        this.extra = history;
        this.dialog = dialog;
    }
}
