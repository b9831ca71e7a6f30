/*
 * Fetches the home payload once per getHome() call and spreads it over eleven LiveData rows. The
 * request runs on the IO scheduler and the answer is delivered on the main thread, which is what
 * lets the rows use setValue. The subscription is kept in compositeDisposable so that onCleared
 * can drop it. Failures go to a HomeErrorHandler built with this view model, and the static
 * handleError only logs what it is given.
 */
package com.ixbemex.dutafilk21.ui.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.ixbemex.dutafilk21.data.local.entity.Media;
import com.ixbemex.dutafilk21.data.model.episode.LatestEpisodes;
import com.ixbemex.dutafilk21.data.model.genres.Genre;
import com.ixbemex.dutafilk21.data.model.networks.Network;
import com.ixbemex.dutafilk21.data.model.upcoming.Upcoming;
import com.ixbemex.dutafilk21.data.remote.ApiService;

import java.util.List;

import app.viewmodel.callbacks.HomeErrorHandler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import timber.log.Timber;

import javax.inject.Inject;

/** The home screen: getHome() loads every row from the backend's home answer. */
public class HomeViewModel extends ViewModel {

    public final ApiService apiService;
    public final CompositeDisposable compositeDisposable = new CompositeDisposable();
    public final MutableLiveData<List<LatestEpisodes>> latestEpisodes = new MutableLiveData<>();
    public final MutableLiveData<List<Media>> pinned = new MutableLiveData<>();
    public final MutableLiveData<List<Media>> latest = new MutableLiveData<>();
    public final MutableLiveData<List<Media>> movies = new MutableLiveData<>();
    public final MutableLiveData<List<Media>> series = new MutableLiveData<>();
    public final MutableLiveData<List<Media>> animes = new MutableLiveData<>();
    public final MutableLiveData<List<Media>> choosed = new MutableLiveData<>();
    public final MutableLiveData<List<Network>> networks = new MutableLiveData<>();
    public final MutableLiveData<List<Media>> streaming = new MutableLiveData<>();
    public final MutableLiveData<List<Genre>> genres = new MutableLiveData<>();
    public final MutableLiveData<List<Upcoming>> upcoming = new MutableLiveData<>();

    @Inject
    public HomeViewModel(ApiService apiService) {
        this.apiService = apiService;
    }

    public void getHome() {
        // Each call starts another request, and every one stays in compositeDisposable until it is
        // cleared. If two requests finish, the later one overwrites every row.
        compositeDisposable.add(apiService.getHome()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(home -> {
                    // setValue may only be called on the main thread, and the observeOn above
                    // ensures that here. A null field in the answer becomes a null row value,
                    // which observers must handle.
                    latestEpisodes.setValue(home.latestEpisodes);
                    pinned.setValue(home.pinned);
                    latest.setValue(home.latest);
                    movies.setValue(home.movies);
                    series.setValue(home.series);
                    animes.setValue(home.animes);
                    choosed.setValue(home.choosed);
                    networks.setValue(home.networks);
                    streaming.setValue(home.streaming);
                    genres.setValue(home.genres);
                    upcoming.setValue(home.upcoming);
                }, new HomeErrorHandler(this, 0)));
    }

    /**
     * Static, with the view model passed in. It only logs the throwable and leaves every row at
     * its last value.
     */
    public static void handleError(HomeViewModel viewModel, Throwable throwable) {
        Timber.e(throwable);
    }

    @Override
    protected void onCleared() {
        // clear disposes a pending request so that no row is set after the view model is gone; the
        // container itself can still be used.
        compositeDisposable.clear();
    }
}
