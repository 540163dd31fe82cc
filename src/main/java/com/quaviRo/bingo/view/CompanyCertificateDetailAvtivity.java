/*
 * Shows the stored company or merchant certification record. On setup the activity sets the title
 * and requests the record with the user's token and type "2". When the call succeeds it keeps the
 * returned data and fills five text views from it. Only the success callback is handled here.
 */
package com.quaviRo.bingo.view;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import cn.dujc.core.util.StringUtil;

import com.quaviRo.bingo.common.BaseUpdateActivity;
import com.quaviRo.bingo.common.http.HttpHelper;
import com.quaviRo.bingo.common.http.SingleCallback;
import com.quaviRo.bingo.entity.IdentificationBean;
import com.quaviRo.bingo.entity.Result;
import com.quaviRo.bingo.util.PreferencesUtils;
import com.pelvovio.bingo.R;

public class CompanyCertificateDetailAvtivity extends BaseUpdateActivity {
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

    @Override
    public int getViewId() {
        return R.layout.activity_company_certificate_detail;
    }

    /**
     * Null until a request succeeds, and it stays null if the result carries no data.
     */
    private IdentificationBean mIdentificationBean;

    @Override
    public void initBasic(Bundle savedInstanceState) {
        setTitle("企业/商家认证详情");
        loadData();
    }

    private void updateCerInfo() {
        // Guards against a success result whose data is null; in that case the views keep their
        // layout text.
        if (mIdentificationBean != null) {
            mTvCompanyName.setText(mIdentificationBean.getCompany_name());
            // mask the middle part of the legal person's ID number
            mTvBussinessIdNumber.setText(StringUtil.replaceRange(mIdentificationBean.getLegal_card(),3,-2,"*"));
            mTvBussinessName.setText(mIdentificationBean.getLegal_name());
            mTvBusinessLicenseNumber.setText(mIdentificationBean.getLicense_num());
            mTvCertificateTime.setText(mIdentificationBean.getCheck_time());
        }
    }

    private void loadData() {
        // The request is asynchronous, so the views are filled some time after initBasic has
        // returned.
        HttpHelper.getApi().userAuthlog(PreferencesUtils.getToken(mActivity), "2").enqueue(new SingleCallback<Result<IdentificationBean>>() {
            @Override
            public void onSuccess(Result<IdentificationBean> result) {
                mIdentificationBean = result.getData();
                updateCerInfo();
            }
        });
    }
}
