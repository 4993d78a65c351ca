/*
 * Maps animation resource names to integer IDs as static fields, packed in Android's 0xPPTTEEEE
 * layout: package byte 0x7F, type byte 0x04, then a 16-bit entry index; nothing is computed at run
 * time.
 */
package com.loopj.android.http;

public final class R$anim {
    /**
     * 2130968576 is 0x7F040000, entry 0; the values step by one down the list to slide_right_left
     * at 0x7F040019, entry 25, so in this table the source order matches the entry order.
     */
    public static int abc_fade_in = 2130968576;
    public static int abc_fade_out = 2130968577;
    public static int abc_slide_in_bottom = 2130968578;
    public static int abc_slide_in_top = 2130968579;
    public static int abc_slide_out_bottom = 2130968580;
    public static int abc_slide_out_top = 2130968581;
    public static int battery_exhaust_status = 2130968582;
    public static int bottom_in = 2130968583;
    public static int bottom_out = 2130968584;
    public static int fade_in = 2130968585;
    public static int fade_in_bottom = 2130968586;
    public static int fade_out = 2130968587;
    public static int fade_out_bottom = 2130968588;
    public static int hold = 2130968589;
    public static int record_status = 2130968590;
    public static int slide_exit_toleft = 2130968591;
    public static int slide_exit_toright = 2130968592;
    public static int slide_in_from_bottom = 2130968593;
    public static int slide_in_from_top = 2130968594;
    public static int slide_in_left = 2130968595;
    public static int slide_in_right = 2130968596;
    public static int slide_left_right = 2130968597;
    public static int slide_out_bottom = 2130968598;
    public static int slide_out_to_bottom = 2130968599;
    public static int slide_out_to_top = 2130968600;
    public static int slide_right_left = 2130968601;

    /**
     * Every field is static, so an instance carries no state and the constructor has nothing to
     * set up.
     */
    public R$anim() {
    }
}
