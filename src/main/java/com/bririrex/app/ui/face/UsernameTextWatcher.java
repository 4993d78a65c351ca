/*
 * Rejects edits that make the name field invalid by putting back the last valid text and moving
 * the cursor to its end. Setting the text calls afterTextChanged again, which then sees valid text
 * and stores it again.
 */
package com.bririrex.app.ui.face;

import android.text.Editable;
import android.text.TextWatcher;

import com.bririrex.app.sdk.utils.StringUtils;

class UsernameTextWatcher implements TextWatcher {
    final DeviceAccountFragment owner;
    String lastValidText;

    UsernameTextWatcher(DeviceAccountFragment owner) {
        this.owner = owner;
        lastValidText = "";
    }

    public void afterTextChanged(Editable text) {
        // When lastValidText itself fails the check, the invalid edit is left in place.
        if (!StringUtils.isValid(text.toString())) {
            if (StringUtils.isValid(lastValidText)) {
                owner.usernameEdit.setText(lastValidText);
                owner.usernameEdit.setSelection(lastValidText.length());
            }
        } else {
            lastValidText = text.toString();
        }
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
