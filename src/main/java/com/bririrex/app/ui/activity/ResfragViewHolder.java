package com.bririrex.app.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.bririrex.app.ui.widget.emojicon.EmojiconTextView;

/**
 * PaiU List - Row Holder
 */
class ResfragViewHolder {

    /** Index into the activity's hotResfrags of the row last bound. */
    int position;
    NetworkImageView image;
    EmojiconTextView title;
    EmojiconTextView nickname;
    View favLayout;
    ImageView favIcon;
    TextView favCount;
    TextView commentCount;
}
