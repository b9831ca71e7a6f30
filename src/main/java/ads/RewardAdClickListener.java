/*
 * Starts an ad from the network named in the settings when its button is tapped, then dismisses
 * the dialog that holds the button. The rewarded network setting is compared with string resources
 * for AppLovin, StartApp, Unity Ads, AdMob, Appodeal and Facebook, and with the literals Vungle,
 * AppNext and Ironsource. Each branch hands direct, item and position to a callback object, which
 * acts when the network reports back. Kind 0 serves the anime screen through an AdResultHandler.
 * Kind 1 serves the series screen through a DetailsAdHost, with matching callback classes and
 * activity casts.
 */
package ads;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import com.applovin.mediation.ads.MaxRewardedAd;
import com.appnext.ads.fullscreen.RewardedVideo;
import com.appodeal.ads.Appodeal;
import com.facebook.ads.InterstitialAd;
import com.ironsource.mediationsdk.IronSource;
import com.startapp.sdk.adsbase.StartAppAd;
import com.unity3d.ads.UnityAds;
import com.ixbemex.dutafilk21.R;
import com.ixbemex.dutafilk21.ui.animes.AnimeDetailsActivity;
import com.ixbemex.dutafilk21.ui.seriedetails.SerieDetailsActivity;
import com.vungle.warren.Vungle;

import ads.HomeAdController.AdResultHandler;

import app.ui.listeners.DetailsAppodealListener;
import app.ui.listeners.DetailsFullScreenCallback;
import app.ui.listeners.DetailsInterstitialListener;
import app.ui.listeners.DetailsIronSourceListener;
import app.ui.listeners.DetailsRewardCallback;
import app.ui.listeners.DetailsStartAppLoadListener;
import app.ui.listeners.DetailsUnityAdsListener;
import app.ui.listeners.DetailsVungleAdEndListener;
import app.ui.listeners.DetailsVungleLoadListener;
import app.ui.listeners.EpisodeStreamsAdapter;
import app.ui.listeners.EpisodeStreamsAdapter.DetailsAdHost;
import app.ui.listeners.RewardedAdCallback;

import ads2.AppnextAdClickedListener;
import ads2.AppnextAdErrorHandler;
import ads2.AppnextAdOpenedListener;

import model.AdPlacement;

public final class RewardAdClickListener implements View.OnClickListener {

    // 0: anime episodes, 1: serie episodes
    public final int kind;

    /**
     * Holds either host type. onClick casts it according to kind, so the two must always agree,
     * which both constructors ensure.
     */
    public final Object owner;
    public final AdPlacement item;
    public final int position;

    /**
     * Passed unchanged to every callback. In RewardCallback, true calls owner.onRewardEarned, and
     * false calls HomeAdController.completeReward on owner.outer.
     */
    public final boolean direct;
    /**
     * This dialog is dismissed at the end of either branch, whichever network ran and even when
     * none matched.
     */
    public final Dialog dialog;

    public RewardAdClickListener(
            final HomeAdController.AdResultHandler owner,
            final AdPlacement item, final int position,
            final boolean direct, final Dialog dialog) {
        this.kind = 0;
        this.owner = owner;
        this.item = item;
        this.position = position;
        this.direct = direct;
        this.dialog = dialog;
    }

    public RewardAdClickListener(final EpisodeStreamsAdapter.DetailsAdHost owner,
                                 final AdPlacement item, final int position,
                                 final boolean direct, final Dialog dialog) {
        this.kind = 1;
        this.owner = owner;
        this.item = item;
        this.position = position;
        this.direct = direct;
        this.dialog = dialog;
    }

