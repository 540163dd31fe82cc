// Server stand-in (test scope): domains 5 (publish info: release add/edit/detail) and 17 (uploads)
// of inventory/server.md, plus the demand/supply add/edit of domain 9. Info and task posts are rows
// of table "posts", demand/supply posts rows of table "ncov", both under the field names of the
// app's beans (InfoDetailBean, InfoEditBean, Information; DemandSupplyBean with its ContentListBean
// "content"). A task's bounty is an order (kind "release") paid from the balance: once paid the post
// becomes active and holds the bounty (bounty_Balance). Files a PC sends for a paid-info post go
// through the upload page whose address uploadcode_unset gives (table "pc_uploads").
package bingo.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.List;

public final class Publish {

    /** otype of the publish answers: the MyPublishActivity tab the app opens next. */
    private static final String OTYPE_INFO = "1", OTYPE_TASK = "2", OTYPE_CHARGE = "15";
    /** info_type of a post: 1 info share, 2 task, 3 public welfare, 4 help, 7 paid info. */
    private static final String[] INFO_KEYS = {"c_id", "title", "content", "img", "province", "city", "district",
            "coordinate", "contact_phone", "wechat_qrcode", "contact_period", "collect_user", "ad_title", "store_link",
            "ad_img", "sex", "age_label", "is_object"};

    private Publish() {
    }

    static void register(StubServer.Routes r) {
        Store s = StubServer.store();
        r.post("v1_0_0/release/addsimple", q -> add(s, q, "2"));
        r.post("v1_0_0/release/addad", q -> add(s, q, "1"));
        r.post("v1_0_0/release/addcharge", q -> add(s, q, "7"));
        r.post("v1_0_0/release/editmoresimple", q -> edit(s, q, true));
        r.post("v1_0_0/release/editmore", q -> edit(s, q, true));
        r.post("v1_0_0/release/editad", q -> edit(s, q, true));
        r.post("v1_0_0/release/edit", q -> edit(s, q, false));
        r.post("v1_0_0/release/editcharge", q -> edit(s, q, false));
        r.post("v1_0_4/release/addwelfare", q -> form(s, q, null, "3"));
        r.post("v1_0_4/release/editwelfare", q -> form(s, q, own(s, q, q.need("id", "信息不存在")), "3"));
        r.post("v1_0_4/release/addhelp", q -> form(s, q, null, "4"));
        r.post("v1_0_4/release/edithelp", q -> form(s, q, own(s, q, q.need("id", "信息不存在")), "4"));
        r.get("v1_0_0/release/detail", q -> {
            JsonObject row = own(s, q, q.need("id", "信息不存在")).deepCopy();
            // InfoEditBean reads content as text; a demand/supply row keeps a ContentListBean there
            if (row.get("content").isJsonObject()) row.add("content", row.getAsJsonObject("content").get("content"));
            // the form gets its stored images as paths under Domain (it downloads them by it to
            // republish, and strips it from what it sends back); the ad's images as one comma list
            row.addProperty("Domain", StubServer.baseUrl());
            for (String k : new String[]{"img", "wechat_qrcode"}) if (Store.str(row, k) != null) row.addProperty(k, rel(Store.str(row, k)));
            if (row.has("release_ad")) {
                JsonObject ad = row.getAsJsonObject("release_ad");
                StringBuilder img = new StringBuilder();
                for (JsonElement e : ad.getAsJsonArray("img")) img.append(img.length() > 0 ? "," : "").append(e.getAsString());
                ad.addProperty("img", rel(img.toString()));
            }
            return row;
        });
        r.post("v1_ncov/release/addncov", q -> ncov(s, q, null));
        r.post("v1_ncov/release/editncov", q -> ncov(s, q, own(s, q, q.need("id", "信息不存在"))));
        // paid-info files from a PC: a fresh code (the staged files of this user and post start empty)
        r.get("general/file/uploadcode_unset", q -> {
            JsonObject up = staged(s, q, true);
            return "api/general/file/web?code=" + Store.str(up, "code");
        });
        r.get("general/file/sync", q -> {
            JsonObject up = staged(s, q, false);
            JsonObject b = new JsonObject();
            b.add("img_arr", up == null ? new JsonArray() : up.get("img_arr"));
            b.add("file_arr", up == null ? new JsonArray() : up.get("file_arr"));
            return b;
        });
        // the PC's upload page (the code is its key, no token): a form, and the files it posts
        r.getOpen("general/file/web", q -> {
            pcUpload(s, q.need("code", "上传码无效"));
            return new StubServer.Raw("text/html; charset=utf-8", "<html><head><meta charset=\"utf-8\"><title>上传附件</title></head><body>"
                    + "<form method=\"post\" enctype=\"multipart/form-data\"><input type=\"file\" name=\"file\" multiple>"
                    + "<input type=\"submit\" value=\"上传\"></form></body></html>");
        });
        r.postOpen("general/file/web", q -> {
            JsonObject up = pcUpload(s, q.need("code", "上传码无效"));
            int n = 0;
            for (List<Req.Part> parts : q.files.values()) {
                for (Req.Part p : parts) {
                    JsonObject f = new JsonObject();
                    f.addProperty("url", p.save());
                    if (p.fileName.toLowerCase().matches(".*\\.(png|jpe?g|gif|webp|bmp)$")) {
                        up.getAsJsonArray("img_arr").add(f);
                    } else {
                        f.addProperty("name", p.fileName);
                        f.addProperty("ext_info", p.bytes.length + "B");
                        up.getAsJsonArray("file_arr").add(f);
                    }
                    n++;
                }
            }
            if (n == 0) throw new Req.Fail("1", "请选择文件");
            return new StubServer.Raw("text/plain; charset=utf-8", "已上传" + n + "个文件");
        });
        // a task's bounty was paid from the balance: the post goes live holding it
        Pay.onPaid("release", (q, order) -> {
            JsonObject row = find(s, Store.str(order, "ref"));
            if (row == null) return;
            row.addProperty("info_status", Feed.ONLINE);
            row.addProperty("is_pay", "1");
            row.addProperty("bounty_Balance", Store.str(row, "bounty_total_price"));
            row.addProperty("start_time", Store.now());
        });
    }

