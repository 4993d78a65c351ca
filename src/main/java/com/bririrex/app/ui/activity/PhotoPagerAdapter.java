/*
 * Supplies ImagePagerActivity's ViewPager with one inflated page per image path and frees each
 * page's photo when the pager drops that page.
 */
package com.bririrex.app.ui.activity;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.bririrex.app.R;
import com.bririrex.app.ui.widget.photoviewer.PhotoView;
import com.bririrex.app.sdk.utils.BitmapUtils;

/**
 * One page per path of activity.imageUrls. Each page's tag is its PhotoView, with the photo
 * decoded to the screen's size; a tap on it toggles the bars.
 */
class PhotoPagerAdapter extends PagerAdapter {
    final ImagePagerActivity activity;

    PhotoPagerAdapter(ImagePagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // A null imageUrls gives an empty pager rather than an error.
        return activity.imageUrls == null ? 0 : activity.imageUrls.length;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The page is inflated without attaching and then added to the container below, as
        // PagerAdapter expects.
        View page = activity.getLayoutInflater().inflate(R.layout.image_listitem_pager_image, container, false);
        PhotoView photoView = (PhotoView) page.findViewById(R.id.photo_view);
        photoView.setPhoto(BitmapUtils.decodeFile(activity.imageUrls[position],
                activity.displayMetrics.widthPixels, activity.displayMetrics.heightPixels, false));
        photoView.setOnClickListener(activity.clickListener);
        page.setTag(photoView);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View page = (View) object;
        ((PhotoView) page.getTag()).release();
        container.removeView(page);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page view itself is the key object that instantiateItem returns.
        return view == object;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // Stores the view of the page now shown in activity.currentPage for the activity to use.
        activity.currentPage = (View) object;
    }
}
