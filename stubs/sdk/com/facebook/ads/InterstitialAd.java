// Stand-in for the Facebook Audience Network SDK's InterstitialAd: there is no ad network here, so
// a load reports onError with a message to the listener of its load config.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {

    private final String placementId;
    private InterstitialAdListener listener;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public String getPlacementId() {
        return placementId;
    }

    public InterstitialLoadAdConfigBuilder buildLoadAdConfig() {
        return new InterstitialLoadAdConfigBuilder();
    }

    public void loadAd(InterstitialLoadAdConfig config) {
        this.listener = config.listener;
        loadAd();
    }

    /**
     * Loads again with the listener of the latest load config, if any.
     */
    @Override
    public void loadAd() {
        if (listener != null) {
            listener.onError(this, new AdError("No ad network here"));
        }
    }

    /**
     * Shows the ad, telling the listener of the latest load config that it is displayed.
     */
    public boolean show() {
        if (listener == null) {
            return false;
        }
        listener.onInterstitialDisplayed(this);
        return true;
    }

    public static class InterstitialLoadAdConfig {

        private final InterstitialAdListener listener;

        private InterstitialLoadAdConfig(InterstitialAdListener listener) {
            this.listener = listener;
        }
    }

    public static class InterstitialLoadAdConfigBuilder {

        private InterstitialAdListener listener;

        public InterstitialLoadAdConfigBuilder withAdListener(InterstitialAdListener listener) {
            this.listener = listener;
            return this;
        }

        public InterstitialLoadAdConfig build() {
            return new InterstitialLoadAdConfig(listener);
        }
    }
}
