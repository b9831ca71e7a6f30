/*
 * Hosts video playback. onCreate builds the ExoPlayer and a PlayerController that listens to it
 * and holds the observable values the views show, along with the ad objects and the options
 * dialog, and then plays the intent's model. Every path that plays something ends in
 * startPlayback: the side lists, the episode pickers, resolved links and the next title.
 * startPlayback saves the place left in the previous title, copies the new model into the
 * controller's fields, loads the media item and asks the repository for a saved position, which is
 * applied once. onPause pauses, saves the place and stops the controller's progress tick.
 */
package com.ixbemex.dutafilk21.ui.player.activities;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.easyplex.easyplexsupportedhosts.LinkResolver;
import com.easyplex.easyplexsupportedhosts.QualityOption;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.util.MimeTypes;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.ixbemex.dutafilk21.R;
import com.ixbemex.dutafilk21.data.local.entity.Media;
import com.ixbemex.dutafilk21.data.model.media.Resume;
import com.ixbemex.dutafilk21.ui.viewmodels.PlayerViewModel;
import com.startapp.sdk.adsbase.StartAppAd;
import com.unity3d.ads.IUnityAdsListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import activation.ActivationKeys;
import adbreaks.AdBreakTracker;
import ads.MultiActionClickListener;
import ads2.AdHost;
import ads2.AdsManager;
import ads2.HomeAdController;
import ads2.ItemListAdapter;
import ads2.MediaAdsAdapter;
import ads2.MediaStreamListAdapter;
import ads2.MovieStreamsAdapter;
import ads2.SeasonStreamsAdapter;
import ads2.SettingsAdapter;
import ads2.StreamListAdapter;
import ads2.SubtitleListAdapter;
import app.player.PlayerController;
import config.ConfigHolder;
import controls.VideoSpeedHelper;
import dagger.android.AndroidInjection;
import databinding.ActivityPlayerBinding;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import model.AdPlacement;
import placements.SourceQuality;
import playback.MediaSourceFactory;
import playback.PlayerControl;
import playback.PlayerHost;
import player.callbacks.PlayerClickHandler;
import player.callbacks.PlayerObserver;
import player.callbacks.PlayerStartCallback;
import player.callbacks.QualityDialogClickListener;
import repositories.DownloadRepository;
import repository.MediaRepository;
import seasons.SeasonInfo;
import config.TokenManager;
import config.AuthManager;
import season.Season;
import sources.GenreSource;
import util.CastHelper;

/**
 * The player screen. It plays the media model of its "easyplex_media_key" extra (a
 * MediaSourceFactory) on the ExoPlayer, drives the controls through its PlayerController and hosts
 * the side lists (seasons, episodes, streams, subtitles, titles by genre) the controller opens.
 */
public class EasyPlexMainPlayer extends AppCompatActivity implements PlayerHost {

    /** The single mid-roll break: its ad loads at ten minutes and shows ten seconds later. */
    private static final long MID_ROLL_CALL_MS = 600_000;
    private static final long MID_ROLL_SHOW_MS = 610_000;
    /** The aspect ratios the aspect button cycles through; 0 fills the screen. */
    private static final float[] ASPECT_RATIOS = {0f, 16f / 9f, 4f / 3f};
    /**
     * The labels share their index with ASPECT_RATIOS, so both arrays must keep the same length
     * and order.
     */
    private static final String[] ASPECT_RATIO_LABELS = {"Fit", "16:9", "4:3"};

    @Inject public ViewModelProvider.Factory viewModelFactory;
    @Inject public ConfigHolder settingsManager;
    @Inject public ConfigHolder settings;
    @Inject public AuthManager authManager;
    @Inject public TokenManager tokenManager;
    @Inject public DownloadRepository repository;
    @Inject public DownloadRepository mediaRepository;
    @Inject public MediaRepository mediaHelper;
    @Inject public DownloadRepository deviceManager;
    @Inject public SharedPreferences sharedPreferences;
    @Inject public SharedPreferences preferences;
    @Inject public SharedPreferences playerPreferences;

    public ActivityPlayerBinding binding;
    public PlayerViewModel playerViewModel;
    public PlayerController controller;
    public SimpleExoPlayer mediaPlayer;
    public DefaultTrackSelector trackSelector;
    /** The track groups last checked for unsupported tracks. */
    public TrackGroupArray lastTrackGroups;
    /** True while the screen is in the foreground; the progress tick runs only then. */
    public boolean active;
    public VideoSpeedHelper speedHelper;
    public AdBreakTracker adBreakTracker;
    public Dialog optionsDialog;

    // The licence check of the controller compares the stored activation value with its default.
    public String prefKey;
    public String prefDefault;

