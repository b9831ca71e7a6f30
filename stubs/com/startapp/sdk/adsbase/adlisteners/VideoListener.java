/* Stand-in for the Start.io SDK (com.startapp.sdk.adsbase.adlisteners), which no registry serves: told when a rewarded video is watched to its end. */
package com.startapp.sdk.adsbase.adlisteners;

public interface VideoListener {
    void onVideoCompleted();
}
