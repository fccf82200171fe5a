// Stand-in for Amazon's mobile ads SDK (not served): an interstitial that, once shown, is dismissed again.
package com.amazon.device.ads;

import android.app.Activity;

public class InterstitialAd implements Ad {
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Activity activity) {
    }

    public void setListener(AdListener listener) {
        this.listener = listener;
    }

    public boolean loadAd() {
        loaded = AdRegistration.hasAppKey();
        AdRegistration.load(this, listener);
        return true;
    }

    /**
     * Reports dismissal at once; Amazon's SDK shows the ad until closed.
     */
    public boolean showAd() {
        if (!loaded) return false;
        loaded = false;
        if (listener != null) listener.onAdDismissed(this);
        return true;
    }
}
