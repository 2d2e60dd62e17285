/*
 * Stand-in for the location SDK's backend, which can't be had: a small HTTP server on localhost
 * (JDK com.sun.net.httpserver). It serves the projects and rules held in its data file
 * (stubs/backend/projects.json, or the file given to it) on the five routes the SDK calls:
 *   GET  /{projectId}.json               global config (404 for an unknown project; a project's
 *                                        "globalConfig" entries override its endpoints)
 *   GET  /config/remoteconfig?projectid= the project's remote config
 *   POST /rules                          requestType "rules": the rules of the project's areas
 *                                        that hold the device position; "dataLog": kept
 *   POST /                               trigger and lifecycle notifications
 *   POST /tempo/                         Tempo updates and stop events
 * Every body it receives is kept (and printed) so that a run can show it.
 * Run alone: java backend.BackendServer [port] [dataFile]
 */
package backend;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

public final class BackendServer {

    /** A request body the server received, with the route it came in on. */
    public static final class Received {
        public final String path;
        public final Map<String, Object> body;

        Received(String path, Map<String, Object> body) {
            this.path = path;
            this.body = body;
        }
    }

    private static final JsonAdapter<Object> JSON = new Moshi.Builder().build().adapter(Object.class);
    private static final double EARTH_RADIUS_M = 6371008.8;

    private final Map<String, Object> projects;
    private final List<Received> received = Collections.synchronizedList(new ArrayList<>());
    private int refusalStatus;
    private int refusalsLeft;
    private HttpServer server;
    private String baseUrl;

