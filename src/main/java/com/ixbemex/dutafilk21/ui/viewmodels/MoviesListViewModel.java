/*
 * Exposes five LiveData lists taken from the repository's DAOs, all built once in the constructor.
 * Four are passed through unchanged. The history list goes through Transformations.map, which
 * reruns titles() on the main thread each time the history source emits. clearHistory runs its
 * task on the IO scheduler and keeps the subscription in compositeDisposable until onCleared.
 */
package com.ixbemex.dutafilk21.ui.viewmodels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.ixbemex.dutafilk21.data.local.entity.Animes;
import com.ixbemex.dutafilk21.data.local.entity.History;
import com.ixbemex.dutafilk21.data.local.entity.Media;
import com.ixbemex.dutafilk21.data.local.entity.Series;
import com.ixbemex.dutafilk21.data.local.entity.Stream;

import java.util.ArrayList;
import java.util.List;

import app.viewmodel.callbacks.RepositoryRefreshTask;
import io.reactivex.Completable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import repositories.DownloadRepository;

import javax.inject.Inject;

/** The user's lists screen: the watch history and My List's movies, series, animes and streams, kept in Room. */
public class MoviesListViewModel extends ViewModel {

    public final DownloadRepository repository;
    public final CompositeDisposable compositeDisposable = new CompositeDisposable();
    public final LiveData<List<Media>> historyList;
    public final LiveData<List<Media>> moviesList;
    public final LiveData<List<Series>> seriesList;
    public final LiveData<List<Animes>> animesList;
    public final LiveData<List<Stream>> streamsList;

    @Inject
    public MoviesListViewModel(DownloadRepository repository) {
        this.repository = repository;
        // map calls titles on the main thread for every emission, so the whole history is copied
        // on each change: a history of 50 entries yields 50 new Media objects every time.
        historyList = Transformations.map(repository.historyDao.getHistory(), MoviesListViewModel::titles);
        moviesList = repository.mediaDao.getFavorites();
        seriesList = repository.seriesDao.getSeries();
        animesList = repository.animeDao.getAnimes();
        streamsList = repository.streamDao.getStreams();
    }

    /** The history rows as the titles the lists show: the entry's title is a movie's title and a serie's name. */
    private static List<Media> titles(List<History> entries) {
        // Returns a new list in the same order as entries, and an empty history gives an empty
        // list.
        List<Media> titles = new ArrayList<>();
        for (History entry : entries) {
            Media title = new Media();
            // Only id, title, name, posterPath and type are carried over. Every other Media field
            // keeps the value that the no-argument constructor gives it.
            title.id = entry.id;
            title.title = entry.title;
            title.name = entry.title;
            title.posterPath = entry.poster;
            title.type = entry.type;
            titles.add(title);
        }
        return titles;
    }

    /** Empties the history table. */
    public void clearHistory() {
        // RepositoryRefreshTask gets the repository and kind 0. The call returns at once, and the
        // task runs on an IO thread once subscribe() is called.
        compositeDisposable.add(Completable.fromAction(new RepositoryRefreshTask(repository, 0)).subscribeOn(Schedulers.io()).subscribe());
    }

    @Override
    protected void onCleared() {
        compositeDisposable.clear();
    }
}
