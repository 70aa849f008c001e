// Stands in for the shop server's catalogue reads (artworks, artists, filters, home feed) in the API
// stand-in StubServer, computed from seed.json's artists/artworks and the state (views, likes).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import stubserver.StubServer.Reply;
import stubserver.StubServer.Req;

class CatalogueApi {

    private static final Map<String, String> HEX = Map.of("绿色", "#5b8c5a", "蓝色", "#3f6fb5", "黄色", "#d9b44a",
            "红色", "#c0392b", "黑色", "#333333");

    static void register(StubServer s) {
        Store st = s.store();
        JsonObject seed = st.seed;

        // List with the filters of ClassFragment / QueryArtworkModel, ordered and paged (skip, row|rows).
        s.route("GET", "Artworks", r -> {
            Store.User u = r.guest();
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : seed.getAsJsonArray("artworks")) {
                JsonObject a = e.getAsJsonObject();
                if (matches(a, r, seed)) found.add(a);
            }
            String order = r.param("order");
            Comparator<JsonObject> by = order.startsWith("价格") ? Comparator.comparingDouble(a -> a.get("Price").getAsDouble())
                    : order.startsWith("上架时间") ? Comparator.comparing(a -> a.get("Putaway").getAsString())
                    : order.startsWith("关注度") ? Comparator.comparingInt(a -> views(st, a) + likes(st, a)) : null;
            if (by != null) found.sort(order.endsWith("升序") ? by : by.reversed());
            return page(found, r, st, u);
        });
        s.route("GET", "AppView/Index/RecommendArtWork", r -> {
            List<JsonObject> all = ranked(st, seed);
            return page(all, r, st, r.guest());
        });

        s.route("GET", "Artworks/{id}", r -> {
            Store.User u = r.guest();
            JsonObject a = find(seed.getAsJsonArray("artworks"), r.var("id"));
            if (a == null) return Reply.fail("作品不存在");
            if (a.has("Collect") && a.get("Collect").getAsBoolean()
                    && (u == null || !st.profile(u, r.base()).get("IsVip").getAsBoolean())) {
                Reply refused = Reply.fail("该作品为VIP会员专享");   // a collection piece: its page is for VIPs
                refused.json.addProperty("ResultCode", "Unauthorized");
                return refused;
            }
            synchronized (st) {
                st.views.merge(a.get("Id").getAsLong(), 1, Integer::sum);
            }
            if (u != null) st.viewed(u, a.get("Id").getAsLong());
            return detail(a, r, st, u);
        });

        s.route("GET", "Artists/{id}", r -> {
            Store.User u = r.guest();
            JsonObject artist = find(seed.getAsJsonArray("artists"), r.var("id"));
            if (artist == null) return Reply.fail("艺术家不存在");
            JsonObject b = (JsonObject) Store.resolve(artist, r.base());
            b.addProperty("MainColor", HEX.getOrDefault(artist.get("MainColor").getAsString(), "#cccccc"));
            JsonArray works = new JsonArray();
            int likeCount = 0, sold = 0;
            for (JsonElement e : seed.getAsJsonArray("artworks")) {
                JsonObject a = e.getAsJsonObject();
                if (a.get("ArtistId").getAsLong() != artist.get("Id").getAsLong()) continue;
                works.add(item(a, r, st, u));
                likeCount += likes(st, a);
                if (a.get("Sold").getAsBoolean()) sold++;
            }
            b.addProperty("CustomUrl", r.base() + "web/artists/" + artist.get("Id").getAsString());
            Set<Long> fans = st.artistLikes.getOrDefault(artist.get("Id").getAsLong(), Set.of());
            b.addProperty("Liked", u != null && fans.contains(u.id));
            b.addProperty("LikeCount", likeCount + fans.size());
            b.addProperty("SoldCount", sold);
            b.addProperty("LvImgUrl", "");
            b.add("Comments", st.artistComments.getOrDefault(artist.get("Id").getAsLong(), new JsonArray()).deepCopy());
            b.add("ExhibitionHistory", new JsonArray());
            b.add("Artworks", works);
            return b;
        });

