/*
 * Connects an ExoPlayer instance to a data-bound player screen. It listens to player events and
 * seek-bar drags, copies player state into observable fields that layouts bind to, and drives the
 * host activity's panels, ad cues and next-item flow. The timeline, state and discontinuity
 * callbacks all call updateProgress. That method refreshes the time fields, checks ad cues and,
 * while playing, reposts itself every second on a main-thread handler. Most actions cast host to
 * EasyPlexMainPlayer and read this controller back through getController, so host must be that
 * activity before events arrive. When playback ends, the source type ("0", "1" or "anime") picks
 * which list the next-item panel fetches; otherwise the player is closed.
 */
package app.player;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.MutableLiveData;

import com.appnext.base.Appnext;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.BehindLiveWindowException;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.video.VideoListener;
import com.ironsource.mediationsdk.IronSource;
import com.paypal.pyplcheckout.utils.RxSchedulerUtils;
import com.startapp.sdk.adsbase.StartAppAd;
import com.unity3d.ads.UnityAds;
import com.ixbemex.dutafilk21.EasyPlexApp;
import com.ixbemex.dutafilk21.data.local.entity.Media;
import com.ixbemex.dutafilk21.data.model.genres.GenresByID;
import com.ixbemex.dutafilk21.ui.player.activities.EasyPlexMainPlayer;
import com.ixbemex.dutafilk21.ui.player.views.EasyPlexPlayerView;
import com.ixbemex.dutafilk21.ui.viewmodels.PlayerViewModel;

import adbreaks.AdBreakTracker;

import adcore.AdEvent;
import adcore.AdState;

import adstates.LoadingAdState;
import adstates.PlayingAdState;

import app.ads.AdProviderCheck;
import app.ads.EpisodeQualityListener;

import io.reactivex.functions.Consumer;
import app.viewmodel.callbacks.PlayerErrorHandler;

import controls.VideoSpeedHelper;

import io.reactivex.internal.observers.LambdaObserver;

import java.util.ArrayList;
import java.util.Objects;
import java.util.Observable;

import ads.ProviderFactoryG;

import com.google.android.gms.cast.MediaInfo;

import org.jetbrains.annotations.NotNull;

import playback.PlayerControl;
import playback.PlayerHost;

import player.callbacks.AppodealInitializer;
import player.callbacks.NextEpisodeObserver2;
import player.callbacks.NextEpisodeObserver;
import player.callbacks.PlayerClickBinder;
import player.callbacks.PlayerClickHandler;
import player.callbacks.PlayerGenreSpinnerObserver;
import player.callbacks.PlayerGenresListObserver;
import player.callbacks.PlayerGenresObserver;
import player.callbacks.PlayerObserverBinder;
import player.callbacks.SubscriptionBinder;
import player.callbacks.SubtitleObserver;
import player.callbacks.SubtitleSelectObserver;
import player.callbacks.UnityInitListener;

import repositories.DownloadRepository;

import seasons.SeasonInfo;

import playback.MediaSourceFactory;

import speed.PlaybackSpeed;

import placements.SourceQuality;

import util.CastHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Action;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

/**
 * One instance serves as player event listener, seek-bar listener and PlayerControl at once. The
 * public observable fields are the surface that layouts bind to and that the host's callbacks read
 * and write.
 */
