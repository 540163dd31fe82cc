// Stand-in for the cn.dujc base library, written from the app's calls: receiver of a decoded code.
package cn.dujc.zxing.open;

public interface ICaptureResult {
    /** true: scan on at once; false: scanning waits for ZxingFragment.resetScanMode(). */
    boolean handleDecode(String text);
}
