/*
 * Creates view models by looking the requested class up in the map Dagger builds from
 * ViewModelModule and calling that entry's provider, which constructs the view model with its
 * injected dependencies. ViewModelProvider calls create only when its owner holds no instance of
 * that class yet, so a view model is built at most once per activity.
 */
package com.ixbemex.dutafilk21.di;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;

import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

/** Makes the app's view models with their injected repositories: new ViewModelProvider(activity, factory).get(X.class). */
@Singleton
public class ViewModelFactory implements ViewModelProvider.Factory {

    private final Map<Class<? extends ViewModel>, Provider<ViewModel>> creators;

    @Inject
    public ViewModelFactory(Map<Class<? extends ViewModel>, Provider<ViewModel>> creators) {
        this.creators = creators;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        Provider<ViewModel> creator = creators.get(modelClass);
        // The lookup needs an exact class match, so a subclass or an unregistered view model ends
        // here with the exception.
        if (creator == null) {
            throw new IllegalArgumentException("Unknown view model " + modelClass);
        }
        return (T) creator.get();
    }
}
