// Server stand-in (test scope): domain 15 of inventory/server.md, the collect-words game (setWord).
// The activity, its cards, prizes and missions are served configuration (data file collectword.json).
// A mission done today (a row of the table the mission names, by the user, made today, at most
// daily_num a day) gives lottery_num draws, besides free_draws a day; a draw gives one of the cards
// the user holds fewest of. One of every card composes into a set; a prize costs exchange_group
// sets, each set is used once; the conversion needs a receiver, a phone and an address.
// Tables: "word_cards" (uid, card_id, num), "word_sets" (uid, num: sets not yet converted),
// "card_records" (uid, type 2 sent / 3 got, name, create_time), "word_prizes" (my prizes).
package bingo.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

public final class CollectWord {

    private static final SecureRandom RANDOM = new SecureRandom();

    private CollectWord() {
    }

    static void register(StubServer.Routes r) {
        Store s = StubServer.store();
        r.get("v1_0_0/setWord/gwInfo", q -> {
            JsonObject game = game(s, q), me = q.user();
            JsonArray cards = new JsonArray();
            for (JsonElement e : game.getAsJsonArray("cards")) {
                JsonObject c = e.getAsJsonObject().deepCopy();
                c.addProperty("num", String.valueOf(held(s, me, Store.str(c, "id"))));
                cards.add(c);
            }
            q.extra.addProperty("lottery_num", draws(s, game, me));
            q.extra.addProperty("compose_num", fullSets(s, game, me));
            q.extra.addProperty("unex_compose_num", sets(s, me));
            JsonObject b = new JsonObject();
            b.add("gwcard", cards);
            b.add("gwprize", game.get("prizes"));
            return b;
        });
        r.get("v1_0_0/setWord/missionDetail", q -> {
            JsonObject game = game(s, q);
            JsonArray out = new JsonArray();
            for (JsonElement e : game.getAsJsonArray("missions")) {
                JsonObject m = e.getAsJsonObject().deepCopy();
                m.addProperty("record_num", done(s, m, q.user()));
                for (String k : new String[]{"table", "uid_key", "time_key"}) m.remove(k);
                out.add(m);
            }
            return out;
        });
        r.get("v1_0_0/setWord/DrawCard", q -> {
            JsonObject game = game(s, q), me = q.user();
            if (draws(s, game, me) <= 0) throw new Req.Fail("1", "抽卡次数已用完，完成任务可增加抽卡机会");
            List<JsonObject> fewest = new ArrayList<>();
            int min = Integer.MAX_VALUE;
            for (JsonElement e : game.getAsJsonArray("cards")) {
                int n = held(s, me, Store.str(e.getAsJsonObject(), "id"));
                if (n < min) fewest.clear();
                if (n <= min) fewest.add(e.getAsJsonObject());
                min = Math.min(min, n);
            }
            JsonObject card = fewest.get(RANDOM.nextInt(fewest.size()));
            row(s, "word_cards", me, "card_id", Store.str(card, "id")).addProperty("num", held(s, me, Store.str(card, "id")) + 1);
            JsonObject rec = new JsonObject();
            rec.addProperty("uid", Store.str(me, "id"));
            rec.addProperty("type", "3");
            rec.addProperty("name", Store.str(card, "name"));
            rec.addProperty("create_time", Store.now());
            s.table("card_records").add(rec);
            return Store.str(card, "name");
        });
        r.get("v1_0_0/setWord/composeCard", q -> {
            JsonObject game = game(s, q), me = q.user();
            if (fullSets(s, game, me) <= 0) throw new Req.Fail("1", "字卡不全，无法合成");
            for (JsonElement e : game.getAsJsonArray("cards")) {
                String id = Store.str(e.getAsJsonObject(), "id");
                row(s, "word_cards", me, "card_id", id).addProperty("num", held(s, me, id) - 1);
            }
            row(s, "word_sets", me, null, null).addProperty("num", sets(s, me) + 1);
            return "";
        });
        r.get("v1_0_0/setWord/cardRecordLists", q -> {
            game(s, q);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : s.table("card_records")) {
                if (Store.str(q.user(), "id").equals(Store.str(c, "uid")) && q.p("type", "").equals(Store.str(c, "type"))) {
                    JsonObject b = c.deepCopy();
                    for (String k : new String[]{"avatar", "nickname", "auth_type"}) b.add(k, q.user().get(k));
                    rows.add(0, b);
                }
            }
            int size = s.data.get("comment_page_size").getAsInt(), page = Math.max(1, Integer.parseInt(q.p("page", "1")));
            return rows.subList(Math.min(rows.size(), (page - 1) * size), Math.min(rows.size(), page * size));
        });
        r.get("v1_0_0/setWord/exGwprize", q -> prize(s, q.need("id", "奖品不存在")));
        r.get("v1_0_0/setWord/AddexGwprize", q -> {
            JsonObject prize = prize(s, q.need("id", "奖品不存在")), me = q.user();
            String name = q.need("shipping_name", "收件人信息请输入完整"), tel = q.need("shipping_tel", "收件人信息请输入完整");
            String address = q.need("address", "收件人信息请输入完整");
            int cost = Integer.parseInt(Store.str(prize, "exchange_group"));
            if (sets(s, me) < cost) throw new Req.Fail("1", "字卡组数不足，需合成" + cost + "组字卡");
            row(s, "word_sets", me, null, null).addProperty("num", sets(s, me) - cost);
            JsonObject p = prize.deepCopy();
            p.addProperty("prize_id", Store.str(prize, "id"));
            p.addProperty("id", s.nextId());
            p.addProperty("uid", Store.str(me, "id"));
            p.addProperty("gwp_id", q.p("gwp_id", ""));
            p.addProperty("create_time", Store.now());
            p.addProperty("status", 1);
            p.addProperty("shipping_name", name);
            p.addProperty("shipping_tel", tel);
            for (String k : new String[]{"province", "city", "district"}) p.addProperty(k, q.p(k, ""));
            p.addProperty("address", address);
            p.add("tracesList", new JsonArray());
            s.table("word_prizes").add(p);
            return "";
        });
        r.get("v1_0_0/setWord/GetMyPrizeLists", q -> {
            game(s, q);
            JsonArray out = new JsonArray();
            for (JsonObject p : s.table("word_prizes")) if (Store.str(q.user(), "id").equals(Store.str(p, "uid"))) out.add(p);
            return out;
        });
    }

    /** The activity the id names. */
    private static JsonObject game(Store s, Req q) {
        JsonObject game = s.data.getAsJsonObject("collectword");
        if (!Store.str(game, "id").equals(q.p("id"))) throw new Req.Fail("1", "活动不存在");
        return game;
    }

    private static JsonObject prize(Store s, String id) {
        for (JsonElement e : s.data.getAsJsonObject("collectword").getAsJsonArray("prizes")) {
            if (id.equals(Store.str(e.getAsJsonObject(), "id"))) return e.getAsJsonObject();
        }
        throw new Req.Fail("1", "奖品不存在");
    }

    /** The user's row of a table (with key = value when key is given), made on first use. */
    private static JsonObject row(Store s, String table, JsonObject user, String key, String value) {
        for (JsonObject o : s.table(table)) {
            if (Store.str(user, "id").equals(Store.str(o, "uid")) && (key == null || value.equals(Store.str(o, key)))) return o;
        }
        JsonObject o = new JsonObject();
        o.addProperty("uid", Store.str(user, "id"));
        if (key != null) o.addProperty(key, value);
        o.addProperty("num", 0);
        s.table(table).add(o);
        return o;
    }

    private static int held(Store s, JsonObject user, String cardId) {
        return row(s, "word_cards", user, "card_id", cardId).get("num").getAsInt();
    }

    private static int sets(Store s, JsonObject user) {
        return row(s, "word_sets", user, null, null).get("num").getAsInt();
    }

    /** How many sets of one of every card the user could compose now. */
    private static int fullSets(Store s, JsonObject game, JsonObject user) {
        int min = Integer.MAX_VALUE;
        for (JsonElement e : game.getAsJsonArray("cards")) min = Math.min(min, held(s, user, Store.str(e.getAsJsonObject(), "id")));
        return min;
    }

    /** How often the user did the mission today, at most daily_num. */
    private static int done(Store s, JsonObject mission, JsonObject user) {
        String today = Store.now().substring(0, 10);
        int n = 0;
        for (JsonObject o : s.table(Store.str(mission, "table"))) {
            String time = Store.str(o, Store.str(mission, "time_key"));
            if (Store.str(user, "id").equals(Store.str(o, Store.str(mission, "uid_key"))) && time != null && time.startsWith(today)) n++;
        }
        return Math.min(n, mission.get("daily_num").getAsInt());
    }

    /** The draws left today: the free ones and those the missions gave, less the draws made. */
    private static int draws(Store s, JsonObject game, JsonObject user) {
        String today = Store.now().substring(0, 10);
        int n = game.get("free_draws").getAsInt();
        for (JsonElement e : game.getAsJsonArray("missions")) {
            JsonObject m = e.getAsJsonObject();
            n += done(s, m, user) * Integer.parseInt(Store.str(m, "lottery_num"));
        }
        for (JsonObject c : s.table("card_records")) {
            if (Store.str(user, "id").equals(Store.str(c, "uid")) && "3".equals(Store.str(c, "type"))
                    && Store.str(c, "create_time").startsWith(today)) n--;
        }
        return n;
    }
}
