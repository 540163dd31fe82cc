/*
 * Main screen that puts MineFragment in a left drawer and IndexFragment in the main container, and
 * keeps references to both so network and location callbacks can update them. initBasic installs
 * the fragments, requests location, storage and phone-state permissions, handles a push extra,
 * resets the push alias and checks for updates. Each onResume refetches the floating ad and the
 * badge counts. Location tracking starts only from onGranted and feeds IndexFragment. The ad
 * callback fills mImageUrl and b_id, which the click handler and getB_id then read.
 */
package com.quaviRo.bingo.ui;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dujc.core.bridge.ActivityStackUtil;
import cn.dujc.core.initializer.back.IBackPressedOperator;
import cn.dujc.core.ui.TitleCompat;
import cn.dujc.core.util.LogUtil;

import com.quaviRo.bingo.common.BaseUpdateActivity;
import com.quaviRo.bingo.common.amap.LocateUtils;
import com.quaviRo.bingo.common.amap.Location;
import com.quaviRo.bingo.common.http.HttpHelper;
import com.quaviRo.bingo.common.http.SingleCallback;
import com.quaviRo.bingo.common.image.ImageHelper;
import com.quaviRo.bingo.common.push.PushHelper;
import com.quaviRo.bingo.entity.IsGiftEntity;
import com.quaviRo.bingo.entity.NoticeIndexBean;
import com.quaviRo.bingo.entity.PushExtraEntity;
import com.quaviRo.bingo.entity.RedSignBean;
import com.quaviRo.bingo.entity.Result;
import com.quaviRo.bingo.ui.index.IndexFragment;
import com.quaviRo.bingo.ui.index.MineFragment;
import com.quaviRo.bingo.ui.index.dialog.FloatingAdDialog;
import com.quaviRo.bingo.ui.index.dialog.PermissionDialog;
import com.quaviRo.bingo.ui.index.dialog.ShowNoticeDialog;
import com.quaviRo.bingo.ui.launcher.LauncherActivity;
import com.quaviRo.bingo.util.Constants;
import com.quaviRo.bingo.util.PreferencesUtils;
import com.quaviRo.bingo.util.UpdateTools;
import com.pelvovio.bingo.R;

import java.util.List;

public class MainActivity extends BaseUpdateActivity {
  public static final String PUSH_EXTRA = "PUSH_EXTRA";

  @BindView(R.id.dl_drawer)
  DrawerLayout mDlDrawer;
  @BindView(R.id.iv_floating_ad)
  ImageView mIvFloatingAd;

  private FloatingAdDialog mAdDialog;
  private ShowNoticeDialog mShowNoticeDialog;

  public static final String EXTRA_FROM_TICKET = "EXTRA_FROM_TICKET";
  private boolean mIsFromTicket = false;

  private IndexFragment mIndexFragment;
  private MineFragment mMineFragment;

  @Override
  public void initBasic(Bundle bundle) {
    LogUtil.d("----------- initBasic");
    ActivityStackUtil.getInstance()
        .keepOneSurvivalAndOther(this, LauncherActivity.class);

    // The flag falls back to false when the activity is started without EXTRA_FROM_TICKET.
    mIsFromTicket = extras().get(EXTRA_FROM_TICKET, false);

    // The fragment fields are assigned inside the transaction chain, so they are non-null right
    // after this call. commitAllowingStateLoss lets the commit run even after state was saved, and
    // accepts that this transaction may be missing on restore.
    getSupportFragmentManager()
        .beginTransaction()
          .replace(R.id.fl_left_container, mMineFragment = new MineFragment())
          .replace(R.id.fl_main_container, mIndexFragment = IndexFragment.newInstance(mIsFromTicket ? 0x7F : 0x00))
          .commitAllowingStateLoss();
    // The result arrives in onGranted or onDenied; neither one looks at requestCode, so any grant
    // starts location and any denial shows the permission dialog.
    permissionKeeper().requestPermissionsNormal(Constants.REQUEST_PERMISSION_CODE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_PHONE_STATE);
    // 处理用户点击推送消息的意图
    PushExtraEntity extraEntity = extras().get(PUSH_EXTRA, PushExtraEntity.class);
    // The extra is absent on a normal launch, and in that case no push handling runs.
    if (extraEntity != null) {
      PushHelper.dealPush(mActivity, extraEntity);
    }
    Log.d("JReceiver", "initBasic: "+PushHelper.getBase64());
    PushHelper.resetAlias(mActivity);
    // 检查版本更新
    UpdateTools.checkUpdate(mActivity,true);
  }

