/*
 * Shows the user's identity verification record fetched from the server, together with the avatar
 * of the logged-in user, and lets the user start verification again. initBasic starts the request.
 * On success the record is stored in mIdentificationBean and updateCerInfo fills the views. The
 * re-verify link opens PersonalCerficateNewActivity with the record's phone, and a back press sets
 * RESULT_OK for the caller.
 */
package com.quaviRo.bingo.view.usercenter;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quaviRo.bingo.common.BaseUpdateActivity;
import com.quaviRo.bingo.common.http.HttpHelper;
import com.quaviRo.bingo.common.http.SingleCallback;
import com.quaviRo.bingo.common.image.ImageHelper;
import com.quaviRo.bingo.entity.IdentificationBean;
import com.quaviRo.bingo.entity.Result;
import com.quaviRo.bingo.util.PreferencesUtils;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.pelvovio.bingo.R;

public class PersonalCertificateDetailNewActivity extends BaseUpdateActivity {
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
    /**
     * Stays null until loadData succeeds. updateCerInfo leaves the views untouched while it is
     * null.
     */
    private IdentificationBean mIdentificationBean;
    @Override

    public int getViewId() {
        return R.layout.activity_personal_certificate_detail_new;
    }

    @Override
    public void initBasic(Bundle savedInstanceState) {
        setTitle("个人认证详情");
        loadData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(34);//初始隐藏软键盘并调整布局大小
    }

    @Override
    public void onBackPressed() {
        // RESULT_OK is set on every back press, whether or not anything changed on this screen.
        setResult(RESULT_OK);
        super.onBackPressed();
    }

    @OnClick({R.id.tv_re_certificate})
    public void onViewClicked(View view) {
        if (view.getId()==R.id.tv_re_certificate){
            // Passes the record's phone as EXTRA_PHONE. When it is non-empty, the form hides its
            // phone binding section. The form is started with go, not for a result.
            starter().with(PersonalCerficateNewActivity.EXTRA_PHONE,mIdentificationBean.getPhone()).go(PersonalCerficateNewActivity.class);

        }
    }

    private void updateCerInfo() {
        if (mIdentificationBean != null) {
            // The avatar comes from the logged-in user in preferences, not from the verification
            // record.
            ImageHelper.loadImage(mImageUserHead, PreferencesUtils.getLoginUser(mActivity).getAvatar());
            mTvPhone.setText(mIdentificationBean.getPhone());
            mTvRealName.setText(mIdentificationBean.getRealname());
            mTvIdNuber.setText(mIdentificationBean.getPersonal_card());
            mTvCertificateTime.setText(mIdentificationBean.getPersonal_check_time());
            // A source value of 1 hides the re-verify link and its arrow. Any other value shows
            // both.
            if (mIdentificationBean.getSource() == 1) {
                mTvReCertificate.setVisibility(View.GONE);
                mIvMore.setVisibility(View.GONE);
            } else {
                mTvReCertificate.setVisibility(View.VISIBLE);
                mIvMore.setVisibility(View.VISIBLE);
            }
        }
    }

    private void loadData() {
        // Uses the stored token. Only the success callback updates the record and the views.
        HttpHelper.getApi().newUserAuthlog(PreferencesUtils.getToken(mActivity)).enqueue(new SingleCallback<Result<IdentificationBean>>() {
            @Override
            public void onSuccess(Result<IdentificationBean> result) {
                mIdentificationBean=result.getData();
                updateCerInfo();
            }
        });
    }

}
