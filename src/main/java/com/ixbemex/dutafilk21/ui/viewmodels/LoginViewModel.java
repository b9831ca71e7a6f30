/*
 * Keeps a MediaRepository, a LiveData slot for a WatchlistResult and a container of subscriptions
 * that onCleared drops. The fields are public, so work started from outside can post into
 * watchlistLiveData and register its subscription here so that it ends with the view model.
 */
package com.ixbemex.dutafilk21.ui.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import io.reactivex.disposables.CompositeDisposable;
import repository.MediaRepository;
import timber.log.Timber;
import watchlist.WatchlistResult;

import javax.inject.Inject;

/** The logged-in user's requests: whether a title is in his online list. */
public class LoginViewModel extends ViewModel {

    public final MediaRepository authRepository;
    public final CompositeDisposable compositeDisposable = new CompositeDisposable();
    public final MutableLiveData<WatchlistResult> watchlistLiveData = new MutableLiveData<>();

    @Inject
    public LoginViewModel(MediaRepository authRepository) {
        this.authRepository = authRepository;
    }

    /**
     * Static helper that logs the throwable through Timber and changes no state.
     */
    public static void handleError(LoginViewModel viewModel, Throwable throwable) {
        Timber.e(throwable);
    }

    @Override
    protected void onCleared() {
        // Disposes every subscription added so far, so none of them posts into watchlistLiveData
        // after the view model is cleared.
        compositeDisposable.clear();
    }
}
