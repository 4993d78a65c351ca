/*
 * Told true by BaseMediaControls.show and false by its hide.
 */
package com.bririrex.app.ui.player;

/**
 * 隐藏，显示覆盖层监听器
 */
public interface VisibilityListener {
    public void onVisibilityChanged(boolean visibility);
}
