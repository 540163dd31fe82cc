/*
 * Lets the user pick a city from a list grouped under letter rows, or from a keyword search, and
 * returns the choice as a Location result. loadData fills mList in the background with each letter
 * followed by its cities, and each city carries the list index of its letter. The sticky-header
 * decoration and the side index bar both depend on that layout. A list header shows hot cities in
 * a grid, and typing a keyword swaps the grouped list for flat search results. Choosing a city
 * from either the list or the grid ends in returnCityCodeAndFinish.
 */
package com.quaviRo.bingo.ui.global;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.dujc.core.adapter.BaseAdapterL;
import cn.dujc.core.adapter.BaseQuickAdapter;
import cn.dujc.core.impls.TextWatcherImpl;
import cn.dujc.core.ui.impl.BaseListActivity;
import cn.dujc.core.util.LogUtil;
import cn.dujc.core.util.SingleTask;
import cn.dujc.widget.fake.DuGridView;
import cn.dujc.widget.fake.OnItemClickListener;

import com.quaviRo.bingo.common.amap.Location;
import com.quaviRo.bingo.common.du.adapter.HeaderItemDecoration;
import com.quaviRo.bingo.entity.AddressEntity;
import com.quaviRo.bingo.ui.global.adapter.AddressAdapter;
import com.quaviRo.bingo.ui.global.adapter.SingleTextAdapter;
import com.quaviRo.bingo.util.AddressHelper;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.pelvovio.bingo.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 地址选择
 */
public class AddressActivity extends BaseListActivity {

    /**
     * Key of the Location extra in the result intent; AddressPickerActivity reads it back in
     * onActivityResult.
     */
    public static final String EXTRA_LOCATION = "EXTRA_LOCATION";
    @BindView(R.id.rv_indexes)
    RecyclerView mRvIndexes;
    /**
     * Rows of the main list: letter strings as section rows mixed with AddressEntity items, or
     * only entities while a search is shown.
     */
    private final List<Object> mList = new ArrayList<>(32);
    private final List<AddressEntity> mHotList = new ArrayList<>(48);
    /**
     * Letters shown in the side index bar, starting with "#", which has no matching row in mList.
     */
    private final List<CharSequence> mIndexList = new ArrayList<>(64);
    private View mHeaderView = null;
    private AddressHelper mAddressHelper;
    private EditText mEtKeyword;
    private String mKeyword;
    private TextView mTvText;
    private DuGridView mDgvHotCity;
    private RoundedButtonAdapterL mHotAdapter;
    private AddressAdapter mAdapter;
    private SingleTextAdapter<CharSequence> mIndexAdapter;
    private LinearLayoutManager mLayoutManager;

    public AddressActivity() {
    }

    /**
     * Creates the adapter and attaches the header view only on the first call, so later calls keep
     * the same data list; refreshing is turned off on every call and load-more is turned off once.
     */
    @Override
    public BaseQuickAdapter initAdapter() {
        if (mAdapter == null) {
            mAdapter = new AddressAdapter(mList);
            mAdapter.setHeaderView(initHeaderView());
            mAdapter.setEnableLoadMore(false);
        }
        refreshEnable(false);
        return mAdapter;
    }

    @Override
    public RecyclerView.LayoutManager initLayoutManager() {
        mLayoutManager = new LinearLayoutManager(mActivity);
        return mLayoutManager;
    }

    @Override
    public void initBasic(Bundle savedInstanceState) {
        mAddressHelper = new AddressHelper(mActivity);
        mEtKeyword = findViewById(R.id.et_keyword);
        // Every text change reloads, so clearing the box brings back the grouped list and any
        // other text runs a search.
        mEtKeyword.addTextChangedListener(new TextWatcherImpl() {
            @Override
            public void afterTextChanged(Editable s) {
                mKeyword = s.toString();
                reload();
            }
        });
        super.initBasic(savedInstanceState);
        setTitle("我的位置");
        setupIndexes();
    }

    @Override
    public void onItemClick(int position) {
        Object item = getItem(position);
        if (item instanceof AddressEntity) {
            AddressEntity entity = (AddressEntity) item;
            returnCityCodeAndFinish(entity);
        }
    }

