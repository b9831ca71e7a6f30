/*
 * Stand-in for the app's own backend (config.AppConfig.BASE_URL, http://127.0.0.1:8089/api/), which is not published:
 * an HTTP server on 127.0.0.1:8089 for exactly the endpoints of the app's ApiService and TmdbService (listed at
 * ApiService's top), the web view ads page, the hosted video pages that the link resolver reads, a small video file,
 * a small picture (a push notification's image) and subtitle files.
 * Every answer is computed from catalogue.json beside this file: titles by id, by genre, by TV network and by page
 * (PAGE_SIZE a page, an empty page after the last), the home rows and the featured titles, the next title, search by
 * title, seasons and episodes, servers, credits and a cast member's page, the settings with the plans, the user of the
 * access token, the subtitle files the titles list (plain or zipped). Watchlists and histories are kept in memory per
 * user: the user whose accessToken comes as "Authorization: Bearer <token>", the guest without one; an unknown token is
 * refused (401). Reports are kept in memory; payments answer unpaid.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class Backend {

    public static final int PORT = 8089;
    static final String BASE = "http://127.0.0.1:" + PORT + "/api/";
    static final int PAGE_SIZE = 2;

    /** The paths served under /api/; "*" is the one variable part. Checked in order. */
    private static final String[] ROUTES = {"settings", "user", "home", "featured", "media/*", "subtitles", "search",
            "series/*/seasoninfo", "seasons/*", "animes/seasons/*", "related/*", "episodes/*", "animes/episodes/*",
            "series/*/servers", "animes/*/servers", "genres", "genres/*/media", "genres/*/sorted", "genres/*/quality",
            "genres/*/servers", "genres/*/all", "genres/*/movies", "genres/*/series", "genres/*/animes",
            "genres/*/streaming", "streaming/*", "networks/*/media", "watchlist/*", "history/*", "report",
            "payments/paypal", "payments/stripe", "tmdb/tv/*/credits", "tmdb/person/*/external_ids", "webview", "hosted/*", "video/*", "image/*",
            "subtitles/*"};

    /** An MP4 file's first box: enough for a download or a player that only opens the link. */
    private static final byte[] VIDEO = {0, 0, 0, 24, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0,
            'i', 's', 'o', 'm', 'i', 's', 'o', '2'};

    /** A 1x1 PNG: the picture that a push notification loads. */
    private static final byte[] IMAGE = java.util.Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==");

    private static final Gson GSON = new Gson();
    private static final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    private static final List<Map<String, String>> reports = Collections.synchronizedList(new ArrayList<>());
    /** Per user and list ("7 watchlist", "guest history"): the title ids, in the order added. */
    private static final Map<String, Set<String>> lists = new ConcurrentHashMap<>();
    private static JsonObject catalogue;
    private static HttpServer server;

    private Backend() {
    }

    /** Starts the server once; later calls do nothing. */
    public static synchronized void start() throws IOException {
        if (server != null) {
            return;
        }
        try (InputStreamReader in = new InputStreamReader(Backend.class.getResourceAsStream("catalogue.json"),
                StandardCharsets.UTF_8)) {
            catalogue = new JsonParser().parse(in).getAsJsonObject();
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
        server.createContext("/api/", Backend::handle);
        server.start();
    }

    /** Each request received, as "METHOD /api/path?query". */
    public static List<String> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    /** Each report received: its form fields (client_id, url, message). */
    public static List<Map<String, String>> reports() {
        synchronized (reports) {
            return new ArrayList<>(reports);
        }
    }

    private static void handle(HttpExchange exchange) throws IOException {
        URI uri = exchange.getRequestURI();
        requests.add(exchange.getRequestMethod() + " " + uri);
        String path = uri.getPath().substring("/api/".length());
        Map<String, String> query = form(uri.getRawQuery());
        int status = 200;
        Object answer;
        String user = user(exchange.getRequestHeaders().getFirst("Authorization"));
        if (user == null) {
            status = 401;
            answer = error("unknown access token");
        } else {
            answer = null;
            for (String route : ROUTES) {
                String part = match(route, path);
                if (part != null) {
                    answer = answer(exchange, exchange.getRequestMethod() + " " + route, part, query, user);
                    break;
                }
            }
            if (answer == null) {
                status = 404;
                answer = error("not found: " + path);
            }
        }
        byte[] body;
        String type;
        if (answer instanceof byte[]) {
            body = (byte[]) answer;
            type = answer == IMAGE ? "image/png" : path.endsWith(".zip") ? "application/zip" : "video/mp4";
        } else if (answer instanceof String) {
            body = ((String) answer).getBytes(StandardCharsets.UTF_8);
            type = "text/html; charset=utf-8";
        } else {
            body = GSON.toJson((JsonElement) answer).getBytes(StandardCharsets.UTF_8);
            type = "application/json; charset=utf-8";
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** The answer of one route; null when the catalogue has nothing there (404). */
    private static Object answer(HttpExchange exchange, String route, String part, Map<String, String> query,
            String user) throws IOException {
        int page = query.containsKey("page") ? Integer.parseInt(query.get("page")) : 1;
        switch (route) {
            case "GET settings": {
                JsonObject settings = catalogue.getAsJsonObject("settings").deepCopy();
                settings.add("plans", catalogue.get("plans"));
                return settings;
            }
            case "GET user":
                // The user of the access token; a guest has none.
                return user.equals("guest") ? null : catalogue.get("user");
            case "GET home":
                return home();
            case "GET featured": {
                // The titles that the catalogue's "home" names under featured, each with its title (a serie's name).
                JsonArray featured = new JsonArray();
                for (JsonObject title : named("featured")) {
                    JsonObject item = new JsonObject();
                    item.add("id", title.get("id"));
                    item.add("type", title.get("type"));
                    item.addProperty("title", title.has("title") ? text(title, "title") : text(title, "name"));
                    item.add("posterPath", title.get("posterPath"));
                    featured.add(item);
                }
                return featured;
            }
            case "GET media/*":
                return title(part);
            case "GET subtitles":
                return subtitleSearch(query.get("id"));
            case "GET search": {
                // By title, or by id (the player's servers panel asks for the live stream it plays by its id).
                String q = query.getOrDefault("q", "").toLowerCase();
                List<JsonObject> found = titles(t -> text(t, "title").toLowerCase().contains(q)
                        || text(t, "name").toLowerCase().contains(q) || text(t, "id").equals(q));
                return found.isEmpty() ? null : found.get(0);
            }
            case "GET series/*/seasoninfo": {
                JsonObject title = title(part);
                // An episode's id (the latest-episodes row asks by the episode it shows): that episode alone.
                JsonObject episode = title == null ? episode(part) : null;
                if (episode != null) {
                    return with("episodes", array(List.of(episode)));
                }
                if (title == null || !title.has("seasons") || title.getAsJsonArray("seasons").size() == 0) {
                    return null;
                }
                return with("episodes", title.getAsJsonArray("seasons").get(0).getAsJsonObject().get("episodes"));
            }
            case "GET seasons/*":
            case "GET animes/seasons/*": {
                // A season by its id.
                JsonObject season = season(part);
                return season == null ? null : with("episodes", season.get("episodes"));
            }
            case "GET related/*":
                return with("relatedMedia", array(titles(t -> inGenre(t, part) && kind(t, "movie"))));
            case "GET episodes/*":
            case "GET animes/episodes/*": {
                JsonObject episode = episode(part);
                return episode == null || episode.getAsJsonArray("videos").size() == 0 ? null
                        : episode.getAsJsonArray("videos").get(0);
            }
            case "GET series/*/servers":
            case "GET animes/*/servers": {
                JsonObject title = title(part);
                if (title != null) {
                    return with("items", title.get("videos"));
                }
                // An episode's id (the player asks by the episode it plays): its videos, the resolver flag named as a title's.
                JsonObject episode = episode(part);
                if (episode == null) {
                    return null;
                }
                JsonArray items = new JsonArray();
                for (JsonElement video : episode.getAsJsonArray("videos")) {
                    JsonObject item = video.getAsJsonObject().deepCopy();
                    item.add("useResolver", item.get("supportedHosts"));
                    items.add(item);
                }
                return with("items", items);
            }
            case "GET genres":
                return with("genres", catalogue.get("genres"));
            case "GET genres/*/media":
            case "GET genres/*/all":
                return page(titles(t -> inGenre(t, part)), page);
            case "GET genres/*/sorted":
                return page(sorted(titles(t -> inGenre(t, part)), newest()), page);
            case "GET genres/*/quality":
                return page(sorted(titles(t -> inGenre(t, part)), bestRated()), page);
            case "GET genres/*/servers":
                return with("data", array(titles(t -> inGenre(t, part) && kind(t, "streaming"))));
            case "GET genres/*/movies":
                return page(titles(t -> inGenre(t, part) && kind(t, "movie")), page);
            case "GET genres/*/series":
                return page(titles(t -> inGenre(t, part) && kind(t, "serie")), page);
            case "GET genres/*/animes":
                return page(titles(t -> inGenre(t, part) && kind(t, "anime")), page);
            case "GET genres/*/streaming":
                return page(titles(t -> inGenre(t, part) && kind(t, "streaming")), page);
            case "GET streaming/*": {
                List<JsonObject> streams = titles(t -> kind(t, "streaming"));
                // "latest": newest first; "popular": most viewed first; any other list in catalogue order.
                if (part.equals("latest")) {
                    streams = sorted(streams, newest());
                } else if (part.equals("popular")) {
                    streams = sorted(streams, Comparator.comparingInt((JsonObject t) -> Integer.parseInt(text(t, "views"))).reversed());
                }
                return page(streams, page);
            }
            case "GET networks/*/media":
                return page(titles(t -> inNetwork(t, part)), page);
            case "GET watchlist/*":
                return title(part) == null ? null : status(list(user, "watchlist").contains(part));
            case "POST watchlist/*":
            case "POST history/*":
                if (title(part) == null) {
                    return null;
                }
                list(user, route.contains("watchlist") ? "watchlist" : "history").add(part);
                return status(true);
            case "DELETE watchlist/*":
            case "DELETE history/*":
                if (title(part) == null) {
                    return null;
                }
                list(user, route.contains("watchlist") ? "watchlist" : "history").remove(part);
                return status(false);
            case "POST report": {
                Map<String, String> report = form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                reports.add(report);
                return GSON.toJsonTree(report);
            }
            case "POST payments/paypal":
            case "POST payments/stripe":
                // No payment is ever taken here: the subscription stays unpaid.
                return new JsonObject();
            case "GET tmdb/tv/*/credits": {
                List<JsonObject> found = titles(t -> text(t, "tmdbId").equals(part));
                return found.isEmpty() ? null : with("cast", found.get(0).get("cast"));
            }
            case "GET tmdb/person/*/external_ids": {
                // A cast member of any title, by id: his Facebook page.
                for (JsonObject title : titles(t -> t.has("cast"))) {
                    for (JsonElement member : title.getAsJsonArray("cast")) {
                        if (text(member.getAsJsonObject(), "id").equals(part)) {
                            JsonObject ids = new JsonObject();
                            ids.add("socialId", member.getAsJsonObject().get("socialId"));
                            ids.add("socialLink", member.getAsJsonObject().get("socialLink"));
                            return ids;
                        }
                    }
                }
                return null;
            }
            case "GET webview":
                return "<html><body><h1>" + catalogue.getAsJsonObject("settings").get("appName").getAsString()
                        + "</h1></body></html>";
            case "GET hosted/*": {
                // A hosted video page: one <source> per quality, as the link resolver reads them.
                JsonArray labels = catalogue.getAsJsonObject("hosted").getAsJsonArray(part);
                if (labels == null) {
                    return null;
                }
                StringBuilder html = new StringBuilder("<html><body><video>\n");
                for (JsonElement label : labels) {
                    html.append("<source src=\"").append(BASE).append("video/").append(part).append('-')
                            .append(label.getAsString()).append(".mp4\" label=\"").append(label.getAsString()).append("\">\n");
                }
                return html.append("</video></body></html>\n").toString();
            }
            case "GET video/*":
                return VIDEO;
            case "GET image/*":
                return IMAGE;
            case "GET subtitles/*":
                return subtitle(part);
            default:
                return null;
        }
    }

    /**
     * A subtitle file that a title lists (its "file" ends with subtitles/name or name.zip): one cue, the subtitle's label, in the
     * format of name's extension (srt, vtt or ass); name.zip is that file zipped, alone. Null when no title lists it.
     */
    private static Object subtitle(String name) throws IOException {
        String label = null;
        for (JsonObject title : titles(t -> t.has("subtitles"))) {
            for (JsonElement each : title.getAsJsonArray("subtitles")) {
                String file = text(each.getAsJsonObject(), "file");
                if (file.endsWith("/subtitles/" + name) || file.endsWith("/subtitles/" + name + ".zip")) {
                    label = text(each.getAsJsonObject(), "label");
                }
            }
        }
        if (label == null) {
            return null;
        }
        String file = name.endsWith(".zip") ? name.substring(0, name.length() - 4) : name;
        String text;
        if (file.endsWith(".vtt")) {
            text = "WEBVTT\n\n00:00:01.000 --> 00:00:04.000\n" + label + "\n";
        } else if (file.endsWith(".ass")) {
            text = "[Script Info]\nScriptType: v4.00+\n\n[Events]\nFormat: Layer, Start, End, Style, Text\n"
                    + "Dialogue: 0,0:00:01.00,0:00:04.00,Default," + label + "\n";
        } else {
            text = "1\n00:00:01,000 --> 00:00:04,000\n" + label + "\n";
        }
        if (file.equals(name)) {
            return text;
        }
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            out.putNextEntry(new ZipEntry(file));
            out.write(text.getBytes(StandardCharsets.UTF_8));
            out.closeEntry();
        }
        return zip.toByteArray();
    }

    /** The variable part of path when it has route's shape ("" for a route without one), else null. */
    private static String match(String route, String path) {
        String[] want = route.split("/");
        String[] got = path.split("/");
        if (want.length != got.length) {
            return null;
        }
        String part = "";
        for (int i = 0; i < want.length; i++) {
            if (want[i].equals("*")) {
                part = got[i];
            } else if (!want[i].equals(got[i])) {
                return null;
            }
        }
        return part;
    }

    /** The user id for the Authorization header: "guest" without one, null for a token no user has. */
    private static String user(String authorization) {
        if (authorization == null) {
            return "guest";
        }
        JsonObject user = catalogue.getAsJsonObject("user");
        return authorization.equals("Bearer " + text(user, "accessToken")) ? text(user, "id") : null;
    }

    private static Set<String> list(String user, String name) {
        return lists.computeIfAbsent(user + " " + name, key -> Collections.synchronizedSet(new LinkedHashSet<>()));
    }

    private static List<JsonObject> titles(Predicate<JsonObject> which) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement title : catalogue.getAsJsonArray("titles")) {
            if (which.test(title.getAsJsonObject())) {
                found.add(title.getAsJsonObject());
            }
        }
        return found;
    }

    private static JsonObject title(String id) {
        List<JsonObject> found = titles(t -> text(t, "id").equals(id));
        return found.isEmpty() ? null : found.get(0);
    }

    /**
     * The player's subtitle search: the subtitles of the title with this IMDb id, each as its plain file (a zipped
     * one is served unzipped too), its label as the language and its format as the type.
     */
    private static JsonArray subtitleSearch(String imdbId) {
        JsonArray found = new JsonArray();
        for (JsonObject title : titles(t -> t.has("subtitles") && text(t, "imdbExternalId").equals(imdbId))) {
            for (JsonElement each : title.getAsJsonArray("subtitles")) {
                JsonObject subtitle = each.getAsJsonObject();
                JsonObject item = new JsonObject();
                item.addProperty("id", String.valueOf(found.size() + 1));
                item.addProperty("lang", text(subtitle, "label"));
                item.addProperty("format", text(subtitle, "format"));
                item.addProperty("type", text(subtitle, "format"));
                item.addProperty("url", text(subtitle, "file").replaceFirst("\\.zip$", ""));
                item.addProperty("status", "1");
                found.add(item);
            }
        }
        return found;
    }

    private static JsonObject season(String id) {
        for (JsonObject title : titles(t -> t.has("seasons"))) {
            for (JsonElement season : title.getAsJsonArray("seasons")) {
                if (text(season.getAsJsonObject(), "id").equals(id)) {
                    return season.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private static JsonObject episode(String id) {
        for (JsonObject title : titles(t -> t.has("seasons"))) {
            for (JsonElement season : title.getAsJsonArray("seasons")) {
                for (JsonElement episode : season.getAsJsonObject().getAsJsonArray("episodes")) {
                    if (text(episode.getAsJsonObject(), "id").equals(id)) {
                        return episode.getAsJsonObject();
                    }
                }
            }
        }
        return null;
    }

    /** Whether the title has the genre, named by id or (as the genre picker sends it) by name. */
    private static boolean inGenre(JsonObject title, String genre) {
        for (JsonElement each : title.getAsJsonArray("genres")) {
            if (text(each.getAsJsonObject(), "id").equals(genre) || text(each.getAsJsonObject(), "name").equals(genre)) {
                return true;
            }
        }
        return false;
    }

    private static boolean inNetwork(JsonObject title, String networkId) {
        if (!title.has("networks")) {
            return false;
        }
        for (JsonElement network : title.getAsJsonArray("networks")) {
            if (text(network.getAsJsonObject(), "id").equals(networkId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The home rows: the latest episode of each serie and anime (the last episode of its last season, newest title
     * first), the pinned titles and the picks that the catalogue's "home" names, every title but the streams newest
     * first, the movies, series, animes and streams, the TV networks, the genres and the upcoming titles.
     */
    private static JsonObject home() {
        JsonObject home = new JsonObject();
        JsonArray episodes = new JsonArray();
        for (JsonObject title : sorted(titles(t -> t.has("seasons") && t.getAsJsonArray("seasons").size() > 0), newest())) {
            JsonArray seasons = title.getAsJsonArray("seasons");
            JsonObject season = seasons.get(seasons.size() - 1).getAsJsonObject();
            JsonArray seasonEpisodes = season.getAsJsonArray("episodes");
            if (seasonEpisodes.size() == 0) {
                continue;
            }
            JsonObject episode = seasonEpisodes.get(seasonEpisodes.size() - 1).getAsJsonObject();
            JsonObject latest = new JsonObject();
            latest.addProperty("mediaId", Integer.parseInt(text(title, "id")));
            latest.add("episodeId", episode.get("id"));
            latest.add("seasonId", season.get("id"));
            latest.add("type", title.get("type"));
            latest.add("serieName", title.get("name"));
            latest.add("seasonName", season.get("name"));
            latest.add("episodeName", episode.get("name"));
            latest.add("posterPath", title.get("posterPath"));
            latest.add("premium", title.get("premium"));
            latest.add("genres", title.get("genres"));
            latest.add("videos", episode.get("videos"));
            if (episode.getAsJsonArray("videos").size() > 0) {
                latest.add("link", episode.getAsJsonArray("videos").get(0).getAsJsonObject().get("link"));
            }
            episodes.add(latest);
        }
        home.add("latestEpisodes", episodes);
        home.add("pinned", array(named("pinned").stream().map(Backend::captioned).toList()));
        // The latest row names each kind capitalized ("Movie", "Serie", "Anime"), as its reader compares it.
        JsonArray latest = new JsonArray();
        for (JsonObject title : sorted(titles(t -> !kind(t, "streaming")), newest())) {
            JsonObject item = title.deepCopy();
            String type = text(title, "type");
            item.addProperty("type", type.substring(0, 1).toUpperCase() + type.substring(1));
            latest.add(item);
        }
        home.add("latest", latest);
        home.add("movies", array(titles(t -> kind(t, "movie"))));
        home.add("series", array(titles(t -> kind(t, "serie")).stream().map(Backend::captioned).toList()));
        home.add("animes", array(titles(t -> kind(t, "anime"))));
        home.add("choosed", array(named("choosed")));
        home.add("networks", catalogue.get("networks"));
        home.add("streaming", array(titles(t -> kind(t, "streaming"))));
        home.add("genres", catalogue.get("genres"));
        home.add("upcoming", catalogue.get("upcoming"));
        return home;
    }

    /** A card's copy of a title: a serie's card reads its name as its title, a movie's card its title as its subtitle. */
    private static JsonObject captioned(JsonObject title) {
        JsonObject item = title.deepCopy();
        item.add(kind(title, "serie") ? "title" : "subtitle", title.get(kind(title, "serie") ? "name" : "title"));
        return item;
    }

    /** The titles whose ids the catalogue's "home" lists under row, in its order. */
    private static List<JsonObject> named(String row) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement id : catalogue.getAsJsonObject("home").getAsJsonArray(row)) {
            JsonObject title = title(id.getAsString());
            if (title != null) {
                found.add(title);
            }
        }
        return found;
    }

    private static boolean kind(JsonObject title, String type) {
        return text(title, "type").equals(type);
    }

    private static Comparator<JsonObject> newest() {
        return Comparator.comparing((JsonObject t) -> text(t, "releaseDate")).reversed();
    }

    private static Comparator<JsonObject> bestRated() {
        return Comparator.comparingDouble((JsonObject t) -> t.get("voteAverage").getAsDouble()).reversed();
    }

    private static List<JsonObject> sorted(List<JsonObject> titles, Comparator<JsonObject> order) {
        titles.sort(order);
        return titles;
    }

    /** Page page (from 1) of titles, PAGE_SIZE a page: {data: [...]}, empty after the last page. */
    private static JsonObject page(List<JsonObject> titles, int page) {
        int from = Math.min(Math.max(page - 1, 0) * PAGE_SIZE, titles.size());
        return with("data", array(titles.subList(from, Math.min(from + PAGE_SIZE, titles.size()))));
    }

    private static JsonArray array(List<JsonObject> items) {
        JsonArray array = new JsonArray();
        items.forEach(array::add);
        return array;
    }

    private static JsonObject with(String key, JsonElement value) {
        JsonObject object = new JsonObject();
        object.add(key, value);
        return object;
    }

    private static JsonObject status(boolean in) {
        JsonObject object = new JsonObject();
        object.addProperty("status", in ? 1 : 0);
        return object;
    }

    private static JsonObject error(String message) {
        JsonObject object = new JsonObject();
        object.addProperty("error", message);
        return object;
    }

    private static String text(JsonObject object, String key) {
        return object.has(key) ? object.get(key).getAsString() : "";
    }

    /** key=value&... (a query or a form body), decoded. */
    private static Map<String, String> form(String encoded) {
        Map<String, String> fields = new HashMap<>();
        if (encoded == null || encoded.isEmpty()) {
            return fields;
        }
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            fields.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return fields;
    }
}
