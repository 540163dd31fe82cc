/*
 * Reports task completion to the server each time an activity built on this base resumes:
 * finishTask sends the token from PreferencesUtils through HttpHelper's API and enqueues the call,
 * so the reply arrives asynchronously; a successful reply is ignored and a failure shows a toast.
 */
package com.quaviRo.bingo.common;

import com.quaviRo.bingo.common.http.HttpHelper;
import com.quaviRo.bingo.common.http.SingleCallback;
import com.quaviRo.bingo.common.toast.QToast;
import com.quaviRo.bingo.entity.Result;
import com.quaviRo.bingo.util.PreferencesUtils;

import retrofit2.Call;

public abstract class BaseHttpActivity extends BaseUpdateActivity {
    void finishTask(){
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
    protected void onResume() {
        super.onResume();
        finishTask();
    }
}
