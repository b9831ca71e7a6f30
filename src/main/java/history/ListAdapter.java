/*
 * Adapter for server-side My List series rows, each showing its name and poster. The screen fills
 * it from outside through the public items, context, repository and apiService fields. Every bind
 * gives the card and the delete button each a listener that is handed the holder and the item, and
 * those listeners reach back into the fields through the holder.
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

import com.ixbemex.dutafilk21.data.remote.ApiService;
import repositories.DownloadRepository;

import java.util.List;

import util.CastHelper;

/** My List's series on the server: a tap fetches the serie and opens it, the delete button asks before removing it there. */
public class ListAdapter extends RecyclerView.Adapter<ListAdapter.ListHolder> {
    public List<Media> items;
    public Context context;
    public DownloadRepository repository;
    public ApiService apiService;

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView can be attached before items is set.
        return items != null ? items.size() : 0;
    }

    @NonNull
    @Override
    public ListHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ListHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ListHolder holder, int position) {
        Media item = items.get(position);
        // Series rows read getName here, while the movie adapter reads getTitle.
        holder.title.setText(item.getName());
        CastHelper.loadImage(context, holder.image, item.getPosterPath());
        holder.card.setOnClickListener(new ads.ActionClickListener(holder, item));
        holder.delete.setOnClickListener(new app.ui.click.ActionClickListener(holder, item));
    }

    public static class ListHolder extends ItemListHolder {
        // the dispatchers reach this adapter as outer or as adapter
        public final ListAdapter outer;
        public final ListAdapter adapter;

        public ListHolder(ListAdapter adapter, View itemView) {
            super(itemView);
            this.outer = adapter;
            this.adapter = adapter;
        }
    }
}
