/* Stand-in for the Appnext SDK (com.appnext.ads.fullscreen), which no registry serves: a full-screen video ad
 * (see com.appnext.core.Ad) that is always watched to its end, so videoEnded comes before onAdClosed. */
package com.appnext.ads.fullscreen;

import android.content.Context;

import com.appnext.core.Ad;
import com.appnext.core.AppnextAdCreativeType;
import com.appnext.core.callbacks.OnVideoEnded;

public class RewardedVideo extends Ad {

    private OnVideoEnded onVideoEnded;

    public RewardedVideo(Context context, String placementId) {
        super(context, placementId, AppnextAdCreativeType.VIDEO);
    }

    public void setOnVideoEndedCallback(OnVideoEnded callback) {
        onVideoEnded = callback;
    }

    @Override
    protected void played() {
        if (onVideoEnded != null) {
            onVideoEnded.videoEnded();
        }
    }
}
