/*
 * Shows a user's certification details as tabs over one shared container, with one fragment per
 * tab. The auth type in the launch intent picks the tabs: type 2 gets only the personal tab, and
 * any other value gets both the personal and company tabs. Picking a tab puts that tab's fragment
 * into the container. Tab 0 is selected at the end of setup, so the personal view appears first.
 */
package com.quaviRo.bingo.view.usercenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import butterknife.BindView;

import cn.dujc.core.ui.BaseActivity;

import com.quaviRo.bingo.common.qmui.OnTabSelectedListenerImpl;
import com.quaviRo.bingo.common.qmui.QMUIUtils;
import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.pelvovio.bingo.R;

public class CertificateDetailNewActivity extends BaseActivity {

    private static final String EXTRA_AUTH_TYPE = "extra_auth_type";
    @BindView(R.id.qmui_ts_type0)
    QMUITabSegment mQmuiTsType0;
    @BindView(R.id.fl_publish_container)
    FrameLayout mFlPublishContainer;
    private PersonalCertificateDetailNewFragment mPersonalCertificateDetailNewFragment;
    private CompanyCertificateDetailNewFragment mCompanyCertificateDetailNewFragment;

    private int authType;


    /**
     * Entry point. authType travels as an int extra that initBasic reads back.
     */
    public static void startThisActivity(Context context, int authType) {
        Intent intent = new Intent(context, CertificateDetailNewActivity.class);
        intent.putExtra(EXTRA_AUTH_TYPE, authType);
        context.startActivity(intent);
    }

    @Override
    public int getViewId() {
        return R.layout.activity_my_publish;
    }

    @Override
    public void initBasic(Bundle savedInstanceState) {
        setTitle("认证信息");

        // A missing extra counts as 2, so a launch without this extra shows only the personal tab.
        authType = extras().get(EXTRA_AUTH_TYPE, 2);
        String[] titles = new String[]{"个人实名认证", "企业/商家实名认证"};
        mPersonalCertificateDetailNewFragment = new PersonalCertificateDetailNewFragment();
        if (authType == 2) {
            titles = new String[]{"个人实名认证"};
        } else {
            // The company fragment exists only when a second tab is shown. With type 2 there is
            // one tab, so index 1 is never selected and this field stays null.
            mCompanyCertificateDetailNewFragment = new CompanyCertificateDetailNewFragment();
        }


        QMUIUtils.initTabLeft(mActivity, mQmuiTsType0, new OnTabSelectedListenerImpl() {
            @Override
            public void onTabSelected(int index) {
                changeView(index);
            }
        }, cn.dujc.b720.R.dimen.b28, titles);
        mQmuiTsType0.selectTab(0);
    }

    private void changeView(int position) {
        // Position 0 maps to the personal fragment and every other position to the company one,
        // reusing the same instances on each switch. commitAllowingStateLoss lets a switch go
        // through even after the activity has saved its state.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_publish_container, position == 0 ? mPersonalCertificateDetailNewFragment : mCompanyCertificateDetailNewFragment).commitAllowingStateLoss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
