/*
 * Shows cast members in a RecyclerView. Each row is inflated through data binding and filled from
 * the Cast at its position: the name, a role label chosen by gender, and a profile image. Each row
 * also gets a click listener that receives the row's holder and its Cast. The public context and
 * cast fields are set from outside; context must be set before binding, because the image loader
 * receives it.
 */
package app.ads;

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

public class CastAdapter extends RecyclerView.Adapter {

    public Context context;
    /**
     * May be null, in which case getItemCount reports zero rows and onBindViewHolder is never
     * asked to read it.
     */
    public List<Cast> cast;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemCastBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_popular_casters, parent, false);
        return new CastViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CastViewHolder vh = (CastViewHolder) holder;
        Cast item = cast.get(position);
        vh.binding.castName.setText(item.getName());
        // Only gender code 1 selects the actress label; 0 or any other value gets the actor label.
        if (item.getGender() == 1) {
            vh.binding.castRole.setText(R.string.actress);
        } else {
            vh.binding.castRole.setText(R.string.actor);
        }
        CastHelper.loadImage(context, vh.binding.castImage, item.getProfilePath());
        vh.binding.castItem.setOnClickListener(new ActionClickListener(vh, item));
    }

    @Override
    public int getItemCount() {
        if (cast != null) {
            return cast.size();
        }
        return 0;
    }

    public class CastViewHolder extends RecyclerView.ViewHolder {
        public final ItemCastBinding binding;
        public final CastAdapter adapter = CastAdapter.this;
        public static final int viewType = 0;

        public CastViewHolder(ItemCastBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
