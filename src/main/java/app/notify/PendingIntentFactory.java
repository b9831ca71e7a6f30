/*
 * Wraps an activity intent in a pending intent and passes the caller's request code and flags
 * through unchanged, so the caller decides how a matching pending intent is reused.
 */
package app.notify;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

/** The pending intent that a notification opens. */
final class PendingIntentFactory {

    private PendingIntentFactory() {
    }

    static PendingIntent create(Context context, Intent intent, int requestCode, int flags) {
        return PendingIntent.getActivity(context, requestCode, intent, flags);
    }
}
