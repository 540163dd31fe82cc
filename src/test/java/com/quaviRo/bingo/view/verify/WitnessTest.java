/*
 * Tests the witness flow for help posts against the stub server. helpPost stores a post through
 * Feed.addPost that waits for one witness. The first test has another user confirm it through the
 * detail screen and HelpOthersConfirmActivity, which needs two picker choices, a name and a fresh
 * SMS code. It then checks that the post goes online and that the witness list shows that user.
 * The second test checks the form's refusals and the endpoint's refusal of a statement by the
 * post's own publisher. The screen configuration makes every test run at 400dp by 1600dp.
 */
package com.quaviRo.bingo.view.verify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.pelvovio.bingo.R;
import com.quaviRo.bingo.Flow;
import com.quaviRo.bingo.ui.index.FeedTest;
import com.quaviRo.bingo.ui.mine.mission.MissionTest;
import com.quaviRo.bingo.view.publish.InfoDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import bingo.server.Feed;
import bingo.server.Store;
import bingo.server.StubServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class WitnessTest {

    /** Detail of a help post awaiting witnesses → 帮他证实 → relation, statement, SMS code → it goes on line; 证明人 lists me. */
    @Test
    public void confirmHelpForAnotherUserAndSeeWitnessInfo() {
        // The post belongs to a different phone from the one logged in below, so the logged-in
        // user may witness it.
        JsonObject post = helpPost("13100000121", "寻找走失老人-i10wit");
        Flow.login("13100000021");
        InfoDetailActivity detail = Flow.start(InfoDetailActivity.class, MissionTest.intent(post));
        TextView witnesses = detail.findViewById(R.id.tv_witness_count);
        // The count starts at 0, and the confirm button shows only while the post still waits for
        // witnesses.
        Flow.await(() -> "0".equals(witnesses.getText().toString()) && detail.findViewById(R.id.tv_help_to_confirm).isShown());
        Flow.click(detail, R.id.tv_help_to_confirm);
        HelpOthersConfirmActivity confirm = Flow.next(detail, HelpOthersConfirmActivity.class);
        // Relation and statement both take their picker's first choice.
        pick(confirm, R.id.relative_relation_picker, R.id.tv_relation);
        pick(confirm, R.id.relative_confirm_context_picker, R.id.tv_confirm_context);
        ((EditText) confirm.findViewById(R.id.edit_name)).setText("李四");
        // The code left from login is kept so that the wait below can tell when a new one has been
        // issued.
        String loginCode = StubServer.smsCode("13100000021");
        Flow.click(confirm, R.id.tv_get_verification_code);
        Flow.await(() -> !loginCode.equals(StubServer.smsCode("13100000021")));
        ((EditText) confirm.findViewById(R.id.edit_verification_code)).setText(StubServer.smsCode("13100000021"));
        Flow.click(confirm, R.id.btn_help_confirm);
        Flow.await(confirm::isFinishing);
        // One witness was all the post waited for, so it goes online.
        assertEquals(Feed.ONLINE, Store.str(post, "info_status"));

        // The witness list is opened with the same intent the mission tests build for the post.
        WitnessInfoActivity info = Flow.start(WitnessInfoActivity.class, MissionTest.intent(post));
        View screen = info.getWindow().getDecorView();
        Flow.await(() -> Flow.texts(screen).contains("用户0021"));
        // The relation and statement shown are the first choices the two pickers gave.
        assertTrue(Flow.texts(screen), Flow.texts(screen).contains("亲属") && Flow.texts(screen).contains("情况属实，我可以证明"));
    }

    /** An empty statement is not sent; a wrong code and the publisher's own statement are refused. */
    @Test
    public void aStatementNeedsItsFieldsACorrectCodeAndAnotherUser() {
        JsonObject post = helpPost("13100000122", "求购轮椅-i10wit");
        Flow.login("13100000022");
        // The confirm screen is started straight from the post's orders_code and id.
        Intent intent = new Intent().putExtra("orders_code", Store.str(post, "orders_code")).putExtra("ri_id", Store.str(post, "id"));
        HelpOthersConfirmActivity confirm = Flow.start(HelpOthersConfirmActivity.class, intent);
        // With nothing picked, the commit is stopped by a toast before any request.
        Flow.click(confirm, R.id.btn_help_confirm);
        assertEquals("证实内容不能为空", ShadowToast.getTextOfLatestToast());

        pick(confirm, R.id.relative_confirm_context_picker, R.id.tv_confirm_context);
        ((EditText) confirm.findViewById(R.id.edit_name)).setText("王五");
        ((EditText) confirm.findViewById(R.id.edit_verification_code)).setText("000000");
        Flow.click(confirm, R.id.btn_help_confirm);
        Flow.await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A refused statement leaves the post waiting, still status "4".
        assertEquals("4", Store.str(post, "info_status"));

        // The publisher's own token is sent straight to the endpoint, since the app would not
        // offer them the form.
        String own = "token=" + FeedTest.token("13100000122") + "&ri_id=" + Store.str(post, "id");
        assertEquals("不能为自己发布的信息证实", Flow.call("POST", "v1_0_0/publicpage/bewitness",
                own + "&wit_content=x&realname=y&code=1").get("msg").getAsString());
    }

    /** Opens a picker and takes its first choice, again until the form's choices arrived and it shows. */
    private static void pick(HelpOthersConfirmActivity confirm, int picker, int shown) {
        // Each try opens the picker and confirms the latest dialog, repeating until the shown
        // field is filled, because the choices come from the server.
        Flow.await(() -> {
            Flow.click(confirm, picker);
            Flow.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
            return ((TextView) confirm.findViewById(shown)).length() > 0;
        });
    }

    /** A help post that waits for one witness: Feed.addPost stands for the publisher's publish job. */
    private static JsonObject helpPost(String phone, String title) {
        // The user is created through FeedTest, and the post is stored for them under the store's
        // lock.
        JsonObject user = FeedTest.user(phone);
        synchronized (StubServer.store()) {
            JsonObject f = new JsonObject();
            f.addProperty("title", title);
            f.addProperty("content", "内容：" + title);
            f.addProperty("c_id", "1111");
            f.addProperty("info_type", "4");
            // info_type "4" marks a help post, info_status "4" means waiting, and witness "1" asks
            // for one witness.
            f.addProperty("info_status", "4");
            f.addProperty("witness", "1");
            JsonObject c = new JsonObject();
            c.addProperty("address", "杭州市西湖区");
            c.addProperty("buy_list", title);
            c.addProperty("spec", "一位");
            c.addProperty("contacts", "张三");
            c.addProperty("phone", phone);
            // The contact details go as a nested content_list object, not as plain fields.
            f.add("content_list", c);
            return Feed.addPost(user, f);
        }
    }
}