  @Override
  public int getViewId() {
    return R.layout.activity_main;
  }

  @Override
  public TitleCompat initTransStatusBar() {
    TitleCompat compat = super.initTransStatusBar();
    // The superclass may return null, and the dark status-bar mode is set only when it returns a
    // compat.
    if (compat != null) {
      compat.setStatusBarMode(true);
    }
    return compat;
  }

  @Override
  protected void onRestart() {
    super.onRestart();
  }

  @Override
  protected void onResume() {
    super.onResume();
    // These calls run on every resume, not just the first one, so returning from another screen
    // triggers two fresh requests that refresh ad visibility and badge counts.
    loadAd();
    getRedSign();
  }

  @Override
  protected void onDestroy() {
    // The static UpdateTools.isShowUpdate flag is set to true only when this activity is still on
    // top of the stack as it is destroyed.
    if (ActivityStackUtil.getInstance().topActivity() == mActivity) {
      UpdateTools.isShowUpdate = true;
    } else {
      UpdateTools.isShowUpdate = false;
    }
    super.onDestroy();
    LocateUtils.getInstance().onDestroy();
  }

  @Override
  public void onGranted(int requestCode, List<String> permissionList) {
    // Each successful fix saves the country to preferences before anything else. stop() is called
    // only inside the mIndexFragment null check.
    LocateUtils.getInstance().start(mActivity, new LocateUtils.SimpleCallback() {
      @Override
      public void onSuccess(Location location) {
        LogUtil.d2(location);
        PreferencesUtils.saveCountry(mActivity, location.getCountry());
        if (mIndexFragment != null) {
          mIndexFragment.onLocationChanged(location);
          LocateUtils.getInstance().stop();
        }
      }
    });
  }

  @Override
  public void onDenied(int requestCode, List<String> permissionList) {
    super.onDenied(requestCode, permissionList);
    // Each denial creates a new dialog and replaces the field. Its positive button opens this
    // app's system details page, using a package URI built from getPackageName().
    mPermissionDialog = new PermissionDialog(mActivity);
    mPermissionDialog.setOnPositiveClickListener(new PermissionDialog.OnPositiveClickListener() {
      @Override
      public void onPositiveClick() {
        startActivityForResult(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                .setData(Uri.fromParts("package", getPackageName(), null)),
            Constants.APP_SETTINGS_RC);
      }
    });
    mPermissionDialog.show(permissionList);
  }

