/*
 * Checks that data flows from the local backend into the app's view models, and that the backend
 * itself pages, keeps watchlists and identifies users as the app expects. Before each test the
 * backend is started. View models, the session manager and the auth manager come from a Dagger
 * component built from AppModule around the Robolectric application. Results that arrive on
 * background threads are polled: await idles the main looper until a LiveData holds a value. The
 * call helper sends raw HTTP requests, and Backend.requests() shows which request lines reached
 * the server.
 */
package com.ixbemex.dutafilk21;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.preference.PreferenceManager;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.ixbemex.dutafilk21.data.model.episode.LatestEpisodes;
import com.ixbemex.dutafilk21.di.AppModule;
import com.ixbemex.dutafilk21.ui.viewmodels.HomeViewModel;
import com.ixbemex.dutafilk21.ui.viewmodels.PlayerViewModel;
import com.ixbemex.dutafilk21.ui.viewmodels.SettingsViewModel;

import app.viewmodel.callbacks.MediaLiveDataPoster;
import app.viewmodel.callbacks.PlayerErrorHandler;
import backend.Backend;
import config.AuthManager;
import config.SessionManager;
import dagger.BindsInstance;
import dagger.Component;
import io.reactivex.schedulers.Schedulers;
import model.AdPlacement;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Singleton;

@RunWith(RobolectricTestRunner.class)
public class BackendTest {

    /** The app's modules; no screen injects the view model factory yet, so the test asks a component for it. */
    @Singleton
    @Component(modules = AppModule.class)
    interface Graph {
        ViewModelProvider.Factory viewModelFactory();

        SessionManager sessionManager();

        AuthManager authManager();

        @Component.Factory
        interface Factory {
            /**
             * The application is bound into the graph, so any AppModule provider that needs an
             * Application can be resolved without a module of its own.
             */
            Graph create(@BindsInstance Application application);
        }
    }

    @Before
    public void startBackend() throws Exception {
        Backend.start();
    }

    @Test
    public void seasonEpisodesComeFromTheBackendIntoThePlayersLiveData() {
        // Each create builds a new component, so @Singleton bindings are never shared with another
        // test's graph.
        ViewModelProvider.Factory factory = DaggerBackendTest_Graph.factory().create(RuntimeEnvironment.getApplication()).viewModelFactory();
        SettingsViewModel settings = factory.create(SettingsViewModel.class);
        // The player's request below reads its api key from the stored settings, so the settings
        // are fetched and awaited first; otherwise apiKey could still be unset.
        settings.getSettingsDetails();
        await(settings.settingsDetails);

        // As the player's next-episodes panel asks for a serie's season (PlayerController).
        PlayerViewModel viewModel = factory.create(PlayerViewModel.class);
        String apiKey = viewModel.repository.settingsManager.getSettings().apiKey;
        // The request runs on the io scheduler. MediaLiveDataPoster posts the result into
        // seasonsLiveData and PlayerErrorHandler receives failures. Adding the subscription to
        // compositeDisposable ties it to the view model's lifetime.
        viewModel.compositeDisposable.add(viewModel.repository.apiService.getSerieSeasons("11", apiKey).subscribeOn(Schedulers.io())
                .subscribe(new MediaLiveDataPoster(viewModel.seasonsLiveData, 20), new PlayerErrorHandler(viewModel, 11)));

        List<String> names = new ArrayList<>();
        // await returns null if nothing is posted within its roughly four-second limit, so a
        // backend failure shows here as a NullPointerException rather than an assertion message.
        for (AdPlacement episode : await(viewModel.seasonsLiveData).getEpisodes()) {
            names.add(episode.getId() + " " + episode.getName());
        }
        assertEquals(List.of("111 Pilot", "112 The Letter"), names);
        assertEquals("http://127.0.0.1:8089/api/hosted/s10e1", viewModel.seasonsLiveData.getValue().getEpisodes().get(0).getVideos().get(0).getLink());
        // The recorded request line shows that the key from the fetched settings reached the
        // backend in the query string.
        assertTrue(Backend.requests().contains("GET /api/seasons/11?key=catalogue-key"));
    }

    @Test
    public void pagesEndEmptyAndWatchlistsArePerUser() throws Exception {
        // Paging ends with an empty data array rather than an error: page 2 of genre 1 still holds
        // title 20, and page 3 is empty.
        assertTrue(call("GET", "genres/1/all?page=2", null).contains("\"id\":\"20\""));
        assertEquals("{\"data\":[]}", call("GET", "genres/1/all?page=3", null));
        assertEquals("{\"status\":1}", call("POST", "watchlist/3", "demo-token"));
        assertEquals("{\"status\":1}", call("GET", "watchlist/3", "demo-token"));
        // The same title read without a token reports 0, so the entry added with the token belongs
        // to that user only.
        assertEquals("{\"status\":0}", call("GET", "watchlist/3", null));
        assertEquals("{\"status\":0}", call("DELETE", "watchlist/3", "demo-token"));
        // After the DELETE, the token's GET reports 0 again, which shows the removal took effect.
        assertEquals("{\"status\":0}", call("GET", "watchlist/3", "demo-token"));
    }

    @Test
    public void homeRowsComeFromTheCatalogueAndTheStoredTokenNamesTheUser() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // commit writes synchronously, so the token is stored before the graph and its session
        // manager are built below.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("access_token", "demo-token").commit();
        Graph graph = DaggerBackendTest_Graph.factory().create(app);

        HomeViewModel home = graph.viewModelFactory().create(HomeViewModel.class);
        home.getHome();
        List<String> latest = new ArrayList<>();
        for (LatestEpisodes episode : await(home.latestEpisodes)) {
            latest.add(episode.getSerieName() + ": " + episode.getEpisodeName());
        }
        assertEquals(List.of("Desert Code: Trace", "Sky Blade: Storm Wall", "Northern Lights: Thaw", "Moon Gate: Homeward"), latest);
        assertEquals("3", home.pinned.getValue().get(0).getId());
        assertEquals("Action", home.genres.getValue().get(0).getName());
        assertTrue(call("GET", "networks/1/media?page=1", null).contains("\"id\":\"10\""));

        // The user answers only to his token, which the app's client sends as the Authorization header.
        graph.sessionManager().refresh();
        // refresh fills the user info asynchronously. The loop polls up to 200 times at 20 ms
        // (about four seconds) until a name appears.
        for (int i = 0; i < 200 && graph.authManager().getUserInfo().getName() == null; i++) {
            Thread.sleep(20);
        }
        assertEquals("Demo User", graph.authManager().getUserInfo().getName());
    }

    /**
     * Each pass idles the main looper, so values posted from background threads are delivered
     * before the check. After 200 passes of 20 ms it gives up and returns the current value, which
     * may be null. An interrupt becomes an AssertionError so that callers need no throws clause.
     */
    private static <T> T await(LiveData<T> liveData) {
        for (int i = 0; i < 200 && liveData.getValue() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        return liveData.getValue();
    }

    /**
     * The Authorization header is sent only when a token is given, which is how the tests make an
     * anonymous request. The whole body is returned as a UTF-8 string. For an error status,
     * getInputStream throws instead of returning a body, so the test fails there.
     */
    private static String call(String method, String path, String token) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:8089/api/" + path).openConnection();
        connection.setRequestMethod(method);
        if (token != null) {
            connection.setRequestProperty("Authorization", "Bearer " + token);
        }
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
