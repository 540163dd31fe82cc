/*
 * Binds notice rows: the title, the time, the content with line feeds removed by FieldTextUtils,
 * and an unread dot shown while read_time is empty. The delete action first shows a confirmation
 * dialog, then calls the delete-notice endpoint. Only on success does it remove the item from the
 * list passed to the constructor, show a toast, dismiss the dialog and redraw every row.
 */
package com.quaviRo.bingo.view.message;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.dujc.core.adapter.BaseAdapter;
import cn.dujc.core.adapter.BaseViewHolder;

import com.quaviRo.bingo.common.http.HttpHelper;
import com.quaviRo.bingo.common.http.SingleCallback;
import com.quaviRo.bingo.common.toast.QToast;
import com.quaviRo.bingo.entity.NoticeBean;
import com.quaviRo.bingo.entity.Result;
import com.quaviRo.bingo.util.CommonDialog;
import com.quaviRo.bingo.util.FieldTextUtils;
import com.quaviRo.bingo.util.PreferencesUtils;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.pelvovio.bingo.R;

import java.util.ArrayList;
import java.util.List;

public class NoticeAdapter extends BaseAdapter<NoticeBean> {
    /**
     * Package-private field holding the same reference as the constructor argument. NoticeActivity
     * passes its own list here, so removals made by this adapter shrink that list too.
     */
    List<NoticeBean> data = new ArrayList<>();

    public NoticeAdapter(List<NoticeBean> data) {
        super(data);
        this.data = data;
        this.mLayoutResId = R.layout.item_notice;
    }

    @Override
    protected void convert(BaseViewHolder holder, final NoticeBean item) {
        TextView mTvMessageTitle = holder.getView(R.id.tv_message_title);
        TextView mTvMessageTime = holder.getView(R.id.tv_message_time);
        TextView mTvMessageContext = holder.getView(R.id.tv_message_context);
        QMUIRadiusImageView mIvIsUnread = holder.getView(R.id.iv_is_unread);
        TextView mTvDelete = holder.getView(R.id.tv_delete);
        mTvMessageTitle.setText(item.getTitle());
        mTvMessageTime.setText(item.getCtime());
        mTvMessageContext.setText(FieldTextUtils.removeLineFeed(item.getContent()));
        // isEmpty treats both null and "" as unread. NoticeActivity sets "-" on tap so the dot
        // hides without a server value.
        if (TextUtils.isEmpty(item.getRead_time())) {
            mIvIsUnread.setVisibility(View.VISIBLE);
        } else {
            mIvIsUnread.setVisibility(View.GONE);
        }

        // Deletion is confirmed first. Every step after the request runs inside onSuccess, once
        // the server confirms.
        mTvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final CommonDialog commonDialog = new CommonDialog(mContext);
                commonDialog.setTitle("\u63d0\u793a")
                        .setMessage("\u786e\u5b9a\u5220\u9664\u6d88\u606f\u5417\uff1f")
                        .setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
                            @Override
                            public void onPositiveClick() {
                                int id = item.getId();
                                HttpHelper.getApi().msgCenterDelNotice(PreferencesUtils.getToken(mContext), id).enqueue(new SingleCallback<Result<String>>() {
                                    @Override
                                    public void onSuccess(Result<String> result) {
                                        // Removes the item by equality. No position is kept, so
                                        // the whole list is redrawn rather than one row.
                                        data.remove(item);
                                        QToast.showToast("\u5220\u9664");
                                        commonDialog.dismiss();
                                        notifyDataSetChanged();
                                    }
                                });
                            }

                            @Override
                            public void onNegtiveClick() {
                                // Cancelling only closes the dialog; no request is sent.
                                commonDialog.dismiss();
                            }
                        }).show();
            }
        });
    }
}
