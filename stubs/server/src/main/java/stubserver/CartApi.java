// Stands in for the shop server's cart reads and edits (BuyCart/*), the gifts of cart activities
// (seed.json "cartActivities"), the cart's recommendations and ad slot, in the API stand-in StubServer. Cart lines live in Store.User.cart as BuyCart/Add
// (DetailApi) makes them: {Id, ArtworkId, EditionId, FrameId, PaddingId, AgentCode, CreateTime}.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashSet;
import java.util.Set;

import stubserver.StubServer.Reply;
import stubserver.StubServer.Req;

class CartApi {

    static void register(StubServer s) {
        Store st = s.store();
        JsonObject seed = st.seed;

        // The cart as one group of CartBean rows (the app groups by activity; the seed has none).
        s.route("GET", "BuyCart/GetCartList", r -> {
            Store.User u = r.user();
            JsonArray group = new JsonArray();
            synchronized (st) {
                for (JsonElement e : u.cart) group.add(cartBean(e.getAsJsonObject(), r, st, u));
            }
            JsonArray groups = new JsonArray();
            if (group.size() > 0) groups.add(group);
            return groups;
        });

        // A new frame and mat for one line: {CartId, FrameId, PaddingId}.
        s.route("POST", "BuyCart/Update", r -> {
            Store.User u = r.user();
            synchronized (st) {
                JsonObject line = line(u, r.param("CartId"));
                if (line == null) return Reply.fail("购物车中没有该作品");
                if (r.intParam("FrameId", 0) != 0 && frame(seed, r.param("FrameId")) == null) return Reply.fail("画框不存在");
                line.addProperty("FrameId", r.intParam("FrameId", 0));
                line.addProperty("PaddingId", r.intParam("PaddingId", 0));
            }
            return Reply.ok(null, "修改成功");
        });

        // Body: the cart line ids to remove.
        s.route("POST", "BuyCart/Delete", r -> {
            Store.User u = r.user();
            Set<String> ids = new HashSet<>();
            if (r.json.isJsonArray()) for (JsonElement e : r.json.getAsJsonArray()) ids.add(e.getAsString());
            synchronized (st) {
                for (int i = u.cart.size() - 1; i >= 0; i--)
                    if (ids.contains(u.cart.get(i).getAsJsonObject().get("Id").getAsString())) u.cart.remove(i);
            }
            return Reply.ok(null, "删除成功");
        });

        // The gifts of a cart activity (seed.json "cartActivities") for goods of that amount, once its threshold is reached.
        s.route("POST", "BuyCart/{id}/GetArtworkGifts/{amount}", r -> {
            JsonObject act = CatalogueApi.find(seed.getAsJsonArray("cartActivities"), r.var("id"));
            if (act == null) return Reply.fail("活动不存在");
            if (Double.parseDouble(r.var("amount")) < act.get("LimitAmount").getAsDouble()) return Reply.fail("未达到领取赠品的金额");
            JsonArray out = new JsonArray();
            Store.User u = r.user();
            for (JsonElement g : act.getAsJsonArray("Gifts")) {
                JsonObject o = CatalogueApi.item(CatalogueApi.find(seed.getAsJsonArray("artworks"), g.getAsString()), r, st, u);
                boolean taken = false;   // this activity's gift in the cart
                synchronized (st) {
                    for (JsonElement e : u.cart) {
                        JsonObject line = e.getAsJsonObject();
                        taken |= line.has("Gift") && line.get("Gift").getAsLong() == act.get("Id").getAsLong() && line.get("ArtworkId").equals(g);
                    }
                }
                o.addProperty("Id", 0);
                o.addProperty("IsActive", taken);
                o.addProperty("IsHaveFrame", false);   // gifts come unframed
                o.addProperty("NeedFrame", false);
                o.add("ListEdition", new JsonArray());
                out.add(o);
            }
            return out;
        });

        // The gift chosen for an activity ({ActivityId, ArtworkId, ...}); ArtworkId 0 gives it back.
        s.route("POST", "BuyCart/AddActivityGift", r -> {
            Store.User u = r.user();
            JsonObject body = r.json.getAsJsonObject();
            JsonObject act = CatalogueApi.find(seed.getAsJsonArray("cartActivities"), body.get("ActivityId").getAsString());
            if (act == null) return Reply.fail("活动不存在");
            String artwork = body.get("ArtworkId").getAsString();
            boolean offered = false;
            for (JsonElement g : act.getAsJsonArray("Gifts")) offered |= g.getAsString().equals(artwork);
            if (!offered && !artwork.equals("0")) return Reply.fail("该作品不是本活动的赠品");
            synchronized (st) {
                for (int i = u.cart.size() - 1; i >= 0; i--)
                    if (u.cart.get(i).getAsJsonObject().has("Gift")
                            && u.cart.get(i).getAsJsonObject().get("Gift").getAsString().equals(act.get("Id").getAsString())) u.cart.remove(i);
                if (offered) {
                    JsonObject line = new JsonObject();
                    line.addProperty("Id", st.nextId++);
                    line.addProperty("ArtworkId", Long.parseLong(artwork));
                    line.addProperty("EditionId", 0);
                    line.addProperty("FrameId", 0);
                    line.addProperty("PaddingId", 0);
                    line.addProperty("AgentCode", "");
                    line.addProperty("CreateTime", Store.now());
                    line.add("Gift", act.get("Id"));
                    u.cart.add(line);
                }
            }
            return Reply.ok(null, "领取成功");
        });

        // Up to four unsold artworks that are not in the cart.
        s.route("GET", "Users/Recommend/Artworks", r -> {
            Store.User u = r.user();
            Set<String> inCart = new HashSet<>();
            JsonArray out = new JsonArray();
            synchronized (st) {
                for (JsonElement e : u.cart) inCart.add(e.getAsJsonObject().get("ArtworkId").getAsString());
                for (JsonElement e : seed.getAsJsonArray("artworks")) {
                    JsonObject a = e.getAsJsonObject();
                    if (out.size() < 4 && !a.get("Sold").getAsBoolean() && !inCart.contains(a.get("Id").getAsString()))
                        out.add(CatalogueApi.item(a, r, st, u));
                }
            }
            return out;
        });

        // The ads of a slot (seed.json "ads"), while their time window is open.
        s.route("GET", "AppConfig/Ad/{space}", r -> {
            JsonArray out = new JsonArray();
            JsonObject ad = AppApi.ad(seed, r.var("space"), r.base());
            if (ad != null) out.add(ad);
            return out;
        });
    }

