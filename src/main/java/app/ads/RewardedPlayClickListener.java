/*
 * Handles a click in a play dialog on the details screen. In mode 0 it shows a toast, reads the
 * rewarded network name from settings and starts a rewarded ad on that network, leaving playback
 * to that ad's callbacks. In modes 1 and 2 it passes the value as a link, together with the media,
 * to one of two CastHelper openers. The dialog is dismissed in mode 0 and hidden in the other
 * modes.
 */
package app.ads;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import com.applovin.mediation.ads.MaxRewardedAd;
import com.appodeal.ads.Appodeal;
import com.ixbemex.dutafilk21.R;
import com.ixbemex.dutafilk21.data.local.entity.Media;
import com.ixbemex.dutafilk21.ui.base.BaseActivity;

import java.util.Random;

import util.CastHelper;

public final class RewardedPlayClickListener implements View.OnClickListener {
    // 0 shows a rewarded ad first, 1 and 2 hand the value to one of the two external openers
    public final int mode;
    public final DetailFragment.MediaDetailsHolder mediaDetailsHolder;
    public final Media media;
    public final String value;
    public final Dialog dialog;

    /**
     * This constructor always selects mode 0.
     */
    public RewardedPlayClickListener(DetailFragment.MediaDetailsHolder mediaDetailsHolder, Media media, String value, Dialog dialog) {
        this.mode = 0;
        this.mediaDetailsHolder = mediaDetailsHolder;
        this.media = media;
        this.value = value;
        this.dialog = dialog;
    }

    /**
     * value and media come in the opposite order to the first constructor, and the mode is taken
     * from the caller.
     */
    public RewardedPlayClickListener(DetailFragment.MediaDetailsHolder mediaDetailsHolder, String value, Media media, Dialog dialog, int mode) {
        this.mode = mode;
        this.mediaDetailsHolder = mediaDetailsHolder;
        this.value = value;
        this.media = media;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        DetailFragment.MediaDetailsHolder holder = this.mediaDetailsHolder;
        switch (mode) {
            case 0: {
                Toast.makeText(holder.fragment.context, R.string.loading_rewards, Toast.LENGTH_SHORT).show();
                // The name is compared with fixed strings in order; a null name, or one that
                // matches none of them, starts no ad, but the dialog is still dismissed.
                String network = holder.fragment.settingsManager.getSettings().getRewardedNetwork();
                if (holder.fragment.context.getString(R.string.applovin).equals(network)) {
                    DetailFragment fragment = holder.fragment;
                    // A MaxRewardedAd for the configured unit id is stored on the fragment, where
                    // RewardedAdCompletionListener reloads it after the ad closes.
                    fragment.rewardedAd = MaxRewardedAd.getInstance(fragment.settingsManager.getSettings().getApplovinRewardedUnitId(), (BaseActivity) holder.fragment.context);
                    holder.fragment.rewardedAd.loadAd();
                    // showAd runs only if isReady is already true right after loadAd; otherwise no
                    // ad is shown on this click.
                    if (holder.fragment.rewardedAd.isReady()) {
                        holder.fragment.rewardedAd.showAd();
                    }
                    // value is passed as the type that RewardedAdCompletionListener switches on to
                    // choose the play method.
                    holder.fragment.rewardedAd.setListener(new RewardedAdCompletionListener(holder, value, media));
                } else if ("Vungle".equals(network)) {
                    holder.showVungleRewarded(media, value);
                } else if ("Ironsource".equals(network)) {
                    holder.showIronsourceRewarded(media, value);
                } else if ("AppNext".equals(network)) {
                    holder.showAppNextRewarded(media, value);
                } else if ("StartApp".equals(network)) {
                    holder.showStartAppRewarded(media, value);
                } else if ("UnityAds".equals(network)) {
                    holder.showUnityAdsRewarded(media, value);
                } else if ("Admob".equals(network)) {
                    holder.showAdmobRewarded(media, value);
                } else if ("Facebook".equals(network)) {
                    holder.showFacebookRewarded(media, value);
                } else if ("Appodeal".equals(network)) {
                    Appodeal.show((BaseActivity) holder.fragment.context, 128);
                    // The callbacks object receives value and media along with the holder.
                    Appodeal.setRewardedVideoCallbacks(new RewardedVideoHandler(holder, value, media));
                } else if ("Auto".equals(network)) {
                    // nextInt(8) returns 0 to 7, so each of the seven networks in cases 0 to 6 and
                    // AdMob (default) is picked with a chance of 1 in 8.
                    switch (new Random().nextInt(8)) {
                        case 0:
                            holder.showStartAppRewarded(media, value);
                            break;
                        case 1:
                            holder.showUnityAdsRewarded(media, value);
                            break;
                        case 2:
                            Appodeal.show((BaseActivity) holder.fragment.context, 128);
                            Appodeal.setRewardedVideoCallbacks(new RewardedVideoHandler(holder, value, media));
                            break;
                        case 3:
                            holder.showFacebookRewarded(media, value);
                            break;
                        case 4:
                            holder.showVungleRewarded(media, value);
                            break;
                        case 5:
                            holder.showAppNextRewarded(media, value);
                            break;
                        case 6:
                            holder.showIronsourceRewarded(media, value);
                            break;
                        default:
                            holder.showAdmobRewarded(media, value);
                            break;
                    }
                }
                // Runs after every network branch, including when no ad was started.
                dialog.dismiss();
                return;
            }
            case 1: {
                DetailFragment fragment = holder.fragment;
                // Here the value is the link to open, with the settings manager passed along.
                CastHelper.openLink(fragment.context, value, media, fragment.settingsManager);
                // hide() keeps the dialog object alive, unlike the dismiss() used in mode 0.
                dialog.hide();
                return;
            }
            default: {
                DetailFragment fragment = holder.fragment;
                CastHelper.openLinkAlternate(fragment.context, value, media, fragment.settingsManager);
                dialog.hide();
                return;
            }
        }
    }
}
