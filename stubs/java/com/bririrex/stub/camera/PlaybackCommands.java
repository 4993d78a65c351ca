package com.bririrex.stub.camera;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the camera's live and playback commands (devApiType 0, JSON): answers from the
 * recorded files in the camera's folder, each named with its UTC start time yyyyMMddHHmmss and
 * lasting splitSeconds, and from the mode, stream and locks last set. answer() returns null for
 * any other command.
 */
public class PlaybackCommands {
    private static final Pattern TIME = Pattern.compile("(\\d{14})");
    private final File folder;
    public int splitSeconds = 60;
    public String playmode = "live";
    public String playtime = "";
    public int streamType = 1;
    public int frameRate = 30;
    public final Set<String> locked = new LinkedHashSet<String>();

    public PlaybackCommands(File folder) {
        this.folder = folder;
    }

    public String answer(String cmd, String body) throws JSONException {
        JSONObject in = body == null || body.isEmpty() ? new JSONObject() : new JSONObject(body);
        JSONObject out = new JSONObject();
        if (cmd.equals("LIVE_MODE_QUERY")) {
            out.put("playmode", playmode).put("stream_type", streamType).put("frmrate", frameRate);
        } else if (cmd.equals("LIVE_VIDEO_CAP_REQ")) {
            out.put("aud_pt", "aac").put("bs_bitrat", 2048).put("bs_frmrate", frameRate)
                    .put("bs_pixel", "1280x720").put("aud_samplerate", 16000).put("support_thumb", 1);
        } else if (cmd.equals("LIVE_VIDEO_CAP_SET")) {
            streamType = in.optInt("stream_type", streamType);
            frameRate = in.optInt("frmrate", frameRate);
        } else if (cmd.equals("PLAYBACK_LIVE_SWITCH")) {
            playmode = in.optString("switch", "live");
            playtime = in.optString("playtime");
        } else if (cmd.equals("PLAYBACK_FILE_LIST_QUERY")) {
            JSONArray files = new JSONArray();
            for (long start : startTimes()) {
                files.put(new JSONObject().put("starttime", String.valueOf(start))
                        .put("endtime", String.valueOf(start + splitSeconds)));
            }
            out.put("file", files);
        } else if (cmd.equals("SET_VIDEO_LOCK")) {
            if ("lock".equals(in.optString("switch"))) locked.add(in.optString("filename"));
            else locked.remove(in.optString("filename"));
        } else if (cmd.equals("QUERY_VIDEO_LOCK_LIST")) {
            JSONArray files = new JSONArray();
            for (String name : locked) files.put(new JSONObject().put("filename", name));
            out.put("file", files);
        } else {
            return null;
        }
        return out.toString();
    }

    /** Start times (UTC epoch seconds) of the recorded files, ascending. */
    public List<Long> startTimes() {
        List<Long> times = new ArrayList<Long>();
        String[] names = folder.list();
        for (String name : names == null ? new String[0] : names) {
            Long t = timeOf(name);
            if (t != null && !name.endsWith(".tar")) times.add(t);
        }
        Collections.sort(times);
        return times;
    }

    static Long timeOf(String name) {
        Matcher m = TIME.matcher(name);
        if (!m.find()) return null;
        SimpleDateFormat f = new SimpleDateFormat("yyyyMMddHHmmss");
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            return f.parse(m.group(1)).getTime() / 1000;
        } catch (ParseException e) {
            return null;
        }
    }

    static String nameOf(long seconds) {
        SimpleDateFormat f = new SimpleDateFormat("yyyyMMddHHmmss");
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new java.util.Date(seconds * 1000));
    }
}
