/*
 * Prepares a TcpDirectMediaPlayer stream in the background: it sets the request on the player's
 * session, connects, starts the refresh thread and then a maximum-priority decoder thread. The
 * session must already exist, which the player's start provides. A SessionException releases the
 * player and raises event 4097 instead of returning an error.
 */
package com.bririrex.app.ui.player;

import android.os.AsyncTask;

import com.bririrex.app.sdk.net.exception.SessionException;
import com.bririrex.app.sdk.net.model.MediaRequest;
import com.bririrex.app.sdk.utils.Logger;
import com.bririrex.app.sdk.utils.decoder.DecoderThread;

import org.videolan.libvlc.EventHandler;

class PrepareDirectTask extends AsyncTask<Object, Integer, Void> {
    final TcpDirectMediaPlayer player;
    final MediaRequest media;

    PrepareDirectTask(TcpDirectMediaPlayer player, MediaRequest media) {
        this.player = player;
        this.media = media;
    }

    /**
     * Runs on an AsyncTask worker thread, so connect may block without stalling the UI thread.
     */
    protected Void prepareInBackground(Object... args) {
        try {
            player.streamSession.setRequest(media);
			player.streamSession.connect();
            // The painter starts before the decoder; until frames arrive it just polls every 33
            // ms.
            player.startRefresh(0, 0);
            player.decodeThread = new DecoderThread("decode_thread");
            player.decodeThread.setPriority(Thread.MAX_PRIORITY);
            player.decodeThread.start();
			player.state = PlayerState.PLAYER_PREPARING;
        } catch (SessionException e) {
            // Release disconnects and stops whatever had started before the failure.
            player.release();
			Logger.error("TcpDirectMediaPlayer", e);
			EventHandler.getInstance().callback(4097, null);
        }
        return null;
    }

    @Override
    protected Void doInBackground(Object[] p1) {
        return prepareInBackground(p1);
    }
}
