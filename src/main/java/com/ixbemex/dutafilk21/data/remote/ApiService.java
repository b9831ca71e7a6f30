/*
 * Declares the backend's REST endpoints as Retrofit methods, each returning an RxJava Observable
 * that performs the HTTP call when subscribed and emits the body decoded by Gson. AppModule builds
 * the implementation on AppConfig.BASE_URL with an OkHttp client that adds the bearer token, so
 * the watchlist, history, user and payment calls act for whichever user is logged in. Path
 * arguments fill the {id}, {genre} or {key} segments and are URL-encoded; a null path argument
 * makes Retrofit throw when the call is made. A non-2xx answer reaches subscribers as an
 * HttpException error rather than an item.
 */
package com.ixbemex.dutafilk21.data.remote;

import com.ixbemex.dutafilk21.data.local.entity.Media;
import com.ixbemex.dutafilk21.data.model.auth.UserAuthInfo;
import com.ixbemex.dutafilk21.data.model.featureds.Featured;
import com.ixbemex.dutafilk21.data.model.genres.GenresByID;
import com.ixbemex.dutafilk21.data.model.report.Report;

import java.util.List;

import config.PaymentConfig;
import io.reactivex.Observable;
import placements.SourceQuality;
import responses.GenreMediaResponse;
import responses.HomeResponse;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import seasons.SeasonInfo;
import settings.SettingsData;
import sources.GenreSource;
import subtitles.SubtitleItem2;
import watchlist.WatchlistResult;

/**
 * The app's backend, at config.AppConfig.BASE_URL. Every answer is JSON; a query parameter that is null is left out.
 *
 * GET    settings                         the app settings, with the plans                  SettingsData
 * GET    user                             the user of the access token (404 for a guest)    UserAuthInfo
 * GET    home                             the home rows                                     HomeResponse
 * GET    featured                         the featured titles of the home slider            [Featured]
 * GET    media/{id}?token=                a title (movie, serie, anime or stream) by id      Media
 * GET    media/{id}?key=                  the same                                          Media
 * GET    media/{id}?code=                 the same                                          Media
 * GET    next?id=&type=&episode=          the title that follows id in the catalogue         Media
 * GET    search?q=&token=                 the first title whose title holds q (or whose id is q)  Media
 * GET    series/{id}/seasoninfo?token=    the episodes of a serie's first season (by an episode's id: that episode)  SeasonInfo {episodes}
 * GET    seasons/{id}?key=                the episodes of a serie's season (by a serie's id: its first)  SeasonInfo {episodes}
 * GET    animes/seasons/{id}?key=         the episodes of an anime's season (the same)      SeasonInfo {episodes}
 * GET    related/{genre}                  the movies of a genre                             SeasonInfo {relatedMedia}
 * GET    episodes/{id}?key=               a serie episode's video link with its subtitles   SourceQuality
 * GET    animes/episodes/{id}?key=        an anime episode's video link with its subtitles  SourceQuality
 * GET    series/{id}/servers?token=       a serie's (or a serie episode's) servers          GenreSource {items}
 * GET    animes/{id}/servers?token=       an anime's (or an anime episode's) servers        GenreSource {items}
 * GET    genres?key=                      the genres                                        GenresByID
 * GET    genres/{id}/media?token=&page=   the titles of a genre, by page (from 1)           GenreMediaResponse {data}
 * GET    genres/{id}/sorted?token=&page=  the same, newest first                            GenreMediaResponse
 * GET    genres/{id}/quality?token=&page= the same, best rated first                        GenreMediaResponse
 * GET    genres/{id}/servers?token=       the streams of a genre                            GenreMediaResponse
 * GET    genres/{genre}/all?page=         the titles of a genre (by id or name), by page    GenreMediaResponse
 * GET    genres/{genre}/movies?page=      the movies of a genre                             GenreMediaResponse
 * GET    genres/{genre}/series?page=      the series of a genre                             GenreMediaResponse
 * GET    genres/{genre}/animes?page=      the animes of a genre                             GenreMediaResponse
 * GET    genres/{genre}/streaming?page=   the streams of a genre                            GenreMediaResponse
 * GET    streaming/{key}?page=            the streams of a list ("latest", "popular", ...)  GenreMediaResponse
 * GET    networks/{id}/media?page=        the titles of a TV network, by page               GenreMediaResponse
 * GET    watchlist/{id}                   whether the title is in the user's list            WatchlistResult {status 1 or 0}
 * POST   watchlist/{id}                   adds it                                           WatchlistResult
 * DELETE watchlist/{id}                   removes it                                        WatchlistResult
 * POST   history/{id}                     adds a title to the user's history                 WatchlistResult
 * DELETE history/{id}                     removes it                                        WatchlistResult
 * POST   report (form: client_id, url, message)  reports a title that does not play        Report
 * POST   payments/paypal                  starts a PayPal subscription                      PaymentConfig
 * POST   payments/stripe                  starts a Stripe subscription                      PaymentConfig
 * GET    webview                          the page of the web view ads (HTML)
 * GET    subtitles/{name}                 a subtitle file a title lists (srt, vtt, ass; name.zip: zipped)
 * and, under tmdb/ (TmdbService):
 * GET    tmdb/tv/{id}/credits?api_key=    the cast of a title                               CreditsResponse {cast}
 * GET    tmdb/person/{id}/external_ids?api_key=  a cast member's Facebook page             CastInfo
 */
