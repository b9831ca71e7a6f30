/*
 * Loads a serie by the id of the Media in the intent and hands the fetched details to
 * SerieDetailsObserver. It then wires the play button to a ClickDispatcher2. AppLovin MAX
 * interstitial and rewarded ads are created up front when the settings ask for them. Playing goes
 * through startPlayer: StreamObserver waits once for the season info and lists the servers of the
 * first episode. It routes the choice to EmbedActivity, to LinkResolver with SerieQualityMenu, or
 * to a player sheet whose built-in row calls play, which starts EasyPlexMainPlayer.
 * compositeDisposable holds the details request until onDestroy.
 */
package com.ixbemex.dutafilk21.ui.seriedetails;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.easyplex.easyplexsupportedhosts.LinkResolver;
import com.facebook.ads.AdView;
import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ixbemex.dutafilk21.R;
import com.ixbemex.dutafilk21.data.local.entity.History;
import com.ixbemex.dutafilk21.data.local.entity.Media;
import com.ixbemex.dutafilk21.data.local.entity.Series;
import com.ixbemex.dutafilk21.ui.player.activities.EasyPlexMainPlayer;
import com.ixbemex.dutafilk21.ui.player.activities.EmbedActivity;
import com.ixbemex.dutafilk21.ui.viewmodels.LoginViewModel;
import com.ixbemex.dutafilk21.ui.viewmodels.SerieDetailViewModel;
import com.unity3d.services.banners.BannerView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import activation.ActivationKeys;
import app.ui.listeners.EpisodeStreamsAdapter;
import app.ui.listeners.SerieDetailsObserver;
import app.ui.listeners.SerieOptionClickListener;
import binding.SerieDetailsBinding;
import cast.CastAdapter;
import com.paypal.pyplcheckout.utils.ClickDispatcher2;
import config.SessionManager;
import config.AppConfig;
import config.AuthManager;
import config.ConfigHolder;
import config.TokenManager;
import dagger.android.AndroidInjection;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import model.AdPlacement;
import placements.SourceQuality;
import playback.MediaSourceFactory;
import repository.MediaRepository;
import seasons.SeasonInfo;
import timber.log.Timber;
import util.CastHelper;

/**
 * The details of a serie (extra "movie"): poster, overview, cast, the seasons spinner with the
 * chosen season's episodes, My List, share, trailer, report and the play button. SerieDetailsObserver
 * fills it from the serie's details, fetched by id.
 */
public class SerieDetailsActivity extends AppCompatActivity {

    @Inject
    public ViewModelProvider.Factory viewModelFactory;
    /**
     * Supplies the AppLovin switch and unit ids read in onCreate and the rewarded type, unit id
     * and app id read by continueAfterAd.
     */
    @Inject
    public ConfigHolder settingsManager;
    // The play gate reads the user's premium flag here and the ads switch in the settings.
    @Inject
    public AuthManager userPrefs;
    @Inject
    public ConfigHolder adSettings;
    // The external-player helpers take the settings under these names.
    @Inject
    public ConfigHolder playerSettings;
    @Inject
    public ConfigHolder playbackSettings;
    @Inject
    public AuthManager authManager;
    @Inject
    public TokenManager tokenManager;
    @Inject
    public MediaRepository mediaRepository;
    @Inject
    public SharedPreferences preferences;

    // Asked for the user again before a premium title plays for a premium user.
    @Inject
    public SessionManager playbackTracker;
    /**
     * Clearing it in onDestroy disposes a details request that is still pending, so onSerieLoaded
     * never runs after the activity is gone.
     */
    public final CompositeDisposable compositeDisposable = new CompositeDisposable();

