package com.bririrex.app.ui.widget.overlay;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** A layer laid over a photo, hidden together with the viewer's bars. */
public class PhotoOverlay extends FrameLayout {

    public PhotoOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void hide() {
        setVisibility(GONE);
    }
}
