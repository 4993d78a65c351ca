/*
 * Turns a successful file-list reply into CacheItems. A name ending in .JPG (any case) becomes a
 * PhotoItem and every other name a VideoItem, with remoteUrl taken from FPATH and fileSize from
 * SIZE. The list is stored as the request's result, its size as the device's remoteFileNum, and it
 * is then handed to the cache sync.
 */
package com.bririrex.app.sdk.vendor.nvt.handler;

import com.bririrex.app.sdk.SdkCore;
import com.bririrex.app.sdk.bz.cache.model.CacheItem;
import com.bririrex.app.sdk.bz.cache.model.PhotoItem;
import com.bririrex.app.sdk.bz.cache.model.VideoItem;
import com.bririrex.app.sdk.cmd.LiveCommand;
import com.bririrex.app.sdk.net.Request;
import com.bririrex.app.sdk.net.response.NvtResponse;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * The file list of a devApiType 1 camera (File elements with NAME, FPATH and SIZE), which goes to
 * the download side, and deleting a file on it.
 */
public class NvtDownloadMsgHandler extends NvtMsgHandler {

    @Override
    public void handleResponse(LiveCommand command, Request request) {
        super.handleResponse(command, request);
        // Other commands, such as RES_EVENT_DEL, and failed replies stop here, after the parent's
        // Status check.
        if (command != LiveCommand.RES_EVENT_QUERY || request.code != 0) {
            return;
        }
        NodeList files = ((NvtResponse) request).document.getElementsByTagName("File");
        List list = new ArrayList();
        for (int i = 0; i < files.getLength(); i++) {
            Element file = (Element) files.item(i);
            String name = text(file, "NAME");
            CacheItem item = name.toUpperCase().endsWith(".JPG") ? new PhotoItem(name) : new VideoItem(name);
            // "A:\DCIM\..." is fetched as http://<ip>\DCIM\...
            String path = text(file, "FPATH");
            // Everything up to and including the first colon is dropped; a path without ':' gives
            // indexOf -1, so the whole path is kept.
            item.remoteUrl = path.substring(path.indexOf(':') + 1);
            // A missing SIZE element gives "" from text, and parseLong then throws
            // NumberFormatException.
            item.fileSize = Long.parseLong(text(file, "SIZE"));
            list.add(item);
        }
        request.result = list;
        request.device.remoteFileNum = list.size();
        SdkCore.getInstance().cacheManager.syncHandler.syncRemoteFiles(list, false, true);
    }

    /**
     * Reads the text of the first matching descendant, trimmed, and gives "" when the tag is
     * absent, so callers never get null.
     */
    private static String text(Element e, String tag) {
        NodeList nodes = e.getElementsByTagName(tag);
        return nodes.getLength() > 0 ? nodes.item(0).getTextContent().trim() : "";
    }
}
