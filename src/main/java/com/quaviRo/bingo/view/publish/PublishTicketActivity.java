/*
 * Runs the form that creates, edits or republishes a coupon listing: it collects title, value,
 * counts, dates, daily time slots, shop data, category and up to ten images, then sends them to
 * the server. initBasic wires the image grid, text watchers and time list, starts the async loads
 * for categories and merchant name, and loads the existing ticket when an id is passed. The
 * publish button validates with checkField, fetches user info, then either opens the certificate
 * popup, whose ID-card images go through the OCR handler, or calls submitTicket directly.
 * submitTicket sends images either through uploadAllImage or through the republish chain
 * (rePublishUploadAllImage, then download, then republish). That path ends in editTicket or in
 * publish followed by payCheck. Shared state lives in mPhotoList (paths, URLs and a trailing ""
 * add tile), the region, location and category fields, and the mFree mode flag.
 */
package com.quaviRo.bingo.view.publish;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dujc.core.bridge.IEvent;
import cn.dujc.core.impls.TextWatcherImpl;
import cn.dujc.core.util.BitmapUtil;
import cn.dujc.core.util.KeyboardAssistant;
import cn.dujc.core.util.Numbers;
import cn.dujc.core.util.RichTextBuilder;
import cn.dujc.core.util.StringUtil;
import cn.dujc.core.util.ToastUtil;

import com.amap.api.services.core.PoiItem;
import com.quaviRo.bingo.common.BaseUpdateActivity;
import com.quaviRo.bingo.common.amap.LocateUtils;
import com.quaviRo.bingo.common.amap.Location;
import com.quaviRo.bingo.common.http.HttpHelper;
import com.quaviRo.bingo.common.http.SingleCallback;
import com.quaviRo.bingo.common.image.ImageHelper;
import com.quaviRo.bingo.common.image.PickerHelper;
import com.quaviRo.bingo.common.picker.Level3Picker;
import com.quaviRo.bingo.common.picker.SingleDatetimePicker;
import com.quaviRo.bingo.common.picker.SinglePickUtil;
import com.quaviRo.bingo.common.toast.Loading;
import com.quaviRo.bingo.common.toast.QToast;
import com.quaviRo.bingo.entity.ClassfyBean;
import com.quaviRo.bingo.entity.ConfigBean;
import com.quaviRo.bingo.entity.EventPayWechat;
import com.quaviRo.bingo.entity.PayEntity;
import com.quaviRo.bingo.entity.Result;
import com.quaviRo.bingo.entity.TicketDetailBean;
import com.quaviRo.bingo.entity.TicketEditBean;
import com.quaviRo.bingo.entity.UserBean;
import com.quaviRo.bingo.ui.global.AddressPickerActivity;
import com.quaviRo.bingo.ui.global.AgreementListActivity;
import com.quaviRo.bingo.ui.global.pop.PayDialog3;
import com.quaviRo.bingo.ui.index.dialog.PermissionDialog;
import com.quaviRo.bingo.ui.mine.publish.MyPublishActivity;
import com.quaviRo.bingo.util.CommonDialog;
import com.quaviRo.bingo.util.Constants;
import com.quaviRo.bingo.util.PreferencesUtils;
import com.quaviRo.bingo.util.RangersAppUtils;
import com.quaviRo.bingo.view.CompanyCertificateActivity;
import com.quaviRo.bingo.view.PayDialog;
import com.quaviRo.bingo.view.RechargeActivity;
import com.quaviRo.bingo.view.myticket.MyTicketActivity;
import com.quaviRo.bingo.view.publish.adapter.PublishTicketAdapter;
import com.msd.ocr.idcard.LibraryInitOCR;
import com.pelvovio.bingo.R;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements IEvent so that onMyEvent receives the payment result events that are posted while the
 * PayDialog3 opened by payCheck is in use.
 */
public class PublishTicketActivity extends BaseUpdateActivity implements IEvent {
    /**
     * Caps the image grid at ten real images. mPhotoList also carries one "" placeholder tile, but
     * only while it holds fewer than ten images, so its size never exceeds IMAGE_COUNT.
     */
    private static final int IMAGE_COUNT = 10;
    /**
     * Intent extra naming an existing ticket. When it is non-empty, initBasic calls loadData, and
     * uploadAllImage sends an edit instead of a new publish unless the republish flag is set.
     */
    public static final String EXTRA_TICKET_ID = "id";
    public static final String EXTRA_FROM = "EXTRA_FROM";
    /**
     * Boolean extra. When it is true, submitTicket takes the republish path, which downloads the
     * existing remote images and uploads them again as new files before publishing.
     */
    public static final String EXTRA_IS_REPUBLISH = "is_republish";
    /**
     * Each of these request codes is used twice: first as the permission request code, then, from
     * onGranted, as the image picker request code, so onActivityResult can tell which slot the
     * picked image belongs to.
     */
    private static final int REQUEST_CODE_CHOOSE_CONTENT_IMG = 11;
    private static final int REQUEST_CODE_CHOOSE_COMPANY = 22;
    private static final int REQUEST_CODE_CHOOSE = 3;
    private static final int CHOOSE_ID_CARD_NEGATIVE = 4;

    @BindView(R.id.btn_publish)
    Button mBtnPublish;
    @BindView(R.id.gridview_upload_publish_image_list)
    GridView mGridviewUploadPublishImageList;
    @BindView(R.id.edit_adv_title)
    EditText mEditAdvTitle;
    @BindView(R.id.tv_publish_start_time)
    TextView mTvPublishStartTime;
    @BindView(R.id.tv_publish_finish_time)
    TextView mTvPublishFinishTime;
    /**
     * Holds the inclusive day count of the publish period. It is written by updateInternal and by
     * loadData, and a text watcher on it recomputes the total price.
     */
    @BindView(R.id.tv_publish_internal)
    TextView mTvPublishInternal;
    @BindView(R.id.tv_use_start_time)
    TextView mTvUseStartTime;
    @BindView(R.id.tv_use_finish_time)
    TextView mTvUseFinishTime;
    @BindView(R.id.tv_shop_name)
    EditText mTvShopName;
    @BindView(R.id.tv_shop_area)
    TextView mTvShopArea;
    @BindView(R.id.edit_shop_address)
    EditText mEditShopAddress;
    @BindView(R.id.edit_contact)
    EditText mEditContact;
    @BindView(R.id.edit_contact_phone)
    EditText mEditContactPhone;
    /**
     * Per-person daily limit. submitTicket accepts only whole numbers from 1 to 100 here.
     */
    @BindView(R.id.edit_limit_count)
    EditText mEditLimitCount;
    @BindView(R.id.tv_adv_type)
    TextView mTvAdvType;
    @BindView(R.id.edit_ticket_value)
    EditText mEditTicketValue;
    @BindView(R.id.edit_use_condition)
    EditText mEditUseCondition;
    @BindView(R.id.edit_publish_count)
    EditText mEditPublishCount;
    @BindView(R.id.btn_review)
    Button mBtnReview;
    @BindView(R.id.tv_text_change)
    TextView mTvTextChange;
    @BindView(R.id.iv_is_agree)
    ImageView mIvIsAgree;
    @BindView(R.id.tv_total_price)
    TextView mTvTotalPrice;
    @BindView(R.id.tv_need_pay_text)
    TextView mTvNeedPayText;
    /**
     * This field and the one below are enabled only in free mode (see freeChanged), and
     * submitTicket requires both of them only when mFree is true.
     */
    @BindView(R.id.et_max_coupon)
    EditText mEtMaxCoupon;
    @BindView(R.id.et_max_day)
    EditText mEtMaxDay;
    @BindView(R.id.iv_need_pay)
    ImageView mIvNeedPay;
    @BindView(R.id.iv_free)
    ImageView mIvFree;

