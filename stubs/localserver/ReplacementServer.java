/*
 * Stands in for the app's backend, which can't be had here: a small working replacement server for
 * every endpoint the app calls on its `.example` hosts (POST JSON under /keyboard/..., the screenshot
 * multipart upload, /sensors and /multiSensors, and GET downloads under /files/...). The app is
 * pointed at it with the system property app.net.baseUrl (or APP_NET_BASE_URL).
 *
 * It keeps real state: anonymous users per device and logged-in users per xid, their extras,
 * ordered keyboard lists, intimacy, closed accounts, orders, feedback and received trace events.
 * Where the real service would use AI or an outside service it computes deterministically from the
 * request: replies from the words and the persona, screenshot replies from the SHA-256 of the
 * uploaded bytes, voice audio synthesised as a WAV from the text, the SMS code from the mobile
 * number (its last 6 digits), and free-use counters that run out into code 201/202 for non-VIP
 * users. It has no way to mark an order paid: only test code does that (src/test/java/localserver).
 * Catalogue data lives in data/*.json beside this class. Every answer is HTTP 200 with the envelope
 * {code, msg, data}.
 */
package localserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public final class ReplacementServer {

    /** Business codes the app reacts to. */
    static final int OK = 0, NO_FREE = 201, VIP_ONLY = 202, CLOSED = 205;

    private final HttpServer http;
    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    // ---- catalogue (data/*.json) ----
    private final JsonObject config = load("config.json").getAsJsonObject();
    private final JsonObject personas = load("personas.json").getAsJsonObject();
    private final JsonArray topics = load("prologue.json").getAsJsonArray();
    private final JsonArray screenshotCategories = load("screenshot_categories.json").getAsJsonArray();
    private final JsonObject voices = load("voices.json").getAsJsonObject();
    private final JsonArray tutorials = load("tutorials.json").getAsJsonArray();
    private final JsonObject home = load("home.json").getAsJsonObject();
    private final JsonObject member = load("member.json").getAsJsonObject();
    private final JsonArray intimacy = load("intimacy.json").getAsJsonArray();
    private final JsonObject feedbackConfig = load("feedback_config.json").getAsJsonObject();
    private final JsonObject upgrade = load("upgrade.json").getAsJsonObject();
    private final JsonObject replies = load("replies.json").getAsJsonObject();

    // ---- state ----
    final Object lock = new Object();
    private final Map<String, User> byDevice = new HashMap<>();
    final Map<String, User> byXid = new HashMap<>();
    final Map<String, Order> orders = new LinkedHashMap<>();
    private final Map<Integer, Integer> addCounts = new HashMap<>();
    private final List<JsonObject> feedback = new ArrayList<>();
    private final List<JsonObject> traceEvents = new ArrayList<>();
    private boolean refuseTraceBatches;
    private int refusedTraceBatches, heartbeats;
    private final Map<String, byte[]> files = new HashMap<>();
    private final AtomicInteger userSeq = new AtomicInteger(10000);
    private final AtomicInteger orderSeq = new AtomicInteger(1);

    static final class User {
        String userId, userXid = "", deviceId, mobile, wechat, huawei, nickName, avatar;
        int vipType;
        String vipOfType, exp;
        String gender, birthday, starSign, feature;
        Integer age, close;
        List<Integer> keyboards = new ArrayList<>();
        int speechFree, prologueFree, screenshotFree, prologueAsked;
        boolean closed;
    }

    static final class Order {
        String prepayId, userId, userXid, productId;
        int payType;
        boolean paid;
    }

    private ReplacementServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newFixedThreadPool(4));
    }

    public static ReplacementServer start(int port) {
        try {
            ReplacementServer s = new ReplacementServer(port);
            s.http.start();
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("cannot start the replacement server on port " + port, e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        http.stop(0);
        ((java.util.concurrent.ExecutorService) http.getExecutor()).shutdownNow();
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        ReplacementServer s = start(port);
        System.out.println("replacement server at " + s.baseUrl());
    }

    // ---- for tests only ----

    /** Publishes a newer app version through /keyboard/upgrade (the catalogue's is the app's own). */
    public void setLatestVersion(int versionCode, String versionName) {
        synchronized (lock) {
            upgrade.addProperty("version_code", versionCode);
            upgrade.addProperty("version_name", versionName);
            upgrade.addProperty("apk_url", "/files/apk/app-" + versionName + ".apk");
        }
    }

    /** Puts an offer into the home data under [key] (e.g. "special_activities_close", sent while a campaign runs). */
    public void setHomeOffer(String key, String json) {
        synchronized (lock) {
            home.add(key, JsonParser.parseString(json));
        }
    }

    /** Puts a value into the config /keyboard/common/config/v2 answers with (e.g. "pay_login_intercept", "true"). */
    public void setConfig(String key, String json) {
        synchronized (lock) {
            config.add(key, JsonParser.parseString(json));
        }
    }

    /** Trace events received through /sensors and /multiSensors, oldest first. */
    public List<JsonObject> traceEvents() {
        synchronized (lock) {
            return Collections.unmodifiableList(new ArrayList<>(traceEvents));
        }
    }

    /** While set, /multiSensors refuses every batch (code 500, nothing stored), as a failing trace service would. */
    public void setRefuseTraceBatches(boolean refuse) {
        synchronized (lock) {
            refuseTraceBatches = refuse;
        }
    }

    /** Trace batches refused so far. */
    public int refusedTraceBatches() {
        synchronized (lock) {
            return refusedTraceBatches;
        }
    }

    /** Heartbeats received through /keyboard/push/heartbeat. */
    public int heartbeats() {
        synchronized (lock) {
            return heartbeats;
        }
    }

    /** Feedback received through /keyboard/feedback/submit, oldest first. */
    public List<JsonObject> feedback() {
        synchronized (lock) {
            return Collections.unmodifiableList(new ArrayList<>(feedback));
        }
    }

    /** Prepay ids of the orders made so far, oldest first. */
    public List<String> orderIds() {
        synchronized (lock) {
            return new ArrayList<>(orders.keySet());
        }
    }

    /** The product an order was made for. */
    public String orderProduct(String prepayId) {
        synchronized (lock) {
            Order o = orders.get(prepayId);
            return o == null ? null : o.productId;
        }
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String base = "http://" + firstNonBlank(ex.getRequestHeaders().getFirst("Host"), "127.0.0.1:" + port());
            byte[] bodyBytes = ex.getRequestBody().readAllBytes();
            if (path.startsWith("/files/")) {
                byte[] f;
                synchronized (lock) {
                    f = fileFor(path);
                }
                if (f == null) {
                    send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 200, contentType(path), f);
                }
                return;
            }
            Object reply;
            String ct = firstNonBlank(ex.getRequestHeaders().getFirst("Content-Type"), "");
            synchronized (lock) {
                if (ct.startsWith("multipart/form-data")) {
                    reply = multipart(path, base, ct, bodyBytes);
                } else {
                    JsonObject body = parseObject(new String(bodyBytes, StandardCharsets.UTF_8));
                    reply = route(path, base, body);
                }
            }
            send(ex, 200, "application/json; charset=utf-8", gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            send(ex, 200, "application/json; charset=utf-8",
                    gson.toJson(envelope(500, "服务异常: " + e.getMessage(), null)).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private static String contentType(String path) {
        if (path.endsWith(".wav")) return "audio/wav";
        if (path.endsWith(".png")) return "image/png";
        if (path.endsWith(".jpg")) return "image/jpeg";
        if (path.endsWith(".mp4")) return "video/mp4";
        if (path.endsWith(".apk")) return "application/vnd.android.package-archive";
        return "application/octet-stream";
    }

    private Object route(String path, String base, JsonObject b) {
        switch (path) {
            case "/keyboard/common/config/v2": return ok(absolutize(config.deepCopy(), base));
            case "/keyboard/user/info": {
                User u = user(b);
                if (u.closed) return envelope(CLOSED, "账号已注销，是否取消注销？", null);
                return ok(userBean(u));
            }
            case "/keyboard/user/code": {
                String mobile = str(b, "mobile");
                if (!validMobile(mobile)) return envelope(1001, "请输入正确的手机号", null);
                return ok(0);
            }
            case "/keyboard/user/login/mobile/v4": {
                String mobile = str(b, "mobile");
                if (!validMobile(mobile)) return envelope(1001, "请输入正确的手机号", null);
                if (!smsCode(mobile).equals(str(b, "code"))) return envelope(1002, "验证码错误", null);
                User u = login(b, "m:" + mobile);
                u.mobile = mobile;
                if (u.gender == null && !str(b, "gender").isEmpty()) u.gender = str(b, "gender");
                return ok(userBean(u));
            }
            case "/keyboard/user/bind/mobile": {
                String mobile = str(b, "mobile");
                if (!validMobile(mobile)) return envelope(1001, "请输入正确的手机号", null);
                if (!smsCode(mobile).equals(str(b, "code"))) return envelope(1002, "验证码错误", null);
                User u = user(b);
                if (u.userXid.isEmpty()) return envelope(1003, "请先登录", null);
                u.mobile = mobile;
                return ok(userBean(u));
            }
            case "/keyboard/user/login/mobile/v5": {
                String token = str(b, "login_token");
                if (token.isEmpty()) return envelope(1004, "一键登录失败", null);
                return ok(userBean(login(b, "jg:" + token)));
            }
            case "/keyboard/user/login/wechat/v3": {
                String code = str(b, "code");
                if (code.isEmpty()) return envelope(1005, "微信授权失败", null);
                User u = login(b, "wx:" + code);
                u.wechat = "wx_" + hex(sha("wx:" + code)).substring(0, 12);
                return ok(userBean(u));
            }
            case "/keyboard/user/bind/wechat/v2": {
                String code = str(b, "code");
                if (code.isEmpty()) return envelope(1005, "微信授权失败", null);
                User u = user(b);
                u.wechat = "wx_" + hex(sha("wx:" + code)).substring(0, 12);
                return ok(userBean(u));
            }
            case "/keyboard/user/login/huawei/v1":
            case "/keyboard/user/bind/huawei/v1": {
                String union = firstNonBlank(str(b, "union_id"), str(b, "open_id"));
                if (union.isEmpty()) return envelope(1006, "华为授权失败", null);
                User u = path.contains("login") ? login(b, "hw:" + union) : user(b);
                u.huawei = union;
                if (!str(b, "display_name").isEmpty()) u.nickName = str(b, "display_name");
                if (!str(b, "head_picture_url").isEmpty()) u.avatar = str(b, "head_picture_url");
                return ok(userBean(u));
            }
            case "/keyboard/user/logoff": {
                User u = user(b);
                int status = intOf(b, "status", 0);
                // An account already closed (e.g. from another device) cannot be closed again.
                if (status == 1 && u.closed) return envelope(1008, "账号已注销", null);
                if (status == 1) u.closed = true;
                else if (status == 2) u.closed = false;
                else return envelope(1007, "参数错误", null);
                return ok(null);
            }
            case "/keyboard/user/preset/upd":
            case "/keyboard/user/preset/v2":
            case "/keyboard/user/skip": {
                User u = user(b);
                if (b.has("gender") || !path.endsWith("upd")) u.gender = firstNonBlank(str(b, "gender"), u.gender, "男");
                if (b.has("birthday")) u.birthday = str(b, "birthday");
                if (b.has("age")) u.age = intOf(b, "age", 0);
                if (b.has("star_sign")) u.starSign = str(b, "star_sign");
                if (b.has("feature")) u.feature = str(b, "feature");
                if (b.has("ids") && b.get("ids").isJsonArray()) {
                    List<Integer> chosen = new ArrayList<>();
                    for (JsonElement e : b.getAsJsonArray("ids")) if (personaById(e.getAsInt()) != null) chosen.add(e.getAsInt());
                    for (Integer id : u.keyboards) if (!chosen.contains(id)) chosen.add(id);
                    u.keyboards = chosen;
                }
                return ok(userBean(u));
            }
            case "/keyboard/feature/list": {
                JsonArray out = new JsonArray();
                String gender = firstNonBlank(str(b, "gender"), user(b).gender, "男");
                for (JsonElement e : personas.getAsJsonArray("features")) {
                    JsonObject f = e.getAsJsonObject();
                    if (strOf(f, "gender", gender).equals(gender)) out.add(f);
                }
                return ok(out);
            }
            case "/keyboard/user/keyboard/list/v2": {
                User u = user(b);
                JsonObject data = new JsonObject();
                data.add("keyboards", keyboardInfos(u));
                JsonArray plugs = new JsonArray();
                for (JsonObject p : rankedPersonas("")) {
                    if (plugs.size() >= 6) break;
                    plugs.add(characterItem(p, u, base));
                }
                data.add("plugs", plugs);
                return ok(data);
            }
            case "/keyboard/user/keyboard/add": {
                User u = user(b);
                int id = intOf(b, "id", -1);
                JsonObject p = personaById(id);
                if (p == null) return envelope(1010, "人设不存在", null);
                if (u.keyboards.contains(id)) return envelope(1011, "已添加到键盘", null);
                if (intOf(p, "is_vip", 1) == 0 && !isVip(u)) return envelope(VIP_ONLY, "开通会员后可添加", null);
                u.keyboards.add(id);
                addCounts.merge(id, 1, Integer::sum);
                return ok(1);
            }
            case "/keyboard/user/keyboard/update/v2": {
                User u = user(b);
                List<Integer> ids = new ArrayList<>();
                if (b.has("ids") && b.get("ids").isJsonArray()) {
                    for (JsonElement e : b.getAsJsonArray("ids")) {
                        int id = e.getAsInt();
                        if (personaById(id) != null && !ids.contains(id)) ids.add(id);
                    }
                }
                if (ids.isEmpty()) return envelope(1012, "至少保留一个键盘", null);
                u.keyboards = ids;
                return ok(keyboardInfos(u));
            }
            case "/keyboard/persona/info": {
                User u = user(b);
                String gender = firstNonBlank(str(b, "gender"), u.gender, "男");
                JsonArray out = new JsonArray();
                for (JsonElement e : personas.getAsJsonArray("categories")) {
                    JsonObject c = e.getAsJsonObject();
                    JsonArray info = new JsonArray();
                    for (JsonElement idEl : c.getAsJsonArray("ids")) {
                        JsonObject p = personaById(idEl.getAsInt());
                        if (p != null && forGender(p, gender)) info.add(characterItem(p, u, base));
                    }
                    JsonObject cat = new JsonObject();
                    cat.addProperty("category", strOf(c, "category", ""));
                    cat.add("info", info);
                    cat.addProperty("show_order", intOf(c, "show_order", 0));
                    out.add(cat);
                }
                return ok(out);
            }
            case "/keyboard/persona/rank/list": {
                User u = user(b);
                JsonArray out = new JsonArray();
                for (JsonObject p : rankedPersonas(str(b, "category"))) out.add(characterItem(p, u, base));
                return ok(out);
            }
            case "/keyboard/persona/hot/list": {
                User u = user(b);
                JsonArray out = new JsonArray();
                for (JsonObject p : rankedPersonas("week")) {
                    if (out.size() >= 6) break;
                    out.add(characterItem(p, u, base));
                }
                return ok(out);
            }
            case "/keyboard/persona/search": {
                User u = user(b);
                String name = str(b, "name").toLowerCase(Locale.ROOT);
                JsonArray out = new JsonArray();
                for (JsonElement e : personas.getAsJsonArray("personas")) {
                    JsonObject p = e.getAsJsonObject();
                    if (strOf(p, "name", "").toLowerCase(Locale.ROOT).contains(name)) out.add(characterItem(p, u, base));
                }
                return ok(out);
            }
            case "/keyboard/persona/search/conf": {
                User u = user(b);
                JsonObject data = new JsonObject();
                data.add("hot_words", personas.get("hot_words"));
                JsonArray ranks = new JsonArray();
                for (JsonObject p : rankedPersonas("")) {
                    if (ranks.size() >= 3) break;
                    ranks.add(characterItem(p, u, base));
                }
                data.add("hot_ranks", ranks);
                return ok(data);
            }
            case "/keyboard/persona/speech/v2": return personaSpeech(b);
            case "/keyboard/prologue/info": return ok(topics);
            case "/keyboard/prologue/speech": return prologueSpeech(b);
            case "/keyboard/screenshot/info": return ok(screenshotCategories);
            case "/keyboard/voice/info/list": return ok(voiceList("categories", base));
            case "/keyboard/voice/new/list": return ok(voiceList("new", base));
            case "/keyboard/voice/speech/v2": return voiceSpeech(b, base);
            case "/keyboard/close/list": return ok(intimacy);
            case "/keyboard/user/close": {
                User u = user(b);
                int close = intOf(b, "close", -1);
                if (close < 0 || close > 100) return envelope(1013, "亲密度超出范围", null);
                u.close = close;
                return ok(userBean(u));
            }
            case "/keyboard/course/list": return ok(absolutize(tutorials.deepCopy(), base));
            case "/keyboard/feedback/config": return ok(feedbackConfig);
            case "/keyboard/feedback/submit": {
                if (str(b, "content").isBlank()) return envelope(1014, "请填写反馈内容", null);
                feedback.add(b);
                return ok(feedback.size());
            }
            case "/keyboard/upgrade": {
                // A request that does not say its version is taken as up to date.
                int current = intOf(b, "version_code", Integer.MAX_VALUE);
                if (intOf(upgrade, "version_code", 0) <= current) return ok(null);
                return ok(absolutize(upgrade.deepCopy(), base));
            }
            case "/keyboard/home/info": {
                User u = user(b);
                JsonObject data = absolutize(home.deepCopy(), base).getAsJsonObject();
                data.add("keyboards", keyboardInfos(u));
                // A non-VIP user's latest unpaid order comes back as no_paid, with 15 minutes to pay it.
                Order unpaid = null;
                for (Order o : orders.values()) if (o.userId.equals(u.userId) && !o.paid) unpaid = o;
                JsonObject product = unpaid == null || isVip(u) ? null : findProduct(unpaid.productId);
                if (product != null) {
                    JsonObject noPaid = new JsonObject();
                    noPaid.addProperty("title", strOf(product, "title", ""));
                    noPaid.addProperty("productId", unpaid.productId);
                    noPaid.add("price", product.get("price"));
                    noPaid.add("coupon_value", product.get("coupon_value"));
                    noPaid.addProperty("type", intOf(product, "type", 0));
                    noPaid.addProperty("pay_type", unpaid.payType);
                    noPaid.addProperty("sign_type", intOf(product, "sign_type", 0));
                    noPaid.addProperty("expire", 900);
                    data.add("no_paid", noPaid);
                }
                return ok(data);
            }
            case "/keyboard/member/config": return ok(absolutize(member.deepCopy(), base));
            case "/keyboard/android/prepay": return prepay(b);
            case "/keyboard/android/pay/query": {
                Order o = orders.get(str(b, "prepay_id"));
                if (o == null) return envelope(1020, "订单不存在", null);
                if (!o.paid) return envelope(1021, "订单未支付", null);
                return ok(0);
            }
            case "/keyboard/member/signQuery": return ok(0);
            case "/keyboard/push/heartbeat": {
                heartbeats++;
                return ok(1);
            }
            case "/sensors": {
                traceEvents.add(b);
                return ok(null);
            }
            case "/multiSensors": {
                if (refuseTraceBatches) {
                    refusedTraceBatches++;
                    return envelope(500, "埋点服务不可用", null);
                }
                JsonElement events = b.has("events") ? b.get("events") : b.has("list") ? b.get("list") : b.get("data");
                if (events != null && events.isJsonArray()) {
                    for (JsonElement e : events.getAsJsonArray()) if (e.isJsonObject()) traceEvents.add(e.getAsJsonObject());
                } else {
                    traceEvents.add(b);
                }
                return ok(null);
            }
            default: return envelope(404, "未知接口: " + path, null);
        }
    }

    // ---- users ----

    /** The user a request speaks for: by user_xid when logged in, else the anonymous device user. */
    private User user(JsonObject b) {
        String xid = str(b, "user_xid");
        if (!xid.isEmpty() && byXid.containsKey(xid)) return byXid.get(xid);
        String device = firstNonBlank(str(b, "device_id"), str(b, "android_id"), str(b, "user_id"), "unknown");
        return byDevice.computeIfAbsent(device, d -> {
            User u = newUser();
            u.deviceId = d;
            return u;
        });
    }

    User findById(String userId) {
        for (User u : byDevice.values()) if (u.userId.equals(userId)) return u;
        return null;
    }

    private User newUser() {
        User u = new User();
        u.userId = "u" + userSeq.incrementAndGet();
        u.speechFree = intOf(config, "speech_free_times", 0);
        u.prologueFree = intOf(config, "prologue_free_times", 0);
        u.screenshotFree = intOf(config, "screenshot_free_times", 0);
        for (JsonElement e : personas.getAsJsonArray("default_keyboards")) u.keyboards.add(e.getAsInt());
        return u;
    }

    /** Logs in the account for this identity; a new account starts from the device user's state. */
    private User login(JsonObject b, String identity) {
        String xid = "x" + hex(sha(identity)).substring(0, 20);
        User u = byXid.get(xid);
        if (u == null) {
            User device = user(b);
            u = newUser();
            u.userId = device.userId;
            u.deviceId = device.deviceId;
            u.keyboards = new ArrayList<>(device.keyboards);
            u.gender = device.gender;
            u.birthday = device.birthday;
            u.age = device.age;
            u.starSign = device.starSign;
            u.feature = device.feature;
            u.close = device.close;
            u.speechFree = device.speechFree;
            u.prologueFree = device.prologueFree;
            u.screenshotFree = device.screenshotFree;
            u.vipType = device.vipType;
            u.vipOfType = device.vipOfType;
            u.exp = device.exp;
            u.nickName = "用户" + xid.substring(1, 7);
            u.userXid = xid;
            byXid.put(xid, u);
        }
        return u;
    }

    private boolean isVip(User u) {
        if (u.vipType <= 0) return false;
        if (u.exp == null || u.exp.startsWith("0001-01-01")) return true;
        return !LocalDate.parse(u.exp.substring(0, 10)).isBefore(LocalDate.now());
    }

    private JsonObject userBean(User u) {
        JsonObject o = new JsonObject();
        o.addProperty("user_id", u.userId);
        o.addProperty("user_xid", u.userXid);
        o.addProperty("nick_name", u.nickName);
        o.addProperty("avatar", u.avatar);
        o.addProperty("mobile", u.mobile);
        o.addProperty("wechat", u.wechat);
        o.addProperty("huawei", u.huawei);
        o.addProperty("vip_type", isVip(u) ? u.vipType : 0);
        o.addProperty("vip_of_type", u.vipOfType);
        o.addProperty("exp", u.exp);
        o.addProperty("speech_free_times", u.speechFree);
        o.addProperty("screenshot_free", u.screenshotFree);
        JsonObject extra = new JsonObject();
        extra.addProperty("gender", u.gender);
        extra.addProperty("close", u.close);
        extra.addProperty("birthday", u.birthday);
        extra.addProperty("age", u.age);
        extra.addProperty("star_sign", u.starSign);
        extra.addProperty("feature", u.feature);
        o.add("extra", extra);
        return o;
    }

    // ---- personas and keyboards ----

    private JsonObject personaById(int id) {
        for (JsonElement e : personas.getAsJsonArray("personas")) {
            JsonObject p = e.getAsJsonObject();
            if (intOf(p, "id", -1) == id) return p;
        }
        return null;
    }

    private static boolean forGender(JsonObject p, String gender) {
        String g = strOf(p, "gender", "");
        return g.isEmpty() || g.equals(gender);
    }

    private int useNum(JsonObject p, String period) {
        String key = "week".equals(period) ? "week_num" : "month".equals(period) ? "month_num" : "use_num";
        return intOf(p, key, 0) + addCounts.getOrDefault(intOf(p, "id", 0), 0);
    }

    private List<JsonObject> rankedPersonas(String period) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : personas.getAsJsonArray("personas")) list.add(e.getAsJsonObject());
        list.sort((a, c) -> Integer.compare(useNum(c, period), useNum(a, period)));
        return list;
    }

    private JsonObject characterItem(JsonObject p, User u, String base) {
        JsonObject o = absolutize(p.deepCopy(), base).getAsJsonObject();
        o.remove("week_num");
        o.remove("month_num");
        o.remove("gender");
        o.addProperty("use_num", useNum(p, ""));
        o.addProperty("is_exist", u.keyboards.contains(intOf(p, "id", 0)) ? 0 : 1);
        return o;
    }

    private JsonArray keyboardInfos(User u) {
        JsonArray out = new JsonArray();
        for (Integer id : u.keyboards) {
            JsonObject p = personaById(id);
            if (p == null) continue;
            JsonObject k = new JsonObject();
            k.addProperty("id", id);
            k.addProperty("name", strOf(p, "name", ""));
            k.addProperty("emoji", strOf(p, "emoji", ""));
            out.add(k);
        }
        return out;
    }

    // ---- replies (deterministic stand-in for the AI) ----

    private String relation(int close) {
        for (JsonElement e : intimacy) {
            JsonObject r = e.getAsJsonObject();
            if (close >= intOf(r, "min", 0) && close <= intOf(r, "max", 0)) return strOf(r, "relation", "");
        }
        return "";
    }

    private Object personaSpeech(JsonObject b) {
        User u = user(b);
        String words = str(b, "user_words").trim();
        if (words.isEmpty()) return envelope(1009, "请先复制对方的话", null);
        int id = intOf(b, "id", 0);
        JsonObject p = personaById(id);
        String style = p == null ? "" : strOf(p, "name", "");
        JsonArray templates = replies.getAsJsonArray("persona");
        JsonArray group = templates.get(Math.floorMod(id, templates.size())).getAsJsonArray();
        String speech = group.get(Math.floorMod(hashInt(words + "|" + style), group.size())).getAsString()
                .replace("{words}", words).replace("{persona}", style);
        int close = b.has("close") ? intOf(b, "close", 0) : (u.close == null ? intOf(config, "default_intimacy", 45) : u.close);
        String aiTip = String.format(strOf(replies, "ai_tip", "%s"), relation(close), words.length());
        JsonObject data = new JsonObject();
        data.addProperty("speech", speech);
        data.addProperty("ai_tip", aiTip);
        if (!isVip(u)) {
            if (p != null && intOf(p, "is_vip", 1) == 0) {
                data.addProperty("free", u.speechFree);
                return envelope(VIP_ONLY, "该人设为会员专属", data);
            }
            if (u.speechFree <= 0) {
                data.addProperty("free", 0);
                return envelope(NO_FREE, "免费次数已用完", data);
            }
            u.speechFree--;
        }
        data.addProperty("free", u.speechFree);
        return ok(data);
    }

    private Object prologueSpeech(JsonObject b) {
        User u = user(b);
        String xid = str(b, "xid");
        String topic = null;
        for (JsonElement c : topics) {
            for (JsonElement e : c.getAsJsonObject().getAsJsonArray("info")) {
                if (xid.equals(strOf(e.getAsJsonObject(), "xid", null))) topic = strOf(e.getAsJsonObject(), "name", "");
            }
        }
        if (topic == null) return envelope(1015, "话题不存在", null);
        JsonArray lines = replies.getAsJsonArray("prologue");
        // Each request for the same topic moves to the next line, as "换一句" expects.
        String speech = lines.get(Math.floorMod(hashInt(xid) + u.prologueAsked++, lines.size())).getAsString()
                .replace("{topic}", topic);
        JsonObject data = new JsonObject();
        data.addProperty("speech", speech);
        data.addProperty("ai_tip", String.format(strOf(replies, "prologue_tip", "%s"), topic));
        if (!isVip(u)) {
            if (u.prologueFree <= 0) {
                data.addProperty("free", 0);
                return envelope(NO_FREE, "免费次数已用完", data);
            }
            u.prologueFree--;
        }
        data.addProperty("free", u.prologueFree);
        return ok(data);
    }

    private Object multipart(String path, String base, String contentType, byte[] body) {
        if (!path.equals("/keyboard/screenshot/speech/v3")) return envelope(404, "未知接口: " + path, null);
        Map<String, String> fields = new HashMap<>();
        byte[] file = null;
        String fileName = "upload.png";
        String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", "");
        byte[] sep = boundary.getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, sep, 0);
        while (pos >= 0) {
            int start = pos + sep.length;
            if (start + 2 <= body.length && body[start] == '-' && body[start + 1] == '-') break;
            int next = indexOf(body, sep, start);
            if (next < 0) break;
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            byte[] content = java.util.Arrays.copyOfRange(body, headerEnd + 4, next - 2);
            String name = headerParam(headers, "name");
            String fn = headerParam(headers, "filename");
            if (fn != null) {
                file = content;
                fileName = fn;
            } else if (name != null) {
                fields.put(name, new String(content, StandardCharsets.UTF_8));
            }
            pos = next;
        }
        JsonObject who = new JsonObject();
        for (String k : new String[]{"user_xid", "device_id", "user_id"}) if (fields.containsKey(k)) who.addProperty(k, fields.get(k));
        User u = user(who);
        String img = fields.getOrDefault("img", "");
        byte[] digest;
        String imgUrl;
        if (file != null && file.length > 0) {
            digest = sha(file);
            String ext = fileName.contains(".") ? fileName.substring(fileName.lastIndexOf('.')) : ".png";
            String stored = "/files/uploads/" + hex(digest).substring(0, 24) + ext.toLowerCase(Locale.ROOT);
            files.put(stored, file);
            imgUrl = base + stored;
        } else if (!img.isBlank()) {
            digest = sha(img);
            imgUrl = img;
        } else {
            return envelope(1016, "图片解析失败，请重新上传图片", null);
        }
        JsonArray pool = replies.getAsJsonArray("screenshot");
        // Three different replies, ordered by a hash of the image digest, the chosen persona and each reply's index.
        List<Integer> order = new ArrayList<>();
        for (int i = 0; i < pool.size(); i++) order.add(i);
        String key = hex(digest) + fields.getOrDefault("category_name", "");
        order.sort((x, y) -> Integer.compare(hashInt(key + x), hashInt(key + y)));
        JsonArray list = new JsonArray();
        for (int i = 0; i < Math.min(3, pool.size()); i++) {
            JsonObject t = pool.get(order.get(i)).getAsJsonObject();
            JsonObject item = new JsonObject();
            item.addProperty("speech", strOf(t, "speech", ""));
            item.addProperty("direction", strOf(t, "direction", ""));
            item.addProperty("summary", strOf(t, "summary", ""));
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.addProperty("img_url", imgUrl);
        data.addProperty("ai_tip", strOf(replies.getAsJsonArray("screenshot_tip").get(Math.floorMod(digest[3], replies.getAsJsonArray("screenshot_tip").size())).getAsJsonObject(), "tip", ""));
        data.add("analyse_list", list);
        if (!isVip(u)) {
            if (u.screenshotFree <= 0) {
                data.addProperty("free", 0);
                return envelope(NO_FREE, "免费次数已用完", data);
            }
            u.screenshotFree--;
        }
        data.addProperty("free", u.screenshotFree);
        return ok(data);
    }

    // ---- voices (WAV synthesised from the text) ----

    private JsonArray voiceList(String key, String base) {
        JsonArray out = new JsonArray();
        for (JsonElement c : voices.getAsJsonArray(key)) {
            JsonObject cat = absolutize(c.deepCopy(), base).getAsJsonObject();
            for (JsonElement v : cat.getAsJsonArray("info")) {
                JsonObject voice = v.getAsJsonObject();
                for (JsonElement ex : voice.getAsJsonArray("examples")) {
                    JsonObject e = ex.getAsJsonObject();
                    e.addProperty("example_voice", base + synthesise(intOf(voice, "id", 0), strOf(e, "example_text", "")));
                }
            }
            out.add(cat);
        }
        return out;
    }

    private Object voiceSpeech(JsonObject b, String base) {
        User u = user(b);
        String words = str(b, "user_words").trim();
        if (words.isEmpty()) return envelope(1017, "请输入要变声的文字", null);
        int id = intOf(b, "id", 0);
        if (!isVip(u) && u.speechFree <= 0) {
            JsonObject data = new JsonObject();
            data.addProperty("free", 0);
            return envelope(NO_FREE, "免费次数已用完", data);
        }
        if (!isVip(u)) u.speechFree--;
        JsonObject data = new JsonObject();
        data.addProperty("speech", base + synthesise(id, words));
        data.addProperty("free", u.speechFree);
        return ok(data);
    }

    /** One short tone per character: pitch from the code point, shifted by the voice id. */
    private String synthesise(int voiceId, String text) {
        String path = "/files/voice/" + hex(sha(voiceId + ":" + text)).substring(0, 24) + ".wav";
        if (files.containsKey(path)) return path;
        int rate = 8000;
        int perChar = rate / 6;
        int[] cps = text.codePoints().toArray();
        ByteBuffer pcm = ByteBuffer.allocate(Math.max(1, cps.length) * perChar * 2).order(ByteOrder.LITTLE_ENDIAN);
        for (int cp : cps) {
            double freq = 180 + Math.floorMod(cp, 400) + 40 * Math.floorMod(voiceId, 8);
            for (int i = 0; i < perChar; i++) {
                double env = Math.min(1.0, Math.min(i, perChar - i) / 200.0);
                pcm.putShort((short) (Math.sin(2 * Math.PI * freq * i / rate) * 8000 * env));
            }
        }
        byte[] data = pcm.array();
        ByteBuffer wav = ByteBuffer.allocate(44 + data.length).order(ByteOrder.LITTLE_ENDIAN);
        wav.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + data.length).put("WAVE".getBytes(StandardCharsets.US_ASCII));
        wav.put("fmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(rate).putInt(rate * 2).putShort((short) 2).putShort((short) 16);
        wav.put("data".getBytes(StandardCharsets.US_ASCII)).putInt(data.length).put(data);
        files.put(path, wav.array());
        return path;
    }

    // ---- payment ----

    JsonObject findProduct(String productId) {
        for (String key : new String[]{"members", "skip_members"}) {
            JsonElement list = member.get(key);
            if (list == null || !list.isJsonArray()) continue;
            for (JsonElement e : list.getAsJsonArray()) {
                JsonObject p = e.getAsJsonObject();
                if (productId.equals(strOf(p, "productId", null))) return p;
                JsonElement hw = p.get("huawei");
                if (hw != null && hw.isJsonObject() && productId.equals(strOf(hw.getAsJsonObject(), "productId", null))) return p;
            }
        }
        for (String key : new String[]{"promotion", "newbie_welfare", "special_flow", "special_detainment", "special_activities_close", "detainment", "kb_vip_pay_detainment"}) {
            JsonElement e = home.get(key);
            if (e != null && e.isJsonObject() && productId.equals(strOf(e.getAsJsonObject(), "productId", null))) return e.getAsJsonObject();
        }
        return null;
    }

    private Object prepay(JsonObject b) {
        User u = user(b);
        String productId = str(b, "product_id");
        int payType = intOf(b, "pay_type", 0);
        if (findProduct(productId) == null) return envelope(1018, "商品不存在", null);
        if (payType != 2 && payType != 3 && payType != 4) return envelope(1019, "不支持的支付方式", null);
        Order o = new Order();
        o.prepayId = "p" + String.format("%08d", orderSeq.getAndIncrement()) + hex(sha(u.userId + productId)).substring(0, 8);
        o.userId = u.userId;
        o.userXid = u.userXid;
        o.productId = productId;
        o.payType = payType;
        orders.put(o.prepayId, o);
        long now = System.currentTimeMillis() / 1000;
        // Apart from prepay_id, every field here is a fixed local string or a hash of the prepay
        // id. That includes sign, which is only a hash of the prepay id and the current second.
        // None of these values is issued or signed by WeChat Pay or Alipay, as a real app-payment
        // order's parameters are.
        JsonObject data = new JsonObject();
        data.addProperty("prepay_id", o.prepayId);
        data.addProperty("partner_id", "local-partner");
        data.addProperty("pay_param", "alipay_sdk=local&order=" + o.prepayId);
        data.addProperty("sign", hex(sha(o.prepayId + now)).substring(0, 32));
        data.addProperty("timestamp", String.valueOf(now));
        data.addProperty("nonce_str", hex(sha(o.prepayId)).substring(0, 16));
        data.addProperty("app_id", "local-wx-app");
        data.addProperty("sign_type", 0);
        return ok(data);
    }

    // ---- served files ----

    private byte[] fileFor(String path) {
        byte[] f = files.get(path);
        if (f != null) return f;
        // Pictures, videos and packages the catalogue names are generated on first request.
        if (path.startsWith("/files/img/") && path.endsWith(".png")) f = png(hashInt(path));
        else if (path.startsWith("/files/video/") && path.endsWith(".mp4")) f = ("local video " + path).getBytes(StandardCharsets.UTF_8);
        else if (path.startsWith("/files/audio/") && path.endsWith(".mp3")) f = ("local audio " + path).getBytes(StandardCharsets.UTF_8);
        else if (path.startsWith("/files/apk/") && path.endsWith(".apk")) f = ("local package " + path).getBytes(StandardCharsets.UTF_8);
        if (f != null) files.put(path, f);
        return f;
    }

    /** A 1x1 PNG of one colour. */
    private static byte[] png(int rgb) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(1).putInt(1).put((byte) 8).put((byte) 2).put((byte) 0).put((byte) 0).put((byte) 0).array());
            java.util.zip.Deflater d = new java.util.zip.Deflater();
            d.setInput(new byte[]{0, (byte) (rgb >> 16), (byte) (rgb >> 8), (byte) rgb});
            d.finish();
            byte[] buf = new byte[64];
            int n = d.deflate(buf);
            chunk(out, "IDAT", java.util.Arrays.copyOf(buf, n));
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        out.write(ByteBuffer.allocate(4).putInt(data.length).array());
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        out.write(t);
        out.write(data);
        java.util.zip.CRC32 crc = new java.util.zip.CRC32();
        crc.update(t);
        crc.update(data);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    /** Strings of the catalogue that start with /files/ become absolute URLs on this server. */
    private static JsonElement absolutize(JsonElement e, String base) {
        if (e.isJsonObject()) {
            JsonObject o = e.getAsJsonObject();
            for (String k : new ArrayList<>(o.keySet())) o.add(k, absolutize(o.get(k), base));
        } else if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) a.set(i, absolutize(a.get(i), base));
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().startsWith("/files/")) {
            return new JsonPrimitive(base + e.getAsString());
        }
        return e;
    }

    // ---- helpers ----

    private static JsonObject envelope(int code, String msg, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        if (data == null) o.add("data", JsonNull.INSTANCE);
        else if (data instanceof JsonElement) o.add("data", (JsonElement) data);
        else if (data instanceof Number) o.addProperty("data", (Number) data);
        else o.addProperty("data", data.toString());
        return o;
    }

    private static JsonObject ok(Object data) {
        return envelope(OK, "success", data);
    }

    private static JsonElement load(String name) {
        InputStream in = ReplacementServer.class.getResourceAsStream("data/" + name);
        if (in == null) throw new IllegalStateException("missing catalogue file data/" + name);
        try (InputStreamReader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(r);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static JsonObject parseObject(String text) {
        if (text.isBlank()) return new JsonObject();
        JsonElement e = JsonParser.parseString(text);
        return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    private static String str(JsonObject o, String key) {
        return strOf(o, key, "");
    }

    static String strOf(JsonObject o, String key, String fallback) {
        JsonElement e = o.get(key);
        if (e == null || e.isJsonNull()) return fallback;
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int intOf(JsonObject o, String key, int fallback) {
        JsonElement e = o.get(key);
        if (e == null || e.isJsonNull() || !e.isJsonPrimitive()) return fallback;
        try {
            return (int) Double.parseDouble(e.getAsString().trim());
        } catch (NumberFormatException ex) {
            return fallback;
        }
    }

    private static String firstNonBlank(String... values) {
        for (String v : values) if (v != null && !v.isBlank()) return v;
        return "";
    }

    private static boolean validMobile(String mobile) {
        return mobile != null && mobile.matches("1\\d{10}");
    }

    /** No SMS is sent here: the valid code is the mobile number's last 6 digits. */
    static String smsCode(String mobile) {
        return mobile.substring(mobile.length() - 6);
    }

    private static String headerParam(String headers, String name) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + name + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static byte[] sha(String s) {
        return sha(s.getBytes(StandardCharsets.UTF_8));
    }

    private static byte[] sha(byte[] b) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(b);
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static int hashInt(String s) {
        return ByteBuffer.wrap(sha(s)).getInt() & 0x7fffffff;
    }

    private static String hex(byte[] b) {
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }
}
