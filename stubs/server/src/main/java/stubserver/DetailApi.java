// Stands in for the shop server's endpoints behind the artwork page in the API stand-in StubServer:
// frames and mats with their fee, scenes, wish list (like / unlike), add to cart, the share link (artworks,
// artists and live rooms),
// and artwork comments (list, post, reply, like, delete, report). Frames and the first comments come
// from seed.json; everything else is the state these requests build.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import stubserver.StubServer.Reply;
import stubserver.StubServer.Req;

class DetailApi {

    /** Added to the freight of a framed work (a larger parcel). */
    private static final double FRAMED_FREIGHT = 30;

    /** One comment or reply. */
    private static class Comment {
        long id, artworkId, parentId;   // parentId 0 for a top-level comment
        String userPhone, userName, userHead, content, time;
        final Set<String> likedBy = new LinkedHashSet<>();
        final Map<String, List<String>> reports = new LinkedHashMap<>();   // reasons by reporting user
    }

    static void register(StubServer s) {
        Store st = s.store();
        JsonObject seed = st.seed;
        List<Comment> comments = new ArrayList<>();
        long[] nextId = {5001};   // comment ids
        for (JsonElement e : seed.getAsJsonArray("comments")) {
            JsonObject o = e.getAsJsonObject();
            Comment c = new Comment();
            c.id = nextId[0]++;
            c.artworkId = o.get("ArtworkId").getAsLong();
            c.parentId = 0;
            c.userPhone = "";
            c.userName = o.get("UserName").getAsString();
            c.userHead = o.get("UserHeadImgUrl").getAsString();
            c.content = o.get("Content").getAsString();
            c.time = o.get("CreateTime").getAsString();
            comments.add(c);
        }

        // --- frames and mats: offered for works on paper (thin works) ---
        s.route("GET", "Artworks/{id}/Frames", r -> {
            JsonObject a = CatalogueApi.find(seed.getAsJsonArray("artworks"), r.var("id"));
            if (a == null) return Reply.fail("作品不存在");
            JsonArray out = new JsonArray();
            if (a.get("Thickness").getAsDouble() >= 2) return out;
            for (JsonElement e : seed.getAsJsonArray("frames")) {
                JsonObject f = e.getAsJsonObject();
                JsonObject item = new JsonObject();
                item.add("ArtworkFrame", sample(f, r.base()));
                JsonArray paddings = new JsonArray();
                for (JsonElement p : f.getAsJsonArray("Paddings")) paddings.add(sample(p.getAsJsonObject(), r.base()));
                item.add("Paddings", paddings);
                out.add(item);
            }
            return out;
        });
        // Frame by the metre of the work's outline, mat by the square metre, plus the framed parcel.
        s.route("GET", "Artworks/{id}/Frames/{frameId}/Paddings/{paddingId}/Fee", r -> {
            JsonObject a = CatalogueApi.find(seed.getAsJsonArray("artworks"), r.var("id"));
            JsonObject f = CatalogueApi.find(seed.getAsJsonArray("frames"), r.var("frameId"));
            if (a == null || f == null) return Reply.fail("画框不存在");
            double w = a.get("Width").getAsDouble() / 100, h = a.get("Height").getAsDouble() / 100;
            double amount = f.get("UnitPrice").getAsDouble() * 2 * (w + h);
            JsonObject p = CatalogueApi.find(f.getAsJsonArray("Paddings"), r.var("paddingId"));
            if (p != null) amount += p.get("UnitPrice").getAsDouble() * w * h;
            JsonObject fee = new JsonObject();
            fee.addProperty("FrameAmount", Math.round(amount));
            fee.addProperty("ExpressAmount", a.get("Freight").getAsDouble() + FRAMED_FREIGHT);
            return fee;
        });
        // Preset scenes (seed.json's "scenes", in LifeSceneBean's fields): a room picture and where on it the artwork hangs.
        s.route("GET", "Artworks/{id}/Scenes", r -> {
            JsonArray out = (JsonArray) Store.resolve(scenes(seed, r.var("id")), r.base());
            for (JsonElement e : out) e.getAsJsonObject().remove("Artworks");
            return out;
        });

        // --- wish list ---
        s.route("POST", "Artworks/{id}/Like", r -> {
            Store.User u = r.user();
            if (CatalogueApi.find(seed.getAsJsonArray("artworks"), r.var("id")) == null) return Reply.fail("作品不存在");
            synchronized (st) {
                u.likes.add(Long.parseLong(r.var("id")));
            }
            return Reply.ok(null, "添加心愿单成功");
        });
        s.route("POST", "Artworks/{id}/UnLike", r -> {
            Store.User u = r.user();
            synchronized (st) {
                u.likes.remove(Long.parseLong(r.var("id")));
            }
            return Reply.ok(null, "取消心愿单成功");
        });

        // --- cart: one line per artwork (and edition), refused when sold ---
        s.route("POST", "BuyCart/Add", r -> {
            Object refused = addToCart(st, r.user(), r.param("ArtworkId"), Long.parseLong(r.param("EditionId").isEmpty() ? "0" : r.param("EditionId")),
                    r.intParam("FrameId", 0), r.intParam("PaddingId", 0), r.param("AgentCode"));
            return refused != null ? refused : Reply.ok(null, "加入购物车成功");
        });

        // --- share: an in-app link becomes the web page of the same thing ---
        s.route("POST", "UrlTranslator/Try2Web", r -> {
            String link = r.json.isJsonPrimitive() ? r.json.getAsString() : "";
            if (link.startsWith("http")) return Reply.ok(link, "");   // already a web page
            // a live room's link, whatever scheme and host the app names: the room's web page
            java.util.regex.Matcher live = java.util.regex.Pattern.compile("^[a-z][a-z0-9+.-]*://[^/?#]+/live/livevideo/\\w+\\?(?:[^#]*&)?liveid=(\\d+)(?:[&#].*)?$").matcher(link);
            if (live.find()) return Reply.ok(r.base() + "web/live/" + live.group(1), "");
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("soltevik://(art_detail|artist)\\?id=(\\d+)").matcher(link);
            if (!m.find()) return Reply.fail("无法识别的链接");
            return Reply.ok(r.base() + (m.group(1).equals("artist") ? "web/artists/" : "web/artworks/") + m.group(2), "");
        });

        // --- comments ---
        s.route("GET", "Artworks/{id}/Comments", r -> {
            Store.User u = r.guest();
            int skip = r.intParam("skip", 0), rows = r.intParam("rows", 20), subs = r.intParam("subCommentCount", 20);
            long artwork = Long.parseLong(r.var("id"));
            List<Comment> top = new ArrayList<>();
            synchronized (comments) {
                for (int i = comments.size() - 1; i >= 0; i--) {   // newest first
                    Comment c = comments.get(i);
                    if (c.artworkId == artwork && c.parentId == 0) top.add(c);
                }
                JsonArray out = new JsonArray();
                for (int i = skip; i < top.size() && i < skip + rows; i++) {
                    Comment c = top.get(i);
                    JsonObject o = json(c, u, r.base());
                    JsonArray replies = new JsonArray();
                    for (Comment reply : comments)
                        if (reply.parentId == c.id && replies.size() < subs) replies.add(json(reply, u, r.base()));
                    o.addProperty("SubCommentCount", replies.size());
                    o.add("SubComments", replies);
                    out.add(o);
                }
                return out;
            }
        });
        // A reply (commentId of a top-level comment) is kept under that comment.
        s.route("POST", "Artworks/{id}/Comments", r -> {
            Store.User u = r.user();
            String content = r.param("Content").trim();
            if (content.length() < 4) return Reply.fail("评论不能少于4个字");
            if (CatalogueApi.find(seed.getAsJsonArray("artworks"), r.var("id")) == null) return Reply.fail("作品不存在");
            synchronized (comments) {
                Comment c = new Comment();
                long parent = r.intParam("commentId", 0);
                if (parent != 0) {
                    Comment p = byId(comments, parent);
                    if (p == null) return Reply.fail("评论不存在");
                    parent = p.parentId != 0 ? p.parentId : p.id;
                }
                c.id = nextId[0]++;
                c.artworkId = Long.parseLong(r.var("id"));
                c.parentId = parent;
                c.userPhone = u.phone;
                c.userName = u.profile.get("Nickname").getAsString();
                c.userHead = u.profile.has("HeaderImgUrl") ? u.profile.get("HeaderImgUrl").getAsString() : "";
                c.content = content;
                c.time = Store.now();
                comments.add(c);
            }
            return Reply.ok(null, "评论成功");
        });
        s.route("POST", "ArtworkComments/{id}/Like", r -> likeComment(comments, r, true));
        s.route("POST", "ArtworkComments/{id}/UnLike", r -> likeComment(comments, r, false));
        s.route("POST", "ArtworkComments/{id}/Delete", r -> {
            Store.User u = r.user();
            synchronized (comments) {
                Comment c = byId(comments, Long.parseLong(r.var("id")));
                if (c == null) return Reply.fail("评论不存在");
                if (!c.userPhone.equals(u.phone)) return Reply.fail("只能删除自己的评论");
                comments.removeIf(x -> x == c || x.parentId == c.id);
            }
            return Reply.ok(null, "删除成功");
        });
        // The body is the list of the ticked reasons.
        s.route("POST", "ArtworkComments/{id}/Expose", r -> {
            Store.User u = r.user();
            if (!r.json.isJsonArray() || r.json.getAsJsonArray().size() == 0) return Reply.fail("请选择要举报的内容");
            synchronized (comments) {
                Comment c = byId(comments, Long.parseLong(r.var("id")));
                if (c == null) return Reply.fail("评论不存在");
                List<String> reasons = c.reports.computeIfAbsent(u.phone, k -> new ArrayList<>());
                for (JsonElement e : r.json.getAsJsonArray()) reasons.add(e.getAsString());
            }
            return Reply.ok(null, "举报成功");
        });
    }

