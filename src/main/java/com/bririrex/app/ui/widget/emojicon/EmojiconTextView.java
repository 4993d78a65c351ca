/*
 * TextView whose setString takes a string that may be null, passes it to setText, and shows null
 * as empty text.
 */
package com.bririrex.app.ui.widget.emojicon;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Label that shows text holding emoji.
 */
public class EmojiconTextView extends TextView {

    public EmojiconTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setString(String text) {
        // Null becomes an empty label.
        setText(text == null ? "" : text);
    }
}
