/* Stand-in for ExoPlayer 2 (com.google.android.exoplayer2), which no registry serves here: a playback error whose cause the app inspects. */
package com.google.android.exoplayer2;

import java.io.IOException;

public final class ExoPlaybackException extends Exception {

  private ExoPlaybackException(Throwable cause) {
    super(cause);
  }

  /** An error raised by the media source, e.g. a BehindLiveWindowException. */
  public static ExoPlaybackException createForSource(IOException cause) {
    return new ExoPlaybackException(cause);
  }
}
