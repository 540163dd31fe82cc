/*
 * Runs a publishing screen where a horizontal list of four publish types decides which child form
 * fragment fills the container. Each fragment is created once per type and kept in
 * `mCachedFragments`, so switching types keeps what was typed. The publish button first asks the
 * current fragment to validate, then fetches the user's info and calls that fragment's publish
 * method with or without an option string. Fragments can also call back through their
 * check-success listeners, which may open a certificate upload popup. That popup's image slots run
 * a chain of permission request, `onGranted`, image picker, `onActivityResult` and, for the ID
 * card front, OCR results delivered to `ocrHandler`.
 */
package com.quaviRo.bingo.view.publish;

import static com.quaviRo.bingo.entity.PublishTypeBean.PUBLISH_TYPE_DEMAND_SUPPLY;
import static com.quaviRo.bingo.entity.PublishTypeBean.PUBLISH_TYPE_FOR_HELP;
import static com.quaviRo.bingo.entity.PublishTypeBean.PUBLISH_TYPE_INFORMATION;
import static com.quaviRo.bingo.entity.PublishTypeBean.PUBLISH_TYPE_PAY_INFO;
import static com.quaviRo.bingo.entity.PublishTypeBean.PUBLISH_TYPE_TASK;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dujc.core.adapter.BaseQuickAdapter;
import cn.dujc.core.bridge.ActivityStackUtil;
import cn.dujc.core.bridge.IEvent;
import cn.dujc.core.ui.BaseFragment;

import com.quaviRo.bingo.common.BaseUpdateActivity;
import com.quaviRo.bingo.common.http.HttpHelper;
import com.quaviRo.bingo.common.http.SingleCallback;
import com.quaviRo.bingo.common.image.PickerHelper;
import com.quaviRo.bingo.common.toast.Loading;
import com.quaviRo.bingo.entity.PublishTypeBean;
import com.quaviRo.bingo.entity.Result;
import com.quaviRo.bingo.entity.UserBean;
import com.quaviRo.bingo.ui.index.dialog.PermissionDialog;
import com.quaviRo.bingo.util.CommonDialog;
import com.quaviRo.bingo.util.Constants;
import com.quaviRo.bingo.util.PreferencesUtils;
import com.quaviRo.bingo.util.RangersAppUtils;
import com.quaviRo.bingo.view.BindPhoneActivity;
import com.quaviRo.bingo.view.publish.adapter.PublishTypeAdapter;
import com.msd.ocr.idcard.LibraryInitOCR;
import com.pelvovio.bingo.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implementing `IEvent` lets events sent through `ActivityStackUtil` reach `onMyEvent`, which
 * rewrites the publish button text.
 */
public class PublishActivity extends BaseUpdateActivity implements IEvent {

    public static final String EXTRA_OTYPE = "otype"; // 发布内容的类型, -1代表未传，不使用此修改值
    /**
     * In the shown code this constant is not read as an extra key; its string value is passed as
     * the option argument to the fragments' publish methods.
     */
    public static final String EXTRA_OPT = "btn_preview"; // 操作类型
    public static final String EXTRA_INFO_ID = "id";
    public static final String EXTRA_FROM = "EXTRA_FROM";
    public static final String EXTRA_REPUBLISH = "extra_republish";
    public static final String EXTRA_BOUNTY_STATUS = "bounty_status";
    public static final String EXTRA_PAY_INFO = "EXTRA_PAY_INFO";

    /**
     * Both codes are matched in `onMyEvent`. The task code carries the prepaid amount in its
     * payload; the info code resets the button to the free text.
     */
    public static final int EXTRA_SHOULD_PAY_TASK = 1338; // T任务需要支付
    public static final int EXTRA_SHOULD_PAY_INFO = 1339; // 信息需要支付

    @BindView(R.id.btn_publish)
    Button btnPublish;
    @BindView(R.id.recyclerview_publish_type)
    RecyclerView mRecyclerviewPublishType;
    @BindView(R.id.fl_publish_container)
    FrameLayout mFlPublishContainer;
    @BindView(R.id.btn_review)
    Button btnReview;

