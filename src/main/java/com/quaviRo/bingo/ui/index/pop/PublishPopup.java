/*
 * Popup with three publish entries. The ticket and info entries go through checkAuthType, which
 * opens the matching publish screen. The activity entry opens the collect-word page directly.
 * Every entry dismisses the popup right after starting its screen. A confirmation dialog helper is
 * also kept here; it routes to phone binding or to the user center depending on an operate code.
 */
package com.quaviRo.bingo.ui.index.pop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.dujc.core.ui.BasePopupWindow;

import com.quaviRo.bingo.util.CommonDialog;
import com.quaviRo.bingo.view.BindPhoneActivity;
import com.quaviRo.bingo.view.UserCenterActivity;
import com.quaviRo.bingo.view.collectword.page.CollectWordPageActivity;
import com.quaviRo.bingo.view.publish.PublishActivity;
import com.quaviRo.bingo.view.publish.PublishTicketActivity;
import com.pelvovio.bingo.R;

/**
 * 发布弹出框
 */
public class PublishPopup extends BasePopupWindow {

    /**
     * Kept as a field so the dialog's own button callbacks can dismiss it; each showDialog call
     * replaces it with a new dialog.
     */
    private CommonDialog mCommonDialog;
    private int mAuthType;

    public PublishPopup(Context context) {
        super(context);
    }

    @Override
    public void initBasic(Bundle savedInstanceState) {


        findViewById(R.id.tv_publish_ticket).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 2 is not 1, so checkAuthType sends this entry to PublishTicketActivity.
                checkAuthType(2);
            }
        });
        findViewById(R.id.tv_publish_info).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 1 is the only value that selects PublishActivity.
                checkAuthType(1);
            }
        });
        findViewById(R.id.tv_publish_activity).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext, CollectWordPageActivity.class));
                dismiss();
            }
        });
    }


    /**
     * 按类型打开发布页面：1 为发布信息，其他为发布票证
     */
    private void checkAuthType(int authType) {
        // Only 1 is special here; any other value, for example 2 or 0, opens the ticket screen.
        if (authType == 1) {
            mContext.startActivity(new Intent(mContext, PublishActivity.class));
        } else {
            mContext.startActivity(new Intent(mContext, PublishTicketActivity.class));
        }
        // Runs on both branches, so the popup closes whichever publish screen was opened.
        dismiss();
    }

    /**
     * 对话框
     */
    private void showDialog(String title, String message, final int operate) {
        mCommonDialog = new CommonDialog(mContext);
        mCommonDialog.setCanceledOnTouchOutside(false);
        mCommonDialog.setTitle(title).setMessage(message).setCancelOnTouchOutside(false).setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
            @Override
            public void onPositiveClick() {
                // operate 3 opens phone binding, and 1 or 2 open the user center; any other value
                // only closes the dialog.
                if (operate == 3) {
                    mContext.startActivity(new Intent(mContext, BindPhoneActivity.class));
                } else if (operate == 2 || operate == 1) {
                    mContext.startActivity(new Intent(mContext, UserCenterActivity.class));
                }
                mCommonDialog.dismiss();
            }

            @Override
            public void onNegtiveClick() {
                mCommonDialog.dismiss();
            }
        }).show();
    }

    @Override
    public int getViewId() {
        return R.layout.pop_publish;
    }
}
