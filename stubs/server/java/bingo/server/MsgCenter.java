// Server stand-in (test scope): domain 14 of inventory/server.md, the message centre. System notices
// (系统公告) are configuration: the "notices" of the data file, each user keeping which he read
// (user field notice_reads: id -> time) and deleted (notices_deleted). System messages (通知消息) are
// per-user rows of table "sysmsgs" (the AnnouncementMessageBean names; is_read 1 unread, 2 read)
// that other domains create through sysmsg() when something happens to the user.
package bingo.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;

public final class MsgCenter {

    private static final int PAGE = 10;

    private MsgCenter() {
    }

    /**
     * A system message to the user. msgType is the app's message type (e.g. 7 = a move of the
     * balance, which opens the wallet); ordersCode and riId name what it is about, or null.
     */
    public static JsonObject sysmsg(JsonObject user, int msgType, String typeName, String content, String ordersCode, String riId) {
        JsonObject m = new JsonObject();
        m.addProperty("id", Integer.parseInt(StubServer.store().nextId()));
        m.addProperty("uid", Store.str(user, "id"));
        m.addProperty("msg_type", msgType);
        m.addProperty("msg_type_name", typeName);
        m.addProperty("content", content);
        m.addProperty("orders_code", ordersCode);
        m.addProperty("ri_id", riId);
        m.addProperty("ctime", Store.now());
        m.addProperty("is_read", 1);
        StubServer.store().table("sysmsgs").add(m);
        return m;
    }

    static void register(StubServer.Routes r) {
        Store s = StubServer.store();
        r.get("v1_0_0/MsgCenter/getSysmsg", q -> {
            List<JsonObject> list = sysmsgs(s, q.user());
            return Chat.page(list, q, PAGE);
        });
        // the detail, which also marks it read
        r.get("v1_0_0/MsgCenter/viewSysmsg", q -> {
            JsonObject m = ownSysmsg(s, q);
            m.addProperty("is_read", 2);
            return m;
        });
        r.get("v1_0_0/MsgCenter/delSysmsg", q -> {
            s.table("sysmsgs").remove(ownSysmsg(s, q));
            return "";
        });
        r.get("v1_0_0/MsgCenter/getNotice", q -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject n : notices(s, q.user())) list.add(notice(n, q.user()));
            return Chat.page(list, q, PAGE);
        });
        // the detail, which also marks it read
        r.get("v1_0_0/MsgCenter/viewNotice", q -> {
            JsonObject n = ownNotice(s, q);
            JsonObject reads = reads(q.user());
            if (!reads.has(Store.str(n, "id"))) reads.addProperty(Store.str(n, "id"), Store.now());
            return notice(n, q.user());
        });
        r.get("v1_0_0/MsgCenter/delNotice", q -> {
            deleted(q.user()).add(Store.str(ownNotice(s, q), "id"));
            return "";
        });
    }

    static int unreadSysmsgs(Store s, JsonObject user) {
        int n = 0;
        for (JsonObject m : sysmsgs(s, user)) if (m.get("is_read").getAsInt() == 1) n++;
        return n;
    }

    static int unreadNotices(Store s, JsonObject user) {
        int n = 0;
        for (JsonObject m : notices(s, user)) if (!reads(user).has(Store.str(m, "id"))) n++;
        return n;
    }

    /** Marks every system message and notice of the user read. */
    static void readAll(Store s, JsonObject user) {
        for (JsonObject m : sysmsgs(s, user)) m.addProperty("is_read", 2);
        for (JsonObject n : notices(s, user)) {
            if (!reads(user).has(Store.str(n, "id"))) reads(user).addProperty(Store.str(n, "id"), Store.now());
        }
    }

    /** The user's system messages, newest first. */
    private static List<JsonObject> sysmsgs(Store s, JsonObject user) {
        List<JsonObject> out = new ArrayList<>();
        List<JsonObject> rows = s.table("sysmsgs");
        for (int i = rows.size() - 1; i >= 0; i--) {
            if (Store.str(user, "id").equals(Store.str(rows.get(i), "uid"))) out.add(rows.get(i));
        }
        return out;
    }

    private static JsonObject ownSysmsg(Store s, Req q) {
        String id = q.need("id", "消息不存在");
        for (JsonObject m : sysmsgs(s, q.user())) if (id.equals(Store.str(m, "id"))) return m;
        throw new Req.Fail("1", "消息不存在");
    }

    /** The notices of the data file the user has not deleted, newest first. */
    private static List<JsonObject> notices(Store s, JsonObject user) {
        List<JsonObject> out = new ArrayList<>();
        JsonArray all = s.list("notices");
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject n = all.get(i).getAsJsonObject();
            if (!deleted(user).contains(new JsonPrimitive(Store.str(n, "id")))) out.add(n);
        }
        return out;
    }

    private static JsonObject ownNotice(Store s, Req q) {
        String id = q.need("id", "公告不存在");
        for (JsonObject n : notices(s, q.user())) if (id.equals(Store.str(n, "id"))) return n;
        throw new Req.Fail("1", "公告不存在");
    }

    /** A notice as the user sees it: with read_time when he has read it. */
    private static JsonObject notice(JsonObject n, JsonObject user) {
        JsonObject b = new JsonObject();
        for (String k : new String[]{"id", "title", "content", "ctime"}) b.add(k, n.get(k));
        JsonElement read = reads(user).get(Store.str(n, "id"));
        if (read != null) b.add("read_time", read);
        return b;
    }

    private static JsonObject reads(JsonObject user) {
        if (!user.has("notice_reads")) user.add("notice_reads", new JsonObject());
        return user.getAsJsonObject("notice_reads");
    }

    private static JsonArray deleted(JsonObject user) {
        if (!user.has("notices_deleted")) user.add("notices_deleted", new JsonArray());
        return user.getAsJsonArray("notices_deleted");
    }
}
