/*
 * Renders each followed user in the shared item_fans layout with avatar, nickname, profile, fan
 * count and a verification badge. The viewer can follow or unfollow from the row after confirming
 * in a dialog. A successful request rewrites the row's is_follow value and refreshes the whole
 * list, which makes convert swap the visible button. The avatar opens that user's personal page.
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

public class FocusAdapter extends BaseAdapter<FansBean> {
  public FocusAdapter(List<? extends FansBean> data) {
    super(data);
    mLayoutResId = R.layout.item_fans;
  }

  @Override protected void convert(BaseViewHolder helper, FansBean item) {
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
    fanCount.setText(item.getFans_num() + "位粉丝");

    // auth_type "1" maps to icon_persional_none_verified and "2" to icon_personal_verified. Every
    // other value maps to icon_enterprice_verified.
    String auth_type = item.getAuth_type();
    isVerified.setImageResource("1".equals(auth_type) ? R.mipmap.icon_persional_none_verified :
        "2".equals(auth_type) ? R.mipmap.icon_personal_verified:R.mipmap.icon_enterprice_verified);

    // The viewer's own row gets no button. On other rows, only is_follow "1" counts as followed.
    if (item.getA_uid().equals(PreferencesUtils.getUserId(mContext))) {
      btnFollowed.setVisibility(View.GONE);
      btnFollow.setVisibility(View.GONE);
    } else if ("1".equals(item.getIs_follow())) {
      btnFollowed.setVisibility(View.VISIBLE);
      btnFollow.setVisibility(View.GONE);
    } else {
      btnFollow.setVisibility(View.VISIBLE);
      btnFollowed.setVisibility(View.GONE);
    }

    // Listeners are rebound on every convert because holders are reused. getAdapterPosition is
    // called on tap, so the dialog acts on the row's current position.
    btnFollow.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        showFollowDialog(helper.getAdapterPosition(), item.getA_uid()
            , "提示", "是否关注该用户", 1);
      }
    });
    btnFollowed.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        showFollowDialog(helper.getAdapterPosition(), item.getA_uid(), "提示",
            "是否取消关注", 2);
      }
    });

    // The personal page is keyed by u_id, while the follow actions use a_uid.
    avatar.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        PersonalPageNewActivity.startThisActivity(mContext,item.getU_id());
      }
    });
  }

  /**
   * type 1 asks to follow and type 2 to unfollow. The same value is sent to PersonalFollow and
   * also picks the toast and the new is_follow value.
   */
  private void showFollowDialog(int position, String uId, String title, String message, int type) {
    CommonDialog commonDialog = new CommonDialog(mContext);
    commonDialog.setTitle(title).setMessage(message).setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
          @Override
          public void onPositiveClick() {
            HttpHelper.getApi().PersonalFollow(PreferencesUtils.getToken(mContext), uId, type)
                .enqueue(new SingleCallback<Result<String>>() {
                  @Override public void onSuccess(Result<String> result) {
                    // After success, is_follow becomes "1" or "2". "2" fails the "1" test in
                    // convert, so the follow button returns. notifyDataSetChanged redraws all
                    // rows, not just this one.
                    if(type == 1){
                      QToast.showToast("关注成功");
                      getItem(position).setIs_follow("1");
                    }else if(type == 2){
                      QToast.showToast("取消关注成功");
                      getItem(position).setIs_follow("2");
                    }
                    // The dialog closes here only after the request succeeds. Cancel closes it
                    // without sending a request.
                    commonDialog.dismiss();
                    notifyDataSetChanged();
                  }
                });
          }

          @Override
          public void onNegtiveClick() {
            commonDialog.dismiss();
          }
        }).show();
  }
}
