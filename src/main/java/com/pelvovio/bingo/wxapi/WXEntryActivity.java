/*
 * Activity that the WeChat SDK opens with login or share callbacks. onCreate hands the launching
 * intent to the shared API from WXTools, which calls back onReq or onResp. Both callbacks end with
 * finish, so the activity lasts for a single callback.
 */
package com.pelvovio.bingo.wxapi;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import cn.dujc.core.bridge.ActivityStackUtil;
import cn.dujc.core.util.LogUtil;

import com.quaviRo.bingo.common.toast.QToast;
import com.quaviRo.bingo.util.WXTools;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WXTools.getApi().handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq req) {
        LogUtil.d("-----------------------" + req);
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        LogUtil.d("-----------------------" + resp);
        // Error codes other than OK and auth-denied, such as a user cancel, close the activity
        // without a toast.
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            // The transaction prefix tells a login reply from a share reply. On login, the auth
            // code is sent as event 1 with flag 2 to listeners through the activity stack.
            if (!TextUtils.isEmpty(resp.transaction) && resp.transaction.startsWith("AUTH")) {
                QToast.showToast("已允许使用微信登录");
                ActivityStackUtil.getInstance().sendEvent(1, ((SendAuth.Resp) resp).code, (byte) 2);
            } else if (!TextUtils.isEmpty(resp.transaction) && resp.transaction.startsWith("SHARE")) {
                QToast.showToast("分享成功");
            }
        } else if (resp.errCode == BaseResp.ErrCode.ERR_AUTH_DENIED) {
            QToast.showToast("已拒绝使用微信登录");
        }
        finish();
    }
}
