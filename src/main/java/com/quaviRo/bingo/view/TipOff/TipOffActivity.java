/*
 * Collects a report against the item whose id arrives in the ri_id extra: a real name, a reason,
 * up to five photos and a verification code sent to the stored phone, then submits them through
 * the tipoff API. The photo list is shared with the grid adapter and holds file paths plus an
 * empty-string placeholder tile, which is kept last while fewer than five photos are chosen.
 * Tapping the placeholder requests camera and storage permissions; onGranted opens the picker and
 * onActivityResult adds the compressed files to the list, while a denial offers the app settings
 * screen. On commit the fields are validated, then any photos are uploaded first and their
 * returned addresses joined before tipOff sends the report.
 */
package com.quaviRo.bingo.view.TipOff;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.quaviRo.bingo.common.BaseUpdateActivity;
import com.quaviRo.bingo.common.http.HttpHelper;
import com.quaviRo.bingo.common.http.SingleCallback;
import com.quaviRo.bingo.common.image.PickerHelper;
import com.quaviRo.bingo.common.toast.Loading;
import com.quaviRo.bingo.common.toast.QToast;
import com.quaviRo.bingo.entity.Result;
import com.quaviRo.bingo.ui.global.ShowImageActivity;
import com.quaviRo.bingo.ui.index.dialog.PermissionDialog;
import com.quaviRo.bingo.util.Constants;
import com.quaviRo.bingo.util.CountdownTextView;
import com.quaviRo.bingo.util.LimitInputTextWatcher;
import com.quaviRo.bingo.util.PreferencesUtils;
import com.pelvovio.bingo.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class TipOffActivity extends BaseUpdateActivity {

    /**
     * Intent extra key; initBasic reads its value with a String cast and sends it as the riId of
     * the report.
     */
    public static final String EXTRA_RI_ID = "ri_id";
    /**
     * Maximum number of photos; once the list holds this many paths, the placeholder tile is not
     * re-added.
     */
    private static final int IMAGE_COUNT = 5;
    /**
     * Request code for the image picker, matched in onActivityResult. It shares the value 2 with
     * the permission request, but the two arrive through different callbacks.
     */
    private static final int REQUEST_CODE_CHOOSE = 2;

    @BindView(R.id.edit_real_name)
    EditText mEditRealName;
    @BindView(R.id.edit_tip_context)
    EditText mEditTipContext;
    @BindView(R.id.gridview_upload_tip_image_list)
    GridView mGridviewUploadTipImageList;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.tv_get_verification_code)
    CountdownTextView mTvGetVerificationCode;
    @BindView(R.id.edit_verification_code)
    EditText mEditVerificationCode;
    private TipOffAdapter mTipOffAdapter;
    /**
     * Paths of chosen photos plus at most one empty-string placeholder. The adapter gets this same
     * list and its delete action edits it directly, so both sides must keep the placeholder last.
     */
    private final ArrayList<String> mPhotoList = new ArrayList<>();
    private String mRiId;
    private PermissionDialog mPermissionDialog;
    /**
     * Comma-joined addresses from the last upload; assigned only in uploadAndReport.
     */
    private String mImages;

    @Override
    public int getViewId() {
        return R.layout.activity_tip_off;
    }

    @Override
    public void initBasic(Bundle savedInstanceState) {
        setTitle("举报");
        mRiId = (String) extras().get(EXTRA_RI_ID);

        // Seeds the placeholder before the adapter is built, so the grid opens with just the add
        // tile.
        mPhotoList.add("");
        mTipOffAdapter = new TipOffAdapter(mPhotoList);
        mGridviewUploadTipImageList.setAdapter(mTipOffAdapter);

        mEditRealName.addTextChangedListener(new LimitInputTextWatcher(mEditRealName));

        loadData();
    }

    @OnClick({R.id.tv_get_verification_code, R.id.btn_commit_tip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_get_verification_code:
                // The countdown starts only from onSuccess, so the button stays usable when the
                // request does not succeed.
                HttpHelper.getApi().captchaCode(PreferencesUtils.getToken(mActivity),
                        PreferencesUtils.getPhone(mActivity),
                        8)
                        .enqueue(new SingleCallback<Result<String>>() {
                            @Override
                            public void onSuccess(Result<String> result) {
                                mTvGetVerificationCode.start();
                            }
                        });
                break;
            case R.id.btn_commit_tip:
                String realName = mEditRealName.getText().toString();
                if (TextUtils.isEmpty(realName)) {
                    QToast.showToast("真实姓名不能为空");
                    return;
                }
                String tipContext = mEditTipContext.getText().toString();
                if (TextUtils.isEmpty(tipContext)) {
                    QToast.showToast("举报理由不能为空");
                    return;
                } else if (tipContext.length() < 10) {
                    QToast.showToast("举报理由输入有误，10-200字内");
                    return;
                }
                String verificationCode = mEditVerificationCode.getText().toString();
                if (TextUtils.isEmpty(verificationCode)) {
                    QToast.showToast("请填写验证码");
                    return;
                }
                // A size of 1 means only the placeholder is present, because it is re-added
                // whenever fewer than five photos remain. In that case the report goes out without
                // an upload and with whatever mImages currently holds.
                if (mPhotoList.size() == 1) {
                    tipOff(realName, tipContext, mImages, verificationCode, mRiId);
                } else {
                    uploadAndReport(realName, tipContext, mImages, verificationCode, mRiId);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
            PickerHelper.getResult(mActivity, data, new PickerHelper.OnCompressedCallback() {
                @Override
                public void onCompressed(List<File> fileList) {
                    // The placeholder is removed first so new paths land before it, then re-added
                    // only while below the limit. For example, 3 photos plus the placeholder with
                    // 2 picked gives 5 photos and no placeholder.
                    mPhotoList.remove("");
                    for (File file : fileList) {
                        mPhotoList.add(file.getAbsolutePath());
                    }
                    if (mPhotoList.size() < IMAGE_COUNT) {
                        mPhotoList.add("");
                    }
                    mTipOffAdapter.notifyDataSetChanged();
                }
            });

        } else if (requestCode == Constants.APP_SETTINGS_RC) {
            if (mPermissionDialog != null && mPermissionDialog.isShowing()) {
                mPermissionDialog.dismiss();
            }
        }
    }

    @OnItemClick(R.id.gridview_upload_tip_image_list)
    public void onItemClick(View view, int position) {
        // An empty item is the placeholder tile; tapping it starts the permission request whose
        // code 2 is checked in onGranted.
        if (TextUtils.isEmpty(mTipOffAdapter.getItem(position))) {
            permissionKeeper().requestPermissionsNormal(2,
                    Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission
                            .WRITE_EXTERNAL_STORAGE);
        } else if (mPhotoList.contains("")) {
            // The placeholder is last, so dropping the final element passes only real paths while
            // the photo positions stay the same.
            ShowImageActivity.start(mActivity, new ArrayList<>(mPhotoList.subList(0, mPhotoList.size() - 1))
                    , position);
        } else {
            ShowImageActivity.start(mActivity, mPhotoList, position);
        }
    }

    @Override
    public void onGranted(int requestCode, List<String> perms) {
        if (requestCode == 2) {
            // Reached only after tapping the placeholder, so the placeholder counts in the size,
            // hence the +1. With 2 photos plus the placeholder (size 3), the picker allows 5 - 3 +
            // 1 = 3 more.
            PickerHelper.pickImage(this, (IMAGE_COUNT - mPhotoList.size() + 1), true,
                    REQUEST_CODE_CHOOSE);
        }
    }

    @Override
    public void onDenied(int requestCode, List<String> deniedPerms) {
        // A new dialog is built on every denial. Its positive button opens this app's details page
        // in system settings with APP_SETTINGS_RC, so onActivityResult can dismiss the dialog on
        // return.
        mPermissionDialog = new PermissionDialog(mActivity);
        mPermissionDialog.setOnPositiveClickListener(new PermissionDialog
                .OnPositiveClickListener() {
            @Override
            public void onPositiveClick() {
                Intent i = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                i.setData(Uri.fromParts("package", getPackageName(), null));
                startActivityForResult(i, Constants.APP_SETTINGS_RC);
            }
        });
        mPermissionDialog.show(deniedPerms);
    }


    private void loadData() {
        // The label uses getMixPhone, while the code request in onViewClicked sends getPhone.
        mTvPhone.setText(PreferencesUtils.getMixPhone(mActivity));
    }

    private void tipOff(String realName, String tipContext, String images, String verificationCode, String riId) {
        // Only on success does it thank the user and finish the screen.
        HttpHelper.getApi().tipoff(PreferencesUtils.getToken(mActivity), riId, realName, tipContext, images,
                verificationCode).enqueue(new SingleCallback<Result<String>>() {
            @Override
            public void onSuccess(Result<String> result) {
                QToast.showToast("感谢举报");
                finish();
            }
        });
    }

    /**
     * Uploads every entry of mPhotoList, including the placeholder when present, and builds
     * mImages from the returned list.
     */
    private void uploadAndReport(String realName, String tipContext, String images, String verificationCode, String riId) {
        Loading.show(mActivity);
        HttpHelper.uploadImages(PreferencesUtils.getToken(mActivity), mPhotoList, new HttpHelper
                .OnUploadFilesCallback() {
            @Override
            public void onUploaded(List<String> imageList) {
                // Empty entries are skipped and commas go only between kept ones: ["a", "", "b"]
                // becomes "a,b".
                StringBuilder builder = new StringBuilder();
                for (String image : imageList) {
                    if (!TextUtils.isEmpty(image)) {
                        if (!TextUtils.isEmpty(builder)) {
                            builder.append(',');
                        }
                        builder.append(image);
                    }
                }
                mImages = builder.toString();
                // If no usable address came back, the report is not sent and the user is told to
                // retry.
                if (!TextUtils.isEmpty(mImages)) {
                    tipOff(realName, tipContext, mImages, verificationCode, mRiId);
                } else {
                    QToast.showToast("所选图片上传失败，请稍候再试");
                }
                // Hidden in both branches once the upload result is handled.
                Loading.hide(mActivity);
            }
        });
    }
}
