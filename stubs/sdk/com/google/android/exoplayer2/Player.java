// Stand-in for ExoPlayer 2's Player: the player calls the app makes through PlayerView.getPlayer().
package com.google.android.exoplayer2;

public interface Player {

    int REPEAT_MODE_OFF = 0;

    int getCurrentWindowIndex();

    long getContentPosition();

    void release();
}
