package ads;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.easyplex.easyplexsupportedhosts.LinkResolver;
import com.easyplex.easyplexsupportedhosts.QualityOption;
import com.ixbemex.dutafilk21.R;

import java.util.ArrayList;

import app.ui.listeners.EpisodeAdapter;
import model.AdPlacement;
import placements.SourceQuality;
import util.CastHelper;

/**
 * Link resolver answer for a serie episode's server: the quality picked among several (or the only one) goes
 * to the player sheet, whose app-player row is DialogChoiceClickListener kind 1.
 */
public class StreamLinksCallback implements LinkResolver.LinkResolverCallback {
    public final EpisodeAdapter.EpisodeViewHolder holder;
    public final AdPlacement placement;
    public final int position;

    public StreamLinksCallback(EpisodeAdapter.EpisodeViewHolder holder, AdPlacement placement, int position) {
        this.holder = holder;
        this.placement = placement;
        this.position = position;
    }

    @Override
    public void onQualitiesLoaded(ArrayList<QualityOption> options, boolean several) {
        if (!several) {
            holder.startStreaming(placement, position, options.get(0).url, (SourceQuality) placement.getVideos().get(position));
            return;
        }
        CharSequence[] labels = new CharSequence[options.size()];
        for (int i = 0; i < options.size(); i++) {
            labels[i] = options.get(i).label;
        }
        new AlertDialog.Builder(holder.owner.context, R.style.MyAlertDialogTheme)
                .setTitle(holder.owner.context.getString(R.string.select_qualities))
                .setCancelable(true)
                .setItems(labels, (d, which) -> showPlayers(options, which))
                .show();
    }

    /** The player sheet for quality `choice`. */
    public void showPlayers(ArrayList<QualityOption> options, int choice) {
        Dialog dialog = new Dialog(holder.owner.context);
        dialog.requestWindowFeature(1);
        dialog.setContentView(R.layout.dialog_bottom_stream);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.gravity = Gravity.BOTTOM;
        lp.width = -1;
        lp.height = -1;
        String url = options.get(choice).url;
        dialog.findViewById(R.id.vlc).setOnClickListener(v -> {
            CastHelper.openInVlc(holder.owner.context, url, placement, holder.owner.settingsManager);
            dialog.hide();
        });
        dialog.findViewById(R.id.mxPlayer).setOnClickListener(v -> {
            CastHelper.openInMxPlayer(holder.owner.context, url, placement, holder.owner.settingsManager);
            dialog.hide();
        });
        dialog.findViewById(R.id.webCast).setOnClickListener(v -> {
            CastHelper.openInWebCaster(holder.owner.context, url, placement, holder.owner.settingsManager);
            dialog.hide();
        });
        dialog.findViewById(R.id.easyplexPlayer).setOnClickListener(new DialogChoiceClickListener(this, placement, position, options, choice, dialog));
        dialog.findViewById(R.id.bt_close).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
        dialog.getWindow().setAttributes(lp);
    }

    @Override
    public void onError() {
        Toast.makeText(holder.owner.context, "Error", Toast.LENGTH_SHORT).show();
    }
}
