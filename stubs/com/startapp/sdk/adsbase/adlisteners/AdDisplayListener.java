/* Stand-in for the Start.io SDK (com.startapp.sdk.adsbase.adlisteners), which no registry serves: the display listener the app implements. */
package com.startapp.sdk.adsbase.adlisteners;

import com.startapp.sdk.adsbase.Ad;

public interface AdDisplayListener {
    void adHidden(Ad ad);

    void adDisplayed(Ad ad);

    void adClicked(Ad ad);

    void adNotDisplayed(Ad ad);
}
