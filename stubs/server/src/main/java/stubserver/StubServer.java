// Stands in for the shop's REST API server (https://openapi.../2.0/api/), which can't be had here.
// A small loopback HTTP server (JDK com.sun.net.httpserver + gson) that keeps its state in memory
// (Store, loaded from seed.json) and answers in the envelope the app's beans read:
// {"Succeed", "Msg", "ResultCode", "BussinessCode", "Body"}. Unknown requests answer 404 and are logged.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

public class StubServer {

    /** One endpoint: returns the Body (wrapped as a success), or a Reply. */
    public interface Handler {
        Object handle(Req r) throws Exception;
    }

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final List<Object[]> routes = new ArrayList<>();   // {method, String[] segments, Handler}
    private final Store store;
    private HttpServer http;

    public StubServer() {
        this(Store.fromSeed());
    }

    public StubServer(Store store) {
        this.store = store;
        AppApi.register(this);
        UserApi.register(this);
        MineApi.register(this);       // before CatalogueApi: Artworks/WishList and Artworks/History, not Artworks/{id}
        CatalogueApi.register(this);
        DetailApi.register(this);
        CartApi.register(this);
        OrderApi.register(this);
        HomeApi.register(this);
        VipApi.register(this);
        CategoryApi.register(this);
        LiveApi.register(this);
        ArtHomeApi.register(this);
    }

    public Store store() {
        return store;
    }

    /** Makes every access token issued so far expire (for token refresh tests). */
    public void expireAccessTokens() {
        store.expireAccessTokens();
    }

    /** Marks an order paid, as the payment provider's notice would (tests only: no request pays an order). */
    public void markOrderPaid(long orderId) {
        OrderApi.markPaid(store, orderId);
    }

    /** Publishes a newer version of the app with the lines that say what it brings, which the version check then offers (for update tests). */
    public void releaseVersion(int versionNum, String versionCode, String... content) {
        AppApi.release(store, versionNum, versionCode, content);
    }

    /** Marks an artwork sold (or for sale again), as a sale in the gallery would (tests only). */
    public void markSold(long artworkId, boolean sold) {
        DetailApi.markSold(store, artworkId, sold);
    }

    /** Moves every order's payment deadline into the past (for tests of unpaid orders running out). */
    public void expireOrders() {
        OrderApi.expire(store);
    }

    void route(String method, String pattern, Handler h) {
        routes.add(new Object[]{method, pattern.split("/"), h});
    }

