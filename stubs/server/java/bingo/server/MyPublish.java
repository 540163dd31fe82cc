// Server stand-in (test scope): domains 6, 7 (publisher side), 8 (share statistics, red packets on
// my posts) and 11 (seller side) of inventory/server.md: what a publisher does with his posts.
// Posts are rows of "posts" (Feed), demand/supply posts rows of "ncov" (Ncov). info_status of a post:
// 1 awaits payment, 2 under review, 3 refused, 4 awaits witnesses, 5 online (Feed.ONLINE), 6 off
// the shelf, 7 cancelled; is_pause "1" stops order-taking. Other domains' rows read here:
//   "takes"      a taker's request for a task post (Mission): id, ri_id, u_id (taker), status (as
//                Mission's), refused "1" when the publisher refused it, ctime; his bounty request
//                (after he finished) is bounty_inquire (1 waiting, 2 paid, 3 refused, 4 cancelled)
//                with bounty_ctime
//   "complaints" an arbitration on a task: id, ri_id, orders_code, u_id, status (1 open, 2 closed),
//                ctime, price; its messages rows of "complaint_msgs" (complaint_id, u_id, content, img)
//   "joins"      sign-ups to an activity post (Join): id, ri_id, u_id, name, phone, leave, ctime,
//                flag (0 not contacted, 1 marked valid, 2 marked not valid)
//   "ad_hits"    clicks on a post's ad: ri_id, uid, ctime
//   "share_reds" the sharers' red packets grabbed from a post (Share): ri_id, uid, red_price, rtime
//   "orders"     paid-info purchases are Pay orders of kind "info", ref = post id; orders_status
//                (1 to pay, 2 paid, 3 refund asked, 4 done, 5 refunded, 6 cancelled) when set, else
//                from the Pay status; a refund asked is a row of "refunds" (orders_code, status 1
//                asked, 2 agreed, 3 refused, apply_refund_time …)
package bingo.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

public final class MyPublish {

    private static final String[] STATUS_NAMES = {"", "待支付", "待审核", "审核未通过", "待证明", "进行中", "已下架", "已取消"};

    private MyPublish() {
    }

    /** The user's own post by orders_code, or a refusal. */
    static JsonObject own(Req q) {
        JsonObject p = Feed.find(StubServer.store().table("posts"), "orders_code", q.need("orders_code", "订单不存在"));
        if (p == null || "1".equals(Store.str(p, "is_del")) || !Store.str(p, "u_id").equals(Store.str(q.user(), "id"))) {
            throw new Req.Fail("1", "订单不存在");
        }
        return p;
    }

    static int status(JsonObject p) {
        return Integer.parseInt(Store.str(p, "info_status"));
    }

