// Stands in for the shop server's home-tab pages (prints page, originals page, subjects, the collection
// teaser) in the API stand-in StubServer, computed from seed.json's artworks, artists and index.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

import stubserver.StubServer.Req;

class HomeApi {

    static void register(StubServer s) {
        Store st = s.store();
        JsonObject seed = st.seed;

        // Prints page: the price bands of the prints filter (each cell opens the list in its "minPrice-maxPrice"),
        // pictured by a print of that band, the prints for sale, and their artists.
        s.route("GET", "AppView/Index/NewPrint", r -> {
            JsonObject b = new JsonObject();
            JsonArray params = new JsonArray();
            JsonArray goods = new JsonArray();
            JsonArray artists = new JsonArray();
            for (JsonElement g : seed.getAsJsonObject("filters").getAsJsonArray("Print")) {
                if (!g.getAsJsonObject().get("Name").getAsString().equals("minPrice-maxPrice")) continue;
                for (JsonElement e : g.getAsJsonObject().getAsJsonArray("Params")) {
                    JsonObject p = e.getAsJsonObject().deepCopy();
                    String[] band = p.get("Value").getAsString().split("-");
                    for (JsonObject a : artworks(seed, a -> type(a, "Print") && a.get("Price").getAsDouble() >= Double.parseDouble(band[0])
                            && a.get("Price").getAsDouble() <= Double.parseDouble(band[1]))) {
                        p.addProperty("ImgUrl", image(a, r));
                        break;
                    }
                    params.add(p);
                }
            }
            for (JsonObject a : artworks(seed, a -> type(a, "Print"))) {
                if (a.get("Sold").getAsBoolean()) continue;
                JsonObject artist = CatalogueApi.find(seed.getAsJsonArray("artists"), a.get("ArtistId").getAsString());
                JsonObject g = new JsonObject();
                g.add("ArtworkId", a.get("Id"));
                g.add("ArtworkCode", a.get("Code"));
                g.add("ArtworkName", a.get("Name"));
                g.add("ArtistName", artist.get("Name"));
                g.add("Price", a.get("Price"));
                g.addProperty("PreviewImgUrl", image(a, r));
                goods.add(g);
                JsonObject row = null;
                for (JsonElement e : artists)
                    if (e.getAsJsonObject().get("ArtistId").equals(artist.get("Id"))) row = e.getAsJsonObject();
                if (row == null) {
                    row = new JsonObject();
                    row.add("ArtistId", artist.get("Id"));
                    row.add("ArtistCode", artist.get("Code"));
                    row.add("ArtistName", artist.get("Name"));
                    row.add("ImgUrl", Store.resolve(artist.get("HeadImgUrl"), r.base()));
                    row.add("Artworks", new JsonArray());
                    artists.add(row);
                }
                row.getAsJsonArray("Artworks").add(image(a, r));
            }
            b.add("Prints", section(1, "价格", "Params", params));
            b.add("ADs", new JsonArray());
            b.add("GoodPrints", section(3, "精选版画", "Prints", goods));
            b.add("Artists", section(4, "版画艺术家", "Artists", artists));
            b.add("MarkArtArtistList", new JsonArray());
            return b;
        });

        // Originals page: picks, the subjects, the newest and the oil paintings among the originals for sale.
        s.route("GET", "AppView/Original", r -> {
            Store.User u = r.guest();
            Predicate<JsonObject> forSale = a -> type(a, "Original") && !a.get("Sold").getAsBoolean();
            List<JsonObject> picks = artworks(seed, forSale);
            picks.sort(Comparator.comparingInt((JsonObject a) -> a.get("Likes").getAsInt() + st.likes(a.get("Id").getAsLong())).reversed());
            List<JsonObject> newest = artworks(seed, forSale);
            newest.sort(Comparator.comparing((JsonObject a) -> a.get("Putaway").getAsString()).reversed());
            JsonArray topics = new JsonArray();
            for (JsonElement e : seed.getAsJsonObject("index").getAsJsonArray("Subjects")) topics.add(subject(e.getAsJsonObject(), r));
            JsonObject b = new JsonObject();
            b.add("TodayRecommend", section(1, "今日推荐", "Artworks", items(picks, 4, r, st, u)));
            b.add("Topics", section(2, "专题", "Ads", topics));
            b.add("NewPutawayArtworks", section(3, "新上架", "Artworks", items(newest, 4, r, st, u)));
            b.add("OilsRecommend", section(4, "油画", "Artworks",
                    items(artworks(seed, a -> forSale.test(a) && a.get("Category").getAsString().equals("油画")), 4, r, st, u)));
            return b;
        });

        // Subjects list, ten a page from page 1.
        s.route("GET", "AppView/Page/Special", r -> {
            JsonArray all = seed.getAsJsonObject("index").getAsJsonArray("Subjects");
            int page = Math.max(1, r.intParam("page", 1));
            JsonArray out = new JsonArray();
            for (int i = (page - 1) * 10; i < all.size() && i < page * 10; i++) out.add(subject(all.get(i).getAsJsonObject(), r));
            return out;
        });

        // Collection teaser: the artworks of the collection (VIP-only) and the partner galleries.
        s.route("GET", "Collects/MajorCollect", r -> {
            JsonObject b = new JsonObject();
            b.addProperty("BannerImage", r.base() + "img/collection-banner.png");
            JsonArray logos = new JsonArray();
            for (int i = 1; i <= seed.getAsJsonArray("cooperativeGalleries").size(); i++) logos.add(r.base() + "img/gallery-" + i + ".png");
            b.add("GalleryLogos", logos);
            List<JsonObject> collect = artworks(seed, a -> a.has("Collect") && a.get("Collect").getAsBoolean());
            b.add("Artworks", items(collect, collect.size(), r, st, r.guest()));
            return b;
        });
    }

    private static List<JsonObject> artworks(JsonObject seed, Predicate<JsonObject> which) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("artworks")) if (which.test(e.getAsJsonObject())) out.add(e.getAsJsonObject());
        return out;
    }

    private static boolean type(JsonObject a, String type) {
        return a.get("Type").getAsString().equals(type);
    }

    private static JsonArray items(List<JsonObject> list, int max, Req r, Store st, Store.User u) {
        JsonArray out = new JsonArray();
        for (JsonObject a : list.subList(0, Math.min(max, list.size()))) out.add(CatalogueApi.item(a, r, st, u));
        return out;
    }

    private static JsonObject section(int index, String title, String key, JsonArray list) {
        JsonObject o = new JsonObject();
        o.addProperty("Index", index);
        o.addProperty("Title", title);
        o.addProperty("Summary", "");
        o.add(key, list);
        return o;
    }

    private static JsonObject subject(JsonObject subject, Req r) {
        JsonObject o = new JsonObject();
        o.add("Index", subject.get("Id"));
        o.add("Title", subject.get("Name"));
        o.add("Summary", subject.get("Desc"));
        o.add("Url", Store.resolve(subject.get("Url"), r.base()));
        o.addProperty("ImgUrl", r.base() + subject.get("CoverImg").getAsString());   // the cover is a path on the image host
        o.addProperty("Enable", true);
        return o;
    }

    private static String image(JsonObject a, Req r) {
        return r.base() + "img/artwork-" + a.get("Id").getAsString() + ".png";
    }
}
