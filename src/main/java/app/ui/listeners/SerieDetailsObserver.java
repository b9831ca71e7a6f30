/*
 * Drives the series details screen from LiveData updates, with kind choosing which value an
 * instance handles. Kind 0 takes the loaded Media: it fills the header, seasons, genres, rating
 * and views, wires the buttons, and sets up or hides the ad placements depending on the premium
 * flag. It also starts network requests whose results land in view-model LiveData, and registers
 * new instances of this observer to render them: kind 3 for season info, kind 2 for credits and
 * kind 1 for the online watchlist. Kind 1 sets the favorite icon, kind 2 fills the cast list, and
 * any other kind builds the season-info list.
 */
package app.ui.listeners;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.applovin.mediation.ads.MaxAdView;
import com.appnext.ads.interstitial.Interstitial;
import com.appnext.banners.BannerAdRequest;
import com.appnext.banners.BannerSize;
import com.appnext.banners.BaseBannerView;
import com.appodeal.ads.Appodeal;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.startapp.sdk.adsbase.StartAppAd;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;
import com.ixbemex.dutafilk21.R;
import com.ixbemex.dutafilk21.data.local.entity.Media;
import com.ixbemex.dutafilk21.data.local.entity.Series;
import com.ixbemex.dutafilk21.data.model.genres.Genre;
import com.ixbemex.dutafilk21.ui.seriedetails.SerieDetailsActivity;
import com.ixbemex.dutafilk21.ui.viewmodels.LoginViewModel;
import com.ixbemex.dutafilk21.ui.viewmodels.SerieDetailViewModel;
import com.vungle.warren.AdConfig;
import com.vungle.warren.BannerAdConfig;
import com.vungle.warren.Banners;
import com.vungle.warren.Vungle;
import com.vungle.warren.VungleBanner;

import activation.ActivationKeys;

import ads.AppnextSerieAdClickedHandler;
import ads.AppnextSerieAdLoadedHandler;
import ads.AppnextSerieAdOpenedHandler;
import ads.MediaFavoriteObserver;

import app.viewmodel.callbacks.LiveDataPoster;
import app.viewmodel.callbacks.LoginErrorHandler;
import app.viewmodel.callbacks.MediaLiveDataPoster;
import app.viewmodel.callbacks.SerieDetailErrorHandler;

import binding.SerieDetailsBinding;
import cast.CastAdapter;
import credits.CreditsResponse;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.observers.LambdaObserver;
import player.callbacks.AdErrorListener;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import repository.MediaRepository;
import io.reactivex.schedulers.Schedulers;
import scroll.SerieScrollListener;
import seasons.SeasonInfo;
import util.CastHelper;
import util.SpacingItemDecoration;
import watchlist.WatchlistResult;

import java.text.ParseException;
import java.util.List;

public final class SerieDetailsObserver implements Observer<Object> {
    public final SerieDetailsActivity activity;
    /**
     * Picks the branch in onChanged: 0 expects Media, 1 WatchlistResult, 2 CreditsResponse, and
     * any other value SeasonInfo; a value of another type makes the cast throw ClassCastException.
     */
    public final int kind;

