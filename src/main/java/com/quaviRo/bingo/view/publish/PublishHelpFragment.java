/*
 * Builds the form for publishing a new help listing or editing an existing one, then submits it.
 * initBasic sets up the photo grid, fetches the category tree and, when an info id was passed,
 * fetches the existing listing to fill the fields. Category, area and photos are chosen through a
 * three-level picker, the address picker activity and the image picker, and each writes into
 * shared fields such as mCId, the region strings, mLatLng and mPhotoList. publishHelp reads the
 * form, uploadAllImage uploads local photos and joins all image paths, and the result goes to
 * editHelp when an info id is set or to publish otherwise.
 */
package com.quaviRo.bingo.view.publish;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dujc.core.ui.BaseFragment;
import cn.dujc.core.util.StringUtil;

import com.amap.api.services.core.PoiItem;
import com.quaviRo.bingo.common.amap.Location;
import com.quaviRo.bingo.common.http.HttpHelper;
import com.quaviRo.bingo.common.http.SingleCallback;
import com.quaviRo.bingo.common.image.PickerHelper;
import com.quaviRo.bingo.common.picker.Level3Picker;
import com.quaviRo.bingo.common.toast.Loading;
import com.quaviRo.bingo.common.toast.QToast;
import com.quaviRo.bingo.entity.ClassfyBean;
import com.quaviRo.bingo.entity.ContentListBean;
import com.quaviRo.bingo.entity.InfoEditBean;
import com.quaviRo.bingo.entity.MyPublishBean;
import com.quaviRo.bingo.entity.MyPublishDetailBean;
import com.quaviRo.bingo.entity.Result;
import com.quaviRo.bingo.ui.global.AddressPickerActivity;
import com.quaviRo.bingo.ui.index.dialog.PermissionDialog;
import com.quaviRo.bingo.ui.mine.publish.MyPublishActivity;
import com.quaviRo.bingo.util.CommonDialog;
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
import java.util.List;

public class PublishHelpFragment extends BaseFragment {
    /**
     * EXTRA_BOUNTY_STATUS and EXTRA_INFO_ID are the argument keys that newInstance writes and
     * initBasic reads back through extras().
     */
    public static final String EXTRA_BOUNTY_STATUS = "bounty_status";
    public static final String EXTRA_INFO_ID = "id";
    public static final String EXTRA_FLAG = "EXTRA_FLAG";
    public static final String EXTRA_FROM = "EXTRA_FROM";

    /**
     * Upper bound on grid entries, photos plus the empty add slot: the "" placeholder is appended
     * only while mPhotoList holds fewer than 10 entries, so with 10 photos the add slot
     * disappears.
     */
    private static final int IMAGE_COUNT = 10;
    @BindView(R.id.tv_info_type)
    TextView mTvInfoType;
    @BindView(R.id.tv_shop_area)
    AdjustIconTextView mTvShopArea;
    @BindView(R.id.edit_shop_address)
    EditText mEditShopAddress;
    @BindView(R.id.edit_info_title)
    EditText mEditInfoTitle;
    @BindView(R.id.edit_info_detail)
    EditText mEditInfoDetail;
    @BindView(R.id.edit_info_spec)
    EditText mEditInfoSpec;
    @BindView(R.id.edit_contact)
    EditText mEditContact;
    @BindView(R.id.edit_contact_phone)
    EditText mEditContactPhone;
    @BindView(R.id.gridview_upload_publish_image_list)
    WrapContentGridView mGridviewUploadPublishImageList;
    @BindView(R.id.tv_info_publish_clause)
    TextView mTvInfoPublishClause;
    @BindView(R.id.tv_user_service_protocol)
    TextView mTvUserServiceProtocol;
    @BindView(R.id.tv_undertaking)
    TextView mTvUndertaking;
    @BindView(R.id.iv_is_agree)
    ImageView mIvIsAgree;
    @BindView(R.id.linear_is_agree)
    LinearLayout mLinearIsAgree;
    @BindView(R.id.tv_title_size)
    TextView mTvTitleSize;
    @BindView(R.id.tv_content_size)
    TextView mTvContentSize;
    private Level3Picker mLevelPicker;
    /**
     * Category id sent with the listing, taken from the deepest level chosen in the picker or,
     * when editing, from the loaded listing.
     */
    private String mCId;
    private int mBountyStatus = 0;
    private PublishInfoAdapter mPublishInfoAdapter;
    private String mInfoId;
    /**
     * Comma-joined image paths that uploadAllImage builds just before it calls publish or
     * editHelp.
     */
    private String mImages;
    /**
     * Entries shown in the photo grid: local file paths, full http URLs of existing images, and an
     * empty string that marks the add button, kept as the last entry while there is room.
     */
    private List<String> mPhotoList = new ArrayList<>();
    /**
     * Full image URLs of the listing being edited, built by makeImg from relative paths and the
     * server domain.
     */
    private List<String> mImgArr = new ArrayList<>();
    /**
     * Listing loaded for editing; it stays null until loadData succeeds, so compareType and
     * uploadAllImage check it before use.
     */
    private InfoEditBean mDetail;
    private List<ClassfyBean> mClassfyBeans;
    private int mFlag;
    private int mFrom;
    private PermissionDialog mPermissionDialog;
    private String mCity;
    private String mProvince;
    private String mDistrice;
    /**
     * Latitude and longitude joined as "lat,lng"; it comes from the stored Location first and is
     * replaced when an address is picked.
     */
    private String mLatLng;

