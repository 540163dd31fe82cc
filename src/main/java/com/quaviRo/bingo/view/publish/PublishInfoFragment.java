package com.quaviRo.bingo.view.publish;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import cn.dujc.core.bridge.IEvent;
import cn.dujc.core.ui.BaseFragment;
import cn.dujc.core.util.StringUtil;

import com.quaviRo.bingo.common.amap.Location;
import com.quaviRo.bingo.common.picker.Level3Picker;
import com.quaviRo.bingo.common.picker.SinglePickUtil;
import com.quaviRo.bingo.entity.ClassfyBean;
import com.quaviRo.bingo.entity.ConfigBean;
import com.quaviRo.bingo.entity.ContactTimeBean;
import com.quaviRo.bingo.entity.InfoEditBean;
import com.quaviRo.bingo.entity.InfoPayBean;
import com.quaviRo.bingo.ui.index.dialog.PermissionDialog;
import com.quaviRo.bingo.ui.mine.publish.WebPopupWindow;
import com.quaviRo.bingo.ui.mine.publish.choosecity.ChooseCityDialog;
import com.quaviRo.bingo.ui.mine.publish.choosecity.CityBean;
import com.quaviRo.bingo.util.CommonDialog;
import com.quaviRo.bingo.util.PreferencesUtils;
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
import java.util.ArrayList;
import java.util.List;

/**
 * 发布信息页面
 */
public class PublishInfoFragment extends BaseFragment implements IEvent {

    public interface OnCheckSuccessListener{
        public void onCheckSucess();
    }

    /**
     * These lists are static, so every instance of this fragment shares them, and they outlive any
     * single fragment instance.
     */
    private static List<String> sResult ;
    private static List<String> sQrcodeResult; //二维码配图
    private static List<String> sAdvResult;
    private List<String> mPhotoList = new ArrayList<>(); //信息配图
    private List<String> mQrcodeList = new ArrayList<>(); //信息二维码
    /**
     * Only mCollectUser and mContactPeriod start with a value, "1". mContactPhone and the other
     * strings start as null.
     */
    private String mContent,mTitle,mDomain,mBountyUnit,mBountyNum,mCId,mBountyTotalPrice,mCollectUser = "1",mContactPhone = null,
            mContactPeriod = "1",mAdTitle,mAdImages,mAdLineDetail,mAdUnitPrice,mAdTotalPrice,mWechatQrcodeImages,mId,mInfoId,
            mLatLng,mImages,mProvince,mCity,mDistrice,mAdvPath,mFileUrl,mFilePassword,mPath,mQrPath;
    private String mAdHotHit,mBtnPreview,mChargeContent,mInfoPayNum,mInfoPaySinglePrice,mIsAd;
    /**
     * Random mode and ad status both start at 1.
     */
    private int mIsRandom = 1;
    private int mAdStatus = 1;
    private int mAuthType;
    /**
     * This stays -1 until a mode is chosen.
     */
    private int chooseMode = -1;
    private boolean mIsSelectedAddAd = false;
    private boolean mIsSelectedRedSetup;
    private boolean isUrl = false;
    private PublishInfoAdapter mPublishInfoAdapter,mQrcodeAdapter;
    private FileImageAdapter mFileImageAdapter = null;
    private FileNameAdapter mFileNameAdapter = null;
    private AdBannerAdapter mBannerAdapter;
    private boolean mIsAgree = true;
    private boolean isContentImage = true;
    private List<CityBean> mCityBeans = new ArrayList<>();
    private List<ContactTimeBean> mContactTimeList;
    private ConfigBean mConfigBean;
    private List<ClassfyBean> mClassfyBeans;
    private OnCheckSuccessListener mOnCheckSuccessListener;
    private InfoEditBean mDetail;
    private InfoEditBean.ReleaseAdBean mReleaseAdBean;
    private InfoEditBean.ReleaseAdBean mRelease_ad;
    private List<String> mAdPhotoList = new ArrayList<>();
    private List<String> mImgArr = new ArrayList<>();
    private List<InfoPayBean.ImgArrBean> mFileImages = new ArrayList<>();
    private List<InfoPayBean.FileArrBean> mFileNames = new ArrayList<>();
    private ChooseCityDialog mChooseCityDialog = null;
    private ProvinceBean[] mProvinceBeans = null;
    private CommonDialog mCommonDialog = null;
    private PermissionDialog mPermissionDialog;
    private Level3Picker mLevelPicker;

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

