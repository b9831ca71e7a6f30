/*
 * Reacts to a genre picked in the player's sort spinner. It records the position, writes the name
 * into genreTitle, and chains two getSortedMediaByGenre calls with arguments 1 and then 2. The
 * second response goes to SeasonLoadSubscriber, which rebinds the player's genre list. A
 * SelectedGenre instance carries the genre id and a back-reference to this listener through that
 * step. Network work runs on the io scheduler, and callbacks arrive on the main thread.
 */
package com.ixbemex.dutafilk21.ui.player.activities;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.AdapterView;

import player.callbacks.PlayerGenresListObserver;

import com.ixbemex.dutafilk21.data.model.genres.Genre;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.jetbrains.annotations.NotNull;

import responses.GenreMediaResponse;

public class SortSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final PlayerGenresListObserver genreHolder;

   public SortSpinnerListener(PlayerGenresListObserver genreHolder) {
        this.genreHolder = genreHolder;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // This is the same selectedGenrePosition field that the genre and quality spinners update.
        genreHolder.player.selectedGenrePosition = position;
        // The spinner must be backed by Genre items for this cast to succeed.
        Genre genre = (Genre) parent.getItemAtPosition(position);
        int genreId = genre.getId();
        String genreName = genre.getName();
        // Writes the same genreTitle view as GenreSpinnerListener, so whichever spinner fired last
        // sets the shown name.
        genreHolder.player.binding.genreTitle.setText(genreName);
        // Only the arrival of the first response matters. It triggers the second call, and a
        // failure ends the chain in the empty onError.
        genreHolder.player.mediaRepository.apiService.getSortedMediaByGenre(genreId,genreHolder.player.settingsManager.getSettings().apiToken,1).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<GenreMediaResponse>() {

            @Override
            public void onSubscribe(@NotNull Disposable d) { }

            @SuppressLint("SetTextI18n")
            @Override
            public void onNext(@NotNull GenreMediaResponse value) {
                // SortSpinnerListener.this.new binds the SelectedGenre to this listener, so
                // SeasonLoadSubscriber reaches genreHolder.player through outer.
                genreHolder.player.mediaRepository.apiService.getSortedMediaByGenre(genreId,genreHolder.player.settingsManager.getSettings().apiToken,2).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SeasonLoadSubscriber(SortSpinnerListener.this.new SelectedGenre(genreId)));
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
    public void onNothingSelected(AdapterView<?> parent) { }

    /**
     * Inner class whose outer field pins the listener that created it, alongside the chosen genre
     * id.
     */
    public class SelectedGenre{

        public final SortSpinnerListener outer = SortSpinnerListener.this;
        protected int genreId;

        SelectedGenre(int genreId) {
            this.genreId = genreId;
        }

    }
}
