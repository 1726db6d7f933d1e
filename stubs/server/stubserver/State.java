// Stand-in for the app's backend (the /talrivel/... server the app talks to): its state, loaded from
// stubs/server/data.json. Tests read and change it through StubServer.state().
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class State {
    /** Folder holding data.json and files/. */
    public final Path dir;
    /** The whole data set: users, roles, projects, workTasks, checkTasks, schemes, notices, archives, files, companies, version. */
    public JsonObject data;
    /** Issued tokens: token -> userId. */
    final Map<String, String> tokens = new HashMap<>();
    /** Captchas sent: mobile -> code. */
    final Map<String, String> captchas = new HashMap<>();
    /** Bytes of uploaded files: fileId -> content. */
    final Map<String, byte[]> uploadBytes = new HashMap<>();
    private int seq;

    State(Path dir) {
        this.dir = dir;
        reload();
    }

    /** Drops every change (tokens, captchas, uploads, statuses) and reads data.json again. */
    public synchronized void reload() {
        try {
            String text = new String(Files.readAllBytes(dir.resolve("data.json")), StandardCharsets.UTF_8);
            // "@today", "@today+N", "@today-N" stand for dates relative to the day the server starts
            Matcher m = Pattern.compile("@today([+-]\\d+)?").matcher(text);
            StringBuffer sb = new StringBuffer();
            while (m.find()) {
                long days = m.group(1) == null ? 0 : Long.parseLong(m.group(1).replace("+", ""));
                m.appendReplacement(sb, LocalDate.now().plusDays(days).toString());
            }
            m.appendTail(sb);
            data = new JsonParser().parse(sb.toString()).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        tokens.clear();
        captchas.clear();
        uploadBytes.clear();
        seq = 1000;
    }

    synchronized String nextId(String prefix) {
        return prefix + (++seq);
    }

    // ---- lookups -------------------------------------------------------------------------------

    public synchronized JsonArray list(String name) {
        if (!data.has(name)) data.add(name, new JsonArray());
        return data.getAsJsonArray(name);
    }

    public synchronized JsonObject find(String list, String key, String value) {
        if (value == null) return null;
        for (JsonElement e : list(list)) {
            JsonObject o = e.getAsJsonObject();
            if (value.equals(str(o, key))) return o;
        }
        return null;
    }

    /** A user by account (or mobile). */
    public JsonObject user(String account) {
        JsonObject u = find("users", "account", account);
        return u != null ? u : find("users", "mobile", account);
    }

    public JsonObject userById(String userId) { return find("users", "userId", userId); }
    public JsonObject project(String projectId) { return find("projects", "projectId", projectId); }
    public JsonObject workTask(String taskId) { return find("workTasks", "taskId", taskId); }
    public JsonObject checkTask(String checkId) { return find("checkTasks", "checkId", checkId); }
    public JsonObject scheme(String workPlanId) { return find("schemes", "workPlanId", workPlanId); }
    public JsonObject notice(String noticeId) { return find("notices", "noticeId", noticeId); }
    /** A stored file (from data.json or uploaded) by fileId. */
    public JsonObject file(String fileId) { return find("files", "fileId", fileId); }

    /** The files uploaded through /talrivel/upload/uploadFile since the last reset. */
    public synchronized List<JsonObject> uploads() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : list("files")) {
            if (e.getAsJsonObject().has("uploaded")) out.add(e.getAsJsonObject());
        }
        return out;
    }

    /** The bytes of an uploaded file. */
    public synchronized byte[] uploadBytes(String fileId) { return uploadBytes.get(fileId); }

    /** {latitude, longitude} of the user's last known position, or null. */
    public synchronized String[] lastPosition(String account) {
        JsonObject u = user(account);
        if (u == null || !u.has("lastLatitude")) return null;
        return new String[]{str(u, "lastLatitude"), str(u, "lastLongitude")};
    }

    /** The captcha last sent to this mobile, or null. */
    public synchronized String captcha(String mobile) { return captchas.get(mobile); }

    /** Issues a token for the account, as a login does. */
    public synchronized String issueToken(String account) {
        JsonObject u = user(account);
        if (u == null) throw new IllegalArgumentException("unknown account " + account);
        String token = java.util.UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, str(u, "userId"));
        return token;
    }

    /** Makes every issued token invalid: the next call is answered with resultCode "-2". */
    public synchronized void revokeTokens() { tokens.clear(); }

    public synchronized boolean isIssued(String token) { return token != null && tokens.containsKey(token); }

    synchronized JsonObject userByToken(String token) {
        return token == null ? null : userById(tokens.get(token));
    }

    /** Sets the version record returned by /talrivel/user/uploadVersion. */
    public synchronized void setVersion(int versionCode, String versionName, String mandatoryUpgrade, String versionContent) {
        JsonObject v = data.getAsJsonObject("version");
        v.addProperty("versionCode", versionCode);
        v.addProperty("versionName", versionName);
        v.addProperty("mandatoryUpgrade", mandatoryUpgrade);
        v.addProperty("versionContent", versionContent);
    }

    // ---- JSON helpers --------------------------------------------------------------------------

    /** A field as a string ("1" for the number 1), or null when absent. */
    static String str(JsonObject o, String key) {
        if (o == null) return null;
        JsonElement e = o.get(key);
        if (e == null || e.isJsonNull()) return null;
        if (e.isJsonPrimitive()) {
            String s = e.getAsString();
            // the upload interceptor sends Gson's doubles: 1.0 stands for 1
            if (e.getAsJsonPrimitive().isNumber() && s.endsWith(".0")) s = s.substring(0, s.length() - 2);
            return s;
        }
        return e.toString();
    }

    static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }
}
