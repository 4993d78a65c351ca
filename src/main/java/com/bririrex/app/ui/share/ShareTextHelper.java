package com.bririrex.app.ui.share;

/**
 * Text typed in an input box, handed over when the emoji panel opens.
 */
public class ShareTextHelper {

    /** The text as the panel gets it: never null. */
    public static String handleInput(String text) {
        return text == null ? "" : text;
    }
}
