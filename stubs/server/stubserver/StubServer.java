// Stand-in for the app's backend (the /talrivel/... server): an HTTP server on 127.0.0.1 that speaks the
// app's wire format (form fields data/validation/token, AES/ECB/PKCS5Padding with the app's key, Base64;
// multipart uploads; plain GET downloads) and keeps real state (see State, Api, data.json).
package stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs a local HTTP server on the loopback address whose state lives in a State loaded from a data
 * folder, with Api answering requests. GET requests serve a named file from the folder's files
 * directory, or uploaded bytes looked up through State under /upload/. POST requests parse
 * URL-encoded or multipart fields and decrypt the data field as AES/ECB Base64 into a JSON object.
 * Non-multipart requests must carry the MD5 of that field as validation. The JSON object, the
 * token and any file part then go to Api.handle, and its answer is sent back encrypted the same
 * way. baseUrl reports port 0 until start has run.
 */
public class StubServer {
    /** EncryptionStrategyConfig.secretKey of the app. */
    public static final String KEY = "YOUR_AES_KEY_16B";

    private final State state;
    private final Api api;
    private HttpServer http;
    private ExecutorService pool;
    private int port;

    /** Uses the folder named by -Dstubserver.dir, else stubs/server below the working directory or a parent. */
    public StubServer() {
        this(defaultDir());
    }

    public StubServer(Path dir) {
        state = new State(dir);
        api = new Api(this, state);
    }

    static Path defaultDir() {
        String prop = System.getProperty("stubserver.dir");
        if (prop != null) return Paths.get(prop);
        for (Path p = Paths.get("").toAbsolutePath(); p != null; p = p.getParent()) {
            if (Files.exists(p.resolve("stubs/server/data.json"))) return p.resolve("stubs/server");
        }
        throw new IllegalStateException("stubs/server/data.json not found; set -Dstubserver.dir");
    }

    /** Starts on a free port and returns it. */
    public int start() throws IOException {
        return start(0);
    }

    public synchronized int start(int wantedPort) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), wantedPort), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stubserver");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.start();
        port = http.getAddress().getPort();
        return port;
    }

    /** "http://127.0.0.1:PORT/" */
    public String baseUrl() {
        return "http://127.0.0.1:" + port + "/";
    }

    public synchronized void stop() {
        if (http != null) http.stop(0);
        if (pool != null) pool.shutdownNow();
        http = null;
    }

    public State state() {
        return state;
    }

    /** Back to data.json: drops tokens, captchas, uploads and every status change. */
    public void reset() {
        state.reload();
    }

    /** Sets the version record; a versionCode above the app's (13) makes the login offer the update. */
    public void setVersion(int versionCode, String versionName, String mandatoryUpgrade) {
        state.setVersion(versionCode, versionName, mandatoryUpgrade, "新版本 " + versionName);
    }

    /** Runs the server on the given port (default 0 = free) until killed. */
    public static void main(String[] args) throws Exception {
        StubServer s = new StubServer();
        s.start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("stand-in server at " + s.baseUrl());
        Thread.currentThread().join();
    }

    // ---- HTTP ----------------------------------------------------------------------------------

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if ("GET".equals(ex.getRequestMethod())) {
                serveFile(ex, path);
                return;
            }
            if (!"POST".equals(ex.getRequestMethod())) {
                send(ex, 405, "text/plain", new byte[0]);
                return;
            }
            byte[] body = ex.getRequestBody().readAllBytes();
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            Map<String, String> fields = new HashMap<>();
            Api.Part file = null;
            if (type.startsWith("multipart/")) {
                file = parseMultipart(body, type, fields);
            } else {
                for (String kv : new String(body, StandardCharsets.UTF_8).split("&")) {
                    int i = kv.indexOf('=');
                    if (i > 0) fields.put(URLDecoder.decode(kv.substring(0, i), "UTF-8"), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
                }
            }
            JsonObject answer;
            String data = fields.get("data");
            JsonObject request = null;
            try {
                request = new JsonParser().parse(decrypt(data)).getAsJsonObject();
            } catch (Exception e) {
                // request stays null: the data field is missing or is no ciphertext of a JSON object
            }
            if (request == null) {
                answer = Api.error("-1", "数据解析失败");
            } else if (!type.startsWith("multipart/") && !md5(data).equals(fields.get("validation"))) {
                answer = Api.error("-1", "数据校验失败");
            } else {
                String token = fields.containsKey("token") ? fields.get("token") : State.str(request, "token");
                answer = api.handle(path, request, token, file);
            }
            if (answer == null) {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                return;
            }
            send(ex, 200, "text/plain;charset=utf-8", encrypt(answer.toString()).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private void serveFile(HttpExchange ex, String path) throws IOException {
        byte[] bytes = null;
        String name = path.substring(path.lastIndexOf('/') + 1);
        if (path.startsWith("/files/") && !name.isEmpty() && !name.startsWith(".")) {
            Path f = state.dir.resolve("files").resolve(name);
            if (Files.isRegularFile(f)) bytes = Files.readAllBytes(f);
        } else if (path.startsWith("/upload/")) {
            JsonObject f = state.file(name);
            bytes = state.uploadBytes(name);
            if (f != null) name = State.str(f, "fileName");
        }
        if (bytes == null) {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String lower = String.valueOf(name).toLowerCase();
        String type = lower.endsWith(".png") ? "image/png" : lower.endsWith(".jpg") || lower.endsWith(".jpeg") ? "image/jpeg"
                : lower.endsWith(".txt") ? "text/plain;charset=utf-8" : lower.endsWith(".pdf") ? "application/pdf"
                : lower.endsWith(".apk") ? "application/vnd.android.package-archive" : "application/octet-stream";
        send(ex, 200, type, bytes);
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    /** Reads the text fields into fields and returns the file part (fileData), if any. */
    static Api.Part parseMultipart(byte[] body, String type, Map<String, String> fields) {
        String boundary = type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
        // ISO-8859-1 maps bytes to chars one to one, so file bytes survive the string handling
        String all = new String(body, StandardCharsets.ISO_8859_1);
        Api.Part file = null;
        for (String chunk : all.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int headEnd = chunk.indexOf("\r\n\r\n");
            if (headEnd < 0) continue;
            String head = chunk.substring(0, headEnd);
            String content = chunk.substring(headEnd + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            String name = head.replaceAll("(?s).*name=\"([^\"]*)\".*", "$1");
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (head.contains("filename=")) {
                file = new Api.Part(name, head.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1"), bytes);
            } else {
                fields.put(name, new String(bytes, StandardCharsets.UTF_8));
            }
        }
        return file;
    }

    // ---- the app's encryption (network/security: style two = AES/ECB/PKCS5Padding, Base64 NO_WRAP) ----

    public static String encrypt(String plain) {
        try {
            Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
            c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "AES"));
            return Base64.getEncoder().encodeToString(c.doFinal(plain.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static String decrypt(String cipherText) throws Exception {
        Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
        c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "AES"));
        return new String(c.doFinal(Base64.getMimeDecoder().decode(cipherText.trim())), StandardCharsets.UTF_8);
    }

    /** Md5.md5Encryption: lowercase hex MD5 of the UTF-8 bytes. */
    public static String md5(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(String.valueOf(s).getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
