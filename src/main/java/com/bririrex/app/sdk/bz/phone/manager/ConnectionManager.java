package com.bririrex.app.sdk.bz.phone.manager;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.format.Formatter;

import com.bririrex.app.sdk.SdkCore;
import com.bririrex.app.sdk.bz.devmgr.DeviceEventListener;
import com.bririrex.app.sdk.bz.device.model.Device;
import com.bririrex.app.sdk.bz.wifi.WifiMonitor;
import com.bririrex.app.sdk.config.CameraProtocol;
import com.bririrex.app.sdk.device.WifiStatus;
import com.bririrex.app.sdk.service.MsgService;
import com.bririrex.app.sdk.wifi.WifiHandler;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The phone's Wi-Fi: its state, its scans, and the camera whose network the phone has joined
 * (the network's gateway is the camera).
 */
public class ConnectionManager extends MsgService {
    public WifiHandler wifiHandler;
    public WifiStatus netState = new WifiStatus();
    public DeviceEvents deviceEvents = new DeviceEvents();
    private List<WifiMonitor> monitors = new CopyOnWriteArrayList<WifiMonitor>();
    private WifiManager wifiManager;
    private ConnectivityManager connectivityManager;

    public ConnectionManager(Context context) {
        super(context);
        wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        wifiHandler = new WifiHandler(this, wifiManager, connectivityManager);
    }

    @Override
    public void onStart() {
        super.onStart();
        IntentFilter filter = new IntentFilter(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        context.registerReceiver(new NetworkReceiver(this), filter);
    }

    public void addListener(WifiMonitor l) {
        if (l != null && !monitors.contains(l)) {
            monitors.add(l);
        }
    }

    public void removeListener(WifiMonitor l) {
        monitors.remove(l);
    }

    /** Scans on a worker thread, then tells the phone bus (0x20203). */
    public void startScan() {
        new ScanThread(this).start();
    }

    /** The phone is about to join another network: the camera on this one is let go. */
    public void prepareAddNetwork() {
        Device current = SdkCore.getInstance().deviceHub.getCurrentDevice();
        if (current != null && current.isConnected) {
            SdkCore.getInstance().deviceHub.release(current);
        }
    }

    /**
     * Reads the Wi-Fi state and tells everyone; a network whose name or gateway is a camera's is
     * handed to the device hub to connect.
     */
    public void refreshNetState() {
        NetworkInfo info = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        netState.wifiEnabled = wifiManager.isWifiEnabled();
        netState.wifiConnected = info != null && info.isConnected();
        netState.wifiInfo = wifiManager.getConnectionInfo();
        for (DeviceEventListener l : deviceEvents.listeners) {
            l.onWifiStatusChanged(netState);
        }
        for (WifiMonitor l : monitors) {
            l.onWifiStatusChanged(netState);
        }

        WifiInfo wifi = netState.wifiInfo;
        Device current = SdkCore.getInstance().deviceHub.getCurrentDevice();
        String bssid = wifi == null ? null : wifi.getBSSID();
        if (current != null && current.isConnected && !(netState.wifiConnected && current.bssid.equals(bssid))) {
            SdkCore.getInstance().deviceHub.release(current);
        }
        // told once the camera left behind is let go, so its reconnect can start
        SdkCore.getInstance().p2pManager.dispatch(131075, netState.wifiConnected);
        DhcpInfo dhcp = wifiManager.getDhcpInfo();
        if (netState.wifiConnected && wifi != null && dhcp != null) {
            String ssid = WifiHandler.trimQuotes(wifi.getSSID());
            String gateway = Formatter.formatIpAddress(dhcp.gateway);
            if (CameraProtocol.isLocalOrAllowed(ssid, gateway)) {
                new CameraConnectThread(ssid, bssid, gateway).start();
            }
        }
    }
}
