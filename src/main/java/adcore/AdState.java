/*
 * Acts as the idle state of the ad break; each event returns the state that replaces this one.
 */
package adcore;

import adbreaks.AdBreakTracker;
import adstates.LoadingAdState;
import adstates.PlayingAdState;

/** The mid-roll ad break while no ad loads or plays: an ad call loads one, a show cue shows it. */
public class AdState {

    public AdState on(AdEvent event, AdBreakTracker.AdController ads) {
        if (event == AdEvent.MAKE_AD_CALL) {
            ads.load();
            return new LoadingAdState();
        }
        // A show cue that arrives before any ad has loaded is ignored, and the state stays idle.
        if (event == AdEvent.SHOW_ADS && ads.loadedAd != null) {
            ads.show();
            return new PlayingAdState();
        }
        return this;
    }
}
