/*
 * Holds the settings answer as plain fields. A few keys are public and read directly; all other
 * fields are private, reached only through getters, and have no setters, so they are filled from
 * outside. Missing int fields keep Java's default of 0, and missing strings and the plan list stay
 * null, so callers guard ids before passing them on. Several getters are aliases returning one
 * field under the names different screens use, so a change to that field reaches every alias at
 * once.
 */
package settings;

import com.ixbemex.dutafilk21.data.model.plans.Plan;

import java.io.Serializable;
import java.util.List;

/** The app settings the backend sends: keys, ad unit ids and the switches (1 on, 0 off). */
public class SettingsData implements Serializable {
    /** Sent with the catalogue requests. */
    public String apiKey;
    /**
     * apiToken is public with no getter, so readers take it straight from the field.
     */
    public String apiToken;
    /** Sent with the reports. */
    public String clientId;
    /** The subtitle track handed to the cast device with a title. */
    public String subtitleUrl;
    private String accessCode;
    /**
     * Every int field defaults to 0 when absent, which for the on/off switches reads as off.
     */
    private int admobBannerEnabled;
    private String admobBannerUnitId;
    private String admobId;
    private String admobInterstitialUnitId;
    private int admobNativeEnabled;
    private String admobNativeUnitId;
    private String adProvider;
    private int adsBeforePlay;
    private int adsEnabled;
    private String applovinBannerUnitId;
    private int applovinEnabled;
    private String applovinId;
    private String applovinInterstitialUnitId;
    /**
     * Returned by both getApplovinRewardUnitId and getApplovinRewardedUnitId.
     */
    private String applovinRewardUnitId;
    /**
     * Returned by both getAppName and getTitle.
     */
    private String appName;
    private int appnextBannerEnabled;
    /**
     * Returned by getAppnextId, getAppnextPlacementId and getAppNextPlacementId.
     */
    private String appnextPlacementId;
    private String appodealAppKey;
    private int appodealBannerEnabled;
    private int appodealInterstitialEnabled;
    private String appUrl;
    private int authEnabled;
    private String channelName;
    private String defaultCastProvider;
    private String defaultGenre;
    private int enableDownload;
    private String episodeRewardedAdNetwork;
    private String facebookAdUnitId;
    private int facebookBannerEnabled;
    private String facebookBannerUnitId;
    /**
     * Returned by getFacebookId, getFacebookInterstitialId and getFacebookInterstitialUnitId;
     * facebookAdUnitId is a separate field with its own getter.
     */
    private String facebookInterstitialUnitId;
    private int facebookNativeEnabled;
    private String facebookNativeUnitId;
    private String hostsApiKey;
    private String interstitialAdNetwork;
    private int interstitialEnabled;
    private String interstitialType;
    private String interstitialUnitId;
    /**
     * Returned by both getIronsourceAppKey and getIronSourceId.
     */
    private String ironsourceAppKey;
    private int ironSourceBannerEnabled;
    private String ironSourceBannerPlacement;
    private int ironSourceInterstitialEnabled;
    private String ironSourceInterstitialPlacement;
    private String ironsourceRewardPlacementName;
    private String linkKey;
    private int nextEpisodeCountdown;
    private int nextEpisodeMode;
    private int onlineFavorites;
    private int onlineSync;
    private String paymentMethod;
    private String paypalClientId;
    /**
     * null, not empty, when the answer carries no plans.
     */
    private List<Plan> plans;
    private int qualitySelection;
    private String referer;
    private String resolverKey;
    private String resolverToken;
    /**
     * Returned by getRewardedAdNetwork, getRewardedAdProvider and getRewardedNetwork.
     */
    private String rewardedAdNetwork;
    private String rewardedAppId;
    private String rewardedType;
    /**
     * Also returned by getAdmobRewardedUnitId, so the general rewarded unit and AdMob's rewarded
     * unit are always the same string.
     */
    private String rewardedUnitId;
    private int separateNotifications;
    /**
     * Returned by getShowExternalPlayers, getPickerMode and getPlayerChoiceMode.
     */
    private int showExternalPlayers;
    private int startAppEnabled;
    private String startappId;
    private int streamingEnabled;
    private int streamMode;
    private String stripePublishableKey;
    private String tmdbApiKey;
    private int unityBannerEnabled;
    private String unityBannerPlacementId;
    /**
     * Returned by both getUnityGameId and getUnityId.
     */
    private String unityGameId;
    private int unityInterstitialEnabled;
    private String unityInterstitialPlacementId;
    private String unityRewardPlacementId;
    private int useAlternateVideos;
    private String userAgent;
    private int vungleBannerEnabled;
    private String vungleBannerPlacement;
    private String vungleEpisodePlacementId;
    private int vungleInterstitialEnabled;
    /**
     * Returned by both getVungleInterstitialPlacement and getVungleInterstitialPlacementId.
     */
    private String vungleInterstitialPlacementId;
    private String vungleMediaPlacementId;
    /**
     * Returned by getVunglePlacementId and getVungleId; the banner, episode, media, reward and
     * interstitial placements are separate fields.
     */
    private String vunglePlacementId;
    /**
     * Returned by both getVungleRewardPlacementId and getVungleRewardPlacementName.
     */
    private String vungleRewardPlacementId;
    /**
     * One switch read through getAdsRequired, getWatchAdsEnabled, getWatchAdsToUnlock and
     * getWatchToUnlock.
     */
    private int watchAdsToUnlock;
    /**
     * Read through getAdWebviewEnabled, getWebViewAdsEnabled and getWebviewCountdown, all of which
     * return this same value.
     */
    private int webViewAdsEnabled;
    /**
     * Read through getAdWebViewUrl, getAdWebviewUrl and getWebViewUrl.
     */
    private String webViewUrl;

