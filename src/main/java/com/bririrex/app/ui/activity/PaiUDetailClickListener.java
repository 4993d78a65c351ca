/*
 * Shared click handler for the detail screen that dispatches on the clicked view's id. Comment
 * rows carry a PaiUDetailCommentHolder as their tag, and its position indexes the activity's
 * comments list: a click on the action icon or the row starts a reply, and a click on the avatar
 * opens that user's profile. A click on the image flow opens a full-screen pager over the
 * resource's remote image URLs, starting at the current image.
 */
package com.bririrex.app.ui.activity;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;

import com.bririrex.app.R;
import com.bririrex.app.sdk.bz.paiyouq.model.ResComment;
import com.bririrex.app.sdk.bz.paiyouq.model.ResObj;
import com.bririrex.app.sdk.bz.usermgr.model.account.User;

import java.util.ArrayList;
import java.util.List;

/**
 * PaiU Detail - Click Listener
 */
class PaiUDetailClickListener implements View.OnClickListener {

    final PaiUDetailActivity activity;

    PaiUDetailClickListener(PaiUDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.paiu_detail_comment_icon:
            case R.id.paiu_detail_comment_layout: {
                // The tag is set in PaiUDetailCommentAdapter.getView, and its position is
                // rewritten on every bind, so recycled rows point at the comment they show now.
                PaiUDetailCommentHolder commentHolder = (PaiUDetailCommentHolder) v.getTag();
                ResComment comment = this.activity.comments.get(commentHolder.position);
                this.activity.replyComment(comment);
                break;
            }
            case R.id.paiu_detail_comment_user: {
                PaiUDetailCommentHolder iconHolder = (PaiUDetailCommentHolder) v.getTag();
                ResComment comment = this.activity.comments.get(iconHolder.position);
                User user = comment.user;
                // A comment with no user opens nothing.
                if (user != null) {
                    Intent intent = new Intent(this.activity, UserInfoActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    intent.putExtra("extra_user", (Parcelable) user);
                    this.activity.startActivity(intent);
                }
                break;
            }
            case R.id.paiu_detail_viewflow: {
                List<ResObj> objs = this.activity.resfrag.objects;
                // A null or empty object list means no pager is launched.
                if ((objs == null) || (objs.size() <= 0)) {
                    break;
                }
                List<String> uris = new ArrayList<String>();
                for (ResObj obj : objs) {
                    uris.add(obj.remoteUrl);
                }
                Intent intent = new Intent(this.activity.getBaseContext(), ResFragImagePagerActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putStringArrayListExtra("imgs_extr",
                        (ArrayList) uris);
                // The pager's starting index is the image the flow is showing now.
                intent.putExtra("img_pos",
                        this.activity.viewFlow.getSelectedItemPosition());
                this.activity.startActivity(intent);
                break;
            }
        }
    }
}
