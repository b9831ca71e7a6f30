/*
 * Listens to AppLovin MAX rewarded-ad events for a play request on the details screen. When the ad
 * is closed it loads a new ad on the fragment's rewardedAd. When the video completes it starts
 * playback of the stored media with the play method that matches the stored type. The other
 * callbacks do nothing.
 */
package app.ads;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.ixbemex.dutafilk21.data.local.entity.Media;

public class RewardedAdCompletionListener implements MaxRewardedAdListener {
    public final DetailFragment.MediaDetailsHolder mediaDetailsHolder;
    public final String type;
    public final Media media;
    public RewardedAdCompletionListener(DetailFragment.MediaDetailsHolder mediaDetailsHolder,String type, Media media) {
        this.mediaDetailsHolder = mediaDetailsHolder;
        this.type = type;
        this.media = media;

    }

    @Override
    public void onAdLoaded(MaxAd ad) {

    }

    @Override
    public void onAdDisplayed(MaxAd ad) {

    }

    @Override
    public void onAdHidden(MaxAd ad) {
        mediaDetailsHolder.fragment.rewardedAd.loadAd();
    }

    @Override
    public void onAdClicked(MaxAd ad) {

    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {

    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {

    }

    @Override
    public void onUserRewarded(MaxAd ad, MaxReward reward) {

    }

    @Override
    public void onRewardedVideoStarted(MaxAd ad) {

    }

    @Override
    public void onRewardedVideoCompleted(MaxAd ad) {
        // type must be one of the four strings below. Any other value throws IllegalStateException
        // from inside the ad callback, and a null type throws NullPointerException, because a
        // switch on a String calls hashCode.
        switch (type) {
            case "anime":
                mediaDetailsHolder.playAnime(media);
                break;
            case "serie":
                mediaDetailsHolder.playSeries(media);
                break;
            case "movie":
                mediaDetailsHolder.playMovie(media);
                break;
            case "streaming":
                mediaDetailsHolder.playStreaming(media);
                break;
            default:
                throw new IllegalStateException("Unexpected value: " + type);
        }
    }
}
