package com.ixbemex.dutafilk21;

import android.app.Application;
import android.content.Context;

import com.ixbemex.dutafilk21.di.DaggerAppComponent;

import javax.inject.Inject;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;
import timber.log.Timber;

/**
 * Keeps the application context that the code reads statically, and builds the Dagger graph that
 * fills each screen's @Inject fields.
 */
public class EasyPlexApp extends Application implements HasAndroidInjector {

    public static Context context;

    @Inject public DispatchingAndroidInjector<Object> androidInjector;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        // The app's log lines (and the errors its handlers log, e.g. a refused login) go through Timber, which
        // drops them until a tree is planted.
        Timber.plant(new Timber.DebugTree());
        DaggerAppComponent.factory().create(this).inject(this);
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return androidInjector;
    }
}
