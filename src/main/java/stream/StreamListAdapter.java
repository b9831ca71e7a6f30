/*
 * Lists the quality options of a resolved page and plays the tapped one. The fragment sets the
 * page link and later the items. Each row shows its option's label. A tap builds a bare Media and
 * a MediaSourceFactory model from the option and starts EasyPlexMainPlayer with both.
 */
package stream;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.easyplex.easyplexsupportedhosts.QualityOption;
import com.ixbemex.dutafilk21.data.local.entity.Media;
import com.ixbemex.dutafilk21.ui.player.activities.EasyPlexMainPlayer;

import java.util.List;

import databinding.StreamItemBinding;
import playback.MediaSourceFactory;

/** The links found on the page StreamLauncherFragment resolved: a tapped one plays in the app's player. */
public class StreamListAdapter extends RecyclerView.Adapter<StreamListAdapter.StreamLauncherTwo> {

    public final Context context;
    /**
     * This is null until the first answer arrives. Until then getItemCount reports zero, so
     * onBindViewHolder never reads it.
     */
    public List<QualityOption> items;
    /**
     * The page link, also used as the id of the item that plays.
     */
    public String link;

    public StreamListAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public StreamLauncherTwo onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new StreamLauncherTwo(this, StreamItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull StreamLauncherTwo holder, int position) {
        QualityOption option = items.get(position);
        holder.binding.title.setText(option.label);
        holder.binding.title.setOnClickListener(v -> holder.play(option));
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    public static class StreamLauncherTwo extends RecyclerView.ViewHolder {
        public final StreamListAdapter outer;
        public final StreamItemBinding binding;

        public StreamLauncherTwo(StreamListAdapter outer, StreamItemBinding binding) {
            super(binding.getRoot());
            this.outer = outer;
            this.binding = binding;
        }

        public void play(QualityOption option) {
            // A bare Media is built here, with the page link as its id and the option label as its
            // title.
            Media media = new Media();
            media.id = outer.link;
            media.title = option.label;
            // The type is passed as "0", the option's quality fills the quality slot, and its
            // label fills both name slots. Artwork, premium and rating stay null or zero.
            MediaSourceFactory mediaModel = MediaSourceFactory.create(outer.link, null, null, "0", option.label, option.url, null,
                    null, null, null, null, null, null, null, null, option.quality, 0, 0, null, null, null, 0, 0, null, option.label, 0f);
            Intent intent = new Intent(outer.context, EasyPlexMainPlayer.class);
            // These are the same two extra keys SourcesAdapter.playSource uses.
            intent.putExtra("easyplex_media_key", mediaModel);
            intent.putExtra("movie", media);
            outer.context.startActivity(intent);
        }
    }
}
