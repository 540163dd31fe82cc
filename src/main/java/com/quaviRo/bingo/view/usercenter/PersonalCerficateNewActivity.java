/*
 * Collects a real name, an ID card number, front and back ID photos and, when no phone is stored,
 * a phone number with an SMS code, then uploads them all as one multipart form. Tapping a photo
 * slot first requests camera and storage permissions. onGranted then opens the picker with the
 * same request code, and onActivityResult uses that code to route the compressed file to the right
 * slot. The front photo is also passed to the OCR library, whose results reach ocrHandler and fill
 * in the name and ID fields. A denial shows a dialog that leads to the app's system settings page,
 * and the dialog is dismissed when the user returns.
 */
package com.quaviRo.bingo.view.usercenter;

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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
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

public class PersonalCerficateNewActivity extends BaseUpdateActivity {
    @BindView(R.id.edit_real_name)
    EditText mEditRealName;
    @BindView(R.id.edit_id_card_number)
    EditText mEditIdCardNumber;
    @BindView(R.id.iv_upload_id_card_positive)
    ImageView mIvUploadIdCardPositive;
    @BindView(R.id.iv_upload_id_card_negative)
    ImageView mIvUploadIdCardNegative;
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
    @BindView(R.id.btn_commit)
    Button mBtnCommit;
    @BindView(R.id.linear_bind_phone)
    LinearLayout mLinearBindPhone;
    /**
     * Receives OCR results. It must exist before any initDecode call, because initDecode is given
     * this reference both in initBasic and in onActivityResult.
     */
    private Handler ocrHandler;
    /**
     * Request code for the front photo, shared by the permission request, the picker and
     * onActivityResult. onViewClicked passes the literal 3, so the two must stay equal.
     */
    private static final int REQUEST_CODE_CHOOSE = 3;
    /**
     * Request code for the back photo, used the same way. onViewClicked passes the literal 4, so
     * it must match this value.
     */
    private static final int CHOOSE_ID_CARD_NEGATIVE = 4;
    public static final String EXTRA_PERSONAL_AUTH = "EXTRA_PERSONAL_AUTH";
    /**
     * Intent extra key for the phone already bound to the account. The detail screen supplies it
     * when it starts this activity.
     */
    public static final String EXTRA_PHONE = "EXTRA_PHONE";
    /**
     * Phone read from EXTRA_PHONE. An empty value means the phone binding section is shown.
     */
    private String mPhone;
    /**
     * Absolute paths of the chosen compressed photos. Both must be set before submit passes
     * validation, and uploadInfo builds the upload files from them.
     */
    private String mSelectedPhotoPositive;
    private String mSelectedPhotoNegative;
    /**
     * Kept in a field so onActivityResult can dismiss it after the user returns from the settings
     * page.
     */
    private PermissionDialog mPermissionDialog;



    @Override
    public int getViewId() {
        return R.layout.activity_personal_certificate_new;
    }

