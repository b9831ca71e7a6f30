/*
 * Shows one anime's details. It takes the partial Media from the intent extra "movie", fetches the
 * full record through MediaRepository on the io scheduler, and fills the views in onAnimeLoaded on
 * the main thread. onAnimeLoaded also wires every button, so the buttons do nothing until that
 * fetch succeeds, and a failed fetch is only logged. My List goes to the backend watchlist or to
 * the local animes table, depending on the online-favourites setting and a token. Playing starts
 * the first episode held in the public episodesAdapter field, and every rewarded-ad path ends in
 * startPlayer.
 */
package com.ixbemex.dutafilk21.ui.animes;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.cast.framework.CastButtonFactory;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.IntroductoryOverlay;
import com.ixbemex.dutafilk21.R;
import com.ixbemex.dutafilk21.data.local.entity.Animes;
import com.ixbemex.dutafilk21.data.local.entity.History;
import com.ixbemex.dutafilk21.data.local.entity.Media;
import com.ixbemex.dutafilk21.data.model.genres.Genre;
import com.ixbemex.dutafilk21.ui.trailer.TrailerPreviewActivity;
import com.ixbemex.dutafilk21.ui.viewmodels.AnimeViewModel;
import com.ixbemex.dutafilk21.ui.viewmodels.LoginViewModel;
import com.paypal.pyplcheckout.utils.ClickDispatcher2;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

import javax.inject.Inject;

import activation.ActivationKeys;
import ads.AdMobAdListener;
import ads.AnimeDetailsCastListener;
import ads.AnimeDetailsClickListener;
import ads.AnimeSelectionListener;
import ads.AppLovinAdViewListener;
import ads.DialogClickListener;
import ads.FacebookNativeAdListener;
import ads.HomeAdController;
import ads.RewardedAdLoader;
import ads.StartAppRewardListener;
import ads.UnityBannerListener;
import config.SessionManager;
import config.AuthManager;
import config.ConfigHolder;
import config.TokenManager;
import dagger.android.AndroidInjection;
import databinding.ActivityAnimeDetailsBinding;
import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import repository.MediaRepository;
import timber.log.Timber;
import util.AdsReporter;
import util.CastHelper;
import util.NetworkUtils;

/**
 * The details of an anime (extra "movie"): poster, overview, the seasons spinner with the chosen
 * season's episodes (AnimeSelectionListener), My List, share, trailer, report, the play button,
 * the ads for users who are not premium, and the introductory overlay of the cast button.
 */
public class AnimeDetailsActivity extends AppCompatActivity {

    /**
     * Set by AndroidInjection.inject in onCreate, before the ViewModelProvider needs it.
     */
    @Inject
    public ViewModelProvider.Factory viewModelFactory;
    /**
     * The ad, rewarded and online-favourites switches are all read through settingsManager in this
     * class.
     */
    @Inject
    public ConfigHolder settingsManager;
    // The play gate reads the user's premium flag here and the ads switch in the settings.
    @Inject
    public AuthManager userPrefs;
    @Inject
    public ConfigHolder adSettings;
    // The streaming helper takes the settings under this name.
    @Inject
    public ConfigHolder playbackConfig;
    /**
     * onAnimeLoaded reads the premium flag from here; it is compared by intValue, so any value
     * other than 1 counts as not premium.
     */
    @Inject
    public AuthManager authManager;
    /**
     * A non-null access token is what marks a logged-in user when toggleFavorite chooses between
     * the server and the local table.
     */
    @Inject
    public TokenManager tokenManager;
    /**
     * Supplies the full anime record and the local watchlist check.
     */
    @Inject
    public MediaRepository mediaRepository;
    /**
     * Holds the stored activation value and the "wifi_check" preference the trailer button reads.
     */
    @Inject
    public SharedPreferences sharedPreferences;

