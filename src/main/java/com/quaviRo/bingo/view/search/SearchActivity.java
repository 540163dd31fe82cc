/*
 * Runs a search screen that starts with a header of server-supplied hot keywords and a list of
 * saved past searches, and shows paged results once a keyword is typed. Every route into a search
 * goes through the edit text: typing, tapping a history row or tapping a hot-keyword chip changes
 * its text, and the text watcher resets paging and requests page 1. Each accepted result response
 * prepends the keyword to the history, which is held in mSearchHistoryData and mirrored as a JSON
 * string in SharedPreferences. Paging state lives in mPage and mKeyWord, which the async callback
 * checks before touching mList.
 */
package com.quaviRo.bingo.view.search;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.dujc.core.adapter.BaseQuickAdapter;
import cn.dujc.core.impls.TextWatcherImpl;
import cn.dujc.core.ui.impl.BaseListActivity;
import cn.dujc.core.util.GsonUtil;
import cn.dujc.core.util.LogUtil;

import com.quaviRo.bingo.common.http.HttpHelper;
import com.quaviRo.bingo.common.http.SingleCallback;
import com.quaviRo.bingo.entity.InformationSearch;
import com.quaviRo.bingo.entity.Result;
import com.quaviRo.bingo.entity.SearchTopBean;
import com.quaviRo.bingo.ui.index.adapter.InformationAdapter;
import com.quaviRo.bingo.util.CommonDialog;
import com.quaviRo.bingo.util.PreferencesUtils;
import com.quaviRo.bingo.util.RangersAppUtils;
import com.google.gson.reflect.TypeToken;
import com.qmuiteam.qmui.widget.QMUIFloatLayout;
import com.pelvovio.bingo.R;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseListActivity {

    /**
     * Filled in by SearchActivity_ViewBinding; changing its text fires the watcher set up in
     * initBasic, which is how every search starts.
     */
    @BindView(R.id.edit_search_context)
    EditText mEditSearchContext;
    @BindView(R.id.recyclerview_search_history)
    RecyclerView mRecyclerviewSearchHistory;
    /**
     * Shares the mSearchHistoryData list instance, so edits to that list show up once
     * notifyDataSetChanged is called.
     */
    private SearchHistoryAdapter mSearchHistoryAdapter;
    private String mKeyWord;
    private ImageView mIvDeleteAllHistory;
    private final List<String> mSearchHistoryData = new ArrayList<>();
    private QMUIFloatLayout mFloatlayoutSearchTop;
    private View mHeaderView;
    /**
     * Backs the result adapter; cleared only when a page-1 response is accepted.
     */
    private List<InformationSearch> mList = new ArrayList<>();
    private InformationAdapter mSearchResultAdapter;
    /**
     * Page to request next: reset to 1 for a new keyword or reload, and advanced only when a
     * response is accepted.
     */
    private int mPage = 1;
    private static final String HISTORY_KEY = "search_history";
    private static final int MAX_HISTORY = 10;
    private SharedPreferences mSharedPreferences;

    /**
     * The header must exist before loadSearchTopData runs, because its callback adds chips to
     * mFloatlayoutSearchTop, which initHeaderView assigns. loadHistory runs last because it
     * notifies the adapter built above.
     */
    @Override
    public void initBasic(Bundle savedInstanceState) {
        super.initBasic(savedInstanceState);
        setTitle("搜索");
        RangersAppUtils.searchEvent(mActivity);
        mSearchHistoryAdapter = new SearchHistoryAdapter(R.layout.item_search_history, mSearchHistoryData);
        mSearchHistoryAdapter.setHeaderView(initHeaderView());
        loadSearchTopData();
        // Results stay hidden until a non-empty keyword is entered.
        getSwipeRefreshLayout().setVisibility(View.GONE);
        mRecyclerviewSearchHistory.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerviewSearchHistory.setAdapter(mSearchHistoryAdapter);
        mSearchHistoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mEditSearchContext.setText(mSearchHistoryData.get(position));
            }
        });
        // Each change starts a fresh page-1 request, and responses to earlier keystrokes are
        // discarded by the check in loadResultData. Clearing the text only hides the results and
        // leaves mList as it is.
        mEditSearchContext.addTextChangedListener(new TextWatcherImpl() {
            @Override
            public void afterTextChanged(Editable s) {
                mKeyWord = s.toString();
                if (!mKeyWord.isEmpty()) {
                    mPage = 1;
                    getSwipeRefreshLayout().setVisibility(View.VISIBLE);
                    loadResultData();
                } else {
                    getSwipeRefreshLayout().setVisibility(View.GONE);
                }
            }
        });
        loadHistory();
    }

    @Override
    public BaseQuickAdapter initAdapter() {
        // The reference is kept so each accepted response can pass the current keyword to the
        // adapter.
        return mSearchResultAdapter = new InformationAdapter(mList);
    }

    @Override
    public void onItemClick(int position) {

    }


    /**
     * No request is made here; results wait for a keyword.
     */
    @Override
    public void loadAtFirst() {
        getSwipeRefreshLayout().setVisibility(View.GONE);
    }


    @Override
    public void loadMore() {
        // Uses mPage as already advanced by the previous accepted response, so it requests the
        // following page.
        loadResultData();
    }

    @Override
    public void reload() {
        // Back to page 1, so the response replaces mList instead of appending to it.
        mPage = 1;
        loadResultData();
    }

    @Override
    public int getViewId() {
        return R.layout.activity_search;
    }


    // 加载 header
    private View initHeaderView() {
        // Inflated once; later calls return the same header and its listeners.
        if (mHeaderView == null) {
            mHeaderView = getLayoutInflater().inflate(R.layout.header_search, null);
            mFloatlayoutSearchTop = mHeaderView.findViewById(R.id.floatlayout_search_top);
            mIvDeleteAllHistory = mHeaderView.findViewById(R.id.iv_delete_all_history);

            mIvDeleteAllHistory.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showDialog();
                }
            });
        }
        return mHeaderView;
    }

    /**
     * A confirmation dialog; only the positive button clears anything.
     */
    private void showDialog() {
        final CommonDialog commonDialog = new CommonDialog(mActivity);
        commonDialog.setTitle("提示").setMessage("是否删除搜索历史")
                .setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
                    @Override
                    public void onPositiveClick() {
                        // Putting null for the key removes the stored JSON, and the in-memory list
                        // is cleared next so the screen matches.
                        getPreferences().edit().putString(HISTORY_KEY, null).apply();
                        mSearchHistoryData.clear();
                        mSearchHistoryAdapter.notifyDataSetChanged();
                        commonDialog.dismiss();

                    }

                    @Override
                    public void onNegtiveClick() {
                        commonDialog.dismiss();
                    }
                }).show();
    }

    /**
     * Builds one hot-keyword chip. Tapping it sets the edit text, which starts the search through
     * the watcher.
     */
    private void addItemToFloatLayout(QMUIFloatLayout floatLayout, SearchTopBean bean) {
        TextView textView = new TextView(mActivity);
        // The same dimension sets both the padding and the pixel text size.
        int padding = getResources().getDimensionPixelOffset(cn.dujc.b720.R.dimen.b22);
        textView.setPadding(padding, padding, padding, padding);

        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelOffset(cn.dujc.b720.R.dimen.b22));
        textView.setTextColor(getResources().getColor(R.color.color_black));

        final String keyword = bean.getKeyword();
        bean.getNum();
        LogUtil.d(keyword);
        textView.setText(keyword);
        textView.setBackgroundResource(R.drawable.rounded_gray_r30);
        textView.setGravity(Gravity.CENTER);
        floatLayout.addView(textView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, getResources().getDimensionPixelSize(cn.dujc.b720.R.dimen.b50)));
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEditSearchContext.setText(keyword);
                mKeyWord = keyword;
            }
        });
    }


    /**
     * Created lazily; the preferences file is named after HISTORY_KEY.
     */
    private SharedPreferences getPreferences() {
        if (mSharedPreferences == null) {
            mSharedPreferences = getSharedPreferences(HISTORY_KEY, MODE_PRIVATE);
        }
        return mSharedPreferences;
    }


    /**
     * Moves a keyword to the front and caps the list at MAX_HISTORY. Example with ten entries
     * [a..j]: appending "k" removes nothing, trims "j" and gives [k, a..i]; appending "c" instead
     * removes "c" and puts it first, so the size stays ten. Because entries are kept unique,
     * removing one occurrence is enough.
     */
    private void appendHistory(String str) {
        if (TextUtils.isEmpty(str)) {
            return;
        }
        mSearchHistoryData.remove(str);
        while (mSearchHistoryData.size() >= MAX_HISTORY) {
            mSearchHistoryData.remove(mSearchHistoryData.size() - 1);
        }
        mSearchHistoryData.add(0, str);
        // The whole list is re-serialized on every append.
        getPreferences().edit().putString(HISTORY_KEY, GsonUtil.toJsonString(mSearchHistoryData)).apply();
        mSearchHistoryAdapter.notifyDataSetChanged();
    }

    /**
     * Replaces the in-memory list with what is stored; if no stored list is parsed, the history
     * stays empty.
     */
    private void loadHistory() {
        String string = getPreferences().getString(HISTORY_KEY, null);
        mSearchHistoryData.clear();
        List<String> userInfoBeans = (List<String>) GsonUtil.fromJson(string, new TypeToken<List<String>>() {
        }.getType());
        if (userInfoBeans != null) {
            mSearchHistoryData.addAll(userInfoBeans);
        }
        mSearchHistoryAdapter.notifyDataSetChanged();
    }

    private void loadSearchTopData() {
        // Fetched once per screen; each returned entry becomes a chip in the header.
        HttpHelper.getApi().homePageGetSearchHistory(PreferencesUtils.getToken(mActivity)).enqueue(new SingleCallback<Result<List<SearchTopBean>>>() {
            @Override
            public void onSuccess(Result<List<SearchTopBean>> data) {
                List<SearchTopBean> list = data.getData();
                for (int i = 0; i < list.size(); i++) {
                    addItemToFloatLayout(mFloatlayoutSearchTop,list.get(i));
                }
            }
        });
    }

    private void loadResultData() {
        // The keyword and page are captured before the call so the callback can tell whether the
        // response is stale.
        final String requestKeyWord = mKeyWord;
        final int requestPage = mPage;
        HttpHelper.getApi().homePageGetSearchLists(PreferencesUtils.getToken(mActivity), mKeyWord, mPage).enqueue(new SingleCallback<Result<List<InformationSearch>>>() {
            @Override
            public void onSuccess(Result<List<InformationSearch>> data) {
                // A response for a keyword or page that is no longer current is dropped.
                if (!TextUtils.equals(requestKeyWord, mKeyWord) || requestPage != mPage) {
                    return;
                }
                // Recorded only after a successful response for the current keyword.
                appendHistory(mKeyWord);
                // Post-increment compares the old value. A page-1 response clears mList and leaves
                // mPage at 2, so the next loadMore asks for page 2.
                if (mPage++ == 1) {
                    mList.clear();
                }
                List<InformationSearch> searches = data.getData();

                // A null or empty page is treated as no data and passed on as the first argument
                // to notifyDataSetChanged.
                boolean isEmpty = searches == null || searches.isEmpty();
                if (!isEmpty) {
                    mList.addAll(searches);
                    mSearchResultAdapter.setKeyword(mKeyWord);
                    isEmpty=false;
                }
                notifyDataSetChanged(isEmpty, false);
            }

            @Override
            public void onFailure(String tag, String msg, Result<List<InformationSearch>> result) {
                super.onFailure(tag, msg, result);
                loadFailure();
            }
        });
    }
}
