/*
 * Maps names to int string-resource IDs that Android lookups such as Context.getString or
 * Resources.getString accept, which return the matching text. There is no logic and no instance
 * state: every member is a public static int field, set once when the class is first initialised.
 * Callers read a field and pass its value to the resource system, so only the value matters and
 * declaration order does not. Every value lies between 2131099648 (0x7F060000) and 2131100190
 * (0x7F06021E), so all of them share the upper 16 bits 0x7F06 and differ only in the low 16-bit
 * entry index.
 */
package android.support.v7.appcompat;

/**
 * Holds only static fields, so callers use the class name and never need an instance. Because the
 * fields are not final, javac cannot treat them as compile-time constants. Each read goes through
 * the field at run time, and none of them can be used as a switch case label; use if/else
 * comparisons against the field instead.
 */
public final class R$string
{
    /**
     * These thirteen fields use the consecutive values 2131099711 through 2131099723. Their
     * declaration order does not follow those values: abc_action_mode_done holds 2131099711 but
     * sits below 2131099712. Any new entry must keep each value unique, or two names would resolve
     * to the same text.
     */
    public static int abc_action_bar_home_description = 2131099712;
    public static int abc_action_bar_up_description = 2131099713;
    public static int abc_action_menu_overflow_description = 2131099714;
    public static int abc_action_mode_done = 2131099711;
    public static int abc_activity_chooser_view_see_all = 2131099721;
    public static int abc_activitychooserview_choose_application = 2131099720;
    public static int abc_searchview_description_clear = 2131099717;
    public static int abc_searchview_description_query = 2131099716;
    public static int abc_searchview_description_search = 2131099715;
    public static int abc_searchview_description_submit = 2131099718;
    public static int abc_searchview_description_voice = 2131099719;
    public static int abc_shareactionprovider_share_with = 2131099723;
    public static int abc_shareactionprovider_share_with_application = 2131099722;
    
    /**
     * Worked offset: 2131099705 minus the 0x7F060000 base 2131099648 gives entry 57 within the
     * shared string table.
     */
    public static int app_name = 2131099705;
    
    /**
     * The values here are scattered: wechat 2131099674, facebook 2131099677, qq 2131099692,
     * dropbox 2131099696. Other names from the same value range, such as douban, twitter and
     * sinaweibo, are declared further down in alphabetical order. Grouping in the source has no
     * effect on lookups, which go by value alone.
     */
    public static int facebook = 2131099677;
    public static int wechat = 2131099674;
    public static int qq = 2131099692;
    public static int qzone = 2131099673;
    public static int kaixin = 2131099680;
    public static int email = 2131099681;
    public static int shortmessage = 2131099682;
    public static int dropbox = 2131099696;
    /**
     * Six fields hold the consecutive values 2131099734 to 2131099739, in the same order as they
     * are declared.
     */
    public static int main_fragment_contact=2131099734;
    public static int main_fragment_setting=2131099735;
    public static int main_fragment_album=2131099736;
    public static int main_fragment_video=2131099737;
    public static int main_fragment_cameras=2131099738;
    public static int main_msg_exit_back_again=2131099739;
    /**
     * The nineteen fields from here through device_exp_wifi_permission_error hold the consecutive
     * values 2131099817 to 2131099835. The misspellings in names such as
     * device_con_devcice_searching and device_msg_conncet_failed are part of the identifiers, and
     * callers must use them exactly as written.
     */
    public static int device_title_nearby_nofound_device=2131099817;
    public static int device_title_set_cover_dlg=2131099818;
    public static int device_msg_noselect=2131099819;
    public static int device_hint_input_password=2131099820;
    public static int device_btn_add_device=2131099821;
    public static int device_con_devcice_searching=2131099822;
    public static int device_con_router_confing=2131099823;
    public static int device_con_router_conf_success=2131099824;
    public static int device_con_router_conf_failed=2131099825;
    public static int device_con_network_init=2131099826;
    public static int device_con_connect_device=2131099827;
    public static int device_msg_conncet_failed=2131099828;
    public static int device_msg_disconncet=2131099829;
    public static int device_msg_login_rejectee=2131099830;
    public static int device_msg_login_illegal=2131099831;
    public static int device_update_network_busy=2131099832;
    public static int device_update_success_prompt_wait=2131099833;
    public static int device_update_progress_ing=2131099834;
    public static int device_exp_wifi_permission_error=2131099835;
    /**
     * 2131099910 fills the gap in the setting_title_ values declared further down, which run from
     * 2131099903 to 2131099914. Those run without a break only when this field is counted with
     * them.
     */
    public static int setting_title_device_info=2131099910;
    /**
     * sliderbar_lab_feedback (2131099784) and sliderbar_lab_onlinehelp (2131099785) sit between
     * sliderbar_lab_setting (2131099783) and sliderbar_lab_about (2131099786), which are declared
     * near the end of the user block. Together the four form the run 2131099783–2131099786.
     */
    public static int sliderbar_lab_feedback=2131099784;
    public static int sliderbar_lab_onlinehelp=2131099785;
    /**
     * The about_ fields run consecutively from 2131099787 to 2131099801, and the two
     * activity_title_ fields after them continue to 2131099803. Because of that, the next free
     * value in this stretch is not 2131099802.
     */
    public static int about_lable_faq_text=2131099787;
    public static int about_lable_version_check_text=2131099788;
    public static int about_btn_treaty_text=2131099789;
    public static int about_con_version_check=2131099790;
    public static int about_con_version_hasnew_wifi_notconnect=2131099791;
    public static int about_con_version_newest=2131099792;
    public static int about_title_dwonload_version_file=2131099793;
    public static int about_update_type_app=2131099794;
    public static int about_update_type_camera=2131099795;
    public static int about_update_no_des=2131099796;
    public static int about_update_downed=2131099797;
    public static int about_update_downed_camera=2131099798;
    public static int about_update_undowned=2131099799;
    public static int about_goto_update=2131099800;
    public static int about_update_info=2131099801;
    public static int activity_title_about=2131099802;
    public static int activity_title_nearby_device=2131099803;
    /**
     * Six consecutive values, 2131100053 to 2131100058. They are distinct from the
     * device_con_/device_msg_ IDs above even where the names look alike, for example
     * device_conncet_failed versus device_msg_conncet_failed.
     */
    public static int device_connceting = 2131100053;
    public static int device_conncet_failed = 2131100054;
    public static int device_network_conncet_failed = 2131100055;
    public static int device_add_success = 2131100056;
    public static int device_add_fail = 2131100057;
    public static int device_add_unsupport = 2131100058;
    /**
     * 2131100145 is followed in value by not_allow_when_rec (2131100146), rec_when_downloading
     * (2131100147) and format_when_downloading (2131100148), all declared elsewhere. Only the
     * value links them, not their position in the file.
     */
    public static int file_list_unconnected = 2131100145;
    /**
     * Sixteen fields through comm_msg_set_mic_off_fail hold the consecutive values 2131100169 to
     * 2131100184. Worked example: each success entry is one below its fail entry, as in
     * comm_msg_set_qc_success 2131100175 and comm_msg_set_qc_fail 2131100176.
     */
    public static int playback = 2131100169;
    public static int play_mode_live = 2131100170;
    public static int player_live = 2131100171;
    public static int player_playback = 2131100172;
    public static int comm_msg_set_displaymode_success = 2131100173;
    public static int comm_msg_set_displaymode_fail = 2131100174;
    public static int comm_msg_set_qc_success = 2131100175;
    public static int comm_msg_set_qc_fail = 2131100176;
    public static int comm_msg_set_videoandimg_success = 2131100177;
    public static int comm_msg_set_videoandimg_unset_success = 2131100178;
    public static int comm_msg_set_videoandimg_fail = 2131100179;
    public static int comm_msg_set_videoandimg_unset_fail = 2131100180;

