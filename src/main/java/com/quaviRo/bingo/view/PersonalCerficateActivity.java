/*
 * Collects a person's real name, ID card number and one ID-card photo, and submits them as a
 * single multipart verification request of type "1". Tapping the photo area first requests camera
 * and storage permissions; onGranted then opens the picker, and onActivityResult compresses the
 * chosen image and stores its absolute path in mSelectedPhoto, which the commit handler checks
 * before sending. On denial, a PermissionDialog can send the user to the system settings page for
 * this app, and returning from it dismisses that dialog. While no phone number is saved, a dialog
 * asks the user to bind one, both on start and on each commit tap.
 */
package com.quaviRo.bingo.view;

import android.Manifest;
import android.app.Activity;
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
import com.quaviRo.bingo.ui.global.AgreementListActivity;
import com.quaviRo.bingo.ui.index.dialog.PermissionDialog;
import com.quaviRo.bingo.util.CommonDialog;
import com.quaviRo.bingo.util.LimitInputTextWatcher;
import com.quaviRo.bingo.util.PreferencesUtils;
import com.pelvovio.bingo.R;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Deprecated
public class PersonalCerficateActivity extends BaseUpdateActivity {

    /**
     * Shared by the permission request and the image picker, so onGranted and onActivityResult
     * both match on this one code.
     */
    private static final int REQUEST_CODE_CHOOSE = 3;
    /**
     * Code for the system settings page opened from the permission dialog; onActivityResult
     * handles it whatever result code comes back.
     */
    private static final int REQUEST_CODE_SETTING = 7534;
    @BindView(R.id.tv_fail_reason)
    TextView mTvFailReason;
    @BindView(R.id.edit_real_name)
    EditText mEditRealName;
    @BindView(R.id.edit_id_card_number)
    EditText mEditIdCardNumber;
    @BindView(R.id.iv_upload_id_card)
    ImageView mIvUploadIdCard;
    @BindView(R.id.btn_commit)
    Button mBtnCommit;
    /**
     * Null until the first denial; onDenied builds a new dialog on every denial and replaces this
     * one.
     */
    private PermissionDialog mPermissionDialog;
    /**
     * Absolute path of the compressed ID photo; null until a picked image has been compressed, and
     * commit is refused while it is empty.
     */
    private String mSelectedPhoto;
    /**
     * Extra holding an earlier rejection reason; only a non-empty value makes the reason label
     * visible.
     */
    public static final String EXTRA_REASON = "EXTRA_REASON";
    private int mAuthType;
    private CommonDialog mCommonDialog = null;

    @Override
    public int getViewId() {
        return R.layout.activity_personal_certificate;
    }

    @Override
    public void initBasic(Bundle savedInstanceState) {
        setTitle("个人实名认证");
        mEditRealName.addTextChangedListener(new LimitInputTextWatcher(mEditRealName));
        showDialog();
        // A missing extra falls back to "", which leaves the reason label untouched.
        String reason = extras().get(EXTRA_REASON, "");
        if (!TextUtils.isEmpty(reason)) {
            mTvFailReason.setVisibility(View.VISIBLE);
            mTvFailReason.setText("审核不通过："+reason);
        }
    }

    @OnClick({R.id.tv_privacy, R.id.iv_upload_id_card, R.id.btn_commit,R.id.tv_user_policy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_commit:
                //提交
                showDialog();

                // Checks run photo, then name, then ID number, and the first empty one shows its
                // toast and stops, so one tap gives at most one message. The phone-binding dialog
                // shown just above does not block these checks.
                if (TextUtils.isEmpty(mSelectedPhoto)) {
                    QToast.showToast("身份证图片不能为空");
                    return;
                }
                String realName = mEditRealName.getText().toString();
                if (TextUtils.isEmpty(realName)) {
                    QToast.showToast( "真实姓名不能为空");
                    return;
                }
                String idCardNumber = mEditIdCardNumber.getText().toString();
                if (TextUtils.isEmpty(idCardNumber)) {
                    QToast.showToast( "身份证不能为空");
                    return;
                }
                // Reached only when all three inputs are non-empty.
                uploadInfo(realName, idCardNumber);
                break;
            case R.id.iv_upload_id_card:
                // Only requests permissions here; the picker is opened from onGranted, or onDenied
                // runs, under the same request code.
                permissionKeeper()
                        .requestPermissionsNormal(REQUEST_CODE_CHOOSE, Manifest.permission.CAMERA
                                , Manifest.permission.READ_EXTERNAL_STORAGE
                                , Manifest.permission.WRITE_EXTERNAL_STORAGE);

                break;
            case R.id.tv_privacy:
                // The title and the id string are passed through to
                // AgreementListActivity.loadDetail; the user policy case below passes "3" instead.
                AgreementListActivity.loadDetail(mActivity,"隐私保护政策","1");
                break;
            case R.id.tv_user_policy:
                AgreementListActivity.loadDetail(mActivity,"用户服务协议","3");
                break;
            default:
                break;
        }
    }

