package com.bririrex.app.ui.widget.photoviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * One photo of the pager. It can scroll to a side while the drawn photo reaches past that edge
 * of the view.
 */
public class PhotoView extends ImageView {
    private Bitmap photo;

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPhoto(Bitmap photo) {
        this.photo = photo;
        setImageBitmap(photo);
    }

    public Bitmap getPhoto() {
        return photo;
    }

    private RectF drawnRect() {
        RectF rect = new RectF(0, 0, photo.getWidth(), photo.getHeight());
        getImageMatrix().mapRect(rect);
        rect.offset(getPaddingLeft(), getPaddingTop());
        return rect;
    }

    public boolean canScrollLeft(float x, float y) {
        return photo != null && drawnRect().left < 0;
    }

    public boolean canScrollRight(float x, float y) {
        return photo != null && drawnRect().right > getWidth();
    }

    /** Lets go of the photo; the caller recycles it. */
    public void release() {
        setImageDrawable(null);
        photo = null;
    }
}
