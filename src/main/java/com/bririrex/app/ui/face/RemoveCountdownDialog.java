/*
 * Countdown shown after a device removal request. Each tick rewrites the message with the
 * remaining count, and at zero it dispatches message 262913 with the device and finishes the
 * activity. It closes itself early once the account fragment is no longer visible.
 */
package com.bririrex.app.ui.face;

import android.content.Context;

import com.bririrex.app.ui.widget.dialog.CountdownDialog;

class RemoveCountdownDialog extends CountdownDialog {
    final AccountRemoveTask owner;
    final String fmt;

    RemoveCountdownDialog(AccountRemoveTask owner,
                          Context context, String msg,String fmt) {
        super(context, msg);
        this.owner = owner;
        this.fmt = fmt;
    }

    @Override
    public void onTick(int counter) {
        // When the fragment is hidden, the dialog is dismissed without dispatching or finishing
        // the activity.
        if(!owner.owner.isVisible()){
            this.dismiss();
        }else {
            if(counter>0) {
                this.setMessage(String.format(fmt, counter));
            }else {
                this.dismiss();
                owner.owner.cameraApi.dispatch(262913, owner.owner.deviceInfo);
                owner.owner.getActivity().finish();
            }
        }
    }
}
