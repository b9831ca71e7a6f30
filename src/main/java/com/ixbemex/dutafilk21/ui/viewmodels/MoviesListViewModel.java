package com.ixbemex.dutafilk21.ui.viewmodels;

import androidx.lifecycle.ViewModel;

import app.viewmodel.callbacks.RepositoryRefreshTask;
import io.reactivex.Completable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import repositories.DownloadRepository;

import javax.inject.Inject;

/** The user's lists screen. */
public class MoviesListViewModel extends ViewModel {

    public final DownloadRepository repository;
    public final CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Inject
    public MoviesListViewModel(DownloadRepository repository) {
        this.repository = repository;
    }

    /** Empties the history table. */
    public void clearHistory() {
        compositeDisposable.add(Completable.fromAction(new RepositoryRefreshTask(repository, 0)).subscribeOn(Schedulers.io()).subscribe());
    }

    @Override
    protected void onCleared() {
        compositeDisposable.clear();
    }
}
