// Server stand-in (test scope): the chat websocket of the backend stand-in (Java-WebSocket server).
// Each connection gets {"type":"init","client_id":…} on open; the app then binds the client_id to
// its user over HTTP (chat/bind, voucher/bindSocket). push() stores a frame and relays it to every
// connection bound to the receiving user (inventory/server.md section 4). The app's ping frames
// get no answer.
package bingo.server;

import com.google.gson.JsonObject;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.net.InetSocketAddress;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

public final class ChatSocket extends WebSocketServer {

    private final AtomicLong mSeq = new AtomicLong();
    private final CountDownLatch mStarted = new CountDownLatch(1);
    private volatile boolean mFailed;
    /** client_id -> connection. */
    private final Map<String, WebSocket> mConns = new ConcurrentHashMap<>();
    /** client_id -> user_key it is bound to. */
    private final Map<String, String> mBound = new ConcurrentHashMap<>();
    /** client_id -> the chat key of the peer its chat screen shows (CHAT binds). */
    private final Map<String, String> mPeers = new ConcurrentHashMap<>();

    private ChatSocket(InetSocketAddress address) {
        super(address);
        setReuseAddr(true);
    }

    static ChatSocket open(InetSocketAddress address) {
        ChatSocket s = new ChatSocket(address);
        s.start();
        try {
            if (!s.mStarted.await(10, TimeUnit.SECONDS)) throw new IllegalStateException("socket did not start");
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        // the asked port is taken: a free one
        return s.mFailed && address.getPort() != 0 ? open(new InetSocketAddress(address.getAddress(), 0)) : s;
    }

    void close() {
        try {
            stop(1000);
        } catch (InterruptedException ignored) {
            Thread.currentThread().interrupt();
        }
    }

    static void register(StubServer.Routes r) {
        // binds the socket connection client_id to the token's user (CHAT; to_client is the peer)
        r.post("v1_0_0/chat/bind", q -> bind(q));
        // the same binding for the voucher screen (gift frames)
        r.post("v1_0_1/voucher/bindSocket", q -> bind(q));
    }

    private static Object bind(Req q) {
        String clientId = q.need("client_id", "client_id不能为空");
        ChatSocket s = StubServer.socket();
        if (!s.mConns.containsKey(clientId)) throw new Req.Fail("1", "连接不存在");
        s.mBound.put(clientId, Store.str(q.user(), "user_key"));
        if (q.p("to_client") != null) s.mPeers.put(clientId, q.p("to_client"));
        return "";
    }

    /** Whether one of the user's connections shows the chat with peer. */
    public boolean viewing(String userKey, String peerKey) {
        for (Map.Entry<String, String> b : mBound.entrySet()) {
            if (userKey.equals(b.getValue()) && peerKey.equals(mPeers.get(b.getKey()))) return true;
        }
        return false;
    }

    /** The user left the chat screen (chat/close): its connections show no conversation. */
    void leave(String userKey) {
        for (Map.Entry<String, String> b : mBound.entrySet()) {
            if (userKey.equals(b.getValue())) mPeers.remove(b.getKey());
        }
    }

    /** Stores the frame for the user with this chat key and sends it to each of its bound connections. */
    public void push(String userKey, JsonObject frame) {
        synchronized (StubServer.store()) {
            JsonObject row = new JsonObject();
            row.addProperty("to", userKey);
            row.add("frame", frame);
            row.addProperty("ctime", Store.now());
            StubServer.store().table("socket_frames").add(row);
        }
        String text = frame.toString();
        for (Map.Entry<String, String> b : mBound.entrySet()) {
            WebSocket c = mConns.get(b.getKey());
            if (userKey.equals(b.getValue()) && c != null && c.isOpen()) c.send(text);
        }
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
        String id = "c" + mSeq.incrementAndGet();
        conn.setAttachment(id);
        mConns.put(id, conn);
        JsonObject init = new JsonObject();
        init.addProperty("type", "init");
        init.addProperty("client_id", id);
        conn.send(init.toString());
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        String id = conn.getAttachment();
        if (id != null) {
            mConns.remove(id);
            mBound.remove(id);
            mPeers.remove(id);
        }
    }

    @Override
    public void onMessage(WebSocket conn, String message) {
        // the app only sends {"type":"ping"}; chat messages go over HTTP
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        System.out.println("[bingo.server socket] " + ex);
        if (conn == null) {
            mFailed = true;
            mStarted.countDown();
        }
    }

    @Override
    public void onStart() {
        mStarted.countDown();
    }
}
