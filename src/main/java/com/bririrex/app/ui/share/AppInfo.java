/*
 * Holds one share target resolved from the package manager (package, activity class, label, icon)
 * and orders targets by priority, higher first, so Collections.sort puts the favoured apps at the
 * front.
 */
package com.bririrex.app.ui.share;

import android.graphics.drawable.Drawable;

/** 应用类 */
public class AppInfo implements Comparable {
    
    /** 包名 */
    public String packageName;
    /** 启动类 */
    public String launcherClassName;
    /** 应用名 */
    public String showName;
    /** 应用图标 */
    public Drawable icon;
    // 缺省值为 -1
    public int priority = -1;

    /**
     * Inverted comparison: with priorities 899 and 599 it returns -1, so the 899 entry sorts
     * first; equal priorities return 0.
     */
    public int comparePriority(AppInfo another) {
        if (priority > another.priority) {
            return -1;
        } else if (priority < another.priority) {
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public int compareTo(Object another) {
        return comparePriority((AppInfo) another);
    }
    
    @Override
    public String toString() {
        return "AppInfo [appPkgName=" + packageName + ", appLauncherClassName=" + launcherClassName + ", appShowName="
                + showName
                + ", appShowIcon=" + icon + "]";
    }
    
}
