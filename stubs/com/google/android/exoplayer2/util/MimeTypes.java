/* Stand-in for ExoPlayer 2 (com.google.android.exoplayer2.util), which no registry serves here: the subtitle formats the app names. */
package com.google.android.exoplayer2.util;

public final class MimeTypes {

  public static final String TEXT_VTT = "text/vtt";
  public static final String TEXT_SSA = "text/x-ssa";
  public static final String APPLICATION_SUBRIP = "application/x-subrip";

  private MimeTypes() {}
}
