/*
 * Maps dimension resource names to int identifiers held in mutable public static fields, with no
 * logic. The 122 values span 2131361792 (abc_config_prefDialogWidth) to 2131361913
 * (header_footer_top_bottom_padding) with no gaps. Declaration follows string order, so
 * font_size_10 is listed before font_size_6.
 */
package android.support.v7.appcompat;

public final class R$dimen
{

    /**
     * The seventeen abc_-prefixed entries occupy the bottom of the range, 2131361792 to
     * 2131361808.
     */
    public static int abc_action_bar_default_height = 2131361794;
    public static int abc_action_bar_icon_vertical_padding = 2131361795;
    public static int abc_action_bar_progress_bar_size = 2131361802;
    public static int abc_action_bar_stacked_max_height = 2131361801;
    public static int abc_action_bar_stacked_tab_max_width = 2131361793;
    public static int abc_action_bar_subtitle_bottom_margin = 2131361799;
    public static int abc_action_bar_subtitle_text_size = 2131361797;
    public static int abc_action_bar_subtitle_top_margin = 2131361798;
    public static int abc_action_bar_title_text_size = 2131361796;
    public static int abc_action_button_min_width = 2131361800;
    public static int abc_config_prefDialogWidth = 2131361792;
    public static int abc_dropdownitem_icon_width = 2131361808;
    public static int abc_dropdownitem_text_padding_left = 2131361806;
    public static int abc_dropdownitem_text_padding_right = 2131361807;
    public static int abc_panel_menu_list_width = 2131361803;
    public static int abc_search_view_preferred_width = 2131361805;
    public static int abc_search_view_text_min_width = 2131361804;
    public static int action_bar_menu_xoffset = 2131361836;
    public static int action_bar_menu_yoffset = 2131361837;
    public static int album_file_item_vertical_spacing = 2131361874;
    public static int album_folder_item_cover_padding = 2131361872;
    public static int album_folder_item_vertical_spacing = 2131361873;
    public static int big_btn_height = 2131361811;
    public static int big_btn_radius = 2131361812;
    public static int brand_font_size_1 = 2131361868;
    /**
     * Each width entry sits one value below its matching height: capture_thumb_width is 2131361903
     * and capture_thumb_height 2131361904. The same holds for dev_dialog, dialog, wait_dialog,
     * popupWindow, unconnect_camera and notify.
     */
    public static int capture_thumb_height = 2131361904;
    public static int capture_thumb_width = 2131361903;
    public static int detail_play_title_height = 2131361832;
    public static int detail_play_title_size = 2131361833;
    public static int dev_dialog_height = 2131361841;
    public static int dev_dialog_width = 2131361840;
    public static int dev_dlg_pwd_hit_size = 2131361858;
    public static int dev_line_font_size = 2131361835;
    public static int devinfo_logon_info_listitem_height = 2131361875;
    public static int dialog_btn_text_size = 2131361829;
    /**
     * dialog_width, dialog_height, dialog_text_size, dialog_btn_text_size and
     * dialog_title_text_size run consecutively from 2131361826 to 2131361830 in that order, not in
     * the order listed.
     */
    public static int dialog_height = 2131361827;
    public static int dialog_text_size = 2131361828;
    public static int dialog_title_text_size = 2131361830;
    public static int dialog_width = 2131361826;
    public static int font_chart = 2131361861;
    public static int font_chart_title_large = 2131361860;
    public static int font_info_large = 2131361859;
    public static int font_setting_explain = 2131361864;
    /**
     * font_size_N equals 2131361870 plus N, for N from 6 to 32. For example, font_size_20 is
     * 2131361870 + 20 = 2131361890, and font_size_32 is 2131361902.
     */
    public static int font_size_10 = 2131361880;
    public static int font_size_11 = 2131361881;
    public static int font_size_12 = 2131361882;
    public static int font_size_13 = 2131361883;
    public static int font_size_14 = 2131361884;
    public static int font_size_15 = 2131361885;
    public static int font_size_16 = 2131361886;
    public static int font_size_17 = 2131361887;
    public static int font_size_18 = 2131361888;
    public static int font_size_19 = 2131361889;
    public static int font_size_20 = 2131361890;
    public static int font_size_21 = 2131361891;
    public static int font_size_22 = 2131361892;
    public static int font_size_23 = 2131361893;
    public static int font_size_24 = 2131361894;
    public static int font_size_25 = 2131361895;
    public static int font_size_26 = 2131361896;
    public static int font_size_27 = 2131361897;
    public static int font_size_28 = 2131361898;
    public static int font_size_29 = 2131361899;
    public static int font_size_30 = 2131361900;
    public static int font_size_31 = 2131361901;
    public static int font_size_32 = 2131361902;
    /**
     * font_size_6 to font_size_9 hold the lowest font_size values, 2131361876 to 2131361879,
     * although they are listed last.
     */
    public static int font_size_6 = 2131361876;
    public static int font_size_7 = 2131361877;
    public static int font_size_8 = 2131361878;
    public static int font_size_9 = 2131361879;
    public static int font_wheel = 2131361866;
    public static int general_list_item_height = 2131361850;
    /**
     * header_footer_left_right_padding (2131361912) and header_footer_top_bottom_padding
     * (2131361913) close the range. They come right after indicator_right_padding,
     * indicator_corner_radius and indicator_internal_padding at 2131361909 to 2131361911.
     */
    public static int header_footer_left_right_padding = 2131361912;
    public static int header_footer_top_bottom_padding = 2131361913;
    public static int header_nav_height = 2131361810;
    public static int indicator_corner_radius = 2131361910;
    public static int indicator_internal_padding = 2131361911;
    public static int indicator_right_padding = 2131361909;
    public static int list_padding = 2131361816;
    /**
     * main_tab_height (2131361905) and main_above_tab_padding_height (2131361906) follow
     * capture_thumb_height; pager_dot_spacing and pager_dot_length come next at 2131361907 and
     * 2131361908.
     */
    public static int main_above_tab_padding_height = 2131361906;
    public static int main_tab_height = 2131361905;
    /**
     * margin_base, margin_small and margin_mini are consecutive at 2131361813 to 2131361815 in
     * that order, which is not their alphabetical declaration order.
     */
    public static int margin_base = 2131361813;
    public static int margin_mini = 2131361815;
    public static int margin_small = 2131361814;
    public static int menu_item_height = 2131361831;
    public static int notify_height = 2131361863;
    public static int notify_width = 2131361862;
    /**
     * padding_small, padding_medium and padding_large are consecutive at 2131361851 to 2131361853,
     * the reverse of the order listed here.
     */
    public static int padding_large = 2131361853;
    public static int padding_medium = 2131361852;
    public static int padding_small = 2131361851;
    public static int pager_dot_length = 2131361908;
    public static int pager_dot_spacing = 2131361907;
    public static int photo_crop_stroke_width = 2131361855;
    public static int photo_crop_width = 2131361854;
    public static int photo_preview_size = 2131361856;
    public static int popupWindow_height = 2131361823;
    public static int popupWindow_margin = 2131361824;
    public static int popupWindow_menu_text_size = 2131361825;
    public static int popupWindow_width = 2131361822;
    public static int preference_icon_minWidth = 2131361848;
    public static int preference_item_padding_inner = 2131361847;
    public static int preference_item_padding_side = 2131361846;
    public static int preference_widget_width = 2131361849;
    public static int remote_contrl_touch_margin = 2131361867;
    public static int res_grid_des_height = 2131361865;
    public static int retry_button_size = 2131361857;
    public static int section_distance = 2131361809;
    public static int setting_edit_font_size = 2131361845;
    public static int setting_row_height = 2131361842;
    public static int setting_text_size = 2131361843;
    public static int shadow_width = 2131361817;
    public static int sliderbar_font_size = 2131361870;
    public static int sliderbar_row_height = 2131361871;
    public static int tab_img_magin_bottom = 2131361869;
    public static int toast_yoffset = 2131361834;
    public static int unconnect_camera_height = 2131361819;
    public static int unconnect_camera_width = 2131361818;
    public static int unconnect_text_font = 2131361821;
    public static int unconnect_text_height = 2131361820;
    public static int update_line_font_size = 2131361844;
    public static int wait_dialog_height = 2131361839;
    public static int wait_dialog_width = 2131361838;

    /**
     * The constructor has nothing to initialize; all content lives in the static fields, which are
     * read without an instance.
     */
    public R$dimen()
    {
    }
}
