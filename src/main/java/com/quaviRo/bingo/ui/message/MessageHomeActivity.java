/*
 * Shows a paged list of chat conversations below two entry rows with unread badges, all fed by one
 * paged request. reload resets the page to 1 and loadMore asks for the next page. The success
 * callback clears the list only for page 1, refreshes both badges from the same response, appends
 * the rows and tells the base list whether the page was empty. Tapping a row opens ChatActivity
 * for that peer; the title menu marks all read on the server and then reloads.
 */
package com.quaviRo.bingo.ui.message;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.dujc.core.adapter.BaseAdapter;
import cn.dujc.core.adapter.BaseQuickAdapter;
import cn.dujc.core.adapter.BaseViewHolder;
import cn.dujc.core.ui.impl.BaseListActivity;

import com.quaviRo.bingo.common.chat.ChatActivity;
import com.quaviRo.bingo.common.http.HttpHelper;
import com.quaviRo.bingo.common.http.SingleCallback;
import com.quaviRo.bingo.common.image.ImageHelper;
import com.quaviRo.bingo.entity.MessageEntity;
import com.quaviRo.bingo.entity.MessageResult;
import com.quaviRo.bingo.entity.Result;
import com.quaviRo.bingo.util.PreferencesUtils;
import com.quaviRo.bingo.view.message.AnnouncementMessageActivity;
import com.quaviRo.bingo.view.message.NoticeActivity;
import com.pelvovio.bingo.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息: entries for system notices and notifications, then the chat conversations. A
 * conversation opens its chat; "全部已读" marks every message read.
 */
public class MessageHomeActivity extends BaseListActivity {
    /**
     * Handed to the adapter in initAdapter and filled in place by loadData before notifying, so it
     * must stay this same list object.
     */
    private final List<MessageEntity> mList = new ArrayList<>();
    private TextView mTvNoticeUnread;
    private TextView mTvAnnouncementUnread;
    /**
     * Next page to request. It starts at 1 and is advanced in the success callback rather than
     * when the request is sent.
     */
    private int mPage = 1;

    @Override
    public int getViewId() {
        return R.layout.activity_message_home;
    }

    @Override
    public void initBasic(Bundle savedInstanceState) {
        super.initBasic(savedInstanceState);
        setTitle("消息");
        mTvNoticeUnread = findViewById(R.id.tv_notice_unread);
        mTvAnnouncementUnread = findViewById(R.id.tv_announcement_unread);
        findViewById(R.id.ll_notice).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                starter().go(NoticeActivity.class);
            }
        });
        findViewById(R.id.ll_announcement).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                starter().go(AnnouncementMessageActivity.class);
            }
        });
        setTitleMenuText("全部已读", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only success is handled here; with no onFailure override the screen keeps its
                // current list and badges when the call fails.
                HttpHelper.getApi().readAllMessage(PreferencesUtils.getToken(mActivity)).enqueue(new SingleCallback<Result<Object>>() {
                    @Override
                    public void onSuccess(Result<Object> result) {
                        reload();
                    }
                });
            }
        });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Back from a chat or a list the unread counts have changed.
        reload();
    }

    @Override
    public BaseQuickAdapter initAdapter() {
        return new ConversationAdapter(mList);
    }

    @Override
    public void onItemClick(int position) {
        // The result is checked for null before use, so a tap that yields no item opens nothing.
        MessageEntity item = (MessageEntity) getItem(position);
        if (item != null) {
            ChatActivity.start(mActivity, item.getTo_client(), item.getNickname(), item.getAvatar(), null);
        }
    }

    @Override
    public void loadMore() {
        loadData();
    }

    @Override
    public void reload() {
        // Resetting before the request makes the next successful response count as page 1, which
        // clears the old rows.
        mPage = 1;
        loadData();
    }

    private void loadData() {
        HttpHelper.getApi().getChatLists(PreferencesUtils.getToken(mActivity), mPage).enqueue(new SingleCallback<MessageResult>() {
            @Override
            public void onSuccess(MessageResult result) {
                // Post-increment: the test sees the page that was just loaded, then the counter
                // moves on. For example, after reload mPage is 1, so the test is true and the list
                // is cleared, and mPage becomes 2 for the next loadMore.
                if (mPage++ == 1) {
                    mList.clear();
                }
                // Both badges are set from every successful page, not just the first, so a later
                // page can change them.
                showUnread(mTvNoticeUnread, result.getNoticeread());
                showUnread(mTvAnnouncementUnread, result.getMsgread());
                boolean empty = true;
                // A null or empty data list adds nothing and passes empty as true to
                // notifyDataSetChanged.
                if (result.getData() != null && !result.getData().isEmpty()) {
                    mList.addAll(result.getData());
                    empty = false;
                }
                notifyDataSetChanged(empty);
            }

            @Override
            public void onFailure(String code, String msg, MessageResult result) {
                super.onFailure(code, msg, result);
                // mPage is not advanced on failure, so the next loadMore or reload asks for the
                // same page again.
                loadFailure();
            }
        });
    }

    /**
     * An unread count shows only when above 0.
     */
    private static void showUnread(TextView view, String count) {
        // Null, "" and "0" hide the badge; any other string, such as "12" or "00", shows it. The
        // text is set in both cases.
        boolean show = !TextUtils.isEmpty(count) && !"0".equals(count);
        view.setVisibility(show ? View.VISIBLE : View.GONE);
        view.setText(count);
    }

    private static class ConversationAdapter extends BaseAdapter<MessageEntity> {

        ConversationAdapter(List<MessageEntity> data) {
            super(data);
            // The row layout is set through the inherited field rather than passed to the
            // constructor.
            mLayoutResId = R.layout.item_message_home;
        }

        @Override
        protected void convert(BaseViewHolder helper, MessageEntity item) {
            ImageHelper.loadAvatar((ImageView) helper.getView(R.id.iv_avatar), item.getAvatar());
            helper.setText(R.id.tv_nickname, item.getNickname());
            helper.setText(R.id.tv_content, item.getContent());
            helper.setText(R.id.tv_time, item.getTime());
            // Uses the activity's static helper, so row badges hide under the same rules as the
            // two header badges.
            showUnread((TextView) helper.getView(R.id.tv_unread), item.getUnread());
        }
    }
}
