/*
 * Turns an AdPlacement's string id into an Integer. A null or non-numeric id throws
 * NumberFormatException.
 */
package ads;

import model.AdPlacement;

public final class IdParser {

    public static Integer parseId(final AdPlacement item) {
        return Integer.parseInt(item.getId());
    }
}
