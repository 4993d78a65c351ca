/*
 * Lists 187 style and theme names, each as a public static int holding the id of that style
 * resource. Unlike the layout and menu tables, the fields are sorted by name but their values are
 * not, so the order of declaration says nothing about the order of the ids. Checked one by one,
 * the 187 values are all different and fill 2131492864 through 2131493050 exactly. The numbers
 * fall into bands by name prefix, described where each band begins. The fields are not final, so
 * they are read at run time, can be reassigned, and cannot be switch case labels.
 */
package android.support.v7.appcompat;

/**
 * Final with only static fields, so the public constructor yields an empty object and every id is
 * read through the class name.
 */
public final class R$style {

    /**
     * ActionBar (2131493027) comes before ActionBarTabBar (2131493026) by name but after it by
     * value, the first of many such inversions; an id can only be found from its field name, not
     * by offsetting from a neighbouring field.
     */
    public static int ActionBar = 2131493027;
    public static int ActionBarTabBar = 2131493026;
    public static int ActionBarTabStyle_White = 2131493043;
    public static int ActionBarTabTextStyle_White = 2131493044;
    public static int ActionBar_Accounts = 2131493036;
    public static int ActionBar_DevInfo = 2131493035;
    public static int ActionBar_Home = 2131493032;
    public static int ActionBar_Overlay = 2131493037;
    public static int ActionBar_Solid_White = 2131493039;
    public static int ActionBar_TabText = 2131493050;
    public static int ActionBar_TitleText = 2131493049;
    public static int ActionBar_Transparent_White = 2131493040;
    public static int ActionButton_CloseMode_White = 2131493047;
    /**
     * Names outside the Widget_AppCompat_, TextAppearance_, Theme_AppCompat and Theme_Base groups
     * share the top band, 2131492995 to 2131493050; AnimFade holds 2131493018 while the next
     * field, AppBaseTheme, holds 2131492995, the bottom of that band.
     */
    public static int AnimFade = 2131493018;
    public static int AppBaseTheme = 2131492995;
    public static int AppTheme = 2131492996;
    public static int ChattingUISplit = 2131493022;
    public static int CropButton = 2131493021;
    public static int DropDownListView_White = 2131493042;
    public static int DropDownNav_White = 2131493045;
    public static int Font_chart_des = 2131493007;
    public static int Font_res_des = 2131493006;
    public static int Font_setting_left = 2131493004;
    public static int Font_setting_right = 2131493005;
    public static int FullscreenActionBarStyle = 2131493013;
    public static int FullscreenTheme = 2131493012;
    public static int HoloEditStyle = 2131493016;
    public static int NPWidget = 2131493014;
    public static int NPWidget_NumberPicker = 2131493015;
    /**
     * Holds 2131493024, one below Theme_VY_White at 2131493025, though the two fields sit far
     * apart in the listing.
     */
    public static int NoParent = 2131493024;
    public static int PopupMenu_White = 2131493041;
    public static int Preference_SwitchPreference = 2131493001;
    public static int ProgressBar_White = 2131493046;
    public static int RightSlidestyle = 2131493020;
    /**
     * TextAppearance_ names share the low bands with the Widget_AppCompat_ ones: those with a Base
     * segment, like this one at 2131492963, lie in 2131492922 to 2131492982, and the rest lie in
     * 2131492864 to 2131492921.
     */
    public static int TextAppearance_AppCompat_Base_CompactMenu_Dialog = 2131492963;
    public static int TextAppearance_AppCompat_Base_SearchResult = 2131492973;
    public static int TextAppearance_AppCompat_Base_SearchResult_Subtitle = 2131492975;
    public static int TextAppearance_AppCompat_Base_SearchResult_Title = 2131492974;
    public static int TextAppearance_AppCompat_Base_Widget_PopupMenu_Large = 2131492969;
    public static int TextAppearance_AppCompat_Base_Widget_PopupMenu_Small = 2131492970;
    public static int TextAppearance_AppCompat_Light_Base_SearchResult = 2131492976;
    public static int TextAppearance_AppCompat_Light_Base_SearchResult_Subtitle = 2131492978;
    public static int TextAppearance_AppCompat_Light_Base_SearchResult_Title = 2131492977;
    public static int TextAppearance_AppCompat_Light_Base_Widget_PopupMenu_Large = 2131492971;
    public static int TextAppearance_AppCompat_Light_Base_Widget_PopupMenu_Small = 2131492972;
    public static int TextAppearance_AppCompat_Light_SearchResult_Subtitle = 2131492917;
    public static int TextAppearance_AppCompat_Light_SearchResult_Title = 2131492916;
    public static int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 2131492912;
    public static int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 2131492913;
    public static int TextAppearance_AppCompat_SearchResult_Subtitle = 2131492915;
    public static int TextAppearance_AppCompat_SearchResult_Title = 2131492914;
    /**
     * Example of the non-Base band: this id is 2131492890, whereas its Base counterpart a few
     * lines below, TextAppearance_AppCompat_Widget_Base_ActionBar_Menu, is 2131492948, which is 58
     * higher.
     */
    public static int TextAppearance_AppCompat_Widget_ActionBar_Menu = 2131492890;
    public static int TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 2131492870;
    public static int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 2131492872;
    public static int TextAppearance_AppCompat_Widget_ActionBar_Title = 2131492869;
    public static int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 2131492871;
    public static int TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 2131492894;
    public static int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse = 2131492896;
    public static int TextAppearance_AppCompat_Widget_ActionMode_Title = 2131492893;
    public static int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse = 2131492895;
    public static int TextAppearance_AppCompat_Widget_Base_ActionBar_Menu = 2131492948;
    public static int TextAppearance_AppCompat_Widget_Base_ActionBar_Subtitle = 2131492950;
    public static int TextAppearance_AppCompat_Widget_Base_ActionBar_Subtitle_Inverse = 2131492952;
    public static int TextAppearance_AppCompat_Widget_Base_ActionBar_Title = 2131492949;
    public static int TextAppearance_AppCompat_Widget_Base_ActionBar_Title_Inverse = 2131492951;
    public static int TextAppearance_AppCompat_Widget_Base_ActionMode_Subtitle = 2131492945;
    public static int TextAppearance_AppCompat_Widget_Base_ActionMode_Subtitle_Inverse = 2131492947;
    public static int TextAppearance_AppCompat_Widget_Base_ActionMode_Title = 2131492944;
    public static int TextAppearance_AppCompat_Widget_Base_ActionMode_Title_Inverse = 2131492946;
    public static int TextAppearance_AppCompat_Widget_Base_DropDownItem = 2131492961;
    public static int TextAppearance_AppCompat_Widget_DropDownItem = 2131492897;
    public static int TextAppearance_AppCompat_Widget_PopupMenu_Large = 2131492910;
    public static int TextAppearance_AppCompat_Widget_PopupMenu_Small = 2131492911;
    public static int TextAppearance_Widget_AppCompat_Base_ExpandedMenu_Item = 2131492962;
    public static int TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 2131492904;
    /**
     * Theme_AppCompat and Theme_Base names form their own band of twelve, 2131492983 to
     * 2131492994, between the Base widget band and the top band; Theme_AppCompat itself opens it.
     */
    public static int Theme_AppCompat = 2131492983;
    public static int Theme_AppCompat_Base_CompactMenu = 2131492993;
    public static int Theme_AppCompat_Base_CompactMenu_Dialog = 2131492994;
    public static int Theme_AppCompat_CompactMenu = 2131492986;
    public static int Theme_AppCompat_CompactMenu_Dialog = 2131492987;
    public static int Theme_AppCompat_Light = 2131492984;
    public static int Theme_AppCompat_Light_DarkActionBar = 2131492985;
    public static int Theme_Base = 2131492988;
    public static int Theme_Base_AppCompat = 2131492990;
    public static int Theme_Base_AppCompat_Light = 2131492991;
    public static int Theme_Base_AppCompat_Light_DarkActionBar = 2131492992;
    public static int Theme_Base_Light = 2131492989;
    /**
     * Despite the Theme_ prefix, the Theme_VY_ names belong to the top band, 2131493025 to
     * 2131493034, interleaved there with ActionBar_ ids such as ActionBar_Home at 2131493032.
     */
    public static int Theme_VY_Accounts = 2131493033;
    public static int Theme_VY_DevInfo = 2131493034;
    public static int Theme_VY_FullScreen = 2131493029;
    public static int Theme_VY_Home = 2131493031;
    public static int Theme_VY_Overlay = 2131493028;
    public static int Theme_VY_Transparent = 2131493030;
    public static int Theme_VY_White = 2131493025;
    public static int Theme_White = 2131493038;
    public static int Theme_White_Widget = 2131493048;
    /**
     * Lowest id in the class, 2131492864; its Light variant takes the next value, 2131492865, and
     * Widget_AppCompat_ActionButton (2131492875) and Widget_AppCompat_Light_ActionButton
     * (2131492876) pair up the same way.
     */
    public static int Widget_AppCompat_ActionBar = 2131492864;
    public static int Widget_AppCompat_ActionBar_Solid = 2131492866;
    public static int Widget_AppCompat_ActionBar_TabBar = 2131492881;
    public static int Widget_AppCompat_ActionBar_TabText = 2131492887;
    public static int Widget_AppCompat_ActionBar_TabView = 2131492884;
    public static int Widget_AppCompat_ActionButton = 2131492875;
    public static int Widget_AppCompat_ActionButton_CloseMode = 2131492877;
    public static int Widget_AppCompat_ActionButton_Overflow = 2131492879;
    public static int Widget_AppCompat_ActionMode = 2131492891;
    public static int Widget_AppCompat_ActivityChooserView = 2131492920;
    public static int Widget_AppCompat_AutoCompleteTextView = 2131492918;
    /**
     * Opens the Base band at 2131492922, exactly one above
     * Widget_AppCompat_Light_ActivityChooserView (2131492921), the top of the non-Base band; the
     * Base band closes with Widget_AppCompat_Light_Base_ActivityChooserView at 2131492982.
     */
    public static int Widget_AppCompat_Base_ActionBar = 2131492922;
    public static int Widget_AppCompat_Base_ActionBar_Solid = 2131492924;
    public static int Widget_AppCompat_Base_ActionBar_TabBar = 2131492933;
    public static int Widget_AppCompat_Base_ActionBar_TabText = 2131492939;
    public static int Widget_AppCompat_Base_ActionBar_TabView = 2131492936;
    public static int Widget_AppCompat_Base_ActionButton = 2131492927;
    public static int Widget_AppCompat_Base_ActionButton_CloseMode = 2131492929;
    public static int Widget_AppCompat_Base_ActionButton_Overflow = 2131492931;
    public static int Widget_AppCompat_Base_ActionMode = 2131492942;
    public static int Widget_AppCompat_Base_ActivityChooserView = 2131492981;
    public static int Widget_AppCompat_Base_AutoCompleteTextView = 2131492979;
    public static int Widget_AppCompat_Base_DropDownItem_Spinner = 2131492957;
    public static int Widget_AppCompat_Base_ListPopupWindow = 2131492965;
    public static int Widget_AppCompat_Base_ListView_DropDown = 2131492959;
    public static int Widget_AppCompat_Base_ListView_Menu = 2131492964;
    public static int Widget_AppCompat_Base_PopupMenu = 2131492967;
    public static int Widget_AppCompat_Base_ProgressBar = 2131492954;
    public static int Widget_AppCompat_Base_ProgressBar_Horizontal = 2131492953;
    public static int Widget_AppCompat_Base_Spinner = 2131492955;
    public static int Widget_AppCompat_DropDownItem_Spinner = 2131492900;
    public static int Widget_AppCompat_Light_ActionBar = 2131492865;
    public static int Widget_AppCompat_Light_ActionBar_Solid = 2131492867;
    public static int Widget_AppCompat_Light_ActionBar_Solid_Inverse = 2131492868;
    public static int Widget_AppCompat_Light_ActionBar_TabBar = 2131492882;
    public static int Widget_AppCompat_Light_ActionBar_TabBar_Inverse = 2131492883;
    public static int Widget_AppCompat_Light_ActionBar_TabText = 2131492888;
    public static int Widget_AppCompat_Light_ActionBar_TabText_Inverse = 2131492889;
    public static int Widget_AppCompat_Light_ActionBar_TabView = 2131492885;
    public static int Widget_AppCompat_Light_ActionBar_TabView_Inverse = 2131492886;
    public static int Widget_AppCompat_Light_ActionButton = 2131492876;
    public static int Widget_AppCompat_Light_ActionButton_CloseMode = 2131492878;
    public static int Widget_AppCompat_Light_ActionButton_Overflow = 2131492880;
    public static int Widget_AppCompat_Light_ActionMode_Inverse = 2131492892;
    public static int Widget_AppCompat_Light_ActivityChooserView = 2131492921;
    public static int Widget_AppCompat_Light_AutoCompleteTextView = 2131492919;
    public static int Widget_AppCompat_Light_Base_ActionBar = 2131492923;
    public static int Widget_AppCompat_Light_Base_ActionBar_Solid = 2131492925;
    public static int Widget_AppCompat_Light_Base_ActionBar_Solid_Inverse = 2131492926;
    public static int Widget_AppCompat_Light_Base_ActionBar_TabBar = 2131492934;
    public static int Widget_AppCompat_Light_Base_ActionBar_TabBar_Inverse = 2131492935;
    public static int Widget_AppCompat_Light_Base_ActionBar_TabText = 2131492940;
    public static int Widget_AppCompat_Light_Base_ActionBar_TabText_Inverse = 2131492941;
    public static int Widget_AppCompat_Light_Base_ActionBar_TabView = 2131492937;
    public static int Widget_AppCompat_Light_Base_ActionBar_TabView_Inverse = 2131492938;
    public static int Widget_AppCompat_Light_Base_ActionButton = 2131492928;
    public static int Widget_AppCompat_Light_Base_ActionButton_CloseMode = 2131492930;
    public static int Widget_AppCompat_Light_Base_ActionButton_Overflow = 2131492932;
    public static int Widget_AppCompat_Light_Base_ActionMode_Inverse = 2131492943;
    public static int Widget_AppCompat_Light_Base_ActivityChooserView = 2131492982;
    public static int Widget_AppCompat_Light_Base_AutoCompleteTextView = 2131492980;
    public static int Widget_AppCompat_Light_Base_DropDownItem_Spinner = 2131492958;
    public static int Widget_AppCompat_Light_Base_ListPopupWindow = 2131492966;
    public static int Widget_AppCompat_Light_Base_ListView_DropDown = 2131492960;
    public static int Widget_AppCompat_Light_Base_PopupMenu = 2131492968;
    public static int Widget_AppCompat_Light_Base_Spinner = 2131492956;
    public static int Widget_AppCompat_Light_DropDownItem_Spinner = 2131492901;
    public static int Widget_AppCompat_Light_ListPopupWindow = 2131492906;
    public static int Widget_AppCompat_Light_ListView_DropDown = 2131492903;
    public static int Widget_AppCompat_Light_PopupMenu = 2131492908;
    public static int Widget_AppCompat_Light_Spinner_DropDown_ActionBar = 2131492899;
    public static int Widget_AppCompat_ListPopupWindow = 2131492905;
    public static int Widget_AppCompat_ListView_DropDown = 2131492902;
    public static int Widget_AppCompat_ListView_Menu = 2131492909;
    public static int Widget_AppCompat_PopupMenu = 2131492907;
    public static int Widget_AppCompat_ProgressBar = 2131492874;
    public static int Widget_AppCompat_ProgressBar_Horizontal = 2131492873;
    public static int Widget_AppCompat_Spinner_DropDown_ActionBar = 2131492898;
    /**
     * Although they start with Widget_, the two Widget_Holo_ names are not in the AppCompat bands:
     * they hold 2131492999 and 2131493000 in the top band.
     */
    public static int Widget_Holo_CompoundButton_Switch = 2131492999;
    public static int Widget_Holo_Light_CompoundButton_Switch = 2131493000;
    /**
     * The lowercase names come after every capitalised name in this listing, and their ids are
     * scattered across the top band, from simple_progressbar_rotate at 2131492997 to
     * reset_btn_text at 2131493023.
     */
    public static int bottomstyle = 2131493019;
    public static int orange_btn_text = 2131493017;
    public static int reset_btn_text = 2131493023;
    public static int setting_item_flat = 2131493008;
    public static int setting_item_topflat = 2131493010;
    public static int setting_list_flat = 2131493009;
    public static int simple_progressbar_rotate = 2131492997;
    public static int video_duration = 2131493003;
    public static int widget_dialog_bottom_style = 2131493011;
    public static int widget_dialog_style = 2131492998;
    /**
     * Last field by name, holding 2131493002; the highest id, 2131493050, belongs to
     * ActionBar_TabText near the top of the list, so neither end of the declarations marks an end
     * of the range.
     */
    public static int widget_switch_font = 2131493002;

    /**
     * Takes no arguments and sets nothing, as there are no instance fields.
     */
    public R$style() {
    }
}
