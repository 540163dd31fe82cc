// Stand-in for the cn.dujc base library, written from the app's calls: string helpers.
package cn.dujc.core.util;

import java.util.Locale;
import java.util.Random;

public final class StringUtil {

    private static final String RANDOM_CHARS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
    private static final Random RANDOM = new Random();

    private StringUtil() {
    }

    public static String concat(Object... parts) {
        StringBuilder builder = new StringBuilder();
        if (parts != null) for (Object part : parts) builder.append(part);
        return builder.toString();
    }

    /** Joins the parts that are neither null nor empty. */
    public static String concatWithSeparate(char separator, Object... parts) {
        StringBuilder builder = new StringBuilder();
        if (parts != null) {
            for (Object part : parts) {
                if (part == null || String.valueOf(part).isEmpty()) continue;
                if (builder.length() > 0) builder.append(separator);
                builder.append(part);
            }
        }
        return builder.toString();
    }

    public static String format(String format, Object... args) {
        return String.format(Locale.getDefault(), format, args);
    }

    public static CharSequence random(int length) {
        StringBuilder builder = new StringBuilder(length);
        for (int i = 0; i < length; i++) builder.append(RANDOM_CHARS.charAt(RANDOM.nextInt(RANDOM_CHARS.length())));
        return builder;
    }

    /** Puts the replacement in place of each char in [start, end); a negative end counts from the end. */
    public static CharSequence replaceRange(CharSequence src, int start, int end, CharSequence replacement) {
        if (src == null) return null;
        int length = src.length();
        if (end < 0) end += length;
        start = Math.max(0, start);
        end = Math.min(length, end);
        if (start >= end) return src;
        StringBuilder builder = new StringBuilder(src.subSequence(0, start));
        for (int i = start; i < end; i++) builder.append(replacement);
        return builder.append(src.subSequence(end, length));
    }

    public static String toString(Object o) {
        return String.valueOf(o);
    }
}
