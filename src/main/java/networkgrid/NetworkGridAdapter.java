/*
 * A grid version of the networks list. It reuses NetworksAdapter's data and binding but creates
 * NetworkGridHolder instances, so that each click listener is built from a grid holder.
 */
package networkgrid;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.ixbemex.dutafilk21.data.model.networks.Network;

import ads.ActionClickListener;
import databinding.ItemMediaBinding;
import networks.NetworksAdapter;

/** The networks shown as a grid: the same adapter as the home row, with the grid's click action. */
public class NetworkGridAdapter extends NetworksAdapter {

    @NonNull
    @Override
    public NetworksAdapter.NetworkViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Creating only NetworkGridHolder is what makes the cast in onBindViewHolder safe.
        return new NetworkGridHolder(this, ItemMediaBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull NetworksAdapter.NetworkViewHolder holder, int position) {
        Network network = items.get(position);
        holder.binding.title.setText(network.getName());
        // The cast selects the ActionClickListener constructor that takes a NetworkGridHolder, and
        // that choice gives the grid its own click action. A holder of the base type would throw
        // ClassCastException here.
        holder.binding.card.setOnClickListener(new ActionClickListener((NetworkGridHolder) holder, network));
    }

    /**
     * Adds no members; its type alone marks a row as belonging to the grid.
     */
    public static class NetworkGridHolder extends NetworksAdapter.NetworkViewHolder {
        public NetworkGridHolder(NetworksAdapter owner, ItemMediaBinding binding) {
            super(owner, binding);
        }
    }
}
