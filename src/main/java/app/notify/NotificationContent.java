/*
 * Writes a title, a text and the auto-cancel state onto a notification builder that the caller
 * owns and later builds. The class has no instances.
 */
package app.notify;

import androidx.core.app.NotificationCompat;

/** A notification's title and text, and its auto-cancel flag. */
final class NotificationContent {

    private NotificationContent() {
    }

    /** flag is Notification.FLAG_AUTO_CANCEL (16), set or cleared by on. */
    static void apply(NotificationCompat.Builder builder, String title, String text, int flag, boolean on) {
        builder.setContentTitle(title);
        builder.setContentText(text);
        builder.setAutoCancel(on);
    }
}
