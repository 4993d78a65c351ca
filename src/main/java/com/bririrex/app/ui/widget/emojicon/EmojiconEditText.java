/*
 * Gets and sets the field's content as a String; setting null empties the field instead of passing
 * null to setText.
 */
package com.bririrex.app.ui.widget.emojicon;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * Text field that takes emoji as plain text.
 */
public class EmojiconEditText extends EditText {

    public EmojiconEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public String getString() {
        return getText().toString();
    }

    public void setString(String text) {
        setText(text == null ? "" : text);
    }
}
