/*
 * Adapts a paged list of media to poster rows and, on the first bind, starts whichever ad SDKs the
 * provider settings name. A click goes to ActionClickListener. The static helpers load or show one
 * network's interstitial, and playMedia starts playback by one of four routes: a quality dialog,
 * EmbedActivity, the link resolver or a direct play request. The ad fields, pendingRequest and
 * genreName are state that these helpers and their callbacks share through the adapter. context
 * and playerActivity are cast to EasyPlexMainPlayer, so both must be that activity.
 */
package ads2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.appnext.base.Appnext;
import com.appodeal.ads.Appodeal;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.ironsource.mediationsdk.IronSource;
import com.startapp.sdk.adsbase.StartAppAd;
import com.unity3d.ads.UnityAds;
import com.ixbemex.dutafilk21.R;
import com.ixbemex.dutafilk21.data.local.entity.Media;
import com.ixbemex.dutafilk21.data.model.genres.Genre;
import com.ixbemex.dutafilk21.ui.player.activities.EasyPlexMainPlayer;
import com.ixbemex.dutafilk21.ui.player.activities.EmbedActivity;

import bindings.MediaItemBinding;

import app.player.PlayerController;
import app.ads.SubtitleSelectListener;
import app.ads.AdProviderCheck;
import app.ui.click.ActionClickListener;
import app.ui.click.ResolverKeyCheck;
import com.easyplex.easyplexsupportedhosts.LinkResolver;
import androidx.paging.PagedListAdapter;
import playback.MediaSourceFactory;
import playback.PlayerHost;
import player.callbacks.AppodealInitializer;
import repositories.DownloadRepository;
import config.TokenManager;
import config.AuthManager;
import config.ConfigHolder;
import util.CastHelper;
import config.AppConfig;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;

