package com.quaviRo.bingo.util;

import android.content.res.Resources;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;

import com.pelvovio.bingo.App;

import java.math.BigDecimal;

/**
 * Small helpers for money text, image names and sizes.
 */
public class Utils {

    /**
     * Money with two decimals: "12.5" gives "12.50". Null or empty gives "0.00"; text that is
     * not a number is returned unchanged.
     */
    public static String price(String price) {
        if (TextUtils.isEmpty(price)) {
            return "0.00";
        }
        try {
            return new BigDecimal(price.trim()).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
        } catch (NumberFormatException e) {
            return price;
        }
    }

    public static String price(double price) {
        return new BigDecimal(String.valueOf(price)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /**
     * The id of the image called name, looked up in mipmap first, then drawable. 0 if there is none.
     */
    public static int getImgResourceByName(String name) {
        Resources resources = App.getApp().getResources();
        String packageName = App.getApp().getPackageName();
        int id = resources.getIdentifier(name, "mipmap", packageName);
        if (id == 0) {
            id = resources.getIdentifier(name, "drawable", packageName);
        }
        return id;
    }

    /**
     * A label and its value in two colours, e.g. "订单编号：123" with the label in labelColor.
     */
    public static CharSequence stringDefColor(String label, String value, String labelColor, String valueColor) {
        return Html.fromHtml(String.format("<font color=\"%s\">%s：</font><font color=\"%s\">%s</font>",
                labelColor, label == null ? "" : label, valueColor, value == null ? "" : value));
    }

    public static int dp2px(int dp) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics()) + 0.5f);
    }

    public static float sp2px(int sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, Resources.getSystem().getDisplayMetrics());
    }
}
