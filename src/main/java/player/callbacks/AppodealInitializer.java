/*
 * Starts the Appodeal SDK for the player activity, passing the app key read from the settings and
 * the caller's ad-type flags unchanged.
 */
package player.callbacks;

import com.appodeal.ads.Appodeal;
import com.ixbemex.dutafilk21.ui.player.activities.EasyPlexMainPlayer;

import config.ConfigHolder;

public final class AppodealInitializer {

    public static void initialize(ConfigHolder settings, EasyPlexMainPlayer context, int adTypes) {
        Appodeal.initialize(context, settings.getSettings().getAppodealAppKey(), adTypes);
    }
}