    /** The media model being played. */
    public MediaSourceFactory currentMedia;
    // The side lists and dialogs build the next media model in these before playing it.
    public MediaSourceFactory mediaModel;
    public MediaSourceFactory mediaSource;
    public MediaSourceFactory mediaStream;
    /** The genre of the movie being played. */
    public String mediaGenre;

    // The side lists hand clicks back to the player through these.
    public PlayerHost itemListener;
    public PlayerHost itemClickListener;

    public SeasonStreamsAdapter episodesAdapter;
    public MovieStreamsAdapter streamsAdapter;
    public SubtitleListAdapter subtitleListAdapter;
    public StreamListAdapter streamListAdapter;
    public ItemListAdapter itemListAdapter;
    public MediaStreamListAdapter mediaStreamListAdapter;
    public HomeAdController homeAdController;
    public AdHost genreAdapter;
    public MediaAdsAdapter qualityAdapter;
    public SettingsAdapter sortAdapter;
    public AdsManager serverAdapter;
    public final MutableLiveData<String> genreIdLiveData = new MutableLiveData<>();
    /** The titles of the genre picked last in a side list, switched on genreIdLiveData (see GenreMediaSwitchFunction). */
    public LiveData<PagedList<Media>> genreTitles;
    public int selectedPosition;
    public int selectedSourcePosition;
    public int selectedGenrePosition;

    public CountDownTimer upNextTimer;
    public CountDownTimer countDownTimer;

    // Ads shown before the next title or an episode picked in the player.
    public boolean adsInitialized;
    public MaxInterstitialAd maxInterstitial;
    public MaxInterstitialAd appLovinInterstitialAd;
    public StartAppAd startAppAd;
    public InterstitialAd interstitialAd;
    public IUnityAdsListener unityListener;

