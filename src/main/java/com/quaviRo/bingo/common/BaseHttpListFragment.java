/*
 * List-fragment counterpart of the other bases: each onResume enqueues one finishTask request with
 * the token from PreferencesUtils, does nothing with a successful reply and shows a toast on
 * failure.
 */
package com.quaviRo.bingo.common;

import cn.dujc.core.ui.impl.BaseListFragment;

import com.quaviRo.bingo.common.http.HttpHelper;
import com.quaviRo.bingo.common.http.SingleCallback;
import com.quaviRo.bingo.common.toast.QToast;
import com.quaviRo.bingo.entity.Result;
import com.quaviRo.bingo.util.PreferencesUtils;

import retrofit2.Call;

public abstract class BaseHttpListFragment extends BaseListFragment {
    void finishTask(){
        // enqueue runs the call asynchronously, so onResume returns without waiting for the
        // server's reply.
        HttpHelper.getApi().finishTask(PreferencesUtils.getToken(mActivity)).enqueue(new SingleCallback<Result<String>>() {
            @Override
            public void onSuccess(Result<String> model) {

            }

            @Override
            public void onFailure(Call<Result<String>> call, Throwable e) {
                QToast.showToast("");
            }
        });
    }
    @Override
    public void onResume() {
        super.onResume();
        finishTask();
    }
}
