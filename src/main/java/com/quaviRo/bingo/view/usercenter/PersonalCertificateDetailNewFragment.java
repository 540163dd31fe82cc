/*
 * Shows the signed-in user's personal identity-verification record and lets them start
 * verification again. On every resume it requests the record with the stored token, keeps the
 * returned bean and redraws the views from it. The redraw picks the re-certification button's
 * state from the record's auth type and review flag, and shows a failure-reason row when the
 * record carries a remark. Tapping the button opens CertificateActivity. The bound view fields are
 * filled by the binding class, so views must be bound before onResume triggers a load.
 */
package com.quaviRo.bingo.view.usercenter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dujc.core.ui.BaseFragment;

import com.quaviRo.bingo.common.http.HttpHelper;
import com.quaviRo.bingo.common.http.SingleCallback;
import com.quaviRo.bingo.common.image.ImageHelper;
import com.quaviRo.bingo.entity.IdentificationBean;
import com.quaviRo.bingo.entity.LoginBean;
import com.quaviRo.bingo.entity.Result;
import com.quaviRo.bingo.util.PreferencesUtils;
import com.quaviRo.bingo.widget.AdjustIconTextView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.pelvovio.bingo.R;

public class PersonalCertificateDetailNewFragment extends BaseFragment {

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
    @BindView(R.id.tv_re_certificate)
    TextView mTvReCertificate;
    @BindView(R.id.iv_more)
    ImageView mIvMore;
    @BindView(R.id.tv_personal_verified_fail_reason)
    AdjustIconTextView mTvPersonalVerifiedFailReason;
    @BindView(R.id.ll_personal_verified_fail_reason)
    LinearLayout ll_personal_verified_fail_reason;


    /**
     * Latest record from loadData; it stays null until a response arrives, and updateCerInfo does
     * nothing while it is null.
     */
    private IdentificationBean mIdentificationBean;

    @Override
    public int getViewId() {
        return R.layout.activity_personal_certificate_detail_new;
    }

    @Override
    public void initBasic(Bundle bundle) {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading on every resume, not once in initBasic, means coming back from
        // CertificateActivity shows the refreshed review state.
        loadData();
    }


    @OnClick(R.id.tv_re_certificate)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Passes 3, the same value updateCerInfo compares auth_type against for the personal
            // case.
            case R.id.tv_re_certificate:
                //重新认证
                CertificateActivity.startThisActivity(mActivity, 3, true, 0);
                break;
        }
    }

    /**
     * Rebuilds the views from mIdentificationBean; it must run on the main thread because it
     * touches views, which the success callback is relied on to do.
     */
    private void updateCerInfo() {
        if (mIdentificationBean != null) {
            LoginBean user = PreferencesUtils.getLoginUser(mActivity);
            // With no stored user only the default avatar is set, and the button and arrow keep
            // whatever visibility they already had.
            if (user != null) {
                ImageHelper.loadAvatar(mImageUserHead, user.getAvatar());
                // TextUtils.equals tolerates a null auth_type, which simply hides the button and
                // arrow below.
                if (TextUtils.equals("3", mIdentificationBean.getAuth_type())) {//个人
                    if (!TextUtils.isEmpty(mIdentificationBean.getCheck_again())) {
                        // Only "1" means a re-check is pending; any other non-empty value, like an
                        // empty or null one, gives the enabled "重新认证" state.
                        if ("1".equals(mIdentificationBean.getCheck_again())) {//重新认证审核中
                            mTvReCertificate.setVisibility(View.VISIBLE);//重新认证的按钮显示
                            mIvMore.setVisibility(View.GONE);

                            mTvReCertificate.setText("重新认证,审核中");
                            mTvReCertificate.setTextColor(getResources().getColor(R.color.color_orange_main));
                            // Disabling both views while a review is pending stops a second
                            // re-certification from being started.
                            mTvReCertificate.setEnabled(false);
                            mIvMore.setEnabled(false);
                        } else {
                            mTvReCertificate.setVisibility(View.VISIBLE);//重新认证的按钮显示
                            mIvMore.setVisibility(View.VISIBLE);
                            mTvReCertificate.setTextColor(getResources().getColor(R.color.color_orange_main));
                            mTvReCertificate.setText("重新认证");
                            mTvReCertificate.setEnabled(true);
                            mIvMore.setEnabled(true);

                        }
                    } else {
                        mTvReCertificate.setVisibility(View.VISIBLE);//重新认证的按钮显示
                        mIvMore.setVisibility(View.VISIBLE);
                        mTvReCertificate.setTextColor(getResources().getColor(R.color.color_orange_main));
                        mTvReCertificate.setText("重新认证");
                        mTvReCertificate.setEnabled(true);
                        mIvMore.setEnabled(true);

                    }
                } else {
                    mTvReCertificate.setVisibility(View.GONE);
                    mIvMore.setVisibility(View.GONE);
                }

            } else {
                ImageHelper.loadAvatar(mImageUserHead, R.mipmap.default_avatar);
            }

            // Checked even when there is no stored user, so a non-empty remark always shows the
            // row, for example remark "x" gives "重新认证审核不通过:x".
            if (TextUtils.isEmpty(mIdentificationBean.getCheck_again_remark())) {
                mTvPersonalVerifiedFailReason.setVisibility(View.GONE);//重新认证的失败原因
                ll_personal_verified_fail_reason.setVisibility(View.GONE);//重新认证的失败原因
            } else {
                mTvPersonalVerifiedFailReason.setVisibility(View.VISIBLE);//重新认证的失败原因
                ll_personal_verified_fail_reason.setVisibility(View.VISIBLE);//重新认证的失败原因
                mTvPersonalVerifiedFailReason.setText(String.format("重新认证审核不通过:%s", mIdentificationBean.getCheck_again_remark())); //重新认证的失败原因
                mTvPersonalVerifiedFailReason.setSelected(true);
            }
            // These fields are filled regardless of the user and auth-type branches above.
            mTvPhone.setText(mIdentificationBean.getPhone());
            mTvRealName.setText(mIdentificationBean.getRealname());
            mTvIdNuber.setText(mIdentificationBean.getPersonal_card());
            mTvCertificateTime.setText(mIdentificationBean.getPersonal_check_time());//认证日期
        }
    }

    private void loadData() {//个人认证记录
        HttpHelper.getApi().newUserAuthlog(PreferencesUtils.getToken(mActivity))
                .enqueue(new SingleCallback<Result<IdentificationBean>>() {
                    @Override
                    public void onSuccess(Result<IdentificationBean> result) {
                        // A null data field leaves mIdentificationBean null, so the previous views
                        // stay unchanged.
                        mIdentificationBean = result.getData();
                        updateCerInfo();
                    }
                });
    }
}
