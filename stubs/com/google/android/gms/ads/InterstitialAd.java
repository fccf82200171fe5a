// Stand-in for Google Mobile Ads (not served): an interstitial that loads at once and, when shown,
// opens and closes again, recording the show.
package com.google.android.gms.ads;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class InterstitialAd {
    /** The ad unit ids of every interstitial shown, in order. */
    public static final List<String> shown = new ArrayList<>();

    private String adUnitId;
    private AdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public String getMediationAdapterClassName() {
        return null;
    }

    /**
     * onAdLoaded comes before this returns; Google's SDK answers asynchronously.
     */
    public void loadAd(AdRequest request) {
        loaded = true;
        if (adListener != null) adListener.onAdLoaded();
    }

    /**
     * Opens and closes at once; Google's stays open until dismissed.
     */
    public void show() {
        if (!loaded) return;
        loaded = false;
        shown.add(adUnitId);
        if (adListener != null) {
            adListener.onAdOpened();
            adListener.onAdClosed();
        }
    }
}
