/*
 * Declares the app's root Dagger graph, made of AppModule's singletons and ActivityModule's
 * per-screen injectors; the factory binds the Application and the graph then injects EasyPlexApp.
 */
package com.ixbemex.dutafilk21.di;

import android.app.Application;

import com.ixbemex.dutafilk21.EasyPlexApp;

import javax.inject.Singleton;

import dagger.BindsInstance;
import dagger.Component;
import dagger.android.AndroidInjectionModule;
import dagger.android.AndroidInjector;

@Singleton
@Component(modules = {AndroidInjectionModule.class, ActivityModule.class, AppModule.class})
public interface AppComponent extends AndroidInjector<EasyPlexApp> {

    @Component.Factory
    interface Factory {
        AppComponent create(@BindsInstance Application application);
    }
}
