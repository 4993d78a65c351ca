package com.bririrex.app.sdk.bz.phone.manager;

import com.bririrex.app.sdk.SdkCore;

/**
 * One blocking Wi-Fi scan; the cameras' list is reloaded from its result (0x20203).
 */
class ScanThread extends Thread {
    final ConnectionManager owner;

    ScanThread(ConnectionManager owner) {
        super("wifi_scan");
        this.owner = owner;
    }

    @Override
    public void run() {
        SdkCore.getInstance().p2pManager.dispatch(131587, owner.wifiHandler.scanForNetworks(25000));
    }
}