    /**
     * Pins the current letter row at the top while scrolling. Adapter positions include the header
     * view, so each callback subtracts getHeaderLayoutCount before reading mList.
     */
    @Override
    public void recyclerViewOtherSetup() {
        getRecyclerView().addItemDecoration(new HeaderItemDecoration(getRecyclerView(), new HeaderItemDecoration.StickyHeaderInterface() {
            @Override
            public int getHeaderPositionForItem(int itemPosition) {
                int headerCount = mAdapter.getHeaderLayoutCount();
                // Positions inside the header view belong to no section.
                if (itemPosition < headerCount) {
                    return -1;
                }
                int ipva = itemPosition - headerCount;
                Object v = getItem(ipva);
                LogUtil.d2(itemPosition, headerCount, v);
                // A city row points at its letter row through headerPosition; a letter row is its
                // own section, so its data index is returned. Example: with list ["A", a1, a2,
                // "B", b1] and one header view, adapter position 5 gives data index 4, which is
                // b1, whose headerPosition is 3.
                if (v instanceof AddressEntity) {
                    return ((AddressEntity) v).headerPosition;
                }
                return ipva;
            }

            @Override
            public int getHeaderLayout(int headerPosition) {
                LogUtil.d("" + headerPosition);
                return R.layout.item_address_header;
            }

            // pos is a data index returned by getHeaderPositionForItem, so getItem(pos) yields the
            // letter string shown in the pinned header.
            @Override
            public void bindHeaderData(View header, int pos) {
                LogUtil.d("" + pos);
                TextView tvText = header.findViewById(R.id.tv_text);
                Object v = getItem(pos);
                if (v instanceof CharSequence) {
                    tvText.setText((CharSequence) v);
                }
            }

            // A row counts as a section row when its item is a letter string rather than an
            // AddressEntity.
            @Override
            public boolean isHeader(int itemPosition) {
                int headerCount = mAdapter.getHeaderLayoutCount();
                LogUtil.d2(itemPosition, headerCount);
                return getItem(itemPosition - headerCount) instanceof CharSequence;
            }
        }));
    }

    /**
     * Load-more is turned off in initAdapter; if it ever fires, the whole list is rebuilt.
     */
    @Override
    public void loadMore() {
        loadData();
    }

    @Override
    public synchronized void reload() {
        loadData();
    }