    private CommonDialog mCommonDialog;
    private PublishTypeAdapter mPublishTypeAdapter = null;
    /**
     * The order of entries matters: indexes 0 to 3 are the positions used by `setPosition` and by
     * the click handler's position checks.
     */
    List<PublishTypeBean> mPublishTypeBean = new ArrayList<>();
    private boolean isRepublish = false;
    private int mBountyStatus;
    private String mInfoId;
    private int mFrom;
    private Boolean isPayInfo;
    /**
     * Keyed by publish type. A fragment is built on the first `showFragment` for its type and
     * reused afterwards, so `checkField`, `submitPublish`, `onReviewClicked` and `onBackPressed`
     * all look up the form for the current `mOtype` here and do nothing when none exists.
     */
    private SparseArray<BaseFragment> mCachedFragments = new SparseArray<>();


    private PublishCertificatePopupWindow mCertificatePopupWindow;
    /**
     * Currently selected publish type; `initBasic` replaces this 0 with the extra or, when the
     * extra is absent, the first list entry.
     */
    private int mOtype = 0;
    private int mAuthType;
    private int mPersonal_auth;
    /**
     * True while an information or paid-information type is shown; `showFragment` recomputes it,
     * and `showCertificatePw` passes it to the popup.
     */
    private boolean isMsg;
    private boolean isAuthIng;//是否在认证中
    private boolean isPhoneBind;//是否绑定手机号

