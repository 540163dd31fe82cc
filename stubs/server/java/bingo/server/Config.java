// Server stand-in (test scope): domain 3 of inventory/server.md, configuration served from the data
// file (categories, settings, config values, agreements, splash ad, version, home notices, marquee
// texts) plus the per-user parts: notices seen, the daily task ping, badge counters, floating ad.
package bingo.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.List;

public final class Config {

    /** The RedSignBean counters; other domains keep them in the user row's "badges". */
    private static final String[] BADGES = {"red_num", "total_numa", "total_numb", "total_num_ordertake",
            "total_num_release", "total_numd", "total_numa_1", "total_numa_2", "total_numb_1", "total_numb_2",
            "total_numb_3", "total_numc_1", "total_num_voucher", "wait_refund_num", "total_numd_1", "total_numd_2",
            "total_numd_3"};

    private Config() {
    }

    static void register(StubServer.Routes r) {
        Store s = StubServer.store();
        // splash ad of the launcher: the newest advert, none when the data file has none
        r.getOpen("v1_0_0/advert/index", q -> s.list("adverts").isEmpty() ? null : s.list("adverts").get(s.list("adverts").size() - 1));
        // floating gift ad of MainActivity: the newest gift a merchant put on a voucher (table "gifts")
        r.get("v1_0_1/voucher/show_drogue", q -> {
            List<JsonObject> gifts = s.table("gifts");
            for (int i = gifts.size() - 1; i >= 0; i--) {
                if (!"1".equals(Store.str(gifts.get(i), "is_del"))) return gifts.get(i);
            }
            return null;
        });
        // the newest version (highest version_code) released for the platform
        r.postOpen("v1_0_0/AppVersion/lastVersion", q -> {
            JsonObject last = null;
            for (JsonElement e : s.list("versions")) {
                JsonObject v = e.getAsJsonObject();
                if (q.p("platform", "android").equals(Store.str(v, "platform")) && (last == null
                        || Integer.parseInt(Store.str(v, "version_code")) > Integer.parseInt(Store.str(last, "version_code")))) last = v;
            }
            return last;
        });
        r.getOpen("v1_0_0/RuleAgreement/ruleAgreementTitle", q -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : s.list("agreements")) {
                JsonObject a = new JsonObject();
                a.add("id", e.getAsJsonObject().get("id"));
                a.add("title", e.getAsJsonObject().get("title"));
                out.add(a);
            }
            return out;
        });
        // read raw by the app (Call<String>): the page itself, by id or else by type
        r.getOpen("v1_0_0/RuleAgreement/ruleAgreementView", q -> {
            for (JsonElement e : s.list("agreements")) {
                JsonObject a = e.getAsJsonObject();
                if (q.p("id") != null && !q.p("id").isEmpty() ? q.p("id").equals(Store.str(a, "id")) : q.p("type", "").equals(Store.str(a, "type"))) {
                    return new StubServer.Raw("text/html; charset=utf-8", "<html><head><meta charset=\"utf-8\"><title>"
                            + Store.str(a, "title") + "</title></head><body>" + Store.str(a, "content") + "</body></html>");
                }
            }
            throw new Req.Fail("1", "协议不存在");
        });
        r.getOpen("v1_0_0/common/getSettingValue", q -> pick(s.data.getAsJsonObject("settings"), q.p("name", "")));
        r.get("v1_0_0/common/getConfigValue", q -> pick(s.data.getAsJsonObject("config"), q.p("name", "")));
        // top-level categories of a module, each with its sub_data and thr_data; type=ncov: the board's own tree
        r.get("v1_0_0/common/classifyAllAjax", q -> tree(s, q.p("module", "1"), q.p("type", ""), "0", 0));
        r.get("v1_0_0/common/classifyAjax", q -> tree(s, q.p("module", "1"), "", "0", 0));
        r.get("v1_0_0/common/classifySubAjax", q -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : s.list("categories")) {
                JsonObject c = e.getAsJsonObject();
                if (q.p("pfid", "").equals(Store.str(c, "pfid"))) out.add(c);
            }
            return out;
        });
        // marquee texts of the home page; an entry with a province shows only there
        r.get("v1_0_0/publicpage/gettitlebar", q -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : s.list("title_bar")) {
                String p = Store.str(e.getAsJsonObject(), "province");
                if (p == null || p.equals(q.p("province"))) out.add(e);
            }
            return out;
        });
        // the notices of a platform this user has not marked seen; n_str lists their ids
        r.get("v1_0_0/MsgCenter/getHomeNotice", q -> {
            JsonArray seen = seen(q.user());
            JsonArray list = new JsonArray();
            StringBuilder ids = new StringBuilder();
            for (JsonElement e : s.list("notices")) {
                JsonObject n = e.getAsJsonObject();
                if (!q.p("platform", "5").equals(Store.str(n, "platform")) || seen.contains(n.get("id"))) continue;
                list.add(n);
                ids.append(ids.length() == 0 ? "" : ",").append(Store.str(n, "id"));
            }
            JsonObject b = new JsonObject();
            b.add("data", list);
            b.addProperty("n_str", ids.toString());
            return b;
        });
        r.get("v1_0_0/MsgCenter/getSetNotice", q -> {
            for (String id : q.p("n_str", "").split(",")) {
                if (!id.trim().isEmpty() && !seen(q.user()).contains(new com.google.gson.JsonPrimitive(id.trim()))) {
                    seen(q.user()).add(id.trim());
                }
            }
            return "";
        });
        // daily task ping on every resume: records the day the user was last active
        r.get("v1_0_0/publicpage/finishtask", q -> {
            q.user().addProperty("task_day", Store.now().substring(0, 10));
            return "";
        });
        r.get("v1_0_4/publicpage/redsign", q -> {
            JsonObject kept = q.user().has("badges") ? q.user().getAsJsonObject("badges") : new JsonObject();
            JsonObject b = new JsonObject();
            for (String k : BADGES) b.addProperty(k, kept.has(k) ? kept.get(k).getAsInt() : 0);
            return b;
        });
    }

    private static JsonArray seen(JsonObject u) {
        if (!u.has("notices_seen")) u.add("notices_seen", new JsonArray());
        return u.getAsJsonArray("notices_seen");
    }

    /** The members of obj named in the comma list (all when it is empty). */
    private static JsonObject pick(JsonObject obj, String names) {
        if (names.trim().isEmpty()) return obj;
        JsonObject out = new JsonObject();
        for (String n : Arrays.asList(names.split(","))) {
            if (obj.has(n.trim())) out.add(n.trim(), obj.get(n.trim()));
        }
        return out;
    }

    /** The categories under pfid as ClassfyBean: level 0 with sub_data, level 1 with thr_data. */
    private static JsonArray tree(Store s, String module, String type, String pfid, int level) {
        JsonArray out = new JsonArray();
        for (JsonElement e : s.list("categories")) {
            JsonObject c = e.getAsJsonObject();
            if (!module.equals(Store.str(c, "module")) || !pfid.equals(Store.str(c, "pfid"))
                    || !type.equals(Store.str(c, "type") == null ? "" : Store.str(c, "type"))) {
                continue;
            }
            JsonObject n = c.deepCopy();
            if (level < 2) n.add(level == 0 ? "sub_data" : "thr_data", tree(s, module, type, Store.str(c, "id"), level + 1));
            out.add(n);
        }
        return out;
    }
}
