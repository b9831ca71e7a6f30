/*
 * Stand-in for the EasyPlex supported-hosts resolver (com.easyplex.easyplexsupportedhosts), which no registry
 * serves: it fetches a hosted video page and hands its video links, one per quality, to the callback.
 *
 * Page format (what a server must send for resolve(url) to find links):
 *   an HTML page (any other markup is ignored) with one <source> element per link, for example
 *     <video>
 *       <source src="http://127.0.0.1:8080/videos/1-720.mp4" label="720p">
 *       <source src="1-480.mp4" label="480p">
 *     </video>
 *   - src (required): the link. A relative one is taken against the page's URL. The entities &amp; &quot; &#39;
 *     &lt; &gt; are decoded.
 *   - label (optional): the quality shown to the user; "Source N" (N: its place among the links, from 1) when absent.
 *   Element and attribute names are case-insensitive; values may be in double, single or no quotes. The options keep
 *   the page's order. A <source> without src is skipped.
 * The page is fetched with a GET on a background thread; its body is read as UTF-8. The answer comes on the main
 * looper: onQualitiesLoaded(options, options.size() > 1), or onError() when the page has no link, answers with a
 * status other than 2xx, or cannot be fetched.
 */
package com.easyplex.easyplexsupportedhosts;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LinkResolver {

    /** Told the result of resolve(). */
    public interface LinkResolverCallback {
        /** options in page order; several is true when there is more than one, so the user picks one. */
        void onQualitiesLoaded(ArrayList<QualityOption> options, boolean several);

        void onError();
    }

    // Settings shared by every resolver; the callers set them before resolve(), under these names.
    /** Sent as the Referer header of the page request. */
    public static String referer;
    /** Sent as the User-Agent header of the page request. */
    public static String userAgent;
    /** Base for a relative url given to resolve(). */
    public static String serverUrl;
    /** Keys and configuration of a hosted resolving service. The pages read here need none, so they are only kept. */
    public static String apiKey;
    public static String resolverKey;
    public static String token;
    public static String settingsKey;
    public static String defaultKey;
    public static String config;

    /** Receives the result; when it is not set, listener does. */
    public LinkResolverCallback callback;
    public LinkResolverCallback listener;

    private static final Pattern SOURCE = Pattern.compile("<source\\b([^>]*)>", Pattern.CASE_INSENSITIVE);
    private static final Pattern ATTRIBUTE = Pattern.compile(
            "(?:^|\\s)(src|label)\\s*=\\s*(?:\"([^\"]*)\"|'([^']*)'|([^\\s\"'>]+))", Pattern.CASE_INSENSITIVE);

    public LinkResolver(Context context) {
    }

    public void resolve(String url) {
        LinkResolverCallback receiver = callback != null ? callback : listener;
        String referer = LinkResolver.referer;
        String userAgent = LinkResolver.userAgent;
        String serverUrl = LinkResolver.serverUrl;
        new Thread(() -> {
            ArrayList<QualityOption> options;
            try {
                URL page = serverUrl != null ? new URL(new URL(serverUrl), url) : new URL(url);
                options = read(page, fetch(page, referer, userAgent));
            } catch (IOException | RuntimeException e) {
                options = new ArrayList<>();
            }
            ArrayList<QualityOption> found = options;
            new Handler(Looper.getMainLooper()).post(() -> {
                if (receiver == null) {
                    return;
                }
                if (found.isEmpty()) {
                    receiver.onError();
                } else {
                    receiver.onQualitiesLoaded(found, found.size() > 1);
                }
            });
        }, "LinkResolver").start();
    }

    private static String fetch(URL page, String referer, String userAgent) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) page.openConnection();
        try {
            connection.setConnectTimeout(15_000);
            connection.setReadTimeout(15_000);
            if (referer != null) {
                connection.setRequestProperty("Referer", referer);
            }
            if (userAgent != null) {
                connection.setRequestProperty("User-Agent", userAgent);
            }
            int status = connection.getResponseCode();
            if (status < 200 || status > 299) {
                throw new IOException("HTTP " + status + " for " + page);
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    body.write(buffer, 0, n);
                }
                return body.toString(StandardCharsets.UTF_8.name());
            }
        } finally {
            connection.disconnect();
        }
    }

    private static ArrayList<QualityOption> read(URL page, String html) throws IOException {
        ArrayList<QualityOption> options = new ArrayList<>();
        Matcher source = SOURCE.matcher(html);
        while (source.find()) {
            String src = null;
            String label = null;
            Matcher attribute = ATTRIBUTE.matcher(source.group(1));
            while (attribute.find()) {
                String value = attribute.group(2) != null ? attribute.group(2)
                        : attribute.group(3) != null ? attribute.group(3) : attribute.group(4);
                if (attribute.group(1).equalsIgnoreCase("src")) {
                    src = decode(value);
                } else {
                    label = decode(value);
                }
            }
            if (src == null || src.isEmpty()) {
                continue;
            }
            String link = new URL(page, src).toString();
            options.add(new QualityOption(label != null ? label : "Source " + (options.size() + 1), link));
        }
        return options;
    }

    private static String decode(String value) {
        return value.replace("&quot;", "\"").replace("&#39;", "'").replace("&lt;", "<").replace("&gt;", ">")
                .replace("&amp;", "&");
    }
}