    /** A new info (1), task (2) or paid-info (7) post from the JSON body; opt set = check only. */
    private static Object add(Store s, Req q, String infoType) {
        JsonObject u = q.user();
        check(q, infoType);
        BigDecimal unit = Pay.money(q.p("bounty_unit")), total = BigDecimal.ZERO;
        int num = 0;
        if ("2".equals(infoType)) {
            JsonObject c = s.data.getAsJsonObject("config");
            num = parseInt(q.p("bounty_num"));
            if (unit.compareTo(Pay.money(Store.str(c, "single_task_reward_low"))) < 0
                    || unit.compareTo(Pay.money(Store.str(c, "single_task_reward_high"))) > 0) {
                throw new Req.Fail("1", "单个任务赏金需在" + Store.str(c, "single_task_reward_low") + "-" + Store.str(c, "single_task_reward_high") + "元之间");
            }
            if (num < parseInt(Store.str(c, "task_times_low")) || num > parseInt(Store.str(c, "task_times_high"))) {
                throw new Req.Fail("1", "任务数量需在" + Store.str(c, "task_times_low") + "-" + Store.str(c, "task_times_high") + "之间");
            }
            total = unit.multiply(BigDecimal.valueOf(num));
        }
        if (q.p("opt") != null && !q.p("opt").isEmpty()) return new JsonObject();
        // the sharers' red packets (ad_total_price) are paid with the bounty
        total = total.add(Pay.money(q.p("ad_total_price", "0")));
        JsonObject f = new JsonObject();
        f.addProperty("info_type", Integer.parseInt(infoType));
        f.addProperty("otype", "2".equals(infoType) ? OTYPE_TASK : "7".equals(infoType) ? OTYPE_CHARGE : OTYPE_INFO);
        fill(s, q, f);
        f.addProperty("bounty_status", "2".equals(infoType) ? "1" : "0");
        f.addProperty("bounty_unit", unit.toPlainString());
        f.addProperty("bounty_num", String.valueOf(num));
        f.addProperty("bounty_num_remain", String.valueOf(num));
        f.addProperty("bounty_total_price", unit.multiply(BigDecimal.valueOf(num)).toPlainString());
        f.addProperty("bounty_Balance", "0.00");
        for (String k : new String[]{"ad_status", "ad_hot_hit", "ad_unit_price", "ad_total_price"}) f.addProperty(k, q.p(k, "0"));
        f.addProperty("ad_Balance", "0.00");
        f.addProperty("is_random", parseInt(q.p("is_random", "1")));
        // free posts are live at once; a bounty or red packets wait for the payment (1)
        f.addProperty("info_status", total.signum() > 0 ? "1" : Feed.ONLINE);
        f.addProperty("is_pay", total.signum() > 0 ? "0" : "1");
        f.addProperty("check_status", "1");
        for (String k : new String[]{"urge_num", "witness", "had_witness", "complaint_num"}) f.addProperty(k, "0");
        f.addProperty("time", Store.now());
        f.addProperty("start_time", total.signum() > 0 ? "" : Store.now());
        JsonObject row = Feed.addPost(u, f);
        String id = Store.str(row, "id");
        if ("7".equals(infoType)) staged(s, q, true); // the PC's files now belong to the post
        JsonObject b = new JsonObject();
        b.addProperty("id", Integer.parseInt(id));
        b.addProperty("orders_code", Store.str(row, "orders_code"));
        b.addProperty("otype", Store.str(row, "otype"));
        b.addProperty("info_type", infoType);
        b.addProperty("title", Store.str(row, "title"));
        if (total.signum() > 0) {
            JsonObject o = Pay.order(u, "release", total.toPlainString(), id);
            b.addProperty("orders_code", Store.str(o, "orders_code"));
        }
        return b;
    }

