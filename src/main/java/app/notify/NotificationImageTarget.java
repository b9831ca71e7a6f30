package app.notify;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import com.ixbemex.dutafilk21.R;
import com.ixbemex.dutafilk21.ui.notifications.NotificationManager;
import com.ixbemex.dutafilk21.ui.splash.SplashActivity;

import util.CastHelper;

/**
 * Builds and posts a big-picture notification once onResourceReady receives a bitmap. The holder array is shared
 * with the creator, so writing the bitmap into slot 0 hands it back to the creator too.
 */
public class NotificationImageTarget extends CustomTarget {
    public final NotificationManager notificationManager;
    public final Bitmap[] largeIconHolder;
    public final String title;
    public final String text;
    // what a tap opens: the movie the push names (NotificationManager sets it), else the launcher
    public Intent open;

    public NotificationImageTarget(NotificationManager notificationManager, Bitmap[] largeIconHolder, String title, String text) {
        this.notificationManager = notificationManager;
        this.largeIconHolder = largeIconHolder;
        this.title = title;
        this.text = text;
    }

    @Override
    public void onLoadCleared(Drawable errorDrawable) {
    }

    @Override
    public void onResourceReady(Object resource, Transition transition) {
        // The resource must be a Bitmap, or this cast throws ClassCastException.
        Bitmap bitmap = (Bitmap) resource;
        largeIconHolder[0] = bitmap;
        Bitmap largeIcon = largeIconHolder[0];

        PendingIntent intent = PendingIntentFactory.create(notificationManager, open != null ? open : new Intent(notificationManager, SplashActivity.class), 0, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Uri defaultUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(notificationManager, "CHANNEL_ID");
        builder.setSmallIcon(R.drawable.notification_smal_size);
        NotificationContent.apply(builder, title, text, Notification.FLAG_AUTO_CANCEL, true);
        NotificationCompat.BigPictureStyle style = NotificationStyleFactory.create(builder, defaultUri);
        style.bigPicture(largeIcon);
        builder.setStyle(style);
        builder.setContentIntent(intent);

        android.app.NotificationManager systemService = (android.app.NotificationManager) notificationManager.getSystemService(Context.NOTIFICATION_SERVICE);
        // From API 26 a notification is not shown without a registered channel. Its id must match
        // the "CHANNEL_ID" given to the builder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            systemService.createNotificationChannel(new NotificationChannel("CHANNEL_ID", notificationManager.settingsManager.getSettings().getChannelName(), android.app.NotificationManager.IMPORTANCE_DEFAULT));
        }
        // the settings decide whether each notification gets its own id
        if (notificationManager.settingsManager.getSettings().getSeparateNotifications() == 1) {
            systemService.notify(CastHelper.generateId(2), builder.build());
        } else {
            // A fixed id of 0 makes each new notification replace the one before it.
            systemService.notify(0, builder.build());
        }
    }
}
