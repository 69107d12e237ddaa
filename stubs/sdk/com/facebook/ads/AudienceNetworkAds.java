// Stand-in for the Facebook Audience Network SDK's AudienceNetworkAds: there is no ad network here,
// so initialize() has nothing to start.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {

    public static void initialize(Context context) {
    }
}
