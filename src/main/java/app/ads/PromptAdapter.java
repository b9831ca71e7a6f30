/*
 * Binds LatestEpisodes items to cards. A tap goes to ads.ActionClickListener 8 with the holder and
 * episode. Whichever ad the play dialog chooses calls one of the holder's show methods, and every
 * ad's completion callback goes to afterAd. afterAd picks the video to play from the action
 * string. Playback goes through CastHelper.openEpisodeInPrimaryPlayer with the adapter's context
 * and settings.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.startapp.sdk.adsbase.StartAppAd;
import com.appnext.ads.fullscreen.RewardedVideo;
import com.ixbemex.dutafilk21.data.model.episode.LatestEpisodes;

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
    /**
     * A null list counts as zero items, so nothing is shown until a list is assigned.
     */
    public List<LatestEpisodes> items;
    /**
     * This is cast to Activity for the Unity and AdMob paths, so it must be an Activity when those
     * ads run.
     */
    public Context context;
    /**
     * The show methods read their placement and unit ids from this field, and it is also passed to
     * the player.
     */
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
        // The StartAppAd is created on the first holder and then reused by every later one.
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
        // Only the card gets a listener here. Unlike LatestEpisodesAdapter, the title has no click
        // handler of its own.
        holder.binding.card.setOnClickListener(new ActionClickListener(holder, episode));
    }

    /**
     * The holder keeps the same adapter under three field names (adapter, outer and owner) so that
     * every listener and observer can reach it under the name it reads.
     */
    public static class PromptHolder extends RecyclerView.ViewHolder {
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
            // This always plays the URL of the first video (index 0), whatever the episode offers.
            CastHelper.openEpisodeInPrimaryPlayer(adapter.context, episode.getVideos().get(0).getUrl(), episode, adapter.settingsManager);
        }

        /** Plays link of the episode in the player (the play dialog passes the episode's own link). */
        public void playEpisode(LatestEpisodes episode, String link, int position) {
            // Plays the link exactly as it is passed in.
            CastHelper.openEpisodeInPrimaryPlayer(adapter.context, link, episode, adapter.settingsManager);
        }

        /** Plays the serie episode's link at index in the player. */
        public void playSerieEpisode(LatestEpisodes episode, int index) {
            // The index must be a valid position in getVideos.
            CastHelper.openEpisodeInPrimaryPlayer(adapter.context, episode.getVideos().get(index).getUrl(), episode, adapter.settingsManager);
        }

        /**
         * Only the action "serie" uses the index. Any other action, null included, plays the first
         * video. For example, action "anime" with index 2 plays video 0, while "serie" with index
         * 2 plays video 2.
         */
        private void afterAd(LatestEpisodes episode, int index, String action) {
            if ("serie".equals(action)) {
                playSerieEpisode(episode, index);
            } else {
                playEpisode(episode);
            }
        }

        /**
         * All six show methods pass the same episode, index and action on to afterAd, so the
         * choice of video is the same whichever network runs.
         */
        public void showUnityAd(LatestEpisodes episode, int index, String action) {
            CastHelper.showUnity((Activity) adapter.context, adapter.settingsManager.getSettings().getUnityRewardPlacementId(), () -> afterAd(episode, index, action));
        }

        public void showVungleAd(LatestEpisodes episode, int index, String action) {
            CastHelper.showVungle(adapter.settingsManager.getSettings().getVungleRewardPlacementName(), true, () -> afterAd(episode, index, action));
        }

        public void showIronSourceAd(LatestEpisodes episode, int index, String action) {
            CastHelper.showIronSourceRewarded(adapter.settingsManager.getSettings().getIronsourceRewardPlacementName(), () -> afterAd(episode, index, action));
        }

        public void showAppNextAd(LatestEpisodes episode, int index, String action) {
            // A new RewardedVideo is built each time, and showAd follows loadAd at once. Only the
            // video-ended callback is set, so afterAd runs only when the video finishes.
            RewardedVideo rewardedVideo = new RewardedVideo(adapter.context, adapter.settingsManager.getSettings().getAppnextPlacementId());
            rewardedVideo.setOnVideoEndedCallback(() -> afterAd(episode, index, action));
            rewardedVideo.loadAd();
            rewardedVideo.showAd();
        }

        public void showAdmobAd(LatestEpisodes episode, int index, String action) {
            CastHelper.showAdmobRewarded((Activity) adapter.context, adapter.settingsManager.getSettings().getAdmobRewardedUnitId(), () -> afterAd(episode, index, action));
        }

        public void showFacebookAd(LatestEpisodes episode, int index, String action) {
            // This is a Facebook interstitial, not a rewarded ad, and its completion callback
            // still leads to afterAd.
            CastHelper.showFacebookInterstitial(adapter.context, adapter.settingsManager.getSettings().getFacebookInterstitialUnitId(), () -> afterAd(episode, index, action));
        }
    }
}
