/*
 * Collects a company certification form, checks it when the commit button is tapped, and posts it
 * as a multipart request. The form has text fields and a business-license photo, and in
 * personal-auth modes 0 or 3 it also has front and back ID photos plus a name and ID number.
 * Picking a photo runs in a chain: a click asks for camera and storage permissions under one code,
 * onGranted maps that code to a picker request code, and onActivityResult stores the chosen file's
 * path in one of three fields and shows the image. Picking the front ID photo also starts OCR, and
 * ocrHandler writes its result into the name and ID number fields. When no phone number was passed
 * in, the user must enter a phone number and an SMS code fetched with the verification button.
 */
package com.quaviRo.bingo.view.usercenter;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quaviRo.bingo.common.BaseUpdateActivity;
import com.quaviRo.bingo.common.http.HttpHelper;
import com.quaviRo.bingo.common.http.SingleCallback;
import com.quaviRo.bingo.common.image.ImageHelper;
import com.quaviRo.bingo.common.image.PickerHelper;
import com.quaviRo.bingo.common.toast.Loading;
import com.quaviRo.bingo.common.toast.QToast;
import com.quaviRo.bingo.entity.Result;
import com.quaviRo.bingo.ui.global.AgreementListActivity;
import com.quaviRo.bingo.ui.index.dialog.PermissionDialog;
import com.quaviRo.bingo.util.Constants;
import com.quaviRo.bingo.util.CountdownTextView;
import com.quaviRo.bingo.util.LimitInputTextWatcher;
import com.quaviRo.bingo.util.PreferencesUtils;
import com.quaviRo.bingo.util.RangersAppUtils;
import com.msd.ocr.idcard.LibraryInitOCR;
import com.pelvovio.bingo.R;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * Expects EXTRA_PERSONAL_AUTH (an int) and EXTRA_PHONE (a string) in its launch extras, and both
 * are read in initBasic before any view logic runs.
 */
public class CompanyCertificateNewActivity extends BaseUpdateActivity {
    /**
     * Values 4, 5 and 6 come back to onActivityResult as picker request codes.
     * CHOOSE_ID_CARD_NEGATIVE is also the permission code for the back photo, while the front
     * photo asks for permissions with CHOOSE_RUNNER_ID_CARD and picks with
     * REQUEST_CODE_CHOOSE_RUNNER.
     */
    private static final int REQUEST_CODE_CHOOSE = 4;
    private static final int REQUEST_CODE_CHOOSE_RUNNER = 5;
    private static final int CHOOSE_ID_CARD_NEGATIVE = 6;
    private static final int CHOOSE_RUNNER_ID_CARD = 10005;
    public static final String EXTRA_PERSONAL_AUTH = "EXTRA_PERSONAL_AUTH";
    public static final String EXTRA_PHONE = "EXTRA_PHONE";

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
    @BindView(R.id.ll_take_photo)
    LinearLayout mLlTakePhoto;
    @BindView(R.id.iv_upload_id_card_positive)
    ImageView mIvUploadIdCardPositive;
    @BindView(R.id.iv_upload_id_card_negative)
    ImageView mIvUploadIdCardNegative;
    @BindView(R.id.ll_id_photo)
    LinearLayout mLlIdPhoto;
    @BindView(R.id.btn_commit)
    Button mBtnCommit;
    @BindView(R.id.edit_real_name)
    EditText mEditRealName;
    @BindView(R.id.edit_runner_id_card)
    EditText mEditRunnerIdCard;
    @BindView(R.id.linear_personal_auth)
    LinearLayout mLinearPersonalAuth;
    @BindView(R.id.edit_phone)
    EditText mEditPhone;
    @BindView(R.id.edit_verification_code)
    EditText mEditVerificationCode;
    @BindView(R.id.tv_get_verification_code)
    CountdownTextView mTvGetVerificationCode;
    @BindView(R.id.linear_bind_phone)
    LinearLayout mLinearBindPhone;

