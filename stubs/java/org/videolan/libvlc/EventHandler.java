package org.videolan.libvlc;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;

/**
 * Stand-in for the old libvlc event bus: each event goes to every added handler as a message whose
 * what is the event id and whose obj is the bundle (which may be null).
 */
public class EventHandler {
    private static final EventHandler instance = new EventHandler();
    private final ArrayList<Handler> handlers = new ArrayList<Handler>();

    public static EventHandler getInstance() {
        return instance;
    }

    public synchronized void addHandler(Handler handler) {
        if (!handlers.contains(handler)) handlers.add(handler);
    }

    public synchronized void removeHandler(Handler handler) {
        handlers.remove(handler);
    }

    public synchronized void callback(int event, Bundle b) {
        for (Handler h : handlers) {
            Message msg = h.obtainMessage(event, b);
            h.sendMessage(msg);
        }
    }
}
