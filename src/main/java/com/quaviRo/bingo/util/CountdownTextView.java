package com.quaviRo.bingo.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A text that counts down by seconds, e.g. the "get code" button (60 s) or the launcher's
 * "5s跳过". While counting it shows the seconds left and is disabled; when done it shows its text
 * again and is enabled.
 * <p>
 * The length is setDelayInSecond's value; without it, a text starting with a number ("10s")
 * gives the length, else 60 s. A text like "5s跳过" keeps its tail: "4s跳过", "3s跳过"...
 */
public class CountdownTextView extends AppCompatTextView {

    private static final int DEFAULT_DELAY = 60;
    private static final Pattern LEADING_NUMBER = Pattern.compile("^(\\d+)(s?)(.*)$", Pattern.DOTALL);

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private int mDelayInSecond = 0;
    private int mRemain = 0;
    private boolean mProcessing = false;
    private boolean mRunning = false;
    private CharSequence mOriginText;
    private String mTail;
    private OnCountdownListenerImpl mOnCountdownListener;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            mRemain--;
            if (mRemain <= 0) {
                finishCounting();
                return;
            }
            showRemain();
            if (mOnCountdownListener != null) {
                mOnCountdownListener.onCounting(mRemain);
            }
            // The listener may have paused or reset the view.
            if (mRunning) {
                mHandler.postDelayed(this, 1000);
            }
        }
    };

    public CountdownTextView(Context context) {
        super(context);
    }

    public CountdownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountdownTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setDelayInSecond(int delayInSecond) {
        mDelayInSecond = delayInSecond;
    }

    public void setOnCountdownListener(OnCountdownListenerImpl onCountdownListener) {
        mOnCountdownListener = onCountdownListener;
    }

    /**
     * Starts counting, or goes on after pause. Does nothing while already running.
     */
    public void start() {
        if (mRunning) {
            return;
        }
        if (!mProcessing) {
            mOriginText = getText();
            String text = mOriginText == null ? "" : mOriginText.toString();
            Matcher matcher = LEADING_NUMBER.matcher(text);
            int delay = mDelayInSecond;
            if (matcher.matches()) {
                if (delay <= 0) {
                    delay = Integer.parseInt(matcher.group(1));
                }
                mTail = matcher.group(3);
            } else {
                mTail = null;
            }
            mRemain = delay > 0 ? delay : DEFAULT_DELAY;
            mProcessing = true;
        }
        mRunning = true;
        setEnabled(false);
        showRemain();
        mHandler.postDelayed(mTick, 1000);
    }

    /**
     * Stops the clock and keeps the seconds left; start() goes on from there.
     */
    public void pause() {
        mRunning = false;
        mHandler.removeCallbacks(mTick);
    }

    /**
     * Stops counting and shows the text again, without calling onCountingDone.
     */
    public void reset() {
        pause();
        if (mProcessing) {
            mProcessing = false;
            setText(mOriginText);
        }
        setEnabled(true);
    }

    /**
     * True from start() until the count is done or reset, pauses included.
     */
    public boolean isProcessing() {
        return mProcessing;
    }

    private void showRemain() {
        setText(mTail != null ? mRemain + "s" + mTail : mRemain + "s");
    }

    private void finishCounting() {
        mRunning = false;
        mProcessing = false;
        setText(mOriginText);
        setEnabled(true);
        if (mOnCountdownListener != null) {
            mOnCountdownListener.onCountingDone();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        mHandler.removeCallbacks(mTick);
        mRunning = false;
        super.onDetachedFromWindow();
    }

    /**
     * Override the callbacks needed.
     */
    public static class OnCountdownListenerImpl {
        /**
         * Each second, with the seconds left.
         */
        public void onCounting(int second) {
        }

        public void onCountingDone() {
        }
    }
}
