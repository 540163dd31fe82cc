/*
 * Lets the user edit their profile. initBasic reads a user record from the launch extras, fills
 * the phone, nickname, sex, age, profession, company and industry views, and remembers the age and
 * industry ids. Tapping sex, age or industry opens one shared picker dialog filled with the
 * matching list, and each choice updates the text and, for age and industry, the stored id. The
 * done item in the title menu sends sex, company, profession and the two ids with the token; on
 * success the activity returns RESULT_OK and closes.
 */
package com.quaviRo.bingo.view;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quaviRo.bingo.common.BaseUpdateActivity;
import com.quaviRo.bingo.common.http.HttpHelper;
import com.quaviRo.bingo.common.http.SingleCallback;
import com.quaviRo.bingo.common.picker.SinglePickUtil;
import com.quaviRo.bingo.entity.KeyValBean;
import com.quaviRo.bingo.entity.Result;
import com.quaviRo.bingo.entity.UserBean;
import com.quaviRo.bingo.util.FieldTextUtils;
import com.quaviRo.bingo.util.PreferencesUtils;
import com.pelvovio.bingo.R;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EditMyInfomationActivity extends BaseUpdateActivity {
    @BindView(R.id.tv_tel_number)
    TextView mTvTelNumber;
    @BindView(R.id.tv_nickname)
    TextView mTvNickname;
    @BindView(R.id.tv_sex)
    TextView mTvSex;
    @BindView(R.id.tv_age)
    TextView mTvAge;
    @BindView(R.id.tv_industry)
    TextView mTvIndustry;

    @BindView(R.id.edit_company)
    EditText mEditCompany;
    @BindView(R.id.edit_profession)
    EditText mEditProfession;
    /**
     * One picker dialog is shared by all three choosers. Each tap swaps in its own list and
     * listener, so the last tap decides what a selection changes.
     */
    private SinglePickUtil singlePickUtil;
    private TextView tvTitle;
    /**
     * Fixed sex options; the chosen string itself is what gets sent as sex.
     */
    private List<String> mSexData = Arrays.asList("男", "女");
    private UserBean mUserBean;
    /**
     * Extras key under which the caller passes the UserBean; the caller must use this same key
     * string.
     */
    public static final String EXTRA_USER_BEAN = "age_label_arr";

    @Override
    public int getViewId() {
        return R.layout.activity_edit_my_infomation;
    }

    @Override
    public void initBasic(Bundle savedInstanceState) {
        setTitle("编辑资料");
        // When no user record is passed, the views keep their layout text and both ids stay 0, and
        // 0 is then sent on save.
        mUserBean = (UserBean) extras().get(EXTRA_USER_BEAN);
        if (mUserBean != null) {
            mTvTelNumber.setText(FieldTextUtils.phoneEncrypt(mUserBean.getPhone()));
            mTvNickname.setText(mUserBean.getNickname());
            mTvSex.setText(mUserBean.getSex());
            // The label "请选择" (please select) means nothing was chosen, so it is shown as empty;
            // the id is still kept as given.
            mTvAge.setText("请选择".equals(mUserBean.getAge_label_name())?"":mUserBean.getAge_label_name());
            mAgeLabelId = mUserBean.getAge_label();
            mEditProfession.setText(mUserBean.getProfession());
            mEditCompany.setText(mUserBean.getCompany());
            mTvIndustry.setText(!("请选择".equals(mUserBean.getIndustry_name()))?mUserBean.getIndustry_name():"");
            mIndustryId = mUserBean.getIndustry();
        }
        setTitleMenuText("完成", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Values are read from the views when done is tapped, so picker choices made since
                // setup are included. Nickname and phone are not sent.
                String sex = mTvSex.getText().toString();
                String company = mEditCompany.getText().toString();
                String proffesion = mEditProfession.getText().toString();
                editMyInfo(sex,company,proffesion);
            }
        });
    }

    @OnClick({R.id.tv_sex, R.id.tv_age, R.id.tv_industry})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_sex:
                // The dialog is created on the first tap. If it is already showing, show is not
                // called again, but its title, list and listener are still replaced below.
                if(singlePickUtil == null) {
                    singlePickUtil = new SinglePickUtil(mActivity);
                    singlePickUtil.show();
                } else if(!singlePickUtil.isShowing()) {
                    singlePickUtil.show();
                }
                tvTitle = singlePickUtil.findViewById(R.id.tv_title);
                tvTitle.setText("");
                // Sex options are plain strings, so the listener writes the entity's text
                // directly.
                singlePickUtil.resetData(mSexData);
                singlePickUtil.setOnSelectedListener(new SinglePickUtil.OnSelectedListener() {
                    @Override
                    public void onSelected(Object entity) {
                        mTvSex.setText(""+entity);
                    }
                });
                break;
            case R.id.tv_age:
                if(singlePickUtil == null) {
                    singlePickUtil = new SinglePickUtil(mActivity);
                    singlePickUtil.show();
                } else if(!singlePickUtil.isShowing()) {
                    singlePickUtil.show();
                }
                tvTitle = singlePickUtil.findViewById(R.id.tv_title);
                tvTitle.setText("");
                // Without a user record, the picker keeps whichever list it was last given.
                if (mUserBean != null) {
                    List<KeyValBean> age_label_arr = mUserBean.getAge_label_arr();
                    singlePickUtil.resetData(age_label_arr);
                }
                singlePickUtil.setOnSelectedListener(new SinglePickUtil.OnSelectedListener() {
                    @Override
                    public void onSelected(Object entity) {
                        // Only KeyValBean entries update the view and the id; any other item is
                        // ignored.
                        if (entity instanceof KeyValBean ) {
                            KeyValBean keyValBean = (KeyValBean) entity;
                            mTvAge.setText("请选择".equals(keyValBean.getVal())?"":keyValBean.getVal());
                            mAgeLabelId = keyValBean.getKey();
                        }
                    }
                });
                break;
            case R.id.tv_industry:
                if(singlePickUtil == null) {
                    singlePickUtil = new SinglePickUtil(mActivity);
                    singlePickUtil.show();
                } else if(!singlePickUtil.isShowing()) {
                    singlePickUtil.show();
                }
                tvTitle = singlePickUtil.findViewById(R.id.tv_title);
                tvTitle.setText("");
                if (mUserBean != null) {
                    List<KeyValBean> industry_arr = mUserBean.getIndustry_arr();
                    singlePickUtil.resetData(industry_arr);
                }

                singlePickUtil.setOnSelectedListener(new SinglePickUtil.OnSelectedListener() {
                    @Override
                    public void onSelected(Object entity) {
                        if (entity instanceof KeyValBean ) {
                            KeyValBean keyValBean = (KeyValBean) entity;
                            mTvIndustry.setText("请选择".equals(keyValBean.getVal())?"":keyValBean.getVal());
                            mIndustryId = keyValBean.getKey();
                        }
                    }
                });
                break;
        }
    }

    /**
     * Zero until it is set from the user record or a selection. It is sent as decimal text, so 5
     * becomes "5".
     */
    private int mIndustryId;
    private int mAgeLabelId;

    private void editMyInfo(String sex, String company, String proffesion) {
        // Every value is a string, so the ids are turned into text by concatenating them with an
        // empty string.
        Map<String ,String> map = new HashMap();
        map.put("token",PreferencesUtils.getToken(mActivity));
        map.put("sex",sex);
        map.put("company",company);
        map.put("profession",proffesion);
        map.put("age_label",""+ mAgeLabelId);
        map.put("industry",""+ mIndustryId);
        HttpHelper.getApi().editMyInfo(map).enqueue(new SingleCallback<Result<String>>() {
            @Override
            public void onSuccess(Result<String> result) {
                // The result is set before finish so the caller receives RESULT_OK. Only the
                // success path closes the screen.
                setResult(RESULT_OK);
                finish();
            }
        });

    }
}
