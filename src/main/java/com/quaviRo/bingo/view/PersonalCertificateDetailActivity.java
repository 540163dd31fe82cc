/*
 * Shows the current user's personal verification record: on start it requests the record with type
 * "1" and, on success, fills phone, real name, masked ID number and check time, plus the avatar
 * from the saved login user. The re-certify link opens PersonalCerficateActivity, and pressing
 * back returns RESULT_OK to the caller.
 */
package com.quaviRo.bingo.view;

import android.app.Activity;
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
import com.quaviRo.bingo.common.image.ImageHelper;
import com.quaviRo.bingo.entity.IdentificationBean;
import com.quaviRo.bingo.entity.Result;
import com.quaviRo.bingo.util.PreferencesUtils;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.pelvovio.bingo.R;

public class PersonalCertificateDetailActivity extends BaseUpdateActivity {
    @BindView(R.id.image_user_head)
    QMUIRadiusImageView mImageUserHead;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.tv_real_name)
    TextView mTvRealName;
    @BindView(R.id.tv_id_nuber)
    TextView mTvIdNuber;
    @BindView(R.id.tv_certificate_time)
    TextView mTvCertificateTime;

    /**
     * Null until the request succeeds; updateCerInfo does nothing while it is null.
     */
    private IdentificationBean mIdentificationBean;
    
    @Override
    public int getViewId() {
        return R.layout.activity_personal_certificate_detail;
    }

    @Override
    public void initBasic(Bundle savedInstanceState) {
        setTitle("个人认证详情");
        loadData();
    }

    @Override
    public void onBackPressed() {
        // Set before super.onBackPressed finishes the activity, so the caller receives RESULT_OK.
        setResult(Activity.RESULT_OK);
        super.onBackPressed();
    }

    @OnClick(R.id.tv_re_certificate)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_re_certificate) {
            // Started without a request code, so this screen does not reload when the form
            // finishes.
            startActivity(new Intent(mActivity,PersonalCerficateActivity.class));
        }
    }

    private void updateCerInfo() {
        if (mIdentificationBean != null) {
            ImageHelper.loadImage(mImageUserHead, PreferencesUtils.getLoginUser(mActivity).getAvatar());
            mTvPhone.setText(mIdentificationBean.getPhone());
            mTvRealName.setText(mIdentificationBean.getRealname());
            // The card number is masked with "*" over the range that StringUtil.replaceRange
            // defines for the arguments 3 and -2.
            mTvIdNuber.setText(StringUtil.replaceRange(mIdentificationBean.getPersonal_card(),3,-2,"*"));
            mTvCertificateTime.setText(mIdentificationBean.getCheck_time());
        }
    }

    private void loadData() {
        HttpHelper.getApi().userAuthlog(PreferencesUtils.getToken(mActivity),"1")
                .enqueue(new SingleCallback<Result<IdentificationBean>>() {
                    @Override
                    public void onSuccess(Result<IdentificationBean> result) {
                        // getData may be null, in which case updateCerInfo leaves the fields
                        // unchanged.
                        mIdentificationBean = result.getData();
                        updateCerInfo();
                    }
                });
    }
}
