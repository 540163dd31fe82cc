package com.quaviRo.bingo.view.publish;
import android.app.Activity;
import android.text.TextUtils;
import cn.dujc.core.bridge.IEvent;
import cn.dujc.core.ui.BaseFragment;
import com.quaviRo.bingo.common.http.HttpHelper;
import com.quaviRo.bingo.common.http.SingleCallback;
import com.quaviRo.bingo.common.toast.Loading;
import com.quaviRo.bingo.common.toast.QToast;
import com.quaviRo.bingo.entity.InfoPayBean;
import com.quaviRo.bingo.entity.MyPublishDetailBean;
import com.quaviRo.bingo.entity.Result;
import com.quaviRo.bingo.ui.mine.publish.MyPublishActivity;
import com.quaviRo.bingo.util.PreferencesUtils;
import com.quaviRo.bingo.util.RangersAppUtils;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds the form state for publishing and editing entries and sends it to the server. mFlag picks
 * the endpoint: 2 is without an ad, 3 is with an ad, and 5 is charge-view (publish only).
 */
public class PublishInfoFragment extends BaseFragment implements IEvent {

    private List<String> mPhotoList = new ArrayList<>();
    private List<String> mQrcodeList = new ArrayList<>();

    /**
     * These defaults are sent as they are when never changed: is_object "1", contact_period "1",
     * collect_user "1", file_type "1".
     */
    private String mIsObject = "1";
    private String mCId;
    private int mFlag;
    private String mInfoId;
    /**
     * When no age or sex is chosen, age_label is sent as "0" and sex as an empty string.
     */
    private String mAge="0";//年龄
    private String mSex="";//性别
    private String mTitle;//标题
    private String mContent;//内容
    private String mImages;//图片

    private String mIsAd;//是否是广告
    private String mAdTitle;//广告标题
    private String mAdImages;//广告图片
    private String mAdLineDetail;//商店链接


    /**
     * is_random and ad_status both default to 1, and bounty_status defaults to 0. All three are
     * sent as numbers, not strings.
     */
    private int mIsRandom = 1;//是否是随机粉丝
    private int mAdStatus = 1;//推广状态
    private String mAdUnitPrice;//推广单价
    private String mAdTotalPrice;//推广总价
    private String mAdHotHit;//推广点击次数
    private String mLatLng;//区域坐标
    private String mProvince;//省份
    private String mCity;//城市
    private String mDistrice;//地区

    private String mContactPeriod = "1";
    private String mContactPhone = null;
    private String mWechatQrcodeImages;//微信二维码图片
    private String mCollectUser = "1";


    private List<String> mAdPhotoList = new ArrayList<>();

    /**
     * This stays null until set, and the "region" key is still put with a null value.
     */
    private ProvinceBean[] mProvinceBeans=null;
    private int mBountyStatus=0;//悬赏状态
    private String mBountyUnit;//悬赏单价
    private String mBountyTotalPrice;//悬赏总价
    private String mBountyNum;//悬赏数量
    /**
     * This is called only after a successful preview request. If it is null, a successful preview
     * has no visible effect.
     */
    private OnCheckSuccessListener mOnCheckSuccessListener;//回调监听
    private String mBtnPreview;//点击预览
    private String mChargeContent;//获取的付费的内容
    private String mInfoPayNum;//查看次数
    private String mInfoPaySinglePrice;//单次价格
    private List<InfoPayBean.ImgArrBean> mFileImages=new ArrayList<>();
    private List<InfoPayBean.FileArrBean> mFileNames=new ArrayList<>();
    private String mFileType="1";
    private String mFileUrl;//文件链接
    private String mFilePassword;//文件密码


    /**
     * 编辑未付款的信息(包括广告和非广告)
     */

