// Stand-in for ExoPlayer 2's DataSource: where media data is read from, and the factory type that
// media sources take; nothing is read here.
package com.google.android.exoplayer2.upstream;

public interface DataSource {

    interface Factory {
    }
}
