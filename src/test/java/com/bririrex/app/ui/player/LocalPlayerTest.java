package com.bririrex.app.ui.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;

import com.bririrex.app.R;
import com.bririrex.app.sdk.SdkConfig;
import com.bririrex.app.ui.activity.LocalPlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LocalPlayerTest {

    @Test
    public void localClipPlaysPausesSeeksAndMovesToTheNext() throws Exception {
        String[] clips = new String[2];
        for (int i = 0; i < 2; i++) {
            File clip = new File(SdkConfig.videoDir, "N_2024010203040" + i + ".mp4");
            clip.getParentFile().mkdirs();
            new FileOutputStream(clip).close();
            clips[i] = clip.getAbsolutePath();
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("file://" + clips[i]),
                    new ShadowMediaPlayer.MediaInfo(10000, 0));
        }
        SdkConfig.nativePlaySupport = 1; // the platform's player takes this format
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LocalPlayerActivity.class)
                .putExtra("extra", clips).putExtra("position", 0);
        LocalPlayerActivity activity = Robolectric.buildActivity(LocalPlayerActivity.class, intent).setup().get();
        NativeMediaPlayer player = (NativeMediaPlayer) activity.player;
        shadowOf(Looper.getMainLooper()).idle();
        // the platform reports the picture size: prepared and sized, playback starts
        player.videoSizeListener.onVideoSizeChanged(player.mediaPlayer, 160, 96);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(PlayerState.PLAYER_PLAYING, player.state);
        assertTrue(player.mediaPlayer.isPlaying());

        activity.findViewById(R.id.play_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(PlayerState.PLAYER_PAUSE, player.state);
        assertFalse(player.mediaPlayer.isPlaying());

        activity.findViewById(R.id.play_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        player.seekTo(4000);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4000, player.getDuration()); // this player's getDuration is the position

        activity.findViewById(R.id.nextButton).performClick();
        assertEquals("file://" + clips[1], activity.mediaCtrl.currentPath);
        player.videoSizeListener.onVideoSizeChanged(player.mediaPlayer, 160, 96);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(player.mediaPlayer.isPlaying());
    }
}
