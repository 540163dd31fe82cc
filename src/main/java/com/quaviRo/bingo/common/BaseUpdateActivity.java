/*
 * Hides the soft keyboard when the user presses outside the focused text field: dispatchTouchEvent
 * checks each press, isShouldHideKeyboard compares the touch point with the focused EditText's
 * rectangle in the window, and hideKeyboard closes the keyboard through InputMethodManager.
 */
package com.quaviRo.bingo.common;

import android.os.IBinder;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import cn.dujc.core.ui.BaseActivity;

public abstract class BaseUpdateActivity extends BaseActivity {
    @Override
    //触碰其他位置隐藏键盘
    public boolean dispatchTouchEvent(MotionEvent ev) {

        if (ev.getAction() == MotionEvent.ACTION_DOWN) {

            View v = getCurrentFocus();

            if (isShouldHideKeyboard(v, ev)) {

                hideKeyboard(v.getWindowToken());

            }

        }

        // The event is always passed on, so touches still reach their views whether or not the
        // keyboard was hidden.
        return super.dispatchTouchEvent(ev);

    }



    // 判断现在焦点view是否是EditText，那么处理事件
    private boolean isShouldHideKeyboard(View v, MotionEvent event) {

        if (v != null && (v instanceof EditText)) {

            int[] l = { 0, 0 };

            v.getLocationInWindow(l);

            // Example: a field at (20,100) sized 300x50 spans 20..320 by 100..150; a touch at
            // (400,120) is outside, so the keyboard is hidden; the strict comparisons treat a
            // touch exactly on an edge as outside too.
            int left = l[0], top = l[1], bottom = top + v.getHeight(), right = left + v.getWidth();

            if (event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom) { // 点击EditText的事件，忽略它。

                return false;

            } else {

                return true;

            }

        }

        return false;

    }



    // 获取InputMethodManager，隐藏软键盘

    private void hideKeyboard(IBinder token) {

        if (token != null) {

            InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

            if (im != null) {

                im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);

            }

        }

    }
}
