package com.bririrex.app.ui.activity;

import android.os.Message;

import com.bririrex.app.ui.widget.MessageHandler;

/**
 * Player events for the screen: 4097 switches to the custom player, the first picture (0) or
 * playing (260) hides the loading view; every message then goes to the screen's handleMessage.
 */
class PlayerUiHandler extends MessageHandler {
    final AbsPlayerActivity activity;

    PlayerUiHandler(AbsPlayerActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (activity.released) {
            return;
        }
        switch (msg.what) {
        case 4097:
            activity.switchToCustomPlayer();
            break;
        case 0:
        case 260:
            sendEmptyMessage(10);
            break;
        }
        activity.handleMessage(msg);
    }
}
