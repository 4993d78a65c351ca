/*
 * Hides the owning account fragment's soft keyboard when Enter is pressed down in the field this
 * listener is attached to.
 */
package com.bririrex.app.ui.face;

import android.view.KeyEvent;
import android.view.View;

class AccountKeyListener implements View.OnKeyListener {
    final DeviceAccountFragment owner;

    AccountKeyListener(DeviceAccountFragment owner) {
        this.owner = owner;
    }

    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_ENTER && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            owner.hideKeyboard();
        }
        // Returning false leaves the key event unconsumed, so the field still handles Enter
        // itself.
        return false;
    }
}
