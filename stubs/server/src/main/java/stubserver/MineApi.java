// Stands in for the shop server's "mine" endpoints in the API stand-in StubServer: delivery addresses
// (Address), wish list (Artworks/WishList; Like and UnLike are DetailApi's), browsing history (Artworks/History), messages
// (Message, Messages/HaveRead), feedback (SystemConfig/SuggestionsNew) and the default avatars
// (AppConfig/ArtistPhotos). State: Store.User.addresses, likes, history, messages; Store.feedback.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer.Reply;
import stubserver.StubServer.Req;

class MineApi {

    static void register(StubServer s) {
        Store st = s.store();
        JsonArray artworks = st.seed.getAsJsonArray("artworks");

        // --- addresses: Java presenters send a form, AddressPostModel a JSON body; both read through param() ---
        s.route("GET", "Address", r -> {
            Store.User u = r.user();
            synchronized (st) {
                JsonArray listed = new JsonArray();   // the default address first (the app marks the first row), the others as added
                for (JsonElement e : u.addresses) if (e.getAsJsonObject().get("IsDefault").getAsBoolean()) listed.add(e);
                for (JsonElement e : u.addresses) if (!e.getAsJsonObject().get("IsDefault").getAsBoolean()) listed.add(e);
                return page(listed, r.intParam("skip", 0), r.intParam("row", r.intParam("rows", 20)));
            }
        });
        s.route("GET", "Address/{id}", r -> {
            JsonObject a = address(st, r.user(), r.var("id"));
            return a == null ? Reply.fail("地址不存在") : a;
        });
        s.route("POST", "Address", r -> {
            Store.User u = r.user();
            String wrong = check(r);
            if (wrong != null) return Reply.fail(wrong);
            synchronized (st) {
                JsonObject a = new JsonObject();
                a.addProperty("Id", st.nextId++);
                u.addresses.add(a);
                fill(u, a, r);
            }
            return Reply.ok(null, "添加成功");
        });
        s.route("POST", "Address/{id}/Update", r -> {
            Store.User u = r.user();
            JsonObject a = address(st, u, r.var("id"));
            if (a == null) return Reply.fail("地址不存在");
            String wrong = check(r);
            if (wrong != null) return Reply.fail(wrong);
            synchronized (st) {
                fill(u, a, r);
            }
            return Reply.ok(null, "修改成功");
        });
        s.route("POST", "Address/{id}/Default", r -> {
            Store.User u = r.user();
            JsonObject a = address(st, u, r.var("id"));
            if (a == null) return Reply.fail("地址不存在");
            synchronized (st) {
                makeDefault(u, a);
            }
            return Reply.ok(null, "设置成功");
        });
        s.route("POST", "Address/{id}/Delete", r -> {
            Store.User u = r.user();
            JsonObject a = address(st, u, r.var("id"));
            if (a == null) return Reply.fail("地址不存在");
            synchronized (st) {
                u.addresses.remove(a);
                if (a.get("IsDefault").getAsBoolean() && u.addresses.size() > 0) makeDefault(u, u.addresses.get(0).getAsJsonObject());
            }
            return Reply.ok(null, "删除成功");
        });

        // --- wish list: the liked artworks, newest like first ---
        s.route("GET", "Artworks/WishList", r -> {
            Store.User u = r.user();
            JsonArray out = new JsonArray();
            synchronized (st) {
                List<Long> ids = new ArrayList<>(u.likes);
                for (int i = ids.size() - 1; i >= 0; i--) {
                    JsonObject a = CatalogueApi.find(artworks, String.valueOf(ids.get(i)));
                    if (a != null) out.add(CatalogueApi.item(a, r, st, u));
                }
            }
            return page(out, r.intParam("skip", 0), r.intParam("rows", r.intParam("row", 20)));
        });

        // --- history: one group per day, newest day and newest view first; skip/rows count groups, page is 1-based ---
        s.route("GET", "Artworks/History", r -> {
            Store.User u = r.user();
            JsonArray days = new JsonArray();
            synchronized (st) {
                JsonObject day = null;
                for (int i = u.history.size() - 1; i >= 0; i--) {
                    JsonObject h = u.history.get(i).getAsJsonObject();
                    JsonObject a = CatalogueApi.find(artworks, h.get("ArtworkId").getAsString());
                    if (a == null) continue;
                    if (day == null || !day.get("Date").equals(h.get("Date"))) {
                        day = new JsonObject();
                        day.add("Date", h.get("Date"));
                        day.add("Artworks", new JsonArray());
                        days.add(day);
                    }
                    day.getAsJsonArray("Artworks").add(CatalogueApi.item(a, r, st, u));
                }
            }
            int rows = r.intParam("rows", 20);
            int skip = r.params.containsKey("page") ? (r.intParam("page", 1) - 1) * rows : r.intParam("skip", 0);
            return page(days, skip, rows);
        });

        // --- messages ---
        s.route("GET", "Message", r -> {
            Store.User u = r.user();
            JsonArray out = new JsonArray();
            synchronized (st) {
                for (int i = u.messages.size() - 1; i >= 0; i--) {
                    JsonObject m = (JsonObject) Store.resolve(u.messages.get(i), r.base());
                    m.add("HaveRead", m.remove("IsRead"));
                    out.add(m);
                }
            }
            return page(out, r.intParam("skip", 0), r.intParam("rows", 20));
        });
        s.route("POST", "Messages/HaveRead", r -> {
            Store.User u = r.user();
            if (!r.json.isJsonArray()) return Reply.fail("消息id为空");
            synchronized (st) {
                for (JsonElement id : r.json.getAsJsonArray())
                    for (JsonElement m : u.messages)
                        if (m.getAsJsonObject().get("Id").getAsLong() == id.getAsLong()) m.getAsJsonObject().addProperty("IsRead", true);
            }
            return Reply.ok(null, "");
        });

        // --- feedback ---
        s.route("POST", "SystemConfig/SuggestionsNew", r -> {
            Store.User u = r.guest();
            if (r.param("Msg").trim().isEmpty()) return Reply.fail("请填写您的反馈意见");
            JsonObject f = new JsonObject();
            f.addProperty("UserId", u == null ? 0 : u.id);
            f.addProperty("Msg", r.param("Msg"));
            f.addProperty("ContactInfo", r.param("ContactInfo"));
            f.addProperty("Time", Store.now());
            synchronized (st) {
                st.feedback.add(f);
            }
            return Reply.ok(null, "您的反馈已提交");
        });

        // --- the default avatars that SettingHeader -> DefaultAvatarActivity offers ---
        s.route("GET", "AppConfig/ArtistPhotos", r -> Store.resolve(st.seed.get("artistPhotos"), r.base()));
    }

