// Stand-in for ExoPlayer 2's IMA extension ImaAdsMediaSource: a media source that wraps content
// with ads; it keeps the content source and the ads loader.
package com.google.android.exoplayer2.ext.ima;

import android.view.ViewGroup;

import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.upstream.DataSource;

public class ImaAdsMediaSource implements MediaSource {

    private final MediaSource contentMediaSource;
    private final ImaAdsLoader imaAdsLoader;

    public ImaAdsMediaSource(MediaSource contentMediaSource, DataSource.Factory dataSourceFactory,
                             ImaAdsLoader imaAdsLoader, ViewGroup adUiViewGroup) {
        this.contentMediaSource = contentMediaSource;
        this.imaAdsLoader = imaAdsLoader;
    }

    public MediaSource getContentMediaSource() {
        return contentMediaSource;
    }

    public ImaAdsLoader getImaAdsLoader() {
        return imaAdsLoader;
    }
}
