/*
 * Connects a DemandSupplyDetailActivity to its layout. The constructor fills the activity's view
 * fields from the source view and routes clicks on sixteen views to five activity handlers, and
 * unbind reverses both. Each required lookup throws if its id is missing, and typed lookups also
 * throw if the view is of another class, so the layout and the activity's field types must agree
 * with every lookup here. Clickable views are also kept in private fields, because six of them
 * have no activity field at all. unbind clears the activity fields, then detaches the listeners,
 * and may run only once per binding.
 */
package com.quaviRo.bingo.view.publish;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dujc.widget.fake.DuGridView;
import cn.dujc.widget.fake.DuListView;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.pelvovio.bingo.R;

public class DemandSupplyDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; null marks the binding as spent.
     */
    private DemandSupplyDetailActivity target;

    /**
     * Kept only so unbind can detach the listeners set here; rl_call_phone, btn_ds_share,
     * rl_forward_wechat, linear_share_top, tv_publish_commitment and tv_tip_off have no activity
     * field, so these private fields are their only references.
     */
    private View viewTvDsPhoneContent;
    private View viewIvOwnHeadImage;
    private View viewIvCollect;
    private View viewIvShare;
    private View viewRlShare;
    private View viewLlToPublish;
    private View viewIvShareThroughImg;
    private View viewBtnDsCallPhone;
    private View viewLinearComment;
    private View viewLlToComment;
    private View viewRlCallPhone;
    private View viewBtnDsShare;
    private View viewRlForwardWechat;
    private View viewLinearShareTop;
    private View viewTvPublishCommitment;
    private View viewTvTipOff;

    public DemandSupplyDetailActivity_ViewBinding(DemandSupplyDetailActivity target) {
        // Searches the activity window's decor view, so the content view must already be set when
        // this runs, otherwise the first required lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    public DemandSupplyDetailActivity_ViewBinding(final DemandSupplyDetailActivity target, View source) {
        // The listeners below capture the final parameter, not this field, so nulling the field in
        // unbind does not silence them; unbind detaches them one by one instead.
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view is not the given class;
        // the quoted field name goes into that error message.
        target.mTvDsTitle = Utils.findRequiredViewAsType(source, R.id.tv_ds_title, "field 'mTvDsTitle'", TextView.class);
        target.mTvDsInfoType = Utils.findRequiredViewAsType(source, R.id.tv_ds_info_type, "field 'mTvDsInfoType'", TextView.class);
        target.mTvDsSuppliesType = Utils.findRequiredViewAsType(source, R.id.tv_ds_supplies_type, "field 'mTvDsSuppliesType'", TextView.class);
        target.mTvDsCompanyContent = Utils.findRequiredViewAsType(source, R.id.tv_ds_company_content, "field 'mTvDsCompanyContent'", TextView.class);
        target.ll_company_content = Utils.findRequiredViewAsType(source, R.id.ll_company_content, "field 'll_company_content'", LinearLayout.class);
        target.mTvCompanyType = Utils.findRequiredViewAsType(source, R.id.tv_company_type, "field 'mTvCompanyType'", TextView.class);
        target.mTvDsAddressContent = Utils.findRequiredViewAsType(source, R.id.tv_ds_address_content, "field 'mTvDsAddressContent'", TextView.class);
        target.mTvDsConcatContent = Utils.findRequiredViewAsType(source, R.id.tv_ds_concat_content, "field 'mTvDsConcatContent'", TextView.class);
        // A view that needs both a field and a listener is looked up once untyped, cast for the
        // field, and that same instance receives the listener.
        view = Utils.findRequiredView(source, R.id.tv_ds_phone_content, "field 'mTvDsPhoneContent' and method 'onButtonClick'");
        target.mTvDsPhoneContent = Utils.castView(view, R.id.tv_ds_phone_content, "field 'mTvDsPhoneContent'", TextView.class);
        viewTvDsPhoneContent = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // onButtonClick gets the clicked view, which is all that separates this source
                // from btn_ds_call_phone, rl_call_phone and btn_ds_share, which use the same
                // handler.
                target.onButtonClick(v);
            }
        });
        target.mTvDsEmailAddressContent = Utils.findRequiredViewAsType(source, R.id.tv_ds_email_address_content, "field 'mTvDsEmailAddressContent'", TextView.class);
        target.mTvDsEmailAddress = Utils.findRequiredViewAsType(source, R.id.tv_ds_email_address, "field 'mTvDsEmailAddress'", TextView.class);
        target.mTvDsContentDesContent = Utils.findRequiredViewAsType(source, R.id.tv_ds_content_des_content, "field 'mTvDsContentDesContent'", TextView.class);
        target.mTvDsContentSpecContent = Utils.findRequiredViewAsType(source, R.id.tv_ds_content_spec_content, "field 'mTvDsContentSpecContent'", TextView.class);
        target.mClDsContent = Utils.findRequiredViewAsType(source, R.id.cl_ds_content, "field 'mClDsContent'", ConstraintLayout.class);
        // The view at gv_ds_info_image must be a DuListView or a subclass, or the typed lookup
        // throws.
        target.mGvDsInfoImage = Utils.findRequiredViewAsType(source, R.id.gv_ds_info_image, "field 'mGvDsInfoImage'", DuListView.class);
        view = Utils.findRequiredView(source, R.id.iv_own_head_image, "field 'mIvOwnHeadImage' and method 'onImageClick'");
        target.mIvOwnHeadImage = Utils.castView(view, R.id.iv_own_head_image, "field 'mIvOwnHeadImage'", QMUIRadiusImageView.class);
        viewIvOwnHeadImage = view;
        // Avatar clicks go to onImageClick along with iv_collect, iv_share, rl_share,
        // rl_forward_wechat and linear_share_top.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onImageClick(v);
            }
        });
        // The verification text is a plain field with no listener; only clickable views also get a
        // private field here.
        target.mTvOwnIsVertify = Utils.findRequiredViewAsType(source, R.id.tv_own_is_vertify, "field 'mTvOwnIsVertify'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_collect, "field 'mIvCollect' and method 'onImageClick'");
        target.mIvCollect = Utils.castView(view, R.id.iv_collect, "field 'mIvCollect'", ImageView.class);
        viewIvCollect = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onImageClick(v);
            }
        });
        target.mTvCollect = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'mTvCollect'", TextView.class);
        // mLinearCollect is a plain field; the click target for collecting is iv_collect, not this
        // row.
        target.mLinearCollect = Utils.findRequiredViewAsType(source, R.id.linear_collect, "field 'mLinearCollect'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_share, "field 'mIvShare' and method 'onImageClick'");
        target.mIvShare = Utils.castView(view, R.id.iv_share, "field 'mIvShare'", ImageView.class);
        viewIvShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onImageClick(v);
            }
        });
        target.mTvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'mTvShare'", TextView.class);
        // Fields such as tv_share_num, rl_share and ll_company_content are assigned under the
        // names the activity declares, so renaming one there means changing its line here and in
        // unbind.
        target.tv_share_num = Utils.findRequiredViewAsType(source, R.id.tv_share_num, "field 'tv_share_num'", TextView.class);
        target.mLinearShare = Utils.findRequiredViewAsType(source, R.id.linear_share, "field 'mLinearShare'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.rl_share, "field 'rl_share' and method 'onImageClick'");
        target.rl_share = Utils.castView(view, R.id.rl_share, "field 'rl_share'", RelativeLayout.class);
        viewRlShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onImageClick(v);
            }
        });
        // mLlButton and mLlLeftButton are plain container fields with no listener attached by this
        // class.
        target.mLlButton = Utils.findRequiredViewAsType(source, R.id.ll_button, "field 'mLlButton'", LinearLayout.class);
        // ll_to_publish routes to onTextViewClick together with iv_share_through_img,
        // tv_publish_commitment and tv_tip_off.
        view = Utils.findRequiredView(source, R.id.ll_to_publish, "field 'mLlToPublish' and method 'onTextViewClick'");
        target.mLlToPublish = Utils.castView(view, R.id.ll_to_publish, "field 'mLlToPublish'", LinearLayout.class);
        viewLlToPublish = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTextViewClick(v);
            }
        });
        target.mLlLeftButton = Utils.findRequiredViewAsType(source, R.id.ll_left_button, "field 'mLlLeftButton'", LinearLayout.class);
        target.mTvShareAccount = Utils.findRequiredViewAsType(source, R.id.tv_share_account, "field 'mTvShareAccount'", TextView.class);
        // mGridviewShareTop is typed DuGridView, so the view at gridview_share_top must be one or
        // the lookup throws.
        target.mGridviewShareTop = Utils.findRequiredViewAsType(source, R.id.gridview_share_top, "field 'mGridviewShareTop'", DuGridView.class);
        target.mClRankContent = Utils.findRequiredViewAsType(source, R.id.cl_rank_content, "field 'mClRankContent'", ConstraintLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_share_through_img, "field 'mIvShareThroughImg' and method 'onTextViewClick'");
        target.mIvShareThroughImg = Utils.castView(view, R.id.iv_share_through_img, "field 'mIvShareThroughImg'", ImageView.class);
        viewIvShareThroughImg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTextViewClick(v);
            }
        });
        // The status, publish-time and label text views down to tv_ds_info_source are plain
        // fields, set only here.
        target.mLlNoOperation = Utils.findRequiredViewAsType(source, R.id.ll_no_operation, "field 'mLlNoOperation'", LinearLayout.class);
        target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
        target.mTvPublishTime = Utils.findRequiredViewAsType(source, R.id.tv_publish_time, "field 'mTvPublishTime'", TextView.class);
        target.mTvDsCompany = Utils.findRequiredViewAsType(source, R.id.tv_ds_company, "field 'mTvDsCompany'", TextView.class);
        target.mTvDsAddress = Utils.findRequiredViewAsType(source, R.id.tv_ds_address, "field 'mTvDsAddress'", TextView.class);
        target.mTvDsConcat = Utils.findRequiredViewAsType(source, R.id.tv_ds_concat, "field 'mTvDsConcat'", TextView.class);
        target.mTvDsPhone = Utils.findRequiredViewAsType(source, R.id.tv_ds_phone, "field 'mTvDsPhone'", TextView.class);
        target.mTvDsContentDes = Utils.findRequiredViewAsType(source, R.id.tv_ds_content_des, "field 'mTvDsContentDes'", TextView.class);
        target.mTvDsContentSpec = Utils.findRequiredViewAsType(source, R.id.tv_ds_content_spec, "field 'mTvDsContentSpec'", TextView.class);
        // The lookup uses the id constrainLayout as spelled, so the layout must keep that exact id
        // even though the field name is spelled differently.
        target.mConstraintLayout = Utils.findRequiredViewAsType(source, R.id.constrainLayout, "field 'mConstraintLayout'", ConstraintLayout.class);
        target.mTvDsInfoSource = Utils.findRequiredViewAsType(source, R.id.tv_ds_info_source, "field 'mTvDsInfoSource'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_ds_call_phone, "field 'mBtnDsCallPhone' and method 'onButtonClick'");
        // btn_ds_call_phone is cast to RelativeLayout, so the layout must declare it as that class
        // or a subclass, or castView throws.
        target.mBtnDsCallPhone = Utils.castView(view, R.id.btn_ds_call_phone, "field 'mBtnDsCallPhone'", RelativeLayout.class);
        viewBtnDsCallPhone = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onButtonClick(v);
            }
        });
        // Phone description and icon are plain fields; clicks on the call area reach the activity
        // only through btn_ds_call_phone and rl_call_phone.
        target.mTvPhoneDes = Utils.findRequiredViewAsType(source, R.id.tv_phone_des, "field 'mTvPhoneDes'", TextView.class);
        target.mIvPhoneCall = Utils.findRequiredViewAsType(source, R.id.iv_phone_call, "field 'mIvPhoneCall'", ImageView.class);
        target.mTvDsDealWord = Utils.findRequiredViewAsType(source, R.id.tv_ds_deal_word, "field 'mTvDsDealWord'", TextView.class);
        target.mTvDsDealWordContent = Utils.findRequiredViewAsType(source, R.id.tv_ds_deal_word_content, "field 'mTvDsDealWordContent'", TextView.class);
        target.mLlDealWord = Utils.findRequiredViewAsType(source, R.id.ll_deal_word, "field 'mLlDealWord'", LinearLayout.class);
        target.mIvComment = Utils.findRequiredViewAsType(source, R.id.iv_comment, "field 'mIvComment'", ImageView.class);
        target.mTvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'mTvComment'", TextView.class);
        // onCommonClick takes no argument, so the clicked view is dropped; linear_comment is its
        // only source here.
        view = Utils.findRequiredView(source, R.id.linear_comment, "field 'mLinearComment' and method 'onCommonClick'");
        target.mLinearComment = Utils.castView(view, R.id.linear_comment, "field 'mLinearComment'", LinearLayout.class);
        viewLinearComment = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCommonClick();
            }
        });
        // toComment is likewise called without the view and is bound to ll_to_comment alone.
        view = Utils.findRequiredView(source, R.id.ll_to_comment, "field 'll_to_comment' and method 'toComment'");
        target.ll_to_comment = Utils.castView(view, R.id.ll_to_comment, "field 'll_to_comment'", LinearLayout.class);
        viewLlToComment = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toComment();
            }
        });
        // From here on, views get a listener but no activity field; the private field is their
        // only reference, held for unbind.
        view = Utils.findRequiredView(source, R.id.rl_call_phone, "method 'onButtonClick'");
        viewRlCallPhone = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onButtonClick(v);
            }
        });
        // The share button shares onButtonClick with the phone views, told apart only by the view
        // passed in.
        view = Utils.findRequiredView(source, R.id.btn_ds_share, "method 'onButtonClick'");
        viewBtnDsShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onButtonClick(v);
            }
        });
        // The forward and share-top rows join the onImageClick group.
        view = Utils.findRequiredView(source, R.id.rl_forward_wechat, "method 'onImageClick'");
        viewRlForwardWechat = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onImageClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.linear_share_top, "method 'onImageClick'");
        viewLinearShareTop = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onImageClick(v);
            }
        });
        // Commitment and tip-off text go to onTextViewClick, the last two of its four sources.
        view = Utils.findRequiredView(source, R.id.tv_publish_commitment, "method 'onTextViewClick'");
        viewTvPublishCommitment = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTextViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_tip_off, "method 'onTextViewClick'");
        viewTvTipOff = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTextViewClick(v);
            }
        });
    }

    /**
     * Must follow a completed constructor, since it dereferences every listener field without a
     * null check.
     */
    @Override
    public void unbind() {
        // Copied to a local so the activity's fields can still be cleared after this.target is
        // nulled.
        DemandSupplyDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before anything else, so a later call fails the check above.
        this.target = null;

        // After this block every activity view field is null, so activity code that reads one
        // after unbind throws NullPointerException.
        target.mTvDsTitle = null;
        target.mTvDsInfoType = null;
        target.mTvDsSuppliesType = null;
        target.mTvDsCompanyContent = null;
        target.ll_company_content = null;
        target.mTvCompanyType = null;
        target.mTvDsAddressContent = null;
        target.mTvDsConcatContent = null;
        target.mTvDsPhoneContent = null;
        target.mTvDsEmailAddressContent = null;
        target.mTvDsEmailAddress = null;
        target.mTvDsContentDesContent = null;
        target.mTvDsContentSpecContent = null;
        target.mClDsContent = null;
        target.mGvDsInfoImage = null;
        target.mIvOwnHeadImage = null;
        target.mTvOwnIsVertify = null;
        target.mIvCollect = null;
        target.mTvCollect = null;
        target.mLinearCollect = null;
        target.mIvShare = null;
        target.mTvShare = null;
        target.tv_share_num = null;
        target.mLinearShare = null;
        target.rl_share = null;
        target.mLlButton = null;
        target.mLlToPublish = null;
        target.mLlLeftButton = null;
        target.mTvShareAccount = null;
        target.mGridviewShareTop = null;
        target.mClRankContent = null;
        target.mIvShareThroughImg = null;
        target.mLlNoOperation = null;
        target.mTvStatus = null;
        target.mTvPublishTime = null;
        target.mTvDsCompany = null;
        target.mTvDsAddress = null;
        target.mTvDsConcat = null;
        target.mTvDsPhone = null;
        target.mTvDsContentDes = null;
        target.mTvDsContentSpec = null;
        target.mConstraintLayout = null;
        target.mTvDsInfoSource = null;
        target.mBtnDsCallPhone = null;
        target.mTvPhoneDes = null;
        target.mIvPhoneCall = null;
        target.mTvDsDealWord = null;
        target.mTvDsDealWordContent = null;
        target.mLlDealWord = null;
        target.mIvComment = null;
        target.mTvComment = null;
        target.mLinearComment = null;
        // The last activity field set by the constructor; a field added there needs a matching
        // null here.
        target.ll_to_comment = null;

        // Detaching each listener removes the view's reference to the activity captured in it, and
        // nulling the field drops this binding's reference to the view.
        viewTvDsPhoneContent.setOnClickListener(null);
        viewTvDsPhoneContent = null;
        viewIvOwnHeadImage.setOnClickListener(null);
        viewIvOwnHeadImage = null;
        viewIvCollect.setOnClickListener(null);
        viewIvCollect = null;
        viewIvShare.setOnClickListener(null);
        viewIvShare = null;
        viewRlShare.setOnClickListener(null);
        viewRlShare = null;
        viewLlToPublish.setOnClickListener(null);
        viewLlToPublish = null;
        viewIvShareThroughImg.setOnClickListener(null);
        viewIvShareThroughImg = null;
        viewBtnDsCallPhone.setOnClickListener(null);
        viewBtnDsCallPhone = null;
        viewLinearComment.setOnClickListener(null);
        viewLinearComment = null;
        viewLlToComment.setOnClickListener(null);
        viewLlToComment = null;
        viewRlCallPhone.setOnClickListener(null);
        viewRlCallPhone = null;
        viewBtnDsShare.setOnClickListener(null);
        viewBtnDsShare = null;
        viewRlForwardWechat.setOnClickListener(null);
        viewRlForwardWechat = null;
        viewLinearShareTop.setOnClickListener(null);
        viewLinearShareTop = null;
        viewTvPublishCommitment.setOnClickListener(null);
        viewTvPublishCommitment = null;
        // Last of the sixteen; a listener added in the constructor needs its own pair here or it
        // stays attached to the view.
        viewTvTipOff.setOnClickListener(null);
        viewTvTipOff = null;
    }
}
