// Stand-in for the Google Mobile Ads SDK's BaseAdView, the banner view AdView and AdManagerAdView
// share. It keeps the request it is given and, there being no ad network here, reports a failed
// load to the listener set at that time.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class BaseAdView extends FrameLayout {

    private AdListener adListener;
    private AdRequest adRequest;

    protected BaseAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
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
