/*
 * Runs a local in-memory HTTP server. start() binds it once, preferring a port already named in
 * cloud.baseUrl and otherwise taking any free port, then points the cloud.* system properties at
 * it. Each request is read in full and routed while holding the server's lock, so routes run one
 * at a time. route() handles logout, uploads and file downloads before the API calls, and passes
 * API calls it does not match to community(). A route fails by throwing Reply, which handle()
 * turns into that status and error_code body; any other exception becomes a 400 with BAD_REQUEST.
 * Users, posts, comments and favourites all draw ids from the one nextId counter.
 */
package com.bririrex.stub.cloud;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's cloud server (account, profile, stats, feedback, upload token, the
 * object storage, the community posts, comments and favourites, the place lookup and the device
 * id pool). A plain HTTP server on 127.0.0.1 keeping everything in memory; the app's HTTPS
 * addresses are served as plain HTTP here. Sign-in stays plain: a registered user with the right
 * password logs on.
 */
public class CloudServer {
    public static final int NOT_LOGGED_ON = 629144;
    public static final int BAD_CREDENTIALS = 65541;
    public static final int TAKEN = 65542;
    public static final int BAD_CODE = 65543;
    public static final int NOT_FOUND = 65544;
    public static final int FORBIDDEN = 65545;
    public static final int BAD_REQUEST = 65546;
    static final String API = "/app/api/v1/";

    private static CloudServer running;

    private final ObjectMapper mapper = new ObjectMapper();
    private final HttpServer server;
    private long nextId = 1;

    /** users by rowId, in the app's User JSON names (with plainPassword) */
    public final Map<Long, ObjectNode> users = new LinkedHashMap<Long, ObjectNode>();
    /** session id -> rowId of the user logged on with it (0 = none) */
    public final Map<String, Long> sessions = new HashMap<String, Long>();
    /** verification codes sent, by phone number */
    public final Map<String, String> codes = new HashMap<String, String>();
    /** upload tokens -> rowId of the user they were given to */
    public final Map<String, Long> upTokens = new HashMap<String, Long>();
    /** stored files by key, and the "x:" parameters sent with them */
    public final Map<String, byte[]> files = new LinkedHashMap<String, byte[]>();
    public final Map<String, Map<String, String>> fileParams = new HashMap<String, Map<String, String>>();
    /** posts by id (as sent, without the owner), their owners, comments and favourites */
    public final Map<Long, ObjectNode> posts = new LinkedHashMap<Long, ObjectNode>();
    public final Map<Long, Long> postOwners = new HashMap<Long, Long>();
    public final Map<Long, ObjectNode> comments = new LinkedHashMap<Long, ObjectNode>();
    /** favourites: {id, userId, postId} */
    public final List<long[]> favourites = new ArrayList<long[]>();
    /** places answered by the lookup: the nearest to the point asked */
    public final List<ObjectNode> places = new ArrayList<ObjectNode>();
    /** the device id pool, the client and camera stats and the feedback received */
    public final List<String> uuidPool = new ArrayList<String>();
    public final List<JsonNode> stats = new ArrayList<JsonNode>();
    public final List<JsonNode> feedback = new ArrayList<JsonNode>();

