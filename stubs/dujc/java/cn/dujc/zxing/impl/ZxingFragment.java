// Stand-in for the cn.dujc base library, written from the app's calls. The scanner's camera is a device this host
// lacks: the fragment shows a plain viewfinder, opens the stand-in CameraManager while resumed, and decodes with
// zxing core only the frames a camera hands to onPreviewFrame; nothing here makes up a scan.
package cn.dujc.zxing.impl;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import cn.dujc.zxing.camera.CameraManager;
import cn.dujc.zxing.open.ICaptureResult;

public class ZxingFragment extends Fragment {

    private final MultiFormatReader mReader = new MultiFormatReader();
    private ICaptureResult mCaptureResult;
    private boolean mScanning = true;

    public ZxingFragment() {
    }

    public void setCaptureResult(ICaptureResult result) {
        mCaptureResult = result;
    }

    /** Decodes again after a result. */
    public void resetScanMode() {
        mScanning = true;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        root.setBackgroundColor(Color.BLACK);
        int side = (int) (220 * getResources().getDisplayMetrics().density);
        View frame = new View(inflater.getContext());
        frame.setBackgroundColor(0x3300FF00);
        root.addView(frame, new FrameLayout.LayoutParams(side, side, Gravity.CENTER));
        TextView hint = new TextView(inflater.getContext());
        hint.setText("将二维码放入框内");
        hint.setTextColor(Color.WHITE);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        params.topMargin = side / 2 + side / 8;
        root.addView(hint, params);
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        CameraManager.open();
    }

    @Override
    public void onPause() {
        CameraManager.close();
        super.onPause();
    }

    /** A camera preview frame (YUV NV21); a decoded code goes to the capture result while scanning. */
    public void onPreviewFrame(byte[] data, int width, int height) {
        if (!mScanning || mCaptureResult == null || data == null) return;
        Result result;
        try {
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
            result = mReader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (ReaderException e) {
            return;
        } finally {
            mReader.reset();
        }
        mScanning = false;
        if (mCaptureResult.handleDecode(result.getText())) mScanning = true;
    }
}
