/*
 * Holds static int IDs for menu resources, the kind MenuInflater.inflate takes; all share 0x7f0e,
 * with entries running from 0 to 7.
 */
package com.loopj.android.http;

public final class R$menu {
    public static int comm_select_opt_menu = 0x7f0e0000;
    public static int device_action_add_camera = 0x7f0e0001;
    public static int feedback_send_menu = 0x7f0e0002;
    public static int menu_refresh = 0x7f0e0003;
    public static int menu_save = 0x7f0e0004;
    public static int menu_share_imgs_del = 0x7f0e0005;
    public static int menu_signin = 0x7f0e0006;
    public static int res_upload_send = 0x7f0e0007;
}
