/*
 * Maps eight menu resource names to integer ids, in alphabetical order from 2131623936 rising by
 * one each to 2131623943; the fields are static but not final.
 */
package android.support.v7.appcompat;

public final class R$menu {

    public static int comm_select_opt_menu = 2131623936;
    public static int device_action_add_camera = 2131623937;
    public static int feedback_send_menu = 2131623938;
    public static int menu_refresh = 2131623939;
    public static int menu_save = 2131623940;
    public static int menu_share_imgs_del = 2131623941;
    public static int menu_signin = 2131623942;
    public static int res_upload_send = 2131623943;

    public R$menu() {
    }
}