    @Override
    public void initBasic(Bundle savedInstanceState) {
        RangersAppUtils.publishInformationEvent(mActivity);

        setTitle("发布信息");

        // Extras are read before the list is built because `mInfoId` and `isRepublish` decide
        // whether the type list stays selectable, and they are also passed to every fragment
        // created later.
        isRepublish = extras().get(EXTRA_REPUBLISH, false);

        mOtype = extras().get(EXTRA_OTYPE, -1);
        mBountyStatus = extras().get(EXTRA_BOUNTY_STATUS, 0);
        mInfoId = extras().get(EXTRA_INFO_ID, null);
        mFrom = extras().get(EXTRA_FROM, 0);
        isPayInfo = extras().get(EXTRA_PAY_INFO, false);

        checkAuthType();

        // The four entries use types demand/supply, paid info, information and task, in that
        // order. This order matches the position numbers used in the branches below and in the
        // click handler.
        mPublishTypeBean.add(new PublishTypeBean(R.mipmap.icon_ask_for_buy,"全球物资",PUBLISH_TYPE_DEMAND_SUPPLY));
        mPublishTypeBean.add(new PublishTypeBean(R.mipmap.icon_pay_info_2,"信息收费",PUBLISH_TYPE_PAY_INFO));
        mPublishTypeBean.add(new PublishTypeBean(R.mipmap.icon_share_info,"信息分享",PUBLISH_TYPE_INFORMATION));
        mPublishTypeBean.add(new PublishTypeBean(R.mipmap.icon_receive_order,"任务接单",PUBLISH_TYPE_TASK));
        mPublishTypeAdapter = new PublishTypeAdapter(mPublishTypeBean);
        /*  从需求详情进入时是“填充模式” --》不可切换类型*/
        if (mInfoId != null && !isRepublish) {
            mPublishTypeAdapter.setEnable(false);
        }
        mRecyclerviewPublishType.setAdapter(mPublishTypeAdapter);
        mRecyclerviewPublishType.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));

        //  未传类型时默认选中第一项“全球物资”
        if (mOtype == -1) {
            mOtype = mPublishTypeBean.get(0).getPublishType();
        }
        // Maps the incoming type to its list position and button text. For example,
        // PUBLISH_TYPE_PAY_INFO selects position 1 and shows the free-publish text. If no branch
        // matches, no position is set here.
        if (mOtype == PUBLISH_TYPE_TASK) {
            mPublishTypeAdapter.setPosition(3);
            btnPublish.setText("发布（预付金额￥0 )");
        } else if (mOtype == PUBLISH_TYPE_INFORMATION) {
            mPublishTypeAdapter.setPosition(2);
            btnPublish.setText("免费发布");
        } else if (mOtype == PUBLISH_TYPE_PAY_INFO) {
            mPublishTypeAdapter.setPosition(1);
            btnPublish.setText("免费发布");
        }else if (mOtype == PUBLISH_TYPE_DEMAND_SUPPLY) {
            mPublishTypeAdapter.setPosition(0);
            btnPublish.setText("免费发布");
        }
        mPublishTypeAdapter.notifyDataSetChanged();
        // A tap updates `isMsg` and the button text, stores the tapped item's type in `mOtype`,
        // highlights the item and then swaps in that type's cached or new fragment.
        mPublishTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //根据需求切换界面
                if (position == 3) {
                    // Choosing the task entry broadcasts event 1411 with a byte payload of 1 to
                    // the activity stack; this activity only reacts to its own two pay codes in
                    // `onMyEvent`.
                    ActivityStackUtil.getInstance().sendEvent(1411, null, (byte) 1);
                    isMsg = false;
                } else {
                    if (position == 1 || position == 2) {
                        isMsg = true;
                        btnPublish.setText("免费发布");

                    } else if (position == 0) {
                        isMsg = false;
                        btnPublish.setText("免费发布");
                    }
                }
                // If the adapter returns no item, the type becomes 0, and `showFragment` then
                // takes whichever branch matches 0.
                PublishTypeBean response = (PublishTypeBean) adapter.getItem(position);
                mOtype = response != null ? response.getPublishType() : 0;
                mPublishTypeAdapter.setPosition(position);
                mPublishTypeAdapter.notifyDataSetChanged();
                showFragment(mOtype);
            }
        });
        mRecyclerviewPublishType.smoothScrollToPosition(mOtype);
        // Builds or reuses the fragment for the starting type, so a form is present before the
        // first button press.
        showFragment(mOtype);
    }

    private void checkAuthType() {

    }

    @OnClick(R.id.btn_publish)
    public void onViewClicked() {

        // Validation is delegated to the current fragment; when it fails, no network request is
        // made.
        if (!checkField()) return;

        // User info is fetched again on every press, so the phone and auth fields reflect the
        // server state at submit time, not an earlier one.
        HttpHelper.getApi().newGetUserInfo(PreferencesUtils.getToken(mActivity)).enqueue(new SingleCallback<Result<UserBean>>() {
            @Override
            public void onSuccess(Result<UserBean> response) {
                mAuthType = response.getData().getAuth_type();
                mPersonal_auth = response.getData().getPersonal_auth();
                //是否认证中
                isAuthIng = response.getData().getBus_auth() == 1 || mPersonal_auth == 1;
                //是否绑定手机号
                isPhoneBind = !TextUtils.isEmpty(response.getData().getPhone());
                String phone = response.getData().getPhone();
                /*  求购提交 手机号检验 */
                if (mOtype == PUBLISH_TYPE_DEMAND_SUPPLY) {
                    if (TextUtils.isEmpty(phone)) {
                        showDialog("提示", "请先绑定手机号");
                    } else {
                        // For demand/supply posts with a phone bound, the `EXTRA_OPT` string is
                        // passed as the option; without a phone, the bind-phone dialog is shown
                        // and nothing is submitted.
                        submitPublish(EXTRA_OPT);
                    }
                    return;
                }
                // Worked case: personal_auth 0 or 3 submits with the `EXTRA_OPT` option; any other
                // value, for example 1 or 2, submits with a null option.
                if (mPersonal_auth == 0 || mPersonal_auth == 3) {
                    submitPublish(EXTRA_OPT);
                } else {
                    submitPublish(null);
                }

            }
        });

    }


    /**
     * Returns the current fragment's own validation result. The help fragment always passes, and a
     * missing fragment or an unlisted type fails.
     */
    public boolean checkField() {
        BaseFragment fragment = mCachedFragments.get(mOtype);

        if (fragment instanceof PublishHelpFragment) {
            return true;
        } else if (fragment instanceof PublishInfoFragment) {
            PublishInfoFragment fragmentInfo = (PublishInfoFragment) fragment;
            return fragmentInfo.checkField();
        } else if (fragment instanceof PublishDemandSupplyFragment) {
            PublishDemandSupplyFragment fragmentDemandSupply = (PublishDemandSupplyFragment) fragment;
            return fragmentDemandSupply.checkField();
        }
        return false;
    }

    /**
     * Dispatches to the publish method of whichever fragment type is cached for `mOtype`. Only the
     * info and demand/supply fragments receive `option`, and the info fragment also receives the
     * type.
     */
    public void submitPublish(String option) {
        BaseFragment fragment = mCachedFragments.get(mOtype);
        if (fragment instanceof PublishHelpFragment) {
            PublishHelpFragment fragmentHelp = (PublishHelpFragment) fragment;
            fragmentHelp.publishHelp();
        } else if (fragment instanceof PublishInfoFragment) {
            PublishInfoFragment fragmentInfo = (PublishInfoFragment) fragment;
            fragmentInfo.publishOrder(mOtype, option);
        } else if (fragment instanceof PublishDemandSupplyFragment) {
            PublishDemandSupplyFragment fragmentDemandSupply = (PublishDemandSupplyFragment) fragment;
            fragmentDemandSupply.publishImage(option);
        }
    }

    /**
     * The help fragment is absent from the branches, so tapping review while it is shown does
     * nothing; `showFragment` hides the review button for that type anyway.
     */
    @OnClick(R.id.btn_review)
    public void onReviewClicked() {
        BaseFragment fragment = mCachedFragments.get(mOtype);

        if (fragment instanceof PublishInfoFragment) {
            PublishInfoFragment fragmentInfo = (PublishInfoFragment) fragment;
            fragmentInfo.goToReview(mOtype);

        } else if (fragment instanceof PublishDemandSupplyFragment) {
            PublishDemandSupplyFragment fragmentDemandSupply = (PublishDemandSupplyFragment) fragment;
            fragmentDemandSupply.gotoReview();

        }
    }


    /**
     * Uses GONE rather than INVISIBLE, so the hidden review button takes up no layout space.
     */
    private void haveReView(boolean isHave) {
        btnReview.setVisibility(isHave ? View.VISIBLE : View.GONE);
    }

    /**
     * Runs when a fragment reports through its `OnCheckSuccessListener`. Unlike `onViewClicked`,
     * every submit path here passes a null option, and an unverified user gets the certificate
     * popup instead of an immediate submit.
     */
    private void checkSuccess() {
        HttpHelper.getApi().newGetUserInfo(PreferencesUtils.getToken(mActivity)).enqueue(new SingleCallback<Result<UserBean>>() {
            @Override
            public void onSuccess(Result<UserBean> response) {
                mAuthType = response.getData().getAuth_type();
                mPersonal_auth = response.getData().getPersonal_auth();
                //是否认证中
                isAuthIng = response.getData().getBus_auth() == 1 || mPersonal_auth == 1;
                //是否绑定手机号
                isPhoneBind = !TextUtils.isEmpty(response.getData().getPhone());
                String phone = response.getData().getPhone();
                /*  求购提交 手机号检验 */
                if (mOtype == PUBLISH_TYPE_DEMAND_SUPPLY) {
                    if (TextUtils.isEmpty(phone)) {
                        showDialog("提示", "请先绑定手机号");
                    } else {
                        submitPublish(null);
                    }
                    return;
                }
                //未认证时弹框认证，否则直接提交
                if (mPersonal_auth == 0 || mPersonal_auth == 3) {
                    showCertificatePw();;
                } else {
                    submitPublish(null);
                }

            }
        });
    }

    /**
     * The parameter shadows the `mOtype` field, so the field is not changed here. The two-argument
     * `showFragment` calls go to the inherited method that places the fragment in the container.
     */
    private void showFragment(int mOtype) {
        // Reset first so that only the information and paid-information branch below turns it back
        // on.
        isMsg = false;
        // The help form has no review step, so this branch hides the review button; the other two
        // branches show it.
        if (mOtype == PUBLISH_TYPE_FOR_HELP) {
            BaseFragment fragment = mCachedFragments.get(mOtype);
            if (fragment == null) {
                /* 详情页传过来的“任务状态”和“任务Id”，传递到 发布任务的fragment */
                fragment = PublishHelpFragment.newInstance(mBountyStatus, mInfoId);
                mCachedFragments.put(mOtype, fragment);
            }
            showFragment(R.id.fl_publish_container, fragment);
            haveReView(false);

        } else if (mOtype == PUBLISH_TYPE_DEMAND_SUPPLY) { // 求购求售
            BaseFragment fragment = mCachedFragments.get(mOtype);
            if (fragment == null) {
                // The demand/supply fragment gets the info id, the source and the republish flag,
                // but not the bounty status.
                fragment = PublishDemandSupplyFragment.newInstance(mInfoId, mFrom, isRepublish);

                ((PublishDemandSupplyFragment) fragment).setOnCheckSuccessListener(new PublishDemandSupplyFragment.OnCheckSuccessListener() {
                    @Override
                    public void onCheckSucess() {
                        checkSuccess();
                    }
                });

                mCachedFragments.put(mOtype, fragment);
            }
            showFragment(R.id.fl_publish_container, fragment);
            haveReView(true);

        } else {
            if (mOtype == PUBLISH_TYPE_INFORMATION || mOtype == PUBLISH_TYPE_PAY_INFO) {
                isMsg = true;
            }
            BaseFragment fragment = mCachedFragments.get(mOtype);
            if (fragment == null) { // 子页面的 创建只执行一次 --》 初始化信息只执行一次 -- mCachedFragments(缓存)
                // 其余类型使用同一个fragment
                if (mOtype == PUBLISH_TYPE_TASK) {
                    ActivityStackUtil.getInstance().sendEvent(1411, null, (byte) 1);
                    btnPublish.setText("发布（预付金额￥0)");
                }
                // The remaining types share the `PublishInfoFragment` class but each gets its own
                // instance, because the cache key is the type.
                fragment = PublishInfoFragment.newInstance(mOtype, mBountyStatus, mInfoId, mFrom, isRepublish);
                ((PublishInfoFragment) fragment).setOnCheckSuccessListener(new PublishInfoFragment.OnCheckSuccessListener() {
                    @Override
                    public void onCheckSucess() {
                        checkSuccess();
                    }
                });
                mCachedFragments.put(mOtype, fragment);
            }
            showFragment(R.id.fl_publish_container, fragment);
            haveReView(true);
        }
    }

    @Override
    public int getViewId() {
        return R.layout.activity_publish;
    }


    /**
     * Handles two kinds of results. A return from the app settings screen closes the permission
     * dialog. Picker results are routed by the same request code that `onGranted` used, and each
     * writes the first compressed file into the matching popup slot.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This check is done before the RESULT_OK test because the settings screen is not expected
        // to return RESULT_OK.
        if (requestCode == Constants.APP_SETTINGS_RC && mPermissionDialog != null && mPermissionDialog.isShowing()) {
            mPermissionDialog.dismiss();
        }
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_CHOOSE_COMPANY) {
                PickerHelper.getResult(mActivity, data, new PickerHelper.OnCompressedCallback() {
                    @Override
                    public void onCompressed(List<File> files) {
                        if (files == null || files.isEmpty()) return;
                        File file = files.get(0);
                        if (mCertificatePopupWindow != null) {
                            mCertificatePopupWindow.setCompanyImage(file.getAbsolutePath());
                        }
                    }
                });
            } else if (requestCode == REQUEST_CODE_CHOOSE) {
                // The decoder is set up again with `ocrHandler` before each decode. In this class,
                // these request codes are only issued from the popup click listener, which
                // `showCertificatePw` installs after `initHandler` has created the handler.
                LibraryInitOCR.initDecode(PublishActivity.this, ocrHandler, false);
                PickerHelper.getResult(mActivity, data, new PickerHelper.OnCompressedCallback() {
                    @Override
                    public void onCompressed(List<File> files) {
                        if (files == null || files.isEmpty()) return;
                        File file = files.get(0);
                        if (mCertificatePopupWindow != null) {
                            mCertificatePopupWindow.setIdCardImagePositive(file.getAbsolutePath());
                        }
                        // The loading indicator wraps only the `decode` call. Recognized text
                        // arrives later as a message to `ocrHandler`.
                        Loading.show(mActivity, "读取证件中");
                        LibraryInitOCR.decode(file.getAbsolutePath());
                        Loading.hide(mActivity);

                    }
                });
            } else if (requestCode == CHOOSE_ID_CARD_NEGATIVE) {
                LibraryInitOCR.initDecode(PublishActivity.this, ocrHandler, false);
                PickerHelper.getResult(mActivity, data, new PickerHelper.OnCompressedCallback() {
                    @Override
                    public void onCompressed(List<File> files) {
                        if (files == null || files.isEmpty()) return;
                        File file = files.get(0);
                        if (mCertificatePopupWindow != null) {
                            mCertificatePopupWindow.setIdCardImageNegative(file.getAbsolutePath());
                        }
                    }
                });
            }
        }
    }

    /**
     * These codes are used as permission request codes and then as picker request codes, which
     * links each image slot through `onGranted` and `onActivityResult`.
     */
    private static final int REQUEST_CODE_CHOOSE_COMPANY = 2;
    private static final int REQUEST_CODE_CHOOSE = 3;
    private static final int CHOOSE_ID_CARD_NEGATIVE = 4;
    private Handler ocrHandler;
    private PermissionDialog mPermissionDialog;

    void initHandler() {
        // The no-argument `Handler` constructor binds to the Looper of the calling thread. Here
        // that thread is the one running `showCertificatePw`, so the popup updates happen on that
        // thread.
        ocrHandler = new Handler() {

            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    // On what 2, `obj` must be an `Intent` holding an "OCRResult" JSON string; its
                    // "num" and "name" fields fill the popup's ID fields.
                    case 2:// 识别成功

                        String OCRresult = ((Intent) msg.obj).getStringExtra("OCRResult");
                        try {
                            JSONObject jsobj1 = new JSONObject(OCRresult);
                            // `optString` yields an empty string for a missing key, so a partial
                            // result fills what it can instead of throwing.
                            String ocrid = jsobj1.optString("num");
                            String name = jsobj1.optString("name");
                            if (mCertificatePopupWindow != null)
                                mCertificatePopupWindow.setIdCardMsg(ocrid, name);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        break;
                    // What 6 clears both ID fields, so values from an earlier recognition do not
                    // stay on screen.
                    case 6:
                        if (mCertificatePopupWindow != null)
                            mCertificatePopupWindow.setIdCardMsg("", "");
                        break;
                }
            }
        };
    }

    @Override
    public void onGranted(int requestCode, List<String> permissions) {
        if (requestCode == REQUEST_CODE_CHOOSE_COMPANY) {
            PickerHelper.pickImage(this, 1, true, REQUEST_CODE_CHOOSE_COMPANY);
        } else if (requestCode == REQUEST_CODE_CHOOSE) {
            PickerHelper.pickImage(this, 1, true, REQUEST_CODE_CHOOSE);
        } else if (requestCode == CHOOSE_ID_CARD_NEGATIVE) {
            PickerHelper.pickImage(this, 1, true, CHOOSE_ID_CARD_NEGATIVE);
        }

    }

    @Override
    public void onDenied(int requestCode, List<String> permissions) {
        super.onDenied(requestCode, permissions);
        mPermissionDialog = new PermissionDialog(mActivity);
        mPermissionDialog.setOnPositiveClickListener(new PermissionDialog.OnPositiveClickListener() {
            @Override
            public void onPositiveClick() {
                startActivityForResult(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).setData(Uri.fromParts("package", getPackageName(), null)), Constants.APP_SETTINGS_RC);
            }
        });
        mPermissionDialog.show(permissions);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Keeps the keyboard closed on entry and pans the window instead of resizing it when the
        // keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN |
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

    }

    // 根据事件改变提交按钮的文字
    @Override
    public void onMyEvent(int whatNum, Object who) {
        // Example: a task event with payload 20 sets the text to "发布（预付金额￥20)" using the payload's
        // `toString`.
        if (whatNum == EXTRA_SHOULD_PAY_TASK) {
            String feg = who.toString();
            btnPublish.setText("发布（预付金额￥" + feg + ")");
        } else if (whatNum == EXTRA_SHOULD_PAY_INFO) {
            btnPublish.setText("免费发布");
        }
    }


    //弹出证件上传
    private void showCertificatePw() {

        // The popup is built only once, with the phone-bind and auth values from the check that
        // first opened it; later calls reuse it without passing newer values. The OCR engine is
        // also set up only at this point.
        if (mCertificatePopupWindow == null) {
            mCertificatePopupWindow = new PublishCertificatePopupWindow(mActivity, false, isPhoneBind,mAuthType,mPersonal_auth,null);
            initHandler();
            LibraryInitOCR.initOCR(this);
            LibraryInitOCR.initDecode(PublishActivity.this, ocrHandler, false);
        }

        // The message flag and all listeners are set again on every show, so they follow the
        // current type even though the popup instance is reused.
        mCertificatePopupWindow.setMsg(isMsg);
        // A successful upload and a skip both submit with a null option; a failure leaves the
        // popup as it is.
        mCertificatePopupWindow.setOnCertificateUploadSuccess(new PublishCertificatePopupWindow.OnCertificateUploadSuccess() {
            @Override
            public void onSuccess() {
                submitPublish(null);
            }

            @Override
            public void onFail() {

            }
        });
        mCertificatePopupWindow.setOnSkipClickListener(new PublishCertificatePopupWindow.OnSkipClickListener() {
            @Override
            public void onSkip() {
                submitPublish(null);
            }
        });
        mCertificatePopupWindow.setOnPwClickListener(new PublishCertificatePopupWindow.OnPwClickListener() {
            @Override
            public void onClick(View view) {
                // Each image slot requests camera and storage permissions under its own request
                // code, which `onGranted` turns into a picker call. Commit uploads only when the
                // popup reports that it can submit.
                switch (view.getId()) {
                    case R.id.iv_upload_bussiness_license:
                        permissionKeeper().requestPermissionsNormal(REQUEST_CODE_CHOOSE_COMPANY,
                                Manifest.permission.CAMERA,
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE);

                        break;
                    case R.id.iv_upload_id_card_positive:
                        permissionKeeper().requestPermissionsNormal(REQUEST_CODE_CHOOSE,
                                Manifest.permission.CAMERA,
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE);

                        break;
                    case R.id.iv_upload_id_card_negative:
                        permissionKeeper().requestPermissionsNormal(CHOOSE_ID_CARD_NEGATIVE,
                                Manifest.permission.CAMERA,
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        break;
                    case R.id.btn_commit:
                        if (mCertificatePopupWindow != null && mCertificatePopupWindow.canSubmit()) {

                            mCertificatePopupWindow.uploadInfo();
                        }
                        break;
                }
            }
        });

        // Centered over the window, anchored on the type list view.
        mCertificatePopupWindow.showAtLocation(mRecyclerviewPublishType, Gravity.CENTER, 0, 0);
    }

    @Override
    public void onBackPressed() {
        // For the info form, back first navigates its popup's web view, then closes the popup, and
        // asks for exit confirmation only when no popup is shown. Other forms go straight to the
        // confirmation dialog.
        BaseFragment child = mCachedFragments.get(mOtype);
        if (child instanceof PublishInfoFragment) {
            PublishInfoFragment fragment = (PublishInfoFragment) child;
            // The web view check is made only together with `isShowPopup`, so a web view outside a
            // shown popup does not consume the back press.
            if (fragment.isShowPopup() && fragment.isWebViewShowing()) {
                fragment.webViewGoBack();
            } else if (fragment.isShowPopup()) {
                fragment.dismissPopup();
            } else {
                mCommonDialog = new CommonDialog(mActivity);
                mCommonDialog
                        .setMessage("内容未发布，确认退出吗")
                        .setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
                            @Override
                            public void onPositiveClick() {
                                finish();
                            }

                            @Override
                            public void onNegtiveClick() {
                                mCommonDialog.dismiss();
                            }
                        }).show();
            }

        } else {
            mCommonDialog = new CommonDialog(mActivity);
            mCommonDialog
                    .setMessage("内容未发布，确认退出吗")
                    .setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
                        @Override
                        public void onPositiveClick() {
                            finish();
                        }

                        @Override
                        public void onNegtiveClick() {
                            mCommonDialog.dismiss();
                        }
                    }).show();
        }

    }

    /**
     * The parameters are the dialog title and message; the only callers pass the bind-phone
     * prompt, which is why the positive action always opens the phone binding screen.
     */
    private void showDialog(String s, String phone) {
        mCommonDialog = new CommonDialog(mActivity);
        // Outside-touch cancel is turned off here and again in the chain below, so the user must
        // pick one of the two buttons.
        mCommonDialog.setCanceledOnTouchOutside(false);
        mCommonDialog
                .setTitle(s)
                .setMessage(phone)
                .setCancelOnTouchOutside(false)
                .setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
                    @Override
                    public void onPositiveClick() {
                        starter().go(BindPhoneActivity.class);
                        mCommonDialog.dismiss();
                    }

                    @Override
                    public void onNegtiveClick() {
                        mCommonDialog.dismiss();
                    }
                }).show();
    }
}
