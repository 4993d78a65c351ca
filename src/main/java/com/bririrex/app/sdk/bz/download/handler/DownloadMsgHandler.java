/*
 * Builds the delete request for a camera's files and reads its file-list answer. The answer
 * becomes a list of PhotoItem or VideoItem objects; it is stored on the request, counted on the
 * device and handed to the cache manager's sync handler.
 */
package com.bririrex.app.sdk.bz.download.handler;

import com.bririrex.app.sdk.SdkCore;
import com.bririrex.app.sdk.bz.cache.model.CacheItem;
import com.bririrex.app.sdk.bz.cache.model.PhotoItem;
import com.bririrex.app.sdk.bz.cache.model.VideoItem;
import com.bririrex.app.sdk.cmd.LiveCommand;
import com.bririrex.app.sdk.cmd.Response;
import com.bririrex.app.sdk.net.Request;
import com.bririrex.app.sdk.net.handler.DefaultMsgHandler;
import com.bririrex.app.sdk.net.json.JsonRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The file commands of a devApiType 0 camera: its file list, which goes to the download side,
 * and deleting files on it.
 */
public class DownloadMsgHandler extends DefaultMsgHandler {

    @Override
    public String buildRequestData(LiveCommand command, Response response) {
        if (command == LiveCommand.RES_EVENT_DEL) {
            JSONArray names = new JSONArray();
            // Each element must be a CacheItem. Only its name is sent, e.g. files a and b give
            // {"file":["a","b"]}.
            for (Object item : (List) response.data) {
                names.put(((CacheItem) item).name);
            }
            try {
                return new JSONObject().put("file", names).toString();
            } catch (JSONException e) {
                // If building the JSON fails, an empty body is sent.
                return "";
            }
        }
        return super.buildRequestData(command, response);
    }

    @Override
    public void handleResponse(LiveCommand command, Request request) {
        // Only a successful file-list query is read; every other answer is ignored.
        if (command != LiveCommand.RES_EVENT_QUERY || request.code != 0) {
            return;
        }
        JSONArray files = ((JsonRequest) request).json.optJSONArray("file");
        List list = new ArrayList();
        // A missing "file" array gives an empty list rather than an error.
        for (int i = 0; files != null && i < files.length(); i++) {
            JSONObject file = files.optJSONObject(i);
            String name = file.optString("name");
            // The test ignores case: "x.jpg" and "X.JPG" become photos, and "x.mp4" or a name with
            // no extension becomes a video.
            CacheItem item = name.toUpperCase().endsWith(".JPG") ? new PhotoItem(name) : new VideoItem(name);
            // The camera path is the name under the root, e.g. "a.mp4" becomes "/a.mp4".
            item.remoteUrl = "/" + name;
            item.fileSize = file.optLong("size");
            list.add(item);
        }
        request.result = list;
        request.device.remoteFileNum = list.size();
        // Runs even when the list is empty.
        SdkCore.getInstance().cacheManager.syncHandler.syncRemoteFiles(list, false, true);
    }
}
