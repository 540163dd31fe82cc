/*
 * Collects a witness statement for a custom order and submits it. initBasic reads the order code
 * and id from the launching Intent. It then calls loadData, which fetches the relation and
 * statement-content choices, and getAuth, which may prefill the real name; the two requests run
 * independently. Both picker rows share one SinglePickUtil that is refilled and rewired on every
 * tap, and another tap target requests a verification code and starts its countdown. Submitting
 * checks the three text fields and posts them with the picked relation id; on success it returns
 * RESULT_OK so that WitnessInfoActivity reloads its list.
 */
package com.quaviRo.bingo.view.verify;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quaviRo.bingo.common.BaseUpdateActivity;
import com.quaviRo.bingo.common.http.HttpHelper;
import com.quaviRo.bingo.common.http.SingleCallback;
import com.quaviRo.bingo.common.picker.SinglePickUtil;
import com.quaviRo.bingo.common.toast.QToast;
import com.quaviRo.bingo.entity.Result;
import com.quaviRo.bingo.entity.UserBean;
import com.quaviRo.bingo.entity.WitnessInfoBean;
import com.quaviRo.bingo.util.CountdownTextView;
import com.quaviRo.bingo.util.PreferencesUtils;
import com.pelvovio.bingo.R;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc：定制订单帮他人证实
 */
public class HelpOthersConfirmActivity extends BaseUpdateActivity {

    /**
     * Intent extra keys. WitnessInfoActivity puts both values as Strings, and initBasic casts them
     * back to String.
     */
    public static final String EXTRA_ORDERS_CODE = "orders_code";
    public static final String EXTRA_RI_ID = "ri_id";

    private String mOrdesCode;
    private String mRiId;
    /**
     * Id of the last relation picked. It stays 0 until the user picks one, and confirm sends
     * whatever it holds.
     */
    private int mRelateId;
    private int mContentId;

    /**
     * Both lists are replaced wholesale by loadData's response. Until that response arrives they
     * are the empty lists created here, so a picker opened earlier shows no choices.
     */
    private List<WitnessInfoBean.RelatedContentBean> mRelationData = new ArrayList<>();
    private List<WitnessInfoBean.WitContentBean> mConfirmContextData = new ArrayList<>();


