package com.ixbemex.dutafilk21.di;

import com.ixbemex.dutafilk21.ui.base.BaseActivity;
import com.ixbemex.dutafilk21.ui.payment.Payment;
import com.ixbemex.dutafilk21.ui.payment.PaymentPaypal;
import com.ixbemex.dutafilk21.ui.payment.PaymentStripe;
import com.ixbemex.dutafilk21.ui.splash.SplashActivity;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

/** Each screen that calls AndroidInjection.inject. */
@Module
public abstract class ActivityModule {

    @ContributesAndroidInjector
    abstract SplashActivity splashActivity();

    @ContributesAndroidInjector
    abstract BaseActivity baseActivity();

    // C3: payment
    @ContributesAndroidInjector
    abstract Payment payment();

    @ContributesAndroidInjector
    abstract PaymentPaypal paymentPaypal();

    @ContributesAndroidInjector
    abstract PaymentStripe paymentStripe();

    // C2: serie, anime and episode details. They wait in pom.xml's excludes for the other clusters'
    // classes; uncomment with them (imports: ui.seriedetails.SerieDetailsActivity,
    // ui.seriedetails.EpisodeDetailsActivity, ui.animes.AnimeDetailsActivity).
    // @ContributesAndroidInjector
    // abstract com.ixbemex.dutafilk21.ui.seriedetails.SerieDetailsActivity serieDetailsActivity();
    //
    // @ContributesAndroidInjector
    // abstract com.ixbemex.dutafilk21.ui.seriedetails.EpisodeDetailsActivity episodeDetailsActivity();
    //
    // @ContributesAndroidInjector
    // abstract com.ixbemex.dutafilk21.ui.animes.AnimeDetailsActivity animeDetailsActivity();
}
