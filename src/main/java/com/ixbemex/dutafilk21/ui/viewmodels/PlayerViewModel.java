/*
 * Loads title data for the player into three Media LiveData slots. Each load subscribes on the IO
 * scheduler with a MediaLiveDataPoster for its slot and a PlayerErrorHandler for this view model,
 * and keeps the subscription in compositeDisposable. No observeOn is applied, so results are not
 * moved to the main thread before they reach the poster. The other three slots, for quality,
 * seasons and genres, are left for callers to fill.
 */
package com.ixbemex.dutafilk21.ui.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.ixbemex.dutafilk21.data.local.entity.Media;
import com.ixbemex.dutafilk21.data.model.genres.GenresByID;

import app.viewmodel.callbacks.MediaLiveDataPoster;
import app.viewmodel.callbacks.PlayerErrorHandler;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import placements.SourceQuality;
import repositories.DownloadRepository;
import repository.MediaRepository;
import seasons.SeasonInfo;
import timber.log.Timber;

import javax.inject.Inject;

/** The player's panels: the next episodes, the related titles, the genres and the servers. */
public class PlayerViewModel extends ViewModel {

    public final DownloadRepository repository;
    public final MediaRepository localRepository;
    public final CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * disposables is a second name for the same object, not a second container. Adding through
     * either name adds to compositeDisposable, and the clear in onCleared covers both.
     */
    public final CompositeDisposable disposables = compositeDisposable;
    public final MutableLiveData<Media> mediaLiveData = new MutableLiveData<>();
    public final MutableLiveData<Media> movieLiveData = new MutableLiveData<>();
    public final MutableLiveData<Media> mediaDetails = new MutableLiveData<>();
    public final MutableLiveData<SourceQuality> episodesLiveData = new MutableLiveData<>();
    public final MutableLiveData<SeasonInfo> seasonsLiveData = new MutableLiveData<>();
    public final MutableLiveData<GenresByID> genresLiveData = new MutableLiveData<>();

    @Inject
    public PlayerViewModel(DownloadRepository repository, MediaRepository localRepository) {
        this.repository = repository;
        this.localRepository = localRepository;
    }

    public void loadMovie(String id, String apiKey) {
        // loadMovie and loadMediaDetails make the same getDetails call with the same arguments and
        // differ only in the slot they fill, mediaLiveData or mediaDetails. Each call adds a new
        // subscription, so two quick calls can both post, and the later arrival wins.
        compositeDisposable.add(repository.apiService.getDetails(id, apiKey).subscribeOn(Schedulers.io())
                .subscribe(new MediaLiveDataPoster(mediaLiveData, 1), new PlayerErrorHandler(this, 0)));
    }

    /** The movie of id (the controller's titleText), for the servers panel. */
    public void fetchMovie(String id, String token) {
        // Calls requestMedia with a token instead of getDetails with an api key, and its result
        // goes to movieLiveData.
        compositeDisposable.add(repository.apiService.requestMedia(id, token).subscribeOn(Schedulers.io())
                .subscribe(new MediaLiveDataPoster(movieLiveData, 1), new PlayerErrorHandler(this, 0)));
    }

    public void loadMediaDetails(String id, String apiKey) {
        compositeDisposable.add(repository.apiService.getDetails(id, apiKey).subscribeOn(Schedulers.io())
                .subscribe(new MediaLiveDataPoster(mediaDetails, 1), new PlayerErrorHandler(this, 0)));
    }

    /**
     * Static helper that only logs. No slot is reset, so observers keep the last value they saw.
     */
    public static void handleError(PlayerViewModel viewModel, Throwable throwable) {
        Timber.e(throwable);
    }

    @Override
    protected void onCleared() {
        // Disposes every pending load so that no poster writes into a slot after the view model is
        // gone.
        compositeDisposable.clear();
    }
}
