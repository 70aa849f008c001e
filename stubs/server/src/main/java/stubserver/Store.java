// Stands in for the shop server's database: the in-memory state of the API stand-in (StubServer),
// loaded from seed.json and changed only by the requests it serves.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Random;
import java.util.Set;

public class Store {

    static final long ACCESS_TTL = 2 * 3600;          // seconds
    static final long REFRESH_TTL = 30L * 24 * 3600;  // seconds
    static final long CODE_TTL = 10 * 60;             // seconds

    /** A shop account. */
    public static class User {
        final long id;
        String phone;
        String password;
        final JsonObject profile;   // the keys of the app's UserModel
        int logins;
        final JsonArray orders = new JsonArray();     // made from the cart (OrderApi), oldest first
        JsonArray vouchers;                           // seed.json's vouchers, given on first use (OrderApi)
        final JsonArray cart = new JsonArray();       // filled by the cart endpoints
        final JsonArray messages = new JsonArray();   // each with IsRead
        final Set<Long> likes = new LinkedHashSet<>();  // liked artwork ids (wish list)
        final JsonArray addresses = new JsonArray();  // delivery addresses (MineApi), each with Id and IsDefault
        final JsonArray history = new JsonArray();    // viewed artworks, oldest first: {ArtworkId, Date}

        User(long id, String phone, String password, JsonObject profile) {
            this.id = id;
            this.phone = phone;
            this.password = password;
            this.profile = profile;
        }
    }

    private static class Token {
        final long userId;
        long expires;   // epoch millis

        Token(long userId, long ttlSeconds) {
            this.userId = userId;
            this.expires = System.currentTimeMillis() + ttlSeconds * 1000;
        }
    }

    final JsonObject seed;
    private final Map<String, User> users = new LinkedHashMap<>();        // by phone
    private final Map<String, String[]> codes = new HashMap<>();          // phone -> {code, expiry millis}
    private final Map<String, Token> refreshTokens = new HashMap<>();
    private final Map<String, Token> accessTokens = new HashMap<>();
    final Map<Long, Integer> views = new HashMap<>();                   // artwork id -> detail views since start
    private final Random random = new SecureRandom();
    private long nextUserId = 10001;
    long nextId = 1;                                                    // addresses, messages, orders
    final JsonArray feedback = new JsonArray();                         // suggestions sent (MineApi)
    final Map<String, Long> vipCodes = new LinkedHashMap<>();           // VIP activation code -> user id who used it (null: unused)
    final JsonArray vipOrders = new JsonArray();                        // VIP purchases (VipApi), each with Paid
    final Map<Long, JsonArray> artistComments = new HashMap<>();        // artist id -> comments {FromUserName, Content, CreateTime}
    final Map<Long, Set<Long>> artistLikes = new HashMap<>();           // artist id -> ids of the users who like the artist
    final Map<String, byte[]> photos = new HashMap<>();                 // uploaded avatars by file name (UserApi), served under /photos/

