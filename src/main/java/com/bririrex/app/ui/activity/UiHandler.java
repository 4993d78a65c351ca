package com.bririrex.app.ui.activity;

import com.bririrex.app.ui.widget.MessageHandler;

/**
 * The photo viewer's UI-thread handler. It only runs the posted auto-hide of the bars; no
 * messages are sent to it.
 */
class UiHandler extends MessageHandler {
    final ImagePagerActivity activity;

    UiHandler(ImagePagerActivity activity, ImagePagerActivity owner) {
        super(owner);
        this.activity = activity;
    }
}
