/*
 * Maps each layout resource name to the int ID that Android APIs such as Activity.setContentView
 * and LayoutInflater.inflate take in place of a layout file. The class holds only static int
 * fields and no methods, so nothing here runs. Callers read a field and hand its value to the
 * framework, which looks the layout up in the packaged resource table. Every value shares the high
 * bytes 0x7f03, and the low 16 bits count up by one per field in the order listed, from 0x0000 to
 * 0x007a.
 */
package com.loopj.android.http;

/**
 * The fields are static but not final, so they are not compile-time constants. Java reads them at
 * run time rather than copying the number into callers, and they cannot appear as case labels in a
 * switch statement; a chain of if comparisons is needed there instead. The class declares no
 * constructor, so Java supplies a public one, but every member is static and no instance is needed
 * to read them.
 */
public final class R$layout {
    /**
     * Android resource IDs pack three parts: the top byte (0x7f here) names the package, the next
     * byte names the resource type, and the low 16 bits name the entry. The type byte is shared by
     * every field in this class, and this first field has entry index 0.
     */
    public static int abc_action_bar_decor = 0x7f030000;
    public static int abc_action_bar_decor_include = 0x7f030001;
    public static int abc_action_bar_decor_overlay = 0x7f030002;
    public static int abc_action_bar_home = 0x7f030003;
    public static int abc_action_bar_tab = 0x7f030004;
    public static int abc_action_bar_tabbar = 0x7f030005;
    public static int abc_action_bar_title_item = 0x7f030006;
    public static int abc_action_bar_view_list_nav_layout = 0x7f030007;
    public static int abc_action_menu_item_layout = 0x7f030008;
    public static int abc_action_menu_layout = 0x7f030009;
    public static int abc_action_mode_bar = 0x7f03000a;
    public static int abc_action_mode_close_item = 0x7f03000b;
    public static int abc_activity_chooser_view = 0x7f03000c;
    public static int abc_activity_chooser_view_include = 0x7f03000d;
    public static int abc_activity_chooser_view_list_item = 0x7f03000e;
    public static int abc_expanded_menu_layout = 0x7f03000f;
    public static int abc_list_menu_item_checkbox = 0x7f030010;
    public static int abc_list_menu_item_icon = 0x7f030011;
    public static int abc_list_menu_item_layout = 0x7f030012;
    public static int abc_list_menu_item_radio = 0x7f030013;
    public static int abc_popup_menu_item_layout = 0x7f030014;
    public static int abc_search_dropdown_item_icons_2line = 0x7f030015;
    public static int abc_search_view = 0x7f030016;
    /**
     * Entries after the abc_ group keep the same numbering. account_fragment_nick_name_layout sits
     * at entry 0x0017, which is 23, because 23 fields precede it.
     */
    public static int account_fragment_nick_name_layout = 0x7f030017;
    public static int account_fragment_signature_layout = 0x7f030018;
    public static int account_info = 0x7f030019;
    public static int account_logon = 0x7f03001a;
    public static int account_showavator = 0x7f03001b;
    public static int account_sign_reset = 0x7f03001c;
    public static int account_signup = 0x7f03001d;
    public static int account_verify = 0x7f03001e;
    /**
     * Worked example: 0x7f03001f splits into package 0x7f, type 0x03 and entry 0x001f, which is
     * 31, so activity_main is the thirty-second entry. A value that matches no entry in the
     * resource table makes the framework throw Resources.NotFoundException when the layout is
     * requested.
     */
    public static int activity_main = 0x7f03001f;
    public static int album_activity_thumb_preview_layout = 0x7f030020;
    public static int album_file_bottommenu_layout = 0x7f030021;
    public static int album_folder_bottommenu_layout = 0x7f030022;
    public static int album_fragment_modes_layout = 0x7f030023;
    public static int album_griditem_file_layout = 0x7f030024;
    public static int album_griditem_folder_layout = 0x7f030025;
    public static int album_handler_photo_grid = 0x7f030026;
    public static int aws_s3_activity_layout = 0x7f030027;
    public static int comm_listview_layout = 0x7f030028;
    public static int comm_spinner_simple_item = 0x7f030029;
    public static int dev_unconnect_layout = 0x7f03002a;
    public static int device_activity_password_reinput_layout = 0x7f03002b;
    public static int device_activity_search_layout = 0x7f03002c;
    public static int device_fragment_camera_layout = 0x7f03002d;
    public static int device_listitem_already_addexist = 0x7f03002e;
    public static int device_listitem_search_line = 0x7f03002f;
    public static int devinfo_activity_layout = 0x7f030030;
    public static int devinfo_listitem_logon_head = 0x7f030031;
    public static int devinfo_listitem_logon_normal = 0x7f030032;
    public static int dialog_progress_bar = 0x7f030033;
    public static int download_activity_preview_layout = 0x7f030034;
    public static int download_file_bottommenu_layout = 0x7f030035;
    public static int download_listitem_file_load = 0x7f030036;
    public static int download_listitem_lock_video = 0x7f030037;
    public static int download_tab_user_defined = 0x7f030038;
    public static int emojicon_fragment_activity = 0x7f030039;
    public static int emojicon_grid = 0x7f03003a;
    public static int emojicon_item = 0x7f03003b;
    public static int emojicons = 0x7f03003c;
    public static int fac_activity_uuid_fetch_layout = 0x7f03003d;
    public static int face_fragment = 0x7f03003e;
    public static int faces_board = 0x7f03003f;
    public static int fragment_collection_object = 0x7f030040;
    public static int fragment_emoj = 0x7f030041;
    public static int graphic_level_line = 0x7f030042;
    public static int image_activity_pager_layout = 0x7f030043;
    public static int image_listitem_pager_image = 0x7f030044;
    public static int info_dialog_two_btn = 0x7f030045;
    public static int language_choice_line = 0x7f030046;
    public static int nvt_player_frag_live_osd = 0x7f030047;
    public static int paiu_activity_detail = 0x7f030048;
    public static int paiu_activity_detail_list_head = 0x7f030049;
    public static int paiu_activity_detail_vp_img = 0x7f03004a;
    public static int paiu_activity_list = 0x7f03004b;
    public static int paiu_comment_list_item = 0x7f03004c;
    public static int paiu_listview_content_item = 0x7f03004d;
    public static int paiu_listview_viewflow = 0x7f03004e;
    public static int paiu_listview_viewflow_item = 0x7f03004f;
    public static int perfe_activity_config_layout = 0x7f030050;
    public static int player_activity_layout = 0x7f030051;
    public static int player_frag_live_osd = 0x7f030052;
    public static int player_frag_local_osd = 0x7f030053;
    public static int player_sub_menu_line = 0x7f030054;
    public static int pull_to_refresh_header_horizontal = 0x7f030055;
    public static int pull_to_refresh_header_vertical = 0x7f030056;
    public static int router_activity_conf_layout = 0x7f030057;
    public static int router_listitem_search_line = 0x7f030058;
    public static int setting_activity_camera_layout = 0x7f030059;
    public static int setting_activity_camera_nvt_layout = 0x7f03005a;
    public static int setting_fragment_app_general_layout = 0x7f03005b;
    public static int setting_fragment_app_language_layout = 0x7f03005c;
    public static int setting_fragment_app_storage_layout = 0x7f03005d;
    public static int setting_fragment_device_account_layout = 0x7f03005e;
    public static int setting_fragment_device_advanced_layout = 0x7f03005f;
    public static int setting_fragment_device_nvt_advanced_layout = 0x7f030060;
    public static int setting_fragment_device_nvt_parameters_layout = 0x7f030061;
    public static int setting_fragment_device_parameters_layout = 0x7f030062;
    public static int setting_fragment_device_storage_layout = 0x7f030063;
    public static int silde_activity_about_layout = 0x7f030064;
    public static int slide_activity_feedback_layout = 0x7f030065;
    public static int slide_activity_setting_layout = 0x7f030066;
    public static int slider_menu = 0x7f030067;
    public static int splash_activity_layout = 0x7f030068;
    public static int storage_upload_edit = 0x7f030069;
    public static int storage_upload_item = 0x7f03006a;
    /**
     * support_simple_spinner_dropdown_item has no abc_ prefix, so it is placed by its own name
     * among the s entries rather than with the abc_ group. Its number follows that position.
     */
    public static int support_simple_spinner_dropdown_item = 0x7f03006b;
    public static int version_update_list_line = 0x7f03006c;
    public static int web_activity_layout = 0x7f03006d;
    public static int widget_dialog_view_0bt = 0x7f03006e;
    public static int widget_dialog_view_1bt = 0x7f03006f;
    public static int widget_dialog_view_2bt = 0x7f030070;
    public static int widget_dialog_waiting_cancel = 0x7f030071;
    public static int widget_dialog_waiting_dlg = 0x7f030072;
    public static int widget_listitem_menu_view = 0x7f030073;
    public static int widget_listview_menu = 0x7f030074;
    public static int widget_menu_action_provider = 0x7f030075;
    public static int widget_switch_preference = 0x7f030076;
    public static int widget_switch_preference_widget_switch = 0x7f030077;
    public static int widget_video_edit_seekbar = 0x7f030078;
    public static int widget_voice_seekbar = 0x7f030079;
    /**
     * This last field holds the highest value, 0x7a or 122, so the class lists 123 layouts. Adding
     * or removing a layout earlier in the name order moves every later number, which is why each
     * value must match the resource table built from the same set of layouts.
     */
    public static int xy_chart = 0x7f03007a;
}
