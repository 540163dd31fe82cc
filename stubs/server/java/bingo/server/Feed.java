// Server stand-in (test scope): domains 4 and 17 of inventory/server.md, the read side of posts.
// Table "posts" holds the info posts (one row per post, field names as the app's Information /
// InfoDetailBean read them); publishing stores a post through Feed.addPost. The home feed
// (getOrderInfo), map markers (getRedPacket, homePage/view), search with hot words, the detail
// page (releaseinfo, read time, ad hits), collections, tip-offs, image upload, feedback and the
// share ranking (boardforward; shares are rows of table "forwards") are served from the store.
package bingo.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public final class Feed {

    /** Rows per page of every list here. */
    static final int PAGE = 10;
    /** Top sharers a post's detail shows (data_rank). */
    private static final int RANK_SHOWN = 3;
    /** info_status of a post that is published and shown (1 awaits payment, 2 under review …). */
    public static final String ONLINE = "5";

    private Feed() {
    }

    /**
     * Stores a post of the user (the server-side result of publishing) and returns its row.
     * fields: title, content, img (comma-joined URLs), info_type (1 share, 2 task, 3 welfare,
     * 4 help, 7 paid info), c_id, bounty_status ("0"/"1"), bounty_unit, bounty_num,
     * bounty_total_price, ad_*, is_ad, release_ad {title, store_link, img[]}, charge_price,
     * contact_phone, wechat_qrcode, contact_period, collect_user, content_list {…} for help posts,
     * province, city, district, coordinate "lat,lng" as the app sends it (or latitude, longitude), info_status
     * (default ONLINE). Filled in here: id, orders_code, u_id, cat_name, pfid, counters, ctime.
     */
    public static JsonObject addPost(JsonObject user, JsonObject fields) {
        Store s = StubServer.store();
        JsonObject p = new JsonObject();
        p.addProperty("info_type", "1");
        p.addProperty("bounty_status", "0");
        p.addProperty("info_status", ONLINE);
        p.addProperty("province", Store.str(user, "province"));
        p.addProperty("city", Store.str(user, "city"));
        p.addProperty("district", Store.str(user, "district"));
        for (Map.Entry<String, JsonElement> e : fields.entrySet()) p.add(e.getKey(), e.getValue());
        p.addProperty("id", s.nextId());
        p.addProperty("orders_code", "RI" + System.currentTimeMillis() + Store.str(p, "id"));
        p.addProperty("u_id", Store.str(user, "id"));
        String coord = Store.str(p, "coordinate");
        if (coord != null && coord.contains(",")) {
            p.addProperty("latitude", coord.split(",")[0].trim());
            p.addProperty("longitude", coord.split(",")[1].trim());
        }
        JsonObject cat = category(Store.str(p, "c_id"));
        if (cat != null) {
            p.addProperty("cat_name", Store.str(cat, "cat_name"));
            p.addProperty("pfid", Store.str(cat, "pfid"));
        }
        if (!p.has("bounty_num_remain")) p.add("bounty_num_remain", p.get("bounty_num"));
        for (String k : new String[]{"hit_num", "forward_num", "collect_num", "comment_num", "ad_hit"}) {
            p.addProperty(k, "0");
        }
        p.addProperty("ctime", Store.now());
        p.addProperty("last_top_time", Store.now());
        p.addProperty("is_del", "0");
        p.addProperty("is_pause", "0");
        s.table("posts").add(p);
        return p;
    }

    public static JsonObject post(String id) {
        for (JsonObject p : StubServer.store().table("posts")) {
            if (Store.str(p, "id").equals(id)) return p;
        }
        return null;
    }

    static boolean shown(JsonObject p) {
        return ONLINE.equals(Store.str(p, "info_status")) && !"1".equals(Store.str(p, "is_del")) && !"1".equals(Store.str(p, "is_pause"));
    }

    static void register(StubServer.Routes r) {
        Store s = StubServer.store();
        // the feed of the user's city (all cities while the user has none), module 1 posts or
        // module 2 coupons (table "vouchers"), by category (the post's or its parent's) and sort:
        // 1 newest, 2 biggest reward, 3 most shared, 4 nearest
        r.get("v1_0_4/homePage/getOrderInfo", q -> {
            JsonObject u = q.user();
            List<JsonObject> rows = new ArrayList<>();
            boolean coupons = "2".equals(q.p("module", "1"));
            for (JsonObject p : s.table(coupons ? "vouchers" : "posts")) {
                if (coupons ? "1".equals(Store.str(p, "is_del")) || (q.p("b_uid") != null && !q.p("b_uid").equals(Store.str(p, "b_uid")))
                        : !shown(p)) {
                    continue;
                }
                if (!inCity(p, u) || (q.p("c_id") != null && !q.p("c_id").isEmpty() && !under(Store.str(p, "c_id"), q.p("c_id")))) {
                    continue;
                }
                rows.add(item(p, u));
            }
            sort(rows, q.p("order_by", "1"));
            JsonObject who = new JsonObject();
            for (String k : new String[]{"province", "city", "district", "latitude", "longitude"}) who.add(k, u.get(k));
            q.extra.add("user", who);
            return page(rows, q);
        });
        // map markers: the red-packet (bounty) posts (module 1) or the vouchers (module 2, as the
        // feed's coupon tab lists them) of the city shown, at most map_show_num
        r.get("v1_0_0/homePage/getRedPacket", q -> {
            JsonArray out = new JsonArray();
            int max = Integer.parseInt(Store.str(s.data.getAsJsonObject("config"), "map_show_num"));
            boolean coupons = "2".equals(q.p("module", "1"));
            for (JsonObject p : s.table(coupons ? "vouchers" : "posts")) {
                if (out.size() >= max) break;
                if ((coupons ? !"1".equals(Store.str(p, "is_del")) : shown(p) && "1".equals(Store.str(p, "bounty_status")))
                        && p.has("latitude") && !Store.str(p, "latitude").isEmpty()
                        && (q.p("city") == null || q.p("city").equals(Store.str(p, "city")))) {
                    out.add(item(p, q.user()));
                }
            }
            return out;
        });
        // one marker's post (or voucher, module 2) for the map popup
        r.get("v1_0_0/homePage/view", q -> {
            boolean coupons = "2".equals(q.p("module", "1"));
            String id = q.need("id", "信息不存在");
            JsonObject p = coupons ? find(s.table("vouchers"), "id", id) : post(id);
            if (p == null || (coupons ? "1".equals(Store.str(p, "is_del")) : !shown(p))) throw new Req.Fail("1", "信息不存在");
            return item(p, q.user());
        });
        // hot words: what users searched most
        r.get("v1_0_0/homePage/getSearchHistory", q -> {
            List<JsonObject> words = new ArrayList<>(s.table("search_words"));
            words.sort(Comparator.comparingInt((JsonObject w) -> w.get("num").getAsInt()).reversed());
            JsonArray out = new JsonArray();
            for (int i = 0; i < Math.min(10, words.size()); i++) out.add(words.get(i));
            return out;
        });
        // posts (otype 1) and demand/supply posts (otype 2) whose title or content holds the keyword
        r.get("v1_0_0/homePage/getSearchLists", q -> {
            String kw = q.need("keyword", "请输入关键词").trim();
            if ("1".equals(q.p("page", "1"))) countWord(s, kw);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject p : s.table("posts")) {
                if (shown(p) && (has(p, "title", kw) || has(p, "content", kw))) rows.add(searchItem(p, "1", q.user()));
            }
            for (JsonObject p : s.table("ncov")) {
                if (Ncov.shown(p) && (has(p, "title", kw) || p.getAsJsonObject("content").toString().contains(kw))) {
                    rows.add(searchItem(p, "2", q.user()));
                }
            }
            return page(rows, q);
        });
        // the detail page of a post (or of a demand/supply post, which Ncov answers); a view counts
        r.get("v1_0_0/publicpage/releaseinfo", q -> {
            String id = q.p("ri_id", "");
            JsonObject p = post(id);
            if (p == null) return Ncov.detail(q, id);
            boolean author = Store.str(p, "u_id").equals(Store.str(q.user(), "id"));
            if (!author && !Witness.open(p)) throw new Req.Fail("1", "信息不存在或已下架");
            if (!author) inc(p, "hit_num", 1);
            return detail(p, q.user());
        });
        r.get("v1_0_0/publicpage/addReadTime", q -> {
            JsonObject p = post(q.need("ri_id", "信息不存在"));
            if (p == null) throw new Req.Fail("1", "信息不存在");
            JsonObject row = new JsonObject();
            row.addProperty("uid", Store.str(q.user(), "id"));
            row.addProperty("ri_id", Store.str(p, "id"));
            row.addProperty("read_time", q.p("read_time", "0"));
            row.addProperty("ctime", Store.now());
            s.table("reads").add(row);
            return "";
        });
        r.get("v1_0_0/publicpage/adHit", q -> {
            JsonObject p = post(q.need("ri_id", "信息不存在"));
            if (p == null) throw new Req.Fail("1", "信息不存在");
            inc(p, "ad_hit", 1);
            JsonObject hit = new JsonObject();
            hit.addProperty("ri_id", Store.str(p, "id"));
            hit.addProperty("uid", Store.str(q.user(), "id"));
            hit.addProperty("ctime", Store.now());
            s.table("ad_hits").add(hit);
            return "";
        });
        // collect (hand 1) or uncollect (hand 2) a post (type 1: posts and demand/supply posts) or a voucher (2)
        r.get("v1_0_0/voucher/collect", q -> {
            String type = q.p("type", "1"), id = q.need("id", "参数错误"), uid = Store.str(q.user(), "id");
            JsonObject target = "1".equals(type) ? (post(id) != null ? post(id) : Ncov.find(id)) : find(s.table("vouchers"), "id", id);
            if (target == null) throw new Req.Fail("1", "信息不存在");
            JsonObject row = collect(uid, type, id);
            if ("1".equals(q.p("hand", "1"))) {
                if (row != null) throw new Req.Fail("1", "已收藏");
                row = new JsonObject();
                row.addProperty("u_id", uid);
                row.addProperty("type", type);
                row.addProperty("r_id", id);
                row.addProperty("ctime", Store.now());
                s.table("collects").add(row);
                inc(target, "collect_num", 1);
            } else {
                if (row == null) throw new Req.Fail("1", "未收藏");
                s.table("collects").remove(row);
                inc(target, "collect_num", -1);
            }
            return "";
        });
        // my collections of a type (1 posts, 2 vouchers), newest first unless desc=2, by category
        r.get("v1_0_0/voucher/myCollect", q -> {
            String type = q.p("type", "1"), uid = Store.str(q.user(), "id");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : s.table("collects")) {
                if (!uid.equals(Store.str(c, "u_id")) || !type.equals(Store.str(c, "type"))) continue;
                String id = Store.str(c, "r_id");
                JsonObject t = "1".equals(type) ? (post(id) != null ? post(id) : Ncov.find(id)) : find(s.table("vouchers"), "id", id);
                if (t == null || (q.p("cat_id") != null && !q.p("cat_id").isEmpty() && !under(Store.str(t, "c_id"), q.p("cat_id")))) {
                    continue;
                }
                JsonObject it = post(id) != null ? item(t, q.user()) : t.has("content") && t.get("content").isJsonObject() ? Ncov.item(t) : t.deepCopy();
                it.addProperty("is_collect", "1");
                rows.add(0, it);
            }
            if ("2".equals(q.p("desc"))) java.util.Collections.reverse(rows);
            return page(rows, q);
        });
        // a report of a post, confirmed by the SMS code sent for tip-offs (captchaCode type 8)
        r.post("v1_0_0/tipoff/tipBtn", q -> {
            String id = q.need("ri_id", "信息不存在");
            JsonObject p = post(id) != null ? post(id) : Ncov.find(id);
            if (p == null) throw new Req.Fail("1", "信息不存在");
            if (Store.str(p, "u_id").equals(Store.str(q.user(), "id"))) throw new Req.Fail("1", "不能对自己发布的信息进行举报");
            String name = q.need("realname", "请输入姓名"), reason = q.need("informant_reason", "请输入举报原因");
            String phone = Store.str(q.user(), "phone");
            if (phone == null || phone.isEmpty()) throw new Req.Fail("1", "请先绑定手机号");
            if (!s.checkCode(phone, "8", q.p("code"))) throw new Req.Fail("1", "验证码错误");
            JsonObject row = new JsonObject();
            row.addProperty("id", s.nextId());
            row.addProperty("uid", Store.str(q.user(), "id"));
            row.addProperty("ri_id", id);
            row.addProperty("realname", name);
            row.addProperty("informant_reason", reason);
            row.addProperty("imgs", q.p("imgs", ""));
            row.addProperty("ctime", Store.now());
            s.table("tipoffs").add(row);
            return "";
        });
        // a share of a post: a row of "forwards" with the sharer's share_code
        r.get("v1_0_0/publicpage/optforward", q -> {
            String id = q.need("ri_id", "信息不存在");
            JsonObject p = post(id) != null ? post(id) : Ncov.find(id);
            if (p == null) throw new Req.Fail("1", "信息不存在");
            forward(q.user(), p);
            return "";
        });
        // the share ranking of a post: sharers by shares, then by readers they brought
        r.get("v1_0_0/publicpage/boardforward", q -> {
            String id = q.need("ri_id", "信息不存在");
            JsonObject p = post(id) != null ? post(id) : Ncov.find(id);
            if (p == null) throw new Req.Fail("1", "信息不存在");
            List<JsonObject> rows = ranking(id);
            JsonObject b = new JsonObject();
            b.addProperty("is_share_chart", rows.isEmpty() ? 0 : 1);
            b.addProperty("total", String.valueOf(rows.size()));
            JsonObject self = null;
            for (JsonObject row : rows) if (Store.str(q.user(), "id").equals(Store.str(row, "id"))) self = row;
            b.add("selfdata", self);
            b.add("listdata", page(rows, q));
            b.addProperty("bounty_status", Store.str(p, "bounty_status"));
            b.addProperty("share_title", Store.str(p, "title"));
            JsonObject mine = forwardOf(q.user(), id);
            b.addProperty("share_code", mine == null ? "" : Store.str(mine, "share_code"));
            return b;
        });
    }

    /** The sharers of post riId by shares, then by readers they brought. */
    private static List<JsonObject> ranking(String riId) {
        Map<String, JsonObject> byUser = new TreeMap<>();
        for (JsonObject f : StubServer.store().table("forwards")) {
            if (!riId.equals(Store.str(f, "ri_id"))) continue;
            JsonObject u = StubServer.store().users.get(Store.str(f, "uid"));
            JsonObject row = byUser.computeIfAbsent(Store.str(f, "uid"), k -> sharer(u));
            inc(row, "total_num", 1);
            inc(row, "total_read_num", Integer.parseInt(Store.str(f, "read_num")));
            inc(row, "pep_num", Integer.parseInt(Store.str(f, "pep_num")));
        }
        List<JsonObject> rows = new ArrayList<>(byUser.values());
        rows.sort(Comparator.comparingInt((JsonObject x) -> x.get("total_num").getAsInt())
                .thenComparingInt(x -> x.get("total_read_num").getAsInt()).reversed());
        return rows;
    }

    /** Records a share of post p by user; returns the forward row (share_code). */
    public static JsonObject forward(JsonObject user, JsonObject p) {
        JsonObject f = new JsonObject();
        f.addProperty("id", StubServer.store().nextId());
        f.addProperty("uid", Store.str(user, "id"));
        f.addProperty("ri_id", Store.str(p, "id"));
        f.addProperty("orders_code", Store.str(p, "orders_code"));
        f.addProperty("share_code", Store.hex(6));
        f.addProperty("read_num", "0");
        f.addProperty("pep_num", "0");
        f.addProperty("ctime", Store.now());
        StubServer.store().table("forwards").add(f);
        inc(p, "forward_num", 1);
        return f;
    }

    private static JsonObject forwardOf(JsonObject user, String riId) {
        for (JsonObject f : StubServer.store().table("forwards")) {
            if (riId.equals(Store.str(f, "ri_id")) && Store.str(user, "id").equals(Store.str(f, "uid"))) return f;
        }
        return null;
    }

    private static JsonObject sharer(JsonObject u) {
        JsonObject row = new JsonObject();
        for (String k : new String[]{"id", "nickname", "avatar", "auth_type", "realname", "company"}) row.add(k, u.get(k));
        row.addProperty("company_name", Store.str(u, "company"));
        row.addProperty("personal_title", Store.str(u, "nickname"));
        row.addProperty("total_num", "0");
        row.addProperty("total_read_num", "0");
        row.addProperty("pep_num", "0");
        row.addProperty("total_price", "0.00");
        return row;
    }

    /**
     * The post (or a coupon of table "vouchers") as Information: the row plus its publisher, the
     * viewer's collect flag and distance (km, which the app's rows append); a coupon with how many
     * of today's issue were received.
     */
    static JsonObject item(JsonObject p, JsonObject viewer) {
        JsonObject it = p.deepCopy();
        JsonObject owner = StubServer.store().users.get(Store.str(p, "u_id"));
        if (owner != null) {
            it.add("nickname", owner.get("nickname"));
            it.add("avatar", owner.get("avatar"));
            it.add("auth_type", owner.get("auth_type"));
        }
        if (it.has("img") && it.get("img").isJsonPrimitive()) it.addProperty("img", Store.str(p, "img").split(",")[0]);
        it.addProperty("ri_id", Store.str(p, "id"));
        it.addProperty("is_collect", collect(Store.str(viewer, "id"), "1", Store.str(p, "id")) != null ? "1" : "0");
        double d = distance(p, viewer);
        it.addProperty("distance", d < 0 ? "" : String.format("%.1f", d));
        if (p.has("daily_issue")) it.addProperty("receive_count", String.valueOf(Voucher.count(StubServer.store(), p, null, Voucher.today())));
        return it;
    }

    /** The post as InfoDetailBean for the viewer. */
    static JsonObject detail(JsonObject p, JsonObject viewer) {
        JsonObject b = item(p, viewer);
        String img = Store.str(p, "img");
        JsonArray imgs = new JsonArray();
        if (img != null) for (String i : img.split(",")) if (!i.trim().isEmpty()) imgs.add(i.trim());
        b.addProperty("img", img == null ? "" : img);
        b.add("img_path", imgs);
        boolean author = Store.str(p, "u_id").equals(Store.str(viewer, "id"));
        b.addProperty("is_author", author ? "1" : "0");
        b.addProperty("is_comment", "on");
        // the reading countdown runs until the viewer has been credited for the post (Share's receive)
        boolean credited = MyPublish.rows("receives", "uid", Store.str(viewer, "id")).stream()
                .anyMatch(c -> Store.str(p, "id").equals(Store.str(c, "ri_id")));
        b.addProperty("is_countdown", credited ? "1" : "0");
        if (!p.has("is_ad")) b.addProperty("is_ad", 0);
        b.addProperty("visitor_first", "0");
        b.addProperty("time", Store.str(p, "ctime"));
        JsonObject owner = StubServer.store().users.get(Store.str(p, "u_id"));
        JsonObject oi = new JsonObject();
        if (owner != null) for (String k : new String[]{"auth_type", "avatar", "nickname"}) oi.add(k, owner.get(k));
        b.add("owner_info", oi);
        int shares = 0;
        for (JsonObject f : StubServer.store().table("forwards")) if (Store.str(p, "id").equals(Store.str(f, "ri_id"))) shares++;
        b.addProperty("count_share", String.valueOf(shares));
        b.addProperty("is_share_chart", shares > 0 ? 1 : 0);
        JsonArray rank = new JsonArray();
        List<JsonObject> sharers = ranking(Store.str(p, "id"));
        for (int i = 0; i < Math.min(RANK_SHOWN, sharers.size()); i++) rank.add(sharers.get(i));
        b.add("data_rank", rank);
        JsonObject mine = forwardOf(viewer, Store.str(p, "id"));
        b.addProperty("share_code", mine == null ? "" : Store.str(mine, "share_code"));
        b.addProperty("share_title", Store.str(p, "title"));
        b.addProperty("ssl_uid", owner == null ? "" : Store.str(owner, "user_key"));
        b.addProperty("complaint_num", String.valueOf(count("tipoffs", "ri_id", Store.str(p, "id"))));
        Mission.detail(b, p, viewer);
        Witness.detail(b, p, viewer);
        Orders.paidInfo(p, viewer, b);
        return b;
    }

    /** The post as InformationSearch: r_ fields for posts (otype 1), the same for demand/supply (2). */
    private static JsonObject searchItem(JsonObject p, String otype, JsonObject viewer) {
        JsonObject it = "1".equals(otype) ? item(p, viewer) : Ncov.item(p);
        JsonObject o = new JsonObject();
        o.addProperty("otype", otype);
        // InformationSearch has no coordinate to fall back on: an unknown distance shows as the
        // feed's rows show it (Information's coordinate default "0")
        it.addProperty("distance", it.has("distance") && !Store.str(it, "distance").isEmpty() ? Store.str(it, "distance") : "0");
        for (Map.Entry<String, JsonElement> e : it.entrySet()) {
            String k = e.getKey();
            if (k.equals("id")) o.add("r_id", e.getValue());
            else if (k.equals("content") && e.getValue().isJsonObject()) o.add("r_content_list", e.getValue());
            else if (k.equals("content_list")) o.add("r_content_list", e.getValue());
            else if (k.equals("u_id") || k.equals("orders_code") || k.equals("nickname") || k.equals("avatar")
                    || k.equals("is_collect") || k.equals("comment_num") || k.equals("cat_name") || k.equals("info_source")) o.add(k, e.getValue());
            else o.add("r_" + k, e.getValue());
        }
        return o;
    }

    private static void countWord(Store s, String kw) {
        JsonObject w = find(s.table("search_words"), "keyword", kw);
        if (w == null) {
            w = new JsonObject();
            w.addProperty("keyword", kw);
            w.addProperty("num", 0);
            s.table("search_words").add(w);
        }
        w.addProperty("num", w.get("num").getAsInt() + 1);
    }

    private static boolean has(JsonObject p, String key, String kw) {
        String v = Store.str(p, key);
        return v != null && v.contains(kw);
    }

    private static boolean inCity(JsonObject p, JsonObject u) {
        String city = Store.str(u, "city");
        return city == null || city.isEmpty() || city.equals(Store.str(p, "city"));
    }

    private static void sort(List<JsonObject> rows, String orderBy) {
        Comparator<JsonObject> c;
        switch (orderBy) {
            case "2":
                c = Comparator.comparingDouble((JsonObject p) -> num(p, "bounty_total_price") + num(p, "price")).reversed();
                break;
            case "3":
                c = Comparator.comparingDouble((JsonObject p) -> num(p, "forward_num") + num(p, "receive_count")).reversed();
                break;
            case "4":
                c = Comparator.comparingDouble((JsonObject p) -> {
                    String d = Store.str(p, "distance");
                    return d == null || d.isEmpty() ? Double.MAX_VALUE : Double.parseDouble(d);
                });
                break;
            default:
                c = Comparator.comparingLong((JsonObject p) -> Long.parseLong(Store.str(p, "id"))).reversed();
        }
        rows.sort(c);
    }

    /** Page q.page (1-based) of rows, PAGE a page. */
    static JsonArray page(List<JsonObject> rows, Req q) {
        int page = Math.max(1, (int) Double.parseDouble(q.p("page", "1")));
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * PAGE; i < Math.min(rows.size(), page * PAGE); i++) out.add(rows.get(i));
        return out;
    }

    private static double distance(JsonObject p, JsonObject u) {
        double lat1 = num(p, "latitude"), lng1 = num(p, "longitude"), lat2 = num(u, "latitude"), lng2 = num(u, "longitude");
        if (lat1 == 0 || lat2 == 0) return -1;
        double r = Math.PI / 180, a = Math.sin((lat2 - lat1) * r / 2), b = Math.sin((lng2 - lng1) * r / 2);
        return 2 * 6371 * Math.asin(Math.sqrt(a * a + Math.cos(lat1 * r) * Math.cos(lat2 * r) * b * b));
    }

    static double num(JsonObject o, String key) {
        try {
            String v = Store.str(o, key);
            return v == null || v.isEmpty() ? 0 : Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static void inc(JsonObject o, String key, int by) {
        o.addProperty(key, String.valueOf((int) num(o, key) + by));
    }

    static JsonObject find(List<JsonObject> rows, String key, String value) {
        for (JsonObject o : rows) if (value.equals(Store.str(o, key))) return o;
        return null;
    }

    private static int count(String table, String key, String value) {
        int n = 0;
        for (JsonObject o : StubServer.store().table(table)) if (value.equals(Store.str(o, key))) n++;
        return n;
    }

    private static JsonObject collect(String uid, String type, String id) {
        for (JsonObject c : StubServer.store().table("collects")) {
            if (uid.equals(Store.str(c, "u_id")) && type.equals(Store.str(c, "type")) && id.equals(Store.str(c, "r_id"))) return c;
        }
        return null;
    }

    /** Whether category id is cat or lies under it. */
    static boolean under(String id, String cat) {
        for (JsonObject c = category(id); c != null; c = category(Store.str(c, "pfid"))) {
            if (cat.equals(Store.str(c, "id"))) return true;
        }
        return cat.equals(id);
    }

    private static JsonObject category(String id) {
        if (id == null) return null;
        for (JsonElement e : StubServer.store().list("categories")) {
            if (id.equals(Store.str(e.getAsJsonObject(), "id"))) return e.getAsJsonObject();
        }
        return null;
    }
}
