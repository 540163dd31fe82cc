// Server stand-in (test scope): a viewer signs up to an info post whose publisher asked for it
// (collect_user "2", the publish form's 参与 switch) through the detail's JoinUsDialog. A sign-up is a
// row of "joins" (id, ri_id, u_id, name, phone, leave, flag 0 new, ctime), the rows MyPublish lists
// to the publisher.
package bingo.server;

import com.google.gson.JsonObject;

public final class PublishJoin {

    private PublishJoin() {
    }

    static void register(StubServer.Routes r) {
        Store s = StubServer.store();
        r.post("v1_0_0/publicpage/releaseJoin", q -> {
            JsonObject u = q.user();
            JsonObject p = Feed.post(q.need("ri_id", "信息不存在"));
            if (p == null) throw new Req.Fail("1", "信息不存在");
            JsonObject j = new JsonObject();
            j.addProperty("id", s.nextId());
            j.addProperty("ri_id", Store.str(p, "id"));
            j.addProperty("u_id", Store.str(u, "id"));
            j.addProperty("name", q.p("name", ""));
            j.addProperty("phone", q.need("phone", "请输入联系"));
            j.addProperty("leave", q.p("leave", ""));
            j.addProperty("flag", "0");
            j.addProperty("ctime", Store.now());
            s.table("joins").add(j);
            return "";
        });
    }
}
