/*
 * Activity that the WeChat SDK opens with a payment result. onCreate passes the intent to the
 * shared API, which calls onResp. The result code is wrapped in an EventPayWechat and sent through
 * the activity stack to the event index carried in the response's extData. A toast then reports
 * success, cancel or failure before the activity finishes.
 */
package com.pelvovio.bingo.wxapi;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import cn.dujc.core.bridge.ActivityStackUtil;

import com.quaviRo.bingo.common.toast.QToast;
import com.quaviRo.bingo.entity.EventPayWechat;
import com.quaviRo.bingo.util.WXTools;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WXTools.getApi().handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(final BaseReq req) {
        Log.d("Tag2", "onPayFinish");
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        Log.d("Tag1", "onPayFinish, errCode = " + resp.errCode);
        // extData is read only from a PayResp. Any other response gives null, so no event is sent.
        Integer index = parseIndex(resp instanceof PayResp ? ((PayResp) resp).extData : null);
        if (index != null) {
            ActivityStackUtil.getInstance().sendEvent(index, new EventPayWechat(resp.errCode), (byte) 3);
        }
        // Code 0 means success and -2 means the user cancelled. Any other code shows the failure
        // toast.
        if (resp.errCode == 0) {
            QToast.showToast("微信支付成功");
        } else if (resp.errCode == -2) {
            QToast.showToast("取消微信支付");
        } else {
            QToast.showToast("微信支付失败");
        }
        finish();
    }

    /**
     * Returns null for empty or non-numeric extData. For example, "7" gives 7 and "abc" gives
     * null, so a bad value never throws.
     */
    private static Integer parseIndex(String extData) {
        if (TextUtils.isEmpty(extData)) {
            return null;
        }
        try {
            return Integer.valueOf(extData);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
