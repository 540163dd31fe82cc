// Server stand-in (test scope): domain 9 of inventory/server.md, the demand/supply board (全球物资)
// and membership. Table "ncov" holds the demand (info_type 5) and supply (6) posts in the app's
// DemandSupplyBean shape (content = ContentListBean; is_del is its paused state: 0 as published,
// 1 put back on the board, 2 taken off); publishing stores one through Ncov.add.
// Membership is the user field "member_etime"; it is bought as an order of kind "vip" paid through
// Pay. Non-members see only the first ncov.free_supply supply posts (then is_show = 1) and cannot
// open a supply post's detail (code "10").
package bingo.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Ncov {

    private Ncov() {
    }

    /**
     * Stores a demand/supply post of the user and returns its row. fields: info_type (5 demand,
     * 6 supply), c_id, title, img (comma-joined URLs), info_source (1 domestic, 2 overseas),
     * contient_name (continent of an overseas post), content {content, spec, contacts, phone,
     * email, address, company_name, company_type, country_name, province, city, district};
     * check_status / info_status default to approved and online.
     */
    public static JsonObject add(JsonObject user, JsonObject fields) {
        Store s = StubServer.store();
        JsonObject p = new JsonObject();
        p.addProperty("info_type", 6);
        p.addProperty("info_source", "1");
        p.addProperty("check_status", 1);
        p.addProperty("info_status", 5);
        p.add("content", new JsonObject());
        for (Map.Entry<String, JsonElement> e : fields.entrySet()) p.add(e.getKey(), e.getValue());
        p.addProperty("id", s.nextId());
        p.addProperty("orders_code", "NC" + System.currentTimeMillis() + Store.str(p, "id"));
        p.addProperty("u_id", Store.str(user, "id"));
        for (JsonElement e : s.list("categories")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(Store.str(p, "c_id"))) {
                p.addProperty("cat_name", Store.str(e.getAsJsonObject(), "cat_name"));
                p.addProperty("pfid", Store.str(e.getAsJsonObject(), "pfid"));
            }
        }
        for (String k : new String[]{"hit_num", "forward_num", "collect_num", "comment_num"}) p.addProperty(k, "0");
        p.addProperty("is_del", 0);
        p.addProperty("ctime", Store.now());
        p.addProperty("time", Store.now().substring(0, 10));
        s.table("ncov").add(p);
        return p;
    }

    public static JsonObject find(String id) {
        return Feed.find(StubServer.store().table("ncov"), "id", id);
    }

    static boolean shown(JsonObject p) {
        return !"2".equals(Store.str(p, "is_del")) && "1".equals(Store.str(p, "check_status")) && "5".equals(Store.str(p, "info_status"));
    }

    public static boolean isMember(JsonObject user) {
        String end = Store.str(user, "member_etime");
        return end != null && end.compareTo(Store.now()) > 0;
    }

    /** The post as DemandSupplyBean: the row plus its publisher. */
    static JsonObject item(JsonObject p) {
        JsonObject it = p.deepCopy();
        JsonObject owner = StubServer.store().users.get(Store.str(p, "u_id"));
        if (owner != null) {
            it.add("nickname", owner.get("nickname"));
            it.add("avatar", owner.get("avatar"));
            it.add("auth_type", owner.get("auth_type"));
        }
        return it;
    }

    /** releaseinfo of a demand/supply post (Feed hands it on): InfoDetailBean with content_list. */
    static JsonObject detail(Req q, String id) {
        JsonObject p = find(id);
        if (p == null) throw new Req.Fail("1", "信息不存在");
        JsonObject u = q.user();
        boolean author = Store.str(p, "u_id").equals(Store.str(u, "id"));
        if (!author && !shown(p)) throw new Req.Fail("1", "信息不存在或已下架");
        if (!author && "6".equals(Store.str(p, "info_type")) && !isMember(u)) throw new Req.Fail("10", "开通会员后可查看供应信息");
        if (!author) Feed.inc(p, "hit_num", 1);
        JsonObject b = item(p);
        b.add("content_list", p.get("content"));
        b.add("content", p.getAsJsonObject("content").get("content"));
        JsonArray imgs = new JsonArray();
        String img = Store.str(p, "img");
        if (img != null) for (String i : img.split(",")) if (!i.trim().isEmpty()) imgs.add(i.trim());
        b.add("img_path", imgs);
        b.addProperty("is_author", author ? "1" : "0");
        b.addProperty("is_comment", "on");
        boolean collected = false;
        for (JsonObject c : StubServer.store().table("collects")) {
            collected |= Store.str(u, "id").equals(Store.str(c, "u_id")) && "1".equals(Store.str(c, "type")) && id.equals(Store.str(c, "r_id"));
        }
        b.addProperty("is_collect", collected ? "1" : "0");
        b.addProperty("is_share_chart", 0);
        b.addProperty("is_pause", Store.str(p, "is_del"));
        JsonObject oi = new JsonObject();
        oi.add("nickname", b.get("nickname"));
        oi.add("avatar", b.get("avatar"));
        oi.add("auth_type", b.get("auth_type"));
        b.add("owner_info", oi);
        return b;
    }

    static void register(StubServer.Routes r) {
        Store s = StubServer.store();
        // the board: side (info_type), origin (info_source), continent, keyword, category; counts of
        // both sides for the tabs, the continents of overseas posts, the board's notice
        r.post("v1_ncov/homePage/getListNcov", q -> {
            JsonObject u = q.user();
            String type = q.p("info_type", "6"), source = q.p("info_source", "1"), kw = q.p("keyword"), cid = q.p("c_id");
            String continent = q.p("contient_name");
            int demand = 0, supply = 0;
            Map<String, Integer> continents = new LinkedHashMap<>();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject p : s.table("ncov")) {
                if (!shown(p) || !source.equals(Store.str(p, "info_source"))) continue;
                if (kw != null && !kw.isEmpty() && !String.valueOf(Store.str(p, "title")).contains(kw)
                        && !p.getAsJsonObject("content").toString().contains(kw)) {
                    continue;
                }
                if (cid != null && !cid.isEmpty() && !Feed.under(Store.str(p, "c_id"), cid)) continue;
                if (!within(p, q.p("time_type", "0"))) continue;
                if ("5".equals(Store.str(p, "info_type"))) demand++;
                else supply++;
                if (!type.equals(Store.str(p, "info_type"))) continue;
                if (p.has("contient_name")) continents.merge(Store.str(p, "contient_name"), 1, Integer::sum);
                if (continent != null && !continent.isEmpty() && !"全部".equals(continent) && !continent.equals(Store.str(p, "contient_name"))) {
                    continue;
                }
                rows.add(item(p));
            }
            rows.sort(Comparator.comparingLong((JsonObject p) -> Long.parseLong(Store.str(p, "id"))).reversed());
            int free = s.data.getAsJsonObject("ncov").get("free_supply").getAsInt();
            boolean cut = "6".equals(type) && !isMember(u) && rows.size() > free;
            if (cut) rows = new ArrayList<>(rows.subList(0, free));
            JsonArray arr = new JsonArray();
            for (Map.Entry<String, Integer> e : continents.entrySet()) {
                JsonObject c = new JsonObject();
                c.addProperty("contient_name", e.getKey());
                c.addProperty("num", String.valueOf(e.getValue()));
                arr.add(c);
            }
            q.extra.add("contient_arr", arr);
            q.extra.addProperty("count", String.valueOf(demand));
            q.extra.addProperty("count2", String.valueOf(supply));
            q.extra.addProperty("is_show", cut ? 1 : 0);
            q.extra.addProperty("ncov_notice", Store.str(s.data.getAsJsonObject("ncov"), "notice"));
            return Feed.page(rows, q);
        });
        // membership plans (memberAct) and whether the board shows its recharge image (memberIcon)
        r.get("v1_ncov/MemberRecharge/memberAct", q -> vipInfo(s, q.user()));
        r.get("v1_ncov/MemberRecharge/memberIcon", q -> vipInfo(s, q.user()));
        // a membership order for a plan (month = the plan's name, money = its price) paid through Pay
        r.get("v1_ncov/MemberRecharge/memberOrder", q -> {
            JsonObject plan = null;
            for (JsonElement e : s.data.getAsJsonObject("ncov").getAsJsonArray("plans")) {
                if (e.getAsJsonObject().get("name").getAsString().equals(q.p("month", ""))) plan = e.getAsJsonObject();
            }
            if (plan == null) throw new Req.Fail("1", "请选择会员套餐");
            if (Pay.money(q.p("money")).compareTo(Pay.money(Store.str(plan, "value"))) != 0) throw new Req.Fail("1", "会员价格已变化，请重新选择");
            JsonObject o = Pay.order(q.user(), "vip", Store.str(plan, "value"), Store.str(plan, "name"));
            JsonObject pe = new JsonObject();
            pe.addProperty("orders_code", Store.str(o, "orders_code"));
            pe.addProperty("orders_price", Store.str(o, "price"));
            pe.addProperty("money", Pay.balance(q.user()).toPlainString());
            return pe;
        });
        Pay.onPaid("vip", (q, o) -> {
            JsonObject u = StubServer.store().users.get(Store.str(o, "uid"));
            Calendar c = Calendar.getInstance();
            try {
                if (isMember(u)) c.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(Store.str(u, "member_etime")));
            } catch (java.text.ParseException e) {
                throw new IllegalStateException(e);
            }
            for (JsonElement e : s.data.getAsJsonObject("ncov").getAsJsonArray("plans")) {
                if (Store.str(e.getAsJsonObject(), "name").equals(Store.str(o, "ref"))) {
                    c.add(Calendar.DAY_OF_MONTH, e.getAsJsonObject().get("days").getAsInt());
                }
            }
            u.addProperty("member_etime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(c.getTime()));
        });
        // "0" once the order is paid
        r.get("v1_0_1/publicpage/checkIsPay", q -> {
            JsonObject o = Pay.find(q.need("orders_code", "订单不存在"));
            if (o == null || !Store.str(o, "uid").equals(Store.str(q.user(), "id"))) throw new Req.Fail("1", "订单不存在");
            if (!"1".equals(Store.str(o, "status"))) throw new Req.Fail("1", "订单未支付");
            return "";
        });
    }

    private static JsonObject vipInfo(Store s, JsonObject u) {
        JsonObject cfg = s.data.getAsJsonObject("ncov");
        JsonObject b = new JsonObject();
        b.addProperty("title", Store.str(cfg, "vip_title"));
        b.addProperty("is_act", "0");
        // the recharge image shows to those who are not members yet
        b.addProperty("is_display", isMember(u) ? "0" : "1");
        // the supply posts a non-member may see
        b.addProperty("member_count", Store.str(cfg, "free_supply"));
        b.addProperty("normal_price", Store.str(cfg.getAsJsonArray("plans").get(0).getAsJsonObject(), "value"));
        b.add("default", cfg.getAsJsonArray("plans"));
        return b;
    }

    /** time_type of the overseas filter: 0 all, 1 7 days, 2 a month, 3 3 months, 4 half a year, 5 a year, 6 older. */
    private static boolean within(JsonObject p, String timeType) {
        int[] days = {0, 7, 30, 90, 182, 365, 365};
        int t = Integer.parseInt(timeType);
        if (t <= 0 || t >= days.length) return true;
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -days[t]);
        String since = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(c.getTime());
        return t == 6 ? Store.str(p, "ctime").compareTo(since) < 0 : Store.str(p, "ctime").compareTo(since) >= 0;
    }
}
