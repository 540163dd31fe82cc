/*
 * Shows a popup with three linked wheel pickers for a three-level tree of Level nodes, where each
 * node's getNext lists its children. Picking a wheel item stores that node and refills the wheels
 * below it, setting each lower wheel to its first item; the confirm button passes the three
 * current nodes to the listener. setList and setTitle may be called before the views are bound,
 * because initBasic applies the stored title and list once they exist. showAtLocation(String,
 * View) searches the list by category id to preselect an earlier choice, and this needs the list
 * to hold ClassfyBean items.
 */
package com.quaviRo.bingo.common.picker;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dujc.core.ui.BasePopupWindow;
import cn.dujc.widget.wheelpicker.IWheelPicker;
import cn.dujc.widget.wheelpicker.WheelPicker;

import com.quaviRo.bingo.entity.ClassfyBean;
import com.pelvovio.bingo.R;

import java.util.List;

/**
 * 三级列表选择
 */

public class Level3Picker extends BasePopupWindow {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.wp_pop_1)
    WheelPicker mWpPop1;
    @BindView(R.id.wp_pop_2)
    WheelPicker mWpPop2;
    @BindView(R.id.wp_pop_3)
    WheelPicker mWpPop3;
    /**
     * 数据源
     */
    private List<? extends Level> mList = null;
    private OnChangeListener mOnChangeListener;
    /**
     * 标题内容
     */
    private String mTitle;
    /**
     * 当前选中祖父节点
     */
    private Level mGrandparent;
    /**
     * 当前选中父节点
     */
    private Level mParent;
    /**
     * 当前选中子节点
     */
    private Level mChild;
    private List<ClassfyBean.SubDataBean> mSubDataBeans;
    private List<ClassfyBean.ThrDataBean> mThrDataBeans;
    /**
     * Set by getLevel to the data list viewed as ClassfyBean items.
     */
    private List<ClassfyBean> mClassfyBeans;
    /**
     * Last category id passed to showAtLocation.
     */
    private String cId;
    /**
     * Position of the node getLevel last matched, within that node's own level.
     */
    private int index;
    /**
     * For a level-2 match, the top wheel position; for a level-3 match, the middle wheel position.
     */
    private int parentIndex;
    /**
     * Top wheel position of a level-3 match.
     */
    private int grandParentIndex;

    public Level3Picker(Context context) {
        super(context);
    }

    @Override
    public int getViewId() {
        return R.layout.pop_level_pick;
    }

    @Override
    public void initBasic(Bundle bundle) {
        // Each wheel's listener passes its selection to the matching handler, which resets and
        // refills the wheels below it.
        mWpPop1.setOnItemSelectedListener(new IWheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                onGrandparentSelectChange(data);
            }
        });
        mWpPop2.setOnItemSelectedListener(new IWheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                onParentSelectedChange(data);
            }
        });
        mWpPop3.setOnItemSelectedListener(new IWheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                onChildSelectedChange(data);
            }
        });

        // A title and list set before binding are applied here, now that the views exist.
        mTvTitle.setText(mTitle);
        setList(mList);
    }

    /**
     * 当前选中祖父节点变化时通知变化标识，并加载其子节点列表
     */
    private void onGrandparentSelectChange(Object aData) {
        // A non-Level item clears all three levels; otherwise the middle wheel gets this node's
        // children and the bottom wheel is cleared until updateParent picks a default.
        if (aData instanceof Level) {
            mGrandparent = (Level) aData;
            mWpPop2.setData(mGrandparent.getNext());
            mWpPop3.setData(null);
            mParent = null;
            mChild = null;
        } else {
            mGrandparent = null;
            mParent = null;
            mChild = null;
            mWpPop2.setData(null);
            mWpPop3.setData(null);
        }
        // updateParent picks the first child, and the first child of that child, so after a
        // top-level change the path points at first items wherever they exist.
        updateParent();
    }

    /**
     * 当前选中父节点变化时通知变化标识，并加载其子节点列表
     */
    private void onParentSelectedChange(Object aData) {
        // Picking a middle item drops the old child and shows this node's children; updateChild
        // then selects the first of them, and mChild stays null if there are none.
        if (aData instanceof Level) {
            mParent = (Level) aData;
            mChild = null;
            mWpPop3.setData(mParent.getNext());
        } else {
            mParent = null;
            mChild = null;
            mWpPop3.setData(null);
        }
        updateChild();
    }

    /**
     * 当前选中子节点变化时通知变化标识
     */
    private void onChildSelectedChange(Object aData) {
        // The bottom wheel has no lower level, so only the stored child changes.
        if (aData instanceof Level) {
            mChild = (Level) aData;
        } else {
            mChild = null;
        }
    }

    /**
     * 设置选择的节点
     */
    public void setSelectedPosition(int grandparentPos, int parentPos, int childPos) {
        // Nothing happens before binding, and each level is applied only if its position is in
        // range; for example, (1, 5, 0) with four parents under item 1 selects item 1, and
        // updateParent gives its first parent and child, while the out-of-range parent position is
        // ignored.
        if (mWpPop1 != null && mList != null && grandparentPos >= 0 && grandparentPos < mList.size()) {
            mWpPop1.setSelectedItemPosition(grandparentPos);
            // The handler is called directly as well as moving the wheel, so the stored nodes and
            // lower wheels update without relying on the wheel's listener.
            onGrandparentSelectChange(mList.get(grandparentPos));

            if (mWpPop2 != null && mList.get(grandparentPos).getNext() != null && parentPos >= 0 &&
                    mList.get(grandparentPos).getNext().size() > parentPos) {
                mWpPop2.setSelectedItemPosition(parentPos);
                onParentSelectedChange(mList.get(grandparentPos).getNext().get(parentPos));

                // Child entries are cast to Level because getNext returns a wildcard-typed list.
                if (mWpPop3 != null && ((Level) mList.get(grandparentPos).getNext().get(parentPos)).getNext() != null &&
                        childPos >= 0 && ((Level) mList.get(grandparentPos).getNext().get(parentPos)).getNext().size() > childPos) {
                    mWpPop3.setSelectedItemPosition(childPos);
                    onChildSelectedChange(((Level) mList.get(grandparentPos).getNext().get(parentPos)).getNext().get(childPos));
                }
            }
        }
    }

    @OnClick({R.id.tv_sure, R.id.tv_cancel})
    public void onViewClicked(View view) {
        // Confirm reports the nodes as they stand, and any of them may be null when a level has no
        // items; both buttons close the popup.
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_sure:
                if (mOnChangeListener != null) {
                    mOnChangeListener.onSelected(mGrandparent, mParent, mChild);
                }
                dismiss();
                break;
        }
    }

    public void showAtLocation(String cid, View view) {
        cId = cid;
        // An empty id selects the first top item; otherwise getLevel finds the id, records its
        // positions and sets the matching nodes.
        if (TextUtils.isEmpty(cid)) {
            mWpPop1.setSelectedItemPosition(0);
        } else {
            int level = getLevel(cId, mList);
            // Level 1: only the top wheel moves and the lower wheels are cleared; getLevel already
            // set mGrandparent.
            if (level == 1) {
                mWpPop1.setSelectedItemPosition(index);
                mParent = null;
                mChild = null;
                mWpPop2.setData(null);
                mWpPop3.setData(null);
            } else if (level == 2) {
                mWpPop1.setSelectedItemPosition(parentIndex);
                mWpPop2.setData(mList.get(parentIndex).getNext());
                mWpPop2.setSelectedItemPosition(index);
                mChild = null;
                mWpPop3.setData(null);
            } else if (level == 3) {
                mWpPop1.setSelectedItemPosition(grandParentIndex);
                mWpPop2.setData(mList.get(grandParentIndex).getNext());
                mWpPop2.setSelectedItemPosition(parentIndex);
                mWpPop3.setData(((Level) mList.get(grandParentIndex)
                        .getNext().get(parentIndex))
                        .getNext());
                mWpPop3.setSelectedItemPosition(index);
            } else {
                mWpPop1.setSelectedItemPosition(0);
            }
        }
        showAtLocation(view);
    }

    /**
     * 设置选择监听
     */
    public void setOnChangeListener(OnChangeListener aChangeListener) {
        mOnChangeListener = aChangeListener;
    }

    /**
     * 设置标题内容
     */
    public void setTitle(String aTitle) {
        mTitle = aTitle;
        // Before binding the text is only stored; initBasic applies it.
        if (mTvTitle != null) {
            mTvTitle.setText(mTitle);
        }
    }

    /**
     * 设置列表数据并加载第一个数据的子列表数据
     */
    public void setList(List<? extends Level> aList) {
        // Replacing the list resets all three selections; if the wheels are bound and the list is
        // not empty, its first item and the first items below it become selected.
        mList = aList;
        mChild = null;
        mParent = null;
        mGrandparent = null;

        // Before binding only the list is stored, and initBasic calls this method again later.
        if (mWpPop1 != null) {
            mWpPop1.setData(mList);
            mWpPop2.setData(null);
            mWpPop3.setData(null);
            if (mList != null && !mList.isEmpty()) {
                mGrandparent = mList.get(0);
                updateParent();
            }
        }
    }

    /**
     * 更新父节点列表
     */
    private void updateParent() {
        // An empty or missing child list leaves the middle wheel and mParent as they were, so
        // callers clear them first.
        if (null != mGrandparent && mGrandparent.getNext() != null && !mGrandparent.getNext().isEmpty()) {
            mWpPop2.setData(mGrandparent.getNext());
            mParent = mGrandparent.getNext().get(0);
            updateChild();
            // The position is reset to 0 so the wheel matches mParent.
            mWpPop2.setSelectedItemPosition(0);
        }
    }

    /**
     * 更新子节点列表
     */
    private void updateChild() {
        // The same rule holds one level down: with no grandchildren, mChild and the bottom wheel
        // keep whatever callers set.
        if (null != mParent && mParent.getNext() != null && !mParent.getNext().isEmpty()) {
            mWpPop3.setData(mParent.getNext());
            mChild = mParent.getNext().get(0);
            mWpPop3.setSelectedItemPosition(0);
        }
    }

    /**
     * Receives the confirmed path; a level with no selection arrives as null.
     */
    public interface OnChangeListener {
        void onSelected(Level grandparent, Level parent, Level child);
    }

    /**
     * A tree node; getNext gives the children for the next wheel and may be null or empty at the
     * bottom.
     */
    public interface Level {

        List<? extends Level> getNext();
    }

    /**
     * 查找 cId 所在层级并记录其位置，未找到返回 0
     */
    private int getLevel(String cId, List<? extends Level> list) {
        // The search walks getSub_data and getThr_data, while the wheels are filled from getNext,
        // and the positions it records are used as getNext positions.
        mClassfyBeans = (List<ClassfyBean>) list;
        int level = 0;
        if (mClassfyBeans != null) {
            for (int i = 0; i < mClassfyBeans.size(); i++) {
                // A top-level match returns at once. A deeper match records its positions, nodes
                // and level, breaks only the innermost loop, and the scan goes on with the next
                // top item; for example, the first child of the second item gives index 0,
                // parentIndex 1 and level 2. A result of 0 means no match.
                if (mClassfyBeans.get(i).getC_id().equals(cId)) {
                    index = i;
                    mGrandparent = mClassfyBeans.get(i);
                    return 1;
                } else if (mClassfyBeans.get(i).getSub_data() != null && mClassfyBeans.get(i).getSub_data().size() > 0) {
                    for (int j = 0; j < mClassfyBeans.get(i).getSub_data().size(); j++) {
                        if (mClassfyBeans.get(i).getSub_data().get(j).getC_id().equals(cId)) {
                            index = j;
                            parentIndex = i;
                            mGrandparent = mClassfyBeans.get(i);
                            mParent = mClassfyBeans.get(i).getSub_data().get(j);
                            level = 2;
                            break;

                        } else if (mClassfyBeans.get(i).getSub_data().get(j).getThr_data() != null && mClassfyBeans.get(i).getSub_data().get(j).getThr_data().size() > 0) {
                            for (int k = 0; k < mClassfyBeans.get(i).getSub_data().get(j).getThr_data().size(); k++) {
                                if (mClassfyBeans.get(i).getSub_data().get(j).getThr_data().get(k).getC_id().equals(cId)) {
                                    index = k;
                                    parentIndex = j;
                                    grandParentIndex = i;
                                    mGrandparent = mClassfyBeans.get(i);
                                    mParent = mClassfyBeans.get(i).getSub_data().get(j);
                                    mChild = mClassfyBeans.get(i).getSub_data().get(j).getThr_data().get(k);
                                    level = 3;
                                    break;
                                }

                            }

                        }
                    }
                }
            }
        }
        return level;
    }
}
