// Stand-in for the app's backend: the 43 POST endpoints under /talrivel/ (the 44th, the download, is a
// plain GET served by StubServer). Request keys and answer keys are the field names of the app's
// request/response classes; answers carry resultCode ("0" ok, "-2" token not issued, "1" refused) and extMessage.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.function.Predicate;

import static stubserver.State.empty;
import static stubserver.State.str;

class Api {
    /** The file part of a multipart upload. */
    static final class Part {
        final String name, fileName;
        final byte[] bytes;
        Part(String name, String fileName, byte[] bytes) { this.name = name; this.fileName = fileName; this.bytes = bytes; }
    }

    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final String code;
        Fail(String code, String message) { super(message); this.code = code; }
    }

    static final class Call {
        final JsonObject req, user;
        final Part file;
        Call(JsonObject req, JsonObject user, Part file) { this.req = req; this.user = user; this.file = file; }
        String s(String key) { return str(req, key); }
        int i(String key, int def) {
            try { return Integer.parseInt(s(key).trim()); } catch (Exception e) { return def; }
        }
    }

    interface Handler { void run(Call c, JsonObject res); }

    /** Endpoints answered without a token. */
    private static final Set<String> OPEN = Set.of("user/login", "user/sendCaptcha", "user/changePwd", "user/uploadVersion");
    private static final List<String> WORK_TAB1 = List.of("1"), WORK_TAB2 = List.of("2", "7", "8", "9", "10"), WORK_TAB3 = List.of("3", "4");
    private static final List<String> CHECK_TAB2 = List.of("2", "7");

    private final StubServer server;
    private final State st;
    private final Map<String, Handler> routes = new HashMap<>();

    Api(StubServer server, State st) {
        this.server = server;
        this.st = st;
        routes();
    }

    static JsonObject error(String code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("resultCode", code);
        o.addProperty("extMessage", message);
        return o;
    }

    static Fail fail(String message) { return new Fail("1", message); }

    /** The answer for a POST to path, or null for a path that is no endpoint. */
    JsonObject handle(String path, JsonObject req, String token, Part file) {
        String name = path.startsWith("/talrivel/") ? path.substring("/talrivel/".length()) : "";
        Handler h = routes.get(name);
        if (h == null) return null;
        synchronized (st) {
            try {
                JsonObject user = st.userByToken(empty(token) ? null : token);
                if (!OPEN.contains(name) && user == null) throw new Fail("-2", "登录已失效，请重新登录");
                JsonObject res = new JsonObject();
                res.addProperty("resultCode", "0");
                res.addProperty("extMessage", "");
                h.run(new Call(req, user, file), res);
                return res;
            } catch (Fail f) {
                return error(f.code, f.getMessage());
            } catch (RuntimeException e) {
                e.printStackTrace();
                return error("06", "服务器处理出错:" + e);
            }
        }
    }

    // ---- helpers -------------------------------------------------------------------------------

    private String url(String rel) {
        if (rel == null || rel.startsWith("http")) return rel;
        return server.baseUrl() + (rel.startsWith("/") ? rel.substring(1) : rel);
    }

    private static String now() { return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")); }

    private static JsonObject pick(JsonObject src, JsonObject to, String... keys) {
        for (String k : keys) if (src.has(k)) to.add(k, src.get(k).deepCopy());
        return to;
    }

    private static List<JsonObject> objects(JsonArray a) {
        List<JsonObject> out = new ArrayList<>();
        if (a != null) for (JsonElement e : a) out.add(e.getAsJsonObject());
        return out;
    }

    private static JsonArray arr(JsonObject o, String key) {
        if (!o.has(key) || !o.get(key).isJsonArray()) o.add(key, new JsonArray());
        return o.getAsJsonArray(key);
    }

    private List<JsonObject> filter(String list, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : objects(st.list(list))) if (p.test(o)) out.add(o);
        return out;
    }

    /** One page (pageNum from 1, pageSize default 10) of the rows, each mapped to its answer form. */
    private static JsonArray page(Call c, List<JsonObject> rows, java.util.function.Function<JsonObject, JsonObject> map) {
        int size = Math.max(1, c.i("pageSize", 10)), from = (Math.max(1, c.i("pageNum", 1)) - 1) * size;
        JsonArray out = new JsonArray();
        for (int k = from; k < Math.min(rows.size(), from + size); k++) out.add(map.apply(rows.get(k)));
        return out;
    }

    private static boolean contains(String value, String keyword) {
        return empty(keyword) || (value != null && value.contains(keyword.trim()));
    }

    /** taskDate between startDate and endDate (days compared; either bound may be absent). */
    private static boolean inDates(String date, Call c) {
        String d = date == null ? "" : date.length() >= 10 ? date.substring(0, 10) : date;
        String from = c.s("startDate"), to = c.s("endDate");
        return (empty(from) || d.compareTo(from.substring(0, Math.min(10, from.length()))) >= 0)
                && (empty(to) || d.compareTo(to.substring(0, Math.min(10, to.length()))) <= 0);
    }

    /** The FileModel form of a stored file. */
    private JsonObject fileModel(JsonObject f) {
        JsonObject m = pick(f, new JsonObject(), "relationId", "userType", "fileType", "fileName", "fileId", "uploadTime", "latitude", "longitude", "userId");
        m.addProperty("os", "2");
        if (!m.has("fileType")) m.addProperty("fileType", "1");
        m.addProperty("url", url(str(f, "url")));
        return m;
    }

    private JsonArray filesOf(String relationId) {
        JsonArray out = new JsonArray();
        for (JsonObject f : filter("files", f -> relationId != null && relationId.equals(str(f, "relationId")))) out.add(fileModel(f));
        return out;
    }

    /** Records a position given with the call on the target (task/check) and as the user's last one. */
    private void track(Call c, JsonObject target, String what) {
        String lat = c.s("latitude"), lon = c.s("longitude");
        if (empty(lat) || empty(lon)) return;
        JsonObject p = new JsonObject();
        p.addProperty("latitude", lat);
        p.addProperty("longitude", lon);
        p.addProperty("time", now());
        p.addProperty("userId", str(c.user, "userId"));
        p.addProperty("action", what);
        if (target != null) arr(target, "positions").add(p);
        arr(c.user, "track").add(p.deepCopy());
        c.user.addProperty("lastLatitude", lat);
        c.user.addProperty("lastLongitude", lon);
        c.user.addProperty("lastTime", p.get("time").getAsString());
    }

    private JsonObject need(JsonObject o, String what) {
        if (o == null) throw fail(what + "不存在");
        return o;
    }

    // ---- projects ------------------------------------------------------------------------------

    /** Tab of a project: 1 未完工 (proStatus 0-2), 2 完工审核 (4-6), 3 已完工 (3). */
    private static String projectTab(JsonObject p) {
        String s = str(p, "proStatus");
        return "3".equals(s) ? "3" : List.of("4", "5", "6").contains(s) ? "2" : "1";
    }

    private JsonObject projectRow(JsonObject p) {
        JsonObject o = pick(p, new JsonObject(), "projectId", "projectName", "projectNo", "location", "constructionUnit", "rate", "projectDate", "proStatus", "role");
        String tab = projectTab(p);
        o.addProperty("progressTag", "1".equals(tab) ? "1" : "0");
        o.addProperty("closeTag", "1".equals(tab) ? "1" : "0");
        o.addProperty("closeAudit", "2".equals(tab) ? "1" : "0");
        pick(p, o, "closeAudit"); // a right stored on the record (tests set it) wins
        return o;
    }

    private void projectList(Call c, JsonObject res) {
        String status = c.s("status"), name = c.s("projectName");
        res.add("projectList", page(c, filter("projects", p -> (empty(status) || status.equals(projectTab(p)))
                && (contains(str(p, "projectName"), name) || contains(str(p, "projectNo"), name))), this::projectRow));
    }

    private void projectAudit(Call c, JsonObject p, String remark) {
        JsonObject a = new JsonObject();
        a.addProperty("name", str(c.user, "userName"));
        a.addProperty("companyName", str(c.user, "companyName"));
        a.addProperty("remark", remark);
        a.addProperty("auditTime", now());
        arr(p, "auditList").add(a);
    }

    // ---- work and check tasks --------------------------------------------------------------------

    private static List<String> workTab(String tab) {
        return "1".equals(tab) ? WORK_TAB1 : "2".equals(tab) ? WORK_TAB2 : "3".equals(tab) ? WORK_TAB3 : null;
    }

    private JsonObject taskRow(JsonObject t) {
        return pick(t, new JsonObject(), "taskId", "taskNo", "taskDate", "workPlace", "taskContent", "taskCompany", "jobPerson", "jobPersonMobile", "status");
    }

    /** Step status from its items: 2 all done, 1 some begun, 0 none. */
    private static String stepStatus(JsonObject step) {
        List<JsonObject> items = objects(arr(step, "items"));
        boolean all = !items.isEmpty(), any = false;
        for (JsonObject i : items) {
            all &= "2".equals(str(i, "status"));
            any |= !"0".equals(str(i, "status"));
        }
        return all ? "2" : any ? "1" : "0";
    }

    /** The work task item with this id, as {task, item}. */
    private JsonObject[] taskItem(String taskId, String itemId) {
        for (JsonObject t : objects(st.list("workTasks"))) {
            if (!empty(taskId) && !taskId.equals(str(t, "taskId"))) continue;
            for (JsonObject s : objects(arr(t, "steps")))
                for (JsonObject i : objects(arr(s, "items"))) if (itemId != null && itemId.equals(str(i, "stepId"))) return new JsonObject[]{t, i};
        }
        throw fail("步骤不存在");
    }

    private JsonObject checkRow(JsonObject ch) {
        JsonObject o = pick(st.workTask(str(ch, "taskId")) == null ? new JsonObject() : st.workTask(str(ch, "taskId")), new JsonObject(),
                "taskId", "taskNo", "taskContent", "taskDate", "workPlace", "taskCompany", "jobPerson", "jobPersonMobile");
        o.addProperty("checkId", str(ch, "checkId"));
        o.addProperty("status", str(ch, "status"));
        if (ch.has("checkDate")) o.addProperty("taskDate", str(ch, "checkDate"));
        return o;
    }

    private JsonObject checkStep(JsonObject ch, String stepId) {
        for (JsonObject s : objects(arr(ch, "steps"))) if (str(s, "stepId").equals(stepId)) return s;
        throw fail("检查项不存在");
    }

    /** Check status of the task for a role group ("jl": supervisor GX011, "jg": others): status of the latest such check, or "". */
    private String checkStatusOf(String taskId, boolean supervisor) {
        String status = "";
        for (JsonObject ch : filter("checkTasks", ch -> taskId.equals(str(ch, "taskId"))))
            if (supervisor == "GX011".equals(str(ch, "checkerRole"))) status = str(ch, "status");
        return status;
    }

    private JsonArray positions(List<JsonObject> from) {
        JsonArray out = new JsonArray();
        for (JsonObject o : from) for (JsonObject p : objects(arr(o, "positions"))) out.add(pick(p, new JsonObject(), "latitude", "longitude"));
        return out;
    }

    // ---- endpoints -----------------------------------------------------------------------------

    private void routes() {
        // ---- user ----
        routes.put("user/login", (c, res) -> {
            String account = c.s("account"), pwr = c.s("pwr");
            if (empty(account) || empty(pwr)) throw fail("账号或密码不能为空");
            JsonObject u = need(st.user(account.trim()), "账号");
            if (!pwr.equals(str(u, "password"))) throw fail("密码错误");
            res.addProperty("token", st.issueToken(str(u, "account")));
            pick(u, res, "userId", "userName", "mobile", "companyName", "length");
            res.addProperty("headUrl", url(str(u, "headUrl")));
            JsonArray roles = new JsonArray();
            for (JsonElement id : arr(u, "roles")) roles.add(pick(need(st.find("roles", "roleId", id.getAsString()), "角色"), new JsonObject(),
                    "roleId", "roleName", "worker", "map", "notice", "project", "record"));
            if (roles.size() > 0) res.add("roleList", roles); // no roles: no roleList, the app refuses the login
        });
        routes.put("user/sendCaptcha", (c, res) -> {
            String mobile = c.s("mobile");
            if (empty(mobile)) throw fail("手机号不能为空");
            need(st.find("users", "mobile", mobile.trim()), "该手机号用户");
            st.captchas.put(mobile.trim(), String.format("%06d", new Random().nextInt(1000000)));
        });
        routes.put("user/changePwd", (c, res) -> {
            String mobile = String.valueOf(c.s("mobile")).trim(), captcha = c.s("captcha"), pwr = c.s("pwr");
            JsonObject u = need(st.find("users", "mobile", mobile), "该手机号用户");
            if (empty(captcha) || !captcha.trim().equals(st.captchas.get(mobile))) throw fail("验证码错误");
            if (empty(pwr)) throw fail("密码不能为空");
            u.addProperty("password", pwr);
            st.captchas.remove(mobile);
        });
        routes.put("user/uploadPosition", (c, res) -> {
            if (empty(c.s("latitude")) || empty(c.s("longitude"))) throw fail("位置信息不能为空");
            track(c, null, "heartbeat:" + c.s("roleId"));
        });
        routes.put("user/uploadVersion", (c, res) -> {
            JsonObject v = st.data.getAsJsonObject("version");
            int current = c.i("versionCode", Integer.MAX_VALUE);
            boolean newer = v.get("versionCode").getAsInt() > current;
            res.addProperty("isUpData", newer ? "1" : "0");
            pick(v, res, "mandatoryUpgrade", "versionContent", "updateTime", "uptPkgFile");
            res.addProperty("appType", "2");
            if (newer) res.addProperty("downloadUrl", url("files/" + str(v, "file")));
        });

        // ---- project (工程管理) ----
        routes.put("project/getProjectList", this::projectList);
        // a worker (工作负责人) gets the projects where he leads a work task
        routes.put("task/getProjectList", (c, res) -> {
            String mobile = str(c.user, "mobile");
            Set<String> own = new java.util.HashSet<>();
            for (JsonObject t : filter("workTasks", t -> mobile != null && mobile.equals(str(t, "jobPersonMobile")))) own.add(str(t, "projectId"));
            String status = c.s("status"), name = c.s("projectName");
            res.add("projectList", page(c, filter("projects", p -> own.contains(str(p, "projectId")) && (empty(status) || status.equals(projectTab(p)))
                    && (contains(str(p, "projectName"), name) || contains(str(p, "projectNo"), name))), this::projectRow));
        });
        routes.put("check/getProjectList", this::projectList);
        routes.put("archives/getProjectList", this::projectList);
        routes.put("project/getProjectInfo", (c, res) -> {
            JsonObject p = need(st.project(c.s("projectId")), "项目");
            pick(p, res, "location", "constructionUnit", "projectId", "projectType", "projectName", "projectDate", "rate", "constructionManage",
                    "supervisorUnit", "supervisorManage", "constructionServeUnit", "constructionServeManage", "proLeader", "buildUnit",
                    "buildManage", "projectDesc", "companySubList");
        });
        routes.put("project/completedProject", (c, res) -> {
            JsonObject p = need(st.project(c.s("projectId")), "项目");
            if (!"1".equals(projectTab(p))) throw fail("当前状态不能提交完工");
            p.addProperty("proStatus", "4");
            p.addProperty("auditStage", "完工审核中");
            projectAudit(c, p, "提交完工申请");
            for (Map.Entry<String, JsonElement> e : projectRow(p).entrySet()) res.add(e.getKey(), e.getValue());
        });
        routes.put("project/completedInfo", (c, res) -> {
            JsonObject p = need(st.project(c.s("projectId")), "项目");
            res.addProperty("auditStage", str(p, "auditStage") == null ? "" : str(p, "auditStage"));
            res.add("auditList", arr(p, "auditList").deepCopy());
        });
        routes.put("project/completedAudit", (c, res) -> {
            JsonObject p = need(st.project(c.s("projectId")), "项目");
            if (!"2".equals(projectTab(p))) throw fail("项目不在完工审核中");
            String result = c.s("auditResult"), remark = c.s("auditRemark");
            if ("1".equals(result)) {
                p.addProperty("proStatus", "3");
                p.addProperty("rate", "100");
                p.addProperty("auditStage", "已完工");
            } else if ("2".equals(result)) {
                p.addProperty("proStatus", "2");
                p.addProperty("auditStage", "审核不通过");
            } else throw fail("请选择审核结果");
            projectAudit(c, p, empty(remark) ? ("1".equals(result) ? "通过" : "不通过") : remark);
        });
        routes.put("project/changeRate", (c, res) -> {
            JsonObject p = need(st.project(c.s("projectId")), "项目");
            if (!"1".equals(projectTab(p))) throw fail("当前状态不能调整进度");
            int rate;
            try { rate = Integer.parseInt(String.valueOf(c.s("rate")).trim()); } catch (NumberFormatException e) { rate = -1; }
            if (rate < 0 || rate > 100) throw fail("进度应为0到100之间的整数");
            p.addProperty("rate", String.valueOf(rate));
        });

        // ---- workPlan (施工方案) ----
        routes.put("workPlan/getList", (c, res) -> {
            String tab = c.s("status"), projectId = c.s("projectId"), name = c.s("planName");
            res.add("workPlanList", page(c, filter("schemes", s -> (empty(projectId) || projectId.equals(str(s, "projectId")))
                    && (empty(tab) || tab.equals(schemeTab(s))) && (contains(str(s, "workPlanDesc"), name) || contains(str(s, "workPlanNo"), name))), s -> {
                JsonObject o = pick(s, new JsonObject(), "workPlanId", "workPlanNo", "workPlanDesc", "riskLevel", "status");
                o.addProperty("workPlanDate", schemeDate(s));
                int status = Integer.parseInt(str(s, "status"));
                o.addProperty("auditTag", status >= 1 && status <= 4 ? "1" : "0");
                o.addProperty("editTag", status == 0 ? "1" : "0");
                pick(s, o, "editTag"); // a right stored on the record (tests set it) wins
                JsonArray files = filesOf(str(s, "workPlanId"));
                o.addProperty("attachName", files.size() > 0 ? str(files.get(0).getAsJsonObject(), "fileName") : "");
                return o;
            }));
        });
        routes.put("workPlan/addWorkPlan", (c, res) -> {
            String risk = c.s("riskLevel"), start = c.s("startDate"), end = c.s("endDate"), id = c.s("workPlanId");
            if (empty(risk) || !List.of("1", "2", "3", "4", "5").contains(risk)) throw fail("请填写风险等级");
            if (!empty(start) && !empty(end) && start.compareTo(end) > 0) throw fail("开始日期不能大于结束日期");
            JsonObject s;
            if (!empty(id)) {
                s = need(st.scheme(id), "方案");
                if (!"0".equals(str(s, "status"))) throw fail("方案已提交审核，不能修改");
            } else {
                JsonObject p = need(st.project(c.s("projectId")), "项目");
                s = new JsonObject();
                id = st.nextId("wp");
                s.addProperty("workPlanId", id);
                s.addProperty("projectId", str(p, "projectId"));
                s.addProperty("workPlanNo", "FA" + LocalDate.now().toString().replace("-", "") + id.substring(2));
                s.addProperty("status", "0");
                s.addProperty("auditStage", "待提交");
                s.add("auditList", new JsonArray());
                st.list("schemes").add(s);
            }
            s.addProperty("startDate", start);
            s.addProperty("endDate", end);
            s.addProperty("riskLevel", risk);
            s.addProperty("workPlanDesc", c.s("workPlanDesc"));
            res.addProperty("workPlanId", id);
        });
        routes.put("workPlan/auditWorkPlan", (c, res) -> {
            JsonObject s = need(st.scheme(c.s("wokPlanId")), "方案");
            String result = c.s("result"), remark = c.s("remark"), status = str(s, "status");
            if ("0".equals(result)) {
                if (!"0".equals(status)) throw fail("方案已提交审核");
                s.addProperty("status", "1");
                s.addProperty("auditStage", "审核中");
                remark = empty(remark) ? "提交审核" : remark;
            } else if ("1".equals(result) || "2".equals(result)) {
                if (!"2".equals(schemeTab(s))) throw fail("方案不在审核中");
                s.addProperty("status", "1".equals(result) ? "5" : "6");
                s.addProperty("auditStage", "1".equals(result) ? "审核通过" : "审核不通过");
                remark = empty(remark) ? ("1".equals(result) ? "通过" : "不通过") : remark;
            } else throw fail("请选择审核结果");
            JsonObject a = new JsonObject();
            a.addProperty("userName", str(c.user, "userName"));
            a.addProperty("companyName", str(c.user, "companyName"));
            a.addProperty("remark", remark);
            a.addProperty("time", now());
            arr(s, "auditList").add(a);
        });
        routes.put("workPlan/delWorkPlan", (c, res) -> {
            JsonObject s = need(st.scheme(c.s("workPlanId")), "方案");
            st.list("schemes").remove(s);
        });
        routes.put("workPlan/getWorkPlanInfo", (c, res) -> {
            JsonObject s = need(st.scheme(c.s("workPlanId")), "方案");
            pick(s, res, "workPlanId", "workPlanNo", "workPlanDesc", "riskLevel", "auditStage");
            res.addProperty("workPlanDate", schemeDate(s));
            res.add("fileList", filesOf(str(s, "workPlanId")));
            res.add("auditList", arr(s, "auditList").deepCopy());
        });

        // ---- task (作业任务) ----
        routes.put("task/getTaskList", (c, res) -> {
            String projectId = c.s("projectId"), keyword = c.s("taskContent");
            List<String> tab = workTab(c.s("status"));
            res.add("taskList", page(c, filter("workTasks", t -> (empty(projectId) || projectId.equals(str(t, "projectId")))
                    && (tab == null || tab.contains(str(t, "status"))) && (contains(str(t, "taskContent"), keyword) || contains(str(t, "taskNo"), keyword))
                    && inDates(str(t, "taskDate"), c)), this::taskRow));
        });
        routes.put("task/getTaskInfo", (c, res) -> {
            JsonObject t = need(st.workTask(c.s("taskId")), "任务");
            pick(t, res, "taskId", "taskNo", "taskDate", "workPlace", "jobPerson", "jobPersonMobile", "taskCompany", "taskCompanyPerson",
                    "taskContent", "status", "riskLevel", "outCompany", "outCompanyList");
            JsonObject p = st.project(str(t, "projectId"));
            res.addProperty("projectName", str(p, "projectName"));
            JsonArray steps = new JsonArray();
            for (JsonObject s : objects(arr(t, "steps"))) {
                JsonObject o = pick(s, new JsonObject(), "stepId", "stepName");
                o.addProperty("status", stepStatus(s));
                steps.add(o);
            }
            res.add("stepList", steps);
        });
        routes.put("task/getTaskItemList", (c, res) -> {
            JsonObject t = need(st.workTask(c.s("taskId")), "任务"), step = null;
            for (JsonObject s : objects(arr(t, "steps"))) if (str(s, "stepId").equals(c.s("stepId"))) step = s;
            JsonArray items = new JsonArray();
            for (JsonObject i : objects(arr(need(step, "步骤"), "items"))) items.add(pick(i, new JsonObject(), "stepId", "stepName", "status"));
            res.add("itemList", items);
            String status = str(t, "status");
            // 1: arrive usable (applied or paused), 2: pause usable (working), 0: neither
            res.addProperty("arriveTag", "2".equals(status) || "8".equals(status) ? "1" : "7".equals(status) ? "2" : "0");
            res.addProperty("dateTag", str(t, "dateTag") == null ? "1" : str(t, "dateTag"));
        });
        routes.put("task/saveTaskStatus", (c, res) -> {
            JsonObject t = need(st.workTask(c.s("taskId")), "任务");
            String op = c.s("operation"), status = str(t, "status");
            switch (String.valueOf(op)) {
                case "1":
                    if (!"1".equals(status)) throw fail("当前状态不能申请");
                    t.addProperty("status", "2");
                    t.addProperty("workerId", str(c.user, "userId"));
                    break;
                case "2":
                    if (!"2".equals(status) && !"8".equals(status)) throw fail("当前状态不能现场到位");
                    if (empty(c.s("latitude")) || empty(c.s("longitude"))) throw fail("请获取位置后再到位");
                    t.addProperty("status", "7");
                    break;
                case "3":
                    if (!"7".equals(status)) throw fail("当前状态不能暂停作业");
                    if (empty(c.s("reason"))) throw fail("请选择暂停原因");
                    t.addProperty("status", "8");
                    t.addProperty("pauseReason", c.s("reason"));
                    break;
                case "4":
                    if (!WORK_TAB2.contains(status)) throw fail("当前状态不能完成作业");
                    t.addProperty("status", "3");
                    if (!empty(c.s("reason"))) t.addProperty("remark", c.s("reason"));
                    break;
                default:
                    throw fail("未知操作");
            }
            track(c, t, "task:" + op);
        });
        routes.put("task/getTaskItemInfo", (c, res) -> {
            JsonObject item = taskItem(c.s("taskId"), c.s("stepId"))[1];
            pick(item, res, "stepName", "demand", "content", "photoTag");
            // detail status: 1 save and finish, 2 finish only, 3 done (read-only)
            res.addProperty("status", String.valueOf(Integer.parseInt(str(item, "status")) + 1));
            res.add("photoList", filesOf(str(item, "stepId")));
        });
        routes.put("task/saveTaskItem", (c, res) -> {
            JsonObject[] ti = taskItem(null, c.s("stepId"));
            String op = c.s("operation");
            if (!WORK_TAB2.contains(str(ti[0], "status"))) throw fail("任务未在作业中");
            if ("2".equals(str(ti[1], "status"))) throw fail("该步骤已完成");
            if (!"1".equals(op) && !"2".equals(op)) throw fail("未知操作");
            if ("2".equals(op) && "1".equals(str(ti[1], "photoTag")) && filesOf(c.s("stepId")).size() == 0) throw fail("请拍摄现场照片");
            ti[1].addProperty("status", op);
            track(c, ti[0], "item:" + c.s("stepId") + ":" + op);
        });
        routes.put("task/getOutCompanyList", (c, res) -> {
            String name = c.s("companyName");
            res.add("companyList", page(c, filter("companies", o -> contains(str(o, "companyName"), name)), o -> o.deepCopy()));
        });
        routes.put("task/saveOutCompany", (c, res) -> {
            JsonObject t = need(st.workTask(c.s("taskId")), "任务");
            t.addProperty("taskCompanyPerson", c.s("taskCompanyPerson"));
            t.addProperty("outCompany", c.s("outCompany"));
            t.add("outCompanyList", c.req.has("outCompanyList") && c.req.get("outCompanyList").isJsonArray() ? c.req.get("outCompanyList").deepCopy() : new JsonArray());
        });
        routes.put("task/getWorkPosition", (c, res) ->
                res.add("positionList", positions(List.of(need(st.workTask(c.s("taskId")), "任务")))));

        // ---- check (检查任务) ----
        routes.put("check/getCheckList", (c, res) -> {
            String projectId = c.s("projectId"), keyword = c.s("taskContent"), tab = c.s("status");
            res.add("checkList", page(c, filter("checkTasks", ch -> {
                JsonObject t = st.workTask(str(ch, "taskId"));
                String s = str(ch, "status");
                return (empty(projectId) || projectId.equals(str(t, "projectId")))
                        && (empty(tab) || ("2".equals(tab) ? CHECK_TAB2.contains(s) : tab.equals(s)))
                        && (contains(str(t, "taskContent"), keyword) || contains(str(t, "taskNo"), keyword))
                        && inDates(ch.has("checkDate") ? str(ch, "checkDate") : str(t, "taskDate"), c);
            }), this::checkRow));
        });
        routes.put("check/changeCheckStatus", (c, res) -> {
            JsonObject ch = need(st.checkTask(c.s("checkId")), "检查任务");
            String op = c.s("operation"), status = str(ch, "status");
            if ("1".equals(op)) {
                if (!"1".equals(status)) throw fail("当前状态不能接单");
                ch.addProperty("status", "2");
                ch.addProperty("checkerId", str(c.user, "userId"));
            } else if ("2".equals(op)) {
                if (!"2".equals(status)) throw fail("当前状态不能开始检查");
                if (empty(c.s("latitude")) || empty(c.s("longitude"))) throw fail("请获取位置后再开始检查");
                ch.addProperty("status", "7");
            } else if ("3".equals(op)) {
                if (!CHECK_TAB2.contains(status)) throw fail("当前状态不能完成检查");
                ch.addProperty("status", "3");
            } else throw fail("未知操作");
            track(c, ch, "check:" + op);
        });
        routes.put("check/getCheckInfo", (c, res) -> {
            JsonObject ch = need(st.checkTask(c.s("checkId")), "检查任务");
            JsonObject t = need(st.workTask(str(ch, "taskId")), "任务");
            pick(t, res, "taskId", "taskNo", "taskContent", "taskDate", "workPlace", "riskLevel", "taskCompany", "taskCompanyPerson",
                    "jobPerson", "jobPersonMobile", "outCompany", "outCompanyList");
            res.addProperty("projectName", str(st.project(str(t, "projectId")), "projectName"));
            res.addProperty("checkId", str(ch, "checkId"));
            res.addProperty("status", str(ch, "status"));
            JsonArray steps = new JsonArray();
            for (JsonObject s : objects(arr(ch, "steps"))) steps.add(pick(s, new JsonObject(), "stepId", "stepName", "status"));
            res.add("stepList", steps);
        });
        routes.put("check/getCheckItemInfo", (c, res) -> {
            JsonObject ch = need(st.checkTask(c.s("checkId")), "检查任务"), s = checkStep(ch, c.s("stepId"));
            res.addProperty("itemName", str(s, "stepName"));
            pick(s, res, "checkResult", "checkMemo");
            res.add("photoList", filesOf(str(s, "stepId")));
            // the app edits when isEdit is "1": a started or accepted check whose item is not done yet
            res.addProperty("isEdit", CHECK_TAB2.contains(str(ch, "status")) && !"2".equals(str(s, "status")) ? "1" : "0");
        });
        routes.put("check/saveCheckItem", (c, res) -> {
            JsonObject ch = need(st.checkTask(c.s("checkId")), "检查任务"), s = checkStep(ch, c.s("stepId"));
            if (!CHECK_TAB2.contains(str(ch, "status"))) throw fail("检查任务未在进行中");
            if ("2".equals(str(s, "status"))) throw fail("该检查项已完成");
            if (empty(c.s("checkMemo"))) throw fail("请填写检查情况");
            if (filesOf(str(s, "stepId")).size() == 0) throw fail("请拍摄图片");
            s.addProperty("checkMemo", c.s("checkMemo"));
            s.addProperty("checkResult", empty(c.s("checkResult")) ? "0" : c.s("checkResult"));
            s.addProperty("status", "2");
        });
        routes.put("check/getCheckPosition", (c, res) -> {
            String id = String.valueOf(c.s("taskId"));
            res.add("positionList", positions(filter("checkTasks", ch -> id.equals(str(ch, "taskId")) || id.equals(str(ch, "checkId")))));
        });

        // ---- taskMap (当日现场) ----
        routes.put("taskMap/getTaskList", (c, res) -> {
            String today = LocalDate.now().toString();
            JsonArray out = new JsonArray();
            for (JsonObject t : filter("workTasks", t -> String.valueOf(str(t, "taskDate")).startsWith(today) && t.has("latitude") && t.has("longitude"))) {
                JsonObject o = pick(t, new JsonObject(), "latitude", "longitude", "projectType", "riskLevel", "taskId", "taskNo", "workPlace");
                o.addProperty("workStatus", str(t, "status"));
                o.addProperty("jlStatus", checkStatusOf(str(t, "taskId"), true));
                o.addProperty("jgStatus", checkStatusOf(str(t, "taskId"), false));
                out.add(o);
            }
            res.add("taskList", out);
        });
        routes.put("taskMap/getCheckList", (c, res) -> {
            String taskId = String.valueOf(c.s("taskId"));
            JsonArray out = new JsonArray();
            for (JsonObject ch : filter("checkTasks", ch -> taskId.equals(str(ch, "taskId")))) out.add(checkRow(ch));
            res.add("checkList", out);
        });
        routes.put("taskMap/addCheckTask", (c, res) -> {
            JsonObject t = need(st.workTask(c.s("taskId")), "任务");
            JsonObject ch = new JsonObject();
            String id = st.nextId("ck");
            ch.addProperty("checkId", id);
            ch.addProperty("taskId", str(t, "taskId"));
            ch.addProperty("status", "7");
            ch.addProperty("checkerRole", c.s("roleId"));
            ch.addProperty("checkerId", str(c.user, "userId"));
            ch.addProperty("checkDate", LocalDate.now().toString());
            JsonArray steps = new JsonArray();
            int n = 0;
            for (JsonElement name : st.list("checkStepTemplate")) {
                JsonObject s = new JsonObject();
                s.addProperty("stepId", id + "-" + (++n));
                s.addProperty("stepName", name.getAsString());
                s.addProperty("status", "0");
                steps.add(s);
            }
            ch.add("steps", steps);
            st.list("checkTasks").add(ch);
            track(c, ch, "check:add");
            res.addProperty("checkId", id);
        });

        // ---- notice (通报) ----
        routes.put("notice/getNoticeList", (c, res) -> {
            String userId = str(c.user, "userId"), status = c.s("status"), title = c.s("title");
            res.add("noticeList", page(c, filter("notices", n -> contains(str(n, "title"), title)
                    && (empty(status) || status.equals(readBy(n, userId) ? "1" : "0"))),
                    n -> pick(n, new JsonObject(), "noticeId", "title", "date", "flag", "type")));
        });
        routes.put("notice/getNoticeInfo", (c, res) -> {
            JsonObject n = need(st.notice(c.s("noticeId")), "通报");
            String userId = str(c.user, "userId");
            if (!readBy(n, userId)) {
                JsonObject r = new JsonObject();
                r.addProperty("userId", userId);
                r.addProperty("time", now());
                arr(n, "readBy").add(r);
            }
            pick(n, res, "title", "content", "date");
            JsonArray files = new JsonArray();
            for (JsonObject f : objects(arr(n, "files"))) files.add(archiveDto(f));
            res.add("fileList", files);
        });

        // ---- archives (项目档案) ----
        routes.put("archives/getFileTypeList", (c, res) -> {
            JsonArray names = new JsonArray();
            for (JsonObject t : archiveTypes(c.s("projectId"))) names.add(str(t, "typeName"));
            res.add("archivesList", names);
        });
        routes.put("archives/getSubFileTypeList", (c, res) -> {
            JsonArray groups = new JsonArray();
            for (JsonObject t : archiveTypes(c.s("projectId"))) {
                if (!str(t, "typeName").equals(c.s("typeName"))) continue;
                for (JsonObject g : objects(arr(t, "groups"))) {
                    JsonObject o = new JsonObject();
                    o.addProperty("typeName", str(g, "typeName"));
                    JsonArray list = new JsonArray();
                    for (JsonObject f : objects(arr(g, "files"))) list.add(archiveDto(f));
                    o.add("archivesList", list);
                    groups.add(o);
                }
            }
            res.add("typeList", groups);
        });

        // ---- upload ----
        routes.put("upload/uploadFile", (c, res) -> {
            if (c.file == null || c.file.bytes.length == 0) throw fail("文件为空");
            JsonObject f = new JsonObject();
            String id = st.nextId("f");
            String name = !empty(c.s("fileName")) ? c.s("fileName") : c.file.fileName;
            f.addProperty("fileId", id);
            f.addProperty("fileName", name);
            f.addProperty("relationId", c.s("relationId"));
            f.addProperty("userType", c.s("userType"));
            f.addProperty("fileType", empty(c.s("fileType")) ? "1" : c.s("fileType"));
            f.addProperty("latitude", c.s("latitude"));
            f.addProperty("longitude", c.s("longitude"));
            f.addProperty("userId", str(c.user, "userId"));
            f.addProperty("uploadTime", System.currentTimeMillis());
            f.addProperty("url", "upload/" + id);
            f.addProperty("uploaded", true);
            st.uploadBytes.put(id, c.file.bytes);
            st.list("files").add(f);
            res.addProperty("fileId", id);
        });
        routes.put("upload/delFile", (c, res) -> {
            JsonObject f = need(st.file(c.s("fileId")), "文件");
            st.list("files").remove(f);
            st.uploadBytes.remove(str(f, "fileId"));
        });
    }

    private static String schemeTab(JsonObject s) {
        int status = Integer.parseInt(str(s, "status"));
        return status == 0 ? "1" : status <= 4 ? "2" : "3";
    }

    private static String schemeDate(JsonObject s) {
        return empty(str(s, "startDate")) && empty(str(s, "endDate")) ? "" : str(s, "startDate") + "至" + str(s, "endDate");
    }

    private static boolean readBy(JsonObject notice, String userId) {
        for (JsonObject r : objects(arr(notice, "readBy"))) if (userId.equals(str(r, "userId"))) return true;
        return false;
    }

    private List<JsonObject> archiveTypes(String projectId) {
        JsonObject a = st.find("archives", "projectId", projectId);
        return a == null ? new ArrayList<>() : objects(arr(a, "types"));
    }

    /** An archive/notice file ({fileName, fileType with its leading dot, file under files/}) as ArchivesDto. */
    private JsonObject archiveDto(JsonObject f) {
        JsonObject o = pick(f, new JsonObject(), "fileName", "fileType");
        o.addProperty("url", f.has("file") ? url("files/" + str(f, "file")) : null);
        return o;
    }
}
