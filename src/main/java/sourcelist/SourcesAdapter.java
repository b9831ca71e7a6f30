/*
 * Lists a title's servers in a dialog and plays the tapped one. The adapter reads the title's
 * source list once, at construction, and binds each row to its server name. Each row's click goes
 * to DialogClickListener with the holder, the source, the title and the dialog, which reaches back
 * into SourceViewHolder.playSource. playSource packs the source's link and the title's artwork,
 * premium flag and rating into a MediaSourceFactory model, then starts EasyPlexMainPlayer with it.
 */
package sourcelist;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixbemex.dutafilk21.data.local.entity.Media;
import com.ixbemex.dutafilk21.ui.player.activities.EasyPlexMainPlayer;

import java.util.List;

import ads.DialogClickListener;
import databinding.StreamItemBinding;
import playback.MediaSourceFactory;
import sources.GenreSource;

/** The sources of a title in a dialog: a tapped one plays in the app's player (DialogClickListener kind 5). */
public class SourcesAdapter extends RecyclerView.Adapter<SourcesAdapter.SourceViewHolder> {

    public final Context context;
    public final Media media;
    public final Dialog dialog;
    public final List<GenreSource> sources;

    public SourcesAdapter(Context context, Media media, Dialog dialog) {
        this.context = context;
        this.media = media;
        this.dialog = dialog;
        // The list is read once here. If it is null, getItemCount reports zero, so
        // onBindViewHolder never reads it.
        this.sources = media.getSources();
    }

    @NonNull
    @Override
    public SourceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SourceViewHolder(this, StreamItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SourceViewHolder holder, int position) {
        GenreSource source = sources.get(position);
        holder.binding.title.setText(source.getServer());
        // The listener gets the holder so it can reach playSource with this row's source, and it
        // gets the dialog the list sits in.
        holder.binding.title.setOnClickListener(new DialogClickListener(holder, source, media.getTitle(), dialog));
    }

    @Override
    public int getItemCount() {
        return sources != null ? sources.size() : 0;
    }

    public static class SourceViewHolder extends RecyclerView.ViewHolder {
        public final SourcesAdapter outer;
        public final StreamItemBinding binding;

        public SourceViewHolder(SourcesAdapter outer, StreamItemBinding binding) {
            super(binding.getRoot());
            this.outer = outer;
            this.binding = binding;
        }

        /** The source's link in the app's player. */
        public void playSource(GenreSource source, String title) {
            Media media = outer.media;
            // Most detail slots stay null or zero. The backdrop fills both image slots, the title
            // fills both name slots, and the server name labels the stream.
            MediaSourceFactory mediaModel = MediaSourceFactory.create(media.getId(), null, source.getServer(), media.getType(), title,
                    source.getLink(), media.getBackdropPath(), null, null, null, null, null, null, null, null, null, media.getPremium(),
                    0, null, media.getBackdropPath(), media.getPosterPath(), 0, 0, null, title, media.getVoteAverage());
            Intent intent = new Intent(outer.context, EasyPlexMainPlayer.class);
            // The player gets the playback model and the whole Media under these two keys.
            // startActivity runs on the adapter's context with no new-task flag, so that context
            // has to be one that can start activities, such as an Activity.
            intent.putExtra("easyplex_media_key", mediaModel);
            intent.putExtra("movie", media);
            outer.context.startActivity(intent);
        }
    }
}
