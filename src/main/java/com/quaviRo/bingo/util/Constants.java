/*
 * App-wide constants: permission request codes from 10001 to 10007, the settings-screen callback
 * code, a limit on published entries, info-source codes with their display labels, a payment app
 * id, an APK download directory and an image address.
 */
package com.quaviRo.bingo.util;

import android.os.Environment;

import java.io.File;

public class Constants {
    /**
     * 发布信息 数量限制
     */
    public static final int EDIT_LIMIT = 5;

    /**
     * 定位服务权限申请
     */
    public static final int REQUEST_PERMISSION_CODE_LOCATION = 10001;

    /**
     * SD卡读写权限申请
     */
    public static final int REQUEST_PERMISSION_CODE_EXTERNAL_STORAGE = 10002;

    /**
     * 获取网络状态权限申请
     */
    public static final int REQUEST_PERMISSION_CODE_NETWORK = 10003;

    /**
     * 拍照权限申请
     */
    public static final int REQUEST_PERMISSION_CODE_CAMERA = 10004;

    /**
     * 拨打电话
     */
    public static final int REQUEST_PERMISSION_CALL_PHONE = 10005;

    //发布信息来源定值
    public interface InfoSource{
        /**
         * Source codes are sent as strings; the _STR pair holds the matching display labels for
         * domestic and overseas.
         */
        String INFO_SOURCE_INLAND = "1";         //来源国内
        String INFO_SOURCE_INTERNATIONAL = "2";  //来源海外
        String INFO_SOURCE_INLAND_STR = "国内";
        String INFO_SOURCE_INTERNATIONAL_STR = "海外";
    }

    /**
     * 请求录制的图片和视频权限
     */
    public static final int REQUEST_PERMISSION_QR_CODE_EXTERNAL_STORAGE = 10006;

    /**
     * 商户咨询拨打电话
     */
    public static final int REQUEST_PERMISSION_CALL_PHONE_CONSULT = 10007;

    /**
     * 跳转到系统设置权限的跳转回调
     */
    public static final int APP_SETTINGS_RC = 7534;

    /**
     * 微信支付APPID
     */
    public static final String APP_ID = "YOUR_WECHAT_APP_ID"; // 填应用AppId

    /**
     * 下载APK临时路径
     */
    public static final String APK_PATH = Environment.getExternalStorageDirectory() + File.separator + "bingo_path";

    public static final String TMP_IMAGE = "http://b.hiphotos.baidu.com/image/h%3D300/sign=92afee66fd36afc3110c39658318eb85/908fa0ec08fa513db777cf78376d55fbb3fbd9b3.jpg";

}
