/*
 * Holds the injected repositories and a disposable container tied to the view model's life.
 * addToFavorite runs a ViewModelEntityTask for the anime on the io scheduler, and onCleared drops
 * any work still pending. reportMutableLiveData is exposed for screens that observe a report.
 */
package com.ixbemex.dutafilk21.ui.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.ixbemex.dutafilk21.data.local.entity.Animes;
import com.ixbemex.dutafilk21.data.model.report.Report;

import app.viewmodel.callbacks.ViewModelEntityTask;
import io.reactivex.Completable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import repositories.DownloadRepository;
import repository.MediaRepository;
import timber.log.Timber;

import javax.inject.Inject;

/** The anime details screen: its report and the user's anime list. */
public class AnimeViewModel extends ViewModel {

    public final MediaRepository mediaRepository;
    public final DownloadRepository repository;
    public final CompositeDisposable compositeDisposable = new CompositeDisposable();
    public final MutableLiveData<Report> reportMutableLiveData = new MutableLiveData<>();

    @Inject
    public AnimeViewModel(MediaRepository mediaRepository, DownloadRepository repository) {
        this.mediaRepository = mediaRepository;
        this.repository = repository;
    }

    public void addToFavorite(Animes animes) {
        // fromAction runs the task off the main thread. The subscribe has no error consumer, so a
        // failure is routed to RxJavaPlugins.onError.
        compositeDisposable.add(Completable.fromAction(new ViewModelEntityTask(this, animes)).subscribeOn(Schedulers.io()).subscribe());
    }

    /**
     * Static and taking the view model, it only logs the throwable through Timber and changes no
     * state.
     */
    public static void handleError(AnimeViewModel viewModel, Throwable throwable) {
        Timber.e(throwable);
    }

    @Override
    protected void onCleared() {
        // clear disposes work still pending when the view model is discarded, so a save that has
        // not run yet is cancelled.
        compositeDisposable.clear();
    }
}