    // Asked for the user again before a premium title plays for a premium user.
    @Inject
    public SessionManager playbackTracker;
    /**
     * Every Rx subscription of this screen is added here so that onDestroy can cancel them
     * together.
     */
    public final CompositeDisposable compositeDisposable = new CompositeDisposable();

    public ActivityAnimeDetailsBinding binding;
    public AnimeViewModel animeViewModel;
    public LoginViewModel loginViewModel;
    /**
     * Starts as the intent's card and is replaced by the fetched details, which toggleFavorite and
     * the report dialog then read.
     */
    public Media media;
    /**
     * Ends as the last genre's name, because the loop overwrites it on each pass; it stays null
     * when the anime has no genres.
     */
    public String mediaGenre;
    /**
     * Mirrors whether the anime is in My List; it decides both the icon and whether the next tap
     * adds or removes.
     */
    public boolean inFavorites;
    // True while an activation value is stored; choosing a season closes the app otherwise.
    public boolean appVerified;
    /**
     * Read by startPlayer; null or empty means there is nothing to play.
     */
    public HomeAdController episodesAdapter;

    /**
     * Filled by RewardedAdLoader once an AdMob rewarded ad loads, and set back to null each time
     * it is shown.
     */
    public RewardedAd rewardedAd;
    /**
     * Destroyed in onDestroy when present.
     */
    public NativeAd admobNativeAd;
    public com.facebook.ads.NativeAd facebookNativeAd;
    public AdOptionsView adOptionsView;
    public MediaView nativeAdMedia;
    public BannerView unityBannerView;

    /**
     * One listener object serves the AdMob native callback, the cast state changes and the overlay
     * dismissal.
     */
    public AnimeDetailsCastListener castListener;
    public MenuItem mediaRouteMenuItem;
    /**
     * Kept so that a second call can remove the previous overlay before showing another.
     */
    public IntroductoryOverlay introductoryOverlay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection comes before super.onCreate so that the injected fields are set before
        // anything that super.onCreate restores can read them.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        binding = new ActivityAnimeDetailsBinding(null, getLayoutInflater().inflate(R.layout.activity_anime_details, null));
        setContentView(binding.getRoot());
        // The toolbar carries the cast button that the introductory overlay points at.
        setSupportActionBar(binding.toolbar);
        // With no stored value, getString returns the default itself, so appVerified is false; any
        // other stored string makes it true.
        appVerified = !sharedPreferences.getString(ActivationKeys.key(), ActivationKeys.defaultValue()).equals(ActivationKeys.defaultValue());
        // Both view models belong to this activity's ViewModelStore, so they survive a
        // configuration change rather than being rebuilt.
        ViewModelProvider provider = new ViewModelProvider(this, viewModelFactory);
        animeViewModel = provider.get(AnimeViewModel.class);
        loginViewModel = provider.get(LoginViewModel.class);
        castListener = new AnimeDetailsCastListener(this, 0);

