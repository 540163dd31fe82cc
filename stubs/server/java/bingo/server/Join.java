// Server stand-in (test scope): a reader signs up to a post that takes sign-ups (collect_user "2",
// the 参与 button of InfoDetailActivity); a row of table "joins" (flag 0, not contacted yet) that
// the publisher sees and marks through MyPublish's joinList / updateJoinFlag.
package bingo.server;

import com.google.gson.JsonObject;

public final class Join {

    private Join() {
    }

    static void register(StubServer.Routes r) {
        Store s = StubServer.store();
        r.post("v1_0_0/publicpage/releaseJoin", q -> {
            JsonObject p = Feed.post(q.p("ri_id", ""));
            if (p == null || !Feed.shown(p)) throw new Req.Fail("1", "信息不存在或已下架");
            if (!"2".equals(Store.str(p, "collect_user"))) throw new Req.Fail("1", "该信息不接受报名");
            JsonObject j = new JsonObject();
            j.addProperty("id", s.nextId());
            j.addProperty("ri_id", Store.str(p, "id"));
            j.addProperty("u_id", Store.str(q.user(), "id"));
            j.addProperty("name", q.p("name", ""));
            j.addProperty("phone", q.need("phone", "请输入联系方式"));
            j.addProperty("leave", q.p("leave", ""));
            j.addProperty("flag", "0");
            j.addProperty("ctime", Store.now());
            s.table("joins").add(j);
            return "";
        });
    }
}
