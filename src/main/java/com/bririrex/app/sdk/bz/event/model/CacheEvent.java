package com.bririrex.app.sdk.bz.event.model;

/**
 * An event MessageCache keeps: action 1 stores it under its message id, any other action clears it.
 */
public class CacheEvent {
    public int action;

    public CacheEvent(int action) {
        this.action = action;
    }
}
