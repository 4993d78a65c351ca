package com.bririrex.app.sdk.bz.paiyouq.repo;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.bririrex.app.sdk.SdkCore;
import com.bririrex.app.sdk.bz.paiyouq.model.ResObj;
import com.bririrex.app.sdk.bz.paiyouq.model.Resfrag;
import com.bririrex.app.sdk.bz.usermgr.ApiUrls;
import com.bririrex.app.sdk.bz.usermgr.account.BaseService;
import com.bririrex.app.sdk.bz.usermgr.account.ServerUtils;
import com.bririrex.app.sdk.bz.usermgr.model.account.User;
import com.bririrex.app.sdk.net.http.request.HttpRequest;
import com.bririrex.app.sdk.utils.Logger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONObject;

/**
 * The posts on the cloud. Lists come newest first; a post the current user favourited is read
 * back with selected set.
 */
public class FragRepo extends BaseService {

    private HttpRequest request(HttpRequest request) {
        request.contentType("application/json");
        request.header("Cookie", getCookie());
        return request;
    }

    /** Publishes the post and keeps the id the server gave it; 0 = ok. */
    public int save(Resfrag frag) {
        try {
            HttpRequest request = request(HttpRequest.post(ApiUrls.fragmentUrl));
            request.send(mapper.writeValueAsString(frag));
            if (request.code() != 200) return ServerUtils.parseErrorCode(request.getBody());
            frag.id = new JSONObject(request.getBody()).getLong("id");
            return 0;
        } catch (Exception e) {
            Logger.error("FragRepo", e);
        }
        return -1;
    }

    public Resfrag get(long id) {
        List list = read(HttpRequest.get(String.format(ApiUrls.fragmentByIdUrl, id)));
        return list == null || list.isEmpty() ? null : (Resfrag) list.get(0);
    }

    /** The top posts (most favourited), at most size of them. */
    public List queryList(int size) {
        return read(HttpRequest.get(ApiUrls.topFragmentsUrl + "?size=" + size));
    }

    /** One page (from 1) of the posts, newest first; a userId > 0 keeps only that user's posts. */
    public List queryPage(int page, int size, long userId) {
        return read(HttpRequest.get(ApiUrls.hotFragmentsUrl + "?page=" + page + "&size=" + size
                + (userId > 0 ? "&userId=" + userId : "")));
    }

    /** Deletes one of the current user's posts; 0 = ok. */
    public int delete(long id) {
        HttpRequest request = request(HttpRequest.delete(String.format(ApiUrls.fragmentByIdUrl, id)));
        return request.code() == 200 ? 0 : ServerUtils.parseErrorCode(request.getBody());
    }

    /** How many posts the user has, or -1. */
    public int count(long userId) {
        HttpRequest request = request(HttpRequest.get(String.format(ApiUrls.fragmentCountUrl, userId)));
        try {
            if (request.code() == 200) return new JSONObject(request.getBody()).getInt("count");
            ServerUtils.parseErrorCode(request.getBody());
        } catch (Exception e) {
            Logger.error("FragRepo", e);
        }
        return -1;
    }

    /** The answer (one post or an array of them) as posts, or null on an error. */
    private List read(HttpRequest request) {
        request(request);
        try {
            if (request.code() != 200) {
                ServerUtils.parseErrorCode(request.getBody());
                return null;
            }
            JsonNode root = mapper.readTree(request.getBody());
            List<Resfrag> frags = new ArrayList<Resfrag>();
            for (JsonNode node : root.isArray() ? root : Arrays.asList(root)) {
                // objects would be read as maps: they are read as ResObj here
                JsonNode objects = ((ObjectNode) node).remove("objects");
                Resfrag frag = mapper.treeToValue(node, Resfrag.class);
                frag.objects = new ArrayList<ResObj>(objects == null || objects.isNull()
                        ? new ArrayList<ResObj>() : Arrays.asList(mapper.treeToValue(objects, ResObj[].class)));
                frags.add(frag);
            }
            Set<Long> favs = favouriteIds();
            for (Resfrag frag : frags) frag.selected = favs.contains(frag.id);
            return frags;
        } catch (Exception e) {
            Logger.error("FragRepo", e);
        }
        return null;
    }

    /** The ids of the posts the current user favourited. */
    private Set<Long> favouriteIds() throws Exception {
        Set<Long> ids = new HashSet<Long>();
        User user = SdkCore.getInstance().accountService.currentUser;
        if (user == null || !user.isLogon) return ids;
        HttpRequest request = request(HttpRequest.get(String.format(ApiUrls.fragmentFavUrl, user.rowId)));
        if (request.code() == 200) {
            for (JsonNode node : mapper.readTree(request.getBody())) ids.add(node.get("id").asLong());
        }
        return ids;
    }
}
