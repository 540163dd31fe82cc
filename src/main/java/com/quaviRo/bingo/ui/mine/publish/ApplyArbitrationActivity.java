/*
 * Loads one arbitration's message history in pages and lets the user post a new message to it. The
 * three extras are read before the base setup and sent with every list and submit request. submit
 * trims the text and refuses empty input. On success it clears the box and reloads from page 1 so
 * the new message shows. As in the other lists, mPage advances only on success, and page 1 clears
 * the list first.
 */
package com.quaviRo.bingo.ui.mine.publish;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import cn.dujc.core.adapter.BaseQuickAdapter;
import cn.dujc.core.ui.impl.BaseListActivity;

import com.quaviRo.bingo.common.http.HttpHelper;
import com.quaviRo.bingo.common.http.SingleCallback;
import com.quaviRo.bingo.common.toast.QToast;
import com.quaviRo.bingo.entity.NegotiationHistoryBean;
import com.quaviRo.bingo.entity.Result;
import com.quaviRo.bingo.ui.mine.publish.adapter.NegotiationHistoryAdapter;
import com.quaviRo.bingo.util.PreferencesUtils;
import com.pelvovio.bingo.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 申请仲裁 / 协商记录: the negotiation so far on an order's arbitration, and a form to add to it.
 * Started with the arbitration "id" (0 for a new one), "orders_code" and "ri_id".
 */
public class ApplyArbitrationActivity extends BaseListActivity {
    /**
     * opt_status sent with a message from this form: it applies for (or follows up) arbitration.
     */
    private static final String OPT_APPLY = "1";

    /**
     * Backs the adapter directly, and loadData fills it in place.
     */
    private final List<NegotiationHistoryBean.DetailDataBean> mList = new ArrayList<>();
    private EditText mEditArbitrationContent;
    /**
     * 0 when the extra is missing, and sent unchanged to both the history request and the submit
     * request.
     */
    private int mId;
    private String mOrdersCode;
    private String mRiId;
    private int mPage = 1;

    @Override
    public int getViewId() {
        return R.layout.activity_apply_arbitration;
    }

    @Override
    public void initBasic(Bundle savedInstanceState) {
        // All three are read before super.initBasic so they are set before any base setup that
        // might request data.
        mId = extras().get("id", 0);
        mOrdersCode = extras().get("orders_code", "");
        mRiId = extras().get("ri_id", "");
        super.initBasic(savedInstanceState);
        setTitle("申请仲裁");
        mEditArbitrationContent = findViewById(R.id.edit_arbitration_content);
        findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    @Override
    public BaseQuickAdapter initAdapter() {
        return new NegotiationHistoryAdapter(mList);
    }

    /**
     * Taps on a history row do nothing.
     */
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

    private void loadData() {
        HttpHelper.getApi().publicpageApplycomp(PreferencesUtils.getToken(mActivity), mOrdersCode, mRiId, mId, mPage).enqueue(new SingleCallback<Result<NegotiationHistoryBean>>() {
            @Override
            public void onSuccess(Result<NegotiationHistoryBean> result) {
                // Post-increment: page 1 clears the list, then the counter moves to 2; a failure
                // leaves the counter untouched so a retry asks for the same page.
                if (mPage++ == 1) {
                    mList.clear();
                }
                boolean empty = true;
                NegotiationHistoryBean data = result.getData();
                // Rows come from detail_data; a null body, a null list or an empty list all report
                // an empty page.
                if (data != null && data.getDetail_data() != null && !data.getDetail_data().isEmpty()) {
                    mList.addAll(data.getDetail_data());
                    empty = false;
                }
                notifyDataSetChanged(empty);
            }

            @Override
            public void onFailure(String code, String msg, Result<NegotiationHistoryBean> result) {
                super.onFailure(code, msg, result);
                loadFailure();
            }
        });
    }

    private void submit() {
        // Trimmed first, so a message of only spaces or line breaks counts as empty and is refused
        // with a toast.
        String content = mEditArbitrationContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            QToast.showToast("请填写仲裁说明");
            return;
        }
        // Arguments in order are the token, the text, OPT_APPLY, the orders code, ri_id, an empty
        // string in the sixth slot, and then the arbitration id.
        HttpHelper.getApi().publicpageApplycompCommit(PreferencesUtils.getToken(mActivity), content, OPT_APPLY, mOrdersCode, mRiId, "", mId).enqueue(new SingleCallback<Result<String>>() {
            @Override
            public void onSuccess(Result<String> result) {
                QToast.showToast("提交成功");
                // Cleared only on success, so a failed send keeps the typed text for another try.
                mEditArbitrationContent.setText("");
                // Goes back to page 1, so the history is fetched again from the start and includes
                // the new message.
                reload();
            }
        });
    }
}
