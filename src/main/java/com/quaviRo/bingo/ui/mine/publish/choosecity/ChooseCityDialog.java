/*
 * Shows a three-column province, city and district picker and keeps the user's picks in mSelected,
 * a flat list of CityBean entries that each hold a province, a city and, for district picks, a
 * district. Clicking a province loads its cities. Clicking a city either toggles that city as a
 * pick or reveals its districts, and clicking a district toggles that district. Each click then
 * rolls the selected counts up into the parent rows. mChooseModule decides which cities are picked
 * directly. On finish or close, getSelectedArea groups mSelected into a ProvinceBean[] tree
 * (province, then city, then district) and hands it to the matching listener.
 */
package com.quaviRo.bingo.ui.mine.publish.choosecity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dujc.core.adapter.BaseQuickAdapter;
import cn.dujc.core.ui.BaseDialog;

import com.quaviRo.bingo.util.AddressHelper;
import com.quaviRo.bingo.view.publish.ProvinceBean;
import com.pelvovio.bingo.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 地址选择弹框
 */


public class ChooseCityDialog extends BaseDialog {


    @BindView(R.id.recyclerview_province)
    RecyclerView mRecyclerviewProvince;
    @BindView(R.id.recyclerview_city)
    RecyclerView mRecyclerviewCity;
    @BindView(R.id.recyclerview_distrace)
    RecyclerView mRecyclerviewDistrace;

    /**
     * Row positions of the last clicked province, city and district; the city and district
     * handlers read the adapters at these positions to build the names of a new mSelected entry.
     */
    private int mProvinceSelected;
    private int mCitySelected;
    private int mDistractSelected;
    private AddressHelper mAddressHelper;

    List<Map<String, ProvinceBean>> mMapList = new ArrayList<>();
    /**
     * Scratch results of getSelectedArea: distinct province names in first-seen order, and for
     * each of them a fixed-width row of its distinct city names padded with nulls.
     */
    List<String> province = new ArrayList<>();
    String[][] mcitys = null;
    List<String> distract = new ArrayList<>();
    private ChooseProvinceAdapter mChooseProvinceAdapter;
    private ChooseCityAdapter mChooseCityAdapter;
    private ChooseDistraceAdapter mChooseDistraceAdapter;
    /**
     * Every pick so far; city-level picks leave the district unset, district picks carry all three
     * names.
     */
    private List<CityBean> mSelected = new ArrayList<>();
    private OnSelectedOverListener mOverListener;
    /**
     * Backing lists passed to the three adapters in initBasic; the load methods clear and refill
     * them in place so each adapter keeps the same list object.
     */
    private List<CityBean> mProvinceList = new ArrayList<>();
    private List<CityBean> mCityList = new ArrayList<>();
    private List<CityBean> mDistractList = new ArrayList<>();
    private onCloseListener mCloseLinstener;

    /**
     * In CHOOSE_PROVINCE every city is a direct pick; in CHOOSE_COUNTY only cities with no
     * districts are, and the rest lead to the district column.
     */
    public static int CHOOSE_ALL = 3;
    public static int CHOOSE_COUNTY = 2;
    public static int CHOOSE_PROVINCE = 1;
    private int mChooseModule = CHOOSE_PROVINCE;

    public void setOverListener(OnSelectedOverListener overListener) {
        mOverListener = overListener;
    }

    public void setCloseLinstener(onCloseListener closeLinstener) {
        mCloseLinstener = closeLinstener;
    }

    /**
     * 获取选择的地址模式，默认 CHOOSE_PROVINCE
     */
    public int getChooseModule() {
        return mChooseModule;
    }

    /**
     * 设置选择的模式
     *
     * @param chooseModule CHOOSE_ALL = 3; CHOOSE_COUNTY = 2; CHOOSE_PROVINCE = 1
     */
    public void setChooseModule(int chooseModule) {
        this.mChooseModule = chooseModule;
    }

    /**
     * Stores the caller's list object itself, so later clicks add to and remove from that same
     * list; loadProvince counts these entries when initBasic runs.
     */
    public void setSelected(List<CityBean> selected) {
        mSelected = selected;
    }

    public ChooseCityDialog(Context context) {
        super(context);
    }

    @Override
    public int getViewId() {
        return R.layout.dialog_choose_city;
    }

