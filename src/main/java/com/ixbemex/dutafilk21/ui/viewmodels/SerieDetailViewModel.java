/*
 * Holds the state for the serie detail screen: LiveData slots for season info, credits and a
 * report, plus the favourite writes for a Series. Adding goes through ViewModelEntityTask and
 * removal through SeriesStreamTask. Each is wrapped in a Completable that runs on the IO scheduler
 * once subscribed and is kept in compositeDisposable. tokenManager and settingsManager are only
 * stored here and are reached through the public fields.
 */
package com.ixbemex.dutafilk21.ui.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.ixbemex.dutafilk21.data.local.entity.Series;
import com.ixbemex.dutafilk21.data.model.report.Report;

import app.viewmodel.callbacks.SeriesStreamTask;
import app.viewmodel.callbacks.ViewModelEntityTask;
import config.ConfigHolder;
import config.TokenManager;
import credits.CreditsResponse;
import io.reactivex.Completable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import repositories.DownloadRepository;
import repository.MediaRepository;
import seasons.SeasonInfo;
import timber.log.Timber;

import javax.inject.Inject;

/** The serie details screen: its episodes, cast and report, and the user's serie list. */
public class SerieDetailViewModel extends ViewModel {

    public final MediaRepository mediaRepository;
    public final DownloadRepository repository;
    public final ConfigHolder settingsManager;
    public final TokenManager tokenManager;
    public final CompositeDisposable compositeDisposable = new CompositeDisposable();
    public final MutableLiveData<SeasonInfo> seasonInfoLiveData = new MutableLiveData<>();
    public final MutableLiveData<CreditsResponse> creditsLiveData = new MutableLiveData<>();
    public final MutableLiveData<Report> reportMutableLiveData = new MutableLiveData<>();

    @Inject
    public SerieDetailViewModel(MediaRepository mediaRepository, DownloadRepository repository, ConfigHolder settingsManager,
            TokenManager tokenManager) {
        this.mediaRepository = mediaRepository;
        this.repository = repository;
        this.settingsManager = settingsManager;
        this.tokenManager = tokenManager;
    }

    public void addToFavorite(Series series) {
        // ViewModelEntityTask gets this view model, so it can reach repository and the other
        // public fields; here its Series constructor is used. Two quick taps start two
        // subscriptions and run the task twice.
        compositeDisposable.add(Completable.fromAction(new ViewModelEntityTask(this, series)).subscribeOn(Schedulers.io()).subscribe());
    }

    public void removeFromFavorite(Series series) {
        // SeriesStreamTask handles removal for both series and streams, and the Series argument
        // selects its constructor. The method returns before the work runs on an IO thread.
        compositeDisposable.add(Completable.fromAction(new SeriesStreamTask(this, series)).subscribeOn(Schedulers.io()).subscribe());
    }

    public static void handleError(SerieDetailViewModel viewModel, Throwable throwable) {
        // Static helper that only logs the throwable and changes none of the three slots.
        Timber.e(throwable);
    }

    @Override
    protected void onCleared() {
        // Disposes pending writes. A task already running on an IO thread is not interrupted.
        compositeDisposable.clear();
    }
}
