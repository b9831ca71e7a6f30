package app.ads;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.startapp.sdk.adsbase.StartAppAd;
import com.appnext.ads.fullscreen.RewardedVideo;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;
import com.ixbemex.dutafilk21.data.model.episode.LatestEpisodes;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.vungle.warren.AdConfig;
import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.Vungle;
import com.vungle.warren.error.VungleException;

import java.util.List;

import ads.ActionClickListener;
import config.ConfigHolder;
import com.ixbemex.dutafilk21.data.local.entity.History;

import repository.AnimeRepository;
import repository.MediaRepository;
import databinding.ItemMediaBinding;
import repositories.DownloadRepository;
import util.CastHelper;

/**
 * The home row of the latest anime and serie episodes. A tap fetches the title and opens its
 * details (ActionClickListener 8); the ad chosen in its play dialog runs, then the episode plays.
 */
public class PromptAdapter extends RecyclerView.Adapter<PromptAdapter.PromptHolder> {
    public List<LatestEpisodes> items;
    public Context context;
    public ConfigHolder settingsManager;
    public AnimeRepository animeRepository;
    public MediaRepository mediaRepository;
    public DownloadRepository repository;
    public StartAppAd startAppAd;
    public History history;

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @NonNull
    @Override
    public PromptHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (startAppAd == null) {
            startAppAd = new StartAppAd(context);
        }
        return new PromptHolder(this, ItemMediaBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PromptHolder holder, int position) {
        LatestEpisodes episode = items.get(position);
        holder.binding.title.setText(EpisodeTitleBuilder.buildEpisodeTitle(episode, new StringBuilder(), " : ", " "));
        CastHelper.loadImage(context, holder.binding.image, episode.getPosterPath());
        holder.binding.card.setOnClickListener(new ActionClickListener(holder, episode));
    }

    public static class PromptHolder extends RecyclerView.ViewHolder {
        public static final int RC_SIGN_IN = 0;
        // the dispatchers and observers reach the adapter as adapter, outer or owner
        public final PromptAdapter adapter;
        public final PromptAdapter outer;
        public final PromptAdapter owner;
        public final ItemMediaBinding binding;

        public PromptHolder(PromptAdapter adapter, ItemMediaBinding binding) {
            super(binding.getRoot());
            this.adapter = adapter;
            this.outer = adapter;
            this.owner = adapter;
            this.binding = binding;
        }

        /** Plays the episode's first link in the player. */
        public void playEpisode(LatestEpisodes episode) {
            CastHelper.openEpisodeInPrimaryPlayer(adapter.context, episode.getVideos().get(0).getUrl(), episode, adapter.settingsManager);
        }

        /** Plays link of the episode in the player (the play dialog passes the episode's own link). */
        public void playEpisode(LatestEpisodes episode, String link, int position) {
            CastHelper.openEpisodeInPrimaryPlayer(adapter.context, link, episode, adapter.settingsManager);
        }

        /** Plays the serie episode's link at index in the player. */
        public void playSerieEpisode(LatestEpisodes episode, int index) {
            CastHelper.openEpisodeInPrimaryPlayer(adapter.context, episode.getVideos().get(index).getUrl(), episode, adapter.settingsManager);
        }

        private void afterAd(LatestEpisodes episode, int index, String action) {
            if ("serie".equals(action)) {
                playSerieEpisode(episode, index);
            } else {
                playEpisode(episode);
            }
        }

        public void showUnityAd(LatestEpisodes episode, int index, String action) {
            UnityAds.show((Activity) adapter.context, adapter.settingsManager.getSettings().getUnityRewardPlacementId(), new IUnityAdsShowListener() {
                @Override
                public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
                }

                @Override
                public void onUnityAdsShowStart(String placementId) {
                }

                @Override
                public void onUnityAdsShowClick(String placementId) {
                }

                @Override
                public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
                    afterAd(episode, index, action);
                }
            });
        }

        public void showVungleAd(LatestEpisodes episode, int index, String action) {
            Vungle.playAd(adapter.settingsManager.getSettings().getVungleRewardPlacementName(), new AdConfig(), new PlayAdCallback() {
                @Override
                public void creativeId(String creativeId) {
                }

                @Override
                public void onAdStart(String id) {
                }

                @Override
                public void onAdEnd(String id, boolean completed, boolean isCTAClicked) {
                }

                @Override
                public void onAdEnd(String id) {
                }

                @Override
                public void onAdClick(String id) {
                }

                @Override
                public void onAdRewarded(String id) {
                    afterAd(episode, index, action);
                }

                @Override
                public void onAdLeftApplication(String id) {
                }

                @Override
                public void onAdViewed(String id) {
                }

                @Override
                public void onError(String id, VungleException exception) {
                }
            });
        }

        public void showIronSourceAd(LatestEpisodes episode, int index, String action) {
            IronSource.setRewardedVideoListener(new RewardedVideoListener() {
                @Override
                public void onRewardedVideoAdOpened() {
                }

                @Override
                public void onRewardedVideoAdClosed() {
                }

                @Override
                public void onRewardedVideoAvailabilityChanged(boolean available) {
                }

                @Override
                public void onRewardedVideoAdStarted() {
                }

                @Override
                public void onRewardedVideoAdEnded() {
                }

                @Override
                public void onRewardedVideoAdRewarded(Placement placement) {
                    afterAd(episode, index, action);
                }

                @Override
                public void onRewardedVideoAdShowFailed(IronSourceError error) {
                }

                @Override
                public void onRewardedVideoAdClicked(Placement placement) {
                }
            });
            IronSource.showRewardedVideo(adapter.settingsManager.getSettings().getIronsourceRewardPlacementName());
        }

        public void showAppNextAd(LatestEpisodes episode, int index, String action) {
            RewardedVideo rewardedVideo = new RewardedVideo(adapter.context, adapter.settingsManager.getSettings().getAppnextPlacementId());
            rewardedVideo.setOnVideoEndedCallback(() -> afterAd(episode, index, action));
            rewardedVideo.loadAd();
            rewardedVideo.showAd();
        }

        public void showAdmobAd(LatestEpisodes episode, int index, String action) {
            RewardedAd.load(adapter.context, adapter.settingsManager.getSettings().getAdmobRewardedUnitId(), new AdRequest.Builder().build(),
                    new RewardedAdLoadCallback() {
                        @Override
                        public void onAdLoaded(RewardedAd rewardedAd) {
                            rewardedAd.show((Activity) adapter.context, rewardItem -> afterAd(episode, index, action));
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError error) {
                        }
                    });
        }

        public void showFacebookAd(LatestEpisodes episode, int index, String action) {
            InterstitialAd interstitialAd = new InterstitialAd(adapter.context, adapter.settingsManager.getSettings().getFacebookInterstitialUnitId());
            interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {
                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    afterAd(episode, index, action);
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    interstitialAd.show();
                }

                @Override
                public void onAdClicked(Ad ad) {
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                }
            }).build());
        }
    }
}