    /**
     * Each entry is a local absolute file path, a full http URL from a loaded ticket, or "" for
     * the add tile. PublishTicketAdapter is built over this same list, so changes to it show up
     * after notifyDataSetChanged.
     */
    private final List<String> mPhotoList = new ArrayList<>();
    /**
     * The agreement starts accepted and the mode starts as paid. publish and editTicket send "1"
     * when mFree is true and "2" otherwise.
     */
    private boolean mIsAgree = true, mFree = false;
    private TicketDetailReviewPopupWindow mDetailReviewPopupWindow;
    private SinglePickUtil mSinglePickUtil;
    private CommonDialog mCommonDialog;
    /**
     * Both dates are reduced to the date alone by SingleDatetimePicker.pureDate or parsed from
     * yyyy-MM-dd. updateInternal needs both of them to be non-null before it writes a day count.
     */
    private Date mStartPublishDate = null;
    private Date mStopPublishDate = null;
    private Level3Picker mLevelPicker;
    /**
     * The ticket returned by loadData. Its domain is used to tell remote image URLs apart from
     * relative paths, and compareType uses its category id.
     */
    private TicketEditBean mDetail;
    private List<ClassfyBean> mClassfyBeans;
    private String mTicketId;
    /**
     * The region fields start as "" and are overwritten by whichever source writes last: the saved
     * Location in initBasic, the address picker result, or the loaded ticket.
     */
    private String mProvince = "";
    private String mCity = "";
    private String mDistrice = "";
    /**
     * mCatId is the id of the deepest category chosen, mLatLng is "latitude,longitude", and
     * mImages is the comma-joined image list sent to the server.
     */
    private String mCatId, mLatLng, mImages;
    private TextView tvTitle;
    /**
     * These values are filled from the user-info response on each publish tap and passed into the
     * certificate popup when it is first created.
     */
    private int mAuthType, mPersonal_auth, mBus_auth;
    private boolean isRepublish, isPhoneBind;
    private String mFrom;

    /**
     * Reacts only to EventPayWechat. The success toast needs both code 0 and an event type equal
     * to the "1928" tag that payCheck gives PayDialog3, but the jump to MyPublishActivity and the
     * finish happen for any code.
     */
    @Override
    public void onMyEvent(int eventType, Object event) {
        if (event instanceof EventPayWechat) {
            if (((EventPayWechat) event).getCode() == 0) {
                //wechat success
                if ((eventType + "").equals("1928")) {
                    QToast.showToast("发布成功");
                }
            }
            starter().with(MyPublishActivity.EXTRA_OTYPE, "5").go(MyPublishActivity.class);
            finish();
        }
    }

    /**
     * A static list of local file paths for remote images saved again during republish.
     * rePublishUploadAllImage replaces it before each download chain, download appends to it, and
     * republish uploads its contents.
     */
    private static List<String> sResult;

