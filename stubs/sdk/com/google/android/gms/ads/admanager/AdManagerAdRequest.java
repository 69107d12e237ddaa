// Stand-in for the Google Mobile Ads SDK's AdManagerAdRequest: an Ad Manager ad request. The app
// builds it with no options.
package com.google.android.gms.ads.admanager;

public class AdManagerAdRequest {

    private AdManagerAdRequest() {
    }

    public static class Builder {

        public AdManagerAdRequest build() {
            return new AdManagerAdRequest();
        }
    }
}
