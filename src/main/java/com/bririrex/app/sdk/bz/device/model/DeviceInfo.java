/*
 * Plain holder of a device's name, address, MAC, uuid, password and port.
 */
package com.bririrex.app.sdk.bz.device.model;

/**
 * 设备信息
 */
public class DeviceInfo{

    public String name;
	public String ip;
	public String mac;
	public String uuid;
	public String password;
	public int port;
    
}
