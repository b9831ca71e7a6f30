/*
 * Fetches an anime's details from the backend, adding the catalogue key from the current settings
 * on each call. Both methods make the identical getDetails request and return its Observable
 * unsubscribed.
 */
package repository;

import com.ixbemex.dutafilk21.data.local.entity.Media;
import com.ixbemex.dutafilk21.data.remote.ApiService;

import config.ConfigHolder;
import io.reactivex.Observable;

import javax.inject.Inject;
import javax.inject.Singleton;

/** The animes, from the backend. */
@Singleton
public class AnimeRepository {

    private final ApiService apiService;
    private final ConfigHolder settingsManager;

    @Inject
    public AnimeRepository(ApiService apiService, ConfigHolder settingsManager) {
        this.apiService = apiService;
        this.settingsManager = settingsManager;
    }

    public Observable<Media> getAnimeDetails(String id) {
        return apiService.getDetails(id, settingsManager.getSettings().apiKey);
    }

    public Observable<Media> getAnime(String id) {
        return apiService.getDetails(id, settingsManager.getSettings().apiKey);
    }
}
