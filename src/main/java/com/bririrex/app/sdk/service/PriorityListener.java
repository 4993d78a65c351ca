/*
 * Pairs a MsgListener with a priority clamped to 0..1000. Its ordering puts higher priorities
 * first when a list is sorted.
 */
package com.bririrex.app.sdk.service;

class PriorityListener implements Comparable {
    private int priority = 0;
    public MsgListener  listener;

    public PriorityListener(int priority, MsgListener listener) {
        if (priority < 0) {
            priority = 0;
        } else if (priority > 1000) {
            priority = 1000;
        }
        this.priority = priority;
        this.listener = listener;
    }

    /**
     * The comparison is reversed: it returns 1 when the other priority is higher, so the other
     * sorts earlier. Priorities 5 and 10 sort as 10, then 5. A null argument is treated as lower.
     */
    public int comparePriority(PriorityListener other) {
        if (null == other) {
            return -1;
        }
        if (other.priority > priority) {
            return 1;
        } else if (other.priority < priority) {
            return -1;
        } else {
            return 0;
        }
    }

    @Override
    public int compareTo(Object another) {
        return comparePriority((PriorityListener) another);
    }
}
