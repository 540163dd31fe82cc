/*
 * Wires a PublishDemandSupplyFragment to its layout. The constructor finds each view by id and
 * stores typed references on the fragment. For clickable ids it also installs a debouncing
 * listener that forwards to one of three fragment handlers: onSelectClick, onDeleteClick or
 * onAgreeClick. Each handler receives the clicked view, so a handler that serves several ids must
 * tell them apart by that argument. The binding keeps its own reference to every view that
 * received a listener, so unbind() can detach those listeners after clearing the fragment's
 * fields. unbind() is valid once, after construction.
 */
package com.quaviRo.bingo.view.publish;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaviRo.bingo.widget.AdjustIconTextView;
import com.quaviRo.bingo.widget.WrapContentGridView;
import com.pelvovio.bingo.R;

public class PublishDemandSupplyFragment_ViewBinding implements Unbinder {
  private PublishDemandSupplyFragment target;

  /**
   * Views holding a listener are kept here, apart from the fragment's fields. unbind() nulls the
   * fragment fields before it removes listeners, and four of these views have no fragment field at
   * all, so these references are the only way back to them.
   */
  private View tvInfoSourceView;

  private View tvInfoTypeView;

  private View tvSuppliesTypeView;

  private View tvCompanyTypeView;

  private View ibDeleteCompanyTypeView;

  private View tvShopAreaView;

  private View ibDeleteAddressView;

  private View linearIsAgreeView;

  private View tvInfoPublishClauseView;

  private View tvUndertakingView;

  private View tvUserServiceProtocolView;

