/*
 * Shows a paged list of join entries for the record id passed in the start intent, along with a
 * total count, a filter picker and actions on each entry. reload and loadMore set mPage and call
 * loadData, which posts token, ri_id, flag and page. A sequence number lets only the newest
 * response change the list, and a failure steps mPage back. The filter picker rewrites flag and
 * reloads from page 1. An entry's tag button opens a tag dialog whose choice updateFlag sends and
 * applies to that entry in place; its phone text opens a call prompt that asks for the call
 * permission and dials in onGranted.
 */
package com.quaviRo.bingo.ui.mine.publish;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.dujc.core.adapter.BaseQuickAdapter;
import cn.dujc.core.ui.impl.BaseListActivity;

import com.quaviRo.bingo.common.http.HttpHelper;
import com.quaviRo.bingo.common.http.SingleCallback;
import com.quaviRo.bingo.common.picker.SinglePickUtil;
import com.quaviRo.bingo.common.toast.QToast;
import com.quaviRo.bingo.entity.JoinUsBean;
import com.quaviRo.bingo.entity.Result;
import com.quaviRo.bingo.ui.mine.publish.adapter.JoinListAdapter;
import com.quaviRo.bingo.util.CommonDialog;
import com.quaviRo.bingo.util.Constants;
import com.quaviRo.bingo.util.PreferencesUtils;
import com.quaviRo.bingo.view.publish.dialog.TagDialog;
import com.pelvovio.bingo.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @describe:加入我们 详情
 */

public class JoinUsDetailActivity extends BaseListActivity {
    @BindView(R.id.tv_join_count)
    TextView mTvJoinCount;
    @BindView(R.id.tv_join_selection)
    TextView mTvJoinSelection;

    private JoinListAdapter adapter;
    private TagDialog tagDialog;
    private int mPage = 1;
    /**
     * Counts loadData calls; each request captures its own value, so a newer request makes earlier
     * responses stale.
     */
    private int mRequestSeq;
    /**
     * Filter sent as the flag parameter: empty for all entries, otherwise the picker position
     * minus one, as text.
     */
    private String flag = "";
    /**
     * Picker labels; changeSelection turns the position in this array into flag, so the order
     * matters.
     */
    private String[] mType = {"全部", "未联系", "有效", "无效"};
    private String mRiId;
    private SinglePickUtil singlePickUtil;
    public static String EXTRA_RI_ID = "EXTRA_RI_ID";
    /**
     * Number waiting to be dialed, kept between the confirm dialog and the permission callback,
     * and cleared after each attempt in onGranted.
     */
    private String phone;

    /**
     * 启动我
     */
    public static void startThisActivity(Context context, String riId) {
        // The id travels as a string extra under EXTRA_RI_ID and is read back in initBasic.
        Intent starter = new Intent(context, JoinUsDetailActivity.class);
        starter.putExtra(EXTRA_RI_ID, riId);
        context.startActivity(starter);
    }

