// Server stand-in (test scope): domain 14 of inventory/server.md, the HTTP side of chat. A message
// (table "chat_messages": record_id, from, to = the two users' chat keys, sub_type, content = the
// DataEntity object, time, is_read "0"/"1") is stored and pushed as a "say" frame over ChatSocket to
// the receiver's bound connections. Conversations are derived from the messages. The pick lists of
// the chat's "+" panel are the user's own rows of the tables their domains keep, in the forms those
// domains serve them: posts (MyPublish), takes (Mission), collects (Feed), forwards (Share).
package bingo.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Chat {

    private static final int RECORD_PAGE = 20;
    private static final int LIST_PAGE = 10;
    private static final List<String> SUB_TYPES = Arrays.asList("text", "enmoji", "images", "info");

    private Chat() {
    }

    static void register(StubServer.Routes r) {
        Store s = StubServer.store();
        r.post("v1_0_0/chat/message", q -> send(s, q));
        // newest first; record_id "0" is the newest page, else the rows older than that record
        r.post("v1_0_0/chat/getChatRecord", q -> {
            String me = key(q.user()), peer = peer(s, q);
            long before = Long.parseLong(q.p("record_id", "0").matches("\\d+") ? q.p("record_id", "0") : "0");
            JsonArray out = new JsonArray();
            List<JsonObject> rows = s.table("chat_messages");
            for (int i = rows.size() - 1; i >= 0 && out.size() < RECORD_PAGE; i--) {
                JsonObject m = rows.get(i);
                if (!between(m, me, peer) || (before > 0 && Long.parseLong(Store.str(m, "record_id")) >= before)) continue;
                JsonObject e = new JsonObject();
                e.addProperty("record_id", Store.str(m, "record_id"));
                e.addProperty("type", me.equals(Store.str(m, "from")) ? "1" : "2");
                e.addProperty("send_type", Store.str(m, "sub_type"));
                e.add("content", m.get("content"));
                e.addProperty("send_time", Store.str(m, "time"));
                e.addProperty("is_read", Store.str(m, "is_read"));
                out.add(e);
            }
            return out;
        });
        r.post("v1_0_0/chat/isRead", q -> {
            read(s, key(q.user()), peer(s, q));
            return "";
        });
        r.post("v1_0_0/chat/readAllMessage", q -> {
            read(s, key(q.user()), null);
            MsgCenter.readAll(s, q.user());
            return "";
        });
        r.get("v1_0_0/chat/getUserInfo", q -> {
            JsonObject u = s.userByKey(peer(s, q));
            JsonObject b = new JsonObject();
            for (String k : new String[]{"id", "nickname", "avatar", "auth_type", "user_key"}) b.add(k, u.get(k));
            return b;
        });
        // leaving the chat screen: the user's connections no longer show a conversation
        r.get("v1_0_0/chat/close", q -> {
            StubServer.socket().leave(key(q.user()));
            return null;
        });
        r.get("v1_0_0/chat/getMsgNum", q -> {
            JsonObject b = new JsonObject();
            b.addProperty("total", String.valueOf(unread(s, key(q.user()), null) + MsgCenter.unreadSysmsgs(s, q.user())
                    + MsgCenter.unreadNotices(s, q.user())));
            return b;
        });
        // the conversations, latest first, with the unread counts of chats, system messages and notices
        r.post("v1_0_0/chat/getChatLists", q -> {
            String me = key(q.user());
            Map<String, JsonObject> last = new LinkedHashMap<>();
            List<JsonObject> rows = s.table("chat_messages");
            for (int i = rows.size() - 1; i >= 0; i--) {
                JsonObject m = rows.get(i);
                String peer = me.equals(Store.str(m, "from")) ? Store.str(m, "to") : me.equals(Store.str(m, "to")) ? Store.str(m, "from") : null;
                if (peer != null && !last.containsKey(peer)) last.put(peer, m);
            }
            List<JsonObject> list = new ArrayList<>();
            for (Map.Entry<String, JsonObject> e : last.entrySet()) {
                JsonObject u = s.userByKey(e.getKey());
                JsonObject c = new JsonObject();
                c.addProperty("to_client", e.getKey());
                c.add("nickname", u.get("nickname"));
                c.add("avatar", u.get("avatar"));
                c.add("auth_type", u.get("auth_type"));
                c.addProperty("content", summary(e.getValue()));
                c.addProperty("time", Store.str(e.getValue(), "time"));
                c.addProperty("unread", String.valueOf(unread(s, me, e.getKey())));
                list.add(c);
            }
            int chat = unread(s, me, null), msg = MsgCenter.unreadSysmsgs(s, q.user()), notice = MsgCenter.unreadNotices(s, q.user());
            q.extra.addProperty("chatunread", String.valueOf(chat));
            q.extra.addProperty("msgread", String.valueOf(msg));
            q.extra.addProperty("noticeread", String.valueOf(notice));
            q.extra.addProperty("total", String.valueOf(chat + msg + notice));
            return page(list, q, LIST_PAGE);
        });
        r.get("v1_0_0/chat/getMyPublish", q -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject p : mine(s, "posts", q.user())) if (!"1".equals(Store.str(p, "is_del"))) rows.add(MyPublish.row(p));
            JsonObject b = new JsonObject();
            b.add("lists_data", page(rows, q, LIST_PAGE));
            return b;
        });
        r.get("v1_0_0/chat/getMyInfo", q -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject t : Mission.mine(q.user())) rows.add(0, Mission.row(t, Feed.post(Store.str(t, "ri_id"))));
            JsonObject b = new JsonObject();
            b.add("data", page(rows, q, LIST_PAGE));
            return b;
        });
        r.get("v1_0_0/chat/getMyCollect", q -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : mine(s, "collects", q.user())) {
                JsonObject p = "1".equals(Store.str(c, "type")) ? Feed.post(Store.str(c, "r_id")) : null;
                if (p != null) rows.add(Feed.item(p, q.user()));
            }
            return page(rows, q, LIST_PAGE);
        });
        r.get("v1_0_0/chat/getMyForward", q -> {
            List<JsonObject> rows = new ArrayList<>();
            for (Map.Entry<JsonObject, Integer> e : Share.shared(q.user()).entrySet()) rows.add(0, Share.row(e.getKey(), q.user(), e.getValue()));
            return page(rows, q, LIST_PAGE);
        });
    }

    private static JsonObject send(Store s, Req q) {
        String me = key(q.user()), peer = peer(s, q);
        if (peer.equals(me)) throw new Req.Fail("1", "不能给自己发消息");
        String subType = q.p("sub_type", "");
        if (!SUB_TYPES.contains(subType)) throw new Req.Fail("1", "消息类型不正确");
        String data = q.need("data", "消息不能为空");
        String time = Store.now();
        JsonObject content = new JsonObject();
        content.addProperty(subType, data);
        content.addProperty("time", time);
        boolean seen = StubServer.socket().viewing(peer, me);
        JsonObject m = new JsonObject();
        m.addProperty("record_id", s.nextId());
        m.addProperty("from", me);
        m.addProperty("to", peer);
        m.addProperty("sub_type", subType);
        m.add("content", content);
        m.addProperty("time", time);
        m.addProperty("is_read", seen ? "1" : "0");
        s.table("chat_messages").add(m);
        JsonObject frame = new JsonObject();
        frame.addProperty("type", "say");
        frame.addProperty("from_client", me);
        frame.addProperty("sub_type", subType);
        frame.add("data", content);
        frame.addProperty("time", time);
        StubServer.socket().push(peer, frame);
        JsonObject b = new JsonObject();
        b.addProperty("is_read", Store.str(m, "is_read"));
        b.addProperty("time", time);
        return b;
    }

    private static String key(JsonObject user) {
        return Store.str(user, "user_key");
    }

    /** The to_client of the request, a known user's chat key. */
    private static String peer(Store s, Req q) {
        String peer = q.need("to_client", "聊天对象不能为空");
        if (s.userByKey(peer) == null) throw new Req.Fail("1", "用户不存在");
        return peer;
    }

    private static boolean between(JsonObject m, String a, String b) {
        String from = Store.str(m, "from"), to = Store.str(m, "to");
        return a.equals(from) && b.equals(to) || b.equals(from) && a.equals(to);
    }

    /** Messages to me not read yet, from peer (or from anyone when peer is null). */
    private static int unread(Store s, String me, String peer) {
        int n = 0;
        for (JsonObject m : s.table("chat_messages")) {
            if (me.equals(Store.str(m, "to")) && (peer == null || peer.equals(Store.str(m, "from"))) && "0".equals(Store.str(m, "is_read"))) n++;
        }
        return n;
    }

    private static void read(Store s, String me, String peer) {
        for (JsonObject m : s.table("chat_messages")) {
            if (me.equals(Store.str(m, "to")) && (peer == null || peer.equals(Store.str(m, "from")))) m.addProperty("is_read", "1");
        }
    }

    /** What the conversation list shows of a message. */
    private static String summary(JsonObject m) {
        String type = Store.str(m, "sub_type");
        if ("images".equals(type)) return "[图片]";
        if ("info".equals(type)) return "[卡片]";
        return Store.str(m.getAsJsonObject("content"), type);
    }

    private static List<JsonObject> mine(Store s, String table, JsonObject user) {
        List<JsonObject> out = new ArrayList<>();
        List<JsonObject> rows = s.table(table);
        for (int i = rows.size() - 1; i >= 0; i--) {
            if (Store.str(user, "id").equals(Store.str(rows.get(i), "u_id"))) out.add(rows.get(i));
        }
        return out;
    }

    /** The page'th (from 1) slice of size n. */
    static JsonArray page(List<JsonObject> list, Req q, int n) {
        int page = Math.max(1, Integer.parseInt(q.p("page", "1").matches("\\d+") ? q.p("page", "1") : "1"));
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * n; i < Math.min(list.size(), page * n); i++) out.add(list.get(i));
        return out;
    }
}
