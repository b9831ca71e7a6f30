/*
 * Lists one season's episodes on the serie details screen and routes each row to playback or
 * download. A stream tap passes through CastHelper.episodeGate, which either lists the servers
 * through StreamDialogClickListener or opens the unlock dialog. The unlock dialog's reward
 * listeners call back into the row's onAdCompleted or the adapter's handleAdCompleted. Hosted
 * links are first resolved by a LinkResolver whose callback shows a quality dialog or plays
 * directly. Every path ends in startPrimaryStream (the built-in player), openCastStream, or
 * startSecondaryStream (the download manager). The adapter holds the resolver in flight and the
 * rewarded ads that the listeners read and clear.
 */
package app.ui.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.ads.MaxRewardedAd;
import com.easyplex.easyplexsupportedhosts.LinkResolver;
import com.easyplex.easyplexsupportedhosts.QualityOption;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.ixbemex.dutafilk21.R;
import com.ixbemex.dutafilk21.data.local.entity.Media;
import com.ixbemex.dutafilk21.ui.downloadmanager.ui.adddownload.AddDownloadDialog;
import com.ixbemex.dutafilk21.ui.player.activities.EasyPlexMainPlayer;
import com.ixbemex.dutafilk21.ui.player.activities.EmbedActivity;
import com.ixbemex.dutafilk21.ui.seriedetails.SerieDetailsActivity;
import com.startapp.sdk.adsbase.StartAppAd;

import java.util.ArrayList;
import java.util.List;

import ads.RewardAdClickListener;
import ads.StreamDialogClickListener;
import config.AppConfig;
import config.AuthManager;
import config.ConfigHolder;
import databinding.ItemEpisodeStreamBinding;
import model.AdPlacement;
import placements.SourceQuality;
import playback.MediaSourceFactory;
import util.CastHelper;

/**
 * The episodes of the season chosen on the serie details screen (SeasonSelectedListener builds one
 * per selection). A row plays its episode behind the unlock gate, or downloads it.
 */
public class EpisodeStreamsAdapter extends RecyclerView.Adapter<EpisodeStreamsAdapter.DetailsAdHost> {

    /**
     * This is the serie details activity kept as a plain context. Several methods cast it back to
     * SerieDetailsActivity or AppCompatActivity, so the adapter works only on that screen.
     */
    public final Context context;
    /**
     * The serie whose id, name, poster, premium flag and external id fill every episode's player
     * model.
     */
    public final Media streamMedia;
    public final String seasonNumber;
    /** The season's id, by which the player asks for the season's next episode (set with the episodes). */
    public String seasonId;
    // One settings manager, read as settingsManager, config and streamSettings by the dialogs.
    public final ConfigHolder settingsManager;
    public final ConfigHolder config;
    public final ConfigHolder streamSettings;
    public final AuthManager authManager;

    /**
     * Starts empty rather than null, so the list can be read before the season's episodes are set.
     */
    public List<AdPlacement> episodes = new ArrayList<>();
    /**
     * The resolver of the latest hosted link. Each new resolve replaces it, so only the latest
     * request's resolver is kept referenced.
     */
    public LinkResolver linkResolver;
    public MaxRewardedAd maxRewardedAd;
    /**
     * Copied from the activity when a row's unlock dialog opens and cleared by
     * DetailsFullScreenCallback once spent. startAppAd, below, is the ad that
     * DetailsStartAppLoadListener shows.
     */
    public RewardedAd rewardedAd;
    public StartAppAd startAppAd;

    /**
     * Takes the config holder and the auth manager from the activity once, so the adapter keeps
     * the activity's instances for its whole lifetime.
     */
    public EpisodeStreamsAdapter(SerieDetailsActivity context, Media serie, String seasonNumber) {
        this.context = context;
        this.streamMedia = serie;
        this.seasonNumber = seasonNumber;
        this.settingsManager = context.settingsManager;
        this.config = context.settingsManager;
        this.streamSettings = context.settingsManager;
        this.authManager = context.authManager;
    }

