package com.quaviRo.bingo.view.publish;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;
import cn.dujc.core.bridge.IEvent;
import cn.dujc.core.ui.BaseFragment;
import cn.dujc.core.util.KeyboardAssistant;
import cn.dujc.core.util.StringUtil;
import com.quaviRo.bingo.common.http.HttpHelper;
import com.quaviRo.bingo.common.http.SingleCallback;
import com.quaviRo.bingo.common.image.PickerHelper;
import com.quaviRo.bingo.common.picker.Level3Picker;
import com.quaviRo.bingo.common.picker.SinglePickUtil;
import com.quaviRo.bingo.common.toast.Loading;
import com.quaviRo.bingo.common.toast.QToast;
import com.quaviRo.bingo.entity.ClassfyBean;
import com.quaviRo.bingo.entity.ContactTimeBean;
import com.quaviRo.bingo.entity.InfoEditBean;
import com.quaviRo.bingo.entity.InfoPayBean;
import com.quaviRo.bingo.entity.Result;
import com.quaviRo.bingo.ui.global.AgreementListActivity;
import com.quaviRo.bingo.ui.index.dialog.PermissionDialog;
import com.quaviRo.bingo.ui.qrcode.QRCodeGetFileActivity;
import com.quaviRo.bingo.util.PreferencesUtils;
import com.quaviRo.bingo.view.publish.adapter.AdBannerAdapter;
import com.quaviRo.bingo.view.publish.adapter.FileImageAdapter;
import com.quaviRo.bingo.view.publish.adapter.FileNameAdapter;
import com.quaviRo.bingo.view.publish.adapter.PublishInfoAdapter;
import com.quaviRo.bingo.widget.AdjustIconTextView;
import com.pelvovio.bingo.R;
import com.youth.banner.Banner;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.CircleIndicator;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Fragment for the publish-info form. It covers category, contact time, file share or upload mode,
 * an optional ad, and picking content, ad and QR images after a permission request.
 */
public class PublishInfoFragment extends BaseFragment implements IEvent {
    private String mDomain;

    /**
     * Content image paths, followed by a "" placeholder while fewer than 10 entries are held.
     */
    private List<String> mPhotoList = new ArrayList<>();
    /**
     * QR image paths with a limit of 1, or a lone "" placeholder when empty.
     */
    private List<String> mQrcodeList = new ArrayList<>();

    private boolean mIsSelectedAddAd = false;

    private AddAdDialog mAddAdDialog;
    private List<ContactTimeBean> mContactTimeList;
    private SinglePickUtil mSinglePickUtil;
    /**
     * Starts agreed. The agree row toggles it and swaps the icon.
     */
    private boolean mIsAgree = true;
    /**
     * Ad handed to the add/edit dialog. Set to null by delete.
     */
    private InfoEditBean.ReleaseAdBean mRelease_ad;
    private String mInfoId;

    @BindView(R.id.iv_is_agree)
    ImageView mIvIsAgree;
    @BindView(R.id.iv_is_join)
    ImageView mIvIsJoin;
    @BindView(R.id.tv_info_type)
    TextView mTvInfoType;
    @BindView(R.id.tv_upload_url)
    TextView mTvUploadUrl;
    @BindView(R.id.rb_file_share)
    RadioButton mRbFileShare;
    @BindView(R.id.rb_file_upload)
    RadioButton mRbFileUpload;
    @BindView(R.id.linear_file_upload_module)
    LinearLayout mLinearFileUploadModule;
    @BindView(R.id.linear_file_share_module)
    LinearLayout mLinearFileShareModule;

    private Level3Picker mLevelPicker;
    private String mCId;
    /**
     * Chooses whether picked images go to the content list or the ad list.
     */
    private boolean isContentImage=true;

    /**
     * "1" or "2", switched by the join toggle; "2" shows the selected icon.
     */
    private String mCollectUser = "1";
    private String mContactPeriod = "1";
    /**
     * Ad image paths, with the same placeholder rule and a limit of 3. Replaced from the dialog's
     * list before each pick.
     */
    private List<String> mAdPhotoList = new ArrayList<>();

    @BindView(R.id.iv_ad)
    ImageView mIvAd;

    @BindView(R.id.tv_ad_title)
    TextView mTvAdTitle;

