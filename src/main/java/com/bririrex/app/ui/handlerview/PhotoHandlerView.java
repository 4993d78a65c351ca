package com.bririrex.app.ui.handlerview;

import android.content.Context;
import android.util.AttributeSet;

import com.bririrex.app.sdk.SdkConfig;

/**
 * The dashboard's photos page.
 */
public class PhotoHandlerView extends AbsHandlerView {
    public PhotoHandlerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected String getFolder() {
        return SdkConfig.imageDir;
    }
}