public interface ApiService {

    /**
     * Takes no argument and sends no identifying query; the answer includes the plans (Plan) along
     * with the other settings fields.
     */
    @GET("settings")
    Observable<SettingsData> getSettings();

    /**
     * Identifies the user only through the Authorization header the client adds; with no token the
     * backend answers 404, which subscribers receive as an HttpException error, not as an empty
     * item.
     */
    @GET("user")
    Observable<UserAuthInfo> getUser();

    @GET("home")
    Observable<HomeResponse> getHome();

    @GET("featured")
    Observable<List<Featured>> getFeatured();

    /**
     * Same path as getDetails and getDetailsByCode; only the query name differs (token here), so
     * the backend tells the three apart by which parameter is present, and a null value drops the
     * query altogether.
     */
    @GET("media/{id}")
    Observable<Media> requestMedia(@Path("id") String id, @Query("token") String token);

    /**
     * Passes the id as a String path segment, e.g. "42" gives media/42?key=..., and decodes the
     * whole title into Media.
     */
    @GET("media/{id}")
    Observable<Media> getDetails(@Path("id") String id, @Query("key") String key);

    /**
     * The code travels in the query and the id in the path; both must be set for the lookup to
     * name a title.
     */
    @GET("media/{id}")
    Observable<Media> getDetailsByCode(@Path("id") String id, @Query("code") String code);

    /** The player's subtitle search: a movie's subtitles by its IMDb id. */
    @GET("subtitles")
    Observable<List<SubtitleItem2>> getNextMovie(@Query("id") String id);

    /**
     * Same path as getNextMovie; type and episode are extra queries, and any of the three left
     * null is simply not sent.
     */
    @GET("subtitles")
    Observable<List<SubtitleItem2>> getNextMedia(@Query("type") String type, @Query("id") String id, @Query("episode") String episode);

    /**
     * The search text goes in q; the answer is one Media, not a list, so several matches still
     * yield only the first.
     */
    @GET("search")
    Observable<Media> fetchStreaming(@Query("q") String title, @Query("token") String token);

    /**
     * Takes the id as int, unlike the String ids of the other season calls; Retrofit writes its
     * decimal text into the path, e.g. 42 gives series/42/seasoninfo.
     */
    @GET("series/{id}/seasoninfo")
    Observable<SeasonInfo> getSeasonInfo(@Path("id") int id, @Query("token") String token);

    /**
     * Given a season id this returns that season's episodes; given a serie id it returns the
     * serie's first season, in SeasonInfo's episodes list.
     */
    @GET("seasons/{id}")
    Observable<SeasonInfo> getSerieSeasons(@Path("id") String id, @Query("key") String key);

    /**
     * Same contract as getSerieSeasons, under the animes/ prefix.
     */
    @GET("animes/seasons/{id}")
    Observable<SeasonInfo> getAnimeSeasons(@Path("id") String id, @Query("key") String key);

    /**
     * Reuses SeasonInfo as the answer type, but the movies arrive in its relatedMedia list, not in
     * episodes.
     */
    @GET("related/{genre}")
    Observable<SeasonInfo> getMoviesByGenre(@Path("genre") String genre);

    /**
     * Answers one episode's playable link together with its subtitles, decoded as SourceQuality.
     */
    @GET("episodes/{id}")
    Observable<SourceQuality> getSerieEpisodes(@Path("id") String id, @Query("key") String key);

    /**
     * The anime counterpart of getSerieEpisodes, same answer shape.
     */
    @GET("animes/episodes/{id}")
    Observable<SourceQuality> getAnimeEpisodes(@Path("id") String id, @Query("key") String key);

    /**
     * The servers come back in GenreSource's items list; an episode's id is accepted as well as a
     * serie's.
     */
    @GET("series/{id}/servers")
    Observable<GenreSource> fetchSeries(@Path("id") String id, @Query("token") String token);

    /**
     * The anime counterpart of fetchSeries, answering GenreSource items.
     */
    @GET("animes/{id}/servers")
    Observable<GenreSource> fetchAnime(@Path("id") String id, @Query("token") String token);

