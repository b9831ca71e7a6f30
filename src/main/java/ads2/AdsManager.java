/*
 * Paged list of live streams inside the player. Each row shows its poster, and a tap calls its
 * holder's open. open either plays at once through playMedia or shows the watch-to-unlock dialog.
 * That dialog's buttons lead to the ad, the go-pro action, the restart target or closing.
 * playMedia and its two aliases are static, take the adapter explicitly and all end in the
 * player's playStreaming.
 */
package ads2;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.ixbemex.dutafilk21.R;
import com.ixbemex.dutafilk21.data.local.entity.Media;
import com.ixbemex.dutafilk21.ui.player.activities.EasyPlexMainPlayer;
import com.paypal.pyplcheckout.utils.ClickDispatcher2;
import com.startapp.sdk.adsbase.StartAppAd;

import bindings.MediaItemBinding;
import config.ConfigHolder;
import playback.PlayerHost;
import config.TokenManager;
import config.AuthManager;
import util.CastHelper;

/**
 * The paged live streams of a genre inside the player. A free user with watch-to-unlock on is
 * offered an ad (ClickDispatcher2 mode 19) before the stream plays.
 */
public class AdsManager extends PagedListAdapter<Media, AdsManager.AdsViewHolder> {

    public final Context context;
    public final PlayerHost activity;
    public final AuthManager authManager;
    public final ConfigHolder settings;
    public final MaxInterstitialAd maxInterstitial;
    public final StartAppAd startAppAd;
    /**
     * Left null by the constructor.
     */
    public InterstitialAd interstitialAd;

    public AdsManager(EasyPlexMainPlayer context, PlayerHost activity, AuthManager authManager, ConfigHolder settingsManager,
            TokenManager tokenManager, SharedPreferences preferences) {
        // Rows are diffed with MediaAdsAdapter's shared MEDIA_DIFF callback.
        super(MediaAdsAdapter.MEDIA_DIFF);
        this.context = context;
        this.activity = activity;
        this.authManager = authManager;
        this.settings = settingsManager;
        maxInterstitial = context.maxInterstitial;
        startAppAd = new StartAppAd(context);
    }

    @NonNull
    @Override
    public AdsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AdsViewHolder(MediaItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull AdsViewHolder holder, int position) {
        Media media = getItem(position);
        CastHelper.loadImage(context, holder.binding.image, media.getPosterPath());
        holder.binding.itemLayout.setOnClickListener(v -> holder.open(media));
    }

    /**
     * owner.context must be the player activity, which the constructor always stores.
     */
    public static void playMedia(AdsManager owner, Media media) {
        ((EasyPlexMainPlayer) owner.context).playStreaming(media);
    }

    // The ad listeners end in these under their own names.
    public static void onAdFinished(AdsManager owner, Media media) {
        playMedia(owner, media);
    }

    public static void openMedia(AdsManager owner, Media media) {
        playMedia(owner, media);
    }

    public class AdsViewHolder extends RecyclerView.ViewHolder {
        public final MediaItemBinding binding;
        public final AdsManager outer = AdsManager.this;
        public final AdsManager manager = AdsManager.this;

        public AdsViewHolder(MediaItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /** A premium user or a free one without watch-to-unlock plays at once; others see the unlock dialog. */
        void open(Media media) {
            // The dialog is skipped when the account check gives 1 or watch-to-unlock is not 1.
            // For example, watch-to-unlock 0 plays at once for every user.
            if (com.paypal.pyplcheckout.utils.e_2.a(authManager) == 1
                    || settings.getSettings().getWatchAdsToUnlock() != 1) {
                playMedia(AdsManager.this, media);
                return;
            }
            // A fresh dialog is built on each tap. It is passed to the listeners below so each can
            // close it.
            Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.watch_to_unlock);
            // The holder itself is passed, so the ad flow reaches the adapter through its outer
            // and manager fields.
            dialog.findViewById(R.id.view_watch_ads_to_play).setOnClickListener(new ClickDispatcher2(this, media, dialog));
            dialog.findViewById(R.id.text_view_go_pro).setOnClickListener(new ViewActionListener(this, dialog));
            dialog.findViewById(R.id.restartApp).setOnClickListener(new com.paypal.pyplcheckout.utils.TargetClickDispatcher(this));
            // Closing only dismisses the dialog; the stream does not play.
            dialog.findViewById(R.id.bt_close).setOnClickListener(v -> dialog.dismiss());
            dialog.show();
        }
    }
}
