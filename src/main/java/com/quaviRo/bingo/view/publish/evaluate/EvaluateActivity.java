/*
 * Shows one item's comments in a paged list, under a header with the item's title and author, and
 * lets the user post comments, reply, like and delete. The item's id and type come from the extras
 * and are sent with every list request and every reply dialog. loadData flattens each top-level
 * comment into mList as the comment row, a count row when its total is above zero, and a separator
 * row, then calls expandAll. The reply and delete handlers assume the comment's reply rows sit
 * directly under it and compute adapter positions from that layout. mPage is shared by reload,
 * which restarts at page 1, and loadMore, which requests the next page.
 */
package com.quaviRo.bingo.view.publish.evaluate;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.dujc.core.adapter.BaseQuickAdapter;
import cn.dujc.core.ui.impl.BaseListActivity;

import com.quaviRo.bingo.common.http.HttpHelper;
import com.quaviRo.bingo.common.http.SingleCallback;
import com.quaviRo.bingo.common.image.ImageHelper;
import com.quaviRo.bingo.common.toast.QToast;
import com.quaviRo.bingo.entity.EmptyBean;
import com.quaviRo.bingo.entity.EvaluateBean;
import com.quaviRo.bingo.entity.LineBean;
import com.quaviRo.bingo.entity.Result;
import com.quaviRo.bingo.util.CommonDialog;
import com.quaviRo.bingo.util.PreferencesUtils;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundFrameLayout;
import com.pelvovio.bingo.R;

import java.util.ArrayList;
import java.util.List;

public class EvaluateActivity extends BaseListActivity {

    /**
     * Extra keys for the item id and type. Both values are forwarded to the comment list request
     * and to ResponseDialog.show.
     */
    public static final String EXREA_RI_ID = "EXREA_RI_ID";
    public static final String EXREA_TYPE = "EXREA_TYPE";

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
    @BindView(R.id.et_content)
    EditText mEtContent;
    @BindView(R.id.iv_emoji)
    ImageView mIvEmoji;
    @BindView(R.id.qmui_fl_input_layout)
    QMUIRoundFrameLayout mQmuiFlInputLayout;
    @BindView(R.id.fl_edit)
    LinearLayout mFlEdit;
    @BindView(R.id.rv_panel_emoji)
    RecyclerView mRvPanelEmoji;

    /**
     * Type and id read from the extras in initBasic; they stay null when the extras lack them.
     */
    private String mType;
    private String mRid;
    /**
     * A new dialog is created on each tap, and the callbacks dismiss whichever one this field
     * holds at that moment.
     */
    private ResponseDialog mResponseDialog;
    private CommonDialog mCommonDialog;

    @Override
    public int getViewId() {
        return R.layout.activty_evaluate;
    }

