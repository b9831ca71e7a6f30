/*
 * Registers, through Dagger's @ContributesAndroidInjector, one injector subcomponent for each
 * listed activity, fragment, dialog and service, so that AndroidInjection.inject(this) fills their
 * @Inject fields. AppComponent includes this module, so each subcomponent reaches AppModule's
 * singletons, such as ApiService, the preferences and the database. A class left out of this list
 * still compiles, but its inject call fails at run time because no injector factory is bound for
 * it.
 */
package com.ixbemex.dutafilk21.di;

import com.ixbemex.dutafilk21.ui.animes.AnimeDetailsActivity;
import com.ixbemex.dutafilk21.ui.base.BaseActivity;
import com.ixbemex.dutafilk21.ui.casts.CastDetailsActivity;
import com.ixbemex.dutafilk21.ui.downloadmanager.ui.adddownload.AddDownloadDialog;
import com.ixbemex.dutafilk21.ui.downloadmanager.ui.filemanager.FileManagerDialog;
import com.ixbemex.dutafilk21.ui.downloadmanager.ui.main.DownloadsFragment;
import com.ixbemex.dutafilk21.ui.moviedetails.MovieDetailsActivity;
import com.ixbemex.dutafilk21.ui.moviedetails.MovieNotificationLaunchActivity;
import com.ixbemex.dutafilk21.ui.notifications.NotificationManager;
import com.ixbemex.dutafilk21.ui.payment.Payment;
import com.ixbemex.dutafilk21.ui.payment.PaymentPaypal;
import com.ixbemex.dutafilk21.ui.payment.PaymentStripe;
import com.ixbemex.dutafilk21.ui.player.activities.EasyPlexMainPlayer;
import com.ixbemex.dutafilk21.ui.player.activities.EmbedActivity;
import com.ixbemex.dutafilk21.ui.profile.EditProfileActivity;
import com.ixbemex.dutafilk21.ui.seriedetails.EpisodeDetailsActivity;
import com.ixbemex.dutafilk21.ui.seriedetails.SerieDetailsActivity;
import com.ixbemex.dutafilk21.ui.settings.SettingsActivity;
import com.ixbemex.dutafilk21.ui.splash.SplashActivity;
import com.ixbemex.dutafilk21.ui.streaming.StreamingetailsActivity;

import app.ads.DetailFragment;
import dagger.Module;
import dagger.android.ContributesAndroidInjector;
import launcher.LauncherFragment;
import media.MediaFragment;

/** Each screen, fragment and service that is injected through the application's injector. */
@Module
public abstract class ActivityModule {

    /**
     * The abstract methods are never called; Dagger reads only their return types to generate each
     * injector.
     */
    @ContributesAndroidInjector
    abstract SplashActivity splashActivity();

    /**
     * BaseActivity gets its own injector; a screen that extends it but isn't listed still has
     * none.
     */
    @ContributesAndroidInjector
    abstract BaseActivity baseActivity();

    @ContributesAndroidInjector
    abstract SettingsActivity settingsActivity();

    @ContributesAndroidInjector
    abstract EditProfileActivity editProfileActivity();

    @ContributesAndroidInjector
    abstract Payment payment();

    @ContributesAndroidInjector
    abstract PaymentPaypal paymentPaypal();

    @ContributesAndroidInjector
    abstract PaymentStripe paymentStripe();

    @ContributesAndroidInjector
    abstract MovieDetailsActivity movieDetailsActivity();

    @ContributesAndroidInjector
    abstract MovieNotificationLaunchActivity movieNotificationLaunchActivity();

    @ContributesAndroidInjector
    abstract StreamingetailsActivity streamingetailsActivity();

    @ContributesAndroidInjector
    abstract CastDetailsActivity castDetailsActivity();

    /**
     * Fragments and dialogs go through the same mechanism as activities; their host must be
     * injectable for their injection to find the graph.
     */
    @ContributesAndroidInjector
    abstract DetailFragment detailFragment();

    @ContributesAndroidInjector
    abstract LauncherFragment launcherFragment();

    @ContributesAndroidInjector
    abstract MediaFragment mediaFragment();

    @ContributesAndroidInjector
    abstract SerieDetailsActivity serieDetailsActivity();

    @ContributesAndroidInjector
    abstract EpisodeDetailsActivity episodeDetailsActivity();

    /**
     * Being listed here is what lets AnimeDetailsActivity.onCreate call
     * AndroidInjection.inject(this) and have its fields set.
     */
    @ContributesAndroidInjector
    abstract AnimeDetailsActivity animeDetailsActivity();

    @ContributesAndroidInjector
    abstract EasyPlexMainPlayer easyPlexMainPlayer();

    @ContributesAndroidInjector
    abstract EmbedActivity embedActivity();

    @ContributesAndroidInjector
    abstract FileManagerDialog fileManagerDialog();

    @ContributesAndroidInjector
    abstract AddDownloadDialog addDownloadDialog();

    @ContributesAndroidInjector
    abstract DownloadsFragment downloadsFragment();

    /**
     * This is the app's own NotificationManager in the ui.notifications package, not Android's
     * system class; the import decides which one is meant.
     */
    @ContributesAndroidInjector
    abstract NotificationManager notificationManager();
}