    private void editNoRedUnPaidInfo() {
        // This builds the same keys as publish, plus "id", minus the promotion price, random-fan
        // and charge-view fields.
        Map<String, Object> map = new HashMap<>();
        map.put("token", PreferencesUtils.getToken(mActivity));
        map.put("id", mInfoId);
        map.put("c_id", mCId);
        map.put("title", mTitle);
        map.put("content", mContent);
        map.put("img", mImages);
        map.put("ad_status", mAdStatus);
        /**悬赏状态**/
        map.put("bounty_status", mBountyStatus);
        map.put("bounty_unit", mBountyUnit);
        map.put("bounty_num", mBountyNum);
        map.put("bounty_total_price", mBountyTotalPrice);

        map.put("is_ad", mIsAd);
        map.put("ad_title", mAdTitle);
        map.put("store_link", mAdLineDetail);
        map.put("ad_img", mAdImages);
        map.put("is_object", mIsObject);

        // The region array goes into the map whole, so its serialized form depends on uploadJson.
        map.put("region", mProvinceBeans);
        map.put("sex", mSex);
        map.put("age_label", mAge);
        map.put("province", mProvince);
        map.put("city", mCity);
        map.put("district", mDistrice);
        map.put("coordinate", mLatLng);
        /*预览or发布*/
        map.put("opt", mBtnPreview);

        // The contact keys go only into the flag 3 request. The flag 2 request leaves them out
        // entirely rather than sending null.
        if (mFlag == 3) {//加了广告的编辑
            map.put("contact_phone", mContactPhone);
            map.put("wechat_qrcode", mWechatQrcodeImages);
            map.put("contact_period", mContactPeriod);
            map.put("collect_user", mCollectUser);
        }

        // Only flags 2 and 3 send a request. With any other flag the map is built but nothing goes
        // out and no callback runs.
        if (mFlag == 2) {//没加广告的编辑
            HttpHelper.getApi().ReleaseEditmoresimple(HttpHelper.uploadJson(map)).enqueue(new SingleCallback<Result<MyPublishDetailBean>>() {
                @Override
                public void onSuccess(Result<MyPublishDetailBean> result) {
                    // A non-empty mBtnPreview means this is a preview. It only notifies the
                    // listener, with no payment, navigation or finish. Null or empty means a real
                    // submit.
                    if (!TextUtils.isEmpty(mBtnPreview)){
                        if (mOnCheckSuccessListener!=null){
                            mOnCheckSuccessListener.onCheckSucess();
                        }
                    }else {
                        // The order code and otype from the response go to the payment check
                        // instead of closing the screen.
                        payCheck(result.getData().getOrders_code(), result.getData().getOtype());
                    }
                }

                @Override
                public void onFailure(String code, String message, Result<MyPublishDetailBean> result) {
                    // On failure, each image list gets back one blank entry if it is below its
                    // cap: 3 ad images, 10 photos, 1 QR code. The contains check stops a second
                    // blank being added, and a full list gets none.
                    if (mAdPhotoList.size() < 3 && !mAdPhotoList.contains("")) {
                        mAdPhotoList.add("");
                    }
                    if (mPhotoList.size() < 10 && !mPhotoList.contains("")) {
                        mPhotoList.add("");
                    }
                    // The QR list's cap is 1, so it only gets the blank when it is completely
                    // empty.
                    if (mQrcodeList.size() < 1 && !mQrcodeList.contains("")) {
                        mQrcodeList.add("");
                    }
                    super.onFailure(code, message, result);
                }
            });
        } else if (mFlag == 3) {//有广告的编辑
            HttpHelper.getApi().editAd(HttpHelper.uploadJson(map)).enqueue(new SingleCallback<Result<MyPublishDetailBean>>() {
                @Override
                public void onSuccess(Result<MyPublishDetailBean> result) {
                    if (!TextUtils.isEmpty(mBtnPreview)){
                        if (mOnCheckSuccessListener!=null){
                            mOnCheckSuccessListener.onCheckSucess();
                        }
                    }else {
                        String otype = result.getData().getOtype();
                        QToast.showToast("发布成功");
                        // An otype of "2" opens the list with "4", and "1" opens it with "3". Any
                        // other otype opens nothing, but the activity still finishes.
                        if ("2".equals(otype)) {
                            starter().with(MyPublishActivity.EXTRA_OTYPE, "4").go(MyPublishActivity.class);
                        } else if ("1".equals(otype)) {
                            starter().with(MyPublishActivity.EXTRA_OTYPE,"3").go(MyPublishActivity.class);
                        }
                        // The activity finishes after the list screen is started, so this form is
                        // not left on the back stack.
                        mActivity.finish();
                    }
                }

                @Override
                public void onFailure(String code, String message, Result<MyPublishDetailBean> result) {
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
    }

    /*编辑福利资讯*/
    private void editWelfare() {
        // The arguments are positional, so their order must match the API method's parameter
        // order. Only these six values plus the token are sent.
        HttpHelper.getApi().editwelfare(PreferencesUtils.getToken(mActivity), mInfoId, mCId, mTitle, mContent,
                mImages, mLatLng).enqueue(new SingleCallback<Result<MyPublishDetailBean>>() {
            @Override
            public void onSuccess(Result<MyPublishDetailBean> result) {
                // There is no preview branch here. Success always reports RESULT_OK and closes the
                // screen.
                QToast.showToast("修改成功");

                // RESULT_OK tells the calling screen the entry was changed.
                mActivity.setResult(Activity.RESULT_OK);
                mActivity.finish();
            }

            @Override
            public void onFailure(String code, String message, Result<MyPublishDetailBean> result) {
                // Only the ad image list gets its blank entry back here. The photo and QR lists
                // are left as they are.
                if (mAdPhotoList.size() < 3 && !mAdPhotoList.contains("")) {
                    mAdPhotoList.add("");
                }
                super.onFailure(code, message, result);
            }
        });
    }

    /**
     * 修改信息
     */

    private void editInfo() {
        // This request always carries the contact fields, whatever mFlag is, and sends no
        // ad_status or bounty fields.
        Map<String, Object> map = new HashMap<>();
        map.put("token", PreferencesUtils.getToken(mActivity));
        map.put("id", mInfoId);
        map.put("c_id", mCId);
        map.put("title", mTitle);
        map.put("content", mContent);
        map.put("img", mImages);

        map.put("is_ad", mIsAd);
        map.put("ad_title", mAdTitle);
        map.put("store_link", mAdLineDetail);
        map.put("ad_img", mAdImages);
        map.put("is_object", mIsObject);

        map.put("region", mProvinceBeans);
        map.put("sex", mSex);
        map.put("age_label", mAge);
        map.put("province", mProvince);
        map.put("city", mCity);
        map.put("district", mDistrice);
        map.put("coordinate", mLatLng);

        // These contact keys are sent even when their values are null. mContactPhone starts as
        // null.
        map.put("contact_phone", mContactPhone);
        map.put("wechat_qrcode", mWechatQrcodeImages);
        map.put("contact_period", mContactPeriod);
        map.put("collect_user", mCollectUser);
        /*预览or发布*/
        map.put("opt", mBtnPreview);
        HttpHelper.getApi().withAdReleaseEdit(HttpHelper.uploadJson(map)).enqueue(new SingleCallback<Result<Object>>() {
            @Override
            public void onSuccess(Result<Object> result) {
                if (!TextUtils.isEmpty(mBtnPreview)){
                    if (mOnCheckSuccessListener!=null){
                        mOnCheckSuccessListener.onCheckSucess();
                    }
                }else {
                    QToast.showToast("修改成功");
                    mActivity.setResult(Activity.RESULT_OK);
                    mActivity.finish();
                }
            }

            @Override
            public void onFailure(String code, String message, Result<Object> result) {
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

    /*修改付费查看的信息*/
    private void editChargeInfo(){
        Map<String, Object> map = new HashMap<>();
        map.put("token", PreferencesUtils.getToken(mActivity));
        map.put("id", mInfoId);
        map.put("c_id", mCId);
        map.put("title", mTitle);
        map.put("content", mContent);
        map.put("img", mImages);

        map.put("is_ad", mIsAd);
        map.put("ad_title", mAdTitle);
        map.put("store_link", mAdLineDetail);
        map.put("ad_img", mAdImages);
        map.put("is_object", mIsObject);

        map.put("region", mProvinceBeans);
        map.put("sex", mSex);
        map.put("age_label", mAge);
        map.put("province", mProvince);
        map.put("city", mCity);
        map.put("district", mDistrice);
        map.put("coordinate", mLatLng);

        map.put("contact_phone", mContactPhone);
        map.put("wechat_qrcode", mWechatQrcodeImages);
        map.put("contact_period", mContactPeriod);
        map.put("collect_user", mCollectUser);

        /*付费查看字段*/
        map.put("charge_content", mChargeContent);
        map.put("num", mInfoPayNum);
        map.put("price", mInfoPaySinglePrice);
        map.put("file_type", mFileType);
        map.put("file_url", mFileUrl);
        map.put("file_password", mFilePassword);
        // The lists themselves go into the map, so their current contents at call time are what
        // gets serialized.
        map.put("img_arr", mFileImages);
        map.put("file_arr", mFileNames);
        /*预览or修改*/
        map.put("opt", mBtnPreview);

        HttpHelper.getApi().editcharge(HttpHelper.uploadJson(map)).enqueue(new SingleCallback<Result<MyPublishDetailBean>>() {
            @Override
            public void onSuccess(Result<MyPublishDetailBean> result) {
                if (!TextUtils.isEmpty(mBtnPreview)){
                    if (mOnCheckSuccessListener!=null){
                        mOnCheckSuccessListener.onCheckSucess();
                    }
                }else {
                    QToast.showToast("修改成功");
                    mActivity.setResult(Activity.RESULT_OK);
                    mActivity.finish();
                }
            }

            @Override
            public void onFailure(String code, String message, Result<MyPublishDetailBean> result) {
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
     * 发布信息
     */

    private void publish() {
        // Loading is shown here and hidden in both callbacks of flags 2, 3 and 5. The edit methods
        // never show it.
        Loading.show(mActivity);
        Map<String, Object> map = new HashMap<>();
        map.put("token", PreferencesUtils.getToken(mActivity));
        // A new entry has no "id" key. The edit methods send mInfoId under "id" to target an
        // existing entry.
        map.put("c_id", mCId);
        map.put("title", mTitle);
        map.put("content", mContent);
        map.put("img", mImages);

        // The promotion price and random-fan fields are sent only when publishing. None of the
        // edit methods include them.
        map.put("ad_status", mAdStatus);
        map.put("is_random", mIsRandom);
        map.put("ad_hot_hit", mAdHotHit);
        map.put("ad_unit_price", mAdUnitPrice);
        map.put("ad_total_price", mAdTotalPrice);

        /**悬赏状态**/
        map.put("bounty_status", mBountyStatus);
        map.put("bounty_unit", mBountyUnit);
        map.put("bounty_num", mBountyNum);
        map.put("bounty_total_price", mBountyTotalPrice);

        map.put("is_ad", mIsAd);
        map.put("ad_title", mAdTitle);
        map.put("store_link", mAdLineDetail);
        map.put("ad_img", mAdImages);
        map.put("is_object", mIsObject);

        map.put("region", mProvinceBeans);
        map.put("sex", mSex);
        map.put("age_label", mAge);
        map.put("province", mProvince);
        map.put("city", mCity);
        map.put("district", mDistrice);
        map.put("coordinate", mLatLng);

        /*付费查看字段*/
        map.put("charge_content", mChargeContent);
        map.put("num", mInfoPayNum);
        map.put("price", mInfoPaySinglePrice);
        map.put("file_type", mFileType);
        map.put("file_url", mFileUrl);
        map.put("file_password", mFilePassword);
        map.put("img_arr", mFileImages);
        map.put("file_arr", mFileNames);
        /*预览or发布*/
        map.put("opt", mBtnPreview);

        if (mFlag == 3) {
            map.put("contact_phone", mContactPhone);
            map.put("wechat_qrcode", mWechatQrcodeImages);
            map.put("contact_period", mContactPeriod);
            map.put("collect_user", mCollectUser);
        }
        if (mFlag == 2) {//未加广告的发布
            HttpHelper.getApi().withAdAddsimple(HttpHelper.uploadJson(map)).enqueue(new SingleCallback<Result<MyPublishDetailBean>>() {
                @Override
                public void onSuccess(Result<MyPublishDetailBean> result) {
                    // Flag 2 records the publish event before the preview check, so previews are
                    // counted too. Flags 3 and 5 record it only on a real publish.
                    RangersAppUtils.publishEvent(mActivity);
                    Loading.hide(mActivity);//成功后移除动画
                    if (!TextUtils.isEmpty(mBtnPreview)){
                        if (mOnCheckSuccessListener!=null){
                            mOnCheckSuccessListener.onCheckSucess();
                        }
                    }else {
                        payCheck(result.getData().getOrders_code(), result.getData().getOtype());
                    }
                }

                @Override
                public void onFailure(String code, String message, Result<MyPublishDetailBean> result) {
                    Loading.hide(mActivity);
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
        } else if (mFlag == 3) {//加了广告的发布
            HttpHelper.getApi().addAd(HttpHelper.uploadJson(map)).enqueue(new SingleCallback<Result<MyPublishDetailBean>>() {
                @Override
                public void onSuccess(Result<MyPublishDetailBean> result) {
                    Loading.hide(mActivity);
                    if (!TextUtils.isEmpty(mBtnPreview)){
                        if (mOnCheckSuccessListener!=null){
                            mOnCheckSuccessListener.onCheckSucess();
                        }
                    }else {
                        String otype = result.getData().getOtype();
                        RangersAppUtils.publishEvent(mActivity);
                        QToast.showToast("发布成功");
                        if ("2".equals(otype)) {
                            starter().with(MyPublishActivity.EXTRA_OTYPE, "4").go(MyPublishActivity.class);
                        } else if ("1".equals(otype)) {
                            starter().with(MyPublishActivity.EXTRA_OTYPE,"3").go(MyPublishActivity.class);
                        }
                        mActivity.finish();
                    }
                }

                @Override
                public void onFailure(String code, String message, Result<MyPublishDetailBean> result) {
                    Loading.hide(mActivity);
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
        }else if (mFlag==5){//发布付费查看
            HttpHelper.getApi().addCharge(HttpHelper.uploadJson(map)).enqueue(new SingleCallback<Result<MyPublishDetailBean>>() {
                @Override
                public void onSuccess(Result<MyPublishDetailBean> result) {
                    Loading.hide(mActivity);
                    if (!TextUtils.isEmpty(mBtnPreview)){
                        if (mOnCheckSuccessListener!=null){
                            mOnCheckSuccessListener.onCheckSucess();
                        }
                    }else {
                        String otype = result.getData().getOtype();
                        RangersAppUtils.publishEvent(mActivity);
                        QToast.showToast("发布成功");
                        // For charge-view the server's otype is passed straight through, unlike
                        // the "1"/"2" mapping used for flag 3.
                        starter().with(MyPublishActivity.EXTRA_OTYPE,otype).go(MyPublishActivity.class);
                        mActivity.finish();
                    }
                }

                @Override
                public void onFailure(String code, String message, Result<MyPublishDetailBean> result) {
                    Loading.hide(mActivity);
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
    }

}
