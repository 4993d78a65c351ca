/*
 * Feeds the detail screen's banner with one NetworkImageView per object of the activity's current
 * post, loading each object's remoteUrl through the activity's imageLoader. Views are recycled, so
 * the id, scale type and click listener are set only when a view is first created.
 */
package com.bririrex.app.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.android.volley.toolbox.NetworkImageView;
import com.bririrex.app.R;
import com.bririrex.app.sdk.bz.paiyouq.model.ResObj;

/**
 * PaiU Detail - Banner Adapter
 */
class BannerAdapter extends BaseAdapter {

    final PaiUDetailActivity activity;

    BannerAdapter(PaiUDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // No post yet, or one without objects, shows nothing.
        if (activity.resfrag == null || activity.resfrag.objects == null) {
            return 0;
        }
        return activity.resfrag.objects.size();
    }

    @Override
    public Object getItem(int position) {
        // Assumes resfrag and its objects are set; getCount reports items only in that case.
        return activity.resfrag.objects.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        NetworkImageView imageView = (NetworkImageView) convertView;
        if (imageView == null) {
            imageView = new NetworkImageView(activity);
            imageView.setId(R.id.paiu_detail_viewflow);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setOnClickListener(activity.clickListener);
        }
        // The URL is set on every bind because a reused view may still show another position's
        // image.
        imageView.setImageUrl(((ResObj) getItem(position)).remoteUrl, activity.imageLoader);
        return imageView;
    }
}