    /**
     * A null id means a new listing; a non-null id makes initBasic load that listing for editing.
     */
    public static PublishHelpFragment newInstance(int status, String id) {
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_BOUNTY_STATUS, status);
        bundle.putString(EXTRA_INFO_ID, id);
        PublishHelpFragment fragment = new PublishHelpFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getViewId() {
        return R.layout.fragment_publish_help;
    }

    @Override
    public void initBasic(Bundle savedInstanceState) {
        mBountyStatus = extras().get(EXTRA_BOUNTY_STATUS, 0);
        mInfoId = extras().get(EXTRA_INFO_ID, null);
        initGridView();
        // Both requests are only enqueued here and their callbacks may arrive in either order,
        // which is why each one ends by calling compareType.
        loadAllClass();
        //编辑帮买帮卖需要批量加载数据
        if (mInfoId != null) {
            loadData();
        }
        // Defaults the region and coordinates to the last Location stored in preferences; without
        // one they stay null until an address is picked.
        Location location = PreferencesUtils.getObject(mActivity, Location.class);
        if (location != null) {
            mLatLng = StringUtil.concatWithSeparate(',', location.getLatitude(), location.getLongitude());
            mProvince = location.getProvince();
            mCity = location.getCity();
            mDistrice = location.getDistrict();
        }
    }

