// Stand-in for Google Mobile Ads (not served): lets the app's ad code run without an ad network.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.reward.RewardedVideoAd;

import java.util.WeakHashMap;

public final class MobileAds {
    private static final WeakHashMap<Context, RewardedVideoAd> rewardedAds = new WeakHashMap<>();

    private MobileAds() {
    }

    /**
     * Does nothing here; Google's initialize starts the SDK.
     */
    public static void initialize(Context context, String applicationId) {
    }

    /** One rewarded video ad per context. */
    public static synchronized RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        RewardedVideoAd ad = rewardedAds.get(context);
        if (ad == null) {
            ad = new RewardedVideoAd();
            rewardedAds.put(context, ad);
        }
        return ad;
    }
}
