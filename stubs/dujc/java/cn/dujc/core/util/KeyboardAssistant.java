// Stand-in for the cn.dujc base library, written from the app's calls: watches the soft keyboard and hides it on outside touches.
package cn.dujc.core.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class KeyboardAssistant {

    private final Activity mActivity;
    private final OnKeyboardShowingChangeListener mListener;
    private boolean mOutsideTouchable;
    private boolean mShowing;
    private OnKeyboardOutTouchListener mOutTouchListener;

    public KeyboardAssistant(Activity activity, OnKeyboardShowingChangeListener l) {
        this(activity, false, l);
    }

    /** flag: kept for the callers; the keyboard is measured the same way either way. */
    public KeyboardAssistant(Activity activity, boolean flag, OnKeyboardShowingChangeListener l) {
        mActivity = activity;
        mListener = l;
    }

    public KeyboardAssistant setOutsideTouchable(boolean outsideTouchable) {
        mOutsideTouchable = outsideTouchable;
        return this;
    }

    /** The keyboard counts as showing when it covers over a quarter of the root. */
    public KeyboardAssistant connect(final View root) {
        root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect visible = new Rect();
                root.getWindowVisibleDisplayFrame(visible);
                int screenHeight = root.getRootView().getHeight();
                int keyboardHeight = screenHeight - visible.bottom;
                boolean showing = screenHeight > 0 && keyboardHeight > screenHeight / 4;
                if (showing == mShowing) return;
                mShowing = showing;
                if (mListener == null) return;
                if (showing) {
                    mListener.onKeyboardShowing(keyboardHeight);
                } else {
                    mListener.onKeyboardShowingGoHiding();
                    mListener.onKeyboardHiding();
                }
            }
        });
        return this;
    }

    /** A touch outside the focused input goes first to the out-touch listener, then hides the keyboard. */
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() != MotionEvent.ACTION_DOWN) return false;
        View focus = mActivity.getCurrentFocus();
        if (focus instanceof EditText && !isInside(focus, ev)) {
            if (mOutTouchListener != null && mOutTouchListener.handleOutTouchKeyboard()) return true;
            if (mOutsideTouchable && mShowing) {
                hideSystemInput(mActivity);
                return true;
            }
        }
        return false;
    }

    private static boolean isInside(View view, MotionEvent ev) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        float x = ev.getRawX(), y = ev.getRawY();
        return x >= location[0] && x <= location[0] + view.getWidth() && y >= location[1] && y <= location[1] + view.getHeight();
    }

    public void setOnKeyboardOutTouchListener(OnKeyboardOutTouchListener l) {
        mOutTouchListener = l;
    }

    public static void hideSystemInput(Activity activity) {
        if (activity == null) return;
        View focus = activity.getCurrentFocus();
        if (focus == null) focus = activity.getWindow().getDecorView();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
    }

    public static void showSystemInput(Activity activity) {
        if (activity == null) return;
        View focus = activity.getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) return;
        if (focus != null) imm.showSoftInput(focus, InputMethodManager.SHOW_IMPLICIT);
        else imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
    }

    public interface OnKeyboardShowingChangeListener {
        void onKeyboardShowing(int keyboardHeight);

        void onKeyboardHiding();

        void onKeyboardShowingGoHiding();
    }

    public static class OnKeyboardShowingChangeListenerImpl implements OnKeyboardShowingChangeListener {
        public OnKeyboardShowingChangeListenerImpl() {
        }

        @Override
        public void onKeyboardShowing(int keyboardHeight) {
        }

        @Override
        public void onKeyboardHiding() {
        }

        @Override
        public void onKeyboardShowingGoHiding() {
        }
    }

    public interface OnKeyboardOutTouchListener {
        boolean handleOutTouchKeyboard();
    }
}
