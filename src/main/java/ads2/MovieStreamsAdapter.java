/*
 * Lists one season's episodes in the player and takes a tapped episode through an optional
 * interstitial to a server choice and then to playback. open decides whether the unlock dialog
 * comes first. The ad listeners come back through onAdDismissed, resumeTask or onAdCompleted, and
 * all three lead to chooseServer. chooseServer can do one of four things: offer a server list,
 * open an embed, resolve a hosted link with MovieStreamsCallback, or hand the URL straight to
 * resolveStream, which builds an episode request on EasyPlexMainPlayer. The player, the context
 * and the ad objects all come from the one player activity passed in.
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
import databinding.ItemResumeBinding;
import model.AdPlacement;
import placements.SourceQuality;
import util.CastHelper;
import repositories.DownloadRepository;
import config.TokenManager;
import config.AuthManager;

/**
 * The episodes of the season picked in the seasons spinner of a serie's details in the player
 * (SourceSelectedListener). A free user with watch-to-unlock on watches an interstitial
 * (ActionClickListener 7); then the user picks the episode's server.
 */
public class MovieStreamsAdapter extends RecyclerView.Adapter<MovieStreamsAdapter.MovieStreamsHolder> {

    public final String mediaId;
    public final String type;
    public final String seasonId;
    public final String seasonName;
    public final AuthManager authManager;
    public final ConfigHolder settingsManager;
    public final EasyPlexMainPlayer player;
    public final Context context;
    /**
     * Copied from the player's maxInterstitial when the adapter is built, so later reassigning
     * that player field does not change this reference.
     */
    public final MaxInterstitialAd appLovinInterstitial;
    /**
     * A StartApp ad object created for this adapter from the player activity.
     */
    public final StartAppAd startAppAd;
    /**
     * Assigned by the caller; while it is null the list shows no rows.
     */
    public List<AdPlacement> items;
    // whose resume progress a row shows (ResumeProgressObserver)
    public final String userId;

