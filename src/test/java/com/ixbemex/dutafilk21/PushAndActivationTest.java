/*
 * Robolectric tests of the push-notification service and of the activation check. Two tests start
 * NotificationManager with a title, a message, an image URL and, in one, a movie id. They then
 * read the posted notification through the shadow of the framework notification manager and follow
 * its tap intent. The third test stores no activation value and checks that the serie details,
 * anime details and player screens finish. All work ends off the main thread, so every result is
 * polled with TestSupport.await rather than read at once.
 */
package com.ixbemex.dutafilk21;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;

import com.ixbemex.dutafilk21.data.local.entity.Media;
import com.ixbemex.dutafilk21.ui.animes.AnimeDetailsActivity;
import com.ixbemex.dutafilk21.ui.moviedetails.MovieNotificationLaunchActivity;
import com.ixbemex.dutafilk21.ui.notifications.NotificationManager;
import com.ixbemex.dutafilk21.ui.player.activities.EasyPlexMainPlayer;
import com.ixbemex.dutafilk21.ui.seriedetails.SerieDetailsActivity;
import com.ixbemex.dutafilk21.ui.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import backend.Backend;
import util.CastHelper;

@RunWith(RobolectricTestRunner.class)
public class PushAndActivationTest {

    @Test
    public void pushShowsPictureNotificationThatOpensTheLauncher() throws Exception {
        // TestSupport.start both starts the backend and stores the activation value, which is
        // exactly what the third test leaves out.
        TestSupport.start();
        Application app = RuntimeEnvironment.getApplication();
        Intent push = new Intent(app, NotificationManager.class)
                .putExtra(NotificationManager.EXTRA_TITLE, "New episode")
                .putExtra(NotificationManager.EXTRA_MESSAGE, "Northern Lights S01E02 is out")
                .putExtra(NotificationManager.EXTRA_IMAGE, "http://127.0.0.1:" + Backend.PORT + "/api/image/push.png");
        // The service is driven directly: create, then a single onStartCommand with flags 0 and
        // startId 1. Its notification is posted later, which is why its count is polled below
        // instead of read straight away.
        Robolectric.buildService(NotificationManager.class, push).create().startCommand(0, 1);

        // The framework class is fully qualified because the app's service, imported above, has
        // the same simple name.
        ShadowNotificationManager shown = shadowOf((android.app.NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
        // await returns false on timeout instead of throwing, so this assertTrue is what fails the
        // test; requiring exactly 1 also shows that one push posts one notification.
        assertTrue(TestSupport.await(() -> shown.size() == 1));
        // requests() gives a copy of what the backend received, so this proves the image URL from
        // the extra was really fetched; only the method and path are compared, not the host.
        assertTrue(Backend.requests().contains("GET /api/image/push.png"));
        Notification notification = shown.getAllNotifications().get(0);
        assertEquals("New episode", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Northern Lights S01E02 is out", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // A non-null EXTRA_PICTURE means a bitmap was attached to the notification as its picture.
        assertNotNull(notification.extras.getParcelable(Notification.EXTRA_PICTURE));
        // The content intent is a PendingIntent; its shadow keeps the Intent it wraps, and that
        // Intent's component names the screen a tap opens.
        assertEquals(SplashActivity.class.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void aPushThatNamesAMovieOpensItsScreen() throws Exception {
        TestSupport.start();
        Application app = RuntimeEnvironment.getApplication();
        Intent push = new Intent(app, NotificationManager.class).putExtra(NotificationManager.EXTRA_TITLE, "New movie")
                .putExtra(NotificationManager.EXTRA_IMAGE, "http://127.0.0.1:" + Backend.PORT + "/api/image/push.png")
                .putExtra(NotificationManager.EXTRA_MOVIE, "3");
        Robolectric.buildService(NotificationManager.class, push).create().startCommand(0, 1);
        ShadowNotificationManager shown = shadowOf((android.app.NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
        assertTrue(TestSupport.await(() -> shown.size() == 1));
        // When EXTRA_MOVIE is set, the tap intent targets a different screen; feeding it straight
        // into buildActivity stands in for the user's tap.
        Intent tapped = shadowOf(shown.getAllNotifications().get(0).contentIntent).getSavedIntent();
        MovieNotificationLaunchActivity movie = Robolectric.buildActivity(MovieNotificationLaunchActivity.class, tapped).setup().get();
        // The title view fills in only after the movie with id 3 has been loaded, so it is polled;
        // the expected text is the catalogue's title for that id.
        assertTrue(TestSupport.await(() -> "Iron Sky Run".equals(movie.binding.titleText.getText().toString())));
    }

    /** No activation value stored: the serie and anime details and the player close the app. */
    @Test
    public void withoutActivationTheScreensThatCheckItCloseTheApp() throws Exception {
        // Only Backend.start is called here, not TestSupport.start, so no activation value is
        // written; Robolectric gives each test a fresh application, so values stored by earlier
        // tests do not carry over.
        Backend.start();
        Application app = RuntimeEnvironment.getApplication();
        SerieDetailsActivity serie = Robolectric.buildActivity(SerieDetailsActivity.class, details(app, SerieDetailsActivity.class, "10")).setup().get();
        // Passing the method reference lets await re-check isFinishing after each idle of the main
        // looper.
        assertTrue(TestSupport.await(serie::isFinishing));
        AnimeDetailsActivity anime = Robolectric.buildActivity(AnimeDetailsActivity.class, details(app, AnimeDetailsActivity.class, "30")).setup().get();
        assertTrue(TestSupport.await(anime::isFinishing));

        // The anime screen's own way into the player, with one of its links.
        CastHelper.startStreaming(anime, "http://127.0.0.1:" + Backend.PORT + "/api/video/a30e2.mp4", "720p", "Sky Blade", null, "server");
        // getNextStartedActivity returns and removes the intent that startStreaming launched from
        // the already finishing anime screen; it is then built as the player so that the player's
        // own check can be observed.
        Intent play = shadowOf(anime).getNextStartedActivity();
        EasyPlexMainPlayer player = Robolectric.buildActivity(EasyPlexMainPlayer.class, play).setup().get();
        assertTrue(TestSupport.await(player::isFinishing));
    }

    /**
     * Builds the intent that the details screens read: a Media with only its id set, passed under
     * the "movie" extra, with every other field left at its default.
     */
    private static Intent details(Context context, Class<?> screen, String id) {
        Media media = new Media();
        media.id = id;
        return new Intent(context, screen).putExtra("movie", media);
    }
}
