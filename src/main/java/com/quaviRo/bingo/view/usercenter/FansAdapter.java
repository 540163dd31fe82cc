/*
 * Binds each fan row in item_fans: avatar, nickname, profile, fan count, verification badge, and a
 * follow or followed button. Tapping a button opens a confirmation dialog that sends a follow
 * (type 1) or unfollow (type 2) request. On success the row's is_follow flag is updated and the
 * list is redrawn, so convert then shows the other button. Tapping the avatar opens that user's
 * personal page.
 */
package com.quaviRo.bingo.view.usercenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.dujc.core.adapter.BaseAdapter;
import cn.dujc.core.adapter.BaseViewHolder;

import com.quaviRo.bingo.common.http.HttpHelper;
import com.quaviRo.bingo.common.http.SingleCallback;
import com.quaviRo.bingo.common.image.ImageHelper;
import com.quaviRo.bingo.common.toast.QToast;
import com.quaviRo.bingo.entity.FansBean;
import com.quaviRo.bingo.entity.Result;
import com.quaviRo.bingo.util.CommonDialog;
import com.quaviRo.bingo.util.PreferencesUtils;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.pelvovio.bingo.R;

import java.util.List;

public class FansAdapter extends BaseAdapter<FansBean> {
  public FansAdapter(List<? extends FansBean> data) {
    super(data);
    mLayoutResId = R.layout.item_fans;
  }

  @Override
  protected void convert(BaseViewHolder helper, FansBean item) {

    QMUIRadiusImageView avatar = helper.getView(R.id.iv_fans_avatar);
    TextView username = helper.getView(R.id.tv_fans_username);
    ImageView isVerified = helper.getView(R.id.iv_is_verified);
    TextView fansContext = helper.getView(R.id.tv_fans_context);
    TextView fanCount = helper.getView(R.id.tv_fans_count);
    QMUIRoundButton btnFollow = helper.getView(R.id.btn_focus);
    QMUIRoundButton btnFollowed = helper.getView(R.id.btn_focused);
    ImageHelper.loadAvatar(avatar, item.getAvatar());
    username.setText(item.getNickname());
    fansContext.setText(item.getProfile());
    fanCount.setText(item.getFans_num()+"位粉丝");

    // The current user's own row shows neither button. On other rows, is_follow "1" shows the
    // followed button, and any other value, including null, shows follow.
    if(item.getA_uid().equals(PreferencesUtils.getUserId(mContext))){
        btnFollowed.setVisibility(View.GONE);
        btnFollow.setVisibility(View.GONE);
    }else if("1".equals(item.getIs_follow())){
        btnFollowed.setVisibility(View.VISIBLE);
        btnFollow.setVisibility(View.GONE);
    }else{
        btnFollow.setVisibility(View.VISIBLE);
        btnFollowed.setVisibility(View.GONE);
    }

    // Badge choice: "1" gives icon_persional_none_verified and "2" gives icon_personal_verified.
    // Any other value, including null, gives icon_enterprice_verified.
    String auth_type = item.getAuth_type();
    isVerified.setImageResource("1".equals(auth_type) ? R.mipmap.icon_persional_none_verified :
        "2".equals(auth_type) ?R.mipmap.icon_personal_verified :R.mipmap.icon_enterprice_verified);

        // Listeners are set again on every bind because rows are recycled. The position is read
        // when the button is tapped, not at bind time, so it matches the row's current place in
        // the data.
        btnFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              showFollowDialog(helper.getAdapterPosition(), item.getA_uid()
                  , "提示", "是否关注该用户", 1);
            }
        });
        btnFollowed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              showFollowDialog(helper.getAdapterPosition(), item.getA_uid(), "提示",
                  "是否取消关注", 2);
            }

        });

        // The avatar opens the page for u_id, while the follow buttons act on a_uid.
        avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PersonalPageNewActivity.startThisActivity(mContext,item.getU_id());
            }
        });
  }

  /**
   * The dialog is dismissed only by Cancel or inside the success callback. Any other outcome of
   * the request leaves it open.
   */
  private void showFollowDialog(int position, String uId, String title, String message, int type) {
    CommonDialog commonDialog = new CommonDialog(mContext);
    commonDialog.setTitle(title)
        .setMessage(message)
        .setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
          @Override
          public void onPositiveClick() {

            HttpHelper.getApi().PersonalFollow(PreferencesUtils.getToken(mContext), uId, type)
                .enqueue(new SingleCallback<Result<String>>() {
                  @Override public void onSuccess(Result<String> result) {
                    // Unfollow stores "2", which the "1" check in convert treats as not followed.
                    // For example: tap followed, confirm, and the request succeeds. is_follow
                    // becomes "2", and after notifyDataSetChanged the row shows follow again.
                    if(type == 1){
                      QToast.showToast("关注成功");
                      getItem(position).setIs_follow("1");
                    }else if(type == 2){
                      QToast.showToast("取消关注成功");
                      getItem(position).setIs_follow("2");
                    }
                    commonDialog.dismiss();
                    notifyDataSetChanged();
                  }
                });
          }

          @Override public void onNegtiveClick() {
            commonDialog.dismiss();
          }
        }).show();
  }
}