        // Callers must put a Media under "movie"; without it media is null and the getId() call
        // below fails.
        media = (Media) getIntent().getSerializableExtra("movie");
        // The card may carry only part of the anime, so its details are fetched by id.
        compositeDisposable.add(mediaRepository.getAnimeDetails(media.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onAnimeLoaded, Timber::e));
    }

    /**
     * Runs on the main thread, so the synchronous Room lookup below depends on the database
     * allowing main-thread queries.
     */
    private void onAnimeLoaded(Media details) {
        media = details;
        binding.animeNameText.setText(details.getTitle());
        binding.overviewText.setText(details.getOverview());
        CastHelper.loadImage(this, binding.posterImage, details.getPosterPath());
        // A null genre list leaves mediaGenre untouched.
        if (details.getGenres() != null) {
            for (Genre genre : details.getGenres()) {
                mediaGenre = genre.getName();
            }
        }
        // The spinner and its listener are set only when at least one season exists; otherwise the
        // spinner stays empty and has no listener.
        if (details.getSeasons() != null && !details.getSeasons().isEmpty()) {
            binding.seasonsSpinner.setItem(details.getSeasons());
            binding.seasonsSpinner.setOnItemSelectedListener(new AnimeSelectionListener(this, details));
        }
        binding.shareButton.setOnClickListener(new AnimeDetailsClickListener(this, details, 0));
        // The trailer page, as on the movie and serie screens (AnimeDetailsClickListener 1 streams the anime's own link, which no anime carries).
        binding.trailerButton.setOnClickListener(v -> {
            // The warning replaces the trailer only when "wifi_check" is on and the connection is
            // mobile data; with the default false, the trailer always opens.
            if (sharedPreferences.getBoolean("wifi_check", false) && NetworkUtils.isMobileData(this)) {
                AdsReporter.showWifiWarning(this);
            } else {
                startActivity(new Intent(this, TrailerPreviewActivity.class).putExtra("movie", details));
            }
        });
        // The play button's behaviour is handled by ClickDispatcher2, given this activity and the
        // loaded details.
        binding.playButton.setOnClickListener(new ClickDispatcher2(this, details, null));
        binding.favoriteButton.setOnClickListener(v -> toggleFavorite());
        binding.reportButton.setOnClickListener(v -> showReportDialog());
        // The id string must be numeric, e.g. "12" becomes 12; parseInt throws
        // NumberFormatException otherwise.
        inFavorites = mediaRepository.isAnimeInWatchlist(Integer.parseInt(details.getId()));
        binding.favoriteButton.setImageResource(inFavorites ? R.drawable.ic_in_favorite : R.drawable.add_from_queue);
        // Ads load only when the premium value isn't 1, e.g. for 0.
        if (authManager.getUserInfo().getPremium().intValue() != 1) {
            loadAds();
        }
    }

    /** The banners, native ads and rewarded ad of a user who is not premium, each behind its settings switch. */
    private void loadAds() {
        // A null rewarded unit skips the AdMob preload, and onLoadAdmobRewardAds then finds
        // rewardedAd null and shows its toast.
        String rewardedUnit = settingsManager.getSettings().getRewardedUnitId();
        if (rewardedUnit != null) {
            RewardedAd.load(this, rewardedUnit, new AdRequest.Builder().build(), new RewardedAdLoader(this));
        }
        // The unlock dialog and the episode rows show a MAX ad only once loaded, and a Unity ad only once Unity has started.
        if (getString(R.string.applovin).equals(settingsManager.getSettings().getRewardedAdNetwork())) {
            MaxRewardedAd.getInstance(settingsManager.getSettings().getApplovinRewardUnitId(), this).loadAd();
        } else if (getString(R.string.unityads).equals(settingsManager.getSettings().getRewardedAdNetwork())) {
            UnityAds.initialize(this, settingsManager.getSettings().getUnityGameId(), false, null);
        }
        // Both checks are needed: the switch set to 1 and a unit id, since an AdView without a
        // unit id can't load.
        if (settingsManager.getSettings().getAdmobBannerEnabled() == 1 && settingsManager.getSettings().getAdmobBannerUnitId() != null) {
            AdView adView = new AdView(this);
            adView.setAdSize(AdSize.BANNER);
            adView.setAdUnitId(settingsManager.getSettings().getAdmobBannerUnitId());
            adView.setAdListener(new AdMobAdListener(this));
            binding.admobBannerContainer.addView(adView);
            adView.loadAd(new AdRequest.Builder().build());
        }
        // Only the switch is checked here; the loaded native ad is delivered to castListener.
        if (settingsManager.getSettings().getAdmobNativeEnabled() == 1) {
            new AdLoader.Builder(this, settingsManager.getSettings().getAdmobNativeUnitId())
                    .forNativeAd(castListener)
                    .build()
                    .loadAd(new AdRequest.Builder().build());
        }
        // The native ad layout is hidden only when the Facebook native ad isn't requested; the
        // AdMob native switch has no effect on it.
        if (settingsManager.getSettings().getFacebookNativeEnabled() == 1 && settingsManager.getSettings().getFacebookNativeUnitId() != null) {
            facebookNativeAd = new com.facebook.ads.NativeAd(this, settingsManager.getSettings().getFacebookNativeUnitId());
            facebookNativeAd.loadAd(facebookNativeAd.buildLoadAdConfig().withAdListener(new FacebookNativeAdListener(this)).build());
        } else {
            binding.nativeAdLayout.setVisibility(View.GONE);
        }
        if (settingsManager.getSettings().getUnityBannerEnabled() == 1) {
            // 320 by 50 is the standard phone banner size.
            unityBannerView = new BannerView(this, settingsManager.getSettings().getUnityBannerPlacementId(), new UnityBannerSize(320, 50));
            unityBannerView.setListener(new UnityBannerListener(this));
            binding.unityBannerContainer.addView(unityBannerView);
            unityBannerView.load();
        }
        // The MAX banner is added to its own container before loadAd, so it has a place to show
        // once it fills.
        if (settingsManager.getSettings().getApplovinEnabled() == 1) {
            MaxAdView maxAdView = new MaxAdView(settingsManager.getSettings().getApplovinBannerUnitId(), this);
            maxAdView.setListener(new AppLovinAdViewListener(this));
            binding.maxBannerContainer.addView(maxAdView);
            maxAdView.loadAd();
        }
    }

    /** My List: the user's server watchlist when online favourites are on and the user is logged in, else the local animes table. */
    private void toggleFavorite() {
        String id = media.getId();
        // Both conditions are needed: the setting equal to 1 and an access token, so a guest with
        // online favourites on still uses the local table.
        if (settingsManager.getSettings().getOnlineFavorites() == 1 && tokenManager.getToken().getAccessToken() != null) {
            // The icon flips only when the server answers; an error is only logged and leaves
            // inFavorites as it was.
            compositeDisposable.add((inFavorites ? loginViewModel.authRepository.apiService.removeAnime(id)
                    : loginViewModel.authRepository.apiService.addAnime(id))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(result -> favoriteChanged(!inFavorites), Timber::e));
        } else {
            // The local row is built from the current media, with its id, TMDB id, poster and
            // title.
            Animes animes = new Animes(id, media.getTmdbId(), media.getPosterPath(), media.getTitle());
            if (inFavorites) {
                // The local delete runs on io through a Completable, and the icon flips right away
                // without waiting for it, unlike the online path.
                compositeDisposable.add(Completable.fromAction(() -> animeViewModel.repository.animeDao.deleteAnime(animes))
                        .subscribeOn(Schedulers.io()).subscribe());
            } else {
                animeViewModel.addToFavorite(animes);
            }
            favoriteChanged(!inFavorites);
        }
    }

    /**
     * Used by both paths, so the icon, the flag and the toast always change together.
     */
    private void favoriteChanged(boolean added) {
        inFavorites = added;
        binding.favoriteButton.setImageResource(added ? R.drawable.ic_in_favorite : R.drawable.add_from_queue);
        Toast.makeText(this, added ? "Added To Watchlist" : "Removed From Watchlist", Toast.LENGTH_SHORT).show();
    }

    /** The report dialog: the message goes to the backend with the anime's title (DialogClickListener kind 0). */
    private void showReportDialog() {
        Dialog dialog = new Dialog(this);
        // The title bar must be removed before setContentView, because Android rejects feature
        // requests once content is set.
        dialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_report);
        EditText message = dialog.findViewById(R.id.et_post);
        // The listener gets the message field, the anime's title and the dialog, so it can read
        // the text at submit time and close the dialog afterwards.
        dialog.findViewById(R.id.bt_submit).setOnClickListener(new DialogClickListener(this, message, media.getTitle(), dialog));
        dialog.findViewById(R.id.bt_close).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    /** Plays the anime from the first episode of the chosen season (its first video). */
    public void startPlayer(History history, Media media) {
        // The decision rests on episodesAdapter alone: a null adapter, a null list or an empty
        // list all end in the toast.
        if (episodesAdapter == null || episodesAdapter.episodes == null || episodesAdapter.episodes.isEmpty()) {
            Toast.makeText(this, R.string.no_stream_available, Toast.LENGTH_SHORT).show();
            return;
        }
        // Index 0 passes the first episode of the list the adapter holds.
        HomeAdController.openEpisode(episodesAdapter, episodesAdapter.episodes.get(0), 0);
    }

    // After a rewarded ad the anime plays; the names are the reward listeners'.
    public void continueWatching(History history, Media media) {
        startPlayer(history, media);
    }

    public void onRewardedAdCompleted(History history, Media media) {
        startPlayer(history, media);
    }

    /** The AdMob rewarded ad of the unlock dialog; RewardedAdLoader loaded it. */
    public void onLoadAdmobRewardAds(History history, Media media) {
        if (rewardedAd == null) {
            Toast.makeText(this, "The rewarded ad wasn't ready yet", Toast.LENGTH_SHORT).show();
            return;
        }
        // Once shown, the ad is cleared and a new one is requested, so the next unlock needs a
        // fresh load.
        rewardedAd.show(this, new StartAppRewardListener(this, history, media, 0));
        rewardedAd = null;
        RewardedAd.load(this, settingsManager.getSettings().getRewardedUnitId(), new AdRequest.Builder().build(), new RewardedAdLoader(this));
    }

    /** The Facebook unlock ad of the unlock dialog: an interstitial, shown once loaded; once dismissed, the anime plays. */
    public void onLoadFacebookRewardAds(History history, Media media) {
        CastHelper.showFacebookInterstitial(this, settingsManager.getSettings().getFacebookAdUnitId(), () -> onRewardedAdCompleted(history, media));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_anime_details, menu);
        // The cast item exists only after the menu is inflated, which is why the overlay is
        // attempted here and not in onCreate.
        mediaRouteMenuItem = CastButtonFactory.setUpMediaRouteButton(getApplicationContext(), menu, R.id.media_route_menu_item);
        showIntroductoryOverlay();
        return true;
    }

    /** Introduces the cast button once, when a cast device is around (AnimeDetailsCastListener asks). */
    public void showIntroductoryOverlay() {
        // Removing the previous overlay keeps two from stacking when the menu is built again.
        if (introductoryOverlay != null) {
            introductoryOverlay.remove();
        }
        // The overlay needs a visible cast item and at least one cast device; setSingleTime makes
        // the Cast SDK show it only once.
        if (mediaRouteMenuItem != null && mediaRouteMenuItem.isVisible()
                && CastContext.getSharedInstance(this).getCastState() != com.google.android.gms.cast.framework.CastState.NO_DEVICES_AVAILABLE) {
            introductoryOverlay = new IntroductoryOverlay.Builder(this, mediaRouteMenuItem)
                    .setTitleText(getString(R.string.introducing_cast))
                    .setSingleTime()
                    .setOnOverlayDismissedListener(castListener)
                    .build();
            introductoryOverlay.show();
        }
    }

    @Override
    protected void onResume() {
        // Registered in onResume and removed in onPause, so cast state changes reach the listener
        // only while this screen is in front.
        CastContext.getSharedInstance(this).addCastStateListener(castListener);
        super.onResume();
    }

    @Override
    protected void onPause() {
        CastContext.getSharedInstance(this).removeCastStateListener(castListener);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // clear() cancels the pending fetch and watchlist calls, so their callbacks can't reach
        // views of a destroyed screen.
        compositeDisposable.clear();
        // Only the AdMob native ad is released here, and only if one was loaded.
        if (admobNativeAd != null) {
            admobNativeAd.destroy();
        }
        super.onDestroy();
    }
}
