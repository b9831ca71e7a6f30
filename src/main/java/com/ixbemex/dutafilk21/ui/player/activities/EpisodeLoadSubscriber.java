/*
 * Receives the genre media response from the request made with argument 2 through
 * getQualityMediaByGenre, and rebinds the player's genre list to the chosen genre. On each
 * response it installs a new MediaAdsAdapter built from the player's shared managers. It then
 * detaches old genreTitles observers, writes the genre id into genreIdLiveData and rebuilds
 * genreTitles as a switchMap over that id. The response value itself is never read; only the genre
 * id carried by outerHolder is used.
 */
package com.ixbemex.dutafilk21.ui.player.activities;

import ads2.MediaAdsAdapter;

import android.annotation.SuppressLint;

import androidx.lifecycle.Transformations;

import callbacks.GenreMediaSwitchFunction;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.jetbrains.annotations.NotNull;

import responses.GenreMediaResponse;

public class EpisodeLoadSubscriber implements Observer<GenreMediaResponse> {
    /**
     * Reaches the player through outer.qualityHolder.player and carries the genre id picked in the
     * spinner.
     */
    public final QualitySpinnerListener.SelectedGenre outerHolder;

    public EpisodeLoadSubscriber(QualitySpinnerListener.SelectedGenre outerHolder) {
        this.outerHolder = outerHolder;
    }

    @Override
    public void onSubscribe(@NotNull Disposable d) { }

    @SuppressLint("SetTextI18n")
    @Override
    public void onNext(@NotNull GenreMediaResponse value) {
        // Each response replaces qualityAdapter with a new instance, so nothing from an earlier
        // pick's adapter is reused.
        outerHolder.outer.qualityHolder.player.qualityAdapter = new MediaAdsAdapter(outerHolder.outer.qualityHolder.player, outerHolder.outer.qualityHolder.player.itemClickListener, outerHolder.outer.qualityHolder.player.authManager
                ,outerHolder.outer.qualityHolder.player.settingsManager, outerHolder.outer.qualityHolder.player.tokenManager,outerHolder.outer.qualityHolder.player.preferences,outerHolder.outer.qualityHolder.player.mediaRepository);
            // The list of the genre picked before stops following the id first, so that setting it
            // reloads this pick's list alone.
            if (outerHolder.outer.qualityHolder.player.genreTitles != null) {
                outerHolder.outer.qualityHolder.player.genreTitles.removeObservers(outerHolder.outer.qualityHolder.player);
            }
            // setValue is allowed only on the main thread. That holds here because the request is
            // observed on AndroidSchedulers.mainThread().
            outerHolder.outer.qualityHolder.player.genreIdLiveData.setValue(String.valueOf(outerHolder.genreId));
        // The 1 selects this path inside GenreMediaSwitchFunction. The sibling subscribers pass 2
        // and 3, and ServerSpinnerListener passes 0.
        outerHolder.outer.qualityHolder.player.genreTitles = Transformations.switchMap(outerHolder.outer.qualityHolder.player.genreIdLiveData,new GenreMediaSwitchFunction(outerHolder.outer.qualityHolder.player, 1));
        // The observer is bound to the player's lifecycle, so it is removed automatically when the
        // player is destroyed.
        outerHolder.outer.qualityHolder.player.genreTitles.observe(outerHolder.outer.qualityHolder.player, new com.paypal.pyplcheckout.home.view.activities.ResultObserver(this));
    }

    @Override
    public void onError(@NotNull Throwable e) { }

    @Override
    public void onComplete() {

    }
}