    /** Why an address can't be saved, or null. */
    private static String check(Req r) {
        if (r.param("ConsigneeName").trim().isEmpty()) return "请填写收货人姓名";
        if (!r.param("PhoneNumber").matches("1\\d{10}")) return "手机号码格式不正确";
        if (r.param("Province").isEmpty() || r.param("City").isEmpty() || r.param("District").isEmpty()) return "请选择所在地区";
        if (r.param("Detail").trim().isEmpty()) return "请填写详细地址";
        return null;
    }

    /** Copies the request's fields into a; the first address, or one sent with IsDefault, becomes the default. */
    private static void fill(Store.User u, JsonObject a, Req r) {
        for (String k : new String[]{"ConsigneeName", "Province", "City", "District", "Detail"}) a.addProperty(k, r.param(k));
        a.addProperty("Phone", r.param("PhoneNumber"));
        a.addProperty("PhoneNumber", r.param("PhoneNumber"));
        if (!a.has("IsDefault")) a.addProperty("IsDefault", false);
        if (Boolean.parseBoolean(r.param("IsDefault")) || u.addresses.size() == 1) makeDefault(u, a);
    }

    private static void makeDefault(Store.User u, JsonObject a) {
        for (JsonElement e : u.addresses) e.getAsJsonObject().addProperty("IsDefault", e == a);
    }

    private static JsonObject address(Store st, Store.User u, String id) {
        synchronized (st) {
            for (JsonElement e : u.addresses) if (e.getAsJsonObject().get("Id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    private static JsonArray page(JsonArray list, int skip, int rows) {
        JsonArray out = new JsonArray();
        for (int i = Math.max(0, skip); i < list.size() && i < skip + rows; i++) out.add(list.get(i).deepCopy());
        return out;
    }
}
