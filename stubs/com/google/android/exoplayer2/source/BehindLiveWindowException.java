/* Stand-in for ExoPlayer 2 (com.google.android.exoplayer2.source), which no registry serves here: the error of a live stream that fell behind its window. */
package com.google.android.exoplayer2.source;

import java.io.IOException;

public final class BehindLiveWindowException extends IOException {}
