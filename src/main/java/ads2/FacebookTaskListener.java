package ads2;

import android.content.Context;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import model.AdPlacement;

/**
 * Same flow as FacebookDismissListener, except that the episode goes on through a
 * MovieStreamsHolder.
 */
public class FacebookTaskListener implements InterstitialAdListener {

    public final MovieStreamsAdapter.MovieStreamsHolder owner;
    public final InterstitialAd interstitial;
    public final AdPlacement episode;
    public final int position;
    public final Context context;

    public FacebookTaskListener(MovieStreamsAdapter.MovieStreamsHolder owner, InterstitialAd interstitial, AdPlacement episode, int position, Context context) {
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
        // Resumes with the values given at construction. After a load error nothing here resumes
        // the episode.
        owner.resumeTask(episode, position, context);
    }
}
