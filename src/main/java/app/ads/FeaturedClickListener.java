/*
 * Handles clicks on a featured series item in the details screen, with a mode fixed at
 * construction picking one of eight actions. Modes 0 and 1 fetch details with the API key, and
 * mode 2 toggles the watchlist on the server or in the local database. Mode 3 fetches media, modes
 * 4 to 6 look the item up by id, and the default mode fetches details with the access code. Each
 * request runs on the io scheduler and is delivered on the main thread to an observer built around
 * the shared MediaDetailsHolder, whose fragment holds the repositories, settings, auth manager and
 * disposables.
 */
package app.ads;

import android.view.View;
import android.widget.Toast;

import com.ixbemex.dutafilk21.R;
import com.ixbemex.dutafilk21.data.local.entity.Series;
import com.ixbemex.dutafilk21.data.model.featureds.Featured;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import timber.log.Timber;

import repository.MediaRepository;
import repository.WatchlistService;

public final class FeaturedClickListener implements View.OnClickListener {
    // selects which action of the featured item this listener performs
    public final int mode;
    /**
     * All branches reach the fragment and the bound watchlist button through this holder.
     */
    public final DetailFragment.MediaDetailsHolder mediaDetailsHolder;
    public final Featured featured;

    public FeaturedClickListener(DetailFragment.MediaDetailsHolder mediaDetailsHolder, Featured featured, int mode) {
        this.mode = mode;
        this.mediaDetailsHolder = mediaDetailsHolder;
        this.featured = featured;
    }

    @Override
    public final void onClick(View view) {
        DetailFragment.MediaDetailsHolder holder = this.mediaDetailsHolder;
        switch (mode) {
            case 0: {
                MediaRepository repository = holder.fragment.mediaRepository;
                String id = String.valueOf(featured.getId());
                String apiKey = holder.fragment.settingsManager.getSettings().apiKey;
                // Modes 0 and 1 issue the same details request and differ only in the observer
                // that receives it.
                repository.api.getDetails(id, apiKey).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).cache().subscribe(new MediaObserver(holder));
                return;
            }
            case 1: {
                MediaRepository repository = holder.fragment.mediaRepository;
                String id = String.valueOf(featured.getId());
                String apiKey = holder.fragment.settingsManager.getSettings().apiKey;
                repository.api.getDetails(id, apiKey).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).cache().subscribe(new FeaturedSerieInfoObserver(holder));
                return;
            }
            case 2: {
                // signed-in users keep the watchlist on the server, everyone else in the local database
                if (holder.fragment.settingsManager.getSettings().getAuthEnabled() == 1 && holder.fragment.authManager.getUserInfo().getAccessToken() != null) {
                    DetailFragment fragment = holder.fragment;
                    // The fragment's isInWatchlist flag picks remove or add on the server, and the
                    // icon is switched without waiting for the reply.
                    if (fragment.isInWatchlist) {
                        WatchlistService service = fragment.watchlistService;
                        String id = String.valueOf(featured.getId());
                        service.api.removeSerie(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).cache().subscribe(new SerieListRemoveObserver(holder));
                        holder.binding.watchlistButton.setImageResource(R.drawable.add_from_queue);
                    } else {
                        Timber.i("Added To Watchlist");
                        WatchlistService service = holder.fragment.watchlistService;
                        String id = String.valueOf(featured.getId());
                        service.api.addSerie(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).cache().subscribe(new SerieListAddObserver(holder));
                        holder.binding.watchlistButton.setImageResource(R.drawable.ic_in_favorite);
                    }
                } else {
                    // The Series entity is built from the featured item, with its id given for
                    // both of the first two arguments, and stored on the fragment before the local
                    // database work is queued.
                    holder.fragment.series = new Series(String.valueOf(featured.getId()), String.valueOf(featured.getId()), featured.getTitle(), featured.getPosterPath());
                    // Integer.parseInt throws NumberFormatException if the id's string form is not
                    // a plain integer.
                    if (holder.fragment.mediaRepository.isSerieInWatchlist(Integer.parseInt(String.valueOf(featured.getId())))) {
                        Timber.i("Removed From Watchlist");
                        CompositeDisposable disposables = holder.fragment.compositeDisposable;
                        // Codes 3 (remove) and 4 (add) select the series actions; the anime
                        // listener uses 1 and 2.
                        MediaActionRunnable action = new MediaActionRunnable(holder, 3);
                        // The write runs on the io scheduler with no result handler and is tracked
                        // by the fragment's CompositeDisposable so it can be cancelled with the
                        // fragment's other work.
                        disposables.add(Completable.fromAction(action).subscribeOn(Schedulers.io()).subscribe());
                        holder.binding.watchlistButton.setImageResource(R.drawable.add_from_queue);
                        Toast.makeText(holder.fragment.context, "Removed From Watchlist", Toast.LENGTH_SHORT).show();
                    } else {
                        Timber.i("Added To Watchlist");
                        CompositeDisposable disposables = holder.fragment.compositeDisposable;
                        MediaActionRunnable action = new MediaActionRunnable(holder, 4);
                        disposables.add(Completable.fromAction(action).subscribeOn(Schedulers.io()).subscribe());
                        holder.binding.watchlistButton.setImageResource(R.drawable.ic_in_favorite);
                        Toast.makeText(holder.fragment.context, "Added To Watchlist", Toast.LENGTH_SHORT).show();
                    }
                }
                return;
            }
            case 3:
                holder.fragment.mediaRepository.fetchMedia(String.valueOf(featured.getId())).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).cache().subscribe(new FeaturedMediaObserver(holder));
                return;
            case 4:
                // Modes 4, 5 and 6 send the same findById request and differ only in the observer,
                // so each click starts its own lookup.
                holder.fragment.lookupRepository.findById(String.valueOf(featured.getId())).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).cache().subscribe(new FeaturedLookupObserver(holder));
                return;
            case 5:
                holder.fragment.lookupRepository.findById(String.valueOf(featured.getId())).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).cache().subscribe(new FeaturedLookupInfoObserver(holder));
                return;
            case 6:
                holder.fragment.lookupRepository.findById(String.valueOf(featured.getId())).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).cache().subscribe(new FeaturedLookupPlayObserver(holder));
                return;
            default: {
                MediaRepository repository = holder.fragment.mediaRepository;
                String id = String.valueOf(featured.getId());
                // Any mode outside 0 to 6 ends here and authorises with the access code from
                // settings.
                String accessCode = holder.fragment.settingsManager.getSettings().getAccessCode();
                repository.api.getDetailsByCode(id, accessCode).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).cache().subscribe(new FeaturedKeyedObserver(holder));
                return;
            }
        }
    }
}
