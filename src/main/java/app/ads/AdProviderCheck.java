/*
 * Holds one static test of the configured ad provider, read from the current settings on each
 * call.
 */
package app.ads;

import config.ConfigHolder;

/** Whether the ad network that the settings name is the given one (names match exactly). */
public final class AdProviderCheck {

    public static boolean isProvider(ConfigHolder settings, String provider) {
        // Called on provider: a null provider throws, while a null setting gives false.
        return provider.equals(settings.getSettings().getAdProvider());
    }
}