    /**
     * Absolute path of the chosen business-license image, null until a pick succeeds; commit
     * refuses to upload while it is empty.
     */
    private String mSelectedPhoto;
    /**
     * Front ID photo path. It is set only by a REQUEST_CODE_CHOOSE_RUNNER result, which also
     * passes it to OCR decoding.
     */
    private String mSelectedPhotoPositive;
    private String mSelectedPhotoNegative;
    private PermissionDialog mPermissionDialog;
    /**
     * Values 0 and 3 turn on the personal section, its checks and its upload fields; any other
     * value hides and skips all of them.
     */
    private int mPersonAuth;
    /**
     * An empty value means the user must bind a phone in this form; a non-empty value hides that
     * section and leaves phone and code out of the upload.
     */
    private String mPhone;

    @Override
    public int getViewId() {
        return R.layout.activity_company_certificate_new;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Keeps the keyboard closed when the screen opens and pans the window instead of resizing
        // it when a field takes focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.
                SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    @Override
    public void initBasic(Bundle savedInstanceState) {
        setTitle("企业/商家认证");

        mEditCompanyName.addTextChangedListener(new LimitInputTextWatcher(mEditCompanyName));
        mEditLegalPersonName.addTextChangedListener(new LimitInputTextWatcher(mEditLegalPersonName));
        // The caller must supply both extras, because the int cast unboxes the stored Integer and
        // initView calls isEmpty on mPhone.
        mPersonAuth = (int) (extras().get(EXTRA_PERSONAL_AUTH));
        mPhone = (String) (extras().get(EXTRA_PHONE));
        // Runs last because it branches on the mode and phone values read just above.
        initView();
    }

    @OnClick({R.id.btn_commit, R.id.iv_upload_bussiness_license, R.id.iv_upload_id_card_negative, R.id.iv_upload_id_card_positive,
            R.id.tv_get_verification_code, R.id.tv_privacy, R.id.tv_user_policy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_commit:
                String companyName = mEditCompanyName.getText().toString();
                if (TextUtils.isEmpty(companyName)) {
                    QToast.showToast("公司/商家名称不能为空");
                    return;
                }
                String legalPersonName = mEditLegalPersonName.getText().toString();
                if (TextUtils.isEmpty(legalPersonName)) {
                    QToast.showToast("法人/负责人姓名不能为空");
                    return;
                }
                String legalPersonIdNumber = mEditLegalPersonIdNumber.getText().toString();
                if (TextUtils.isEmpty(legalPersonIdNumber)) {
                    QToast.showToast("法人/负责人身份证不能为空");
                    return;
                }
                String busssinessLicenseNumber = mEditBusssinessLicenseNumber.getText().toString();
                if (TextUtils.isEmpty(busssinessLicenseNumber)) {
                    QToast.showToast("营业执照编号不能为空");
                    return;
                }
                if (TextUtils.isEmpty(mSelectedPhoto)) {
                    QToast.showToast("营业执照图片不能为空");
                    return;
                }
                // Checks run in order and stop at the first failure, so the user sees one message
                // at a time. The ID photo, name and ID number rules apply only in personal-auth
                // modes 0 or 3.
                if ((TextUtils.isEmpty(mSelectedPhotoNegative) || TextUtils.isEmpty(mSelectedPhotoPositive))
                        && (mPersonAuth == 0 || mPersonAuth == 3)) {
                    QToast.showToast("身份证图片不能为空");
                    return;
                }
                if (TextUtils.isEmpty(mEditRealName.getText().toString()) && (mPersonAuth == 0 || mPersonAuth == 3)) {
                    QToast.showToast("真实姓名不能为空");
                    return;
                }
                if (TextUtils.isEmpty(mEditRunnerIdCard.getText().toString()) && (mPersonAuth == 0 || mPersonAuth == 3)) {
                    QToast.showToast("身份证不能为空");
                    return;
                }
                String phone = mEditPhone.getText().toString();
                // With a phone passed in, both phone checks are skipped, which matches initView
                // hiding that section.
                if (TextUtils.isEmpty(mPhone) && TextUtils.isEmpty(phone)) {
                    QToast.showToast("手机号码不能为空");
                    return;
                }
                String verificationCode = mEditVerificationCode.getText().toString();
                if (TextUtils.isEmpty(mPhone) && TextUtils.isEmpty(verificationCode)) {
                    QToast.showToast("请先获取验证码并填写");
                    return;
                }
                // Only the four always-required texts are passed; uploadInfo reads the photo paths
                // and the mode-dependent fields itself.
                uploadInfo(companyName, legalPersonName, legalPersonIdNumber, busssinessLicenseNumber);
                break;
            case R.id.iv_upload_bussiness_license:
                // The license photo uses the shared storage permission code, and onGranted turns
                // that code into the REQUEST_CODE_CHOOSE picker launch.
                permissionKeeper().requestPermissionsNormal(Constants.REQUEST_PERMISSION_CODE_EXTERNAL_STORAGE,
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
            case R.id.iv_upload_id_card_positive:
                // The front photo asks under CHOOSE_RUNNER_ID_CARD, which onGranted maps to
                // REQUEST_CODE_CHOOSE_RUNNER, so its result reaches the branch that runs OCR.
                permissionKeeper().requestPermissionsNormal(CHOOSE_RUNNER_ID_CARD,
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE);
                break;
            case R.id.tv_privacy:
                AgreementListActivity.loadDetail(mActivity, "隐私保护政策", "1");
                break;
            case R.id.tv_user_policy:
                AgreementListActivity.loadDetail(mActivity, "用户服务协议", "3");
                break;
            case R.id.tv_get_verification_code:
                String phoneNumber = mEditPhone.getText().toString();
                if (TextUtils.isEmpty(phoneNumber)) {
                    QToast.showToast(mActivity, "手机号码不能为空");
                    return;
                }
                // The countdown on the button starts only in onSuccess, so the user can tap again
                // until the server accepts the request.
                HttpHelper.getApi().captchaCode(PreferencesUtils.getToken(mActivity), phoneNumber, 7)
                        .enqueue(new SingleCallback<Result<String>>() {
                            @Override
                            public void onSuccess(Result<String> body) {
                                mTvGetVerificationCode.start();
                            }
                        });
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks change nothing, so any previously chosen photo stays selected; the
        // settings page is handled whatever it returns.
        if (resultCode == Activity.RESULT_OK || requestCode == Constants.APP_SETTINGS_RC) {
            if (requestCode == REQUEST_CODE_CHOOSE) {
                // The picker is launched with a count of 1, so only the first returned file is
                // used.
                PickerHelper.getResult(mActivity, data, new PickerHelper.OnCompressedCallback() {
                    @Override
                    public void onCompressed(List<File> files) {
                        // An empty or null result returns early and leaves any earlier selection
                        // and image in place.
                        if (files == null || files.isEmpty()) {
                            return;
                        }
                        File file = files.get(0);
                        mSelectedPhoto = file.getAbsolutePath();
                        ImageHelper.loadImage(mIvUploadBussinessLicense, Uri.fromFile(file).toString());
                    }
                });
            } else if (requestCode == REQUEST_CODE_CHOOSE_RUNNER) {
                PickerHelper.getResult(mActivity, data, new PickerHelper.OnCompressedCallback() {
                    @Override
                    public void onCompressed(List<File> files) {
                        if (files == null || files.isEmpty()) {
                            return;
                        }
                        File file = files.get(0);
                        mSelectedPhotoPositive = file.getAbsolutePath();
                        ImageHelper.loadImage(mIvUploadIdCardPositive, Uri.fromFile(file).toString());
                        Loading.show(mActivity, "读取证件中");
                        // Any decode result reaches ocrHandler, which initView registered through
                        // initDecode; that handler is what fills the name and ID number fields.
                        LibraryInitOCR.decode(mSelectedPhotoPositive);
                        Loading.hide(mActivity);
                    }
                });
            } else if (requestCode == CHOOSE_ID_CARD_NEGATIVE) {
                PickerHelper.getResult(mActivity, data, new PickerHelper.OnCompressedCallback() {
                    @Override
                    public void onCompressed(List<File> files) {
                        if (files == null || files.isEmpty()) {
                            return;
                        }
                        File file = files.get(0);
                        mSelectedPhotoNegative = file.getAbsolutePath();
                        ImageHelper.loadImage(mIvUploadIdCardNegative, Uri.fromFile(file).toString());
                    }
                });
            } else if (requestCode == Constants.APP_SETTINGS_RC) {
                // Returning from settings closes the permission dialog whether or not access was
                // granted. The user then taps the photo again to ask once more.
                if (mPermissionDialog != null && mPermissionDialog.isShowing()) {
                    mPermissionDialog.dismiss();
                }
            }
        }
    }

    @Override
    public void onGranted(int requestCode, List<String> perms) {
        // Turns each permission code into its picker launch; a code with no branch here opens
        // nothing.
        if (requestCode == Constants.REQUEST_PERMISSION_CODE_EXTERNAL_STORAGE) {
            PickerHelper.pickImage(this, 1, true, REQUEST_CODE_CHOOSE);
        } else if (requestCode == CHOOSE_RUNNER_ID_CARD) {
            PickerHelper.pickImage(this, 1, true, REQUEST_CODE_CHOOSE_RUNNER);
        } else if (requestCode == CHOOSE_ID_CARD_NEGATIVE) {
            PickerHelper.pickImage(this, 1, true, CHOOSE_ID_CARD_NEGATIVE);
        }
    }

    @Override
    public void onDenied(int requestCode, List<String> perms) {
        super.onDenied(requestCode, perms);
        // A new dialog is built on every denial, replacing the old reference, so onActivityResult
        // dismisses only the most recent one.
        mPermissionDialog = new PermissionDialog(mActivity);
        mPermissionDialog.setOnPositiveClickListener(new PermissionDialog.OnPositiveClickListener() {
            @Override
            public void onPositiveClick() {
                // Opens this app's details page in system settings with APP_SETTINGS_RC, and
                // onActivityResult handles that code whatever result settings returns.
                startActivityForResult(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                        .setData(Uri.fromParts("package", getPackageName(), null)), Constants.APP_SETTINGS_RC);
            }
        });
        mPermissionDialog.show(perms);
    }

    /**
     * Stays null unless the mode is 0 or 3, because only then does initView call initHandler.
     */
    private Handler ocrHandler;

    void initHandler(){
        // The no-argument Handler binds to the looper of the thread that calls initHandler, and
        // the EditText updates below run on that looper.
        ocrHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    // OCR result received
                    case 2:
                        Intent data = (Intent) msg.obj;
                        // OCRResult holds JSON with num and name keys. optString returns an empty
                        // string for a missing key, so {"name":"A"} sets the name to A and clears
                        // the ID number field.
                        String str = data.getStringExtra("OCRResult");
                        try {
                            JSONObject jsonObject = new JSONObject(str);
                            String numStr = jsonObject.optString("num");
                            String nameStr = jsonObject.optString("name");
                            mEditRunnerIdCard.setText(numStr);
                            mEditRealName.setText(nameStr);
                        } catch (JSONException je) {
                            je.printStackTrace();
                        }
                        break;
                    // OCR reset
                    case 6:
                        // Message 6 clears both OCR-filled fields so that values from an earlier
                        // scan don't stay behind.
                        mEditRealName.setText("");
                        mEditRunnerIdCard.setText("");
                        break;
                }
            }
        };
    }

