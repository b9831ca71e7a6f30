/*
 * The relative paths resolve against the base URL AppModule gives, BASE_URL plus "tmdb/", which
 * must end in a slash or Retrofit refuses it.
 */
package com.ixbemex.dutafilk21.data.remote;

import cast.CastInfo;
import credits.CreditsResponse;
import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/** The cast lookup, served by the app's backend under tmdb/ (see ApiService). */
public interface TmdbService {

    @GET("tv/{id}/credits")
    Observable<CreditsResponse> getCredits(@Path("id") int id, @Query("api_key") String apiKey);

    @GET("person/{id}/external_ids")
    Observable<CastInfo> getCastDetails(@Path("id") String id, @Query("api_key") String apiKey);
}