    public Store(JsonObject seed) {
        this.seed = seed;
        for (JsonElement e : seed.getAsJsonObject("vip").getAsJsonArray("Codes")) vipCodes.put(e.getAsString(), null);
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject().deepCopy();
            String password = u.remove("Password").getAsString();
            JsonArray messages = u.has("Messages") ? u.remove("Messages").getAsJsonArray() : new JsonArray();
            User user = addUser(u.get("Phone").getAsString(), password, u);
            for (JsonElement m : messages) {
                m.getAsJsonObject().addProperty("Id", nextId++);
                user.messages.add(m);
            }
        }
    }

    /** The store as seed.json (on the classpath) describes it. */
    public static Store fromSeed() {
        try (InputStream in = Store.class.getResourceAsStream("/seed.json")) {
            return new Store(JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject());
        } catch (Exception e) {
            throw new IllegalStateException("seed.json not readable", e);
        }
    }

    // ---- users ----

    public synchronized User user(String phone) {
        return users.get(phone);
    }

    synchronized java.util.List<User> allUsers() {
        return new java.util.ArrayList<>(users.values());
    }

    synchronized User addUser(String phone, String password, JsonObject profile) {
        User u = new User(nextUserId++, phone, password, profile);
        profile.addProperty("Id", u.id);
        profile.addProperty("Phone", phone);
        if (!profile.has("Nickname")) profile.addProperty("Nickname", "用户" + phone.substring(Math.max(0, phone.length() - 4)));
        for (Map.Entry<String, JsonElement> d : seed.getAsJsonObject("newUser").entrySet())
            if (!profile.has(d.getKey())) profile.add(d.getKey(), d.getValue().deepCopy());
        users.put(phone, u);
        return u;
    }

    synchronized void removeUser(User u) {
        users.remove(u.phone);
        refreshTokens.values().removeIf(t -> t.userId == u.id);
        accessTokens.values().removeIf(t -> t.userId == u.id);
    }

    synchronized void changePhone(User u, String phone) {
        users.remove(u.phone);
        u.phone = phone;
        u.profile.addProperty("Phone", phone);
        users.put(phone, u);
    }

    /** The profile as the app reads it; VIP state follows VipExpireTime. */
    synchronized JsonObject profile(User u, String base) {
        JsonObject p = (JsonObject) resolve(u.profile, base);
        String expire = p.has("VipExpireTime") && !p.get("VipExpireTime").isJsonNull() ? p.get("VipExpireTime").getAsString() : "";
        boolean vip = !expire.isEmpty() && expire.compareTo(now()) > 0;
        p.addProperty("IsVip", vip);
        if (!vip) p.addProperty("VipLevel", 0);
        return p;
    }

    /** Makes the user VIP (seed.json's vip level) for days more, counted from the current expiry while it lasts, else from now. */
    synchronized void extendVip(User u, int days) {
        String expire = u.profile.get("VipExpireTime").getAsString();
        String from = expire.compareTo(now()) > 0 ? expire : now();
        java.time.LocalDateTime until = java.time.LocalDateTime.parse(from).plusDays(days);
        u.profile.addProperty("VipExpireTime", until.toString().length() == 16 ? until + ":00" : until.toString());
        u.profile.addProperty("VipLevel", 1);
        u.profile.add("VipLevelName", seed.getAsJsonObject("vip").get("LevelName"));
    }

    /** Records that the user opened an artwork today (one entry per artwork and day, oldest first). */
    synchronized void viewed(User u, long artworkId) {
        String day = now().substring(0, 10);
        for (int i = u.history.size() - 1; i >= 0; i--) {
            JsonObject h = u.history.get(i).getAsJsonObject();
            if (h.get("ArtworkId").getAsLong() == artworkId && h.get("Date").getAsString().equals(day)) u.history.remove(i);
        }
        JsonObject h = new JsonObject();
        h.addProperty("ArtworkId", artworkId);
        h.addProperty("Date", day);
        u.history.add(h);
    }

    /** Users who like that artwork. */
    synchronized int likes(long artworkId) {
        int n = 0;
        for (User u : users.values()) if (u.likes.contains(artworkId)) n++;
        return n;
    }

    // ---- SMS codes ----

    synchronized String newCode(String phone) {
        String code = String.format("%04d", random.nextInt(10000));   // four digits: the change-phone screen refuses longer codes
        codes.put(phone, new String[]{code, String.valueOf(System.currentTimeMillis() + CODE_TTL * 1000)});
        return code;
    }

    /** The code last sent to that phone (what its owner reads in the SMS), or null. */
    public synchronized String sentCode(String phone) {
        String[] c = codes.get(phone);
        return c == null ? null : c[0];
    }

    synchronized boolean checkCode(String phone, String code) {
        String[] c = codes.get(phone);
        return c != null && c[0].equals(code) && Long.parseLong(c[1]) > System.currentTimeMillis();
    }

    /** Checks the code and, when it is right, uses it up. */
    synchronized boolean useCode(String phone, String code) {
        boolean ok = checkCode(phone, code);
        if (ok) codes.remove(phone);
        return ok;
    }

    // ---- tokens ----

    synchronized String issueRefreshToken(User u) {
        return put(refreshTokens, new Token(u.id, REFRESH_TTL));
    }

    synchronized String issueAccessToken(User u) {
        return put(accessTokens, new Token(u.id, ACCESS_TTL));
    }

    private String put(Map<String, Token> map, Token t) {
        byte[] b = new byte[24];
        random.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02x", x));
        map.put(s.toString(), t);
        return s.toString();
    }

    synchronized User userByRefreshToken(String token) {
        return userOf(refreshTokens.get(token));
    }

    synchronized User userByAccessToken(String token) {
        return userOf(accessTokens.get(token));
    }

    synchronized void revokeRefreshToken(String token) {
        refreshTokens.remove(token);
    }

    synchronized void expireAccessTokens() {
        for (Token t : accessTokens.values()) t.expires = 0;
    }

    private User userOf(Token t) {
        if (t == null || t.expires < System.currentTimeMillis()) return null;
        for (User u : users.values()) if (u.id == t.userId) return u;
        return null;
    }

    // ---- helpers ----

    /** A copy of a seed value in which every string "~/x" becomes base + "x" (URLs on this server). */
    static JsonElement resolve(JsonElement e, String base) {
        if (e.isJsonObject()) {
            JsonObject o = new JsonObject();
            for (Map.Entry<String, JsonElement> kv : e.getAsJsonObject().entrySet()) o.add(kv.getKey(), resolve(kv.getValue(), base));
            return o;
        }
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) a.add(resolve(x, base));
            return a;
        }
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().startsWith("~/"))
            return new JsonPrimitive(base + e.getAsString().substring(2));
        return e.deepCopy();
    }

    /** Server time in the app's format, yyyy-MM-dd'T'HH:mm:ss. */
    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new Date());
    }
}
