/*
 * Turns a genre key into a LiveData of paged streaming results. It pairs a data source factory,
 * built from the key and the repository's API service, with the view model's paging config in
 * LivePagedListBuilder. The kind set at construction picks either the by-genre factory or the
 * general streaming factory, and both branches read the same pagedListConfig.
 */
package app.viewmodel.callbacks;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.arch.core.util.Function;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import com.ixbemex.dutafilk21.ui.viewmodels.StreamingGenresViewModel;

/**
 * Maps a genre key to the live paged list built from the streaming data source that belongs to the kind.
 */
public final class StreamingGenresPagedListFactory implements Function {
    public final StreamingGenresViewModel viewModel;
    /**
     * 0 selects StreamingByGenreDataSourceFactory; any other value selects
     * StreamingDataSourceFactory.
     */
    public final int kind;

    public StreamingGenresPagedListFactory(StreamingGenresViewModel streamingGenresViewModel, int kind) {
        this.kind = kind;
        this.viewModel = streamingGenresViewModel;
    }

    @Override
    public Object apply(Object item) {
        switch (this.kind) {
            case 0:
                StreamingGenresViewModel streamingGenresViewModel = this.viewModel;
                String str = (String) item;
                repositories.DownloadRepository downloadRepository = streamingGenresViewModel.repository;
                datasource.StreamingByGenreDataSourceFactory dataSourceFactory = new datasource.StreamingByGenreDataSourceFactory(str, downloadRepository.apiService);
                PagedList.Config config = streamingGenresViewModel.pagedListConfig;
                // A null config throws IllegalArgumentException, so pagedListConfig must be set
                // before the first key is applied.
                if (config == null) {
                    throw new IllegalArgumentException("PagedList.Config must be provided");
                }
                // The factory and config go to LivePagedListBuilder, which fetches on the IO
                // executor. Only the built live data is handed back.
                return new LivePagedListBuilder(dataSourceFactory, config).setFetchExecutor(ArchTaskExecutor.getIOThreadExecutor()).build();
            // Any kind other than 0, such as 1 or -1, reaches this branch, which still passes the
            // key into StreamingDataSourceFactory.
            default:
                StreamingGenresViewModel streamingGenresViewModel2 = this.viewModel;
                String str2 = (String) item;
                repositories.DownloadRepository downloadRepository2 = streamingGenresViewModel2.repository;
                streaming.StreamingDataSourceFactory dataSourceFactory2 = new streaming.StreamingDataSourceFactory(str2, downloadRepository2.apiService);
                PagedList.Config config2 = streamingGenresViewModel2.pagedListConfig;
                if (config2 == null) {
                    throw new IllegalArgumentException("PagedList.Config must be provided");
                }
                return new LivePagedListBuilder(dataSourceFactory2, config2).setFetchExecutor(ArchTaskExecutor.getIOThreadExecutor()).build();
        }
    }
}
