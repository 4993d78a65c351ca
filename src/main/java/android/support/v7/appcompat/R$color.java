/*
 * Maps color resource names to int identifiers through public static fields; nothing is computed.
 * The 55 values cover 2131296256 to 2131296310 with no gaps. Declaration is alphabetical, so a
 * field's place in the list does not show its value.
 */
package android.support.v7.appcompat;

public final class R$color
{

    /**
     * The abc_search_url_text entries are split: normal, selected and pressed take the three
     * lowest values, 2131296256 to 2131296258, while abc_search_url_text_holo sits near the top at
     * 2131296309.
     */
    public static int abc_search_url_text_holo = 2131296309;
    public static int abc_search_url_text_normal = 2131296256;
    public static int abc_search_url_text_pressed = 2131296258;
    public static int abc_search_url_text_selected = 2131296257;
    public static int actionbar_tabtext_select = 2131296307;
    public static int alpha_grey = 2131296289;
    public static int background_tab_pressed = 2131296265;
    public static int black = 2131296286;
    public static int black_overlay = 2131296266;
    public static int blue_grd = 2131296290;
    public static int brand_color = 2131296260;
    public static int chart_label_color = 2131296298;
    public static int chart_title_color = 2131296297;
    public static int comm_bottom_menu_btn_bg_nor = 2131296300;
    public static int comm_bottom_menu_btn_bg_pre = 2131296301;
    public static int comm_divider_color = 2131296299;
    /**
     * Spelling variants are separate fields with separate values: dark_gray is 2131296267 but
     * darkgrey is 2131296287, and light_gray (2131296270), light_grey (2131296271) and lightgrey
     * (2131296288) all differ. Swapping one name for another selects a different resource.
     */
    public static int dark_gray = 2131296267;
    public static int darkgrey = 2131296287;
    public static int dim_gray = 2131296269;
    public static int dot_gray = 2131296306;
    public static int dot_red = 2131296305;
    public static int gray = 2131296268;
    public static int light_black = 2131296283;
    public static int light_gray = 2131296270;
    public static int light_grey = 2131296271;
    public static int light_red = 2131296278;
    public static int lightgrey = 2131296288;
    public static int photo_crop_dim_color = 2131296263;
    public static int photo_crop_highlight_color = 2131296264;
    public static int red = 2131296279;
    public static int red_grd_color = 2131296282;
    public static int red_pink = 2131296280;
    public static int red_plum = 2131296281;
    public static int shape_press_color = 2131296296;
    public static int shape_solid_nor_color = 2131296292;
    public static int shape_solid_pre_color = 2131296293;
    public static int shape_stroke_color = 2131296294;
    public static int shape_stroke_color_1 = 2131296295;
    public static int slider_bar_color = 2131296261;
    public static int slider_bar_color_pre = 2131296262;
    public static int tab_indicator = 2131296308;
    /**
     * textcolor_sel_account_hyperlink holds the highest color value, 2131296310, just above
     * abc_search_url_text_holo, tab_indicator and actionbar_tabtext_select at 2131296309 down to
     * 2131296307.
     */
    public static int textcolor_sel_account_hyperlink = 2131296310;
    public static int theme_color_light = 2131296303;
    public static int theme_devinfo_color = 2131296302;
    public static int theme_menu_color = 2131296304;
    public static int trans_dark_black = 2131296291;
    public static int transparent = 2131296259;
    public static int v_dark_orange = 2131296285;
    public static int v_orange = 2131296284;
    /**
     * white_grey_1 (2131296273) and white_grey_2 (2131296274) come before plain white_grey
     * (2131296275) in value; each is a distinct field.
     */
    public static int white = 2131296272;
    public static int white_grey = 2131296275;
    public static int white_grey_1 = 2131296273;
    public static int white_grey_2 = 2131296274;
    public static int white_light = 2131296276;
    public static int white_tinge = 2131296277;

    public R$color()
    {
    }
}
