/*
 * Lists pages of Media as poster tiles and, on a tap, starts the first episode of the first
 * season. onBindViewHolder loads the poster and attaches an ActionClickListener holding the holder
 * and the media. The holder offers playMedia and ad routes (loadGoogleAd, loadFacebookAd,
 * showUnityAd), and each ad route ends in playMedia. playMedia either sends a hosted link through
 * LinkResolver, with QualityDialogCallback taking the result, or asks EasyPlexMainPlayer to play
 * the first episode itself. Ad objects live in adapter fields, so every holder shares them.
 */
package ads2;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.easyplex.easyplexsupportedhosts.LinkResolver;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.ixbemex.dutafilk21.data.local.entity.Media;
import com.ixbemex.dutafilk21.ui.player.activities.EasyPlexMainPlayer;
import com.startapp.sdk.adsbase.StartAppAd;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import bindings.MediaItemBinding;
import config.ConfigHolder;
import model.AdPlacement;
import placements.SourceQuality;
import playback.MediaSourceFactory;
import playback.PlayerHost;
import repositories.DownloadRepository;
import repository.MediaRepository;
import season.Season;
import config.TokenManager;
import config.AuthManager;
import util.CastHelper;

/**
 * The paged anime of a genre inside the player. A tap loads the anime's details (ActionClickListener
 * 26); once it may play, after an ad if one was needed, its first episode plays.
 */
public class SettingsAdapter extends PagedListAdapter<Media, SettingsAdapter.SettingsHolder> {

    /**
     * Holds the EasyPlexMainPlayer passed to the constructor. playMedia and the ad calls cast it
     * back to that type, so it must stay that activity.
     */
    public final Context context;
    public final PlayerHost playerActivity;
    /**
     * Holds the same object as playerActivity.
     */
    public final PlayerHost player;
    public final ConfigHolder providerSettings;
    public final AuthManager authManager;
    public final DownloadRepository mediaRepository;
    public final MaxInterstitialAd maxInterstitial;
    public final StartAppAd startAppAd;
    /**
     * Loader.onAdLoaded sets this to the AdMob interstitial being shown. It stays null until a
     * load succeeds.
     */
    public InterstitialAd interstitialAd;
    public MediaSourceFactory mediaModel;
    /**
     * Passed to playFirstEpisode as the content type of every title in this list.
     */
    public final String sourceType = "anime";
    /** The genre shown with the episodes started from this list. */
    public String playerOption;

    public SettingsAdapter(EasyPlexMainPlayer context, PlayerHost playerActivity, AuthManager authManager,
            ConfigHolder settingsManager, TokenManager tokenManager, SharedPreferences preferences,
            DownloadRepository mediaRepository, MediaRepository mediaHelper) {
        // MediaAdsAdapter.MEDIA_DIFF tells the paged list which items are the same, so changed
        // pages update rows instead of rebinding them all.
        super(MediaAdsAdapter.MEDIA_DIFF);
        this.context = context;
        this.playerActivity = playerActivity;
        this.player = playerActivity;
        this.providerSettings = settingsManager;
        this.authManager = authManager;
        this.mediaRepository = mediaRepository;
        // The AppLovin interstitial is read from the activity's field rather than created here, so
        // the player and this list use one instance.
        maxInterstitial = context.maxInterstitial;
        // A new StartAppAd is made for each adapter, with the activity as its context.
        startAppAd = new StartAppAd(context);
    }

    @NonNull
    @Override
    public SettingsHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SettingsHolder(MediaItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SettingsHolder holder, int position) {
        Media media = getItem(position);
        CastHelper.loadImage(context, holder.binding.image, media.getPosterPath());
        // A new listener is set on every bind, so a recycled holder acts on the item now at its
        // position.
        holder.binding.itemLayout.setOnClickListener(new ads.ActionClickListener(holder, media));
    }

    public class SettingsHolder extends RecyclerView.ViewHolder {
        public final MediaItemBinding binding;
        public final SettingsAdapter outer = SettingsAdapter.this;
        public final SettingsAdapter adapter = SettingsAdapter.this;

