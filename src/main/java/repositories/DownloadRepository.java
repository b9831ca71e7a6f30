/*
 * Gathers the local DAOs, the backend ApiService and the ConfigHolder into one injected singleton,
 * and offers thin pass-throughs over them. Writes go straight to the series and stream DAOs with
 * no thread switch here. Title reads return the ApiService's Observables unchanged, so
 * subscribing, threading and errors are left to the caller. Requests that need the catalogue key
 * read it from the current settings at call time, so a settings update applies to the next call.
 */
package repositories;

import com.ixbemex.dutafilk21.data.local.dao.AnimeDao;
import com.ixbemex.dutafilk21.data.local.dao.DownloadDao;
import com.ixbemex.dutafilk21.data.local.dao.HistoryDao;
import com.ixbemex.dutafilk21.data.local.dao.MediaDao;
import com.ixbemex.dutafilk21.data.local.dao.ResumeDao;
import com.ixbemex.dutafilk21.data.local.dao.SeriesDao;
import com.ixbemex.dutafilk21.data.local.dao.StreamDao;
import com.ixbemex.dutafilk21.data.local.entity.Media;
import com.ixbemex.dutafilk21.data.local.entity.Series;
import com.ixbemex.dutafilk21.data.local.entity.Stream;
import com.ixbemex.dutafilk21.data.model.genres.GenresByID;
import com.ixbemex.dutafilk21.data.remote.ApiService;

import config.ConfigHolder;
import io.reactivex.Observable;

import javax.inject.Inject;
import javax.inject.Singleton;

/** The local tables (history, lists, resume cache, downloads) and the backend, for the view models and lists. */
@Singleton
public class DownloadRepository {

    public final HistoryDao historyDao;
    public final MediaDao mediaDao;
    public final SeriesDao seriesDao;
    public final AnimeDao animeDao;
    public final StreamDao streamDao;
    public final ResumeDao cacheDao;
    /**
     * Public, like the other DAOs, so callers can reach the tables directly without a method on
     * this class.
     */
    public final DownloadDao downloadDao;
    // One backend under the names the screens reach it by.
    public final ApiService apiService;
    public final ApiService api;
    public final ApiService service;
    public final ApiService playbackService;
    /**
     * Read on each keyed request rather than copied. getSettings() must give non-null settings by
     * then, or those calls throw.
     */
    public final ConfigHolder settingsManager;

    @Inject
    public DownloadRepository(HistoryDao historyDao, MediaDao mediaDao, SeriesDao seriesDao, AnimeDao animeDao,
            StreamDao streamDao, ResumeDao cacheDao, DownloadDao downloadDao, ApiService apiService,
            ConfigHolder settingsManager) {
        this.historyDao = historyDao;
        this.mediaDao = mediaDao;
        this.seriesDao = seriesDao;
        this.animeDao = animeDao;
        this.streamDao = streamDao;
        this.cacheDao = cacheDao;
        this.downloadDao = downloadDao;
        this.apiService = apiService;
        this.api = apiService;
        this.service = apiService;
        this.playbackService = apiService;
        this.settingsManager = settingsManager;
    }

    /**
     * The DAO is called on the caller's thread; no scheduler is applied here.
     */
    public void addSeries(Series series) {
        seriesDao.saveSeries(series);
    }

    public void removeSeries(Series series) {
        seriesDao.deleteSeries(series);
    }

    public void deleteStream(Stream stream) {
        streamDao.deleteStream(stream);
    }

    /**
     * getMovieDetails, getMediaDetails and getStreamDetails all make the same requestMedia call
     * with the caller's token; only the name differs.
     */
    public Observable<Media> getMovieDetails(String id, String token) {
        return apiService.requestMedia(id, token);
    }

    public Observable<Media> getMediaDetails(String id, String token) {
        return apiService.requestMedia(id, token);
    }

    public Observable<Media> getStreamDetails(String id, String token) {
        return apiService.requestMedia(id, token);
    }

    /**
     * getSerieDetails, getAnimeDetails and getMediaById likewise share one getDetails call, keyed
     * by the settings' apiKey instead of a caller token.
     */
    public Observable<Media> getSerieDetails(String id) {
        return apiService.getDetails(id, settingsManager.getSettings().apiKey);
    }

    public Observable<Media> getAnimeDetails(String id) {
        return apiService.getDetails(id, settingsManager.getSettings().apiKey);
    }

    public Observable<Media> getMediaById(String id) {
        return apiService.getDetails(id, settingsManager.getSettings().apiKey);
    }

    public Observable<GenresByID> getGenres() {
        // The genre list uses the same settings key, read at the moment of the call.
        return apiService.getAllGenres(settingsManager.getSettings().apiKey);
    }
}
