/*
 * Fetches the settings once per getSettingsDetails() call, saves them through the settings manager
 * and then publishes them in settingsDetails. The network call runs on the IO scheduler and every
 * step after observeOn runs on the main thread, so the save and the LiveData update both happen
 * there, in that order.
 */
package com.ixbemex.dutafilk21.ui.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.ixbemex.dutafilk21.data.remote.ApiService;

import app.viewmodel.callbacks.LiveDataSetter;
import app.viewmodel.callbacks.SettingsErrorHandler;
import config.ConfigHolder;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import settings.SettingsData;
import timber.log.Timber;

import javax.inject.Inject;

/** Loads the app settings from the backend and keeps them in the settings manager. */
public class SettingsViewModel extends ViewModel {

    public final ApiService apiService;
    public final ConfigHolder settingsManager;
    public final CompositeDisposable compositeDisposable = new CompositeDisposable();
    public final MutableLiveData<SettingsData> settingsDetails = new MutableLiveData<>();

    @Inject
    public SettingsViewModel(ApiService apiService, ConfigHolder settingsManager) {
        this.apiService = apiService;
        this.settingsManager = settingsManager;
    }

    public void getSettingsDetails() {
        // doOnNext runs before the subscriber, so the settings are saved before any observer of
        // settingsDetails sees them. If saveSettings throws, the error goes to
        // SettingsErrorHandler and settingsDetails is not set for that answer.
        compositeDisposable.add(apiService.getSettings()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(settingsManager::saveSettings)
                .subscribe(new LiveDataSetter(settingsDetails, 0), new SettingsErrorHandler(this, 0)));
    }

    /**
     * Static helper that only logs. settingsDetails keeps its previous value after a failure.
     */
    public static void handleError(SettingsViewModel viewModel, Throwable throwable) {
        Timber.e(throwable);
    }

    @Override
    protected void onCleared() {
        // Disposes a pending request so that neither the save nor the LiveData update runs after
        // the view model is gone.
        compositeDisposable.clear();
    }
}
