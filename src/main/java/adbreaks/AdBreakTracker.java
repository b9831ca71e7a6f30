/*
 * Decides when a mid-roll break happens and runs it. The tracker matches a playback position
 * against the call and show cue lists and records which cue matched. Its AdController holds the
 * current AdState, forwards each event to it and keeps the state it returns. It also loads the
 * AdMob interstitial and shows it while playback is paused.
 */
package adbreaks;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.ixbemex.dutafilk21.ui.player.activities.EasyPlexMainPlayer;

import adcore.AdEvent;
import adcore.AdState;
import app.player.PlayerController;

/**
 * The mid-roll ad cue points of the player: at adCallTimes[i] the ad is loaded, at adShowTimes[i]
 * it is shown while playback waits. The player's progress tick checks the cues.
 */
public class AdBreakTracker {

    /** A tick may come a little late, so a cue matches for two seconds after its time. */
    private static final long CUE_WINDOW_MS = 2000;

    public final AdController adController;
    public final long[] adCallTimes;
    public final long[] adShowTimes;
    public boolean adCallPending = true;
    public boolean showAdsPending = true;
    /** The cue that the last matchesCue call matched, or -1. */
    public int matchedIndex = -1;

    public AdBreakTracker(AdController adController, long[] adCallTimes, long[] adShowTimes) {
        this.adController = adController;
        this.adCallTimes = adCallTimes;
        this.adShowTimes = adShowTimes;
    }

    /**
     * Cues are scanned in order and the first whose window holds the position wins. With cues
     * {60000, 61000}, position 61500 matches both and index 0 is kept. Position 62000 falls
     * outside cue 0's window and matches only cue 1. An empty array never matches.
     */
    public boolean matchesCue(long[] times, long position) {
        for (int i = 0; i < times.length; i++) {
            if (position >= times[i] && position < times[i] + CUE_WINDOW_MS) {
                matchedIndex = i;
                return true;
            }
        }
        // Reset on a miss, so an index left from an earlier match is never read.
        matchedIndex = -1;
        return false;
    }

    /** Loads and shows the break's interstitial and pauses playback while it is on screen. */
    public static class AdController {
        public final EasyPlexMainPlayer player;
        public AdState currentState = new AdState();
        public InterstitialAd loadedAd;
        /** When the loaded ad is due, in milliseconds of playback. */
        public long adTime;

        public AdController(EasyPlexMainPlayer player) {
            this.player = player;
        }

        public void setAdTime(long adTime) {
            this.adTime = adTime;
        }

        public void dispatch(AdEvent event) {
            // The state does the work and returns the next state, which replaces the current one.
            currentState = currentState.on(event, this);
        }

        public void load() {
            InterstitialAd.load(player, player.settingsManager.getSettings().getAdmobInterstitialUnitId(),
                    new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(@NonNull InterstitialAd ad) {
                            loadedAd = ad;
                            // Either load outcome returns to the idle state, so the next show cue
                            // finds loadedAd set after a success or unchanged after a failure.
                            currentState = new AdState();
                        }

                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError error) {
                            currentState = new AdState();
                        }
                    });
        }

        public void show() {
            PlayerController controller = player.controller;
            // Playback is paused before the ad appears and resumed only in the dismiss callback.
            // show must be called with loadedAd set, which AdState checks before calling it.
            controller.setPlayWhenReady(false);
            loadedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    loadedAd = null;
                    currentState = new AdState();
                    controller.setPlayWhenReady(true);
                }
            });
            loadedAd.show(player);
        }
    }
}
