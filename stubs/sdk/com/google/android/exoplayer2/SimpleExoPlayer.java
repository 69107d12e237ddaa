// Stand-in for ExoPlayer 2's SimpleExoPlayer: a player that plays nothing and keeps what it is
// given: the prepared media source, the play-when-ready flag, the position it was sought to and
// whether it was released.
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.source.MediaSource;

public class SimpleExoPlayer implements Player {

    private MediaSource mediaSource;
    private boolean playWhenReady;
    private boolean released;
    private int windowIndex;
    private long position;

    public void prepare(MediaSource mediaSource) {
        this.mediaSource = mediaSource;
    }

    /**
     * The source of the latest prepare, or null before any.
     */
    public MediaSource getMediaSource() {
        return mediaSource;
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
    }

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    public void seekTo(int windowIndex, long positionMs) {
        this.windowIndex = windowIndex;
        this.position = positionMs;
    }

    @Override
    public int getCurrentWindowIndex() {
        return windowIndex;
    }

    @Override
    public long getContentPosition() {
        return position;
    }

    @Override
    public void release() {
        released = true;
    }

    public boolean isReleased() {
        return released;
    }
}