        // Filter groups of one type; a group with a Field lists the values the artworks of that type have.
        s.route("GET", "AppConfig/Query/Params/{type}", r -> {
            JsonArray groups = seed.getAsJsonObject("filters").getAsJsonArray(r.var("type"));
            if (groups == null) return new JsonArray();
            JsonArray out = new JsonArray();
            for (JsonElement g : groups) {
                JsonObject group = (JsonObject) Store.resolve(g, r.base());
                JsonElement field = group.remove("Field");
                if (field != null) {
                    JsonArray params = new JsonArray();
                    Set<String> seen = new LinkedHashSet<>();
                    for (JsonElement e : seed.getAsJsonArray("artworks")) {
                        JsonObject a = e.getAsJsonObject();
                        String v = a.get(field.getAsString()).getAsString();
                        if (!a.get("Type").getAsString().equalsIgnoreCase(r.var("type")) || !seen.add(v)) continue;
                        JsonObject p = new JsonObject();
                        p.addProperty("DisplayName", v);
                        p.addProperty("Value", v);
                        p.addProperty("Name", group.get("Name").getAsString());
                        p.addProperty("ValueType", group.get("ValueType").getAsString());
                        p.addProperty("PreviewImgUrl", image(a, r));
                        p.addProperty("ImgUrl", image(a, r));
                        params.add(p);
                    }
                    group.add("Params", params);
                }
                out.add(group);
            }
            return out;
        });

        // Artists having artworks of that type: the hot ones, then grouped by initial.
        s.route("GET", "AppConfig/Query/Artists/{type}", r -> {
            Map<String, JsonArray> groups = new java.util.TreeMap<>();
            JsonArray hot = new JsonArray();
            for (JsonElement e : seed.getAsJsonArray("artists")) {
                JsonObject artist = e.getAsJsonObject();
                boolean has = false;
                for (JsonElement w : seed.getAsJsonArray("artworks"))
                    has |= w.getAsJsonObject().get("ArtistId").equals(artist.get("Id"))
                            && w.getAsJsonObject().get("Type").getAsString().equalsIgnoreCase(r.var("type"));
                if (!has) continue;
                String initial = artist.get("Initial").getAsString();
                JsonObject a = new JsonObject();
                a.addProperty("Group", initial);
                a.addProperty("Name", artist.get("Name").getAsString());
                a.add("HeadImgUrl", Store.resolve(artist.get("HeadImgUrl"), r.base()));
                groups.computeIfAbsent(initial, k -> new JsonArray()).add(a);
                if (artist.get("Hot").getAsBoolean()) hot.add(a);
            }
            JsonArray list = new JsonArray();
            list.add(group("热门", hot));
            groups.forEach((k, v) -> list.add(group(k, v)));
            JsonObject b = new JsonObject();
            b.addProperty("Index", 30);
            b.addProperty("DisplayName", "艺术家");
            b.addProperty("Name", "artistname");
            b.addProperty("ValueType", "String");
            b.add("Artists", list);
            return b;
        });

