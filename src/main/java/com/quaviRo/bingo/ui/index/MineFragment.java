/*
 * Profile screen: each resume fetches the user info and shows the phone number and avatar. Click
 * handlers open the related screens. After any activity returns RESULT_OK, the screen asks the
 * server whether the user has set labels and opens the label screen if not. Badge counts are set
 * from outside through setRedSign or fetched by getRedSign; each badge shows "99+" above 99 and is
 * hidden at zero or below.
 */
package com.quaviRo.bingo.ui.index;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.quaviRo.bingo.common.BaseHttpFragment;
import com.quaviRo.bingo.common.http.HttpHelper;
import com.quaviRo.bingo.common.http.SingleCallback;
import com.quaviRo.bingo.common.image.ImageHelper;
import com.quaviRo.bingo.common.toast.QToast;
import com.quaviRo.bingo.entity.RedSignBean;
import com.quaviRo.bingo.entity.Result;
import com.quaviRo.bingo.entity.UserBean;
import com.quaviRo.bingo.ui.global.AgreementListActivity;
import com.quaviRo.bingo.ui.mine.collection.MyCollectionActivity;
import com.quaviRo.bingo.ui.mine.mission.MyMissionActivity;
import com.quaviRo.bingo.ui.mine.order.MyOrdersActivity;
import com.quaviRo.bingo.ui.mine.publish.MyPublishActivity;
import com.quaviRo.bingo.ui.mine.share.MyShareActivity;
import com.quaviRo.bingo.util.PreferencesUtils;
import com.quaviRo.bingo.view.SetUpActivity;
import com.quaviRo.bingo.view.feedback.FeedBackActivity;
import com.quaviRo.bingo.view.mylabel.MyLabelActivity;
import com.quaviRo.bingo.view.myticket.MyTicketActivity;
import com.quaviRo.bingo.view.usercenter.PersonalPageNewActivity;
import com.quaviRo.bingo.view.withdraw2.MyPurseActivity2;
import com.quaviRo.bingo.widget.icondottextview.IconDotTextView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.pelvovio.bingo.R;

