/*
 * Robolectric tests for the publish screens, each signing in, filling a form through Flow helpers
 * and checking what the stub server's Store recorded or what the screen showed. A typical path is
 * openPublish, which opens PublishActivity and clicks a type tab, then fragment to find the
 * visible form, then pick or pickPhoto to feed images through MatisseActivity, then
 * publishWithoutCertificate or a pay dialog, and finally next and post to wait for the follow-up
 * screen and read the stored row. Some tests seed rows directly with fields and json, which post
 * to the stub API as the signed-in user. Shared state is the StubServer store, always read or
 * changed inside a synchronized block on it, plus Robolectric's latest dialog, popup and toast and
 * the shadow queues of started activities that next and pickAfter drain.
 */
package com.quaviRo.bingo.view.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pelvovio.bingo.R;
import com.quaviRo.bingo.Flow;
import com.quaviRo.bingo.entity.PublishTypeBean;
import com.quaviRo.bingo.ui.MainActivity;
import com.quaviRo.bingo.ui.global.pop.PayDialog3;
import com.quaviRo.bingo.ui.index.FeedTest;
import com.quaviRo.bingo.ui.mine.publish.MyPublishActivity;
import com.quaviRo.bingo.util.PreferencesUtils;
import com.quaviRo.bingo.view.publish.dialog.JoinUsDialog;
import com.quaviRo.bingo.view.publish.dialog.QRCodeDialog;
import com.zhihu.matisse.ui.MatisseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import bingo.server.Feed;
import bingo.server.Store;
import bingo.server.StubServer;

