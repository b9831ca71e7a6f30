/*
 * Pairs an AddDownloadController with its own new CompositeDisposable, so each add-download dialog
 * keeps a separate set of subscriptions.
 */
package com.ixbemex.dutafilk21.ui.downloadmanager.ui.adddownload;

import io.reactivex.disposables.CompositeDisposable;

/** The add-download dialog's controller and the downloads it started. */
public class AddDownloadState {
    public final AddDownloadController controller;
    public final CompositeDisposable disposables = new CompositeDisposable();

    public AddDownloadState(AddDownloadController controller) {
        this.controller = controller;
    }
}
