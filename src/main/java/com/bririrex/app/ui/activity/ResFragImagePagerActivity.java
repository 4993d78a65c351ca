/*
 * Builds a Volley queue and an image loader over the shared ImageCache, then makes a ViewPager the
 * whole content. The pager is filled by posting AbsImagePagerRefreshRunnable to it, so that work
 * runs after onCreate returns. ResFragPagerAdapter reads imageUrls and imageLoader from this
 * activity, so both must be set before any refresh. The delete item changes imageUrls in place and
 * rebuilds the pages. finish always returns whatever list is left.
 */
package com.bririrex.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;
import com.bririrex.app.R;
import com.bririrex.app.ui.share.cache.ImageCache;

import java.util.ArrayList;

/**
 * A post's images full screen, from "imgs_extr" starting at "img_pos". Started for a result (the
 * upload screen), it can also drop images and hands the rest back under "imgs_extr".
 */
public class ResFragImagePagerActivity extends AbsImagePagerActivity {

    ArrayList<String> imageUrls;
    ViewPager viewPager;
    ImageLoader imageLoader;
    private RequestQueue requestQueue;
    private int startPosition;

    @Override
    void refresh(boolean reload, boolean showCurrent) {
        // A reload goes back to the position from the intent. Otherwise the page now shown is
        // kept, and it is read before the adapter is replaced.
        int current = reload ? startPosition : viewPager.getCurrentItem();
        viewPager.setAdapter(new ResFragPagerAdapter(this));
        if (showCurrent) {
            // Clamps to the last index. With 5 images, deleting the one at index 4 leaves 4, so
            // the pager moves to 3. An empty list gives max(-1, 0) = 0.
            viewPager.setCurrentItem(Math.min(current, Math.max(imageUrls.size() - 1, 0)));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the extra is missing this is null, and the adapter then reports zero pages.
        imageUrls = getIntent().getStringArrayListExtra("imgs_extr");
        startPosition = getIntent().getIntExtra("img_pos", 0);
        requestQueue = Volley.newRequestQueue(this);
        imageLoader = new ImageLoader(requestQueue, ImageCache.getInstance());
        viewPager = new ViewPager(this);
        // A view id lets the framework save and restore the pager's state.
        viewPager.setId(R.id.pager);
        setContentView(viewPager);
        viewPager.post(new AbsImagePagerRefreshRunnable(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // getCallingActivity is non-null only when this screen was started with
        // startActivityForResult, so delete is offered only to a caller that will receive the
        // shortened list.
        if (getCallingActivity() != null) {
            menu.add(0, R.id.paiu_detail_viewflow, 0, R.string.paiu_delete);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.paiu_detail_viewflow && !imageUrls.isEmpty()) {
            // Removes the image on the page now shown. Removing the last one closes the screen and
            // hands back an empty list.
            imageUrls.remove(viewPager.getCurrentItem());
            if (imageUrls.isEmpty()) {
                finish();
            } else {
                refresh(false, true);
            }
            return true;
        } else if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // Stops the Volley queue so pending image requests are not dispatched after the screen is
        // gone.
        requestQueue.stop();
        super.onDestroy();
    }

    @Override
    public void finish() {
        // Set on every close, including up and back, so the caller always gets RESULT_OK with the
        // current list.
        setResult(RESULT_OK, new Intent().putStringArrayListExtra("imgs_extr", imageUrls));
        super.finish();
    }
}