  private PermissionDialog mPermissionDialog;
  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Any activity result, whatever its request code, dismisses a permission dialog that is still
    // showing, which covers returning from the settings page.
    if (mPermissionDialog != null && mPermissionDialog.isShowing()) {
      mPermissionDialog.dismiss();
    }
  }

  @Override
  public IBackPressedOperator backPressOperator() {
    return new IBackPressedOperator.Impl();
  }

  @OnClick({R.id.iv_floating_ad})
  public void onViewClicked(View view) {
    // The dialog is created on the first click and reused after that. It is shown only when the
    // last ad response gave an image URL and the dialog is not already open.
    if (mAdDialog == null) {
      mAdDialog = new FloatingAdDialog(mActivity);
    }
    if (!TextUtils.isEmpty(mImageUrl) && !mAdDialog.isShowing()) {
      mAdDialog.show(mImageUrl);
    }
  }

  /**
   * This does nothing until initBasic has created the index fragment.
   */
  public void switchIndexTo(int position, boolean forceLogin) {
    if (mIndexFragment != null) {
      mIndexFragment.updateSelected(position, forceLogin);
    }
  }

  public void openDrawer() {
    if (mDlDrawer != null) mDlDrawer.openDrawer(Gravity.LEFT);
  }

  public void closeDrawer() {
    if (mDlDrawer != null) mDlDrawer.closeDrawer(Gravity.LEFT);
  }

  /**
   * Set from getImg() while the icon's visibility depends on getDrogue_img(), so the icon can be
   * visible while this is empty, and then a click shows nothing. It is not cleared when the ad is
   * hidden.
   */
  private String mImageUrl;
  private void loadAd() {
    HttpHelper.getApi().voucherShowDrogue(PreferencesUtils.getToken(mActivity))
            .enqueue(new SingleCallback<Result<IsGiftEntity>>() {
              @Override
              public void onSuccess(Result<IsGiftEntity> result) {
                IsGiftEntity data = result.getData();
                // The icon appears only when there is data and its drogue image is non-empty; an
                // empty response and a failure both hide it.
                if (data != null && !TextUtils.isEmpty(data.getDrogue_img())) {
                  mIvFloatingAd.setVisibility(View.VISIBLE);
                  mImageUrl = data.getImg();
                  b_id = data.getB_uid();
                  ImageHelper.loadImage(mIvFloatingAd, data.getDrogue_img());
                } else {
                  mIvFloatingAd.setVisibility(View.GONE);
                }
              }

              @Override
              public void onFailure(String error_code, String msg, Result<IsGiftEntity> result) {
                mIvFloatingAd.setVisibility(View.GONE);
              }
            });
  }

  /**
   * Null until an ad response with a floating image arrives, then holds that response's B_uid.
   */
  private String b_id;
  public String getB_id() {
    return b_id;
  }

  /**
   * MineFragment gets each count separately and IndexFragment gets their sum; for example, counts
   * 2, 1, 0, 3, 4 and 0 give a badge of 10. Only onSuccess is overridden here.
   */
  private void getRedSign() {
    HttpHelper.getApi().redsign(PreferencesUtils.getToken(mActivity),
            RedSignBean.REDSIGN_TYPE_LEFT)
            .enqueue(new SingleCallback<Result<RedSignBean>>() {
              @Override
              public void onSuccess(Result<RedSignBean> result) {
                RedSignBean data = result.getData();
                if (data != null) {
                  if (mMineFragment != null) {
                    mMineFragment.setRedSign(data.getTotal_num_ordertake(),
                        data.getTotal_num_voucher(), data.getTotal_num_release(),
                        data.getTotal_numc_1(), data.getRed_num(),data.getWait_refund_num());
                  }
                  if (mIndexFragment != null) {
                    int redSign = data.getTotal_num_ordertake() + data.getTotal_num_voucher() +
                        data.getTotal_num_release() + data.getTotal_numc_1() + data.getWait_refund_num()
                        + data.getRed_num();
                    mIndexFragment.setMineNum(redSign);
                  }
                }
              }
            });
  }

  // 公告通知
  private void loadNotice() {
    HttpHelper.getApi().getHomeNotice(PreferencesUtils.getToken(mActivity), "5")
            .enqueue(new SingleCallback<Result<NoticeIndexBean>>() {
              @Override
              public void onSuccess(Result<NoticeIndexBean> result) {
                // Nothing is shown for a missing body or an empty list. Any dialog still open is
                // dismissed first so a new one never stacks on top of it.
                if (result.getData() != null && result.getData().getData() != null
                    && result.getData().getData().size() > 0) {
                  if (mShowNoticeDialog != null && mShowNoticeDialog.isShowing()) {
                    mShowNoticeDialog.dismiss();
                  }
                  mShowNoticeDialog = new ShowNoticeDialog(mActivity);
                  mShowNoticeDialog.show(result.getData());
                }
              }
            });
  }

}
