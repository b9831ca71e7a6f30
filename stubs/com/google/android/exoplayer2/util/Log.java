/* Stand-in for ExoPlayer 2 (com.google.android.exoplayer2.util), which no registry serves here: its log wrapper, writing to android.util.Log. */
package com.google.android.exoplayer2.util;

public final class Log {

  private Log() {}

  public static void i(String tag, String message) {
    // Always logs, with no log-level filter.
    android.util.Log.i(tag, message);
  }
}
