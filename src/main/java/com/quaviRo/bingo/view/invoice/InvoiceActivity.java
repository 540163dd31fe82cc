/*
 * Invoicing menu screen with two entries: one opens the invoice history list, the other the list
 * of orders to invoice.
 */
package com.quaviRo.bingo.view.invoice;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.quaviRo.bingo.common.BaseUpdateActivity;
import com.pelvovio.bingo.R;

public class InvoiceActivity extends BaseUpdateActivity {

    @Override
    public void initBasic(Bundle savedInstanceState) {
        setTitle("开票");
    }

    @Override
    public int getViewId() {
        return R.layout.activity_invoice;
    }


    /**
     * Both ids reach this one handler through InvoiceActivity_ViewBinding. Any other id falls to
     * default and does nothing.
     */
    @OnClick({R.id.tv_invoice_history, R.id.tv_open_invoice})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_invoice_history:
                startActivity(new Intent(mActivity,InvoiceHistoryActivity.class));
                break;
            case R.id.tv_open_invoice:
                startActivity(new Intent(mActivity,MakeInvoiceListActivity.class));
                break;
            default:
                break;
        }
    }
}
