// Server stand-in (test scope): the app's backend (com.quaviRo.bingo.api.Api) cannot be had, so this
// small replacement runs on loopback for tests and the start command. JDK HttpServer + gson; the chat
// websocket is ChatSocket. Each domain class registers its endpoints in register(); answers are the
// {code,msg,data} envelope, code "0" = success, "10001" = not logged in.
//
//   String base = StubServer.start(0);   // "http://127.0.0.1:PORT/"; sets -Dbingo.server / -Dbingo.socket
//   StubServer.smsCode("13800000000");   // the last SMS code "sent" to that phone
//   StubServer.stop();
//
// main: java -cp target/test-classes:<deps> bingo.server.StubServer [port]
package bingo.server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StubServer {

    /** An endpoint: returns Result.data (or a {@link Raw} body), or throws {@link Req.Fail}. */
    public interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** A body sent as it is, not wrapped in the envelope (e.g. ruleAgreementView's page). */
    public record Raw(String contentType, String body) {
    }

    /** Where the domain classes register their endpoints; paths are relative to /api/. */
    public static final class Routes {
        private final Map<String, Handler> mMap = new HashMap<>();
        private final Map<String, Boolean> mOpen = new HashMap<>();

        /** GET that needs a valid token. */
        public void get(String path, Handler h) {
            put("GET", path, h, false);
        }

        /** POST that needs a valid token. */
        public void post(String path, Handler h) {
            put("POST", path, h, false);
        }

        /** GET without token check. */
        public void getOpen(String path, Handler h) {
            put("GET", path, h, true);
        }

        /** POST without token check. */
        public void postOpen(String path, Handler h) {
            put("POST", path, h, true);
        }

        private void put(String verb, String path, Handler h, boolean open) {
            mMap.put(verb + " " + path, h);
            mOpen.put(verb + " " + path, open);
        }
    }

    private static final Gson GSON = new Gson();
    private static final Map<String, byte[]> sUploads = new ConcurrentHashMap<>();
    private static HttpServer sHttp;
    private static ExecutorService sPool;
    private static ChatSocket sSocket;
    private static Store sStore;
    private static String sBase;
    private static Path sDataDir;

    private StubServer() {
    }

    public static void main(String[] args) throws Exception {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("[bingo.server] http " + sBase + "  socket " + socketUrl());
    }

    /**
     * Starts on 127.0.0.1:port (0 = a free port), the socket on port+1 (or a free port), sets the
     * system properties bingo.server and bingo.socket the app's HttpHelper reads, and returns the
     * base URL "http://127.0.0.1:PORT/". Already running: returns the running one's base URL.
     */
    public static synchronized String start(int port) throws IOException {
        if (sHttp != null) return sBase;
        InetAddress lo = InetAddress.getLoopbackAddress();
        // port 0 takes the port of an earlier start in this JVM when it is free again, so an app
        // class that read bingo.server then (e.g. HttpHelper in a reused Robolectric sandbox) still
        // reaches the server
        int http = port != 0 ? port : lastPort("bingo.server"), ws = port != 0 ? port + 1 : lastPort("bingo.socket");
        try {
            sHttp = HttpServer.create(new InetSocketAddress(lo, http), 0);
        } catch (BindException e) {
            if (port != 0) throw e;
            sHttp = HttpServer.create(new InetSocketAddress(lo, 0), 0);
            ws = 0;
        }
        sBase = "http://" + lo.getHostAddress() + ":" + sHttp.getAddress().getPort() + "/";
        sDataDir = Paths.get(System.getProperty("bingo.data", "stubs/server/data"));
        sStore = new Store(sDataDir.resolve("config.json"), sBase);
        Routes routes = new Routes();
        Account.register(routes);
        Profile.register(routes);
        Config.register(routes);
        ChatSocket.register(routes);
        Pay.register(routes);
        Voucher.register(routes);
        Chat.register(routes);
        MsgCenter.register(routes);
        Wallet.register(routes);
        Feed.register(routes);
        Ncov.register(routes);
        Comments.register(routes);
        CollectWord.register(routes);
        MyPublish.register(routes);
        Mission.register(routes);
        Share.register(routes);
        Witness.register(routes);
        Publish.register(routes);
        Orders.register(routes);
        ShareChart.register(routes);
        Join.register(routes);
        sHttp.createContext("/", ex -> serve(ex, routes));
        sPool = Executors.newCachedThreadPool();
        sHttp.setExecutor(sPool);
        sHttp.start();
        sSocket = ChatSocket.open(new InetSocketAddress(lo, ws));
        System.setProperty("bingo.server", sBase);
        System.setProperty("bingo.socket", socketUrl());
        return sBase;
    }

    private static int lastPort(String property) {
        String url = System.getProperty(property, "");
        return url.startsWith("http://127.0.0.1:") || url.startsWith("ws://127.0.0.1:")
                ? Integer.parseInt(url.replaceAll("^\\w+://127\\.0\\.0\\.1:(\\d+).*$", "$1")) : 0;
    }

    public static synchronized void stop() {
        if (sHttp == null) return;
        sHttp.stop(0);
        sPool.shutdownNow();
        sSocket.close();
        sHttp = null;
        sSocket = null;
        sUploads.clear();
    }

    /** The store of the running server (its users, tokens and tables). */
    public static Store store() {
        return sStore;
    }

    public static String baseUrl() {
        return sBase;
    }

    public static String socketUrl() {
        return "ws://127.0.0.1:" + sSocket.getPort() + "/websocket";
    }

    /** The chat websocket of the running server (push frames to a user's bound connections). */
    public static ChatSocket socket() {
        return sSocket;
    }

    /** The last SMS code the gateway stand-in "sent" to this phone, or null. */
    public static String smsCode(String phone) {
        synchronized (sStore) {
            return sStore.lastCodes.get(phone);
        }
    }

    /** Keeps an uploaded file in memory; returns the absolute URL it is served at. */
    static String saveUpload(String fileName, byte[] bytes) {
        String ext = fileName != null && fileName.lastIndexOf('.') >= 0 ? fileName.substring(fileName.lastIndexOf('.')) : "";
        String name = "up" + Store.hex(8) + ext;
        sUploads.put(name, bytes);
        return sBase + "files/" + name;
    }

    private static void serve(HttpExchange ex, Routes routes) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/files/")) {
                String name = path.substring(7);
                byte[] b = sUploads.get(name);
                Path f = sDataDir.resolve("files").resolve(name).normalize();
                if (b == null && !name.contains("..") && Files.isRegularFile(f)) b = Files.readAllBytes(f);
                send(ex, b == null ? 404 : 200, String.valueOf(URLConnection.guessContentTypeFromName(name)), b == null ? new byte[0] : b);
                return;
            }
            Req r = new Req(ex);
            if (path.equals("/__test/sms")) { // loopback test hook: the last code sent to ?phone=
                send(ex, 200, "text/plain", String.valueOf(smsCode(r.p("phone", ""))).getBytes(StandardCharsets.UTF_8));
                return;
            }
            String key = r.method + " " + (path.startsWith("/api/") ? path.substring(5) : path);
            Handler h = routes.mMap.get(key);
            if (h == null) {
                System.out.println("[bingo.server] no endpoint: " + key);
                send(ex, 404, "text/plain", ("no endpoint " + key).getBytes(StandardCharsets.UTF_8));
                return;
            }
            JsonObject env = new JsonObject();
            Object data;
            synchronized (sStore) {
                try {
                    if (!routes.mOpen.get(key)) r.user();
                    data = h.handle(r);
                    env.addProperty("code", "0");
                    env.addProperty("msg", "success");
                } catch (Req.Fail f) {
                    env.addProperty("code", f.code);
                    env.addProperty("msg", f.getMessage());
                    data = f.data;
                }
            }
            if (data instanceof Raw raw) {
                send(ex, 200, raw.contentType(), raw.body().getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (data != null) env.add("data", GSON.toJsonTree(data));
            for (String k : r.extra.keySet()) env.add(k, r.extra.get(k));
            send(ex, 200, "application/json; charset=utf-8", GSON.toJson(env).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
