/*
 * Shows a short toast naming a media item on long press. kind picks both the holder type and the
 * text: 0 shows the title and 1 the original title, both through a MediaCardHolder. The
 * SeriesCardHolder constructor fixes kind 2, which shows the title through that holder.
 */
package app.ads;

import android.view.View;
import android.widget.Toast;

import com.ixbemex.dutafilk21.data.local.entity.Media;

public final class MediaLongClickListener implements View.OnLongClickListener {
    public final int kind;
    /**
     * Typed as Object because two holder types share this field. The cast in onLongClick matches
     * the holder only because each constructor sets a matching kind.
     */
    public final Object host;
    public final Media media;

    /**
     * Callers should pass kind 0 or 1 here. Passing 2 or more would send this MediaCardHolder to
     * the SeriesCardHolder cast and throw.
     */
    public MediaLongClickListener(MediaCardHolder host, Media media, int kind) {
        this.kind = kind;
        this.host = host;
        this.media = media;
    }
    
    public MediaLongClickListener(SeriesCardAdapter.SeriesCardHolder host, Media media) {
        this.kind = 2;
        this.host = host;
        this.media = media;
    }

    @Override
    public final boolean onLongClick(View view) {
        switch (kind) {
            case 0: {
                MediaCardHolder typedHost = (MediaCardHolder) host;
                Media media = this.media;
                // Concatenating with "" turns a null title into the text "null" instead of
                // failing.
                Toast.makeText(typedHost.owner.context, "" + media.getTitle(), Toast.LENGTH_SHORT).show();
                break;
            }
            case 1: {
                MediaCardHolder typedHost = (MediaCardHolder) host;
                Media media = this.media;
                Toast.makeText(typedHost.owner.context, "" + media.getOriginalTitle(), Toast.LENGTH_SHORT).show();
                break;
            }
            default: {
                SeriesCardAdapter.SeriesCardHolder typedHost = (SeriesCardAdapter.SeriesCardHolder) host;
                Media media = this.media;
                Toast.makeText(typedHost.owner.context, "" + media.getTitle(), Toast.LENGTH_SHORT).show();
                break;
            }
        }
        // Returning false leaves the long click unconsumed, so the view may also go on to handle
        // the press as an ordinary click.
        return false;
    }
}
