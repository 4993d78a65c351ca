/*
 * Holds a title and a selected index that starts at -1.
 */
package com.bririrex.app.sdk.bz.usermgr.model.bean;

public class ListItem {
    public int selectedIndex = -1;
    public String title;
}
