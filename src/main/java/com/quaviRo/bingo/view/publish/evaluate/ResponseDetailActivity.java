/*
 * Shows one comment with its author, like count and follow state, and hosts two tabs in one
 * container: replies and likers. initBasic reads the ids from the launching extras, builds both
 * fragments, then calls loadData. The loadData network callback stores the detail in mResponse and
 * repaints the header through updateUI. Follow, like and reply actions each send a request and, on
 * success, call loadData again or reload the affected fragment, so the screen reflects the server
 * state. The same refresh runs when an EXTRA_UPDATE_UI event reaches onMyEvent, including the one
 * this screen sends after posting a reply.
 */
package com.quaviRo.bingo.view.publish.evaluate;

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
import com.quaviRo.bingo.util.PreferencesUtils;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundFrameLayout;
import com.pelvovio.bingo.R;

/**
 * 留言详情
 */
public class ResponseDetailActivity extends BaseActivity implements IEvent {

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
    TextView mTvResponseDetail;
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


    /**
     * Index 0 is the reply fragment and index 1 the like fragment; the tab handlers in
     * onViewClicked rely on this order.
     */
    private BaseFragment[] mBaseFragments = null;

    public static final String EXTRA_ID = "EXTRA_ID";
    public static final String EXTRA_INFO_ID = "EXTRA_INFO_ID";
    public static final String EXTRA_UID = "EXTRA_UID";
    /**
     * Key for the comment type passed on to the reply fragment and the reply dialog; if the extra
     * is absent, mType stays null.
     */
    public static final String EXREA_TYPE = "EXREA_TYPE";

    /**
     * Event code sent after a reply is posted and handled in onMyEvent to reload the header.
     */
    public static final int EXTRA_UPDATE_UI = 0x480;

    private String mId;
    private String mInfoId;
    private String mUid;
    private String mType;

    private CommonDialog mCommonDialog;

    private ResponseFragment mResponseFragment;
    private LikeFragment mLikeFragment;
    private ResponseDialog mResponseDialog;

    @Override
    public int getViewId() {
        return R.layout.activity_response_detail;
    }

    @Override
    public void initBasic(Bundle savedInstanceState) {

        mCommonDialog = new CommonDialog(mActivity);

        // The id, info id and uid extras are cast directly, so each must be a String when present.
        mId = (String) extras().get(EXTRA_ID);
        mInfoId = (String) extras().get(EXTRA_INFO_ID);
        mUid = (String) extras().get(EXTRA_UID);
        mType = extras().get(EXREA_TYPE, null);

        // Both fragments get the comment id; the reply fragment also gets the info id and type.
        mResponseFragment = ResponseFragment.newInstance(mId, mInfoId, mType);
        mLikeFragment = LikeFragment.newInstance(mId);

        mBaseFragments = new BaseFragment[]{mResponseFragment, mLikeFragment};

        setTitle("回复详情");
        // The like fragment is shown first and the reply fragment second, so the reply tab is the
        // last one shown, matching the bold reply label set just below.
        showFragment(R.id.fl_container, mBaseFragments[1]);
        showFragment(R.id.fl_container, mBaseFragments[0]);

        mTvResponse.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        mTvLike.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

        loadData();
    }

    @OnClick({R.id.btn_focus, R.id.btn_focused, R.id.linear_response, R.id.linear_like, R.id.linear_like_num, R.id.tv_content})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // On a tab switch the selected tab gets a visible indicator and bold black text. The
            // other tab gets an invisible indicator, which keeps its space, and normal gray text.
            case R.id.linear_response:
                mViewSelectResponse.setVisibility(View.VISIBLE);
                mViewSelectLike.setVisibility(View.INVISIBLE);
                mTvResponse.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                mTvLike.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                mTvLike.setTextColor(getResources().getColor(R.color.color_gray_999));
                mTvResponse.setTextColor(getResources().getColor(R.color.color_black));
                showFragment(R.id.fl_container, mBaseFragments[0]);
                break;
            case R.id.linear_like:
                mViewSelectResponse.setVisibility(View.INVISIBLE);
                mViewSelectLike.setVisibility(View.VISIBLE);


