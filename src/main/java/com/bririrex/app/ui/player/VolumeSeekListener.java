/*
 * Applies volume-bar moves through PlayerControlOverlay.setVolume while the overlay shows, and
 * resets the auto-hide counter on each touch event.
 */
package com.bririrex.app.ui.player;

import android.widget.SeekBar;

class VolumeSeekListener implements SeekBar.OnSeekBarChangeListener {
    final PlayerControlOverlay owner;

    VolumeSeekListener(PlayerControlOverlay overlay) {
        this.owner = overlay;
    }

    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (owner.isShowing()) {
            owner.refreshCount = 0;
            owner.setVolume(progress);
        }
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
        owner.refreshCount = 0;
    }

    public void onStopTrackingTouch(SeekBar seekBar) {
        owner.refreshCount = 0;
        // Releasing the thumb hides the info text at once (INVISIBLE) rather than waiting for the
        // 3 s timer.
        if (owner.infoText != null)
            owner.infoText.setVisibility(4);
    }
}
