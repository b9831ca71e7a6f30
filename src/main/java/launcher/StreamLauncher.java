/*
 * Adapter for a row of live streams. Binding sets the title and poster and makes a tap open a
 * dialog listing the stream's channels by server name. Each channel row picks its path. A channel
 * flagged for resolution goes to StreamLauncherTwo.LauncherHolder, which runs the link resolver.
 * Any other channel goes to a listener that takes the whole channel when it has a non-empty
 * header, or only its URL otherwise. The holder exposes this adapter as outer and launcher and has
 * play methods that open a details screen by type.
 */
package launcher;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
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
import com.ixbemex.dutafilk21.ui.animes.AnimeDetailsActivity;
import com.ixbemex.dutafilk21.ui.moviedetails.MovieDetailsActivity;
import com.ixbemex.dutafilk21.ui.seriedetails.SerieDetailsActivity;

import java.util.List;

import com.paypal.pyplcheckout.utils.ActionClickListener;
import config.ConfigHolder;
import databinding.ItemMediaBinding;
import sources.GenreSource;
import util.CastHelper;

/**
 * A row of live streams. A tap lists the stream's channels; a channel plays through the app's stream helpers
 * (pyplcheckout ActionClickListener action 9 for a channel with its own headers, 8 for a plain link), a channel
 * behind the link resolver through StreamLauncherTwo.LauncherHolder.
 */
public class StreamLauncher extends RecyclerView.Adapter<StreamLauncher.StreamLauncherTwo> {

    public final Context context;
    public final ConfigHolder settingsManager;
    // The settings handed to the stream helpers.
    public final ConfigHolder playbackSettings;
    public List<Media> items;

    public StreamLauncher(Context context, ConfigHolder settingsManager) {
        this.context = context;
        this.settingsManager = settingsManager;
        // Both settings fields refer to the one object passed in.
        this.playbackSettings = settingsManager;
    }

    @NonNull
    @Override
    public StreamLauncherTwo onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemMediaBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_media, parent, false);
        return new StreamLauncherTwo(this, binding);
    }

    @Override
    public void onBindViewHolder(@NonNull StreamLauncherTwo holder, int position) {
        Media media = items.get(position);
        holder.binding.title.setText(media.getTitle());
        CastHelper.loadImage(context, holder.binding.image, media.getPosterPath());
        // The lambda captures the bound media, so the dialog lists the channels of the item shown
        // when the row was bound.
        holder.binding.card.setOnClickListener(v -> holder.showChannels(media));
    }

    /** A channel behind the link resolver. */
    public void resolve(Media media, int position) {
        // A new LauncherHolder is made per call and holds only this adapter, so nothing carries
        // over between resolutions.
        new launcher.StreamLauncherTwo.LauncherHolder(this).resolve(media, position);
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    public static class StreamLauncherTwo extends RecyclerView.ViewHolder {
        // The adapter; the listeners reach it under both names.
        public final StreamLauncher outer;
        public final StreamLauncher launcher;
        public final ItemMediaBinding binding;

        public StreamLauncherTwo(StreamLauncher outer, ItemMediaBinding binding) {
            super(binding.getRoot());
            this.outer = outer;
            this.launcher = outer;
            this.binding = binding;
        }

        // After an unlock ad (AdClosedAction mode 1): the title's screen, or a stream's channels.

        public void playMovie(Media media) {
            open(MovieDetailsActivity.class, media);
        }

        public void playSerie(Media media) {
            open(SerieDetailsActivity.class, media);
        }

        public void playAnime(Media media) {
            open(AnimeDetailsActivity.class, media);
        }

        public void playStreaming(Media media) {
            showChannels(media);
        }

        /**
         * Every details screen receives the media under the same "movie" extra.
         */
        public void open(Class<?> screen, Media media) {
            Intent intent = new Intent(outer.context, screen);
            intent.putExtra("movie", media);
            outer.context.startActivity(intent);
        }

        public void showChannels(Media media) {
            // A new dialog is built on each tap, and its rows are plain TextViews in a vertical
            // LinearLayout, so every channel row is created up front.
            Dialog dialog = new Dialog(outer.context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            LinearLayout list = new LinearLayout(outer.context);
            list.setOrientation(LinearLayout.VERTICAL);
            // The channel list must be non-null; an empty list shows an empty dialog.
            List<GenreSource> channels = media.getGenreSources();
            for (int i = 0; i < channels.size(); i++) {
                GenreSource channel = channels.get(i);
                TextView row = new TextView(outer.context);
                row.setText(channel.getServer());
                // Resolution takes precedence, so a flagged channel is resolved even when it also
                // has a header.
                if (channel.getNeedsResolve() == 1) {
                    // Copies the loop index into an effectively final local the lambda can
                    // capture; resolve later looks the channel up again by this position.
                    int position = i;
                    row.setOnClickListener(v -> {
                        // The dialog closes right after resolution starts, and results arrive
                        // later through the resolver callback.
                        outer.resolve(media, position);
                        dialog.dismiss();
                    });
                } else if (channel.getHeader() != null && !channel.getHeader().isEmpty()) {
                    row.setOnClickListener(new ActionClickListener(this, media, i, channel, dialog));
                } else {
                    row.setOnClickListener(new ActionClickListener(this, media, channel.getUrl(), i, dialog));
                }
                list.addView(row);
            }
            dialog.setContentView(list);
            dialog.show();
        }
    }
}
