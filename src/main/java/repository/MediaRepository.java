/*
 * Combines the backend and TMDB services with the local DAOs behind one injected singleton. Remote
 * methods return the services' Observables as they are, so the caller subscribes and picks
 * threads. Most detail lookups are one getDetails call keyed with the settings' apiKey, read fresh
 * on each call, while the token lookups pass the caller's token to requestMedia. Local methods
 * answer right away from DAO counts, or hand back the resume row as LiveData; the count checks
 * wait on the DAO query on the caller's thread.
 */
package repository;

import androidx.lifecycle.LiveData;

import com.ixbemex.dutafilk21.data.local.dao.AnimeDao;
import com.ixbemex.dutafilk21.data.local.dao.MediaDao;
import com.ixbemex.dutafilk21.data.local.dao.ResumeDao;
import com.ixbemex.dutafilk21.data.local.dao.SeriesDao;
import com.ixbemex.dutafilk21.data.local.dao.StreamDao;
import com.ixbemex.dutafilk21.data.local.entity.Media;
import com.ixbemex.dutafilk21.data.model.featureds.Featured;
import com.ixbemex.dutafilk21.data.model.media.Resume;
import com.ixbemex.dutafilk21.data.model.report.Report;
import com.ixbemex.dutafilk21.data.remote.ApiService;
import com.ixbemex.dutafilk21.data.remote.TmdbService;

import java.util.List;

import cast.CastInfo;
import config.ConfigHolder;
import io.reactivex.Observable;

import javax.inject.Inject;
import javax.inject.Singleton;

/** The titles, from the backend, and the user's local lists. */
@Singleton
public class MediaRepository {

    // One backend under the names the screens reach it by.
    public final ApiService apiService;
    public final ApiService api;
    public final ApiService requestInterface;
    /**
     * A separate service from ApiService, used in this class only for cast-member details.
     */
    public final TmdbService tmdbService;
    public final MediaDao mediaDao;
    public final ConfigHolder settingsManager;
    private final SeriesDao seriesDao;
    private final AnimeDao animeDao;
    private final StreamDao streamDao;
    private final ResumeDao cacheDao;

    @Inject
    public MediaRepository(ApiService apiService, TmdbService tmdbService, MediaDao mediaDao, SeriesDao seriesDao,
            AnimeDao animeDao, StreamDao streamDao, ResumeDao cacheDao, ConfigHolder settingsManager) {
        this.apiService = apiService;
        this.api = apiService;
        this.requestInterface = apiService;
        this.tmdbService = tmdbService;
        this.mediaDao = mediaDao;
        this.seriesDao = seriesDao;
        this.animeDao = animeDao;
        this.streamDao = streamDao;
        this.cacheDao = cacheDao;
        this.settingsManager = settingsManager;
    }

    public Observable<List<Featured>> getFeatured() {
        return apiService.getFeatured();
    }

    public Observable<CastInfo> getCastDetails(String id) {
        // This request is keyed with getTmdbApiKey, not the apiKey used for the backend.
        return tmdbService.getCastDetails(id, settingsManager.getSettings().getTmdbApiKey());
    }

    public Observable<Media> getMovieDetails(String id, String token) {
        // getMovieDetails and getStreamingDetails make the same token request.
        return apiService.requestMedia(id, token);
    }

    public Observable<Media> getStreamingDetails(String id, String token) {
        return apiService.requestMedia(id, token);
    }

    /**
     * Here the caller supplies the key, so it may differ from the settings' apiKey that the other
     * getDetails callers use.
     */
    public Observable<Media> getMovie(String id, String apiKey) {
        return apiService.getDetails(id, apiKey);
    }

    /**
     * getSerieDetails, getSerie, getAnimeDetails, fetchMedia, findById and getMedia are the same
     * request under different names.
     */
    public Observable<Media> getSerieDetails(String id) {
        return apiService.getDetails(id, settingsManager.getSettings().apiKey);
    }

    public Observable<Media> getSerie(String id) {
        return apiService.getDetails(id, settingsManager.getSettings().apiKey);
    }

    public Observable<Media> getAnimeDetails(String id) {
        return apiService.getDetails(id, settingsManager.getSettings().apiKey);
    }

    public Observable<Media> fetchMedia(String id) {
        return apiService.getDetails(id, settingsManager.getSettings().apiKey);
    }

    public Observable<Media> findById(String id) {
        return apiService.getDetails(id, settingsManager.getSettings().apiKey);
    }

    public Observable<Media> getMedia(String id) {
        return apiService.getDetails(id, settingsManager.getSettings().apiKey);
    }

    public Observable<Report> getReport(String clientId, String url, String message) {
        // The caller supplies the client id; this method does not read it from the settings.
        return apiService.report(clientId, url, message);
    }

    public LiveData<Resume> getResumeById(String id) {
        // Returns the DAO's LiveData as it is; observing it is left to the caller.
        return cacheDao.getResume(id);
    }

    public void saveResume(Resume resume) {
        cacheDao.saveResume(resume);
    }

    public boolean hasFavorite(int id) {
        // Any count above zero gives true, so duplicate rows still read as a favourite.
        return mediaDao.countMedia(id) > 0;
    }

    public boolean isSerieInWatchlist(int id) {
        return seriesDao.countSeries(id) > 0;
    }

    public boolean hasStream(int id) {
        // The stream table is counted by a String id, so the int is turned into its decimal text
        // first; for example, 42 becomes "42".
        return streamDao.countStream(String.valueOf(id)) > 0;
    }

    public boolean isAnimeInWatchlist(int id) {
        return animeDao.countAnime(id) > 0;
    }
}
