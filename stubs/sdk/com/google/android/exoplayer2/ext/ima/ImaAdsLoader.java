// Stand-in for ExoPlayer 2's IMA extension ImaAdsLoader: loads no ads here; it keeps its ad tag.
package com.google.android.exoplayer2.ext.ima;

import android.content.Context;
import android.net.Uri;

public class ImaAdsLoader {

    private final Uri adTagUri;

    public ImaAdsLoader(Context context, Uri adTagUri) {
        this.adTagUri = adTagUri;
    }

    public Uri getAdTagUri() {
        return adTagUri;
    }

    /**
     * Releases the loader; with no ads loaded here there is nothing to free.
     */
    public void release() {
    }
}
