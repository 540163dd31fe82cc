/*
 * Connects a PublishInfoFragment to the views of its inflated layout. The constructor looks up
 * each required view by resource id and stores it in a field of the fragment. For twenty of these
 * views it also attaches a debounced click listener, and every one of those listeners forwards to
 * the fragment's single onViewClicked handler. Views that receive a listener are also kept in this
 * object's own fields, so unbind can still reach them even when the fragment holds no reference.
 * unbind reverses all of this once: it clears the fragment's view fields, detaches every listener
 * and drops its own references. A second call is rejected.
 */
package com.quaviRo.bingo.view.publish;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaviRo.bingo.widget.AdjustIconTextView;
import com.quaviRo.bingo.widget.WrapContentGridView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.pelvovio.bingo.R;
import com.youth.banner.Banner;

/**
 * Holds the fragment being bound plus one reference per clickable view. The target field also
 * serves as the marker that the bindings are still live.
 */
public class PublishInfoFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by the first unbind. unbind checks it to reject a repeated
     * call.
     */
    private PublishInfoFragment target;

    /**
     * Each of the twenty View fields from here down keeps a view that was given a click listener,
     * so unbind can remove it. Thirteen of them mirror a fragment field. The seven from
     * linearIsAgreeView on exist only in this class.
     */
    private View ivContactMeView;
    private View tvContactTimeView;
    private View ivInviteOthersView;
    private View ivPayInfoView;
    private View rbFileUploadView;
    private View rbFileShareView;
    private View btnCopyUrlView;
    private View tvScanView;
    private View tvRefreshView;
    private View tvInfoTypeView;
    private View tvAddAdView;
    private View tvEditAdView;
    private View tvDelAdView;
    private View linearIsAgreeView;
    private View tvInfoPublishClauseView;
    private View tvUndertakingView;
    private View tvUserServiceProtocolView;
    private View linearAdSelectView;
    private View ivAdInfoView;
    private View linearIsJoinView;

    /**
     * Every lookup is required. If the layout under source lacks an id, or castView finds the view
     * is of another type, the library throws IllegalStateException quoting the description string,
     * and construction stops with earlier fields already assigned. target is final so the
     * anonymous listeners can capture it, which means each listener keeps the fragment reachable
     * until unbind removes it.
     */
    public PublishInfoFragment_ViewBinding(final PublishInfoFragment target, View source) {
        this.target = target;

        // Views that only need a field use findRequiredViewAsType, which finds and casts in one
        // call. They get no listener and need no field in this class.
        target.mTvTitleSize = Utils.findRequiredViewAsType(source, R.id.tv_title_size, "field 'mTvTitleSize'", TextView.class);
        target.mTvContentSize = Utils.findRequiredViewAsType(source, R.id.tv_content_size, "field 'mTvContentSize'", TextView.class);
        // Scratch variable reused for every view that needs a listener. Each such view is found
        // once, cast into the fragment's field when there is one, saved in a field here, then
        // given its listener.
        View view;
        // The description names both the field and the click method, so a missing id reports both
        // in the exception message.
        view = Utils.findRequiredView(source, R.id.iv_contact_me, "field 'mIvContactMe' and method 'onViewClicked'");
        target.mIvContactMe = Utils.castView(view, R.id.iv_contact_me, "field 'mIvContactMe'", ImageView.class);
        ivContactMeView = view;
        // DebouncingOnClickListener keeps one enabled flag shared by all its instances. After a
        // click is handled, further clicks on any of these views are ignored until the flag is
        // re-enabled on the main thread, so a fast double tap reaches onViewClicked once. Because
        // every view routes to the same method, the handler has to tell views apart by v.getId().
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The phone field and the QR code grid below are bound for access only. Edits to them
        // raise no events through this binding.
        target.mEditPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'mEditPhone'", EditText.class);
        target.mGridviewQrcodeList = Utils.findRequiredViewAsType(source, R.id.gridview_qrcode_list, "field 'mGridviewQrcodeList'", WrapContentGridView.class);
        view = Utils.findRequiredView(source, R.id.tv_contact_time, "field 'mTvContactTime' and method 'onViewClicked'");
        target.mTvContactTime = Utils.castView(view, R.id.tv_contact_time, "field 'mTvContactTime'", AdjustIconTextView.class);
        tvContactTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The linear containers such as linear_contact_me and linear_invite_others are looked up
        // but not made clickable, unlike their icons. Only the icon views receive click listeners.
        target.mLinearContactMe = Utils.findRequiredViewAsType(source, R.id.linear_contact_me, "field 'mLinearContactMe'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_invite_others, "field 'mIvInviteOthers' and method 'onViewClicked'");
        target.mIvInviteOthers = Utils.castView(view, R.id.iv_invite_others, "field 'mIvInviteOthers'", ImageView.class);
        ivInviteOthersView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mLinearInviteOthers = Utils.findRequiredViewAsType(source, R.id.linear_invite_others, "field 'mLinearInviteOthers'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_pay_info, "field 'mIvPayInfo' and method 'onViewClicked'");
        target.mIvPayInfo = Utils.castView(view, R.id.iv_pay_info, "field 'mIvPayInfo'", ImageView.class);
        ivPayInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mEditPayInfoCount = Utils.findRequiredViewAsType(source, R.id.edit_pay_info_count, "field 'mEditPayInfoCount'", EditText.class);
        target.mEditPayInfoSinglePrice = Utils.findRequiredViewAsType(source, R.id.edit_pay_info_single_price, "field 'mEditPayInfoSinglePrice'", EditText.class);
        target.mTvPayInfoSize = Utils.findRequiredViewAsType(source, R.id.tv_pay_info_size, "field 'mTvPayInfoSize'", TextView.class);
        target.mEditPayInfoDetail = Utils.findRequiredViewAsType(source, R.id.edit_pay_info_detail, "field 'mEditPayInfoDetail'", EditText.class);
        // Both radio buttons, this one and rb_file_share next, report through the same
        // onViewClicked. Any switching between the upload and share modules happens in the
        // fragment, not in this binding.
        view = Utils.findRequiredView(source, R.id.rb_file_upload, "field 'mRbFileUpload' and method 'onViewClicked'");
        target.mRbFileUpload = Utils.castView(view, R.id.rb_file_upload, "field 'mRbFileUpload'", RadioButton.class);
        rbFileUploadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_file_share, "field 'mRbFileShare' and method 'onViewClicked'");
        target.mRbFileShare = Utils.castView(view, R.id.rb_file_share, "field 'mRbFileShare'", RadioButton.class);
        rbFileShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The URL and download password fields belong to the share module, while tv_upload_url and
        // the copy button below belong to the upload side. All are bound at once regardless of
        // which module is visible.
        target.mEditFileUrl = Utils.findRequiredViewAsType(source, R.id.edit_file_url, "field 'mEditFileUrl'", EditText.class);
        target.mEditDownloadPassword = Utils.findRequiredViewAsType(source, R.id.edit_download_password, "field 'mEditDownloadPassword'", EditText.class);
        target.mLinearFileShareModule = Utils.findRequiredViewAsType(source, R.id.linear_file_share_module, "field 'mLinearFileShareModule'", LinearLayout.class);
        target.mTvUploadUrl = Utils.findRequiredViewAsType(source, R.id.tv_upload_url, "field 'mTvUploadUrl'", TextView.class);
        // The copy, scan and refresh controls each forward to onViewClicked like every other
        // clickable view here. None has a dedicated handler.
        view = Utils.findRequiredView(source, R.id.btn_copy_url, "field 'mBtnCopyUrl' and method 'onViewClicked'");
        target.mBtnCopyUrl = Utils.castView(view, R.id.btn_copy_url, "field 'mBtnCopyUrl'", QMUIRoundButton.class);
        btnCopyUrlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_scan, "field 'mTvScan' and method 'onViewClicked'");
        target.mTvScan = Utils.castView(view, R.id.tv_scan, "field 'mTvScan'", AdjustIconTextView.class);
        tvScanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_refresh, "field 'mTvRefresh' and method 'onViewClicked'");
        target.mTvRefresh = Utils.castView(view, R.id.tv_refresh, "field 'mTvRefresh'", QMUIRoundButton.class);
        tvRefreshView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Both RecyclerViews are bound with no adapter or layout manager. The fragment must supply
        // those before either list can show items.
        target.mRvPayInfoImage = Utils.findRequiredViewAsType(source, R.id.rv_pay_info_image, "field 'mRvPayInfoImage'", RecyclerView.class);
        target.mRvPayInfoFile = Utils.findRequiredViewAsType(source, R.id.rv_pay_info_file, "field 'mRvPayInfoFile'", RecyclerView.class);
        target.mLinearFileUploadModule = Utils.findRequiredViewAsType(source, R.id.linear_file_upload_module, "field 'mLinearFileUploadModule'", LinearLayout.class);
        target.mLinearInfoPay = Utils.findRequiredViewAsType(source, R.id.linear_info_pay, "field 'mLinearInfoPay'", LinearLayout.class);
        // tv_info_type is a plain TextView bound with a listener. Any type selection it triggers
        // is handled in onViewClicked.
        view = Utils.findRequiredView(source, R.id.tv_info_type, "field 'mTvInfoType' and method 'onViewClicked'");
        target.mTvInfoType = Utils.castView(view, R.id.tv_info_type, "field 'mTvInfoType'", TextView.class);
        tvInfoTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mEditInfoTitle = Utils.findRequiredViewAsType(source, R.id.edit_info_title, "field 'mEditInfoTitle'", EditText.class);
        target.mEditInfoDetail = Utils.findRequiredViewAsType(source, R.id.edit_info_detail, "field 'mEditInfoDetail'", EditText.class);
        // This grid is cast to plain GridView, while the QR code grid uses WrapContentGridView.
        // The fragment's field must be declared as the cast class or a supertype of it.
        target.mGridviewUploadPublishImageList = Utils.findRequiredViewAsType(source, R.id.gridview_upload_publish_image_list, "field 'mGridviewUploadPublishImageList'", GridView.class);
        target.mEditTaskReward = Utils.findRequiredViewAsType(source, R.id.edit_task_reward, "field 'mEditTaskReward'", EditText.class);
        target.mEditTaskCount = Utils.findRequiredViewAsType(source, R.id.edit_task_count, "field 'mEditTaskCount'", EditText.class);
        target.mTvTotalReward = Utils.findRequiredViewAsType(source, R.id.tv_total_reward, "field 'mTvTotalReward'", TextView.class);
        target.mTvShouldPay = Utils.findRequiredViewAsType(source, R.id.tv_should_pay, "field 'mTvShouldPay'", TextView.class);
        // mIvIsAgree gets no listener itself. Clicks for the agree option come from its container
        // linear_is_agree, bound further down, and likewise mIvIsJoin relies on linear_is_join.
        target.mIvIsAgree = Utils.findRequiredViewAsType(source, R.id.iv_is_agree, "field 'mIvIsAgree'", ImageView.class);
        target.mLinearTaskRewardDetail = Utils.findRequiredViewAsType(source, R.id.linear_task_reward_detail, "field 'mLinearTaskRewardDetail'", LinearLayout.class);
        target.mLinearTaskReward = Utils.findRequiredViewAsType(source, R.id.linear_task_reward, "field 'mLinearTaskReward'", LinearLayout.class);
        // The ad banner, title and content layouts are bound for display only. Only the add, edit
        // and delete buttons below and the ad selectors at the end receive clicks.
        target.mLlAdContentBanner = Utils.findRequiredViewAsType(source, R.id.ll_ad_content_banner, "field 'mLlAdContentBanner'", ConstraintLayout.class);
        target.mBannerAd = Utils.findRequiredViewAsType(source, R.id.banner_ad, "field 'mBannerAd'", Banner.class);
        target.mTvAdTitle = Utils.findRequiredViewAsType(source, R.id.tv_ad_title, "field 'mTvAdTitle'", TextView.class);
        target.mClAdContent = Utils.findRequiredViewAsType(source, R.id.cl_ad_content, "field 'mClAdContent'", ConstraintLayout.class);
        // The add, edit and delete ad buttons share the same handler, so onViewClicked has to
        // branch on tv_add_ad, tv_edit_ad and tv_del_ad.
        view = Utils.findRequiredView(source, R.id.tv_add_ad, "field 'mTvAddAd' and method 'onViewClicked'");
        target.mTvAddAd = Utils.castView(view, R.id.tv_add_ad, "field 'mTvAddAd'", QMUIRoundButton.class);
        tvAddAdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_edit_ad, "field 'mTvEditAd' and method 'onViewClicked'");
        target.mTvEditAd = Utils.castView(view, R.id.tv_edit_ad, "field 'mTvEditAd'", QMUIRoundButton.class);
        tvEditAdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_del_ad, "field 'mTvDelAd' and method 'onViewClicked'");
        target.mTvDelAd = Utils.castView(view, R.id.tv_del_ad, "field 'mTvDelAd'", QMUIRoundButton.class);
        tvDelAdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mIvAd = Utils.findRequiredViewAsType(source, R.id.iv_ad, "field 'mIvAd'", ImageView.class);
        target.mIvIsJoin = Utils.findRequiredViewAsType(source, R.id.iv_is_join, "field 'mIvIsJoin'", ImageView.class);
        target.mLinearShouldPay = Utils.findRequiredViewAsType(source, R.id.linear_should_pay, "field 'mLinearShouldPay'", LinearLayout.class);
        // From here on, views are bound for clicks alone. The description names only the method,
        // and each view is kept solely in this class so unbind can detach it.
        view = Utils.findRequiredView(source, R.id.linear_is_agree, "method 'onViewClicked'");
        linearIsAgreeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The clause, undertaking and user service protocol links all funnel into onViewClicked
        // too. Whatever each one opens is decided there.
        view = Utils.findRequiredView(source, R.id.tv_info_publish_clause, "method 'onViewClicked'");
        tvInfoPublishClauseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_undertaking, "method 'onViewClicked'");
        tvUndertakingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_user_service_protocol, "method 'onViewClicked'");
        tvUserServiceProtocolView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.linear_ad_select, "method 'onViewClicked'");
        linearAdSelectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_ad_info, "method 'onViewClicked'");
        ivAdInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Last binding made. If any earlier lookup threw, this listener and all later ones were
        // never attached.
        view = Utils.findRequiredView(source, R.id.linear_is_join, "method 'onViewClicked'");
        linearIsJoinView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Must run at most once, after a completed constructor. Copying target to a local and nulling
     * the field first means a second call fails right away instead of clearing an already cleared
     * fragment.
     */
    @Override
    public void unbind() {
        PublishInfoFragment target = this.target;
        // The exception is the only guard against double unbinding. Catching it would hide a
        // lifecycle mistake in the caller.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears all 48 view fields the constructor assigned on the fragment, so the detached view
        // tree is not held through them while the fragment object lives on. Fragment code that
        // touches any of these fields after unbind gets a NullPointerException.
        target.mTvTitleSize = null;
        target.mTvContentSize = null;
        target.mIvContactMe = null;
        target.mEditPhone = null;
        target.mGridviewQrcodeList = null;
        target.mTvContactTime = null;
        target.mLinearContactMe = null;
        target.mIvInviteOthers = null;
        target.mLinearInviteOthers = null;
        target.mIvPayInfo = null;
        target.mEditPayInfoCount = null;
        target.mEditPayInfoSinglePrice = null;
        target.mTvPayInfoSize = null;
        target.mEditPayInfoDetail = null;
        target.mRbFileUpload = null;
        target.mRbFileShare = null;
        target.mEditFileUrl = null;
        target.mEditDownloadPassword = null;
        target.mLinearFileShareModule = null;
        target.mTvUploadUrl = null;
        target.mBtnCopyUrl = null;
        target.mTvScan = null;
        target.mTvRefresh = null;
        target.mRvPayInfoImage = null;
        target.mRvPayInfoFile = null;
        target.mLinearFileUploadModule = null;
        target.mLinearInfoPay = null;
        target.mTvInfoType = null;
        target.mEditInfoTitle = null;
        target.mEditInfoDetail = null;
        target.mGridviewUploadPublishImageList = null;
        target.mEditTaskReward = null;
        target.mEditTaskCount = null;
        target.mTvTotalReward = null;
        target.mTvShouldPay = null;
        target.mIvIsAgree = null;
        target.mLinearTaskRewardDetail = null;
        target.mLinearTaskReward = null;
        target.mLlAdContentBanner = null;
        target.mBannerAd = null;
        target.mTvAdTitle = null;
        target.mClAdContent = null;
        target.mTvAddAd = null;
        target.mTvEditAd = null;
        target.mTvDelAd = null;
        target.mIvAd = null;
        target.mIvIsJoin = null;
        target.mLinearShouldPay = null;

        // Each listener captured the fragment. Removing it cuts the view-to-fragment link, and
        // nulling the field then drops this object's hold on the view. The same two steps repeat
        // for all twenty clickable views.
        ivContactMeView.setOnClickListener(null);
        ivContactMeView = null;
        tvContactTimeView.setOnClickListener(null);
        tvContactTimeView = null;
        ivInviteOthersView.setOnClickListener(null);
        ivInviteOthersView = null;
        ivPayInfoView.setOnClickListener(null);
        ivPayInfoView = null;
        rbFileUploadView.setOnClickListener(null);
        rbFileUploadView = null;
        rbFileShareView.setOnClickListener(null);
        rbFileShareView = null;
        btnCopyUrlView.setOnClickListener(null);
        btnCopyUrlView = null;
        tvScanView.setOnClickListener(null);
        tvScanView = null;
        tvRefreshView.setOnClickListener(null);
        tvRefreshView = null;
        tvInfoTypeView.setOnClickListener(null);
        tvInfoTypeView = null;
        tvAddAdView.setOnClickListener(null);
        tvAddAdView = null;
        tvEditAdView.setOnClickListener(null);
        tvEditAdView = null;
        tvDelAdView.setOnClickListener(null);
        tvDelAdView = null;
        // The seven click-only views from here down are reachable solely through these fields, so
        // skipping them would leave their listeners attached to the fragment.
        linearIsAgreeView.setOnClickListener(null);
        linearIsAgreeView = null;
        tvInfoPublishClauseView.setOnClickListener(null);
        tvInfoPublishClauseView = null;
        tvUndertakingView.setOnClickListener(null);
        tvUndertakingView = null;
        tvUserServiceProtocolView.setOnClickListener(null);
        tvUserServiceProtocolView = null;
        linearAdSelectView.setOnClickListener(null);
        linearAdSelectView = null;
        ivAdInfoView.setOnClickListener(null);
        ivAdInfoView = null;
        // Final step. After this the binding holds no references and can only throw if used again.
        linearIsJoinView.setOnClickListener(null);
        linearIsJoinView = null;
    }
}
