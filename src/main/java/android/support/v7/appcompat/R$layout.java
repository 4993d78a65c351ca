/*
 * Holds one integer id per layout resource as a public static field, read as R$layout.name
 * wherever a layout reference is needed. Values follow the alphabetical order of the names and
 * rise by exactly one from field to field, so the 123 fields cover 2130903040 through 2130903162
 * with no gap and no repeat. The fields are not final, so each read fetches the current value at
 * run time, any code can overwrite an id, and none of them can serve as a case label in a switch,
 * which needs a constant expression. The class holds no other state.
 */
package android.support.v7.appcompat;

/**
 * Every member except the constructor is static, so an instance carries no data of its own and the
 * ids are reached through the class name; final only blocks subclassing.
 */
public final class R$layout {

    /**
     * First and lowest id of the run; each following field adds one, so abc_action_bar_tab, the
     * fifth field, is 2130903040 + 4 = 2130903044.
     */
    public static int abc_action_bar_decor = 2130903040;
    public static int abc_action_bar_decor_include = 2130903041;
    public static int abc_action_bar_decor_overlay = 2130903042;
    public static int abc_action_bar_home = 2130903043;
    public static int abc_action_bar_tab = 2130903044;
    public static int abc_action_bar_tabbar = 2130903045;
    public static int abc_action_bar_title_item = 2130903046;
    public static int abc_action_bar_view_list_nav_layout = 2130903047;
    public static int abc_action_menu_item_layout = 2130903048;
    public static int abc_action_menu_layout = 2130903049;
    public static int abc_action_mode_bar = 2130903050;
    public static int abc_action_mode_close_item = 2130903051;
    public static int abc_activity_chooser_view = 2130903052;
    public static int abc_activity_chooser_view_include = 2130903053;
    public static int abc_activity_chooser_view_list_item = 2130903054;
    public static int abc_expanded_menu_layout = 2130903055;
    public static int abc_list_menu_item_checkbox = 2130903056;
    public static int abc_list_menu_item_icon = 2130903057;
    public static int abc_list_menu_item_layout = 2130903058;
    public static int abc_list_menu_item_radio = 2130903059;
    public static int abc_popup_menu_item_layout = 2130903060;
    public static int abc_search_dropdown_item_icons_2line = 2130903061;
    public static int abc_search_view = 2130903062;
    /**
     * The abc_ names end at abc_search_view = 2130903062 and the count carries on without a break,
     * so this first account_ field is 2130903063; keeping the one-step rule means a name added
     * alphabetically before this point shifts every later value up by one.
     */
    public static int account_fragment_nick_name_layout = 2130903063;
    public static int account_fragment_signature_layout = 2130903064;
    public static int account_info = 2130903065;
    public static int account_logon = 2130903066;
    public static int account_showavator = 2130903067;
    public static int account_sign_reset = 2130903068;
    public static int account_signup = 2130903069;
    public static int account_verify = 2130903070;
    public static int activity_main = 2130903071;
    public static int album_activity_thumb_preview_layout = 2130903072;
    public static int album_file_bottommenu_layout = 2130903073;
    public static int album_folder_bottommenu_layout = 2130903074;
    public static int album_fragment_modes_layout = 2130903075;
    public static int album_griditem_file_layout = 2130903076;
    public static int album_griditem_folder_layout = 2130903077;
    public static int album_handler_photo_grid = 2130903078;
    public static int aws_s3_activity_layout = 2130903079;
    public static int comm_listview_layout = 2130903080;
    public static int comm_spinner_simple_item = 2130903081;
    public static int dev_unconnect_layout = 2130903082;
    public static int device_activity_password_reinput_layout = 2130903083;
    public static int device_activity_search_layout = 2130903084;
    public static int device_fragment_camera_layout = 2130903085;
    public static int device_listitem_already_addexist = 2130903086;
    public static int device_listitem_search_line = 2130903087;
    public static int devinfo_activity_layout = 2130903088;
    public static int devinfo_listitem_logon_head = 2130903089;
    public static int devinfo_listitem_logon_normal = 2130903090;
    public static int dialog_progress_bar = 2130903091;
    public static int download_activity_preview_layout = 2130903092;
    public static int download_file_bottommenu_layout = 2130903093;
    public static int download_listitem_file_load = 2130903094;
    public static int download_listitem_lock_video = 2130903095;
    public static int download_tab_user_defined = 2130903096;
    public static int emojicon_fragment_activity = 2130903097;
    public static int emojicon_grid = 2130903098;
    public static int emojicon_item = 2130903099;
    public static int emojicons = 2130903100;
    public static int fac_activity_uuid_fetch_layout = 2130903101;
    public static int face_fragment = 2130903102;
    public static int faces_board = 2130903103;
    /**
     * Mid-table check of the rule: fragment_collection_object sits 64 fields after
     * abc_action_bar_decor, and 2130903040 + 64 = 2130903104, which is its value.
     */
    public static int fragment_collection_object = 2130903104;
    public static int fragment_emoj = 2130903105;
    public static int graphic_level_line = 2130903106;
    public static int image_activity_pager_layout = 2130903107;
    public static int image_listitem_pager_image = 2130903108;
    public static int info_dialog_two_btn = 2130903109;
    public static int language_choice_line = 2130903110;
    public static int nvt_player_frag_live_osd = 2130903111;
    public static int paiu_activity_detail = 2130903112;
    public static int paiu_activity_detail_list_head = 2130903113;
    public static int paiu_activity_detail_vp_img = 2130903114;
    public static int paiu_activity_list = 2130903115;
    public static int paiu_comment_list_item = 2130903116;
    public static int paiu_listview_content_item = 2130903117;
    public static int paiu_listview_viewflow = 2130903118;
    public static int paiu_listview_viewflow_item = 2130903119;
    public static int perfe_activity_config_layout = 2130903120;
    public static int player_activity_layout = 2130903121;
    public static int player_frag_live_osd = 2130903122;
    public static int player_frag_local_osd = 2130903123;
    public static int player_sub_menu_line = 2130903124;
    public static int pull_to_refresh_header_horizontal = 2130903125;
    public static int pull_to_refresh_header_vertical = 2130903126;
    public static int router_activity_conf_layout = 2130903127;
    public static int router_listitem_search_line = 2130903128;
    public static int setting_activity_camera_layout = 2130903129;
    public static int setting_activity_camera_nvt_layout = 2130903130;
    public static int setting_fragment_app_general_layout = 2130903131;
    public static int setting_fragment_app_language_layout = 2130903132;
    public static int setting_fragment_app_storage_layout = 2130903133;
    public static int setting_fragment_device_account_layout = 2130903134;
    public static int setting_fragment_device_advanced_layout = 2130903135;
    public static int setting_fragment_device_nvt_advanced_layout = 2130903136;
    public static int setting_fragment_device_nvt_parameters_layout = 2130903137;
    public static int setting_fragment_device_parameters_layout = 2130903138;
    public static int setting_fragment_device_storage_layout = 2130903139;
    public static int silde_activity_about_layout = 2130903140;
    public static int slide_activity_feedback_layout = 2130903141;
    public static int slide_activity_setting_layout = 2130903142;
    public static int slider_menu = 2130903143;
    public static int splash_activity_layout = 2130903144;
    public static int storage_upload_edit = 2130903145;
    public static int storage_upload_item = 2130903146;
    /**
     * Has no abc_ prefix yet still takes its place by alphabetical order between
     * storage_upload_item (2130903146) and version_update_list_line (2130903148), so any id here
     * can be located from its name alone.
     */
    public static int support_simple_spinner_dropdown_item = 2130903147;
    public static int version_update_list_line = 2130903148;
    public static int web_activity_layout = 2130903149;
    public static int widget_dialog_view_0bt = 2130903150;
    public static int widget_dialog_view_1bt = 2130903151;
    public static int widget_dialog_view_2bt = 2130903152;
    public static int widget_dialog_waiting_cancel = 2130903153;
    public static int widget_dialog_waiting_dlg = 2130903154;
    public static int widget_listitem_menu_view = 2130903155;
    public static int widget_listview_menu = 2130903156;
    public static int widget_menu_action_provider = 2130903157;
    public static int widget_switch_preference = 2130903158;
    public static int widget_switch_preference_widget_switch = 2130903159;
    public static int widget_video_edit_seekbar = 2130903160;
    public static int widget_voice_seekbar = 2130903161;
    /**
     * Last and highest id; 2130903162 minus 2130903040 is 122, and counting the first value gives
     * the 123 fields of the run.
     */
    public static int xy_chart = 2130903162;

    /**
     * Takes no arguments and sets nothing, since the class has no instance fields.
     */
    public R$layout() {
    }
}