    /**
     * accessCode has no alias and is read only through this getter.
     */
    public String getAccessCode() {
        return accessCode;
    }

    public int getAdmobBannerEnabled() {
        // The int getters return the stored value with no mapping to boolean, so a value other
        // than 0 or 1 reaches callers unchanged.
        return admobBannerEnabled;
    }

    public String getAdmobBannerUnitId() {
        return admobBannerUnitId;
    }

    public String getAdmobId() {
        return admobId;
    }

    public String getAdmobInterstitialUnitId() {
        return admobInterstitialUnitId;
    }

    public int getAdmobNativeEnabled() {
        return admobNativeEnabled;
    }

    public String getAdmobNativeUnitId() {
        return admobNativeUnitId;
    }

    public String getAdProvider() {
        // The provider name is returned as text; this class does not check it against the enabled
        // switches.
        return adProvider;
    }

    public int getAdsBeforePlay() {
        return adsBeforePlay;
    }

    public int getAdsEnabled() {
        return adsEnabled;
    }

    /** The anime and serie play gates read the backend's watch-ads-to-unlock switch under this name. */
    public int getAdsRequired() {
        return watchAdsToUnlock;
    }

    public int getAdWebviewEnabled() {
        // Same value as getWebViewAdsEnabled and getWebviewCountdown.
        return webViewAdsEnabled;
    }

    public String getAdWebViewUrl() {
        return webViewUrl;
    }

    public String getAdWebviewUrl() {
        // Differs from getAdWebViewUrl only in capitalisation; both return webViewUrl.
        return webViewUrl;
    }

    public String getApplovinBannerUnitId() {
        return applovinBannerUnitId;
    }

    public int getApplovinEnabled() {
        return applovinEnabled;
    }

    public String getApplovinId() {
        return applovinId;
    }

    public String getApplovinInterstitialUnitId() {
        return applovinInterstitialUnitId;
    }

    public String getApplovinRewardedUnitId() {
        // Same string as getApplovinRewardUnitId.
        return applovinRewardUnitId;
    }

    public String getApplovinRewardUnitId() {
        return applovinRewardUnitId;
    }

    public String getAppName() {
        return appName;
    }

    public int getAppnextBannerEnabled() {
        return appnextBannerEnabled;
    }

