package com.bririrex.app.sdk.bz.p2p;

import com.bririrex.app.sdk.SdkCore;

/**
 * The phone's network session: ready while the phone is on a network.
 */
public class SessionState {
    public boolean isReady() {
        return SdkCore.getInstance().connectManager.netState.isConnected();
    }
}