    /** Starts on 127.0.0.1; port 0 takes a free port. Returns the base URL, e.g. "http://127.0.0.1:8080/". */
    public String start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newCachedThreadPool());
        http.start();
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        if (http != null) http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        String base = new StubServer().start(port);
        System.out.println("[stub] API stand-in at " + base + "2.0/api/  (run the app with -Dsoltevik.api=" + base + ")");
    }

    // ---- dispatch ----

    private void serve(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            String path = ex.getRequestURI().getRawPath().replaceAll("/{2,}", "/");
            String[] parts = path.split("/", 4);   // "", version, "api", rest
            if (parts.length >= 3 && parts[2].equalsIgnoreCase("api")) {
                reply = dispatch(ex, parts.length > 3 ? parts[3] : "");
            } else if (path.startsWith("/files/")) {
                AppApi.sendRelease(ex, store);
                return;
            } else if (path.startsWith("/photos/")) {
                UserApi.sendPhoto(ex, store, path.substring(8));
                return;
            } else if (path.startsWith("/img/")) {
                sendImage(ex, URLDecoder.decode(path.substring(5), StandardCharsets.UTF_8));
                return;
            } else {
                reply = null;
            }
            if (reply == null) {
                System.out.println("[stub] 404 no endpoint: " + ex.getRequestMethod() + " " + ex.getRequestURI());
                reply = Reply.fail(404, "no such endpoint: " + ex.getRequestMethod() + " " + path);
            }
        } catch (Unauthorized e) {
            reply = Reply.fail(401, "Unauthorized");
        } catch (Exception e) {
            e.printStackTrace();
            reply = Reply.fail(500, String.valueOf(e));
        }
        byte[] out = GSON.toJson(reply.json).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(reply.status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private Reply dispatch(HttpExchange ex, String rest) throws Exception {
        List<String> segs = new ArrayList<>();
        for (String s : rest.split("/")) {
            String d = URLDecoder.decode(s, StandardCharsets.UTF_8).trim();
            if (!d.isEmpty()) segs.add(d);
        }
        for (Object[] route : routes) {
            String[] pat = (String[]) route[1];
            if (!ex.getRequestMethod().equalsIgnoreCase((String) route[0]) || pat.length != segs.size()) continue;
            Map<String, String> vars = new LinkedHashMap<>();
            boolean match = true;
            for (int i = 0; i < pat.length && match; i++) {
                if (pat[i].startsWith("{")) vars.put(pat[i].substring(1, pat[i].length() - 1), segs.get(i));
                else match = pat[i].equalsIgnoreCase(segs.get(i));
            }
            if (!match) continue;
            Object body = ((Handler) route[2]).handle(new Req(ex, vars, store));
            return body instanceof Reply ? (Reply) body : Reply.ok(body, "");
        }
        return null;
    }

    /** A placeholder picture: a solid colour chosen by the name, with the name written on it. */
    private void sendImage(HttpExchange ex, String name) throws IOException {
        String label = name.replaceAll("\\.\\w+$", "");
        BufferedImage im = new BufferedImage(480, 360, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = im.createGraphics();
        g.setColor(Color.getHSBColor((label.hashCode() & 0xff) / 255f, 0.55f, 0.8f));
        g.fillRect(0, 0, 480, 360);
        g.setColor(Color.WHITE);
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 36));
        g.drawString(label, 24, 190);
        g.dispose();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ImageIO.write(im, "png", bytes);
        ex.getResponseHeaders().set("Content-Type", "image/png");
        ex.sendResponseHeaders(200, bytes.size());
        try (OutputStream os = ex.getResponseBody()) {
            bytes.writeTo(os);
        }
    }

    // ---- request / reply ----

    static class Unauthorized extends RuntimeException {
        private static final long serialVersionUID = 1L;
    }

    /** An answer: HTTP status and the JSON envelope. */
    static class Reply {
        final int status;
        final JsonObject json = new JsonObject();

        Reply(int status, boolean succeed, String msg, Object body) {
            this.status = status;
            json.addProperty("Succeed", succeed);
            json.addProperty("Msg", msg);
            json.addProperty("ResultCode", succeed ? "Success" : "Failure");
            json.addProperty("BussinessCode", 0);
            json.add("Body", body == null ? JsonNull.INSTANCE
                    : body instanceof JsonElement ? (JsonElement) body : GSON.toJsonTree(body));
        }

        static Reply ok(Object body, String msg) {
            return new Reply(200, true, msg, body);
        }

        /** A refusal the app reads from the envelope (HTTP 200, Succeed false). */
        static Reply fail(String msg) {
            return new Reply(200, false, msg, null);
        }

        static Reply fail(int status, String msg) {
            return new Reply(status, false, msg, null);
        }
    }

    /** One request: path variables, query, JSON or form body, token, and the base URL it came in on. */
    static class Req {
        final HttpExchange ex;
        final Map<String, String> vars;
        final Store store;
        final Map<String, String> params = new LinkedHashMap<>();
        final byte[] raw;   // the body as sent (a multipart upload is binary)
        JsonElement json = JsonNull.INSTANCE;

        Req(HttpExchange ex, Map<String, String> vars, Store store) throws IOException {
            this.ex = ex;
            this.vars = vars;
            this.store = store;
            parseForm(ex.getRequestURI().getRawQuery());
            raw = ex.getRequestBody().readAllBytes();
            String body = new String(raw, StandardCharsets.UTF_8).trim();
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (type.contains("x-www-form-urlencoded")) {
                parseForm(body);
            } else if (!body.isEmpty()) {
                try {
                    json = JsonParser.parseString(body);
                } catch (RuntimeException e) {
                    json = new com.google.gson.JsonPrimitive(body);
                }
                if (json.isJsonObject()) {
                    for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet())
                        if (e.getValue().isJsonPrimitive()) params.putIfAbsent(e.getKey().toLowerCase(), e.getValue().getAsString());
                }
            }
        }

        private void parseForm(String s) {
            if (s == null || s.isEmpty()) return;
            for (String kv : s.split("&")) {
                int i = kv.indexOf('=');
                String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8).toLowerCase();
                params.putIfAbsent(k, i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
            }
        }

        String var(String name) {
            return vars.get(name);
        }

        /** A query, form or JSON-body value, by case-insensitive name; "" when absent. */
        String param(String name) {
            return params.getOrDefault(name.toLowerCase(), "");
        }

        int intParam(String name, int dflt) {
            try {
                return Integer.parseInt(param(name));
            } catch (NumberFormatException e) {
                return dflt;
            }
        }

        /** "http://host:port/" as the client reached this server; server-made URLs start with it. */
        String base() {
            String host = ex.getRequestHeaders().getFirst("Host");
            return "http://" + (host != null ? host : "127.0.0.1:" + ex.getLocalAddress().getPort()) + "/";
        }

        String token() {
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            if (auth == null) return "";
            int sp = auth.indexOf(' ');
            String t = (sp < 0 ? auth : auth.substring(sp + 1)).trim();
            return t.equals("null") ? "" : t;   // a guest's app sends "SoltevikToken null"
        }

        /** The signed-in user; 401 when the token is missing, unknown or expired. */
        Store.User user() {
            Store.User u = guest();
            if (u == null) throw new Unauthorized();
            return u;
        }

        /** The signed-in user, or null for a guest (no token); 401 for an unknown or expired token. */
        Store.User guest() {
            String t = token();
            if (t.isEmpty()) return null;
            Store.User u = store.userByAccessToken(t);
            if (u == null) throw new Unauthorized();
            return u;
        }
    }
}
