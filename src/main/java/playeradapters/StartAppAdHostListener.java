/*
 * Plays the media through the adapter once the Start.io interstitial is hidden. Display, click and
 * not-displayed events do nothing, so an ad that never shows never plays the serie.
 */
package playeradapters;

import ads2.AdHost;
import com.ixbemex.dutafilk21.data.local.entity.Media;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;

/** The Start.io interstitial before a serie picked in the player; once it is closed the serie plays. */
public class StartAppAdHostListener implements AdDisplayListener {
    public final AdHost adapter;
    public final Media media;

    public StartAppAdHostListener(AdHost adapter, Media media) {
        this.adapter = adapter;
        this.media = media;
    }

    @Override
    public void adHidden(Ad ad) {
        // Hiding the ad is the only event that starts playback.
        adapter.playMedia(media);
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
