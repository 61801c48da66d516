// A small working replacement of the job site's server, for tests and the start example; not the real server.
// It serves made-up data from /sitestub/site-data.json (class path) over plain HTTP on 127.0.0.1.
package sitestub;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SiteServer {

    /** Thrown by the endpoints when a request fails; the message is the Chinese reason. */
    private static class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        Fail(String why) { super(why); }
    }

    private static final String[] RESUME_ROW = {"id", "title", "fullname", "sex_cn", "birthdate",
            "education_cn", "experience_cn", "district_cn", "intention_jobs", "refreshtime"};
    private static final String[] JOB_ROW = {"id", "jobs_name", "companyname", "wage_cn", "district_cn", "addtime"};
    private static final String[] JOB_SHOW = {"id", "uid", "company_id", "jobs_name", "companyname", "wage_cn",
            "experience_cn", "education_cn", "district_cn", "amount", "contents", "contact", "telephone", "email",
            "qq", "address", "addtime", "map_x", "map_y"};
    private static final String[] COMPANY_SHOW = {"id", "uid", "companyname", "trade_cn", "scale_cn", "address",
            "contact", "telephone", "contents"};
    private static final String[] APPLY_ROW = {"did", "resume_id", "personal_uid", "jobs_id", "apply_addtime",
            "personal_look", "is_reply", "jobs_name", "company_name", "reply_status"};

    private final HttpServer server;
    private final ExecutorService executor;
    private final JSONObject data;
    private final byte[] adImage;
    private final Random random = new Random();
    private final Map<String, String> lastCode = new HashMap<String, String>();   // e-mail -> last code mailed
    private final Map<String, String> openCodes = new HashMap<String, String>();  // unused code -> e-mail
    private final Set<String> verified = new HashSet<String>();                   // e-mails allowed to reset

    private SiteServer(int port) throws IOException {
        data = JSON.parseObject(new String(resource("/sitestub/site-data.json"), StandardCharsets.UTF_8));
        adImage = resource("/sitestub/ad.png");
        datesFromAges("jobs", "addtime");
        datesFromAges("resumes", "refreshtime");
        datesFromAges("applications", "apply_addtime");
        executor = Executors.newCachedThreadPool();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
    }

    public static SiteServer start(int port) throws IOException {
        return new SiteServer(port);
    }

    public int port() { return server.getAddress().getPort(); }

    public String url() { return "http://127.0.0.1:" + port(); }

    public synchronized String mailedCode(String email) { return lastCode.get(email); }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws Exception {
        SiteServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Site stub serving at " + s.url());
        Thread.currentThread().join();
    }

    // ---- loading ----

    private static byte[] resource(String name) throws IOException {
        InputStream in = SiteServer.class.getResourceAsStream(name);
        if (in == null) throw new IOException("missing class path resource " + name);
        try { return readAll(in); } finally { in.close(); }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private void datesFromAges(String table, String dateField) {
        for (JSONObject o : table(table)) o.put(dateField, dateOf(o.getIntValue("age")));
    }

    private static String dateOf(int age) { return LocalDate.now().minusDays(age).toString(); }

    private List<JSONObject> table(String name) {
        JSONArray a = data.getJSONArray(name);
        List<JSONObject> list = new ArrayList<JSONObject>();
        if (a != null) for (int i = 0; i < a.size(); i++) list.add(a.getJSONObject(i));
        return list;
    }

    private JSONObject byField(String table, String field, String value) {
        if (value == null) return null;
        for (JSONObject o : table(table)) if (value.equals(o.getString(field))) return o;
        return null;
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            Map<String, String> p = params(ex);
            String path = ex.getRequestURI().getPath();
            Object reply;
            synchronized (this) { reply = route(ex, path, p); }
            if (reply instanceof byte[]) send(ex, 200, "image/png", (byte[]) reply);
            else if (reply == null) send(ex, 404, "application/json;charset=utf-8", json("{\"error\":\"not found\"}"));
            else send(ex, 200, "application/json;charset=utf-8", json(JSON.toJSONString(reply)));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "application/json;charset=utf-8", json(JSON.toJSONString(obj("error", String.valueOf(e)))));
        } finally {
            ex.close();
        }
    }

    private static byte[] json(String s) { return s.getBytes(StandardCharsets.UTF_8); }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        OutputStream out = ex.getResponseBody();
        out.write(body);
        out.close();
    }

    /** Query string and body (JSON object or form) merged; the body wins. JSON null leaves the key out. */
    private static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> p = new HashMap<String, String>();
        parseForm(ex.getRequestURI().getRawQuery(), p);
        String body = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8).trim();
        if (body.startsWith("{")) {
            JSONObject o = JSON.parseObject(body);
            for (Map.Entry<String, Object> e : o.entrySet()) {
                if (e.getValue() == null) p.remove(e.getKey());
                else p.put(e.getKey(), e.getValue() instanceof String ? (String) e.getValue() : JSON.toJSONString(e.getValue()));
            }
        } else {
            parseForm(body, p);
        }
        return p;
    }

    private static void parseForm(String s, Map<String, String> p) throws UnsupportedEncodingException {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            p.put(k, v);
        }
    }

    private Object route(HttpExchange ex, String path, Map<String, String> p) {
        if (path.equals("/ad.png")) return adImage;
        if (path.equals("/phone/index.php")) {
            try {
                Object value = phone(ex, p);
                return value == null ? null : obj("status", "1", "data", value);
            } catch (Fail f) {
                return obj("status", "0", "errormsg", f.getMessage());
            }
        }
        if (!path.startsWith("/android/")) return null;
        try {
            Object value = android(path.substring("/android/".length()), p);
            return value == null ? null : obj("result", "1", "errormsg", "", "list", value);
        } catch (Fail f) {
            return obj("result", "0", "errormsg", f.getMessage(), "list", "");
        }
    }

    // ---- /android/... ----

    private Object android(String page, Map<String, String> p) {
        if (page.equals("classify.php")) return classify(p);
        if (page.equals("resume.php")) return resumes(p);
        if (page.equals("resume-show.php")) return resumeShow(p);
        if (page.equals("jobs.php")) return jobs(p);
        if (page.equals("jobs-show.php")) {
            JSONObject job = byField("jobs", "id", p.get("id"));
            if (job == null) throw new Fail("职位不存在");
            return pick(job, JOB_SHOW);
        }
        if (page.equals("company-show.php")) {
            JSONObject c = byField("companies", "id", p.get("id"));
            if (c == null) throw new Fail("企业不存在");
            return pick(c, COMPANY_SHOW);
        }
        if (page.equals("plus/user_apply_jobs.php") && "app".equals(p.get("act"))) {
            JSONObject m = member(p);
            List<JSONObject> list = new ArrayList<JSONObject>();
            for (JSONObject r : table("resumes"))
                if (m.getString("uid").equals(r.getString("uid")))
                    list.add(obj("id", Long.parseLong(r.getString("id")), "title", r.getString("title")));
            return list;
        }
        if (page.equals("plus/user_apply_jobs.php") && "app_save".equals(p.get("act"))) return applySave(p);
        if (page.equals("personal/personal_apply_jobs.php")) return applications(p);
        return null;
    }

    private Object classify(Map<String, String> p) {
        String kind = p.get("categorytype");
        JSONObject cats = data.getJSONObject("categories");
        if (kind == null || !cats.containsKey(kind)) throw new Fail("分类不存在");
        boolean twoLevel = kind.equals("district") || kind.equals("jobs");
        String parent = p.get("id") != null && !p.get("id").isEmpty() ? p.get("id") : p.get("settr");
        if (parent == null || parent.isEmpty()) parent = "0";
        List<JSONObject> list = new ArrayList<JSONObject>();
        JSONArray all = cats.getJSONArray(kind);
        for (int i = 0; i < all.size(); i++) {
            JSONObject c = all.getJSONObject(i);
            if (!twoLevel || parent.equals(c.getString("parentid")))
                list.add(obj("id", c.getString("id"), "categoryname", c.getString("categoryname")));
        }
        return list;
    }

    private static boolean any(String v) { return v == null || v.isEmpty() || v.equals("0"); }

    private static boolean contains(JSONObject o, String key, String... fields) {
        for (String f : fields) { String v = o.getString(f); if (v != null && v.contains(key)) return true; }
        return false;
    }

    private Object resumes(Map<String, String> p) {
        List<JSONObject> found = new ArrayList<JSONObject>();
        String[] exact = {"talent", "experience", "district", "sdistrict", "category", "subclass"};
        next:
        for (JSONObject r : table("resumes")) {
            for (String f : exact) if (!any(p.get(f)) && !p.get(f).equals(r.getString(f))) continue next;
            String key = p.get("key");
            if (!any(key) && !contains(r, key, "title", "fullname", "intention_jobs", "specialty")) continue;
            found.add(r);
        }
        sortById(found);
        if ("rtime>desc".equals(p.get("displayorder"))) {
            Collections.sort(found, new Comparator<JSONObject>() {
                public int compare(JSONObject a, JSONObject b) { return a.getIntValue("age") - b.getIntValue("age"); }
            });  // stable, so equal ages stay by id
        }
        return rows(page(found, p), RESUME_ROW);
    }

    private Object resumeShow(Map<String, String> p) {
        JSONObject r = byField("resumes", "id", p.get("id"));
        if (r == null) throw new Fail("简历不存在");
        JSONObject o = pick(r, RESUME_ROW);
        o.put("specialty", r.getString("specialty"));
        boolean member = findMember(p) != null;
        o.put("telephone", member ? r.getString("telephone") : "");
        o.put("email", member ? r.getString("email") : "");
        return o;
    }

    private Object jobs(Map<String, String> p) {
        List<JSONObject> found = new ArrayList<JSONObject>();
        for (JSONObject j : table("jobs")) {
            if (!any(p.get("uid")) && !p.get("uid").equals(j.getString("uid"))) continue;
            String key = p.get("key");
            if (!any(key) && !contains(j, key, "jobs_name", "companyname", "contents")) continue;
            if (!any(p.get("settr")) && j.getIntValue("age") > Integer.parseInt(p.get("settr").trim())) continue;
            found.add(j);
        }
        sortById(found);
        if ("1".equals(p.get("rand"))) Collections.shuffle(found, random);
        return rows(page(found, p), JOB_ROW);
    }

    private Object applySave(Map<String, String> p) {
        JSONObject m = member(p);
        JSONObject r = byField("resumes", "id", p.get("rid"));
        if (r == null || !m.getString("uid").equals(r.getString("uid"))) throw new Fail("简历不存在");
        JSONObject job = byField("jobs", "id", p.get("jid"));
        if (job == null) throw new Fail("职位不存在");
        long did = 0;
        for (JSONObject a : table("applications")) {
            if (a.getString("resume_id").equals(r.getString("id")) && a.getString("jobs_id").equals(job.getString("id")))
                throw new Fail("您已投递过该职位");
            did = Math.max(did, Long.parseLong(a.getString("did")));
        }
        data.getJSONArray("applications").add(obj("did", String.valueOf(did + 1), "resume_id", r.getString("id"),
                "personal_uid", m.getString("uid"), "jobs_id", job.getString("id"), "age", 0,
                "apply_addtime", dateOf(0), "personal_look", "1", "is_reply", "0", "reply_status", "未回复"));
        return "投递成功";
    }

    private Object applications(Map<String, String> p) {
        JSONObject m = member(p);
        List<JSONObject> found = new ArrayList<JSONObject>();
        for (JSONObject a : table("applications")) {
            if (!m.getString("uid").equals(a.getString("personal_uid"))) continue;
            JSONObject o = pick(a, APPLY_ROW);
            JSONObject job = byField("jobs", "id", a.getString("jobs_id"));
            o.put("jobs_name", job == null ? "" : job.getString("jobs_name"));
            o.put("company_name", job == null ? "" : job.getString("companyname"));
            o.put("age", a.getIntValue("age"));
            found.add(o);
        }
        Collections.sort(found, new Comparator<JSONObject>() {
            public int compare(JSONObject a, JSONObject b) {
                int c = a.getIntValue("age") - b.getIntValue("age");
                return c != 0 ? c : Long.compare(b.getLongValue("did"), a.getLongValue("did"));
            }
        });
        List<JSONObject> out = page(found, p);
        for (JSONObject o : out) o.remove("age");
        return out;
    }

    // ---- /phone/index.php ----

    private Object phone(HttpExchange ex, Map<String, String> p) {
        String mact = p.get("mact"), act = p.get("act");
        if ("ad".equals(mact) && "welcome".equals(act)) {
            String ad = data.getString("ad");
            if (ad == null || ad.isEmpty()) return "";
            String host = ex.getRequestHeaders().getFirst("Host");
            return "http://" + (host != null ? host : "127.0.0.1:" + port()) + "/ad.png";
        }
        if ("hotword".equals(mact)) {
            List<JSONObject> list = new ArrayList<JSONObject>();
            JSONArray words = data.getJSONArray("hotwords");
            for (int i = 0; i < words.size(); i++) list.add(obj("w_word", words.getString(i)));
            return list;
        }
        if ("edit_resume_specialty".equals(mact) && ("get".equals(act) || "save".equals(act))) {
            JSONObject m = member(p);
            JSONObject r = byField("resumes", "id", p.get("pid"));
            if (r == null || !m.getString("uid").equals(r.getString("uid"))) throw new Fail("简历不存在");
            if ("get".equals(act)) return obj("specialty", r.getString("specialty"));
            r.put("specialty", p.get("specialty") == null ? "" : p.get("specialty"));
            return "保存成功";
        }
        if ("setpwd".equals(mact) && "email".equals(act)) return setpwd(p);
        return null;
    }

    private Object setpwd(Map<String, String> p) {
        String pact = p.get("pact"), email = p.get("email");
        if ("send_code".equals(pact)) {
            if (email == null || byField("members", "email", email) == null) throw new Fail("该邮箱未注册");
            String code = String.format("%06d", random.nextInt(1000000));
            lastCode.put(email, code);
            openCodes.put(code, email);
            System.out.println("[mail] to " + email + ": code " + code);
            return "";
        }
        if ("verify_code".equals(pact)) {
            String code = p.get("verifycode");
            String to = code == null ? null : openCodes.get(code.trim());
            if (to == null || (email != null && !email.isEmpty() && !email.equals(to))) throw new Fail("验证码错误");
            openCodes.remove(code.trim());
            verified.add(to);
            return "";
        }
        if ("reset_pwd".equals(pact)) {
            if (email == null || !verified.contains(email)) throw new Fail("邮箱未验证");
            String pwd = p.get("password");
            if (pwd == null || pwd.isEmpty()) throw new Fail("密码不能为空");
            JSONObject m = byField("members", "email", email);
            if (m == null) throw new Fail("该邮箱未注册");
            m.put("password", pwd);
            verified.remove(email);
            return "";
        }
        return null;
    }

    // ---- helpers ----

    private JSONObject findMember(Map<String, String> p) {
        JSONObject m = byField("members", "username", p.get("username"));
        return m != null && m.getString("password").equals(p.get("userpwd")) ? m : null;
    }

    private JSONObject member(Map<String, String> p) {
        JSONObject m = findMember(p);
        if (m == null) throw new Fail("用户名或密码错误");
        return m;
    }

    private static void sortById(List<JSONObject> list) {
        Collections.sort(list, new Comparator<JSONObject>() {
            public int compare(JSONObject a, JSONObject b) { return Long.compare(a.getLongValue("id"), b.getLongValue("id")); }
        });
    }

    private static <T> List<T> page(List<T> list, Map<String, String> p) {
        int start = any(p.get("start")) ? 0 : Integer.parseInt(p.get("start").trim());
        int row = any(p.get("row")) ? list.size() : Integer.parseInt(p.get("row").trim());
        start = Math.max(0, Math.min(start, list.size()));
        return new ArrayList<T>(list.subList(start, Math.min(list.size(), start + Math.max(0, row))));
    }

    private static List<JSONObject> rows(List<JSONObject> list, String[] fields) {
        List<JSONObject> out = new ArrayList<JSONObject>();
        for (JSONObject o : list) out.add(pick(o, fields));
        return out;
    }

    private static JSONObject pick(JSONObject from, String[] fields) {
        JSONObject o = new JSONObject(true);
        for (String f : fields) o.put(f, from.get(f));
        return o;
    }

    private static JSONObject obj(Object... kv) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i < kv.length; i += 2) o.put((String) kv[i], kv[i + 1]);
        return o;
    }
}