    @BindView(R.id.tv_contact_time)
    AdjustIconTextView mTvContactTime;

    private ProvinceBean[] mProvinceBeans = null;
    /**
     * Last ad returned by the dialog's finish listener.
     */
    private InfoEditBean.ReleaseAdBean mReleaseAdBean;

    @BindView(R.id.cl_ad_content)
    ConstraintLayout mClAdContent;
    @BindView(R.id.ll_ad_content_banner)
    ConstraintLayout mLlAdContentBanner;
    @BindView(R.id.banner_ad)
    Banner mBannerAd;
    private AdBannerAdapter mBannerAdapter;

    private String mSex = "";
    private String mIsObject = "1";
    private String mAge = "0";

    private List<ClassfyBean> mClassfyBeans;

    private List<InfoPayBean.ImgArrBean> mFileImages=new ArrayList<>();
    private List<InfoPayBean.FileArrBean> mFileNames=new ArrayList<>();

    private FileImageAdapter mFileImageAdapter=null;
    private FileNameAdapter mFileNameAdapter=null;

    private String mFileType="1";//1=文件分享，2=文件上传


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

            case R.id.tv_refresh://刷新
                //获取附件记录
                Loading.show(mActivity,"正在同步");
                // Both lists are cleared before the request. A failed request therefore leaves
                // them empty, and the adapters are refreshed to show nothing.
                mFileImages.clear();
                mFileNames.clear();
                HttpHelper.getApi().infoPayList(PreferencesUtils.getToken(mActivity),mInfoId).enqueue(new SingleCallback<Result<InfoPayBean>>() {
                    @Override
                    public void onSuccess(Result<InfoPayBean> result) {
                        Loading.hide(mActivity);
                        // Only non-empty arrays trigger an adapter refresh. A null or empty result
                        // leaves the cleared lists as they are.
                        if(result.getData()!=null){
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
                ClipboardManager cm = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the text currently shown in the upload URL view, with no clip label.
                ClipData clip = ClipData.newPlainText(null, mTvUploadUrl.getText().toString());
                cm.setPrimaryClip(clip);
                QToast.showToast("复制成功");
                break;


            case R.id.rb_file_share://文件分享
                // Selected state is set on both buttons by hand so only one mode appears chosen,
                // and only the matching module is visible.
                mRbFileShare.setSelected(true);
                mRbFileUpload.setSelected(false);
                mLinearFileShareModule.setVisibility(View.VISIBLE);
                mLinearFileUploadModule.setVisibility(View.GONE);

                // mFileType "1" marks file sharing and "2" marks file upload.
                mFileType="1";

                break;
            case R.id.rb_file_upload://文件上传
                mRbFileUpload.setSelected(true);
                mRbFileShare.setSelected(false);
                mLinearFileUploadModule.setVisibility(View.VISIBLE);
                mLinearFileShareModule.setVisibility(View.GONE);

                mFileType="2";

                break;
            case R.id.tv_scan:
                starter().go(QRCodeGetFileActivity.class);
                break;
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
            case R.id.linear_is_agree:
                if (mIsAgree) {
                    mIsAgree = false;
                    mIvIsAgree.setImageResource(R.mipmap.unselected);
                } else {
                    mIsAgree = true;
                    mIvIsAgree.setImageResource(R.mipmap.selected);
                }
                break;
            case R.id.linear_is_join:
                // mCollectUser toggles between "1" (unselected icon) and "2" (selected icon). Any
                // other value is left unchanged.
                if ("1".equals(mCollectUser)) {
                    mCollectUser = "2";
                    mIvIsJoin.setImageResource(R.mipmap.selected);
                } else if ("2".equals(mCollectUser)) {
                    mCollectUser = "1";
                    mIvIsJoin.setImageResource(R.mipmap.unselected);
                }
                break;
            case R.id.tv_contact_time:
                KeyboardAssistant.hideSystemInput(mActivity);
                // The picker is built once and shown only when it is not already visible. Its
                // title is cleared, and its data and listener are set again on every tap.
                if (mSinglePickUtil == null) {
                    mSinglePickUtil = new SinglePickUtil(mActivity);
                    mSinglePickUtil.show();
                } else {
                    if (!mSinglePickUtil.isShowing()) {
                        mSinglePickUtil.show();
                    }
                }
                TextView tvTitle = (TextView) mSinglePickUtil.findViewById(R.id.tv_title);
                tvTitle.setText("");

                mSinglePickUtil.resetData(mContactTimeList);
                mSinglePickUtil.setOnSelectedListener(new SinglePickUtil.OnSelectedListener() {
                    @Override
                    public void onSelected(Object item) {
                        if (item instanceof ContactTimeBean) {
                            ContactTimeBean contactTimeBean = (ContactTimeBean) item;

                            mTvContactTime.setText(contactTimeBean.getTime());
                            // mContactPeriod takes the chosen bean's id, "1" or "2" as built in
                            // loadContactTime.
                            mContactPeriod = contactTimeBean.getId();
                        }
                    }
                });

                break;
            case R.id.tv_add_ad://添加广告
                if (mAddAdDialog == null) {
                    mAddAdDialog = new AddAdDialog(mActivity);
                }
                // The dialog is seeded from mRelease_ad. Results from the finish listener go to
                // mReleaseAdBean and the targeting fields instead.
                mAddAdDialog.show(mInfoId,mDomain,mRelease_ad);
                mAddAdDialog.setOnImageClickListener(new AddAdDialog.OnImageClickListener() {
                    @Override
                    public void onClick(List<String> list) {
                        mAdPhotoList.clear();
                        mAdPhotoList.addAll(list);
                        isContentImage=false;
                        permissionKeeper().requestPermissionsNormal(10002, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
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
                        mIsSelectedAddAd = true;
                        mProvinceBeans = provinceBeans;
                        mSex = releaseAdBean.getSex();
                        mAge = releaseAdBean.getAge_label();
                        // is_object is turned into a String by concatenation.
                        mIsObject = releaseAdBean.getIs_object() + "";

                        mReleaseAdBean = releaseAdBean;

                        // Adding an ad swaps the empty ad area for the banner. Editing keeps the
                        // current visibility and only refreshes the banner.
                        mLlAdContentBanner.setVisibility(View.VISIBLE);
                        mClAdContent.setVisibility(View.GONE);

                        initBanner(releaseAdBean.getTitle(), releaseAdBean.getImgArr());
                    }
                });
                break;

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
                        permissionKeeper().requestPermissionsNormal(10002, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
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

            case R.id.tv_del_ad://删除广告
                // Dropping the dialog makes the next add or edit build a new one. The ad photo
                // list is emptied as well.
                mRelease_ad=null;
                mAddAdDialog = null;
                mIsSelectedAddAd = false;
                mClAdContent.setVisibility(View.VISIBLE);
                mLlAdContentBanner.setVisibility(View.GONE);
                mAdPhotoList.clear();
                break;

            case R.id.iv_ad://广告处选中
                // Selecting shows the banner only for an existing info (mInfoId set) that already
                // has an ad; otherwise the empty ad area appears. Deselecting hides both.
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

                // The category picker and its listener are created once. The list is reset on each
                // open once categories are loaded.
                if (null == mLevelPicker) {
                    mLevelPicker = new Level3Picker(mActivity);
                    mLevelPicker.setTitle("请选择分类");
                    mLevelPicker.setOnChangeListener(new Level3Picker.OnChangeListener() {
                        @Override
                        public void onSelected(Level3Picker.Level level1, Level3Picker.Level level2, Level3Picker.Level level3) {
                            // The display text joins the chosen levels with '-'.
                            mTvInfoType.setText(StringUtil.concatWithSeparate('-', level1, level2, level3));
                            // mCId takes the id of the deepest level chosen: the third level
                            // first, then the second, then the first.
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
                if (null != mClassfyBeans) {
                    mLevelPicker.setList(mClassfyBeans);
                }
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
        // Ids "1" and "2" become mContactPeriod. That field defaults to "1", the working-hours
        // entry.
        mContactTimeList = new ArrayList<>();
        mContactTimeList.add(new ContactTimeBean("1", "工作时间（08：00-22：00）"));
        mContactTimeList.add(new ContactTimeBean("2", "全天（24：00）"));
    }

    public void initBanner(String title, List<String> bannerDataList) {
        // A null or empty list returns early, leaving the previous banner and title in place.
        if (bannerDataList==null||bannerDataList.size() <= 0){
            return;
        }
        if (mBannerAdapter == null) {
            // The adapter is built once with an empty list and refilled through setDatas on each
            // call.
            mBannerAdapter = new AdBannerAdapter(mActivity, new ArrayList<String>());
        }
        // Working on a copy keeps the caller's list intact while the first "" placeholder is
        // removed.
        List<String> tempList = new ArrayList<>(bannerDataList);
        tempList.remove("");
        mBannerAdapter.setDatas(tempList);
        mTvAdTitle.setText(title);
        mBannerAd.setAdapter(mBannerAdapter)
            .setOrientation(Banner.HORIZONTAL)
            .setIndicator(new CircleIndicator(mActivity))
            .setIndicatorGravity(IndicatorConfig.Direction.RIGHT)
            .setIndicatorNormalColorRes(R.color.color_gray_666)
            .setIndicatorSelectedColorRes(R.color.color_orange_main)
            .isAutoLoop(true)
            .setUserInputEnabled(true);
        mBannerAd.start();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10002 && resultCode == Activity.RESULT_OK) {
            PickerHelper.getResult(mActivity, data, new PickerHelper.OnCompressedCallback() {
                @Override
                public void onCompressed(List<File> fileList) {
                    // isContentImage chooses the list that receives the picked files. It starts
                    // true and the ad image handlers set it false.
                    if(isContentImage) {
                        // List.remove(Object) drops only the first "". The placeholder is taken
                        // out before new paths are appended, and it is added back at the end only
                        // while the list holds fewer than 10 entries.
                        mPhotoList.remove("");
                        if (fileList != null) {
                            for (File file : fileList) {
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
                        // Ad photos follow the same placeholder rule with a limit of 3. Each path
                        // is also handed to mAddAdDialog, so the dialog must exist when this
                        // result arrives.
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
        // Returning from the app settings screen with RESULT_OK closes the permission dialog if it
        // is still open. Other results leave it on screen.
        if (requestCode == 7534 && resultCode == Activity.RESULT_OK
                && null != mPermissionDialog && mPermissionDialog.isShowing()) {
            mPermissionDialog.dismiss();
        }
        if (requestCode == 10006 && resultCode == Activity.RESULT_OK) {
            PickerHelper.getResult(mActivity, data, new PickerHelper.OnCompressedCallback() {
                @Override
                public void onCompressed(List<File> fileList) {
                    mQrcodeList.remove("");
                    if (fileList != null) {
                        for (File file : fileList) {
                            Loading.show(mActivity);
                            mQrcodeList.add(file.getAbsolutePath());
                        }
                        Loading.hide(mActivity);
                    }
                    // Size is below 1 only when no file was added, so the "" placeholder stays
                    // only in an empty QR list.
                    if (mQrcodeList.size() < 1) {
                        mQrcodeList.add("");
                    }
                    mQrcodeAdapter.notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public void onGranted(int requestCode, List<String> perms) {
        // Request 10002 serves both content photos and ad photos. isContentImage, set before the
        // permission request, decides which limit applies.
        if (requestCode == 10002) {
            // The lists carry a trailing "" placeholder while below their limit, so size counts
            // one slot too many and the +1 below restores it. Example: 3 photos plus placeholder
            // gives 10 - 4 = 6, so 7 images may be picked, filling all 10.
            int selectNum=isContentImage?10 - mPhotoList.size():3-mAdPhotoList.size();
            PickerHelper.pickImage(this, selectNum + 1, true, 10002);
        } else if (requestCode == 10006) {
            // Same placeholder rule with a limit of 1. An empty QR list holds only "", so 1 - 1 +
            // 1 = 1 image may be picked.
            PickerHelper.pickImage(this, 1 - mQrcodeList.size() + 1, true, 10006);
        }

    }

    private PermissionDialog mPermissionDialog;

    /**
     * Each denial builds a new dialog and replaces the reference, so onActivityResult can only
     * dismiss the latest one.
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
                // Request code 7534 links the return from settings to the dismissal check in
                // onActivityResult.
                startActivityForResult(intent, 7534);

            }
        });
        //展示对话框
        mPermissionDialog.show(perms);
    }
}
