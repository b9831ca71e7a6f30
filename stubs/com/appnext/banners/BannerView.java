/* Stand-in for the Appnext SDK (com.appnext.banners), which no registry serves: the banner the app builds in code
 * or puts in a layout (see BaseBannerView). */
package com.appnext.banners;

import android.content.Context;
import android.util.AttributeSet;

public class BannerView extends BaseBannerView {

    public BannerView(Context context) {
        super(context);
    }

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
