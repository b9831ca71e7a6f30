/* Stand-in for ExoPlayer 2 (com.google.android.exoplayer2), which no registry serves here: plain player state, no decoding. */
package com.google.android.exoplayer2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Idle until prepare(), then buffering, and ready once the main looper runs. While ready with
 * playWhenReady set, the position runs with the uptime clock and the player ends when it reaches
 * the duration. Listeners are told of each change on the calling (main) thread.
 */
public class SimpleExoPlayer implements Player {

  /** Nothing is decoded, so the media length is set here; C.TIME_UNSET (unknown) never ends. */
  public long durationMs = C.TIME_UNSET;

  private final Handler handler = new Handler(Looper.getMainLooper());
  private final CopyOnWriteArrayList<Player.EventListener> listeners = new CopyOnWriteArrayList<>();
  private PlaybackParameters playbackParameters = new PlaybackParameters(1f);
  private final Runnable becomeReady = this::becomeReady;
  private final Runnable reachEnd = this::reachEnd;
  private int playbackState = STATE_IDLE;
  /** The media last given; nothing is loaded from it. */
  private MediaItem mediaItem;
  private boolean playWhenReady;
  /** The position at clockStartMs; it advances from there only while playing. */
  private long positionMs;
  private long clockStartMs;

  protected SimpleExoPlayer() {}

  public static final class Builder {

    /**
     * The context is ignored, since nothing is rendered.
     */
    public Builder(Context context) {}

    public SimpleExoPlayer build() {
      return new SimpleExoPlayer();
    }
  }

  public void addListener(Player.EventListener listener) {
    listeners.add(listener);
  }

  public void setMediaItem(MediaItem mediaItem) {
    this.mediaItem = mediaItem;
  }

  public MediaItem getCurrentMediaItem() {
    return mediaItem;
  }

  public void prepare() {
    if (playbackState == STATE_IDLE) {
      startBuffering();
    }
  }

  public int getPlaybackState() {
    return playbackState;
  }

  public boolean getPlayWhenReady() {
    return playWhenReady;
  }

  public void setPlayWhenReady(boolean playWhenReady) {
    if (playWhenReady != this.playWhenReady) {
      update(playWhenReady, playbackState);
    }
  }

  public PlaybackParameters getPlaybackParameters() {
    return playbackParameters;
  }

  /** The speed is only kept: the position still runs with the clock, as nothing is decoded. */
  public void setPlaybackParameters(PlaybackParameters playbackParameters) {
    this.playbackParameters = playbackParameters;
    for (Player.EventListener listener : listeners) {
      listener.onPlaybackParametersChanged(playbackParameters);
    }
  }

  /** There is a single window, so this is always 0. */
  public int getCurrentWindowIndex() {
    return 0;
  }

  public long getDuration() {
    return durationMs;
  }

  public long getCurrentPosition() {
    long position = positionMs + (isPlaying() ? SystemClock.uptimeMillis() - clockStartMs : 0);
    return durationMs == C.TIME_UNSET ? position : Math.min(position, durationMs);
  }

  /** Nothing is loaded ahead of the playhead. */
  public long getBufferedPosition() {
    return getCurrentPosition();
  }

  public void seekTo(long positionMs) {
    seekTo(getCurrentWindowIndex(), positionMs);
  }

  /**
   * The window index is ignored, and a seek while ready keeps the player ready with no buffering
   * step; ExoPlayer goes back to buffering after a seek and rejects an index outside its timeline.
   */
  public void seekTo(int windowIndex, long positionMs) {
    long target = Math.max(0, positionMs);
    if (durationMs != C.TIME_UNSET) {
      target = Math.min(target, durationMs);
    }
    this.positionMs = target;
    clockStartMs = SystemClock.uptimeMillis();
    for (Player.EventListener listener : listeners) {
      listener.onPositionDiscontinuity(DISCONTINUITY_REASON_SEEK);
    }
    // Seeking back from the end loads again, as after prepare.
    if (playbackState == STATE_ENDED && (durationMs == C.TIME_UNSET || target < durationMs)) {
      startBuffering();
    } else {
      scheduleEnd();
    }
    for (Player.EventListener listener : listeners) {
      listener.onSeekProcessed();
    }
  }

  private boolean isPlaying() {
    return playbackState == STATE_READY && playWhenReady;
  }

  private void startBuffering() {
    handler.removeCallbacks(becomeReady);
    update(playWhenReady, STATE_BUFFERING);
    for (Player.EventListener listener : listeners) {
      listener.onLoadingChanged(true);
    }
    handler.post(becomeReady);
  }

  private void becomeReady() {
    if (playbackState != STATE_BUFFERING) {
      return;
    }
    for (Player.EventListener listener : listeners) {
      listener.onLoadingChanged(false);
    }
    update(playWhenReady, STATE_READY);
  }

  private void reachEnd() {
    if (isPlaying()) {
      update(playWhenReady, STATE_ENDED);
    }
  }

  /** Freezes the position at the change, applies it, then tells the listeners. */
  private void update(boolean playWhenReady, int playbackState) {
    boolean wasPlaying = isPlaying();
    positionMs = getCurrentPosition();
    clockStartMs = SystemClock.uptimeMillis();
    this.playWhenReady = playWhenReady;
    this.playbackState = playbackState;
    scheduleEnd();
    boolean playing = isPlaying();
    for (Player.EventListener listener : listeners) {
      listener.onPlayerStateChanged(playWhenReady, playbackState);
      if (playing != wasPlaying) {
        listener.onIsPlayingChanged(playing);
      }
    }
  }

  private void scheduleEnd() {
    handler.removeCallbacks(reachEnd);
    if (isPlaying() && durationMs != C.TIME_UNSET) {
      // The end waits out the remaining media time on the uptime clock whatever the speed: with a
      // 10000 ms duration at position 4000 it fires after 6000 ms even at speed 2, where ExoPlayer
      // would end after 3000.
      handler.postDelayed(reachEnd, Math.max(0, durationMs - positionMs));
    }
  }
}
