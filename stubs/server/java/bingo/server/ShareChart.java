// Server stand-in (test scope): the share chart of a post and the sharers' red packets (endpoints
// SharerStatis/visitorstats, readerrecord, forwardrecord and SharerRedRecord/* of
// inventory/server.md). The chart counts the shares (table "forwards", Feed.forward) and the reads
// by them (table "share_clicks", Share's publicpage/receive). "Mine" (page_type 2) is my circle:
// my own shares and those of the readers who came by them (the publisher's circle is everyone).
// A sharer sets a red packet (table "sharer_reds") for the forwarders (amount_type 1) or the
// readers (2) of the circle not given one yet, or rewards one forwarder of it; it is an order paid
// through Pay, and once paid each of them gets amount_each into the balance (table
// "sharer_red_grabs"); what is left over goes back to the sharer.
package bingo.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ShareChart {

    /** Records per page of a red packet's receivers. */
    private static final int RED_PAGE = 5;

    private ShareChart() {
    }

    static void register(StubServer.Routes r) {
        Store s = StubServer.store();
        // the chart page the app's WebActivity shows; its buttons call the app's "android" bridge
        r.get("/wap/sharechart/index", q -> {
            JsonObject p = post(q), me = q.user();
            boolean mine = "2".equals(q.p("page_type"));
            StringBuilder rows = new StringBuilder();
            for (JsonObject f : forwarders(p, me, mine).values()) {
                rows.append("<li>").append(html(Store.str(f, "nickname"))).append("：分享").append(Store.str(f, "total_num"))
                        .append("次，阅读").append(Store.str(f, "total_read_num")).append("次</li>");
            }
            return new StubServer.Raw("text/html; charset=utf-8", "<html><head><meta charset=\"utf-8\"><title>分享传播数</title></head><body>"
                    + "<h3>" + html(Store.str(p, "title")) + "</h3><ol>" + rows + "</ol>"
                    + "<button onclick=\"window.android.sendRedPacket()\">发红包</button>"
                    + "<button onclick=\"window.android.redPacketRecord()\">红包记录</button></body></html>");
        });
        r.get("v1_0_0/SharerStatis/visitorstats", q -> {
            JsonObject p = post(q), me = q.user();
            boolean mine = "2".equals(q.p("page_type"));
            JsonObject b = new JsonObject();
            b.addProperty("forward_num", String.valueOf(forwards(p, me, mine).size()));
            b.addProperty("total_foward_pep", String.valueOf(forwarders(p, me, mine).size()));
            b.addProperty("total_read_num", String.valueOf(reads(p, me, mine).size()));
            return b;
        });
        // the forwarders; choice_type 1 those whose shares were read, 2 not rewarded, 3 rewarded
        r.get("v1_0_0/SharerStatis/forwardrecord", q -> {
            JsonObject p = post(q), me = q.user();
            List<JsonObject> list = new ArrayList<>();
            Map<String, JsonObject> all = forwarders(p, me, "2".equals(q.p("page_type")));
            int valid = 0, sent = 0;
            String choice = q.p("choice_type", "0");
            for (JsonObject f : all.values()) {
                boolean read = Feed.num(f, "pep_num") > 0, rewarded = "2".equals(Store.str(f, "had_redpacket"));
                if (read) valid++;
                if (rewarded) sent++;
                if (choice.equals("0") || (choice.equals("1") && read) || (choice.equals("2") && !rewarded) || (choice.equals("3") && rewarded)) {
                    list.add(f);
                }
            }
            JsonObject b = new JsonObject();
            b.addProperty("total_foward_pep", String.valueOf(valid));
            b.addProperty("total_sent_num", String.valueOf(sent));
            b.addProperty("total_unsent_num", String.valueOf(all.size() - sent));
            b.add("list", page(list, q.p("start", "1"), q.p("page", "10")));
            return b;
        });
        // the readers: who read by whose share, how often; newest first
        r.get("v1_0_0/SharerStatis/readerrecord", q -> {
            JsonObject p = post(q);
            Map<String, JsonObject> by = new LinkedHashMap<>();
            List<JsonObject> clicks = reads(p, q.user(), "2".equals(q.p("page_type")));
            for (int i = clicks.size() - 1; i >= 0; i--) {
                JsonObject c = clicks.get(i);
                JsonObject row = by.computeIfAbsent(Store.str(c, "uid") + "|" + Store.str(c, "sharer"), k -> {
                    JsonObject o = person(Store.str(c, "uid"));
                    o.addProperty("id", Store.str(c, "id"));
                    o.addProperty("u_id", Store.str(c, "uid"));
                    o.addProperty("reader_id", Store.str(c, "uid"));
                    o.addProperty("sharer_id", Store.str(c, "sharer"));
                    o.addProperty("sharer_name", Store.str(s.users.get(Store.str(c, "sharer")), "nickname"));
                    o.addProperty("ctime", Store.str(c, "ctime"));
                    o.addProperty("had_redpacket", "0");
                    return o;
                });
                Feed.inc(row, "num", 1);
            }
            JsonObject b = new JsonObject();
            b.addProperty("total_read_num", String.valueOf(clicks.size()));
            b.add("list", page(new ArrayList<>(by.values()), q.p("start", "1"), q.p("page", "10")));
            return b;
        });
        // the form of a red packet for my circle: forwarders (count_pep) and readers (total_under) to give one to
        r.get("v1_0_0/SharerRedRecord/initredpacket", q -> {
            JsonObject p = post(q), me = q.user();
            s.table("sharer_red_pending").removeIf(x -> key(me, p).equals(Store.str(x, "key")));
            JsonObject b = new JsonObject();
            b.addProperty("count_pep", String.valueOf(targets(p, me, "1").size()));
            b.addProperty("total_under", String.valueOf(targets(p, me, "2").size()));
            return b;
        });
        // the form of a reward for one forwarder of my circle; the red packet added next is for them
        r.get("v1_0_0/SharerRedRecord/initpersonalredpacket", q -> {
            JsonObject p = post(q), me = q.user();
            String to = q.need("receive_uid", "请选择打赏的转发者");
            if (!targets(p, me, "1").contains(to)) throw new Req.Fail("1", "不能打赏该转发者");
            s.table("sharer_red_pending").removeIf(x -> key(me, p).equals(Store.str(x, "key")));
            JsonObject pending = new JsonObject();
            pending.addProperty("key", key(me, p));
            pending.addProperty("receive_uid", to);
            s.table("sharer_red_pending").add(pending);
            JsonObject b = new JsonObject();
            b.addProperty("count_pep", "1");
            b.addProperty("total_under", "0");
            return b;
        });
        // a red packet (or the reward set up last): an unpaid order of its money
        r.get("v1_0_0/SharerRedRecord/add", q -> {
            JsonObject p = post(q), me = q.user();
            JsonObject pending = Feed.find(s.table("sharer_red_pending"), "key", key(me, p));
            String type = pending != null ? "1" : q.p("amount_type", "1");
            if (!type.equals("1") && !type.equals("2")) throw new Req.Fail("1", "红包类型不正确");
            int n;
            try {
                n = Integer.parseInt(q.p("quatity", "0"));
            } catch (NumberFormatException e) {
                throw new Req.Fail("1", "红包个数不正确");
            }
            int can = pending == null ? targets(p, me, type).size() : targets(p, me, "1").contains(Store.str(pending, "receive_uid")) ? 1 : 0;
            if (n < 1 || can < 1) throw new Req.Fail("1", "暂无可发红包的人");
            if (n > can) throw new Req.Fail("1", "红包个数超过可领取人数");
            BigDecimal each = Pay.money(q.p("amount_each")), total = Pay.money(q.p("orders_price"));
            if (each.signum() <= 0) throw new Req.Fail("1", "请输入红包金额");
            BigDecimal max = Pay.money(Store.str(s.data, "sharer_red_max"));
            if (each.compareTo(max) > 0) throw new Req.Fail("1", "单个红包不能超过" + max.toPlainString() + "元");
            if (each.multiply(BigDecimal.valueOf(n)).compareTo(total) != 0) throw new Req.Fail("1", "红包金额不正确");
            JsonObject red = new JsonObject();
            red.addProperty("id", s.nextId());
            red.addProperty("uid", Store.str(me, "id"));
            red.addProperty("ri_id", Store.str(p, "id"));
            red.addProperty("release_orders_code", Store.str(p, "orders_code"));
            red.addProperty("amount_type", type);
            red.addProperty("amount_each", each.toPlainString());
            red.addProperty("quatity", String.valueOf(n));
            red.addProperty("orders_price", total.toPlainString());
            red.addProperty("bless", q.p("bless", "分享快乐，大吉大利！"));
            if (pending != null) red.add("receive_uid", pending.get("receive_uid"));
            for (String k : new String[]{"province", "city", "district"}) red.addProperty(k, q.p(k, ""));
            red.addProperty("status", "0");
            red.addProperty("red_orders_code", Store.str(Pay.order(me, "sharer_red", total.toPlainString(), Store.str(red, "id")), "orders_code"));
            s.table("sharer_reds").add(red);
            s.table("sharer_red_pending").remove(pending);
            JsonObject b = new JsonObject();
            b.addProperty("orders_code", Store.str(red, "red_orders_code"));
            return b;
        });
        Pay.onPaid("sharer_red", (q, o) -> pay(Feed.find(s.table("sharer_reds"), "id", Store.str(o, "ref"))));
        // my paid red packets of the post, each with its first receivers
        r.get("v1_0_0/SharerRedRecord/lists", q -> {
            JsonObject p = post(q), me = q.user();
            List<JsonObject> records = new ArrayList<>();
            for (JsonObject red : s.table("sharer_reds")) {
                if (!"1".equals(Store.str(red, "status")) || !Store.str(p, "id").equals(Store.str(red, "ri_id"))
                        || !Store.str(me, "id").equals(Store.str(red, "uid"))) {
                    continue;
                }
                JsonObject rec = new JsonObject();
                for (String k : new String[]{"red_orders_code", "pay_time", "orders_price", "complete_time"}) rec.add(k, red.get(k));
                JsonObject content = new JsonObject();
                for (String k : new String[]{"release_orders_code", "ri_id", "amount_type", "amount_each", "quatity", "bless"}) content.add(k, red.get(k));
                content.addProperty("cfg_max", Store.str(s.data, "sharer_red_max"));
                rec.add("ower_content", content);
                List<JsonObject> got = grabs(red);
                BigDecimal sent = BigDecimal.ZERO.setScale(2);
                for (JsonObject g : got) sent = sent.add(Pay.money(Store.str(g, "red_price")));
                int remain = Integer.parseInt(Store.str(red, "quatity")) - got.size();
                rec.addProperty("sent_price", sent.toPlainString());
                rec.addProperty("sent_num", String.valueOf(got.size()));
                rec.addProperty("remain_num", String.valueOf(remain));
                rec.addProperty("rtype", Store.str(red, "receive_uid") != null ? "3" : Store.str(red, "amount_type"));
                rec.addProperty("info_text", remain > 0 ? remain + "个红包无人可领，已退回余额" : "红包已全部发放");
                rec.add("list_data", page(receivers(got, p), "1", String.valueOf(RED_PAGE)));
                records.add(0, rec);
            }
            int left = targets(p, me, "1").size();
            JsonObject owner = new JsonObject();
            owner.add("avatar", me.get("avatar"));
            JsonObject b = new JsonObject();
            b.add("ower_arr", owner);
            b.addProperty("send_text", left > 0 ? "还有" + left + "位转发者没有收到您的红包" : "");
            JsonArray arr = new JsonArray();
            records.forEach(arr::add);
            b.add("record_arr", arr);
            return b;
        });
        // more receivers of one of my red packets: page start, RED_PAGE a page
        r.get("v1_0_0/SharerRedRecord/listmore", q -> {
            JsonObject p = post(q);
            JsonObject red = Feed.find(s.table("sharer_reds"), "red_orders_code", q.p("red_orders_code", "-"));
            if (red == null || !Store.str(q.user(), "id").equals(Store.str(red, "uid"))) throw new Req.Fail("1", "红包不存在");
            return page(receivers(grabs(red), p), q.p("start", "1"), String.valueOf(RED_PAGE));
        });
    }

    /** The red packet is paid: each of its people gets amount_each, what none can take goes back. */
    private static void pay(JsonObject red) {
        Store s = StubServer.store();
        JsonObject p = post(Store.str(red, "ri_id")), setter = s.users.get(Store.str(red, "uid"));
        red.addProperty("status", "1");
        red.addProperty("pay_time", Store.now());
        List<String> to = new ArrayList<>();
        if (red.has("receive_uid")) to.add(Store.str(red, "receive_uid"));
        else to.addAll(targets(p, setter, Store.str(red, "amount_type")));
        int n = Integer.parseInt(Store.str(red, "quatity")), given = 0;
        BigDecimal each = Pay.money(Store.str(red, "amount_each"));
        for (String uid : to) {
            if (given == n) break;
            JsonObject g = new JsonObject();
            g.addProperty("id", s.nextId());
            g.addProperty("red_id", Store.str(red, "id"));
            g.addProperty("ri_id", Store.str(red, "ri_id"));
            g.addProperty("setter", Store.str(red, "uid"));
            g.addProperty("uid", uid);
            g.addProperty("red_price", each.toPlainString());
            g.addProperty("rtime", Store.now());
            s.table("sharer_red_grabs").add(g);
            Pay.move(s.users.get(uid), each, "分享红包", Store.str(red, "red_orders_code"));
            given++;
        }
        if (given < n) Pay.move(setter, each.multiply(BigDecimal.valueOf(n - given)), "分享红包退回", Store.str(red, "red_orders_code"));
        red.addProperty("complete_time", Store.now());
    }

    /** The post of ri_id (an info or a demand/supply post) or orders_code, or a refusal. */
    private static JsonObject post(Req q) {
        JsonObject p = post(q.p("ri_id", "-"));
        if (p == null) p = Feed.find(StubServer.store().table("posts"), "orders_code", q.p("orders_code", "-"));
        if (p == null) p = Feed.find(StubServer.store().table("ncov"), "orders_code", q.p("orders_code", "-"));
        if (p == null) throw new Req.Fail("1", "信息不存在");
        return p;
    }

    private static JsonObject post(String id) {
        return Feed.post(id) != null ? Feed.post(id) : Ncov.find(id);
    }

    /** The user ids of the viewer's circle on the post: all (null) for its publisher, else me and my readers. */
    private static Set<String> circle(JsonObject p, JsonObject me) {
        String uid = Store.str(me, "id");
        if (uid.equals(Store.str(p, "u_id"))) return null;
        Set<String> out = new LinkedHashSet<>();
        out.add(uid);
        for (JsonObject c : clicks(p)) if (uid.equals(Store.str(c, "sharer"))) out.add(Store.str(c, "uid"));
        return out;
    }

    private static List<JsonObject> forwards(JsonObject p, JsonObject me, boolean mine) {
        Set<String> circle = mine ? circle(p, me) : null;
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject f : StubServer.store().table("forwards")) {
            if (Store.str(p, "id").equals(Store.str(f, "ri_id")) && (circle == null || circle.contains(Store.str(f, "uid")))) out.add(f);
        }
        return out;
    }

    private static List<JsonObject> clicks(JsonObject p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : StubServer.store().table("share_clicks")) if (Store.str(p, "id").equals(Store.str(c, "ri_id"))) out.add(c);
        return out;
    }

    /** The reads by the shares of the scope. */
    private static List<JsonObject> reads(JsonObject p, JsonObject me, boolean mine) {
        Set<String> circle = mine ? circle(p, me) : null;
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : clicks(p)) if (circle == null || circle.contains(Store.str(c, "sharer"))) out.add(c);
        return out;
    }

    /** One row per forwarder of the scope (ShareResultBean.ListBean), as the viewer sees it. */
    private static Map<String, JsonObject> forwarders(JsonObject p, JsonObject me, boolean mine) {
        Map<String, JsonObject> by = new LinkedHashMap<>();
        Set<String> mineCircle = circle(p, me);
        for (JsonObject f : forwards(p, me, mine)) {
            String uid = Store.str(f, "uid");
            JsonObject row = by.computeIfAbsent(uid, k -> {
                JsonObject o = person(uid);
                o.addProperty("id", Store.str(f, "id"));
                o.addProperty("u_id", uid);
                o.addProperty("ri_id", Store.str(p, "id"));
                o.addProperty("orders_code", Store.str(p, "orders_code"));
                o.addProperty("ctime", Store.str(f, "ctime"));
                o.addProperty("total_num", "0");
                o.addProperty("total_read_num", "0");
                o.addProperty("pep_num", "0");
                o.addProperty("is_publisher", uid.equals(Store.str(p, "u_id")) ? 1 : 0);
                o.addProperty("is_owner", !uid.equals(Store.str(me, "id")) && (mineCircle == null || mineCircle.contains(uid)) ? 1 : 0);
                BigDecimal got = BigDecimal.ZERO.setScale(2);
                int n = 0;
                for (JsonObject g : StubServer.store().table("sharer_red_grabs")) {
                    if (Store.str(p, "id").equals(Store.str(g, "ri_id")) && uid.equals(Store.str(g, "uid"))) {
                        got = got.add(Pay.money(Store.str(g, "red_price")));
                        n++;
                    }
                }
                o.addProperty("had_redpacket", n > 0 ? "2" : uid.equals(Store.str(me, "id")) ? "0" : "1");
                if (n > 0) {
                    o.addProperty("price_redpacket", got.toPlainString());
                    o.addProperty("status_redpacket", "已领取");
                }
                return o;
            });
            Feed.inc(row, "total_num", 1);
            Feed.inc(row, "total_read_num", (int) Feed.num(f, "read_num"));
            Feed.inc(row, "pep_num", (int) Feed.num(f, "pep_num"));
        }
        return by;
    }

    /**
     * Who a red packet of mine goes to now: the forwarders (type 1) or the readers (2) of my circle,
     * not me, none that has one of mine on this post already.
     */
    private static List<String> targets(JsonObject p, JsonObject me, String type) {
        String uid = Store.str(me, "id");
        Set<String> out = new LinkedHashSet<>();
        if ("2".equals(type)) for (JsonObject c : reads(p, me, true)) out.add(Store.str(c, "uid"));
        else for (JsonObject f : forwards(p, me, true)) out.add(Store.str(f, "uid"));
        out.remove(uid);
        for (JsonObject g : StubServer.store().table("sharer_red_grabs")) {
            if (Store.str(p, "id").equals(Store.str(g, "ri_id")) && uid.equals(Store.str(g, "setter"))) out.remove(Store.str(g, "uid"));
        }
        return new ArrayList<>(out);
    }

    private static List<JsonObject> grabs(JsonObject red) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : StubServer.store().table("sharer_red_grabs")) if (Store.str(red, "id").equals(Store.str(g, "red_id"))) out.add(g);
        return out;
    }

    /** The receivers as RedRecordChild: who, how much, when, and what their shares of the post did. */
    private static List<JsonObject> receivers(List<JsonObject> grabs, JsonObject p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : grabs) {
            JsonObject o = person(Store.str(g, "uid"));
            o.add("red_price", g.get("red_price"));
            o.add("rtime", g.get("rtime"));
            int num = 0, read = 0, pep = 0;
            for (JsonObject f : StubServer.store().table("forwards")) {
                if (Store.str(p, "id").equals(Store.str(f, "ri_id")) && Store.str(g, "uid").equals(Store.str(f, "uid"))) {
                    num++;
                    read += (int) Feed.num(f, "read_num");
                    pep += (int) Feed.num(f, "pep_num");
                }
            }
            o.addProperty("total_num", String.valueOf(num));
            o.addProperty("pep_num", String.valueOf(pep));
            o.addProperty("total_read_num", String.valueOf(read));
            out.add(o);
        }
        return out;
    }

    private static JsonObject person(String uid) {
        JsonObject u = StubServer.store().users.get(uid);
        JsonObject o = new JsonObject();
        for (String k : new String[]{"avatar", "nickname", "auth_type"}) o.add(k, u.get(k));
        return o;
    }

    private static String key(JsonObject me, JsonObject p) {
        return Store.str(me, "id") + "|" + Store.str(p, "id");
    }

    /** Page number start (1-based) of size rows. */
    private static JsonArray page(List<JsonObject> rows, String start, String size) {
        int n = Math.max(1, (int) Double.parseDouble(size)), from = (Math.max(1, (int) Double.parseDouble(start)) - 1) * n;
        JsonArray out = new JsonArray();
        for (int i = from; i < Math.min(rows.size(), from + n); i++) out.add(rows.get(i));
        return out;
    }

    private static String html(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