    @BindView(R.id.tv_relation)
    TextView mTvRelation;
    @BindView(R.id.edit_name)
    EditText mEditName;
    @BindView(R.id.tv_confirm_context)
    TextView mTvConfirmContext;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.edit_verification_code)
    EditText mEditVerificationCode;
    @BindView(R.id.tv_get_verification_code)
    CountdownTextView mTvGetVerificationCode;


    /**
     * Created on the first picker tap and then reused by both picker rows.
     */
    private SinglePickUtil singlePickUtil;
    private TextView tvTitle;


    @Override
    public void initBasic(Bundle savedInstanceState) {
        setTitle("帮他证实");
        // Read before loadData because its request sends these two values.
        mOrdesCode = (String) extras().get(EXTRA_ORDERS_CODE);
        mRiId = (String) extras().get(EXTRA_RI_ID);
        loadData();
        getAuth();//查询认证信息

    }


    @OnClick({R.id.btn_help_confirm, R.id.relative_relation_picker, R.id.relative_confirm_context_picker, R.id.tv_get_verification_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_help_confirm://确认
                // The fields are checked in this order, and the first empty one stops the submit
                // with its own toast. The relation is not checked here.
                String context = mTvConfirmContext.getText().toString();
                String name = mEditName.getText().toString();
                String verificationCode = mEditVerificationCode.getText().toString();
                if (context.isEmpty()) {
                    QToast.showToast("证实内容不能为空");
                    return;
                }
                if (name.isEmpty()) {
                    QToast.showToast("真实姓名不能为空");
                    return;
                }
                if (verificationCode.isEmpty()) {
                    QToast.showToast("验证码不能为空");
                    return;
                }
                confirm(context, name, verificationCode, mOrdesCode, mRiId);
                break;
            case R.id.relative_relation_picker://关系
                // Only one picker exists. It is shown if not already visible, and then its title,
                // data and listener are overwritten so that it serves whichever row was tapped.
                if (singlePickUtil == null) {
                    singlePickUtil = new SinglePickUtil(mActivity);
                    singlePickUtil.show();
                } else if (!singlePickUtil.isShowing()) {
                    singlePickUtil.show();
                }
                tvTitle = singlePickUtil.findViewById(R.id.tv_title);
                tvTitle.setText("选择关系类别");
                // Passes the list as it is now. A later loadData response assigns new lists to the
                // fields, so it does not change what an already open picker holds.
                singlePickUtil.resetData(mRelationData);
                singlePickUtil.setOnSelectedListener(new SinglePickUtil.OnSelectedListener() {
                    @Override
                    public void onSelected(final Object o) {
                        // The instanceof check ignores anything that is not a relation entry. The
                        // label is shown, and the id is kept in mRelateId for confirm.
                        if (o instanceof WitnessInfoBean.RelatedContentBean) {
                            WitnessInfoBean.RelatedContentBean relatedContent = new WitnessInfoBean.RelatedContentBean();
                            relatedContent = (WitnessInfoBean.RelatedContentBean) o;
                            mTvRelation.setText(relatedContent.getValue());
                            mRelateId = relatedContent.getId();
                        }

                    }
                });
                break;
            case R.id.relative_confirm_context_picker://证实内容
                if (singlePickUtil == null) {
                    singlePickUtil = new SinglePickUtil(mActivity);
                    singlePickUtil.show();
                } else if (!singlePickUtil.isShowing()) {
                    singlePickUtil.show();
                }
                tvTitle = singlePickUtil.findViewById(R.id.tv_title);
                tvTitle.setText("选择证实内容");
                singlePickUtil.resetData(mConfirmContextData);
                singlePickUtil.setOnSelectedListener(new SinglePickUtil.OnSelectedListener() {
                    @Override
                    public void onSelected(final Object o) {
                        // The statement content is kept only as the displayed text, which the
                        // confirm button later reads back from mTvConfirmContext.
                        if (o instanceof WitnessInfoBean.WitContentBean) {
                            WitnessInfoBean.WitContentBean witContent = new WitnessInfoBean.WitContentBean();
                            witContent = (WitnessInfoBean.WitContentBean) o;
                            mTvConfirmContext.setText(witContent.getValue());
                        }

                    }
                });
                break;
            case R.id.tv_get_verification_code://验证码
                // Only the token is sent with the code request, and the countdown starts only in
                // onSuccess.
                String token = PreferencesUtils.getToken(mActivity);
                String phone = PreferencesUtils.getPhone(mActivity);
                HttpHelper.getApi()
                        .publicpageGetCode(token)
                        .enqueue(new SingleCallback<Result<String>>() {
                            @Override
                            public void onSuccess(Result<String> result) {
                                mTvGetVerificationCode.start();
                            }
                        });

                break;
            default:
                break;
        }
    }


    /**
     * 确定提交事件
     *
     * @param context
     * @param name
     * @param verificationCode
     * @param ordesCode
     * @param riId
     */
    private void confirm(String context, String name, String verificationCode, String ordesCode, String riId) {
        // Sends the token, statement text, relation id, name, stored phone, code, order code and
        // id, plus a fixed 9. On success, the RESULT_OK set before finish is what makes
        // WitnessInfoActivity call reload.
        HttpHelper.getApi()
                .publicpageBewitnessCommit(PreferencesUtils.getToken(mActivity), context, mRelateId, name, PreferencesUtils.getPhone(mActivity), verificationCode, ordesCode, riId, 9)
                .enqueue(new SingleCallback<Result<String>>() {
                    @Override
                    public void onSuccess(Result<String> result) {
                        QToast.showToast("已帮他证实");
                        setResult(RESULT_OK);
                        finish();
                    }
                });

    }

    /**
     * @desc 填写用户联系信息
     */
    public void loadData() {
        // The phone row is filled from preferences at once, before the request below is sent.
        mTvPhone.setText(PreferencesUtils.getMixPhone(mActivity));
        HttpHelper.getApi()
                .publicpageBewitness(PreferencesUtils.getToken(mActivity), mRiId, mOrdesCode)
                .enqueue(new SingleCallback<Result<WitnessInfoBean>>() {
                    @Override
                    public void onSuccess(Result<WitnessInfoBean> result) {
                        // The two lists in the response replace the picker sources that
                        // onViewClicked hands to SinglePickUtil.
                        WitnessInfoBean witnessInfoBeans = result.getData();
                        mRelationData = witnessInfoBeans.getRelated_content();
                        mConfirmContextData = witnessInfoBeans.getWit_content();
                    }
                });
    }


    @Override
    public int getViewId() {
        return R.layout.activity_help_others_confirm;
    }

    /**
     * Fetches the user's profile. When auth_type is anything but 1, the name field is set to the
     * real name, or to an empty string when that is null or empty. For auth_type 1 the field is
     * left as it is.
     */
    private void getAuth() {
        HttpHelper.getApi().newGetUserInfo(PreferencesUtils.getToken(mActivity))
                .enqueue(new SingleCallback<Result<UserBean>>() {
                    @Override
                    public void onSuccess(Result<UserBean> result) {
                        String loginName = null;
                        Log.d("getAuth", "onSuccess: " + String.valueOf(result.getData()));
                        UserBean userBean = result.getData();
                        int authType = userBean.getAuth_type();
                        String authName = userBean.getRealname();
                        if (authType != 1) {
                            loginName = TextUtils.isEmpty(authName) ? "" : authName;
                            mEditName.setText(loginName);
                        }
                    }
                });
    }
}
