/*
 * Adapter for locally stored My List series, showing title and poster, filled from outside through
 * public fields. Each bind gives the card and the delete button listeners that hold the holder and
 * the Series. SeriesObserver uses the holder to reach this adapter's context when it opens the
 * serie.
 */
package history;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixbemex.dutafilk21.R;
import com.ixbemex.dutafilk21.data.local.entity.Series;

import io.reactivex.disposables.CompositeDisposable;
import repositories.DownloadRepository;

import java.util.List;

import util.CastHelper;

/** My List's series, kept in the local database: a tap fetches the serie and opens it, the delete button asks before removing it. */
public class SeriesListAdapter extends RecyclerView.Adapter<SeriesListAdapter.SeriesListHolder> {
    public List<Series> items;
    public Context context;
    public DownloadRepository repository;
    /**
     * Final and created with the adapter, so the outer and adapter fields of every holder reach
     * the same container.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public int getItemCount() {
        // Null items count as an empty list, so no bind is requested before the list is set.
        return items != null ? items.size() : 0;
    }

    @NonNull
    @Override
    public SeriesListHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SeriesListHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SeriesListHolder holder, int position) {
        Series item = items.get(position);
        holder.title.setText(item.getTitle());
        // Series exposes the poster as the posterPath field, not through a getter as Media does.
        CastHelper.loadImage(context, holder.image, item.posterPath);
        holder.card.setOnClickListener(new app.ui.click.ActionClickListener(holder, item));
        holder.delete.setOnClickListener(new ads.ActionClickListener(holder, item));
    }

    public static class SeriesListHolder extends ItemListHolder {
        // the dispatchers reach this adapter as outer or as adapter
        public final SeriesListAdapter outer;
        public final SeriesListAdapter adapter;

        public SeriesListHolder(SeriesListAdapter adapter, View itemView) {
            super(itemView);
            this.outer = adapter;
            this.adapter = adapter;
        }
    }
}
