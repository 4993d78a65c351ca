package com.bririrex.app.ui.widget.switcher;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;

/**
 * An on/off switch. Like any compound button it toggles before its click listener runs, so the
 * listener reads the new state.
 */
public class Switch extends CheckBox {
    public Switch(Context context) {
        super(context);
    }

    public Switch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
