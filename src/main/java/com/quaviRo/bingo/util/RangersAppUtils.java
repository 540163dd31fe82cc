/*
 * Initialises two analytics SDKs and reports named app events to them. initRangers must run first:
 * it starts AppLog with RANGER_APP_ID and then MobclickAgent through initUApp. Most public methods
 * pass a fixed event id, title key and title to customEvent, which sends the one pair as JSON to
 * AppLog and then as a map to MobclickAgent. Register, payment and WeChat login instead use
 * GameReportHelper's predefined events and send the custom event only to MobclickAgent through
 * customUEvent.
 */
package com.quaviRo.bingo.util;

import android.content.Context;
import android.util.Log;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.GameReportHelper;
import com.bytedance.applog.InitConfig;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.statistics.common.DeviceConfig;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RangersAppUtils {
    private static String RANGER_APP_ID = "YOUR_RANGERS_APP_ID";
    private final static String RANGER_APP_NAME = "bingoufabu";

    private static final String U_APP_KEY = "YOUR_UMENG_APP_KEY";


    /**
     * Returns a two-element array of device id and MAC; both entries stay null when the context is
     * null or a lookup throws, and the pair is written to the debug log.
     */
    public static String[] getTestDeviceInfo(Context context) {
        String[] deviceInfo = new String[2];
        if (context != null) {
            try {
                deviceInfo[0] = DeviceConfig.getDeviceIdForGeneral(context);
                deviceInfo[1] = DeviceConfig.getMac(context);
            } catch (Exception e) {
            }
        }
        Log.d("getTestDeviceInfo", "getTestDeviceInfo: " + deviceInfo[0] + ";;;" + deviceInfo[1]);
        return deviceInfo;
    }

    /**
     * Runs only from initRangers, after AppLog.init; logging is turned off, no push secret is
     * given, page views are collected automatically and process events are enabled.
     */
    private static void initUApp(Context context) {
        // The returned array is discarded; the call only logs the device id and MAC.
        getTestDeviceInfo(context);
        UMConfigure.setLogEnabled(false);
        UMConfigure.init(context, U_APP_KEY, "bingo", UMConfigure.DEVICE_TYPE_PHONE, null);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        UMConfigure.setProcessEvent(true);
    }

    public static void initRangers(Context context) {
        InitConfig config = new InitConfig(RANGER_APP_ID, "bingo");
        config.setUriConfig(0);
        AppLog.setEnableLog(false);
        config.setEnablePlay(true);


        AppLog.init(context, config);
        initUApp(context);
    }

    public static void rangerRegister(Context context) {
        GameReportHelper.onEventRegister("register", true);
        String titleKey = "register_title";
        String title = "手机注册";
        customUEvent(context, "register_click", titleKey, title);
    }

    public static void rangerPay(Context context, String contentType, String contentName, String contentId, String paymentChannel, boolean success, int amount, boolean isVip) {
        // Reports one item in "¥" with the amount passed through unchanged; failed purchases are
        // still sent here.
        GameReportHelper.onEventPurchase(contentType, contentName, contentId, 1, paymentChannel, "¥", success, amount);
        // Only successful purchases produce a MobclickAgent event, and isVip chooses between
        // vip_click and charge_click.
        if (success) {
            if (isVip) {
                String titleKey = "vip_title";
                String title = "开通会员";
                customUEvent(context, "vip_click", titleKey, title);
            } else {
                String titleKey = "charge_title";
                String title = "充值";
                customUEvent(context, "charge_click", titleKey, title);
            }
        }
    }

    public static void rangerWeChatAuth(Context context) {
        GameReportHelper.onEventAccessAccount("wechat", true);
        String titleKey = "login_title";
        String title = "微信登录";
        customUEvent(context, "login_click", titleKey, title);
    }

    public static void certification(Context context) {
        customEvent(context, "renzheng_clicks", "renzheng_title", "认证");
    }

    public static void publishEvent(Context context) {
        customEvent(context, "fabu_clicks", "fabu_title", "发布");
    }

    public static void orderEvent(Context context) {
        customEvent(context, "renwujiedan_clicks", "renwujiedan_title", "任务接单");
    }

    public static void demandSupplyEvent(Context context) {
        customEvent(context, "quanqiuwuzi_clicks", "quanqiuwuzi_title", "全球物资");
    }

    /**
     * Joins both parts after the fixed prefix, e.g. title1 "A" and title2 "B" give "全球物资-A-B"; the
     * one-argument overload below gives "全球物资-B".
     */
    public static void demandSupplyEvent(Context context, String title1, String title2) {
        customEvent(context, "quanqiuwuzi_clicks", "quanqiuwuzi_title", "全球物资-" + title1 + "-" + title2);
    }

    public static void demandSupplyEvent(Context context, String title2) {
        customEvent(context, "quanqiuwuzi_clicks", "quanqiuwuzi_title", "全球物资-" + title2);
    }

    public static void demandSupplyAboardEvent(Context context) {
        customEvent(context, "quanqiuwuzi_clicks", "quanqiuwuzi_title", "全球物资-海外");
    }

    public static void demandSupplyAboard_SupplyEvent(Context context) {
        customEvent(context, "quanqiuwuzi_clicks", "quanqiuwuzi_title", "全球物资-海外-供应方");
    }

    public static void demandSupplyAboard_DemandEvent(Context context) {
        customEvent(context, "quanqiuwuzi_clicks", "quanqiuwuzi_title", "全球物资-海外-需求方");
    }

    public static void demandSupplyInlandEvent(Context context) {
        customEvent(context, "quanqiuwuzi_clicks", "quanqiuwuzi_title", "全球物资-国内");
    }

    public static void demandSupplyInland_SupplyEvent(Context context) {
        customEvent(context, "quanqiuwuzi_clicks", "quanqiuwuzi_title", "全球物资-国内-供应方");
    }

    public static void demandSupplyInland_DemandEvent(Context context) {
        customEvent(context, "quanqiuwuzi_clicks", "quanqiuwuzi_title", "全球物资-国内-需求方");
    }

    public static void shouye_tuijianEvent(Context context) {
        shouyeEvent(context, "首页-推荐");
    }

    public static void shouye_huodongEvent(Context context) {
        shouyeEvent(context, "首页-活动");
    }

    public static void shouye_xuqiuEvent(Context context) {
        shouyeEvent(context, "首页-需求");
    }

    public static void shouye_fenxiangEvent(Context context) {
        shouyeEvent(context, "首页-分享");
    }

    public static void shouye_lingquanEvent(Context context) {
        shouyeEvent(context, "首页-领券");
    }

    /**
     * Shared by the five home-page methods above, which all report under shouye_clicks and differ
     * only in title.
     */
    public static void shouyeEvent(Context context, String title) {
        customEvent(context, "shouye_clicks", "shouye_title", title);
    }

    public static void personalEvent(Context context) {
        customEvent(context, "gerenzhongxin_clicks", "gerenzhongxin_title", "个人中心");
    }

    public static void searchEvent(Context context) {
        customEvent(context, "sousuo_clicks", "sousuo_title", "搜索");
    }

    public static void publishInformationEvent(Context context) {
        customEvent(context, "woyaofabu_clicks", "woyaofabu_title", "我要发布");
    }

    public static void publishTicketEvent(Context context) {
        customEvent(context, "fabuquan_clicks", "fabuquan_title", "发布券");
    }

    public static void shareWebEvent(Context context) {
        customEvent(context, "fenxiangtu_clicks", "fenxiangtu_title", "分享穿透图");
    }

    /**
     * If put fails, the stack trace is printed and the event is still sent to AppLog with an empty
     * object.
     */
    private static void customEvent(Context context, String eventId, String titleKey, String title) {
        JSONObject params = new JSONObject();
        try {
            params.put(titleKey, title);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppLog.onEventV3(eventId, params);

        // Both SDKs receive the same event id and the same title pair, so their counts can be
        // compared.
        customUEvent(context, eventId, titleKey, title);
    }

    /**
     * Builds a fresh one-entry map for each call, sent under the given context.
     */
    private static void customUEvent(Context context, String eventId, String titleKey, String title) {
        Map<String, Object> params = new HashMap<>();
        params.put(titleKey, title);
        MobclickAgent.onEventObject(context, eventId, params);
    }
}
