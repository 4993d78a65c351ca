/*
 * Prepares a live LibVlcPlayer stream in the background. It first releases the previous stream,
 * which waits for the old decoder thread, then installs a new VideoDecoder, sets the request,
 * connects, starts the refresh thread and a maximum-priority decoder thread. A SessionException
 * releases again and raises event 4097. Needs player.streamSession, created by the player's live
 * start.
 */
package com.bririrex.app.ui.player;

import android.os.AsyncTask;

import com.bririrex.app.sdk.bz.g.live.VideoDecoder;
import com.bririrex.app.sdk.net.exception.SessionException;
import com.bririrex.app.sdk.net.model.MediaRequest;
import com.bririrex.app.sdk.utils.Logger;
import com.bririrex.app.sdk.utils.decoder.DecoderThread;

import org.videolan.libvlc.EventHandler;

class PrepareVlcTask extends AsyncTask<Object, Integer, Void> {
    final LibVlcPlayer player;
    final MediaRequest media;

    PrepareVlcTask(LibVlcPlayer player, MediaRequest media) {
        this.player = player;
        this.media = media;
    }

    protected Void prepareInBackground(Object... args) {
        try {
            // Clears any running stream, painter and decoder thread before new ones are created.
            player.release();
            // before any frame can set PLAYING
			player.state = PlayerState.PLAYER_PREPARING;
            // A new VideoDecoder for each preparation, given the player as its argument.
            player.streamSession.setDecoder(new VideoDecoder(player));
            player.streamSession.setRequest(media);
			player.streamSession.connect();
            player.startRefresh(0, 0);
            player.decodeThread = new DecoderThread("decode_thread");
            player.decodeThread.setPriority(Thread.MAX_PRIORITY);
            player.decodeThread.start();
        } catch (SessionException e) {
            // Runs under isLive, so it takes the live branch of release.
            player.release();
			Logger.error("TcpAndRtspMediaPlayerLib", e);
			EventHandler.getInstance().callback(4097, null);
        }
        return null;
    }

    @Override
    protected Void doInBackground(Object[] p1) {
        return prepareInBackground(p1);
    }
}
