/*
 * Collects one advertisement in a dialog: a store link, up to three images, a title, and targeting
 * by area, sex and age. Listeners keep mIsObject, mSex, mAge, mChooseMode and mProvinceBeans in
 * step with the views. The finish button copies these fields into an InfoEditBean.ReleaseAdBean,
 * validates it and hands it to the caller with the area array. Area picks happen in a
 * ChooseCityDialog whose callbacks write back into mProvinceBeans, falling back to one 全国 entry
 * when nothing is picked. For editing, show(infoId, prefix, adBean) stores the id, shows the
 * dialog, then resetData copies the saved bean into every control.
 */
package com.quaviRo.bingo.view.publish;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.OnClick;

import cn.dujc.core.impls.TextWatcherImpl;
import cn.dujc.core.ui.BaseDialog;
import cn.dujc.core.util.StringUtil;

import com.quaviRo.bingo.common.toast.QToast;
import com.quaviRo.bingo.entity.InfoEditBean;
import com.quaviRo.bingo.ui.mine.publish.choosecity.ChooseCityDialog;
import com.quaviRo.bingo.ui.mine.publish.choosecity.CityBean;
import com.quaviRo.bingo.util.CommonDialog;
import com.quaviRo.bingo.util.UrlPatternUtil;
import com.quaviRo.bingo.view.publish.adapter.PublishInfoAdapter;
import com.quaviRo.bingo.widget.WrapContentGridView;
import com.pelvovio.bingo.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 新增广告弹框
 */

public class AddAdDialog extends BaseDialog {

    //是否针对人群，1：全部，2：自定义
    private String mIsObject = "1";
    //广告链接
    private EditText mEditAdLineDetail;
    //是否是链接
    private TextView mTvIsAdLine;
    //广告图片，最多三张
    private WrapContentGridView mGvUploadPublishAdImageList;
    /**
     * Caps the grid at three images. While mAdPhotoList holds fewer, one empty string is kept at
     * the end as the add button, so a list of size one means no image has been added yet.
     */
    private static final int AD_IMAGE_COUNT = 3;
    //广告说明
    private EditText mEditAdTitle;
    //类型1选择全部2，自定义
    private RadioGroup mRgPromotionObject;
    private RadioButton mRbPromotionObjectAll;
    private RadioButton mRbPromotionObjectCustom;
    //自定义view
    private LinearLayout mLlAdCustomContent;
    //选择区域
    private RadioGroup mRgArea;
    private RadioButton mRbAreaAll;
    private RadioButton mRbAreaProvince;
    private RadioButton mRbAreaCounty;
    //选中的区域名称
    private TextView mTvSelectedArea;
    //选择性别
    private RadioGroup mRgSex;
    private RadioButton mRgSexAll;
    private RadioButton mRgSexMale;
    private RadioButton mRgSexFemale;
    /**
     * Stays null until the sex group fires or resetData copies a saved value. The all button maps
     * to an empty string, the others to 男 or 女, and finish sends the value as is.
     */
    private String mSex;
    //年龄
    private LinearLayout mRgAge;
    private CheckBox mRgAgeAll;
    private CheckBox mRgAge1;
    private CheckBox mRgAge2;
    private CheckBox mRgAge3;
    private CheckBox mRgAge4;
    //取消
    private TextView mTvCancelAddAd;
    //完成，保存
    private TextView mTvFinishAddAd;
    /**
     * Made visible by resetData when the saved bean targets everyone; the promotion radio listener
     * does not touch it, only mLlAdCustomContent.
     */
    private LinearLayout mLlAdContent;
    //是否为链接
    private boolean isUrl = false;

    /**
     * Only passes the context on; views are looked up later in initBasic.
     */
    public AddAdDialog(Context context) {
        super(context);
    }

