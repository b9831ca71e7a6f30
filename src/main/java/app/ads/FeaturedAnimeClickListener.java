/*
 * Handles clicks on a featured anime item in the details screen, with a mode fixed at construction
 * picking one of eight actions. Most modes request data for the item's id on the io scheduler,
 * deliver it on the main thread and hand it to a mode-specific observer built around the shared
 * MediaDetailsHolder. Mode 4 toggles the watchlist through either the remote watchlist service or
 * the local repository, and mode 6 opens a link in another app. All state used here lives on the
 * holder's fragment: repositories, settings, auth manager, disposables and the isInWatchlist flag.
 */
package app.ads;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.ixbemex.dutafilk21.R;
import com.ixbemex.dutafilk21.data.local.entity.Animes;
import com.ixbemex.dutafilk21.data.model.featureds.Featured;

import repository.MediaRepository;
import repository.WatchlistService;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import timber.log.Timber;

public final class FeaturedAnimeClickListener implements View.OnClickListener {
    // selects which action of the featured item this listener performs
    public final int mode;
    /**
     * Every branch of onClick reaches the fragment and its bound views through this holder.
     */
    public final DetailFragment.MediaDetailsHolder mediaDetailsHolder;
    public final Featured featured;

    public FeaturedAnimeClickListener(DetailFragment.MediaDetailsHolder mediaDetailsHolder, Featured featured, int mode) {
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
                // The id is sent to the details endpoint in its string form.
                String id = String.valueOf(featured.getId());
                String apiKey = holder.fragment.settingsManager.getSettings().apiKey;
                // observeOn moves delivery to the main thread, so the observer may update views
                // directly.
                repository.api.getDetails(id, apiKey).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).cache().subscribe(new FeaturedAnimeObserver(holder));
                return;
            }
            case 1: {
                MediaRepository repository = holder.fragment.mediaRepository;
                String id = String.valueOf(featured.getId());
                String apiKey = holder.fragment.settingsManager.getSettings().apiKey;
                repository.api.getDetails(id, apiKey).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).cache().subscribe(new FeaturedAnimeInfoObserver(holder));
                return;
            }
            case 2:
                // Modes 2 and 3 go through fetchMedia instead of the raw details API and pass no
                // key; they differ only in which observer gets the result.
                holder.fragment.mediaRepository.fetchMedia(String.valueOf(featured.getId())).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).cache().subscribe(new MediaObserver(holder));
                return;
            case 3:
                holder.fragment.mediaRepository.fetchMedia(String.valueOf(featured.getId())).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).cache().subscribe(new AnimeMediaInfoObserver(holder));
                return;
            case 4: {
                // signed-in users keep the watchlist on the server, everyone else in the local database
                if (holder.fragment.settingsManager.getSettings().getAuthEnabled() == 1 && holder.fragment.authManager.getUserInfo().getAccessToken() != null) {
                    DetailFragment fragment = holder.fragment;
                    // On the server path, the fragment's isInWatchlist flag decides between remove
                    // and add, and the icon is switched at once without waiting for the remote
                    // reply.
                    if (fragment.isInWatchlist) {
                        WatchlistService service = fragment.watchlistService;
                        String id = String.valueOf(featured.getId());
                        service.api.removeAnime(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).cache().subscribe(new AnimeListRemoveObserver(holder));
                        holder.binding.watchlistButton.setImageResource(R.drawable.add_from_queue);
                    } else {
                        Timber.i("Added To Watchlist");
                        WatchlistService service = holder.fragment.watchlistService;
                        String id = String.valueOf(featured.getId());
                        service.api.addAnime(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).cache().subscribe(new AnimeListAddObserver(holder));
                        holder.binding.watchlistButton.setImageResource(R.drawable.ic_in_favorite);
                    }
                } else {
                    // The Animes entity is built from the featured item, with its id given for
                    // both of the first two arguments, and stored on the fragment before the
                    // database work is queued.
                    holder.fragment.animes = new Animes(String.valueOf(featured.getId()), String.valueOf(featured.getId()), featured.getTitle(), featured.getPosterPath());
                    // Integer.parseInt throws NumberFormatException if the id's string form is not
                    // a plain integer.
                    if (holder.fragment.mediaRepository.isAnimeInWatchlist(Integer.parseInt(String.valueOf(featured.getId())))) {
                        Timber.i("Removed From Watchlist");
                        CompositeDisposable disposables = holder.fragment.compositeDisposable;
                        // Action code 1 is used for removal and 2 for adding; the series listener
                        // uses 3 and 4 for the same steps.
                        MediaActionRunnable action = new MediaActionRunnable(holder, 1);
                        // The write runs on the io scheduler with no result handler, and adding it
                        // to the fragment's CompositeDisposable lets it be cancelled along with
                        // the fragment's other work.
                        disposables.add(Completable.fromAction(action).subscribeOn(Schedulers.io()).subscribe());
                        holder.binding.watchlistButton.setImageResource(R.drawable.add_from_queue);
                        // The icon change and toast appear right away, before the background write
                        // has finished.
                        Toast.makeText(holder.fragment.context, "Removed From Watchlist", Toast.LENGTH_SHORT).show();
                    } else {
                        Timber.i("Added To Watchlist");
                        CompositeDisposable disposables = holder.fragment.compositeDisposable;
                        MediaActionRunnable action = new MediaActionRunnable(holder, 2);
                        disposables.add(Completable.fromAction(action).subscribeOn(Schedulers.io()).subscribe());
                        holder.binding.watchlistButton.setImageResource(R.drawable.ic_in_favorite);
                        Toast.makeText(holder.fragment.context, "Added To Watchlist", Toast.LENGTH_SHORT).show();
                    }
                }
                return;
            }
            case 5:
                // Looks the item up by id and passes the result to AnimeLookupObserver on the main
                // thread.
                holder.fragment.lookupRepository.findById(String.valueOf(featured.getId())).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new AnimeLookupObserver(holder));
                return;
            case 6:
                // featured items without their own link open the default page
                if (featured.getLink() != null && !featured.getLink().isEmpty()) {
                    // ACTION_VIEW lets the system choose an app for the URI; if none can handle
                    // it, startActivity throws ActivityNotFoundException.
                    holder.fragment.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(featured.getLink())));
                } else {
                    // A null or empty link falls back to a fixed address.
                    holder.fragment.context.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://vendor.example/profile")));
                }
                return;
            default: {
                MediaRepository repository = holder.fragment.mediaRepository;
                String id = String.valueOf(featured.getId());
                // Any mode outside 0 to 6 ends here; this request is made with the access code
                // from settings in place of the API key.
                String accessCode = holder.fragment.settingsManager.getSettings().getAccessCode();
                repository.api.getDetailsByCode(id, accessCode).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).cache().subscribe(new AnimeKeyedObserver(holder));
                return;
            }
        }
    }
}
