// Server stand-in (test scope): domain 13 of inventory/server.md, the wallet. The balance is the user
// row's "money" and its history the rows of Pay's table "funds"; withdraw accounts (table "accounts":
// type 1 bank card, 2 Alipay) are added after an SMS code; a withdrawal (table "withdrawals") takes
// the money out of the balance at once and waits for review. Also the invoices made from paid
// orders (table "invoices"; each invoiced order row keeps its "invoice_id"). Banks, the amount that
// needs a certified user and the invoice content come from stubs/server/data/wallet.json.
package bingo.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

public final class Wallet {

    private static final int PAGE_SIZE = 10;
    /** The invoice screens load 8 rows a page. */
    private static final int INVOICE_PAGE_SIZE = 8;

    private Wallet() {
    }

    static void register(StubServer.Routes r) {
        Store s = StubServer.store();
        r.get("v1_0_0/Recharge/getAccount", q -> {
            q.extra.addProperty("money", Pay.balance(q.user()).toPlainString());
            return "";
        });
        // pay_type 0 all, 1 income, 2 outcome; newest first
        r.get("v1_0_0/transDetails/transDetailsLists", q -> {
            String type = q.p("pay_type", "0");
            JsonArray out = new JsonArray();
            for (JsonObject f : page(mine(s.table("funds"), q.user(), f -> "0".equals(type) || type.equals(Store.str(f, "type"))), q)) {
                out.add(fund(f));
            }
            return out;
        });
        r.get("v1_0_0/transDetails/transDetailsView", q -> fund(own(s.table("funds"), q.user(), q.p("id", ""), "账单不存在")));
        // the newest account of the type, with the balance and the certification threshold on top
        r.get("v1_0_0/DrawMoney/getAccount", q -> {
            q.extra.addProperty("money", Pay.balance(q.user()).toPlainString());
            q.extra.addProperty("cash_withdrawal_certification", Store.str(s.data, "cash_withdrawal_certification"));
            List<JsonObject> list = mine(s.table("accounts"), q.user(), a -> q.p("type", "1").equals(Store.str(a, "type")));
            return list.isEmpty() ? null : list.get(0);
        });
        r.get("v1_0_0/DrawMoney/getBankCard", q -> mine(s.table("accounts"), q.user(), a -> q.p("type", "1").equals(Store.str(a, "type"))));
        // the bank a card number belongs to, by its leading digits
        r.get("v1_0_0/DrawMoney/getBank", q -> {
            JsonArray out = new JsonArray();
            out.add(bank(s, q.need("card_number", "请输入银行卡号")));
            return out;
        });
        r.get("v1_0_0/DrawMoney/bankCardCode", q -> {
            String phone = Store.str(q.user(), "phone");
            if (phone == null || phone.isEmpty()) throw new Req.Fail("1", "请先绑定手机号");
            s.sendCode(phone, "bankcard");
            return "";
        });
        r.post("v1_0_0/DrawMoney/addBankCard", q -> {
            String number = q.need("card_number", "请输入银行卡号").replace(" ", "");
            JsonObject b = bank(s, number);
            if (!s.checkCode(Store.str(q.user(), "phone"), "bankcard", q.p("code"))) throw new Req.Fail("1", "验证码错误");
            b.addProperty("card_number", number);
            b.addProperty("account", Store.str(q.user(), "realname"));
            addAccount(s, q.user(), "1", b);
            return "";
        });
        r.get("v1_0_0/DrawMoney/aliPayCardCode", q -> {
            s.sendCode(phone(q), "alipay");
            return "";
        });
        r.get("v1_0_0/DrawMoney/addAliPayCard", q -> {
            JsonObject a = new JsonObject();
            a.addProperty("card_number", q.need("card_number", "请输入支付宝账号").trim());
            a.addProperty("account", q.need("account", "请输入真实姓名").trim());
            if (!s.checkCode(phone(q), "alipay", q.p("code"))) throw new Req.Fail("1", "验证码错误");
            addAccount(s, q.user(), "2", a);
            return "";
        });
        r.post("v1_0_0/DrawMoney/addDrawMoney", q -> {
            JsonObject user = q.user();
            JsonObject a = own(s.table("accounts"), user, q.p("bc_id", ""), "请选择提现账户");
            BigDecimal money = Pay.money(q.need("money", "请输入提现金额"));
            JsonObject config = s.data.getAsJsonObject("config");
            if (money.compareTo(Pay.money(Store.str(config, "cash_withdrawal_low"))) < 0) {
                throw new Req.Fail("1", "提现金额不能低于" + Store.str(config, "cash_withdrawal_low") + "元");
            }
            if (money.compareTo(Pay.money(Store.str(config, "cash_withdrawal_high"))) > 0) {
                throw new Req.Fail("1", "单次提现不能超过" + Store.str(config, "cash_withdrawal_high") + "元");
            }
            String certified = Store.str(s.data, "cash_withdrawal_certification");
            if (money.compareTo(Pay.money(certified)) > 0 && !"2".equals(Store.str(user, "personal_auth"))) {
                throw new Req.Fail("1", "首次提现超过" + certified + "元需要进行身份认证");
            }
            JsonObject w = new JsonObject();
            w.addProperty("id", s.nextId());
            Pay.move(user, money.negate(), "提现", "TX" + Store.str(w, "id"));
            w.addProperty("uid", Store.str(user, "id"));
            w.add("type", a.get("type"));
            w.addProperty("money", money.toPlainString());
            w.addProperty("status", "审核中");
            w.addProperty("remark", "");
            w.add("bank_name", a.get("bank_name"));
            // a bank card shows as its last four digits
            String number = Store.str(a, "card_number");
            w.addProperty("card_number", "1".equals(Store.str(a, "type")) ? number.substring(Math.max(0, number.length() - 4)) : number);
            w.add("img_url", a.get("img_url"));
            w.add("account", a.get("account"));
            w.addProperty("create_time", Store.now());
            w.addProperty("check_time", "");
            s.table("withdrawals").add(w);
            return "";
        });
        // type 0 all, 1 bank card, 2 Alipay; newest first
        r.get("v1_0_0/DrawMoney/drawMoneyLog", q -> {
            String type = q.p("type", "0");
            return page(mine(s.table("withdrawals"), q.user(), w -> "0".equals(type) || type.equals(Store.str(w, "type"))), q);
        });
        // invoices: the user's paid orders not on an invoice yet, then the invoice made of some of them
        r.get("v1_0_0/invoice/orderLists", q -> {
            JsonArray out = new JsonArray();
            for (JsonObject o : page(mine(s.table("orders"), q.user(), o -> "1".equals(Store.str(o, "status")) && !o.has("invoice_id")), q, INVOICE_PAGE_SIZE)) {
                out.add(invoiceOrder(s, o));
            }
            return out;
        });
        r.post("v1_0_0/invoice/add", q -> {
            JsonObject user = q.user();
            List<JsonObject> orders = new ArrayList<>();
            BigDecimal price = BigDecimal.ZERO;
            for (String code : q.need("orders_code", "请选择订单").split(",")) {
                JsonObject o = Pay.find(code.trim());
                if (o == null || !Store.str(o, "uid").equals(Store.str(user, "id")) || !"1".equals(Store.str(o, "status"))) {
                    throw new Req.Fail("1", "订单不存在");
                }
                if (o.has("invoice_id")) throw new Req.Fail("1", "订单已开票");
                orders.add(o);
                price = price.add(Pay.money(Store.str(o, "price")));
            }
            String type = q.p("type", "2");
            JsonObject v = new JsonObject();
            v.addProperty("id", s.nextId());
            v.addProperty("uid", Store.str(user, "id"));
            v.addProperty("type", type);
            v.addProperty("title", q.need("title", "发票抬头不能为空"));
            v.addProperty("duty_paragraph", "1".equals(type) ? q.need("duty_paragraph", "请输入税号") : "");
            v.addProperty("email", q.need("email", "请填入正确的邮箱"));
            v.addProperty("price", price.toPlainString());
            v.addProperty("status", "开票中");
            v.addProperty("create_time", Store.now());
            for (JsonObject o : orders) o.addProperty("invoice_id", Store.str(v, "id"));
            s.table("invoices").add(v);
            return "";
        });
        r.get("v1_0_0/invoice/lists", q -> page(mine(s.table("invoices"), q.user(), v -> true), q, INVOICE_PAGE_SIZE));
        r.get("v1_0_0/invoice/view", q -> own(s.table("invoices"), q.user(), q.p("id", ""), "发票不存在"));
        r.get("v1_0_0/invoice/orders", q -> {
            String id = Store.str(own(s.table("invoices"), q.user(), q.p("id", ""), "发票不存在"), "id");
            JsonArray out = new JsonArray();
            for (JsonObject o : page(mine(s.table("orders"), q.user(), o -> id.equals(Store.str(o, "invoice_id"))), q, INVOICE_PAGE_SIZE)) {
                out.add(invoiceOrder(s, o));
            }
            return out;
        });
    }

