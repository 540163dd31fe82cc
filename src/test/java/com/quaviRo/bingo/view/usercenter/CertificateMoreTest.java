/*
 * Tests the old and new certification forms end to end. Each test logs in through ProfileTest,
 * starts a form, picks images, fills its fields and commits. It then checks the auth flags on the
 * user's row in the store, marks the review passed with Profile.reviewCertification, and opens the
 * detail screens. pickInto waits on a private photo field, read by reflection, to learn that the
 * picked file reached the form. The order matters: submit, then review, then open the details.
 */
package com.quaviRo.bingo.view.usercenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.pelvovio.bingo.R;
import com.quaviRo.bingo.Flow;
import com.quaviRo.bingo.view.CompanyCertificateActivity;
import com.quaviRo.bingo.view.CompanyCertificateDetailAvtivity;
import com.quaviRo.bingo.view.PersonalCerficateActivity;
import com.quaviRo.bingo.view.PersonalCertificateDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import bingo.server.Profile;
import bingo.server.Store;
import bingo.server.StubServer;

/**
 * The old certification screens (view.*, the v1_0_0 endpoints: one ID photo, records by type),
 * started as the old user centre starts them.
 */
@RunWith(RobolectricTestRunner.class)
public class CertificateMoreTest {

    /**
     * The company form asks an uncertified user to certify as a person first; the person's and then
     * the company's certificates, once passed, show on their detail screens.
     */
    @Test
    public void oldFormsCertifyAPersonThenACompanyAndTheirDetailsShowThem() throws Exception {
        ProfileTest.login("13240000011");
        JsonObject me = StubServer.store().userByPhone("13240000011");
        CompanyCertificateActivity company = Flow.start(CompanyCertificateActivity.class, new Intent());
        // For a user with no personal certificate the company form raises a dialog; the test waits
        // until it is showing before reading it.
        Flow.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog ask = ShadowDialog.getLatestDialog();
        // Accepting leads to the personal form.
        Flow.click(ask.findViewById(R.id.tv_positive));
        PersonalCerficateActivity person = Flow.next(company, PersonalCerficateActivity.class);
        Flow.click(person, R.id.iv_upload_id_card);
        // The field name must match a private field of the activity; otherwise getDeclaredField
        // throws NoSuchFieldException.
        pickInto(person, "mSelectedPhoto");
        ((EditText) person.findViewById(R.id.edit_real_name)).setText("王五");
        ((EditText) person.findViewById(R.id.edit_id_card_number)).setText("11010119900307123X");
        Flow.click(person, R.id.btn_commit);
        Flow.await(person::isFinishing);
        // The personal form finishes with RESULT_OK for the screen that started it.
        assertEquals(Activity.RESULT_OK, shadowOf(person).getResultCode());
        // Review type "1" is passed after the personal submit, and "2" after the company submit.
        Profile.reviewCertification(Store.str(me, "id"), "1", true, null);
        synchronized (StubServer.store()) {
            // Overwrites the personal review time on the user's row under the store lock, so it
            // differs from the company time set later and the last check can tell the two apart.
            me.addProperty("personal_check_time", "2026-01-02 10:00:00"); // passed long before the company
        }

        PersonalCertificateDetailActivity personDetail = Flow.start(PersonalCertificateDetailActivity.class, new Intent());
        Flow.await(() -> Flow.texts(personDetail.findViewById(R.id.tv_real_name)).contains("王五"));
        // The old detail screen shows only the first three and last two characters of the
        // 18-character number, with stars in between.
        assertEquals("110*************3X", Flow.texts(personDetail.findViewById(R.id.tv_id_nuber)).trim());
        assertEquals("2026-01-02 10:00:00", Flow.texts(personDetail.findViewById(R.id.tv_certificate_time)).trim());

        // No dialog is awaited this time, since the personal certificate has passed; the fields
        // are filled at once.
        CompanyCertificateActivity again = Flow.start(CompanyCertificateActivity.class, new Intent());
        ((EditText) again.findViewById(R.id.edit_company_name)).setText("老街商行");
        ((EditText) again.findViewById(R.id.edit_legal_person_name)).setText("王五");
        ((EditText) again.findViewById(R.id.edit_legal_person_id_number)).setText("11010119900307123X");
        ((EditText) again.findViewById(R.id.edit_busssiness_license_number)).setText("91110000MA02");
        Flow.click(again, R.id.iv_upload_bussiness_license);
        pickInto(again, "mSelectedPhoto");
        Flow.click(again, R.id.btn_commit);
        Flow.await(again::isFinishing);
        // bus_auth is "1" right after the submit, before any review.
        assertEquals("1", Store.str(me, "bus_auth"));
        Profile.reviewCertification(Store.str(me, "id"), "2", true, null);

        CompanyCertificateDetailAvtivity companyDetail = Flow.start(CompanyCertificateDetailAvtivity.class, new Intent());
        Flow.await(() -> Flow.texts(companyDetail.findViewById(R.id.tv_company_name)).contains("老街商行"));
        assertEquals("91110000MA02", Flow.texts(companyDetail.findViewById(R.id.tv_business_license_number)).trim());
        // The time shown must equal bus_check_time, which the company review wrote to the user's
        // row.
        assertEquals(Store.str(me, "bus_check_time"), Flow.texts(companyDetail.findViewById(R.id.tv_certificate_time)).trim());
        // the person's record keeps its own review time
        PersonalCertificateDetailActivity stillPerson = Flow.start(PersonalCertificateDetailActivity.class, new Intent());
        Flow.await(() -> Flow.texts(stillPerson.findViewById(R.id.tv_real_name)).contains("王五"));
        // The company review left the personal review time unchanged.
        assertEquals("2026-01-02 10:00:00", Flow.texts(stillPerson.findViewById(R.id.tv_certificate_time)).trim());
    }

