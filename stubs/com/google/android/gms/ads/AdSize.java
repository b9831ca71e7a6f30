/* Stand-in for Google Mobile Ads (com.google.android.gms.ads), which needs Google Play services and the ad
   network and so cannot run here: the size of a banner, in dp. */
package com.google.android.gms.ads;

public final class AdSize {

    public static final AdSize BANNER = new AdSize(320, 50);

    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
