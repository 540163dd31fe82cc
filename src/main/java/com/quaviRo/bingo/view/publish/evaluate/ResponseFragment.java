/*
 * Shows one item's comments and their replies as one flat, paged list of mixed rows. Each comment
 * (DataBeanX) is followed by its shown replies (DataBean) placed by expandAll, then an EmptyBean
 * tip row when its son total is above zero, then a LineBean divider. loadData fills mList page by
 * page, and reload starts again at page 1. The child-click handler answers comments or replies,
 * toggles likes, opens a reply's detail, deletes replies or comments, and loads more replies. Each
 * branch edits the beans and rows by offsets counted from the clicked position, so those offsets
 * depend on that row order.
 */
package com.quaviRo.bingo.view.publish.evaluate;

import android.os.Bundle;
import android.view.View;

import cn.dujc.core.adapter.BaseQuickAdapter;
import cn.dujc.core.bridge.ActivityStackUtil;
import cn.dujc.core.ui.impl.BaseListFragment;

import com.quaviRo.bingo.common.http.HttpHelper;
import com.quaviRo.bingo.common.http.SingleCallback;
import com.quaviRo.bingo.common.toast.QToast;
import com.quaviRo.bingo.entity.EmptyBean;
import com.quaviRo.bingo.entity.EvaluateBean;
import com.quaviRo.bingo.entity.LineBean;
import com.quaviRo.bingo.entity.Result;
import com.quaviRo.bingo.util.CommonDialog;
import com.quaviRo.bingo.util.PreferencesUtils;
import com.pelvovio.bingo.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ResponseFragment extends BaseListFragment {

    /**
     * Argument keys: newInstance writes all three and initBasic reads them back.
     */
    public static final String EXTRA_ID = "EXTRA_ID";
    public static final String EXTRA_INFO_ID = "EXTRA_INFO_ID";
    public static final String EXTRA_TYPE = "EXTRA_TYPE";

    /**
     * Rows handed to EvaluateAdapter; comment, reply, EmptyBean and LineBean objects are mixed in
     * it, hence the Object type.
     */
    private List<Object> mList = new ArrayList<>();
    private EvaluateAdapter mEvaluateAdapter;
    /**
     * Next comment page to request. loadData moves it on only after a page arrives, and reload
     * sets it back to 1.
     */
    private int mPage = 1;
    /**
     * Reply page of the comment whose tip was last pressed; tv_child_delete sends it along with
     * its delete request.
     */
    private int mCommentPage = 1;
    /**
     * Next reply page for each comment id; a missing entry means page 1.
     */
    private Map<String, Integer> mCommentPages = new HashMap<>();
    private String mId;
    private String mInfoId;
    private String mType;
    /**
     * Kept in fields so their own callbacks can dismiss them; each press builds a new dialog and
     * replaces the last one.
     */
    private ResponseDialog mResponseDialog;
    private CommonDialog mCommonDialog;

    /**
     * Packs the item id, info id and type as fragment arguments under the EXTRA_ keys.
     */
    public static ResponseFragment newInstance(String id, String infoId, String type) {
        Bundle bundle = new Bundle();
        bundle.putString(ResponseFragment.EXTRA_ID, id);
        bundle.putString(ResponseFragment.EXTRA_INFO_ID, infoId);
        bundle.putString(ResponseFragment.EXTRA_TYPE, type);
        ResponseFragment responseFragment = new ResponseFragment();
        responseFragment.setArguments(bundle);
        return responseFragment;
    }

    @Override
    public void initBasic(Bundle savedInstanceState) {
        mId = (String) extras().get(EXTRA_ID);
        mInfoId = (String) extras().get(EXTRA_INFO_ID);
        mType = (String) extras().get(EXTRA_TYPE);
        // The fields are filled before super.initBasic runs, so anything the base setup starts
        // already sees them; a missing key leaves a field null.
        super.initBasic(savedInstanceState);
    }

    @Override
    public BaseQuickAdapter initAdapter() {
        // Built over mList; tv_tip and loadData edit mList directly and then notify, while the
        // other branches use the adapter's remove and addData.
        mEvaluateAdapter = new EvaluateAdapter(mList);
        mEvaluateAdapter.setDetail(true);
        mEvaluateAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Rows hold different bean types, so each case checks or casts item before use;
                // position is the clicked row and all offsets below count from it.
                final Object item = mEvaluateAdapter.getItem(position);
                switch (view.getId()) {
                    case R.id.tv_response:
                        // Answering a top-level comment: on success a local copy of the new reply
                        // is shown as the comment's first reply.
                        if (item instanceof EvaluateBean.DataBeanX) {
                            final EvaluateBean.DataBeanX dataBeanX = (EvaluateBean.DataBeanX) item;
                            mResponseDialog = new ResponseDialog(mActivity);
                            mResponseDialog.setCallback(new ResponseDialog.Callback() {
                                @Override
                                public void onSuccess(EvaluateBean.DataBeanX.SonBean.DataBean dataBean) {
                                    // The shown reply is rebuilt from the dialog's result plus the
                                    // logged-in user's avatar, nickname and auth type, and marked
                                    // as the user's own with is_me "1".
                                    EvaluateBean.DataBeanX.SonBean.DataBean data = new EvaluateBean.DataBeanX.SonBean.DataBean();
                                    data.setContent(dataBean.getContent());
                                    data.setAvatar(PreferencesUtils.getLoginUser(mActivity).getAvatar());
                                    data.setNickname(PreferencesUtils.getLoginUser(mActivity).getNickname());
                                    data.setAuth_type(PreferencesUtils.getLoginUser(mActivity).getAuth_type());
                                    data.setIs_me("1");
                                    data.setProvince(dataBean.getProvince());
                                    data.setCity(dataBean.getCity());
                                    data.setTime(dataBean.getTime());
                                    data.setFavor_num(dataBean.getFavor_num());
                                    List list = dataBeanX.getSubItems();
                                    // With two or more shown replies the new one goes on top and
                                    // the second is dropped, so two stay shown and the tip count
                                    // grows by one. Example: comment at 5, replies at 6 and 7, tip
                                    // at 8 reading 3; row 7 goes, the new reply lands at 6 and the
                                    // old first reply moves to 7, then the old tip at 8 is
                                    // replaced by one reading 4.
                                    if (list.size() >= 2) {
                                        list.remove(1);
                                        list.add(0, data);
                                        // Removing position+2 before inserting at position+1 keeps
                                        // the tip row at position+3.
                                        mEvaluateAdapter.remove(position + 2);
                                        mEvaluateAdapter.addData(position + 1, data);
                                        EmptyBean emptyBean = new EmptyBean();
                                        emptyBean.setDataBeanX(dataBeanX);
                                        // Integer.valueOf throws NumberFormatException if the
                                        // stored total is null or not a number.
                                        emptyBean.setNum(String.valueOf(Integer.valueOf(dataBeanX.getSon().getTotal()) + 1));
                                        // A total of 0 means there was no tip row, so nothing is
                                        // removed and the new tip goes in front of the divider at
                                        // position+3.
                                        if (Integer.valueOf(dataBeanX.getSon().getTotal()) > 0) {
                                            mEvaluateAdapter.remove(position + 3);
                                        }
                                        // The stored total gets the new count so later tip presses
                                        // and deletes see it.
                                        dataBeanX.getSon().setTotal(emptyBean.getNum());
                                        mEvaluateAdapter.addData(position + 3, emptyBean);
                                        mEvaluateAdapter.notifyDataSetChanged();
                                    } else if (list.size() < 2) {
                                        list.add(0, data);
                                        mEvaluateAdapter.addData(position + 1, data);
                                        mEvaluateAdapter.notifyDataSetChanged();
                                    }
                                    QToast.showToast("回复成功");
                                    mResponseDialog.dismiss();
                                }

                                @Override
                                public void onFailure() {

                                }
                            });
                            // The comment's id is the reply target, sent with mInfoId and mType.
                            mResponseDialog.show(mInfoId, mType, dataBeanX.getId());
                        } else if (item instanceof EvaluateBean.DataBeanX.SonBean.DataBean) {
                            final EvaluateBean.DataBeanX.SonBean.DataBean dataBean = (EvaluateBean.DataBeanX.SonBean.DataBean) item;
                            mResponseDialog = new ResponseDialog(mActivity);
                            mResponseDialog.setCallback(new ResponseDialog.Callback() {
                                @Override
                                public void onSuccess(EvaluateBean.DataBeanX.SonBean.DataBean data) {
                                    // Answering a reply only raises that reply's num by one; the
                                    // new reply itself is not added to this list.
                                    dataBean.setNum(String.valueOf(Integer.valueOf(dataBean.getNum()) + 1));
                                    mEvaluateAdapter.notifyDataSetChanged();
                                    mResponseDialog.dismiss();
                                }

                                @Override
                                public void onFailure() {

                                }
                            });
                            mResponseDialog.show(mInfoId, mType, dataBean.getId());
                        }
                        break;
                    case R.id.linear_like:
                        if (item instanceof EvaluateBean.DataBeanX) {
                            final EvaluateBean.DataBeanX dataBean = (EvaluateBean.DataBeanX) item;
                            boolean isAddLike = false;
                            String doType = "2";
                            // A like state of "1" means already liked, so the press sends doType
                            // "2" to undo it; any other value, null included, sends "1" to add a
                            // like.
                            if (!"1".equals(dataBean.getIs_favor())) {
                                isAddLike = true;
                                doType = "1";
                            }
                            // Final copies let the anonymous callback capture values that were
                            // reassigned above.
                            final boolean finalIsAddLike = isAddLike;
                            final String finalDoType = doType;
                            String id = dataBean.getId();
                            HttpHelper.getApi().doFavor(PreferencesUtils.getToken(mActivity), id, finalDoType)
                                    .enqueue(new SingleCallback<Result<String>>() {
                                        @Override
                                        public void onSuccess(Result<String> stringResult) {
                                            // The bean changes only on a successful answer, and
                                            // the count moves by exactly one in either direction.
                                            if (finalIsAddLike) {
                                                dataBean.setIs_favor("1");
                                                dataBean.setFavor_num(String.valueOf(Integer.valueOf(dataBean.getFavor_num()) + 1));
                                            } else {
                                                dataBean.setIs_favor("2");
                                                dataBean.setFavor_num(String.valueOf(Integer.valueOf(dataBean.getFavor_num()) - 1));
                                            }
                                            mEvaluateAdapter.notifyDataSetChanged();
                                        }
                                    });
                        } else if (item instanceof EvaluateBean.DataBeanX.SonBean.DataBean) {
                            // Same like toggle as above, applied to a reply row.
                            final EvaluateBean.DataBeanX.SonBean.DataBean dataBean = (EvaluateBean.DataBeanX.SonBean.DataBean) item;
                            boolean isAddLike = false;
                            String doType = "2";
                            if (!"1".equals(dataBean.getIs_favor())) {
                                isAddLike = true;
                                doType = "1";
                            }
                            final boolean finalIsAddLike = isAddLike;
                            final String finalDoType = doType;
                            String id = dataBean.getId();
                            HttpHelper.getApi().doFavor(PreferencesUtils.getToken(mActivity), id, finalDoType)
                                    .enqueue(new SingleCallback<Result<String>>() {
                                        @Override
                                        public void onSuccess(Result<String> stringResult) {
                                            if (finalIsAddLike) {
                                                dataBean.setIs_favor("1");
                                                dataBean.setFavor_num(String.valueOf(Integer.valueOf(dataBean.getFavor_num()) + 1));
                                            } else {
                                                dataBean.setIs_favor("2");
                                                dataBean.setFavor_num(String.valueOf(Integer.valueOf(dataBean.getFavor_num()) - 1));
                                            }
                                            mEvaluateAdapter.notifyDataSetChanged();
                                        }
                                    });
                        }
                        break;
                    case R.id.tv_response_detail:
                        // This case treats the pressed row as a reply.
                        EvaluateBean.DataBeanX.SonBean.DataBean dataBean = (EvaluateBean.DataBeanX.SonBean.DataBean) item;
                        String id = dataBean.getId();
                        String uid = dataBean.getU_id();
                        // Opens ResponseDetailActivity with the reply's id, its author's u_id, and
                        // the info id and type, under the keys written here.
                        starter().with("EXTRA_ID", id)
                                .with("EXTRA_UID", uid)
                                .with("EXTRA_INFO_ID", mInfoId)
                                .with("EXREA_TYPE", mType)
                                .go(ResponseDetailActivity.class);
                        break;
                    case R.id.tv_child_delete:
                        // Deleting a reply asks for confirmation first; the request is sent only
                        // from onPositiveClick.
                        mCommonDialog = new CommonDialog(mActivity);
                        mCommonDialog.setMessage("删除评论也会一并删除回复，\n确认删除吗");
                        mCommonDialog.setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
                            @Override
                            public void onPositiveClick() {
                                EvaluateBean.DataBeanX.SonBean.DataBean dataBean = (EvaluateBean.DataBeanX.SonBean.DataBean) item;
                                String commentId = dataBean.getId();
                                // The parent comment comes from the link that loadData or tv_tip
                                // set on the reply.
                                final EvaluateBean.DataBeanX dataBeanX = dataBean.getDataBeanX();
                                final EvaluateBean.DataBeanX.SonBean.DataBean finalDataBean = dataBean;
                                // mCommentPage, the reply page last loaded through a tip, is sent
                                // along with the delete.
                                HttpHelper.getApi().deleteComment(PreferencesUtils.getToken(mActivity), commentId, String.valueOf(mCommentPage))
                                        .enqueue(new SingleCallback<Result<EvaluateBean.DataBeanX.SonBean>>() {
                                            @Override
                                            public void onSuccess(Result<EvaluateBean.DataBeanX.SonBean> sonBeanResult) {
                                                // The reply leaves its comment's sub-items and the
                                                // total drops by one, but only the reply's own row
                                                // is removed, so tip and divider stay.
                                                dataBeanX.getSubItems().remove(finalDataBean);
                                                dataBeanX.getSon().setTotal(String.valueOf(Integer.valueOf(dataBeanX.getSon().getTotal()) - 1));
                                                mEvaluateAdapter.remove(position);
                                                mEvaluateAdapter.notifyDataSetChanged();
                                                mCommonDialog.dismiss();
                                            }
                                        });
                            }

                            @Override
                            public void onNegtiveClick() {
                                mCommonDialog.dismiss();
                            }
                        }).show();
                        break;
                    case R.id.tv_delete:
                        mCommonDialog = new CommonDialog(mActivity);
                        mCommonDialog.setMessage("删除评论也会一并删除回复，\n确认删除吗");
                        mCommonDialog.setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
                            @Override
                            public void onPositiveClick() {
                                EvaluateBean.DataBeanX dataBeanX = (EvaluateBean.DataBeanX) item;
                                String commentId = dataBeanX.getId();
                                // Deleting a top-level comment sends null in place of a reply
                                // page.
                                HttpHelper.getApi().deleteComment(PreferencesUtils.getToken(mActivity), commentId, null)
                                        .enqueue(new SingleCallback<Result<EvaluateBean.DataBeanX.SonBean>>() {
                                            @Override
                                            public void onSuccess(Result<EvaluateBean.DataBeanX.SonBean> sonBeanResult) {
                                                EvaluateBean.DataBeanX dataBeanX = (EvaluateBean.DataBeanX) item;
                                                int size = dataBeanX.getSon().getData().size();
                                                // Remove the comment, its shown replies, the expand tip (if any) and the divider line
                                                if (Integer.valueOf(dataBeanX.getSon().getTotal()) > 0) {
                                                    // Runs size+3 times: comment, size replies, tip and
                                                    // divider, each remove pulling the next row up into
                                                    // position. Example: comment at 5 with 2 replies and
                                                    // total 5 clears rows 5 to 9.
                                                    for (int i = 0; i <= size + 2; i++) {
                                                        mEvaluateAdapter.remove(position);
                                                    }
                                                    mEvaluateAdapter.notifyDataSetChanged();
                                                } else {
                                                    // Without a tip row only size+2 rows go: comment,
                                                    // replies and divider.
                                                    for (int i = 0; i <= size + 1; i++) {
                                                        mEvaluateAdapter.remove(position);
                                                    }
                                                    mEvaluateAdapter.notifyDataSetChanged();
                                                }
                                                mCommonDialog.dismiss();
                                                // Sends event 1152 through ActivityStackUtil once
                                                // the comment's rows are gone.
                                                ActivityStackUtil.getInstance().sendEvent(1152, null, (byte) 2);
                                            }
                                        });
                            }

                            @Override
                            public void onNegtiveClick() {
                                mCommonDialog.dismiss();
                            }
                        }).show();
                        break;
                    case R.id.tv_tip:
                        EmptyBean emptyBean = (EmptyBean) item;
                        // The tip sits right after the comment's shown replies, so stepping back
                        // over them finds the comment. Example: tip at 8 with 2 shown replies
                        // gives the comment at 8 - 2 - 1 = 5.
                        Object object = mEvaluateAdapter.getItem(position - emptyBean.getDataBeanX().getSon().getData().size() - 1);
                        final EvaluateBean.DataBeanX dataBeanX = (EvaluateBean.DataBeanX) object;
                        final List list = dataBeanX.getSubItems();
                        String commentId = dataBeanX.getId();
                        // Each comment keeps its own reply page, which moves on once a page came.
                        Integer saved = mCommentPages.get(commentId);
                        final int page = saved == null ? 1 : saved;
                        // mCommentPage also takes this page so a later reply delete sends it.
                        mCommentPage = page;
                        HttpHelper.getApi().openComment(PreferencesUtils.getToken(mActivity), commentId, mCommentPage)
                                .enqueue(new SingleCallback<Result<EvaluateBean.DataBeanX.SonBean>>() {
                                    @Override
                                    public void onSuccess(Result<EvaluateBean.DataBeanX.SonBean> sonBeanResult) {
                                        // The page moves on only after a success, so after a
                                        // failure the next press asks for the same page again.
                                        mCommentPages.put(commentId, page + 1);
                                        // The tip row is removed and the new replies take its
                                        // place, each linked to the comment and appended to its
                                        // sub-items.
                                        mList.remove(position);
                                        List<EvaluateBean.DataBeanX.SonBean.DataBean> data = sonBeanResult.getData().getData();
                                        for (EvaluateBean.DataBeanX.SonBean.DataBean dataBean : data) {
                                            dataBean.setDataBeanX(dataBeanX);
                                            list.add(dataBean);
                                        }
                                        // Example: tip at 8 and 3 new replies put them at rows 8,
                                        // 9 and 10, and a new tip, if any, at 11.
                                        mList.addAll(position, data);

                                        String total = sonBeanResult.getData().getTotal();
                                        dataBeanX.getSon().setTotal(total);
                                        // The server's total replaces the stored one, and a tip
                                        // comes back only while it is above 0, so it disappears
                                        // when nothing is left.
                                        if (Integer.valueOf(total) > 0) {
                                            EmptyBean emptyBean = new EmptyBean();
                                            emptyBean.setDataBeanX(dataBeanX);
                                            emptyBean.setNum(total);
                                            mList.add(position + data.size(), emptyBean);
                                        }
                                        mEvaluateAdapter.notifyDataSetChanged();
                                    }
                                });
                        break;
                    default:
                        break;
                }
            }
        });
        return mEvaluateAdapter;
    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void loadMore() {
        // Requests whatever page mPage holds after the last success.
        loadData();
    }

    @Override
    public void reload() {
        // Starting again from page 1 makes loadData clear the list on success; the reply pages
        // start again too.
        mPage = 1;
        mCommentPages.clear();
        loadData();
    }

    private void loadData() {
        HttpHelper.getApi().commentDetail(PreferencesUtils.getToken(mActivity), "1", mPage, mId)
                .enqueue(new SingleCallback<Result<EvaluateBean>>() {
                    @Override
                    public void onSuccess(Result<EvaluateBean> evaluateBeanResult) {
                        // page keeps the number just fetched while mPage moves to the next one; a
                        // failed request leaves mPage unchanged.
                        int page = mPage++;
                        boolean isEmpty = true;
                        // The first page replaces all rows, which is how reload drops old content.
                        if (page == 1) {
                            mList.clear();
                        }
                        EvaluateBean evaluateBean = evaluateBeanResult.getData();
                        if (evaluateBean != null) {
                            List<EvaluateBean.DataBeanX> list = evaluateBean.getData();
                            if (list != null && list.size() > 0) {
                                for (EvaluateBean.DataBeanX dataBeanX : list) {
                                    // Each reply is linked to its comment so the delete and tip
                                    // branches can reach the comment later.
                                    List<EvaluateBean.DataBeanX.SonBean.DataBean> dataBeans = dataBeanX.getSon().getData();
                                    for (EvaluateBean.DataBeanX.SonBean.DataBean dataBean : dataBeans) {
                                        dataBean.setDataBeanX(dataBeanX);
                                    }
                                    mList.add(dataBeanX);
                                    // Integer.valueOf throws NumberFormatException on a null or
                                    // non-numeric total.
                                    if (Integer.valueOf(dataBeanX.getSon().getTotal()) > 0) {
                                        EmptyBean emptyBean = new EmptyBean();
                                        emptyBean.setDataBeanX(dataBeanX);
                                        emptyBean.setNum(dataBeanX.getSon().getTotal());
                                        mList.add(emptyBean);
                                    }
                                    // Every comment ends with a divider, which the row counts in
                                    // tv_delete and the insert offsets rely on.
                                    mList.add(new LineBean());
                                }
                                isEmpty = false;
                            }
                            // expandAll runs even when the page had no comments, and is skipped
                            // only when the body holds no data.
                            mEvaluateAdapter.expandAll();
                        }
                        // isEmpty tells the base list whether this page brought comments; it stays
                        // true when the body is null or its list is empty.
                        notifyDataSetChanged(isEmpty);
                    }
                });
    }
}
