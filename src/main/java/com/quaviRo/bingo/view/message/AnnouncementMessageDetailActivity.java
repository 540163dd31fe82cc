/*
 * Shows one system message's type name, time and content, fetched by id from the same view
 * endpoint the message adapter calls. initBasic reads the Integer id extra and then starts the
 * request. The three bound text views are filled only when the response carries data.
 */
package com.quaviRo.bingo.view.message;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.quaviRo.bingo.common.BaseUpdateActivity;
import com.quaviRo.bingo.common.http.HttpHelper;
import com.quaviRo.bingo.common.http.SingleCallback;
import com.quaviRo.bingo.entity.AnnouncementMessageBean;
import com.quaviRo.bingo.entity.Result;
import com.quaviRo.bingo.util.PreferencesUtils;
import com.pelvovio.bingo.R;

public class AnnouncementMessageDetailActivity extends BaseUpdateActivity {
    @BindView(R.id.tv_announcement_message_time)
    TextView mTvAnnouncementMessageTime;
    @BindView(R.id.tv_announcement_message_title)
    TextView mTvAnnouncementMessageTitle;
    @BindView(R.id.tv_announcement_message_context)
    TextView mTvAnnouncementMessageContext;
    /**
     * Key for the message id. Callers must store an Integer, because initBasic casts the value to
     * Integer.
     */
    public static final String EXTRA_ID = "EXTRA_ID";
    private Integer mId;

    @Override
    public int getViewId() {
        return R.layout.activity_announcement_message_detail;
    }

    @Override
    public void initBasic(Bundle savedInstanceState) {
        setTitle("\u901a\u77e5\u6d88\u606f\u8be6\u60c5");
        IParams extras = extras();
        // A missing extra leaves mId null, and that null is passed to the request as is.
        mId = (Integer) extras.get(EXTRA_ID);
        loadData();
    }


    public void loadData() {
        HttpHelper.getApi().
                msgCenterViewSysmsg(PreferencesUtils.getToken(mActivity), mId).enqueue(new SingleCallback<Result<AnnouncementMessageBean>>() {
            @Override
            public void onSuccess(Result<AnnouncementMessageBean> result) {
                // A null payload leaves every view with its layout default.
                if (result.getData() != null) {
                    mTvAnnouncementMessageContext.setText(result.getData().getContent());
                    mTvAnnouncementMessageTitle.setText(result.getData().getMsg_type_name());
                    mTvAnnouncementMessageTime.setText(result.getData().getCtime());
                }
            }
        });

    }
}
