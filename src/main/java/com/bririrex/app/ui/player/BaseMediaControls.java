/*
 * Shows and hides a player overlay view, and can hide it again after a delay. show() makes
 * rootView visible and, for a non-zero timeout, queues message 1 on a HideTimerHandler that later
 * calls hide(false). release() drops that message and the listeners. Subclasses supply
 * onVisibilityChange and attachView, and may override the onShowing and onShown hooks. Each
 * registered VisibilityListener is told of every show and hide.
 */
package com.bririrex.app.ui.player;

import android.app.Activity;
import android.os.Message;
import android.view.View;

import com.bririrex.app.ui.widget.MessageHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * 播放器的覆盖层，提供隐藏，显示功能.
 */
public abstract class BaseMediaControls {
    
    private boolean visible = false;
    
    public AbsMediaPlayer player;
    
    private List listeners = new ArrayList();
    
    /**
     * Built while the fields are initialised, with this overlay as both target and owner; its
     * message 1 is the pending auto-hide.
     */
    private MessageHandler hideHandler = new HideTimerHandler(this, this);
    
    protected View rootView;
    
    public Activity activity;
    
    public BaseMediaControls(Activity activity, AbsMediaPlayer player, View rootView) {
        this.activity = activity;
        this.rootView = rootView;
        this.player = player;
    }
    /**
     * 显示覆盖层并自动隐藏
     * @param timeout   自动隐藏时间
     */
    public void show(int timeout) {
        onShowing();
        visible = true;
        rootView.setVisibility(View.VISIBLE);
        // With timeout 0 no message is posted, and a message 1 already queued stays queued.
        // Otherwise the old message is removed first so only the latest timeout counts: show(3000)
        // then show(5000) hides 5000 ms after the second call.
        if (timeout != 0) {
            hideHandler.removeMessages(1);
            Message msg = hideHandler.obtainMessage(1);
            hideHandler.sendMessageDelayed(msg, timeout);
        }
        onShown();
        
        for (Object o : listeners) {
            VisibilityListener l = (VisibilityListener) o;
            l.onVisibilityChanged(true);
        }
    }
    
    public abstract void onVisibilityChange(boolean orientationChanged);
    
    protected abstract void attachView(View anchor);
    
    public void setPlayer(AbsMediaPlayer player_){
        this.player = player_;
    }
    
    public void onShown() {};
    
    public void onShowing() {};
    
    public void addListener(VisibilityListener listener) {
        listeners.add(listener);
    }
    
    public boolean isShowing() {
        return visible;
    }
    /**
     * 显示覆盖层但不自动隐藏
     */
    public void showPermanently() {
        show(0);
    }
    /**
     * 隐藏覆盖层
     */
    public void hide(boolean orientationChanged) {
        
        onVisibilityChange(orientationChanged);
        rootView.setVisibility(View.GONE);
        
        for (Object o : listeners) {
            VisibilityListener l = (VisibilityListener) o;
            l.onVisibilityChanged(false);
        }
        // Cleared only after the listeners run, so isShowing() still returns true inside their
        // callbacks.
        visible = false;
    }
    
    public void release() {
        hideHandler.removeMessages(1);
        // Listeners are cleared before hide, so none of them hears about this final hide.
        listeners.clear();
        if (isShowing()) hide(false);
    }
    
    public void refresh() {
        attachView(rootView);
    }
}
