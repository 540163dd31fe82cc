// Server stand-in (test scope): one request of the app's backend stand-in. Query, url-encoded form,
// multipart (text parts and files) and a JSON body are read into one parameter view, the way the
// app sends them (see inventory/server.md section 1).
package bingo.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Req {

    /** A file part of a multipart body. */
    public static final class Part {
        public final String name, fileName;
        public final byte[] bytes;
        Part(String name, String fileName, byte[] bytes) {
            this.name = name;
            this.fileName = fileName;
            this.bytes = bytes;
        }
        /** Keeps the file in the server's memory and gives the absolute URL it is served at. */
        public String save() {
            return StubServer.saveUpload(fileName, bytes);
        }
    }

    /** An answer other than success: the envelope gets this code and msg (and data when given). */
    public static final class Fail extends RuntimeException {
        public final String code;
        public final Object data;
        public Fail(String code, String msg) {
            this(code, msg, null);
        }
        public Fail(String code, String msg, Object data) {
            super(msg);
            this.code = code;
            this.data = data;
        }
    }

    public final String method, path;
    public final Map<String, List<String>> params = new LinkedHashMap<>();
    public final Map<String, List<Part>> files = new LinkedHashMap<>();
    /** The JSON body when the app posted one (uploadJson), else null. */
    public JsonObject json;
    /** Top-level fields written next to code, msg and data (e.g. count, page, money). */
    public final JsonObject extra = new JsonObject();
    private JsonObject mUser;

    Req(HttpExchange ex) throws IOException {
        method = ex.getRequestMethod();
        path = ex.getRequestURI().getRawPath();
        parseForm(ex.getRequestURI().getRawQuery());
        byte[] body = readAll(ex.getRequestBody());
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).toLowerCase();
        if (body.length == 0) return;
        if (type.startsWith("application/json")) {
            JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            if (e.isJsonObject()) {
                json = e.getAsJsonObject();
                for (Map.Entry<String, JsonElement> en : json.entrySet()) {
                    if (en.getValue().isJsonPrimitive()) add(en.getKey(), en.getValue().getAsString());
                }
            }
        } else if (type.startsWith("multipart/")) {
            String b = ex.getRequestHeaders().getFirst("Content-Type").replaceAll("(?i).*boundary=\"?([^\";]+)\"?.*", "$1");
            parseMultipart(body, ("--" + b).getBytes(StandardCharsets.ISO_8859_1));
        } else {
            parseForm(new String(body, StandardCharsets.UTF_8));
        }
    }

    /** First value of a parameter, or null when absent. */
    public String p(String name) {
        List<String> v = params.get(name);
        return v == null || v.isEmpty() ? null : v.get(0);
    }

    /** The parameter, or def when absent or empty. */
    public String p(String name, String def) {
        String v = p(name);
        return v == null || v.isEmpty() ? def : v;
    }

    /** Every value of a repeated parameter (e.g. to_client[]). */
    public List<String> all(String name) {
        List<String> v = params.get(name);
        return v == null ? new ArrayList<>() : v;
    }

    /** The first file part under this name, or null. */
    public Part file(String name) {
        List<Part> v = files.get(name);
        return v == null || v.isEmpty() ? null : v.get(0);
    }

    /** The user the token parameter belongs to; a missing or unknown token answers 10001. */
    public JsonObject user() {
        if (mUser == null) {
            String id = StubServer.store().tokens.get(p("token", ""));
            mUser = id == null ? null : StubServer.store().users.get(id);
            if (mUser == null) throw new Fail("10001", "请先登录");
        }
        return mUser;
    }

    /** The parameter, or a refusal with msg when it is absent or empty. */
    public String need(String name, String msg) {
        String v = p(name);
        if (v == null || v.trim().isEmpty()) throw new Fail("1", msg);
        return v;
    }

    private void add(String k, String v) {
        params.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
    }

    private void parseForm(String s) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i), v = i < 0 ? "" : pair.substring(i + 1);
            add(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private void parseMultipart(byte[] body, byte[] boundary) {
        int pos = indexOf(body, boundary, 0);
        while (pos >= 0) {
            int start = pos + boundary.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF after the boundary
            int next = indexOf(body, boundary, start);
            if (next < 0) break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] content = java.util.Arrays.copyOfRange(body, headEnd + 4, next - 2); // drop CRLF before boundary
            String name = head.replaceAll("(?is).*\\bname=\"([^\"]*)\".*", "$1");
            if (head.matches("(?is).*\\bfilename=\".*")) {
                String fn = head.replaceAll("(?is).*\\bfilename=\"([^\"]*)\".*", "$1");
                files.computeIfAbsent(name, x -> new ArrayList<>()).add(new Part(name, fn, content));
            } else {
                add(name, new String(content, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }
}
