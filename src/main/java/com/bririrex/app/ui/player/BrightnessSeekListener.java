/*
 * Applies brightness-bar moves through PlayerControlOverlay.setBrightness while the overlay shows,
 * and resets the overlay's auto-hide counter on every touch event.
 */
package com.bririrex.app.ui.player;

import android.widget.SeekBar;

class BrightnessSeekListener implements SeekBar.OnSeekBarChangeListener {
    final PlayerControlOverlay owner;

    BrightnessSeekListener(PlayerControlOverlay overlay) {
        this.owner = overlay;
    }

    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (owner.isShowing()) {
            owner.refreshCount = 0;
            // lastBrightness starts at -1, which no bar progress equals, so the first move is
            // applied.
            if (progress != owner.lastBrightness)
                owner.setBrightness(progress);
        }
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
        owner.refreshCount = 0;
    }

    public void onStopTrackingTouch(SeekBar seekBar) {
        owner.refreshCount = 0;
        if (owner.infoText != null)
            owner.infoText.setVisibility(4);
    }
}
