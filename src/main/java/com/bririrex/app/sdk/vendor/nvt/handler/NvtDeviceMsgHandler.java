/*
 * Adds device-level work on top of the shared Status check in NvtMsgHandler. After the parent has
 * turned the reply's Status into request.code, a successful info query stores the version on the
 * device and a successful Wi-Fi account query stores the passphrase. Pushed Wi-Fi events either
 * update the recording flag or release the device.
 */
package com.bririrex.app.sdk.vendor.nvt.handler;

import com.bririrex.app.sdk.SdkCore;
import com.bririrex.app.sdk.bz.device.model.Device;
import com.bririrex.app.sdk.cmd.LiveCommand;
import com.bririrex.app.sdk.net.Request;
import com.bririrex.app.sdk.net.response.NvtResponse;
import com.bririrex.app.sdk.vendor.nvt.WifiEvent;

import org.json.JSONObject;
import org.w3c.dom.NodeList;

/**
 * Device commands and events of a devApiType 1 camera.
 */
public class NvtDeviceMsgHandler extends NvtMsgHandler {

    @Override
    public void handleResponse(LiveCommand command, Request request) {
        // Runs first, so request.code already holds the parsed Status before the checks below;
        // DEV_INFO_QUERY is the exception and keeps its code.
        super.handleResponse(command, request);
        if (command == LiveCommand.DEV_INFO_QUERY && request.code == 0) {
            request.device.version = ((NvtResponse) request).content;
        }
        if (command == LiveCommand.WIFI_ACCOUNT_QUERY && request.code == 0) {
            NodeList key = ((NvtResponse) request).document.getElementsByTagName("PASSPHRASE");
            // Only the first PASSPHRASE element is read; without one, wifiPwd keeps its old value.
            if (key.getLength() > 0) {
                request.device.wifiPwd = key.item(0).getTextContent();
            }
        }
    }

    @Override
    public void handleMessage(Device device, Object command, JSONObject jsonObject) {
        // command must be a WifiEvent, or the cast throws ClassCastException; events not listed
        // here change nothing.
        switch ((WifiEvent) command) {
        case REC_STARTED:
            device.recordInfo.recording = true;
            break;
        case REC_STOPPED:
            device.recordInfo.recording = false;
            break;
        case WIFIAPP_RET_DISCONNET:
        case WIFIAPP_RET_POWER_OFF:
        case OTHER_USER_LOGIN:
            SdkCore.getInstance().deviceHub.release(device);
            break;
        }
    }
}
