/*
 * Lists the video links of one title, taken from the title's getVideos at construction, as
 * single-text rows showing each link's server. Each row gets a listener carrying its holder and
 * link. The holder keeps the adapter, so the listener can reach the title and settings stored
 * here.
 */
package details;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixbemex.dutafilk21.data.local.entity.Media;

import java.util.List;

import ads.ActionClickListener;
import config.ConfigHolder;
import databinding.StreamItemBinding;

/** The links of a title: a tapped one opens through the stream helper (ActionClickListener action 17). */
public class StreamLinksAdapter extends RecyclerView.Adapter<StreamLinksAdapter.StreamLinkViewHolder> {

    public final Context context;
    // What the stream helper is handed with the link: the title and the settings.
    public final Media mediaInfo;
    public final ConfigHolder appSettings;
    /**
     * Public and reassignable; a null list gives zero rows through getItemCount.
     */
    public List<sources.GenreSource> links;

    public StreamLinksAdapter(Context context, Media mediaInfo, ConfigHolder appSettings) {
        this.context = context;
        this.mediaInfo = mediaInfo;
        this.appSettings = appSettings;
        // Calls getVideos on mediaInfo, so the constructor needs a non-null title.
        this.links = mediaInfo.getVideos();
    }

    @NonNull
    @Override
    public StreamLinkViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView attaches the row itself.
        return new StreamLinkViewHolder(this, StreamItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull StreamLinkViewHolder holder, int position) {
        sources.GenreSource link = links.get(position);
        holder.binding.title.setText(link.getServer());
        // Replaced on every bind, so a recycled row opens the link it now shows.
        holder.binding.title.setOnClickListener(new ActionClickListener(holder, link));
    }

    @Override
    public int getItemCount() {
        return links != null ? links.size() : 0;
    }

    public static class StreamLinkViewHolder extends RecyclerView.ViewHolder {
        public final StreamLinksAdapter adapter;
        public final StreamItemBinding binding;

        public StreamLinkViewHolder(StreamLinksAdapter adapter, StreamItemBinding binding) {
            super(binding.getRoot());
            this.adapter = adapter;
            this.binding = binding;
        }
    }
}
