/*
 * Base activity that, on every resume, calls onNetworkReady(true) at once when networkChecker
 * reports a connection, or else waits with a NetworkCallback. The wait is cancelled in onDestroy.
 */
package com.bririrex.app.ui.activity;

/**
 * 涉及到网络交互，并在网络未连接时触发监听的基础Activity
 */
public abstract class InternetNeedActivity extends AbsActionbarActivity {
    @Override
    protected boolean isHideSupported() {
        return false;
    }

    protected abstract void onNetworkReady(boolean activeNetworkConnect);

    @Override
    protected void onResume() {
        super.onResume();
        if (!networkChecker.isConnected()) {
            networkChecker.waitForConnect(new NetworkCallback(this));
        } else {
            onNetworkReady(true);
        }
    }

    @Override
    protected void onDestroy() {
        networkChecker.cancel();
        super.onDestroy();
    }
}