    @NonNull
    @Override
    public DetailsAdHost onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_episode_stream, parent, false);
        return new DetailsAdHost(this, new ItemEpisodeStreamBinding(null, root));
    }

    @Override
    public void onBindViewHolder(@NonNull DetailsAdHost holder, int position) {
        AdPlacement episode = episodes.get(position);
        holder.binding.episodeName.setText(episode.getName());
        CastHelper.loadImage(context, holder.binding.episodeImage, episode.getStillPath());
        // The position is read at tap time with getAdapterPosition instead of being captured at
        // bind, so a row that has moved reports where it now sits. A removed row reports -1.
        holder.binding.streamButton.setOnClickListener(v -> holder.play(episode, holder.getAdapterPosition()));
        // A download skips the play gate; only the settings' download switch guards it.
        holder.binding.downloadButton.setOnClickListener(v -> download(episode));
        // A tap anywhere on the row is a tap on its stream button.
        holder.binding.getRoot().setOnClickListener(new ExitClickListener(holder, 0));
    }

    @Override
    public int getItemCount() {
        // A null list counts as no rows, since the field is public and can be reassigned.
        return episodes == null ? 0 : episodes.size();
    }

    /**
     * The player model of a serie episode played from link url with the video's server, and its place in the
     * season (0 when the list lacks it), which the player's next-episode lookups read.
     */
    MediaSourceFactory episodeModel(AdPlacement episode, String url, SourceQuality video) {
        // The episode number and the vote are stored as strings. A null number gives null, and a
        // null vote gives 0. A non-numeric string makes valueOf or parseFloat throw
        // NumberFormatException.
        Integer number = episode.getEpisodeNumber() == null ? null : Integer.valueOf(episode.getEpisodeNumber());
        float vote = episode.getVoteAverage() == null ? 0f : Float.parseFloat(episode.getVoteAverage());
        // For season 1 and episode 3 named Pilot, this gives S01E3 : Pilot, with the episode
        // number joined exactly as it is stored.
        String episodeTitle = "S0" + seasonNumber + "E" + episode.getEpisodeNumber() + " : " + episode.getName();
        // Without a video, the server is null and the stream type is 0. The genre name comes from
        // casting the context to SerieDetailsActivity.
        return MediaSourceFactory.create(streamMedia.getId(), null, video == null ? null : video.getServer(), "1",
                episodeTitle, url, episode.getStillPath(), null, number, seasonNumber, episode.getId(),
                seasonId, episode.getName(), seasonNumber, Math.max(episodes.indexOf(episode), 0), episode.getId(), streamMedia.getPremium(),
                video == null ? 0 : video.getStreamType(), null, streamMedia.getExternalId(),
                streamMedia.getPosterPath(), episode.getSkipStart(), episode.getSkipEnd(),
                ((SerieDetailsActivity) context).genreName, streamMedia.getName(), vote);
    }

    /** Starts the built-in player on link url of the episode. */
    public void startPrimaryStream(AdPlacement episode, String url, SourceQuality video) {
        // The player reads the model under easyplex_media_key and the serie under movie. Both
        // travel as intent extras, so both types have to be parcelable or serializable.
        Intent intent = new Intent(context, EasyPlexMainPlayer.class);
        intent.putExtra("easyplex_media_key", episodeModel(episode, url, video));
        intent.putExtra("movie", streamMedia);
        context.startActivity(intent);
    }

    // The quality dialog of SerieQualityPickCallback plays the chosen link the same way.
    public void streamVideo(AdPlacement episode, String url, SourceQuality video) {
        startPrimaryStream(episode, url, video);
    }

    /** Hands link url of the episode to the download manager. */
    public void startSecondaryStream(AdPlacement episode, String url, SourceQuality video) {
        // The title is the saved file's name too.
        String name = streamMedia.getName() + " - " + episode.getName();
        // The same name is passed for both arguments after the url. The dialog is shown under the
        // tag add_download on the activity's fragment manager, which requires the context to be an
        // AppCompatActivity.
        AddDownloadDialog.newInstance(url, name, name)
                .show(((AppCompatActivity) context).getSupportFragmentManager(), "add_download");
    }

    // The quality dialog of SerieQualityPickCallbackAlt downloads the chosen link the same way.
    public void downloadVideo(AdPlacement episode, String url, SourceQuality video) {
        startSecondaryStream(episode, url, video);
    }

    /**
     * Plays the episode's first video without a server dialog: a page opens in EmbedActivity, a
     * hosted link goes through the link resolver (SerieQualityPickCallback), any other straight to
     * the player.
     */
    void playFirstVideo(AdPlacement episode) {
        List<SourceQuality> videos = episode.getVideos();
        // A null or empty list shows a toast and starts nothing.
        if (videos == null || videos.isEmpty()) {
            Toast.makeText(context, R.string.no_stream_available, Toast.LENGTH_SHORT).show();
            return;
        }
        // Only the first video is tried. The embed flag is checked before the resolve flag, so a
        // video with both flags set opens as a page.
        SourceQuality video = videos.get(0);
        if (video.getEmbedFlag() == 1) {
            Intent intent = new Intent(context, EmbedActivity.class);
            intent.putExtra("link", video.getUrl());
            context.startActivity(intent);
        } else if (video.getResolveFlag() == 1) {
            // A new resolver replaces any earlier one. The referer is a static field, so it is set
            // again before each resolve.
            linkResolver = new LinkResolver(context);
            LinkResolver.referer = AppConfig.referer;
            // Index 0 tells the callback which entry of videos the resolved link came from.
            linkResolver.callback = new SerieQualityPickCallback(this, episode, videos, 0);
            linkResolver.resolve(video.getUrl());
        } else {
            startPrimaryStream(episode, video.getUrl(), video);
        }
    }

    /**
     * The episode's links to download; a hosted one is resolved first (SerieQualityPickCallbackAlt),
     * the others go straight to the download manager.
     */
    public void download(AdPlacement episode) {
        // Any value other than exactly 1 disables downloads.
        if (settingsManager.getSettings().getEnableDownload() != 1) {
            Toast.makeText(context, R.string.download_disabled, Toast.LENGTH_SHORT).show();
            return;
        }
        List<SourceQuality> videos = episode.getVideos();
        if (videos == null || videos.isEmpty()) {
            Toast.makeText(context, R.string.no_stream_available, Toast.LENGTH_SHORT).show();
            return;
        }
        // The dialog's index i picks the video. A hosted video is resolved, and i is passed to the
        // alternate callback, so the download uses the chosen server rather than the first one.
        CastHelper.showServerChoice(context, R.string.select_server, videos, (d, i) -> {
            SourceQuality video = videos.get(i);
            if (video.getResolveFlag() == 1) {
                linkResolver = new LinkResolver(context);
                LinkResolver.referer = AppConfig.referer;
                linkResolver.callback = new SerieQualityPickCallbackAlt(this, episode, videos, i);
                linkResolver.resolve(video.getUrl());
            } else {
                downloadVideo(episode, video.getUrl(), video);
            }
        });
    }

    // The reward listeners continue here when the gate was not opened from a row (direct is false).
    public static void handleAdCompleted(EpisodeStreamsAdapter adapter, AdPlacement episode, int position) {
        // position is not read, so the adapter always plays the episode's first video.
        adapter.playFirstVideo(episode);
    }

    /**
     * Does the same as handleAdCompleted: it plays the first video and ignores position.
     */
    public static void openEpisode(EpisodeStreamsAdapter adapter, AdPlacement episode, int position) {
        adapter.playFirstVideo(episode);
    }

    /** A row: one episode with its stream and download buttons. */
    public static class DetailsAdHost extends RecyclerView.ViewHolder {
        // The adapter, under the three names its listeners read it by.
        public final EpisodeStreamsAdapter outer;
        public final EpisodeStreamsAdapter owner;
        public final EpisodeStreamsAdapter adapter;
        public final ItemEpisodeStreamBinding binding;

        public DetailsAdHost(EpisodeStreamsAdapter outer, ItemEpisodeStreamBinding binding) {
            // super receives the binding's root, so the holder's itemView is the inflated item
            // layout.
            super(binding.getRoot());
            this.outer = outer;
            this.owner = outer;
            this.adapter = outer;
            this.binding = binding;
        }

        /** The play gate of an episode (of the serie's premium flag): the server dialog or the unlock dialog, or the premium message. */
        public void play(AdPlacement episode, int position) {
            // episodeGate decides which of the two lambdas runs, one for an allowed play and one
            // for a locked one, from the auth state, the settings and the serie's premium flag.
            CastHelper.episodeGate(outer.context, outer.authManager, outer.settingsManager, outer.streamMedia.getPremium(),
                    () -> loadEpisodeStream(episode, position), () -> showUnlockDialog(episode, position));
        }

        private void showUnlockDialog(AdPlacement episode, int position) {
            // This cast relies on the adapter having been built with a SerieDetailsActivity, which
            // the constructor's parameter type guarantees.
            SerieDetailsActivity activity = (SerieDetailsActivity) outer.context;
            // The AdMob rewarded ad is the activity's, loaded when the details arrived.
            outer.rewardedAd = activity.rewardedAd;
            // The reward listener is built for each dialog, so it can refer to the dialog that
            // created it. true is passed as direct, the flag the reward listeners use to continue
            // in this row's onAdCompleted rather than in the adapter's handleAdCompleted.
            CastHelper.showEpisodeUnlockDialog(activity, dialog -> new RewardAdClickListener(this, episode, position, true, dialog),
                    dialog -> new ads2.ViewActionListener(activity, dialog), new ExitClickListener(this, 1));
        }

        /** The servers of the episode; the chosen one goes to StreamDialogClickListener type 12. */
        public void loadEpisodeStream(AdPlacement episode, int position) {
            List<SourceQuality> videos = episode.getVideos();
            if (videos == null || videos.isEmpty()) {
                Toast.makeText(outer.context, R.string.no_stream_available, Toast.LENGTH_SHORT).show();
                return;
            }
            // The cast session is read when the dialog opens, not when a server is picked. It is
            // null when no session is connected.
            CastSession castSession = CastContext.getSharedInstance(outer.context).getSessionManager().getCurrentCastSession();
            CastHelper.showServerChoice(outer.context, R.string.select_server, videos, new StreamDialogClickListener(this, episode, castSession, position));
        }

        // After a rewarded ad opened from the row's unlock dialog, the episode plays at once.
        public void onAdCompleted(AdPlacement episode, int position) {
            playFirst(episode, position);
        }

        /** The episode's first video: a hosted link is resolved first (EpisodeStreamsCallback). */
        private void playFirst(AdPlacement episode, int position) {
            // Unlike playFirstVideo, this path checks only the resolve flag and resolves through
            // EpisodeStreamsCallback, whose single-quality case opens the built-in player.
            // Unresolved links fall back to the adapter's playFirstVideo, which still opens embed
            // pages.
            List<SourceQuality> videos = episode.getVideos();
            if (videos == null || videos.isEmpty()) {
                Toast.makeText(outer.context, R.string.no_stream_available, Toast.LENGTH_SHORT).show();
            } else if (videos.get(0).getResolveFlag() == 1) {
                outer.linkResolver = new LinkResolver(outer.context);
                LinkResolver.referer = AppConfig.referer;
                // Here 0 is the index of the resolved video in the episode's list;
                // EpisodeStreamsCallback uses it to pick the matching SourceQuality.
                outer.linkResolver.callback = new EpisodeStreamsCallback(this, episode, 0);
                outer.linkResolver.resolve(videos.get(0).getUrl());
            } else {
                outer.playFirstVideo(episode);
            }
        }

        // The built-in player on a chosen link, under the names the dialogs call it by.
        public void openQualityStream(AdPlacement episode, int position, String url, SourceQuality video) {
            // position is not read, and all three names open the same built-in player.
            outer.startPrimaryStream(episode, url, video);
        }

        public void playSource(AdPlacement episode, int position, String url, SourceQuality video) {
            outer.startPrimaryStream(episode, url, video);
        }

        public void startStreaming(AdPlacement episode, int position, String url, SourceQuality video) {
            outer.startPrimaryStream(episode, url, video);
        }

        /** Plays link url of the episode on the connected cast device and opens its controls. */
        public void openCastStream(AdPlacement episode, CastSession castSession, String url) {
            // The cast title joins the serie and episode names with a dash, the same way the
            // download name does.
            CastHelper.castLink(outer.context, castSession, MediaMetadata.MEDIA_TYPE_TV_SHOW, "videos/mp4",
                    outer.streamMedia.getName() + " - " + episode.getName(), episode.getOverview(), url);
        }

        /**
         * A link resolver callback of a row: several qualities go to the quality dialog
         * (StreamDialogClickListener type 13), a single one plays.
         */
        public static class EpisodeStreamsCallback implements LinkResolver.LinkResolverCallback {
            // The row, read as outer by the built-in player row and as outerHolder by the dialog.
            public final DetailsAdHost outer;
            public final DetailsAdHost outerHolder;
            public final AdPlacement episode;
            /**
             * This is the index, into the episode's videos, of the link being resolved, not the
             * row's adapter position.
             */
            public final int position;

            public EpisodeStreamsCallback(DetailsAdHost outer, AdPlacement episode, int position) {
                this.outer = outer;
                this.outerHolder = outer;
                this.episode = episode;
                this.position = position;
            }

            @Override
            public void onQualitiesLoaded(ArrayList<QualityOption> qualities, boolean several) {
                // several is the resolver's own flag and is not checked against the list's size.
                // The single case takes the first quality and pairs it with the video at position,
                // so position must be a valid index into the episode's videos.
                if (several) {
                    CastHelper.showQualities(outer.outer.context, qualities, new StreamDialogClickListener(this, episode, qualities, position));
                } else {
                    outer.openQualityStream(episode, position, qualities.get(0).url, episode.getVideos().get(position));
                }
            }

            @Override
            public void onError() {
                // A failed resolve only shows a toast. Nothing plays, and the adapter keeps
                // referencing the resolver until the next resolve.
                Toast.makeText(outer.outer.context, "Error", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
