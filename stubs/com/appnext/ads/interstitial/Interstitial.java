/* Stand-in for the Appnext SDK (com.appnext.ads.interstitial), which no registry serves: a full-screen ad (see com.appnext.core.Ad). */
package com.appnext.ads.interstitial;

import android.content.Context;

import com.appnext.core.Ad;
import com.appnext.core.AppnextAdCreativeType;

public class Interstitial extends Ad {

    public Interstitial(Context context, String placementId) {
        super(context, placementId, AppnextAdCreativeType.STATIC);
    }
}
