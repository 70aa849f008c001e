// Stands in for the shop server's VIP membership endpoints in the API stand-in StubServer: the price,
// the activation codes of seed.json's "vip" (each works once) and VIP orders. No payment host answers
// here, so an order stays unpaid and buys nothing.
package stubserver;

import com.google.gson.JsonObject;

import stubserver.StubServer.Reply;

class VipApi {

    static void register(StubServer s) {
        Store st = s.store();
        JsonObject vip = st.seed.getAsJsonObject("vip");

        // The price of a year of VIP (the app asks with id 1).
        s.route("GET", "Artworks/{id}/GetVipPayPrice", r -> vip.get("Price").getAsString());

        s.route("POST", "Users/VipCode/{code}", r -> {
            Store.User u = r.user();
            String code = r.var("code");
            synchronized (st) {
                if (!st.vipCodes.containsKey(code)) return Reply.fail("激活码无效，请重新输入");
                if (st.vipCodes.get(code) != null) return Reply.fail("激活码已被使用");
                st.vipCodes.put(code, u.id);
                st.extendVip(u, vip.get("Days").getAsInt());
            }
            return Reply.ok(null, "兑换成功");
        });

        // A purchase is recorded unpaid; the answer carries what the payment app would be handed.
        s.route("POST", "Order/BuyVip/WechatPay", r -> {
            JsonObject order = order(st, r.user(), "WechatPay", vip);
            JsonObject b = new JsonObject();
            b.addProperty("AppId", "wx-stand-in");
            b.addProperty("PartnerId", "stand-in");
            b.addProperty("PrepayId", "prepay-" + order.get("Id").getAsString());
            b.addProperty("NonceStr", order.get("OrderNo").getAsString());
            b.addProperty("Timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            b.addProperty("Package", "Sign=WXPay");
            b.addProperty("Sign", "unsigned");
            return b;
        });
        s.route("POST", "Order/BuyVip/Alipay", r -> {
            JsonObject order = order(st, r.user(), "Alipay", vip);
            return "out_trade_no=" + order.get("OrderNo").getAsString() + "&total_amount=" + vip.get("Price").getAsString()
                    + "&subject=VIP";
        });
    }

    private static JsonObject order(Store st, Store.User u, String channel, JsonObject vip) {
        synchronized (st) {
            JsonObject o = new JsonObject();
            long id = st.nextId++;
            o.addProperty("Id", id);
            o.addProperty("OrderNo", "VIP" + id);
            o.addProperty("UserId", u.id);
            o.addProperty("Channel", channel);
            o.addProperty("Amount", vip.get("Price").getAsString());
            o.addProperty("Paid", false);
            st.vipOrders.add(o);
            return o;
        }
    }
}