    /** Edits an own post from the JSON body; withBounty: an unpaid task may change its bounty. */
    private static Object edit(Store s, Req q, boolean withBounty) {
        JsonObject row = own(s, q, q.need("id", "信息不存在"));
        String infoType = Store.str(row, "info_type");
        check(q, infoType);
        if (q.p("opt") != null && !q.p("opt").isEmpty()) return new JsonObject();
        fill(s, q, row);
        JsonObject b = new JsonObject();
        b.addProperty("id", Integer.parseInt(Store.str(row, "id")));
        b.addProperty("otype", Store.str(row, "otype"));
        b.addProperty("info_type", infoType);
        b.addProperty("orders_code", Store.str(row, "orders_code"));
        if (withBounty && "2".equals(infoType) && "0".equals(Store.str(row, "is_pay"))) {
            BigDecimal unit = Pay.money(q.p("bounty_unit", Store.str(row, "bounty_unit")));
            int num = parseInt(q.p("bounty_num", Store.str(row, "bounty_num")));
            BigDecimal total = unit.multiply(BigDecimal.valueOf(num)).add(Pay.money(Store.str(row, "ad_total_price")));
            row.addProperty("bounty_unit", unit.toPlainString());
            row.addProperty("bounty_num", String.valueOf(num));
            row.addProperty("bounty_num_remain", String.valueOf(num));
            row.addProperty("bounty_total_price", unit.multiply(BigDecimal.valueOf(num)).toPlainString());
            b.addProperty("orders_code", Store.str(Pay.order(q.user(), "release", total.toPlainString(), Store.str(row, "id")), "orders_code"));
        }
        return b;
    }

    /** The fields the app's checkField refuses empty; the server refuses them too. */
    private static void check(Req q, String infoType) {
        q.need("title", "请输入标题，50字内");
        q.need("content", "请输入内容描述，10-500字内");
        q.need("img", "内容图片不能为空");
        if ("7".equals(infoType)) {
            q.need("num", "收费内容数量不能为空");
            q.need("price", "收费内容单价不能为空");
            q.need("charge_content", "收费内容不能为空");
        }
    }

    /** Copies what the app sent into the row (InfoDetailBean / InfoEditBean names). */
    private static void fill(Store s, Req q, JsonObject row) {
        for (String k : INFO_KEYS) if (q.p(k) != null) row.addProperty(k, k.matches("img|wechat_qrcode|ad_img") ? abs(q.p(k)) : q.p(k));
        row.addProperty("is_ad", parseInt(q.p("is_ad", "1")));
        String[] latLng = q.p("coordinate", ",").split(",");
        if (latLng.length == 2) {
            row.addProperty("latitude", latLng[0]);
            row.addProperty("longitude", latLng[1]);
        }
        images(row);
        row.addProperty("c_name", catName(s, Store.str(row, "c_id")));
        row.addProperty("cat_name", Store.str(row, "c_name"));
        if (parseInt(q.p("is_ad", "1")) == 2) {
            JsonObject ad = new JsonObject();
            ad.addProperty("title", q.p("ad_title", ""));
            ad.addProperty("store_link", q.p("store_link", ""));
            JsonArray adImg = new JsonArray();
            for (String i : abs(q.p("ad_img", "")).split(",")) if (!i.trim().isEmpty()) adImg.add(i.trim());
            ad.add("img", adImg);
            ad.addProperty("is_object", parseInt(q.p("is_object", "1")));
            ad.addProperty("sex", q.p("sex", ""));
            ad.addProperty("age_label", q.p("age_label", "0"));
            ad.add("region", q.json != null && q.json.get("region") != null && q.json.get("region").isJsonArray()
                    ? q.json.get("region") : new JsonArray());
            row.add("release_ad", ad);
        } else {
            row.remove("release_ad");
        }
        if (q.p("charge_content") != null) {
            for (String k : new String[]{"num", "price", "charge_content", "file_type", "file_url", "file_password"}) {
                row.addProperty(k, q.p(k, ""));
            }
            row.addProperty("charge_price", q.p("price", ""));
            row.addProperty("paid_num", "0");
            for (String k : new String[]{"img_arr", "file_arr"}) {
                JsonElement e = q.json == null ? null : q.json.get(k);
                row.add(k, e != null && e.isJsonArray() ? e : new JsonArray());
            }
            JsonObject att = new JsonObject();
            for (String k : new String[]{"file_url", "file_password", "img_arr", "file_arr"}) att.add(k, row.get(k));
            JsonObject charge = new JsonObject();
            for (String k : new String[]{"price", "charge_content", "file_type"}) charge.add(k, row.get(k));
            charge.add("attachment", att);
            row.add("release_chargeinfo", charge);
        }
    }

