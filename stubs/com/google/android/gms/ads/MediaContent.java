/* Stand-in for Google Mobile Ads (com.google.android.gms.ads), which needs Google Play services and the ad
   network and so cannot run here: the media of a native ad, handed from NativeAd to MediaView. */
package com.google.android.gms.ads;

public interface MediaContent {
}
