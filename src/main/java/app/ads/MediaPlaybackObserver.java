/*
 * Decides how to play a Media delivered by an RxJava stream. It first picks alternate or regular
 * videos, depending on a settings flag. The premium flag, the watch-ads setting and the value of
 * e_2.a on the auth manager then choose one outcome: play at once, track and play, show an ad
 * first, or report that a subscription is needed. A missing video list or a stream error shows a
 * message instead.
 */
package app.ads;

import com.ixbemex.dutafilk21.data.local.entity.Media;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import util.AdsReporter;

public class MediaPlaybackObserver implements Observer {
    public final DetailFragment.MediaDetailsHolder owner;

    public MediaPlaybackObserver(DetailFragment.MediaDetailsHolder mediaDetailsHolder) {
        this.owner = mediaDetailsHolder;
    }


    @Override
    public void onNext(Object t) {

        // Raw Observer, so each emitted value must be a Media or this cast throws.
        Media currentMedia = (Media) t;

        // A setting of 1 checks the alternate video list; any other value checks the regular list.
        if (owner.fragment.settingsManager.getSettings().getUseAlternateVideos() == 1) {

            if (currentMedia.getAlternateVideos() != null && !currentMedia.getAlternateVideos().isEmpty()) {


                // The same chain runs on both lists, and the first matching condition wins.
                // Premium media with e_2.a equal to 1 is tracked and then played.
                if (currentMedia.getPremium() == 1 && com.paypal.pyplcheckout.utils.e_2.a(owner.fragment.authManager) == 1) {


                    owner.fragment.playbackTracker.track();

                    owner.playStreaming(currentMedia);
                } else if (owner.fragment.settingsManager.getSettings().getWatchAdsEnabled() == 1 && currentMedia.getPremium() != 1 && com.paypal.pyplcheckout.utils.e_2.a(owner.fragment.authManager) == 0) {

                    // Non-premium media with ads enabled and e_2.a equal to 0 plays only after the
                    // ad flow, with type streaming.
                    DetailFragment.MediaDetailsHolder.showAdThenPlay(owner, currentMedia, "streaming");
                } else if (owner.fragment.settingsManager.getSettings().getWatchAdsEnabled() == 0 && currentMedia.getPremium() == 0) {

                    owner.playStreaming(currentMedia);
                } else if (com.paypal.pyplcheckout.utils.e_2.a(owner.fragment.authManager) == 1 && currentMedia.getPremium() == 0) {

                    // Non-premium media with ads enabled and e_2.a equal to 1 reaches this branch
                    // and plays.
                    owner.playStreaming(currentMedia);
                } else {

                    // Premium media with e_2.a not 1 ends here. Non-premium media with an ads
                    // setting other than 0 or 1 does too. The same goes for a premium value other
                    // than 0 or 1 when e_2.a is not 0.
                    AdsReporter.showSubscriptionRequired(owner.fragment.context);
                }
            } else {

                // A null or empty list plays nothing.
                AdsReporter.showStreamUnavailable(owner.fragment.context);
            }
        } else if (currentMedia.getVideos() != null && !currentMedia.getVideos().isEmpty()) {

            // Same decision chain as above, applied to the regular videos.
            if (currentMedia.getPremium() == 1 && com.paypal.pyplcheckout.utils.e_2.a(owner.fragment.authManager) == 1) {


                owner.fragment.playbackTracker.track();

                owner.playStreaming(currentMedia);
            } else if (owner.fragment.settingsManager.getSettings().getWatchAdsEnabled() == 1 && currentMedia.getPremium() != 1 && com.paypal.pyplcheckout.utils.e_2.a(owner.fragment.authManager) == 0) {

                DetailFragment.MediaDetailsHolder.showAdThenPlay(owner, currentMedia, "streaming");
            } else if (owner.fragment.settingsManager.getSettings().getWatchAdsEnabled() == 0 && currentMedia.getPremium() == 0) {

                owner.playStreaming(currentMedia);
            } else if (com.paypal.pyplcheckout.utils.e_2.a(owner.fragment.authManager) == 1 && currentMedia.getPremium() == 0) {

                owner.playStreaming(currentMedia);
            } else {

                AdsReporter.showSubscriptionRequired(owner.fragment.context);
            }
        } else {

            AdsReporter.showStreamUnavailable(owner.fragment.context);
        }


    }


    /**
     * No disposable is kept, so this observer cannot cancel the stream itself.
     */
    @Override
    public void onSubscribe(Disposable disposable) {
    }


    @Override
    public void onComplete() {
    }


    @Override
    public void onError(Throwable th) {
        // A failed load is told, as nothing plays.
        AdsReporter.showError(owner.fragment.context);
    }
}
