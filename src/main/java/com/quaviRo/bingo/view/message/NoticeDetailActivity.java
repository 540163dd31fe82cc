/*
 * Shows one notice: the title and time go into bound text views, and the HTML content is rendered
 * by a WebFragment placed in fl_container. initBasic shows the fragment before reading the Integer
 * id extra and requesting the notice. The content load is skipped if the fragment's WebView is
 * still null when the response arrives.
 */
package com.quaviRo.bingo.view.message;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.quaviRo.bingo.common.BaseUpdateActivity;
import com.quaviRo.bingo.common.http.HttpHelper;
import com.quaviRo.bingo.common.http.SingleCallback;
import com.quaviRo.bingo.entity.NoticeBean;
import com.quaviRo.bingo.entity.Result;
import com.quaviRo.bingo.util.PreferencesUtils;
import com.pelvovio.bingo.R;

public class NoticeDetailActivity extends BaseUpdateActivity {
    @BindView(R.id.tv_announcement_message_time)
    TextView mTvAnnouncementMessageTime;
    @BindView(R.id.tv_announcement_message_title)
    TextView mTvAnnouncementMessageTitle;
    private Integer mId;
    /**
     * Built with the screen title, which the fragment reapplies whenever the page reports its own
     * title.
     */
    private final WebFragment mWebFragment = new WebFragment("\u7cfb\u7edf\u516c\u544a\u8be6\u60c5");

    @Override
    public int getViewId() {
        return R.layout.activity_notice_detail;
    }

    @Override
    public void initBasic(Bundle savedInstanceState) {
        showFragment(R.id.fl_container, mWebFragment);
        setTitle("\u7cfb\u7edf\u516c\u544a\u8be6\u60c5");
        IParams extras = extras();
        // The key "id" matches the extra NoticeActivity sets. A missing extra leaves mId null for
        // the request.
        mId = (Integer) extras.get("id");
        loadData();
    }


    public void loadData() {
        HttpHelper.getApi().msgCenterViewNotice(PreferencesUtils.getToken(mActivity), mId).enqueue(new SingleCallback<Result<NoticeBean>>() {
            @Override
            public void onSuccess(Result<NoticeBean> result) {
                NoticeBean strBean = result.getData();
                if (strBean != null) {
                    // An empty title keeps the layout's text. The time and content are set even
                    // when they are empty.
                    if (!TextUtils.isEmpty(strBean.getTitle())) {
                        mTvAnnouncementMessageTitle.setText(strBean.getTitle());
                    }
                    mTvAnnouncementMessageTime.setText(strBean.getCtime());
                    mWebFragment.loadDataWithBaseUrl(strBean.getContent());
                }
            }
        });

    }
}