    /** A welfare (3) or help (4) post from the form, new (row null) or an edit. */
    private static Object form(Store s, Req q, JsonObject row, String infoType) {
        q.need("title", "请输入标题");
        q.need("img", "内容图片不能为空");
        if (row == null) {
            JsonObject f = new JsonObject();
            f.addProperty("info_type", Integer.parseInt(infoType));
            f.addProperty("otype", OTYPE_INFO);
            f.addProperty("is_ad", 1);
            f.addProperty("is_random", 1);
            f.addProperty("bounty_status", "0");
            // a help post waits for witness_num_low witnesses (Witness), a welfare post for the review
            if ("4".equals(infoType)) {
                f.addProperty("info_status", "4");
                f.addProperty("witness", Store.str(s.data.getAsJsonObject("config"), "witness_num_low"));
                f.addProperty("had_witness", "0");
            } else {
                f.addProperty("info_status", "2");
            }
            f.addProperty("is_pay", "1");
            f.addProperty("bounty_num", "0");
            for (String k : new String[]{"ad_status", "ad_hot_hit", "ad_unit_price", "ad_total_price"}) f.addProperty(k, "0");
            row = Feed.addPost(q.user(), f);
        }
        for (String k : new String[]{"c_id", "title", "content", "img", "coordinate", "province", "city", "district"}) {
            if (q.p(k) != null) row.addProperty(k, "img".equals(k) ? abs(q.p(k)) : q.p(k));
        }
        if ("4".equals(infoType)) {
            q.need("buy_list", "请输入求助内容");
            row.addProperty("content", q.p("buy_list"));
            JsonObject c = new JsonObject();
            for (String k : new String[]{"buy_list", "spec", "address", "contacts", "phone", "province", "city", "district"}) {
                c.addProperty(k, q.p(k, ""));
            }
            row.add("content_list", c);
        }
        images(row);
        row.addProperty("c_name", catName(s, Store.str(row, "c_id")));
        row.addProperty("cat_name", Store.str(row, "c_name"));
        row.addProperty("check_status", "0");
        row.addProperty("time", Store.now());
        JsonObject b = new JsonObject();
        b.addProperty("id", Integer.parseInt(Store.str(row, "id")));
        b.addProperty("orders_code", Store.str(row, "orders_code"));
        b.addProperty("info_type", infoType);
        return b;
    }

