/*
 * Runs a form for creating, editing or republishing an info post and sends it to the server.
 * initBasic reads the arguments, builds the image grids and loads the category tree; when an id is
 * given, loadData copies the saved entry back into the form fields and flags. Images are picked in
 * three steps: a permission request, then onGranted starting the picker, then onActivityResult
 * appending the local paths to the content, ad or QR list. The host calls publishOrder or
 * goToReview. publishOrder validates with checkField; then uploadIsAdImage or uploadNoAdImage
 * upload the local files and choose an edit or publish call, while a republish downloads the
 * server images, uploads everything again and ends in publish. The m-prefixed fields are shared
 * state: click handlers, pickers and loadData write them and the request builders read them, so
 * they must be filled before any send method runs.
 */
package com.quaviRo.bingo.view.publish;
import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import cn.dujc.core.adapter.BaseQuickAdapter;
import cn.dujc.core.bridge.ActivityStackUtil;
import cn.dujc.core.bridge.IEvent;
import cn.dujc.core.impls.TextWatcherImpl;
import cn.dujc.core.ui.BaseFragment;
import cn.dujc.core.util.BitmapUtil;
import cn.dujc.core.util.KeyboardAssistant;
import cn.dujc.core.util.Numbers;
import cn.dujc.core.util.StringUtil;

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
import com.quaviRo.bingo.entity.ConfigBean;
import com.quaviRo.bingo.entity.ContactTimeBean;
import com.quaviRo.bingo.entity.EventPayWechat;
import com.quaviRo.bingo.entity.InfoDetailBean;
import com.quaviRo.bingo.entity.InfoEditBean;
import com.quaviRo.bingo.entity.InfoPayBean;
import com.quaviRo.bingo.entity.MyPublishDetailBean;
import com.quaviRo.bingo.entity.PayEntity;
import com.quaviRo.bingo.entity.PublishTypeBean;
import com.quaviRo.bingo.entity.Result;
import com.quaviRo.bingo.ui.global.AgreementListActivity;
import com.quaviRo.bingo.ui.global.ShowImageActivity;
import com.quaviRo.bingo.ui.global.pop.PayDialog3;
import com.quaviRo.bingo.ui.index.dialog.PermissionDialog;
import com.quaviRo.bingo.ui.mine.publish.MyPublishActivity;
import com.quaviRo.bingo.ui.mine.publish.WebPopupWindow;
import com.quaviRo.bingo.ui.mine.publish.choosecity.ChooseCityDialog;
import com.quaviRo.bingo.ui.mine.publish.choosecity.CityBean;
import com.quaviRo.bingo.ui.qrcode.QRCodeGetFileActivity;
import com.quaviRo.bingo.util.CommonDialog;
import com.quaviRo.bingo.util.Constants;
import com.quaviRo.bingo.util.PreferencesUtils;
import com.quaviRo.bingo.util.RangersAppUtils;
import com.quaviRo.bingo.util.Utils;
import com.quaviRo.bingo.view.PayDialog;
import com.quaviRo.bingo.view.publish.adapter.AdBannerAdapter;
import com.quaviRo.bingo.view.publish.adapter.FileImageAdapter;
import com.quaviRo.bingo.view.publish.adapter.FileNameAdapter;
import com.quaviRo.bingo.view.publish.adapter.PublishInfoAdapter;
import com.quaviRo.bingo.widget.AdjustIconTextView;
import com.quaviRo.bingo.widget.WrapContentGridView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.pelvovio.bingo.R;
import com.youth.banner.Banner;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.CircleIndicator;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 发布信息页面
 * Fragment for the publish-info form. It covers category, contact time, file share or upload mode,
 * an optional ad, and picking content, ad and QR images after a permission request.
 * Collects photo, ad and qrcode images for one info. Each image list holds either server urls
 * starting with "http" or local file paths, and uploadIsAdImage turns them into the comma joined
 * strings that the publish and edit calls send.
 * Holds the publish form state and sends it as an edit or a new post once any local images are
 * uploaded.
 * Holds the form state for publishing and editing entries and sends it to the server. mFlag picks
 * the endpoint: 2 is without an ad, 3 is with an ad, and 5 is charge-view (publish only).
 * Publish form for an info post. When editing, loadData fetches the saved detail for mInfoId and
 * copies it back into the form fields and flags.
 * 说明:信息发布
 */
public class PublishInfoFragment extends BaseFragment implements IEvent {

    /**
     * Callback for the preview step. The edit and publish requests, other than the two welfare
     * ones, call it on success while mBtnPreview is non-empty, in place of asking for payment or
     * leaving the page. It is set through setOnCheckSuccessListener, and while it is null the
     * success branch simply does nothing.
     */
    public interface OnCheckSuccessListener{
        public void onCheckSucess();
    }

    /**
     * Static result lists of the republish chain. rePublishUploadAllImage replaces them with new
     * empty lists; download, downAdvload and downloadQrcode append one saved file path per server
     * image; republish then merges them into the lists it uploads. Because they are static, every
     * instance of this fragment shares them, so two republish runs at once would mix their
     * results.
     */
    private static List<String> sResult ;
    private static List<String> sQrcodeResult; //二维码配图
    private static List<String> sAdvResult;
    /**
     * Content images, ten at most. Each entry is one of three things: a server url starting with
     * "http", a local file path from the picker, or the "" placeholder that the grid shows as its
     * add cell. The placeholder has to be taken out before any upload, because the upload code
     * treats every entry that does not start with "http" as a local file to send.
     */
    private List<String> mPhotoList = new ArrayList<>(); //信息配图
    /**
     * Holds the single QR image, either a server url or a local path, or the "" placeholder when
     * there is none. The upload methods look only at its first entry, which is sent as
     * wechat_qrcode.
     */
    private List<String> mQrcodeList = new ArrayList<>(); //信息二维码
    /**
     * Request values built from the form. checkField, publishOrder and goToReview fill the text
     * values; the upload methods fill mImages, mAdImages and mWechatQrcodeImages as comma joined
     * lists; loadData fills the rest when editing. In the code here mCollectUser and
     * mContactPeriod only ever hold "1" or "2". mDomain is the image url prefix of the saved
     * entry: it is stripped from server urls before sending and put back in front of saved paths
     * when loading.
     */
    private String mContent,mTitle,mDomain,mBountyUnit,mBountyNum,mCId,mBountyTotalPrice,mCollectUser = "1",mContactPhone = null,
            mContactPeriod = "1",mAdTitle,mAdImages,mAdLineDetail,mAdUnitPrice,mAdTotalPrice,mWechatQrcodeImages,mId,mInfoId,
            mLatLng,mImages,mProvince,mCity,mDistrice,mAdvPath,mFileUrl,mFilePassword,mPath,mQrPath;
    /**
     * mBtnPreview is sent as "opt". While it is non-empty, a successful send notifies
     * mOnCheckSuccessListener instead of asking for payment or finishing. publishOrder sets mIsAd
     * to "2" when an ad is attached and "1" otherwise. mInfoPayNum, mInfoPaySinglePrice and
     * mChargeContent are the charge-view values that checkField reads.
     */
    private String mAdHotHit,mBtnPreview,mChargeContent,mInfoPayNum,mInfoPaySinglePrice,mIsAd;
    /**
     * Sent as is_random. It starts at 1, and loadData replaces it with the saved value when
     * editing.
     */
    private int mIsRandom = 1;
    /**
     * Sent as ad_status and loaded from the saved entry. For an edit that came from mFrom 1, it
     * picks editUnPaidInfo when it is 1 and editNoRedUnPaidInfo otherwise. loadData also combines
     * it with mBountyStatus to decide which reward rows are shown.
     */
    private int mAdStatus = 1;
    private int mAuthType;
    /**
     * Region choose mode, -1 until loadData derives it from the saved ad region. It becomes
     * CHOOSE_ALL when the first province is "全国", CHOOSE_COUNTY when any district name exists, and
     * CHOOSE_PROVINCE otherwise.
     */
    private int chooseMode = -1;
    /**
     * Whether an ad is attached. It decides between uploadIsAdImage and uploadNoAdImage, and
     * whether ad images are gathered at all. It also makes checkField require ad settings in
     * mReleaseAdBean. The ad checkbox, the ad dialog's finish callback, the delete button and
     * loadData all change it.
     */
    private boolean mIsSelectedAddAd = false;
    /**
     * Handed to the preview popup together with the reward. Only loadData sets it, from the saved
     * ad status and bounty status.
     */
    private boolean mIsSelectedRedSetup;
    private boolean isUrl = false;
    /**
     * Grid adapters over mPhotoList and mQrcodeList. initGridView builds new ones on every call,
     * always over the same list objects, so the state lives in the lists and not in the adapters.
     */
    private PublishInfoAdapter mPublishInfoAdapter,mQrcodeAdapter;
    private FileImageAdapter mFileImageAdapter = null;
    private FileNameAdapter mFileNameAdapter = null;
    private AdBannerAdapter mBannerAdapter;
    /**
     * Agreement checkbox state, on by default. checkField refuses to go on while it is false.
     */
    private boolean mIsAgree = true;
    /**
     * Routes image picks between two lists. When true, onGranted counts free content slots and
     * onActivityResult puts the files into mPhotoList; when false, both work on mAdPhotoList. The
     * content grid click sets it to true and the ad dialog's image click sets it to false, each
     * right before asking for permission, so the next result lands in the right list.
     */
    private boolean isContentImage = true;
    /**
     * Area list rebuilt by loadData from the saved ad region, one bean per district, or a single
     * bean for "全国".
     */
    private List<CityBean> mCityBeans = new ArrayList<>();
    /**
     * The two contact time choices from loadContactTime. Index 0 has id "1" and index 1 has id
     * "2"; initViews and loadData depend on that order.
     */
    private List<ContactTimeBean> mContactTimeList;
    private ConfigBean mConfigBean;
    /**
     * Category tree from loadAllClass. It stays null until the response arrives, which is why
     * compareType and the category picker both check for null.
     */
    private List<ClassfyBean> mClassfyBeans;
    private OnCheckSuccessListener mOnCheckSuccessListener;
    /**
     * Saved entry from loadData. While it is null, the upload methods send server image urls
     * unchanged, because their domain stripping only runs once it is set.
     */
    private InfoEditBean mDetail;
    /**
     * Ad settings used when sending. The ad dialog's finish callback sets them, or loadData sets
     * them from the saved entry. publishOrder reads the title and store link from here when an ad
     * is attached, and checkField refuses a send that has an ad but no settings.
     */
    private InfoEditBean.ReleaseAdBean mReleaseAdBean;
    /**
     * Saved ad from the entry. It is handed to AddAdDialog.show to prefill the dialog, and the ad
     * checkbox uses it to decide which ad layout to show. The delete button sets it to null.
     */
    private InfoEditBean.ReleaseAdBean mRelease_ad;
    /**
     * Ad images, three at most plus the "" placeholder. They follow the same url or path rules as
     * mPhotoList. The ad dialog's image callback replaces the whole content before each pick.
     */
    private List<String> mAdPhotoList = new ArrayList<>();
    /**
     * Scratch list that makeImg rewrites. loadData uses it first for the ad images and then again
     * for the content images.
     */
    private List<String> mImgArr = new ArrayList<>();
    /**
     * Attachments of a charge-view post, filled by the refresh button or by loadData. The adapters
     * built in initViews hold these same list objects, so the lists are changed with clear and
     * addAll and never replaced. Both are sent as img_arr and file_arr.
     */
    private List<InfoPayBean.ImgArrBean> mFileImages = new ArrayList<>();
    private List<InfoPayBean.FileArrBean> mFileNames = new ArrayList<>();
    private ChooseCityDialog mChooseCityDialog = null;
    /**
     * Target regions chosen in the ad dialog, or rebuilt by loadData from the saved ad. They are
     * sent as "region" and stay null when no region was chosen.
     */
    private ProvinceBean[] mProvinceBeans = null;
    private CommonDialog mCommonDialog = null;
    /**
     * The latest permission dialog built by onDenied. onActivityResult closes it when the app
     * settings screen returns.
     */
    private PermissionDialog mPermissionDialog;
    /**
     * Category picker. It is built on the first tap of the category field and reused after that.
     */
    private Level3Picker mLevelPicker;

