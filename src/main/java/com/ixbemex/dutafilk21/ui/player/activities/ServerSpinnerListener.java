/*
 * Reacts to a genre picked in the server genre spinner. It shows the name in serverGenreTitle,
 * makes a single getServerMediaByGenre request with no second argument, and rebinds the player's
 * genre list directly in the response callback instead of handing off to a separate subscriber.
 * Each response installs a new AdsManager as serverAdapter and rebuilds genreTitles as a switchMap
 * with mode 0. Unlike the other spinner listeners, it holds the player directly and does not
 * record the selected position.
 */
package com.ixbemex.dutafilk21.ui.player.activities;

import ads2.AdsManager;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.AdapterView;

import androidx.lifecycle.Transformations;

import callbacks.GenreMediaSwitchFunction;

import com.ixbemex.dutafilk21.data.model.genres.Genre;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.jetbrains.annotations.NotNull;

import responses.GenreMediaResponse;

public class ServerSpinnerListener implements AdapterView.OnItemSelectedListener {
    /**
     * The player is held directly rather than through an observer holder as in the other spinner
     * listeners.
     */
    public final EasyPlexMainPlayer player;

    public ServerSpinnerListener(EasyPlexMainPlayer player) {
        this.player = player;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Items must be Genre instances, or this cast throws ClassCastException.
        Genre genre = (Genre) parent.getItemAtPosition(position);
        int genreId = genre.getId();
        String genreName = genre.getName();
        this.player.binding.serverGenreTitle.setText(genreName);
        // A single request suffices here; if it errors, the empty onError leaves the current list
        // and adapter in place.
        this.player.mediaRepository.apiService.getServerMediaByGenre(genreId,this.player.settingsManager.getSettings().apiToken).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<GenreMediaResponse>() {

            @Override
            public void onSubscribe(@NotNull Disposable d) {

            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onNext(@NotNull GenreMediaResponse value) {
                // AdsManager is built without mediaRepository, unlike the adapters in the other
                // genre paths.
                ServerSpinnerListener.this.player.serverAdapter = new AdsManager(player,player.itemClickListener,player.authManager
                        ,player.settingsManager,player.tokenManager,player.preferences);
                // The list of the genre picked before stops following the id first, so that setting it
                // reloads this pick's list alone.
                if (ServerSpinnerListener.this.player.genreTitles != null) {
                    ServerSpinnerListener.this.player.genreTitles.removeObservers(ServerSpinnerListener.this.player);
                }
                // genreId is captured from onItemSelected, so each response uses the id that was
                // picked when its request was made.
                ServerSpinnerListener.this.player.genreIdLiveData.setValue(String.valueOf(genreId));
                // Mode 0 identifies the server path in GenreMediaSwitchFunction; the other three
                // paths pass 1, 2 and 3.
                ServerSpinnerListener.this.player.genreTitles = Transformations.switchMap(ServerSpinnerListener.this.player.genreIdLiveData,new GenreMediaSwitchFunction(player, 0));
                // The lifecycle owner is the player, while the listener itself is passed to the
                // observer.
                ServerSpinnerListener.this.player.genreTitles.observe(ServerSpinnerListener.this.player, new com.paypal.pyplcheckout.home.view.activities.ResultObserver(ServerSpinnerListener.this));
            }

            @Override
            public void onError(@NotNull Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
