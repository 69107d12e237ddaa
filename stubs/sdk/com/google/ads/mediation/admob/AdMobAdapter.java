// Stand-in for the Google Mobile Ads SDK's AdMobAdapter: the mediation adapter class that keys the
// network-extras bundle of an AdRequest (the app passes the "npa" consent flag under it).
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
