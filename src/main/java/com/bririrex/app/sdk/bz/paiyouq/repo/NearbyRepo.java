/*
 * Asks the cloud's geo endpoint which place lies at a latitude and longitude, and maps the JSON
 * answer onto LocationInfo.
 */
package com.bririrex.app.sdk.bz.paiyouq.repo;

import com.bririrex.app.sdk.bz.usermgr.ApiUrls;
import com.bririrex.app.sdk.bz.usermgr.account.BaseService;
import com.bririrex.app.sdk.bz.usermgr.account.ServerUtils;
import com.bririrex.app.sdk.location.model.LocationInfo;
import com.bririrex.app.sdk.net.http.request.HttpRequest;
import com.bririrex.app.sdk.utils.Logger;

/**
 * The place the cloud names for a point.
 */
public class NearbyRepo extends BaseService {

    /** The place at (lat, lng), or null. */
    public LocationInfo query(String lat, String lng) {
        // lat and lng are joined into the query string exactly as given, with no encoding.
        HttpRequest request = HttpRequest.get(ApiUrls.geoUrl + "?lat=" + lat + "&lng=" + lng);
        request.contentType("application/json");
        request.header("Cookie", getCookie());
        try {
            if (request.code() == 200) return mapper.readValue(request.getBody(), LocationInfo.class);
            // The error code is parsed but not returned, so this case, like any exception, ends in
            // null.
            ServerUtils.parseErrorCode(request.getBody());
        } catch (Exception e) {
            Logger.error("NearbyRepo", e);
        }
        return null;
    }
}
