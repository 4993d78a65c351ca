package com.bririrex.app.ui.widget.emojicon;

import android.content.Context;
import android.text.Editable;

/**
 * Turns the edited text into the string sent to the server; emoji are kept as their characters.
 */
public class EmojiconSpannableBuilder {

    public static String build(Context context, Editable editable) {
        return editable == null ? "" : editable.toString();
    }
}
