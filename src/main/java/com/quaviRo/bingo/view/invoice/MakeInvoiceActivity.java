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
import com.quaviRo.bingo.util.FieldTextUtils;
import com.pelvovio.bingo.R;

public class MakeInvoiceActivity extends BaseUpdateActivity {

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

    @Override
    public void initBasic(Bundle savedInstanceState) {
        setTitle("开具电子发票");

    }

    @Override
    public int getViewId() {
        return R.layout.activity_make_invoice;
    }

    /**
     * Choosing company shows the duty paragraph row and marks its icon, and choosing personal
     * hides the row. checkField reads neither the chosen type nor the duty paragraph.
     */
    @OnClick({R.id.linear_invoice_title_company_type, R.id.linear_invoice_title_personal_type, R.id.btn_commit_invoice})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.linear_invoice_title_company_type:
                mLinearDutyParagraph.setVisibility(View.VISIBLE);
                mIvInvoiceTitleCompanyType.setImageResource(R.mipmap.selected);
                mIvInvoiceTitlePersonalType.setImageResource(R.mipmap.unselected);
                break;
            case R.id.linear_invoice_title_personal_type:
                mLinearDutyParagraph.setVisibility(View.GONE);
                mIvInvoiceTitleCompanyType.setImageResource(R.mipmap.unselected);
                mIvInvoiceTitlePersonalType.setImageResource(R.mipmap.selected);
                break;
            // On success this only shows a toast. Nothing is sent from here.
            case R.id.btn_commit_invoice:
                if (checkField()) {
                    QToast.showToast("提交成功");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Checks run in order and stop at the first failure, so only one toast shows: an empty title,
     * a title under 2 characters, then the email.
     */
    public boolean checkField() {
        if (TextUtils.isEmpty(mEditInvoiceTitle.getText().toString())) {
            QToast.showToast("发票抬头不能为空");
            return false;
        }
        // Only the lower bound is enforced: "A" fails, while any title of 2 or more characters
        // passes. length() counts UTF-16 units.
        if (mEditInvoiceTitle.getText().toString().length() <2){
            QToast.showToast("发票抬头有误，请输入2-20字");
            return false;
        }
        if (!FieldTextUtils.isEmail(mEditEmail.getText().toString())) {
            QToast.showToast("请填入正确的邮箱");
            return false;
        }
        return true;
    }
}
