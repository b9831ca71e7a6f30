/* Stand-in for Facebook Audience Network (com.facebook.ads), which needs its ad servers and so cannot run
   here: the AdChoices view of a native ad. It shows nothing: there are no ad choices here. */
package com.facebook.ads;

import android.content.Context;
import android.widget.LinearLayout;

public class AdOptionsView extends LinearLayout {

    public AdOptionsView(Context context, NativeAdBase nativeAd, NativeAdLayout nativeAdLayout) {
        super(context);
    }
}
