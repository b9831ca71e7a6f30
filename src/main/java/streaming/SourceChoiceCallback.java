/*
 * Shows a plain dialog listing the qualities of the first placement in a stream's first group, one
 * text row per quality, labelled by its server. Each row's click goes to MultiActionClickListener
 * with this callback, the media, the row's index and the dialog. The index tells the listener
 * which quality was picked.
 */
package streaming;

import android.app.Dialog;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixbemex.dutafilk21.data.local.entity.Media;

import java.util.List;

import ads.MultiActionClickListener;
import model.AdPlacement;
import placements.SourceQuality;

/**
 * The qualities of a stream's first episode group, in a dialog: a tapped one starts the episode
 * (MultiActionClickListener mode 5).
 */
public class SourceChoiceCallback {
    public final StreamingListAdapter.ViewHolder outer;
    public final Media media;

    public SourceChoiceCallback(StreamingListAdapter.ViewHolder outer, Media media) {
        this.outer = outer;
        this.media = media;
    }

    public void show() {
        // outer.outer is the StreamingListAdapter, and its context hosts the dialog and its rows.
        Dialog dialog = new Dialog(outer.outer.context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout list = new LinearLayout(outer.outer.context);
        list.setOrientation(LinearLayout.VERTICAL);
        // Only the first group and its first placement are read; get(0) throws when either list is
        // empty.
        AdPlacement placement = media.getStreamGroups().get(0).getPlacements().get(0);
        List<SourceQuality> qualities = placement.getQualities();
        for (int i = 0; i < qualities.size(); i++) {
            TextView row = new TextView(outer.outer.context);
            row.setText(qualities.get(i).getServer());
            row.setOnClickListener(new MultiActionClickListener(this, media, i, dialog));
            list.addView(row);
        }
        dialog.setContentView(list);
        dialog.show();
    }
}
