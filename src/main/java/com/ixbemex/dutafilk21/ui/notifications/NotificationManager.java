/*
 * Turns each start intent into a picture notification. The title and message extras go into a
 * NotificationImageTarget, an optional movie id becomes the intent that target opens, and Glide
 * loads the picture url as a bitmap into that target. The service handles each start on its own,
 * binds to nothing and keeps no state between starts apart from the injected settings.
 */
package com.ixbemex.dutafilk21.ui.notifications;

import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.IBinder;

import com.bumptech.glide.Glide;
import com.ixbemex.dutafilk21.data.local.entity.Media;
import com.ixbemex.dutafilk21.ui.moviedetails.MovieNotificationLaunchActivity;

import javax.inject.Inject;

import app.notify.NotificationImageTarget;
import config.ConfigHolder;
import dagger.android.AndroidInjection;

/**
 * Receives a push message, delivered as a start intent carrying its title, text and picture url (and the id of a
 * movie it names), and shows it as a picture notification once Glide has loaded the picture.
 */
public class NotificationManager extends Service {
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_MESSAGE = "message";
    public static final String EXTRA_IMAGE = "image";
    /** The id of the movie a push names, if any: its notification opens that movie's screen. */
    public static final String EXTRA_MOVIE = "movie";

    @Inject public ConfigHolder settingsManager;

    @Override
    public void onCreate() {
        AndroidInjection.inject(this);
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent is skipped, so nothing is posted for that start.
        if (intent != null) {
            NotificationImageTarget target = new NotificationImageTarget(this, new Bitmap[1], intent.getStringExtra(EXTRA_TITLE), intent.getStringExtra(EXTRA_MESSAGE));
            if (intent.getStringExtra(EXTRA_MOVIE) != null) {
                // Only the id of this Media is filled in; every other field keeps its default.
                Media movie = new Media();
                movie.id = intent.getStringExtra(EXTRA_MOVIE);
                target.open = new Intent(this, MovieNotificationLaunchActivity.class).putExtra("movie", movie);
            }
            // The target posts the notification; the holder receives the loaded picture.
            Glide.with(getApplicationContext())
                    .asBitmap()
                    .load(intent.getStringExtra(EXTRA_IMAGE))
                    .into(target);
        }
        // START_NOT_STICKY means that if the process is killed, the service is not recreated until
        // a new start intent arrives.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
