/*
 * Shows the user's chosen labels and a page of labels to pick from, and keeps the two in step with
 * the server. initData loads both lists and the count limit once at start. Tapping a tile in the
 * all-label layout adds that label on the server, and the label then moves to the selected layout.
 * Tapping a selected label's delete button reverses this. The change link fetches another page of
 * labels, and leaving the page asks for confirmation when nothing is selected.
 */
package com.quaviRo.bingo.view.mylabel;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dujc.core.bridge.ActivityStackUtil;

import com.quaviRo.bingo.common.BaseUpdateActivity;
import com.quaviRo.bingo.common.http.HttpHelper;
import com.quaviRo.bingo.common.http.SingleCallback;
import com.quaviRo.bingo.entity.LabelBean;
import com.quaviRo.bingo.entity.LabelResult;
import com.quaviRo.bingo.entity.LoginBean;
import com.quaviRo.bingo.entity.Result;
import com.quaviRo.bingo.ui.launcher.NaviActivity;
import com.quaviRo.bingo.util.CommonDialog;
import com.quaviRo.bingo.util.PreferencesUtils;
import com.qmuiteam.qmui.widget.QMUIFloatLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.pelvovio.bingo.R;

import java.util.ArrayList;
import java.util.List;

public class MyLabelActivity extends BaseUpdateActivity {
    @BindView(R.id.floatlayout_selected_label)
    QMUIFloatLayout mFloatlayoutSelectedLabel;
    @BindView(R.id.floatlayout_all_label)
    QMUIFloatLayout mFloatlayoutAllLabel;
    @BindView(R.id.tv_user_label_num_limit)
    TextView mTvUserLabelNumLimit;
    @BindView(R.id.btn_label_over)
    Button mBtnLabelOver;
    /**
     * Page value sent with the next getLabelPage request. It starts at "1" and is replaced by the
     * page each reply returns, so each tap asks for the page the previous reply named.
     */
    private String mPage = "1";
    /**
     * High and low bounds are only used to build the limit text. These defaults stay in place when
     * the server sends no value or an empty string.
     */
    private String mUserLabelNumHigh = "20";
    private String mUserLabelNumLow = "1";
    /**
     * Backs the tiles in mFloatlayoutAllLabel, and resetAllLabel rebuilds the tiles from this list
     * in its order.
     */
    private List<LabelBean> mAllLabelData = new ArrayList<>(); //所有标签
    /**
     * Backs the tiles in mFloatlayoutSelectedLabel. Add and delete callbacks change it only after
     * the server call succeeds.
     */
    private List<LabelBean> mSelectedLabelData = new ArrayList<>(); //已选择标签

    @Override
    public int getViewId() {
        return R.layout.activity_my_label;
    }

    @Override
    public void initBasic(Bundle savedInstanceState) {
        //页面去重
        ActivityStackUtil.getInstance().finishSameButThis(this);
        setTitle("我的标签");
        initData();
    }

