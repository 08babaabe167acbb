/*
 * Stand-in for the app's backends (part of the local data server): the store. It holds the
 * collections seeded from the data files beside this class (stubs/server/data/*.json), the uploaded
 * image bytes, issued SMS codes, login tokens and upload tokens. Every handler reads and writes
 * only through this store, under its lock.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Store {

    /** Seed files under data/, one collection each ("settings" is a single object). */
    static final String[] SEEDS = {"settings", "users", "games", "sites", "scores", "draws", "highfreq",
            "matches", "articles", "comments", "posts", "postComments", "adverts"};

    private final Map<String, List<JsonObject>> collections = new HashMap<>();
    private JsonObject settings = new JsonObject();
    final Map<String, byte[]> blobs = new HashMap<>();
    final Map<String, String> smsCodes = new HashMap<>();
    final Map<String, String> tokens = new HashMap<>();
    final Map<String, String> uploadTokens = new HashMap<>();
    /** The user of the last login or register: who the app is when a request names nobody. */
    String sessionUid;
    private long idCounter = System.currentTimeMillis() / 1000;
    private final java.util.Random random = new java.util.Random();
    final long loadTime = System.currentTimeMillis();
    private final String baseUrl;

    /** baseUrl replaces "@BASE" in the seeds, so links in the data point at this server. */
    Store(String baseUrl) {
        this.baseUrl = baseUrl;
        load();
    }

    /** Back to the seeds: every write since is forgotten. Callers hold the store's lock. */
    void load() {
        collections.clear();
        blobs.clear();
        smsCodes.clear();
        tokens.clear();
        uploadTokens.clear();
        sessionUid = null;
        for (String name : SEEDS) {
            JsonElement seed = resolve(readSeed(name));
            if ("settings".equals(name)) {
                settings = seed.getAsJsonObject();
            } else {
                List<JsonObject> list = new ArrayList<>();
                for (JsonElement e : seed.getAsJsonArray()) {
                    list.add(e.getAsJsonObject());
                }
                collections.put(name, list);
            }
        }
    }

    // ---- seed loading: stubs/server/data on the file system (searched from the working
    // directory upwards, or the server.data system property), else server/data on the class path.
    private static JsonElement readSeed(String name) {
        File dir = dataDir();
        try {
            if (dir != null) {
                try (Reader r = Files.newBufferedReader(new File(dir, name + ".json").toPath(), StandardCharsets.UTF_8)) {
                    return JsonParser.parseReader(r);
                }
            }
            InputStream in = Store.class.getResourceAsStream("data/" + name + ".json");
            if (in == null) {
                throw new IllegalStateException("seed data not found: " + name + ".json");
            }
            try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                return JsonParser.parseReader(r);
            }
        } catch (IOException e) {
            throw new IllegalStateException("cannot read seed " + name, e);
        }
    }

    private static File dataDir() {
        String property = System.getProperty("server.data");
        if (property != null) {
            return new File(property);
        }
        for (File d = new File(System.getProperty("user.dir")).getAbsoluteFile(); d != null; d = d.getParentFile()) {
            File candidate = new File(d, "stubs/server/data");
            if (new File(candidate, "settings.json").isFile()) {
                return candidate;
            }
        }
        return null;
    }

    // ---- date tokens in seeds, so that the data stays around "today":
    // "@D-1" in a string becomes yesterday as yyyy-MM-dd, "@N+1" tomorrow as yyyyMMdd ("@N{+1}001"
    // when digits follow), and a whole
    // value "@ms:-2h" (units d, h, m) becomes epoch milliseconds relative to now; "@BASE" becomes
    // the server's base URL; "@T-90m" (units d, h, m) becomes that time as yyyy-MM-dd HH:mm.
    private static final Pattern DATE_TOKEN = Pattern.compile("@([DN])(?:\\{([+-]?\\d+)\\}|([+-]\\d+|0))");
    private static final Pattern MS_TOKEN = Pattern.compile("@ms:([+-]?\\d+)([dhm])");
    private static final Pattern TIME_TOKEN = Pattern.compile("@T([+-]\\d+)([dhm])");

    private JsonElement resolve(JsonElement e) {
        if (e.isJsonArray()) {
            JsonArray out = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) {
                out.add(resolve(x));
            }
            return out;
        }
        if (e.isJsonObject()) {
            JsonObject out = new JsonObject();
            for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) {
                out.add(x.getKey(), resolve(x.getValue()));
            }
            return out;
        }
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            String s = e.getAsString().replace("@BASE", baseUrl);
            Matcher ms = MS_TOKEN.matcher(s);
            if (ms.matches()) {
                return new JsonPrimitive(relative(ms.group(1), ms.group(2)));
            }
            Matcher t = TIME_TOKEN.matcher(s);
            StringBuffer times = new StringBuffer();
            while (t.find()) {
                t.appendReplacement(times, format(relative(t.group(1), t.group(2)), "yyyy-MM-dd HH:mm"));
            }
            t.appendTail(times);
            s = times.toString();
            Matcher m = DATE_TOKEN.matcher(s);
            StringBuffer sb = new StringBuffer();
            while (m.find()) {
                Calendar c = Calendar.getInstance();
                c.setTimeInMillis(loadTime);
                c.add(Calendar.DAY_OF_MONTH, Integer.parseInt(m.group(2) != null ? m.group(2) : m.group(3)));
                String pattern = "D".equals(m.group(1)) ? "yyyy-MM-dd" : "yyyyMMdd";
                m.appendReplacement(sb, new SimpleDateFormat(pattern).format(c.getTime()));
            }
            m.appendTail(sb);
            return new JsonPrimitive(sb.toString());
        }
        return e;
    }

    private long relative(String amount, String unit) {
        long size = "d".equals(unit) ? 86400000L : "h".equals(unit) ? 3600000L : 60000L;
        return loadTime / 60000 * 60000 + Long.parseLong(amount) * size;
    }

    // ---- collections

    JsonObject settings() {
        return settings;
    }

    List<JsonObject> all(String name) {
        return collections.computeIfAbsent(name, k -> new ArrayList<>());
    }

    List<JsonObject> find(String name, Predicate<JsonObject> where) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : all(name)) {
            if (where.test(o)) {
                out.add(o);
            }
        }
        return out;
    }

    JsonObject first(String name, Predicate<JsonObject> where) {
        for (JsonObject o : all(name)) {
            if (where.test(o)) {
                return o;
            }
        }
        return null;
    }

    JsonObject byId(String name, String id) {
        return id == null ? null : first(name, o -> id.equals(str(o, "_id")));
    }

    /** Adds at the front (newest first) and gives the object an _id when it has none. */
    JsonObject insert(String name, JsonObject o) {
        if (!o.has("_id")) {
            o.addProperty("_id", newId());
        }
        all(name).add(0, o);
        return o;
    }

    boolean remove(String name, String id) {
        return all(name).removeIf(o -> id.equals(str(o, "_id")));
    }

    /** 24 hex digits like a document id; later ids sort after earlier ones. */
    synchronized String newId() {
        return String.format("%08x%016x", ++idCounter, random.nextLong());
    }

    /**
     * One page of list, which is already in display order. The cursor is the key of the last item
     * the app has (its _id, or the value under key), a page number when it matches no item and is
     * small, or a time in milliseconds: items after it are returned. Result {list, residue}.
     */
    static JsonObject page(List<JsonObject> list, String cursor, String key, int size) {
        int from = 0;
        if (cursor != null && !cursor.isEmpty()) {
            from = -1;
            for (int i = 0; i < list.size(); i++) {
                if (cursor.equals(str(list.get(i), "_id")) || (key != null && cursor.equals(str(list.get(i), key)))) {
                    from = i + 1;
                    break;
                }
            }
            if (from < 0 && cursor.matches("\\d{1,6}")) {
                from = (Integer.parseInt(cursor) - 1) * size;
            } else if (from < 0 && cursor.matches("\\d{12,14}")) {
                long t = Long.parseLong(cursor);
                from = list.size();
                for (int i = 0; i < list.size(); i++) {
                    if (num(list.get(i), "submitTime") < t) {
                        from = i;
                        break;
                    }
                }
            }
            from = Math.max(0, Math.min(from < 0 ? list.size() : from, list.size()));
        }
        int to = Math.min(list.size(), from + size);
        JsonArray items = new JsonArray();
        for (JsonObject o : list.subList(from, to)) {
            items.add(o);
        }
        JsonObject out = new JsonObject();
        out.add("list", items);
        out.addProperty("residue", list.size() - to);
        return out;
    }

    static Comparator<JsonObject> newestFirst(String key) {
        return (a, b) -> {
            JsonElement x = a.get(key);
            JsonElement y = b.get(key);
            if (x != null && y != null && x.isJsonPrimitive() && x.getAsJsonPrimitive().isNumber()) {
                return Long.compare(y.getAsLong(), x.getAsLong());
            }
            return str(b, key).compareTo(str(a, key));
        };
    }

    // ---- small JSON helpers

    static String str(JsonObject o, String key) {
        if (o == null) {
            return "";
        }
        JsonElement e = o.get(key);
        return e == null || e instanceof JsonNull ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static long num(JsonObject o, String key) {
        if (o == null) {
            return 0;
        }
        JsonElement e = o.get(key);
        try {
            return e == null || !e.isJsonPrimitive() ? 0 : (long) e.getAsDouble();
        } catch (NumberFormatException ex) {
            return 0;
        }
    }

    static double dbl(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        try {
            return e == null || !e.isJsonPrimitive() ? 0 : e.getAsDouble();
        } catch (NumberFormatException ex) {
            return 0;
        }
    }

    static JsonObject obj(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    static JsonArray arr(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    static List<String> strings(JsonObject o, String key) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : arr(o, key)) {
            out.add(e.getAsString());
        }
        return out;
    }

    static JsonArray array(Iterable<?> values) {
        JsonArray out = new JsonArray();
        for (Object v : values) {
            if (v instanceof JsonElement) {
                out.add((JsonElement) v);
            } else if (v instanceof Number) {
                out.add((Number) v);
            } else if (v instanceof Boolean) {
                out.add((Boolean) v);
            } else {
                out.add(String.valueOf(v));
            }
        }
        return out;
    }

    /** Milliseconds of "yyyy-MM-dd HH:mm[:ss]" (or a date alone), 0 when it does not parse. */
    static long millis(String text) {
        String[] patterns = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};
        for (String p : patterns) {
            try {
                SimpleDateFormat f = new SimpleDateFormat(p);
                f.setLenient(false);
                return f.parse(text).getTime();
            } catch (Exception ignored) {
                // next pattern
            }
        }
        return 0;
    }

    static String format(long millis, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(millis));
    }
}
