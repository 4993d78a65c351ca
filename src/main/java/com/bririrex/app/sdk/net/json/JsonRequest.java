package com.bririrex.app.sdk.net.json;

import com.bririrex.app.sdk.net.Request;

import org.json.JSONObject;

/**
 * A JSON reply; json is never null, so callers read it with the opt methods even after a failure.
 */
public class JsonRequest extends Request {
    public JSONObject json = new JSONObject();
}
