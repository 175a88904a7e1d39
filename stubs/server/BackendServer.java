// Backend stand-in: a small working replacement of the app's own HTTP backend, which can't be had here. It keeps its
// data in memory and routes by path alone (the app's host setting sends every host family here, keeping the path).
// Start: `server.BackendServer` (port from -Dixdelix.backend.port or the first argument, default 18080);
// tests call start(port) / stop(). Admin calls for tests and tries: GET /admin/sms?phone=..., POST /admin/expire?phone=...,
// POST /admin/user?phone=...&type=user|diabetes|coach|vcoach|doctor, GET /admin/wechat?phone=... (a WeChat consent code),
// POST /admin/group?phone=owner&members=phone,phone&name=...[&activityId=...] (a chat group; with an activity, the activity's
// group, whose owner may open its paid live).
// POST /admin/advice?phone=...&medicineName=...&doseUnit=...&timeStatus=10|20|30|40 gives the user a doctor's order (the
// doctor's side that makes them isn't part of the app). POST /admin/version?version=...&notes=line|line announces a newer build.
// POST /admin/assessment?phone=...&risks=risk|risk gives the user a health screening's result (the screening is a web form).
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BackendServer {

    /** The answer's envelope: E = BaseEntity (code 1, alertMsg, data); M = the micro-service's (code 10, displayValue,
     *  data); F = BaseBean (success, error-message, the fields at top level); R = the answer as it is. */
    enum Shape { E, M, F, R }

    interface Handler {
        Object handle(Req r);
    }

    /** A refusal the app handles: the code and message its envelope carries. */
    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }

        Fail(String message) {
            this(0, message);
        }
    }

    private static final class Route {
        final Shape shape;
        final boolean open;
        final Handler handler;

        Route(Shape shape, boolean open, Handler handler) {
            this.shape = shape;
            this.open = open;
            this.handler = handler;
        }
    }

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final boolean OPEN = true, SIGNED = false;

    final Store store = new Store();
    private final Map<String, Route> routes = new HashMap<>();
    private HttpServer http;
    private ExecutorService pool;
    private int port;

    public BackendServer() {
        AccountRoutes.register(this);
        RecordRoutes.register(this);
        CareRoutes.register(this);
        SocialRoutes.register(this);
        HealthRoutes.register(this);
        HomeRoutes.register(this);
        BandRoutes.register(this);
        FoodRoutes.register(this);
        TangbaRoutes.register(this);
        WebRoutes.register(this);
        CoachRoutes.register(this);
    }

    /** Registers a handler under one or more paths ("a|b"), without host or leading slash. */
    void on(String paths, Shape shape, boolean open, Handler handler) {
        for (String path : paths.split("\\|")) {
            if (routes.put(path, new Route(shape, open, handler)) != null) throw new IllegalStateException("route twice: " + path);
        }
    }

    /** Starts serving on 127.0.0.1:port (0 takes a free port) and returns the port. */
    public synchronized int start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        pool = Executors.newSingleThreadExecutor(); // one request at a time: the records change consistently
        http.setExecutor(pool);
        http.start();
        this.port = http.getAddress().getPort();
        return this.port;
    }

    public synchronized void stop() {
        if (http != null) http.stop(0);
        if (pool != null) pool.shutdownNow();
        http = null;
    }

    public int port() {
        return port;
    }

    String baseUrl() {
        return "http://127.0.0.1:" + port + "/";
    }

    public static void main(String[] args) throws IOException {
        String port = args.length > 0 ? args[0] : System.getProperty("ixdelix.backend.port", "18080");
        BackendServer server = new BackendServer();
        System.out.println("backend stand-in listening on " + server.start(Integer.parseInt(port)));
    }

    private void serve(HttpExchange ex) throws IOException {
        int status = 200;
        String type = "application/json;charset=utf-8";
        byte[] out;
        try {
            Req r = new Req(this, ex);
            if (r.path.startsWith("admin/")) {
                out = GSON.toJson(admin(r)).getBytes(StandardCharsets.UTF_8);
            } else if (r.path.startsWith("files/")) {
                out = store.file(r.path.substring(6));
                type = "application/octet-stream";
                if (out == null) {
                    status = 404;
                    out = new byte[0];
                }
            } else if (r.path.startsWith("h5/")) { // a page registered as a route shows what it answers, any other its name
                Route page = routes.get(r.path);
                Object text = page != null ? page.handler.handle(r) : r.path.substring(3).replaceAll("\\W", "");
                out = ("<html><body><h3>" + text + "</h3></body></html>").getBytes(StandardCharsets.UTF_8);
                type = "text/html;charset=utf-8";
            } else {
                Route route = routes.get(r.path);
                if (route == null) {
                    System.err.println("backend stand-in: no route for " + r.method + " /" + r.path);
                    status = 404;
                    out = GSON.toJson(o("code", 404, "success", false, "alertMsg", "not found: " + r.path))
                            .getBytes(StandardCharsets.UTF_8);
                } else {
                    out = GSON.toJson(answer(route, r)).getBytes(StandardCharsets.UTF_8);
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            out = GSON.toJson(o("code", 50, "success", false, "alertMsg", String.valueOf(e)))
                    .getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private JsonElement answer(Route route, Req r) {
        r.user = authenticate(r);
        if (r.user == null && !route.open) { // a request that names no user (none signed in yet) is no failed signature
            return Req.toInt(String.valueOf(r.params.get("user_id")), 0) > 0 ? authFailure() : failure(route.shape, new Fail("user-cannot-be-found"));
        }
        try {
            JsonElement out = wrap(route.shape, route.handler.handle(r));
            if (r.message != null && out.isJsonObject()) {
                out.getAsJsonObject().addProperty(route.shape == Shape.F ? "error-message" : "alertMsg", r.message);
            }
            return out;
        } catch (Fail f) {
            if (f.code == 99) return authFailure();
            return failure(route.shape, f);
        }
    }

    /** The user whose token signs the request (sign = md5 of user_id, timestamp and token, as RequestSigner makes it). */
    private Store.User authenticate(Req r) {
        String uid = r.params.get("user_id"), sign = r.params.get("sign");
        if (uid == null || sign == null) return null;
        Store.User u = store.user(Req.toInt(uid, -1));
        if (u == null || u.token == null) return null;
        String expected = md5("user_id=" + uid + "&timestamp=" + r.params.get("timestamp") + "&token=" + u.token);
        return expected.equalsIgnoreCase(sign) ? u : null;
    }

    /** What both auth-failure interceptors look for: code 99 and the incorrect-sign message. */
    static JsonObject authFailure() {
        return o("code", 99, "success", false, "error-message", "auth-failed: incorrect-sign", "alertMsg", "校验失败",
                "displayValue", "没有权限");
    }

    static JsonElement wrap(Shape shape, Object result) {
        JsonElement data = result == null ? JsonNull.INSTANCE
                : result instanceof JsonElement ? (JsonElement) result : GSON.toJsonTree(result);
        switch (shape) {
            case E:
                return o("code", 1, "success", true, "alertMsg", "", "error-message", "", "data", data);
            case M:
                return o("code", 10, "success", "Y", "displayValue", "", "alertMsg", "", "data", data);
            case F:
                JsonObject flat = data.isJsonObject() ? data.getAsJsonObject().deepCopy() : new JsonObject();
                flat.addProperty("success", true);
                if (!flat.has("error-message")) flat.addProperty("error-message", "");
                if (!flat.has("code")) flat.addProperty("code", 1);
                return flat;
            default:
                return data;
        }
    }

    static JsonObject failure(Shape shape, Fail f) {
        String msg = f.getMessage();
        if (shape == Shape.M) return o("code", f.code == 0 ? 30 : f.code, "success", "N", "displayValue", msg, "alertMsg", msg);
        return o("code", f.code, "success", false, "alertMsg", msg, "error-message", msg);
    }

    private Object admin(Req r) {
        if (r.path.equals("admin/version")) return AccountRoutes.newVersion(store, r); // the newest build, for everyone
        String phone = r.s("phone", "phone_number");
        if (phone.isEmpty()) throw new Fail("phone?");
        switch (r.path) {
            case "admin/sms":
                return o("phone", phone, "code", store.issuedCode(phone));
            case "admin/expire":
                return o("phone", phone, "expired", store.expireToken(phone));
            case "admin/user":
                Store.User u = store.userOfType(phone, r.s("type"));
                return o("phone", phone, "id", u.id, "dealer_code", u.dealerCode);
            case "admin/wechat": // WeChat's answer after the person with this phone agrees: a one-time code for sns/oauth2
                return o("phone", phone, "code", store.add(0, "wxcode", o("phone", phone)).get("id").getAsString());
            case "admin/group": // a chat group of the owner (phone) with the members (phones, comma-separated)
                return AccountRoutes.newGroup(store, phone, r.s("members").split(","), r.s("name"), r.s("activityId"));
            case "admin/advice":
                return RecordRoutes.advise(store, store.byPhone(phone), r);
            case "admin/assessment":
                return store.add(store.byPhone(phone).id, "assessment", o("risks", r.s("risks")));
            default:
                throw new Fail(404, "no admin call " + r.path);
        }
    }

    // ---- small helpers shared by the route classes ----

    /** A JSON object from key/value pairs; values go through Gson. */
    static JsonObject o(Object... kv) {
        JsonObject obj = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            Object v = kv[i + 1];
            obj.add((String) kv[i], v == null ? JsonNull.INSTANCE
                    : v instanceof JsonElement ? (JsonElement) v : GSON.toJsonTree(v));
        }
        return obj;
    }

    static JsonArray a(Collection<?> items) {
        JsonArray arr = new JsonArray();
        for (Object item : items) arr.add(item instanceof JsonElement ? (JsonElement) item : GSON.toJsonTree(item));
        return arr;
    }

    static JsonArray a(Object... items) {
        return a(Arrays.asList(items));
    }

    /** One page (1-based) of a list. */
    static <T> List<T> page(List<T> all, int pageNo, int pageSize) {
        int from = Math.max(0, (Math.max(pageNo, 1) - 1) * pageSize);
        return from >= all.size() ? List.of() : all.subList(from, Math.min(all.size(), from + pageSize));
    }

    static String md5(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** A picture the stand-in serves, as PNG bytes. */
    static byte[] png(java.awt.image.BufferedImage image) {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    /** The picture that [data] holds, or null where there is none or it can't be read. */
    static java.awt.image.BufferedImage image(byte[] data) {
        try {
            return data == null ? null : javax.imageio.ImageIO.read(new java.io.ByteArrayInputStream(data));
        } catch (IOException e) {
            return null;
        }
    }

    /** A QR code of [text] (black on white, 240 px), as PNG bytes. */
    static byte[] qrCode(String text) {
        try {
            com.google.zxing.common.BitMatrix m = new com.google.zxing.qrcode.QRCodeWriter()
                    .encode(text, com.google.zxing.BarcodeFormat.QR_CODE, 240, 240);
            java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(m.getWidth(), m.getHeight(), java.awt.image.BufferedImage.TYPE_INT_RGB);
            for (int y = 0; y < m.getHeight(); y++) for (int x = 0; x < m.getWidth(); x++) img.setRGB(x, y, m.get(x, y) ? 0 : 0xffffff);
            return png(img);
        } catch (com.google.zxing.WriterException e) {
            throw new IllegalStateException(e);
        }
    }

    static JsonElement parse(String json) {
        return JsonParser.parseString(json);
    }

    static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }
}
