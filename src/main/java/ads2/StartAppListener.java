/*
 * Links Start.io display callbacks to a row of the season list. Only adHidden acts: it passes the
 * captured episode, position and context to the holder's onAdDismissed. adNotDisplayed does
 * nothing, so playback continues only after an ad that was shown is hidden.
 */
package ads2;

import android.content.Context;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;
import model.AdPlacement;

/** The Start.io interstitial before an episode of the player's season list; once it is closed the episode plays. */
public class StartAppListener implements AdDisplayListener {
    public final SeasonStreamsAdapter.SeasonStreamsHolder owner;
    public final AdPlacement episode;
    public final int position;
    public final Context context;

    public StartAppListener(SeasonStreamsAdapter.SeasonStreamsHolder owner, AdPlacement episode, int position, Context context) {
        this.owner = owner;
        this.episode = episode;
        this.position = position;
        this.context = context;
    }

    @Override
    public void adHidden(Ad ad) {
        // The values captured at construction let the holder continue with the same episode and
        // row the tap started from.
        owner.onAdDismissed(episode, position, context);
    }

    @Override
    public void adDisplayed(Ad ad) {
    }

    @Override
    public void adClicked(Ad ad) {
    }

    @Override
    public void adNotDisplayed(Ad ad) {
    }
}
