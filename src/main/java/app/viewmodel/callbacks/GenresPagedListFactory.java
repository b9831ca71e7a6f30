/*
 * Turns a genre key into a LiveData of paged results for the genres screen. It builds a data
 * source factory from the key and the repository's API service, then hands that factory and a
 * paging config to LivePagedListBuilder. The kind fixed at construction picks which data source
 * factory and which config field of the view model are used. Each call builds a new LiveData, so
 * each key gets its own pipeline.
 */
package app.viewmodel.callbacks;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.arch.core.util.Function;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import com.ixbemex.dutafilk21.ui.viewmodels.GenresViewModel;

/**
 * Maps a genre key to the live paged list built from the data source that belongs to the kind.
 */
public final class GenresPagedListFactory implements Function {
    /**
     * Source of the repository and both paging configs; these are read on every apply call, so a
     * config set after construction is still picked up.
     */
    public final GenresViewModel viewModel;
    /**
     * Selects the data source: 0 genres, 1 movies by genre, 2 series by genre, and any other value
     * animes by genre.
     */
    public final int kind;

    public GenresPagedListFactory(GenresViewModel genresViewModel, int kind) {
        this.kind = kind;
        this.viewModel = genresViewModel;
    }

    @Override
    public Object apply(Object item) {
        switch (this.kind) {
            case 0:
                GenresViewModel genresViewModel = this.viewModel;
                String str = (String) item;
                repositories.DownloadRepository downloadRepository = genresViewModel.repository;
                datasource.GenresDataSourceFactory dataSourceFactory = new datasource.GenresDataSourceFactory(str, downloadRepository.apiService);
                // Kind 0 is the only branch that reads genresPagedListConfig; the other branches
                // read pagedListConfig.
                PagedList.Config config = genresViewModel.genresPagedListConfig;
                // A missing config throws IllegalArgumentException before any LiveData is built,
                // so the view model must set it before the first key arrives.
                if (config == null) {
                    throw new IllegalArgumentException("PagedList.Config must be provided");
                }
                // The factory and config go to LivePagedListBuilder, which fetches on the IO
                // executor. Only the built live data goes back to the caller.
                return new LivePagedListBuilder(dataSourceFactory, config).setFetchExecutor(ArchTaskExecutor.getIOThreadExecutor()).build();
            case 1:
                GenresViewModel genresViewModel2 = this.viewModel;
                String str2 = (String) item;
                repositories.DownloadRepository downloadRepository2 = genresViewModel2.repository;
                datasource.MoviesByGenreDataSourceFactory dataSourceFactory2 = new datasource.MoviesByGenreDataSourceFactory(str2, downloadRepository2.apiService);
                PagedList.Config config2 = genresViewModel2.pagedListConfig;
                if (config2 == null) {
                    throw new IllegalArgumentException("PagedList.Config must be provided");
                }
                return new LivePagedListBuilder(dataSourceFactory2, config2).setFetchExecutor(ArchTaskExecutor.getIOThreadExecutor()).build();
            case 2:
                GenresViewModel genresViewModel3 = this.viewModel;
                String str3 = (String) item;
                repositories.DownloadRepository downloadRepository3 = genresViewModel3.repository;
                datasource.SeriesByGenreDataSourceFactory dataSourceFactory3 = new datasource.SeriesByGenreDataSourceFactory(str3, downloadRepository3.apiService);
                PagedList.Config config3 = genresViewModel3.pagedListConfig;
                if (config3 == null) {
                    throw new IllegalArgumentException("PagedList.Config must be provided");
                }
                return new LivePagedListBuilder(dataSourceFactory3, config3).setFetchExecutor(ArchTaskExecutor.getIOThreadExecutor()).build();
            // Any kind other than 0, 1 or 2, such as 3 or -1, reaches this branch and builds the
            // animes-by-genre list.
            default:
                GenresViewModel genresViewModel4 = this.viewModel;
                String str4 = (String) item;
                repositories.DownloadRepository downloadRepository4 = genresViewModel4.repository;
                datasource.AnimesByGenreDataSourceFactory dataSourceFactory4 = new datasource.AnimesByGenreDataSourceFactory(str4, downloadRepository4.apiService);
                PagedList.Config config4 = genresViewModel4.pagedListConfig;
                if (config4 == null) {
                    throw new IllegalArgumentException("PagedList.Config must be provided");
                }
                return new LivePagedListBuilder(dataSourceFactory4, config4).setFetchExecutor(ArchTaskExecutor.getIOThreadExecutor()).build();
        }
    }
}
