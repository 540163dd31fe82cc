/*
 * Shows the comments on one item, chosen by the id and type passed in the intent extras: a header
 * with the item's owner, title and comment total, and an expandable list of top-level comments
 * with their replies. loadData fetches pages from the server and appends them to mList, the same
 * list the adapter reads, then expands every group. Adapter callbacks drive delete, reply, like
 * and detail actions, and each waits for server success before changing mList or a bean in place
 * and calling notifyDataSetChanged. mPage tracks paging; a pull-to-refresh or a new top-level post
 * sets it back to 1 so the next response replaces the list.
 */
package com.quaviRo.bingo.view.publish.evaluate2;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.dujc.core.ui.BaseActivity;
import cn.dujc.core.util.StringUtil;

import com.quaviRo.bingo.common.http.HttpHelper;
import com.quaviRo.bingo.common.http.SingleCallback;
import com.quaviRo.bingo.common.image.ImageHelper;
import com.quaviRo.bingo.common.toast.QToast;
import com.quaviRo.bingo.entity.EvaluateBean;
import com.quaviRo.bingo.entity.Result;
import com.quaviRo.bingo.util.CommonDialog;
import com.quaviRo.bingo.util.PreferencesUtils;
import com.quaviRo.bingo.view.publish.evaluate.ResponseDialog;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundFrameLayout;
import com.pelvovio.bingo.R;

import java.util.ArrayList;
import java.util.List;

public class EvaluateNewActivity extends BaseActivity {
    /**
     * Intent extra key for the id of the item whose comments are shown; initBasic reads it into
     * mRid.
     */
    public final static String EXREA_RI_ID = "EXREA_RI_ID";
    /**
     * Intent extra key for the item type; initBasic reads it into mType, which goes with every
     * list request and every reply dialog.
     */
    public final static String EXREA_TYPE = "EXREA_TYPE";