    public SerieDetailsBinding binding;
    public SerieDetailViewModel serieDetailViewModel;
    public LoginViewModel loginViewModel;
    /**
     * Starts as the card from the intent and is replaced by the fetched details in onSerieLoaded.
     * play and showReportDialog read whichever object is current when they run.
     */
    public Media media;
    public Series series;
    public String backdropPath;
    public String genreName;
    public boolean detailsLoaded;
    public boolean inFavorites;
    public boolean useInternalCast;
    // True while an activation value is stored; SerieDetailsObserver closes the app otherwise.
    public boolean verified;
    public CastAdapter castAdapter;
    public EpisodeStreamsAdapter episodesAdapter;
    public LinkResolver linkResolver;

    public InterstitialAd interstitialAd;
    public RewardedAd rewardedAd;
    public MaxInterstitialAd maxInterstitialAd;
    public MaxRewardedAd maxRewardedAd;
    public AdView facebookBannerView;
    public NativeAd facebookNativeAd;
    public BannerView unityBannerView;
    public IronSourceBannerLayout ironSourceBanner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        binding = new SerieDetailsBinding(null, getLayoutInflater().inflate(R.layout.activity_serie_details, null));
        setContentView(binding.getRoot());
        // True when the value stored under ActivationKeys.key() differs from
        // ActivationKeys.defaultValue(). A missing entry yields the default and so counts as not
        // verified.
        verified = !preferences.getString(ActivationKeys.key(), ActivationKeys.defaultValue()).equals(ActivationKeys.defaultValue());

        ViewModelProvider provider = new ViewModelProvider(this, viewModelFactory);
        serieDetailViewModel = provider.get(SerieDetailViewModel.class);
        loginViewModel = provider.get(LoginViewModel.class);
        // The MAX interstitial is shown by SerieDetailsObserver, the MAX rewarded ad by the unlock dialog.
        if (settingsManager.getSettings().getApplovinEnabled() == 1) {
            maxInterstitialAd = new MaxInterstitialAd(settingsManager.getSettings().getApplovinInterstitialUnitId(), this);
            maxInterstitialAd.loadAd();
        }
        // equals is called on the resource string, so a null network setting simply does not match
        // and maxRewardedAd stays null.
        if (getString(R.string.applovin).equals(settingsManager.getSettings().getRewardedAdNetwork())) {
            maxRewardedAd = MaxRewardedAd.getInstance(settingsManager.getSettings().getApplovinRewardUnitId(), this);
            maxRewardedAd.loadAd();
        }

