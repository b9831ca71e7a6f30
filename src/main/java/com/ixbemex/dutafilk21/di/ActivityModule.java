package com.ixbemex.dutafilk21.di;

import com.ixbemex.dutafilk21.ui.base.BaseActivity;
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
}
