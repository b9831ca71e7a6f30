/*
 * Receives the play events of a serie's Vungle rewarded ad. At the ad's end it hands the stored
 * history entry and media back to the details activity, which starts playback; every other event
 * is ignored.
 */
package app.ui.listeners;

import com.ixbemex.dutafilk21.data.local.entity.History;
import com.ixbemex.dutafilk21.data.local.entity.Media;
import com.ixbemex.dutafilk21.ui.seriedetails.SerieDetailsActivity;
import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.error.VungleException;

/** The serie's Vungle rewarded ad: when it ends, the serie plays. */
public class SerieVunglePlayCallback implements PlayAdCallback {
    public final SerieDetailsActivity activity;
    public final History history;
    public final Media media;

    public SerieVunglePlayCallback(SerieDetailsActivity activity, History history, Media media) {
        this.activity = activity;
        this.history = history;
        this.media = media;
    }

    /**
     * Playback starts on any end of the ad, whether or not it was completed and whether or not the
     * call to action was tapped.
     */
    @Override
    public void onAdEnd(String id, boolean completed, boolean isCTAClicked) {
        activity.playFromHistory(history, media);
    }

    /**
     * This one-argument end event is left empty, so playback starts only from the three-argument
     * form.
     */
    @Override
    public void onAdEnd(String id) {
    }

    @Override
    public void creativeId(String creativeId) {
    }

    @Override
    public void onAdStart(String id) {
    }

    @Override
    public void onAdClick(String id) {
    }

    @Override
    public void onAdRewarded(String id) {
    }

    @Override
    public void onAdLeftApplication(String id) {
    }

    @Override
    public void onAdViewed(String id) {
    }

    @Override
    public void onError(String id, VungleException exception) {
    }
}
