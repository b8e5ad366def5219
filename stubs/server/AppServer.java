/*
 * Stand-in for the app's server: a small HTTP server answering the NetWorkApi paths that the jobs
 * use, as JSON {code, message, data}, from an in-memory store seeded by seed.json and changed by
 * the requests. Start: java server.AppServer [port].
 */
package server;

import app.core.lib.data.BirthdayUtil;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.time.Period;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

public class AppServer {
    public static final int SUCCESS = 200;

    public static class User {
        public long userId;
        public String nick;
        public String face;
        public int sex;
        public long birth;
        public String sign;
        public String imId;
    }

    public static class Post {
        public long id;
        public long userId;
        public String content;
        public List<String> images = new ArrayList<>();
        public Set<Long> lauds = new LinkedHashSet<>();
    }

    /**
     * A refused request: its code and message go to the client.
     */
    public static class Refused extends RuntimeException {
        public final int code;

        public Refused(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    public final HttpServer http;
    public final Gson gson = new Gson();
    public final Map<Long, User> users = new LinkedHashMap<>();
    public final Map<String, Long> devices = new HashMap<>();
    public final List<Post> posts = new ArrayList<>();
    public final List<Map<String, String>> relations = new ArrayList<>();
    public final List<Map<String, String>> reports = new ArrayList<>();
    public final Map<String, byte[]> files = new HashMap<>();
    /**
     * The User-Agent of each file download, in order.
     */
    public final List<String> downloads = new ArrayList<>();
    public final JsonObject newUser;

    public AppServer(int port) throws IOException {
        JsonObject seed = JsonParser.parseReader(new InputStreamReader(resource("seed.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement element : seed.getAsJsonArray("users")) {
            addUser(element.getAsJsonObject());
        }
        newUser = seed.getAsJsonObject("newUser");
        for (JsonElement element : seed.getAsJsonArray("posts")) {
            JsonObject object = element.getAsJsonObject();
            Post post = addPost(object.get("userId").getAsLong(), object.get("content").getAsString());
            for (JsonElement image : object.getAsJsonArray("images")) {
                post.images.add(image.getAsString());
                files.put(image.getAsString(), readAll(resource(image.getAsString())));
            }
        }
        for (User user : users.values()) {
            files.put(user.face, readAll(resource(user.face)));
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public static void main(String[] args) throws IOException {
        AppServer server = new AppServer(args.length > 0 ? Integer.parseInt(args[0]) : 8086);
        System.out.println("server on http://127.0.0.1:" + server.http.getAddress().getPort());
    }

    public static InputStream resource(String name) {
        return AppServer.class.getResourceAsStream(name);
    }

    public static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        in.close();
        return out.toByteArray();
    }

    public final synchronized User addUser(JsonObject object) {
        JsonObject fields = object.deepCopy();
        fields.remove("birth");
        User user = gson.fromJson(fields, User.class);
        user.userId = users.isEmpty() ? 1 : users.keySet().stream().mapToLong(Long::longValue).max().getAsLong() + 1;
        user.birth = LocalDate.parse(object.get("birth").getAsString()).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
        if (user.imId == null) {
            user.imId = "im" + user.userId;
        }
        users.put(user.userId, user);
        return user;
    }

    public final synchronized Post addPost(long userId, String content) {
        Post post = new Post();
        post.id = posts.size() + 1;
        post.userId = userId;
        post.content = content;
        posts.add(post);
        return post;
    }

    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String base = "http://" + exchange.getRequestHeaders().getFirst("Host");
        if (path.startsWith("/api/file/download/")) {
            byte[] file;
            synchronized (this) {
                file = files.get(path.substring("/api/file/download/".length()));
                downloads.add(exchange.getRequestHeaders().getFirst("User-Agent"));
            }
            send(exchange, file == null ? 404 : 200, file == null ? new byte[0] : file);
            return;
        }
        JsonObject answer = new JsonObject();
        try {
            Object data;
            synchronized (this) {
                data = answer(path, exchange, base);
            }
            answer.addProperty("code", SUCCESS);
            answer.addProperty("message", "success");
            answer.add("data", gson.toJsonTree(data));
        } catch (Refused e) {
            answer.addProperty("code", e.code);
            answer.addProperty("message", e.getMessage());
        }
        send(exchange, 200, answer.toString().getBytes(StandardCharsets.UTF_8));
    }

    public static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public final Object answer(String path, HttpExchange exchange, String base) throws IOException {
        byte[] body = readAll(exchange.getRequestBody());
        if (path.equals("/api/file/upload")) {
            byte[] file = filePart(exchange.getRequestHeaders().getFirst("Content-Type"), body);
            String name = "upload" + (files.size() + 1) + ".jpg";
            files.put(name, file);
            return base + "/api/file/download/" + name;
        }
        Map<String, String> form = form(new String(body, StandardCharsets.UTF_8));
        switch (path) {
            case "/api/user/autoLogin": {
                String deviceId = form.get("deviceId");
                if (deviceId == null || deviceId.isEmpty()) {
                    throw new Refused(400, "缺少设备号");
                }
                if (!devices.containsKey(deviceId)) {
                    User user = addUser(newUser);
                    user.nick = user.nick + user.userId;
                    devices.put(deviceId, user.userId);
                }
                return userVo(users.get(devices.get(deviceId)), base);
            }
            case "/api/user/update": {
                User user = user(form, "userId");
                if (!form.getOrDefault("userName", "").isEmpty()) {
                    user.nick = form.get("userName");
                }
                if (!form.getOrDefault("face", "").isEmpty()) {
                    user.face = form.get("face");
                }
                if (form.containsKey("birthTime")) {
                    user.birth = Long.parseLong(form.get("birthTime"));
                }
                return userVo(user, base);
            }
            case "/api/new/circle/add": {
                User user = user(form, "userId");
                JsonArray resources = JsonParser.parseString(form.getOrDefault("resources", "[]")).getAsJsonArray();
                if (form.getOrDefault("content", "").trim().isEmpty() || resources.size() == 0) {
                    throw new Refused(400, "内容和图片不能为空");
                }
                Post post = addPost(user.userId, form.get("content"));
                for (JsonElement resource : resources) {
                    post.images.add(resource.getAsJsonObject().get("url").getAsString());
                }
                return post.id;
            }
            case "/api/new/circle/list": {
                long userId = user(form, "userId").userId;
                List<Object> list = new ArrayList<>();
                List<Post> newestFirst = new ArrayList<>(posts);
                Collections.reverse(newestFirst);
                for (Post post : page(newestFirst, form)) {
                    Map<String, Object> circleVo = new LinkedHashMap<>();
                    circleVo.put("id", post.id);
                    circleVo.put("userId", post.userId);
                    circleVo.put("content", post.content);
                    circleVo.put("likes", post.lauds.size());
                    circleVo.put("comments", 0);
                    circleVo.put("hasLaud", post.lauds.contains(userId));
                    List<Object> resources = new ArrayList<>();
                    for (String image : post.images) {
                        resources.add(Map.of("url", url(image, base)));
                    }
                    Map<String, Object> entry = new LinkedHashMap<>();
                    entry.put("userVo", userVo(users.get(post.userId), base));
                    entry.put("circleVo", circleVo);
                    entry.put("circleResourceVos", resources);
                    list.add(entry);
                }
                return list;
            }
            case "/api/new/circle/laud/add": {
                User user = user(form, "userId");
                Post post = posts.stream().filter(p -> String.valueOf(p.id).equals(form.get("circleId"))).findFirst()
                        .orElseThrow(() -> new Refused(404, "动态不存在"));
                switch (form.getOrDefault("type", "")) {
                    case "1":
                        post.lauds.add(user.userId);
                        break;
                    case "2":
                        post.lauds.remove(user.userId);
                        break;
                    default:
                        throw new Refused(400, "未知的操作");
                }
                return post.lauds.size();
            }
            case "/api/new/user/relation/add": {
                user(form, "userId");
                user(form, "toUserId");
                relations.removeIf(r -> r.get("userId").equals(form.get("userId")) && r.get("toUserId").equals(form.get("toUserId")));
                relations.add(pick(form, "userId", "toUserId", "state", "type", "targetType"));
                return null;
            }
            case "/api/new/user/relation/list": {
                user(form, "userId");
                List<Map<String, String>> list = new ArrayList<>();
                for (Map<String, String> relation : relations) {
                    if (relation.get("userId").equals(form.get("userId"))) {
                        list.add(relation);
                    }
                }
                return list;
            }
            case "/api/new/user/list": {
                user(form, "userId");
                List<Object> list = new ArrayList<>();
                List<User> others = new ArrayList<>(users.values());
                others.removeIf(u -> String.valueOf(u.userId).equals(form.get("userId")));
                for (User user : page(others, form)) {
                    list.add(userVo(user, base));
                }
                return list;
            }
            case "/api/v1/svc/report/add": {
                user(form, "userId");
                user(form, "toUserId");
                reports.add(pick(form, "userId", "toUserId", "circleId", "content"));
                return null;
            }
            default:
                throw new Refused(404, "未知的接口：" + path);
        }
    }

    public final User user(Map<String, String> form, String key) {
        User user = users.get(Long.parseLong(form.getOrDefault(key, "0")));
        if (user == null) {
            throw new Refused(404, "用户不存在");
        }
        return user;
    }

    /**
     * The page pageNum (from 1) of pageSize items.
     */
    public static <T> List<T> page(List<T> items, Map<String, String> form) {
        int pageNum = Integer.parseInt(form.getOrDefault("pageNum", "1"));
        int pageSize = Integer.parseInt(form.getOrDefault("pageSize", "20"));
        int from = Math.min(items.size(), Math.max(0, (pageNum - 1) * pageSize));
        return items.subList(from, Math.min(items.size(), from + pageSize));
    }

    public static Map<String, String> pick(Map<String, String> form, String... keys) {
        Map<String, String> picked = new LinkedHashMap<>();
        for (String key : keys) {
            picked.put(key, form.getOrDefault(key, ""));
        }
        return picked;
    }

    public static String url(String file, String base) {
        return file.startsWith("http") ? file : base + "/api/file/download/" + file;
    }

    /**
     * The user as the app reads it, with age and constellation worked out from the birth date.
     */
    public final Map<String, Object> userVo(User user, String base) {
        LocalDate birth = Instant.ofEpochMilli(user.birth).atZone(ZoneId.systemDefault()).toLocalDate();
        Map<String, Object> vo = new LinkedHashMap<>();
        vo.put("userId", user.userId);
        vo.put("nick", user.nick);
        vo.put("face", url(user.face, base));
        vo.put("sex", user.sex);
        vo.put("birth", user.birth);
        vo.put("age", Period.between(birth, LocalDate.now()).getYears());
        vo.put("constellation", BirthdayUtil.getConstellation(birth.toString()));
        vo.put("sign", user.sign);
        vo.put("imId", user.imId);
        return vo;
    }

    public static Map<String, String> form(String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    /**
     * The bytes of the multipart part named file.
     */
    public static byte[] filePart(String contentType, byte[] body) {
        if (contentType == null || !contentType.contains("boundary=")) {
            throw new Refused(400, "没有文件");
        }
        String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + 9);
        for (String part : new String(body, StandardCharsets.ISO_8859_1).split(Pattern.quote(boundary))) {
            int headersEnd = part.indexOf("\r\n\r\n");
            if (headersEnd > 0 && part.substring(0, headersEnd).contains("name=\"file\"")) {
                return part.substring(headersEnd + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
            }
        }
        throw new Refused(400, "没有文件");
    }
}