        public SettingsHolder(MediaItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /** Plays the anime's first episode; a hosted link is resolved first (QualityDialogCallback). */
        public void playMedia(Media media) {
            // Only index 0 is read at each level: first season, first episode, first video. An
            // empty seasons, episodes or videos list makes get(0) throw IndexOutOfBoundsException.
            Season season = media.getSeasons().get(0);
            AdPlacement episode = season.getEpisodes().get(0);
            SourceQuality video = episode.getVideos().get(0);
            // If supportedHosts equals 1, the link goes through LinkResolver. Any other value, 0
            // included, lets the activity play the first episode directly.
            if (video.getSupportedHosts() == 1) {
                LinkResolver resolver = new LinkResolver(context);
                // The callback must be in place before resolve runs. Item wraps the media so
                // QualityDialogCallback can reach this holder.
                resolver.callback = new QualityDialogCallback(new Item(media), video.getServer(), null, media.getName(),
                        episode.getStillPath(), EasyPlexMainPlayer.parseInt(episode.getEpisodeNumber()),
                        season.getSeasonNumber(), episode.getId(), season.getId(), episode.getName(), season.getName(),
                        episode.getId(), 0, media.getPosterPath(),
                        episode.getSkipStart(), episode.getSkipEnd(),
                        media.getVoteAverage());
                resolver.resolve(video.getLink());
            } else {
                ((EasyPlexMainPlayer) context).playFirstEpisode(media, sourceType);
            }
        }

        /**
         * The ad routes call this once their ad is done. It adds nothing to playMedia.
         */
        public void playAfterAd(Media media) {
            playMedia(media);
        }

        public void loadGoogleAd(Media media) {
            // The unit id is read from the settings on each call, so a settings change applies to
            // the next load. Loader shows the ad once it arrives.
            InterstitialAd.load(context, providerSettings.getSettings().getAdmobInterstitialUnitId(),
                    new AdRequest.Builder().build(), new Loader(media));
        }

        public void loadFacebookAd(Media media) {
            // The lambda runs playMedia for this media when the helper's interstitial finishes.
            CastHelper.showFacebookInterstitial(context, providerSettings.getSettings().getFacebookInterstitialUnitId(), () -> playMedia(media));
        }

        /** Shows the Unity ad when it is ready; whatever way it finishes, the anime plays. */
        public void showUnityAd(Media media) {
            // UnityAds.show runs only when an ad is ready. The finish listener below is added in
            // both cases.
            if (UnityAds.isReady()) {
                // UnityShowListener ignores its callbacks, so playback depends on the
                // IUnityAdsListener added next.
                UnityAds.show((EasyPlexMainPlayer) context, "inter", new UnityShowListener(this));
            }
            UnityAds.addListener(new IUnityAdsListener() {
                @Override
                public void onUnityAdsReady(String placementId) {
                }

                @Override
                public void onUnityAdsStart(String placementId) {
                }

                @Override
                public void onUnityAdsFinish(String placementId, UnityAds.FinishState state) {
                    // The listener removes itself before playing, so a later ad's finish does not
                    // start this media again. Every finish state, a skipped ad included, leads to
                    // playMedia.
                    UnityAds.removeListener(this);
                    playMedia(media);
                }

                @Override
                public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
                }
            });
        }

        /** An anime whose link the resolver reads (QualityDialogCallback). */
        public class Item {
            public final SettingsHolder holder = SettingsHolder.this;
            public final Media media;

            public Item(Media media) {
                this.media = media;
            }
        }

        /** Shows the loaded AdMob interstitial; InterstitialDismissCallback plays the anime after it. */
        public class Loader extends InterstitialAdLoadCallback {
            public final SettingsHolder holder = SettingsHolder.this;
            public final Media media;

            public Loader(Media media) {
                this.media = media;
            }

            @Override
            public void onAdLoaded(@NonNull InterstitialAd ad) {
                // Storing the ad in the adapter field keeps it reachable after this callback
                // returns.
                interstitialAd = ad;
                // The content callback is set before show so the dismissal that starts playback is
                // not missed.
                ad.setFullScreenContentCallback(new InterstitialDismissCallback(this));
                ad.show((EasyPlexMainPlayer) context);
            }
        }
    }
}
