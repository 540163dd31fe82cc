/*
 * Stand-in for JPush's CustomMessage (the JPush SDK is served by no registry).
 * The app only logs it, so it holds the message text and extras and prints them.
 */
package cn.jpush.android.api;

public class CustomMessage {

    public String message;
    public String extra;

    public CustomMessage(String message, String extra) {
        this.message = message;
        this.extra = extra;
    }

    @Override
    public String toString() {
        return "CustomMessage{message='" + message + "', extra='" + extra + "'}";
    }
}
