/*
 * Handles the genre media response from the request made with argument 2 through
 * getSortedMediaByGenre, and rebinds the player's genre list to the picked genre. Each response
 * installs a new SettingsAdapter as sortAdapter; it is the only one of these adapters that also
 * receives mediaHelper. Then old genreTitles observers are removed, the id goes into
 * genreIdLiveData and genreTitles becomes a switchMap with mode 3. The response value is not read.
 */
package com.ixbemex.dutafilk21.ui.player.activities;

import ads2.SettingsAdapter;

import android.annotation.SuppressLint;

import androidx.lifecycle.Transformations;

import callbacks.GenreMediaSwitchFunction;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.jetbrains.annotations.NotNull;

import responses.GenreMediaResponse;

public class SeasonLoadSubscriber implements Observer<GenreMediaResponse> {
    /**
     * Reaches the player through outer.genreHolder.player of SortSpinnerListener and holds the
     * chosen genre id.
     */
    public final SortSpinnerListener.SelectedGenre outerHolder;

    public SeasonLoadSubscriber(SortSpinnerListener.SelectedGenre outerHolder) {
        this.outerHolder = outerHolder;
    }

    @Override
    public void onSubscribe(@NotNull Disposable d) {

    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onNext(@NotNull GenreMediaResponse value) {
        // A fresh adapter replaces sortAdapter each time, so repeated picks never share adapter
        // state.
        outerHolder.outer.genreHolder.player.sortAdapter = new SettingsAdapter(outerHolder.outer.genreHolder.player,outerHolder.outer.genreHolder.player.itemClickListener,outerHolder.outer.genreHolder.player.authManager
                ,outerHolder.outer.genreHolder.player.settingsManager, outerHolder.outer.genreHolder.player.tokenManager,outerHolder.outer.genreHolder.player.preferences,outerHolder.outer.genreHolder.player.mediaRepository,outerHolder.outer.genreHolder.player.mediaHelper);
        // The list of the genre picked before stops following the id first, so that setting it
        // reloads this pick's list alone.
        if (outerHolder.outer.genreHolder.player.genreTitles != null) {
            outerHolder.outer.genreHolder.player.genreTitles.removeObservers(outerHolder.outer.genreHolder.player);
        }
        // Safe to call setValue here because results are observed on the main thread upstream. The
        // value is set before the switchMap below is built.
        outerHolder.outer.genreHolder.player.genreIdLiveData.setValue(String.valueOf(outerHolder.genreId));
        // Mode 3 marks the sort path for GenreMediaSwitchFunction; the others use 0, 1 and 2.
        outerHolder.outer.genreHolder.player.genreTitles = Transformations.switchMap(outerHolder.outer.genreHolder.player.genreIdLiveData,new GenreMediaSwitchFunction(outerHolder.outer.genreHolder.player, 3));
        outerHolder.outer.genreHolder.player.genreTitles.observe(outerHolder.outer.genreHolder.player, new com.paypal.pyplcheckout.home.view.activities.ResultObserver(this));
    }

    @Override
    public void onError(@NotNull Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
