// Stands in for the shop server's art-home endpoints in the API stand-in StubServer: the banners, the list of
// furnished spaces, a space with its tagged commodities, a brand's home, and adding several commodities to the
// cart at once. Spaces, brands and banners come from seed.json ("spaces", "brands", "artHomeBanners"); the
// commodities are seed artworks, and a brand's commodities are those it lists under Goods.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import stubserver.StubServer.Reply;
import stubserver.StubServer.Req;

class ArtHomeApi {

    /** Width and height of the placeholder pictures that StubServer draws. */
    private static final int IMG_WIDTH = 480, IMG_HEIGHT = 360;

    static void register(StubServer s) {
        Store st = s.store();
        JsonObject seed = st.seed;

        s.route("GET", "ArtHome/GetArtHomeBanners", r -> Store.resolve(seed.get("artHomeBanners"), r.base()));
        s.route("GET", "ArtHome", r -> {
            JsonArray all = seed.getAsJsonArray("spaces"), out = new JsonArray();
            int skip = Math.max(0, r.intParam("skip", 0)), row = r.intParam("row", 10);
            for (int i = skip; i < all.size() && i < skip + row; i++) out.add(listItem(all.get(i).getAsJsonObject(), seed, r));
            return out;
        });
        s.route("GET", "ArtHome/Room/{id}", r -> {
            JsonObject space = find(seed.getAsJsonArray("spaces"), "Id", r.var("id"));
            if (space == null) return Reply.fail("空间不存在");
            JsonObject brand = find(seed.getAsJsonArray("brands"), "BrandId", space.get("BrandId").getAsString());
            JsonObject o = new JsonObject();
            o.add("Id", space.get("Id"));
            o.add("Name", space.get("Name"));
            o.addProperty("MainImg", r.base() + "img/" + space.get("Img").getAsString());
            o.add("BrandId", brand.get("BrandId"));
            o.add("BrandName", brand.get("BrandName"));
            o.addProperty("ImgWidth", IMG_WIDTH);
            o.addProperty("ImgHeight", IMG_HEIGHT);
            JsonArray artworks = new JsonArray();
            for (JsonElement e : space.getAsJsonArray("Artworks")) artworks.add(spaceArtwork(e.getAsJsonObject(), artworks.size(), st, r));
            o.add("Artworks", artworks);
            JsonArray rec = new JsonArray();
            for (JsonElement e : seed.getAsJsonArray("spaces"))
                if (e.getAsJsonObject() != space) rec.add(listItem(e.getAsJsonObject(), seed, r));
            o.add("RecRooms", rec);
            return o;
        });
        s.route("GET", "ArtHome/Brand/{id}", r -> {
            JsonObject brand = find(seed.getAsJsonArray("brands"), "BrandId", r.var("id"));
            if (brand == null) return Reply.fail("品牌不存在");
            JsonObject o = (JsonObject) Store.resolve(brand, r.base());
            JsonArray goods = new JsonArray();
            for (JsonElement id : brand.getAsJsonArray("Goods"))
                goods.add(CatalogueApi.item(CatalogueApi.find(seed.getAsJsonArray("artworks"), id.getAsString()), r, st, r.guest()));
            o.add("Goods", goods);
            o.addProperty("GoodCount", goods.size());
            JsonArray rooms = new JsonArray();
            for (JsonElement e : seed.getAsJsonArray("spaces"))
                if (e.getAsJsonObject().get("BrandId").equals(brand.get("BrandId"))) rooms.add(listItem(e.getAsJsonObject(), seed, r));
            o.add("Rooms", rooms);
            return o;
        });

        // Each commodity as BuyCart/Add takes it; the first refusal is the answer, after the ones before it were added.
        s.route("POST", "BuyCart/AddCarts", r -> {
            Store.User u = r.user();
            if (!r.json.isJsonArray() || r.json.getAsJsonArray().size() == 0) return Reply.fail("请选择商品");
            for (JsonElement e : r.json.getAsJsonArray()) {
                JsonObject item = e.getAsJsonObject();
                Object refused = DetailApi.addToCart(st, u, item.get("ArtworkId").getAsString(),
                        item.get("EditionId").getAsLong(), item.get("FrameId").getAsInt(), item.get("PaddingId").getAsInt(),
                        item.has("AgentCode") && !item.get("AgentCode").isJsonNull() ? item.get("AgentCode").getAsString() : "");
                if (refused != null) return refused;
            }
            return Reply.ok(null, "加入购物车成功");
        });
    }

