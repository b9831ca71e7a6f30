package app.viewmodel.callbacks;

import com.ixbemex.dutafilk21.ui.viewmodels.GenresViewModel;

import java.util.concurrent.Executor;

/**
 * Maps a genre key to the live paged list built from the data source that belongs to the kind.
 */
public final class GenresPagedListFactory implements mapping.ValueMapper {
    public final GenresViewModel viewModel;
    public final int kind;

    public GenresPagedListFactory(GenresViewModel genresViewModel, int kind) {
        this.kind = kind;
        this.viewModel = genresViewModel;
    }

    /**
     * The item must be a String genre key. Each call builds a new data source factory and a new
     * live paged list, so nothing is reused between calls with the same key.
     */
    @Override
    public Object apply(Object item) {
        switch (this.kind) {
            case 0:
                GenresViewModel genresViewModel = this.viewModel;
                String str = (String) item;
                repositories.DownloadRepository downloadRepository = genresViewModel.repository;
                datasource.GenresDataSourceFactory dataSourceFactory = new datasource.GenresDataSourceFactory(str, downloadRepository.apiService);
                // Only kind 0 reads genresPagedListConfig; kinds 1 and above share
                // pagedListConfig.
                paging.PagedItemList.Config config = genresViewModel.genresPagedListConfig;
                // A null config throws IllegalArgumentException before the paged list is created,
                // so no live data is returned.
                if (config == null) {
                    throw new IllegalArgumentException("PagedList.Config must be provided");
                }
                Executor executor = tasks.TaskExecutors.mainThreadExecutor;
                Executor executor2 = tasks.TaskExecutors.ioThreadExecutor;
                // Arguments in order: the IO executor, null, the factory, the config, then the
                // main-thread and IO executors. Only the liveData field goes back to the caller.
                return new paging.PagedListComputable(tasks.TaskExecutors.ioThreadExecutor, null, dataSourceFactory, config, executor, executor2).liveData;
            case 1:
                GenresViewModel genresViewModel2 = this.viewModel;
                String str2 = (String) item;
                repositories.DownloadRepository downloadRepository2 = genresViewModel2.repository;
                datasource.MoviesByGenreDataSourceFactory dataSourceFactory2 = new datasource.MoviesByGenreDataSourceFactory(str2, downloadRepository2.apiService);
                paging.PagedItemList.Config config2 = genresViewModel2.pagedListConfig;
                if (config2 == null) {
                    throw new IllegalArgumentException("PagedList.Config must be provided");
                }
                Executor executor3 = tasks.TaskExecutors.mainThreadExecutor;
                Executor executor4 = tasks.TaskExecutors.ioThreadExecutor;
                return new paging.PagedListComputable(tasks.TaskExecutors.ioThreadExecutor, null, dataSourceFactory2, config2, executor3, executor4).liveData;
            case 2:
                GenresViewModel genresViewModel3 = this.viewModel;
                String str3 = (String) item;
                repositories.DownloadRepository downloadRepository3 = genresViewModel3.repository;
                datasource.SeriesByGenreDataSourceFactory dataSourceFactory3 = new datasource.SeriesByGenreDataSourceFactory(str3, downloadRepository3.apiService);
                paging.PagedItemList.Config config3 = genresViewModel3.pagedListConfig;
                if (config3 == null) {
                    throw new IllegalArgumentException("PagedList.Config must be provided");
                }
                Executor executor5 = tasks.TaskExecutors.mainThreadExecutor;
                Executor executor6 = tasks.TaskExecutors.ioThreadExecutor;
                return new paging.PagedListComputable(tasks.TaskExecutors.ioThreadExecutor, null, dataSourceFactory3, config3, executor5, executor6).liveData;
            // Every kind above 2, and any negative kind, builds the anime-by-genre source.
            default:
                GenresViewModel genresViewModel4 = this.viewModel;
                String str4 = (String) item;
                repositories.DownloadRepository downloadRepository4 = genresViewModel4.repository;
                datasource.AnimesByGenreDataSourceFactory dataSourceFactory4 = new datasource.AnimesByGenreDataSourceFactory(str4, downloadRepository4.apiService);
                paging.PagedItemList.Config config4 = genresViewModel4.pagedListConfig;
                if (config4 == null) {
                    throw new IllegalArgumentException("PagedList.Config must be provided");
                }
                Executor executor7 = tasks.TaskExecutors.mainThreadExecutor;
                Executor executor8 = tasks.TaskExecutors.ioThreadExecutor;
                return new paging.PagedListComputable(tasks.TaskExecutors.ioThreadExecutor, null, dataSourceFactory4, config4, executor7, executor8).liveData;
        }
    }
}
