// Stand-in for Amazon's mobile ads SDK (not served): the app key that every ad request needs.
package com.amazon.device.ads;

import android.content.Context;

public final class AdRegistration {
    private static String appKey;
    private static boolean testing;
    private static boolean logging;

    private AdRegistration() {
    }

    public static void registerApp(Context context) {
    }

    public static void setAppKey(String key) {
        appKey = key;
    }

    /**
     * The flag is only stored and changes no ad here, unlike Amazon's SDK, where it asks for test
     * ads.
     */
    public static void enableTesting(boolean enable) {
        testing = enable;
    }

    public static void enableLogging(boolean enable) {
        logging = enable;
    }

    static boolean hasAppKey() {
        return appKey != null && !appKey.isEmpty();
    }

    /** A request without an app key fails as a request error; otherwise the ad loads. */
    static void load(Ad ad, AdListener listener) {
        if (listener == null) return;
        if (!hasAppKey()) {
            listener.onAdFailedToLoad(ad, new AdError(AdError.ErrorCode.REQUEST_ERROR, "No app key"));
        } else {
            listener.onAdLoaded(ad, new AdProperties());
        }
    }
}
