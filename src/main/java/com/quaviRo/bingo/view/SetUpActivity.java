/*
 * Settings screen that shows a version label, opens the account and security screen, and logs out
 * after confirmation. Tapping the version label triggers an update check. Logout asks the server
 * to end the session, then clears the saved token and returns to LoginByWXActivity whatever the
 * server replies, finishing this screen.
 */
package com.quaviRo.bingo.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dujc.core.util.StringUtil;

import com.quaviRo.bingo.common.BaseUpdateActivity;
import com.quaviRo.bingo.common.http.HttpHelper;
import com.quaviRo.bingo.common.http.SingleCallback;
import com.quaviRo.bingo.entity.Result;
import com.quaviRo.bingo.util.CommonDialog;
import com.quaviRo.bingo.util.PreferencesUtils;
import com.quaviRo.bingo.util.UpdateTools;
import com.pelvovio.bingo.R;

public class SetUpActivity extends BaseUpdateActivity {

    @BindView(R.id.tv_version)
    TextView mTvVersion;

    @Override
    public void initBasic(Bundle savedInstanceState) {
        setTitle("设置");
        // The label is built from a fixed literal, not read from the installed package info, so it
        // does not follow the app's real version on its own.
        mTvVersion.setText(StringUtil.concat('v', "1.0.2.49"));
        // Tapping the version label starts an update check, which prompts even when the prompt
        // was already shown at start.
        mTvVersion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UpdateTools.isShowUpdate = true;
                UpdateTools.checkUpdate(mActivity, true);
            }
        });
    }

    /**
     * The account row opens SafeAccountActivity with a plain Intent. The exit row only asks for
     * confirmation; the logout itself runs from the dialog.
     */
    @OnClick({R.id.tv_safe_account, R.id.tv_exit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_safe_account:
                startActivity(new Intent(mActivity, SafeAccountActivity.class));
                break;
            case R.id.tv_exit:
                showExitDialog();
                break;
        }
    }

    private void showExitDialog() {
        final CommonDialog commonDialog = new CommonDialog(mActivity);
        commonDialog.setTitle("提示")
                .setMessage("确定要退出登录吗？")
                .setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
                    @Override
                    public void onPositiveClick() {
                        // exit() only enqueues the request, so the dialog closes before the server
                        // answers.
                        exit();
                        commonDialog.dismiss();
                    }

                    @Override
                    public void onNegtiveClick() {
                        commonDialog.dismiss();
                    }
                }).show();
    }

    private void exit() {
        // Both callbacks run the same three steps, so a failed or rejected logout still signs the
        // user out locally. finish() keeps this screen from sitting behind the login screen.
        HttpHelper.getApi().logout(PreferencesUtils.getToken(mActivity)).enqueue(new SingleCallback<Result<String>>() {
            @Override
            public void onSuccess(Result<String> result) {
                PreferencesUtils.saveToken(mActivity,"");
                startActivity(new Intent(mActivity, LoginByWXActivity.class));
                finish();
            }

            @Override
            public void onFailure(String code, String msg, Result<String> errorResult) {
                PreferencesUtils.saveToken(mActivity,"");
                startActivity(new Intent(mActivity, LoginByWXActivity.class));
                finish();
            }
        });
    }


    @Override
    public int getViewId() {
        return R.layout.activity_set_up;
    }
}
