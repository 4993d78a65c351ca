/*
 * Holds one int identifier per drawable name, each in a public static field, so other code can
 * name a drawable through a field and pass its number along. There are no methods. A read of any
 * field returns the value set by its initializer, unless some code has assigned a new one. The
 * 1436 values run without a break from 0x7f020000 to 0x7f02059b, one step per field in declaration
 * order. The names are declared in ascending character order, so each name's number follows from
 * its place in that order.
 */
package com.bririrex.ddpai.app.sdk;

/**
 * Declared final, so no subclass can add or hide fields. It writes no constructor, so Java
 * supplies a public no-argument one, but an instance has nothing to hold because every member is
 * static. The fields are public and static but not final, so none is a compile-time constant. Code
 * that reads one fetches the current value at run time instead of having the number copied in.
 * Such a field also cannot serve as a case label in a switch statement, which needs a constant
 * expression.
 */
public final class R$drawable {
        /**
         * The first field holds the lowest value, 0x7f020000, which is 2130837504 in decimal, and
         * each later field is one more than the field before it. A field's distance from this base
         * therefore equals its zero-based position in the list: ab_solid_white is third and holds
         * 0x7f020002. These initializers run when the class is initialized, which the first read
         * of any of these static fields triggers.
         */
        public static int ab_background_textured_white = 0x7f020000;
        public static int ab_bottom_solid_white = 0x7f020001;
        public static int ab_solid_white = 0x7f020002;
        public static int ab_stacked_solid_white = 0x7f020003;
        public static int ab_texture_tile_white = 0x7f020004;
        /**
         * ab_transparent_white closes the six ab_ entries, 0x7f020000 through 0x7f020005. Every
         * abc_ name follows every ab_ name because the third character decides the order: '_' has
         * code 95 and 'c' has code 99, so the underscore sorts first. The same rule places any
         * name with an underscore ahead of a name that has a lowercase letter at that point.
         */
        public static int ab_transparent_white = 0x7f020005;
        /**
         * The abc_ names form the largest run before the emoji names: 93 entries from 0x7f020006
         * to 0x7f020062, since 0x62 minus 0x06 plus one is 93. Names that differ only in a dark or
         * light word sit side by side with dark first, because 'd' sorts before 'l'. So
         * abc_ab_bottom_solid_dark_holo holds 0x7f020006 and its light partner holds 0x7f020007.
         */
        public static int abc_ab_bottom_solid_dark_holo = 0x7f020006;
        public static int abc_ab_bottom_solid_light_holo = 0x7f020007;
        public static int abc_ab_bottom_transparent_dark_holo = 0x7f020008;
        public static int abc_ab_bottom_transparent_light_holo = 0x7f020009;
        /**
         * Here the dark and light words end the name instead of coming before holo, yet the pair
         * still lands on adjacent values, 0x7f02000a and 0x7f02000b. The two names agree up to
         * that final word, and 'd' precedes 'l'.
         */
        public static int abc_ab_share_pack_holo_dark = 0x7f02000a;
        public static int abc_ab_share_pack_holo_light = 0x7f02000b;
        public static int abc_ab_solid_dark_holo = 0x7f02000c;
        public static int abc_ab_solid_light_holo = 0x7f02000d;
        public static int abc_ab_stacked_solid_dark_holo = 0x7f02000e;
        public static int abc_ab_stacked_solid_light_holo = 0x7f02000f;
        public static int abc_ab_stacked_transparent_dark_holo = 0x7f020010;
        public static int abc_ab_stacked_transparent_light_holo = 0x7f020011;
        public static int abc_ab_transparent_dark_holo = 0x7f020012;
        public static int abc_ab_transparent_light_holo = 0x7f020013;
        public static int abc_cab_background_bottom_holo_dark = 0x7f020014;
        public static int abc_cab_background_bottom_holo_light = 0x7f020015;
        public static int abc_cab_background_top_holo_dark = 0x7f020016;
        public static int abc_cab_background_top_holo_light = 0x7f020017;
        /**
         * The three names sharing the abc_delete_ stem take consecutive values 0x7f020018,
         * 0x7f020019 and 0x7f02001a. They are ordered nor, pre, selector by their first differing
         * letters, n, p and s. The same nor, per, selector run appears again for abc_share_ at
         * 0x7f020045 through 0x7f020047.
         */
        public static int abc_delete_nor = 0x7f020018;
        public static int abc_delete_pre = 0x7f020019;
        public static int abc_delete_selector = 0x7f02001a;
        public static int abc_ic_ab_back_holo_dark = 0x7f02001b;
        public static int abc_ic_ab_back_holo_light = 0x7f02001c;
        public static int abc_ic_cab_done_holo_dark = 0x7f02001d;
        public static int abc_ic_cab_done_holo_light = 0x7f02001e;
        /**
         * abc_ic_clear is a prefix of the three names after it, and a name that is a prefix of
         * another always sorts first. So it takes 0x7f02001f, ahead of abc_ic_clear_disabled at
         * 0x7f020020. These four names differ only in their tails, so a wrong suffix that happens
         * to match another existing name still compiles and yields a neighbouring identifier.
         */
        public static int abc_ic_clear = 0x7f02001f;
        public static int abc_ic_clear_disabled = 0x7f020020;
        public static int abc_ic_clear_holo_light = 0x7f020021;
        public static int abc_ic_clear_normal = 0x7f020022;
        public static int abc_ic_clear_search_api_disabled_holo_light = 0x7f020023;
        public static int abc_ic_clear_search_api_holo_light = 0x7f020024;
        public static int abc_ic_commit_search_api_holo_dark = 0x7f020025;
        public static int abc_ic_commit_search_api_holo_light = 0x7f020026;
        public static int abc_ic_go = 0x7f020027;
        public static int abc_ic_go_search_api_holo_light = 0x7f020028;
        public static int abc_ic_menu_moreoverflow_normal_holo_dark = 0x7f020029;
        public static int abc_ic_menu_moreoverflow_normal_holo_light = 0x7f02002a;
        public static int abc_ic_menu_share_holo_dark = 0x7f02002b;
        public static int abc_ic_menu_share_holo_light = 0x7f02002c;
        public static int abc_ic_search = 0x7f02002d;
        public static int abc_ic_search_api_holo_light = 0x7f02002e;
        public static int abc_ic_voice_search = 0x7f02002f;
        public static int abc_ic_voice_search_api_holo_light = 0x7f020030;
        public static int abc_item_background_holo_dark = 0x7f020031;
        public static int abc_item_background_holo_light = 0x7f020032;
        public static int abc_list_divider_holo_dark = 0x7f020033;
        public static int abc_list_divider_holo_light = 0x7f020034;
        public static int abc_list_focused_holo = 0x7f020035;
        public static int abc_list_longpressed_holo = 0x7f020036;
        public static int abc_list_pressed_holo_dark = 0x7f020037;
        public static int abc_list_pressed_holo_light = 0x7f020038;
        /**
         * abc_list_selector_background_transition_holo_dark sorts before
         * abc_list_selector_disabled_holo_dark because 'b' precedes 'd' at the first differing
         * character. Length plays no part: a longer name gets no later place for being longer. The
         * six abc_list_selector_ names fill 0x7f020039 through 0x7f02003e.
         */
        public static int abc_list_selector_background_transition_holo_dark = 0x7f020039;
        public static int abc_list_selector_background_transition_holo_light = 0x7f02003a;
        public static int abc_list_selector_disabled_holo_dark = 0x7f02003b;
        public static int abc_list_selector_disabled_holo_light = 0x7f02003c;
        public static int abc_list_selector_holo_dark = 0x7f02003d;
        public static int abc_list_selector_holo_light = 0x7f02003e;
        public static int abc_menu_dropdown_panel_holo_dark = 0x7f02003f;
        public static int abc_menu_dropdown_panel_holo_light = 0x7f020040;
        public static int abc_menu_hardkey_panel_holo_dark = 0x7f020041;
        public static int abc_menu_hardkey_panel_holo_light = 0x7f020042;
        public static int abc_search_dropdown_dark = 0x7f020043;
        public static int abc_search_dropdown_light = 0x7f020044;
        public static int abc_share_nor = 0x7f020045;
        /**
         * abc_share_per is spelled with per, not pre. It still falls between abc_share_nor and
         * abc_share_selector because 'p' lies between 'n' and 's'. Code must use each name exactly
         * as declared, since a field that differs by one letter does not exist and the reference
         * will not compile.
         */
        public static int abc_share_per = 0x7f020046;
        public static int abc_share_selector = 0x7f020047;
        /**
         * The ten abc_spinner_ab_ names occupy 0x7f020048 to 0x7f020051: five stems, each followed
         * by a dark and a light variant. abc_spinner_ab_holo_dark, at 0x7f02004e, comes after the
         * focused pair even though its name is shorter, because 'h' sorts after 'f'.
         */
        public static int abc_spinner_ab_default_holo_dark = 0x7f020048;
        public static int abc_spinner_ab_default_holo_light = 0x7f020049;
        public static int abc_spinner_ab_disabled_holo_dark = 0x7f02004a;
        public static int abc_spinner_ab_disabled_holo_light = 0x7f02004b;
        public static int abc_spinner_ab_focused_holo_dark = 0x7f02004c;
        public static int abc_spinner_ab_focused_holo_light = 0x7f02004d;
        public static int abc_spinner_ab_holo_dark = 0x7f02004e;
        public static int abc_spinner_ab_holo_light = 0x7f02004f;
        public static int abc_spinner_ab_pressed_holo_dark = 0x7f020050;
        public static int abc_spinner_ab_pressed_holo_light = 0x7f020051;
        public static int abc_tab_indicator_ab_holo = 0x7f020052;
        public static int abc_tab_selected_focused_holo = 0x7f020053;
        public static int abc_tab_selected_holo = 0x7f020054;
        public static int abc_tab_selected_pressed_holo = 0x7f020055;
        public static int abc_tab_unselected_pressed_holo = 0x7f020056;
        /**
         * The twelve abc_textfield_ names run from 0x7f020057 to 0x7f020062 and end the abc_
         * entries. The abc_textfield_search_ names come ahead of the abc_textfield_searchview_
         * names because the underscore after search precedes the letter v. Within the first set,
         * default, right and selected follow one another by their first letters, d, r and s.
         */
        public static int abc_textfield_search_default_holo_dark = 0x7f020057;
        public static int abc_textfield_search_default_holo_light = 0x7f020058;
        public static int abc_textfield_search_right_default_holo_dark = 0x7f020059;
        public static int abc_textfield_search_right_default_holo_light = 0x7f02005a;
        public static int abc_textfield_search_right_selected_holo_dark = 0x7f02005b;
        public static int abc_textfield_search_right_selected_holo_light = 0x7f02005c;
        public static int abc_textfield_search_selected_holo_dark = 0x7f02005d;
        public static int abc_textfield_search_selected_holo_light = 0x7f02005e;
        public static int abc_textfield_searchview_holo_dark = 0x7f02005f;
        public static int abc_textfield_searchview_holo_light = 0x7f020060;
        public static int abc_textfield_searchview_right_holo_dark = 0x7f020061;
        public static int abc_textfield_searchview_right_holo_light = 0x7f020062;
        /**
         * achartengine is the hundredth field, offset 99, so its value is 0x7f020000 plus 0x63,
         * giving 0x7f020063. It sorts before actionbar_ok_icon because the second character 'h'
         * precedes 't'. Both precede the album_ names because 'c' precedes 'l'.
         */
        public static int achartengine = 0x7f020063;
        public static int actionbar_ok_icon = 0x7f020064;
        /**
         * Seven album_ names take 0x7f020065 to 0x7f02006b. The album_file_ entries come first
         * because 'i' in file precedes 'o' in folder. album_folder_warn_tag closes the set after
         * album_folder_null_cover_img because 'w' follows 'n'.
         */
        public static int album_file_fave_tag_img = 0x7f020065;
        public static int album_file_play_tag = 0x7f020066;
        public static int album_file_thumb_null_img = 0x7f020067;
        public static int album_folder_bg = 0x7f020068;
        public static int album_folder_hint_bg = 0x7f020069;
        public static int album_folder_null_cover_img = 0x7f02006a;
        public static int album_folder_warn_tag = 0x7f02006b;
        /**
         * auth_follow_cb_chd and auth_follow_cb_unc hold 0x7f02006c and 0x7f02006d. They differ
         * only after the last underscore, so they are adjacent, and the order comes from 'c'
         * before 'u'. auth_title_back follows at 0x7f02006e because title sorts after follow.
         */
        public static int auth_follow_cb_chd = 0x7f02006c;
        public static int auth_follow_cb_unc = 0x7f02006d;
        public static int auth_title_back = 0x7f02006e;
        public static int background_tab = 0x7f02006f;
        public static int background_transparent = 0x7f020070;
        /**
         * The battery_charging_ names show that digits sort before letters: battery_charging_0 and
         * battery_charging_1 take 0x7f020071 and 0x7f020072, and battery_charging_prompt takes
         * 0x7f020073. The digits have codes 48 to 57, all below any lowercase letter.
         */
        public static int battery_charging_0 = 0x7f020071;
        public static int battery_charging_1 = 0x7f020072;
        public static int battery_charging_prompt = 0x7f020073;
        /**
         * battery_level_0 through battery_level_5 take 0x7f020074 through 0x7f020079, so within
         * this set the digit and the value rise together. That holds only for single digits,
         * because the suffixes compare as characters: a name ending in 10 would sort between the 1
         * and the 2 entries, not after the 5.
         */
        public static int battery_level_0 = 0x7f020074;
        public static int battery_level_1 = 0x7f020075;
        public static int battery_level_2 = 0x7f020076;
        public static int battery_level_3 = 0x7f020077;
        public static int battery_level_4 = 0x7f020078;
        public static int battery_level_5 = 0x7f020079;
        /**
         * bg_edit_text and bg_edittext differ by one underscore yet are separate fields with
         * separate values, 0x7f02007a and 0x7f02007b. The underscore, code 95, sorts before the
         * letter t, code 116, so bg_edit_text comes first. Writing one where the other was meant
         * compiles without complaint and selects a different identifier.
         */
        public static int bg_edit_text = 0x7f02007a;
        public static int bg_edittext = 0x7f02007b;
        public static int bg_edittext_focused = 0x7f02007c;
        public static int bg_edittext_normal = 0x7f02007d;
        public static int bg_emoj_form = 0x7f02007e;
        /**
         * The seven btn_ names fill 0x7f02007f to 0x7f020085. The four btn_cab_done_ names sit
         * together, default, focused, pressed and then the bare white entry, since each differing
         * word starts with a later letter.
         */
        public static int btn_back_nor = 0x7f02007f;
        public static int btn_cab_done_default_white = 0x7f020080;
        public static int btn_cab_done_focused_white = 0x7f020081;
        public static int btn_cab_done_pressed_white = 0x7f020082;
        public static int btn_cab_done_white = 0x7f020083;
        public static int btn_cancel_back = 0x7f020084;
        public static int btn_dark_red = 0x7f020085;
        /**
         * cab_background_bottom_white and cab_background_top_white hold 0x7f020086 and 0x7f020087.
         * cab_ sorts after btn_ on its second character, 'a' against 't' going the other way on
         * the first: 'b' equals 'b', then 'a' precedes 't', so cab_ follows btn_ only because 'c'
         * follows 'b'.
         */
        public static int cab_background_bottom_white = 0x7f020086;
        public static int cab_background_top_white = 0x7f020087;
        /**
         * The six cam_battery_ names take 0x7f020088 to 0x7f02008d in the order charge, empty,
         * exhaust, full, low, med. That is spelling order only. Neighbouring values imply no
         * ranking between these entries, and an identifier plus one is simply the next name in
         * that order.
         */
        public static int cam_battery_charge = 0x7f020088;
        public static int cam_battery_empty = 0x7f020089;
        public static int cam_battery_exhaust = 0x7f02008a;
        public static int cam_battery_full = 0x7f02008b;
        public static int cam_battery_low = 0x7f02008c;
        public static int cam_battery_med = 0x7f02008d;
        public static int clear = 0x7f02008e;
        /**
         * The comm_ names form a run of 44 entries, from 0x7f02008f for comm_dark_black_bg to
         * 0x7f0200ba for comm_warn_img. Each comm_img_, comm_sel_ and plain comm_ name is placed
         * purely by the characters after the shared prefix.
         */
        public static int comm_dark_black_bg = 0x7f02008f;
        public static int comm_delete_btn = 0x7f020090;
        public static int comm_disun_fave_btn = 0x7f020091;
        public static int comm_download_btn = 0x7f020092;
        public static int comm_edittext_cursor = 0x7f020093;
        public static int comm_edittext_focused_nor = 0x7f020094;
        public static int comm_edittext_focused_pre = 0x7f020095;
        public static int comm_empty_inexist = 0x7f020096;
        public static int comm_expand_close1 = 0x7f020097;
        public static int comm_expand_open1 = 0x7f020098;
        public static int comm_fave_btn = 0x7f020099;
        /**
         * The four comm_img_actionbar_checkall_ names interleave rather than pairing by meaning:
         * _nor at 0x7f02009a, _not_nor at 0x7f02009b, _not_pre at 0x7f02009c and _pre at
         * 0x7f02009d. This happens because nor and not first differ at 'r' against 't', so the
         * whole not set slips between nor and pre.
         */
        public static int comm_img_actionbar_checkall_nor = 0x7f02009a;
        public static int comm_img_actionbar_checkall_not_nor = 0x7f02009b;
        public static int comm_img_actionbar_checkall_not_pre = 0x7f02009c;
        public static int comm_img_actionbar_checkall_pre = 0x7f02009d;
        public static int comm_img_actionbar_delete_nor = 0x7f02009e;
        public static int comm_img_actionbar_delete_pre = 0x7f02009f;
        /**
         * comm_img_actionbar_share_nor and comm_img_actionbar_share_per hold 0x7f0200a0 and
         * 0x7f0200a1. The second is spelled per and stays after nor because 'p' follows 'n'.
         */
        public static int comm_img_actionbar_share_nor = 0x7f0200a0;
        public static int comm_img_actionbar_share_per = 0x7f0200a1;
        public static int comm_img_border_line_bg = 0x7f0200a2;
        /**
         * The checkbox names run empty_gray, empty_white and then full, at 0x7f0200a3 to
         * 0x7f0200a5. The two empty names come first because 'e' precedes 'f', and between them
         * 'g' precedes 'w'.
         */
        public static int comm_img_checkbox_empty_gray = 0x7f0200a3;
        public static int comm_img_checkbox_empty_white = 0x7f0200a4;
        public static int comm_img_checkbox_full = 0x7f0200a5;
        public static int comm_listitem_divider = 0x7f0200a6;
        public static int comm_new_tag_img = 0x7f0200a7;
        public static int comm_play_btn = 0x7f0200a8;
        public static int comm_popup_side = 0x7f0200a9;
        /**
         * Six comm_sel_actionbar_ names take 0x7f0200aa through 0x7f0200af in the order all,
         * delete, like, share, unall, unlike. The un forms land after share because 'u' follows
         * 's', so a name and its un partner are not adjacent.
         */
        public static int comm_sel_actionbar_all_btn = 0x7f0200aa;
        public static int comm_sel_actionbar_delete_btn = 0x7f0200ab;
        public static int comm_sel_actionbar_like_btn = 0x7f0200ac;
        public static int comm_sel_actionbar_share_btn = 0x7f0200ad;
        public static int comm_sel_actionbar_unall_btn = 0x7f0200ae;
        public static int comm_sel_actionbar_unlike_btn = 0x7f0200af;
        public static int comm_sel_board_list_bg_nor = 0x7f0200b0;
        public static int comm_sel_board_list_bg_pre = 0x7f0200b1;
        public static int comm_sel_board_list_bg_white = 0x7f0200b2;
        public static int comm_sel_bottom_memu_btn_bg = 0x7f0200b3;
        public static int comm_sel_edittext_bg = 0x7f0200b4;
        /**
         * comm_select_btn, at 0x7f0200b5, follows comm_sel_edittext_bg because comm_sel_ and
         * comm_sele first differ at the underscore against 'e', and the underscore sorts lower. So
         * the whole comm_sel_ run comes before it.
         */
        public static int comm_select_btn = 0x7f0200b5;
        public static int comm_share_btn = 0x7f0200b6;
        public static int comm_transparent_bg_normal = 0x7f0200b7;
        public static int comm_unfave_btn = 0x7f0200b8;
        public static int comm_unselect_btn = 0x7f0200b9;
        public static int comm_warn_img = 0x7f0200ba;
        /**
         * comn_loc_off and comn_loc_on hold 0x7f0200bb and 0x7f0200bc. They come after every comm_
         * name because the fourth character 'n' follows 'm'. Within the pair, off precedes on
         * because 'f' precedes 'n'.
         */
        public static int comn_loc_off = 0x7f0200bb;
        public static int comn_loc_on = 0x7f0200bc;
        public static int default_ptr_flip = 0x7f0200bd;
        public static int default_ptr_rotate = 0x7f0200be;
        /**
         * The device_ names form a run of 28 entries, from 0x7f0200bf to 0x7f0200da.
         * device_download_num_bg opens it because download sorts before img, and
         * device_type_tag_img closes it.
         */
        public static int device_download_num_bg = 0x7f0200bf;
        public static int device_img_addnew_btn = 0x7f0200c0;
        public static int device_img_btn_divider_line = 0x7f0200c1;
        public static int device_img_btn_normal = 0x7f0200c2;
        public static int device_img_btn_pressed = 0x7f0200c3;
        public static int device_img_del_btn = 0x7f0200c4;
        public static int device_img_download_btn = 0x7f0200c5;
        /**
         * device_img_online_status precedes device_img_onnearby_status because online and onnear
         * first differ at 'l' against 'n'. They hold 0x7f0200c6 and 0x7f0200c7.
         */
        public static int device_img_online_status = 0x7f0200c6;
        public static int device_img_onnearby_status = 0x7f0200c7;
        /**
         * device_img_play_btn is a prefix of the next two names, so it comes first at 0x7f0200c8,
         * followed by _nor at 0x7f0200c9 and _pre at 0x7f0200ca.
         */
        public static int device_img_play_btn = 0x7f0200c8;
        public static int device_img_play_btn_nor = 0x7f0200c9;
        public static int device_img_play_btn_pre = 0x7f0200ca;
        public static int device_img_pwd_lock = 0x7f0200cb;
        public static int device_img_refresh = 0x7f0200cc;
        public static int device_img_setting_btn = 0x7f0200cd;
        public static int device_img_setting_warn_btn = 0x7f0200ce;
        public static int device_img_share_btn = 0x7f0200cf;
        public static int device_img_wifi_dev = 0x7f0200d0;
        public static int device_info_logo = 0x7f0200d1;
        public static int device_online_no = 0x7f0200d2;
        public static int device_online_yes = 0x7f0200d3;
        public static int device_record_status_1 = 0x7f0200d4;
        public static int device_record_status_2 = 0x7f0200d5;
        public static int device_sel_add_btn_bg = 0x7f0200d6;
        public static int device_sel_listitem_shape_bg = 0x7f0200d7;
        public static int device_sel_play_btn = 0x7f0200d8;
        public static int device_sel_seach_item_bg = 0x7f0200d9;
        public static int device_type_tag_img = 0x7f0200da;
        /**
         * The three down_video_ names, 0x7f0200db to 0x7f0200dd, come before the four download_
         * names, 0x7f0200de to 0x7f0200e1. down_ and downl first differ at the underscore against
         * 'l', and the underscore sorts lower.
         */
        public static int down_video_btn_nor = 0x7f0200db;
        public static int down_video_btn_pre = 0x7f0200dc;
        public static int down_video_finish = 0x7f0200dd;
        public static int download_already_download_tag_img = 0x7f0200de;
        public static int download_listitem_divider_line = 0x7f0200df;
        public static int download_tag_image = 0x7f0200e0;
        public static int download_tag_video = 0x7f0200e1;
        public static int edittext_back = 0x7f0200e2;
        public static int editview_bg_normal = 0x7f0200e3;
        public static int editview_bg_pressed = 0x7f0200e4;
        /**
         * emoj_selector, at 0x7f0200e5, comes before every emoji_ name because, after the shared
         * emoj, the underscore (code 95) sorts before 'i' (code 105). The emoji_ run starts at the
         * very next value.
         */
        public static int emoj_selector = 0x7f0200e5;
        /**
         * The emoji_ names form a run of 844 entries, from 0x7f0200e6 to 0x7f020431, since 0x431
         * minus 0xe6 plus one is 1073 minus 230 plus one. That is well over half of all 1436
         * fields. Their suffixes are ordered character by character, with digits before letters.
         */
        public static int emoji_0023 = 0x7f0200e6;
        public static int emoji_0030 = 0x7f0200e7;
        public static int emoji_0031 = 0x7f0200e8;
        public static int emoji_0032 = 0x7f0200e9;
        public static int emoji_0033 = 0x7f0200ea;
        public static int emoji_0034 = 0x7f0200eb;
        public static int emoji_0035 = 0x7f0200ec;
        public static int emoji_0036 = 0x7f0200ed;
        public static int emoji_0037 = 0x7f0200ee;
        public static int emoji_0038 = 0x7f0200ef;
        public static int emoji_0039 = 0x7f0200f0;
        /**
         * emoji_00a9 at 0x7f0200f1 follows emoji_0039 at 0x7f0200f0 because the third characters
         * differ, '3' against 'a', and digits sort lower. emoji_00ae follows at 0x7f0200f2 since
         * 'a' equals 'a' and then '9' precedes 'e'.
         */
        public static int emoji_00a9 = 0x7f0200f1;
        public static int emoji_00ae = 0x7f0200f2;
        /**
         * emoji_1f004 begins the suffixes that start with 1, at 0x7f0200f3. It follows emoji_00ae
         * because the first characters alone decide, '0' against '1', whatever the suffix lengths.
         */
        public static int emoji_1f004 = 0x7f0200f3;
        public static int emoji_1f0cf = 0x7f0200f4;
        public static int emoji_1f170 = 0x7f0200f5;
        public static int emoji_1f171 = 0x7f0200f6;
        public static int emoji_1f17e = 0x7f0200f7;
        public static int emoji_1f17f = 0x7f0200f8;
        public static int emoji_1f18e = 0x7f0200f9;
        public static int emoji_1f191 = 0x7f0200fa;
        public static int emoji_1f192 = 0x7f0200fb;
        public static int emoji_1f193 = 0x7f0200fc;
        public static int emoji_1f194 = 0x7f0200fd;
        public static int emoji_1f195 = 0x7f0200fe;
        public static int emoji_1f196 = 0x7f0200ff;
        public static int emoji_1f197 = 0x7f020100;
        public static int emoji_1f198 = 0x7f020101;
        public static int emoji_1f199 = 0x7f020102;
        public static int emoji_1f19a = 0x7f020103;
        /**
         * Names with two suffix parts joined by an underscore, such as emoji_1f1e8_1f1f3, are
         * ordinary single fields. They sort after emoji_1f19a because the fifth suffix character
         * 'e' follows '9'. The ten of them take 0x7f020104 through 0x7f02010d.
         */
        public static int emoji_1f1e8_1f1f3 = 0x7f020104;
        public static int emoji_1f1e9_1f1ea = 0x7f020105;
        public static int emoji_1f1ea_1f1f8 = 0x7f020106;
        public static int emoji_1f1eb_1f1f7 = 0x7f020107;
        public static int emoji_1f1ec_1f1e7 = 0x7f020108;
        public static int emoji_1f1ee_1f1f9 = 0x7f020109;
        public static int emoji_1f1ef_1f1f5 = 0x7f02010a;
        public static int emoji_1f1f0_1f1f7 = 0x7f02010b;
        public static int emoji_1f1f7_1f1fa = 0x7f02010c;
        public static int emoji_1f1fa_1f1f8 = 0x7f02010d;
        /**
         * emoji_1f201, at 0x7f02010e, follows the last two-part name, emoji_1f1fa_1f1f8, because
         * the third suffix characters differ, '1' against '2'.
         */
        public static int emoji_1f201 = 0x7f02010e;
        public static int emoji_1f202 = 0x7f02010f;
        public static int emoji_1f21a = 0x7f020110;
        public static int emoji_1f22f = 0x7f020111;
        public static int emoji_1f232 = 0x7f020112;
        public static int emoji_1f233 = 0x7f020113;
        public static int emoji_1f234 = 0x7f020114;
        public static int emoji_1f235 = 0x7f020115;
        public static int emoji_1f236 = 0x7f020116;
        public static int emoji_1f237 = 0x7f020117;
        public static int emoji_1f238 = 0x7f020118;
        public static int emoji_1f239 = 0x7f020119;
        public static int emoji_1f23a = 0x7f02011a;
        public static int emoji_1f250 = 0x7f02011b;
        public static int emoji_1f251 = 0x7f02011c;
        public static int emoji_1f300 = 0x7f02011d;
        public static int emoji_1f301 = 0x7f02011e;
        public static int emoji_1f302 = 0x7f02011f;
        public static int emoji_1f303 = 0x7f020120;
        public static int emoji_1f304 = 0x7f020121;
        public static int emoji_1f305 = 0x7f020122;
        public static int emoji_1f306 = 0x7f020123;
        public static int emoji_1f307 = 0x7f020124;
        public static int emoji_1f308 = 0x7f020125;
        public static int emoji_1f309 = 0x7f020126;
        public static int emoji_1f30a = 0x7f020127;
        public static int emoji_1f30b = 0x7f020128;
        public static int emoji_1f30c = 0x7f020129;
        public static int emoji_1f30d = 0x7f02012a;
        public static int emoji_1f30e = 0x7f02012b;
        public static int emoji_1f30f = 0x7f02012c;
        public static int emoji_1f310 = 0x7f02012d;
        public static int emoji_1f311 = 0x7f02012e;
        public static int emoji_1f312 = 0x7f02012f;
        public static int emoji_1f313 = 0x7f020130;
        public static int emoji_1f314 = 0x7f020131;
        public static int emoji_1f315 = 0x7f020132;
        public static int emoji_1f316 = 0x7f020133;
        public static int emoji_1f317 = 0x7f020134;
        public static int emoji_1f318 = 0x7f020135;
        public static int emoji_1f319 = 0x7f020136;
        public static int emoji_1f31a = 0x7f020137;
        public static int emoji_1f31b = 0x7f020138;
        public static int emoji_1f31c = 0x7f020139;
        public static int emoji_1f31d = 0x7f02013a;
        public static int emoji_1f31e = 0x7f02013b;
        public static int emoji_1f31f = 0x7f02013c;
        public static int emoji_1f330 = 0x7f02013d;
        public static int emoji_1f331 = 0x7f02013e;
        public static int emoji_1f332 = 0x7f02013f;
        public static int emoji_1f333 = 0x7f020140;
        public static int emoji_1f334 = 0x7f020141;
        public static int emoji_1f335 = 0x7f020142;
        /**
         * The suffix jumps from 1f335 to 1f337, but the values do not: emoji_1f335 holds
         * 0x7f020142 and emoji_1f337 holds 0x7f020143. So a value cannot be worked out from a
         * suffix. Suffix and value agree only in their relative order.
         */
        public static int emoji_1f337 = 0x7f020143;
        public static int emoji_1f338 = 0x7f020144;
        public static int emoji_1f339 = 0x7f020145;
        public static int emoji_1f33a = 0x7f020146;
        public static int emoji_1f33b = 0x7f020147;
        public static int emoji_1f33c = 0x7f020148;
        public static int emoji_1f33d = 0x7f020149;
        public static int emoji_1f33e = 0x7f02014a;
        public static int emoji_1f33f = 0x7f02014b;
        public static int emoji_1f340 = 0x7f02014c;
        public static int emoji_1f341 = 0x7f02014d;
        public static int emoji_1f342 = 0x7f02014e;
        public static int emoji_1f343 = 0x7f02014f;
        public static int emoji_1f344 = 0x7f020150;
        public static int emoji_1f345 = 0x7f020151;
        public static int emoji_1f346 = 0x7f020152;
        public static int emoji_1f347 = 0x7f020153;
        public static int emoji_1f348 = 0x7f020154;
        public static int emoji_1f349 = 0x7f020155;
        public static int emoji_1f34a = 0x7f020156;
        public static int emoji_1f34b = 0x7f020157;
        public static int emoji_1f34c = 0x7f020158;
        public static int emoji_1f34d = 0x7f020159;
        public static int emoji_1f34e = 0x7f02015a;
        public static int emoji_1f34f = 0x7f02015b;
        public static int emoji_1f350 = 0x7f02015c;
        public static int emoji_1f351 = 0x7f02015d;
        public static int emoji_1f352 = 0x7f02015e;
        public static int emoji_1f353 = 0x7f02015f;
        public static int emoji_1f354 = 0x7f020160;
        public static int emoji_1f355 = 0x7f020161;
        public static int emoji_1f356 = 0x7f020162;
        public static int emoji_1f357 = 0x7f020163;
        public static int emoji_1f358 = 0x7f020164;
        public static int emoji_1f359 = 0x7f020165;
        public static int emoji_1f35a = 0x7f020166;
        public static int emoji_1f35b = 0x7f020167;
        public static int emoji_1f35c = 0x7f020168;
        public static int emoji_1f35d = 0x7f020169;
        public static int emoji_1f35e = 0x7f02016a;
        public static int emoji_1f35f = 0x7f02016b;
        public static int emoji_1f360 = 0x7f02016c;
        public static int emoji_1f361 = 0x7f02016d;
        public static int emoji_1f362 = 0x7f02016e;
        public static int emoji_1f363 = 0x7f02016f;
        public static int emoji_1f364 = 0x7f020170;
        public static int emoji_1f365 = 0x7f020171;
        public static int emoji_1f366 = 0x7f020172;
        public static int emoji_1f367 = 0x7f020173;
        public static int emoji_1f368 = 0x7f020174;
        public static int emoji_1f369 = 0x7f020175;
        public static int emoji_1f36a = 0x7f020176;
        public static int emoji_1f36b = 0x7f020177;
        public static int emoji_1f36c = 0x7f020178;
        public static int emoji_1f36d = 0x7f020179;
        public static int emoji_1f36e = 0x7f02017a;
        public static int emoji_1f36f = 0x7f02017b;
        public static int emoji_1f370 = 0x7f02017c;
        public static int emoji_1f371 = 0x7f02017d;
        public static int emoji_1f372 = 0x7f02017e;
        public static int emoji_1f373 = 0x7f02017f;
        public static int emoji_1f374 = 0x7f020180;
        public static int emoji_1f375 = 0x7f020181;
        public static int emoji_1f376 = 0x7f020182;
        public static int emoji_1f377 = 0x7f020183;
        public static int emoji_1f378 = 0x7f020184;
        public static int emoji_1f379 = 0x7f020185;
        public static int emoji_1f37a = 0x7f020186;
        public static int emoji_1f37b = 0x7f020187;
        public static int emoji_1f37c = 0x7f020188;
        /**
         * After emoji_1f37c the next suffix is 1f380, yet the values are still consecutive,
         * 0x7f020188 then 0x7f020189. Absent suffixes leave no holes in the numbering.
         */
        public static int emoji_1f380 = 0x7f020189;
        public static int emoji_1f381 = 0x7f02018a;
        public static int emoji_1f382 = 0x7f02018b;
        public static int emoji_1f383 = 0x7f02018c;
        public static int emoji_1f384 = 0x7f02018d;
        public static int emoji_1f385 = 0x7f02018e;
        public static int emoji_1f386 = 0x7f02018f;
        public static int emoji_1f387 = 0x7f020190;
        public static int emoji_1f388 = 0x7f020191;
        public static int emoji_1f389 = 0x7f020192;
        public static int emoji_1f38a = 0x7f020193;
        public static int emoji_1f38b = 0x7f020194;
        public static int emoji_1f38c = 0x7f020195;
        public static int emoji_1f38d = 0x7f020196;
        public static int emoji_1f38e = 0x7f020197;
        public static int emoji_1f38f = 0x7f020198;
        public static int emoji_1f390 = 0x7f020199;
        public static int emoji_1f391 = 0x7f02019a;
        public static int emoji_1f392 = 0x7f02019b;
        public static int emoji_1f393 = 0x7f02019c;
        public static int emoji_1f3a0 = 0x7f02019d;
        public static int emoji_1f3a1 = 0x7f02019e;
        public static int emoji_1f3a2 = 0x7f02019f;
        public static int emoji_1f3a3 = 0x7f0201a0;
        public static int emoji_1f3a4 = 0x7f0201a1;
        public static int emoji_1f3a5 = 0x7f0201a2;
        public static int emoji_1f3a6 = 0x7f0201a3;
        public static int emoji_1f3a7 = 0x7f0201a4;
        public static int emoji_1f3a8 = 0x7f0201a5;
        public static int emoji_1f3a9 = 0x7f0201a6;
        public static int emoji_1f3aa = 0x7f0201a7;
        public static int emoji_1f3ab = 0x7f0201a8;
        public static int emoji_1f3ac = 0x7f0201a9;
        public static int emoji_1f3ad = 0x7f0201aa;
        public static int emoji_1f3ae = 0x7f0201ab;
        public static int emoji_1f3af = 0x7f0201ac;
        public static int emoji_1f3b0 = 0x7f0201ad;
        public static int emoji_1f3b1 = 0x7f0201ae;
        public static int emoji_1f3b2 = 0x7f0201af;
        public static int emoji_1f3b3 = 0x7f0201b0;
        public static int emoji_1f3b4 = 0x7f0201b1;
        public static int emoji_1f3b5 = 0x7f0201b2;
        public static int emoji_1f3b6 = 0x7f0201b3;
        public static int emoji_1f3b7 = 0x7f0201b4;
        public static int emoji_1f3b8 = 0x7f0201b5;
        public static int emoji_1f3b9 = 0x7f0201b6;
        public static int emoji_1f3ba = 0x7f0201b7;
        public static int emoji_1f3bb = 0x7f0201b8;
        public static int emoji_1f3bc = 0x7f0201b9;
        public static int emoji_1f3bd = 0x7f0201ba;
        public static int emoji_1f3be = 0x7f0201bb;
        public static int emoji_1f3bf = 0x7f0201bc;
        public static int emoji_1f3c0 = 0x7f0201bd;
        public static int emoji_1f3c1 = 0x7f0201be;
        public static int emoji_1f3c2 = 0x7f0201bf;
        public static int emoji_1f3c3 = 0x7f0201c0;
        public static int emoji_1f3c4 = 0x7f0201c1;
        /**
         * emoji_1f3c4 holds 0x7f0201c1 and emoji_1f3c6 holds 0x7f0201c2. This is another place
         * where the suffix skips and the value does not.
         */
        public static int emoji_1f3c6 = 0x7f0201c2;
        public static int emoji_1f3c7 = 0x7f0201c3;
        public static int emoji_1f3c8 = 0x7f0201c4;
        public static int emoji_1f3c9 = 0x7f0201c5;
        public static int emoji_1f3ca = 0x7f0201c6;
        public static int emoji_1f3e0 = 0x7f0201c7;
        public static int emoji_1f3e1 = 0x7f0201c8;
        public static int emoji_1f3e2 = 0x7f0201c9;
        public static int emoji_1f3e3 = 0x7f0201ca;
        public static int emoji_1f3e4 = 0x7f0201cb;
        public static int emoji_1f3e5 = 0x7f0201cc;
        public static int emoji_1f3e6 = 0x7f0201cd;
        public static int emoji_1f3e7 = 0x7f0201ce;
        public static int emoji_1f3e8 = 0x7f0201cf;
        public static int emoji_1f3e9 = 0x7f0201d0;
        public static int emoji_1f3ea = 0x7f0201d1;
        public static int emoji_1f3eb = 0x7f0201d2;
        public static int emoji_1f3ec = 0x7f0201d3;
        public static int emoji_1f3ed = 0x7f0201d4;
        public static int emoji_1f3ee = 0x7f0201d5;
        public static int emoji_1f3ef = 0x7f0201d6;
        public static int emoji_1f3f0 = 0x7f0201d7;
        /**
         * emoji_1f400 sits at offset 472 from the base, 0x1d8, so it is field number 473 and holds
         * 0x7f0201d8.
         */
        public static int emoji_1f400 = 0x7f0201d8;
        public static int emoji_1f401 = 0x7f0201d9;
        public static int emoji_1f402 = 0x7f0201da;
        public static int emoji_1f403 = 0x7f0201db;
        public static int emoji_1f404 = 0x7f0201dc;
        public static int emoji_1f405 = 0x7f0201dd;
        public static int emoji_1f406 = 0x7f0201de;
        public static int emoji_1f407 = 0x7f0201df;
        public static int emoji_1f408 = 0x7f0201e0;
        public static int emoji_1f409 = 0x7f0201e1;
        public static int emoji_1f40a = 0x7f0201e2;
        public static int emoji_1f40b = 0x7f0201e3;
        public static int emoji_1f40c = 0x7f0201e4;
        public static int emoji_1f40d = 0x7f0201e5;
        public static int emoji_1f40e = 0x7f0201e6;
        public static int emoji_1f40f = 0x7f0201e7;
        public static int emoji_1f410 = 0x7f0201e8;
        public static int emoji_1f411 = 0x7f0201e9;
        public static int emoji_1f412 = 0x7f0201ea;
        public static int emoji_1f413 = 0x7f0201eb;
        public static int emoji_1f414 = 0x7f0201ec;
        public static int emoji_1f415 = 0x7f0201ed;
        public static int emoji_1f416 = 0x7f0201ee;
        public static int emoji_1f417 = 0x7f0201ef;
        public static int emoji_1f418 = 0x7f0201f0;
        public static int emoji_1f419 = 0x7f0201f1;
        public static int emoji_1f41a = 0x7f0201f2;
        public static int emoji_1f41b = 0x7f0201f3;
        public static int emoji_1f41c = 0x7f0201f4;
        public static int emoji_1f41d = 0x7f0201f5;
        public static int emoji_1f41e = 0x7f0201f6;
        public static int emoji_1f41f = 0x7f0201f7;
        public static int emoji_1f420 = 0x7f0201f8;
        public static int emoji_1f421 = 0x7f0201f9;
        public static int emoji_1f422 = 0x7f0201fa;
        public static int emoji_1f423 = 0x7f0201fb;
        public static int emoji_1f424 = 0x7f0201fc;
        public static int emoji_1f425 = 0x7f0201fd;
        public static int emoji_1f426 = 0x7f0201fe;
        public static int emoji_1f427 = 0x7f0201ff;
        public static int emoji_1f428 = 0x7f020200;
        public static int emoji_1f429 = 0x7f020201;
        public static int emoji_1f42a = 0x7f020202;
        public static int emoji_1f42b = 0x7f020203;
        public static int emoji_1f42c = 0x7f020204;
        public static int emoji_1f42d = 0x7f020205;
        public static int emoji_1f42e = 0x7f020206;
        public static int emoji_1f42f = 0x7f020207;
        public static int emoji_1f430 = 0x7f020208;
        public static int emoji_1f431 = 0x7f020209;
        public static int emoji_1f432 = 0x7f02020a;
        public static int emoji_1f433 = 0x7f02020b;
        public static int emoji_1f434 = 0x7f02020c;
        public static int emoji_1f435 = 0x7f02020d;
        public static int emoji_1f436 = 0x7f02020e;
        public static int emoji_1f437 = 0x7f02020f;
        public static int emoji_1f438 = 0x7f020210;
        public static int emoji_1f439 = 0x7f020211;
        public static int emoji_1f43a = 0x7f020212;
        public static int emoji_1f43b = 0x7f020213;
        public static int emoji_1f43c = 0x7f020214;
        public static int emoji_1f43d = 0x7f020215;
        public static int emoji_1f43e = 0x7f020216;
        /**
         * The suffixes 1f43e, 1f440 and 1f442 appear in that order with values 0x7f020216,
         * 0x7f020217 and 0x7f020218. Two skips in a row still produce three adjacent numbers.
         */
        public static int emoji_1f440 = 0x7f020217;
        public static int emoji_1f442 = 0x7f020218;
        public static int emoji_1f443 = 0x7f020219;
        public static int emoji_1f444 = 0x7f02021a;
        public static int emoji_1f445 = 0x7f02021b;
        public static int emoji_1f446 = 0x7f02021c;
        public static int emoji_1f447 = 0x7f02021d;
        public static int emoji_1f448 = 0x7f02021e;
        public static int emoji_1f449 = 0x7f02021f;
        public static int emoji_1f44a = 0x7f020220;
        public static int emoji_1f44b = 0x7f020221;
        public static int emoji_1f44c = 0x7f020222;
        public static int emoji_1f44d = 0x7f020223;
        public static int emoji_1f44e = 0x7f020224;
        public static int emoji_1f44f = 0x7f020225;
        public static int emoji_1f450 = 0x7f020226;
        public static int emoji_1f451 = 0x7f020227;
        public static int emoji_1f452 = 0x7f020228;
        public static int emoji_1f453 = 0x7f020229;
        public static int emoji_1f454 = 0x7f02022a;
        public static int emoji_1f455 = 0x7f02022b;
        public static int emoji_1f456 = 0x7f02022c;
        public static int emoji_1f457 = 0x7f02022d;
        public static int emoji_1f458 = 0x7f02022e;
        public static int emoji_1f459 = 0x7f02022f;
        public static int emoji_1f45a = 0x7f020230;
        public static int emoji_1f45b = 0x7f020231;
        public static int emoji_1f45c = 0x7f020232;
        public static int emoji_1f45d = 0x7f020233;
        public static int emoji_1f45e = 0x7f020234;
        public static int emoji_1f45f = 0x7f020235;
        public static int emoji_1f460 = 0x7f020236;
        public static int emoji_1f461 = 0x7f020237;
        public static int emoji_1f462 = 0x7f020238;
        public static int emoji_1f463 = 0x7f020239;
        public static int emoji_1f464 = 0x7f02023a;
        public static int emoji_1f465 = 0x7f02023b;
        public static int emoji_1f466 = 0x7f02023c;
        public static int emoji_1f467 = 0x7f02023d;
        public static int emoji_1f468 = 0x7f02023e;
        public static int emoji_1f469 = 0x7f02023f;
        public static int emoji_1f46a = 0x7f020240;
        public static int emoji_1f46b = 0x7f020241;
        public static int emoji_1f46c = 0x7f020242;
        public static int emoji_1f46d = 0x7f020243;
        public static int emoji_1f46e = 0x7f020244;
        public static int emoji_1f46f = 0x7f020245;
        public static int emoji_1f470 = 0x7f020246;
        public static int emoji_1f471 = 0x7f020247;
        public static int emoji_1f472 = 0x7f020248;
        public static int emoji_1f473 = 0x7f020249;
        public static int emoji_1f474 = 0x7f02024a;
        public static int emoji_1f475 = 0x7f02024b;
        public static int emoji_1f476 = 0x7f02024c;
        public static int emoji_1f477 = 0x7f02024d;
        public static int emoji_1f478 = 0x7f02024e;
        public static int emoji_1f479 = 0x7f02024f;
        public static int emoji_1f47a = 0x7f020250;
        public static int emoji_1f47b = 0x7f020251;
        public static int emoji_1f47c = 0x7f020252;
        public static int emoji_1f47d = 0x7f020253;
        public static int emoji_1f47e = 0x7f020254;
        public static int emoji_1f47f = 0x7f020255;
        public static int emoji_1f480 = 0x7f020256;
        public static int emoji_1f481 = 0x7f020257;
        public static int emoji_1f482 = 0x7f020258;
        public static int emoji_1f483 = 0x7f020259;
        public static int emoji_1f484 = 0x7f02025a;
        public static int emoji_1f485 = 0x7f02025b;
        public static int emoji_1f486 = 0x7f02025c;
        public static int emoji_1f487 = 0x7f02025d;
        public static int emoji_1f488 = 0x7f02025e;
        public static int emoji_1f489 = 0x7f02025f;
        public static int emoji_1f48a = 0x7f020260;
        public static int emoji_1f48b = 0x7f020261;
        public static int emoji_1f48c = 0x7f020262;
        public static int emoji_1f48d = 0x7f020263;
        public static int emoji_1f48e = 0x7f020264;
        public static int emoji_1f48f = 0x7f020265;
        public static int emoji_1f490 = 0x7f020266;
        public static int emoji_1f491 = 0x7f020267;
        public static int emoji_1f492 = 0x7f020268;
        public static int emoji_1f493 = 0x7f020269;
        public static int emoji_1f494 = 0x7f02026a;
        public static int emoji_1f495 = 0x7f02026b;
        public static int emoji_1f496 = 0x7f02026c;
        public static int emoji_1f497 = 0x7f02026d;
        public static int emoji_1f498 = 0x7f02026e;
        public static int emoji_1f499 = 0x7f02026f;
        public static int emoji_1f49a = 0x7f020270;
        public static int emoji_1f49b = 0x7f020271;
        public static int emoji_1f49c = 0x7f020272;
        public static int emoji_1f49d = 0x7f020273;
        public static int emoji_1f49e = 0x7f020274;
        public static int emoji_1f49f = 0x7f020275;
        /**
         * emoji_1f4a0 holds 0x7f020276, offset 0x276 or 630. Counting from zero, it is the 630th
         * field after ab_background_textured_white.
         */
        public static int emoji_1f4a0 = 0x7f020276;
        public static int emoji_1f4a1 = 0x7f020277;
        public static int emoji_1f4a2 = 0x7f020278;
        public static int emoji_1f4a3 = 0x7f020279;
        public static int emoji_1f4a4 = 0x7f02027a;
        public static int emoji_1f4a5 = 0x7f02027b;
        public static int emoji_1f4a6 = 0x7f02027c;
        public static int emoji_1f4a7 = 0x7f02027d;
        public static int emoji_1f4a8 = 0x7f02027e;
        public static int emoji_1f4a9 = 0x7f02027f;
        public static int emoji_1f4aa = 0x7f020280;
        public static int emoji_1f4ab = 0x7f020281;
        public static int emoji_1f4ac = 0x7f020282;
        public static int emoji_1f4ad = 0x7f020283;
        public static int emoji_1f4ae = 0x7f020284;
        public static int emoji_1f4af = 0x7f020285;
        public static int emoji_1f4b0 = 0x7f020286;
        public static int emoji_1f4b1 = 0x7f020287;
        public static int emoji_1f4b2 = 0x7f020288;
        public static int emoji_1f4b3 = 0x7f020289;
        public static int emoji_1f4b4 = 0x7f02028a;
        public static int emoji_1f4b5 = 0x7f02028b;
        public static int emoji_1f4b6 = 0x7f02028c;
        public static int emoji_1f4b7 = 0x7f02028d;
        public static int emoji_1f4b8 = 0x7f02028e;
        public static int emoji_1f4b9 = 0x7f02028f;
        public static int emoji_1f4ba = 0x7f020290;
        public static int emoji_1f4bb = 0x7f020291;
        public static int emoji_1f4bc = 0x7f020292;
        public static int emoji_1f4bd = 0x7f020293;
        public static int emoji_1f4be = 0x7f020294;
        public static int emoji_1f4bf = 0x7f020295;
        public static int emoji_1f4c0 = 0x7f020296;
        public static int emoji_1f4c1 = 0x7f020297;
        public static int emoji_1f4c2 = 0x7f020298;
        public static int emoji_1f4c3 = 0x7f020299;
        public static int emoji_1f4c4 = 0x7f02029a;
        public static int emoji_1f4c5 = 0x7f02029b;
        public static int emoji_1f4c6 = 0x7f02029c;
        public static int emoji_1f4c7 = 0x7f02029d;
        public static int emoji_1f4c8 = 0x7f02029e;
        public static int emoji_1f4c9 = 0x7f02029f;
        public static int emoji_1f4ca = 0x7f0202a0;
        public static int emoji_1f4cb = 0x7f0202a1;
        public static int emoji_1f4cc = 0x7f0202a2;
        public static int emoji_1f4cd = 0x7f0202a3;
        public static int emoji_1f4ce = 0x7f0202a4;
        public static int emoji_1f4cf = 0x7f0202a5;
        public static int emoji_1f4d0 = 0x7f0202a6;
        public static int emoji_1f4d1 = 0x7f0202a7;
        public static int emoji_1f4d2 = 0x7f0202a8;
        public static int emoji_1f4d3 = 0x7f0202a9;
        public static int emoji_1f4d4 = 0x7f0202aa;
        public static int emoji_1f4d5 = 0x7f0202ab;
        public static int emoji_1f4d6 = 0x7f0202ac;
        public static int emoji_1f4d7 = 0x7f0202ad;
        public static int emoji_1f4d8 = 0x7f0202ae;
        public static int emoji_1f4d9 = 0x7f0202af;
        public static int emoji_1f4da = 0x7f0202b0;
        public static int emoji_1f4db = 0x7f0202b1;
        public static int emoji_1f4dc = 0x7f0202b2;
        public static int emoji_1f4dd = 0x7f0202b3;
        public static int emoji_1f4de = 0x7f0202b4;
        public static int emoji_1f4df = 0x7f0202b5;
        public static int emoji_1f4e0 = 0x7f0202b6;
        public static int emoji_1f4e1 = 0x7f0202b7;
        public static int emoji_1f4e2 = 0x7f0202b8;
        public static int emoji_1f4e3 = 0x7f0202b9;
        public static int emoji_1f4e4 = 0x7f0202ba;
        public static int emoji_1f4e5 = 0x7f0202bb;
        public static int emoji_1f4e6 = 0x7f0202bc;
        public static int emoji_1f4e7 = 0x7f0202bd;
        public static int emoji_1f4e8 = 0x7f0202be;
        public static int emoji_1f4e9 = 0x7f0202bf;
        public static int emoji_1f4ea = 0x7f0202c0;
        public static int emoji_1f4eb = 0x7f0202c1;
        public static int emoji_1f4ec = 0x7f0202c2;
        public static int emoji_1f4ed = 0x7f0202c3;
        public static int emoji_1f4ee = 0x7f0202c4;
        public static int emoji_1f4ef = 0x7f0202c5;
        public static int emoji_1f4f0 = 0x7f0202c6;
        public static int emoji_1f4f1 = 0x7f0202c7;
        public static int emoji_1f4f2 = 0x7f0202c8;
        public static int emoji_1f4f3 = 0x7f0202c9;
        public static int emoji_1f4f4 = 0x7f0202ca;
        public static int emoji_1f4f5 = 0x7f0202cb;
        public static int emoji_1f4f6 = 0x7f0202cc;
        public static int emoji_1f4f7 = 0x7f0202cd;
        /**
         * emoji_1f4f7 holds 0x7f0202cd and emoji_1f4f9 holds 0x7f0202ce. The suffix skips one step
         * while the value moves by exactly one.
         */
        public static int emoji_1f4f9 = 0x7f0202ce;
        public static int emoji_1f4fa = 0x7f0202cf;
        public static int emoji_1f4fb = 0x7f0202d0;
        public static int emoji_1f4fc = 0x7f0202d1;
        public static int emoji_1f500 = 0x7f0202d2;
        public static int emoji_1f501 = 0x7f0202d3;
        public static int emoji_1f502 = 0x7f0202d4;
        public static int emoji_1f503 = 0x7f0202d5;
        public static int emoji_1f504 = 0x7f0202d6;
        public static int emoji_1f505 = 0x7f0202d7;
        public static int emoji_1f506 = 0x7f0202d8;
        public static int emoji_1f507 = 0x7f0202d9;
        public static int emoji_1f508 = 0x7f0202da;
        public static int emoji_1f509 = 0x7f0202db;
        public static int emoji_1f50a = 0x7f0202dc;
        public static int emoji_1f50b = 0x7f0202dd;
        public static int emoji_1f50c = 0x7f0202de;
        public static int emoji_1f50d = 0x7f0202df;
        public static int emoji_1f50e = 0x7f0202e0;
        public static int emoji_1f50f = 0x7f0202e1;
        public static int emoji_1f510 = 0x7f0202e2;
        public static int emoji_1f511 = 0x7f0202e3;
        public static int emoji_1f512 = 0x7f0202e4;
        public static int emoji_1f513 = 0x7f0202e5;
        public static int emoji_1f514 = 0x7f0202e6;
        public static int emoji_1f515 = 0x7f0202e7;
        public static int emoji_1f516 = 0x7f0202e8;
        public static int emoji_1f517 = 0x7f0202e9;
        public static int emoji_1f518 = 0x7f0202ea;
        public static int emoji_1f519 = 0x7f0202eb;
        public static int emoji_1f51a = 0x7f0202ec;
        public static int emoji_1f51b = 0x7f0202ed;
        public static int emoji_1f51c = 0x7f0202ee;
        public static int emoji_1f51d = 0x7f0202ef;
        public static int emoji_1f51e = 0x7f0202f0;
        public static int emoji_1f51f = 0x7f0202f1;
        public static int emoji_1f520 = 0x7f0202f2;
        public static int emoji_1f521 = 0x7f0202f3;
        public static int emoji_1f522 = 0x7f0202f4;
        public static int emoji_1f523 = 0x7f0202f5;
        public static int emoji_1f524 = 0x7f0202f6;
        public static int emoji_1f525 = 0x7f0202f7;
        public static int emoji_1f526 = 0x7f0202f8;
        public static int emoji_1f527 = 0x7f0202f9;
        public static int emoji_1f528 = 0x7f0202fa;
        public static int emoji_1f529 = 0x7f0202fb;
        public static int emoji_1f52a = 0x7f0202fc;
        public static int emoji_1f52b = 0x7f0202fd;
        public static int emoji_1f52c = 0x7f0202fe;
        public static int emoji_1f52d = 0x7f0202ff;
        public static int emoji_1f52e = 0x7f020300;
        public static int emoji_1f52f = 0x7f020301;
        public static int emoji_1f530 = 0x7f020302;
        public static int emoji_1f531 = 0x7f020303;
        public static int emoji_1f532 = 0x7f020304;
        public static int emoji_1f533 = 0x7f020305;
        public static int emoji_1f534 = 0x7f020306;
        public static int emoji_1f535 = 0x7f020307;
        public static int emoji_1f536 = 0x7f020308;
        public static int emoji_1f537 = 0x7f020309;
        public static int emoji_1f538 = 0x7f02030a;
        public static int emoji_1f539 = 0x7f02030b;
        public static int emoji_1f53a = 0x7f02030c;
        public static int emoji_1f53b = 0x7f02030d;
        public static int emoji_1f53c = 0x7f02030e;
        public static int emoji_1f53d = 0x7f02030f;
        /**
         * emoji_1f550 follows emoji_1f53d at 0x7f020310, right after 0x7f02030f. The fourth suffix
         * character rises from '3' to '5', and the value still changes by one.
         */
        public static int emoji_1f550 = 0x7f020310;
        public static int emoji_1f551 = 0x7f020311;
        public static int emoji_1f552 = 0x7f020312;
        public static int emoji_1f553 = 0x7f020313;
        public static int emoji_1f554 = 0x7f020314;
        public static int emoji_1f555 = 0x7f020315;
        public static int emoji_1f556 = 0x7f020316;
        public static int emoji_1f557 = 0x7f020317;
        public static int emoji_1f558 = 0x7f020318;
        public static int emoji_1f559 = 0x7f020319;
        public static int emoji_1f55a = 0x7f02031a;
        public static int emoji_1f55b = 0x7f02031b;
        public static int emoji_1f55c = 0x7f02031c;
        public static int emoji_1f55d = 0x7f02031d;
        public static int emoji_1f55e = 0x7f02031e;
        public static int emoji_1f55f = 0x7f02031f;
        public static int emoji_1f560 = 0x7f020320;
        public static int emoji_1f561 = 0x7f020321;
        public static int emoji_1f562 = 0x7f020322;
        public static int emoji_1f563 = 0x7f020323;
        public static int emoji_1f564 = 0x7f020324;
        public static int emoji_1f565 = 0x7f020325;
        public static int emoji_1f566 = 0x7f020326;
        public static int emoji_1f567 = 0x7f020327;
        /**
         * emoji_1f5fb, at 0x7f020328, follows emoji_1f567 at 0x7f020327, despite the wide gap
         * between the two suffixes.
         */
        public static int emoji_1f5fb = 0x7f020328;
        public static int emoji_1f5fc = 0x7f020329;
        public static int emoji_1f5fd = 0x7f02032a;
        public static int emoji_1f5fe = 0x7f02032b;
        public static int emoji_1f5ff = 0x7f02032c;
        public static int emoji_1f600 = 0x7f02032d;
        public static int emoji_1f601 = 0x7f02032e;
        public static int emoji_1f602 = 0x7f02032f;
        public static int emoji_1f603 = 0x7f020330;
        public static int emoji_1f604 = 0x7f020331;
        public static int emoji_1f605 = 0x7f020332;
        public static int emoji_1f606 = 0x7f020333;
        public static int emoji_1f607 = 0x7f020334;
        public static int emoji_1f608 = 0x7f020335;
        public static int emoji_1f609 = 0x7f020336;
        public static int emoji_1f60a = 0x7f020337;
        public static int emoji_1f60b = 0x7f020338;
        public static int emoji_1f60c = 0x7f020339;
        public static int emoji_1f60d = 0x7f02033a;
        public static int emoji_1f60e = 0x7f02033b;
        public static int emoji_1f60f = 0x7f02033c;
        public static int emoji_1f610 = 0x7f02033d;
        public static int emoji_1f611 = 0x7f02033e;
        public static int emoji_1f612 = 0x7f02033f;
        public static int emoji_1f613 = 0x7f020340;
        public static int emoji_1f614 = 0x7f020341;
        public static int emoji_1f615 = 0x7f020342;
        public static int emoji_1f616 = 0x7f020343;
        public static int emoji_1f617 = 0x7f020344;
        public static int emoji_1f618 = 0x7f020345;
        public static int emoji_1f619 = 0x7f020346;
        public static int emoji_1f61a = 0x7f020347;
        public static int emoji_1f61b = 0x7f020348;
        public static int emoji_1f61c = 0x7f020349;
        public static int emoji_1f61d = 0x7f02034a;
        public static int emoji_1f61e = 0x7f02034b;
        public static int emoji_1f61f = 0x7f02034c;
        public static int emoji_1f620 = 0x7f02034d;
        public static int emoji_1f621 = 0x7f02034e;
        public static int emoji_1f622 = 0x7f02034f;
        public static int emoji_1f623 = 0x7f020350;
        public static int emoji_1f624 = 0x7f020351;
        public static int emoji_1f625 = 0x7f020352;
        public static int emoji_1f626 = 0x7f020353;
        public static int emoji_1f627 = 0x7f020354;
        public static int emoji_1f628 = 0x7f020355;
        public static int emoji_1f629 = 0x7f020356;
        public static int emoji_1f62a = 0x7f020357;
        public static int emoji_1f62b = 0x7f020358;
        public static int emoji_1f62c = 0x7f020359;
        public static int emoji_1f62d = 0x7f02035a;
        public static int emoji_1f62e = 0x7f02035b;
        public static int emoji_1f62f = 0x7f02035c;
        public static int emoji_1f630 = 0x7f02035d;
        public static int emoji_1f631 = 0x7f02035e;
        public static int emoji_1f632 = 0x7f02035f;
        public static int emoji_1f633 = 0x7f020360;
        public static int emoji_1f634 = 0x7f020361;
        public static int emoji_1f635 = 0x7f020362;
        public static int emoji_1f636 = 0x7f020363;
        public static int emoji_1f637 = 0x7f020364;
        public static int emoji_1f638 = 0x7f020365;
        public static int emoji_1f639 = 0x7f020366;
        public static int emoji_1f63a = 0x7f020367;
        public static int emoji_1f63b = 0x7f020368;
        public static int emoji_1f63c = 0x7f020369;
        public static int emoji_1f63d = 0x7f02036a;
        public static int emoji_1f63e = 0x7f02036b;
        public static int emoji_1f63f = 0x7f02036c;
        public static int emoji_1f640 = 0x7f02036d;
        /**
         * The suffix jumps from 1f640 to 1f645 while the values stay adjacent, 0x7f02036d and
         * 0x7f02036e.
         */
        public static int emoji_1f645 = 0x7f02036e;
        public static int emoji_1f646 = 0x7f02036f;
        public static int emoji_1f647 = 0x7f020370;
        public static int emoji_1f648 = 0x7f020371;
        public static int emoji_1f649 = 0x7f020372;
        public static int emoji_1f64a = 0x7f020373;
        public static int emoji_1f64b = 0x7f020374;
        public static int emoji_1f64c = 0x7f020375;
        public static int emoji_1f64d = 0x7f020376;
        public static int emoji_1f64e = 0x7f020377;
        public static int emoji_1f64f = 0x7f020378;
        /**
         * emoji_1f680, at 0x7f020379, follows emoji_1f64f at 0x7f020378, because the fourth suffix
         * character '8' follows '4'.
         */
        public static int emoji_1f680 = 0x7f020379;
        public static int emoji_1f681 = 0x7f02037a;
        public static int emoji_1f682 = 0x7f02037b;
        public static int emoji_1f683 = 0x7f02037c;
        public static int emoji_1f684 = 0x7f02037d;
        public static int emoji_1f685 = 0x7f02037e;
        public static int emoji_1f686 = 0x7f02037f;
        public static int emoji_1f687 = 0x7f020380;
        public static int emoji_1f688 = 0x7f020381;
        public static int emoji_1f689 = 0x7f020382;
        public static int emoji_1f68a = 0x7f020383;
        public static int emoji_1f68b = 0x7f020384;
        public static int emoji_1f68c = 0x7f020385;
        public static int emoji_1f68d = 0x7f020386;
        public static int emoji_1f68e = 0x7f020387;
        public static int emoji_1f68f = 0x7f020388;
        public static int emoji_1f690 = 0x7f020389;
        public static int emoji_1f691 = 0x7f02038a;
        public static int emoji_1f692 = 0x7f02038b;
        public static int emoji_1f693 = 0x7f02038c;
        public static int emoji_1f694 = 0x7f02038d;
        public static int emoji_1f695 = 0x7f02038e;
        public static int emoji_1f696 = 0x7f02038f;
        public static int emoji_1f697 = 0x7f020390;
        public static int emoji_1f698 = 0x7f020391;
        public static int emoji_1f699 = 0x7f020392;
        public static int emoji_1f69a = 0x7f020393;
        public static int emoji_1f69b = 0x7f020394;
        public static int emoji_1f69c = 0x7f020395;
        public static int emoji_1f69d = 0x7f020396;
        public static int emoji_1f69e = 0x7f020397;
        public static int emoji_1f69f = 0x7f020398;
        public static int emoji_1f6a0 = 0x7f020399;
        public static int emoji_1f6a1 = 0x7f02039a;
        public static int emoji_1f6a2 = 0x7f02039b;
        public static int emoji_1f6a3 = 0x7f02039c;
        public static int emoji_1f6a4 = 0x7f02039d;
        public static int emoji_1f6a5 = 0x7f02039e;
        public static int emoji_1f6a6 = 0x7f02039f;
        public static int emoji_1f6a7 = 0x7f0203a0;
        public static int emoji_1f6a8 = 0x7f0203a1;
        public static int emoji_1f6a9 = 0x7f0203a2;
        public static int emoji_1f6aa = 0x7f0203a3;
        public static int emoji_1f6ab = 0x7f0203a4;
        public static int emoji_1f6ac = 0x7f0203a5;
        public static int emoji_1f6ad = 0x7f0203a6;
        public static int emoji_1f6ae = 0x7f0203a7;
        public static int emoji_1f6af = 0x7f0203a8;
        public static int emoji_1f6b0 = 0x7f0203a9;
        public static int emoji_1f6b1 = 0x7f0203aa;
        public static int emoji_1f6b2 = 0x7f0203ab;
        public static int emoji_1f6b3 = 0x7f0203ac;
        public static int emoji_1f6b4 = 0x7f0203ad;
        public static int emoji_1f6b5 = 0x7f0203ae;
        public static int emoji_1f6b6 = 0x7f0203af;
        public static int emoji_1f6b7 = 0x7f0203b0;
        public static int emoji_1f6b8 = 0x7f0203b1;
        public static int emoji_1f6b9 = 0x7f0203b2;
        public static int emoji_1f6ba = 0x7f0203b3;
        public static int emoji_1f6bb = 0x7f0203b4;
        public static int emoji_1f6bc = 0x7f0203b5;
        public static int emoji_1f6bd = 0x7f0203b6;
        public static int emoji_1f6be = 0x7f0203b7;
        public static int emoji_1f6bf = 0x7f0203b8;
        public static int emoji_1f6c0 = 0x7f0203b9;
        public static int emoji_1f6c1 = 0x7f0203ba;
        public static int emoji_1f6c2 = 0x7f0203bb;
        public static int emoji_1f6c3 = 0x7f0203bc;
        public static int emoji_1f6c4 = 0x7f0203bd;
        public static int emoji_1f6c5 = 0x7f0203be;
        /**
         * emoji_203c, at 0x7f0203bf, opens the suffixes that start with 2. A four-character suffix
         * beginning with '2' sorts after every five-character suffix beginning with '1', because
         * the first character decides before length is considered.
         */
        public static int emoji_203c = 0x7f0203bf;
        public static int emoji_2049 = 0x7f0203c0;
        public static int emoji_2122 = 0x7f0203c1;
        public static int emoji_2139 = 0x7f0203c2;
        public static int emoji_2194 = 0x7f0203c3;
        public static int emoji_2195 = 0x7f0203c4;
        public static int emoji_2196 = 0x7f0203c5;
        public static int emoji_2197 = 0x7f0203c6;
        public static int emoji_2198 = 0x7f0203c7;
        public static int emoji_2199 = 0x7f0203c8;
        public static int emoji_21a9 = 0x7f0203c9;
        public static int emoji_21aa = 0x7f0203ca;
        public static int emoji_231a = 0x7f0203cb;
        public static int emoji_231b = 0x7f0203cc;
        public static int emoji_23e9 = 0x7f0203cd;
        public static int emoji_23ea = 0x7f0203ce;
        public static int emoji_23eb = 0x7f0203cf;
        public static int emoji_23ec = 0x7f0203d0;
        public static int emoji_23f0 = 0x7f0203d1;
        public static int emoji_23f3 = 0x7f0203d2;
        public static int emoji_24c2 = 0x7f0203d3;
        public static int emoji_25aa = 0x7f0203d4;
        public static int emoji_25ab = 0x7f0203d5;
        public static int emoji_25b6 = 0x7f0203d6;
        public static int emoji_25c0 = 0x7f0203d7;
        public static int emoji_25fb = 0x7f0203d8;
        public static int emoji_25fc = 0x7f0203d9;
        public static int emoji_25fd = 0x7f0203da;
        public static int emoji_25fe = 0x7f0203db;
        public static int emoji_2600 = 0x7f0203dc;
        public static int emoji_2601 = 0x7f0203dd;
        public static int emoji_260e = 0x7f0203de;
        public static int emoji_2611 = 0x7f0203df;
        public static int emoji_2614 = 0x7f0203e0;
        public static int emoji_2615 = 0x7f0203e1;
        public static int emoji_261d = 0x7f0203e2;
        /**
         * emoji_263a holds 0x7f0203e3, which is 2130837504 plus 995, or 2130838499 in decimal.
         * That is the form the number takes wherever an int is printed in base ten.
         */
        public static int emoji_263a = 0x7f0203e3;
        public static int emoji_2648 = 0x7f0203e4;
        public static int emoji_2649 = 0x7f0203e5;
        public static int emoji_264a = 0x7f0203e6;
        public static int emoji_264b = 0x7f0203e7;
        public static int emoji_264c = 0x7f0203e8;
        public static int emoji_264d = 0x7f0203e9;
        public static int emoji_264e = 0x7f0203ea;
        public static int emoji_264f = 0x7f0203eb;
        public static int emoji_2650 = 0x7f0203ec;
        public static int emoji_2651 = 0x7f0203ed;
        public static int emoji_2652 = 0x7f0203ee;
        public static int emoji_2653 = 0x7f0203ef;
        public static int emoji_2660 = 0x7f0203f0;
        public static int emoji_2663 = 0x7f0203f1;
        public static int emoji_2665 = 0x7f0203f2;
        public static int emoji_2666 = 0x7f0203f3;
        public static int emoji_2668 = 0x7f0203f4;
        public static int emoji_267b = 0x7f0203f5;
        public static int emoji_267f = 0x7f0203f6;
        public static int emoji_2693 = 0x7f0203f7;
        public static int emoji_26a0 = 0x7f0203f8;
        public static int emoji_26a1 = 0x7f0203f9;
        public static int emoji_26aa = 0x7f0203fa;
        public static int emoji_26ab = 0x7f0203fb;
        public static int emoji_26bd = 0x7f0203fc;
        public static int emoji_26be = 0x7f0203fd;
        public static int emoji_26c4 = 0x7f0203fe;
        public static int emoji_26c5 = 0x7f0203ff;
        public static int emoji_26ce = 0x7f020400;
        public static int emoji_26d4 = 0x7f020401;
        public static int emoji_26ea = 0x7f020402;
        public static int emoji_26f2 = 0x7f020403;
        public static int emoji_26f3 = 0x7f020404;
        public static int emoji_26f5 = 0x7f020405;
        public static int emoji_26fa = 0x7f020406;
        public static int emoji_26fd = 0x7f020407;
        public static int emoji_2702 = 0x7f020408;
        public static int emoji_2705 = 0x7f020409;
        public static int emoji_2708 = 0x7f02040a;
        public static int emoji_2709 = 0x7f02040b;
        public static int emoji_270a = 0x7f02040c;
        public static int emoji_270b = 0x7f02040d;
        public static int emoji_270c = 0x7f02040e;
        public static int emoji_270f = 0x7f02040f;
        public static int emoji_2712 = 0x7f020410;
        public static int emoji_2714 = 0x7f020411;
        public static int emoji_2716 = 0x7f020412;
        public static int emoji_2728 = 0x7f020413;
        public static int emoji_2733 = 0x7f020414;
        public static int emoji_2734 = 0x7f020415;
        public static int emoji_2744 = 0x7f020416;
        public static int emoji_2747 = 0x7f020417;
        public static int emoji_274c = 0x7f020418;
        public static int emoji_274e = 0x7f020419;
        public static int emoji_2753 = 0x7f02041a;
        public static int emoji_2754 = 0x7f02041b;
        public static int emoji_2755 = 0x7f02041c;
        public static int emoji_2757 = 0x7f02041d;
        public static int emoji_2764 = 0x7f02041e;
        public static int emoji_2795 = 0x7f02041f;
        public static int emoji_2796 = 0x7f020420;
        public static int emoji_2797 = 0x7f020421;
        public static int emoji_27a1 = 0x7f020422;
        public static int emoji_27b0 = 0x7f020423;
        public static int emoji_27bf = 0x7f020424;
        public static int emoji_2934 = 0x7f020425;
        public static int emoji_2935 = 0x7f020426;
        public static int emoji_2b05 = 0x7f020427;
        public static int emoji_2b06 = 0x7f020428;
        public static int emoji_2b07 = 0x7f020429;
        public static int emoji_2b1b = 0x7f02042a;
        public static int emoji_2b1c = 0x7f02042b;
        public static int emoji_2b50 = 0x7f02042c;
        public static int emoji_2b55 = 0x7f02042d;
        public static int emoji_3030 = 0x7f02042e;
        public static int emoji_303d = 0x7f02042f;
        public static int emoji_3297 = 0x7f020430;
        /**
         * emoji_3299 ends the emoji_ run at 0x7f020431, offset 1073. Together with emoji_0023 at
         * offset 230, this gives the count of 844.
         */
        public static int emoji_3299 = 0x7f020431;
        /**
         * feedback_imd_send follows the emoji_ names at 0x7f020432, offset 1074. Names starting
         * with 'f' come after every 'e' name.
         */
        public static int feedback_imd_send = 0x7f020432;
        public static int gray_point = 0x7f020433;
        public static int holo_edit_style_bg = 0x7f020434;
        /**
         * The seven ic_ names fill 0x7f020435 to 0x7f02043b. ic_launcher precedes ic_launcher_logo
         * because it is a prefix of it, and ic_emoj_ precedes ic_keyboard_ on 'e' against 'k'.
         */
        public static int ic_drawer = 0x7f020435;
        public static int ic_emoj_normal = 0x7f020436;
        public static int ic_emoj_pressed = 0x7f020437;
        public static int ic_keyboard_normal = 0x7f020438;
        public static int ic_keyboard_pressed = 0x7f020439;
        public static int ic_launcher = 0x7f02043a;
        public static int ic_launcher_logo = 0x7f02043b;
        /**
         * Nine image_ names take 0x7f02043c to 0x7f020444: six image_menu_ entries, then three
         * image_sel_menu_ entries, since 'm' precedes 's'. Each image_menu_ action has a nor and a
         * pre name on adjacent values.
         */
        public static int image_menu_delete_nor = 0x7f02043c;
        public static int image_menu_delete_pre = 0x7f02043d;
        public static int image_menu_play_nor = 0x7f02043e;
        public static int image_menu_play_pre = 0x7f02043f;
        public static int image_menu_share_nor = 0x7f020440;
        public static int image_menu_share_pre = 0x7f020441;
        public static int image_sel_menu_delete_bg = 0x7f020442;
        public static int image_sel_menu_play_bg = 0x7f020443;
        public static int image_sel_menu_share_bg = 0x7f020444;
        /**
         * The img_ names come after all image_ names because the second characters differ, 'm' and
         * 'm' being equal and then 'a' preceding 'g'. img_cancel holds 0x7f020445.
         */
        public static int img_cancel = 0x7f020445;
        public static int img_shadow = 0x7f020446;
        public static int img_shadow_sel = 0x7f020447;
        public static int indicator_arrow = 0x7f020448;
        public static int indicator_bg_bottom = 0x7f020449;
        public static int indicator_bg_top = 0x7f02044a;
        public static int keyboard_selector = 0x7f02044b;
        public static int list_divider = 0x7f02044c;
        public static int list_focused_white = 0x7f02044d;
        public static int list_pressed_white = 0x7f02044e;
        /**
         * lock_video_btn_nor and lock_video_btn_pre, at 0x7f02044f and 0x7f020450, precede locked
         * at 0x7f020451. lock_ and locke first differ at the underscore against 'e'.
         */
        public static int lock_video_btn_nor = 0x7f02044f;
        public static int lock_video_btn_pre = 0x7f020450;
        public static int locked = 0x7f020451;
        /**
         * The thirty logo_ names take 0x7f020452 through 0x7f02046f, since 0x46f minus 0x452 plus
         * one is 1135 minus 1106 plus one. A name that is a prefix of others in this set sorts
         * ahead of them.
         */
        public static int logo_douban = 0x7f020452;
        public static int logo_dropbox = 0x7f020453;
        public static int logo_email = 0x7f020454;
        public static int logo_evernote = 0x7f020455;
        public static int logo_facebook = 0x7f020456;
        public static int logo_flickr = 0x7f020457;
        public static int logo_foursquare = 0x7f020458;
        public static int logo_googleplus = 0x7f020459;
        public static int logo_instagram = 0x7f02045a;
        public static int logo_kaixin = 0x7f02045b;
        public static int logo_linkedin = 0x7f02045c;
        public static int logo_neteasemicroblog = 0x7f02045d;
        public static int logo_pinterest = 0x7f02045e;
        public static int logo_qq = 0x7f02045f;
        public static int logo_qzone = 0x7f020460;
        public static int logo_renren = 0x7f020461;
        public static int logo_shortmessage = 0x7f020462;
        public static int logo_sinaweibo = 0x7f020463;
        public static int logo_sohumicroblog = 0x7f020464;
        public static int logo_sohusuishenkan = 0x7f020465;
        public static int logo_tencentweibo = 0x7f020466;
        public static int logo_tumblr = 0x7f020467;
        public static int logo_twitter = 0x7f020468;
        public static int logo_vkontakte = 0x7f020469;
        public static int logo_wechat = 0x7f02046a;
        public static int logo_wechatfavorite = 0x7f02046b;
        public static int logo_wechatmoments = 0x7f02046c;
        public static int logo_yixin = 0x7f02046d;
        public static int logo_yixinmoments = 0x7f02046e;
        public static int logo_youdao = 0x7f02046f;
        /**
         * manul_down, manul_down_no and manul_stop hold 0x7f020470 to 0x7f020472. The prefix
         * manul_down comes before its longer form.
         */
        public static int manul_down = 0x7f020470;
        public static int manul_down_no = 0x7f020471;
        public static int manul_stop = 0x7f020472;
        /**
         * The six media_ names fill 0x7f020473 to 0x7f020478. The four media_video_ names order
         * down, item, lock, unlock by their first letters.
         */
        public static int media_edit_nor = 0x7f020473;
        public static int media_edit_pre = 0x7f020474;
        public static int media_video_down_select = 0x7f020475;
        public static int media_video_item_remove_select = 0x7f020476;
        public static int media_video_lock_select = 0x7f020477;
        public static int media_video_unlock_select = 0x7f020478;
        public static int menu_dropdown_panel_white = 0x7f020479;
        public static int menu_snapshot_nor = 0x7f02047a;
        public static int menu_snapshot_pre = 0x7f02047b;
        /**
         * The orca_ names form a run of 39 entries, from 0x7f02047c to 0x7f0204a2. orca_attach_
         * names precede orca_attachments_ names because the underscore after attach sorts below
         * 'm'.
         */
        public static int orca_attach_camera_normal = 0x7f02047c;
        public static int orca_attach_camera_pressed = 0x7f02047d;
        public static int orca_attach_location_normal = 0x7f02047e;
        public static int orca_attach_location_pressed = 0x7f02047f;
        public static int orca_attach_photo_normal = 0x7f020480;
        public static int orca_attach_photo_pressed = 0x7f020481;
        public static int orca_attachments_arrow = 0x7f020482;
        public static int orca_attachments_arrow_reversed = 0x7f020483;
        public static int orca_composer_attach_camera_button = 0x7f020484;
        public static int orca_composer_attach_location_button = 0x7f020485;
        public static int orca_composer_attach_photo_button = 0x7f020486;
        public static int orca_composer_divider_horizontal = 0x7f020487;
        public static int orca_composer_divider_vertical = 0x7f020488;
        public static int orca_composer_popup_active_normal = 0x7f020489;
        public static int orca_composer_popup_active_pressed = 0x7f02048a;
        public static int orca_composer_popup_button = 0x7f02048b;
        public static int orca_composer_popup_button_active = 0x7f02048c;
        public static int orca_composer_popup_normal = 0x7f02048d;
        public static int orca_composer_popup_pressed = 0x7f02048e;
        public static int orca_composer_tab = 0x7f02048f;
        public static int orca_composer_tab_active = 0x7f020490;
        public static int orca_composer_tab_dark = 0x7f020491;
        public static int orca_composer_tab_pressed = 0x7f020492;
        public static int orca_composer_top_divider = 0x7f020493;
        /**
         * The orca_emoji_backspace_ names come before orca_emoji_category_ names, and those before
         * orca_emoji_more_ names, on their first letters b, c and m.
         * orca_emoji_backspace_back_normal holds 0x7f020494.
         */
        public static int orca_emoji_backspace_back_normal = 0x7f020494;
        public static int orca_emoji_backspace_front_button = 0x7f020495;
        public static int orca_emoji_backspace_front_normal = 0x7f020496;
        public static int orca_emoji_backspace_front_pressed = 0x7f020497;
        public static int orca_emoji_category_cars = 0x7f020498;
        public static int orca_emoji_category_nature = 0x7f020499;
        public static int orca_emoji_category_objects = 0x7f02049a;
        public static int orca_emoji_category_people = 0x7f02049b;
        public static int orca_emoji_category_punctuation = 0x7f02049c;
        public static int orca_emoji_more_back_normal = 0x7f02049d;
        public static int orca_emoji_more_front_button = 0x7f02049e;
        public static int orca_emoji_more_front_normal = 0x7f02049f;
        public static int orca_emoji_more_front_pressed = 0x7f0204a0;
        public static int orca_emoji_tab_background = 0x7f0204a1;
        public static int orca_emoji_tab_dark_background = 0x7f0204a2;
        /**
         * pin holds 0x7f0204a3. The play_ names after it precede player_ because play_ and playe
         * first differ at the underscore against 'e'.
         */
        public static int pin = 0x7f0204a3;
        public static int play_ind_nor = 0x7f0204a4;
        public static int play_preshow_bg = 0x7f0204a5;
        /**
         * The player_ names form a run of 107 entries, from 0x7f0204a6 to 0x7f020510. Most come as
         * a _nor and _pre pair on adjacent values, with nor first because 'n' precedes 'p'.
         */
        public static int player_cycle_all_btn_nor = 0x7f0204a6;
        public static int player_cycle_all_btn_pre = 0x7f0204a7;
        public static int player_cycle_off_btn_nor = 0x7f0204a8;
        public static int player_cycle_off_btn_pre = 0x7f0204a9;
        public static int player_cycle_one_btn_nor = 0x7f0204aa;
        public static int player_cycle_one_btn_pre = 0x7f0204ab;
        public static int player_data_imprint_off = 0x7f0204ac;
        public static int player_data_imprint_on = 0x7f0204ad;
        public static int player_del_btn_nor = 0x7f0204ae;
        public static int player_del_btn_pre = 0x7f0204af;
        public static int player_dev_res_nor = 0x7f0204b0;
        public static int player_dev_res_pre = 0x7f0204b1;
        /**
         * player_dismode_16_9_ names come before player_dismode_24_10_ names on the digit '1'
         * against '2'. They occupy 0x7f0204b2 through 0x7f0204b5.
         */
        public static int player_dismode_16_9_nor = 0x7f0204b2;
        public static int player_dismode_16_9_pre = 0x7f0204b3;
        public static int player_dismode_24_10_nor = 0x7f0204b4;
        public static int player_dismode_24_10_pre = 0x7f0204b5;
        public static int player_download_btn_nor = 0x7f0204b6;
        public static int player_download_btn_pre = 0x7f0204b7;
        public static int player_fav_btn_nor = 0x7f0204b8;
        public static int player_fav_btn_pre = 0x7f0204b9;
        public static int player_full_screen_nor = 0x7f0204ba;
        public static int player_full_screen_pre = 0x7f0204bb;
        public static int player_land_ctrl_bg_center = 0x7f0204bc;
        public static int player_layer_seekbar = 0x7f0204bd;
        public static int player_left_arrow_nor = 0x7f0204be;
        public static int player_left_arrow_pre = 0x7f0204bf;
        public static int player_lightness_btn_nor = 0x7f0204c0;
        public static int player_lightness_btn_pre = 0x7f0204c1;
        public static int player_mic_btn_nor = 0x7f0204c2;
        public static int player_mic_btn_pre = 0x7f0204c3;
        public static int player_mic_off_btn_nor = 0x7f0204c4;
        public static int player_mic_off_btn_pre = 0x7f0204c5;
        public static int player_mic_on_btn_nor = 0x7f0204c6;
        public static int player_mic_on_btn_pre = 0x7f0204c7;
        public static int player_motion_det_btn_off = 0x7f0204c8;
        public static int player_motion_det_btn_on = 0x7f0204c9;
        public static int player_next_btn_nor = 0x7f0204ca;
        public static int player_next_btn_pre = 0x7f0204cb;
        public static int player_normal_screen_nor = 0x7f0204cc;
        public static int player_normal_screen_pre = 0x7f0204cd;
        public static int player_pause_btn_nor = 0x7f0204ce;
        public static int player_pause_btn_pre = 0x7f0204cf;
        public static int player_play_btn_nor = 0x7f0204d0;
        public static int player_play_btn_pre = 0x7f0204d1;
        /**
         * player_play_nor, at 0x7f0204d2, comes after player_play_btn_pre because play_b sorts
         * before play_n. The two play pairs are therefore not interleaved.
         */
        public static int player_play_nor = 0x7f0204d2;
        public static int player_play_pre = 0x7f0204d3;
        public static int player_pre_btn_nor = 0x7f0204d4;
        public static int player_pre_btn_pre = 0x7f0204d5;
        public static int player_progress = 0x7f0204d6;
        public static int player_progress_thumb = 0x7f0204d7;
        /**
         * player_rec_btn_ing, player_rec_btn_nor and player_rec_btn_pre take 0x7f0204d8 to
         * 0x7f0204da by the letters i, n and p.
         */
        public static int player_rec_btn_ing = 0x7f0204d8;
        public static int player_rec_btn_nor = 0x7f0204d9;
        public static int player_rec_btn_pre = 0x7f0204da;
        public static int player_rec_stop_btn_nor = 0x7f0204db;
        public static int player_rec_stop_btn_pre = 0x7f0204dc;
        public static int player_seekbar_style = 0x7f0204dd;
        /**
         * The player_sel_ names form a run of 32 entries, from 0x7f0204de to 0x7f0204fd. They sit
         * between player_rec_ and player_setting_ because sel and set first differ at 'l' against
         * 't'. player_sel_ligntness is spelled as declared here.
         */
        public static int player_sel_btn_close = 0x7f0204de;
        public static int player_sel_cycle_all = 0x7f0204df;
        public static int player_sel_cycle_off = 0x7f0204e0;
        public static int player_sel_cycle_one = 0x7f0204e1;
        public static int player_sel_del = 0x7f0204e2;
        public static int player_sel_dev_res = 0x7f0204e3;
        public static int player_sel_displaymode_16_9 = 0x7f0204e4;
        public static int player_sel_displaymode_24_10 = 0x7f0204e5;
        public static int player_sel_download = 0x7f0204e6;
        public static int player_sel_fav = 0x7f0204e7;
        public static int player_sel_fav_un = 0x7f0204e8;
        public static int player_sel_full_screen = 0x7f0204e9;
        public static int player_sel_left_arrow = 0x7f0204ea;
        public static int player_sel_ligntness = 0x7f0204eb;
        public static int player_sel_media_edit = 0x7f0204ec;
        public static int player_sel_mic_off = 0x7f0204ed;
        public static int player_sel_mic_on = 0x7f0204ee;
        public static int player_sel_next_btn = 0x7f0204ef;
        public static int player_sel_normal_screen = 0x7f0204f0;
        public static int player_sel_pause = 0x7f0204f1;
        public static int player_sel_play = 0x7f0204f2;
        public static int player_sel_pre_btn = 0x7f0204f3;
        public static int player_sel_rec = 0x7f0204f4;
        public static int player_sel_rec_stop = 0x7f0204f5;
        public static int player_sel_setting = 0x7f0204f6;
        public static int player_sel_setting_warn = 0x7f0204f7;
        public static int player_sel_share = 0x7f0204f8;
        public static int player_sel_snapshot = 0x7f0204f9;
        public static int player_sel_snapshot_big = 0x7f0204fa;
        public static int player_sel_videoandpic = 0x7f0204fb;
        public static int player_sel_videoquality = 0x7f0204fc;
        public static int player_sel_volumn = 0x7f0204fd;
        /**
         * The player_setting_ names resume the nor and pre pairs at 0x7f0204fe.
         * player_setting_warn_nor follows player_setting_pre because 'w' follows 'p'.
         */
        public static int player_setting_nor = 0x7f0204fe;
        public static int player_setting_pre = 0x7f0204ff;
        public static int player_setting_warn_nor = 0x7f020500;
        public static int player_setting_warn_pre = 0x7f020501;
        public static int player_share_btn_nor = 0x7f020502;
        public static int player_share_btn_pre = 0x7f020503;
        public static int player_snapshot_big_nor = 0x7f020504;
        public static int player_snapshot_big_pre = 0x7f020505;
        public static int player_snapshot_nor = 0x7f020506;
        public static int player_snapshot_pre = 0x7f020507;
        public static int player_videoandpic_btn_nor = 0x7f020508;
        public static int player_videoandpic_btn_pre = 0x7f020509;
        public static int player_videoquality_btn_nor = 0x7f02050a;
        public static int player_videoquality_btn_pre = 0x7f02050b;
        public static int player_volumn_btn_nor = 0x7f02050c;
        public static int player_volumn_btn_pre = 0x7f02050d;
        /**
         * player_wdr_off, player_wdr_on and player_wifi close the player_ run at 0x7f02050e to
         * 0x7f020510. wdr precedes wifi on 'd' against 'i'.
         */
        public static int player_wdr_off = 0x7f02050e;
        public static int player_wdr_on = 0x7f02050f;
        public static int player_wifi = 0x7f020510;
        public static int progress_bg_white = 0x7f020511;
        public static int progress_horizontal_white = 0x7f020512;
        public static int progress_pointer = 0x7f020513;
        public static int progress_primary_white = 0x7f020514;
        public static int progress_secondary_white = 0x7f020515;
        public static int prompt_closed_icon_nor = 0x7f020516;
        public static int prompt_closed_icon_pre = 0x7f020517;
        /**
         * reddark_btn_n and reddark_btn_s hold 0x7f020518 and 0x7f020519. They precede the res_
         * names because red and res first differ at 'd' against 's'.
         */
        public static int reddark_btn_n = 0x7f020518;
        public static int reddark_btn_s = 0x7f020519;
        public static int res_comment = 0x7f02051a;
        public static int res_fav_off_btn = 0x7f02051b;
        public static int res_fav_on_btn = 0x7f02051c;
        public static int res_replay = 0x7f02051d;
        public static int res_share = 0x7f02051e;
        public static int seekbar_progress = 0x7f02051f;
        public static int seekbar_style = 0x7f020520;
        public static int seekbar_thumb = 0x7f020521;
        public static int selectable_background_white = 0x7f020522;
        /**
         * The seventeen setting_ names fill 0x7f020523 to 0x7f020533. The setting_app_ names come
         * first, and setting_next_img separates them from the setting_sel_ names.
         */
        public static int setting_actionbar_save_menu = 0x7f020523;
        public static int setting_app_about_img = 0x7f020524;
        public static int setting_app_general_img = 0x7f020525;
        public static int setting_app_help_img = 0x7f020526;
        public static int setting_app_language_img = 0x7f020527;
        public static int setting_app_paiu_img = 0x7f020528;
        public static int setting_app_storag_img = 0x7f020529;
        public static int setting_app_traffic_img = 0x7f02052a;
        public static int setting_next_img = 0x7f02052b;
        public static int setting_sel_board_list_bg_flat_nor = 0x7f02052c;
        public static int setting_sel_board_list_bg_flat_pre = 0x7f02052d;
        public static int setting_sel_board_list_bg_topflat_nor = 0x7f02052e;
        public static int setting_sel_board_list_bg_topflat_pre = 0x7f02052f;
        public static int setting_sel_item_bg_flat = 0x7f020530;
        public static int setting_sel_item_bg_topflat = 0x7f020531;
        public static int setting_sel_shape_box_line = 0x7f020532;
        public static int setting_sel_storage_frame_solid = 0x7f020533;
        public static int share_actionbar_del_btn = 0x7f020534;
        public static int share_moments_off = 0x7f020535;
        public static int share_moments_on = 0x7f020536;
        public static int share_square_logo = 0x7f020537;
        public static int share_tb_back = 0x7f020538;
        public static int share_vp_back = 0x7f020539;
        public static int simple_wait = 0x7f02053a;
        /**
         * slide_about_logo, at 0x7f02053b, precedes the sliderbar_ names because slide_ and slider
         * first differ at the underscore against 'r'.
         */
        public static int slide_about_logo = 0x7f02053b;
        public static int sliderbar_img_about = 0x7f02053c;
        public static int sliderbar_img_feedback = 0x7f02053d;
        public static int sliderbar_img_help = 0x7f02053e;
        public static int sliderbar_img_setting = 0x7f02053f;
        public static int sliderbar_sel_bg = 0x7f020540;
        public static int spinner_ab_default_white = 0x7f020541;
        public static int spinner_ab_disabled_white = 0x7f020542;
        public static int spinner_ab_focused_white = 0x7f020543;
        public static int spinner_ab_pressed_white = 0x7f020544;
        public static int spinner_background_ab_white = 0x7f020545;
        public static int splash_bg = 0x7f020546;
        /**
         * The five ssdk_ names take 0x7f020547 to 0x7f02054b. They follow splash_bg because the
         * second characters differ, 'p' against 's'.
         */
        public static int ssdk_auth_title_back = 0x7f020547;
        public static int ssdk_back_arr = 0x7f020548;
        public static int ssdk_logo = 0x7f020549;
        public static int ssdk_oks_ptr_ptr = 0x7f02054a;
        public static int ssdk_title_div = 0x7f02054b;
        /**
         * The tab_ names form a run of 23 entries, from 0x7f02054c to 0x7f020562. tab_img_ names
         * come first, then tab_indicator_, tab_sel_, tab_selected_ and tab_unselected_, each
         * placed by its first differing character.
         */
        public static int tab_img_bg = 0x7f02054c;
        public static int tab_img_device = 0x7f02054d;
        public static int tab_img_device_pre = 0x7f02054e;
        public static int tab_img_setting = 0x7f02054f;
        /**
         * tab_img_setting_info precedes tab_img_setting_pre, and tab_img_setting_pre precedes
         * tab_img_setting_pre_info, at 0x7f020550 to 0x7f020552. The first pair differs at 'i'
         * against 'p', and the second is a prefix case.
         */
        public static int tab_img_setting_info = 0x7f020550;
        public static int tab_img_setting_pre = 0x7f020551;
        public static int tab_img_setting_pre_info = 0x7f020552;
        public static int tab_img_video = 0x7f020553;
        public static int tab_img_video_pre = 0x7f020554;
        public static int tab_indicator_ab_textcolor = 0x7f020555;
        public static int tab_indicator_ab_white = 0x7f020556;
        public static int tab_sel_device = 0x7f020557;
        public static int tab_sel_setting = 0x7f020558;
        public static int tab_sel_video = 0x7f020559;
        /**
         * The example and white variants interleave: tab_selected_example,
         * tab_selected_focused_example, tab_selected_focused_white, tab_selected_pressed_example
         * and so on. Each name is placed by its full character sequence, not by its ending word.
         */
        public static int tab_selected_example = 0x7f02055a;
        public static int tab_selected_focused_example = 0x7f02055b;
        public static int tab_selected_focused_white = 0x7f02055c;
        public static int tab_selected_pressed_example = 0x7f02055d;
        public static int tab_selected_pressed_white = 0x7f02055e;
        public static int tab_selected_white = 0x7f02055f;
        public static int tab_unselected_focused_white = 0x7f020560;
        public static int tab_unselected_pressed_white = 0x7f020561;
        public static int tab_unselected_white = 0x7f020562;
        public static int title_back = 0x7f020563;
        public static int title_logo = 0x7f020564;
        public static int title_shadow = 0x7f020565;
        public static int unlock_video_btn_nor = 0x7f020566;
        public static int unlock_video_btn_pre = 0x7f020567;
        public static int user_img_unknown_user = 0x7f020568;
        /**
         * v_seakbar_bg and v_seakbar_thumb hold 0x7f020569 and 0x7f02056a. They follow
         * user_img_unknown_user because 'v' follows 'u', and the names are used exactly as
         * spelled.
         */
        public static int v_seakbar_bg = 0x7f020569;
        public static int v_seakbar_thumb = 0x7f02056a;
        public static int white_btn_pressed = 0x7f02056b;
        public static int white_point = 0x7f02056c;
        /**
         * widget__img_dlg_bottom, with two underscores, holds 0x7f02056d, and
         * widget_img_dlg_bottom holds 0x7f020572. The doubled underscore sorts before 'i', so this
         * name opens the widget_ run. Confusing the two compiles and picks a value five steps
         * away.
         */
        public static int widget__img_dlg_bottom = 0x7f02056d;
        public static int widget_img_confirm_btn_nor = 0x7f02056e;
        public static int widget_img_confirm_btn_pre = 0x7f02056f;
        public static int widget_img_dialog_button_edgeline = 0x7f020570;
        public static int widget_img_dlg_actionbar_bg = 0x7f020571;
        public static int widget_img_dlg_bottom = 0x7f020572;
        public static int widget_img_dlg_head = 0x7f020573;
        public static int widget_img_dlg_info_bg = 0x7f020574;
        public static int widget_img_dlg_logo = 0x7f020575;
        public static int widget_img_prompt_closed_normal = 0x7f020576;
        public static int widget_img_prompt_closed_press = 0x7f020577;
        public static int widget_menu_line_check = 0x7f020578;
        public static int widget_menu_list_selector = 0x7f020579;
        public static int widget_menu_sub_nor = 0x7f02057a;
        public static int widget_menu_sub_pre = 0x7f02057b;
        public static int widget_progress_bar_dlg_bg = 0x7f02057c;
        public static int widget_progressbar_simple = 0x7f02057d;
        public static int widget_sel_confirm_button = 0x7f02057e;
        public static int widget_sel_dlg_btn_close = 0x7f02057f;
        /**
         * The four widget_sel_switch_ names, 0x7f020580 to 0x7f020583, pair dark before light for
         * inner and then for track.
         */
        public static int widget_sel_switch_inner_holo_dark = 0x7f020580;
        public static int widget_sel_switch_inner_holo_light = 0x7f020581;
        public static int widget_sel_switch_track_holo_dark = 0x7f020582;
        public static int widget_sel_switch_track_holo_light = 0x7f020583;
        public static int widget_sel_waitting_cancel_dlg_btn = 0x7f020584;
        /**
         * The fourteen widget_switch_ names fill 0x7f020585 to 0x7f020592. bg names come before
         * thumb names, and within each, disabled, focused and the bare holo names follow their
         * letters.
         */
        public static int widget_switch_bg_disabled_holo_dark = 0x7f020585;
        public static int widget_switch_bg_disabled_holo_light = 0x7f020586;
        public static int widget_switch_bg_focused_holo_dark = 0x7f020587;
        public static int widget_switch_bg_focused_holo_light = 0x7f020588;
        public static int widget_switch_bg_holo_dark = 0x7f020589;
        public static int widget_switch_bg_holo_light = 0x7f02058a;
        public static int widget_switch_thumb_activated_holo_dark = 0x7f02058b;
        public static int widget_switch_thumb_activated_holo_light = 0x7f02058c;
        public static int widget_switch_thumb_disabled_holo_dark = 0x7f02058d;
        public static int widget_switch_thumb_disabled_holo_light = 0x7f02058e;
        public static int widget_switch_thumb_holo_dark = 0x7f02058f;
        public static int widget_switch_thumb_holo_light = 0x7f020590;
        public static int widget_switch_thumb_pressed_holo_dark = 0x7f020591;
        public static int widget_switch_thumb_pressed_holo_light = 0x7f020592;
        /**
         * The six widget_voice_ names take 0x7f020593 to 0x7f020598. For mic and sound, close
         * precedes open on 'c' against 'o'.
         */
        public static int widget_voice_mic_close = 0x7f020593;
        public static int widget_voice_mic_open = 0x7f020594;
        public static int widget_voice_sound_close = 0x7f020595;
        public static int widget_voice_sound_open = 0x7f020596;
        public static int widget_voice_step_add = 0x7f020597;
        public static int widget_voice_step_cut = 0x7f020598;
        public static int widget_waiting_cancel_dlg_bg = 0x7f020599;
        public static int widget_waiting_dlg_bg = 0x7f02059a;
        /**
         * wireless_router is the last field, at 0x7f02059b, offset 1435. With the first field at
         * offset 0, that gives 1436 fields in all, every value sharing the upper half 0x7f02 and
         * differing only in the lower sixteen bits.
         */
        public static int wireless_router = 0x7f02059b;
    }
