/*
 * Binds ViewModelFactory as the app's ViewModelProvider.Factory and adds each view model to a map
 * keyed by its class, which Dagger passes to the factory's constructor. Each @Binds method maps an
 * injectable class without creating it, so every listed view model needs an @Inject constructor,
 * and Dagger builds it through its provider whenever the factory asks. A view model missing from
 * this list makes ViewModelFactory.create throw IllegalArgumentException when a screen requests
 * it.
 */
package com.ixbemex.dutafilk21.di;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.ixbemex.dutafilk21.ui.viewmodels.AnimeViewModel;
import com.ixbemex.dutafilk21.ui.viewmodels.GenresViewModel;
import com.ixbemex.dutafilk21.ui.viewmodels.HomeViewModel;
import com.ixbemex.dutafilk21.ui.viewmodels.LoginViewModel;
import com.ixbemex.dutafilk21.ui.viewmodels.MovieDetailViewModel;
import com.ixbemex.dutafilk21.ui.viewmodels.MoviesListViewModel;
import com.ixbemex.dutafilk21.ui.viewmodels.PlayerViewModel;
import com.ixbemex.dutafilk21.ui.viewmodels.SerieDetailViewModel;
import com.ixbemex.dutafilk21.ui.viewmodels.SettingsViewModel;
import com.ixbemex.dutafilk21.ui.viewmodels.StreamingDetailViewModel;
import com.ixbemex.dutafilk21.ui.viewmodels.StreamingGenresViewModel;
import com.ixbemex.dutafilk21.ui.viewmodels.UpcomingViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.multibindings.IntoMap;

/** Each view model the factory makes. */
@Module
public abstract class ViewModelModule {

    /**
     * Screens inject ViewModelProvider.Factory, as AnimeDetailsActivity does, and receive this
     * factory.
     */
    @Binds
    abstract ViewModelProvider.Factory viewModelFactory(ViewModelFactory factory);

    /**
     * AnimeViewModel is one of the two view models AnimeDetailsActivity takes from the factory;
     * the other is LoginViewModel.
     */
    @Binds
    @IntoMap
    @ViewModelKey(AnimeViewModel.class)
    abstract ViewModel animeViewModel(AnimeViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(GenresViewModel.class)
    abstract ViewModel genresViewModel(GenresViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(HomeViewModel.class)
    abstract ViewModel homeViewModel(HomeViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(LoginViewModel.class)
    abstract ViewModel loginViewModel(LoginViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(MovieDetailViewModel.class)
    abstract ViewModel movieDetailViewModel(MovieDetailViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(MoviesListViewModel.class)
    abstract ViewModel moviesListViewModel(MoviesListViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(PlayerViewModel.class)
    abstract ViewModel playerViewModel(PlayerViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(SerieDetailViewModel.class)
    abstract ViewModel serieDetailViewModel(SerieDetailViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(SettingsViewModel.class)
    abstract ViewModel settingsViewModel(SettingsViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(StreamingDetailViewModel.class)
    abstract ViewModel streamingDetailViewModel(StreamingDetailViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(StreamingGenresViewModel.class)
    abstract ViewModel streamingGenresViewModel(StreamingGenresViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(UpcomingViewModel.class)
    abstract ViewModel upcomingViewModel(UpcomingViewModel viewModel);
}
