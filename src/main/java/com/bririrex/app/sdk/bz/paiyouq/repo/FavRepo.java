/*
 * Adds and removes the current user's favourite mark on a post through the cloud's HTTP API. Each
 * request carries the session cookie from getCookie() and a JSON content type. Both methods return
 * 0 on a 200 answer; otherwise they return the code that ServerUtils.parseErrorCode reads from the
 * body.
 */
package com.bririrex.app.sdk.bz.paiyouq.repo;

import com.bririrex.app.sdk.bz.paiyouq.model.ResFav;
import com.bririrex.app.sdk.bz.usermgr.ApiUrls;
import com.bririrex.app.sdk.bz.usermgr.account.BaseService;
import com.bririrex.app.sdk.bz.usermgr.account.ServerUtils;
import com.bririrex.app.sdk.net.http.request.HttpRequest;
import com.bririrex.app.sdk.utils.Logger;

/**
 * The current user's favourite marks on posts.
 */
public class FavRepo extends BaseService {

    /** Marks fav.resId as a favourite; 0 = ok. */
    public int add(ResFav fav) {
        HttpRequest request = HttpRequest.post(ApiUrls.resFavUrl);
        request.contentType("application/json");
        request.header("Cookie", getCookie());
        try {
            // The body is the mapper's JSON form of fav. A failure to write or send it ends in the
            // catch, so add returns -1.
            request.send(mapper.writeValueAsString(fav));
            return request.code() == 200 ? 0 : ServerUtils.parseErrorCode(request.getBody());
        } catch (Exception e) {
            Logger.error("FavRepo", e);
        }
        return -1;
    }

    /** Takes the current user's mark off the post; 0 = ok. */
    public int remove(long fragId) {
        // fragId is formatted into resFavByIdUrl. Nothing is sent as a body.
        HttpRequest request = HttpRequest.delete(String.format(ApiUrls.resFavByIdUrl, fragId));
        request.contentType("application/json");
        request.header("Cookie", getCookie());
        return request.code() == 200 ? 0 : ServerUtils.parseErrorCode(request.getBody());
    }
}
