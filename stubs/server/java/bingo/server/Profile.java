// Server stand-in (test scope): domain 2 of inventory/server.md, user profile, and the uploads,
// feedback and collection lists of domain 17. The interest labels (isUserLabel, getLabel,
// getLabelPage, addUserLabel, delUserLabel) are in the data file, each user's choice in its user row.
// Profile edits (avatar, nickname, personal info), personal pages, follows (table "follows": u_id
// follows a_uid), the lists of a user's collectors and comments, certification (kept in the user
// row; nickname changes and certifications wait for the back office's review, see review*). Who
// collected what is table "collects" (u_id collected r_id of type 1 post / 2 voucher); my
// collections themselves are listed by Feed.
package bingo.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public final class Profile {

    private Profile() {
    }

    static void register(StubServer.Routes r) {
        Store s = StubServer.store();
        // "1" = the user has no label yet (the app then opens MyLabelActivity), "0" = has labels
        r.get("v1_0_0/homePage/isUserLabel", q -> q.user().getAsJsonArray("labels").size() == 0 ? "1" : "0");
        r.get("v1_0_0/label/getLabel", q -> {
            JsonArray selected = new JsonArray();
            for (JsonElement id : q.user().getAsJsonArray("labels")) selected.add(label(s, id.getAsInt()));
            q.extra.add("select_label", selected);
            JsonObject num = new JsonObject();
            num.add("user_label_num_high", s.data.getAsJsonObject("config").get("user_label_num_high"));
            num.add("user_label_num_low", s.data.getAsJsonObject("config").get("user_label_num_low"));
            q.extra.add("user_label_num", num);
            return page(s, q, 1);
        });
        // the next page of the labels not chosen yet; after the last page it starts again at 1
        r.get("v1_0_0/label/getLabelPage", q -> page(s, q, Integer.parseInt(q.p("page", "1"))));
        r.post("v1_0_0/label/addUserLabel", q -> {
            JsonObject label = label(s, Integer.parseInt(q.need("id", "请选择标签")));
            JsonArray mine = q.user().getAsJsonArray("labels");
            int high = s.data.getAsJsonObject("config").get("user_label_num_high").getAsInt();
            if (mine.contains(label.get("id"))) throw new Req.Fail("1", "已选择该标签");
            if (mine.size() >= high) throw new Req.Fail("1", "最多选择" + high + "个标签");
            mine.add(label.get("id"));
            return label;
        });
        r.post("v1_0_0/label/delUserLabel", q -> {
            JsonObject label = label(s, Integer.parseInt(q.need("id", "请选择标签")));
            if (!q.user().getAsJsonArray("labels").remove(label.get("id"))) throw new Req.Fail("1", "未选择该标签");
            return label;
        });
        registerProfile(r, s);
        registerPages(r, s);
        registerCertification(r, s);
        registerUploads(r, s);
    }

    private static final int NICKNAME_TIMES = 5;

    private static void registerProfile(StubServer.Routes r, Store s) {
        r.post("v1_0_0/user/updateAvatar", q -> {
            Req.Part avatar = q.file("avatar");
            if (avatar == null || avatar.bytes.length == 0) throw new Req.Fail("1", "请选择头像");
            q.user().addProperty("avatar", avatar.save());
            return Store.str(q.user(), "avatar");
        });
        // a new nickname waits for review (nickname_status "1"); five changes at most
        r.post("v1_0_0/user/editNickname", q -> {
            String nickname = q.need("nickname", "请输入修改内容").trim();
            if (nickname.isEmpty() || nickname.length() > 16) throw new Req.Fail("1", "昵称长度为1-16个字");
            JsonObject u = q.user();
            if ("1".equals(Store.str(u, "nickname_status"))) throw new Req.Fail("1", "昵称审核中");
            if (num(u, "times") >= NICKNAME_TIMES) throw new Req.Fail("1", "昵称修改次数已用完");
            u.addProperty("nickname_new", nickname);
            u.addProperty("nickname_status", "1");
            return "";
        });
        r.post("v1_0_0/user/editMyInfo", q -> {
            JsonObject u = q.user();
            String sex = q.p("sex", "");
            if (!sex.isEmpty() && !sex.equals("男") && !sex.equals("女")) throw new Req.Fail("1", "性别不正确");
            int age = Integer.parseInt(q.p("age_label", "0")), industry = Integer.parseInt(q.p("industry", "0"));
            if (age != 0 && !hasKey(s.list("age_labels"), age)) throw new Req.Fail("1", "年龄段不存在");
            if (industry != 0 && !hasKey(s.list("industries"), industry)) throw new Req.Fail("1", "行业不存在");
            u.addProperty("sex", sex);
            u.addProperty("company", q.p("company", ""));
            u.addProperty("profession", q.p("profession", ""));
            u.addProperty("age_label", age);
            u.addProperty("industry", industry);
            return "";
        });
    }

    /** The back office's review of a user's pending nickname: it takes effect when passed. */
    public static void reviewNickname(String uid, boolean pass) {
        synchronized (StubServer.store()) {
            JsonObject u = StubServer.store().users.get(uid);
            if (!"1".equals(Store.str(u, "nickname_status"))) throw new IllegalStateException("no nickname to review");
            if (pass) {
                u.addProperty("nickname", Store.str(u, "nickname_new"));
                u.addProperty("times", String.valueOf(num(u, "times") + 1));
            }
            u.remove("nickname_new");
            u.addProperty("nickname_status", pass ? "2" : "3");
        }
    }

    private static void registerPages(StubServer.Routes r, Store s) {
        r.get("v1_0_0/Personal/homepage", q -> homepage(s, q.user(), other(s, q)));
        r.get("v1_0_0/Personal/getVip", q -> homepage(s, q.user(), other(s, q)));
        // hand 1 follows, 2 unfollows
        r.get("v1_0_0/Personal/follow", q -> {
            JsonObject me = q.user(), u = other(s, q);
            if (me == u) throw new Req.Fail("1", "不能关注自己");
            boolean follows = follows(s, me, u);
            if ("1".equals(q.p("hand"))) {
                if (follows) throw new Req.Fail("1", "已关注");
                JsonObject f = new JsonObject();
                f.addProperty("u_id", Store.str(me, "id"));
                f.addProperty("a_uid", Store.str(u, "id"));
                f.addProperty("ctime", Store.now());
                s.table("follows").add(f);
            } else if ("2".equals(q.p("hand"))) {
                if (!follows) throw new Req.Fail("1", "未关注");
                s.table("follows").removeIf(f -> Store.str(me, "id").equals(Store.str(f, "u_id")) && Store.str(u, "id").equals(Store.str(f, "a_uid")));
            } else {
                throw new Req.Fail("1", "操作不正确");
            }
            return "";
        });
        r.get("v1_0_0/Personal/followList", q -> people(s, q, "u_id", "a_uid"));
        r.get("v1_0_0/Personal/fansList", q -> people(s, q, "a_uid", "u_id"));
        // module 1 the user's posts (info_type filters), 2 the user's vouchers; top-level count
        r.get("v1_0_0/Personal/publishLists", q -> {
            String uid = Store.str(other(s, q), "id"), infoType = q.p("info_type", "");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject p : s.table("2".equals(q.p("module")) ? "vouchers" : "posts")) {
                if (uid.equals(Store.str(p, "u_id")) && (infoType.isEmpty() || infoType.equals(Store.str(p, "info_type")))) rows.add(p);
            }
            q.extra.addProperty("count", String.valueOf(rows.size()));
            return Feed.page(newestFirst(rows), q);
        });
        // who collected the user's posts (type 1) or vouchers (type 2)
        r.get("v1_0_0/Personal/collectList", q -> {
            String uid = Store.str(other(s, q), "id"), type = q.p("type", "1");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : s.table("collects")) {
                JsonObject item = type.equals(Store.str(c, "type")) ? target(s, c) : null;
                if (item == null || !uid.equals(Store.str(item, "u_id"))) continue;
                JsonObject collector = s.users.get(Store.str(c, "u_id"));
                JsonObject b = new JsonObject();
                b.addProperty("r_id", Store.str(c, "r_id"));
                b.add("orders_code", item.get("orders_code"));
                b.addProperty("u_id", Store.str(collector, "id"));
                b.addProperty("type", type);
                b.addProperty("title", Store.str(item, "1".equals(type) ? "title" : "business_name"));
                b.add("img", item.get("img"));
                b.add("avatar", collector.get("avatar"));
                b.add("nickname", collector.get("nickname"));
                b.addProperty("auth_type", Store.str(collector, "auth_type"));
                b.addProperty("time", Store.str(c, "ctime"));
                rows.add(b);
            }
            return Feed.page(newestFirst(rows), q);
        });
        // the user's comments (table "comments" of the comment domain) with the post they are on
        r.get("v1_0_0/Personal/commentLists", q -> {
            JsonObject u = other(s, q);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : s.table("comments")) {
                if (!Store.str(u, "id").equals(Store.str(c, "u_id")) || "1".equals(Store.str(c, "is_del"))) continue;
                JsonObject b = new JsonObject();
                for (String k : new String[]{"id", "r_id", "type", "content", "favor_num", "reply_num"}) b.add(k, c.get(k));
                b.addProperty("time", Store.str(c, "ctime"));
                JsonObject post = find(s.table("posts"), "id", Store.str(c, "r_id"));
                if (post != null) {
                    for (String k : new String[]{"orders_code", "info_type", "title", "img"}) b.add(k, post.get(k));
                    b.add("article_content", post.get("content"));
                }
                JsonObject to = find(s.table("comments"), "id", Store.str(c, "parent_id"));
                if (to != null) {
                    b.add("to_content", to.get("content"));
                    b.add("to_uname", s.users.get(Store.str(to, "u_id")).get("nickname"));
                }
                for (String k : new String[]{"avatar", "nickname", "auth_type", "province", "city"}) b.add(k, u.get(k));
                rows.add(b);
            }
            return Feed.page(newestFirst(rows), q);
        });
        r.get("v1_0_0/user/information", q -> {
            JsonObject u = other(s, q), b = Account.userBean(s, u);
            b.addProperty("user_key", Store.str(u, "user_key"));
            b.addProperty("create_time", Store.str(u, "create_time"));
            b.addProperty("collect_num", String.valueOf(collectors(s, u)));
            b.addProperty("release_num", String.valueOf(count(s.table("posts"), "u_id", Store.str(u, "id"))));
            b.addProperty("coupon_num", String.valueOf(count(s.table("vouchers"), "u_id", Store.str(u, "id"))));
            for (String k : new String[]{"company_name", "legal_name", "license_num"}) b.add(k, u.get(k));
            b.remove("phone");
            b.remove("primary_phone");
            return b;
        });
    }

    private static void registerCertification(StubServer.Routes r, Store s) {
        // type 1 personal, 2 company (which may carry the personal part too); phone + code bind a
        // phone first when the user has none; waits for review (personal_auth / bus_auth 1)
        StubServer.Handler submit = q -> {
            JsonObject u = q.user();
            String type = q.need("type", "认证类型不能为空");
            boolean company = "2".equals(type);
            boolean personal = q.p("realname") != null || !company;
            // v1_0_0 takes the ID card's front photo alone, v1_0_1 both sides
            boolean both = q.path.contains("v1_0_1/");
            if (company && num(u, "bus_auth") == 1) throw new Req.Fail("1", "企业认证审核中");
            if (company && num(u, "bus_auth") == 2) throw new Req.Fail("1", "企业已认证");
            if (personal && (num(u, "personal_auth") == 1 || num(u, "personal_auth") == 2)) throw new Req.Fail("1", "已提交个人认证");
            if (personal) {
                idCard(q.need("personal_card", "身份证不能为空"));
                q.need("realname", "真实姓名不能为空");
                if (q.file("idphoto") == null || both && q.file("reverse_card") == null) throw new Req.Fail("1", "身份证图片不能为空");
            }
            if (company) {
                q.need("company_name", "公司/商家名称不能为空");
                q.need("legal_name", "法人/负责人姓名不能为空");
                idCard(q.need("legal_card", "法人/负责人身份证不能为空"));
                q.need("license_num", "营业执照编号不能为空");
                if (q.file("license_img") == null) throw new Req.Fail("1", "营业执照图片不能为空");
            }
            String phone = q.p("phone", "");
            if (!phone.isEmpty()) {
                JsonObject other = s.userByPhone(phone);
                if (other != null && other != u) throw new Req.Fail("1", "该手机号已被绑定");
                if (!s.checkCode(phone, "7", q.p("code"))) throw new Req.Fail("1", "验证码错误");
                u.addProperty("phone", phone);
            } else if (Store.str(u, "phone") == null || Store.str(u, "phone").isEmpty()) {
                throw new Req.Fail("1", "请先绑定手机号");
            }
            if (personal) {
                u.addProperty("realname", q.p("realname").trim());
                u.addProperty("personal_card", q.p("personal_card").trim());
                u.addProperty("idphoto", q.file("idphoto").save());
                if (both) u.addProperty("reverse_card", q.file("reverse_card").save());
                u.addProperty("personal_auth", 1);
                u.addProperty("personal_remark", "");
            }
            if (company) {
                for (String k : new String[]{"company_name", "legal_name", "legal_card", "license_num"}) u.addProperty(k, q.p(k).trim());
                u.addProperty("license_img", q.file("license_img").save());
                u.addProperty("bus_auth", 1);
                u.addProperty("bus_remark", "");
            }
            return "";
        };
        r.post("v1_0_1/user/authAction", submit);
        r.post("v1_0_0/user/authAction", submit);
        r.get("v1_0_1/user/authlog", q -> authlog(q.user(), num(q.user(), "auth_type") == 3 ? "2" : "1"));
        // v1_0_0 names the record: type 1 personal, 2 company
        r.get("v1_0_0/user/authlog", q -> authlog(q.user(), q.need("type", "认证类型不能为空")));
    }

    /**
     * The back office's review of a pending certification (type "1" personal, "2" company): passed,
     * or refused with a remark the user's page shows.
     */
    public static void reviewCertification(String uid, String type, boolean pass, String remark) {
        synchronized (StubServer.store()) {
            JsonObject u = StubServer.store().users.get(uid);
            String state = "1".equals(type) ? "personal_auth" : "bus_auth";
            if (num(u, state) != 1) throw new IllegalStateException("no certification to review");
            u.addProperty(state, pass ? 2 : 3);
            u.addProperty("1".equals(type) ? "personal_remark" : "bus_remark", pass ? "" : remark);
            if (!pass) return;
            if ("1".equals(type)) {
                u.addProperty("personal_check_time", Store.now());
                if (num(u, "auth_type") < 2) u.addProperty("auth_type", 2);
            } else {
                u.addProperty("bus_check_time", Store.now());
                u.addProperty("company", Store.str(u, "company_name"));
                u.addProperty("auth_type", 3);
            }
        }
    }

    private static void registerUploads(StubServer.Routes r, Store s) {
        r.post("general/image/upload", q -> {
            JsonArray urls = new JsonArray();
            for (List<Req.Part> parts : q.files.values()) {
                for (Req.Part p : parts) if (p.bytes.length > 0) urls.add(p.save());
            }
            if (urls.isEmpty()) throw new Req.Fail("1", "请选择图片");
            return urls;
        });
        r.post("v1_0_0/feedback/feedBtn", q -> {
            String content = q.need("content", "请填写内容");
            if (content.trim().length() < 10) throw new Req.Fail("1", "反馈内容不能少于10个字");
            JsonObject f = new JsonObject();
            f.addProperty("id", s.nextId());
            f.addProperty("u_id", Store.str(q.user(), "id"));
            f.addProperty("content", content);
            f.addProperty("imgs", q.p("imgs", ""));
            f.addProperty("ctime", Store.now());
            s.table("feedbacks").add(f);
            return "";
        });
    }

    private static JsonObject authlog(JsonObject u, String type) {
        JsonObject b = new JsonObject();
        b.addProperty("auth_type", Store.str(u, "auth_type"));
        for (String k : new String[]{"realname", "personal_card", "phone", "personal_check_time", "company_name",
                "legal_name", "legal_card", "license_num", "bus_check_time"}) {
            b.add(k, u.get(k));
        }
        b.addProperty("check_time", Store.str(u, "2".equals(type) ? "bus_check_time" : "personal_check_time"));
        b.addProperty("source", 1);
        return b;
    }

    private static void idCard(String card) {
        if (!card.trim().matches("\\d{17}[\\dXx]")) throw new Req.Fail("1", "身份证号格式不正确");
    }

    /** The user u_id names, or the caller when it is empty. */
    private static JsonObject other(Store s, Req q) {
        String id = q.p("u_id", Store.str(q.user(), "id"));
        JsonObject u = s.users.get(id);
        if (u == null) throw new Req.Fail("1", "用户不存在");
        return u;
    }

    private static JsonObject homepage(Store s, JsonObject me, JsonObject u) {
        String uid = Store.str(u, "id");
        JsonObject b = new JsonObject();
        for (String k : new String[]{"id", "avatar", "nickname", "sex", "phone", "profile", "member_etime"}) b.add(k, u.get(k));
        b.addProperty("auth_type", Store.str(u, "auth_type"));
        b.addProperty("is_follow", follows(s, me, u) ? "1" : "0");
        b.addProperty("fans_num", String.valueOf(count(s.table("follows"), "a_uid", uid)));
        b.addProperty("follow_num", String.valueOf(count(s.table("follows"), "u_id", uid)));
        b.addProperty("collect_num", String.valueOf(collectors(s, u)));
        int comments = 0;
        for (JsonObject c : s.table("comments")) if (uid.equals(Store.str(c, "u_id")) && !"1".equals(Store.str(c, "is_del"))) comments++;
        b.addProperty("comment_num", String.valueOf(comments));
        b.addProperty("coupon_num", String.valueOf(count(s.table("vouchers"), "u_id", uid)));
        int[] byType = new int[5];
        for (JsonObject p : s.table("posts")) {
            if (!uid.equals(Store.str(p, "u_id"))) continue;
            byType[0]++;
            int t = num(p, "info_type");
            if (t >= 1 && t <= 4) byType[t]++;
        }
        b.addProperty("release_num", String.valueOf(byType[0]));
        for (int t = 1; t <= 4; t++) b.addProperty("release_num" + t, String.valueOf(byType[t]));
        String etime = Store.str(u, "member_etime");
        b.addProperty("is_vip", etime != null && !etime.isEmpty() && etime.compareTo(Store.now()) > 0 ? 1 : 0);
        return b;
    }

    private static boolean follows(Store s, JsonObject me, JsonObject u) {
        for (JsonObject f : s.table("follows")) {
            if (Store.str(me, "id").equals(Store.str(f, "u_id")) && Store.str(u, "id").equals(Store.str(f, "a_uid"))) return true;
        }
        return false;
    }

    /** The users u_id follows (key u_id, people a_uid) or its fans (key a_uid, people u_id). */
    private static JsonArray people(Store s, Req q, String key, String person) {
        String uid = Store.str(other(s, q), "id");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject f : s.table("follows")) {
            if (!uid.equals(Store.str(f, key))) continue;
            JsonObject u = s.users.get(Store.str(f, person));
            JsonObject b = new JsonObject();
            b.addProperty("u_id", Store.str(u, "id"));
            b.addProperty("a_uid", Store.str(u, "id"));
            for (String k : new String[]{"avatar", "nickname", "profile"}) b.add(k, u.get(k));
            b.addProperty("auth_type", Store.str(u, "auth_type"));
            b.addProperty("fans_num", String.valueOf(count(s.table("follows"), "a_uid", Store.str(u, "id"))));
            b.addProperty("is_follow", follows(s, q.user(), u) ? "1" : "0");
            b.addProperty("ctime", Store.str(f, "ctime"));
            rows.add(b);
        }
        return Feed.page(newestFirst(rows), q);
    }

    /** The post or voucher a collection row points at, or null when it is gone. */
    private static JsonObject target(Store s, JsonObject c) {
        return find(s.table("1".equals(Store.str(c, "type")) ? "posts" : "vouchers"), "id", Store.str(c, "r_id"));
    }

    /** How many collections the user's posts and vouchers have. */
    private static int collectors(Store s, JsonObject u) {
        int n = 0;
        for (JsonObject c : s.table("collects")) {
            JsonObject item = target(s, c);
            if (item != null && Store.str(u, "id").equals(Store.str(item, "u_id"))) n++;
        }
        return n;
    }

    private static JsonObject find(List<JsonObject> table, String key, String value) {
        if (value == null) return null;
        for (JsonObject o : table) if (value.equals(Store.str(o, key))) return o;
        return null;
    }

    private static int count(List<JsonObject> table, String key, String value) {
        int n = 0;
        for (JsonObject o : table) if (value.equals(Store.str(o, key))) n++;
        return n;
    }

    private static List<JsonObject> newestFirst(List<JsonObject> rows) {
        List<JsonObject> out = new ArrayList<>(rows);
        java.util.Collections.reverse(out);
        return out;
    }

    private static int num(JsonObject o, String key) {
        String v = Store.str(o, key);
        return v == null || v.isEmpty() ? 0 : (int) Double.parseDouble(v);
    }

    private static boolean hasKey(JsonArray arr, int key) {
        for (JsonElement e : arr) if (e.getAsJsonObject().get("key").getAsInt() == key) return true;
        return false;
    }

    private static JsonObject label(Store s, int id) {
        for (JsonElement e : s.list("labels")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        }
        throw new Req.Fail("1", "标签不存在");
    }

    /** One page of the labels the user has not chosen; top-level page = the page to ask for next. */
    private static JsonArray page(Store s, Req q, int page) {
        JsonArray free = new JsonArray();
        for (JsonElement e : s.list("labels")) {
            if (!q.user().getAsJsonArray("labels").contains(e.getAsJsonObject().get("id"))) free.add(e);
        }
        int size = s.data.get("label_page_size").getAsInt();
        int pages = Math.max(1, (free.size() + size - 1) / size);
        page = page < 1 || page > pages ? 1 : page;
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(free.size(), page * size); i++) out.add(free.get(i));
        q.extra.addProperty("page", String.valueOf(page % pages + 1));
        return out;
    }
}