    @Override
    public final void onChanged( Object media) {
        switch (kind){
            case 0:
            {
                // Every Media emission runs all of the setup below again, so listeners, ad views
                // and child observers are created once per emission.
                Media media1=(Media) media;
                // The media id is passed as both of the first two Series arguments.
                activity.series = new Series(media1.getId(), media1.getId(), media1.getPosterPath(), media1.getName());
                activity.backdropPath = media1.getBackdropPath();
                String posterPath = media1.getPosterPath();
                CastHelper.loadPoster(activity, activity.binding.posterImage, posterPath);
                String name = media1.getName();
                activity.binding.serieNameText.setText(name);


                // A null or empty season list leaves the count text, the spinner items and its
                // listener as they were.
                if (media1.getSeasons() != null) {
                    if (!media1.getSeasons().isEmpty()) {
                        activity.binding.seasonsCountText.setText("Seasons: " + media1.getSeasons().size());

                        activity.binding.seasonsSpinner.setItem(media1.getSeasons());

                        activity.binding.seasonsSpinner.setSelection(0);
                        activity.binding.seasonsSpinner.setOnItemSelectedListener(new SeasonSelectedListener(activity, media1));
                    }
                }
                // The loaded flag is set before onDetailsLoaded runs, so that method already sees
                // it as true.
                activity.detailsLoaded = true;
                activity.onDetailsLoaded();
                // A first air date that fails to parse only prints a stack trace; the rest of the
                // setup still runs.
                try {
                    String firstAirDate = media1.getFirstAirDate();
                    activity.setReleaseDate(firstAirDate);
                } catch (ParseException e) {
                    e.printStackTrace();
                }


                String description = media1.getOverview();
                activity.binding.overviewText.setText(description);

                List<Genre> genres = media1.getGenres();

                // Each loop overwrites its target, so the genre text and genreName both end with
                // the last genre's name; for genres Drama then Crime, both end as Crime. An empty
                // list leaves both unchanged.
                for (Genre genre : genres) {
                    activity.binding.genreText.setText(genre.getName());

                }
                for (Genre genre2 : genres) {
                    activity.genreName = genre2.getName();
                }
                activity.binding.genreButton.setOnClickListener(new SerieDetailsClickListener(activity, 0));

                float vote_average = media1.getVoteAverage();
                String voteText = String.valueOf(vote_average);
                activity.binding.voteAverageText.setText(voteText);
                // The star bar shows half the vote average, so an average of 7.6 gives 3.8 stars.
                float starRating = vote_average / 2.0f;

                activity.binding.ratingBar.setRating(starRating);


                String views = media1.getViews();
                // The view count arrives as text; a value that is not an integer throws
                // NumberFormatException out of onChanged and stops the rest of the setup.
                int viewCount = Integer.parseInt(views);
                activity.binding.viewsText.setText(activity.getString(R.string.views) + CastHelper.formatViews(viewCount));


                // The series id must be numeric as well, since it is parsed the same way for the
                // season-info request.
                int serieId = Integer.parseInt(media1.getId());
                SerieDetailViewModel viewModel = activity.serieDetailViewModel;
                CompositeDisposable disposable = viewModel.compositeDisposable;
                MediaRepository repository = viewModel.mediaRepository;
                String accessToken = viewModel.tokenManager.getToken().accessToken;
                Observable<SeasonInfo> seasonInfoSource = repository.apiService.getSeasonInfo(serieId, accessToken);
                Scheduler ioScheduler = Schedulers.io();
                // The request runs on the io scheduler and delivers on the main thread; cache()
                // shares one upstream call and replays its result to later subscribers.
                Observable seasonInfoObservable = seasonInfoSource.subscribeOn(ioScheduler).observeOn(AndroidSchedulers.mainThread()).cache();
                MutableLiveData<SeasonInfo> seasonInfoLiveData = viewModel.seasonInfoLiveData;
                MediaLiveDataPoster seasonInfoPoster = new MediaLiveDataPoster(seasonInfoLiveData, 24);
                SerieDetailErrorHandler seasonInfoErrorHandler = new SerieDetailErrorHandler(viewModel, 2);
                Action emptyAction = Functions.EMPTY_ACTION;
                Consumer emptyConsumer = Functions.emptyConsumer();
                // The success consumer posts to seasonInfoLiveData and the error consumer is
                // SerieDetailErrorHandler; completion and subscription use RxJava's empty action
                // and consumer.
                LambdaObserver seasonInfoObserver = new LambdaObserver<>(seasonInfoPoster, seasonInfoErrorHandler, emptyAction, emptyConsumer);
                seasonInfoObservable.subscribe(seasonInfoObserver);
                // Adding the observer to the view model's CompositeDisposable lets disposing that
                // container cancel the call.
                disposable.add(seasonInfoObserver);
                // A kind-3 observer renders the posted SeasonInfo through the default branch.
                activity.serieDetailViewModel.seasonInfoLiveData.observe(activity, new SerieDetailsObserver(activity, 3));

                // Only the IMDB cast-provider setting fetches credits from TMDB, and only if the
                // media carries a TMDB id; any other setting shows the cast that came inside the
                // Media.
                if (activity.settingsManager.getSettings().getDefaultCastProvider().equals("IMDB")) {

                    if (media1.getTmdbId() != null) {
                        // useInternalCast false is passed on to the adapter that kind 2 builds
                        // when the credits arrive.
                        activity.useInternalCast = false;
                        activity.castAdapter = new CastAdapter(activity.settingsManager, activity, false);
                        SerieDetailViewModel castViewModel = activity.serieDetailViewModel;
                        int tmdbId = Integer.parseInt(media1.getTmdbId());
                        CompositeDisposable castDisposable = castViewModel.compositeDisposable;
                        MediaRepository castRepository = castViewModel.mediaRepository;
                        // The TMDB API key comes from the repository's settings, and the call uses
                        // the same scheduler and cache steps as the season-info request.
                        Observable creditsObservable = castRepository.tmdbService.getCredits(tmdbId, castRepository.settingsManager.getSettings().getTmdbApiKey()).subscribeOn(ioScheduler).observeOn(AndroidSchedulers.mainThread()).cache();
                        MutableLiveData<CreditsResponse> creditsLiveData = castViewModel.creditsLiveData;
                        MediaLiveDataPoster creditsPoster = new MediaLiveDataPoster(creditsLiveData, 23);
                        SerieDetailErrorHandler creditsErrorHandler = new SerieDetailErrorHandler(castViewModel, 1);
                        LambdaObserver creditsObserver = new LambdaObserver<>(creditsPoster, creditsErrorHandler, emptyAction, emptyConsumer);
                        creditsObservable.subscribe(creditsObserver);
                        castDisposable.add(creditsObserver);
                        // The kind-2 observer replaces the adapter just created with one that
                        // holds the fetched cast.
                        activity.serieDetailViewModel.creditsLiveData.observe(activity, new SerieDetailsObserver(activity, 2));
                    }
                } else {
                    activity.useInternalCast = true;
                    activity.castAdapter = new CastAdapter(activity.settingsManager, activity, true);
                    // The cast list is set and announced before the adapter is attached, so the
                    // first layout already has the rows.
                    activity.castAdapter.castList = media1.getCast();
                    activity.castAdapter.notifyDataSetChanged();
                    activity.binding.castRecyclerView.setAdapter(activity.castAdapter);

                }

                // Premium is compared as text; only the exact string 1 skips the ads, and any
                // other value runs the ad setup below.
                String text5 =  activity.authManager.getUserInfo().getPremium().toString();

                if (!text5.equals("1")) {

                    int interstitialEnabled = activity.settingsManager.getSettings().getInterstitialEnabled();

                    // The interstitial is shown only when its flag equals 1 and a unit id exists;
                    // the flag, type and id all go to CastHelper.
                    if (interstitialEnabled == 1) {

                        String interstitialUnitId = activity.settingsManager.getSettings().getInterstitialUnitId();
                        String interstitialType = activity.settingsManager.getSettings().getInterstitialType();
                        if (interstitialUnitId != null) {

                            CastHelper.showInterstitial(activity, interstitialEnabled, interstitialType, interstitialUnitId);

                        }
                    }
                }

                if (!text5.equals("1")) {

                    String type = activity.settingsManager.getSettings().getRewardedType();
                    String rewardedUnitId = activity.settingsManager.getSettings().getRewardedUnitId();
                    String rewardedAppId = activity.settingsManager.getSettings().getRewardedAppId();
                    // The rewarded ad is loaded for every non-premium user; no enabled flag is
                    // checked here.
                    CastHelper.loadRewardedAd(activity, type, rewardedUnitId, rewardedAppId);
                }


                if (!text5.equals("1")) {

                    // The AdMob banner needs both a unit id and a flag of 1; the container stays
                    // as it is otherwise.
                    String admobBannerUnitId = activity.settingsManager.getSettings().getAdmobBannerUnitId();
                    if (admobBannerUnitId != null) {
                        int admobBannerEnabled = activity.settingsManager.getSettings().getAdmobBannerEnabled();
                        if (admobBannerEnabled == 1) {

                            CastHelper.loadAdmobBanner(activity, activity.binding.admobBannerContainer, admobBannerUnitId);

                        }
                    }


                    int facebook = activity.settingsManager.getSettings().getFacebookBannerEnabled();
                    if (facebook == 1) {

                        FacebookNativeAdListener onAdListener = new FacebookNativeAdListener(activity);
                        // The banner view is added to its container before the load starts, and
                        // FacebookNativeAdListener receives its load events.
                        activity.facebookBannerView = new AdView(activity, activity.settingsManager.getSettings().getFacebookBannerUnitId(), AdSize.BANNER_HEIGHT_50);
                        activity.binding.facebookBannerContainer.addView(activity.facebookBannerView);
                        activity.facebookBannerView.loadAd(activity.facebookBannerView.buildLoadAdConfig()
                                .withAdListener(onAdListener)
                                .build());
                    } else {
                        // With the flag off only the Facebook container is hidden; the other
                        // networks below decide their own containers.
                        activity.binding.facebookBannerContainer.setVisibility(View.GONE);

                    }

                    int appodealEnabled = activity.settingsManager.getSettings().getAppodealBannerEnabled();
                    if (appodealEnabled == 1) {
                        //banner Ad setup
                        Appodeal.setBannerViewId(R.id.appodealBannerView);
                        Appodeal.show(activity, Appodeal.BANNER_VIEW);
                    }

                    int appodealInterstitialEnabled = activity.settingsManager.getSettings().getAppodealInterstitialEnabled();
                    if (appodealInterstitialEnabled == 1) {
                        Appodeal.show(activity, Appodeal.INTERSTITIAL);
                    }
                    int appnextBanner = activity.settingsManager.getSettings().getAppnextBannerEnabled();
                    // This flag only toggles the Appnext layout's visibility; the banner in it is
                    // loaded further down whenever a placement id exists.
                    if (appnextBanner == 1) {
                        activity.binding.appnextBannerLayout.setVisibility(View.VISIBLE);


                    } else {
                        activity.binding.appnextBannerLayout.setVisibility(View.GONE);

                    }


                    int startApp = activity.settingsManager.getSettings().getStartAppEnabled();
                    if (startApp == 1) {

                        StartAppAd.showAd(activity);
                    }


                    int unityInterstitialEnabled = activity.settingsManager.getSettings().getUnityInterstitialEnabled();
                    String gameId = activity.settingsManager.getSettings().getUnityGameId();
                    // Readiness is checked for this fixed placement name and passed to CastHelper
                    // along with the enabled flag, the game id and the settings manager.
                    String placementId = "Interstitial_Android";

                    CastHelper.showUnityInterstitial(activity,unityInterstitialEnabled,
                            gameId,
                            UnityAds.isReady(placementId),activity.settingsManager);


                    int unityBannerEnabled = activity.settingsManager.getSettings().getUnityBannerEnabled();
                    if (unityBannerEnabled == 1) {
                        String unityBannerPlacementId = activity.settingsManager.getSettings().getUnityBannerPlacementId();

                        // The banner uses a fixed 320 by 50 size from the placement id in
                        // settings.
                        activity.unityBannerView = new BannerView(activity, unityBannerPlacementId, new UnityBannerSize(320, 50));

                        // Set the BannerView listener that will be notified of banner state changes.
                        activity.unityBannerView.setListener(new AnimeQualityClickListener(activity));
                        activity.binding.unityBannerContainer.addView(activity.unityBannerView);
                        // Load a banner ad.
                        activity.unityBannerView.load();
                    }

                    ////////////////////////////////////////////////////////////////////////////////Facebook Native
                    int facebookNative = activity.settingsManager.getSettings().getFacebookNativeEnabled();
                    // The native ad needs both a flag of 1 and a unit id; without either, both
                    // native containers are hidden.
                    if (facebookNative == 1 && activity.settingsManager.getSettings().getFacebookNativeUnitId() != null) {

                        String id = activity.settingsManager.getSettings().getFacebookNativeUnitId();


                        activity.facebookNativeAd = new NativeAd(activity, id);

                        FacebookNativeAdListener nativeAdListener = new FacebookNativeAdListener(activity);


                        activity.facebookNativeAd.loadAd(activity.facebookNativeAd.buildLoadAdConfig().withAdListener(nativeAdListener).build());


                    } else {

                        activity.binding.nativeAdContainer.setVisibility(View.GONE);
                        activity.binding.nativeAdLayout.setVisibility(View.GONE);
                    }

                    int admobNative = activity.settingsManager.getSettings().getAdmobNativeEnabled();
                    if (admobNative == 1) {
                        // The AdMob native loader runs on its own flag, whatever the Facebook
                        // native check decided; AdmobNativeLoadedListener with kind 2 gets the ad
                        // and AdmobNativeAdListener gets the load events.
                        AdLoader adLoader = new AdLoader.Builder(activity, activity.settingsManager.getSettings().getAdmobNativeUnitId())
                                .forNativeAd(new AdmobNativeLoadedListener(activity, 2))
                                .withNativeAdOptions(new NativeAdOptions.Builder().setVideoOptions(new VideoOptions.Builder()
                                        .build()).build())
                                .withAdListener(new AdmobNativeAdListener(activity))
                                .build();

                        adLoader.loadAd(new AdRequest.Builder().build());
                    }

                    int ironSourceBannerEnabled = activity.settingsManager.getSettings().getIronSourceBannerEnabled();
                    if (ironSourceBannerEnabled == 1) {
                        activity.ironSourceBanner = IronSource.createBanner(activity, ISBannerSize.BANNER);
                        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(

                                FrameLayout.LayoutParams.MATCH_PARENT,
                                FrameLayout.LayoutParams.WRAP_CONTENT);
                        // The banner is inserted as the container's first child, full width and
                        // wrapped height, before its listener is set and the placement load
                        // starts.
                        activity.binding.ironSourceBannerContainer.addView(activity.ironSourceBanner, 0, layoutParams);

                        activity.ironSourceBanner.setBannerListener(new IronSourceBannerListener(activity));

                        IronSource.loadBanner(activity.ironSourceBanner, activity.settingsManager.getSettings().getIronSourceBannerPlacement());

                    }

                    ////IronSource Interstitial Ad////
                    int ironSourceInterstitialEnabled = activity.settingsManager.getSettings().getIronSourceInterstitialEnabled();
                    if (ironSourceInterstitialEnabled == 1) {

                        // The interstitial load is requested before its listener is registered.
                        IronSource.loadInterstitial();

                        IronSource.setInterstitialListener(new IronSourceInterstitialListener(activity));
                    }

                    String appnextBannerPlacementId = activity.settingsManager.getSettings().getAppnextPlacementId();
                    if (appnextBannerPlacementId != null) {

                        final BaseBannerView appnextBannerAd = new com.appnext.banners.BannerView(activity);
                        appnextBannerAd.setPlacementId(activity.settingsManager.getSettings().getAppnextPlacementId());
                        appnextBannerAd.setBannerSize(BannerSize.BANNER);
                        activity.binding.appnextBannerView.loadAd(new BannerAdRequest());

                    }


                    ////Appnext Interstitial Ad////
                    String appnextInterstitialPlacementId = activity.settingsManager.getSettings().getAppnextPlacementId();
                    if (appnextInterstitialPlacementId != null) {


                        Interstitial interstitial = new Interstitial(activity,

                                (appnextInterstitialPlacementId));

                        // showAd follows loadAd directly, and the callbacks are attached only
                        // after both calls.
                        interstitial.loadAd();

                        interstitial.showAd();

                        interstitial.setOnAdLoadedCallback(AppnextSerieAdLoadedHandler.movieInstance);
                        interstitial.setOnAdOpenedCallback(AppnextSerieAdOpenedHandler.movieInstance);
                        interstitial.setOnAdClickedCallback(AppnextSerieAdClickedHandler.movieInstance);
                        // Closing goes to the shared InterstitialClosedListener, and errors go to
                        // the series instance of AdErrorListener.
                        interstitial.setOnAdClosedCallback(InterstitialClosedListener.instance);

                        interstitial.setOnAdErrorCallback(AdErrorListener.SERIES_INSTANCE);


                    }
                    int vungleBanner = activity.settingsManager.getSettings().getVungleBannerEnabled();
                    if (vungleBanner == 1) {

                        BannerAdConfig bannerAdConfig = new BannerAdConfig();
                        bannerAdConfig.setAdSize(AdConfig.AdSize.BANNER);

                        // The banner is fetched and added only when Vungle reports it can play
                        // this placement at this size; its errors show as toasts through
                        // ToastAdErrorListener.
                        if (Banners.canPlayAd(activity.settingsManager.getSettings().getVungleBannerPlacement(), bannerAdConfig.getAdSize())) {

                            VungleBanner vungleBannerView = Banners.getBanner(activity.settingsManager.getSettings().getVungleBannerPlacement(), bannerAdConfig, new ToastAdErrorListener(activity));

                            // Add to layout
                            activity.binding.vungleBannerContainer.addView(vungleBannerView);
                        }
                    }


                    //Vungle interstitial

                    int vungleInterstitialEnabled = activity.settingsManager.getSettings().getVungleInterstitialEnabled();
                    if (vungleInterstitialEnabled == 1) {


                        // The placement is loaded with OnPlayAdCallback and then played at once
                        // with SilentAdListener, which ignores every play event.
                        Vungle.loadAd(activity.settingsManager.getSettings().getVungleInterstitialPlacement(), new OnPlayAdCallback(activity));

                        Vungle.playAd(activity.settingsManager.getSettings().getVungleInterstitialPlacement(), new AdConfig(), new SilentAdListener(activity));
                    }


                    //AppLovin Ad
                    int applovinEnabled = activity.settingsManager.getSettings().getApplovinEnabled();
                    if (applovinEnabled == 1) {
                        // The AppLovin interstitial is shown only if it is already ready; nothing
                        // here loads it.
                        if (activity.maxInterstitialAd.isReady()) {
                            // Show Ad
                            activity.maxInterstitialAd.showAd();


                        }

                    }

                    // The banner reads the same enabled flag as the interstitial above, so one
                    // setting turns both on.
                    int applovinBannerEnabled = activity.settingsManager.getSettings().getApplovinEnabled();
                    if (applovinBannerEnabled == 1) {
                        MaxAdView view = new MaxAdView(activity.settingsManager.getSettings().getApplovinBannerUnitId(), activity);
                        activity.binding.maxBannerContainer.addView(view);
                        view.loadAd();
                        view.setListener(new MaxBannerListener(activity));

                        // Banner ad revenue
                        view.setRevenueListener(com.criteo.publisher.BannerRevenueListener.INSTANCE);
                    }

                } else {


                    // Premium users skip all ad setup, and these six containers are hidden
                    // instead.
                    activity.binding.facebookBannerContainer.setVisibility(View.GONE);
                    activity.binding.admobBannerContainer.setVisibility(View.GONE);
                    activity.binding.bannerLayout.setVisibility(View.GONE);
                    activity.binding.adsLayout.setVisibility(View.GONE);
                    activity.binding.nativeAdContainer.setVisibility(View.GONE);
                    activity.binding.nativeAdLayout.setVisibility(View.GONE);

                }


                ViewTreeObserver viewTreeObserver = activity.binding.scrollView.getViewTreeObserver();
                // A new scroll listener bound to this media is added to the scroll view's tree
                // observer.
                viewTreeObserver.addOnScrollChangedListener(new SerieScrollListener(activity, media1));


                SerieDetailsBinding binding = activity.binding;
                CastHelper.setupToolbar(activity, binding.toolbar, binding.appBarLayout);


                // Share and trailer use SerieViewClickListener, favorite and download use
                // SerieButtonClickListener, each with the media and a kind naming the action.
                activity.binding.shareButton.setOnClickListener(new SerieViewClickListener(activity, media1, 0));

                activity.binding.favoriteButton.setOnClickListener(new SerieButtonClickListener(activity, media1, 0));

                // With online favorites on and a stored token, the server's watchlist answer sets
                // the icon through a kind-1 observer; otherwise the local repository decides the
                // icon at once.
                if (activity.settingsManager.getSettings().getOnlineFavorites() == 1 && activity.tokenManager.getToken().getAccessToken() != null) {

                    LoginViewModel loginViewModel = activity.loginViewModel;
                    String id = media1.getId();
                    CompositeDisposable loginDisposable = loginViewModel.compositeDisposable;
                    Observable watchlistObservable = loginViewModel.authRepository.apiService.checkWatchlist(id).subscribeOn(ioScheduler).observeOn(AndroidSchedulers.mainThread()).cache();
                    MutableLiveData<WatchlistResult> watchlistLiveData = loginViewModel.watchlistLiveData;
                    LiveDataPoster watchlistPoster = new LiveDataPoster(watchlistLiveData, 25);
                    LoginErrorHandler watchlistErrorHandler = new LoginErrorHandler(loginViewModel, 2);
                    LambdaObserver watchlistObserver = new LambdaObserver<>(watchlistPoster, watchlistErrorHandler, emptyAction, emptyConsumer);
                    watchlistObservable.subscribe(watchlistObserver);
                    loginDisposable.add(watchlistObserver);
                    activity.loginViewModel.watchlistLiveData.observe(activity, new SerieDetailsObserver(activity, 1));

                } else if (activity.mediaRepository.isSerieInWatchlist(Integer.parseInt(media1.getId()))) {
                    activity.binding.favoriteButton.setImageResource(R.drawable.ic_in_favorite);

                } else {
                    activity.binding.favoriteButton.setImageResource(R.drawable.add_from_queue);

                }

                MediaRepository mediaRepository = activity.mediaRepository;
                int favoriteId = Integer.parseInt(media1.getId());
                // Runs in both cases above: the local media lookup for this id is observed by
                // MediaFavoriteObserver.
                mediaRepository.mediaDao.findMedia(favoriteId, "1").observe(activity, new MediaFavoriteObserver(activity, media1));

                activity.binding.downloadLayout.setOnClickListener(new SerieButtonClickListener(activity, media1, 1));
                activity.binding.trailerButton.setOnClickListener(new SerieViewClickListener(activity, media1, 1));

                break;
            }
            case 1:
            {
                SerieDetailsActivity detailsActivity=activity;
                WatchlistResult watchlistResult=(WatchlistResult)media;
                // Only status 1 counts as in favorites; any other status clears inFavorites and
                // shows the add icon.
                if (watchlistResult.getStatus() == 1) {
                    detailsActivity.inFavorites = true;
                    detailsActivity.binding.favoriteButton.setImageResource(R.drawable.ic_in_favorite);

                } else {
                    detailsActivity.inFavorites = false;
                    detailsActivity.binding.favoriteButton.setImageResource(R.drawable.add_from_queue);

                }
                break;
            }
            case 2:
            {
                SerieDetailsActivity detailsActivity=activity;
                CreditsResponse credits=(CreditsResponse) media;
                // A new adapter replaces the previous one and keeps the useInternalCast choice
                // made in kind 0.
                CastAdapter adapter = new CastAdapter(detailsActivity.settingsManager, detailsActivity, detailsActivity.useInternalCast);
                detailsActivity.castAdapter = adapter;

                adapter.castList = credits.getCast();
                adapter.notifyDataSetChanged();
                detailsActivity.binding.castRecyclerView.setAdapter(detailsActivity.castAdapter);
                break;
            }
            default:
            {
                SerieDetailsActivity activity1=activity;
                SeasonInfo season=(SeasonInfo)media;


                SeasonInfoAdapter adapter = new SeasonInfoAdapter();
                // Items are set and announced before the adapter is attached; an empty list leads
                // to the empty view shown below.
                adapter.items = season.getItems();
                adapter.notifyDataSetChanged();
                // finishAffinity closes this activity and those beneath it with the same affinity,
                // but this call still runs the list setup below.
                if (!activity1.verified) {

                    activity1.finishAffinity();

                }
                activity1.binding.seasonInfoRecyclerView.setAdapter(adapter);
                activity1.binding.seasonInfoRecyclerView.setHasFixedSize(true);
                activity1.binding.seasonInfoRecyclerView.setNestedScrollingEnabled(false);
                // The season list scrolls horizontally inside the page, which is why nested
                // scrolling is turned off.
                LinearLayoutManager layoutManager = new LinearLayoutManager(activity1, LinearLayoutManager.HORIZONTAL, false);
                activity1.binding.seasonInfoRecyclerView.setLayoutManager(layoutManager);
                activity1.binding.seasonInfoRecyclerView.addItemDecoration(new SpacingItemDecoration(1, CastHelper.dpToPx(activity1, 0), true));
                // Finish when no activation value has been stored
                String checkIfActive =activity1.preferences.getString(ActivationKeys.key(), ActivationKeys.defaultValue());
                // A stored value equal to the default means nothing was saved, and the screen
                // closes the same way as the check above.
                if (checkIfActive.equals(ActivationKeys.defaultValue())) {
                    activity1.finishAffinity();
                }
                if(adapter.getItemCount()==0){
                    activity1.binding.seasonInfoEmptyView.setVisibility(View.VISIBLE);
                }
                else{
                    activity1.binding.seasonInfoEmptyView.setVisibility(View.GONE);
                }
                break;
            }

        }


    }

    /**
     * An instance keeps one kind for its lifetime; kind 0 instances create the other kinds as
     * their requests start.
     */
    public SerieDetailsObserver(SerieDetailsActivity serieDetailsActivity,int kind) {
        this.kind=kind;
        this.activity=serieDetailsActivity;

    }
}
