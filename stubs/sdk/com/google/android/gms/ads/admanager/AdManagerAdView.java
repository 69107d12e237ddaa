// Stand-in for the Google Mobile Ads SDK's AdManagerAdView: an Ad Manager banner view usable in
// layouts that also keeps its ad sizes.
package com.google.android.gms.ads.admanager;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.BaseAdView;

public class AdManagerAdView extends BaseAdView {

    private AdSize[] adSizes;

    public AdManagerAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdSizes(AdSize... adSizes) {
        this.adSizes = adSizes;
    }

    /**
     * The sizes of the latest setAdSizes, or null before any.
     */
    public AdSize[] getAdSizes() {
        return adSizes;
    }
}
