/*
 * Binds one fund-history row per FundDetailBean into the item_fund_detail layout. Each row shows
 * the time, a "pay type-transaction type" title, the balance in yuan and the signed amount.
 */
package com.quaviRo.bingo.view.funddetail;

import android.widget.FrameLayout;
import android.widget.TextView;

import cn.dujc.core.adapter.BaseAdapter;
import cn.dujc.core.adapter.BaseViewHolder;

import com.quaviRo.bingo.entity.FundDetailBean;
import com.pelvovio.bingo.R;

import java.util.List;

public class FundDetailAdapter extends BaseAdapter<FundDetailBean>
{
    private static final String PAY_TYPE_INCOME = "收入";
    private static final String PAY_TYPE_OUTCOME = "支出";

    public FundDetailAdapter(List<FundDetailBean> datas)
    {
        super(datas);
        // The row layout is set through the base class field instead of being passed to super.
        mLayoutResId = R.layout.item_fund_detail;
    }

    @Override
    protected void convert(BaseViewHolder holder, FundDetailBean item)
    {

        TextView mTitleType = holder.getView(R.id.tv_title_type);
        TextView mFundChangeValue = holder.getView(R.id.tv_fund_change_value);
        TextView mFundDetailTime = holder.getView(R.id.tv_fund_detail_time);
        TextView mFundDetailCurrentBalance = holder.getView(R.id.tv_current_balance);
        FrameLayout mFrameLayout = holder.getView(R.id.frame_fund_detail);
        mFundDetailTime.setText(item.getCreate_time());
        mTitleType.setText(item.getPay_type() + "-" + item.getTrans_type());
        mFundDetailCurrentBalance.setText(item.getLeft_money() + "元");
        // The sign is chosen from the row's own pay type. Example: the income label with price 30
        // and balance 100 shows "+30元" and "100元", while the outcome label shows "-30元".
        if (PAY_TYPE_INCOME.equals(item.getPay_type()))
        {
            mFundChangeValue.setText("+" + item.getPay_price() + "元");
        }
        else if (PAY_TYPE_OUTCOME.equals(item.getPay_type()))
        {
            mFundChangeValue.setText("-" + item.getPay_price() + "元");
        }
    }
}
