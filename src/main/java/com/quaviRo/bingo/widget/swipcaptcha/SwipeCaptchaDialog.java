package com.quaviRo.bingo.widget.swipcaptcha;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

/**
 * Slide-to-verify check before an SMS code is sent: the slider must be let go at its right end.
 * Let go there, the dialog closes and reports success; let go earlier, it reports failure and the
 * slider goes back to the start for another try.
 */
public class SwipeCaptchaDialog extends Dialog {

    private static final int MAX = 100;
    /**
     * Let go at or beyond this value counts as the end.
     */
    private static final int PASS = 95;

    private SwipeResultListener mSwipeResultListener;
    private TextView mTvHint;
    private SeekBar mSbSwipe;

    public SwipeCaptchaDialog(Activity activity) {
        super(activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        int padding = (int) (24 * getContext().getResources().getDisplayMetrics().density);
        root.setPadding(padding, padding, padding, padding);
        mTvHint = new TextView(getContext());
        mTvHint.setText("请按住滑块，拖动到最右边");
        root.addView(mTvHint);
        mSbSwipe = new SeekBar(getContext());
        mSbSwipe.setMax(MAX);
        root.addView(mSbSwipe, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);
        mSbSwipe.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                boolean success = seekBar.getProgress() >= PASS;
                if (success) {
                    dismiss();
                } else {
                    seekBar.setProgress(0);
                    mTvHint.setText("验证失败，请拖动到最右边");
                }
                if (mSwipeResultListener != null) {
                    mSwipeResultListener.onResult(success);
                }
            }
        });
    }

    public void setSwipeResultListener(SwipeResultListener swipeResultListener) {
        mSwipeResultListener = swipeResultListener;
    }

    public interface SwipeResultListener {
        void onResult(boolean isSuccess);
    }
}
