/*
 * Runs a form for publishing or editing a demand or supply listing. initBasic reads the arguments,
 * loads an existing listing when an id is given, and fetches the category tree and the picker
 * options. The detail and category responses both call compareType, which builds the category
 * label once both have arrived. Pickers, the address screen and the image picker write their
 * choices into fields such as mCId, mInfoSource, the region strings and mPhotoList. The host calls
 * checkField and then publishImage, which uploads images and ends in publish; gotoReview instead
 * opens a preview built from the same field values.
 */
package com.quaviRo.bingo.view.publish;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dujc.core.impls.TextWatcherImpl;
import cn.dujc.core.ui.BaseFragment;
import cn.dujc.core.util.BitmapUtil;
import cn.dujc.core.util.StringUtil;

import com.amap.api.services.core.PoiItem;
import com.quaviRo.bingo.common.amap.Location;
import com.quaviRo.bingo.common.http.HttpHelper;
import com.quaviRo.bingo.common.http.SingleCallback;
import com.quaviRo.bingo.common.image.ImageHelper;
import com.quaviRo.bingo.common.image.PickerHelper;
import com.quaviRo.bingo.common.picker.Level3Picker;
import com.quaviRo.bingo.common.picker.SinglePickUtil;
import com.quaviRo.bingo.common.toast.Loading;
import com.quaviRo.bingo.common.toast.QToast;
import com.quaviRo.bingo.entity.ClassfyBean;
import com.quaviRo.bingo.entity.ContentListBean;
import com.quaviRo.bingo.entity.InfoDetailBean;
import com.quaviRo.bingo.entity.InfoEditBean;
import com.quaviRo.bingo.entity.Result;
import com.quaviRo.bingo.entity.SettingTypeBean;
import com.quaviRo.bingo.ui.global.AddressPickerActivity;
import com.quaviRo.bingo.ui.global.AgreementListActivity;
import com.quaviRo.bingo.ui.index.dialog.PermissionDialog;
import com.quaviRo.bingo.ui.mine.publish.MyPublishActivity;
import com.quaviRo.bingo.util.Constants;
import com.quaviRo.bingo.util.PreferencesUtils;
import com.quaviRo.bingo.util.RangersAppUtils;
import com.quaviRo.bingo.view.publish.adapter.PublishInfoAdapter;
import com.quaviRo.bingo.widget.AdjustIconTextView;
import com.quaviRo.bingo.widget.WrapContentGridView;
import com.pelvovio.bingo.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Form state sits in fields shared between click handlers and network callbacks. mPhotoList is
 * also the image grid adapter's backing list.
 */
public class PublishDemandSupplyFragment extends BaseFragment {
    public static final String EXTRA_FROM = "EXTRA_FROM";
    public static final String EXTRA_REPUBLISH = "extra_republish";
    /**
     * Besides being an argument key, this is also the request parameter name for the listing id in
     * publish.
     */
    public static final String EXTRA_INFO_ID = "id";
    /**
     * Maximum number of images. The grid keeps an empty placeholder entry only while fewer than
     * this many images are held.
     */
    private static final int IMAGE_COUNT = 10;

    /**
     * Default picker options. loadAllClass replaces both arrays with server settings, and because
     * they are static the new values are seen by every instance of this fragment.
     */
    private static String SUPPLIES_TYPE[] = {"生产设备", "工厂", "仓储物流", "原材料供应", "其他"};
    private static String COMPANY_TYPE[] = {"央企", "国企", "合作伙伴", "个体"};
    /**
     * Info-source picker options. Index 0 is a prompt entry, and the sources follow it in the
     * order given by mInfoSource + 1. The list stays empty until the settings request succeeds.
     */
    private static List<String> INFO_SOURCE_TYPE = new ArrayList<>();

    @BindView(R.id.rg_demand_supply)
    RadioGroup mRgDemandSupply;
    @BindView(R.id.rb_demand)
    RadioButton mRbDemand;
    @BindView(R.id.rb_supply)
    RadioButton mRbSupply;
    @BindView(R.id.edit_info_title)
    EditText mEditInfoTitle;
    @BindView(R.id.tv_title_size)
    TextView mTvTitleSize;
    @BindView(R.id.tv_demand_supply)
    TextView mTvDemandSupply;
    @BindView(R.id.edit_info_detail)
    EditText mEditInfoDetail;
    @BindView(R.id.tv_content_size)
    TextView mTvContentSize;
    @BindView(R.id.tv_supplies_type)
    TextView mTvSuppliesType;
    @BindView(R.id.edit_info_spec)
    EditText mEditInfoSpec;
    @BindView(R.id.tv_spec_size)
    TextView mTvSpecSize;
    @BindView(R.id.tv_info_type)
    TextView mTvInfoType;
    @BindView(R.id.edit_company_name)
    EditText mEditCompanyName;
    @BindView(R.id.tv_company_type)
    TextView mTvCompanyType;
    @BindView(R.id.edit_shop_address)
    EditText mEditShopAddress;
    @BindView(R.id.edit_contact)
    EditText mEditContact;
    @BindView(R.id.edit_contact_phone)
    EditText mEditContactPhone;
    @BindView(R.id.edit_company_email)
    EditText mEditCompanyEmail;
    @BindView(R.id.iv_is_agree)
    ImageView mIvIsAgree;
    @BindView(R.id.tv_shop_area)
    AdjustIconTextView mTvShopArea;
    @BindView(R.id.gridview_upload_publish_image_list)
    WrapContentGridView mGridviewUploadPublishImageList;
    @BindView(R.id.ib_delete_company_type)
    ImageButton mIbDeleteCompanyType;
    @BindView(R.id.rg_info_source)
    RadioGroup mRgInfoSource;
    @BindView(R.id.rb_inland)
    RadioButton mRbInland;
    @BindView(R.id.rb_aboard)
    RadioButton mRbAboard;
    @BindView(R.id.tv_info_source)
    TextView mTvInfoSource;
    @BindView(R.id.ib_delete_address)
    ImageButton mIbDeleteAddress;
    @BindView(R.id.tv_aboard_prompt)
    TextView tv_aboard_prompt;
    /**
     * Agreement checkbox state, toggled in onAgreeClick. It starts checked.
     */
    private boolean mIsAgree = true;

