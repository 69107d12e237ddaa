// Stand-in for ExoPlayer 2's DefaultTrackSelector: picks tracks for a player; nothing is picked
// here.
package com.google.android.exoplayer2.trackselection;

public class DefaultTrackSelector {
}
