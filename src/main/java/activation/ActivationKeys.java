/*
 * Supplies the preference key and its default as constants; callers pass both when reading the
 * preference.
 */
package activation;

/**
 * The preference the licence check reads: the key the activation value is stored under and the default that
 * means none is stored. Nothing in the app stores it.
 */
public final class ActivationKeys {

    public static String key() {
        return "activation_value";
    }

    public static String defaultValue() {
        return "";
    }
}
