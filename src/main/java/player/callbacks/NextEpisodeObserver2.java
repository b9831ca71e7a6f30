/*
 * Handles a SeasonInfo emission when an episode ends: it either moves on to the next episode or
 * closes the player, and a failed request also closes it.
 */
package player.callbacks;

import com.ixbemex.dutafilk21.ui.player.activities.EasyPlexMainPlayer;

import org.jetbrains.annotations.NotNull;

import app.player.PlayerController;
import model.AdPlacement;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import seasons.SeasonInfo;

public class NextEpisodeObserver2 implements Observer {
    public final EasyPlexMainPlayer player;

    public NextEpisodeObserver2(EasyPlexMainPlayer player) {
        this.player = player;
    }

    @Override
    public void onSubscribe(@NotNull Disposable d) {
    }

    @Override
    public void onNext(@NotNull Object o) {
        SeasonInfo info = (SeasonInfo) o;
        // Advances only when the current index, read from videoSizeState, is not the last one and
        // the current title matches that episode's name. With 5 episodes and a matching index of
        // 2, episode index 3 is played; at index 4, or on a title mismatch, the player closes.
        if (((PlayerController) player.getPlayerController()).videoSizeState.get() != info.getEpisodes().size() - 1
                && ((PlayerController) player.getPlayerController()).getTitle().equals(((AdPlacement) info.getEpisodes().get(((PlayerController) player.getPlayerController()).videoSizeState.get())).getName())) {
            int episodeNumber = ((PlayerController) player.getPlayerController()).videoSizeState.get() + 1;
            EasyPlexMainPlayer.playNextEpisode(player, info, episodeNumber);
        } else {
            player.onBackPressed();
        }
    }

    @Override
    public void onError(@NotNull Throwable e) {
        player.onBackPressed();
    }

    @Override
    public void onComplete() {
    }
}
