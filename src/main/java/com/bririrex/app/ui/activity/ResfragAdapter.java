/*
 * Binds PaiUListActivity's list of posts to rows. A row is inflated only when no view is recycled,
 * and its views are kept in a ResfragViewHolder. The holder is tagged on the row and on the
 * favourite area, and both share the activity's itemClickListener, which can find the post through
 * the holder's position. bindCounts needs only a holder and a post, so it can set counts on a row
 * already on screen.
 */
package com.bririrex.app.ui.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.bririrex.app.R;
import com.bririrex.app.sdk.bz.paiyouq.model.ResObj;
import com.bririrex.app.sdk.bz.paiyouq.model.Resfrag;
import com.bririrex.app.sdk.utils.StringUtils;
import com.bririrex.app.ui.widget.emojicon.EmojiconTextView;
import com.bririrex.app.ui.widget.scroll.ScrollListener;

import java.util.List;

/**
 * PaiU List - Row Adapter: a post's first image, title, author, favourite and comment counts.
 */
class ResfragAdapter extends BaseAdapter {

    final Context context;
    final PaiUListActivity activity;
    final ScrollListener scrollListener;
    /**
     * Untyped list: every entry is cast to Resfrag when bound.
     */
    final List resfrags;

    ResfragAdapter(Context context, PaiUListActivity activity, ScrollListener scrollListener, List resfrags) {
        this.context = context;
        this.activity = activity;
        this.scrollListener = scrollListener;
        this.resfrags = resfrags;
    }

    @Override
    public int getCount() {
        return resfrags.size();
    }

    @Override
    public Object getItem(int position) {
        return resfrags.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ResfragViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.paiu_list_item, null);
            holder = new ResfragViewHolder();
            holder.image = (NetworkImageView) convertView.findViewById(R.id.res_image);
            holder.title = (EmojiconTextView) convertView.findViewById(R.id.res_title);
            holder.nickname = (EmojiconTextView) convertView.findViewById(R.id.res_nickname);
            holder.favLayout = convertView.findViewById(R.id.res_fav_layout);
            holder.favIcon = (ImageView) convertView.findViewById(R.id.res_fav_icon);
            holder.favCount = (TextView) convertView.findViewById(R.id.res_fav_count);
            holder.commentCount = (TextView) convertView.findViewById(R.id.res_comment_count);
            // Tagging the favourite area as well lets the one listener reach the same holder from
            // either view.
            holder.favLayout.setTag(holder);
            holder.favLayout.setOnClickListener(activity.itemClickListener);
            convertView.setTag(holder);
            convertView.setOnClickListener(activity.itemClickListener);
            // Only newly inflated rows are added to visibleViews. A recycled row was added when it
            // was created.
            activity.visibleViews.add(convertView);
        } else {
            holder = (ResfragViewHolder) convertView.getTag();
        }
        // Reset on every bind, because a recycled row may now show a different post.
        holder.position = position;
        Resfrag resfrag = (Resfrag) resfrags.get(position);
        // Images wait while the list is flung; the next bind loads them.
        if (!scrollListener.flinging && resfrag.objects != null && !resfrag.objects.isEmpty()) {
            holder.image.setImageUrl(((ResObj) resfrag.objects.get(0)).remoteUrl, activity.imageLoader);
        } else {
            // A null url clears the image left by a recycled row, and cancels any request it still
            // had pending.
            holder.image.setImageUrl(null, activity.imageLoader);
        }
        holder.title.setString(resfrag.title);
        // A post with no author shows an empty nickname.
        holder.nickname.setString(resfrag.user == null ? "" : StringUtils.normalize(resfrag.user.nickName));
        bindCounts(holder, resfrag);
        return convertView;
    }

    /** likes is the favourite count and views the comment count. */
    static void bindCounts(ResfragViewHolder holder, Resfrag resfrag) {
        holder.favCount.setText(String.valueOf(resfrag.likes));
        holder.favIcon.setImageResource(resfrag.selected ? R.drawable.res_fav_on_btn : R.drawable.res_fav_off_btn);
        holder.commentCount.setText(String.valueOf(resfrag.views));
    }
}
