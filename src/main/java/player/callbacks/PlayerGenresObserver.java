/*
 * Fills the player's genresSpinner from a GenresByID emission, restores player.selectedPosition
 * and attaches a GenreSpinnerListener built from this observer. The failure message comes from a
 * string resource rather than a literal, so it follows the app's localized resources.
 */
package player.callbacks;

import android.widget.Toast;

import com.ixbemex.dutafilk21.R;
import com.ixbemex.dutafilk21.data.model.genres.Genre;
import com.ixbemex.dutafilk21.data.model.genres.GenresByID;
import com.ixbemex.dutafilk21.ui.player.activities.EasyPlexMainPlayer;
import com.ixbemex.dutafilk21.ui.player.activities.GenreSpinnerListener;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class PlayerGenresObserver implements Observer {
    public final EasyPlexMainPlayer player;

    public PlayerGenresObserver(EasyPlexMainPlayer player) {
        this.player = player;
    }

    @Override
    public void onNext(@NotNull Object o) {
        List<Genre> list = ((GenresByID) o).getGenresList();
        if (!list.isEmpty()) {
            // PlayerGenresListObserver targets the same spinner, so whichever of the two emits
            // last decides its items and listener.
            player.binding.genresSpinner.setItem(list);
            player.binding.genresSpinner.setSelection(player.selectedPosition);
            // Items are set before setSelection so that the restored index applies to the new
            // list.
            player.binding.genresSpinner.setOnItemSelectedListener(new GenreSpinnerListener(this));
        } else {
            Toast.makeText(player, R.string.unable_to_get_genres, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Subscription and completion are ignored; a failed request shows the same toast as an empty
     * list and leaves the spinner untouched.
     */
    @Override
    public void onSubscribe(@NotNull Disposable d) {

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onError(@NotNull Throwable e) {
        Toast.makeText(player, R.string.unable_to_get_genres, Toast.LENGTH_SHORT).show();
    }
}