    /**
     * Builds the text fields and the photo into one body with HttpHelper.buildFileBody; type "1"
     * is the personal kind. On success it toasts, returns RESULT_OK to the caller and closes; no
     * failure handler is overridden here.
     */
    private void uploadInfo(String realName, String idCardNumber) {
        Map<String, String> params = new HashMap<>();
        params.put("token", PreferencesUtils.getToken(mActivity));
        params.put("token", PreferencesUtils.getToken(mActivity));
        params.put("type","1");//个人
        params.put("realname", realName);
        params.put("personal_card", idCardNumber);
        Map<String, File> fileParams = new HashMap<>();
        // mSelectedPhoto was checked non-empty by the commit handler before this runs.
        fileParams.put("idphoto", new File(mSelectedPhoto));
        HttpHelper.getApi().authAction(HttpHelper.buildFileBody(params, fileParams))
                .enqueue(new SingleCallback<Result<String>>() {
                    @Override
                    public void onSuccess(Result<String> result) {
                        QToast.showToast("提交认证信息成功");
                        setResult(Activity.RESULT_OK);
                        finish();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picker results are ignored; the settings page is handled whatever it returns.
        if (resultCode == RESULT_OK || requestCode == REQUEST_CODE_SETTING) {
            // The picker branch runs only with RESULT_OK; compression is asynchronous and only the
            // first file of the result list is used.
            if (requestCode == REQUEST_CODE_CHOOSE) {
                //选择图片结果
                PickerHelper.getResult(mActivity, data, new PickerHelper.OnCompressedCallback() {
                    @Override
                    public void onCompressed(List<File> outs) {
                        // A null or empty list leaves the previous photo and path unchanged.
                        if (outs == null || outs.isEmpty()) {
                            return;
                        }
                        File file = outs.get(0);
                        mSelectedPhoto = file.getAbsolutePath();
                        ImageHelper.loadImage(mIvUploadIdCard, Uri.fromFile(file).toString());
                    }
                });
            } else if (requestCode == REQUEST_CODE_SETTING) {
                // Null if no denial happened in this activity instance; otherwise the dialog is
                // closed on return from settings, whatever the user changed there.
                if (null != mPermissionDialog) {
                    //处理返回的权限情况
                    if (mPermissionDialog.isShowing()) {
                        mPermissionDialog.dismiss();
                    }
                }
            }
        }
    }

    @Override
    public void onGranted(int requestCode, List<String> perms) {
        if (requestCode == REQUEST_CODE_CHOOSE) {
            // Asks for a single image under REQUEST_CODE_CHOOSE, so the result reaches the picker
            // branch of onActivityResult.
            PickerHelper.pickImage(this,1,true,REQUEST_CODE_CHOOSE);
        }
    }

    @Override
    public void onDenied(int requestCode, List<String> perms) {
        super.onDenied(requestCode, perms);
        // The denied permission list is handed to the dialog, and its positive button opens this
        // app's details page in system settings under REQUEST_CODE_SETTING.
        mPermissionDialog = new PermissionDialog(mActivity);
        mPermissionDialog.setOnPositiveClickListener(new PermissionDialog.OnPositiveClickListener() {
            @Override
            public void onPositiveClick() {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                        .setData(Uri.fromParts("package",
                        getPackageName(), null));
                startActivityForResult(intent, REQUEST_CODE_SETTING);
            }
        });
        mPermissionDialog.show(perms);
    }

    /**
     * Acts only when the saved phone is empty. The positive button opens BindPhoneActivity and
     * leaves this screen open; the negative one returns RESULT_OK and finishes. Each call builds a
     * new dialog that replaces mCommonDialog.
     */
    private void showDialog() {
        if (PreferencesUtils.getPhone(mActivity).isEmpty()) {
            mCommonDialog =  new CommonDialog(mActivity);
            mCommonDialog.setTitle("提示")
                    .setMessage("请先绑定手机号")
                    .setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
                        @Override
                        public void onPositiveClick() {//绑定手机号
                            starter().go(BindPhoneActivity.class);
                            mCommonDialog.dismiss();
                        }

                        @Override
                        public void onNegtiveClick() {//取消
                            setResult(Activity.RESULT_OK);
                            finish();
                            mCommonDialog.dismiss();
                        }
                    }).show();
        }
    }
}
