/*
 * Appodeal interstitial callbacks with two modes, chosen by constructor. Settings mode holds a
 * SettingsHolder and a Media. Streams mode holds a MovieStreamsHolder with an episode, a position
 * and a context. A loaded ad is shown at once, and a close either resumes the held episode or
 * plays the media. Whether streamsOwner is null is the only thing that picks between them.
 */
package ads2;

import android.content.Context;

import com.appodeal.ads.Appodeal;
import com.appodeal.ads.InterstitialCallbacks;
import com.ixbemex.dutafilk21.data.local.entity.Media;
import com.ixbemex.dutafilk21.ui.player.activities.EasyPlexMainPlayer;

import model.AdPlacement;

public class AppodealInterstitialListener2 implements InterstitialCallbacks {

    public final SettingsAdapter.SettingsHolder owner;
    public final Media media;

    // the player's episode rows pass theirs too (pyplcheckout ActionClickListener 7); the held episode then resumes there
    public final MovieStreamsAdapter.MovieStreamsHolder streamsOwner;
    public final Context context;
    public final AdPlacement episode;
    public final int position;

    /**
     * In settings mode streamsOwner stays null, so both callbacks take the owner and media branch.
     */
    public AppodealInterstitialListener2(SettingsAdapter.SettingsHolder owner, Media media) {
        this.owner = owner;
        this.media = media;
        this.streamsOwner = null;
        this.context = null;
        this.episode = null;
        this.position = 0;
    }

    /**
     * In streams mode owner and media stay null, so the holder passed here must not be null, or
     * the callbacks fall through to the settings branch and fail on owner.
     */
    public AppodealInterstitialListener2(MovieStreamsAdapter.MovieStreamsHolder owner, Context context, AdPlacement episode, int position) {
        this.owner = null;
        this.media = null;
        this.streamsOwner = owner;
        this.context = context;
        this.episode = episode;
        this.position = position;
    }

    @Override
    public void onInterstitialLoaded(boolean isPrecache) {
        if (streamsOwner != null) {
            Appodeal.show((EasyPlexMainPlayer) context, 3);
            return;
        }
        // In settings mode the ad is shown over the adapter's context, which must be an
        // EasyPlexMainPlayer.
        Appodeal.show((EasyPlexMainPlayer) owner.adapter.context, 3);
    }

    @Override
    public void onInterstitialFailedToLoad() {}

    @Override
    public void onInterstitialShown() {}

    @Override
    public void onInterstitialShowFailed() {}

    @Override
    public void onInterstitialClicked() {}

    @Override
    public void onInterstitialClosed() {
        if (streamsOwner != null) {
            streamsOwner.resumeTask(episode, position, context);
            return;
        }
        owner.playMedia(media);
    }

    @Override
    public void onInterstitialExpired() {}
}
