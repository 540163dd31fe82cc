// Server stand-in (test scope): domain 10 of inventory/server.md, vouchers. A merchant (business
// verification 1 reviewing / 2 passed) publishes a voucher (table "vouchers"); its order (kind
// "voucher", price = face value x daily issue x days) is paid through Pay, then the platform reviews
// it (review(), the back office: no app screen does it). Users receive it (table "voucher_receives";
// type 1 free, type 2 presale: a deposit order of kind "voucher_deposit" of the face value) while the
// day's stock and their daily limit last, and use it once: by the merchant's verification code or by
// the merchant scanning its QR code (table "voucher_qrcodes"). Using a presale voucher returns the
// deposit; an unused one that expires pays it to the merchant as compensation. A merchant's gift
// (table "gifts", the IsGiftEntity fields Config's show_drogue serves; set up in the back office,
// gift()) is offered to each user whose voucher is used (table "voucher_gifts"), pushed as a socket
// "gift" frame. Collections of posts and vouchers: table "collects".
package bingo.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Voucher {

    private static final int PAGE = 10;

    private Voucher() {
    }

    static void register(StubServer.Routes r) {
        Store s = StubServer.store();
        Pay.onPaid("voucher", (q, o) -> {
            JsonObject v = voucher(Store.str(o, "ref"));
            v.addProperty("status", "2");
            v.addProperty("check_status", "1");
            v.addProperty("pay_time", Store.now());
        });
        Pay.onPaid("voucher_deposit", (q, o) -> {
            JsonObject v = voucher(Store.str(o, "ref"));
            JsonObject u = s.users.get(Store.str(o, "uid"));
            String day = receivable(u, v, q.p("receive_type", "1"));
            JsonObject rec = receive(u, v, day);
            rec.addProperty("deposit", Store.str(o, "price"));
            rec.addProperty("orders_code", Store.str(o, "orders_code"));
        });
        // the publish form's defaults: the verified business name
        r.get("v1_0_0/voucher/publish", q -> {
            JsonObject b = new JsonObject();
            b.addProperty("company_name", Store.str(q.user(), "company"));
            return b;
        });
        r.post("v1_0_1/voucher/publish", q -> {
            String bus = Store.str(q.user(), "bus_auth");
            if (!"1".equals(bus) && !"2".equals(bus)) throw new Req.Fail("1", "请先进行商家认证");
            JsonObject v = new JsonObject();
            v.addProperty("id", s.nextId());
            v.addProperty("u_id", Store.str(q.user(), "id"));
            v.addProperty("business_name", Store.str(q.user(), "company"));
            v.addProperty("code", String.format("%06d", (int) (Math.random() * 1000000)));
            v.addProperty("ctime", Store.now());
            fill(q, v);
            JsonObject o = Pay.order(q.user(), "voucher", orderPrice(v).toPlainString(), Store.str(v, "id"));
            v.addProperty("orders_code", Store.str(o, "orders_code"));
            v.addProperty("status", "1");
            v.addProperty("check_status", "1");
            s.table("vouchers").add(v);
            return Store.str(o, "orders_code");
        });
        r.get("v1_0_1/voucher/edit", q -> {
            JsonObject v = own(q, voucher(q.p("id")));
            JsonObject b = v.deepCopy();
            b.addProperty("domain", "");
            b.add("img", imgs(v));
            b.addProperty("company_name", Store.str(v, "business_name"));
            b.addProperty("cat_name", catName(s, Store.str(v, "cat_id")));
            return b;
        });
        // unpaid: the order follows the new price; refused by the review: it goes back to review
        r.post("v1_0_1/voucher/edit", q -> {
            JsonObject v = own(q, voucher(q.p("id")));
            boolean unpaid = "1".equals(Store.str(v, "status"));
            if (!unpaid && !"3".equals(Store.str(v, "check_status"))) throw new Req.Fail("1", "该券不能修改");
            fill(q, v);
            if (unpaid) Pay.find(Store.str(v, "orders_code")).addProperty("price", orderPrice(v).toPlainString());
            else v.addProperty("check_status", "1");
            return "";
        });
        // type: 0 all, 1 unpaid, 2 in review, 3 not started or running, 4 ended, 5 cancelled
        r.get("v1_0_0/voucher/publishVoucherLists", q -> {
            expire(s);
            List<JsonElement> out = new ArrayList<>();
            int unpay = 0, unconfirmed = 0;
            for (JsonObject v : mine(s, q)) {
                String st = status(v);
                if ("1".equals(st)) unpay++;
                if ("2".equals(st)) unconfirmed++;
                String t = q.p("type", "0");
                if ("0".equals(t) || ("3".equals(t) ? "3".equals(st) || "4".equals(st)
                        : String.valueOf(Integer.parseInt(t) + ("1".equals(t) || "2".equals(t) ? 0 : 1)).equals(st))) {
                    out.add(ticket(s, v));
                }
            }
            q.extra.addProperty("unpay", unpay);
            q.extra.addProperty("unconfirmed", unconfirmed);
            return page(out, q);
        });
        r.get("v1_0_1/voucher/orderView", q -> {
            expire(s);
            JsonObject v = own(q, voucher(q.p("v_id")));
            JsonObject b = ticket(s, v);
            int received = 0, used = 0, unused = 0, compens = 0;
            for (JsonObject rec : receives(s, v)) {
                received++;
                if ("2".equals(Store.str(rec, "status"))) used++;
                if ("3".equals(Store.str(rec, "status"))) unused++;
                if (rec.has("compens_time")) compens++;
            }
            b.addProperty("receive_num", String.valueOf(received));
            b.addProperty("use_num", String.valueOf(used));
            b.addProperty("unused_count", String.valueOf(unused));
            b.addProperty("compens_count", String.valueOf(compens));
            b.addProperty("vrg_count", gift(s, v) == null ? "-1" : String.valueOf(gifts(s, v).size()));
            b.addProperty("activite_start_time", Store.str(v, "start_time"));
            b.addProperty("activite_end_time", Store.str(v, "end_time"));
            JsonObject o = Pay.find(Store.str(v, "orders_code"));
            b.addProperty("orders_price", Store.str(o, "price"));
            b.addProperty("refund_price", Store.str(v, "refund_price") == null ? "0.00" : Store.str(v, "refund_price"));
            long left = "1".equals(Store.str(v, "status"))
                    ? Math.max(0, time(Store.str(o, "time")) + 30 * 60000L - System.currentTimeMillis())
                    : System.currentTimeMillis() - time(Store.str(v, "start_time") + " 00:00:00");
            JsonObject lt = new JsonObject();
            left = Math.max(0, left) / 1000;
            lt.addProperty("day", String.valueOf(left / 86400));
            lt.addProperty("hour", String.valueOf(left / 3600 % 24));
            lt.addProperty("min", String.valueOf(left / 60 % 60));
            lt.addProperty("sec", String.valueOf(left % 60));
            b.add("last_time", lt);
            return b;
        });
        // unpaid, in review, refused or not started; what was paid goes back to the merchant
        r.get("v1_0_0/voucher/cancel", q -> {
            JsonObject v = own(q, byOrder(s, q.need("orders_code", "订单不存在")));
            String st = status(v);
            if (!"1".equals(st) && !"2".equals(st) && !"3".equals(st)) throw new Req.Fail("1", "该券不能取消");
            JsonObject o = Pay.find(Store.str(v, "orders_code"));
            if ("1".equals(Store.str(o, "status"))) {
                Pay.move(q.user(), Pay.money(Store.str(o, "price")), "券取消退款", Store.str(o, "orders_code"));
                v.addProperty("refund_price", Store.str(o, "price"));
            }
            v.addProperty("status", "6");
            v.addProperty("cancel_time", Store.now());
            return "";
        });
        r.get("v1_0_0/voucher/delete", q -> {
            JsonObject v = own(q, byOrder(s, q.need("orders_code", "订单不存在")));
            if (!"6".equals(status(v))) throw new Req.Fail("1", "该券不能删除");
            v.addProperty("is_del", "1");
            return "";
        });
        // type 1 receive, 2 my received voucher (vr_id), 3 the merchant's preview
        r.get("v1_0_0/voucher/preview", q -> {
            expire(s);
            JsonObject v = voucher(q.p("v_id"));
            JsonObject u = q.user();
            JsonObject b = new JsonObject();
            for (String k : new String[]{"id", "u_id", "title", "type", "price", "conditon", "business_name", "address",
                    "contacts", "phone", "start_time", "end_time", "use_start_setion", "use_end_setion", "daily_issue",
                    "receive_limit", "singlestore_coupon_exceed", "unreceive_coupon_day"}) {
                b.add(k, v.get(k));
            }
            JsonObject owner = s.users.get(Store.str(v, "u_id"));
            b.addProperty("publish_avatar", Store.str(owner, "avatar"));
            b.addProperty("publish_auth_type", "0".equals(Store.str(owner, "auth_type")) ? "未实名" : "已实名");
            b.add("img", imgs(v));
            String st = status(v);
            b.addProperty("status", st);
            int today = count(s, v, null, today());
            b.addProperty("count", String.valueOf(today));
            int daily = Integer.parseInt(Store.str(v, "daily_issue"));
            b.addProperty("persent", String.valueOf(Math.min(100, today * 100 / daily)));
            boolean limit = count(s, v, u, today()) >= Integer.parseInt(Store.str(v, "receive_limit"));
            b.addProperty("show_btn", !"4".equals(st) ? "4" : limit ? "2" : "1");
            b.addProperty("pre_btn", today().compareTo(Store.str(v, "end_time")) < 0 ? "1" : "0");
            b.addProperty("collect", String.valueOf(collects(s, "2", Store.str(v, "id"), null)));
            b.addProperty("is_collect", collects(s, "2", Store.str(v, "id"), u) > 0 ? "1" : "0");
            b.addProperty("comment_num", "0");
            b.addProperty("forward_num", Store.str(v, "forward_num") == null ? "0" : Store.str(v, "forward_num"));
            b.addProperty("is_comment", "off");
            JsonObject g = gift(s, v);
            if (g != null) b.add("is_gift", g);
            JsonArray users = new JsonArray();
            for (JsonObject rec : receives(s, v)) {
                JsonObject ru = new JsonObject();
                ru.addProperty("u_id", Store.str(rec, "u_id"));
                ru.addProperty("avatar", Store.str(s.users.get(Store.str(rec, "u_id")), "avatar"));
                users.add(ru);
            }
            b.add("user", users);
            return b;
        });
        r.get("v1_0_1/voucher/receiveVoucher", q -> {
            JsonObject v = voucher(q.p("v_id"));
            if (!"1".equals(Store.str(v, "type"))) throw new Req.Fail("1", "此券需支付保证金");
            receive(q.user(), v, receivable(q.user(), v, q.p("receive_type", "1")));
            q.extra.addProperty("msg", "领取成功");
            return "";
        });
        r.get("v1_0_1/voucher/userReceiveVoucherCreateOrder", q -> {
            JsonObject v = voucher(q.p("v_id"));
            if (!"2".equals(Store.str(v, "type"))) throw new Req.Fail("1", "此券无需支付");
            receivable(q.user(), v, "1");
            return Store.str(Pay.order(q.user(), "voucher_deposit", Store.str(v, "price"), Store.str(v, "id")), "orders_code");
        });
        // status 1 unused, 2 used, 3 expired; grouped by merchant
        r.get("v1_0_1/voucher/getMyVoucher", q -> {
            expire(s);
            Map<String, JsonObject> groups = new LinkedHashMap<>();
            for (JsonObject rec : reversed(s.table("voucher_receives"))) {
                if (!Store.str(rec, "u_id").equals(Store.str(q.user(), "id")) || !q.p("status", "1").equals(Store.str(rec, "status"))) continue;
                JsonObject v = voucher(Store.str(rec, "v_id"));
                JsonObject grp = groups.computeIfAbsent(Store.str(v, "u_id"), k -> {
                    JsonObject x = new JsonObject();
                    x.addProperty("bu_id", k);
                    x.addProperty("business_name", Store.str(v, "business_name"));
                    x.add("voucher_record", new JsonArray());
                    return x;
                });
                JsonObject t = ticket(s, v);
                t.addProperty("id", Store.str(rec, "id"));
                t.addProperty("v_id", Store.str(v, "id"));
                t.addProperty("b_uid", Store.str(v, "u_id"));
                for (String k : new String[]{"status", "expire_time", "use_time"}) t.add(k, rec.get(k));
                grp.getAsJsonArray("voucher_record").add(t);
            }
            return page(new ArrayList<>(groups.values()), q);
        });
        // the QR code of one or more unused vouchers of one merchant: "quan:" + this text
        r.get("v1_0_0/voucher/code_qrcode", q -> {
            expire(s);
            JsonArray ids = new JsonArray();
            String merchant = null;
            for (String id : q.need("vr_id", "请选中要使用的券").split(",")) {
                JsonObject rec = record(s, id.trim());
                if (!Store.str(rec, "u_id").equals(Store.str(q.user(), "id"))) throw new Req.Fail("1", "券不存在");
                usable(rec);
                String m = Store.str(voucher(Store.str(rec, "v_id")), "u_id");
                if (merchant != null && !merchant.equals(m)) throw new Req.Fail("1", "一次只能使用一个商家的券");
                merchant = m;
                ids.add(id.trim());
            }
            JsonObject c = new JsonObject();
            c.addProperty("code", Store.hex(12));
            c.addProperty("u_id", Store.str(q.user(), "id"));
            c.add("vr_ids", ids);
            c.addProperty("ctime", Store.now());
            s.table("voucher_qrcodes").add(c);
            return Store.str(c, "code");
        });
        // the merchant scans a user's code
        r.get("v1_0_0/voucher/mobile_use_voucher", q -> {
            expire(s);
            JsonObject c = null;
            for (JsonObject x : s.table("voucher_qrcodes")) {
                if (Store.str(x, "code").equals(q.p("data", ""))) c = x;
            }
            if (c == null) throw new Req.Fail("1", "二维码无效");
            List<JsonObject> recs = new ArrayList<>();
            for (JsonElement id : c.getAsJsonArray("vr_ids")) {
                JsonObject rec = record(s, id.getAsString());
                if (!Store.str(voucher(Store.str(rec, "v_id")), "u_id").equals(Store.str(q.user(), "id"))) {
                    throw new Req.Fail("1", "不是本店的券");
                }
                usable(rec);
                recs.add(rec);
            }
            for (JsonObject rec : recs) use(s, rec);
            q.extra.addProperty("msg", "核销成功，共" + recs.size() + "张");
            return "";
        });
        // the user enters the merchant's verification code
        r.get("v1_0_0/voucher/useVoucher", q -> {
            expire(s);
            JsonObject rec = record(s, q.need("vr_id", "券不存在"));
            if (!Store.str(rec, "u_id").equals(Store.str(q.user(), "id"))) throw new Req.Fail("1", "券不存在");
            usable(rec);
            if (!Store.str(voucher(Store.str(rec, "v_id")), "code").equals(q.need("code", "核销码不能为空").trim())) {
                throw new Req.Fail("1", "核销码错误");
            }
            use(s, rec);
            return "";
        });
        // status 1 accept, 2 decline; once
        r.post("v1_0_1/voucher/receiveGift", q -> {
            for (JsonObject g : s.table("voucher_gifts")) {
                if (!Store.str(g, "id").equals(q.p("vrg_id", "")) || !Store.str(g, "u_id").equals(Store.str(q.user(), "id"))) continue;
                if (!"0".equals(Store.str(g, "status"))) throw new Req.Fail("1", "已处理");
                g.addProperty("status", "1".equals(q.p("status")) ? "1" : "2");
                g.addProperty("ctime", Store.now());
                return "";
            }
            throw new Req.Fail("1", "礼品不存在");
        });
        r.get("v1_0_1/voucher/receiveVoucherList", q -> people(s, q, false));
        r.get("v1_0_1/voucher/useVoucherList", q -> people(s, q, true));
        r.get("v1_0_1/voucher/giftList", q -> {
            JsonObject v = own(q, voucher(q.p("v_id")));
            JsonArray list = new JsonArray();
            for (JsonObject g : gifts(s, v)) {
                if (!"1".equals(Store.str(g, "status"))) continue;
                JsonObject u = s.users.get(Store.str(g, "u_id"));
                JsonObject row = person(u, Store.str(g, "ctime"));
                row.addProperty("auth_type", u.get("auth_type").getAsInt());
                row.addProperty("gift_title", Store.str(g, "gift_title"));
                row.addProperty("used_voucher_num", Store.str(g, "used_num"));
                list.add(row);
            }
            JsonObject b = new JsonObject();
            b.addProperty("gift_count", String.valueOf(list.size()));
            b.addProperty("gift_total_num", String.valueOf(gifts(s, v).size()));
            b.addProperty("voucher_price", Store.str(v, "price"));
            b.add("giftlist", pageOf(list, q));
            return b;
        });
        r.get("v1_0_1/voucher/compensList", q -> {
            expire(s);
            JsonObject v = own(q, voucher(q.p("v_id")));
            JsonArray list = new JsonArray();
            BigDecimal total = BigDecimal.ZERO.setScale(2);
            for (JsonObject rec : receives(s, v)) {
                if (!rec.has("compens_time")) continue;
                JsonObject row = person(s.users.get(Store.str(rec, "u_id")), Store.str(rec, "compens_time"));
                row.addProperty("mark", "券过期未使用");
                row.addProperty("orders_price", Store.str(rec, "deposit"));
                row.addProperty("expire_time", Store.str(rec, "expire_time"));
                list.add(row);
                total = total.add(Pay.money(Store.str(rec, "deposit")));
            }
            JsonObject b = new JsonObject();
            b.addProperty("compens_count", String.valueOf(list.size()));
            b.addProperty("compens_total_price", total.toPlainString());
            b.add("compens_list", pageOf(list, q));
            return b;
        });
        r.get("v1_0_0/voucher/share", q -> {
            JsonObject v = voucher(q.p("v_id"));
            v.addProperty("forward_num", String.valueOf(Integer.parseInt(Store.str(v, "forward_num") == null ? "0" : Store.str(v, "forward_num")) + 1));
            return "";
        });
    }

    /** The back office's review of a paid voucher: passed, or refused with a remark. */
    public static void review(String vId, boolean pass, String remark) {
        synchronized (StubServer.store()) {
            JsonObject v = voucher(vId);
            if (!"2".equals(Store.str(v, "status")) || !"1".equals(Store.str(v, "check_status"))) {
                throw new IllegalStateException("voucher " + vId + " is not in review");
            }
            v.addProperty("check_status", pass ? "2" : "3");
            v.addProperty("check_remark", remark);
            v.addProperty("check_time", Store.now());
            if (pass) v.addProperty("status", "3");
        }
    }

    /** A gift the merchant puts on its vouchers in the back office (IsGiftEntity fields). */
    public static JsonObject gift(String merchantPhone, String title, String giftTitle, String img) {
        synchronized (StubServer.store()) {
            Store s = StubServer.store();
            JsonObject g = new JsonObject();
            String id = s.nextId();
            g.addProperty("id", id);
            g.addProperty("vg_id", id);
            g.addProperty("b_uid", Store.str(s.userByPhone(merchantPhone), "id"));
            g.addProperty("title", title);
            g.addProperty("gift_title", giftTitle);
            g.addProperty("img", img);
            g.addProperty("gift_img", img);
            g.addProperty("drogue_img", img);
            g.addProperty("start_time", today());
            g.addProperty("end_time", day(30));
            g.addProperty("receive_condition", "1");
            g.addProperty("limit_per", "1");
            g.addProperty("public_status", "1");
            g.addProperty("is_del", "0");
            g.addProperty("ctime", Store.now());
            s.table("gifts").add(g);
            return g;
        }
    }

    private static void fill(Req q, JsonObject v) {
        String title = q.need("title", "标题不能为空");
        BigDecimal price = Pay.money(q.need("price", "券面金额不能为空"));
        if (price.signum() <= 0) throw new Req.Fail("1", "券面金额不正确");
        int daily = number(q.need("daily_issue", "发行张数不能为空"), "发行张数不正确");
        int limit = number(q.need("receive_limit", "每人每日限领张数不能为空"), "每人每日限领张数不正确");
        if (limit > 100) throw new Req.Fail("1", "最多只能领取100张");
        String start = date(q.need("start_time", "请选择发行开始时间")), end = date(q.need("end_time", "请选择发行结束时间"));
        if (end.compareTo(start) < 0) throw new Req.Fail("1", "结束时间不能早于开始时间");
        if (start.compareTo(today()) < 0) throw new Req.Fail("1", "开始时间不能早于今天");
        String from = q.need("use_start_setion", "请选择使用开始时间"), to = q.need("use_end_setion", "请选择使用结束时间");
        if (to.compareTo(from) <= 0) throw new Req.Fail("1", "使用时段不正确");
        String type = q.p("type", "2");
        if ("1".equals(type)) {
            number(q.need("singlestore_coupon_exceed", "领券不使用数不能为空"), "领券不使用数不正确");
            number(q.need("unreceive_coupon_day", "领券限制天数不能为空"), "领券限制天数不正确");
        }
        q.need("img", "请选择图片");
        q.need("cat_id", "信息分类不能为空");
        for (String k : new String[]{"conditon", "province", "city", "district", "contacts", "phone", "address",
                "cat_id", "img", "singlestore_coupon_exceed", "unreceive_coupon_day"}) {
            v.addProperty(k, q.p(k, ""));
        }
        String[] ll = q.p("coordinate", ",").split(",");
        v.addProperty("latitude", ll.length > 0 ? ll[0] : "");
        v.addProperty("longitude", ll.length > 1 ? ll[1] : "");
        v.addProperty("title", title);
        v.addProperty("price", price.toPlainString());
        v.addProperty("daily_issue", String.valueOf(daily));
        v.addProperty("receive_limit", String.valueOf(limit));
        v.addProperty("start_time", start);
        v.addProperty("end_time", end);
        v.addProperty("day", String.valueOf((time(end + " 00:00:00") - time(start + " 00:00:00")) / 86400000L + 1));
        v.addProperty("use_start_setion", from);
        v.addProperty("use_end_setion", to);
        v.addProperty("type", "1".equals(type) ? "1" : "2");
    }

    /** What publishing costs: face value x daily issue x days. */
    private static BigDecimal orderPrice(JsonObject v) {
        return Pay.money(Store.str(v, "price")).multiply(new BigDecimal(Store.str(v, "daily_issue")))
                .multiply(new BigDecimal(Store.str(v, "day")));
    }

    /** The day the user may receive the voucher for (today, or tomorrow for receive_type 2), or a refusal. */
    private static String receivable(JsonObject u, JsonObject v, String receiveType) {
        Store s = StubServer.store();
        expire(s);
        if (Store.str(v, "u_id").equals(Store.str(u, "id"))) throw new Req.Fail("1", "不能领取自己发布的券");
        if (!"4".equals(status(v))) throw new Req.Fail("1", "该券不在领取时间内");
        String day = "2".equals(receiveType) ? day(1) : today();
        if (day.compareTo(Store.str(v, "end_time")) > 0) throw new Req.Fail("1", "活动已结束，没有明日券");
        if (count(s, v, null, day) >= Integer.parseInt(Store.str(v, "daily_issue"))) throw new Req.Fail("1", "券已领完");
        if (count(s, v, u, day) >= Integer.parseInt(Store.str(v, "receive_limit"))) {
            throw new Req.Fail("1", "每人每日限领" + Store.str(v, "receive_limit") + "张");
        }
        // free vouchers: more than N of this merchant's vouchers left unused in the last D days bar the user
        if ("1".equals(Store.str(v, "type"))) {
            int exceed = Integer.parseInt(Store.str(v, "singlestore_coupon_exceed"));
            int days = Integer.parseInt(Store.str(v, "unreceive_coupon_day"));
            JsonArray unused = new JsonArray();
            String last = "";
            for (JsonObject rec : s.table("voucher_receives")) {
                JsonObject rv = voucher(Store.str(rec, "v_id"));
                if (Store.str(rec, "u_id").equals(Store.str(u, "id")) && Store.str(rv, "u_id").equals(Store.str(v, "u_id"))
                        && "3".equals(Store.str(rec, "status")) && Store.str(rec, "expire_time").compareTo(day(-days)) >= 0) {
                    JsonObject t = ticket(s, rv);
                    t.addProperty("id", Store.str(rec, "id"));
                    t.add("status", rec.get("status"));
                    t.add("expire_time", rec.get("expire_time"));
                    unused.add(t);
                    if (Store.str(rec, "expire_time").compareTo(last) > 0) last = Store.str(rec, "expire_time");
                }
            }
            if (unused.size() > exceed) {
                JsonObject d = new JsonObject();
                d.addProperty("msg", "您在该店铺有" + unused.size() + "张券未使用");
                d.addProperty("date", plus(last, days + 1));
                d.addProperty("recordNum", unused.size());
                d.add("recordDate", unused);
                throw new Req.Fail("10", "暂时不能领取该店铺的券", d);
            }
        }
        return day;
    }

    private static JsonObject receive(JsonObject u, JsonObject v, String day) {
        JsonObject rec = new JsonObject();
        rec.addProperty("id", StubServer.store().nextId());
        rec.addProperty("v_id", Store.str(v, "id"));
        rec.addProperty("u_id", Store.str(u, "id"));
        rec.addProperty("status", "1");
        rec.addProperty("expire_time", day);
        rec.addProperty("ctime", Store.now());
        StubServer.store().table("voucher_receives").add(rec);
        return rec;
    }

    private static void usable(JsonObject rec) {
        if ("2".equals(Store.str(rec, "status"))) throw new Req.Fail("1", "券已使用");
        if ("3".equals(Store.str(rec, "status"))) throw new Req.Fail("1", "券已过期");
        if (Store.str(rec, "expire_time").compareTo(today()) > 0) throw new Req.Fail("1", "券未到使用日期");
        JsonObject v = voucher(Store.str(rec, "v_id"));
        String now = new SimpleDateFormat("HH:mm").format(new Date());
        if (now.compareTo(Store.str(v, "use_start_setion")) < 0 || now.compareTo(Store.str(v, "use_end_setion")) > 0) {
            throw new Req.Fail("1", "不在使用时段内");
        }
    }

    /** Marks it used, returns a presale deposit and offers the merchant's gift over the socket. */
    private static void use(Store s, JsonObject rec) {
        rec.addProperty("status", "2");
        rec.addProperty("use_time", Store.now());
        JsonObject v = voucher(Store.str(rec, "v_id"));
        JsonObject u = s.users.get(Store.str(rec, "u_id"));
        if (rec.has("deposit")) Pay.move(u, Pay.money(Store.str(rec, "deposit")), "券保证金退回", Store.str(rec, "orders_code"));
        JsonObject g = gift(s, v);
        if (g == null) return;
        JsonObject vg = new JsonObject();
        vg.addProperty("id", s.nextId());
        vg.addProperty("v_id", Store.str(v, "id"));
        vg.addProperty("vr_id", Store.str(rec, "id"));
        vg.addProperty("u_id", Store.str(u, "id"));
        vg.addProperty("gift_id", Store.str(g, "id"));
        vg.addProperty("gift_title", Store.str(g, "gift_title"));
        vg.addProperty("used_num", "1");
        vg.addProperty("status", "0");
        vg.addProperty("ctime", Store.now());
        s.table("voucher_gifts").add(vg);
        JsonObject data = new JsonObject();
        data.addProperty("vrg_id", Store.str(vg, "id"));
        data.addProperty("business_name", Store.str(v, "business_name"));
        data.addProperty("gift_title", Store.str(g, "gift_title"));
        data.addProperty("gift_img", Store.str(g, "gift_img"));
        JsonObject frame = new JsonObject();
        frame.addProperty("type", "gift");
        frame.add("data", data);
        frame.addProperty("time", Store.now());
        StubServer.socket().push(Store.str(u, "user_key"), frame);
    }

    /** Unused vouchers past their day expire; a presale deposit goes to the merchant as compensation. */
    private static void expire(Store s) {
        for (JsonObject rec : s.table("voucher_receives")) {
            if (!"1".equals(Store.str(rec, "status")) || Store.str(rec, "expire_time").compareTo(today()) >= 0) continue;
            rec.addProperty("status", "3");
            if (rec.has("deposit")) {
                JsonObject merchant = s.users.get(Store.str(voucher(Store.str(rec, "v_id")), "u_id"));
                Pay.move(merchant, Pay.money(Store.str(rec, "deposit")), "券补偿金", Store.str(rec, "orders_code"));
                rec.addProperty("compens_time", Store.now());
            }
        }
    }

    /** The stored status; a passed voucher is 3 not started, 4 running or 5 ended by its dates. */
    private static String status(JsonObject v) {
        String st = Store.str(v, "status");
        if (!"3".equals(st) && !"4".equals(st) && !"5".equals(st)) return st;
        return today().compareTo(Store.str(v, "start_time")) < 0 ? "3" : today().compareTo(Store.str(v, "end_time")) > 0 ? "5" : "4";
    }

    /** The voucher as TicketBean. */
    private static JsonObject ticket(Store s, JsonObject v) {
        JsonObject t = new JsonObject();
        for (String k : new String[]{"id", "title", "conditon", "price", "use_start_setion", "use_end_setion", "check_status",
                "start_time", "end_time", "day", "daily_issue", "code", "business_name", "orders_code", "type", "receive_limit",
                "check_remark", "check_time", "pay_time", "cancel_time"}) {
            if (v.has(k)) t.add(k, v.get(k));
        }
        t.addProperty("status", status(v));
        t.addProperty("v_id", Store.str(v, "id"));
        t.addProperty("expire_time", Store.str(v, "end_time"));
        JsonObject g = gift(s, v);
        if (g != null) t.add("is_gift", g);
        return t;
    }

    /** The merchant's newest gift, when it has one. */
    private static JsonObject gift(Store s, JsonObject v) {
        List<JsonObject> gifts = s.table("gifts");
        for (int i = gifts.size() - 1; i >= 0; i--) {
            JsonObject g = gifts.get(i);
            if (Store.str(v, "u_id").equals(Store.str(g, "b_uid")) && !"1".equals(Store.str(g, "is_del"))) return g;
        }
        return null;
    }

    private static List<JsonObject> gifts(Store s, JsonObject v) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : s.table("voucher_gifts")) if (Store.str(v, "id").equals(Store.str(g, "v_id"))) out.add(g);
        return out;
    }

    /** The receivers (or, used: the users) of a voucher as TicketUserBean. */
    private static JsonObject people(Store s, Req q, boolean used) {
        expire(s);
        JsonObject v = own(q, voucher(q.p("v_id")));
        JsonArray list = new JsonArray();
        java.util.Set<String> people = new java.util.HashSet<>();
        BigDecimal total = BigDecimal.ZERO.setScale(2);
        for (JsonObject rec : reversed(receives(s, v))) {
            if (used && !"2".equals(Store.str(rec, "status"))) continue;
            JsonObject row = person(s.users.get(Store.str(rec, "u_id")), used ? Store.str(rec, "use_time") : Store.str(rec, "ctime"));
            row.addProperty("price", Store.str(v, "price"));
            row.addProperty("type", Store.str(v, "type"));
            row.addProperty("status", Integer.parseInt(Store.str(rec, "status")));
            row.addProperty("is_give", 0);
            list.add(row);
            people.add(Store.str(rec, "u_id"));
            total = total.add(Pay.money(Store.str(v, "price")));
        }
        JsonObject b = new JsonObject();
        b.addProperty("people", String.valueOf(people.size()));
        b.addProperty("total_price", total.toPlainString());
        b.add("lists", pageOf(list, q));
        return b;
    }

    private static JsonObject person(JsonObject u, String time) {
        JsonObject row = new JsonObject();
        row.addProperty("avatar", Store.str(u, "avatar"));
        row.addProperty("nickname", Store.str(u, "nickname"));
        row.addProperty("auth_type", Store.str(u, "auth_type"));
        row.addProperty("ctime", time);
        return row;
    }

    private static List<JsonObject> receives(Store s, JsonObject v) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject rec : s.table("voucher_receives")) if (Store.str(v, "id").equals(Store.str(rec, "v_id"))) out.add(rec);
        return out;
    }

    /** Vouchers of v received for day (by u when given). */
    static int count(Store s, JsonObject v, JsonObject u, String day) {
        int n = 0;
        for (JsonObject rec : receives(s, v)) {
            if (day.equals(Store.str(rec, "expire_time")) && (u == null || Store.str(u, "id").equals(Store.str(rec, "u_id")))) n++;
        }
        return n;
    }

    private static int collects(Store s, String type, String id, JsonObject u) {
        int n = 0;
        for (JsonObject c : s.table("collects")) {
            if (type.equals(Store.str(c, "type")) && id.equals(Store.str(c, "r_id"))
                    && (u == null || Store.str(u, "id").equals(Store.str(c, "u_id")))) n++;
        }
        return n;
    }

    private static List<JsonObject> mine(Store s, Req q) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject v : reversed(s.table("vouchers"))) {
            if (Store.str(v, "u_id").equals(Store.str(q.user(), "id")) && !"1".equals(Store.str(v, "is_del"))) out.add(v);
        }
        return out;
    }

    static JsonObject voucher(String id) {
        for (JsonObject v : StubServer.store().table("vouchers")) {
            if (Store.str(v, "id").equals(id) && !"1".equals(Store.str(v, "is_del"))) return v;
        }
        throw new Req.Fail("1", "券不存在");
    }

    private static JsonObject byOrder(Store s, String ordersCode) {
        for (JsonObject v : s.table("vouchers")) {
            if (ordersCode.equals(Store.str(v, "orders_code")) && !"1".equals(Store.str(v, "is_del"))) return v;
        }
        throw new Req.Fail("1", "券不存在");
    }

    private static JsonObject record(Store s, String id) {
        for (JsonObject rec : s.table("voucher_receives")) if (Store.str(rec, "id").equals(id)) return rec;
        throw new Req.Fail("1", "券不存在");
    }

    private static JsonObject own(Req q, JsonObject v) {
        if (!Store.str(v, "u_id").equals(Store.str(q.user(), "id"))) throw new Req.Fail("1", "券不存在");
        return v;
    }

    private static JsonArray imgs(JsonObject v) {
        JsonArray a = new JsonArray();
        for (String i : Store.str(v, "img").split(",")) if (!i.trim().isEmpty()) a.add(i.trim());
        return a;
    }

    private static String catName(Store s, String id) {
        for (JsonElement e : s.list("categories")) {
            if (id != null && id.equals(Store.str(e.getAsJsonObject(), "id"))) return Store.str(e.getAsJsonObject(), "cat_name");
        }
        return "";
    }

    private static JsonArray page(List<? extends JsonElement> all, Req q) {
        JsonArray a = new JsonArray();
        for (JsonElement e : all) a.add(e);
        return pageOf(a, q);
    }

    private static JsonArray pageOf(JsonArray all, Req q) {
        int page = Math.max(1, Integer.parseInt(q.p("page", "1")));
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * PAGE; i < Math.min(all.size(), page * PAGE); i++) out.add(all.get(i));
        return out;
    }

    private static <T> List<T> reversed(List<T> l) {
        List<T> out = new ArrayList<>(l);
        java.util.Collections.reverse(out);
        return out;
    }

    private static int number(String v, String msg) {
        try {
            int n = Integer.parseInt(v.trim());
            if (n < 0 || (n == 0 && !msg.startsWith("领券"))) throw new Req.Fail("1", msg);
            return n;
        } catch (NumberFormatException e) {
            throw new Req.Fail("1", msg);
        }
    }

    private static String date(String v) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd").format(new SimpleDateFormat("yyyy-MM-dd").parse(v.trim()));
        } catch (ParseException e) {
            throw new Req.Fail("1", "日期不正确");
        }
    }

    private static long time(String v) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(v).getTime();
        } catch (ParseException e) {
            throw new Req.Fail("1", "日期不正确");
        }
    }

    static String today() {
        return day(0);
    }

    private static String day(int offset) {
        return plus(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), offset);
    }

    private static String plus(String day, int offset) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time(day + " 00:00:00"));
        c.add(Calendar.DAY_OF_MONTH, offset);
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }
}