    /** A cart line as CartBean reads it: the artwork's list fields plus the chosen edition, frame and mat. */
    static JsonObject cartBean(JsonObject line, Req r, Store st, Store.User u) {
        JsonObject a = CatalogueApi.find(st.seed.getAsJsonArray("artworks"), line.get("ArtworkId").getAsString());
        JsonObject o = CatalogueApi.item(a, r, st, u);
        o.add("Id", line.get("Id"));
        o.add("CreateTime", line.get("CreateTime"));
        o.add("AgentCode", line.get("AgentCode"));
        JsonObject ed = edition(a, line.get("EditionId").getAsString());
        boolean editionLeft = false;
        for (JsonElement e : o.getAsJsonArray("ArtEditionList")) editionLeft |= e.getAsJsonObject().get("CanSold").getAsBoolean();
        if (ed != null) {
            JsonObject edition = new JsonObject();
            edition.add("Id", ed.get("Id"));
            edition.add("Name", ed.get("Name"));
            edition.addProperty("CanSold", ed.get("Stock").getAsInt() > 0);
            o.add("Edition", edition);
            o.add("Price", ed.get("PriceDiscount"));
            o.add("OriginalPrice", ed.get("Price"));
        } else {
            o.add("Edition", null);
        }
        JsonObject frame = frame(st.seed, line.get("FrameId").getAsString());
        JsonObject padding = frame == null ? null : CatalogueApi.find(frame.getAsJsonArray("Paddings"), line.get("PaddingId").getAsString());
        o.add("Frame", frame == null ? null : Store.resolve(part(frame), r.base()));
        o.add("Padding", padding == null ? null : Store.resolve(part(padding), r.base()));
        o.addProperty("CanSold", !a.get("Sold").getAsBoolean());
        o.addProperty("HasCanSoldEdition", editionLeft);
        o.addProperty("NeedFrame", false);
        o.addProperty("IsGift", line.has("Gift"));
        if (line.has("Gift")) o.addProperty("Price", 0);
        o.addProperty("GiftLimitAmount", 0);
        o.addProperty("IsHaveFrame", a.get("Thickness").getAsDouble() < 2);   // frames are offered (DetailApi)
        o.add("BrandName", o.get("ArtistName"));
        o.addProperty("IsCollect", a.has("Collect") && a.get("Collect").getAsBoolean());
        o.addProperty("IsArtFair", false);
        o.addProperty("IsArtHome", false);
        o.add("ADs", activities(st.seed, a.get("Id").getAsLong(), line.has("Gift") ? line.get("Gift").getAsLong() : 0));
        return o;
    }

    /** The cart activities (as AdsBean) that this artwork takes part in, or the one whose gift it is. */
    static JsonArray activities(JsonObject seed, long artworkId, long giftOf) {
        JsonArray out = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("cartActivities")) {
            JsonObject act = e.getAsJsonObject();
            boolean in = act.get("Id").getAsLong() == giftOf;
            for (JsonElement id : act.getAsJsonArray("ArtworkIds")) in |= giftOf == 0 && id.getAsLong() == artworkId;
            if (!in) continue;
            JsonObject ad = new JsonObject();
            for (String k : new String[]{"TagName", "ActivityType", "Content", "Url", "LogoUrl", "VoucherEnable"}) ad.add(k, act.get(k));
            ad.add("ActivityId", act.get("Id"));
            JsonObject expand = new JsonObject();
            expand.addProperty("IsLoop", false);
            expand.add("DiscountAmounts", new JsonObject());
            JsonArray limits = new JsonArray();
            limits.add(act.get("LimitAmount"));
            expand.add("LimitAmountList", limits);
            expand.add("ArtworkIds", act.get("ArtworkIds"));
            ad.addProperty("Expand", expand.toString());   // the app reads Expand as a JSON text
            out.add(ad);
        }
        return out;
    }

    static JsonObject line(Store.User u, String id) {
        for (JsonElement e : u.cart) if (e.getAsJsonObject().get("Id").getAsString().equals(id)) return e.getAsJsonObject();
        return null;
    }

    /** The artwork's edition of that id; null for 0 or an artwork without editions. */
    static JsonObject edition(JsonObject a, String id) {
        return a.has("Editions") ? CatalogueApi.find(a.getAsJsonArray("Editions"), id) : null;
    }

    /** A frame of seed.json's "frames"; null for 0 or an unknown id. */
    static JsonObject frame(JsonObject seed, String id) {
        return seed.has("frames") ? CatalogueApi.find(seed.getAsJsonArray("frames"), id) : null;
    }

    /** A frame or mat without its nested mats, as FrameBean / PaddingBean read it. */
    private static JsonObject part(JsonObject f) {
        JsonObject p = f.deepCopy();
        p.remove("Paddings");
        p.add("ThumImg", p.get("SampleImg"));
        return p;
    }
}
