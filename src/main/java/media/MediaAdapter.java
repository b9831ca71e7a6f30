package media;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.ixbemex.dutafilk21.R;
import com.ixbemex.dutafilk21.data.local.entity.Media;

import java.util.List;

import ads2.ViewActionListener;
import config.AuthManager;
import databinding.ItemMediaBinding;
import repository.AnimeRepository;
import repository.MediaRepository;
import util.CastHelper;

/**
 * A list of titles of any kind: a tap fetches the title's details, then opens its screen (ads2 ViewActionListener
 * kind 1 and the *DetailsObserver of its kind).
 */
public class MediaAdapter extends RecyclerView.Adapter<MediaAdapter.StreamLauncherTwo> {

    public final Context context;
    public final MediaRepository mediaRepository;
    public final AnimeRepository animeRepository;
    public final AuthManager authManager;
    public List<Media> items;

    public MediaAdapter(Context context, MediaRepository mediaRepository, AnimeRepository animeRepository, AuthManager authManager) {
        this.context = context;
        this.mediaRepository = mediaRepository;
        this.animeRepository = animeRepository;
        this.authManager = authManager;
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
        holder.binding.title.setText(media.getTitle() != null ? media.getTitle() : media.getName());
        CastHelper.loadImage(context, holder.binding.image, media.getPosterPath());
        holder.binding.card.setOnClickListener(new ViewActionListener(holder, media));
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    public static class StreamLauncherTwo extends RecyclerView.ViewHolder {
        public static final int viewType = 0;

        public final MediaAdapter outer;
        public final ItemMediaBinding binding;

        public StreamLauncherTwo(MediaAdapter outer, ItemMediaBinding binding) {
            super(binding.getRoot());
            this.outer = outer;
            this.binding = binding;
        }
    }
}
