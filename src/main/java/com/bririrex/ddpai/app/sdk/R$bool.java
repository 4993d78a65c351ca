/*
 * Holds six boolean resource identifiers as mutable static ints, numbered 2131230720 to 2131230725
 * without gaps, though not in the order the fields are listed.
 */
package com.bririrex.ddpai.app.sdk;

public final class R$bool {
    public static int abc_action_bar_embed_tabs_pre_jb = 2131230720;
    public static int abc_action_bar_expanded_action_views_exclusive = 2131230721;
    public static int abc_config_actionMenuItemAllCaps = 2131230725;
    public static int abc_config_allowActionMenuItemTextWithIcon = 2131230724;
    public static int abc_config_showMenuShortcutsWhenKeyboardPresent = 2131230723;
    public static int abc_split_action_bar_is_narrow = 2131230722;

    public R$bool() {
    }
}
