// Server stand-in (test scope): witnesses of a post (帮他证实, part of domain 4 of
// inventory/server.md). A post that needs witnesses (field witness = how many) waits in
// info_status "4" and goes on line once that many other users vouched for it. A witness is a row of
// table "witnesses": ri_id, uid, content, related_content (id), related_status (its name), realname,
// ctime; the statement is confirmed by the SMS code publicpage/getCode sent to the user's phone.
// The relation kinds and statement texts offered are configuration: data file witness.json.
package bingo.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public final class Witness {

    /** Info status of a post that waits for its witnesses. */
    static final String WAITING = "4";

    private Witness() {
    }

    /** Whether others may open post p: on line, or waiting for witnesses. */
    static boolean open(JsonObject p) {
        return Feed.shown(p) || WAITING.equals(Store.str(p, "info_status")) && !"1".equals(Store.str(p, "is_del"));
    }

    /** What the detail page of post p shows the viewer of its witnesses (InfoDetailBean fields). */
    static void detail(JsonObject b, JsonObject p, JsonObject viewer) {
        List<JsonObject> rows = of(Store.str(p, "id"));
        b.addProperty("had_witness", String.valueOf(rows.size()));
        b.addProperty("witness", Store.str(p, "witness") == null ? "0" : Store.str(p, "witness"));
        b.addProperty("btn_type", String.valueOf(btnType(p, viewer)));
        JsonArray wit = new JsonArray();
        for (JsonObject w : rows) {
            JsonObject o = row(w);
            o.addProperty("used_id", Store.str(w, "uid"));
            o.addProperty("realname", Store.str(w, "realname"));
            o.addProperty("auth_type", Store.str(o, "auth_type"));
            wit.add(o);
        }
        b.add("data_wit", wit);
    }

    static void register(StubServer.Routes r) {
        Store s = StubServer.store();
        // the code that confirms a witness statement, sent to the user's bound phone
        r.get("v1_0_0/publicpage/getCode", q -> {
            String phone = Store.str(q.user(), "phone");
            if (phone == null || phone.isEmpty()) throw new Req.Fail("1", "请先绑定手机号");
            s.sendCode(phone, "witness");
            return "";
        });
        // the witness form: relation kinds and statements to choose from
        r.get("v1_0_0/publicpage/bewitness", q -> {
            JsonObject b = list(q, post(q));
            b.add("related_content", s.list("witness_relations"));
            b.add("wit_content", s.list("witness_contents"));
            return b;
        });
        r.post("v1_0_0/publicpage/bewitness", q -> {
            JsonObject p = post(q);
            JsonObject u = q.user();
            if (Store.str(p, "u_id").equals(Store.str(u, "id"))) throw new Req.Fail("1", "不能为自己发布的信息证实");
            if (mine(p, u) != null) throw new Req.Fail("1", "您已帮他证实过");
            String content = q.need("wit_content", "证实内容不能为空"), name = q.need("realname", "真实姓名不能为空");
            String phone = Store.str(u, "phone");
            if (phone == null || phone.isEmpty()) throw new Req.Fail("1", "请先绑定手机号");
            if (!s.checkCode(phone, "witness", q.p("code"))) throw new Req.Fail("1", "验证码错误");
            String related = "";
            for (JsonElement e : s.list("witness_relations")) {
                if (Store.str(e.getAsJsonObject(), "id").equals(q.p("related_content", ""))) related = Store.str(e.getAsJsonObject(), "value");
            }
            JsonObject w = new JsonObject();
            w.addProperty("id", s.nextId());
            w.addProperty("ri_id", Store.str(p, "id"));
            w.addProperty("uid", Store.str(u, "id"));
            w.addProperty("content", content);
            w.addProperty("related_content", q.p("related_content", "0"));
            w.addProperty("related_status", related);
            w.addProperty("realname", name);
            w.addProperty("ctime", Store.now());
            s.table("witnesses").add(w);
            if (WAITING.equals(Store.str(p, "info_status")) && of(Store.str(p, "id")).size() >= Feed.num(p, "witness")) {
                p.addProperty("info_status", Feed.ONLINE);
            }
            return "";
        });
        r.get("v1_0_0/publicpage/listwitness", q -> list(q, post(q)));
    }

    private static JsonObject post(Req q) {
        JsonObject p = Feed.post(q.need("ri_id", "信息不存在"));
        if (p == null || !open(p) && !Store.str(p, "u_id").equals(Store.str(q.user(), "id"))) throw new Req.Fail("1", "信息不存在");
        return p;
    }

    /** WitnessInfoBean: the witnesses and which button the viewer gets (1 ask others, 2 vouched, 3 vouch). */
    private static JsonObject list(Req q, JsonObject p) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject w : of(Store.str(p, "id"))) rows.add(0, row(w));
        JsonObject b = new JsonObject();
        b.addProperty("total", String.valueOf(rows.size()));
        b.addProperty("share_title", Store.str(p, "title"));
        b.addProperty("is_normal", 1);
        b.addProperty("btn_type", btnType(p, q.user()));
        b.add("listdata", Feed.page(rows, q));
        return b;
    }

    private static int btnType(JsonObject p, JsonObject viewer) {
        return Store.str(p, "u_id").equals(Store.str(viewer, "id")) ? 1 : mine(p, viewer) != null ? 2 : 3;
    }

    private static List<JsonObject> of(String riId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject w : StubServer.store().table("witnesses")) if (riId.equals(Store.str(w, "ri_id"))) out.add(w);
        return out;
    }

    private static JsonObject mine(JsonObject p, JsonObject user) {
        for (JsonObject w : of(Store.str(p, "id"))) if (Store.str(user, "id").equals(Store.str(w, "uid"))) return w;
        return null;
    }

    private static JsonObject row(JsonObject w) {
        JsonObject o = Mission.person(StubServer.store().users.get(Store.str(w, "uid")));
        o.addProperty("content", Store.str(w, "content"));
        o.addProperty("related_status", Store.str(w, "related_status"));
        o.addProperty("ctime", Store.str(w, "ctime"));
        return o;
    }
}
