/*
 * Binds notice items into the item_notice_index layout: the time and title become plain text, and
 * the content string is loaded as HTML into the row's WebView on every bind.
 */
package com.quaviRo.bingo.ui.index.adapter;

import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import cn.dujc.core.adapter.BaseAdapter;
import cn.dujc.core.adapter.BaseViewHolder;

import com.quaviRo.bingo.entity.NoticeIndexBean;
import com.pelvovio.bingo.R;

import java.util.List;

/**
 * 公告适配器
 */
public class ShowNoticeAdapter extends BaseAdapter<NoticeIndexBean.DataBean> {
  public ShowNoticeAdapter(List<? extends NoticeIndexBean.DataBean> data) {
    super(R.layout.item_notice_index, data);
  }

  @Override
  protected void convert(BaseViewHolder helper, NoticeIndexBean.DataBean item) {
    TextView mTvTitle = helper.getView(R.id.tv_message_title);
    TextView mTvTime = helper.getView(R.id.tv_message_time);
    WebView mWvContent = helper.getView(R.id.wv_notice_content);

    mTvTime.setText(item.getCtime());
    mTvTitle.setText(item.getTitle());
    WebSettings webSettings = mWvContent.getSettings();

    // Sets UTF-8 as the WebView's default text encoding.
    webSettings.setDefaultTextEncodingName("utf-8");//设置编码格式

    // Uses no base URL and no history URL; the charset is given in the MIME type, so the HTML
    // string is read as UTF-8.
    mWvContent.loadDataWithBaseURL(null, item.getContent(), "text/html; charset=UTF-8", null, null);

  }
}
