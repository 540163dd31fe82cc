/*
 * Lists the records of a shared red packet for one order. startThisActivity launches it for a
 * result with an order code and record id. initBasic reads them back, builds a RedRecordAdapter
 * with them and requests the record list using the stored token. On success the response's
 * send_text sets the prompt and publish button, and its owner avatar and record list fill the
 * adapter. The publish button returns RESULT_OK to the caller, and tapping the outer layout acts
 * like back.
 */
package com.quaviRo.bingo.ui.mine.publish.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.dujc.core.ui.TitleCompat;

import com.quaviRo.bingo.common.BaseAndroid8Activity;
import com.quaviRo.bingo.common.http.HttpHelper;
import com.quaviRo.bingo.common.http.SingleCallback;
import com.quaviRo.bingo.entity.RedRecordChild;
import com.quaviRo.bingo.entity.RedRecordListBean;
import com.quaviRo.bingo.entity.Result;
import com.quaviRo.bingo.ui.mine.publish.adapter.RedRecordAdapter;
import com.quaviRo.bingo.util.PreferencesUtils;
import com.pelvovio.bingo.R;

import java.util.List;

/**
 * 红包记录
 */
public class RedRecordListActivity extends BaseAndroid8Activity {
    @BindView(R.id.tv_red_title)
    TextView mTvRedTitle;
    @BindView(R.id.btn_red_publish)
    Button mBtnRedPublish;
    @BindView(R.id.cl_red_title)
    ConstraintLayout mClRedTitle;
    @BindView(cn.dujc.zxing.R.id.core_list_view_id)
    RecyclerView mCoreListViewId;
    @BindView(R.id.cl_red_record_content)
    ConstraintLayout mClRedRecordContent;
    @BindView(R.id.tv_red_prompt)
    TextView mTvRedPrompt;
    Context context;
    @BindView(R.id.rl_red_record)
    RelativeLayout mRlRedRecord;
    /**
     * Keys shared by startThisActivity and initBasic; both sides must use these constants for the
     * values to arrive.
     */
    private static final String KEY_ORDER_CODE = "key_orders_code";
    private static final String KEY_RI_ID = "key_id_id";
    private String ordersCode, riId;
    private RedRecordListBean mRedRecordListBean;
    RedRecordAdapter adapter;

    /**
     * The caller gets requestCode back in onActivityResult with RESULT_OK only when publish is
     * pressed.
     */
    public static void startThisActivity(Activity activity, String ordersCode, String riid, int requestCode) {
        Intent intent = new Intent(activity, RedRecordListActivity.class);
        intent.putExtra(KEY_ORDER_CODE, ordersCode);
        intent.putExtra(KEY_RI_ID, riid);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void initBasic(Bundle savedInstanceState) {
        // A missing extra becomes "" rather than null, so the adapter and requests always receive
        // a string.
        ordersCode = extras().get(KEY_ORDER_CODE, "");
        riId = extras().get(KEY_RI_ID, "");
        adapter = new RedRecordAdapter(ordersCode, riId);
        mCoreListViewId.setLayoutManager(new LinearLayoutManager(context));
        mCoreListViewId.setAdapter(adapter);
        loadRedList();
        // Publishing is signalled to the caller through the result code; this screen only closes.
        mBtnRedPublish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_OK);
                finish();
            }
        });
        mRlRedRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RedRecordListActivity.this.onBackPressed();
            }
        });
    }

    /**
     * One emptiness test drives both views: null or "" hides the prompt and the publish button,
     * and any text shows both with that text.
     */
    public void setSendText(String orderText) {
        mTvRedPrompt.setVisibility(TextUtils.isEmpty(orderText) ? View.GONE : View.VISIBLE);
        mBtnRedPublish.setVisibility(TextUtils.isEmpty(orderText) ? View.GONE : View.VISIBLE);
        mTvRedPrompt.setText(orderText);
    }

    /**
     * getOwer_arr() must be non-null, because its avatar is read before the list is set.
     */
    public void setAdapterList(RedRecordListBean mRedRecordListBean) {
        this.mRedRecordListBean = mRedRecordListBean;
        adapter.setAvatar(mRedRecordListBean.getOwer_arr().getAvatar());
        adapter.setList(mRedRecordListBean.getRecord_arr());
        // The whole list is refreshed, since the record list is replaced outright.
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        // Fills the @BindView fields from this activity's views, which initBasic relies on.
        ButterKnife.bind(this);
    }

    @Override
    public int getViewId() {
        return R.layout.dialog_red_record;
    }

    @Override
    public View initToolbar(ViewGroup parent) {
        return null;
    }

    @Override
    public TitleCompat initTransStatusBar() {
        return null;
    }

    private void loadRedList() {
        // The request sends the saved token with the order code and record id; if data is null,
        // the prompt and list stay as they were.
        HttpHelper.getApi().shareRedRecordList(PreferencesUtils.getToken(mActivity), ordersCode, riId).enqueue(new SingleCallback<Result<RedRecordListBean>>() {
            @Override
            public void onSuccess(Result<RedRecordListBean> result) {
                if (result.getData() != null) {
                    mRedRecordListBean = result.getData();
                    setSendText(mRedRecordListBean.getSend_text());
                    setAdapterList(mRedRecordListBean);
                }
            }

            @Override
            public void onFailure(String code, String error, Result<RedRecordListBean> response) {
                // Failure handling is left to SingleCallback's default.
                super.onFailure(code, error, response);
            }
        });
    }

    /**
     * Asks for a further page of child records, using offset and lastId alongside the same order
     * code and record id.
     */
    private void loadRedItemMore(int offset, String lastId) {
        HttpHelper.getApi().sharerRedRecordChildList(PreferencesUtils.getToken(mActivity), ordersCode, riId, offset, lastId).enqueue(new SingleCallback<Result<List<RedRecordChild>>>() {
            @Override
            public void onSuccess(Result<List<RedRecordChild>> result) {

            }

            @Override
            public void onFailure(String code, String error, Result<List<RedRecordChild>> response) {
                super.onFailure(code, error, response);
            }
        });

    }
}
