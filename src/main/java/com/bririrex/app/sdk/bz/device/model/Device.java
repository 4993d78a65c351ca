/*
 * Models one camera device: its identifiers, address, credentials, settings and status sit in
 * public fields that other code reads and writes directly. Network access goes through transports
 * that are created lazily per stream type and cached in a sparse array, so getTransport must run
 * before refreshTransport has anything to change. setIpAddr keeps the string address and its
 * resolved InetAddress in step, while the live-play URL is built once from the address and then
 * kept. Equality and hashing rest only on devUuid.
 */
package com.bririrex.app.sdk.bz.device.model;

import android.util.SparseArray;

import com.bririrex.app.sdk.SdkConfig;
import com.bririrex.app.sdk.SdkCore;
import com.bririrex.app.sdk.bz.record.model.RecordInfo;
import com.bririrex.app.sdk.config.CameraProtocol;
import com.bririrex.app.sdk.config.NetworkConfig;
import com.bririrex.app.sdk.service.ServiceFactory;
import com.bririrex.app.sdk.net.SessionFactory;
import com.bririrex.app.sdk.transport.Transport;
import com.bririrex.app.sdk.net.exception.SessionException;
import com.bririrex.app.sdk.transport.model.TransportParams;
import com.bririrex.app.sdk.utils.Logger;
import com.bririrex.app.sdk.utils.StringUtils;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

/**
 * 设备信息类
 */
public class Device{

	public int id = -1;
	public String devUuid = ""; //设备唯一uuid
	public String p2pUuid = ""; //设备P2P uuid
	public int devApiType = 0; //设备接口类型
	public String session;
	public String deviceName = ""; //设备名称
	public int channelId = 0; //通道ID
	public String ipAddrStr = null;
	/**
	 * Resolved form of ipAddrStr, set only by setIpAddr, so assigning ipAddrStr directly leaves
	 * this out of step.
	 */
	private InetAddress inetAddr = null;
	public DeviceParamInfo params = new DeviceParamInfo();
	public ResourceStatis resStatis = new ResourceStatis();
	public LogonInfo logonInfo = new LogonInfo();
	public List logonInfos;
	public int cmdPort = NetworkConfig.commandPort;
	/**
	 * Holds one Transport per stream-type key; getTransport fills it and refreshTransport reads
	 * it.
	 */
	public SparseArray transports = new SparseArray();
	
    public boolean isOnLine = false;
	public int updateStatus = -1;
	public boolean isNeedDown = false; 
	public boolean isSupportShare = false;
	public String coverImgPath = ""; //设备快照全路径
	
	public String userName = "admin"; //设备登录用户名
	public int devType = 1; //设备类型
	public long lastAccessDate; //设备最近一次访问时间
	public String userPwd = "admin"; //验证密码
	public String manufacturer; //生产厂商
	public String model; //设备型号
	public String version = ""; //设备当前固件版本号
	public int btnVersion = 1; //按键版本号
	public StreamConfig capacity = new StreamConfig();
	public RecordInfo recordInfo = new RecordInfo(); //录像信息
	public String bindedPhoneFlag = " "; //绑定手机的标记
	
	public String bssid; //wifi地址
	public String ssid; //设备wifi热点ssid
	public String wifiPwd; //设备wifi热点密码
	public int matchTime; //匹配时间
	public int remoteFileNum; //远程录像文件数量
	
	public boolean isLastLogin = false; //该设备是否是上次登录成功的设备
	public boolean isNeedAutoReConn = true; //是否需要自动重连
	public int sdcardState = 0; //sd卡状态，0、4、5为有效
	public int loginLevel=0;  //登录级别

	public String macAddr = ""; //设备mac地址
	public int runTime = 0; //设备运行时间
	public boolean isConnected = false;
	public String livePlayUrl;
	public String tcpUrl; //TCP实况流地址, 为空时用RTSP
	public int batteryStatus = 0; //电池盒电量
	public boolean isRouterAuthVaild = true; //路由器授权是否有效
	public String filtedWifiHead = ""; //过滤路由前缀
	public boolean isLegal = true;
	public String updateSourceUrl = "";
	
	/**
	 * These are static, so every Device shares them, and they are the keys used in transports.
	 */
	public static int mainStreamType = 1;
	public static int subStreamType = 3;
	public static int playStreamType = 1;
	
	public Device() {
		super();
	}

	public Device(String ipAddrStr) {
		super();
		setIpAddr(ipAddrStr);
	}
	
	/**
	 * Returns the cached transport or creates one. The main stream gets a transport initialised
	 * with the command prefix for devApiType, the current ipAddrStr and the HTTP port, while the
	 * sub stream gets one with no init call here. For any other type transport stays null, and
	 * that null is stored and returned.
	 */
	public Transport getTransport(int streamType) throws SessionException {
		Transport transport = (Transport)transports.get(streamType);
		if (transport == null) {
			if (streamType == mainStreamType) {
				transport = SessionFactory.createTransport(Device.mainStreamType);
				TransportParams params = new TransportParams();
				params.cmdPrefix = ServiceFactory.getInstance().getCmdPrefix(devApiType);
				params.ipAddr = ipAddrStr;
				params.port = NetworkConfig.httpPort;
				transport.init(params);
			} else if (streamType == subStreamType) {
				transport = SessionFactory.createTransport(Device.subStreamType);
			}
			transports.put(streamType, transport);
		}
		return transport;
	}
	
	public boolean isUseTcp() {
		return !StringUtils.isEmpty(tcpUrl);
	}

	public String getLivePlayUrl() {
		if (StringUtils.isEmpty(livePlayUrl)){
			if (devApiType == 0){
				livePlayUrl = "rtsp://" + ipAddrStr + ":" + NetworkConfig.rtspPort + "/camera";
			} else {
				livePlayUrl = "rtsp://" + ipAddrStr + ":" + NetworkConfig.nvtRtspPort + "/xxx.mov";
			}
		}
		return livePlayUrl;
	}
	
