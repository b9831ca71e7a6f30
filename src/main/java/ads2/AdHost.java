/*
 * Paged list of a genre's series inside the player. Each row loads its poster and, on tap, hands
 * the holder and media to ActionClickListener. Every path out of that flow ends in playMedia,
 * which asks the player activity to play the serie's first episode with "1". The constructor takes
 * the ad break tracker's controller and the MAX interstitial from the player and creates a
 * StartApp ad. Listeners that reach the adapter through the holder therefore share these objects.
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
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.ixbemex.dutafilk21.data.local.entity.Media;
import com.ixbemex.dutafilk21.ui.player.activities.EasyPlexMainPlayer;
import com.startapp.sdk.adsbase.StartAppAd;

import adbreaks.AdBreakTracker;
import bindings.MediaItemBinding;
import config.ConfigHolder;
import playback.PlayerHost;
import repositories.DownloadRepository;
import config.TokenManager;
import config.AuthManager;
import util.CastHelper;

/**
 * The paged series of a genre inside the player. A tap checks whether the serie may play
 * (MediaPlayCheckSubscriber); after an ad, if one was needed, its first episode plays.
 */
public class AdHost extends PagedListAdapter<Media, AdHost.ViewHolder> {

    /**
     * Always the player activity given to the constructor; playMedia casts it back.
     */
    public final Context context;
    public final PlayerHost activity;
    public final AuthManager authManager;
    public final ConfigHolder settingsManager;
    /**
     * The same object as settingsManager, under a second name.
     */
    public final ConfigHolder settings;
    public final DownloadRepository repository;
    public final AdBreakTracker.AdController adsController;
    public final MaxInterstitialAd maxInterstitial;
    public final StartAppAd startAppAd;
    /**
     * Left null by the constructor.
     */
    public InterstitialAd interstitialAd;

    public AdHost(EasyPlexMainPlayer context, PlayerHost activity, AuthManager authManager, ConfigHolder settingsManager,
            TokenManager tokenManager, SharedPreferences preferences, DownloadRepository repository) {
        // Rows are diffed with MediaAdsAdapter's shared MEDIA_DIFF callback.
        super(MediaAdsAdapter.MEDIA_DIFF);
        this.context = context;
        this.activity = activity;
        this.authManager = authManager;
        this.settingsManager = settingsManager;
        this.settings = settingsManager;
        this.repository = repository;
        adsController = context.adBreakTracker.adController;
        maxInterstitial = context.maxInterstitial;
        startAppAd = new StartAppAd(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(MediaItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Media media = getItem(position);
        CastHelper.loadImage(context, holder.binding.image, media.getPosterPath());
        holder.binding.itemLayout.setOnClickListener(new ads.ActionClickListener(holder, media));
    }

    /**
     * Both ad-end names lead here, so changing how a serie starts needs only this method.
     */
    public void playMedia(Media media) {
        ((EasyPlexMainPlayer) context).playFirstEpisode(media, "1");
    }

    // The ad listeners and ClosedAdAction end in these under their own names.
    public void playAfterAd(Media media) {
        playMedia(media);
    }

    public void startMedia(Media media) {
        playMedia(media);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final MediaItemBinding binding;
        // The ad listeners and dialogs reach the list under each of these names.
        public final AdHost outer = AdHost.this;
        public final AdHost adapter = AdHost.this;
        public final AdHost adHost = AdHost.this;

        public ViewHolder(MediaItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
