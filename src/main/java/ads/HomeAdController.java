/*
 * Lists a season's episodes and routes each row's buttons to playback, download or casting.
 * Binding wires the stream button, the download button and the row itself to ActionClickListener2
 * in modes 0, 1 and 2. Playing goes through the holder's gate, then to a server dialog or an
 * unlock dialog whose reward listeners call back into the holder or the static helpers. Hosted
 * links pass through a LinkResolver before playback. The paths end in the embed screen, the
 * built-in player, a cast device or the download dialog. linkResolver, rewardedAd and seasonId are
 * shared state read by those listeners and the player model.
 */
package ads;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.ixbemex.dutafilk21.R;
import com.ixbemex.dutafilk21.data.local.entity.Media;
import com.ixbemex.dutafilk21.ui.animes.AnimeDetailsActivity;
import com.ixbemex.dutafilk21.ui.downloadmanager.ui.adddownload.AddDownloadDialog;
import com.ixbemex.dutafilk21.ui.player.activities.EasyPlexMainPlayer;
import com.startapp.sdk.adsbase.StartAppAd;

import java.util.ArrayList;
import java.util.List;

import config.AppConfig;
import config.AuthManager;
import config.ConfigHolder;
import config.TokenManager;
import databinding.ItemEpisodeStreamBinding;
import model.AdPlacement;
import placements.SourceQuality;
import playback.MediaSourceFactory;
import repository.MediaRepository;
import util.CastHelper;

/**
 * The episodes of the season chosen on the anime details screen (AnimeSelectionListener builds one
 * per selection). A row plays an episode behind the unlock gate, downloads it, or opens its mini-play
 * sheet (ActionClickListener2).
 */
public class HomeAdController extends RecyclerView.Adapter<HomeAdController.AdResultHandler> {

    public final String mediaId;
    public final String seasonName;
    public final String seasonNumber;
    public final String seasonUrl;
    /** The season's id, by which the player asks for the season's next episode (set with the episodes). */
    public String seasonId;
    public final SharedPreferences preferences;
    public final AuthManager authManager;
    // One settings manager, read as settingsManager, config and settings by the dialogs.
    public final ConfigHolder settingsManager;
    public final ConfigHolder config;
    public final ConfigHolder settings;
    public final MediaRepository mediaRepository;
    public final String title;
    public final String poster;
    public final TokenManager tokenManager;
    public final Context context;
    public final String imdbExternalId;
    public final Media media;
    public final String mediaGenre;
    public final String genreName;

    /**
     * Replaced by whoever loads the season. getItemCount also accepts null, but binding and
     * episodeModel read the list directly.
     */
    public List<AdPlacement> episodes = new ArrayList<>();
    /**
     * Holds the most recent resolver; each hosted-link play creates a new one and overwrites this
     * field.
     */
    public LinkResolver linkResolver;
    public MaxRewardedAd maxRewardedAd;
    /**
     * Copied from the hosting AnimeDetailsActivity each time the unlock dialog opens, so it
     * reflects that activity's latest load.
     */
    public com.google.android.gms.ads.rewarded.RewardedAd rewardedAd;
    public StartAppAd startAppAd;
    /**
     * Set by the load callback in loadInterstitial and null until a load succeeds.
     */
    public InterstitialAd interstitialAd;

    public HomeAdController(String mediaId, String seasonName, String seasonNumber, String seasonUrl,
            SharedPreferences preferences, AuthManager authManager, ConfigHolder settingsManager,
            MediaRepository mediaRepository, String title, String poster, TokenManager tokenManager,
            Context context, String imdbExternalId, Media media, String mediaGenre, String genreName) {
        this.mediaId = mediaId;
        this.seasonName = seasonName;
        this.seasonNumber = seasonNumber;
        this.seasonUrl = seasonUrl;
        this.preferences = preferences;
        this.authManager = authManager;
        this.settingsManager = settingsManager;
        this.config = settingsManager;
        this.settings = settingsManager;
        this.mediaRepository = mediaRepository;
        this.title = title;
        this.poster = poster;
        this.tokenManager = tokenManager;
        this.context = context;
        this.imdbExternalId = imdbExternalId;
        this.media = media;
        this.mediaGenre = mediaGenre;
        this.genreName = genreName;
        // Runs last because the load reads context and settingsManager, which must already be
        // assigned.
        loadInterstitial();
    }