    @Override
    public void initBasic(Bundle savedInstanceState) {
        setTitle("个人实名认证");
        // initHandler must run before initDecode; otherwise the decoder would be handed a null
        // handler.
        initHandler();
        //初始化识别
        LibraryInitOCR.initOCR(this);
        //开启解码识别
        LibraryInitOCR.initDecode(this, ocrHandler, false);


        // The watcher is attached to the field itself, so text set later by the OCR handler also
        // passes through it.
        mEditRealName.addTextChangedListener(new LimitInputTextWatcher(mEditRealName));
        // The caller's phone decides the layout. An empty string shows the phone and code inputs,
        // and any other value hides them.
        mPhone = (String) extras().get(EXTRA_PHONE);
        if (mPhone.isEmpty()){
            mLinearBindPhone.setVisibility(View.VISIBLE);
        }else {
            mLinearBindPhone.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks are ignored, so a previously chosen photo stays in place. The settings
        // return is handled whatever its result.
        if (resultCode == RESULT_OK || requestCode == Constants.APP_SETTINGS_RC) {
            //开启解码识别
            LibraryInitOCR.initDecode(this, ocrHandler, false);
            // The front path shows the first compressed file and hands its path to OCR. Recognised
            // fields are applied later by ocrHandler, not here.
            if (requestCode == REQUEST_CODE_CHOOSE) {
                PickerHelper.getResult(mActivity, data, new PickerHelper.OnCompressedCallback() {
                    @Override
                    public void onCompressed(List<File> files) {
                        // Only the first file is used, since the picker was opened with a count of
                        // 1. A null or empty list leaves the earlier photo in place.
                        if (files != null && !files.isEmpty()) {
                            File file = files.get(0);
                            //身份证识别
                            mSelectedPhotoPositive = file.getAbsolutePath();
                            ImageHelper.loadImage(mIvUploadIdCardPositive, Uri.fromFile(file).toString());
                            Loading.show(mActivity, "读取证件中");
                            LibraryInitOCR.decode(mSelectedPhotoPositive);
                            Loading.hide(mActivity);


                        }
                    }
                });
            } else if (requestCode == CHOOSE_ID_CARD_NEGATIVE) {
                PickerHelper.getResult(mActivity, data, new PickerHelper.OnCompressedCallback() {
                    @Override
                    public void onCompressed(List<File> files) {
                        if (files != null && !files.isEmpty()) {
                            File file = files.get(0);
                            // The back photo is only stored and displayed; it is never sent to
                            // OCR.
                            mSelectedPhotoNegative = file.getAbsolutePath();
                            ImageHelper.loadImage(mIvUploadIdCardNegative, Uri.fromFile(file).toString());
                        }
                    }
                });
            }else if (requestCode==Constants.APP_SETTINGS_RC){//从应用设置中回来,关闭权限框
                // The dialog exists only if a denial happened earlier in this activity, so
                // returning from settings without one is covered by the null check.
                if (mPermissionDialog !=null &&mPermissionDialog.isShowing()){
                    mPermissionDialog.dismiss();
                }
            }
        }
    }

    /**
     * Opens the picker for a single image and reuses the permission request code as the activity
     * request code, so onActivityResult can tell the two slots apart.
     */
    @Override
    public void onGranted(int requestCode, List<String> perms) {
        if (requestCode == REQUEST_CODE_CHOOSE) {//身份证正面的权限
                PickerHelper.pickImage(this, 1, true, REQUEST_CODE_CHOOSE);
        } else if (requestCode == CHOOSE_ID_CARD_NEGATIVE) {//身份证反面权限
            PickerHelper.pickImage(this, 1, true, CHOOSE_ID_CARD_NEGATIVE);
        }
    }

    /**
     * A new dialog is built on every denial and lists the denied permissions. Its positive button
     * opens this app's page in system settings and expects a result with APP_SETTINGS_RC.
     */
    @Override
    public void onDenied(int requestCode, List<String> deniedPerms) {
        super.onDenied(requestCode, deniedPerms);
        mPermissionDialog = new PermissionDialog(mActivity);
        mPermissionDialog.setOnPositiveClickListener(new PermissionDialog.OnPositiveClickListener() {
            @Override
            public void onPositiveClick() {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                        .setData(Uri.fromParts("package", getPackageName(),null));//增加data数据，不添加data没有数据显示到设置页面的应用信息中
                startActivityForResult(intent,Constants.APP_SETTINGS_RC);
            }
        });
        mPermissionDialog.show(deniedPerms);
    }

    @OnClick({R.id.tv_get_verification_code, R.id.tv_user_policy,
            R.id.tv_privacy, R.id.btn_commit,R.id.iv_upload_id_card_positive,R.id.iv_upload_id_card_negative})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_upload_id_card_positive://身份证正面
                // Both photo slots request the same three permissions and differ only in their
                // request code.
                permissionKeeper().requestPermissionsNormal(3,android.Manifest.permission.CAMERA,android.Manifest.permission.READ_EXTERNAL_STORAGE,android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
                break;
            case R.id.iv_upload_id_card_negative://身份证反面
                permissionKeeper().requestPermissionsNormal(4,android.Manifest.permission.CAMERA,android.Manifest.permission.READ_EXTERNAL_STORAGE,android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
                break;
            case R.id.btn_commit:
                // Checks run in this order: photos, name, ID number, then phone and code. The
                // first failure shows a toast and stops. Phone and code are required only when
                // preferences hold no phone; with a saved phone, empty phone and code fields still
                // pass.
                if (TextUtils.isEmpty(mSelectedPhotoNegative) || TextUtils.isEmpty(mSelectedPhotoPositive)) {
                    QToast.showToast("身份证图片不能为空");
                    return;
                }
                String realName = mEditRealName.getText().toString();
                if (TextUtils.isEmpty(realName)) {
                    QToast.showToast("真实姓名不能为空");
                    return;
                }
                String idNumber = mEditIdCardNumber.getText().toString();
                if (TextUtils.isEmpty(idNumber)) {
                    QToast.showToast("身份证不能为空");
                    return;
                }
                String phone = mEditPhone.getText().toString();
                if (PreferencesUtils.getPhone(mActivity).isEmpty()&& TextUtils.isEmpty(phone)) {
                    QToast.showToast(mActivity, "手机号码不能为空");
                    return;
                }
                String code = mEditVerificationCode.getText().toString();
                if (PreferencesUtils.getPhone(mActivity).isEmpty()&&TextUtils.isEmpty(code)) {
                    QToast.showToast(mActivity, "请先获取验证码并填写");
                    return;
                }
                // Only the name and ID are passed. uploadInfo rereads the phone and code fields
                // itself, under the same stored-phone condition.
                uploadInfo(realName, idNumber);
                break;
            case R.id.tv_get_verification_code:
                // The countdown starts only inside the success callback, so it does not run if the
                // code request fails.
                String phoneNumber = mEditPhone.getText().toString();
                if (TextUtils.isEmpty(phoneNumber)) {
                    QToast.showToast(mActivity, "手机号码不能为空");
                    return;
                }
                HttpHelper.getApi().captchaCode(PreferencesUtils.getToken(mActivity), phoneNumber, 7).enqueue(new SingleCallback<Result<String>>() {
                    @Override
                    public void onSuccess(Result<String> result) {
                        mTvGetVerificationCode.start();
                    }
                });
                break;
            case R.id.tv_user_policy:
                AgreementListActivity.loadDetail(mActivity, "用户服务协议", "3");
                break;
            case R.id.tv_privacy:
                AgreementListActivity.loadDetail(mActivity, "隐私保护政策", "1");
                break;
        }
    }

    /**
     * 创建接收OCR识别结果的Handler
     */
    void initHandler() {
        // A Handler built with no arguments is tied to the thread that called initBasic.
        // handleMessage therefore runs on the UI thread and can set the EditText text.
        ocrHandler = new Handler() {
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 2) {//识别成功
                    //身份证
                    Intent intent = (Intent) msg.obj;
                    // The result is a JSON string in the "OCRResult" extra. optString returns an
                    // empty string for a missing "num" or "name", and such a field keeps what the
                    // user typed. Malformed JSON is caught and only logged.
                    String returnString = intent.getStringExtra("OCRResult");
                    try {
                        JSONObject returnJson = new JSONObject(returnString);
                        String idNumber = returnJson.optString("num");
                        String userName = returnJson.optString("name");
                        if (!TextUtils.isEmpty(idNumber)) {
                            mEditIdCardNumber.setText(idNumber);
                        }
                        if (!TextUtils.isEmpty(userName)) {
                            mEditRealName.setText(userName);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

        };

    }
    /**
     * Builds the text fields and both photo files into one multipart body with buildFileBody.
     * Phone and code are added only when preferences hold no phone, which matches the submit
     * checks. When no WeChat id is stored, wechat_unionid is put as null rather than as an empty
     * string.
     */
    private void uploadInfo(String realName, String idNumber) {
        Map<String, String> dataMap = new HashMap<>();
        dataMap.put("token", PreferencesUtils.getToken(mActivity));
        dataMap.put("type", "1");
        dataMap.put("realname", realName);
        dataMap.put("personal_card", idNumber);
        if (PreferencesUtils.getPhone(mActivity).isEmpty()){
            dataMap.put("phone",mEditPhone.getText().toString().trim());
            dataMap.put("code",mEditVerificationCode.getText().toString().trim());
        }
        dataMap.put("wechat_unionid", PreferencesUtils.getWechatId(mActivity).isEmpty() ? null : PreferencesUtils.getWechatId(mActivity));
        Map<String, File> fileMap = new HashMap<>();
        // The front photo goes under "idphoto" and the back photo under "reverse_card".
        fileMap.put("idphoto", new File(mSelectedPhotoPositive));
        fileMap.put("reverse_card", new File(mSelectedPhotoNegative));
        HttpHelper.getApi().newAuthAction(HttpHelper.buildFileBody(dataMap, fileMap)).enqueue(new SingleCallback<Result<String>>() {
            @Override
            public void onSuccess(Result<String> result) {
                // After a successful response, the code records the certification through
                // RangersAppUtils, shows a toast and returns RESULT_OK so the caller knows the
                // submission went through.
                RangersAppUtils.certification(mActivity);
                QToast.showToast("提交认证信息成功");
                setResult(RESULT_OK);
                finish();
            }
        });
    }
}