public class MediaAdsAdapter
        extends PagedListAdapter<Media, MediaAdsAdapter.MediaViewHolder> {

    public final Context context;
    public final PlayerHost playerActivity;
    public final AuthManager adSettings;
    public final ConfigHolder providerSettings;
    public final TokenManager tokenManager;
    public final DownloadRepository mediaRepository;
    /**
     * This flag guards the one-time SDK setup in onBindViewHolder; onDetachedFromRecyclerView
     * clears it.
     */
    public boolean adsInitialized = false;
    public StartAppAd startAppAd;
    public InterstitialAd interstitialAd;
    public MaxInterstitialAd maxInterstitial;
    /**
     * Holds the last play request built by playMedia or MediaQualityCallback; each direct play
     * replaces it.
     */
    public MediaSourceFactory pendingRequest;
    /**
     * Holds the genre that goes into play requests; playMedia writes it and MediaQualityCallback
     * reads it.
     */
    public String genreName;

    public MediaAdsAdapter(Context context, PlayerHost playerActivity, AuthManager adSettings, ConfigHolder providerSettings, TokenManager tokenManager, SharedPreferences sharedPreferences, DownloadRepository mediaRepository) {
        // MEDIA_DIFF is static, so it is already set when this constructor runs, even though it is
        // declared below.
        super(MEDIA_DIFF);
        this.context = context;
        this.playerActivity = playerActivity;
        this.adSettings = adSettings;
        this.providerSettings = providerSettings;
        this.tokenManager = tokenManager;
        this.mediaRepository = mediaRepository;
    }


    public static final DiffUtil.ItemCallback<Media> MEDIA_DIFF = new DiffUtil.ItemCallback<Media>() {
        @Override
        @SuppressLint("DiffUtilEquals")
        public boolean areContentsTheSame(@NonNull Media oldItem, @NotNull Media newItem) {
            // Uses Media.equals, so that method alone decides whether a row's content changed and
            // must be redrawn.
            return oldItem.equals(newItem);
        }

        @Override
        public boolean areItemsTheSame(Media oldItem, Media newItem) {
            // Item identity is the id alone; a null old id throws NullPointerException here.
            return oldItem.getId().equals(newItem.getId());
        }

    };


    @NonNull
    @Override
    public MediaViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());

        // attachToParent is false because RecyclerView adds the row view itself.
        MediaItemBinding binding = MediaItemBinding.inflate(layoutInflater, parent, false);

        return new MediaViewHolder(binding);
    }

    @Override
    public void onViewDetachedFromWindow(MediaViewHolder holder) {
        super.onViewDetachedFromWindow(holder);

        // A row leaves the window on every scroll; the ad SDKs and their loaded ads stay. Only
        // the list's own detach (onDetachedFromRecyclerView) sets them up again.
    }

    @Override
    public void onBindViewHolder(@NonNull final MediaViewHolder holder, final int position) {
        // getItem can return null for a placeholder in a paged list, and requireNonNull then
        // throws instead of binding an empty row.
        Media m = getItem(position);
        Objects.requireNonNull(m);

        CastHelper.loadImage(holder.adapter.context, holder.binding.image, m.getPosterPath());


        // The flag is set only at the end, so setup runs on the first bind rather than once per
        // row. If any SDK call throws, the flag stays false and the next bind tries again.
        if (!adsInitialized) {


            // Most checks are independent, so several SDKs can start in one pass. StartApp and
            // Appodeal form an if/else pair, so when StartApp is chosen with an id, Appodeal is
            // skipped.
            if (AdProviderCheck.isProvider(providerSettings, "AppLovin")) {
                // With AppLovin chosen, the interstitial is created and starts loading here,
                // before any row is clicked.
                maxInterstitial = new MaxInterstitialAd(providerSettings.getSettings().getApplovinInterstitialUnitId(), (EasyPlexMainPlayer) context);
                maxInterstitial.loadAd();

            }
            if (AdProviderCheck.isProvider(providerSettings, "AppNext")) {
                Appnext.init(context);
            }
            // IronSource starts only when the settings hold an app key.
            if (AdProviderCheck.isProvider(providerSettings, "Ironsource") && providerSettings.getSettings().getIronsourceAppKey() != null) {
                IronSource.init((EasyPlexMainPlayer) holder.adapter.context, providerSettings.getSettings().getIronsourceAppKey(), IronSource.AD_UNIT.INTERSTITIAL);
            }
            if (AdProviderCheck.isProvider(providerSettings, "StartApp") &&
                    providerSettings.getSettings().getStartappId() != null) {
                if (providerSettings.getSettings().getStartappId() != null) {
                    startAppAd = new StartAppAd(context);
                }

            } else if (AdProviderCheck.isProvider(providerSettings, "Appodeal") && providerSettings.getSettings().getAppodealAppKey() != null) {
                AppodealInitializer.initialize(holder.adapter.providerSettings, (EasyPlexMainPlayer) holder.adapter.context, 3);

            }

            adsInitialized = true;
        }


        // Each bind creates a new listener that captures this position's media, so a recycled
        // holder does not play the item it showed before.
        holder.binding.itemLayout.setOnClickListener(new ActionClickListener(holder, m));


    }


    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);

        // After reattaching, the next bind sets up the ad SDKs again. destroy uses the same value 3
        // that is passed to AppodealInitializer.
        adsInitialized = false;
        // Dropping the AdMob interstitial means a later show needs a fresh load.
        interstitialAd = null;

        Appodeal.destroy(3);
    }


    /**
     * Each call builds a fresh interstitial with the unit id from the settings.
     * InterstitialAdHandler receives the adapter, the ad and the media, so its callbacks can reach
     * all three. Loading starts at once.
     */
    public static void loadFacebookAd(
            final MediaAdsAdapter adapter, final Media media) {

        com.facebook.ads.InterstitialAd interstitialAd = new com.facebook.ads.InterstitialAd(adapter.context, adapter.providerSettings.getSettings().getFacebookInterstitialUnitId());
        // Set a listener to get notified on changes or when the user interact with the ad.
        InterstitialAdHandler listener = new InterstitialAdHandler(adapter, interstitialAd, media);

        com.facebook.ads.InterstitialAd.InterstitialLoadAdConfig loadAdConfig = interstitialAd.buildLoadAdConfig().withAdListener(listener).build();
        interstitialAd.loadAd(loadAdConfig);
    }


    /**
     * Marks the player as loading and then requests an AdMob interstitial asynchronously.
     * AdMobLoadCallback gets the adapter and the media to act on the result.
     */
    public static void loadGoogleAd(
            final MediaAdsAdapter adapter, final Media media) {
        ((EasyPlexMainPlayer) adapter.playerActivity).setLoadingMedia(true);


        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(adapter.context, adapter.providerSettings.getSettings().getAdmobInterstitialUnitId(), adRequest, new AdMobLoadCallback(adapter, media));
    }


    /**
     * Marks loading and pauses the player. The ad shows only if UnityAds reports it is ready, and
     * UnityAdsListener is added in both cases, after that check.
     */
    public static void showUnityAd(
            final MediaAdsAdapter adapter, final Media media) {
        ((EasyPlexMainPlayer) adapter.playerActivity).setLoadingMedia(true);
        ((PlayerController) ((EasyPlexMainPlayer) adapter.context).getPlayerController()).setPlayWhenReady(false);

        if (UnityAds.isReady()) {
            UnityAds.show((EasyPlexMainPlayer) adapter.context, "inter", new UnityShowListener(adapter));
        }

        UnityAds.addListener(new UnityAdsListener(adapter, media));
    }


    /**
     * Every route first sets the loading flag, hides the player views and resets playback, so each
     * route starts from a reset player.
     */
    public static void playMedia(
            final MediaAdsAdapter adapter, final Media movie) {


        ((EasyPlexMainPlayer) adapter.playerActivity).setLoadingMedia(true);
        ((EasyPlexMainPlayer) adapter.context).hidePlayerViews();

        ((EasyPlexMainPlayer) adapter.context).resetPlayback();


        // A value of 1 lets the user pick from all videos; any other value uses the first video.
        // That path needs at least one video, because get(0) on an empty list throws
        // IndexOutOfBoundsException.
        if (adapter.providerSettings.getSettings().getQualitySelection() == 1) {


            // One label is made per video, in list order; an empty list gives a dialog with no
            // items.
            String[] qualityNames = new String[movie.getVideos().size()];
            for (int q = 0; q < movie.getVideos().size(); q++) {
                qualityNames[q] = movie.getVideos().get(q).getName();

            }
            // SubtitleSelectListener handles the chosen item, using the adapter and the movie.
            AlertDialog.Builder clicked = new AlertDialog.Builder(adapter.context, R.style.MyAlertDialogTheme);
            clicked.setTitle(adapter.context.getString(R.string.select_qualities))
                    .setCancelable(true)
                    .setItems(qualityNames, new SubtitleSelectListener(adapter, movie))
                    .show();
        } else {
            // Header and user agent are global statics. A null or empty value clears them, so a
            // stream without them does not keep those of the previous one.
            if (movie.getVideos().get(0).getHeader() != null && !movie.getVideos().get(0).getHeader().isEmpty()) {
                AppConfig.streamHeader = movie.getVideos().get(0).getHeader();
            } else {
                AppConfig.streamHeader = null;
            }
            if (movie.getVideos().get(0).getUserAgent() != null && !movie.getVideos().get(0).getUserAgent().isEmpty()) {
                AppConfig.streamUserAgent = movie.getVideos().get(0).getUserAgent();
            } else {
                AppConfig.streamUserAgent = null;
            }
            String token = movie.getToken();

            String name = movie.getVideos().get(0).getName();

            String url = movie.getVideos().get(0).getLink();


            int driveVersion = movie.getVideos().get(0).getDriveVersion();


            // Only the last genre's name is kept. With no genres, genreName is null, not the
            // previous movie's genre.
            adapter.genreName = null;
            for (Genre cat : movie.getGenres()) {

                // For example, the genres Action then Drama leave genreName as Drama.
                adapter.genreName = cat.getName();

            }


            // An embed flag of 1 takes priority over the resolvable flag. The raw link and the
            // movie go to EmbedActivity, and nothing is resolved or played here.
            if (movie.getVideos().get(0).getEmbed() == 1) {

                Intent embed = new Intent(adapter.context, EmbedActivity.class);
                embed.putExtra("link", url);
                embed.putExtra("movie", movie);
                adapter.context.startActivity(embed);

            } else if (movie.getVideos().get(0).getResolvable() == 1) {
                // links that need resolving go through the resolver first

                LinkResolver resolver = new LinkResolver(adapter.context);
                // The resolver key is a static field that is set only when a non-empty key exists.
                // When no key is present, the value set by an earlier call stays.
                if (adapter.providerSettings.getSettings().getResolverKey() != null && !ResolverKeyCheck.isEmpty(adapter.providerSettings)) {
                    LinkResolver.resolverKey = adapter.providerSettings.getSettings().getResolverKey();
                }
                // The user agent is also static and is overwritten on every resolvable play.
                LinkResolver.userAgent = AppConfig.resolverUserAgent;
                // The callback is attached before resolve starts, so MovieLinkCallback receives
                // the result along with the name, "0", the token and the drive version.
                resolver.callback = new MovieLinkCallback(adapter, movie, name, "0", token, driveVersion);
                resolver.resolve(url);
            } else {

                // A direct link is played without resolving. The request is stored in
                // pendingRequest and then passed to playMovie.
                adapter.pendingRequest = MediaSourceFactory.create(
                        movie.getId(),
                        null,
                        name,
                        "0",
                        movie.getDescription(),
                        url,
                        token,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        movie.getPremium(),
                        driveVersion,
                        null,
                        movie.getExternalId(),
                        movie.getPosterPath(),
                        movie.getRetryCount(),
                        movie.getSkipSeconds(),
                        adapter.genreName,
                        null,
                        movie.getProgressFraction());
                ((EasyPlexMainPlayer) adapter.context).playMovie(adapter.pendingRequest);
            }
        }
    }


    /**
     * Both adapter and outer point to the enclosing adapter; click listeners reach context,
     * settings and the shared ad fields through them.
     */
    public class MediaViewHolder
            extends RecyclerView.ViewHolder {
        public final MediaItemBinding binding;
        // enclosing adapter, used by the item callbacks
        public final MediaAdsAdapter adapter = MediaAdsAdapter.this;
        public final MediaAdsAdapter outer = MediaAdsAdapter.this;


        public MediaViewHolder(MediaItemBinding binding) {

            super(binding.getRoot());

            this.binding = binding;

        }

        public MediaAdsAdapter getAdapter() {
            return adapter;
        }

    }

}
