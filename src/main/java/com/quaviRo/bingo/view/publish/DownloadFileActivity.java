/*
 * Downloads an attachment from the URL passed in the launch intent into the app's cache directory
 * and shows it in an embedded TbsReaderView. On setup, a file of the same name already in the
 * cache opens at once; otherwise the download button shows a progress dialog that back presses
 * cannot close and starts a worker thread. The worker streams bytes into the cache file and
 * updates the shared progress field, posting DOWN_UPDATE messages and a DOWN_OVER message at end
 * of stream. The main-thread handler turns DOWN_OVER into closing the dialog and calling openFile.
 * The shared interceptFlag, set by the Cancel button and by onDestroy, stops the copy loop and
 * stops the file from opening.
 */
package com.quaviRo.bingo.view.publish;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dujc.core.ui.BaseActivity;

import com.tencent.smtt.sdk.TbsReaderView;
import com.pelvovio.bingo.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * 附件 下载预览
 */
public class DownloadFileActivity extends BaseActivity {
    /**
     * Intent extra keys; startThisActivity writes both and initBasic reads them back.
     */
    public static final String EXTRA_URL = "EXTRA_URL";
    public static final String EXTRA_NAME = "EXTRA_NAME";

    @BindView(R.id.iv_file_type)
    ImageView mIvFileType;
    @BindView(R.id.tv_file_name)
    TextView mTvFileName;
    @BindView(R.id.relative_readview)
    RelativeLayout mRelativeReadview;
    @BindView(R.id.frameLayout)
    FrameLayout mFrameLayout;

