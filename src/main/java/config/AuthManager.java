/*
 * Reads the current user from shared preferences as Gson-decoded JSON and falls back to a newly
 * built guest on each call. It never writes, so the stored user changes only through another
 * writer using the same key.
 */
package config;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.ixbemex.dutafilk21.data.model.auth.UserAuthInfo;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The logged-in user, read from the shared preferences (key "user", the user as JSON). With no user stored the
 * answer is a guest that is neither premium nor subscribed. SessionManager.refresh stores the user again.
 */
@Singleton
public class AuthManager {

    /**
     * Package-private so that SessionManager writes under the same key this class reads.
     */
    static final String KEY_USER = "user";

    private final SharedPreferences preferences;
    private final Gson gson;

    @Inject
    public AuthManager(SharedPreferences preferences, Gson gson) {
        this.preferences = preferences;
        this.gson = gson;
    }

    public UserAuthInfo getUserInfo() {
        String stored = preferences.getString(KEY_USER, null);
        if (stored != null) {
            // Decoded again on every call, so each caller gets its own object built from the
            // latest stored JSON.
            return gson.fromJson(stored, UserAuthInfo.class);
        }
        UserAuthInfo guest = new UserAuthInfo();
        guest.premium = 0;
        // No payment way: cancelling a guest's subscription takes the provider-less path.
        guest.subscription = new PaymentConfig();
        return guest;
    }

    /**
     * These three aliases return exactly what getUserInfo returns.
     */
    public UserAuthInfo getUserAuth() {
        return getUserInfo();
    }

    public UserAuthInfo getUser() {
        return getUserInfo();
    }

    public UserAuthInfo get() {
        return getUserInfo();
    }
}
