/* Stand-in for the Vungle SDK 6 (com.vungle.warren), which no registry serves: the banner view that
   Banners.getBanner returns, an empty FrameLayout. */
package com.vungle.warren;

import android.content.Context;
import android.widget.FrameLayout;

public class VungleBanner extends FrameLayout {
    VungleBanner(Context context) {
        super(context);
    }
}
