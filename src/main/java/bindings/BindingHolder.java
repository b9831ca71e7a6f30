/*
 * Wraps an inflated ItemActionBinding as a list row and sets its single row-wide click listener
 * once, when the holder is created, rather than on every bind.
 */
package bindings;

import androidx.recyclerview.widget.RecyclerView;

import databinding.ItemActionBinding;

/** A row with one action button; a click anywhere on the row runs the button's handler. */
public class BindingHolder extends RecyclerView.ViewHolder {
    public final ItemActionBinding binding;

    public BindingHolder(ItemActionBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
        binding.getRoot().setOnClickListener(new com.paypal.pyplcheckout.utils.TargetClickDispatcher(this));
    }
}
