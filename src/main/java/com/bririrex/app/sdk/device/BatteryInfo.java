/*
 * Holds one battery reading (level, scale and charging status) and derives a whole percent, a
 * charging flag and a low-battery flag from it.
 */
package com.bririrex.app.sdk.device;

public class BatteryInfo {
    //电池当前的电量，代表刻度
    public int   level;
    //电池刻度的最大值
    public int   scale;
    //电池的充电状态  = 2，表示充电状态
    public int   status;
    public BatteryInfo(){
        this.status = 1; //默认是放电状态
    }
    public BatteryInfo(int level,int scale,int status){
        this.level = level;
        this.scale = scale;
        this.status = status;
    }
    /**
     * Integer percent, e.g. level 45 of scale 50 gives 90; a zero scale gives 0 instead of
     * dividing by zero.
     */
    public int getPercent(){
        int percent = 0;
        if (scale != 0) {
            percent = level * 100 / scale;
        }
        return percent;
    }

    public boolean isCharging(){
        return status == 2;
    }


    /**
     * While charging, only a percent below 10 counts as low; otherwise 15 or less does.
     */
    public boolean isLowBattery(){
        if(!isCharging() || getPercent() < 10){
             if(getPercent() <= 15){
                 return true;
             }else {
                 return false;
             }
        }
        return false;
    }

    @Override
    public String toString() {
        return "VPatteryInfo [level=" + level + ", scale=" + scale
                + ", status=" + status + "]";
    }
}
