/*
 * Builds the player implementation for a numeric type: 1 gives LibVlcPlayer2, 2 gives
 * NativeMediaPlayer, 3 gives TcpDirectMediaPlayer and 4 gives LibVlcPlayer.
 */
package com.bririrex.app.ui.player;

import android.content.Context;
import android.view.SurfaceView;

/**
 * 播放器工厂 
 */
public class PlayerFactory {
	
    public static AbsMediaPlayer create(SurfaceView surfaceView,
            Context context,int playerType){
    	AbsMediaPlayer player = null;
        switch (playerType){
	    case 1:
	    	player = new LibVlcPlayer2(surfaceView,context);
	    	break;
	    case 2:
	    	player = new NativeMediaPlayer(surfaceView,context);
	    	break;
	    case 3:
	    	player = new TcpDirectMediaPlayer(surfaceView,context);
	    	break;
	    case 4:
	    	player = new LibVlcPlayer(surfaceView,context);
	    	break;
	    // Any other type returns null, which callers must check before use.
	    default:
	    	break;
        }
        
        return player;
    }

}
