package com.bririrex.app.sdk.bz.paiyouq.repo;

import com.bririrex.app.sdk.bz.paiyouq.model.ResComment;
import com.bririrex.app.sdk.bz.usermgr.ApiUrls;
import com.bririrex.app.sdk.bz.usermgr.account.BaseService;
import com.bririrex.app.sdk.bz.usermgr.account.ServerUtils;
import com.bririrex.app.sdk.net.http.request.HttpRequest;
import com.bririrex.app.sdk.utils.Logger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

/**
 * The comments of a post (the comment's parentId is the post's id), newest first.
 */
public class CommentRepo extends BaseService {

    /** Posts the comment and keeps the id the server gave it; 0 = ok. */
    public int save(ResComment comment) {
        HttpRequest request = HttpRequest.post(ApiUrls.commentUrl);
        request.contentType("application/json");
        request.header("Cookie", getCookie());
        try {
            request.send(mapper.writeValueAsString(comment));
            if (request.code() != 200) return ServerUtils.parseErrorCode(request.getBody());
            comment.id = new JSONObject(request.getBody()).getLong("id");
            return 0;
        } catch (Exception e) {
            Logger.error("CommentRepo", e);
        }
        return -1;
    }

    /** One page (from 1) of the post's comments, or null on an error. */
    public List queryList(long fragId, int page, int size) {
        HttpRequest request = HttpRequest.get(String.format(ApiUrls.fragmentCommentsUrl, fragId)
                + "?page=" + page + "&size=" + size);
        request.contentType("application/json");
        request.header("Cookie", getCookie());
        try {
            if (request.code() == 200)
                return new ArrayList<ResComment>(Arrays.asList(mapper.readValue(request.getBody(), ResComment[].class)));
            ServerUtils.parseErrorCode(request.getBody());
        } catch (Exception e) {
            Logger.error("CommentRepo", e);
        }
        return null;
    }
}
