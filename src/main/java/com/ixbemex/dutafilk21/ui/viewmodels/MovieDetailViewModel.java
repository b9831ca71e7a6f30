/*
 * Runs the favourite and history writes for a movie on the IO scheduler. Each write is a
 * Completable that is started and not followed up, with its subscription kept in
 * compositeDisposable. Adding a favourite and adding a history entry both go through
 * ViewModelEntityTask, which gets this view model and the entity. Removal calls
 * mediaDao.deleteMedia directly, and reportMutableLiveData is a slot for callers to fill and
 * observe.
 */
package com.ixbemex.dutafilk21.ui.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.ixbemex.dutafilk21.data.local.entity.History;
import com.ixbemex.dutafilk21.data.local.entity.Media;
import com.ixbemex.dutafilk21.data.model.report.Report;

import app.viewmodel.callbacks.ViewModelEntityTask;
import config.ConfigHolder;
import io.reactivex.Completable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import repositories.DownloadRepository;
import repository.MediaRepository;
import timber.log.Timber;

import javax.inject.Inject;

/** The movie details screen: its report, the favourite movies and the history. */
public class MovieDetailViewModel extends ViewModel {

    public final MediaRepository mediaRepository;
    public final DownloadRepository repository;
    public final ConfigHolder settingsManager;
    public final CompositeDisposable compositeDisposable = new CompositeDisposable();
    public final MutableLiveData<Report> reportMutableLiveData = new MutableLiveData<>();

    @Inject
    public MovieDetailViewModel(MediaRepository mediaRepository, DownloadRepository repository, ConfigHolder settingsManager) {
        this.mediaRepository = mediaRepository;
        this.repository = repository;
        this.settingsManager = settingsManager;
    }

    public void addToFavorite(Media media) {
        // ViewModelEntityTask has one constructor per entity type it takes; here it gets the
        // Media. The call returns at once, and the task runs on an IO thread once subscribe() is
        // called.
        compositeDisposable.add(Completable.fromAction(new ViewModelEntityTask(this, media)).subscribeOn(Schedulers.io()).subscribe());
    }

    public void removeFromFavorite(Media media) {
        // The delete sits inside fromAction, so it runs only after subscribe(), on an IO thread
        // rather than on the caller's thread.
        compositeDisposable.add(Completable.fromAction(() -> repository.mediaDao.deleteMedia(media)).subscribeOn(Schedulers.io()).subscribe());
    }

    public void addToHistory(History history) {
        // Follows the same pattern as addToFavorite, with a History entity. Separate calls share
        // only the disposable container, so the order in which they finish is not fixed.
        compositeDisposable.add(Completable.fromAction(new ViewModelEntityTask(this, history)).subscribeOn(Schedulers.io()).subscribe());
    }

    public static void handleError(MovieDetailViewModel viewModel, Throwable throwable) {
        Timber.e(throwable);
    }

    @Override
    protected void onCleared() {
        // clear disposes pending writes, but an action already running on an IO thread is not
        // interrupted and may still finish.
        compositeDisposable.clear();
    }
}
