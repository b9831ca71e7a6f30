package com.ixbemex.dutafilk21.ui.viewmodels;

import androidx.lifecycle.ViewModel;

import timber.log.Timber;

import javax.inject.Inject;

/** The home screen. */
public class HomeViewModel extends ViewModel {

    @Inject
    public HomeViewModel() {
    }

    public static void handleError(HomeViewModel viewModel, Throwable throwable) {
        Timber.e(throwable);
    }
}