    static List<JsonObject> rows(String table, String key, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : StubServer.store().table(table)) if (value.equals(Store.str(r, key))) out.add(r);
        return out;
    }

    static int count(String table, String riId, String key, String value) {
        int n = 0;
        for (JsonObject r : rows(table, "ri_id", riId)) if (value == null || value.equals(Store.str(r, key))) n++;
        return n;
    }

    /** The purchases of a paid-info post with their orders_status. */
    static List<JsonObject> sales(JsonObject p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : StubServer.store().table("orders")) {
            if ("info".equals(Store.str(o, "kind")) && Store.str(p, "id").equals(Store.str(o, "ref"))) out.add(o);
        }
        return out;
    }

    static String salesStatus(JsonObject o) {
        String st = Store.str(o, "orders_status");
        return st != null ? st : "1".equals(Store.str(o, "status")) ? "2" : "1";
    }

    /** The post as MyPublishBean.ListsDataBean / MyPublishDetailBean. */
    static JsonObject row(JsonObject p) {
        JsonObject it = p.deepCopy();
        String id = Store.str(p, "id");
        int st = status(p);
        it.addProperty("info_status_name", st == 5 && "1".equals(Store.str(p, "is_pause")) ? "已暂停" : STATUS_NAMES[st]);
        if (it.has("img") && it.get("img").isJsonPrimitive()) it.addProperty("img", Store.str(p, "img").split(",")[0]);
        BigDecimal total = Pay.money(Store.str(p, "bounty_total_price")).add(Pay.money(Store.str(p, "ad_total_price")));
        it.addProperty("total_price", total.toPlainString());
        it.addProperty("bounty_Balance", Pay.money(p.has("bounty_Balance") ? Store.str(p, "bounty_Balance") : Store.str(p, "bounty_total_price")).toPlainString());
        it.add("unsent_bounty_total", it.get("bounty_Balance"));
        int takes = count("takes", id, "status", "1"), bounties = count("takes", id, "bounty_inquire", "1"), comps = count("complaints", id, "status", "1");
        it.addProperty("orders_inquire_num", takes);
        it.addProperty("orders_inquire_total", count("takes", id, null, null));
        it.addProperty("bounty_inquire_num", bounties);
        it.addProperty("complaint_num", comps);
        it.addProperty("complaint_total", count("complaints", id, null, null));
        it.addProperty("total_wait", takes + bounties + comps);
        it.addProperty("sent_bounty_num", count("takes", id, "bounty_inquire", "2"));
        it.addProperty("joinCount", String.valueOf(count("joins", id, null, null)));
        it.addProperty("joinNoFlagCount", String.valueOf(count("joins", id, "flag", "0")));
        it.addProperty("ad_hit", String.valueOf(count("ad_hits", id, null, null)));
        it.addProperty("share_count", String.valueOf(count("forwards", id, null, null)));
        it.addProperty("Domain", "");
        int[] sales = new int[7];
        for (JsonObject o : sales(p)) sales[Integer.parseInt(salesStatus(o))]++;
        for (int i = 1; i <= 6; i++) it.addProperty("orders_status0" + i, String.valueOf(sales[i]));
        it.addProperty("total_wait_ordercharge", String.valueOf(sales[3]));
        if ("7".equals(Store.str(p, "info_type"))) {
            JsonObject ci = new JsonObject();
            ci.addProperty("price", p.has("price") ? Store.str(p, "price") : Store.str(p, "charge_price"));
            ci.addProperty("num", p.has("num") ? Store.str(p, "num") : "0");
            ci.addProperty("paid_num", String.valueOf(sales[2] + sales[3] + sales[4] + sales[5]));
            for (String k : new String[]{"charge_content", "file_type"}) ci.add(k, p.get(k));
            it.add("charge_info", ci);
        }
        return it;
    }

    private static boolean inOtype(JsonObject p, String otype) {
        String t = Store.str(p, "info_type");
        switch (otype) {
            case "2":
                return "2".equals(t);
            case "15":
                return "7".equals(t);
            default:
                return Arrays.asList("1", "3", "4").contains(t);
        }
    }

    /** release_status of the list tabs: 1 to pay, 2 to publish, 3 going on, 4 done, 5 cancelled. */
    private static boolean inRelease(JsonObject p, String release) {
        if (release == null || release.isEmpty()) return true;
        int st = status(p);
        switch (release) {
            case "1":
                return st == 1;
            case "2":
                return st >= 2 && st <= 4;
            case "3":
                return st == 5;
            case "4":
                return st == 6;
            default:
                return st == 7;
        }
    }

    /** Ends a post: cancelled, and what is left of its paid bounty goes back to the publisher. */
    private static void close(JsonObject user, JsonObject p) {
        String id = Store.str(p, "id");
        if (count("takes", id, "status", "1") > 0) throw new Req.Fail("1", "还有未处理的接单请求，无法取消该订单");
        if (count("takes", id, "bounty_inquire", "1") > 0) throw new Req.Fail("1", "还有未处理的赏金请求，无法取消该订单");
        if (count("complaints", id, "status", "1") > 0) throw new Req.Fail("1", "还有未处理的仲裁投诉，无法取消该订单");
        if (status(p) != 1 && "1".equals(Store.str(p, "bounty_status"))) {
            BigDecimal left = Pay.money(p.has("bounty_Balance") ? Store.str(p, "bounty_Balance") : Store.str(p, "bounty_total_price"));
            if (left.signum() > 0) Pay.move(user, left, "取消订单退回赏金", Store.str(p, "orders_code"));
            p.addProperty("bounty_Balance", "0.00");
        }
        p.addProperty("info_status", "7");
        p.addProperty("cancel_time", Store.now());
    }

    private static JsonObject person(String uid) {
        JsonObject u = StubServer.store().users.get(uid);
        JsonObject o = new JsonObject();
        if (u != null) for (String k : new String[]{"avatar", "nickname", "auth_type"}) o.add(k, u.get(k));
        return o;
    }

    /** The post of a ri_id (or orders_code) the user published, or a refusal. */
    private static JsonObject ownPost(Req q) {
        JsonObject p = q.p("ri_id") != null && !q.p("ri_id").isEmpty() ? Feed.post(q.p("ri_id")) : null;
        if (p == null && q.p("orders_code") != null) p = Feed.find(StubServer.store().table("posts"), "orders_code", q.p("orders_code"));
        if (p == null || !Store.str(p, "u_id").equals(Store.str(q.user(), "id"))) throw new Req.Fail("1", "信息不存在");
        return p;
    }

    static void register(StubServer.Routes r) {
        Store s = StubServer.store();
        // my posts of a kind (otype 1 shares/welfare/help, 2 tasks, 15 paid info), newest first
        r.get("v1_0_4/OrdersRelease/lists", q -> {
            String uid = Store.str(q.user(), "id"), otype = q.p("otype", "1");
            List<JsonObject> rows = new ArrayList<>();
            int toPay = 0, toPublish = 0;
            for (JsonObject p : s.table("posts")) {
                if (!uid.equals(Store.str(p, "u_id")) || "1".equals(Store.str(p, "is_del")) || !inOtype(p, otype)) continue;
                if (status(p) == 1) toPay++;
                if (status(p) >= 2 && status(p) <= 4) toPublish++;
                if (inRelease(p, q.p("release_status"))) rows.add(0, row(p));
            }
            JsonObject b = new JsonObject();
            b.addProperty("Domain", "");
            b.addProperty("total_num_1", toPay);
            b.addProperty("total_num_2", toPublish);
            b.add("lists_data", Feed.page(rows, q));
            return b;
        });
        r.get("v1_0_0/OrdersRelease/detail", q -> row(own(q)));
        // cancel (or take off the shelf) a post that is not closed yet; welfare and help posts
        // cancel through the v1_0_4 path
        StubServer.Handler cancel = q -> {
            JsonObject p = own(q);
            if (status(p) >= 6) throw new Req.Fail("1", "该订单已结束");
            close(q.user(), p);
            return "";
        };
        r.get("v1_0_0/OrdersRelease/canl", cancel);
        r.post("release/v1_0_4/OrdersReleaseLogic/canl", cancel);
        // end a running task early
        r.post("v1_0_0/OrdersRelease/missionout", q -> {
            JsonObject p = own(q);
            if (status(p) != 5) throw new Req.Fail("1", "任务未在进行中");
            close(q.user(), p);
            return "";
        });
        r.post("v1_0_0/OrdersRelease/del", q -> {
            JsonObject p = own(q);
            if (status(p) < 6) throw new Req.Fail("1", "请先取消该订单");
            p.addProperty("is_del", "1");
            return "";
        });
        r.get("v1_0_0/OrdersRelease/pauseOrder", q -> {
            JsonObject p = own(q);
            if (status(p) != 5) throw new Req.Fail("1", "任务未在进行中");
            p.addProperty("is_pause", "1".equals(Store.str(p, "is_pause")) ? "0" : "1");
            return "";
        });
        // hurry the review of a post or of a coupon (Voucher's, paid and in review), found by its
        // orders_code: at most examine_urge_times, urge_interval_time minutes apart
        r.get("v1_0_0/common/urge", q -> {
            JsonObject v = Feed.find(s.table("vouchers"), "orders_code", q.p("orders_code", "-"));
            JsonObject p = v != null && Store.str(v, "u_id").equals(Store.str(q.user(), "id")) ? v : own(q);
            boolean review = p == v ? "2".equals(Store.str(v, "status")) && "1".equals(Store.str(v, "check_status")) : status(p) == 2 || status(p) == 3;
            if (!review) throw new Req.Fail("1", "该订单不在审核中");
            JsonObject cfg = s.data.getAsJsonObject("config");
            int times = p.has("urge_num") ? p.get("urge_num").getAsInt() : 0;
            if (times >= Integer.parseInt(Store.str(cfg, "examine_urge_times"))) throw new Req.Fail("1", "催促次数已用完");
            long last = p.has("urge_at") ? p.get("urge_at").getAsLong() : 0;
            if (System.currentTimeMillis() - last < Long.parseLong(Store.str(cfg, "urge_interval_time")) * 60000L) {
                throw new Req.Fail("1", "已催促过，请稍后再试");
            }
            p.addProperty("urge_num", times + 1);
            p.addProperty("urge_at", System.currentTimeMillis());
            return "";
        });
        // takers' requests of my task (ReceiveOrderRequestBean)
        r.get("v1_0_0/orderInquire/lists", q -> {
            JsonObject p = ownPost(q);
            List<JsonObject> list = new ArrayList<>();
            int[] n = new int[6];
            for (JsonObject t : rows("takes", "ri_id", Store.str(p, "id"))) {
                // the request: 1 waiting, 2 agreed (the take goes on), 3 refused, 5 cancelled
                int st = Integer.parseInt(Store.str(t, "status"));
                st = st == 1 ? 1 : st != 6 ? 2 : "1".equals(Store.str(t, "refused")) ? 3 : 5;
                n[st]++;
                if (q.p("status") != null && !q.p("status").equals(String.valueOf(st))) continue;
                JsonObject it = person(Store.str(t, "u_id"));
                it.addProperty("id", Store.str(t, "id"));
                it.addProperty("price", Store.str(p, "bounty_unit"));
                it.addProperty("status", String.valueOf(st));
                it.addProperty("status_name", new String[]{"", "待处理", "已同意", "已拒绝", "已发放", "已取消"}[st]);
                it.addProperty("ctime", Store.str(t, "ctime"));
                it.addProperty("rtime", Store.str(t, "rtime"));
                list.add(0, it);
            }
            JsonObject b = new JsonObject();
            b.addProperty("total", String.valueOf(n[1] + n[2] + n[3] + n[4] + n[5]));
            b.addProperty("status_1", String.valueOf(n[1]));
            b.addProperty("status_2", String.valueOf(n[2]));
            b.addProperty("status_3", String.valueOf(n[3]));
            b.add("data", Feed.page(list, q));
            return b;
        });
        // agree (2) to or refuse (3) a waiting taker; his take already holds a bounty place, which a
        // refusal gives back (the take ends for him: Mission's status 6)
        r.post("v1_0_0/orderInquire/opt", q -> {
            JsonObject p = own(q);
            JsonObject t = Feed.find(s.table("takes"), "id", q.need("id", "请求不存在"));
            if (t == null || !Store.str(p, "id").equals(Store.str(t, "ri_id"))) throw new Req.Fail("1", "请求不存在");
            if (!"1".equals(Store.str(t, "status"))) throw new Req.Fail("1", "该请求已处理");
            String opt = q.need("opt_status", "参数错误");
            if (!"2".equals(opt) && !"3".equals(opt)) throw new Req.Fail("1", "参数错误");
            if ("3".equals(opt)) {
                Feed.inc(p, "bounty_num_remain", 1);
                t.addProperty("refused", "1");
            }
            t.addProperty("status", "2".equals(opt) ? "2" : "6");
            t.addProperty("2".equals(opt) ? "confirm_time" : "cancel_time", Store.now());
            t.addProperty("rtime", Store.now());
            JsonObject taker = s.users.get(Store.str(t, "u_id"));
            if (taker != null) {
                MsgCenter.sysmsg(taker, 3, "接单通知", ("2".equals(opt) ? "发布者已同意你的接单请求：" : "发布者拒绝了你的接单请求：")
                        + Store.str(p, "title"), Store.str(p, "orders_code"), Store.str(p, "id"));
            }
            return "";
        });
        // takers' bounty requests of my task (RewardMoneyRequestBean)
        r.get("v1_0_0/bountyInquire/lists", q -> {
            JsonObject p = ownPost(q);
            List<JsonObject> list = new ArrayList<>();
            int[] n = new int[5];
            for (JsonObject t : rows("takes", "ri_id", Store.str(p, "id"))) {
                if (!t.has("bounty_inquire")) continue;
                int st = Integer.parseInt(Store.str(t, "bounty_inquire"));
                n[st]++;
                if (q.p("status") != null && !q.p("status").equals(String.valueOf(st))) continue;
                JsonObject it = person(Store.str(t, "u_id"));
                it.addProperty("id", Integer.parseInt(Store.str(t, "id")));
                it.addProperty("price", Store.str(p, "bounty_unit"));
                it.addProperty("status", st);
                it.addProperty("status_name", new String[]{"", "待处理", "已发放", "已拒绝", "已取消"}[st]);
                it.addProperty("ctime", Store.str(t, "bounty_ctime"));
                it.addProperty("rtime", Store.str(t, "bounty_rtime"));
                list.add(0, it);
            }
            JsonObject b = new JsonObject();
            b.addProperty("total", String.valueOf(n[1] + n[2] + n[3] + n[4]));
            b.addProperty("status_1", String.valueOf(n[1]));
            b.addProperty("status_2", String.valueOf(n[2]));
            b.addProperty("status_3", String.valueOf(n[3]));
            b.add("data", Feed.page(list, q));
            return b;
        });
        // pay (2) the bounty from the post's paid bounty to the taker (his take is completed), or
        // refuse (3) it (his take awaits arbitration)
        r.post("v1_0_0/bountyInquire/opt", q -> {
            JsonObject p = own(q);
            JsonObject t = Feed.find(s.table("takes"), "id", q.need("id", "请求不存在"));
            if (t == null || !Store.str(p, "id").equals(Store.str(t, "ri_id")) || !t.has("bounty_inquire")) throw new Req.Fail("1", "请求不存在");
            if (!"1".equals(Store.str(t, "bounty_inquire"))) throw new Req.Fail("1", "该请求已处理");
            String opt = q.need("opt_status", "参数错误");
            if (!"2".equals(opt) && !"3".equals(opt)) throw new Req.Fail("1", "参数错误");
            JsonObject taker = s.users.get(Store.str(t, "u_id"));
            if ("2".equals(opt)) {
                BigDecimal unit = Pay.money(Store.str(p, "bounty_unit"));
                BigDecimal left = Pay.money(p.has("bounty_Balance") ? Store.str(p, "bounty_Balance") : Store.str(p, "bounty_total_price"));
                if (left.compareTo(unit) < 0) throw new Req.Fail("1", "赏金余额不足");
                p.addProperty("bounty_Balance", left.subtract(unit).toPlainString());
                Pay.move(taker, unit, "任务赏金", Store.str(p, "orders_code"));
            }
            t.addProperty("status", "2".equals(opt) ? "5" : "4");
            t.addProperty("bounty_inquire", opt);
            t.addProperty("bounty_rtime", Store.now());
            MsgCenter.sysmsg(taker, 3, "赏金通知", ("2".equals(opt) ? "发布者已发放赏金：" : "发布者拒绝了你的赏金请求：")
                    + Store.str(p, "title"), Store.str(p, "orders_code"), Store.str(p, "id"));
            return "";
        });
        // who shared my post, how many read it through them (ShareListBean); order share_num by
        // shares, click_num by readers, read_num by reads
        r.get("v1_0_0/SharerStatis/lists", q -> {
            JsonObject p = ownPost(q);
            java.util.Map<String, JsonObject> by = new java.util.LinkedHashMap<>();
            int reads = 0;
            for (JsonObject f : rows("forwards", "ri_id", Store.str(p, "id"))) {
                JsonObject row = by.computeIfAbsent(Store.str(f, "uid"), k -> {
                    JsonObject o = person(k);
                    o.addProperty("total_num", "0");
                    o.addProperty("total_read_num", "0");
                    o.addProperty("pep_num", "0");
                    return o;
                });
                Feed.inc(row, "total_num", 1);
                Feed.inc(row, "total_read_num", (int) Feed.num(f, "read_num"));
                Feed.inc(row, "pep_num", (int) Feed.num(f, "pep_num"));
                reads += (int) Feed.num(f, "read_num");
            }
            List<JsonObject> list = new ArrayList<>(by.values());
            String key = "read_num".equals(q.p("order")) ? "total_read_num" : "click_num".equals(q.p("order")) ? "pep_num" : "total_num";
            list.sort(Comparator.comparingDouble((JsonObject o) -> Feed.num(o, key)).reversed());
            JsonObject b = new JsonObject();
            b.addProperty("total_share_count", String.valueOf(count("forwards", Store.str(p, "id"), null, null)));
            b.addProperty("total_read_num", String.valueOf(reads));
            b.addProperty("total_click_num", Store.str(p, "hit_num"));
            b.add("list", Feed.page(list, q));
            return b;
        });
        // sign-ups to my activity post (JoinUsBean) by flag, and marking one
        r.post("v1_0_0/OrdersRelease/joinList", q -> {
            JsonObject p = ownPost(q);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject j : rows("joins", "ri_id", Store.str(p, "id"))) {
                if (q.p("flag") != null && !q.p("flag").isEmpty() && !q.p("flag").equals(Store.str(j, "flag"))) continue;
                JsonObject it = j.deepCopy();
                for (java.util.Map.Entry<String, com.google.gson.JsonElement> e : person(Store.str(j, "u_id")).entrySet()) it.add(e.getKey(), e.getValue());
                list.add(0, it);
            }
            JsonObject b = new JsonObject();
            b.addProperty("total", String.valueOf(list.size()));
            b.add("listdata", Feed.page(list, q));
            return b;
        });
        r.post("v1_0_0/OrdersRelease/updateJoinFlag", q -> {
            JsonObject j = Feed.find(s.table("joins"), "id", q.need("id", "报名不存在"));
            JsonObject p = j == null ? null : Feed.post(Store.str(j, "ri_id"));
            if (p == null || !Store.str(p, "u_id").equals(Store.str(q.user(), "id"))) throw new Req.Fail("1", "报名不存在");
            j.addProperty("flag", q.p("flag", "1"));
            return "";
        });
        // who clicked my post's ad (AdBean), a row per user with his clicks
        r.get("v1_0_0/publicpage/listAdHit", q -> {
            JsonObject p = ownPost(q);
            java.util.Map<String, JsonObject> by = new java.util.LinkedHashMap<>();
            for (JsonObject h : rows("ad_hits", "ri_id", Store.str(p, "id"))) {
                JsonObject row = by.computeIfAbsent(Store.str(h, "uid"), k -> {
                    JsonObject o = person(k);
                    o.addProperty("auth_type", o.has("auth_type") ? Store.str(o, "auth_type") : "0");
                    o.addProperty("num", "0");
                    return o;
                });
                Feed.inc(row, "num", 1);
                row.addProperty("create_time", Store.str(h, "ctime"));
            }
            JsonObject b = new JsonObject();
            b.addProperty("total", String.valueOf(count("ad_hits", Store.str(p, "id"), null, null)));
            b.add("data", Feed.page(new ArrayList<>(by.values()), q));
            return b;
        });
        // the red packets paid from my post and who grabbed them (RedPacketBean)
        r.get("v1_0_0/redpackRecord/lists", q -> {
            JsonObject p = ownPost(q);
            List<JsonObject> list = new ArrayList<>();
            BigDecimal sum = BigDecimal.ZERO;
            for (JsonObject k : rows("share_reds", "ri_id", Store.str(p, "id"))) {
                JsonObject it = person(Store.str(k, "uid"));
                it.addProperty("price", Store.str(k, "red_price"));
                it.addProperty("rtime", Store.str(k, "rtime"));
                sum = sum.add(Pay.money(Store.str(k, "red_price")));
                list.add(0, it);
            }
            JsonObject b = new JsonObject();
            b.addProperty("num", String.valueOf(list.size()));
            b.addProperty("total_price", sum.toPlainString());
            b.add("data", Feed.page(list, q));
            return b;
        });
        // the arbitrations on my task (ArbitrationBean), for its publisher or the taker who raised one
        r.get("v1_0_0/complaint/lists", q -> {
            JsonObject p = Feed.post(q.p("ri_id", ""));
            if (p == null) p = Feed.find(s.table("posts"), "orders_code", q.p("orders_code", ""));
            if (p == null) throw new Req.Fail("1", "信息不存在");
            String uid = Store.str(q.user(), "id");
            boolean owner = uid.equals(Store.str(p, "u_id"));
            List<JsonObject> list = new ArrayList<>();
            int open = 0;
            for (JsonObject c : rows("complaints", "ri_id", Store.str(p, "id"))) {
                if (!owner && !uid.equals(Store.str(c, "u_id"))) continue;
                if ("1".equals(Store.str(c, "status"))) open++;
                JsonObject it = person(Store.str(c, "u_id"));
                it.addProperty("id", Integer.parseInt(Store.str(c, "id")));
                it.addProperty("price", Store.str(p, "bounty_unit"));
                it.addProperty("ctime", Store.str(c, "ctime"));
                it.addProperty("etime", Store.str(c, "etime"));
                it.addProperty("status", Integer.parseInt(Store.str(c, "status")));
                it.addProperty("status_name", "1".equals(Store.str(c, "status")) ? "仲裁中" : "已处理");
                list.add(0, it);
            }
            JsonObject b = new JsonObject();
            b.addProperty("total", String.valueOf(list.size()));
            b.addProperty("undeal", String.valueOf(open));
            b.add("data", Feed.page(list, q));
            return b;
        });
        // the negotiation of an arbitration (id 0: the user's own on the post) and adding to it
        r.get("v1_0_0/publicpage/applycomp", q -> {
            JsonObject p = Feed.post(q.need("ri_id", "信息不存在"));
            if (p == null) throw new Req.Fail("1", "信息不存在");
            JsonObject c = complaint(q, p, false);
            JsonObject b = new JsonObject();
            b.addProperty("orders_code", Store.str(p, "orders_code"));
            b.addProperty("ri_id", Store.str(p, "id"));
            b.addProperty("price", Store.str(p, "bounty_unit"));
            List<JsonObject> list = new ArrayList<>();
            if (c != null) {
                for (JsonObject m : rows("complaint_msgs", "complaint_id", Store.str(c, "id"))) {
                    JsonObject u = s.users.get(Store.str(m, "u_id"));
                    JsonObject it = new JsonObject();
                    it.add("avatar", u.get("avatar"));
                    it.add("personal_title", u.get("nickname"));
                    it.add("auth_type", u.get("auth_type"));
                    it.addProperty("ctime", Store.str(m, "ctime"));
                    it.addProperty("status_name", Store.str(m, "u_id").equals(Store.str(p, "u_id")) ? "发布者" : "接单者");
                    it.addProperty("content", Store.str(m, "content"));
                    it.addProperty("domain", "");
                    it.addProperty("img", Store.str(m, "img"));
                    JsonArray imgs = new JsonArray();
                    for (String i : String.valueOf(Store.str(m, "img")).split(",")) if (!i.isEmpty() && !"null".equals(i)) imgs.add(i);
                    it.add("img_path", imgs);
                    list.add(it);
                }
            }
            b.addProperty("total", String.valueOf(list.size()));
            b.add("detail_data", Feed.page(list, q));
            return b;
        });
        r.post("v1_0_0/publicpage/applycomp", q -> {
            JsonObject p = Feed.post(q.need("ri_id", "信息不存在"));
            if (p == null) throw new Req.Fail("1", "信息不存在");
            String content = q.need("content", "请填写仲裁说明");
            JsonObject c = complaint(q, p, true);
            if (!"1".equals(Store.str(c, "status"))) throw new Req.Fail("1", "该仲裁已结束");
            JsonObject m = new JsonObject();
            m.addProperty("complaint_id", Store.str(c, "id"));
            m.addProperty("u_id", Store.str(q.user(), "id"));
            m.addProperty("content", content);
            m.addProperty("img", q.p("img", ""));
            m.addProperty("ctime", Store.now());
            s.table("complaint_msgs").add(m);
            return "";
        });
        // sub-orders of my paid info by state (ConsultItemBean)
        String[][] sons = {{"order_son_succ_list", "4"}, {"order_son_wait_list", "1"}, {"order_son_pay_list", "2"}, {"order_son_cancel_list", "6"}};
        for (String[] son : sons) {
            r.get("v1_0_0/OrdersRelease/" + son[0], q -> {
                JsonObject p = own(q);
                List<JsonObject> list = new ArrayList<>();
                for (JsonObject o : sales(p)) {
                    if (son[1].equals(salesStatus(o))) list.add(0, sale(o, p));
                }
                return Feed.page(list, q);
            });
        }
        // refunds asked of my paid info (OrderBean): orders_status 3 asked, 5 refunded; all when absent
        r.get("v1_0_0/refund/lists", q -> {
            JsonObject p = Feed.post(q.p("as_id", ""));
            if (p == null || !Store.str(p, "u_id").equals(Store.str(q.user(), "id"))) throw new Req.Fail("1", "信息不存在");
            List<JsonObject> list = new ArrayList<>();
            int asked = 0, done = 0;
            for (JsonObject o : sales(p)) {
                JsonObject rf = Feed.find(s.table("refunds"), "orders_code", Store.str(o, "orders_code"));
                if (rf == null) continue;
                String st = salesStatus(o);
                if ("3".equals(st)) asked++;
                if ("5".equals(st)) done++;
                if (q.p("orders_status") != null && !q.p("orders_status").isEmpty() && !q.p("orders_status").equals(st)) continue;
                JsonObject it = sale(o, p);
                it.addProperty("orders_status", Integer.parseInt(st));
                for (String k : new String[]{"apply_refund_time", "agree_refund_time", "refuse_refund_time", "seller_refuse_refund_time", "arbitration_refund_time"}) {
                    if (rf.has(k)) it.add(k, rf.get(k));
                }
                list.add(0, it);
            }
            q.extra.addProperty("count_3", String.valueOf(asked));
            q.extra.addProperty("count_5", String.valueOf(done));
            return Feed.page(list, q);
        });
        // the seller agrees (money back to the buyer) or refuses a refund asked
        r.get("v1_0_0/refund/refund_action", q -> {
            JsonObject o = Pay.find(q.need("orders_code", "订单不存在"));
            JsonObject p = o == null ? null : Feed.post(Store.str(o, "ref"));
            if (p == null || !"info".equals(Store.str(o, "kind")) || !Store.str(p, "u_id").equals(Store.str(q.user(), "id"))) {
                throw new Req.Fail("1", "订单不存在");
            }
            JsonObject rf = Feed.find(s.table("refunds"), "orders_code", Store.str(o, "orders_code"));
            if (rf == null || !"3".equals(salesStatus(o))) throw new Req.Fail("1", "该订单没有待处理的退款");
            JsonObject buyer = s.users.get(Store.str(o, "uid"));
            if ("agree".equals(q.p("action"))) {
                Pay.move(buyer, Pay.money(Store.str(o, "price")), "退款", Store.str(o, "orders_code"));
                o.addProperty("orders_status", "5");
                rf.addProperty("status", "2");
                rf.addProperty("agree_refund_time", Store.now());
                MsgCenter.sysmsg(buyer, 22, "退款通知", "卖家已同意退款：" + Store.str(p, "title"), Store.str(o, "orders_code"), Store.str(p, "id"));
            } else if ("refuse".equals(q.p("action"))) {
                rf.addProperty("status", "3");
                rf.addProperty("seller_refuse_refund_time", Store.now());
                MsgCenter.sysmsg(buyer, 23, "退款通知", "卖家拒绝了退款：" + Store.str(p, "title"), Store.str(o, "orders_code"), Store.str(p, "id"));
            } else {
                throw new Req.Fail("1", "参数错误");
            }
            return "";
        });
        // my demand/supply posts (DemandSupplyBean) of a side; release_status 1 to publish, 2 on, 3 off
        r.post("v1_ncov/OrdersRelease/orderlistncov", q -> {
            String uid = Store.str(q.user(), "id"), rs = q.p("release_status", "0");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject p : s.table("ncov")) {
                if (!uid.equals(Store.str(p, "u_id")) || !q.p("info_type", "5").equals(Store.str(p, "info_type"))) continue;
                boolean off = "2".equals(Store.str(p, "is_del")) || "7".equals(Store.str(p, "info_status"));
                boolean on = !off && "5".equals(Store.str(p, "info_status")) && "1".equals(Store.str(p, "check_status"));
                if ("1".equals(rs) && (on || off) || "2".equals(rs) && !on || "3".equals(rs) && !off) continue;
                list.add(0, Ncov.item(p));
            }
            return Feed.page(list, q);
        });
        // take my demand/supply post off the board (is_del 2, as DemandSupplyBean reads it) or put it back (1)
        r.post("v1_ncov/OrdersRelease/pauseUpdate", q -> {
            JsonObject p = Feed.find(s.table("ncov"), "orders_code", q.need("orders_code", "信息不存在"));
            if (p == null || !Store.str(p, "u_id").equals(Store.str(q.user(), "id"))) throw new Req.Fail("1", "信息不存在");
            p.addProperty("is_del", "2".equals(Store.str(p, "is_del")) ? 1 : 2);
            return "";
        });
    }

    /** A purchase as ConsultItemBean / OrderBean for the seller. */
    private static JsonObject sale(JsonObject o, JsonObject p) {
        JsonObject it = person(Store.str(o, "uid"));
        it.addProperty("orders_code", Store.str(o, "orders_code"));
        it.addProperty("as_id", Store.str(p, "id"));
        it.addProperty("u_id", Store.str(o, "uid"));
        it.addProperty("title", Store.str(p, "title"));
        it.addProperty("img", String.valueOf(Store.str(p, "img")).split(",")[0]);
        it.addProperty("orders_price", Store.str(o, "price"));
        it.addProperty("num", "1");
        it.addProperty("orders_ctime", Store.str(o, "time"));
        it.addProperty("pay_time", Store.str(o, "pay_time"));
        it.addProperty("orders_status", salesStatus(o));
        it.addProperty("release_orders_code", Store.str(p, "orders_code"));
        return it;
    }

    /** The arbitration asked for (id, or the user's own on the post); made on a submit when none. */
    private static JsonObject complaint(Req q, JsonObject p, boolean make) {
        String id = q.p("id", "0"), uid = Store.str(q.user(), "id");
        boolean owner = uid.equals(Store.str(p, "u_id"));
        for (JsonObject c : rows("complaints", "ri_id", Store.str(p, "id"))) {
            if ("0".equals(id) ? uid.equals(Store.str(c, "u_id")) : id.equals(Store.str(c, "id"))) {
                if (!owner && !uid.equals(Store.str(c, "u_id"))) throw new Req.Fail("1", "仲裁不存在");
                return c;
            }
        }
        if (!"0".equals(id)) throw new Req.Fail("1", "仲裁不存在");
        if (!make) return null;
        if (owner) throw new Req.Fail("1", "不能对自己发布的任务申请仲裁");
        JsonObject take = null;
        for (JsonObject t : rows("takes", "ri_id", Store.str(p, "id"))) if (uid.equals(Store.str(t, "u_id"))) take = t;
        if (take == null) throw new Req.Fail("1", "你没有接这个任务");
        JsonObject c = new JsonObject();
        c.addProperty("id", StubServer.store().nextId());
        c.addProperty("ri_id", Store.str(p, "id"));
        c.addProperty("orders_code", Store.str(p, "orders_code"));
        c.addProperty("u_id", uid);
        c.addProperty("status", "1");
        c.addProperty("ctime", Store.now());
        StubServer.store().table("complaints").add(c);
        JsonObject owner1 = StubServer.store().users.get(Store.str(p, "u_id"));
        MsgCenter.sysmsg(owner1, 6, "仲裁通知", "接单者申请了仲裁：" + Store.str(p, "title"), Store.str(p, "orders_code"), Store.str(p, "id"));
        return c;
    }
}
