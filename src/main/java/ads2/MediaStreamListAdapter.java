package ads2;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixbemex.dutafilk21.ui.player.activities.EasyPlexMainPlayer;
import com.ixbemex.dutafilk21.ui.player.activities.EmbedActivity;

import java.util.List;

import config.ConfigHolder;
import databinding.StreamItemBinding;
import playback.PlayerHost;
import sources.GenreSource;

/** The streams of the live channel being played; a tap switches to the stream. */
public class MediaStreamListAdapter extends RecyclerView.Adapter<MediaStreamListAdapter.MediaStreamHolder> {
    public Context context;
    public ConfigHolder settingsManager;
    public PlayerHost itemListener;
    public List<GenreSource> items;

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @NonNull
    @Override
    public MediaStreamHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MediaStreamHolder(StreamItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MediaStreamHolder holder, int position) {
        GenreSource stream = items.get(position);
        holder.binding.title.setText(stream.getName());
        holder.binding.title.setOnClickListener(v -> {
            if (stream.getEmbed() == 1) {
                Intent intent = new Intent(context, EmbedActivity.class);
                intent.putExtra("link", stream.getLink());
                context.startActivity(intent);
                return;
            }
            EasyPlexMainPlayer player = (EasyPlexMainPlayer) itemListener;
            player.startPlayback(player.withLink(stream.getServer(), stream.getLink()));
            player.setStreamChanged(true);
        });
    }

    public static class MediaStreamHolder extends RecyclerView.ViewHolder {
        public final StreamItemBinding binding;

        public MediaStreamHolder(StreamItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
