/*
 * Collects real-name verification details for a person, a company or merchant, or both, and
 * submits them as one multipart request. Three launch extras decide which tab titles exist and
 * which form sections show: the auth type, the person-auth state and the phone-bound flag. Tapping
 * a tab calls changeView to swap the sections. Each image slot goes through a permission request,
 * then the picker, then onActivityResult, which stores the compressed file path in a field. The
 * front ID image is also passed to an OCR decoder, and its Handler fills the name and ID fields.
 * On commit, canSubmit checks only the fields the current tab and flags require, and uploadInfo
 * builds the request from the same flags.
 */
package com.quaviRo.bingo.view.usercenter;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.dujc.core.ui.BaseActivity;

import com.quaviRo.bingo.common.http.HttpHelper;
import com.quaviRo.bingo.common.http.SingleCallback;
import com.quaviRo.bingo.common.image.ImageHelper;
import com.quaviRo.bingo.common.image.PickerHelper;
import com.quaviRo.bingo.common.qmui.OnTabSelectedListenerImpl;
import com.quaviRo.bingo.common.qmui.QMUIUtils;
import com.quaviRo.bingo.common.toast.Loading;
import com.quaviRo.bingo.common.toast.QToast;
import com.quaviRo.bingo.entity.Result;
import com.quaviRo.bingo.ui.global.AgreementListActivity;
import com.quaviRo.bingo.ui.index.dialog.PermissionDialog;
import com.quaviRo.bingo.util.Constants;
import com.quaviRo.bingo.util.CountdownTextView;
import com.quaviRo.bingo.util.PreferencesUtils;
import com.quaviRo.bingo.util.RangersAppUtils;
import com.quaviRo.bingo.widget.AdjustIconTextView;
import com.msd.ocr.idcard.LibraryInitOCR;
import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.pelvovio.bingo.R;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CertificateActivity extends BaseActivity {

    @BindView(R.id.tab_pw_certificate)
    QMUITabSegment mTabPwCertificate;
    @BindView(R.id.ll_company_auth)
    LinearLayout llCompanyAuth;
    @BindView(R.id.edit_company_name)
    EditText mEditCompanyName;
    @BindView(R.id.edit_legal_person_name)
    EditText mEditLegalPersonName;
    @BindView(R.id.edit_legal_person_id_number)
    EditText mEditLegalPersonIdNumber;
    @BindView(R.id.edit_busssiness_license_number)
    EditText mEditBusssinessLicenseNumber;
    @BindView(R.id.iv_upload_bussiness_license)
    ImageView mIvUploadBussinessLicense;
    @BindView(R.id.iv_upload_id_card_positive)
    ImageView mIvUploadIdCardPositive;
    @BindView(R.id.iv_upload_id_card_negative)
    ImageView mIvUploadIdCardNegative;
    @BindView(R.id.btn_commit)
    Button mBtnCommit;
    @BindView(R.id.ib_pw_certificate_close)
    ImageButton mIbPwCertificateClose;
    @BindView(R.id.edit_runner_id_card)
    EditText mEditRunnerIdCard;
    @BindView(R.id.edit_real_name)
    EditText mEditRealName;
    @BindView(R.id.linear_personal_auth)
    LinearLayout mLinearPersonalAuth;
    @BindView(R.id.tv_operator_msg)
    TextView mTvOperatorMsg;
    @BindView(R.id.linear_bind_phone)
    LinearLayout mLinearBindPhone;
    @BindView(R.id.edit_phone)
    EditText mEditPhone;
    @BindView(R.id.edit_verification_code)
    EditText mEditVerificationCode;
    @BindView(R.id.tv_get_verification_code)
    CountdownTextView mTvGetVerificationCode;
    @BindView(R.id.tv_user_policy)
    TextView mTvUserPolicy;
    @BindView(R.id.tv_privacy)
    TextView mTvPrivacy;
    @BindView(R.id.ll_bottom_content)
    LinearLayout mLlBottomContent;
    @BindView(R.id.tv_personal_prompt)
    AdjustIconTextView mTvPersonalPrompt;
    @BindView(R.id.ll_id_photo)
    LinearLayout mLlIdPhoto;
    @BindView(R.id.btn_publish_no)
    Button btn_publish_no;
    @BindView(R.id.ll_take_photo)
    LinearLayout mLlTakePhoto;
    /**
     * Path of the compressed business-license image, set only by setCompanyImage. It stays null
     * until an image is chosen, and canCompanySubmit refuses to continue while it is empty.
     */
    private String mSelectedPhoto;
    /**
     * Paths of the front and back ID images. canPersonalSubmit requires both of them whenever
     * personAuth is 0 or 3.
     */
    private String mSelectedPhotoPositive;
    private String mSelectedPhotoNegative;
    /**
     * Read from EXTRA_PHONE_BIND. When true, the phone section is hidden, and the phone number and
     * code are neither validated nor sent.
     */
    private boolean isPhoneBind;
    private static final String EXTRA_AUTH_TYPE = "extra_auth_type";
    private static final String EXTRA_PHONE_BIND = "extra_phone_bind";
    private static final String EXTRA_PERSON_AUTH = "extra_person_auth";
    private int authType;
    private boolean isPersonalVerify;
    private int personAuth;
    private PermissionDialog mPermissionDialog;
    /**
     * Created in initHandler and passed to the OCR decoder, so it has to exist before any
     * initDecode call.
     */
    private Handler ocrHandler;
    private String mSelectedPersonalPhoto;

    /**
     * 打开本页
     */
    public static void startThisActivity(Context context, int authType, boolean isAllAuth, int personAuth) {
        Intent intent = new Intent(context, CertificateActivity.class);
        intent.putExtra(EXTRA_AUTH_TYPE, authType);
        intent.putExtra(EXTRA_PERSON_AUTH, personAuth);
        intent.putExtra(EXTRA_PHONE_BIND, isAllAuth);
        context.startActivity(intent);
    }

    @Override
    public void initBasic(Bundle savedInstanceState) {
        setTitle("实名认证");

        // Missing extras fall back to authType 1, isPhoneBind false and personAuth 0.
        authType = extras().get(EXTRA_AUTH_TYPE, 1);
        isPhoneBind = extras().get(EXTRA_PHONE_BIND, false);
        personAuth = extras().get(EXTRA_PERSON_AUTH, 0);
        // True when authType is 2 or personAuth is 1 or 2. Example: authType 1 with personAuth 2
        // gives true, so initView shows only the company tab title (unless authType is 3).
        isPersonalVerify = authType == 2 || (personAuth == 1 || personAuth == 2);
        // Must run before initDecode on the next lines, because ocrHandler is passed in there and
        // would otherwise be null.
        initHandler();
        LibraryInitOCR.initOCR(this);
        LibraryInitOCR.initDecode(this, ocrHandler, false);
        initListener();
        initView();
        mLlIdPhoto.setVisibility(View.VISIBLE);
        mLlTakePhoto.setVisibility(View.GONE);
        mBtnCommit.setText("提交审核");
        mIbPwCertificateClose.setVisibility(View.GONE);
    }

    private void initView() {
        // Index 0 is personal and index 1 is company. canSubmit and uploadInfo read
        // getSelectedIndex() with this meaning when isPersonalVerify is false.
        String[] mTitles = new String[]{"个人实名认证", "企业/商家实名认证"};

        if (isPersonalVerify) {
            mTitles = new String[]{"企业/商家实名认证"};
        }
        // Checked after isPersonalVerify, so authType 3 always ends with only the personal title.
        if (authType == 3) {
            mTitles = new String[]{"个人实名认证"};
        }

        // Only the first two branches call selectTab(0), which triggers changeView to set the
        // starting section visibility.
        if (authType == 3) {
            QMUIUtils.initTabLeft(mActivity,mTabPwCertificate, new OnTabSelectedListenerImpl() {
                @Override
                public void onTabSelected(int index) {
                    changeView(index);
                }
            }, cn.dujc.b720.R.dimen.b28,mTitles);
            mTabPwCertificate.selectTab(0);
        } else if (!isPersonalVerify) {
            QMUIUtils.initTabLeft(mActivity,mTabPwCertificate, new OnTabSelectedListenerImpl() {
                @Override
                public void onTabSelected(int index) {
                    changeView(index);
                }
            }, cn.dujc.b720.R.dimen.b28,mTitles);
            mTabPwCertificate.selectTab(0);
        } else {
            QMUIUtils.initTabLeft(mActivity,mTabPwCertificate, new OnTabSelectedListenerImpl() {
                @Override
                public void onTabSelected(int index) {
                    changeView(index);
                }
            }, cn.dujc.b720.R.dimen.b28,mTitles);
        }

        // The phone and verification-code row is shown only when the phone is not already bound.
        mLinearBindPhone.setVisibility(isPhoneBind ? View.GONE : View.VISIBLE);
    }

    private void changeView(int index) {
        // isPersonalVerify already implies authType 2 or personAuth 1 or 2, so in this branch the
        // ternary always hides the personal section. The company name is prefilled from the stored
        // real name.
        if (isPersonalVerify) {
            mEditCompanyName.setText(PreferencesUtils.getRealName(mActivity));
            mLinearPersonalAuth.setVisibility(authType == 2 ? View.GONE : (personAuth ==1|| personAuth == 2)? View.GONE:View.VISIBLE);
        } else {
            // authType 3 shows only the personal section. The operator message appears only for an
            // index other than 0.
            if(authType == 3){
                mLinearPersonalAuth.setVisibility(View.VISIBLE);
                llCompanyAuth.setVisibility(View.GONE);
                mTvOperatorMsg.setVisibility(index == 0 ? View.GONE : View.VISIBLE);
            }else{
                // Example with authType 1 and personAuth 0. Index 0 shows the personal section and
                // prompt and hides the company section and operator message. Index 1 shows the
                // personal, company and operator-message sections and hides the prompt.
                mLinearPersonalAuth.setVisibility(authType == 2 ? View.GONE : (personAuth ==1|| personAuth == 2)? View.GONE:View.VISIBLE);
                llCompanyAuth.setVisibility(index == 0 ? View.GONE : View.VISIBLE);
                mTvOperatorMsg.setVisibility(index == 0 ? View.GONE : View.VISIBLE);
                mTvPersonalPrompt.setVisibility(index == 0 ? View.VISIBLE : View.GONE);
            }
        }
    }

    private void initListener() {
        // One listener is shared by every clickable view and dispatches on the view id. Each image
        // slot requests camera and storage permissions with its own request code, and onGranted
        // turns that code into the matching picker call.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.iv_upload_bussiness_license:
                        permissionKeeper()
                                .requestPermissionsNormal(REQUEST_CODE_CHOOSE_COMPANY,
                                        Manifest.permission.CAMERA,
                                        Manifest.permission.READ_EXTERNAL_STORAGE,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        break;
                    case R.id.iv_upload_id_card_positive:
                        permissionKeeper()
                                .requestPermissionsNormal(REQUEST_CODE_CHOOSE,
                                        Manifest.permission.CAMERA,
                                        Manifest.permission.READ_EXTERNAL_STORAGE,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        break;
                    case R.id.iv_upload_id_card_negative:
                        permissionKeeper()
                                .requestPermissionsNormal(CHOOSE_ID_CARD_NEGATIVE,
                                        Manifest.permission.CAMERA,
                                        Manifest.permission.READ_EXTERNAL_STORAGE,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        break;
                    case R.id.btn_commit:
                        uploadInfo();
                        break;
                    case R.id.ib_pw_certificate_close:
                        break;
                    case R.id.tv_get_verification_code:
                        // The phone number is trimmed, and an empty value stops before any network
                        // request.
                        String phone = mEditPhone.getText().toString().trim();
                        if (TextUtils.isEmpty(phone)) {
                            QToast.showToast("手机号不能为空");
                            return;
                        }
                        HttpHelper.getApi().captchaCode(PreferencesUtils.getToken(mActivity), phone, 7)
                                .enqueue(new SingleCallback<Result<String>>() {
                                    @Override
                                    public void onSuccess(Result<String> result) {
                                        // The countdown starts only in the success callback, so a
                                        // failed request leaves the button ready to tap again.
                                        mTvGetVerificationCode.start();
                                    }
                                });
                        break;
                    case R.id.tv_user_policy:
                        // Opens the agreement detail screen with a title and an agreement id
                        // string.
                        AgreementListActivity.loadDetail(mActivity, "用户服务协议", "3");
                    break;
                    case R.id.tv_privacy:
                        AgreementListActivity.loadDetail(mActivity, "隐私保护政策", "1");
                        break;

                }
            }

        };

        mIbPwCertificateClose.setOnClickListener(onClickListener);
        mTvUserPolicy.setOnClickListener(onClickListener);
        mTvPrivacy.setOnClickListener(onClickListener);
        mBtnCommit.setOnClickListener(onClickListener);
        mIvUploadBussinessLicense.setOnClickListener(onClickListener);
        mIvUploadIdCardNegative.setOnClickListener(onClickListener);
        mIvUploadIdCardPositive.setOnClickListener(onClickListener);
        mTvGetVerificationCode.setOnClickListener(onClickListener);
        btn_publish_no.setOnClickListener(onClickListener);
    }

    private boolean canSubmit() {
        // When isPersonalVerify is false, tab 0 requires only the personal fields and tab 1
        // requires the company fields, plus the personal fields when authType is 1. When
        // isPersonalVerify is true, the company fields are required, plus the personal fields when
        // authType is 1. Because && short-circuits, only the first failing check shows a toast.
        boolean canSubmit = true;
        if(!isPersonalVerify){
            if(mTabPwCertificate.getSelectedIndex()==0){
                canSubmit = canPersonalSubmit();
            }else{
                if(authType == 1){
                    canSubmit = canCompanySubmit() && canPersonalSubmit();
                }else{
                    canSubmit = canCompanySubmit();
                }
            }
        }
        else{
            if(authType == 1){
                canSubmit = canCompanySubmit() && canPersonalSubmit();
            }else{
                canSubmit = canCompanySubmit();
            }
        }
        return canSubmit;
    }


    /**
     * 上传提交实名认证信息
     */
    private void uploadInfo() {
        // The validators have already shown a toast for the first missing field, so returning here
        // just keeps the form open.
        if(!canSubmit()){
            return;
        }

        String type;
        //判断认证类型   1个人，2企业或商家
        if (isPersonalVerify || mTabPwCertificate.getSelectedIndex() == 1) {
            type = "2";
        } else {
            type = "1";
        }

        Map<String, String> params = new HashMap<>();
        Map<String, File> fileMap = new HashMap<>();

        params.put("token", PreferencesUtils.getToken(mActivity));
        params.put("type", type);
        // Type "2" only happens when canSubmit ran canCompanySubmit, which ensures mSelectedPhoto
        // is non-empty before the File is built.
        if (TextUtils.equals(type, "2")) {
            fileMap.put("license_img", new File(mSelectedPhoto));
            params.put("company_name", mEditCompanyName.getText().toString());
            params.put("legal_name", mEditLegalPersonName.getText().toString());
            params.put("license_num", mEditBusssinessLicenseNumber.getText().toString());
            params.put("legal_card", mEditLegalPersonIdNumber.getText().toString());
        }
        // The personal fields are added according to personAuth alone, whatever the type. Example:
        // authType 1, personAuth 0 and tab 1 send type "2" with both the company and personal
        // fields in the same request.
        if(personAuth==0||personAuth==3) {
            params.put("realname", mEditRealName.getText().toString());
            params.put("personal_card", mEditRunnerIdCard.getText().toString());
            if (!isPhoneBind) {
                params.put("phone", mEditPhone.getText().toString().trim());
                params.put("code", mEditVerificationCode.getText().toString().trim());
            }
            // The key is always put. Its value is the stored WeChat id, or null when that id is
            // empty.
            params.put("wechat_unionid",PreferencesUtils.getWechatId(mActivity).isEmpty()?null:PreferencesUtils.getWechatId(mActivity));
            // When these paths came through canPersonalSubmit they are guaranteed non-empty. The
            // checks here only skip a file that was never chosen.
            if (!TextUtils.isEmpty(mSelectedPhotoNegative)) {
                fileMap.put("reverse_card", new File(mSelectedPhotoNegative));
            }
            if (!TextUtils.isEmpty(mSelectedPhotoPositive)) {
                fileMap.put("idphoto", new File(mSelectedPhotoPositive));
            }
        }
        // The params and files are combined into one multipart body by buildFileBody.
        HttpHelper.getApi().newAuthAction(HttpHelper.buildFileBody(params, fileMap))
                .enqueue(new SingleCallback<Result<String>>() {
                    @Override
                    public void onSuccess(Result<String> result) {
                        // A result code of "0" means success. Any other code shows the server
                        // message and keeps the form open so the user can edit it.
                        if (!TextUtils.equals(result.getCode(), "0")) {
                            QToast.showToast(result.getMsg());
                        } else {
                            QToast.showToast("提交成功");
                            // The activity finishes, and then the certification event is reported
                            // through RangersAppUtils.
                            finish();
                            RangersAppUtils.certification(mActivity);
                        }
                    }

                    @Override
                    public void onFailure(@org.jetbrains.annotations.Nullable String errCode, @org.jetbrains.annotations.Nullable String errMsg, @org.jetbrains.annotations.Nullable Result<String> data) {
                        super.onFailure(errCode, errMsg, data);
                    }
                });
    }

    /**
     * 判断是否可以提交，完整性检验
     */
    private boolean canCompanySubmit() {
        // Fields are checked in on-screen order, and the first empty one shows its toast and
        // returns false. For the license image only the stored path is checked, not the file.
        if (TextUtils.isEmpty(mEditCompanyName.getText().toString())) {
            QToast.showToast("公司/商家名称不能为空");
            return false;
        }
        if (TextUtils.isEmpty(mEditLegalPersonName.getText().toString())) {
            QToast.showToast("法人/负责人姓名不能为空");
            return false;
        }
        if (TextUtils.isEmpty(mEditLegalPersonIdNumber.getText().toString())) {
            QToast.showToast("法人/负责人身份证不能为空");
            return false;
        }
        if (TextUtils.isEmpty(mEditBusssinessLicenseNumber.getText().toString())) {
            QToast.showToast("营业执照编号不能为空");
            return false;
        }
        if (TextUtils.isEmpty(mSelectedPhoto)) {
            QToast.showToast("营业执照图片不能为空");
            return false;
        }
        return true;
    }

    private boolean canPersonalSubmit() {
        // When personAuth is anything other than 0 or 3, this returns true without checking
        // anything, since uploadInfo then sends no personal fields.
        if(personAuth==0||personAuth==3) {
            // The images are checked before the text fields, so missing photos are reported first.
            if (TextUtils.isEmpty(mSelectedPhotoNegative) || TextUtils.isEmpty(mSelectedPhotoPositive)) {
                QToast.showToast("身份证图片不能为空");
                return false;
            }
            if (TextUtils.isEmpty(mEditRealName.getText().toString())) {
                QToast.showToast("真实姓名不能为空");
                return false;
            }
            if (TextUtils.isEmpty(mEditRunnerIdCard.getText().toString())) {
                QToast.showToast("身份证不能为空");
                return false;
            }
            String phone = mEditPhone.getText().toString();
            if (!isPhoneBind && TextUtils.isEmpty(phone)) {
                QToast.showToast("手机号码不能为空");
                return false;
            }
            String code = mEditVerificationCode.getText().toString();
            // The code is only checked for being non-empty here. Whether it is correct is left to
            // the server response in uploadInfo.
            if (!isPhoneBind && TextUtils.isEmpty(code)) {
                QToast.showToast("请先获取验证码并填写");
                return false;
            }
        }
        return true;
    }

    /**
     * Each code is used for both the permission request and the picker request, tying the
     * permission result and the picker result to the same image slot. The codes must stay distinct
     * from each other.
     */
    private static final int REQUEST_CODE_CHOOSE = 3;
    private static final int REQUEST_CODE_CHOOSE_COMPANY = 2;
    private static final int CHOOSE_ID_CARD_NEGATIVE = 4;

    void initHandler() {
        // The Handler constructor with no arguments binds to the looper of the calling thread. It
        // is built from initBasic, so OCR messages are handled on that thread.
        ocrHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 2:
                        // Message 2 carries an Intent whose "OCRResult" extra is JSON. optString
                        // turns a missing "num" or "name" key into an empty string, and that empty
                        // string still overwrites the field.
                        Intent intent = (Intent) msg.obj;
                        String result = intent.getStringExtra("OCRResult");
                        try {
                            JSONObject json = new JSONObject(result);
                            String id = json.optString("num");
                            String name = json.optString("name");
                            setIdCardMsg(id, name);
                        } catch (JSONException ex) {
                            ex.printStackTrace();
                        }
                        break;
                    case 6:
                        // 识别失败时清空证件信息
                        setIdCardMsg("", "");
                        break;
                }
            }
        };
    }

    @Override
    public void onGranted(int requestCode, List<String> granted) {
        // A granted permission leads to a single-image picker that uses the same request code, so
        // onActivityResult knows which slot the image belongs to.
        if (requestCode == REQUEST_CODE_CHOOSE_COMPANY) {
            PickerHelper.pickImage(this, 1, true, REQUEST_CODE_CHOOSE_COMPANY);
        } else if (requestCode == REQUEST_CODE_CHOOSE) {
            PickerHelper.pickImage(this, 1, true, REQUEST_CODE_CHOOSE);
        } else if (requestCode == CHOOSE_ID_CARD_NEGATIVE) {
            PickerHelper.pickImage(this, 1, true, CHOOSE_ID_CARD_NEGATIVE);
        }
    }

    @Override
    public void onDenied(int requestCode, List<String> denied) {
        super.onDenied(requestCode, denied);

        // A new dialog is built on each denial and shows the denied permissions. Its positive
        // button opens this app's system settings page.
        mPermissionDialog = new PermissionDialog(mActivity);

        mPermissionDialog.setOnPositiveClickListener(new PermissionDialog.OnPositiveClickListener() {
            @Override
            public void onPositiveClick() {
                startActivityForResult(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                        .setData(Uri.fromParts("package", getPackageName(), null)), Constants.APP_SETTINGS_RC);
            }
        });
        mPermissionDialog.show(denied);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled or failed pick returns here and keeps the previously selected image and
        // path.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_CODE_CHOOSE_COMPANY) {
            PickerHelper.getResult(mActivity, data, new PickerHelper.OnCompressedCallback() {
                @Override
                public void onCompressed(List<File> files) {
                    // Only the first compressed file is used, and a null or empty list leaves the
                    // slot unchanged.
                    if (files == null || files.isEmpty()) return;

                    File first = files.get(0);
                    setCompanyImage(first.getAbsolutePath());
                }
            });
        } else if (requestCode == REQUEST_CODE_CHOOSE) {
            // The decoder is given ocrHandler again right before this slot's image is decoded.
            LibraryInitOCR.initDecode(this, ocrHandler, false);
            PickerHelper.getResult(mActivity, data, new PickerHelper.OnCompressedCallback() {
                @Override
                public void onCompressed(List<File> files) {
                    if (files == null || files.isEmpty()) return;

                    File first = files.get(0);
                    // The preview and path are set before decoding. Recognition results arrive
                    // later through ocrHandler: message 2 fills the name and ID, and message 6
                    // clears them.
                    setIdCardImagePositive(first.getAbsolutePath());
                    Loading.show(mActivity, "读取证件中");
                    LibraryInitOCR.decode(first.getAbsolutePath());
                    Loading.hide(mActivity);
                }
            });
        } else if (requestCode == CHOOSE_ID_CARD_NEGATIVE) {
            LibraryInitOCR.initDecode(this, ocrHandler, false);
            PickerHelper.getResult(mActivity, data, new PickerHelper.OnCompressedCallback() {
                @Override
                public void onCompressed(List<File> files) {
                    if (files == null || files.isEmpty()) return;

                    File first = files.get(0);
                    // The back image is only stored and shown; no decode call is made for it.
                    setIdCardImageNegative(first.getAbsolutePath());
                }
            });
        }
    }

    void setCompanyImage(String path) {
        // canCompanySubmit validates this path, uploadInfo uploads it, and the preview loads from
        // a file URI built from it.
        mSelectedPhoto = path;
        ImageHelper.loadImage(mIvUploadBussinessLicense, Uri.fromFile(new File(path)).toString());
    }

    void setIdCardMsg(String idNum, String name) {
        // Both fields are overwritten, including with empty strings when OCR fails, which also
        // wipes any values the user typed.
        mEditRunnerIdCard.setText(idNum);
        mEditRealName.setText(name);
    }

    void setIdCardImagePositive(String path) {
        mSelectedPhotoPositive = path;
        ImageHelper.loadImage(mIvUploadIdCardPositive, Uri.fromFile(new File(path)).toString());
    }

    void setIdCardImageNegative(String path) {
        mSelectedPhotoNegative = path;
        ImageHelper.loadImage(mIvUploadIdCardNegative, Uri.fromFile(new File(path)).toString());
    }

    @Override
    public int getViewId() {
        // Returns the layout that must contain every view id used by the @BindView fields above.
        return R.layout.pw_to_certificate;
    }
}
