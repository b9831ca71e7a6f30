/*
 * Fills catalogue rows with a title and poster, and routes a tap either to the subscribe dialog or
 * to the details screen for the title's type. The adapter has no constructor, so the owner must
 * set items, context and authManager before rows are bound or tapped. The tap logic lives in the
 * holder, which reaches these fields through its outer adapter.
 */
package catalog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixbemex.dutafilk21.R;
import com.ixbemex.dutafilk21.data.local.entity.Media;
import com.ixbemex.dutafilk21.ui.animes.AnimeDetailsActivity;
import com.ixbemex.dutafilk21.ui.moviedetails.MovieDetailsActivity;
import com.ixbemex.dutafilk21.ui.seriedetails.SerieDetailsActivity;

import java.util.List;

import account.DismissDialogListener;
import ads2.ActionClickListener;
import config.AuthManager;
import databinding.ItemMediaBinding;
import util.CastHelper;

/**
 * A catalogue row. A premium title tapped by a user who is not premium shows the subscribe dialog
 * (Go Pro opens Settings, ActionClickListener 5); any other title opens its details.
 */
public class CatalogAdapter extends RecyclerView.Adapter<CatalogAdapter.ViewHolder> {
    public List<Media> items;
    public Context context;
    public AuthManager authManager;

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(this, ItemMediaBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Media media = items.get(position);
        // The name is shown when the title is null.
        holder.binding.title.setText(media.getTitle() != null ? media.getTitle() : media.getName());
        CastHelper.loadImage(context, holder.binding.image, media.getPosterPath());
        // The lambda captures this row's media, so each bind replaces the listener with one for
        // the item now shown.
        holder.binding.card.setOnClickListener(v -> holder.open(media));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final CatalogAdapter outer;
        public final ItemMediaBinding binding;

        public ViewHolder(CatalogAdapter outer, ItemMediaBinding binding) {
            super(binding.getRoot());
            this.outer = outer;
            this.binding = binding;
        }

        void open(Media media) {
            // Example: a title with premium 1 and a user premium of 0 shows the dialog; a user
            // premium of 1, or any title premium other than 1, opens the details. The user's
            // premium is unboxed, so it must not be null.
            if (media.getPremium() == 1 && outer.authManager.getUserInfo().getPremium().intValue() == 0) {
                Dialog dialog = new Dialog(outer.context);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_subscribe);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // The watch-ads and restart options of the shared dialog layout are hidden,
                // leaving Go Pro and close.
                dialog.findViewById(R.id.view_watch_ads_to_play).setVisibility(View.GONE);
                dialog.findViewById(R.id.restartApp).setVisibility(View.GONE);
                dialog.findViewById(R.id.text_view_go_pro).setOnClickListener(new ActionClickListener(this, dialog));
                dialog.findViewById(R.id.bt_close).setOnClickListener(new DismissDialogListener(dialog, 0));
                dialog.show();
                // Returning here keeps the details screen from opening behind the dialog.
                return;
            }
            // "serie" and "anime" pick their own screens; any other type, null included, opens the
            // movie screen, because the literal is the receiver of equals.
            Class<?> screen = "serie".equals(media.getType()) ? SerieDetailsActivity.class
                    : "anime".equals(media.getType()) ? AnimeDetailsActivity.class : MovieDetailsActivity.class;
            Intent intent = new Intent(outer.context, screen);
            // The title goes under the key movie for every screen.
            intent.putExtra("movie", media);
            outer.context.startActivity(intent);
        }
    }
}
