/*
 * Writes a media item's vote count into a text view as its decimal string.
 */
package ads;

import android.widget.TextView;

import com.ixbemex.dutafilk21.data.local.entity.Media;

public final class MediaTextBinder {

    public static void bindVotes(Media media, TextView textView) {
        String votesText = String.valueOf(media.getVotes());
        textView.setText(votesText);
    }
}
