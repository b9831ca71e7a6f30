/*
 * Gives the paging library a new MediaPageSource each time one is asked for, for example after an
 * invalidation. Every page request calls getStreaming with the fixed list key and the page number.
 */
package streaming;

import androidx.annotation.NonNull;
import androidx.paging.DataSource;

import com.ixbemex.dutafilk21.data.local.entity.Media;
import com.ixbemex.dutafilk21.data.remote.ApiService;

import datasource.MediaPageSource;

/** The live streams of a list such as "latest", by page. */
public class StreamingDataSourceFactory extends DataSource.Factory<Integer, Media> {

    private final String key;
    private final ApiService apiService;

    public StreamingDataSourceFactory(String key, ApiService apiService) {
        this.key = key;
        this.apiService = apiService;
    }

    @NonNull
    @Override
    public DataSource<Integer, Media> create() {
        return new MediaPageSource(page -> apiService.getStreaming(key, page));
    }
}
