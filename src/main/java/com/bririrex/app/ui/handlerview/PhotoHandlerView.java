/*
 * Points the shared folder list at SdkConfig.imageDir. A tap opens ImagePagerActivity with all
 * listed paths under imgs_extr and the tapped index under img_pos.
 */
package com.bririrex.app.ui.handlerview;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;

import com.bririrex.app.sdk.SdkConfig;
import com.bririrex.app.ui.activity.ImagePagerActivity;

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

    @Override
    protected Intent viewIntent(String[] paths, int position) {
        return new Intent(getContext(), ImagePagerActivity.class).putExtra("imgs_extr", paths).putExtra("img_pos", position);
    }
}
