/*
 * Wraps the stored access token in a new UserToken on each call; nothing in this class writes the
 * key.
 */
package config;

import android.content.SharedPreferences;

import com.ixbemex.dutafilk21.data.model.auth.UserToken;

import javax.inject.Inject;
import javax.inject.Singleton;

/** The logged-in user's access token, read from the shared preferences (key "access_token"); null for a guest. */
@Singleton
public class TokenManager {

    static final String KEY_ACCESS_TOKEN = "access_token";

    private final SharedPreferences preferences;

    @Inject
    public TokenManager(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public UserToken getToken() {
        UserToken token = new UserToken();
        // A missing key gives a null accessToken, but the token object itself is still returned.
        token.accessToken = preferences.getString(KEY_ACCESS_TOKEN, null);
        return token;
    }
}
