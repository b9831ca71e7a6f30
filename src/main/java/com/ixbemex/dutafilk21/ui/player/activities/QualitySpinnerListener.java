/*
 * Reacts to a genre picked in the player's quality genre spinner. It reads the picked Genre,
 * records the position, shows the name in qualityGenreTitle, and chains two getQualityMediaByGenre
 * calls with arguments 1 and then 2. The second response goes to EpisodeLoadSubscriber, which
 * rebinds the player's genre list. A SelectedGenre instance carries the genre id and a link back
 * to this listener across that hop. Requests run on the io scheduler with results delivered on the
 * main thread.
 */
package com.ixbemex.dutafilk21.ui.player.activities;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.AdapterView;

import player.callbacks.PlayerGenreSpinnerObserver;

import com.ixbemex.dutafilk21.data.model.genres.Genre;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.jetbrains.annotations.NotNull;

import responses.GenreMediaResponse;

public class QualitySpinnerListener implements AdapterView.OnItemSelectedListener {
    public final PlayerGenreSpinnerObserver qualityHolder;

    public QualitySpinnerListener(PlayerGenreSpinnerObserver qualityHolder) {
        this.qualityHolder = qualityHolder;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Requires Genre items in the spinner's adapter; anything else throws ClassCastException
        // here.
        Genre genre = (Genre) parent.getItemAtPosition(position);
        int genreId = genre.getId();
        String genreName = genre.getName();
        // Here the shared selectedGenrePosition is written after the cast, whereas
        // GenreSpinnerListener writes it first.
        qualityHolder.player.selectedGenrePosition = position;
        // This listener writes qualityGenreTitle, while the genre and sort spinners both write
        // genreTitle.
        qualityHolder.player.binding.qualityGenreTitle.setText(genreName);

        // The first response is used only as a trigger for the second call. An error here ends the
        // chain silently through the empty onError.
        qualityHolder.player.mediaRepository.apiService.getQualityMediaByGenre(genreId,qualityHolder.player.settingsManager.getSettings().apiToken,1).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<GenreMediaResponse>() {

            @Override
            public void onSubscribe(@NotNull Disposable d) {

            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onNext(@NotNull GenreMediaResponse value) {
                // QualitySpinnerListener.this.new ties the SelectedGenre to this listener, giving
                // EpisodeLoadSubscriber access to qualityHolder.player via outer.
                qualityHolder.player.mediaRepository.apiService.getQualityMediaByGenre(genreId,qualityHolder.player.settingsManager.getSettings().apiToken,2).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new EpisodeLoadSubscriber(QualitySpinnerListener.this.new SelectedGenre(genreId)));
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
    /**
     * Non-static inner class, so outer always refers to the listener instance that created it.
     */
    public class SelectedGenre{

        public final QualitySpinnerListener outer = QualitySpinnerListener.this;
        protected int genreId;

        SelectedGenre(int genreId) {
            this.genreId = genreId;
        }

    }
}