    private CloudServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
    }

    /**
     * Starts the server once and points the app's settings at it (system properties read by
     * ApiUrls and the upload SDK before they load). A port the run already set in cloud.baseUrl
     * on 127.0.0.1 is taken when it is free.
     */
    public static synchronized CloudServer start() throws IOException {
        if (running == null) {
            Matcher m = Pattern.compile("http://127\\.0\\.0\\.1:(\\d+)/").matcher(System.getProperty("cloud.baseUrl", ""));
            try {
                running = new CloudServer(m.lookingAt() ? Integer.parseInt(m.group(1)) : 0);
            } catch (IOException e) {
                running = new CloudServer(0);
            }
            String host = "http://127.0.0.1:" + running.port();
            System.setProperty("cloud.baseUrl", host + API);
            System.setProperty("cloud.secureBaseUrl", host + API);
            System.setProperty("cloud.storageUrl", host + "/files/");
            System.setProperty("cloud.uploadUrl", host + "/upload");
        }
        return running;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** Registers a user as the register call would; returns its rowId. */
    public synchronized long addUser(String loginName, String phone, String password, String nickName) {
        ObjectNode u = mapper.createObjectNode();
        u.put("loginName", loginName).put("phoneNo", phone).put("plainPassword", password).put("name", nickName);
        return store(u);
    }

    public synchronized ObjectNode findUser(String loginName) {
        for (ObjectNode u : users.values()) if (loginName.equals(u.path("loginName").asText())) return u;
        return null;
    }

    public synchronized void addPlace(String address, String province, String city, double lat, double lng) {
        ObjectNode p = mapper.createObjectNode();
        p.put("address", address).put("province", province).put("city", city).put("lat", lat).put("lng", lng);
        places.add(p);
    }

    private long store(ObjectNode u) {
        long id = nextId++;
        u.put("rowId", id);
        u.put("registerDate", System.currentTimeMillis());
        u.remove("vcode");
        users.put(id, u);
        return id;
    }

    // ---------------------------------------------------------------------------------------

    static final class Reply extends Exception {
        final int status;
        final Object body;

        Reply(int status, Object body) {
            this.status = status;
            this.body = body;
        }
    }

    private Reply error(int status, int code) {
        return new Reply(status, mapper.createObjectNode().put("error_code", code));
    }

    private void handle(HttpExchange ex) throws IOException {
        Object body;
        int status = 200;
        try {
            synchronized (this) {
                body = route(ex, ex.getRequestMethod(), ex.getRequestURI().getPath(), query(ex), read(ex));
            }
        } catch (Reply r) {
            status = r.status;
            body = r.body;
        } catch (Exception e) {
            status = 400;
            body = mapper.createObjectNode().put("error_code", BAD_REQUEST).put("message", String.valueOf(e));
        }
        byte[] out = body instanceof byte[] ? (byte[]) body : mapper.writeValueAsBytes(body);
        ex.getResponseHeaders().set("Content-Type", body instanceof byte[] ? "application/octet-stream" : "application/json");
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        OutputStream os = ex.getResponseBody();
        os.write(out);
        os.close();
    }

    private static byte[] read(HttpExchange ex) throws IOException {
        InputStream in = ex.getRequestBody();
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] b = new byte[16 * 1024];
        int n;
        while ((n = in.read(b)) > 0) buf.write(b, 0, n);
        return buf.toByteArray();
    }

    private static Map<String, String> query(HttpExchange ex) throws IOException {
        return form(ex.getRequestURI().getRawQuery());
    }

    private static Map<String, String> form(String s) throws IOException {
        Map<String, String> m = new HashMap<String, String>();
        if (s != null) for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) m.put(URLDecoder.decode(pair.substring(0, i), "UTF-8"), URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
        }
        return m;
    }

    private String session(HttpExchange ex) {
        String cookie = ex.getRequestHeaders().getFirst("Cookie");
        if (cookie != null) for (String part : cookie.split(";")) {
            part = part.trim();
            if (part.startsWith("JSESSIONID=")) return part.substring(11);
        }
        return null;
    }

    /** The user logged on with the request's session. */
    private long loggedOn(HttpExchange ex) throws Reply {
        Long id = sessions.get(session(ex));
        if (id == null || id == 0) throw error(401, NOT_LOGGED_ON);
        return id;
    }

    private JsonNode json(byte[] body) throws IOException {
        return mapper.readTree(body.length == 0 ? "{}".getBytes() : body);
    }

    /** Only the fields the server keeps, as a server of its own schema would. */
    private ObjectNode keep(JsonNode in, String... fields) {
        ObjectNode out = mapper.createObjectNode();
        for (String f : fields) if (in.has(f)) out.set(f, in.get(f));
        return out;
    }

    private long[] page(Map<String, String> q, int defaultSize) {
        int size = Integer.parseInt(q.getOrDefault("size", String.valueOf(defaultSize)));
        int page = Integer.parseInt(q.getOrDefault("page", "1"));
        return new long[]{Math.max(0, page - 1) * (long) size, size};
    }

    private Object route(HttpExchange ex, String method, String path, Map<String, String> q, byte[] body) throws Exception {
        if (path.equals("/app/logout")) {
            if (session(ex) != null && sessions.containsKey(session(ex))) sessions.put(session(ex), 0L);
            return mapper.createObjectNode();
        }
        if (path.equals("/upload") && method.equals("POST")) return upload(ex, body);
        if (path.startsWith("/files/") && method.equals("GET")) {
            byte[] f = files.get(path.substring(7).replaceAll("^/+", ""));
            if (f == null) throw error(404, NOT_FOUND);
            return f;
        }
        if (!path.startsWith(API)) throw error(404, NOT_FOUND);
        String p = path.substring(API.length());
        Matcher m;
        String call = method + " " + p;

        if (call.equals("GET account/login")) {
            String id = UUID.randomUUID().toString().replace("-", "");
            sessions.put(id, 0L);
            ex.getResponseHeaders().set("session", id);
            return mapper.createObjectNode();
        }
        if (call.equals("POST account/login")) {
            String s = session(ex);
            // as a server's session store does, an unknown or missing session is taken as a new one
            if (s == null) {
                s = UUID.randomUUID().toString().replace("-", "");
                ex.getResponseHeaders().set("session", s);
            }
            Map<String, String> f = form(new String(body, "UTF-8"));
            for (ObjectNode u : users.values()) {
                String name = f.get("username");
                if ((name != null && (name.equals(u.path("phoneNo").asText(null)) || name.equals(u.path("loginName").asText(null))))
                        && u.path("plainPassword").asText("").equals(f.get("password"))) {
                    long id = u.get("rowId").asLong();
                    sessions.put(s, id);
                    u.put("lastLoginDate", System.currentTimeMillis());
                    return mapper.createObjectNode().put("user_id", String.valueOf(id));
                }
            }
            throw error(400, BAD_CREDENTIALS);
        }
        if ((m = Pattern.compile("GET account/user/(\\d+)").matcher(call)).matches()) {
            ObjectNode u = users.get(Long.parseLong(m.group(1)));
            if (u == null) throw error(404, NOT_FOUND);
            ObjectNode r = mapper.createObjectNode();
            r.put("name", u.path("name").asText("")).put("loginName", u.path("loginName").asText(""))
                    .put("location", u.path("location").asText("")).put("sex", u.path("sex").asInt())
                    .put("phoneNo", u.path("phoneNo").asText("")).put("des", u.path("remark").asText(""))
                    .put("coverPath", u.path("token").asText("")).put("lastLoginDate", u.path("lastLoginDate").asLong());
            return r;
        }
        if (call.equals("PUT account/user")) {
            ObjectNode u = keep(json(body), "loginName", "name", "remark", "plainPassword", "token", "phoneNo", "location", "sex", "vcode");
            if (!u.hasNonNull("loginName") || u.get("loginName").asText().isEmpty()) u.set("loginName", u.get("phoneNo"));
            String login = u.path("loginName").asText(""), phone = u.path("phoneNo").asText("");
            if (login.isEmpty() || u.path("plainPassword").asText("").isEmpty()) throw error(400, BAD_REQUEST);
            for (ObjectNode o : users.values())
                if (login.equals(o.path("loginName").asText()) || (!phone.isEmpty() && phone.equals(o.path("phoneNo").asText())))
                    throw error(400, TAKEN);
            String code = codes.get(phone);
            if (code != null && !code.equals(u.path("vcode").asText())) throw error(400, BAD_CODE);
            store(u);
            return mapper.createObjectNode();
        }
        if (call.equals("POST account/user")) {
            long id = loggedOn(ex);
            ObjectNode u = users.get(id);
            JsonNode in = json(body);
            for (String k : new String[]{"name", "remark", "token", "location", "sex", "phoneNo"})
                if (in.has(k) && !in.get(k).isNull()) u.set(k, in.get(k));
            if (in.hasNonNull("plainPassword") && !in.get("plainPassword").asText().isEmpty()) u.set("plainPassword", in.get("plainPassword"));
            return publicUser(id);
        }
        if ((m = Pattern.compile("GET account/vcode/(.+)").matcher(call)).matches()) {
            codes.put(m.group(1), String.format("%06d", (int) (Math.random() * 1000000)));
            return mapper.createObjectNode();
        }
        if (call.equals("POST account/reset")) {
            JsonNode in = json(body);
            String login = in.path("loginName").asText();
            String code = codes.get(login);
            if (code == null || !code.equals(in.path("vcode").asText())) throw error(400, BAD_CODE);
            for (ObjectNode u : users.values())
                if (login.equals(u.path("phoneNo").asText()) || login.equals(u.path("loginName").asText())) {
                    u.put("plainPassword", in.path("pwd").asText());
                    codes.remove(login);
                    return mapper.createObjectNode();
                }
            throw error(404, NOT_FOUND);
        }
        if (call.equals("POST feedback")) {
            feedback.add(json(body));
            return mapper.createObjectNode();
        }
        if (call.equals("POST termclient/") || call.equals("POST termdev/")) {
            stats.add(json(body));
            return mapper.createObjectNode();
        }
        if (call.equals("GET storage/uptoken")) {
            String token = UUID.randomUUID().toString();
            upTokens.put(token, loggedOn(ex));
            return mapper.createObjectNode().put("uptoken", token);
        }
        if (call.equals("POST tool/uuid/free")) {
            int n = json(body).path("num").asInt();
            ArrayNode out = mapper.createArrayNode();
            while (n-- > 0 && !uuidPool.isEmpty()) out.add(uuidPool.remove(0));
            return mapper.createObjectNode().set("uuid", out);
        }
        if (call.equals("GET location/geo")) {
            double lat = Double.parseDouble(q.get("lat")), lng = Double.parseDouble(q.get("lng"));
            ObjectNode best = null;
            for (ObjectNode pl : places)
                if (best == null || dist(pl, lat, lng) < dist(best, lat, lng)) best = pl;
            if (best == null) throw error(404, NOT_FOUND);
            return best;
        }
        return community(ex, call, q, body);
    }

    private static double dist(JsonNode p, double lat, double lng) {
        double a = p.get("lat").asDouble() - lat, b = p.get("lng").asDouble() - lng;
        return a * a + b * b;
    }

    // -- community ----------------------------------------------------------------------------

    private ObjectNode publicUser(long id) {
        ObjectNode u = users.get(id);
        if (u == null) return null;
        ObjectNode r = u.deepCopy();
        r.remove("plainPassword");
        return r;
    }

    private ObjectNode post(long id) {
        ObjectNode p = posts.get(id).deepCopy();
        p.put("id", id);
        p.set("user", publicUser(postOwners.get(id)));
        long favs = 0, notes = 0;
        for (long[] f : favourites) if (f[2] == id) favs++;
        for (ObjectNode c : comments.values()) if (c.get("parentId").asLong() == id) notes++;
        p.put("likes", favs).put("views", notes);
        return p;
    }

    private ArrayNode posts(List<Long> ids, long from, long size) {
        ArrayNode out = mapper.createArrayNode();
        for (int i = (int) from; i < ids.size() && i < from + size; i++) out.add(post(ids.get(i)));
        return out;
    }

    private List<Long> newestPosts(long userId) {
        List<Long> ids = new ArrayList<Long>();
        for (Long id : posts.keySet()) if (userId <= 0 || postOwners.get(id) == userId) ids.add(id);
        Collections.sort(ids, Comparator.comparingLong((Long id) -> posts.get(id).path("createTime").asLong()).reversed());
        return ids;
    }

    private Object community(HttpExchange ex, String call, Map<String, String> q, byte[] body) throws Exception {
        Matcher m;
        if (call.equals("POST storage/res/fragment")) {
            long owner = loggedOn(ex);
            ObjectNode p = keep(json(body), "title", "text", "createTime", "location", "tag");
            ArrayNode objects = p.putArray("objects");
            for (JsonNode o : json(body).path("objects"))
                objects.add(keep(o, "id", "remoteUrl", "name", "type", "format", "remark", "label"));
            if (!p.hasNonNull("createTime") || p.get("createTime").asLong() == 0) p.put("createTime", System.currentTimeMillis());
            long id = nextId++;
            posts.put(id, p);
            postOwners.put(id, owner);
            return mapper.createObjectNode().put("id", id);
        }
        if ((m = Pattern.compile("(GET|DELETE) storage/res/fragment/(\\d+)").matcher(call)).matches()) {
            long id = Long.parseLong(m.group(2));
            if (!posts.containsKey(id)) throw error(404, NOT_FOUND);
            if (m.group(1).equals("GET")) return post(id);
            if (postOwners.get(id) != loggedOn(ex)) throw error(403, FORBIDDEN);
            posts.remove(id);
            postOwners.remove(id);
            comments.values().removeIf(c -> c.get("parentId").asLong() == id);
            favourites.removeIf(f -> f[2] == id);
            return mapper.createObjectNode();
        }
        if (call.equals("GET storage/res/top/fragments")) {
            List<Long> ids = newestPosts(0);
            Collections.sort(ids, Comparator.comparingLong((Long id) -> post(id).get("likes").asLong()).reversed());
            return posts(ids, 0, Integer.parseInt(q.getOrDefault("size", "5")));
        }
        if (call.equals("GET storage/res/hot/fragments")) {
            long[] pg = page(q, 10);
            return posts(newestPosts(Long.parseLong(q.getOrDefault("userId", "0"))), pg[0], pg[1]);
        }
        if ((m = Pattern.compile("GET storage/res/fragment/count/(\\d+)").matcher(call)).matches()) {
            return mapper.createObjectNode().put("count", newestPosts(Long.parseLong(m.group(1))).size());
        }
        if ((m = Pattern.compile("GET storage/res/fragment/(\\d+)/comments").matcher(call)).matches()) {
            long id = Long.parseLong(m.group(1));
            List<ObjectNode> list = new ArrayList<ObjectNode>();
            for (ObjectNode c : comments.values()) if (c.get("parentId").asLong() == id) list.add(c);
            Collections.sort(list, Comparator.comparingLong((ObjectNode c) -> c.get("createTime").asLong()).reversed());
            long[] pg = page(q, 10);
            ArrayNode out = mapper.createArrayNode();
            for (int i = (int) pg[0]; i < list.size() && i < pg[0] + pg[1]; i++) {
                ObjectNode c = list.get(i).deepCopy();
                c.set("user", publicUser(c.remove("userId").asLong()));
                JsonNode reply = c.remove("replyUserId");
                c.set("replyUser", reply == null ? null : publicUser(reply.asLong()));
                out.add(c);
            }
            return out;
        }
        if (call.equals("POST storage/res/comment")) {
            long user = loggedOn(ex);
            JsonNode in = json(body);
            long parent = in.path("parentId").asLong();
            if (!posts.containsKey(parent)) throw error(404, NOT_FOUND);
            if (in.path("content").asText("").trim().isEmpty()) throw error(400, BAD_REQUEST);
            long id = nextId++;
            ObjectNode c = mapper.createObjectNode();
            c.put("id", id).put("parentId", parent).put("content", in.get("content").asText())
                    .put("createTime", in.path("createTime").asLong(System.currentTimeMillis())).put("userId", user);
            if (in.hasNonNull("replyUser")) c.put("replyUserId", in.get("replyUser").path("rowId").asLong());
            comments.put(id, c);
            return mapper.createObjectNode().put("id", id);
        }
        if ((m = Pattern.compile("GET storage/res/fav/(\\d+)/fragment").matcher(call)).matches()) {
            long user = Long.parseLong(m.group(1));
            List<Long> ids = new ArrayList<Long>();
            for (long[] f : favourites) if (f[1] == user && posts.containsKey(f[2])) ids.add(f[2]);
            return posts(ids, 0, ids.size());
        }
        if (call.equals("POST storage/res/resfav")) {
            long user = loggedOn(ex);
            long post = json(body).path("resId").asLong();
            if (!posts.containsKey(post)) throw error(404, NOT_FOUND);
            for (long[] f : favourites) if (f[1] == user && f[2] == post) return mapper.createObjectNode().put("id", f[0]);
            long id = nextId++;
            favourites.add(new long[]{id, user, post});
            return mapper.createObjectNode().put("id", id);
        }
        if ((m = Pattern.compile("DELETE storage/res/resfav/(\\d+)").matcher(call)).matches()) {
            long user = loggedOn(ex);
            long post = Long.parseLong(m.group(1));
            if (!favourites.removeIf(f -> f[1] == user && f[2] == post)) throw error(404, NOT_FOUND);
            return mapper.createObjectNode();
        }
        throw error(404, NOT_FOUND);
    }

    // -- object storage -----------------------------------------------------------------------

    /** A multipart form {token, key, x:..., file}; answers {hash, key, x:...}. */
    private Object upload(HttpExchange ex, byte[] body) throws Exception {
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9);
        Map<String, byte[]> parts = new HashMap<String, byte[]>();
        byte[] sep = boundary.getBytes("UTF-8");
        int pos = indexOf(body, sep, 0);
        while (pos >= 0) {
            int headStart = pos + sep.length + 2;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes("UTF-8"), headStart);
            int next = indexOf(body, sep, headStart);
            if (headEnd < 0 || next < 0) break;
            String head = new String(body, headStart, headEnd - headStart, "UTF-8");
            Matcher nm = Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            if (nm.find()) {
                byte[] value = new byte[next - 2 - (headEnd + 4)];
                System.arraycopy(body, headEnd + 4, value, 0, value.length);
                parts.put(nm.group(1), value);
            }
            pos = next;
        }
        String token = parts.containsKey("token") ? new String(parts.get("token"), "UTF-8") : null;
        if (token == null || !upTokens.containsKey(token)) throw error(403, NOT_LOGGED_ON);
        if (!parts.containsKey("key") || !parts.containsKey("file")) throw error(400, BAD_REQUEST);
        String key = new String(parts.get("key"), "UTF-8");
        String stored = key.replaceAll("^/+", "");
        files.put(stored, parts.get("file"));
        ObjectNode answer = mapper.createObjectNode();
        StringBuilder hash = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-1").digest(parts.get("file"))) hash.append(String.format("%02x", b));
        answer.put("hash", hash.toString()).put("key", key);
        Map<String, String> params = new HashMap<String, String>();
        for (Map.Entry<String, byte[]> e : parts.entrySet())
            if (e.getKey().startsWith("x:")) {
                params.put(e.getKey(), new String(e.getValue(), "UTF-8"));
                answer.put(e.getKey(), params.get(e.getKey()));
            }
        fileParams.put(stored, params);
        return answer;
    }

    private static int indexOf(byte[] data, byte[] what, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - what.length; i++) {
            for (int j = 0; j < what.length; j++) if (data[i + j] != what[j]) continue outer;
            return i;
        }
        return -1;
    }
}
