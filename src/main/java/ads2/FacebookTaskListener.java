package ads2;

import android.content.Context;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import model.AdPlacement;

/**
 * Same flow as the download host's listener, except that the task is resumed through a
 * ResumeViewHolder.
 */
public class FacebookTaskListener implements InterstitialAdListener {

    public final ResumeAdapter.ResumeViewHolder owner;
    public final InterstitialAd interstitial;
    public final AdPlacement task;
    public final int requestCode;
    public final Context context;

    public FacebookTaskListener(ResumeAdapter.ResumeViewHolder owner, InterstitialAd interstitial, AdPlacement task, int requestCode, Context context) {
        this.owner = owner;
        this.interstitial = interstitial;
        this.task = task;
        this.requestCode = requestCode;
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
        // the task.
        owner.resumeTask(task, requestCode, context);
    }
}