    /** The user's rows of a table that pass the filter, newest first. */
    private static List<JsonObject> mine(List<JsonObject> table, JsonObject user, Predicate<JsonObject> filter) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : table) {
            if (Store.str(user, "id").equals(Store.str(row, "uid")) && filter.test(row)) out.add(0, row);
        }
        return out;
    }

    /** The user's row of a table with this id, or a refusal with msg. */
    private static JsonObject own(List<JsonObject> table, JsonObject user, String id, String msg) {
        for (JsonObject row : table) {
            if (id.equals(Store.str(row, "id")) && Store.str(user, "id").equals(Store.str(row, "uid"))) return row;
        }
        throw new Req.Fail("1", msg);
    }

    /** The page (from 1) of the rows the request asks for. */
    private static List<JsonObject> page(List<JsonObject> rows, Req q) {
        return page(rows, q, PAGE_SIZE);
    }

    private static List<JsonObject> page(List<JsonObject> rows, Req q, int size) {
        int page = Math.max(1, Integer.parseInt(q.p("page", "1")));
        int from = Math.min(rows.size(), (page - 1) * size);
        return rows.subList(from, Math.min(rows.size(), from + size));
    }

    /** A row of Pay's table "funds" as FundDetailBean. */
    private static JsonObject fund(JsonObject f) {
        JsonObject b = new JsonObject();
        b.add("id", f.get("id"));
        b.add("u_id", f.get("uid"));
        b.addProperty("pay_type", "1".equals(Store.str(f, "type")) ? "收入" : "支出");
        b.add("trans_type", f.get("title"));
        b.add("pay_price", f.get("money"));
        b.add("left_money", f.get("balance"));
        b.add("create_time", f.get("time"));
        b.add("orders_code", f.get("orders_code"));
        b.addProperty("order_pay_type", "余额");
        b.addProperty("remark", "交易成功");
        return b;
    }

    /** The bank of the data file whose card numbers start with one of its prefixes. */
    private static JsonObject bank(Store s, String number) {
        String digits = number.replace(" ", "");
        if (digits.matches("\\d{16,19}")) {
            for (JsonElement e : s.list("banks")) {
                for (JsonElement prefix : e.getAsJsonObject().getAsJsonArray("prefixes")) {
                    if (digits.startsWith(prefix.getAsString())) {
                        JsonObject b = new JsonObject();
                        b.add("bank_name", e.getAsJsonObject().get("bank_name"));
                        b.add("bank_abbreviation", e.getAsJsonObject().get("bank_abbreviation"));
                        b.add("img_url", e.getAsJsonObject().get("img_url"));
                        b.addProperty("card_number", digits);
                        return b;
                    }
                }
            }
        }
        throw new Req.Fail("1", "请输入正确的银行卡号");
    }

    private static String phone(Req q) {
        String phone = q.need("phone", "请输入手机号").trim();
        if (!phone.matches("1\\d{10}")) throw new Req.Fail("1", "手机号格式不正确");
        return phone;
    }

    private static void addAccount(Store s, JsonObject user, String type, JsonObject a) {
        for (JsonObject old : mine(s.table("accounts"), user, x -> type.equals(Store.str(x, "type")))) {
            if (Store.str(old, "card_number").equals(Store.str(a, "card_number"))) throw new Req.Fail("1", "该账号已绑定");
        }
        a.addProperty("id", s.nextId());
        a.addProperty("uid", Store.str(user, "id"));
        a.addProperty("type", type);
        a.addProperty("create_time", Store.now());
        s.table("accounts").add(a);
    }

    /** A paid order as InvoiceOrderBeen. */
    private static JsonObject invoiceOrder(Store s, JsonObject o) {
        JsonObject b = new JsonObject();
        b.add("orders_code", o.get("orders_code"));
        b.add("orders_price", o.get("price"));
        b.add("title", s.data.get("invoice_content"));
        b.addProperty("img", "");
        b.add("finish_time", o.get("pay_time"));
        return b;
    }
}
