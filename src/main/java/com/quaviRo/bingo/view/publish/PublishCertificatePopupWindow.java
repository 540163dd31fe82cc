/*
 * Shows a full-screen popup where the user fills in real-name verification data and uploads it.
 * The data can be personal (real name, ID number, both ID photos, and phone plus SMS code when no
 * phone is bound) or company (name, legal person name and ID, license number and photo). The
 * constructor flags isCoupon, authType, personAuth and isPhoneBind decide which tabs and sections
 * are visible and which fields canSubmit demands. Photo taps and the commit button are passed to
 * OnPwClickListener. Chosen image paths come back through the set...Image methods. uploadInfo then
 * posts the data and reports the result through OnCertificateUploadSuccess.
 */
package com.quaviRo.bingo.view.publish;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quaviRo.bingo.common.http.HttpHelper;
import com.quaviRo.bingo.common.http.SingleCallback;
import com.quaviRo.bingo.common.image.ImageHelper;
import com.quaviRo.bingo.common.qmui.OnTabSelectedListenerImpl;
import com.quaviRo.bingo.common.qmui.QMUIUtils;
import com.quaviRo.bingo.common.toast.QToast;
import com.quaviRo.bingo.entity.Result;
import com.quaviRo.bingo.ui.global.AgreementListActivity;
import com.quaviRo.bingo.util.CountdownTextView;
import com.quaviRo.bingo.util.PreferencesUtils;
import com.quaviRo.bingo.util.RangersAppUtils;
import com.quaviRo.bingo.widget.AdjustIconTextView;
import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.pelvovio.bingo.R;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PublishCertificatePopupWindow extends PopupWindow {
    @BindView(R.id.ib_pw_certificate_close)
    ImageButton mIbPwCertificateClose;
    @BindView(R.id.tab_pw_certificate)
    QMUITabSegment mTabPwCertificate;
    @BindView(R.id.edit_company_name)
    EditText mEditCompanyName;
    @BindView(R.id.edit_legal_person_name)
    EditText mEditLegalPersonName;
    @BindView(R.id.edit_legal_person_id_number)
    EditText mEditLegalPersonIdNumber;
    @BindView(R.id.edit_busssiness_license_number)
    EditText mEditBusssinessLicenseNumber;
    @BindView(R.id.ll_bottom_content)
    LinearLayout mLlBottomContent;
    @BindView(R.id.iv_upload_id_card_negative)
    ImageView mIvUploadIdCardNegative;
    @BindView(R.id.iv_upload_id_card_positive)
    ImageView mIvUploadIdCardPositive;
    @BindView(R.id.iv_upload_bussiness_license)
    ImageView mIvUploadBussinessLicense;
    @BindView(R.id.btn_commit)
    Button mBtnCommit;
    @BindView(R.id.edit_real_name)
    EditText mEditRealName;
    @BindView(R.id.edit_runner_id_card)
    EditText mEditRunnerIdCard;
    @BindView(R.id.edit_phone)
    EditText mEditPhone;
    @BindView(R.id.edit_verification_code)
    EditText mEditVerificationCode;
    @BindView(R.id.tv_get_verification_code)
    CountdownTextView mTvGetVerificationCode;
    @BindView(R.id.linear_bind_phone)
    LinearLayout mLinearBindPhone;
    @BindView(R.id.linear_personal_auth)
    LinearLayout mLinearPersonalAuth;
    @BindView(R.id.tv_user_policy)
    TextView mTvUserPolicy;
    @BindView(R.id.tv_privacy)
    TextView mTvPrivacy;
    @BindView(R.id.tv_personal_prompt)
    AdjustIconTextView mTvPersonalPrompt;
    @BindView(R.id.tv_operator_msg)
    TextView mTvOperatorMsg;
    @BindView(R.id.ll_company_auth)
    LinearLayout llCompanyAuth;
    @BindView(R.id.btn_publish_no)
    Button btn_publish_no;
    @BindView(R.id.ll_id_photo)
    LinearLayout mLlIdPhoto;
    @BindView(R.id.ll_take_photo)
    LinearLayout mLlTakePhoto;
    /**
     * Notified by uploadInfo; success and failure callbacks are only made when this is non-null.
     */
    private OnCertificateUploadSuccess mOnCertificateUploadSuccess;
    private Context mContext;
    private OnPwClickListener mOnPwClickListener;
    /**
     * Local file paths of the chosen images; they stay null until the matching setter runs, and
     * the submit checks treat null or empty as a missing photo.
     */
    private String mSelectedPhoto;
    private String mSelectedPhotoPositive;
    private String mSelectedPhotoNegative;
    private boolean isPhoneBind;
    private String mSelectedPersonalPhoto;
    private boolean isCoupon;
    private OnSkipClickListener mOnSkipClickListener;
    /**
     * Value 2 hides the personal section; value 1 makes company submissions also require the
     * personal fields.
     */
    private int authType;
    /**
     * Values 1 and 2 hide the personal section and skip its checks; 0 and 3 make the personal
     * fields required and include them in the upload.
     */
    private int personAuth;
    private String bussinessName;
    private boolean isMsg;

    /**
     * bussinessName is only used in coupon mode, to prefill the company name.
     */
    public PublishCertificatePopupWindow(Context context, boolean isCoupon, boolean isPhoneBind,int authType, int personAuth,String bussinessName) {
        this.mContext = context;
        this.isCoupon = isCoupon;
        this.isPhoneBind = isPhoneBind;
        this.authType = authType;
        this.personAuth = personAuth;
        this.bussinessName = bussinessName;
        View view = View.inflate(context, R.layout.pw_to_certificate, null);
        // Binding must happen before initListener and initView, because both dereference the bound
        // views.
        ButterKnife.bind(this, view);

        mLlIdPhoto.setVisibility(View.VISIBLE);
        mLlTakePhoto.setVisibility(View.GONE);


        initListener();
        initView();

        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Touches outside the window do not close it; being focusable lets the EditTexts take
        // keyboard input.
        setOutsideTouchable(false);
        setFocusable(true);
    }


    /**
     * Coupon mode gets a single left-aligned company tab, so tab index 0 means company there,
     * while the two-tab layout uses index 0 for personal and 1 for company.
     */
    private void initView() {

        String[] strings =new String[]{"个人实名认证","企业/商家实名认证"};

        if (isCoupon){
            strings =new String[]{"企业/商家实名认证"};
        }

        if (!isCoupon){
            QMUIUtils.initTab(mContext, mTabPwCertificate, new OnTabSelectedListenerImpl() {
                @Override
                public void onTabSelected(int index) {
                    PublishCertificatePopupWindow.this.changeView(index);
                }

            }, cn.dujc.b720.R.dimen.b28, strings);
            // Starts the two-tab layout on the personal tab.
            mTabPwCertificate.selectTab(0);
        }else{

            QMUIUtils.initTabLeft(mContext, mTabPwCertificate, new OnTabSelectedListenerImpl() {
                @Override
                public void onTabSelected(int index) {
                    PublishCertificatePopupWindow.this.changeView(index);
                }

            }, cn.dujc.b720.R.dimen.b28, strings);

        }




        //已绑定手机号时不用再填写
        mLinearBindPhone.setVisibility(isPhoneBind ? View.GONE : View.VISIBLE);
    }

    /**
     * In coupon mode the index is ignored and only the company name is prefilled. Example,
     * non-coupon with personAuth 1 and index 1: the personal section is hidden, and the company
     * section and operator message are shown.
     */
    private void changeView(int index) {
        if (isCoupon){
            mEditCompanyName.setText(bussinessName);
            mLinearPersonalAuth.setVisibility(authType == 2 || personAuth ==1 ||personAuth ==2 ? View.GONE : View.VISIBLE);

        }else{
            mLinearPersonalAuth.setVisibility(authType == 2 || personAuth ==1 ||personAuth ==2 ? View.GONE : View.VISIBLE);

            llCompanyAuth.setVisibility(index == 0 ? View.GONE : View.VISIBLE);
            mTvOperatorMsg.setVisibility(index == 0 ? View.GONE : View.VISIBLE);
            mTvPersonalPrompt.setVisibility(index == 0 ? View.VISIBLE : View.GONE);
        }
    }

    private void initListener() {
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // One shared listener serves every clickable view and dispatches by view id.
                switch (v.getId()) {
                    case R.id.ib_pw_certificate_close:
                        dismiss();
                        break;
                    case R.id.iv_upload_bussiness_license:
                    case R.id.iv_upload_id_card_positive:
                    case R.id.iv_upload_id_card_negative:
                    // These four taps are not handled here; the window neither picks images nor
                    // submits on its own.
                    case R.id.btn_commit:
                        if (mOnPwClickListener != null) {
                            mOnPwClickListener.onClick(v);
                        }
                        break;
                    case R.id.tv_user_policy:
                        AgreementListActivity.loadDetail(mContext, "用户服务协议", "3");
                        break;
                    case R.id.tv_privacy:
                        AgreementListActivity.loadDetail(mContext, "隐私保护政策", "1");
                        break;
                    case R.id.tv_get_verification_code:
                        // The phone is trimmed before the empty check. The request is only sent
                        // for a non-empty number, and the countdown starts only once the server
                        // call succeeds.
                        String phone = mEditPhone.getText().toString().trim();
                        if (TextUtils.isEmpty(phone)) {
                            QToast.showToast("手机号不能为空");
                        } else {
                            HttpHelper.getApi().captchaCode(
                                    PreferencesUtils.getToken(mContext),
                                    phone,
                                    7).enqueue(new SingleCallback<Result<String>>() {
                                @Override
                                public void onSuccess(Result<String> result) {
                                    mTvGetVerificationCode.start();
                                }
                            });
                        }
                        break;
                    // The skip listener runs before the window is dismissed.
                    case R.id.btn_publish_no:
                        if (mOnSkipClickListener != null) {
                            mOnSkipClickListener.onSkip();
                        }
                        dismiss();
                        break;
                }

            }


        };

        mIbPwCertificateClose.setOnClickListener(onClickListener);

        mTvUserPolicy.setOnClickListener(onClickListener);
        mTvPrivacy.setOnClickListener(onClickListener);

        mBtnCommit.setOnClickListener(onClickListener);
        mIvUploadBussinessLicense.setOnClickListener(onClickListener);
        mIvUploadIdCardNegative.setOnClickListener(onClickListener);
        mIvUploadIdCardPositive.setOnClickListener(onClickListener);
        mTvGetVerificationCode.setOnClickListener(onClickListener);
        btn_publish_no.setOnClickListener(onClickListener);
    }

    void setOnPwClickListener(OnPwClickListener onPwClickListener) {
        this.mOnPwClickListener = onPwClickListener;
    }

    public void setOnCertificateUploadSuccess(OnCertificateUploadSuccess onCertificateUploadSuccess) {
        mOnCertificateUploadSuccess = onCertificateUploadSuccess;

    }

    public void setOnSkipClickListener(OnSkipClickListener listener) {
        mOnSkipClickListener = listener;
    }

    /**
     * The skip button is shown only when isMsg is true.
     */
    public void setMsg(boolean isMsg) {
        this.isMsg = isMsg;
        btn_publish_no.setVisibility(isMsg ? View.VISIBLE:View.GONE);
    }

    /**
     * The path must be a non-null local file path, since it is wrapped in a File and turned into a
     * file URI for loading.
     */
    void setCompanyImage(String selectedPhoto) {
        mSelectedPhoto = selectedPhoto;
        ImageHelper.loadImage(mIvUploadBussinessLicense, Uri.fromFile(new File(selectedPhoto)).toString());
    }

    /**
     * Overwrites whatever the user had typed in the name and ID number fields.
     */
    void setIdCardMsg(String idCardNumber, String name) {
        mEditRunnerIdCard.setText(idCardNumber);
        mEditRealName.setText(name);
    }

    void setIdCardImagePositive(String str) {
        mSelectedPhotoPositive = str;
        ImageHelper.loadImage(mIvUploadIdCardPositive, Uri.fromFile(new File(str)).toString());
    }

    void setIdCardImageNegative(String str) {
        mSelectedPhotoNegative = str;
        ImageHelper.loadImage(mIvUploadIdCardNegative, Uri.fromFile(new File(str)).toString());
    }

    /**
     * Returns true only when every section required for the current mode is complete. Example:
     * non-coupon, company tab selected, authType 1 and an empty company name. canCompanySubmit
     * shows the company-name toast and returns false, and because of && the personal checks never
     * run, so only one toast appears.
     */
    boolean canSubmit() {

        boolean flag = false;
        if (!isCoupon){
            if (mTabPwCertificate.getSelectedIndex() == 0){
                flag = canPersonalSubmit();
            }else{
                if (authType == 1){
                    if (canCompanySubmit() && canPersonalSubmit()){
                        flag = true;
                    }

                }else{
                    flag = canCompanySubmit();
                }

            }
        }else{
            if (authType == 1){//个人加商家
                if (canCompanySubmit() && canPersonalSubmit()){
                    flag = true;
                }
            }else{
                flag = canCompanySubmit();
            }
        }
        return flag;

    }

    /**
     * Checks run in a fixed order, and the first empty field shows its toast and stops. Text is
     * not trimmed, so a field holding only spaces passes.
     */
    private boolean canCompanySubmit() {
        if (TextUtils.isEmpty(mEditCompanyName.getText().toString())) {
            QToast.showToast("公司/商家名称不能为空");
            return false;
        }
        if (TextUtils.isEmpty(mEditLegalPersonName.getText().toString())) {
            QToast.showToast("法人/负责人姓名不能为空");
            return false;
        }
        if (TextUtils.isEmpty(mEditLegalPersonIdNumber.getText().toString())) {
            QToast.showToast("法人/负责人身份证不能为空");
            return false;
        }
        if (TextUtils.isEmpty(mEditBusssinessLicenseNumber.getText().toString())) {
            QToast.showToast("营业执照编号不能为空");
            return false;

        }
        if (TextUtils.isEmpty(mSelectedPhoto)) {
            QToast.showToast("营业执照图片不能为空");
            return false;
        }
        return true;
    }

    /**
     * For personAuth other than 0 or 3 this returns true with no checks. Both ID photos are
     * needed; one of them alone fails.
     */
    private boolean canPersonalSubmit() {
        if (personAuth == 0 || personAuth == 3 ) {

            if (TextUtils.isEmpty(mSelectedPhotoNegative)||TextUtils.isEmpty(mSelectedPhotoPositive)) {
                QToast.showToast("身份证图片不能为空");
                return false;
            }
            if (TextUtils.isEmpty(mEditRealName.getText().toString())) {
                QToast.showToast("真实姓名不能为空");
                return false;
            }
            if (TextUtils.isEmpty(mEditRunnerIdCard.getText().toString())) {
                QToast.showToast("身份证不能为空");
                return false;
            }
            String phone = mEditPhone.getText().toString();
            if (!isPhoneBind && TextUtils.isEmpty(phone)) {
                QToast.showToast("手机号码不能为空");
                return false;
            }
            String code = mEditVerificationCode.getText().toString();
            if (!isPhoneBind && TextUtils.isEmpty(code)) {
                QToast.showToast("请先获取验证码并填写");
                return false;
            }
        }

        return true;
    }


