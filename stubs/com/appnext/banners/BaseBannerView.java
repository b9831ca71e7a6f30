/* Stand-in for the Appnext SDK (com.appnext.banners), which no registry serves: a banner frame. With no ad network
 * there is no creative to put in it, so loading leaves it empty. */
package com.appnext.banners;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BaseBannerView extends FrameLayout {

    public BaseBannerView(Context context) {
        super(context);
    }

    public BaseBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // The placement and size would only matter to the ad network.
    public void setPlacementId(String placementId) {
    }

    public void setBannerSize(BannerSize bannerSize) {
    }

    public void loadAd(BannerAdRequest request) {
    }
}
