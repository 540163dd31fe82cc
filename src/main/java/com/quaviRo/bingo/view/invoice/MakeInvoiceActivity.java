/*
 * Collects the title, an optional duty paragraph and an email for an electronic invoice over the
 * orders chosen in MakeInvoiceListActivity, shows their total, and submits the request. The
 * title-type taps set mType and show or hide the duty paragraph row. The submit tap validates with
 * checkField and, only if that passes, sends everything with the orders' codes from the intent. On
 * success it shows a toast and closes.
 */
package com.quaviRo.bingo.view.invoice;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quaviRo.bingo.common.BaseUpdateActivity;
import com.quaviRo.bingo.common.toast.QToast;
import com.quaviRo.bingo.common.http.HttpHelper;
import com.quaviRo.bingo.common.http.SingleCallback;
import com.quaviRo.bingo.entity.Result;
import com.quaviRo.bingo.util.FieldTextUtils;
import com.quaviRo.bingo.util.PreferencesUtils;
import com.pelvovio.bingo.R;

public class MakeInvoiceActivity extends BaseUpdateActivity {

    /**
     * Put by MakeInvoiceListActivity: the chosen orders' codes, comma separated, and their total.
     */
    public static final String EXTRA_ORDERS_CODE = "orders_code";
    /**
     * Shown unchanged in the total price view, and no sum is worked out here.
     */
    public static final String EXTRA_PRICE = "price";

    @BindView(R.id.iv_invoice_title_company_type)
    ImageView mIvInvoiceTitleCompanyType;
    @BindView(R.id.iv_invoice_title_personal_type)
    ImageView mIvInvoiceTitlePersonalType;
    @BindView(R.id.edit_invoice_title)
    EditText mEditInvoiceTitle;
    @BindView(R.id.linear_duty_paragraph)
    LinearLayout mLinearDutyParagraph;
    @BindView(R.id.edit_duty_paragraph)
    EditText mEditDutyParagraph;
    @BindView(R.id.tv_total_price)
    TextView mTvTotalPrice;
    @BindView(R.id.edit_email)
    EditText mEditEmail;
    /**
     * "1" company (the duty paragraph row shows), "2" personal.
     */
    private String mType = "1";

    @Override
    public void initBasic(Bundle savedInstanceState) {
        setTitle("开具电子发票");
        // The total is displayed as the text passed in, e.g. an extra "128.00" shows as 128.00. A
        // missing extra leaves the view empty.
        mTvTotalPrice.setText(getIntent().getStringExtra(EXTRA_PRICE));

    }

    @Override
    public int getViewId() {
        return R.layout.activity_make_invoice;
    }

    /**
     * Choosing company shows the duty paragraph row and marks its icon, and choosing personal
     * hides the row. checkField reads neither the chosen type nor the duty paragraph: the server
     * refuses a company title without one.
     */
    @OnClick({R.id.linear_invoice_title_company_type, R.id.linear_invoice_title_personal_type, R.id.btn_commit_invoice})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.linear_invoice_title_company_type:
                // mType starts as "1", so a submit with no type tapped sends a company request.
                mType = "1";
                mLinearDutyParagraph.setVisibility(View.VISIBLE);
                mIvInvoiceTitleCompanyType.setImageResource(R.mipmap.selected);
                mIvInvoiceTitlePersonalType.setImageResource(R.mipmap.unselected);
                break;
            case R.id.linear_invoice_title_personal_type:
                mType = "2";
                // Hiding the row keeps whatever was typed in it. The text comes back if company is
                // chosen again, but it is not sent while personal is chosen.
                mLinearDutyParagraph.setVisibility(View.GONE);
                mIvInvoiceTitleCompanyType.setImageResource(R.mipmap.unselected);
                mIvInvoiceTitlePersonalType.setImageResource(R.mipmap.selected);
                break;
            // The duty paragraph goes only with a company title.
            case R.id.btn_commit_invoice:
                if (checkField()) {
                    // The arguments, in order, are token, orders' codes, type, title, duty
                    // paragraph or null, and email. The typed values are read at the moment of
                    // submit.
                    HttpHelper.getApi().invoiceAdd(PreferencesUtils.getToken(mActivity), getIntent().getStringExtra(EXTRA_ORDERS_CODE), mType,
                            mEditInvoiceTitle.getText().toString(), "1".equals(mType) ? mEditDutyParagraph.getText().toString() : null,
                            mEditEmail.getText().toString()).enqueue(new SingleCallback<Result<String>>() {
                        @Override
                        public void onSuccess(Result<String> result) {
                            // Only a successful reply closes the form, and nothing else here
                            // closes it.
                            QToast.showToast("提交成功");
                            finish();
                        }
                    });
                }
                break;
            default:
                break;
        }
    }

    /**
     * The checks run in order and stop at the first failure, so one tap shows at most one toast
     * and sends nothing.
     */
    public boolean checkField() {
        if (TextUtils.isEmpty(mEditInvoiceTitle.getText().toString())) {
            QToast.showToast("发票抬头不能为空");
            return false;
        }
        // The title needs at least two characters, e.g. "A" fails here after passing the empty
        // check.
        if (mEditInvoiceTitle.getText().toString().length() <2){
            QToast.showToast("发票抬头有误，请输入2-20字");
            return false;
        }
        // The email format is judged by FieldTextUtils.isEmail, which runs last.
        if (!FieldTextUtils.isEmail(mEditEmail.getText().toString())) {
            QToast.showToast("请填入正确的邮箱");
            return false;
        }
        return true;
    }
}
