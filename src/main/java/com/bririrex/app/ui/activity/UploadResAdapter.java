/*
 * Shows UploadResActivity's imagePaths as a grid of square ImageViews, one column width on each
 * side. Each bind decodes the file again, bounded by that width.
 */
package com.bririrex.app.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bririrex.app.sdk.utils.BitmapUtils;

/**
 * Upload Res - Grid Adapter: the picked photos as squares of the column width.
 */
class UploadResAdapter extends BaseAdapter {

    final UploadResActivity activity;

    UploadResAdapter(UploadResActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.imagePaths.size();
    }

    @Override
    public Object getItem(int position) {
        return activity.imagePaths.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView = (ImageView) convertView;
        // Size and scale type are set only on new views. Recycled cells keep the width they were
        // built with.
        if (imageView == null) {
            imageView = new ImageView(activity);
            imageView.setLayoutParams(new AbsListView.LayoutParams(activity.columnWidth, activity.columnWidth));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        // The bitmap is decoded at most columnWidth by columnWidth, and center-crop fills the
        // square.
        imageView.setImageBitmap(BitmapUtils.decodeFile(activity.imagePaths.get(position),
                activity.columnWidth, activity.columnWidth, false));
        return imageView;
    }
}
