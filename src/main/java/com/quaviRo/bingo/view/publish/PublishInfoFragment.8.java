package com.quaviRo.bingo.view.publish;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import cn.dujc.core.bridge.ActivityStackUtil;
import cn.dujc.core.bridge.IEvent;
import cn.dujc.core.ui.BaseFragment;
import cn.dujc.core.util.BitmapUtil;
import com.quaviRo.bingo.common.http.HttpHelper;
import com.quaviRo.bingo.common.http.SingleCallback;
import com.quaviRo.bingo.common.image.ImageHelper;
import com.quaviRo.bingo.common.picker.Level3Picker;
import com.quaviRo.bingo.common.toast.Loading;
import com.quaviRo.bingo.common.toast.QToast;
import com.quaviRo.bingo.entity.ClassfyBean;
import com.quaviRo.bingo.entity.EventPayWechat;
import com.quaviRo.bingo.entity.InfoEditBean;
import com.quaviRo.bingo.entity.PayEntity;
import com.quaviRo.bingo.entity.Result;
import com.quaviRo.bingo.ui.global.pop.PayDialog3;
import com.quaviRo.bingo.ui.mine.publish.MyPublishActivity;
import com.quaviRo.bingo.ui.mine.publish.choosecity.CityBean;
import com.quaviRo.bingo.util.PreferencesUtils;
import com.pelvovio.bingo.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 说明:信息发布
 */
public class PublishInfoFragment extends BaseFragment implements IEvent {
    @BindView(R.id.tv_info_type)
    TextView mTvInfoType;//资讯类别
    @BindView(R.id.tv_should_pay)
    TextView mTvShouldPay;//应付款金额
    private List<String> mPhotoList = new ArrayList<>();
    private List<String> mQrcodeList = new ArrayList<>(); // 微信二维码数组
    private List<ClassfyBean> mClassfyBeans;
    private Level3Picker mLevelPicker;
    private String mImages;
    private String mWechatQrcodeImages; // 微信二维码图片URL
    private String mDomain; // 存储域名用于微信二维码
    private PublishInfoReviewPopupWindow mReviewPopupWindow;
    /**
     * These hold the path of the most recent save in each download step. Only non-empty values are
     * added to the result lists.
     */
    private String mPath;
    private String mQrPath; // 微信二维码保存路径
    private InfoEditBean mDetail;
    private int mFlag;
    /**
     * Static lists filled by the download chain and read by republish. They are recreated at the
     * start of every re-publish.
     */
    private static List<String> sResult;
    private static List<String> sQrcodeResult; // 微信二维码结果列表
    private boolean mIsSelectedAddAd = false;
    private List<String> mAdPhotoList = new ArrayList<>();
    private String mAdImages;
    private static List<String> sAdvResult;
    private String mAdvPath;

