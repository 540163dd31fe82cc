// Server stand-in (test scope): domain 2 of inventory/server.md, user profile. So far the interest
// labels the login flow asks for (isUserLabel, getLabel, getLabelPage, addUserLabel, delUserLabel);
// the labels themselves are in the data file, each user's choice in its user row.
package bingo.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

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
