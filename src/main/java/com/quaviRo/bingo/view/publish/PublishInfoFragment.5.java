package com.quaviRo.bingo.view.publish;

import android.text.TextUtils;
import cn.dujc.core.bridge.IEvent;
import cn.dujc.core.ui.BaseFragment;
import com.quaviRo.bingo.common.http.HttpHelper;
import com.quaviRo.bingo.common.http.SingleCallback;
import com.quaviRo.bingo.common.toast.Loading;
import com.quaviRo.bingo.entity.InfoEditBean;
import com.quaviRo.bingo.entity.MyPublishDetailBean;
import com.quaviRo.bingo.entity.Result;
import com.quaviRo.bingo.util.PreferencesUtils;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds the publish form state and sends it as an edit or a new post once any local images are
 * uploaded.
 */
public class PublishInfoFragment extends BaseFragment implements IEvent {

    private InfoEditBean mDetail;
    private boolean isPayInfo;
    private String mInfoId;
    private String mCId;
    private int mFlag;
    private int mFrom;

    private String mTitle;
    private String mContent;
    /**
     * May hold a "" add-slot entry. It is removed before upload and restored on failure while the
     * list has fewer than 10 entries.
     */
    private List<String> mPhotoList = new ArrayList<>();
    private String mImages;
    private List<String> mQrcodeList = new ArrayList<>();
    private String mWechatQrcodeImages;

    private String mAdUnitPrice;
    private String mAdTotalPrice;
    private String mBountyUnit;
    private String mBountyNum;
    private String mBountyTotalPrice;

    private String mIsAd;
    private String mAdTitle;
    private String mAdLineDetail;
    private List<String> mAdPhotoList = new ArrayList<>();
    private String mAdImages;

    private int mIsRandom = 1;
    /**
     * With mFrom 1, a value of 1 routes edits to editUnPaidInfo and any other value routes them to
     * editNoRedUnPaidInfo.
     */
    private int mAdStatus = 1;
    private int mBountyStatus = 0;
    private String mSex = "";
    private String mIsObject = "1";
    private String mAge = "0";
    private ProvinceBean[] mProvinceBeans = null;
    private String mAdHotHit;
    private String mProvince;
    private String mCity;
    private String mDistrice;
    private String mLatLng;
    private String mBtnPreview;
    /**
     * Prefix removed from an already-uploaded QR code URL before it is sent.
     */
    private String mDomain;

