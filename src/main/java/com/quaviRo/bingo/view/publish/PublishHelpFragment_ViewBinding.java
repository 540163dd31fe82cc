/*
 * Wires the views of a publish form to the fields and click handler of PublishHelpFragment, using
 * ButterKnife helpers. The constructor looks up each required view in the source hierarchy, casts
 * it, and stores it on the fragment. For five of these views, it also installs a debounced click
 * listener that forwards to onViewClicked. Those five views are kept here as well, so unbind can
 * later detach their listeners. A binding lasts from construction until one call to unbind, which
 * nulls the fragment's fields and removes every listener; a second unbind call fails.
 */
package com.quaviRo.bingo.view.publish;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaviRo.bingo.widget.AdjustIconTextView;
import com.quaviRo.bingo.widget.WrapContentGridView;
import com.pelvovio.bingo.R;

public class PublishHelpFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment only between construction and unbind; a null value here marks the binding
     * as already released.
     */
    private PublishHelpFragment target;

    /**
     * These five fields exist only so unbind can reach the clickable views again and clear their
     * listeners after the fragment's own fields have been nulled.
     */
    private View view7f080534;
    private View view7f08068f;
    private View view7f080635;
    private View view7f080532;
    private View view7f080678;

    /**
     * source must contain every view id used below, because each lookup is required. A missing
     * view, or one of the wrong type, stops binding with an exception whose message carries the
     * quoted field description.
     */
    public PublishHelpFragment_ViewBinding(final PublishHelpFragment target, View source) {
        this.target = target;

        View view;
        // Uses findRequiredView plus castView, not findRequiredViewAsType, because the plain View
        // is needed again to store it and attach a listener.
        view = Utils.findRequiredView(source, R.id.tv_info_type, "field 'mTvInfoType' and method 'onViewClicked'");
        target.mTvInfoType = Utils.castView(view, R.id.tv_info_type, "field 'mTvInfoType'", TextView.class);
        view7f080534 = view;
        // DebouncingOnClickListener suppresses rapid repeat taps. It passes the tapped view p0
        // through, and that view is the only thing telling onViewClicked which of the five
        // clickable views fired.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views fetched with findRequiredViewAsType only fill fields. They get no listener, so no
        // copy of them is kept here.
        target.mTvTitleSize = Utils.findRequiredViewAsType(source, R.id.tv_title_size, "field 'mTvTitleSize'", TextView.class);
        target.mEditInfoTitle = Utils.findRequiredViewAsType(source, R.id.edit_info_title, "field 'mEditInfoTitle'", EditText.class);
        target.mTvContentSize = Utils.findRequiredViewAsType(source, R.id.tv_content_size, "field 'mTvContentSize'", TextView.class);
        target.mEditInfoDetail = Utils.findRequiredViewAsType(source, R.id.edit_info_detail, "field 'mEditInfoDetail'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_shop_area, "field 'mTvShopArea' and method 'onViewClicked'");
        target.mTvShopArea = Utils.castView(view, R.id.tv_shop_area, "field 'mTvShopArea'", AdjustIconTextView.class);
        view7f080635 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mEditShopAddress = Utils.findRequiredViewAsType(source, R.id.edit_shop_address, "field 'mEditShopAddress'", EditText.class);
        target.mEditContact = Utils.findRequiredViewAsType(source, R.id.edit_contact, "field 'mEditContact'", EditText.class);
        target.mEditContactPhone = Utils.findRequiredViewAsType(source, R.id.edit_contact_phone, "field 'mEditContactPhone'", EditText.class);
        target.mGridviewUploadPublishImageList = Utils.findRequiredViewAsType(source, R.id.gridview_upload_publish_image_list, "field 'mGridviewUploadPublishImageList'", WrapContentGridView.class);
        target.mIvIsAgree = Utils.findRequiredViewAsType(source, R.id.iv_is_agree, "field 'mIvIsAgree'", ImageView.class);
        target.mLinearIsAgree = Utils.findRequiredViewAsType(source, R.id.linear_is_agree, "field 'mLinearIsAgree'", LinearLayout.class);
        // The clause, undertaking and user service protocol views share the same handler as the
        // info type and shop area views.
        view = Utils.findRequiredView(source, R.id.tv_info_publish_clause, "field 'mTvInfoPublishClause' and method 'onViewClicked'");
        target.mTvInfoPublishClause = Utils.castView(view, R.id.tv_info_publish_clause, "field 'mTvInfoPublishClause'", TextView.class);
        view7f080532 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_undertaking, "field 'mTvUndertaking' and method 'onViewClicked'");
        target.mTvUndertaking = Utils.castView(view, R.id.tv_undertaking, "field 'mTvUndertaking'", TextView.class);
        view7f080678 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_user_service_protocol, "field 'mTvUserServiceProtocol' and method 'onViewClicked'");
        target.mTvUserServiceProtocol = Utils.castView(view, R.id.tv_user_service_protocol, "field 'mTvUserServiceProtocol'", TextView.class);
        view7f08068f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mEditInfoSpec = Utils.findRequiredViewAsType(source, R.id.edit_info_spec, "field 'mEditInfoSpec'", EditText.class);
    }

    @Override
    public void unbind() {
        PublishHelpFragment target = this.target;
        // Guards against a second unbind. Without this check, the stored views below would already
        // be null and setOnClickListener would throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvInfoType = null;
        target.mTvTitleSize = null;
        target.mEditInfoTitle = null;
        target.mTvContentSize = null;
        target.mEditInfoDetail = null;
        target.mTvShopArea = null;
        target.mEditShopAddress = null;
        target.mEditContact = null;
        target.mEditContactPhone = null;
        target.mGridviewUploadPublishImageList = null;
        target.mIvIsAgree = null;
        target.mLinearIsAgree = null;
        target.mTvInfoPublishClause = null;
        target.mTvUndertaking = null;
        target.mTvUserServiceProtocol = null;
        target.mEditInfoSpec = null;

        // Setting the listener to null drops the anonymous listener. That listener captures
        // target, so after this the clickable view no longer keeps the fragment reachable.
        view7f080534.setOnClickListener(null);
        view7f080534 = null;
        view7f080635.setOnClickListener(null);
        view7f080635 = null;
        view7f080532.setOnClickListener(null);
        view7f080532 = null;
        view7f080678.setOnClickListener(null);
        view7f080678 = null;
        view7f08068f.setOnClickListener(null);
        view7f08068f = null;
    }
}