    @Override
    public void initBasic(Bundle savedInstanceState) {
        // Read before super.initBasic, so both fields are already set when the base class's setup
        // runs.
        mRid = extras().get(EXREA_RI_ID, null);
        mType = extras().get(EXREA_TYPE, null);
        super.initBasic(savedInstanceState);
        setTitle("评论");
        //如果不需要弹出键盘,禁止点击
        mEtContent.setInputType(InputType.TYPE_NULL);
        // The edit box acts only as a trigger. Gaining focus opens a dialog for a top-level
        // comment, and clearing the focus afterwards lets the next tap fire the listener again.
        mEtContent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (v.getId() == R.id.et_content && hasFocus) {
                    mResponseDialog = new ResponseDialog(mActivity);
                    mResponseDialog.setCallback(new ResponseDialog.Callback() {
                        @Override
                        public void onSuccess(EvaluateBean.DataBeanX.SonBean.DataBean bean) {
                            mResponseDialog.dismiss();
                            // A new top-level comment is shown by rebuilding the list from page 1,
                            // not by inserting a row.
                            reload();
                            QToast.showToast("发布评论成功");
                        }

                        @Override
                        public void onFailure() {

                        }
                    });
                    // Parent id "0" posts a top-level comment; the reply handlers pass the id of
                    // the comment being answered instead.
                    mResponseDialog.show(mRid, mType, "0");
                    mEtContent.clearFocus();
                }
            }
        });

    }

    /**
     * Flattened rows shared with the adapter: comment rows, reply rows, EmptyBean count rows and
     * LineBean separators.
     */
    private List<Object> mList = new ArrayList<>();
    private EvaluateAdapter mEvaluateAdapter;

    @Override
    public BaseQuickAdapter initAdapter() {
        mEvaluateAdapter = new EvaluateAdapter(mList);
        mEvaluateAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Object obj = mEvaluateAdapter.getItem(position);
                if (view.getId() == R.id.linear_like) {
                    if (obj instanceof EvaluateBean.DataBeanX) {
                        EvaluateBean.DataBeanX dataBeanX = (EvaluateBean.DataBeanX) obj;
                        // is_favor "1" means already liked, so the request type "2" removes the
                        // like. Any other value sends "1" to add one, for example null gives type
                        // "1" and a count increment.
                        String type = "2";
                        boolean isAddLike = false;
                        if (!"1".equals(dataBeanX.getIs_favor())) {
                            type = "1";
                            isAddLike = true;
                        }
                        String id = dataBeanX.getId();
                        // Effectively-final copy so the callback can read the decision.
                        boolean finalIsAddLike = isAddLike;
                        HttpHelper.getApi().doFavor(PreferencesUtils.getToken(mActivity), id, type).enqueue(new SingleCallback<Result<String>>() {
                            @Override
                            public void onSuccess(Result<String> response) {
                                if (finalIsAddLike) {
                                    dataBeanX.setIs_favor("1");
                                    // The count is parsed as an integer, adjusted by one and
                                    // stored back as text, for example "7" becomes "8".
                                    dataBeanX.setFavor_num((Integer.valueOf(dataBeanX.getFavor_num()) + 1) + "");
                                } else {
                                    // After an unlike, "2" is stored; anything other than "1" is
                                    // treated as not liked on the next tap.
                                    dataBeanX.setIs_favor("2");
                                    dataBeanX.setFavor_num((Integer.valueOf(dataBeanX.getFavor_num()) - 1) + "");
                                }
                                // The bean is changed in place, so a full refresh redraws its row.
                                mEvaluateAdapter.notifyDataSetChanged();
                            }
                        });
                    } else if (obj instanceof EvaluateBean.DataBeanX.SonBean.DataBean) {
                        // Same like toggle as above, applied to a reply row.
                        EvaluateBean.DataBeanX.SonBean.DataBean bean = (EvaluateBean.DataBeanX.SonBean.DataBean) obj;
                        String type = "2";
                        boolean isAddLike = false;
                        if (!"1".equals(bean.getIs_favor())) {
                            type = "1";
                            isAddLike = true;
                        }
                        String id = bean.getId();
                        boolean finalIsAddLike = isAddLike;
                        HttpHelper.getApi().doFavor(PreferencesUtils.getToken(mActivity), id, type).enqueue(new SingleCallback<Result<String>>() {
                            @Override
                            public void onSuccess(Result<String> response) {
                                if (finalIsAddLike) {
                                    bean.setIs_favor("1");
                                    bean.setFavor_num((Integer.valueOf(bean.getFavor_num()) + 1) + "");
                                } else {
                                    bean.setIs_favor("2");
                                    bean.setFavor_num((Integer.valueOf(bean.getFavor_num()) - 1) + "");
                                }
                                mEvaluateAdapter.notifyDataSetChanged();
                            }
                        });
                    }
                } else if (view.getId() == R.id.tv_tip) {
                    // The parent is the nearest comment row above the tapped row.
                    EvaluateBean.DataBeanX dataBeanX = findParent(position);
                    String id = dataBeanX.getId();
                    String u_id = dataBeanX.getU_id();
                    // Opens the detail screen with the parent comment's ids plus this item's id
                    // and type.
                    starter().with("EXTRA_ID", id).with("EXTRA_UID", u_id).with("EXTRA_INFO_ID", mRid).with("EXREA_TYPE", mType).go(ResponseDetailActivity.class);
                } else if (view.getId() == R.id.tv_response_detail) {
                    // The cast relies on this view appearing only on reply rows.
                    EvaluateBean.DataBeanX.SonBean.DataBean bean = (EvaluateBean.DataBeanX.SonBean.DataBean) obj;
                    String id = bean.getId();
                    String u_id = bean.getU_id();
                    starter().with("EXTRA_ID", id).with("EXTRA_UID", u_id).with("EXTRA_INFO_ID", mRid).with("EXREA_TYPE", mType).go(ResponseDetailActivity.class);
                } else if (view.getId() == R.id.tv_response) {
                    if (obj instanceof EvaluateBean.DataBeanX) {
                        EvaluateBean.DataBeanX dataBeanX = (EvaluateBean.DataBeanX) obj;
                        mResponseDialog = new ResponseDialog(mActivity);
                        mResponseDialog.setCallback(new ResponseDialog.Callback() {
                            @Override
                            public void onSuccess(EvaluateBean.DataBeanX.SonBean.DataBean response) {
                                // Builds the row locally from the dialog's result and the
                                // logged-in user's profile, marked as the user's own, so it shows
                                // without reloading.
                                EvaluateBean.DataBeanX.SonBean.DataBean reply = new EvaluateBean.DataBeanX.SonBean.DataBean();
                                reply.setContent(response.getContent());
                                reply.setAvatar(PreferencesUtils.getLoginUser(mActivity).getAvatar());
                                reply.setNickname(PreferencesUtils.getLoginUser(mActivity).getNickname());
                                reply.setAuth_type(PreferencesUtils.getLoginUser(mActivity).getAuth_type());
                                reply.setIs_me("1");
                                reply.setProvince(response.getProvince());
                                reply.setCity(response.getCity());
                                reply.setTime(response.getTime());
                                reply.setFavor_num(response.getFavor_num());
                                List subItems = dataBeanX.getSubItems();

                                //回复数变动后,更新回复计数条目
                                EmptyBean emptyBean = new EmptyBean();
                                // The count row reads one more than total, which follows it. For
                                // example, total "5" becomes "6".
                                emptyBean.setNum((Integer.valueOf(dataBeanX.getSon().getTotal()) + 1) + "");
                                // Keeps at most two replies in view with the new one first. With
                                // the comment at position 10, replies at 11 and 12 and the count
                                // at 13: removing 12 and inserting at 11 gives new, old first,
                                // count; the count at 13 is then replaced with the new one.
                                if (subItems.size() >= 2) {
                                    subItems.remove(1);
                                    subItems.add(0, reply);
                                    mEvaluateAdapter.remove(position + 2);
                                    mEvaluateAdapter.addData(position + 1, reply);
                                    mEvaluateAdapter.remove(position + 3);
                                    mEvaluateAdapter.addData(position + 3, emptyBean);
                                    mEvaluateAdapter.notifyDataSetChanged();
                                } else if (subItems.size() < 2) {
                                    // The count row, if any, follows the replies shown; it is
                                    // replaced, or added for a first reply.
                                    int countRow = position + 2 + subItems.size();
                                    subItems.add(0, reply);
                                    mEvaluateAdapter.addData(position + 1, reply);
                                    // Checked before the total is updated below, so it sees the
                                    // old total: a count row exists only when that total was above
                                    // zero.
                                    if (Integer.valueOf(dataBeanX.getSon().getTotal()) > 0) {
                                        mEvaluateAdapter.remove(countRow);
                                    }
                                    mEvaluateAdapter.addData(countRow, emptyBean);
                                    mEvaluateAdapter.notifyDataSetChanged();
                                }
                                // Stores the incremented total after the rows are laid out,
                                // keeping the next reply's count in step.
                                dataBeanX.getSon().setTotal(emptyBean.getNum());
                                QToast.showToast("回复成功");
                                mResponseDialog.dismiss();
                            }

                            @Override
                            public void onFailure() {

                            }
                        });
                        mResponseDialog.show(mRid, mType, dataBeanX.getId());
                        mEtContent.clearFocus();
                    } else if (obj instanceof EvaluateBean.DataBeanX.SonBean.DataBean) {
                        EvaluateBean.DataBeanX.SonBean.DataBean dataBean = (EvaluateBean.DataBeanX.SonBean.DataBean) obj;
                        mResponseDialog = new ResponseDialog(mActivity);
                        mResponseDialog.setCallback(new ResponseDialog.Callback() {
                            @Override
                            public void onSuccess(EvaluateBean.DataBeanX.SonBean.DataBean response) {
                                // Answering a reply only increases that reply's num counter; no
                                // row is inserted.
                                dataBean.setNum((Integer.valueOf(dataBean.getNum()) + 1) + "");
                                mEvaluateAdapter.notifyDataSetChanged();
                                mResponseDialog.dismiss();
                            }

                            @Override
                            public void onFailure() {

                            }
                        });
                        // The parent id sent is the reply's own id.
                        mResponseDialog.show(mRid, mType, dataBean.getId());
                    }
                } else if (view.getId() == R.id.tv_delete) {
                    mCommonDialog = new CommonDialog(mActivity);
                    mCommonDialog.setMessage("删除评论也会一并删除回复，\n确认删除吗");
                    mCommonDialog.setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
                        @Override
                        public void onPositiveClick() {
                            // The cast relies on this delete view appearing only on top-level
                            // comment rows.
                            String id = ((EvaluateBean.DataBeanX) obj).getId();
                            HttpHelper.getApi().deleteComment(PreferencesUtils.getToken(mActivity), id, null).enqueue(new SingleCallback<Result<EvaluateBean.DataBeanX.SonBean>>() {
                                @Override
                                public void onSuccess(Result<EvaluateBean.DataBeanX.SonBean> response) {
                                    int num = Integer.valueOf(((EvaluateBean.DataBeanX) obj).getSon().getTotal());
                                    //一个文章对应的回复条数
                                    int size = ((EvaluateBean.DataBeanX) obj).getSon().getData().size();
                                    // Each remove at the same position pulls the next row up. With
                                    // 2 replies and total 5 the loop runs 5 times: the comment,
                                    // two replies, the count row and the separator.
                                    if (num > 0) {
                                        //当回复>0 才有empty，empty下面还跟着一条line,所以remove的数需要再+2
                                        for (int i = 0; i <= size + 2; i++) {
                                            /** position 指当前评论的position*/
                                            mEvaluateAdapter.remove(position);
                                        }
                                        mEvaluateAdapter.notifyDataSetChanged();
                                    } else {
                                        // With no count row the loop runs size + 2 times, for
                                        // example 2 for a comment with no replies: the comment and
                                        // its separator.
                                        for (int i = 0; i <= size + 1; i++) {
                                            /** position 指当前评论的position*/
                                            mEvaluateAdapter.remove(position);
                                        }
                                        mEvaluateAdapter.notifyDataSetChanged();
                                    }
                                    mCommonDialog.dismiss();
                                }
                            });
                        }

                        @Override
                        public void onNegtiveClick() {
                            mCommonDialog.dismiss();
                        }
                    }).show();
                } else if (view.getId() == R.id.tv_child_delete) {
                    mCommonDialog = new CommonDialog(mActivity);
                    mCommonDialog.setMessage("删除评论也会一并删除回复，\n确认删除吗");
                    mCommonDialog.setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
                        @Override
                        public void onPositiveClick() {
                            // The cast relies on this delete view appearing only on reply rows.
                            String id = ((EvaluateBean.DataBeanX.SonBean.DataBean) obj).getId();
                            HttpHelper.getApi().deleteComment(PreferencesUtils.getToken(mActivity), id, null).enqueue(new SingleCallback<Result<EvaluateBean.DataBeanX.SonBean>>() {
                                @Override
                                public void onSuccess(Result<EvaluateBean.DataBeanX.SonBean> response) {
                                    // Only this reply's row is removed, and the reply leaves its
                                    // parent's list, which getSubItems also returns. The parent's
                                    // count row is left as it was.
                                    findParent(position).getSon().getData().remove(obj);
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
                }
            }
        });
        return mEvaluateAdapter;
    }

    /**
     * Walks back from the row above position to the nearest comment row. This needs a comment row
     * above every reply row; reply rows always follow the comment they belong to.
     */
    private EvaluateBean.DataBeanX findParent(int position) {
        int i = position - 1;
        while (!(mEvaluateAdapter.getItem(i) instanceof EvaluateBean.DataBeanX)) {
            i--;
        }
        return (EvaluateBean.DataBeanX) mEvaluateAdapter.getItem(i);
    }

    @Override
    public void onItemClick(int position) {

    }

    /**
     * Next page to request. It is advanced in the success callback, not when the request is sent.
     */
    private int mPage = 1;

    @Override
    public void loadMore() {
        loadData();
    }

    @Override
    public void reload() {
        // Restarting at 1 makes the next response clear mList before adding rows.
        mPage = 1;
        loadData();
    }

    private void loadData() {
        HttpHelper.getApi().commectLists(PreferencesUtils.getToken(mActivity), mType, mRid, mPage).enqueue(new SingleCallback<Result<EvaluateBean>>() {
            @Override
            public void onSuccess(Result<EvaluateBean> response) {
                // Post-increment compares the old page and then advances it. Page 1 clears the
                // list and sets mPage to 2, so the next loadMore appends page 2.
                if (mPage++ == 1) {
                    mList.clear();
                }
                boolean isEmpty = true;
                if (response != null) {
                    // The header comes from the top-level response, not from the nested data.
                    mTvTitle.setText(response.getTitle());
                    ImageHelper.loadAvatar(mIvAvatar, response.getAvatar());
                    mTvNickname.setText(response.getNickname());
                    // Auth type "1", "2" or "3" picks the badge icon; any other value leaves the
                    // current image.
                    if ("1".equals(response.getAuth_type())) {
                        mIvIsVerified.setImageResource(R.mipmap.icon_personal_none_verified2);
                    } else if ("2".equals(response.getAuth_type())) {
                        mIvIsVerified.setImageResource(R.mipmap.icon_personal_verified2);
                    } else if ("3".equals(response.getAuth_type())) {
                        mIvIsVerified.setImageResource(R.mipmap.icon_enterprice_verified);
                    }
                }
                EvaluateBean data = response.getData();
                if (data != null) {
                    List<EvaluateBean.DataBeanX> dataBeanX = data.getData();
                    if (dataBeanX != null && dataBeanX.size() > 0) {
                        isEmpty = false;
                        for (EvaluateBean.DataBeanX x : dataBeanX) {
                            List<EvaluateBean.DataBeanX.SonBean.DataBean> dataBeans = x.getSon().getData();
                            //给回复中item添加父级
                            for (EvaluateBean.DataBeanX.SonBean.DataBean temp : dataBeans) {
                                // Links each reply to its comment before the rows are built.
                                temp.setDataBeanX(x);
                            }
                            mList.add(x);
                            // The total arrives as text and is parsed here. The count row is added
                            // only when it is above zero, the case the reply and delete handlers
                            // test for.
                            int tempNum = Integer.valueOf(x.getSon().getTotal());
                            if (tempNum > 0) {
                                EmptyBean bean = new EmptyBean();
                                bean.setDataBeanX(x);
                                bean.setNum(x.getSon().getTotal());
                                mList.add(bean);
                            }
                            // Every comment block ends with a separator row, which the delete
                            // loops count in.
                            mList.add(new LineBean());
                        }
                    }
                    // Runs after all rows are added, so the comments' reply rows are expanded
                    // under them.
                    mEvaluateAdapter.expandAll();
                }
                // isEmpty stays true unless this page returned at least one comment, and is passed
                // to the base class.
                notifyDataSetChanged(isEmpty);
            }
        });
    }
}
