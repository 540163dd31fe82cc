/*
 * Dialog that shows at most one Information item in a RecyclerView. updateSelected rewrites the
 * single backing list in place and then tells the adapter, which reads that same list, to refresh.
 */
package com.quaviRo.bingo.ui.index.pop;

import android.content.Context;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.dujc.core.ui.BaseDialog;

import com.quaviRo.bingo.entity.Information;
import com.quaviRo.bingo.ui.index.adapter.InformationAdapter;
import com.pelvovio.bingo.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 选中一条信息查看
 */
public class SelectedInformationDialog extends BaseDialog {

    /**
     * Shared with the adapter, so it is mutated in place and never reassigned; it holds zero or
     * one item.
     */
    private final List<Information> mSelectedList = new ArrayList<>(1);
    private InformationAdapter mSelectedAdapter = new InformationAdapter(mSelectedList, true);

    @BindView(R.id.rv_selected_one) RecyclerView mRvSelectedOne;

    public SelectedInformationDialog(Context context) {
        super(context);
    }

    @Override public int getViewId() {
        return R.layout.dialog_selected_information;
    }

    @Override public void initBasic(Bundle savedInstanceState) {
        // The third argument reverses the layout order of the list.
        mRvSelectedOne.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, true));
        mRvSelectedOne.setAdapter(mSelectedAdapter);
    }

    public void updateSelected(Information information) {
        mSelectedList.clear();
        // A null argument leaves the list empty, so the dialog shows nothing rather than the
        // previous item.
        if (information != null) {
            mSelectedList.add(information);
        }
        // Needed because the adapter holds the list object itself and is not told about clear or
        // add.
        mSelectedAdapter.notifyDataSetChanged();
    }
}
