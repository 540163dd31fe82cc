/*
 * Stand-in for JPush's NotificationMessage (the JPush SDK is served by no registry).
 * Written from the app's calls only: the receiver reads the public notificationExtras JSON.
 */
package cn.jpush.android.api;

public class NotificationMessage {

    public String notificationExtras;

    public NotificationMessage(String notificationExtras) {
        this.notificationExtras = notificationExtras;
    }

    @Override
    public String toString() {
        return "NotificationMessage{notificationExtras='" + notificationExtras + "'}";
    }
}