    /**
     * Views bound by Butter Knife from fragment_publish_info. initBasic already uses them, so
     * binding must be finished before initBasic runs.
     */
    @BindView(R.id.gridview_upload_publish_image_list) GridView mGridviewUploadPublishImageList;
    @BindView(R.id.gridview_qrcode_list) WrapContentGridView mGridviewQrcodeList;
    @BindView(R.id.edit_info_title) EditText mEditInfoTitle;
    @BindView(R.id.edit_info_detail) EditText mEditInfoDetail;
    @BindView(R.id.tv_title_size) TextView mTvTitleSize;
    @BindView(R.id.tv_content_size) TextView mTvContentSize;
    @BindView(R.id.edit_phone) EditText mEditPhone;
    @BindView(R.id.iv_is_agree) ImageView mIvIsAgree;
    @BindView(R.id.edit_task_count) EditText mEditTaskCount;
    @BindView(R.id.edit_task_reward) EditText mEditTaskReward;
    @BindView(R.id.tv_total_reward) TextView mTvTotalReward;
    @BindView(R.id.tv_refresh) QMUIRoundButton mTvRefresh;
    @BindView(R.id.btn_copy_url) QMUIRoundButton mBtnCopyUrl;
    @BindView(R.id.iv_ad) ImageView mIvAd;
    @BindView(R.id.tv_add_ad) QMUIRoundButton mTvAddAd;
    @BindView(R.id.edit_pay_info_single_price) EditText mEditPayInfoSinglePrice;
    @BindView(R.id.edit_pay_info_count) EditText mEditPayInfoCount;
    @BindView(R.id.edit_pay_info_detail) EditText mEditPayInfoDetail;
    @BindView(R.id.tv_pay_info_size) TextView mTvPayInfoSize;
    @BindView(R.id.tv_should_pay) TextView mTvShouldPay;
    @BindView(R.id.linear_info_pay) LinearLayout mLinearInfoPay;
    @BindView(R.id.linear_should_pay) LinearLayout mLinearShouldPay;
    @BindView(R.id.tv_info_type) TextView mTvInfoType;
    @BindView(R.id.iv_pay_info) ImageView mIvPayInfo;
    @BindView(R.id.rv_pay_info_image) RecyclerView mRvPayInfoImage;
    @BindView(R.id.linear_invite_others) LinearLayout mLinearInviteOthers;
    @BindView(R.id.linear_contact_me) LinearLayout mLinearContactMe;
    @BindView(R.id.tv_contact_time) AdjustIconTextView mTvContactTime;
    @BindView(R.id.iv_contact_me) ImageView mIvContactMe;
    @BindView(R.id.tv_scan) AdjustIconTextView mTvScan;
    @BindView(R.id.iv_invite_others) ImageView mIvInviteOthers;
    @BindView(R.id.iv_is_join) ImageView mIvIsJoin;
    @BindView(R.id.cl_ad_content) ConstraintLayout mClAdContent;
    @BindView(R.id.ll_ad_content_banner) ConstraintLayout mLlAdContentBanner;
    @BindView(R.id.banner_ad) Banner mBannerAd;
    @BindView(R.id.tv_ad_title) TextView mTvAdTitle;
    @BindView(R.id.tv_edit_ad) QMUIRoundButton mTvEditAd;
    @BindView(R.id.tv_del_ad) QMUIRoundButton mTvDelAd;
    @BindView(R.id.linear_task_reward_detail) LinearLayout mLinearTaskRewardDetail;
    @BindView(R.id.linear_task_reward) LinearLayout mLinearTaskReward;
    @BindView(R.id.rv_pay_info_file) RecyclerView mRvPayInfoFile;
    @BindView(R.id.edit_file_url) EditText mEditFileUrl;
    @BindView(R.id.edit_download_password) EditText mEditDownloadPassword;
    @BindView(R.id.rb_file_upload) RadioButton mRbFileUpload;
    @BindView(R.id.rb_file_share) RadioButton mRbFileShare;
    @BindView(R.id.linear_file_upload_module) LinearLayout mLinearFileUploadModule;
    @BindView(R.id.linear_file_share_module) LinearLayout mLinearFileShareModule;
    @BindView(R.id.tv_upload_url) TextView mTvUploadUrl;

    /**
     * Preview popup. goToReview builds it on its first call and reuses it afterwards; the popup
     * helper methods at the end of the class do nothing while it is null.
     */
    private PublishInfoReviewPopupWindow mReviewPopupWindow ;
    private WebPopupWindow mWebPopupWindow;
    /**
     * Ad settings dialog. It is reused across taps until the delete button drops it.
     */
    private AddAdDialog mAddAdDialog;
    private PayDialog mPayDialog;
    /**
     * Read from EXTRA_PAY_INFO. newInstance never puts that key, so a fragment built by the
     * factory has false here. When true, every edit goes through editChargeInfo, whatever mFrom
     * holds.
     */
    private boolean isPayInfo;

    private static final String BASE_URL_DEVELOP = "http://203.0.113.10:9612/";
    private static final String BASE_URL_ALPHA = "https://api.publisher.example/";
    private static final String BASE_URL_PRODUCT = "https://wx.publisher.example/";
    /**
     * Resolved once, when the class loads: the bingo.server system property if set, otherwise the
     * production base. initViews puts it in front of the code returned by uploadcodeUnset to build
     * the address that is shown and copied by btn_copy_url.
     */
    public static final String BASE_URL_PREFIX = System.getProperty("bingo.server", BASE_URL_PRODUCT);

    /**
     * The same limits appear as the literals 10, 3 and 1 in the grid, picker and upload code, so
     * changing a limit means changing those literals as well.
     */
    private static final int IMAGE_COUNT = 10,AD_IMAGE_COUNT = 3,QR_IMAGE_COUNT = 1;
    /**
     * 1411 is also the event type that onMyEvent answers with the current amount while the flag is
     * 2.
     */
    public static final int REQUEST_SHOULD_PAY_INFO = 1412,REQUEST_SHOULD_PAY_TASK = 1411;

    /**
     * Preference key of the saved Location that initBasic reads.
     */
    private static final String KEY_SELECT_LOCATION = "select_location";
    public static final String EXTRA_FLAG = "EXTRA_FLAG";
    public static final String EXTRA_BOUNTY_STATUS = "bounty_status";
    public static final String EXTRA_INFO_ID = "id";
    public static final String EXTRA_FROM = "EXTRA_FROM" ;
    public static final String EXTRA_REPUBLISH = "extra_republish" ;
    public static final String EXTRA_PAY_INFO = "EXTRA_PAY_INFO";
    /**
     * Current publish type. It starts from EXTRA_FLAG, and every publishOrder and goToReview call
     * overwrites it, so the send methods see the type chosen last. The code here tests 0, 2, 3 and
     * 5, plus the PublishTypeBean constants in initViews.
     */
    private int mFlag;
    /**
     * Sent as bounty_status. publishOrder sets 1 for flag 2 and 0 for flag 3, initViews sets it
     * per layout type, and loadData loads the saved value.
     */
    private int mBountyStatus = 0;
    /**
     * Where the form was opened from, read only when editing. 3 leads to editWelfare or editInfo,
     * and 1 leads to one of the two unpaid edit methods; any other value leaves an edit unsent.
     */
    private int mFrom;
    /**
     * When true, publishOrder sends every image again through rePublishUploadAllImage, which
     * always ends in publish, and initViews asks uploadcodeUnset without the entry id.
     */
    private Boolean isRepublish;
    /**
     * Contact time picker, built on the first tap of the contact time field.
     */
    private SinglePickUtil mSinglePickUtil;
    /**
     * Ad targeting sent with every request that carries ad fields. The defaults apply when no ad
     * was set; the ad dialog or loadData replace them.
     */
    private String mSex = "";
    private String mIsObject = "1";
    private String mAge = "0";
    /**
     * File mode of a charge-view post: "1" is a share link and "2" is upload. The two radio
     * buttons switch it, and loadData sets it from the saved entry.
     */
    private String mFileType = "1";

    public void setOnCheckSuccessListener(OnCheckSuccessListener onCheckSuccessListener){
        mOnCheckSuccessListener = onCheckSuccessListener;
    }

