/*
 * Drop-down popup listing categories for a module in a four-column grid, with ClassfyBean.ALL
 * placed first on each load. Every show() fetches the categories from the server, rebuilds mList,
 * and restores the highlight for the previously chosen category. Tapping a cell moves the
 * highlight, records the choice and passes it to the listener. mList is the same list the adapter
 * displays, so changes to it appear after a notify call.
 */
package com.quaviRo.bingo.ui.global.pop;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dujc.core.adapter.BaseQuickAdapter;
import cn.dujc.core.ui.BasePopupWindow;

import com.quaviRo.bingo.common.http.HttpHelper;
import com.quaviRo.bingo.common.http.SingleCallback;
import com.quaviRo.bingo.entity.ClassfyBean;
import com.quaviRo.bingo.entity.Result;
import com.quaviRo.bingo.ui.global.adapter.AllTypeAdapter;
import com.quaviRo.bingo.util.PreferencesUtils;
import com.quaviRo.bingo.widget.StandGridItemDecoration;
import com.pelvovio.bingo.R;

import java.util.ArrayList;
import java.util.List;

public class AllTypePop extends BasePopupWindow {

    @BindView(R.id.rv_all_type)
    RecyclerView mRvAllType;
    private AllTypeAdapter mAdapter;
    /**
     * Last chosen category. It is set by a tap or by setSelected before show, and used to restore
     * the highlight after each load.
     */
    private ClassfyBean mSelected;
    /**
     * Position currently highlighted. It is kept so the old cell can be redrawn when the highlight
     * moves.
     */
    private int mPosition = 0;
    private final List<ClassfyBean> mList = new ArrayList<>();
    /**
     * Module code sent with the category request. The one-argument constructor passes "1".
     */
    private final String mModule;

    private OnSelectedListener mOnSelectedListener;


    public AllTypePop(Context context,String module) {
        super(context);
        this.mModule=module;
    }




    public AllTypePop(Context context) {
        this(context,"1");
    }




    @Override
    public int getViewId() {
        return R.layout.pop_all_type;
    }

    @Override
    public void initBasic(Bundle arguments) {
        final GridLayoutManager manager = new GridLayoutManager(mContext, 4);
        mRvAllType.setLayoutManager(manager);
        mRvAllType.addItemDecoration(new StandGridItemDecoration());
        mAdapter = new AllTypeAdapter(mList);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // 切换选中项目
                switchSelectedItem(position);
                // mList is the adapter's own list, so the tapped position maps directly to the
                // category.
                mSelected = mList.get(position);
                if (mOnSelectedListener != null) {
                    mOnSelectedListener.onSelected(mSelected);
                }
            }
        });
        mRvAllType.setAdapter(mAdapter);
    }

    @OnClick(R.id.iv_close)
    public void onViewClicked() {
        dismiss();
    }


    public void setSelected(ClassfyBean selected) {
        mSelected = selected;
    }

    /**
     * The request is asynchronous. The popup appears at once, and the grid fills when the response
     * arrives.
     */
    public void show(View anchor) {
        loadData();
        showAsDropDown(anchor);
    }

    public void setOnSelectedListener(OnSelectedListener listener) {
        mOnSelectedListener = listener;
    }

    /**
     * The adapter's current index is set first, so both redraws see the new selection. Then the
     * old cell and the new cell are redrawn; moving from 2 to 5 notifies rows 2 and 5.
     */
    private void switchSelectedItem(int position) {
        mAdapter.setCurrent(position);
        mAdapter.notifyItemChanged(mPosition);

        mPosition = position;
        mAdapter.notifyItemChanged(mPosition);
    }

    private void updateSelectedStatus() {
        int position = 0;
        if (mSelected != null) {
            // indexOf depends on ClassfyBean equality. A saved choice missing from the new list
            // gives -1, so no cell is highlighted. With nothing saved, position 0 (ALL) is
            // highlighted.
            position = mList.indexOf(mSelected);
        }

        // 更新数据
        switchSelectedItem(position);
    }

    private void loadData(){
        HttpHelper.getApi().classifyAjax(PreferencesUtils.getToken(mContext),mModule,null)
                .enqueue(new SingleCallback<Result<List<ClassfyBean>>>() {
            @Override
            public void onSuccess(Result<List<ClassfyBean>> response) {
                mList.clear();
                // ALL is re-added after clearing, so it stays at position 0 whatever the response
                // holds.
                mList.add(ClassfyBean.ALL);
                if (response != null) {
                    List<ClassfyBean> data = response.getData();
                    // The selection is restored only when data arrives. With a null body or list,
                    // only ALL is shown and the old highlight index is left unchanged.
                    if (data != null) {
                        mList.addAll(data);
                        // 更新选中项目
                        updateSelectedStatus();
                    }
                }
                // 更新数据
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Receives the chosen category on every tap, including a repeat tap on the same cell.
     */
    public interface OnSelectedListener {
        void onSelected(ClassfyBean classify);
    }
}
