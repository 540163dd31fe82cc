package com.quaviRo.bingo.view.publish;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.dujc.core.adapter.BaseQuickAdapter;
import cn.dujc.core.bridge.ActivityStackUtil;
import cn.dujc.core.bridge.IEvent;
import cn.dujc.core.impls.TextWatcherImpl;
import cn.dujc.core.ui.BaseFragment;
import cn.dujc.core.util.Numbers;
import com.quaviRo.bingo.common.http.HttpHelper;
import com.quaviRo.bingo.common.http.SingleCallback;
import com.quaviRo.bingo.common.toast.QToast;
import com.quaviRo.bingo.entity.ContactTimeBean;
import com.quaviRo.bingo.entity.InfoDetailBean;
import com.quaviRo.bingo.entity.InfoEditBean;
import com.quaviRo.bingo.entity.InfoPayBean;
import com.quaviRo.bingo.entity.PublishTypeBean;
import com.quaviRo.bingo.entity.Result;
import com.quaviRo.bingo.ui.global.ShowImageActivity;
import com.quaviRo.bingo.util.PreferencesUtils;
import com.quaviRo.bingo.util.Utils;
import com.quaviRo.bingo.view.publish.adapter.FileImageAdapter;
import com.quaviRo.bingo.view.publish.adapter.FileNameAdapter;
import com.quaviRo.bingo.view.publish.adapter.PublishInfoAdapter;
import com.quaviRo.bingo.widget.AdjustIconTextView;
import com.quaviRo.bingo.widget.WrapContentGridView;
import com.pelvovio.bingo.R;
import java.util.ArrayList;
import java.util.List;

public class PublishInfoFragment extends BaseFragment implements IEvent {

    public static final String BASE_URL_PREFIX;

    @BindView(R.id.rv_pay_info_file)
    RecyclerView mRvPayInfoFile;

    @BindView(R.id.rv_pay_info_image)
    RecyclerView mRvPayInfoImage;

    @BindView(R.id.tv_should_pay)
    TextView mTvShouldPay;

    @BindView(R.id.tv_title_size)
    TextView mTvTitleSize;

    @BindView(R.id.edit_info_title)
    EditText mEditInfoTitle;

    @BindView(R.id.tv_content_size)
    TextView mTvContentSize;

    @BindView(R.id.edit_info_detail)
    EditText mEditInfoDetail;

    @BindView(R.id.linear_task_reward)
    LinearLayout mLinearTaskReward;//悬赏语佣金设置

    @BindView(R.id.linear_task_reward_detail)
    LinearLayout mLinearTaskRewardDetail;//悬赏佣金额度输入

    @BindView(R.id.edit_task_reward)
    EditText mEditTaskReward;

    @BindView(R.id.edit_task_count)
    EditText mEditTaskCount;

    @BindView(R.id.tv_total_reward)
    TextView mTvTotalReward;

    @BindView(R.id.linear_should_pay)
    LinearLayout mLinearShouldPay;

    @BindView(R.id.linear_invite_others)
    LinearLayout mLinearInviteOthers;

    @BindView(R.id.linear_contact_me)
    LinearLayout mLinearContactMe;

    @BindView(R.id.tv_contact_time)
    AdjustIconTextView mTvContactTime;

    @BindView(R.id.edit_phone)
    EditText mEditPhone;

    @BindView(R.id.gridview_qrcode_list)
    WrapContentGridView mGridviewQrcodeList;//二维码

    @BindView(R.id.gridview_upload_publish_image_list)
    GridView mGridviewUploadPublishImageList;//文章图库

    @BindView(R.id.linear_info_pay)
    LinearLayout mLinearInfoPay;//收费内容设置

    @BindView(R.id.edit_pay_info_count)
    EditText mEditPayInfoCount;//收费数量

    @BindView(R.id.edit_pay_info_single_price)
    EditText mEditPayInfoSinglePrice;//收费内容单价

    @BindView(R.id.edit_pay_info_detail)
    EditText mEditPayInfoDetail;//收费内容描述

    @BindView(R.id.tv_upload_url)
    TextView mTvUploadUrl;//文件上传地址

    @BindView(R.id.tv_pay_info_size)
    TextView mTvPayInfoSize;//收费字数统计

