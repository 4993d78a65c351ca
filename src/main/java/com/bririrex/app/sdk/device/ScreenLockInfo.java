/*
 * Holds screen-on and lock-screen flags and reduces them to one locked state.
 */
package com.bririrex.app.sdk.device;

public class ScreenLockInfo {
	//屏幕是否亮屏
    public boolean screenOn;
    //当前是否为锁屏状态
    public boolean screenLocking;
    public ScreenLockInfo(){
    	this.screenOn = true;
    	this.screenLocking = false;
    }
    public ScreenLockInfo(boolean screenOn,boolean screenLocking){
        this.screenOn = screenOn;
        this.screenLocking = screenLocking;
    }
    //当前设备是否为锁定状态
    public boolean isLocked(){
        // A dark screen counts as locked even without the lock screen; the default instance (on,
        // not locking) is unlocked.
        if(!screenOn || screenLocking){
        	return true;
        }else {
			return false;
        }
    }
	@Override
	public String toString() {
		return "VScreenLockInfo [isScrrenOn=" + screenOn
				+ ", isScreenLocking=" + screenLocking + "]";
	}
    
}
