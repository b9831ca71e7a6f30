/* Stand-in for ExoPlayer 2 (com.google.android.exoplayer2.trackselection), which no registry serves here: the selector's view of which track types can play. */
package com.google.android.exoplayer2.trackselection;

import com.google.android.exoplayer2.C;

public abstract class MappingTrackSelector {

  /** Nothing is decoded here, so no tracks are mapped: this stays null until someone sets it. */
  public MappedTrackInfo currentMappedTrackInfo;

  public final MappedTrackInfo getCurrentMappedTrackInfo() {
    return currentMappedTrackInfo;
  }

  public static final class MappedTrackInfo {

    public static final int RENDERER_SUPPORT_NO_TRACKS = 0;
    public static final int RENDERER_SUPPORT_UNSUPPORTED_TRACKS = 1;

    /** Support level for each track type (indexed by C.TRACK_TYPE_*); all start with no tracks. */
    public final int[] typeSupport = new int[C.TRACK_TYPE_VIDEO + 1];

    /**
     * Reads back whatever was written into typeSupport by hand; ExoPlayer derives support from its
     * renderers.
     */
    public int getTypeSupport(int trackType) {
      return trackType >= 0 && trackType < typeSupport.length
          ? typeSupport[trackType] : RENDERER_SUPPORT_NO_TRACKS;
    }
  }
}
