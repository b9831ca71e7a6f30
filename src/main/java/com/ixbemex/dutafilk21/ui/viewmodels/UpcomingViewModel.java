/*
 * Has no state and does no work of its own: the injectable constructor is empty, and the only
 * member is a static helper that logs a throwable.
 */
package com.ixbemex.dutafilk21.ui.viewmodels;

import androidx.lifecycle.ViewModel;

import timber.log.Timber;

import javax.inject.Inject;

/** The upcoming titles screen. */
public class UpcomingViewModel extends ViewModel {

    @Inject
    public UpcomingViewModel() {
    }

    public static void handleError(UpcomingViewModel viewModel, Throwable throwable) {
        Timber.e(throwable);
    }
}
