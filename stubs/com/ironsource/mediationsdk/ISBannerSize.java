/* Stand-in for the ironSource SDK (com.ironsource.mediationsdk), which no registry serves: the size asked
   of a banner; the stand-in banner has no content to size. */
package com.ironsource.mediationsdk;

public class ISBannerSize {
    public static final ISBannerSize BANNER = new ISBannerSize();

    private ISBannerSize() {
    }
}
