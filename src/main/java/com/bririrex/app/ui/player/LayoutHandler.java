/*
 * Resizes the surface only once both the video size and the parent's laid-out size are known;
 * until then the message does nothing.
 */
package com.bririrex.app.ui.player;

import android.os.Message;
import android.view.View;
import android.view.ViewGroup;

import com.bririrex.app.ui.widget.MessageHandler;

/**
 * Message 1: sizes the player's SurfaceView to the video inside its parent, keeping the
 * proportion (sar applied) when aspectMode is 0 and filling the parent otherwise.
 */
class LayoutHandler extends MessageHandler {
    final AbsMediaPlayer player;

    LayoutHandler(AbsMediaPlayer player) {
        super(player);
        this.player = player;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what != 1 || player.videoWidth <= 0 || player.videoHeight <= 0)
            return;
        View parent = (View) player.surfaceView.getParent();
        if (parent == null || parent.getWidth() == 0 || parent.getHeight() == 0)
            return;
        int pw = parent.getWidth(), ph = parent.getHeight();
        ViewGroup.LayoutParams lp = player.surfaceView.getLayoutParams();
        // Fits the picture's width/height ratio inside the parent. For 1920x1080 with no sar in a
        // 1080x1920 parent, 1080/1.78 = 607 fits, giving 1080x607. In a 2000x1000 parent,
        // 2000/1.78 = 1125 exceeds 1000, giving 1777x1000.
        if (player.aspectMode == 0) {
            // The visible size, when set, takes precedence over the coded size.
            int w = player.visibleWidth > 0 ? player.visibleWidth : player.videoWidth;
            int h = player.visibleHeight > 0 ? player.visibleHeight : player.videoHeight;
            double ratio = (double) w / h;
            // sar counts only when both of its parts are positive.
            if (player.sarNum > 0 && player.sarDen > 0)
                ratio = ratio * player.sarNum / player.sarDen;
            if (pw / ratio <= ph) {
                lp.width = pw;
                lp.height = (int) (pw / ratio);
            } else {
                lp.width = (int) (ph * ratio);
                lp.height = ph;
            }
        } else {
            lp.width = pw;
            lp.height = ph;
        }
        player.surfaceView.setLayoutParams(lp);
    }
}
