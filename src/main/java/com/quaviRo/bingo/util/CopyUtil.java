/*
 * Writes plain text to the system clipboard and reads it back.
 */
package com.quaviRo.bingo.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.quaviRo.bingo.common.toast.QToast;

/**
 * 剪切板工具类
 * */
public class CopyUtil {
	/**
	 * The toast confirming the copy appears only when a clipboard service was obtained; otherwise
	 * the call has no visible effect.
	 */
	public static  void copy(Context context,String str){
        ClipboardManager  cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData  clip  = ClipData.newPlainText(null, str);
        if (cm != null) {
            cm.setPrimaryClip(clip);
            QToast.showToast("复制成功");
        }

    }
    /**
     * Returns the text of the first clip item. Returns null when there is no clipboard service, no
     * clip, no items, or the item has no text.
     */
    public static String getCopy(Context context)
    {
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (null == cmb) {
            return null;
        }
        ClipData cd = cmb.getPrimaryClip();
        if (cd != null && cd.getItemCount() > 0) {
            // a clip item holding only a URI or intent has no text
            CharSequence text = cd.getItemAt(0).getText();
            return text != null ? text.toString() : null;
        }
        return null;
    }
}
