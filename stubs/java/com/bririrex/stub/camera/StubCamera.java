package com.bririrex.stub.camera;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import com.bririrex.app.sdk.service.CameraModel;

import org.json.JSONArray;
import org.json.JSONObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.RandomAccessFile;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

import javax.imageio.ImageIO;

/**
 * Stand-in for the Wi-Fi dash camera, on 127.0.0.1 with free ports. HTTP: JSON commands under
 * /vcam/cmd.cgi?cmd=NAME (apiType 0, reply {"errcode": n, ...}) or XML commands under
 * /?custom=1&cmd=N&str=... (apiType 1, reply Function/Cmd/Status); any other path is a file of its
 * folder by name (Range allowed). It keeps its settings, its log-on user and password, its Wi-Fi
 * name and password, pushes messages, one JSON line each, to whoever connects to commandPort, and
 * serves its RTSP live stream on rtspPort.
 * A request is checked before anything changes; a bad one gets errcode 4104 (Status -1 for XML).
 * Bound to a phone, it answers no description after its Wi-Fi account changes until the binding
 * is removed; asked its wait time, it waits that long for its remote's button (pairRemote).
 */
public class StubCamera {
    /** Run by start(), e.g. to add the live stream; each added by its own file. */
    public static final List<Consumer<StubCamera>> startHooks = new CopyOnWriteArrayList<Consumer<StubCamera>>();

    public final File folder;
    public final int apiType;
    public int httpPort;
    public int commandPort;
    /** Set by a start hook that serves the live stream. */
    public int streamPort;
    /** The RTSP live stream every camera serves (RtspServer). */
    public int rtspPort;
    public String user = "admin";
    public String password = "admin";
    public String ssid = "dashcam_01";
    public String wifiPwd = "12345678";
    public String uuid = "stub-camera-0001";
    public String mfgr;
    public String model;
    public String version = "v2.2.0.3";
    public String boundPhone = "";
    public int waitTime = 30;
    public boolean recording = true;
    /** Its Wi-Fi account changed while bound to a phone: it waits to be unbound. */
    private boolean verifying;
    private long pairingUntil;
    public final Map<String, Object> settings = new HashMap<String, Object>();
    public final PlaybackCommands playback;
    private final ThumbTars tars;
    private final Set<String> sessions = new HashSet<String>();
    private final List<PrintWriter> clients = new CopyOnWriteArrayList<PrintWriter>();
    private HttpServer http;
    private ServerSocket push;
    private RtspServer rtsp = new RtspServer(1280, 720);

    public StubCamera(File folder, int apiType) {
        this.folder = folder;
        this.apiType = apiType;
        mfgr = (apiType == 1 ? CameraModel.NVT_WIFI_NOR : CameraModel.VYOU_WIFI_NOR).vendor;
        model = (apiType == 1 ? CameraModel.NVT_WIFI_NOR : CameraModel.VYOU_WIFI_NOR).model;
        playback = new PlaybackCommands(folder);
        tars = new ThumbTars(playback);
        settings.put("ldc_switch", "on");
        settings.put("anti_fog", 0);
        settings.put("gsensor_mode", 1);
        settings.put("button_match", "on");
        settings.put("record_split_time", 1);
    }

    public static StubCamera start(File folder, int apiType) throws IOException {
        StubCamera camera = new StubCamera(folder, apiType);
        camera.http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        camera.http.createContext("/", camera::serve);
        camera.http.start();
        camera.httpPort = camera.http.getAddress().getPort();
        camera.push = new ServerSocket(0, 5, InetAddress.getByName("127.0.0.1"));
        camera.commandPort = camera.push.getLocalPort();
        new Thread(camera::acceptClients, "stub_camera_push").start();
        camera.rtspPort = camera.rtsp.start(0);
        for (Consumer<StubCamera> hook : startHooks) {
            hook.accept(camera);
        }
        return camera;
    }

    public void stop() throws IOException {
        http.stop(0);
        push.close();
        rtsp.stop();
    }

    /** Sends one message to every connected client, e.g. {"msgid": "MSG_CameraCaptureDone", ...}. */
    public void push(String json) {
        for (PrintWriter out : clients) {
            out.print(json + "\n");
            out.flush();
        }
    }

