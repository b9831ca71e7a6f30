/*
 * Creates a fresh MediaPageSource each time the paged list asks for one. The source closes over
 * the genre key and the API, so each page number turns into one getGenreMedia call. An invalidated
 * source is never reused; the list asks this factory again.
 */
package datasource;

import androidx.annotation.NonNull;
import androidx.paging.DataSource;

import com.ixbemex.dutafilk21.data.local.entity.Media;
import com.ixbemex.dutafilk21.data.remote.ApiService;

/** The titles of a genre, by page. */
public class GenresDataSourceFactory extends DataSource.Factory<Integer, Media> {

    private final String key;
    private final ApiService apiService;

    public GenresDataSourceFactory(String key, ApiService apiService) {
        this.key = key;
        this.apiService = apiService;
    }

    @NonNull
    @Override
    public DataSource<Integer, Media> create() {
        return new MediaPageSource(page -> apiService.getGenreMedia(key, page));
    }
}
