// Server stand-in (test scope): domain 1 of inventory/server.md, account, login, phone and settings.
// Login by SMS code (login_type 1) or password (2) issues a token; WeChat sign-in (3) is a sign-in
// service and answers not signed in. SMS codes go through Store.sendCode (the gateway stand-in).
package bingo.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class Account {

    private Account() {
    }

    static void register(StubServer.Routes r) {
        Store s = StubServer.store();
        r.postOpen("general/captcha/loginCaptchaCode", q -> {
            s.sendCode(phone(q, "phone"), "login");
            return "";
        });
        // type 7 bind phone / certification, 8 tip-off
        r.post("general/captcha/captchaCode", q -> {
            s.sendCode(phone(q, "phone"), q.p("type", "7"));
            return "";
        });
        r.postOpen("v1_0_0/login/userLogin", q -> login(s, q));
        r.get("v1_0_0/user/base", q -> userBean(s, q.user()));
        r.get("v1_0_1/user/base", q -> userBean(s, q.user()));
        r.get("v1_0_0/common/get_auth_type", q -> userBean(s, q.user()));
        r.get("v1_0_0/MySetting/getPhone", q -> userBean(s, q.user()));
        r.post("v1_0_0/homePage/updateUser", q -> {
            for (String k : new String[]{"province", "city", "district", "longitude", "latitude"}) {
                if (q.p(k) != null) q.user().addProperty(k, q.p(k));
            }
            return "";
        });
        // type 4 verify the old phone, 5 change password (both to the user's phone), 6 the new phone
        r.get("v1_0_0/MySetting/getCode", q -> {
            String type = q.need("type", "类型不能为空");
            if ("6".equals(type)) {
                String phone = phone(q, "new_phone");
                if (s.userByPhone(phone) != null) throw new Req.Fail("1", "该手机号已被绑定");
                s.sendCode(phone, type);
            } else {
                s.sendCode(ownPhone(q), type);
            }
            return "";
        });
        r.get("v1_0_0/MySetting/checkCode", q -> {
            if (!s.checkCode(ownPhone(q), "4", q.p("code"))) throw new Req.Fail("1", "验证码错误");
            q.user().addProperty("phone_checked", true);
            return "";
        });
        r.post("v1_0_0/MySetting/updatePassword", q -> {
            String password = q.need("password", "密码不能为空");
            if (!s.checkCode(ownPhone(q), "5", q.p("code"))) throw new Req.Fail("1", "验证码错误");
            q.user().addProperty("password", Store.sha256(password));
            return "";
        });
        r.post("v1_0_0/MySetting/updatePhone", q -> {
            String phone = phone(q, "new_phone");
            if (!q.user().has("phone_checked")) throw new Req.Fail("1", "请先验证原手机号");
            if (s.userByPhone(phone) != null) throw new Req.Fail("1", "该手机号已被绑定");
            if (!s.checkCode(phone, "6", q.p("code"))) throw new Req.Fail("1", "验证码错误");
            q.user().addProperty("phone", phone);
            q.user().remove("phone_checked");
            return "";
        });
        r.post("v1_0_0/user/bindingPhone", q -> {
            String phone = phone(q, "phone");
            JsonObject other = s.userByPhone(phone);
            if (other != null && other != q.user()) throw new Req.Fail("1", "该手机号已被绑定");
            if (!s.checkCode(phone, "7", q.p("code"))) throw new Req.Fail("1", "验证码错误");
            q.user().addProperty("phone", phone);
            if (q.p("wechat_unionid") != null && !q.p("wechat_unionid").isEmpty()) {
                q.user().addProperty("wechat_unionid", q.p("wechat_unionid"));
            }
            return "";
        });
        r.get("v1_0_0/MySetting/loginOut", q -> {
            s.tokens.remove(q.p("token"));
            return "";
        });
    }

    private static String phone(Req q, String name) {
        String phone = q.need(name, "手机号不能为空").trim();
        if (!phone.matches("1\\d{10}")) throw new Req.Fail("1", "手机号格式不正确");
        return phone;
    }

    private static String ownPhone(Req q) {
        String phone = Store.str(q.user(), "phone");
        if (phone == null || phone.isEmpty()) throw new Req.Fail("1", "请先绑定手机号");
        return phone;
    }

    private static JsonObject login(Store s, Req q) {
        String type = q.p("login_type", "");
        if ("3".equals(type)) throw new Req.Fail("1", "微信登录不可用");
        String phone = phone(q, "phone");
        JsonObject u = s.userByPhone(phone);
        boolean register = false;
        if ("1".equals(type)) {
            if (!s.checkCode(phone, "login", q.p("code"))) throw new Req.Fail("1", "验证码错误");
            if (u == null) {
                u = newUser(s, phone);
                register = true;
            }
        } else if ("2".equals(type)) {
            String password = q.need("password", "密码不能为空");
            if (u == null || !Store.sha256(password).equals(Store.str(u, "password"))) {
                throw new Req.Fail("1", "手机号或密码错误");
            }
        } else {
            throw new Req.Fail("1", "登录方式不正确");
        }
        for (String k : new String[]{"province", "city", "district", "longitude", "latitude", "model_type", "system_version", "app_version"}) {
            String v = q.p(k);
            if (v != null && !v.isEmpty()) u.addProperty(k, v);
        }
        JsonObject b = new JsonObject();
        for (String k : new String[]{"id", "phone", "nickname", "avatar", "auth_type", "realname", "province", "city",
                "district", "latitude", "longitude", "wechat_unionid"}) {
            b.add(k, u.get(k));
        }
        b.addProperty("phone2", Store.str(u, "phone"));
        b.addProperty("token", s.issueToken(u));
        b.addProperty("register", register);
        return b;
    }

    private static JsonObject newUser(Store s, String phone) {
        JsonObject u = new JsonObject();
        u.addProperty("id", s.nextId());
        u.addProperty("phone", phone);
        u.addProperty("user_key", Store.hex(8));
        u.addProperty("nickname", "用户" + phone.substring(phone.length() - 4));
        u.addProperty("avatar", "");
        u.addProperty("realname", "");
        u.addProperty("sex", "");
        u.addProperty("company", "");
        u.addProperty("profession", "");
        u.addProperty("profile", "");
        u.addProperty("age_label", 0);
        u.addProperty("industry", 0);
        u.addProperty("auth_type", 1); // 1 not certified, 2 personal, 3 company
        u.addProperty("nickname_status", "0");
        u.addProperty("times", "0");
        u.addProperty("personal_auth", 0);
        u.addProperty("bus_auth", 0);
        u.addProperty("money", "0.00");
        u.addProperty("wechat_unionid", "");
        u.addProperty("create_time", Store.now());
        u.add("labels", new JsonArray());
        s.users.put(Store.str(u, "id"), u);
        return u;
    }

    /** The user as UserBean (inventory/server.md section 3); password only tells whether one is set. */
    static JsonObject userBean(Store s, JsonObject u) {
        JsonObject b = new JsonObject();
        for (String k : new String[]{"id", "phone", "nickname", "avatar", "realname", "sex", "company", "profession",
                "profile", "age_label", "industry", "auth_type", "personal_auth", "bus_auth", "personal_remark",
                "bus_remark", "nickname_status", "times", "wechat_unionid", "province", "city", "district"}) {
            if (u.has(k)) b.add(k, u.get(k));
        }
        b.addProperty("primary_phone", Store.str(u, "phone"));
        b.addProperty("password", u.has("password") ? "1" : "");
        b.add("age_label_arr", s.list("age_labels"));
        b.add("industry_arr", s.list("industries"));
        b.addProperty("age_label_name", keyName(s.list("age_labels"), u.get("age_label").getAsInt()));
        b.addProperty("industry_name", keyName(s.list("industries"), u.get("industry").getAsInt()));
        return b;
    }

    private static String keyName(JsonArray arr, int key) {
        for (JsonElement e : arr) {
            if (e.getAsJsonObject().get("key").getAsInt() == key) return e.getAsJsonObject().get("val").getAsString();
        }
        return "";
    }
}
