/*
 * Shows the detail of one comment reply: the author's avatar, name, verification, location, date,
 * collapsible text, like count and follow buttons, with a reply tab and a like tab sharing one
 * container. Only the comment id comes from the launch extras. initBasic stores it and calls
 * loadData, whose response supplies the user id, type and record id that the follow, reply and
 * fragment calls need later. Liking, following and the EXTRA_UPDATE_UI event all end by calling
 * loadData again. loadData redraws the header through updateUI and creates the two tab fragments
 * only on its first success.
 */
package com.quaviRo.bingo.view.publish.evaluate2;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dujc.core.bridge.ActivityStackUtil;
import cn.dujc.core.bridge.IEvent;
import cn.dujc.core.ui.BaseActivity;
import cn.dujc.core.ui.BaseFragment;

import com.quaviRo.bingo.common.http.HttpHelper;
import com.quaviRo.bingo.common.http.SingleCallback;
import com.quaviRo.bingo.common.image.ImageHelper;
import com.quaviRo.bingo.common.toast.QToast;
import com.quaviRo.bingo.entity.EvaluateBean;
import com.quaviRo.bingo.entity.Result;
import com.quaviRo.bingo.util.CommonDialog;
import com.quaviRo.bingo.util.EmojiUtils;
import com.quaviRo.bingo.util.PreferencesUtils;
import com.quaviRo.bingo.view.publish.evaluate.LikeFragment;
import com.quaviRo.bingo.view.publish.evaluate.ResponseDialog;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundFrameLayout;
import com.pelvovio.bingo.R;

/**
 * 回复详情界面
 */
public class ResponseDetailNewActivity extends BaseActivity implements IEvent {

