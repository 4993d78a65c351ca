/*
 * Creates one VNetworkImageView per page on demand from the activity's imageUrls. A path starting
 * with "/" is a local file, decoded at most 1280 by 1280. Anything else is loaded through the
 * activity's imageLoader.
 */
package com.bririrex.app.ui.activity;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bririrex.app.sdk.utils.BitmapUtils;
import com.bririrex.app.ui.widget.VNetworkImageView;

/**
 * Res Frag Image Pager - Pager Adapter: remote images through volley, local paths decoded.
 */
class ResFragPagerAdapter extends PagerAdapter {

    final ResFragImagePagerActivity activity;

    ResFragPagerAdapter(ResFragImagePagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // A null list means zero pages.
        return activity.imageUrls == null ? 0 : activity.imageUrls.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        String url = activity.imageUrls.get(position);
        VNetworkImageView view = new VNetworkImageView(activity, null);
        view.setScaleType(ImageView.ScaleType.FIT_CENTER);
        if (url.startsWith("/")) {
            view.setImageBitmap(BitmapUtils.decodeFile(url, 1280, 1280, false));
        } else {
            view.setImageUrl(url, activity.imageLoader);
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page object is its view.
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager drop and rebuild every page whenever the data changes, so
        // a deleted image never stays on screen.
        return POSITION_NONE;
    }
}
