/*
 * Handles the genre media response from the request made with argument 2 through getMediaByGenre,
 * and points the player's genre list at the picked genre. Each response installs a new AdHost as
 * genreAdapter. It then drops observers of the previous genreTitles, stores the genre id in the
 * shared genreIdLiveData and rebuilds genreTitles as a switchMap with mode 2. Only the genre id
 * from outerHolder is used; the response body is ignored.
 */
package com.ixbemex.dutafilk21.ui.player.activities;

import ads2.AdHost;

import android.annotation.SuppressLint;

import androidx.lifecycle.Transformations;

import callbacks.GenreMediaSwitchFunction;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.jetbrains.annotations.NotNull;

import responses.GenreMediaResponse;

public class GenreSelectSubscriber implements Observer<GenreMediaResponse> {
    /**
     * Links back to GenreSpinnerListener, whose genreHolder.player is the player being updated,
     * and holds the chosen genre id.
     */
    public final GenreSpinnerListener.SelectedGenre outerHolder;

    public GenreSelectSubscriber(GenreSpinnerListener.SelectedGenre outerHolder) {
        this.outerHolder = outerHolder;
    }

    @Override
    public void onSubscribe(@NotNull Disposable d) {

    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onNext(@NotNull GenreMediaResponse value) {
        // A fresh AdHost replaces genreAdapter on every response instead of the existing adapter
        // being updated.
        outerHolder.outer.genreHolder.player.genreAdapter = new AdHost(outerHolder.outer.genreHolder.player,outerHolder.outer.genreHolder.player.itemClickListener,outerHolder.outer.genreHolder.player.authManager
                ,outerHolder.outer.genreHolder.player.settingsManager, outerHolder.outer.genreHolder.player.tokenManager,outerHolder.outer.genreHolder.player.preferences,outerHolder.outer.genreHolder.player.mediaRepository);
        // The list of the genre picked before stops following the id first, so that setting it
        // reloads this pick's list alone.
        if (outerHolder.outer.genreHolder.player.genreTitles != null) {
            outerHolder.outer.genreHolder.player.genreTitles.removeObservers(outerHolder.outer.genreHolder.player);
        }
        // The id is written before the new switchMap is created, so it is already the source's
        // current value once the map is observed.
        outerHolder.outer.genreHolder.player.genreIdLiveData.setValue(String.valueOf(outerHolder.genreId));
        // Mode 2 tells GenreMediaSwitchFunction this came from the plain genre spinner. The
        // quality and sort paths use 1 and 3.
        outerHolder.outer.genreHolder.player.genreTitles = Transformations.switchMap(outerHolder.outer.genreHolder.player.genreIdLiveData,new GenreMediaSwitchFunction(outerHolder.outer.genreHolder.player, 2));
        outerHolder.outer.genreHolder.player.genreTitles.observe(outerHolder.outer.genreHolder.player, new com.paypal.pyplcheckout.home.view.activities.ResultObserver(this));
    }

    @Override
    public void onError(@NotNull Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
