/*
 * Dismisses the prompt dialog it was given, then opens SlideAboutActivity.
 */
package com.bririrex.app.ui.activity;

import android.content.Intent;
import android.view.View;

import com.bririrex.app.ui.widget.dialog.PromptDialog;

/**
 * Main Activity - About Click Listener
 */
class MainAboutClickListener implements View.OnClickListener {

    final MainActivity activity;
    final PromptDialog dialog;

    MainAboutClickListener(MainActivity activity, PromptDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
        Intent intent = new Intent(this.activity, SlideAboutActivity.class);
        // With FLAG_ACTIVITY_CLEAR_TOP, if the about activity is already in the task, the
        // activities above it are closed instead of a second copy being stacked on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        this.activity.startActivity(intent);
    }
}
