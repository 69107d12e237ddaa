// Stand-in for ExoPlayer 2's SimpleExoPlayer: a player that plays nothing and keeps what it is
// given: the prepared media source, the play-when-ready flag and whether it was released.
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.source.MediaSource;

public class SimpleExoPlayer implements Player {

    private MediaSource mediaSource;
    private boolean playWhenReady;
    private boolean released;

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

    @Override
    public int getCurrentWindowIndex() {
        return 0;
    }

    @Override
    public long getContentPosition() {
        return 0;
    }

    @Override
    public void release() {
        released = true;
    }

    public boolean isReleased() {
        return released;
    }
}
