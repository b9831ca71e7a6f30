/* Stand-in for android-youtube-player (com.pierfrancescosoffritti.androidyoutubeplayer.core), which no registry serves here: the player view, without web view or network. */
package com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleObserver;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.ui.PlayerUiController;

import java.util.LinkedHashSet;
import java.util.Set;

/** Activities add it to their lifecycle; it has nothing to pause or release. */
public class YouTubePlayerView extends FrameLayout implements LifecycleObserver {

  private final YouTubePlayer youTubePlayer = new YouTubePlayer();
  private final PlayerUiController playerUiController = new PlayerUiController();
  private final Set<AbstractYouTubePlayerListener> listeners = new LinkedHashSet<>();
  private boolean fullScreen;

  public YouTubePlayerView(Context context) {
    super(context);
  }

  public YouTubePlayerView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /** Nothing has to load, so each new listener hears onReady on the next turn of the main looper. */
  public boolean addYouTubePlayerListener(AbstractYouTubePlayerListener listener) {
    if (!listeners.add(listener)) {
      return false;
    }
    new Handler(Looper.getMainLooper()).post(() -> listener.onReady(youTubePlayer));
    return true;
  }

  public PlayerUiController getPlayerUiController() {
    return playerUiController;
  }

  /**
   * Always false here, since nothing sets fullScreen to true; the library's view reports true
   * after enterFullScreen().
   */
  public boolean isFullScreen() {
    return fullScreen;
  }

  public void exitFullScreen() {
    fullScreen = false;
  }
}
