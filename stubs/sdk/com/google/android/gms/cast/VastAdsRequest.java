// Stand-in for the Google Cast SDK's VastAdsRequest: a holder of the ad tag URL for cast playback.
package com.google.android.gms.cast;

public class VastAdsRequest {

    private final String adTagUrl;

    private VastAdsRequest(String adTagUrl) {
        this.adTagUrl = adTagUrl;
    }

    public String getAdTagUrl() {
        return adTagUrl;
    }

    public static class Builder {

        private String adTagUrl;

        public Builder setAdTagUrl(String adTagUrl) {
            this.adTagUrl = adTagUrl;
            return this;
        }

        public VastAdsRequest build() {
            return new VastAdsRequest(adTagUrl);
        }
    }
}