    /**
     * Created lazily by showCertificatePw and reused afterwards. The picker results and OCR
     * messages are forwarded to it only when it is non-null.
     */
    private PublishCertificatePopupWindow mCertificatePopupWindow;
    /**
     * Assigned only by initHandler, which showCertificatePw calls the first time it runs. The
     * ID-card request codes that pass this handler to the OCR decoder are only requested from that
     * popup.
     */
    private Handler ocrHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pans the window rather than resizing it when the keyboard opens, and keeps the keyboard
        // hidden when the form first appears.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    /**
     * Does not call super, so pressing back alone never closes the screen. Only the dialog's
     * positive button finishes the activity.
     */
    @Override
    public void onBackPressed() {
        mCommonDialog = new CommonDialog(mActivity);
        mCommonDialog.setMessage("内容未发布，确认退出吗")
                .setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
                    @Override
                    public void onPositiveClick() {
                        finish();
                    }

                    @Override
                    public void onNegtiveClick() {
                        mCommonDialog.dismiss();
                    }
                })
                .show();
    }

    @Override
    public void initBasic(Bundle savedInstanceState) {
        RangersAppUtils.publishTicketEvent(mActivity);
        mTicketId = extras().get(EXTRA_TICKET_ID);
        mFrom = extras().get(EXTRA_FROM, "");
        isRepublish = extras().get(EXTRA_IS_REPUBLISH, false);
        setTitle("发布券");
        initGridView();
        initListener();
        makeTime();
        loadConfig();
        loadAllClass();
        getBussinessName();
        // Asks for location together with storage and phone-state permissions under the location
        // code. When the request is granted, onGranted starts a location fix that overwrites
        // mLatLng.
        permissionKeeper().requestPermissionsNormal(Constants.REQUEST_PERMISSION_CODE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        // Only the edit and republish entries carry a ticket id, so a blank form skips loading.
        if (!TextUtils.isEmpty(mTicketId)) {
            loadData();
        }

        // Uses the last Location saved in preferences as the default region. When none is saved, a
        // toast asks the user to locate first and the region fields stay "".
        Location object = PreferencesUtils.getObject(mActivity, Location.class);
        if (object != null) {
            mProvince = object.getProvince();
            mCity = object.getCity();
            mDistrice = object.getDistrict();
        } else {
            QToast.showToast("请先定位");
        }
        // Shows the payment note with 0 before any ticket value is typed. After that, the
        // ticket-value watcher keeps it up to date.
        updateTicketMoney("0");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are dropped, except the settings return under 7534.
        if (resultCode != RESULT_OK && requestCode != Constants.APP_SETTINGS_RC) {
            return;
        }

        // The address picker's request code comes from starter() for that class rather than from a
        // constant. Its result fills the region fields, the area label, "latitude,longitude" and
        // the address field.
        if (requestCode == starter().getRequestCode(AddressPickerActivity.class)) {
            PoiItem poiItem = data.getParcelableExtra("EXTRA_POI");
            mProvince = poiItem.getProvinceName();
            mCity = poiItem.getCityName();
            mDistrice = poiItem.getAdName();
            mTvShopArea.setText(mProvince + mCity + mDistrice);
            mLatLng = StringUtil.concatWithSeparate(',',
                    poiItem.getLatLonPoint().getLatitude(),
                    poiItem.getLatLonPoint().getLongitude());
            mEditShopAddress.setText(poiItem.getSnippet());
        } else if (requestCode == REQUEST_CODE_CHOOSE_CONTENT_IMG) {
            PickerHelper.getResult(mActivity, data, new PickerHelper.OnCompressedCallback() {
                @Override
                public void onCompressed(List<File> compressedFiles) {
                    // Removes the first "" placeholder so the new paths are appended after the
                    // existing images. The tile is added back below only if there is room, for
                    // example ["a",""] plus two files becomes ["a","b","c",""].
                    mPhotoList.remove("");
                    if (compressedFiles != null) {
                        for (File file : compressedFiles) {
                            Loading.show(mActivity);
                            mPhotoList.add(file.getAbsolutePath());
                        }
                        Loading.hide(mActivity);
                    }

                    // At ten images no placeholder is added back, so the grid shows no add tile
                    // and no further picks can start.
                    if (mPhotoList.size() < IMAGE_COUNT) {
                        mPhotoList.add("");
                    }

                    mPublishTicketAdapter.notifyDataSetChanged();
                }
            });
        } else if (requestCode == REQUEST_CODE_CHOOSE_COMPANY) {
            // The license slot uses only the first compressed file, and an empty result leaves the
            // popup unchanged.
            PickerHelper.getResult(mActivity, data, new PickerHelper.OnCompressedCallback() {
                @Override
                public void onCompressed(List<File> compressedFiles) {
                    if (compressedFiles == null || compressedFiles.isEmpty()) {
                        return;
                    }
                    File file = compressedFiles.get(0);

                    if (mCertificatePopupWindow != null) {
                        mCertificatePopupWindow.setCompanyImage(file.getAbsolutePath());
                    }
                }
            });
        } else if (requestCode == REQUEST_CODE_CHOOSE) {
            // Initializes the decoder with ocrHandler again before each front-side decode. The
            // recognized fields arrive later as a message to that handler, not as a return value.
            LibraryInitOCR.initDecode(this, ocrHandler, false);

            PickerHelper.getResult(mActivity, data, new PickerHelper.OnCompressedCallback() {
                @Override
                public void onCompressed(List<File> compressedFiles) {
                    if (compressedFiles == null || compressedFiles.isEmpty()) {
                        return;
                    }

                    File file = compressedFiles.get(0);
                    if (mCertificatePopupWindow != null) {
                        mCertificatePopupWindow.setIdCardImagePositive(file.getAbsolutePath());
                    }

                    // The loading toast is hidden as soon as decode returns, and the popup's
                    // fields are filled afterwards, when ocrHandler receives the result.
                    Loading.show(mActivity, "读取证件中");
                    LibraryInitOCR.decode(file.getAbsolutePath());
                    Loading.hide(mActivity);
                }
            });
        } else if (requestCode == CHOOSE_ID_CARD_NEGATIVE) {
            // The back side is only stored as an image in the popup. No decode call is made for
            // it, so it never fills the name or number fields.
            LibraryInitOCR.initDecode(this, ocrHandler, false);

            PickerHelper.getResult(mActivity, data, new PickerHelper.OnCompressedCallback() {
                @Override
                public void onCompressed(List<File> compressedFiles) {
                    if (compressedFiles == null || compressedFiles.isEmpty()) {
                        return;
                    }

                    File file = compressedFiles.get(0);
                    if (mCertificatePopupWindow != null) {
                        mCertificatePopupWindow.setIdCardImageNegative(file.getAbsolutePath());
                    }
                }
            });
        } else if (requestCode == Constants.APP_SETTINGS_RC) {
            // Returning from the app-settings screen closes the permission dialog left open by
            // onDenied. The existing comment above explains why this code gets past the resultCode
            // check.
            if (mPermissionDialog != null && mPermissionDialog.isShowing()) {
                mPermissionDialog.dismiss();
            }
        }
    }

    @Override
    public void onGranted(int requestCode, List<String> permissions) {
        if (requestCode == REQUEST_CODE_CHOOSE_CONTENT_IMG) {
            PickerHelper.pickImage(this, IMAGE_COUNT - mPhotoList.size() + 1, true, requestCode);
        } else if (requestCode == Constants.REQUEST_PERMISSION_CODE_LOCATION) {
            LocateUtils.getInstance().start(mActivity, new LocateUtils.SimpleCallback() {
                @Override
                public void onSuccess(Location location) {
                    // A fresh location fix replaces any coordinates set earlier, including those
                    // from a loaded ticket if the fix arrives later.
                    mLatLng = StringUtil.concatWithSeparate(',', location.getLatitude(), location.getLongitude());
                }
            });
        } else if (requestCode == REQUEST_CODE_CHOOSE_COMPANY) {
            PickerHelper.pickImage(this, 1, true, requestCode);
        } else if (requestCode == REQUEST_CODE_CHOOSE) {
            PickerHelper.pickImage(this, 1, true, REQUEST_CODE_CHOOSE);
        } else if (requestCode == CHOOSE_ID_CARD_NEGATIVE) {
            PickerHelper.pickImage(this, 1, true, CHOOSE_ID_CARD_NEGATIVE);
        }
    }

    private PermissionDialog mPermissionDialog;

    @Override
    public void onDenied(int requestCode, List<String> permissions) {
        mPermissionDialog = new PermissionDialog(mActivity);
        mPermissionDialog.setOnPositiveClickListener(new PermissionDialog.OnPositiveClickListener() {
            @Override
            public void onPositiveClick() {
                startActivityForResult(new Intent()
                        .setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                        .setData(Uri.fromParts("package", getPackageName(), null)), Constants.APP_SETTINGS_RC);
            }
        });
        mPermissionDialog.show(permissions);
    }

    @OnClick({R.id.btn_action_rule, R.id.linear_is_agree, R.id.tv_user_service_protocol,
            R.id.tv_info_publish_clause, R.id.tv_undertaking, R.id.tv_adv_type,
            R.id.tv_publish_start_time, R.id.tv_publish_finish_time,
            R.id.tv_shop_area, R.id.tv_use_start_time, R.id.tv_use_finish_time, R.id.btn_review, R.id.btn_publish, R.id.ll_free, R.id.ll_need_pay})
    public void onViewClicked(View view) {
        // A single ButterKnife handler covers every clickable control on the form and dispatches
        // by view id.
        switch (view.getId()) {
            case R.id.btn_action_rule:
                AgreementListActivity.loadDetail(mActivity, "活动规则", "6");
                break;

            case R.id.ll_free:
                freeChanged(true);
                break;

            case R.id.ll_need_pay:
                freeChanged(false);
                break;

            case R.id.btn_publish:

                // Validates before the user-info request so that an incomplete form costs no
                // network call. submitTicket checks again because the certificate popup's success
                // callback also reaches it.
                if (!checkField()) {
                    return;
                }
                HttpHelper.getApi().newGetUserInfo(PreferencesUtils.getToken(mActivity)).enqueue(new SingleCallback<Result<UserBean>>() {
                    @Override
                    public void onSuccess(Result<UserBean> userBeanResult) {
                        // The auth fields and phone binding are cached here and read by
                        // showCertificatePw. A phone counts as bound when the returned phone
                        // string is non-empty.
                        mAuthType = userBeanResult.getData().getAuth_type();
                        isPhoneBind = !TextUtils.isEmpty(userBeanResult.getData().getPhone());
                        mPersonal_auth = userBeanResult.getData().getPersonal_auth();
                        mBus_auth = userBeanResult.getData().getBus_auth();
                        // A bus_auth value of 3 or 0 sends the user through the certificate popup
                        // first, and its upload success then calls submitTicket. Any other value
                        // submits immediately.
                        if (mBus_auth == 3 || mBus_auth == 0) {
                            showCertificatePw();
                        } else {
                            submitTicket();
                        }
                    }
                });
                break;

            case R.id.btn_review:

                // The preview popup is reused, but every field is copied from the current form
                // each time so that the preview matches what would be sent.
                if (mDetailReviewPopupWindow == null) {
                    mDetailReviewPopupWindow = new TicketDetailReviewPopupWindow(mActivity);
                }

                mDetailReviewPopupWindow.setCouponTitle(mEditAdvTitle.getText().toString());
                // Passes 2 for paid mode and 1 for free mode, together with the raw text of the
                // two free-mode limits.
                mDetailReviewPopupWindow.initGetCondition(!mFree ? 2 : 1, mEtMaxCoupon.getText().toString(), mEtMaxDay.getText().toString());
                mDetailReviewPopupWindow.initTicketMessage(mEditTicketValue.getText().toString(), mEditUseCondition.getText().toString(), mEditLimitCount.getText().toString());
                mDetailReviewPopupWindow.initTime(mTvPublishStartTime.getText().toString(), mTvPublishFinishTime.getText().toString(), mTvUseStartTime.getText().toString(), mTvUseFinishTime.getText().toString());
                mDetailReviewPopupWindow.initShopMessage(mTvShopName.getText().toString(), mEditShopAddress.getText().toString(), mEditContactPhone.getText().toString(), mEditContact.getText().toString());
                mDetailReviewPopupWindow.initAdapter(mPhotoList);
                mDetailReviewPopupWindow.showAtLocation(mBtnPublish, Gravity.CENTER, 0, 0);

                break;
            case R.id.linear_is_agree:
                // Toggles agreement acceptance and swaps the checkbox image. checkField refuses to
                // submit while it is false.
                if (mIsAgree) {
                    mIsAgree = false;
                    mIvIsAgree.setImageResource(R.mipmap.unselected);
                } else {
                    mIsAgree = true;
                    mIvIsAgree.setImageResource(R.mipmap.selected);
                }
                break;
            case R.id.tv_adv_type:
                // The category picker is built once. Its listener shows "level1-level2-level3" and
                // takes mCatId from the deepest level that is a category bean, checking the third
                // level first, then the second, then the first.
                if (mLevelPicker == null) {
                    mLevelPicker = new Level3Picker(mActivity);
                    mLevelPicker.setTitle("请选择分类");
                    mLevelPicker.setOnChangeListener(new Level3Picker.OnChangeListener() {
                        @Override
                        public void onSelected(Level3Picker.Level level1, Level3Picker.Level level2, Level3Picker.Level level3) {
                            mTvAdvType.setText(StringUtil.concatWithSeparate('-', level1, level2, level3));
                            if (level3 instanceof ClassfyBean.ThrDataBean) {
                                mCatId = ((ClassfyBean.ThrDataBean) level3).getId();
                            } else if (level2 instanceof ClassfyBean.SubDataBean) {
                                mCatId = ((ClassfyBean.SubDataBean) level2).getId();
                            } else if (level1 instanceof ClassfyBean) {
                                mCatId = ((ClassfyBean) level1).getId();
                            }
                        }
                    });

                }

                // The list is pushed on every open in case the categories arrived after the picker
                // was built. loadAllClass also pushes it when the response lands.
                if (mClassfyBeans != null) {
                    mLevelPicker.setList(mClassfyBeans);
                }

                if (!mLevelPicker.isShowing()) {
                    mLevelPicker.showAtLocation(mRootView);
                }
                break;
            case R.id.tv_publish_start_time:
                // Hides the soft keyboard first so the date picker is not covered by it.
                KeyboardAssistant.hideSystemInput(mActivity);

                new SingleDatetimePicker.Builder(mActivity)
                        .setAlwaysStartNow(true)
                        .setTitle("发行开始时间")
                        .withTextView(mTvPublishStartTime)
                        .setOnDatetimeSelectedListener(new SingleDatetimePicker.OnDatetimeSelectedListener() {
                            @Override
                            public void onDatetimeSelected(Date date, int year, int month, int day, int hour, int minute) {
                                // Stores the picked date with the time removed and recomputes the
                                // day count. That count, through the interval watcher, also
                                // refreshes the total price.
                                mStartPublishDate = SingleDatetimePicker.pureDate(date);
                                updateInternal(mStartPublishDate, mStopPublishDate);
                            }
                        })
                        .showWithTextView("yyyy-MM-dd");
                break;
            case R.id.tv_publish_finish_time:
                KeyboardAssistant.hideSystemInput(mActivity);

                new SingleDatetimePicker.Builder(mActivity)
                        .setStartDate(mStartPublishDate)
                        .setTitle("发行结束时间")
                        .withTextView(mTvPublishFinishTime)
                        .setOnDatetimeSelectedListener(new SingleDatetimePicker.OnDatetimeSelectedListener() {
                            @Override
                            public void onDatetimeSelected(Date date, int year, int month, int day, int hour, int minute) {
                                mStopPublishDate = SingleDatetimePicker.pureDate(date);
                                updateInternal(mStartPublishDate, mStopPublishDate);
                            }
                        })
                        .showWithTextView("yyyy-MM-dd");

                break;
            case R.id.tv_use_start_time:

                // One SinglePickUtil is shared by both use-time fields. Its title, data and
                // listener are reset on every open, so only the field tapped last receives the
                // selection.
                if (mSinglePickUtil == null) {
                    mSinglePickUtil = new SinglePickUtil(mActivity);
                    mSinglePickUtil.show();
                } else {
                    if (!mSinglePickUtil.isShowing()) {
                        mSinglePickUtil.show();
                    }
                }

                tvTitle = mSinglePickUtil.findViewById(R.id.tv_title);
                tvTitle.setText("请选择开始时间");
                // Fills the wheel with the 25 slots built by makeTime, and the chosen slot string
                // is written as-is into the use-start label.
                mSinglePickUtil.resetData(mTimeArr);

                mSinglePickUtil.setOnSelectedListener(new SinglePickUtil.OnSelectedListener() {
                    @Override
                    public void onSelected(Object result) {
                        String str = String.valueOf(result);
                        mTvUseStartTime.setText(str);
                    }
                });

                break;
            case R.id.tv_use_finish_time:

                if (mSinglePickUtil == null) {
                    mSinglePickUtil = new SinglePickUtil(mActivity);
                    mSinglePickUtil.show();
                } else {
                    if (!mSinglePickUtil.isShowing()) {
                        mSinglePickUtil.show();
                    }
                }

                tvTitle = mSinglePickUtil.findViewById(R.id.tv_title);
                tvTitle.setText("请选择结束时间");
                // Uses the same slot list as the start field. Nothing here checks that the end
                // time comes after the start time.
                mSinglePickUtil.resetData(mTimeArr);

                mSinglePickUtil.setOnSelectedListener(new SinglePickUtil.OnSelectedListener() {
                    @Override
                    public void onSelected(Object result) {
                        String str = String.valueOf(result);
                        mTvUseFinishTime.setText(str);
                    }
                });

                break;
            case R.id.tv_shop_area:

                // Launched for a result, which onActivityResult matches by this class's request
                // code from starter().
                starter().go(AddressPickerActivity.class);

                break;
            case R.id.tv_info_publish_clause:
                AgreementListActivity.loadDetail(mActivity, "信息发布协议", "2");
                break;
            case R.id.tv_undertaking:
                AgreementListActivity.loadDetail(mActivity, "发起人承诺书", "4");
                break;
            case R.id.tv_user_service_protocol:
                AgreementListActivity.loadDetail(mActivity, "用户服务协议", "3");
                break;
            default:
                break;

        }
    }

    /**
     * Builds the handler that the OCR decoder posts to; the no-argument Handler uses the looper of
     * the calling thread. Message 2 carries a JSON result whose "num" and "name" are copied into
     * the popup, message 6 clears both fields, and other messages are ignored.
     */
    void initHandler() {
        ocrHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    // 识别成功，结果在 Intent 的 OCRResult 中
                    case 2: {
                        Intent firstIntent = (Intent) msg.obj;
                        String result = firstIntent.getStringExtra("OCRResult");
                        try {
                            // A malformed result string only prints the stack trace, leaving the
                            // popup's ID fields as they were.
                            JSONObject jsonObj = new JSONObject(result);
                            String cardNum = jsonObj.optString("num");
                            String cardName = jsonObj.optString("name");

                            if (mCertificatePopupWindow != null) {
                                mCertificatePopupWindow.setIdCardMsg(cardNum, cardName);
                            }
                        } catch (JSONException ex) {
                            ex.printStackTrace();
                        }
                        break;
                    }

                    case 6: {
                        if (mCertificatePopupWindow != null) {
                            mCertificatePopupWindow.setIdCardMsg("", "");
                        }
                        break;
                    }

                    default: {
                        break;
                    }
                }

            }
        };
    }

    /**
     * The first call creates the popup with the shop name and auth values as they are at that
     * moment, then creates ocrHandler and initializes the OCR library and decoder. Later calls
     * reuse that popup without refreshing those values, but they reassign both listeners before
     * showing it again.
     */
    private void showCertificatePw() {
        if (mCertificatePopupWindow == null) {
            String shopName = mTvShopName.getText().toString().trim();
            mCertificatePopupWindow = new PublishCertificatePopupWindow(mActivity, true, isPhoneBind, mAuthType, mPersonal_auth, shopName);
            initHandler();
            LibraryInitOCR.initOCR(this);
            LibraryInitOCR.initDecode(this, ocrHandler, false);

        }

        mCertificatePopupWindow.setOnCertificateUploadSuccess(new PublishCertificatePopupWindow.OnCertificateUploadSuccess() {
            @Override
            public void onSuccess() {
                // A successful certificate upload goes straight on to submitTicket, which
                // validates the form again before sending anything.
                submitTicket();
            }

            @Override
            public void onFail() {

            }
        });

        mCertificatePopupWindow.setOnPwClickListener(new PublishCertificatePopupWindow.OnPwClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.btn_commit:
                        // Commits only when the popup reports that its inputs are complete. Its
                        // upload result then arrives through OnCertificateUploadSuccess.
                        if (mCertificatePopupWindow != null && mCertificatePopupWindow.canSubmit()) {
                            mCertificatePopupWindow.uploadInfo();
                        }
                        break;
                    case R.id.iv_upload_id_card_positive:
                        // Each image slot asks for camera and storage permissions under its own
                        // request code. onGranted then opens a single-image picker, and
                        // onActivityResult routes the picked image back to the matching slot.
                        permissionKeeper().requestPermissionsNormal(REQUEST_CODE_CHOOSE, Manifest.permission.CAMERA,
                                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        break;

                    case R.id.iv_upload_id_card_negative:
                        permissionKeeper().requestPermissionsNormal(CHOOSE_ID_CARD_NEGATIVE, Manifest.permission.CAMERA,
                                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        break;
                    case R.id.iv_upload_bussiness_license:
                        permissionKeeper().requestPermissionsNormal(REQUEST_CODE_CHOOSE_COMPANY, Manifest.permission.CAMERA,
                                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        break;
                    default:
                        break;
                }
            }
        });

        mCertificatePopupWindow.showAtLocation(mTvAdvType, Gravity.CENTER, 0, 0);
    }

    /**
     * Runs checkField again, then reads the raw field texts. A limit that is not a number parses
     * to 0 and is rejected, and "150" is rejected as above 100. In paid mode both free-mode limits
     * stay null when they are sent.
     */
    private void submitTicket() {
        if (!checkField()) {
            return;
        }
        String title = mEditAdvTitle.getText().toString();
        String price = mEditTicketValue.getText().toString();
        String conditon = mEditUseCondition.getText().toString();
        String daily_issue = mEditPublishCount.getText().toString();
        String start_time = mTvPublishStartTime.getText().toString();
        String end_time = mTvPublishFinishTime.getText().toString();
        String use_start_setion = mTvUseStartTime.getText().toString();
        String use_end_setion = mTvUseFinishTime.getText().toString();
        String contacts = mEditContact.getText().toString();
        String phone = mEditContactPhone.getText().toString();
        String address = mEditShopAddress.getText().toString();
        int limit = Numbers.stringToInt(mEditLimitCount.getText().toString(), 0);
        if (limit <= 0) {
            ToastUtil.showToast(mActivity, "最少应该大于1张");
            return;
        } else if (limit > 100) {
            ToastUtil.showToast(mActivity, "最多只能领取100张");
            return;
        }
        String max_coupon = null;
        String unreceive_coupon_day = null;
        // In free mode both limits must be non-empty, but their text is sent as typed, without any
        // numeric check here.
        if (mFree) {
            max_coupon = mEtMaxCoupon.getText().toString();
            if (TextUtils.isEmpty(max_coupon)) {
                ToastUtil.showToast(mActivity, "领券不使用数不能为空");
                return;
            }
            unreceive_coupon_day = mEtMaxDay.getText().toString();
            if (TextUtils.isEmpty(unreceive_coupon_day)) {
                ToastUtil.showToast(mActivity, "领券限制天数不能为空");
                return;
            }
        }
        // The republish flag chooses between re-uploading the existing remote images and the
        // normal split upload. Both paths end in a server request.
        if (isRepublish) {
            rePublishUploadAllImage(title, price, conditon, daily_issue, start_time,
                    end_time, use_start_setion, use_end_setion, contacts,
                    phone, address, limit, max_coupon, unreceive_coupon_day);
        } else {
            uploadAllImage(title, price, conditon, daily_issue, start_time,
                    end_time, use_start_setion, use_end_setion, contacts,
                    phone, address, limit, max_coupon, unreceive_coupon_day);
        }
    }

    /**
     * Acts as a radio pair: it swaps the two check images and enables the free-mode limit fields
     * only when isFree is true. The mode itself is read later through mFree.
     */
    private void freeChanged(boolean isFree) {
        mFree = isFree;
        if (mFree) {
            mIvNeedPay.setImageResource(R.mipmap.unselected);
            mIvFree.setImageResource(R.mipmap.selected);
            mEtMaxCoupon.setEnabled(true);
            mEtMaxDay.setEnabled(true);
        } else {
            mIvNeedPay.setImageResource(R.mipmap.selected);
            mIvFree.setImageResource(R.mipmap.unselected);
            mEtMaxCoupon.setEnabled(false);
            mEtMaxDay.setEnabled(false);
        }
    }

    /**
     * 设置 时间 00:00 到23:00，外加 23:59
     */
    List<String> mTimeArr = new ArrayList<>();

    /**
     * The %02d pattern zero-pads the hour, so 9 becomes "09:00". Since it only appends, calling it
     * more than once would leave duplicate slots.
     */
    private void makeTime() {
        for (int i = 0; i < 24; i++) {
            mTimeArr.add(String.format("%02d:00", i));
        }
        mTimeArr.add("23:59");
    }


    /**
     * Counts days inclusively: the millisecond difference is divided by 86,400,000, one is added,
     * and the result is truncated to a long. Equal dates give 1, and a stop three days after the
     * start gives 4. When either date is null the label is left as it was.
     */
    private void updateInternal(Date startDate, Date stopDate) {
        if (startDate != null && stopDate != null) {
            long diff = stopDate.getTime() - startDate.getTime();
            mTvPublishInternal.setText(StringUtil.concat((long) (1.0 * diff / (1000 * 60 * 60 * 24) + 1)));
        }
    }

    /**
     * The null check guards calls that may run before the views are bound, and empty text is shown
     * as 0. The amount and its unit are rendered in red inside a fixed explanatory sentence.
     */
    private void updateTicketMoney(String value) {
        if (mTvNeedPayText == null) {
            return;
        }

        if (TextUtils.isEmpty(value)) {
            value = "0";
        }

        mTvNeedPayText.setText(new RichTextBuilder()
                .addTextPart("需用户支付")
                .addTextPart(mActivity, R.color.color_red, value)
                .addTextPart(mActivity, R.color.color_red, "元")
                .addTextPart("，支付后若不使用，待券过期后将作为商家补偿金")
                .build());
    }

    /**
     * The title watcher shows the trimmed length over 50. The value, count and interval watchers
     * all recompute the total price, and the value watcher also refreshes the payment note.
     */
    private void initListener() {
        mEditAdvTitle.addTextChangedListener(new TextWatcherImpl() {
            @Override
            public void afterTextChanged(Editable s) {
                mTvTextChange.setText(s.toString().trim().length() + "/50");
            }
        });

        mEditTicketValue.addTextChangedListener(new TextWatcherImpl() {
            @Override
            public void afterTextChanged(Editable s) {
                setTvTotalPrice();
                updateTicketMoney(s.toString());
            }
        });

        mEditPublishCount.addTextChangedListener(new TextWatcherImpl() {
            @Override
            public void afterTextChanged(Editable s) {
                setTvTotalPrice();
            }
        });

        mTvPublishInternal.addTextChangedListener(new TextWatcherImpl() {
            @Override
            public void afterTextChanged(Editable s) {
                setTvTotalPrice();
            }
        });
    }

    /**
     * Multiplies the ticket value, the issue count and the day count, treating any unparseable
     * text as 0. For example, 5 × 10 × 3 is shown as the double string "150.0".
     */
    private void setTvTotalPrice() {
        double p = Numbers.stringToDouble(mEditTicketValue.getText().toString(), 0);
        double c = Numbers.stringToDouble(mEditPublishCount.getText().toString(), 0);
        double t = Numbers.stringToDouble(mTvPublishInternal.getText().toString(), 0);
        mTvTotalPrice.setText(p * c * t + "");
    }

    /**
     * Adds the "" add tile unless the list already holds IMAGE_COUNT entries, then binds a new
     * adapter over mPhotoList. Tapping an empty item starts the permission request that leads to
     * the picker, while taps on image items do nothing here.
     */
    private void initGridView() {
        if (mPhotoList.size() != IMAGE_COUNT) {
            mPhotoList.add("");
        }

        mPublishTicketAdapter = new PublishTicketAdapter(mPhotoList);
        mGridviewUploadPublishImageList.setAdapter(mPublishTicketAdapter);
        mGridviewUploadPublishImageList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (TextUtils.isEmpty(mPublishTicketAdapter.getItem(position))) {
                    permissionKeeper().requestPermissionsNormal(REQUEST_CODE_CHOOSE_CONTENT_IMG, Manifest.permission.CAMERA,
                            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
            }
        });
    }

    /**
     * Checks the fields in a fixed order and stops at the first failure, showing a single toast.
     * The address must be at least 5 characters and the contact at least 2, counted without
     * trimming. Phone, times and images are not checked here; images are checked during upload.
     */
    private boolean checkField() {
        if (TextUtils.isEmpty(mTvAdvType.getText().toString().trim())) {
            QToast.showToast("信息分类不能为空");
            return false;
        }

        if (TextUtils.isEmpty(mEditAdvTitle.getText().toString().trim())) {
            QToast.showToast("标题不能为空");
            return false;
        }

        if (TextUtils.isEmpty(mEditTicketValue.getText().toString())) {
            QToast.showToast("券面金额不能为空");
            return false;
        }

        if (TextUtils.isEmpty(mEditPublishCount.getText().toString())) {
            QToast.showToast("发行张数不能为空");
            return false;
        }

        if (TextUtils.isEmpty(mEditLimitCount.getText().toString())) {
            QToast.showToast("每人每日限领张数不能为空");
            return false;
        }

        if (TextUtils.isEmpty(mTvShopName.getText().toString().trim())) {
            QToast.showToast("商家名称不能为空");
            return false;
        }

        if (TextUtils.isEmpty(mEditShopAddress.getText().toString())) {
            QToast.showToast("商家地址不能为空");
            return false;
        }

        if(mEditShopAddress.getText().toString().length()<5){
            QToast.showToast("商家地址输入有误，5-30字内");
            return false;
        }

        if (TextUtils.isEmpty(mEditContact.getText().toString())) {
            QToast.showToast("联系人不能为空");
            return false;
        }

        if(mEditContact.getText().toString().length() < 2){
            QToast.showToast("联系人输入有误，2-16字内");
            return false;
        }
        if (!mIsAgree) {
            QToast.showToast("请先同意用户协议");
            return false;
        }

        return true;
    }

    /**
     * Called from both the category and the ticket callbacks, so whichever response arrives second
     * has both pieces of data. It searches up to three levels for the ticket's category id and
     * builds names joined by ">", falling back to the ticket's own category name when nothing
     * matches or the tree is missing.
     */
    private synchronized void compareType() {

        if (mClassfyBeans != null && mDetail != null && !TextUtils.isEmpty(mDetail.getCat_id())) {
            StringBuilder builder = new StringBuilder();
            for (ClassfyBean classify1 : mClassfyBeans) {

                if (mDetail.getCat_id().equals(classify1.getId())) {
                    builder.append(classify1.getCat_name());
                    break;
                } else {
                    if (classify1.getSub_data() != null) {
                        for (ClassfyBean.SubDataBean classifyBean2 : classify1.getSub_data()) {
                            if (mDetail.getCat_id().equals(classifyBean2.getId())) {
                                builder.append(classify1.getCat_name());
                                builder.append('>');
                                builder.append(classifyBean2.getCat_name());
                                break;
                            } else {
                                if (classifyBean2.getThr_data() != null) {
                                    for (ClassfyBean.ThrDataBean classifyBean3 : classifyBean2.getThr_data()) {
                                        if (mDetail.getCat_id().equals(classifyBean3.getId())) {
                                            builder.append(classify1.getCat_name());
                                            builder.append('>');
                                            builder.append(classifyBean2.getCat_name());
                                            builder.append('>');
                                            builder.append(classifyBean3.getCat_name());
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            if (TextUtils.isEmpty(builder)) {
                mTvAdvType.setText(mDetail.getCat_name());
            } else {
                mTvAdvType.setText(builder);
            }
        } else {
            if (mDetail != null) {
                mTvAdvType.setText(mDetail.getCat_name());
            }
        }
    }

    /**
     * Splits the photo list into remote entries, with the ticket's domain prefix removed to leave
     * relative paths, and local files. When only remote images are present they are joined and
     * sent at once. Otherwise the local files are uploaded first, and their returned paths come
     * before the remote ones in the joined list.
     */
    private void uploadAllImage(String title, String price, String conditon, String daily_issue,
                                String start_time, String end_time, String use_start_setion, String use_end_setion,
                                String contacts, String phone, String address, int limit, String max_coupon, String unreceive_coupon_day) {
        final List<String> net = new ArrayList<>();
        final List<String> local = new ArrayList<>();
        for (String i : mPhotoList) {
            if (!TextUtils.isEmpty(i)) {
                if (i.startsWith("http")) {
                    if (mDetail != null && !TextUtils.isEmpty(mDetail.getDomain())) {
                        i = i.replace(mDetail.getDomain(), "");
                    }
                    net.add(i);
                } else {
                    local.add(i);
                }
            }
        }

        // Only the "" placeholder being present counts as having no images.
        if (net.isEmpty() && local.isEmpty()) {
            QToast.showToast("请选择图片");
        } else {
            if (local.isEmpty()) {
                StringBuilder builder = new StringBuilder();
                for (String i : net) {
                    if (!TextUtils.isEmpty(i)) {
                        if (!TextUtils.isEmpty(builder)) {
                            builder.append(',');
                        }

                        builder.append(i);
                    }
                }

                mImages = builder.toString();
                if (!TextUtils.isEmpty(mImages)) {
                    // An existing ticket id without the republish flag updates that ticket in
                    // place. Every other case creates a new listing and then goes to payment.
                    if (!TextUtils.isEmpty(mTicketId) && !isRepublish) {
                        editTicket(title, price, conditon, daily_issue, start_time,
                                end_time, use_start_setion, use_end_setion, mProvince,
                                mCity, mDistrice, contacts, phone, address, mCatId, mImages, mLatLng, limit, max_coupon, unreceive_coupon_day);
                    } else {
                        publish(title, price, conditon, daily_issue, start_time,
                                end_time, use_start_setion, use_end_setion, mProvince,
                                mCity, mDistrice, contacts, phone, address, mCatId, mImages, mLatLng, limit, max_coupon, unreceive_coupon_day);
                    }
                } else {
                    QToast.showToast("所选图片上传失败，请稍候再试");
                }
            } else {
                // The loading toast covers the upload and is hidden as soon as the callback runs,
                // before the joined list is checked.
                Loading.show(mActivity, "图片上传中");
                HttpHelper.uploadImages(PreferencesUtils.getToken(mActivity), local, new HttpHelper.OnUploadFilesCallback() {
                    @Override
                    public void onUploaded(List<String> paths) {
                        Loading.hide(mActivity);

                        StringBuilder builder = new StringBuilder();
                        for (String i : paths) {
                            if (!TextUtils.isEmpty(i)) {
                                if (!TextUtils.isEmpty(builder)) {
                                    builder.append(',');
                                }

                                builder.append(i);
                            }
                        }

                        for (String i : net) {
                            if (!TextUtils.isEmpty(i)) {
                                if (!TextUtils.isEmpty(builder)) {
                                    builder.append(',');
                                }

                                builder.append(i);
                            }
                        }

                        mImages = builder.toString();
                        if (!TextUtils.isEmpty(mImages)) {
                            if (!TextUtils.isEmpty(mTicketId) && !isRepublish) {
                                editTicket(title, price, conditon, daily_issue, start_time,
                                        end_time, use_start_setion, use_end_setion, mProvince,
                                        mCity, mDistrice, contacts, phone, address, mCatId, mImages,
                                        mLatLng, limit, max_coupon, unreceive_coupon_day);
                            } else {
                                publish(title, price, conditon, daily_issue, start_time,
                                        end_time, use_start_setion, use_end_setion, mProvince,
                                        mCity, mDistrice, contacts, phone, address, mCatId, mImages,
                                        mLatLng, limit, max_coupon, unreceive_coupon_day);
                            }
                        } else {
                            QToast.showToast("所选图片上传失败，请稍候再试");
                        }
                    }
                });
            }
        }
    }

    /**
     * Keeps full remote URLs, but only when the loaded ticket has a domain, because they are
     * downloaded rather than sent back. It replaces sResult, then starts the download chain at
     * index 0 with the same form values.
     */
    private void rePublishUploadAllImage(final String title, final String price, final String conditon, final String daily_issue,
                                         final String start_time, final String end_time, final String use_start_setion, final String use_end_setion,
                                         final String contacts, final String phone, final String address, final int limit, final String max_coupon, final String unreceive_coupon_day) {
        List<String> local = new ArrayList<>();
        List<String> net = new ArrayList<>();
        for (String i : mPhotoList) {
            if (!TextUtils.isEmpty(i)) {
                if (i.startsWith("http")) {
                    if (mDetail != null && !TextUtils.isEmpty(mDetail.getDomain())) {
                        net.add(i);
                    }
                } else {
                    local.add(i);
                }
            }
        }
        // Sized to the number of remote URLs, but it grows only as each download is saved
        // successfully.
        sResult = new ArrayList<>(net.size());
        download(mActivity, 0, net, local, title, price, conditon, daily_issue,
                start_time, end_time, use_start_setion, use_end_setion,
                contacts, phone, address, limit, max_coupon, unreceive_coupon_day);
    }

    /**
     * Puts the downloaded copies after the local files and uploads them all as new files, for
     * example [l1] and [d1, d2] become [l1, d1, d2]. Only the returned paths are published, always
     * as a new listing rather than an edit.
     */
    private void republish(final List<String> local, final String title, final String price, final String conditon, final String daily_issue,
                           final String start_time, final String end_time, final String use_start_setion, final String use_end_setion,
                           final String contacts, final String phone, final String address, final int limit, String max_coupon, String unreceive_coupon_day) {
        if (local.isEmpty() && sResult.isEmpty()) {
            QToast.showToast("请选择图片");
        } else {
            local.addAll(local.size(), sResult);

            Loading.show(mActivity, "图片上传中");
            HttpHelper.uploadImages(PreferencesUtils.getToken(mActivity), local, new HttpHelper.OnUploadFilesCallback() {
                @Override
                public void onUploaded(List<String> paths) {
                    Loading.hide(mActivity);

                    StringBuilder builder = new StringBuilder();
                    for (String i : paths) {
                        if (!TextUtils.isEmpty(i)) {
                            if (!TextUtils.isEmpty(builder)) {
                                builder.append(',');
                            }

                            builder.append(i);
                        }
                    }

                    mImages = builder.toString();
                    if (!TextUtils.isEmpty(mImages)) {
                        publish(title, price, conditon, daily_issue, start_time,
                                end_time, use_start_setion, use_end_setion, mProvince,
                                mCity, mDistrice, contacts, phone, address, mCatId, mImages,
                                mLatLng, limit, max_coupon, unreceive_coupon_day);
                    } else {
                        QToast.showToast("所选图片上传失败，请稍候再试");
                    }
                }
            });
        }
    }

    private void loadConfig() {
        HttpHelper.getApi().getConfigValue(PreferencesUtils.getToken(mActivity), "click_high")
                .enqueue(new SingleCallback<Result<ConfigBean>>() {
                    @Override
                    public void onSuccess(Result<ConfigBean> result) {
                    }
                });
    }

    /**
     * Holds full image URLs rebuilt from the ticket's relative paths. makeImg only appends to it
     * and never clears it.
     */
    List<String> mImgArr = new ArrayList<>();

    /**
     * Joins by plain concatenation, adding no separator, so domain "D" and path "x.jpg" give
     * "Dx.jpg".
     */
    private void makeImg(final List<String> list, final String domain) {
        for (String i : list) {
            mImgArr.add(domain + i);
        }
    }

    /**
     * Stores the category tree, tries to resolve the loaded ticket's category name, and updates
     * the picker if it has already been built. A null result leaves the earlier list in place.
     */
    private void loadAllClass() {
        HttpHelper.getApi().classifyAllAjax(PreferencesUtils.getToken(mActivity), "2")
                .enqueue(new SingleCallback<Result<List<ClassfyBean>>>() {
                    @Override
                    public void onSuccess(Result<List<ClassfyBean>> result) {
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
     * When the screen was opened with EXTRA_FROM "2" and no republish flag, the value, count and
     * publish dates are locked before the data arrives. The callback fills every field from the
     * ticket, locks the shop name, rebuilds the image grid and sets free mode when the ticket's
     * type is "1".
     */
    private void loadData() {
        if ("2".equals(mFrom) && (!isRepublish)) {
            setEnable();
        }
        HttpHelper.getApi().voucherEdit(PreferencesUtils.getToken(mActivity), mTicketId)
                .enqueue(new SingleCallback<Result<TicketEditBean>>() {
                    @Override
                    public void onSuccess(Result<TicketEditBean> result) {
                        mDetail = result.getData();
                        if (mDetail != null) {

                            mTvShopName.setEnabled(false);
                            mEditAdvTitle.setText(mDetail.getTitle());
                            mEditTicketValue.setText(mDetail.getPrice());
                            mEditUseCondition.setText(mDetail.getConditon());
                            mEditPublishCount.setText(mDetail.getDaily_issue() + "");
                            mTvPublishStartTime.setText(mDetail.getStart_time());
                            mTvPublishFinishTime.setText(mDetail.getEnd_time());
                            mTvUseStartTime.setText(mDetail.getUse_start_setion());

                            mTvPublishInternal.setText(mDetail.getDay());
                            mTvUseFinishTime.setText(mDetail.getUse_end_setion());

                            mEditLimitCount.setText(mDetail.getReceive_limit() + "");

                            // Parsing the ticket's dates lets updateInternal recompute the day
                            // label from them. If parsing fails, the dates stay unset and the day
                            // count from getDay remains on screen.
                            SimpleDateFormat simpleFormat = new SimpleDateFormat("yyyy-MM-dd");
                            try {
                                mStartPublishDate = simpleFormat.parse(mDetail.getStart_time().toString());
                                mStopPublishDate = simpleFormat.parse(mDetail.getEnd_time().toString());
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            updateInternal(mStartPublishDate, mStopPublishDate);

                            mTvShopName.setText(mDetail.getCompany_name());
                            mTvShopArea.setText(mDetail.getProvince() + mDetail.getCity() + mDetail.getDistrict());
                            mEditShopAddress.setText(mDetail.getAddress());
                            mEditContact.setText(mDetail.getContacts());
                            mEditContactPhone.setText(mDetail.getPhone());
                            // Sets the total directly from the ticket's value, issue count and day
                            // count, parsing each one as a double.
                            mTvTotalPrice.setText(Double.valueOf(mDetail.getPrice()) * Double.valueOf(mDetail.getDaily_issue()) * Double.valueOf(mDetail.getDay()) + "");
                            mProvince = mDetail.getProvince();
                            mCity = mDetail.getCity();
                            mDistrice = mDetail.getDistrict();
                            mCatId = mDetail.getCat_id();
                            // Coordinates are rebuilt as "latitude,longitude", the same shape used
                            // by the address picker and the location fix.
                            mLatLng = StringUtil.concatWithSeparate(',', mDetail.getLatitude(), mDetail.getLongitude());
                            mPublishTicketAdapter.clearData();
                            makeImg(mDetail.getImg(), mDetail.getDomain());
                            mPublishTicketAdapter.addAllData(mImgArr);
                            initGridView();

                            freeChanged("1".equals(mDetail.getType()));
                            mEtMaxCoupon.setText(mDetail.getSinglestore_coupon_exceed());
                            mEtMaxDay.setText(mDetail.getUnreceive_coupon_day());
                        }

                        // Runs even when the ticket is null, in which case compareType changes
                        // nothing. It does its work only when the categories are also loaded.
                        compareType();
                    }
                });
    }

    private PublishTicketAdapter mPublishTicketAdapter;

    /**
     * Works through the remote URLs one at a time by recursing from each bitmap callback, so the
     * order of sResult follows the order of the URLs. With two URLs, index 0 saves and calls index
     * 1, which saves and calls index 2, and index 2 hands everything to republish.
     */
    private void download(final Context context, final int index, final List<String> net, final List<String> local,

                          final String title, final String price, final String conditon, final String daily_issue,
                          final String start_time, final String end_time, final String use_start_setion, final String use_end_setion,
                          final String contacts, final String phone, final String address, final int limit, final String max_coupon, final String unreceive_coupon_day) {
        if (index >= net.size()) {
            republish(local, title, price, conditon, daily_issue, start_time,
                    end_time, use_start_setion, use_end_setion, contacts, phone,
                    address, limit, max_coupon, unreceive_coupon_day);
        } else {
            ImageHelper.getBitmap(context, net.get(index), new ImageHelper.GetBitmapCallback() {
                @Override
                public void onGetBitmap(Bitmap bitmap) {
                    Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
                    // Uses the external cache directory when it is available and falls back to the
                    // internal cache. Each file is named with the current millisecond time and
                    // saved as JPEG at quality 80 through the file provider.
                    File destDir = context.getExternalCacheDir();
                    if (destDir == null) {
                        destDir = context.getCacheDir();
                    }
                    File dest = new File(destDir, System.currentTimeMillis() + ".jpg");
                    mPath = BitmapUtil.saveBitmapToFile(context, bitmap, "com.pelvovio.bingo.file_provider",
                            dest, format, 80, false);

                    // 保存失败时跳过当前这张
                    if (mPath == null || mPath.isEmpty()) {
                        download(context, index + 1, net, local, title,
                                price, conditon, daily_issue, start_time, end_time,
                                use_start_setion, use_end_setion, contacts, phone, address, limit, max_coupon, unreceive_coupon_day);
                    } else {
                        sResult.add(mPath);
                        download(context, index + 1, net, local, title,
                                price, conditon, daily_issue, start_time, end_time,
                                use_start_setion, use_end_setion, contacts, phone, address, limit, max_coupon, unreceive_coupon_day);
                    }
                }
            });
        }
    }

    /**
     * Holds only the most recent saved path, between the save call and the check that decides
     * whether to append it to sResult.
     */
    private String mPath;

    /**
     * Locks the value, issue count and both publish dates so that those terms of the loaded ticket
     * cannot be changed on screen.
     */
    private void setEnable() {
        mEditTicketValue.setEnabled(false);
        mEditPublishCount.setEnabled(false);
        mTvPublishStartTime.setEnabled(false);
        mTvPublishFinishTime.setEnabled(false);
    }

    /**
     * Creates the listing with the free flag encoded as "1" or "2". The data returned in the
     * response is treated as an order code and passed straight to payCheck.
     */
    private void publish(String title, String price, String conditon, String daily_issue,
                         String start_time, String end_time, String use_start_setion, String use_end_setion,
                         String province, String city, String district, String contacts, String phone,
                         String address, String cat_id, String img, String location, int limit, String max_coupon, String unreceive_coupon_day) {
        HttpHelper.getApi().voucherPublish(PreferencesUtils.getToken(mActivity),
                title, price, conditon, daily_issue, start_time, end_time, use_start_setion, use_end_setion,
                province, city, district, contacts, phone, address, cat_id, img, location, limit, mFree ? "1" : "2", max_coupon, unreceive_coupon_day)
                .enqueue(new SingleCallback<Result<String>>() {
                    @Override
                    public void onSuccess(Result<String> result) {
                        payCheck(result.getData());
                    }

                });
    }

    /**
     * Updates the ticket identified by mTicketId with the same fields as publish. It does not go
     * through payment, and it returns RESULT_OK to the caller before finishing.
     */
    private void editTicket(String title, String price, String conditon, String daily_issue,
                            String start_time, String end_time, String use_start_setion, String use_end_setion,
                            String province, String city, String district, String contacts, String phone,
                            String address, String cat_id, String img, String location, int limit, String max_coupon, String unreceive_coupon_day) {
        HttpHelper.getApi().voucherEditPost(PreferencesUtils.getToken(mActivity), mTicketId,
                title, price, conditon, daily_issue, start_time, end_time, use_start_setion, use_end_setion,
                province, city, district, contacts, phone, address, cat_id, img, location, limit, mFree ? "1" : "2", max_coupon, unreceive_coupon_day)
                .enqueue(new SingleCallback<Result<String>>() {
                    @Override
                    public void onSuccess(Result<String> result) {
                        QToast.showToast("修改成功");
                        setResult(RESULT_OK);
                        finish();
                    }
                });

    }

    private void showDialog() {
        mCommonDialog = new CommonDialog(mActivity);
        mCommonDialog.setTitle("提示").setMessage("您还未商家认证，无法进行发布，是否去商家认证")
                .setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
                    @Override
                    public void onPositiveClick() {
                        mCommonDialog.dismiss();
                        starter().go(CompanyCertificateActivity.class, true);
                    }

                    @Override
                    public void onNegtiveClick() {
                        mCommonDialog.dismiss();
                        finish();
                    }
                }).show();
    }

    @Override
    public int getViewId() {
        return R.layout.activity_publish_ticket;
    }

    /**
     * Opens the payment dialog for the returned order code, using "1928" as the tag that onMyEvent
     * also checks. Both closing the dialog and a successful payment open MyPublishActivity with
     * otype "5" and finish this screen, but only success shows the toast.
     */
    private void payCheck(String ordersCode) {
        PayDialog3 dialog = new PayDialog3(mActivity, "1928");
        dialog.setCloseCallBack(new PayDialog3.CloseCallback() {
            @Override
            public void onClose(final String code) {
                starter().with(MyPublishActivity.EXTRA_OTYPE, "5").go(MyPublishActivity.class);
                finish();
            }
        });
        dialog.setCallback(new PayDialog3.Callback() {
            @Override
            public void onPaySuccess(Result<PayEntity> result) {
                QToast.showToast("发布成功");
                starter().with(MyPublishActivity.EXTRA_OTYPE, "5").go(MyPublishActivity.class);
                finish();
            }

            @Override
            public void onFailure(Result<PayEntity> result) {

            }
        }).show(ordersCode);
    }

    private PayDialog mPayDialog;

    private void showPayDialog(final String ordersCode, String price, String balance, int hours) {
        mPayDialog = new PayDialog(mActivity);
        mPayDialog.setBalance(balance)
                .setPrice(price)
                .setPosition(hours)
                .setOnClickBottomListener(new PayDialog.OnClickBottomListener() {
                    @Override
                    public void onRechargeClick() {
                        starter().go(RechargeActivity.class);
                    }

                    @Override
                    public void onCloseClick() {
                        starter().with("otype", "2").go(MyTicketActivity.class);
                        mPayDialog.dismiss();
                        finish();
                    }

                    @Override
                    public void onPayClick() {
                        pay(ordersCode);
                    }
                }).show();
    }

    private void pay(String ordersCode) {
        HttpHelper.getApi().publicpageDopay(ordersCode, PreferencesUtils.getToken(mActivity), null, "1")
                .enqueue(new SingleCallback<Result<String>>() {
                    @Override
                    public void onSuccess(Result<String> stringResult) {

                        QToast.showToast("发布成功");
                        if (mPayDialog.isShowing()) {
                            mPayDialog.dismiss();
                        }
                        starter().with("otype", "2").go(MyTicketActivity.class);
                        finish();
                    }
                });
    }

    /**
     * Asks the server for the merchant's company name. When the name is empty, the shop-name field
     * stays editable; otherwise it is filled in and locked, so that the name on a new listing
     * matches the account.
     */
    private void getBussinessName() {
        HttpHelper.getApi().voucherPublish(PreferencesUtils.getToken(mActivity))
                .enqueue(new SingleCallback<Result<TicketDetailBean>>() {
                    @Override
                    public void onSuccess(Result<TicketDetailBean> ticketDetailBeanResult) {
                        if (TextUtils.isEmpty(ticketDetailBeanResult.getData().getCompany_name())) {
                            mTvShopName.setEnabled(true);
                        } else {
                            String company_name = ticketDetailBeanResult.getData().getCompany_name();
                            mTvShopName.setText(company_name);
                            mTvShopName.setEnabled(false);
                        }
                    }
                });
    }

    private void checkAuthType() {
    }


    public interface OnCompressedCallback {
        void onCompressed(List<String> outList);
    }


}
