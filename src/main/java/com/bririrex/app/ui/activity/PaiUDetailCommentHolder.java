/*
 * Holds one comment row's views and the index of the comment bound to it; the adapter fills it,
 * and the click listener reads the position back through view tags.
 */
package com.bririrex.app.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.bririrex.app.ui.widget.emojicon.EmojiconTextView;

/**
 * PaiU Detail - Comment Holder
 */
public class PaiUDetailCommentHolder {

    public NetworkImageView avatar;
    public EmojiconTextView nickname;
    public EmojiconTextView content;
    public TextView time;
    public View actionView;
    public ImageView actionIcon;
    /**
     * Index into the activity's comments list, rewritten each time the row is bound.
     */
    public int position;

    final PaiUDetailActivity activity;

    public PaiUDetailCommentHolder(PaiUDetailActivity activity) {
        this.activity = activity;
    }
}
