/*
 * Turns a function from page number to a response observable into a forward-only paged source. The
 * initial load asks for page 1, and each later load asks for the key handed back by the load
 * before it. That key chain keeps the loads in order: a page's next key is its own number plus
 * one, or null when the page came back empty.
 */
package datasource;

import androidx.annotation.NonNull;
import androidx.paging.PageKeyedDataSource;

import com.ixbemex.dutafilk21.data.local.entity.Media;

import java.util.List;
import java.util.function.IntFunction;

import io.reactivex.Observable;
import responses.GenreMediaResponse;
import timber.log.Timber;

/**
 * Titles by page from one paged endpoint, pages counted from 1. An empty page ends the list. Runs on the paged list's
 * fetch executor, so each request is made there and waited for; a failed page ends the list where it is.
 */
public class MediaPageSource extends PageKeyedDataSource<Integer, Media> {

    /**
     * The factories pass a lambda that calls one ApiService method with the page number.
     */
    private final IntFunction<Observable<GenreMediaResponse>> page;

    public MediaPageSource(IntFunction<Observable<GenreMediaResponse>> page) {
        this.page = page;
    }

    @Override
    public void loadInitial(@NonNull LoadInitialParams<Integer> params, @NonNull LoadInitialCallback<Integer, Media> callback) {
        page.apply(1).subscribe(response -> {
            List<Media> items = response.getData();
            // Example: page 1 with 20 items gives next key 2; page 1 with no items gives null, so
            // no later load is requested.
            callback.onResult(items, null, items.isEmpty() ? null : 2);
        }, Timber::e);
    }

    @Override
    public void loadBefore(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer, Media> callback) {
        // The first page is always loaded first, so there is never a page before.
    }

    @Override
    public void loadAfter(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer, Media> callback) {
        page.apply(params.key).subscribe(response -> {
            List<Media> items = response.getData();
            // Example: key 3 returns items, so key 4 comes next; if page 4 is empty, null stops
            // the chain.
            callback.onResult(items, items.isEmpty() ? null : params.key + 1);
        }, Timber::e);
    }
}
