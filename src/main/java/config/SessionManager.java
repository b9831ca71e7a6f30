/*
 * Refetches the user from the backend on an IO thread and overwrites the stored JSON that
 * AuthManager decodes, so later AuthManager reads see the fresh user.
 */
package config;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.ixbemex.dutafilk21.data.remote.ApiService;

import io.reactivex.schedulers.Schedulers;
import timber.log.Timber;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The logged-in user's session. refresh() asks the backend for the user again (his premium state may have changed
 * since it was stored) and stores the answer where AuthManager reads it.
 */
@Singleton
public class SessionManager {

    private final ApiService apiService;
    private final SharedPreferences preferences;
    private final Gson gson;

    @Inject
    public SessionManager(ApiService apiService, SharedPreferences preferences, Gson gson) {
        this.apiService = apiService;
        this.preferences = preferences;
        this.gson = gson;
    }

    public void refresh() {
        // Fire-and-forget: the Disposable is dropped, nothing is returned, and errors are only
        // logged, so on failure the old stored user stays in place.
        apiService.getUser().subscribeOn(Schedulers.io()).subscribe(
                user -> preferences.edit().putString(AuthManager.KEY_USER, gson.toJson(user)).apply(), Timber::e);
    }

    // The details screens make the same call before a premium title plays for a premium user, under these names.
    public void prepare() {
        refresh();
    }

    /**
     * track and cancel, like prepare, do nothing but call refresh.
     */
    public void track() {
        refresh();
    }

    public void cancel() {
        refresh();
    }
}