    /**
     * Index into ASPECT_RATIOS; it starts at 0, the fill mode, and wraps around on each press.
     */
    private int aspectRatioIndex;
    /**
     * The resume query currently observed, kept so the next observeResume can drop its observers
     * before starting a new query.
     */
    private LiveData<Resume> resumeData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_player);
        playerViewModel = new ViewModelProvider(this, viewModelFactory).get(PlayerViewModel.class);
        prefKey = ActivationKeys.key();
        prefDefault = ActivationKeys.defaultValue();
        // The activity is itself the PlayerHost that the side lists call back.
        itemListener = this;
        itemClickListener = this;

        trackSelector = new DefaultTrackSelector(this);
        mediaPlayer = new SimpleExoPlayer.Builder(this).build();
        controller = new PlayerController();
        // The controller gets its host, player, view and preferences before it is added as the
        // player's listener, so its first callback finds them set.
        controller.host = this;
        controller.exoPlayer = mediaPlayer;
        controller.playerView = binding.playerView;
        controller.prefs = sharedPreferences;
        mediaPlayer.addListener(controller);
        speedHelper = new VideoSpeedHelper(this, mediaPlayer);
        // The mid-roll break has its cues under the rule of the player's other ads: ads on, a user who is not premium.
        boolean midRoll = settingsManager.getSettings().getAdsEnabled() == 1 && com.paypal.pyplcheckout.utils.e_2.a(authManager) == 0;
        // One flag picks both arrays, so the call and show times are either both present or both
        // empty.
        adBreakTracker = new AdBreakTracker(new AdBreakTracker.AdController(this),
                midRoll ? new long[]{MID_ROLL_CALL_MS} : new long[0], midRoll ? new long[]{MID_ROLL_SHOW_MS} : new long[0]);
        maxInterstitial = new MaxInterstitialAd(settingsManager.getSettings().getApplovinInterstitialUnitId(), this);
        // Both fields refer to the same AppLovin ad, which is loaded once here ahead of its first
        // show.
        appLovinInterstitialAd = maxInterstitial;
        maxInterstitial.loadAd();
        // The episode list's StartApp interstitial (MultiActionClickListener 4) may come before the
        // first title ends, where the ad networks are initialised.
        startAppAd = new StartAppAd(this);

        // bindControls runs after the controller exists, since its listeners and property
        // callbacks reference it.
        bindControls();
        optionsDialog = new Dialog(this);
        optionsDialog.setContentView(R.layout.dialog_player_options);
        // The second argument of PlayerClickHandler picks the action of each options row.
        optionsDialog.findViewById(R.id.optionStreams).setOnClickListener(new PlayerClickHandler(this, 2));
        optionsDialog.findViewById(R.id.optionSubtitles).setOnClickListener(new PlayerClickHandler(this, 3));
        optionsDialog.findViewById(R.id.optionExternalPlayer).setOnClickListener(new PlayerClickHandler(this, 4));
        optionsDialog.findViewById(R.id.optionRestart).setOnClickListener(new PlayerClickHandler(this, 5));
        optionsDialog.findViewById(R.id.optionSpeed).setOnClickListener(new PlayerClickHandler(this, 6));

        // The extra is required, because startPlayback reads the model's fields at once.
        startPlayback((MediaSourceFactory) getIntent().getSerializableExtra("easyplex_media_key"));
    }

    /** Wires the on-screen controls to the controller and keeps the seek bar and times current. */
    private void bindControls() {
        binding.backButton.setOnClickListener(new com.paypal.pyplcheckout.utils.TargetClickDispatcher(this));
        // Toggles the requested play state, not whether video is actually moving, so a press while
        // buffering still pauses.
        binding.playPauseButton.setOnClickListener(v -> controller.setPlayWhenReady(!mediaPlayer.getPlayWhenReady()));
        binding.seekBar.setOnSeekBarChangeListener(controller);
        binding.speedButton.setOnClickListener(v -> controller.showSpeedDialog());
        binding.aspectRatioButton.setOnClickListener(v -> {
            // Example: from index 2 (4:3), (2 + 1) % 3 = 0 returns to Fit.
            aspectRatioIndex = (aspectRatioIndex + 1) % ASPECT_RATIOS.length;
            controller.setAspectRatio(ASPECT_RATIOS[aspectRatioIndex]);
            // The controller's label and the button text are set together so both name the same
            // mode.
            controller.aspectRatioLabel.set(ASPECT_RATIO_LABELS[aspectRatioIndex]);
            binding.aspectRatioButton.setText(ASPECT_RATIO_LABELS[aspectRatioIndex]);
        });
        binding.optionsButton.setOnClickListener(v -> showPlayerSettings());
        binding.mediaButton.setOnClickListener(v -> controller.showMediaDetails());
        binding.episodesButton.setOnClickListener(v -> showEpisodes());
        binding.nextEpisodeButton.setOnClickListener(v -> controller.playNextEpisode());
        binding.relatedButton.setOnClickListener(v -> controller.showRelatedList());
        binding.genresButton.setOnClickListener(v -> controller.showGenres());
        // The titles of a genre arrive as paged lists in these rows (see the genre subscribers).
        binding.serverRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        binding.moviesRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        binding.seriesRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        // The time texts are set after the position (updateProgress), so the row follows them.
        Observable.OnPropertyChangedCallback progress = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Scales the position to the bar's maximum. Example: with a maximum of 1000, a
                // position of 90,000 ms in a 3,600,000 ms title gives 90,000 × 1000 / 3,600,000 =
                // 25. A duration of 0 or below leaves the bar at 0.
                long duration = controller.durationMs.get();
                binding.seekBar.setProgress(duration > 0
                        ? (int) (controller.positionMs.get() * binding.seekBar.getMax() / duration) : 0);
                binding.elapsedText.setText(controller.elapsedText.get());
                binding.remainingText.setText(controller.remainingText.get());
            }
        };
        // The same callback hangs on both texts, and each change redraws the whole row.
        controller.remainingText.addOnPropertyChangedCallback(progress);
        controller.elapsedText.addOnPropertyChangedCallback(progress);
        controller.playing.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Shows the pause icon while playing and the play icon otherwise, following the
                // controller's playing flag.
                binding.playPauseButton.setImageResource(controller.playing.get()
                        ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
            }
        });
    }

    public PlayerControl getController() {
        return controller;
    }

    public PlayerControl getPlayerController() {
        return controller;
    }

    /**
     * Plays a media model from its start: the controller takes over its values, the resume position
     * saved for it is applied when it arrives, and the side panels close.
     */
    public void startPlayback(MediaSourceFactory model) {
        // The player's own switches (subtitle search, quality, server rows) build the title's model without
        // the episode or season being played: those stay.
        if (currentMedia != null && Objects.equals(model.id, currentMedia.id)) {
            // Each field is taken from the playing model only where the new model leaves it null,
            // so a value the switch does set wins.
            model.episodeId = model.episodeId != null ? model.episodeId : currentMedia.episodeId;
            model.seasonId = model.seasonId != null ? model.seasonId : currentMedia.seasonId;
            model.episodeName = model.episodeName != null ? model.episodeName : currentMedia.episodeName;
            model.episodePosition = model.episodePosition != null ? model.episodePosition : currentMedia.episodePosition;
        }
        // The place left is kept, unless the same model plays again (live-window recovery starts anew)
        // or another episode of the same anime follows (an anime keeps one place, see resumeKey).
        if (currentMedia != null && currentMedia != model && (!Objects.equals(resumeKey(currentMedia), resumeKey(model))
                || Objects.equals(currentMedia.episodeId, model.episodeId))) {
            // This runs before currentMedia is replaced, since saveResume reads it. Example: anime
            // A's episode 1 followed by episode 2 share the key A and differ in episodeId, so
            // nothing is saved. Movie X followed by movie Y have different keys, so X's place is
            // saved.
            saveResume();
        }
        // From here on currentMedia is the new model, which episodeModel and withLink build on.
        currentMedia = model;
        controller.playbackHelper = model;
        // Several controller fields take model values stored under other names. resumeKey and
        // observeResume rely on titleText holding the id, and on mediaType holding the episode id,
        // or the id when there is none.
        controller.titleText.set(model.id);
        controller.sourceId.set(model.type);
        controller.sourceType.set(model.type);
        controller.mediaType.set(model.episodeId != null ? model.episodeId : model.id);
        controller.speedText.set(model.title);
        controller.urlText.set(model.seasonNumber);
        controller.streamUri.set(model.artwork != null ? Uri.parse(model.artwork) : null);
        controller.subtitleUri.set(model.subtitleFile != null ? Uri.parse(model.subtitleFile) : null);
        controller.defaultKey.set(model.backdrop);
        controller.upNextTitle.set(model.poster);
        controller.nameText.set(model.genre);
        controller.retryCount.set(model.introStart);
        controller.skipSeconds.set(model.introEnd);
        controller.introStart.set(model.introStart);
        controller.introEnd.set(model.introEnd);
        controller.premium.set(model.premium != null ? model.premium : 0);
        controller.progressFraction.set(model.voteAverage);
        // A null episode position, as for a movie, counts as 0.
        int position = model.episodePosition != null ? model.episodePosition : 0;
        controller.videoSizeState.set(position);
        controller.nextEpisode.set(position);
        // An episode shows its own name; anything else shows the title.
        binding.titleText.setText(model.episodeName != null ? model.episodeName : model.title);
        binding.titleOverlay.setAlpha(1f);
        // hidePlayerViews also brings the top and bottom bars back.
        hidePlayerViews();

        mediaPlayer.seekTo(0);
        mediaPlayer.setMediaItem(new MediaItem.Builder().setUri(model.url).setSubtitles(subtitles(model)).build());
        mediaPlayer.prepare();
        // Playback starts as soon as the player is ready, and any saved place is applied later
        // when the resume query answers.
        mediaPlayer.setPlayWhenReady(true);
        // Runs last, so the seek it may trigger lands on the freshly prepared item.
        observeResume(model);
    }

    /** The picked subtitle file (see SubtitleLoadTask, SubtitleClickListener), its format told by its extension. */
    private static List<MediaItem.Subtitle> subtitles(MediaSourceFactory model) {
        String file = model.subtitleFile;
        if (file == null) {
            return new ArrayList<>();
        }
        // Example: "ep1.vtt" gives WebVTT and "ep1.ass" gives SSA. Any other name, such as
        // "ep1.srt" or one without an extension, falls back to SubRip. The check is
        // case-sensitive, so ".VTT" is read as SubRip.
        String mimeType = file.endsWith(".vtt") ? MimeTypes.TEXT_VTT
                : file.endsWith(".ssa") || file.endsWith(".ass") ? MimeTypes.TEXT_SSA : MimeTypes.APPLICATION_SUBRIP;
        // model.subtitle is passed as the track's language.
        return Collections.singletonList(new MediaItem.Subtitle(Uri.parse(file), mimeType, model.subtitle));
    }

    /** The key observeResume reads a model's Resume by: an anime's id (titleText), else the episode's or movie's (mediaType). */
    private static String resumeKey(MediaSourceFactory model) {
        // Example: an anime with id "12" playing episode "340" keys on "12", a serie episode keys
        // on "340", and a movie with no episodeId keys on its id. The result is null only when the
        // chosen id is null.
        return "anime".equals(model.type) ? model.id : model.episodeId != null ? model.episodeId : model.id;
    }

    /** Stores where the title being played was left on this device. */
    private void saveResume() {
        Resume resume = new Resume();
        resume.mediaId = resumeKey(currentMedia);
        // A bare link (an anime details screen's media link) has no id to keep a place under.
        if (resume.mediaId == null) {
            return;
        }
        resume.userId = CastHelper.normalizeId(authManager.getUserInfo().id);
        resume.deviceId = CastHelper.getDeviceId(this);
        // position holds the same value as resumePosition, narrowed to an int.
        resume.resumePosition = mediaPlayer.getCurrentPosition();
        resume.position = resume.resumePosition.intValue();
        // getDuration is negative while the duration is unknown, so Math.max stores 0 in that
        // case.
        resume.duration = (int) Math.max(mediaPlayer.getDuration(), 0);
        mediaHelper.saveResume(resume);
    }

    // The side lists and the quality dialogs play a new media model under these names.
    public void playMedia(MediaSourceFactory model) {
        startPlayback(model);
    }

    public void playMovie(MediaSourceFactory model) {
        startPlayback(model);
    }

    public void playStream(MediaSourceFactory model) {
        startPlayback(model);
    }

    public void playMediaModel(MediaSourceFactory model) {
        startPlayback(model);
    }

    /** Seeks to the position saved for this title on this device (PlayerObserver 5, 7 and 8). */
    private void observeResume(MediaSourceFactory model) {
        // Dropping the previous query's observers keeps an earlier title's saved place from
        // seeking the new one.
        if (resumeData != null) {
            resumeData.removeObservers(this);
        }
        // The two lookups mirror resumeKey, so a place is read under the same key saveResume wrote
        // it to.
        if ("anime".equals(model.type)) {
            resumeData = mediaHelper.getResumeById(controller.getTitleText());
            observeOnce(new PlayerObserver(this, 8));
        } else {
            resumeData = mediaHelper.getResumeById(controller.getMediaType());
            observeOnce(new PlayerObserver(this, "1".equals(model.type) ? 7 : 5));
        }
    }

    /** The saved place is applied once, as the title starts: the table changes again with each place saved. */
    private void observeOnce(PlayerObserver seek) {
        // The local copy is the LiveData this observer must remove itself from, even if resumeData
        // is replaced later.
        LiveData<Resume> saved = resumeData;
        saved.observe(this, new androidx.lifecycle.Observer<Resume>() {
            @Override
            public void onChanged(Resume resume) {
                // Removal comes first, so only the first value delivered reaches seek.
                saved.removeObserver(this);
                seek.onChanged(resume);
            }
        });
    }

    /** Plays the related movie the up-next countdown or an interstitial led to. */
    public static void playNext(EasyPlexMainPlayer player, Media media) {
        // Only the movie's first video is used; a movie with no videos throws here.
        GenreSource video = media.getVideos().get(0);
        // An embed flag of 1 opens the link in EmbedActivity, a resolver flag of 1 hands it to
        // LinkResolver, whose callback plays the result, and anything else plays the link
        // directly.
        if (video.getEmbed() == 1) {
            Intent intent = new Intent(player, EmbedActivity.class);
            intent.putExtra("link", video.getLink());
            player.startActivity(intent);
        } else if (video.getNeedsResolver() == 1) {
            LinkResolver resolver = new LinkResolver(player);
            resolver.callback = new PlayerStartCallback(player, media, video.getServer());
            resolver.resolve(video.getLink());
        } else {
            player.startPlayback(movieModel(player, media, video.getServer(), video.getLink()));
        }
    }

    /** The model of a movie's link; the genre shown is the movie's last one. */
    public static MediaSourceFactory movieModel(EasyPlexMainPlayer player, Media media, String server, String url) {
        // A movie with no genres keeps whatever mediaGenre the player already held.
        if (media.getGenres() != null && !media.getGenres().isEmpty()) {
            player.mediaGenre = media.getGenres().get(media.getGenres().size() - 1).getName();
        }
        // The arguments follow withLink's order: type "0", the poster path in the artwork and
        // poster slots, no episode or season values, and intro bounds of 0.
        return MediaSourceFactory.create(media.getId(), null, server, "0", media.getTitle(), url,
                media.getPosterPath(), null, null, null, null, null, null, null, null, null,
                media.getPremium(), 0, null, media.getExternalId(), media.getPosterPath(),
                0, 0, player.mediaGenre, media.getTitle(), media.getVoteAverage());
    }

    // The next-episode lookups play the episode at an index of the season.
    public static void playEpisode(EasyPlexMainPlayer player, SeasonInfo season, int index) {
        player.playEpisode(season, index);
    }

    public static void playNextEpisode(EasyPlexMainPlayer player, SeasonInfo season, int index) {
        player.playEpisode(season, index);
    }

    /** Plays the first link of the episode at index of the season. */
    public void playEpisode(SeasonInfo season, int index) {
        // Takes the episode's first video; an episode with no videos throws.
        playEpisodeLink(season, index, season.getEpisodes().get(index).getVideos().get(0));
    }

    /** Plays an episode picked in the player once its interstitial is over. */
    public void playPickedEpisode(SeasonInfo season, int index) {
        // Playback mode "1" asks the user for a server; any other mode plays the first link.
        if (controller.getPlaybackMode().equals("1")) {
            playEpisodeWithServerChoice(season, index);
        } else {
            playEpisode(season, index);
        }
    }

    /** Asks which server to use, then plays the episode at index of the season from it. */
    public void playEpisodeWithServerChoice(SeasonInfo season, int index) {
        List<SourceQuality> videos = season.getEpisodes().get(index).getVideos();
        // Server names keep the order of the videos, so the dialog's which index picks the
        // matching video.
        String[] servers = new String[videos.size()];
        for (int i = 0; i < videos.size(); i++) {
            servers[i] = videos.get(i).getServer();
        }
        new AlertDialog.Builder(this, R.style.MyAlertDialogTheme)
                .setTitle(R.string.select_qualities)
                .setItems(servers, (dialog, which) -> playEpisodeLink(season, index, videos.get(which)))
                .show();
    }

    /** An embedded link opens in EmbedActivity, a hosted one is resolved first, a direct one plays. */
    private void playEpisodeLink(SeasonInfo season, int index, SourceQuality video) {
        // Here getSupportedHosts, not getNeedsResolver as in playNext, chooses the resolve path.
        if (video.getEmbed() == 1) {
            Intent intent = new Intent(this, EmbedActivity.class);
            intent.putExtra("link", video.getLink());
            startActivity(intent);
        } else if (video.getSupportedHosts() == 1) {
            LinkResolver resolver = new LinkResolver(this);
            // The callback keeps the season, index and video so the resolved link can be built
            // into an episode model.
            resolver.callback = new StreamLinksCallback(season, index, video);
            resolver.resolve(video.getLink());
        } else {
            startPlayback(episodeModel(season, index, video.getServer(), video.getLink()));
        }
    }

    /** The model of an episode link; the title values stay those of the title being played. */
    public MediaSourceFactory episodeModel(SeasonInfo season, int index, String server, String url) {
        // currentMedia must already be set, as it is after the first startPlayback.
        MediaSourceFactory current = currentMedia;
        return episodeModel(current.id, current.type, season.getEpisodes().get(index), index,
                current.seasonNumber, current.seasonId, current.currentSeason, server, url);
    }

    /** The model of the link of an episode at index of a season of the title mediaId. */
    public MediaSourceFactory episodeModel(String mediaId, String type, AdPlacement episode, int index,
            String seasonNumber, String seasonId, String seasonName, String server, String url) {
        MediaSourceFactory current = currentMedia;
        // The episode id fills both the episodeId slot and the quality slot, and index becomes
        // episodePosition, which startPlayback copies into videoSizeState and nextEpisode. The
        // episode number and vote go through parseInt and parseFloat, so bad text gives null and
        // 0.
        return MediaSourceFactory.create(mediaId, null, server, type, current.title, url,
                episode.getStillPath(), null, parseInt(episode.getEpisodeNumber()), seasonNumber,
                episode.getId(), seasonId, episode.getName(), seasonName, index,
                episode.getId(), current.premium, 0, null, current.backdrop, current.poster,
                episode.getSkipStart(), episode.getSkipEnd(),
                current.genre, current.mediaName, parseFloat(episode.getVoteAverage()));
    }

    /** The model being played with another server and link, as a side list switches to them. */
    public MediaSourceFactory withLink(String server, String url) {
        MediaSourceFactory current = currentMedia;
        // Copies every field of currentMedia except the server and url. The result is a new object
        // with the same key and episode, so startPlayback saves the place before switching.
        return MediaSourceFactory.create(current.id, current.subtitle, server, current.type, current.title, url,
                current.artwork, current.subtitleFile, current.episodeNumber, current.seasonNumber,
                current.episodeId, current.seasonId, current.episodeName, current.currentSeason,
                current.episodePosition, current.quality, current.premium, current.streamType,
                current.subtitleType, current.backdrop, current.poster, current.introStart,
                current.introEnd, current.genre, current.mediaName, current.voteAverage);
    }

    /**
     * Plays the first episode of a serie or an anime picked in a side list; an embedded link opens
     * in EmbedActivity.
     */
    public void playFirstEpisode(Media media, String type) {
        // Only the first season, its first episode and that episode's first video are used; empty
        // lists throw.
        Season season = media.getSeasons().get(0);
        AdPlacement episode = season.getEpisodes().get(0);
        SourceQuality video = episode.getVideos().get(0);
        if (video.getEmbed() == 1) {
            Intent intent = new Intent(this, EmbedActivity.class);
            intent.putExtra("link", video.getLink());
            startActivity(intent);
            return;
        }
        // The episode position is 0 and the genre null, and the media name fills both the title
        // and mediaName slots.
        startPlayback(MediaSourceFactory.create(media.getId(), null, video.getServer(), type, media.getName(),
                video.getLink(), episode.getStillPath(), null, parseInt(episode.getEpisodeNumber()),
                season.getSeasonNumber(), episode.getId(), season.getId(), episode.getName(),
                season.getName(), 0, episode.getId(), media.getPremium(), 0, null, media.getBackdropPath(),
                media.getPosterPath(), episode.getSkipStart(), episode.getSkipEnd(), null, media.getName(),
                media.getVoteAverage()));
    }

    /** Plays a live stream picked in the player's list of streams by genre. */
    public void playStreaming(Media media) {
        GenreSource video = media.getVideos().get(0);
        if (video.getEmbed() == 1) {
            Intent intent = new Intent(this, EmbedActivity.class);
            intent.putExtra("link", video.getLink());
            startActivity(intent);
            return;
        }
        // Type "streaming" and no episode values, so resumeKey falls back to the stream's id.
        startPlayback(MediaSourceFactory.create(media.getId(), null, video.getServer(), "streaming",
                media.getName(), video.getLink(), media.getPosterPath(), null, null, null, null, null,
                null, null, null, null, media.getPremium(), 0, null, media.getBackdropPath(),
                media.getPosterPath(), 0, 0, null, media.getName(), media.getVoteAverage()));
    }

    /**
     * Returns null for null or non-numeric text: "3" gives 3 and "3a" gives null.
     */
    public static Integer parseInt(String value) {
        try {
            return value != null ? Integer.valueOf(value) : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * Falls back to 0 for null or unparsable text; "7.5" gives 7.5.
     */
    private static float parseFloat(String value) {
        try {
            return value != null ? Float.parseFloat(value) : 0f;
        } catch (NumberFormatException e) {
            return 0f;
        }
    }

    /**
     * Lists the episodes of the season being played; a pick goes through the interstitial of
     * MultiActionClickListener before the episode plays.
     */
    private void showEpisodes() {
        // An anime's seasons come from getAnimeSeasons and anything else's from getSerieSeasons,
        // both looked up by the controller's season id.
        io.reactivex.Observable<SeasonInfo> seasons = "anime".equals(controller.getSourceType())
                ? repository.apiService.getAnimeSeasons(controller.getSeasonId(), settingsManager.getSettings().apiKey)
                : repository.apiService.getSerieSeasons(controller.getSeasonId(), settingsManager.getSettings().apiKey);
        // The request runs on the io scheduler and the dialog is built on the main thread. Errors
        // are swallowed, so a failed request shows nothing.
        seasons.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(season -> {
            Dialog dialog = new Dialog(this);
            LinearLayout list = new LinearLayout(this);
            list.setOrientation(LinearLayout.VERTICAL);
            // Rows follow the season's episode order, so a row's index i is the episode index
            // passed to its listener.
            for (int i = 0; i < season.getEpisodes().size(); i++) {
                Button row = new Button(this);
                row.setText(season.getEpisodes().get(i).getName());
                row.setOnClickListener(new MultiActionClickListener(this, season, i, dialog));
                list.addView(row);
            }
            dialog.setContentView(list);
            dialog.show();
        }, error -> { });
    }

    public void pausePlayer() {
        controller.setPlayWhenReady(false);
    }

    public void hidePlayerControls() {
        binding.topBar.setVisibility(View.GONE);
        binding.bottomBar.setVisibility(View.GONE);
    }

    /** Closes the side panels and brings the controls back. */
    public void hidePlayerViews() {
        binding.genresLayout.setVisibility(View.GONE);
        binding.relatedLayout.setVisibility(View.GONE);
        binding.mediaLayout.setVisibility(View.GONE);
        binding.moviesLayout.setVisibility(View.GONE);
        binding.seriesLayout.setVisibility(View.GONE);
        binding.streamsPanel.setVisibility(View.GONE);
        binding.nextEpisodeLayout.setVisibility(View.GONE);
        binding.topBar.setVisibility(View.VISIBLE);
        binding.bottomBar.setVisibility(View.VISIBLE);
    }

    /** Stops the title being played before a title picked in a side list starts. */
    public void resetPlayback() {
        // Only pauses and rewinds; the media item stays until startPlayback replaces it.
        mediaPlayer.setPlayWhenReady(false);
        mediaPlayer.seekTo(0);
    }

    public void setLoadingMedia(boolean loading) {
        controller.loadingVisible.set(loading);
    }

    /** Playback waits while an ad is on screen. */
    public void setAdShowing(boolean showing) {
        // Hiding the ad, a false value, does not resume playback.
        if (showing) {
            pausePlayer();
        }
    }

    /** The streams panel closes once another stream or server plays. */
    public void setStreamChanged(boolean changed) {
        // A false value leaves the panel as it is.
        if (changed) {
            binding.streamsPanel.setVisibility(View.GONE);
        }
    }

    public void setStreamSelected(boolean selected) {
        setStreamChanged(selected);
    }

    public void setSourceChanged(boolean changed) {
        setStreamChanged(changed);
    }

    public void onSourceSwitched(boolean switched) {
        setStreamChanged(switched);
    }

    public void showPlayerSettings() {
        optionsDialog.show();
    }

    /** The options menu's subtitles row. */
    public void handleMenuAction() {
        controller.playNext();
    }

    /** The AdMob interstitial before an episode picked in the player. */
    public void showAdmobInterstitial(SeasonInfo season, int position) {
        // The ad is loaded again on each pick, and its callback keeps the season and position for
        // the episode that follows.
        InterstitialAd.load(this, settingsManager.getSettings().getAdmobInterstitialUnitId(),
                new AdRequest.Builder().build(), new EpisodeInterstitialCallback(season, position));
    }

    /** The Facebook interstitial before an episode picked in the player. */
    public void showFacebookInterstitial(SeasonInfo season, int position) {
        util.CastHelper.showFacebookInterstitial(this, settingsManager.getSettings().getFacebookInterstitialUnitId(), () -> playPickedEpisode(season, position));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // active is set before updateProgress so the tick it starts sees the screen as being in
        // the foreground.
        active = true;
        controller.updateProgress();
    }

    @Override
    protected void onPause() {
        super.onPause();
        active = false;
        // Pausing comes before saveResume, so the stored position is where playback stopped.
        pausePlayer();
        saveResume();
        // Removes the controller's pending progress runnable, so no tick runs while the screen is
        // in the background.
        controller.handler.removeCallbacks(controller.progressRunnable);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The up-next countdown may still be pending; cancelling it stops it from firing after the
        // screen is gone.
        if (upNextTimer != null) {
            upNextTimer.cancel();
        }
    }

    /** Loads the AdMob interstitial of an episode pick and shows it once loaded. */
    public class EpisodeInterstitialCallback extends InterstitialAdLoadCallback {
        public final EasyPlexMainPlayer outer = EasyPlexMainPlayer.this;
        public final SeasonInfo item;
        public final int position;

        public EpisodeInterstitialCallback(SeasonInfo item, int position) {
            this.item = item;
            this.position = position;
        }

        @Override
        public void onAdLoaded(@NonNull InterstitialAd ad) {
            // The loaded ad is kept on the activity while it is shown.
            outer.interstitialAd = ad;
            // The dismiss callback receives this object, along with its season and position.
            ad.setFullScreenContentCallback(new InterstitialDismissCallback(this));
            // Shown at once on load, over the player.
            ad.show(outer);
        }
    }

    /**
     * The resolved links of an episode: several qualities are offered in a dialog, a single one
     * plays at once.
     */
    public class StreamLinksCallback implements LinkResolver.LinkResolverCallback {
        public final EasyPlexMainPlayer owner = EasyPlexMainPlayer.this;
        public final SeasonInfo season;
        public final int index;
        public final SourceQuality video;

        public StreamLinksCallback(SeasonInfo season, int index, SourceQuality video) {
            this.season = season;
            this.index = index;
            this.video = video;
        }

        @Override
        public void onQualitiesLoaded(ArrayList<QualityOption> options, boolean several) {
            if (several) {
                // The labels keep the order of options, and the same list is handed to
                // QualityDialogClickListener.
                String[] qualities = new String[options.size()];
                for (int i = 0; i < options.size(); i++) {
                    qualities[i] = options.get(i).quality;
                }
                AdPlacement episode = season.getEpisodes().get(index);
                // The type, title, stream type and intro bounds come from the title that is
                // playing when the links arrive.
                MediaSourceFactory current = currentMedia;
                new AlertDialog.Builder(owner, R.style.MyAlertDialogTheme)
                        .setTitle(R.string.select_qualities)
                        .setItems(qualities, new QualityDialogClickListener(this, video.getServer(),
                                current.type, current.title, options, episode.getStillPath(),
                                parseInt(episode.getEpisodeNumber()), season, index,
                                current.streamType, current.introStart, current.introEnd))
                        .show();
            } else {
                // A single option plays its url under the original video's server name.
                startPlayback(episodeModel(season, index, video.getServer(), options.get(0).url));
            }
        }

        @Override
        public void onError() {
            android.widget.Toast.makeText(owner, "Error", android.widget.Toast.LENGTH_SHORT).show();
        }
    }
}