    /**
     * Uploads the local photos and QR code image, then sends the matching edit or publish request.
     */
    private void uploadNoAdImage(final int type) {
        // Remote entries go into the Urls lists and local paths into the Paths lists that are
        // uploaded.
        final List<String> photoUrls = new ArrayList<>();
        final List<String> photoPaths = new ArrayList<>();
        final List<String> adPhotoUrls = new ArrayList<>();
        final List<String> adPhotoPaths = new ArrayList<>();
        final List<String> qrcodePaths = new ArrayList<>();
        final List<String> qrcodeUrls = new ArrayList<>();
        // Each list may hold a "" entry as the picker's add-slot. It is taken out here so it is
        // not sent, and List.remove(Object) drops only the first match.
        if (mPhotoList.contains("")) {
            mPhotoList.remove("");
        }
        if (mAdPhotoList.contains("")) {
            mAdPhotoList.remove("");
        }
        if (mQrcodeList.contains("")) {
            mQrcodeList.remove("");
        }
        for (String temp : mPhotoList) {
            if (temp.startsWith("http")) {
                if (mDetail != null && !TextUtils.isEmpty(mDetail.getDomain())) {
                    temp = temp.replace(mDetail.getDomain(), "");
                }
                photoUrls.add(temp);
            } else {
                photoPaths.add(temp);
            }
        }
        // Only the first QR code entry is considered.
        if (mQrcodeList.size() > 0) {
            String temp = mQrcodeList.get(0);
            if (!TextUtils.isEmpty(temp)) {
                if (temp.startsWith("http")) {
                    // The QR URL is shortened with mDomain, and only when mDetail is also set;
                    // otherwise the full URL is sent.
                    if (mDetail != null && !TextUtils.isEmpty(mDomain)) {
                        temp = temp.replace(mDomain, "");
                    }
                    qrcodeUrls.add(temp);
                } else {
                    qrcodePaths.add(temp);
                }
            }
        }
        // Ad images are cleared here, so any request built afterwards sends an empty ad_img.
        mAdImages = "";
        // Six cases, split by whether local photos and a QR code need uploading. When both do, the
        // photos go first and the QR code is uploaded in their callback, so mImages and
        // mWechatQrcodeImages are both set before any request is sent.
        if (photoPaths.isEmpty()) {
            if (qrcodePaths.size() > 0) {
                Loading.show(mActivity, "图片上传中");
                HttpHelper.uploadImages(PreferencesUtils.getToken(mActivity), qrcodePaths, new HttpHelper.OnUploadFilesCallback() {
                    @Override
                    public void onUploaded(List<String> imgList) {
                        // Results are joined with commas and empty entries are skipped. For
                        // example, ["a.jpg", "", "b.jpg"] gives "a.jpg,b.jpg".
                        StringBuilder qbuilder = new StringBuilder();
                        for (String temp : imgList) {
                            if (!TextUtils.isEmpty(temp)) {
                                if (!TextUtils.isEmpty(qbuilder)) {
                                    qbuilder.append(',');
                                }
                                qbuilder.append(temp);
                            }
                        }
                        mWechatQrcodeImages = qbuilder.toString();


                        StringBuilder builder = new StringBuilder();
                        for (String temp : photoUrls) {
                            if (!TextUtils.isEmpty(temp)) {
                                if (!TextUtils.isEmpty(builder)) {
                                    builder.append(',');
                                }
                                builder.append(temp);
                            }
                        }
                        mImages = builder.toString();
                        // Nothing is sent when no photo remains, so a post needs at least one
                        // image. With mInfoId an existing item is edited: isPayInfo is checked
                        // first, then mFrom 3 (mFlag 0 picks editWelfare) or mFrom 1 (mAdStatus 1
                        // picks editUnPaidInfo); any other mFrom sends nothing. Without mInfoId,
                        // type 0 calls publishWelfare and any other type calls publish. The same
                        // routing repeats in every branch below.
                        if (!mImages.isEmpty()) {
                            if (!TextUtils.isEmpty(mInfoId)) {
                                if (isPayInfo) {
                                    editChargeInfo();
                                } else if (mFrom == 3) {
                                    if (mFlag == 0) {
                                        editWelfare();
                                    } else {
                                        editInfo();
                                    }
                                } else if (mFrom == 1) {
                                    if (mAdStatus == 1) {
                                        editUnPaidInfo();
                                    } else {
                                        editNoRedUnPaidInfo();
                                    }
                                }
                            } else {
                                if (type == 0) {
                                    publishWelfare();
                                } else {
                                    publish();
                                }
                            }
                        }
                    }
                });
            } else {
                if (qrcodeUrls.size() > 0) {
                    StringBuilder builder = new StringBuilder();
                    for (String temp : photoUrls) {
                        if (!TextUtils.isEmpty(temp)) {
                            if (!TextUtils.isEmpty(builder)) {
                                builder.append(',');
                            }
                            builder.append(temp);
                        }
                    }
                    mImages = builder.toString();
                    builder = new StringBuilder();
                    for (String temp : qrcodeUrls) {
                        if (!TextUtils.isEmpty(temp)) {
                            if (!TextUtils.isEmpty(builder)) {
                                builder.append(',');
                            }
                            builder.append(temp);
                        }
                    }
                    mWechatQrcodeImages = builder.toString();
                    // With an already-uploaded QR code, both strings must be non-empty before
                    // anything is sent.
                    if (!mImages.isEmpty() && !mWechatQrcodeImages.isEmpty()) {
                        if (!TextUtils.isEmpty(mInfoId)) {
                            if (isPayInfo) {
                                editChargeInfo();
                            } else if (mFrom == 3) {
                                if (mFlag == 0) {
                                    editWelfare();
                                } else {
                                    editInfo();
                                }
                            } else if (mFrom == 1) {
                                if (mAdStatus == 1) {
                                    editUnPaidInfo();
                                } else {
                                    editNoRedUnPaidInfo();
                                }
                            }
                        } else {
                            if (type == 0) {
                                publishWelfare();
                            } else {
                                publish();
                            }
                        }
                    }
                } else {
                    StringBuilder builder = new StringBuilder();
                    for (String temp : photoUrls) {
                        if (!TextUtils.isEmpty(temp)) {
                            if (!TextUtils.isEmpty(builder)) {
                                builder.append(',');
                            }
                            builder.append(temp);
                        }
                    }
                    mImages = builder.toString();
                    if (!mImages.isEmpty()) {
                        if (!TextUtils.isEmpty(mInfoId)) {
                            if (isPayInfo) {
                                editChargeInfo();
                            } else if (mFrom == 3) {
                                if (mFlag == 0) {
                                    editWelfare();
                                } else {
                                    editInfo();
                                }
                            } else if (mFrom == 1) {
                                if (mAdStatus == 1) {
                                    editUnPaidInfo();
                                } else {
                                    editNoRedUnPaidInfo();
                                }
                            }
                        } else {
                            if (type == 0) {
                                publishWelfare();
                            } else {
                                publish();
                            }
                        }
                    }
                }
            }
        } else {
            if (qrcodePaths.size() > 0) {
                Loading.show(mActivity, "图片上传中");
                HttpHelper.uploadImages(PreferencesUtils.getToken(mActivity), photoPaths, new HttpHelper.OnUploadFilesCallback() {
                    @Override
                    public void onUploaded(List<String> imgList) {
                        Loading.hide(mActivity);
                        StringBuilder builder = new StringBuilder();
                        // Server-side URLs come first and new uploads follow, so the saved order
                        // can differ from the order in mPhotoList.
                        for (String temp : photoUrls) {
                            if (!TextUtils.isEmpty(temp)) {
                                if (!TextUtils.isEmpty(builder)) {
                                    builder.append(',');
                                }
                                builder.append(temp);
                            }
                        }
                        for (String temp : imgList) {
                            if (!TextUtils.isEmpty(temp)) {
                                if (!TextUtils.isEmpty(builder)) {
                                    builder.append(',');
                                }
                                builder.append(temp);
                            }
                        }
                        mImages = builder.toString();
                        // The QR code is uploaded only when the photos produced a non-empty list;
                        // otherwise no request is sent.
                        if (!mImages.isEmpty()) {
                            HttpHelper.uploadImages(PreferencesUtils.getToken(mActivity), qrcodePaths, new HttpHelper.OnUploadFilesCallback() {
                                @Override
                                public void onUploaded(List<String> imgList) {
                                    StringBuilder qbuilder = new StringBuilder();
                                    for (String temp : imgList) {
                                        if (!TextUtils.isEmpty(temp)) {
                                            if (!TextUtils.isEmpty(qbuilder)) {
                                                qbuilder.append(',');
                                            }
                                            qbuilder.append(temp);
                                        }
                                    }
                                    mWechatQrcodeImages = qbuilder.toString();
                                    // Sending also requires the QR upload to return at least one
                                    // URL.
                                    if (!mWechatQrcodeImages.isEmpty()) {
                                        if (!TextUtils.isEmpty(mInfoId)) {
                                            if (isPayInfo) {
                                                editChargeInfo();
                                            } else if (mFrom == 3) {
                                                if (mFlag == 0) {
                                                    editWelfare();
                                                } else {
                                                    editInfo();
                                                }
                                            } else if (mFrom == 1) {
                                                if (mAdStatus == 1) {
                                                    editUnPaidInfo();
                                                } else {
                                                    editNoRedUnPaidInfo();
                                                }
                                            }
                                        } else {
                                            if (type == 0) {
                                                publishWelfare();
                                            } else {
                                                publish();
                                            }
                                        }
                                    }
                                }
                            });

                        }
                    }
                });
            } else {
                if (qrcodeUrls.size() > 0) {
                    Loading.show(mActivity, "图片上传中");
                    HttpHelper.uploadImages(PreferencesUtils.getToken(mActivity), photoPaths, new HttpHelper.OnUploadFilesCallback() {
                        @Override
                        public void onUploaded(List<String> imgList) {
                            Loading.hide(mActivity);
                            StringBuilder builder = new StringBuilder();
                            for (String temp : photoUrls) {
                                if (!TextUtils.isEmpty(temp)) {
                                    if (!TextUtils.isEmpty(builder)) {
                                        builder.append(',');
                                    }
                                    builder.append(temp);
                                }
                            }
                            for (String temp : imgList) {
                                if (!TextUtils.isEmpty(temp)) {
                                    if (!TextUtils.isEmpty(builder)) {
                                        builder.append(',');
                                    }
                                    builder.append(temp);
                                }
                            }
                            mImages = builder.toString();
                            StringBuilder qbuilder = new StringBuilder();
                            for (String temp : qrcodeUrls) {
                                if (!TextUtils.isEmpty(temp)) {
                                    if (!TextUtils.isEmpty(qbuilder)) {
                                        qbuilder.append(',');
                                    }
                                    qbuilder.append(temp);
                                }
                            }
                            mWechatQrcodeImages = qbuilder.toString();
                            if (!mImages.isEmpty() && !mWechatQrcodeImages.isEmpty()) {
                                if (!TextUtils.isEmpty(mInfoId)) {
                                    if (isPayInfo) {
                                        editChargeInfo();
                                    } else if (mFrom == 3) {
                                        if (mFlag == 0) {
                                            editWelfare();
                                        } else {
                                            editInfo();
                                        }
                                    } else if (mFrom == 1) {
                                        if (mAdStatus == 1) {
                                            editUnPaidInfo();
                                        } else {
                                            editNoRedUnPaidInfo();
                                        }
                                    }
                                } else {
                                    if (type == 0) {
                                        publishWelfare();
                                    } else {
                                        publish();
                                    }
                                }
                            }

                        }
                    });
                } else {
                    // Cleared so a QR value from an earlier attempt is not sent when the form has
                    // no QR code.
                    mWechatQrcodeImages = null;
                    Loading.show(mActivity, "图片上传中");
                    HttpHelper.uploadImages(PreferencesUtils.getToken(mActivity), photoPaths, new HttpHelper.OnUploadFilesCallback() {
                        @Override
                        public void onUploaded(List<String> imgList) {
                            Loading.hide(mActivity);
                            StringBuilder builder = new StringBuilder();
                            for (String temp : photoUrls) {
                                if (!TextUtils.isEmpty(temp)) {
                                    if (!TextUtils.isEmpty(builder)) {
                                        builder.append(',');
                                    }
                                    builder.append(temp);
                                }
                            }
                            for (String temp : imgList) {
                                if (!TextUtils.isEmpty(temp)) {
                                    if (!TextUtils.isEmpty(builder)) {
                                        builder.append(',');
                                    }
                                    builder.append(temp);
                                }
                            }
                            mImages = builder.toString();
                            if (!mImages.isEmpty()) {
                                if (!TextUtils.isEmpty(mInfoId)) {
                                    if (isPayInfo) {
                                        editChargeInfo();
                                    } else if (mFrom == 3) {
                                        if (mFlag == 0) {
                                            editWelfare();
                                        } else {
                                            editInfo();
                                        }
                                    } else if (mFrom == 1) {
                                        if (mAdStatus == 1) {
                                            editUnPaidInfo();
                                        } else {
                                            editNoRedUnPaidInfo();
                                        }
                                    }
                                } else {
                                    if (type == 0) {
                                        publishWelfare();
                                    } else {
                                        publish();
                                    }
                                }
                            }

                        }
                    });


                }
            }
        }
    }


