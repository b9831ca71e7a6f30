/*
 * Builds the main screen in onCreate. It injects its dependencies, gets the home and genres view
 * models, and attaches one RecyclerView adapter per catalogue row, feeding each row from a
 * LiveData of HomeViewModel before asking that view model to load. The genre rows instead take
 * paged lists from GenresViewModel, which the dialog built in showGenres drives. The bottom
 * buttons swap the home layout with one fragment at a time in fragment_container, hiding home
 * while a page is shown and removing the page to bring home back. The injected fields are public
 * and are handed straight to several adapters.
 */
package com.ixbemex.dutafilk21.ui.base;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixbemex.dutafilk21.R;
import com.ixbemex.dutafilk21.ui.downloadmanager.ui.main.DownloadsFragment;
import com.ixbemex.dutafilk21.data.model.episode.LatestEpisodes;
import com.ixbemex.dutafilk21.ui.downloadmanager.ui.main.DownloadsFragment;
import com.ixbemex.dutafilk21.ui.upcoming.UpcomingAdapter;
import com.ixbemex.dutafilk21.ui.viewmodels.GenresViewModel;
import com.ixbemex.dutafilk21.ui.viewmodels.HomeViewModel;

import java.util.ArrayList;

import javax.inject.Inject;

import account.AccountFragment;
import ads.MediaAdapter;
import app.ads.DetailFragment;
import app.ads.DetailsNavigator;
import app.ads.GenreListAdapter;
import app.ads.LatestEpisodesAdapter;
import app.ads.PinnedMediaAdapter;
import app.ads.SelectedItemAdapter;
import app.ads.SeriesCardAdapter;
import config.AuthManager;
import config.ConfigHolder;
import config.SessionManager;
import config.TokenManager;
import dagger.android.AndroidInjection;
import genres.GenresAdapter;
import home.AdsManager;
import home.HomeAdapter;
import launcher.LauncherFragment;
import live.LiveAdapter;
import networks.NetworksAdapter;
import repositories.DownloadRepository;
import repository.AnimeRepository;
import repository.MediaRepository;
import repository.PaymentRepository;
import repository.WatchlistService;

/**
 * The main screen. Home shows the featured titles and the catalogue rows (latest anime and serie
 * episodes, pinned, latest added, movies, series, animes, picks, TV networks, live streams, upcoming
 * titles), each row's adapter with its own listeners; Genres pages a chosen genre's titles;
 * Account shows AccountFragment, which takes its managers from here; Downloads shows
 * DownloadsFragment, whose rows observe with this screen; Search shows LauncherFragment.
 */
public class BaseActivity extends AppCompatActivity {
    /**
     * Filled by AndroidInjection.inject at the start of onCreate; every one of these fields is
     * null before that call.
     */
    @Inject public ViewModelProvider.Factory viewModelFactory;
    @Inject public ConfigHolder settingsManager;
    @Inject public AuthManager authManager;
    @Inject public TokenManager tokenManager;
    @Inject public SessionManager sessionManager;
    @Inject public MediaRepository mediaRepository;
    @Inject public AnimeRepository animeRepository;
    @Inject public DownloadRepository downloadRepository;
    @Inject public PaymentRepository paymentRepository;
    @Inject public WatchlistService watchlistService;

    /**
     * Scoped to this activity through ViewModelProvider, so the same instances and their LiveData
     * come back after a configuration change.
     */
    public HomeViewModel homeViewModel;
    public GenresViewModel genresViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate so that any fragment recreated there from saved
        // state already sees the injected fields.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);
        // The factory comes from injection, so this line depends on the inject call above.
        homeViewModel = new ViewModelProvider(this, viewModelFactory).get(HomeViewModel.class);
        genresViewModel = new ViewModelProvider(this, viewModelFactory).get(GenresViewModel.class);

        // The featured titles (DetailFragment's rows) head the home screen.
        getSupportFragmentManager().beginTransaction().replace(R.id.featured_container, new DetailFragment()).commitNow();

