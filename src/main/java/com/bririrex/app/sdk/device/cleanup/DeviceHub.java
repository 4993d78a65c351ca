package com.bririrex.app.sdk.device.cleanup;

import android.content.Context;

import com.bririrex.app.sdk.SdkCore;
import com.bririrex.app.sdk.bz.device.DeviceListener;
import com.bririrex.app.sdk.bz.device.dao.DeviceDao;
import com.bririrex.app.sdk.bz.device.holder.ManagerRefs;
import com.bririrex.app.sdk.bz.device.model.Device;
import com.bririrex.app.sdk.bz.device.model.DeviceMaps;
import com.bririrex.app.sdk.bz.devmgr.DeviceEventListener;
import com.bririrex.app.sdk.cmd.LiveCommand;
import com.bririrex.app.sdk.cmd.RequestSender;
import com.bririrex.app.sdk.net.Request;
import com.bririrex.app.sdk.service.CameraModel;
import com.bririrex.app.sdk.service.MsgListener;
import com.bririrex.app.sdk.service.MsgService;
import com.bririrex.app.sdk.utils.Logger;
import com.bririrex.app.sdk.utils.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The known cameras and the commands to them (0x4xxxx). Devices are kept through DeviceDao; the
 * camera on the phone's network is logged on to, described and kept as the current device.
 */
public class DeviceHub extends MsgService implements MsgListener {
    public List<Device> devices = new CopyOnWriteArrayList<Device>();
    public List<DeviceListener> listeners = new CopyOnWriteArrayList<DeviceListener>();
    /** The camera list screen, told like the listeners. */
    public DeviceListener deviceListener;
    public DeviceDao deviceStore;
    public ManagerRefs refs = new ManagerRefs(this);
    private Device currentDevice;
    private Set<Device> busyDevices = Collections.synchronizedSet(new HashSet<Device>());
    private Map<String, DeviceMsgChannel> channels = new HashMap<String, DeviceMsgChannel>();
    private volatile boolean connecting;

    public DeviceHub(Context context) {
        super(context);
        deviceStore = new DeviceDao(context);
    }

    @Override
    public void onStart() {
        super.onStart();
        devices.addAll(deviceStore.loadDevices());
        register(262913, this);
        new DeviceFileCleaner(this, "device_file_cleaner").start();
    }

    public void addListener(DeviceListener l) {
        if (l != null && !listeners.contains(l)) {
            listeners.add(l);
        }
    }

    public void removeListener(DeviceListener l) {
        listeners.remove(l);
    }

    public List<Device> getAllDevices() {
        return devices;
    }

    public Device getCurrentDevice() {
        return currentDevice;
    }

    /** The device logged on to last (DeviceDao keeps one such). */
    public Device getLoginDevice() {
        for (Device d : devices) {
            if (d.isLastLogin) {
                return d;
            }
        }
        return null;
    }

    public Device findDeviceByUuid(String uuid) {
        for (Device d : devices) {
            if (d.devUuid.equals(uuid)) {
                return d;
            }
        }
        return null;
    }

    /** Matches the uuid first, then the bssid. */
    public Device findDevice(String uuid, String bssid) {
        Device device = findDeviceByUuid(uuid);
        if (device == null && bssid != null) {
            for (Device d : devices) {
                if (bssid.equalsIgnoreCase(d.bssid)) {
                    return d;
                }
            }
        }
        return device;
    }

    public boolean isOnline(Device device) {
        return device.isConnected || device.isOnLine;
    }

    public void setBusy(Device device, boolean busy) {
        if (busy) {
            busyDevices.add(device);
        } else {
            busyDevices.remove(device);
        }
    }

    /** No camera is being connected and none is busy. */
    public boolean isIdle() {
        return !connecting && busyDevices.isEmpty();
    }

    /**
     * Connects the camera at ip on the network ssid/bssid: logs on with its kept user and
     * password, reads its description, keeps it as the current and last logged-on device and
     * tells the listeners. Returns the device, or null when it could not be logged on to.
     */
    public synchronized Device connect(String ssid, String bssid, String ip) {
        Device device = findDevice(null, bssid);
        boolean isNew = device == null;
        if (!isNew && device.isConnected) {
            return device;
        }
        if (isNew) {
            device = new Device();
            device.bssid = bssid;
        }
        device.ssid = ssid;
        device.setIpAddr(ip);
        device.isOnLine = true;
        connecting = true;
        try {
            clearSession(device);
            Request logon = prepare(device);
            if (logon.code == 4114 && isNew) {
                // no JSON command set: the second camera type, commands under "/?"
                device.devApiType = CameraModel.NVT_WIFI_NOR.type;
                device.manufacturer = CameraModel.NVT_WIFI_NOR.vendor;
                device.model = CameraModel.NVT_WIFI_NOR.model;
                clearSession(device);
                logon = prepare(device);
            }
            if (logon.code != 0 || syncDevice(device).code != 0) {
                Logger.warn("DeviceHub", "log-on failed: " + device.ssid);
                return null;
            }
            // its Wi-Fi password, which joins its network again later
            RequestSender.send(device, LiveCommand.WIFI_ACCOUNT_QUERY, null);
            device.isConnected = true;
            device.lastAccessDate = System.currentTimeMillis();
            for (Device d : devices) {
                d.isLastLogin = false;
            }
            device.isLastLogin = true;
            saveDevice(device);
            deviceStore.setLastLoginDevice(device);
            // the current device is already in the list and the store
            currentDevice = device;
            activate(device);
            notifyListeners(device, isNew);
            if (isNew) {
                // a new camera is also the connected one now
                notifyListeners(device, false);
            }
            for (DeviceEventListener l : SdkCore.getInstance().connectManager.deviceEvents.listeners) {
                l.onDeviceConnected(device);
            }
            dispatch(262657, device);
            return device;
        } finally {
            connecting = false;
        }
    }

