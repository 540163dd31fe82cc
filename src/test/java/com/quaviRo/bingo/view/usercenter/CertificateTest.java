/*
 * Robolectric tests that start from "my page": they certify a user as a person through
 * CertificateActivity, pass the review with Profile.reviewCertification, then upgrade to a company
 * and open each certificate on CertificateDetailNewActivity. pickInto taps a picture, picks a file
 * and waits until the form's private photo field is set. The second test checks that an empty form
 * and a malformed ID number are refused.
 */
package com.quaviRo.bingo.view.usercenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.google.gson.JsonObject;
import com.pelvovio.bingo.R;
import com.quaviRo.bingo.Flow;
import com.quaviRo.bingo.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;

import bingo.server.Profile;
import bingo.server.Store;
import bingo.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class CertificateTest {

    /**
     * From my page: certify as a person (ID card pictures, name, number), passed by review, then
     * upgrade to a company; each certificate is shown on the detail screen.
     */
    @Test
    public void certifyAsPersonThenAsCompanyAndSeeTheCertificates() throws Exception {
        MainActivity main = ProfileTest.login("13150000041");
        JsonObject me = StubServer.store().userByPhone("13150000041");
        PersonalPageNewActivity page = ProfileTest.myPage(main);
        // the page knows my certification state (it hides the verified icon) before the tap counts
        Flow.await(() -> page.findViewById(R.id.btn_to_verify).isShown() && !page.findViewById(R.id.iv_me_is_verified).isShown());
        Flow.click(page, R.id.btn_to_verify);
        CertificateActivity form = Flow.next(page, CertificateActivity.class);
        pickInto(form, R.id.iv_upload_id_card_positive, "mSelectedPhotoPositive");
        pickInto(form, R.id.iv_upload_id_card_negative, "mSelectedPhotoNegative");
        ((EditText) form.findViewById(R.id.edit_real_name)).setText("张三");
        ((EditText) form.findViewById(R.id.edit_runner_id_card)).setText("11010119900307123X");
        Flow.click(form, R.id.btn_commit);
        Flow.await(form::isFinishing);
        // personal_auth is "1" after the submit and before the review.
        assertEquals("1", Store.str(me, "personal_auth"));
        Profile.reviewCertification(Store.str(me, "id"), "1", true, null);

        // My page is opened again so it loads the state after the review.
        PersonalPageNewActivity passed = ProfileTest.myPage(main);
        // Also waits until ProfileTest reports the page's mPersonHomepageBean loaded, so the tap
        // acts on data that has arrived.
        Flow.await(() -> passed.findViewById(R.id.iv_me_is_verified).isShown() && ProfileTest.loaded(passed, "mPersonHomepageBean"));
        Flow.click(passed, R.id.iv_me_is_verified);
        CertificateDetailNewActivity detail = Flow.next(passed, CertificateDetailNewActivity.class);
        Flow.await(() -> Flow.texts(detail.getWindow().getDecorView()).contains("11010119900307123X"));
        assertTrue(Flow.texts(detail.getWindow().getDecorView()).contains("张三"));

        // Once the person has passed, the same button opens CertificateActivity again for the
        // company form.
        Flow.click(passed, R.id.btn_to_verify); // 升级为企业认证
        CertificateActivity company = Flow.next(passed, CertificateActivity.class);
        ((EditText) company.findViewById(R.id.edit_company_name)).setText("星光商行");
        ((EditText) company.findViewById(R.id.edit_legal_person_name)).setText("张三");
        ((EditText) company.findViewById(R.id.edit_legal_person_id_number)).setText("11010119900307123X");
        ((EditText) company.findViewById(R.id.edit_busssiness_license_number)).setText("91110000MA01");
        pickInto(company, R.id.iv_upload_bussiness_license, "mSelectedPhoto");
        Flow.click(company, R.id.btn_commit);
        Flow.await(company::isFinishing);
        Profile.reviewCertification(Store.str(me, "id"), "2", true, null);

        PersonalPageNewActivity upgraded = ProfileTest.myPage(main);
        // Waits for the status button to read 企业已认证 before tapping it.
        Flow.await(() -> "企业已认证".contentEquals(((android.widget.TextView) upgraded.findViewById(R.id.btn_verify_status)).getText())
                && ProfileTest.loaded(upgraded, "mPersonHomepageBean"));
        Flow.click(upgraded, R.id.btn_verify_status);
        CertificateDetailNewActivity companyDetail = Flow.next(upgraded, CertificateDetailNewActivity.class);
        Flow.await(() -> Flow.texts(companyDetail.getWindow().getDecorView()).contains("11010119900307123X"));
        android.view.View tabs = companyDetail.findViewById(R.id.qmui_ts_type0);
        ((com.qmuiteam.qmui.widget.QMUITabSegment) tabs).selectTab(1);
        Flow.await(() -> Flow.texts(companyDetail.getWindow().getDecorView()).contains("星光商行"));
    }

    /** Empty pictures are stopped on the form; a malformed ID number is refused by the server. */
    @Test
    public void missingPicturesOrABadIdNumberAreRefused() throws Exception {
        MainActivity main = ProfileTest.login("13150000042");
        PersonalPageNewActivity page = ProfileTest.myPage(main);
        // the page knows my certification state (it hides the verified icon) before the tap counts
        Flow.await(() -> page.findViewById(R.id.btn_to_verify).isShown() && !page.findViewById(R.id.iv_me_is_verified).isShown());
        Flow.click(page, R.id.btn_to_verify);
        CertificateActivity form = Flow.next(page, CertificateActivity.class);
        Flow.click(form, R.id.btn_commit);
        // The empty-picture check toasts at once, before any request.
        assertEquals("身份证图片不能为空", ShadowToast.getTextOfLatestToast());

        pickInto(form, R.id.iv_upload_id_card_positive, "mSelectedPhotoPositive");
        pickInto(form, R.id.iv_upload_id_card_negative, "mSelectedPhotoNegative");
        ((EditText) form.findViewById(R.id.edit_real_name)).setText("李四");
        ((EditText) form.findViewById(R.id.edit_runner_id_card)).setText("12345");
        Flow.click(form, R.id.btn_commit);
        // shown among the toasts: the failed location fix (no shadow here) may toast after it
        Flow.await(() -> ShadowToast.showedToast("身份证号格式不正确"));
        // After the refusal, the stored personal_auth is still "0".
        assertEquals("0", Store.str(StubServer.store().userByPhone("13150000042"), "personal_auth"));
    }

    /** Taps the picture, picks a file, and waits until the form holds it (and the OCR answered). */
    private static void pickInto(CertificateActivity form, int id, String field) throws Exception {
        Flow.click(form, id);
        File image = ProfileTest.image();
        ProfileTest.pick(form, image);
        // The field is looked up on CertificateActivity itself, whichever form instance is passed.
        Field f = CertificateActivity.class.getDeclaredField(field);
        f.setAccessible(true);
        Flow.await(() -> {
            try {
                return f.get(form) != null;
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
    }
}
