/*
 * Continues playback from a season lookup: onNext reads the current episode index from the
 * controller's videoSizeState and either plays the next episode of the SeasonInfo or leaves the
 * player, and a failed lookup also leaves.
 */
package player.callbacks;

import com.ixbemex.dutafilk21.ui.player.activities.EasyPlexMainPlayer;

import org.jetbrains.annotations.NotNull;

import model.AdPlacement;
import app.player.PlayerController;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import seasons.SeasonInfo;

/** Plays the following episode when the current one is not the last, otherwise leaves the player. */
public class NextEpisodeObserver implements Observer {
  public final EasyPlexMainPlayer player;

  @Override
  public void onError(@NotNull Throwable e) {
    player.onBackPressed();
  }

  @Override
  public void onNext(@NotNull Object t) {
    SeasonInfo seasonsResult = (SeasonInfo) t;
    // The next episode plays when the index is not the last and the controller's title matches the
    // episode stored at that index. With five episodes and index 2, index 3 plays; with index 4 or
    // a title mismatch, onBackPressed runs.
    if (((PlayerController) player.getPlayerController()).videoSizeState.get() != seasonsResult.getEpisodes().size() - 1
            && ((PlayerController) player.getPlayerController())
            .getTitle()
            .equals(((AdPlacement) seasonsResult.getEpisodes().get(((PlayerController) player.getPlayerController()).videoSizeState.get())).getTitle()))
      EasyPlexMainPlayer.playEpisode(
              player,
              seasonsResult,
              ((PlayerController) player.getPlayerController()).videoSizeState.get() + 1);
    else player.onBackPressed();
  }

  @Override
  public void onSubscribe(@NotNull Disposable d) {
  }

  @Override
  public void onComplete() {
  }

  public NextEpisodeObserver(EasyPlexMainPlayer player) {
    super();
    this.player = player;
  }
}
