/*
 * Shows the signed-in user's company or merchant certification. Setup sets the title and requests
 * the auth record with the stored token. When the request succeeds, the returned data is kept and
 * copied into five bound text views. Until then the views keep their layout text.
 */
package com.quaviRo.bingo.view.usercenter;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.quaviRo.bingo.common.BaseUpdateActivity;
import com.quaviRo.bingo.common.http.HttpHelper;
import com.quaviRo.bingo.common.http.SingleCallback;
import com.quaviRo.bingo.entity.IdentificationBean;
import com.quaviRo.bingo.entity.Result;
import com.quaviRo.bingo.util.PreferencesUtils;
import com.pelvovio.bingo.R;

public class CompanyCertificateDetailNewAvtivity extends BaseUpdateActivity {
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
     * Last certification record received; null before the first successful response.
     */
    private IdentificationBean mIdentificationBean;
    @Override
    public int getViewId() {
        return R.layout.activity_company_certificate_detail_new;
    }

    @Override
    public void initBasic(Bundle savedInstanceState) {
        // The title is set before the request starts, so it shows while the data is still loading.
        setTitle("企业/商家认证详情");
        loadData();
    }

    private void updateCerInfo(){
        // A response carrying no data leaves every view unchanged instead of failing on a null
        // record.
        if (mIdentificationBean != null) {
            mTvCompanyName.setText(mIdentificationBean.getCompany_name());
            mTvBussinessIdNumber.setText(mIdentificationBean.getLegal_card());
            mTvBussinessName.setText(mIdentificationBean.getLegal_name());
            mTvBusinessLicenseNumber.setText(mIdentificationBean.getLicense_num());
            mTvCertificateTime.setText(mIdentificationBean.getBus_check_time());
        }
    }
    private void loadData(){
        // Only the success path is handled here, so a failed request leaves the screen as first
        // shown.
        HttpHelper.getApi().newUserAuthlog(PreferencesUtils.getToken(mActivity)).enqueue(new SingleCallback<Result<IdentificationBean>>() {
            @Override
            public void onSuccess(Result<IdentificationBean> response) {
                mIdentificationBean = response.getData();
                updateCerInfo();
            }
        });
    }

}