        // Home feed: the seed's layout with artwork ids expanded into list items.
        s.route("GET", "AppView/Index/New3", r -> expand(seed.get("index"), r, st, r.guest()));
    }

    // ---- building answers ----

    /** An artwork as the list beans read it (ArtworkModel, ArtWorksBean, NewArtworks). */
    static JsonObject item(JsonObject a, Req r, Store st, Store.User u) {
        JsonObject artist = find(st.seed.getAsJsonArray("artists"), a.get("ArtistId").getAsString());
        long id = a.get("Id").getAsLong();
        JsonObject o = new JsonObject();
        o.addProperty("ArtworkId", id);
        o.add("ArtworkCode", a.get("Code"));
        o.add("ArtworkName", a.get("Name"));
        o.add("ArtistId", a.get("ArtistId"));
        o.add("ArtistCode", artist.get("Code"));
        o.add("ArtistName", artist.get("Name"));
        o.add("Price", a.get("Price"));
        o.add("OriginalPrice", a.get("OriginalPrice"));
        o.addProperty("HasVipPrice", false);
        o.add("Width", a.get("Width"));
        o.add("Height", a.get("Height"));
        o.add("Thickness", a.get("Thickness"));
        o.addProperty("Size", a.get("Width").getAsString() + "×" + a.get("Height").getAsString() + "cm");
        o.add("ArtworkMaterial", a.get("Material"));
        o.add("Year", a.get("Year"));
        o.addProperty("MainColor", HEX.getOrDefault(a.get("Color").getAsString(), "#cccccc"));   // the app parses it as a colour
        o.addProperty("ImgUrl", image(a, r));
        o.addProperty("ImgWidth", 480);
        o.addProperty("ImgHeight", 360);
        o.addProperty("CountView", views(st, a));
        o.addProperty("CountLike", likes(st, a));
        o.addProperty("IsCollect", a.has("Collect") && a.get("Collect").getAsBoolean());   // in the collection: VIP-only
        o.add("IsSold", a.get("Sold"));
        o.addProperty("IsLock", false);
        o.addProperty("IsVipGood", false);
        o.addProperty("IsPutaway", true);
        o.addProperty("IsZaoyi", false);
        o.addProperty("IsAuctionGoods", false);
        o.addProperty("DiscountPriceImgUrl", "");
        o.add("Activities", new JsonArray());
        JsonObject img = new JsonObject();
        img.addProperty("file_name", "artwork-" + id + ".png");
        img.add("size_width", a.get("Width"));
        img.add("size_height", a.get("Height"));
        img.addProperty("pixel_width", 480);
        img.addProperty("pixel_height", 360);
        img.addProperty("is_main", true);
        img.addProperty("is_detail_img", false);
        JsonArray imgs = new JsonArray();
        imgs.add(img);
        o.add("ArtworkImgs", imgs);
        JsonArray editions = new JsonArray();
        if (a.has("Editions")) for (JsonElement e : a.getAsJsonArray("Editions")) {
            JsonObject ed = e.getAsJsonObject().deepCopy();
            ed.addProperty("CanSold", ed.get("Stock").getAsInt() > 0);
            editions.add(ed);
        }
        o.add("ArtEditionList", editions);
        return o;
    }

    /** An artwork as ArtworkDetailModel reads it. */
    static JsonObject detail(JsonObject a, Req r, Store st, Store.User u) {
        JsonObject o = item(a, r, st, u);
        JsonObject artist = find(st.seed.getAsJsonArray("artists"), a.get("ArtistId").getAsString());
        int count = 0;
        JsonArray recommends = new JsonArray();
        for (JsonElement e : st.seed.getAsJsonArray("artworks")) {
            JsonObject b = e.getAsJsonObject();
            if (b.get("ArtistId").equals(a.get("ArtistId"))) count++;
            if (b != a && b.get("Category").equals(a.get("Category")) && recommends.size() < 4) recommends.add(item(b, r, st, u));
        }
        JsonObject image = new JsonObject();
        image.addProperty("ImgUrl", image(a, r));
        image.addProperty("IsMainImg", true);
        image.add("Width", a.get("Width"));
        image.add("Height", a.get("Height"));
        image.add("Thickness", a.get("Thickness"));
        image.addProperty("ImgWidth", 480);
        image.addProperty("ImgHeight", 360);
        JsonArray images = new JsonArray();
        images.add(image);
        o.add("ArtworkImages", images);
        o.add("Images", images);
        o.addProperty("AuctionUrl", "");
        o.addProperty("HasScene", DetailApi.scenes(st.seed, a.get("Id").getAsString()).size() > 0);
        o.add("AuthorHeadImgUrl", Store.resolve(artist.get("HeadImgUrl"), r.base()));
        o.addProperty("AuthorArtworkCount", count);
        o.add("AuthorCode", artist.get("Code"));
        o.add("ArtistResume", artist.get("Resume"));
        o.add("Category", a.get("Category"));
        o.add("AcademicCategory", a.get("Category"));
        o.add("ArtworkStyle", a.get("Style"));
        o.add("ArtworkSubject", a.get("Theme"));
        o.add("Space", a.get("Area"));
        o.add("Introduction", a.get("Introduction"));
        o.addProperty("DetailUrl", r.base() + "web/artworks/" + a.get("Id").getAsString());
        o.addProperty("IsCollect", u != null && u.likes.contains(a.get("Id").getAsLong()));   // the page reads it as liked
        o.add("HasCollected", o.get("IsCollect"));
        o.add("IsLiked", o.get("IsCollect"));
        o.addProperty("CommentCount", 0);
        o.addProperty("Recommend", "");
        o.addProperty("CustomFrame", a.get("Type").getAsString().equals("Original"));
        o.add("Brand", ArtHomeApi.brandOf(a, st.seed, r.base()));
        o.add("Analysis", a.has("Analysis") ? Store.resolve(a.get("Analysis"), r.base()) : new JsonArray());
        o.add("RecommendArtworks", new JsonArray());
        o.add("Recommends", recommends);
        o.add("DecorationImgs", new JsonArray());
        o.addProperty("IsSimpleShow", false);
        o.addProperty("NeedFrame", false);
        o.add("ADs", new JsonArray());
        o.add("Editions", o.get("ArtEditionList"));
        o.addProperty("SoldCount", a.get("Sold").getAsBoolean() ? 1 : 0);
        o.addProperty("ArtistLvIconUrl", "");
        o.add("Freight", a.get("Freight"));
        o.addProperty("IsZaoYi", false);
        o.add("Props", new JsonArray());
        o.addProperty("PayTimeout", st.seed.getAsJsonObject("config").get("OrderPayTimeout").getAsString());
        o.addProperty("LockTimeout", 0);
        o.addProperty("IsReDecorate", false);
        o.add("DecorateList", new JsonArray());
        o.add("PromiseList", st.seed.get("promises").deepCopy());
        o.addProperty("IsArtFair", false);
        return o;
    }

    /** A copy of a seed layout: "~/" URLs resolved, "Artworks"/"Artwork" ids turned into items. */
    static JsonElement expand(JsonElement e, Req r, Store st, Store.User u) {
        if (e.isJsonArray()) {
            JsonArray out = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) out.add(expand(x, r, st, u));
            return out;
        }
        if (!e.isJsonObject()) return Store.resolve(e, r.base());
        JsonObject out = new JsonObject();
        for (Map.Entry<String, JsonElement> kv : e.getAsJsonObject().entrySet()) {
            JsonElement v = kv.getValue();
            if (kv.getKey().equals("Artwork") && v.isJsonPrimitive()) {
                out.add("Artwork", item(find(st.seed.getAsJsonArray("artworks"), v.getAsString()), r, st, u));
            } else if (kv.getKey().equals("Artworks")) {
                JsonArray items = new JsonArray();
                if (v.isJsonArray()) {
                    for (JsonElement id : v.getAsJsonArray()) items.add(item(find(st.seed.getAsJsonArray("artworks"), id.getAsString()), r, st, u));
                } else {   // "mostViewed"
                    List<JsonObject> all = new ArrayList<>();
                    for (JsonElement a : st.seed.getAsJsonArray("artworks")) all.add(a.getAsJsonObject());
                    all.sort(Comparator.comparingInt((JsonObject a) -> views(st, a)).reversed());
                    for (JsonObject a : all.subList(0, Math.min(6, all.size()))) items.add(item(a, r, st, u));
                }
                out.add("Artworks", items);
            } else {
                out.add(kv.getKey(), expand(v, r, st, u));
            }
        }
        return out;
    }

    // ---- helpers ----

    static boolean matches(JsonObject a, Req r, JsonObject seed) {
        JsonObject artist = find(seed.getAsJsonArray("artists"), a.get("ArtistId").getAsString());
        String[][] eq = {{"type", "Type"}, {"category", "Category"}, {"theme", "Theme"}, {"style", "Style"},
                {"area", "Area"}, {"shape", "Shape"}, {"color", "Color"}};
        for (String[] f : eq)
            if (!r.param(f[0]).isEmpty() && !r.param(f[0]).equalsIgnoreCase(a.get(f[1]).getAsString())) return false;
        if (!r.param("artistname").isEmpty() && !artist.get("Name").getAsString().equals(r.param("artistname"))) return false;
        String kw = r.param("keyword");
        if (!kw.isEmpty() && !a.get("Name").getAsString().contains(kw) && !artist.get("Name").getAsString().contains(kw)) return false;
        double price = a.get("Price").getAsDouble();
        double size = Math.max(a.get("Width").getAsDouble(), a.get("Height").getAsDouble());
        return within(price, r.param("minPrice"), r.param("maxPrice")) && within(size, r.param("minSize"), r.param("maxSize"));
    }

    private static boolean within(double v, String min, String max) {
        try {
            return (min.isEmpty() || v >= Double.parseDouble(min)) && (max.isEmpty() || v <= Double.parseDouble(max));
        } catch (NumberFormatException e) {
            return true;
        }
    }

    private static JsonArray page(List<JsonObject> list, Req r, Store st, Store.User u) {
        int skip = Math.max(0, r.intParam("skip", 0));
        int rows = r.intParam("rows", r.intParam("row", 20));
        JsonArray out = new JsonArray();
        for (int i = skip; i < list.size() && i < skip + rows; i++) out.add(item(list.get(i), r, st, u));
        return out;
    }

    /** All artworks still for sale, most liked and viewed first. */
    private static List<JsonObject> ranked(Store st, JsonObject seed) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("artworks"))
            if (!e.getAsJsonObject().get("Sold").getAsBoolean()) all.add(e.getAsJsonObject());
        all.sort(Comparator.comparingInt((JsonObject a) -> likes(st, a) * 10 + views(st, a)).reversed());
        return all;
    }

    static JsonObject find(JsonArray list, String id) {
        for (JsonElement e : list)
            if (e.getAsJsonObject().get("Id").getAsString().equals(id)) return e.getAsJsonObject();
        return null;
    }

    private static JsonObject group(String name, JsonArray artists) {
        JsonObject g = new JsonObject();
        g.addProperty("Group", name);
        g.add("Artists", artists);
        return g;
    }

    private static String image(JsonObject a, Req r) {
        return r.base() + "img/artwork-" + a.get("Id").getAsString() + ".png";
    }

    private static int views(Store st, JsonObject a) {
        synchronized (st) {
            return a.get("Views").getAsInt() + st.views.getOrDefault(a.get("Id").getAsLong(), 0);
        }
    }

    private static int likes(Store st, JsonObject a) {
        return a.get("Likes").getAsInt() + st.likes(a.get("Id").getAsLong());
    }
}