    @SuppressWarnings("unchecked")
    public BackendServer(File dataFile) throws IOException {
        Map<String, Object> data = (Map<String, Object>) JSON.fromJson(
                new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8));
        projects = (Map<String, Object>) data.get("projects");
    }

    /** Starts on 127.0.0.1 (port 0 picks a free one) and returns the global-config URL. */
    public String start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        return baseUrl;
    }

    public void stop() {
        if (server != null) server.stop(0);
    }

    /** Every body received on the given path, in order. */
    public List<Map<String, Object>> received(String path) {
        List<Map<String, Object>> out = new ArrayList<>();
        synchronized (received) {
            for (Received r : received) if (r.path.equals(path)) out.add(r.body);
        }
        return out;
    }

    /** The next {@code times} notifications are answered with {@code status} (e.g. 500, an outage). */
    public synchronized void refuseNotifications(int status, int times) {
        refusalStatus = status;
        refusalsLeft = times;
    }

    private synchronized int notificationStatus() {
        if (refusalsLeft == 0) return 200;
        refusalsLeft--;
        return refusalStatus;
    }

    @SuppressWarnings("unchecked")
    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String method = ex.getRequestMethod();
            if (method.equals("GET") && path.matches("/[^/]+\\.json")) {
                Map<String, Object> project = project(path.substring(1, path.length() - 5));
                if (project == null) {
                    reply(ex, 404, null);
                } else {
                    Map<String, Object> cfg = new LinkedHashMap<>();
                    cfg.put("pointApiUrl", baseUrl + "rules");
                    cfg.put("notificationUrl", baseUrl);
                    cfg.put("sdkConfigUrl", baseUrl + "config/");
                    cfg.putAll((Map<String, Object>) project.getOrDefault("globalConfig", new LinkedHashMap<>()));
                    reply(ex, 200, cfg);
                }
            } else if (method.equals("GET") && path.equals("/config/remoteconfig")) {
                Map<String, Object> project = project(query(ex, "projectid"));
                if (project == null) reply(ex, 404, null);
                else reply(ex, 200, project.getOrDefault("remoteConfig", new LinkedHashMap<>()));
            } else if (method.equals("POST") && path.equals("/rules")) {
                rules(ex, keep(ex, path));
            } else if (method.equals("POST") && (path.equals("/") || path.equals("/tempo/"))) {
                keep(ex, path);
                reply(ex, notificationStatus(), null);
            } else {
                reply(ex, 404, null);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply(ex, 500, null);
        }
    }

    @SuppressWarnings("unchecked")
    private void rules(HttpExchange ex, Map<String, Object> request) throws IOException {
        if (!"rules".equals(request.get("requestType"))) {
            reply(ex, 200, null);
            return;
        }
        Map<String, Object> credentials = (Map<String, Object>) request.get("credentials");
        Map<String, Object> project = project(credentials == null ? null : (String) credentials.get("apiKey"));
        if (project == null) {
            reply(ex, 404, null);
            return;
        }
        Map<String, Object> position = (Map<String, Object>) request.get("currentDevicePosition");
        List<Object> rules = new ArrayList<>();
        Object validArea = null;
        for (Object a : (List<Object>) project.getOrDefault("areas", new ArrayList<>())) {
            Map<String, Object> area = (Map<String, Object>) a;
            Map<String, Object> center = (Map<String, Object>) area.get("center");
            double radius = ((Number) area.get("radius")).doubleValue();
            if (position != null && distance(center, position) <= radius) {
                rules.addAll((List<Object>) area.get("rules"));
                if (validArea == null) {
                    Map<String, Object> circle = new LinkedHashMap<>();
                    circle.put("geometryType", "circle");
                    circle.put("center", center);
                    circle.put("radius", radius);
                    validArea = circle;
                }
            }
        }
        SimpleDateFormat rfc3339 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        rfc3339.setTimeZone(TimeZone.getTimeZone("UTC"));
        Map<String, Object> range = new LinkedHashMap<>();
        range.put("start", rfc3339.format(new Date()));
        range.put("interval", project.getOrDefault("rulesValiditySeconds", 86400));
        Map<String, Object> ruleSet = new LinkedHashMap<>();
        ruleSet.put("rules", rules);
        ruleSet.put("validDateRange", range);
        if (validArea != null) ruleSet.put("validArea", validArea);
        Map<String, Object> version = new LinkedHashMap<>();
        version.put("major", 1);
        version.put("minor", 0);
        version.put("revision", 0);
        Map<String, Object> response = new LinkedHashMap<>();
        response.put("rulesSet", ruleSet);
        response.put("version", version);
        reply(ex, 200, response);
    }

    /** The project's data as served (its "remoteConfig", and "globalConfig" entries overriding the endpoints); a run may change it. */
    @SuppressWarnings("unchecked")
    public Map<String, Object> project(String id) {
        return id == null ? null : (Map<String, Object>) projects.get(id);
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> keep(HttpExchange ex, String path) throws IOException {
        String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        System.out.println("backend received " + path + " " + text);
        Map<String, Object> body = text.isEmpty() ? new LinkedHashMap<>() : (Map<String, Object>) JSON.fromJson(text);
        received.add(new Received(path, body));
        return body;
    }

    private static String query(HttpExchange ex, String name) {
        String q = ex.getRequestURI().getQuery();
        if (q == null) return null;
        for (String pair : q.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && pair.substring(0, eq).equals(name)) return pair.substring(eq + 1);
        }
        return null;
    }

    /** Great-circle distance in metres between two {latitude, longitude} objects. */
    private static double distance(Map<String, Object> a, Map<String, Object> b) {
        double lat1 = Math.toRadians(((Number) a.get("latitude")).doubleValue());
        double lat2 = Math.toRadians(((Number) b.get("latitude")).doubleValue());
        double dLat = lat2 - lat1;
        double dLon = Math.toRadians(((Number) b.get("longitude")).doubleValue() - ((Number) a.get("longitude")).doubleValue());
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * EARTH_RADIUS_M * Math.asin(Math.min(1, Math.sqrt(h)));
    }

    private static void reply(HttpExchange ex, int status, Object body) throws IOException {
        byte[] bytes = body == null ? new byte[0] : JSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json");
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }
        ex.close();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        File data = new File(args.length > 1 ? args[1] : "stubs/backend/projects.json");
        System.out.println("backend global config URL: " + new BackendServer(data).start(port));
    }
}
