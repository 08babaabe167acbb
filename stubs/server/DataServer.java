/*
 * Stand-in for the app's backends: one local HTTP server (JDK com.sun.net.httpserver and gson)
 * that answers every base the app calls, each under its own path prefix:
 *   /dc /community /comment /df /gamble /setting (JSON APIs, under ".../api/"), /web (pages),
 *   /image and /communityImage (images), /news (the hot list), /upload (image upload).
 * It keeps a store seeded from the data files beside it and answers from it (see Api).
 * Start it in-process with DataServer.start() (a free loopback port) and point the app at it
 * with webConfigJson(), stored under the preference key "urlCache".
 */
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public final class DataServer {

    /** The projects of the web config, each served under "/" + its name. */
    public static final String[] PROJECTS = {"dc", "community", "comment", "df", "gamble", "setting", "web",
            "image", "communityImage"};

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();

    private final HttpServer http;
    private final ExecutorService pool;
    final Store store;
    private final List<Route> routes = new ArrayList<>();

    private DataServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "data-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        store = new Store("http://127.0.0.1:" + http.getAddress().getPort());
        http.createContext("/", this::serve);
        Api.register(this);
    }

    /** Starts on any free loopback port. */
    public static DataServer start() throws IOException {
        return start(0);
    }

    public static DataServer start(int port) throws IOException {
        DataServer server = new DataServer(port);
        server.http.start();
        return server;
    }

    /** Forgets every write: the store holds its seeds again. */
    public void reset() {
        synchronized (store) {
            store.load();
            Api.derive(this);
        }
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** For example http://127.0.0.1:40123 (no trailing slash). */
    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    /** The base of one project, e.g. projectUrl("dc") = baseUrl() + "/dc". */
    public String projectUrl(String project) {
        return baseUrl() + "/" + project;
    }

    /**
     * The web config the app keeps under "urlCache": {"projects": {...}, "service": [...]}, with
     * the key names of WebConfig.ProjectsEntity (the "image" project is its "webImage").
     */
    public JsonObject webConfig() {
        JsonObject projects = new JsonObject();
        for (String p : PROJECTS) {
            projects.addProperty("image".equals(p) ? "webImage" : p, projectUrl(p));
        }
        JsonObject config = new JsonObject();
        config.add("projects", projects);
        synchronized (store) {
            config.add("service", Store.arr(store.settings(), "service"));
        }
        return config;
    }

    public String webConfigJson() {
        return GSON.toJson(webConfig());
    }

    /** The SMS code last issued to mobile for purpose "register" or "password", or null. */
    public String smsCode(String purpose, String mobile) {
        synchronized (store) {
            return store.smsCodes.get(purpose + ":" + mobile);
        }
    }

    /** A deep copy of one collection of the store (e.g. "users", "posts"), for checks. */
    public JsonArray collection(String name) {
        synchronized (store) {
            return Store.array(store.all(name)).deepCopy();
        }
    }

    /** Runs edit on the live entries of one collection (e.g. "matches"), to change what is served. */
    public void edit(String name, java.util.function.Consumer<java.util.List<JsonObject>> edit) {
        synchronized (store) {
            edit.accept(store.all(name));
        }
    }

    /** Replaces one entry of the served settings (e.g. "version"); returns the one it replaced. */
    public JsonElement putSetting(String name, JsonElement value) {
        synchronized (store) {
            JsonElement old = store.settings().get(name);
            store.settings().add(name, value);
            return old;
        }
    }

    // ---------------------------------------------------------------- routing

    interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** An HTTP error the handler chose; the body is {"message": ...}. */
    static final class Fail extends RuntimeException {
        final int status;

        Fail(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /** A reply with its own status, type and bytes (images, pages). */
    static final class Raw {
        final int status;
        final String type;
        final byte[] body;

        Raw(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }
    }

    private static final class Route {
        final String[] projects;
        final String method;
        final String[] pattern;
        final Handler handler;

        Route(String[] projects, String method, String pattern, Handler handler) {
            this.projects = projects;
            this.method = method;
            this.pattern = pattern.isEmpty() ? new String[0] : pattern.split("/");
            this.handler = handler;
        }

        Map<String, String> match(String project, String[] path) {
            boolean inProject = false;
            for (String p : projects) {
                inProject |= p.equals(project);
            }
            boolean tail = pattern.length > 0 && "**".equals(pattern[pattern.length - 1]);
            if (!inProject || (tail ? path.length < pattern.length - 1 : path.length != pattern.length)) {
                return null;
            }
            Map<String, String> vars = new HashMap<>();
            for (int i = 0; i < pattern.length; i++) {
                String p = pattern[i];
                if ("**".equals(p)) {
                    vars.put("**", String.join("/", java.util.Arrays.copyOfRange(path, i, path.length)));
                    break;
                }
                if (p.startsWith("{")) {
                    String name = p.substring(1, p.length() - 1);
                    int colon = name.indexOf(':');
                    if (colon > 0) {
                        if (!path[i].matches(name.substring(colon + 1))) {
                            return null;
                        }
                        name = name.substring(0, colon);
                    }
                    vars.put(name, path[i]);
                } else if (!p.equals(path[i])) {
                    return null;
                }
            }
            return vars;
        }
    }

    /**
     * Adds a route. projects is a comma list; method is GET, POST, PUT or ANY; a pattern segment
     * {name} or {name:regex} binds a path variable, and a final ** takes the rest.
     */
    void route(String projects, String method, String pattern, Handler handler) {
        routes.add(new Route(projects.split(","), method, pattern, handler));
    }

    private void serve(HttpExchange ex) throws IOException {
        Object result;
        int status = 200;
        try {
            Req r = new Req(this, ex);
            result = dispatch(r);
        } catch (Fail f) {
            status = f.status;
            JsonObject m = new JsonObject();
            m.addProperty("message", f.getMessage());
            result = m;
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            JsonObject m = new JsonObject();
            m.addProperty("message", String.valueOf(e));
            result = m;
        }
        byte[] body;
        String type;
        if (result instanceof Raw) {
            status = ((Raw) result).status;
            type = ((Raw) result).type;
            body = ((Raw) result).body;
        } else {
            type = "application/json; charset=utf-8";
            body = (result instanceof String ? (String) result : GSON.toJson((JsonElement) result)).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        if ("HEAD".equals(ex.getRequestMethod())) {
            ex.sendResponseHeaders(status, -1);
        } else {
            ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
        ex.close();
    }

    private Object dispatch(Req r) throws Exception {
        List<String> segments = new ArrayList<>();
        for (String s : r.rawPath.split("/")) {
            if (!s.isEmpty()) {
                segments.add(URLDecoder.decode(s.replace("+", "%2B"), "UTF-8"));
            }
        }
        if (segments.isEmpty()) {
            return webConfig();
        }
        r.project = segments.remove(0);
        // The JSON projects answer under ".../api/"; the same path without it is accepted too.
        if (!segments.isEmpty() && "api".equals(segments.get(0))) {
            segments.remove(0);
        }
        String[] path = segments.toArray(new String[0]);
        r.path = String.join("/", path);
        boolean pathKnown = false;
        synchronized (store) {
            for (Route route : routes) {
                Map<String, String> vars = route.match(r.project, path);
                if (vars == null) {
                    continue;
                }
                pathKnown = true;
                if ("ANY".equals(route.method) || route.method.equals(r.method)
                        || ("HEAD".equals(r.method) && "GET".equals(route.method))) {
                    r.vars = vars;
                    Object out = route.handler.handle(r);
                    return out == null ? new JsonObject() : out;
                }
            }
        }
        throw new Fail(pathKnown ? 405 : 404, (pathKnown ? "method not allowed: " : "not found: ") + r.method + " " + r.rawPath);
    }

    // ---------------------------------------------------------------- requests

    /** One request: path variables, query, form, JSON body and multipart parts. */
    static final class Req {
        final DataServer server;
        final Store store;
        final String method;
        final String rawPath;
        final Map<String, String> query = new LinkedHashMap<>();
        final Map<String, String> form = new LinkedHashMap<>();
        final Map<String, byte[]> parts = new LinkedHashMap<>();
        final Map<String, String> headers = new HashMap<>();
        final byte[] body;
        JsonElement json;
        String project;
        String path;
        Map<String, String> vars = new HashMap<>();

        Req(DataServer server, HttpExchange ex) throws IOException {
            this.server = server;
            this.store = server.store;
            this.method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
            this.rawPath = ex.getRequestURI().getRawPath();
            for (Map.Entry<String, List<String>> h : ex.getRequestHeaders().entrySet()) {
                headers.put(h.getKey().toLowerCase(Locale.ROOT), h.getValue().get(0));
            }
            parseForm(ex.getRequestURI().getRawQuery(), query);
            body = readAll(ex.getRequestBody());
            String type = headers.getOrDefault("content-type", "").toLowerCase(Locale.ROOT);
            String text = new String(body, StandardCharsets.UTF_8).trim();
            if (type.startsWith("multipart/form-data")) {
                String original = headers.get("content-type");
                parseMultipart(original.substring(type.indexOf("boundary=") + 9).split(";")[0].trim());
            } else if (type.startsWith("application/x-www-form-urlencoded") && !text.startsWith("{")) {
                parseForm(text, form);
            } else if (text.startsWith("{") || text.startsWith("[")) {
                try {
                    json = JsonParser.parseString(text);
                } catch (RuntimeException e) {
                    json = null;
                }
            } else if (text.contains("=") && !type.startsWith("application/octet-stream") && !type.startsWith("image/")) {
                parseForm(text, form);
            }
        }

        private static byte[] readAll(InputStream in) throws IOException {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        }

        private static void parseForm(String text, Map<String, String> into) throws IOException {
            if (text == null || text.isEmpty()) {
                return;
            }
            for (String pair : text.split("&")) {
                int eq = pair.indexOf('=');
                String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                into.put(k, v);
            }
        }

        private void parseMultipart(String boundary) {
            if (boundary.startsWith("\"")) {
                boundary = boundary.substring(1, boundary.length() - 1);
            }
            String latin = new String(body, StandardCharsets.ISO_8859_1);
            String delimiter = "--" + boundary;
            for (String part : latin.split(java.util.regex.Pattern.quote(delimiter))) {
                int headerEnd = part.indexOf("\r\n\r\n");
                if (headerEnd < 0) {
                    continue;
                }
                String head = part.substring(0, headerEnd);
                java.util.regex.Matcher m = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(head);
                if (!m.find()) {
                    continue;
                }
                String content = part.substring(headerEnd + 4);
                if (content.endsWith("\r\n")) {
                    content = content.substring(0, content.length() - 2);
                }
                byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
                parts.put(m.group(1), bytes);
                if (!head.toLowerCase(Locale.ROOT).contains("filename=")) {
                    form.put(m.group(1), new String(bytes, StandardCharsets.UTF_8));
                }
            }
        }

        String var(String name) {
            return vars.get(name);
        }

        /** A parameter from the query, the form fields or the top level of a JSON body. */
        String param(String name) {
            if (query.containsKey(name)) {
                return query.get(name);
            }
            if (form.containsKey(name)) {
                return form.get(name);
            }
            JsonObject o = jsonObject();
            if (o.has(name) && o.get(name).isJsonPrimitive()) {
                return o.get(name).getAsString();
            }
            return null;
        }

        String param(String name, String fallback) {
            String v = param(name);
            return v == null || v.isEmpty() ? fallback : v;
        }

        JsonObject jsonObject() {
            return json != null && json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
        }

        private String cookie(String name) {
            for (String c : headers.getOrDefault("cookie", "").split(";")) {
                String[] kv = c.trim().split("=", 2);
                if (kv.length == 2 && kv[0].equals(name)) {
                    return kv[1];
                }
            }
            return null;
        }

        /**
         * The user the request is from: by its token (utk or token, from the parameters, a header
         * or a cookie; an unknown token gives null), else by its uid, else the user of the last
         * login on this server. Null for a visitor.
         */
        JsonObject user() {
            String[] names = {"utk", "token"};
            for (String n : names) {
                for (String t : new String[]{param(n), headers.get(n), cookie(n)}) {
                    if (t != null && !t.isEmpty()) {
                        // A token this server did not issue (or has revoked) names nobody.
                        return store.tokens.containsKey(t) ? store.byId("users", store.tokens.get(t)) : null;
                    }
                }
            }
            for (String id : new String[]{param("uid"), headers.get("uid"), cookie("uid")}) {
                JsonObject u = store.byId("users", id);
                if (u != null) {
                    return u;
                }
            }
            return store.byId("users", store.sessionUid);
        }

        JsonObject requireUser() {
            JsonObject u = user();
            if (u == null) {
                throw new Fail(401, "请先登录");
            }
            return u;
        }
    }

    // ---------------------------------------------------------------- images and uploads

    /** Bytes uploaded under key, else a small generated PNG whose colour follows the path. */
    Raw image(String key) {
        byte[] bytes = store.blobs.get(key);
        if (bytes != null) {
            boolean png = bytes.length > 3 && bytes[1] == 'P' && bytes[2] == 'N' && bytes[3] == 'G';
            return new Raw(200, png ? "image/png" : "image/jpeg", bytes);
        }
        // The size is set per top folder in the settings ("imageSizes"), 96 x 96 otherwise.
        JsonArray size = Store.arr(Store.obj(store.settings(), "imageSizes"), key.split("/")[0]);
        int w = size.size() == 2 ? size.get(0).getAsInt() : 96;
        int h = size.size() == 2 ? size.get(1).getAsInt() : 96;
        return new Raw(200, "image/png", png(w, h, key.hashCode()));
    }

    /** A solid PNG of w x h with a border, its colour taken from seed. */
    static byte[] png(int w, int h, int seed) {
        int r = 80 + (seed & 0x7f);
        int g = 80 + ((seed >> 8) & 0x7f);
        int b = 80 + ((seed >> 16) & 0x7f);
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < h; y++) {
            raw.write(0);
            for (int x = 0; x < w; x++) {
                boolean edge = x < 2 || y < 2 || x >= w - 2 || y >= h - 2;
                raw.write(edge ? r / 2 : r);
                raw.write(edge ? g / 2 : g);
                raw.write(edge ? b / 2 : b);
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw.toByteArray());
        deflater.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        while (!deflater.finished()) {
            z.write(buf, 0, deflater.deflate(buf));
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'}, 0, 8);
        byte[] ihdr = {(byte) (w >> 24), (byte) (w >> 16), (byte) (w >> 8), (byte) w,
                (byte) (h >> 24), (byte) (h >> 16), (byte) (h >> 8), (byte) h, 8, 2, 0, 0, 0};
        chunk(out, "IHDR", ihdr);
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        int n = data.length;
        out.write(new byte[]{(byte) (n >> 24), (byte) (n >> 16), (byte) (n >> 8), (byte) n}, 0, 4);
        out.write(t, 0, 4);
        out.write(data, 0, n);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        long c = crc.getValue();
        out.write(new byte[]{(byte) (c >> 24), (byte) (c >> 16), (byte) (c >> 8), (byte) c}, 0, 4);
    }

    /** Issues an upload token for key; its last part carries the upload URL (see notes). */
    String uploadToken(String bucket, String key) {
        JsonObject policy = new JsonObject();
        policy.addProperty("scope", bucket + ":" + key);
        policy.addProperty("deadline", System.currentTimeMillis() / 1000 + 3600);
        policy.addProperty("uploadUrl", baseUrl() + "/upload");
        String encoded = Base64.getUrlEncoder().withoutPadding().encodeToString(GSON.toJson(policy).getBytes(StandardCharsets.UTF_8));
        String token = "local:" + store.newId() + ":" + encoded;
        store.uploadTokens.put(token, key);
        return token;
    }
}
