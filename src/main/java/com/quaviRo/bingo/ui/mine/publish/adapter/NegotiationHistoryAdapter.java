/*
 * Binds one negotiation history entry per row: avatar, personal title, verification icon, time,
 * status name and text, plus an image grid when the entry has images. The grid gets its own
 * adapter, built from image paths each prefixed with the entry's domain. Tapping a thumbnail opens
 * the full-screen image viewer with the whole list, starting at that position.
 */
package com.quaviRo.bingo.ui.mine.publish.adapter;

import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import cn.dujc.core.adapter.BaseAdapter;
import cn.dujc.core.adapter.BaseViewHolder;

import com.quaviRo.bingo.common.image.ImageHelper;
import com.quaviRo.bingo.entity.NegotiationHistoryBean;
import com.quaviRo.bingo.ui.global.ShowImageActivity;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.pelvovio.bingo.R;

import java.util.ArrayList;
import java.util.List;

public class NegotiationHistoryAdapter extends BaseAdapter<NegotiationHistoryBean.DetailDataBean> {

    public NegotiationHistoryAdapter(List<NegotiationHistoryBean.DetailDataBean> datas) {
        super(datas);
        mLayoutResId = R.layout.item_negotiation_history;
    }

    /**
     * These fields hold the views of whichever row was bound last. initGridView reads the grid
     * field, so convert must assign it before calling that method.
     */
    private TextView mTvUserName;
    private ImageView mIvIsVerified;
    private TextView mTvNegotiationTime;
    private TextView mTvIsIntervene;
    private TextView mTvNegotiationContext;
    private GridView mGridviewNegotiationImage;
    private NegotiationHistoryImageAdapter mNegotiationHistoryImageAdapter;

    @Override
    protected void convert(BaseViewHolder helper, NegotiationHistoryBean.DetailDataBean data) {
        QMUIRadiusImageView ivHeadImage = helper.getView(R.id.iv_head_image);
        mTvUserName = helper.getView(R.id.tv_user_name);
        mIvIsVerified = helper.getView(R.id.iv_is_verified);
        mTvNegotiationTime = helper.getView(R.id.tv_negotiation_time);
        mTvIsIntervene = helper.getView(R.id.tv_is_intervene);
        mTvNegotiationContext = helper.getView(R.id.tv_negotiation_context);
        mGridviewNegotiationImage = helper.getView(R.id.gridview_negotiation_image);

        ImageHelper.loadAvatar(ivHeadImage, data.getAvatar());
        mTvUserName.setText(data.getPersonal_title());
        // auth_type is compared as a string. A value other than "1", "2" or "3" clears the icon
        // left from the previous bind.
        if ("1".equals(data.getAuth_type())) {
            mIvIsVerified.setImageResource(R.mipmap.icon_persional_none_verified);
        } else if ("2".equals(data.getAuth_type())) {
            mIvIsVerified.setImageResource(R.mipmap.icon_personal_verified);
        } else if ("3".equals(data.getAuth_type())) {
            mIvIsVerified.setImageResource(R.mipmap.icon_enterprice_verified);
        } else {
            mIvIsVerified.setImageDrawable(null);
        }
        mTvNegotiationTime.setText(data.getCtime());
        mTvIsIntervene.setText(data.getStatus_name());
        mTvNegotiationContext.setText(data.getContent());
        if (data.getImg() != null && !data.getImg().isEmpty()) {
            mGridviewNegotiationImage.setVisibility(View.VISIBLE);
            initGridView(data);

        } else {
            mGridviewNegotiationImage.setVisibility(View.GONE);
        }
    }

    /**
     * The item id is the row position, so a row's id changes when items are inserted or removed
     * above it.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Prefixes each path with the domain. A domain "D" with paths "a" and "b" gives "Da" and "Db",
     * keeping the input order and size.
     */
    private List makeImg(List<String> imgPaths, String domain) {
        List newImgPaths = new ArrayList<>();
        for (String path : imgPaths) {
            newImgPaths.add(domain + path);
        }
        return newImgPaths;
    }

    private void initGridView(NegotiationHistoryBean.DetailDataBean data) {

        // A new image adapter and click listener replace the previous ones on every bind, since
        // the grid view may come from a reused row.
        List mImgArr = makeImg(data.getImg_path(), data.getDomain());
        mNegotiationHistoryImageAdapter = new NegotiationHistoryImageAdapter(mImgArr);
        mGridviewNegotiationImage.setAdapter(mNegotiationHistoryImageAdapter);
        mGridviewNegotiationImage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The viewer receives a new list copied from all of mImgArr, with the tapped
                // position as its starting index.
                ShowImageActivity.start(mContext, new ArrayList<String>(mImgArr.subList(0, mImgArr.size())), position);
            }
        });
    }
}