    private Level3Picker mLevelPicker;
    private List<ClassfyBean> mClassfyBeans;
    private InfoEditBean mDetail;
    private PublishInfoAdapter mPublishInfoAdapter;
    /**
     * Category id sent as c_id. It is set from the loaded listing or from the deepest level picked
     * in the three-level picker.
     */
    private String mCId;
    /**
     * Coordinates as "latitude,longitude", taken from the saved location or from the loaded
     * listing.
     */
    private String mLatLng;
    /**
     * Region names sent with the listing. The delete button clears all four together, and the
     * address picker fills province, city and district.
     */
    private String country = "", province = "", city = "", district = "";
    private SinglePickUtil singlePickUtil;
    private TextView tvTitle;
    private OnCheckSuccessListener mOnCheckSuccessListener;
    /**
     * Value of the opt parameter. When it is non-empty, a successful submit only notifies
     * mOnCheckSuccessListener instead of leaving the screen.
     */
    private String mBtnPreview;
    /**
     * Local file paths to upload, rebuilt on each publishImage call.
     */
    private List<String> path;
    /**
     * Files saved from re-downloaded remote images during a republish. They are appended to path
     * after the last download.
     */
    private List<String> sResult;
    private PermissionDialog mPermissionDialog;
    private int fromExtra;
    /**
     * When set, the listing is submitted through the add request and its remote images are
     * uploaded again as new files.
     */
    private boolean republish = false;
    private String infoId;
    /**
     * True when no id was passed. getDetail also forces it to true when the loaded listing is
     * neither type 5 nor type 6.
     */
    private boolean isNew = true;
    /**
     * 0 means domestic and 1 means overseas. The server value is this index plus one.
     */
    private int mInfoSource = 0;
    /**
     * Backing list of the image grid. Entries are local paths or full URLs, plus a trailing empty
     * string that stands for the add cell.
     */
    private List<String> mPhotoList = new ArrayList<>();


    /**
     * The listener is called after a submit with opt set succeeds, in place of the normal finish.
     */
    public void setOnCheckSuccessListener(OnCheckSuccessListener onCheckSuccessListener) {
        this.mOnCheckSuccessListener = onCheckSuccessListener;
    }

    /**
     * Packs the id, the origin type and the republish flag into the arguments bundle, so they
     * survive fragment recreation. initBasic reads them back.
     */
    public static PublishDemandSupplyFragment newInstance(String infoId, int fromType, boolean republish) {
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_INFO_ID, infoId);
        bundle.putInt(EXTRA_FROM, fromType);
        bundle.putBoolean(EXTRA_REPUBLISH, republish);
        PublishDemandSupplyFragment fragment = new PublishDemandSupplyFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getViewId() {
        return R.layout.fragment_publish_demand_supply;
    }

    /**
     * An empty or missing id means a new listing. Otherwise the existing listing is requested, and
     * its callback fills the form.
     */
    @Override
    public void initBasic(Bundle bundle) {
        if (getArguments() != null) {
            infoId = getArguments().getString(EXTRA_INFO_ID);
            fromExtra = getArguments().getInt(EXTRA_FROM);
            republish = getArguments().getBoolean(EXTRA_REPUBLISH);
        }
        isNew = TextUtils.isEmpty(infoId);
        if (!isNew) {
            getDetail();
        }

        initGridView();
        initListener();
        loadAllClass();

        // Prefills the coordinates from the saved location as "lat,lng". The getDetail callback
        // sets them again from the listing's own coordinates.
        Location location = PreferencesUtils.getObject(mActivity, Location.class);
        if (location != null) {
            mLatLng = StringUtil.concatWithSeparate(',', location.getLatitude(), location.getLongitude());
        }
    }

