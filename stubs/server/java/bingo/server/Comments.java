// Server stand-in (test scope): domain 16 of inventory/server.md, comments (v1_comment). A comment
// (table "comments": id, r_id, type, parent_id, u_id, content, ctime, favor_num, reply_num, is_del)
// is on a post (type 1: table "posts" or "ncov") or a voucher (type 2: table "vouchers"); parent_id
// "0" is a comment on the post itself, else the comment it replies to. Likes are table
// "comment_favors" (c_id, u_id, ctime); follows are read from table "follows" (u_id follows a_uid).
// Deleting a comment deletes its replies with it; only its author may delete it.
package bingo.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public final class Comments {

    /** Replies a comment shows under it before "展开" / "查看全部". */
    private static final int SHOWN = 2;

    private Comments() {
    }

    static void register(StubServer.Routes r) {
        Store s = StubServer.store();
        r.get("v1_comment/comment/doComment", q -> {
            String type = q.p("type", "1"), rid = q.p("r_id", "");
            JsonObject post = target(s, type, rid);
            if (post == null) throw new Req.Fail("1", "信息不存在");
            String content = q.need("content", "发送内容不能为空").trim();
            String parentId = q.p("parent_id", "0");
            JsonObject parent = null;
            if (!"0".equals(parentId)) {
                parent = comment(s, parentId);
                if (!rid.equals(Store.str(parent, "r_id")) || !type.equals(Store.str(parent, "type"))) {
                    throw new Req.Fail("1", "评论不存在");
                }
            }
            JsonObject c = new JsonObject();
            c.addProperty("id", s.nextId());
            c.addProperty("r_id", rid);
            c.addProperty("type", type);
            c.addProperty("parent_id", parentId);
            c.addProperty("u_id", Store.str(q.user(), "id"));
            c.addProperty("content", content);
            c.addProperty("reply_notice", q.p("reply_notice", "2"));
            c.addProperty("ctime", Store.now());
            c.addProperty("favor_num", "0");
            c.addProperty("reply_num", "0");
            c.addProperty("is_del", "0");
            s.table("comments").add(c);
            if (parent != null) add(parent, "reply_num", 1);
            add(post, "comment_num", 1);
            return reply(s, c, q.user(), post);
        });
        // a page of the comments on a post, newest first, each with its first replies
        r.get("v1_comment/comment/lists", q -> {
            String type = q.p("type", "1"), rid = q.p("r_id", "");
            JsonObject post = target(s, type, rid);
            if (post == null) throw new Req.Fail("1", "信息不存在");
            List<JsonObject> top = new ArrayList<>();
            int all = 0;
            for (JsonObject c : s.table("comments")) {
                if (!rid.equals(Store.str(c, "r_id")) || !type.equals(Store.str(c, "type")) || deleted(c)) continue;
                all++;
                if ("0".equals(Store.str(c, "parent_id"))) top.add(0, c);
            }
            JsonObject author = s.users.get(Store.str(post, "u_id"));
            q.extra.addProperty("comment_num", String.valueOf(all));
            q.extra.add("title", post.get("title"));
            for (String k : new String[]{"avatar", "nickname", "auth_type"}) {
                if (author != null) q.extra.add(k, author.get(k));
            }
            JsonArray rows = new JsonArray();
            for (JsonObject c : page(top, q)) rows.add(group(s, c, q.user(), post, false));
            return data(rows);
        });
        // one comment (top-level fields) with a page of its replies (type 1) or of its likers (type 2)
        r.get("v1_comment/comment/detail", q -> {
            JsonObject c = comment(s, q.need("id", "评论不存在"));
            JsonObject post = target(s, Store.str(c, "type"), Store.str(c, "r_id"));
            JsonObject me = q.user(), head = group(s, c, me, post, true);
            for (String k : new String[]{"avatar", "nickname", "auth_type", "content", "favor_num", "is_favor", "is_follow",
                    "is_me", "is_publisher", "province", "city", "u_id"}) {
                q.extra.add(k, head.get(k));
            }
            for (String k : new String[]{"r_id", "type", "ctime"}) q.extra.add(k, c.get(k));
            q.extra.add("num", c.get("reply_num"));
            JsonArray rows = new JsonArray();
            if ("2".equals(q.p("type", "1"))) {
                List<JsonObject> likes = new ArrayList<>();
                for (JsonObject f : s.table("comment_favors")) if (Store.str(c, "id").equals(Store.str(f, "c_id"))) likes.add(0, f);
                for (JsonObject f : page(likes, q)) {
                    JsonObject u = s.users.get(Store.str(f, "u_id")), b = person(s, u, me);
                    b.add("time", f.get("ctime"));
                    rows.add(b);
                }
            } else {
                for (JsonObject x : page(replies(s, c), q)) rows.add(group(s, x, me, post, true));
            }
            return data(rows);
        });
        // type 1 likes, 2 takes the like back
        r.get("v1_comment/comment/doFavor", q -> {
            JsonObject c = comment(s, q.need("id", "评论不存在"));
            String uid = Store.str(q.user(), "id");
            JsonObject f = favor(s, c, uid);
            if ("2".equals(q.p("type", "1"))) {
                if (f == null) throw new Req.Fail("1", "未点赞");
                s.table("comment_favors").remove(f);
                add(c, "favor_num", -1);
            } else {
                if (f != null) throw new Req.Fail("1", "已点赞");
                f = new JsonObject();
                f.addProperty("c_id", Store.str(c, "id"));
                f.addProperty("u_id", uid);
                f.addProperty("ctime", Store.now());
                s.table("comment_favors").add(f);
                add(c, "favor_num", 1);
            }
            return "";
        });
        // answers the replies of the deleted comment's parent as openComment does for page
        r.get("v1_comment/comment/deleteComment", q -> {
            JsonObject c = comment(s, q.need("id", "评论不存在"));
            if (!Store.str(c, "u_id").equals(Store.str(q.user(), "id"))) throw new Req.Fail("1", "只能删除自己的评论");
            JsonObject post = target(s, Store.str(c, "type"), Store.str(c, "r_id"));
            int gone = delete(s, c);
            if (post != null) add(post, "comment_num", -gone);
            JsonObject parent = "0".equals(Store.str(c, "parent_id")) ? null : find(s, Store.str(c, "parent_id"));
            if (parent != null) add(parent, "reply_num", -1);
            int left = 0;
            for (JsonObject x : s.table("comments")) {
                if (Store.str(c, "r_id").equals(Store.str(x, "r_id")) && Store.str(c, "type").equals(Store.str(x, "type")) && !deleted(x)) left++;
            }
            q.extra.addProperty("comment_num", String.valueOf(left));
            return parent == null ? son(s, new ArrayList<>(), 0, q.user(), post, true)
                    : son(s, replies(s, parent), SHOWN + pageSize(s) * Integer.parseInt(q.p("page", "0")), q.user(), post, true);
        });
        // the first 2 + page * page size replies of a comment; total = the ones still hidden
        r.get("v1_comment/comment/openComment", q -> {
            JsonObject c = comment(s, q.need("id", "评论不存在"));
            JsonObject post = target(s, Store.str(c, "type"), Store.str(c, "r_id"));
            int page = Integer.parseInt(q.p("page", "1"));
            return son(s, replies(s, c), SHOWN + pageSize(s) * page, q.user(), post, true);
        });
    }

    /** The post (type 1) or voucher (type 2) comments are on, or null. */
    private static JsonObject target(Store s, String type, String id) {
        String[] tables = "2".equals(type) ? new String[]{"vouchers"} : new String[]{"posts", "ncov"};
        for (String t : tables) {
            for (JsonObject p : s.table(t)) if (id != null && id.equals(Store.str(p, "id"))) return p;
        }
        return null;
    }

    private static JsonObject find(Store s, String id) {
        for (JsonObject c : s.table("comments")) if (id.equals(Store.str(c, "id"))) return c;
        return null;
    }

    /** The comment, which must not be deleted. */
    private static JsonObject comment(Store s, String id) {
        JsonObject c = find(s, id);
        if (c == null || deleted(c)) throw new Req.Fail("1", "评论不存在");
        return c;
    }

    private static boolean deleted(JsonObject c) {
        return "1".equals(Store.str(c, "is_del"));
    }

    /** The comments answering c, oldest first. */
    private static List<JsonObject> replies(Store s, JsonObject c) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject x : s.table("comments")) {
            if (Store.str(c, "id").equals(Store.str(x, "parent_id")) && !deleted(x)) out.add(x);
        }
        return out;
    }

    /** Marks c and every reply under it deleted; returns how many. */
    private static int delete(Store s, JsonObject c) {
        int n = 1;
        c.addProperty("is_del", "1");
        for (JsonObject x : replies(s, c)) n += delete(s, x);
        return n;
    }

    private static JsonObject favor(Store s, JsonObject c, String uid) {
        for (JsonObject f : s.table("comment_favors")) {
            if (Store.str(c, "id").equals(Store.str(f, "c_id")) && uid.equals(Store.str(f, "u_id"))) return f;
        }
        return null;
    }

    /** The author of a row as the app shows people: names, place, badges, follow state. */
    private static JsonObject person(Store s, JsonObject u, JsonObject me) {
        JsonObject b = new JsonObject();
        b.add("u_id", u.get("id"));
        for (String k : new String[]{"avatar", "nickname", "auth_type"}) b.add(k, u.get(k));
        // the commenter's place, empty while he has none
        for (String k : new String[]{"province", "city"}) b.addProperty(k, Store.str(u, k) == null ? "" : Store.str(u, k));
        boolean follows = false;
        for (JsonObject f : s.table("follows")) {
            follows |= Store.str(me, "id").equals(Store.str(f, "u_id")) && Store.str(u, "id").equals(Store.str(f, "a_uid"));
        }
        b.addProperty("is_follow", follows ? "1" : "0");
        b.addProperty("is_me", u == me ? "1" : "0");
        return b;
    }

    /** A comment as EvaluateBean.DataBeanX.SonBean.DataBean. */
    private static JsonObject reply(Store s, JsonObject c, JsonObject me, JsonObject post) {
        JsonObject b = person(s, s.users.get(Store.str(c, "u_id")), me);
        for (String k : new String[]{"id", "parent_id", "content", "ctime", "favor_num"}) b.add(k, c.get(k));
        b.add("time", c.get("ctime"));
        b.add("num", c.get("reply_num"));
        b.addProperty("is_favor", favor(s, c, Store.str(me, "id")) != null ? "1" : "0");
        b.addProperty("is_publisher", post != null && Store.str(c, "u_id").equals(Store.str(post, "u_id")) ? "1" : "0");
        JsonObject parent = "0".equals(Store.str(c, "parent_id")) ? null : find(s, Store.str(c, "parent_id"));
        // a reply to a reply names the one it answers
        if (parent != null && !"0".equals(Store.str(parent, "parent_id"))) {
            JsonObject to = new JsonObject();
            to.add("nickname", s.users.get(Store.str(parent, "u_id")).get("nickname"));
            to.add("content", parent.get("content"));
            b.add("reply_content", to);
        }
        return b;
    }

    /**
     * A comment as EvaluateBean.DataBeanX with its first replies; total counts them all in the
     * list, the hidden ones in a detail.
     */
    private static JsonObject group(Store s, JsonObject c, JsonObject me, JsonObject post, boolean detail) {
        JsonObject b = reply(s, c, me, post);
        b.remove("reply_content");
        b.add("son", son(s, replies(s, c), SHOWN, me, post, detail));
        return b;
    }

    private static JsonObject son(Store s, List<JsonObject> replies, int shown, JsonObject me, JsonObject post, boolean detail) {
        JsonArray rows = new JsonArray();
        for (int i = 0; i < Math.min(shown, replies.size()); i++) rows.add(reply(s, replies.get(i), me, post));
        JsonObject son = new JsonObject();
        son.addProperty("total", String.valueOf(detail ? replies.size() - rows.size() : replies.size()));
        son.add("data", rows);
        return son;
    }

    private static int pageSize(Store s) {
        return s.data.get("comment_page_size").getAsInt();
    }

    private static List<JsonObject> page(List<JsonObject> rows, Req q) {
        int size = pageSize(StubServer.store()), page = Math.max(1, Integer.parseInt(q.p("page", "1")));
        return rows.subList(Math.min(rows.size(), (page - 1) * size), Math.min(rows.size(), page * size));
    }

    private static JsonObject data(JsonArray rows) {
        JsonObject b = new JsonObject();
        b.add("data", rows);
        return b;
    }

    private static void add(JsonObject row, String key, int n) {
        String v = Store.str(row, key);
        row.addProperty(key, String.valueOf((v == null || v.isEmpty() ? 0 : Integer.parseInt(v)) + n));
    }
}
