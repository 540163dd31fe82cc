// Stand-in for the cn.dujc base library, written from the app's calls: a ListAdapter over the caller's list.
package cn.dujc.core.adapter;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;

import java.util.List;

public abstract class BaseAdapterL<T> extends android.widget.BaseAdapter {

    private final List<T> mData;

    @SuppressWarnings("unchecked")
    public BaseAdapterL(@Nullable List<? extends T> data) {
        mData = (List<T>) data;
    }

    /** Empties the caller's list (the same object the adapter was made with). */
    public void clearData() {
        if (mData != null) mData.clear();
        notifyDataSetChanged();
    }

    public void addAllData(@Nullable List<? extends T> data) {
        if (mData != null && data != null) mData.addAll(data);
        notifyDataSetChanged();
    }

    public abstract View createView(ViewGroup parent);

    public abstract void convert(T item, int position, ViewHolder holder);

    @Override
    public int getCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public T getItem(int position) {
        return mData == null || position < 0 || position >= mData.size() ? null : mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = createView(parent);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        convert(getItem(position), position, holder);
        return convertView;
    }

    public static class ViewHolder {
        private final View mConvertView;
        private final SparseArray<View> mViews = new SparseArray<>();

        public ViewHolder(View convertView) {
            mConvertView = convertView;
        }

        @SuppressWarnings("unchecked")
        public <V extends View> V getView(@IdRes int id) {
            View view = mViews.get(id);
            if (view == null) {
                view = mConvertView.findViewById(id);
                mViews.put(id, view);
            }
            return (V) view;
        }

        public View getConvertView() {
            return mConvertView;
        }
    }
}
