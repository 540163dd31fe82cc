package com.quaviRo.bingo.view.publish;

import android.text.TextUtils;
import cn.dujc.core.bridge.IEvent;
import cn.dujc.core.ui.BaseFragment;
import com.quaviRo.bingo.common.http.HttpHelper;
import com.quaviRo.bingo.common.toast.Loading;
import com.quaviRo.bingo.common.toast.QToast;
import com.quaviRo.bingo.entity.InfoEditBean;
import com.quaviRo.bingo.util.PreferencesUtils;
import java.util.ArrayList;
import java.util.List;

/**
 * Collects photo, ad and qrcode images for one info. Each image list holds either server urls
 * starting with "http" or local file paths, and uploadIsAdImage turns them into the comma joined
 * strings that the publish and edit calls send.
 */
public class PublishInfoFragment extends BaseFragment implements IEvent {

    /**
     * Mixes server urls and local paths. uploadIsAdImage removes one empty entry before splitting
     * and adds one back afterwards while the list has fewer than 10 entries.
     */
    private List<String> mPhotoList = new ArrayList<>();
    /**
     * Only the first entry is used, so at most one qrcode is sent.
     */
    private List<String> mQrcodeList = new ArrayList<>();
    /**
     * Existing urls come first, then newly uploaded ones, with empty entries skipped.
     */
    private String mImages;         // 图片地址(拼好的字符串)
    private int mFlag;              // 0=福利信息竞价，1=其他信息
    /**
     * When mInfoId is non-empty, 3 and 1 select the edit calls. Any other value submits nothing.
     */
    private int mFrom;
    /**
     * Non-empty means the info already exists and one of the edit calls is used; empty means a new
     * publish.
     */
    private String mInfoId;


    private boolean mIsSelectedAddAd = false;    // 是否选中的添加广告
    /**
     * Read only while mIsSelectedAddAd is true.
     */
    private List<String> mAdPhotoList = new ArrayList<>();
    /**
     * Comma joined ad urls. When nothing needs uploading and the ad option is off, it is set to
     * "".
     */
    private String mAdImages;
    private InfoEditBean mDetail;
    /**
     * A single qrcode url without the domain prefix, or null when there is no qrcode.
     */
    private String mWechatQrcodeImages;
    /**
     * Stripped from remote urls before they are sent, but only when mDetail is set.
     */
    private String mDomain;
    /**
     * Only read when mFrom is 1. 1 selects editUnPaidInfo and any other value editNoRedUnPaidInfo.
     */
    private int mAdStatus = 1;
    /**
     * When editing, this takes precedence over mFrom and mFlag and always leads to editChargeInfo.
     */
    private boolean isPayInfo;