    public MovieStreamsAdapter(String mediaId, String type, String seasonId, String seasonName,
            SharedPreferences playerPreferences, AuthManager authManager, ConfigHolder settingsManager,
            DownloadRepository mediaRepository, TokenManager tokenManager, DownloadRepository deviceManager,
            EasyPlexMainPlayer player) {
        this.mediaId = mediaId;
        this.type = type;
        this.seasonId = seasonId;
        this.seasonName = seasonName;
        this.authManager = authManager;
        this.settingsManager = settingsManager;
        // The user id is read once here, so a later change of signed-in user does not update
        // userId.
        this.userId = authManager.getUserInfo().id;
        this.player = player;
        // The player is also the context, so dialogs, toasts and activity starts all run on the
        // player activity.
        this.context = player;
        appLovinInterstitial = player.maxInterstitial;
        startAppAd = new StartAppAd(player);
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @NonNull
    @Override
    public MovieStreamsHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MovieStreamsHolder(ItemResumeBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MovieStreamsHolder holder, int position) {
        AdPlacement episode = items.get(position);
        holder.binding.title.setText(episode.getName());
        // The position is read when the row is clicked, through getBindingAdapterPosition, so it
        // reflects moves since binding. It can be RecyclerView.NO_POSITION (-1) if the row has
        // been removed.
        holder.binding.title.setOnClickListener(v -> holder.open(episode, holder.getBindingAdapterPosition()));
    }

    public class MovieStreamsHolder extends RecyclerView.ViewHolder {
        public final ItemResumeBinding binding;
        /**
         * outer and adapter both point to this enclosing adapter, and listeners built from the
         * holder may use either one.
         */
        public final MovieStreamsAdapter outer = MovieStreamsAdapter.this;
        public final MovieStreamsAdapter adapter = MovieStreamsAdapter.this;

        public MovieStreamsHolder(ItemResumeBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /** A premium user or a free one without watch-to-unlock goes on at once; others see the unlock dialog. */
        void open(AdPlacement episode, int position) {
            // Passes authManager to e_2.a and goes on when it returns 1. The setting test skips
            // the ad for any value other than 1, for example 0 or 2.
            if (com.paypal.pyplcheckout.utils.e_2.a(authManager) == 1
                    || settingsManager.getSettings().getWatchAdsToUnlock() != 1) {
                chooseServer(episode, position, context);
                return;
            }
            // Each factory receives the dialog it is built for, so its listener can close it. The
            // first one also carries this holder, the episode and the position, so the episode can
            // resume after the ad.
            CastHelper.showUnlockDialog(context, dialog -> new com.paypal.pyplcheckout.utils.ActionClickListener(this, context, episode, position, dialog),
                    dialog -> new app.ui.click.ActionClickListener(context, dialog));
        }

        // The interstitial listeners continue here once the ad is over, each under its own name.
        public void onAdDismissed(AdPlacement episode, int position, Context context) {
            chooseServer(episode, position, context);
        }

        public void resumeTask(AdPlacement episode, int position, Context context) {
            chooseServer(episode, position, context);
        }

        public void onAdCompleted(AdPlacement episode, int position, Context context) {
            chooseServer(episode, position, context);
        }

        /** Offers the episode's servers (StreamDialogClickListener 8), or goes on with its only one. */
        void chooseServer(AdPlacement episode, int position, Context context) {
            // The list must not be empty: with zero qualities, videos.get(0) throws
            // IndexOutOfBoundsException.
            List<SourceQuality> videos = episode.getQualities();
            // Example: two qualities show the chooser. Exactly one quality goes on to the flag
            // tests, where embed wins over resolve when both flags are 1.
            if (videos.size() > 1) {
                CastHelper.showServerChoice(context, R.string.select_qualities, videos, new StreamDialogClickListener(this, episode, context, position));
            } else if (videos.get(0).getEmbedFlag() == 1) {
                playUrl(videos.get(0).getUrl());
            } else if (videos.get(0).getResolveFlag() == 1) {
                LinkResolver resolver = new LinkResolver(context);
                // The callback is attached before resolve is called, so the results reach
                // MovieStreamsCallback.
                resolver.callback = new MovieStreamsCallback(episode, position);
                resolver.resolve(videos.get(0).getUrl());
            } else {
                // A link with neither flag set is treated as directly playable and handed to the
                // player unchanged.
                resolveStream(episode, videos.get(0).getUrl(), position);
            }
        }

        /** An embedded link opens in EmbedActivity. */
        public void playUrl(String url) {
            // Uses the adapter's context rather than the one chooseServer received.
            Intent intent = new Intent(context, EmbedActivity.class);
            intent.putExtra("link", url);
            context.startActivity(intent);
        }

        public void resolveStream(AdPlacement episode, String url, int position) {
            // The season-number slot is null here. seasonId and seasonName come from the adapter,
            // and the server label is always the first quality's, even when url came from another
            // option.
            player.startPlayback(player.episodeModel(mediaId, player.controller.getSourceType(), episode, position,
                    null, seasonId, seasonName, episode.getQualities().get(0).getServer(), url));
        }

        /** The resolved links of an episode: several qualities are offered, a single one plays. */
        public class MovieStreamsCallback implements LinkResolver.LinkResolverCallback {
            /**
             * Lets the quality chooser reach the holder's playback methods.
             */
            public final MovieStreamsHolder outerHolder = MovieStreamsHolder.this;
            public final AdPlacement episode;
            public final int position;

            public MovieStreamsCallback(AdPlacement episode, int position) {
                this.episode = episode;
                this.position = position;
            }

            @Override
            public void onQualitiesLoaded(ArrayList<QualityOption> options, boolean several) {
                if (!several) {
                    resolveStream(episode, options.get(0).url, position);
                    return;
                }
                // The chooser receives this callback together with the options list, the episode
                // and the position it needs to carry on.
                CastHelper.showQualities(context, options, new StreamDialogClickListener(this, episode, options, position));
            }

            @Override
            public void onError() {
                // A failed resolve only shows a toast, and the tapped episode is not tried again.
                Toast.makeText(context, "Error", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