    /**
     * The mic on/off pairs continue the run above without a gap: 2131100181–2131100184.
     */
    public static int comm_msg_set_mic_on_success = 2131100181;
    public static int comm_msg_set_mic_on_fail = 2131100182;
    public static int comm_msg_set_mic_off_success = 2131100183;
    public static int comm_msg_set_mic_off_fail = 2131100184;
    
    /**
     * The tab before each name is whitespace and means nothing to the compiler. These six fields
     * hold 2131100185–2131100190, the largest values in the class; offset 2131100190 − 2131099648
     * = 542. They are separate IDs from pull_to_refresh, release_to_refresh and refreshing
     * declared below (2131099659–2131099661), so the two sets can resolve to different text.
     */
    public static int 	pull_to_refresh_pull_label=2131100185;
    public static int 	pull_to_refresh_release_label=2131100186;
    public static int 	pull_to_refresh_refreshing_label=2131100187;
    public static int 	pull_to_refresh_from_bottom_pull_label=2131100188;
    public static int 	pull_to_refresh_from_bottom_release_label=2131100189;
    public static int 	pull_to_refresh_from_bottom_refreshing_label=2131100190;
    
    /**
     * activity_title_ values run from 2131099802 to 2131099816, but only some are declared here.
     * The remaining ones (2131099804–2131099812 and 2131099816) are in the alphabetical block
     * below.
     */
    public static int activity_title_onlinehelp=2131099810;
    public static int activity_title_paiu_list = 2131099813;
    public static int activity_title_paiu_list_user = 2131099814;
    public static int activity_title_paiu_detail = 2131099815;
    
    /**
     * The user/account fields here fall within 2131099740 to 2131099776. country_code_china
     * (2131099743) and bind_username_hint (2131099745), declared elsewhere, fill the gaps that
     * would otherwise appear at 743 and 745.
     */
    public static int user_lab_unknown_user=2131099740;
    public static int account_title=2131099741;
    public static int account_regist_title=2131099742;
    public static int account_username=2131099744;
    public static int bind_contact_phone_hint=2131099746;
    public static int bind_phone_desc_setting=2131099747;
    public static int bind_contact_code_hint=2131099758;
    public static int account_vcode_falied=2131099762;
    public static int account_reset_pwd_falied=2131099763;
    public static int account_phone_error=2131099764;
    public static int account_user_noblank=2131099765;
    public static int account_vcode_noblank=2131099766;
    public static int account_register_exist=2131099767;
    public static int account_pwd_noblank=2131099768;
    public static int wifi_pwd_noblank=2131099769;
    public static int wifi_pwd_error=2131099770;
    public static int account_logon_ok=2131099771;
    public static int account_logon_failed=2131099772;
    public static int account_logon_auth_failed=2131099773;
    public static int account_regist_failed=2131099774;
    public static int account_hornor_normal=2131099775;
    public static int account_hornor_vip=2131099776;
    /**
     * Worked order: user_head_photo 2131100090 and user_head_choose 2131100091 come before
     * user_need_logon 2131100096 in value, although the declaration order is the reverse.
     */
    public static int user_need_logon = 2131100096;
    public static int user_head_choose = 2131100091;
    public static int user_head_photo =2131100090;