	/**
	 * getByName may do a name lookup for a host name; a failed resolve is logged and keeps the
	 * earlier inetAddr, while null or blank input clears it.
	 */
	public void setIpAddr(String ipAddr){
		ipAddrStr = ipAddr;
		if(ipAddrStr!=null && ipAddrStr.trim().length()>0){
			try {
				inetAddr = InetAddress.getByName(ipAddrStr);
			} catch (UnknownHostException e) {
				Logger.error("Device", e);
			}
		}else{
			inetAddr = null;
		}
	}
    
	/**
	 * Reinitialises an existing main-stream transport with the current prefix and address, for
	 * example after setIpAddr; it does nothing for other types or if getTransport never created
	 * one.
	 */
	public void refreshTransport(int streamType) throws SessionException {
		Transport transport = (Transport)transports.get(streamType);
		if (transport != null) {
			if (streamType == mainStreamType) {
				TransportParams params = new TransportParams();
				params.cmdPrefix = ServiceFactory.getInstance().getCmdPrefix(devApiType);
				params.ipAddr = ipAddrStr;
				params.port = NetworkConfig.httpPort;
				transport.init(params);
			}
		}
	}
	
	/**
	 * API type 1 never needs it; type 0 needs it only when SdkConfig.enableCheck is off and the
	 * firmware version check fails; every other type always does.
	 */
	public boolean isNeedReConnect(){
        boolean isNeed = false;
        if (this.devApiType != 1){
            if (this.devApiType == 0){
                if (!SdkConfig.enableCheck) {
                    isNeed = !CameraProtocol.isFirmwareVersionAtLeast(this);
                }
            } else {
                isNeed = true;
            }
        }
        return isNeed;
    }
	
	public InetAddress getInetAddr() {
		return inetAddr;
	}
	
	/**
	 * Prefers deviceName, then the ssid with its product prefix stripped, then the raw address,
	 * which may be null.
	 */
	public String getDisplayName() {
		String name;
		if (StringUtils.isEmpty(deviceName)) {
			name = StringUtils.isEmpty(ssid) ? ipAddrStr : CameraProtocol.stripProductPrefix(ssid, this);
		} else {
			name = deviceName;
		}
		return name;
	}
	
	public boolean isBindedPhone() {
		// Always true when the bind check is skipped; otherwise bound only if the P2P manager's
		// app id equals bindedPhoneFlag exactly.
		return CameraProtocol.isBindCheckSkipped()?true:SdkCore.getInstance().p2pManager.getAppId().equals(this.bindedPhoneFlag);
	}
	
    public boolean isRemoteDevice() {
		return false;
	}
    
    /**
     * isSdcardAvailable below accepts these states plus 1, so a card in state 1 is available but
     * not valid.
     */
    public boolean isSdcardValid(){
        return this.sdcardState == 0 || this.sdcardState == 4 || this.sdcardState == 5 ;
    }    
    
    public boolean isSdcardAvailable() {
    	return this.sdcardState == 0 || this.sdcardState == 1 || this.sdcardState == 4 || this.sdcardState == 5; 
    }

	@Override
	public boolean equals(Object other) {
		// Devices with matching devUuid are equal whatever their other fields; since hashCode
		// follows devUuid too, changing it on a device held in a hash map or set breaks lookup.
		return other != null && (other instanceof Device) && ((Device)other).devUuid.equals(this.devUuid);
	}

	@Override
	public int hashCode() {
		return devUuid.hashCode();
	}

	public String toString() {
		return "Device [id=" + id + ", devUuid=" + devUuid + ", p2pUuid=" + p2pUuid + ", devApiType=" + devApiType
                + ", session=" + session + ", deviceName=" + deviceName
				+ ", channelId=" + channelId + ", ipAddrStr=" + ipAddrStr + ", intetAddr=" + inetAddr + ", params="
				+ params + ", resStatis=" + resStatis + ", logonInfo=" + logonInfo + ", logonInfos=" + logonInfos
				+ ", cmdPort=" + cmdPort + ", transports=" + transports 
				+ ", isOnLine=" + isOnLine + ", updateStatus=" + updateStatus + ", isNeedDown=" + isNeedDown
				+ ", isSupportShare=" + isSupportShare + ", coverImgPath=" + coverImgPath + ", userName=" + userName
				+ ", devType=" + devType + ", lastAccessDate=" + lastAccessDate + ", userPwd=" + userPwd
				+ ", mfgr=" + manufacturer + ", model=" + model + ", version=" + version + ", btnVersion=" + btnVersion
				+ ", capacity=" + capacity + ", recordInfo=" + recordInfo + ", bindedPhoneFlag=" + bindedPhoneFlag
				+ ", bssid=" + bssid + ", ssid=" + ssid + ", wifiPwd=" + wifiPwd + ", isLastLogin=" + isLastLogin
				+ ", isNeedAutoReConn=" + isNeedAutoReConn + ", matchTime=" + matchTime
				+ ", remoteFileNum=" + remoteFileNum + ", sdcardState=" + sdcardState + ", loginLevel=" + loginLevel
				+ ", macAddr=" + macAddr + ", runTime=" + runTime
                + ", isConnected=" + isConnected + ", livePlayUrl=" + livePlayUrl + ", batteryStatus=" + batteryStatus + ", isRouterAuthVaild=" + isRouterAuthVaild
                + ", filtedWifiHead=" + filtedWifiHead + ", isLegal=" + isLegal
                + ", updateSourceUrl=" + updateSourceUrl +"]";
	}
	
}
