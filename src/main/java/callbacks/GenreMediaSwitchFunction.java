/*
 * Turns each genre id into a live paged list of that genre's titles and picks the data source
 * factory by the kind fixed at construction. Every call builds a new factory and a new LiveData,
 * so when the genre changes the list restarts at the first page and never mixes titles of two
 * genres.
 */
package callbacks;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import com.ixbemex.dutafilk21.data.local.entity.Media;
import com.ixbemex.dutafilk21.data.remote.ApiService;
import com.ixbemex.dutafilk21.ui.player.activities.EasyPlexMainPlayer;

import datasource.AnimesByGenreDataSourceFactory;
import datasource.MoviesByGenreDataSourceFactory;
import datasource.SeriesByGenreDataSourceFactory;
import datasource.StreamingByGenreDataSourceFactory;

/**
 * Maps the genre id a list of the player sets (genreIdLiveData) to the paged titles of that genre
 * (Transformations.switchMap): kind 0 the streams (ServerSpinnerListener), 1 the movies
 * (EpisodeLoadSubscriber), 2 the series (GenreSelectSubscriber), 3 the anime (SeasonLoadSubscriber).
 */
public final class GenreMediaSwitchFunction implements Function<String, LiveData<PagedList<Media>>> {
    public final EasyPlexMainPlayer player;
    public final int kind;
    /**
     * Pages of 12 with placeholders off, so the list grows as pages arrive rather than reserving
     * empty rows; one config serves every genre this instance maps.
     */
    public final PagedList.Config pagedListConfig =
            new PagedList.Config.Builder().setPageSize(12).setEnablePlaceholders(false).build();

    public GenreMediaSwitchFunction(EasyPlexMainPlayer player, int kind) {
        this.player = player;
        this.kind = kind;
    }

    @Override
    public LiveData<PagedList<Media>> apply(String genreId) {
        // The API service is read from the player's repository on each call, so that repository
        // must be set before the first genre id arrives.
        ApiService apiService = player.mediaRepository.apiService;
        DataSource.Factory<Integer, Media> factory;
        // Any kind other than 0, 1 or 2, negatives included, builds the anime factory.
        switch (kind) {
            case 0:
                factory = new StreamingByGenreDataSourceFactory(genreId, apiService);
                break;
            case 1:
                factory = new MoviesByGenreDataSourceFactory(genreId, apiService);
                break;
            case 2:
                factory = new SeriesByGenreDataSourceFactory(genreId, apiService);
                break;
            default:
                factory = new AnimesByGenreDataSourceFactory(genreId, apiService);
                break;
        }
        return new LivePagedListBuilder<>(factory, pagedListConfig).build();
    }
}
