package ads2;

import android.content.Context;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import model.AdPlacement;

/**
 * Shows the loaded Facebook interstitial, then goes on with the held episode once it is
 * dismissed.
 */
public class FacebookDismissListener implements InterstitialAdListener{

    public final SeasonStreamsAdapter.SeasonStreamsHolder owner;
    public final InterstitialAd interstitial;
    public final AdPlacement episode;
    public final int position;
    public final Context context;

    public FacebookDismissListener(SeasonStreamsAdapter.SeasonStreamsHolder owner, InterstitialAd interstitial, AdPlacement episode, int position, Context context) {
        this.owner = owner;
        this.interstitial = interstitial;
        this.episode = episode;
        this.position = position;
        this.context = context;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // The captured instance is shown; the Ad argument is not used.
        interstitial.show();
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }

    @Override
    public void onError(Ad ad, AdError adError) {

    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // Episode, position and context are passed back unchanged. After a load error this
        // listener never goes on with the episode.
        owner.resumeTask(episode, position, context);
    }
}