    /**
     * Current reader; openFile stops and removes the previous one before adding a new one, and
     * onDestroy stops it.
     */
    private TbsReaderView mReaderView;
    private String mUrl;
    private String mName;
    /**
     * Holds both the downloaded file and the reader's temp folder.
     */
    private File mCacheDir;
    /**
     * Full target path, set by fileIsExist during setup and set again by the worker before
     * writing.
     */
    private String mCacheFile;
    private TextView mTvCurrentProgress;
    private ProgressBar mProgress;
    private Dialog downloadDialog;
    private static final int DOWN_UPDATE = 1;
    private static final int DOWN_OVER = 2;
    private Thread downLoadThread;
    /**
     * True stops the copy loop at its next check and makes the handler ignore DOWN_OVER; reset to
     * false when a download starts.
     */
    private boolean interceptFlag = false;
    /**
     * Percent done, written by the worker thread and read by the handler on DOWN_UPDATE.
     */
    private int progress = 0;
    /**
     * Built without an explicit looper, so messages run on the thread that constructs the
     * activity, which is where the views may be changed.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case DOWN_UPDATE:
                    mProgress.setProgress(progress);
                    mTvCurrentProgress.setText(progress + "%");
                    break;
                case DOWN_OVER:
                    // A cancelled or destroyed download must not open a partial or deleted file.
                    if (interceptFlag) {
                        break;
                    }
                    if (downloadDialog != null && downloadDialog.isShowing()) {
                        downloadDialog.dismiss();
                    }
                    openFile(mCacheFile);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * The name becomes the shown title and the cache file name, so its extension also picks the
     * reader's file type.
     */
    public static void startThisActivity(Context context, String url, String name) {
        Intent intent = new Intent(context, DownloadFileActivity.class);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_NAME, name);
        context.startActivity(intent);
    }

    @Override
    public void initBasic(Bundle bundle) {
        setTitle("预览文件");
        mCacheDir = mActivity.getExternalCacheDir();
        if (mCacheDir == null)
            mCacheDir = mActivity.getCacheDir();
        mUrl = extras().get(EXTRA_URL, null);
        mName = extras().get(EXTRA_NAME, null);
        mTvFileName.setText(mName);
        // A copy left by an earlier download opens straight away, with no network use.
        if (fileIsExist()) {
            openFile(mCacheFile);
        }
    }

    @Override
    public int getViewId() {
        return R.layout.activity_download_file;
    }

    @OnClick(R.id.btn_download_file)
    public void onViewClicked() {
        // Cleared so that a download started after a cancel is not stopped at once.
        interceptFlag = false;
        showDownloadDilalog();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the worker loop and drops queued messages, so no DOWN_OVER reaches openFile after
        // the views are gone.
        interceptFlag = true;
        mHandler.removeCallbacksAndMessages(null);
        if (mReaderView != null)
            mReaderView.onStop();
    }

    /**
     * Builds the cache path from mName and stores it in mCacheFile as a side effect, then reports
     * whether the file exists; a name that resolves outside the cache dir counts as absent.
     */
    private boolean fileIsExist() {
        File externalCacheDir = mActivity.getExternalCacheDir();
        if (externalCacheDir == null)
            externalCacheDir = mActivity.getCacheDir();
        mCacheFile = externalCacheDir + File.separator + mName;
        File file = new File(mCacheFile);
        if (!isInsideDir(externalCacheDir, file)) {
            return false;
        }
        if (file.exists()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * The bar and label are assigned before download starts, so the first DOWN_UPDATE finds them
     * set.
     */
    private void showDownloadDilalog() {
        // 构造文件下载对话框
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        builder.setCancelable(false);
        builder.setTitle("文件下载中");
        View v = LayoutInflater.from(mActivity).inflate(R.layout.layout_progress, null);
        mProgress = v.findViewById(R.id.progress);
        mTvCurrentProgress = v.findViewById(R.id.tv_current_progress);
        builder.setView(v);
        // 设置取消按钮
        builder.setNegativeButton("取消",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog,
                                        int which) {
                        // The loop stops at its next check; the dialog closes one second later.
                        interceptFlag = true;
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                dialog.dismiss();
                            }
                        }, 1000);
                    }
                });

        downloadDialog = builder.create();
        downloadDialog.show();
        download();

    }

    private void download() {
        downLoadThread = new Thread(mdownApkRunnable);
        downLoadThread.start();
    }

    /**
     * Worker body: checks the path, connects, then copies in 1 KB chunks until end of stream or
     * until interceptFlag is set.
     */
    private Runnable mdownApkRunnable = new Runnable() {
        @Override
        public void run() {
            HttpURLConnection conn = null;
            InputStream is = null;
            FileOutputStream fos = null;
            boolean complete = false;
            try {
                mCacheFile = mCacheDir + File.separator + mName;
                // A name that would escape the cache dir throws here and goes straight to cleanup.
                if (!isInsideDir(mCacheDir, new File(mCacheFile))) {
                    throw new IOException("Invalid file name: " + mName);
                }
                URL url = new URL(mUrl);
                conn = (HttpURLConnection) url
                        .openConnection();
                conn.connect();
                // -1 when the server gives no length; progress then stays at its last value.
                int length = conn.getContentLength();
                is = conn.getInputStream();

                Log.e("TAG", "run: " + mCacheFile);
                fos = new FileOutputStream(new File(mCacheFile));
                int count = 0;
                byte[] buf = new byte[1024];
                do {
                    int numread = is.read(buf);
                    count += numread;
                    if (length > 0) {
                        // Example: 512 of 2048 bytes gives (512 / 2048) * 100 = 25.
                        progress = (int) (((float) count / length) * 100);
                    }
                    mHandler.sendEmptyMessage(DOWN_UPDATE);
                    // read returns -1 at end of stream, which marks the file complete and asks the
                    // handler to open it.
                    if (numread <= 0) {
                        complete = true;
                        mHandler.sendEmptyMessage(DOWN_OVER);
                        downloadDialog.dismiss();
                        break;
                    }
                    fos.write(buf, 0, numread);
                } while (!interceptFlag);
                fos.close();
                is.close();
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // Any exit other than end of stream, a cancel included, deletes the partial
                    // file, so a later fileIsExist does not find it.
                    if (!complete) {
                        new File(mCacheFile).delete();
                    }
                }
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (conn != null) {
                    conn.disconnect();
                }
            }

        }
    };

    /**
     * Shows the reader area and passes the file path and a temp folder to a fresh TbsReaderView,
     * which fills the layout.
     */
    private void openFile(String filePath) {
        mFrameLayout.setVisibility(View.VISIBLE);
        Bundle bundle = new Bundle();
        bundle.putString("filePath", filePath);
        // The reader is given a temp folder under the cache dir, created here if missing.
        String mTempPath = mCacheDir + File.separator + "TbsReaderTemp";
        File mTempPathFile = new File(mTempPath);
        if (!mTempPathFile.exists()) {
            mTempPathFile.mkdirs();
        }
        bundle.putString("tempPath", mTempPath);
        // Detaches the earlier reader so that only one stays in the layout.
        if (mReaderView != null) {
            mReaderView.onStop();
            mRelativeReadview.removeView(mReaderView);
        }
        mReaderView = new TbsReaderView(this, new TbsReaderView.ReaderCallback() {
            @Override
            public void onCallBackAction(Integer integer, Object o, Object o1) {
            }
        });
        mRelativeReadview.addView(mReaderView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        String fileType = getFileType(filePath);
        // preOpen takes the extension; the file is opened only if it returns true.
        if (mReaderView.preOpen(fileType, false)) {
            mReaderView.openFile(bundle);
        }
    }

    /**
     * Compares canonical paths, so ".." is resolved first. With base /cache, "/cache/a.pdf" passes
     * and "../a.pdf" (which becomes /a.pdf) fails. The added separator also rejects "/cachex/a".
     * Any IOException counts as outside.
     */
    private static boolean isInsideDir(File dir, File file) {
        try {
            String base = dir.getCanonicalPath();
            String target = file.getCanonicalPath();
            return target.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * "report.pdf" gives "pdf"; a name with no dot has lastIndexOf -1, so the whole string comes
     * back.
     */
    private String getFileType(String paramString) {
        return paramString.substring(paramString.lastIndexOf(".") + 1);
    }
}
