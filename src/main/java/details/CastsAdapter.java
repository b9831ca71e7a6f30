/*
 * Shows a list of cast members that the caller assigns to the public cast field; the adapter never
 * loads them itself. Each row is inflated through DataBindingUtil into an ItemCastBinding. A
 * CastsViewHolder holds that binding together with the adapter, and the row is bound from the
 * member at its position. The click listener receives the holder and the member.
 */
package details;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.ixbemex.dutafilk21.R;
import com.ixbemex.dutafilk21.data.model.credits.Cast;

import java.util.List;

import ads.ActionClickListener;
import databinding.ItemCastBinding;
import util.CastHelper;

/** The cast row of a movie: name, actor or actress, photo; a tap opens the member's page (ActionClickListener action 16). */
public class CastsAdapter extends RecyclerView.Adapter<CastsAdapter.CastsViewHolder> {

    public final Context context;
    /**
     * Null until assigned; getItemCount reports zero for null, so the list stays empty instead of
     * failing. After assigning it, the caller must call a notify method for RecyclerView to
     * redraw.
     */
    public List<Cast> cast;

    public CastsAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public CastsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemCastBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_popular_casters, parent, false);
        return new CastsViewHolder(this, binding);
    }

    @Override
    public void onBindViewHolder(@NonNull CastsViewHolder holder, int position) {
        Cast member = cast.get(position);
        holder.binding.castName.setText(member.getName());
        // Gender code 1 picks the actress label; any other value picks the actor label.
        holder.binding.castRole.setText(member.getGender() == 1 ? R.string.actress : R.string.actor);
        CastHelper.loadImage(context, holder.binding.castImage, member.getProfilePath());
        // A new listener on every bind, so a recycled row always acts on the member it now shows.
        holder.binding.castItem.setOnClickListener(new ActionClickListener(holder, member));
    }

    @Override
    public int getItemCount() {
        return cast != null ? cast.size() : 0;
    }

    public static class CastsViewHolder extends RecyclerView.ViewHolder {
        public final CastsAdapter owner;
        public final ItemCastBinding binding;

        public CastsViewHolder(CastsAdapter owner, ItemCastBinding binding) {
            super(binding.getRoot());
            this.owner = owner;
            this.binding = binding;
        }
    }
}