/**
 * Does no validation of its own and, for company uploads, builds a File from mSelectedPhoto, so
 * canSubmit should have returned true first. Type is "2" in coupon mode or on the company tab, and
 * "1" otherwise.
 */
public void uploadInfo(){
    String str = "1";
    if (isCoupon || mTabPwCertificate.getSelectedIndex() == 1)
        str = "2";

    Map body = new HashMap();
    Map<String, File> fileMap = new HashMap<>();
    body.put("token", PreferencesUtils.getToken(mContext));
    body.put("type", str);
    // Company fields and the license image are only sent for type "2".
    if (TextUtils.equals(str, "2")) {
        fileMap.put("license_img", new File(mSelectedPhoto));
        body.put("company_name", mEditCompanyName.getText().toString());
        body.put("legal_name", mEditLegalPersonName.getText().toString());
        body.put("license_num", mEditBusssinessLicenseNumber.getText().toString());
        body.put("legal_card", mEditLegalPersonIdNumber.getText().toString());
    }

    // Personal fields, and any chosen ID photos, are sent whenever personAuth is 0 or 3, even with type "2".
    if (personAuth == 0 || personAuth == 3 ) {

            body.put("realname", mEditRealName.getText().toString());
            body.put("personal_card", mEditRunnerIdCard.getText().toString());

        // Phone and code are sent only when no phone is bound, matching what canPersonalSubmit
        // requires.
        if (!isPhoneBind) {
            body.put("phone", mEditPhone.getText().toString().trim());
            body.put("code", mEditVerificationCode.getText().toString().trim());
        }
        // An empty stored WeChat id is sent as null rather than as an empty string.
        body.put("wechat_unionid", PreferencesUtils.getWechatId(mContext).isEmpty() ? null : PreferencesUtils.getWechatId(mContext));
        // The ID photos are attached only as a pair; if either path is missing, neither is sent.
        if (!TextUtils.isEmpty(mSelectedPhotoNegative) && !TextUtils.isEmpty(mSelectedPhotoPositive)) {
            fileMap.put("reverse_card", new File(mSelectedPhotoNegative));
            fileMap.put("idphoto", new File(mSelectedPhotoPositive));
        }

    }
    // Text fields and files are combined into one request by buildFileBody; Retrofit on Android
    // delivers these callbacks on the main thread, so the views can be touched here.
    HttpHelper.getApi().newAuthAction(HttpHelper.buildFileBody(body, fileMap)).enqueue(new Callback<Result<String>>() {
        @Override
        public void onResponse(Call<Result<String>> call, Response<Result<String>> response) {
            if (response.body() == null) {
                QToast.showToast("提交认证信息失败");
                if (mOnCertificateUploadSuccess != null) {
                    mOnCertificateUploadSuccess.onFail();
                }
                return;
            }
            // A non-"0" code shows the server's message and returns without onFail and without
            // dismissing, so the user can correct the input and submit again.
            if (!TextUtils.equals(response.body().getCode(),"0")){
                QToast.showToast(response.body().getMsg());
                return;
            }

            // The certification event and onSuccess only fire when a listener is set, but the
            // window is dismissed after any "0" response.
            if (mOnCertificateUploadSuccess != null) {
                RangersAppUtils.certification(mContext);
                mOnCertificateUploadSuccess.onSuccess();
            }
            dismiss();

        }

        @Override
        public void onFailure(Call<Result<String>> call, Throwable t) {
            QToast.showToast("提交认证信息失败");
            if (mOnCertificateUploadSuccess != null) {
                mOnCertificateUploadSuccess.onFail();
            }
        }
    });
}

    /**
     * Receives taps on the three photo views and the commit button.
     */
    public interface OnPwClickListener {
        void onClick(View v);
    }

    public interface OnSkipClickListener {
        void onSkip();
    }

    /**
     * onFail is called for an empty response body or a transport failure, but not for a server
     * error code.
     */
    public interface OnCertificateUploadSuccess {
        void onSuccess();

        void onFail();
    }
}
