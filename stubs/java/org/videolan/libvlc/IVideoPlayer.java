package org.videolan.libvlc;

/**
 * Stand-in for the old libvlc video-output callback: told the picture size once it is known.
 */
public interface IVideoPlayer {
    void setSurfaceSize(int width, int height, int visibleWidth, int visibleHeight, int sarNum, int sarDen);
}
