/*
 * List adapter that draws the detail screen's comments straight from the activity's comments list,
 * so changes to that list appear after the adapter is notified. Each row view is inflated once and
 * reused through a PaiUDetailCommentHolder kept as its tag. The same holder is set on the action
 * icon, row layout and avatar, so the activity's shared click listener can recover the row
 * position. A null list reports zero rows.
 */
package com.bririrex.app.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.bririrex.app.R;
import com.bririrex.app.sdk.bz.paiyouq.model.ResComment;
import com.bririrex.app.sdk.bz.usermgr.model.account.User;
import com.bririrex.app.sdk.utils.StringUtils;
import com.bririrex.app.sdk.utils.TimeFormatter;
import com.bririrex.app.ui.widget.emojicon.EmojiconTextView;

/**
 * PaiU Detail - Comment Adapter
 */
class PaiUDetailCommentAdapter extends BaseAdapter {

    final PaiUDetailActivity activity;

    PaiUDetailCommentAdapter(PaiUDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return this.activity.comments == null ? 0 : this.activity.comments.size();
    }

    @Override
    public Object getItem(int position) {
        return this.activity.comments == null ? null : this.activity.comments.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Rows have no stable ids; the position serves as the id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        PaiUDetailCommentHolder holder;

        // Only newly inflated rows get listeners and tags; recycled rows keep the ones set here.
        if (convertView == null) {

            holder = new PaiUDetailCommentHolder(this.activity);
            convertView = View.inflate(this.activity.getBaseContext(),
                    R.layout.paiu_comment_list_item, null);

            holder.actionView = convertView.findViewById(R.id.paiu_detail_comment_layout);
            holder.avatar = (NetworkImageView) convertView
                    .findViewById(R.id.paiu_detail_comment_user);
            holder.avatar.setDefaultImageResId(R.drawable.user_img_unknown_user);
            holder.nickname = (EmojiconTextView) convertView
                    .findViewById(R.id.paiu_detail_comment_nickname);
            holder.content = (EmojiconTextView) convertView
                    .findViewById(R.id.paiu_detail_comment_content_text);
            holder.time = (TextView) convertView.findViewById(R.id.paiu_detail_comment_time);
            holder.actionIcon = (ImageView) convertView.findViewById(R.id.paiu_detail_comment_icon);
            holder.actionIcon.setOnClickListener(this.activity.clickListener);
            holder.actionIcon.setTag(holder);
            holder.actionView.setOnClickListener(this.activity.clickListener);
            holder.actionView.setTag(holder);
            holder.avatar.setOnClickListener(this.activity.clickListener);
            holder.avatar.setTag(holder);
            convertView.setTag(holder);
        } else {
            holder = (PaiUDetailCommentHolder) convertView.getTag();
        }

        // The list view only asks for positions below getCount, so the list is non-null at this
        // point; the comment's user must also be non-null.
        ResComment comment = this.activity.comments.get(position);
        User user = comment.user;
        // The avatar loads through the activity's imageLoader and falls back to
        // user_img_unknown_user until an image arrives.
        holder.avatar.setImageUrl(user.token, this.activity.imageLoader);
        holder.nickname.setString(StringUtils.normalize(user.nickName));
        // A reply is shown as the replay_to_pre text, the replied user's normalized nickname, a
        // colon and the comment text, for example prefix + "nick" + ":" + "nice shot".
        if (comment.replyUser != null) {
        	String content = this.activity.getString(R.string.replay_to_pre) + StringUtils.normalize(comment.replyUser.nickName) + ":" + comment.content;
            holder.content.setString(content);
        } else {
            holder.content.setString(comment.content);
        }
        holder.time.setText(TimeFormatter.format(this.activity.getBaseContext(),
                comment.createTime));
        // Set on every bind so the click listener resolves the comment this row shows now.
        holder.position = position;

        return convertView;
    }
}
