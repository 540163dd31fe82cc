package com.quaviRo.bingo.util;

import android.text.Editable;
import android.widget.EditText;

import cn.dujc.core.impls.TextWatcherImpl;

/**
 * Keeps only Chinese characters, letters and digits in a name field (real names, company names):
 * anything else typed or pasted is removed at once.
 */
public class LimitInputTextWatcher extends TextWatcherImpl {

    private static final String NOT_ALLOWED = "[^a-zA-Z0-9\\u4E00-\\u9FA5]";

    private final EditText mEditText;

    public LimitInputTextWatcher(EditText editText) {
        mEditText = editText;
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString();
        String clean = text.replaceAll(NOT_ALLOWED, "");
        if (!text.equals(clean)) {
            // Setting the text calls this watcher again, which then finds nothing to remove.
            mEditText.setText(clean);
            mEditText.setSelection(clean.length());
        }
    }
}
