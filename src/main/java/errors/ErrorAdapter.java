/*
 * Shows a list of error strings, one StreamItemBinding row each, and gives every row a click
 * listener built from its holder.
 */
package errors;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.paypal.pyplcheckout.utils.TargetClickDispatcher;

import java.util.List;

import databinding.StreamItemBinding;

/** A list of load errors; tapping one closes the app so that it can be started again (TargetClickDispatcher kind 24). */
public class ErrorAdapter extends RecyclerView.Adapter<ErrorAdapter.ErrorHolder> {
    public List<String> items;
    public Context context;

    @Override
    public int getItemCount() {
        // A null list shows as empty instead of throwing.
        return items != null ? items.size() : 0;
    }

    @NonNull
    @Override
    public ErrorHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ErrorHolder(this, StreamItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ErrorHolder holder, int position) {
        holder.binding.itemText.setText(items.get(position));
        // Set again on each bind, so a recycled row gets a dispatcher for its current holder.
        holder.itemView.setOnClickListener(new TargetClickDispatcher(holder));
    }

    public static class ErrorHolder extends RecyclerView.ViewHolder {
        /**
         * Lets code holding only the row reach this adapter and its context.
         */
        public final ErrorAdapter outer;
        public final StreamItemBinding binding;

        public ErrorHolder(ErrorAdapter outer, StreamItemBinding binding) {
            super(binding.getRoot());
            this.outer = outer;
            this.binding = binding;
        }
    }
}
