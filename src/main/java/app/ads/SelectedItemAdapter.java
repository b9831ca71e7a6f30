/*
 * A RecyclerView adapter that shows each Media in items as a row with a title, a premium badge and
 * a poster. A click on a row is handed to an ActionClickListener. items and context are public
 * fields the caller sets. A null list gives zero rows, but binding a row reads context for the
 * poster load.
 */
package app.ads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.click.ActionClickListener;

import com.ixbemex.dutafilk21.R;
import com.ixbemex.dutafilk21.data.local.entity.Media;

import util.CastHelper;

import hd.RowItemChoosedBinding;

import java.util.List;

public class SelectedItemAdapter extends RecyclerView.Adapter {
    /**
     * getItemCount treats null as empty, and RecyclerView must be notified after this list is
     * replaced for the rows to refresh.
     */
    public List<Media> items;
    public Context context;

    @Override
    public int getItemCount() {
        if(items != null) return items.size();
        return 0;
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder

    {
        public static final int viewType = 0;
        public final SelectedItemAdapter outer = SelectedItemAdapter.this;
        public final RowItemChoosedBinding binding;
        public ItemViewHolder(RowItemChoosedBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // For a movie the title is always shown, even when it is null. Other types fall back to the
        // name when the title is null.
        Media media = items.get(position);
        ((ItemViewHolder)holder). binding.title.setText("movie".equals(media.getType())? media.getTitle() : (media.getTitle()!=null? media.getTitle() : media.getName()));
        ((ItemViewHolder)holder). binding.itemContainer.setOnClickListener(new ActionClickListener((ItemViewHolder)holder,media));
        // Only a value of exactly 1 shows the badge, and any other value, such as 0 or 2, hides
        // it. The badge is set on both branches because recycled rows would otherwise keep a
        // previous row's badge.
        if(media.getPremium()==1) ((ItemViewHolder)holder). binding.premiumBadge.setVisibility(View.VISIBLE);
        else ((ItemViewHolder)holder). binding.premiumBadge.setVisibility(View.GONE);
        CastHelper.loadImage(context, ((ItemViewHolder)holder).binding.posterImage, media.getPosterPath());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView adds the row view itself, and the trailing
        // null passes no binding component.
        RowItemChoosedBinding binding =  DataBindingUtil.inflate(layoutInflater, R.layout.row_item_choosed, parent, false, null);
        return new ItemViewHolder(binding);
    }
}
