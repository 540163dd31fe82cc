/*
 * A bottom-aligned, full-width Dialog holding one wheel. resetData copies items into mData and
 * passes that list to the wheel. Both the wheel's selection callback and selectItemByPosition
 * write mSelected. The confirm button reads mData at mSelected and calls whichever of the two
 * listeners are set, while cancel only dismisses.
 */
package com.quaviRo.bingo.common.picker;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import cn.dujc.widget.wheelpicker.IWheelPicker;
import cn.dujc.widget.wheelpicker.WheelPicker;

import com.pelvovio.bingo.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * One-column picker at the bottom of the screen. Items show as String.valueOf(item); "确定" hands
 * the item at the wheel to the listeners and closes. The views exist from the constructor, so
 * findViewById works before show.
 */
public class SinglePickUtil extends Dialog {

    private final TextView mTvTitle;
    private final WheelPicker mWpSingle;
    /**
     * Owned copy of the caller's items; later changes to the caller's list do not reach the wheel
     * until resetData is called again.
     */
    private final List<Object> mData = new ArrayList<>();
    /**
     * Index into mData of the wheel's current item; selectItemByPosition clamps it, and it is 0
     * when the list is empty.
     */
    private int mSelected = 0;
    private OnSelectedListener mOnSelectedListener;
    private OnSelectedPositionListener mOnSelectedPositionListener;

    public SinglePickUtil(Activity activity) {
        super(activity);
        // A window feature must be requested before content is added, or Android throws, so this
        // call has to precede setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_single_pick);
        // Gravity and layout are applied after setContentView so the dialog sits at the bottom and
        // spans the screen width instead of using the default centred size.
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        mTvTitle = findViewById(R.id.tv_title);
        mWpSingle = findViewById(R.id.wp_single);
        mWpSingle.setOnItemSelectedListener(new IWheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                // Only records the position; no listener is told until the confirm button is
                // pressed.
                mSelected = position;
            }
        });
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes even when nothing can be reported. With an empty list
                // mSelected is 0 and size is 0, so the check returns before any listener is
                // called.
                dismiss();
                if (mSelected < 0 || mSelected >= mData.size()) {
                    return;
                }
                Object item = mData.get(mSelected);
                if (mOnSelectedListener != null) {
                    mOnSelectedListener.onSelected(item);
                }
                if (mOnSelectedPositionListener != null) {
                    mOnSelectedPositionListener.onSelected(item, mSelected);
                }
            }
        });
    }

    /**
     * The window has no title bar, so the title goes into the layout's own TextView.
     */
    public void setTitle(String title) {
        mTvTitle.setText(title);
    }

    /**
     * New items for the wheel. The chosen position stays where it is when the list is long enough.
     */
    public void resetData(List<?> data) {
        // Clearing first means a null argument leaves the wheel empty rather than keeping the old
        // items.
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        mWpSingle.setData(mData);
        // Re-clamps the old position to the new size. Example: position 5 with a new list of 3
        // becomes 2; an empty list gives 0 and the wheel is not moved.
        selectItemByPosition(mSelected);
    }

    public void resetData(Object[] data) {
        // Arrays.asList only wraps the array; resetData then copies its elements, so the array can
        // be reused afterwards.
        resetData(data == null ? null : Arrays.asList(data));
    }

    /**
     * Turns the wheel to position (kept within the list).
     */
    public void selectItemByPosition(int position) {
        // Clamps into 0..size-1. Example: -3 gives 0, and 10 with 4 items gives 3. With an empty
        // list min gives -1, and max then lifts it to 0.
        mSelected = Math.max(0, Math.min(position, mData.size() - 1));
        if (!mData.isEmpty()) {
            mWpSingle.setSelectedItemPosition(mSelected);
        }
    }

    /**
     * Same clamping and wheel update as selectItemByPosition.
     */
    public void setSelectedItem(int position) {
        selectItemByPosition(position);
    }

    public void setOnSelectedListener(OnSelectedListener onSelectedListener) {
        mOnSelectedListener = onSelectedListener;
    }

    public void setOnSelectedPositionListener(OnSelectedPositionListener onSelectedPositionListener) {
        mOnSelectedPositionListener = onSelectedPositionListener;
    }

    public interface OnSelectedListener {
        void onSelected(Object item);
    }

    public interface OnSelectedPositionListener {
        void onSelected(Object item, int position);
    }
}
