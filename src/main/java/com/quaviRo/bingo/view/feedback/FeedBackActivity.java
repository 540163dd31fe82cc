/*
 * Collects a written feedback message and up to five optional images, then sends them to the
 * server. The photo grid is backed by mPhotoList, a list shared with FeedBackAdapter, in which an
 * empty string stands for the "add picture" tile. Tapping that tile requests camera and storage
 * permissions; a grant opens the picker, and the compressed picks are appended before the tile is
 * put back. On submit, the text is checked for length and any images are uploaded first. Their
 * returned URLs are joined and sent with the text, and a success closes the screen.
 */
package com.quaviRo.bingo.view.feedback;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.quaviRo.bingo.common.BaseUpdateActivity;
import com.quaviRo.bingo.common.http.HttpHelper;
import com.quaviRo.bingo.common.http.SingleCallback;
import com.quaviRo.bingo.common.image.PickerHelper;
import com.quaviRo.bingo.common.toast.QToast;
import com.quaviRo.bingo.entity.Result;
import com.quaviRo.bingo.ui.global.ShowImageActivity;
import com.quaviRo.bingo.ui.index.dialog.PermissionDialog;
import com.quaviRo.bingo.util.Constants;
import com.quaviRo.bingo.util.PreferencesUtils;
import com.pelvovio.bingo.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * @function: 意见反馈界面
 */
public class FeedBackActivity extends BaseUpdateActivity
{
    /**
     * Request code for the image picker, matched in onActivityResult. Permission requests use
     * their own code, handled in onGranted and onDenied.
     */
    private static final int REQUEST_CODE_CHOOSE = 1;
    @BindView(R.id.upload_feedback_image_list_gridview)
    GridView mUploadFeedbackImageListGridview;
    @BindView(R.id.commit_feedback_btn)
    Button mCommitFeedbackBtn;
    @BindView(R.id.feedback_edit)
    EditText mFeedbackEdit;
    private FeedBackAdapter feedBackAdapter;

    /**
     * Holds local file paths of the chosen images in pick order, followed by one empty placeholder
     * while fewer than five images are chosen. The adapter receives this same list object, so its
     * deletions change it too.
     */
    private List<String> mPhotoList = new ArrayList<>();
    private PermissionDialog mPermissionDialog;
    /**
     * Upper limit of images. Once the list holds this many paths, no placeholder is added back.
     */
    private static final int IMAGE_COUNT = 5;
    /**
     * Comma-joined image URLs from the last upload.
     */
    private String mImages;

    @Override
    public int getViewId()
    {
        return R.layout.activity_feedback;
    }

