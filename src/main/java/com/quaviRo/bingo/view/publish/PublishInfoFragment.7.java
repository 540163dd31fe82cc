package com.quaviRo.bingo.view.publish;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import cn.dujc.core.bridge.IEvent;
import cn.dujc.core.ui.BaseFragment;
import cn.dujc.core.util.StringUtil;
import com.quaviRo.bingo.common.http.HttpHelper;
import com.quaviRo.bingo.common.http.SingleCallback;
import com.quaviRo.bingo.entity.ContactTimeBean;
import com.quaviRo.bingo.entity.InfoEditBean;
import com.quaviRo.bingo.entity.InfoPayBean;
import com.quaviRo.bingo.entity.MyPublishDetailBean;
import com.quaviRo.bingo.entity.Result;
import com.quaviRo.bingo.ui.mine.publish.MyPublishActivity;
import com.quaviRo.bingo.ui.mine.publish.choosecity.ChooseCityDialog;
import com.quaviRo.bingo.ui.mine.publish.choosecity.CityBean;
import com.quaviRo.bingo.util.CommonDialog;
import com.quaviRo.bingo.util.PreferencesUtils;
import com.quaviRo.bingo.util.RangersAppUtils;
import com.quaviRo.bingo.view.publish.adapter.FileImageAdapter;
import com.quaviRo.bingo.view.publish.adapter.FileNameAdapter;
import com.quaviRo.bingo.view.publish.adapter.PublishInfoAdapter;
import com.quaviRo.bingo.widget.AdjustIconTextView;
import com.pelvovio.bingo.R;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Publish form for an info post. When editing, loadData fetches the saved detail for mInfoId and
 * copies it back into the form fields and flags.
 */
public class PublishInfoFragment extends BaseFragment implements IEvent {

    private String mLatLng;
    private String mCId;
    private String mImages;

    private String mTitle;
    private String mContent;

