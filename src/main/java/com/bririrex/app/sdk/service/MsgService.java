/*
 * Provides a per-type publish/subscribe hub. Listeners register for an integer message type with a
 * priority, and dispatch calls them from highest priority to lowest. When breaking is on, dispatch
 * stops after the first listener that reports the message handled. Register, unregister and
 * dispatch all lock the handlers map, so these calls run one at a time across threads. On
 * registration, a message already stored for that type in lastMessages is delivered straight to
 * the new listener.
 */
package com.bririrex.app.sdk.service;

import android.content.Context;

import com.bririrex.app.sdk.utils.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class MsgService {
    /**
     * Maps each message type to its listeners. Each list is re-sorted after every insert, so it
     * stays in PriorityListener order: highest priority first.
     */
    private Map<Integer, List<PriorityListener>> handlers;
    private Map<Integer, Object>                 lastMessages;
    public String serviceName = "AbsService";
    public Context                               context;

    public MsgService(Context context) {
        this.context = context;
        initMaps();
    }

    private void initMaps() {
        serviceName = this.getClass().getSimpleName();
        // The maps are synchronized wrappers, but compound steps still take an explicit lock on
        // handlers so a whole check-then-act sequence runs atomically.
        handlers = Collections.synchronizedMap(new LinkedHashMap<Integer, List<PriorityListener>>());
        lastMessages = Collections.synchronizedMap(new LinkedHashMap<Integer, Object>());
    }

    public void onStart() {
    }

    /**
     * A null listener is ignored. A listener already in this type's list, compared by equals, is
     * not added again and keeps its original priority. Priority is clamped to 0..1000 by
     * PriorityListener.
     */
    public void register(int msgType, int priority, MsgListener msgListener) {
        if (msgListener == null) {
            return;
        }
        synchronized (handlers) {
            List<PriorityListener> listeners = handlers.get(msgType);
            if (null == listeners) {
                listeners = new ArrayList<PriorityListener>();
                handlers.put(msgType, listeners);
            }
            boolean isExist = false;
            for (PriorityListener handler : listeners) {
                if (handler.listener.equals(msgListener)) {
                    isExist = true;
                    break;
                }
            }
            if (!isExist) {
                listeners.add(new PriorityListener(priority, msgListener));
                // Collections.sort is stable, so listeners with equal priority keep their
                // registration order.
                Collections.sort(listeners);
            }

            // This replay runs under the lock even when the listener was already registered, so
            // that listener receives the stored message again.
            Object obj = lastMessages.get(msgType);
            if (obj != null) {
                msgListener.onMessage(msgType, obj);
            }
        }
    }

    public void register(int msgType, MsgListener msgListener) {
        register(msgType, 0, msgListener);
    }

    public void dispatch(int msgId, Object msg) {
        dispatch(msgId, msg, true);
    }

    /**
     * With isbreak false, every listener is called. An exception from a listener is logged and
     * delivery moves on to the next listener.
     */
    public void dispatch(int msgId, Object msg, boolean isbreak) {
        Logger.debug(serviceName, "IMsgArrival msgID: 0x" + Integer.toHexString(msgId) + "  msgData: " + msg);
        synchronized (handlers) {
            List<PriorityListener> priorityListeners = handlers.get(msgId);
            if (null == priorityListeners) {
                return;
            }

            boolean isHandle = false;
            // The loop iterates over a copy, so a listener may register or unregister from inside
            // onMessage on the same thread without a ConcurrentModificationException.
            for (PriorityListener listener : new ArrayList<PriorityListener>(priorityListeners)) {
                try {
                    isHandle = listener.listener.onMessage(msgId, msg);
                }catch (Exception e){
                    Logger.error(serviceName,e);
                }
                if (isHandle && isbreak) {
                    break;
                }
            }
        }
    }

    /**
     * Removes the first matching entry from every type's list. Types whose list becomes empty stay
     * in the map, and remove(null) does nothing when no entry matched.
     */
    public void unregister(MsgListener msgListener) {
        if (null == msgListener) {
            return;
        }
        synchronized (handlers) {
            Iterator<Integer> keyIterator = handlers.keySet().iterator();
            while (keyIterator.hasNext()) {
                Integer type = keyIterator.next();
                List<PriorityListener> listeners = handlers.get(type);
                PriorityListener priorityListener = null;
                for (PriorityListener listener : listeners) {
                    if (listener.listener.equals(msgListener)) {
                        priorityListener = listener;
                        break;
                    }
                }
                listeners.remove(priorityListener);
            }
        }
    }

    /**
     * Does nothing for a null listener or an unknown type. Otherwise it removes only the first
     * matching entry for this type.
     */
    public void unregister(int msgType, MsgListener msgListener) {
        synchronized (handlers) {
            if (null == msgListener || !handlers.containsKey(msgType)) {
                return;
            }
            List<PriorityListener> listeners = handlers.get(msgType);
            PriorityListener priorityListener = null;
            for (PriorityListener listener : listeners) {
                if (listener.listener.equals(msgListener)) {
                    priorityListener = listener;
                    break;
                }
            }
            listeners.remove(priorityListener);
        }
    }
}
