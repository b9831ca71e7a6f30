/* Stand-in for ExoPlayer 2 (com.google.android.exoplayer2.trackselection), which no registry serves here: the track selector the player activity holds. */
package com.google.android.exoplayer2.trackselection;

import android.content.Context;

public class DefaultTrackSelector extends MappingTrackSelector {

  /**
   * The context is ignored and no tracks are selected.
   */
  public DefaultTrackSelector(Context context) {}
}