    /** The brand of a commodity (ArtworkDetailModel.Brand), or null for an artwork no brand lists. */
    static JsonObject brandOf(JsonObject artwork, JsonObject seed, String base) {
        for (JsonElement e : seed.getAsJsonArray("brands")) {
            JsonObject b = e.getAsJsonObject();
            if (!b.getAsJsonArray("Goods").contains(artwork.get("Id"))) continue;
            JsonObject o = new JsonObject();
            o.add("Id", b.get("BrandId"));
            o.add("Name", b.get("BrandName"));
            o.add("Introduce", b.get("BrandIntroduce"));
            o.add("Logo", Store.resolve(b.get("BrandLogo"), base));
            o.add("CoverImg", b.get("CoverImg"));
            o.addProperty("IsEnable", true);
            o.add("Promise", b.get("Promise"));
            o.addProperty("CreateTime", "");
            o.addProperty("Remark", "");
            return o;
        }
        return null;
    }

    /** A space as SpaceListItemModel / BrandSpaceModel read it (images as paths on the image host). */
    private static JsonObject listItem(JsonObject space, JsonObject seed, Req r) {
        JsonObject brand = find(seed.getAsJsonArray("brands"), "BrandId", space.get("BrandId").getAsString());
        JsonObject o = new JsonObject();
        o.add("Id", space.get("Id"));
        o.add("Name", space.get("Name"));
        o.add("BrandName", brand.get("BrandName"));
        o.add("BrandLogo", Store.resolve(brand.get("BrandLogo"), r.base()));
        o.addProperty("MainImg", "/img/" + space.get("Img").getAsString());
        return o;
    }

    /** A commodity placed in a space (SpaceArtworkModel): the artwork, its edition and its spot on the picture. */
    private static JsonObject spaceArtwork(JsonObject placed, int index, Store st, Req r) {
        JsonObject a = CatalogueApi.find(st.seed.getAsJsonArray("artworks"), placed.get("ArtworkId").getAsString());
        JsonObject o = CatalogueApi.item(a, r, st, r.guest());
        JsonObject brand = brandOf(a, st.seed, r.base());
        JsonObject edition = a.has("Editions") ? CatalogueApi.find(a.getAsJsonArray("Editions"), placed.get("EditionId").getAsString()) : null;
        o.add("EditionId", placed.get("EditionId"));
        o.addProperty("Edition", edition == null ? "" : edition.get("Name").getAsString());
        if (edition != null) {
            o.add("Price", edition.get("PriceDiscount"));
            o.add("OriginalPrice", edition.get("Price"));
            o.addProperty("IsSold", edition.get("Stock").getAsInt() <= 0);
        }
        o.addProperty("FrameId", 0);
        o.addProperty("FrameName", "");
        o.addProperty("PaddingId", 0);
        o.addProperty("PaddingName", "");
        o.add("OriginalWidthPos", placed.get("X"));
        o.add("OriginalHeightPos", placed.get("Y"));
        o.addProperty("Index", index);
        o.addProperty("BrandId", brand == null ? 0 : brand.get("Id").getAsLong());
        o.addProperty("BrandName", brand == null ? "" : brand.get("Name").getAsString());
        o.addProperty("IsArtFair", false);
        o.addProperty("IsArtHome", brand != null);
        o.addProperty("DiscountPriceTitle", "");
        o.addProperty("ArtworkImgs", "");
        o.addProperty("EditionCount", o.getAsJsonArray("ArtEditionList").size());
        return o;
    }

    private static JsonObject find(JsonArray list, String key, String id) {
        for (JsonElement e : list)
            if (e.getAsJsonObject().get(key).getAsString().equals(id)) return e.getAsJsonObject();
        return null;
    }
}
