/*
 * Lists subtitle entries by label. setItems supplies the list, the player host and the context
 * together, and each title gets a SubtitleClickListener with that entry's file, label and format.
 * Click handlers and the unzip consumers reach the context through the holder's adapter field.
 */
package ads2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ads.SubtitleClickListener;

import databinding.StreamItemBinding;
import playback.MediaSourceFactory;
import playback.PlayerHost;
import subtitles.SubtitleItem;

import java.util.List;

public class SubtitleListAdapter
        extends RecyclerView.Adapter {

    public Context context;
    public PlayerHost listener;
    public List<SubtitleItem> items;
    public MediaSourceFactory selected;
    public String label;

    public void setItems(
            List<SubtitleItem> items, PlayerHost listener, final Context context) {
        this.items = items;
        // Rows are rebound on a later layout pass, so when this runs on the main thread, listener
        // and context are set before any row binds, even though they are assigned after the
        // notify.
        notifyDataSetChanged();
        this.listener = listener;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row binds before setItems.
        if (items != null) {
            return items.size();
        }
        return 0;

    }


    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        final SubtitleViewHolder viewHolder = (SubtitleViewHolder) holder;
        SubtitleItem subtitleItem = items.get(position);

        // File, label and format are read once per bind and handed to the click listener, so a
        // click uses the values of the entry at this position.
        final String file = subtitleItem.getFile();
        final String labelName = subtitleItem.getLabel();
        final String format = subtitleItem.getFormat();


        viewHolder.binding.title.setText(subtitleItem.getLabel());
        viewHolder.binding.title.setOnClickListener(new SubtitleClickListener(viewHolder, subtitleItem, format, labelName, file));


    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        StreamItemBinding binding = StreamItemBinding.inflate(layoutInflater, parent, false);
        return new SubtitleViewHolder(binding);
    }


    public class SubtitleViewHolder
            extends RecyclerView.ViewHolder {

        public final StreamItemBinding binding;
        public static final int viewType = 0;
        // enclosing adapter, used by the item callbacks
        final SubtitleListAdapter adapter = SubtitleListAdapter.this;

        public SubtitleViewHolder(StreamItemBinding binding) {
            super(binding.getRoot());

            this.binding = binding;

        }

    }

}