    /**
     * These view fields are filled by EvaluateNewActivity_ViewBinding and set back to null by its
     * unbind.
     */
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_avatar)
    QMUIRadiusImageView mIvAvatar;
    @BindView(R.id.tv_nickname)
    TextView mTvNickname;
    @BindView(R.id.iv_is_verified)
    ImageView mIvIsVerified;
    @BindView(R.id.linear_user_info)
    LinearLayout mLinearUserInfo;
    @BindView(R.id.tv_all_evaluate)
    TextView mTvAllEvaluate;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.iv_emoji)
    ImageView mIvEmoji;
    @BindView(R.id.qmui_fl_input_layout)
    QMUIRoundFrameLayout mQmuiFlInputLayout;
    @BindView(R.id.fl_edit)
    LinearLayout mFlEdit;
    @BindView(R.id.el_evaluate)
    CustomExpandableListView mElEvaluate;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Both stay null if the intent lacks the extra, because the lookups pass null as their
     * default.
     */
    private String mRid;
    private String mType;
    private EvaluateNewAdapter mEvaluateNewAdapter;
    private CommonDialog mCommonDialog;
    /**
     * The adapter is built on this same instance. Any add, remove or clear here must be followed
     * by notifyDataSetChanged, or the list shows stale rows.
     */
    private List<EvaluateBean.DataBeanX> mList = new ArrayList<>();
    /**
     * Page number of the next request. loadData raises it after each successful response, and a
     * refresh or a new post sets it back to 1.
     */
    private int mPage = 1;
    /**
     * A new dialog is created for each reply or post. Its success callback dismisses it.
     */
    private ResponseDialog mResponseDialog;
    /**
     * Last page response. The header fields are read from it.
     */
    private Result<EvaluateBean> mResponse;
    /**
     * Comment total as last shown, lowered by one on each top-level delete.
     */
    private String mCommentNum;

    @Override
    public int getViewId() {
        return R.layout.activty_evaluate_new;
    }

    @Override
    public void initBasic(Bundle savedInstanceState) {
        mRid = this.extras().get(EXREA_RI_ID, null);
        mType = this.extras().get(EXREA_TYPE, null);
        setTitle("评论");
        // The adapter must exist before loadData runs, because the first response calls
        // notifyDataSetChanged on it.
        mEvaluateNewAdapter = new EvaluateNewAdapter(mActivity, mList);
        mElEvaluate.setAdapter(mEvaluateNewAdapter);
        mElEvaluate.setDivider(null);
        mElEvaluate.setGroupIndicator(null);
        // Refresh sets the page back to 1, so the next response clears mList. The spinner is
        // hidden at once, not when the response arrives.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPage = 1;
                loadData();
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });
        mEvaluateNewAdapter.setMyClickListener(new EvaluateNewAdapter.MyClickListener() {
            @Override
            public void delete(EvaluateNewAdapter adapter, View v, int position) {
                // A new confirm dialog is built for each delete. The same field is then dismissed
                // from the server callback.
                mCommonDialog = new CommonDialog(mActivity);
                mCommonDialog.setMessage("删除评论也会一并删除回复，\n确认删除吗");
                mCommonDialog.setOnClickBottomListener(new CommonDialog
                        .OnClickBottomListener() {
                    @Override
                    public void onPositiveClick() {//确认删除
                        // The id is read when the user confirms, from the group at the position
                        // captured at click time.
                        String id = mEvaluateNewAdapter.getGroup(position).getId();
                        HttpHelper.getApi().deleteComment(PreferencesUtils
                                .getToken(mActivity), id, null)
                                .enqueue(new SingleCallback<Result<EvaluateBean
                                        .DataBeanX.SonBean>>() {
                                    @Override
                                    public void onSuccess(Result<EvaluateBean.DataBeanX
                                            .SonBean> response) {
                                        QToast.showToast("删除成功");
                                        // After the server confirms, the top-level comment is
                                        // removed by that captured position, and its replies go
                                        // with it.
                                        mList.remove(position);
                                        mEvaluateNewAdapter.notifyDataSetChanged();
                                        mCommonDialog.dismiss();
                                        // Worked example: a shown count of "12" becomes 11.
                                        // Integer.valueOf throws NumberFormatException if
                                        // comment_num is not a whole number.
                                        mCommentNum = (Integer.valueOf(mCommentNum) - 1) + "";
                                        mTvAllEvaluate.setText(StringUtil.format("全部评论(%s)",
                                                mCommentNum));
                                    }
                                });
                    }

                    @Override
                    public void onNegtiveClick() {//取消
                        mCommonDialog.dismiss();
                    }
                }).show();
            }

            @Override
            public void childDelete(EvaluateNewAdapter adapter, View v, int groupPosition,
                                    final int childPosition) {
                // Same confirm flow as delete, but the target is a reply inside a group.
                mCommonDialog = new CommonDialog(mActivity);
                mCommonDialog.setMessage("删除评论也会一并删除回复，\n确认删除吗");
                mCommonDialog.setOnClickBottomListener(new CommonDialog
                        .OnClickBottomListener() {
                    @Override
                    public void onPositiveClick() {//确认删除
                        String id = mEvaluateNewAdapter.getChild(groupPosition, childPosition)
                                .getId();
                        HttpHelper.getApi().deleteComment(PreferencesUtils
                                .getToken(mActivity), id, null)
                                .enqueue(new SingleCallback<Result<EvaluateBean
                                        .DataBeanX.SonBean>>() {
                                    @Override
                                    public void onSuccess(Result<EvaluateBean.DataBeanX
                                            .SonBean> response) {
                                        QToast.showToast("删除成功");
                                        // Only the group's reply list loses the entry. The header
                                        // total in mCommentNum is not changed on this path.
                                        mList.get(groupPosition).getSon().getData().remove
                                                (childPosition);
                                        mEvaluateNewAdapter.notifyDataSetChanged();
                                        mCommonDialog.dismiss();
                                    }
                                });
                    }

                    @Override
                    public void onNegtiveClick() {//取消
                        mCommonDialog.dismiss();
                    }
                }).show();
            }

            @Override
            public void response(EvaluateNewAdapter adapter, View v, int i) {
                // The group is captured now, so the callback below updates that bean even if the
                // list changes later.
                EvaluateBean.DataBeanX group = mEvaluateNewAdapter.getGroup(i);
                mResponseDialog = new ResponseDialog(mActivity);
                mResponseDialog.setCallback(new ResponseDialog.Callback() {
                    @Override
                    public void onSuccess(EvaluateBean.DataBeanX.SonBean.DataBean dataBean) {
                        List<EvaluateBean.DataBeanX.SonBean.DataBean> data = group
                                .getSon().getData();
                        // Both branches append the reply to the group's reply list and raise the
                        // stored string total by one, e.g. "3" becomes "4". Integer.valueOf throws
                        // NumberFormatException if that total is not a whole number.
                        if (data.size() >= 2) {
                            data.add(dataBean);
                            group.getSon().setTotal(Integer.valueOf(
                                    group.getSon().getTotal()) + 1 + "");
                            mEvaluateNewAdapter.notifyDataSetChanged();
                        } else if (data.size() < 2) {
                            data.add(dataBean);
                            group.getSon().setTotal(Integer.valueOf(
                                    group.getSon().getTotal()) + 1 + "");
                            mEvaluateNewAdapter.notifyDataSetChanged();
                        }
                        QToast.showToast("回复成功");
                        mResponseDialog.dismiss();
                    }

                    @Override
                    public void onFailure() {

                    }
                });
                // The reply is addressed to the group's id, and the group's nickname is also
                // passed to the dialog.
                mResponseDialog.show(mRid, mType, group.getId(), group
                        .getNickname());
            }

            @Override
            public void childResponse(EvaluateNewAdapter adapter, View v, int groupPosition,
                                      int childPosition) {
                EvaluateBean.DataBeanX.SonBean.DataBean child = mEvaluateNewAdapter.getChild
                        (groupPosition, childPosition);
                mResponseDialog = new ResponseDialog(mActivity);
                mResponseDialog.setCallback(new ResponseDialog.Callback() {
                    @Override
                    public void onSuccess(EvaluateBean.DataBeanX.SonBean.DataBean dataBean) {
                        // Only the child's num count goes up, e.g. "0" becomes "1". The new reply
                        // itself is not inserted into the list.
                        child.setNum(Integer.valueOf(child.getNum()) + 1 + "");
                        mEvaluateNewAdapter.notifyDataSetChanged();
                        mResponseDialog.dismiss();
                    }

                    @Override
                    public void onFailure() {

                    }
                });
                mResponseDialog.show(mRid, mType, child.getId(), child
                        .getNickname());
            }

            @Override
            public void responseDetail(EvaluateNewAdapter adapter, View v, int groupPosition,
                                       int childPosition) {
                // Which view was tapped picks the action. Any view other than these two does
                // nothing.
                int id = v.getId();
                if (id == R.id.tv_tip) {
                    EvaluateBean.DataBeanX group = mEvaluateNewAdapter.getGroup(
                            groupPosition);
                    // From the tip row, the detail screen opens for the top-level comment's own id
                    // and user.
                    String id2 = group.getId();
                    String u_id = group.getU_id();
                    // These keys are string literals. "EXREA_TYPE" has the same value as this
                    // class's EXREA_TYPE constant.
                    starter().with("EXTRA_ID", id2)
                            .with("EXTRA_UID", u_id)
                            .with("EXTRA_INFO_ID", mRid)
                            .with("EXREA_TYPE", mType)
                            .go(ResponseDetailNewActivity.class);
                } else if (id == R.id.tv_response_detail) {
                    EvaluateBean.DataBeanX.SonBean.DataBean child = mEvaluateNewAdapter
                            .getChild(groupPosition, childPosition);
                    // From a reply row, the detail screen gets the child's parent_id instead of
                    // the child's own id.
                    String id2 = child.getParent_id();
                    String u_id = child.getU_id();
                    starter().with("EXTRA_ID", id2)
                            .with("EXTRA_UID", u_id)
                            .with("EXTRA_INFO_ID", mRid)
                            .with("EXREA_TYPE", mType)
                            .go(ResponseDetailNewActivity.class);
                }
            }

            @Override
            public void like(EvaluateNewAdapter adapter, View v, final int i) {//点赞
                final EvaluateBean.DataBeanX group = mEvaluateNewAdapter.getGroup(i);
                final String id = group.getId();
                String is_favor = group.getIs_favor();
                String type = "1";//点赞
                final boolean isAddLike;//是否添加了赞
                // Worked example: is_favor "1" sends type "2". After success the flag becomes "2"
                // and a favor_num of "5" becomes "4". Any other is_favor value sends "1" and adds
                // one.
                if ("1".equals(is_favor)) {
                    isAddLike = false;
                    type = "2";//取消赞
                } else {
                    isAddLike = true;
                }
                HttpHelper.getApi().doFavor(PreferencesUtils.getToken
                        (mActivity), id, type)
                        .enqueue(new SingleCallback<Result<String>>() {
                            @Override
                            public void onSuccess(Result<String> response) {
                                // isAddLike was fixed before the request, so the local change
                                // matches the request that was sent, even if the bean changed
                                // while the request was in flight.
                                if (isAddLike) {//点赞成功
                                    group.setIs_favor("1");
                                    group.setFavor_num(Integer.valueOf(group
                                            .getFavor_num()) + 1 + "");
                                } else {//取消赞
                                    group.setIs_favor("2");
                                    group.setFavor_num(Integer.valueOf(group
                                            .getFavor_num()) - 1 + "");
                                }
                                mEvaluateNewAdapter.notifyDataSetChanged();
                            }
                        });
            }

            @Override
            public void childLike(EvaluateNewAdapter adapter, View v, int groupPosition,
                                  int childPosition) {
                // Same toggle rule as like, applied to a reply bean. Integer.valueOf throws if
                // favor_num is not a whole number.
                final EvaluateBean.DataBeanX.SonBean.DataBean child = mEvaluateNewAdapter
                        .getChild(groupPosition, childPosition);
                final String id = child.getId();
                String is_favor = child.getIs_favor();
                String type = "1";//点赞
                final boolean isAddLike;//点赞此过程是否添加了点赞
                if ("1".equals(is_favor)) {
                    isAddLike = false;
                    type = "2";//取消赞
                } else {
                    isAddLike = true;
                }
                HttpHelper.getApi().doFavor(PreferencesUtils.getToken
                        (mActivity), id, type)
                        .enqueue(new SingleCallback<Result<String>>() {
                            @Override
                            public void onSuccess(Result<String> response) {
                                if (isAddLike) {
                                    child.setIs_favor("1");
                                    child.setFavor_num(Integer.valueOf(child
                                            .getFavor_num()) + 1 + "");
                                } else {
                                    child.setIs_favor("2");
                                    child.setFavor_num(Integer.valueOf(child
                                            .getFavor_num()) - 1 + "");
                                }
                                mEvaluateNewAdapter.notifyDataSetChanged();
                            }
                        });
            }
        });

        //编辑框onclick
        mFlEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bottom edit bar opens a new dialog for a top-level comment.
                mResponseDialog = new ResponseDialog(mActivity);
                mResponseDialog.setCallback(new ResponseDialog.Callback() {
                    @Override
                    public void onSuccess(EvaluateBean.DataBeanX.SonBean.DataBean dataBean) {
                        mResponseDialog.dismiss();
                        // After a successful post, the list reloads from page 1 so the new comment
                        // shows up in the order the server returns.
                        mPage = 1;
                        loadData();
                        QToast.showToast("发布评论成功");
                    }

                    @Override
                    public void onFailure() {

                    }
                });
                // This is the three-argument show. The third value is "0", where the reply paths
                // pass the target comment's id.
                mResponseDialog.show(mRid, mType, "0");
            }
        });
        // Reaching the list end requests mPage, which the last successful load already advanced to
        // the next page.
        mElEvaluate.setLoadNextListener(new CustomExpandableListView.OnLoadNextListener() {
            @Override
            public void onLoadNext() {
                loadData();
            }
        });
        // First load, with mPage still at 1, so the response clears mList before filling it.
        loadData();
    }

    /**
     * ExpandableListView groups start collapsed. Expanding every group after each load keeps
     * replies visible for newly added groups too.
     */
    private void showAllList() {
        //遍历，展开所有列表
        int groupCount = mEvaluateNewAdapter.getGroupCount();
        for (int i = 0; i < groupCount; i++) {
            mElEvaluate.expandGroup(i);
        }
    }

    /**
     * A new footer view is inflated on every call, and its text loads the next page when tapped.
     */
    private void setMoreFootView() {
        final View footNextLayout = View.inflate(mActivity, R.layout.layout_more, null);
        TextView tvMore = footNextLayout.findViewById(R.id.tv_more);
        tvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });
        //底部加载下一页
        if (mElEvaluate.getFooterViewsCount() == 0) {
            mElEvaluate.addFooterView(footNextLayout);
        } else {
            mElEvaluate.removeFooterView(footNextLayout);
            mElEvaluate.addFooterView(footNextLayout);
        }
    }

    /**
     * Inflates the end-of-list footer, wires its button to loadData, then passes that view to
     * removeFooterView.
     */
    private void setFinishFootView() {
        final View footNextLayout = View.inflate(mActivity, R.layout.layout_demand_supply_foot,
                null);
        Button btNext = footNextLayout.findViewById(R.id.btn_to_more);
        btNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });
        if (mElEvaluate.getFooterViewsCount() >= 0) {
            mElEvaluate.removeFooterView(footNextLayout);
        }
    }

    /**
     * The request carries the saved token, type, item id and current page. All state updates
     * happen in the success callback.
     */
    private void loadData() {
        HttpHelper.getApi().commectLists(PreferencesUtils
                .getToken(mActivity), mType, mRid, mPage)
                .enqueue(new SingleCallback<Result<EvaluateBean>>() {
                    @Override
                    public void onSuccess(Result<EvaluateBean> response) {
                        // Post-increment compares the old value: with mPage 1 the list is cleared
                        // and mPage becomes 2, so the next call asks for page 2.
                        if (mPage++ == 1) {//第一页的话，清空数据集合
                            mList.clear();
                        }
                        // The whole response is kept, and the header is rewritten from it on every
                        // page, not just the first.
                        mResponse = response;
                        if (mResponse != null) {
                            //全部评论
                            mCommentNum = mResponse.getComment_num();
                            mTvAllEvaluate.setText(StringUtil.format("全部评论(%s)",
                                    mCommentNum));
                            //标题
                            mTvTitle.setText(mResponse.getTitle());
                            //用户头像
                            ImageHelper.loadAvatar(mIvAvatar, mResponse.getAvatar());
                            //用户昵称
                            mTvNickname.setText(mResponse.getNickname());
                            //认证标志
                            if ("1".equals(mResponse.getAuth_type())) {//未认证
                                mIvIsVerified.setImageResource(R.mipmap
                                        .icon_personal_none_verified2);
                            } else if ("2".equals(mResponse.getAuth_type())) {//个人已认证
                                mIvIsVerified.setImageResource(R.mipmap
                                        .icon_personal_verified2);
                            } else if ("3".equals(mResponse.getAuth_type())) {//企业已认证
                                mIvIsVerified.setImageResource(R.mipmap
                                        .icon_enterprice_verified);
                            }
                        }
                        EvaluateBean data = mResponse.getData();
                        // A null or empty page marks the loading footer as TheEnd. mPage was still
                        // advanced above.
                        if (data == null || data.getData() == null || data.getData()
                                .size() <= 0) {//加载完毕
                            mElEvaluate.getLoadingFooter().setState(LoadingFooter.State
                                    .TheEnd);
                        } else {
                            List<EvaluateBean.DataBeanX> data1 = data.getData();
                            // Each non-empty page is appended after the existing groups, and the
                            // footer goes back to Idle so the next page can load.
                            mList.addAll(data1);
                            mElEvaluate.getLoadingFooter().setState(LoadingFooter.State.Idle);
                        }
                        mEvaluateNewAdapter.notifyDataSetChanged();
                        showAllList();
                    }
                });
    }
}