    /**
     * 编辑常规信息
     */
    private void editUnPaidInfo() {
        Map<String, Object> map = new HashMap<>();
        map.put("token", PreferencesUtils.getToken(mActivity));
        map.put("id", mInfoId);
        map.put("c_id", mCId);
        map.put("title", mTitle);
        map.put("content", mContent);
        map.put("img", mImages);
        map.put("ad_status", mAdStatus);
        map.put("is_random", mIsRandom);
        map.put("ad_hot_hit", mAdHotHit);
        map.put("ad_unit_price", mAdUnitPrice);
        map.put("ad_total_price", mAdTotalPrice);
        map.put("bounty_status", mBountyStatus);
        map.put("bounty_unit", mBountyUnit);
        map.put("bounty_num", mBountyNum);
        map.put("bounty_total_price", mBountyTotalPrice);
        map.put("is_ad", mIsAd);
        map.put("ad_title", mAdTitle);
        map.put("store_link", mAdLineDetail);
        map.put("ad_img", mAdImages);
        map.put("is_object", mIsObject);
        // Region is sent as the ProvinceBean array itself, and it is null when none has been set.
        map.put("region", mProvinceBeans);
        map.put("sex", mSex);
        map.put("age_label", mAge);
        map.put("province", mProvince);
        map.put("city", mCity);
        map.put("district", mDistrice);
        map.put("coordinate", mLatLng);
        map.put("opt", mBtnPreview);
        HttpHelper.getApi().withAdReleaseEditmore(HttpHelper.uploadJson(map)).enqueue(new SingleCallback<Result<MyPublishDetailBean>>() {
            @Override
            public void onSuccess(Result<MyPublishDetailBean> result) {
                // A non-empty opt value makes this a check request, so success only notifies
                // mOnCheckSuccessListener, if one is set. Otherwise the returned order code and
                // type start the payment check.
                if (!TextUtils.isEmpty(mBtnPreview)) {
                    if (mOnCheckSuccessListener != null) {
                        mOnCheckSuccessListener.onCheckSucess();
                    }
                } else {
                    payCheck(result.getData().getOrders_code(), result.getData().getOtype());
                }
            }

            @Override
            public void onFailure(String code, String message, Result<MyPublishDetailBean> result) {
                // restore the "add" placeholders removed before uploading
                if (mAdPhotoList.size() < 3 && !mAdPhotoList.contains("")) {
                    mAdPhotoList.add("");
                }
                if (mPhotoList.size() < 10 && !mPhotoList.contains("")) {
                    mPhotoList.add("");
                }
                if (mQrcodeList.size() < 1 && !mQrcodeList.contains("")) {
                    mQrcodeList.add("");
                }
                super.onFailure(code, message, result);
            }
        });
    }

    /**
     * Notified only after a successful request that carried a non-empty opt value.
     */
    private OnCheckSuccessListener mOnCheckSuccessListener;
}
