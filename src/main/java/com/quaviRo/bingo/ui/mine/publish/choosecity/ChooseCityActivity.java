/*
 * Screen titled 选择区域 that opens a city-choosing dialog from one of two text views. The province
 * view opens it in mode 1 and the district view opens it in mode 2.
 */
package com.quaviRo.bingo.ui.mine.publish.choosecity;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.quaviRo.bingo.common.BaseUpdateActivity;
import com.pelvovio.bingo.R;

public class ChooseCityActivity extends BaseUpdateActivity {


    /**
     * Holds the most recently opened dialog; each click replaces it with a new instance.
     */
    ChooseCityDialog mChooseCityDialog =null;

    @Override
    public void initBasic(Bundle savedInstanceState) {
     setTitle("选择区域");
    }

    @Override
    public int getViewId() {
        return R.layout.activity_choose_city;
    }


    /**
     * ChooseCityActivity_ViewBinding routes clicks on both views to this method.
     */
    @OnClick({R.id.tv_province, R.id.tv_distrace})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_province:
                mChooseCityDialog = new ChooseCityDialog(mActivity);
                // The mode is set before show() is called.
                mChooseCityDialog.setChooseModule(1);
                mChooseCityDialog.show();
                break;
            case R.id.tv_distrace:
                mChooseCityDialog = new ChooseCityDialog(mActivity);
                mChooseCityDialog.setChooseModule(2);
                mChooseCityDialog.show();
                break;
        }
    }
}
