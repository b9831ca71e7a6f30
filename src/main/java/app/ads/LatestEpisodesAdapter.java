/*
 * Binds LatestEpisodes items to media cards. A card tap goes to ads.ActionClickListener and a
 * title tap to app.ui.click.ActionClickListener, both built with the holder and its episode. The
 * holder's show methods each start one ad network with a completion callback that ends in
 * grantReward. That call, like startEpisode, goes to playEpisode, which opens
 * EpisodeDetailsActivity. The adapter builds its StartApp and MAX ad objects once, lazily, when
 * the first view holder is created.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.ads.MaxRewardedAd;
import com.startapp.sdk.adsbase.StartAppAd;
import com.appnext.ads.fullscreen.RewardedVideo;
import com.ixbemex.dutafilk21.data.model.episode.LatestEpisodes;
import com.ixbemex.dutafilk21.ui.seriedetails.EpisodeDetailsActivity;

import java.util.List;

import ads.ActionClickListener;
import config.AuthManager;
import config.ConfigHolder;
import config.SessionManager;
import databinding.ItemMediaBinding;
import repositories.DownloadRepository;
import util.CastHelper;

/**
 * The home row of the latest anime episodes. A tap runs the play gate of ActionClickListener 6 (premium,
 * webview countdown, watch-an-ad-to-unlock dialog); an unlocked episode opens its screen, which
 * plays it. The rewarded ad of the unlock dialog comes from the configured network and grants the
 * episode.
 */
public class LatestEpisodesAdapter extends RecyclerView.Adapter<LatestEpisodesAdapter.LatestEpisodesHolder> {
    /**
     * A null list counts as zero items, so the row shows nothing until a list is assigned.
     */
    public List<LatestEpisodes> items;
    /**
     * This is cast to Activity for the MAX, Unity and AdMob paths, so it must be an Activity
     * whenever those paths run.
     */
    public Context context;
    /**
     * The holder's ad methods read their placement and unit ids from this field through
     * getSettings().
     */
    public ConfigHolder settingsManager;
    // ClickDispatcher2 reads the same settings as settings.get()
    public ConfigHolder settings;
    public AuthManager authManager;
    public SessionManager sessionManager;
    public DownloadRepository repository;
    public CountDownTimer countDownTimer;
    public boolean webViewLaunched;
    public MaxRewardedAd maxRewarded;
    public StartAppAd startAppAd;
    public List<?> iframes;

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @NonNull
    @Override
    public LatestEpisodesHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The StartAppAd is made on the first holder and then shared by every holder of this
        // adapter.
        if (startAppAd == null) {
            startAppAd = new StartAppAd(context);
        }
        // The unlock dialog shows the MAX rewarded ad only once loaded (ClickDispatcher2 mode 5).
        if (maxRewarded == null && context.getString(com.ixbemex.dutafilk21.R.string.applovin).equals(settings.get().getAdProvider())) {
            // The ad is created with the configured AppLovin id and starts loading right away.
            // Because maxRewarded then stays non-null, later holders skip this step. Calling
            // equals on the resource string rather than on the provider value keeps a null
            // provider from throwing.
            maxRewarded = MaxRewardedAd.getInstance(settings.get().getApplovinId(), (Activity) context);
            maxRewarded.loadAd();
        }
        return new LatestEpisodesHolder(this, ItemMediaBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull LatestEpisodesHolder holder, int position) {
        LatestEpisodes episode = items.get(position);
        // The title is built from a fresh StringBuilder on each bind, using " : " and " " as
        // separators, so a recycled view never keeps text from its earlier item.
        holder.binding.title.setText(EpisodeTitleBuilder.buildEpisodeTitle(episode, new StringBuilder(), " : ", " "));
        CastHelper.loadImage(context, holder.binding.image, episode.getPosterPath());
        // The card and the title get two different listener classes that share a name, and each is
        // given this holder and the episode at this position.
        holder.binding.card.setOnClickListener(new ActionClickListener(holder, episode));
        holder.binding.title.setOnClickListener(new app.ui.click.ActionClickListener(holder, episode));
    }

    /**
     * The holder keeps the same adapter under two field names, adapter and outer, so that each
     * listener can reach it under the name it reads.
     */
    public static class LatestEpisodesHolder extends RecyclerView.ViewHolder {
        // the dispatchers reach the adapter as adapter or as outer
        public final LatestEpisodesAdapter adapter;
        public final LatestEpisodesAdapter outer;
        public final ItemMediaBinding binding;

        public LatestEpisodesHolder(LatestEpisodesAdapter adapter, ItemMediaBinding binding) {
            super(binding.getRoot());
            this.adapter = adapter;
            this.outer = adapter;
            this.binding = binding;
        }

        /** Opens the episode's screen, whose countdown then plays it. */
        public void playEpisode(LatestEpisodes episode) {
            Intent intent = new Intent(adapter.context, EpisodeDetailsActivity.class);
            intent.putExtra("movie", episode);
            adapter.context.startActivity(intent);
        }

        /** Plays the episode once its ad has closed. */
        public void startEpisode(LatestEpisodes episode) {
            playEpisode(episode);
        }

        /** The rewarded ad has run: the episode is unlocked. */
        public void grantReward(LatestEpisodes episode) {
            playEpisode(episode);
        }

        public void showUnity(LatestEpisodes episode) {
            // The Unity reward placement runs, and its completion callback unlocks the episode
            // through grantReward.
            CastHelper.showUnity((Activity) adapter.context, adapter.settingsManager.getSettings().getUnityRewardPlacementId(), () -> grantReward(episode));
        }

        public void showVungle(LatestEpisodes episode) {
            // Passes true along with the Vungle reward placement name, and grants the episode once
            // the ad completes.
            CastHelper.showVungle(adapter.settingsManager.getSettings().getVungleRewardPlacementName(), true, () -> grantReward(episode));
        }

        public void showIronSource(LatestEpisodes episode) {
            CastHelper.showIronSourceRewarded(adapter.settingsManager.getSettings().getIronsourceRewardPlacementName(), () -> grantReward(episode));
        }

        public void showAppnext(LatestEpisodes episode) {
            // A new RewardedVideo is built on each call. showAd is called right after loadAd, and
            // only the video-ended callback grants the episode. Ad errors go to AdErrorToast with
            // this holder, and no episode opens.
            RewardedVideo rewardedVideo = new RewardedVideo(adapter.context, adapter.settingsManager.getSettings().getAppnextPlacementId());
            rewardedVideo.setOnVideoEndedCallback(() -> grantReward(episode));
            rewardedVideo.setOnAdErrorCallback(new AdErrorToast(this));
            rewardedVideo.loadAd();
            rewardedVideo.showAd();
        }

        public void showAdmob(LatestEpisodes episode) {
            // Shows the AdMob rewarded unit, and grants the episode from the completion callback.
            CastHelper.showAdmobRewarded((Activity) adapter.context, adapter.settingsManager.getSettings().getAdmobRewardedUnitId(), () -> grantReward(episode));
        }

        public void showFacebook(LatestEpisodes episode) {
            // Uses a Facebook interstitial rather than a rewarded ad, yet its completion callback
            // still grants the episode.
            CastHelper.showFacebookInterstitial(adapter.context, adapter.settingsManager.getSettings().getFacebookInterstitialUnitId(), () -> grantReward(episode));
        }
    }
}
