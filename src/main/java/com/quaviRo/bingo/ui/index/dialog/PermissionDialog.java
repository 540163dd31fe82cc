/*
 * A confirmation dialog about missing permissions that cannot be cancelled by the back key or an
 * outside touch, so only its two buttons close it. show(List) turns permission names into a
 * Chinese message, shows the dialog and applies the message and button mode to the bound views
 * through initView. The positive button dismisses and then calls the registered
 * OnPositiveClickListener; the negative button only dismisses.
 */
package com.quaviRo.bingo.ui.index.dialog;

import android.Manifest;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dujc.core.ui.BaseDialog;

import com.pelvovio.bingo.R;

import java.util.List;

public class PermissionDialog extends BaseDialog {
    public interface OnPositiveClickListener {
        void onPositiveClick();
    }

    private interface OnCancelClickListener {
        void onCancelClick();
    }

    @BindView(cn.dujc.core.R.id.message)
    TextView mMessage;
    @BindView(R.id.column_line)
    View mColumnLine;
    @BindView(R.id.positive)
    Button mPositive;
    @BindView(R.id.negtive)
    Button mNegtive;

    /**
     * The argument is ignored, so no caller, initBasic included, can make the dialog close on an
     * outside touch.
     */
    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        //固定为不可取消
        super.setCanceledOnTouchOutside(false);
    }

    /**
     * The same rule applies to the back key: false is passed whatever flag is.
     */
    @Override
    public void setCancelable(boolean flag) {
        //固定为不可取消
        super.setCancelable(false);
    }

    /**
     * 是否隐藏取消
     */
    public PermissionDialog setSingleBtn(boolean singleBtn) {
        isSingleBtn = singleBtn;
        return this;
    }

    /**
     * Read only in initView, which hides the negative button when this is true; nothing sets the
     * button visible again.
     */
    private boolean isSingleBtn;

    public String getMessage() {
        return message;
    }

    public PermissionDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    /**
     * Copied to mMessage by initView only when it is non-empty, so a null or empty message leaves
     * the layout's own text in place.
     */
    private String message;
    private OnPositiveClickListener mOnPositiveClickListener;
    private OnCancelClickListener mOnCancelClickListener;

    public void setOnPositiveClickListener(OnPositiveClickListener onPositiveClickListener) {
        mOnPositiveClickListener = onPositiveClickListener;
    }

    public void setOnCancelClickListener(OnCancelClickListener onCancelClickListener) {
        mOnCancelClickListener = onCancelClickListener;
    }

    public PermissionDialog(Context context) {
        super(context);
    }

    @Override
    public void initBasic(Bundle savedInstanceState) {
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        initView();
    }


    @Override
    public int getViewId() {
        return R.layout.dialog_permission;
    }

    @OnClick({R.id.negtive, R.id.positive})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.negtive:
                dismiss();
                break;
            // The dialog is dismissed before the listener runs; when no listener is set the tap
            // only dismisses.
            case R.id.positive:
                dismiss();
                if (mOnPositiveClickListener != null) {
                    mOnPositiveClickListener.onPositiveClick();
                }
                break;
        }
    }

    private void initView() {
        if (!TextUtils.isEmpty(message)) {
            mMessage.setText(message);

        }
        if (isSingleBtn) {
            mNegtive.setVisibility(View.GONE);

        }

    }

    /**
     * Each recognized permission appends its own phrase in list order, unknown entries add
     * nothing, and duplicates repeat their phrase. For example, CAMERA then CALL_PHONE gives
     * 缺少以下权限：拍摄照片和录制视频;直接拨打电话;将影响使用，是否前往设置, and an empty list gives only the prefix and the
     * suffix.
     */
    public void show(List<String> list) {
        String mes = "缺少以下权限：";
        for (String s : list) {
            if (Manifest.permission.ACCESS_FINE_LOCATION.equals(s)) {
                mes += "获取设备的定位信息;";
            } else if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(s)) {
                mes += "读写设备上的照片及文件;";
            } else if (Manifest.permission.READ_PHONE_STATE.equals(s)) {
                mes += "获取手机号及通话状态;";
            } else if (Manifest.permission.CAMERA.equals(s)) {
                mes += "拍摄照片和录制视频;";
            } else if (Manifest.permission.CALL_PHONE.equals(s)) {
                mes += "直接拨打电话;";
            } else if (Manifest.permission.READ_EXTERNAL_STORAGE.equals(s)) {
                mes += "读取外部存储;";
            }
        }
        setMessage(mes + "将影响使用，是否前往设置");
        show();
        // initView runs again after show() so the new message reaches mMessage even if initBasic
        // does not run again on this show.
        initView();

    }
}
