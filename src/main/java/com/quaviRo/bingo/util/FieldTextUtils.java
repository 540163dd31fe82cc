package com.quaviRo.bingo.util;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * Checks and display forms of text fields (phone numbers, e-mail addresses, notices).
 */
public class FieldTextUtils {

    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");

    /**
     * Hides the middle of a phone number: "13812345678" gives "138****5678". Numbers shorter than
     * eight digits are returned unchanged.
     */
    public static String phoneEncrypt(String phone) {
        if (phone == null || phone.length() < 8) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }

    /**
     * The number typed into a phone field without spaces or dashes, e.g. "138 1234-5678" gives
     * "13812345678". Null gives "".
     */
    public static String getPhone(String text) {
        if (text == null) {
            return "";
        }
        return text.replaceAll("[\\s-]", "");
    }

    public static boolean isEmail(String text) {
        return !TextUtils.isEmpty(text) && EMAIL.matcher(text.trim()).matches();
    }

    /**
     * The text on one line: line breaks are removed. Null gives "".
     */
    public static String removeLineFeed(String text) {
        if (text == null) {
            return "";
        }
        return text.replaceAll("[\\r\\n]", "");
    }
}
