package com.quaviRo.bingo.view.invoice;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quaviRo.bingo.common.BaseUpdateActivity;
import com.pelvovio.bingo.R;

public class InvoiceDetailActivity extends BaseUpdateActivity {

    /**
     * These fields are assigned by the generated binding class, so they must not be private.
     */
    @BindView(R.id.tv_invoice_title)
    TextView mTvInvoiceTitle;
    @BindView(R.id.tv_duty_paragraph)
    TextView mTvDutyParagraph;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_apply_time)
    TextView mTvApplyTime;
    @BindView(R.id.tv_email)
    TextView mTvEmail;
    @BindView(R.id.tv_order_of_invoice)
    TextView mTvOrderOfInvoice;

    @Override
    public void initBasic(Bundle savedInstanceState) {
        setTitle("电子发票详情");

    }

    @Override
    public int getViewId() {
        return R.layout.activity_invoice_detail;
    }

    /**
     * Only tv_order_of_invoice is bound to this handler. It opens the order list without passing
     * any extras.
     */
    @OnClick(R.id.tv_order_of_invoice)
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_order_of_invoice) {
            startActivity(new Intent(mActivity,InvoiceDetailOrderListActivity.class));
        }
    }
}
