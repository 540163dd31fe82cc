// Server stand-in (test scope): the taker side of task posts (domain 7 of inventory/server.md, with
// beTaker and listorderinq of domain 4). A take of a task post (info_type 2, bounty_status "1") is a
// row of table "takes": id, ri_id, u_id (taker), orders_code (the post's), status, ctime, share_code
// (the share the taker came by), had_complaint, the times of each step (confirm_time, complete_time,
// sent_time, cancel_time, complaint_ctime) and is_del (the taker deleted it from their list).
// status: 1 awaits the publisher's approval, 2 approved (doing it), 3 the taker reported it done and
// awaits the reward (his bounty request: bounty_inquire 1), 4 awaits arbitration, 5 completed
// (reward paid), 6 cancelled. The publisher side (approving takers, paying the reward: 1 -> 2 or 6,
// 3 -> 5 or 4) is another domain on the same table. A take uses one place of the post
// (bounty_num_remain); a cancel or a refusal gives it back.
package bingo.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public final class Mission {

    static final String[] STATUS_NAMES = {"", "待确认", "进行中", "待打赏", "待仲裁", "已完成", "已取消"};

    private Mission() {
    }

    /** The user's take of post riId, or null. */
    public static JsonObject takeOf(JsonObject user, String riId) {
        for (JsonObject t : StubServer.store().table("takes")) {
            if (riId.equals(Store.str(t, "ri_id")) && Store.str(user, "id").equals(Store.str(t, "u_id"))) return t;
        }
        return null;
    }

    /** The takes of post riId that are not cancelled, oldest first. */
    static List<JsonObject> takers(String riId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : StubServer.store().table("takes")) {
            if (riId.equals(Store.str(t, "ri_id")) && !"6".equals(Store.str(t, "status"))) out.add(t);
        }
        return out;
    }

    /** What the detail page of post p shows the viewer of its takers (InfoDetailBean fields). */
    static void detail(JsonObject b, JsonObject p, JsonObject viewer) {
        JsonObject mine = takeOf(viewer, Store.str(p, "id"));
        b.addProperty("is_took", mine == null ? "0" : "1");
        b.addProperty("took_cancel", mine != null && "6".equals(Store.str(mine, "status")) ? "1" : "0");
        List<JsonObject> takers = takers(Store.str(p, "id"));
        b.addProperty("count_inq", String.valueOf(takers.size()));
        JsonArray inq = new JsonArray();
        for (JsonObject t : takers) inq.add(person(StubServer.store().users.get(Store.str(t, "u_id"))));
        b.add("data_inq", inq);
    }

    static void register(StubServer.Routes r) {
        Store s = StubServer.store();
        // take a task: a bound phone, not one's own post, one take per user, while places remain
        r.get("v1_0_0/publicpage/beTaker", q -> {
            JsonObject p = Feed.post(q.need("ri_id", "信息不存在"));
            if (p == null || !Feed.shown(p)) throw new Req.Fail("1", "信息不存在或已下架");
            if (!"1".equals(Store.str(p, "bounty_status"))) throw new Req.Fail("1", "该信息不是接单任务");
            JsonObject u = q.user();
            String phone = Store.str(u, "phone");
            if (phone == null || phone.isEmpty()) throw new Req.Fail("1", "请先绑定手机号");
            if (Store.str(p, "u_id").equals(Store.str(u, "id"))) throw new Req.Fail("1", "发布者不能接单");
            if (takeOf(u, Store.str(p, "id")) != null) throw new Req.Fail("1", "您已接过该任务");
            if (Feed.num(p, "bounty_num_remain") < 1) throw new Req.Fail("1", "挤爆了，任务名额已满");
            JsonObject t = new JsonObject();
            t.addProperty("id", s.nextId());
            t.addProperty("ri_id", Store.str(p, "id"));
            t.addProperty("u_id", Store.str(u, "id"));
            t.addProperty("orders_code", Store.str(p, "orders_code"));
            t.addProperty("status", "1");
            t.addProperty("share_code", q.p("share_code", ""));
            t.addProperty("had_complaint", "0");
            t.addProperty("is_del", "0");
            t.addProperty("ctime", Store.now());
            s.table("takes").add(t);
            Feed.inc(p, "bounty_num_remain", -1);
            JsonObject owner = s.users.get(Store.str(p, "u_id"));
            MsgCenter.sysmsg(owner, 4, "接单请求", Store.str(u, "nickname") + "接了您的任务：" + Store.str(p, "title"), Store.str(p, "orders_code"), Store.str(p, "id"));
            JsonObject b = new JsonObject();
            b.addProperty("ssl_uid", Store.str(owner, "user_key"));
            return b;
        });
        // the takers of a post, the viewer's own take and the post's take button state
        r.get("v1_0_0/publicpage/listorderinq", q -> {
            JsonObject p = Feed.post(q.need("ri_id", "信息不存在"));
            if (p == null) throw new Req.Fail("1", "信息不存在");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject t : takers(Store.str(p, "id"))) {
                JsonObject row = person(s.users.get(Store.str(t, "u_id")));
                row.addProperty("u_id", Store.str(t, "u_id"));
                row.addProperty("ctime", Store.str(t, "ctime"));
                rows.add(row);
            }
            JsonObject b = new JsonObject();
            b.addProperty("total", String.valueOf(rows.size()));
            b.add("listdata", Feed.page(rows, q));
            JsonObject mine = takeOf(q.user(), Store.str(p, "id"));
            JsonObject info = new JsonObject();
            info.addProperty("ssl_uid", Store.str(s.users.get(Store.str(p, "u_id")), "user_key"));
            info.addProperty("bounty_unit", Store.str(p, "bounty_unit"));
            info.addProperty("is_pause", Feed.num(p, "bounty_num_remain") < 1 ? "1" : Store.str(p, "is_pause"));
            info.addProperty("is_took", mine == null ? "0" : "1");
            info.addProperty("took_cancel", mine != null && "6".equals(Store.str(mine, "status")) ? "1" : "0");
            b.add("release_info", info);
            if (mine != null) b.add("selfdata", person(q.user()));
            return b;
        });
        // my takes, by status and category, newest first; complaint_total counts those awaiting arbitration
        r.get("v1_0_0/MyInfo/lists", q -> {
            String status = q.p("status", ""), pfid = q.p("pfid", "");
            List<JsonObject> rows = new ArrayList<>();
            int complaints = 0;
            for (JsonObject t : mine(q.user())) {
                JsonObject p = Feed.post(Store.str(t, "ri_id"));
                if ("4".equals(Store.str(t, "status"))) complaints++;
                if (!status.isEmpty() && !status.equals(Store.str(t, "status"))) continue;
                if (!pfid.isEmpty() && !Feed.under(Store.str(p, "c_id"), pfid)) continue;
                rows.add(0, row(t, p));
            }
            JsonObject b = new JsonObject();
            b.addProperty("complaint_total", complaints);
            b.add("data", Feed.page(rows, q));
            return b;
        });
        r.get("v1_0_0/MyInfo/detail", q -> {
            JsonObject t = byId(q, q.need("id", "任务不存在"));
            JsonObject p = Feed.post(Store.str(t, "ri_id"));
            JsonObject b = row(t, p);
            JsonObject owner = s.users.get(Store.str(p, "u_id"));
            b.addProperty("ssl_uid", Store.str(owner, "user_key"));
            b.addProperty("idtaker", Store.str(t, "id"));
            b.addProperty("order_inq_ctime", Store.str(t, "ctime"));
            b.addProperty("order_inq_rtime", Store.str(t, "confirm_time"));
            return b;
        });
        // cancel while not completed; the place goes back to the post
        r.post("v1_0_0/MyInfo/canl", q -> {
            JsonObject t = byId(q, q.need("id", "任务不存在"));
            if (!List.of("1", "2", "3", "4").contains(Store.str(t, "status"))) throw new Req.Fail("1", "当前状态不能取消");
            step(t, "6", "cancel_time");
            Feed.inc(Feed.post(Store.str(t, "ri_id")), "bounty_num_remain", 1);
            return "";
        });
        r.post("v1_0_0/MyInfo/del", q -> {
            JsonObject t = byId(q, q.need("id", "任务不存在"));
            if (!"6".equals(Store.str(t, "status"))) throw new Req.Fail("1", "只能删除已取消的任务");
            t.addProperty("is_del", "1");
            return "";
        });
        // the taker reports the task done: it now awaits the publisher's reward, as his bounty request
        r.post("v1_0_0/MyInfo/completed", q -> {
            JsonObject t = byCode(q);
            if (!"2".equals(Store.str(t, "status"))) throw new Req.Fail("1", "当前状态不能确认完单");
            step(t, "3", "complete_time");
            t.addProperty("bounty_inquire", "1");
            t.addProperty("bounty_ctime", Store.now());
            JsonObject p = Feed.post(Store.str(t, "ri_id"));
            MsgCenter.sysmsg(s.users.get(Store.str(p, "u_id")), 5, "赏金请求", Store.str(q.user(), "nickname") + "已完成任务：" + Store.str(p, "title"), Store.str(p, "orders_code"), Store.str(p, "id"));
            return "";
        });
        r.post("v1_0_0/MyInfo/canclCompleted", q -> {
            JsonObject t = byCode(q);
            if (!"3".equals(Store.str(t, "status"))) throw new Req.Fail("1", "当前状态不能取消完单");
            t.addProperty("status", "2");
            t.remove("complete_time");
            t.addProperty("bounty_inquire", "4");
            t.addProperty("bounty_rtime", Store.now());
            return "";
        });
        // arbitration starts for a take awaiting it (the form itself is the arbitration screens' part)
        r.post("v1_0_0/MyInfo/compStart", q -> {
            JsonObject t = byId(q, q.need("id", "任务不存在"));
            if (!"4".equals(Store.str(t, "status"))) throw new Req.Fail("1", "当前状态不能发起仲裁");
            if (!"1".equals(Store.str(t, "had_complaint"))) {
                t.addProperty("had_complaint", "1");
                t.addProperty("complaint_ctime", Store.now());
            }
            return "";
        });
    }

    static List<JsonObject> mine(JsonObject user) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : StubServer.store().table("takes")) {
            if (Store.str(user, "id").equals(Store.str(t, "u_id")) && !"1".equals(Store.str(t, "is_del"))) out.add(t);
        }
        return out;
    }

    private static JsonObject byId(Req q, String id) {
        for (JsonObject t : mine(q.user())) if (id.equals(Store.str(t, "id"))) return t;
        throw new Req.Fail("1", "任务不存在");
    }

    private static JsonObject byCode(Req q) {
        String code = q.need("orders_code", "任务不存在");
        for (JsonObject t : mine(q.user())) if (code.equals(Store.str(t, "orders_code"))) return t;
        throw new Req.Fail("1", "任务不存在");
    }

    private static void step(JsonObject t, String status, String timeField) {
        t.addProperty("status", status);
        t.addProperty(timeField, Store.now());
    }

    /** A take as MyMissionBean.DataBean: the take, its post and the post's publisher. */
    static JsonObject row(JsonObject t, JsonObject p) {
        JsonObject o = t.deepCopy();
        int status = Integer.parseInt(Store.str(t, "status"));
        o.addProperty("status", status);
        o.addProperty("status_name", STATUS_NAMES[status]);
        o.addProperty("title", Store.str(p, "title"));
        String img = Store.str(p, "img");
        o.addProperty("img", img == null ? "" : img.split(",")[0]);
        o.addProperty("bounty_unit", Store.str(p, "bounty_unit"));
        o.addProperty("income", Store.str(p, "bounty_unit"));
        if (p.has("pfid") && !Store.str(p, "pfid").isEmpty()) o.addProperty("pfid", Store.str(p, "pfid"));
        else o.remove("pfid");
        JsonObject owner = StubServer.store().users.get(Store.str(p, "u_id"));
        o.addProperty("u_id", Store.str(p, "u_id"));
        o.add("avatar", owner.get("avatar"));
        o.add("nickname", owner.get("nickname"));
        o.add("personal_title", owner.get("nickname"));
        o.add("auth_type", owner.get("auth_type"));
        return o;
    }

    static JsonObject person(JsonObject u) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"avatar", "nickname", "auth_type"}) o.add(k, u.get(k));
        return o;
    }
}
