package com.bririrex.app.ui.third.nvt;

import android.app.Activity;
import android.os.Message;
import android.view.View;

import com.bririrex.app.ui.player.AbsMediaPlayer;
import com.bririrex.app.ui.player.MediaCtrl;

/**
 * Live overlay of the second camera type (devApiType 1), which has no playback.
 */
public class NvtMediaCtrl extends MediaCtrl {

    public NvtMediaCtrl(Activity activity, AbsMediaPlayer player, View view) {
        super(activity, player, view);
    }

    @Override
    protected void handleExtraMessage(Message msg) {
    }
}