    /**
     * The three values run backwards against declaration order: do_next 2131099748, reg_done
     * 2131099749, login 2131099750. Register (2131099751) and done (2131099752), declared below,
     * continue the run.
     */
    public static int login = 2131099750;
    public static int reg_done = 2131099749;
    public static int do_next = 2131099748;
    public static int user_sex_male = 2131100087;
    /**
     * svr_network_err 2131100104 sits just before svr_sync_to 2131100105 and svr_sync_max_img
     * 2131100106, which are declared in the user_info block.
     */
    public static int svr_network_err = 2131100104;
    
    public static int country_code_china = 2131099743;

    /**
     * The app_ IDs here interleave with others declared elsewhere. Worked run: app_company
     * 2131100118, app_ver 2131100119, app_logo_name 2131100120, app_server_call 2131100121,
     * app_main_website 2131100122, up to app_osd 2131100127 and timezone 2131100128.
     */
    public static int app_logo_name = 2131100120;
    public static int app_main_website = 2131100122;
    public static int app_feedback_email = 2131100123;
    public static int app_copyright_explain = 2131100124;
    public static int app_help_address_url = 2131100125;
    public static int app_treaty_address_url = 2131100126;
    /**
     * timezone (2131100128) is its own ID, distinct from s3_timezone_key (2131100063). Reading one
     * never yields the other's text.
     */
    public static int timezone = 2131100128;
    public static int down_remote_file_failed = 2131100129;
    public static int setting_camera_date_imprint_switch = 2131100130;
    public static int setting_camera_wdr_switch = 2131100131;
    public static int setting_camera_autorecord_switch = 2131100132;
    public static int setting_camera_motion_det_switch = 2131100133;
    /**
     * reset_system_cfg holds 2131100135 while unsupport_now, declared after it, holds the lower
     * 2131100134. Declaration order and value order differ here too.
     */
    public static int reset_system_cfg = 2131100135;
    public static int unsupport_now = 2131100134;
    public static int reset_system_cfg_confirm = 2131100136;
    public static int reset_system_cfg_failed = 2131100137;
    public static int reset_system_cfg_success = 2131100138;
    public static int record_disable_failed = 2131100139;
    public static int record_enable_failed = 2131100140;
    public static int record_disable_success = 2131100141;
    public static int record_enable_success = 2131100142;
    public static int set_moviesize_not_allow_recording = 2131100143;
    public static int snapshot_not_allow_whenrecording = 2131100144;
    /**
     * The capture and record variants (2131100149, 2131100150) are separate from
     * storage_con_dev_sdcard_full (2131099967) declared below, so each case can be shown with its
     * own text.
     */
    public static int storage_con_dev_sdcard_full_capture = 2131100149;
    public static int not_allow_when_rec = 2131100146;
    public static int format_when_downloading = 2131100148;
    public static int rec_when_downloading = 2131100147;
    public static int storage_con_dev_sdcard_full_record = 2131100150;
    public static int dev_battery_exhausted = 2131100151;
    /**
     * The nvt_ fields hold the consecutive values 2131100152 to 2131100156. nvt_max_quality
     * (2131100077), declared further down, lies outside this run.
     */
    public static int nvt_setting_con_confirm_update_device = 2131100152;
    public static int nvt_device_update_progress_ing = 2131100153;
    public static int nvt_device_update_uploading = 2131100154;
    public static int nvt_device_other_menu = 2131100155;
    public static int nvt_stop_rec_before_other_opt = 2131100156;
    /**
     * The player_ and play_ fields through player_recycle_off cover 2131100157 to 2131100168, with
     * volume_hint (2131100162) and player_brightness (2131100163) placed inside that range. They
     * lead straight into playback at 2131100169.
     */
    public static int player_title_live = 2131100157;
    public static int player_thumb_loading = 2131100158;
    public static int player_play_slow = 2131100159;
    public static int play_buffering = 2131100160;
    public static int play_buffering_num = 2131100161;
    public static int player_caching = 2131100164;
    
    public static int volume_hint = 2131100162;
    public static int player_brightness = 2131100163;
    public static int player_playing_err = 2131100165;
    public static int player_recycle_all = 2131100166;
    public static int player_recycle_one = 2131100167;
    public static int player_recycle_off = 2131100168;
    