    @BindView(R.id.edit_file_url)
    EditText mEditFileUrl;

    @BindView(R.id.edit_download_password)
    EditText mEditDownloadPassword;

    private PublishInfoReviewPopupWindow mReviewPopupWindow;
    private String mTitle;
    private String mContent;
    private List<String> mPhotoList = new ArrayList<>();
    private List<String> mQrcodeList = new ArrayList<>();
    private boolean mIsSelectedRedSetup;//悬赏设置Cell
    private boolean mIsSelectedAddAd = false;
    private boolean mIsAgree = true;
    private String mAdTotalPrice;
    private String mAdHotHit;
    private String mAdTitle;
    private String mAdLineDetail;
    private String mAdUnitPrice;
    private String mIsAd;
    private int mFlag;
    private boolean isContentImage = true;
    private String mContactPhone = null;
    private String mBtnPreview;

    private List<String> mAdPhotoList = new ArrayList<>();
    private PublishInfoAdapter mPublishInfoAdapter;
    private PublishInfoAdapter mQrcodeAdapter;
    private InfoEditBean.ReleaseAdBean mReleaseAdBean; // 添加广告获取的信息
    private List<ContactTimeBean> mContactTimeList;  // 联系时间
    private int mBountyStatus = 0;
    private String mBountyUnit; //悬赏单价
    private String mBountyNum;
    private String mBountyTotalPrice;//悬赏单价与数量的总价
    private Boolean isRepublish;   //是否为重新发布
    private String mInfoPaySinglePrice;
    private String mInfoPayNum;
    private String mChargeContent;
    private String mFileUrl;
    private String mFilePassword;
    private String mInfoId;
    private List<String> mImgArr = new ArrayList<>();
    private String mFileType = "1";
    private List<InfoPayBean.ImgArrBean> mFileImages = new ArrayList<>();
    private List<InfoPayBean.FileArrBean> mFileNames = new ArrayList<>();

    private FileImageAdapter mFileImageAdapter = null;
    private FileNameAdapter mFileNameAdapter = null;