    @OnClick({R.id.tv_info_type, R.id.tv_shop_area,
            R.id.tv_info_publish_clause, R.id.tv_user_service_protocol, R.id.tv_undertaking})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_info_type:
                // The picker is built on the first tap and reused afterwards; its listener writes
                // the chosen path into the label and the id into mCId.
                if (mLevelPicker == null) {
                    mLevelPicker = new Level3Picker(mActivity);
                    mLevelPicker.setTitle("请选择信息分类");
                    mLevelPicker.setOnChangeListener(new Level3Picker.OnChangeListener() {
                        @Override
                        public void onSelected(Level3Picker.Level first, Level3Picker.Level second, Level3Picker.Level third) {
                            // The label joins the levels with '-', and mCId takes the id of the
                            // deepest level whose type matches; for example, if the third level is
                            // not a ThrDataBean, the second level's id is stored.
                            mTvInfoType.setText(StringUtil.concatWithSeparate('-', first, second, third));
                            if (third instanceof ClassfyBean.ThrDataBean) {
                                mCId = ((ClassfyBean.ThrDataBean) third).getId();
                            } else if (second instanceof ClassfyBean.SubDataBean) {
                                mCId = ((ClassfyBean.SubDataBean) second).getId();
                            } else if (first instanceof ClassfyBean) {
                                mCId = ((ClassfyBean) first).getId();
                            }
                        }
                    });
                }
                // The category list may still be loading; when it arrives later, loadAllClass
                // pushes it into the picker itself.
                if (mClassfyBeans != null) {
                    mLevelPicker.setList(mClassfyBeans);
                }
                // Keeps repeated taps from showing the same picker twice.
                if (!mLevelPicker.isShowing())
                    mLevelPicker.showAtLocation(mRootView);
                break;
            case R.id.tv_shop_area:
                // The chosen place comes back in onActivityResult under the request code that
                // starter() assigns to AddressPickerActivity.
                starter().go(AddressPickerActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picked POI overwrites the default region and coordinates from initBasic. The label
        // concatenates province, city and district with no separator, and the snippet fills the
        // detail address. The early return skips the remaining request code checks.
        if (requestCode == starter().getRequestCode(AddressPickerActivity.class)) {
            if (resultCode == Activity.RESULT_OK) {
                PoiItem pi = data.getParcelableExtra("EXTRA_POI");
                mTvShopArea.setText(pi.getProvinceName() + pi.getCityName() + pi.getAdName());
                mProvince = pi.getProvinceName();
                mCity = pi.getCityName();
                mDistrice = pi.getAdName();
                mLatLng = StringUtil.concatWithSeparate(',', pi.getLatLonPoint().getLatitude(), pi.getLatLonPoint().getLongitude());
                mEditShopAddress.setText(pi.getSnippet());
                return;
            }
        }
        // 10002 is the request code that onGranted passes to PickerHelper.pickImage.
        if (requestCode == 10002) {
            if (resultCode == Activity.RESULT_OK) {
                PickerHelper.getResult(mActivity, data, new PickerHelper.OnCompressedCallback() {
                    @Override
                    public void onCompressed(List<File> results) {
                        // Drops the placeholder so new paths go after the existing photos, then
                        // re-adds it at the end only if there is still room; for example, 2 photos
                        // plus 4 picked gives 7 entries with a new add slot, while 6 plus 4 gives
                        // 10 and no slot.
                        mPhotoList.remove("");
                        if (results != null) {
                            for (File result : results) {
                                Loading.show(mActivity);
                                mPhotoList.add(result.getAbsolutePath());
                            }
                            Loading.hide(mActivity);
                        }
                        if (mPhotoList.size() < IMAGE_COUNT) {
                            mPhotoList.add("");
                        }
                        mPublishInfoAdapter.notifyDataSetChanged();
                    }
                });
            }
        }
        // Returning from the app settings screen opened in onDenied closes the permission dialog
        // that led there.
        if (requestCode == Constants.APP_SETTINGS_RC) {
            if (mPermissionDialog != null && mPermissionDialog.isShowing()) {
                mPermissionDialog.dismiss();
            }
        }
    }

    @Override
    public void onGranted(int requestCode, List<String> permissions) {
        if (requestCode == Constants.REQUEST_PERMISSION_CODE_EXTERNAL_STORAGE) {
            // Asks only for the remaining capacity. mPhotoList still holds the tapped placeholder
            // here, hence the +1: with 3 photos the size is 4, so it asks for 10 - 4 + 1 = 7
            // images.
            PickerHelper.pickImage(this, IMAGE_COUNT - mPhotoList.size() + 1, true, 10002);
        }
    }