    /**
     * 是否包含区级信息
     */
    private boolean provinceOrDistract(List<InfoEditBean.ReleaseAdBean.RegionBean> regionBeanList) {
        for (InfoEditBean.ReleaseAdBean.RegionBean regionBean : regionBeanList) {
            if (regionBean.getMCityList() == null || regionBean.getMCityList().isEmpty()) {
                continue;
            }
            for (InfoEditBean.ReleaseAdBean.RegionBean.MCityListBean mCityListBean : regionBean.getMCityList()) {
                if (mCityListBean.getMDistractList() == null || mCityListBean.getMDistractList().isEmpty()) {
                    continue;
                }
                for (InfoEditBean.ReleaseAdBean.RegionBean.MCityListBean.MDistractListBean mDistractListBean : mCityListBean.getMDistractList()) {
                    if (mDistractListBean.getDistractName() != null) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Flattens the regions into one CityBean per district, each carrying its province and city
     * names. Cities with no district list add nothing. For example, one province with two cities
     * holding 1 and 2 districts yields 3 entries. A null input gives an empty list.
     */
    private List<CityBean> makeArea(List<InfoEditBean.ReleaseAdBean.RegionBean> regionBeanList) {
        List<CityBean> cityBeanList = new ArrayList<>();

        if (regionBeanList != null) {
            for (InfoEditBean.ReleaseAdBean.RegionBean regionBean : regionBeanList) {
                if (regionBean.getMCityList() == null) {
                    continue;
                }
                for (InfoEditBean.ReleaseAdBean.RegionBean.MCityListBean mCityBean : regionBean.getMCityList()) {
                    if (mCityBean.getMDistractList() == null) {
                        continue;
                    }
                    for (InfoEditBean.ReleaseAdBean.RegionBean.MCityListBean.MDistractListBean mDistractBean : mCityBean.getMDistractList()) {
                        CityBean cityBean = new CityBean();
                        cityBean.setProvince(regionBean.getProvinceName());
                        cityBean.setCity(mCityBean.getCityName());
                        cityBean.setDistract(mDistractBean.getDistractName());
                        cityBeanList.add(cityBean);
                    }
                }
            }
        }

        return cityBeanList;
    }

    /**
     * Builds the category label as a path down to the matched id, such as "Top>Sub>Leaf", matching
     * at any of the three levels. It falls back to getC_name() when the category list is not
     * loaded yet, the id is empty, or nothing matches. It is called again once loadAllClass
     * delivers the list.
     */
    private synchronized void compareType() {
        if (mClassfyBeans == null || mDetail == null || TextUtils.isEmpty(mDetail.getC_id())) {
            if (mDetail != null) {
                mTvInfoType.setText(mDetail.getC_name());
            }
            return;
        }

        StringBuilder sbType = new StringBuilder();

        for (ClassfyBean classfyBean : mClassfyBeans) {
            if (mDetail.getC_id().equals(classfyBean.getId())) {
                sbType.append(classfyBean.getCat_name());
                break;
            }
            if (classfyBean.getSub_data() == null) {
                continue;
            }
            for (ClassfyBean.SubDataBean subDataBean : classfyBean.getSub_data()) {
                if (mDetail.getC_id().equals(subDataBean.getId())) {
                    sbType.append(classfyBean.getCat_name()).append('>').append(subDataBean.getCat_name());
                    break;
                }
                if (subDataBean.getThr_data() == null) {
                    continue;
                }
                for (ClassfyBean.ThrDataBean thrDataBean : subDataBean.getThr_data()) {
                    if (mDetail.getC_id().equals(thrDataBean.getId())) {
                        sbType.append(classfyBean.getCat_name()).append('>').append(subDataBean.getCat_name())
                                .append('>').append(thrDataBean.getCat_name());
                        break;
                    }
                }
            }
        }

        if (TextUtils.isEmpty(sbType)) {
            mTvInfoType.setText(mDetail.getC_name());
        } else {
            mTvInfoType.setText(sbType);
        }
    }

    private void loadAllClass() {
        HttpHelper.getApi().classifyAllAjax(PreferencesUtils.getToken(mActivity), "1").enqueue(new SingleCallback<Result<List<ClassfyBean>>>() {
            @Override
            public void onSuccess(Result<List<ClassfyBean>> result) {
                // A null result leaves both the category label and the picker unchanged.
                if (result != null) {
                    mClassfyBeans = result.getData();

                    compareType();

                    // The picker may not exist yet. In that case the list is kept in mClassfyBeans
                    // only.
                    if (mLevelPicker != null) {
                        mLevelPicker.setList(mClassfyBeans);
                    }
                }
            }
        });
    }

    /**
     * Downloads the remote main photos one at a time, each save starting the next fetch, then
     * hands off to downAdvload and finally downloadQrcode, so republish runs once, after all three
     * lists are done. The parameter order here puts the local ad list before the remote one, while
     * downAdvload and downloadQrcode take remote before local, so calls between them must keep
     * each method's own order.
     */
    private void download(Context context, int finalIndex, List<String> remotePhotoList, List<String> localPhotoList,List<String> localAdPhotoList, List<String> remoteAdPhotoList, List<String> remoteQrcodeList, List<String> localQrcodeList) {
        if (finalIndex >= remotePhotoList.size()) {
            downAdvload(context,0,remotePhotoList,localPhotoList,remoteAdPhotoList,localAdPhotoList,remoteQrcodeList,localQrcodeList);
            return;
        }

        String url = remotePhotoList.get(finalIndex);
        ImageHelper.getBitmap2(context, url, new ImageHelper.GetBitmapCallback() {
            @Override
            public void onGetBitmap(Bitmap bitmap) {
                Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
                // getExternalCacheDir returns null when shared storage is unavailable, so the
                // internal cache dir is used instead.
                File dir = context.getExternalCacheDir();
                if (dir == null) {
                    dir = context.getCacheDir();
                }
                File imgFile = new File(dir, System.currentTimeMillis() + ".jpg");
                mPath = BitmapUtil.saveBitmapToFile(context, bitmap, "com.pelvovio.bingo.file_provider", imgFile, compressFormat, 80, false);

                // An empty path means no file was written. The same index is fetched again instead
                // of being skipped, so sResult only ever holds saved files, in the same order as
                // remotePhotoList.
                if (TextUtils.isEmpty(mPath)) {
                    download(context, finalIndex, remotePhotoList, localPhotoList, localAdPhotoList,  remoteAdPhotoList, remoteQrcodeList, localQrcodeList);
                    return;
                }

                sResult.add(mPath);
                download(context, finalIndex + 1, remotePhotoList, localPhotoList,  localAdPhotoList, remoteAdPhotoList, remoteQrcodeList, localQrcodeList);
            }
        });
    }

    private void downAdvload(Context context, int finalIndex,
                             List<String> remotePhotoList, List<String> localPhotoList ,List<String> remoteAdPhotoList,
                             List<String> localAdPhotoList, List<String> remoteQrcodeList,
                             List<String> localQrcodeList){
        if (finalIndex>=remoteAdPhotoList.size()){
            downloadQrcode(context,0,remotePhotoList,localPhotoList,remoteAdPhotoList,localAdPhotoList,remoteQrcodeList,localQrcodeList);
            return;
        }

        String url = remoteAdPhotoList.get(finalIndex);

        ImageHelper.getBitmap2(context, url, new ImageHelper.GetBitmapCallback() {
            @Override
            public void onGetBitmap(Bitmap bitmap) {
                Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
                File dir = context.getExternalCacheDir();
                if (dir == null) {
                    dir = context.getCacheDir();
                }
                File imgFile = new File(dir, System.currentTimeMillis() + ".jpg");
                mAdvPath = BitmapUtil.saveBitmapToFile(context, bitmap,
                        "com.pelvovio.bingo.file_provider", imgFile, compressFormat, 80, false);

                if (TextUtils.isEmpty(mAdvPath)) {
                    downAdvload(context, finalIndex, remotePhotoList, localPhotoList, remoteAdPhotoList, localAdPhotoList, remoteQrcodeList, localQrcodeList);
                    return;
                }

                sAdvResult.add(mAdvPath);
                downAdvload(context, finalIndex + 1, remotePhotoList, localPhotoList, remoteAdPhotoList, localAdPhotoList, remoteQrcodeList, localQrcodeList);
            }
        });
    }

    private void downloadQrcode(Context context, int finalIndex, List<String> remotePhotoList, List<String> localPhotoList,
                                List<String> remoteAdPhotoList, List<String> localAdPhotoList, List<String> remoteQrcodeList, List<String> localQrcodeList) {
        if (finalIndex >= remoteQrcodeList.size()) {
            // 所有二维码下载完成，调用republish方法
            republish(localPhotoList,localAdPhotoList,localQrcodeList);
            return;
        }

        String url = remoteQrcodeList.get(finalIndex);
        ImageHelper.getBitmap2(context, url, new ImageHelper.GetBitmapCallback() {
            @Override
            public void onGetBitmap(Bitmap bitmap) {
                Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
                File dir = context.getExternalCacheDir();
                if (dir == null) {
                    dir = context.getCacheDir();
                }
                File imgFile = new File(dir, System.currentTimeMillis() + ".jpg");
                mQrPath = BitmapUtil.saveBitmapToFile(context, bitmap, "com.pelvovio.bingo.file_provider", imgFile, compressFormat, 80, false);

                if (TextUtils.isEmpty(mQrPath)) {
                    downloadQrcode(context, finalIndex, remotePhotoList, localPhotoList, remoteAdPhotoList, localAdPhotoList, remoteQrcodeList, localQrcodeList);
                    return;
                }

                sQrcodeResult.add(mQrPath);
                downloadQrcode(context, finalIndex + 1, remotePhotoList, localPhotoList, remoteAdPhotoList, localAdPhotoList, remoteQrcodeList, localQrcodeList);
            }
        });
    }

    /**
     * Splits every image list into local paths and http URLs. The URLs are downloaded to local
     * files first, because republish uploads only local files.
     */
    private void rePublishUploadAllImage() {
        // 分别收集本地图片和远程图片
        List<String> localPhotos = new ArrayList<>();
        List<String> remotePhotos = new ArrayList<>();
        List<String> localAdPhotos = new ArrayList<>();
        List<String> remoteAdPhotos = new ArrayList<>();
        List<String> localQrcodePaths = new ArrayList<>();
        List<String> remoteQrcodePaths = new ArrayList<>();

        // 处理普通图片
        for (String path : mPhotoList) {
            if (TextUtils.isEmpty(path)) continue;

            // A URL is kept only when the detail has a domain. Without one it is dropped, so it
            // neither gets downloaded nor counts toward the photo check in republish.
            if (path.startsWith("http")) {
                if (mDetail != null && !TextUtils.isEmpty(mDetail.getDomain())) {
                    remotePhotos.add(path);
                }
            } else {
                localPhotos.add(path);
            }
        }

        // 处理广告图片
        if (mIsSelectedAddAd) {
            for (String path : mAdPhotoList) {
                if (TextUtils.isEmpty(path)) continue;

                if (path.startsWith("http")) {
                    if (mDetail != null && !TextUtils.isEmpty(mDetail.getDomain())) {
                        remoteAdPhotos.add(path);
                    }
                } else {
                    localAdPhotos.add(path);
                }
            }
        }

        // 处理微信二维码
        if (mQrcodeList.size() > 0) {
            // Only the first QR code entry is used. Its URL is checked against mDomain, not the
            // detail's domain.
            String qrcodePath = mQrcodeList.get(0);
            if (!TextUtils.isEmpty(qrcodePath)) {
                if (qrcodePath.startsWith("http")) {
                    if (mDetail != null && !TextUtils.isEmpty(mDomain)) {
                        remoteQrcodePaths.add(qrcodePath);
                    }
                } else {
                    localQrcodePaths.add(qrcodePath);
                }
            }
        }
// 初始化结果列表
        sResult = new ArrayList<>(remotePhotos.size());
        sAdvResult = new ArrayList<>(remoteAdPhotos.size());
        sQrcodeResult = new ArrayList<>(remoteQrcodePaths.size());

        // 开始下载图片，会自动合并所有图片后调用republish
        download(mActivity, 0, remotePhotos, localPhotos,localAdPhotos,remoteAdPhotos,remoteQrcodePaths, localQrcodePaths);
    }

    /**
     * Needs at least one main photo, local or downloaded, and at least one ad photo when an ad is
     * selected. Uploads then run one after another: main photos, then QR codes, then ad photos,
     * and publish() runs only after the last of these.
     */
    private void republish(List<String> localPhotoList,List<String> localAdPhotoList, List<String> qrcodeList) {
        // 检查是否已选图片
        if (localPhotoList.isEmpty() && sResult.isEmpty()) {
            QToast.showToast("请选择图片");
            return;
        }

        if (mIsSelectedAddAd) {
            if (localAdPhotoList.isEmpty() && sAdvResult.isEmpty()) {
                QToast.showToast("请选择广告图片");
                return;
            }
        }

        // 将下载的图片结果添加到localPhotoList中
        localPhotoList.addAll(localPhotoList.size(), sResult);
        localAdPhotoList.addAll(localAdPhotoList.size(),sAdvResult);
        qrcodeList.addAll(qrcodeList.size(), sQrcodeResult);  // 添加微信二维码

        // 显示上传中提示
        Loading.show(mActivity, "图片上传中");
        
        HttpHelper.uploadImages(PreferencesUtils.getToken(mActivity), localPhotoList, new HttpHelper.OnUploadFilesCallback() {
            @Override
            public void onUploaded(List<String> remoteFilesUrl) {
                // 处理主图片URL
                StringBuilder sbRemoteFiles = new StringBuilder();
                // Joins the returned URLs with commas and skips empty entries. For example, ["a",
                // "", "b"] becomes "a,b". An empty result is treated as a failed upload.
                for (String path : remoteFilesUrl) {
                    if (TextUtils.isEmpty(path)) continue;

                    if (!TextUtils.isEmpty(sbRemoteFiles)) {
                        sbRemoteFiles.append(',');
                    }
                    sbRemoteFiles.append(path);
                }


                mImages = sbRemoteFiles.toString();

                // 如果主图片上传成功，继续上传微信二维码
                if (!TextUtils.isEmpty(mImages)) {
                    if (qrcodeList.size() > 0) {
                        HttpHelper.uploadImages(PreferencesUtils.getToken(mActivity), qrcodeList, new HttpHelper.OnUploadFilesCallback() {
                            @Override
                            public void onUploaded(List<String> qrcodeUrls) {
                                // 处理微信二维码URL
                                StringBuilder sbQrcodeFiles = new StringBuilder();
                                for (String path : qrcodeUrls) {
                                    if (TextUtils.isEmpty(path)) continue;

                                    if (!TextUtils.isEmpty(sbQrcodeFiles)) {
                                        sbQrcodeFiles.append(',');
                                    }
                                    sbQrcodeFiles.append(path);
                                }

                                mWechatQrcodeImages = sbQrcodeFiles.toString();

                                // 继续上传广告图片
                                if (localAdPhotoList.isEmpty()) {
                                    publish();
                                } else {
                                    HttpHelper.uploadImages(PreferencesUtils.getToken(mActivity), localAdPhotoList, new HttpHelper.OnUploadFilesCallback() {
                                        @Override
                                        public void onUploaded(List<String> remoteAdFilesUrl) {
                                            // 关闭上传中提示
                                            Loading.hide(mActivity);

                                            StringBuilder sb = new StringBuilder();
                                            for (String path : remoteAdFilesUrl) {
                                                if (TextUtils.isEmpty(path)) continue;

                                                if (!TextUtils.isEmpty(sb)) {
                                                    sb.append(',');
                                                }
                                                sb.append(path);
                                            }
                                            mAdImages = sb.toString();

                                            // 检查广告图片是否上传成功
                                            if (mIsSelectedAddAd) {
                                                if (!TextUtils.isEmpty(mAdImages)) {
                                                    publish();
                                                } else {
                                                    // 广告图片上传失败，提示用户
                                                    QToast.showToast("所选图片上传失败，请稍候再试");
                                                }
                                            } else {
                                                // 未选择广告，继续后续流程
                                                publish();
                                            }
                                        }
                                    });
                                }
                            }
                        });
                    } else {
                        // 没有微信二维码，设置为null
                        mWechatQrcodeImages = null;
                        
                        // 继续上传广告图片
                        if (localAdPhotoList.isEmpty()) {
                            publish();
                        } else {
                            HttpHelper.uploadImages(PreferencesUtils.getToken(mActivity), localAdPhotoList, new HttpHelper.OnUploadFilesCallback() {
                                @Override
                                public void onUploaded(List<String> remoteAdFilesUrl) {
                                    // 关闭上传中提示
                                    Loading.hide(mActivity);

                                    StringBuilder sb = new StringBuilder();
                                    for (String path : remoteAdFilesUrl) {
                                        if (TextUtils.isEmpty(path)) continue;

                                        if (!TextUtils.isEmpty(sb)) {
                                            sb.append(',');
                                        }
                                        sb.append(path);
                                    }
                                    mAdImages = sb.toString();

                                    // 检查广告图片是否上传成功
                                    if (mIsSelectedAddAd) {
                                        if (!TextUtils.isEmpty(mAdImages)) {
                                            publish();
                                        } else {
                                            // 广告图片上传失败，提示用户
                                            QToast.showToast("所选图片上传失败，请稍候再试");
                                        }
                                    } else {
                                        // 未选择广告，继续后续流程
                                        publish();
                                    }
                                }
                            });
                        }
                    }
                } else {
                    // 主图片上传失败，提示用户
                    QToast.showToast("所选图片上传失败，请稍候再试");
                }
            }
        });
    }

    private void payCheck(String orderNo, String otype) {
        // The "1927" passed here is the same code that onMyEvent checks, so a WeChat payment
        // result from this dialog is handled there.
        PayDialog3 dialog=new PayDialog3(mActivity,"1927");

        dialog.setCloseCallBack(new PayDialog3.CloseCallback() {
            @Override
            public void onClose(String msg) {
                // otype "2" opens MyPublishActivity with "4" and "1" opens it with "3". Any other
                // value only finishes the activity. Closing the dialog and a successful payment
                // lead to the same screen.
                if ("2".equals(otype)) {
                    starter().with(MyPublishActivity.EXTRA_OTYPE, "4").go(MyPublishActivity.class);
                } else if ("1".equals(otype)) {
                    starter().with(MyPublishActivity.EXTRA_OTYPE, "3").go(MyPublishActivity.class);
                }


                mActivity.finish();
            }
        }).setCallback(new PayDialog3.Callback(){
            @Override
            public void onPaySuccess(Result<PayEntity> results) {
                QToast.showToast("发布成功");
                if ("2".equals(otype)) {
                    starter().with(MyPublishActivity.EXTRA_OTYPE, "4").go(MyPublishActivity.class);
                } else if ("1".equals(otype)) {
                    starter().with(MyPublishActivity.EXTRA_OTYPE, "3").go(MyPublishActivity.class);
                }


                mActivity.finish();

            }

            @Override
            public void onFailure(Result<PayEntity> results) {

            }

        }).show(orderNo);
    }

    public boolean isShowPopup() {
        return mReviewPopupWindow != null && mReviewPopupWindow.isShowing();
    }

    public void dismissPopup() {
        if (mReviewPopupWindow != null && mReviewPopupWindow.isShowing()) {
            mReviewPopupWindow.dismiss();
        }
    }

    // 处理webview返回的方法
    public boolean isWebViewShowing() {
        return mReviewPopupWindow != null && mReviewPopupWindow.isWebViewShow();
    }

    /**
     * Acts only while the popup is showing. isWebViewShowing checks the web view state and does
     * not check whether the popup is showing.
     */
    public void webViewGoBack() {
        if (mReviewPopupWindow != null && mReviewPopupWindow.isShowing()) {
            mReviewPopupWindow.webViewGoBack();
        }
    }

    @Override
    public void onMyEvent(int eventType, Object data) {
        if (data instanceof EventPayWechat) {
            // Comparing the text form is the same as eventType == 1927.
            if (("" + eventType).equals("1927")) {
                // The toast appears only when the code is 0, but the navigation and finish below
                // always run for this event.
                if(((EventPayWechat) data).getCode()==0){
                    QToast.showToast("发布成功");
                }
                // mFlag 2 opens MyPublishActivity with "4" and mFlag 3 opens it with "3". Any
                // other flag only finishes the activity.
                if (mFlag == 2) {
                    starter().with(MyPublishActivity.EXTRA_OTYPE, "4").go(MyPublishActivity.class);
                } else if (mFlag == 3) {
                    starter().with(MyPublishActivity.EXTRA_OTYPE, "3").go(MyPublishActivity.class);
                }


                mActivity.finish();
            }
        }
        // Only when mFlag is 2, event 1411 sends event 1338 carrying the amount shown in
        // mTvShouldPay.
        if (mFlag == 2) {
            if (eventType == 1411) {
                ActivityStackUtil.getInstance().sendEvent(1338, mTvShouldPay.getText().toString(), (byte) 2);
            }
        }
    }

    @Override
    public int getViewId() {
        return R.layout.fragment_publish_info;
    }

    public interface OnCheckSuccessListener {
        public void onCheckSucess();
    }
}
