// Stands in for the shop server's start-up endpoints (AppConfig, ads, version check and the release file,
// AppView tip infos) in the API stand-in StubServer, read from seed.json and the caller's state.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import stubserver.StubServer.Reply;

class AppApi {

    static void register(StubServer s) {
        Store st = s.store();
        JsonObject seed = st.seed;

        s.route("GET", "AppConfig", r -> {
            JsonObject c = (JsonObject) Store.resolve(seed.get("config"), r.base());
            c.addProperty("IsAdvertisement", ad(seed, "splash", r.base()) != null);
            c.addProperty("IsPopupAdvert", ad(seed, "popup", r.base()) != null);
            c.addProperty("IsFloatAdvert", ad(seed, "float", r.base()) != null);
            return c;
        });
        s.route("GET", "AppConfig/Advertisement", r -> ad(seed, "splash", r.base()));
        s.route("GET", "AppConfig/PopupAdvertisement", r -> ad(seed, "popup", r.base()));
        s.route("GET", "AppConfig/FloatAdvertisement", r -> ad(seed, "float", r.base()));
        s.route("GET", "AppConfig/Contact", r -> seed.get("contact"));
        s.route("GET", "AppConfig/CollectCooperativeGallery", r -> Store.resolve(seed.get("cooperativeGalleries"), r.base()));

        // The newest version; an update is forced when the caller's version is below MinVersionNum.
        s.route("GET", "AppConfig/Version/{n}/New", r -> {
            JsonObject v = (JsonObject) Store.resolve(seed.get("version"), r.base());
            long installed = Long.parseLong(r.var("n"));
            v.addProperty("IsForceUpdate", installed < v.remove("MinVersionNum").getAsLong());
            return v;
        });

        // Unread messages and cart size of the signed-in user; a guest has none.
        s.route("GET", "AppView/Index/TipInfos", r -> {
            Store.User u = r.guest();
            JsonObject t = new JsonObject();
            boolean unread = false;
            if (u != null) for (JsonElement m : u.messages) unread |= !m.getAsJsonObject().get("IsRead").getAsBoolean();
            t.addProperty("HaveUnRead", unread);
            t.addProperty("CartCount", u == null ? 0 : u.cart.size());
            return t;
        });
    }

    /** A new release and its Content lines: the version check offers it from now on (tests only, as publishing one would). */
    static void release(Store st, int versionNum, String versionCode, String... content) {
        JsonObject v = st.seed.getAsJsonObject("version");
        synchronized (st) {
            v.addProperty("VersionNum", versionNum);
            v.addProperty("VersionCode", versionCode);
            v.add("Content", StubServer.GSON.toJsonTree(content));
        }
    }

    /** The release's package file (DownloadUrl): an archive that names the version it holds. */
    static void sendRelease(HttpExchange ex, Store st) throws IOException {
        JsonObject v = st.seed.getAsJsonObject("version");
        ex.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
        ex.sendResponseHeaders(200, 0);
        try (OutputStream os = ex.getResponseBody(); ZipOutputStream zip = new ZipOutputStream(os)) {
            zip.putNextEntry(new ZipEntry("version.txt"));
            zip.write((v.get("VersionNum") + " " + v.get("VersionCode").getAsString()).getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
    }

    /** The ad of that slot when the time now lies in its StartTime..EndTime window, else null. */
    static JsonObject ad(JsonObject seed, String slot, String base) {
        JsonElement a = seed.getAsJsonObject("ads").get(slot);
        if (a == null) return null;
        JsonObject ad = (JsonObject) Store.resolve(a, base);
        String now = Store.now();
        boolean on = ad.get("StartTime").getAsString().compareTo(now) <= 0 && ad.get("EndTime").getAsString().compareTo(now) >= 0;
        ad.addProperty("Enable", on);
        return on ? ad : null;
    }
}