    /**
     * Each field in this group belongs by value to a run declared elsewhere. For example,
     * setting_msg_update_success/failed (2131100015/2131100016) follow
     * setting_con_confirm_update_device (2131100014), and download_con_confirm_stop_download
     * (2131100024) sits inside the download_ run 2131100017–2131100039.
     */
    public static int nvt_max_quality = 2131100077;
    public static int other_user_login_this_exit = 2131100076;
    public static int devinfo_lable_last_logon_alarm = 2131099978;
    public static int setting_msg_update_success = 2131100015;
    public static int setting_msg_update_failed = 2131100016;
    public static int download_con_confirm_stop_download = 2131100024;
    public static int comm_info = 2131099879;
    public static int comm_file_del_failed = 2131100048;
    public static int comm_file_del_done = 2131100049;
    public static int comm_msg_input_cannot_blank = 2131099870;
    
    /**
     * comm_hour (2131099893) completes the time-unit run comm_year 2131099890, comm_month 891,
     * comm_day 892, comm_hour 893, comm_minute 894, comm_second 895. The plain hour/min/sec fields
     * (2131099724–2131099726) are separate IDs.
     */
    public static int comm_hour = 2131099893;

    /**
     * The s3_auth_/router_ fields cover 2131100065 to 2131100075. s3_auth_storage_cfg (2131100074)
     * is declared after s3_auth_router_cfg (2131100075), and the s3_ key fields below take
     * 2131100060–2131100064.
     */
    public static int s3_auth_time_hour_info = 2131100065;
    public static int s3_auth_time_min_info = 2131100066;
    public static int s3_auth_time_invalid_info = 2131100067;
    public static int s3_auth_saving = 2131100068;
    public static int s3_auth_save_success = 2131100069;
    public static int s3_auth_save_failed = 2131100070;
    public static int router_choose = 2131100071;
    public static int router_user = 2131100072;
    public static int router_pwd = 2131100073;
    public static int s3_auth_router_cfg = 2131100075;
    public static int s3_auth_storage_cfg = 2131100074;

    /**
     * The user_info_ and user_sex_ fields run from 2131100078 to 2131100089, and the user_head_
     * fields declared above continue at 2131100090. The differing indentation of the lines that
     * follow has no effect on compilation.
     */
    public static int user_info_avator = 2131100078;
    public static int user_info_nick = 2131100079;
    public static int user_info_name = 2131100080;
    public static int user_info_shared = 2131100081;
    public static int user_info_shared_no = 2131100082;
    public static int user_info_name_hint = 2131100083;
    public static int user_info_gender= 2131100084;
    public static int user_info_loc = 2131100085;
    public static int user_info_signature= 2131100086;
    public static int user_sex_female = 2131100088;
    public static int user_sex_unknow = 2131100089;
      public static int user_logout= 2131100092;
      public static int user_feedback_ok= 2131100093;
      public static int user_feedback_failed= 2131100094;
      public static int user_feedback_submitting= 2131100095;
      public static int upload_icon_name_square= 2131100097;
     public static int upload_hit_title= 2131100098;
     public static int upload_hit_des= 2131100099;
      public static int upload_progress= 2131100100;
      public static int upload_success= 2131100101;
      public static int upload_p_success= 2131100102;
      public static int upload_failed= 2131100103;
      public static int svr_sync_to= 2131100105;
      public static int svr_sync_max_img= 2131100106;
     public static int replay_to_pre= 2131100107;
      public static int comment_add_ok= 2131100108;
      /**
       * The uuid_ fields hold 2131100109 to 2131100112. sliderbar_lab_factest (2131100113),
       * declared further down, comes next in value.
       */
      public static int uuid_num_invalid= 2131100109;
      public static int uuid_fetch_ok= 2131100110;
      public static int uuid_fetch_failed= 2131100111;
      public static int uuid_test_rst= 2131100112;
     /**
      * The update_verion_ fields take 2131100114 to 2131100117. The misspelt prefix is the real
      * identifier.
      */
     public static int update_verion_type= 2131100114;
     public static int update_verion_filesize= 2131100115;
      public static int update_verion_status= 2131100116;
      public static int update_verion_des= 2131100117;
      public static int app_ver= 2131100119;
      public static int app_server_call= 2131100121;
      public static int sliderbar_lab_setting= 2131099783;
      public static int sliderbar_lab_about= 2131099786;
      public static int sliderbar_lab_factest= 2131100113;

    /**
     * snapshot_success (2131100041) pairs in value with snapshot_failed (2131100042), declared
     * much further down. sec (2131099726) ends the hour/min/sec run at 2131099724–2131099726.
     */
    public static int snapshot_success = 2131100041;
    public static int sec = 2131099726;

    /**
     * incentive_title (2131099702) is declared below and sits just below this value, 2131099703.
     * download_faield (2131099704) follows it.
     */
    public static int failed_to_start_incentive_page = 2131099703;
    /**
     * The remote-control pairing fields span 2131099932 to 2131099935, not in declaration order:
     * pair_time is 2131099935 but is declared before exp_1 and exp_2. The matching result messages
     * below take 2131099936 and 2131099937.
     */
    public static int setting_btn_camera_remote_ctrl_enable_pair = 2131099932;
    public static int setting_con_camera_remote_ctrl_pair_time = 2131099935;
    public static int setting_exp_camera_remote_ctrl_pair_1 = 2131099933;
    public static int setting_exp_camera_remote_ctrl_pair_2 = 2131099934;

