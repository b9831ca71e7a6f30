/*
 * Holds the backend service as a public field of an injected singleton, adding no requests of its
 * own.
 */
package repository;

import com.ixbemex.dutafilk21.data.remote.ApiService;

import javax.inject.Inject;
import javax.inject.Singleton;

/** The user's online list, kept by the backend. */
@Singleton
public class WatchlistService {

    public final ApiService api;

    @Inject
    public WatchlistService(ApiService api) {
        this.api = api;
    }
}
