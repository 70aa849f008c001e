// Stands in for the shop server's vouchers, order preview (promo codes, freight, vouchers), order
// creation from the cart, order lists and details, and the payment requests, in the API stand-in
// StubServer. A payment request only answers what the app hands to the WeChat or Alipay SDK; no
// request marks an order paid (only a test's own StubServer.markOrderPaid does). An unpaid order
// whose payment deadline has passed is cancelled.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;

import stubserver.StubServer.Reply;
import stubserver.StubServer.Req;

class OrderApi {

    static final String UNPAID = "待支付", PAID = "待发货", CANCELLED = "已取消";

    static void register(StubServer s) {
        Store st = s.store();
        JsonObject seed = st.seed;
        JsonObject buyers = seed.getAsJsonObject("buyers");   // accounts with a delivery address
        for (JsonElement phone : buyers.getAsJsonArray("Phones")) {
            JsonObject profile = new JsonObject();
            profile.add("Nickname", buyers.get("Nickname"));
            Store.User u = st.addUser(phone.getAsString(), buyers.get("Password").getAsString(), profile);
            for (JsonElement a : buyers.getAsJsonArray("Addresses")) {
                JsonObject address = a.getAsJsonObject().deepCopy();
                address.addProperty("Id", st.nextId++);
                u.addresses.add(address);
            }
        }

        // Vouchers for the goods sent (Users/Vouchers POST), all of them (GET), or the freight ones.
        s.route("POST", "Users/Vouchers", r -> vouchers(st, r.user(), false, goodsSum(st, r)));
        s.route("GET", "Users/Vouchers", r -> vouchers(st, r.user(), false, Double.MAX_VALUE));
        s.route("POST", "Users/FreightVouchers", r -> vouchers(st, r.user(), true, Double.MAX_VALUE));

        s.route("POST", "Order/Create/Preview2", r -> price(st, r, r.user()));

        s.route("POST", "Order/Create2", r -> {
            Store.User u = r.user();
            synchronized (st) {
                Object p = price(st, r, u);
                if (p instanceof Reply) return p;
                JsonObject order = (JsonObject) p;
                JsonObject body = r.json.getAsJsonObject();
                JsonObject address = null;
                for (JsonElement e : u.addresses)
                    if (e.getAsJsonObject().get("Id").getAsString().equals(body.get("AddressId").getAsString())) address = e.getAsJsonObject();
                if (address == null) return Reply.fail("请选择收货地址");
                long id = st.nextId++;
                order.addProperty("Id", id);
                order.addProperty("Code", "SO" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + String.format("%04d", id));
                order.addProperty("CreateTime", Store.now());
                long timeout = seed.getAsJsonObject("config").get("OrderPayTimeout").getAsLong();
                order.addProperty("PaymentExpired", time(new Date().getTime() + timeout * 1000));
                order.addProperty("Paid", false);
                JsonObject named = address.deepCopy();   // the order's address reads as text: its region codes become their names
                for (String k : new String[]{"Province", "City", "District"}) named.addProperty(k, Areas.name(named.get(k).getAsString()));
                order.add("Address", named);
                for (String k : new String[]{"InvoiceTitle", "BusinessTax", "Remark"})
                    order.addProperty(k, body.has(k) && !body.get(k).isJsonNull() ? body.get(k).getAsString() : "");
                for (JsonElement v : vouchersOf(st, u)) {
                    JsonObject voucher = v.getAsJsonObject();
                    if (chosen(body, voucher)) voucher.addProperty("Used", true);
                }
                for (JsonElement g : order.getAsJsonArray("Goods")) {
                    JsonObject good = g.getAsJsonObject();
                    for (int i = u.cart.size() - 1; i >= 0; i--) {
                        JsonObject line = u.cart.get(i).getAsJsonObject();
                        if (line.get("ArtworkId").getAsLong() == good.get("ArtworkId").getAsLong()
                                && line.get("EditionId").getAsLong() == good.get("EditionId").getAsLong()) u.cart.remove(i);
                    }
                }
                u.orders.add(order);
                return Reply.ok(id, "下单成功");
            }
        });

        // Newest first; status Total, Processing (unpaid or paid), Completed or Cancelled.
        s.route("GET", "Order", r -> {
            Store.User u = r.user();
            String want = r.param("status");
            JsonArray out = new JsonArray();
            int skip = r.intParam("skip", 0), row = r.intParam("row", 10), n = 0;
            synchronized (st) {
                for (int i = u.orders.size() - 1; i >= 0; i--) {
                    JsonObject o = u.orders.get(i).getAsJsonObject();
                    String status = status(o);
                    boolean in = want.equals("Total") || want.isEmpty()
                            || want.equals("Processing") && (status.equals(UNPAID) || status.equals(PAID))
                            || want.equals("Cancelled") && status.equals(CANCELLED);
                    if (in && n++ >= skip && out.size() < row) out.add(listItem(o, status));
                }
            }
            return out;
        });

        s.route("GET", "Order/{id}", r -> {
            Store.User u = r.user();
            synchronized (st) {
                JsonObject o = order(u, r.var("id"));
                return o == null ? Reply.fail("订单不存在") : detail(o);
            }
        });

        // What the app hands to the WeChat SDK (PayReq) and to Alipay's PayTask for an unpaid order.
        s.route("POST", "Order/{id}/Payment/WechatPay", r -> {
            JsonObject o = payable(st, r);
            if (o == null) return Reply.fail("订单不可支付");
            JsonObject config = seed.getAsJsonObject("config");
            JsonObject p = new JsonObject();
            p.add("AppId", config.get("WeChatOpenAppId"));
            p.add("PartnerId", seed.getAsJsonObject("payment").get("WeChatPartnerId"));
            // The prepay id is made locally from an MD5 hash of the order code and the clock,
            // unlike a real WeChat Pay server, which gets it from WeChat's unified order service;
            // the WeChat SDK cannot open a payment with an id that WeChat never issued.
            p.addProperty("PrepayId", "wx" + sign(o.get("Code").getAsString() + System.nanoTime()).substring(0, 28));
            p.addProperty("NonceStr", sign(String.valueOf(System.nanoTime())).substring(0, 16));
            p.addProperty("Package", "Sign=WXPay");
            p.addProperty("Timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            p.addProperty("Key", "");
            // The signature here is an uppercase MD5 of the JSON text of p, unlike WeChat Pay's
            // APP signature, which is an MD5 over the sorted key=value pairs joined by & together
            // with the merchant key.
            p.addProperty("Sign", sign(p.toString()).toUpperCase());
            return p;
        });
        s.route("POST", "Order/{id}/Payment/Alipay", r -> {
            JsonObject o = payable(st, r);
            if (o == null) return Reply.fail("订单不可支付");
            String info = "app_id=" + seed.getAsJsonObject("payment").get("AlipayAppId").getAsString()
                    + "&biz_content={\"out_trade_no\":\"" + o.get("Code").getAsString() + "\",\"total_amount\":\""
                    + String.format("%.2f", o.get("Sum").getAsDouble()) + "\",\"subject\":\"" + o.get("Code").getAsString() + "\"}"
                    + "&charset=utf-8&method=alipay.trade.app.pay&timestamp=" + Store.now().replace('T', ' ') + "&version=1.0";
            // The order string is signed with a plain MD5 hex and has no sign_type, unlike
            // Alipay's app payment, whose order strings carry sign_type and an RSA or RSA2
            // signature made with the merchant's private key, so PayTask would refuse this string.
            return Reply.ok(info + "&sign=" + sign(info), "");
        });
        // A bank transfer is announced; the order stays unpaid until the transfer is seen.
        s.route("POST", "Order/{id}/Payment/Offline", r -> {
            JsonObject o = payable(st, r);
            if (o == null) return Reply.fail("订单不可支付");
            synchronized (st) {
                o.addProperty("Payment", "Offline");
            }
            return Reply.ok(null, "");
        });
    }

    /** Tests only: the payment provider's notice that an order is paid. */
    static void markPaid(Store st, long orderId) {
        synchronized (st) {
            for (Store.User u : st.allUsers()) {
                JsonObject o = order(u, String.valueOf(orderId));
                if (o != null) o.addProperty("Paid", true);
            }
        }
    }

    /** Tests only: moves every payment deadline into the past. */
    static void expire(Store st) {
        synchronized (st) {
            for (Store.User u : st.allUsers())
                for (JsonElement e : u.orders) e.getAsJsonObject().addProperty("PaymentExpired", time(new Date().getTime() - 1000));
        }
    }

    static String status(JsonObject o) {
        if (o.get("Paid").getAsBoolean()) return PAID;
        return o.get("PaymentExpired").getAsString().compareTo(Store.now()) > 0 ? UNPAID : CANCELLED;
    }

    // ---- pricing ----

    /** The priced preview (PreviewOrderModel) of the request's Goods, or a refusal. */
    static Object price(Store st, Req r, Store.User u) {
        JsonObject body = r.json.getAsJsonObject();
        JsonArray lines = new JsonArray();
        double goods = 0, frames = 0, freight = 0, codes = 0, vouchers = 0, freightVoucher = 0;
        synchronized (st) {
            for (JsonElement g : body.getAsJsonArray("Goods")) {
                Object line = line(st, g.getAsJsonObject(), r, u);
                if (line instanceof Reply) return line;
                JsonObject l = (JsonObject) line;
                lines.add(l);
                goods += l.get("Price").getAsDouble();
                frames += l.get("FrameAmount").getAsDouble();
                freight += l.get("Freight").getAsDouble();
            }
            if (body.has("PromoCodes") && body.get("PromoCodes").isJsonArray()) for (JsonElement c : body.getAsJsonArray("PromoCodes")) {
                JsonObject code = null;
                for (JsonElement p : st.seed.getAsJsonArray("promoCodes"))
                    if (p.getAsJsonObject().get("Code").getAsString().equalsIgnoreCase(c.getAsString())) code = p.getAsJsonObject();
                if (code == null) return Reply.fail("艺网码" + c.getAsString() + "无效");
                if (goods < code.get("Minimum").getAsDouble()) return Reply.fail("艺网码" + c.getAsString() + "未达到使用金额");
                codes += code.get("Discount").getAsDouble();
            }
            int single = 0;
            for (JsonElement e : vouchersOf(st, u)) {
                JsonObject v = e.getAsJsonObject();
                if (!chosen(body, v)) continue;
                boolean isFreight = v.get("Freight").getAsBoolean();
                if (!usable(v, isFreight ? Double.MAX_VALUE : goods)) return Reply.fail("优惠券" + v.get("Name").getAsString() + "不可用");
                if (isFreight) {
                    freightVoucher = Math.min(freight, v.get("FaceValue").getAsDouble());
                } else {
                    vouchers += v.get("FaceValue").getAsDouble();
                    if (!v.get("Superpositioned").getAsBoolean() && ++single > 1) return Reply.fail("不可叠加的优惠券只能用一张");
                }
            }
        }
        double sum = Math.max(0, goods + frames + freight - codes - vouchers - freightVoucher);
        JsonObject o = new JsonObject();
        o.addProperty("Limit5Discount", false);
        o.addProperty("TotalAmount", goods);
        o.addProperty("DiscountAmout", codes + vouchers + freightVoucher);
        o.addProperty("VipDiscountAmount", 0);
        o.addProperty("CodeDiscountAmount", codes);
        o.addProperty("ActionDiscountAmount", 0);
        o.addProperty("VoucherAmount", vouchers);
        o.addProperty("FreightVoucherAmount", freightVoucher);
        o.addProperty("GiftCardAmount", 0);
        o.addProperty("Sum", sum);
        o.addProperty("TotalSumAmount", sum);
        o.addProperty("Freight", freight);
        o.addProperty("FrameAmount", frames);
        o.add("ReachedGiftArtworks", new JsonArray());
        o.add("ReachedGiftAD", JsonNull.INSTANCE);
        o.addProperty("Msg", "");
        o.add("Goods", lines);
        return o;
    }

    /** One good priced as PreviewOrderGoodModel reads it, or a refusal when it cannot be bought. */
    static Object line(Store st, JsonObject g, Req r, Store.User u) {
        JsonObject a = CatalogueApi.find(st.seed.getAsJsonArray("artworks"), g.get("ArtworkId").getAsString());
        if (a == null) return Reply.fail("作品不存在");
        String name = "《" + a.get("Name").getAsString() + "》";
        if (a.get("Sold").getAsBoolean()) return Reply.fail(name + "已售出");
        JsonObject ed = CartApi.edition(a, g.get("EditionId").getAsString());
        if (a.has("Editions") && (ed == null || ed.get("Stock").getAsInt() <= 0)) return Reply.fail(name + "该版号已售罄");
        JsonObject frame = CartApi.frame(st.seed, g.get("FrameId").getAsString());
        JsonObject padding = frame == null ? null : CatalogueApi.find(frame.getAsJsonArray("Paddings"), g.get("PaddingId").getAsString());
        JsonObject o = CatalogueApi.item(a, r, st, u);
        o.add("BrandName", o.get("ArtistName"));
        o.add("Material", a.get("Material"));
        o.add("Price", ed != null ? ed.get("PriceDiscount") : a.get("Price"));
        o.add("OriginalPrice", ed != null ? ed.get("Price") : a.get("OriginalPrice"));
        o.add("Freight", ed != null ? ed.get("Freight") : a.get("Freight"));
        o.addProperty("Edition", ed != null ? ed.get("Name").getAsString() : "");
        o.addProperty("EditionId", ed != null ? ed.get("Id").getAsLong() : 0);
        o.addProperty("Frame", frame != null ? frame.get("Name").getAsString() : "");
        o.addProperty("FrameId", frame != null ? frame.get("Id").getAsLong() : 0);
        o.addProperty("Padding", padding != null ? padding.get("Name").getAsString() : "");
        o.addProperty("PaddingId", padding != null ? padding.get("Id").getAsLong() : 0);
        o.addProperty("FrameAmount", (frame != null ? frame.get("UnitPrice").getAsDouble() : 0) + (padding != null ? padding.get("UnitPrice").getAsDouble() : 0));
        o.addProperty("DiscountAmount", 0);
        o.addProperty("ActivityId", 0);
        o.addProperty("IsArtHome", false);
        o.addProperty("IsCanMount", a.get("Thickness").getAsDouble() < 1);
        o.add("ADs", new JsonArray());
        return o;
    }

    /** The price of the goods that can be bought (Users/Vouchers' body: ArtworkId, EditionId, FrameId, PaddingId). */
    static double goodsSum(Store st, Req r) {
        double sum = 0;
        if (r.json.isJsonArray()) for (JsonElement g : r.json.getAsJsonArray()) {
            Object line = line(st, g.getAsJsonObject(), r, r.user());
            if (line instanceof JsonObject) sum += ((JsonObject) line).get("Price").getAsDouble();
        }
        return sum;
    }

    // ---- vouchers ----

    /** The user's vouchers: seed.json's "vouchers", given on first use, each with Used. */
    static JsonArray vouchersOf(Store st, Store.User u) {
        synchronized (st) {
            if (u.vouchers == null) {
                u.vouchers = new JsonArray();
                for (JsonElement v : st.seed.getAsJsonArray("vouchers")) {
                    JsonObject c = v.getAsJsonObject().deepCopy();
                    c.addProperty("Used", false);
                    u.vouchers.add(c);
                }
            }
            return u.vouchers;
        }
    }

    /** The freight or the other vouchers, each with CanUse for goods of that price. */
    static JsonArray vouchers(Store st, Store.User u, boolean freight, double goods) {
        JsonArray out = new JsonArray();
        synchronized (st) {
            for (JsonElement e : vouchersOf(st, u)) {
                JsonObject v = e.getAsJsonObject();
                if (v.get("Freight").getAsBoolean() != freight) continue;
                JsonObject o = v.deepCopy();
                o.addProperty("CanUse", usable(v, goods));
                out.add(o);
            }
        }
        return out;
    }

    static boolean usable(JsonObject v, double goods) {
        String now = Store.now();
        return !v.get("Used").getAsBoolean() && v.get("StartTime").getAsString().compareTo(now) <= 0
                && v.get("ExpirationTime").getAsString().compareTo(now) >= 0 && goods >= v.get("Minimum").getAsDouble();
    }

    /** Whether the preview or order body names this voucher (VoucherUserIds, FreightVoucherUserId). */
    static boolean chosen(JsonObject body, JsonObject v) {
        String id = v.get("Id").getAsString();
        if (v.get("Freight").getAsBoolean())
            return body.has("FreightVoucherUserId") && body.get("FreightVoucherUserId").getAsString().equals(id);
        if (body.has("VoucherUserIds") && body.get("VoucherUserIds").isJsonArray())
            for (JsonElement e : body.getAsJsonArray("VoucherUserIds")) if (e.getAsString().equals(id)) return true;
        return false;
    }

    // ---- orders ----

    static JsonObject order(Store.User u, String id) {
        for (JsonElement e : u.orders) if (e.getAsJsonObject().get("Id").getAsString().equals(id)) return e.getAsJsonObject();
        return null;
    }

    /** The signed-in user's order of the path's id while it can be paid, else null. */
    private static JsonObject payable(Store st, Req r) {
        Store.User u = r.user();
        synchronized (st) {
            JsonObject o = order(u, r.var("id"));
            return o != null && status(o).equals(UNPAID) ? o : null;
        }
    }

    /** An order as OrderModel reads it. */
    private static JsonObject listItem(JsonObject o, String status) {
        JsonObject m = new JsonObject();
        for (String k : new String[]{"Id", "Code", "CreateTime", "PaymentExpired"}) m.add(k, o.get(k));
        m.addProperty("PackageName", "");
        m.addProperty("PackageImgUrl", "");
        m.add("Amount", o.get("Sum"));
        JsonArray details = new JsonArray();
        for (JsonElement g : o.getAsJsonArray("Goods")) {
            JsonObject d = new JsonObject();
            d.add("Key", g.getAsJsonObject().get("ArtworkId"));
            d.add("Value", g.getAsJsonObject().get("ImgUrl"));
            details.add(d);
        }
        m.add("Details", details);
        m.addProperty("Status", status);
        m.addProperty("Type", 0);
        m.addProperty("IsMaterialGood", false);
        m.addProperty("CommonType", 0);
        return m;
    }

    /** An order as OrderDetailModel reads it. */
    private static JsonObject detail(JsonObject o) {
        String status = status(o);
        JsonObject d = listItem(o, status);
        for (String k : new String[]{"Address", "InvoiceTitle", "BusinessTax", "Remark", "Sum", "FrameAmount", "VoucherAmount", "FreightVoucherAmount"})
            d.add(k, o.get(k));
        d.add("TotalAmount", o.get("Sum"));
        d.add("GoodsAmount", o.get("TotalAmount"));
        d.add("TotalExpressAmount", o.get("Freight"));
        d.add("PromoAmount", o.get("CodeDiscountAmount"));
        d.add("TotalDiscountAmount", o.get("DiscountAmout"));
        d.addProperty("GiftCardAmount", 0);
        d.addProperty("ActionDscountAmount", 0);
        d.addProperty("VipDscountAmount", 0);
        JsonArray sub = new JsonArray();
        for (JsonElement g : o.getAsJsonArray("Goods")) {
            JsonObject s = g.getAsJsonObject().deepCopy();
            JsonObject edition = null;
            for (JsonElement e : s.getAsJsonArray("ArtEditionList"))
                if (e.getAsJsonObject().get("Id").getAsLong() == s.get("EditionId").getAsLong()) edition = e.getAsJsonObject();
            s.add("Edition", edition);
            s.add("FrameName", s.get("Frame"));
            s.add("PaddingName", s.get("Padding"));
            s.add("ExpressAmount", s.get("Freight"));
            s.addProperty("Sum", s.get("Price").getAsDouble() + s.get("FrameAmount").getAsDouble());
            s.addProperty("Status", status);
            sub.add(s);
        }
        d.add("SubDetail", sub);
        return d;
    }

    /** Times here are read from new Date(), as Store.now() reads them: Robolectric may answer System.currentTimeMillis() from its own clock. */
    static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new Date(millis));
    }

    /** A hex MD5, as the payment providers' signatures look. */
    private static String sign(String s) {
        try {
            byte[] h = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, h));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
