/*
 * Dispatches the overlay's handler messages: state codes set player.state and the play button,
 * code 3 drives the periodic refresh and auto-hide, codes 4 and 5 hide the info text after a
 * delay, and code 2 shows the dragged seek time. It works directly on the owning
 * PlayerControlOverlay's fields, and then passes every message, handled or not, to
 * handleExtraMessage.
 */
package com.bririrex.app.ui.player;

import android.os.Message;

import com.bririrex.app.R;
import com.bririrex.app.sdk.utils.Logger;
import com.bririrex.app.ui.activity.AbsPlayerActivity;
import com.bririrex.app.ui.widget.MessageHandler;

class OverlayHandler extends MessageHandler {
    final PlayerControlOverlay owner;

    OverlayHandler(PlayerControlOverlay overlay, PlayerControlOverlay target) {
        super(target);
        this.owner = overlay;
    }

    @Override
    public void handleMessage(Message message) {
        // release sets handler to null, so messages still queued after release are dropped here,
        // before handleExtraMessage.
        if (owner.handler == null)
            return;
        switch (message.what) {
            case 265:
                owner.player.state = PlayerState.PLAYER_END;
                owner.playButton.setImageResource(R.drawable.play);
                Logger.log("VMediaController", "play ended ,stop it again.");
                owner.player.release();
                ((AbsPlayerActivity) owner.activity).onStatusChanged(0);
                // Re-enables the play button that onClick disabled against repeated taps; each
                // state case does the same.
                owner.playButton.setEnabled(true);
                break;
            case 260:
                owner.player.state = PlayerState.PLAYER_PLAYING;
                owner.playButton.setImageResource(R.drawable.pause);
                owner.scheduleRefresh(true);
                owner.playButton.setEnabled(true);
                break;
            case 261:
                owner.player.state = PlayerState.PLAYER_PAUSE;
                owner.playButton.setImageResource(R.drawable.play);
                owner.playButton.setEnabled(true);
                break;
            case 266:
                owner.player.state = PlayerState.PLAYER_ERR;
                owner.playButton.setImageResource(R.drawable.play);
                owner.playButton.setEnabled(true);
                break;
            case 262:
                owner.player.state = PlayerState.PLAYER_STOP;
                owner.playButton.setImageResource(R.drawable.play);
                owner.playButton.setEnabled(true);
                break;
            case 2:
                if (owner.seekTimeText != null) {
                    owner.showTime(owner.seekTimeText, message.arg1, message.arg2);
                }
                break;
            case 3:
                // Clearing pending ticks first keeps a single refresh chain even when
                // scheduleRefresh or onStopTrackingTouch also queue one.
                owner.handler.removeMessages(owner.modeProgress);
                owner.refreshCount = (1 + owner.refreshCount);
                if (owner.isShowing()) {
                    owner.updatePlayButton(owner.player.state);
                    // With 13 as the limit and 500 ms per tick, about 14 idle ticks (7 s) hide the
                    // overlay; the tick queued below then finds it hidden and the chain ends.
                    if (owner.refreshCount > owner.maxRefreshCount) {
                        Logger.log("VMediaController", "mRefreshCount hide OSD.");
                        owner.hide(false);
                        owner.refreshCount = 0;
                    }
                    if (owner.player.state != PlayerState.PLAYER_PLAYING)
                        owner.handler.sendEmptyMessageDelayed(owner.modeProgress,
                                owner.refreshDelayMs);
                    else
                        owner.scheduleRefresh(true);
                }
                break;
            case 4:
                if (owner.infoText != null) {
                    owner.infoText.setVisibility(4);
                }
                break;
            case 5:
                // Each showInfo posts code 5, so text shown at 0 s and again at 2 s disappears at
                // 3 s, because earlier hides stay queued.
                owner.handler.sendEmptyMessageDelayed(4, 3000L);
                break;
            case 0:
                owner.updatePlayButton(owner.player.state);
                break;
            case 268:
                owner.onPrepareUi();
                break;
        }
        owner.handleExtraMessage(message);
    }
}
