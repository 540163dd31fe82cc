/*
 * Owns a list footer view that shows one of three loading states: idle with a load-more prompt,
 * loading with a spinner, or the end with a finished message. setState changes the text and
 * spinner visibility only when the state actually differs. The delayed variant posts the same
 * change to the view's message queue.
 */
package com.quaviRo.bingo.view.publish.evaluate2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.pelvovio.bingo.R;

public class LoadingFooter {
    ProgressBar mProgress;
    private TextView mLoadingText;
    private View mLoadingFooter;
    private State mState = State.Idle;

    public enum State {
        Idle, TheEnd, Loading
    }

    public LoadingFooter(Context context) {
        // Inflated without a parent, so layout_ attributes on the layout's root are not applied
        // here.
        mLoadingFooter = LayoutInflater.from(context).inflate(R.layout.layout_more_new, null);
        mLoadingFooter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 防止点击穿透的作用
            }
        });

        mLoadingText = mLoadingFooter.findViewById(R.id.tv_more);
        mProgress = mLoadingFooter.findViewById(R.id.progress_bar);
        // mState already starts as Idle, so this call returns early and the views keep their
        // layout defaults until the first real change.
        setState(State.Idle);
    }

    public View getView() {
        return mLoadingFooter;
    }

    public State getState() {
        return mState;
    }


    /**
     * Posts the change to run after delay milliseconds on the footer's queue; the status is
     * applied then, even if another change came in between.
     */
    public void setState(final State status, long delay) {
        mLoadingFooter.postDelayed(new Runnable() {

            @Override
            public void run() {
                setState(status);
            }
        }, delay);
    }


    public void setState(State status) {
        // Repeating the current state returns early without touching any view.
        if (mState == status) {
            return;
        }
        mState = status;
        mLoadingFooter.setVisibility(View.VISIBLE);
        switch (status) {
            case Loading:
                mLoadingText.setText("正在加载中");
                // Loading hides the text with INVISIBLE, which keeps its space while the spinner
                // shows.
                mLoadingText.setVisibility(View.INVISIBLE);
                mProgress.setVisibility(View.VISIBLE);
                break;
            case TheEnd:
                mLoadingText.setText("加载完毕");
                mLoadingText.setVisibility(View.VISIBLE);
                mProgress.setVisibility(View.INVISIBLE);
                break;
            case Idle:
                mLoadingText.setText("点击或者下拉加载更多");
                mLoadingText.setVisibility(View.VISIBLE);
                mProgress.setVisibility(View.INVISIBLE);
                break;

            default:
                mLoadingFooter.setVisibility(View.GONE);
                break;
        }
    }


}