    /**
     * Appends the add-cell placeholder and binds the adapter directly to mPhotoList, so later list
     * edits appear after notifyDataSetChanged. Tapping an empty cell asks for camera and storage
     * permissions, and onGranted then opens the picker. Taps on filled cells do nothing here.
     */
    private void initGridView() {
        if (mPhotoList.size() < IMAGE_COUNT) {
            mPhotoList.add("");
        }
        mPublishInfoAdapter = new PublishInfoAdapter(mPhotoList);
        mPublishInfoAdapter.setLimit(IMAGE_COUNT);
        mGridviewUploadPublishImageList.setAdapter(mPublishInfoAdapter);
        mGridviewUploadPublishImageList.setOnItemClickListener((parent, view, position, id) -> {
            if (TextUtils.isEmpty(mPublishInfoAdapter.getItem(position))) {
                permissionKeeper().requestPermissionsNormal(Constants.REQUEST_PERMISSION_CODE_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
        });
    }

    /**
     * Loads the listing and fills the form only for info type 5 (demand) or 6 (supply). Any other
     * type makes the screen behave as a new listing by setting isNew and clearing republish.
     */
    private void getDetail() {
        HttpHelper.getApi().releaseDetail(PreferencesUtils.getToken(mActivity), infoId)
                .enqueue(new SingleCallback<Result<InfoEditBean>>() {
                    @Override
                    public void onSuccess(Result<InfoEditBean> result) {
                        // Code "0" means success. Other codes leave the form as it is.
                        if (TextUtils.equals("0", result.getCode())) {
                            if (result.getData().getInfo_type() == 5 || result.getData().getInfo_type() == 6) {
                                mDetail = result.getData();
                                // Needs both mDetail and the category tree. If the tree has not
                                // arrived yet, loadAllClass calls this again when it does.
                                compareType();
                                mCId = mDetail.getC_id();
                                mTvInfoType.setText(mDetail.getC_name());
                                mRbDemand.setChecked(mDetail.getInfo_type() == 5);
                                mRbSupply.setChecked(mDetail.getInfo_type() == 6);
                                mLatLng = result.getData().getLatitude() + "," + result.getData().getLongitude();
                                // The label reads domestic when the source is empty or "1", and
                                // overseas for any other value.
                                mTvInfoSource.setText(TextUtils.isEmpty(mDetail.getInfo_source()) || TextUtils.equals(mDetail.getInfo_source(), "1") ? "国内" : "海外");
                                // Maps the server source to the 0-based index. Empty gives 0,
                                // digits give the value minus one ("2" gives 1), and anything else
                                // gives 1.
                                mInfoSource = TextUtils.isEmpty(mDetail.getInfo_source()) ? 0 : TextUtils.isDigitsOnly(mDetail.getInfo_source()) ? (Integer.parseInt(mDetail.getInfo_source()) - 1) : 1;
                                if (mInfoSource == 0) {
                                    mRbInland.setChecked(true);
                                } else {
                                    mRbAboard.setChecked(true);
                                }
                                initViewContent(result.getData().getTitle(), result.getData().getContent_list());
                                if (!TextUtils.isEmpty(mDetail.getImg())) {
                                    // Stored image names are relative and comma-separated. makeImg
                                    // prefixes the domain and replaces the whole list, which also
                                    // drops the placeholder.
                                    makeImg(Arrays.asList(mDetail.getImg().split(",")), mDetail.getDomain());

                                }
                                // Re-adds the add cell only when there is room and none is
                                // present. For example, 4 images give 5 entries, while 10 images
                                // give 10.
                                if (mPhotoList.size() < IMAGE_COUNT && !mPhotoList.contains("")) {
                                    mPhotoList.add("");
                                }
                                mPublishInfoAdapter.notifyDataSetChanged();
                            } else {
                                isNew = true;
                                republish = false;
                            }
                        }
                    }
                });
    }

    /**
     * Clears mPhotoList, then stores the domain plus each name: domain D with "a.jpg" and "b.jpg"
     * gives D+"a.jpg" and D+"b.jpg". publishImage later tells these full strings apart from local
     * files by their http prefix.
     */
    private void makeImg(List<String> img, String domain) {
        mPhotoList.clear();
        for (String img1 : img) {
            mPhotoList.add(domain + img1);
        }
    }

    /**
     * Copies the listing's text fields into the form, showing nulls as empty. It also restores the
     * region strings, so an unchanged area is sent back as loaded. Each delete button is shown
     * only when there is a company type or area to clear.
     */
    private void initViewContent(String title, ContentListBean content_list) {
        mEditInfoTitle.setText(getContent(title));
        mEditInfoDetail.setText(getContent(content_list.getContent()));
        mEditInfoSpec.setText(getContent(content_list.getSpec()));
        mEditCompanyName.setText(getContent(content_list.getCompany_name()));
        mTvCompanyType.setText(getContent(content_list.getCompany_type()));
        mIbDeleteCompanyType.setVisibility(TextUtils.isEmpty(content_list.getCompany_type()) ? View.GONE : View.VISIBLE);

        mEditShopAddress.setText(getContent(content_list.getAddress()));
        country = TextUtils.isEmpty(content_list.getCountry_name()) ? "" : content_list.getCountry_name();
        province = TextUtils.isEmpty(content_list.getProvinceX()) ? "" : content_list.getProvinceX();
        city = TextUtils.isEmpty(content_list.getCityX()) ? "" : content_list.getCityX();
        district = TextUtils.isEmpty(content_list.getDistrictX()) ? "" : content_list.getDistrictX();
        // The area label is province, city and district joined with no separator. It is empty only
        // when all three are empty, and that also hides the delete button.
        String address = String.format("%s%s%s", getContent(province), getContent(city), getContent(district));
        mIbDeleteAddress.setVisibility(TextUtils.isEmpty(address) ? View.GONE : View.VISIBLE);
        mTvShopArea.setText(getContent(address));

        mEditContact.setText(getContent(content_list.getContacts()));
        mEditContactPhone.setText(getContent(content_list.getPhone()));
        mEditCompanyEmail.setText(getContent(content_list.getEmail()));
    }

    private String getContent(String text) {
        return TextUtils.isEmpty(text) ? "" : text;
    }

    @OnClick({R.id.ib_delete_company_type, R.id.ib_delete_address})
    public void onDeleteClick(View view) {
        // Clearing the area also empties all four region strings, including country, so publish
        // sends them empty.
        switch (view.getId()) {
            case R.id.ib_delete_address:
                country = "";
                province = "";
                city = "";
                district = "";
                mTvShopArea.setText("");
                mIbDeleteAddress.setVisibility(View.GONE);
                break;
            case R.id.ib_delete_company_type:
                mTvCompanyType.setText("");
                mIbDeleteCompanyType.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.tv_supplies_type, R.id.tv_info_type, R.id.tv_company_type, R.id.tv_shop_area, R.id.tv_info_source})
    public void onSelectClick(View view) {
        // Each selector opens its own picker. The area selector leaves the screen for the address
        // picker instead.
        switch (view.getId()) {
            case R.id.tv_info_source:
                selectInfoSource();
                break;
            case R.id.tv_supplies_type:
                selectType("请选择所属分类", true);
                break;
            case R.id.tv_company_type:
                selectType("请选择单位性质", false);
                break;
            case R.id.tv_info_type:
                selectInfoType();
                break;
            case R.id.tv_shop_area:
                // The chosen place comes back in onActivityResult, under the request code that
                // starter assigns to this activity class.
                starter().go(AddressPickerActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * Shares the single SinglePickUtil with selectType. Each call resets the title, the options
     * and the listener, so the previous handler is replaced.
     */
    private void selectInfoSource() {
        if (singlePickUtil == null) {
            singlePickUtil = new SinglePickUtil(mActivity);
            singlePickUtil.show();
        } else if (!singlePickUtil.isShowing()) {
            singlePickUtil.show();
        }
        tvTitle = singlePickUtil.findViewById(R.id.tv_title);
        if (tvTitle != null) {
            tvTitle.setText("请选择信息来源");
        }
        singlePickUtil.resetData(INFO_SOURCE_TYPE);
        // List position of the current choice, one past the prompt entry.
        singlePickUtil.setSelectedItem(mInfoSource + 1);
        singlePickUtil.setOnSelectedListener(o -> {
            String val = String.valueOf(o);
            // Position in INFO_SOURCE_TYPE minus one, as entry 0 is the prompt; the prompt itself
            // keeps 0, domestic.
            mInfoSource = Math.max(0, INFO_SOURCE_TYPE.indexOf(val) - 1);
            mTvInfoSource.setText(String.valueOf(o));
        });
    }

    /**
     * Offers the current static arrays, so the server-provided options are used once they have
     * loaded. Picking a company type also shows its delete button.
     */
    private void selectType(String tip, boolean isSupplies) {
        if (singlePickUtil == null) {
            singlePickUtil = new SinglePickUtil(mActivity);
            singlePickUtil.show();
        } else if (!singlePickUtil.isShowing()) {
            singlePickUtil.show();
        }

        tvTitle = singlePickUtil.findViewById(R.id.tv_title);
        if (tvTitle != null) {
            tvTitle.setText(tip);
        }
        singlePickUtil.resetData(isSupplies ? SUPPLIES_TYPE : COMPANY_TYPE);
        singlePickUtil.setOnSelectedListener(o -> {
            if (isSupplies) {
                mTvSuppliesType.setText("" + o);
            } else {
                mTvCompanyType.setText("" + o);
                mIbDeleteCompanyType.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Creates the three-level picker only once. Its listener labels the choice as the levels
     * joined by '-', and takes mCId from the deepest level that is a category bean. For example, a
     * pick that stops at two levels uses the second level's id.
     */
    private void selectInfoType() {
        if (mLevelPicker == null) {
            mLevelPicker = new Level3Picker(mActivity);
            mLevelPicker.setTitle("请选择信息分类");
            mLevelPicker.setOnChangeListener((l1, l2, l3) -> {
                mTvInfoType.setText(StringUtil.concatWithSeparate('-', l1, l2, l3));
                if (l3 instanceof ClassfyBean.ThrDataBean) {
                    mCId = ((ClassfyBean.ThrDataBean) l3).getId();
                } else if (l2 instanceof ClassfyBean.SubDataBean) {
                    mCId = ((ClassfyBean.SubDataBean) l2).getId();
                } else if (l1 instanceof ClassfyBean) {
                    mCId = ((ClassfyBean) l1).getId();
                }
            });
        }
        // The categories may not be loaded yet. In that case loadAllClass hands them to the picker
        // when they arrive.
        if (mClassfyBeans != null) {
            mLevelPicker.setList(mClassfyBeans);
        }
        if (!mLevelPicker.isShowing()) {
            mLevelPicker.showAtLocation(mRootView);
        }
    }

    /**
     * Sends three independent requests: the category tree, which also completes compareType and
     * refreshes an existing picker; the supplies and company-type options; and the info-source
     * options. Each request updates state only from its own response, in whatever order they
     * return.
     */
    private void loadAllClass() {
        HttpHelper.getApi().classifyAllAjaxNcov(PreferencesUtils.getToken(mActivity), "1")
                .enqueue(new SingleCallback<Result<List<ClassfyBean>>>() {
                    @Override
                    public void onSuccess(Result<List<ClassfyBean>> result) {
                        if (result != null) {
                            mClassfyBeans = result.getData();
                            compareType();
                            if (mLevelPicker != null) {
                                mLevelPicker.setList(mClassfyBeans);
                            }
                        }
                    }
                });
        HttpHelper.getApi().getSettingValue("ncov_category,company_type")
                .enqueue(new SingleCallback<Result<SettingTypeBean>>() {
                    @Override
                    public void onSuccess(Result<SettingTypeBean> result) {
                        if (TextUtils.equals(result.getCode(), "0")) {
                            // toArray returns a new array sized to the list.
                            SUPPLIES_TYPE = result.getData().getNcov_category().toArray(new String[0]);
                            COMPANY_TYPE = result.getData().getCompany_type().toArray(new String[0]);
                        }
                    }
                });
        HttpHelper.getApi().getSettingValue("info_source_type")
                .enqueue(new SingleCallback<Result<SettingTypeBean>>() {
                    @Override
                    public void onSuccess(Result<SettingTypeBean> result) {
                        if (TextUtils.equals(result.getCode(), "0")) {
                            List<String> list = result.getData().getInfo_source_type();
                            // Rebuilds the list with the prompt at index 0, falling back to two
                            // entries when the server sends none. For example, a server list
                            // [A,B,C] gives [prompt,A,B,C].
                            INFO_SOURCE_TYPE.clear();
                            INFO_SOURCE_TYPE.add("请选择信息来源");
                            if (list != null && list.size() > 0) {
                                INFO_SOURCE_TYPE.addAll(list);
                            } else {
                                INFO_SOURCE_TYPE.add("国内");
                                INFO_SOURCE_TYPE.add("海外");
                            }
                        }
                    }
                });
    }

    /**
     * Builds the category path for the listing's c_id once both the tree and the detail exist. It
     * is synchronized because each of the two responses may call it. The search checks each
     * top-level entry, then its second levels and their third levels; a third-level match under X
     * and Y gives "X>Y>Z". With no match, no tree or no c_id, the label falls back to c_name. Each
     * break leaves only its innermost loop.
     */
    private synchronized void compareType() {
        if (mClassfyBeans != null && mDetail != null && !TextUtils.isEmpty(mDetail.getC_id())) {
            StringBuilder result = new StringBuilder();
            for (ClassfyBean bean : mClassfyBeans) {
                if (mDetail.getC_id().equals(bean.getId())) {
                    result.append(bean.getCat_name());
                    break;
                }
                if (bean.getSub_data() != null) {
                    for (ClassfyBean.SubDataBean subBean : bean.getSub_data()) {
                        if (mDetail.getC_id().equals(subBean.getId())) {
                            result.append(bean.getCat_name()).append('>').append(subBean.getCat_name());
                            break;
                        }
                        if (subBean.getThr_data() != null) {
                            for (ClassfyBean.ThrDataBean thrBean : subBean.getThr_data()) {
                                if (mDetail.getC_id().equals(thrBean.getId())) {
                                    result.append(bean.getCat_name()).append('>').append(subBean.getCat_name()).append('>').append(thrBean.getCat_name());
                                    break;
                                }
                            }
                        }
                    }
                }
            }
            if (TextUtils.isEmpty(result)) {
                mTvInfoType.setText(mDetail.getC_name());
            } else {
                mTvInfoType.setText(result);
            }
        } else if (mDetail != null) {
            mTvInfoType.setText(mDetail.getC_name());
        }
    }

    @OnClick({R.id.linear_is_agree, R.id.tv_user_service_protocol, R.id.tv_info_publish_clause, R.id.tv_undertaking})
    public void onAgreeClick(View view) {
        // The checkbox row flips mIsAgree and its icon. The other targets open agreement pages,
        // each with its own title and type id.
        switch (view.getId()) {
            case R.id.linear_is_agree:
                if (mIsAgree) {
                    mIsAgree = false;
                    mIvIsAgree.setImageResource(R.mipmap.unselected);
                } else {
                    mIsAgree = true;
                    mIvIsAgree.setImageResource(R.mipmap.selected);
                }
                break;
            case R.id.tv_info_publish_clause:
                AgreementListActivity.loadDetail(mActivity, "信息发布协议", "2");
                break;
            case R.id.tv_undertaking:
                AgreementListActivity.loadDetail(mActivity, "发起人承诺书", "4");
                break;
            case R.id.tv_user_service_protocol:
                AgreementListActivity.loadDetail(mActivity, "用户服务协议", "3");
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == starter().getRequestCode(AddressPickerActivity.class) && resultCode == Activity.RESULT_OK) {
            // The PoiItem supplies the province, city and area names, plus a snippet that becomes
            // the street address. country is left as it was.
            PoiItem poiItem = data.getParcelableExtra("EXTRA_POI");

            if (poiItem == null) {
                return;
            }
            province = poiItem.getProvinceName();
            city = poiItem.getCityName();
            district = poiItem.getAdName();
            mIbDeleteAddress.setVisibility(View.VISIBLE);
            mTvShopArea.setText(String.format("%s%s%s", getContent(province), getContent(city), getContent(district)));
            mEditShopAddress.setText(poiItem.getSnippet());
        } else if (requestCode == 10002 && resultCode == Activity.RESULT_OK) {
            PickerHelper.getResult(mActivity, data, files -> {
                // Removes the add cell first, so new files land after the existing images. It is
                // restored afterwards if there is still room.
                mPhotoList.remove("");
                if (files != null) {
                    for (File file : files) {
                        Loading.show(mActivity);
                        mPhotoList.add(file.getAbsolutePath());
                    }
                    Loading.hide(mActivity);
                }
                if (mPhotoList.size() < IMAGE_COUNT) {
                    mPhotoList.add("");
                }
                mPublishInfoAdapter.notifyDataSetChanged();
            });
        } else if (requestCode == Constants.APP_SETTINGS_RC) {
            // Returning from the app's system settings screen, whatever its result, closes the
            // permission dialog opened by onDenied.
            if (mPermissionDialog != null && mPermissionDialog.isShowing()) {
                mPermissionDialog.dismiss();
            }
        }
    }

    @Override
    public void onGranted(int requestCode, List<String> list) {
        if (requestCode == Constants.REQUEST_PERMISSION_CODE_EXTERNAL_STORAGE) {
            PickerHelper.pickImage(this, IMAGE_COUNT - mPhotoList.size() + 1, true, 10002);
        }
    }

    @Override
    public void onDenied(int requestCode, List<String> list) {
        super.onDenied(requestCode, list);
        mPermissionDialog = new PermissionDialog(mActivity);
        mPermissionDialog.setOnPositiveClickListener(() -> startActivityForResult(new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                .setData(Uri.fromParts("package", mActivity.getPackageName(), null)), Constants.APP_SETTINGS_RC));
        mPermissionDialog.show(list);
    }

    /**
     * 初始化监听
     */
    private void initListener() {
        // Each counter shows the trimmed length against its limit; "  abc " shows 3/50. Input
        // length itself is not capped here.
        mEditInfoTitle.addTextChangedListener(new TextWatcherImpl() {
            @Override
            public void afterTextChanged(Editable s) {
                int length = s.toString().trim().length();
                mTvTitleSize.setText(length + "/50");
            }
        });
        mEditInfoDetail.addTextChangedListener(new TextWatcherImpl() {
            @Override
            public void afterTextChanged(Editable s) {
                int length = s.toString().trim().length();
                mTvContentSize.setText(length + "/500");
            }
        });
        mEditInfoSpec.addTextChangedListener(new TextWatcherImpl() {
            @Override
            public void afterTextChanged(Editable s) {
                int length = s.toString().trim().length();
                mTvSpecSize.setText(length + "/500");
            }
        });
        mEditCompanyName.addTextChangedListener(new TextWatcherImpl() {
            @Override
            public void afterTextChanged(Editable s) {
                int length = s.toString().trim().length();
            }
        });
        mEditShopAddress.addTextChangedListener(new TextWatcherImpl() {
            @Override
            public void afterTextChanged(Editable s) {
                int length = s.toString().trim().length();
            }
        });
        mEditContact.addTextChangedListener(new TextWatcherImpl() {
            @Override
            public void afterTextChanged(Editable s) {
                int length = s.toString().trim().length();
            }
        });

        // The heading text follows the demand or supply choice.
        mRgDemandSupply.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rb_demand) {
                mTvDemandSupply.setText("我有需求");
            } else {
                mTvDemandSupply.setText("我要提供");
            }
        });
        // Inland gives index 0, hides the overseas prompt and uses the domestic button labels. Any
        // other choice gives 1, shows the prompt and switches to the overseas labels.
        mRgInfoSource.setOnCheckedChangeListener((group, checkedId) -> {
            mInfoSource = checkedId == R.id.rb_inland ? 0 : 1;
            tv_aboard_prompt.setVisibility(checkedId == R.id.rb_inland ? View.GONE : View.VISIBLE);
            setDemandSupplyContent(checkedId == R.id.rb_inland);
        });
    }

    /**
     * true selects the domestic label strings for both buttons, and false selects the overseas
     * ones.
     */
    private void setDemandSupplyContent(boolean isOutInland) {
        mRbSupply.setText(isOutInland ? R.string.supply : R.string.supply_aboard);
        mRbDemand.setText(isOutInland ? R.string.demand : R.string.demand_aboard);
    }

    //提交时，校验必填项不为空
    public boolean checkField() {
        // Checks run in form order and stop at the first failure, which shows its toast and
        // returns false. The category check reads the label text rather than mCId.
        if (isEmpty(mEditInfoTitle)) {
            QToast.showToast("请输入标题，50字内");
            return false;
        } else {
            //请选择信息分类
            if (TextUtils.isEmpty(mTvInfoType.getText().toString())) {
                QToast.showToast("请选择所属分类");
                return false;
            }
        }

        // The 10-character minimum counts untrimmed text, while the counter beside the field shows
        // the trimmed length.
        if (isEmpty(mEditInfoDetail) || mEditInfoDetail.getText().toString().length() < 10) {
            QToast.showToast("请输入内容描述，10-500字内");
            return false;
        }
        if (isEmpty(mEditInfoSpec) || mEditInfoSpec.getText().toString().length() < 10) {
            QToast.showToast("请输入要求说明，备注信息等，10-500字内");
            return false;
        }
        // the list always holds an empty "add" placeholder, so only real entries count
        boolean hasPhoto = false;
        for (String photo : mPhotoList) {
            if (!TextUtils.isEmpty(photo)) {
                hasPhoto = true;
                break;
            }
        }
        if (!hasPhoto) {
            QToast.showToast("内容图片不能为空");
            return false;
        }

        // The contact needs at least two characters and the phone only needs to be non-empty.
        // Company, email and area are optional.
        if (isEmpty(mEditContact) || mEditContact.getText().toString().length() < 2) {
            QToast.showToast("请输入联系人，2-16字内");
            return false;
        }
        if (isEmpty(mEditContactPhone)) {
            QToast.showToast("请输入联系电话，50字内");
            return false;
        }
        return true;
    }

    /**
     * This is an untrimmed check, so a field holding only spaces counts as filled.
     */
    private boolean isEmpty(EditText editText) {
        return TextUtils.isEmpty(editText.getText().toString());
    }

    private String getEditContent(EditText editText) {
        return editText.getText().toString();
    }

    /**
     * Trims the text, unlike getEditContent.
     */
    private String getTextContent(TextView textView) {
        return textView.getText().toString().trim();
    }

    /**
     * Splits mPhotoList into local paths and remote URLs, skipping the placeholder. It shows the
     * loading toast, which uploadImageContent hides. The opt value is kept for publish and its
     * callbacks.
     */
    public void publishImage(String btnPreview) {
        mBtnPreview = btnPreview;

        path = new ArrayList<>();
        sResult = null;
        List<String> httpList = new ArrayList<>();
        for (String item : mPhotoList) {
            if (TextUtils.isEmpty(item)) {
                continue;
            }
            // Entries starting with http came from a loaded listing. They are kept only when the
            // detail has a domain, because uploadImageContent strips that domain.
            if (item.startsWith("http")) {
                if (mDetail != null && !TextUtils.isEmpty(mDetail.getDomain())) {
                    httpList.add(item);
                }
            } else {
                path.add(item);
            }
        }
        Loading.show(mActivity, "图片上传中");

        // Republishing re-downloads the remote images so they are uploaded as new files. Otherwise
        // remote entries go straight to uploadImageContent.
        if (republish && httpList.size() > 0) {
            download(mActivity, 0, httpList);
        } else {
            uploadImageContent(path, httpList);
        }
    }

    /**
     * Uploads local files if there are any, then joins the image names with commas and calls
     * publish.
     */
    private void uploadImageContent(List<String> localList, List<String> remoteList) {
        if (localList.size() > 0) {
            HttpHelper.uploadImages(PreferencesUtils.getToken(mActivity), localList, new HttpHelper.OnUploadFilesCallback() {
                @Override
                public void onUploaded(List<String> results) {
                    Loading.hide(mActivity);
                    String img;
                    StringBuilder builder = new StringBuilder();
                    // Only edits keep remote images, as names with the domain removed. For
                    // example, D+"a.jpg" with domain D becomes "a.jpg", and with the upload result
                    // "b.jpg" the img value is "a.jpg,b.jpg".
                    if (!isNew && !republish) {
                        for (String item : remoteList) {
                            if (!TextUtils.isEmpty(item)) {
                                if (!TextUtils.isEmpty(builder)) {
                                    builder.append(',');
                                }
                                builder.append(item.replace(mDetail.getDomain(), ""));
                            }
                        }
                    }

                    for (String item : results) {
                        if (!TextUtils.isEmpty(item)) {
                            if (!TextUtils.isEmpty(builder)) {
                                builder.append(',');
                            }
                            builder.append(item);
                        }
                    }
                    img = builder.toString();
                    publish(img);
                }
            });
        } else {
            StringBuilder builder = new StringBuilder();
            // Without local files, a new or republished listing gets an empty img string.
            if (!isNew && !republish && remoteList != null && remoteList.size() > 0) {
                for (String item : remoteList) {
                    if (!TextUtils.isEmpty(item)) {
                        if (!TextUtils.isEmpty(builder)) {
                            builder.append(',');
                        }
                        builder.append(item.replace(mDetail.getDomain(), ""));
                    }
                }
            }
            Loading.hide(mActivity);
            publish(builder.toString());
        }
    }

    /**
     * Downloads the remote images one at a time, each step starting the next index from its
     * callback. A failed save skips that image, so the upload gets fewer files than there were
     * URLs.
     */
    private void download(Context context, int i, List<String> httpList) {
        // After the last index, the saved copies join the local paths and everything is uploaded.
        // The null remote list is not read, because this path runs only with republish true.
        if (i >= httpList.size()) {
            if (sResult != null && sResult.size() > 0) {
                path.addAll(sResult);
            }
            uploadImageContent(path, null);
            return;
        }
        String http = httpList.get(i);
        ImageHelper.getBitmap(context, http, new ImageHelper.GetBitmapCallback() {
            @Override
            public void onGetBitmap(Bitmap bitmap) {
                Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
                File dir = context.getExternalCacheDir();
                if (dir == null) {
                    dir = context.getCacheDir();
                }
                // The file is named after the current time in milliseconds and saved as JPEG at
                // quality 80. It goes in the external cache directory, or the internal cache when
                // external storage is unavailable.
                File saveTo = new File(dir, System.currentTimeMillis() + ".jpg");
                // This local path variable shadows the field of the same name. The field only
                // receives the files at the end.
                String path = BitmapUtil.saveBitmapToFile(context, bitmap, "com.pelvovio.bingo.file_provider", saveTo, format, 80, false);
                if (path != null && !path.isEmpty()) {
                    if (sResult == null) sResult = new ArrayList<>();
                    sResult.add(path);
                    download(context, i + 1, httpList);
                } else {
                    // An empty result skips this image and moves on to the next index.
                    download(context, i + 1, httpList);
                }
            }
        });
    }

    /**
     * Turns the form into request parameters and sends an add request for new or republished
     * listings, or an edit request otherwise. On code "0" with opt set, it only notifies the
     * listener. Without opt, it opens the user's publish list for this info type and finishes the
     * activity. Any other code shows the server message.
     */
    public void publish(String img) {
        int infoType = mRbDemand.isChecked() ? 5 : 6;
        String category_c_id = mCId;
        String id = infoId;
        String title = getEditContent(mEditInfoTitle);
        String content = getEditContent(mEditInfoDetail);
        String spec = getEditContent(mEditInfoSpec);
        getTextContent(mTvInfoSource);
        String company_name = getEditContent(mEditCompanyName);
        String company_type = getTextContent(mTvCompanyType);
        String address = getEditContent(mEditShopAddress);
        String phone = getEditContent(mEditContactPhone);
        String email = getEditContent(mEditCompanyEmail);
        String contacts = getEditContent(mEditContact);
        String coordinate = mLatLng;

        Map<String, String> params = new HashMap<>();
        // The id is sent only for an existing listing, and republish sends it along with the add
        // request.
        if (!TextUtils.isEmpty(id)) {
            params.put(EXTRA_INFO_ID, infoId);
        }
        // A blank area label means no region is chosen, so stale region strings are not sent.
        if (TextUtils.isEmpty(mTvShopArea.getText().toString().trim())) {
            province = "";
            city = "";
            district = "";
        }

        params.put("info_type", "" + infoType);
        params.put("c_id", category_c_id);
        params.put("title", title);
        params.put("content", content);
        params.put("spec", spec);
        params.put("ncov_category", "");
        params.put("company_name", company_name);
        params.put("company_name2", company_name);
        params.put("company_type", company_type);
        params.put("address", address);
        params.put("province", province);
        params.put("city", city);
        params.put("district", district);
        params.put("phone", phone);
        params.put("email", email);
        params.put("contacts", contacts);
        params.put("coordinate", coordinate);
        params.put("img", img);

        // Index 0 sends "1" and index 1 sends "2". Only "2" adds a country read from preferences.
        params.put("info_source", String.valueOf(mInfoSource + 1));
        params.put("opt", mBtnPreview);
        if ((mInfoSource + 1) == 2) {
            params.put("country", PreferencesUtils.getCountry(mActivity));
        }
        if (isNew || republish) {
            HttpHelper.getApi().addNcov(PreferencesUtils.getToken(mActivity), HttpHelper.buildBody(params))
                    .enqueue(new SingleCallback<Result>() {
                        @Override
                        public void onSuccess(Result result) {
                            if (TextUtils.equals(result.getCode(), "0")) {
                                if (!TextUtils.isEmpty(mBtnPreview)) {
                                    if (mOnCheckSuccessListener != null)
                                        mOnCheckSuccessListener.onCheckSucess();
                                } else {
                                    RangersAppUtils.publishEvent(mActivity);
                                    QToast.showToast("发布成功");
                                    starter().with(MyPublishActivity.EXTRA_OTYPE, "6").with(MyPublishActivity.EXTRA_INFO_TYPE, infoType).go(MyPublishActivity.class);
                                    mActivity.finish();
                                }
                            } else {
                                QToast.showToast(result.getMsg());
                            }
                        }
                    });
        } else {
            HttpHelper.getApi().editNcov(PreferencesUtils.getToken(mActivity), HttpHelper.buildBody(params))
                    .enqueue(new SingleCallback<Result>() {
                        @Override
                        public void onSuccess(Result result) {
                            if (TextUtils.equals(result.getCode(), "0")) {
                                if (!TextUtils.isEmpty(mBtnPreview)) {
                                    if (mOnCheckSuccessListener != null)
                                        mOnCheckSuccessListener.onCheckSucess();
                                } else {
                                    QToast.showToast("编辑成功");
                                    starter().with(MyPublishActivity.EXTRA_OTYPE, "6").with(MyPublishActivity.EXTRA_INFO_TYPE, infoType).go(MyPublishActivity.class);
                                    mActivity.finish();
                                }
                            } else {
                                QToast.showToast(result.getMsg());
                            }
                        }
                    });
        }
    }

    /**
     * Validates the form, then opens a preview from the current values without uploading anything.
     * The images are the local paths or full URLs held in mPhotoList.
     */
    public void gotoReview() {
        if (!checkField()) {
            return;
        }

        int infoType = mRbDemand.isChecked() ? 5 : 6;
        String title = getEditContent(mEditInfoTitle);
        String content = getEditContent(mEditInfoDetail);
        String spec = getEditContent(mEditInfoSpec);
        String company_name = getEditContent(mEditCompanyName);
        String company_type = getTextContent(mTvCompanyType);
        String address = getEditContent(mEditShopAddress);
        String phone = getEditContent(mEditContactPhone);
        String email = getEditContent(mEditCompanyEmail);
        String contacts = getEditContent(mEditContact);
        String coordinate = mLatLng;

        InfoDetailBean bean = new InfoDetailBean();
        bean.setTitle(title);
        bean.setInfo_type("" + infoType);
        bean.setCat_name(mTvInfoType.getText().toString());
        bean.setInfo_source(String.valueOf(mInfoSource + 1));
        ContentListBean item = new ContentListBean();
        item.setCompany_name(company_name);
        item.setAddress(address);
        item.setProvinceX(province);
        item.setCityX(city);
        item.setDistrictX(district);
        item.setContacts(contacts);
        item.setPhone(phone);
        item.setEmail(email);
        item.setContent(content);
        item.setSpec(spec);
        bean.setContent_list(item);
        bean.setImg(getImage());
        DemandSupplyDetailActivity.startThisActivity(mActivity, bean);
    }

    /**
     * Joins the entries with a comma after every position but the last, even when an entry is
     * empty. For example, ["p1","p2",""] gives "p1,p2,".
     */
    private String getImage() {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < mPhotoList.size(); i++) {
            String item = mPhotoList.get(i);
            if (!TextUtils.isEmpty(item)) {
                builder.append(item);
            }
            if (i < mPhotoList.size() - 1) {
                builder.append(",");
            }
        }
        return builder.toString();
    }

    /**
     * Implemented by the host to learn that a submit with opt set succeeded.
     */
    public interface OnCheckSuccessListener {
        void onCheckSucess();
    }
}
