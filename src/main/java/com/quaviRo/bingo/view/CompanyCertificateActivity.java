/*
 * Collects company certification data and uploads it: company name, legal person name and ID
 * number, license number, and a license photo picked from the device. On start it asks the server
 * for the account's auth type; when that is 1, it shows a dialog that either opens
 * PersonalCerficateActivity or closes this screen. The commit button shows the same dialog while
 * the type stays 1. Picking a photo first requests camera and storage permissions. onGranted opens
 * the picker, onActivityResult stores the first compressed file and shows it, and onDenied offers
 * a route to the app's system settings page.
 */
package com.quaviRo.bingo.view;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quaviRo.bingo.common.BaseUpdateActivity;
import com.quaviRo.bingo.common.http.HttpHelper;
import com.quaviRo.bingo.common.http.SingleCallback;
import com.quaviRo.bingo.common.image.ImageHelper;
import com.quaviRo.bingo.common.image.PickerHelper;
import com.quaviRo.bingo.common.toast.QToast;
import com.quaviRo.bingo.entity.Result;
import com.quaviRo.bingo.entity.UserBean;
import com.quaviRo.bingo.ui.global.AgreementListActivity;
import com.quaviRo.bingo.ui.index.dialog.PermissionDialog;
import com.quaviRo.bingo.util.CommonDialog;
import com.quaviRo.bingo.util.Constants;
import com.quaviRo.bingo.util.LimitInputTextWatcher;
import com.quaviRo.bingo.util.PreferencesUtils;
import com.pelvovio.bingo.R;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Deprecated
public class CompanyCertificateActivity extends BaseUpdateActivity {
    /**
     * Extra holding a rejection reason; a non-empty value is shown in mTvFailReason.
     */
    public static final String EXTRA_REASON = "EXTRA_REASON";
    /**
     * Request code for the image picker, matched in onActivityResult.
     */
    private final static int REQUEST_CODE_CHOOSE = 4;
    private CommonDialog mCommonDialog = null;
    /**
     * Stays 0 until checkAuthType's response arrives, so a commit tapped before then skips the
     * dialog and goes straight to the field checks.
     */
    private int mAuthType;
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
    @BindView(R.id.btn_commit)
    Button mBtnCommit;
    @BindView(R.id.tv_fail_reason)
    TextView mTvFailReason;
    /**
     * Absolute path of the chosen license image; it stays null until a picture is picked, and
     * commit rejects that case.
     */
    private String mSelectedPhoto;
    /**
     * Kept so that returning from the settings page can dismiss the dialog if it is still showing.
     */
    private PermissionDialog mPermissionDialog;

    @Override
    public void initBasic(Bundle savedInstanceState) {
        setTitle("企业/商家认证");
        mCommonDialog = new CommonDialog(mActivity);
        mEditCompanyName.addTextChangedListener(new LimitInputTextWatcher(mEditCompanyName));
        mEditLegalPersonName.addTextChangedListener(new LimitInputTextWatcher(mEditLegalPersonName));
        // Runs asynchronously; its result is written to mAuthType later.
        checkAuthType();

        // A missing extra yields the empty default, which keeps the reason view hidden.
        String reason = extras().get(EXTRA_REASON, "");
        if (!TextUtils.isEmpty(reason)) {
            mTvFailReason.setVisibility(View.VISIBLE);
            mTvFailReason.setText("审核不通过：" + reason);
        }
    }

    @Override
    public int getViewId() {
        return R.layout.activity_company_certificate;
    }

