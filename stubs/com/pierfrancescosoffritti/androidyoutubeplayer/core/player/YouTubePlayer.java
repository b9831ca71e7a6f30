/* Stand-in for android-youtube-player (com.pierfrancescosoffritti.androidyoutubeplayer.core), which no registry serves here: a player that records what it is asked to load, with no web view. */
package com.pierfrancescosoffritti.androidyoutubeplayer.core.player;

public class YouTubePlayer {

  /** The last video asked for, and its start second; null and 0 until loadVideo is called. */
  public String videoId;
  public float startSeconds;

  public void loadVideo(String videoId, float startSeconds) {
    this.videoId = videoId;
    this.startSeconds = startSeconds;
  }
}
