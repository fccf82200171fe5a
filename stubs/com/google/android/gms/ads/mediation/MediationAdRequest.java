// Stand-in for Google Mobile Ads (not served): the request the mediation host hands a custom event.
package com.google.android.gms.ads.mediation;

public interface MediationAdRequest {
    boolean isTesting();
}
