/*
 * Stand-in for the ID-card OCR library's LibraryInitOCR (a native, device-side recogniser that
 * no registry serves). Written from the app's calls only.
 *
 * decode(path) answers on the Handler given to initDecode, as the app reads it: what == 2 with an
 * Intent whose "OCRResult" extra is a JSON object; this stand-in recognises no fields, so that
 * object is empty ("{}"). A path that is not a readable file answers what == 6 (not recognised).
 */
package com.msd.ocr.idcard;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import java.io.File;

public class LibraryInitOCR {

    private static final int MSG_RECOGNISED = 2;
    private static final int MSG_FAILED = 6;

    private static Handler sHandler;

    private LibraryInitOCR() {
    }

    public static void initOCR(Context context) {
    }

    /**
     * Binds the handler that the next decode answers on.
     */
    public static void initDecode(Context context, Handler handler, boolean saveImage) {
        sHandler = handler;
    }

    public static void decode(String path) {
        final Handler handler = sHandler;
        if (handler == null) {
            return;
        }
        Message message;
        if (path != null && new File(path).canRead()) {
            Intent result = new Intent();
            result.putExtra("OCRResult", "{}");
            message = handler.obtainMessage(MSG_RECOGNISED, result);
        } else {
            message = handler.obtainMessage(MSG_FAILED);
        }
        handler.sendMessage(message);
    }
}
