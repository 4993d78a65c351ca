package com.bririrex.app.sdk.bz.uuid.model;

/**
 * Counts of the local id pool.
 */
public class UuidStats {
    public int total;
    public int pending;
    public int failed;
    public int available;
}
