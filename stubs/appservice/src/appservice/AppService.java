// Stand-in for the app's REST service (the "appservice"), which cannot be reached here.
package appservice;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A small HTTP server on 127.0.0.1 that answers what RestClient and RestPostClient ask, on the
 * same path and query parameters, from the data in appservice-data.json, and serves the images
 * its answers and the app name (placeholders in images/, found by the last segment of the path).
 *
 * The app reaches it through the system property appservice.url (see RestClientHelper), which
 * sends every request of the app to this server, path and query kept.
 *
 * Tests start it in-process with {@link #start(int)}; {@link #main(String[])} runs it alone.
 */
public class AppService {

    /** Places within this distance (m) count as near for a coordinate search. */
    private static final double PLACE_RADIUS = 50000;
    private static final int PLACE_MAX_HITS = 5;
    /** Stations within these distances (m) of a place are its Lueb and Hnd stations. */
    private static final double LUEB_RADIUS = 60000;
    private static final double HND_RADIUS = 50000;

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private static HttpServer sServer;
    private static ExecutorService sExecutor;
    private static File sDir;
    private static JsonObject sData;
    /** Last push configuration sent per regid: action, type and the list of places. */
    private static final Map<String, JsonObject> sNotificationConfigs = new HashMap<>();

    /**
     * Starts the service on 127.0.0.1 (port 0 takes a free port) with the data beside this file
     * (directory stubs/appservice of the working directory, or system property appservice.dir).
     *
     * @return the base URL, e.g. "http://127.0.0.1:41234", to put into appservice.url
     */
    public static synchronized String start(int port) throws IOException {
        if (sServer == null) {
            sDir = new File(System.getProperty("appservice.dir", "stubs/appservice"));
            try (Reader reader = new InputStreamReader(
                    Files.newInputStream(new File(sDir, "appservice-data.json").toPath()), StandardCharsets.UTF_8)) {
                sData = JsonParser.parseReader(reader).getAsJsonObject();
            }
            sServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            sServer.createContext("/", AppService::handle);
            sExecutor = Executors.newFixedThreadPool(4, runnable -> {
                Thread thread = new Thread(runnable, "appservice");
                thread.setDaemon(true);
                return thread;
            });
            sServer.setExecutor(sExecutor);
            sServer.start();
        }
        return "http://127.0.0.1:" + sServer.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (sServer != null) {
            sServer.stop(0);
            sServer = null;
            sExecutor.shutdown();
        }
    }

    /**
     * The push configuration last sent for this regid ({"action": "set" or "remove", "type":
     * "android", "locations": [the PushLocation list as sent]}), or null if none was sent.
     */
    public static synchronized JsonObject getNotificationConfig(String regid) {
        JsonObject config = sNotificationConfigs.get(regid);
        return config == null ? null : config.deepCopy();
    }

    /**
     * Runs the service alone: arguments [port [data directory]], port 8080 by default.
     */
    public static void main(String[] args) throws IOException {
        if (args.length > 1) {
            System.setProperty("appservice.dir", args[1]);
        }
        String url = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("appservice stand-in at " + url + " (set -Dappservice.url=" + url + ")");
    }

    private static void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (path.endsWith("/appservice")) {
                handleService(exchange);
            } else {
                handleImage(exchange, path.substring(path.lastIndexOf('/') + 1));
            }
        } catch (RuntimeException e) {
            sendJson(exchange, 500, error(e.toString()));
        } finally {
            exchange.close();
        }
    }

    private static void handleService(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        if (method.equals("HEAD")) {
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
            exchange.sendResponseHeaders(200, -1);
            return;
        }
        Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
        String m = query.get("m");
        if ("findLocation".equals(m) && method.equals("GET")) {
            findLocation(exchange, query);
        } else if ("processLocation".equals(m) && method.equals("GET")) {
            processLocation(exchange, query);
        } else if ("getInfosWarnings".equals(m) && method.equals("POST")) {
            getInfosWarnings(exchange, query);
        } else if ("configNotifications".equals(m) && method.equals("POST")) {
            configNotifications(exchange, query);
        } else {
            sendJson(exchange, 400, error("unknown request: " + method + " m=" + m));
        }
    }

    /**
     * By "search": the places whose name or label contains the text (case ignored). By "lat" and
     * "lon": the places within PLACE_RADIUS, nearest first.
     */
    private static void findLocation(HttpExchange exchange, Map<String, String> query) throws IOException {
        JsonArray hits = new JsonArray();
        String search = query.get("search");
        if (search != null) {
            String text = search.trim().toLowerCase(Locale.GERMAN);
            for (JsonElement place : sData.getAsJsonArray("places")) {
                JsonObject p = place.getAsJsonObject();
                if (!text.isEmpty() && (p.get("wzName").getAsString().toLowerCase(Locale.GERMAN).contains(text)
                        || p.get("label").getAsString().toLowerCase(Locale.GERMAN).contains(text))) {
                    hits.add(p.deepCopy());
                }
            }
        } else {
            double[] position = position(query);
            if (position == null) {
                sendJson(exchange, 400, error("findLocation needs search or lat and lon"));
                return;
            }
            for (JsonObject p : nearest(sData.getAsJsonArray("places"), position, PLACE_RADIUS)) {
                if (hits.size() < PLACE_MAX_HITS) {
                    p.remove("distance");
                    hits.add(p);
                }
            }
        }
        JsonObject result = new JsonObject();
        result.addProperty("hits", hits.size());
        result.add("list", hits);
        JsonObject answer = new JsonObject();
        answer.add("result", result);
        sendJson(exchange, 200, answer);
    }

    /**
     * The Lueb and Hnd stations near the place (its lat and lon, or its wzId) with their distance
     * in metres, and its nearest forest fire station.
     */
    private static void processLocation(HttpExchange exchange, Map<String, String> query) throws IOException {
        double[] position = position(query);
        if (position == null && query.get("wzId") != null) {
            for (JsonElement place : sData.getAsJsonArray("places")) {
                JsonObject p = place.getAsJsonObject();
                if (p.get("wzId").getAsString().equals(query.get("wzId"))) {
                    position = new double[]{p.get("lat").getAsDouble(), p.get("lon").getAsDouble()};
                }
            }
        }
        if (position == null) {
            sendJson(exchange, 400, error("processLocation needs lat and lon or a known wzId"));
            return;
        }
        JsonObject entry = new JsonObject();
        entry.add("luebStations", stations(nearest(sData.getAsJsonArray("luebStations"), position, LUEB_RADIUS)));
        entry.add("hndStations", stations(nearest(sData.getAsJsonArray("hndStations"), position, HND_RADIUS)));
        List<JsonObject> wbi = nearest(sData.getAsJsonArray("wbiStations"), position, Double.MAX_VALUE);
        if (!wbi.isEmpty()) {
            JsonObject wbiStation = new JsonObject();
            wbiStation.add("id", wbi.get(0).get("id"));
            entry.add("wbiStation", wbiStation);
        }
        JsonArray list = new JsonArray();
        list.add(entry);
        JsonObject result = new JsonObject();
        result.add("list", list);
        JsonObject answer = new JsonObject();
        answer.add("result", result);
        sendJson(exchange, 200, answer);
    }

    /**
     * One location per question, in their order: the warnings of the asked typegroups for the
     * question's warn cell (wzId) and the infos of the asked typegroups that apply to it (an info
     * without "wzIds" applies everywhere; "ask" is the typegroup a station's info is asked by).
     * With testmode=dummyData the place is not looked at.
     */
    private static void getInfosWarnings(HttpExchange exchange, Map<String, String> query) throws IOException {
        JsonElement body = readBody(exchange);
        if (body == null || !body.isJsonArray()) {
            sendJson(exchange, 400, error("getInfosWarnings needs a list of questions"));
            return;
        }
        boolean dummy = "dummyData".equals(query.get("testmode"));
        JsonArray locations = new JsonArray();
        for (JsonElement element : body.getAsJsonArray()) {
            JsonObject question = element.getAsJsonObject();
            String wzId = string(question, "wzId");
            JsonObject location = new JsonObject();
            location.addProperty("wzId", wzId);
            location.addProperty("wzName", string(question, "wzName"));
            location.addProperty("label", string(question, "label"));
            location.addProperty("lat", string(question, "lat"));
            location.addProperty("lon", string(question, "lon"));
            location.add("warnings", answers(sData.getAsJsonArray("warnings"), question.get("warnings"), wzId, dummy));
            location.add("infos", answers(sData.getAsJsonArray("infos"), question.get("infos"), wzId, dummy));
            locations.add(location);
        }
        JsonObject answer = new JsonObject();
        answer.add("locations", locations);
        sendJson(exchange, 200, answer);
    }

    /**
     * Keeps the configuration per regid; action "set" registers the places, "remove" deregisters
     * the device (both send the full list).
     */
    private static void configNotifications(HttpExchange exchange, Map<String, String> query) throws IOException {
        String action = query.get("action");
        String regid = query.get("regid");
        JsonElement body = readBody(exchange);
        if (regid == null || regid.isEmpty() || !("set".equals(action) || "remove".equals(action))
                || body == null || !body.isJsonArray()) {
            sendJson(exchange, 400, error("configNotifications needs action set or remove, regid and a list of places"));
            return;
        }
        JsonObject config = new JsonObject();
        config.addProperty("action", action);
        config.addProperty("type", query.get("type"));
        config.add("locations", body);
        synchronized (AppService.class) {
            sNotificationConfigs.put(regid, config);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "ok");
        sendJson(exchange, 200, answer);
    }

    private static void handleImage(HttpExchange exchange, String name) throws IOException {
        File file = new File(new File(sDir, "images"), name);
        if (name.isEmpty() || !file.isFile()) {
            sendJson(exchange, 404, error("not found: " + exchange.getRequestURI().getPath()));
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", name.endsWith(".gif") ? "image/gif" : "image/png");
        if (exchange.getRequestMethod().equals("HEAD")) {
            exchange.sendResponseHeaders(200, -1);
            return;
        }
        byte[] bytes = Files.readAllBytes(file.toPath());
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * The entries of the data list whose typegroup (or "ask") is asked and that apply to the
     * warn cell, without the keys used only here.
     */
    private static JsonArray answers(JsonArray entries, JsonElement asked, String wzId, boolean dummy) {
        JsonArray out = new JsonArray();
        if (asked == null || !asked.isJsonArray()) {
            return out;
        }
        List<JsonObject> added = new ArrayList<>();
        for (JsonElement a : asked.getAsJsonArray()) {
            String typegroup = string(a.getAsJsonObject(), "typegroup");
            for (JsonElement e : entries) {
                JsonObject entry = e.getAsJsonObject();
                String answers = entry.has("ask") ? entry.get("ask").getAsString() : entry.get("typegroup").getAsString();
                boolean here = dummy || !entry.has("wzIds") || entry.getAsJsonArray("wzIds").contains(new JsonPrimitive(String.valueOf(wzId)));
                if (answers.equals(typegroup) && here && !added.contains(entry)) {
                    added.add(entry);
                    JsonObject copy = entry.deepCopy();
                    copy.remove("ask");
                    copy.remove("wzIds");
                    out.add(copy);
                }
            }
        }
        return out;
    }

    /** The entries within radius metres of the position, nearest first, each with its "distance". */
    private static List<JsonObject> nearest(JsonArray entries, double[] position, double radius) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : entries) {
            JsonObject entry = e.getAsJsonObject().deepCopy();
            double distance = distance(position[0], position[1], entry.get("lat").getAsDouble(), entry.get("lon").getAsDouble());
            if (distance <= radius) {
                entry.addProperty("distance", distance);
                out.add(entry);
            }
        }
        out.sort(Comparator.comparingDouble(entry -> entry.get("distance").getAsDouble()));
        return out;
    }

    /** Stations as the app reads them: distance in whole metres as text, no coordinates. */
    private static JsonArray stations(List<JsonObject> stations) {
        JsonArray out = new JsonArray();
        for (JsonObject station : stations) {
            station.addProperty("distance", String.valueOf(Math.round(station.get("distance").getAsDouble())));
            station.remove("lat");
            station.remove("lon");
            out.add(station);
        }
        return out;
    }

    /** Great-circle distance in metres. */
    private static double distance(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** lat and lon of the query, or null when one is missing or not a finite number. */
    private static double[] position(Map<String, String> query) {
        if (query.get("lat") == null || query.get("lon") == null) {
            return null;
        }
        try {
            double lat = Double.parseDouble(query.get("lat"));
            double lon = Double.parseDouble(query.get("lon"));
            return Double.isFinite(lat) && Double.isFinite(lon) ? new double[]{lat, lon} : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static Map<String, String> parseQuery(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                query.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }
        return query;
    }

    private static JsonElement readBody(HttpExchange exchange) throws IOException {
        try (Reader reader = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader);
        } catch (JsonParseException e) {
            return null;
        }
    }

    private static String string(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static JsonObject error(String message) {
        JsonObject error = new JsonObject();
        error.addProperty("error", message);
        return error;
    }

    private static void sendJson(HttpExchange exchange, int status, JsonObject answer) throws IOException {
        byte[] bytes = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