    @Override
    public void initBasic(Bundle savedInstanceState) {

        setTitle("区域选择");
        setCanceledOnTouchOutside(false);
        mAddressHelper = new AddressHelper(mContext);
        mChooseCityAdapter = new ChooseCityAdapter(mCityList);
        mChooseDistraceAdapter = new ChooseDistraceAdapter(mDistractList);
        mChooseProvinceAdapter = new ChooseProvinceAdapter(mProvinceList);
        mRecyclerviewCity.setAdapter(mChooseCityAdapter);
        mRecyclerviewDistrace.setAdapter(mChooseDistraceAdapter);
        mRecyclerviewProvince.setAdapter(mChooseProvinceAdapter);
        mRecyclerviewProvince.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerviewDistrace.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerviewCity.setLayoutManager(new LinearLayoutManager(mContext));

        // Runs after the adapters are created because loadProvince notifies the province adapter.
        loadProvince();

        // Province rows show only counts, never a select icon.
        mChooseProvinceAdapter.setShowSelect(false);
        mChooseProvinceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A new province hides the district column and clears the city highlight; -99
                // matches no adapter position.
                mRecyclerviewDistrace.setVisibility(View.GONE);
                mChooseCityAdapter.setPosition(-99);
                mProvinceSelected = position;
                mChooseProvinceAdapter.setPosition(position);
                mChooseProvinceAdapter.notifyDataSetChanged();
                // Reads the clicked row's name, then loadCity refills the middle column.
                CityBean item = mChooseProvinceAdapter.getItem(position);
                String province = item.getProvince();
                loadCity(province);
                mRecyclerviewCity.setVisibility(View.VISIBLE);

                // Flags which cities are picked directly: all of them in CHOOSE_PROVINCE, and in
                // CHOOSE_COUNTY only those for which the address helper returns no districts;
                // other modes leave the flag as loaded.
                if (mChooseModule == CHOOSE_PROVINCE) {

                    for (int i = 0; i < mCityList.size(); i++) {
                        CityBean cityBean = mCityList.get(i);
                        cityBean.setIs_no_distract(true);
                    }

                } else if (mChooseModule == CHOOSE_COUNTY) {

                    for (int i = 0; i < mCityList.size(); i++) {
                        CityBean cityBean = mCityList.get(i);
                        if (isShowSelect(cityBean.getCity())) {
                            cityBean.setIs_no_distract(true);
                        }
                    }

                }

                mChooseCityAdapter.notifyDataSetChanged();
            }

        });


        //点击市
        mChooseCityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mCitySelected = position;
                CityBean item = mChooseCityAdapter.getItem(position);
                mChooseDistraceAdapter.setPosition(-99);
                mChooseCityAdapter.setPosition(position);
                String city = mChooseCityAdapter.getItem(position).getCity();
                loadDistract(city);


                // Entry that a city-level pick adds or removes; it has no district, and delCity
                // drops every entry whose toString() equals this one's.
                CityBean cityBean = new CityBean();
                cityBean.setProvince(mChooseProvinceAdapter.getItem(mProvinceSelected).getProvince());
                cityBean.setCity(mChooseCityAdapter.getItem(mCitySelected).getCity());


                // In CHOOSE_PROVINCE each city click toggles the city itself; the district list is
                // refilled but its column stays hidden.
                if (mChooseModule == CHOOSE_PROVINCE) {

                    item.setSelect(!item.isSelect());

                    if (item.isSelect()) {
                        mSelected.add(cityBean);
                        item.setCount(1);
                    } else {
                        item.setCount(0);
                        delCity(cityBean);
                    }

                    mChooseCityAdapter.notifyDataSetChanged();

                } else {
                    // Cities flagged as having no districts toggle like direct picks; the others
                    // only reveal the district column, where the pick is made.
                    if (item.isIs_no_distract()) {
                        mRecyclerviewDistrace.setVisibility(View.GONE);
                        item.setSelect(!item.isSelect());
                        if (item.isSelect()) {
                            mSelected.add(cityBean);
                            item.setCount(1);
                        } else {
                            delCity(cityBean);
                            item.setCount(0);
                        }
                    } else {
                        mRecyclerviewDistrace.setVisibility(View.VISIBLE);
                    }
                    mChooseCityAdapter.notifyDataSetChanged();
                    if (mChooseModule == CHOOSE_PROVINCE) {
                        mChooseDistraceAdapter.setShowSelect(false);
                    } else if (mChooseModule == CHOOSE_COUNTY) {
                        mChooseDistraceAdapter.setShowSelect(true);
                    }

                    mChooseDistraceAdapter.notifyDataSetChanged();
                }

                // Refreshes the province row's count from the city adapter's selected count after
                // any city change.
                mChooseProvinceAdapter.getItem(mProvinceSelected).setCount(mChooseCityAdapter.getSelectedCount());
                mChooseProvinceAdapter.notifyDataSetChanged();

            }
        });

        //点击区县
        mChooseDistraceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Toggles the clicked district and adds or removes the matching
                // province-city-district entry; removal drops every entry with an equal
                // toString(), duplicates included.
                mDistractSelected = position;
                CityBean item = mChooseDistraceAdapter.getItem(position);
                mChooseDistraceAdapter.setPosition(position);
                item.setSelect(!item.isSelect());


                CityBean cityBean = new CityBean();
                cityBean.setProvince(mChooseProvinceAdapter.getItem(mProvinceSelected).getProvince());
                cityBean.setCity(mChooseCityAdapter.getItem(mCitySelected).getCity());
                cityBean.setDistract(mChooseDistraceAdapter.getItem(mDistractSelected).getDistract());
                if (item.isSelect()) {
                    mSelected.add(cityBean);
                } else {
                    for (Iterator iter = mSelected.iterator(); iter.hasNext(); ) {
                        CityBean itemx = (CityBean) iter.next();
                        if (itemx.toString().equals(cityBean.toString())) {
                            iter.remove();
                        }
                    }
                }


                mChooseDistraceAdapter.notifyDataSetChanged();
                // Counts roll upward: the city row gets the number of selected districts, e.g. 3
                // ticked shows 3, and then the province row takes the city adapter's selected
                // count.
                mChooseCityAdapter.getItem(mCitySelected).setCount(mChooseDistraceAdapter.getSelectedCount());
                mChooseProvinceAdapter.getItem(mProvinceSelected).setCount(mChooseCityAdapter.getSelectedCount());
                mChooseCityAdapter.notifyDataSetChanged();
                mChooseProvinceAdapter.notifyDataSetChanged();
            }
        });

    }


    /**
     * 加载省
     */
    private void loadProvince() {
        // Each province's count starts from the value selectProvince returned and gains one per
        // mSelected entry in that province, so two picked districts in one province show 2.
        List<CityBean> provinces = mAddressHelper.selectProvince();
        if (mSelected != null && !mSelected.isEmpty()) {
            for (CityBean bean : provinces) {
                for (CityBean itemP : mSelected) {
                    if (bean.getProvince().equals(itemP.getProvince())) {
                        bean.setCount(bean.getCount() + 1);
                    }
                }
            }
        }
        mProvinceList.clear();
        mProvinceList.addAll(provinces);
        mChooseProvinceAdapter.notifyDataSetChanged();
    }

    /**
     * 加载市
     */
    private void loadCity(String province) {
        List<CityBean> cities = mAddressHelper.selectCity(province);

        if (cities != null && !cities.isEmpty()) {

            // A city is selected with count 1 if any entry has the same city name, and cleared
            // otherwise; break stops at the first match. With mSelected empty the inner loop never
            // runs, so cities keep their loaded state.
            if (mChooseModule == CHOOSE_PROVINCE) {

                for (CityBean cityBean : cities) {
                    for (CityBean itemC : mSelected) {
                        if (cityBean.getCity().equals(itemC.getCity())) {
                            cityBean.setSelect(true);
                            cityBean.setCount(1);
                            break;
                        } else {
                            cityBean.setSelect(false);
                            cityBean.setCount(0);
                        }
                    }
                }

            } else {
                // Here the count is the number of entries with this city name, e.g. two picked
                // districts of one city give 2.
                for (CityBean cityBean : cities) {
                    int count = 0;
                    for (CityBean itemC : mSelected) {
                        if (cityBean.getCity().equals(itemC.getCity())) {

                            if (mChooseModule == CHOOSE_PROVINCE) {
                                cityBean.setSelect(true);
                            } else if (mChooseModule == CHOOSE_COUNTY && !cityBean.isIs_no_distract()) {
                                cityBean.setSelect(true);
                            }
                            count++;

                        }
                    }
                    cityBean.setCount(count);
                }
            }
        }
        mCityList.clear();
        mCityList.addAll(cities);
        mChooseCityAdapter.notifyDataSetChanged();
    }

    /**
     * 加载区县
     */
    private void loadDistract(String city) {
        // Matching is by district and city name. A row ends selected if any entry matches.
        List<CityBean> distracts = mAddressHelper.selectDistract(city);

        // With no mSelected entries the inner loop never runs, so rows keep the select state the
        // helper returned.
        if (distracts != null && !distracts.isEmpty()) {

            for (CityBean cityBean : distracts) {

                for (CityBean itemD : mSelected) {
                    if (cityBean.getDistract().equals(itemD.getDistract()) && city.equals(itemD.getCity())) {
                        cityBean.setSelect(true);
                        break;
                    } else {
                        cityBean.setSelect(false);
                    }
                }


            }

        }
        mDistractList.clear();
        mDistractList.addAll(distracts);
        mChooseDistraceAdapter.notifyDataSetChanged();
    }


    /**
     * Returns true when the helper finds no districts for the city, which means it can be picked
     * directly; it queries the helper once per city on each province click.
     */
    private boolean isShowSelect(String city) {
        List<CityBean> distracts = mAddressHelper.selectDistract(city);

        if (distracts == null || distracts.isEmpty()) {
            return true;
        }

        return false;
    }

    /**
     * Walks with an explicit iterator so that removing during the loop does not throw
     * ConcurrentModificationException.
     */
    private void delCity(CityBean cityBean) {
        for (Iterator iter = mSelected.iterator(); iter.hasNext(); ) {
            CityBean item = (CityBean) iter.next();
            if (item.toString().equals(cityBean.toString())) {
                iter.remove();
            }
        }
    }


    /**
     * Finish and close both dismiss first, then pass getSelectedArea's tree to their own listener
     * if one is set.
     */
    @OnClick({R.id.tv_finish_select, R.id.iv_close, R.id.iv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_finish_select:
                dismiss();
                if (mOverListener != null) {
                    mOverListener.onSelectedOver(getSelectedArea());
                }

                String s = "";
                for (CityBean cityBean : mSelected) {
                    s += cityBean.getProvince() + cityBean.getCity() + cityBean.getDistract();
                }

                break;
            case R.id.iv_search:

                break;
            case R.id.iv_close:
                dismiss();
                if (mCloseLinstener != null) {
                    mCloseLinstener.onClose(getSelectedArea());
                }
                break;
            default:
                break;
        }
    }


    public interface OnSelectedOverListener {
        void onSelectedOver(ProvinceBean[] data);
    }

    public interface onCloseListener {
        void onClose(ProvinceBean[] data);
    }


    /**
     * Order matters: makeProvince fills province, makeCity reads it to fill mcitys, and
     * makeDistract reads both. For example, picks Guangdong/Shenzhen/Nanshan,
     * Guangdong/Shenzhen/Futian and Guangdong/Guangzhou give one ProvinceBean with Shenzhen
     * holding two districts and Guangzhou holding one district entry with no name.
     */
    public ProvinceBean[] getSelectedArea() {
        makeProvince(mSelected);
        makeCity(province);
        return makeDistract(mcitys);
    }

    /**
     * Null or empty input leaves province empty, so the arrays built next have length 0.
     */
    private void makeProvince(List<CityBean> data) {
        province.clear();
        if (data == null || data.size() <= 0) {
            return;
        }
        for (CityBean b : data) {
            if (!province.contains(b.getProvince())) {
                province.add(b.getProvince());
            }
        }
    }

    /**
     * Each row is sized to mSelected.size(), the most cities one province could have, and is
     * filled from the front with distinct names. For example, three picks in one province across
     * cities A and B give [A, B, null].
     */
    private void makeCity(List<String> data) {
        mcitys = new String[data.size()][];
        if (data == null || data.size() <= 0) {
            return;
        }
        for (int i = 0; i < data.size(); i++) {
            mcitys[i] = new String[mSelected.size()];
            int count = 0;
            for (CityBean b : mSelected) {
                if (b.getProvince().equals(data.get(i))) {
                    if (!isExist(mcitys[i], b.getCity())) {
                        mcitys[i][count++] = b.getCity();
                    }
                }
            }
        }
    }

    /**
     * One slot per province name. Null padding in each row is skipped, and each city gets one
     * district entry per mSelected item with that city name; outside CHOOSE_PROVINCE a missing
     * district becomes an empty name.
     */
    private ProvinceBean[] makeDistract(String[][] data) {
        ProvinceBean[] beans = new ProvinceBean[province.size()];
        if (data == null || data.length <= 0) {
            return beans;
        }
        for (int i = 0; i < data.length; i++) {
            List<ProvinceBean.City> cities = new ArrayList<>();
            String[] dd = data[i];
            for (String city : dd) {
                if (city == null || city.isEmpty()) {
                    continue;
                }
                List<ProvinceBean.City.Distract> distracts = new ArrayList<>();
                for (CityBean item : mSelected) {
                    if (item.getCity().equals(city)) {
                        ProvinceBean.City.Distract distract = new ProvinceBean.City.Distract();
                        if (mChooseModule == CHOOSE_PROVINCE) {
                            distract.setDistractName(item.getDistract());
                        } else {
                            distract.setDistractName(item.getDistract() == null ? "" : item.getDistract());
                        }
                        distracts.add(distract);
                    }

                }
                ProvinceBean.City city1 = new ProvinceBean.City();
                city1.setCityName(city);
                city1.setDistractList(distracts);
                cities.add(city1);
            }
            ProvinceBean b = new ProvinceBean();
            b.setProvinceName(province.get(i));
            b.setCityList(cities);
            beans[i] = b;
        }
        return beans;
    }

    /**
     * Linear scan that skips null slots, so it can check the partly filled rows of mcitys.
     */
    private boolean isExist(String[] nums, String num) {
        if (nums == null || nums.length <= 0) {
            return false;
        }
        for (String n : nums) {
            if (n != null && n.equals(num)) {
                return true;
            }
        }
        return false;
    }

}
