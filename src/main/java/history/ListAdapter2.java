/*
 * Adapter for server-side My List movie rows, showing title and poster. It is filled from outside
 * through public fields (items, context, repository, prefs and watchlist). Binding gives each
 * row's card and delete button a listener that holds the row's holder and item. ListObserver,
 * given a ListHolder2, reaches this adapter's context through outer to start the movie screen.
 */
package history;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixbemex.dutafilk21.R;
import com.ixbemex.dutafilk21.data.local.entity.Media;

import config.TokenManager;
import repositories.DownloadRepository;
import repository.WatchlistService;

import java.util.List;

import util.CastHelper;

/** My List's movies on the server: a tap fetches the movie and opens it, the delete button asks before removing it there. */
public class ListAdapter2 extends RecyclerView.Adapter<ListAdapter2.ListHolder2> {
    public List<Media> items;
    public Context context;
    public DownloadRepository repository;
    public TokenManager prefs;
    public WatchlistService watchlist;

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @NonNull
    @Override
    public ListHolder2 onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ListHolder2(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ListHolder2 holder, int position) {
        // The position comes from the RecyclerView and is below getItemCount, so items is non-null
        // whenever this runs.
        Media item = items.get(position);
        holder.title.setText(item.getTitle());
        CastHelper.loadImage(context, holder.image, item.getPosterPath());
        // New listeners are made on every bind, so a recycled holder never keeps the item of its
        // earlier position.
        holder.card.setOnClickListener(new app.ui.click.ActionClickListener(holder, item));
        holder.delete.setOnClickListener(new ads.ActionClickListener(holder, item));
    }

    public static class ListHolder2 extends ItemListHolder {
        // the dispatchers reach this adapter as outer or as adapter
        public final ListAdapter2 outer;
        public final ListAdapter2 adapter;

        public ListHolder2(ListAdapter2 adapter, View itemView) {
            super(itemView);
            this.outer = adapter;
            this.adapter = adapter;
        }
    }
}
