/*
 * Serves activity.topResfrags, which BannerLoadTask fills, to the list screen's banner. Each view
 * carries its Resfrag as a tag, so the shared itemClickListener can tell which post was tapped.
 */
package com.bririrex.app.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.android.volley.toolbox.NetworkImageView;
import com.bririrex.app.R;
import com.bririrex.app.sdk.bz.paiyouq.model.ResObj;
import com.bririrex.app.sdk.bz.paiyouq.model.Resfrag;

/**
 * PaiU List - Banner Adapter: the first image of each top post; a tap opens the post.
 */
class BannerPagerAdapter extends BaseAdapter {

    final PaiUListActivity activity;

    BannerPagerAdapter(PaiUListActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // Reads topResfrags directly; after the list changes, notifyDataSetChanged must be called,
        // as BannerLoadTask does.
        return activity.topResfrags.size();
    }

    @Override
    public Object getItem(int position) {
        return activity.topResfrags.get(position);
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
            imageView.setId(R.id.paiu_list_banner);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setOnClickListener(activity.itemClickListener);
        }
        Resfrag resfrag = (Resfrag) getItem(position);
        // The tag is reset on every bind so that a reused view points at the post of its new
        // position.
        imageView.setTag(resfrag);
        // A post with null or empty objects leaves the view's current image URL unchanged.
        if (resfrag.objects != null && !resfrag.objects.isEmpty()) {
            imageView.setImageUrl(((ResObj) resfrag.objects.get(0)).remoteUrl, activity.imageLoader);
        }
        return imageView;
    }
}
