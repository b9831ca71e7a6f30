/*
 * Binds each Plan to a one-line text row and hands row taps to ClickDispatcher2 with the holder,
 * context and plan. items, context and settings are public fields that must be set from outside
 * before the list is shown. The plan list itself is not copied here.
 */
package plans;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixbemex.dutafilk21.data.model.plans.Plan;
import com.paypal.pyplcheckout.utils.ClickDispatcher2;

import java.util.List;

import config.ConfigHolder;
import databinding.StreamItemBinding;

/** The plans on the settings screen; a tap opens the payment screen of the configured method (ClickDispatcher2 mode 14). */
public class PlansAdapter extends RecyclerView.Adapter<PlansAdapter.PlanHolder> {
    public List<Plan> items;
    public Context context;
    public ConfigHolder settings;

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder is never reached with null items.
        return items != null ? items.size() : 0;
    }

    @NonNull
    @Override
    public PlanHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PlanHolder(this, StreamItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PlanHolder holder, int position) {
        Plan plan = items.get(position);
        // String concatenation joins name, price and currency with single spaces, e.g. "Gold 4.99
        // USD"; a null part prints as "null".
        holder.binding.itemText.setText(plan.getName() + " " + plan.getPrice() + " " + plan.getCurrency());
        // A new listener is set on every bind, so a recycled row dispatches the plan it now shows,
        // not its previous one.
        holder.itemView.setOnClickListener(new ClickDispatcher2(holder, context, plan));
    }

    public static class PlanHolder extends RecyclerView.ViewHolder {
        /**
         * Lets code that holds only the view holder reach this adapter's fields.
         */
        public final PlansAdapter adapter;
        public final StreamItemBinding binding;

        public PlanHolder(PlansAdapter adapter, StreamItemBinding binding) {
            super(binding.getRoot());
            this.adapter = adapter;
            this.binding = binding;
        }
    }
}
