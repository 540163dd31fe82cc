// Server stand-in (test scope): the in-memory store of the backend stand-in. Users, tokens, SMS codes
// and one list of rows per table name; the served configuration comes from the data file
// (stubs/server/data/config.json, or the file named by -Dbingo.data).
package bingo.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Store {

    /** Codes stay valid this long after they are sent. */
    private static final long CODE_VALID_MS = 10 * 60 * 1000L;
    private static final SecureRandom RANDOM = new SecureRandom();

    /** The data file: config, settings, categories, labels, agreements, adverts, notices … */
    public final JsonObject data;
    /** id -> user row. */
    public final Map<String, JsonObject> users = new LinkedHashMap<>();
    /** token -> user id. */
    public final Map<String, String> tokens = new HashMap<>();
    private final Map<String, List<JsonObject>> mTables = new HashMap<>();
    /** phone + "|" + purpose -> {code, until}. */
    private final Map<String, String[]> mCodes = new HashMap<>();
    /** phone -> the last code sent to it. */
    final Map<String, String> lastCodes = new HashMap<>();
    private long mSeq = 1000;

    Store(Path dataFile, String baseUrl) throws IOException {
        String text = new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8);
        data = JsonParser.parseString(text.replace("{base}", baseUrl)).getAsJsonObject();
        // each domain may keep its served configuration in a data file of its own beside it
        try (java.util.stream.Stream<Path> files = Files.list(dataFile.getParent())) {
            for (Path f : (Iterable<Path>) files.sorted()::iterator) {
                if (!f.equals(dataFile) && f.toString().endsWith(".json")) {
                    String more = new String(Files.readAllBytes(f), StandardCharsets.UTF_8).replace("{base}", baseUrl);
                    JsonParser.parseString(more).getAsJsonObject().entrySet().forEach(e -> data.add(e.getKey(), e.getValue()));
                }
            }
        }
    }

    public synchronized String nextId() {
        return String.valueOf(++mSeq);
    }

    /** The rows of a table, created empty on first use. */
    public List<JsonObject> table(String name) {
        return mTables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** A list of the data file, or an empty one. */
    public JsonArray list(String name) {
        JsonElement e = data.get(name);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    public JsonObject userByPhone(String phone) {
        for (JsonObject u : users.values()) if (phone.equals(str(u, "phone"))) return u;
        return null;
    }

    /** The user a chat key (ssl_uid / user_key / to_client) belongs to. */
    public JsonObject userByKey(String key) {
        for (JsonObject u : users.values()) if (key.equals(str(u, "user_key"))) return u;
        return null;
    }

    /** A new token for the user. */
    public String issueToken(JsonObject user) {
        String token = hex(16);
        tokens.put(token, str(user, "id"));
        return token;
    }

    /**
     * The SMS gateway stand-in: a random 6-digit code for (phone, purpose), written to the log and
     * kept for {@link StubServer#smsCode(String)}.
     */
    public String sendCode(String phone, String purpose) {
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        mCodes.put(phone + "|" + purpose, new String[]{code, String.valueOf(System.currentTimeMillis() + CODE_VALID_MS)});
        lastCodes.put(phone, code);
        System.out.println("[bingo.server sms] phone=" + phone + " purpose=" + purpose + " code=" + code);
        return code;
    }

    /** Whether code is the unexpired one sent to phone for purpose; a matching code is used up. */
    public boolean checkCode(String phone, String purpose, String code) {
        String[] c = mCodes.get(phone + "|" + purpose);
        if (c == null || code == null || !c[0].equals(code.trim()) || Long.parseLong(c[1]) < System.currentTimeMillis()) {
            return false;
        }
        mCodes.remove(phone + "|" + purpose);
        return true;
    }

    public static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    public static String hex(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    public static String sha256(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte x : MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", x));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
