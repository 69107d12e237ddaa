// Stand-in for the Google Mobile Ads SDK's AdView: a banner view usable in layouts. It keeps the
// request it is given and, there being no ad network here, reports a failed load to the listener
// set at that time.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    private AdListener adListener;
    private AdRequest adRequest;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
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

    public void loadAd(AdRequest adRequest) {
        this.adRequest = adRequest;
        if (adListener != null) {
            // Code 2 is the network-error code.
            adListener.onAdFailedToLoad(new LoadAdError(2, "No ad network here"));
        }
    }

    /**
     * The request of the latest loadAd, or null before any.
     */
    public AdRequest getAdRequest() {
        return adRequest;
    }
}
