/*
 * Points the shared folder list at SdkConfig.videoDir. A tap opens LocalPlayerActivity with all
 * listed paths under extra and the tapped index under position.
 */
package com.bririrex.app.ui.handlerview;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;

import com.bririrex.app.sdk.SdkConfig;
import com.bririrex.app.ui.activity.LocalPlayerActivity;

/**
 * The dashboard's videos page.
 */
public class VideoHandlerView extends AbsHandlerView {
    public VideoHandlerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected String getFolder() {
        return SdkConfig.videoDir;
    }

    @Override
    protected Intent viewIntent(String[] paths, int position) {
        return new Intent(getContext(), LocalPlayerActivity.class).putExtra("extra", paths).putExtra("position", position);
    }
}
