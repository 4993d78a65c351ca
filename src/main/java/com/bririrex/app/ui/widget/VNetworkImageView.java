package com.bririrex.app.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;

/**
 * NetworkImageView that keeps an image set directly (a local avatar) when no URL was given, where
 * the base class would replace it with the default image on layout.
 */
public class VNetworkImageView extends NetworkImageView {

    private boolean hasUrl = false;

    public VNetworkImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setImageUrl(String url, ImageLoader imageLoader) {
        hasUrl = true;
        super.setImageUrl(url, imageLoader);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (hasUrl) {
            super.onLayout(changed, left, top, right, bottom);
        }
    }
}