                mTvLike.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                mTvResponse.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                mTvLike.setTextColor(getResources().getColor(R.color.color_black));
                mTvResponse.setTextColor(getResources().getColor(R.color.color_gray_999));
                showFragment(R.id.fl_container, mBaseFragments[1]);
                break;
            case R.id.tv_content:
                // A new dialog is built on each tap, so the callback always refers to the dialog
                // being shown now.
                mResponseDialog = new ResponseDialog(mActivity);
                mResponseDialog.setCallback(new ResponseDialog.Callback() {

                    @Override
                    public void onSuccess(EvaluateBean.DataBeanX.SonBean.DataBean result) {
                        mResponseDialog.dismiss();
                        if (mResponseFragment != null) {
                            mResponseFragment.reload();
                        }
                        QToast.showToast("发布评论成功");
                        // Broadcasts the refresh event; this activity's own onMyEvent handles it
                        // too, reloading the header counts.
                        ActivityStackUtil.getInstance().sendEvent(EXTRA_UPDATE_UI, null, (byte) 2);
                    }

                    @Override
                    public void onFailure() {

                    }
                });
                // Passes the info id as the target, the type, and this comment's id as the parent,
                // so the new text is posted as a reply to this comment.
                mResponseDialog.show(mInfoId, mType, mId);
                break;
            // Codes 1 and 2 are passed through to the follow request and also choose the success
            // toast.
            case R.id.btn_focus:
                showFollowDialog("提示", "是否关注该用户", 1);
                break;
            case R.id.btn_focused:
                showFollowDialog("提示", "是否取消关注", 2);
                break;
            case R.id.linear_like_num:
                // Until the first detail load succeeds there is no current like state, so the tap
                // does nothing.
                if (mResponse == null) {
                    break;
                }
                // Toggles the like: if the server reports "1" it sends "2"; any other value,
                // including null, sends "1".
                String state = "1".equals(mResponse.getIs_favor()) ? "2" : "1";
                HttpHelper.getApi().doFavor(PreferencesUtils.getToken(mActivity), mId, state).enqueue(new SingleCallback<Result<String>>() {
                    @Override
                    public void onSuccess(Result<String> result) {
                        // After a successful toggle, reloads both the header count and the likers
                        // list.
                        loadData();
                        if (mLikeFragment != null) {
                            mLikeFragment.reload();
                        }
                    }
                });
                break;
            default:
                break;
        }

    }

    // 关注、取消关注弹框
    private void showFollowDialog(String title, String message, final int type) {
        // After the positive button the dialog stays open until the follow request succeeds. It is
        // dismissed only in that success callback or by the negative button.
        mCommonDialog.setTitle(title).setMessage(message).setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
            @Override
            public void onPositiveClick() {
                // Targets the comment author's uid from the launching extras, not the comment id.
                HttpHelper.getApi().PersonalFollow(PreferencesUtils.getToken(mActivity), mUid, type).enqueue(new SingleCallback<Result<String>>() {
                    @Override
                    public void onSuccess(Result<String> result) {
                        if (type == 1) {
                            QToast.showToast("关注成功");
                        } else if (type == 2) {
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
     * Last successful detail response, read by the like toggle to choose the new state; it is null
     * until the first load returns.
     */
    private Result<EvaluateBean> mResponse;

    private void loadData() {
        // Requests the detail of comment mId with the stored login token; a non-null response
        // replaces mResponse and repaints the header.
        HttpHelper.getApi().commentDetail(PreferencesUtils.getToken(mActivity), "1", 1, mId).enqueue(new SingleCallback<Result<EvaluateBean>>() {
            @Override
            public void onSuccess(Result<EvaluateBean > result) {

                mResponse = result;
                if (mResponse != null) {
                    updateUI(mResponse);
                }
            }
        });
    }

    /**
     * Fills the header straight from the response object's getters; it is called only from
     * loadData and only with a non-null result.
     */
    private void updateUI(Result result) {
        ImageHelper.loadAvatar(mIvAvatar, result.getAvatar());
        mTvNickname.setText(result.getNickname());
        mTvAddress.setText(result.getProvince());
        // Picks the badge from auth_type: "1" gives the personal unverified icon and "2" the
        // personal verified icon. Any other value, including null, gives the enterprise icon.
        mIvIsVerified.setImageResource("1".equals(result.getAuth_type()) ? R.mipmap.icon_personal_none_verified2
                : ("2".equals(result.getAuth_type()) ? R.mipmap.icon_personal_verified2
                : R.mipmap.icon_enterprice_verified));


        mTvDate.setText(result.getCtime());

        mTvResponseDetail.setText(result.getContent());

        // A liked state ("1") shows a red count and the selected icon; any other value resets
        // both, so repeated loads switch cleanly.
        if ("1".equals(result.getIs_favor())) {
            mTvLikeNum.setTextColor(getResources().getColor(R.color.color_red));
            mIvLike.setImageResource(R.mipmap.icon_praise_selected);
        } else {
            mTvLikeNum.setTextColor(getResources().getColor(R.color.color_black));
            mIvLike.setImageResource(R.mipmap.icon_praise);
        }
        // Both follow buttons are hidden when the comment is the viewer's own; otherwise exactly
        // one of them is visible, chosen by is_follow.
        if (!"1".equals(result.getIs_me())) {
            if ("1".equals(result.getIs_follow())) {
                mBtnFocused.setVisibility(View.VISIBLE);
                mBtnFocus.setVisibility(View.GONE);
            } else {
                mBtnFocused.setVisibility(View.GONE);
                mBtnFocus.setVisibility(View.VISIBLE);
            }
        } else {
            mBtnFocused.setVisibility(View.GONE);
            mBtnFocus.setVisibility(View.GONE);
        }
        mTvLikeNum.setText(result.getFavor_num());

        // Tab labels carry the reply count and like count, so they change after each reload.
        mTvResponse.setText("回复" + result.getNum());

        mTvLike.setText("点赞" + result.getFavor_num());


    }

    @Override
    public void onMyEvent(int code, Object data) {
        switch (code) {
            case EXTRA_UPDATE_UI:
                loadData();
                break;
            default:
                break;
        }
    }

}
