// Stand-in for AppBrain's AdMob mediation adapter (not served): an app wall interstitial that
// loads at once and, when shown, opens and closes again.
package com.appbrain.mediation;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.ads.mediation.MediationAdRequest;
import com.google.android.gms.ads.mediation.customevent.CustomEventInterstitial;
import com.google.android.gms.ads.mediation.customevent.CustomEventInterstitialListener;

public class AdmobAdapter implements CustomEventInterstitial {
    private CustomEventInterstitialListener listener;

    @Override
    public void requestInterstitialAd(Context context, CustomEventInterstitialListener listener,
            String serverParameter, MediationAdRequest mediationAdRequest, Bundle customEventExtras) {
        this.listener = listener;
        if (listener != null) listener.onAdLoaded();
    }

    /**
     * Opens and closes at once with nothing shown; AppBrain's adapter displays its interstitial
     * until the user closes it.
     */
    @Override
    public void showInterstitial() {
        if (listener != null) {
            listener.onAdOpened();
            listener.onAdClosed();
        }
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }
}
