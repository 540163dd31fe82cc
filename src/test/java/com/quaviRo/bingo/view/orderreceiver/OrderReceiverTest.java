/*
 * Checks the takers list of a task post. Two users take the task over HTTP, then a third user
 * opens the post's detail, follows the takers row to OrderReceiverActivity, takes the task there
 * and is led to the chat.
 */
package com.quaviRo.bingo.view.orderreceiver;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.pelvovio.bingo.R;
import com.quaviRo.bingo.Flow;
import com.quaviRo.bingo.common.chat.ChatActivity;
import com.quaviRo.bingo.ui.index.FeedTest;
import com.quaviRo.bingo.ui.mine.mission.MissionTest;
import com.quaviRo.bingo.view.publish.InfoDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import bingo.server.Store;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class OrderReceiverTest {

    /** Task detail → takers row → 报单人列表 lists who took it; taking it there adds me and opens the chat. */
    @Test
    public void seeWhoTookATaskAndTakeItThere() {
        JsonObject post = MissionTest.task("13100000131", "家教辅导-i10recv", "3");
        for (String phone : new String[]{"13100000032", "13100000033"}) {
            // beTaker registers each phone as a taker of the post, so the count is 2 before the
            // viewer arrives.
            Flow.call("GET", "v1_0_0/publicpage/beTaker", "token=" + FeedTest.token(phone) + "&ri_id=" + Store.str(post, "id"));
        }
        Flow.login("13100000031");
        InfoDetailActivity detail = Flow.start(InfoDetailActivity.class, MissionTest.intent(post));
        TextView taken = detail.findViewById(R.id.tv_receive_order_account);
        // The row is clicked next, so the wait asks for both the count and the row being shown.
        Flow.await(() -> "2".equals(taken.getText().toString()) && detail.findViewById(R.id.linear_receive_order).isShown());
        Flow.click(detail, R.id.linear_receive_order);
        OrderReceiverActivity takers = Flow.next(detail, OrderReceiverActivity.class);
        View screen = takers.getWindow().getDecorView();
        TextView count = takers.findViewById(R.id.tv_recevier_count);
        // The second taker's name appearing shows that the list has loaded, so the count can be
        // read after it.
        Flow.await(() -> Flow.texts(screen).contains("用户0033"));
        assertEquals("2", count.getText().toString());

        Flow.click(takers, R.id.tv_order_reward);
        // Confirms the take through MissionTest's helper.
        MissionTest.positive();
        // Taking raises the count from 2 to 3; the own-user line then names the viewer and the
        // button changes to a message prompt.
        Flow.await(() -> "3".equals(count.getText().toString()));
        assertEquals("用户0031", ((TextView) takers.findViewById(R.id.tv_own_user_name)).getText().toString());
        assertEquals("您已接单，发私信", ((TextView) takers.findViewById(R.id.tv_order_reward)).getText().toString());
        // After the take, the app must start ChatActivity.
        Flow.next(takers, ChatActivity.class);
    }
}
