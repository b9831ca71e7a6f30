/*
 * Binds watched-movie Media to item_list rows with title and poster, giving the card an
 * ads.ActionClickListener and the delete button an app.ui.click.ActionClickListener, each with the
 * holder and the item. The remaining public fields can be reached from a row through its holder's
 * outer or adapter.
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
import config.AuthManager;
import config.ConfigHolder;
import repositories.DownloadRepository;

import java.util.List;

import util.CastHelper;

/** The watched movies: a tap fetches the movie and opens it, the delete button asks before removing it from the history (on the server when synced, else locally). */
public class HistoryListAdapter extends RecyclerView.Adapter<HistoryListAdapter.HistoryListHolder> {
    public List<Media> items;
    public Context context;
    public DownloadRepository repository;
    public AuthManager authManager;
    /**
     * A second AuthManager field beside authManager; each is assigned on its own, so the two may
     * hold different instances.
     */
    public AuthManager userSession;
    public ConfigHolder prefs;
    public ApiService apiService;

    @Override
    public int getItemCount() {
        // A null list shows as empty.
        return items != null ? items.size() : 0;
    }

    @NonNull
    @Override
    public HistoryListHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new HistoryListHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull HistoryListHolder holder, int position) {
        Media item = items.get(position);
        // Shows getTitle, where HistoryAdapter shows getName.
        holder.title.setText(item.getTitle());
        CastHelper.loadImage(context, holder.image, item.getPosterPath());
        holder.card.setOnClickListener(new ads.ActionClickListener(holder, item));
        holder.delete.setOnClickListener(new app.ui.click.ActionClickListener(holder, item));
    }

    public static class HistoryListHolder extends ItemListHolder {
        /**
         * Matches RecyclerView's default getItemViewType of 0, which this adapter does not
         * override.
         */
        public static final int VIEW_TYPE = 0;
        // the dispatchers reach this adapter as outer or as adapter
        public final HistoryListAdapter outer;
        public final HistoryListAdapter adapter;

        public HistoryListHolder(HistoryListAdapter adapter, View itemView) {
            super(itemView);
            this.outer = adapter;
            this.adapter = adapter;
        }
    }
}
