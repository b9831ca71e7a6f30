/*
 * Fills the player's media-genres spinner from a GenresByID emission and attaches a
 * QualitySpinnerListener built from this observer. An empty list shows a short toast and leaves
 * the spinner as it was. The selection is restored from player.selectedPosition.
 */
package player.callbacks;

import android.widget.Toast;

import com.ixbemex.dutafilk21.data.model.genres.Genre;
import com.ixbemex.dutafilk21.data.model.genres.GenresByID;
import com.ixbemex.dutafilk21.ui.player.activities.EasyPlexMainPlayer;
import com.ixbemex.dutafilk21.ui.player.activities.QualitySpinnerListener;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class PlayerGenreSpinnerObserver implements Observer {
    public final EasyPlexMainPlayer player;

    public PlayerGenreSpinnerObserver(EasyPlexMainPlayer player) {
        this.player = player;
    }


    @Override
    public void onNext(@NotNull Object o) {
        List<Genre> list = ((GenresByID) o).getGenresList();
        if (!list.isEmpty()) {
            // Items are set before the selection so that the restored index refers to the new
            // list.
            player.binding.mediaGenresSpinner.setItem(list);
            player.binding.mediaGenresSpinner.setSelection(player.selectedPosition);
            player.binding.mediaGenresSpinner.setOnItemSelectedListener(new QualitySpinnerListener(this));
        } else
            Toast.makeText(player, "Unable to Get Genres Lists", Toast.LENGTH_SHORT).show();

    }

    /**
     * Completion is ignored; a failure shows the same toast as an empty list.
     */
    @Override
    public void onError(@NotNull Throwable e) {
        Toast.makeText(player, "Unable to Get Genres Lists", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onComplete() {

    }

    /**
     * The Disposable is not kept, so this observer cannot cancel its own subscription.
     */
    @Override
    public void onSubscribe(@NotNull Disposable d) {

    }
}
