/*
 * Keeps user session data in two private SharedPreferences files. The general store holds strings,
 * booleans, Gson-serialised objects, the token and its MD5, while the read store holds the country
 * and per-user read flags. Objects are keyed by their class simple name, so the saved LoginBean is
 * read back by class and feeds getUserId, the phone, name and WeChat helpers and the read-flag
 * keys. Every accessor reaches its file through get, which falls back to the top activity when the
 * context is null, and saving the token also stores its MD5.
 */
package com.quaviRo.bingo.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import cn.dujc.core.bridge.ActivityStackUtil;
import cn.dujc.core.util.GsonUtil;
import cn.dujc.core.util.StringUtil;

import com.quaviRo.bingo.entity.LoginBean;

import java.security.MessageDigest;

public class PreferencesUtils {

    private static final String PRE_STORE = "PRE_STORE";
    private static final String KEY_PHONE = "user_phone";
    /**
     * token
     */
    private static final String KEY_TOKEN = "token";
    private static final String KEY_TOKEN_MD5 = "token_md5";
    public static final String CHARSET_UTF8 = "UTF-8";
    public static final String READ_STORE = "READ_STORE";
    private static final String KEY_READ_ID = "read_id_";
    private static final String KEY_COUNTRY = "key_country";

    /**
     * Opens the named file from the application context, so every caller with any activity or a
     * null context shares the same data.
     */
    private static SharedPreferences get(Context context, String name) {
        if (context == null) {
            context = ActivityStackUtil.getInstance().topActivity();
        }
        return context.getApplicationContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * Builds a lowercase hex digest by masking each byte to 0..255 and left-padding single digits,
     * e.g. byte 0x0A gives "0a", for 32 characters in all; getBytes uses the platform default
     * charset rather than CHARSET_UTF8, and on any exception (a null value included) the buffer
     * built so far is returned, which is "" for null.
     */
    public static String getMD5(String value) {
        StringBuffer sb = new StringBuffer();
        try {
            byte[] result = null;
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(value.getBytes());
            result = digest.digest();
            for (int i = 0; i < result.length; i++) {
                String hex = Integer.toHexString(0xFF & result[i]);
                if (hex.length() == 1) {
                    sb.append('0');
                }
                sb.append(hex);
            }
        } catch (Exception e) {
        }
        return sb.toString();
    }

    public static void saveCountry(Context context, String country) {
        get(context, READ_STORE).edit().putString(KEY_COUNTRY, country).apply();
    }

    public static String getCountry(Context context) {
        return get(context, READ_STORE).getString(KEY_COUNTRY, "");
    }

    /**
     * The key joins the item id and the logged-in user id, e.g. id "42" and user "7" give
     * "read_id_42_7", so flags are kept per user; with no login the suffix is empty, giving
     * "read_id_42_".
     */
    public static void saveRead(Context context,String id){
        get(context, READ_STORE).edit().putBoolean(new StringBuilder(KEY_READ_ID)
                .append(id).append("_").append(PreferencesUtils.getUserId(context)).toString(),true).apply();
    }

    public static boolean getIsRead(Context context,String id){
        return get(context, READ_STORE).getBoolean(new StringBuilder(KEY_READ_ID)
                .append(id).append("_").append(PreferencesUtils.getUserId(context)).toString(), false);
    }


    private static SharedPreferences get(Context context) {
        return get(context, PRE_STORE);
    }

    public static String getData(Context context, String key) {
        return getData(context, key, "");
    }

    public static String getData(Context context, String key, String defValue) {
        return get(context).getString(key, defValue);
    }

    public static void saveData(Context context, String key, String value) {
        get(context).edit().putString(key, value).apply();
    }

    public static void saveBoolean(Context context, String key, boolean value) {
        get(context).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return get(context).getBoolean(key, defValue);
    }

    /**
     * A null object is ignored because its key is derived from its class.
     */
    public static void saveObject(Context context, Object obj) {
        if (obj == null) {
            return;
        }
        saveObject(context, obj.getClass().getSimpleName(), obj);
    }

    public static void saveObject(Context context, String key, Object obj) {
        saveData(context, key, GsonUtil.toJsonString(obj));
    }

    /**
     * Writing a null string through putString removes the key, so a later getObject for this class
     * reads the "" default.
     */
    public static void cleanObject(Context context, Class cls) {
        if (cls == null || context == null) {
            return;
        }
        saveData(context, cls.getSimpleName(), null);
    }

    public static <T> T getObject(Context context, Class<T> cls) {
        if (cls == null) {
            return null;
        }
        return getObject(context, cls.getSimpleName(), cls);
    }

    public static <T> T getObject(Context context, String key, Class<T> cls) {
        return GsonUtil.fromJson(getData(context, key), cls);
    }

    public static LoginBean getLoginUser(Context context) {
        return getObject(context, LoginBean.class);
    }

    /**
     * Returns "" when there is no saved user or the user has no id, so read-flag keys never
     * contain "null".
     */
    public static String getUserId(Context context) {
        LoginBean user = getLoginUser(context);
        if (user == null || user.getId() == null) {
            return "";
        }
        return user.getId();
    }

    public static void saveToken(Context context, String token) {
        saveData(context, KEY_TOKEN, token);
        saveTokenMD5(context);
    }

    /**
     * Reads the token back from storage, so it must run after the token is saved; apply updates
     * the in-memory values at once, so the new token is seen.
     */
    public static void saveTokenMD5(Context context) {
        saveData(context, KEY_TOKEN_MD5, getMD5(getToken(context)));
    }

    /**
     * Falls back to hashing the current token when no MD5 is stored; the following saveTokenMD5
     * recomputes the same value and stores it for later calls.
     */
    public static String getTokenMD5(Context context) {
        String tokenMD5 = getData(context, KEY_TOKEN_MD5, "");
        if (TextUtils.isEmpty(tokenMD5)) {
            tokenMD5 = getMD5(getToken(context));
            saveTokenMD5(context);
        }
        return tokenMD5;
    }

    public static String getToken(Context context) {
        return getData(context, KEY_TOKEN, "");
    }

    public static void savePhoneByKey(Context context, String phone) {
        saveData(context, KEY_PHONE, phone);
    }

    public static String getPhoneByKey(Context context) {
        return getData(context, KEY_PHONE, "");
    }

    /**
     * Creates a fresh LoginBean when none is saved, so calling this before login writes a
     * LoginBean holding only the phone fields.
     */
    public static void savePhone(Context context, String phone) {
        LoginBean user = getLoginUser(context);
        if (user == null) {
            user = new LoginBean();
        }
        user.setPhone2(phone);
        // phone2 keeps the full number that getPhone returns, while phone keeps the starred form
        // used for display; a null input stores null and "".
        user.setPhone(phone == null ? "" : StringUtil.replaceRange(phone,3,-3,"*").toString());
        saveObject(context,user);
    }

    /**
     * Prefers the full number on the saved user and falls back to the value stored under KEY_PHONE
     * when there is no user or its number is empty.
     */
    public static String getPhone(Context context) {
        String phone = "";
        LoginBean user = getLoginUser(context);
        if (user != null) {
            phone = user.getPhone2();
            if (TextUtils.isEmpty(phone)) {
                phone = getPhoneByKey(context);
            }
        } else {
            phone = getPhoneByKey(context);
        }
        return phone;
    }

    public static String getRealName(Context context){
        String realName = "";
        LoginBean user = getLoginUser(context);
        if (user != null) {
            realName = user.getRealname();
            if (TextUtils.isEmpty(realName)){
                realName = "";
            }
        }
        return realName;
    }

    //混淆手机号，手机显示使用
    public static String getMixPhone(Context context) {
        // Returns the label "未绑定" both when no user is saved and when the user's masked number is
        // empty.
        String phone = "";
        LoginBean user = getLoginUser(context);
        if (user != null) {
            phone = user.getPhone();
            if (TextUtils.isEmpty(phone)) {
                phone = "未绑定";
            }
        } else {
            phone = "未绑定";
        }
        return phone;
    }

    /**
     * Returns "" rather than null when there is no user or no union id.
     */
    public static String getWechatId(Context context){
        String id = "";
        LoginBean user = getLoginUser(context);
        if (user != null && user.getWechat_unionid() != null){
            id = user.getWechat_unionid();
        }
        return id;
    }
}
