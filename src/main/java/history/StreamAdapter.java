/*
 * Adapter for locally stored My List live streams, showing the title only; unlike the other My
 * List adapters it loads no image. Screens set items, context, repository and authManager from
 * outside. Each bind attaches card and delete listeners that hold the holder and the Stream, and
 * they reach those fields back through outer or adapter.
 */
package history;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixbemex.dutafilk21.R;
import com.ixbemex.dutafilk21.data.local.entity.Stream;

import config.AuthManager;
import io.reactivex.disposables.CompositeDisposable;
import repositories.DownloadRepository;

import java.util.List;


/** My List's live streams, kept in the local database: a tap fetches the stream and opens it, the delete button asks before removing it. */
public class StreamAdapter extends RecyclerView.Adapter<StreamAdapter.StreamHolder> {
    public List<Stream> items;
    public Context context;
    public DownloadRepository repository;
    public AuthManager authManager;
    /**
     * One container per adapter, shared by all its holders through the adapter reference.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public int getItemCount() {
        // Null items count as an empty list, so binding never runs before the list is set.
        return items != null ? items.size() : 0;
    }

    @NonNull
    @Override
    public StreamHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new StreamHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull StreamHolder holder, int position) {
        Stream item = items.get(position);
        holder.title.setText(item.getTitle());
        // Listeners are rebuilt on every bind so a recycled row acts on its current Stream.
        holder.card.setOnClickListener(new ads.ActionClickListener(holder, item));
        holder.delete.setOnClickListener(new app.ui.click.ActionClickListener(holder, item));
    }

    public static class StreamHolder extends ItemListHolder {
        // the dispatchers reach this adapter as outer or as adapter
        public final StreamAdapter outer;
        public final StreamAdapter adapter;

        public StreamHolder(StreamAdapter adapter, View itemView) {
            super(itemView);
            this.outer = adapter;
            this.adapter = adapter;
        }
    }
}
