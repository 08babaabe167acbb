/*
 * Stand-in for the app's backends (part of the local data server): the endpoint table. Every
 * endpoint the app calls, per project, answered from the store in the JSON shapes the app's
 * entity classes parse. Writes change the store, so later reads show them.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeSet;

import static server.Store.arr;
import static server.Store.array;
import static server.Store.dbl;
import static server.Store.num;
import static server.Store.obj;
import static server.Store.str;
import static server.Store.strings;

final class Api {

    private static final int PAGE = 10;
    private static final String API = "dc,community,comment,df,gamble,setting";

    private final DataServer server;
    private final Store st;

    private Api(DataServer server) {
        this.server = server;
        this.st = server.store;
    }

    static void register(DataServer server) {
        Api api = new Api(server);
        api.derive();
        api.setting();
        api.account();
        api.results();
        api.matches();
        api.articles();
        api.circle();
        api.oldCircle();
        api.comments();
        api.others();
    }

    // =========================================================== derived data at start

    /** The derived data again, once the store holds its seeds again. */
    static void derive(DataServer server) {
        new Api(server).derive();
    }

    /** Follow relations from the users' seeds, and the high-frequency draws of the last days. */
    private void derive() {
        for (JsonObject u : st.all("users")) {
            for (String target : strings(u, "interests")) {
                JsonObject f = new JsonObject();
                f.addProperty("uid", str(u, "_id"));
                f.addProperty("target", target);
                f.addProperty("time", st.loadTime - 86400000L);
                st.all("follows").add(f);
            }
        }
        for (JsonObject def : st.all("highfreq")) {
            int interval = (int) num(def, "interval");
            int perDay = (int) num(def, "perDay");
            String[] firstAt = str(def, "first").split(":");
            // Draws are produced only for the two days before the store's load time and that day,
            // and only up to the load time, so no draw after the server started ever appears; a
            // live results service adds each draw as it happens.
            for (int day = -2; day <= 0; day++) {
                Calendar c = Calendar.getInstance();
                c.setTimeInMillis(st.loadTime);
                c.add(Calendar.DAY_OF_MONTH, day);
                c.set(Calendar.HOUR_OF_DAY, Integer.parseInt(firstAt[0]));
                c.set(Calendar.MINUTE, Integer.parseInt(firstAt[1]));
                c.set(Calendar.SECOND, 0);
                for (int n = 1; n <= perDay && c.getTimeInMillis() <= st.loadTime; n++) {
                    String issue = Store.format(c.getTimeInMillis(), "yyyyMMdd") + String.format("%03d", n);
                    JsonObject d = new JsonObject();
                    d.addProperty("_id", str(def, "game") + issue);
                    d.addProperty("game", str(def, "game"));
                    d.addProperty("issue", issue);
                    d.addProperty("time", Store.format(c.getTimeInMillis(), "yyyy-MM-dd HH:mm:ss"));
                    d.add("numbers", array(drawNumbers(def, issue)));
                    st.all("draws").add(d);
                    c.add(Calendar.MINUTE, interval);
                }
            }
        }
    }

    /** The numbers of one high-frequency draw, fixed by the game and issue. */
    private static List<String> drawNumbers(JsonObject def, String issue) {
        // The numbers are made up from a Random seeded with the hash of game plus issue, so the
        // same issue gets the same numbers on every start; a real results service returns the
        // numbers actually drawn.
        Random random = new Random((str(def, "game") + issue).hashCode());
        int min = (int) num(def, "min");
        int max = (int) num(def, "max");
        List<String> out = new ArrayList<>();
        while (out.size() < num(def, "count")) {
            int v = min + random.nextInt(max - min + 1);
            String s = max >= 10 ? String.format("%02d", v) : String.valueOf(v);
            if (!def.get("distinct").getAsBoolean() || !out.contains(s)) {
                out.add(s);
            }
        }
        if (def.get("distinct").getAsBoolean()) {
            Collections.sort(out);
        }
        return out;
    }

    // =========================================================== shared views

    private String img(String key) {
        if (key == null || key.isEmpty() || key.startsWith("http")) {
            return key;
        }
        return server.baseUrl() + "/image/" + (key.startsWith("/") ? key.substring(1) : key);
    }

    private static JsonObject ok() {
        JsonObject o = new JsonObject();
        o.addProperty("status", "ok");
        return o;
    }

    private JsonObject user(String uid) {
        return st.byId("users", uid);
    }

    private JsonObject userTitle(JsonObject u) {
        JsonObject t = new JsonObject();
        t.addProperty("isExpert", u != null && u.has("isExpert") && u.get("isExpert").getAsBoolean());
        t.addProperty("isAdmin", u != null && u.has("isAdmin") && u.get("isAdmin").getAsBoolean());
        t.addProperty("bluemaster", str(u, "bluemaster"));
        t.addProperty("combo", str(u, "combo"));
        JsonObject title = obj(u, "title");
        if (title != null) {
            t.add("title", title.deepCopy());
        }
        return t;
    }

    /** uid, nickname, avatar (an absolute URL) and userTitle of uid, written into out. */
    private JsonObject author(JsonObject out, String uid) {
        JsonObject u = user(uid);
        out.addProperty("uid", uid);
        out.addProperty("nickname", u == null ? "彩友" : str(u, "nickname"));
        out.addProperty("avatar", u == null ? null : img(str(u, "avatar")));
        out.add("userTitle", userTitle(u));
        return out;
    }

    private JsonObject loginState(JsonObject u, String token) {
        JsonObject o = new JsonObject();
        o.addProperty("_id", str(u, "_id"));
        o.addProperty("token", token);
        o.addProperty("mobile", str(u, "mobile"));
        o.addProperty("nickname", str(u, "nickname"));
        o.addProperty("avatar", img(str(u, "avatar")));
        o.addProperty("fr", str(u, "fr"));
        JsonObject games = new JsonObject();
        games.add("list", arr(u, "games").deepCopy());
        JsonObject sites = new JsonObject();
        sites.add("list", arr(u, "sites").deepCopy());
        o.add("games", games);
        o.add("sites", sites);
        return o;
    }

    private String login(JsonObject u) {
        String token = "tk" + st.newId();
        st.tokens.put(token, str(u, "_id"));
        u.addProperty("token", token);
        st.sessionUid = str(u, "_id");
        return token;
    }

    private static String iso(long millis) {
        return Store.format(millis, "yyyy-MM-dd'T'HH:mm:ss.SSSZ");
    }

    private static JsonArray mapList(JsonArray list, java.util.function.Function<JsonObject, JsonObject> f) {
        JsonArray out = new JsonArray();
        for (JsonElement e : list) {
            out.add(f.apply(e.getAsJsonObject()));
        }
        return out;
    }

    /** One page of items (in display order) after cursor, each turned into its view. */
    private static JsonObject page(List<JsonObject> items, String cursor, java.util.function.Function<JsonObject, JsonObject> view) {
        JsonObject p = Store.page(items, cursor, null, PAGE);
        p.add("list", mapList(p.getAsJsonArray("list"), view));
        return p;
    }

    // =========================================================== setting project

    private void setting() {
        server.route(API, "GET", "v3/domain.json", r -> server.webConfig());
        server.route("setting", "GET", "advert/{appId}/{channel}/vipcbanner/list", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject a : st.find("adverts", a -> "vipcbanner".equals(str(a, "space")))) {
                out.add(banner(a));
            }
            return out;
        });
        server.route("setting", "GET", "advert/{appId}/{channel}/{space}", r -> {
            JsonObject a = st.first("adverts", x -> r.var("space").equals(str(x, "space")));
            if (a == null) {
                throw new DataServer.Fail(404, "no advert for " + r.var("space"));
            }
            JsonObject content = obj(a, "content") == null ? new JsonObject() : obj(a, "content").deepCopy();
            content.addProperty("image", str(a, "image"));
            content.addProperty("link", str(a, "link"));
            content.addProperty("text", str(a, "title"));
            if (content.has("avatar")) {
                content.addProperty("avatar", img(str(content, "avatar")));
            }
            content.addProperty("time", num(a, "time"));
            content.addProperty("postTime", Store.format(num(a, "time"), "yyyy-MM-dd HH:mm"));
            JsonObject out = new JsonObject();
            out.addProperty("_id", str(a, "_id"));
            out.add("content", content);
            return out;
        });
        // Start report and statistics: one record per device, its count raised on every report.
        server.route("setting", "PUT", "app/{appName}/android", r -> count("platforms", r));
        server.route("setting", "PUT", "statistics/android", r -> count("statistics", r));
        server.route("setting", "GET", "app/{appId}/settings/android/{channel}", r -> obj(st.settings(), "version"));
    }

    private JsonObject banner(JsonObject a) {
        JsonObject b = new JsonObject();
        b.addProperty("_id", str(a, "_id"));
        b.addProperty("title", str(a, "title"));
        b.addProperty("image", str(a, "image"));
        b.addProperty("type", str(a, "type"));
        b.addProperty("link", str(a, "link"));
        b.addProperty("articleId", str(a, "articleId"));
        return b;
    }

    private JsonObject count(String collection, DataServer.Req r) {
        String device = r.param("imei", "unknown");
        JsonObject rec = st.first(collection, x -> device.equals(str(x, "imei")));
        boolean existed = rec != null;
        if (rec == null) {
            rec = new JsonObject();
            rec.addProperty("imei", device);
            rec.addProperty("times", 0);
            st.insert(collection, rec);
        }
        for (String k : new String[]{"channel", "sys_version", "soft_version", "model"}) {
            if (r.param(k) != null) {
                rec.addProperty(k, r.param(k));
            }
        }
        rec.addProperty("times", num(rec, "times") + 1);
        rec.addProperty("lastTime", iso(System.currentTimeMillis()));
        JsonObject last = new JsonObject();
        last.addProperty("n", 1);
        last.addProperty("updatedExisting", existed);
        JsonObject out = new JsonObject();
        out.add("lastErrorObject", last);
        out.addProperty("ok", 1);
        out.add("value", rec.deepCopy());
        return out;
    }

    // =========================================================== account (dc project)

    private void account() {
        server.route("dc", "POST", "login", r -> {
            JsonObject u = st.first("users", x -> str(x, "mobile").equals(r.param("mobile")));
            if (u == null || !str(u, "password").equals(r.param("password"))) {
                throw new DataServer.Fail(401, "手机号或密码错误");
            }
            return loginState(u, login(u));
        });
        server.route("dc", "GET", "users/mobile/{mobile}", r -> {
            JsonObject o = new JsonObject();
            o.addProperty("exists", st.first("users", x -> str(x, "mobile").equals(r.var("mobile"))) != null);
            return o;
        });
        server.route("dc", "POST", "sms/{purpose:register|password}", r -> {
            String mobile = r.param("mobile", "");
            boolean exists = st.first("users", x -> str(x, "mobile").equals(mobile)) != null;
            if (!mobile.matches("1\\d{10}")) {
                throw new DataServer.Fail(400, "手机号格式不正确");
            }
            if ("register".equals(r.var("purpose")) == exists) {
                throw new DataServer.Fail(400, exists ? "手机号已注册" : "手机号未注册");
            }
            String code = String.format("%06d", new Random().nextInt(1000000));
            st.smsCodes.put(r.var("purpose") + ":" + mobile, code);
            // The code is only printed to the console and kept in smsCodes, and no text message
            // goes to the mobile, whereas a real verification service sends the code to that
            // number.
            System.out.println("[data server] SMS code for " + mobile + " (" + r.var("purpose") + "): " + code);
            return ok();
        });
        // Register: the code must be the one issued to this mobile.
        server.route("dc", "POST", "users", r -> {
            String mobile = r.param("mobile", "");
            checkSms("register", mobile, r.param("messageCode"));
            if (st.first("users", x -> str(x, "mobile").equals(mobile)) != null) {
                throw new DataServer.Fail(400, "手机号已注册");
            }
            String password = r.param("password", "");
            if (password.length() < 6) {
                throw new DataServer.Fail(400, "密码至少6位");
            }
            JsonObject u = new JsonObject();
            u.addProperty("mobile", mobile);
            u.addProperty("password", password);
            u.addProperty("nickname", "彩友" + mobile.substring(mobile.length() - 4));
            u.addProperty("avatar", "avatar/default.png");
            u.addProperty("fr", r.param("fr", ""));
            u.addProperty("registerTime", Store.format(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
            u.add("games", new JsonArray());
            u.add("sites", new JsonArray());
            st.insert("users", u);
            return loginState(u, login(u));
        });
        // Profile edit: nickname, avatar (an uploaded key), password (old one checked) or subscriptions.
        server.route("dc", "PUT", "users", r -> {
            JsonObject u = r.requireUser();
            if (r.param("newPassword") != null) {
                if (!str(u, "password").equals(r.param("oldPassword"))) {
                    throw new DataServer.Fail(400, "原密码错误");
                }
                u.addProperty("password", r.param("newPassword"));
                st.tokens.values().removeIf(uid -> uid.equals(str(u, "_id")));
            }
            if (r.param("nickname") != null) {
                String name = r.param("nickname").trim();
                if (name.isEmpty() || st.first("users", x -> x != u && str(x, "nickname").equals(name)) != null) {
                    throw new DataServer.Fail(400, "昵称不可用");
                }
                u.addProperty("nickname", name);
            }
            if (r.param("avatar") != null) {
                u.addProperty("avatar", r.param("avatar"));
            }
            // Subscriptions: the chosen ids of games or sites, in order, as a JSON array text.
            for (String kind : new String[]{"games", "sites"}) {
                if (r.param(kind) != null) {
                    u.add(kind, com.google.gson.JsonParser.parseString(r.param(kind)).getAsJsonArray());
                }
            }
            return loginState(u, str(u, "token"));
        });
        server.route("dc", "PUT", "users/password", r -> {
            String mobile = r.param("mobile", "");
            checkSms("password", mobile, r.param("messageCode"));
            JsonObject u = st.first("users", x -> str(x, "mobile").equals(mobile));
            if (u == null) {
                throw new DataServer.Fail(400, "手机号未注册");
            }
            u.addProperty("password", r.param("password", ""));
            st.tokens.values().removeIf(uid -> uid.equals(str(u, "_id")));
            return ok();
        });
        server.route("dc", "POST", "visitor", r -> {
            JsonObject v = st.insert("visitors", new JsonObject());
            v.addProperty("time", System.currentTimeMillis());
            JsonObject o = new JsonObject();
            o.addProperty("vid", str(v, "_id"));
            return o;
        });
        server.route("dc", "POST", "suggests", r -> {
            JsonObject f = r.jsonObject().deepCopy();
            f.addProperty("time", iso(System.currentTimeMillis()));
            st.insert("feedback", f);
            return ok();
        });
        // The subscriptions of a user: ids of sites and games.
        server.route("dc", "GET", "users/{uid}/{token}", r -> {
            JsonObject u = user(r.var("uid"));
            if (u == null || !r.var("token").equals(str(u, "token"))) {
                throw new DataServer.Fail(401, "请先登录");
            }
            return loginState(u, str(u, "token"));
        });
        server.route("dc", "GET", "navigation/{uid}", r -> {
            JsonObject u = "default".equals(r.var("uid")) ? null : user(r.var("uid"));
            JsonObject o = new JsonObject();
            o.add("sites", navigation("sites", u == null ? null : strings(u, "sites")));
            o.add("games", navigation("games", u == null ? null : strings(u, "games")));
            return o;
        });
    }

    private void checkSms(String purpose, String mobile, String code) {
        String issued = st.smsCodes.get(purpose + ":" + mobile);
        if (issued == null || !issued.equals(code)) {
            throw new DataServer.Fail(400, "验证码错误");
        }
        st.smsCodes.remove(purpose + ":" + mobile);
    }

    private JsonArray navigation(String collection, List<String> ids) {
        JsonArray out = new JsonArray();
        for (JsonObject g : st.all(collection)) {
            boolean chosen = ids == null ? g.has("nav") && g.get("nav").getAsBoolean() : ids.contains(str(g, "_id"));
            if (chosen) {
                JsonObject o = new JsonObject();
                o.addProperty("_id", str(g, "_id"));
                o.addProperty("name", str(g, "name"));
                o.addProperty("favicon", str(g, "favicon"));
                out.add(o);
            }
        }
        return out;
    }

    // =========================================================== results (dc project)

    private JsonObject game(String id) {
        return st.byId("games", id);
    }

    private List<JsonObject> draws(String game) {
        List<JsonObject> out = st.find("draws", d -> game.equals(str(d, "game")));
        out.sort(Store.newestFirst("issue"));
        return out;
    }

    private JsonObject drawView(JsonObject d) {
        JsonObject g = game(str(d, "game"));
        JsonObject o = new JsonObject();
        o.addProperty("_id", str(d, "_id"));
        o.addProperty("game", str(d, "game"));
        o.addProperty("name", str(g, "name"));
        o.addProperty("realName", str(g, "name"));
        o.addProperty("cycle", str(g, "cycle"));
        o.addProperty("issue", str(d, "issue"));
        o.addProperty("time", str(d, "time"));
        o.add("numbers", arr(d, "numbers").deepCopy());
        for (String k : new String[]{"luckyBlue", "sjh", "sale", "pool"}) {
            if (d.has(k)) {
                o.add(k, d.get(k).deepCopy());
            }
        }
        return o;
    }

    private JsonObject resultList(String game, List<JsonObject> list, int residue) {
        JsonObject g = game(game);
        JsonObject o = new JsonObject();
        o.addProperty("name", str(g, "name"));
        o.addProperty("cycle", str(g, "cycle"));
        o.addProperty("residue", residue);
        JsonArray items = new JsonArray();
        for (JsonObject d : list) {
            items.add(drawView(d));
        }
        o.add("list", items);
        return o;
    }

    private void results() {
        server.route("dc", "GET", "lottery/hall4", r -> lobby());
        server.route("dc", "GET", "lottery/{game}/first", r -> {
            JsonObject p = Store.page(draws(r.var("game")), null, "issue", PAGE);
            return resultList(r.var("game"), objects(p.getAsJsonArray("list")), p.get("residue").getAsInt());
        });
        server.route("dc", "GET", "lottery/{game}/next/{issue}", r -> {
            JsonObject p = Store.page(draws(r.var("game")), r.var("issue"), "issue", PAGE);
            return resultList(r.var("game"), objects(p.getAsJsonArray("list")), p.get("residue").getAsInt());
        });
        server.route("dc", "GET", "lottery/{game}/issue/{issue}", r -> {
            JsonObject d = st.first("draws", x -> r.var("game").equals(str(x, "game")) && r.var("issue").equals(str(x, "issue")));
            if (d == null) {
                throw new DataServer.Fail(404, "没有这一期的开奖");
            }
            JsonObject o = drawView(d);
            o.add("details", arr(d, "details").deepCopy());
            o.add("matches", arr(d, "matches").deepCopy());
            return o;
        });
        // High-frequency and kuai3 draws of one day (Kuai3Info and ResultListInfo read the same).
        server.route("dc", "GET", "v2/lottery/{game}/date/{date}", r -> {
            List<JsonObject> day = new ArrayList<>();
            for (JsonObject d : draws(r.var("game"))) {
                if (str(d, "time").startsWith(r.var("date"))) {
                    day.add(d);
                }
            }
            JsonObject def = st.first("highfreq", x -> r.var("game").equals(str(x, "game")));
            JsonObject o = resultList(r.var("game"), day, 0);
            if (def != null) {
                o.addProperty("name", str(def, "name"));
                o.addProperty("cycle", str(def, "cycle"));
                for (JsonElement e : o.getAsJsonArray("list")) {
                    e.getAsJsonObject().addProperty("name", str(def, "name"));
                    e.getAsJsonObject().addProperty("cycle", str(def, "cycle"));
                }
            }
            return o;
        });
        server.route("dc", "GET", "lottery/dcsfgg/date/{issue}", r -> dcResults("dcsfgg", r.var("issue")));
        server.route("dc", "GET", "lottery/{type}/date/{date}", r -> {
            if ("dc".equals(r.var("type"))) {
                return dcResults("dc", r.var("date"));
            }
            JsonArray out = new JsonArray();
            for (JsonObject m : matchesOn(r.var("type"), r.var("date"))) {
                if ("done".equals(str(m, "status"))) {
                    out.add(sportResult(m));
                }
            }
            return out;
        });
        server.route("community,dc,df", "GET", "issues/digit/{type}", r -> {
            String game = r.var("type");
            List<JsonObject> list = draws(game);
            long issue = list.isEmpty() ? 1 : Long.parseLong(str(list.get(0), "issue")) + 1;
            JsonObject o = new JsonObject();
            o.addProperty("issue", issue);
            o.addProperty("endTime", nextDrawTime(game));
            o.addProperty("remainTimes", remainTimes(r.user(), game, String.valueOf(issue)));
            return o;
        });
        server.route("df", "POST", "lottery/{type}/checkup", r -> checkup(r.var("type"), strings(r.jsonObject(), "numbers")));
    }

    private static List<JsonObject> objects(JsonArray a) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : a) {
            out.add(e.getAsJsonObject());
        }
        return out;
    }

    private JsonObject lobby() {
        JsonObject o = new JsonObject();
        for (String kind : new String[]{"ssc", "klsf", "k3", "11x5"}) {
            JsonArray list = new JsonArray();
            for (JsonObject def : st.find("highfreq", x -> kind.equals(str(x, "kind")))) {
                List<JsonObject> d = draws(str(def, "game"));
                if (!d.isEmpty()) {
                    JsonObject v = drawView(d.get(0));
                    v.addProperty("name", str(def, "name"));
                    v.addProperty("cycle", str(def, "cycle"));
                    list.add(v);
                }
            }
            o.add(kind, list);
        }
        JsonObject digit = new JsonObject();
        JsonObject sporttery = new JsonObject();
        for (JsonObject g : st.all("games")) {
            String id = str(g, "_id");
            List<JsonObject> d = draws(id);
            if ("digit".equals(str(g, "kind")) && !d.isEmpty()) {
                digit.add(id, drawView(d.get(0)));
            } else if ("sport".equals(str(g, "kind"))) {
                JsonObject v = new JsonObject();
                v.addProperty("game", id);
                v.addProperty("name", str(g, "name"));
                v.addProperty("cycle", str(g, "cycle"));
                if (!d.isEmpty()) {
                    v = drawView(d.get(0));
                } else {
                    // The latest result day (jczq, jclq) or issue (dc, dcsfgg) and how far it is.
                    boolean single = "dc".equals(id) || "dcsfgg".equals(id);
                    String latest = "";
                    for (JsonObject m : st.find("matches", m -> id.equals(str(m, "game")) || strings(m, "games").contains(id))) {
                        String at = single ? str(m, "dcIssue") : str(m, "matchTime").substring(0, 10);
                        if ("done".equals(str(m, "status")) && at.compareTo(latest) > 0) {
                            latest = at;
                        }
                    }
                    final String day = latest;
                    List<JsonObject> ms = st.find("matches", m -> (id.equals(str(m, "game")) || strings(m, "games").contains(id))
                            && (single ? day.equals(str(m, "dcIssue")) : str(m, "matchTime").startsWith(day)));
                    int finished = 0;
                    for (JsonObject m : ms) {
                        finished += "done".equals(str(m, "status")) ? 1 : 0;
                    }
                    v.addProperty("total", ms.size());
                    v.addProperty("finished", finished);
                    v.addProperty("time", single && !ms.isEmpty() ? str(ms.get(0), "matchTime").substring(0, 10) : day);
                    v.addProperty("issue", single ? day : day.replace("-", ""));
                }
                sporttery.add(id, v);
            }
        }
        o.add("digit", digit);
        o.add("sporttery", sporttery);
        return o;
    }

    /** Time of the next draw of game from its draw days (1 = Monday .. 7 = Sunday) and time. */
    private long nextDrawTime(String game) {
        JsonObject g = game(game);
        List<String> days = strings(g, "drawDays");
        String[] at = str(g, "drawTime").isEmpty() ? new String[]{"21", "15"} : str(g, "drawTime").split(":");
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, Integer.parseInt(at[0]));
        c.set(Calendar.MINUTE, Integer.parseInt(at[1]));
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        for (int i = 0; i < 8; i++) {
            int weekday = (c.get(Calendar.DAY_OF_WEEK) + 5) % 7 + 1;
            if ((days.isEmpty() || days.contains(String.valueOf(weekday))) && c.getTimeInMillis() > System.currentTimeMillis()) {
                break;
            }
            c.add(Calendar.DAY_OF_MONTH, 1);
        }
        return c.getTimeInMillis();
    }

    private int remainTimes(JsonObject u, String game, String issue) {
        int limit = (int) num(st.settings(), "planLimit");
        if (u == null) {
            return limit;
        }
        int used = 0;
        for (JsonObject p : st.all("posts")) {
            if (str(p, "uid").equals(str(u, "_id")) && game.equals(str(p, "game"))
                    && (issue == null || issue.equals(str(p, "issue")))) {
                used++;
            }
        }
        return Math.max(0, limit - used);
    }

    /**
     * Check-up of picked numbers against the stored draws: for each prize level, how often and
     * when last those numbers would have won; how many issues each number is missing now.
     */
    private JsonObject checkup(String game, List<String> numbers) {
        List<JsonObject> history = draws(game);
        if (numbers.size() < 7 || history.isEmpty()) {
            throw new DataServer.Fail(400, "请选择6个红球和1个蓝球");
        }
        List<String> red = numbers.subList(0, numbers.size() - 1);
        String blue = numbers.get(numbers.size() - 1);
        String[] names = {"一等奖", "二等奖", "三等奖", "四等奖", "五等奖", "六等奖"};
        int[] counts = new int[6];
        JsonObject[] last = new JsonObject[6];
        for (JsonObject d : history) {
            List<String> n = strings(d, "numbers");
            int level = ssqLevel(hits(red, n.subList(0, 6)), n.get(6).equals(blue) ? 1 : 0);
            if (level > 0) {
                counts[level - 1]++;
                if (last[level - 1] == null) {
                    last[level - 1] = d;
                }
            }
        }
        JsonArray details = new JsonArray();
        int score = 0;
        for (int i = 0; i < 6; i++) {
            JsonObject det = new JsonObject();
            det.addProperty("name", names[i]);
            det.addProperty("count", String.valueOf(counts[i]));
            det.addProperty("issue", last[i] == null ? "--" : str(last[i], "issue"));
            det.addProperty("lastTime", last[i] == null ? "--" : str(last[i], "time"));
            det.add("lastNumbers", last[i] == null ? new JsonArray() : arr(last[i], "numbers").deepCopy());
            details.add(det);
            score += counts[i] * (6 - i) * 5;
        }
        JsonArray miss = new JsonArray();
        JsonArray missMax = new JsonArray();
        JsonArray p = new JsonArray();
        for (int i = 0; i < numbers.size(); i++) {
            boolean isBlue = i == numbers.size() - 1;
            int current = -1;
            int max = 0;
            int run = 0;
            int seen = 0;
            for (int k = history.size() - 1; k >= 0; k--) {
                List<String> n = strings(history.get(k), "numbers");
                boolean in = isBlue ? n.get(6).equals(numbers.get(i)) : n.subList(0, 6).contains(numbers.get(i));
                run = in ? 0 : run + 1;
                seen += in ? 1 : 0;
                max = Math.max(max, run);
            }
            current = run;
            miss.add(String.valueOf(current));
            missMax.add(String.valueOf(max));
            p.add(String.format("%.1f%%", 100.0 * seen / history.size()));
        }
        JsonObject o = new JsonObject();
        o.addProperty("game", game);
        o.addProperty("issue", str(history.get(0), "issue"));
        o.add("numbers", array(numbers));
        o.add("details", details);
        o.add("miss", miss);
        o.add("missMax", missMax);
        o.add("p", p);
        o.addProperty("score", Math.min(100, 40 + score));
        return o;
    }

    private static List<String> hits(List<String> picked, List<String> drawn) {
        List<String> out = new ArrayList<>();
        for (String s : picked) {
            if (drawn.contains(s)) {
                out.add(s);
            }
        }
        return out;
    }

    /** Prize level 1..6 of a ssq ticket with this many red and blue hits, 0 for none. */
    private static int ssqLevel(List<String> redHits, int blueHits) {
        int red = redHits.size();
        if (red == 6) {
            return blueHits == 1 ? 1 : 2;
        }
        if (red == 5) {
            return blueHits == 1 ? 3 : 4;
        }
        if (red == 4) {
            return blueHits == 1 ? 4 : 5;
        }
        if (red == 3 && blueHits == 1) {
            return 5;
        }
        return blueHits == 1 ? 6 : 0;
    }

    /** Prize level of a dlt ticket (5 front, 2 back), 0 for none. */
    private static int dltLevel(int front, int back) {
        if (front == 5) {
            return back == 2 ? 1 : back == 1 ? 2 : 3;
        }
        if (front == 4) {
            return back == 2 ? 4 : back == 1 ? 5 : 7;
        }
        if (front == 3) {
            return back == 2 ? 6 : back == 1 ? 8 : 9;
        }
        if (back == 2 || (front == 2 && back >= 1) || (front == 1 && back == 2)) {
            return 9;
        }
        return 0;
    }

    // =========================================================== matches

    private List<JsonObject> matchesOf(String sport) {
        List<JsonObject> out = st.find("matches", m -> sport.equals(str(m, "sport")) || sport.equals(str(m, "game")));
        out.sort(Comparator.comparing(m -> str(m, "matchTime")));
        return out;
    }

    /** Matches of game (jczq, jclq, football, basketball) whose play day is date. */
    private List<JsonObject> matchesOn(String game, String date) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : matchesOf(game)) {
            if (date == null || str(m, "matchTime").startsWith(date) || date.equals(str(m, "day"))) {
                out.add(m);
            }
        }
        return out;
    }

    private boolean football(JsonObject m) {
        return "football".equals(str(m, "sport"));
    }

    /** For example 周三001: the weekday of the match and the last three digits of its issue. */
    private String displayIssue(JsonObject m) {
        String issue = str(m, "issue");
        String[] week = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(Store.millis(str(m, "matchTime")));
        return week[c.get(Calendar.DAY_OF_WEEK) - 1] + issue.substring(Math.max(0, issue.length() - 3));
    }

    private JsonObject liveBase(JsonObject m) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"issue", "league", "home", "guest", "homeRank", "guestRank", "matchState", "matchTime"}) {
            if (m.has(k)) {
                o.add(k, m.get(k).deepCopy());
            }
        }
        o.addProperty("homeLogo", str(m, "homeLogo"));
        o.addProperty("guestLogo", str(m, "guestLogo"));
        o.addProperty("homeScore", num(m, "homeScore"));
        o.addProperty("guestScore", num(m, "guestScore"));
        // The match's day and number (周三001): the rows show it before the league and the time.
        o.addProperty("displayTime", displayIssue(m));
        return o;
    }

    /** A live or schedule row: the base fields plus the sport's own live fields and odds. */
    private JsonObject liveView(JsonObject m) {
        JsonObject o = liveBase(m);
        JsonObject odds = obj(m, "odds");
        if (football(m)) {
            for (String k : new String[]{"homeHalfScore", "guestHalfScore", "homeRed", "guestRed", "homeYellow", "guestYellow", "minute"}) {
                o.addProperty(k, num(m, k));
            }
            o.addProperty("letGoal", num(m, "concede"));
            o.addProperty("homePercent", num(m, "homePercent"));
            o.addProperty("guestPercent", num(m, "guestPercent"));
            o.addProperty("single", num(m, "single"));
            o.addProperty("title", str(m, "title"));
        } else {
            o.addProperty("remainTime", str(m, "remainTime"));
            o.addProperty("rf", dbl(m, "concede"));
            o.addProperty("dxf", dbl(odds, "dxfBase"));
            o.addProperty("homePercent", num(m, "homePercent"));
            o.addProperty("guestPercent", num(m, "guestPercent"));
            o.addProperty("title", str(m, "title"));
            o.addProperty("hasContent", !str(m, "analysis").isEmpty());
            o.addProperty("hasStrategy", !str(m, "strategy").isEmpty());
            JsonObject bo = new JsonObject();
            for (String k : new String[]{"sf", "rfsf", "dxf", "sfc"}) {
                bo.add(k, arr(odds, k).deepCopy());
            }
            o.add("odds", bo);
        }
        return o;
    }

    /** A row of the sports results (SoccerLotteryResultInfo / BasketballLotteryResultInfo). */
    private JsonObject sportResult(JsonObject m) {
        JsonObject odds = obj(m, "odds");
        JsonObject o = new JsonObject();
        o.addProperty("_id", str(m, "_id"));
        o.addProperty("game", str(m, "game"));
        o.addProperty("issue", str(m, "issue"));
        o.addProperty("league", str(m, "league"));
        o.addProperty("home", str(m, "home"));
        o.addProperty("away", str(m, "guest"));
        o.addProperty("match", str(m, "matchTime").length() >= 16 ? str(m, "matchTime").substring(0, 16) : str(m, "matchTime"));
        o.addProperty("concede", str(m, "concede"));
        o.addProperty("cancel", false);
        o.add("full", array(Arrays.asList(num(m, "homeScore"), num(m, "guestScore"))));
        String spf = spfResult(m, 0);
        String rq = spfResult(m, dbl(m, "concede"));
        if (football(m)) {
            o.add("half", array(Arrays.asList(num(m, "homeHalfScore"), num(m, "guestHalfScore"))));
            o.addProperty("no", num(m, "no"));
            o.addProperty("spf", oddOf(arr(odds, "spf"), spf));
            o.addProperty("rqspf", oddOf(arr(odds, "rqspf"), rq));
            o.addProperty("bf", dbl(odds, "bf"));
            o.addProperty("jq", dbl(odds, "jq"));
            o.addProperty("bqc", dbl(odds, "bqc"));
            o.addProperty("sxds", dbl(odds, "sxds"));
        } else {
            String sf = num(m, "homeScore") > num(m, "guestScore") ? "1" : "2";
            String rfsf = num(m, "homeScore") + dbl(m, "concede") > num(m, "guestScore") ? "1" : "2";
            boolean big = num(m, "homeScore") + num(m, "guestScore") > dbl(odds, "dxfBase");
            o.addProperty("spf", arr(odds, "sf").size() > 1 ? arr(odds, "sf").get("1".equals(sf) ? 1 : 0).getAsFloat() : 0);
            o.addProperty("rfspf", arr(odds, "rfsf").size() > 1 ? arr(odds, "rfsf").get("1".equals(rfsf) ? 1 : 0).getAsFloat() : 0);
            o.addProperty("dxf", arr(odds, "dxf").size() > 1 ? arr(odds, "dxf").get(big ? 0 : 1).getAsFloat() : 0);
            o.addProperty("dxfx", String.valueOf(dbl(odds, "dxfBase")));
            o.addProperty("sfc", dbl(odds, "sfc0"));
        }
        return o;
    }

    /** "3" home win, "1" draw, "0" home loss, after adding concede to the home score. */
    private static String spfResult(JsonObject m, double concede) {
        double diff = num(m, "homeScore") + concede - num(m, "guestScore");
        return diff > 0 ? "3" : diff == 0 ? "1" : "0";
    }

    private static float oddOf(JsonArray odds, String result) {
        int i = "3".equals(result) ? 0 : "1".equals(result) ? 1 : 2;
        return odds.size() > i ? odds.get(i).getAsFloat() : 0;
    }

    /** Results of a single-match issue (dc or dcsfgg): {name, cycle, issues, list}. */
    private JsonObject dcResults(String game, String issue) {
        Set<String> issues = new TreeSet<>(Collections.reverseOrder());
        for (JsonObject m : st.all("matches")) {
            if (strings(m, "games").contains(game)) {
                issues.add(str(m, "dcIssue"));
            }
        }
        String wanted = issue == null || !issues.contains(issue) ? (issues.isEmpty() ? "" : issues.iterator().next()) : issue;
        JsonArray list = new JsonArray();
        int no = 1;
        for (JsonObject m : matchesOf("football")) {
            if (strings(m, "games").contains(game) && wanted.equals(str(m, "dcIssue")) && "done".equals(str(m, "status"))) {
                JsonObject o = sportResult(m);
                o.addProperty("game", game);
                o.addProperty("issue", wanted);
                o.addProperty("no", String.valueOf(no++));
                o.addProperty("date", str(m, "matchTime").substring(0, 10));
                o.add("score", o.get("full"));
                o.addProperty("sp", o.get("rqspf").getAsFloat());
                o.addProperty("events", "dcsfgg".equals(game) ? "足球" : "");
                list.add(o);
            }
        }
        JsonObject g = game(game);
        JsonObject o = new JsonObject();
        o.addProperty("name", str(g, "name"));
        o.addProperty("cycle", str(g, "cycle"));
        o.add("issues", array(issues));
        o.add("list", list);
        return o;
    }

    private void matches() {
        // Live lists (BET_ODDS_MAIN) and the day's schedule with recommendations.
        server.route("dc", "GET", "now/{sport:football|basketball}", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject m : matchesOf(r.var("sport"))) {
                // The current match day: live matches and those of today and yesterday.
                if ("live".equals(str(m, "status")) || str(m, "matchTime").startsWith(Store.format(System.currentTimeMillis(), "yyyy-MM-dd"))
                        || str(m, "matchTime").startsWith(Store.format(System.currentTimeMillis() - 86400000L, "yyyy-MM-dd"))) {
                    out.add(liveView(m));
                }
            }
            return out;
        });
        server.route("dc", "GET", "{sport:football|basketball}/schedule/date/{date}", r -> {
            String date = Store.millis(r.var("date")) > 0 ? r.var("date") : null;
            JsonArray out = new JsonArray();
            for (JsonObject m : matchesOn(r.var("sport"), date)) {
                out.add(liveView(m));
            }
            return out;
        });
        // Betting lists: the matches open for sale, grouped by day.
        server.route("community,dc", "GET", "issues/{game:jczq|jclq}", r -> {
            Map<String, JsonArray> days = new LinkedHashMap<>();
            for (JsonObject m : matchesOf(r.var("game"))) {
                if ("init".equals(str(m, "status")) && endTime(m) > System.currentTimeMillis()) {
                    days.computeIfAbsent(str(m, "matchTime").substring(0, 10), k -> new JsonArray()).add(betItem(m));
                }
            }
            JsonArray list = new JsonArray();
            for (Map.Entry<String, JsonArray> d : days.entrySet()) {
                JsonObject day = new JsonObject();
                day.addProperty("day", Store.millis(d.getKey()));
                day.addProperty("displayDay", d.getKey());
                day.add("issues", d.getValue());
                list.add(day);
            }
            JsonObject o = new JsonObject();
            o.add("days", list);
            o.addProperty("remainTimes", remainTimes(r.user(), r.var("game"), null));
            return o;
        });
        // Basketball match detail (the app asks for one fixed issue; any stored issue answers).
        server.route("dc", "GET", "basketball/{issue}", r -> analyse(match(r.var("issue"))));
        server.route("dc", "GET", "basketball/{issue}/live/app", r -> live(match(r.var("issue"))));
        server.route("dc", "GET", "basketball/{issue}/history/app", r -> history(match(r.var("issue"))));
        server.route("dc", "GET", "basketball/{issue}/odds/{kind:sf|rfsf|dxf}", r -> {
            JsonObject m = match(r.var("issue"));
            JsonArray out = new JsonArray();
            for (JsonElement c : arr(m, "companies")) {
                out.add(companyOdds(m, c.getAsJsonObject(), r.var("kind")));
            }
            return out;
        });
        server.route("dc", "GET", "basketball/{issue}/odds/{kind:sf|rfsf|dxf}/{companyId}", r -> {
            JsonObject m = match(r.var("issue"));
            for (JsonElement e : arr(m, "companies")) {
                JsonObject c = e.getAsJsonObject();
                if (str(c, "companyId").equals(r.var("companyId"))) {
                    return companyTrend(m, c, r.var("kind"));
                }
            }
            throw new DataServer.Fail(404, "no such company");
        });
        // Match summary of the circle: the day's football matches with what plans picked.
        server.route("community", "GET", "betinfos/jczq/{date}", r -> {
            JsonArray list = new JsonArray();
            for (JsonObject m : matchesOn("jczq", r.var("date"))) {
                list.add(matchRec(m));
            }
            JsonObject o = new JsonObject();
            o.add("list", list);
            return o;
        });
    }

    private JsonObject match(String issue) {
        JsonObject m = st.first("matches", x -> issue.equals(str(x, "issue")));
        if (m == null) {
            throw new DataServer.Fail(404, "没有这场比赛");
        }
        return m;
    }

    private static long endTime(JsonObject m) {
        return Store.millis(str(m, "matchTime")) - 10 * 60000L;
    }

    private JsonObject betItem(JsonObject m) {
        JsonObject odds = obj(m, "odds");
        JsonObject o = new JsonObject();
        o.addProperty("issue", Long.parseLong(str(m, "issue")));
        o.addProperty("displayIssue", displayIssue(m));
        o.addProperty("homeTeam", str(m, "home"));
        o.addProperty("guestTeam", str(m, "guest"));
        o.addProperty("league", str(m, "league"));
        o.addProperty("matchTime", Store.millis(str(m, "matchTime")));
        o.addProperty("endTime", endTime(m));
        o.addProperty("displayMatchTime", str(m, "matchTime").substring(11, 16));
        o.addProperty("concede", dbl(m, "concede"));
        o.addProperty("dxfBase", str(odds, "dxfBase"));
        for (String k : new String[]{"spf", "rqspf", "sf", "rfsf", "dxf"}) {
            o.add(k + "Odds", arr(odds, k).deepCopy());
        }
        return o;
    }

    private JsonObject matchRec(JsonObject m) {
        JsonObject o = liveBase(m);
        boolean started = !"init".equals(str(m, "status"));
        o.addProperty("started", started);
        o.addProperty("state", str(m, "status"));
        o.addProperty("letGoal", num(m, "concede"));
        o.addProperty("bfColor", started ? 1 : 0);
        int[] spf = new int[3];
        int[] rq = new int[3];
        for (JsonObject p : st.all("posts")) {
            for (JsonElement g : arr(p, "games")) {
                JsonObject pick = g.getAsJsonObject();
                if (str(pick, "issue").equals(str(m, "issue"))) {
                    for (String s : strings(pick, "spf")) {
                        spf["3".equals(s) ? 0 : "1".equals(s) ? 1 : 2]++;
                    }
                    for (String s : strings(pick, "rqspf")) {
                        rq["3".equals(s) ? 0 : "1".equals(s) ? 1 : 2]++;
                    }
                }
            }
        }
        JsonObject bet = new JsonObject();
        bet.add("spf", percents(spf));
        bet.add("rqspf", percents(rq));
        bet.addProperty("spfCount", spf[0] + spf[1] + spf[2]);
        bet.addProperty("rqspfCount", rq[0] + rq[1] + rq[2]);
        bet.addProperty("count", spf[0] + spf[1] + spf[2] + rq[0] + rq[1] + rq[2]);
        o.add("betInfo", bet);
        return o;
    }

    private static JsonObject percents(int[] c) {
        int total = Math.max(1, c[0] + c[1] + c[2]);
        JsonObject o = new JsonObject();
        o.addProperty("win", String.valueOf((float) c[0] / total));
        o.addProperty("draw", String.valueOf((float) c[1] / total));
        o.addProperty("lose", String.valueOf((float) c[2] / total));
        return o;
    }

    private JsonObject analyse(JsonObject m) {
        JsonObject odds = obj(m, "odds");
        JsonObject o = liveBase(m);
        o.addProperty("content", str(m, "analysis"));
        o.addProperty("strategy", str(m, "strategy"));
        o.addProperty("stars", dbl(m, "stars"));
        o.addProperty("rf", dbl(m, "concede"));
        o.addProperty("dxf", str(odds, "dxfBase"));
        o.addProperty("remainTime", str(m, "remainTime"));
        o.addProperty("homePercent", num(m, "homePercent"));
        o.addProperty("guestPercent", num(m, "guestPercent"));
        int[] home = record(str(m, "home"), m);
        int[] guest = record(str(m, "guest"), m);
        o.addProperty("homeAllWins", home[0]);
        o.addProperty("homeHomeWins", home[1]);
        o.addProperty("homeGuestWins", home[2]);
        o.addProperty("guestAllWins", guest[0]);
        o.addProperty("guestHomeWins", guest[1]);
        o.addProperty("guestGuestWins", guest[2]);
        JsonObject od = new JsonObject();
        for (String k : new String[]{"sf", "rfsf", "dxf", "sfc"}) {
            JsonArray a = new JsonArray();
            for (JsonElement e : arr(odds, k)) {
                a.add(e.getAsString());
            }
            od.add(k, a);
        }
        o.add("odds", od);
        // League table: each team's rank overall, at home and away, and its records (all, home,
        // away games) as six numbers each: played, won, lost, win rate, points for and against
        // per game (the app shows the difference of the last two).
        JsonObject rank = new JsonObject();
        rank.add("homeRanks", array(Arrays.asList(str(m, "homeRank"), tableRank(str(m, "home"), m, true), tableRank(str(m, "home"), m, false))));
        rank.add("guestRanks", array(Arrays.asList(str(m, "guestRank"), tableRank(str(m, "guest"), m, true), tableRank(str(m, "guest"), m, false))));
        o.add("rank", rank);
        JsonObject history = new JsonObject();
        history.add("home", standings(str(m, "home"), m));
        history.add("guest", standings(str(m, "guest"), m));
        history.add("homeRanks", rank.get("homeRanks"));
        history.add("guestRanks", rank.get("guestRanks"));
        o.add("history", history);
        JsonObject related = new JsonObject();
        JsonArray articles = new JsonArray();
        for (JsonObject a : st.find("articles", a -> "jclq".equals(str(a, "game")))) {
            JsonObject x = new JsonObject();
            x.addProperty("id", str(a, "_id"));
            x.addProperty("title", str(a, "title"));
            articles.add(x);
        }
        JsonArray games = new JsonArray();
        for (JsonObject other : matchesOf("basketball")) {
            if (other != m && "init".equals(str(other, "status"))) {
                JsonObject x = new JsonObject();
                x.addProperty("issue", str(other, "issue"));
                x.addProperty("title", str(other, "home") + " VS " + str(other, "guest"));
                games.add(x);
            }
        }
        related.add("articles", articles);
        related.add("games", games);
        o.add("related", related);
        return o;
    }

    /** Wins of team before m: all, at home, away. */
    private int[] record(String team, JsonObject m) {
        int[] w = new int[3];
        for (JsonObject x : finishedBefore(m)) {
            boolean home = team.equals(str(x, "home"));
            boolean guest = team.equals(str(x, "guest"));
            long hs = num(x, "homeScore");
            long gs = num(x, "guestScore");
            if ((home && hs > gs) || (guest && gs > hs)) {
                w[0]++;
                w[home ? 1 : 2]++;
            }
        }
        return w;
    }

    private List<JsonObject> finishedBefore(JsonObject m) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject x : matchesOf(str(m, "sport"))) {
            if (x != m && "done".equals(str(x, "status")) && str(x, "matchTime").compareTo(str(m, "matchTime")) < 0) {
                out.add(x);
            }
        }
        Collections.reverse(out);
        return out;
    }

    /** A team's records before m: all games, home games and away games. */
    private JsonObject standings(String team, JsonObject m) {
        JsonObject o = new JsonObject();
        o.add("all", array(Arrays.asList(standing(team, m, null))));
        o.add("home", array(Arrays.asList(standing(team, m, true))));
        o.add("guest", array(Arrays.asList(standing(team, m, false))));
        return o;
    }

    /** played, won, lost, win rate, points for and against per game (atHome null: all games). */
    private String[] standing(String team, JsonObject m, Boolean atHome) {
        int played = 0;
        int won = 0;
        long pointsFor = 0;
        long pointsAgainst = 0;
        for (JsonObject x : finishedBefore(m)) {
            boolean home = team.equals(str(x, "home"));
            if ((home || team.equals(str(x, "guest"))) && (atHome == null || atHome == home)) {
                long own = home ? num(x, "homeScore") : num(x, "guestScore");
                long other = home ? num(x, "guestScore") : num(x, "homeScore");
                played++;
                won += own > other ? 1 : 0;
                pointsFor += own;
                pointsAgainst += other;
            }
        }
        int games = Math.max(1, played);
        return new String[]{String.valueOf(played), String.valueOf(won), String.valueOf(played - won),
                Math.round(won * 100.0 / games) + "%", String.valueOf(Math.round((double) pointsFor / games)),
                String.valueOf(Math.round((double) pointsAgainst / games))};
    }

    /** The team's place among the league's teams by home (or away) win rate before m. */
    private String tableRank(String team, JsonObject m, boolean atHome) {
        Set<String> teams = new TreeSet<>();
        for (JsonObject x : finishedBefore(m)) {
            if (str(x, "league").equals(str(m, "league"))) {
                teams.add(str(x, atHome ? "home" : "guest"));
            }
        }
        teams.add(team);
        List<String> order = new ArrayList<>(teams);
        order.sort(Comparator.comparing(t -> -winRate(standing(t, m, atHome))));
        return String.valueOf(order.indexOf(team) + 1);
    }

    private static double winRate(String[] standing) {
        return Double.parseDouble(standing[1]) / Math.max(1, Double.parseDouble(standing[0]));
    }

    private JsonObject matchRow(JsonObject x) {
        JsonObject o = new JsonObject();
        o.addProperty("home", str(x, "home"));
        o.addProperty("guest", str(x, "guest"));
        o.addProperty("homeScore", num(x, "homeScore"));
        o.addProperty("guestScore", num(x, "guestScore"));
        o.addProperty("league", str(x, "league"));
        o.addProperty("matchTime", str(x, "matchTime").substring(0, 10));
        return o;
    }

    private JsonObject summary(List<JsonObject> rows, String team) {
        int win = 0;
        int lose = 0;
        int df = 0;
        int xf = 0;
        for (JsonObject x : rows) {
            boolean home = team.equals(str(x, "home"));
            long own = home ? num(x, "homeScore") : num(x, "guestScore");
            long other = home ? num(x, "guestScore") : num(x, "homeScore");
            win += own > other ? 1 : 0;
            lose += own > other ? 0 : 1;
            // Games over (大分) and under (小分) the match's total-points line.
            boolean over = own + other > dbl(obj(x, "odds"), "dxfBase");
            df += over ? 1 : 0;
            xf += over ? 0 : 1;
        }
        JsonObject o = new JsonObject();
        o.addProperty("all", rows.size());
        o.addProperty("win", win);
        o.addProperty("lose", lose);
        o.addProperty("df", df);
        o.addProperty("xf", xf);
        return o;
    }

    private JsonObject teamBlock(List<JsonObject> rows, String team) {
        JsonArray list = new JsonArray();
        for (JsonObject x : rows) {
            list.add(matchRow(x));
        }
        JsonObject o = new JsonObject();
        o.add("list", list);
        o.add("summary", summary(rows, team));
        return o;
    }

    private JsonObject history(JsonObject m) {
        String home = str(m, "home");
        String guest = str(m, "guest");
        List<JsonObject> against = new ArrayList<>();
        List<JsonObject> homeRecent = new ArrayList<>();
        List<JsonObject> guestRecent = new ArrayList<>();
        for (JsonObject x : finishedBefore(m)) {
            Set<String> teams = new HashSet<>(Arrays.asList(str(x, "home"), str(x, "guest")));
            if (teams.contains(home) && teams.contains(guest)) {
                against.add(x);
            }
            if (teams.contains(home)) {
                homeRecent.add(x);
            }
            if (teams.contains(guest)) {
                guestRecent.add(x);
            }
        }
        JsonObject o = new JsonObject();
        JsonObject names = new JsonObject();
        names.addProperty("home", home);
        names.addProperty("guest", guest);
        o.add("match", names);
        o.add("against", teamBlock(against, home));
        JsonObject recent = new JsonObject();
        recent.add("home", teamBlock(homeRecent, home));
        recent.add("guest", teamBlock(guestRecent, guest));
        o.add("recent", recent);
        JsonObject future = new JsonObject();
        future.add("home", futureOf(m, home));
        future.add("guest", futureOf(m, guest));
        o.add("future", future);
        return o;
    }

    private JsonArray futureOf(JsonObject m, String team) {
        JsonArray out = new JsonArray();
        for (JsonObject x : matchesOf(str(m, "sport"))) {
            long days = (Store.millis(str(x, "matchTime")) - Store.millis(str(m, "matchTime"))) / 86400000L;
            if (x != m && days >= 0 && days <= 30 && str(x, "matchTime").compareTo(str(m, "matchTime")) > 0
                    && (team.equals(str(x, "home")) || team.equals(str(x, "guest")))) {
                JsonObject row = matchRow(x);
                row.addProperty("separate", days);
                out.add(row);
            }
        }
        return out;
    }

    private JsonObject live(JsonObject m) {
        JsonObject o = new JsonObject();
        o.addProperty("home", str(m, "home"));
        o.addProperty("guest", str(m, "guest"));
        o.addProperty("homeScore", num(m, "homeScore"));
        o.addProperty("guestScore", num(m, "guestScore"));
        o.addProperty("remainTime", str(m, "remainTime"));
        o.addProperty("matchState", num(m, "matchState"));
        JsonObject liveData = obj(m, "live");
        // Without live data (a match not started): scores of the four quarters and three
        // overtimes, the twelve team statistics, all zero, and no players.
        int[] sizes = {7, 12, 0};
        String[] parts = {"score", "stat", "player"};
        for (int i = 0; i < parts.length; i++) {
            JsonObject part = obj(liveData, parts[i]);
            if (part == null) {
                part = new JsonObject();
                part.add("home", array(Collections.nCopies(sizes[i], 0)));
                part.add("guest", array(Collections.nCopies(sizes[i], 0)));
            }
            o.add(parts[i], part.deepCopy());
        }
        return o;
    }

    private JsonObject companyOdds(JsonObject m, JsonObject c, String kind) {
        JsonArray trend = arr(obj(c, "trend"), kind);
        JsonObject first = trend.size() > 0 ? trend.get(0).getAsJsonObject() : new JsonObject();
        JsonObject last = trend.size() > 0 ? trend.get(trend.size() - 1).getAsJsonObject() : new JsonObject();
        JsonObject o = new JsonObject();
        o.addProperty("companyId", num(c, "companyId"));
        o.addProperty("companyName", str(c, "companyName"));
        o.addProperty("issue", str(m, "issue"));
        o.add("firstOdds", arr(first, "odds").deepCopy());
        o.add("odds", arr(last, "odds").deepCopy());
        o.add("oddsTrend", trendOf(first, last));
        o.addProperty("firstReturnRatio", str(first, "returnRatio"));
        o.addProperty("returnRatio", str(last, "returnRatio"));
        if ("rfsf".equals(kind)) {
            o.addProperty("firstRf", dbl(first, "rf"));
            o.addProperty("rf", dbl(last, "rf"));
        } else if ("dxf".equals(kind)) {
            o.addProperty("firstDxf", dbl(first, "dxf"));
            o.addProperty("dxf", dbl(last, "dxf"));
        }
        return o;
    }

    private static JsonArray trendOf(JsonObject from, JsonObject to) {
        JsonArray out = new JsonArray();
        JsonArray a = arr(from, "odds");
        JsonArray b = arr(to, "odds");
        for (int i = 0; i < b.size(); i++) {
            double d = b.get(i).getAsDouble() - (a.size() > i ? a.get(i).getAsDouble() : 0);
            out.add(d > 0 ? 1 : d < 0 ? -1 : 0);
        }
        return out;
    }

    private JsonObject companyTrend(JsonObject m, JsonObject c, String kind) {
        JsonArray list = new JsonArray();
        JsonObject previous = null;
        for (JsonElement e : arr(obj(c, "trend"), kind)) {
            JsonObject t = e.getAsJsonObject();
            JsonObject row = new JsonObject();
            JsonArray odds = new JsonArray();
            for (JsonElement x : arr(t, "odds")) {
                odds.add(x.getAsString());
            }
            row.add("odds", odds);
            row.add("oddsTrend", trendOf(previous == null ? t : previous, t));
            row.addProperty("returnRatio", str(t, "returnRatio"));
            row.addProperty("time", str(t, "time"));
            if ("rfsf".equals(kind)) {
                row.addProperty("rf", dbl(t, "rf"));
            } else if ("dxf".equals(kind)) {
                row.addProperty("dxf", str(t, "dxf"));
            }
            list.add(row);
            previous = t;
        }
        JsonObject o = new JsonObject();
        o.addProperty("companyId", str(c, "companyId"));
        o.addProperty("companyName", str(c, "companyName"));
        o.addProperty("issue", str(m, "issue"));
        o.add("list", list);
        return o;
    }

    // =========================================================== articles and home pages (dc)

    private int commentCount(String topicId) {
        return st.find("comments", c -> topicId.equals(str(c, "topicId"))).size();
    }

    /** An article as RecommendInfo / Panel.Articles / LotteryArticlesInfo read it. */
    private JsonObject articleView(JsonObject a) {
        JsonObject o = new JsonObject();
        o.addProperty("_id", str(a, "_id"));
        o.addProperty("articleId", str(a, "_id"));
        o.addProperty("title", str(a, "title"));
        o.addProperty("introduction", str(a, "introduction"));
        o.addProperty("thumbnail", str(a, "thumbnail"));
        o.addProperty("part", str(a, "part"));
        o.addProperty("category", str(a, "category"));
        o.addProperty("submitTime", str(a, "submitTime"));
        o.addProperty("commentCount", commentCount(str(a, "_id")));
        o.addProperty("count", num(a, "views"));
        o.addProperty("type", a.has("link") ? "browser" : "article");
        o.addProperty("link", a.has("link") ? str(a, "link") : server.projectUrl("web") + "/article/" + str(a, "_id"));
        o.addProperty("isFirst", false);
        return o;
    }

    /** Articles filed under key: their game, part id, category or a tag. */
    private List<JsonObject> articlesOf(String key) {
        List<JsonObject> out = st.find("articles", a -> key == null || key.equals(str(a, "game")) || key.equals(str(a, "partId"))
                || key.equals(str(a, "category")) || strings(a, "tags").contains(key));
        out.sort(Store.newestFirst("submitTime"));
        return out;
    }

    private JsonArray articleViews(List<JsonObject> list, int limit) {
        JsonArray out = new JsonArray();
        for (JsonObject a : list.subList(0, Math.min(limit, list.size()))) {
            out.add(articleView(a));
        }
        return out;
    }

    private JsonArray banners(String space) {
        JsonArray out = new JsonArray();
        for (JsonObject a : st.find("adverts", a -> space.equals(str(a, "space")))) {
            out.add(banner(a));
        }
        return out;
    }

    private JsonArray panels(String page) {
        JsonArray out = new JsonArray();
        for (JsonElement e : arr(obj(st.settings(), "panels"), page)) {
            JsonObject def = e.getAsJsonObject();
            JsonObject p = new JsonObject();
            p.addProperty("title", str(def, "title"));
            p.addProperty("queryId", str(def, "queryId"));
            p.add("articles", articleViews(articlesOf(str(def, "queryId")), 4));
            out.add(p);
        }
        return out;
    }

    private void articles() {
        server.route("dc", "GET", "v2/index/recommend", r -> {
            JsonObject o = new JsonObject();
            o.add("banners", banners("index"));
            JsonArray extract = new JsonArray();
            for (String category : new String[]{"digit", "sporttery", "industry"}) {
                JsonObject e = new JsonObject();
                e.addProperty("category", category);
                e.add("items", articleViews(articlesOf(category), 8));
                extract.add(e);
            }
            o.add("extract", extract);
            o.add("hot", obj(st.settings(), "hot"));
            JsonObject tips = new JsonObject();
            JsonArray tipList = new JsonArray();
            JsonArray todays = new JsonArray();
            for (JsonObject m : st.all("matches")) {
                if (m.has("tips") && "init".equals(str(m, "status"))) {
                    JsonObject t = new JsonObject();
                    t.addProperty("issue", str(m, "issue"));
                    t.addProperty("home", str(m, "home"));
                    t.addProperty("guest", str(m, "guest"));
                    t.addProperty("matchTime", str(m, "matchTime"));
                    t.addProperty("displayTime", str(m, "matchTime").substring(5, 16));
                    t.add("texts", arr(m, "tips").deepCopy());
                    tipList.add(t);
                }
                if (str(m, "matchTime").startsWith(Store.format(System.currentTimeMillis(), "yyyy-MM-dd"))) {
                    JsonObject x = liveBase(m);
                    boolean basket = !football(m);
                    int live = "done".equals(str(m, "status")) ? -1 : "live".equals(str(m, "status")) ? 1 : 0;
                    x.addProperty("isBasketBall", basket);
                    x.addProperty("live", live);
                    x.addProperty("displayIssue", displayIssue(m));
                    x.addProperty("matchType", basket ? "jclq" : "jczq");
                    x.addProperty("liveText", live == 1 ? "直播中" : live == -1 ? "已完场" : "未开赛");
                    x.addProperty("info", str(m, "title"));
                    todays.add(x);
                }
            }
            tips.addProperty("updateTime", Store.format(System.currentTimeMillis(), "HH:mm"));
            tips.add("list", tipList);
            o.add("matchTips", tips);
            o.add("match", todays);
            return o;
        });
        server.route("dc", "GET", "v3/index/sporttery", r -> {
            JsonObject o = new JsonObject();
            o.add("banners", banners("sporttery"));
            o.add("recommend", articleViews(articlesOf("sporttery"), 4));
            o.add("expert", articleViews(articlesOf("expert"), 3));
            o.add("panel", panels("sporttery"));
            JsonObject hot = obj(st.settings(), "sportHot");
            o.add("hot", hot == null ? null : hot.deepCopy());
            JsonObject match = new JsonObject();
            JsonArray recommend = new JsonArray();
            int liveCount = 0;
            for (JsonObject m : matchesOf("football")) {
                liveCount += "live".equals(str(m, "status")) ? 1 : 0;
                if (!"done".equals(str(m, "status")) && m.has("title")) {
                    JsonObject x = new JsonObject();
                    x.addProperty("issue", str(m, "issue"));
                    x.addProperty("displayIssue", displayIssue(m));
                    x.addProperty("league", str(m, "league"));
                    x.addProperty("home", str(m, "home"));
                    x.addProperty("guest", str(m, "guest"));
                    x.addProperty("homeLogo", str(m, "homeLogo"));
                    x.addProperty("guestLogo", str(m, "guestLogo"));
                    x.addProperty("matchTime", str(m, "matchTime"));
                    x.addProperty("title", str(m, "title"));
                    x.addProperty("live", "live".equals(str(m, "status")));
                    recommend.add(x);
                }
            }
            match.addProperty("liveCount", liveCount);
            match.add("recommend", recommend);
            o.add("match", match);
            o.addProperty("matchCount", matchesOf("football").size());
            return o;
        });
        server.route("dc", "GET", "index/digit", r -> {
            JsonObject o = new JsonObject();
            o.add("banners", banners("digit"));
            o.add("recommend", articleViews(articlesOf("digit"), 3));
            JsonArray extract = new JsonArray();
            for (JsonElement id : arr(st.settings(), "digitExtract")) {
                JsonObject g = game(id.getAsString());
                JsonObject e = new JsonObject();
                JsonObject gi = new JsonObject();
                gi.addProperty("_id", id.getAsString());
                gi.addProperty("name", g == null ? "其他" : str(g, "name"));
                e.add("game", gi);
                JsonArray list = new JsonArray();
                for (JsonObject a : articlesOf(id.getAsString()).subList(0, Math.min(3, articlesOf(id.getAsString()).size()))) {
                    JsonObject x = new JsonObject();
                    x.addProperty("_id", str(a, "_id"));
                    x.addProperty("title", str(a, "title"));
                    x.addProperty("submitTime", str(a, "submitTime"));
                    list.add(x);
                }
                e.add("articles", list);
                extract.add(e);
            }
            o.add("extract", extract);
            o.add("panel", panels("digit"));
            return o;
        });
        server.route("dc", "GET", "v2/index/industry", r -> {
            JsonObject o = new JsonObject();
            o.add("banners", banners("industry"));
            o.add("recommend", articleViews(articlesOf("industry"), 3));
            o.add("panel", panels("industry"));
            o.add("extract", panels("industryExtract"));
            return o;
        });
        // Article lists paged by the last id: by game/part/category, industry data and wiki.
        server.route("dc", "GET", "articles/query/{key}/first", r -> articleList(articlesOf(r.var("key")), null));
        server.route("dc", "GET", "articles/query/{key}/next/{lastId}", r -> articleList(articlesOf(r.var("key")), r.var("lastId")));
        server.route("dc", "GET", "articles/{key}/first", r -> articleList(articlesOf(r.var("key")), null));
        server.route("dc", "GET", "articles/{key}/next/{lastId}", r -> articleList(articlesOf(r.var("key")), r.var("lastId")));
        // Columns: parts/original etc. list the columns; part/{id}/articles pages one column.
        server.route("dc", "GET", "parts/{kind}", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : arr(obj(st.settings(), "columns"), r.var("kind"))) {
                JsonObject c = e.getAsJsonObject();
                JsonObject o = new JsonObject();
                o.addProperty("_id", str(c, "_id"));
                o.addProperty("part", str(c, "part"));
                o.addProperty("banner", str(c, "banner"));
                JsonArray list = new JsonArray();
                for (JsonObject a : articlesOf(str(c, "_id")).subList(0, Math.min(3, articlesOf(str(c, "_id")).size()))) {
                    JsonObject x = new JsonObject();
                    x.addProperty("_id", str(a, "_id"));
                    x.addProperty("title", str(a, "title"));
                    list.add(x);
                }
                o.add("articles", list);
                out.add(o);
            }
            return out;
        });
        server.route("dc", "GET", "part/{id}/articles/first", r -> column(r.var("id"), null));
        server.route("dc", "GET", "part/{id}/articles/next/{lastId}", r -> column(r.var("id"), r.var("lastId")));
        server.route("dc", "GET", "lottery/skills", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject g : st.find("games", g -> "digit".equals(str(g, "kind")))) {
                List<JsonObject> skills = st.find("articles", a -> str(g, "_id").equals(str(a, "game")) && "skill".equals(str(a, "partId")));
                if (skills.isEmpty()) {
                    continue;
                }
                JsonObject gi = new JsonObject();
                gi.addProperty("_id", str(g, "_id"));
                gi.addProperty("name", str(g, "name"));
                gi.addProperty("icon", str(g, "favicon"));
                JsonObject o = new JsonObject();
                o.add("game", gi);
                o.add("articles", articleViews(skills, 5));
                out.add(o);
            }
            return out;
        });
        server.route("dc", "GET", "about", r -> obj(st.settings(), "about"));
        server.route("dc", "GET", "welcome", r -> arr(st.settings(), "welcome"));
        server.route("dc", "GET", "settings/apps", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : arr(st.settings(), "apps")) {
                JsonObject a = e.getAsJsonObject().deepCopy();
                a.addProperty("image", img(str(a, "image")));
                out.add(a);
            }
            return out;
        });
        server.route("dc", "GET", "settings/keywords", r -> obj(st.settings(), "keywords"));
        server.route("dc", "GET", "banners/{channel}", r -> banners("index"));
        // Sites and games: catalogue, detail, score list and site scores.
        server.route("dc", "GET", "{kind:sites|games}/all", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject g : st.all(r.var("kind"))) {
                if (!"sites".equals(r.var("kind")) && !g.has("nav")) {
                    continue;
                }
                out.add(navigationInfo(g));
            }
            return out;
        });
        server.route("dc", "GET", "sites/{id}/scores/first", r -> siteScores(r.var("id"), "1"));
        server.route("dc", "GET", "sites/{id}/scores/next/{page}", r -> siteScores(r.var("id"), r.var("page")));
        server.route("dc", "GET", "{kind:sites|games}/{id}/articles/{list}/first", r -> articleList(articlesFor(r.var("id"), r.var("list")), null));
        server.route("dc", "GET", "{kind:sites|games}/{id}/articles/{list}/next/{lastId}", r -> articleList(articlesFor(r.var("id"), r.var("list")), r.var("lastId")));
        server.route("dc", "ANY", "sites/scores", r -> {
            JsonObject body = r.jsonObject();
            JsonObject key = obj(body, "_id");
            JsonObject u = r.requireUser();
            String siteId = key == null ? r.param("siteId", "") : str(key, "siteId");
            if (st.byId("sites", siteId) == null) {
                throw new DataServer.Fail(404, "没有这个网站");
            }
            JsonObject score = st.first("scores", s -> siteId.equals(str(s, "siteId")) && str(u, "_id").equals(str(s, "userId")));
            if (score == null) {
                score = new JsonObject();
                score.addProperty("siteId", siteId);
                score.addProperty("userId", str(u, "_id"));
                st.insert("scores", score);
            }
            for (String k : new String[]{"exp", "ana", "wid"}) {
                score.addProperty(k, Math.max(1, Math.min(5, dbl(body, k))));
            }
            score.addProperty("comment", str(body, "comment"));
            score.addProperty("updateTime", Store.format(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
            st.all("scores").remove(score);
            st.all("scores").add(0, score);
            return ok();
        });
        server.route("dc,community", "GET", "{kind:sites|games}/{id}", r -> {
            JsonObject g = st.byId(r.var("kind"), r.var("id"));
            if (g == null) {
                throw new DataServer.Fail(404, "没有找到");
            }
            return detailOf(g, r.var("kind"));
        });
    }

    private JsonObject articleList(List<JsonObject> list, String cursor) {
        JsonObject p = page(list, cursor, this::articleView);
        p.addProperty("residue", String.valueOf(p.get("residue").getAsInt()));
        return p;
    }

    private List<JsonObject> articlesFor(String id, String list) {
        List<JsonObject> out = st.find("articles", a -> (id.equals(str(a, "game")) || id.equals(str(a, "site")))
                && (list.equals(str(a, "partId")) || strings(a, "tags").contains(list)));
        out.sort(Store.newestFirst("submitTime"));
        return out;
    }

    private JsonObject column(String id, String cursor) {
        JsonObject def = null;
        for (Map.Entry<String, JsonElement> kind : obj(st.settings(), "columns").entrySet()) {
            for (JsonElement e : kind.getValue().getAsJsonArray()) {
                if (id.equals(str(e.getAsJsonObject(), "_id"))) {
                    def = e.getAsJsonObject();
                }
            }
        }
        JsonObject p = page(articlesOf(id), cursor, this::articleView);
        p.addProperty("part", str(def, "part"));
        p.addProperty("banner", str(def, "banner"));
        p.addProperty("desc", str(def, "desc"));
        return p;
    }

    /** Averages of the users' scores of a site, as text. */
    private JsonObject siteScore(JsonObject site) {
        List<JsonObject> scores = st.find("scores", s -> str(site, "_id").equals(str(s, "siteId")));
        JsonObject o = new JsonObject();
        double overall = 0;
        for (String k : new String[]{"exp", "ana", "wid"}) {
            double sum = 0;
            for (JsonObject s : scores) {
                sum += dbl(s, k);
            }
            double avg = scores.isEmpty() ? 0 : sum / scores.size();
            overall += avg / 3;
            o.addProperty(k, String.format("%.1f", avg));
        }
        o.addProperty("overall", String.format("%.1f", overall));
        o.addProperty("count", String.valueOf(scores.size()));
        return o;
    }

    private JsonObject navigationInfo(JsonObject g) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"_id", "name", "cycle", "favicon", "feature", "introduction", "platform"}) {
            if (g.has(k)) {
                o.add(k, g.get(k).deepCopy());
            }
        }
        o.addProperty("pageIndex", st.all("sites").contains(g) ? 1 : 0);
        o.add("score", st.all("sites").contains(g) ? siteScore(g) : obj(g, "score"));
        return o;
    }

    private JsonObject detailOf(JsonObject g, String kind) {
        JsonObject o = navigationInfo(g);
        if ("sites".equals(kind)) {
            o.add("score", siteScore(g));
        }
        return o;
    }

    private JsonObject siteScores(String siteId, String page) {
        List<JsonObject> scores = st.find("scores", s -> siteId.equals(str(s, "siteId")));
        return page(scores, page, s -> {
            JsonObject o = new JsonObject();
            o.addProperty("overall", String.format("%.1f", (dbl(s, "exp") + dbl(s, "ana") + dbl(s, "wid")) / 3));
            o.addProperty("comment", str(s, "comment"));
            o.addProperty("updateTime", str(s, "updateTime"));
            JsonObject u = new JsonObject();
            u.addProperty("nickname", str(user(str(s, "userId")), "nickname"));
            o.add("user", u);
            return o;
        });
    }

    // =========================================================== circle (community project)

    private static final Set<String> DIGIT = new HashSet<>(Arrays.asList("ssq", "dlt", "fc3d", "pl3"));

    private boolean isChat(JsonObject p) {
        return "chat".equals(str(p, "kind"));
    }

    private boolean isSolution(JsonObject p) {
        return "solution".equals(str(p, "kind"));
    }

    private boolean isDigit(JsonObject p) {
        return isSolution(p) && DIGIT.contains(str(p, "game"));
    }

    private boolean isSport(JsonObject p) {
        return isSolution(p) && !DIGIT.contains(str(p, "game"));
    }

    private List<JsonObject> posts(java.util.function.Predicate<JsonObject> where) {
        List<JsonObject> out = st.find("posts", where);
        out.sort((a, b) -> {
            boolean ta = a.has("isTop") && a.get("isTop").getAsBoolean();
            boolean tb = b.has("isTop") && b.get("isTop").getAsBoolean();
            return ta != tb ? (ta ? -1 : 1) : Long.compare(num(b, "submitTime"), num(a, "submitTime"));
        });
        return out;
    }

    private List<JsonObject> postComments(String postId) {
        List<JsonObject> out = st.find("postComments", c -> postId.equals(str(c, "postId")));
        out.sort(Store.newestFirst("submitTime"));
        return out;
    }

    /** A post as CircleBasePostItemInfo reads it, seen by viewer. */
    private JsonObject postView(JsonObject p, JsonObject viewer) {
        JsonObject o = author(new JsonObject(), str(p, "uid"));
        o.addProperty("_id", str(p, "_id"));
        o.addProperty("content", str(p, "content"));
        o.addProperty("submitTime", num(p, "submitTime"));
        o.addProperty("isTop", p.has("isTop") && p.get("isTop").getAsBoolean());
        List<String> likes = strings(p, "likes");
        boolean liked = viewer != null && likes.contains(str(viewer, "_id"));
        boolean disliked = viewer != null && strings(p, "unlikes").contains(str(viewer, "_id"));
        o.addProperty("wonderful", likes.size());
        o.addProperty("unWonderful", strings(p, "unlikes").size());
        o.addProperty("myWonder", liked ? 1 : disliked ? 2 : 0);
        o.addProperty("canWonder", !liked && !disliked);
        o.addProperty("commentCount", postComments(str(p, "_id")).size());
        JsonArray images = new JsonArray();
        for (String key : strings(p, "images")) {
            JsonObject i = new JsonObject();
            i.addProperty("key", key);
            i.addProperty("url", server.baseUrl() + "/communityImage/" + key);
            i.addProperty("width", 96);
            i.addProperty("height", 96);
            i.addProperty("format", "png");
            i.addProperty("colorModel", "rgb");
            i.addProperty("orientation", "Top-left");
            images.add(i);
        }
        o.add("images", images);
        if (isChat(p)) {
            o.addProperty("type", 1);
        } else if (isSport(p)) {
            o.addProperty("type", 2);
            o.add(str(p, "game"), jcView(p));
        } else if (isDigit(p)) {
            o.addProperty("type", 3);
            o.add(str(p, "game"), "ssq".equals(str(p, "game")) || "dlt".equals(str(p, "game")) ? digitView(p) : digit3View(p));
        }
        return o;
    }

    private JsonObject drawOf(String game, String issue) {
        return st.first("draws", d -> game.equals(str(d, "game")) && issue.equals(str(d, "issue")));
    }

    private static JsonArray ints(List<String> values) {
        JsonArray out = new JsonArray();
        for (String v : values) {
            out.add(Integer.parseInt(v.trim()));
        }
        return out;
    }

    /** The positions in picked of the numbers that were drawn, as the app's bonus lists hold them. */
    private static JsonArray hitPositions(List<String> picked, List<String> drawn) {
        JsonArray out = new JsonArray();
        for (int i = 0; i < picked.size(); i++) {
            if (drawn.contains(picked.get(i))) {
                out.add(i);
            }
        }
        return out;
    }

    private static List<String> twoDigits(JsonArray values) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : values) {
            out.add(String.format("%02d", e.getAsInt()));
        }
        return out;
    }

    /** A ssq/dlt plan with its draw: result, hits per group, prize level and status. */
    private JsonObject digitView(JsonObject p) {
        String game = str(p, "game");
        int reds = "ssq".equals(game) ? 6 : 5;
        JsonObject d = drawOf(game, str(p, "issue"));
        JsonObject o = new JsonObject();
        o.addProperty("issue", str(p, "issue"));
        o.addProperty("type", game);
        o.add("jh", obj(p, "jh") == null ? null : obj(p, "jh").deepCopy());
        o.add("sh", obj(p, "sh") == null ? null : obj(p, "sh").deepCopy());
        if (d == null) {
            o.addProperty("status", "init");
            o.addProperty("win", 0);
            o.addProperty("prize", 0);
            return o;
        }
        List<String> n = strings(d, "numbers");
        List<String> red = n.subList(0, reds);
        List<String> blue = n.subList(reds, n.size());
        JsonObject result = new JsonObject();
        result.add("red", ints(red));
        result.add("blue", ints(blue));
        o.add("result", result);
        JsonObject bonus = new JsonObject();
        int best = 0;
        for (String group : new String[]{"jh", "sh"}) {
            JsonObject g = obj(p, group);
            if (g == null) {
                continue;
            }
            List<String> pickedRed = twoDigits(arr(g, "red"));
            List<String> pickedBlue = twoDigits(arr(g, "blue"));
            List<String> rh = hits(pickedRed, red);
            List<String> bh = hits(pickedBlue, blue);
            JsonObject h = new JsonObject();
            h.add("red", hitPositions(pickedRed, red));
            h.add("blue", hitPositions(pickedBlue, blue));
            bonus.add(group, h);
            int level = "ssq".equals(game) ? ssqLevel(rh, bh.size()) : dltLevel(rh.size(), bh.size());
            best = level > 0 && (best == 0 || level < best) ? level : best;
        }
        o.add("bonus", bonus);
        o.addProperty("win", best > 0 ? 1 : 0);
        o.addProperty("prize", best);
        o.addProperty("status", best > 0 ? "bonus" : "done");
        return o;
    }

    /** A fc3d/pl3 plan: zx (bai/shi/ge), z3 and z6 groups against the draw. */
    private JsonObject digit3View(JsonObject p) {
        JsonObject d = drawOf(str(p, "game"), str(p, "issue"));
        JsonObject o = new JsonObject();
        o.addProperty("issue", str(p, "issue"));
        o.addProperty("type", str(p, "game"));
        for (String k : new String[]{"zx", "z3", "z6"}) {
            if (obj(p, k) != null) {
                o.add(k, obj(p, k).deepCopy());
            }
        }
        if (d == null) {
            o.addProperty("status", "init");
            o.addProperty("win", 0);
            return o;
        }
        List<String> n = strings(d, "numbers");
        o.add("result", ints(n));
        boolean win = false;
        JsonObject zx = obj(o, "zx");
        if (zx != null) {
            JsonObject jh = obj(zx, "jh");
            JsonObject bonus = new JsonObject();
            JsonObject bjh = new JsonObject();
            String[] places = {"bai", "shi", "ge"};
            boolean all = jh != null;
            for (int i = 0; i < 3; i++) {
                List<String> picked = jh == null ? new ArrayList<>() : strings(jh, places[i]);
                boolean hit = picked.contains(n.get(i));
                all &= hit;
                bjh.add(places[i], hitPositions(picked, n.subList(i, i + 1)));
            }
            bonus.add("jh", bjh);
            bonus.add("sh", hitPositions(strings(zx, "sh"), n));
            zx.add("bonus", bonus);
            win |= all;
        }
        boolean pair = new HashSet<>(n).size() == 2;
        boolean six = new HashSet<>(n).size() == 3;
        for (String k : new String[]{"z3", "z6"}) {
            JsonObject z = obj(o, k);
            if (z == null) {
                continue;
            }
            JsonObject bonus = new JsonObject();
            for (String g : new String[]{"jh", "sh"}) {
                bonus.add(g, hitPositions(strings(z, g), n));
                win |= "jh".equals(g) && (("z3".equals(k) && pair) || ("z6".equals(k) && six)) && strings(z, g).containsAll(n);
            }
            z.add("bonus", bonus);
        }
        o.addProperty("win", win ? 1 : 0);
        o.addProperty("status", win ? "bonus" : "done");
        return o;
    }

    /** A jczq/jclq plan: each picked match with its odds and, once played, its result. */
    private JsonObject jcView(JsonObject p) {
        boolean foot = "jczq".equals(str(p, "game"));
        JsonArray games = new JsonArray();
        boolean allDone = true;
        boolean allWon = true;
        double odds = 1;
        double low = 1;
        for (JsonElement e : arr(p, "games")) {
            JsonObject pick = e.getAsJsonObject();
            JsonObject m = st.first("matches", x -> str(x, "issue").equals(str(pick, "issue")));
            JsonObject g = new JsonObject();
            g.addProperty("issue", str(pick, "issue"));
            if (m == null) {
                games.add(g);
                continue;
            }
            JsonObject mo = obj(m, "odds");
            g.addProperty("displayIssue", displayIssue(m));
            g.addProperty("league", str(m, "league"));
            g.addProperty("homeTeam", str(m, "home"));
            g.addProperty("guestTeam", str(m, "guest"));
            g.addProperty("matchTime", Store.millis(str(m, "matchTime")));
            g.addProperty("displayMatchTime", str(m, "matchTime").substring(5, 16));
            g.addProperty("concede", dbl(m, "concede"));
            g.addProperty("homeScore", num(m, "homeScore"));
            g.addProperty("guestScore", num(m, "guestScore"));
            g.addProperty("homeGoal", num(m, "homeScore"));
            g.addProperty("guestGoal", num(m, "guestScore"));
            g.addProperty("dxfBase", dbl(mo, "dxfBase"));
            String[] kinds = foot ? new String[]{"spf", "rqspf"} : new String[]{"sf", "rfsf", "dxf"};
            JsonObject bonus = new JsonObject();
            boolean done = "done".equals(str(m, "status"));
            boolean won = false;
            double best = 0;
            double worst = Double.MAX_VALUE;
            for (String k : kinds) {
                g.add(k, arr(pick, k).deepCopy());
                g.add(k + "Odds", arr(mo, k).deepCopy());
                String res = resultCode(m, k);
                if (done) {
                    bonus.addProperty(k, res);
                }
                for (String s : strings(pick, k)) {
                    double odd = oddFor(mo, k, s);
                    best = Math.max(best, odd);
                    worst = Math.min(worst, odd);
                    won |= done && s.equals(res);
                }
            }
            bonus.addProperty("isBonus", won);
            g.add("bonus", bonus);
            games.add(g);
            allDone &= done;
            allWon &= won;
            odds *= best == 0 ? 1 : best;
            low *= worst == Double.MAX_VALUE ? 1 : worst;
        }
        JsonObject o = new JsonObject();
        o.addProperty("type", str(p, "game"));
        o.addProperty("playcode", str(p, "playCode"));
        o.add("games", games);
        o.addProperty("topOdds", Math.round(odds * 100) / 100.0);
        o.addProperty("bottomOdds", Math.round(low * 100) / 100.0);
        o.addProperty("status", !allDone ? "init" : allWon ? "bonus" : "done");
        if (allDone && allWon) {
            o.addProperty("bonus", Math.round(odds * 200) / 100.0);
        }
        return o;
    }

    /** The result of match m for a play: spf/rqspf "3"/"1"/"0"; sf/rfsf/dxf "1"/"2". */
    private static String resultCode(JsonObject m, String kind) {
        long hs = num(m, "homeScore");
        long gs = num(m, "guestScore");
        switch (kind) {
            case "spf":
                return spfResult(m, 0);
            case "rqspf":
                return spfResult(m, dbl(m, "concede"));
            case "sf":
                return hs > gs ? "1" : "2";
            case "rfsf":
                return hs + dbl(m, "concede") > gs ? "1" : "2";
            default:
                return hs + gs > dbl(obj(m, "odds"), "dxfBase") ? "1" : "2";
        }
    }

    private static double oddFor(JsonObject odds, String kind, String pick) {
        JsonArray a = arr(odds, kind);
        int i;
        if ("spf".equals(kind) || "rqspf".equals(kind)) {
            i = "3".equals(pick) ? 0 : "1".equals(pick) ? 1 : 2;
        } else if ("dxf".equals(kind)) {
            i = "1".equals(pick) ? 0 : 1;
        } else {
            i = "1".equals(pick) ? 1 : 0;
        }
        return a.size() > i ? a.get(i).getAsDouble() : 0;
    }

    private String postStatus(JsonObject p) {
        if (!isSolution(p)) {
            return "";
        }
        JsonObject v = postView(p, null);
        return str(obj(v, str(p, "game")), "status");
    }

    /** count, bonusCount, rate (a fraction: 0.25 is 25%) of uid's plans of the given games since the given time. */
    private double[] stats(String uid, Set<String> games, long since) {
        double count = 0;
        double bonus = 0;
        for (JsonObject p : st.all("posts")) {
            if (isSolution(p) && (uid == null || uid.equals(str(p, "uid"))) && games.contains(str(p, "game")) && num(p, "submitTime") >= since) {
                String s = postStatus(p);
                if (!"init".equals(s)) {
                    count++;
                    bonus += "bonus".equals(s) ? 1 : 0;
                }
            }
        }
        return new double[]{count, bonus, count == 0 ? 0 : Math.round(bonus * 1000 / count) / 1000.0};
    }

    private Set<String> gamesOf(String type) {
        if ("sport".equals(type)) {
            return new HashSet<>(Arrays.asList("jczq", "jclq"));
        }
        if ("digit".equals(type) || "bluemaster".equals(type)) {
            return DIGIT;
        }
        return new HashSet<>(Collections.singletonList(type));
    }

    private long since(String time) {
        long day = 86400000L;
        return "week".equals(time) ? System.currentTimeMillis() - 7 * day : "month".equals(time) ? System.currentTimeMillis() - 30 * day : 0;
    }

    /** Users ordered by their rate (then hits) in these games since then; those with plans only. */
    private List<JsonObject> ranking(Set<String> games, long since) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject u : st.all("users")) {
            double[] s = stats(str(u, "_id"), games, since);
            if (s[0] > 0) {
                JsonObject o = author(new JsonObject(), str(u, "_id"));
                o.addProperty("_id", str(u, "_id"));
                o.addProperty("count", (int) s[0]);
                o.addProperty("bonusCount", (int) s[1]);
                o.addProperty("rate", s[2]);
                out.add(o);
            }
        }
        out.sort((a, b) -> dbl(b, "rate") != dbl(a, "rate") ? Double.compare(dbl(b, "rate"), dbl(a, "rate"))
                : Long.compare(num(b, "bonusCount"), num(a, "bonusCount")));
        return out;
    }

    private int rankOf(String uid, Set<String> games, long since) {
        List<JsonObject> list = ranking(games, since);
        for (int i = 0; i < list.size(); i++) {
            if (uid.equals(str(list.get(i), "uid"))) {
                return i + 1;
            }
        }
        return 0;
    }

    private JsonObject rankEntity(String uid, Set<String> games, String time) {
        double[] s = stats(uid, games, since(time));
        JsonObject o = new JsonObject();
        o.addProperty("count", (int) s[0]);
        o.addProperty("bonusCount", (int) s[1]);
        o.addProperty("rate", s[2]);
        o.addProperty("ranking", rankOf(uid, games, since(time)));
        JsonObject display = new JsonObject();
        display.addProperty("desc", "命中率");
        display.addProperty("rate", s[2]);
        o.add("display", display);
        return o;
    }

    private boolean follows(String uid, String target) {
        return st.first("follows", f -> uid.equals(str(f, "uid")) && target.equals(str(f, "target"))) != null;
    }

    private JsonObject userInfo(JsonObject u, JsonObject viewer) {
        String uid = str(u, "_id");
        JsonObject o = author(new JsonObject(), uid);
        o.addProperty("_id", uid);
        o.addProperty("fansCount", st.find("follows", f -> uid.equals(str(f, "target"))).size());
        o.addProperty("fanCount", st.find("follows", f -> uid.equals(str(f, "target"))).size());
        o.addProperty("interestCount", st.find("follows", f -> uid.equals(str(f, "uid"))).size());
        o.addProperty("isInterest", viewer != null && follows(str(viewer, "_id"), uid));
        o.addProperty("introduction", str(u, "introduction"));
        o.addProperty("recommendInfo", str(u, "introduction"));
        return o;
    }

    private JsonObject postsPage(List<JsonObject> list, String cursor, JsonObject viewer) {
        return page(list, cursor, p -> postView(p, viewer));
    }

    private JsonObject requirePost(String id) {
        JsonObject p = st.byId("posts", id);
        if (p == null) {
            throw new DataServer.Fail(404, "内容已删除");
        }
        return p;
    }

    private void circle() {
        server.route("community", "GET", "chats", r -> postsPage(posts(this::isChat), null, r.user()));
        server.route("community", "GET", "chats/next/{id}", r -> postsPage(posts(this::isChat), r.var("id"), r.user()));
        server.route("community", "GET", "chats/{id}", r -> postView(requirePost(r.var("id")), r.user()));
        server.route("community", "POST", "chats", r -> {
            JsonObject u = r.requireUser();
            String content = str(r.jsonObject(), "content").trim();
            if (content.isEmpty() && arr(r.jsonObject(), "images").size() == 0) {
                throw new DataServer.Fail(400, "内容不能为空");
            }
            JsonObject p = new JsonObject();
            p.addProperty("kind", "chat");
            p.addProperty("typeId", 1);
            p.addProperty("uid", str(u, "_id"));
            p.addProperty("content", content);
            p.add("images", arr(r.jsonObject(), "images").deepCopy());
            p.addProperty("submitTime", System.currentTimeMillis());
            p.add("likes", new JsonArray());
            st.insert("posts", p);
            JsonObject o = ok();
            o.addProperty("_id", str(p, "_id"));
            return o;
        });
        server.route("community", "PUT", "chats/{id}/delete", r -> deletePost(r, r.var("id")));
        server.route("community", "PUT", "solutions/{id}/delete", r -> deletePost(r, r.var("id")));
        server.route("community", "GET", "solutions/{kind:digit|sport}", r -> postsPage(posts("digit".equals(r.var("kind")) ? this::isDigit : this::isSport), null, r.user()));
        server.route("community", "GET", "solutions/{kind:digit|sport}/next/{id}", r -> postsPage(posts("digit".equals(r.var("kind")) ? this::isDigit : this::isSport), r.var("id"), r.user()));
        server.route("community", "GET", "solutions/list/jczq/{issue}", r -> postsPage(plansWithMatch(r.var("issue")), null, r.user()));
        server.route("community", "GET", "solutions/list/jczq/{issue}/next/{lastId}", r -> postsPage(plansWithMatch(r.var("issue")), r.var("lastId"), r.user()));
        server.route("community", "GET", "solutions/list/{game}", r -> postsPage(posts(p -> isSolution(p) && r.var("game").equals(str(p, "game"))), null, r.user()));
        server.route("community", "GET", "solutions/list/{game}/next/{id}", r -> postsPage(posts(p -> isSolution(p) && r.var("game").equals(str(p, "game"))), r.var("id"), r.user()));
        server.route("community", "GET", "solutions/{id}", r -> postView(requirePost(r.var("id")), r.user()));
        server.route("community", "POST", "solutions", r -> sendSolution(r));
        server.route("gamble", "POST", "gamble/solution/{type}", r -> {
            r.json = wrapSolution(r.jsonObject(), r.var("type"));
            return sendSolution(r);
        });
        // Likes and comments on posts.
        server.route("community", "PUT", "posts/{id}/wonderful", r -> {
            JsonObject p = requirePost(r.var("id"));
            JsonObject u = r.requireUser();
            boolean like = !"2".equals(r.param("myWonder"));
            if (like) {
                toggleLike(p, str(u, "_id"), true);
            } else if (!strings(p, "unlikes").contains(str(u, "_id"))) {
                JsonArray unlikes = arr(p, "unlikes");
                unlikes.add(str(u, "_id"));
                p.add("unlikes", unlikes);
            }
            JsonObject o = ok();
            o.addProperty("wonderful", arr(p, "likes").size());
            o.addProperty("unWonderful", arr(p, "unlikes").size());
            o.addProperty("myWonder", like ? 1 : 2);
            return o;
        });
        server.route("community,dc", "GET", "comments/{postId}", r -> commentsPage(r.var("postId"), null));
        server.route("community,dc", "GET", "comments/{postId}/next/{id}", r -> commentsPage(r.var("postId"), r.var("id")));
        server.route("community,dc", "POST", "comments/{postId}", r -> {
            JsonObject c = addPostComment(r, r.var("postId"), str(r.jsonObject(), "content"), r.param("replyId"));
            JsonObject o = ok();
            o.addProperty("_id", str(c, "_id"));
            return o;
        });
        // Users: info, their chats and plans, follow, fans and followed, recommendations.
        server.route("community", "GET", "users/news", r -> redPoints(r.requireUser()));
        server.route("community", "GET", "users/interests/recommend", r -> {
            JsonObject viewer = r.user();
            JsonArray out = new JsonArray();
            for (JsonObject u : st.all("users")) {
                if ((viewer == null || (u != viewer && !follows(str(viewer, "_id"), str(u, "_id")))) && !str(u, "introduction").isEmpty()) {
                    out.add(userInfo(u, viewer));
                }
            }
            return out;
        });
        server.route("community", "GET", "users/interests/posts", r -> {
            JsonObject u = r.requireUser();
            JsonObject page = postsPage(followedPosts(u), null, u);
            u.addProperty("interestReadAt", System.currentTimeMillis());
            return page;
        });
        server.route("community", "GET", "users/interests/posts/next/{id}", r -> postsPage(followedPosts(r.requireUser()), r.var("id"), r.user()));
        server.route("community", "PUT", "users/interests/{uid}", r -> follow(r, r.var("uid"), true));
        server.route("community", "PUT", "users/interests/{uid}/cancel", r -> follow(r, r.var("uid"), false));
        server.route("community", "GET", "users/{uid}/info", r -> {
            JsonObject u = user(r.var("uid"));
            if (u == null) {
                throw new DataServer.Fail(404, "用户不存在");
            }
            return userInfo(u, r.user());
        });
        server.route("community", "GET", "users/{uid}/chats", r -> postsPage(posts(p -> isChat(p) && r.var("uid").equals(str(p, "uid"))), null, r.user()));
        server.route("community", "GET", "users/{uid}/chats/next/{id}", r -> postsPage(posts(p -> isChat(p) && r.var("uid").equals(str(p, "uid"))), r.var("id"), r.user()));
        server.route("community", "GET", "users/{uid}/solutions/{kind:digit|sport}", r -> sheetPlans(r, null));
        server.route("community", "GET", "users/{uid}/solutions/{kind:digit|sport}/next/{id}", r -> sheetPlans(r, r.var("id")));
        server.route("community", "GET", "users/{uid}/{type:fans|interests}", r -> fansPage(r, null));
        server.route("community", "GET", "users/{uid}/{type:fans|interests}/next/{id}", r -> fansPage(r, r.var("id")));
        // Ranks, leader board and professional recommendations.
        server.route("community", "GET", "ranks/main", r -> {
            JsonObject o = new JsonObject();
            for (String g : new String[]{"ssq", "dlt", "fc3d", "pl3", "sport", "bluemaster"}) {
                JsonArray list = new JsonArray();
                for (JsonObject x : ranking(gamesOf(g), since("week"))) {
                    if (list.size() < 5) {
                        x.addProperty("type", g);
                        list.add(x);
                    }
                }
                o.add(g, list);
            }
            return o;
        });
        server.route("community", "GET", "ranks/{type}/{time}/{page}", r -> {
            Set<String> games = gamesOf(r.var("type"));
            List<JsonObject> list = ranking(games, since(r.var("time")));
            for (JsonObject x : list) {
                x.addProperty("type", r.var("type"));
                x.addProperty("hasNew", st.first("posts", p -> str(x, "uid").equals(str(p, "uid")) && games.contains(str(p, "game"))
                        && "init".equals(postStatus(p))) != null);
                JsonObject display = new JsonObject();
                display.addProperty("desc", "命中率");
                display.addProperty("rate", dbl(x, "rate"));
                x.add("display", display);
            }
            JsonObject o = Store.page(list, r.var("page"), null, PAGE);
            JsonObject viewer = r.user();
            if (viewer != null) {
                JsonObject info = new JsonObject();
                info.addProperty("avatar", img(str(viewer, "avatar")));
                info.addProperty("nickname", str(viewer, "nickname"));
                info.addProperty("combo", num(viewer, "combo"));
                info.add("weekRank", rankEntity(str(viewer, "_id"), games, "week"));
                info.add("monthRank", rankEntity(str(viewer, "_id"), games, "month"));
                o.add("info", info);
            }
            return o;
        });
        server.route("community", "GET", "recommend/{kind:digit|sport}", r -> recommend(r.var("kind"), null, r.user()));
        server.route("community", "GET", "recommend/next/{id}", r -> {
            JsonObject p = requirePost(r.var("id"));
            return recommend(isDigit(p) ? "digit" : "sport", r.var("id"), r.user());
        });
        // Notices: comments on my chats or plans, newest first.
        server.route("community", "GET", "notices/{type:chat|solution}", r -> notices(r, null));
        server.route("community", "GET", "notices/{type:chat|solution}/next/{id}", r -> notices(r, r.var("id")));
        // Upload tokens: one key per image, the bytes then go to /upload.
        server.route("community", "POST", "file/community/image/token", r -> uploadKeys(r, "chat", "community"));
        server.route("community", "POST", "file/main/avatar/token", r -> uploadKeys(r, "avatar", "main"));
    }

    private List<JsonObject> plansWithMatch(String issue) {
        return posts(p -> {
            for (JsonElement g : arr(p, "games")) {
                if (issue.equals(str(g.getAsJsonObject(), "issue"))) {
                    return true;
                }
            }
            return false;
        });
    }

    private List<JsonObject> followedPosts(JsonObject u) {
        Set<String> targets = new HashSet<>();
        for (JsonObject f : st.find("follows", f -> str(u, "_id").equals(str(f, "uid")))) {
            targets.add(str(f, "target"));
        }
        return posts(p -> targets.contains(str(p, "uid")));
    }

    private JsonObject deletePost(DataServer.Req r, String id) {
        JsonObject p = requirePost(id);
        JsonObject u = r.requireUser();
        if (!str(p, "uid").equals(str(u, "_id")) && !(u.has("isAdmin") && u.get("isAdmin").getAsBoolean())) {
            throw new DataServer.Fail(403, "只能删除自己的内容");
        }
        st.remove("posts", id);
        st.all("postComments").removeIf(c -> id.equals(str(c, "postId")));
        return ok();
    }

    private void toggleLike(JsonObject p, String uid, boolean like) {
        JsonArray likes = arr(p, "likes");
        List<String> list = strings(p, "likes");
        if (like && !list.contains(uid)) {
            likes.add(uid);
        } else if (!like && list.contains(uid)) {
            list.remove(uid);
            likes = array(list);
        }
        p.add("likes", likes);
    }

    private JsonObject commentView(JsonObject c) {
        JsonObject o = author(new JsonObject(), str(c, "uid"));
        o.addProperty("_id", str(c, "_id"));
        o.addProperty("postId", str(c, "postId"));
        o.addProperty("content", str(c, "content"));
        o.addProperty("submitTime", num(c, "submitTime"));
        o.addProperty("postTime", Store.format(num(c, "submitTime"), "MM-dd HH:mm"));
        JsonArray replies = new JsonArray();
        JsonObject replied = st.byId("postComments", str(c, "replyId"));
        if (replied != null) {
            JsonObject x = author(new JsonObject(), str(replied, "uid"));
            x.addProperty("_id", str(replied, "_id"));
            x.addProperty("postId", str(replied, "postId"));
            x.addProperty("content", str(replied, "content"));
            x.addProperty("submitTime", num(replied, "submitTime"));
            x.addProperty("postTime", Store.format(num(replied, "submitTime"), "MM-dd HH:mm"));
            replies.add(x);
            o.add("replies", replies);
        }
        return o;
    }

    private JsonObject commentsPage(String postId, String cursor) {
        requirePost(postId);
        return page(postComments(postId), cursor, this::commentView);
    }

    private JsonObject addPostComment(DataServer.Req r, String postId, String content, String replyId) {
        requirePost(postId);
        JsonObject u = r.requireUser();
        if (content == null || content.trim().isEmpty()) {
            throw new DataServer.Fail(400, "评论内容不能为空");
        }
        JsonObject c = new JsonObject();
        c.addProperty("postId", postId);
        c.addProperty("uid", str(u, "_id"));
        c.addProperty("content", content.trim());
        if (replyId != null && !replyId.isEmpty()) {
            c.addProperty("replyId", replyId);
        }
        c.addProperty("submitTime", System.currentTimeMillis());
        return st.insert("postComments", c);
    }

    private JsonObject follow(DataServer.Req r, String target, boolean on) {
        JsonObject u = r.requireUser();
        if (user(target) == null || target.equals(str(u, "_id"))) {
            throw new DataServer.Fail(400, "不能关注该用户");
        }
        st.all("follows").removeIf(f -> str(u, "_id").equals(str(f, "uid")) && target.equals(str(f, "target")));
        if (on) {
            JsonObject f = new JsonObject();
            f.addProperty("uid", str(u, "_id"));
            f.addProperty("target", target);
            f.addProperty("time", System.currentTimeMillis());
            st.all("follows").add(f);
        }
        JsonObject o = ok();
        o.addProperty("isInterest", on);
        return o;
    }

    private JsonObject fansPage(DataServer.Req r, String cursor) {
        String uid = r.var("uid");
        boolean fans = "fans".equals(r.var("type"));
        List<JsonObject> rel = st.find("follows", f -> uid.equals(str(f, fans ? "target" : "uid")));
        rel.sort(Store.newestFirst("time"));
        JsonObject viewer = r.user();
        if (fans && viewer != null && uid.equals(str(viewer, "_id"))) {
            viewer.addProperty("fansReadAt", System.currentTimeMillis());
        }
        List<JsonObject> users = new ArrayList<>();
        for (JsonObject f : rel) {
            JsonObject u = user(str(f, fans ? "uid" : "target"));
            if (u != null) {
                users.add(u);
            }
        }
        return page(users, cursor, u -> userInfo(u, viewer));
    }

    private JsonObject sheetPlans(DataServer.Req r, String cursor) {
        String uid = r.var("uid");
        boolean digit = "digit".equals(r.var("kind"));
        JsonObject o = postsPage(posts(p -> uid.equals(str(p, "uid")) && (digit ? isDigit(p) : isSport(p))), cursor, r.user());
        JsonObject rank = new JsonObject();
        JsonObject u = user(uid);
        if (digit) {
            for (String g : new String[]{"ssq", "dlt", "fc3d", "pl3"}) {
                JsonObject x = new JsonObject();
                x.addProperty("weekRanking", rankOf(uid, gamesOf(g), since("week")));
                x.addProperty("monthRanking", rankOf(uid, gamesOf(g), since("month")));
                x.addProperty("rate", stats(uid, gamesOf(g), 0)[2]);
                rank.add(g, x);
            }
            double[] s = stats(uid, DIGIT, 0);
            JsonObject blue = new JsonObject();
            blue.addProperty("count", (int) s[0]);
            blue.addProperty("bonusCount", (int) s[1]);
            rank.add("bluemaster", blue);
        } else {
            double[] s = stats(uid, gamesOf("sport"), 0);
            JsonObject x = new JsonObject();
            x.addProperty("weekRanking", rankOf(uid, gamesOf("sport"), since("week")));
            x.addProperty("monthRanking", rankOf(uid, gamesOf("sport"), since("month")));
            x.addProperty("count", (int) s[0]);
            x.addProperty("bonusCount", (int) s[1]);
            x.addProperty("rate", s[2]);
            x.addProperty("combo", num(u, "combo"));
            rank.add("sport", x);
        }
        o.add("rank", rank);
        return o;
    }

    private JsonObject recommend(String kind, String cursor, JsonObject viewer) {
        JsonObject o = postsPage(posts(p -> (("digit".equals(kind)) ? isDigit(p) : isSport(p))
                && user(str(p, "uid")) != null && user(str(p, "uid")).has("isExpert")
                && user(str(p, "uid")).get("isExpert").getAsBoolean()), cursor, viewer);
        o.add("broadcast", obj(st.settings(), "broadcast"));
        return o;
    }

    private JsonObject redPoints(JsonObject u) {
        String uid = str(u, "_id");
        long chatRead = num(u, "chatReadAt");
        long solutionRead = num(u, "solutionReadAt");
        long fansRead = num(u, "fansReadAt");
        int chats = 0;
        int solutions = 0;
        for (JsonObject c : st.all("postComments")) {
            JsonObject p = st.byId("posts", str(c, "postId"));
            if (p != null && uid.equals(str(p, "uid")) && !uid.equals(str(c, "uid"))) {
                if (isChat(p) && num(c, "submitTime") > chatRead) {
                    chats++;
                } else if (isSolution(p) && num(c, "submitTime") > solutionRead) {
                    solutions++;
                }
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("newChatNoticeCount", chats);
        o.addProperty("newSolutionNoticeCount", solutions);
        o.addProperty("newFansCount", st.find("follows", f -> uid.equals(str(f, "target")) && num(f, "time") > fansRead).size());
        o.addProperty("newInterestCount", followedPosts(u).stream().filter(p -> num(p, "submitTime") > num(u, "interestReadAt")).count());
        return o;
    }

    private JsonObject notices(DataServer.Req r, String cursor) {
        JsonObject u = r.requireUser();
        String uid = str(u, "_id");
        boolean chat = "chat".equals(r.var("type"));
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : st.all("postComments")) {
            JsonObject p = st.byId("posts", str(c, "postId"));
            JsonObject replied = st.byId("postComments", str(c, "replyId"));
            boolean mine = (p != null && uid.equals(str(p, "uid"))) || (replied != null && uid.equals(str(replied, "uid")));
            if (p != null && mine && !uid.equals(str(c, "uid")) && isChat(p) == chat) {
                list.add(c);
            }
        }
        list.sort(Store.newestFirst("submitTime"));
        if (cursor == null) {
            u.addProperty(chat ? "chatReadAt" : "solutionReadAt", System.currentTimeMillis());
        }
        return page(list, cursor, c -> {
            JsonObject p = st.byId("posts", str(c, "postId"));
            JsonObject o = commentView(c);
            o.addProperty("commentId", str(c, "_id"));
            o.addProperty("postType", chat ? 1 : 2);
            o.addProperty("postWasDeleted", p == null);
            o.addProperty("type", chat ? 1 : 3);
            if (chat) {
                o.add("chat", postView(p, u));
            } else {
                JsonObject s = new JsonObject();
                s.addProperty("_id", str(p, "_id"));
                s.addProperty("type", str(p, "game"));
                s.addProperty("displayIssue", str(p, "issue").isEmpty() ? "" : "第" + str(p, "issue") + "期");
                s.addProperty("displaySubmitTime", Store.format(num(p, "submitTime"), "MM-dd HH:mm"));
                o.add("solution", s);
            }
            return o;
        });
    }

    private JsonArray uploadKeys(DataServer.Req r, String folder, String bucket) {
        JsonObject u = r.requireUser();
        int count = (int) Math.max(1, Math.min(9, dbl(r.jsonObject(), "count")));
        JsonArray out = new JsonArray();
        for (int i = 0; i < count; i++) {
            String key = folder + "/" + str(u, "_id") + "-" + st.newId() + ".jpg";
            JsonObject o = new JsonObject();
            o.addProperty("key", key);
            o.addProperty("token", server.uploadToken(bucket, key));
            out.add(o);
        }
        return out;
    }

    /** A plan from the app: {content, solution: {type (the game), issue, jh/sh/zx/z3/z6 or games}}. */
    private JsonObject sendSolution(DataServer.Req r) {
        JsonObject u = r.requireUser();
        JsonObject body = r.jsonObject();
        JsonObject sol = obj(body, "solution");
        String game = str(sol, "type");
        if (sol == null || game.isEmpty() || game(game) == null) {
            throw new DataServer.Fail(400, "方案内容不完整");
        }
        JsonObject p = new JsonObject();
        p.addProperty("kind", "solution");
        p.addProperty("game", game);
        p.addProperty("uid", str(u, "_id"));
        p.addProperty("content", str(body, "content"));
        p.addProperty("submitTime", System.currentTimeMillis());
        p.add("likes", new JsonArray());
        if (DIGIT.contains(game)) {
            String issue = str(sol, "issue");
            if (issue.isEmpty() || remainTimes(u, game, issue) <= 0) {
                throw new DataServer.Fail(400, "本期发布次数已用完");
            }
            p.addProperty("issue", issue);
            for (String k : new String[]{"jh", "sh", "zx", "z3", "z6"}) {
                if (obj(sol, k) != null) {
                    p.add(k, numbersOf(obj(sol, k)));
                }
            }
        } else {
            JsonArray games = arr(sol, "games");
            if (games.size() == 0) {
                throw new DataServer.Fail(400, "请选择比赛");
            }
            for (JsonElement e : games) {
                if (st.first("matches", m -> str(m, "issue").equals(str(e.getAsJsonObject(), "issue"))) == null) {
                    throw new DataServer.Fail(400, "比赛不存在: " + str(e.getAsJsonObject(), "issue"));
                }
            }
            p.addProperty("playCode", str(sol, "playCode"));
            p.add("games", games.deepCopy());
        }
        st.insert("posts", p);
        JsonObject o = ok();
        o.addProperty("_id", str(p, "_id"));
        return o;
    }

    /** Numbers as sent ("01", "7") into ints, keeping the group structure. */
    private static JsonObject numbersOf(JsonObject group) {
        JsonObject out = new JsonObject();
        for (Map.Entry<String, JsonElement> e : group.entrySet()) {
            if (e.getValue().isJsonArray()) {
                JsonArray a = new JsonArray();
                for (JsonElement x : e.getValue().getAsJsonArray()) {
                    a.add(Integer.parseInt(x.getAsString().trim()));
                }
                out.add(e.getKey(), a);
            } else if (e.getValue().isJsonObject()) {
                out.add(e.getKey(), numbersOf(e.getValue().getAsJsonObject()));
            }
        }
        return out;
    }

    private static JsonObject wrapSolution(JsonObject plans, String type) {
        if (plans.has("solution")) {
            return plans;
        }
        JsonObject sol = plans.deepCopy();
        sol.addProperty("type", type);
        JsonObject o = new JsonObject();
        o.addProperty("content", str(plans, "content"));
        o.add("solution", sol);
        return o;
    }

    // =========================================================== the older circle API
    // (COMMUNITY_MAIN + "community/..."): posts as CirclePostItemInfo, comments as
    // CircleCommentItemInfo, relationships, follow, like and delete.

    /** A post as CirclePostItemInfo reads it: images as URLs, typeId, solution for plans. */
    private JsonObject oldPostView(JsonObject p, JsonObject viewer) {
        JsonObject v = postView(p, viewer);
        JsonObject o = author(new JsonObject(), str(p, "uid"));
        o.addProperty("_id", str(p, "_id"));
        o.addProperty("content", str(p, "content"));
        o.addProperty("submitTime", num(p, "submitTime"));
        o.addProperty("commentCount", num(v, "commentCount"));
        o.addProperty("wonderful", num(v, "wonderful"));
        o.addProperty("isSupport", num(v, "myWonder") == 1);
        o.addProperty("canWonderful", num(v, "myWonder") == 0);
        o.addProperty("typeId", oldTypeId(p));
        o.addProperty("isTop", v.get("isTop").getAsBoolean());
        o.addProperty("isBroadcast", false);
        o.addProperty("introduction", str(user(str(p, "uid")), "introduction"));
        JsonArray urls = new JsonArray();
        JsonArray images2 = new JsonArray();
        for (JsonElement e : arr(v, "images")) {
            urls.add(str(e.getAsJsonObject(), "url"));
            JsonObject i = e.getAsJsonObject().deepCopy();
            images2.add(i);
        }
        o.add("images", urls);
        o.add("images2", images2);
        if (isSolution(p)) {
            JsonObject s = new JsonObject();
            s.addProperty("_id", str(p, "_id"));
            s.addProperty("type", "jczq".equals(str(p, "game")) ? "football" : str(p, "game"));
            JsonObject inner = obj(v, str(p, "game"));
            s.addProperty("status", str(inner, "status"));
            s.add("jczq".equals(str(p, "game")) ? "football" : str(p, "game"), oldSolution(p, inner));
            o.add("solution", s);
        }
        return o;
    }

    private JsonObject oldSolution(JsonObject p, JsonObject inner) {
        JsonObject o = new JsonObject();
        o.addProperty("issue", str(p, "issue"));
        o.addProperty("displayIssue", str(p, "issue"));
        o.addProperty("status", str(inner, "status"));
        if (isSport(p)) {
            JsonArray issues = new JsonArray();
            int done = 0;
            for (JsonElement e : arr(inner, "games")) {
                JsonObject g = e.getAsJsonObject().deepCopy();
                g.addProperty("issue", Long.parseLong(str(g, "issue")));
                g.addProperty("dxfBase", str(g, "dxfBase"));
                g.addProperty("endTime", num(g, "matchTime") - 600000L);
                JsonObject b = obj(g, "bonus");
                JsonObject nb = new JsonObject();
                if (b != null) {
                    for (Map.Entry<String, JsonElement> x : b.entrySet()) {
                        nb.add("isBonus".equals(x.getKey()) ? "isBonus" : x.getKey() + "Result", x.getValue());
                    }
                    done += b.has("spf") || b.has("sf") ? 1 : 0;
                }
                g.add("bonus", nb);
                issues.add(g);
            }
            o.add("issues", issues);
            o.addProperty("playCode", str(p, "playCode"));
            o.addProperty("doneCount", done);
            o.addProperty("topOdds", dbl(inner, "topOdds"));
            o.addProperty("bottomOdds", dbl(inner, "bottomOdds"));
            o.addProperty("bonus", dbl(inner, "bonus"));
        } else if (obj(p, "jh") != null || obj(p, "sh") != null) {
            for (String g : new String[]{"jh", "sh"}) {
                JsonObject group = obj(p, g);
                if (group != null) {
                    JsonObject balls = new JsonObject();
                    balls.add("red", array(twoDigits(arr(group, "red"))));
                    balls.add("blue", array(twoDigits(arr(group, "blue"))));
                    o.add(g, balls);
                }
            }
            JsonObject res = obj(inner, "result");
            if (res != null) {
                JsonObject balls = new JsonObject();
                balls.add("red", array(twoDigits(arr(res, "red"))));
                balls.add("blue", array(twoDigits(arr(res, "blue"))));
                o.add("result", balls);
                JsonObject bonus = new JsonObject();
                for (Map.Entry<String, JsonElement> x : obj(inner, "bonus").entrySet()) {
                    bonus.add(x.getKey(), x.getValue().deepCopy());
                }
                o.add("bonus", bonus);
            }
        } else {
            for (String k : new String[]{"zx", "z3", "z6"}) {
                JsonObject z = obj(p, k);
                if (z != null) {
                    JsonObject out = new JsonObject();
                    for (Map.Entry<String, JsonElement> x : z.entrySet()) {
                        out.add(x.getKey(), x.getValue().isJsonArray() ? array(strings(z, x.getKey())) : x.getValue().deepCopy());
                    }
                    o.add(k, out);
                }
            }
            o.add("result", array(strings(inner, "result")));
        }
        return o;
    }

    private JsonObject oldPostsPage(List<JsonObject> list, String cursor, JsonObject viewer) {
        JsonObject p = page(list, cursor, x -> oldPostView(x, viewer));
        p.addProperty("totalCount", list.size());
        p.addProperty("currentPage", 1);
        p.addProperty("totalPageCount", (list.size() + PAGE - 1) / PAGE);
        p.addProperty("userCount", st.all("users").size());
        return p;
    }

    private List<JsonObject> oldPosts(DataServer.Req r, String type) {
        if ("interest".equals(type)) {
            return followedPosts(r.requireUser());
        }
        return posts(p -> type.equals(String.valueOf(oldTypeId(p))));
    }

    /** The circle of a post: a chat's own; digit plans in 4 (digit lottery), jclq 3, jczq 2. */
    private long oldTypeId(JsonObject p) {
        return isChat(p) ? num(p, "typeId") : isDigit(p) ? 4 : "jclq".equals(str(p, "game")) ? 3 : 2;
    }

    private JsonObject oldComment(JsonObject c) {
        JsonObject o = author(new JsonObject(), str(c, "uid"));
        o.addProperty("_id", str(c, "_id"));
        o.addProperty("content", str(c, "content"));
        o.addProperty("submitTime", num(c, "submitTime"));
        o.addProperty("type", 0);
        o.addProperty("wonderful", 0);
        o.addProperty("isSupported", false);
        o.addProperty("reviewing", false);
        JsonArray replies = new JsonArray();
        JsonObject replied = st.byId("postComments", str(c, "replyId"));
        if (replied != null) {
            JsonObject x = author(new JsonObject(), str(replied, "uid"));
            x.addProperty("_id", str(replied, "_id"));
            x.addProperty("postId", str(replied, "postId"));
            x.addProperty("content", str(replied, "content"));
            x.addProperty("submitTime", num(replied, "submitTime"));
            replies.add(x);
        }
        o.add("replies", replies);
        return o;
    }

    private void oldCircle() {
        server.route("community", "ANY", "community/posts/hot/{page}", r -> {
            List<JsonObject> hot = posts(this::isChat);
            hot.sort((a, b) -> arr(b, "likes").size() - arr(a, "likes").size());
            JsonObject p = oldPostsPage(hot, r.var("page"), r.user());
            p.addProperty("currentPage", Integer.parseInt(r.var("page")));
            return p;
        });
        server.route("community", "ANY", "community/posts/{type}/first", r -> oldPostsPage(oldPosts(r, r.var("type")), null, r.user()));
        server.route("community", "ANY", "community/posts/{type}/next/{cursor}", r -> oldPostsPage(oldPosts(r, r.var("type")), r.var("cursor"), r.user()));
        server.route("community", "ANY", "community/posts/{type}/next", r -> oldPostsPage(oldPosts(r, r.var("type")), null, r.user()));
        server.route("community", "ANY", "community/posts/{id}/delete", r -> deletePost(r, r.var("id")));
        server.route("community", "ANY", "community/posts/{id}/wonderful", r -> {
            JsonObject p = requirePost(r.var("id"));
            toggleLike(p, str(r.requireUser(), "_id"), true);
            JsonObject o = ok();
            o.addProperty("wonderful", arr(p, "likes").size());
            return o;
        });
        server.route("community", "ANY", "community/posts/{id}", r -> oldPostView(requirePost(r.var("id")), r.user()));
        server.route("community", "ANY", "community/comments/{postId}/first", r -> page(postComments(r.var("postId")), null, this::oldComment));
        server.route("community", "ANY", "community/comments/{postId}/next/{cursor}", r -> page(postComments(r.var("postId")), r.var("cursor"), this::oldComment));
        server.route("community", "ANY", "community/comments", r -> {
            JsonObject c = addPostComment(r, r.param("postId"), r.param("content"), r.param("replyId"));
            JsonObject o = oldComment(c);
            o.addProperty("status", "ok");
            return o;
        });
        server.route("community", "ANY", "community/user/relationship/count/{uid}", r -> {
            JsonObject u = user(r.var("uid"));
            if (u == null) {
                throw new DataServer.Fail(404, "用户不存在");
            }
            JsonObject info = userInfo(u, r.user());
            info.addProperty("interestCount", String.valueOf(num(info, "interestCount")));
            info.addProperty("fanCount", String.valueOf(num(info, "fanCount")));
            return info;
        });
        server.route("community", "ANY", "community/user/{uid}/posts/first", r -> oldPostsPage(posts(p -> r.var("uid").equals(str(p, "uid"))), null, r.user()));
        server.route("community", "ANY", "community/user/{uid}/posts/next/{cursor}", r -> oldPostsPage(posts(p -> r.var("uid").equals(str(p, "uid"))), r.var("cursor"), r.user()));
        server.route("community", "ANY", "community/user/interests/{uid}/cancel", r -> follow(r, r.var("uid"), false));
        server.route("community", "ANY", "community/user/{type}/recommend", r -> {
            JsonObject viewer = r.user();
            JsonArray out = new JsonArray();
            for (JsonObject u : st.all("users")) {
                if (viewer != u && !str(u, "introduction").isEmpty()) {
                    JsonObject o = userInfo(u, viewer);
                    // no _id: a row without one is a recommended user (CirclePostItemInfo.getItemType)
                    o.remove("_id");
                    out.add(o);
                }
            }
            return out;
        });
        server.route("community", "ANY", "community/user/interests/{uid}", r -> follow(r, r.var("uid"), true));
    }

    // =========================================================== article comments (comment project)

    private List<JsonObject> topicComments(String topicId) {
        List<JsonObject> out = st.find("comments", c -> topicId.equals(str(c, "topicId")));
        out.sort(Store.newestFirst("submitTime"));
        return out;
    }

    private JsonObject articleComment(JsonObject c, JsonObject viewer) {
        JsonObject o = new JsonObject();
        JsonObject u = user(str(c, "uid"));
        o.addProperty("_id", str(c, "_id"));
        o.addProperty("uid", str(c, "uid"));
        o.addProperty("topicId", str(c, "topicId"));
        o.addProperty("nickname", u == null ? "游客" : str(u, "nickname"));
        o.addProperty("avatar", u == null ? null : img(str(u, "avatar")));
        o.addProperty("content", str(c, "content"));
        o.addProperty("source", "android");
        // The app's message rows cut the last 4 characters (".SSS") and parse "yyyy-MM-dd HH:mm:ss".
        o.addProperty("submitTime", Store.format(num(c, "submitTime"), "yyyy-MM-dd HH:mm:ss.SSS"));
        o.addProperty("submitTimeUtc", num(c, "submitTime"));
        List<String> supports = strings(c, "supports");
        o.addProperty("wonderful", supports.size());
        o.addProperty("isSupported", viewer != null && supports.contains(str(viewer, "_id")));
        o.addProperty("type", 0);
        JsonArray replies = new JsonArray();
        int floor = 1;
        for (JsonObject x = st.byId("comments", str(c, "replyId")); x != null; x = st.byId("comments", str(x, "replyId"))) {
            JsonObject ru = user(str(x, "uid"));
            JsonObject reply = new JsonObject();
            reply.addProperty("_id", str(x, "_id"));
            reply.addProperty("nickname", ru == null ? "游客" : str(ru, "nickname"));
            reply.addProperty("avatar", ru == null ? null : img(str(ru, "avatar")));
            reply.addProperty("content", str(x, "content"));
            reply.addProperty("source", "android");
            reply.addProperty("submitTime", Store.format(num(x, "submitTime"), "yyyy-MM-dd HH:mm:ss.SSS"));
            reply.addProperty("wonderful", arr(x, "supports").size());
            reply.addProperty("floorNum", floor++);
            replies.add(reply);
        }
        o.add("replies", replies);
        return o;
    }

    private JsonObject topicPage(String topicId, String cursor, JsonObject viewer) {
        List<JsonObject> list = topicComments(topicId);
        JsonObject o = page(list, cursor, c -> articleComment(c, viewer));
        if (cursor == null) {
            List<JsonObject> hottest = new ArrayList<>(list);
            hottest.removeIf(c -> arr(c, "supports").size() == 0);
            hottest.sort((a, b) -> arr(b, "supports").size() - arr(a, "supports").size());
            JsonArray h = new JsonArray();
            for (JsonObject c : hottest.subList(0, Math.min(3, hottest.size()))) {
                h.add(articleComment(c, viewer));
            }
            o.add("hottest", h);
        } else {
            o.add("hottest", new JsonArray());
        }
        return o;
    }

    /** My comments (mine) or replies to my comments (reply), as MessageInfo items. */
    private JsonObject messages(DataServer.Req r, boolean mine, String cursor) {
        JsonObject u = r.requireUser();
        String uid = str(u, "_id");
        List<JsonObject> list = st.find("comments", c -> {
            if (mine) {
                return uid.equals(str(c, "uid"));
            }
            JsonObject replied = st.byId("comments", str(c, "replyId"));
            return replied != null && uid.equals(str(replied, "uid")) && !uid.equals(str(c, "uid"));
        });
        list.sort(Store.newestFirst("submitTime"));
        if (!mine && cursor == null) {
            u.addProperty("replyReadAt", System.currentTimeMillis());
        }
        return page(list, cursor, c -> {
            JsonObject o = articleComment(c, u);
            o.addProperty("submitTime", Store.format(num(c, "submitTime"), "yyyy-MM-dd HH:mm:ss.SSS"));
            o.addProperty("postId", str(c, "topicId"));
            JsonObject a = st.byId("articles", str(c, "topicId"));
            if (a != null) {
                JsonObject art = articleView(a);
                art.addProperty("url", server.projectUrl("web") + "/article/" + str(a, "_id"));
                o.add("article", art);
            }
            JsonObject replied = st.byId("comments", str(c, "replyId"));
            if (replied != null) {
                JsonObject post = articleComment(replied, u);
                o.add("post", post);
            }
            JsonArray replies = new JsonArray();
            for (JsonObject x : st.find("comments", x -> str(c, "_id").equals(str(x, "replyId")))) {
                replies.add(articleComment(x, u));
            }
            o.add("replies", replies);
            return o;
        });
    }

    private void comments() {
        server.route("comment", "GET", "topic/{topicId}/first", r -> topicPage(r.var("topicId"), null, r.user()));
        server.route("comment", "GET", "topic/{topicId}/next/{id}", r -> topicPage(r.var("topicId"), r.var("id"), r.user()));
        server.route("comment", "POST", "comment", r -> {
            String content = r.param("content", "").trim();
            String topicId = r.param("topicId", "");
            if (content.isEmpty() || topicId.isEmpty()) {
                throw new DataServer.Fail(400, "评论内容不能为空");
            }
            JsonObject u = r.user();
            JsonObject c = new JsonObject();
            c.addProperty("topicId", topicId);
            c.addProperty("uid", u == null ? "" : str(u, "_id"));
            c.addProperty("vid", r.param("vid", ""));
            c.addProperty("content", content);
            if (r.param("replyId") != null) {
                c.addProperty("replyId", r.param("replyId"));
            }
            c.addProperty("submitTime", System.currentTimeMillis());
            c.add("supports", new JsonArray());
            st.insert("comments", c);
            JsonObject o = new JsonObject();
            o.addProperty("_id", str(c, "_id"));
            o.addProperty("content", content);
            o.addProperty("nickname", u == null ? "游客" : str(u, "nickname"));
            o.addProperty("submitTime", iso(num(c, "submitTime")));
            return o;
        });
        server.route("comment", "POST", "comment/{id}/wonderful", r -> {
            JsonObject c = st.byId("comments", r.var("id"));
            if (c == null) {
                throw new DataServer.Fail(404, "评论不存在");
            }
            JsonObject u = r.user();
            String who = u != null ? str(u, "_id") : r.param("vid", "visitor");
            JsonArray supports = arr(c, "supports");
            if (!strings(c, "supports").contains(who)) {
                supports.add(who);
                c.add("supports", supports);
            }
            JsonObject o = ok();
            o.addProperty("wonderful", supports.size());
            return o;
        });
        server.route("comment,dc", "POST", "comment/unread", r -> {
            JsonObject u = r.requireUser();
            String uid = str(u, "_id");
            int count = st.find("comments", c -> {
                JsonObject replied = st.byId("comments", str(c, "replyId"));
                return replied != null && uid.equals(str(replied, "uid")) && !uid.equals(str(c, "uid"))
                        && num(c, "submitTime") > num(u, "replyReadAt");
            }).size();
            JsonObject o = new JsonObject();
            o.addProperty("count", count);
            o.addProperty("value", count);
            return o;
        });
        server.route("comment", "POST", "comment/mine/comments/first", r -> messages(r, true, null));
        server.route("comment", "POST", "comment/mine/comments/next/{id}", r -> messages(r, true, r.var("id")));
        server.route("comment", "POST", "comment/reply/comments/first", r -> messages(r, false, null));
        server.route("comment", "POST", "comment/reply/comments/next/{id}", r -> messages(r, false, r.var("id")));
    }

    // =========================================================== gamble charts, pages, images, news, upload

    private void others() {
        // Charts: plans ranked by rate; sport, or digit by jh/sh picks; this week or all time
        // (the rank pages ask with POST and the login params, the charts tab with GET).
        server.route("gamble", "ANY", "gamble/solutions/rank/sport/{time}/{page}", r -> charts(gamesOf("sport"), null, r.var("time"), r.var("page")));
        server.route("gamble", "ANY", "gamble/solutions/rank/digit/{group}/{time}/{page}", r -> charts(DIGIT, r.var("group"), r.var("time"), r.var("page")));
        server.route("web", "ANY", "**", this::webPage);
        server.route("image,communityImage", "GET", "**", r -> server.image(r.var("**")));
        server.route("upload", "POST", "", r -> {
            String token = r.param("token");
            String key = r.param("key");
            String expected = token == null ? null : st.uploadTokens.get(token);
            if (expected == null || (key != null && !key.equals(expected))) {
                JsonObject e = new JsonObject();
                e.addProperty("error", "bad token");
                return new DataServer.Raw(401, "application/json; charset=utf-8", DataServer.GSON.toJson(e).getBytes(StandardCharsets.UTF_8));
            }
            byte[] bytes = r.parts.containsKey("file") ? r.parts.get("file") : r.body;
            st.blobs.put(expected, bytes);
            st.uploadTokens.remove(token);
            JsonObject o = new JsonObject();
            o.addProperty("key", expected);
            o.addProperty("hash", hash(bytes));
            return o;
        });
        server.route("news,dc", "GET", "Outer/GetHotList.action", r -> {
            int pn = Integer.parseInt(r.param("pn", "1"));
            // type 2 lists the digit plans, 1 the sport plans
            List<JsonObject> list = posts("2".equals(r.param("type")) ? this::isDigit : "1".equals(r.param("type")) ? this::isSport : this::isSolution);
            JsonArray items = new JsonArray();
            for (JsonObject p : list.subList(Math.min(list.size(), (pn - 1) * PAGE), Math.min(list.size(), pn * PAGE))) {
                JsonObject u = user(str(p, "uid"));
                JsonObject n = new JsonObject();
                n.addProperty("id", Math.abs(str(p, "_id").hashCode()));
                n.addProperty("memberid", str(p, "uid"));
                n.addProperty("nickname", str(u, "nickname"));
                n.addProperty("name", str(u, "nickname"));
                n.addProperty("title", str(p, "content"));
                n.addProperty("content", str(p, "content"));
                n.addProperty("pic", img(str(u, "avatar")));
                n.addProperty("time", Store.format(num(p, "submitTime"), "MM-dd HH:mm"));
                n.addProperty("gamecode", str(p, "game"));
                n.addProperty("gamename", str(game(str(p, "game")), "name"));
                JsonObject text = new JsonObject();
                text.addProperty("Item1", str(game(str(p, "game")), "name") + " ");
                text.addProperty("Item2", isSport(p) ? str(p, "content") : str(p, "issue") + "期");
                n.add("forecasttext", text);
                n.addProperty("forecasttimetext", str(p, "issue").isEmpty() ? "" : str(p, "issue") + "期");
                JsonObject first = arr(p, "games").size() > 0 ? arr(p, "games").get(0).getAsJsonObject() : null;
                JsonObject m = first == null ? null : st.first("matches", x -> str(x, "issue").equals(str(first, "issue")));
                if (m != null) {
                    JsonObject f = new JsonObject();
                    f.addProperty("gamename", str(game(str(p, "game")), "name"));
                    f.addProperty("hometeam", str(m, "home"));
                    f.addProperty("guestteam", str(m, "guest"));
                    f.addProperty("leaguename", str(m, "league"));
                    f.addProperty("playcode", str(p, "playCode"));
                    f.addProperty("concede", dbl(m, "concede"));
                    n.add("forecast", f);
                    n.addProperty("forecasttimetext1", str(m, "matchTime").substring(5, 16));
                }
                n.addProperty("commentcount", postComments(str(p, "_id")).size());
                n.addProperty("good", arr(p, "likes").size());
                n.addProperty("iswin", "bonus".equals(postStatus(p)));
                n.addProperty("ismaster", u != null && u.has("isExpert") && u.get("isExpert").getAsBoolean());
                items.add(n);
            }
            JsonObject model = new JsonObject();
            // l: the plans left after this page; the list asks for more while it is above zero
            model.addProperty("l", Math.max(0, list.size() - pn * PAGE));
            // pn: the page served; the list asks for the one after it
            model.addProperty("pn", pn);
            model.add("list", items);
            JsonObject o = new JsonObject();
            o.addProperty("status", 0);
            o.addProperty("message", "ok");
            // The logged-in member's balance ("money") goes with every page.
            JsonArray addition = new JsonArray();
            JsonObject member = r.user();
            if (member != null) {
                JsonObject money = new JsonObject();
                money.addProperty("Key", "money");
                money.addProperty("Value", String.valueOf(num(member, "money")));
                addition.add(money);
            }
            o.add("addition", addition);
            o.add("model", model);
            return o;
        });
    }

    private JsonObject charts(Set<String> games, String group, String time, String page) {
        List<JsonObject> list = new ArrayList<>();
        long from = "week".equals(time) ? since("week") : 0;
        for (JsonObject x : ranking(games, from)) {
            String uid = str(x, "uid");
            JsonObject o = new JsonObject();
            o.addProperty("uid", uid);
            o.addProperty("nickname", str(x, "nickname"));
            o.addProperty("avatar", str(x, "avatar"));
            o.addProperty("total", num(x, "count"));
            o.addProperty("bonus", num(x, "bonusCount"));
            o.addProperty("profitRate", dbl(x, "rate"));
            o.addProperty("issueRate", dbl(x, "rate"));
            o.addProperty("jRate", dbl(x, "rate"));
            o.addProperty("sRate", stats(uid, games, from)[2]);
            o.addProperty("hasNew", st.first("posts", p -> uid.equals(str(p, "uid")) && games.contains(str(p, "game"))
                    && num(p, "submitTime") > System.currentTimeMillis() - 86400000L) != null);
            if (group == null || st.first("posts", p -> uid.equals(str(p, "uid")) && games.contains(str(p, "game")) && p.has(group)) != null
                    || !DIGIT.containsAll(games)) {
                list.add(o);
            }
        }
        int current = Math.max(1, Integer.parseInt(page));
        JsonObject p = Store.page(list, String.valueOf(current), null, PAGE);
        p.addProperty("currentPage", current);
        p.addProperty("totalPageCount", Math.max(1, (list.size() + PAGE - 1) / PAGE));
        return p;
    }

    /** The web project: article pages and simple pages for every other path. */
    private DataServer.Raw webPage(DataServer.Req r) {
        String path = r.path == null ? "" : r.path;
        String title;
        StringBuilder body = new StringBuilder();
        JsonObject a = path.startsWith("article/") ? st.byId("articles", path.substring(8)) : null;
        if (a != null) {
            title = str(a, "title");
            body.append("<p class=\"time\">").append(esc(str(a, "submitTime"))).append("</p>");
            body.append("<img src=\"").append(server.baseUrl()).append("/image/").append(esc(str(a, "thumbnail").replaceFirst("^/", ""))).append("\">");
            body.append(str(a, "content").isEmpty() ? "<p>" + esc(str(a, "introduction")) + "</p>" : str(a, "content"));
            body.append("<p>评论 ").append(commentCount(str(a, "_id"))).append("</p>");
            body.append(bridgeScript(a, server.projectUrl("web") + "/" + path));
        } else {
            title = str(obj(st.settings(), "pageTitles"), path.split("/")[0]);
            title = title.isEmpty() ? "页面" : title;
            body.append("<p>").append(esc("/" + path)).append("</p>");
        }
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + esc(title) + "</title></head><body><h1>" + esc(title) + "</h1>" + body + "</body></html>";
        return new DataServer.Raw(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * What an article page tells the app through its bridge: each command is a JSON object
     * {action, type, arguments:{item0}} opened as "vipc://" + base64(JSON), one after another.
     */
    private String bridgeScript(JsonObject a, String url) {
        String[][] puts = {{"articleId", str(a, "_id")}, {"topicId", str(a, "_id")},
                {"commentCount", String.valueOf(commentCount(str(a, "_id")))}, {"articleTitle", str(a, "title")},
                {"articleAbout", str(a, "introduction")}, {"url", url}};
        StringBuilder js = new StringBuilder("<script>var bridge = [");
        for (String[] put : puts) {
            JsonObject command = new JsonObject();
            command.addProperty("action", "put");
            command.addProperty("type", put[0]);
            JsonObject arguments = new JsonObject();
            arguments.addProperty("item0", put[1]);
            command.add("arguments", arguments);
            js.append("'vipc://").append(Base64.getEncoder().encodeToString(DataServer.GSON.toJson(command).getBytes(StandardCharsets.UTF_8))).append("',");
        }
        return js.append("];\nbridge.forEach(function (u, i) { setTimeout(function () { location.href = u; }, 50 * i); });</script>").toString();
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static String hash(byte[] bytes) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-1").digest(bytes)) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            return String.valueOf(Arrays.hashCode(bytes));
        }
    }
}
