/*
 * Holds a single integer resource identifier, abc_max_action_buttons, as a mutable static field.
 */
package com.bririrex.ddpai.app.sdk;

public final class R$integer {
    public static int abc_max_action_buttons = 2131427328;

    public R$integer() {
    }
}
