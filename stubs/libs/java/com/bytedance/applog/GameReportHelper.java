/*
 * Stand-in for ByteDance AppLog's GameReportHelper (the AppLog SDK is served by no registry).
 * Plain analytics stand-in: the predefined events are logged through AppLog and sent nowhere.
 */
package com.bytedance.applog;

public class GameReportHelper {

    private GameReportHelper() {
    }

    public static void onEventRegister(String method, boolean success) {
        AppLog.log("register " + method + " " + success);
    }

    public static void onEventPurchase(String contentType, String contentName, String contentId, int contentNumber,
                                       String paymentChannel, String currency, boolean success, int currencyAmount) {
        AppLog.log("purchase " + contentType + " " + contentName + " " + contentId + " x" + contentNumber + " "
                + paymentChannel + " " + currency + currencyAmount + " " + success);
    }

    public static void onEventAccessAccount(String type, boolean success) {
        AppLog.log("access account " + type + " " + success);
    }
}
