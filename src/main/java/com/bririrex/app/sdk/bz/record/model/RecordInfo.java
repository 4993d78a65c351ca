package com.bririrex.app.sdk.bz.record.model;

/**
 * Whether the camera is recording now.
 */
public class RecordInfo {
    public boolean recording;
}