    @BindView(R.id.iv_avatar)
    QMUIRadiusImageView mIvAvatar;
    @BindView(R.id.tv_nickname)
    TextView mTvNickname;
    @BindView(R.id.iv_is_verified)
    ImageView mIvIsVerified;
    @BindView(R.id.btn_focus)
    QMUIRoundButton mBtnFocus;
    @BindView(R.id.btn_focused)
    QMUIRoundButton mBtnFocused;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.tv_date)
    TextView mTvDate;
    @BindView(R.id.tv_like_num)
    TextView mTvLikeNum;
    @BindView(R.id.iv_like)
    ImageView mIvLike;
    @BindView(R.id.tv_response)
    TextView mTvResponse;
    @BindView(R.id.tv_response_detail)
    CollapsibleTextView mTvResponseDetail;
    @BindView(R.id.view_select_response)
    View mViewSelectResponse;
    @BindView(R.id.linear_response)
    LinearLayout mLinearResponse;
    @BindView(R.id.tv_like)
    TextView mTvLike;
    @BindView(R.id.view_select_like)
    View mViewSelectLike;
    @BindView(R.id.linear_like)
    LinearLayout mLinearLike;
    @BindView(R.id.fl_container)
    FrameLayout mFlContainer;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.qmui_fl_input_layout)
    QMUIRoundFrameLayout mQmuiFlInputLayout;
    @BindView(R.id.iv_emoji)
    ImageView mIvEmoji;
    @BindView(R.id.fl_edit)
    LinearLayout mFlEdit;
    @BindView(R.id.btn_is_loginer)
    QMUIRoundButton mBtnIsLoginer;
    @BindView(R.id.btn_is_author)
    QMUIRoundButton mBtnIsAuthor;

    /**
     * Of the four extra keys, this class reads only EXTRA_ID; the other ids are taken from the
     * loaded detail instead.
     */
    public static final String EXTRA_ID = "EXTRA_ID";
    public static final String EXTRA_UID = "EXTRA_UID";
    public static final String EXREA_TYPE = "EXREA_TYPE";
    public static final String EXTRA_INFO_ID = "EXTRA_INFO_ID";

    private String mId;
    /**
     * Filled by loadData from the response, so they stay null until the first load succeeds. The
     * follow and reply dialogs read them as they stand at click time.
     */
    private String mUid;
    private String mType;
    private String mInfoId;

    /**
     * Latest loaded detail, null until the first success; while it is null the like toggle does
     * nothing.
     */
    private Result<EvaluateBean> mResponse;
    private ResponseDialog mResponseDialog;
    private ResponseNewFragment mResponseFragment;
    private LikeFragment mLikeFragment;
    private CommonDialog mCommonDialog;

    /**
     * Index 0 holds the reply fragment and index 1 the like fragment. loadData builds it once, and
     * both tab handlers index into it.
     */
    private BaseFragment[] mBaseFragments = null;

    /**
     * Event code passed to sendEvent after a reply is posted, and matched in onMyEvent to trigger
     * a reload.
     */
    public static final int EXTRA_UPDATE_UI = 1152;

    @Override
    public int getViewId() {
        return R.layout.activity_response_detail;
    }

    @Override
    public void initBasic(Bundle savedInstanceState) {

        // This one dialog is reused by every showFollowDialog call, which sets its title, message
        // and button listener anew each time.
        mCommonDialog = new CommonDialog(mActivity);
        // Only the comment id is taken here; the user, type and record ids wait for loadData.
        mId = (String) extras().get(EXTRA_ID);
        setTitle("回复详情");

        loadData();
    }

    @OnClick({R.id.btn_focus, R.id.btn_focused, R.id.linear_response, R.id.linear_like, R.id.fl_edit,R.id.linear_like_num})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //关注用户
            case R.id.btn_focus:
                showFollowDialog("提示", "是否关注该用户", 1);
                break;
            //取消关注用户
            case R.id.btn_focused:
                showFollowDialog("提示", "是否取消关注", 2);
                break;
            //点赞或取消点赞
            case R.id.linear_like_num:
                String isFavor;
                // Before the first detail arrives there is no like state to invert, so the tap is
                // ignored.
                if (mResponse == null) {
                    break;
                }

                // The request sends the opposite state. A detail whose is_favor is "1" (liked)
                // sends "2"; any other value, null included, sends "1".
                if ("1".equals(mResponse.getIs_favor())){
                    isFavor = "2";
                }else {
                    isFavor = "1";
                }
                HttpHelper.getApi().doFavor(PreferencesUtils.getToken(mActivity),mId,isFavor)
                        .enqueue(new SingleCallback<Result<String>>() {
                            @Override
                            public void onSuccess(Result<String> response) {
                                // Reloading both the header and the like list keeps the count, the
                                // icon colour and the liker list in step with the server.
                                loadData();
                                if (mLikeFragment != null) {
                                    mLikeFragment.reload();
                                }
                            }
                        });
                break;
                //切换到回复列表
            case R.id.linear_response:
                // The tabs stay as they are until the first loadData fills the array.
                if (mBaseFragments == null) {
                    break;
                }
                // The indicator, bold weight and black colour move to the reply tab here; the like
                // case below mirrors them the other way round.
                mViewSelectResponse.setVisibility(View.VISIBLE);
                mViewSelectLike.setVisibility(View.INVISIBLE);
                mTvResponse.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                mTvLike.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                mTvLike.setTextColor(getResources().getColor(R.color.color_gray_999));
                mTvResponse.setTextColor(getResources().getColor(R.color.color_black));

                showFragment(R.id.fl_container, mBaseFragments[0]);
                break;
            case R.id.linear_like:
                if (mBaseFragments == null) {
                    break;
                }
                mViewSelectResponse.setVisibility(View.INVISIBLE);
                mViewSelectLike.setVisibility(View.VISIBLE);
                mTvLike.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                mTvResponse.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                mTvLike.setTextColor(getResources().getColor(R.color.color_black));
                mTvResponse.setTextColor(getResources().getColor(R.color.color_gray_999));

                showFragment(R.id.fl_container, mBaseFragments[1]);
                break;
            case R.id.fl_edit:
                // A new dialog is built on every tap. It is given the record id, type and comment
                // id from the most recent detail load.
                mResponseDialog = new ResponseDialog(mActivity);
                mResponseDialog.setCallback(new ResponseDialog.Callback() {
                    @Override
                    public void onSuccess(EvaluateBean.DataBeanX.SonBean.DataBean dataBean) {
                        mResponseDialog.dismiss();
                        // Only the reply list is reloaded directly. The event sent below carries
                        // the refresh to listeners of EXTRA_UPDATE_UI, and onMyEvent answers that
                        // code with loadData.
                        if (mResponseFragment != null) {
                            mResponseFragment.reload();
                        }
                        QToast.showToast("发布评论成功");
                        //通知刷新
                        ActivityStackUtil.getInstance().sendEvent(EXTRA_UPDATE_UI, null, (byte) 2);
                    }

                    @Override
                    public void onFailure() {

                    }
                });
                mResponseDialog.show(mInfoId, mType, mId);
                break;
        }
    }

    /**
     * The follow argument is sent to the server unchanged and also picks the toast: 1 follows and
     * 2 unfollows, matching the two buttons that call this. Confirming sends the request for mUid,
     * and the dialog closes only when that request succeeds. Cancelling closes it at once.
     */
    private void showFollowDialog(String tip, String message, int follow) {
        mCommonDialog.setTitle(tip).setMessage(message)
                .setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
                    @Override
                    public void onPositiveClick() {
                        HttpHelper.getApi()
                                .PersonalFollow(
                                        PreferencesUtils.getToken(mActivity),
                                        mUid,
                                        follow
                                )
                                .enqueue(new SingleCallback<Result<String>>() {
                                    @Override
                                    public void onSuccess(Result<String> response) {
                                        if (follow == 1) {
                                            QToast.showToast("关注成功");
                                        } else if (follow == 2) {
                                            QToast.showToast("取消关注成功");
                                        }
                                        loadData();
                                        mCommonDialog.dismiss();
                                    }
                                });

                    }

                    @Override
                    public void onNegtiveClick() {
                        mCommonDialog.dismiss();
                    }
                }).show();
    }

    /**
     * Requests the comment detail for mId with the fixed arguments "1" and 1, then records the
     * type, record id and user id from the response. The fragments are created once and reused, so
     * later calls only refresh the header and the ids.
     */
    private void loadData() {
        HttpHelper.getApi().commentDetail(PreferencesUtils.getToken(mActivity), "1", 1, mId)
                .enqueue(new SingleCallback<Result<EvaluateBean>>() {
                    @Override
                    public void onSuccess(Result<EvaluateBean> response) {
                        mResponse = response;
                        if (mResponse != null) {
                            mType = mResponse.getType();
                            mInfoId = mResponse.getR_id();
                            mUid = mResponse.getU_id();
                            if (mResponseFragment == null) {
                                mResponseFragment = ResponseNewFragment.newInstance(mId, mInfoId, mType);
                            }
                            if (mLikeFragment == null) {
                                mLikeFragment = LikeFragment.newInstance(mId);
                            }

                            // The like fragment is shown before the reply fragment, so the reply
                            // list is the last one requested for the container and becomes the
                            // starting tab.
                            if (mBaseFragments == null) {
                                mBaseFragments = new BaseFragment[]{mResponseFragment, mLikeFragment};
                                showFragment(R.id.fl_container, mBaseFragments[1]);
                                showFragment(R.id.fl_container, mBaseFragments[0]);
                            }

                            // Each successful load sets the reply label bold and the like label
                            // normal; colours and indicators are left as they were.
                            mTvResponse.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                            mTvLike.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                            updateUI(mResponse);
                        }
                    }
                });
    }

    /**
     * Fills the header from one detail response. Every flag is compared against string literals,
     * so a null field falls to the else branch. Province and city are joined with no separator,
     * e.g. "X" and "Y" give "XY". An auth_type of "1" picks the not-verified icon, "2" the
     * personal verified icon, and any other value, null included, the enterprise icon.
     */
    private void updateUI(Result<EvaluateBean> response) {

        //加载头像
        ImageHelper.loadAvatar(mIvAvatar, response.getAvatar());

        //用户名称
        mTvNickname.setText(response.getNickname());
        //用户地址
        mTvAddress.setText(response.getProvince() + response.getCity());
        //认证类型
        mIvIsVerified.setImageResource("1".equals(response.getAuth_type()) ? R.mipmap.icon_personal_none_verified2 : "2".equals(response.getAuth_type()) ? R.mipmap.icon_personal_verified2 : R.mipmap.icon_enterprice_verified);
        //日期
        mTvDate.setText(response.getCtime());

        // At most three lines show before the text collapses. The content first passes through
        // EmojiUtils.getSmiledText, with the b26 dimension as its size.
        mTvResponseDetail.setMaxLineCount(3);
        mTvResponseDetail.setText(EmojiUtils.getSmiledText(mActivity,response.getContent(),getResources().getDimension(cn.dujc.b720.R.dimen.b26)));

        //点赞状态
        if ("1".equals(response.getIs_favor())) {
            // Liked (is_favor "1") shows a red count and the selected icon; any other value shows
            // black and the plain icon. Further down, a favor_num of "0" replaces the count with
            // the first-like label, while the tab still reads 点赞0.
            mTvLikeNum.setTextColor(getResources().getColor(R.color.color_red));
            mIvLike.setImageResource(R.mipmap.icon_praise_selected);

        } else {
            mTvLikeNum.setTextColor(getResources().getColor(R.color.color_black));
            mIvLike.setImageResource(R.mipmap.icon_praise);
        }

        //关注
        if (!"1".equals(response.getIs_me())) {
            // Follow buttons appear only on someone else's reply: is_follow "1" shows the unfollow
            // button, and anything else shows the follow button. On the viewer's own reply (is_me
            // "1") both stay hidden.
            if ("1".equals(response.getIs_follow())){
                mBtnFocused.setVisibility(View.VISIBLE);
                mBtnFocus.setVisibility(View.GONE);
            }else {
                mBtnFocused.setVisibility(View.GONE);
                mBtnFocus.setVisibility(View.VISIBLE);
            }
        } else {
            mBtnFocused.setVisibility(View.GONE);
            mBtnFocus.setVisibility(View.GONE);
        }

        //首赞
        mTvLikeNum.setText("0".equals(response.getFavor_num()) ? "首赞" : response.getFavor_num());
        //回复数
        mTvResponse.setText("回复" + response.getNum());
        //点赞数
        mTvLike.setText("点赞" + response.getFavor_num());
        //是否是发布者
        if ("1".equals(response.getIs_publisher())) {
            // The author badge shows only when is_publisher is exactly "1".
            mBtnIsAuthor.setVisibility(View.VISIBLE);
        } else {
            mBtnIsAuthor.setVisibility(View.GONE);
        }

        //是否是自己
        if ("1".equals(response.getIs_me())) {
            // Only "1" and "0" change the self badge; any other is_me value leaves it as the
            // previous load set it.
            mBtnIsLoginer.setVisibility(View.VISIBLE);
        } else if ("0".equals(response.getIs_me())) {
            mBtnIsLoginer.setVisibility(View.GONE);
        }

    }

    @Override
    public void onMyEvent(int event, Object o) {
        // Answers only EXTRA_UPDATE_UI; other event codes are ignored.
        if (event == EXTRA_UPDATE_UI) {
            loadData();
        }
    }
}
