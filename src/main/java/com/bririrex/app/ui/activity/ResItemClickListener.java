package com.bririrex.app.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

/**
 * Upload Res - Item Click Listener: reviews the picked photos full screen, where some can be
 * dropped; the rest come back under "imgs_extr".
 */
class ResItemClickListener implements AdapterView.OnItemClickListener {

    final UploadResActivity activity;

    ResItemClickListener(UploadResActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(activity, ResFragImagePagerActivity.class);
        intent.putStringArrayListExtra("imgs_extr", new ArrayList<String>(activity.imagePaths));
        intent.putExtra("img_pos", position);
        activity.startActivityForResult(intent, 1);
    }
}
