/*
 * Holds stream format settings and the current live-view state; toString prints the format fields
 * and the current stream type, frame rate and live mode, leaving out the audio and display flags.
 */
package com.bririrex.app.sdk.bz.device.model;

public class StreamConfig{

    public String resolutionRatio; // 视频流分辨率
    public int bitRate; //码率
    public int frameRate = 30; //帧率
    public int sampleRate;
    public String audioType; 
    /**
     * Defaults to 1, the same value as Device.mainStreamType.
     */
    public int curStreamType = 1; //直播当前流类型
    public int curFrameRate = 30;// 实时图像帧率
    public int curLiveMode = -1;  // 直播模式
    public boolean audioEnabled = false;
    public boolean supportThumb = false; // 支持回放缩略图
    public boolean showAreaLine = false; // 显示区域线
    
    public String toString(){
        return "resolutionRatio:"+this.resolutionRatio+",bitRate:"+bitRate+",frameRate:"+frameRate+",sampleRate:"+sampleRate+",audioType:"+audioType+
                "| curStreamType:"+curStreamType + ",curFrameRate:"+curFrameRate+"curLiveMode: "+curLiveMode;
    }
    
}