public class MineFragment extends BaseHttpFragment {
    @BindView(R.id.qmui_iv_avatar)
    QMUIRadiusImageView mQmuiIvAvatar;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_task)
    IconDotTextView mTvTask;
    @BindView(R.id.tv_voucher)
    IconDotTextView mTvVoucher;
    @BindView(R.id.tv_release)
    IconDotTextView mTvRelease;
    @BindView(R.id.tv_share)
    IconDotTextView mTvShare;
    @BindView(R.id.tv_task_num)
    TextView mTvTaskNum;
    @BindView(R.id.tv_voucher_num)
    TextView mTvVoucherNum;
    @BindView(R.id.tv_release_num)
    TextView mTvReleaseNum;
    @BindView(R.id.tv_share_num)
    TextView mTvShareNum;
    @BindView(R.id.tv_orders_num)
    TextView mTvOrdersNum;

    /**
     * User info from the latest response; every resume's response replaces it, even with null.
     */
    private UserBean mUserBean;

    @Override
    public int getViewId() {
        return R.layout.fragment_mine;
    }

    /**
     * Nothing is set up here; the user info is loaded in onResume, so it refreshes each time the
     * fragment becomes visible.
     */
    @Override
    public void initBasic(Bundle savedInstanceState) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // The request code is not checked, so any screen returning RESULT_OK triggers the label
        // check.
        if (resultCode == Activity.RESULT_OK) {
            isUserLabel();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        loadData();
    }

    @OnClick({2131231605, 2131231491, 2131231485, 2131231480, 2131231489, 2131231479, 2131231492, 2131231493,
            2131231508, 2131231509, 2131231457, 2131232294, 2131231827, 2131232126})
    public void onViewClicked(View view) {
        // Each case opens one screen, and avatar and name both open the personal page for the
        // stored user id. A clicked id without a case does nothing.
        switch (view.getId()) {
            case R.id.qmui_iv_avatar:
            case R.id.tv_name:
                PersonalPageNewActivity.startThisActivity(mActivity, PreferencesUtils.getUserId(mActivity));
                break;
            case R.id.ll_my_tags:
                starter().go(MyLabelActivity.class);
                break;
            case R.id.ll_my_collected:
                starter().go(MyCollectionActivity.class);
                break;
            case R.id.ll_my_missions:
                //我的任务
                starter().go(MyMissionActivity.class);
                break;
            case R.id.ll_my_published:
                //我发布的任务
                starter().go(MyPublishActivity.class);
                break;
            case R.id.ll_my_shared:
                //我分享的任务
                starter().go(MyShareActivity.class);
                break;
            case R.id.ll_my_wallet:
                //我的钱包
                starter().go(MyPurseActivity2.class);
                break;
            case R.id.ll_my_coupons:
                //我的卡券
                starter().go(MyTicketActivity.class);
                break;
            case R.id.ll_settings:
                //设置
                starter().go(SetUpActivity.class);
                break;
            case R.id.ll_feedback:
                //意见反馈
                starter().go(FeedBackActivity.class);
                break;
            case R.id.tv_agreement:
                //用户协议列表
                starter().go(AgreementListActivity.class);
                break;
        }
    }

    /**
     * The order entry has its own handler and starts the orders screen through that activity's
     * static starter.
     */
    @OnClick(2131231487)
    public void onOrderClick() {
        //我的订单
        MyOrdersActivity.startThisActivity(mActivity);
    }


    /**
     * Only the exact string "1" shows the toast and opens the label screen; any other value leaves
     * the user here.
     */
    private void isUserLabel() {
        HttpHelper.getApi()
                .homePageIsUserLabel(PreferencesUtils.getToken(mActivity))
                .enqueue(new SingleCallback<Result<String>>() {
                    @Override
                    public void onSuccess(Result<String> data) {
                        //0：已设置标签 1：未设置标签
                        if ("1".equals(data.getData())) {
                            QToast.showToast("请先设置标签");
                            starter().go(MyLabelActivity.class);
                        }
                    }
                });

    }

    /**
     * Fetches the left-side counts and fills the task, voucher, release and order badges. Example:
     * 150 shows "99+", 7 shows "7", 0 hides the badge. The order badge uses the wait-refund count
     * with the same rule written the other way round.
     */
    private void getRedSign() {
        HttpHelper.getApi()
                .redsign(PreferencesUtils.getToken(mActivity), RedSignBean.REDSIGN_TYPE_LEFT)
                .enqueue(new SingleCallback<Result<RedSignBean>>() {
                    @Override
                    public void onSuccess(Result<RedSignBean> data) {
                        RedSignBean result = data.getData();
                        if (result != null) {
                            mTvTaskNum.setText(result.getTotal_num_ordertake() > 99 ?
                                    "99+" : "" + result.getTotal_num_ordertake());
                            mTvTaskNum.setVisibility(result.getTotal_num_ordertake() > 0 ?
                                    View.VISIBLE : View.GONE);

                            mTvVoucherNum.setText(result.getTotal_num_voucher() > 99 ?
                                    "99+" : "" + result.getTotal_num_voucher());
                            mTvVoucherNum.setVisibility(result.getTotal_num_voucher() > 0 ?
                                    View.VISIBLE : View.GONE);

                            mTvReleaseNum.setText(result.getTotal_num_release() > 99 ?
                                    "99+" : "" + result.getTotal_num_release());
                            mTvReleaseNum.setVisibility(result.getTotal_num_release() > 0 ?
                                    View.VISIBLE : View.GONE);

                            mTvOrdersNum.setText(result.getWait_refund_num() <= 99 ?
                                    "" + result.getWait_refund_num() : "99+");
                            mTvOrdersNum.setVisibility(result.getWait_refund_num() <= 0 ?
                                    View.GONE : View.VISIBLE);

                        }
                    }
                });
    }

    /**
     * Applies the same "99+" and hide rules to the order, share, task and release badges. The
     * release badge shows releaseRed1 plus voucherRed, so 60 and 50 give 110, shown as "99+".
     */
    public void setRedSign(int taskRed, int voucherRed, int releaseRed1,
                           int releaseRed2, int shareRed, int orderRed) {
        mTvOrdersNum.setText(orderRed > 99 ? "99+" : "" + orderRed);
        mTvOrdersNum.setVisibility(orderRed > 0 ?
                View.VISIBLE : View.GONE);

        mTvShareNum.setText(shareRed > 99 ? "99+" : "" + shareRed);
        mTvShareNum.setVisibility(shareRed > 0 ?
                View.VISIBLE : View.GONE);

        mTvTaskNum.setText(taskRed > 99 ? "99+" : "" + taskRed);
        mTvTaskNum.setVisibility(taskRed > 0 ?
                View.VISIBLE : View.GONE);

        int total = releaseRed1 + voucherRed;
        mTvReleaseNum.setText(total > 99 ?
                "99+" : "" + total);
        mTvReleaseNum.setVisibility(total > 0 ?
                View.VISIBLE : View.GONE);

    }

    private void loadData() {
        // The name view shows the phone field. When that field is "未绑定" it is drawn grey,
        // otherwise dark, and the avatar is loaded from the returned URL.
        HttpHelper.getApi()
                .newGetUserInfo(PreferencesUtils.getToken(mActivity))
                .enqueue(new SingleCallback<Result<UserBean>>() {
                    @Override
                    public void onSuccess(Result<UserBean> data) {
                        mUserBean = data.getData();
                        if (mUserBean != null) {
                            mTvName.setText(mUserBean.getPhone());
                            mTvName.setTextColor(ContextCompat.getColor(mActivity,
                                    "未绑定".equals(mUserBean.getPhone()) ? R.color.color_gray_999 :
                                            R.color.color_black_33));
                            ImageHelper.loadAvatar(mQmuiIvAvatar, mUserBean.getAvatar());
                        }
                    }
                });
    }

}
