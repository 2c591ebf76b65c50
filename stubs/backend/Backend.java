/*
 * Stand-in for the app's backend server, which can't be had here: a small HTTP server in this
 * process (the JDK's com.sun.net.httpserver) with in-memory state. It serves the paths that the app
 * calls (whatever host the app's URL names: the OkGo stand-in's system property okgo.baseUrl sends
 * every request here) and answers in the JSON shape that the app's parsing code reads:
 * {"code": 0, "msg": "...", "data": ...}. Each area of the app registers its endpoints in a class of
 * its own beside this one. A request to a signed-in endpoint without a valid a_token gets code -1,
 * which the screens treat as "signed out". A path that no endpoint serves but an uploaded or made
 * file has (e.g. "upload/1001.jpg") answers that file's bytes. pointApp() points the app that runs in
 * this JVM here: its requests and the pictures it loads.
 * Run alone: java -cp ... backend.Backend [port]
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

public class Backend {

    /** One endpoint: returns the whole answer (see ok/fail) for a request. */
    public interface Handler {
        Map<String, Object> handle(Call call);
    }

    /** A request: its path, its parameters (query and form) and, for signed-in endpoints, the user. */
    public static final class Call {
        public final String path;
        public final Map<String, String> params;
        final Map<String, byte[]> files = new LinkedHashMap<>();
        public Map<String, Object> user;

        Call(String path, Map<String, String> params) {
            this.path = path;
            this.params = params;
        }

        /** The bytes of a file part of a multipart request, or null. */
        public byte[] file(String name) {
            return files.get(name);
        }

        public String param(String name) {
            String value = params.get(name);
            return value == null ? "" : value;
        }

        public int intParam(String name, int fallback) {
            try {
                return Integer.parseInt(param(name).trim());
            } catch (NumberFormatException e) {
                return fallback;
            }
        }
    }

    private static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final HttpServer server;
    private final Map<String, Handler> openRoutes = new ConcurrentHashMap<>();
    private final Map<String, Handler> userRoutes = new ConcurrentHashMap<>();
    private final AtomicLong ids = new AtomicLong(1000);
    private final Map<String, List<Map<String, Object>>> tables = new ConcurrentHashMap<>();

    /** Users by login name (the phone number), and the phone number of each issued token. */
    public final Map<String, Map<String, Object>> users = new ConcurrentHashMap<>();
    public final Map<String, String> tokens = new ConcurrentHashMap<>();
    /** Uploaded files by the fileName the upload answered. */
    public final Map<String, byte[]> files = new ConcurrentHashMap<>();

    public Backend(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.setExecutor(Executors.newFixedThreadPool(4));
        server.createContext("/", this::serve);
        Accounts.register(this);
        Files.register(this);
        Persons.register(this);
        Messages.register(this);
        Shops.register(this);
        Relations.register(this);
        Suppliers.register(this);
        Goods.register(this);
        Stock.register(this);
        Sales.register(this);
        Staff.register(this);
        Inspections.register(this);
    }

    /** Starts a backend on a free loopback port. */
    public static Backend start() throws IOException {
        Backend backend = new Backend(0);
        backend.server.start();
        return backend;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /**
     * Points the app in this JVM at this stand-in, whatever host its URLs name: the OkGo stand-in's
     * setting okgo.baseUrl for its requests, read by UrlRedirect too for the pictures it loads by URL.
     */
    public void pointApp() throws IOException {
        System.setProperty("okgo.baseUrl", baseUrl());
        UrlRedirect.install();
    }

    /** Stops serving; an app pointed here is pointed at the hosts its URLs name again. */
    public void stop() {
        if (baseUrl().equals(System.getProperty("okgo.baseUrl"))) {
            System.clearProperty("okgo.baseUrl");
        }
        server.stop(0);
    }

    /** An endpoint that needs no sign-in. */
    public void open(String path, Handler handler) {
        openRoutes.put(path, handler);
    }

    /** An endpoint that needs a valid a_token; the call carries its user. */
    public void signedIn(String path, Handler handler) {
        userRoutes.put(path, handler);
    }

    /** A table of rows shared by the areas (e.g. "shops", "goods"), made empty on first use. */
    public List<Map<String, Object>> table(String name) {
        return tables.computeIfAbsent(name, key -> new CopyOnWriteArrayList<>());
    }

    /** The row of a table whose "id" is id, or null. */
    public Map<String, Object> find(String table, String id) {
        for (Map<String, Object> row : table(table)) {
            if (String.valueOf(row.get("id")).equals(id)) {
                return row;
            }
        }
        return null;
    }

    /** Adds a code to the dictionary dataType: table "dict:" + dataType, served by setting/code/applist. */
    public Map<String, Object> addCode(String dataType, String codeNumber, String codeName, String codePid) {
        Map<String, Object> code = new LinkedHashMap<>();
        code.put("id", newId());
        code.put("codeName", codeName);
        code.put("codeNumber", codeNumber);
        code.put("codePid", codePid);
        table("dict:" + dataType).add(code);
        return code;
    }

    /** The code of the dictionary dataType with this codeNumber, or null. */
    public Map<String, Object> code(String dataType, Object codeNumber) {
        for (Map<String, Object> code : table("dict:" + dataType)) {
            if (String.valueOf(codeNumber).equals(code.get("codeNumber"))) {
                return code;
            }
        }
        return null;
    }

    public String newId() {
        return String.valueOf(ids.incrementAndGet());
    }

    /** A registered person, as sign-up makes one: not yet real-name authenticated (authenStatus 10). */
    public Map<String, Object> addUser(String phone, String password) {
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("id", newId());
        user.put("loginName", phone);
        user.put("telephone", phone);
        user.put("pwd", password);
        user.put("trueName", "");
        user.put("nickName", "");
        user.put("userSex", 0);
        user.put("userLogo", "");
        user.put("authenStatus", 10);
        user.put("roleType", 10);
        users.put(phone, user);
        return user;
    }

    /** The SMS code last sent to a phone. */
    public String smsCode(String phone) {
        return Accounts.smsCode(this, phone);
    }

    public static Map<String, Object> ok(Object data) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("code", 0);
        answer.put("msg", "操作成功");
        answer.put("data", data);
        return answer;
    }

    public static Map<String, Object> fail(int code, String msg) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("code", code);
        answer.put("msg", msg);
        answer.put("data", new LinkedHashMap<String, Object>());
        return answer;
    }

    /** A page of rows as the list screens read it: {"total": n, "rows": [...]}, by offset and limit. */
    public static Map<String, Object> page(List<? extends Map<String, Object>> all, Call call) {
        int offset = Math.max(0, call.intParam("offset", 0));
        int limit = call.intParam("limit", all.size());
        List<Map<String, Object>> rows = new ArrayList<>();
        for (int i = offset; i < all.size() && rows.size() < limit; i++) {
            rows.add(all.get(i));
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("total", all.size());
        data.put("rows", rows);
        return data;
    }

    private void serve(HttpExchange exchange) throws IOException {
        Map<String, Object> answer;
        try {
            // Taken from the raw target: "//web/x" would parse as authority "web" and path "/x".
            String path = exchange.getRequestURI().getRawSchemeSpecificPart().replaceFirst("[?].*", "").replaceFirst("^/+", "");
            Map<String, String> params = new LinkedHashMap<>();
            parseForm(exchange.getRequestURI().getRawQuery(), params);
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            byte[] body = readAll(exchange.getRequestBody());
            if (type == null || type.startsWith("application/x-www-form-urlencoded")) {
                parseForm(new String(body, StandardCharsets.UTF_8), params);
            }
            Call call = new Call(path, params);
            if (type != null && type.startsWith("multipart/form-data")) {
                parseMultipart(body, type.substring(type.indexOf("boundary=") + 9), call);
            }
            Handler handler = openRoutes.get(path);
            if (handler == null && (handler = userRoutes.get(path)) != null) {
                String phone = tokens.get(call.param("a_token"));
                call.user = phone == null ? null : users.get(phone);
                if (call.user == null) {
                    handler = c -> fail(-1, "登录凭证失效,请重新登录");
                }
            }
            if (handler == null && files.containsKey(path)) {
                send(exchange, 200, path.endsWith(".png") ? "image/png" : "image/jpeg", files.get(path));
                return;
            }
            if (handler == null) {
                send(exchange, 404, fail(404, "no such endpoint: " + path));
                return;
            }
            synchronized (this) {
                answer = handler.handle(call);
            }
        } catch (RuntimeException e) {
            answer = fail(500, String.valueOf(e.getMessage()));
        }
        send(exchange, 200, answer);
    }

    private static void send(HttpExchange exchange, int status, Map<String, Object> answer) throws IOException {
        send(exchange, status, "application/json;charset=utf-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static void parseForm(String form, Map<String, String> into) throws IOException {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            if (!key.isEmpty()) {
                into.put(key, value);
            }
        }
    }

    /** Text parts become parameters, parts with a filename become files. */
    private static void parseMultipart(byte[] body, String boundary, Call call) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String head = part.substring(0, split);
            String content = part.substring(split + 4, Math.max(split + 4, part.length() - 2));
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            if (!name.find()) {
                continue;
            }
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (head.contains("filename=")) {
                call.files.put(name.group(1), bytes);
            } else {
                call.params.put(name.group(1), new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    public static void main(String[] args) throws IOException {
        Backend backend = new Backend(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        backend.server.start();
        System.out.println("backend stand-in at " + backend.baseUrl());
    }
}
