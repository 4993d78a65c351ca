/*
 * Holds one integer resource ID, 2131427328 = 0x7F0B0000: package 0x7F, type byte 0x0B, entry 0.
 */
package com.loopj.android.http;

public final class R$integer {
    public static int abc_max_action_buttons = 2131427328;

    public R$integer() {
    }
}
