package com.bririrex.app.ui.widget;

import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;

/**
 * A UI-thread handler that holds its owner weakly, so pending messages do not keep a closed
 * screen alive.
 */
public class MessageHandler extends Handler {
    protected final WeakReference<Object> owner;

    public MessageHandler(Object owner) {
        super(Looper.getMainLooper());
        this.owner = new WeakReference<Object>(owner);
    }
}
