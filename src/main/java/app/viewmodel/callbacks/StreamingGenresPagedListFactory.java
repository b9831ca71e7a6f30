package app.viewmodel.callbacks;

import com.ixbemex.dutafilk21.ui.viewmodels.StreamingGenresViewModel;

import java.util.concurrent.Executor;

/**
 * Maps a genre key to the live paged list built from the streaming data source that belongs to the kind.
 */
public final class StreamingGenresPagedListFactory implements mapping.ValueMapper {
    public final StreamingGenresViewModel viewModel;
    public final int kind;

    public StreamingGenresPagedListFactory(StreamingGenresViewModel streamingGenresViewModel, int kind) {
        this.kind = kind;
        this.viewModel = streamingGenresViewModel;
    }

    /**
     * The item must be a String genre key. Each call creates a new data source factory and a new
     * live paged list; nothing is cached between calls.
     */
    @Override
    public Object apply(Object item) {
        switch (this.kind) {
            case 0:
                StreamingGenresViewModel streamingGenresViewModel = this.viewModel;
                String str = (String) item;
                repositories.DownloadRepository downloadRepository = streamingGenresViewModel.repository;
                datasource.StreamingByGenreDataSourceFactory dataSourceFactory = new datasource.StreamingByGenreDataSourceFactory(str, downloadRepository.apiService);
                // Both kinds read the same pagedListConfig. If it is null,
                // IllegalArgumentException is thrown and no live data is returned.
                paging.PagedItemList.Config config = streamingGenresViewModel.pagedListConfig;
                if (config == null) {
                    throw new IllegalArgumentException("PagedList.Config must be provided");
                }
                Executor executor = tasks.TaskExecutors.mainThreadExecutor;
                Executor executor2 = tasks.TaskExecutors.ioThreadExecutor;
                // The IO executor is passed first and last, with the main-thread executor just
                // before it. Only the liveData field is handed back.
                return new paging.PagedListComputable(tasks.TaskExecutors.ioThreadExecutor, null, dataSourceFactory, config, executor, executor2).liveData;
            // Every kind other than 0, negatives included, uses StreamingDataSourceFactory with
            // the same key.
            default:
                StreamingGenresViewModel streamingGenresViewModel2 = this.viewModel;
                String str2 = (String) item;
                repositories.DownloadRepository downloadRepository2 = streamingGenresViewModel2.repository;
                streaming.StreamingDataSourceFactory dataSourceFactory2 = new streaming.StreamingDataSourceFactory(str2, downloadRepository2.apiService);
                paging.PagedItemList.Config config2 = streamingGenresViewModel2.pagedListConfig;
                if (config2 == null) {
                    throw new IllegalArgumentException("PagedList.Config must be provided");
                }
                Executor executor3 = tasks.TaskExecutors.mainThreadExecutor;
                Executor executor4 = tasks.TaskExecutors.ioThreadExecutor;
                return new paging.PagedListComputable(tasks.TaskExecutors.ioThreadExecutor, null, dataSourceFactory2, config2, executor3, executor4).liveData;
        }
    }
}
