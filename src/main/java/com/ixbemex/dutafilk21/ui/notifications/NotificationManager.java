package com.ixbemex.dutafilk21.ui.notifications;

import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.IBinder;

import com.bumptech.glide.Glide;

import javax.inject.Inject;

import app.notify.NotificationImageTarget;
import config.ConfigHolder;
import dagger.android.AndroidInjection;

/**
 * Receives a push message, delivered as a start intent carrying its title, text and picture url,
 * and shows it as a picture notification once Glide has loaded the picture.
 */
public class NotificationManager extends Service {
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_MESSAGE = "message";
    public static final String EXTRA_IMAGE = "image";

    @Inject public ConfigHolder settingsManager;

    @Override
    public void onCreate() {
        AndroidInjection.inject(this);
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            // The target posts the notification; the holder receives the loaded picture.
            Glide.with(getApplicationContext())
                    .asBitmap()
                    .load(intent.getStringExtra(EXTRA_IMAGE))
                    .into(new NotificationImageTarget(this, new Bitmap[1], intent.getStringExtra(EXTRA_TITLE), intent.getStringExtra(EXTRA_MESSAGE)));
        }
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
