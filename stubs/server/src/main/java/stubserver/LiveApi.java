// Stands in for the shop server's live broadcasts in the API stand-in StubServer: rooms, their comments,
// notices and online counts, the anchors' start / close / statistics / playback requests, and reward orders.
// Anchors, rooms and their first comments come from seed.json ("anchors", "lives", "rewardAmounts"); a room's
// status is 0 until its anchor starts it, 1 while live and 2 once the anchor closes it. Reward orders stay
// unpaid: the payment requests only answer what the app hands to the WeChat or Alipay SDK.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubserver.StubServer.Reply;
import stubserver.StubServer.Req;

class LiveApi {

    /** One live room and what has happened in it. */
    private static class Live {
        JsonObject seed;
        Store.User anchor;
        int status, duration, views, online, maxOnline;
        long liveTime, startedAt;
        String playbackUrl = "";
        final List<JsonObject> comments = new ArrayList<>();
    }

    static void register(StubServer s) {
        Store st = s.store();
        JsonObject seed = st.seed;
        Map<String, JsonObject> anchorSeeds = new LinkedHashMap<>();
        for (JsonElement e : seed.getAsJsonArray("anchors")) {
            JsonObject a = e.getAsJsonObject().deepCopy();
            String phone = a.remove("Phone").getAsString();
            anchorSeeds.put(phone, a);
            st.addUser(phone, a.remove("Password").getAsString(), a);
        }
        Map<Long, Live> lives = new LinkedHashMap<>();
        long[] nextId = {9001};   // comment ids
        long start = System.currentTimeMillis();
        for (JsonElement e : seed.getAsJsonArray("lives")) {
            JsonObject o = e.getAsJsonObject();
            Live l = new Live();
            l.seed = o;
            l.anchor = st.user(o.get("Anchor").getAsString());
            l.status = o.get("Status").getAsInt();
            l.liveTime = start + (long) (o.get("StartsInHours").getAsDouble() * 3600_000);
            l.startedAt = l.status == 1 ? l.liveTime : 0;
            l.duration = o.get("Duration").getAsInt();
            l.views = o.get("Views").getAsInt();
            l.maxOnline = o.get("MaxOnline").getAsInt();
            if (o.has("Playback")) l.playbackUrl = "/video/live-" + o.get("LiveId").getAsString() + ".mp4";
            for (JsonElement c : o.getAsJsonArray("Comments")) {
                JsonObject m = c.getAsJsonObject();
                l.comments.add(message(nextId[0]++, m.get("UserName").getAsString(), m.get("MsgContent").getAsString(), 0, time(l.liveTime)));
            }
            lives.put(o.get("LiveId").getAsLong(), l);
        }

        // --- rooms ---
        s.route("GET", "LiveBroadcasts/GetLiveBroadcasts", r -> {
            int skip = Math.max(0, r.intParam("skip", 0)), row = r.intParam("row", 10);
            List<Live> all = new ArrayList<>(lives.values());
            JsonArray out = new JsonArray();
            for (int i = skip; i < all.size() && i < skip + row; i++) out.add(model(all.get(i), st, r));
            return out;
        });
        s.route("POST", "LiveBroadcasts/GetLiveDetail", r -> {
            Live l = lives.get(id(r, "id"));
            return l == null ? Reply.fail("直播不存在") : model(l, st, r);
        });
        s.route("POST", "LiveBroadcasts/GetLivePlayBackDetail", r -> {
            Live l = lives.get(id(r, "liveId"));
            if (l == null || l.playbackUrl.isEmpty()) return Reply.fail("暂无直播回放");
            return model(l, st, r);
        });
        s.route("POST", "LiveBroadcasts/GetLiveRelArtwork", r -> {
            Live l = lives.get(id(r, "liveId"));
            return l == null ? Reply.fail("直播不存在") : artworks(l, st, r);
        });
        s.route("POST", "LiveBroadcasts/GetInteratArtwork", r -> {
            Live l = lives.get(id(r, "liveId"));
            JsonObject a = l == null ? null : featured(l, st, r);
            return a == null ? Reply.fail("暂无互动作品") : a;
        });
        s.route("POST", "LiveBroadcasts/InteratContentAndViewCount", r -> {
            Live l = lives.get(id(r, "liveId"));
            if (l == null) return Reply.fail("直播不存在");
            JsonObject o = new JsonObject();
            o.addProperty("ViewCount", l.views);
            o.add("InterateContent", featured(l, st, r));
            return o;
        });

        // --- online and view counts ---
        s.route("POST", "LiveBroadcasts/UpdateOnlineCount", r -> {
            Live l = lives.get(id(r, "liveId"));
            if (l == null) return Reply.fail("直播不存在");
            synchronized (st) {
                if (Boolean.parseBoolean(r.param("isAdd"))) {
                    l.views++;
                    l.maxOnline = Math.max(l.maxOnline, ++l.online);
                } else {
                    l.online = Math.max(0, l.online - 1);
                }
            }
            return Reply.ok(null, "");
        });
        s.route("POST", "LiveBroadcasts/GetOnlineCount", r -> {
            Live l = lives.get(id(r, "liveId"));
            return l == null ? Reply.fail("直播不存在") : l.online;
        });
        s.route("POST", "LiveBroadcasts/GetViewCount", r -> {
            Live l = lives.get(id(r, "liveId"));
            return l == null ? Reply.fail("直播不存在") : l.views;
        });

        // --- comments and the notice: only a live room takes comments ---
        s.route("POST", "LiveBroadcasts/CreateMessage", r -> {
            Store.User u = r.user();
            Live l = lives.get(id(r, "LiveId"));
            if (l == null) return Reply.fail("直播不存在");
            String content = r.param("Content");
            if (content.trim().isEmpty()) return Reply.fail("请输入内容...");
            if (l.status != 1) return Reply.fail(l.status == 0 ? "直播尚未开始" : "直播已结束");
            synchronized (st) {
                l.comments.add(message(nextId[0]++, name(u), content, r.intParam("Type", 0), Store.now()));
            }
            return Reply.ok(null, "发送成功");
        });
        s.route("POST", "LiveBroadcasts/GetMessageList", r -> {
            Live l = lives.get(id(r, "liveId"));
            if (l == null) return Reply.fail("直播不存在");
            synchronized (st) {
                JsonArray out = new JsonArray();
                for (JsonObject m : l.comments) out.add(m);
                return out;
            }
        });
        s.route("POST", "LiveBroadcasts/GetNewMessages", r -> {
            Live l = lives.get(id(r, "liveId"));
            return l == null ? Reply.fail("直播不存在") : newest(l, st);
        });
        s.route("POST", "LiveBroadcasts/GetLiveNotice", r -> {
            Live l = lives.get(id(r, "liveId"));
            return l == null || !l.seed.has("Notice") ? Reply.fail("暂无公告") : notice(l);
        });
        s.route("POST", "LiveBroadcasts/GetNewComments", r -> {
            Live l = lives.get(id(r, "liveId"));
            if (l == null) return Reply.fail("直播不存在");
            JsonObject o = new JsonObject();
            o.add("LiveNotice", l.seed.has("Notice") ? notice(l) : null);
            o.add("LiveComments", newest(l, st));
            return o;
        });

        // --- rewards: an unpaid order of the chosen amount ---
        List<JsonObject> rewardOrders = new ArrayList<>();
        s.route("POST", "LiveBroadcasts/GetRewardAmountList", r -> seed.get("rewardAmounts"));
        s.route("POST", "LiveBroadcasts/CreateRewardOrder", r -> {
            Store.User u = r.user();
            Live l = lives.get(id(r, "LiveId"));
            if (l == null || l.anchor.id != id(r, "AnchorId")) return Reply.fail("直播不存在");
            double amount;
            try {
                amount = Double.parseDouble(r.param("Amount"));
            } catch (NumberFormatException e) {
                amount = 0;
            }
            if (amount <= 0) return Reply.fail("请输入金额...");
            synchronized (st) {
                JsonObject o = new JsonObject();
                o.addProperty("Id", st.nextId++);
                o.addProperty("UserId", u.id);
                o.addProperty("Amount", amount);
                o.addProperty("LiveId", l.seed.get("LiveId").getAsLong());
                o.addProperty("Paid", false);
                rewardOrders.add(o);
                return o.get("Id").getAsLong();
            }
        });
        s.route("POST", "Order/Common/WechatPay", r -> {
            JsonObject o = rewardOrder(rewardOrders, r, st);
            if (o == null) return Reply.fail("订单不可支付");
            JsonObject p = new JsonObject();
            p.add("AppId", seed.getAsJsonObject("config").get("WeChatOpenAppId"));
            p.add("PartnerId", seed.getAsJsonObject("payment").get("WeChatPartnerId"));
            // The prepay id is made here from the order id and the current time, unlike WeChat
            // Pay, where the prepay id comes back from WeChat's own order request.
            p.addProperty("PrepayId", "wx" + o.get("Id").getAsString() + System.currentTimeMillis());
            p.addProperty("NonceStr", Long.toHexString(System.nanoTime()));
            p.addProperty("Package", "Sign=WXPay");
            p.addProperty("Timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            p.addProperty("Key", "");
            // Sign is the upper-case hex of Java's String.hashCode over the parameters built so
            // far, unlike WeChat Pay, which expects a signature made with the merchant's API key
            // over the sorted parameters.
            p.addProperty("Sign", Integer.toHexString(p.toString().hashCode()).toUpperCase());
            return p;
        });
        s.route("POST", "Order/Common/Alipay", r -> {
            JsonObject o = rewardOrder(rewardOrders, r, st);
            if (o == null) return Reply.fail("订单不可支付");
            // The order string carries no sign or sign_type field, unlike Alipay's app payment,
            // whose order string must be signed by the merchant before the SDK accepts it.
            return Reply.ok("app_id=" + seed.getAsJsonObject("payment").get("AlipayAppId").getAsString()
                    + "&biz_content={\"out_trade_no\":\"RW" + o.get("Id").getAsString() + "\",\"total_amount\":\""
                    + String.format("%.2f", o.get("Amount").getAsDouble()) + "\"}&method=alipay.trade.app.pay", "");
        });

        // --- the anchor's side: own rooms only ---
        s.route("POST", "Anchors/GetAnchorLives", r -> {
            Store.User u = anchor(r);
            if (u == null) return Reply.fail("您还不是主播");
            JsonArray out = new JsonArray();
            for (Live l : lives.values()) {
                if (l.anchor != u) continue;
                JsonObject m = model(l, st, r);
                JsonObject a = new JsonObject();
                for (String k : new String[]{"LiveId", "MainImage", "ListImage", "Title", "Desc", "RoomNumber", "LiveTime",
                        "LiveStatus", "AnchorName", "ShareTitle", "ShareDesc", "ShareThumbnail"}) a.add(k, m.get(k));
                a.add("AnchorDesc", anchorSeeds.get(u.phone).get("AnchorDesc"));
                a.add("AnchorHeadImage", m.get("HeadImage"));
                out.add(a);
            }
            return out;
        });
        s.route("POST", "Anchors/GetAnchorInfo", r -> {
            Store.User u = anchor(r);
            if (u == null) return Reply.fail("您还不是主播");
            JsonObject o = new JsonObject();
            o.addProperty("Id", u.id);
            o.addProperty("Name", name(u));
            o.addProperty("HeadImage", head(u));
            o.add("Desc", anchorSeeds.get(u.phone).get("AnchorDesc"));
            return o;
        });
        s.route("POST", "Anchors/StartLive", r -> {
            Live l = own(lives, r);
            if (l == null) return Reply.fail("直播不存在");
            synchronized (st) {
                if (l.status == 2) return Reply.fail("直播已结束");
                if (l.status == 0) l.startedAt = System.currentTimeMillis();
                l.status = 1;
            }
            JsonObject o = new JsonObject();
            o.add("LiveId", l.seed.get("LiveId"));
            o.addProperty("PushUrl", r.base().replaceFirst("^http", "rtmp") + "live/" + l.seed.get("RoomNumber").getAsString());
            return o;
        });
        s.route("POST", "Anchors/CloseLive", r -> {
            Live l = own(lives, r);
            if (l == null) return Reply.fail("直播不存在");
            synchronized (st) {
                if (l.status != 1) return Reply.fail("直播未在进行中");
                l.status = 2;
                l.duration = (int) ((System.currentTimeMillis() - l.startedAt) / 1000);
                l.online = 0;
            }
            return Reply.ok(null, "关闭直播成功");
        });
        s.route("POST", "Anchors/GetAnchorLiveInfo", r -> {
            Live l = own(lives, r);
            if (l == null) return Reply.fail("直播不存在");
            JsonObject o = new JsonObject();
            o.add("Id", l.seed.get("LiveId"));
            o.addProperty("Name", name(l.anchor));
            o.addProperty("HeadImage", head(l.anchor));
            synchronized (st) {
                o.addProperty("LiveDuration", l.status == 1 ? (int) ((System.currentTimeMillis() - l.startedAt) / 1000) : l.duration);
                o.addProperty("TotalViewCount", l.views);
                o.addProperty("MaxOnlineCount", l.maxOnline);
                o.addProperty("CommentCount", l.comments.stream().filter(m -> m.get("Type").getAsInt() == 0).count());
            }
            return o;
        });
        s.route("POST", "Anchors/CreatePlaybackUrl", r -> {
            Live l = own(lives, r);
            if (l == null) return Reply.fail("直播不存在");
            if (l.status != 2) return Reply.fail("直播尚未结束");
            l.playbackUrl = "/video/live-" + l.seed.get("LiveId").getAsString() + ".mp4";
            return Reply.ok(r.base() + l.playbackUrl.substring(1), "");
        });
    }

    // ---- building answers ----

    /** A room as LiveModel reads it. */
    private static JsonObject model(Live l, Store st, Req r) {
        JsonObject o = new JsonObject();
        String id = l.seed.get("LiveId").getAsString(), image = "/img/live-" + id + ".png";
        o.add("LiveId", l.seed.get("LiveId"));
        o.addProperty("MainImage", image);
        o.addProperty("ListImage", image);
        o.add("Title", l.seed.get("Title"));
        o.add("Desc", l.seed.get("Desc"));
        o.addProperty("LiveTime", time(l.liveTime));
        synchronized (st) {
            o.addProperty("LiveStatus", l.status);
            o.addProperty("OnlineCount", l.online);
            o.addProperty("ViewCount", l.views);
            o.addProperty("Duration", l.status == 1 ? (int) ((System.currentTimeMillis() - l.startedAt) / 1000) : l.duration);
            o.addProperty("PullUrl", l.status == 1 ? r.base().replaceFirst("^http", "rtmp") + "live/" + l.seed.get("RoomNumber").getAsString() : "");
            o.addProperty("PlaybackUrl", l.playbackUrl.isEmpty() ? "" : r.base() + l.playbackUrl.substring(1));
        }
        o.add("RoomNumber", l.seed.get("RoomNumber"));
        o.addProperty("AnchorId", l.anchor.id);
        o.addProperty("AnchorName", name(l.anchor));
        o.addProperty("HeadImage", head(l.anchor));
        o.add("ShareTitle", l.seed.get("Title"));
        o.add("ShareDesc", l.seed.get("Desc"));
        o.addProperty("ShareThumbnail", image);
        o.add("Artworks", artworks(l, st, r));
        return o;
    }

    private static JsonArray artworks(Live l, Store st, Req r) {
        JsonArray out = new JsonArray();
        for (JsonElement id : l.seed.getAsJsonArray("Artworks"))
            out.add(CatalogueApi.item(CatalogueApi.find(st.seed.getAsJsonArray("artworks"), id.getAsString()), r, st, r.guest()));
        return out;
    }

    /** The artwork the anchor is showing now (InteratArtworkModel), or null. */
    private static JsonObject featured(Live l, Store st, Req r) {
        if (l.status != 1 || !l.seed.has("Featured")) return null;
        JsonObject a = CatalogueApi.item(CatalogueApi.find(st.seed.getAsJsonArray("artworks"), l.seed.get("Featured").getAsString()), r, st, null);
        JsonObject o = new JsonObject();
        for (String k : new String[]{"ArtworkId", "ArtworkCode", "ArtworkName", "ArtistId", "ArtistName", "ArtistCode"}) o.add(k, a.get(k));
        o.add("MainImage", a.get("ImgUrl"));
        o.addProperty("IsArtwork", true);
        o.addProperty("Link", "");
        return o;
    }

    private static JsonObject message(long id, String user, String content, int type, String time) {
        JsonObject m = new JsonObject();
        m.addProperty("Id", id);
        m.addProperty("UserName", user);
        m.addProperty("MsgContent", content);
        m.addProperty("TimeStamp", time);
        m.addProperty("IsNotice", false);
        m.addProperty("CreateTime", time);
        m.addProperty("Type", type);
        return m;
    }

    private static JsonObject notice(Live l) {
        JsonObject m = message(0, name(l.anchor), l.seed.get("Notice").getAsString(), 0, time(l.liveTime));
        m.addProperty("IsNotice", true);
        return m;
    }

    /** The 20 latest comments, newest first. */
    private static JsonArray newest(Live l, Store st) {
        JsonArray out = new JsonArray();
        synchronized (st) {
            for (int i = l.comments.size() - 1; i >= 0 && out.size() < 20; i--) out.add(l.comments.get(i));
        }
        return out;
    }

    // ---- helpers ----

    private static long id(Req r, String name) {
        try {
            return Long.parseLong(r.param(name));
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** The signed-in anchor, or null for any other user. */
    private static Store.User anchor(Req r) {
        Store.User u = r.user();
        return u.profile.get("IsAnchor").getAsBoolean() ? u : null;
    }

    /** The signed-in anchor's room of the liveId parameter, else null. */
    private static Live own(Map<Long, Live> lives, Req r) {
        Store.User u = anchor(r);
        Live l = lives.get(id(r, "liveId"));
        return u != null && l != null && l.anchor == u ? l : null;
    }

    private static JsonObject rewardOrder(List<JsonObject> orders, Req r, Store st) {
        Store.User u = r.user();
        if (r.intParam("Type", 0) != 1003) return null;
        synchronized (st) {
            for (JsonObject o : orders)
                if (o.get("Id").getAsString().equals(r.param("OrderId")) && o.get("UserId").getAsLong() == u.id
                        && !o.get("Paid").getAsBoolean()) return o;
        }
        return null;
    }

    /** A user's shown name: the nickname, else the phone with its middle digits hidden. */
    private static String name(Store.User u) {
        String nick = u.profile.has("Nickname") ? u.profile.get("Nickname").getAsString() : "";
        return !nick.isEmpty() ? nick : u.phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
    }

    /** A user's head image as a path on the image host ("~/img/x.png" -> "/img/x.png"). */
    private static String head(Store.User u) {
        return u.profile.get("HeaderImgUrl").getAsString().substring(1);
    }

    private static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new Date(millis));
    }
}
