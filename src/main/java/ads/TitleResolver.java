/*
 * Returns the configured title; the link resolver is only null-checked, throwing
 * NullPointerException after the title is read.
 */
package ads;

import java.util.Objects;

import config.ConfigHolder;
import com.easyplex.easyplexsupportedhosts.LinkResolver;

public final class TitleResolver {

    public static String resolveTitle(ConfigHolder configHolder, LinkResolver linkResolver) {
        String title = configHolder.getConfig().getTitle();
        Objects.requireNonNull(linkResolver);
        return title;
    }
}
