/*
 * Builds, for each network id, a fresh paged LiveData whose data source factory queries the
 * adapter's media repository ApiService for that network.
 */
package functions;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import com.ixbemex.dutafilk21.data.local.entity.Media;

import datasource.NetworkMediaDataSourceFactory;
import networks.NetworksAdapter;

/** Maps the network id the networks row sets to the paged list of that network's titles (Transformations.switchMap). */
public final class MoviesByNetworkFunction implements Function<String, LiveData<PagedList<Media>>> {
    public final NetworksAdapter adapter;
    /**
     * Shared by every list this function builds: pages of 12 with no placeholders, so the list
     * only grows as pages arrive; the first load asks for 36, the library's default of three
     * pages.
     */
    public final PagedList.Config pagedListConfig =
            new PagedList.Config.Builder().setPageSize(12).setEnablePlaceholders(false).build();

    public MoviesByNetworkFunction(NetworksAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public LiveData<PagedList<Media>> apply(String networkId) {
        return new LivePagedListBuilder<>(new NetworkMediaDataSourceFactory(networkId, adapter.mediaRepository.apiService),
                pagedListConfig).build();
    }
}
