/*
 * Delivers the auto-hide for BaseMediaControls: message 1, posted with a delay by show(), calls
 * hide(false) on the controls, and any other message is ignored.
 */
package com.bririrex.app.ui.player;

import android.os.Message;

import com.bririrex.app.ui.widget.MessageHandler;

class HideTimerHandler extends MessageHandler {
    final BaseMediaControls controls;

    HideTimerHandler(BaseMediaControls controls, BaseMediaControls owner) {
        super(owner);
        this.controls = controls;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                this.controls.hide(false);
                return;
            default:
                return;
        }
    }
}
