/*
 * Acts as a process-wide singleton that creates message handlers and caches one per port-type and
 * net-type pair. getHandler looks in a two-level SparseArray first, keyed by port type and then
 * net type, and stores each new handler so later calls reuse it. The remaining methods map a
 * command port to a URL prefix and a camera type to a port type taken from NetworkConfig.
 */
package com.bririrex.app.sdk.service;

import android.util.SparseArray;

import com.bririrex.app.sdk.bz.device.handler.DeviceMsgHandler;
import com.bririrex.app.sdk.bz.download.handler.DownloadMsgHandler;
import com.bririrex.app.sdk.bz.g.live.LiveMsgHandler;
import com.bririrex.app.sdk.config.NetworkConfig;
import com.bririrex.app.sdk.net.MessageHandler;
import com.bririrex.app.sdk.net.handler.DefaultMsgHandler;
import com.bririrex.app.sdk.vendor.nvt.handler.NvtDeviceMsgHandler;
import com.bririrex.app.sdk.vendor.nvt.handler.NvtDownloadMsgHandler;
import com.bririrex.app.sdk.vendor.nvt.handler.NvtLiveMsgHandler;

public class ServiceFactory {

    private static ServiceFactory instance = new ServiceFactory();

    // handlers cached by port type, then by net type
    public SparseArray handlerCache = new SparseArray();

    public static ServiceFactory getInstance() {
        return instance;
    }

    /**
     * Port type 0 handles net types 0..3 and falls back to DefaultMsgHandler for any other value.
     * Port type 1 handles only net types 1..3. Any other combination returns null, caches nothing
     * and repeats the switch on the next call. Example: getHandler(2, 1) creates an
     * NvtDownloadMsgHandler and stores it under [1][2].
     */
    public MessageHandler getHandler(int netType, int portType) {
        MessageHandler handler = null;
        if (handlerCache.get(portType) != null) {
            handler = (MessageHandler) ((SparseArray) handlerCache.get(portType)).get(netType);
            if (handler != null) {
                return handler;
            }
        }
        switch (portType) {
            case 0:
                switch (netType) {
                    case 0:
                        handler = new DefaultMsgHandler();
                        break;
                    case 1:
                        handler = new DeviceMsgHandler();
                        break;
                    case 2:
                        handler = new DownloadMsgHandler();
                        break;
                    case 3:
                        handler = new LiveMsgHandler();
                        break;
                    default:
                        handler = new DefaultMsgHandler();
                        break;
                }
                break;
            case 1:
                switch (netType) {
                    case 1:
                        handler = new NvtDeviceMsgHandler();
                        break;
                    case 2:
                        handler = new NvtDownloadMsgHandler();
                        break;
                    case 3:
                        handler = new NvtLiveMsgHandler();
                        break;
                }
                break;
        }
        // The inner SparseArray for a port type is created lazily the first time a handler is
        // cached for it.
        if (handler != null) {
            if (handlerCache.get(portType) == null) {
                SparseArray miniCache = new SparseArray();
                miniCache.put(netType, handler);
                handlerCache.put(portType, miniCache);
            } else {
                ((SparseArray) handlerCache.get(portType)).put(netType, handler);
            }
        }
        return handler;
    }

    /**
     * Command port 0 and command port 1 each have their own URL prefix; any other value yields an
     * empty string.
     */
    public String getCmdPrefix(int cmdPort) {
        String result = "";
        switch (cmdPort) {
            case 0:
                result = "/vcam/cmd.cgi?cmd=";
                break;
            case 1:
                result = "/?";
                break;
        }
        return result;
    }


    /**
     * Camera type 1 maps to NetworkConfig.nvtPort; type 0 and any other value map to
     * NetworkConfig.vyouPort.
     */
    public int getPortType(int cameraType) {
        int portType = NetworkConfig.vyouPort;
        switch (cameraType) {
            case 0:
                portType = NetworkConfig.vyouPort;
                break;
            case 1:
                portType = NetworkConfig.nvtPort;
                break;
        }
        return portType;
    }

}
