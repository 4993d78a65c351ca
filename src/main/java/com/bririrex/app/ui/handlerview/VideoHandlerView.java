package com.bririrex.app.ui.handlerview;

import android.content.Context;
import android.util.AttributeSet;

import com.bririrex.app.sdk.SdkConfig;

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
}