    @Override
    public int getViewId() {
        return R.layout.activity_join_us;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initBasic(Bundle extras) {
        // Read before calling super, so mRiId is already set when super.initBasic runs.
        mRiId = (String) extras().get(EXTRA_RI_ID);
        super.initBasic(extras);
        setTitle("加入我们");
    }

    @OnClick(R.id.tv_join_selection)
    public void onSelectionClick() {
        changeSelection();
    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public BaseQuickAdapter initAdapter() {
        adapter = new JoinListAdapter();
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The tag button opens the tag dialog for that entry; the phone text prompts a
                // call only when the entry is non-null and has a non-empty number.
                if (view.getId() == R.id.btn_tag)
                    showTagDialog((JoinUsBean.JoinUsItem) adapter.getItem(position));
                else if (view.getId() == R.id.tv_join_phone) {
                    JoinUsBean.JoinUsItem item = (JoinUsBean.JoinUsItem) adapter.getItem(position);
                    if (item != null && !TextUtils.isEmpty(item.getPhone())) {
                        phone = item.getPhone();
                        consult(phone);
                    }
                }
            }
        });
        // Inflated without a parent; setHeaderAndEmpty lets the adapter show headers together with
        // this empty view.
        View emptyLayout = LayoutInflater.from(mActivity).inflate(R.layout.layout_empty, null, false);
        adapter.setEmptyView(emptyLayout);
        adapter.setHeaderAndEmpty(true);
        return adapter;
    }


    /**
     * 权限
     */
    @Override
    public void onGranted(int requestCode, List<String> perms) {
        // Only the call request code is handled. Below Android 6.0 the permission is granted at
        // install time, so the call is placed directly.
        if (requestCode == Constants.REQUEST_PERMISSION_CALL_PHONE_CONSULT) {  //打电话
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                Intent intent = new Intent(Intent.ACTION_CALL);
                intent.setData(Uri.parse("tel:" + phone));
                startActivity(intent);
                phone = null;
                return;
            }
            // On 6.0 and later the grant is checked again before ACTION_CALL; if it is still
            // missing, the stored number is dropped and nothing is dialed.
            if (checkSelfPermission(Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED){
                phone = null;
                return ;
            }

            Intent intent = new Intent(Intent.ACTION_CALL);
            intent.setData(Uri.parse("tel:" + phone));
            startActivity(intent);
            phone = null;
        }

    }

    /**
     * 拨打电话提示
     */
    private void consult(String phone) {
        // The dialog shows the number; the positive button asks for CALL_PHONE under the consult
        // request code, so dialing happens in onGranted, while the negative button only dismisses.
        final CommonDialog commonDialog = new CommonDialog(mActivity);
        commonDialog.setMessage(phone)
                .setPositive("呼叫")
                .setNegtive("取消")
                .setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
                    @Override
                    public void onPositiveClick() {
                        permissionKeeper().requestPermissionsNormal(Constants.REQUEST_PERMISSION_CALL_PHONE_CONSULT, Manifest.permission.CALL_PHONE);

                    }

                    @Override
                    public void onNegtiveClick() {
                        commonDialog.dismiss();
                    }
                }).show();
    }


    public void showTagDialog(JoinUsBean.JoinUsItem joinUsItem) {
        // A new dialog is made on each call and stored so updateFlag can dismiss it after a
        // successful save.
        tagDialog = new TagDialog(mActivity);
        tagDialog.setOnTagSelectListener(new TagDialog.OnTagSelectListener() {
            @Override
            public void onTagSelect(String flag) {
                updateFlag(joinUsItem, flag);
            }
        });
        tagDialog.show();
    }

    public void updateFlag(final JoinUsBean.JoinUsItem joinUsItem, final String flag) {
        // Sends token, entry id and the chosen tag.
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("token", PreferencesUtils.getToken(mActivity));
        paramsMap.put("id", joinUsItem.getId());
        paramsMap.put("flag", flag);

        HttpHelper.getApi().updateJoinFlag(HttpHelper.buildBody(paramsMap)).enqueue(new SingleCallback<Result>() {
            @Override
            public void onSuccess(Result result) {
                QToast.showToast("标记成功");
                // On success the tag is applied to the local entry and the list is redrawn, so no
                // reload is needed; the dialog is then dismissed and released.
                joinUsItem.setFlag(flag);
                adapter.notifyDataSetChanged();
                if (tagDialog != null && tagDialog.isShowing()) {
                    tagDialog.dismiss();
                    tagDialog = null;
                }
            }

            @Override
            public void onFailure(String code, String des, Result bean) {
                super.onFailure(code, des, bean);
            }
        });
    }

    @Override
    public void loadMore() {
        // The page is advanced before the request; loadData's failure path steps it back, so the
        // next loadMore asks for the same page again.
        mPage++;
        loadData();
    }

    @Override
    public void reload() {
        // Starting again from page 1 makes the success handler clear the list before adding the
        // new items.
        mPage = 1;
        loadData();
    }

    private void loadData() {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("token", PreferencesUtils.getToken(mActivity));
        paramsMap.put("ri_id", mRiId);
        paramsMap.put("flag", flag);
        paramsMap.put("page", String.valueOf(mPage));
        // Example: a reload quickly followed by a filter change sends requests 1 and 2; if
        // response 1 arrives last, it sees mRequestSeq is 2 and is ignored.
        final int requestSeq = ++mRequestSeq;
        HttpHelper.getApi().getJoinList(HttpHelper.buildBody(paramsMap)).enqueue(new SingleCallback<Result<JoinUsBean>>() {
            @Override
            public void onSuccess(Result<JoinUsBean> result) {
                // Only the most recent page request may change the list.
                if (requestSeq != mRequestSeq) {
                    return;
                }
                // Page 1 replaces the list; later pages append to it.
                if (mPage == 1) {
                    adapter.getData().clear();
                }
                // If the data is null, the count stays as it was and the list is notified with no
                // more pages.
                if (result.getData() != null) {
                    mTvJoinCount.setText(result.getData().getTotal());
                    // A missing or empty list ends paging; any items mean more pages may follow.
                    boolean noMoreData = true;
                    if (result.getData() != null && result.getData().getListdata() != null && result.getData().getListdata().size() > 0) {
                        adapter.getData().addAll(result.getData().getListdata());
                        noMoreData = false;
                    }
                    notifyDataSetChanged(noMoreData, false);
                } else {
                    notifyDataSetChanged(true, false);
                }
            }

            @Override
            public void onFailure(String code, String des, Result<JoinUsBean> bean) {
                super.onFailure(code, des, bean);
                // Page 1 is never stepped back, so mPage stays at 1 or above.
                if (mPage > 1) mPage--;
            }
        });
    }

    public void changeSelection() {
        // The picker is built once and reused and is shown only if it is not already on screen;
        // its title, items and listener are set again on every call.
        if (singlePickUtil == null) {
            singlePickUtil = new SinglePickUtil(mActivity);
            singlePickUtil.show();
        } else {
            if (!singlePickUtil.isShowing())
                singlePickUtil.show();
        }

        TextView title = singlePickUtil.findViewById(R.id.tv_title);
        title.setText("请选择请求类型");

        singlePickUtil.resetData(mType);
        singlePickUtil.setOnSelectedPositionListener(new SinglePickUtil.OnSelectedPositionListener() {
            @Override
            public void onSelected(Object bean, int position) {
                mTvJoinSelection.setText(String.valueOf(bean));
                // Position 0 clears the filter; the others send the position minus one, so
                // position 2 sends flag "1".
                if (position == 0) {
                    flag = "";
                } else {
                    flag = String.valueOf(position - 1);
                }
                // 重新请求
                reload();
            }
        });
    }
}
