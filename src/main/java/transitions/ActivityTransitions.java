/*
 * Applies a fade-in, fade-out activity transition when the given context is an activity; any other
 * context gets no transition and no error.
 */
package transitions;

import android.app.Activity;
import android.content.Context;

public final class ActivityTransitions {

    /**
     * Called right after startActivity: the screen that opens fades in over the one that stays.
     * Only an activity runs the transition.
     */
    public static void apply(Context context) {
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
    }
}