    /**
     * Order matters: initView must run first because grid and listener setup use the found views.
     * A new ad (mInfoId still null) starts with a single 全国 province, so the finish callback has
     * an area even if the area buttons are never touched; for an edit, resetData fills
     * mProvinceBeans instead.
     */
    @Override
    public void initBasic(Bundle savedInstanceState) {
        initView();
        mCommonDialog = new CommonDialog(mContext);
        //设置默认区域为全国
        if (mInfoId == null) {
            ProvinceBean provinceBean = new ProvinceBean();
            provinceBean.setProvinceName("全国");
            mProvinceBeans = new ProvinceBean[1];
            mProvinceBeans[0] = provinceBean;
        }
        // Adds the empty add-button slot before the adapter is built.
        initGridView();
        initListener();
    }

    //年龄标识
    private String mAge = "0";

    /**
     * Keeps mAge as a comma list of the checked age boxes, with 0 meaning all ages. The container
     * id rg_age is bound too but matches no case, so clicking it changes nothing.
     */
    @OnClick({R.id.rg_age_all, R.id.rg_age_1, R.id.rg_age_2, R.id.rg_age_3, R.id.rg_age_4, R.id.rg_age})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rg_age_1:
            case R.id.rg_age_2:
            case R.id.rg_age_3:
            case R.id.rg_age_4:
                //将是否全选设为false
                mAge = "";
                if (mRgAge1.isChecked()) {
                    mAge += "1";
                }
                if (mRgAge2.isChecked()) {
                    mAge += ",2";
                }
                if (mRgAge3.isChecked()) {
                    mAge += ",3";
                }
                if (mRgAge4.isChecked()) {
                    mAge += ",4";
                }
                if (mAge.startsWith(",")) {
                    mAge = mAge.substring(1);
                }
                // Unchecking the last single box falls back to the all box and "0", so the field
                // is never left empty.
                if (!mRgAge1.isChecked() && !mRgAge2.isChecked() && !mRgAge3.isChecked() && !mRgAge4.isChecked()) {
                    mRgAgeAll.setChecked(true);
                    mAge = "0";
                } else {
                    mRgAgeAll.setChecked(false);
                }
                break;
            // Choosing all clears every single age box so the two states never mix.
            case R.id.rg_age_all:
                mRgAgeAll.setChecked(true);
                mRgAge1.setChecked(false);
                mRgAge2.setChecked(false);
                mRgAge3.setChecked(false);
                mRgAge4.setChecked(false);
                mAge = "0";
                break;
        }
    }

    /**
     * Looks up every view from the layout given by getViewId; all later code assumes these fields
     * are set.
     */
    private void initView() {
        mLlAdContent = findViewById(R.id.ll_ad_content);
        mEditAdLineDetail = findViewById(R.id.edit_ad_line_detail);
        mTvIsAdLine = findViewById(R.id.tv_is_ad_line);
        mGvUploadPublishAdImageList = findViewById(R.id.gv_upload_publish_ad_image_list);
        mEditAdTitle = findViewById(R.id.edit_ad_title);
        mRgPromotionObject = findViewById(R.id.rg_promotion_object);
        mRbPromotionObjectAll = findViewById(R.id.rb_promotion_object_all);
        mRbPromotionObjectCustom = findViewById(R.id.rb_promotion_object_custom);
        mLlAdCustomContent = findViewById(R.id.ll_ad_custom_content);
        mRgArea = findViewById(R.id.rg_area);
        mRbAreaAll = findViewById(R.id.rb_area_all);
        mRbAreaProvince = findViewById(R.id.rb_area_province);
        mRbAreaCounty = findViewById(R.id.rb_area_county);
        mTvSelectedArea = findViewById(R.id.tv_selected_area);
        mRgSex = findViewById(R.id.rg_sex);
        mRgSexAll = findViewById(R.id.rg_sex_all);
        mRgSexMale = findViewById(R.id.rg_sex_male);
        mRgSexFemale = findViewById(R.id.rg_sex_female);
        mRgAge = findViewById(R.id.rg_age);
        mRgAgeAll = findViewById(R.id.rg_age_all);
        mRgAge1 = findViewById(R.id.rg_age_1);
        mRgAge2 = findViewById(R.id.rg_age_2);
        mRgAge3 = findViewById(R.id.rg_age_3);
        mRgAge4 = findViewById(R.id.rg_age_4);
        mTvCancelAddAd = findViewById(R.id.tv_cancel_add_ad);
        mTvFinishAddAd = findViewById(R.id.tv_finish_add_ad);
    }


    @Override
    public int getViewId() {
        return R.layout.dialog_add_adv;
    }

    private void initListener() {
        // mIsObject holds the text form of is_object and is parsed with Integer.valueOf on finish;
        // only the custom choice shows mLlAdCustomContent.
        mRgPromotionObject.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_promotion_object_all:
                        mIsObject = "1";
                        mLlAdCustomContent.setVisibility(View.GONE);
                        break;
                    case R.id.rb_promotion_object_custom:
                        mIsObject = "2";
                        mLlAdCustomContent.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });

        mTvCancelAddAd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses before notifying, so the listener runs with the dialog already closed;
                // nothing entered is cleared here.
                dismiss();
                if (mOnCancleClickListener != null) {
                    mOnCancleClickListener.onClick();
                }
            }
        });

        mTvFinishAddAd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //提取数据，回调到Activity中
                InfoEditBean.ReleaseAdBean adBean = new InfoEditBean.ReleaseAdBean();
                String link = mEditAdLineDetail.getText().toString();
                adBean.setStore_link(link);
                // Passes the live photo list, which still ends with the empty add slot while fewer
                // than three images are present.
                adBean.setImgArr(mAdPhotoList);
                String title = mEditAdTitle.getText().toString();
                adBean.setTitle(title);

                adBean.setIs_object(Integer.valueOf(mIsObject));
                //性别
                adBean.setSex(mSex);
                //年龄
                adBean.setAge_label(mAge);

                if (TextUtils.isEmpty(link)) {
                    QToast.showToast("请输入网店链接");
                    return;
                }
                // isUrl comes from the text watcher below and reflects the last edit of the link
                // field; the empty check above runs first so an empty link gets its own message.
                if (!isUrl) {
                    QToast.showToast("请输入正确的广告链接");
                    return;
                }
                //只有一张+ 号 img，表示未上传图片
                if (mAdPhotoList.size() == 1) {
                    QToast.showToast("广告图片不能为空");
                    return;
                }
                if (TextUtils.isEmpty(title)) {
                    QToast.showToast("请输入广告标题");
                    return;
                }
                // Checks run in the order link, link format, image, title; only when all pass is
                // the dialog dismissed and the bean handed over together with the current
                // mProvinceBeans.
                dismiss();
                if (mOnFinishCliskListener != null) {
                    mOnFinishCliskListener.onClik(adBean, mProvinceBeans);
                }
            }
        });

        // mSex stays null until one of these fires, since initBasic sets no default.
        mRgSex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rg_sex_all:
                        mSex = "";
                        break;
                    case R.id.rg_sex_female:
                        mSex = "女";
                        break;
                    case R.id.rg_sex_male:
                        mSex = "男";
                        break;
                }
            }
        });
        //文本监听器，如果是非法链接，显示提示文字，不是则隐藏   isUrl
        mEditAdLineDetail.addTextChangedListener(new TextWatcherImpl() {
            @Override
            public void afterTextChanged(Editable s) {
                // Recomputed on every edit, including text set by resetData, so a restored link
                // also updates isUrl and the hint.
                isUrl = UrlPatternUtil.isHttpUrl(s.toString());
                mTvIsAdLine.setVisibility(isUrl ? View.GONE : View.VISIBLE);
            }
        });
        //适用区域对应的选择
        final View.OnClickListener areaListener = new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Any button other than province and all maps to county mode. The click has
                // already moved the radio check, which is why the cancel path below sets it back.
                final int tempChooseMode = v.getId() == R.id.rb_area_province ?
                        ChooseCityDialog.CHOOSE_PROVINCE :
                        (v.getId() == R.id.rb_area_all ? ChooseCityDialog.CHOOSE_ALL : ChooseCityDialog.CHOOSE_COUNTY);
                //如果做了选择，切换时提示是否要清除选择
                if (mChooseMode != -1 && mChooseMode != tempChooseMode) {
                    mCommonDialog = new CommonDialog(mContext).setMessage("切换查看选中项时当前内容\n会被清空，是否继续切换")
                            .setPositive("确定").setNegtive("取消").setCancelOnTouchOutside(true)
                            .setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
                                @Override
                                public void onPositiveClick() {
                                    // Confirming wipes the shown label and mProvinceBeans; in edit
                                    // mode the preloaded mCityBeans are cleared too so the new
                                    // picker does not start from the saved area.
                                    mTvSelectedArea.setText("");
                                    mProvinceBeans = null;
                                    if (mInfoId != null) {
                                        mCityBeans.clear();
                                    }
                                    //选中全国则不显示
                                    if (v.getId() != R.id.rb_area_all) {
                                        mCommonDialog.dismiss();
                                        mCommonDialog = null;
                                        // true forces a fresh ChooseCityDialog so no earlier
                                        // choice carries over; mChooseMode is set inside
                                        // initChooseCityDialog.
                                        initChooseCityDialog(tempChooseMode, true);
                                    } else {
                                        mCommonDialog.dismiss();
                                        mCommonDialog = null;
                                        // The all button needs no picker, so the mode and the
                                        // single 全国 entry are set here directly.
                                        mChooseMode = tempChooseMode;
                                        ProvinceBean provinceBean = new ProvinceBean();
                                        provinceBean.setProvinceName("全国");
                                        mProvinceBeans = new ProvinceBean[1];
                                        mProvinceBeans[0] = provinceBean;
                                    }
                                }

                                @Override
                                public void onNegtiveClick() {
                                    mCommonDialog.dismiss();
                                    mCommonDialog = null;
                                    //恢复切换前的选中项
                                    if (mChooseMode == 3 || mChooseMode == 0) {
                                        mRbAreaAll.setChecked(true);
                                    } else if (mChooseMode == 1) {
                                        mRbAreaProvince.setChecked(true);
                                    } else if (mChooseMode == 2) {
                                        mRbAreaCounty.setChecked(true);
                                    }
                                }
                            });
                    mCommonDialog.show();
                } else {
                    //选中全国则不显示
                    if (v.getId() != R.id.rb_area_all && mChooseMode != 3) {
                        //未做选择直接显示选择弹框
                        initChooseCityDialog(tempChooseMode, false);
                    }
                }
            }
        };
        // One listener serves all three buttons and tells them apart by view id.
        mRbAreaAll.setOnClickListener(areaListener);
        mRbAreaProvince.setOnClickListener(areaListener);
        mRbAreaCounty.setOnClickListener(areaListener);
    }

    //广告图片集合，最多3张
    private List<String> mAdPhotoList = new ArrayList<>();

    /**
     * Each listener is optional and null-checked at the point where it is called.
     */
    void setOnCancelClickListener(OnCancleClickListener onCancleClickListener) {
        mOnCancleClickListener = onCancleClickListener;
    }

    void setOnFinishClickListener(OnFinishCliskListener onFinishCliskListener) {
        mOnFinishCliskListener = onFinishCliskListener;
    }

    /**
     * The image listener receives mAdPhotoList itself when the empty add slot is tapped; setImage
     * is the method that adds a picked path to that list.
     */
    void setOnImageClickListener(OnImageClickListener onImageClickListener) {
        mOnImageClickListener = onImageClickListener;
    }

    private OnCancleClickListener mOnCancleClickListener;
    private OnFinishCliskListener mOnFinishCliskListener;

    /**
     * Receives the filled bean and the area array, called only after all finish checks pass and
     * the dialog is dismissed.
     */
    public interface OnFinishCliskListener {
        void onClik(InfoEditBean.ReleaseAdBean infoBean, ProvinceBean[] provinceBeans);
    }

    public interface OnCancleClickListener {
        void onClick();
    }

    private ChooseCityDialog mChooseCityDialog;
    /**
     * Current area mode as set by initChooseCityDialog, the area callbacks or resetData; the area
     * listener compares it with the clicked mode and with the literals -1 and 3 to decide whether
     * to prompt or open the picker.
     */
    private int mChooseMode;
    /**
     * Replaced for each confirm prompt and set to null once that prompt is answered.
     */
    private CommonDialog mCommonDialog;

    /**
     * Builds the picker only when isNeedNew is true or none exists, so callbacks are attached once
     * per instance. The mode is applied on every call, so a reused picker switches to the
     * requested mode before showing.
     */
    private void initChooseCityDialog(int chooseMode, boolean isNeedNew) {
        if (isNeedNew || mChooseCityDialog == null) {
            mChooseCityDialog = new ChooseCityDialog(mContext);
            //如果是回显，设置初始数据
            if (mInfoId != null) {
                // Edit mode preselects the saved area held in mCityBeans.
                mChooseCityDialog.setSelected(mCityBeans);
            }
            //选择完成之后回调，设置选中项名称
            mChooseCityDialog.setOverListener(new ChooseCityDialog.OnSelectedOverListener() {
                @Override
                public void onSelectedOver(ProvinceBean[] provinceBeans) {
                    //如果是选择全国或没有选中项，则不显示选中项，且值为全国
                    if (delNoneArea(provinceBeans) || isAllArea(provinceBeans)) {
                        mTvSelectedArea.setText("");
                        mTvSelectedArea.setVisibility(View.GONE);
                        mRbAreaAll.setChecked(true);
                        mChooseMode = ChooseCityDialog.CHOOSE_ALL;
                        //避免省份数据为空
                        mProvinceBeans = new ProvinceBean[1];
                        ProvinceBean provinceBean = new ProvinceBean();
                        provinceBean.setProvinceName("全国");
                        mProvinceBeans[0] = provinceBean;
                    } else {
                        if (provinceBeans != null && provinceBeans.length > 0) {
                            mProvinceBeans = provinceBeans;
                            // For each district the builder is replaced by StringUtil.concat of
                            // its current text, the province, the city, the district name (empty
                            // when blank) and a space. A city with an empty district list adds
                            // nothing, and null provinces are skipped.
                            StringBuilder selectedName = new StringBuilder();
                            for (ProvinceBean bean : provinceBeans) {
                                if (bean == null) {
                                    continue;
                                }
                                for (ProvinceBean.City city : bean.getCityList()) {
                                    for (ProvinceBean.City.Distract distract : city.getDistractList()) {
                                        selectedName.replace(0, selectedName.length(), StringUtil.concat(selectedName, bean.getProvinceName(), city.getCityName(),
                                                TextUtils.isEmpty(distract.getDistractName()) ? "" : distract.getDistractName(), " "));
                                    }
                                }
                            }
                            mTvSelectedArea.setText(String.format("选定:%s", selectedName));
                            mTvSelectedArea.setVisibility(View.VISIBLE);
                        } else {
                            mTvSelectedArea.setText("");
                            mTvSelectedArea.setVisibility(View.GONE);
                            mRbAreaAll.setChecked(true);
                            mChooseMode = ChooseCityDialog.CHOOSE_ALL;
                            //避免省份数据为空
                            mProvinceBeans = new ProvinceBean[1];
                            ProvinceBean provinceBean = new ProvinceBean();
                            provinceBean.setProvinceName("全国");
                            mProvinceBeans[0] = provinceBean;
                        }
                    }

                }
            });
            //设置关闭选择弹框之前的回调
            mChooseCityDialog.setCloseLinstener(new ChooseCityDialog.onCloseListener() {
                @Override
                public void onClose(ProvinceBean[] provinceBean) {
                    //如果为全国或者没有选中项
                    if (delNoneArea(mProvinceBeans) || isAllArea(mProvinceBeans)) {
                        mTvSelectedArea.setText("");
                        mTvSelectedArea.setVisibility(View.GONE);
                        mRbAreaAll.setChecked(true);
                        mChooseMode = ChooseCityDialog.CHOOSE_ALL;
                        ProvinceBean provinceBean1 = new ProvinceBean();
                        provinceBean1.setProvinceName("全国");
                        mProvinceBeans = new ProvinceBean[1];
                        mProvinceBeans[0] = provinceBean1;
                    }

                }
            });
        }
        mChooseMode = chooseMode;
        mChooseCityDialog.setChooseModule(chooseMode);
        mChooseCityDialog.show();
    }

    //是否没有选中项
    private boolean delNoneArea(ProvinceBean[] provinceBeans) {
        // Returns true for null, for an empty array, and when no entry has a non-empty city list;
        // the first entry with cities returns false.
        if (provinceBeans != null) {
            for (int i = 0; i < provinceBeans.length; i++) {
                if (provinceBeans[i].getCityList() != null && provinceBeans[i].getCityList().size() > 0) {
                    return false;
                }
            }
        }
        return true;
    }

    //是否是全国
    private boolean isAllArea(ProvinceBean[] provinceBeans) {
        // Matches exactly one entry named 全国. Callers reach it only after delNoneArea returned
        // false, which means the array is non-null.
        return provinceBeans.length == 1 && ("全国".equals(provinceBeans[0].getProvinceName()));
    }

    public interface OnImageClickListener {
        void onClick(List<String> photos);
    }

    private OnImageClickListener mOnImageClickListener;
    //区域对应数据集合
    private ProvinceBean[] mProvinceBeans;

    /**
     * The edit id is stored before show() because the area handling checks mInfoId. resetData runs
     * after show() and uses the view fields and adapter that initView and initGridView assign.
     */
    public void show(String infoId, String prefix, InfoEditBean.ReleaseAdBean adBean) {
        mInfoId = infoId;
        show();
        resetData(adBean, prefix);
    }

    //当前已选中省-市-区，回显选择项
    private List<CityBean> mCityBeans = new ArrayList<>();
    //加上前缀的图片地址
    private List<String> mImgArr = new ArrayList<>();
    private PublishInfoAdapter mPublishAdInfoAdapter;
    private String mInfoId = null;

    /**
     * A null bean leaves every control as it is. Otherwise each control is set from the bean;
     * checking radios fires the group listeners, which also update mIsObject and mSex.
     */
    public void resetData(InfoEditBean.ReleaseAdBean adBean, String prefix) {
        if (adBean == null) {
            return;
        }
        mEditAdTitle.setText(adBean.getTitle());
        //设置对象,默认全部
        if (adBean.getIs_object() == 1) {
            //默认全部
            mRbAreaAll.setChecked(true);
            // Targeting everyone also resets the area mode to all.
            mChooseMode = ChooseCityDialog.CHOOSE_ALL;
            mIsObject = "1";
            mRbPromotionObjectAll.setChecked(true);
            mLlAdContent.setVisibility(View.VISIBLE);
        } else {
            mIsObject = "2";
            mRbPromotionObjectCustom.setChecked(true);
            mLlAdCustomContent.setVisibility(View.VISIBLE);
        }
        //性别
        if ("男".equals(adBean.getSex())) {
            mRgSexMale.setChecked(true);
        } else if ("女".equals(adBean.getSex())) {
            mRgSexFemale.setChecked(true);
        } else {
            mRgSexAll.setChecked(true);
        }
        // Copied after the radio change so the raw saved value wins, even when it is neither 男 nor
        // 女.
        mSex = adBean.getSex();
        //设置区域,前端是一个ProvinceBean数组，mProvinceBeans,重新生成一份
        List<InfoEditBean.ReleaseAdBean.RegionBean> regionBeans = adBean.getRegion();
        if (regionBeans != null && !regionBeans.isEmpty()) {
            // Rebuilds one ProvinceBean per saved region, copying names only. cities.get(j) is the
            // city just added, because cities starts empty for each region: a region with cities B
            // and C fills index 0 then 1, and each gets its own district list.
            mProvinceBeans = new ProvinceBean[regionBeans.size()];
            for (int i = 0; i < regionBeans.size(); i++) {
                List<ProvinceBean.City> cities = new ArrayList<>();
                if (regionBeans.get(i).getMCityList() != null) {
                    for (int j = 0; j < regionBeans.get(i).getMCityList().size(); j++) {
                        ProvinceBean.City city = new ProvinceBean.City();
                        city.setCityName(regionBeans.get(i).getMCityList().get(j).getCityName());
                        cities.add(city);
                        List<ProvinceBean.City.Distract> distracts = new ArrayList<>();
                        if (regionBeans.get(i).getMCityList().get(j).getMDistractList() != null) {
                            for (InfoEditBean.ReleaseAdBean.RegionBean.MCityListBean.MDistractListBean distractListBean : regionBeans.get(i).getMCityList().get(j).getMDistractList()) {
                                ProvinceBean.City.Distract distract = new ProvinceBean.City.Distract();
                                distract.setDistractName(distractListBean.getDistractName());
                                distracts.add(distract);
                            }
                        }
                        cities.get(j).setDistractList(distracts);
                    }
                }
                ProvinceBean provinceBean = new ProvinceBean();
                provinceBean.setProvinceName(regionBeans.get(i).getProvinceName());
                provinceBean.setCityList(cities);
                mProvinceBeans[i] = provinceBean;
            }
            //区域为全国
            if (TextUtils.equals(regionBeans.get(0).getProvinceName(), "全国")) {
                mRbAreaAll.setChecked(true);
                mChooseMode = ChooseCityDialog.CHOOSE_ALL;
                //同时设置回显数据mCityBeans
                CityBean cityBean = new CityBean();
                cityBean.setProvince("全国");
                mCityBeans.add(cityBean);
            } else {
                //设置回显数据mCityBeans
                mCityBeans = makeArea(regionBeans);
                //如果省市区都有，设置为区，否则为省
                if (provinceOrDistract(regionBeans)) {
                    mChooseMode = ChooseCityDialog.CHOOSE_COUNTY;
                    mRbAreaCounty.setChecked(true);
                } else {
                    mChooseMode = ChooseCityDialog.CHOOSE_PROVINCE;
                    mRbAreaProvince.setChecked(true);
                }
            }
            //设置选中项区域名称
            StringBuilder selectedName = new StringBuilder();
            for (CityBean bean : mCityBeans) {
                selectedName.replace(0, selectedName.length(), StringUtil.concat(selectedName, bean.getProvince(),
                        bean.getCity() == null ? "" : bean.getCity(), bean.getDistract() == null ? "" : bean.getDistract(), " "));
            }
            mTvSelectedArea.setVisibility(View.VISIBLE);
            mTvSelectedArea.setText("选定：" + selectedName);

        }
        //年龄
        if (!TextUtils.isEmpty(adBean.getAge_label())) {
            // Example: "2,4" unchecks the all box on each pass, then checks box 2 and box 4; "0"
            // leaves the all box checked. mAge takes the saved string unchanged.
            String[] age_label = adBean.getAge_label().split(",");
            mAge = adBean.getAge_label();
            for (String aAge_label : age_label) {
                mRgAgeAll.setChecked(false);
                if (aAge_label.equals("0")) {
                    mRgAgeAll.setChecked(true);
                }
                if (aAge_label.equals("1")) {
                    mRgAge1.setChecked(true);
                }
                if (aAge_label.equals("2")) {
                    mRgAge2.setChecked(true);
                }
                if (aAge_label.equals("3")) {
                    mRgAge3.setChecked(true);
                }
                if (aAge_label.equals("4")) {
                    mRgAge4.setChecked(true);
                }
            }
        } else {
            mRgAgeAll.setChecked(true);
        }
        //填产品详情(链接)
        mEditAdLineDetail.setText(adBean.getStore_link());
        //设置图片集合，图片地址需要加前缀
        mPublishAdInfoAdapter.clearData();
        if (!TextUtils.isEmpty(adBean.getImg())) {
            makeImg(Arrays.asList(adBean.getImg().split(",")), prefix);
        }
        mPublishAdInfoAdapter.addAllData(mImgArr);

        // Builds a new adapter over mAdPhotoList and rebinds the grid and its click listener.
        initGridView();
    }

    /**
     * Removes the first empty add slot, appends the new path, and adds the slot back only while
     * under three. Example: [a, empty] becomes [a, b, empty]; [a, b, empty] becomes [a, b, c] with
     * no slot left.
     */
    public void setImage(String imagePath) {
        //避免点击之后图片消失,现将空字符串移除
        mAdPhotoList.remove("");
        mAdPhotoList.add(imagePath);
        if (mAdPhotoList.size() < AD_IMAGE_COUNT) {
            mAdPhotoList.add("");
        }
        mPublishAdInfoAdapter.notifyDataSetChanged();
    }

    private void initGridView() {
        //未满三张时添加一个空项作为添加按钮
        if (mAdPhotoList.size() < AD_IMAGE_COUNT) {
            mAdPhotoList.add("");
        }
        // The adapter is built over mAdPhotoList and limited to three items.
        mPublishAdInfoAdapter = new PublishInfoAdapter(mAdPhotoList);
        mPublishAdInfoAdapter.setLimit(AD_IMAGE_COUNT);
        mGvUploadPublishAdImageList.setAdapter(mPublishAdInfoAdapter);
        mGvUploadPublishAdImageList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the empty add slot triggers the image callback; taps on real images do
                // nothing here.
                if (TextUtils.isEmpty(mPublishAdInfoAdapter.getItem(position))) {
                    if (mOnImageClickListener != null) {
                        mOnImageClickListener.onClick(mAdPhotoList);
                    }
                }
            }
        });
    }

    /**
     * Clears mImgArr first so repeated resets do not pile up old addresses; the prefix is joined
     * by plain concatenation with no separator added.
     */
    private void makeImg(List<String> imgArr, String prefix) {
        mImgArr.clear();
        for (String string : imgArr) {
            mImgArr.add(prefix + string);
        }
    }

    //市区是否是区，是则显示区，否则显示省
    private boolean provinceOrDistract(List<InfoEditBean.ReleaseAdBean.RegionBean> region) {
        // Returns true at the first district with a non-null name, scanning regions, then cities,
        // then districts; null or empty lists are skipped.
        for (InfoEditBean.ReleaseAdBean.RegionBean bean : region) {
            if (bean.getMCityList() != null && !bean.getMCityList().isEmpty()) {
                for (InfoEditBean.ReleaseAdBean.RegionBean.MCityListBean bean1 : bean.getMCityList()) {
                    if (bean1.getMDistractList() != null && !bean1.getMDistractList().isEmpty()) {
                        for (InfoEditBean.ReleaseAdBean.RegionBean.MCityListBean.MDistractListBean listBean : bean1.getMDistractList()) {
                            if (listBean.getDistractName() != null) {
                                return true;
                            }
                        }

                    }
                }
            }
        }
        return false;
    }

    //转成回显的数据
    private List<CityBean> makeArea(List<InfoEditBean.ReleaseAdBean.RegionBean> regionBeans) {
        // Produces one CityBean per district. A city without districts adds one CityBean of its
        // own, and a province without cities adds nothing.
        List<CityBean> regionBeansList = new ArrayList<>();
        if (regionBeans != null) {
            for (InfoEditBean.ReleaseAdBean.RegionBean bean : regionBeans) {
                if (bean.getMCityList() != null) {
                    for (InfoEditBean.ReleaseAdBean.RegionBean.MCityListBean regionBean : bean.getMCityList()) {
                        if (regionBean.getMDistractList() != null && !regionBean.getMDistractList().isEmpty()) {
                            for (InfoEditBean.ReleaseAdBean.RegionBean.MCityListBean.MDistractListBean distractListBean : regionBean.getMDistractList()) {
                                CityBean cityBean = new CityBean();
                                cityBean.setProvince(bean.getProvinceName());
                                cityBean.setCity(regionBean.getCityName());
                                cityBean.setDistract(distractListBean.getDistractName());
                                regionBeansList.add(cityBean);
                            }
                        } else {
                            CityBean cityBean = new CityBean();
                            cityBean.setProvince(bean.getProvinceName());
                            cityBean.setCity(regionBean.getCityName());
                            regionBeansList.add(cityBean);
                        }
                    }
                }
            }
        }
        // Entries keep the order of the saved regions, cities and districts.
        return regionBeansList;
    }
}
