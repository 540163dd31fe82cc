/*
 * Wraps the WeChat Open SDK behind static calls on one shared instance. init creates and registers
 * the IWXAPI, and pay, login and the share methods each build a request object and hand it to
 * sendReq. The api is kept in the mAuthApi field of the private TOOLS singleton, so init must run
 * before any other call. Until then getApi returns null and sendReq throws a NullPointerException.
 * Both web-share entry points go through shareWeb and differ only in the scene they pass.
 */
package com.quaviRo.bingo.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import cn.dujc.core.util.BitmapUtil;

import com.quaviRo.bingo.common.toast.QToast;
import com.quaviRo.bingo.entity.PayEntity;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXTools {

    /**
     * appid
     */
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";

    public static final String ORIGIN_ID = "YOUR_MINI_PROGRAM_ORIGIN_ID";

    /**
     * 授权唯一值
     */
    public static final String TRANSACTION_AUTH = "AUTH";

    /**
     * 分享唯一值
     */
    public static final String TRANSACTION_SHARE = "SHARE";

    /**
     * Single holder of the api; every static method reads mAuthApi through it.
     */
    private static final WXTools TOOLS = new WXTools();
    /**
     * 微信授权的api
     */
    public IWXAPI mAuthApi;


    public static void init(Context context) {
        // The application context is used instead of whatever context the caller passed, and the
        // final true asks the SDK to check the app signature.
        TOOLS.mAuthApi = WXAPIFactory.createWXAPI(context.getApplicationContext(), APP_ID, true);
        TOOLS.mAuthApi.registerApp(APP_ID);
    }

    public static IWXAPI getApi() {
        return TOOLS.mAuthApi;
    }

    /**
     * 微信支付
     */
    public static void pay(PayEntity data, String orderId) {
        // A null entity stops here with a toast, and no request is sent.
        if (data == null) {
            QToast.showToast("支付信息有误");
            return;
        }
        PayReq req = new PayReq();
        req.appId = data.getAppid();
        req.partnerId = data.getPartnerid();
        req.prepayId = data.getPrepayid();
        req.packageValue = data.getPackageX();
        req.nonceStr = data.getNoncestr();
        req.timeStamp = data.getTimestamp();
        // The order id travels in extData; it is the only field not copied from the PayEntity.
        req.extData = orderId;
        req.sign = data.getSign();
        sendReq(req);
    }

    public static boolean sendReq(BaseReq req) {
        return TOOLS.mAuthApi.sendReq(req);
    }

    /**
     * 微信授权登陆的请求
     */
    public static void login() {
        //授权
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        // The AUTH prefix keeps auth transactions apart from SHARE ones, and the millisecond
        // suffix makes requests made in different milliseconds distinct.
        req.transaction = TRANSACTION_AUTH + System.currentTimeMillis();
        sendReq(req);
    }

    public static void shareMiniProgram( String title, String description, Bitmap image,String path,String pageUrl){
        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        miniProgramObj.path = path;//小程序的页面路径
        miniProgramObj.userName = ORIGIN_ID;//小程序的原始id
        miniProgramObj.miniprogramType = 0;//0：正式版
        miniProgramObj.webpageUrl = pageUrl;//无法打开小程序时展示的网页
        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        // A null image just leaves the message without a thumbnail; otherwise the image is shrunk
        // with 127, where shareWeb passes 31.
        if (image != null) {
            msg.setThumbImage(BitmapUtil.shrinkImage(image, 127, false));
        }
        msg.title = title;
        msg.description = description;


        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = TRANSACTION_SHARE + System.currentTimeMillis();
        req.message = msg;
        req.scene = 0;//分享到聊天界面
        // This is the only share path that keeps and logs the result of sendReq.
        boolean send = sendReq(req);
        Log.d("TAG", "shareMiniProgram: "+send);
    }

    public static void shareWeb(String title, String description, Bitmap image, String webpageUrl, int wxSceneSession) {
        WXWebpageObject ww = new WXWebpageObject();
        ww.webpageUrl = webpageUrl;
        WXMediaMessage msg = new WXMediaMessage(ww);
        if (image != null) {
            msg.setThumbImage(BitmapUtil.shrinkImage(image, 31, false));
        }
        msg.title = title;
        msg.description = description;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = TRANSACTION_SHARE + System.currentTimeMillis();
        req.message = msg;
        // The scene comes from the caller: WXSceneTimeline from shareWebToFriendCircle or
        // WXSceneSession from shareWebToSession.
        req.scene = wxSceneSession;
        sendReq(req);
    }

    /**
     * 分享网页至微信朋友圈
     * 网页分享
     */
    public static void shareWebToFriendCircle(String title, String description, Bitmap image, String webpageUrl) {
        // 判断微信版本是否支持分享到朋友圈
        int wxSdkVersion = getApi().getWXAppSupportAPI();
        // getWXAppSupportAPI reports the API level of the installed WeChat. Only values at or
        // above this constant go on to share; anything lower shows a toast and sends nothing.
        if (wxSdkVersion >= 0x21020001) {
            shareWeb(title, description, image, webpageUrl, SendMessageToWX.Req.WXSceneTimeline);
        } else {
            QToast.showToast("不支持分享至朋友圈");
        }
    }

    /**
     * 分享网页至微信好友
     * 网页分享
     */
    public static void shareWebToSession(String title, String description, Bitmap image, String webpageUrl) {
        shareWeb(title, description, image, webpageUrl, SendMessageToWX.Req.WXSceneSession);
    }
}
