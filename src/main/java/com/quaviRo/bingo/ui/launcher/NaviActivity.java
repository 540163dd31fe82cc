/*
 * Full-screen guide that steps through numbered images. Each of four buttons hides itself, shows
 * the next button and swaps the background to the next img_navi_ image. After the fourth step the
 * start button appears, and it opens MainActivity. Opening the guide stores KEY_TO_NAVI as true in
 * preferences, and the back key does nothing on this screen.
 */
package com.quaviRo.bingo.ui.launcher;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.dujc.core.ui.BaseActivity;
import cn.dujc.core.ui.TitleCompat;

import com.quaviRo.bingo.ui.MainActivity;
import com.quaviRo.bingo.util.PreferencesUtils;
import com.quaviRo.bingo.util.Utils;
import com.pelvovio.bingo.R;

/**
 * 引导页面
 */
public class NaviActivity extends BaseActivity {
    @BindView(R.id.btn_to_start) Button mBtnToStart;
    @BindView(R.id.btn_image_one) Button mBtnImageOne;
    @BindView(R.id.btn_image_two) Button mBtnImageTwo;
    @BindView(R.id.btn_image_three) Button mBtnImageThree;
    @BindView(R.id.btn_image_four) Button mBtnImageFour;
    @BindView(R.id.iv_navi_images) ImageView mIvNaviImages;
    /**
     * Preference key set to true in initBasic once the guide has been opened.
     */
    public static final String KEY_TO_NAVI = "TO_NAVIE";

    public static void toNaviActivity(Context context) {
        context.startActivity(new Intent(context, NaviActivity.class));
    }

    @Override
    public TitleCompat initTransStatusBar() {
        TitleCompat titleCompat = super.initTransStatusBar();
        if (titleCompat != null) {
            titleCompat.setFakeStatusBarColor(Color.TRANSPARENT);
        }
        return titleCompat;
    }


    @Override
    public int getViewId() {
        return R.layout.activity_navi;
    }

    @Override
    protected boolean fullScreen() {
        return true;
    }

    @Override
    public View initToolbar(ViewGroup container) {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind looks up the @BindView ids in this activity's window, so it must run
        // after the layout has been set.
        ButterKnife.bind(this);
    }

    @Override
    public void onBackPressed() {
        // 引导页屏蔽返回键
    }

    @Override
    public void initBasic(Bundle savedInstanceState) {
        //记录已显示过引导页
        PreferencesUtils.saveBoolean(mActivity, KEY_TO_NAVI, true);
    }

    @OnClick({R.id.btn_to_start })
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.btn_to_start:
                starter().go(MainActivity.class, true);
                finish();
                break;
        }
    }

    @OnClick({R.id.btn_image_one,R.id.btn_image_two,R.id.btn_image_three, R.id.btn_image_four})
    public void onImgChangeClick(View v){
        switch (v.getId()){
            // Each step hides the button that was tapped and shows the next one: one leads to
            // image 2, two to 3, three to 4, and four to 5 plus the start button.
            case R.id.btn_image_one:
                mBtnImageOne.setVisibility(View.GONE);
                mBtnImageTwo.setVisibility(View.VISIBLE);
                changeImageView(2);
                break;
            case R.id.btn_image_two:
                mBtnImageTwo.setVisibility(View.GONE);
                mBtnImageThree.setVisibility(View.VISIBLE);
                changeImageView(3);
                break;
            case R.id.btn_image_three:
                mBtnImageThree.setVisibility(View.GONE);
                mBtnImageFour.setVisibility(View.VISIBLE);
                changeImageView(4);
                break;
            case R.id.btn_image_four:
                mBtnImageFour.setVisibility(View.GONE);
                mBtnToStart.setVisibility(View.VISIBLE);
                changeImageView(5);
                break;
        }
    }

    /**
     * 改变显示的图片
     */
    private void changeImageView(int i){
        // Resolves the drawable by name, so 3 becomes img_navi_3; the result is set as the view's
        // background, not its image source.
        mIvNaviImages.setBackgroundResource(Utils.getImgResourceByName("img_navi_"+i));
    }
}