    private void initView() {
        // The OCR library is set up only for modes 0 or 3, the same modes in which the front-photo
        // branch calls decode.
        if (mPersonAuth == 0 || mPersonAuth == 3) {
            initHandler();
            LibraryInitOCR.initOCR(this);
            LibraryInitOCR.initDecode(this, ocrHandler, false);
            mLinearPersonalAuth.setVisibility(View.VISIBLE);
        } else {
            mLinearPersonalAuth.setVisibility(View.GONE);
        }

        if (mPhone.isEmpty()) {
            mLinearBindPhone.setVisibility(View.VISIBLE);
        } else {
            mLinearBindPhone.setVisibility(View.GONE);
        }
    }

    private void uploadInfo(String companyName, String legalPersonName, String legalPersonIdNumber, String busssinessLicenseNumber) {
        // Text fields go in map and images in filesMap, and buildFileBody joins them into one
        // request body.
        Map<String, Object> map = new HashMap<>();
        map.put("token", PreferencesUtils.getToken(mActivity));
        map.put("type", "2");
        map.put("company_name", companyName);
        map.put("legal_name", legalPersonName);
        map.put("license_num", busssinessLicenseNumber);
        map.put("legal_card", legalPersonIdNumber);

        Map<String, File> filesMap = new HashMap<>();
        filesMap.put("license_img", new File(mSelectedPhoto));
        // By this point onViewClicked has checked that both ID photo paths and both personal text
        // fields are non-empty in these modes.
        if (mPersonAuth == 0 || mPersonAuth == 3) {
            map.put("realname", mEditRealName.getText().toString().trim());
            map.put("personal_card", mEditRunnerIdCard.getText().toString().trim());
            filesMap.put("idphoto", new File(mSelectedPhotoPositive));
            filesMap.put("reverse_card", new File(mSelectedPhotoNegative));
        }

        // Phone and code are sent only when no phone came in with the launch extras, matching the
        // checks in onViewClicked.
        if (mPhone.isEmpty()) {
            map.put("phone", mEditPhone.getText().toString().trim());
            map.put("code", mEditVerificationCode.getText().toString().trim());
        }

        String wechatUnionid = PreferencesUtils.getWechatId(mActivity);
        // An empty union id is sent as null rather than as an empty string.
        map.put("wechat_unionid", wechatUnionid.isEmpty() ? null : wechatUnionid);
        HttpHelper.getApi().newAuthAction(HttpHelper.buildFileBody(map, filesMap)).enqueue(new Callback<Result<String>>() {
            @Override
            public void onResponse(Call<Result<String>> call, retrofit2.Response<Result<String>> response) {
                Result<String> body = response.body();
                // Only a result code of "0" counts as success. TextUtils.equals handles a null
                // code, and Retrofit gives a null body for non-2xx responses.
                if (body != null && TextUtils.equals("0", body.getCode())) {
                    RangersAppUtils.certification(mActivity);
                    QToast.showToast("提交认证信息成功");
                    // RESULT_OK tells the launching screen that the submission was accepted before
                    // this screen closes.
                    setResult(Activity.RESULT_OK);
                    finish();
                } else {
                    // Shows the server's message when there is one, or the generic failure text
                    // when the body or its message is missing. The screen stays open for another
                    // try.
                    QToast.showToast(body == null || TextUtils.isEmpty(body.getMsg()) ? "提交失败，请确认信息是否有误" : body.getMsg());
                }
            }

            @Override
            public void onFailure(Call<Result<String>> call, Throwable t) {
                // A transport failure is logged with its stack trace and shows the same generic
                // message, and the entered data is kept for retry.
                Log.e("CompanyCertificateNew", "onFailure: " + t.getMessage(), t);
                QToast.showToast("提交失败，请确认信息是否有误");
            }
        });
    }
}
