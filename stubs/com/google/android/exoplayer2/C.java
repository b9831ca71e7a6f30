/* Stand-in for ExoPlayer 2 (com.google.android.exoplayer2), which no registry serves here: the constants the app passes. */
package com.google.android.exoplayer2;

public final class C {

  /** The "no time known" value, as in ExoPlayer, so that comparisons against it behave the same. */
  public static final long TIME_UNSET = Long.MIN_VALUE + 1;

  public static final int TRACK_TYPE_AUDIO = 1;
  public static final int TRACK_TYPE_VIDEO = 2;

  private C() {}
}