    private void initViews() {
        // The adapters wrap the mFileImages and mFileNames lists directly, so the data for these
        // views comes from those two lists.
        mFileImageAdapter = new FileImageAdapter(mFileImages);
        mRvPayInfoImage.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        mRvPayInfoImage.setAdapter(mFileImageAdapter);
        mFileNameAdapter = new FileNameAdapter(mFileNames);
        mRvPayInfoFile.setAdapter(mFileNameAdapter);
        mRvPayInfoFile.setLayoutManager(new LinearLayoutManager(mActivity));
        mFileImageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ArrayList<String> list = new ArrayList<>();
                // The viewer gets the URLs of every file image in adapter order, so position
                // points to the tapped one.
                for (InfoPayBean.ImgArrBean imgBean : mFileImages) {
                    list.add(imgBean.getUrl());
                }
                ShowImageActivity.start(mActivity, list, position);
            }
        });
        // mFlag must be set before initViews, because it decides which sections are shown and
        // which hint is used.
        if (mFlag == 0) {
            mLinearShouldPay.setVisibility(View.GONE);
            mLinearTaskReward.setVisibility(View.GONE);
            mEditInfoDetail.setHint("包括：社区服务，环境保护，知识传播，公共福利，帮助他人，社会援助，社会治安，紧急援助，青年服务，慈善，社团活动，专业服务，文化艺术活动，国际合作等等");
        } else if (mFlag == PublishTypeBean.PUBLISH_TYPE_TASK) {
            // Task type is the only branch here that sets the bounty flag to 1. Information and
            // paid-info types reset it to 0.
            mBountyStatus = 1;
            mLinearContactMe.setVisibility(View.GONE);
            mLinearInviteOthers.setVisibility(View.GONE);
            mLinearInfoPay.setVisibility(View.GONE);
        } else if (mFlag == PublishTypeBean.PUBLISH_TYPE_INFORMATION) {
            mTvShouldPay.setText("0");
            mLinearTaskReward.setVisibility(View.GONE);
            mLinearTaskRewardDetail.setVisibility(View.GONE);
            mLinearInfoPay.setVisibility(View.GONE);
            mLinearContactMe.setVisibility(View.VISIBLE);
            mLinearInviteOthers.setVisibility(View.VISIBLE);
            // Information type needs mContactTimeList to be non-null and to have at least one
            // entry. Its first entry is shown as the default contact time.
            mTvContactTime.setText(mContactTimeList.get(0).getTime());
            mBountyStatus = 0;
        } else if (mFlag == PublishTypeBean.PUBLISH_TYPE_PAY_INFO) {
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
                            mTvUploadUrl.setText(BASE_URL_PREFIX + result.getData());
                        }
                    });
        }
    }

    private void addListener() {
        mTvShouldPay.addTextChangedListener(new TextWatcherImpl() {
            @Override
            public void afterTextChanged(Editable editable) {
                // The amount due is broadcast with event code 1338 for type 2 and 1339 for type 3.
                // Other types send nothing.
                if (mFlag == 2)
                    ActivityStackUtil.getInstance().sendEvent(1338, editable, (byte) 2);
                else if (mFlag == 3)
                    ActivityStackUtil.getInstance().sendEvent(1339, editable, (byte) 2);
            }
        });
        mEditInfoTitle.addTextChangedListener(new TextWatcherImpl() {
            @Override
            public void afterTextChanged(Editable editable) {
                // The counters show trimmed length, so leading and trailing spaces are not
                // counted.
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
        // One watcher serves both the reward and count fields, so editing either one recomputes
        // the total. If either field is empty the total shows "0".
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

        // Chain: a reward or count edit updates the total, the total updates the amount due, and
        // the amount due triggers the event sent in the mTvShouldPay watcher.
        mTvTotalReward.addTextChangedListener(payTextWatcher);

    }

    private void shouldPayChange() {
        double totalCount = 0;
        // Type 3 always owes 0. Other types take the total reward read as an int, with 0 passed as
        // the fallback.
        if (mFlag == 3) {
            totalCount = 0;
        } else {
            totalCount = Numbers.stringToInt(mTvTotalReward.getText().toString(), 0);
        }
        mTvShouldPay.setText(Utils.price(totalCount));
    }

    private void setEnable() {
        mLinearTaskReward.setEnabled(false);
        mEditTaskReward.setEnabled(false);
        mEditTaskCount.setEnabled(false);
        mTvTotalReward.setEnabled(false);
        // Locks every reward and payment input so the amounts can no longer be edited.
        mTvShouldPay.setEnabled(false);
    }


    /**
     * Each list gets one trailing "" slot while it is below its limit. The adapters show it as the
     * add button, and a tap on an empty item is what starts the picker.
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

        mPublishInfoAdapter = new PublishInfoAdapter(mPhotoList);
        mQrcodeAdapter = new PublishInfoAdapter(mQrcodeList);

        //上限为十图
        mPublishInfoAdapter.setLimit(10);
        mQrcodeAdapter.setLimit(1);
        mGridviewUploadPublishImageList.setAdapter(mPublishInfoAdapter);
        mGridviewQrcodeList.setAdapter(mQrcodeAdapter);
        mGridviewQrcodeList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(android.widget.AdapterView<?> parent, final View view,
                                    int position, long id) {
                if (TextUtils.isEmpty((String) mQrcodeAdapter.getItem(position))) {
                    // Request code 10006 is used here and 10002 for the content image grid, so the
                    // two grids use different codes.
                    permissionKeeper().requestPermissionsNormal(10006,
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
                if (TextUtils.isEmpty((String) mPublishInfoAdapter.getItem(position))) {
                    permissionKeeper().requestPermissionsNormal(10002, "android.permission.CAMERA",
                            "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
                }
            }
        });
    }


    /**
     * 以 url 为前缀拼接图片路径，写入 mImgArr
     */
    private void makeImg(List<String> list, String url) {
        // Cleared first so repeated calls replace mImgArr instead of appending to it.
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
        mTitle = mEditInfoTitle.getText().toString().trim();
        mContent = mEditInfoDetail.getText().toString().trim();
        String mTaskCountStr = mEditTaskCount.getText().toString();
        String mTaskRewardStr = mEditTaskReward.getText().toString();
        mInfoPayNum = mEditPayInfoCount.getText().toString().trim();
        mInfoPaySinglePrice = mEditPayInfoSinglePrice.getText().toString().trim();
        mChargeContent = mEditPayInfoDetail.getText().toString().trim();
        mFileUrl = mEditFileUrl.getText().toString().trim();
        mFilePassword = mEditDownloadPassword.getText().toString().trim();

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
            } else if (!mIsAgree) {
                QToast.showToast("请先同意用户协议");
                return false;
            } else if (mIsSelectedAddAd && mReleaseAdBean == null) {
                QToast.showToast("请进行广告位设置");
                return false;
            }
            // Paid-info content needs count, unit price and description. The file URL and download
            // password must be given together or both left empty.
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
                // Only one of URL and password being set is rejected. Both empty passes.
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

    public void publishOrder(final int flag, String btnPreview) {
        mFlag = flag;
        mBtnPreview = btnPreview;
        // Validation also refreshes the cached title, content and paid-info fields that the upload
        // steps use.
        if (checkField()) {
            mAdTitle = mIsSelectedAddAd ? mReleaseAdBean.getTitle() : null;
            mAdLineDetail = mIsSelectedAddAd ? mReleaseAdBean.getStore_link() : null;
            mAdUnitPrice = "";
            mContactPhone = mEditPhone.getText().toString();
            // The bounty flag follows the type passed in: 1 for type 2, 0 for type 3, unchanged
            // for others.
            if (flag == 2) {
                mBountyStatus = 1;
            } else if (flag == 3) {
                mBountyStatus = 0;
            }
            if (flag == 2) {
                mBountyUnit = mEditTaskReward.getText().toString();
                mBountyNum = mEditTaskCount.getText().toString();
                // For task type, checkField has already rejected an empty reward or count, so both
                // parse here, e.g. "2.5" and "4" give "10.0". Text that is not a number still
                // makes Double.valueOf throw.
                mBountyTotalPrice = String.valueOf(Double.valueOf(mBountyUnit) * Double.valueOf(mBountyNum));
            }
            // mIsAd is "2" with an ad and "1" without. A republish uploads everything again
            // whatever the ad choice.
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
        // mFlag is replaced by the preview type before validation, so the type-specific checks run
        // for that type.
        mFlag = itemId;
        if (checkField()) {
            // These read the untrimmed text again and replace the trimmed values set by
            // checkField, so the preview shows the text exactly as typed.
            mTitle = mEditInfoTitle.getText().toString();
            mContent = mEditInfoDetail.getText().toString();
            // Both ad values are always "0" in the preview.
            mAdTotalPrice = null;
            if (TextUtils.isEmpty(mAdTotalPrice)) {
                mAdTotalPrice = "0";
            }
            mAdHotHit = null;
            if (TextUtils.isEmpty(mAdHotHit)) {
                mAdHotHit = "0";
            }
            if (itemId == 2) {
                mBountyUnit = mEditTaskReward.getText().toString();
                mBountyNum = mEditTaskCount.getText().toString();
                // An empty reward or count becomes "0" so the Double.valueOf calls below do not
                // throw on empty input, e.g. "" and "3" give "0.0".
                if (TextUtils.isEmpty(mBountyUnit)) {
                    mBountyUnit = "0";
                }
                if (TextUtils.isEmpty(mBountyNum)) {
                    mBountyNum = "0";
                }
                mBountyTotalPrice = String.valueOf(Double.valueOf(mBountyUnit) * Double.valueOf(mBountyNum));
            }
            // The popup is created once and reused, and its content is refreshed on every preview.
            if (mReviewPopupWindow == null) {
                mReviewPopupWindow = new PublishInfoReviewPopupWindow(mActivity);
            }
            mReviewPopupWindow.showAtLocation(mTvContentSize, Gravity.CENTER, 0, 0);
            //收费内容额外设置
            if (mFlag == 5) {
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
            // Without ad data the banner gets empty title and link strings, not null.
            mReviewPopupWindow.initBanner(mIsSelectedAddAd, mReleaseAdBean == null ? "" : mReleaseAdBean.getTitle()
                    , mAdPhotoList, mReleaseAdBean == null ? "" : mReleaseAdBean.getStore_link());
        }
    }


}
