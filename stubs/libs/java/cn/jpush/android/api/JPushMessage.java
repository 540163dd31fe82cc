/*
 * Stand-in for JPush's JPushMessage (the JPush SDK is served by no registry): the answer to an
 * alias operation, carrying the caller's sequence number, the alias and an error code (0 = done).
 */
package cn.jpush.android.api;

public class JPushMessage {

    private final int mSequence;
    private final String mAlias;
    private final int mErrorCode;

    public JPushMessage(int sequence, String alias, int errorCode) {
        mSequence = sequence;
        mAlias = alias;
        mErrorCode = errorCode;
    }

    public int getSequence() {
        return mSequence;
    }

    public String getAlias() {
        return mAlias;
    }

    public int getErrorCode() {
        return mErrorCode;
    }

    @Override
    public String toString() {
        return "JPushMessage{sequence=" + mSequence + ", alias='" + mAlias + "', errorCode=" + mErrorCode + "}";
    }
}
