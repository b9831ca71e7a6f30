/*
 * Attaches a PlayerClickHandler built from the player and clickId to an ImageView, replacing any
 * earlier click listener on that view.
 */
package player.callbacks;

import android.widget.ImageView;

import com.ixbemex.dutafilk21.ui.player.activities.EasyPlexMainPlayer;

public final class PlayerClickBinder {

    public static void bindClick(EasyPlexMainPlayer player, int clickId, ImageView target) {
        target.setOnClickListener(new PlayerClickHandler(player, clickId));
    }
}