    @Override
    public void onClick(final View view) {
        switch (this.kind) {
            case 0: {
                final AdResultHandler owner = (AdResultHandler) this.owner;
                // Each comparison calls equals on a non-null left side, so a null setting matches
                // no branch. In that case no ad starts, but the dialog is still dismissed.
                final String pref = owner.outer.settingsManager.getSettings()
                        .getRewardedAdNetwork();

                if (owner.outer.context.getString(R.string.applovin).equals(pref)) {
                    // The instance is kept on owner.outer, so later code reaches the same ad
                    // object. The cast requires the context to be an AnimeDetailsActivity.
                    owner.outer.maxRewardedAd = MaxRewardedAd.
                            getInstance(owner.outer.settingsManager.getSettings().getApplovinRewardUnitId(),
                                    (AnimeDetailsActivity) owner.outer.context);
                    // The listener is attached first. An ad the screen has loaded shows at once;
                    // otherwise one is loaded here and MaxRewardListener shows it once loaded.
                    owner.outer.maxRewardedAd
                            .setListener(new MaxRewardListener(owner, direct,
                                    item, position));

                    if (owner.outer.maxRewardedAd.isReady())
                        owner.outer.maxRewardedAd.showAd();
                    else
                        owner.outer.maxRewardedAd.loadAd();
                } else if ("Vungle".equals(pref)) {
                    // The placement plays once loaded: the load listener plays it to the end
                    // listener.
                    Vungle.loadAd(owner.outer.settingsManager.getSettings().getVungleRewardPlacementId(),
                            new VungleAdLoadListener(owner, new VungleAdEndListener(owner, direct,
                                    item, position)));
                } else if ("AppNext".equals(pref)) {
                    // The callbacks are set before the load, and the ad shows once loaded. Only
                    // the closed callback carries direct, item and position. The opened, clicked
                    // and error callbacks are shared single instances.
                    final RewardedVideo videoAd = new RewardedVideo(
                            owner.outer.context,
                            owner.outer.settingsManager.getSettings().
                                    getAppnextPlacementId());
                    videoAd.setOnAdLoadedCallback((bannerId, creativeType) -> videoAd.showAd());
                    videoAd.setOnAdOpenedCallback(AppnextSerieAdOpenedHandler.firstInstance);
                    videoAd.setOnAdClickedCallback(AdClickedNotifier.ANIME_DETAILS);
                    videoAd.setOnAdClosedCallback(new AppnextAdClosedHandler(owner, direct,
                            item, position));
                    videoAd.setOnAdErrorCallback(AppnextAdErrorListener.INSTANCE);
                    videoAd.setOnVideoEndedCallback(com.criteo.publisher.RewardedVideoEnd.ANIME_EPISODE);
                    videoAd.loadAd();

                } else if ("Ironsource".equals(pref)) {
                    // The placement name comes from the settings. The listener carrying this tap's
                    // direct, item and position is registered through IronSource's static setter.
                    IronSource.showRewardedVideo(owner.outer.settingsManager.
                            getSettings().getIronsourceRewardPlacementName());

                    IronSource.setRewardedVideoListener(new IronSourceRewardListener(owner, direct,
                            item, position));
                } else if (owner.outer.context.getString(R.string.startapp).equals(pref)) {
                    // Each tap replaces owner.outer.startAppAd with a new StartAppAd. Its video
                    // listener is a RewardCallback, and it loads in REWARDED_VIDEO mode with
                    // StartAppLoadListener.
                    owner.outer.startAppAd = new StartAppAd(owner.outer.context);
                    owner.outer.startAppAd.setVideoListener(
                            new RewardCallback(owner, direct,
                                    item, position, 1));
                    StartAppAd.AdMode mode = StartAppAd.AdMode.REWARDED_VIDEO;
                    owner.outer.startAppAd.loadAd(mode, new StartAppLoadListener(owner));
                } else if (owner.outer.context.getString(R.string.unityads).equals(pref)) {
                    // The ad plays only when UnityAds.isReady(). Otherwise nothing is shown for
                    // this tap and only the dialog is dismissed.
                    if (UnityAds.isReady()){
                        final String unityPlacementId =
                                owner.outer.settingsManager.
                                        getSettings().
                                        getUnityRewardPlacementId();
                        UnityAds.show((AnimeDetailsActivity) owner.outer.context,
                                unityPlacementId, new UnityAdsShowListener(owner, direct,
                                        item, position));
                    }
                } else if (owner.outer.context.getString(R.string.admob).equals(pref)) {
                    // AdMob uses the ad already loaded into owner.outer.rewardedAd. When that is
                    // null, only a short toast appears and no callback is set.
                    if (owner.outer.rewardedAd == null)
                        Toast.makeText(owner.outer.context,
                                "Gagal memuat: Silahkan coba lagi atau Restart aplikasi anda",
                                Toast.LENGTH_SHORT).show();
                    else {
                        // FullScreenAdCallback receives only owner. The tap's direct, item and
                        // position reach the RewardCallback passed to show().
                        owner.outer.rewardedAd.setFullScreenContentCallback(new FullScreenAdCallback(owner));
                        owner.outer.rewardedAd.show((AnimeDetailsActivity) owner.outer.context,
                                new RewardCallback(owner, direct,
                                        item, position, 0));
                    }
                } else if (owner.outer.context.getString(R.string.appodeal).equals(pref)) {
                    // Appodeal shows its rewarded video from the activity, and its callbacks carry
                    // this tap's values through a static setter.
                    Appodeal.show((AnimeDetailsActivity) owner.outer.context,
                            Appodeal.REWARDED_VIDEO);
                    Appodeal.setRewardedVideoCallbacks(new AppodealRewardListener(owner, direct,
                            item, position));
                } else if (owner.outer.context.getString(R.string.facebook).equals(pref)) {
                    // This branch loads a Facebook interstitial, not a rewarded ad.
                    // InterstitialDismissListener keeps the ad instance and this tap's values, and
                    // it is attached through the load config.
                    final InterstitialAd interstitialAd = new InterstitialAd(
                            owner.outer.context,
                            owner.outer.settingsManager.
                                    getSettings().getFacebookInterstitialId());

                    InterstitialDismissListener adListener = new InterstitialDismissListener(owner, interstitialAd, direct,
                            item, position);
                    interstitialAd.loadAd(
                            interstitialAd.buildLoadAdConfig()
                            .withAdListener(adListener)
                            .build());
                }
                // This runs after every network branch, whether the ad is showing, still loading,
                // or was skipped.
                dialog.dismiss();
                break;
            }
            // Mirrors case 0 for the series screen: the same networks in the same order, with
            // Details callbacks, the ads2 AppNext handlers and SerieDetailsActivity casts.
            default: {
                final DetailsAdHost owner = (DetailsAdHost) this.owner;
                final String pref = owner.outer.settingsManager.getSettings()
                        .getRewardedAdNetwork();

                if (owner.outer.context.getString(R.string.applovin).equals(pref)) {
                    // The cast requires the context to be a SerieDetailsActivity. The shared ad
                    // object is stored on owner.outer, as in case 0.
                    owner.outer.maxRewardedAd = MaxRewardedAd.
                            getInstance(owner.outer.settingsManager.getSettings().getApplovinRewardUnitId(),
                                    (SerieDetailsActivity) owner.outer.context);
                    owner.outer.maxRewardedAd
                            .setListener(new RewardedAdCallback(owner, direct,
                                    item, position));

                    if (owner.outer.maxRewardedAd.isReady())
                        owner.outer.maxRewardedAd.showAd();
                    else
                        owner.outer.maxRewardedAd.loadAd();
                } else if ("Vungle".equals(pref)) {
                    Vungle.loadAd(owner.outer.settingsManager.getSettings().getVungleRewardPlacementId(),
                            new DetailsVungleLoadListener(owner, new DetailsVungleAdEndListener(owner, direct,
                                    item, position)));
                } else if ("AppNext".equals(pref)) {
                    final RewardedVideo videoAd = new RewardedVideo(
                            owner.outer.context,
                            owner.outer.settingsManager.getSettings().
                                    getAppnextPlacementId());
                    videoAd.setOnAdLoadedCallback((bannerId, creativeType) -> videoAd.showAd());
                    videoAd.setOnAdOpenedCallback(AppnextAdOpenedListener.seriesAdOpened);
                    videoAd.setOnAdClickedCallback(AppnextAdClickedListener.INSTANCE);
                    videoAd.setOnAdClosedCallback(new AppnextAdClosedHandler(owner, direct,
                            item, position));
                    videoAd.setOnAdErrorCallback(AppnextAdErrorHandler.INSTANCE);
                    videoAd.setOnVideoEndedCallback(com.criteo.publisher.SerieEpisodeVideoEnd.INSTANCE);
                    videoAd.loadAd();

                } else if ("Ironsource".equals(pref)) {
                    IronSource.showRewardedVideo(owner.outer.settingsManager.
                            getSettings().getIronsourceRewardPlacementName());

                    IronSource.setRewardedVideoListener(new DetailsIronSourceListener(owner, direct,
                            item, position));
                } else if (owner.outer.context.getString(R.string.startapp).equals(pref)) {
                    owner.outer.startAppAd = new StartAppAd(owner.outer.context);
                    // The StartApp branch passes 0 to DetailsRewardCallback here, and the AdMob
                    // branch below passes 1.
                    owner.outer.startAppAd.setVideoListener(
                            new DetailsRewardCallback(owner, direct,
                                    item, position, 0));
                    StartAppAd.AdMode mode = StartAppAd.AdMode.REWARDED_VIDEO;
                    owner.outer.startAppAd.loadAd(mode, new DetailsStartAppLoadListener(owner));
                } else if (owner.outer.context.getString(R.string.unityads).equals(pref)) {
                    if (UnityAds.isReady()){
                        final String unityPlacementId =
                                owner.outer.settingsManager.
                                        getSettings().
                                        getUnityRewardPlacementId();
                        UnityAds.show((SerieDetailsActivity) owner.outer.context,
                                unityPlacementId, new DetailsUnityAdsListener(owner, direct,
                                        item, position));
                    }
                } else if (owner.outer.context.getString(R.string.admob).equals(pref)) {
                    // When no AdMob rewarded ad is preloaded on owner.outer, only the toast
                    // appears and the dialog is then dismissed.
                    if (owner.outer.rewardedAd == null)
                        Toast.makeText(owner.outer.context,
                                "Gagal memuat: Silahkan coba lagi atau Restart aplikasi anda",
                                Toast.LENGTH_SHORT).show();
                    else {
                        owner.outer.rewardedAd.setFullScreenContentCallback(new DetailsFullScreenCallback(owner));
                        owner.outer.rewardedAd.show((SerieDetailsActivity) owner.outer.context,
                                new DetailsRewardCallback(owner, direct,
                                        item, position, 1));
                    }
                } else if (owner.outer.context.getString(R.string.appodeal).equals(pref)) {
                    Appodeal.show((SerieDetailsActivity) owner.outer.context,
                            Appodeal.REWARDED_VIDEO);
                    Appodeal.setRewardedVideoCallbacks(new DetailsAppodealListener(owner, direct,
                            item, position));
                } else if (owner.outer.context.getString(R.string.facebook).equals(pref)) {
                    final InterstitialAd interstitialAd = new InterstitialAd(
                            owner.outer.context,
                            owner.outer.settingsManager.
                                    getSettings().getFacebookInterstitialId());

                    // This is a Facebook interstitial, as in case 0. DetailsInterstitialListener
                    // receives the ad instance together with direct, item and position.
                    DetailsInterstitialListener adListener = new DetailsInterstitialListener(owner, interstitialAd, direct,
                            item, position);
                    interstitialAd.loadAd(
                            interstitialAd.buildLoadAdConfig()
                                    .withAdListener(adListener)
                                    .build());
                }
                // The dialog is dismissed here for every network choice, matched or not.
                dialog.dismiss();
            }
        }
    }
}
