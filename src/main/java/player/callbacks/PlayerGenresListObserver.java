/*
 * Fills the player's genresSpinner from a GenresByID emission, restores player.selectedPosition
 * and attaches a SortSpinnerListener built from this observer. An empty list shows a short toast
 * and leaves the spinner unchanged.
 */
package player.callbacks;

import android.widget.Toast;

import com.ixbemex.dutafilk21.data.model.genres.Genre;
import com.ixbemex.dutafilk21.data.model.genres.GenresByID;
import com.ixbemex.dutafilk21.ui.player.activities.EasyPlexMainPlayer;
import com.ixbemex.dutafilk21.ui.player.activities.SortSpinnerListener;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class PlayerGenresListObserver implements Observer {
    public final EasyPlexMainPlayer player;

    public PlayerGenresListObserver(EasyPlexMainPlayer player) {
        this.player = player;
    }

    @Override
    public void onNext(@NotNull Object o) {
        List<Genre> list = ((GenresByID) o).getGenresList();
        if (!list.isEmpty()) {
            // PlayerGenresObserver writes the same genresSpinner, so whichever of the two emits
            // last sets the items and the listener.
            player.binding.genresSpinner.setItem(list);
            player.binding.genresSpinner.setSelection(player.selectedPosition);
            player.binding.genresSpinner.setOnItemSelectedListener(new SortSpinnerListener(this));
        } else {
            Toast.makeText(player, "Unable to Get Genres Lists", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * A failed load shows the same toast as an empty list.
     */
    @Override
    public void onError(@NotNull Throwable e) {
        Toast.makeText(player, "Unable to Get Genres Lists", Toast.LENGTH_SHORT).show();
    }

    /**
     * Completion changes nothing in the UI.
     */
    @Override
    public void onComplete() {

    }

    /**
     * The Disposable is dropped, so this observer cannot cancel its own subscription.
     */
    @Override
    public void onSubscribe(@NotNull Disposable d) {

    }
}
