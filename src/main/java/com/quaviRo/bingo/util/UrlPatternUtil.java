package com.quaviRo.bingo.util;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * Checks and completes the links users type for ads.
 */
public class UrlPatternUtil {

    private static final Pattern HTTP_URL = Pattern.compile("^(https?://)?([\\w-]+\\.)+[\\w-]+(:\\d+)?(/\\S*)?$", Pattern.CASE_INSENSITIVE);

    /**
     * True for a web address, with or without "http://" or "https://", e.g. "www.example.com/a".
     */
    public static boolean isHttpUrl(String text) {
        return !TextUtils.isEmpty(text) && HTTP_URL.matcher(text.trim()).matches();
    }

    /**
     * The address with a scheme, so a WebView can load it: "www.example.com" gives
     * "http://www.example.com". Addresses that have one are returned trimmed.
     */
    public static String patternUrl(String text) {
        if (text == null) {
            return "";
        }
        String url = text.trim();
        if (!url.toLowerCase().startsWith("http://") && !url.toLowerCase().startsWith("https://")) {
            url = "http://" + url;
        }
        return url;
    }
}
