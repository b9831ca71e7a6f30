/*
 * Creates a fresh MediaPageSource each time the paged list asks for one. The source closes over
 * the network id and the API, so every page number becomes one getNetworkMedia call. A new source
 * is needed after each invalidation, since an invalidated DataSource cannot be reused.
 */
package datasource;

import androidx.annotation.NonNull;
import androidx.paging.DataSource;

import com.ixbemex.dutafilk21.data.local.entity.Media;
import com.ixbemex.dutafilk21.data.remote.ApiService;

/** The titles of a TV network, by page. */
public class NetworkMediaDataSourceFactory extends DataSource.Factory<Integer, Media> {

    private final String networkId;
    private final ApiService apiService;

    public NetworkMediaDataSourceFactory(String networkId, ApiService apiService) {
        this.networkId = networkId;
        this.apiService = apiService;
    }

    @NonNull
    @Override
    public DataSource<Integer, Media> create() {
        return new MediaPageSource(page -> apiService.getNetworkMedia(networkId, page));
    }
}
