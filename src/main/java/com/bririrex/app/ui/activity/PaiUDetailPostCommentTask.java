/*
 * Saves a comment on a background thread. On a zero result it confirms, clears the comment box and
 * reloads both the resource detail and its comments; on any other result it shows a network error
 * and keeps the typed text.
 */
package com.bririrex.app.ui.activity;

import android.os.AsyncTask;
import android.widget.Toast;

import com.bririrex.app.R;
import com.bririrex.app.sdk.SdkCore;
import com.bririrex.app.sdk.bz.paiyouq.model.ResComment;

/**
 * PaiU Detail - Post Comment Task
 */
class PaiUDetailPostCommentTask extends AsyncTask<Object, Integer, Integer> {

    final PaiUDetailActivity activity;
    final ResComment comment;

    PaiUDetailPostCommentTask(PaiUDetailActivity activity, ResComment comment) {
        this.activity = activity;
        this.comment = comment;
    }

    protected Integer postComment(Object... args) {
        return SdkCore.getInstance().accountService.paiyouqService.saveComment(this.comment);
    }

    protected void onCommentPosted(Integer result) {
        if (result == 0) {
            Toast.makeText(this.activity, R.string.comment_add_ok, Toast.LENGTH_LONG).show();
            this.activity.commentEditText.setText("");
            // loadResfrag fetches the resource again by id, then loadComments(true) reloads the
            // comment list.
            this.activity.loadResfrag(this.activity.resfrag.id);
            this.activity.loadComments(true);
        } else {
            Toast.makeText(this.activity, R.string.svr_network_err, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected Integer doInBackground(Object... args) {
        return postComment(args);
    }

    @Override
    protected void onPostExecute(Integer result) {
        onCommentPosted(result);
    }
}
