/*
 * Handles the watchlist and download buttons of the serie details screen, chosen by the mode
 * passed at construction. The watchlist path first sets the activity's inFavorites flag. It then
 * either calls the server through the API service with RxJava, working on the io scheduler and
 * delivering results on the main thread, or changes the local series table through the view model
 * and media repository. Either way it updates the button icon and shows a toast.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.Toast;

import com.ixbemex.dutafilk21.R;
import com.ixbemex.dutafilk21.data.local.entity.Media;
import com.ixbemex.dutafilk21.data.local.entity.Series;
import com.ixbemex.dutafilk21.ui.seriedetails.SerieDetailsActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import timber.log.Timber;

/**
 * My List (mode 0) and download (mode 1) buttons of the serie details screen. My List goes to the
 * user's server watchlist when online favourites are on and the user is logged in, else to the
 * local series table.
 */
public final class SerieButtonClickListener implements View.OnClickListener {
    public final SerieDetailsActivity activity;
    public final Media media;
    /**
     * 0 selects the watchlist toggle; every other value, not only 1, runs the download branch.
     */
    public final int mode;

    public SerieButtonClickListener(SerieDetailsActivity activity, Media media, int mode) {
        this.activity = activity;
        this.media = media;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
                // Both conditions must hold for the server path: the online favourites setting
                // must equal 1 and an access token must be present. Otherwise the local table is
                // used, even when online favourites are on.
                if (activity.settingsManager.getSettings().getOnlineFavorites() == 1
                        && activity.tokenManager.getToken().getAccessToken() != null) {
                    toggleOnline();
                } else {
                    toggleLocal();
                }
                break;
            default:
                // The episodes are downloaded from their rows; this downloads the first one of the
                // chosen season.
                if (activity.episodesAdapter != null && activity.episodesAdapter.getItemCount() > 0) {
                    // The null check covers the case where no episodes adapter has been set on the
                    // activity yet.
                    activity.episodesAdapter.download(activity.episodesAdapter.episodes.get(0));
                }
                break;
        }
    }

    private void toggleOnline() {
        // The flag is flipped before the request is sent, so the screen treats the serie as
        // removed or added before the server answers.
        if (activity.inFavorites) {
            activity.inFavorites = false;
            // Removal reports its outcome through a WatchlistObserver built with the activity.
            activity.loginViewModel.authRepository.apiService.removeSerie(media.getId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new WatchlistObserver(activity));
        } else {
            activity.inFavorites = true;
            // The add subscription is kept in the activity's compositeDisposable. On success the
            // toast and the in-favourite icon follow; an error is only logged through Timber.
            activity.compositeDisposable.add(activity.loginViewModel.authRepository.apiService.addSerie(media.getId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(result -> {
                        Toast.makeText(activity, "Added To Watchlist", Toast.LENGTH_SHORT).show();
                        activity.binding.favoriteButton.setImageResource(R.drawable.ic_in_favorite);
                    }, Timber::e));
        }
    }

    private void toggleLocal() {
        Series series = activity.series;
        // The local state is read from the repository by the media's numeric id rather than from
        // inFavorites, so the toggle follows what is stored. Integer.parseInt throws
        // NumberFormatException if the id is not a decimal integer.
        if (activity.mediaRepository.isSerieInWatchlist(Integer.parseInt(media.getId()))) {
            activity.inFavorites = false;
            activity.serieDetailViewModel.removeFromFavorite(series);
            Toast.makeText(activity, "Removed From Watchlist", Toast.LENGTH_SHORT).show();
            activity.binding.favoriteButton.setImageResource(R.drawable.add_from_queue);
        } else {
            activity.inFavorites = true;
            activity.serieDetailViewModel.addToFavorite(series);
            Toast.makeText(activity, "Added To Watchlist", Toast.LENGTH_SHORT).show();
            activity.binding.favoriteButton.setImageResource(R.drawable.ic_in_favorite);
        }
    }
}
