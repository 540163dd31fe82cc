// Server stand-in (test scope): my shares and the sharers' red packets (domain 8 of
// inventory/server.md; a share itself is Feed.forward, a row of table "forwards"). A post carries
// red packets for its sharers when ad_hot_hit (the number of packets) and ad_total_price (their
// money, held from the publisher when the post went live) are above 0; is_random "2" gives each
// packet ad_unit_price, otherwise each grab takes an even part of what is left. A sharer of the
// post grabs one packet once (table "share_reds": ri_id, uid, red_price, rtime), paid into their
// balance by Pay.move; once the packets or the money are gone, or the post is off line, a grab is
// lost. A reader who read a post to the end of its countdown is credited for it once (table
// "receives": uid, ri_id, ctime); by someone's share code it is a click of that share (table
// "share_clicks").
package bingo.server;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Share {

    private Share() {
    }

    static void register(StubServer.Routes r) {
        Store s = StubServer.store();
        // a reader read the post to the end of its countdown: credited once; by another user's
        // share code it counts as a click of that share
        r.get("v1_0_0/publicpage/receive", q -> {
            JsonObject p = Feed.post(q.need("ri_id", "信息不存在"));
            if (p == null) throw new Req.Fail("1", "信息不存在");
            String uid = Store.str(q.user(), "id");
            if (MyPublish.rows("receives", "uid", uid).stream().noneMatch(c -> Store.str(p, "id").equals(Store.str(c, "ri_id")))) {
                JsonObject c = new JsonObject();
                c.addProperty("uid", uid);
                c.addProperty("ri_id", Store.str(p, "id"));
                c.addProperty("ctime", Store.now());
                s.table("receives").add(c);
            }
            JsonObject f = Feed.find(s.table("forwards"), "share_code", q.p("share_code", "-"));
            if (f == null || !Store.str(p, "id").equals(Store.str(f, "ri_id")) || uid.equals(Store.str(f, "uid"))) return "";
            for (JsonObject c : s.table("share_clicks")) {
                if (Store.str(f, "id").equals(Store.str(c, "forward_id")) && uid.equals(Store.str(c, "uid"))) return "";
            }
            JsonObject c = new JsonObject();
            c.addProperty("id", s.nextId());
            c.addProperty("forward_id", Store.str(f, "id"));
            c.addProperty("sharer", Store.str(f, "uid"));
            c.addProperty("ri_id", Store.str(p, "id"));
            c.addProperty("uid", uid);
            c.addProperty("ctime", Store.now());
            s.table("share_clicks").add(c);
            Feed.inc(f, "read_num", 1);
            Feed.inc(f, "pep_num", 1);
            return "";
        });
        // the posts I shared: status 1 still on line, 2 ended; is_red 1 only those with red packets
        r.get("v1_0_0/MyForward/lists", q -> {
            String status = q.p("status", "1"), pfid = q.p("pfid", "");
            boolean onlyRed = "1".equals(q.p("is_red"));
            List<JsonObject> rows = new ArrayList<>();
            int conduct = 0, compose = 0;
            for (JsonObject p : shared(q.user()).keySet()) {
                JsonObject row = row(p, q.user(), shared(q.user()).get(p));
                boolean on = Feed.shown(p);
                if (row.has("status")) {
                    if (on) conduct++;
                    else compose++;
                }
                if (!status.equals(on ? "1" : "2") || (onlyRed && !row.has("status"))) continue;
                if (!pfid.isEmpty() && !Feed.under(Store.str(p, "c_id"), pfid)) continue;
                rows.add(0, row);
            }
            q.extra.addProperty("conduct_num", conduct);
            q.extra.addProperty("compose_num", compose);
            return Feed.page(rows, q);
        });
        // one of my shares: the readers who opened the post by it
        r.get("v1_0_0/MyForward/detail", q -> {
            JsonObject p = Feed.find(s.table("posts"), "orders_code", q.need("orders_code", "信息不存在"));
            if (p == null) throw new Req.Fail("1", "信息不存在");
            String me = Store.str(q.user(), "id");
            List<JsonObject> clicks = new ArrayList<>();
            for (JsonObject c : s.table("share_clicks")) {
                if (!Store.str(p, "id").equals(Store.str(c, "ri_id")) || !me.equals(Store.str(c, "sharer"))) continue;
                JsonObject row = Mission.person(s.users.get(Store.str(c, "uid")));
                row.addProperty("ctime", Store.str(c, "ctime"));
                clicks.add(0, row);
            }
            JsonObject b = new JsonObject();
            b.addProperty("ri_id", Store.str(p, "id"));
            b.addProperty("orders_code", Store.str(p, "orders_code"));
            b.add("click_list", Feed.page(clicks, q));
            return b;
        });
        // grab the red packet of a post I shared: won (paid into my balance), lost (code 3) or
        // grabbed before (code 4, what I got then)
        r.get("v1_0_0/MyForward/getRedPrice", q -> {
            JsonObject p = Feed.post(q.p("ri_id", "-"));
            if (p == null) p = Feed.find(s.table("posts"), "orders_code", q.p("orders_code", "-"));
            if (p == null) throw new Req.Fail("1", "信息不存在");
            JsonObject u = q.user();
            if (shared(u).get(p) == null) throw new Req.Fail("1", "分享后才能领取红包");
            int total = (int) Feed.num(p, "ad_hot_hit");
            if (total < 1 || Feed.num(p, "ad_total_price") <= 0) throw new Req.Fail("1", "该信息没有分享红包");
            JsonObject owner = s.users.get(Store.str(p, "u_id"));
            JsonObject got = grab(u, Store.str(p, "id"));
            if (got != null) throw new Req.Fail("4", "您已领取过该红包", won(got, owner));
            List<JsonObject> grabs = grabs(Store.str(p, "id"));
            BigDecimal left = Pay.money(Store.str(p, "ad_total_price"));
            for (JsonObject g : grabs) left = left.subtract(Pay.money(Store.str(g, "red_price")));
            int remain = total - grabs.size();
            if (remain < 1 || left.signum() <= 0 || !Feed.shown(p)) {
                JsonObject lost = new JsonObject();
                lost.add("user", Mission.person(owner));
                lost.addProperty("msg", "手慢了，红包派完了");
                throw new Req.Fail("3", "手慢了，红包派完了", lost);
            }
            BigDecimal price = "2".equals(Store.str(p, "is_random")) ? Pay.money(Store.str(p, "ad_unit_price")).min(left)
                    : remain == 1 ? left : left.divide(BigDecimal.valueOf(remain), 2, RoundingMode.DOWN);
            JsonObject g = new JsonObject();
            g.addProperty("id", s.nextId());
            g.addProperty("ri_id", Store.str(p, "id"));
            g.addProperty("uid", Store.str(u, "id"));
            g.addProperty("red_price", price.toPlainString());
            g.addProperty("rtime", Store.now());
            s.table("share_reds").add(g);
            Pay.move(u, price, "分享红包", Store.str(p, "orders_code"));
            return won(g, owner);
        });
    }

    /** The posts the user shared, each with how many times. */
    static Map<JsonObject, Integer> shared(JsonObject user) {
        Map<JsonObject, Integer> out = new LinkedHashMap<>();
        for (JsonObject f : StubServer.store().table("forwards")) {
            JsonObject p = Store.str(user, "id").equals(Store.str(f, "uid")) ? Feed.post(Store.str(f, "ri_id")) : null;
            if (p != null) out.merge(p, 1, Integer::sum);
        }
        return out;
    }

    private static List<JsonObject> grabs(String riId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : StubServer.store().table("share_reds")) if (riId.equals(Store.str(g, "ri_id"))) out.add(g);
        return out;
    }

    private static JsonObject grab(JsonObject user, String riId) {
        for (JsonObject g : grabs(riId)) if (Store.str(user, "id").equals(Store.str(g, "uid"))) return g;
        return null;
    }

    private static JsonObject won(JsonObject g, JsonObject owner) {
        JsonObject b = new JsonObject();
        b.addProperty("msg", "恭喜发财，大吉大利");
        b.addProperty("red_num", "1");
        b.addProperty("red_price", Store.str(g, "red_price"));
        b.addProperty("rtime", Store.str(g, "rtime"));
        b.add("user", Mission.person(owner));
        return b;
    }

    /**
     * A shared post as MyShareBean; status is its red packet for me: 1 to grab, 2 grabbed, 3 gone
     * (absent: the post has none).
     */
    static JsonObject row(JsonObject p, JsonObject user, int times) {
        JsonObject o = Feed.item(p, user);
        String me = Store.str(user, "id");
        int clicks = 0, readers = 0;
        for (JsonObject f : StubServer.store().table("forwards")) {
            if (me.equals(Store.str(f, "uid")) && Store.str(p, "id").equals(Store.str(f, "ri_id"))) {
                clicks += (int) Feed.num(f, "read_num");
                readers += (int) Feed.num(f, "pep_num");
            }
        }
        o.addProperty("forward_num", times);
        o.addProperty("click_num", String.valueOf(clicks));
        o.addProperty("read_num", String.valueOf(clicks));
        o.addProperty("forward_user", String.valueOf(readers));
        o.addProperty("info_status", (int) Feed.num(p, "info_status"));
        o.addProperty("info_status_name", Feed.shown(p) ? "进行中" : "已结束");
        JsonObject owner = StubServer.store().users.get(Store.str(p, "u_id"));
        o.add("personal_title", owner.get("nickname"));
        o.remove("status");
        int total = (int) Feed.num(p, "ad_hot_hit");
        if (total > 0 && Feed.num(p, "ad_total_price") > 0) {
            int had = grabs(Store.str(p, "id")).size();
            o.addProperty("total_num", total);
            o.addProperty("had_num", had);
            o.addProperty("total_price", Store.str(p, "ad_total_price"));
            o.addProperty("status", grab(user, Store.str(p, "id")) != null ? "2" : had < total && Feed.shown(p) ? "1" : "3");
        }
        return o;
    }
}
