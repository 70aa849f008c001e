// Stands in for the shop server's artist-page writes in the API stand-in StubServer: comments on an
// artist (shown as a barrage on the artist page) and liking an artist, which CatalogueApi's Artists/{id}
// reads back from the Store; and the translator from this server's web pages to app links.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.HashSet;

import stubserver.StubServer.Reply;

class CategoryApi {

    /** The app's own web pages that have a screen of their own: path after /web/ -> app link. */
    static final java.util.Map<String, String> PAGES = java.util.Map.of("index", "module/main?index=0&subindex=0",
            "prints", "module/main?index=0&subindex=1", "original", "module/main?index=0&subindex=2", "vip/benefit", "Shopping/VIpEquity");

    static void register(StubServer s) {
        Store st = s.store();

        // A web page of an artist or artwork, a main tab or the VIP page becomes the app link of its screen; any other URL comes
        // back as it is (no app screen: the app shows it in its web view).
        s.route("POST", "UrlTranslator/Try2AppForAndroid", r -> {
            String url = r.json.isJsonPrimitive() ? r.json.getAsString() : r.param("url");
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("/web/(artists|artworks)/(\\d+)").matcher(url);
            java.util.regex.Matcher page = java.util.regex.Pattern.compile("/web/(index|prints|original|vip/benefit)([?#].*)?$").matcher(url);
            if (page.find()) return "soltevik://host.example/" + PAGES.get(page.group(1));   // a main tab or the VIP page
            if (!m.find()) return url;
            return "soltevik://host.example/module/" + (m.group(1).equals("artists") ? "artist" : "artworks") + "?id=" + m.group(2);
        });

        s.route("POST", "Artists/{id}/Comment", r -> {
            Store.User u = r.user();
            String content = r.param("Content").trim();
            if (content.isEmpty()) return Reply.fail("评论内容不能为空");
            if (CatalogueApi.find(st.seed.getAsJsonArray("artists"), r.var("id")) == null) return Reply.fail("艺术家不存在");
            JsonObject c = new JsonObject();
            c.addProperty("FromUserName", u.profile.get("Nickname").getAsString());
            c.addProperty("Content", content);
            c.addProperty("CreateTime", Store.now());
            synchronized (st) {
                st.artistComments.computeIfAbsent(Long.parseLong(r.var("id")), k -> new JsonArray()).add(c);
            }
            return Reply.ok(null, "评论成功");
        });
        s.route("POST", "Artists/{id}/Like", r -> {
            Store.User u = r.user();
            synchronized (st) {
                st.artistLikes.computeIfAbsent(Long.parseLong(r.var("id")), k -> new HashSet<>()).add(u.id);
            }
            return Reply.ok(null, "");
        });
        s.route("POST", "Artists/{id}/UnLike", r -> {
            Store.User u = r.user();
            synchronized (st) {
                if (!st.artistLikes.getOrDefault(Long.parseLong(r.var("id")), new HashSet<>()).remove(u.id)) return Reply.fail("尚未喜欢该艺术家");
            }
            return Reply.ok(null, "");
        });
    }
}
