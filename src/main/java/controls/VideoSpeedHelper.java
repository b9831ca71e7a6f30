/*
 * Immutable pair holding an activity and an ExoPlayer, so both can be passed around as one value;
 * it has no behavior of its own.
 */
package controls;

import android.app.Activity;

import com.google.android.exoplayer2.SimpleExoPlayer;

/** The activity and the player whose speed the speed dialog changes. */
public class VideoSpeedHelper {
    public final Activity activity;
    public final SimpleExoPlayer exoPlayer;

    public VideoSpeedHelper(Activity activity, SimpleExoPlayer exoPlayer) {
        this.activity = activity;
        this.exoPlayer = exoPlayer;
    }
}
