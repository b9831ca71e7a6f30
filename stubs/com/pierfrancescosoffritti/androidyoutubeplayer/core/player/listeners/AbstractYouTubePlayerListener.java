/* Stand-in for android-youtube-player (com.pierfrancescosoffritti.androidyoutubeplayer.core), which no registry serves here: the listener the app extends. */
package com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;

public abstract class AbstractYouTubePlayerListener {

  /** Called once the player can load videos. */
  public void onReady(YouTubePlayer youTubePlayer) {}
}