    /** Takes a photo (a small picture, G_<time>.JPG in its folder) and pushes that it is done. */
    public String capture() throws IOException {
        String name = "G_" + new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date()) + ".JPG";
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", new File(folder, name));
        push("{\"msgid\": \"MSG_CameraCaptureDone\", \"imgname\": \"" + name + "\"}");
        return name;
    }

    /**
     * Its remote's button is pressed: while it waits for it (after the wait-time query), the
     * remote is paired and the camera reports it. Returns whether it paired.
     */
    public boolean pairRemote() {
        if (System.currentTimeMillis() > pairingUntil) {
            return false;
        }
        pairingUntil = 0;
        push("{\"msgid\": \"MSG_ButtonMatchDone\"}");
        return true;
    }

    public int clientCount() {
        return clients.size();
    }

    private void acceptClients() {
        try {
            while (true) {
                Socket s = push.accept();
                clients.add(new PrintWriter(s.getOutputStream()));
            }
        } catch (IOException e) {
            // closed by stop()
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> query = parse(ex.getRequestURI().getRawQuery());
            String body = read(ex.getRequestBody());
            if (path.equals("/vcam/cmd.cgi") && apiType == 0) {
                String cookie = ex.getRequestHeaders().getFirst("Cookie");
                String session = cookie == null ? "" : cookie.replace("session=", "");
                reply(ex, 200, "application/json", command(query.get("cmd"), body, session).getBytes("UTF-8"));
            } else if (path.equals("/") && query.containsKey("cmd") && apiType == 1) {
                query.putAll(parse(body));
                reply(ex, 200, "text/xml", nvtCommand(Integer.parseInt(query.get("cmd")), query.get("str")).getBytes("UTF-8"));
            } else {
                sendFile(ex, new File(path.replace('\\', '/')).getName());
            }
        } catch (Exception e) {
            reply(ex, 500, "text/plain", String.valueOf(e).getBytes("UTF-8"));
        }
    }

    String command(String cmd, String body, String session) throws Exception {
        JSONObject out = new JSONObject().put("errcode", 0);
        if (cmd.equals("SESSION_LOGON")) {
            JSONObject in = new JSONObject(body);
            if (!user.equals(in.optString("user")) || !password.equals(in.optString("password"))) {
                return out.put("errcode", 4101).toString();
            }
            String s = UUID.randomUUID().toString();
            sessions.add(s);
            return out.put("session", s).toString();
        }
        if (!sessions.contains(session)) {
            return out.put("errcode", 4102).toString();
        }
        if (cmd.equals("SESSION_LOGOUT")) {
            sessions.remove(session);
        } else if (cmd.equals("DEV_INFO_QUERY")) {
            if (verifying) {
                return out.put("errcode", 4105).toString();
            }
            out.put("uuid", uuid).put("mfgr", mfgr).put("model", model).put("version", version)
                    .put("mac", "00:11:22:33:44:55").put("sd_state", 0).put("recording", recording);
            if (streamPort != 0) {
                out.put("tcp_url", "tcp://127.0.0.1/live");
            }
        } else if (cmd.equals("DEV_PARAMS_QUERY")) {
            JSONArray keys = new JSONArray(body);
            for (int i = 0; i < keys.length(); i++) {
                out.putOpt(keys.getString(i), settings.get(keys.getString(i)));
            }
        } else if (cmd.equals("DEV_PARAMS_SET")) {
            JSONObject in = new JSONObject(body);
            List<String> keys = new ArrayList<String>();
            for (java.util.Iterator<String> it = in.keys(); it.hasNext();) {
                String key = it.next();
                keys.add(key);
                // a setting it has, of the kind it keeps (text or number)
                Object old = settings.get(key);
                if (old == null || old instanceof String != in.get(key) instanceof String) {
                    return out.put("errcode", 4104).toString();
                }
            }
            for (String key : keys) {
                settings.put(key, in.get(key));
            }
        } else if (cmd.equals("DEV_WAIT_TIME_QUERY")) {
            pairingUntil = System.currentTimeMillis() + waitTime * 1000L;
            out.put("waittime", waitTime);
        } else if (cmd.equals("DEV_REMOVE")) {
            boundPhone = "";
            verifying = false;
        } else if (cmd.equals("DEV_SET_UUID")) {
            uuid = body;
        } else if (cmd.equals("WIFI_ACCOUNT_SET")) {
            JSONObject in = new JSONObject(body);
            if (!validSsid(in.optString("username")) || !validKey(in.optString("password"))) {
                return out.put("errcode", 4104).toString();
            }
            ssid = in.getString("username");
            wifiPwd = in.getString("password");
            verifying = !boundPhone.isEmpty();
        } else if (cmd.equals("WIFI_ACCOUNT_QUERY")) {
            out.put("username", ssid).put("password", wifiPwd);
        } else if (cmd.equals("WIFI_SSID_SET") && validSsid(body)) {
            ssid = body;
        } else if (cmd.equals("WIFI_PWD_SET") && validKey(body)) {
            wifiPwd = body;
        } else if (cmd.equals("RES_EVENT_QUERY")) {
            JSONArray files = new JSONArray();
            for (File f : files()) {
                files.put(new JSONObject().put("name", f.getName()).put("size", f.length()));
            }
            out.put("file", files);
        } else if (cmd.equals("RES_EVENT_DEL")) {
            JSONArray names = new JSONObject(body).getJSONArray("file");
            for (int i = 0; i < names.length(); i++) {
                new File(folder, new File(names.getString(i)).getName()).delete();
            }
        } else if (cmd.startsWith("WIFI_")) {
            return out.put("errcode", 4104).toString();
        } else {
            String live = playback.answer(cmd, body);
            return live == null ? out.put("errcode", 4103).toString() : new JSONObject(live).put("errcode", 0).toString();
        }
        return out.toString();
    }

    String nvtCommand(int cmd, String str) {
        String status = "0";
        StringBuilder list = new StringBuilder();
        switch (cmd) {
        case 3016:
        case 3011:
            break;
        case 3012:
            status = version;
            break;
        case 3003:
            if (!validSsid(str)) {
                status = "-1";
                break;
            }
            ssid = str;
            break;
        case 3004:
            if (!validKey(str)) {
                status = "-1";
                break;
            }
            wifiPwd = str;
            break;
        case 3029:
            return "<LIST><SSID>" + ssid + "</SSID><PASSPHRASE>" + wifiPwd + "</PASSPHRASE></LIST>";
        case 3030:
            uuid = str;
            break;
        case 3015:
            for (File f : files()) {
                list.append("<File><NAME>").append(f.getName()).append("</NAME><FPATH>A:\\DCIM\\")
                        .append(f.getName()).append("</FPATH><SIZE>").append(f.length()).append("</SIZE></File>");
            }
            return "<LIST><ALLFile>" + list + "</ALLFile></LIST>";
        case 4003:
            status = new File(folder, new File(str.replace('\\', '/')).getName()).delete() ? "0" : "-1";
            break;
        default:
            status = "-256";
        }
        return "<Function><Cmd>" + cmd + "</Cmd><Status>" + status + "</Status></Function>";
    }

    /** A Wi-Fi name of 1 to 32 characters. */
    static boolean validSsid(String name) {
        return name != null && name.length() > 0 && name.length() <= 32;
    }

    /** A WPA key of 8 to 63 characters. */
    static boolean validKey(String key) {
        return key != null && key.length() >= 8 && key.length() <= 63;
    }

    private List<File> files() {
        List<File> files = new ArrayList<File>();
        File[] all = folder.listFiles();
        for (File f : all == null ? new File[0] : all) {
            if (f.isFile()) {
                files.add(f);
            }
        }
        return files;
    }

    private void sendFile(HttpExchange ex, String name) throws IOException {
        File file = new File(folder, name);
        if (!file.isFile()) {
            byte[] tar = tars.tar(name);
            if (tar == null) {
                reply(ex, 404, "text/plain", new byte[0]);
            } else {
                reply(ex, 200, "application/x-tar", tar);
            }
            return;
        }
        long length = file.length();
        long from = 0;
        long to = length - 1;
        String range = ex.getRequestHeaders().getFirst("Range");
        if (range != null && range.startsWith("bytes=")) {
            String[] r = range.substring(6).split("-", -1);
            from = Long.parseLong(r[0]);
            if (!r[1].isEmpty()) {
                to = Math.min(to, Long.parseLong(r[1]));
            }
            ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + length);
        }
        ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        ex.sendResponseHeaders(range == null ? 200 : 206, to - from + 1);
        try (RandomAccessFile in = new RandomAccessFile(file, "r"); OutputStream out = ex.getResponseBody()) {
            in.seek(from);
            byte[] buf = new byte[8192];
            for (long left = to - from + 1; left > 0;) {
                int n = in.read(buf, 0, (int) Math.min(buf.length, left));
                out.write(buf, 0, n);
                left -= n;
            }
        }
    }

    private static void reply(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0;) {
            out.write(buf, 0, n);
        }
        return out.toString("UTF-8");
    }

    private static Map<String, String> parse(String query) throws IOException {
        Map<String, String> map = new HashMap<String, String>();
        if (query != null && !query.isEmpty() && !query.startsWith("{") && !query.startsWith("[")) {
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    map.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }
        return map;
    }

    /** Runs a camera on the files of args[0] (apiType args[1], default 0) until stopped. */
    public static void main(String[] args) throws IOException {
        StubCamera camera = start(new File(args[0]), args.length > 1 ? Integer.parseInt(args[1]) : 0);
        System.out.println("camera http " + camera.httpPort + " command " + camera.commandPort);
    }
}
