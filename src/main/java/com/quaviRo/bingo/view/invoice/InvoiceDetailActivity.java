/*
 * Shows one invoice. On creation it asks the server for the invoice named by the id extra and
 * fills five text views from the reply. A tap on the order row opens that invoice's order list
 * with the same id.
 */
package com.quaviRo.bingo.view.invoice;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quaviRo.bingo.common.BaseUpdateActivity;
import com.quaviRo.bingo.common.http.HttpHelper;
import com.quaviRo.bingo.common.http.SingleCallback;
import com.quaviRo.bingo.entity.Result;
import com.quaviRo.bingo.util.PreferencesUtils;
import com.quaviRo.bingo.entity.InvoiceHistoryBeen;
import com.pelvovio.bingo.R;

public class InvoiceDetailActivity extends BaseUpdateActivity {

    /**
     * The invoice's id, a String, put by InvoiceHistoryActivity.
     */
    public static final String EXTRA_ID = "id";

    /**
     * These views are assigned by InvoiceDetailActivity_ViewBinding and set back to null by its
     * unbind.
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
        // The request carries the stored token and the id extra. The views are filled only when
        // the reply arrives.
        HttpHelper.getApi().invoiceView(PreferencesUtils.getToken(mActivity), getIntent().getStringExtra(EXTRA_ID)).enqueue(new SingleCallback<Result<InvoiceHistoryBeen>>() {
            @Override
            public void onSuccess(Result<InvoiceHistoryBeen> result) {
                InvoiceHistoryBeen invoice = result.getData();
                // A reply without data leaves every field as the layout drew it.
                if (invoice != null) {
                    mTvInvoiceTitle.setText(invoice.getTitle());
                    mTvDutyParagraph.setText(invoice.getDuty_paragraph());
                    // The price is shown after a yuan sign, e.g. 12.5 becomes ￥12.5.
                    mTvPrice.setText("￥" + invoice.getPrice());
                    mTvApplyTime.setText(invoice.getCreate_time());
                    mTvEmail.setText(invoice.getEmail());
                }
            }
        });
    }

    @Override
    public int getViewId() {
        return R.layout.activity_invoice_detail;
    }

    /**
     * Only tv_order_of_invoice is bound to this handler. It opens the order list of this invoice.
     */
    @OnClick(R.id.tv_order_of_invoice)
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_order_of_invoice) {
            // The id is passed on under the same EXTRA_ID key that InvoiceDetailOrderListActivity
            // reads.
            startActivity(new Intent(mActivity,InvoiceDetailOrderListActivity.class).putExtra(EXTRA_ID, getIntent().getStringExtra(EXTRA_ID)));
        }
    }
}