    /**
     * Despite its name, this returns the placement id, the same value as getAppnextPlacementId.
     */
    public String getAppnextId() {
        return appnextPlacementId;
    }

    public String getAppnextPlacementId() {
        return appnextPlacementId;
    }

    public String getAppNextPlacementId() {
        return appnextPlacementId;
    }

    public String getAppodealAppKey() {
        return appodealAppKey;
    }

    public int getAppodealBannerEnabled() {
        return appodealBannerEnabled;
    }

    public int getAppodealInterstitialEnabled() {
        return appodealInterstitialEnabled;
    }

    public String getAppUrl() {
        return appUrl;
    }

    public int getAuthEnabled() {
        return authEnabled;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getDefaultCastProvider() {
        return defaultCastProvider;
    }

    public String getDefaultGenre() {
        return defaultGenre;
    }

    public int getEnableDownload() {
        return enableDownload;
    }

    public String getEpisodeRewardedAdNetwork() {
        // A field of its own, apart from rewardedAdNetwork, so episode rewarded ads and other
        // rewarded ads can name different networks.
        return episodeRewardedAdNetwork;
    }

    public String getFacebookAdUnitId() {
        return facebookAdUnitId;
    }

    public int getFacebookBannerEnabled() {
        return facebookBannerEnabled;
    }

    public String getFacebookBannerUnitId() {
        return facebookBannerUnitId;
    }

    public String getFacebookId() {
        // Returns the interstitial unit id, not facebookAdUnitId.
        return facebookInterstitialUnitId;
    }

    public String getFacebookInterstitialId() {
        return facebookInterstitialUnitId;
    }

    public String getFacebookInterstitialUnitId() {
        return facebookInterstitialUnitId;
    }

    public int getFacebookNativeEnabled() {
        return facebookNativeEnabled;
    }

    public String getFacebookNativeUnitId() {
        return facebookNativeUnitId;
    }

    public String getHostsApiKey() {
        return hostsApiKey;
    }

    public String getInterstitialAdNetwork() {
        // interstitialAdNetwork, interstitialType and interstitialUnitId are general fields, kept
        // apart from each network's own interstitial ids.
        return interstitialAdNetwork;
    }

    public int getInterstitialEnabled() {
        return interstitialEnabled;
    }

    public String getInterstitialType() {
        return interstitialType;
    }

    public String getInterstitialUnitId() {
        return interstitialUnitId;
    }

    public String getIronsourceAppKey() {
        return ironsourceAppKey;
    }

    public int getIronSourceBannerEnabled() {
        return ironSourceBannerEnabled;
    }

    public String getIronSourceBannerPlacement() {
        return ironSourceBannerPlacement;
    }

    public String getIronSourceId() {
        // Returns the app key, the same value as getIronsourceAppKey.
        return ironsourceAppKey;
    }

    public int getIronSourceInterstitialEnabled() {
        return ironSourceInterstitialEnabled;
    }

    public String getIronSourceInterstitialPlacement() {
        return ironSourceInterstitialPlacement;
    }

    public String getIronsourceRewardPlacementName() {
        return ironsourceRewardPlacementName;
    }

    public String getLinkKey() {
        return linkKey;
    }

    public int getNextEpisodeCountdown() {
        return nextEpisodeCountdown;
    }

    public int getNextEpisodeMode() {
        return nextEpisodeMode;
    }

    public int getOnlineFavorites() {
        return onlineFavorites;
    }

    public int getOnlineSync() {
        return onlineSync;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public String getPaypalClientId() {
        return paypalClientId;
    }

    /** The player sheet (VLC, MX Player, Web Video Caster, the app's player) is offered under these names. */
    public int getPickerMode() {
        return showExternalPlayers;
    }

    public List<Plan> getPlans() {
        return plans;
    }

    public int getPlayerChoiceMode() {
        // Same value as getPickerMode and getShowExternalPlayers.
        return showExternalPlayers;
    }

    public int getQualitySelection() {
        return qualitySelection;
    }

    public String getReferer() {
        return referer;
    }

    public String getResolverKey() {
        return resolverKey;
    }

    public String getResolverToken() {
        return resolverToken;
    }

    public String getRewardedAdNetwork() {
        return rewardedAdNetwork;
    }

    public String getRewardedAdProvider() {
        // getRewardedAdProvider and getRewardedNetwork both return rewardedAdNetwork.
        return rewardedAdNetwork;
    }

    public String getRewardedAppId() {
        return rewardedAppId;
    }

    public String getRewardedNetwork() {
        return rewardedAdNetwork;
    }

    public String getRewardedType() {
        return rewardedType;
    }

    public String getRewardedUnitId() {
        return rewardedUnitId;
    }

    /** AdMob's rewarded ads load the rewarded unit. */
    public String getAdmobRewardedUnitId() {
        return rewardedUnitId;
    }

    public int getSeparateNotifications() {
        return separateNotifications;
    }

    public int getShowExternalPlayers() {
        return showExternalPlayers;
    }

    public int getStartAppEnabled() {
        return startAppEnabled;
    }

    public String getStartappId() {
        return startappId;
    }

    public int getStreamingEnabled() {
        return streamingEnabled;
    }

    public int getStreamMode() {
        return streamMode;
    }

    public String getStripePublishableKey() {
        return stripePublishableKey;
    }

    public String getTitle() {
        // Returns the app name.
        return appName;
    }

    public String getTmdbApiKey() {
        return tmdbApiKey;
    }

    public int getUnityBannerEnabled() {
        return unityBannerEnabled;
    }

    public String getUnityBannerPlacementId() {
        return unityBannerPlacementId;
    }

    public String getUnityGameId() {
        return unityGameId;
    }

    public String getUnityId() {
        // Same id as getUnityGameId.
        return unityGameId;
    }

    public int getUnityInterstitialEnabled() {
        return unityInterstitialEnabled;
    }

    public String getUnityInterstitialPlacementId() {
        return unityInterstitialPlacementId;
    }

    public String getUnityRewardPlacementId() {
        return unityRewardPlacementId;
    }

    public int getUseAlternateVideos() {
        return useAlternateVideos;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public int getVungleBannerEnabled() {
        return vungleBannerEnabled;
    }

    public String getVungleBannerPlacement() {
        return vungleBannerPlacement;
    }

    public String getVungleEpisodePlacementId() {
        return vungleEpisodePlacementId;
    }

    public String getVungleId() {
        // Returns the general placement id; this class holds no separate Vungle app id.
        return vunglePlacementId;
    }

    public int getVungleInterstitialEnabled() {
        return vungleInterstitialEnabled;
    }

    public String getVungleInterstitialPlacement() {
        // Although the name lacks the Id suffix, this returns the interstitial placement id field.
        return vungleInterstitialPlacementId;
    }

    public String getVungleInterstitialPlacementId() {
        return vungleInterstitialPlacementId;
    }

    public String getVungleMediaPlacementId() {
        return vungleMediaPlacementId;
    }

    public String getVunglePlacementId() {
        return vunglePlacementId;
    }

    public String getVungleRewardPlacementId() {
        return vungleRewardPlacementId;
    }

    public String getVungleRewardPlacementName() {
        // Despite the Name suffix, this returns the reward placement id, the same as
        // getVungleRewardPlacementId.
        return vungleRewardPlacementId;
    }

    public int getWatchAdsEnabled() {
        // Same switch as getAdsRequired; a missing value reads as 0 in every alias.
        return watchAdsToUnlock;
    }

    public int getWatchAdsToUnlock() {
        return watchAdsToUnlock;
    }

    public int getWatchToUnlock() {
        // A third name for watchAdsToUnlock, equal to getWatchAdsToUnlock.
        return watchAdsToUnlock;
    }

    public int getWebViewAdsEnabled() {
        return webViewAdsEnabled;
    }

    /** The latest episodes' gate reads the page-ad switch under this name. */
    public int getWebviewCountdown() {
        return webViewAdsEnabled;
    }

    public String getWebViewUrl() {
        // The same url as getAdWebViewUrl and getAdWebviewUrl.
        return webViewUrl;
    }
}
