/*
 * Shows the details of one fund transaction. initBasic reads the record id and a pay-type label
 * from the launching intent, then calls initData. initData requests the record with the stored
 * token and copies its fields into the text views once the response arrives. The sign of the
 * amount comes from the pay type passed in the intent, not from the response.
 */
package com.quaviRo.bingo.view.funddetail;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.quaviRo.bingo.common.BaseUpdateActivity;
import com.quaviRo.bingo.common.http.HttpHelper;
import com.quaviRo.bingo.common.http.SingleCallback;
import com.quaviRo.bingo.entity.FundDetailBean;
import com.quaviRo.bingo.entity.Result;
import com.quaviRo.bingo.util.PreferencesUtils;
import com.pelvovio.bingo.R;

public class FundBillDetailActivity extends BaseUpdateActivity
{

    /**
     * Intent key for the record id. The value must be stored as an Integer, because initBasic
     * casts it directly.
     */
    public static final String EXTRA_ID = "id";
    /**
     * Intent key for the pay-type label that is compared with PAY_TYPE_INCOME and
     * PAY_TYPE_OUTCOME.
     */
    public static final String EXTRA_PAYTYPE = "payType";
    private static final String PAY_TYPE_INCOME = "收入";
    private static final String PAY_TYPE_OUTCOME = "支出";
    @BindView(R.id.tv_fund_change_value)
    TextView mTvFundChangeValue;
    @BindView(R.id.tv_fund_bill_detail_time)
    TextView mTvFundBillDetailTime;
    @BindView(R.id.tv_fund_bill_detail_type)
    TextView mTvFundBillDetailType;
    @BindView(R.id.tv_fund_bill_detail_catagory)
    TextView mTvFundBillDetailCatagory;
    @BindView(R.id.tv_fund_bill_current_balance)
    TextView mTvFundBillCurrentBalance;
    @BindView(R.id.tv_fund_detail_state)
    TextView mTvFundDetailState;
    @BindView(R.id.tv_pay_way)
    TextView mTvPayWay;
    @BindView(R.id.tv_orders_code)
    TextView mTvOrdersCode;

    private Integer mId;
    private String mPayType;

    @Override
    public int getViewId()
    {
        return R.layout.activity_fund_bill_detail;
    }

    @Override
    public void initBasic(Bundle savedInstanceState)
    {
        setTitle("账单详情");
        // A missing id gives null, which is passed to the request unchanged.
        mId = (Integer) extras().get(EXTRA_ID);
        mPayType = getIntent().getStringExtra(EXTRA_PAYTYPE);
        initData();
    }

    /**
     * @function:初始化数据
     */
    public void initData()
    {
        // The request is queued, and the views are filled only in onSuccess.
        HttpHelper.getApi().transDetailsView(PreferencesUtils.getToken(mActivity), mId).enqueue(new SingleCallback<Result<FundDetailBean>>()
        {
            @Override
            public void onSuccess(Result<FundDetailBean> result)
            {
                FundDetailBean orderInfo = result.getData();
                // A response without data leaves every view at its layout default.
                if (orderInfo != null)
                {
                    mTvOrdersCode.setText(orderInfo.getOrders_code());
                    mTvFundBillCurrentBalance.setText(orderInfo.getLeft_money());
                    mTvFundBillDetailCatagory.setText(orderInfo.getTrans_type());
                    mTvFundBillDetailType.setText(orderInfo.getPay_type());
                    mTvFundBillDetailTime.setText(orderInfo.getCreate_time());
                    mTvFundDetailState.setText(orderInfo.getRemark());
                    mTvPayWay.setText(orderInfo.getOrder_pay_type());
                    // Example: with the income label and a price of 12.5, the view shows "+12.5",
                    // and with the outcome label it shows "-12.5". Any other label leaves the
                    // amount view untouched.
                    if (PAY_TYPE_INCOME.equals(mPayType))
                    {
                        mTvFundChangeValue.setText("+" + orderInfo.getPay_price());
                    }else if(PAY_TYPE_OUTCOME.equals(mPayType)){
                        mTvFundChangeValue.setText("-" + orderInfo.getPay_price());
                    }

                }
            }
        });
    }

}
