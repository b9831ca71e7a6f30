/*
 * Season episode list in the player. A tapped row either plays at once or first goes through the
 * unlock dialog and an interstitial, whose listeners come back through onAdDismissed, resumeTask
 * or onRewardCompleted. Each of these calls play, which looks only at the episode's first video.
 * play then opens an embed, resolves a hosted link with SeasonStreamsCallback, or hands the link
 * to playStream. playStream builds an episode request from the adapter's media and season fields
 * and starts it on the player activity, which is also this adapter's context and the source of its
 * ad objects.
 */
package ads2;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.easyplex.easyplexsupportedhosts.LinkResolver;
import com.easyplex.easyplexsupportedhosts.QualityOption;
import com.ixbemex.dutafilk21.R;
import com.ixbemex.dutafilk21.ui.player.activities.EasyPlexMainPlayer;
import com.ixbemex.dutafilk21.ui.player.activities.EmbedActivity;
import com.startapp.sdk.adsbase.StartAppAd;

import java.util.ArrayList;
import java.util.List;

import ads.StreamDialogClickListener;
import config.ConfigHolder;
import databinding.StreamItemBinding;
import model.AdPlacement;
import placements.SourceQuality;
import util.CastHelper;
import playback.PlayerHost;
import repositories.DownloadRepository;
import config.TokenManager;
import config.AuthManager;

/**
 * The episodes of the season picked in the player's seasons spinner. A free user with
 * watch-to-unlock on watches an interstitial (ActionClickListener 6) before the episode plays.
 */
public class SeasonStreamsAdapter extends RecyclerView.Adapter<SeasonStreamsAdapter.SeasonStreamsHolder> {

    public final String mediaId;
    /**
     * Passed through to the episode request in playStream, unlike the series list, which passes
     * null.
     */
    public final String seasonNumber;
    public final String seasonId;
    public final String seasonName;
    public final AuthManager authManager;
    public final ConfigHolder settingsManager;
    public final EasyPlexMainPlayer player;
    public final Context context;
    /**
     * Copied from the player's maxInterstitial at construction, so a later reassignment of that
     * field is not seen here.
     */
    public final MaxInterstitialAd appLovinInterstitial;
    public final StartAppAd startAppAd;
    /**
     * Set by the caller; null shows an empty list.
     */
    public List<AdPlacement> episodes;

    public SeasonStreamsAdapter(String mediaId, String seasonNumber, String seasonId, String seasonName,
            PlayerHost itemListener, AuthManager authManager, ConfigHolder settingsManager,
            DownloadRepository mediaRepository, SharedPreferences preferences, TokenManager tokenManager,
            EasyPlexMainPlayer player) {
        this.mediaId = mediaId;
        this.seasonNumber = seasonNumber;
        this.seasonId = seasonId;
        this.seasonName = seasonName;
        this.authManager = authManager;
        this.settingsManager = settingsManager;
        this.player = player;
        // The player is also the context, so embeds, toasts and dialogs open on the player
        // activity.
        this.context = player;
        appLovinInterstitial = player.maxInterstitial;
        startAppAd = new StartAppAd(player);
    }

    @Override
    public int getItemCount() {
        return episodes != null ? episodes.size() : 0;
    }

    @NonNull
    @Override
    public SeasonStreamsHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SeasonStreamsHolder(StreamItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SeasonStreamsHolder holder, int position) {
        AdPlacement episode = episodes.get(position);
        holder.binding.title.setText(episode.getName());
        // The position is read at click time and can be RecyclerView.NO_POSITION (-1) if the row
        // has just been removed.
        holder.binding.title.setOnClickListener(v -> holder.open(episode, holder.getBindingAdapterPosition()));
    }

    public class SeasonStreamsHolder extends RecyclerView.ViewHolder {
        public final StreamItemBinding binding;
        public final SeasonStreamsAdapter outer = SeasonStreamsAdapter.this;

        public SeasonStreamsHolder(StreamItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /** A premium user or a free one without watch-to-unlock plays at once; others see the unlock dialog. */
        void open(AdPlacement episode, int position) {
            // Passes authManager to e_2.a and plays when it returns 1. Any setting value other
            // than 1 also skips the dialog.
            if (com.paypal.pyplcheckout.utils.e_2.a(authManager) == 1
                    || settingsManager.getSettings().getWatchAdsToUnlock() != 1) {
                play(episode, position);
                return;
            }
            // Go Pro here uses SettingsDialogClickListener with kind 0. The first factory carries
            // this holder, the episode and the position, so the ad can resume this episode.
            CastHelper.showUnlockDialog(context, dialog -> new com.paypal.pyplcheckout.utils.ActionClickListener(this, context, episode, position, dialog),
                    dialog -> new SettingsDialogClickListener(context, dialog, 0));
        }

        // The interstitial listeners continue here once the ad is over, each under its own name.
        public void onAdDismissed(AdPlacement episode, int position, Context context) {
            play(episode, position);
        }

        public void resumeTask(AdPlacement episode, int position, Context context) {
            play(episode, position);
        }

        public void onRewardCompleted(AdPlacement episode, int position, Context context) {
            play(episode, position);
        }

        /** An embedded link opens in EmbedActivity, a hosted one is resolved first, a direct one plays. */
        void play(AdPlacement episode, int position) {
            // Only the first video is considered. An empty list throws IndexOutOfBoundsException,
            // and the other entries are never played from here.
            SourceQuality video = episode.getVideos().get(0);
            // Embed is tested before supported hosts, so a video with both flags set to 1 opens in
            // EmbedActivity.
            if (video.getEmbed() == 1) {
                Intent intent = new Intent(context, EmbedActivity.class);
                intent.putExtra("link", video.getLink());
                context.startActivity(intent);
            } else if (video.getSupportedHosts() == 1) {
                LinkResolver resolver = new LinkResolver(context);
                // The callback is attached before resolve, so the resolved qualities reach
                // SeasonStreamsCallback.
                resolver.callback = new SeasonStreamsCallback(episode, position);
                resolver.resolve(video.getLink());
            } else {
                playStream(episode, video.getLink(), position);
            }
        }

        public void playStream(AdPlacement episode, String url, int position) {
            // The server label always comes from the first video, the same one play chose.
            player.startPlayback(player.episodeModel(mediaId, player.controller.getSourceType(), episode, position,
                    seasonNumber, seasonId, seasonName, episode.getVideos().get(0).getServer(), url));
        }

        /** The resolved links of an episode: several qualities are offered, a single one plays. */
        public class SeasonStreamsCallback implements LinkResolver.LinkResolverCallback {
            /**
             * Lets the quality chooser reach the holder's playStream.
             */
            public final SeasonStreamsHolder outerHolder = SeasonStreamsHolder.this;
            public final AdPlacement episode;
            public final int position;

            public SeasonStreamsCallback(AdPlacement episode, int position) {
                this.episode = episode;
                this.position = position;
            }

            @Override
            public void onQualitiesLoaded(ArrayList<QualityOption> options, boolean several) {
                if (!several) {
                    playStream(episode, options.get(0).url, position);
                    return;
                }
                // The chooser receives this callback, the options, the episode and the position so
                // it can carry on with the pick.
                CastHelper.showQualities(context, options, new StreamDialogClickListener(this, episode, options, position));
            }

            @Override
            public void onError() {
                // A failed resolve only shows a toast, and nothing is retried.
                Toast.makeText(context, "Error", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