public class PlayerController extends Observable
    implements PlayerControl, Player.EventListener, SeekBar.OnSeekBarChangeListener {

  public static final String TAG = PlayerController.class.getSimpleName();

  /**
   * Cached player state. onPlayerStateChanged reads the previous value to spot the move into
   * STATE_ENDED, and updateProgress reads it to decide whether to keep polling.
   */
  public final ObservableInt playbackState = new ObservableInt(Player.STATE_IDLE);
  /**
   * Holds playWhenReady as last set, either by the player's state callback or by setPlayWhenReady.
   */
  public final ObservableBoolean playing = new ObservableBoolean(false);
  public final ObservableBoolean buffering = new ObservableBoolean(false);
  /**
   * Initial texts here and below come from app resources through EasyPlexApp.context, so that
   * context must exist before a controller is constructed.
   */
  public final ObservableField<String> speedLabel =
      new ObservableField<>(EasyPlexApp.context.getString(com.ixbemex.dutafilk21.R.string.speed_normal));
  /**
   * Set to true by onPlayerError; nothing in this class sets it back to false.
   */
  public final ObservableBoolean ended = new ObservableBoolean(false);
  public final ObservableFloat progressFraction = new ObservableFloat(0f);
  public final ObservableField<String> titleText = new ObservableField<>("");
  public final ObservableField<String> speedText = new ObservableField<>("");
  public final ObservableField<String> qualityText = new ObservableField<>("");
  public final ObservableField<String> posterUrl = new ObservableField<>("");
  public final ObservableField<String> subtitleLabel = new ObservableField<>("");
  public final ObservableField<String> mediaType = new ObservableField<>("");
  public final ObservableField<String> defaultKey = new ObservableField<>("");
  public final ObservableInt videoSizeState = new ObservableInt();
  public final ObservableField<Uri> subtitleUri = new ObservableField<>();
  public final ObservableField<String> subtitlesLabel =
      new ObservableField<>(EasyPlexApp.context.getString(com.ixbemex.dutafilk21.R.string.player_substitles));
  public final ObservableField<String> addToListLabel =
      new ObservableField<>(EasyPlexApp.context.getString(com.ixbemex.dutafilk21.R.string.add_to_my_list_player));
  public final ObservableField<String> selectSubsLabel =
      new ObservableField<>(EasyPlexApp.context.getString(com.ixbemex.dutafilk21.R.string.select_subs_player));
  public final ObservableField<String> sourceId = new ObservableField<>("");
  public final ObservableField<String> summaryText = new ObservableField<>("");
  public final ObservableField<String> nameText = new ObservableField<>("");
  public final ObservableField<String> urlText = new ObservableField<>("");
  public final ObservableField<String> episodeText = new ObservableField<>("");

  public final ObservableField<Boolean> autoplayEnabled = new ObservableField<>(false);
  public final ObservableField<String> requestKey = new ObservableField<>("");
  public final ObservableField<String> sourceType = new ObservableField<>("");
  public final ObservableField<Uri> streamUri = new ObservableField<>();

  /**
   * The activity hosting playback. Nearly every method casts it to EasyPlexMainPlayer, so a
   * PlayerHost of any other class fails with ClassCastException.
   */
  public PlayerHost host;
  /**
   * Null-checked in the seek, progress and state paths; when it is null, position, duration and
   * buffer all read as 0.
   */
  public SimpleExoPlayer exoPlayer;
  /**
   * Model of the media being played. The getters near the end read its fields directly and throw
   * NullPointerException while it is null. The progress, seek and play paths throw AssertionError
   * if it is null while the host is active.
   */
  public MediaSourceFactory playbackHelper;
  public EasyPlexPlayerView playerView;
  public SharedPreferences prefs;

  /**
   * Width over height of the decoded video, corrected by the pixel aspect ratio and written by
   * videoListener.
   */
  public float videoAspectRatio;
  /**
   * Position, duration and buffered position in milliseconds. updateProgress refreshes them only
   * while no seek-bar drag is in progress.
   */
  public final ObservableField<Long> durationMs = new ObservableField<>(0L);
  public final ObservableField<Long> positionMs = new ObservableField<>(0L);
  public final ObservableField<Long> bufferedMs = new ObservableField<>(0L);
  public final ObservableField<String> remainingText = new ObservableField<>("");
  public final ObservableField<String> elapsedText = new ObservableField<>("");
  public final ObservableField<Boolean> subtitlesOn = new ObservableField<>(false);
  public final ObservableField<Boolean> subtitlesShown = new ObservableField<>(false);
  public final ObservableField<String> aspectRatioText = new ObservableField<>("");
  public MediaInfo mediaInfo;
  public final ObservableField<Boolean> loadingVisible = new ObservableField<>(false);
  public final ObservableField<Boolean> errorVisible = new ObservableField<>(false);
  public final ObservableField<Boolean> controlsVisible = new ObservableField<>(false);
  public final ObservableField<String> aspectRatioLabel = new ObservableField<>("4:3");
  public final ObservableField<String> titleOverlay = new ObservableField<>("");
  public final ObservableField<String> castText = new ObservableField<>("");
  public final ObservableInt speedIndex = new ObservableInt();
  public final ObservableField<Boolean> subsVisibleState = new ObservableField<>(false);
  public final ObservableField<Boolean> lockState = new ObservableField<>(false);
  public final ObservableField<Boolean> fullscreenState = new ObservableField<>(false);
  public final ObservableField<String> speedName = new ObservableField<>("");
  public final ObservableInt qualityIndex = new ObservableInt(0);
  /**
   * While true, reaching STATE_ENDED does not start the next-item flow in onPlayerStateChanged.
   */
  public final ObservableField<Boolean> firstLoad = new ObservableField<>(false);
  public final ObservableField<Boolean> seekAllowed = new ObservableField<>(false);
  public final ObservableField<Boolean> autoplayState = new ObservableField<>(false);
  public final ObservableField<Boolean> castState = new ObservableField<>(false);
  public final ObservableField<String> upNextText = new ObservableField<>("");
  public final ObservableField<String> upNextTitle = new ObservableField<>("");
  public final ObservableInt retryCount = new ObservableInt();
  /**
   * Seconds of playback after which updateProgress turns seekAllowed off. It is compared in
   * milliseconds as skipSeconds * 1000, so with 0 it turns off as soon as position passes 0.
   */
  public final ObservableInt skipSeconds = new ObservableInt(0);
  public final ObservableField<Boolean> menuShown = new ObservableField<>(false);
  public final ObservableField<Boolean> settingsShown = new ObservableField<>(false);
  public final ObservableField<Boolean> episodesShown = new ObservableField<>(false);
  /**
   * True between the start and the end of a seek-bar drag. While it is set, updateProgress leaves
   * the time fields alone, so the bound bar is not pulled back to the playing position under the
   * user's finger.
   */
  public boolean seeking;

  public final VideoListener videoListener = new VideoListener() {
    @Override
    public void onRenderedFirstFrame() {
    }

    @Override
    public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees,
        float pixelWidthHeightRatio) {
      // Example: 1920x1080 with square pixels (ratio 1.0) gives 1.777; 1440x1080 with pixel ratio
      // 1.333 gives about 1.777 as well. A height of 0 yields 1.0 instead of a division by zero.
      videoAspectRatio = height == 0 ? 1.0F : width * pixelWidthHeightRatio / height;
    }

    @Override
    public void onSurfaceSizeChanged(int width, int height) {
      VideoListener.super.onSurfaceSizeChanged(width, height);
    }
  };

  @Override
  public void onTimelineChanged(@NotNull Timeline timeline, int reason) {
    // Re-reads the state straight from the player rather than keeping the cached value, then
    // refreshes the time fields.
    playbackState.set(exoPlayer == null ? Player.STATE_IDLE : exoPlayer.getPlaybackState());
    updateProgress();
  }

  @Override
  public void onTracksChanged(@NotNull TrackGroupArray trackGroups, @NotNull TrackSelectionArray trackSelections) {
    EasyPlexMainPlayer mainPlayer = (EasyPlexMainPlayer) host;
    // A reference comparison, so the check runs once per new TrackGroupArray instance. The last
    // groups are stored on the host, so repeated callbacks with the same groups show no further
    // toast.
    if (trackGroups != mainPlayer.lastTrackGroups) {
      // getCurrentMappedTrackInfo is null before the selector has made a selection; in that case
      // only the reference is stored.
      MappingTrackSelector.MappedTrackInfo trackInfo = mainPlayer.trackSelector.getCurrentMappedTrackInfo();
      if (trackInfo != null) {
        // Tracks of that type exist, but none can be played.
        if (trackInfo.getTypeSupport(C.TRACK_TYPE_AUDIO) == MappingTrackSelector.MappedTrackInfo.RENDERER_SUPPORT_UNSUPPORTED_TRACKS) {
          Toast.makeText(mainPlayer, "Audio Error", Toast.LENGTH_SHORT).show();
        }
        if (trackInfo.getTypeSupport(C.TRACK_TYPE_VIDEO) == MappingTrackSelector.MappedTrackInfo.RENDERER_SUPPORT_UNSUPPORTED_TRACKS) {
          Toast.makeText(mainPlayer, "Video Error", Toast.LENGTH_SHORT).show();
        }
      }
      mainPlayer.lastTrackGroups = trackGroups;
    }
  }

  @Override
  public void onPlayerStateChanged(boolean playWhenReady, int state) {
    // The old state is kept before it is overwritten, so the end-of-playback work below runs only
    // on the move into STATE_ENDED and not on a repeated ENDED report.
    int previousState = playbackState.get();
    playbackState.set(state);
    playing.set(playWhenReady);
    updateProgress();
    if (!firstLoad.get().booleanValue() && state == Player.STATE_ENDED) {
      EasyPlexMainPlayer mainPlayer = ((EasyPlexMainPlayer) host);
      if (previousState != Player.STATE_ENDED) {
        // Autoplay counts as on when the preference is missing. The next-item flow also needs a
        // non-empty source id and a type of "0", "1" or "anime"; a type such as "streaming" falls
        // through to onBackPressed below.
        if (mainPlayer.sharedPreferences.getBoolean("autoplay_check", true)
                && !((PlayerController) mainPlayer.getController()).getSourceId().isEmpty()
                && !((PlayerController) mainPlayer.getController()).getSourceType().isEmpty()
                && (((PlayerController) mainPlayer.getController()).getSourceType().equals("0")
            || ((PlayerController) mainPlayer.getController()).getSourceType().equals("1")
            || ((PlayerController) mainPlayer.getController()).getSourceType().equals("anime"))) {
          // Any open side panel is hidden first, so the next-item panel is the only overlay shown.
          if (mainPlayer.binding.seriesLayout.getVisibility() == View.VISIBLE) {
            mainPlayer.binding.seriesLayout.setVisibility(View.GONE);
          }
          if (mainPlayer.binding.mediaLayout.getVisibility() == View.VISIBLE) {
            mainPlayer.binding.mediaLayout.setVisibility(View.GONE);
          }
          if (mainPlayer.binding.moviesLayout.getVisibility() == View.VISIBLE) {
            mainPlayer.binding.moviesLayout.setVisibility(View.GONE);
          }
          if (mainPlayer.binding.mediaLayout.getVisibility() == View.VISIBLE) {
            mainPlayer.binding.mediaLayout.setVisibility(View.GONE);
          }
          if (mainPlayer.binding.genresLayout.getVisibility() == View.VISIBLE) {
            mainPlayer.binding.genresLayout.setVisibility(View.GONE);
          }
          if (mainPlayer.binding.extrasLayout.getVisibility() == View.VISIBLE) {
            mainPlayer.binding.extrasLayout.setVisibility(View.GONE);
          }
          if (mainPlayer.binding.relatedLayout.getVisibility() == View.VISIBLE) {
            mainPlayer.binding.relatedLayout.setVisibility(View.GONE);
          }

          // Ad networks are initialised once per player
          if (!mainPlayer.adsInitialized) {
            IronSource.init(mainPlayer, mainPlayer.settingsManager.getSettings().getIronsourceAppKey(),
                IronSource.AD_UNIT.INTERSTITIAL);
            Appnext.init(mainPlayer);
            // The StartApp ad object is created only when that provider is selected in settings
            // and an id is set; Unity is initialised only when a game id exists.
            if (AdProviderCheck.isProvider(mainPlayer.settingsManager, "StartApp")
                && mainPlayer.settingsManager.getSettings().getStartappId() != null) {
              mainPlayer.startAppAd = new StartAppAd(mainPlayer);
            }
            if (mainPlayer.settingsManager.getSettings().getUnityGameId() != null) {
              UnityAds.initialize(mainPlayer, mainPlayer.settingsManager.getSettings().getUnityGameId(), false,
                  new UnityInitListener(mainPlayer));
            }
            AppodealInitializer.initialize(mainPlayer.settingsManager, mainPlayer, 3);
            // Set only after every init call has returned. If one of them throws, the flag stays
            // false and the next end of playback tries again.
            mainPlayer.adsInitialized = true;
          }

          // For type "1", the next-episode panel fades in over 500 ms, the top and bottom bars are
          // hidden, and the season being played is requested by its id.
          if (((PlayerController) mainPlayer.getController()).getSourceType().equals("1")) {
            mainPlayer.binding.nextEpisodeLayout.setVisibility(View.VISIBLE);
            AlphaAnimation animation = new AlphaAnimation(0.0F, 1.0F);
            animation.setDuration(500L);
            mainPlayer.binding.nextEpisodeLayout.startAnimation(animation);
            PlayerClickBinder.bindClick(mainPlayer, 17, mainPlayer.binding.nextEpisodeRecycler);
            mainPlayer.binding.nextEpisodeProgress.setVisibility(View.VISIBLE);
            mainPlayer.binding.bottomBar.setVisibility(View.GONE);
            mainPlayer.binding.topBar.setVisibility(View.GONE);
            PlayerViewModel viewModel = mainPlayer.playerViewModel;
            String id = ((PlayerController) mainPlayer.getController()).getSeasonId();
            String apiKey = mainPlayer.settingsManager.getSettings().apiKey;
            CompositeDisposable disposables = viewModel.compositeDisposable;
            io.reactivex.Observable stream = RxSchedulerUtils.applyIoSchedulers(viewModel.repository.apiService.getSerieSeasons(id, apiKey).subscribeOn(Schedulers.io()));
            MutableLiveData<SeasonInfo> seasons = viewModel.seasonsLiveData;
            Consumer onNext = ProviderFactoryG.create(seasons, seasons, 20);
            PlayerErrorHandler onError = new PlayerErrorHandler(viewModel, 11);
            Action onComplete = Functions.EMPTY_ACTION;
            // The request runs on the io scheduler and its results go to the consumer built around
            // seasonsLiveData. Errors go to PlayerErrorHandler, and completion does nothing.
            // Adding the observer to the view model's CompositeDisposable lets disposing that
            // container cancel the request.
            LambdaObserver observer = new LambdaObserver<>(onNext, onError, onComplete, Functions.emptyConsumer());
            stream.subscribe(observer);
            disposables.add(observer);
            // Binds the host as an observer of seasonsLiveData, which the request above fills.
            PlayerObserverBinder.bindObserver(mainPlayer, 14, mainPlayer.playerViewModel.seasonsLiveData, mainPlayer);
          } else if (((PlayerController) mainPlayer.getController()).getSourceType().equals("anime")) {
            // Same steps as type "1", except that seasons come from the anime endpoint.
            mainPlayer.binding.nextEpisodeLayout.setVisibility(View.VISIBLE);
            AlphaAnimation animation = new AlphaAnimation(0.0F, 1.0F);
            animation.setDuration(500L);
            mainPlayer.binding.nextEpisodeLayout.startAnimation(animation);
            PlayerClickBinder.bindClick(mainPlayer, 19, mainPlayer.binding.nextEpisodeRecycler);
            mainPlayer.binding.nextEpisodeProgress.setVisibility(View.VISIBLE);
            mainPlayer.binding.bottomBar.setVisibility(View.GONE);
            mainPlayer.binding.topBar.setVisibility(View.GONE);
            PlayerViewModel viewModel = mainPlayer.playerViewModel;
            String id = ((PlayerController) mainPlayer.getController()).getSeasonId();
            String apiKey = mainPlayer.settingsManager.getSettings().apiKey;
            CompositeDisposable disposables = viewModel.compositeDisposable;
            io.reactivex.Observable stream = RxSchedulerUtils.applyIoSchedulers(viewModel.repository.apiService.getAnimeSeasons(id, apiKey).subscribeOn(Schedulers.io()));
            MutableLiveData<SeasonInfo> seasons = viewModel.seasonsLiveData;
            Consumer onNext = ProviderFactoryG.create(seasons, seasons, 18);
            PlayerErrorHandler onError = new PlayerErrorHandler(viewModel, 9);
            Action onComplete = Functions.EMPTY_ACTION;
            LambdaObserver observer = new LambdaObserver<>(onNext, onError, onComplete, Functions.emptyConsumer());
            stream.subscribe(observer);
            disposables.add(observer);
            PlayerObserverBinder.bindObserver(mainPlayer, 13, mainPlayer.playerViewModel.seasonsLiveData, mainPlayer);
          } else {
            // Type "0": the panel lists movies of the default genre from settings instead of
            // seasons, published through the same seasonsLiveData.
            mainPlayer.binding.nextEpisodeLayout.setVisibility(View.VISIBLE);
            AlphaAnimation animation = new AlphaAnimation(0.0F, 1.0F);
            animation.setDuration(500L);
            mainPlayer.binding.nextEpisodeLayout.startAnimation(animation);
            PlayerClickBinder.bindClick(mainPlayer, 18, mainPlayer.binding.nextEpisodeRecycler);
            mainPlayer.binding.nextEpisodeProgress.setVisibility(View.VISIBLE);
            mainPlayer.binding.bottomBar.setVisibility(View.GONE);
            mainPlayer.binding.topBar.setVisibility(View.GONE);
            PlayerViewModel viewModel = mainPlayer.playerViewModel;
            CompositeDisposable disposables = viewModel.compositeDisposable;
            DownloadRepository repository = viewModel.repository;
            io.reactivex.Observable stream = RxSchedulerUtils.applyIoSchedulers(repository.apiService
                .getMoviesByGenre(repository.settingsManager.getSettings().getDefaultGenre()).subscribeOn(Schedulers.io()));
            MutableLiveData<SeasonInfo> seasons = viewModel.seasonsLiveData;
            Consumer onNext = ProviderFactoryG.create(seasons, seasons, 19);
            PlayerErrorHandler onError = new PlayerErrorHandler(viewModel, 10);
            Action onComplete = Functions.EMPTY_ACTION;
            LambdaObserver observer = new LambdaObserver<>(onNext, onError, onComplete, Functions.emptyConsumer());
            stream.subscribe(observer);
            disposables.add(observer);
            PlayerObserverBinder.bindObserver(mainPlayer, 15, mainPlayer.playerViewModel.seasonsLiveData, mainPlayer);
          }
        } else {
          // Autoplay is off, or there is no usable source id or type: leave the player.
          mainPlayer.onBackPressed();
        }
      }
    }
  }


  /**
   * Opens the genres panel and wires its list and close button. It then requests all genres with
   * the settings API key; the results reach genresLiveData through the consumer built around it,
   * and the host is bound as that field's observer.
   */
  public void showGenres() {
    EasyPlexMainPlayer mainPlayer = ((EasyPlexMainPlayer) host);

    mainPlayer.binding.genresLayout.setVisibility(View.VISIBLE);

    PlayerClickBinder.bindClick(mainPlayer, 0, mainPlayer.binding.genresRecycler);
    mainPlayer.binding.closeGenres.setOnClickListener(new PlayerClickHandler(mainPlayer, 1));
    PlayerViewModel viewModel = mainPlayer.playerViewModel;
    CompositeDisposable disposables = viewModel.compositeDisposable;
    DownloadRepository repository = viewModel.repository;
    io.reactivex.Observable stream = RxSchedulerUtils.applyIoSchedulers(repository.apiService
        .getAllGenres(repository.settingsManager.getSettings().apiKey).subscribeOn(Schedulers.io()));
    MutableLiveData<GenresByID> genres = viewModel.genresLiveData;
    SubscriptionBinder.subscribe(viewModel, 3, stream, ProviderFactoryG.create(genres, genres, 12), disposables);
    PlayerObserverBinder.bindObserver(
        mainPlayer, 0, mainPlayer.playerViewModel.genresLiveData, mainPlayer);
  }

  public void showSettings() {

    EasyPlexMainPlayer mainPlayer = ((EasyPlexMainPlayer) host);
    mainPlayer.showPlayerSettings();
  }


  /**
   * Moves on after the current item. In next-episode mode 1 it asks the playback service for the
   * next item directly; in any other mode it opens the related panel and loads a list for the
   * current type.
   */
  public void playNext() {
    EasyPlexMainPlayer mainPlayer = ((EasyPlexMainPlayer) host);
    // The app closes while the stored preference still holds its default value
    if (mainPlayer.sharedPreferences
        .getString(mainPlayer.prefKey, mainPlayer.prefDefault)
        .equals(mainPlayer.prefDefault)) {

      mainPlayer.finishAffinity();

    } else if (mainPlayer.settingsManager.getSettings().getNextEpisodeMode() == 1) {
      // Movies are looked up by defaultKey alone. Other types pass aspectRatioLabel, defaultKey
      // and urlText in that order, and each result is handled on the main thread by its observer.
      if (((PlayerController) mainPlayer.getController()).getSourceType().equals("0")) {
        mainPlayer.repository.playbackService
            .getNextMovie(((PlayerController) mainPlayer.getController()).getDefaultKey())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new SubtitleObserver(mainPlayer));
      } else {
        mainPlayer.repository.playbackService.getNextMedia(
                ((PlayerController) mainPlayer.getController()).getAspectRatioLabel(),
                ((PlayerController) mainPlayer.getController()).getDefaultKey(),
                ((PlayerController) mainPlayer.getController()).getUrlText())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new SubtitleSelectObserver(mainPlayer));
      }
    } else {
      // For types other than "0", "1" and "anime", the panel opens and nothing is loaded.
      mainPlayer.binding.relatedLayout.setVisibility(View.VISIBLE);
      mainPlayer.binding.closeRelated.setOnClickListener(new PlayerClickHandler(mainPlayer, 9));
      String type = ((PlayerController) mainPlayer.getController()).getSourceType();
      if ("0".equals(type)) {
        mainPlayer.playerViewModel.loadMovie(
            ((PlayerController) mainPlayer.getController()).getTitleText(),
            mainPlayer.settingsManager.getSettings().apiKey);
        PlayerObserverBinder.bindObserver(
            mainPlayer, 2, mainPlayer.playerViewModel.mediaLiveData, mainPlayer);

      } else if ("1".equals(type)) {
        PlayerViewModel viewModel = mainPlayer.playerViewModel;
        // Episodes are requested with mediaType as the id, together with the settings API key.
        String id = ((PlayerController) mainPlayer.getController()).getMediaType();
        String apiKey = mainPlayer.settingsManager.getSettings().apiKey;
        CompositeDisposable disposables = viewModel.compositeDisposable;
        io.reactivex.Observable stream = RxSchedulerUtils.applyIoSchedulers(viewModel.repository.apiService.getSerieEpisodes(id, apiKey).subscribeOn(Schedulers.io()));
        MutableLiveData<SourceQuality> episodes = viewModel.episodesLiveData;
        SubscriptionBinder.subscribe(viewModel, 0, stream, ProviderFactoryG.create(episodes, episodes, 9), disposables);

        PlayerObserverBinder.bindObserver(
            mainPlayer, 3, mainPlayer.playerViewModel.episodesLiveData, mainPlayer);

      } else if ("anime".equals(type)) {
        PlayerViewModel viewModel = mainPlayer.playerViewModel;
        String id = ((PlayerController) mainPlayer.getController()).getMediaType();
        String apiKey = mainPlayer.settingsManager.getSettings().apiKey;
        CompositeDisposable disposables = viewModel.compositeDisposable;
        io.reactivex.Observable stream = RxSchedulerUtils.applyIoSchedulers(viewModel.repository.apiService.getAnimeEpisodes(id, apiKey).subscribeOn(Schedulers.io()));
        MutableLiveData<SourceQuality> episodes = viewModel.episodesLiveData;
        SubscriptionBinder.subscribe(viewModel, 4, stream, ProviderFactoryG.create(episodes, episodes, 13), disposables);

        PlayerObserverBinder.bindObserver(
            mainPlayer, 4, mainPlayer.playerViewModel.episodesLiveData, mainPlayer);
      }
    }
  }

  @Override
  public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
  }

  @Override
  public void onStartTrackingTouch(SeekBar seekBar) {
    seeking = true;
  }

  @Override
  public void onStopTrackingTouch(SeekBar seekBar) {
    if (exoPlayer != null) {
      long dur = exoPlayer.getDuration();
      if (dur < 1) {
        dur = C.TIME_UNSET;
      }
      // Maps the bar position to a time. With a duration of 60000 ms, progress 250 and max 1000,
      // the target is 60000 * 250 / 1000 = 15000 ms; multiplying before dividing keeps the integer
      // result exact. A duration under 1 ms, including C.TIME_UNSET, seeks to 0.
      long target = dur == C.TIME_UNSET ? 0 : dur * seekBar.getProgress() / seekBar.getMax();
      // When the host is active, playbackHelper must be set; otherwise AssertionError is thrown
      // before any seek.
      if (host != null && ((EasyPlexMainPlayer) host).active) {
        MediaSourceFactory media = playbackHelper;
        Objects.requireNonNull((EasyPlexMainPlayer) host);
        if (media == null) {
          throw new AssertionError();
        }
      }
      if (exoPlayer != null) {
        exoPlayer.seekTo(exoPlayer.getCurrentWindowIndex(), target);
      }
    }
    // Cleared even when there is no player, so updateProgress resumes writing the time fields.
    seeking = false;
  }


  /**
   * Moves the position by deltaMs, clamped to the range 0 to duration. For example, 5000 - 10000
   * becomes 0, and 55000 + 10000 with a duration of 60000 becomes 60000. An unknown duration
   * (C.TIME_UNSET, as in a live stream or before loading completes) bounds nothing.
   */
  public void seekBy(long deltaMs) {
    if (exoPlayer == null) return;
    long pos = exoPlayer.getCurrentPosition() + deltaMs;
    if (pos < 0) pos = 0;
    long clamped = exoPlayer.getDuration() == C.TIME_UNSET ? pos : Math.min(pos, exoPlayer.getDuration());
    if (host != null && ((EasyPlexMainPlayer) host).active) {
      MediaSourceFactory media = playbackHelper;
      EasyPlexMainPlayer mainPlayer = (EasyPlexMainPlayer) host;
      if (media == null) {
        throw new AssertionError();
      }
    }
    if (exoPlayer != null) exoPlayer.seekTo(exoPlayer.getCurrentWindowIndex(), clamped);
  }

  public void setAspectRatio(float ratio) {
    if (playerView != null) playerView.setAspectRatio(ratio);
  }

  /**
   * Writes subtitlesLabel, the field bound in layouts. getSubtitleLabel below reads playbackHelper
   * instead, so a value set here is not what that getter returns.
   */
  public void setSubtitleLabel(String label) {
    subtitlesLabel.set(label);
  }

  /**
   * The player's flag and the playing field change together, and only when a player exists. The
   * active-host check that follows then requires playbackHelper.
   */
  public void setPlayWhenReady(boolean playWhenReady) {
    if (exoPlayer != null) {
      exoPlayer.setPlayWhenReady(playWhenReady);
      playing.set(playWhenReady);
    }
    if (host != null && ((EasyPlexMainPlayer) host).active) {
      MediaSourceFactory media = playbackHelper;
      Objects.requireNonNull((EasyPlexMainPlayer) host);
      if (media == null) {
        throw new AssertionError();
      }
    }
  }

  /**
   * INVISIBLE keeps the subtitle view's layout space, unlike GONE. Without a player view the
   * method returns before subsVisibleState is touched.
   */
  public void setSubtitlesVisible(boolean visible) {
    if (playerView == null) return;
    View subtitle = playerView.getSubtitleView();
    if (subtitle != null) {
      subtitle.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }
    if (host != null && ((EasyPlexMainPlayer) host).active) {
      Objects.requireNonNull(host);
    }
    subsVisibleState.set(visible);
  }

  /**
   * Main-looper handler that carries the once-a-second polling, so each posted call to
   * updateProgress runs on the UI thread.
   */
  public final Handler handler = new Handler(Looper.getMainLooper());

  /**
   * Always refreshes the time fields unless a drag is in progress. Only for an active host does it
   * go on to run the ad cues, the seek permission, the title fade and the autoplay state, and to
   * schedule the next poll.
   */
  public final void updateProgress() {

    long current = exoPlayer == null ? 0 : exoPlayer.getCurrentPosition();
    long duration = exoPlayer == null ? 0 : exoPlayer.getDuration();
    long buffered = exoPlayer == null ? 0 : exoPlayer.getBufferedPosition();
    if (!seeking) {
      positionMs.set(current);
      durationMs.set(duration);
      bufferedMs.set(buffered);
      // Example: a duration of 60000 and a position of 45000 give 15000 ms remaining, formatted
      // for both remainingText and the up-next caption. playerView must be non-null at this point.
      long remaining = duration - current;
      remainingText.set(CastHelper.formatTime(remaining, true));
      upNextText.set(playerView.getContext().getString(com.ixbemex.dutafilk21.R.string.up_next)
          + CastHelper.formatTime(remaining, true));
      elapsedText.set(CastHelper.formatTime(current, false));
    }

    // Everything below needs an active host, and that host needs playbackHelper to be set.
    if (host != null && ((EasyPlexMainPlayer) host).active) {
      MediaSourceFactory media = playbackHelper;
      EasyPlexMainPlayer mainPlayer = (EasyPlexMainPlayer) host;
      Objects.requireNonNull(mainPlayer);
      if (media == null) {
        throw new AssertionError();
      }
      AdBreakTracker adTracker = mainPlayer.adBreakTracker;
      AdState adState = adTracker.adController.currentState;
      // Cues are skipped while an ad is loading or playing, so a new call or show event is not
      // dispatched over an ad in progress.
      if (!(adState instanceof PlayingAdState) && !(adState instanceof LoadingAdState)) {
        // Each cue fires once until the position leaves it again
        if (adTracker.matchesCue(adTracker.adCallTimes, current) && adTracker.adCallPending) {
          adTracker.adCallPending = false;
          int cueIndex = adTracker.matchedIndex;
          if (cueIndex >= 0) {
            // The show time stored at the matched index is handed to the ad controller before the
            // call event, so the call and show lists are paired by position. A negative index
            // dispatches nothing.
            long adMillis = adTracker.adShowTimes[cueIndex];
            adTracker.adController.setAdTime(adMillis);
            adTracker.adController.dispatch(AdEvent.MAKE_AD_CALL);
          }
        } else if (!adTracker.matchesCue(adTracker.adCallTimes, current)) {
          adTracker.adCallPending = true;
        }
        // Showing follows the same once-per-entry pattern as the call cue, with its own pending
        // flag.
        if (adTracker.matchesCue(adTracker.adShowTimes, current) && adTracker.showAdsPending) {
          adTracker.showAdsPending = false;
          adTracker.adController.dispatch(AdEvent.SHOW_ADS);
        } else if (!adTracker.matchesCue(adTracker.adShowTimes, current)) {
          adTracker.showAdsPending = true;
        }
      }

      // Example: with skipSeconds at 90, seekAllowed turns off once the position passes 90000 ms.
      // Nothing here turns it back on.
      if (!((PlayerController) mainPlayer.getController()).getSourceId().isEmpty()
          && !((PlayerController) mainPlayer.getController()).getSourceType().isEmpty()
          && ((PlayerController) mainPlayer.getController()).skipSeconds.get() * 1000 < current) {
        ((PlayerController) mainPlayer.getController()).setSeekAllowed(false);
      }

      // After 6.5 s of playback the title overlay fades out over 500 ms. The animation is
      // re-issued on every poll with the same end values.
      if (6500 < current) {
        mainPlayer.binding.titleOverlay.animate().translationZ(mainPlayer.binding.titleOverlay.getHeight())
            .alpha(0.0f).setDuration(500);
      }

      PlayerControl control = mainPlayer.getController();
      // autoplayState is true only when the stored preference differs from its default. An
      // unchanged preference also closes the task's activities just below.
      boolean enabled = !mainPlayer.sharedPreferences
          .getString(mainPlayer.prefKey, mainPlayer.prefDefault).equals(mainPlayer.prefDefault);
      ((PlayerController) control).autoplayState.set(enabled);

      if (mainPlayer.sharedPreferences
          .getString(mainPlayer.prefKey, mainPlayer.prefDefault).equals(mainPlayer.prefDefault)) {
        mainPlayer.finishAffinity();
      }
      // Removing any pending post first keeps at most one poll queued, even when player callbacks
      // call this method between polls.
      handler.removeCallbacks(progressRunnable);
      int state = this.playbackState.get();
      // Polling continues only while the state is buffering or ready, the host is active and
      // playWhenReady is on. A pause stops it until a player callback calls this method again.
      if (state != Player.STATE_IDLE && state != Player.STATE_ENDED
          && ((EasyPlexMainPlayer) host).active) {
        if (exoPlayer != null && !exoPlayer.getPlayWhenReady()) {
          return;
        }
        handler.postDelayed(progressRunnable, 1000L);
      }
    }
  }


  /**
   * A single stored reference, so removeCallbacks in updateProgress can cancel the post made with
   * it.
   */
  public final Runnable progressRunnable = () -> updateProgress();

  @Override
  public void onPlaybackParametersChanged(@NotNull PlaybackParameters playbackParameters) {

  }

  @Override
  public void onPositionDiscontinuity(int reason) {
    // A seek or a period change moves the position without a state change, so the fields are
    // refreshed here as well.
    playbackState.set(exoPlayer == null ? Player.STATE_IDLE : exoPlayer.getPlaybackState());
    updateProgress();
  }

  @Override
  public void onLoadingChanged(boolean isLoading) {
  }

  @Override
  public void onIsPlayingChanged(boolean isPlaying) {
    Player.EventListener.super.onIsPlayingChanged(isPlaying);
  }

  @Override
  public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {
    Player.EventListener.super.onTimelineChanged(timeline, manifest, reason);
  }

  @Override
  public void onRepeatModeChanged(int repeatMode) {
  }

  @Override
  public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
  }

  @Override
  public void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {
    Player.EventListener.super.onPlaybackSuppressionReasonChanged(playbackSuppressionReason);
  }

  @Override
  public void onPlayerError(@NotNull ExoPlaybackException error) {
    // Any player error marks playback as ended. Only a "streaming" source that fell behind its
    // live window is rebuilt and restarted.
    ended.set(true);
    if (error.getCause() instanceof BehindLiveWindowException && getSourceType().equals("streaming")) {
      EasyPlexMainPlayer mainPlayer = (EasyPlexMainPlayer) host;
      String id = ((PlayerController) mainPlayer.getController()).getTitleText();
      String type = ((PlayerController) mainPlayer.getController()).getSourceType();
      String subsLabel = ((PlayerController) mainPlayer.getController()).getSelectSubsLabel();
      // The current fields are read from the controller and passed by position to
      // MediaSourceFactory.create; the remaining arguments are null or zero.
      String aspectUri = String.valueOf(((PlayerController) mainPlayer.getController()).getAspectRatioUri());
      String speed = ((PlayerController) mainPlayer.getController()).getSpeedText();
      String subtitle = String.valueOf(((PlayerController) mainPlayer.getController()).getSubtitleUri());
      Objects.requireNonNull(mainPlayer.getController());
      mainPlayer.mediaModel = MediaSourceFactory.create(
          id,
          null,
          subsLabel,
          type,
          speed,
          subtitle,
          aspectUri,
          null, null, null, null, null,
          null, null, null, null, null,
          0, null, null,
          null, 0, 0,
          null, null, 0.0F);
      // Playback restarts with the host's currentMedia.
      mainPlayer.playMedia(mainPlayer.currentMedia);
    }
  }

  public void setSeekAllowed(boolean allowed) {
    seekAllowed.set(allowed);
  }


  public String getMediaType() {
    return mediaType.get();
  }

  public String getDefaultKey() {
    return defaultKey.get();
  }

  public String getTitleOverlay() {
    return titleOverlay.get();
  }

  public String getCastText() {
    return castText.get();
  }

  public String getSpeedText() {
    return speedText.get();
  }

  public String getAspectRatioLabel() {
    return aspectRatioLabel.get();
  }

  /**
   * Boxed from the int field, so the result is never null.
   */
  public Integer getSpeedIndex() {
    return speedIndex.get();
  }

  /**
   * Parses aspectRatioText, which stays empty until something sets it.
   */
  public Uri getAspectRatioUri() {
    return Uri.parse(aspectRatioText.get());
  }

  public String getSelectSubsLabel() {
    return selectSubsLabel.get();
  }

  public String getSourceId() {
    return sourceId.get();
  }

  /**
   * Unboxing throws NullPointerException if autoplayState was ever set to null.
   */
  public boolean isAutoplayState() {
    return autoplayState.get().booleanValue();
  }


  public String getRequestKey() {
    return requestKey.get();
  }


  public String getNameText() {
    return nameText.get();
  }

  public String getTitleText() {
    return titleText.get();
  }

  public String getUpNextTitle() {
    return upNextTitle.get();
  }

  public String getSourceType() {
    return sourceType.get();
  }


  public Uri getSubtitleUri() {
    return subtitleUri.get();
  }


  public String getUrlText() {
    return urlText.get();
  }

  public String getQualityText() {
    return qualityText.get();
  }

  public String getPosterUrl() {
    return posterUrl.get();
  }

  /**
   * Hides the controls and pauses playback before showing the details panel. Type "1" loads the
   * media by titleText from the remote repository; every other type loads it from localRepository.
   */
  public void showMediaDetails() {
    EasyPlexMainPlayer mainPlayer = ((EasyPlexMainPlayer) host);

    mainPlayer.hidePlayerControls();
    mainPlayer.pausePlayer();
    mainPlayer.binding.closeMedia.setOnClickListener(new PlayerClickHandler(mainPlayer, 7));
    mainPlayer.binding.mediaLayout.setVisibility(View.VISIBLE);
    mainPlayer.binding.mediaAction.setOnClickListener(new PlayerClickHandler(mainPlayer, 8));

    if (((PlayerController) mainPlayer.getController()).getSourceType().equals("1")) {
      PlayerViewModel viewModel = mainPlayer.playerViewModel;
      String id = ((PlayerController) mainPlayer.getController()).getTitleText();
      CompositeDisposable disposables = viewModel.compositeDisposable;
      io.reactivex.Observable stream = RxSchedulerUtils.applyIoSchedulers(viewModel.repository.getMediaById(id).subscribeOn(Schedulers.io()));
      MutableLiveData<Media> media = viewModel.mediaLiveData;
      SubscriptionBinder.subscribe(viewModel, 2, stream, ProviderFactoryG.create(media, media, 11), disposables);
      PlayerObserverBinder.bindObserver(
          mainPlayer, 1, mainPlayer.playerViewModel.mediaLiveData, mainPlayer);

    } else {
      PlayerViewModel viewModel = mainPlayer.playerViewModel;
      String id = ((PlayerController) mainPlayer.getController()).getTitleText();
      CompositeDisposable disposables = viewModel.compositeDisposable;
      io.reactivex.Observable stream = RxSchedulerUtils.applyIoSchedulers(viewModel.localRepository.getMedia(id).subscribeOn(Schedulers.io()));
      MutableLiveData<Media> media = viewModel.mediaLiveData;
      SubscriptionBinder.subscribe(viewModel, 6, stream, ProviderFactoryG.create(media, media, 15), disposables);
      PlayerObserverBinder.bindObserver(
          mainPlayer, 6, mainPlayer.playerViewModel.mediaLiveData, mainPlayer);

    }
  }

  /**
   * Pauses playback and hides the controls, then opens the list panel for the current type and
   * requests genres, each type with its own main-thread observer. Types other than "0", "1" and
   * "anime" only pause and hide.
   */
  public void showRelatedList() {

    EasyPlexMainPlayer mainPlayer = ((EasyPlexMainPlayer) host);
    mainPlayer.hidePlayerControls();
    mainPlayer.pausePlayer();
    String type = ((PlayerController) mainPlayer.getController()).getSourceType();

    if ("0".equals(type)) {

      mainPlayer.binding.closeMovies.setOnClickListener(new PlayerClickHandler(mainPlayer, 14));
      mainPlayer.binding.moviesLayout.setVisibility(View.VISIBLE);
      PlayerClickBinder.bindClick(mainPlayer, 15, mainPlayer.binding.moviesRecycler);

      mainPlayer.repository.getGenres()
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(new PlayerGenreSpinnerObserver(mainPlayer));

    } else if ("1".equals(type)) {
      mainPlayer.hidePlayerControls();
      mainPlayer.pausePlayer();
      mainPlayer.binding.closeSeries.setOnClickListener(new PlayerClickHandler(mainPlayer, 10));
      mainPlayer.binding.seriesLayout.setVisibility(View.VISIBLE);
      PlayerClickBinder.bindClick(mainPlayer, 11, mainPlayer.binding.seriesRecycler);

      mainPlayer.repository.getGenres()
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(new PlayerGenresObserver(mainPlayer));

    } else if ("anime".equals(type)) {

      mainPlayer.hidePlayerControls();
      mainPlayer.pausePlayer();
      mainPlayer.binding.closeSeries.setOnClickListener(new PlayerClickHandler(mainPlayer, 12));
      mainPlayer.binding.seriesLayout.setVisibility(View.VISIBLE);

      PlayerClickBinder.bindClick(mainPlayer, 13, mainPlayer.binding.seriesRecycler);

      mainPlayer.repository.getGenres()
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(new PlayerGenresListObserver(mainPlayer));
    }
  }

  /**
   * Lists every playback speed with the current one checked. The option texts and the speed values
   * are built in the same enum order, so the index the listener receives maps to both lists.
   */
  public void showSpeedDialog() {

    // Without a host, no dialog is shown.
    if (host == null) return;
    EasyPlexMainPlayer mainPlayer = (EasyPlexMainPlayer) host;
    VideoSpeedHelper videoSpeedHelper = mainPlayer.speedHelper;
    Objects.requireNonNull(videoSpeedHelper);

    ArrayList<String> optionsList = new ArrayList<>();
    ArrayList<Float> speedValuesList = new ArrayList<>();

    for (PlaybackSpeed speedValueEnums : PlaybackSpeed.getAllPlaybackSpeedEnums()) {
      optionsList.add(speedValueEnums.getText(videoSpeedHelper.activity));
      speedValuesList.add(speedValueEnums.getSpeedValue());
    }

    String[] optionsAr = optionsList.toArray(new String[0]);
    float currSpeed = videoSpeedHelper.exoPlayer.getPlaybackParameters().speed;
    // The speed read from the helper's player picks the preselected row.
    int selectedIndex = PlaybackSpeed.getPlaybackSpeedPositionBySpeedValue(currSpeed);
    AlertDialog.Builder taskOption = new AlertDialog.Builder(videoSpeedHelper.activity);
    taskOption.setSingleChoiceItems(optionsAr, selectedIndex,
        new EpisodeQualityListener(videoSpeedHelper, speedValuesList, optionsList));
    Dialog alertDialog = taskOption.create();


    // Window features must be requested before the dialog's content is added.
    alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    WindowManager.LayoutParams attributes = alertDialog.getWindow().getAttributes();

    if (attributes != null) {
      // Anchors the dialog to the bottom centre of the screen.
      attributes.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;

    }

    // Not focusable while showing, so the dialog keeps the activity's system UI flags
    alertDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    alertDialog.show();

    // After show, the activity's system UI flags are copied to the dialog's decor view. Clearing
    // the not-focusable flag then lets the dialog take key input.
    int uiVisibility = videoSpeedHelper.activity.getWindow().getDecorView().getSystemUiVisibility();
    alertDialog.getWindow().getDecorView().setSystemUiVisibility(uiVisibility);
    alertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
  }

  /**
   * Seeks the host's mediaPlayer, not this controller's exoPlayer field.
   */
  public void seekToStart() {

    ((EasyPlexMainPlayer) host).mediaPlayer.seekTo(0);
  }


  /***
   * Loads the next episode for series and anime.
   */
  public void playNextEpisode() {
    EasyPlexMainPlayer mainPlayer = ((EasyPlexMainPlayer) host);

    if (mainPlayer.sharedPreferences
        .getString(mainPlayer.prefKey, mainPlayer.prefDefault)
        .equals(mainPlayer.prefDefault)) {

      // Same rule as in playNext: an unchanged preference closes the task's activities.
      mainPlayer.finishAffinity();

    } else {
      // The season being played is requested by its id. Source types other than "1" and "anime"
      // do nothing here.
      if (((PlayerController) mainPlayer.getController()).getSourceType().equals("1")) {

        RxSchedulerUtils.applyIoSchedulers(mainPlayer.repository.apiService.getSerieSeasons(
                ((PlayerController) mainPlayer.getController()).getSeasonId(),
                mainPlayer.settingsManager.getSettings().apiKey)
            .subscribeOn(Schedulers.io()))
            .subscribe(new NextEpisodeObserver(mainPlayer));

      } else if (((PlayerController) mainPlayer.getController()).getSourceType().equals("anime")) {

        RxSchedulerUtils.applyIoSchedulers(mainPlayer.repository.apiService.getAnimeSeasons(
                ((PlayerController) mainPlayer.getController()).getSeasonId(),
                mainPlayer.settingsManager.getSettings().apiKey)
            .subscribeOn(Schedulers.io()))
            .subscribe(new NextEpisodeObserver2(mainPlayer));
      }
    }
  }


  @Override
  public void onSeekProcessed() {
  }

  // The player's side lists and callbacks read the playing media under the names below; each
  // returns the value that the media model being played (playbackHelper) holds.
  public final ObservableInt nextEpisode = new ObservableInt();
  public final ObservableInt introStart = new ObservableInt();
  public final ObservableInt introEnd = new ObservableInt();
  public final ObservableInt premium = new ObservableInt();

  /**
   * Throws NullPointerException while playbackHelper is unset, as do the other getters below that
   * read it.
   */
  public String getMediaId() {
    return playbackHelper.id;
  }

  public String getType() {
    return playbackHelper.type;
  }

  public String getSubtitle() {
    return playbackHelper.subtitle;
  }

  /**
   * Returns the same field as getSubtitle.
   */
  public String getSubtitleLabel() {
    return playbackHelper.subtitle;
  }

  public String getUrl() {
    return playbackHelper.server;
  }

  /** The video link being played. */
  public String getVideoLink() {
    return playbackHelper.url;
  }

  public Uri getStreamUri() {
    return streamUri.get();
  }

  public String getDescription() {
    return playbackHelper.title;
  }

  /** The name of the episode being played, which the next-episode lookups match. */
  public String getTitle() {
    return playbackHelper.episodeName;
  }

  public String getQuality() {
    return playbackHelper.quality;
  }

  public String getArtwork() {
    return playbackHelper.artwork;
  }

  public String getExternalId() {
    // Returns the backdrop field, the same one as getMediaCover.
    return playbackHelper.backdrop;
  }

  public String getPosterPath() {
    return playbackHelper.poster;
  }

  public String getMediaCover() {
    return playbackHelper.backdrop;
  }

  public String getGenreName() {
    return playbackHelper.genre;
  }

  /**
   * Returns the same genre field as getGenreName.
   */
  public String getMediaGenre() {
    return playbackHelper.genre;
  }

  public String getNameLabel() {
    return playbackHelper.mediaName;
  }

  /**
   * Returns the same mediaName field as getNameLabel.
   */
  public String getSerieName() {
    return playbackHelper.mediaName;
  }

  public Integer getEpisodeNumber() {
    return playbackHelper.episodeNumber;
  }

  public String getSeasonId() {
    return playbackHelper.seasonId;
  }

  /**
   * Returns the same episodeName field as getTitle.
   */
  public String getEpisodeName() {
    return playbackHelper.episodeName;
  }

  public String getSeasonName() {
    return playbackHelper.currentSeason;
  }

  /**
   * Returns the same quality field as getQuality.
   */
  public String getCurrentQuality() {
    return playbackHelper.quality;
  }

  public Integer getRetryCount() {
    return retryCount.get();
  }

  /** "1" when the settings ask the user to pick a server before an episode plays. */
  public String getPlaybackMode() {
    // Converts the int picker mode from settings to text, so a mode of 1 gives "1".
    return String.valueOf(((EasyPlexMainPlayer) host).settingsManager.getSettings().getPickerMode());
  }

  public void setSubtitlesLabel(String label) {
    // Alias for setSubtitleLabel; both write subtitlesLabel.
    setSubtitleLabel(label);
  }

  public void showPlaybackSpeedDialog() {
    // Alias for showSpeedDialog, with the same host check and dialog.
    showSpeedDialog();
  }
}
