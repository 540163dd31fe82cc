// Stand-in for the cn.dujc base library, written from the app's calls. The camera is a device this host lacks:
// a plain stand-in that is "open" while a ZxingFragment is resumed and keeps the torch state.
package cn.dujc.zxing.camera;

public class CameraManager {

    private static CameraManager sOpened;

    private boolean mTorch;

    private CameraManager() {
    }

    /** The open camera, or null. */
    public static CameraManager get() {
        return sOpened;
    }

    public static synchronized CameraManager open() {
        if (sOpened == null) sOpened = new CameraManager();
        return sOpened;
    }

    public static synchronized void close() {
        if (sOpened != null) sOpened.mTorch = false;
        sOpened = null;
    }

    public void flashLight(boolean on) {
        mTorch = on;
    }
}
