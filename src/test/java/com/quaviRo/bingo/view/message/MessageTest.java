/*
 * These tests check the message centre's two lists, notices and system messages, against
 * StubServer's store. A new user starts with one unread notice. Each Flow.paidRecharge adds a
 * system message such as 充值 +20.00元. Opening a notice records its id in the user row's
 * notice_reads, and reading a system message sets its is_read to 2. The row helper waits for a
 * list row to be laid out, and the sysmsgs helper returns a user's system messages under the
 * store's lock.
 */
package com.quaviRo.bingo.view.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.pelvovio.bingo.R;
import com.quaviRo.bingo.Flow;
import com.quaviRo.bingo.ui.MainActivity;
import com.quaviRo.bingo.ui.message.MessageHomeActivity;
import com.quaviRo.bingo.view.withdraw2.MyPurseActivity2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.stream.Collectors;

import bingo.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MessageTest {

    @Test
    public void aNoticeIsReadAndMarkedRead() {
        MessageHomeActivity home = openMessageCentre("13140000011");
        TextView unread = home.findViewById(R.id.tv_notice_unread);
        // A new user sees exactly one unread notice, and its badge is visible.
        Flow.await(() -> "1".contentEquals(unread.getText()) && unread.isShown());
        Flow.click(home, R.id.ll_notice);
        NoticeActivity notices = Flow.next(home, NoticeActivity.class);
        Flow.await(() -> Flow.texts(notices.getRecyclerView()).contains("欢迎使用本地服务。"));
        // The first notice row shows the unread dot before it is opened.
        assertTrue(row(notices.getRecyclerView(), 0).findViewById(R.id.iv_is_unread).isShown());

        Flow.click(row(notices.getRecyclerView(), 0));
        NoticeDetailActivity detail = Flow.next(notices, NoticeDetailActivity.class);
        TextView title = detail.findViewById(R.id.tv_announcement_message_title);
        Flow.await(() -> "系统公告".contentEquals(title.getText()));
        synchronized (StubServer.store()) {
            // Opening the notice records notice id 1 in the user's notice_reads.
            assertTrue(StubServer.store().userByPhone("13140000011").getAsJsonObject("notice_reads").has("1"));
        }
        // The unread dot on the first row is gone after the notice was read.
        assertTrue(!row(notices.getRecyclerView(), 0).findViewById(R.id.iv_is_unread).isShown());
    }

    @Test
    public void aSystemMessageIsReadAndLeadsToItsScreen() {
        MainActivity main = Flow.login("13140000012");
        // The recharge of 20 gives the user one system message, 充值 +20.00元.
        Flow.paidRecharge("13140000012", "20");
        MessageHomeActivity home = openMessageCentre(main);
        TextView unread = home.findViewById(R.id.tv_announcement_unread);
        Flow.await(() -> "1".contentEquals(unread.getText()));
        Flow.click(home, R.id.ll_announcement);
        AnnouncementMessageActivity messages = Flow.next(home, AnnouncementMessageActivity.class);
        Flow.await(() -> Flow.texts(messages.getRecyclerView()).contains("充值 +20.00元"));

        Flow.click(row(messages.getRecyclerView(), 0));
        AnnouncementMessageDetailActivity detail = Flow.next(messages, AnnouncementMessageDetailActivity.class);
        TextView content = detail.findViewById(R.id.tv_announcement_message_context);
        Flow.await(() -> "充值 +20.00元".contentEquals(content.getText()));
        // List.of(2) checks both that there is exactly one message and that opening it set is_read
        // to 2.
        assertEquals(List.of(2), sysmsgs("13140000012").stream().map(m -> m.get("is_read").getAsInt()).collect(Collectors.toList()));

        // The row's tv_go leads to the screen the message is about, here the wallet.
        Flow.click(row(messages.getRecyclerView(), 0).findViewById(R.id.tv_go));
        Flow.next(messages, MyPurseActivity2.class);
    }

    @Test
    public void aDeletedSystemMessageLeavesTheList() {
        MainActivity main = Flow.login("13140000013");
        Flow.paidRecharge("13140000013", "5");
        Flow.click(main, R.id.iv_message);
        MessageHomeActivity home = Flow.next(main, MessageHomeActivity.class);
        Flow.click(home, R.id.ll_announcement);
        AnnouncementMessageActivity messages = Flow.next(home, AnnouncementMessageActivity.class);
        Flow.await(() -> messages.getRecyclerView().getAdapter().getItemCount() > 0);
        Flow.click(row(messages.getRecyclerView(), 0).findViewById(R.id.tv_delete));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Deleting asks for confirmation, and tv_positive is the dialog's confirm button.
        Flow.click(dialog.findViewById(R.id.tv_positive));
        // The message has to be gone both from the store and from the list on screen.
        Flow.await(() -> sysmsgs("13140000013").isEmpty() && !Flow.texts(messages.getRecyclerView()).contains("充值 +5.00元"));
    }

    @Test
    public void readAllClearsTheUnreadCounts() {
        MainActivity main = Flow.login("13140000014");
        Flow.paidRecharge("13140000014", "5");
        MessageHomeActivity home = openMessageCentre(main);
        // Both unread badges are visible before the read-all tap.
        Flow.await(() -> home.findViewById(R.id.tv_notice_unread).isShown() && home.findViewById(R.id.tv_announcement_unread).isShown());
        // The toolbar menu reads everything and hides both badges.
        Flow.click(home, R.id.core_toolbar_menu_id);
        Flow.await(() -> !home.findViewById(R.id.tv_notice_unread).isShown() && !home.findViewById(R.id.tv_announcement_unread).isShown());
        // The recharge message is marked read with is_read 2.
        assertEquals(List.of(2), sysmsgs("13140000014").stream().map(m -> m.get("is_read").getAsInt()).collect(Collectors.toList()));
    }

    private static MessageHomeActivity openMessageCentre(String phone) {
        return openMessageCentre(Flow.login(phone));
    }

    /** Taps the message icon of the home page. */
    private static MessageHomeActivity openMessageCentre(MainActivity main) {
        Flow.click(main, R.id.iv_message);
        return Flow.next(main, MessageHomeActivity.class);
    }

    private static View row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition returns null until the row is laid out, so the helper
        // waits first.
        Flow.await(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static List<JsonObject> sysmsgs(String phone) {
        // The user's id is looked up and the sysmsgs table is filtered by uid under the store's
        // lock.
        synchronized (StubServer.store()) {
            String id = StubServer.store().userByPhone(phone).get("id").getAsString();
            return StubServer.store().table("sysmsgs").stream().filter(m -> id.equals(m.get("uid").getAsString())).collect(Collectors.toList());
        }
    }
}