    @OnClick({R.id.tv_user_policy, R.id.tv_privacy, R.id.iv_upload_bussiness_license, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_commit:
                // Showing the prompt returns, so the checks below and the upload are skipped.
                if (mAuthType == 1) {
                    showDialog();
                    return;
                }
                // Checks run in order: photo, company name, legal name, ID number, license number.
                // The first empty one shows its toast and stops the commit.
                if (TextUtils.isEmpty(mSelectedPhoto)) {
                    QToast.showToast("营业执照图片不能为空");
                    return;
                }
                String companyName = mEditCompanyName.getText().toString();
                if (TextUtils.isEmpty(companyName)) {
                    QToast.showToast("公司名称不能为空");
                    return;
                }
                String legalPersonName = mEditLegalPersonName.getText().toString();
                if (TextUtils.isEmpty(legalPersonName)) {
                    QToast.showToast("法人姓名不能为空");
                    return;
                }
                String legalPersonIdNumber = mEditLegalPersonIdNumber.getText().toString();
                if (TextUtils.isEmpty(legalPersonIdNumber)) {
                    QToast.showToast("身份证不能为空");
                    return;
                }
                String licenseNumber = mEditBusssinessLicenseNumber.getText().toString();
                if (TextUtils.isEmpty(licenseNumber)) {
                    QToast.showToast("营业执照编号不能为空");
                    return;
                }
                uploadInfo(companyName, legalPersonName, legalPersonIdNumber, licenseNumber);
                break;
            case R.id.iv_upload_bussiness_license:
                // The picker is not opened here; onGranted, matching this request code, opens it,
                // and a refusal leads to onDenied.
                permissionKeeper().requestPermissionsNormal(
                        Constants.REQUEST_PERMISSION_CODE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE);
                break;
            case R.id.tv_user_policy:
                AgreementListActivity.loadDetail(mActivity, "用户服务协议", "3");
                break;
            case R.id.tv_privacy:
                AgreementListActivity.loadDetail(mActivity, "隐私保护政策", "1");
                break;
            default:
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picker results are ignored; the settings page is handled whatever it returns.
        if (resultCode == RESULT_OK || requestCode == Constants.APP_SETTINGS_RC) {
            if (requestCode == REQUEST_CODE_CHOOSE) {
                // Only the first compressed file is used; a null or empty list leaves any earlier
                // selection and preview unchanged.
                PickerHelper.getResult(mActivity, data, new PickerHelper.OnCompressedCallback() {
                    @Override
                    public void onCompressed(List<File> files) {
                        if (files != null && !files.isEmpty()) {
                            File file = files.get(0);
                            mSelectedPhoto = file.getAbsolutePath();
                            ImageHelper.loadImage(mIvUploadBussinessLicense, Uri.fromFile(file).toString());
                        }
                    }
                });
            } else if (requestCode == Constants.APP_SETTINGS_RC) {
                // Returning from settings closes the permission dialog if it is still up, whatever
                // result the settings page returned.
                if (mPermissionDialog != null && mPermissionDialog.isShowing()) {
                    mPermissionDialog.dismiss();
                }
            }
        }
    }

    @Override
    public void onGranted(int requestCode, List<String> permissions) {
        if (requestCode == Constants.REQUEST_PERMISSION_CODE_EXTERNAL_STORAGE) {
            PickerHelper.pickImage(this, 1, true, REQUEST_CODE_CHOOSE);
        }
    }

    @Override
    public void onDenied(int requestCode, List<String> permissions) {
        super.onDenied(requestCode, permissions);
        // Each denial builds a new dialog and replaces the reference held in mPermissionDialog.
        mPermissionDialog = new PermissionDialog(mActivity);
        mPermissionDialog.setOnPositiveClickListener(new PermissionDialog.OnPositiveClickListener() {
            @Override
            public void onPositiveClick() {
                // Opens this app's system details page by package name. The result code
                // APP_SETTINGS_RC lets onActivityResult dismiss the dialog on return.
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", getPackageName(), null);
                intent.setData(uri);
                startActivityForResult(intent, Constants.APP_SETTINGS_RC);
            }
        });
        mPermissionDialog.show(permissions);
    }

    private void uploadInfo(String companyName, String legalpersonName, String legalpersonIdNumber, String businessLicense) {
        // The token and the text fields go as string parts, with type fixed to "2", and the photo
        // goes as the file part license_img. For example, companyName "Acme" becomes
        // company_name=Acme.
        Map<String, String> params = new HashMap<>();
        params.put("token", PreferencesUtils.getToken(mActivity));
        params.put("type", "2");
        params.put("company_name", companyName);
        params.put("legal_name", legalpersonName);
        params.put("license_num", businessLicense);
        params.put("legal_card", legalpersonIdNumber);
        Map<String, File> fileMap = new HashMap<>();
        // mSelectedPhoto is non-empty here because commit checked it before calling this method.
        fileMap.put("license_img", new File(mSelectedPhoto));
        HttpHelper.getApi().authAction(HttpHelper.buildFileBody(params, fileMap)).enqueue(new SingleCallback<Result<String>>() {
            @Override
            public void onSuccess(Result<String> result) {
                QToast.showToast("提交认证信息成功");
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    private void checkAuthType() {
        HttpHelper.getApi().getAuthType(
                PreferencesUtils.getToken(mActivity))
                .enqueue(new SingleCallback<Result<UserBean>>() {
                    @Override
                    public void onSuccess(Result<UserBean> result) {
                        // Stores the type for the commit check and shows the dialog straight away
                        // when it is 1.
                        mAuthType = result.getData().getAuth_type();
                        if (mAuthType == 1) {
                            showDialog();
                        }
                    }
                });
    }

    private void showDialog() {
        // Each call replaces the dialog made in initBasic or an earlier call. The listeners
        // dismiss through the field, so they close the latest dialog.
        mCommonDialog = new CommonDialog(mActivity);
        mCommonDialog.setTitle("提示")
                .setMessage("您还未个人认证，无法进行发布，是否去个人认证")
                .setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
                    @Override
                    public void onPositiveClick() {
                        starter().go(PersonalCerficateActivity.class);
                        mCommonDialog.dismiss();
                    }

                    @Override
                    public void onNegtiveClick() {
                        // The negative button closes the whole screen, not just the dialog.
                        finish();
                        mCommonDialog.dismiss();
                    }
                })
                .show();
    }
}
