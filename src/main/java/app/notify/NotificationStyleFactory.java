/*
 * Sets the sound on the caller's notification builder and returns a new, empty big-picture style
 * for the caller to fill and attach.
 */
package app.notify;

import android.net.Uri;

import androidx.core.app.NotificationCompat;

/** The notification's sound, and the picture style that the caller fills. */
final class NotificationStyleFactory {

    private NotificationStyleFactory() {
    }

    static NotificationCompat.BigPictureStyle create(NotificationCompat.Builder builder, Uri sound) {
        builder.setSound(sound);
        return new NotificationCompat.BigPictureStyle();
    }
}
