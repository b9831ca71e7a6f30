/* Stand-in for ExoPlayer 2 (com.google.android.exoplayer2.source), which no registry serves here: the track groups the listener receives. */
package com.google.android.exoplayer2.source;

/**
 * Empty: it has no groups to read, unlike ExoPlayer's.
 */
public final class TrackGroupArray {}
