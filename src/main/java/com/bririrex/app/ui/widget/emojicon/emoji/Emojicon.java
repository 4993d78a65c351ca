package com.bririrex.app.ui.widget.emojicon.emoji;

/**
 * One emoji of the panel: the text it puts into the field.
 */
public class Emojicon {

    public final String emoji;

    public Emojicon(String emoji) {
        this.emoji = emoji;
    }
}
