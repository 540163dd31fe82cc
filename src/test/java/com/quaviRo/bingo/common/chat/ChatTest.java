package com.quaviRo.bingo.common.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.pelvovio.bingo.R;
import com.quaviRo.bingo.Flow;
import com.quaviRo.bingo.common.chat.pop.MyPublishView;
import com.quaviRo.bingo.ui.MainActivity;
import com.quaviRo.bingo.ui.message.MessageHomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.RobolectricTestRunner;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.net.URLEncoder;
import java.util.List;
import java.util.stream.Collectors;

import bingo.server.Feed;
import bingo.server.StubServer;

import com.zhihu.matisse.ui.MatisseActivity;

import javax.imageio.ImageIO;

/**
 * Each test uses its own phone numbers, so users and messages left in the shared server by other
 * tests do not mix in.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    @Test
    public void messageCentreListsTheConversationAndOpensItsChat() {
        MainActivity main = Flow.login("13140000001");
        // The peer writes before the centre opens, so the conversation is already there to list.
        post(token("13140000002"), "v1_0_0/chat/message", "to_client", key("13140000001"), "sub_type", "text", "data", "你好");
        MessageHomeActivity home = openMessageCentre(main);
        // The list fills from a server answer, so the test waits for it.
        Flow.await(() -> Flow.texts(home.getRecyclerView()).contains("你好"));
        assertTrue(Flow.texts(home.getRecyclerView()).contains("用户0002"));

        clickRow(home.getRecyclerView(), 0);
        ChatActivity chat = Flow.next(home, ChatActivity.class);
        Flow.await(() -> Flow.texts(chat.getRecyclerView()).contains("你好"));
    }

    @Test
    public void chatSendsTextAndEmojiAndShowsThePeersMessagesFromTheSocket() {
        MainActivity main = Flow.login("13140000003");
        String other = token("13140000004");
        // Writing first puts this peer's conversation at row 0, which openChat taps.
        post(other, "v1_0_0/chat/message", "to_client", key("13140000003"), "sub_type", "text", "data", "在吗");
        ChatActivity chat = openChat(main, "13140000003", key("13140000004"));

        ((EditText) chat.findViewById(R.id.et_content)).setText("在的");
        Flow.click(chat, R.id.iv_emoji);
        // The first emoji of the panel is added after the typed text.
        clickRow(chat.findViewById(R.id.rv_panel_emoji), 0);
        assertEquals("在的[微笑]", ((EditText) chat.findViewById(R.id.et_content)).getText().toString());
        Flow.click(chat, R.id.qmui_btn_send);
        // sent reads the server's stored messages as sub_type:data.
        Flow.await(() -> sent("13140000003").contains("text:在的[微笑]"));

        // This message arrives while the chat is open, so the screen can only show it through the
        // socket.
        post(other, "v1_0_0/chat/message", "to_client", key("13140000003"), "sub_type", "text", "data", "好的");
        Flow.await(() -> Flow.texts(chat.getRecyclerView()).contains("好的"));
    }

    @Test
    public void chatSendsAPictureFromTheGallery() throws Exception {
        MainActivity main = Flow.login("13140000005");
        post(token("13140000006"), "v1_0_0/chat/message", "to_client", key("13140000005"), "sub_type", "text", "data", "发张照片");
        ChatActivity chat = openChat(main, "13140000005", key("13140000006"));
        File picture = File.createTempFile("photo", ".png");
        // A small real PNG, so the picked file can be read and uploaded.
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", picture);
        // Hands the picture's path to the picker through this system property before the picker is
        // built below.
        System.setProperty(MatisseActivity.PICKED_PROPERTY, picture.getAbsolutePath());

        Flow.click(chat, R.id.iv_more);
        Flow.click(chat, R.id.ll_take_photo);
        // The tap asks for a result, so the request is taken from the chat's shadow instead of
        // through Flow.next.
        Intent pick = shadowOf(chat).getNextStartedActivityForResult().intent;
        MatisseActivity picker = Robolectric.buildActivity(MatisseActivity.class, pick).setup().get();
        // Delivers the picker's result back to the chat as its activity result.
        shadowOf(chat).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // The message's data must be a link under the server's files/ path, so the picture was
        // uploaded first.
        Flow.await(() -> sent("13140000005").stream().anyMatch(m -> m.startsWith("images:" + StubServer.baseUrl() + "files/")));
    }

    @Test
    public void chatSendsOneOfMyPostsAsACard() throws Exception {
        MainActivity main = Flow.login("13140000007");
        post(token("13140000008"), "v1_0_0/chat/message", "to_client", key("13140000007"), "sub_type", "text", "data", "有什么发布");
        // Stored straight into the server, so the chat's list of the user's posts has an entry.
        release("13140000007", "二手自行车");
        ChatActivity chat = openChat(main, "13140000007", key("13140000008"));

        Flow.click(chat, R.id.iv_more);
        Flow.click(chat, R.id.ll_my_publish);
        // The popup is a private field of the activity, so it is read by reflection.
        Field window = ChatActivity.class.getDeclaredField("mChatWindow");
        window.setAccessible(true);
        View pop = ((PopupWindow) window.get(chat)).getContentView();
        RecyclerView posts = (RecyclerView) Flow.findIn(Flow.findIn(pop, MyPublishView.class), RecyclerView.class);
        Flow.await(() -> Flow.texts(posts).contains("二手自行车"));
        clickRow(posts, 0);
        // The card goes out as an info message whose content names publish and carries the post's
        // title.
        Flow.await(() -> sent("13140000007").stream().anyMatch(m -> m.startsWith("info:") && m.contains("\"publish\"") && m.contains("二手自行车")));
        Flow.await(() -> Flow.texts(chat.getRecyclerView()).contains("二手自行车"));
    }

    @Test
    public void aMessageToAnUnknownUserIsRefusedAndMarkedFailed() {
        MainActivity main = Flow.login("13140000009");
        // Opens a chat with a peer key the server does not know, without passing through the
        // message centre.
        ChatActivity chat = Flow.start(ChatActivity.class, ChatActivity.newIntent(main, "nobody", "某人", "", null));
        ((EditText) chat.findViewById(R.id.et_content)).setText("你好");
        Flow.click(chat, R.id.qmui_btn_send);
        Flow.await(() -> "用户不存在".equals(ShadowToast.getTextOfLatestToast()));
        // The failed message's row shows its error icon.
        Flow.await(() -> row(chat.getRecyclerView(), 0).findViewById(R.id.iv_error).isShown());
        // The refused message is not stored as sent.
        assertTrue(sent("13140000009").isEmpty());
    }

    /** A post of the user, as publishing stores it (Feed.addPost). */
    private static void release(String phone, String title) {
        synchronized (StubServer.store()) {
            JsonObject f = new JsonObject();
            f.addProperty("title", title);
            Feed.addPost(StubServer.store().userByPhone(phone), f);
        }
    }

    /** Taps the message icon of the home page. */
    private static MessageHomeActivity openMessageCentre(MainActivity main) {
        Flow.click(main, R.id.iv_message);
        return Flow.next(main, MessageHomeActivity.class);
    }

    /** The message centre's conversation with peer (who wrote first), once the socket is bound. */
    private static ChatActivity openChat(MainActivity main, String phone, String peer) {
        MessageHomeActivity home = openMessageCentre(main);
        // Waits until the conversations have loaded before tapping the first one.
        Flow.await(() -> home.getRecyclerView().getAdapter().getItemCount() > 0);
        clickRow(home.getRecyclerView(), 0);
        ChatActivity chat = Flow.next(home, ChatActivity.class);
        // Waits until the server reports that the user is viewing this peer over the socket.
        Flow.await(() -> StubServer.socket().viewing(key(phone), peer));
        return chat;
    }

    private static void clickRow(RecyclerView list, int position) {
        Flow.click(row(list, position));
    }

    private static View row(RecyclerView list, int position) {
        // A row has a view holder only once the list has laid it out, so the looper runs until it
        // does.
        Flow.await(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** What the user sent, "sub_type:data" per message. */
    private static List<String> sent(String phone) {
        synchronized (StubServer.store()) {
            // The content object is keyed by the sub type: sub_type text with content
            // {"text":"在的[微笑]"} gives "text:在的[微笑]".
            return StubServer.store().table("chat_messages").stream()
                    .filter(m -> key(phone).equals(m.get("from").getAsString()))
                    .map(m -> m.get("sub_type").getAsString() + ":" + m.getAsJsonObject("content").get(m.get("sub_type").getAsString()).getAsString())
                    .collect(Collectors.toList());
        }
    }

    private static String key(String phone) {
        synchronized (StubServer.store()) {
            return StubServer.store().userByPhone(phone).get("user_key").getAsString();
        }
    }

    /** Another user's token, logged in by SMS code over HTTP as his app would. */
    private static String token(String phone) {
        post("", "general/captcha/loginCaptchaCode", "phone", phone, "type", "1", "msg_type", "1");
        return post("", "v1_0_0/login/userLogin", "phone", phone, "login_type", "1", "code", StubServer.smsCode(phone))
                .getAsJsonObject("data").get("token").getAsString();
    }

    /** A form POST to the server with the token; the answer's envelope. */
    private static JsonObject post(String token, String path, String... params) {
        try {
            // Only the values are URL-encoded: post("t", "p", "a", "b c") sends token=t&a=b+c. The
            // params must come in name-value pairs, or the index runs past the array.
            StringBuilder body = new StringBuilder("token=" + token);
            for (int i = 0; i < params.length; i += 2) {
                body.append('&').append(params[i]).append('=').append(URLEncoder.encode(params[i + 1], "UTF-8"));
            }
            JsonObject answer = Flow.call("POST", path, body.toString());
            // Any envelope whose code is not "0" fails the test, naming the path and the whole
            // answer.
            if (!"0".equals(answer.get("code").getAsString())) throw new AssertionError(path + ": " + answer);
            return answer;
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