    /**
     * From here to the end, fields are declared in alphabetical order of name rather than by
     * value, which is why neighbouring values jump (2131099757, then 2131099805). A new field can
     * go anywhere in the class, but its value must not repeat an existing one.
     */
    public static int action_about = 2131099757;
    public static int activity_title_device_account_setting = 2131099805;
    public static int activity_title_fac_uuid = 2131099808;
    public static int activity_title_feedback = 2131099809;
    public static int activity_title_remote_filelist = 2131099816;
    public static int activity_title_revamp_device_pwd = 2131099804;
    public static int activity_title_setting = 2131099807;
    public static int activity_title_setting_device = 2131099806;
    public static int activity_title_upload_share = 2131099812;
    public static int activity_title_userinfo = 2131099811;
    /**
     * add (2131099709), add_values (2131099706), new_series (2131099710), x (2131099707) and y
     * (2131099708) together fill 2131099706–2131099710, even though they are declared far apart.
     */
    public static int add = 2131099709;
    public static int add_values = 2131099706;
    /**
     * The thirteen album_ fields fill 2131099836 to 2131099848 with no gaps, in a shuffled order.
     */
    public static int album_con_confirm_delete_file = 2131099842;
    public static int album_con_confirm_delete_folder = 2131099841;
    public static int album_con_deleted_file = 2131099843;
    public static int album_lable_folder_all_fave = 2131099838;
    public static int album_lable_folder_all_image = 2131099837;
    public static int album_lable_folder_all_unknown = 2131099840;
    public static int album_lable_folder_all_video = 2131099836;
    public static int album_lable_folder_all_warn = 2131099839;
    public static int album_msg_all_file_deleted = 2131099847;
    public static int album_msg_all_folder_deleted = 2131099848;
    public static int album_msg_not_support_share_img_video = 2131099846;
    public static int album_msg_not_support_share_video = 2131099845;
    public static int album_msg_select_zero = 2131099844;
    public static int app_company = 2131100118;
    public static int app_osd = 2131100127;
    /**
     * The relative-time fields run before_month 2131099727, before_days 728, before_hours 729,
     * before_mins 730, then just_now at 2131099731.
     */
    public static int before_days = 2131099728;
    public static int before_hours = 2131099729;
    public static int before_mins = 2131099730;
    public static int before_month = 2131099727;
    public static int bind_username_hint = 2131099745;
    /**
     * 2131099648 is the lowest value in the class and equals the 0x7F060000 base, so its entry
     * index is 0. finish (2131099649) and sharing (2131099650) follow it.
     */
    public static int cancel = 2131099648;
    public static int change_mobile = 2131099755;
    /**
     * The fifteen comm_btn_ fields fill 2131099850 to 2131099864, and comm_title_choice_nums
     * continues at 2131099865. comm_btn_cancel, comm_cancel (2131099883) and cancel (2131099648)
     * are three distinct IDs, so changing one does not change the others.
     */
    public static int comm_btn_cancel = 2131099851;
    public static int comm_btn_check_all = 2131099860;
    public static int comm_btn_confirm = 2131099850;
    public static int comm_btn_delete = 2131099852;
    public static int comm_btn_download = 2131099859;
    public static int comm_btn_fave = 2131099856;
    public static int comm_btn_play = 2131099853;
    public static int comm_btn_refresh = 2131099855;
    public static int comm_btn_save = 2131099854;
    public static int comm_btn_send = 2131099864;
    public static int comm_btn_share = 2131099858;
    public static int comm_btn_snapshot = 2131099861;
    public static int comm_btn_switch_off = 2131099863;
    public static int comm_btn_switch_on = 2131099862;
    public static int comm_btn_unfave = 2131099857;
    /**
     * comm_cancel (2131099883) and comm_confirm (2131099882) are separate from comm_btn_cancel
     * (2131099851) and comm_btn_confirm (2131099850).
     */
    public static int comm_cancel = 2131099883;
    public static int comm_con_wait_camera_network_switch = 2131099876;
    public static int comm_con_wait_internet_switch = 2131099877;
    public static int comm_con_waiting = 2131099875;
    public static int comm_confirm = 2131099882;
    public static int comm_connect = 2131099884;
    public static int comm_day = 2131099892;
    public static int comm_lable_refresh = 2131100051;
    public static int comm_loading = 2131099885;
    public static int comm_minute = 2131099894;
    public static int comm_month = 2131099891;
    /**
     * The comm_msg_ fields cover 2131099866 to 2131099872. comm_msg_input_cannot_blank
     * (2131099870), declared near the top of the class, fills the gap between comm_msg_set_failed
     * (2131099867) and comm_msg_net_connected_fail (2131099871).
     */
    public static int comm_msg_net_connected_fail = 2131099871;
    public static int comm_msg_phone_sdcard_invail = 2131099872;
    public static int comm_msg_save_failed = 2131099866;
    public static int comm_msg_save_success = 2131099868;
    public static int comm_msg_set_failed = 2131099867;
    public static int comm_msg_set_success = 2131099869;
    public static int comm_other_decice_not_connected1 = 2131099874;
    public static int comm_other_device_not_connected = 2131099873;
    public static int comm_param_exist = 2131099880;
    public static int comm_param_save = 2131099881;
    public static int comm_phone_sdcard_unvaliable = 2131099878;
    public static int comm_powerful = 2131099888;
    public static int comm_second = 2131099895;
    public static int comm_title_choice_nums = 2131099865;
    public static int comm_unknown = 2131099886;
    public static int comm_waiting = 2131099887;
    public static int comm_weak = 2131099889;
    public static int comm_year = 2131099890;
    public static int commit = 2131099753;
    public static int delete_video_confirm = 2131100040;
    /**
     * The devinfo_ fields run from 2131099972 to 2131099980. devinfo_lable_last_logon_alarm
     * (2131099978) is declared elsewhere and completes that run.
     */
    public static int devinfo_lable_curr_logon_info = 2131099977;
    public static int devinfo_lable_duration_run_time = 2131099976;
    public static int devinfo_lable_e_mail = 2131099974;
    public static int devinfo_lable_logon_date = 2131099980;
    public static int devinfo_lable_logon_phone_name = 2131099979;
    public static int devinfo_lable_main_website = 2131099975;
    public static int devinfo_lable_server_call = 2131099973;
    public static int devinfo_lable_version = 2131099972;
    public static int done = 2131099752;
    public static int douban = 2131099686;
    /**
     * down_capture_ values 2131100043–2131100045 are followed by img_del_done (2131100046),
     * img_del_failed (2131100047) and the comm_file_del_ pair (2131100048–2131100049).
     */
    public static int down_capture_ddp_need_v3 = 2131100045;
    public static int down_capture_notallow_when_playback = 2131100044;
    public static int down_capture_progress_ing = 2131100043;
    /**
     * The download_ fields cover 2131100017 to 2131100039 in scrambled order. download_faield
     * (2131099704) lies far outside this run.
     */
    public static int download_btn_waiting = 2131100019;
    public static int download_con_confirm_delete_download = 2131100023;
    public static int download_con_confirm_down_video = 2131100028;
    public static int download_con_confirm_lock_video = 2131100027;
    public static int download_con_confirm_unlock_video = 2131100029;
    public static int download_faield = 2131099704;
    public static int download_label_video_end_time = 2131100026;
    public static int download_label_video_start_time = 2131100025;
    public static int download_msg_cancel_down_failed = 2131100021;
    public static int download_msg_cancel_down_success = 2131100020;
    public static int download_msg_download_error = 2131100037;
    public static int download_msg_download_stop_fail = 2131100038;
    public static int download_msg_fiel_down_error = 2131100022;
    public static int download_msg_video_downing_wait = 2131100036;
    public static int download_msg_video_lock_already_down = 2131100034;
    public static int download_msg_video_lock_down_stop_record = 2131100035;
    public static int download_msg_video_lock_fail = 2131100031;
    public static int download_msg_video_lock_num_limit = 2131100039;
    public static int download_msg_video_lock_success = 2131100030;
    public static int download_msg_video_unlock_fail = 2131100033;
    public static int download_msg_video_unlock_success = 2131100032;
    public static int download_title_event_text = 2131100017;
    public static int download_title_user_defined_text = 2131100018;
    /**
     * Worked order: drawer_open is 2131099732 and drawer_close is 2131099733, the reverse of their
     * declaration order.
     */
    public static int drawer_close = 2131099733;
    public static int drawer_open = 2131099732;
    public static int evernote = 2131099688;
    public static int finish = 2131099649;
    public static int flickr = 2131099694;
    public static int foursquare = 2131099691;
    public static int get_vcode = 2131099760;
    /**
     * The six *_client_inavailable fields hold 2131099665–2131099670: wechat 665, google_plus 666,
     * qq 667, pinterest 668, instagram 669, yixin 670.
     */
    public static int google_plus_client_inavailable = 2131099666;
    public static int googleplus = 2131099690;
    public static int hour = 2131099724;
    public static int image_lable_descr_text = 2131099849;
    public static int img_del_done = 2131100046;
    public static int img_del_failed = 2131100047;
    public static int incentive_title = 2131099702;
    public static int instagram = 2131099698;
    public static int instagram_client_inavailable = 2131099669;
    public static int just_now = 2131099731;
    public static int linkedin = 2131099689;
    public static int list_friends = 2131099657;
    public static int min = 2131099725;
    public static int modify_password = 2131099756;
    public static int multi_share = 2131099653;
    public static int neteasemicroblog = 2131099685;
    public static int new_series = 2131099710;
    public static int no_sdcard_des = 2131100050;
    public static int password = 2131099759;
    public static int pinterest = 2131099693;
    public static int pinterest_client_inavailable = 2131099668;
    public static int pull_to_refresh = 2131099659;
    public static int qq_client_inavailable = 2131099667;
    public static int refreshing = 2131099661;
    public static int register = 2131099751;
    public static int release_to_refresh = 2131099660;
    public static int renren = 2131099679;
    public static int reset_password = 2131099754;
    /**
     * The s3_ key fields take 2131100060 to 2131100064 and lead into the s3_auth_ run at
     * 2131100065. wifi_connetected (2131100059) sits just below them.
     */
    public static int s3_access_key = 2131100061;
    public static int s3_bucket = 2131100060;
    public static int s3_secret_access_key = 2131100062;
    public static int s3_sync_time_key = 2131100064;
    public static int s3_timezone_key = 2131100063;
    public static int select_one_plat_at_least = 2131099656;
    /**
     * The setting_btn_ fields (2131100005–2131100008), setting_label_record_graphic_QC
     * (2131100009), the setting_exp_device_ pair (2131100010–2131100011) and the setting_con_
     * confirmations (2131100012–2131100014) form one unbroken run.
     */
    public static int setting_btn_account_logout = 2131100005;
    public static int setting_btn_device_delete = 2131100006;
    public static int setting_btn_device_update = 2131100007;
    public static int setting_btn_device_update_des = 2131100008;
    public static int setting_con_confirm_delete_device = 2131100013;
    public static int setting_con_confirm_logout = 2131100012;
    public static int setting_con_confirm_update_device = 2131100014;
    public static int setting_con_reboot_device_wait = 2131099923;
    public static int setting_exp_camera_bind_phone_hint = 2131099927;
    public static int setting_exp_device_default_explain = 2131100010;
    public static int setting_exp_device_router_explain = 2131100011;
    public static int setting_exp_record_time = 2131099926;
    public static int setting_hint_camera_confirm_pwd = 2131099920;
    public static int setting_hint_camera_new_name = 2131099918;
    public static int setting_hint_camera_new_pwd = 2131099919;
    public static int setting_label_record_graphic_QC = 2131100009;
    /**
     * The setting_lable_device_ fields (2131099981–2131100000) and setting_lable_app_ fields
     * (2131100001–2131100004) make up 24 consecutive values. The autodown_ and camera_ variants
     * here hold older values around 2131099915–2131099939.
     */
    public static int setting_lable_app_general = 2131100003;
    public static int setting_lable_app_language = 2131100004;
    public static int setting_lable_app_storage = 2131100001;
    public static int setting_lable_app_traffic = 2131100002;
    public static int setting_lable_autodown_onbg = 2131099939;
    public static int setting_lable_autodown_onwifi = 2131099938;
    public static int setting_lable_camera_confirm_pwd = 2131099917;
    public static int setting_lable_camera_deformity_intensity = 2131099930;
    public static int setting_lable_camera_gsensor_mode = 2131099931;
    public static int setting_lable_camera_name = 2131099915;
    public static int setting_lable_camera_new_pwd = 2131099916;
    public static int setting_lable_camera_remote_ctrl_pair = 2131099928;
    public static int setting_lable_camera_rid_fog_intensity = 2131099929;
    public static int setting_lable_device_advanced = 2131099993;
    public static int setting_lable_device_autorecord = 2131099991;
    public static int setting_lable_device_awss3 = 2131099989;
    public static int setting_lable_device_capture_size = 2131099994;
    public static int setting_lable_device_default = 2131099983;
    public static int setting_lable_device_graphic_QC = 2131099984;
    public static int setting_lable_device_img_fetch_video = 2131099986;
    public static int setting_lable_device_info = 2131100000;
    public static int setting_lable_device_mic_switch = 2131099987;
    public static int setting_lable_device_name = 2131099981;
    public static int setting_lable_device_password = 2131099982;
    public static int setting_lable_device_rec_time_split = 2131099997;
    public static int setting_lable_device_record_size = 2131099995;
    public static int setting_lable_device_record_split_time = 2131099992;
    public static int setting_lable_device_reset_factory = 2131099999;
    public static int setting_lable_device_router = 2131099990;
    public static int setting_lable_device_storage = 2131099998;
    public static int setting_lable_device_tv_mode = 2131099996;
    public static int setting_lable_device_video_mode = 2131099985;
    public static int setting_lable_device_volume = 2131099988;
    /**
     * Each pairing success value is one below its fail value: success 2131099936, fail 2131099937.
     */
    public static int setting_msg_camera_match_pair_fail = 2131099937;
    public static int setting_msg_camera_match_pair_success = 2131099936;
    public static int setting_msg_reboot_device_fail = 2131099924;
    public static int setting_msg_switchover_wifi_fail = 2131099925;
    public static int setting_other_camera_confirm_pwd_error = 2131099922;
    public static int setting_other_camera_name_error = 2131099921;
    /**
     * With setting_title_device_info (2131099910) declared near the top, these titles cover
     * 2131099903 to 2131099914 without a gap.
     */
    public static int setting_title_advanced = 2131099908;
    public static int setting_title_app_general = 2131099913;
    public static int setting_title_app_language = 2131099914;
    public static int setting_title_app_storage = 2131099911;
    public static int setting_title_app_traffic = 2131099912;
    public static int setting_title_camera_authname = 2131099904;
    public static int setting_title_camera_password = 2131099903;
    public static int setting_title_graphic_QC = 2131099906;
    public static int setting_title_storage = 2131099909;
    public static int setting_title_video_mode = 2131099907;
    public static int setting_title_voice_adjust = 2131099905;
    /**
     * The share/sharing fields start at the low end of the range: sharing 2131099650, share_to
     * 651, share 652, multi_share 653, share_completed 654, share_canceled 655,
     * select_one_plat_at_least 656.
     */
    public static int share = 2131099652;
    public static int share_canceled = 2131099655;
    public static int share_completed = 2131099654;
    public static int share_failed = 2131099658;
    public static int share_to = 2131099651;
    public static int share_to_qzone = 2131099701;
    public static int sharing = 2131099650;
    public static int sinaweibo = 2131099671;
    public static int snapshot_failed = 2131100042;
    public static int sohumicroblog = 2131099683;
    public static int sohusuishenkan = 2131099684;
    /**
     * The thirty-two storage_ fields here fill 2131099940 to 2131099971. The sdcard_full_capture
     * and _record variants declared earlier (2131100149–2131100150) are separate IDs.
     */
    public static int storage_btn_dev_sdcard_format = 2131099957;
    public static int storage_con_dev_sdcard_error = 2131099965;
    public static int storage_con_dev_sdcard_format_confirm = 2131099960;
    public static int storage_con_dev_sdcard_format_disallow = 2131099961;
    public static int storage_con_dev_sdcard_formating = 2131099958;
    public static int storage_con_dev_sdcard_full = 2131099967;
    public static int storage_con_dev_sdcard_insert_error = 2131099970;
    public static int storage_con_dev_sdcard_need_format = 2131099971;
    public static int storage_con_dev_sdcard_notfound = 2131099966;
    public static int storage_con_dev_sdcard_writer_err = 2131099968;
    public static int storage_con_dev_sdcard_writer_slow = 2131099969;
    public static int storage_con_size_camera_clean_promp = 2131099964;
    public static int storage_con_size_clean_promp = 2131099952;
    public static int storage_exp_doorsill_explain = 2131099951;
    public static int storage_exp_doorsill_undersize_error = 2131099947;
    public static int storage_exp_edit_doorsill_error = 2131099948;
    public static int storage_lable_camera_allsize = 2131099954;
    public static int storage_lable_camera_allsize_pre = 2131099953;
    public static int storage_lable_camera_info_olddate = 2131099955;
    public static int storage_lable_free_lable = 2131099956;
    public static int storage_lable_otherapp_lable = 2131099944;
    public static int storage_lable_pic_lable = 2131099942;
    public static int storage_lable_pic_promp = 2131099940;
    public static int storage_lable_sdcard_avaliable = 2131099945;
    public static int storage_lable_sdcard_path = 2131099946;
    public static int storage_lable_video_lable = 2131099943;
    public static int storage_lable_video_promp = 2131099941;
    public static int storage_msg_arrive_doorsill_hint = 2131099949;
    public static int storage_msg_dev_sdcard_format_fail = 2131099963;
    public static int storage_msg_dev_sdcard_format_process = 2131099959;
    public static int storage_msg_dev_sdcard_format_success = 2131099962;
    public static int storage_other_unit = 2131099950;
    public static int tencentweibo = 2131099672;
    /**
     * The text_ fields cover 2131099896 to 2131099901, and widget_lable_device_voice (2131099902)
     * follows them.
     */
    public static int text_no_cut_video = 2131099898;
    public static int text_no_device = 2131099897;
    public static int text_no_event_file = 2131099900;
    public static int text_no_song_down = 2131099896;
    public static int text_not_allow_cut_video = 2131099899;
    public static int text_say_something = 2131099901;
    public static int title_ac_signin = 2131099761;
    public static int tumblr = 2131099695;
    public static int twitter = 2131099678;
    public static int update_device_no_sd = 2131100052;
    public static int user_exp_nick_name = 2131099782;
    /**
     * The user_title_set_ fields take 2131099777 to 2131099781, and user_exp_nick_name
     * (2131099782) comes next.
     */
    public static int user_title_set_avatar = 2131099777;
    public static int user_title_set_location = 2131099779;
    public static int user_title_set_nick_name = 2131099780;
    public static int user_title_set_sex = 2131099778;
    public static int user_title_set_signature = 2131099781;
    public static int vkontakte = 2131099697;
    public static int website = 2131099663;
    public static int wechat_client_inavailable = 2131099665;
    public static int wechatfavorite = 2131099676;
    public static int wechatmoments = 2131099675;
    public static int weibo_oauth_regiseter = 2131099662;
    public static int weibo_upload_content = 2131099664;
    public static int widget_lable_device_voice = 2131099902;
    /**
     * 2131100059 directly follows device_add_unsupport (2131100058).
     */
    public static int wifi_connetected = 2131100059;
    /**
     * Single-letter names are used as they stand. Their values, 2131099707 and 2131099708, sit
     * between add_values (2131099706) and add (2131099709).
     */
    public static int x = 2131099707;
    public static int y = 2131099708;
    public static int yixin = 2131099699;
    public static int yixin_client_inavailable = 2131099670;
    public static int yixinmoments = 2131099700;
    /**
     * The last declared field, not the largest value. youdao (2131099687) sits between douban
     * (2131099686) and evernote (2131099688), and the highest value remains
     * pull_to_refresh_from_bottom_refreshing_label at 2131100190.
     */
    public static int youdao = 2131099687;

}
