/*
 * Binds Media items to cards that show a title and poster. A card tap calls showChannels on the
 * holder, which builds a plain dialog with one text row per GenreSource of the media. Each row
 * gets a pyplcheckout ActionClickListener that holds the holder, the media, that channel's link,
 * its index and the dialog. The holder reaches the adapter's context through outer.
 */
package app.ads;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.ixbemex.dutafilk21.R;
import com.ixbemex.dutafilk21.data.local.entity.Media;

import java.util.List;

import com.paypal.pyplcheckout.utils.ActionClickListener;
import databinding.ItemMediaBinding;
import sources.GenreSource;
import util.CastHelper;

/** A row of live streams: a tap lists the stream's channels, and a tapped channel plays in the app's player (pyplcheckout ActionClickListener action 2). */
public class MediaDetailsAdapter extends RecyclerView.Adapter<MediaDetailsAdapter.MediaDetailsHolder> {

    /**
     * Used for image loading and for every view and dialog that showChannels creates.
     */
    public final Context context;
    /**
     * Stays null until it is set. While it is null, getItemCount returns 0 and no bind happens.
     */
    public List<Media> items;

    public MediaDetailsAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public MediaDetailsHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemMediaBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_media, parent, false);
        return new MediaDetailsHolder(this, binding);
    }

    @Override
    public void onBindViewHolder(@NonNull MediaDetailsHolder holder, int position) {
        Media media = items.get(position);
        holder.binding.title.setText(media.getTitle());
        CastHelper.loadImage(context, holder.binding.image, media.getPosterPath());
        // Each bind sets a new lambda that captures the Media at this position, so a recycled card
        // opens the channels of its current item.
        holder.binding.card.setOnClickListener(v -> holder.showChannels(media));
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    public static class MediaDetailsHolder extends RecyclerView.ViewHolder {
        public final MediaDetailsAdapter outer;
        public final ItemMediaBinding binding;

        public MediaDetailsHolder(MediaDetailsAdapter outer, ItemMediaBinding binding) {
            super(binding.getRoot());
            this.outer = outer;
            this.binding = binding;
        }

        /**
         * The dialog and its rows are rebuilt on every tap, and each row is labelled with the
         * channel's server name.
         */
        public void showChannels(Media media) {
            Dialog dialog = new Dialog(outer.context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            LinearLayout list = new LinearLayout(outer.context);
            list.setOrientation(LinearLayout.VERTICAL);
            List<GenreSource> channels = media.getVideos();
            // Rows follow the order of getVideos, so index i matches channels.get(i). An empty
            // list gives an empty dialog.
            for (int i = 0; i < channels.size(); i++) {
                TextView row = new TextView(outer.context);
                row.setText(channels.get(i).getServer());
                // The dialog is passed along so the listener can reach it after starting playback.
                row.setOnClickListener(new ActionClickListener(this, media, channels.get(i).getLink(), i, dialog));
                list.addView(row);
            }
            dialog.setContentView(list);
            dialog.show();
        }
    }
}
