// Stand-in for the Google Mobile Ads SDK's InitializationStatus: what MobileAds.initialize hands
// its listener. The app reads nothing from it.
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
