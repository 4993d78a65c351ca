/*
 * Player states, from idle and preparing through playing to stop, end or error.
 */
package com.bririrex.app.ui.player;

/**
 * 播放器状态
 */
public enum PlayerState {
    PLAYER_IDLE, PLAYER_PREPARING, PLAYER_PREPARED, PLAYER_PLAYING, PLAYER_PAUSE, PLAYER_STOP, PLAYER_END, PLAYER_ERR
}