    @Override
    public void onDenied(int requestCode, List<String> permissions) {
        // A new dialog is created on each denial and kept in mPermissionDialog so onActivityResult
        // can dismiss it once the user comes back from settings.
        mPermissionDialog = new PermissionDialog(mActivity);
        mPermissionDialog.setOnPositiveClickListener(new PermissionDialog.OnPositiveClickListener() {
            @Override
            public void onPositiveClick() {
                startActivityForResult(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).setData(Uri.fromParts("package", mActivity.getPackageName(), null)), Constants.APP_SETTINGS_RC);
            }
        });
        mPermissionDialog.show(permissions);
    }

    /**
     * Appends the add slot if there is room and binds a new adapter to mPhotoList; loadData calls
     * it again after filling in existing images.
     */
    private void initGridView() {
        if (mPhotoList.size() < IMAGE_COUNT) {
            mPhotoList.add("");
        }
        mPublishInfoAdapter = new PublishInfoAdapter(mPhotoList);
        mGridviewUploadPublishImageList.setAdapter(mPublishInfoAdapter);
        mGridviewUploadPublishImageList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String item = mPublishInfoAdapter.getItem(position);
                // Only the empty add slot reacts to taps. It requests camera and storage
                // permissions, and onGranted or onDenied continues from there.
                if (TextUtils.isEmpty(item)) {
                    permissionKeeper().requestPermissionsNormal(Constants.REQUEST_PERMISSION_CODE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
            }
        });
    }

    private void loadAllClass() {
        // Fetches the whole category tree; the result feeds both the picker and the label that
        // compareType restores.
        HttpHelper.getApi().classifyAllAjax(PreferencesUtils.getToken(mActivity), "1").enqueue(new SingleCallback<Result<List<ClassfyBean>>>() {
            @Override
            public void onSuccess(Result<List<ClassfyBean>> result) {
                if (result != null) {
                    mClassfyBeans = result.getData();
                    compareType();
                    if (mLevelPicker != null)
                        mLevelPicker.setList(mClassfyBeans);
                }
            }
        });
    }

    /**
     * Shows the stored category of the listing being edited as a '>'-joined path, for example
     * "first>second>third" for a third-level match, by looking up its c_id at each level of the
     * tree. It has work to do only once both mClassfyBeans and mDetail are set, so the later of
     * the two callbacks builds the path. If the id is not found, or the tree has not loaded yet,
     * the label falls back to the listing's own c_name.
     */
    private synchronized void compareType() {
        //  if i have list and detail infomation can compare so i can restore my classify
        if (mClassfyBeans != null && mDetail != null && !TextUtils.isEmpty(mDetail.getC_id())) {
            StringBuilder compare = new StringBuilder();
            for (ClassfyBean all : mClassfyBeans) {
                if (mDetail.getC_id().equals(all.getId())) {
                    compare.append(all.getCat_name());//has add 1
                    break;
                } else if (all.getSub_data() != null) {
                    for (ClassfyBean.SubDataBean two : all.getSub_data()) {
                        if (mDetail.getC_id().equals(two.getId())) {
                            compare.append(all.getCat_name()).append('>').append(two.getCat_name()); //has add 2
                            break;
                        } else if (two.getThr_data() != null) {
                            for (ClassfyBean.ThrDataBean three : two.getThr_data()) {
                                if (mDetail.getC_id().equals(three.getId())) {
                                    compare.append(all.getCat_name()).append('>').append(two.getCat_name()).append('>').append(three.getCat_name()); // has add 3
                                    break;
                                }
                            }
                        }
                    }
                }
            }
            // An empty builder means no level matched the listing's c_id.
            if (TextUtils.isEmpty(compare)) {
                mTvInfoType.setText(mDetail.getC_name());
            } else {
                mTvInfoType.setText(compare);
            }
        } else if (mDetail != null) {
            mTvInfoType.setText(mDetail.getC_name());
        }
    }

    /**
     * Splits mPhotoList into images already on the server (http URLs) and local files still to
     * upload, then passes all paths, joined by commas, to publish or editHelp. With no local files
     * it submits right away; otherwise it uploads them first and submits from the upload callback,
     * with existing paths before new ones. If the joined string is empty, as when no photo was
     * chosen, a toast is shown and nothing is sent.
     */
    private void uploadAllImage(String cId, String title, String buy_list, String spec, String provinceName, String cityName, String adName, String detail_address, String contacts_name, String phone, String latLng) {
        final List<String> already = new ArrayList<>();
        final List<String> prepared = new ArrayList<>();
        if (mPhotoList.contains("")) {
            mPhotoList.remove("");
        }
        for (String path : mPhotoList) {
            // Existing images are sent as relative paths, so the server domain from mDetail is
            // stripped: the domain followed by "a.jpg" becomes "a.jpg". Every other path is a
            // local file and goes to the upload list.
            if (path.startsWith("http")) {
                if (mDetail != null && !TextUtils.isEmpty(mDetail.getDomain()))
                    path = path.replace(mDetail.getDomain(), "");
                already.add(path);
            } else {
                prepared.add(path);
            }
        }
        if (prepared.isEmpty()) {
            StringBuilder result = new StringBuilder();
            for (String s : already) {
                if (!TextUtils.isEmpty(s)) {
                    if (!TextUtils.isEmpty(result)) {
                        result.append(',');
                    }
                    result.append(s);
                }
            }
            mImages = result.toString();
            if (!TextUtils.isEmpty(mImages)) {
                if (!TextUtils.isEmpty(mInfoId)) {
                    editHelp(cId, title, buy_list, spec, provinceName, cityName, adName, detail_address, contacts_name, phone, mImages, latLng);
                } else {
                    publish(cId, title, buy_list, spec, provinceName, cityName, adName, detail_address, contacts_name, phone, mImages, latLng);
                }
            } else {
                QToast.showToast("所选图片上传失败，请稍候再试");
            }
        } else {
            Loading.show(mActivity, "图片上传中");
            HttpHelper.uploadImages(PreferencesUtils.getToken(mActivity), prepared, new HttpHelper.OnUploadFilesCallback() {
                @Override
                public void onUploaded(List<String> imgArr) {
                    Loading.hide(mActivity);
                    StringBuilder result = new StringBuilder();
                    for (String s : already) {
                        if (!TextUtils.isEmpty(s)) {
                            if (!TextUtils.isEmpty(result)) {
                                result.append(',');
                            }
                            result.append(s);
                        }
                    }
                    for (String s : imgArr) {
                        if (!TextUtils.isEmpty(s)) {
                            if (!TextUtils.isEmpty(result)) {
                                result.append(',');
                            }
                            result.append(s);
                        }
                    }
                    mImages = result.toString();
                    if (!TextUtils.isEmpty(mImages)) {
                        if (!TextUtils.isEmpty(mInfoId)) {
                            editHelp(cId, title, buy_list, spec, provinceName, cityName, adName, detail_address, contacts_name, phone, mImages, latLng);
                        } else {
                            publish(cId, title, buy_list, spec, provinceName, cityName, adName, detail_address, contacts_name, phone, mImages, latLng);
                        }
                    } else {
                        QToast.showToast("所选图片上传失败，请稍候再试");
                    }
                }
            });
        }
        // Runs right after the upload starts, not when it ends, and restores the add slot removed
        // at the top so the grid keeps its button.
        if (mPhotoList.size() < IMAGE_COUNT) {
            mPhotoList.add("");
        }
    }

    /**
     * Collects the form values and hands them to uploadAllImage, which does the actual submission.
     * Title, detail, address, contact and phone are trimmed; spec is passed as typed.
     */
    public void publishHelp() {
        String title = mEditInfoTitle.getText().toString().trim();
        String buy_list = mEditInfoDetail.getText().toString().trim();
        String spec = mEditInfoSpec.getText().toString();
        // Region and coordinates come from the area chosen in the address picker, or from the
        // Location stored in preferences if none was picked. They are null if neither exists.
        String province_name = mProvince;
        String city_name = mCity;
        String ad_name = mDistrice;
        String detail_address = mEditShopAddress.getText().toString().trim();
        String contacts_name = mEditContact.getText().toString().trim();
        String phone = mEditContactPhone.getText().toString().trim();
        String latLng = mLatLng;
        uploadAllImage(mCId, title, buy_list, spec, province_name, city_name, ad_name, detail_address, contacts_name, phone, latLng);
    }

    private void publish(String cId, String title, String buy_list, String spec, String provinceName, String cityName, String adName, String detail_address, String contacts_name, String phone, String images, String mLatLng) {
        // Creates a new listing with type "4". On success it records a publish event and shows a
        // single-button dialog whose confirm opens MyPublishActivity with otype "2" and finishes
        // the host activity.
        HttpHelper.getApi().releaseAddhelp(PreferencesUtils.getToken(mActivity), "4", cId, title, buy_list, spec, provinceName, cityName, adName, detail_address, contacts_name, phone, images, mLatLng).enqueue(new SingleCallback<Result<MyPublishBean>>() {
            @Override
            public void onSuccess(Result<MyPublishBean> result) {
                RangersAppUtils.publishEvent(mActivity);
                final CommonDialog commonDialog = new CommonDialog(mActivity);
                commonDialog.setTitle("提示").setMessage("已提交，请耐心等待后台审核").setSingle(true).setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
                    @Override
                    public void onPositiveClick() {
                        commonDialog.dismiss();
                        starter().with(MyPublishActivity.EXTRA_OTYPE, "2").go(MyPublishActivity.class);
                        mActivity.finish();
                    }

                    @Override
                    public void onNegtiveClick() {
                        commonDialog.dismiss();
                    }
                }).show();
            }
        });
    }

    /**
     * Prefixes each relative path with the domain and appends it to mImgArr. The list is not
     * cleared here, so repeated calls add up.
     */
    private void makeImg(List<String> list, String domain) {
        for (String s : list) {
            mImgArr.add(domain + s);
        }
    }

    private void editHelp(String cId, String title, String buy_list, String spec, String provinceName, String cityName, String adName, String address, String contacts, String phone, String image_list, String latLng) {
        // Updates the listing identified by mInfoId; on success it shows a toast, reports
        // RESULT_OK to the host activity and finishes it.
        HttpHelper.getApi().edithelp(PreferencesUtils.getToken(mActivity), mInfoId, cId, title, buy_list, spec, provinceName, cityName, adName, address, contacts, phone, image_list, latLng).enqueue(new SingleCallback<Result<MyPublishDetailBean>>() {
            @Override
            public void onSuccess(Result<MyPublishDetailBean> result) {
                QToast.showToast("修改成功");
                mActivity.setResult(Activity.RESULT_OK);
                mActivity.finish();
            }
        });
    }

    //if is edit so need load information detail data form server
    private void loadData() {
        HttpHelper.getApi().releaseDetail(PreferencesUtils.getToken(mActivity), mInfoId).enqueue(new SingleCallback<Result<InfoEditBean>>() {
            @Override
            public void onSuccess(Result<InfoEditBean> result) {
                // The response is ignored unless it carries both data and content_list, so mDetail
                // stays null and the form stays empty otherwise.
                if (result.getData() != null && result.getData().getContent_list() != null) {
                    mDetail = result.getData();
                    mEditInfoTitle.setText(mDetail.getTitle());
                    ContentListBean contentListBean = mDetail.getContent_list();
                    mEditInfoDetail.setText(contentListBean.getBuy_list());
                    mEditInfoSpec.setText(contentListBean.getSpec());
                    mEditShopAddress.setText(contentListBean.getAddress());
                    //如果地址存在进行编辑地址
                    mTvShopArea.setText(String.format("%s%s%s", contentListBean.getProvinceX(), contentListBean.getCityX(), contentListBean.getDistrictX()));
                    mEditContact.setText(contentListBean.getContacts());
                    mEditContactPhone.setText(contentListBean.getPhone());
                    // mCId is set from the listing so an unchanged category is sent back on edit;
                    // compareType then builds the label if the tree has already arrived.
                    mCId = mDetail.getC_id();
                    compareType();
                    // The adapter is emptied and given full URLs that makeImg builds from the
                    // comma-separated img field; paths starting with http are what uploadAllImage
                    // treats as already-uploaded images.
                    mPublishInfoAdapter.clearData();
                    if (!TextUtils.isEmpty(mDetail.getImg())) {
                        makeImg(Arrays.asList(mDetail.getImg().split(",")), mDetail.getDomain());
                    }
                    mPublishInfoAdapter.addAllData(mImgArr);
                    // initGridView then binds a fresh adapter to mPhotoList, adding the add slot
                    // if there is room.
                    initGridView();
                }
            }
        });
    }
}
