/*
 * Holds the stream detail screen's report slot and the add and remove writes for a Stream. Both
 * writes are Completables that run on the IO scheduler once subscribed and are not followed up,
 * and their subscriptions stay in compositeDisposable until onCleared. Adding uses
 * ViewModelEntityTask and removal uses SeriesStreamTask, the same task classes the serie screen
 * uses, given a Stream here.
 */
package com.ixbemex.dutafilk21.ui.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.ixbemex.dutafilk21.data.local.entity.Stream;
import com.ixbemex.dutafilk21.data.model.report.Report;

import app.viewmodel.callbacks.SeriesStreamTask;
import app.viewmodel.callbacks.ViewModelEntityTask;
import config.ConfigHolder;
import io.reactivex.Completable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import repositories.DownloadRepository;
import repository.MediaRepository;
import timber.log.Timber;

import javax.inject.Inject;

/** The live stream details screen: its report and the user's stream list. */
public class StreamingDetailViewModel extends ViewModel {

    public final MediaRepository mediaRepository;
    public final DownloadRepository repository;
    public final ConfigHolder settingsManager;
    public final CompositeDisposable compositeDisposable = new CompositeDisposable();
    public final MutableLiveData<Report> reportMutableLiveData = new MutableLiveData<>();

    @Inject
    public StreamingDetailViewModel(MediaRepository mediaRepository, DownloadRepository repository, ConfigHolder settingsManager) {
        this.mediaRepository = mediaRepository;
        this.repository = repository;
        this.settingsManager = settingsManager;
    }

    public void addToFavorite(Stream stream) {
        // Each call starts its own write, so two quick taps add two subscriptions and run the task
        // twice.
        compositeDisposable.add(Completable.fromAction(new ViewModelEntityTask(this, stream)).subscribeOn(Schedulers.io()).subscribe());
    }

    public void removeFromFavorite(Stream stream) {
        // The Stream argument selects SeriesStreamTask's constructor. The call returns before the
        // removal runs on an IO thread.
        compositeDisposable.add(Completable.fromAction(new SeriesStreamTask(this, stream)).subscribeOn(Schedulers.io()).subscribe());
    }

    public static void handleError(StreamingDetailViewModel viewModel, Throwable throwable) {
        // Static helper that only logs the throwable.
        Timber.e(throwable);
    }

    @Override
    protected void onCleared() {
        // Disposes pending writes. An action already running is not interrupted.
        compositeDisposable.clear();
    }
}
