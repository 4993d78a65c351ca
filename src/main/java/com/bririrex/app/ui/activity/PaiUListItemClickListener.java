package com.bririrex.app.ui.activity;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;

import com.bririrex.app.R;
import com.bririrex.app.sdk.bz.paiyouq.model.Resfrag;

/**
 * PaiU List - Item Click Listener: a row's favourite button marks the post, a row or a banner
 * opens its detail, whose result patches the row.
 */
class PaiUListItemClickListener implements View.OnClickListener {

    final PaiUListActivity activity;

    PaiUListItemClickListener(PaiUListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Resfrag resfrag;
        if (v.getTag() instanceof ResfragViewHolder) {
            ResfragViewHolder holder = (ResfragViewHolder) v.getTag();
            resfrag = (Resfrag) activity.hotResfrags.get(holder.position);
            if (v.getId() == R.id.res_fav_layout) {
                activity.favoriteResfrag(resfrag, holder, holder.position);
                return;
            }
        } else {
            // A banner item carries its post.
            resfrag = (Resfrag) v.getTag();
        }
        Intent intent = new Intent(activity, PaiUDetailActivity.class);
        intent.putExtra("extra", resfrag.id);
        intent.putExtra("extra_resfrag", (Parcelable) resfrag);
        intent.putExtra("extra_res_num", resfrag.objects.size());
        intent.putExtra("extra_res_cache_width", activity.screenMetrics.widthPixels);
        intent.putExtra("extra_res_cache_height", activity.screenMetrics.widthPixels * 9 / 16);
        activity.startActivityForResult(intent, 1);
    }
}
