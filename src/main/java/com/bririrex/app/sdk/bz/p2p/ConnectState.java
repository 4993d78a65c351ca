package com.bririrex.app.sdk.bz.p2p;

import com.bririrex.app.sdk.SdkCore;

/**
 * Idle while no camera is being connected and none is busy.
 */
public class ConnectState {
    public boolean isIdle() {
        return SdkCore.getInstance().deviceHub.isIdle();
    }
}
