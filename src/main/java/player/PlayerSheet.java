/*
 * Lists Media titles and picks each row's tap action at bind time. A premium-only title shown to a
 * free user opens the Go Pro dialog; every other row gets a ViewActionListener built from a
 * CastLauncher and the media. The inner holder and CastLauncher classes give those listeners a
 * path back to this adapter's context.
 */
package player;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixbemex.dutafilk21.R;
import com.ixbemex.dutafilk21.data.local.entity.Media;

import java.util.List;

import ads2.ViewActionListener;
import config.ConfigHolder;
import databinding.StreamItemBinding;

/**
 * Titles offered for playing in Web Video Caster. A premium-only title for a free user offers Go
 * Pro instead.
 */
public class PlayerSheet extends RecyclerView.Adapter<PlayerSheet.PlayerViewHolder> {
    public final Context context;
    public final ConfigHolder settingsManager;
    public final boolean premiumUser;
    /**
     * The caller's list is kept as given, not copied, and must not be null, since getItemCount
     * calls size on it.
     */
    public final List<Media> items;

    public PlayerSheet(Context context, ConfigHolder settingsManager, boolean premiumUser, List<Media> items) {
        this.context = context;
        this.settingsManager = settingsManager;
        this.premiumUser = premiumUser;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public PlayerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PlayerViewHolder(StreamItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PlayerViewHolder holder, int position) {
        Media media = items.get(position);
        holder.binding.title.setText(media.getTitle());
        // Only premium 1 counts as premium-only; any other value, such as 0, plays freely. For
        // example, premium 1 with premiumUser false opens the dialog, while premium 1 with
        // premiumUser true casts.
        if (media.getPremium() == 1 && !premiumUser) {
            // The listener is replaced on every bind, so a recycled row never keeps the previous
            // title's action.
            holder.binding.title.setOnClickListener(v -> holder.offerGoPro());
        } else {
            // holder.new CastLauncher() creates an inner instance tied to this holder, which the
            // listener gets together with the media.
            holder.binding.title.setOnClickListener(new ViewActionListener(holder.new CastLauncher(), media));
        }
    }

    public class PlayerViewHolder extends RecyclerView.ViewHolder {
        public final StreamItemBinding binding;
        /**
         * Gives code that holds only the holder the same reference as PlayerSheet.this.
         */
        public final PlayerSheet outer = PlayerSheet.this;

        public PlayerViewHolder(StreamItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Builds a fresh dialog on each tap. requestWindowFeature must come before setContentView;
         * Android rejects a feature request made after the content is added.
         */
        void offerGoPro() {
            Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.watch_to_unlock);
            // The Go Pro button's listener gets this holder and the dialog it belongs to.
            dialog.findViewById(R.id.text_view_go_pro).setOnClickListener(new ViewActionListener(this, dialog));
            // The close button only dismisses the dialog; nothing plays.
            dialog.findViewById(R.id.bt_close).setOnClickListener(v -> dialog.dismiss());
            dialog.show();
        }

        /** Sends the row's title to Web Video Caster (ViewActionListener 10). */
        public class CastLauncher {
            /**
             * Back-reference from the launcher to the holder, and through outer, to the adapter.
             */
            public final PlayerViewHolder parent = PlayerViewHolder.this;
        }
    }
}