        // The latest anime episodes (LatestEpisodesAdapter: a tap opens the episode, the title the anime) and
        // the latest serie episodes (DetailsNavigator: a tap plays the episode, the genre opens the serie).
        LatestEpisodesAdapter latestEpisodes = new LatestEpisodesAdapter();
        // This adapter is configured by assigning its public fields before it is attached to its
        // row.
        latestEpisodes.context = this;
        latestEpisodes.settingsManager = settingsManager;
        latestEpisodes.settings = settingsManager;
        latestEpisodes.authManager = authManager;
        latestEpisodes.sessionManager = sessionManager;
        latestEpisodes.repository = downloadRepository;
        row(R.id.rv_latest_episodes).setAdapter(latestEpisodes);
        // DetailsNavigator takes its dependencies through its constructor instead of public
        // fields.
        DetailsNavigator latestSerieEpisodes = new DetailsNavigator(this, settingsManager, authManager, mediaRepository);
        row(R.id.rv_latest_serie_episodes).setAdapter(latestSerieEpisodes);
        // Each emission rebuilds both lists from scratch. An episode whose getType() is exactly
        // "anime" goes to the first row; everything else, a null type included, goes to the serie
        // row. Example: types anime, serie and null give one item in the anime row and two in the
        // serie row.
        homeViewModel.latestEpisodes.observe(this, items -> {
            latestEpisodes.items = new ArrayList<>();
            latestSerieEpisodes.items = new ArrayList<>();
            for (LatestEpisodes episode : items) {
                if ("anime".equals(episode.getType())) {
                    latestEpisodes.items.add(episode);
                } else {
                    latestSerieEpisodes.items.add(episode);
                }
            }
            latestEpisodes.notifyDataSetChanged();
            latestSerieEpisodes.notifyDataSetChanged();
        });

        PinnedMediaAdapter pinned = new PinnedMediaAdapter();
        pinned.context = this;
        row(R.id.rv_pinned).setAdapter(pinned);
        // Like the rows below, the adapter keeps the emitted list itself rather than a copy, and
        // notifyDataSetChanged redraws the whole row.
        homeViewModel.pinned.observe(this, items -> {
            pinned.items = items;
            pinned.notifyDataSetChanged();
        });

        AdsManager latest = new AdsManager();
        latest.context = this;
        row(R.id.rv_latest).setAdapter(latest);
        homeViewModel.latest.observe(this, items -> {
            latest.items = items;
            latest.notifyDataSetChanged();
        });

        HomeAdapter movies = new HomeAdapter();
        movies.context = this;
        row(R.id.rv_movies).setAdapter(movies);
        homeViewModel.movies.observe(this, items -> {
            movies.items = items;
            movies.notifyDataSetChanged();
        });

        SeriesCardAdapter series = new SeriesCardAdapter();
        series.context = this;
        row(R.id.rv_series).setAdapter(series);
        homeViewModel.series.observe(this, items -> {
            series.items = items;
            series.notifyDataSetChanged();
        });

        MediaAdapter animes = new MediaAdapter();
        animes.context = this;
        row(R.id.rv_animes).setAdapter(animes);
        homeViewModel.animes.observe(this, items -> {
            animes.items = items;
            animes.notifyDataSetChanged();
        });

        SelectedItemAdapter choosed = new SelectedItemAdapter();
        choosed.context = this;
        row(R.id.rv_choosed).setAdapter(choosed);
        homeViewModel.choosed.observe(this, items -> {
            choosed.items = items;
            choosed.notifyDataSetChanged();
        });

        NetworksAdapter networks = new NetworksAdapter();
        networks.context = this;
        // Networks also get the media repository, handed over before the adapter is attached.
        networks.mediaRepository = mediaRepository;
        row(R.id.rv_networks).setAdapter(networks);
        homeViewModel.networks.observe(this, items -> {
            networks.items = items;
            networks.notifyDataSetChanged();
        });

        LiveAdapter live = new LiveAdapter();
        live.context = this;
        row(R.id.rv_live).setAdapter(live);
        homeViewModel.streaming.observe(this, items -> {
            live.items = items;
            live.notifyDataSetChanged();
        });

        UpcomingAdapter upcoming = new UpcomingAdapter();
        upcoming.context = this;
        row(R.id.rv_upcoming).setAdapter(upcoming);
        homeViewModel.upcoming.observe(this, items -> {
            upcoming.items = items;
            upcoming.notifyDataSetChanged();
        });