    /**
     * Packs the arguments that initBasic reads back. EXTRA_PAY_INFO is not among them.
     */
    public static PublishInfoFragment newInstance(int flag, int bounty_status, String infoId, int from, boolean republish){
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_FLAG,flag);
        bundle.putInt(EXTRA_BOUNTY_STATUS,bounty_status);
        bundle.putString(EXTRA_INFO_ID,infoId);
        bundle.putInt(EXTRA_FROM,from);
        bundle.putBoolean(EXTRA_REPUBLISH,republish);
        PublishInfoFragment publishInfoFragment = new PublishInfoFragment();
        publishInfoFragment.setArguments(bundle);
        return publishInfoFragment;
    }
    
    /**
     * The order of the calls below matters. loadContactTime must run before initViews, which reads
     * its first entry. initViews and initGridView must run before loadData, because loadData's
     * callback uses the adapters they create.
     */
    @Override
    public void initBasic(Bundle savedInstanceState) {

        setTitle("发布信息");
        if (extras() != null){
            // a missing flag is marked with -1
            mFlag = extras().get(EXTRA_FLAG) == null ? -1 : (int) extras().get(EXTRA_FLAG);
            mBountyStatus = extras().get(EXTRA_BOUNTY_STATUS,0);
            mInfoId = extras().get(EXTRA_INFO_ID,null);
            mFrom = extras().get(EXTRA_FROM,0);
            isRepublish = extras().get(EXTRA_REPUBLISH,false);
            isPayInfo = extras().get(EXTRA_PAY_INFO,false);
        }
        loadContactTime();
        initViews();
        initGridView();
        loadAllClass();
        addListener();
        // Only an existing entry is fetched; a new post starts from the empty form.
        if (mInfoId != null){
            loadData();
        }

        // The last saved location supplies the coordinate, joined as "latitude,longitude", along
        // with the area names. For an edit, loadData's callback arrives later and replaces mLatLng
        // with the entry's own coordinate.
        Location location = PreferencesUtils.getObject(mActivity, KEY_SELECT_LOCATION, Location.class);
        if(location != null){
            mLatLng = StringUtil.concatWithSeparate(',', location.getLatitude(), location.getLongitude()) ;
            mProvince = location.getProvince() ;
            mCity = location.getCity() ;
            mDistrice = location.getDistrict() ;
        }
    }


    /**
     * One handler for all the form's taps. Most cases only change the shared fields and views that
     * the send methods read later.
     */
    @OnClick({R.id.tv_info_type, R.id.tv_contact_time ,R.id.linear_is_agree, R.id.tv_info_publish_clause,
            R.id.tv_add_ad, R.id.tv_edit_ad, R.id.tv_del_ad,
            R.id.iv_contact_me, R.id.iv_pay_info, R.id.iv_invite_others, R.id.iv_ad_info,
            R.id.tv_scan, R.id.rb_file_share, R.id.rb_file_upload, R.id.tv_user_service_protocol, R.id.tv_undertaking,
           R.id.iv_ad, R.id.linear_is_join, R.id.btn_copy_url,R.id.tv_refresh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_info_publish_clause://信息发布协议
                AgreementListActivity.loadDetail(mActivity, "信息发布协议", "2");
                break;

            // Reloads the charge-view attachments of mInfoId. Both lists are cleared before the
            // call, so a failed call leaves them empty; the failure branch still notifies both
            // adapters so the cleared state is shown.
            case R.id.tv_refresh://刷新
                //获取附件记录
                Loading.show(mActivity,"正在同步");
                mFileImages.clear();
                mFileNames.clear();
                HttpHelper.getApi().infoPayList(PreferencesUtils.getToken(mActivity),mInfoId).enqueue(new SingleCallback<Result<InfoPayBean>>() {
                    @Override
                    public void onSuccess(Result<InfoPayBean> result) {
                        Loading.hide(mActivity);
                        if(result.getData()!=null){
                            // Images and files are added only when their array is present and
                            // non-empty, so a missing part leaves that list as it was cleared
                            // above.
                            if(result.getData().getImg_arr()!=null&&result.getData().getImg_arr().size()>0){
                                mFileImages.addAll(result.getData().getImg_arr());
                                mFileImageAdapter.notifyDataSetChanged();
                            }
                            if(result.getData().getFile_arr()!=null&&result.getData().getFile_arr().size()>0){
                                mFileNames.addAll(result.getData().getFile_arr());
                                mFileNameAdapter.notifyDataSetChanged();
                            }
                        }
                    }

                    @Override
                    public void onFailure(String s, String s1, Result<InfoPayBean> result) {
                        super.onFailure(s, s1, result);
                        Loading.hide(mActivity);
                        mFileNameAdapter.notifyDataSetChanged();
                        mFileImageAdapter.notifyDataSetChanged();
                    }
                });

                break;
            case R.id.btn_copy_url://复制
                // Copies the upload address that initViews put into mTvUploadUrl onto the
                // clipboard as plain text with no label.
                ClipboardManager cm = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText(null, mTvUploadUrl.getText().toString());
                cm.setPrimaryClip(clip);
                QToast.showToast("复制成功");
                break;


            // Switches to share-link mode: the share module shows, the upload module hides, and
            // mFileType becomes "1". editChargeInfo and publish send that value as file_type.
            case R.id.rb_file_share://文件分享
                mRbFileShare.setSelected(true);
                mRbFileUpload.setSelected(false);
                mLinearFileShareModule.setVisibility(View.VISIBLE);
                mLinearFileUploadModule.setVisibility(View.GONE);

                mFileType="1";

                break;
            // Switches to upload mode with mFileType "2". The attachment lists are not touched
            // here; the refresh button or loadData fills them.
            case R.id.rb_file_upload://文件上传
                mRbFileUpload.setSelected(true);
                mRbFileShare.setSelected(false);
                mLinearFileUploadModule.setVisibility(View.VISIBLE);
                mLinearFileShareModule.setVisibility(View.GONE);

                mFileType="2";

                break;
            // Opens the QR scanning screen. Nothing in this class reads a result back from it.
            case R.id.tv_scan:
                starter().go(QRCodeGetFileActivity.class);
                break;
            // Shows a fixed help text. The other info icons around it work the same way, each with
            // its own string resource.
            case R.id.iv_contact_me:
                new InstructionsDialog(mActivity, R.string.contact_me).show();
                break;
            case R.id.iv_ad_info:
                new InstructionsDialog(mActivity, view.getId() == R.id.iv_ad_info ? R.string.ad_set_msg : R.string.red_setup_msg).show();
                break;
            case R.id.iv_pay_info:
                new InstructionsDialog(mActivity, R.string.pay_info_warm).show();
                break;
            case R.id.iv_invite_others:
                new InstructionsDialog(mActivity, R.string.invite_others).show();
                break;
            // Flips the agreement flag and its icon; checkField reads the flag.
            case R.id.linear_is_agree:
                if (mIsAgree) {
                    mIsAgree = false;
                    mIvIsAgree.setImageResource(R.mipmap.unselected);
                } else {
                    mIsAgree = true;
                    mIvIsAgree.setImageResource(R.mipmap.selected);
                }
                break;
            // Toggles between "1" with the unselected icon and "2" with the selected icon. A value
            // other than these two would be left as it is.
            case R.id.linear_is_join:
                if ("1".equals(mCollectUser)) {
                    mCollectUser = "2";
                    mIvIsJoin.setImageResource(R.mipmap.selected);
                } else if ("2".equals(mCollectUser)) {
                    mCollectUser = "1";
                    mIvIsJoin.setImageResource(R.mipmap.unselected);
                }
                break;
            // The keyboard is hidden first so that it does not cover the picker. The picker is
            // built and shown on first use, and shown again only when hidden. Its data and
            // listener are set again on every tap, so the current list and callback always apply.
            case R.id.tv_contact_time:
                KeyboardAssistant.hideSystemInput(mActivity);
                if (mSinglePickUtil == null) {
                    mSinglePickUtil = new SinglePickUtil(mActivity);
                    mSinglePickUtil.show();
                } else {
                    if (!mSinglePickUtil.isShowing()) {
                        mSinglePickUtil.show();
                    }
                }
                // The picker's title view is looked up and blanked on each tap.
                TextView tvTitle = mSinglePickUtil.findViewById(R.id.tv_title);
                tvTitle.setText("");

                mSinglePickUtil.resetData(mContactTimeList);
                mSinglePickUtil.setOnSelectedListener(new SinglePickUtil.OnSelectedListener() {
                    @Override
                    public void onSelected(Object item) {
                        // Only ContactTimeBean items are taken. The label shows the item's time
                        // and its id goes into mContactPeriod, so picking the second entry sends
                        // contact_period "2".
                        if (item instanceof ContactTimeBean) {
                            ContactTimeBean contactTimeBean = (ContactTimeBean) item;

                            mTvContactTime.setText(contactTimeBean.getTime());
                            mContactPeriod = contactTimeBean.getId();
                        }
                    }
                });

                break;
            // The dialog is reused across taps and prefilled with the entry id, the domain and the
            // saved ad. Its three callbacks are set again each time.
            case R.id.tv_add_ad://添加广告
                if (mAddAdDialog == null) {
                    mAddAdDialog = new AddAdDialog(mActivity);
                }
                mAddAdDialog.show(mInfoId,mDomain,mRelease_ad);
                mAddAdDialog.setOnImageClickListener(new AddAdDialog.OnImageClickListener() {
                    @Override
                    public void onClick(List<String> list) {
                        // The dialog's current image list replaces mAdPhotoList. isContentImage is
                        // cleared before the permission request, so onGranted counts free ad slots
                        // and onActivityResult hands the picked files to the dialog.
                        mAdPhotoList.clear();
                        mAdPhotoList.addAll(list);
                        isContentImage=false;
                        // The same request code is used as for the content grid, so isContentImage
                        // is the only thing that tells the two kinds of pick apart in onGranted.
                        permissionKeeper().requestPermissionsNormal(Constants.REQUEST_PERMISSION_CODE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    }
                });
                mAddAdDialog.setOnCancelClickListener(new AddAdDialog.OnCancleClickListener() {
                    @Override
                    public void onClick() {

                    }
                });
                mAddAdDialog.setOnFinishClickListener(new AddAdDialog.OnFinishCliskListener() {
                    @Override
                    public void onClik(InfoEditBean.ReleaseAdBean releaseAdBean, ProvinceBean[] provinceBeans) {
                        // Finishing the dialog marks the ad as attached and copies its targeting:
                        // the regions from the dialog, sex, age label, and is_object turned into
                        // text, so an is_object of 2 becomes "2".
                        mIsSelectedAddAd = true;
                        mProvinceBeans = provinceBeans;
                        mSex = releaseAdBean.getSex();
                        mAge = releaseAdBean.getAge_label();
                        mIsObject = releaseAdBean.getIs_object() + "";

                        mReleaseAdBean = releaseAdBean;

                        // Swaps the empty ad area for the banner and fills the banner with the
                        // dialog's title and images.
                        mLlAdContentBanner.setVisibility(View.VISIBLE);
                        mClAdContent.setVisibility(View.GONE);

                        // An ad without images leaves the banner content unchanged, because
                        // initBanner returns early for an empty list.
                        initBanner(releaseAdBean.getTitle(), releaseAdBean.getImgArr());
                    }
                });
                break;

            // Same callbacks as the add case, except that finishing only refreshes the banner
            // content and does not change which ad layout is visible.
            case R.id.tv_edit_ad://编辑广告
                if (mAddAdDialog == null) {
                    mAddAdDialog = new AddAdDialog(mActivity);
                }
                mAddAdDialog.setOnImageClickListener(new AddAdDialog.OnImageClickListener() {
                    @Override
                    public void onClick(List<String> list) {
                        mAdPhotoList.clear();
                        mAdPhotoList.addAll(list);
                        isContentImage=false;
                        permissionKeeper().requestPermissionsNormal(Constants.REQUEST_PERMISSION_CODE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    }
                });
                mAddAdDialog.show(mInfoId,mDomain,mRelease_ad);
                mAddAdDialog.setOnFinishClickListener(new AddAdDialog.OnFinishCliskListener() {
                    @Override
                    public void onClik(InfoEditBean.ReleaseAdBean releaseAdBean, ProvinceBean[] provinceBeans) {
                        mIsSelectedAddAd = true;
                        mProvinceBeans = provinceBeans;
                        mSex = releaseAdBean.getSex();
                        mAge = releaseAdBean.getAge_label();
                        mIsObject = releaseAdBean.getIs_object() + "";

                        mReleaseAdBean = releaseAdBean;

                        initBanner(releaseAdBean.getTitle(), releaseAdBean.getImgArr());
                    }
                });
                mAddAdDialog.setOnCancelClickListener(new AddAdDialog.OnCancleClickListener() {
                    @Override
                    public void onClick() {

                    }
                });
                break;

            // Drops the saved ad and the dialog, so the next add builds a fresh dialog with no
            // prefill. The empty ad area is shown again and the ad image list is emptied.
            case R.id.tv_del_ad://删除广告
                mRelease_ad=null;
                mAddAdDialog = null;
                mIsSelectedAddAd = false;
                mClAdContent.setVisibility(View.VISIBLE);
                mLlAdContentBanner.setVisibility(View.GONE);
                mAdPhotoList.clear();
                break;

            // Ad checkbox. Turning it on shows the banner only when editing an entry that has a
            // saved ad, and the empty ad area otherwise; turning it off hides both. The flag, not
            // the visible layout, is what decides whether ad data is sent.
            case R.id.iv_ad://广告处选中
                if (!mIsSelectedAddAd) {
                    mIsSelectedAddAd = true;
                    if(mInfoId!=null){
                        if(mRelease_ad!=null){
                            mLlAdContentBanner.setVisibility(View.VISIBLE);
                            mClAdContent.setVisibility(View.GONE);
                        }else{
                            mClAdContent.setVisibility(View.VISIBLE);
                            mLlAdContentBanner.setVisibility(View.GONE);
                        }
                    }else{
                        mClAdContent.setVisibility(View.VISIBLE);
                        mLlAdContentBanner.setVisibility(View.GONE);
                    }
                    mIvAd.setImageResource(R.mipmap.selected);
                } else {
                    mIsSelectedAddAd = false;
                    mClAdContent.setVisibility(View.GONE);
                    mLlAdContentBanner.setVisibility(View.GONE);
                    mIvAd.setImageResource(R.mipmap.unselected);
                }
                break;

            case R.id.tv_user_service_protocol:
                AgreementListActivity.loadDetail(mActivity, "用户服务协议", "3");
                break;
            case R.id.tv_undertaking:
                AgreementListActivity.loadDetail(mActivity, "发起人承诺书", "4");
                break;
            case R.id.tv_info_type:
                KeyboardAssistant.hideSystemInput(mActivity);

                // Category picker. It is built once with its listener; the label it sets joins the
                // chosen levels with '-'.
                if (null == mLevelPicker) {
                    mLevelPicker = new Level3Picker(mActivity);
                    mLevelPicker.setTitle("请选择分类");
                    mLevelPicker.setOnChangeListener(new Level3Picker.OnChangeListener() {
                        @Override
                        public void onSelected(Level3Picker.Level level1, Level3Picker.Level level2, Level3Picker.Level level3) {
                            mTvInfoType.setText(StringUtil.concatWithSeparate('-', level1, level2, level3));
                            // The deepest chosen level gives the id: a third level wins, then a
                            // second, then the top level. Choosing only two levels therefore sends
                            // the second level's id as c_id.
                            if (level3 instanceof ClassfyBean.ThrDataBean) {
                                mCId = ((ClassfyBean.ThrDataBean) level3).getId();

                            } else if (level2 instanceof ClassfyBean.SubDataBean) {
                                mCId = ((ClassfyBean.SubDataBean) level2).getId();
                            } else if (level1 instanceof ClassfyBean) {
                                mCId = ((ClassfyBean) level1).getId();
                            }

                        }
                    });
                }
                // The list may still be null if loadAllClass has not answered yet; loadAllClass
                // sets it on the picker once the response arrives.
                if (null != mClassfyBeans) {
                    mLevelPicker.setList(mClassfyBeans);
                }
                // The picker is shown only when hidden, and it receives the current mCId along
                // with the root view.
                if (!mLevelPicker.isShowing()) {
                    mLevelPicker.showAtLocation(mCId, mRootView);
                }

                break;

            default:
                break;
        }
    }

    /**
     * 加载联系时间数据
     */
    private void loadContactTime() {
        // Builds the two fixed contact time choices with ids "1" and "2". Their order is relied on
        // elsewhere: index 0 is the default label, and loadData maps saved period "1" to index 0
        // and "2" to index 1.
        mContactTimeList = new ArrayList<>();
        mContactTimeList.add(new ContactTimeBean("1", "工作时间（08：00-22：00）"));
        mContactTimeList.add(new ContactTimeBean("2", "全天（24：00）"));
    }

    /**
     * Shows an ad title and image list in the banner. A null or empty list leaves the banner
     * unchanged. The list is copied first, so dropping the placeholder does not touch the caller's
     * list.
     */
    public void initBanner(String title, List<String> bannerDataList) {
        if (bannerDataList==null||bannerDataList.size() <= 0){
            return;
        }
        if (mBannerAdapter == null) {
            mBannerAdapter = new AdBannerAdapter(mActivity, new ArrayList<String>());
        }
        List<String> tempList = new ArrayList<>(bannerDataList);
        // remove(Object) drops only the first "" entry, so ["a", "", "b"] becomes ["a", "b"].
        tempList.remove("");
        mBannerAdapter.setDatas(tempList);
        mTvAdTitle.setText(title);
        // the banner registers its observer on every setAdapter, so the one adapter is set once
        if (mBannerAd.getAdapter() != mBannerAdapter) {
            mBannerAd.setAdapter(mBannerAdapter);
        }
        // The banner style is set, and the banner started, again on every call, after the data and
        // the title.
        mBannerAd.setOrientation(Banner.HORIZONTAL)
            .setIndicator(new CircleIndicator(mActivity))
            .setIndicatorGravity(IndicatorConfig.Direction.RIGHT)
            .setIndicatorNormalColorRes(R.color.color_gray_666)
            .setIndicatorSelectedColorRes(R.color.color_orange_main)
            .isAutoLoop(true)
            .setUserInputEnabled(true);
        mBannerAd.start();
    }

    /**
     * Results of the two image pickers. Request 10002 feeds content or ad images, chosen by
     * isContentImage; request 10006 feeds the QR image. Both act only on RESULT_OK.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 10002 is the request code that onGranted gives pickImage for content and ad images.
        if (requestCode == 10002 && resultCode == Activity.RESULT_OK) {
            PickerHelper.getResult(mActivity, data, new PickerHelper.OnCompressedCallback() {
                @Override
                public void onCompressed(List<File> fileList) {
                    // The placeholder is taken out, the picked files are appended, and the
                    // placeholder is put back while under the limit. For example, 3 images plus ""
                    // and 2 picks give 3 + 2 = 5 images; since 5 < 10, a new "" makes 6 entries.
                    if(isContentImage) {
                        mPhotoList.remove("");
                        if (fileList != null) {
                            for (File file : fileList) {
                                // Loading is shown once per file in the loop and hidden once after
                                // it.
                                Loading.show(mActivity);
                                mPhotoList.add(file.getAbsolutePath());
                            }
                            Loading.hide(mActivity);
                        }
                        if (mPhotoList.size() < 10) {
                            mPhotoList.add("");
                        }
                        mPublishInfoAdapter.notifyDataSetChanged();
                    }else{
                        // Ad picks go both to the dialog, through setImage for each path, and to
                        // mAdPhotoList. No grid adapter is notified in this branch.
                        mAdPhotoList.remove("");
                        if (fileList != null) {
                            for (File file : fileList) {
                                Loading.show(mActivity);
                                mAddAdDialog.setImage(file.getAbsolutePath());
                                mAdPhotoList.add(file.getAbsolutePath());
                            }
                            Loading.hide(mActivity);
                        }
                        if (mAdPhotoList.size() < 3) {
                            mAdPhotoList.add("");
                        }
                    }

                }
            });
        }
        // Returning from the app settings screen closes the permission dialog if it is still open,
        // whatever result the settings screen gives.
        if (requestCode == Constants.APP_SETTINGS_RC
                && null != mPermissionDialog && mPermissionDialog.isShowing()) {
            mPermissionDialog.dismiss();
        }
        // 10006 is the QR pick that onGranted starts for the QR permission code.
        if (requestCode == 10006 && resultCode == Activity.RESULT_OK) {
            PickerHelper.getResult(mActivity, data, new PickerHelper.OnCompressedCallback() {
                @Override
                public void onCompressed(List<File> fileList) {
                    // The QR limit is 1, so the placeholder comes back only when no file was
                    // added.
                    mQrcodeList.remove("");
                    if (fileList != null) {
                        for (File file : fileList) {
                            Loading.show(mActivity);
                            mQrcodeList.add(file.getAbsolutePath());
                        }
                        Loading.hide(mActivity);
                    }
                    if (mQrcodeList.size() < 1) {
                        mQrcodeList.add("");
                    }
                    mQrcodeAdapter.notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * Starts the picker once the camera and storage permissions are granted. The count passed is
     * the free slots plus one, because each list size includes the "" placeholder. For example, 3
     * content images plus "" give 10 - 4 + 1 = 7, and 1 ad image plus "" gives 3 - 2 + 1 = 2.
     */
    @Override
    public void onGranted(int requestCode, List<String> perms) {
        if (requestCode == Constants.REQUEST_PERMISSION_CODE_EXTERNAL_STORAGE) {
            int selectNum=isContentImage?10 - mPhotoList.size():3-mAdPhotoList.size();
            PickerHelper.pickImage(this, selectNum + 1, true, 10002);
        } else if (requestCode == Constants.REQUEST_PERMISSION_QR_CODE_EXTERNAL_STORAGE) {
            // An empty QR list holds only the placeholder, so the count here is 1 - 1 + 1 = 1. The
            // result returns through onActivityResult with 10006.
            PickerHelper.pickImage(this, 1 - mQrcodeList.size() + 1, true, 10006);
        }

    }

    /**
     * Each denial builds a new dialog listing the refused permissions. Its positive button opens
     * this app's page in the system settings.
     */
    @Override
    public void onDenied(int requestCode, List<String> perms) {
        //创建权限对话框
        mPermissionDialog = new PermissionDialog(mActivity);
        //设置相关事件的回调
        mPermissionDialog.setOnPositiveClickListener(new PermissionDialog.OnPositiveClickListener() {
            @Override
            public void onPositiveClick() {
                //跳转到本应用的系统设置页面
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                        .setData(Uri.fromParts("package", mActivity.getPackageName(), null));
                // Starting the settings page for a result is what lets onActivityResult see
                // APP_SETTINGS_RC and close the permission dialog afterwards.
                startActivityForResult(intent, Constants.APP_SETTINGS_RC);

            }
        });
        //展示对话框
        mPermissionDialog.show(perms);
    }

    /**
     * Binds the attachment lists to their adapters and sets up the layout for the current mFlag. A
     * flag that matches none of the branches, such as -1, keeps the layout as it was inflated.
     */
    private void initViews() {
        mFileImageAdapter = new FileImageAdapter(mFileImages);
        mRvPayInfoImage.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        mRvPayInfoImage.setAdapter(mFileImageAdapter);
        mFileNameAdapter = new FileNameAdapter(mFileNames);
        mRvPayInfoFile.setAdapter(mFileNameAdapter);
        mRvPayInfoFile.setLayoutManager(new LinearLayoutManager(mActivity));
        // A tap opens the image viewer over all attachment urls, starting at the tapped position.
        mFileImageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ArrayList<String> list = new ArrayList<>();
                for (InfoPayBean.ImgArrBean imgBean : mFileImages) {
                    list.add(imgBean.getUrl());
                }
                ShowImageActivity.start(mActivity, list, position);
            }
        });
        // Flag 0 hides the payment and reward rows and puts a long example-topics hint into the
        // content field.
        if (mFlag == 0) {
            mLinearShouldPay.setVisibility(View.GONE);
            mLinearTaskReward.setVisibility(View.GONE);
            mEditInfoDetail.setHint("包括：社区服务，环境保护，知识传播，公共福利，帮助他人，社会援助，社会治安，紧急援助，青年服务，慈善，社团活动，专业服务，文化艺术活动，国际合作等等");
        } else if (mFlag == PublishTypeBean.PUBLISH_TYPE_TASK) {
            // Task layout: the bounty is switched on, and the contact, invite and charge-view rows
            // are hidden.
            mBountyStatus = 1;
            mLinearContactMe.setVisibility(View.GONE);
            mLinearInviteOthers.setVisibility(View.GONE);
            mLinearInfoPay.setVisibility(View.GONE);
        } else if (mFlag == PublishTypeBean.PUBLISH_TYPE_INFORMATION) {
            // Information layout: no reward or charge-view rows, contact and invite rows shown,
            // amount 0 and bounty off.
            mTvShouldPay.setText("0");
            mLinearTaskReward.setVisibility(View.GONE);
            mLinearTaskRewardDetail.setVisibility(View.GONE);
            mLinearInfoPay.setVisibility(View.GONE);
            mLinearContactMe.setVisibility(View.VISIBLE);
            mLinearInviteOthers.setVisibility(View.VISIBLE);
            // The first contact time is the default label, which matches the default
            // mContactPeriod "1".
            mTvContactTime.setText(mContactTimeList.get(0).getTime());
            mBountyStatus = 0;
        } else if (mFlag == PublishTypeBean.PUBLISH_TYPE_PAY_INFO) {
            // Charge-view layout: only the charge-view rows show. The upload code is requested
            // straight away, without the entry id when republishing.
            mLinearTaskReward.setVisibility(View.GONE);
            mLinearTaskRewardDetail.setVisibility(View.GONE);
            mLinearInfoPay.setVisibility(View.VISIBLE);
            mLinearContactMe.setVisibility(View.GONE);
            mLinearInviteOthers.setVisibility(View.GONE);
            mBountyStatus = 0;
            //收费专用上传
            HttpHelper.getApi()
                    .uploadcodeUnset(PreferencesUtils.getToken(mActivity), isRepublish ? null : mInfoId)
                    .enqueue(new SingleCallback<Result<String>>() {
                        @Override
                        public void onSuccess(Result<String> result) {
                            // The returned data is appended to BASE_URL_PREFIX as text; only a
                            // successful response updates the field.
                            mTvUploadUrl.setText(BASE_URL_PREFIX + result.getData());
                        }
                    });
        }
    }

    /**
     * Wires the live counters and the amount chain: a change in reward or count updates
     * mTvTotalReward, which calls shouldPayChange, which sets mTvShouldPay, which sends an event
     * to the host for flags 2 and 3.
     */
    private void addListener() {
        mTvShouldPay.addTextChangedListener(new TextWatcherImpl() {
            @Override
            public void afterTextChanged(Editable editable) {
                // Flag 2 sends event 1338 and flag 3 sends event 1339, both with the Editable as
                // data; other flags send nothing.
                if (mFlag == 2)
                    ActivityStackUtil.getInstance().sendEvent(1338, editable, (byte) 2);
                else if (mFlag == 3)
                    ActivityStackUtil.getInstance().sendEvent(1339, editable, (byte) 2);
            }
        });
        mEditInfoTitle.addTextChangedListener(new TextWatcherImpl() {
            @Override
            public void afterTextChanged(Editable editable) {
                // The counters show trimmed lengths against fixed maxima. For example, 12 typed
                // characters with 2 trailing spaces show "10/50".
                mTvTitleSize.setText(editable.toString().trim().length() + "/50");
            }
        });
        mEditInfoDetail.addTextChangedListener(new TextWatcherImpl() {
            @Override
            public void afterTextChanged(Editable editable) {
                mTvContentSize.setText(editable.toString().trim().length() + "/500");
            }
        });
        mEditPayInfoDetail.addTextChangedListener(new TextWatcherImpl() {
            @Override
            public void afterTextChanged(Editable editable) {
                mTvPayInfoSize.setText(editable.toString().trim().length() + "/1000");
            }
        });
        // The total reward is reward times count, with 2 decimal places asked of
        // Numbers.stringMultiply; for example, reward 1.5 and count 4 give 6. An empty reward or
        // an empty count shows "0".
        TextWatcherImpl moneyTextWatcher = new TextWatcherImpl() {
            @Override
            public void afterTextChanged(Editable editable) {

                String reward = mEditTaskReward.getText().toString();
                if (!TextUtils.isEmpty(reward)) {
                    String count = mEditTaskCount.getText().toString();
                    if (!TextUtils.isEmpty(count)) {
                        mTvTotalReward.setText(Numbers.stringMultiply(reward, count, 2));
                    } else
                        mTvTotalReward.setText("0");
                } else
                    mTvTotalReward.setText("0");
            }
        };

        mEditTaskReward.addTextChangedListener(moneyTextWatcher);
        mEditTaskCount.addTextChangedListener(moneyTextWatcher);

        TextWatcherImpl payTextWatcher = new TextWatcherImpl() {
            @Override
            public void afterTextChanged(Editable editable) {
                shouldPayChange();
            }
        };

        // Only the total drives the amount, so any change to the total, whether typed or loaded,
        // reaches mTvShouldPay.
        mTvTotalReward.addTextChangedListener(payTextWatcher);

    }

    /**
     * Flag 3 always shows 0. Other flags read the total back through Numbers.stringToInt, with 0
     * as the fallback, and format it with Utils.price.
     */
    private void shouldPayChange() {
        double totalCount = 0;
        if (mFlag == 3) {
            totalCount = 0;
        } else {
            totalCount = Numbers.stringToInt(mTvTotalReward.getText().toString(), 0);
        }
        mTvShouldPay.setText(Utils.price(totalCount));
    }

    /**
     * Locks the reward fields. loadData calls it when editing an existing flag 2 or flag 3 entry
     * from mFrom 3 that is not a republish, so the saved bounty cannot be changed.
     */
    private void setEnable() {
        mLinearTaskReward.setEnabled(false);
        mEditTaskReward.setEnabled(false);
        mEditTaskCount.setEnabled(false);
        mTvTotalReward.setEnabled(false);
        mTvShouldPay.setEnabled(false);
    }


    /**
     * Adds the "" add cell to each list that is under its limit, then rebuilds both grid adapters
     * over the lists. It runs from initBasic and again from loadData after the lists are refilled.
     */
    private void initGridView() {
        if (mPhotoList.size() < 10) {
            mPhotoList.add("");
        }
        if (mAdPhotoList.size() < 3) {
            mAdPhotoList.add("");
        }
        if (mQrcodeList.size() < 1) {
            mQrcodeList.add("");
        }

        // Both new adapters get the same list objects, so later changes to the lists show after a
        // notify.
        mPublishInfoAdapter = new PublishInfoAdapter(mPhotoList);
        mQrcodeAdapter = new PublishInfoAdapter(mQrcodeList);

        //上限为十图
        mPublishInfoAdapter.setLimit(10);
        // The QR grid holds one image at most, so its add cell goes away once a QR image is
        // chosen.
        mQrcodeAdapter.setLimit(1);
        mGridviewUploadPublishImageList.setAdapter(mPublishInfoAdapter);
        mGridviewQrcodeList.setAdapter(mQrcodeAdapter);
        mGridviewQrcodeList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(android.widget.AdapterView<?> parent, final View view,
                                    int position, long id) {
                // Only a tap on the empty add cell asks for permission. It uses the QR request
                // code, so onGranted opens the single-image QR picker. Tapping an existing QR
                // image does nothing here.
                if (TextUtils.isEmpty(mQrcodeAdapter.getItem(position))) {
                    permissionKeeper().requestPermissionsNormal(Constants.REQUEST_PERMISSION_QR_CODE_EXTERNAL_STORAGE,
                            "android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE",
                            "android.permission.WRITE_EXTERNAL_STORAGE");
                }
            }
        });
        mGridviewUploadPublishImageList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(android.widget.AdapterView<?> parent, final View view,
                                    int position, long id) {
                // 添加图片
                isContentImage = true;
                // isContentImage is set before the check, so even a tap on an existing image
                // points the next pick result back at the content list.
                if (TextUtils.isEmpty(mPublishInfoAdapter.getItem(position))) {
                    permissionKeeper().requestPermissionsNormal(Constants.REQUEST_PERMISSION_CODE_EXTERNAL_STORAGE, "android.permission.CAMERA",
                            "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
                }
            }
        });
    }


    /**
     * 以 url 为前缀拼接图片路径，写入 mImgArr
     */
    private void makeImg(List<String> list, String url) {
        // The list is cleared first, so each call keeps only its own result. For example, paths
        // ["a.jpg", "b.jpg"] with the prefix "D/" give ["D/a.jpg", "D/b.jpg"].
        mImgArr.clear();
        for (String path : list) {
            mImgArr.add(url + path);
        }
    }


    /**
     * 1，判空
     * 2，传值
     */
    public boolean checkField() {
        // Every field is read into the shared fields before any check, so even a failed check
        // leaves the latest values there. Title and content are trimmed.
        mTitle = mEditInfoTitle.getText().toString().trim();
        mContent = mEditInfoDetail.getText().toString().trim();
        String mTaskCountStr = mEditTaskCount.getText().toString();
        String mTaskRewardStr = mEditTaskReward.getText().toString();
        mInfoPayNum = mEditPayInfoCount.getText().toString().trim();
        mInfoPaySinglePrice = mEditPayInfoSinglePrice.getText().toString().trim();
        mChargeContent = mEditPayInfoDetail.getText().toString().trim();
        mFileUrl = mEditFileUrl.getText().toString().trim();
        mFilePassword = mEditDownloadPassword.getText().toString().trim();

        // The checks run in order and stop at the first failure with one toast. The title must be
        // present, the content must have at least 10 characters after trimming, and there must be
        // at least one content image; a list holding only the "" placeholder counts as empty.
        if (TextUtils.isEmpty(mTitle)) {
            QToast.showToast("请输入标题，50字内");
        } else if (TextUtils.isEmpty(mContent) || mContent.length() < 10) {
            QToast.showToast("请输入内容描述，10-500字内");
        } else if (mPhotoList.contains("") && mPhotoList.size() == 1) {
            QToast.showToast("内容图片不能为空");
        } else {
            if (TextUtils.isEmpty(mTaskRewardStr)) {
                if (mFlag == 2) {
                    QToast.showToast("请输入单个任务赏金");
                    return false;
                }
            } else if (TextUtils.isEmpty(mTaskCountStr)) {
                if (mFlag == 2) {
                    QToast.showToast("请输入任务数量");
                }
                return false;
            }
            // The agreement must be on, and an attached ad needs settings, either from the ad
            // dialog or from the saved entry.
            if (!mIsAgree) {
                QToast.showToast("请先同意用户协议");
                return false;
            } else if (mIsSelectedAddAd && mReleaseAdBean == null) {
                QToast.showToast("请进行广告位设置");
                return false;
            }
            // Charge-view posts also need a count, a unit price and the charge text. The file
            // address and the download password must be both filled or both empty; an address
            // without a password shows the password toast.
            if (mFlag == 5) {
                if (TextUtils.isEmpty(mInfoPayNum)) {
                    QToast.showToast("收费内容数量不能为空");
                    return false;
                }
                if (TextUtils.isEmpty(mInfoPaySinglePrice)) {
                    QToast.showToast("收费内容单价不能为空");
                    return false;
                }
                if (TextUtils.isEmpty(mChargeContent)) {
                    QToast.showToast("收费内容不能为空");
                    return false;
                }
                if (TextUtils.isEmpty(mFileUrl) && !TextUtils.isEmpty(mFilePassword)) {
                    QToast.showToast("文件地址不能为空");
                    return false;
                }
                if (!TextUtils.isEmpty(mFileUrl) && TextUtils.isEmpty(mFilePassword)) {
                    QToast.showToast("下载密码不能为空");
                    return false;
                }
            }
            return true;
        }

        return false;
    }

    /**
     * Entry point for sending. It remembers the flag and the preview marker, validates, fills the
     * derived fields and starts the upload chain. Nothing is sent when checkField fails.
     */
    public void publishOrder(final int flag, String btnPreview) {
        mFlag = flag;
        mBtnPreview = btnPreview;
        if (checkField()) {
            // The ad title and store link come from mReleaseAdBean, which checkField guarantees is
            // set when an ad is attached. The ad unit price is always sent empty.
            mAdTitle = mIsSelectedAddAd ? mReleaseAdBean.getTitle() : null;
            mAdLineDetail = mIsSelectedAddAd ? mReleaseAdBean.getStore_link() : null;
            mAdUnitPrice = "";
            mContactPhone = mEditPhone.getText().toString();
            if (flag == 2) {
                mBountyStatus = 1;
            } else if (flag == 3) {
                mBountyStatus = 0;
            }
            // The flag 2 total is reward times count as a double string; for example, "2.5" and
            // "4" give "10.0".
            if (flag == 2) {
                mBountyUnit = mEditTaskReward.getText().toString();
                mBountyNum = mEditTaskCount.getText().toString();
                mBountyTotalPrice = String.valueOf(Double.valueOf(mBountyUnit) * Double.valueOf(mBountyNum));
            }
            // A republish goes through rePublishUploadAllImage whether or not an ad is attached.
            // Otherwise the ad flag picks the upload method, and the flag is passed on as the
            // method value that later decides between a welfare post and a normal publish.
            if (mIsSelectedAddAd) {
                mIsAd = "2";
                if (isRepublish) {
                    rePublishUploadAllImage();
                } else {
                    uploadIsAdImage(flag);
                }
            } else {
                mIsAd = "1";
                if (isRepublish) {
                    rePublishUploadAllImage();
                } else {
                    uploadNoAdImage(flag);
                }
            }
        }
    }


    /**
     * 跳转到预览界面
     */
    public void goToReview(final int itemId) {
        // Validates the same way as publishOrder, then opens the preview popup instead of sending
        // anything.
        mFlag = itemId;
        if (checkField()) {
            // Title and content are read again untrimmed, so the preview shows the text exactly as
            // typed, unlike the trimmed values that checkField stored.
            mTitle = mEditInfoTitle.getText().toString();
            mContent = mEditInfoDetail.getText().toString();
            // The ad total price and hot hit values always end up as "0" here.
            mAdTotalPrice = null;
            if (TextUtils.isEmpty(mAdTotalPrice)) {
                mAdTotalPrice = "0";
            }
            mAdHotHit = null;
            if (TextUtils.isEmpty(mAdHotHit)) {
                mAdHotHit = "0";
            }
            // Missing reward values become "0" for the preview, so an empty reward with count 3
            // gives 0 * 3 = "0.0".
            if (itemId == 2) {
                mBountyUnit = mEditTaskReward.getText().toString();
                mBountyNum = mEditTaskCount.getText().toString();
                if (TextUtils.isEmpty(mBountyUnit)) {
                    mBountyUnit = "0";
                }
                if (TextUtils.isEmpty(mBountyNum)) {
                    mBountyNum = "0";
                }
                mBountyTotalPrice = String.valueOf(Double.valueOf(mBountyUnit) * Double.valueOf(mBountyNum));
            }
            if (mReviewPopupWindow == null) {
                mReviewPopupWindow = new PublishInfoReviewPopupWindow(mActivity);
            }
            // The popup is shown first and filled with content afterwards.
            mReviewPopupWindow.showAtLocation(mTvContentSize, Gravity.CENTER, 0, 0);
            //收费内容额外设置
            if (mFlag == 5) {
                // For charge-view posts, a detail bean is built only for display. It carries the
                // file mode, the charge text, the current attachments, the address and the
                // password.
                InfoDetailBean bean = new InfoDetailBean();
                InfoDetailBean.ReleaseChargeinfoBean mReleaseChargeinfoBean = new InfoDetailBean.ReleaseChargeinfoBean();
                mReleaseChargeinfoBean.setFile_type(mFileType);
                mReleaseChargeinfoBean.setCharge_content(mChargeContent);
                InfoDetailBean.ReleaseChargeinfoBean.AttachmentBean attachment = new InfoDetailBean.ReleaseChargeinfoBean.AttachmentBean();
                attachment.setImg_arr(mFileImages);
                attachment.setFile_arr(mFileNames);
                attachment.setFile_password(mFilePassword);
                attachment.setFile_url(mFileUrl);
                mReleaseChargeinfoBean.setAttachment(attachment);
                bean.setRelease_chargeinfo(mReleaseChargeinfoBean);
                mReviewPopupWindow.initInfoPay(bean);
            }
            mReviewPopupWindow.setTitle(mFlag);
            mReviewPopupWindow.setShareAndCommandReward(mIsSelectedRedSetup, null, mBountyUnit);
            mReviewPopupWindow.setInformationTitleContent(mTitle, mContent, mPhotoList);
            // With no ad settings yet, the title and store link are passed as "", together with
            // the ad flag and the current ad image list.
            mReviewPopupWindow.initBanner(mIsSelectedAddAd, mReleaseAdBean == null ? "" : mReleaseAdBean.getTitle()
                    , mAdPhotoList, mReleaseAdBean == null ? "" : mReleaseAdBean.getStore_link());
        }
    }

    /**
     * Uploads the local photo, ad and qrcode images that are not yet on the server, joins the
     * resulting urls into comma separated strings and then publishes or edits the info.
     */
    private void uploadIsAdImage(int method) {
        // Each list is split into server urls, which are kept with mDomain stripped, and local
        // paths that still need uploading. The nested branches below cover every mix of local
        // content, ad and QR files: each uploads only what is local, one upload after another,
        // then joins old and new urls with commas and sends.
        List<String> mPhotoUrl = new ArrayList<>();
        List<String> mPhotoPath = new ArrayList<>();
		List<String> mAdPhotoUrl = new ArrayList<>();
        List<String> mAdPhotoPath = new ArrayList<>();
        List<String> mQrcodeUrl = new ArrayList<>();
        List<String> mQrcodePath = new ArrayList<>();



        // The "" placeholders are taken out first so they are not treated as local paths. Only the
        // content placeholder is put back at the end of this method; the others are restored by
        // the send methods' failure callbacks.
        if (mPhotoList.contains("")) mPhotoList.remove("");
        if (mAdPhotoList.contains("")) mAdPhotoList.remove("");
        if (mQrcodeList.contains("")) mQrcodeList.remove("");

        for (String pic : mPhotoList) {
            // A server url keeps only its path part: with mDomain "D/", the entry "D/p.jpg" is
            // sent as "p.jpg". The check reads mDetail's domain, which loadData also copied into
            // mDomain.
            if (pic.startsWith("http")) {
                if (mDetail != null && !TextUtils.isEmpty(mDetail.getDomain())) {
                    pic = pic.replace(mDomain, "");
                }
                mPhotoUrl.add(pic);
            } else {
                mPhotoPath.add(pic);
            }
        }
		// Ad images are looked at only while an ad is attached; otherwise both ad lists stay
		// empty.
		if (mIsSelectedAddAd){
            for (String pic :mAdPhotoList) {
                if (pic.startsWith("http")) {
                    if (mDetail != null && !TextUtils.isEmpty(mDomain)) {
                        pic = pic.replace(mDomain, "");
                    }
                    mAdPhotoUrl.add(pic);
                } else {
                    mAdPhotoPath.add(pic);
                }
            }
        }
		// Only the first QR entry counts, and an empty entry adds nothing.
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

        // Nothing local at all: the strings are joined straight away and the request is sent
        // without any upload.
        if (mPhotoPath.isEmpty()) {
            if (mAdPhotoPath.isEmpty()) {
                if (mQrcodePath.isEmpty()) {
                    if (mIsSelectedAddAd) {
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

                    // Comma joining skips empty entries and puts a comma only between entries, so
                    // ["a", "", "b"] gives "a,b".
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

                    // The QR image is optional; with none, wechat_qrcode is sent as null.
                    if (mQrcodeUrl.size() > 0) {
                        mWechatQrcodeImages = mQrcodeUrl.get(0);
                    } else {
                        mWechatQrcodeImages = null;
                    }

                    // Content and ad strings must both be non-empty, or the send is skipped with a
                    // toast.
                    if (TextUtils.isEmpty(mImages) || TextUtils.isEmpty(mAdImages)) {
                        QToast.showToast("所选图片上传失败，请稍候再试");
                    } else {
                        // This dispatch is repeated at the end of each branch. With an id it
                        // edits: editChargeInfo when isPayInfo is set; otherwise mFrom 3 gives
                        // editWelfare for flag 0 or editInfo, and mFrom 1 gives editUnPaidInfo
                        // when mAdStatus is 1 or editNoRedUnPaidInfo. Without an id, method 0
                        // publishes a welfare post and any other method calls publish.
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
                } else {
                    // Only the QR image is local. It is uploaded first, and afterwards all three
                    // strings must be non-empty.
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
                            for (String url : urls) {
                                if (!TextUtils.isEmpty(url)) {
                                    if (!TextUtils.isEmpty(qrcodeSb)) {
                                        qrcodeSb.append(',');
                                    }
                                    qrcodeSb.append(url);
                                }
                            }
                            // The QR string is joined from the upload result, which is why this
                            // branch checks all three strings.
                            mWechatQrcodeImages = qrcodeSb.toString();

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
                // Content is all on the server but ad images are local. When the QR image is local
                // too, it is uploaded first; then the ad images are uploaded.
                if (mQrcodePath.size() > 0) {
                    Loading.show(mActivity, "图片上传中");
                    HttpHelper.uploadImages(PreferencesUtils.getToken(mActivity), mQrcodePath, new HttpHelper.OnUploadFilesCallback() {
                        @Override
                        public void onUploaded(List<String> urls) {
                            StringBuilder sb = new StringBuilder();
                            for (String url : urls) {
                                if (!TextUtils.isEmpty(url)) {
                                    if (!TextUtils.isEmpty(sb)) {
                                        sb.append(',');
                                    }
                                    sb.append(url);
                                }
                            }
                            mWechatQrcodeImages = sb.toString();

                            // An empty QR result stops the chain, hiding the loading indicator
                            // before the toast.
                            if (!TextUtils.isEmpty(mWechatQrcodeImages)) {
                                HttpHelper.uploadImages(PreferencesUtils.getToken(mActivity), mAdPhotoPath, new HttpHelper.OnUploadFilesCallback() {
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
                                        // Newly uploaded ad urls are appended after the kept
                                        // server ones, so the old ad images stay first.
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
                                Loading.hide(mActivity);
                                QToast.showToast("所选图片上传失败，请稍候再试");
                            }
                        }
                    });
                } else if (mQrcodeUrl.size() > 0){
                    // The QR image is already on the server: its url is joined without an upload,
                    // and only the ad images are uploaded.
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
                    HttpHelper.uploadImages(PreferencesUtils.getToken(mActivity), mAdPhotoPath, new HttpHelper.OnUploadFilesCallback() {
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
                    // No QR image: wechat_qrcode is null, and only the ad images are uploaded.
                    mWechatQrcodeImages = null;

                    Loading.show(mActivity, "图片上传中");
                    HttpHelper.uploadImages(PreferencesUtils.getToken(mActivity), mAdPhotoPath, new HttpHelper.OnUploadFilesCallback() {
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
            // From here on the content images are local, and they are always uploaded first. This
            // branch also has local ad images.
            if (!mAdPhotoPath.isEmpty()) {
                // The QR image is local as well: content, then ad, then QR, three uploads in a
                // row. Each later upload starts only when the previous joined string is non-empty.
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
                            // New urls follow the kept server urls, so an edited entry keeps its
                            // old images first.
                            for (String url : urls) {
                                if (!TextUtils.isEmpty(url)) {
                                    if (!TextUtils.isEmpty(sb)) {
                                        sb.append(',');
                                    }
                                    sb.append(url);
                                }
                            }
                            mImages = sb.toString();

                            // An empty content result hides the loading indicator and stops before
                            // the ad upload.
                            if (mImages.isEmpty()) {
                                Loading.hide(mActivity);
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

                                        // The same stop rule applies to the ad string before the
                                        // QR upload starts.
                                        if (mAdImages.isEmpty()) {
                                            Loading.hide(mActivity);
                                            QToast.showToast("所选图片上传失败");
                                        } else {
                                            HttpHelper.uploadImages(PreferencesUtils.getToken(mActivity), mQrcodePath, new HttpHelper.OnUploadFilesCallback() {
                                                @Override
                                                public void onUploaded(List<String> urls) {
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

                                                    // The QR string decides the last step; Loading was
                                                    // already hidden at the start of this callback.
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
                    // Local content and ad images with the QR image already on the server: two
                    // uploads, then the QR url is joined.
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
                                Loading.hide(mActivity);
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
                                        for (String url : mQrcodeUrl) {
                                            if (!TextUtils.isEmpty(url)) {
                                                if (!TextUtils.isEmpty(qrcodeSb)) {
                                                    qrcodeSb.append(',');
                                                }
                                                qrcodeSb.append(url);
                                            }
                                        }
                                        mWechatQrcodeImages = qrcodeSb.toString();

                                        // The content string was checked earlier, so only the QR
                                        // and ad strings are tested here.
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
                    // Local content and ad images and no QR image: two uploads, with wechat_qrcode
                    // null.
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
                                Loading.hide(mActivity);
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
                // Local content and QR image but no local ad images. The ad string is built from
                // server ads only, between the content upload and the QR upload.
                if (mQrcodePath.size() > 0) {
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

                            // The content string and the server ad string are checked before the
                            // QR upload starts.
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
                    // Only the content images are local and the QR image is on the server: one
                    // upload, then all three strings must be non-empty.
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
                    // Only the content images are local and there is no QR image: one upload.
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

        // This runs right after the uploads above are started, before any of their callbacks, so
        // the content grid gets its add cell back at once. The callbacks work on their own url and
        // path lists, so the restored placeholder does not reach them.
        if (mPhotoList.size() < 10) {
            mPhotoList.add("");
        }
    }

    /**
     * Uploads the local photos and QR code image, then sends the matching edit or publish request.
     */
    private void uploadNoAdImage(final int type) {
        // Same split as uploadIsAdImage, but ad images are left out entirely: mAdImages is sent as
        // "" whatever the ad list holds.
        final List<String> photoUrls = new ArrayList<>();
        final List<String> photoPaths = new ArrayList<>();
        final List<String> adPhotoUrls = new ArrayList<>();
        final List<String> adPhotoPaths = new ArrayList<>();
        final List<String> qrcodePaths = new ArrayList<>();
        final List<String> qrcodeUrls = new ArrayList<>();
        // The placeholders are removed before splitting. This method does not put the content
        // placeholder back itself; only the send methods' failure callbacks do.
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
                // Here mDetail's own domain is stripped, which is the same value loadData put into
                // mDomain.
                if (mDetail != null && !TextUtils.isEmpty(mDetail.getDomain())) {
                    temp = temp.replace(mDetail.getDomain(), "");
                }
                photoUrls.add(temp);
            } else {
                photoPaths.add(temp);
            }
        }
        if (mQrcodeList.size() > 0) {
            String temp = mQrcodeList.get(0);
            if (!TextUtils.isEmpty(temp)) {
                if (temp.startsWith("http")) {
                    if (mDetail != null && !TextUtils.isEmpty(mDomain)) {
                        temp = temp.replace(mDomain, "");
                    }
                    qrcodeUrls.add(temp);
                } else {
                    qrcodePaths.add(temp);
                }
            }
        }
        mAdImages = "";
        // No local content images: the content string comes from server urls only, and the
        // branches differ only in how the QR image is handled.
        if (photoPaths.isEmpty()) {
            // Local QR image: it is uploaded, and then only the content string has to be non-empty
            // before sending.
            if (qrcodePaths.size() > 0) {
                Loading.show(mActivity, "图片上传中");
                HttpHelper.uploadImages(PreferencesUtils.getToken(mActivity), qrcodePaths, new HttpHelper.OnUploadFilesCallback() {
                    @Override
                    public void onUploaded(List<String> imgList) {
                        Loading.hide(mActivity);
                        StringBuilder qbuilder = new StringBuilder();
                        for (String temp : imgList) {
                            if (!TextUtils.isEmpty(temp)) {
                                if (!TextUtils.isEmpty(qbuilder)) {
                                    qbuilder.append(',');
                                }
                                qbuilder.append(temp);
                            }
                        }
                        // The uploaded QR urls are joined first, then the content string is built
                        // from the kept server urls.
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
                        // Only the content string is checked before sending.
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
                // The QR image is on the server: both strings are joined without any upload, and
                // both must be non-empty.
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
                    // Both the content string and the QR string must be non-empty here.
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
                    // No QR image in the list: only the content string is joined and checked.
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
            // Local content images and a local QR image. The content images are uploaded first,
            // and the QR upload starts only when the content string is non-empty.
            if (qrcodePaths.size() > 0) {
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
                                    // An empty QR result stops without sending and without a
                                    // toast; Loading was already hidden by the outer callback.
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
                // Local content with the QR image on the server: one upload, then both strings
                // must be non-empty.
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
                            // Content and QR strings must both be non-empty before the dispatch.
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
                    // Local content and no QR image: wechat_qrcode is null and one upload is made.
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
        // The whole form goes out as one JSON body built by HttpHelper.uploadJson, with the entry
        // id included. Null fields are put into the map as they are.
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
        map.put("region", mProvinceBeans);
        map.put("sex", mSex);
        map.put("age_label", mAge);
        map.put("province", mProvince);
        map.put("city", mCity);
        map.put("district", mDistrice);
        map.put("coordinate", mLatLng);
        map.put("opt", mBtnPreview);
        // Without a preview marker, the order code and otype from the response open payCheck,
        // which asks for payment before leaving the page.
        HttpHelper.getApi().withAdReleaseEditmore(HttpHelper.uploadJson(map)).enqueue(new SingleCallback<Result<MyPublishDetailBean>>() {
            @Override
            public void onSuccess(Result<MyPublishDetailBean> result) {
                // A preview only notifies the listener; otherwise the payment step follows.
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
     * 编辑未付款的信息(包括广告和非广告)
     */

    private void editNoRedUnPaidInfo() {
        // Builds the same base fields as editUnPaidInfo, minus the random and ad price fields, and
        // picks the endpoint by mFlag.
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

        map.put("region", mProvinceBeans);
        map.put("sex", mSex);
        map.put("age_label", mAge);
        map.put("province", mProvince);
        map.put("city", mCity);
        map.put("district", mDistrice);
        map.put("coordinate", mLatLng);
        /*预览or发布*/
        map.put("opt", mBtnPreview);

        // Contact phone, QR, period and collect choice are added only for flag 3.
        if (mFlag == 3) {//加了广告的编辑
            map.put("contact_phone", mContactPhone);
            map.put("wechat_qrcode", mWechatQrcodeImages);
            map.put("contact_period", mContactPeriod);
            map.put("collect_user", mCollectUser);
        }

        // Flag 2 leads to payCheck after success. Flag 3 reports success and opens
        // MyPublishActivity, mapping otype "2" to tab "4" and "1" to tab "3". Any other flag sends
        // nothing.
        if (mFlag == 2) {//没加广告的编辑
            HttpHelper.getApi().ReleaseEditmoresimple(HttpHelper.uploadJson(map)).enqueue(new SingleCallback<Result<MyPublishDetailBean>>() {
                @Override
                public void onSuccess(Result<MyPublishDetailBean> result) {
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
                    // Each of the three restores checks contains first, so a list that already has
                    // its add cell never gets a second one. The same block appears in most of the
                    // send methods.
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
        } else if (mFlag == 3) {//有广告的编辑
            // Flag 3 goes to editAd; on success without a preview marker it shows a toast and
            // leaves the page.
            HttpHelper.getApi().editAd(HttpHelper.uploadJson(map)).enqueue(new SingleCallback<Result<MyPublishDetailBean>>() {
                @Override
                public void onSuccess(Result<MyPublishDetailBean> result) {
                    if (!TextUtils.isEmpty(mBtnPreview)){
                        if (mOnCheckSuccessListener!=null){
                            mOnCheckSuccessListener.onCheckSucess();
                        }
                    }else {
                        // The otype from the response picks which MyPublishActivity tab opens. A
                        // value other than "1" or "2" opens nothing, but the activity still
                        // finishes.
                        String otype = result.getData().getOtype();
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
        // A welfare edit sends only the id, category, title, content, images and coordinate, as
        // separate parameters. There is no preview step.
        HttpHelper.getApi().editwelfare(PreferencesUtils.getToken(mActivity), mInfoId, mCId, mTitle, mContent,
                mImages, mLatLng).enqueue(new SingleCallback<Result<MyPublishDetailBean>>() {
            @Override
            public void onSuccess(Result<MyPublishDetailBean> result) {
                QToast.showToast("修改成功");

                // The caller gets RESULT_OK before the activity closes.
                mActivity.setResult(Activity.RESULT_OK);
                mActivity.finish();
            }

            @Override
            public void onFailure(String code, String message, Result<MyPublishDetailBean> result) {
                // Only the ad placeholder is restored on failure here.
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
        // Sends the content, ad and contact fields but no reward or ad price fields, so a reward
        // cannot be changed through this edit.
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
        /*预览or发布*/
        map.put("opt", mBtnPreview);
        // The success type is Result<Object>, since no response data is read.
        HttpHelper.getApi().withAdReleaseEdit(HttpHelper.uploadJson(map)).enqueue(new SingleCallback<Result<Object>>() {
            @Override
            public void onSuccess(Result<Object> result) {
                // After a real edit the activity returns RESULT_OK and closes; no payment is
                // asked.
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
        // The editInfo fields plus the charge-view fields: charge text, count, unit price, file
        // mode, address, password and the two attachment lists.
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
        map.put("img_arr", mFileImages);
        map.put("file_arr", mFileNames);
        /*预览or修改*/
        map.put("opt", mBtnPreview);

        // Same success handling as editInfo: the listener for a preview, otherwise RESULT_OK and
        // close.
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
        // Loading is shown here and hidden in both callbacks of flags 2, 3 and 5, and before
        // publishWelfare for flag 0 (a republished welfare post). The edit methods never show it.
        Loading.show(mActivity);
        // Collects every field that any publish endpoint could need, including the charge-view
        // ones, and lets the flag choose the endpoint. The entry id is not included, so a
        // republish that ends here is sent without it.
        Map<String, Object> map = new HashMap<>();
        map.put("token", PreferencesUtils.getToken(mActivity));
        map.put("c_id", mCId);
        map.put("title", mTitle);
        map.put("content", mContent);
        map.put("img", mImages);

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

        // Contact fields are added only for flag 3, the same as in editNoRedUnPaidInfo.
        if (mFlag == 3) {
            map.put("contact_phone", mContactPhone);
            map.put("wechat_qrcode", mWechatQrcodeImages);
            map.put("contact_period", mContactPeriod);
            map.put("collect_user", mCollectUser);
        }
        // Flag 2 success leads to payCheck. Flags 3 and 5 show success and open MyPublishActivity:
        // flag 3 maps otype "2" to tab "4" and "1" to tab "3", while flag 5 passes the otype on as
        // it was returned.
        if (mFlag == 2) {//未加广告的发布
            HttpHelper.getApi().withAdAddsimple(HttpHelper.uploadJson(map)).enqueue(new SingleCallback<Result<MyPublishDetailBean>>() {
                @Override
                public void onSuccess(Result<MyPublishDetailBean> result) {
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
            // With a preview marker, flag 3 success only notifies the listener; otherwise the tab
            // is chosen from otype.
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
                        // Unlike flags 2 and 3, the otype from the response goes to
                        // MyPublishActivity unchanged.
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
        } else if (mFlag == 0) {//发布公益，同其他发布路径
            Loading.hide(mActivity);
            publishWelfare();
        }
    }

    /**
     * Publishes a welfare post with separate parameters and a fixed second argument, "3". Success
     * shows a one-button notice. Failures are left to SingleCallback's own handling, and the form
     * stays open.
     */
    private void publishWelfare(){
        HttpHelper.getApi().addwelfare(PreferencesUtils.getToken(mActivity),
                "3",
                mCId,mTitle,mContent,mImages,mLatLng)
                .enqueue(new SingleCallback<Result<MyPublishDetailBean>>() {
                    @Override
                    public void onSuccess(Result<MyPublishDetailBean> result) {
                        RangersAppUtils.publishEvent(mActivity);
                        final CommonDialog cd = new CommonDialog(mActivity);
                        cd.setTitle("提示")
                                .setMessage("已提交，请耐心等待后台审核")
                                .setSingle(true)
                                .setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
                                    @Override
                                    public void onPositiveClick() {
                                        cd.dismiss();
                                        // Only confirming the notice leaves the page, opening
                                        // MyPublishActivity with otype "1"; the negative callback
                                        // just dismisses the notice.
                                        starter().with(MyPublishActivity.EXTRA_OTYPE,"1")
                                                .go(MyPublishActivity.class);
                                        mActivity.finish();
                                    }
                                    @Override
                                    public void onNegtiveClick() {
                                        cd.dismiss();
                                    }
                                }).show();
                    }
                });
    }

    /**
     * Fetches the saved entry for mInfoId and copies it into the form. The order inside matters:
     * compareType runs first for the category label, the ad part fills mImgArr before the content
     * part reuses it, and initGridView runs last so each list gets its add cell after being
     * refilled.
     */
    private void loadData() {
        HttpHelper.getApi().releaseDetail(PreferencesUtils.getToken(mActivity), mInfoId).enqueue(new SingleCallback<Result<InfoEditBean>>() {
            @Override
            public void onSuccess(Result<InfoEditBean> result) {
                // mDetail is stored before compareType runs, because compareType reads it.
                mDetail = result.getData();
                compareType();
                if (mDetail != null) {
                    // Only a real edit coming from mFrom 3 locks the reward fields of flag 2 or 3;
                    // a republish keeps them editable.
                    if (mFrom == 3 && !isRepublish) {
                        if (mFlag == 2 || mFlag == 3) {
                            setEnable();
                        }
                    }
                    // The charge-view text fields are filled from the entry whatever its type.
                    mEditPayInfoCount.setText(mDetail.getNum());
                    mEditPayInfoSinglePrice.setText(mDetail.getPrice());
                    mEditPayInfoDetail.setText(mDetail.getCharge_content());
                    // The saved file type decides the mode; an entry without one keeps the default.
                    // "0" is treated as "1" (share link). Any other value switches to upload mode
                    // and stores "2".
                    if (mDetail.getFile_type() != null) mFileType = mDetail.getFile_type();
                    if ("1".equals(mFileType) || "0".equals(mFileType)) {
                        mFileType = "1";
                        mRbFileShare.setChecked(true);
                        mRbFileUpload.setChecked(false);
                        mLinearFileShareModule.setVisibility(View.VISIBLE);
                        mLinearFileUploadModule.setVisibility(View.GONE);

                        mEditFileUrl.setText(mDetail.getFile_url());
                        mEditDownloadPassword.setText(mDetail.getFile_password());
                    } else {
                        mFileType = "2";
                        mRbFileShare.setChecked(false);
                        mRbFileUpload.setChecked(true);
                        mLinearFileShareModule.setVisibility(View.GONE);
                        mLinearFileUploadModule.setVisibility(View.VISIBLE);
                        mFileNames.clear();
                        mFileImages.clear();
                        // A republish does not take over the uploaded attachments, so both lists
                        // stay empty; a normal edit shows the saved ones.
                        if (!isRepublish) {
                            if (mDetail.getFile_arr() != null && mDetail.getFile_arr().size() > 0) {
                                mFileNames.addAll(mDetail.getFile_arr());
                            }
                            if (mDetail.getImg_arr() != null && mDetail.getImg_arr().size() > 0) {
                                mFileImages.addAll(mDetail.getImg_arr());
                            }
                        }
                        // Both adapters are notified because they hold these same list objects.
                        mFileImageAdapter.notifyDataSetChanged();
                        mFileNameAdapter.notifyDataSetChanged();
                    }

                    // Both ad fields point at the same saved object: one prefills the dialog, and
                    // the other is what publishOrder and checkField read.
                    mRelease_ad = mDetail.getRelease_ad();
                    mReleaseAdBean = mDetail.getRelease_ad();
                    mDomain = mDetail.getDomain();
                    mEditPhone.setText(TextUtils.isEmpty(mDetail.getContact_phone()) ? "" : mDetail.getContact_phone());
                    // The QR grid is cleared, then the saved path is put after the domain so that
                    // it reads as a server url. The upload methods strip the domain again before
                    // sending.
                    mQrcodeAdapter.clearData();
                    if (!TextUtils.isEmpty(mDetail.getWechat_qrcode())) {
                        String qrcode = mDomain + mDetail.getWechat_qrcode();
                        mQrcodeList.add(qrcode);
                    }
                    mQrcodeAdapter.notifyDataSetChanged();
                    // A saved period of "1" or "2" selects the matching contact time label; any
                    // other value keeps the default.
                    if ("1".equals(mDetail.getContact_period())) {
                        mTvContactTime.setText(mContactTimeList.get(0).getTime());
                        mContactPeriod = "1";
                    } else if ("2".equals(mDetail.getContact_period())) {
                        mTvContactTime.setText(mContactTimeList.get(1).getTime());
                        mContactPeriod = "2";
                    }
                    // collect_user "1" shows as unselected. Every other value, null included,
                    // shows as selected and is stored as "2".
                    if ("1".equals(mDetail.getCollect_user())) {
                        mIvIsJoin.setImageResource(R.mipmap.unselected);
                        mCollectUser = "1";
                    } else {
                        mIvIsJoin.setImageResource(R.mipmap.selected);
                        mCollectUser = "2";
                    }
                    // An ad counts as attached only when is_ad is 2 and the ad object is present;
                    // otherwise the empty ad area shows and the ad flag is cleared.
                    if (mDetail.getIs_ad() == 2 && mRelease_ad != null) {
                        mIsSelectedAddAd = true;
                        //显示广告布局
                        mLlAdContentBanner.setVisibility(View.VISIBLE);
                        mClAdContent.setVisibility(View.GONE);
                        mIvAd.setImageResource(R.mipmap.selected);
                        // is_object 1 stays "1"; every other value becomes "2".
                        if (mRelease_ad.getIs_object() == 1) {
                            mIsObject = "1";
                        } else {
                            mIsObject = "2";
                        }
                        mSex = mRelease_ad.getSex();
                        // The saved region is turned into the ProvinceBean array that the requests
                        // send, keeping the province, city and district names in order. A city
                        // with no district list gets an empty list.
                        List<InfoEditBean.ReleaseAdBean.RegionBean> region = mRelease_ad.getRegion();
                        if (region != null && region.isEmpty() == false) {
                            mProvinceBeans = new ProvinceBean[region.size()];
                            for (int i = 0; i < region.size(); i++) {
                                List<ProvinceBean.City> cityBeans = new ArrayList<>();
                                if (region.get(i).getMCityList() != null) {
                                    for (int j = 0; j < region.get(i).getMCityList().size(); j++) {
                                        ProvinceBean.City child = new ProvinceBean.City();
                                        child.setCityName(region.get(i).getMCityList().get(j).getCityName());
                                        cityBeans.add(child);

                                        List<ProvinceBean.City.Distract> distractBeans = new ArrayList<>();
                                        if(region.get(i).getMCityList().get(j).getMDistractList() != null){
                                            for (InfoEditBean.ReleaseAdBean.RegionBean.MCityListBean.MDistractListBean mDistractListBean : region.get(i).getMCityList().get(j).getMDistractList()) {
                                                ProvinceBean.City.Distract distractBean = new ProvinceBean.City.Distract();
                                                distractBean.setDistractName(mDistractListBean.getDistractName());
                                                distractBeans.add(distractBean);
                                            }
                                        }
                                        // cityBeans.get(j) is the city added just above, because
                                        // exactly one city is added for each j.
                                        cityBeans.get(j).setDistractList(distractBeans);
                                    }
                                }
                                ProvinceBean parent = new ProvinceBean();
                                parent.setProvinceName(region.get(i).getProvinceName());
                                parent.setCityList(cityBeans);
                                mProvinceBeans[i] = parent;
                            }
                            // When the first province is "全国", the mode is CHOOSE_ALL and one bean
                            // is added to mCityBeans. Otherwise the area list is rebuilt, and
                            // county mode is used when any district name exists.
                            if (TextUtils.equals("全国", region.get(0).getProvinceName())) {
                                chooseMode = ChooseCityDialog.CHOOSE_ALL;
                                CityBean cityBean = new CityBean();
                                cityBean.setProvince("全国");
                                mCityBeans.add(cityBean);
                            } else {
                                // makeArea replaces mCityBeans only in this branch; the other
                                // branch adds to the existing list.
                                mCityBeans = makeArea(region);
                                if (provinceOrDistract(region)) {
                                    chooseMode = ChooseCityDialog.CHOOSE_COUNTY;
                                } else {
                                    chooseMode = ChooseCityDialog.CHOOSE_PROVINCE;
                                }
                            }
                        }

                        // The age label is kept as the saved text, or "" when there is none.
                        if (!TextUtils.isEmpty(mRelease_ad.getAge_label())) {
                            mRelease_ad.getAge_label().split(",");
                            mAge = mRelease_ad.getAge_label();
                        } else {
                            mAge = "";
                        }
                        // Saved ad image paths come as one comma separated string and get the
                        // domain put in front; for example, "a.jpg,b.jpg" with domain "D/" becomes
                        // ["D/a.jpg", "D/b.jpg"].
                        if (!TextUtils.isEmpty(mRelease_ad.getImg())) {
                            makeImg(Arrays.asList(mRelease_ad.getImg().split(",")), mDetail.getDomain());
                        }

                        // The banner and mAdPhotoList both copy mImgArr's entries, so reusing
                        // mImgArr for the content images below does not change them.
                        initBanner(mRelease_ad.getTitle(), mImgArr);
                        mAdPhotoList.clear();
                        mAdPhotoList.addAll(mImgArr);
                        // initGridView adds the ad placeholder when fewer than 3 ad images were
                        // loaded, and rebuilds the grid adapters.
                        initGridView();

                    } else {
                        mClAdContent.setVisibility(View.VISIBLE);
                        mLlAdContentBanner.setVisibility(View.GONE);
                        mIsSelectedAddAd = false;
                        mIvAd.setImageResource(R.mipmap.unselected);
                    }
                    mIsRandom = mDetail.getIs_random();
                    mDetail.getAd_total_price();

                    mEditInfoTitle.setText(mDetail.getTitle());
                    mEditInfoDetail.setText(mDetail.getContent());

                    //打诱饵相关
                    mBountyStatus = Integer.valueOf(mDetail.getBounty_status());
                    // Integer.valueOf needs both saved statuses to be number text.
                    mAdStatus = Integer.valueOf(mDetail.getAd_status());

                    // Which reward rows show depends on both statuses and the flag. With a bounty,
                    // flag 2 shows and fills the rewards and flag 3 hides them. With ad status 1
                    // and no bounty, the rows show for flag 2 without values. With both statuses
                    // 0, nothing changes.
                    if (1 == mAdStatus && mBountyStatus == 1) {
                        if (mFlag == 2) {
                            mIsSelectedRedSetup = true;
                            mLinearTaskReward.setVisibility(View.VISIBLE);
                            mLinearTaskRewardDetail.setVisibility(View.VISIBLE);
                            mEditTaskReward.setText(mDetail.getBounty_unit());
                            mEditTaskCount.setText(mDetail.getBounty_num());
                            mTvTotalReward.setText(mDetail.getBounty_total_price());
                        } else if (mFlag == 3) {
                            mIsSelectedRedSetup = true;
                            mLinearTaskReward.setVisibility(View.GONE);
                            mLinearTaskRewardDetail.setVisibility(View.GONE);
                        }
                    } else if (mAdStatus == 0 && mBountyStatus == 1) {//只有打诱饵
                        mIsSelectedRedSetup = false;
                        if (mFlag == 2) {
                            mLinearTaskReward.setVisibility(View.VISIBLE);
                            mLinearTaskRewardDetail.setVisibility(View.VISIBLE);
                            mEditTaskReward.setText(mDetail.getBounty_unit());
                            mEditTaskCount.setText(mDetail.getBounty_num());
                            mTvTotalReward.setText(mDetail.getBounty_total_price());
                        } else if (mFlag == 3) {
                            mIsSelectedRedSetup = true;
                            mLinearTaskRewardDetail.setVisibility(View.GONE);
                            mLinearTaskReward.setVisibility(View.GONE);
                        }
                    }

                    //只有打广告，根据服务器返回的数据进行相应的设置
                    if (1 == mAdStatus && mBountyStatus == 0) {
                        mIsSelectedRedSetup = true;
                        if (mFlag == 2) {
                            mLinearTaskReward.setVisibility(View.VISIBLE);
                            mLinearTaskRewardDetail.setVisibility(View.VISIBLE);
                        } else if (mFlag == 3) {
                            mLinearTaskReward.setVisibility(View.GONE);
                            mLinearTaskRewardDetail.setVisibility(View.GONE);
                        }
                    }

                    // The amount is recomputed explicitly, because the branches above do not
                    // always set the total.
                    shouldPayChange();
                    mCId = mDetail.getC_id();
                    // The entry's own coordinate replaces the one initBasic took from the saved
                    // location.
                    mLatLng = StringUtil.concatWithSeparate(',',mDetail.getLatitude(),mDetail.getLongitude());
                    // The ad placeholder is removed here and put back by initGridView below,
                    // together with the content placeholder.
                    mAdPhotoList.remove("");
                    mPublishInfoAdapter.clearData();
                    // Content images get the same domain prefix as the ad images and fill the
                    // content grid through its adapter.
                    if(!TextUtils.isEmpty( mDetail.getImg())){
                        makeImg(Arrays.asList(mDetail.getImg().split(",")), mDetail.getDomain());
                    }
                    mPublishInfoAdapter.addAllData(mImgArr);
                    // Runs once more so the refilled content list gets its add cell.
                    initGridView();
                }
            }
        });
    }

    /**
     * 是否包含区级信息
     */
    private boolean provinceOrDistract(List<InfoEditBean.ReleaseAdBean.RegionBean> regionBeanList) {
        // Stops at the first district with a non-null name anywhere in the tree. Provinces or
        // cities with null or empty lists are skipped, so a region made of provinces only gives
        // false.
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
     * Flattens the region into one CityBean per district, carrying its province and city names;
     * for example, province P with city C and districts d1 and d2 gives two beans. Provinces or
     * cities without a district list add nothing, and a null region gives an empty list.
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
     * Sets the category label once both the category tree and the saved entry exist. loadData and
     * loadAllClass both call it, so whichever response comes second finds both in place. Until
     * then, or when the id is missing, the entry's own category name is shown.
     */
    private synchronized void compareType() {
        if (mClassfyBeans == null || mDetail == null || TextUtils.isEmpty(mDetail.getC_id())) {
            if (mDetail != null) {
                mTvInfoType.setText(mDetail.getC_name());
            }
            return;
        }

        StringBuilder sbType = new StringBuilder();

        // The tree is searched level by level for c_id, and the matching path is built with '>'; a
        // match at the third level reads "top>second>third".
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

        // A c_id that is not found in the tree falls back to the saved category name.
        if (TextUtils.isEmpty(sbType)) {
            mTvInfoType.setText(mDetail.getC_name());
        } else {
            mTvInfoType.setText(sbType);
        }
    }

    /**
     * Loads the category tree, keeps it for compareType and the picker, and passes it to the
     * picker if the picker already exists.
     */
    private void loadAllClass() {
        HttpHelper.getApi().classifyAllAjax(PreferencesUtils.getToken(mActivity), "1").enqueue(new SingleCallback<Result<List<ClassfyBean>>>() {
            @Override
            public void onSuccess(Result<List<ClassfyBean>> result) {
                // Only a non-null result is used; its data may still be null, which compareType
                // handles.
                if (result != null) {
                    mClassfyBeans = result.getData();

                    compareType();

                    if (mLevelPicker != null) {
                        mLevelPicker.setList(mClassfyBeans);
                    }
                }
            }
        });
    }

    /**
     * First step of the republish chain. Each server content image is fetched as a bitmap, saved
     * as a JPEG at quality 80 into the external cache dir (or the internal one when that is
     * missing) and added to sResult; then the next index is fetched. Past the last index it moves
     * on to downAdvload at index 0.
     */
    private void download(Context context, int finalIndex, List<String> remotePhotoList, List<String> localPhotoList,List<String> localAdPhotoList, List<String> remoteAdPhotoList, List<String> remoteQrcodeList, List<String> localQrcodeList) {
        if (finalIndex >= remotePhotoList.size()) {
            // Note the argument order: downAdvload takes the remote ad list before the local one,
            // the reverse of this method's parameters.
            downAdvload(context,0,remotePhotoList,localPhotoList,remoteAdPhotoList,localAdPhotoList,remoteQrcodeList,localQrcodeList);
            return;
        }

        String url = remotePhotoList.get(finalIndex);
        // Each image is fetched only after the previous one is saved, so the results keep the
        // order of the url list.
        ImageHelper.getBitmap2(context, url, new ImageHelper.GetBitmapCallback() {
            @Override
            public void onGetBitmap(Bitmap bitmap) {
                Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
                File dir = context.getExternalCacheDir();
                if (dir == null) {
                    dir = context.getCacheDir();
                }
                // File names come from the current time in milliseconds.
                File imgFile = new File(dir, System.currentTimeMillis() + ".jpg");
                // The bitmap is saved through BitmapUtil with the app's file provider authority;
                // the returned path goes into a field and is checked right after.
                mPath = BitmapUtil.saveBitmapToFile(context, bitmap, "com.pelvovio.bingo.file_provider", imgFile, compressFormat, 80, false);

                // An empty path means no file was written, so the chain stops with a toast instead
                // of going on, and sResult only ever holds saved files, in the same order as
                // remotePhotoList.
                if (TextUtils.isEmpty(mPath)) {
                    QToast.showToast("所选图片上传失败，请稍候再试");
                    return;
                }

                // Only a saved path is added, and the chain then goes on with the next index.
                sResult.add(mPath);
                download(context, finalIndex + 1, remotePhotoList, localPhotoList,  localAdPhotoList, remoteAdPhotoList, remoteQrcodeList, localQrcodeList);
            }
        });
    }

    /**
     * Second step: the same save-and-recurse over the server ad images into sAdvResult, then
     * downloadQrcode from index 0.
     */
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
                    QToast.showToast("所选图片上传失败，请稍候再试");
                    return;
                }

                sAdvResult.add(mAdvPath);
                downAdvload(context, finalIndex + 1, remotePhotoList, localPhotoList, remoteAdPhotoList, localAdPhotoList, remoteQrcodeList, localQrcodeList);
            }
        });
    }

    /**
     * Last step: saves the server QR images into sQrcodeResult.
     */
    private void downloadQrcode(Context context, int finalIndex, List<String> remotePhotoList, List<String> localPhotoList,
                                List<String> remoteAdPhotoList, List<String> localAdPhotoList, List<String> remoteQrcodeList, List<String> localQrcodeList) {
        // Once the QR images are done, republish receives the three local lists and reads the
        // downloaded ones from the static fields.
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
                    QToast.showToast("所选图片上传失败，请稍候再试");
                    return;
                }

                sQrcodeResult.add(mQrPath);
                downloadQrcode(context, finalIndex + 1, remotePhotoList, localPhotoList, remoteAdPhotoList, localAdPhotoList, remoteQrcodeList, localQrcodeList);
            }
        });
    }

    /**
     * Republish path: every image is uploaded again rather than reused, so the server images are
     * first downloaded to local files by the download chain, which then calls republish.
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
            // Placeholders are skipped here instead of being removed from the lists, so the grids
            // keep their add cells.
            if (TextUtils.isEmpty(path)) continue;

            // A server url is kept only when the entry has a domain; otherwise it is dropped and
            // not uploaded again.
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
            // Ad images are gathered only while an ad is attached.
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
            String qrcodePath = mQrcodeList.get(0);
            if (!TextUtils.isEmpty(qrcodePath)) {
                // Only the first QR entry is looked at, the same as in the upload methods.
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
        // The static result lists, sResult just above included, are replaced before each run, so
        // results from an earlier republish are not mixed in.
        sAdvResult = new ArrayList<>(remoteAdPhotos.size());
        sQrcodeResult = new ArrayList<>(remoteQrcodePaths.size());

        // 开始下载图片，会自动合并所有图片后调用republish
        download(mActivity, 0, remotePhotos, localPhotos,localAdPhotos,remoteAdPhotos,remoteQrcodePaths, localQrcodePaths);
    }

    /**
     * Checks that some content image exists, and some ad image when an ad is attached, then merges
     * and uploads: content first, then the QR image if any, then ad images if any, and finally
     * publish.
     */
    private void republish(List<String> localPhotoList,List<String> localAdPhotoList, List<String> qrcodeList) {
        // 检查是否已选图片
        if (localPhotoList.isEmpty() && sResult.isEmpty()) {
            // With no picked and no downloaded content image, the republish stops before anything
            // is uploaded.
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
        // Downloaded files go after the freshly picked ones, here and in the content merge just
        // above; for example, local [l1] and downloaded [r1, r2] give [l1, r1, r2], and the upload
        // follows that order.
        localAdPhotoList.addAll(localAdPhotoList.size(),sAdvResult);
        qrcodeList.addAll(qrcodeList.size(), sQrcodeResult);  // 添加微信二维码

        // 显示上传中提示
        Loading.show(mActivity, "图片上传中");
        
        // The merged content list is uploaded first; every other step waits for its callback.
        HttpHelper.uploadImages(PreferencesUtils.getToken(mActivity), localPhotoList, new HttpHelper.OnUploadFilesCallback() {
            @Override
            public void onUploaded(List<String> remoteFilesUrl) {
                // 处理主图片URL
                StringBuilder sbRemoteFiles = new StringBuilder();
                for (String path : remoteFilesUrl) {
                    if (TextUtils.isEmpty(path)) continue;

                    if (!TextUtils.isEmpty(sbRemoteFiles)) {
                        sbRemoteFiles.append(',');
                    }
                    sbRemoteFiles.append(path);
                }


                // An empty content string stops everything with a toast in the else branch below.
                mImages = sbRemoteFiles.toString();

                // 如果主图片上传成功，继续上传微信二维码
                if (!TextUtils.isEmpty(mImages)) {
                    if (qrcodeList.size() > 0) {
                        // The QR list is uploaded before the ad images.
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

                                // The QR upload result is taken as it is.
                                mWechatQrcodeImages = sbQrcodeFiles.toString();

                                // 继续上传广告图片
                                if (localAdPhotoList.isEmpty()) {
                                    // Without local ad images, publish is called straight away.
                                    publish();
                                } else {
                                    // The ad images are uploaded last, and then publish sends the
                                    // post.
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
                                                // With an ad attached, the ad string must be
                                                // non-empty; without an ad, publish goes on anyway.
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
                            // Same ad step as above, for the case with no QR image.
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
                    Loading.hide(mActivity);
                    QToast.showToast("所选图片上传失败，请稍候再试");
                }
            }
        });
    }

    /**
     * Opens PayDialog3 for the order with the code "1927", the same number that onMyEvent answers
     * to. A failed payment does nothing here.
     */
    private void payCheck(String orderNo, String otype) {
        PayDialog3 dialog=new PayDialog3(mActivity,"1927");

        dialog.setCloseCallBack(new PayDialog3.CloseCallback() {
            @Override
            public void onClose(String msg) {
                // Closing the dialog opens MyPublishActivity, with otype "2" as tab "4" and "1" as
                // tab "3", and finishes the activity.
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
                // A successful payment shows a toast and does the same navigation as closing.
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

    /**
     * Lets the host ask whether the preview popup is showing, and close it through dismissPopup.
     */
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
        // True only while the preview exists and reports a web page showing inside it;
        // webViewGoBack steps back in that page.
        return mReviewPopupWindow != null && mReviewPopupWindow.isWebViewShow();
    }

    public void webViewGoBack() {
        if (mReviewPopupWindow != null && mReviewPopupWindow.isShowing()) {
            mReviewPopupWindow.webViewGoBack();
        }
    }

    /**
     * Event 1927 carrying an EventPayWechat closes the form whatever its code, with a success
     * toast only for code 0. It opens MyPublishActivity tab "4" for flag 2 or tab "3" for flag 3.
     * Separately, while the flag is 2, event 1411 is answered with the current amount as event
     * 1338.
     */
    @Override
    public void onMyEvent(int eventType, Object data) {
        if (data instanceof EventPayWechat) {
            // The event type is compared as text with "1927", the code that payCheck gives
            // PayDialog3.
            if (("" + eventType).equals("1927")) {
                if(((EventPayWechat) data).getCode()==0){
                    QToast.showToast("发布成功");
                }
                if (mFlag == 2) {
                    starter().with(MyPublishActivity.EXTRA_OTYPE, "4").go(MyPublishActivity.class);
                } else if (mFlag == 3) {
                    starter().with(MyPublishActivity.EXTRA_OTYPE, "3").go(MyPublishActivity.class);
                }


                mActivity.finish();
            }
        }
        if (mFlag == 2) {
            if (eventType == 1411) {
                ActivityStackUtil.getInstance().sendEvent(1338, mTvShouldPay.getText().toString(), (byte) 2);
            }
        }
    }

    /**
     * Layout inflated for this fragment; the bound views come from it.
     */
    @Override
    public int getViewId() {
        return R.layout.fragment_publish_info;
    }
}