    private PublishInfoReviewPopupWindow mReviewPopupWindow ;
    private WebPopupWindow mWebPopupWindow;
    private AddAdDialog mAddAdDialog;
    private PayDialog mPayDialog;
    private boolean isPayInfo;

    private static final String BASE_URL_DEVELOP = "http://203.0.113.10:9612/";
    private static final String BASE_URL_ALPHA = "https://api.publisher.example/";
    private static final String BASE_URL_PRODUCT = "https://wx.publisher.example/";
    /**
     * The production address is the one exported. The other two base URLs are referenced only
     * here.
     */
    public static final String BASE_URL_PREFIX = System.getProperty("bingo.server", BASE_URL_PRODUCT);

    private static final int IMAGE_COUNT = 10,AD_IMAGE_COUNT = 3,QR_IMAGE_COUNT = 1;
    public static final int REQUEST_SHOULD_PAY_INFO = 1412,REQUEST_SHOULD_PAY_TASK = 1411;

    private static final String KEY_SELECT_LOCATION = "select_location";
    public static final String EXTRA_FLAG = "EXTRA_FLAG";
    public static final String EXTRA_BOUNTY_STATUS = "bounty_status";
    public static final String EXTRA_INFO_ID = "id";
    public static final String EXTRA_FROM = "EXTRA_FROM" ;
    public static final String EXTRA_REPUBLISH = "extra_republish" ;
    public static final String EXTRA_PAY_INFO = "EXTRA_PAY_INFO";
    private int mFlag;
    private int mBountyStatus = 0;
    private int mFrom;
    /**
     * This is a boxed Boolean, so it is null until arguments are read. Unboxing it before then
     * throws.
     */
    private Boolean isRepublish;
    private SinglePickUtil mSinglePickUtil;
    private String mSex = "";
    private String mIsObject = "1";
    private String mAge = "0";
    private String mFileType = "1";

    /**
     * This may never be called, so mOnCheckSuccessListener can be null.
     */
    public void setOnCheckSuccessListener(OnCheckSuccessListener onCheckSuccessListener){
        mOnCheckSuccessListener = onCheckSuccessListener;
    }

    /**
     * Every value goes into the arguments bundle rather than fields, so it is still there when the
     * system recreates the fragment. The bundle is read back in initBasic.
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
    
    @Override
    public void initBasic(Bundle savedInstanceState) {

        setTitle("发布信息");
        // When there are no arguments at all, mFlag and mBountyStatus stay 0, mInfoId stays null
        // and isRepublish stays null.
        if (extras() != null){
            // a missing flag is marked with -1
            mFlag = extras().get(EXTRA_FLAG) == null ? -1 : (int) extras().get(EXTRA_FLAG);
            // Missing keys fall back to these defaults: status 0, from 0, id null and both
            // booleans false.
            mBountyStatus = extras().get(EXTRA_BOUNTY_STATUS,0);
            mInfoId = extras().get(EXTRA_INFO_ID,null);
            mFrom = extras().get(EXTRA_FROM,0);
            isRepublish = extras().get(EXTRA_REPUBLISH,false);
            // newInstance never puts EXTRA_PAY_INFO, so this is true only when a caller adds that
            // key to the bundle itself.
            isPayInfo = extras().get(EXTRA_PAY_INFO,false);
        }
        // The views and grids are set up before addListener runs, so listeners attach to views
        // that are already configured.
        loadContactTime();
        initViews();
        initGridView();
        loadAllClass();
        addListener();
        // Existing content is requested only when an info id came in the arguments. Without one,
        // the form starts from its field defaults.
        if (mInfoId != null){
            loadData();
        }

        // The saved location is read after loadData is started and fills the location fields
        // whenever one is stored. When nothing is stored, mLatLng, mProvince, mCity and mDistrice
        // keep their previous values.
        Location location = PreferencesUtils.getObject(mActivity, KEY_SELECT_LOCATION, Location.class);
        if(location != null){
            // Latitude goes first and longitude second, joined by a comma.
            mLatLng = StringUtil.concatWithSeparate(',', location.getLatitude(), location.getLongitude()) ;
            mProvince = location.getProvince() ;
            mCity = location.getCity() ;
            mDistrice = location.getDistrict() ;
        }
    }
}
