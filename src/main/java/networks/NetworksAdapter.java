/*
 * Binds the TV networks to item_media cards showing only each network's name, with an
 * ActionClickListener attached to every card. The adapter also carries the state the tap dialog
 * needs: the repository, the paged genre list adapter, and networkId, which holds the chosen
 * network's id for the paging logic to observe. All of these except networkId are public fields
 * the owner sets.
 */
package networks;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.ixbemex.dutafilk21.data.model.networks.Network;

import java.util.List;

import ads.ActionClickListener;
import app.ads.GenreListAdapter;
import databinding.ItemMediaBinding;
import repository.MediaRepository;

/**
 * The TV networks row of the home screen (also shown as a grid). A tap opens a dialog with the
 * network's titles, paged: the network id goes into networkId, which MoviesByNetworkFunction turns
 * into the paged list that genreListAdapter shows.
 */
public class NetworksAdapter extends RecyclerView.Adapter<NetworksAdapter.NetworkViewHolder> {
    /**
     * Assigned by the owner; when it is null the adapter reports zero rows.
     */
    public List<Network> items;
    public Context context;
    public MediaRepository mediaRepository;
    /**
     * Shows the paged titles of the tapped network inside the dialog.
     */
    public GenreListAdapter genreListAdapter;
    /**
     * Final and created with the adapter, so whatever observes it keeps watching the same LiveData
     * as the selected id changes.
     */
    public final MutableLiveData<String> networkId = new MutableLiveData<>();

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @NonNull
    @Override
    public NetworkViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new NetworkViewHolder(this, ItemMediaBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull NetworkViewHolder holder, int position) {
        Network network = items.get(position);
        // Only the name is bound; unlike the media rows, no image is loaded.
        holder.binding.title.setText(network.getName());
        // Built on each bind, so a recycled card always refers to the network now at this
        // position.
        holder.binding.card.setOnClickListener(new ActionClickListener(holder, network));
    }

    public static class NetworkViewHolder extends RecyclerView.ViewHolder {
        /**
         * Lets the click listener reach networkId, the repository and the genre list adapter.
         */
        public final NetworksAdapter owner;
        public final ItemMediaBinding binding;

        public NetworkViewHolder(NetworksAdapter owner, ItemMediaBinding binding) {
            super(binding.getRoot());
            this.owner = owner;
            this.binding = binding;
        }
    }
}