    private void notifyListeners(Device device, boolean added) {
        for (DeviceListener l : listeners) {
            if (added) {
                l.onDeviceAdded(device);
            } else {
                l.onDeviceUpdated(device);
            }
        }
        DeviceListener l = deviceListener;
        if (l != null) {
            if (added) {
                l.onDeviceAdded(device);
            } else {
                l.onDeviceUpdated(device);
            }
        }
    }

    /** Logs on with the device's user and password; the camera's session is kept on the device. */
    public Request prepare(Device device) {
        JSONObject logon = new JSONObject();
        try {
            logon.put("user", device.userName);
            logon.put("password", device.userPwd);
        } catch (JSONException e) {
            Logger.error("DeviceHub", e);
        }
        return RequestSender.send(device, LiveCommand.SESSION_LOGON, logon);
    }

    /** Starts reading the messages the camera pushes. */
    public void activate(Device device) {
        synchronized (channels) {
            DeviceMsgChannel channel = channels.get(device.bssid);
            if (channel == null || !channel.isAlive()) {
                channel = new DeviceMsgChannel(device);
                channels.put(device.bssid, channel);
                channel.start();
            }
        }
    }

    /** Logs off and lets the camera go; the listeners are told. */
    public void release(Device device) {
        if (!StringUtils.isEmpty(device.session)) {
            RequestSender.send(device, LiveCommand.SESSION_LOGOUT, null);
        }
        clearSession(device);
        if (device.isConnected) {
            device.isConnected = false;
            notifyListeners(device, false);
        }
    }

    /** Drops the camera's session, its transports and its message channel. */
    public void clearSession(Device device) {
        device.session = null;
        device.transports.clear();
        synchronized (channels) {
            DeviceMsgChannel channel = channels.remove(device.bssid);
            if (channel != null) {
                channel.close();
            }
        }
    }

    /** Removes the device here and in the store, then cleans its files. */
    public void deleteDevice(Device device) {
        new DeviceRemoveTask(this, device).run();
        new DeviceFileCleaner(this, "device_file_cleaner").start();
    }

    /** 262913: the camera's removal counted down on its page; it is deleted here too. */
    @Override
    public boolean onMessage(int msgId, Object msg) {
        deleteDevice((Device) msg);
        return false;
    }

    void onRemoved(Device device) {
        devices.remove(device);
        if (device.equals(currentDevice)) {
            currentDevice = null;
        }
    }

    /**
     * Stores the device: inserted with its album when new, otherwise updated by bssid. 0 when it
     * is stored, -1 when not.
     */
    public int saveDevice(Device device) {
        if (deviceStore.findLatestByBssid(device.bssid) == null) {
            deviceStore.insertDeviceAndSync(device, true);
            if (!devices.contains(device)) {
                devices.add(device);
            }
            return 0;
        }
        return deviceStore.updateByBssid(device) > 0 ? 0 : -1;
    }

    public int updateDevice(Device device) {
        return deviceStore.updateByBssid(device);
    }

    public Request saveParams(Device device, DeviceMaps params) {
        return RequestSender.send(device, LiveCommand.DEV_PARAMS_SET, params);
    }

    /** The camera's settings of these keys; the reply is a JsonRequest. */
    public Request fetchSettings(Device device, String[] keys) {
        return RequestSender.send(device, LiveCommand.DEV_PARAMS_QUERY, keys);
    }

    public Request setUsername(Device device, String ssid) {
        return RequestSender.send(device, LiveCommand.WIFI_SSID_SET, ssid);
    }

    public Request setPassword(Device device, String password) {
        return RequestSender.send(device, LiveCommand.WIFI_PWD_SET, password);
    }

    /** Sets the camera's Wi-Fi name and password, given as {"username", "password"}. */
    public Request login(Device device, String json) {
        return RequestSender.send(device, LiveCommand.WIFI_ACCOUNT_SET, json);
    }

    /** Reads the camera's description into the device; code 0 tells it answers. */
    public Request syncDevice(Device device) {
        return RequestSender.send(device, LiveCommand.DEV_INFO_QUERY, null);
    }

    public Request removeDevice(Device device) {
        return RequestSender.send(device, LiveCommand.DEV_REMOVE, null);
    }

    /** The seconds the camera waits for its button to be pressed ("waittime"). */
    public Request requestWaitTime(Device device) {
        return RequestSender.send(device, LiveCommand.DEV_WAIT_TIME_QUERY, null);
    }
}