    /** Loads the AdMob interstitial that FullScreenAdCallback asks for again after each show. */
    public void loadInterstitial() {
        String unitId = settingsManager.getSettings().getAdmobInterstitialUnitId();
        // Without a unit id no load starts, and interstitialAd keeps its current value.
        if (unitId == null) {
            return;
        }
        // Only success is handled; after a failed load the field keeps its previous value.
        InterstitialAd.load(context, unitId, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd ad) {
                interstitialAd = ad;
            }
        });
    }

    @NonNull
    @Override
    public AdResultHandler onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_episode_stream, parent, false);
        return new AdResultHandler(this, new ItemEpisodeStreamBinding(null, root));
    }

    @Override
    public void onBindViewHolder(@NonNull AdResultHandler holder, int position) {
        AdPlacement episode = episodes.get(position);
        holder.binding.episodeName.setText(episode.getName());
        CastHelper.loadImage(context, holder.binding.episodeImage, episode.getStillPath());
        // Mode 0 is the stream button, 1 the download button and 2 the whole row. Each listener
        // captures this holder, episode and position at bind time.
        holder.binding.streamButton.setOnClickListener(new ActionClickListener2(holder, episode, position, 0));
        holder.binding.downloadButton.setOnClickListener(new ActionClickListener2(holder, episode, position, 1));
        holder.binding.getRoot().setOnClickListener(new ActionClickListener2(holder, episode, position, 2));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return episodes == null ? 0 : episodes.size();
    }

    /**
     * The player model of an anime episode played from link url with the video's server, and its place in the
     * season (0 when the list lacks it), which the player's next-episode lookups read.
     */
    MediaSourceFactory episodeModel(AdPlacement episode, String url, SourceQuality video) {
        // Both fields arrive as strings. A null episode number stays null and a null vote becomes
        // 0, but a non-numeric value makes valueOf or parseFloat throw NumberFormatException.
        Integer number = episode.getEpisodeNumber() == null ? null : Integer.valueOf(episode.getEpisodeNumber());
        float vote = episode.getVoteAverage() == null ? 0f : Float.parseFloat(episode.getVoteAverage());
        // For example, season number 2, episode number 5 and name Pilot give S02E5 : Pilot,
        // because the S0 prefix is literal text.
        String episodeTitle = "S0" + seasonNumber + "E" + episode.getEpisodeNumber() + " : " + episode.getName();
        // A null video leaves the server null and the stream type 0. media must be non-null,
        // because its premium flag and backdrop are read here.
        return MediaSourceFactory.create(mediaId, null, video == null ? null : video.getServer(), "anime",
                episodeTitle, url, episode.getStillPath(), null, number, seasonNumber, episode.getId(),
                seasonId, episode.getName(), seasonNumber, Math.max(episodes.indexOf(episode), 0), episode.getId(), media.getPremium(),
                video == null ? 0 : video.getStreamType(), null, media.getBackdropPath(), poster,
                episode.getSkipStart(), episode.getSkipEnd(), mediaGenre, title, vote);
    }

    /** Starts the built-in player on link url of the episode. */
    public void playEpisode(AdPlacement episode, String url, List sources, int index) {
        // index picks the source whose server and stream type go into the model. Null sources or
        // an index past the end leave video null, and a negative index makes get throw.
        SourceQuality video = sources != null && index < sources.size() ? (SourceQuality) sources.get(index) : null;
        Intent intent = new Intent(context, EasyPlexMainPlayer.class);
        // The player receives both the built model and the whole Media object.
        intent.putExtra("easyplex_media_key", episodeModel(episode, url, video));
        intent.putExtra("movie", media);
        context.startActivity(intent);
    }

    /** Hands link url of the episode to the download manager. */
    public void downloadEpisode(AdPlacement episode, String url, List sources, int index) {
        // The title is the saved file's name too.
        String name = title + " - " + episode.getName();
        // context must be an AppCompatActivity, because the dialog is shown on its support
        // fragment manager; the same name fills both name arguments.
        AddDownloadDialog.newInstance(url, name, name)
                .show(((AppCompatActivity) context).getSupportFragmentManager(), "add_download");
    }

    // The download chooser (StreamDialogClickListener type 0) hands a chosen link on under these names.
    public void startStream(AdPlacement episode, String url, List sources, int index) {
        downloadEpisode(episode, url, sources, index);
    }

    public void openStream(AdPlacement episode, String url, List sources, int index) {
        downloadEpisode(episode, url, sources, index);
    }

    /**
     * Plays the episode's first video without a server dialog: a hosted link goes through the link
     * resolver first (QualityChoiceCallback), any other straight to the player.
     */
    void playFirstVideo(AdPlacement episode, int position) {
        List<SourceQuality> videos = episode.getVideos();
        if (videos == null || videos.isEmpty()) {
            Toast.makeText(context, R.string.no_stream_available, Toast.LENGTH_SHORT).show();
            return;
        }
        SourceQuality video = videos.get(0);
        // The embed flag is checked first, so a video with both flags set opens in EmbedActivity
        // and is never resolved here.
        if (video.getEmbedFlag() == 1) {
            Intent intent = new Intent(context, com.ixbemex.dutafilk21.ui.player.activities.EmbedActivity.class);
            intent.putExtra("link", video.getUrl());
            context.startActivity(intent);
        } else if (video.getResolveFlag() == 1) {
            linkResolver = new LinkResolver(context);
            // referer is a static field, so setting it here affects every resolver instance.
            LinkResolver.referer = AppConfig.referer;
            // The callback is attached before resolve so it is in place when results come back;
            // the 0 names the first video.
            linkResolver.callback = new QualityChoiceCallback(this, episode, videos, 0);
            linkResolver.resolve(video.getUrl());
        } else {
            // A plain link plays directly, with index 0 selecting the first video's server data.
            playEpisode(episode, video.getUrl(), videos, 0);
        }
    }

    // The reward listeners continue here when the gate was not opened from a row (direct is false).
    public static void resumeAfterAd(HomeAdController controller, AdPlacement episode, int position) {
        controller.playFirstVideo(episode, position);
    }

    /**
     * Behaves the same as resumeAfterAd, under the name another reward listener calls.
     */
    public static void completeReward(HomeAdController controller, AdPlacement episode, int position) {
        controller.playFirstVideo(episode, position);
    }

    public static void onAdComplete(HomeAdController controller, AdPlacement episode, int position) {
        controller.playFirstVideo(episode, position);
    }

    public static void openEpisode(HomeAdController controller, AdPlacement episode, int position) {
        controller.playFirstVideo(episode, position);
    }

    /** A row: one episode with its stream and download buttons. */
    public static class AdResultHandler extends RecyclerView.ViewHolder {
        // The adapter, under the three names its listeners read it by.
        public final HomeAdController outer;
        public final HomeAdController controller;
        public final HomeAdController homeAdController;
        public final ItemEpisodeStreamBinding binding;

        public AdResultHandler(HomeAdController outer, ItemEpisodeStreamBinding binding) {
            super(binding.getRoot());
            this.outer = outer;
            this.controller = outer;
            this.homeAdController = outer;
            this.binding = binding;
        }

        /** The play gate of an episode: the server dialog or the unlock dialog, or the premium message. */
        public void play(AdPlacement episode, int position) {
            // outer.media must be non-null, because its premium flag is read before the gate is
            // entered.
            CastHelper.episodeGate(outer.context, outer.authManager, outer.settingsManager, outer.media.getPremium(),
                    () -> showServers(episode, position), () -> showUnlockDialog(episode, position));
        }

        /** The servers of the episode; the chosen one goes to StreamDialogClickListener type 1. */
        public void showServers(AdPlacement episode, int position) {
            List<SourceQuality> videos = episode.getVideos();
            if (videos == null || videos.isEmpty()) {
                Toast.makeText(outer.context, R.string.no_stream_available, Toast.LENGTH_SHORT).show();
                return;
            }
            // The cast session is read when the dialog opens and is null when no device is
            // connected; the listener keeps it for a cast choice.
            CastSession castSession = CastContext.getSharedInstance(outer.context).getSessionManager().getCurrentCastSession();
            CastHelper.showServerChoice(outer.context, R.string.select_server, videos, new StreamDialogClickListener(this, episode, castSession, position));
        }

        /**
         * Requires the adapter's context to be an AnimeDetailsActivity, because the cast below
         * copies that activity's rewarded ad.
         */
        private void showUnlockDialog(AdPlacement episode, int position) {
            // The AdMob rewarded ad is the activity's, loaded by RewardedAdLoader.
            outer.rewardedAd = ((AnimeDetailsActivity) outer.context).rewardedAd;
            // direct is true because the gate was opened from a row, so reward listeners continue
            // through this holder's methods rather than the static helpers; each factory receives
            // the open dialog.
            CastHelper.showEpisodeUnlockDialog(outer.context, dialog -> new RewardAdClickListener(this, episode, position, true, dialog),
                    dialog -> new app.ui.click.ActionClickListener(this, dialog), new com.paypal.pyplcheckout.utils.TargetClickDispatcher(this));
        }

        /** The download chooser of the episode's links (StreamDialogClickListener type 0). */
        public void download(AdPlacement episode, int position) {
            List<SourceQuality> videos = episode.getVideos();
            if (videos == null || videos.isEmpty()) {
                Toast.makeText(outer.context, R.string.no_stream_available, Toast.LENGTH_SHORT).show();
                return;
            }
            // Unlike showServers, this listener gets the adapter and the full video list rather
            // than the holder, and no cast session.
            CastHelper.showServerChoice(outer.context, R.string.select_server, videos, new StreamDialogClickListener(outer, videos, episode, position));
        }

        // After a rewarded ad opened from the row's unlock dialog, the episode plays at once; the four
        // names are the reward listeners' (Appnext/Appodeal/IronSource/Vungle, AdMob/StartApp,
        // Unity/Facebook, MAX).
        public void continueAfterAd(AdPlacement episode, int position) {
            playFirst(episode, position);
        }

        public void onRewardEarned(AdPlacement episode, int position) {
            playFirst(episode, position);
        }

        public void retryAd(AdPlacement episode, int position) {
            playFirst(episode, position);
        }

        public void resolveEpisode(AdPlacement episode, int position) {
            playFirst(episode, position);
        }

        /** The episode's first video: a hosted link is resolved first (CallbackHolder). */
        private void playFirst(AdPlacement episode, int position) {
            List<SourceQuality> videos = episode.getVideos();
            if (videos == null || videos.isEmpty()) {
                Toast.makeText(outer.context, R.string.no_stream_available, Toast.LENGTH_SHORT).show();
            } else if (videos.get(0).getResolveFlag() == 1) {
                outer.linkResolver = new LinkResolver(outer.context);
                LinkResolver.referer = AppConfig.referer;
                // The 0 is the video index that CallbackHolder later uses to take the first
                // video's server data.
                outer.linkResolver.callback = new CallbackHolder(this, episode, 0);
                outer.linkResolver.resolve(videos.get(0).getUrl());
            } else {
                outer.playFirstVideo(episode, position);
            }
        }

        // The built-in player on a chosen link, under the names the dialogs call it by.
        public void openQualityStream(AdPlacement episode, int position, String url, SourceQuality video) {
            // The chosen video becomes a one-element list with index 0, so playEpisode uses its
            // server and stream type; a null video yields a model without them.
            outer.playEpisode(episode, url, java.util.Collections.singletonList(video), 0);
        }

        public void startPlayer(AdPlacement episode, int position, String url, SourceQuality video) {
            openQualityStream(episode, position, url, video);
        }

        public void playSource(AdPlacement episode, int position, String url, SourceQuality video) {
            openQualityStream(episode, position, url, video);
        }

        public void startStreaming(AdPlacement episode, int position, String url, SourceQuality video) {
            openQualityStream(episode, position, url, video);
        }

        /** Plays link url of the episode on the connected cast device and opens its controls. */
        public void openCastStream(AdPlacement episode, CastSession castSession, String url) {
            // The cast receives the series title joined to the episode name with a dash, plus the
            // episode's overview.
            CastHelper.castLink(outer.context, castSession, MediaMetadata.MEDIA_TYPE_TV_SHOW, "videos/mp4",
                    outer.title + " - " + episode.getName(), episode.getOverview(), url);
        }
    }

    /**
     * A link resolver callback of a row: several qualities go to the quality dialog
     * (StreamDialogClickListener type 2), a single one plays.
     */
    public static class CallbackHolder implements LinkResolver.LinkResolverCallback {
        // The row, read as outer by the built-in player row and as outerHolder by the dialog.
        public final AdResultHandler outer;
        public final AdResultHandler outerHolder;
        public final AdPlacement episode;
        public final int position;

        public CallbackHolder(AdResultHandler outer, AdPlacement episode, int position) {
            this.outer = outer;
            this.outerHolder = outer;
            this.episode = episode;
            this.position = position;
        }

        @Override
        public void onQualitiesLoaded(ArrayList<QualityOption> qualities, boolean several) {
            // several comes from the resolver: true opens the quality dialog with every quality,
            // and false plays the first one directly.
            if (several) {
                CastHelper.showQualities(outer.outer.context, qualities, new StreamDialogClickListener(this, episode, qualities, position));
            } else {
                // Requires at least one quality. position is used as an index into the episode's
                // videos, and playFirst passes 0, so the first video supplies the server data.
                outer.openQualityStream(episode, position, qualities.get(0).url, episode.getVideos().get(position));
            }
        }

        @Override
        public void onError() {
            // Every resolver failure shows the same generic toast, and nothing is retried.
            Toast.makeText(outer.outer.context, "Error", Toast.LENGTH_SHORT).show();
        }
    }
}
