/*
 * Feeds each paged list of a network's titles into the owner's shared genre list adapter. On the
 * first delivery it also wires that adapter and a three-column grid into the recycler view.
 */
package ads;

import androidx.lifecycle.Observer;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixbemex.dutafilk21.data.local.entity.Media;

import networks.NetworksAdapter;

/** Shows each page list of a network's titles in the network dialog's grid. */
public final class NetworkMoviesObserver implements Observer<PagedList<Media>> {
    public final NetworksAdapter.NetworkViewHolder holder;
    public final RecyclerView recyclerView;

    public NetworkMoviesObserver(NetworksAdapter.NetworkViewHolder holder, RecyclerView recyclerView) {
        this.holder = holder;
        this.recyclerView = recyclerView;
    }

    @Override
    public void onChanged(PagedList<Media> movies) {
        // Comparing the current adapter lets later page lists skip resetting the layout manager,
        // which would lose the grid's scroll position. The view is wired again only when it holds
        // some other adapter.
        if (recyclerView.getAdapter() != holder.owner.genreListAdapter) {
            recyclerView.setLayoutManager(new GridLayoutManager(holder.owner.context, 3));
            recyclerView.setAdapter(holder.owner.genreListAdapter);
        }
        holder.owner.genreListAdapter.submitList(movies);
    }
}
