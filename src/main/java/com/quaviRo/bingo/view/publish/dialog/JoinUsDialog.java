/*
 * Shows a join form with name, phone and leave inputs, fills in name and phone from the current
 * user's profile fetched over HTTP, and passes the entered values to an OnSubmitListener. The view
 * fields are assigned by JoinUsDialog_ViewBinding, so that binding must run before initBasic uses
 * them. initBasic starts the profile request and wires the two buttons. submit checks the phone
 * and then calls the listener set through setOnSubmitListener.
 */
package com.quaviRo.bingo.view.publish.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import cn.dujc.core.ui.BaseDialog;

import com.quaviRo.bingo.common.http.HttpHelper;
import com.quaviRo.bingo.common.http.SingleCallback;
import com.quaviRo.bingo.common.toast.QToast;
import com.quaviRo.bingo.entity.Result;
import com.quaviRo.bingo.entity.UserBean;
import com.quaviRo.bingo.util.PreferencesUtils;
import com.pelvovio.bingo.R;

public class JoinUsDialog extends BaseDialog {

    public JoinUsDialog(Context context) {
        super(context);
    }

    public int getViewId() {
        return R.layout.dialog_join;
    }

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.btn_close)
    Button mBtnClose;
    @BindView(R.id.et_join_name)
    EditText mEtJoinName;
    @BindView(R.id.et_join_phone)
    EditText mEtJoinPhone;
    @BindView(R.id.et_join_leave)
    EditText mEtJoinLeave;
    @BindView(R.id.btn_to_join)
    Button mBtnToJoin;
    private OnSubmitListener mOnSubmitListener;

    public void initBasic(Bundle savedInstanceState) {
        // The request is asynchronous, so the fields are filled whenever the response arrives,
        // replacing any text already typed there; the token is read from PreferencesUtils.
        HttpHelper.getApi().newGetUserInfo(PreferencesUtils.getToken(mContext)).enqueue(new SingleCallback<Result<UserBean>>() {
            @Override
            public void onSuccess(Result<UserBean> bean) {
                // Only non-empty profile values are written, so a blank phone or real name leaves
                // that input unchanged.
                String phone = bean.getData().getPhone();
                if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(phone))
                    mEtJoinPhone.setText(phone);

                String realname = bean.getData().getRealname();
                if (!TextUtils.isEmpty(realname) && !TextUtils.isEmpty(realname))
                    mEtJoinName.setText(realname);
            }
        });
        // 我要加入
        mBtnToJoin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });

        // 关闭
        mBtnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setOnSubmitListener(OnSubmitListener onSubmitListener) {
        this.mOnSubmitListener = onSubmitListener;
    }

    private void submit() {
        String name = mEtJoinName.getText().toString().trim();
        String phone = mEtJoinPhone.getText().toString().trim();
        String leave = mEtJoinLeave.getText().toString().trim();
        // Phone is the only required value: an empty or whitespace-only entry shows a toast and
        // stops, while name and leave may be empty.
        if (TextUtils.isEmpty(phone)) {
            QToast.showToast("请输入联系");
            return;
        }
        // With no listener set, a valid submit does nothing, and the dialog stays open in either
        // case.
        if (mOnSubmitListener != null) {
            mOnSubmitListener.onSubmit(name, phone, leave);
        }
    }

    public interface OnSubmitListener {
        void onSubmit(String name, String phone, String leave);
    }
}
