/* Stand-in for ExoPlayer 2 (com.google.android.exoplayer2), which no registry serves here: the timeline type the listener receives. */
package com.google.android.exoplayer2;

/**
 * Empty: it has no windows or periods to read, unlike ExoPlayer's.
 */
public abstract class Timeline {}
