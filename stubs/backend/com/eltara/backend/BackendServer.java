/*
 * Stand-in for the app's backend (UrlConstant.HTTP_URL, not reachable here): a small HTTP server on
 * 127.0.0.1 whose state lives in memory, seeded from seed.json beside it. It answers each path of
 * UrlConstant as {"code", "message", "data"}: "200" done, "400" refused (with the reason), "10001"
 * when the request's tokenSign is no live session. Lists are data.rows with a top-level hasNext;
 * an empty page is refused ("400") as the app expects. GET /files/<name> is a plain file URL (no
 * session): an uploaded file, or the placeholder image beside seed.json that an image attachment
 * names; any other name (videos too) answers 404.
 * Run: BackendServer.main([port]) or start(port) from a test.
 */
package com.eltara.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class BackendServer {
    private static final String PREFIX = "/platform-796-app/";
    private static final String[] STATUS_NAMES = {"未确认", "已确认", "已处理", "已关闭"};

    public final JsonObject seed;
    public final Map<String, JsonObject> sessions = new HashMap<>();
    public final Map<String, byte[]> uploads = new LinkedHashMap<>();
    public final List<JsonObject> drivers = new ArrayList<>();
    private HttpServer server;

    public BackendServer() {
        InputStream in = BackendServer.class.getResourceAsStream("/seed.json");
        seed = new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonObject.class);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("backend.port", 18089);
        new BackendServer().start(port);
        System.out.println("backend stand-in on http://127.0.0.1:" + port + "/");
    }

    public BackendServer start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    public JsonObject alarm(String id) {
        return find("alarms", "id", id);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (path.startsWith("/files/")) {
            file(exchange, path.substring("/files/".length()));
            return;
        }
        JsonObject reply;
        try {
            Map<String, Object> params = Multipart.params(exchange);
            path = path.startsWith(PREFIX) ? path.substring(PREFIX.length()) : path;
            Object token = params.getOrDefault("tokenSign", exchange.getRequestHeaders().getFirst("tokenSign"));
            if (path.equals("user/login/userLogin")) {
                reply = login(params);
            } else if (token == null || !sessions.containsKey(token.toString())) {
                reply = reply("10001", "登录已过期，请重新登录", JsonNull.INSTANCE);
            } else {
                reply = answer(path, params, token.toString());
            }
        } catch (RuntimeException e) {
            reply = refuse("请求参数错误");
        }
        byte[] body = reply.toString().getBytes(StandardCharsets.UTF_8);
        send(exchange, reply.has("status") ? reply.get("status").getAsInt() : 200, "application/json;charset=utf-8", body);
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private void file(HttpExchange exchange, String name) throws IOException {
        byte[] body = uploads.get(name);
        if (body == null && seededImage(name)) {
            try (InputStream in = BackendServer.class.getResourceAsStream("/" + name)) {
                body = in.readAllBytes();
            }
        }
        if (body == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        send(exchange, 200, URLConnection.guessContentTypeFromName(name), body);
    }

    private boolean seededImage(String name) {
        for (JsonElement alarm : seed.getAsJsonArray("alarms")) {
            for (JsonElement f : alarm.getAsJsonObject().getAsJsonArray("files")) {
                JsonObject file = f.getAsJsonObject();
                if (file.get("fileType").getAsInt() == 0 && file.get("fileUrl").getAsString().equals(name)) {
                    return true;
                }
            }
        }
        return false;
    }

    private JsonObject answer(String path, Map<String, Object> p, String token) {
        switch (path) {
            case "user/user/userLoginOut":
                sessions.remove(token);
                return ok(JsonNull.INSTANCE);
            case "device/location/detail":
                return car(str(p, "plateNumber"));
            case "alarm/list":
                return page(p, a -> a.get("alarmStatus").getAsInt() <= 1);
            case "alarm/manage/list":
                return page(p, a -> a.get("plateNumber").getAsString().equals(str(p, "plateNumber")));
            case "alarm/detail":
                return detail(str(p, "alarmId"));
            case "alarm/confirm":
                return step(str(p, "alarmId"), 0, null);
            case "alarm/operate":
                return step(str(p, "alarmId"), 1, operation(p));
            case "alarm/complete":
                return step(str(p, "alarmId"), 2, null);
            case "file/upload/driver":
                return upload(p);
            case "driver/getCompanyBox":
                JsonArray companies = new JsonArray();
                for (JsonElement c : seed.getAsJsonArray("companies")) {
                    JsonObject row = new JsonObject();
                    row.add("companyId", c.getAsJsonObject().get("companyId"));
                    row.add("companyName", c.getAsJsonObject().get("companyName"));
                    companies.add(row);
                }
                return ok(companies);
            case "driver/addDriver":
                return addDriver(p);
            default:
                JsonObject missing = refuse("接口不存在");
                missing.addProperty("status", 404);
                return missing;
        }
    }

    private JsonObject login(Map<String, Object> p) {
        JsonObject user = find("users", "userName", str(p, "userName"));
        if (user == null || !md5(md5(user.get("password").getAsString())).equals(str(p, "password"))) {
            return refuse("账号或密码错误");
        }
        String token = UUID.randomUUID().toString();
        sessions.put(token, user);
        JsonObject info = new JsonObject();
        for (String key : new String[]{"id", "userName", "gradeName", "roleNames"}) {
            info.add(key, user.get(key));
        }
        JsonObject data = new JsonObject();
        data.addProperty("tokenSign", token);
        data.add("companyContactTel", find("companies", "companyId", user.get("companyId").getAsString()).get("contactTel"));
        data.add("resUserInfo", info);
        return ok(data);
    }

    private JsonObject car(String plate) {
        JsonObject car = find("cars", "plateNumber", plate);
        if (car == null) {
            return refuse("未查询到该车辆");
        }
        JsonObject data = car.deepCopy();
        data.add("companyName", companyName(car));
        return ok(data);
    }

    private JsonObject page(Map<String, Object> p, java.util.function.Predicate<JsonObject> filter) {
        int pageNo = Integer.parseInt(str(p, "pageNo"));
        int pageSize = Integer.parseInt(str(p, "pageSize"));
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement a : seed.getAsJsonArray("alarms")) {
            if (filter.test(a.getAsJsonObject())) {
                all.add(a.getAsJsonObject());
            }
        }
        int from = (pageNo - 1) * pageSize;
        if (pageNo < 1 || from >= all.size()) {
            return refuse("暂无数据");
        }
        JsonArray rows = new JsonArray();
        for (JsonObject a : all.subList(from, Math.min(all.size(), from + pageSize))) {
            rows.add(row(a));
        }
        JsonObject data = new JsonObject();
        data.add("rows", rows);
        JsonObject reply = ok(data);
        reply.addProperty("hasNext", from + pageSize < all.size());
        return reply;
    }

    private JsonObject detail(String id) {
        JsonObject alarm = alarm(id);
        if (alarm == null) {
            return refuse("报警不存在");
        }
        JsonArray files = new JsonArray();
        for (JsonElement f : alarm.getAsJsonArray("files")) {
            JsonObject file = f.getAsJsonObject().deepCopy();
            file.addProperty("fileUrl", "http://127.0.0.1:" + server.getAddress().getPort() + "/files/" + file.get("fileUrl").getAsString());
            files.add(file);
        }
        JsonObject data = new JsonObject();
        data.add("alarmDetail", row(alarm));
        data.add("jtFilePaths", files);
        data.add("address", alarm.get("address"));
        return ok(data);
    }

    /** Moves an alarm from status `from` to the next one, keeping the operation that did it. */
    private JsonObject step(String id, int from, JsonObject operation) {
        JsonObject alarm = alarm(id);
        if (alarm == null) {
            return refuse("报警不存在");
        }
        if (alarm.get("alarmStatus").getAsInt() != from) {
            return refuse("当前报警状态不能进行此操作");
        }
        if (operation != null) {
            alarm.add("operation", operation);
        }
        alarm.addProperty("alarmStatus", from + 1);
        return ok(JsonNull.INSTANCE);
    }

    private JsonObject operation(Map<String, Object> p) {
        JsonObject op = new JsonObject();
        int type = Integer.parseInt(str(p, "type"));
        op.addProperty("type", type);
        String[] keys = type == 2 ? new String[]{"channelId"} : type == 3 ? new String[]{"telephoneNum"}
                : type == 4 ? new String[]{"monitorDisplay", "sowingReading", "advertisingScreenDisplay", "centralInformation", "msg"}
                : type == 5 ? new String[0] : null;
        if (keys == null) {
            throw new IllegalArgumentException("type");
        }
        for (String key : keys) {
            String value = str(p, key);
            if (value == null || value.trim().isEmpty()) {
                throw new IllegalArgumentException(key);
            }
            op.addProperty(key, value);
        }
        return op;
    }

    private JsonObject upload(Map<String, Object> p) {
        Object file = p.get("uploadFile");
        if (!(file instanceof Multipart.Part)) {
            return refuse("请选择上传文件");
        }
        Multipart.Part part = (Multipart.Part) file;
        String name = UUID.randomUUID() + "_" + part.fileName;
        uploads.put(name, part.bytes);
        JsonArray data = new JsonArray();
        data.add(name);
        return ok(data);
    }

    private JsonObject addDriver(Map<String, Object> p) {
        String[] required = {"name", "gender", "age", "icCard", "validTime", "idCard", "mobile", "address",
                "vehicleType", "drivingTime", "fullFacePhoto", "driverPhoto", "idCardFrontPhoto", "idCardBehindPhoto"};
        JsonObject driver = new JsonObject();
        for (String key : required) {
            String value = str(p, key);
            if (value == null || value.trim().isEmpty()) {
                return refuse("缺少" + key);
            }
            if (key.endsWith("Photo") && !uploads.containsKey(value)) {
                return refuse("照片未上传");
            }
            driver.addProperty(key, value);
        }
        JsonObject company = find("companies", "companyId", str(p, "companyId"));
        if (company == null) {
            return refuse("归属单位不存在");
        }
        driver.add("companyId", company.get("companyId"));
        drivers.add(driver);
        JsonObject reply = ok(JsonNull.INSTANCE);
        reply.addProperty("message", "添加成功");
        return reply;
    }

    private JsonObject row(JsonObject alarm) {
        JsonObject row = alarm.deepCopy();
        row.remove("files");
        row.remove("operation");
        JsonObject car = find("cars", "plateNumber", alarm.get("plateNumber").getAsString());
        row.add("companyName", companyName(car));
        row.addProperty("alarmStatusName", STATUS_NAMES[alarm.get("alarmStatus").getAsInt()]);
        row.addProperty("confirmTime", alarm.get("alarmStatus").getAsInt() > 0 ? alarm.get("alarmTime").getAsString() : "");
        return row;
    }

    private JsonElement companyName(JsonObject car) {
        return find("companies", "companyId", car.get("companyId").getAsString()).get("companyName");
    }

    private JsonObject find(String table, String key, String value) {
        for (JsonElement e : seed.getAsJsonArray(table)) {
            if (e.getAsJsonObject().get(key).getAsString().equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static String str(Map<String, Object> p, String key) {
        Object value = p.get(key);
        return value == null ? null : value.toString();
    }

    private static JsonObject ok(JsonElement data) {
        return reply("200", "成功", data);
    }

    private static JsonObject refuse(String message) {
        return reply("400", message, JsonNull.INSTANCE);
    }

    private static JsonObject reply(String code, String message, JsonElement data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        reply.addProperty("message", message);
        reply.add("data", data);
        return reply;
    }

    static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }
}
