/*
 * Holds boolean resource IDs, type byte 0x08 under package 0x7F; abc_action_bar_embed_tabs_pre_jb
 * at 2131230720 is 0x7F080000, entry 0.
 */
package com.loopj.android.http;

public final class R$bool {
    public static int abc_action_bar_embed_tabs_pre_jb = 2131230720;
    public static int abc_action_bar_expanded_action_views_exclusive = 2131230721;
    /**
     * Entry 5, the last one here, although it sorts third by name.
     */
    public static int abc_config_actionMenuItemAllCaps = 2131230725;
    public static int abc_config_allowActionMenuItemTextWithIcon = 2131230724;
    public static int abc_config_showMenuShortcutsWhenKeyboardPresent = 2131230723;
    public static int abc_split_action_bar_is_narrow = 2131230722;

    public R$bool() {
    }
}
