/*
 * Reacts to an Appnext ad closing by continuing one of two hosts, chosen by the constructor used.
 * For kind 0 that is a home ad handler; for kind 1 it is an episode details host. A rewarded close
 * calls the host's own completion method. Otherwise the class's static resume helper is called
 * with the host's outer object. The placement and content position captured at construction are
 * passed along unchanged.
 */
package ads;

import com.appnext.core.callbacks.OnAdClosed;
import app.ui.listeners.EpisodeStreamsAdapter;
import model.AdPlacement;

public final class AppnextAdClosedHandler implements OnAdClosed {
    /**
     * 0 means target is a HomeAdController.AdResultHandler. Any other value means it is an
     * EpisodeStreamsAdapter.DetailsAdHost.
     */
    private final int kind;
    private final Object target;
    private final boolean rewarded;
    private final AdPlacement source;
    private final int position;

    AppnextAdClosedHandler(HomeAdController.AdResultHandler handler, boolean rewardedVideo, AdPlacement adSource, int contentPosition) {
        kind = 0;
        target = handler;
        rewarded = rewardedVideo;
        source = adSource;
        position = contentPosition;
    }

    AppnextAdClosedHandler(EpisodeStreamsAdapter.DetailsAdHost host, boolean rewardedVideo, AdPlacement adSource, int contentPosition) {
        kind = 1;
        target = host;
        rewarded = rewardedVideo;
        source = adSource;
        position = contentPosition;
    }

    @Override
    public final void onAdClosed() {
        // The default branch is written first, but the switch matches by value. Kind 1 therefore
        // reaches default, and kind 0 reaches case 0.
        switch (kind) {
            default: {
                EpisodeStreamsAdapter.DetailsAdHost host = (EpisodeStreamsAdapter.DetailsAdHost) target;
                if (rewarded) {
                    host.onAdCompleted(source, position);
                } else {
                    // Non-rewarded ads continue through the static helper, using the host's outer
                    // object.
                    EpisodeStreamsAdapter.handleAdCompleted(host.outer, source, position);
                }
                break;
            }
            case 0:  {
                HomeAdController.AdResultHandler handler = (HomeAdController.AdResultHandler) target;
                if (rewarded) {
                    handler.continueAfterAd(source, position);
                } else {
                    HomeAdController.resumeAfterAd(handler.outer, source, position);
                }
            }
        }
    }
}
