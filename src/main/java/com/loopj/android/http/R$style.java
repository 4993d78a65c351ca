/*
 * Maps each style and theme resource name to the int ID that Android accepts wherever a style is
 * expected, such as Activity.setTheme, a ContextThemeWrapper or the defStyleRes argument of a view
 * constructor. Like the layout and menu holders in this package, it is only static int fields with
 * no logic. Callers read a field and the framework resolves the value against the packaged
 * resource table. Every value shares the high bytes 0x7f0c, but fields are listed by name, not by
 * value, so neighbouring lines can carry far-apart numbers.
 */
package com.loopj.android.http;

/**
 * Because the fields are static and not final, each read happens at run time and none can serve as
 * a switch case label. A dot is not allowed in a Java identifier, so a style whose resource name
 * contains dots appears here with underscores. Theme_AppCompat_Light may therefore answer to a
 * style named Theme.AppCompat.Light, though the field alone does not show which underscores were
 * dots.
 */
public final class R$style {
    /**
     * Name order and value order differ. ActionBar is 0x7f0c00a3 while the next field,
     * ActionBarTabBar, is 0x7f0c00a2, so code must not assume that a later field has a larger ID
     * or that IDs in a range belong to one family.
     */
    public static int ActionBar = 0x7f0c00a3;
    public static int ActionBarTabBar = 0x7f0c00a2;
    public static int ActionBar_Accounts = 0x7f0c00ac;
    public static int ActionBar_DevInfo = 0x7f0c00ab;
    public static int ActionBar_Home = 0x7f0c00a8;
    public static int ActionBar_Overlay = 0x7f0c00ad;
    public static int ActionBar_Solid_White = 0x7f0c00af;
    /**
     * ActionBar_TabText, at entry 0x00ba or 186, holds the highest value in this class, and
     * Widget_AppCompat_ActionBar further down holds the lowest, entry 0. The class declares 187
     * fields, one per style.
     */
    public static int ActionBar_TabText = 0x7f0c00ba;
    public static int ActionBar_TitleText = 0x7f0c00b9;
    public static int ActionBar_Transparent_White = 0x7f0c00b0;
    public static int ActionBarTabStyle_White = 0x7f0c00b3;
    public static int ActionBarTabTextStyle_White = 0x7f0c00b4;
    public static int ActionButton_CloseMode_White = 0x7f0c00b7;
    public static int AnimFade = 0x7f0c009a;
    public static int AppBaseTheme = 0x7f0c0083;
    public static int AppTheme = 0x7f0c0084;
    public static int ChattingUISplit = 0x7f0c009e;
    public static int CropButton = 0x7f0c009d;
    public static int DropDownListView_White = 0x7f0c00b2;
    public static int DropDownNav_White = 0x7f0c00b5;
    public static int Font_chart_des = 0x7f0c008f;
    public static int Font_res_des = 0x7f0c008e;
    public static int Font_setting_left = 0x7f0c008c;
    public static int Font_setting_right = 0x7f0c008d;
    public static int FullscreenActionBarStyle = 0x7f0c0095;
    public static int FullscreenTheme = 0x7f0c0094;
    public static int HoloEditStyle = 0x7f0c0098;
    public static int NPWidget = 0x7f0c0096;
    public static int NPWidget_NumberPicker = 0x7f0c0097;
    public static int NoParent = 0x7f0c00a0;
    public static int PopupMenu_White = 0x7f0c00b1;
    public static int Preference_SwitchPreference = 0x7f0c0089;
    public static int ProgressBar_White = 0x7f0c00b6;
    public static int RightSlidestyle = 0x7f0c009c;
    /**
     * Fields whose names begin with TextAppearance_ are text appearances, which Android applies
     * through calls such as TextView.setTextAppearance. A Base_ name and its counterpart without
     * Base_ are separate resources with separate IDs: for example, 0x7f0c0055 for the Base_
     * ActionBar title against 0x7f0c0005 without it.
     */
    public static int TextAppearance_AppCompat_Base_CompactMenu_Dialog = 0x7f0c0063;
    public static int TextAppearance_AppCompat_Base_SearchResult = 0x7f0c006d;
    public static int TextAppearance_AppCompat_Base_SearchResult_Subtitle = 0x7f0c006f;
    public static int TextAppearance_AppCompat_Base_SearchResult_Title = 0x7f0c006e;
    public static int TextAppearance_AppCompat_Base_Widget_PopupMenu_Large = 0x7f0c0069;
    public static int TextAppearance_AppCompat_Base_Widget_PopupMenu_Small = 0x7f0c006a;
    public static int TextAppearance_AppCompat_Light_Base_SearchResult = 0x7f0c0070;
    public static int TextAppearance_AppCompat_Light_Base_SearchResult_Subtitle = 0x7f0c0072;
    public static int TextAppearance_AppCompat_Light_Base_SearchResult_Title = 0x7f0c0071;
    public static int TextAppearance_AppCompat_Light_Base_Widget_PopupMenu_Large = 0x7f0c006b;
    public static int TextAppearance_AppCompat_Light_Base_Widget_PopupMenu_Small = 0x7f0c006c;
    /**
     * Light_ and Inverse variants likewise get their own entries. Light_SearchResult_Title is
     * 0x7f0c0034 while SearchResult_Title is 0x7f0c0032, so swapping one field for the other
     * changes which resource the framework loads.
     */
    public static int TextAppearance_AppCompat_Light_SearchResult_Subtitle = 0x7f0c0035;
    public static int TextAppearance_AppCompat_Light_SearchResult_Title = 0x7f0c0034;
    public static int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 0x7f0c0030;
    public static int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 0x7f0c0031;
    public static int TextAppearance_AppCompat_SearchResult_Subtitle = 0x7f0c0033;
    public static int TextAppearance_AppCompat_SearchResult_Title = 0x7f0c0032;
    public static int TextAppearance_AppCompat_Widget_ActionBar_Menu = 0x7f0c001a;
    public static int TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 0x7f0c0006;
    public static int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 0x7f0c0008;
    public static int TextAppearance_AppCompat_Widget_ActionBar_Title = 0x7f0c0005;
    public static int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 0x7f0c0007;
    public static int TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 0x7f0c001e;
    public static int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse = 0x7f0c0020;
    public static int TextAppearance_AppCompat_Widget_ActionMode_Title = 0x7f0c001d;
    public static int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse = 0x7f0c001f;
    public static int TextAppearance_AppCompat_Widget_Base_ActionBar_Menu = 0x7f0c0054;
    public static int TextAppearance_AppCompat_Widget_Base_ActionBar_Subtitle = 0x7f0c0056;
    public static int TextAppearance_AppCompat_Widget_Base_ActionBar_Subtitle_Inverse = 0x7f0c0058;
    public static int TextAppearance_AppCompat_Widget_Base_ActionBar_Title = 0x7f0c0055;
    public static int TextAppearance_AppCompat_Widget_Base_ActionBar_Title_Inverse = 0x7f0c0057;
    public static int TextAppearance_AppCompat_Widget_Base_ActionMode_Subtitle = 0x7f0c0051;
    public static int TextAppearance_AppCompat_Widget_Base_ActionMode_Subtitle_Inverse = 0x7f0c0053;
    public static int TextAppearance_AppCompat_Widget_Base_ActionMode_Title = 0x7f0c0050;
    public static int TextAppearance_AppCompat_Widget_Base_ActionMode_Title_Inverse = 0x7f0c0052;
    public static int TextAppearance_AppCompat_Widget_Base_DropDownItem = 0x7f0c0061;
    public static int TextAppearance_AppCompat_Widget_DropDownItem = 0x7f0c0021;
    public static int TextAppearance_AppCompat_Widget_PopupMenu_Large = 0x7f0c002e;
    public static int TextAppearance_AppCompat_Widget_PopupMenu_Small = 0x7f0c002f;
    public static int TextAppearance_Widget_AppCompat_Base_ExpandedMenu_Item = 0x7f0c0062;
    public static int TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 0x7f0c0028;
    /**
     * The Theme_AppCompat and Theme_Base names span entries 0x0077 to 0x0082. The Theme_VY_ and
     * Theme_White names further down use entries from 0x00a1 to 0x00b8, so the Theme_ prefix does
     * not gather the IDs into one numeric block.
     */
    public static int Theme_AppCompat = 0x7f0c0077;
    public static int Theme_AppCompat_Base_CompactMenu = 0x7f0c0081;
    public static int Theme_AppCompat_Base_CompactMenu_Dialog = 0x7f0c0082;
    public static int Theme_AppCompat_CompactMenu = 0x7f0c007a;
    public static int Theme_AppCompat_CompactMenu_Dialog = 0x7f0c007b;
    public static int Theme_AppCompat_Light = 0x7f0c0078;
    public static int Theme_AppCompat_Light_DarkActionBar = 0x7f0c0079;
    public static int Theme_Base = 0x7f0c007c;
    public static int Theme_Base_AppCompat = 0x7f0c007e;
    public static int Theme_Base_AppCompat_Light = 0x7f0c007f;
    public static int Theme_Base_AppCompat_Light_DarkActionBar = 0x7f0c0080;
    public static int Theme_Base_Light = 0x7f0c007d;
    /**
     * The Theme_VY_ group and Theme_White are distinct resources even where the suffix matches:
     * Theme_VY_White is 0x7f0c00a1 and Theme_White is 0x7f0c00ae.
     */
    public static int Theme_VY_Accounts = 0x7f0c00a9;
    public static int Theme_VY_DevInfo = 0x7f0c00aa;
    public static int Theme_VY_FullScreen = 0x7f0c00a5;
    public static int Theme_VY_Home = 0x7f0c00a7;
    public static int Theme_VY_Overlay = 0x7f0c00a4;
    public static int Theme_VY_Transparent = 0x7f0c00a6;
    public static int Theme_VY_White = 0x7f0c00a1;
    public static int Theme_White = 0x7f0c00ae;
    public static int Theme_White_Widget = 0x7f0c00b8;
    /**
     * Widget_AppCompat_ fields, by their names, are per-view styles of the kind passed as
     * defStyleRes to a View constructor. As in the other groups, a Light_ or Base_ name is its own
     * resource: Widget_AppCompat_ActionButton is 0x7f0c000b against
     * Widget_AppCompat_Light_ActionButton at 0x7f0c000c.
     */
    public static int Widget_AppCompat_ActionBar = 0x7f0c0000;
    public static int Widget_AppCompat_ActionBar_Solid = 0x7f0c0002;
    public static int Widget_AppCompat_ActionBar_TabBar = 0x7f0c0011;
    public static int Widget_AppCompat_ActionBar_TabText = 0x7f0c0017;
    public static int Widget_AppCompat_ActionBar_TabView = 0x7f0c0014;
    public static int Widget_AppCompat_ActionButton = 0x7f0c000b;
    public static int Widget_AppCompat_ActionButton_CloseMode = 0x7f0c000d;
    public static int Widget_AppCompat_ActionButton_Overflow = 0x7f0c000f;
    public static int Widget_AppCompat_ActionMode = 0x7f0c001b;
    public static int Widget_AppCompat_ActivityChooserView = 0x7f0c0038;
    public static int Widget_AppCompat_AutoCompleteTextView = 0x7f0c0036;
    public static int Widget_AppCompat_Base_ActionBar = 0x7f0c003a;
    public static int Widget_AppCompat_Base_ActionBar_Solid = 0x7f0c003c;
    public static int Widget_AppCompat_Base_ActionBar_TabBar = 0x7f0c0045;
    public static int Widget_AppCompat_Base_ActionBar_TabText = 0x7f0c004b;
    public static int Widget_AppCompat_Base_ActionBar_TabView = 0x7f0c0048;
    public static int Widget_AppCompat_Base_ActionButton = 0x7f0c003f;
    public static int Widget_AppCompat_Base_ActionButton_CloseMode = 0x7f0c0041;
    public static int Widget_AppCompat_Base_ActionButton_Overflow = 0x7f0c0043;
    public static int Widget_AppCompat_Base_ActionMode = 0x7f0c004e;
    public static int Widget_AppCompat_Base_ActivityChooserView = 0x7f0c0075;
    public static int Widget_AppCompat_Base_AutoCompleteTextView = 0x7f0c0073;
    public static int Widget_AppCompat_Base_DropDownItem_Spinner = 0x7f0c005d;
    public static int Widget_AppCompat_Base_ListPopupWindow = 0x7f0c0065;
    public static int Widget_AppCompat_Base_ListView_DropDown = 0x7f0c005f;
    public static int Widget_AppCompat_Base_ListView_Menu = 0x7f0c0064;
    public static int Widget_AppCompat_Base_PopupMenu = 0x7f0c0067;
    /**
     * Worked example: Widget_AppCompat_Base_ProgressBar at 0x7f0c005a splits into package 0x7f,
     * type 0x0c and entry 0x005a, which is 90. The type byte is the same for every field here,
     * which keeps these IDs apart from the layout IDs that share 0x7f but use type 0x03.
     */
    public static int Widget_AppCompat_Base_ProgressBar = 0x7f0c005a;
    public static int Widget_AppCompat_Base_ProgressBar_Horizontal = 0x7f0c0059;
    public static int Widget_AppCompat_Base_Spinner = 0x7f0c005b;
    public static int Widget_AppCompat_DropDownItem_Spinner = 0x7f0c0024;
    public static int Widget_AppCompat_Light_ActionBar = 0x7f0c0001;
    public static int Widget_AppCompat_Light_ActionBar_Solid = 0x7f0c0003;
    public static int Widget_AppCompat_Light_ActionBar_Solid_Inverse = 0x7f0c0004;
    public static int Widget_AppCompat_Light_ActionBar_TabBar = 0x7f0c0012;
    public static int Widget_AppCompat_Light_ActionBar_TabBar_Inverse = 0x7f0c0013;
    public static int Widget_AppCompat_Light_ActionBar_TabText = 0x7f0c0018;
    public static int Widget_AppCompat_Light_ActionBar_TabText_Inverse = 0x7f0c0019;
    public static int Widget_AppCompat_Light_ActionBar_TabView = 0x7f0c0015;
    public static int Widget_AppCompat_Light_ActionBar_TabView_Inverse = 0x7f0c0016;
    public static int Widget_AppCompat_Light_ActionButton = 0x7f0c000c;
    public static int Widget_AppCompat_Light_ActionButton_CloseMode = 0x7f0c000e;
    public static int Widget_AppCompat_Light_ActionButton_Overflow = 0x7f0c0010;
    public static int Widget_AppCompat_Light_ActionMode_Inverse = 0x7f0c001c;
    public static int Widget_AppCompat_Light_ActivityChooserView = 0x7f0c0039;
    public static int Widget_AppCompat_Light_AutoCompleteTextView = 0x7f0c0037;
    public static int Widget_AppCompat_Light_Base_ActionBar = 0x7f0c003b;
    public static int Widget_AppCompat_Light_Base_ActionBar_Solid = 0x7f0c003d;
    public static int Widget_AppCompat_Light_Base_ActionBar_Solid_Inverse = 0x7f0c003e;
    public static int Widget_AppCompat_Light_Base_ActionBar_TabBar = 0x7f0c0046;
    public static int Widget_AppCompat_Light_Base_ActionBar_TabBar_Inverse = 0x7f0c0047;
    public static int Widget_AppCompat_Light_Base_ActionBar_TabText = 0x7f0c004c;
    public static int Widget_AppCompat_Light_Base_ActionBar_TabText_Inverse = 0x7f0c004d;
    public static int Widget_AppCompat_Light_Base_ActionBar_TabView = 0x7f0c0049;
    public static int Widget_AppCompat_Light_Base_ActionBar_TabView_Inverse = 0x7f0c004a;
    public static int Widget_AppCompat_Light_Base_ActionButton = 0x7f0c0040;
    public static int Widget_AppCompat_Light_Base_ActionButton_CloseMode = 0x7f0c0042;
    public static int Widget_AppCompat_Light_Base_ActionButton_Overflow = 0x7f0c0044;
    public static int Widget_AppCompat_Light_Base_ActionMode_Inverse = 0x7f0c004f;
    public static int Widget_AppCompat_Light_Base_ActivityChooserView = 0x7f0c0076;
    public static int Widget_AppCompat_Light_Base_AutoCompleteTextView = 0x7f0c0074;
    public static int Widget_AppCompat_Light_Base_DropDownItem_Spinner = 0x7f0c005e;
    public static int Widget_AppCompat_Light_Base_ListPopupWindow = 0x7f0c0066;
    public static int Widget_AppCompat_Light_Base_ListView_DropDown = 0x7f0c0060;
    public static int Widget_AppCompat_Light_Base_PopupMenu = 0x7f0c0068;
    public static int Widget_AppCompat_Light_Base_Spinner = 0x7f0c005c;
    public static int Widget_AppCompat_Light_DropDownItem_Spinner = 0x7f0c0025;
    public static int Widget_AppCompat_Light_ListPopupWindow = 0x7f0c002a;
    public static int Widget_AppCompat_Light_ListView_DropDown = 0x7f0c0027;
    public static int Widget_AppCompat_Light_PopupMenu = 0x7f0c002c;
    public static int Widget_AppCompat_Light_Spinner_DropDown_ActionBar = 0x7f0c0023;
    public static int Widget_AppCompat_ListPopupWindow = 0x7f0c0029;
    public static int Widget_AppCompat_ListView_DropDown = 0x7f0c0026;
    public static int Widget_AppCompat_ListView_Menu = 0x7f0c002d;
    public static int Widget_AppCompat_PopupMenu = 0x7f0c002b;
    public static int Widget_AppCompat_ProgressBar = 0x7f0c000a;
    public static int Widget_AppCompat_ProgressBar_Horizontal = 0x7f0c0009;
    public static int Widget_AppCompat_Spinner_DropDown_ActionBar = 0x7f0c0022;
    /**
     * The two Widget_Holo_ switch styles sit at entries 0x0087 and 0x0088, next to
     * Preference_SwitchPreference at 0x0089 and widget_switch_font at 0x008a. The name order
     * spreads them across the class.
     */
    public static int Widget_Holo_CompoundButton_Switch = 0x7f0c0087;
    public static int Widget_Holo_Light_CompoundButton_Switch = 0x7f0c0088;
    /**
     * Fields whose names start with a lowercase letter come after all capitalized ones, so a
     * lowercase name is looked for here, not among the uppercase groups.
     */
    public static int bottomstyle = 0x7f0c009b;
    public static int orange_btn_text = 0x7f0c0099;
    public static int reset_btn_text = 0x7f0c009f;
    public static int setting_item_flat = 0x7f0c0090;
    public static int setting_item_topflat = 0x7f0c0092;
    public static int setting_list_flat = 0x7f0c0091;
    public static int simple_progressbar_rotate = 0x7f0c0085;
    public static int video_duration = 0x7f0c008b;
    public static int widget_dialog_bottom_style = 0x7f0c0093;
    /**
     * widget_dialog_style at 0x7f0c0086 and widget_dialog_bottom_style at 0x7f0c0093 are separate
     * resources. A dialog constructor that takes a theme ID, such as Dialog(Context, int), is the
     * kind of call that receives one of these numbers, and it resolves the value against the
     * resource table when the dialog is built.
     */
    public static int widget_dialog_style = 0x7f0c0086;
    public static int widget_switch_font = 0x7f0c008a;
}
