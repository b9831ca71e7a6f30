/* Stand-in for ExoPlayer 2 (com.google.android.exoplayer2.trackselection), which no registry serves here: the track selections the listener receives. */
package com.google.android.exoplayer2.trackselection;

/**
 * Empty: it has no selections to read.
 */
public final class TrackSelectionArray {}
