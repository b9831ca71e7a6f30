/* Stand-in for android-youtube-player (com.pierfrancescosoffritti.androidyoutubeplayer.core), which no registry serves here: the player's options menu. */
package com.pierfrancescosoffritti.androidyoutubeplayer.core.ui.menu;

public class YouTubePlayerMenu {

  /** The stand-in never shows the menu, so there is nothing to close. */
  public void dismiss() {}
}
