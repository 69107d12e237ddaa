// Stand-in for ExoPlayer 2's DefaultExtractorsFactory: the container formats a media source may
// read; nothing is read here.
package com.google.android.exoplayer2.extractor;

public class DefaultExtractorsFactory {
}
