/*
 * Holds named int identifiers as public static fields of one final class, so other code can use a
 * name such as R$id.dialog_title in place of its number. No code here reads or writes the fields,
 * so each keeps its initial value unless code elsewhere assigns it; none is declared final. Fields
 * are listed in name order, with capitalised names first, not in value order. The lowest value is
 * normal (2131165184) and the highest is action_send_res (2131165834), a span of 651 values across
 * the 651 declared fields.
 */
package com.bririrex.ddpai.app.sdk;

/**
 * Only static fields and an empty public constructor are declared, so an instance carries no state
 * of its own and every lookup goes through the class name. Because the fields are static but not
 * final, they are not constant expressions in Java. A switch on a view identifier therefore cannot
 * use them as case labels and must compare them with == instead.
 */
public final class R$id
{
  /**
   * Listed first because capital letters sort before lowercase ones, not because of its value. Its
   * number, 2131165455, lies between emoj_face_board (2131165454) and emojicon_icon (2131165456),
   * so identifiers for related names often sit next to each other in value even when the name
   * order puts them far apart.
   */
  public static int Emoji_GridView = 2131165455;
  /**
   * Placed second for the same capital-first ordering. Its value, 2131165818, falls between
   * vertical_center_line (2131165807) and mic_switch (2131165817) on one side and sound_swtich
   * (2131165819) on the other, far from its neighbours in this list.
   */
  public static int View01 = 2131165818;
  /**
   * The about_* group shows that name order and value order differ. By value the order is
   * about_table_row 2131165757, about_settting_layout 758, about_text 759, then about_hint_img
   * 760. Code that needs identifiers in numeric order must sort them rather than rely on this
   * listing.
   */
  public static int about_hint_img = 2131165760;
  public static int about_menu = 2131165779;
  public static int about_settting_layout = 2131165758;
  public static int about_table_row = 2131165757;
  public static int about_text = 2131165759;
  /**
   * Label and text pairs take adjacent values: access_key_label 2131165350 and access_key_text
   * 351. The same holds for bucket_label 348 with bucket_text 349, and for secret_access_key_label
   * 352 with secret_access_key_text 353. A change to one member of a pair leaves the other
   * unchanged, since each is a separate field.
   */
  public static int access_key_label = 2131165350;
  public static int access_key_text = 2131165351;
  public static int account_area = 2131165765;
  public static int account_honor = 2131165767;
  public static int account_img = 2131165301;
  public static int account_name = 2131165766;
  public static int action_add_camera = 2131165829;
  /**
   * The action bar identifiers form one run of values from action_bar_root 2131165234 to
   * action_mode_close_button 2131165244. action_bar itself is 236, action_bar_container 235 and
   * action_context_bar 237, so they are close in number but not in name order.
   */
  public static int action_bar = 2131165236;
  public static int action_bar_activity_content = 2131165205;
  public static int action_bar_container = 2131165235;
  public static int action_bar_overlay_layout = 2131165239;
  public static int action_bar_root = 2131165234;
  public static int action_bar_subtitle = 2131165243;
  public static int action_bar_title = 2131165242;
  public static int action_context_bar = 2131165237;
  public static int action_menu_divider = 2131165206;
  public static int action_menu_presenter = 2131165207;
  public static int action_mode_close_button = 2131165244;
  public static int action_register = 2131165833;
  public static int action_save_btn = 2131165831;
  /**
   * This is the largest value in the class, 2131165834, one above action_register (2131165833).
   * send_menu (2131165830) and action_add_camera (2131165829) come just below it in value.
   */
  public static int action_send_res = 2131165834;
  public static int action_share_img_del = 2131165832;
  public static int activity_chooser_view_content = 2131165245;
  public static int add = 2131165825;
  public static int advanced_item_parent_layout = 2131165630;
  public static int alpha_click_view = 2131165451;
  public static int already_down_img = 2131165424;
  public static int always = 2131165195;
  public static int app_call_hotline_text = 2131165718;
  public static int app_copyright_text = 2131165734;
  public static int app_e_mail_layout = 2131165719;
  public static int app_e_mail_text = 2131165720;
  public static int app_faq_layout = 2131165723;
  public static int app_faq_text = 2131165724;
  public static int app_main_website_layout = 2131165721;
  public static int app_main_website_text = 2131165722;
  public static int app_name_text = 2131165715;
  public static int app_server_hotline_layout = 2131165717;
  public static int app_storage_ly = 2131165635;
  public static int app_treaty_text = 2131165733;
  public static int app_version_check_layout = 2131165725;
  public static int app_version_check_text = 2131165727;
  public static int app_version_detail_img = 2131165726;
  public static int app_version_list_layout = 2131165730;
  public static int app_version_refresh_img = 2131165729;
  public static int app_version_text = 2131165716;
  public static int app_version_warn_img = 2131165728;
  public static int autodown_onbg_layout = 2131165632;
  public static int autodown_onbg_switch = 2131165633;
  public static int autodown_onwifi_switch = 2131165631;
  public static int avator_iv = 2131165274;
  public static int battery_charging_image = 2131165497;
  public static int battery_level_image = 2131165496;
  public static int battery_level_text = 2131165498;
  /**
   * beginning 2131165201, middle 2131165202 and end 2131165203 hold consecutive values in that
   * order, which is the reverse of how they sort by name relative to each other.
   */
  public static int beginning = 2131165201;
  public static int bind_phone_description = 2131165319;
  public static int binded_phone_content_layout = 2131165594;
  public static int both = 2131165217;
  public static int bottom = 2131165212;
  public static int bottom_area_layout = 2131165732;
  public static int bottom_padding_view = 2131165431;
  public static int btn_send_emoj_content = 2131165479;
  public static int btn_to_show_emojs = 2131165475;
  public static int bucket_label = 2131165348;
  public static int bucket_text = 2131165349;
  public static int cam_battery_level_image = 2131165534;
  public static int cam_time_battery_layout = 2131165533;
  public static int camera_data_area = 2131165707;
  public static int cancel_btn = 2131165487;
  public static int capture_img_id = 2131165574;
  public static int capture_size_mode_layout = 2131165693;
  public static int capture_size_mode_list = 2131165694;
  public static int center_img_bridge = 2131165815;
  public static int chart = 2131165826;
  public static int checkbox = 2131165253;
  public static int clear = 2131165306;
  public static int collapseActionView = 2131165197;
  public static int comment_area = 2131165549;
  public static int comment_datail = 2131165557;
  public static int comment_date = 2131165559;
  public static int comment_foot_view = 2131165536;
  public static int comment_num = 2131165553;
  public static int company_name = 2131165780;
  public static int confirm_btn = 2131165486;
  public static int confirm_button = 2131165359;
  public static int content_area_layout = 2131165575;
  public static int content_area_scroll_view = 2131165387;
  public static int content_edit_area_edit = 2131165735;
  public static int content_frame = 2131165325;
  public static int content_img = 2131165556;
  public static int continuous_play_menu = 2131165581;
  public static int control_hint = 2131165528;
  public static int control_surface_view = 2131165569;
  public static int controlbar_bottom = 2131165500;
  public static int controlbar_buttom_top = 2131165519;
  public static int controlbar_left = 2131165509;
  public static int controlbar_right = 2131165504;
  public static int country_code = 2131165303;
  public static int curr_dev_text = 2131165361;
  public static int cut_video_select_area = 2131165440;
  public static int default_activity_button = 2131165248;
  public static int deformity_intensity_layout = 2131165667;
  public static int del_menu = 2131165582;
  public static int delete_area = 2131165555;
  public static int delete_btn_img = 2131165381;
  public static int delete_btn_text = 2131165337;
  public static int delete_play_line_img = 2131165481;
  public static int des_area = 2131165548;
  public static int des_title = 2131165547;
  public static int detail_show_LL = 2131165646;
  public static int dev_choice_cb = 2131165385;
  public static int dev_date_text = 2131165413;
  public static int dev_default_layout = 2131165601;
  public static int dev_default_layout_1 = 2131165602;
  public static int dev_line_img = 2131165383;
  public static int dev_line_text = 2131165384;
  public static int dev_password = 2131165599;
  public static int dev_res_num_text = 2131165506;
  public static int device_bottom_padding_lay = 2131165382;
  public static int device_connect_layout = 2131165592;
  public static int device_cover_lay = 2131165369;
  public static int device_disconnect_layout = 2131165629;
  public static int device_name_lable_text = 2131165596;
  public static int device_name_text = 2131165374;
  public static int device_online_img = 2131165373;
  public static int device_provider_call_num_text = 2131165392;
  public static int device_provider_e_mail_text = 2131165395;
  public static int device_provider_main_website_text = 2131165398;
  public static int device_software_version_text = 2131165389;
  public static int device_top_padding_lay = 2131165368;
  public static int device_type_img = 2131165372;
  public static int devices_list = 2131165366;
  public static int devinfo_logo_img = 2131165386;
  public static int devs_list = 2131165363;
  public static int devs_list_error_text = 2131165364;
  public static int dft_des = 2131165604;
  /**
   * dialog (2131165198) stands apart from the dialog_* fields, which run from 2131165790 to
   * 2131165801. A shared prefix in the names does not imply nearby values.
   */
  public static int dialog = 2131165198;
  /**
   * Within the dialog_* block the values follow layout position rather than name.
   * dialog_title_area is 790, dialog_title 791, dialog_close 792, dialog_textview_scroll_area 793,
   * dialog_text 794, dialog_content_area 795 and dialog_bottom_area 796.
   */
  public static int dialog_bottom_area = 2131165796;
  public static int dialog_close = 2131165792;
  public static int dialog_content_area = 2131165795;
  /**
   * dialog_first_button is 797, dialog_firstbutton_area 798 and dialog_first_button_layout 799.
   * dialog_second_button_layout is 800 and dialog_second_button 801, so the first and second
   * button entries do not take their parts in the same order.
   */
  public static int dialog_first_button = 2131165797;
  public static int dialog_first_button_layout = 2131165799;
  public static int dialog_firstbutton_area = 2131165798;
  public static int dialog_second_button = 2131165801;
  public static int dialog_second_button_layout = 2131165800;
  public static int dialog_text = 2131165794;
  public static int dialog_textview_scroll_area = 2131165793;
  public static int dialog_title = 2131165791;
  public static int dialog_title_area = 2131165790;
  public static int disableHome = 2131165192;
  public static int disabled = 2131165214;
  public static int display_mode_layout = 2131165699;
  public static int display_mode_list = 2131165700;
  public static int do_next = 2131165323;
  public static int do_retry = 2131165315;
  public static int doorsill_alarm = 2131165637;
  public static int doorsill_hint = 2131165638;
  public static int down_share_divider_line_img = 2131165379;
  public static int down_video_btn = 2131165447;
  public static int download_btn_img = 2131165377;
  public static int download_file_layout_listView = 2131165418;
  public static int download_num_text = 2131165378;
  public static int drawer_layout = 2131165324;
  public static int dropdown = 2131165199;
  public static int edit_confire_password = 2131165663;
  public static int edit_emoj_content = 2131165476;
  public static int edit_name = 2131165658;
  public static int edit_new_password = 2131165661;
  public static int edit_query = 2131165256;
  public static int email_area_lay = 2131165394;
  public static int email_website_line = 2131165396;
  public static int emoj_face_board = 2131165454;
  public static int emojicon_fragment = 2131165453;
  public static int emojicon_icon = 2131165456;
  public static int emojis_backspace = 2131165464;
  public static int emojis_pager = 2131165457;
  public static int emojis_tab = 2131165458;
  /**
   * The tab fields take consecutive values matching their numeric suffixes. emojis_tab is
   * 2131165458, tabs 0 to 4 are 459 to 463, and emojis_backspace follows at 464. Code that maps a
   * tab index to its identifier can add the index to the tab 0 value only while this run stays
   * unbroken.
   */
  public static int emojis_tab_0_people = 2131165459;
  public static int emojis_tab_1_nature = 2131165460;
  public static int emojis_tab_2_objects = 2131165461;
  public static int emojis_tab_3_cars = 2131165462;
  public static int emojis_tab_4_punctuation = 2131165463;
  public static int empty = 2131165367;
  public static int end = 2131165203;
  public static int event_file_list_layout = 2131165417;
  public static int expand_activities_button = 2131165246;
  public static int expanded_menu = 2131165252;
  public static int fac_test_layout = 2131165762;
  public static int fac_test_table_row = 2131165761;
  public static int fac_test_text = 2131165763;
  public static int fav_area = 2131165550;
  public static int fav_img = 2131165551;
  public static int fav_num = 2131165552;
  public static int fav_video_menu = 2131165580;
  public static int fave_delete_line_img = 2131165335;
  public static int fave_tag_img = 2131165340;
  public static int feedback_help_line = 2131165775;
  public static int feedback_hint_img = 2131165774;
  public static int feedback_menu = 2131165773;
  public static int fetch_deformity_intensity_switch = 2131165668;
  public static int ffwd = 2131165584;
  public static int file_cover_img = 2131165338;
  public static int file_delete_btn_lay = 2131165336;
  public static int file_download_btn_lay = 2131165420;
  public static int file_fave_btn_img = 2131165333;
  public static int file_fave_btn_lay = 2131165332;
  public static int file_fave_btn_text = 2131165334;
  public static int file_layout_girdView = 2131165328;
  public static int file_name_text = 2131165427;
  public static int file_play_btn_lay = 2131165482;
  public static int file_share_btn_lay = 2131165330;
  public static int file_size_text = 2131165430;
  public static int file_tag_img = 2131165428;
  public static int file_thumb_img = 2131165422;
  public static int file_time_text = 2131165429;
  public static int fill = 2131165228;
  public static int fl_inner = 2131165585;
  public static int flip = 2131165222;
  public static int folder_cover_img = 2131165343;
  public static int folder_file_num_text = 2131165346;
  public static int folder_layout_girdView = 2131165347;
  public static int folder_name_text = 2131165345;
  public static int foot_input_form = 2131165452;
  public static int format_sdcard_btn = 2131165702;
  public static int format_sdcard_layout = 2131165701;
  public static int format_sdcard_state_text = 2131165703;
  public static int frag_create_date = 2131165541;
  public static int frag_create_loc = 2131165542;
  public static int frag_title = 2131165540;
  public static int fragment_area_layout = 2131165271;
  public static int fragment_container = 2131165736;
  public static int framelayout = 2131165561;
  public static int free_size_alarm = 2131165643;
  public static int full_normal_screen_switch = 2131165518;
  public static int general_alarm_img = 2131165750;
  public static int general_settting_layout = 2131165749;
  public static int general_table_row = 2131165748;
  public static int geo_layout = 2131165782;
  public static int graphic_des_text = 2131165619;
  public static int graphic_qc_labele = 2131165696;
  public static int graphic_qc_layout = 2131165695;
  public static int graphic_qc_live_layout = 2131165685;
  public static int gridview = 2131165231;
  public static int gridview_faces = 2131165473;
  public static int gsensor_desc_text = 2131165677;
  public static int gsensor_spinner_model = 2131165673;
  public static int gwarn_clean = 2131165655;
  public static int gwarn_ly = 2131165653;
  public static int gwarn_promp = 2131165654;
  /**
   * The density names take values in density order rather than name order: ldpi 2131165223, mdpi
   * 224, hdpi 225 and xhdpi 226.
   */
  public static int hdpi = 2131165225;
  public static int head_area = 2131165537;
  public static int help_about_line = 2131165778;
  public static int help_alarm_img = 2131165756;
  public static int help_hint_img = 2131165777;
  public static int help_menu = 2131165776;
  public static int help_settting_layout = 2131165755;
  public static int help_table_row = 2131165754;
  public static int home = 2131165204;
  public static int homeAsUp = 2131165189;
  public static int hor_line = 2131165408;
  public static int hotline_area_lay = 2131165391;
  public static int hotline_email_line = 2131165393;
  public static int icon = 2131165250;
  public static int ifRoom = 2131165194;
  public static int image = 2131165247;
  public static int img_area = 2131165543;
  public static int img_arrows_head = 2131165275;
  public static int img_arrows_name = 2131165597;
  public static int img_arrows_pwd = 2131165600;
  public static int img_content = 2131165560;
  public static int img_ctrl_menu = 2131165480;
  public static int info_text = 2131165485;
  public static int input_group = 2131165302;
  public static int keyBoardLayout = 2131165450;
  public static int lable_confire_password = 2131165662;
  public static int lable_name = 2131165657;
  public static int lable_new_password = 2131165660;
  public static int language_alarm_img = 2131165753;
  public static int language_list = 2131165634;
  public static int language_settting_layout = 2131165752;
  public static int language_table_row = 2131165751;
  public static int last_login_info_lable = 2131165406;
  public static int layout_choose = 2131165313;
  public static int layout_head = 2131165273;
  public static int layout_photo = 2131165312;
  public static int layout_send = 2131165477;
  public static int ldpi = 2131165223;
  public static int left_drawer = 2131165764;
  public static int left_seekbar = 2131165811;
  public static int light_seekbar = 2131165530;
  public static int light_seekbar_layout = 2131165529;
  public static int lightness = 2131165520;
  public static int listMode = 2131165185;
  public static int list_item = 2131165249;
  public static int list_table = 2131165738;
  public static int listitem_remove_btn = 2131165437;
  public static int listitem_single_operate_lay = 2131165432;
  public static int listitem_unlock_btn = 2131165436;
  public static int loading = 2131165483;
  public static int loc_img = 2131165783;
  public static int loc_tv = 2131165784;
  public static int local_sd_size = 2131165641;
  public static int local_store_chart = 2131165644;
  public static int lock_end_time_text = 2131165435;
  public static int lock_img = 2131165425;
  public static int lock_start_time_text = 2131165434;
  public static int lock_video_btn = 2131165446;
  public static int lock_video_list = 2131165449;
  public static int lock_video_list_layout = 2131165448;
  public static int login_button = 2131165309;
  public static int login_dev = 2131165410;
  public static int login_info = 2131165407;
  public static int logon_area = 2131165403;
  public static int logon_detail = 2131165405;
  public static int logon_detail_expand = 2131165404;
  public static int logon_list = 2131165411;
  public static int logon_name_text = 2131165412;
  public static int main_area_layout = 2131165272;
  public static int main_tabs = 2131165327;
  public static int manualOnly = 2131165218;
  public static int mdpi = 2131165224;
  public static int media_edit_menu = 2131165493;
  public static int memuItem = 2131165802;
  public static int menuImg = 2131165803;
  public static int menuList = 2131165804;
  public static int menu_date_imprint = 2131165511;
  public static int menu_dev_res = 2131165505;
  public static int menu_display_mode = 2131165577;
  public static int menu_download = 2131165507;
  public static int menu_live_videoquality = 2131165514;
  public static int menu_motion_det = 2131165510;
  public static int menu_nav = 2131165805;
  public static int menu_pic_on_video = 2131165576;
  public static int menu_pic_size = 2131165513;
  public static int menu_player_mic = 2131165524;
  public static int menu_player_setting = 2131165508;
  public static int menu_select = 2131165828;
  public static int menu_snapshot = 2131165521;
  public static int menu_table = 2131165768;
  public static int menu_videoquality = 2131165578;
  public static int menu_wdr = 2131165512;
  public static int mic = 2131165525;
  public static int mic_switch = 2131165817;
  public static int middle = 2131165202;
  public static int muliti_select_touch_area_lay = 2131165426;
  public static int nbevent_ly = 2131165711;
  public static int nbevent_promp = 2131165712;
  public static int never = 2131165193;
  public static int new_series = 2131165827;
  public static int new_version_des = 2131165789;
  public static int new_version_size = 2131165787;
  public static int new_version_status = 2131165788;
  public static int new_version_type = 2131165786;
  public static int nick_name_edit = 2131165269;
  public static int none = 2131165200;
  /**
   * normal holds the smallest value in the class, 2131165184. listMode (185), tabMode (186),
   * useLogo (187), showHome (188) and homeAsUp (189) follow it directly.
   */
  public static int normal = 2131165184;
  public static int not_allow_opt_area_text = 2131165439;
  public static int nvt_gsensor_layout = 2131165691;
  public static int nvt_gsensor_list = 2131165692;
  public static int on_line_status_img = 2131165371;
  public static int original_container_layout = 2131165737;
  public static int pager = 2131165326;
  public static int paiu_alarm_img = 2131165741;
  public static int paiu_settting_layout = 2131165740;
  public static int paiu_table_row = 2131165739;
  public static int password = 2131165307;
  public static int password_flag = 2131165308;
  public static int pause = 2131165522;
  public static int phone_number = 2131165304;
  public static int phone_number_flag = 2131165305;
  public static int pic_clean = 2131165649;
  public static int pic_ly = 2131165647;
  public static int pic_promp = 2131165648;
  public static int pie_info_color = 2131165709;
  public static int pie_info_layout = 2131165708;
  public static int pie_info_text = 2131165710;
  public static int play_btn_img = 2131165370;
  public static int playback_flow = 2131165442;
  public static int playback_flow_out = 2131165499;
  public static int playback_ly = 2131165713;
  public static int playback_promp = 2131165714;
  public static int player_menu_rec = 2131165523;
  public static int player_video_title = 2131165490;
  public static int progressBar = 2131165415;
  public static int progress_circular = 2131165208;
  public static int progress_desc = 2131165416;
  public static int progress_horizontal = 2131165209;
  public static int progress_title = 2131165414;
  public static int progress_wheel = 2131165423;
  /**
   * The pull-direction fields span 2131165215 to 2131165220. pullFromStart is 215, pullFromEnd
   * 216, both 217, manualOnly 218, pullDownFromTop 219 and pullUpFromBottom 220.
   */
  public static int pullDownFromTop = 2131165219;
  public static int pullFromEnd = 2131165216;
  public static int pullFromStart = 2131165215;
  public static int pullUpFromBottom = 2131165220;
  public static int pull_refresh_list = 2131165535;
  public static int pull_to_refresh_image = 2131165586;
  public static int pull_to_refresh_progress = 2131165587;
  public static int pull_to_refresh_sub_text = 2131165589;
  public static int pull_to_refresh_text = 2131165588;
  public static int pwd_input = 2131165362;
  public static int quality_list = 2131165698;
  public static int quality_live_list = 2131165686;
  public static int radio = 2131165255;
  public static int rec_size_des_text = 2131165617;
  public static int rec_size_layout = 2131165683;
  public static int rec_size_list = 2131165684;
  public static int rec_split_time_desc_text = 2131165681;
  public static int record_interval_time_layout = 2131165689;
  public static int record_interval_time_list = 2131165690;
  public static int record_stauts_img = 2131165571;
  public static int record_time_text = 2131165697;
  public static int refresh_menu = 2131165230;
  public static int remote_ctrl_pair_enable_btn = 2131165665;
  public static int remote_ctrl_pair_exp_text = 2131165666;
  public static int reply_comment = 2131165558;
  public static int res_path_text = 2131165645;
  public static int reset_account_edit = 2131165564;
  public static int reset_password = 2131165311;
  public static int reset_password_again = 2131165566;
  public static int reset_password_edit = 2131165565;
  public static int reset_register = 2131165310;
  public static int reset_system_cfg = 2131165676;
  public static int resfrag_title = 2131165563;
  public static int rew = 2131165583;
  public static int rid_fog_intensity_layout = 2131165670;
  public static int rid_fog_intensity_text = 2131165669;
  public static int rid_fog_seekbar = 2131165671;
  public static int right_next_img_1 = 2131165625;
  public static int right_seekbar = 2131165813;
  public static int root = 2131165268;
  public static int root_detele_btn_lay = 2131165329;
  public static int rotate = 2131165221;
  public static int router_des = 2131165606;
  public static int rx_ly = 2131165491;
  public static int rx_text = 2131165492;
  public static int save_menu = 2131165229;
  public static int scrollview = 2131165233;
  /**
   * The search_* fields cover 2131165257 to 2131165267, with search_bar at 257 and
   * search_voice_btn at 267. submit_area (265) falls inside that range even though its name sorts
   * elsewhere.
   */
  public static int search_badge = 2131165258;
  public static int search_bar = 2131165257;
  public static int search_button = 2131165259;
  public static int search_close_btn = 2131165264;
  public static int search_edit_frame = 2131165260;
  public static int search_go_btn = 2131165266;
  public static int search_mag_icon = 2131165261;
  public static int search_plate = 2131165262;
  public static int search_src_text = 2131165263;
  public static int search_voice_btn = 2131165267;
  public static int secret_access_key_label = 2131165352;
  public static int secret_access_key_text = 2131165353;
  public static int secret_timezone_label = 2131165354;
  public static int seekbar_center_point = 2131165812;
  public static int seekbar_center_text = 2131165814;
  public static int seekbar_left_text = 2131165808;
  public static int seekbar_parent_layout = 2131165810;
  public static int seekbar_right_text = 2131165809;
  public static int select_tag_img = 2131165339;
  public static int send_menu = 2131165830;
  public static int setting_advanced_layout = 2131165622;
  public static int setting_auto_rec_switch = 2131165615;
  public static int setting_autorecord_layout = 2131165614;
  public static int setting_awss3_layout = 2131165607;
  public static int setting_btn_img = 2131165375;
  public static int setting_default_switch = 2131165603;
  public static int setting_delete_layout = 2131165628;
  public static int setting_device_name_layout = 2131165656;
  public static int setting_device_password_layout = 2131165659;
  public static int setting_down_divider_line_img = 2131165376;
  public static int setting_feedback_line = 2131165772;
  public static int setting_graphic_layout = 2131165618;
  public static int setting_gsensor_layout = 2131165672;
  public static int setting_hint_img = 2131165771;
  public static int setting_img_fetch_video_layout = 2131165612;
  public static int setting_img_fetch_video_switch = 2131165613;
  public static int setting_info_layout = 2131165626;
  public static int setting_location_layout = 2131165292;
  public static int setting_login_name_layout = 2131165280;
  public static int setting_logout_layout = 2131165300;
  public static int setting_mic_layout = 2131165610;
  public static int setting_mic_switch = 2131165611;
  public static int setting_my_share_layout = 2131165284;
  public static int setting_name_layout = 2131165595;
  public static int setting_nick_layout = 2131165276;
  public static int setting_password_layout = 2131165598;
  public static int setting_rec_split_time_layout = 2131165680;
  public static int setting_record_size_layout = 2131165616;
  public static int setting_remote_ctrl_layout = 2131165664;
  public static int setting_router_layout = 2131165605;
  public static int setting_sex_layout = 2131165288;
  public static int setting_signature_layout = 2131165296;
  public static int setting_split_time_layout = 2131165674;
  public static int setting_storage_layout = 2131165623;
  public static int setting_tvmode_layout = 2131165678;
  public static int setting_update_layout = 2131165627;
  public static int setting_video_mode_layout = 2131165620;
  public static int setting_voice_layout = 2131165608;
  public static int settting_menu = 2131165770;
  public static int share_area = 2131165554;
  public static int share_btn_img = 2131165380;
  public static int share_fave_line_img = 2131165331;
  public static int share_menu = 2131165579;
  public static int shortcut = 2131165254;
  public static int showCustom = 2131165191;
  public static int showHome = 2131165188;
  public static int showTitle = 2131165190;
  public static int signature_edit = 2131165270;
  public static int single_operate_touch_area_lay = 2131165421;
  public static int size_sdcard_layout = 2131165639;
  public static int size_warn_promp_rl = 2131165642;
  public static int sound_swtich = 2131165819;
  public static int split_action_bar = 2131165238;
  public static int split_time_spinner_model = 2131165675;
  public static int status_view = 2131165570;
  public static int storage_alarm_img = 2131165744;
  public static int storage_need_et = 2131165636;
  public static int storage_settting_layout = 2131165743;
  public static int storage_size_text = 2131165640;
  public static int storage_table_row = 2131165742;
  public static int storage_warn_img = 2131165624;
  public static int stroke = 2131165227;
  public static int submit = 2131165316;
  public static int submit_area = 2131165265;
  public static int submit_text = 2131165322;
  public static int surfaceFramelayout = 2131165567;
  public static int surface_view = 2131165568;
  public static int swipe_refresh = 2131165365;
  public static int switchWidget = 2131165806;
  public static int sync_time_hour_text = 2131165357;
  public static int sync_time_label = 2131165356;
  public static int sync_time_min_text = 2131165358;
  public static int sync_timezone_spinner = 2131165355;
  public static int sync_weixin_moment = 2131165785;
  public static int sysinfo_layout = 2131165399;
  public static int system_runing_time = 2131165401;
  public static int system_runing_time_lable = 2131165400;
  public static int tabMode = 2131165186;
  public static int table_list_scorll = 2131165591;
  public static int textView1 = 2131165474;
  public static int thumb_close = 2131165501;
  public static int thumb_img_layout = 2131165441;
  public static int time_battery_layout = 2131165494;
  public static int time_current = 2131165515;
  public static int time_logon_arae_divider_img = 2131165402;
  public static int time_text = 2131165495;
  public static int time_total = 2131165527;
  public static int timeseek_bar = 2131165517;
  public static int timeseek_hor = 2131165516;
  public static int title = 2131165251;
  public static int title_back = 2131165489;
  public static int title_bar = 2131165488;
  public static int title_edit_area_edit = 2131165781;
  public static int tittle = 2131165816;
  public static int top = 2131165213;
  public static int top_action_bar = 2131165240;
  public static int top_divider = 2131165769;
  public static int total_time_seekbar = 2131165443;
  public static int traffic_settting_layout = 2131165746;
  public static int traffic_table_row = 2131165745;
  public static int trafice_alarm_img = 2131165747;
  public static int triangle = 2131165210;
  public static int tv_length_hint = 2131165478;
  public static int tv_mode_layout = 2131165687;
  public static int tv_mode_list = 2131165688;
  public static int tvmode_desc_text = 2131165679;
  public static int unconnect_name_img = 2131165360;
  public static int underline = 2131165211;
  public static int up = 2131165241;
  public static int useLogo = 2131165187;
  public static int user_avatar = 2131165538;
  public static int user_defined_down_layout = 2131165419;
  public static int user_defined_layout = 2131165438;
  public static int user_loc_next = 2131165295;
  public static int user_loc_tv = 2131165294;
  public static int user_location = 2131165293;
  public static int user_login = 2131165281;
  public static int user_login_next = 2131165283;
  public static int user_login_tv = 2131165282;
  /**
   * user_name (2131165318) and user_name_label (317) are close in value to the verify and submit
   * fields near 320 to 322. user_name_et, at 465, sits in a separate range near user_pwd (466) and
   * user_pwd_et (467).
   */
  public static int user_name = 2131165318;
  public static int user_name_et = 2131165465;
  public static int user_name_label = 2131165317;
  /**
   * Profile rows use triples of consecutive values: user_nick 2131165277, user_nick_tv 278 and
   * user_nick_next 279. The same pattern holds for user_login (281 to 283), user_sex (289 to 291)
   * and user_signature (297 to 299). user_shared also spans 285 to 287, but its middle field is
   * user_shared_num rather than a _tv field.
   */
  public static int user_nick = 2131165277;
  public static int user_nick_next = 2131165279;
  public static int user_nick_tv = 2131165278;
  public static int user_nickname = 2131165539;
  public static int user_pwd = 2131165466;
  public static int user_pwd_et = 2131165467;
  public static int user_sex = 2131165289;
  public static int user_sex_next = 2131165291;
  public static int user_sex_tv = 2131165290;
  public static int user_shared = 2131165285;
  public static int user_shared_next = 2131165287;
  public static int user_shared_num = 2131165286;
  public static int user_signature = 2131165297;
  public static int user_signature_next = 2131165299;
  public static int user_signature_tv = 2131165298;
  public static int username_input = 2131165590;
  public static int uuid_des = 2131165470;
  public static int uuid_num_et = 2131165468;
  public static int vcode = 2131165314;
  public static int ver_check_progress = 2131165704;
  public static int verify_code = 2131165321;
  public static int verify_conde_layout = 2131165320;
  public static int version_area_lay = 2131165388;
  public static int version_hotline_line = 2131165390;
  public static int version_list = 2131165731;
  public static int vertical_center_line = 2131165807;
  public static int vertical_padding_layout = 2131165593;
  public static int vf_content_img = 2131165562;
  public static int vf_framelayout = 2131165544;
  public static int vg_dot_group = 2131165472;
  public static int video_clean = 2131165652;
  public static int video_durationg_txt = 2131165342;
  public static int video_edit_layout = 2131165444;
  public static int video_edit_seekbar = 2131165445;
  public static int video_loading = 2131165573;
  public static int video_ly = 2131165650;
  public static int video_mode_des_text = 2131165621;
  public static int video_promp = 2131165651;
  public static int video_tag_img = 2131165341;
  public static int video_thumb_img = 2131165433;
  public static int viewflow = 2131165545;
  public static int viewflowindic = 2131165546;
  public static int viewpager = 2131165471;
  public static int voice_btn_add = 2131165822;
  public static int voice_btn_cut = 2131165820;
  public static int voice_desc_text = 2131165609;
  public static int voice_my_seekbar = 2131165821;
  public static int voice_seekbar = 2131165682;
  public static int volume = 2131165526;
  public static int volume_seekbar = 2131165532;
  public static int volume_seekbar_layout = 2131165531;
  public static int wait_hint_content = 2131165484;
  public static int wait_progress = 2131165469;
  public static int wait_thumb = 2131165502;
  public static int waitting_text = 2131165503;
  public static int warn_area = 2131165409;
  public static int warn_promp_layout = 2131165705;
  public static int warn_stauts_info = 2131165572;
  public static int warn_tag_img = 2131165344;
  public static int warn_text = 2131165706;
  public static int website_area_lay = 2131165397;
  public static int webview = 2131165232;
  public static int withText = 2131165196;
  public static int xValue = 2131165823;
  public static int xhdpi = 2131165226;
  public static int yValue = 2131165824;


  /**
   * The constructor does nothing, because every field is static and gets its value when the class
   * is initialised, not when an instance is created.
   */
  public R$id()
  {
  }
}