    /**
     * The whole genre list in one answer, with no paging.
     */
    @GET("genres")
    Observable<GenresByID> getAllGenres(@Query("key") String key);

    /**
     * The page is an int and therefore always sent; pages count from 1.
     */
    @GET("genres/{id}/media")
    Observable<GenreMediaResponse> getMediaByGenre(@Path("id") int id, @Query("token") String token, @Query("page") int page);

    /**
     * Same paging as getMediaByGenre, ordered newest first.
     */
    @GET("genres/{id}/sorted")
    Observable<GenreMediaResponse> getSortedMediaByGenre(@Path("id") int id, @Query("token") String token, @Query("page") int page);

    /**
     * Same paging as getMediaByGenre, ordered best rated first.
     */
    @GET("genres/{id}/quality")
    Observable<GenreMediaResponse> getQualityMediaByGenre(@Path("id") int id, @Query("token") String token, @Query("page") int page);

    /**
     * Unlike its three siblings it takes no page, so every stream of the genre comes in one
     * answer.
     */
    @GET("genres/{id}/servers")
    Observable<GenreMediaResponse> getServerMediaByGenre(@Path("id") int id, @Query("token") String token);

    /**
     * The genre is a String, so either an id or a name fits the path; Retrofit URL-encodes it, so
     * a name with a space becomes %20.
     */
    @GET("genres/{genre}/all")
    Observable<GenreMediaResponse> getGenreMedia(@Path("genre") String genre, @Query("page") int page);

    @GET("genres/{genre}/movies")
    Observable<GenreMediaResponse> getGenreMovies(@Path("genre") String genre, @Query("page") int page);

    @GET("genres/{genre}/series")
    Observable<GenreMediaResponse> getGenreSeries(@Path("genre") String genre, @Query("page") int page);

    @GET("genres/{genre}/animes")
    Observable<GenreMediaResponse> getGenreAnimes(@Path("genre") String genre, @Query("page") int page);

    @GET("genres/{genre}/streaming")
    Observable<GenreMediaResponse> getGenreStreaming(@Path("genre") String genre, @Query("page") int page);

    /**
     * The key chooses the list, e.g. "latest" gives streaming/latest?page=1.
     */
    @GET("streaming/{key}")
    Observable<GenreMediaResponse> getStreaming(@Path("key") String key, @Query("page") int page);

    /**
     * Paged like the genre lists, keyed by the network's id.
     */
    @GET("networks/{id}/media")
    Observable<GenreMediaResponse> getNetworkMedia(@Path("id") String id, @Query("page") int page);

    /**
     * The answer's status is 1 when the title is already in the user's list and 0 when it is not.
     */
    @GET("watchlist/{id}")
    Observable<WatchlistResult> checkWatchlist(@Path("id") String id);

    // Its only caller is the confirm button of My List's remove dialog (ClickDispatcher2 mode 13).
    @DELETE("watchlist/{id}")
    Observable<WatchlistResult> addToWatchlist(@Path("id") String id);

    /**
     * addSerie and addAnime send the identical request; only the id says which title is added.
     */
    @POST("watchlist/{id}")
    Observable<WatchlistResult> addSerie(@Path("id") String id);

    @POST("watchlist/{id}")
    Observable<WatchlistResult> addAnime(@Path("id") String id);

    /**
     * removeSerie and removeAnime send the identical DELETE; the id alone picks the entry.
     */
    @DELETE("watchlist/{id}")
    Observable<WatchlistResult> removeSerie(@Path("id") String id);

    @DELETE("watchlist/{id}")
    Observable<WatchlistResult> removeAnime(@Path("id") String id);

    // Its only caller is the confirm button of the history's remove dialog (ClickDispatcher2 mode 9).
    @DELETE("history/{id}")
    Observable<WatchlistResult> addToHistory(@Path("id") String id);

    /**
     * Removes one title from the history of the user named by the token.
     */
    @DELETE("history/{id}")
    Observable<WatchlistResult> removeFromHistory(@Path("id") String id);

    /**
     * The three fields go in a form-encoded body rather than the URL; Retrofit omits any field
     * whose value is null.
     */
    @FormUrlEncoded
    @POST("report")
    Observable<Report> report(@Field("client_id") String clientId, @Field("url") String url, @Field("message") String message);

    /**
     * Takes no arguments; the user is known only from the Authorization header, and the
     * PaymentConfig answer carries what the payment screen needs next.
     */
    @POST("payments/paypal")
    Observable<PaymentConfig> paypal();

    /**
     * The Stripe counterpart of paypal, with the same form and answer type.
     */
    @POST("payments/stripe")
    Observable<PaymentConfig> stripe();
}