/**
 * The qualifiers give every test the same tall 400dp by 1600dp screen for its layouts.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class PublishMoreTest {

    /**
     * Builds an information post on tab 2, the form that carries the ad, QR code and sign-up
     * options, then checks both the preview popup and the stored row with its nested release_ad
     * object.
     */
    @Test
    public void infoShareWithAnAdForARegionAWeChatCodeAndSignUps() throws Exception {
        PublishActivity publish = openPublish("13220000001", 2);
        View form = fragment(publish, PublishInfoFragment.class).getView();
        ((EditText) form.findViewById(R.id.edit_info_title)).setText("社区超市周末促销");
        ((EditText) form.findViewById(R.id.edit_info_detail)).setText("全场水果蔬菜八折，会员再享九五折");
        pick(publish, form.findViewById(R.id.gridview_upload_publish_image_list));
        pick(publish, form.findViewById(R.id.gridview_qrcode_list));
        // Turning sign-ups on is what later shows as collect_user "2" on the stored row.
        Flow.click(form.findViewById(R.id.linear_is_join));

        Flow.click(form.findViewById(R.id.tv_add_ad));
        // The ad dialog is the newest dialog right after the tap; the cast fails if anything else
        // opened last.
        AddAdDialog ad = (AddAdDialog) ShadowDialog.getLatestDialog();
        pick(publish, ad.findViewById(R.id.gv_upload_publish_ad_image_list));
        ((EditText) ad.findViewById(R.id.edit_ad_line_detail)).setText(StubServer.baseUrl() + "shop/7");
        ((EditText) ad.findViewById(R.id.edit_ad_title)).setText("周末水果特价");
        // The custom promotion object is stored as is_object "2", and the male choice below as sex
        // "男".
        Flow.click(ad.findViewById(R.id.rb_promotion_object_custom));
        Flow.click(ad.findViewById(R.id.rg_sex_male));
        Flow.click(ad.findViewById(R.id.rb_area_province));
        // leaving 全国 is confirmed first
        Flow.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_positive));
        // After the confirmation, the newest dialog is the region picker, and its decor view is
        // the root for the province and city lists.
        View region = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        View provinces = region.findViewById(R.id.recyclerview_province);
        // The province list fills asynchronously, so the test waits for the entry before tapping
        // it.
        Flow.await(() -> Flow.texts(provinces).contains("河北省"));
        FeedTest.tap(provinces, "河北省");
        // Cities load only after a province is tapped, hence a second wait.
        View cities = region.findViewById(R.id.recyclerview_city);
        Flow.await(() -> Flow.texts(cities).contains("石家庄市"));
        FeedTest.tap(cities, "石家庄市");
        Flow.click(region.findViewById(R.id.tv_finish_select));
        // The label is compared exactly, including its prefix and trailing space.
        assertEquals("选定:河北省石家庄市 ", ((TextView) ad.findViewById(R.id.tv_selected_area)).getText().toString());
        Flow.click(ad.findViewById(R.id.tv_finish_add_ad));
        // Finishing closes the dialog and copies the ad title onto the form.
        assertFalse(ad.isShowing());
        assertEquals("周末水果特价", ((TextView) form.findViewById(R.id.tv_ad_title)).getText().toString());
        // the preview shows the ad above the post
        Flow.click(publish, R.id.btn_review);
        // The preview is a PopupWindow, not a dialog, so it is read from the application shadow's
        // latest popup.
        View review = latestPopup().getContentView();
        assertTrue(review.findViewById(R.id.ll_ad_content).isShown());
        assertEquals("周末水果特价", text(review, R.id.tv_ad_title));
        Flow.click(review.findViewById(R.id.ib_pw_review_close));

        // The user here is uncertified, so publishing goes through the certificate popup's skip
        // button.
        publishWithoutCertificate(publish);
        // The follow-up MyPublishActivity carries otype "3" for this information post; the task
        // tests below expect "4".
        assertEquals("3", next(publish, MyPublishActivity.class).getStringExtra(MyPublishActivity.EXTRA_OTYPE));
        JsonObject row = post("社区超市周末促销");
        assertEquals("2", Store.str(row, "collect_user"));
        // The picked QR image was uploaded, so the stored value is a URL on the stub server rather
        // than a local path.
        assertTrue(Store.str(row, "wechat_qrcode").startsWith(StubServer.baseUrl()));
        JsonObject posted = row.getAsJsonObject("release_ad");
        assertEquals("周末水果特价", Store.str(posted, "title"));
        assertEquals(StubServer.baseUrl() + "shop/7", Store.str(posted, "store_link"));
        assertEquals(1, posted.getAsJsonArray("img").size());
        assertEquals("2", Store.str(posted, "is_object"));
        assertEquals("男", Store.str(posted, "sex"));
        // region is an array of provinces, each with a city_list of city objects.
        JsonObject province = posted.getAsJsonArray("region").get(0).getAsJsonObject();
        assertEquals("河北省", Store.str(province, "province"));
        assertEquals("石家庄市", Store.str(province.getAsJsonArray("city_list").get(0).getAsJsonObject(), "city"));
    }

    /**
     * Seeds a post from another user with sign-ups and a QR code, then has a second user view it,
     * open the code and sign up.
     */
    @Test
    public void aViewerSeesThePostersWeChatCodeAndSignsUp() {
        JsonObject post = FeedTest.post("13220000102", "周末亲子活动报名", "1111", 0);
        // The store is shared with the server's threads, so the seeded fields are added under its
        // lock.
        synchronized (StubServer.store()) {
            post.addProperty("collect_user", "2");
            post.addProperty("wechat_qrcode", StubServer.baseUrl() + "files/splash_ad.png");
        }
        // Signs in as a different user than the poster, so the detail screen is seen as a viewer.
        Flow.login("13220000002");
        InfoDetailActivity detail = Flow.start(InfoDetailActivity.class, InfoDetailTest.intent(InfoDetailActivity.class, post));
        View code = detail.findViewById(R.id.btn_show_qr_code), join = detail.findViewById(R.id.btn_to_join_us);
        // Both buttons wait until the loaded post has been applied to the screen.
        Flow.await(() -> code.isShown() && join.isShown());

        Flow.click(code);
        Dialog qr = ShadowDialog.getLatestDialog();
        assertTrue(qr instanceof QRCodeDialog);
        ImageView image = qr.findViewById(R.id.iv_qr_code);
        // the served image (taller than wide), not the square placeholder
        Flow.await(() -> image.getDrawable() != null && image.getDrawable().getIntrinsicHeight() > image.getDrawable().getIntrinsicWidth());
        // Closing the QR dialog must dismiss it before the sign-up button is tried.
        Flow.click(qr.findViewById(R.id.iv_close));
        assertFalse(qr.isShowing());

        Flow.click(join);
        JoinUsDialog dialog = (JoinUsDialog) ShadowDialog.getLatestDialog();
        EditText phone = dialog.findViewById(R.id.et_join_phone);
        // The phone field is prefilled with the signed-in user's number once it arrives, so the
        // wait avoids racing that fill.
        Flow.await(() -> "13220000002".contentEquals(phone.getText()));
        // a phone is needed to be reached
        phone.setText("");
        Flow.click(dialog.findViewById(R.id.btn_to_join));
        assertEquals("请输入联系", ShadowToast.getTextOfLatestToast());
        phone.setText("13220000002");
        ((EditText) dialog.findViewById(R.id.et_join_name)).setText("王妈妈");
        ((EditText) dialog.findViewById(R.id.et_join_leave)).setText("两个孩子参加");
        Flow.click(dialog.findViewById(R.id.btn_to_join));
        // The success toast appears only after the server replies, so it is awaited rather than
        // asserted.
        Flow.await(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(dialog.isShowing());
        // The newest row in joins is this sign-up; ri_id links it to the post and u_id to the
        // viewer's user id.
        JsonObject signUp = last("joins");
        assertEquals(Store.str(post, "id"), Store.str(signUp, "ri_id"));
        assertEquals("王妈妈", Store.str(signUp, "name"));
        assertEquals("两个孩子参加", Store.str(signUp, "leave"));
        assertEquals(Store.str(StubServer.store().userByPhone("13220000002"), "id"), Store.str(signUp, "u_id"));
    }

    /**
     * On the task tab (3) and then the paid-content tab (1), the preview popup shows what would be
     * published and sends nothing.
     */
    @Test
    public void previewShowsATaskAndPaidContentAsTheyWouldBePublished() throws Exception {
        PublishActivity publish = openPublish("13220000003", 3);
        View task = fragment(publish, PublishInfoFragment.class).getView();
        ((EditText) task.findViewById(R.id.edit_info_title)).setText("帮忙照看绿植");
        ((EditText) task.findViewById(R.id.edit_info_detail)).setText("出差一周，每两天浇一次水");
        pick(publish, task.findViewById(R.id.gridview_upload_publish_image_list));
        ((EditText) task.findViewById(R.id.edit_task_reward)).setText("5");
        ((EditText) task.findViewById(R.id.edit_task_count)).setText("2");

        Flow.click(publish, R.id.btn_review);
        View review = latestPopup().getContentView();
        // The popup title names the chosen type, and differs for the paid tab further down.
        assertEquals("信息分享,接单有赏", text(review, R.id.tv_pw_review_title));
        assertEquals("帮忙照看绿植", text(review, R.id.tv_title));
        assertEquals("出差一周，每两天浇一次水", text(review, R.id.tv_content));
        // The reward of 5 is shown as "￥5", with no decimals.
        assertEquals("￥5", text(review, R.id.tv_command_reward));
        // The preview grid holds only the one picked image, with no add slot.
        assertEquals(1, ((android.view.ViewGroup) review.findViewById(R.id.gridview_info_image_list)).getChildCount());
        Flow.click(review.findViewById(R.id.ib_pw_review_close));
        assertFalse(latestPopup().isShowing());
        // a preview sends nothing
        assertNull(post("帮忙照看绿植"));

        // Switching tabs shows a different form instance, so the visible fragment is looked up
        // again.
        tab(publish, 1);
        View paid = fragment(publish, PublishInfoFragment.class).getView();
        ((EditText) paid.findViewById(R.id.edit_info_title)).setText("考研真题合集");
        ((EditText) paid.findViewById(R.id.edit_info_detail)).setText("近十年真题和答案解析");
        pick(publish, paid.findViewById(R.id.gridview_upload_publish_image_list));
        ((EditText) paid.findViewById(R.id.edit_pay_info_count)).setText("20");
        ((EditText) paid.findViewById(R.id.edit_pay_info_single_price)).setText("3");
        ((EditText) paid.findViewById(R.id.edit_pay_info_detail)).setText("网盘里的全部文件");
        // Choosing file sharing makes the link and password fields part of the paid content shown
        // in the preview.
        Flow.click(paid.findViewById(R.id.rb_file_share));
        ((EditText) paid.findViewById(R.id.edit_file_url)).setText(StubServer.baseUrl() + "files/exam");
        ((EditText) paid.findViewById(R.id.edit_download_password)).setText("k3x9");
        Flow.click(publish, R.id.btn_review);
        View charge = latestPopup().getContentView();
        assertEquals("信息分享", text(charge, R.id.tv_pw_review_title));
        assertTrue(charge.findViewById(R.id.linear_paid_content).isShown());
        assertEquals("网盘里的全部文件", text(charge, R.id.tv_paid_info_content));
        assertEquals(StubServer.baseUrl() + "files/exam", text(charge, R.id.tv_upload_url));
        assertEquals("k3x9", text(charge, R.id.tv_download_password));
    }

    /**
     * Seeds an unpaid task over the API, reopens it for editing as the My Publish screen would,
     * lowers the reward and pays from the recharged balance.
     */
    @Test
    public void anUnpaidTaskIsEditedThenPaidFromTheBalance() throws Exception {
        MainActivity main = Flow.login("13220000006");
        synchronized (StubServer.store()) {
            // the certification job (another screen) was done
            StubServer.store().userByPhone("13220000006").addProperty("personal_auth", 2);
        }
        // A recharge of 20 gives the balance the payment is taken from; 20 minus 8 leaves the
        // "12.00" checked at the end.
        Flow.paidRecharge("13220000006", "20");
        // The bounty fields make a task of 2 takers at 5 each; fields adds the user's token.
        JsonObject body = fields(main, "title", "帮忙组装书柜", "content", "周六上午，工具我来准备", "img", StubServer.baseUrl() + "files/splash_ad.png",
                "bounty_status", "1", "bounty_unit", "5", "bounty_num", "2", "ad_status", "1", "is_ad", "1");
        // addsimple answers with the new row's id under data.
        String id = json("v1_0_0/release/addsimple", body).getAsJsonObject("data").get("id").getAsString();
        // what MyPublishFragment's 修改 builds for the unpaid (info_status 1) task
        Intent edit = new Intent(main, PublishActivity.class).putExtra("id", id).putExtra("EXTRA_FROM", 1)
                .putExtra("bounty_status", 1).putExtra("otype", PublishTypeBean.PUBLISH_TYPE_TASK);
        // The edit screen loads the post from the server using the id extra.
        PublishActivity publish = Flow.start(PublishActivity.class, edit);
        View form = fragment(publish, PublishInfoFragment.class).getView();
        EditText reward = form.findViewById(R.id.edit_task_reward);
        // The reward comes back formatted as "5.00", which shows the saved post has been loaded.
        Flow.await(() -> "5.00".contentEquals(reward.getText()));
        assertEquals(1, images(form.findViewById(R.id.gridview_upload_publish_image_list)));

        reward.setText("4");
        Flow.click(publish, R.id.btn_publish);
        // With the reward cut to 4 and 2 takers, the pay dialog must show 4 × 2 = "8.00".
        Flow.await(() -> ShadowDialog.getLatestDialog() instanceof PayDialog3 && "8.00".contentEquals(
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_price)).getText()));
        Flow.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_pay));
        // Paying for a task leads to MyPublishActivity with otype "4".
        assertEquals("4", next(publish, MyPublishActivity.class).getStringExtra(MyPublishActivity.EXTRA_OTYPE));
        // Editing updates the same row, so it is looked up by the original id and keeps its image
        // URL.
        JsonObject row = Feed.post(id);
        assertEquals("帮忙组装书柜", Store.str(row, "title"));
        assertEquals(StubServer.baseUrl() + "files/splash_ad.png", Store.str(row, "img"));
        assertEquals("8.00", Store.str(row, "bounty_Balance"));
        assertEquals(Feed.ONLINE, Store.str(row, "info_status"));
        assertEquals("12.00", Store.str(StubServer.store().userByPhone("13220000006"), "money"));
    }

    /**
     * Seeds an information post with an ad and a three-level region, cancels it, then republishes
     * it and checks that a new row is made while the old one stays cancelled.
     */
    @Test
    public void aCancelledPostWithAnAdIsRepublishedWithItsImagesAndRegion() throws Exception {
        MainActivity main = Flow.login("13220000007");
        String image = StubServer.baseUrl() + "files/splash_ad.png";
        JsonObject body = fields(main, "title", "二手自行车出售", "content", "九成新，骑了半年，价格面议", "img", image,
                "is_ad", "2", "ad_title", "车行开业", "store_link", StubServer.baseUrl() + "shop/9", "ad_img", image,
                "is_object", "2", "sex", "女", "collect_user", "2");
        // The region JSON nests province, city_list and district_list, which the ad dialog later
        // shows as one label.
        body.add("region", JsonParser.parseString("[{\"province\":\"浙江省\",\"city_list\":[{\"city\":\"杭州市\","
                + "\"district_list\":[{\"district\":\"西湖区\"}]}]}]"));
        // addad stores the post together with its ad fields and answers with the new id.
        String id = json("v1_0_0/release/addad", body).getAsJsonObject("data").get("id").getAsString();
        synchronized (StubServer.store()) {
            Feed.post(id).addProperty("info_status", "7"); // cancelled, as MyPublishTest's job does
        }
        // what MyPublishFragment's 再发布 builds for an info post
        Intent again = new Intent(main, PublishActivity.class).putExtra("id", id).putExtra("EXTRA_FROM", 7)
                .putExtra("bounty_status", 1).putExtra("extra_republish", true)
                .putExtra("otype", PublishTypeBean.PUBLISH_TYPE_INFORMATION);
        // The republish screen loads the cancelled post and its ad from the server.
        PublishActivity publish = Flow.start(PublishActivity.class, again);
        View form = fragment(publish, PublishInfoFragment.class).getView();
        // Waits until both the ad title and the post title are loaded before editing.
        Flow.await(() -> "车行开业".equals(text(form, R.id.tv_ad_title)) && "二手自行车出售".equals(text(form, R.id.edit_info_title)));
        // the ad comes back as it was set, and is renamed
        Flow.click(form.findViewById(R.id.tv_edit_ad));
        // The edit-ad dialog is read through its decor view as the root for the lookups below.
        View ad = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The restored label includes the district, showing the region came back at all three
        // levels.
        assertEquals("选定：浙江省杭州市西湖区 ", text(ad, R.id.tv_selected_area));
        assertEquals(StubServer.baseUrl() + "shop/9", text(ad, R.id.edit_ad_line_detail));
        assertTrue(((RadioButton) ad.findViewById(R.id.rg_sex_female)).isChecked());
        ((EditText) ad.findViewById(R.id.edit_ad_title)).setText("车行开业大酬宾");
        Flow.click(ad.findViewById(R.id.tv_finish_add_ad));
        assertEquals("车行开业大酬宾", text(form, R.id.tv_ad_title));

        // The republished post still goes through the certificate popup's skip button.
        publishWithoutCertificate(publish);
        assertEquals("3", next(publish, MyPublishActivity.class).getStringExtra(MyPublishActivity.EXTRA_OTYPE));
        JsonObject row = post("二手自行车出售");
        // Republishing creates a new row instead of reusing the cancelled one.
        assertFalse(id.equals(Store.str(row, "id")));
        assertEquals(Feed.ONLINE, Store.str(row, "info_status"));
        // the images were fetched and sent again
        assertTrue(Store.str(row, "img").startsWith(StubServer.baseUrl()) && !image.equals(Store.str(row, "img")));
        JsonObject posted = row.getAsJsonObject("release_ad");
        assertEquals("车行开业大酬宾", Store.str(posted, "title"));
        assertEquals(1, posted.getAsJsonArray("img").size());
        JsonObject city = posted.getAsJsonArray("region").get(0).getAsJsonObject().getAsJsonArray("city_list").get(0).getAsJsonObject();
        assertEquals("西湖区", Store.str(city.getAsJsonArray("district_list").get(0).getAsJsonObject(), "district"));
        assertEquals("2", Store.str(row, "collect_user"));
        // The original post keeps info_status "7" after the new one goes online.
        assertEquals("7", Store.str(Feed.post(id), "info_status"));
    }

    /**
     * An uncertified user publishing a task must submit the certificate popup, since the skip
     * button is not shown, and then pays 5 × 2 = 10.00.
     */
    @Test
    public void anUncertifiedUserCertifiesInThePopupThenPaysTheTask() throws Exception {
        PublishActivity publish = openPublish("13220000008", 3);
        Flow.paidRecharge("13220000008", "20");
        View task = fragment(publish, PublishInfoFragment.class).getView();
        ((EditText) task.findViewById(R.id.edit_info_title)).setText("帮忙接送孩子放学");
        ((EditText) task.findViewById(R.id.edit_info_detail)).setText("下周一到周五，下午四点半学校门口");
        pick(publish, task.findViewById(R.id.gridview_upload_publish_image_list));
        ((EditText) task.findViewById(R.id.edit_task_reward)).setText("5");
        ((EditText) task.findViewById(R.id.edit_task_count)).setText("2");

        // Publishing an uncertified task opens the certificate popup; the wait ends once its
        // commit button exists.
        Flow.click(publish, R.id.btn_publish);
        Flow.await(() -> latestPopup() != null && latestPopup().isShowing()
                && latestPopup().getContentView().findViewById(R.id.btn_commit) != null);
        View popup = latestPopup().getContentView();
        // a task is not published uncertified
        assertFalse(popup.findViewById(R.id.btn_publish_no).isShown());
        Flow.click(popup.findViewById(R.id.btn_commit));
        // Submitting without ID card photos is rejected with this toast, and the popup stays for
        // the photos.
        assertEquals("身份证图片不能为空", ShadowToast.getTextOfLatestToast());
        pickPhoto(publish, popup.findViewById(R.id.iv_upload_id_card_positive));
        pickPhoto(publish, popup.findViewById(R.id.iv_upload_id_card_negative));
        ((EditText) popup.findViewById(R.id.edit_real_name)).setText("赵小六");
        ((EditText) popup.findViewById(R.id.edit_runner_id_card)).setText("11010119900307123X");
        // A valid submission moves on to the pay dialog.
        Flow.click(popup.findViewById(R.id.btn_commit));

        // The price is reward 5 times count 2, shown as "10.00".
        Flow.await(() -> ShadowDialog.getLatestDialog() instanceof PayDialog3 && "10.00".contentEquals(
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_price)).getText()));
        Flow.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_pay));
        assertEquals("4", next(publish, MyPublishActivity.class).getStringExtra(MyPublishActivity.EXTRA_OTYPE));
        JsonObject me = StubServer.store().userByPhone("13220000008");
        // The certificate submission leaves personal_auth at "1" with the entered real name
        // stored.
        assertEquals("1", Store.str(me, "personal_auth"));
        assertEquals("赵小六", Store.str(me, "realname"));
        assertEquals(Feed.ONLINE, Store.str(post("帮忙接送孩子放学"), "info_status"));
    }

    /**
     * A demand post, on the default tab 0, is previewed as a full detail activity instead of a
     * popup, and nothing is stored.
     */
    @Test
    public void aDemandPostIsPreviewedAsItsDetailPage() throws Exception {
        PublishActivity publish = openPublish("13220000009", 0);
        View v = fragment(publish, PublishDemandSupplyFragment.class).getView();
        ((EditText) v.findViewById(R.id.edit_info_title)).setText("求购一次性手套");
        // The type selector opens a popup, and its confirm button accepts the preselected type.
        Flow.click(v.findViewById(R.id.tv_info_type));
        Flow.click(latestPopup().getContentView().findViewById(R.id.tv_sure));
        ((EditText) v.findViewById(R.id.edit_info_detail)).setText("需要五千副一次性丁腈手套");
        ((EditText) v.findViewById(R.id.edit_info_spec)).setText("中号，要有质检报告和合格证");
        ((EditText) v.findViewById(R.id.edit_contact)).setText("孙经理");
        ((EditText) v.findViewById(R.id.edit_contact_phone)).setText("13220000009");
        ((RadioButton) v.findViewById(R.id.rb_demand)).setChecked(true);
        pick(publish, v.findViewById(R.id.gridview_upload_publish_image_list));

        Flow.click(publish, R.id.btn_review);
        // For demand and supply posts the preview button starts DemandSupplyDetailActivity.
        DemandSupplyDetailActivity preview = Flow.next(publish, DemandSupplyDetailActivity.class);
        String texts = Flow.texts(preview.getWindow().getDecorView());
        assertTrue(texts, texts.contains("求购一次性手套") && texts.contains("需要五千副一次性丁腈手套") && texts.contains("孙经理"));
        // nothing is sent
        synchronized (StubServer.store()) {
            // Demand and supply rows live in the ncov table, so that is where the absence of the
            // title is checked.
            for (JsonObject row : StubServer.store().table("ncov")) assertFalse("求购一次性手套".equals(Store.str(row, "title")));
        }
    }

    /**
     * The ad dialog checks in a fixed order, link present, link valid, image present, title
     * present, and shows one toast per failed check.
     */
    @Test
    public void anAdNeedsALinkAnImageAndATitle() throws Exception {
        PublishActivity publish = openPublish("13220000004", 2);
        View form = fragment(publish, PublishInfoFragment.class).getView();
        Flow.click(form.findViewById(R.id.tv_add_ad));
        AddAdDialog ad = (AddAdDialog) ShadowDialog.getLatestDialog();
        View finish = ad.findViewById(R.id.tv_finish_add_ad);
        Flow.click(finish);
        assertEquals("请输入网店链接", ShadowToast.getTextOfLatestToast());
        ((EditText) ad.findViewById(R.id.edit_ad_line_detail)).setText("我的网店");
        // The hint next to the link field is shown once plain text has been typed there.
        assertTrue(ad.findViewById(R.id.tv_is_ad_line).isShown());
        Flow.click(finish);
        assertEquals("请输入正确的广告链接", ShadowToast.getTextOfLatestToast());
        ((EditText) ad.findViewById(R.id.edit_ad_line_detail)).setText(StubServer.baseUrl() + "shop/8");
        Flow.click(finish);
        assertEquals("广告图片不能为空", ShadowToast.getTextOfLatestToast());
        pick(publish, ad.findViewById(R.id.gv_upload_publish_ad_image_list));
        Flow.click(finish);
        assertEquals("请输入广告标题", ShadowToast.getTextOfLatestToast());
        // After each failed check the dialog stays open and the form shows no ad title.
        assertTrue(ad.isShowing());
        assertFalse(form.findViewById(R.id.tv_ad_title).isShown());
    }

    /**
     * Each help icon opens an InstructionsDialog whose text equals one string resource; the
     * paid-info icon exists only on tab 1.
     */
    @Test
    public void helpIconsExplainTheirOptions() {
        PublishActivity publish = openPublish("13220000005", 2);
        View info = fragment(publish, PublishInfoFragment.class).getView();
        assertEquals(publish.getString(R.string.contact_me), instructions(info, R.id.iv_contact_me));
        assertEquals(publish.getString(R.string.ad_set_msg), instructions(info, R.id.iv_ad_info));
        assertEquals(publish.getString(R.string.invite_others), instructions(info, R.id.iv_invite_others));
        tab(publish, 1);
        assertEquals(publish.getString(R.string.pay_info_warm),
                instructions(fragment(publish, PublishInfoFragment.class).getView(), R.id.iv_pay_info));
    }

    // ---- helpers ----

    /** Taps the help icon, reads the dialog it opens and closes it. */
    private static String instructions(View form, int icon) {
        // The newest dialog after the tap must be the help dialog, or the type assertion fails.
        Flow.click(form.findViewById(icon));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof InstructionsDialog);
        String text = ((TextView) dialog.findViewById(R.id.tv_instructions_content)).getText().toString();
        Flow.click(dialog.findViewById(R.id.iv_close));
        assertFalse(dialog.isShowing());
        return text;
    }

    /** 发布, then the certificate popup's 暂不认证 (the user is not certified). */
    private static void publishWithoutCertificate(PublishActivity publish) {
        // The popup may appear only after a server round trip, so the wait holds until its skip
        // button exists.
        Flow.click(publish, R.id.btn_publish);
        Flow.await(() -> latestPopup() != null && latestPopup().isShowing()
                && latestPopup().getContentView().findViewById(R.id.btn_publish_no) != null);
        Flow.click(latestPopup().getContentView().findViewById(R.id.btn_publish_no));
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static PopupWindow latestPopup() {
        // Returns null when no popup has been shown yet, which the waiting callers check.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** The next screen of this class the app started (waiting for the server's answer). */
    private static Intent next(Activity from, Class<?> cls) {
        // A one-element array lets the waiting lambda hand the found intent back out.
        Intent[] found = new Intent[1];
        Flow.await(() -> {
            // Drains the started-activity queue, dropping intents for other screens, and stops
            // once a match is found so later starts stay queued.
            for (Intent i; found[0] == null && (i = shadowOf(from).getNextStartedActivity()) != null; ) {
                if (i.getComponent() != null && cls.getName().equals(i.getComponent().getClassName())) found[0] = i;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Main → ＋ → 发布信息 → PublishActivity, then the type tab at position. */
    private static PublishActivity openPublish(String phone, int position) {
        MainActivity main = Flow.login(phone);
        // The ＋ icon opens a popup whose info entry starts PublishActivity.
        Flow.click(main, R.id.iv_publish);
        Flow.click(latestPopup().getContentView().findViewById(R.id.tv_publish_info));
        PublishActivity publish = Flow.next(main, PublishActivity.class);
        // Tab 0 is already shown when the screen opens, so it is not clicked.
        if (position != 0) tab(publish, position);
        return publish;
    }

    private static void tab(PublishActivity publish, int position) {
        RecyclerView types = publish.findViewById(R.id.recyclerview_publish_type);
        // Measuring and laying out the tab list at 1080 by 200 px makes the RecyclerView create
        // its view holders; without it, findViewHolderForAdapterPosition returns null.
        types.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        types.layout(0, 0, 1080, 200);
        // The position must be one of the laid-out tabs, or the holder is null and the click
        // throws.
        Flow.click(types.findViewHolderForAdapterPosition(position).itemView);
    }

    private static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> cls) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // Only a visible fragment counts, because forms of the same class for other tabs can
            // still be in the fragment manager.
            if (cls.isInstance(f) && f.isVisible()) return cls.cast(f);
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    /** Taps the grid's add slot (the empty one) and picks one image in the Matisse stand-in. */
    private static void pick(Activity host, GridView grid) throws Exception {
        int before = images(grid);
        int slot = 0;
        while (!"".equals(grid.getAdapter().getItem(slot))) slot++;
        // Copied to an effectively final local so the lambda can use it.
        int add = slot;
        pickAfter(host, () -> grid.performItemClick(null, add, 0));
        // The pick counts only once the grid shows one more image than before.
        Flow.await(() -> images(grid) == before + 1);
    }

    /** Picks one image in the Matisse stand-in that the tap asks for. */
    private static void pickAfter(Activity host, Runnable tap) throws Exception {
        // A 16 by 16 PNG written to a temp file gives the picker a real image file.
        File png = File.createTempFile("pick", ".png");
        ImageIO.write(new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB), "png", png);
        // The file's path is put under the picker's property key before the tap, so the picker
        // built below can return it.
        System.setProperty(MatisseActivity.PICKED_PROPERTY, png.getAbsolutePath());
        tap.run();
        // Running the main looper lets the tap start its activity-for-result request.
        Flow.idle();
        ShadowActivity.IntentForResult pick = shadowOf(host).getNextStartedActivityForResult();
        // Skips for-result starts of other screens until the MatisseActivity request is found.
        while (pick != null && !MatisseActivity.class.getName().equals(pick.intent.getComponent().getClassName())) {
            pick = shadowOf(host).getNextStartedActivityForResult();
        }
        assertNotNull(pick);
        // Builds the picker from the captured intent and hands its result code and intent back to
        // the host as if it had returned.
        MatisseActivity picker = Robolectric.buildActivity(MatisseActivity.class, pick.intent).setup().get();
        shadowOf(host).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // Empties the started-activity queue so later next calls do not see the picker's start.
        while (shadowOf(host).getNextStartedActivity() != null) {
            // the picker was started, and is done
        }
    }

    /** Picks an ID card photo for the certificate popup; it shows once taken. */
    private static void pickPhoto(Activity host, ImageView photo) throws Exception {
        android.graphics.drawable.Drawable before = photo.getDrawable();
        pickAfter(host, () -> Flow.click(photo));
        // Waits for the ImageView to get a different drawable object, showing the picked photo was
        // set.
        Flow.await(() -> photo.getDrawable() != before);
    }

    /** The picked images a grid shows (its add slot is an empty entry). */
    private static int images(GridView grid) {
        int n = 0;
        // Counts adapter items other than the empty add slot.
        for (int i = 0; i < grid.getAdapter().getCount(); i++) if (!"".equals(grid.getAdapter().getItem(i))) n++;
        return n;
    }

    /** The form a publish screen sends (HttpHelper.uploadJson), as the signed-in user. */
    private static JsonObject fields(Activity a, String... kv) {
        JsonObject o = new JsonObject();
        // The token comes from the preferences of whoever is signed in, so the row belongs to that
        // user.
        o.addProperty("token", PreferencesUtils.getToken(a));
        // Arguments are key and value pairs; an odd count throws ArrayIndexOutOfBoundsException on
        // the last key.
        for (int i = 0; i < kv.length; i += 2) o.addProperty(kv[i], kv[i + 1]);
        return o;
    }

    private static JsonObject json(String path, JsonObject body) throws Exception {
        // The endpoint is the stub base URL plus "api/" plus the given path.
        HttpURLConnection c = (HttpURLConnection) new URL(StubServer.baseUrl() + "api/" + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        c.getOutputStream().write(body.toString().getBytes(StandardCharsets.UTF_8));
        // getInputStream throws on an HTTP error status, failing the test before the JSON is
        // parsed.
        try (InputStream in = c.getInputStream()) {
            JsonObject answer = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            // Any answer code other than "0" fails, with the whole answer as the message.
            assertEquals(answer.toString(), "0", Store.str(answer, "code"));
            return answer;
        }
    }

    private static JsonObject post(String title) {
        synchronized (StubServer.store()) {
            // Copies the table under the lock and walks it from the end, so the newest row with
            // the title is returned, or null when none matches.
            List<JsonObject> rows = new ArrayList<>(StubServer.store().table("posts"));
            for (int i = rows.size() - 1; i >= 0; i--) {
                if (title.equals(Store.str(rows.get(i), "title"))) return rows.get(i);
            }
        }
        return null;
    }

    private static JsonObject last(String table) {
        synchronized (StubServer.store()) {
            List<JsonObject> rows = StubServer.store().table(table);
            // Returns the newest row of the table; an empty table throws
            // IndexOutOfBoundsException.
            return rows.get(rows.size() - 1);
        }
    }
}
