/*
 * Shows a fixed list of live streams as cards with a title and poster. A tap goes to
 * ActionClickListener with the holder and the stream. A long press builds a SourceChoiceCallback
 * for the stream and shows its quality dialog. Callers assign items directly, and nothing here
 * calls notify after a change.
 */
package streaming;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.ixbemex.dutafilk21.R;
import com.ixbemex.dutafilk21.data.local.entity.Media;

import java.util.List;

import ads2.ActionClickListener;
import config.ConfigHolder;
import databinding.ItemMediaBinding;
import util.CastHelper;

/**
 * A list of live streams: a tap opens the stream's details (ads2 ActionClickListener type 8), a long press its
 * first episode group's qualities (SourceChoiceCallback).
 */
public class StreamingListAdapter extends RecyclerView.Adapter<StreamingListAdapter.ViewHolder> {

    public final Context context;
    public final ConfigHolder settingsManager;
    public List<Media> items;

    public StreamingListAdapter(Context context, ConfigHolder settingsManager) {
        this.context = context;
        this.settingsManager = settingsManager;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemMediaBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_media, parent, false);
        return new ViewHolder(this, binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // items cannot be null here: with a null list getItemCount reports zero, so no row is
        // bound.
        Media media = items.get(position);
        holder.binding.title.setText(media.getTitle());
        CastHelper.loadImage(context, holder.binding.image, media.getPosterPath());
        holder.binding.card.setOnClickListener(new ActionClickListener(holder, media));
        holder.binding.card.setOnLongClickListener(v -> {
            new SourceChoiceCallback(holder, media).show();
            // Returning true consumes the long press, so the card's plain click does not fire as
            // well.
            return true;
        });
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final StreamingListAdapter outer;
        public final ItemMediaBinding binding;

        public ViewHolder(StreamingListAdapter outer, ItemMediaBinding binding) {
            super(binding.getRoot());
            this.outer = outer;
            this.binding = binding;
        }
    }
}
