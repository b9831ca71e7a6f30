/*
 * Shows the Media label in a short toast on long press, using the owning adapter's context.
 */
package app.ads;

import android.view.View;
import android.widget.Toast;

import com.ixbemex.dutafilk21.data.local.entity.Media;

public class LongClickToastListener
        implements View.OnLongClickListener {
    public final GenreListAdapter owner;
    public final Media media;

    public LongClickToastListener(GenreListAdapter genreListAdapter, Media media) {
        this.owner = genreListAdapter;
        this.media = media;
    }

    @Override
    public boolean onLongClick(View view) {
        // Concatenation turns a null label into the text null rather than throwing.
        String toastText = "" + this.media.getLabel();
        Toast.makeText(this.owner.context, toastText, Toast.LENGTH_SHORT).show();
        // Returning false leaves the long press unconsumed, so it is not marked as handled.
        return false;
    }
}