    /**
     * The newer company form, for a user not yet certified as a person, sends the person's part in
     * the same request; once both pass, the newer detail screens show each.
     */
    @Test
    public void newCompanyFormCertifiesThePersonTooAndTheNewDetailsShowBoth() throws Exception {
        ProfileTest.login("13240000012");
        JsonObject me = StubServer.store().userByPhone("13240000012");
        // A personal auth of 0 makes the form show its personal section, which the next line
        // checks.
        Intent intent = new Intent().putExtra(CompanyCertificateNewActivity.EXTRA_PERSONAL_AUTH, 0)
                .putExtra(CompanyCertificateNewActivity.EXTRA_PHONE, "13240000012");
        CompanyCertificateNewActivity form = Flow.start(CompanyCertificateNewActivity.class, intent);
        assertTrue(form.findViewById(R.id.linear_personal_auth).isShown());
        Flow.click(form, R.id.iv_upload_id_card_positive);
        // Each picture goes into its own field, so every pick is awaited separately.
        pickInto(form, "mSelectedPhotoPositive");
        Flow.click(form, R.id.iv_upload_id_card_negative);
        pickInto(form, "mSelectedPhotoNegative");
        Flow.click(form, R.id.iv_upload_bussiness_license);
        pickInto(form, "mSelectedPhoto");
        ((EditText) form.findViewById(R.id.edit_real_name)).setText("赵六");
        ((EditText) form.findViewById(R.id.edit_runner_id_card)).setText("11010119900307123X");
        ((EditText) form.findViewById(R.id.edit_company_name)).setText("新街商行");
        ((EditText) form.findViewById(R.id.edit_legal_person_name)).setText("赵六");
        ((EditText) form.findViewById(R.id.edit_legal_person_id_number)).setText("11010119900307123X");
        ((EditText) form.findViewById(R.id.edit_busssiness_license_number)).setText("91110000MA03");
        Flow.click(form, R.id.btn_commit);
        Flow.await(form::isFinishing);
        // One commit sets both flags on the user's row.
        assertEquals("1", Store.str(me, "personal_auth"));
        assertEquals("1", Store.str(me, "bus_auth"));
        Profile.reviewCertification(Store.str(me, "id"), "1", true, null);
        Profile.reviewCertification(Store.str(me, "id"), "2", true, null);

        PersonalCertificateDetailNewActivity person = Flow.start(PersonalCertificateDetailNewActivity.class, new Intent());
        Flow.await(() -> Flow.texts(person.findViewById(R.id.tv_real_name)).contains("赵六"));
        // Unlike the old detail screen, the new one shows the number unmasked.
        assertEquals("11010119900307123X", Flow.texts(person.findViewById(R.id.tv_id_nuber)).trim());
        CompanyCertificateDetailNewAvtivity company = Flow.start(CompanyCertificateDetailNewAvtivity.class, new Intent());
        Flow.await(() -> Flow.texts(company.findViewById(R.id.tv_company_name)).contains("新街商行"));
        assertEquals("91110000MA03", Flow.texts(company.findViewById(R.id.tv_business_license_number)).trim());
    }

    /**
     * The old forms: an uncertified user who declines personal certification leaves the company
     * form; the personal form stops without a photo, and the server refuses a malformed ID number.
     */
    @Test
    public void oldFormsStopAtADeclineAMissingPhotoOrABadIdNumber() throws Exception {
        ProfileTest.login("13240000013");
        CompanyCertificateActivity company = Flow.start(CompanyCertificateActivity.class, new Intent());
        Flow.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // Declining the dialog makes the company form finish.
        Flow.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_negtive));
        assertTrue(company.isFinishing());

        PersonalCerficateActivity person = Flow.start(PersonalCerficateActivity.class, new Intent());
        Flow.click(person, R.id.btn_commit);
        // The toast is read without waiting because the missing-photo check happens on the form
        // before any request.
        assertEquals("身份证图片不能为空", ShadowToast.getTextOfLatestToast());
        Flow.click(person, R.id.iv_upload_id_card);
        pickInto(person, "mSelectedPhoto");
        ((EditText) person.findViewById(R.id.edit_real_name)).setText("孙七");
        ((EditText) person.findViewById(R.id.edit_id_card_number)).setText("12345");
        Flow.click(person, R.id.btn_commit);
        // Waits for the server's refusal; the next line checks that personal_auth is still "0".
        Flow.await(() -> "身份证号格式不正确".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("0", Store.str(StubServer.store().userByPhone("13240000013"), "personal_auth"));
    }

    /** Picks a file in the picker the screen opened and waits until the form holds it. */
    private static void pickInto(Activity form, String field) throws Exception {
        ProfileTest.pick(form, ProfileTest.image());
        // The field is looked up on the runtime class with getDeclaredField, so it must be
        // declared on that class and not on a superclass.
        Field f = form.getClass().getDeclaredField(field);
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