    /**
     * Submits with type "3", using the fields cached in mCId, mTitle, mContent, mImages and
     * mLatLng, so they must be set before this is called.
     */
    private void publishWelfare(){
        HttpHelper.getApi().addwelfare(PreferencesUtils.getToken(mActivity),
                "3",
                mCId,mTitle,mContent,mImages,mLatLng)
                .enqueue(new SingleCallback<Result<MyPublishDetailBean>>() {
                    @Override
                    public void onSuccess(Result<MyPublishDetailBean> result) {
                        // The publish event is reported as soon as the request succeeds, before
                        // the user responds to the dialog.
                        RangersAppUtils.publishEvent(mActivity);
                        final CommonDialog cd = new CommonDialog(mActivity);
                        cd.setTitle("提示")
                                .setMessage("已提交，请耐心等待后台审核")
                                .setSingle(true)
                                .setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
                                    @Override
                                    public void onPositiveClick() {
                                        cd.dismiss();
                                        // Positive opens the publish list with otype "1", then
                                        // finishes the host activity so back does not return to
                                        // the submitted form. Negative only closes the dialog.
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

    @BindView(R.id.cl_ad_content)
    ConstraintLayout mClAdContent;
    @BindView(R.id.iv_is_join)
    ImageView mIvIsJoin;

    @BindView(R.id.tv_contact_time)
    AdjustIconTextView mTvContactTime;

    private List<ContactTimeBean> mContactTimeList;

    private List<String> mQrcodeList = new ArrayList<>();
    private PublishInfoAdapter mQrcodeAdapter;

    /**
     * Holds "1" or "2". loadData maps an is_object of 1 to "1" and anything else to "2".
     */
    private String mIsObject = "1";
    private String mAge = "0";
    private InfoEditBean mDetail;
    @BindView(R.id.edit_download_password)
    EditText mEditDownloadPassword;
    @BindView(R.id.edit_file_url)
    EditText mEditFileUrl;
    @BindView(R.id.edit_info_detail)
    EditText mEditInfoDetail;
    @BindView(R.id.edit_info_title)
    EditText mEditInfoTitle;
    @BindView(R.id.edit_pay_info_count)
    EditText mEditPayInfoCount;
    @BindView(R.id.edit_pay_info_detail)
    EditText mEditPayInfoDetail;
    @BindView(R.id.edit_pay_info_single_price)
    EditText mEditPayInfoSinglePrice;
    @BindView(R.id.edit_phone)
    EditText mEditPhone;
    @BindView(R.id.edit_task_count)
    EditText mEditTaskCount;
    @BindView(R.id.edit_task_reward)
    EditText mEditTaskReward;
    @BindView(R.id.iv_ad)
    ImageView mIvAd;
    @BindView(R.id.linear_file_upload_module)
    LinearLayout mLinearFileUploadModule;
    @BindView(R.id.linear_task_reward)
    LinearLayout mLinearTaskReward;
    @BindView(R.id.linear_task_reward_detail)
    LinearLayout mLinearTaskRewardDetail;
    @BindView(R.id.ll_ad_content_banner)
    ConstraintLayout mLlAdContentBanner;
    private PublishInfoAdapter mPublishInfoAdapter;
    @BindView(R.id.rb_file_upload)
    RadioButton mRbFileUpload;
    private InfoEditBean.ReleaseAdBean mReleaseAdBean;
    private String mDomain;
    private String mFileType = "1";
    private InfoEditBean.ReleaseAdBean mRelease_ad;
    @BindView(R.id.tv_total_reward)
    TextView mTvTotalReward;
    /**
     * This is a boxed Boolean that loadData unboxes, so it must hold a value before the detail
     * response arrives.
     */
    private Boolean isRepublish;
    private int mFrom;
    private int mFlag;
    @BindView(R.id.linear_file_share_module)
    LinearLayout mLinearFileShareModule;
    @BindView(R.id.rb_file_share)
    RadioButton mRbFileShare;
    private boolean mIsSelectedRedSetup;
    private boolean mIsSelectedAddAd = false;
    private List<CityBean> mCityBeans = new ArrayList<>();
    private String mCollectUser = "1";
    private String mInfoId;
    private String mContactPeriod = "1";
    private List<String> mAdPhotoList = new ArrayList<>();
    /**
     * Stays null until an ad region list is loaded, then holds one entry per region in server
     * order.
     */
    private ProvinceBean[] mProvinceBeans = null;
    private int mIsRandom = 1;
    private int mAdStatus = 1;
    private int mBountyStatus = 0;
    private List<String> mImgArr = new ArrayList<>();
    private List<InfoPayBean.ImgArrBean> mFileImages = new ArrayList<>();
    private List<InfoPayBean.FileArrBean> mFileNames = new ArrayList<>();
    private FileImageAdapter mFileImageAdapter = null;
    private FileNameAdapter mFileNameAdapter = null;

    /**
     * Every form field is filled inside the null check. A response with no data leaves the form as
     * it was, apart from whatever compareType does first.
     */
    private void loadData() {
        HttpHelper.getApi().releaseDetail(PreferencesUtils.getToken(mActivity), mInfoId).enqueue(new SingleCallback<Result<InfoEditBean>>() {
            @Override
            public void onSuccess(Result<InfoEditBean> result) {
                mDetail = result.getData();
                compareType();
                if (mDetail != null) {
                    // setEnable runs only when mFrom is 3, this is not a republish, and mFlag is 2
                    // or 3.
                    if (mFrom == 3 && !isRepublish) {
                        if (mFlag == 2 || mFlag == 3) {
                            setEnable();
                        }
                    }
                    mEditPayInfoCount.setText(mDetail.getNum());
                    mEditPayInfoSinglePrice.setText(mDetail.getPrice());
                    mEditPayInfoDetail.setText(mDetail.getCharge_content());
                    // "0" is treated as "1" (share link). Any other value switches to upload mode
                    // and stores "2".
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
                        // On a republish the uploaded file and image lists stay empty, so earlier
                        // uploads are not carried over.
                        if (!isRepublish) {
                            if (mDetail.getFile_arr() != null && mDetail.getFile_arr().size() > 0) {
                                mFileNames.addAll(mDetail.getFile_arr());
                            }
                            if (mDetail.getImg_arr() != null && mDetail.getImg_arr().size() > 0) {
                                mFileImages.addAll(mDetail.getImg_arr());
                            }
                        }
                        // Both file adapters must already exist, because they start out null.
                        mFileImageAdapter.notifyDataSetChanged();
                        mFileNameAdapter.notifyDataSetChanged();
                    }

                    mRelease_ad = mDetail.getRelease_ad();
                    mReleaseAdBean = mDetail.getRelease_ad();
                    mDomain = mDetail.getDomain();
                    mEditPhone.setText(TextUtils.isEmpty(mDetail.getContact_phone()) ? "" : mDetail.getContact_phone());
                    mQrcodeAdapter.clearData();
                    if (!TextUtils.isEmpty(mDetail.getWechat_qrcode())) {
                        // The QR path is relative and gets the domain prefixed, e.g. domain "d/"
                        // plus "q.png" gives "d/q.png".
                        String qrcode = mDomain + mDetail.getWechat_qrcode();
                        mQrcodeList.add(qrcode);
                    }
                    mQrcodeAdapter.notifyDataSetChanged();
                    // Period "1" and "2" select entries 0 and 1, so mContactTimeList needs at
                    // least two items. Any other value keeps the previous text and mContactPeriod.
                    if ("1".equals(mDetail.getContact_period())) {
                        mTvContactTime.setText(mContactTimeList.get(0).getTime());
                        mContactPeriod = "1";
                    } else if ("2".equals(mDetail.getContact_period())) {
                        mTvContactTime.setText(mContactTimeList.get(1).getTime());
                        mContactPeriod = "2";
                    }
                    // "1" shows the unselected icon. Every other value is normalised to "2" with
                    // the selected icon.
                    if ("1".equals(mDetail.getCollect_user())) {
                        mIvIsJoin.setImageResource(R.mipmap.unselected);
                        mCollectUser = "1";
                    } else {
                        mIvIsJoin.setImageResource(R.mipmap.selected);
                        mCollectUser = "2";
                    }
                    // The ad banner is restored only when is_ad is 2 and an ad object is present.
                    // Otherwise the empty ad entry is shown.
                    if (mDetail.getIs_ad() == 2 && mRelease_ad != null) {
                        mIsSelectedAddAd = true;
                        //显示广告布局
                        mLlAdContentBanner.setVisibility(View.VISIBLE);
                        mClAdContent.setVisibility(View.GONE);
                        mIvAd.setImageResource(R.mipmap.selected);
                        if (mRelease_ad.getIs_object() == 1) {
                            mIsObject = "1";
                        } else {
                            mIsObject = "2";
                        }
                        mSex = mRelease_ad.getSex();
                        List<InfoEditBean.ReleaseAdBean.RegionBean> region = mRelease_ad.getRegion();
                        if (region != null && region.isEmpty() == false) {
                            // Rebuilds the server regions as ProvinceBean, City and Distract
                            // trees, keeping their order.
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
                                        // The index j is valid because exactly one city is added
                                        // per j before this line runs.
                                        cityBeans.get(j).setDistractList(distractBeans);
                                    }
                                }
                                ProvinceBean parent = new ProvinceBean();
                                parent.setProvinceName(region.get(i).getProvinceName());
                                parent.setCityList(cityBeans);
                                mProvinceBeans[i] = parent;
                            }
                            // Only the first region's name is checked. "全国" selects whole-country
                            // mode and adds a single CityBean. Otherwise the list is rebuilt from
                            // the regions, and county or province mode is picked by
                            // provinceOrDistract.
                            if (TextUtils.equals("全国", region.get(0).getProvinceName())) {
                                chooseMode = ChooseCityDialog.CHOOSE_ALL;
                                CityBean cityBean = new CityBean();
                                cityBean.setProvince("全国");
                                mCityBeans.add(cityBean);
                            } else {
                                mCityBeans = makeArea(region);
                                if (provinceOrDistract(region)) {
                                    chooseMode = ChooseCityDialog.CHOOSE_COUNTY;
                                } else {
                                    chooseMode = ChooseCityDialog.CHOOSE_PROVINCE;
                                }
                            }
                        }

                        if (!TextUtils.isEmpty(mRelease_ad.getAge_label())) {
                            mRelease_ad.getAge_label().split(",");
                            // The age label is kept as the raw comma-separated string. An empty
                            // label becomes "" rather than the "0" default.
                            mAge = mRelease_ad.getAge_label();
                        } else {
                            mAge = "";
                        }
                        if (!TextUtils.isEmpty(mRelease_ad.getImg())) {
                            makeImg(Arrays.asList(mRelease_ad.getImg().split(",")), mDetail.getDomain());
                        }

                        initBanner(mRelease_ad.getTitle(), mImgArr);
                        mAdPhotoList.clear();
                        // The ad photo list is replaced with a copy of mImgArr as it stands after
                        // makeImg.
                        mAdPhotoList.addAll(mImgArr);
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
                    mAdStatus = Integer.valueOf(mDetail.getAd_status());

                    // With both statuses 1, flag 2 shows the reward rows filled from the server
                    // and flag 3 hides them. Both flags mark the red setup as selected.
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

                    shouldPayChange();
                    mCId = mDetail.getC_id();
                    // Latitude comes first, joined with a comma, e.g. 30.5 and 114.3 give
                    // "30.5,114.3".
                    mLatLng = StringUtil.concatWithSeparate(',',mDetail.getLatitude(),mDetail.getLongitude());
                    // List.remove drops only the first empty entry. Any further "" entries remain.
                    mAdPhotoList.remove("");
                    mPublishInfoAdapter.clearData();
                    if(!TextUtils.isEmpty( mDetail.getImg())){
                        makeImg(Arrays.asList(mDetail.getImg().split(",")), mDetail.getDomain());
                    }
                    // The adapter is cleared first and then refilled from mImgArr, so repeated
                    // loads do not stack images.
                    mPublishInfoAdapter.addAllData(mImgArr);
                    initGridView();
                }
            }
        });
    }

    /**
     * Stays -1 until an ad region is loaded, then holds one of the ChooseCityDialog mode
     * constants.
     */
    private int chooseMode = -1;

    private String mSex = "";

}
