// Stand-in for the Google Mobile Ads SDK's AdManagerAdView: an Ad Manager banner view usable in
// layouts. It keeps its ad sizes and the request it is given and, there being no ad network here,
// reports a failed load to the listener set at that time.
package com.google.android.gms.ads.admanager;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.LoadAdError;

public class AdManagerAdView extends FrameLayout {

    private AdListener adListener;
    private AdManagerAdRequest adRequest;
    private AdSize[] adSizes;

    public AdManagerAdView(Context context) {
        super(context);
    }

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

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    /**
     * Destroys the ad; the view drops its listener.
     */
    public void destroy() {
        adListener = null;
    }

    public void loadAd(AdManagerAdRequest adRequest) {
        this.adRequest = adRequest;
        if (adListener != null) {
            // Code 2 is the network-error code.
            adListener.onAdFailedToLoad(new LoadAdError(2, "No ad network here"));
        }
    }

    /**
     * The request of the latest loadAd, or null before any.
     */
    public AdManagerAdRequest getAdRequest() {
        return adRequest;
    }
}
