// Backend stand-in for the app's unavailable server: the upload host (Qiniu-style form upload).
package stubs.server;

import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.CRC32;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Upload tokens in the Qiniu form "accessKey:sign:policy" (policy = URL-safe Base64 of
 * {scope, deadline}, sign = URL-safe Base64 of its HMAC-SHA1), and the upload host at the server
 * root: POST / (multipart: token, key, file, optional crc32) stores the file under its key and
 * answers {hash, key} with an X-Reqid header, as the Qiniu SDK expects; GET /KEY serves it back.
 * A token is good for one upload within an hour.
 */
final class UploadEndpoints implements HttpHandler {

    static final String ACCESS_KEY = "stand-in-ak";
    static final String BUCKET = "avatars";
    private static final byte[] SECRET = "stand-in-upload-secret".getBytes(StandardCharsets.UTF_8);
    private static final long TOKEN_VALID_S = 3600;

    private final State state;
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, String> types = new HashMap<>();

    UploadEndpoints(State state) {
        this.state = state;
    }

    /** A new token for the user's next upload, remembered in state.uploadTokens. */
    static String issueToken(State state, User user) {
        JSONObject policy = new JSONObject(true);
        policy.put("scope", BUCKET);
        policy.put("deadline", System.currentTimeMillis() / 1000 + TOKEN_VALID_S);
        String encoded = base64(policy.toJSONString().getBytes(StandardCharsets.UTF_8));
        String token = ACCESS_KEY + ":" + base64(hmac(encoded)) + ":" + encoded;
        state.uploadTokens.put(token, user.id);
        return token;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if ("POST".equalsIgnoreCase(exchange.getRequestMethod()) && "/".equals(path)) {
                Map<String, Part> form = parse(exchange.getRequestHeaders().getFirst("Content-Type"),
                        readAll(exchange.getRequestBody()));
                JSONObject answer;
                synchronized (state) {
                    answer = upload(form);
                }
                exchange.getResponseHeaders().set("X-Reqid", Long.toHexString(state.random.nextLong()));
                send(exchange, answer.containsKey("error") ? answer.getIntValue("status") : 200,
                        "application/json", answer.fluentRemove("status").toJSONString().getBytes(StandardCharsets.UTF_8));
                return;
            }
            byte[] file;
            String type;
            synchronized (state) {
                file = files.get(path.substring(1));
                type = types.get(path.substring(1));
            }
            if (file == null || !"GET".equalsIgnoreCase(exchange.getRequestMethod())) {
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.US_ASCII));
            } else {
                send(exchange, 200, type, file);
            }
        } finally {
            exchange.close();
        }
    }

    /** {hash, key}, or {error, status} with Qiniu's status codes (400 bad request, 401 bad token). */
    private JSONObject upload(Map<String, Part> form) {
        Part token = form.get("token");
        Part file = form.get("file");
        if (token == null) {
            return error(401, "token not specified");
        }
        String text = token.text();
        String[] parts = text.split(":");
        if (parts.length != 3 || !ACCESS_KEY.equals(parts[0]) || !base64(hmac(parts[2])).equals(parts[1])
                || !state.uploadTokens.containsKey(text)) {
            return error(401, "bad token");
        }
        JSONObject policy = JSONObject.parseObject(new String(Base64.getUrlDecoder().decode(parts[2]), StandardCharsets.UTF_8));
        if (policy.getLongValue("deadline") < System.currentTimeMillis() / 1000) {
            return error(401, "expired token");
        }
        if (file == null || file.data.length == 0) {
            return error(400, "file is empty");
        }
        Part crc = form.get("crc32");
        if (crc != null) {
            CRC32 check = new CRC32();
            check.update(file.data);
            if (!String.valueOf(check.getValue()).equals(crc.text())) {
                return error(400, "crc32 not match");
            }
        }
        // The hash is the plain URL-safe Base64 of the SHA-1 digest. Qiniu's own etag is
        // different: for a small file it puts a 0x16 byte ahead of the SHA-1 digest, and for a
        // large one it hashes the digests of 4 MB blocks. So a client that checks the returned
        // hash against its own etag will not find a match.
        String hash = sha1(file.data);
        String key = form.containsKey("key") ? form.get("key").text() : hash;
        // Removing the token lets it serve one upload only, while a real Qiniu upload token can be
        // used for any number of uploads until its deadline passes.
        state.uploadTokens.remove(text);
        files.put(key, file.data);
        types.put(key, file.type == null ? "application/octet-stream" : file.type);
        System.out.println("[backend] upload " + key + " (" + file.data.length + " bytes)");
        JSONObject answer = new JSONObject(true);
        answer.put("hash", hash);
        answer.put("key", key);
        return answer;
    }

    private static JSONObject error(int status, String message) {
        JSONObject answer = new JSONObject(true);
        answer.put("error", message);
        answer.put("status", status);
        return answer;
    }

    /** One field of a multipart/form-data body. */
    private static final class Part {
        final byte[] data;
        final String type;

        Part(byte[] data, String type) {
            this.data = data;
            this.type = type;
        }

        String text() {
            return new String(data, StandardCharsets.UTF_8).trim();
        }
    }

    /** The fields by name; an unreadable body gives none. */
    private static Map<String, Part> parse(String contentType, byte[] body) {
        Map<String, Part> form = new HashMap<>();
        int at = contentType == null ? -1 : contentType.indexOf("boundary=");
        if (at < 0) {
            return form;
        }
        String boundary = "--" + contentType.substring(at + 9).replace("\"", "").split(";")[0].trim();
        String raw = new String(body, StandardCharsets.ISO_8859_1);
        for (int start = raw.indexOf(boundary); start >= 0; ) {
            int next = raw.indexOf("\r\n" + boundary, start + boundary.length());
            int headersEnd = raw.indexOf("\r\n\r\n", start);
            if (next < 0 || headersEnd < 0 || headersEnd > next) {
                break;
            }
            String headers = raw.substring(start + boundary.length(), headersEnd);
            String name = attribute(headers, "name=\"");
            if (name != null) {
                String type = null;
                for (String line : headers.split("\r\n")) {
                    if (line.toLowerCase().startsWith("content-type:")) {
                        type = line.substring(13).trim();
                    }
                }
                form.put(name, new Part(raw.substring(headersEnd + 4, next).getBytes(StandardCharsets.ISO_8859_1), type));
            }
            start = next + 2;
        }
        return form;
    }

    private static String attribute(String headers, String prefix) {
        int at = headers.indexOf(prefix);
        return at < 0 ? null : headers.substring(at + prefix.length(), headers.indexOf('"', at + prefix.length()));
    }

    private static byte[] hmac(String data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(SECRET, "HmacSHA1"));
            return mac.doFinal(data.getBytes(StandardCharsets.UTF_8));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String sha1(byte[] data) {
        try {
            return base64(MessageDigest.getInstance("SHA-1").digest(data));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String base64(byte[] data) {
        return Base64.getUrlEncoder().encodeToString(data);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