  /**
   * target is final because each anonymous listener captures it. The listeners call the fragment
   * directly rather than reading this.target, so clearing this.target alone would not stop them;
   * unbind() detaches each one explicitly.
   */
  public PublishDemandSupplyFragment_ViewBinding(final PublishDemandSupplyFragment target,
      View source) {
    this.target = target;

    // Reused for every id that needs both a field and a listener: found once untyped, cast into
    // the fragment's field, saved in the binding's field, then given its listener.
    View view;
    target.mRbInland = Utils.findRequiredViewAsType(source, R.id.rb_inland, "field 'mRbInland'", RadioButton.class);
    target.mRbAboard = Utils.findRequiredViewAsType(source, R.id.rb_aboard, "field 'mRbAboard'", RadioButton.class);
    target.tv_aboard_prompt = Utils.findRequiredViewAsType(source, R.id.tv_aboard_prompt, "field 'tv_aboard_prompt'", TextView.class);
    target.mRgInfoSource = Utils.findRequiredViewAsType(source, R.id.rg_info_source, "field 'mRgInfoSource'", RadioGroup.class);
    // The description names both the field and the handler, so a missing view reports everything
    // that depended on it.
    view = Utils.findRequiredView(source, R.id.tv_info_source, "field 'mTvInfoSource' and method 'onSelectClick'");
    target.mTvInfoSource = Utils.castView(view, R.id.tv_info_source, "field 'mTvInfoSource'", TextView.class);
    tvInfoSourceView = view;
    // DebouncingOnClickListener ignores clicks that follow another too quickly, so a fast double
    // tap reaches onSelectClick once. p0 is the clicked view, which is how the shared handler
    // distinguishes this source from the other onSelectClick views: info type, supplies type,
    // company type and shop area.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_info_type, "field 'mTvInfoType' and method 'onSelectClick'");
    target.mTvInfoType = Utils.castView(view, R.id.tv_info_type, "field 'mTvInfoType'", TextView.class);
    tvInfoTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectClick(p0);
      }
    });
    target.mTvTitleSize = Utils.findRequiredViewAsType(source, R.id.tv_title_size, "field 'mTvTitleSize'", TextView.class);
    target.mEditInfoTitle = Utils.findRequiredViewAsType(source, R.id.edit_info_title, "field 'mEditInfoTitle'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_supplies_type, "field 'mTvSuppliesType' and method 'onSelectClick'");
    target.mTvSuppliesType = Utils.castView(view, R.id.tv_supplies_type, "field 'mTvSuppliesType'", TextView.class);
    tvSuppliesTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectClick(p0);
      }
    });
    target.mTvContentSize = Utils.findRequiredViewAsType(source, R.id.tv_content_size, "field 'mTvContentSize'", TextView.class);
    target.mEditInfoDetail = Utils.findRequiredViewAsType(source, R.id.edit_info_detail, "field 'mEditInfoDetail'", EditText.class);
    target.mTvSpecSize = Utils.findRequiredViewAsType(source, R.id.tv_spec_size, "field 'mTvSpecSize'", TextView.class);
    target.mEditInfoSpec = Utils.findRequiredViewAsType(source, R.id.edit_info_spec, "field 'mEditInfoSpec'", EditText.class);
    target.mEditCompanyName = Utils.findRequiredViewAsType(source, R.id.edit_company_name, "field 'mEditCompanyName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_company_type, "field 'mTvCompanyType' and method 'onSelectClick'");
    target.mTvCompanyType = Utils.castView(view, R.id.tv_company_type, "field 'mTvCompanyType'", TextView.class);
    tvCompanyTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectClick(p0);
      }
    });
    // onDeleteClick serves both this button and ib_delete_address. The handler must branch on the
    // view passed in to know which entry to clear.
    view = Utils.findRequiredView(source, R.id.ib_delete_company_type, "field 'mIbDeleteCompanyType' and method 'onDeleteClick'");
    target.mIbDeleteCompanyType = Utils.castView(view, R.id.ib_delete_company_type, "field 'mIbDeleteCompanyType'", ImageButton.class);
    ibDeleteCompanyTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shop_area, "field 'mTvShopArea' and method 'onSelectClick'");
    // Unlike the other onSelectClick views, which are cast to TextView, the shop area view must be
    // an AdjustIconTextView or the cast throws.
    target.mTvShopArea = Utils.castView(view, R.id.tv_shop_area, "field 'mTvShopArea'", AdjustIconTextView.class);
    tvShopAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_delete_address, "field 'mIbDeleteAddress' and method 'onDeleteClick'");
    target.mIbDeleteAddress = Utils.castView(view, R.id.ib_delete_address, "field 'mIbDeleteAddress'", ImageButton.class);
    ibDeleteAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteClick(p0);
      }
    });
    target.mEditShopAddress = Utils.findRequiredViewAsType(source, R.id.edit_shop_address, "field 'mEditShopAddress'", EditText.class);
    target.mEditContact = Utils.findRequiredViewAsType(source, R.id.edit_contact, "field 'mEditContact'", EditText.class);
    target.mEditContactPhone = Utils.findRequiredViewAsType(source, R.id.edit_contact_phone, "field 'mEditContactPhone'", EditText.class);
    target.mEditCompanyEmail = Utils.findRequiredViewAsType(source, R.id.edit_company_email, "field 'mEditCompanyEmail'", EditText.class);
    target.mIvIsAgree = Utils.findRequiredViewAsType(source, R.id.iv_is_agree, "field 'mIvIsAgree'", ImageView.class);
    target.mRbDemand = Utils.findRequiredViewAsType(source, R.id.rb_demand, "field 'mRbDemand'", RadioButton.class);
    target.mRbSupply = Utils.findRequiredViewAsType(source, R.id.rb_supply, "field 'mRbSupply'", RadioButton.class);
    target.mTvDemandSupply = Utils.findRequiredViewAsType(source, R.id.tv_demand_supply, "field 'mTvDemandSupply'", TextView.class);
    target.mRgDemandSupply = Utils.findRequiredViewAsType(source, R.id.rg_demand_supply, "field 'mRgDemandSupply'", RadioGroup.class);
    // The upload grid must be a WrapContentGridView or a subclass in the layout; it gets no
    // listener here.
    target.mGridviewUploadPublishImageList = Utils.findRequiredViewAsType(source, R.id.gridview_upload_publish_image_list, "field 'mGridviewUploadPublishImageList'", WrapContentGridView.class);
    // This id and the next three get only a listener and no fragment field, so the binding's own
    // field is the single reference kept for each. All four route to onAgreeClick, which must
    // distinguish them by the clicked view.
    view = Utils.findRequiredView(source, R.id.linear_is_agree, "method 'onAgreeClick'");
    linearIsAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAgreeClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_info_publish_clause, "method 'onAgreeClick'");
    tvInfoPublishClauseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAgreeClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_undertaking, "method 'onAgreeClick'");
    tvUndertakingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAgreeClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_service_protocol, "method 'onAgreeClick'");
    tvUserServiceProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAgreeClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Clears target first so a second call throws. The method then nulls the fragment's view
    // fields and afterwards removes listeners through the binding's stored views, which are still
    // set at that point.
    PublishDemandSupplyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // This list must match the fields assigned in the constructor; a field left out here keeps its
    // view reachable from the fragment after unbinding.
    target.mRbInland = null;
    target.mRbAboard = null;
    target.tv_aboard_prompt = null;
    target.mRgInfoSource = null;
    target.mTvInfoSource = null;
    target.mTvInfoType = null;
    target.mTvTitleSize = null;
    target.mEditInfoTitle = null;
    target.mTvSuppliesType = null;
    target.mTvContentSize = null;
    target.mEditInfoDetail = null;
    target.mTvSpecSize = null;
    target.mEditInfoSpec = null;
    target.mEditCompanyName = null;
    target.mTvCompanyType = null;
    target.mIbDeleteCompanyType = null;
    target.mTvShopArea = null;
    target.mIbDeleteAddress = null;
    target.mEditShopAddress = null;
    target.mEditContact = null;
    target.mEditContactPhone = null;
    target.mEditCompanyEmail = null;
    target.mIvIsAgree = null;
    target.mRbDemand = null;
    target.mRbSupply = null;
    target.mTvDemandSupply = null;
    target.mRgDemandSupply = null;
    target.mGridviewUploadPublishImageList = null;

    // Each listener is removed before its reference is dropped. Otherwise the view would keep a
    // listener that still holds the fragment through its captured target and could call a handler
    // on a fragment whose fields are now null.
    tvInfoSourceView.setOnClickListener(null);
    tvInfoSourceView = null;
    tvInfoTypeView.setOnClickListener(null);
    tvInfoTypeView = null;
    tvSuppliesTypeView.setOnClickListener(null);
    tvSuppliesTypeView = null;
    tvCompanyTypeView.setOnClickListener(null);
    tvCompanyTypeView = null;
    ibDeleteCompanyTypeView.setOnClickListener(null);
    ibDeleteCompanyTypeView = null;
    tvShopAreaView.setOnClickListener(null);
    tvShopAreaView = null;
    ibDeleteAddressView.setOnClickListener(null);
    ibDeleteAddressView = null;
    linearIsAgreeView.setOnClickListener(null);
    linearIsAgreeView = null;
    tvInfoPublishClauseView.setOnClickListener(null);
    tvInfoPublishClauseView = null;
    tvUndertakingView.setOnClickListener(null);
    tvUndertakingView = null;
    tvUserServiceProtocolView.setOnClickListener(null);
    tvUserServiceProtocolView = null;
  }
}