    /**
     * Builds the list header once: a label and a grid of hot cities whose taps return that city
     * the same way list taps do.
     */
    private View initHeaderView() {
        if (mHeaderView == null) {
            mHeaderView = getLayoutInflater().inflate(R.layout.header_address, null);
            mHeaderView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            mTvText = mHeaderView.findViewById(R.id.tv_text);
            mDgvHotCity = mHeaderView.findViewById(R.id.dgv_hot_city);
            mHotAdapter = new RoundedButtonAdapterL(mHotList);
            mDgvHotCity.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(ViewGroup parent, int position, View convertView) {
                    Object item = mHotAdapter.getItem(position);
                    if (item instanceof AddressEntity) {
                        AddressEntity entity = (AddressEntity) item;
                        returnCityCodeAndFinish(entity);
                    }
                }
            });
            mDgvHotCity.setAdapter(mHotAdapter);
        }
        return mHeaderView;
    }

    /**
     * Touching the index bar jumps the main list to the matching letter row. It finds the touched
     * child by comparing the event's raw screen coordinates with each child's on-screen bounds. It
     * then returns the superclass result, so the bar still receives the event.
     */
    private void setupIndexes() {
        mIndexAdapter = new SingleTextAdapter<>(R.layout.item_single_text2, mIndexList);
        mRvIndexes.setLayoutManager(new LinearLayoutManager(mActivity));
        mRvIndexes.setAdapter(mIndexAdapter);
        mRvIndexes.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                // Skipped while the list is empty, since no letter could be found in it.
                if (mList.size() > 0) {
                    float offsetX = e.getRawX();
                    float offsetY = e.getRawY();
                    int childCount = rv.getChildCount();
                    for (int position = 0; position < childCount; position++) {
                        View child = rv.getChildAt(position);
                        int loc[] = new int[2];
                        child.getLocationOnScreen(loc);
                        if (loc[1] <= offsetY && offsetY <= loc[1] + child.getMeasuredHeight()) {
                            if (loc[0] <= offsetX && offsetX <= loc[0] + child.getMeasuredWidth()) {
                                int pos = rv.getChildAdapterPosition(child);
                                CharSequence index = mIndexAdapter.getItem(pos);
                                // indexOf matches a letter string in mList. "#" has no row and
                                // gives -1, so with one header view it scrolls to position 0, the
                                // top of the list with the hot-city grid.
                                int targetPos = mList.indexOf(index);
                                LogUtil.d2("--------------", index, targetPos);
                                mLayoutManager.scrollToPositionWithOffset(targetPos + mAdapter.getHeaderLayoutCount(), 0);
                                break;
                            }
                        }
                    }
                }
                return super.onInterceptTouchEvent(rv, e);
            }
        });
    }

    /**
     * Wraps the city in a Location under EXTRA_LOCATION and finishes with RESULT_OK.
     */
    private void returnCityCodeAndFinish(AddressEntity entity) {
        Intent i = new Intent();
        i.putExtra(AddressActivity.EXTRA_LOCATION, new Location(entity));
        setResult(Activity.RESULT_OK, i);
        finish();
    }

    /**
     * Chooses between the grouped list and a search based on mKeyword. Both paths replace mList
     * and refresh the adapter when their results arrive.
     */
    private synchronized void loadData() {
        if (TextUtils.isEmpty(mKeyword)) { // 没有搜索内容
            loadHotData();
            // The task fills its own lists and copies them into mList and mIndexList only in done,
            // so the shown list is replaced in one step.
            new SingleTask<Void, Void>() {
                private final List<Object> list = new ArrayList<>(32);
                private final List<CharSequence> indexList = new ArrayList<>(64);

                @Override
                public Void onBackground(Void... voids) {
                    indexList.add("#");
                    // Letters with no cities get neither a row nor an index entry. For example, if
                    // A has two cities and B has one, list becomes ["A", a1, a2, "B", b1] with
                    // headerPositions 0, 0 and 3, and indexList becomes ["#", "A", "B"].
                    for (char ch = 'A'; ch <= 'Z'; ch++) {
                        int count = mAddressHelper.count(ch);
                        if (count > 0) {
                            String index = String.valueOf(ch);
                            list.add(index);
                            indexList.add(index);
                            // The letter row was just appended, so its index is the size minus
                            // one.
                            int headerPosition = list.size() - 1;
                            List<AddressEntity> entities = mAddressHelper.queryPrefixSync(index);
                            for (AddressEntity entity : entities) {
                                entity.headerPosition = headerPosition;
                                list.add(entity);
                            }
                        }
                    }

                    return null;
                }

                // Shows the hot-city label and grid again, since a search hides them.
                @Override
                public void done(Void aVoid) {
                    mList.clear();
                    mList.addAll(list);
                    mIndexList.clear();
                    mIndexList.addAll(indexList);
                    mTvText.setVisibility(View.VISIBLE);
                    mDgvHotCity.setVisibility(View.VISIBLE);
                    mIndexAdapter.notifyDataSetChanged();
                    notifyDataSetChanged(true);
                }
            }.execute();
        } else { // 搜索内容
            // Search results hold no letter rows, and the hot-city parts are hidden. Null or empty
            // results leave mList empty.
            mAddressHelper.search(mKeyword, new AddressHelper.Callback() {
                @Override
                public void onResult(List<AddressEntity> results) {
                    mTvText.setVisibility(View.GONE);
                    mDgvHotCity.setVisibility(View.GONE);
                    mList.clear();
                    if (results != null && !results.isEmpty()) {
                        mList.addAll(results);
                    }
                    notifyDataSetChanged(true);
                }
            });
        }
    }

    /**
     * mHotList is cleared at once and refilled when queryHot answers, after which the grid is
     * refreshed.
     */
    private void loadHotData() {
        mHotList.clear();
        mAddressHelper.queryHot(new AddressHelper.Callback() {
            @Override
            public void onResult(List<AddressEntity> results) {
                mHotList.addAll(results);
                mHotAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getViewId() {
        return R.layout.activity_address;
    }

    /**
     * Grid adapter for hot cities. Each cell's root view from item_all_type is cast to
     * QMUIRoundButton and labelled with String.valueOf of the item, so the text comes from the
     * item's toString.
     */
    public static class RoundedButtonAdapterL extends BaseAdapterL<Serializable> {

        public RoundedButtonAdapterL(@Nullable List<? extends Serializable> list) {
            super(list);
        }

        @Override
        public View createView(ViewGroup parent) {
            return LayoutInflater.from(parent.getContext()).inflate(R.layout.item_all_type, parent, false);
        }

        @Override
        public void convert(Serializable object, int position, ViewHolder holder) {
            QMUIRoundButton button = (QMUIRoundButton) holder.getConvertView();
            button.setText(String.valueOf(object));
        }
    }
}
