/*
 * Shows one comment thread as an expandable list: each group is a top-level comment from the
 * server and each child is one of its replies, with paging, pull-to-refresh, deleting, replying
 * and liking. newInstance stores the arguments, and initBasic reads them, wires the adapter, the
 * refresh and load-next listeners, and then fetches the first page. Each action makes an HTTP call
 * and, in its success callback, edits mList or the beans inside it before calling
 * notifyDataSetChanged, because the adapter draws from that shared list. mPage and the per-group
 * reply pages in mCommentPages persist across calls, and reload resets them together.
 */
package com.quaviRo.bingo.view.publish.evaluate2;

import android.os.Bundle;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.dujc.core.ui.BaseFragment;

import com.quaviRo.bingo.common.http.HttpHelper;
import com.quaviRo.bingo.common.http.SingleCallback;
import com.quaviRo.bingo.common.toast.QToast;
import com.quaviRo.bingo.entity.EvaluateBean;
import com.quaviRo.bingo.entity.Result;
import com.quaviRo.bingo.util.CommonDialog;
import com.quaviRo.bingo.util.PreferencesUtils;
import com.quaviRo.bingo.view.publish.evaluate.ResponseDialog;
import com.pelvovio.bingo.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ResponseNewFragment extends BaseFragment {

    /**
     * Argument keys set by newInstance and read back in initBasic; EXTRA_ID and EXTRA_INFO_ID are
     * also reused as extras when opening the reply detail screen.
     */
    public static final String EXTRA_ID = "EXTRA_ID";
    public static final String EXTRA_INFO_ID = "EXTRA_INFO_ID";
    public static final String EXTRA_TYPE = "EXTRA_TYPE";

    @BindView(R.id.el_response)
    CustomExpandableListView mElResponse;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Group data shared with the adapter, which is built over this same list object; a change here
     * shows only after notifyDataSetChanged.
     */
    private List<EvaluateBean.DataBeanX> mList = new ArrayList<>();

    private EvaluateNewAdapter mEvaluateNewAdapter;
    private String mId;
    private String mInfoId;
    private String mType;
    private CommonDialog mCommonDialog;
    private ResponseDialog mResponseDialog;

    /**
     * Next page of top-level comments to request; while it is 1, the next successful load replaces
     * the list instead of appending to it.
     */
    private int mPage = 1;
    /**
     * Last reply page computed in responseDetail; the per-group values in mCommentPages are the
     * ones read back elsewhere.
     */
    private int mCommentPage = 0;
    /**
     * Maps a group's comment id to the last reply page requested for it; a missing key is treated
     * as 0.
     */
    private Map<String, Integer> mCommentPages = new HashMap<>();

    /**
     * Packs the three values into the fragment's arguments bundle so they come back when the
     * framework recreates the fragment; none of them is checked for null.
     */
    public static ResponseNewFragment newInstance(String id, String infoId, String type) {
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_ID, id);
        bundle.putString(EXTRA_INFO_ID, infoId);
        bundle.putString(EXTRA_TYPE, type);
        ResponseNewFragment fragment = new ResponseNewFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getViewId() {
        return R.layout.fragment_response;
    }

    @Override
    public void initBasic(Bundle savedInstanceState) {
        // A key missing from the arguments gives null here, and that null is then sent as is in
        // later requests.
        mId = (String) extras().get(EXTRA_ID);
        mInfoId = (String) extras().get(EXTRA_INFO_ID);
        mType = (String) extras().get(EXTRA_TYPE);

        // The adapter and list must be set up before the listeners below, which look up groups and
        // children through the adapter by position.
        mEvaluateNewAdapter = new EvaluateNewAdapter(mActivity, mList);
        mEvaluateNewAdapter.setDetail(true);
        mElResponse.setAdapter(mEvaluateNewAdapter);
        mElResponse.setDivider(null);
        mElResponse.setGroupIndicator(null);

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is turned off right after the request is queued, so it does not wait
                // for the response.
                reload();
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });

        // Each callback receives positions at tap time; delete later removes from mList by that
        // same captured position once the server replies.
        mEvaluateNewAdapter.setMyClickListener(new EvaluateNewAdapter.MyClickListener() {
            @Override
            public void delete(EvaluateNewAdapter adapter, View view, int position) {
                // A new dialog is created for each tap and replaces mCommonDialog, which the
                // button callbacks then dismiss; the message asks the user to confirm that
                // deleting a comment also deletes its replies.
                mCommonDialog = new CommonDialog(mActivity);
                mCommonDialog.setMessage("删除评论也会一并删除回复，\n确认删除吗");
                mCommonDialog.setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
                            @Override
                            public void onPositiveClick() {
                                String id = mEvaluateNewAdapter.getGroup(position).getId();
                                // A top-level delete sends no reply page; on success the group is
                                // removed locally at the tapped position instead of reloading the
                                // list.
                                HttpHelper.getApi().deleteComment(PreferencesUtils.getToken(mActivity), id, null)
                                        .enqueue(new SingleCallback<Result<EvaluateBean.DataBeanX.SonBean>>() {
                                            @Override
                                            public void onSuccess(Result<EvaluateBean.DataBeanX.SonBean> value) {
                                                mList.remove(position);
                                                mEvaluateNewAdapter.notifyDataSetChanged();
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

            @Override
            public void childDelete(EvaluateNewAdapter adapter, View view, int groupPosition, int childPosition) {
                // Same confirmation flow as delete, but it targets one reply inside a group.
                mCommonDialog = new CommonDialog(mActivity);
                mCommonDialog.setMessage("删除评论也会一并删除回复，\n确认删除吗");
                mCommonDialog.setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
                            @Override
                            public void onPositiveClick() {
                                String id = mEvaluateNewAdapter.getChild(groupPosition, childPosition).getId();
                                // The group's reply-page counter is sent as a string so that the
                                // response holds that page of the group's replies. On success, that
                                // page replaces the group's reply list and total.
                                Integer page = mCommentPages.get(mList.get(groupPosition).getId());
                                HttpHelper.getApi().deleteComment(PreferencesUtils.getToken(mActivity), id, (page == null ? 0 : page) + "")
                                        .enqueue(new SingleCallback<Result<EvaluateBean.DataBeanX.SonBean>>() {
                                            @Override
                                            public void onSuccess(Result<EvaluateBean.DataBeanX.SonBean> value) {
                                                mList.get(groupPosition).getSon().getData().clear();
                                                mList.get(groupPosition).getSon().getData().addAll(value.getData().getData());
                                                mList.get(groupPosition).getSon().setTotal(value.getData().getTotal());
                                                mEvaluateNewAdapter.notifyDataSetChanged();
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

            @Override
            public void response(EvaluateNewAdapter adapter, View view, final int position) {
                // The group bean is held directly, so the callback edits that bean even if the
                // list has changed since the tap.
                final EvaluateBean.DataBeanX group = mEvaluateNewAdapter.getGroup(position);

                mResponseDialog = new ResponseDialog(mActivity);
                mResponseDialog.setCallback(new ResponseDialog.Callback() {
                    @Override
                    public void onSuccess(EvaluateBean.DataBeanX.SonBean.DataBean data) {
                        // Both branches append the new reply to the group's shown replies, and the
                        // total string is parsed with Integer.valueOf and written back, which
                        // throws if it is not a whole number.
                        List<EvaluateBean.DataBeanX.SonBean.DataBean> data1 = group.getSon().getData();
                        if (data1.size() >= 2) {
                            data1.add(data);
                            group.getSon().setTotal(Integer.valueOf(group.getSon().getTotal()) + "");
                            mEvaluateNewAdapter.notifyDataSetChanged();
                        } else {
                            if (data1.size() < 2) {
                                data1.add(data);
                                group.getSon().setTotal(Integer.valueOf(group.getSon().getTotal()) + "");
                                mEvaluateNewAdapter.notifyDataSetChanged();
                            }
                        }
                        QToast.showToast("回复成功");
                        mResponseDialog.dismiss();
                    }

                    @Override
                    public void onFailure() {

                    }
                });
                // The three-argument show replies to the group comment itself; childResponse uses
                // the four-argument form, which adds a nickname.
                mResponseDialog.show(mInfoId, mType, group.getId());

            }

            @Override
            public void childResponse(EvaluateNewAdapter adapter, View view, int groupPosition, int childPosition) {
                // A reply to a reply is appended to the parent group's reply list, not nested
                // under the child; the child only supplies the id and nickname passed to the
                // dialog.
                final EvaluateBean.DataBeanX group = mEvaluateNewAdapter.getGroup(groupPosition);
                final EvaluateBean.DataBeanX.SonBean.DataBean child = mEvaluateNewAdapter.getChild(groupPosition, childPosition);
                mResponseDialog = new ResponseDialog(mActivity);
                mResponseDialog.setCallback(new ResponseDialog.Callback() {
                    @Override
                    public void onSuccess(EvaluateBean.DataBeanX.SonBean.DataBean data) {
                        group.getSon().getData().add(data);
                        mEvaluateNewAdapter.notifyDataSetChanged();
                        mResponseDialog.dismiss();
                    }

                    @Override
                    public void onFailure() {

                    }
                });
                mResponseDialog.show(mInfoId, mType, child.getId(), child.getNickname());

            }

            @Override
            public void responseDetail(EvaluateNewAdapter adapter, View view, int groupPosition, int childPosition) {
                // Each group keeps its own reply-page counter. It goes up before each request and is
                // reset only by reload, so the first tap on a group asks for page 1.
                if (view.getId() == R.id.tv_tip) {
                    final EvaluateBean.DataBeanX group = mEvaluateNewAdapter.getGroup(groupPosition);
                    String id = group.getId();
                    // For example, the first tap on a group with id "7" finds no entry, so 0 + 1 =
                    // 1 is stored and requested; the next tap requests page 2.
                    Integer page = mCommentPages.get(id);
                    mCommentPage = (page == null ? 0 : page) + 1;
                    mCommentPages.put(id, mCommentPage);
                    HttpHelper.getApi().openComment(PreferencesUtils.getToken(mActivity), id, mCommentPage)
                            .enqueue(new SingleCallback<Result<EvaluateBean.DataBeanX.SonBean>>() {
                                @Override
                                public void onSuccess(Result<EvaluateBean.DataBeanX.SonBean> value) {
                                    // The fetched page replaces the group's replies instead of
                                    // being appended, so the group shows one page at a time.
                                    group.getSon().getData().clear();
                                    group.getSon().getData().addAll(value.getData().getData());
                                    group.getSon().setTotal(value.getData().getTotal());
                                    mEvaluateNewAdapter.notifyDataSetChanged();
                                }
                            });
                } else if (view.getId() == R.id.tv_response_detail) {
                    EvaluateBean.DataBeanX.SonBean.DataBean child = mEvaluateNewAdapter.getChild(groupPosition, childPosition);
                    String id = child.getId();
                    String uid = child.getU_id();
                    // The extra keys are passed exactly as written, including "EXTRA_UID" and
                    // "EXREA_TYPE", so the receiving screen has to read these same strings.
                    starter().with(EXTRA_ID, id).with("EXTRA_UID", uid).with(EXTRA_INFO_ID, mInfoId).with("EXREA_TYPE", mType)
                            .go(ResponseDetailNewActivity.class);
                }

            }

            @Override
            public void like(EvaluateNewAdapter adapter, View view, final int position) {
                final EvaluateBean.DataBeanX group = mEvaluateNewAdapter.getGroup(position);
                String id = group.getId();
                // An is_favor of "1" means already liked, so op_type "2" removes the like; any
                // other value, null included, sends "1" to add one.
                String is_favor = group.getIs_favor();
                final boolean isAddLike;    //是否添加点赞
                String op_type;
                if ("1".equals(is_favor)) {
                    isAddLike = false;
                    op_type = "2";
                } else {
                    isAddLike = true;
                    op_type = "1";
                }
                HttpHelper.getApi().doFavor(PreferencesUtils.getToken(mActivity), id, op_type)
                        .enqueue(new SingleCallback<Result<String>>() {
                            @Override
                            public void onSuccess(Result<String> value) {
                                // Local state changes only after the server accepts: is_favor
                                // becomes "1" or "2" and favor_num moves by one, for example "5"
                                // becomes "6" on a like; favor_num must parse as an integer.
                                if (isAddLike) {
                                    group.setIs_favor("1");
                                    group.setFavor_num((Integer.valueOf(group.getFavor_num()) + 1) + "");
                                } else {
                                    group.setIs_favor("2");
                                    group.setFavor_num((Integer.valueOf(group.getFavor_num()) - 1) + "");
                                }
                                mEvaluateNewAdapter.notifyDataSetChanged();
                            }
                        });
            }

            @Override
            public void childLike(EvaluateNewAdapter adapter, View view, int groupPosition, int childPosition) {
                // Same toggle as like, applied to one reply bean instead of the group.
                final EvaluateBean.DataBeanX.SonBean.DataBean child = mEvaluateNewAdapter.getChild(groupPosition, childPosition);
                String id = child.getId();
                String is_favor = child.getIs_favor();
                final boolean isAddLike;    //是否添加点赞
                String op_type;
                if ("1".equals(is_favor)) {
                    isAddLike = false;
                    op_type = "2";
                } else {
                    isAddLike = true;
                    op_type = "1";
                }
                HttpHelper.getApi().doFavor(PreferencesUtils.getToken(mActivity), id, op_type)
                        .enqueue(new SingleCallback<Result<String>>() {
                            @Override
                            public void onSuccess(Result<String> value) {
                                if (isAddLike) {
                                    child.setIs_favor("1");
                                    child.setFavor_num((Integer.valueOf(child.getFavor_num()) + 1) + "");
                                } else {
                                    child.setIs_favor("2");
                                    child.setFavor_num((Integer.valueOf(child.getFavor_num()) - 1) + "");
                                }
                                mEvaluateNewAdapter.notifyDataSetChanged();
                            }
                        });
            }
        });


        // Reaching the end of the list requests the next page using the current mPage.
        mElResponse.setLoadNextListener(new CustomExpandableListView.OnLoadNextListener() {
            @Override
            public void onLoadNext() {
                loadData();
            }
        });


        // First fetch; mPage is 1, so its result replaces mList.
        loadData();
    }

    /**
     * All paging counters are cleared before fetching, so the next success starts a fresh list and
     * every group's replies start again from page 1.
     */
    public void reload() {
        mPage = 1;
        mCommentPage = 0;
        mCommentPages.clear();
        loadData();
    }

    /**
     * Expands every group so all replies are visible; it runs after each load because new groups
     * in an expandable list start collapsed.
     */
    private void showAllList() {
        int groupCount = mEvaluateNewAdapter.getGroupCount();
        for (int i = 0; i < groupCount; i++) {
            mElResponse.expandGroup(i);
        }
    }

    /**
     * Inflates a "more" footer whose tap loads the next page; the count check stops a second
     * footer from being added, though a new view is inflated on every call.
     */
    private void setMoreFootView() {
        View view = View.inflate(mActivity, R.layout.layout_more, null);
        view.findViewById(R.id.tv_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });
        if (mElResponse.getFooterViewsCount() == 0) {
            mElResponse.addFooterView(view);
        }
    }

    private void loadData() {
        HttpHelper.getApi().commentDetail(PreferencesUtils.getToken(mActivity), "1", mPage, mId)
                .enqueue(new SingleCallback<Result<EvaluateBean>>() {
                    @Override
                    public void onSuccess(Result<EvaluateBean> value) {
                        // mPage is compared and then incremented: a response while it is 1 clears
                        // the list first, and every success, even an empty one, moves it on, as 1
                        // → 2 → 3.
                        if (mPage++ == 1) {
                            mList.clear();
                        }
                        EvaluateBean data = value.getData();
                        // A page with items sets the footer to Idle so more can load; a null or
                        // empty page sets it to TheEnd.
                        if (data != null && data.getData() != null && data.getData().size() > 0) {
                            List<EvaluateBean.DataBeanX> data1 = data.getData();
                            mList.addAll(data1);
                            mElResponse.getLoadingFooter().setState(LoadingFooter.State.Idle);
                        } else {
                            mElResponse.getLoadingFooter().setState(LoadingFooter.State.TheEnd);
                        }
                        mEvaluateNewAdapter.notifyDataSetChanged();
                        // Runs after the notify so the adapter's group count already includes the
                        // new groups.
                        showAllList();
                    }
                });
    }
}