        // The chosen genre's movies go into a three-column grid rather than through row(), so they
        // wrap into rows of three instead of scrolling sideways.
        GenreListAdapter genreMovies = new GenreListAdapter(this, 1);
        RecyclerView rvGenreMovies = findViewById(R.id.rv_genre_movies);
        rvGenreMovies.setLayoutManager(new GridLayoutManager(this, 3));
        rvGenreMovies.setAdapter(genreMovies);
        // submitList hands each new paged list to the adapter, which then shows it in place of the
        // previous one.
        genresViewModel.moviesPagedList.observe(this, genreMovies::submitList);
        // The genre's series and anime: ActionClickListener 7 opens each row's details screen by its type.
        GenreListAdapter genreSeries = new GenreListAdapter(this, 1);
        // row() makes the series and anime genre rows scroll horizontally, unlike the movies grid
        // above.
        row(R.id.rv_genre_series).setAdapter(genreSeries);
        genresViewModel.seriesPagedList.observe(this, genreSeries::submitList);
        GenreListAdapter genreAnimes = new GenreListAdapter(this, 1);
        row(R.id.rv_genre_animes).setAdapter(genreAnimes);
        genresViewModel.animesPagedList.observe(this, genreAnimes::submitList);

        // Called only after every observer is registered; results reach the rows through the
        // LiveData fields while this activity is started.
        homeViewModel.getHome();

        findViewById(R.id.btn_genres).setOnClickListener(v -> showGenres());
        // Going home removes the shown page entirely instead of hiding it, so opening that page
        // again builds a fresh fragment.
        findViewById(R.id.btn_home).setOnClickListener(v -> {
            // The account, downloads or search page, whichever is shown.
            Fragment page = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
            if (page != null) {
                // commitNow runs the removal at once, so the page is gone before home is made
                // visible; none of these transactions are added to the back stack.
                getSupportFragmentManager().beginTransaction().remove(page).commitNow();
            }
            findViewById(R.id.home).setVisibility(View.VISIBLE);
        });
        // Each page button replaces whatever fragment holds fragment_container with a new
        // instance, so pressing the same button twice discards the first instance and its state.
        findViewById(R.id.btn_account).setOnClickListener(v -> {
            // Hiding home with GONE keeps its adapters and observers alive, since they are bound
            // to this activity, so the home rows keep updating while a page is shown.
            findViewById(R.id.home).setVisibility(View.GONE);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, new AccountFragment(), "account").commitNow();
        });
        findViewById(R.id.btn_downloads).setOnClickListener(v -> {
            findViewById(R.id.home).setVisibility(View.GONE);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, new DownloadsFragment(), "downloads").commitNow();
        });
        findViewById(R.id.btn_search).setOnClickListener(v -> {
            findViewById(R.id.home).setVisibility(View.GONE);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, new LauncherFragment(), "search").commitNow();
        });
    }

    /**
     * Looks the RecyclerView up by id and gives it a horizontal, non-reversed LinearLayoutManager.
     * The id must exist in activity_base, or findViewById returns null and setLayoutManager
     * throws.
     */
    private RecyclerView row(int id) {
        RecyclerView rv = findViewById(id);
        rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        return rv;
    }

    /** The genre choices; picking one (ClickDispatcher2 mode 7) pages its titles under the home rows. */
    private void showGenres() {
        // A new dialog is built on every press. FEATURE_NO_TITLE is requested before
        // setContentView because Android accepts window features only before content is set.
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_genres);
        GenresAdapter genres = new GenresAdapter();
        genres.context = this;
        genres.dialog = dialog;
        genres.genresViewModel = genresViewModel;
        // selected_genre is looked up in the activity's layout, not the dialog's, so the adapter
        // holds a view that outlives the dialog.
        genres.selectedGenre = findViewById(R.id.selected_genre);
        // getValue returns the genres list the home load last set, or null if none has arrived
        // yet; the dialog does not wait for it.
        genres.items = homeViewModel.genres.getValue();
        RecyclerView rv = dialog.findViewById(R.id.rv_genres);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(genres);
        dialog.show();
    }
}
