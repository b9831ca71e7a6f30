/*
 * Holds the fixed backend address and resolver settings as constants, plus mutable static stream
 * headers that one part of the app writes and another later reads.
 */
package config;

/**
 * Where the app's backend is, and the stream headers the last picked link asks for (set before the player starts,
 * read when it opens the link).
 */
public final class AppConfig {

    /** The backend; every request of the app goes here. */
    public static final String BASE_URL = "http://127.0.0.1:8089/api/";
    /**
     * Lower-camel alias of BASE_URL; both names hold the same string.
     */
    public static final String baseUrl = BASE_URL;

    /** No hosted resolving service is used: the link resolver reads the pages itself. */
    public static final String RESOLVER_KEY = null;
    public static final String RESOLVER_CONFIG = null;
    public static final String resolverConfig = RESOLVER_CONFIG;

    /**
     * Null until some caller assigns them; every reader sees the last write.
     */
    public static String referer;
    public static String resolverUserAgent;
    public static String streamHeader;
    public static String streamReferer;
    public static String streamUserAgent;

    private AppConfig() {
    }
}
