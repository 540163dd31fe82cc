/*
 * A non-cancelable dialog that lists the notices of a NoticeIndexBean in a vertical RecyclerView.
 * Tapping the read label sends the user's token and the bean's n_str through getSetNotice. The
 * dialog dismisses only when that request succeeds, so it stays open when the call fails.
 */
package com.quaviRo.bingo.ui.index.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.dujc.core.ui.BaseDialog;

import com.quaviRo.bingo.common.http.HttpHelper;
import com.quaviRo.bingo.common.http.SingleCallback;
import com.quaviRo.bingo.entity.NoticeIndexBean;
import com.quaviRo.bingo.entity.Result;
import com.quaviRo.bingo.ui.index.adapter.ShowNoticeAdapter;
import com.quaviRo.bingo.util.PreferencesUtils;
import com.pelvovio.bingo.R;

public class ShowNoticeDialog extends BaseDialog {

    private RecyclerView mRvNotice;
    private TextView mTvReaded;
    /**
     * initBasic reads this bean's data, so it must be set before the dialog builds its views;
     * show(NoticeIndexBean) sets it before calling show().
     */
    private NoticeIndexBean mNoticeIndexBean;
    private ShowNoticeAdapter mShowNoticeAdapter;

    public ShowNoticeDialog(Context context) {
        super(context);
    }

    @Override
    public void initBasic(Bundle savedInstanceState) {
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        mRvNotice = findViewById(R.id.rv_notice);
        mTvReaded = findViewById(R.id.tv_readed);
        mShowNoticeAdapter = new ShowNoticeAdapter(mNoticeIndexBean.getData());
        mRvNotice.setLayoutManager(new LinearLayoutManager(mContext));
        mRvNotice.setAdapter(mShowNoticeAdapter);
        mShowNoticeAdapter.notifyDataSetChanged();
        mTvReaded.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The token is read from preferences at tap time, not when the dialog is built,
                // and each tap enqueues its own request.
                HttpHelper.getApi().getSetNotice(PreferencesUtils.getToken(mContext), mNoticeIndexBean.getN_str()).enqueue(new SingleCallback<Result<String>>() {
                    @Override
                    public void onSuccess(Result<String> result) {
                        dismiss();
                    }
                });
            }
        });
    }

    public void show(NoticeIndexBean noticeIndexBean) {
        mNoticeIndexBean = noticeIndexBean;
        show();

    }

    @Override
    public int getViewId() {
        return R.layout.dialog_notice_index;
    }
}
