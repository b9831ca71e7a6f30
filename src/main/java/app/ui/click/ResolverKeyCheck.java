/*
 * Reports whether the resolver key stored in the shared settings has no characters.
 */
package app.ui.click;

import config.ConfigHolder;

public final class ResolverKeyCheck {

    /** The caller has checked that the key is set; an empty key keeps the resolver's own. */
    public static boolean isEmpty(ConfigHolder settings) {
        return settings.getSettings().getResolverKey().isEmpty();
    }
}
