/*
 * Removes one My List row in two steps. The database delete runs on whatever thread calls run, and
 * the in-memory list change is then posted to the row's view so it happens on the main thread. The
 * branch taken depends on which constructor built the holder.
 */
package actions;

import com.ixbemex.dutafilk21.data.local.entity.Animes;
import com.ixbemex.dutafilk21.data.local.entity.Series;

import history.AnimesAdapter;
import history.SeriesListAdapter;
import io.reactivex.functions.Action;

/** Deletes a My List row (an anime or a serie) from the local database; run on the IO scheduler. */
public final class PopupMenuListener implements Action {
    /**
     * Stored as Object, but the two constructors guarantee an anime or serie holder, which the
     * else branch relies on when it casts.
     */
    public final Object holder;
    public final Object item;

    public PopupMenuListener(AnimesAdapter.AnimesHolder holder, Animes animes) {
        this.holder = holder;
        this.item = animes;
    }

    public PopupMenuListener(SeriesListAdapter.SeriesListHolder holder, Series series) {
        this.holder = holder;
        this.item = series;
    }

    @Override
    public void run() {
        if (holder instanceof AnimesAdapter.AnimesHolder) {
            AnimesAdapter.AnimesHolder h = (AnimesAdapter.AnimesHolder) holder;
            h.adapter.repository.animeDao.deleteAnime((Animes) item);
            h.itemView.post(() -> {
                h.adapter.items.remove(item);
                h.adapter.notifyDataSetChanged();
            });
        } else {
            SeriesListAdapter.SeriesListHolder h = (SeriesListAdapter.SeriesListHolder) holder;
            h.adapter.repository.removeSeries((Series) item);
            h.itemView.post(() -> {
                h.adapter.items.remove(item);
                h.adapter.notifyDataSetChanged();
            });
        }
    }
}
