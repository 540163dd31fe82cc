/*
 * Fragment form of the certification screen, using the same layout, request and field copy as the
 * activity. Setup starts the auth-record request with the token read through the host activity. A
 * successful response is stored and written into the five bound text views. No title is set here;
 * that is left to the host.
 */
package com.quaviRo.bingo.view.usercenter;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import cn.dujc.core.ui.BaseFragment;

import com.quaviRo.bingo.common.http.HttpHelper;
import com.quaviRo.bingo.common.http.SingleCallback;
import com.quaviRo.bingo.entity.IdentificationBean;
import com.quaviRo.bingo.entity.Result;
import com.quaviRo.bingo.util.PreferencesUtils;
import com.pelvovio.bingo.R;

public class CompanyCertificateDetailNewFragment extends BaseFragment {
    @BindView(R.id.tv_bussiness_name)
    TextView mTvBussinessName;
    @BindView(R.id.tv_bussiness_id_number)
    TextView mTvBussinessIdNumber;
    @BindView(R.id.tv_business_license_number)
    TextView mTvBusinessLicenseNumber;
    @BindView(R.id.tv_certificate_time)
    TextView mTvCertificateTime;
    @BindView(R.id.tv_company_name)
    TextView mTvCompanyName;
    /**
     * Holds the latest record; null until a response with data arrives.
     */
    private IdentificationBean mIdentificationBean;
    @Override
    public void initBasic(Bundle savedInstanceState) {

        loadData();
    }

    private void updateCerInfo(){
        // Guards against a response without data so the views keep their current text.
        if (mIdentificationBean != null) {
            mTvCompanyName.setText(mIdentificationBean.getCompany_name());
            mTvBussinessIdNumber.setText(mIdentificationBean.getLegal_card());
            mTvBussinessName.setText(mIdentificationBean.getLegal_name());
            mTvBusinessLicenseNumber.setText(mIdentificationBean.getLicense_num());
            mTvCertificateTime.setText(mIdentificationBean.getBus_check_time());
        }
    }
    private void loadData(){
        // The token lookup uses mActivity, so this must run while the fragment is attached to its
        // activity.
        HttpHelper.getApi().newUserAuthlog(PreferencesUtils.getToken(mActivity)).enqueue(new SingleCallback<Result<IdentificationBean>>() {
            @Override
            public void onSuccess(Result<IdentificationBean> response) {
                mIdentificationBean = response.getData();
                updateCerInfo();
            }
        });
    }

    @Override
    public int getViewId() {
        // Reuses the activity's layout, which is why the view ids and the binding code match the
        // activity version.
        return R.layout.activity_company_certificate_detail_new;
    }
}
