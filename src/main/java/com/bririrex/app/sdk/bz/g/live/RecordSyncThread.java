/*
 * Runs the record sync for one request's device and segment list on a background thread. It sets
 * the shared syncing flag on liveMgr.recordSync before calling syncSegments.
 */
package com.bririrex.app.sdk.bz.g.live;

import com.bririrex.app.sdk.SdkCore;
import com.bririrex.app.sdk.net.Request;

import java.util.List;

/**
 * <ul>
 * <li>描述: 录音同步查询线程</li>
 * </ul>
 */
class RecordSyncThread extends Thread {

    final LiveMsgHelper owner;
    final Request request;
    final List list;

    RecordSyncThread(final LiveMsgHelper helper, final Request req, final List segments) {
        super();
        owner = helper;
        request = req;
        list = segments;
    }

    @Override
    public void run() {
        // The flag is set on this thread just before the sync itself begins.
        SdkCore.getInstance().liveMgr.recordSync.syncing = true;
        SdkCore.getInstance().liveMgr.recordSync.syncSegments(request.device, list);
    }
}
