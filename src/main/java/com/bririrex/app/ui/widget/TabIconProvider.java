package com.bririrex.app.ui.widget;

/**
 * Gives a tab strip the icon of each page, selected or not.
 */
public interface TabIconProvider {
    int getSelectedIcon(int position);

    int getUnselectedIcon(int position);
}
