/*
 * Shows a list of rule and agreement titles fetched with the stored token, and opens a tapped
 * entry's page in WebActivity. reload fills mList and refreshes the adapter; onItemClick either
 * reuses a body cached by agreement id or calls loadDetail, which fetches the body and hands it to
 * goDetail. goDetail adds a viewport tag and a larger font to the HTML before starting
 * WebActivity. Other screens can open a page by type through the public loadDetail.
 */
package com.quaviRo.bingo.ui.global;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.dujc.core.adapter.BaseQuickAdapter;
import cn.dujc.core.ui.impl.BaseListActivity;
import cn.dujc.core.util.GsonUtil;

import com.quaviRo.bingo.common.http.HttpHelper;
import com.quaviRo.bingo.common.http.SingleCallback;
import com.quaviRo.bingo.common.toast.Loading;
import com.quaviRo.bingo.common.toast.QToast;
import com.quaviRo.bingo.entity.AgreementBean;
import com.quaviRo.bingo.entity.Result;
import com.quaviRo.bingo.ui.global.adapter.SingleTextAdapter;
import com.quaviRo.bingo.util.PreferencesUtils;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AgreementListActivity extends BaseListActivity {

    /**
     * The adapter holds this same list, so reload clears and refills it in place instead of
     * replacing it.
     */
    private final List<AgreementBean> mList = new ArrayList<>();
    /**
     * Maps agreement id to the raw response body so a second tap skips the request; it is filled
     * only when the request's context is this activity and is emptied in onDestroy.
     */
    private final Map<String, String> mCacheView = new HashMap<>();

    @Override
    public BaseQuickAdapter initAdapter() {

        SingleTextAdapter<AgreementBean> adapter = new SingleTextAdapter<>(mList);

        // The whole list comes from one request, so paging is turned off.
        adapter.setEnableLoadMore(false);

        return adapter;
    }

    @Override
    public void initBasic(Bundle savedInstanceState) {
        super.initBasic(savedInstanceState);
        setTitle("网站规则与协议");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mCacheView.clear();
    }

    @Override
    public void onItemClick(int position) {
        AgreementBean top = (AgreementBean) getItem(position);
        // A null item is ignored.
        if (top != null) {
            String content = mCacheView.get(top.getId());
            // A missing or empty cached body triggers a fetch by id with a null type.
            if (TextUtils.isEmpty(content)) {
                loadDetail(mActivity, top.getTitle(), top.getId(), null);
            } else {
                goDetail(mActivity, top.getTitle(), content);
            }
        }
    }

    @Override
    public void loadMore() {
        // Repeats the full request, so any load-more call replaces the list rather than appending
        // to it.
        reload();
    }

    @Override
    public void reload() {

        HttpHelper.getApi()
                .ruleAgreementTitle(PreferencesUtils.getToken(mActivity))
                .enqueue(new SingleCallback<Result<List<AgreementBean>>>() {
                    @Override
                    public void onSuccess(Result<List<AgreementBean>> result) {

                        // Cleared before the result is checked, so a null result or null data
                        // leaves an empty list.
                        mList.clear();

                        if (result != null) {
                            List<AgreementBean> data = result.getData();
                            if (data != null) {
                                mList.addAll(data);
                                refreshEnable(false);
                            }
                        }

                        // Runs whether or not data arrived, so the adapter always reflects the
                        // cleared or refilled list.
                        notifyDataSetChanged(true, true);
                    }
                });

    }

    private static void goDetail(Context context, String title, String content) {
        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_TITLE", title);
        try {
            Document document = Jsoup.parse(content);
            // The viewport tag makes the page scale to the device width, and the body style sets
            // text to 150% size.
            document.head().appendElement("meta").attr("name", "viewport").attr("content", "width=device-width, initial-scale=1");
            document.body().attr("style", "font-size:150%");
            bundle.putString("EXTRA_DATA", document.html());
        } catch (Exception e) {
            e.printStackTrace();
            bundle.putString("EXTRA_DATA", content);
        }
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Entry point for other screens, which request a page by type and pass a null id.
     */
    public static void loadDetail(Context context, String title, String type) {
        loadDetail(context, title, null, type);
    }

    private static void loadDetail(Context context, String title, String id, String type) {
        Loading.show(context);
        HttpHelper.getApi()
                .ruleAgreementView(PreferencesUtils.getToken(context),
                        id, type)
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        // Loading is hidden first in both callbacks so the indicator never
                        // outlives the request.
                        Loading.hide(context);
                        String body = response.body();
                        // A null or empty body only hides the loading indicator; no page is
                        // opened.
                        if (!TextUtils.isEmpty(body)) {
                            Result<Object> result = (Result<Object>) GsonUtil.fromJson(body, new TypeToken<Result<Object>>() {
                            }.getType());
                            // A body that yields no Result envelope is treated as page content,
                            // cached and shown.
                            if (result == null) {
                                if (context instanceof AgreementListActivity) {
                                    AgreementListActivity a = (AgreementListActivity) context;
                                    // Only a body treated as page content is cached.
                                    a.mCacheView.put(id, body);
                                }
                                goDetail(context, title, body);
                            } else {
                                // A body that parses as an envelope is passed to
                                // SingleCallback.operaResult, and no page is opened.
                                SingleCallback.operaResult(result);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        Loading.hide(context);
                        QToast.showToast("请求失败");
                    }
                });
    }
}
