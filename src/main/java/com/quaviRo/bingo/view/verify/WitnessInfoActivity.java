/*
 * Shows the paged list of people who vouched for an order and the actions available on it.
 * loadData fetches page mPage, clears the list for the first page and appends later pages. It also
 * uses the response to set the total count, the share title and which of three buttons shows. The
 * help button opens HelpOthersConfirmActivity for a result, and a RESULT_OK from it triggers
 * reload, which restarts from page 1.
 */
package com.quaviRo.bingo.view.verify;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dujc.core.adapter.BaseQuickAdapter;
import cn.dujc.core.ui.impl.BaseListActivity;

import com.quaviRo.bingo.common.http.HttpHelper;
import com.quaviRo.bingo.common.http.SingleCallback;
import com.quaviRo.bingo.common.toast.QToast;
import com.quaviRo.bingo.entity.Result;
import com.quaviRo.bingo.entity.WitnessInfoBean;
import com.quaviRo.bingo.util.PreferencesUtils;
import com.quaviRo.bingo.util.ShareTools;
import com.pelvovio.bingo.R;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc :证明人信息
 */

public class WitnessInfoActivity extends BaseListActivity {

    public static final String EXTRA_IS_PASS = "EXTRA_IS_PASS";
    public static final String EXTRA_ORDERS_CODE = "orders_code";
    public static final String EXTRA_RI_ID = "ri_id";
    /**
     * Next page to request. reload resets it to 1, and each successful response advances it;
     * sending a request does not.
     */
    private int mPage = 1;
    /**
     * Request code that ties the help-confirm launch to the check in onActivityResult.
     */
    private static final int EXTRA_HELP_COMFIRM = 0x7b;

    private String mOrdersCode;
    private String mRiId;
    /**
     * Review state string from the extras. A value of "2" or "3" blocks inviting others.
     */
    private String mIsPass;
    private List<WitnessInfoBean.ListdataBean> mWitnessInfoBeans = new ArrayList<>();

    /**
     * Null until a successful response supplies it. Sharing uses the most recent value.
     */
    private String mShare_title;
    @BindView(R.id.tv_witness_count)
    TextView mTvWitnessCount;

    @Override
    public void initBasic(Bundle savedInstanceState) {
        // Extras are stored before super.initBasic, so if the base class starts loading there,
        // loadData already has the order code and id.
        mOrdersCode = (String) extras().get(EXTRA_ORDERS_CODE);
        mRiId = (String) extras().get(EXTRA_RI_ID);
        mIsPass = (String) extras().get(EXTRA_IS_PASS);
        super.initBasic(savedInstanceState);
        setTitle("证明人信息");
    }

    @BindView(R.id.btn_ask_for_others_verify)
    Button mBtnAskForOthersVerify;
    @BindView(R.id.btn_already_verify)
    Button mBtnAlreadyVerify;
    @BindView(R.id.btn_help_verify)
    Button mBtnHelpVerify;

    @OnClick({R.id.btn_ask_for_others_verify, R.id.btn_already_verify, R.id.btn_help_verify})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_ask_for_others_verify:
                //邀请他人证实
                if (("2".equals(mIsPass)) || ("3".equals(mIsPass))) { //判断订单是否审核通过
                    QToast.showToast("订单未通过审核，无法找人证明");
                } else {
                    // Shares using the title taken from the last loaded page.
                    ShareTools.shareWitness(mActivity,mShare_title,mOrdersCode,mRiId);
                }
                break;
            case R.id.btn_already_verify:
                break;
            case R.id.btn_help_verify:
                //帮他证实
                Intent intent = new Intent(mActivity, HelpOthersConfirmActivity.class);
                intent.putExtra(HelpOthersConfirmActivity.EXTRA_ORDERS_CODE, mOrdersCode);
                intent.putExtra(HelpOthersConfirmActivity.EXTRA_RI_ID, mRiId);
                // Passes the same order code and id, so the confirmation applies to this order.
                startActivityForResult(intent, EXTRA_HELP_COMFIRM);
                break;
        }
    }

    @Override
    public BaseQuickAdapter initAdapter() {
        // The adapter is built around this activity's list, which loadData clears and fills.
        return new WitnessInfoAdapter(mWitnessInfoBeans);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case EXTRA_HELP_COMFIRM:
                if (resultCode == RESULT_OK) {
                    reload();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void loadMore() {
        loadData();
    }

    @Override
    public void reload() {
        mPage = 1;
        loadData();
    }


    public void loadData() {
        String token = PreferencesUtils.getToken(mActivity);
        HttpHelper.getApi()
                .publicpageListwitness(token, mOrdersCode, mRiId, mPage)
                .enqueue(new SingleCallback<Result<WitnessInfoBean>>() {
                    @Override
                    public void onSuccess(Result<WitnessInfoBean> result) {
                        // Compares first, then increments. A reload sends page 1 and its response
                        // leaves mPage at 2; a following loadMore asks for page 2 and leaves 3.
                        // Only the first page clears the old rows.
                        if (mPage++ == 1) {
                            mWitnessInfoBeans.clear();
                        }
                        boolean isEmpty = true;
                        if (result.getData()!= null) {
                            // After the increment, a value of 2 means this response was page 1, so
                            // the total is shown from the first page only.
                            if (mPage==2){
                                mTvWitnessCount.setText(result.getData().getTotal()+"");
                            }
                            mShare_title = result.getData().getShare_title();
                            // Buttons change only when is_normal is 1. A btn_type of 1, 2 or 3
                            // leaves exactly one of the three buttons visible, and any other value
                            // keeps the current visibility.
                            if (result.getData().getIs_normal()==1){//判断三个按钮的隐藏和显示
                                if (result.getData().getBtn_type()==1){
                                    mBtnAlreadyVerify.setVisibility(View.GONE);
                                    mBtnHelpVerify.setVisibility(View.GONE);
                                    mBtnAskForOthersVerify.setVisibility(View.VISIBLE);
                                }else if(result.getData().getBtn_type()==2){
                                    mBtnAlreadyVerify.setVisibility(View.VISIBLE);
                                    mBtnHelpVerify.setVisibility(View.GONE);
                                    mBtnAskForOthersVerify.setVisibility(View.GONE);
                                }else if (result.getData().getBtn_type()==3){
                                    mBtnHelpVerify.setVisibility(View.VISIBLE);
                                    mBtnAlreadyVerify.setVisibility(View.GONE);
                                    mBtnAskForOthersVerify.setVisibility(View.GONE);
                                }
                            }
                            List<WitnessInfoBean.ListdataBean> witnessInfoBeans = result.getData().getListdata();
                            // isEmpty stays true when the data or its list is null or empty, and
                            // is passed to the base list as it stands.
                            if (witnessInfoBeans != null && !witnessInfoBeans.isEmpty()) {
                                mWitnessInfoBeans.addAll(witnessInfoBeans);
                                isEmpty = false;
                            }

                        }
                        notifyDataSetChanged(isEmpty);
                    }
                });
    }

    @Override
    public int getViewId() {
        return R.layout.activity_witness_info_list;
    }
}
