// Server stand-in (test scope): payment (domain 12) and the balance every domain pays from. An order
// (table "orders": orders_code, uid, kind, price, ref, status 0 unpaid / 1 paid) is paid from the
// user's balance (user field "money"), each move of money is a row of table "funds"; the domain that
// made the order hears of its payment through onPaid. WeChat Pay is a billing service: its stand-in
// answers unpaid.
package bingo.server;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;

public final class Pay {

    private static final Map<String, BiConsumer<Req, JsonObject>> PAID = new HashMap<>();

    private Pay() {
    }

    /** What a domain does once an order of its kind is paid (the request, the order row). */
    public static void onPaid(String kind, BiConsumer<Req, JsonObject> hook) {
        PAID.put(kind, hook);
    }

    /** A new unpaid order of the user; returns its row (orders_code, price …). */
    public static JsonObject order(JsonObject user, String kind, String price, String ref) {
        Store s = StubServer.store();
        JsonObject o = new JsonObject();
        o.addProperty("orders_code", "BG" + System.currentTimeMillis() + s.nextId());
        o.addProperty("uid", Store.str(user, "id"));
        o.addProperty("kind", kind);
        o.addProperty("price", money(price).toPlainString());
        o.addProperty("ref", ref);
        o.addProperty("status", "0");
        o.addProperty("time", Store.now());
        s.table("orders").add(o);
        return o;
    }

    public static JsonObject find(String ordersCode) {
        for (JsonObject o : StubServer.store().table("orders")) {
            if (Store.str(o, "orders_code").equals(ordersCode)) return o;
        }
        return null;
    }

    public static BigDecimal balance(JsonObject user) {
        return money(Store.str(user, "money"));
    }

    /** Moves amount into (positive) or out of (negative) the user's balance and records it. */
    public static void move(JsonObject user, BigDecimal amount, String title, String ordersCode) {
        BigDecimal after = balance(user).add(amount);
        if (after.signum() < 0) throw new Req.Fail("1", "余额不足");
        user.addProperty("money", after.toPlainString());
        JsonObject f = new JsonObject();
        f.addProperty("id", StubServer.store().nextId());
        f.addProperty("uid", Store.str(user, "id"));
        f.addProperty("type", amount.signum() >= 0 ? "1" : "2");
        f.addProperty("money", amount.abs().toPlainString());
        f.addProperty("balance", after.toPlainString());
        f.addProperty("title", title);
        f.addProperty("orders_code", ordersCode);
        f.addProperty("time", Store.now());
        StubServer.store().table("funds").add(f);
        MsgCenter.sysmsg(user, 7, "余额变动", title + " " + (amount.signum() >= 0 ? "+" : "") + amount.toPlainString() + "元", ordersCode, null);
    }

    public static BigDecimal money(String value) {
        try {
            return new BigDecimal(value == null || value.isEmpty() ? "0" : value).setScale(2, RoundingMode.HALF_UP);
        } catch (NumberFormatException e) {
            throw new Req.Fail("1", "金额不正确");
        }
    }

    /** Pays the user's unpaid order from the balance and tells the order's domain. */
    static void payFromBalance(Req q, JsonObject user, String ordersCode) {
        JsonObject o = find(ordersCode);
        if (o == null || !Store.str(o, "uid").equals(Store.str(user, "id"))) throw new Req.Fail("1", "订单不存在");
        if ("1".equals(Store.str(o, "status"))) throw new Req.Fail("1", "订单已支付");
        if ("6".equals(Store.str(o, "orders_status"))) throw new Req.Fail("1", "订单已取消");
        move(user, money(Store.str(o, "price")).negate(), "支付订单", ordersCode);
        o.addProperty("status", "1");
        o.addProperty("pay_time", Store.now());
        BiConsumer<Req, JsonObject> hook = PAID.get(Store.str(o, "kind"));
        if (hook != null) hook.accept(q, o);
    }

    static void register(StubServer.Routes r) {
        r.get("v1_0_0/publicpage/checkpay", q -> {
            JsonObject o = find(q.need("orders_code", "订单不存在"));
            if (o == null) throw new Req.Fail("1", "订单不存在");
            JsonObject p = new JsonObject();
            p.addProperty("orders_code", Store.str(o, "orders_code"));
            p.addProperty("orders_price", Store.str(o, "price"));
            p.addProperty("money", balance(q.user()).toPlainString());
            p.addProperty("type", 1);
            p.addProperty("order_pay_time", Store.str(o, "time"));
            return p;
        });
        // pay_type 1 = balance; any WeChat share goes to the billing stand-in, which answers unpaid
        r.get("v1_0_1/publicpage/selectPay", q -> {
            if (!"1".equals(q.p("pay_type", ""))) throw new Req.Fail("1", "微信支付不可用");
            payFromBalance(q, q.user(), q.need("orders_code", "订单不存在"));
            return null;
        });
        r.get("v1_0_0/publicpage/dopay", q -> {
            payFromBalance(q, q.user(), q.need("orders_code", "订单不存在"));
            return "";
        });
        r.post("v1_0_0/Recharge/rechargeOrder", q -> {
            throw new Req.Fail("1", "微信支付不可用");
        });
    }
}
