// Server stand-in (test scope): domain 11 of inventory/server.md, the buyer side of paid information.
// Buying a paid-info post (info_type 7, price charge_price) makes a Pay order of kind "info" with
// ref = the post id; the order row also keeps orders_status (1 to pay, 2 paid, 3 refund asked,
// 4 done, 5 refunded, 6 cancelled). A refund asked is a row of "refunds" (orders_code, as_id, uid
// buyer, seller_uid, refund_price, status 1 asked, 2 agreed, 3 refused, 4 cancelled by the buyer,
// apply_refund_time, arbitration_refund_time …; the seller answers through refund_action, see
// MyPublish); the messages of a refund are rows of "refund_msgs". The detail page shows the paid
// content (release_chargeinfo, its files) to the author and to buyers who paid only.
package bingo.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public final class Orders {

    /** Post fields that hold the paid content. */
    private static final String[] PAID_FIELDS = {"release_chargeinfo", "charge_content", "file_url", "file_password", "img_arr", "file_arr"};

    private Orders() {
    }

    /** The viewer's order of a paid-info post that is not cancelled, or null. */
    static JsonObject orderOf(JsonObject viewer, JsonObject p) {
        JsonObject found = null;
        for (JsonObject o : StubServer.store().table("orders")) {
            if ("info".equals(Store.str(o, "kind")) && Store.str(p, "id").equals(Store.str(o, "ref"))
                    && Store.str(viewer, "id").equals(Store.str(o, "uid")) && !"6".equals(Store.str(o, "orders_status"))) {
                found = o;
            }
        }
        return found;
    }

    /** Adds to a paid-info post's InfoDetailBean what the viewer may see of it (Feed.detail). */
    static void paidInfo(JsonObject p, JsonObject viewer, JsonObject b) {
        if (!"7".equals(Store.str(p, "info_type"))) return;
        JsonObject o = orderOf(viewer, p);
        String st = o == null ? "" : Store.str(o, "orders_status");
        boolean paid = "1".equals(Store.str(b, "is_author")) || "2".equals(st) || "4".equals(st);
        b.addProperty("is_pay", paid ? "1" : "0");
        b.addProperty("is_refund", "3".equals(st) || "5".equals(st) ? "1" : "0");
        b.addProperty("chargeinfo_orders_code", "1".equals(st) ? Store.str(o, "orders_code") : "");
        if (!paid) for (String k : PAID_FIELDS) b.remove(k);
    }

    static void register(StubServer.Routes r) {
        Store s = StubServer.store();
        // buy a paid-info post: the user's unpaid order of it, or a new one (then PayDialog3 pays it)
        r.post("v1_0_0/ChargeInfoOrder/createOrder", q -> {
            JsonObject p = Feed.post(q.p("ri_id", ""));
            if (p == null || !"7".equals(Store.str(p, "info_type")) || !Feed.shown(p)) throw new Req.Fail("1", "信息不存在或已下架");
            if (Store.str(p, "u_id").equals(Store.str(q.user(), "id"))) throw new Req.Fail("1", "不能购买自己发布的信息");
            JsonObject o = orderOf(q.user(), p);
            if (o != null && !"1".equals(Store.str(o, "orders_status"))) throw new Req.Fail("1", "您已购买过该信息");
            if (o == null) {
                o = Pay.order(q.user(), "info", Store.str(p, "charge_price"), Store.str(p, "id"));
                o.addProperty("id", s.nextId());
                o.addProperty("orders_status", "1");
            }
            JsonObject b = new JsonObject();
            b.addProperty("orders_code", Store.str(o, "orders_code"));
            b.addProperty("ri_id", Store.str(p, "id"));
            return b;
        });
        Pay.onPaid("info", (q, o) -> o.addProperty("orders_status", "2"));
        // my purchases, newest first; orders_status "" all, 3 also lists the refunded; count = refunds asked
        r.get("v1_0_0/myorder/lists", q -> {
            String uid = Store.str(q.user(), "id"), want = q.p("orders_status", "");
            List<JsonObject> rows = new ArrayList<>();
            int asked = 0;
            for (JsonObject o : s.table("orders")) {
                if (!"info".equals(Store.str(o, "kind")) || !uid.equals(Store.str(o, "uid"))) continue;
                String st = Store.str(o, "orders_status");
                if ("3".equals(st)) asked++;
                if (want.isEmpty() || want.equals(st) || ("3".equals(want) && "5".equals(st))) rows.add(0, bean(o, q.user()));
            }
            q.extra.addProperty("count", String.valueOf(asked));
            return Feed.page(rows, q);
        });
        // an order (action "order") or its refund with the messages (action "refund"), for its buyer or seller
        r.get("v1_0_0/myorder/view", q -> {
            JsonObject o = party(q);
            JsonObject b = bean(o, q.user());
            if ("refund".equals(q.p("action"))) {
                JsonArray msgs = new JsonArray();
                for (JsonObject m : s.table("refund_msgs")) {
                    if (Store.str(o, "orders_code").equals(Store.str(m, "orders_code"))) msgs.add(message(m));
                }
                b.add("data", msgs);
            }
            return b;
        });
        r.get("v1_0_0/myorder/cancel_order", q -> {
            JsonObject o = mine(q, "1", "只能取消待付款的订单");
            o.addProperty("orders_status", "6");
            o.addProperty("cancel_time", Store.now());
            return "";
        });
        r.get("v1_0_0/myorder/apply_refund", q -> {
            JsonObject o = mine(q, "2", "该订单不能申请退款");
            if (refund(o) != null) throw new Req.Fail("1", "该订单已申请过退款");
            JsonObject p = Feed.post(Store.str(o, "ref"));
            JsonObject rf = new JsonObject();
            rf.addProperty("id", s.nextId());
            rf.addProperty("orders_code", Store.str(o, "orders_code"));
            rf.addProperty("as_id", Store.str(o, "ref"));
            rf.addProperty("uid", Store.str(o, "uid"));
            rf.addProperty("seller_uid", Store.str(p, "u_id"));
            rf.addProperty("refund_price", Store.str(o, "price"));
            rf.addProperty("status", "1");
            rf.addProperty("apply_refund_time", Store.now());
            s.table("refunds").add(rf);
            o.addProperty("orders_status", "3");
            addMessage(o, q.user(), "申请退款", "买家申请退款￥" + Store.str(o, "price"), "");
            return "";
        });
        r.get("v1_0_0/myorder/cancel_refund", q -> {
            JsonObject o = mine(q, "3", "该订单没有进行中的退款");
            refund(o).addProperty("status", "4");
            o.addProperty("orders_status", "2");
            addMessage(o, q.user(), "取消退款", "买家取消了退款申请", "");
            return "";
        });
        r.get("v1_0_0/myorder/apply_arbitration", q -> {
            JsonObject o = mine(q, "3", "该订单没有进行中的退款");
            JsonObject rf = refund(o);
            if (rf.has("arbitration_refund_time")) throw new Req.Fail("1", "已申请平台介入");
            rf.addProperty("arbitration_refund_time", Store.now());
            addMessage(o, q.user(), "申请平台介入", "买家申请平台介入处理退款", "");
            return "";
        });
        // a message on a refund by its buyer or seller (img: comma-joined uploaded URLs)
        r.post("v1_0_0/refund/message", q -> {
            JsonObject o = party(q);
            if (refund(o) == null) throw new Req.Fail("1", "该订单没有退款");
            addMessage(o, q.user(), "留言", q.need("content", "请输入留言内容"), q.p("img", ""));
            return "";
        });
    }

    /** The order named by orders_code when the user bought it or sold it, else a refusal. */
    private static JsonObject party(Req q) {
        JsonObject o = Pay.find(q.p("orders_code", ""));
        JsonObject p = o == null || !"info".equals(Store.str(o, "kind")) ? null : Feed.post(Store.str(o, "ref"));
        String uid = Store.str(q.user(), "id");
        if (p == null || !(uid.equals(Store.str(o, "uid")) || uid.equals(Store.str(p, "u_id")))) throw new Req.Fail("1", "订单不存在");
        return o;
    }

    /** The user's own purchase named by orders_code, in the status the action needs. */
    private static JsonObject mine(Req q, String status, String refusal) {
        JsonObject o = party(q);
        if (!Store.str(o, "uid").equals(Store.str(q.user(), "id"))) throw new Req.Fail("1", "订单不存在");
        if (!status.equals(Store.str(o, "orders_status"))) throw new Req.Fail("1", refusal);
        return o;
    }

    private static JsonObject refund(JsonObject o) {
        return Feed.find(StubServer.store().table("refunds"), "orders_code", Store.str(o, "orders_code"));
    }

    private static void addMessage(JsonObject o, JsonObject user, String event, String content, String img) {
        JsonObject m = new JsonObject();
        m.addProperty("id", StubServer.store().nextId());
        m.addProperty("orders_code", Store.str(o, "orders_code"));
        m.addProperty("as_id", Store.str(o, "ref"));
        m.addProperty("u_id", Store.str(user, "id"));
        m.addProperty("event", event);
        m.addProperty("content", content);
        m.addProperty("img", img);
        m.addProperty("create_time", Store.now());
        StubServer.store().table("refund_msgs").add(m);
    }

    /** A refund message as ConsultItemBean, with its writer. */
    private static JsonObject message(JsonObject m) {
        JsonObject it = m.deepCopy();
        JsonObject u = StubServer.store().users.get(Store.str(m, "u_id"));
        if (u != null) for (String k : new String[]{"nickname", "avatar", "auth_type"}) it.add(k, u.get(k));
        it.addProperty("is_system", 0);
        JsonArray imgs = new JsonArray();
        for (String i : Store.str(m, "img").split(",")) if (!i.trim().isEmpty()) imgs.add(i.trim());
        it.add("img_arr", imgs);
        return it;
    }

    /** An order as OrderBean for the viewer: u_id is the seller; the name shown is the other side's. */
    private static JsonObject bean(JsonObject o, JsonObject viewer) {
        Store s = StubServer.store();
        JsonObject p = Feed.post(Store.str(o, "ref"));
        String sellerId = Store.str(p, "u_id");
        JsonObject other = s.users.get(sellerId.equals(Store.str(viewer, "id")) ? Store.str(o, "uid") : sellerId);
        JsonObject b = new JsonObject();
        b.addProperty("id", Store.str(o, "id"));
        b.addProperty("orders_code", Store.str(o, "orders_code"));
        b.addProperty("orders_price", Store.str(o, "price"));
        b.addProperty("orders_ctime", Store.str(o, "time"));
        b.addProperty("pay_time", Store.str(o, "pay_time"));
        b.addProperty("cancel_time", Store.str(o, "cancel_time"));
        b.addProperty("orders_status", Integer.parseInt(Store.str(o, "orders_status")));
        b.addProperty("as_id", Store.str(p, "id"));
        b.addProperty("release_orders_code", Store.str(p, "orders_code"));
        b.addProperty("title", Store.str(p, "title"));
        b.addProperty("img", String.valueOf(Store.str(p, "img")).split(",")[0]);
        b.addProperty("u_id", sellerId);
        if (other != null) {
            for (String k : new String[]{"nickname", "avatar", "auth_type"}) b.add(k, other.get(k));
            b.addProperty("ssl_uid", Store.str(other, "user_key"));
        }
        JsonObject rf = refund(o);
        b.addProperty("refund_status", rf == null ? 0 : Integer.parseInt(Store.str(rf, "status")));
        if (rf != null) {
            b.addProperty("refund_price", Store.str(rf, "refund_price"));
            for (String k : new String[]{"apply_refund_time", "agree_refund_time", "refuse_refund_time", "seller_refuse_refund_time", "arbitration_refund_time"}) {
                if (rf.has(k)) b.add(k, rf.get(k));
            }
            String[] states = {"", "退款申请中", "退款成功", "卖家拒绝退款", "已取消退款"};
            b.addProperty("small_status", states[Integer.parseInt(Store.str(rf, "status"))]);
        }
        return b;
    }
}
