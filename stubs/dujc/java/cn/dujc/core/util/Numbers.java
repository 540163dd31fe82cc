// Stand-in for the cn.dujc base library, written from the app's calls: lenient number parsing and formatting.
package cn.dujc.core.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

public final class Numbers {

    private Numbers() {
    }

    public static int stringToInt(String s) {
        return stringToInt(s, 0);
    }

    public static int stringToInt(String s, int def) {
        if (s == null) return def;
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            try {
                return (int) Double.parseDouble(s.trim());
            } catch (NumberFormatException e2) {
                return def;
            }
        }
    }

    public static double stringToDouble(String s) {
        return stringToDouble(s, 0.0);
    }

    public static double stringToDouble(String s, double def) {
        if (s == null) return def;
        try {
            return Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public static String formatDouble(double value, int scale) {
        return BigDecimal.valueOf(value).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }

    public static String formatDouble(String value, int scale) {
        return formatDouble(stringToDouble(value), scale);
    }

    public static String stringMultiply(String a, String b, int scale) {
        BigDecimal left = BigDecimal.valueOf(stringToDouble(a));
        BigDecimal right = BigDecimal.valueOf(stringToDouble(b));
        return left.multiply(right).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }
}
