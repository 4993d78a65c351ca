/*
 * Holds 223 attribute names as public static ints. The file lists them alphabetically, but the
 * values follow their own order, so neighbours in the file are often far apart in value. Related
 * names tend to share a run of consecutive values, as the group notes below show with worked
 * numbers. The fields are not final, so javac does not inline them into readers: each read loads
 * the field, and any class can reassign a value and change what later reads see.
 */
package cn.sharesdk;

public final class R$attr
{
    /**
     * actionBarDivider (2130771979) and actionBarItemBackground (2130771980) are consecutive, yet
     * actionBarSize, listed after them, holds the lower 2130771978.
     */
    public static int actionBarDivider = 2130771979;
    public static int actionBarItemBackground = 2130771980;
    public static int actionBarSize = 2130771978;
    public static int actionBarSplitStyle = 2130771976;
    public static int actionBarStyle = 2130771975;
    public static int actionBarTabBarStyle = 2130771972;
    public static int actionBarTabStyle = 2130771971;
    public static int actionBarTabTextStyle = 2130771973;
    public static int actionBarWidgetTheme = 2130771977;
    public static int actionButtonStyle = 2130771986;
    public static int actionDropDownStyle = 2130772035;
    public static int actionLayout = 2130772042;
    public static int actionMenuTextAppearance = 2130771981;
    public static int actionMenuTextColor = 2130771982;
    /**
     * The thirteen actionMode fields fill 2130772022 to 2130772034 without a gap. actionModeStyle
     * takes the first value and actionModePopupWindowStyle the last, which is not their file
     * order.
     */
    public static int actionModeBackground = 2130772024;
    public static int actionModeCloseButtonStyle = 2130772023;
    public static int actionModeCloseDrawable = 2130772026;
    public static int actionModeCopyDrawable = 2130772028;
    public static int actionModeCutDrawable = 2130772027;
    public static int actionModeFindDrawable = 2130772032;
    public static int actionModePasteDrawable = 2130772029;
    public static int actionModePopupWindowStyle = 2130772034;
    public static int actionModeSelectAllDrawable = 2130772030;
    public static int actionModeShareDrawable = 2130772031;
    public static int actionModeSplitBackground = 2130772025;
    public static int actionModeStyle = 2130772022;
    public static int actionModeWebSearchDrawable = 2130772033;
    public static int actionOverflowButtonStyle = 2130771974;
    public static int actionProviderClass = 2130772044;
    public static int actionViewClass = 2130772043;
    /**
     * activeColor, inactiveColor, fadeOut, vfradius, vfcentered, inactiveType, activeType,
     * circleSeparation and activeRadius take 2130772182 through 2130772190 in that order, so this
     * group is scattered across the alphabetical listing.
     */
    public static int activeColor = 2130772182;
    public static int activeRadius = 2130772190;
    public static int activeType = 2130772188;
    public static int activityChooserViewStyle = 2130772072;
    /**
     * background, backgroundStacked and backgroundSplit hold 2130772011, 2130772012 and
     * 2130772013, so Stacked sits below Split in value even though the file lists it after.
     */
    public static int background = 2130772011;
    public static int backgroundSplit = 2130772013;
    public static int backgroundStacked = 2130772012;
    /**
     * barColor 2130772152 starts a run up to contourSize 2130772162 that also holds rimColor,
     * rimWidth, spinSpeed, delayMillis, circleColor, circleradius, barWidth, barLength and
     * contourColor, in that order.
     */
    public static int barColor = 2130772152;
    public static int barLength = 2130772160;
    public static int barWidth = 2130772159;
    /**
     * border_width holds 2130772127 and border_color 2130772128, so width comes first by value;
     * emojiconSize follows at 2130772129.
     */
    public static int border_color = 2130772128;
    public static int border_width = 2130772127;
    public static int buttonBarButtonStyle = 2130771988;
    public static int buttonBarStyle = 2130771987;
    /**
     * centered opens the run 2130772091 to 2130772102 with selectedColor, strokeWidth,
     * unselectedColor, fillColor, pageColor, radius, snap, strokeColor, lineWidth, gapWidth and
     * clipPadding, and it is a separate entry from vfcentered at 2130772186.
     */
    public static int centered = 2130772091;
    public static int circleColor = 2130772157;
    public static int circleSeparation = 2130772189;
    public static int circleradius = 2130772158;
    public static int clipPadding = 2130772102;
    public static int contourColor = 2130772161;
    public static int contourSize = 2130772162;
    public static int customNavigationLayout = 2130772014;
    public static int defaultSrc = 2130772178;
    public static int delayMillis = 2130772156;
    public static int disableChildrenWhenDisabled = 2130772048;
    public static int disableDependentsState = 2130772167;
    public static int displayOptions = 2130772004;
    public static int divider = 2130772010;
    public static int dividerHorizontal = 2130771991;
    public static int dividerPadding = 2130772050;
    public static int dividerVertical = 2130771990;
    public static int dropDownListViewStyle = 2130771997;
    public static int dropdownListPreferredItemHeight = 2130772036;
    public static int emojiconSize = 2130772129;
    public static int expandActivityOverflowButtonDrawable = 2130772071;
    /**
     * fades, fadeDelay and fadeLength hold 2130772113, 2130772114 and 2130772115, while fadeOut
     * sits at 2130772184, so a shared prefix does not mean neighbouring values.
     */
    public static int fadeDelay = 2130772114;
    public static int fadeLength = 2130772115;
    public static int fadeOut = 2130772184;
    public static int fades = 2130772113;
    public static int fillColor = 2130772095;
    /**
     * footerColor, footerLineHeight, footerIndicatorStyle, footerIndicatorHeight,
     * footerIndicatorUnderlinePadding, footerPadding and linePosition fill 2130772103 to
     * 2130772109 in that order.
     */
    public static int footerColor = 2130772103;
    public static int footerIndicatorHeight = 2130772106;
    public static int footerIndicatorStyle = 2130772105;
    public static int footerIndicatorUnderlinePadding = 2130772107;
    public static int footerLineHeight = 2130772104;
    public static int footerPadding = 2130772108;
    public static int gapWidth = 2130772101;
    public static int height = 2130772002;
    public static int homeAsUpIndicator = 2130771983;
    public static int homeLayout = 2130772015;
    public static int icon = 2130772008;
    public static int iconifiedByDefault = 2130772054;
    /**
     * defaultSrc, url, inDensity and sidebuffer hold 2130772178 to 2130772181 in that order.
     */
    public static int inDensity = 2130772180;
    public static int inactiveColor = 2130772183;
    public static int inactiveType = 2130772187;
    public static int indeterminateProgressStyle = 2130772017;
    public static int initialActivityCount = 2130772070;
    /**
     * The five internal fields hold 2130772121 to 2130772125 in the order min height, max height,
     * min width, max width, layout, which is not their alphabetical order.
     */
    public static int internalLayout = 2130772125;
    public static int internalMaxHeight = 2130772122;
    public static int internalMaxWidth = 2130772124;
    public static int internalMinHeight = 2130772121;
    public static int internalMinWidth = 2130772123;
    public static int isLightTheme = 2130772053;
    public static int itemPadding = 2130772019;
    public static int linePosition = 2130772109;
    public static int lineWidth = 2130772100;
    public static int listChoiceBackgroundIndicator = 2130772040;
    public static int listPopupWindowStyle = 2130771998;
    public static int listPreferredItemHeight = 2130771992;
    public static int listPreferredItemHeightLarge = 2130771994;
    public static int listPreferredItemHeightSmall = 2130771993;
    public static int listPreferredItemPaddingLeft = 2130771995;
    public static int listPreferredItemPaddingRight = 2130771996;
    public static int logo = 2130772009;
    public static int navigationMode = 2130772003;
    /**
     * numberPickerStyle (2130772116), solidColor, selectionDivider, selectionDividerHeight and
     * selectionDividersDistance (2130772120) form one run just below the internal fields.
     */
    public static int numberPickerStyle = 2130772116;
    /**
     * paddingStart holds 2130772020 and paddingEnd 2130772021, so start comes first by value
     * although the file lists end first.
     */
    public static int paddingEnd = 2130772021;
    public static int paddingStart = 2130772020;
    public static int pageColor = 2130772096;
    public static int panelMenuListTheme = 2130772039;
    public static int panelMenuListWidth = 2130772038;
    public static int popupMenuStyle = 2130772037;
    public static int popupPromptView = 2130772047;
    public static int progressBarPadding = 2130772018;
    public static int progressBarStyle = 2130772016;
    public static int prompt = 2130772045;
    /**
     * The eleven psts fields fill 2130772074 to 2130772084: pstsIndicatorColor takes the lowest
     * value, pstsUnderlineColor the next, and pstsTextAllCaps the highest.
     */
    public static int pstsDividerColor = 2130772076;
    public static int pstsDividerPadding = 2130772079;
    public static int pstsIndicatorColor = 2130772074;
    public static int pstsIndicatorHeight = 2130772077;
    public static int pstsScrollOffset = 2130772081;
    public static int pstsShouldExpand = 2130772083;
    public static int pstsTabBackground = 2130772082;
    public static int pstsTabPaddingLeftRight = 2130772080;
    public static int pstsTextAllCaps = 2130772084;
    public static int pstsUnderlineColor = 2130772075;
    public static int pstsUnderlineHeight = 2130772078;
    /**
     * The nineteen ptr fields fill 2130772130 to 2130772148 without a gap, starting at
     * ptrRefreshableViewBackground and ending at ptrDrawableBottom.
     */
    public static int ptrAdapterViewBackground = 2130772146;
    public static int ptrAnimationStyle = 2130772142;
    public static int ptrDrawable = 2130772136;
    public static int ptrDrawableBottom = 2130772148;
    public static int ptrDrawableEnd = 2130772138;
    public static int ptrDrawableStart = 2130772137;
    public static int ptrDrawableTop = 2130772147;
    public static int ptrHeaderBackground = 2130772131;
    public static int ptrHeaderSubTextColor = 2130772133;
    public static int ptrHeaderTextAppearance = 2130772140;
    public static int ptrHeaderTextColor = 2130772132;
    public static int ptrListViewExtrasEnabled = 2130772144;
    public static int ptrMode = 2130772134;
    public static int ptrOverScroll = 2130772139;
    public static int ptrRefreshableViewBackground = 2130772130;
    public static int ptrRotateDrawableWhilePulling = 2130772145;
    public static int ptrScrollingWhileRefreshingEnabled = 2130772143;
    public static int ptrShowIndicator = 2130772135;
    public static int ptrSubHeaderTextAppearance = 2130772141;
    public static int queryHint = 2130772055;
    public static int radius = 2130772097;
    public static int rimColor = 2130772153;
    public static int rimWidth = 2130772154;
    /**
     * iconifiedByDefault (2130772054), queryHint, searchDropdownBackground, the searchView icon
     * and text fields, searchResultListItemHeight, the search result text appearances,
     * textColorSearchUrl and searchViewAutoCompleteTextView (2130772069) fill one unbroken run of
     * sixteen values.
     */
    public static int searchDropdownBackground = 2130772056;
    public static int searchResultListItemHeight = 2130772065;
    public static int searchViewAutoCompleteTextView = 2130772069;
    public static int searchViewCloseIcon = 2130772057;
    public static int searchViewEditQuery = 2130772061;
    public static int searchViewEditQueryBackground = 2130772062;
    public static int searchViewGoIcon = 2130772058;
    public static int searchViewSearchIcon = 2130772059;
    public static int searchViewTextField = 2130772063;
    public static int searchViewTextFieldRight = 2130772064;
    public static int searchViewVoiceIcon = 2130772060;
    public static int selectableItemBackground = 2130771989;
    public static int selectedBold = 2130772110;
    public static int selectedColor = 2130772092;
    public static int selectionDivider = 2130772118;
    public static int selectionDividerHeight = 2130772119;
    public static int selectionDividersDistance = 2130772120;
    public static int showAsAction = 2130772041;
    public static int showDividers = 2130772049;
    public static int sidebuffer = 2130772181;
    public static int snap = 2130772098;
    public static int solidColor = 2130772117;
    public static int spinSpeed = 2130772155;
    public static int spinnerDropDownItemStyle = 2130772052;
    public static int spinnerMode = 2130772046;
    public static int spinnerStyle = 2130772051;
    public static int strokeColor = 2130772099;
    public static int strokeWidth = 2130772093;
    public static int subtitle = 2130772005;
    public static int subtitleTextStyle = 2130772007;
    public static int summaryOff = 2130772164;
    /**
     * summaryOn 2130772163 and summaryOff 2130772164 lead a run up to switchPreferenceStyle
     * 2130772177 that also holds switchTextOn, switchTextOff, disableDependentsState, thumb,
     * track, textOn, textOff and the other switch fields.
     */
    public static int summaryOn = 2130772163;
    public static int switchMinWidth = 2130772174;
    public static int switchPadding = 2130772175;
    public static int switchPreferenceStyle = 2130772177;
    public static int switchStyle = 2130772176;
    public static int switchTextAppearance = 2130772173;
    public static int switchTextOff = 2130772166;
    public static int switchTextOn = 2130772165;
    /**
     * text, textColor and textSize hold 2130772149, 2130772150 and 2130772151; barColor comes
     * directly after them at 2130772152.
     */
    public static int text = 2130772149;
    public static int textAllCaps = 2130772073;
    public static int textAppearanceLargePopupMenu = 2130771984;
    public static int textAppearanceListItem = 2130771999;
    public static int textAppearanceListItemSmall = 2130772000;
    public static int textAppearanceSearchResultSubtitle = 2130772067;
    public static int textAppearanceSearchResultTitle = 2130772066;
    public static int textAppearanceSmallPopupMenu = 2130771985;
    public static int textColor = 2130772150;
    public static int textColorSearchUrl = 2130772068;
    /**
     * textOff (2130772171) and textOn (2130772170) are different entries from switchTextOff
     * (2130772166) and switchTextOn (2130772165), so swapping one for the other changes the value
     * read.
     */
    public static int textOff = 2130772171;
    public static int textOn = 2130772170;
    public static int textSize = 2130772151;
    public static int thumb = 2130772168;
    public static int thumbTextPadding = 2130772172;
    public static int title = 2130772001;
    public static int titlePadding = 2130772111;
    public static int titleTextStyle = 2130772006;
    public static int topPadding = 2130772112;
    public static int track = 2130772169;
    public static int unselectedColor = 2130772094;
    public static int url = 2130772179;
    public static int vfcentered = 2130772186;
    public static int vfradius = 2130772185;
    public static int virtualButtonPressedDrawable = 2130772126;
    /**
     * The six vpi fields hold 2130772085 to 2130772090, right after pstsTextAllCaps. Title comes
     * before Tab by value, unlike their file order.
     */
    public static int vpiCirclePageIndicatorStyle = 2130772085;
    public static int vpiIconPageIndicatorStyle = 2130772086;
    public static int vpiLinePageIndicatorStyle = 2130772087;
    public static int vpiTabPageIndicatorStyle = 2130772089;
    public static int vpiTitlePageIndicatorStyle = 2130772088;
    public static int vpiUnderlinePageIndicatorStyle = 2130772090;
    /**
     * windowActionBar, windowActionBarOverlay and windowSplitActionBar hold 2130771968, 2130771969
     * and 2130771970, just below the action bar tab fields that start at 2130771971.
     */
    public static int windowActionBar = 2130771968;
    public static int windowActionBarOverlay = 2130771969;
    public static int windowSplitActionBar = 2130771970;

    /**
     * Empty, because all the data is static.
     */
    public R$attr()
    {
    }
}
