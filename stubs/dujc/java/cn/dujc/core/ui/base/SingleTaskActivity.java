// Stand-in for the cn.dujc base library, written from the app's calls: an activity that runs one delayed task.
package cn.dujc.core.ui.base;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import cn.dujc.core.ui.BaseActivity;

public abstract class SingleTaskActivity extends BaseActivity {

    private static final long DELAY = 2000;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mTask = this::onTaskExecute;

    /** Schedules onTaskExecute() once, after a short delay. */
    @Override
    public void initBasic(Bundle savedInstanceState) {
        mHandler.postDelayed(mTask, DELAY);
    }

    public abstract void onTaskExecute();

    public void cancelTask() {
        mHandler.removeCallbacks(mTask);
    }

    @Override
    protected void onDestroy() {
        cancelTask();
        super.onDestroy();
    }
}
