/*
 * Holds one device's adjustable settings and card figures as public fields with defaults, plus a
 * recording-time estimate built from them. clone copies field by field, and since every field is
 * an int or boolean the copy shares no state with the original.
 */
package com.bririrex.app.sdk.bz.device.model;

/**
 * 设备参数结构
 */
public class DeviceParamInfo implements Cloneable{
	public int sound = 25; //音量
	public boolean isOpenMIC = true; //是否开启麦克风
	public int graphicQC = 2; //图像质量
	public boolean isOpenSpeaker = true; //是否开启扬声器
	public boolean isOpenLight = true; //是否开启灯光
	public boolean isOpenBeep = true; //是否开启蜂鸣器
	public boolean isOpenLed = true; //是否开启状态灯
	public int recordMode = 1; // 录音模式
	public int recordQuality = 2;// 录音质量
	public int recordDuration = 0;// 录音时长
	public int recordSplit = 0;// 录像分段时长
	public boolean wdrSwitch = false; //宽动态开启状态

	public int gSensor;  //碰撞检测开关状态
	public int gSensorLevel; //灵敏度
	public int gSensorRange; //检测时间
	public int eventBefore; //触发点前
	public int eventAfter; //触发点后
	public int cycleRecordSpace; //循环录像空间

	public int sdCapacity; //sd卡容量
	public int sdSpare; //sd卡剩余空间
	public int hbBitrate; //高分辨率码率
	public int hsBitrate;
	public int mbBitrate;
	public int msBitrate;
	public int lbBitrate;
	public int lsBitrate;
	
	public int devRunTime; //设备运行时间
	public int ldcState;
	public int ridFog;
	public int btnMatch;   //按键匹配
	public int cameraType = 1;  //相机类型
	
	public int displayMode = 0; //设备显示模式
	
	/**
	 * 根据分辨率计算空间可录制的秒数
	 * @param resolution 分辨率 0,1,2 高中低
	 * @param send 是否按剩余空间计算
	 * @return  可录制的秒数
	 */
	public int getBitrate(int resolution, boolean send){
		int space = (send ? sdSpare : sdCapacity)*8;
		int dspace = 0;
		// Each resolution sums its pair of bitrate fields; for example, sdSpare 1000 with send
		// true and hbBitrate 3, hsBitrate 2 gives 8000 / 5 = 1600 for resolution 0.
		switch (resolution) {
		case 0:
			dspace = this.hbBitrate+this.hsBitrate;
			break;
		case 1:
			dspace = this.mbBitrate+this.msBitrate;
			break;
		case 2:
			dspace = this.lbBitrate+this.lsBitrate;
			break;
		}
		
		// An unknown resolution or zero bitrates would divide by zero, so the divisor becomes
		// Integer.MAX_VALUE and the result is 0 for any space below that.
		if (dspace == 0) {
			dspace = Integer.MAX_VALUE;
		} 
		
		return space/dspace;
	}
	
	public Object clone() throws CloneNotSupportedException{
		DeviceParamInfo device = null;
		// Object.clone keeps the runtime class, so the result is a DeviceParamInfo with every
		// field copied.
		device = (DeviceParamInfo)super.clone();
		return device;
	}
	
	@Override
	public String toString() {
		return "DeviceParamInfo [sound=" + sound + ", isOpenMIC=" + isOpenMIC + ", graphicQC=" + graphicQC + ", wdrSwitch="
				+ wdrSwitch + ", gSensor=" + gSensor + ", gSensorLevel=" + gSensorLevel + ", gSensorRange="
				+ gSensorRange +  ", eventBefore=" + eventBefore
				+ ", eventAfter=" + eventAfter + ", sdCapacity=" + sdCapacity + ", sdSpare=" + sdSpare + ", hbBitrate="
				+ hbBitrate + ", hsBitrate=" + hsBitrate + ", mbBitrate=" + mbBitrate + ", msBitrate=" + msBitrate
				+ ", lbBitrate=" + lbBitrate + ", lsBitrate=" + lsBitrate + ", cycleRecordSpace=" + cycleRecordSpace
				+ ", devRunTime=" + devRunTime + ", ldcState=" + ldcState + ", ridFog=" + ridFog + ", btnMatch="
				+ btnMatch + ", displayMode=" + displayMode +  "]";
	}

}
