/* Stand-in for ExoPlayer 2 (com.google.android.exoplayer2.video), which no registry serves here: the video listener the app implements. */
package com.google.android.exoplayer2.video;

/** Every method has an empty default, so a listener overrides only what it needs. */
public interface VideoListener {

  default void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees,
      float pixelWidthHeightRatio) {}

  default void onSurfaceSizeChanged(int width, int height) {}

  default void onRenderedFirstFrame() {}
}
