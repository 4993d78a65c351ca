/*
 * Puts the text of the chosen privacy option into the subtitle of the user info screen's privacy
 * row.
 */
package com.bririrex.app.ui.activity;

import android.content.DialogInterface;
import android.widget.TextView;

import com.bririrex.app.R;

/**
 * User Info - Privacy Dialog Listener: shows the chosen privacy in its row.
 */
class DialogListenerSetting implements DialogInterface.OnClickListener {

    final UserInfoActivity activity;

    DialogListenerSetting(UserInfoActivity activity) {
        this.activity = activity;
    }

    /**
     * which indexes list_setting_privacy, so the dialog's items must follow that array's order;
     * only the label changes here, and nothing is stored.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        ((TextView) activity.findViewById(R.id.ui_setting_subtitle)).setText(
                activity.getResources().getStringArray(R.array.list_setting_privacy)[which]);
    }
}
