/*
 * Screen for changing the nickname. It shows the current name and the remaining change count from
 * the intent extras, and blocks the commit button when no changes remain or a change is already
 * under review. Otherwise it asks for confirmation in a dialog, then sends the new name with the
 * stored token. A successful request opens a one-button notice whose confirm sets RESULT_OK and
 * closes the screen.
 */
package com.quaviRo.bingo.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quaviRo.bingo.common.BaseUpdateActivity;
import com.quaviRo.bingo.common.http.HttpHelper;
import com.quaviRo.bingo.common.http.SingleCallback;
import com.quaviRo.bingo.common.toast.QToast;
import com.quaviRo.bingo.entity.Result;
import com.quaviRo.bingo.util.CommonDialog;
import com.quaviRo.bingo.util.PreferencesUtils;
import com.pelvovio.bingo.R;

public class AlterNicknameActivity extends BaseUpdateActivity {

    public static final String EXTRA_NICKNAME = "nickname";//初始昵称
    public static final String EXTRA_TIMES = "times";//修改次数
    public static final String EXTRA_NICKNAME_STATUS = "EXTRA_NICKNAME_STATUS";//昵称审核状态

    @BindView(R.id.edit_nickname)
    EditText mNicknameEdit;
    @BindView(R.id.tv_times)
    TextView mTvTimes;
    @BindView(R.id.btn_commit_nickname)
    Button mBtnCommitNickname;
    /**
     * Confirm dialog created once in initBasic; its click listener is replaced on every commit
     * click.
     */
    private CommonDialog mCommonDialog;

    @Override
    public int getViewId() {
        return R.layout.activity_alter_nickname;
    }

    @Override
    public void initBasic(Bundle savedInstanceState) {
        setTitle("修改昵称");
        mCommonDialog = new CommonDialog(mActivity);
        final String nickname = extras().get(EXTRA_NICKNAME,"");
        // Defaults to 0 when the extra is absent, so the counter then reads 5.
        int times = extras().get(EXTRA_TIMES, 0);
        String nickname_status= extras().get(EXTRA_NICKNAME_STATUS, null);
        mNicknameEdit.setText(nickname);
        // Remaining changes are 5 minus the used count; for example, times 2 shows 3.
        mTvTimes.setText(String.valueOf(5 - times));
        // The limit check comes first, so with times at 5 or more the review label is never shown
        // even if the status is "1". The button ends up disabled in both branches, only with
        // different colours and text.
        if (times>=5){
            mBtnCommitNickname.setBackgroundColor(getResources().getColor(R.color.color_gray_c0));
            mBtnCommitNickname.setTextColor(getResources().getColor(R.color.color_white));
            mBtnCommitNickname.setEnabled(false);
        }else if ("1".equals(nickname_status)){
            mBtnCommitNickname.setText("审核中");
            mBtnCommitNickname.setEnabled(false);
            mBtnCommitNickname.setBackgroundColor(getResources().getColor(R.color.color_gray_88));
        }

    }


    @OnClick(R.id.btn_commit_nickname)
    public void onViewClicked() {
        final String nickname = mNicknameEdit.getText().toString();
        // TextUtils.isEmpty only rejects null or zero length, so a name made of spaces is still
        // sent.
        if (TextUtils.isEmpty(nickname)) {
            QToast.showToast(mActivity, "请输入修改内容");
            return;
        }

        mCommonDialog.setMessage("确定要提交修改吗？").setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
            @Override
            public void onPositiveClick() {
                mCommonDialog.dismiss();
                // The dialog is dismissed before the request starts. The inner listener uses the
                // final local nickname captured at click time, not the current field text.
                alterNickname(nickname);
            }

            @Override
            public void onNegtiveClick() {
                mCommonDialog.dismiss();
            }
        }).show();

    }

    private void alterNickname(String nickname) {
        HttpHelper.getApi().editNickname(PreferencesUtils.getToken(mActivity), nickname)
                .enqueue(new SingleCallback<Result<String>>() {
                    @Override
                    public void onSuccess(Result<String> result) {
                        // A fresh dialog is built here instead of reusing mCommonDialog. Only its
                        // positive button sets RESULT_OK and finishes; the negative callback just
                        // dismisses it.
                        final CommonDialog commonDialog = new CommonDialog(mActivity);
                        commonDialog.setMessage("请等待审核，审核通过自动生效")
                                .setSingle(true)
                                .setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
                                    @Override
                                    public void onPositiveClick() {
                                        commonDialog.dismiss();
                                        setResult(RESULT_OK);
                                        finish();
                                    }

                                    @Override
                                    public void onNegtiveClick() {
                                        commonDialog.dismiss();
                                    }
                                }).show();
                    }
                });
    }


}