    /** The seed's scenes that show that artwork. */
    static JsonArray scenes(JsonObject seed, String artworkId) {
        JsonArray out = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("scenes"))
            for (JsonElement id : e.getAsJsonObject().getAsJsonArray("Artworks")) if (id.getAsString().equals(artworkId)) out.add(e);
        return out;
    }

    /** A frame or mat of the seed with the geometry of its sample picture: 40 px corners and edges of a 480 x 360 image. */
    private static JsonObject sample(JsonObject f, String base) {
        JsonObject o = new JsonObject();
        o.add("Id", f.get("Id"));
        o.add("Name", f.get("Name"));
        o.add("UnitPrice", f.get("UnitPrice"));
        o.add("ThumImg", Store.resolve(f.get("SampleImg"), base));
        o.add("SampleImg", Store.resolve(f.get("SampleImg"), base));
        o.addProperty("SampleResolution", 10);
        int[][] corners = {{0, 0}, {0, 440}, {320, 440}, {320, 0}};   // top, left of A1..A4
        for (int i = 0; i < 4; i++) {
            String a = "A" + (i + 1);
            o.addProperty(a + "Top", corners[i][0]);
            o.addProperty(a + "Left", corners[i][1]);
            o.addProperty(a + "Width", 40);
            o.addProperty(a + "Height", 40);
            o.addProperty(a + "CoverX", 0);
            o.addProperty(a + "CoverY", 0);
        }
        int[][] edges = {{0, 40, 400, 40}, {40, 440, 40, 280}, {320, 40, 400, 40}, {40, 0, 40, 280}};   // top, left, width, height of B1..B4
        for (int i = 0; i < 4; i++) {
            String b = "B" + (i + 1);
            o.addProperty(b + "Top", edges[i][0]);
            o.addProperty(b + "Left", edges[i][1]);
            o.addProperty(b + "Width", edges[i][2]);
            o.addProperty(b + "Height", edges[i][3]);
            o.addProperty(b + "RenderType", 0);
        }
        return o;
    }

    private static JsonObject json(Comment c, Store.User u, String base) {
        JsonObject o = new JsonObject();
        o.addProperty("Id", c.id);
        o.addProperty("SubCommentCount", 0);
        o.addProperty("CountLike", c.likedBy.size());
        o.addProperty("Content", c.content);
        o.addProperty("ServiceReplyContent", "");
        o.addProperty("ServiceReplyTime", "");
        o.addProperty("CreateTime", c.time);
        o.addProperty("UserName", c.userName);
        o.add("UserHeadImgUrl", Store.resolve(new com.google.gson.JsonPrimitive(c.userHead), base));
        o.addProperty("Liked", u != null && c.likedBy.contains(u.phone));
        o.addProperty("Disliked", false);
        o.addProperty("Exposed", u != null && c.reports.containsKey(u.phone));
        o.addProperty("IsSelf", u != null && c.userPhone.equals(u.phone));
        return o;
    }

    private static Comment byId(List<Comment> comments, long id) {
        for (Comment c : comments) if (c.id == id) return c;
        return null;
    }

    private static Object likeComment(List<Comment> comments, Req r, boolean like) {
        Store.User u = r.user();
        synchronized (comments) {
            Comment c = byId(comments, Long.parseLong(r.var("id")));
            if (c == null) return Reply.fail("评论不存在");
            if (like) c.likedBy.add(u.phone);
            else c.likedBy.remove(u.phone);
        }
        return Reply.ok(null, like ? "点赞成功" : "取消点赞成功");
    }

    static void markSold(Store st, long artworkId, boolean sold) {
        synchronized (st) {
            CatalogueApi.find(st.seed.getAsJsonArray("artworks"), String.valueOf(artworkId)).addProperty("Sold", sold);
        }
    }

    private static long nextCartId = 1;

    /** Adds one cart line (one per artwork and edition, refused when sold); returns the refusal, or null once added. */
    static Reply addToCart(Store st, Store.User u, String artworkId, long edition, int frameId, int paddingId, String agentCode) {
        JsonObject a = CatalogueApi.find(st.seed.getAsJsonArray("artworks"), artworkId);
        if (a == null) return Reply.fail("作品不存在");
        if (a.get("Sold").getAsBoolean()) return Reply.fail("艺术品已售,请移步类似艺术品");
        if (a.has("Editions")) {
            JsonObject ed = CatalogueApi.find(a.getAsJsonArray("Editions"), String.valueOf(edition));
            if (ed == null) return Reply.fail("请选择版号");
            if (ed.get("Stock").getAsInt() <= 0) return Reply.fail("该版号已售罄");
        }
        synchronized (st) {
            for (JsonElement e : u.cart) {
                JsonObject line = e.getAsJsonObject();
                if (line.get("ArtworkId").getAsString().equals(a.get("Id").getAsString()) && line.get("EditionId").getAsLong() == edition)
                    return Reply.fail("该作品已在购物车中");
            }
            JsonObject line = new JsonObject();
            line.addProperty("Id", nextCartId++);
            line.addProperty("ArtworkId", a.get("Id").getAsLong());
            line.addProperty("EditionId", edition);
            line.addProperty("FrameId", frameId);
            line.addProperty("PaddingId", paddingId);
            line.addProperty("AgentCode", agentCode);
            line.addProperty("CreateTime", Store.now());
            u.cart.add(line);
        }
        return null;
    }
}
