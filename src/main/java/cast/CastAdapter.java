/*
 * Binds a list of cast members to item_popular_casters rows. Each row shows the name, a role
 * picked from gender and the profile photo, and gets a fresh click listener that carries this
 * adapter and the member.
 */
package cast;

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
import config.ConfigHolder;
import databinding.ItemCastBinding;
import util.CastHelper;

/**
 * The cast row of a details screen: name, actor or actress, photo; a tap opens the member's page
 * (ActionClickListener action 1). internalCast tells whether the list came with the title or from the credits
 * lookup.
 */
public class CastAdapter extends RecyclerView.Adapter<CastAdapter.CastHolder> {

    public final ConfigHolder settingsManager;
    public final Context context;
    public final boolean internalCast;
    /**
     * Null until the owner assigns a list; until then getItemCount reports 0, so onBindViewHolder
     * never reads it.
     */
    public List<Cast> castList;

    public CastAdapter(ConfigHolder settingsManager, Context context, boolean internalCast) {
        this.settingsManager = settingsManager;
        this.context = context;
        this.internalCast = internalCast;
    }

    @NonNull
    @Override
    public CastHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemCastBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_popular_casters, parent, false);
        return new CastHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull CastHolder holder, int position) {
        Cast cast = castList.get(position);
        holder.binding.castName.setText(cast.getName());
        // Gender 1 shows actress; every other value, including 0 and 2, shows actor.
        holder.binding.castRole.setText(cast.getGender() == 1 ? R.string.actress : R.string.actor);
        CastHelper.loadImage(context, holder.binding.castImage, cast.getProfilePath());
        // A new listener is set on each bind, so a recycled row always opens the member it
        // currently shows.
        holder.binding.castItem.setOnClickListener(new ActionClickListener(this, cast));
    }

    @Override
    public int getItemCount() {
        return castList != null ? castList.size() : 0;
    }

    /**
     * Keeps the row's binding so that binding a row needs no view lookups.
     */
    public static class CastHolder extends RecyclerView.ViewHolder {
        public final ItemCastBinding binding;

        public CastHolder(ItemCastBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
