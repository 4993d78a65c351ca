package com.a.a;

import org.json.JSONObject;

/**
 * Stand-in for the object-storage upload SDK's JSON answer callback: progress, failure, and
 * success with the storage's JSON answer. Called on the main thread.
 */
public abstract class d {
    public d() {
    }

    public abstract void a(long current, long total);

    public abstract void a(Exception e);

    public abstract void a(JSONObject resp);
}
