package com.bririrex.app.sdk.net.json;

import com.bririrex.app.sdk.net.Request;
import com.bririrex.app.sdk.net.RspHandler;
import com.bririrex.app.sdk.utils.Logger;
import com.bririrex.app.sdk.utils.StringUtils;

import org.json.JSONObject;

/**
 * Reads a devApiType 0 reply {"errcode": n, "data": ...}: 4114 when the HTTP status is not 200,
 * 4116 when the body is not JSON, otherwise the camera's errcode.
 */
public class JsonRspHandler implements RspHandler {

    @Override
    public Request parse(String rsp, int code) {
        JsonRequest result = new JsonRequest();
        if (code != 200) {
            result.code = 4114;
        } else if (StringUtils.isEmpty(rsp)) {
            result.code = 0;
        } else {
            try {
                result.json = new JSONObject(rsp);
                result.code = result.json.optInt("errcode", 0);
            } catch (Exception e) {
                Logger.error("JsonRspHandler", e);
                result.code = 4116;
            }
        }
        return result;
    }
}
