/*
 * Fragment counterpart of the activity base: every onResume fires one asynchronous finishTask
 * request carrying the stored token, leaves the successful reply unused and shows a toast when the
 * call fails.
 */
package com.quaviRo.bingo.common;

import cn.dujc.core.ui.BaseFragment;

import com.quaviRo.bingo.common.http.HttpHelper;
import com.quaviRo.bingo.common.http.SingleCallback;
import com.quaviRo.bingo.common.toast.QToast;
import com.quaviRo.bingo.entity.Result;
import com.quaviRo.bingo.util.PreferencesUtils;

import retrofit2.Call;

public abstract class BaseHttpFragment extends BaseFragment {
    @Override
    public void onResume() {
        super.onResume();
        // Runs after super.onResume, so the request repeats on every resume, including each return
        // from another screen, not only the first display.
        finishTask();
    }
    void finishTask(){
        HttpHelper.getApi().finishTask(PreferencesUtils.getToken(mActivity)).enqueue(new SingleCallback<Result<String>>() {
            @Override
            public void onSuccess(Result<String> result) {
                String code=result.getCode();
                //公共方法 只有错误结果回调

            }

            @Override
            public void onFailure(Call<Result<String>> call, Throwable e) {
                QToast.showToast("");
            }
        });
    }
}