    /** A demand (5) or supply (6) post from the multipart body (table "ncov"); opt set = check only. */
    private static Object ncov(Store s, Req q, JsonObject row) {
        q.need("title", "请输入标题，50字内");
        q.need("c_id", "请选择所属分类");
        q.need("content", "请输入内容描述，10-500字内");
        q.need("img", "内容图片不能为空");
        q.need("contacts", "请输入联系人，2-16字内");
        q.need("phone", "请输入联系电话，50字内");
        if (Store.str(q.user(), "phone") == null || Store.str(q.user(), "phone").isEmpty()) throw new Req.Fail("1", "请先绑定手机号");
        if (q.p("opt") != null && !q.p("opt").isEmpty()) return null;
        if (row == null) {
            JsonObject u = q.user();
            row = new JsonObject();
            String id = s.nextId();
            row.addProperty("id", Integer.parseInt(id));
            row.addProperty("u_id", Store.str(u, "id"));
            row.add("auth_type", u.get("auth_type"));
            row.add("nickname", u.get("nickname"));
            row.add("avatar", u.get("avatar"));
            row.addProperty("orders_code", "NC" + System.currentTimeMillis() + id);
            row.addProperty("info_status", 1);
            row.addProperty("check_status", 1);
            row.addProperty("is_del", 0);
            for (String k : new String[]{"hit_num", "forward_num", "comment_num"}) row.addProperty(k, "0");
            row.addProperty("ctime", Store.now());
            s.table("ncov").add(row);
        }
        row.addProperty("info_type", parseInt(q.p("info_type", "5")));
        for (String k : new String[]{"c_id", "title", "img", "coordinate", "info_source", "country"}) row.addProperty(k, "img".equals(k) ? abs(q.p(k, "")) : q.p(k, ""));
        row.addProperty("c_name", catName(s, q.p("c_id")));
        row.addProperty("cat_name", Store.str(row, "c_name"));
        JsonObject c = new JsonObject();
        for (String k : new String[]{"content", "spec", "contacts", "phone", "email", "address", "company_name",
                "company_type", "province", "city", "district"}) {
            c.addProperty(k, q.p(k, ""));
        }
        c.addProperty("country_name", q.p("country", ""));
        row.add("content", c);
        row.add("content_list", c);
        images(row);
        row.addProperty("time", Store.now());
        return null;
    }

    /** A comma list of stored URLs as paths under the server's address (release/detail's Domain). */
    private static String rel(String urls) {
        StringBuilder out = new StringBuilder();
        for (String u : urls.split(",")) {
            if (u.trim().isEmpty()) continue;
            out.append(out.length() > 0 ? "," : "").append(u.trim().startsWith(StubServer.baseUrl()) ? u.trim().substring(StubServer.baseUrl().length()) : u.trim());
        }
        return out.toString();
    }

    /** What an edit sends back: paths under Domain made whole URLs again (new uploads are whole). */
    private static String abs(String urls) {
        StringBuilder out = new StringBuilder();
        for (String u : urls.split(",")) {
            if (u.trim().isEmpty() || "null".equals(u.trim())) continue;
            out.append(out.length() > 0 ? "," : "").append(u.trim().startsWith("http") ? u.trim() : StubServer.baseUrl() + u.trim());
        }
        return out.toString();
    }

    /** img_path (the list InfoDetailBean / InfoEditBean read) and Domain from the comma list img. */
    private static void images(JsonObject row) {
        JsonArray paths = new JsonArray();
        for (String u : String.valueOf(Store.str(row, "img")).split(",")) if (!u.trim().isEmpty() && !"null".equals(u)) paths.add(u.trim());
        row.add("img_path", paths);
        row.addProperty("Domain", "");
    }

    /** The user's own post (posts or ncov) with this id. */
    private static JsonObject own(Store s, Req q, String id) {
        JsonObject row = find(s, id);
        if (row == null || !Store.str(q.user(), "id").equals(Store.str(row, "u_id"))) throw new Req.Fail("1", "信息不存在");
        return row;
    }

    static JsonObject find(Store s, String id) {
        for (String t : new String[]{"posts", "ncov"}) {
            for (JsonObject row : s.table(t)) if (Store.str(row, "id").equals(id)) return row;
        }
        return null;
    }

    /** The staged PC uploads of this user for the post id (none = a new post); fresh: a new code, empty. */
    private static JsonObject staged(Store s, Req q, boolean fresh) {
        String uid = Store.str(q.user(), "id"), ri = q.p("id", "");
        List<JsonObject> ups = s.table("pc_uploads");
        for (int i = ups.size() - 1; i >= 0; i--) {
            JsonObject up = ups.get(i);
            if (uid.equals(Store.str(up, "uid")) && ri.equals(Store.str(up, "ri_id"))) {
                if (!fresh) return up;
                ups.remove(i);
            }
        }
        if (!fresh) return null;
        JsonObject up = new JsonObject();
        up.addProperty("code", Store.hex(8));
        up.addProperty("uid", uid);
        up.addProperty("ri_id", ri);
        up.add("img_arr", new JsonArray());
        up.add("file_arr", new JsonArray());
        ups.add(up);
        return up;
    }

    private static JsonObject pcUpload(Store s, String code) {
        for (JsonObject up : s.table("pc_uploads")) if (code.equals(Store.str(up, "code"))) return up;
        throw new Req.Fail("1", "上传码无效");
    }

    private static String catName(Store s, String id) {
        for (JsonElement e : s.list("categories")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject().get("cat_name").getAsString();
        }
        return "";
    }

    private static int parseInt(String v) {
        try {
            return Integer.parseInt(v == null ? "0" : v.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