    @Override
    public void initBasic(Bundle savedInstanceState)
    {
        setTitle("意见反馈");
        // The grid starts with only the add tile, so a size of 1 means no images.
        mPhotoList.add("");//此处的空字符串用来判断是不是添加图片

        feedBackAdapter = new FeedBackAdapter(mPhotoList);
        mUploadFeedbackImageListGridview.setAdapter(feedBackAdapter);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK || requestCode == Constants.APP_SETTINGS_RC)
        {
            switch (requestCode)
            {
                case REQUEST_CODE_CHOOSE:
                    PickerHelper.getResult(mActivity, data, new PickerHelper.OnCompressedCallback()
                    {
                        @Override
                        public void onCompressed(List<File> photos)
                        {
                            //新添加的图片也替换了那个添加图片的按钮，所以删除空字符串
                            mPhotoList.remove("");

                            // Example: with two images plus the placeholder (size 3) and three new
                            // photos, the placeholder is removed (size 2) and three paths are
                            // appended (size 5). Since 5 is not below IMAGE_COUNT, no placeholder
                            // is re-added and the add tile disappears.
                            for (File file : photos)
                            {
                                mPhotoList.add(file.getAbsolutePath());
                            }
                            //如果上传的图片《 5 就显示
                            if (mPhotoList.size() < IMAGE_COUNT)
                            {
                                mPhotoList.add("");
                            }
                            // The adapter reads this same list, so a refresh is all that is
                            // needed.
                            feedBackAdapter.notifyDataSetChanged();
                        }
                    });
                    break;
                // 7534 is the request code passed in onDenied when opening the app's settings
                // page. Unlike the picker case, it is handled whatever the result code is.
                case Constants.APP_SETTINGS_RC://用户从设置界面返回
                    if (mPermissionDialog != null && mPermissionDialog.isShowing())
                    {
                        mPermissionDialog.dismiss();
                    }
                    break;
            }
        }
    }

    @OnClick(R.id.commit_feedback_btn)
    public void onViewClicked()
    {
        final String content = mFeedbackEdit.getText().toString();
        // Checks run in order, empty text first and then fewer than 10 characters. Each failure
        // shows a toast and sends nothing.
        if (TextUtils.isEmpty(content))
        {
            QToast.showToast("请填写内容");
        }
        else if (content.length() < 10)
        {
            QToast.showToast("反馈内容不能少于10个字");
        }
        else
        {
            // A size above 1 means at least one real image, because with no images the list holds
            // only the placeholder. The list handed to the upload can still contain the trailing
            // empty placeholder.
            if (mPhotoList.size() > 1)
            {
                //上传图片
                HttpHelper.uploadImages(PreferencesUtils.getToken(mActivity), mPhotoList, new HttpHelper.OnUploadFilesCallback()
                {
                    @Override
                    public void onUploaded(List<String> imgUrlList)
                    {
                        StringBuilder sb = new StringBuilder();
                        for (String item : imgUrlList)
                        {
                            if (!TextUtils.isEmpty(item))
                            {
                                // Skips empty URLs and adds a comma only before the second and
                                // later ones, so ["u1", "", "u2"] becomes "u1,u2".
                                if (!TextUtils.isEmpty(sb)) sb.append(',');
                                sb.append(item);
                            }
                        }
                        mImages = sb.toString();
                        // If every returned URL is empty, nothing is sent and the user is asked to
                        // try again later.
                        if (!TextUtils.isEmpty(mImages))
                        {
                            feedback(content, mImages);
                        }
                        else
                        {
                            QToast.showToast("所选图片上传失败，请稍候再试");
                        }
                    }
                });
            }
            else
            {
                // Without images, null is sent as the picture value.
                feedback(content, null);
            }
        }
    }

    @OnItemClick(R.id.upload_feedback_image_list_gridview)
    public void onItemClick(View view, int position)
    {
        String photo = feedBackAdapter.getItem(position);
        // An empty entry is the add tile, so the tap starts the permission request with code 1
        // instead of opening a preview.
        if (TextUtils.isEmpty(photo))
        {
            permissionKeeper().requestPermissionsNormal(1, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        else
        {
            //点击的时候，如果包含空字符串，说明最后一个是占位的图片，所以传的时候要减一
            if (mPhotoList.contains(""))
            {
                // The placeholder is kept last, so dropping the final element leaves only image
                // paths, and position still points at the tapped image. The sublist is copied into
                // a new ArrayList before it is handed over.
                ShowImageActivity.start(mActivity, new ArrayList<>(mPhotoList.subList(0, mPhotoList.size() - 1)), position);
            }
            else
            {
                ShowImageActivity.start(mActivity, new ArrayList<>(mPhotoList.subList(0, mPhotoList.size())), position);
            }
        }
    }

    @Override
    public void onGranted(int requestCode, List<String> perms)
    {
        if (requestCode == 1)
        {
            // Allows only the free slots, counting the placeholder in size. With two images (size
            // 3), the picker allows 5 - 3 + 1 = 3 more.
            PickerHelper.pickImage(this, IMAGE_COUNT - mPhotoList.size() + 1, true, REQUEST_CODE_CHOOSE);
        }
    }

    @Override
    public void onDenied(int requestCode, List<String> perms)
    {
        super.onDenied(requestCode, perms);
        // The dialog is kept in a field so onActivityResult can dismiss it when the user returns
        // from the settings screen.
        mPermissionDialog = new PermissionDialog(mActivity);
        mPermissionDialog.setOnPositiveClickListener(new PermissionDialog.OnPositiveClickListener()
        {
            @Override
            public void onPositiveClick()
            {
                // Opens this app's system details page, where permissions can be granted. The
                // return arrives in onActivityResult under Constants.APP_SETTINGS_RC.
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", getPackageName(), null);
                startActivityForResult(intent.setData(uri), Constants.APP_SETTINGS_RC);
            }
        });
        mPermissionDialog.show(perms);
    }

    private void feedback(String content, String pic)
    {
        // Posts the text and the optional comma-joined URLs with the stored token. Only success is
        // handled here: it shows a thank-you toast and closes the screen.
        HttpHelper.getApi().feedback(PreferencesUtils.getToken(mActivity), content, pic).enqueue(new SingleCallback<Result<String>>()
        {
            @Override
            public void onSuccess(Result<String> result)
            {
                QToast.showToast("感谢反馈");
                finish();
            }
        });
    }
}