    @Override
    public void onBackPressed() {


        // With no label selected the user must confirm before leaving.
        if (mSelectedLabelData.size() == 0) {
            final CommonDialog commonDialog = new CommonDialog(mActivity);
            // The positive button ("取消") only closes the dialog and keeps the page open. The
            // negative button ("返回") finishes with RESULT_OK even though the selection is empty.
            commonDialog.setTitle("提示").setMessage("请至少选择一个标签").setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
                @Override
                public void onPositiveClick() {
                    commonDialog.dismiss();
                }

                @Override
                public void onNegtiveClick() {
                    commonDialog.dismiss();
                    // 设置结果码
                    MyLabelActivity.this.setResult(RESULT_OK);
                    finish();
                }
            }).setPositive("取消").setNegtive("返回").show();

        } else {
            // The guide opens only when the "TO_NAVIE" flag is false (its default) and the stored
            // login user is a new registration. For example, flag false with isRegister true opens
            // NaviActivity. Flag true, or a missing user, just finishes.
            boolean isFirstInApp = PreferencesUtils.getBoolean(mActivity, "TO_NAVIE", false);
            //看是新用户还是老用户，如果是新用户，那么就走引导，如果是老用户，就不走引导
            LoginBean loginUser = PreferencesUtils.getLoginUser(mActivity);
            boolean isNew = false;
            // A missing stored login user counts as not new, so no guide is shown.
            if (loginUser != null) {
                isNew = loginUser.isRegister();
            }
            if (!isFirstInApp && isNew) {
                NaviActivity.toNaviActivity(mActivity);
            }
            finish();
        }


    }

    //获取标签
    @OnClick(R.id.linear_chamge)
    public void onViewClicked() {
        // Sends the current mPage. A reply with a list replaces the whole all-label list, and
        // selected labels are untouched.
        HttpHelper.getApi().getLabelPage(PreferencesUtils.getToken(mActivity), mPage)
                .enqueue(new SingleCallback<LabelResult<List<LabelBean>>>() {

                    @Override
                    public void onSuccess(LabelResult<List<LabelBean>> data) {
                        // The page value is taken even when the reply has no label list.
                        mPage = data.getPage();
                        if (data.getData() != null) {
                            //所有标签数据
                            mAllLabelData.clear();
                            mAllLabelData.addAll(data.getData());
                            resetAllLabel();
                        }
                    }

        });
    }

    @OnClick(R.id.btn_label_over)
    public void onOverClicked() {
        onBackPressed();
    }

    /**
     * 重置标签
     */
    private void resetAllLabel() {
        // Existing tiles are removed first so that rebuilding never duplicates them.
        mFloatlayoutAllLabel.removeAllViews();
        for (LabelBean labelBean : mAllLabelData) {
            addItemToAllLabel(labelBean);
        }
    }
    /**
     * 添加item到所有标签列表中
     *
     */
    private void addItemToAllLabel(LabelBean labelBean) {
        // The id is read now and sent with the add request when the tile is clicked.
        final int id = labelBean.getId();
        TextView textView = new TextView(mActivity);
        textView.setPadding(0, 0, 0, 0);
        // The dimension is already in pixels, so it is set with COMPLEX_UNIT_PX to avoid scaling
        // it a second time.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.getResources().getDimensionPixelOffset(cn.dujc.b720.R.dimen.b24));
        textView.setTextColor(ContextCompat.getColorStateList(mActivity, R.color.selector_black_gray));
        textView.setText(labelBean.getName());
        textView.setBackgroundResource(R.drawable.rounded_gray_r30);
        textView.setGravity(Gravity.CENTER);
        textView.setMinWidth(this.getResources().getDimensionPixelSize(cn.dujc.b720.R.dimen.b120));
        // Every tile gets the same fixed width (b140) with wrap-content height. The min width of
        // b120 only matters if that width is smaller.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(this.getResources().getDimensionPixelSize(cn.dujc.b720.R.dimen.b140), ViewGroup.LayoutParams.WRAP_CONTENT);
        mFloatlayoutAllLabel.addView(textView, layoutParams);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // Nothing moves locally until the server confirms. If the request fails, the tile
                // stays where it is.
                HttpHelper.getApi().addUserLabel(PreferencesUtils.getToken(mActivity), id)
                        .enqueue(new SingleCallback<Result<LabelBean>>() {
                            @Override
                            public void onSuccess(Result<LabelBean> data) {
                                //移除布局
                                mFloatlayoutAllLabel.removeView(view);
                                //移除所有标签里面的对象
                                mAllLabelData.remove(labelBean);

                                //添加到已选择标签中
                                LabelBean chooseLabelBean = new LabelBean();
                                // The selected entry is a new bean that carries only the name and
                                // id.
                                chooseLabelBean.setName(labelBean.getName());
                                chooseLabelBean.setId(labelBean.getId());
                                mSelectedLabelData.add(chooseLabelBean);
                                addSelectedItemToFloatLayout(mFloatlayoutSelectedLabel, chooseLabelBean);
                            }
                        });
            }
        });
    }

    /**
     * 添加item到所选标签列表中
     *
     * @param floatLayout
     * @param selectedLabelBean
     */
    private void addSelectedItemToFloatLayout(final QMUIFloatLayout floatLayout, final LabelBean selectedLabelBean) {
        // The row is inflated without attaching it to the layout. It is added at the end, once its
        // delete listener is set.
        final View inflate = LayoutInflater.from(mActivity).inflate(R.layout.item_selected_label, floatLayout, false);
        TextView textView = inflate.findViewById(R.id.tv_selected_label);
        textView.setText(selectedLabelBean.getName());
        QMUIRoundButton imageView =  inflate.findViewById(R.id.iv_delete_label);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request uses the id of the bean bound to this row. The row and its list
                // entry are removed only on success.
                HttpHelper.getApi().delUserLabel(PreferencesUtils.getToken(mActivity), selectedLabelBean.getId())
                        .enqueue(new SingleCallback<Result<LabelBean>>() {
                            @Override
                            public void onSuccess(Result<LabelBean> data) {
                                //移除选择的选择标签布局和集合列表对象
                                floatLayout.removeView(inflate);
                                mSelectedLabelData.remove(selectedLabelBean);
                                //添加标签到所有标签列表中
                                LabelBean labelBean = new LabelBean();
                                labelBean.setId(selectedLabelBean.getId());
                                labelBean.setName(selectedLabelBean.getName());
                                addItemToAllLabel(labelBean);
                            }
                        });
            }
        });
        floatLayout.addView(inflate);


    }

    /**
     * 处理已选择标签
     */
    public void loadSelectedLabel() {
        // Clearing first makes it safe to call again without duplicating rows.
        mFloatlayoutSelectedLabel.removeAllViews();

        // Rows are added in list order, so the layout matches mSelectedLabelData.
        for (int j = 0; j < mSelectedLabelData.size(); j++) {
            addSelectedItemToFloatLayout(mFloatlayoutSelectedLabel, mSelectedLabelData.get(j));
        }

    }

    /**
     * 从服务器中获取数据
     */
    public void initData() {
        // Runs once from initBasic. The selected labels, all labels and the limit text are each
        // updated only when the reply carries that part.
        HttpHelper.getApi().getLabel(PreferencesUtils.getToken(mActivity))
                .enqueue(new SingleCallback<LabelResult<List<LabelBean>>>() {
                    @Override
                    public void onSuccess(LabelResult<List<LabelBean>> data) {

                        mPage = data.getPage();
                        //已选择标签数据
                        if (data.getSelect_label() != null) {
                            // addAll appends to whatever mSelectedLabelData already holds.
                            mSelectedLabelData.addAll(data.getSelect_label());
                            loadSelectedLabel();
                        }
                        if (data.getData() != null) {
                            //所有标签数据
                            mAllLabelData.addAll(data.getData());
                            resetAllLabel();
                        }

                        //标签数量限制
                        if (data.getUser_label_num() != null) {
                            // An empty or missing high bound falls back to "20", and a missing low
                            // bound falls back to "1".
                            if (TextUtils.isEmpty(data.getUser_label_num().getUser_label_num_high())) {
                                mUserLabelNumHigh = "20";
                            } else {
                                mUserLabelNumHigh = data.getUser_label_num().getUser_label_num_high();
                            }

                            if (TextUtils.isEmpty(data.getUser_label_num().getUser_label_num_low())) {
                                mUserLabelNumLow = "1";
                            } else {
                                mUserLabelNumLow = data.getUser_label_num().getUser_label_num_low();

                            }
                            // For example, a low of "3" and an empty high give the text "3-20个".
                            // When user_label_num is null, the text is left as it was.
                            mTvUserLabelNumLimit.setText(mUserLabelNumLow + "-" + mUserLabelNumHigh + "个");
                        }


                    }

                });

    }
}
