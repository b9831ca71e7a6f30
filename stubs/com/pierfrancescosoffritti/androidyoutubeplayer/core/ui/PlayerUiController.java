/* Stand-in for android-youtube-player (com.pierfrancescosoffritti.androidyoutubeplayer.core), which no registry serves here: the controls drawn over the player. */
package com.pierfrancescosoffritti.androidyoutubeplayer.core.ui;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.ui.menu.YouTubePlayerMenu;

public class PlayerUiController {

  private final YouTubePlayerMenu menu = new YouTubePlayerMenu();

  public YouTubePlayerMenu getMenu() {
    return menu;
  }
}