        // The extra must hold a Media, and only its id drives the fetch below. The fetch runs on
        // the io scheduler and delivers onSerieLoaded on the main thread; errors are only logged
        // through Timber, and onSerieLoaded then never runs.
        media = (Media) getIntent().getSerializableExtra("movie");
        // The card may carry only part of the serie, so its details are fetched by id.
        compositeDisposable.add(mediaRepository.getSerieDetails(media.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onSerieLoaded, Timber::e));
    }

    private void onSerieLoaded(Media details) {
        // media is replaced first, so play and the report dialog later use the fetched details
        // rather than the card.
        media = details;
        // The observer is called once, directly, with the details instead of being subscribed to
        // any LiveData.
        new SerieDetailsObserver(this, 0).onChanged(details);
        // The play button gets this listener only after the details arrive, and it is built with
        // the fetched Media.
        binding.playButton.setOnClickListener(new ClickDispatcher2(this, details, null));
    }

    /** Called once the details have filled the screen: the progress bar goes. */
    public void onDetailsLoaded() {
        binding.progressBar.setVisibility(android.view.View.GONE);
    }

    /** Shows the year of the first air date (yyyy-MM-dd). */
    public void setReleaseDate(String firstAirDate) throws ParseException {
        // A null date leaves the text unchanged. A string that does not start with a yyyy-MM-dd
        // date throws ParseException to the caller before the text is touched.
        if (firstAirDate == null) {
            return;
        }
        // Example: "2019-03-07" is parsed and shown as "2019". Locale.US keeps the pattern and
        // digits independent of the device locale.
        java.util.Date date = new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(firstAirDate);
        binding.releaseDateText.setText(new SimpleDateFormat("yyyy", Locale.US).format(date));
    }

    /**
     * Plays the serie from its first season: the season's episodes (SeasonInfo) go to a StreamObserver,
     * which offers the servers of its first episode. A history entry would resume the same way.
     */
    public void startPlayer(History history, Media media) {
        // Every call adds a new StreamObserver, and each one removes itself after its first value.
        // If the LiveData already holds a season info, it is delivered as soon as this activity is
        // active.
        serieDetailViewModel.seasonInfoLiveData.observe(this, new StreamObserver(this));
    }

    // After a rewarded ad the serie plays; the names are the reward listeners'.
    public void playFromHistory(History history, Media media) {
        startPlayer(history, media);
    }

    public void resumeHistory(History history, Media media) {
        startPlayer(history, media);
    }

    /** A dismissed rewarded ad is spent, so the next one is loaded. */
    public void continueAfterAd() {
        // The three values are read fresh from the settings on every call and handed to CastHelper
        // together with this activity.
        CastHelper.loadRewardedAd(this, settingsManager.getSettings().getRewardedType(),
                settingsManager.getSettings().getRewardedUnitId(), settingsManager.getSettings().getRewardedAppId());
    }

    /** The report dialog: the message goes to the backend with the serie's name (DialogClickListener kind 7). */
    public void showReportDialog() {
        // A new dialog is built on every call, and the serie name is read from media at that
        // moment, so once the details have loaded it is the fetched name.
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_report);
        android.widget.EditText message = dialog.findViewById(R.id.et_post);
        // The listener receives the message field, the serie name and the dialog itself.
        dialog.findViewById(R.id.bt_submit).setOnClickListener(new ads.DialogClickListener(this, message, media.getName(), dialog));
        dialog.findViewById(R.id.bt_close).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    @Override
    protected void onDestroy() {
        compositeDisposable.clear();
        super.onDestroy();
    }

    /**
     * Plays the first episode of the serie's first season: its servers are offered, a page opens in
     * EmbedActivity, a hosted link is resolved (SerieQualityMenu), any other link gets the player
     * sheet (built-in player, or the external players of SerieOptionClickListener).
     */
    public static class StreamObserver implements Observer<SeasonInfo> {
        /**
         * Gives access to the view model, media, genreName and the linkResolver field of the
         * activity.
         */
        public final SerieDetailsActivity activity;

        public StreamObserver(SerieDetailsActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onChanged(SeasonInfo seasonInfo) {
            // Once: a later season info does not start the serie again.
            activity.serieDetailViewModel.seasonInfoLiveData.removeObserver(this);
            List<AdPlacement> episodes = seasonInfo.getEpisodes();
            // No episodes, or a first episode without videos, ends in the toast and no dialog;
            // only the first episode is ever offered.
            if (episodes == null || episodes.isEmpty() || episodes.get(0).getVideos() == null
                    || episodes.get(0).getVideos().isEmpty()) {
                Toast.makeText(activity, R.string.no_stream_available, Toast.LENGTH_SHORT).show();
                return;
            }
            List<SourceQuality> videos = episodes.get(0).getVideos();
            // The names keep the order of videos, so the which index picks the matching source in
            // openServer.
            String[] servers = new String[videos.size()];
            for (int i = 0; i < videos.size(); i++) {
                servers[i] = videos.get(i).getServer();
            }
            new AlertDialog.Builder(activity, R.style.MyAlertDialogTheme)
                    .setTitle(activity.getString(R.string.select_server))
                    .setCancelable(true)
                    .setItems(servers, (d, which) -> openServer(seasonInfo, which))
                    .show();
        }

        void openServer(SeasonInfo seasonInfo, int which) {
            // Episode 0 and the chosen index are read again from the same season info the dialog
            // was built from.
            AdPlacement episode = seasonInfo.getEpisodes().get(0);
            SourceQuality video = episode.getVideos().get(which);
            // The embed flag wins over the resolve flag, so a source with both set to 1 opens in
            // EmbedActivity.
            if (video.getEmbedFlag() == 1) {
                Intent intent = new Intent(activity, EmbedActivity.class);
                intent.putExtra("link", video.getUrl());
                activity.startActivity(intent);
            } else if (video.getResolveFlag() == 1) {
                // The resolver is stored on the activity, and the static referer is set before
                // resolve for every LinkResolver.
                activity.linkResolver = new LinkResolver(activity);
                LinkResolver.referer = AppConfig.referer;
                // SerieQualityMenu receives this observer, the season info and the chosen index,
                // so the resolved result can reach the same episode and source.
                activity.linkResolver.callback = new SerieQualityMenu(this, seasonInfo, which);
                activity.linkResolver.resolve(video.getUrl());
            } else {
                // A new sheet is built for each choice. Its three external rows get a
                // SerieOptionClickListener with the values 0, 1 and 2 and the sheet itself.
                Dialog dialog = playerSheet();
                dialog.findViewById(R.id.vlc).setOnClickListener(new SerieOptionClickListener(this, seasonInfo, which, dialog, 0));
                dialog.findViewById(R.id.mxPlayer).setOnClickListener(new SerieOptionClickListener(this, seasonInfo, which, dialog, 1));
                dialog.findViewById(R.id.webCast).setOnClickListener(new SerieOptionClickListener(this, seasonInfo, which, dialog, 2));
                // The built-in row plays the chosen source's url, then hides the sheet.
                dialog.findViewById(R.id.easyplexPlayer).setOnClickListener(v -> {
                    play(episode, video.getUrl(), video);
                    dialog.hide();
                });
                dialog.show();
            }
        }

        /** The player sheet (dialog_bottom_stream), closed by its close button. */
        Dialog playerSheet() {
            Dialog dialog = new Dialog(activity);
            dialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_bottom_stream);
            dialog.findViewById(R.id.bt_close).setOnClickListener(v -> dialog.dismiss());
            return dialog;
        }

        /** The built-in player on link url of the episode. */
        public void play(AdPlacement episode, String url, SourceQuality video) {
            Media serie = activity.media;
            // Both values come from the first season of the serie; with no seasons, both are null
            // and passed on as null.
            String seasonNumber = serie.getSeasons() == null || serie.getSeasons().isEmpty() ? null : serie.getSeasons().get(0).getSeasonNumber();
            String seasonId = serie.getSeasons() == null || serie.getSeasons().isEmpty() ? null : serie.getSeasons().get(0).getId();
            // A null episode number stays null instead of being converted.
            Integer number = episode.getEpisodeNumber() == null ? null : Integer.valueOf(episode.getEpisodeNumber());
            // Example title: season "1", episode 3 named "Pilot" gives "S01E3 : Pilot". When video
            // is null, the server is null and the stream type is 0; genreName is read as it stands
            // at this moment.
            MediaSourceFactory model = MediaSourceFactory.create(serie.getId(), null, video == null ? null : video.getServer(), "1",
                    "S0" + seasonNumber + "E" + episode.getEpisodeNumber() + " : " + episode.getName(), url,
                    episode.getStillPath(), null, number, seasonNumber, episode.getId(), seasonId,
                    episode.getName(), seasonNumber, null, episode.getId(), serie.getPremium(),
                    video == null ? 0 : video.getStreamType(), null, serie.getExternalId(), serie.getPosterPath(),
                    episode.getSkipStart(), episode.getSkipEnd(), activity.genreName, serie.getName(),
                    episode.getVoteAverage() == null ? 0f : Float.parseFloat(episode.getVoteAverage()));
            Intent intent = new Intent(activity, EasyPlexMainPlayer.class);
            intent.putExtra("easyplex_media_key", model);
            // Besides the model, the full serie is also passed under "movie".
            intent.putExtra("movie", serie);
            activity.startActivity(intent);
        }
    }
}
