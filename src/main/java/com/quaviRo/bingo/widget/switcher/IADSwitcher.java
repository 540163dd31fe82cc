/*
 * Declares the contract between a text switcher and its page holders. The switcher owns the list,
 * index and timing, while each Holder wraps one child view and receives the position, listener and
 * text to display.
 */
package com.quaviRo.bingo.widget.switcher;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.util.List;

public interface IADSwitcher {

    int DEFAULT_INTERNAL = 2000;

    int DEFAULT_LINE_COUNT = 1;

    /**
     * One handler on the main looper, shared by all implementations, so scheduled switch steps run
     * on the UI thread.
     */
    Handler HANDLER = new Handler(Looper.getMainLooper());

    interface OnSwitchListener {

        /**
         * @param child 当前子叶
         * @param pos   当前位置
         */
        void onSwitchListener(View child, int pos);
    }

    interface Holder {

        void updateIndexListener(int pos, OnSwitchListener listener);

        View getLayout();

        TextView setText(CharSequence text);
    }

    void setList(List<?> list);

    Holder tagFromView(boolean next);

    void nextAnimation();

    void previousAnimation();

    int getCount();

    String getItem(int pos);

    boolean canPlay();

    void setInternal(int internal);

    void setOnSwitchListener(OnSwitchListener listener);

    void start(int internal);

    void start();
}