    /**
     * Uploads the local photo, ad and qrcode images that are not yet on the server, joins the
     * resulting urls into comma separated strings and then publishes or edits the info.
     */
    private void uploadIsAdImage(int method) {
        // The url lists hold entries already on the server, with the domain stripped; the path
        // lists hold local files still to upload. The upload callbacks read these locals, so later
        // changes to the fields' lists do not affect a chain already running.
        List<String> mPhotoUrl = new ArrayList<>();
        List<String> mPhotoPath = new ArrayList<>();
		List<String> mAdPhotoUrl = new ArrayList<>();
        List<String> mAdPhotoPath = new ArrayList<>();
        List<String> mQrcodeUrl = new ArrayList<>();
        List<String> mQrcodePath = new ArrayList<>();



        if (mPhotoList.contains("")) mPhotoList.remove("");
        if (mAdPhotoList.contains("")) mAdPhotoList.remove("");
        if (mQrcodeList.contains("")) mQrcodeList.remove("");

        // Splits the photos without removing duplicates, so the same url listed twice is sent
        // twice.
        for (String pic : mPhotoList) {
            // Anything starting with "http" counts as already on the server and is only joined.
            // Everything else is a local path that must be uploaded first.
            if (pic.startsWith("http")) {
                if (mDetail != null && !TextUtils.isEmpty(mDetail.getDomain())) {
                    // String.replace removes every occurrence of mDomain, not just a leading one.
                    // With mDomain "D", "Dimg/1.jpg" becomes "img/1.jpg", so the server gets back
                    // the path without the domain. Stripping happens only when mDetail is set and
                    // its domain is non-empty.
                    pic = pic.replace(mDomain, "");
                }
                mPhotoUrl.add(pic);
            } else {
                mPhotoPath.add(pic);
            }
        }
		// Ad photos count only when the ad option is selected. Otherwise both ad lists stay empty,
		// and every branch treats ads as having nothing to upload.
		if (mIsSelectedAddAd){
            for (String pic :mAdPhotoList) {
                if (pic.startsWith("http")) {
                    if (mDetail != null && !TextUtils.isEmpty(mDomain)) {
                        // Same stripping as for photos, but the guard here tests mDomain itself.
                        pic = pic.replace(mDomain, "");
                    }
                    mAdPhotoUrl.add(pic);
                } else {
                    mAdPhotoPath.add(pic);
                }
            }
        }
		// Only the first qrcode entry is looked at. So mQrcodeUrl and mQrcodePath each hold at
		// most one element, and at most one of them is filled.
		if (mQrcodeList.size() > 0) {
            String pic = mQrcodeList.get(0);
            if (!TextUtils.isEmpty(pic)) {
                if (pic.startsWith("http")) {
                    if (mDetail != null && !TextUtils.isEmpty(mDomain)) {
                        pic = pic.replace(mDomain, "");
                    }
                    mQrcodeUrl.add(pic);
                } else {
                    mQrcodePath.add(pic);
                }
            }
        }

        // The branches below cover every mix of local and remote images. A group with local files
        // gets an upload; a group with only remote urls is joined as it is. When a group has
        // several uploads, each starts inside the previous one's callback, so the next upload and
        // the final submit only run after the earlier results have been joined into their fields.
        // The order is photos, then ads, then qrcode, except where photos need no upload; then
        // qrcode goes before ads.
        if (mPhotoPath.isEmpty()) {
            if (mAdPhotoPath.isEmpty()) {
                if (mQrcodePath.isEmpty()) {
                    if (mIsSelectedAddAd) {
                        // Comma-joins the remote ad urls and skips empty ones. The separator is
                        // added only once something has been written, so ["a/1.jpg", "",
                        // "a/2.jpg"] gives "a/1.jpg,a/2.jpg" with no leading or doubled comma.
                        StringBuffer adSb = new StringBuffer();
                        for (String url : mAdPhotoUrl) {
                            if (!TextUtils.isEmpty(url)) {
                                if (!TextUtils.isEmpty(adSb)) {
                                    adSb.append(',');
                                }
                                adSb.append(url);
                            }
                        }
                        mAdImages = adSb.toString();
                    } else {
                        mAdImages = "";
                    }

                    // Same comma join for the photos. The result is empty only when no remote
                    // photo is left.
                    StringBuilder sb = new StringBuilder();
                    for (String url : mPhotoUrl) {
                        if (!TextUtils.isEmpty(url)) {
                            if (!TextUtils.isEmpty(sb)) {
                                sb.append(',');
                            }
                            sb.append(url);
                        }
                    }
                    mImages = sb.toString();

                    // mQrcodeUrl has at most one element, so this takes the remote qrcode or
                    // clears the field when there is none.
                    if (mQrcodeUrl.size() > 0) {
                        mWechatQrcodeImages = mQrcodeUrl.get(0);
                    } else {
                        mWechatQrcodeImages = null;
                    }

                    // Submitting needs both the photo string and the ad string to be non-empty.
                    // Otherwise the toast is shown and nothing is sent. The qrcode string is not
                    // checked here because it may be null when there is no qrcode.
                    if (TextUtils.isEmpty(mImages) || TextUtils.isEmpty(mAdImages)) {
                        QToast.showToast("所选图片上传失败，请稍候再试");
                    } else {
                        // Dispatch rule, repeated at the end of every branch. A non-empty mInfoId
                        // means edit, otherwise publish. When editing, isPayInfo wins over
                        // everything else. Without it, mFrom 3 picks editWelfare for mFlag 0 and
                        // editInfo otherwise. mFrom 1 picks editUnPaidInfo for mAdStatus 1 and
                        // editNoRedUnPaidInfo otherwise. Any other mFrom submits nothing and shows
                        // no message.
                        if (!TextUtils.isEmpty(mInfoId)) {
                            if (isPayInfo) {
                                editChargeInfo();
                            } else {
                                if (mFrom == 3) {
                                    if (mFlag == 0) {
                                        editWelfare();
                                    } else {
                                        editInfo();
                                    }
                                } else if (mFrom == 1){
                                    if (mAdStatus == 1) {
                                        editUnPaidInfo();
                                    } else {
                                        editNoRedUnPaidInfo();
                                    }
                                }
                            }
                        } else {
                            // When publishing, method 0 calls publishWelfare and any other value
                            // calls publish.
                            if (method == 0) {
                                publishWelfare();
                            } else {
                                publish();
                            }
                        }
                    }
                } else {
                    // Photos and ads are all remote here, so the qrcode is the only upload.
                    // Loading is hidden as soon as its single callback arrives.
                    Loading.show(mActivity, "图片上传中");
                    HttpHelper.uploadImages(PreferencesUtils.getToken(mActivity), mQrcodePath, new HttpHelper.OnUploadFilesCallback() {
                        @Override
                        public void onUploaded(List<String> urls) {
                            Loading.hide(mActivity);

                            StringBuilder sb = new StringBuilder();
                            for (String url : mPhotoUrl) {
                                if (!TextUtils.isEmpty(url)) {
                                    if (!TextUtils.isEmpty(sb)) {
                                        sb.append(',');
                                    }
                                    sb.append(url);
                                }
                            }
                            mImages = sb.toString();

                            StringBuilder adSb = new StringBuilder();
                            for (String url : mAdPhotoUrl) {
                                if (!TextUtils.isEmpty(url)) {
                                    if (!TextUtils.isEmpty(adSb)) {
                                        adSb.append(',');
                                    }
                                    adSb.append(url);
                                }
                            }
                            mAdImages = adSb.toString();

                            StringBuilder qrcodeSb = new StringBuilder();
                            // The qrcode path list has one element, so this is normally a single
                            // url with no comma.
                            for (String url : urls) {
                                if (!TextUtils.isEmpty(url)) {
                                    if (!TextUtils.isEmpty(qrcodeSb)) {
                                        qrcodeSb.append(',');
                                    }
                                    qrcodeSb.append(url);
                                }
                            }
                            mWechatQrcodeImages = qrcodeSb.toString();

                            // All three strings must be non-empty here, because this branch always
                            // has a qrcode. If any is empty, no submit happens and no toast is
                            // shown.
                            if (!TextUtils.isEmpty(mImages) && !TextUtils.isEmpty(mAdImages) && !TextUtils.isEmpty(mWechatQrcodeImages)) {
                                if (!TextUtils.isEmpty(mInfoId)) {
                                    if (isPayInfo) {
                                        editChargeInfo();
                                    } else {
                                        if (mFrom == 3) {
                                            if (mFlag == 0) {
                                                editWelfare();
                                            } else {
                                                editInfo();
                                            }
                                        } else if (mFrom == 1){
                                            if (mAdStatus == 1) {
                                                editUnPaidInfo();
                                            } else {
                                                editNoRedUnPaidInfo();
                                            }
                                        }
                                    }
                                } else {
                                    if (method == 0) {
                                        publishWelfare();
                                    } else {
                                        publish();
                                    }
                                }
                            }
                        }
                    });
                }
            } else {
                // Ads have local files but photos do not. The qrcode goes up first, and the ad
                // upload starts only when the qrcode upload returned at least one non-empty url.
                if (mQrcodePath.size() > 0) {
                    Loading.show(mActivity, "图片上传中");
                    HttpHelper.uploadImages(PreferencesUtils.getToken(mActivity), mQrcodePath, new HttpHelper.OnUploadFilesCallback() {
                        @Override
                        public void onUploaded(List<String> urls) {
                            StringBuilder sb = new StringBuilder();
                            // These are the qrcode upload results. They are joined and checked
                            // before the ad upload is started.
                            for (String url : urls) {
                                if (!TextUtils.isEmpty(url)) {
                                    if (!TextUtils.isEmpty(sb)) {
                                        sb.append(',');
                                    }
                                    sb.append(url);
                                }
                            }
                            mWechatQrcodeImages = sb.toString();

                            if (!TextUtils.isEmpty(mWechatQrcodeImages)) {
                                // The urls parameter of this inner callback shadows the outer one,
                                // so inside it urls holds the ad upload results and not the qrcode
                                // results.
                                HttpHelper.uploadImages(PreferencesUtils.getToken(mActivity), mAdPhotoPath, new HttpHelper.OnUploadFilesCallback() {
                                    @Override
                                    public void onUploaded(List<String> urls) {
                                        // Hidden only in the last callback of this chain, so the
                                        // loading dialog covers both uploads.
                                        Loading.hide(mActivity);

                                        StringBuilder sb = new StringBuilder();
                                        for (String url : mPhotoUrl) {
                                            if (!TextUtils.isEmpty(url)) {
                                                if (!TextUtils.isEmpty(sb)) {
                                                    sb.append(',');
                                                }
                                                sb.append(url);
                                            }
                                        }
                                        mImages = sb.toString();

                                        StringBuilder adSb = new StringBuilder();
                                        for (String url : mAdPhotoUrl) {
                                            if (!TextUtils.isEmpty(url)) {
                                                if (!TextUtils.isEmpty(adSb)) {
                                                    adSb.append(',');
                                                }
                                                adSb.append(url);
                                            }
                                        }
                                        // Urls already on the server are joined first and fresh
                                        // uploads after them, so the original mixed order is not
                                        // kept. For ad entries [local x, remote "a/1.jpg"], the
                                        // result is "a/1.jpg," followed by the uploaded url for x.
                                        for (String url : urls) {
                                            if (!TextUtils.isEmpty(url)) {
                                                if (!TextUtils.isEmpty(adSb)) {
                                                    adSb.append(',');
                                                }
                                                adSb.append(url);
                                            }
                                        }
                                        mAdImages = adSb.toString();

                                        if (TextUtils.isEmpty(mAdImages) || TextUtils.isEmpty(mImages)) {
                                            QToast.showToast("所选图片上传失败，请稍候再试");
                                        } else {
                                            if (!TextUtils.isEmpty(mInfoId)) {
                                                if (isPayInfo) {
                                                    editChargeInfo();
                                                } else {
                                                    if (mFrom == 3) {
                                                        if (mFlag == 0) {
                                                            editWelfare();
                                                        } else {
                                                            editInfo();
                                                        }
                                                    } else if (mFrom == 1){
                                                        if (mAdStatus == 1) {
                                                            editUnPaidInfo();
                                                        } else {
                                                            editNoRedUnPaidInfo();
                                                        }
                                                    }
                                                }
                                            } else {
                                                if (method == 0) {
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
                } else if (mQrcodeUrl.size() > 0){
                    // The remote qrcode is joined before the ad upload starts. With a single
                    // element, this is just that url.
                    StringBuilder sb = new StringBuilder();
                    for (String url : mQrcodeUrl) {
                        if (!TextUtils.isEmpty(url)) {
                            if (!TextUtils.isEmpty(sb)) {
                                sb.append(',');
                            }
                            sb.append(url);
                        }
                    }
                    mWechatQrcodeImages = sb.toString();

                    Loading.show(mActivity, "图片上传中");
                    // The qrcode is remote here, so only the ad photos are uploaded before
                    // submitting.
                    HttpHelper.uploadImages(PreferencesUtils.getToken(mActivity), mAdPhotoPath, new HttpHelper.OnUploadFilesCallback() {
                        @Override
                        public void onUploaded(List<String> urls) {
                            StringBuilder sb = new StringBuilder();
                            for (String url : mPhotoUrl) {
                                if (!TextUtils.isEmpty(url)) {
                                    if (!TextUtils.isEmpty(sb)) {
                                        sb.append(',');
                                    }
                                    sb.append(url);
                                }
                            }
                            mImages = sb.toString();

                            StringBuffer adSb = new StringBuffer();
                            for (String url : mAdPhotoUrl) {
                                if (!TextUtils.isEmpty(url)) {
                                    if (!TextUtils.isEmpty(adSb)) {
                                        adSb.append(',');
                                    }
                                    adSb.append(url);
                                }
                            }
                            for (String url : urls) {
                                if (!TextUtils.isEmpty(url)) {
                                    if (!TextUtils.isEmpty(adSb)) {
                                        adSb.append(',');
                                    }
                                    adSb.append(url);
                                }
                            }
                            mAdImages = adSb.toString();

                            if (TextUtils.isEmpty(mAdImages) || TextUtils.isEmpty(mImages)) {
                                QToast.showToast("所选图片上传失败，请稍候再试");
                            } else {
                                if (!TextUtils.isEmpty(mInfoId)) {
                                    if (isPayInfo) {
                                        editChargeInfo();
                                    } else {
                                        if (mFrom == 3) {
                                            if (mFlag == 0) {
                                                editWelfare();
                                            } else {
                                                editInfo();
                                            }
                                        } else if (mFrom == 1){
                                            if (mAdStatus == 1) {
                                                editUnPaidInfo();
                                            } else {
                                                editNoRedUnPaidInfo();
                                            }
                                        }
                                    }
                                } else {
                                    if (method == 0) {
                                        publishWelfare();
                                    } else {
                                        publish();
                                    }
                                }
                            }
                        }
                    });

                } else {
                    // No qrcode at all, so the field is cleared before uploading. A value left
                    // from an earlier call must not be sent.
                    mWechatQrcodeImages = null;

                    Loading.show(mActivity, "图片上传中");
                    HttpHelper.uploadImages(PreferencesUtils.getToken(mActivity), mAdPhotoPath, new HttpHelper.OnUploadFilesCallback() {
                        @Override
                        public void onUploaded(List<String> urls) {
                            StringBuilder sb = new StringBuilder();
                            for (String url : mPhotoUrl) {
                                if (!TextUtils.isEmpty(url)) {
                                    if (!TextUtils.isEmpty(sb)) {
                                        sb.append(',');
                                    }
                                    sb.append(url);
                                }
                            }
                            mImages = sb.toString();

                            StringBuffer adSb = new StringBuffer();
                            for (String url : mAdPhotoUrl) {
                                if (!TextUtils.isEmpty(url)) {
                                    if (!TextUtils.isEmpty(adSb)) {
                                        adSb.append(',');
                                    }
                                    adSb.append(url);
                                }
                            }
                            for (String url : urls) {
                                if (!TextUtils.isEmpty(url)) {
                                    if (!TextUtils.isEmpty(adSb)) {
                                        adSb.append(',');
                                    }
                                    adSb.append(url);
                                }
                            }
                            mAdImages = adSb.toString();

                            if (TextUtils.isEmpty(mAdImages) || TextUtils.isEmpty(mImages)) {
                                QToast.showToast("所选图片上传失败，请稍候再试");
                            } else {
                                if (!TextUtils.isEmpty(mInfoId)) {
                                    if (isPayInfo) {
                                        editChargeInfo();
                                    } else {
                                        if (mFrom == 3) {
                                            if (mFlag == 0) {
                                                editWelfare();
                                            } else {
                                                editInfo();
                                            }
                                        } else if (mFrom == 1){
                                            if (mAdStatus == 1) {
                                                editUnPaidInfo();
                                            } else {
                                                editNoRedUnPaidInfo();
                                            }
                                        }
                                    }
                                } else {
                                    if (method == 0) {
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
        } else {
            // Photos and ads both have local files. When a qrcode path exists too, three uploads
            // are chained: photos, then ads, then qrcode.
            if (!mAdPhotoPath.isEmpty()) {
                if (mQrcodePath.size() > 0) {
                    Loading.show(mActivity, "图片上传中");
                    HttpHelper.uploadImages(PreferencesUtils.getToken(mActivity), mPhotoPath, new HttpHelper.OnUploadFilesCallback() {
                        @Override
                        public void onUploaded(List<String> urls) {
                            StringBuilder sb = new StringBuilder();
                            for (String url : mPhotoUrl) {
                                if (!TextUtils.isEmpty(url)) {
                                    if (!TextUtils.isEmpty(sb)) {
                                        sb.append(',');
                                    }
                                    sb.append(url);
                                }
                            }
                            // New photo urls go after the photos already on the server. Existing
                            // ["p/1.jpg"] plus uploaded ["p/2.jpg"] gives "p/1.jpg,p/2.jpg".
                            for (String url : urls) {
                                if (!TextUtils.isEmpty(url)) {
                                    if (!TextUtils.isEmpty(sb)) {
                                        sb.append(',');
                                    }
                                    sb.append(url);
                                }
                            }
                            mImages = sb.toString();

                            // The joined string is never null here because it comes from toString.
                            // An empty result means neither existing nor uploaded photos produced
                            // a url, so the chain stops before the ad upload.
                            if (mImages.isEmpty()) {
                                QToast.showToast("所选图片上传失败");
                            } else {
                                HttpHelper.uploadImages(PreferencesUtils.getToken(mActivity), mAdPhotoPath, new HttpHelper.OnUploadFilesCallback() {
                                    @Override
                                    public void onUploaded(List<String> urls) {
                                        StringBuffer adSb = new StringBuffer();
                                        for (String url : mAdPhotoUrl) {
                                            if (!TextUtils.isEmpty(url)) {
                                                if (!TextUtils.isEmpty(adSb)) {
                                                    adSb.append(',');
                                                }
                                                adSb.append(url);
                                            }
                                        }
                                        for (String url : urls) {
                                            if (!TextUtils.isEmpty(url)) {
                                                if (!TextUtils.isEmpty(adSb)) {
                                                    adSb.append(',');
                                                }
                                                adSb.append(url);
                                            }
                                        }
                                        mAdImages = adSb.toString();

                                        // Same rule for ads: an empty result stops the chain
                                        // before the qrcode upload.
                                        if (mAdImages.isEmpty()) {
                                            QToast.showToast("所选图片上传失败");
                                        } else {
                                            HttpHelper.uploadImages(PreferencesUtils.getToken(mActivity), mQrcodePath, new HttpHelper.OnUploadFilesCallback() {
                                                @Override
                                                public void onUploaded(List<String> urls) {
                                                    // Hidden only in the third callback, after all three
                                                    // uploads have returned.
                                                    Loading.hide(mActivity);

                                                    StringBuffer qrcodeSb = new StringBuffer();
                                                    for (String url : urls) {
                                                        if (!TextUtils.isEmpty(url)) {
                                                            if (!TextUtils.isEmpty(qrcodeSb)) {
                                                                qrcodeSb.append(',');
                                                            }
                                                            qrcodeSb.append(url);
                                                        }
                                                    }
                                                    mWechatQrcodeImages = qrcodeSb.toString();

                                                    // The qrcode is required in this branch because a
                                                    // qrcode path was present. An empty upload result
                                                    // blocks the submit.
                                                    if (mWechatQrcodeImages.isEmpty()) {
                                                        QToast.showToast("所选图片上传失败");
                                                    } else {
                                                        if (!TextUtils.isEmpty(mInfoId)) {
                                                            if (isPayInfo) {
                                                                editChargeInfo();
                                                            } else {
                                                                if (mFrom == 3) {
                                                                    if (mFlag == 0) {
                                                                        editWelfare();
                                                                    } else {
                                                                        editInfo();
                                                                    }
                                                                } else if (mFrom == 1){
                                                                    if (mAdStatus == 1) {
                                                                        editUnPaidInfo();
                                                                    } else {
                                                                        editNoRedUnPaidInfo();
                                                                    }
                                                                }
                                                            }
                                                        } else {
                                                            if (method == 0) {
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
                            }
                        }
                    });
                } else if (mQrcodeUrl.size() > 0){
                    // Photos and ads are uploaded one after the other. The remote qrcode is joined
                    // only after both are done.
                    Loading.show(mActivity, "图片上传中");
                    HttpHelper.uploadImages(PreferencesUtils.getToken(mActivity), mPhotoPath, new HttpHelper.OnUploadFilesCallback() {
                        @Override
                        public void onUploaded(List<String> urls) {
                            StringBuilder sb = new StringBuilder();
                            for (String url : mPhotoUrl) {
                                if (!TextUtils.isEmpty(url)) {
                                    if (!TextUtils.isEmpty(sb)) {
                                        sb.append(',');
                                    }
                                    sb.append(url);
                                }
                            }
                            for (String url : urls) {
                                if (!TextUtils.isEmpty(url)) {
                                    if (!TextUtils.isEmpty(sb)) {
                                        sb.append(',');
                                    }
                                    sb.append(url);
                                }
                            }
                            mImages = sb.toString();

                            if (mImages.isEmpty()) {
                                QToast.showToast("所选图片上传失败");
                            } else {
                                HttpHelper.uploadImages(PreferencesUtils.getToken(mActivity), mAdPhotoPath, new HttpHelper.OnUploadFilesCallback() {
                                    @Override
                                    public void onUploaded(List<String> urls) {
                                        Loading.hide(mActivity);

                                        StringBuffer adSb = new StringBuffer();
                                        for (String url : mAdPhotoUrl) {
                                            if (!TextUtils.isEmpty(url)) {
                                                if (!TextUtils.isEmpty(adSb)) {
                                                    adSb.append(',');
                                                }
                                                adSb.append(url);
                                            }
                                        }
                                        for (String url : urls) {
                                            if (!TextUtils.isEmpty(url)) {
                                                if (!TextUtils.isEmpty(adSb)) {
                                                    adSb.append(',');
                                                }
                                                adSb.append(url);
                                            }
                                        }
                                        mAdImages = adSb.toString();

                                        StringBuffer qrcodeSb = new StringBuffer();
                                        // mQrcodeUrl has one element at most, so this yields that
                                        // url or "".
                                        for (String url : mQrcodeUrl) {
                                            if (!TextUtils.isEmpty(url)) {
                                                if (!TextUtils.isEmpty(qrcodeSb)) {
                                                    qrcodeSb.append(',');
                                                }
                                                qrcodeSb.append(url);
                                            }
                                        }
                                        mWechatQrcodeImages = qrcodeSb.toString();

                                        // mImages was already checked before the ad upload
                                        // started, so only the qrcode and ad strings are checked
                                        // here.
                                        if (TextUtils.isEmpty(mWechatQrcodeImages) || TextUtils.isEmpty(mAdImages)) {
                                            QToast.showToast("所选图片上传失败");
                                        } else {
                                            if (!TextUtils.isEmpty(mInfoId)) {
                                                if (isPayInfo) {
                                                    editChargeInfo();
                                                } else {
                                                    if (mFrom == 3) {
                                                        if (mFlag == 0) {
                                                            editWelfare();
                                                        } else {
                                                            editInfo();
                                                        }
                                                    } else if (mFrom == 1){
                                                        if (mAdStatus == 1) {
                                                            editUnPaidInfo();
                                                        } else {
                                                            editNoRedUnPaidInfo();
                                                        }
                                                    }
                                                }
                                            } else {
                                                if (method == 0) {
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
                    // No qrcode, so the field is cleared before the photo upload. Publish or edit
                    // then receives null for it.
                    mWechatQrcodeImages = null;
                    Loading.show(mActivity, "图片上传中");
                    HttpHelper.uploadImages(PreferencesUtils.getToken(mActivity), mPhotoPath, new HttpHelper.OnUploadFilesCallback() {
                        @Override
                        public void onUploaded(List<String> urls) {
                            StringBuilder sb = new StringBuilder();
                            for (String url : mPhotoUrl) {
                                if (!TextUtils.isEmpty(url)) {
                                    if (!TextUtils.isEmpty(sb)) {
                                        sb.append(',');
                                    }
                                    sb.append(url);
                                }
                            }
                            for (String url : urls) {
                                if (!TextUtils.isEmpty(url)) {
                                    if (!TextUtils.isEmpty(sb)) {
                                        sb.append(',');
                                    }
                                    sb.append(url);
                                }
                            }
                            mImages = sb.toString();

                            if (mImages.isEmpty()) {
                                QToast.showToast("所选图片上传失败");
                            } else {
                                HttpHelper.uploadImages(PreferencesUtils.getToken(mActivity), mAdPhotoPath, new HttpHelper.OnUploadFilesCallback() {
                                    @Override
                                    public void onUploaded(List<String> urls) {
                                        Loading.hide(mActivity);

                                        StringBuffer adSb = new StringBuffer();
                                        for (String url : mAdPhotoUrl) {
                                            if (!TextUtils.isEmpty(url)) {
                                                if (!TextUtils.isEmpty(adSb)) {
                                                    adSb.append(',');
                                                }
                                                adSb.append(url);
                                            }
                                        }
                                        for (String url : urls) {
                                            if (!TextUtils.isEmpty(url)) {
                                                if (!TextUtils.isEmpty(adSb)) {
                                                    adSb.append(',');
                                                }
                                                adSb.append(url);
                                            }
                                        }
                                        mAdImages = adSb.toString();

                                        // Only the ad string is checked here, because the photo
                                        // string was already checked before this upload began.
                                        if (TextUtils.isEmpty(mAdImages)) {
                                            QToast.showToast("所选图片上传失败");
                                        } else {
                                            if (!TextUtils.isEmpty(mInfoId)) {
                                                if (isPayInfo) {
                                                    editChargeInfo();
                                                } else {
                                                    if (mFrom == 3) {
                                                        if (mFlag == 0) {
                                                            editWelfare();
                                                        } else {
                                                            editInfo();
                                                        }
                                                    } else if (mFrom == 1){
                                                        if (mAdStatus == 1) {
                                                            editUnPaidInfo();
                                                        } else {
                                                            editNoRedUnPaidInfo();
                                                        }
                                                    }
                                                }
                                            } else {
                                                if (method == 0) {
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
                }
            } else {
                // Photos have local files and ads do not, either because the ad option is off or
                // because all ads are remote. The photos go up first.
                if (mQrcodePath.size() > 0) {
                    Loading.show(mActivity, "图片上传中");
                    HttpHelper.uploadImages(PreferencesUtils.getToken(mActivity), mPhotoPath, new HttpHelper.OnUploadFilesCallback() {
                        @Override
                        public void onUploaded(List<String> urls) {
                            // Hidden after the first upload, so the qrcode upload that may follow
                            // runs without the loading dialog.
                            Loading.hide(mActivity);

                            StringBuilder photoSb = new StringBuilder();
                            for (String url : mPhotoUrl) {
                                if (!TextUtils.isEmpty(url)) {
                                    if (!TextUtils.isEmpty(photoSb)) {
                                        photoSb.append(',');
                                    }
                                    photoSb.append(url);
                                }
                            }
                            for (String url : urls) {
                                if (!TextUtils.isEmpty(url)) {
                                    if (!TextUtils.isEmpty(photoSb)) {
                                        photoSb.append(',');
                                    }
                                    photoSb.append(url);
                                }
                            }
                            mImages = photoSb.toString();



                            StringBuilder adSb = new StringBuilder();
                            for (String url : mAdPhotoUrl) {
                                if (!TextUtils.isEmpty(url)) {
                                    if (!TextUtils.isEmpty(adSb)) {
                                        adSb.append(',');
                                    }
                                    adSb.append(url);
                                }
                            }
                            mAdImages = adSb.toString();

                            // Both strings must be non-empty before the qrcode is uploaded.
                            // Otherwise the chain ends with the toast.
                            if (TextUtils.isEmpty(mImages) || TextUtils.isEmpty(mAdImages)) {
                                QToast.showToast("所选图片上传失败，请稍候再试");
                            } else {
                                HttpHelper.uploadImages(PreferencesUtils.getToken(mActivity), mQrcodePath, new HttpHelper.OnUploadFilesCallback() {
                                    @Override
                                    public void onUploaded(List<String> urls) {
                                        StringBuilder qrcodeSb = new StringBuilder();
                                        for (String url : urls) {
                                            if (!TextUtils.isEmpty(url)) {
                                                if (!TextUtils.isEmpty(qrcodeSb)) {
                                                    qrcodeSb.append(',');
                                                }
                                                qrcodeSb.append(url);
                                            }
                                        }
                                        mWechatQrcodeImages = qrcodeSb.toString();

                                        // The qrcode was present as a local path, so an empty
                                        // upload result blocks the submit.
                                        if (TextUtils.isEmpty(mWechatQrcodeImages)) {
                                            QToast.showToast("所选图片上传失败，请稍候再试");
                                        } else {
                                            if (!TextUtils.isEmpty(mInfoId)) {
                                                if (isPayInfo) {
                                                    editChargeInfo();
                                                } else {
                                                    if (mFrom == 3) {
                                                        if (mFlag == 0) {
                                                            editWelfare();
                                                        } else {
                                                            editInfo();
                                                        }
                                                    } else if (mFrom == 1){
                                                        if (mAdStatus == 1) {
                                                            editUnPaidInfo();
                                                        } else {
                                                            editNoRedUnPaidInfo();
                                                        }
                                                    }
                                                }
                                            } else {
                                                if (method == 0) {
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
                } else if (mQrcodeUrl.size() > 0){
                    // Only photos are uploaded. Ads and the qrcode are remote and joined as they
                    // are.
                    Loading.show(mActivity, "图片上传中");
                    HttpHelper.uploadImages(PreferencesUtils.getToken(mActivity), mPhotoPath, new HttpHelper.OnUploadFilesCallback() {
                        @Override
                        public void onUploaded(List<String> urls) {
                            Loading.hide(mActivity);

                            StringBuilder photoSb = new StringBuilder();
                            for (String url : mPhotoUrl) {
                                if (!TextUtils.isEmpty(url)) {
                                    if (!TextUtils.isEmpty(photoSb)) {
                                        photoSb.append(',');
                                    }
                                    photoSb.append(url);
                                }
                            }
                            for (String url : urls) {
                                if (!TextUtils.isEmpty(url)) {
                                    if (!TextUtils.isEmpty(photoSb)) {
                                        photoSb.append(',');
                                    }
                                    photoSb.append(url);
                                }
                            }
                            mImages = photoSb.toString();



                            StringBuilder adSb = new StringBuilder();
                            for (String url : mAdPhotoUrl) {
                                if (!TextUtils.isEmpty(url)) {
                                    if (!TextUtils.isEmpty(adSb)) {
                                        adSb.append(',');
                                    }
                                    adSb.append(url);
                                }
                            }
                            mAdImages = adSb.toString();



                            StringBuilder qrcodeSb = new StringBuilder();
                            for (String url : mQrcodeUrl) {
                                if (!TextUtils.isEmpty(url)) {
                                    if (!TextUtils.isEmpty(qrcodeSb)) {
                                        qrcodeSb.append(',');
                                    }
                                    qrcodeSb.append(url);
                                }
                            }
                            mWechatQrcodeImages = qrcodeSb.toString();

                            // All three strings must be non-empty because a remote qrcode is known
                            // to exist in this branch.
                            if (TextUtils.isEmpty(mAdImages) || TextUtils.isEmpty(mImages) || TextUtils.isEmpty(mWechatQrcodeImages)) {
                                QToast.showToast("所选图片上传失败，请稍候再试");
                            } else {
                                if (!TextUtils.isEmpty(mInfoId)) {
                                    if (isPayInfo) {
                                        editChargeInfo();
                                    } else {
                                        if (mFrom == 3) {
                                            if (mFlag == 0) {
                                                editWelfare();
                                            } else {
                                                editInfo();
                                            }
                                        } else if (mFrom == 1){
                                            if (mAdStatus == 1) {
                                                editUnPaidInfo();
                                            } else {
                                                editNoRedUnPaidInfo();
                                            }
                                        }
                                    }
                                } else {
                                    if (method == 0) {
                                        publishWelfare();
                                    } else {
                                        publish();
                                    }
                                }
                            }
                        }
                    });
                } else {
                    // No qrcode, so the field is cleared and only the photo upload is needed
                    // before submitting.
                    mWechatQrcodeImages = null;
                    Loading.show(mActivity, "图片上传中");
                    HttpHelper.uploadImages(PreferencesUtils.getToken(mActivity), mPhotoPath, new HttpHelper.OnUploadFilesCallback() {
                        @Override
                        public void onUploaded(List<String> urls) {
                            Loading.hide(mActivity);

                            StringBuilder photoSb = new StringBuilder();
                            for (String url : mPhotoUrl) {
                                if (!TextUtils.isEmpty(url)) {
                                    if (!TextUtils.isEmpty(photoSb)) {
                                        photoSb.append(',');
                                    }
                                    photoSb.append(url);
                                }
                            }
                            for (String url : urls) {
                                if (!TextUtils.isEmpty(url)) {
                                    if (!TextUtils.isEmpty(photoSb)) {
                                        photoSb.append(',');
                                    }
                                    photoSb.append(url);
                                }
                            }
                            mImages = photoSb.toString();

                            StringBuilder adSb = new StringBuilder();
                            for (String url : mAdPhotoUrl) {
                                if (!TextUtils.isEmpty(url)) {
                                    if (!TextUtils.isEmpty(adSb)) {
                                        adSb.append(',');
                                    }
                                    adSb.append(url);
                                }
                            }
                            mAdImages = adSb.toString();

                            if (TextUtils.isEmpty(mImages) || TextUtils.isEmpty(mAdImages)) {
                                QToast.showToast("所选图片上传失败，请稍候再试");
                            } else {
                                if (!TextUtils.isEmpty(mInfoId)) {
                                    if (isPayInfo) {
                                        editChargeInfo();
                                    } else {
                                        if (mFrom == 3) {
                                            if (mFlag == 0) {
                                                editWelfare();
                                            } else {
                                                editInfo();
                                            }
                                        } else if (mFrom == 1){
                                            if (mAdStatus == 1) {
                                                editUnPaidInfo();
                                            } else {
                                                editNoRedUnPaidInfo();
                                            }
                                        }
                                    }
                                } else {
                                    if (method == 0) {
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

        // Puts back the single empty entry removed at the start, but only while the list holds
        // fewer than 10 entries, so a full list of 10 gets none. This runs as soon as the upload
        // requests have been issued, not when their callbacks run. The callbacks read the local
        // url and path lists built above, not mPhotoList, so the re-added entry never reaches the
        // joined strings.
        if (mPhotoList.size() < 10) {
            mPhotoList.add("");
        }
    }
}
