/*
 * Shows a paged list of users who liked an item and lets the viewer follow or unfollow them. The
 * id arrives as a fragment argument. reload restarts at page 1 and loadMore continues from the
 * next page, and both fill mLikes, the list LikeAdapter reads from. Tapping a row's follow button
 * opens a confirmation dialog. Confirming sends the follow request and, on success, changes that
 * row's is_follow value in place and refreshes the adapter.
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
import com.quaviRo.bingo.entity.EvaluateBean;
import com.quaviRo.bingo.entity.Result;
import com.quaviRo.bingo.util.CommonDialog;
import com.quaviRo.bingo.util.PreferencesUtils;
import com.pelvovio.bingo.R;

import java.util.ArrayList;
import java.util.List;

public class LikeFragment extends BaseListFragment {

    public static final String EXTRA_ID = "EXTRA_ID";
    /**
     * Backing list handed to LikeAdapter. Rows are added and cleared here, and only appear on
     * screen after a refresh call.
     */
    private List<EvaluateBean.DataBeanX> mLikes = new ArrayList<>();
    private LikeAdapter mLikeAdapter;
    private String mId = null;
    /**
     * Page to request next. It starts at 1, is reset by reload and advances only inside the
     * success callback.
     */
    private int mPage = 1;
    private CommonDialog mCommonDialog;

    /**
     * initBasic overwrites mId from the arguments, so a value set here before then is replaced.
     */
    public void setId(String id) {
        mId = id;
    }

    @Override
    public void initBasic(Bundle remember) {
        // Read before delegating to the base setup, so the id is already in place for any load
        // that setup starts.
        mId = (String) extras().get(EXTRA_ID);
        super.initBasic(remember);
    }

    @Override
    public BaseQuickAdapter initAdapter() {
        mLikeAdapter = new LikeAdapter(mLikes);
        mLikeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Type 1 is sent to follow and 2 to unfollow. The same value later picks the
                // success message and the new is_follow value.
                switch (view.getId()){
                    case R.id.btn_focus:
                        showFollowDialog("提示","是否关注该用户",1,position);
                        break;
                    case R.id.btn_focused:
                        showFollowDialog("提示","是否取消关注",2,position);
                        break;
                }
            }
        });
        return mLikeAdapter;
    }
    private void showFollowDialog(String title, String msg, int type, int p) {
        // The row object is captured here and changed directly in the success callback, so nothing
        // is looked up again by position when the response arrives.
        EvaluateBean.DataBeanX dataBeanX = mLikes.get(p);
        String user_id = dataBeanX.getU_id();
        mCommonDialog = new CommonDialog(mActivity);
        mCommonDialog.setTitle(title)
                .setMessage(msg)
                .setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
                    @Override
                    public void onPositiveClick() {
                        HttpHelper.getApi()
                                .PersonalFollow(PreferencesUtils.getToken(mActivity)
                                        ,user_id
                                        ,type)
                                .enqueue(new SingleCallback<Result<String>>() {
                                    @Override
                                    public void onSuccess(Result<String> result) {
                                        // is_follow becomes "1" or "2", and LikeAdapter shows the
                                        // followed button only for "1". The full refresh below
                                        // redraws the row with the swapped button.
                                        if (type == 1){
                                            QToast.showToast("关注成功");
                                            dataBeanX.setIs_follow("1");
                                        }else if (type == 2){
                                            QToast.showToast("取消关注成功");
                                            dataBeanX.setIs_follow("2");

                                        }
                                        mLikeAdapter.notifyDataSetChanged();
                                        mCommonDialog.dismiss();

                                    }
                                });
                    }

                    @Override
                    public void onNegtiveClick() {
                        mCommonDialog.dismiss();
                    }
                })
               .show();
    }

    @Override
    public void onItemClick(int position) {

    }
    /**
     * Stores the id under EXTRA_ID, which initBasic reads back into mId.
     */
    public static LikeFragment newInstance(String id) {
        Bundle args = new Bundle();
        args.putString(EXTRA_ID,id);
        LikeFragment fragment = new LikeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void loadMore() {
        loadData();
    }

    @Override
    public void reload() {
        // Resetting to 1 makes the next successful response clear mLikes before adding, so rows
        // from earlier pages are dropped.
        mPage = 1;
        loadData();
        // Sent right after the request is queued, not after its result arrives.
        ActivityStackUtil.getInstance().sendEvent(1152,null,(byte) 2);
    }

    private void loadData() {
        HttpHelper.getApi()
                .commentDetail(PreferencesUtils.getToken(mActivity),"2",mPage,mId)
                .enqueue(new SingleCallback<Result<EvaluateBean>>() {
                    @Override
                    public void onSuccess(Result<EvaluateBean> result) {
                        // Post-increment: with mPage at 1 the list is cleared and mPage becomes 2,
                        // so the next loadMore asks for page 2. On later pages the value only
                        // advances. Because the increment happens only on success, a request that
                        // never reaches here leaves the same page to be requested again.
                        if (mPage++ == 1){
                            mLikes.clear();
                        }
                        boolean isEmpty = true;
                        // A null result, null data or an empty page adds nothing and leaves
                        // isEmpty true.
                        EvaluateBean likeBean = result == null ? null : result.getData();
                        if (likeBean != null){
                            List<EvaluateBean.DataBeanX> datas = likeBean.getData();
                            if (datas != null && datas.size() > 0){
                                isEmpty = false;
                                mLikes.addAll(datas);
                            }
                        }
                        // Hands the base list refresh a flag saying whether this response added no
                        // rows.
                        notifyDataSetChanged(isEmpty);
                    }
                });
    }
}
