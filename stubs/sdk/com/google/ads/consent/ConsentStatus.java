// Stand-in for the Consent SDK's ConsentStatus: the user's ad consent.
package com.google.ads.consent;

public enum ConsentStatus {
    PERSONALIZED,
    NON_PERSONALIZED,
    UNKNOWN
}
